/*
 * Holds client settings: three timeouts, default headers and a hostname verifier. A fluent Builder
 * gathers them, and each setter returns the builder so calls can chain. build hands the builder to
 * the constructor, which reads every value through the builder's static getters. All fields on
 * both classes are public, so they can also be set directly.
 */
package app.http;

import java.util.Map;

import javax.net.ssl.HostnameVerifier;

public class HttpConfig {
    /**
     * Timeouts are copied by value, but headers and the verifier are copied by reference, so this
     * config shares the builder's map and later edits to that map show here.
     */
    public HttpConfig(Builder builder) {
        this.connectTimeout = Builder.getConnectTimeout(builder);
        this.readTimeout = Builder.getReadTimeout(builder);
        this.writeTimeout = Builder.getWriteTimeout(builder);
        this.hostnameVerifier = Builder.getHostnameVerifier(builder);
        this.headers = Builder.getHeaders(builder);
    }

    public long connectTimeout;
    public long readTimeout;
    public long writeTimeout;
    public Map<String, String> headers;
    public HostnameVerifier hostnameVerifier;

    public static class Builder{
        /**
         * Each timeout defaults to 10 * 1000 = 10000 unless set. Headers and hostnameVerifier stay
         * null if never set.
         */
        public long connectTimeout = 10 * 1000;
        public long readTimeout = 10 * 1000;
        public long writeTimeout = 10 * 1000;
        public Map<String, String> headers;
        public HostnameVerifier hostnameVerifier;

        public static long getConnectTimeout(Builder builder) {
            return builder.connectTimeout;
        }
        public static long getReadTimeout(Builder builder) {
            return builder.readTimeout;
        }
        public static long getWriteTimeout(Builder builder) {
            return builder.writeTimeout;
        }

        public static Map getHeaders(Builder builder) {
            return builder.headers;
        }

        public static HostnameVerifier getHostnameVerifier(Builder builder) {
            return builder.hostnameVerifier;
        }

        public Builder setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setReadTimeout(long readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setWriteTimeout(long writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder setHostnameVerifier(HostnameVerifier hostnameVerifier) {
            this.hostnameVerifier = hostnameVerifier;
            return this;
        }

        /**
         * Each call makes a new config, so setter calls made afterwards leave earlier configs'
         * timeouts unchanged.
         */
        public HttpConfig build() {
            return new HttpConfig(this);
        }
    }
}
