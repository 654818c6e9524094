/*
 * Applet base whose init copies the page's applet parameters into the inherited m_params map,
 * starts a Pinger when a PingURL is given, and can show a centered progress panel. A subclass that
 * wants the panel must set m_displayProgressBar before init runs. updateProgress then drives that
 * panel, and removeProgressPanel takes it out of the container it was added to.
 */
package com.pelsavia.pvapplets.common.pmapp;

import com.pelsavia.guisupport.util.Pinger;
import com.pelsavia.pvapplets.common.PApplet;
import com.pelsavia.pvapplets.common.datatransfer.ProgressPanel;
import com.pelsavia.pvapplets.common.datatransfer.ProgressUpdatable;

import java.awt.Component;
import java.awt.Dimension;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;

import sun.plugin.AppletViewer;

/**
 * Base class for all our applets
 */
 
public class AppletBase extends PApplet implements ProgressUpdatable
{
    static final long serialVersionUID = 2204552957447252666L;
    protected ProgressPanel m_ProgressPanel = null;
    /**
     * Read only inside init, so it must already be true when init runs for a progress panel to be
     * created.
     */
    protected boolean m_displayProgressBar = false;
    protected boolean m_isFullScreen ;
    protected JFrame         m_frame;
    public AppletBase() 
    {
    }

    public void init() 
    {
        super.init();

        m_params.put("ServerURL", getParameter("ServerURL"));
        m_params.put("UserId", getParameter("UserId"));
        if (getParameter("ProjectId") != null) {
            m_params.put("ProjectId", getParameter("ProjectId"));
        }
        m_params.put("DBId", getParameter("DBId"));
        m_params.put("Language", getParameter("Language"));
        m_params.put("Country", getParameter("Country"));
        m_params.put("Brand", getParameter("Brand"));
        m_params.put("USessionId", getParameter("USessionId"));
        String compress = getParameter("Compress");
        // Compress defaults to the string "false" when the parameter is absent.
        m_params.put("Compress", (compress == null) ? "false" : compress );
        if (getParameter("Variant") != null)
            m_params.put("Variant", getParameter("Variant"));

       // Without an explicit RequestorLocale, one is built from Language and Country joined by an
       // underscore, e.g. "en" and "US" give "en_US".
       if ( getParameter("RequestorLocale") == null ) {
	        String str = (String)m_params.get("Language") + "_" + (String)m_params.get("Country");
	        m_params.put("RequestorLocale", str);
	   } else {
	        m_params.put("RequestorLocale", getParameter("RequestorLocale"));
	   }

        String pingURL = getParameter("PingURL");
        if (pingURL != null) {
            // A malformed PingURL is ignored, and no Pinger is started.
            try {
                Pinger p = new Pinger(new URL(pingURL));
                p.beginPinging();
            }
            catch(MalformedURLException mue) {
            }
        }
       
	   if (m_displayProgressBar) {
			m_ProgressPanel = new com.pelsavia.pvapplets.common.datatransfer.ProgressPanel();
			// Under the Java plug-in's AppletViewer the panel goes into the parent container;
			// otherwise it goes into the applet's content pane.
			if (getParent() instanceof AppletViewer)
			{
				getParent().add(m_ProgressPanel);
			}
			else
			{
				getContentPane().add(m_ProgressPanel);
			}
			centerProgressPanel(m_ProgressPanel);
			updateProgress(0,"");
		}
    }
    protected URL getImagesPath(String imageContext)
    {
        // Keeps the code base's protocol, host and port and swaps in imageContext as the path,
        // e.g. a code base on port 8080 at /app/ with "/images/" gives the same server and port at
        // /images/. Returns null after printing the trace if the URL cannot be built.
        URL codeBase = getCodeBase();
        URL imagesPath = null;
        try {   
                imagesPath = new URL (codeBase.getProtocol(), codeBase.getHost(), codeBase.getPort(), imageContext);
        }
        catch (MalformedURLException e) {
                e.printStackTrace();
        }
        
        return imagesPath;
    }
    protected void centerProgressPanel(Component component)
    {
        // The component must already have a parent; e.g. a parent of 800x600 and a panel of 200x50
        // place the panel at (300, 275).
        Dimension parentSize = component.getParent().getSize();
        Dimension panelSize = component.getSize();
        component.setLocation((parentSize.width - panelSize.width) / 2, (parentSize.height - panelSize.height) / 2);
    }
    
    public void updateProgress(int value, String message)
    {
        // No-op when no panel exists, e.g. when the progress bar is disabled.
        if (m_ProgressPanel != null)
        {
            m_ProgressPanel.setText(message);
            m_ProgressPanel.setPos(value);
            m_ProgressPanel.repaint();
        }
    }
    /**
     * @param isFullScreen  isFullScreen to set
     */
    public void setFullScreen(boolean isFullScreen)
    {
        this.m_isFullScreen = isFullScreen;
    }

    /**
     * @return Returns the isFullScreen.
     */
    public boolean isFullScreen()
    {
        return m_isFullScreen;
    }
    /**
     * @return Returns the m_frame.
     */
    public JFrame getFrame() {
        return m_frame;
    }
    /**
     * @param frame
     *            The m_frame to set.
     */
    public void setFrame(JFrame frame) {
        this.m_frame = frame;
    }
    protected void removeProgressPanel() {
	    // Removal targets the same container that init added the panel to.
	    if (getParent() instanceof AppletViewer)
	    {
	        getParent().remove(m_ProgressPanel);
	    }
	    else
	    {
	        getContentPane().remove(m_ProgressPanel);
	    }
    }
}
