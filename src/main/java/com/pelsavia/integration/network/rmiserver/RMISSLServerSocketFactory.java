/*
 * Builds TLS server sockets for RMI whose certificates come from a keystore file. The caller runs
 * init first to store the keystore path, password, keystore type and key-manager algorithm, with
 * platform defaults filling in any null type or algorithm. The first createServerSocket call loads
 * the keystore, builds an SSLContext from it and caches that context's SSLServerSocketFactory in
 * m_ssf, and every later socket reuses it. Settings changed after that first call are ignored, and
 * each new socket stores its bound port in the inherited localPort.
 */
package com.pelsavia.integration.network.rmiserver;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;

public class RMISSLServerSocketFactory extends RMIBaseServerSocketFactory
{
    public RMISSLServerSocketFactory()
    {
    }


    /**
     * Create a server socket on the specified port (port 0 indicates
     * an anonymous port).
     */
    @Override
    public ServerSocket createServerSocket(int iPort) throws IOException
    {
        // The first call here reads the keystore file. Any failure in loading or setup reaches the
        // caller as an IOException.
        SSLServerSocketFactory  ssf = getSSLServerSocketFactory();
        SSLServerSocket         sockSSL = (SSLServerSocket)ssf.createServerSocket(iPort);
        
        // With port 0 the system picks a free port, so getLocalPort returns that port (for example
        // 50123) and not 0.
        localPort = sockSSL.getLocalPort();
        
        // do not require client authentication
        sockSSL.setNeedClientAuth(false);
        // Under JSSE, setting either flag replaces the other, so after this pair clients are not
        // asked for a certificate at all.
        sockSSL.setWantClientAuth(false);
        
        return sockSSL;
    }


    public void init(String sKeyStore, String sKeyStorePassword)
    {
        // Passing nulls makes the four-argument init use KeyStore.getDefaultType() and
        // KeyManagerFactory.getDefaultAlgorithm().
        init(sKeyStore, sKeyStorePassword, null, null);
    }


    public void init(String sKeyStore, String sKeyStorePassword,
                      String sKeyStoreType, String sKeyManagerFactoryAlgorithm)
    {
        m_sKeyStoreFile = sKeyStore;
        m_sPassword = sKeyStorePassword;

        if (sKeyStoreType == null)
            m_sKeyStoreType = KeyStore.getDefaultType();
        else
            m_sKeyStoreType = sKeyStoreType;
        
        if (sKeyManagerFactoryAlgorithm == null)
            m_sKeyManagerFactoryAlgorithm = KeyManagerFactory.getDefaultAlgorithm();
        else
            m_sKeyManagerFactoryAlgorithm = sKeyManagerFactoryAlgorithm;
    }


    // Private
    //

    private SSLServerSocketFactory getSSLServerSocketFactory() throws IOException
    {
        // Built once, on the first socket request. Until then, init and the public protocol field
        // can still change the result.
        if (m_ssf == null)
        {
            try
            {
                // set up key manager to do server authentication
                SSLContext              ctx;
                KeyManagerFactory       kmf;
                KeyStore                ks;
                char[]                  passphrase =
                                            m_sPassword.toCharArray();
                
                // Use this keystore type
                ks = KeyStore.getInstance(m_sKeyStoreType);
                // If init was never called, m_sKeyStoreFile is null, FileInputStream throws
                // NullPointerException, and the catch below turns it into an IOException.
                ks.load(new FileInputStream(m_sKeyStoreFile),
                        passphrase);
                
                // Use this algorithm
                kmf = KeyManagerFactory.getInstance(
                                m_sKeyManagerFactoryAlgorithm);
                kmf.init(ks, passphrase);

                // Use this SSL context protocol
                ctx = SSLContext.getInstance(m_sSSLContextProtocol);
                
                // A seeded SecureRandom is created and started here; the SSL
                // context itself is initialized with its default random source.
                
                SecureRandom    secrand = new SecureRandom();
                
                secrand = new SecureRandom(secrand.generateSeed(10));
                secrand.nextInt();
                
                ctx.init(kmf.getKeyManagers(), null, null);
                
                m_ssf = ctx.getServerSocketFactory();
            }
            catch ( Exception e )
            {
                // Only the message is kept, so a failure without a message produces an IOException
                // whose message is null.
                throw new IOException(e.getMessage());
            }
        }
        
        return m_ssf;
    }

    /**
     * Read only when the SSLContext is first built. Changing it after the first socket has no
     * effect.
     */
    public String           m_sSSLContextProtocol = "TLS";
    
    protected String        m_sKeyStoreFile;
    protected String        m_sPassword = "password";
    protected String        m_sKeyStoreType = KeyStore.getDefaultType();
    protected String        m_sKeyManagerFactoryAlgorithm = KeyManagerFactory.getDefaultAlgorithm();
    protected SSLServerSocketFactory
                            m_ssf = null;
}
