/*
 * Base for copiers that move a source into a target in buffered chunks, up to a byte count, with
 * an optional progress callback; subclasses supply copy.
 */
package tech.solnonia.core.stream;

public abstract class MGLIOCopier<S, T> {

    protected final int bufferSize;
    protected final long count;
    protected MGLStreamProgress progress;
    protected boolean flushEveryBuffer;

    public MGLIOCopier(int buffer, long count, MGLStreamProgress progress) {
        this.bufferSize = buffer > 0 ? buffer : 8192;
        // A zero or negative count means no cap.
        this.count = count <= 0 ? Long.MAX_VALUE : count;
        this.progress = progress;
    }

    public abstract long copy(S source, T target);

    /**
     * Chunk size for the bytes still to copy, e.g. a buffer of 8192 with 100 bytes left gives 100.
     */
    protected int bufferSize(long count) {
        return (int) Math.min(bufferSize, count);
    }

    public MGLIOCopier<S, T> setFlushEveryBuffer(boolean flushEveryBuffer) {
        this.flushEveryBuffer = flushEveryBuffer;
        return this;
    }
}
