/*
 * Browser applet that builds the timesheet approval container from the page parameters and exposes
 * save, report and readiness calls to page script. start() first initialises services, then builds
 * a context holding a session made from the parameters. It then swaps the progress panel for the
 * container and sizes its split pane. destroy() releases the container, so isUIReady() returns
 * false again afterwards.
 */
package com.pelsavia.pvapplets.timesheetapproval;

import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;
import com.pelsavia.pvapplets.common.AppletStringLocalizer;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.pmapp.AppletBase;

import java.awt.BorderLayout;

public class TimesheetApprovalApplet extends AppletBase
{
    private static final long serialVersionUID = -7096920646254604511L;
    protected TimesheetApprovalContainer m_container;

    public TimesheetApprovalApplet()
    {
        super();
    }

    public void init()
    {
        // Set before super.init() runs, so the flag is already in place during the base
        // initialisation.
        m_displayProgressBar = true;
        callJSMethod("resizeApplet", null);
        super.init();
        UIConstants.getInstance().initUI();
    }

    public void start()
    {
        super.start();

        try
        {
            // Services are initialised from the parameters before any context or container is
            // built.
            TsaUtils.initServices(m_params);

            TimesheetApprovalContext context = new TimesheetApprovalContext();

            String userName = m_params.getProperty("UserId");
            String databaseName = m_params.getProperty("DBId");
            String language = m_params.getProperty("Language");
            String country = m_params.getProperty("Country");
            String variant = m_params.getProperty("Variant");
            String brand = m_params.getProperty("Brand");
            String requestorLocale = m_params.getProperty("RequestorLocale");
            String uSessionID = m_params.getProperty("USessionId");

            StringLocalizerFactory.setStringLocalizerImpl(AppletStringLocalizer.class);
            context.setSession(new AppletSession(userName, databaseName, uSessionID, language, country,
                variant, brand, requestorLocale));
            // The server base URL comes from the applet tag, not m_params, so it is copied in
            // before the context takes the arguments.
            m_params.put("server_baseurl", this.getParameter("server_baseurl"));
            context.setArguments(m_params);
            context.setProgressUpdateable(this);

            m_container = new TimesheetApprovalContainer(context);
            // The progress panel is removed before the container is added in its place.
            removeProgressPanel();
            getContentPane().add(m_container, BorderLayout.CENTER);
            
            callJSMethod("hideDownloadMessage", null);

            // Sized after the container is added and the download message hidden, using the
            // applet's current width and height.
            m_container.initSplitPane(getWidth(), getHeight());
        }
        catch (Exception e)
        {
            // Any failure leaves m_container null, so isUIReady keeps returning false.
            e.printStackTrace();
        }
    }
    
    public void destroy()
    {
        getContentPane().remove(m_container);
        m_container.removeAll();
        m_container = null;
        
        super.destroy();
    }
    
    public void saveData()
    {
        try
        {
            m_container.saveData();
        }
        catch (RemoteDataException e)
        {
            e.printStackTrace();
            // Rethrown unchecked, because this method declares no checked exception to its
            // callers.
            throw new RuntimeException(e);
        }
    }

    public void generateReport(final String approvingAs, final String periodId, final String rsrcIds, final String reportType)
    {
        // Arguments reach the page function in the order approvingAs, periodId, rsrcIds,
        // reportType.
        callJSMethod("runReport", new Object[] { approvingAs, periodId, rsrcIds, reportType });
    }
    
    public boolean isUIReady()
    {
        if (m_container != null)
            return !m_container.isUiBlocked();
        else
            return false;
    }

}
