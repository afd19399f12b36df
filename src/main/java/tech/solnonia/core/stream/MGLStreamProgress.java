package tech.solnonia.core.stream;

/**
 * progress callback interface for stream copying
 *
 * <pre>
 * start() -> progressing[ progress() ] -> finish()
 * </pre>
 *
 */
public interface MGLStreamProgress {

    /**
     * callback when copying begin.
     */
    void start();

    /**
     * callback during copying.
     *
     * @param progressSize already processed bytes count
     * @param totalSize    total bytes count
     */
    void progress(long progressSize, long totalSize);

    /**
     * callback when finish copying.
     */
    void finish();
}
