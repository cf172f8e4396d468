/*
 * A mutable holder that a background task fills and passes to a BackgroundResult. SignInFragment
 * reads the key first, then the data, and treats null data as a failed connection.
 */
package com.solbetor.orangewallet.Utils;

import java.io.File;

/**
 * What a background task hands back: the request's key and the reply text, or the downloaded file.
 * The data stays null when the request failed.
 */
public class resultData {
    /**
     * This is the same string as the request's key, so a shared callback can route the reply.
     */
    private String key;
    private String data;
    private File file;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
