/*
 * Scans all MglHttpEngine implementations that MGL_ServiceLoaderUtils.loadAllAvailable finds and
 * picks the one with the highest getPriority. It caches that engine in a static field, and every
 * later call returns the cached engine without scanning again.
 */
package tech.solnonia.utils.http.engine;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import tech.solnonia.utils.MGL_ServiceLoaderUtils;

/**
 * 核心工厂类：自动加载并创建 HTTP 引擎实例
 */
public final class MglHttpEngineFactory {

    /**
     * Stays null until a lookup succeeds, so a failed lookup is tried again on the next call.
     */
    private static MglHttpEngine cachedEngine;

    /**
     * 根据优先级获取当前环境中可用的最佳 Http 引擎
     *
     * @return MglHttpEngine 实例
     * @throws RuntimeException 如果没有找到任何实现
     */
    public static MglHttpEngine getEngine() {
        if (cachedEngine != null) {
            return cachedEngine;
        }

        // 扫描所有可用的 MglHttpEngine 实现
        List<MglHttpEngine> mglHttpEngines = MGL_ServiceLoaderUtils.loadAllAvailable(MglHttpEngine.class);

        // 找出优先级最高的那个
        Optional<MglHttpEngine> engineOptional = mglHttpEngines.stream()
                .max(Comparator.comparingInt(MglHttpEngine::getPriority));

        if (engineOptional.isPresent()) {
            cachedEngine = engineOptional.get();
            System.out.println(":: Loaded Http Engine: " + cachedEngine.getClass().getSimpleName() + " with priority " + cachedEngine.getPriority());
            return cachedEngine;
        }

        // Reached when the scan finds no implementation; the cache stays empty.
        throw new RuntimeException(":: No HttpEngine provider found! Please add a dependency like okhttp-adapter.");
    }

}
