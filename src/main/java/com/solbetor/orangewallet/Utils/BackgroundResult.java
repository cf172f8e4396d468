/*
 * Callback that both async tasks call from onPostExecute, on the main thread, with their result.
 */
package com.solbetor.orangewallet.Utils;

public interface BackgroundResult {

    public void result(resultData rData);

}
