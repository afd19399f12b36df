/*
 * Returns the input text unchanged from both translate overloads and ignores the target and source
 * language arguments.
 */
package tech.solnonia.core.i.impl.translator;

import tech.solnonia.core.i.MGLTranslator;

/**
 * 未注册任何翻译实现时使用：原样返回文本
 */
public class DefaultTranslator implements MGLTranslator {
    @Override
    public String translate(String text) {
        return text;
    }

    @Override
    public String translate(String text, String targetLanguage, String sourceLanguage) {
        return text;
    }
}
