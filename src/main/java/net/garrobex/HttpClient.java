/*
 * Builds one OkHttp client with 60-second read, connect and write timeouts, a logging interceptor
 * set to level 4, and TLS set up from the trust manager and hostname verifier that SslUtils
 * supplies. The constructor does all of this and stores the result in client. A shared instance is
 * created lazily through the nested holder class.
 */
package net.garrobex;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import logging.LoggingInterceptor;
import okhttp3.OkHttpClient;
import ssl.SslUtils;

public final class HttpClient {

    //读取超时 - 60s
    private static final long READ_TIMEOUT = 60000;

    //写入超时 - 60s
    private static final long WRITE_TIMEOUT = 60000;

    //连接超时 - 60s
    private static final long CONNECT_TIMEOUT = 60000;

    /**
     * Bound to the main looper, so work posted through it runs on the UI thread whatever thread
     * posts it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OkHttpClient client;
    public int maxRetries = 3;
    public long cacheTimeout = -1;
    public int protocolVersion = 2;
    public Application application;

    public HttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS);
        LoggingInterceptor httpLoggingInterceptor = new LoggingInterceptor();
        if (httpLoggingInterceptor.printLevel == 0) {
            throw new NullPointerException("printLevel == null. Use Level.NONE instead.");
        }
        // A freshly built interceptor must not report printLevel 0. The level is then set to 4
        // below.
        //日志打印级别
        httpLoggingInterceptor.printLevel = 4;
        httpLoggingInterceptor.colorLevel = Level.INFO;
        builder.addInterceptor(httpLoggingInterceptor);
        SSLSocketFactory sslSocketFactory = null;

        // No certificate streams are passed, so the trust managers come only from what
        // SslUtils.getTrustManagers returns for an empty array.
        InputStream[] certificates = new InputStream[]{};
        X509TrustManager trustManager = SslUtils.defaultTrustManager;
        TrustManager[] trustManagers = SslUtils.getTrustManagers(certificates);
        // When SslUtils returns trust managers, the first X509TrustManager among them is used, and
        // if none is one, trustManager stays null. When it returns null, the SslUtils default is
        // kept.
        if (trustManagers != null) {
            trustManager = null;
            for (TrustManager trustManager1 : trustManagers) {
                if (trustManager1 instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) trustManager1;
                    break;
                }
            }
        } else {
            trustManager = SslUtils.defaultTrustManager;
        }
        try {
            // With no key managers and the default SecureRandom (both null), the context only
            // decides which server certificates are accepted. Either exception becomes an
            // AssertionError, so construction fails rather than leaving client unset.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        }

        builder.sslSocketFactory(sslSocketFactory, trustManager);
        builder.hostnameVerifier(SslUtils.defaultHostnameVerifier);

        client = builder.build();
    }

    /**
     * 单例的实例持有者
     */
    public static final class InstanceHolder {

        /**
         * Created when InstanceHolder is first accessed, and JVM class initialization runs that
         * only once, even across threads.
         */
        public static final HttpClient INSTANCE = new HttpClient();
    }
}
