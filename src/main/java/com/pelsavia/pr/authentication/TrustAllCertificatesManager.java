package com.pelsavia.pr.authentication;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trust manager of TrustAllCertificatesSocketFactory: accepts every certificate chain. Used only
 * for LDAP over SSL when useCertificate is false (no certificate check configured).
 */
public class TrustAllCertificatesManager implements X509TrustManager {

    /**
     * Returns without throwing, so every client chain passes.
     */
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    /**
     * Returns without throwing, so every server chain passes.
     */
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // An empty array, not null, as X509TrustManager callers expect.
        return new X509Certificate[0];
    }
}
