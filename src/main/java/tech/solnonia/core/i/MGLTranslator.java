/*
 * Translates text, with or without explicit source and target languages.
 */
package tech.solnonia.core.i;

public interface MGLTranslator {
    String translate(String text);
    String translate(String text, String targetLanguage, String sourceLanguage);
}
