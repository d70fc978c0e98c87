package net.talvero;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trusts a server only when its chain holds the pinned certificate; with no pinned certificate
 * (an unparsable one) no server is trusted. Client certificates are never trusted.
 */
public class PinnedTrustManager implements X509TrustManager {
    public final X509Certificate pinned;

    public PinnedTrustManager(X509Certificate pinned) {
        this.pinned = pinned;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        throw new CertificateException("client certificates are not trusted");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (pinned != null && chain != null) {
            for (X509Certificate cert : chain) {
                if (pinned.equals(cert)) {
                    return;
                }
            }
        }
        throw new CertificateException("server certificate is not the pinned one");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return pinned == null ? new X509Certificate[0] : new X509Certificate[]{pinned};
    }
}
