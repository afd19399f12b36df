package tech.solnonia.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import tech.solnonia.core.i.impl.translator.DefaultTranslator;

/** GoogleTranslator answers through the stand-in in stubs/, which marks the text with the target language. */
class MGL_TranslatorUtilsTest {

    @Test
    void translatesThroughGoogleTranslator() {
        assertEquals("[zh] 创建", MGL_TranslatorUtils.translate("创建"));
        assertEquals("[en] 创建", MGL_TranslatorUtils.translate("创建", "en", "zh"));
    }

    @Test
    void defaultTranslatorGivesTheTextBack() {
        assertEquals("创建", new DefaultTranslator().translate("创建"));
        assertEquals("创建", new DefaultTranslator().translate("创建", "en", "zh"));
    }
}
