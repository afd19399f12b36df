/*
 * Static translation facade: it picks one MGLTranslator implementation when the class first loads
 * and passes every translate call to it.
 */
package tech.solnonia.utils;

import tech.solnonia.core.i.MGLTranslator;
import tech.solnonia.core.i.impl.translator.DefaultTranslator;

/**
 * 翻译功能
 */
public class MGL_TranslatorUtils {

    private static final MGLTranslator translator;

    // 静态初始化
    static {
        // The first registered MGLTranslator wins. The DefaultTranslator fallback is built here
        // even when a provider exists, and the choice is fixed for the life of the class loader.
        translator = MGL_ServiceLoaderUtils.loadFirstAvailable(
                MGLTranslator.class,
                new DefaultTranslator()
        );
    }

    /**
     * 翻译工具类重载方法：使用默认语言
     *
     * @param input
     * @return
     */
    public static String translate(String input) {
        return translator.translate(input);
    }


    /**
     * 翻译工具类重载方法：指定目标语言和源语言
     *
     * @param input
     * @return
     */
    public static String translate(String input, String targetLanguage, String sourceLanguage) {
        return translator.translate(input, targetLanguage, sourceLanguage);
    }


    public static void main(String[] args) {
        System.out.println(translator.translate("创建"));
    }


}
