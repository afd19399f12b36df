/*
 * Three String constants that name the default, frame and application caches.
 */
package tech.solnonia.core.tools.redis;

public class FrameCachePoolKey {

    public final static String DEFAULT_CACHE = "KEY_DEFAULT_CACHE";
    public final static String FRAME_CACHE = "KEY_FRAME_CACHE";
    public final static String APP_CACHE = "KEY_APP_CACHE";

}
