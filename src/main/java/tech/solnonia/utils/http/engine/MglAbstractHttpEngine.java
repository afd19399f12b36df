/*
 * Wraps every send in shared checks. The final execute rejects a null or blank URL, logs the
 * method and URL at debug level and hands the request to the subclass's doExecute. On any
 * exception it logs the message and rethrows the same exception.
 */
package tech.solnonia.utils.http.engine;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tech.solnonia.utils.http.engine.model.MglRequest;
import tech.solnonia.utils.http.engine.model.MglResponse;

/**
 * 通用引擎抽象基类
 * <p>
 * 封装日志记录、异常统一处理等公共逻辑。
 */
public abstract class MglAbstractHttpEngine implements MglHttpEngine {

    protected static final Logger logger = LoggerFactory.getLogger(MglAbstractHttpEngine.class);

    // 全局默认超时配置，子类可根据具体适配器的能力进行调整
    protected int defaultConnectTimeout = 10;
    protected int defaultReadTimeout = 60;

    @Override
    public final MglResponse execute(MglRequest request) throws Exception {
        // Trimming means a URL of only spaces also fails here, even though Builder.build alone
        // lets it through.
        if (request.getUrl() == null || request.getUrl().trim().isEmpty()) {
            throw new IllegalArgumentException("Request URL cannot be empty");
        }

        if (logger.isDebugEnabled()) {
            logger.debug("Executing Request: [{}] {}", request.getMethod(), request.getUrl());
        }

        try {
            return doExecute(request);
        } catch (Exception e) {
            // Only the message is logged, with no stack trace, and the caller gets the original
            // exception type.
            logger.error("Request Failed: {}", e.getMessage());
            throw e;
        }
    }

    /**
     * 由具体适配器实现的实际发送逻辑
     */
    protected abstract MglResponse doExecute(MglRequest request) throws Exception;
}
