/*
 * Translates text through the Google Cloud Translation client, creating the service from default
 * options on every call; the one-argument form forwards with target "zh" and an empty source
 * language.
 */
package tech.solnonia.core.i.impl.translator;

import com.google.cloud.translate.Translate;
import com.google.cloud.translate.TranslateOptions;
import com.google.cloud.translate.Translation;

import tech.solnonia.core.i.MGLTranslator;

public class GoogleTranslator implements MGLTranslator {
    @Override
    public String translate(String text) {
        return this.translate(text, "zh", "");
    }

    @Override
    public String translate(String text, String targetLanguage, String sourceLanguage) {
        Translate translate = TranslateOptions.getDefaultInstance().getService();
        // Returns only the translated text; the rest of the Translation result is discarded.
        Translation translation = translate.translate(
                text,
                Translate
                        .TranslateOption
                        .sourceLanguage(sourceLanguage),
                Translate
                        .TranslateOption
                        .targetLanguage(targetLanguage));
        return translation.getTranslatedText();
    }

}
