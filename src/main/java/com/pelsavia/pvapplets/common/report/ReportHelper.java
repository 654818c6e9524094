/*
 * An applet that downloads report data from a URL on the same server as its page, then either
 * passes it to the page's script as HTML or writes it to a temporary file and opens it. init
 * builds the URL from the document base and the parameters, and fetchContent reads the response
 * into m_HTMLContent. The DISPLAYTYPE parameter then picks sendReportData or openReport. Both
 * unpack the content with B64.decode and gunzip, read it back line by line as UTF-8, and talk to
 * the page through the window object from PApplet.getWindow.
 */
package com.pelsavia.pvapplets.common.report;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.util.IOCloserUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import javax.swing.JApplet;
import javax.swing.JOptionPane;

import com.pelsavia.pvapplets.common.PApplet;
import netscape.javascript.JSObject;

/**
 * Helper class is used to access the JSP page and generate report using reponse from JSP page.
 * 
 */
public class ReportHelper extends JApplet {
	private static final long serialVersionUID = 187423074195992268L;

	private String m_prefix = "";
	private String m_reportDataURL = "";
	private String m_HTMLContent = null;
	private String m_language = "en";

	/**
	 * Fetches the report data and shows it as HTML or opens it as a spreadsheet.
	 */
	public void init() {
		try {
			// Gives the applet a 2 by 2 pixel area at negative coordinates, so it takes up almost
			// no room on the page.
			this.setBounds(-3, -3, 2, 2);

			URL documentBase = this.getDocumentBase();

			m_prefix = documentBase.getProtocol() + "://" + documentBase.getHost();

			int port = documentBase.getPort();

			// getPort returns -1 when the document base names no port, so the suffix is added only
			// for an explicit port.
			if (port > 0) {
				m_prefix = m_prefix + ":" + port;
			}

			m_language = this.getParameter("LANGUAGE");
			if (null == m_language || 0 == m_language.length()) {
				m_language = "en";
			}

			String displayType = this.getParameter("DISPLAYTYPE");

			m_reportDataURL = this.getParameter("REPORTDATAURL");
			// The parameter is appended directly after the host and port, so it is expected to be
			// an absolute path on the same server.
			m_reportDataURL = m_prefix + m_reportDataURL;

			m_HTMLContent = this.fetchContent(m_reportDataURL);

			// Matching is case-insensitive; any value other than "html" opens the data as a ".xls"
			// file.
			if (displayType.equalsIgnoreCase("html")) {
				sendReportData();
			}

			else {
				openReport(".xls");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the response body read as UTF-8 with the line breaks dropped, since lines are
	 * appended with no separator. A failure to open or read the connection is printed and rethrown
	 * with the original exception as its cause.
	 */
	String fetchContent(String strURL) throws Exception {
		URL url = null;
		HttpURLConnection urlConn = null;
		BufferedReader reader = null;
		StringBuilder sbData = null;

		url = new URL(strURL);

		try {
			urlConn = (HttpURLConnection) url.openConnection();
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("threre is no connection !!!", e);
		}
		urlConn.setDoInput(true);
		urlConn.setUseCaches(false);

		urlConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

		try {
			urlConn.connect();

			reader = new BufferedReader(new InputStreamReader(urlConn.getInputStream(), "UTF-8"));
			sbData = new StringBuilder(4096);
			String strline = reader.readLine();
			while (null != strline) {
				sbData.append(strline);
				strline = reader.readLine();
			}
			return sbData.toString();
		}

		catch (IOException ioe) {
			ioe.printStackTrace();
			IOException ioe2 = new IOException("threre is no data from requested JSP !!!");
			ioe2.initCause(ioe);
			throw ioe2;
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("threre is no data from requested JSP !!!", e);
		} finally {
			IOCloserUtils.close(reader);
			// Runs on both success and failure, closing the reader and releasing the connection.
			urlConn.disconnect();
		}

	}

	/**
	 * Buffer the response data given from JSP page and sent it to Report page.
	 */
	public void sendReportData() {
		GZIPInputStream gzipin = null;
		BufferedReader reader = null;

		// Used only by the error check in the finally block.
		long heapSize = Runtime.getRuntime().totalMemory();
		long lFileSize = 0;
		boolean bException = false;
		boolean bFileStreamed = false;

		try {
			/*
			 * Get the JSObject for this applet, the JSObject object will allow us to communicate
			 * with the calling JSP.
			 */
			JSObject pJSo = PApplet.getWindow(this);

			if (null == m_HTMLContent || 0 == m_HTMLContent.length()) {
				pJSo.call("displayReportErrorMessage", null);
				return;
			}

			byte[] decodedBytes = B64.decode(m_HTMLContent.getBytes());
			ByteArrayInputStream workStream = new ByteArrayInputStream(decodedBytes, 0, decodedBytes.length);
			gzipin = new GZIPInputStream(workStream);
			reader = new BufferedReader(new InputStreamReader(gzipin, "UTF-8"));
			StringBuilder sbData = new StringBuilder(32);
			String strline = reader.readLine();
			int i = 0;
			while (null != strline) {
				sbData.append(strline).append('\n');

				if (0 == i++ % 500) {
					/* update file size */
					lFileSize += sbData.length();

					/* pass data to JSObject, then this object will append html data to report target */
					if (pJSo != null)
						pJSo.call("setReportData", sbData.toString());
					sbData = new StringBuilder(32);
				}

				strline = reader.readLine();
			}

			// Sends the lines left after the last 500-line batch, then tells the page the data is
			// complete.
			if (sbData.length() > 0 && pJSo != null)
				pJSo.call("setReportData", sbData.toString());
			if (pJSo != null)
				pJSo.call("displayReportData", null);
			
			bFileStreamed = true;

		}
		catch (Exception ex) {
			bException = true;
		}
		finally {
			if (!bFileStreamed && lFileSize > heapSize && !bException) {
				StringLocalizer localizer = StringLocalizerFactory.getStringLocalizer(new Locale(m_language, "", ""));
				String errorMessage = localizer.getLocalString("txt.outofmemory");
				JOptionPane.showMessageDialog(null, errorMessage, "myPrimavera", JOptionPane.INFORMATION_MESSAGE);
				
				closeCurrentBrowser();
			}
			
			IOCloserUtils.close(reader);
			IOCloserUtils.close(gzipin);
		}
	}

	/**
	 * Writes the unpacked content to a temporary file with the given extension and has Windows
	 * open it with its registered program. The finally block calls closeCurrentBrowser on every
	 * exit from the try, including the early return for other systems, but not for empty content.
	 */
	public void openReport(String sExtension) {

		StringLocalizer localizer = StringLocalizerFactory.getStringLocalizer(new Locale(m_language, "", ""));

		if (null == m_HTMLContent || 0 == m_HTMLContent.length()) {
			String errorMessage = localizer.getLocalString("lbl.schedulereportdeleted");
			JOptionPane.showMessageDialog(null, errorMessage, "myPrimavera", JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		File file = null;
		GZIPInputStream gzipin = null;
		BufferedReader reader = null;
		OutputStreamWriter osw = null;
		long lFileSize = 0;
		long heapSize = Runtime.getRuntime().totalMemory();
		long heapFreeSize = Runtime.getRuntime().freeMemory();
		boolean bException = false;
		boolean bFileStreamed = false;
		
		try {
			// Make sure the string will fit inside the memory and not cause heap space problems.
			long lMaxStringSize = heapFreeSize / 5;

			// Do OS detection
			String sOS = System.getProperty("os.name");
			// Only an os.name containing "Windows" continues, because the file is opened through
			// rundll32.
			if (sOS.indexOf("Windows") == -1) {
				String errorMessage = localizer.getLocalString("txt.excelnotsupported");
				JOptionPane.showMessageDialog(null, errorMessage, "myPrimavera", JOptionPane.INFORMATION_MESSAGE);
				return;
			}

			byte[] decodedBytes = B64.decode(m_HTMLContent.getBytes());
			ByteArrayInputStream workStream = new ByteArrayInputStream(decodedBytes, 0, decodedBytes.length);
			gzipin = new GZIPInputStream(workStream);

			reader = new BufferedReader(new InputStreamReader(gzipin, "UTF-8"));
			String strline = reader.readLine();

			StringBuilder sb = new StringBuilder(32);
			StringBuilder firstSB = sb;
			List<StringBuilder> vt = new ArrayList<StringBuilder>();
			vt.add(sb);

			// Lines go into chunks of at most about a fifth of the free heap; with 100 MB free, a
			// new StringBuilder starts once the current one reaches 20 MB.
			while (null != strline) {
				sb.append(strline).append('\n');

				if (sb.length() >= lMaxStringSize) {
					/* update file size */
					lFileSize += sb.length();

					sb = new StringBuilder();
					vt.add(sb);
				}
				strline = reader.readLine();
			}

			file = File.createTempFile("pvReport", sExtension, null);
			if (null != file) {
				file.deleteOnExit();
				int iPosStart;

				String str = firstSB.toString();
				String encode = "UTF8";

				// Reads the charset from the first chunk: text like charset="Big5"> becomes
				// "Big5". Only Big5, Shift-JIS or a name containing "GB" replaces the UTF8
				// default.
				if (0 <= (iPosStart = str.indexOf("charset"))) {
					str = str.substring(iPosStart + "charset".length());
					int iPosEnd = str.indexOf(">");
					str = str.substring(0, iPosEnd);
					str = str.replace('=', ' ');
					str = str.replace('\"', ' ');
					str = str.trim();

					if (str.equalsIgnoreCase("Big5") || str.equalsIgnoreCase("Shift-JIS") || 0 <= str.indexOf("GB")) {
						encode = str;
					}
				}

				osw = new OutputStreamWriter(new FileOutputStream(file), encode);

				for (int index = 0; index < vt.size(); index++) {
					osw.write(vt.get(index).toString());
				}
				osw.close();

				bFileStreamed = true;

				String sFileName = file.getPath();
				sFileName = sFileName.replace('\\', '/');
				String cmd = null;
				StringBuilder sbCmd = new StringBuilder(32);
				sbCmd.append("rundll32");
				sbCmd.append(" ");
				sbCmd.append("url.dll,FileProtocolHandler");
				sbCmd.append(" ");
				sbCmd.append("file://");
				sbCmd.append(sFileName);

				cmd = sbCmd.toString();

				Process p = null;
				p = Runtime.getRuntime().exec(cmd);
				if (null == p) {
					String errorMessage = localizer.getLocalString("txt.excelnotdetected");
					JOptionPane.showMessageDialog(null, errorMessage, "myPrimavera", JOptionPane.INFORMATION_MESSAGE);
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			bException = true;
		}
		finally {
			if (!bFileStreamed && lFileSize >= heapSize && !bException) {
				String errorMessage = localizer.getLocalString("txt.outofmemory");
				JOptionPane.showMessageDialog(null, errorMessage, "myPrimavera", JOptionPane.INFORMATION_MESSAGE);
			}
			
			IOCloserUtils.close(reader);
			IOCloserUtils.close(gzipin);
		
			IOCloserUtils.close(osw);
		
			// Runs even after an exception, so the page script is asked to close the browser
			// window whatever happened.
			closeCurrentBrowser();
		}
	}

	public void closeCurrentBrowser() {
		try {
			/*
			 * Get the JSObject for this applet, the JSObject object will allow us to communicate
			 * with the calling JSP.
			 */
			JSObject pJSo = PApplet.getWindow(this);

			// Any failure in the script call is printed rather than thrown, so callers in finally
			// blocks are not interrupted.
			if (pJSo != null)
				pJSo.call("closeCurrentBrowser", null);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
