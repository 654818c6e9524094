package com.pelsavia.pvapplets.staffinganalysis;

import com.pelsavia.pvapplets.common.PAppletStub;
import com.pelsavia.pvapplets.common.pmapp.AppletBase;

import java.awt.BorderLayout;

/**
 * The staffing analysis applet of a portfolio: hosts the StaffingAnalysisApp (role tree, Gantt
 * scorecard and staffing chart) and passes its calls on to the page.
 */
public class PortfolioStaffingAnalysisApplet extends AppletBase
{
    private static final long serialVersionUID = 1L;
    /** The page parameters the staffing analysis reads, besides those AppletBase keeps. */
    private static final String[] PARAMETERS = { "dataURL", "hasThresholds", "dwellYString", "stackedBar",
        "showLegend", "properties", "scrollbar", "VIEW_CONFIGS", "VIEW_CONFIG_LABELS", "CONFIG_URL", "DATA_URL",
        "SEARCH_URL", "SELECTION_CALLBACK", "TimeZone", "Mode", "ContextId", "MaxRowCount" };
    private StaffingAnalysisApp m_app;

    public void init()
    {
        // Set before the base init runs. start() removes the progress panel once the app's
        // component is in place.
        m_displayProgressBar = true;
        super.init();
        PAppletStub stub = new PAppletStub();
        stub.setCodeBase(getCodeBase());
        stub.setDocumentBase(getDocumentBase());
        stub.setContext(getAppletContext());
        // Starts from the parameters AppletBase collected. A page value for a name in PARAMETERS
        // then replaces the copied one, and absent names keep what was copied.
        stub.getParameters().putAll(m_params);
        for (String name : PARAMETERS)
        {
            if (getParameter(name) != null)
                stub.setParameter(name, getParameter(name));
        }
        // The app exists only after init(), so start() and refreshGantt() rely on it. destroy()
        // checks for null in case init() did not get this far.
        m_app = new StaffingAnalysisApp(this, stub, getHeight(), this);
    }

    public void start()
    {
        super.start();
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(m_app.getGUIComponent(), BorderLayout.CENTER);
        removeProgressPanel();
        validate();
    }

    public void destroy()
    {
        if (m_app != null)
            m_app.destroy();
        super.destroy();
    }

    /** Asks the page to show the activities of the WBS whose link was clicked. */
    public void loadActivites(String wbsId)
    {
        callJSMethod("loadActivities", new Object[] { wbsId });
    }

    public void refreshGantt()
    {
        m_app.refreshGantt();
    }
}
