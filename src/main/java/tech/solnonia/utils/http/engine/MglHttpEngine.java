package tech.solnonia.utils.http.engine;

import tech.solnonia.utils.http.engine.model.MglRequest;
import tech.solnonia.utils.http.engine.model.MglResponse;

/**
 * 通用 HTTP 引擎接口
 * <p>
 * 所有不同的底层适配器都需要实现此接口。
 */
public interface MglHttpEngine {

    /**
     * 执行 HTTP 请求
     *
     * @param request 统一封装的请求对象
     * @return 统一封装的响应对象
     * @throws Exception 如果请求过程中发生不可恢复的异常
     */
    MglResponse execute(MglRequest request) throws Exception;

    /**
     * 获取该引擎的优先级
     * <p>
     * 当系统中存在多个可用的实现时，优先级最高的将被优先选择。
     *
     * @return 优先级，默认为 0
     */
    default int getPriority() {
        // Adapters that don't override this all tie at 0, and the factory then picks whichever the
        // stream's max returns among equals.
        return 0;
    }
}
