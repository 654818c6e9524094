/*
 * Implements the test-connection menu action for a timesheet URL node. It reads the URL from the
 * node's first child, appends the applet path, fetches that page over HTTP and reports in a
 * message dialog whether the expected applet tag appears. The node is never modified.
 */
package com.pelsavia.admintool;

import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.infr.admin.common.AbstractNode;
import com.pelsavia.infr.admin.common.FolderNode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * "Test Connection" for the timesheet URL: checks that the applet page can be loaded.
 */
public class TimesheetURLConfigurator implements AdminMain.CustomConfigurator
{
	private ResourceBundle bundle;
	
	public TimesheetURLConfigurator(Administratable admin, ResourceBundle bundle)
	{
		this.bundle = bundle;
	}
	
	@Override
	@SuppressWarnings("resource")
	public boolean configure(JTree tree, DefaultMutableTreeNode node)
	{
		BufferedReader reader = null;
		try
		{
			AbstractNode valueNode = ((FolderNode)node.getUserObject()).getChildAt(0);
			String url = valueNode.getActualValue();
			// An empty value skips the suffix; new URL("") then throws MalformedURLException,
			// which is an IOException, so it reaches the failure dialog.
			if (url.length() > 0)
			{
				// The separator is added only when missing, so a value ending in app and one
				// ending in app/ both end in app/applet.
				if (!url.endsWith("/"))
				{
					url += '/';
				}
				url += "applet";
			}
			URL urlObj = new URL(url);
			HttpURLConnection con = (HttpURLConnection)urlObj.openConnection();
			con.connect();
			reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
			
			// Scans line by line and stops at the first line holding the applet tag; reaching the
			// end of the stream means the page loaded but lacked it.
			for (String line = reader.readLine(); line != null; line = reader.readLine())
			{
				if (line.contains("<applet code=\"com.pelsavia.jpeg2k.JPegMain.class\""))
				{
					JOptionPane.showMessageDialog(null, bundle.getString("MSG_CONNTEST_SUCCESS"), bundle.getString("MENU_TESTCONNECTION"), JOptionPane.INFORMATION_MESSAGE);
					return false;
				}
			}
			
			JOptionPane.showMessageDialog(null, bundle.getString("MSG_TIMESHEETURL_IS_SUSPECT"), bundle.getString("MENU_TESTCONNECTION"), JOptionPane.ERROR_MESSAGE);
		}
		catch (IOException ex)
		{
			JOptionPane.showMessageDialog(null, MessageFormat.format(bundle.getString("MSG_CONNTEST_FAILED"), ex.getMessage()), bundle.getString("MENU_TESTCONNECTION"), JOptionPane.ERROR_MESSAGE);
		}
		finally
		{
			// Runs on every path, including the early return, and closes the reader if it was
			// opened.
			IOCloserUtils.close(reader);
		}
		
		return false;
	}

	@Override
	public String getMenuName()
	{
		return bundle.getString("MENU_TESTCONNECTION");
	}

	@Override
	public AdminMain.ConfigurationType getSupportedConfigurationType()
	{
		return AdminMain.ConfigurationType.BRE;
	}

	@Override
	public boolean isConfigurable()
	{
		return true;
	}
}
