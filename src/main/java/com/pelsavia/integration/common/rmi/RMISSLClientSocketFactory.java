package com.pelsavia.integration.common.rmi;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Give SSL connectivity between clients and servers running as RMI services.
 */
public class RMISSLClientSocketFactory extends RMIBaseClientSocketFactory {

	public RMISSLClientSocketFactory() {
	}

	static final long serialVersionUID = 2496862876823383702L;

	/**
	 * the protocol
	 */
	private static String m_sSSLContextProtocol = "TLS";

	/**
	 * trust managers (null selects the platform's default trust managers)
	 */
	private static TrustManager m_TrustManagers[] = null;

	/**
	 * SSL socket factory to build the SSL socket.
	 */
	private static SSLSocketFactory m_defaultSSLSocketFactory = null;

	// configure the SSL socket factory and store it for later use
	static {
		try {
			SSLContext ctx = SSLContext.getInstance(m_sSSLContextProtocol);
			// Null key managers mean this side presents no certificate of its own. Null trust
			// managers and a null random source select the platform defaults.
			ctx.init(null, m_TrustManagers, null);
			m_defaultSSLSocketFactory = ctx.getSocketFactory();
		} catch (Exception ex) {
		}
		// get the default factory if no others
		if (m_defaultSSLSocketFactory == null) {
			// Reached only when the context above could not be built. Any failure there is dropped
			// silently, and the platform's default SSL factory is used instead.
			m_defaultSSLSocketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
		}
	}

	/**
	 * Creates an SSL socket to the given server.
	 * 
	 * @param sHost
	 *            the host name of the server
	 * @param iPort
	 *            the port number of the server
	 * @return the SSL socket
	 */
	@Override
	protected Socket createRealSocket(String sHost, int iPort) throws IOException {
		return m_defaultSSLSocketFactory.createSocket(sHost, iPort);
	}

}
