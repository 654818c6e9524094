package com.pelsavia.pvapplets.projstat;

import com.pelsavia.pvapplets.common.pmapp.AppletBase;
import com.pelsavia.pvapplets.gantt.GanttContext;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.JLabel;

import com.pelsavia.pvapplets.common.PApplet;
import netscape.javascript.JSObject;

/**
 * 
 * This is the entry point into the PMApp Scorecard Gantt chart. It's designed
 * to be used as an applet. It loads the data, then creates all instances of the
 * controller object to display the Gantt Chart
 * 
 */

public class StatisticsApplet extends AppletBase  {
    private static final long serialVersionUID = -4206684460565476143L;

    // Statistics chart shown by this applet
    private Statistics  m_app;


    /**
     * Default constructor.
     */
    public StatisticsApplet() {
        super();
        // The progress bar is turned on before init, so AppletBase shows it while start builds the
        // tree table.
        m_displayProgressBar = true;
    }


    /**
     * <p>
     * Initializes the applet by reading applet parameters. The following
     * parameters passed to the applet must be defined in the hosting Web page.
     * <ul>
     * <li>WbsId: The RootWBSObjectId,this parameter is used to get the name of
     * the last editable project.
     * <li>ProjectCodeId: The Project code ID to filter projects in tree table.
     *  <li>PortfolioId: The Portfolio ID to filter projects in tree table.
     * <li>ProjectId: The Project ID.
     * <li>callingPage: The page that hosts this applet; it can also indicate
     * calling from the Project Portal.
     * <li>IMAGESPATH: The path to the Gantt Chart images.
     * </ul>
     * </p>
     */

    public void init() {
    	super.init();

        // A parameter missing from the hosting page leaves its key unset in m_params.
        m_params.setProperty("WbsId", getParameter("WbsId"));
        m_params.setProperty("ProjectCodeId", getParameter("ProjectCodeId"));
    	m_params.setProperty("PortfolioId", getParameter("PortfolioId"));
		m_params.setProperty("callingPage", getParameter("callingPage"));
        m_params.setProperty("ProjectId", getParameter("ProjectId"));

        m_params.setProperty("DashboardId", getParameter("DashboardId"));
        m_params.setProperty("MaxRowCount", getParameter("MaxRowCount"));

        // Pass in the javascript object of the hosting page.
        JSObject jso = PApplet.getWindow(this);

        // Statistics receives m_params itself. Properties set on m_params after this point are
        // therefore still seen when the container is created in start.
        m_app = new Statistics(m_params, jso);
        // Set the path to the images.
        URL imagesPathURL = getImagesPath(getParameter("IMAGESPATH"));
        m_app.setImagesPath(imagesPathURL);
    }


    /**
     * Initializes the applet's GUI. This loads the Gantt Chart tree table and
     * attaches it to this applet. This is done in the start method.
     */

    private void initLayout() {
        getContentPane().setLayout(new BorderLayout());

        GanttContext context = new GanttContext();

        context.setProgressUpdatable(this);

        // This call loads all data synchronously. On failure it adds an empty scroll pane rather
        // than throwing.
        getContentPane().add(BorderLayout.CENTER, m_app.getGUIComponent(context));

        JLabel l = new JLabel();
        // This 1x1 focusable label gives keyboard focus a place to land outside the table.
        l.setMaximumSize(new Dimension(1, 1));
        l.setFocusable(true);
        getContentPane().add(l, BorderLayout.EAST);
    }


    /**
     * Expands all branches in the tree table.
     */
    public void expandAll() {
        m_app.expandAll();
    }


    /**
     * Collapse all branches in the tree table.
     */
    public void collapseAll() {
        m_app.collapseAll();
    }


    /**
     * Saves the user GUI settings.
     */

    public void saveUserGUI() {
        m_app.saveUserGUI();
    }


    /**
     * Called when the applet is stopped; releases the chart.
     */
    public void stop() {
        // Once the applet has stopped, calls to expandAll, collapseAll or saveUserGUI throw
        // NullPointerException until start runs again. start recreates m_app and its GUI.
        getContentPane().removeAll();
        m_app = null;
    }


    /**
     * Starts the Scorecard Gantt Chart when the applet is loaded. Applet
     * parent method is overridden. A progress bar indicates the advancement
     * of the creation of the tree table.
     */

    public void start() {
        super.start();
        if (m_app == null) {
            m_app = new Statistics(m_params, PApplet.getWindow(this));
            m_app.setImagesPath(getImagesPath(getParameter("IMAGESPATH")));
        }
        // The layout is built on every start. The progress panel is removed only after the tree
        // table has finished loading.
        initLayout();
        removeProgressPanel();
    }



}
