/*
 * A plain mutable holder with no validation; every field starts null until it is set. Which of
 * jsonObject, file or anyString a task reads depends on that task. It shares its simple name with
 * java.net.URL, so code that uses both must qualify one of them.
 */
package com.solbetor.orangewallet.Utils;

import java.io.File;

import org.json.JSONObject;

/**
 * One request for the background tasks: its result key, address, method, and the JSON body, file or
 * link that goes with it.
 */
public class URL {
    /**
     * The key is echoed back in resultData so that one callback can tell requests apart, as
     * SignInFragment does with "login".
     */
    private String key;
    private String url;
    private String method;
    private JSONObject jsonObject;
    private File file;
    private String anyString;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getAnyString() {
        return anyString;
    }

    public void setAnyString(String anyString) {
        this.anyString = anyString;
    }
}
