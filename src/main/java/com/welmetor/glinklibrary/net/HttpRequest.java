package com.welmetor.glinklibrary.net;

/**
 * A request to the ad server; RequestTask sends it and hands the reply back to onResponse.
 */
public abstract class HttpRequest<T> {
    public final Builder builder = new Builder();
    public String params;

    public HttpRequest<T> setParams(String params) {
        this.params = params;
        return this;
    }

    /**
     * code is the HTTP status, or -1 when the request could not be sent.
     */
    public abstract void onResponse(int code, String message, String body);

    public static class Builder {
        public String method = "GET";
        public String url;

        public Builder post() {
            method = "POST";
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }
    }
}
