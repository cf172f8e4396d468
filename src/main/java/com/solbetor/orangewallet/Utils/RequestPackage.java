/*
 * Holds the method and endpoint exactly as the caller sets them, with no checks, and both stay
 * null until set.
 */
package com.solbetor.orangewallet.Utils;

/**
 * Method and address of one HttpHelper request. No caller adds query parameters, so the encoded
 * parameters are always empty.
 */
public class RequestPackage {
    private String requestMethod;
    private String endPoint;

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    /**
     * The value is always "", so appending it to the endpoint leaves the address unchanged.
     */
    public String getEncodedParams() {
        return "";
    }
}
