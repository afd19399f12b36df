/*
 * Finds implementations of an interface through java.util.ServiceLoader. loadFirstAvailable
 * returns the first provider found, or else the given default, or else throws. loadAllAvailable
 * collects every provider that loads and skips the rest.
 */
package tech.solnonia.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

/**
 * 服务加载器
 */
public class MGL_ServiceLoaderUtils {


    /**
     * 获取实现类（取第一个可用）
     *
     * @param serviceClass
     * @return
     * @param <T>
     */
    public static <T> T loadFirstAvailable(Class<T> serviceClass, T def) {
        // ServiceLoader.load(Class) searches with the thread context class loader.
        final var loader = ServiceLoader.load(serviceClass);
        final var iterator = loader.iterator();
        if (iterator.hasNext()) {
            // Providers are created lazily, so only the first one found is instantiated.
            return iterator.next();
        }

        if (def != null) {
            return def;
        }

        // Reached only when no provider exists and the default is null.
        throw new IllegalStateException("No implementation found for " + serviceClass.getName());
    }

    /**
     * 获取实现类（取第一个可用）
     *
     * @param serviceClass
     * @return
     * @param <T>
     */
    public static <T> T loadFirstAvailable(Class<T> serviceClass) {
        return loadFirstAvailable(serviceClass, null);
    }

    /**
     * 动态加载所有实现类
     *
     * @param service
     * @return
     */
    public static <T> ServiceLoader<T> load(Class<T> service) {
        return ServiceLoader.load(service);
    }





    /**
     * 加载所有可用的服务实现
     */
    public static <T> List<T> loadAllAvailable(Class<T> clazz) {
        // This search uses the class loader of the service type itself, not the thread context
        // loader.
        ServiceLoader<T> loader = ServiceLoader.load(clazz, clazz.getClassLoader());
        Iterator<T> iterator = loader.iterator();
        List<T> available = new ArrayList<>();

        // The try sits inside the loop so that one broken provider is reported and skipped without
        // ending the scan.
        while (true) {
            try {
                // hasNext() is inside the try as well, since it can throw
                // ServiceConfigurationError while reading provider entries.
                if (!iterator.hasNext()) break;
                T instance = iterator.next();
                if (instance != null) {
                    available.add(instance);
                }
            } catch (ServiceConfigurationError | NoClassDefFoundError | Exception e) {
                System.out.println(":: Skipping invalid implementation: " + e.getMessage());
            }
        }
        return available;
    }
}
