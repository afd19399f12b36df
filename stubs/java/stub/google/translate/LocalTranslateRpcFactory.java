/*
 * Stand-in for Google's Cloud Translation service, on the test classpath only (never in the main
 * jar). The google-cloud-translate library finds this factory through ServiceLoader
 * (META-INF/services beside it) instead of its HTTP client, so GoogleTranslator runs unchanged
 * without credentials or network. It answers each translate call with the text marked with the
 * target language it was asked for, e.g. "[en] 创建".
 */
package stub.google.translate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.api.services.translate.model.DetectionsResourceItems;
import com.google.api.services.translate.model.LanguagesResource;
import com.google.api.services.translate.model.TranslationsResource;
import com.google.cloud.translate.TranslateOptions;
import com.google.cloud.translate.spi.TranslateRpcFactory;
import com.google.cloud.translate.spi.v2.TranslateRpc;

public class LocalTranslateRpcFactory implements TranslateRpcFactory {

    @Override
    public TranslateRpc create(TranslateOptions options) {
        return new TranslateRpc() {
            @Override
            public List<TranslationsResource> translate(List<String> texts, Map<Option, ?> optionMap) {
                Object target = optionMap.get(Option.TARGET_LANGUAGE);
                String language = target != null ? target.toString() : options.getTargetLanguage();
                List<TranslationsResource> result = new ArrayList<>();
                for (String text : texts) {
                    result.add(new TranslationsResource().setTranslatedText("[" + language + "] " + text));
                }
                return result;
            }

            @Override
            public List<LanguagesResource> listSupportedLanguages(Map<Option, ?> optionMap) {
                throw new UnsupportedOperationException("not served by the stand-in");
            }

            @Override
            public List<List<DetectionsResourceItems>> detect(List<String> texts) {
                throw new UnsupportedOperationException("not served by the stand-in");
            }
        };
    }
}
