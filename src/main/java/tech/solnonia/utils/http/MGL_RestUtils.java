package tech.solnonia.utils.http;

/**
 * REST工具
 */
public class MGL_RestUtils {
}
