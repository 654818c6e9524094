/*
 * Compresses and decompresses whole byte arrays in memory with GZIP, and supplies two SSL helpers:
 * a socket factory that forwards calls to a wrapped SSLSocketFactory, and a host name verifier
 * that rejects every host. The compression methods share no state. The wrapper uses its TLS
 * factory, built once in a static block, only when it creates a socket from a host name and port.
 */
package com.pelsavia.integration.common.rmi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * 
 * This class supports various utility functions.
 * 
 */
public class Utils {

	private Utils() {
	}

	public static byte[] GZIPDecode(byte[] rawData) throws IOException {
		ByteArrayInputStream bytesIn = new ByteArrayInputStream(rawData);

		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		GZIPInputStream zipin = new GZIPInputStream(bytesIn);

		byte tmpBuf[] = new byte[32 * 1024];
		int count = 0;

		// Reads in 32 KB chunks until read returns -1 at the end of the gzip stream; a read of 0
		// bytes writes nothing and the loop continues.
		while ((count = zipin.read(tmpBuf)) >= 0) {
			if (count > 0) {
				byteOut.write(tmpBuf, 0, count);
			}
		}

		zipin.close();
		return byteOut.toByteArray();

	}

	public static byte[] GZIPEncode(byte[] rawData) throws IOException {
		ByteArrayOutputStream zipedBytesStream = new ByteArrayOutputStream();
		GZIPOutputStream zipout = new GZIPOutputStream(zipedBytesStream);
		zipout.write(rawData);
		zipout.flush();
		// Closing finishes the gzip stream by writing its trailer, which flush alone does not do,
		// so close must come before toByteArray or the returned bytes cannot be decoded.
		zipout.close();

		return zipedBytesStream.toByteArray();

	}

	static class HTTPsSocketFactory extends SSLSocketFactory {

		/**
		 * Shared fallback built by the static block, used only by createSocket(String, int) when
		 * the wrapped factory is null.
		 */
		private static SSLSocketFactory m_DefaultSSLSocketFfactory = null;
		private static TrustManager m_TrustManagers[] = null;

		private SSLSocketFactory m_DefaultSSLSocketFactory = null;

		private static String m_sSSLContextProtocol = "TLS";

		static {
			try {
				SSLContext ctx = SSLContext.getInstance(m_sSSLContextProtocol);
				// A null trust manager array makes the context use the platform's default trust
				// managers; if any step throws, the exception is ignored and the fallback stays
				// null.
				ctx.init(null, m_TrustManagers, null);
				m_DefaultSSLSocketFfactory = ctx.getSocketFactory();
			} catch (Exception ex) {
			}

		}

		public HTTPsSocketFactory(SSLSocketFactory ssf) {
			m_DefaultSSLSocketFactory = ssf;
		}

		@Override
		public String[] getDefaultCipherSuites() {
			return m_DefaultSSLSocketFactory.getDefaultCipherSuites();
		}

		@Override
		public String[] getSupportedCipherSuites() {

			return m_DefaultSSLSocketFactory.getSupportedCipherSuites();
		}

		@Override
		public Socket createSocket(Socket socket, String sHost, int iPort, boolean bAutoClose) throws IOException {

			return m_DefaultSSLSocketFactory.createSocket(socket, sHost, iPort, bAutoClose);
		}

		@Override
		public Socket createSocket(String sHost, int iPort) throws IOException {

			if (m_DefaultSSLSocketFactory == null) {
				return m_DefaultSSLSocketFfactory.createSocket(sHost, iPort);
			} else {
				return m_DefaultSSLSocketFactory.createSocket(sHost, iPort);
			}

		}

		@Override
		public Socket createSocket(String sHost, int iPort, InetAddress inetAddress, int iLocalPort) throws IOException, UnknownHostException {

			return m_DefaultSSLSocketFactory.createSocket(sHost, iPort, inetAddress, iLocalPort);
		}

		@Override
		public Socket createSocket(InetAddress inetAddress, int iPort) throws IOException {

			return m_DefaultSSLSocketFactory.createSocket(inetAddress, iPort);
		}

		@Override
		public Socket createSocket(InetAddress inetAddress, int iPort, InetAddress localAddress, int iLocalPort) throws IOException {
			return m_DefaultSSLSocketFactory.createSocket(inetAddress, iPort, localAddress, iLocalPort);

		}
	}

	static class EmptyHostnameVerifier implements HostnameVerifier {

		public boolean verify(String hostname, SSLSession session) {
			// Returns false for every host name and session, so any check that relies on this
			// verifier rejects the connection.
			return false;
		}
	}

}
