/*
 * Supplies SSL sockets for LDAP connections that use the TLS trust policy of
 * TrustAllCertificatesManager instead of the JVM's default trust store. The constructor builds one
 * TLS SSLContext and keeps its socket factory, and every override passes its call straight to that
 * factory. LdapAuthenticator names this class under the "java.naming.ldap.factory.socket" key, and
 * the JNDI LDAP provider then calls the static getDefault method to get an instance.
 */
package com.pelsavia.pr.authentication;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.SecureRandom;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Non library class. Used in LdapAuthenticator.
 * Uses SSLSocketFactory. Used when useCertificate is false.
 *
 */

public class TrustAllCertificatesSocketFactory extends SSLSocketFactory {

    /**
     * Created by the first getDefault call and returned on every later call.
     */
    private static SocketFactory defaultFactory;

    private SSLSocketFactory sslFactory;

    public TrustAllCertificatesSocketFactory() {
        super();

        try {
            // The trust manager array passed to init decides which server certificates the TLS
            // handshake accepts.
            TrustManager[] tmgrs = new TrustManager[] { new TrustAllCertificatesManager() };

            SSLContext ctxt = SSLContext.getInstance("TLS");

            ctxt.init(null, tmgrs, new SecureRandom());

            sslFactory = ctxt.getSocketFactory();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The JNDI LDAP provider finds this method by its name, so its name and static signature must
     * stay as they are.
     */
    public static SocketFactory getDefault() {
        if (defaultFactory == null) {
            defaultFactory = new TrustAllCertificatesSocketFactory();
        }

        return defaultFactory;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; with autoClose set, closing the returned
        // socket also closes s.
        return sslFactory.createSocket(s, host, port, autoClose);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return sslFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return sslFactory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return sslFactory.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return sslFactory.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException,
            UnknownHostException {
        return sslFactory.createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return sslFactory.createSocket(address, port, localAddress, localPort);
    }
}
