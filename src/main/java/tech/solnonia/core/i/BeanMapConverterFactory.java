/*
 * Resolves one BeanMapConverter lazily and caches it in a static field, so only the first
 * successful getEngine call runs discovery and prints the chosen engine.
 */
package tech.solnonia.core.i;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import tech.solnonia.utils.MGL_ServiceLoaderUtils;

/**
 * Factory for BeanMapConverter engines. Discovers the engines using SPI
 * and picks the one with the highest priority.
 */
public class BeanMapConverterFactory {

    /**
     * Null until a provider is found; once set it is returned on every later call.
     */
    private static BeanMapConverter cachedEngine;

    public static BeanMapConverter getEngine() {
        if (cachedEngine != null) return cachedEngine;

        List<BeanMapConverter> beanMapConverters = MGL_ServiceLoaderUtils.loadAllAvailable(BeanMapConverter.class);
        // With both shown engines available, Jackson3BeanMapConverter (priority 3) beats
        // JacksonBeanMapConverter (priority 1).
        Optional<BeanMapConverter> engineOptional = beanMapConverters.stream().max(Comparator.comparingInt(BeanMapConverter::getPriority));
        if (engineOptional.isPresent()) {
            cachedEngine = engineOptional.get();
            System.out.println(":: Loaded BeanMapConverter Engine: " + cachedEngine.getClass().getSimpleName() + " with priority " + cachedEngine.getPriority());
            return cachedEngine;
        }
        // Nothing is cached on this path, so each later call runs discovery again and throws again
        // if still empty.
        throw new RuntimeException(":: No BeanMapConverter provider found! Please add a dependency like jackson or gson. Default engine will be used.");
    }
}
