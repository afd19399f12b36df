/*
 * Receives the outcome of a request: result gets the text, failure the IOException.
 */
package tech.solnonia.core.utils.http;

import java.io.IOException;

public interface MGLRequestCallBack {

    void result(String rs);

    void failure(IOException ex);

}
