/*
 * Starts the RMI services when the web application initializes. It copies context parameters named
 * "-Dkey" into unset system properties, gets the shared RMIServiceManager, applies a host name
 * override and starts the manager if it is enabled.
 */
package com.pelsavia.integration.server;

import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

public class RMISetupServlet extends HttpServlet {
	static public RMIServiceManager m_RmiserviceMgr = null;

	@Override
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		try {
			Enumeration enm = config.getServletContext().getInitParameterNames();

			while (enm.hasMoreElements()) {
				try {
					String sParam = (String) enm.nextElement();
					// For example, a context parameter "-Dprimavera.bootstrap.home" sets the
					// property that the manager constructor requires. Existing properties are
					// never overwritten, and a failing parameter is skipped.
					if (sParam.startsWith("-D") && System.getProperty(sParam.substring(2)) == null) {
						String sValue = config.getServletContext().getInitParameter(sParam);

						if (sValue != null) {
							System.setProperty(sParam.substring(2), sValue);
							System.out.println("Set JVM System Property: " + sParam.substring(2) + "=" + sValue);
						}
					}
				} catch (Exception ex) {
				}
			}

			// Now initiate startup for the RMIServiceManger
       			m_RmiserviceMgr = RMIServiceManager.getInstance();
			if (m_RmiserviceMgr == null)
				m_RmiserviceMgr = new RMIServiceManager();

			// Read from the servlet's own init parameters and set before start, which resolves the
			// host from hostName.
			String sHostName = getInitParameter("java.rmi.server.hostname");
			if (sHostName != null) {
				m_RmiserviceMgr.hostName = sHostName;
			}

			if (m_RmiserviceMgr.isEnabled())
				m_RmiserviceMgr.start();

		} catch (Exception ex) {
			// Failures are only printed, so the servlet still loads when the RMI services do not
			// start.
			ex.printStackTrace();
		}
	}
}
