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
    private StaffingAnalysisApp m_app;

    public void init()
    {
        m_displayProgressBar = true;
        super.init();
        PAppletStub stub;
        if (getAppletStub() instanceof PAppletStub)
        {
            stub = (PAppletStub) getAppletStub();
        }
        else
        {
            stub = new PAppletStub();
            stub.setCodeBase(getCodeBase());
            stub.setDocumentBase(getDocumentBase());
            stub.setContext(getAppletContext());
        }
        stub.getParameters().putAll(m_params);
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
