package com.pelsavia.pvapplets.projstat;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.pvapplets.common.listeners.LinkListener;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.projstat.scorecard.statistics.StatisticsContainer;

import java.lang.reflect.UndeclaredThrowableException;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import netscape.javascript.JSObject;

/**
 * 
 * This class provides the entry point into the PMApp Scorecard Gantt. It
 * provides the functionality needed by the Scorecard applet. It takes care
 * of creating the tree table, setting parameters and loading the data.
 * 
 */
public class Statistics implements LinkListener {
    private static final long serialVersionUID = -8462857200486216504L;

    /**
     * This is a reference to the javascript object of the hosting page. This
     * allows for communication between the Scorecard Gantt and the calling
     * page.
     */
    protected JSObject          m_jsObject;

    /**
     * This is the path to the images to use when displaying the gui for the
     * Scorecard Gantt.
     */
    protected URL               m_imagesPath;

    /**
     * The tree table container for the Scorecard Gantt.
     */
    protected StatisticsContainer   m_container;



    /**
     * Default constructor. No settings or javascript object are set.
     */
    public Statistics() {
    }



    /**
     * Constructor to create an instance of this object.
     * 
     * @param props
     *            The Properties object containing all the parameters needed to
     *            query and display the data for use in ScorecardGantt.
     * @param jso
     *            The JSObject used to pass data between the calling page and the
     *            Statistics
     */
    public Statistics(Properties props, JSObject jso) {

        // Settings are stored before the JSObject. The container later built in renderTreeTable
        // reads m_settings, so this constructor must run, or setSettings must be called, before
        // rendering.
        setSettings(props);
        m_jsObject = jso;
    }


    /**
     * Sets properties needed for proper data display.
     * 
     * @param props
     *            Properties object
     */
    public void setSettings(Properties props) {
        m_settings = props;
    }


    /** Properties needed for data display. */
    protected Properties    m_settings;


    /**
     * This method returns the tree table component for display.
     * 
     * @param context
     *            The gantt context reference.
     * 
     * @return The created tree table container.
     */

    public JComponent getGUIComponent(GanttContext context) {
        try {
            // A PhoenixException is printed and replaced by an empty JScrollPane, so the host page
            // always receives a component, even when loading fails.
            return renderTreeTable(context);
        }
        catch (PhoenixException pe) {
            // log PhoenixException
            System.out.println(pe.getMessage());
            return new JScrollPane();
        }
    }


    /**
     * Creates and renders the tree table component.
     * 
     * @param context
     *            The context for the Gantt Chart. This is primarily used for
     *            progress monitoring.
     * 
     * @return The tree table container
     * 
     * @exception PhoenixException
     *                Thrown on a Remoting, database, or other internal error.
     **/

    public JComponent renderTreeTable(GanttContext context)
            throws PhoenixException {
        
        // A fresh container replaces any earlier one on every call, so expandAll, collapseAll and
        // the other accessors act on the most recent render only.
        m_container = createScorecardGanttContainer(context);

        try {
            // Remote data failures are wrapped as PhoenixException so that getGUIComponent's
            // single catch handles them.
            m_container.initialize();
        }
        catch (RemoteDataException e) {
            throw new PhoenixException(e.getMessage(), e);
        }
        catch (UndeclaredThrowableException e) {
            // a failed request (refused connection) comes back wrapped by the remote request
            throw new PhoenixException(e.getCause().getMessage(), e);
        }

        // Collapse everything, then expand all branches.
        collapseAll();
        // The expand runs after the collapse, so every branch ends up expanded whatever state
        // initialize left the tree in.
        expandAll();

        if (!m_container.isDataAvailable() && m_jsObject != null) {
            // Like the max-data alert below, this call is skipped when m_jsObject is null, as
            // for an instance built with the default constructor.
            m_jsObject.call("showNoDataMessage");
        }

        if (m_container.maxDataExceeded() && m_jsObject != null) {
            m_jsObject.call("alertMaxDataExceeded");
        }

        return (m_container);
    }


    /**
     * Factory method to create the appropriate type of tree table container.
     * This supports polymorphic instances of this class.
     * 
     * @param context
     *            The gantt context reference.
     * @return The created tree table container for the scorecard gantt applet.
     */

    protected StatisticsContainer createScorecardGanttContainer(GanttContext context) {
        // Subclasses override this factory to supply a different container. The container receives
        // the settings and this instance as its link listener.
        return new StatisticsContainer(m_settings, this, context);
    }


    /**
     * Parses the specified Java String object to an int value. If an exception
     * occurs or the String is null returns 0.
     */
    protected static int parseInt(String v) {
        // Null, empty or blank input gives 0 without attempting a parse, and so does any parse
        // failure. For example, " 12" returns 0, because Integer.parseInt does not trim.
        if (v == null || v.trim().length() == 0)
            return 0;

        try {
            return Integer.parseInt(v);
        }
        catch (Exception e) {
            return 0;
        }
    }


    /**
     * Gets an array of String objects based on the list passed in
     */
    protected String[] getArrayFromList(List<String> cols) {
        return cols.toArray(new String[cols.size()]);
    }


    /**
     * Set the location of the images for the applet.
     */
    public void setImagesPath(URL path) {
        m_imagesPath = path;
    }


    /**
     * Expand all branches in the tree table.
     */
    public void expandAll() {
        m_container.expandAllAction();
    }


    /**
     * Collapse all branches in the tree table.
     */
    public void collapseAll() {
        m_container.collapseAllAction();
    }


    /**
     * Save user GUI settings.
     */
    public void saveUserGUI() {

        m_container.saveGUISettings();

        // The sort order goes back to the page only when the calling page is not ProjectPortal and
        // the sort actually changed. A missing callingPage property counts as "not ProjectPortal".
        if (!("ProjectPortal".equals(m_settings.getProperty("callingPage")))
                && m_container.hasSortChanged()) {
            m_jsObject.call("saveDashboardSortOrder", m_container
                    .getCurrentSortField(), m_container.getCurrentSortOrder());
        }
    }


    /**
     * This is called when the user clicks on the link column within the WBS
     * column of the Gantt
     */
    public void linkClicked(Object nodeObj, int col, JTable jtable) {
        PmAppTreeNode node = (PmAppTreeNode) nodeObj;
        // Group rows carry no WBS id, so clicking their link does nothing.
        if (node.isGroup() == true)
            return;

        // Get the WBS id from the node and open the activity picklist for it
        String wbsId;
        try {
            // If reading WbsId throws, the exception is swallowed and the picklist is not opened.
            wbsId = node.getBO().getValue("WbsId");
            if (m_jsObject != null)
                m_jsObject.call("openActivityPicklist", wbsId);
        }
        catch (PhoenixException e1) {
        }
    }


    /**
     * Returns a list of child tree nodes in the tree.
     */
    public Enumeration<PmAppTreeNode> getChildNodes () {
        return ((Enumeration) m_container.getRootNode().children());
    }


    /**
     * Gets the GroupDisplayInfo objects.
     * 
     * @return The group display info objects
     */
    public GroupDisplayInfo[] getDisplayInfo () {
        return m_container.getGroupDisplayInfo ();
    }

    
    /**
     * Gets the business object definition.
     * 
     * @return The business object definition.
     */

    public BusinessObjectDef getBusinessObjectDef () {
        // The definition comes from the root node's business object, so this requires that
        // renderTreeTable has already run.
        return (m_container.getRootNode().getBO().getBODef());
    }

}
