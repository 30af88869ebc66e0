/*
 * Two constants are built when the class loads: the first X509TrustManager of the platform's
 * default factory and the platform's default host name verifier; a failure while building the
 * former fails class loading. getTrustManagers instead builds trust from given certificate
 * streams, so that only those certificates are accepted.
 */
package ssl;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust for HTTPS: the platform's trust store by default, or only the given (pinned)
 * certificates; host names are checked by the platform's verifier.
 */
public final class SslUtils {

    public static final X509TrustManager defaultTrustManager = platformTrustManager();
    public static final HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    private SslUtils() {
    }

    /** Trust managers for the given certificates, or null (use the platform's) when there are none. */
    public static TrustManager[] getTrustManagers(InputStream[] certificates) {
        if (certificates == null || certificates.length == 0) {
            return null;
        }
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) creates an empty in-memory key store, so only the certificates added
            // below end up trusted.
            keyStore.load(null);
            int index = 0;
            for (InputStream in : certificates) {
                Certificate certificate = factory.generateCertificate(in);
                // Aliases are the running index, so three streams are stored as "0", "1" and "2";
                // each stream is closed after its certificate is read.
                keyStore.setCertificateEntry(Integer.toString(index++), certificate);
                in.close();
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            return tmf.getTrustManagers();
        } catch (Exception e) {
            // Any unreadable certificate or key store error becomes an unchecked exception, so no
            // partial set of trust managers is returned.
            throw new IllegalStateException("bad certificates", e);
        }
    }

    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
            throw new IllegalStateException("no X509TrustManager");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
