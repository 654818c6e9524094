/*
 * Gantt container of the activities view, adding to the toolbar Gantt container the loading and
 * saving of activities, editing, copying and deleting of activity views, adding and deleting of
 * activities and WBS nodes, relationships, find, fill down and the dockable detail frames. Edits
 * go into the data store and the Gantt model together and then mark the container dirty;
 * setNodeDirty also records the node as modified. The detail frames follow the row selection,
 * because selection changes and data reloads both pass the selected nodes to the dockable frame
 * manager. The frame manager and the full screen action are created on first use.
 */
package com.pelsavia.pvapplets.activities;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.groupandsort.GroupColumnHelper;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataLoader;
import com.pelsavia.bo.remoting.RemoteDataSaver;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.pvapplets.activities.baseline.ProjectBaselineDialog;
import com.pelsavia.pvapplets.activities.dialogs.ActivitiesImportDialog;
import com.pelsavia.pvapplets.activities.dialogs.SendProjectsToERPDialog;
import com.pelsavia.pvapplets.activities.tracelogic.TraceLogicContainer;
import com.pelsavia.pvapplets.gantt.widgets.dialogs.CustomFileFilter;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.pelsavia.pvapplets.gantt.pmapp.common.AbstractRollupHelper;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import javax.swing.JOptionPane;
import com.pelsavia.bo.schema.client.Dependency;
import com.pelsavia.pvapplets.activities.dialogs.EditRelationshipDialog;
import com.pelsavia.pvapplets.activities.dialogs.SchedulingDialog;
import com.pelsavia.pvapplets.activities.rules.DependencyChecker;
import com.pelsavia.pvapplets.common.widgets.dialogs.FindDialog;
import ilog.views.gantt.graphic.IlvDefaultConstraintGraphicFactory;
import javax.swing.JComponent;
import com.pelsavia.pvapplets.common.widgets.SendMailPanel;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialogFactory;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.activities.data.ActivitiesDataLoader;
import com.pelsavia.guisupport.activities.data.ActivitiesDataSaver;
import com.pelsavia.pvapplets.activities.gantt.ActivitiesDockableFrameManager;
import com.pelsavia.pvapplets.activities.gantt.commands.FullScreenAction;
import com.pelsavia.pvapplets.activities.model.ActivitiesConstraint;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.gantt.GanttContainer;
import com.pelsavia.pvapplets.gantt.ToolbarGanttContainer;
import com.pelsavia.pvapplets.common.preferences.PreferenceHandler;
import com.pelsavia.pvapplets.common.preferences.PreferenceListener;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import java.io.Serializable;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import ilog.views.gantt.IlvHierarchyNode;
import java.awt.Component;
import java.util.*;
import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

/**
 * Gantt container of the activities view.
 */
public class ActivitiesContainer extends ToolbarGanttContainer implements ActionContainer
{
    /** Columns whose values may not be filled down (or imported): the activity ID must stay unique. */
    public static final Set<String> DISABLED_FILL_COLUMNS =
        Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(ActivityDef.FLD_ActivityCode)));

    /**
     * Root of the Gantt tree; getNodeForObjectId, regroupWbs and rollup all walk the tree from
     * here.
     */
    protected GanttTreeNode m_rootNode;
    protected ActivitiesApplet m_applet;
    protected ActivitiesDockableFrameManager m_dockableFrameManager;
    protected FullScreenAction m_fullScreenAction;
    protected GroupColumnHelper m_groupColumnHelper;
    protected WbsMoveHelper m_wbsMoveHelper;
    protected JToolBar m_displayToolbar = new JToolBar();
    protected JToolBar m_printToolbar = new JToolBar();
    /**
     * Key of the visible chart; only "ganttview" shows the Gantt sheet, and any other key hides
     * it.
     */
    protected String m_visibleChart = "ganttview";

    public ActivitiesContainer(Properties ganttProps, GanttContext context)
    {
        super(ganttProps, context);
    }

    public ActivitiesContainer(Properties ganttProps, GanttContext context, ActivitiesApplet applet)
    {
        this(ganttProps, context);
        m_applet = applet;
    }

    /**
     * Fill down is refused only for the activity ID column; every other field name passes.
     */
    public static boolean isFillDownAllowed(String fieldName)
    {
        return !DISABLED_FILL_COLUMNS.contains(fieldName);
    }

    /**
     * A new loader is built on each call from the current Gantt properties.
     */
    public RemoteDataLoader getDataLoader()
    {
        return new ActivitiesDataLoader(m_ganttProperties);
    }

    /**
     * A new saver is built on each call, so property changes reach the next save.
     */
    public RemoteDataSaver getDataSaver()
    {
        return new ActivitiesDataSaver(m_ganttProperties);
    }

    public GanttTreeNode getRootNode()
    {
        return m_rootNode;
    }

    public ActivitiesApplet getActivitiesApplet()
    {
        return m_applet;
    }

    public void reloadData(boolean resetPageSetup) throws RemoteDataException
    {
        // the first load sets up the services its request goes through
        if (m_dataStore == null)
            initServices();
        // Loads first, then optionally resets the printing controller so page setup matches the
        // newly loaded data.
        loadData();
        if (resetPageSetup)
            resetPrintingController();
    }

    protected void reloadDataAndReinitGUI(boolean resetPageSetup) throws RemoteDataException
    {
        reloadData(resetPageSetup);
        // The frames are refreshed after the reload so they show the new data for the current
        // selection.
        getDockableFrameManager().reloadData(getSelectedNodes());
    }

    protected void setViewInfo()
    {
        m_currentView = getActivityView();
    }

    protected void initGantt()
    {
        // Drops the WBS move helper; while it is null, regroupWbs finds the target WBS but moves
        // nothing.
        m_wbsMoveHelper = null;
    }

    public void rowSelectionChanged()
    {
        getDockableFrameManager().reloadData(getSelectedNodes());
    }

    /**
     * Printer settings are neither loaded nor saved by this container.
     */
    protected void loadPrinterSettings() throws PhoenixException
    {
    }

    protected void savePrinterSettings() throws PhoenixException
    {
    }

    public ActivityView getActivityView()
    {
        return m_currentView;
    }

    /** A view can be edited when one is loaded and the user is not on a read-only default view. */
    public boolean canEditActivityView()
    {
        // The result depends only on whether a view is loaded.
        return m_currentView != null;
    }

    /** Opens the customize dialog of the current view; accepted changes are set on the view, which then needs saving. */
    public void editViewAction()
    {
        // The handler gets the view, the hideFinancialPeriods flag read from the Gantt properties,
        // the formatter and a listener that applies accepted changes.
        PreferenceHandler prefs = new CustomizeActivityViewHandler(m_currentView, m_ganttProperties,
            Boolean.parseBoolean(m_ganttProperties.getProperty("hideFinancialPeriods")), m_context,
            getGlobalFormatter(), new PreferenceListener()
            {
                public void preferenceChanged(Map<String, Serializable> preferences)
                {
                    try
                    {
                        for (Map.Entry<String, Serializable> e : preferences.entrySet())
                        {
                            // String[] values are set raw, and every other value is cast to
                            // String; a value of another type throws and ends in the exception
                            // dialog.
                            if (e.getValue() instanceof String[])
                                m_currentView.setRawValue(e.getKey(), e.getValue());
                            else
                                m_currentView.setValue(e.getKey(), (String) e.getValue());
                        }
                        // The view is marked dirty before the reload so the applied changes are
                        // kept for a later save, and the reload resets page setup.
                        setViewDirty(true);
                        reloadDataAndReinitGUI(true);
                    }
                    catch (Exception ex)
                    {
                        displayExceptionDialog(ex);
                    }
                }
            }, m_localizer, null).getPreferencesHandler();
        // No dialog is shown when the handler has no preferences handler to give.
        if (prefs != null)
            prefs.showDialog(this);
    }

    /** Makes an unsaved copy of the current view the current view. */
    public void copyViewAction()
    {
        try
        {
            ActivityView copy = (ActivityView) m_currentView.clone();
            // A fresh object id makes the copy a new row on save instead of an overwrite of the
            // source view.
            copy.setObjectId(m_dataStore.getNewObjectId());
            // The copy's name is built from the source view's raw name through the
            // "gantt.view.copyof" message.
            copy.setValue(ActivityViewDef.FLD_ActivityViewName, m_localizer.getFormattedLocalString("gantt.view.copyof",
                new Object[] {m_currentView.getRawString(ActivityViewDef.FLD_ActivityViewName)}));
            // The copy exists only in the local store until the view is saved.
            m_dataStore.addBusinessObject(copy);
            m_currentView = copy;
            setViewDirty(true);
        }
        catch (Exception ex)
        {
            displayExceptionDialog(ex);
        }
    }

    /** After confirmation deletes the current view on the server and shows another view of the store. */
    public void deleteViewAction()
    {
        // Nothing happens unless a view is loaded and the user answers Yes.
        if (!canEditActivityView() || JOptionPane.showConfirmDialog(this, m_localizer.getLocalString("gantt.view.confirmdelete"),
            m_localizer.getLocalString("title.primavera"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
            return;
        try
        {
            m_dataStore.deleteBusinessObject(m_currentView);
            // Only modified activity views are sent to the server, so the deletion is stored
            // without saving other pending edits.
            RemoteRequest.storeData(m_dataStore.getModifiedDataStore(ActivityView.class), getDataSaver());
            // Takes the first view in store order that is not the deleted one, compared by
            // identity.
            for (ActivityView view : m_dataStore.getBusinessObjects(ActivityView.class))
                if (view != m_currentView)
                {
                    m_currentView = view;
                    break;
                }
            // The deletion has just been stored, so the view is no longer marked dirty.
            setViewDirty(false);
            reloadDataAndReinitGUI(true);
        }
        catch (Exception ex)
        {
            displayExceptionDialog(ex);
        }
    }

    public void setChartVisible(String key)
    {
        m_visibleChart = key;
        showGanttChart("ganttview".equals(key));
    }

    public void showGanttChart(boolean show)
    {
        // The chart may not exist yet; the split pane is relaid out either way.
        if (m_chart != null)
            m_chart.setGanttSheetVisible(show);
        repaintMainSplitPane();
    }

    public void repaintMainSplitPane()
    {
        if (m_mainSplitPane != null) {
            m_mainSplitPane.revalidate();
            m_mainSplitPane.repaint();
        }
    }

    public IlvHierarchyNode[] getSelectedNodes()
    {
        // An empty array instead of null lets callers loop without a null check.
        return m_chart == null ? new IlvHierarchyNode[0] : m_chart.getSelectedRows();
    }

    protected ActivityGanttTreeNode getSelectedNode()
    {
        IlvHierarchyNode[] sel = getSelectedNodes();
        // Only the first selected row counts; null when nothing is selected or that row is not an
        // activity tree node.
        return sel.length > 0 && sel[0] instanceof ActivityGanttTreeNode ? (ActivityGanttTreeNode) sel[0] : null;
    }

    public void displayEasyEditPanel(String dockKey, String title, boolean requestFocus)
    {
        getDockableFrameManager().showEasyEditFrame(getSelectedNode(), dockKey, title, requestFocus);
    }

    public void loadEasyEditPanelsFromView()
    {
        getDockableFrameManager().reloadData(getSelectedNodes());
    }

    public void saveDetailWindowPositions()
    {
        getDockableFrameManager().applyChanges();
    }

    public ActivitiesDockableFrameManager getDockableFrameManager()
    {
        // Created on first use and then shared by every later call.
        if (m_dockableFrameManager == null)
            m_dockableFrameManager = new ActivitiesDockableFrameManager(m_context);
        return m_dockableFrameManager;
    }

    public FullScreenAction getFullScreenAction()
    {
        if (m_fullScreenAction == null)
            m_fullScreenAction = new FullScreenAction(m_context, m_localizer.getLocalString("gantt.action.fullscreen"));
        return m_fullScreenAction;
    }

    public GroupColumnHelper getGroupColumnHelper()
    {
        return m_groupColumnHelper;
    }

    public WbsMoveHelper getWbsMoveHelper()
    {
        return m_wbsMoveHelper;
    }

    public JToolBar getDisplayToolbar()
    {
        return m_displayToolbar;
    }

    public JToolBar getPrintToolbar()
    {
        return m_printToolbar;
    }

    public JPopupMenu createDropMenu(JButton[] buttons)
    {
        JPopupMenu menu = new JPopupMenu();
        // One menu item per button, in array order.
        for (JButton b : buttons)
            menu.add(createJMenuItem(b));
        return menu;
    }

    public ActivityGanttTreeNode getNodeForObjectId(ObjectId id, boolean select)
    {
        // Walks the tree in preorder and returns the first node whose business object has the
        // given id, selecting it on request. A PhoenixException while reading is shown in a dialog
        // and null is returned.
        if (getRootNode() == null || id == null)
            return null;
        try {
        for (Enumeration<?> e = getRootNode().preorderEnumeration(); e.hasMoreElements();) {
            Object o = e.nextElement();
            if (o instanceof ActivityGanttTreeNode) {
                BusinessObject bo = ((ActivityGanttTreeNode) o).getBO();
                if (bo != null && id.equals(bo.getObjectId())) {
                    if (select)
                        selectVisibleRow((ActivityGanttTreeNode) o);
                    return (ActivityGanttTreeNode) o;
                }
            }
        }
        } catch (PhoenixException ex) {
            displayExceptionDialog(ex);
        }
        return null;
    }

    public void selectVisibleRow(ActivityGanttTreeNode node)
    {
        m_chart.makeRowVisible(node);
        m_chart.deSelectAllRows();
        m_chart.selectRow(node, true);
    }

    public void reselectActivity(ActivityGanttTreeNode node, int count)
    {
        // The count is not used; only the node is reselected.
        if (node != null)
            selectVisibleRow(node);
    }

    public void setNodeDirty(ActivityGanttTreeNode node)
    {
        // The node is recorded as modified before the dirty flag is set, so the next save includes
        // it.
        addToModifiedNodes(node);
        setDirty(true);
    }

    /** Opened projects keyed by project id. */
    public Map<String, Projwbs> getProjectMap()
    {
        // A project is a WBS whose wbs id equals its project id, its root WBS: wbs "P1" in project
        // "P1" is kept, wbs "W7" in project "P1" is skipped. Store order is kept.
        Map<String, Projwbs> map = new LinkedHashMap<String, Projwbs>();
        try {
            for (Projwbs p : m_dataStore.getBusinessObjects(Projwbs.class))
                if (p.getWbsId().equals(p.getProjectId()))
                    map.put(p.getProjectId(), p);
        } catch (PhoenixException e) {
            displayExceptionDialog(e);
        }
        return map;
    }

    public Projwbs getProject(ActivityGanttTreeNode node)
    {
        Projwbs wbs = node.getProjwbs();
        try {
            // The map is rebuilt on each call; null when the node has no WBS or its project is not
            // loaded.
            return wbs == null ? null : getProjectMap().get(wbs.getProjectId());
        } catch (PhoenixException e) {
            displayExceptionDialog(e);
            return null;
        }
    }

    public String getProjMultiAssignFlag() throws PhoenixException
    {
        ActivityGanttTreeNode node = getSelectedNode();
        Projwbs proj = node == null ? null : getProject(node);
        // Null when nothing is selected or the selected node's project is not loaded.
        return proj == null ? null : proj.getRawString(ProjwbsDef.FLD_ProjectRsrcMultiAssignFlag);
    }

    public void deleteRelationship(ActivitiesConstraint c)
    {
        // The dependency leaves the store and, when the constraint is in a model, the chart; the
        // container is marked dirty without adding a node to the modified set.
        m_dataStore.deleteBusinessObject(c.getDependency());
        if (c.getGanttModel() != null)
            c.getGanttModel().removeConstraint(c);
        setDirty(true);
    }
    public void createRelationshipFromDialog(ActivitiesConstraint c, ActivityGanttTreeNode node)
    {
        // Store first, then model, then the successor node is marked modified.
        m_dataStore.addBusinessObject(c.getDependency());
        m_chart.getGanttModel().addConstraint(c);
        setNodeDirty(node);
    }

    public void modifyRelationship(ActivitiesConstraint c, String type, String lag)
    {
        try {
            // The type string is converted to a constraint type, and the lag is stored as the
            // given string.
            c.setType(ActivitiesConstraint.getConstraintType(type));
            c.getDependency().setValue(DependencyDef.FLD_Lag, lag);
        } catch (PhoenixException e) {
            displayExceptionDialog(e);
        }
        setDirty(true);
    }

    /** Moves the node under the WBS node with the given id. */
    public void regroupWbs(ActivityGanttTreeNode node, String parentWbsId)
    {
        // Stops at the first WBS node other than the moved node whose wbs id matches, whether or
        // not the move succeeds; the node is marked dirty only when the move helper reports
        // success.
        for (Enumeration<?> e = getRootNode().preorderEnumeration(); e.hasMoreElements();) {
            Object o = e.nextElement();
            if (o instanceof ActivityGanttTreeNode && o != node && ((ActivityGanttTreeNode) o).getBO() instanceof Projwbs) {
                try {
                    if (((Projwbs) ((ActivityGanttTreeNode) o).getBO()).getWbsId().equals(parentWbsId)) {
                        if (m_wbsMoveHelper != null && m_wbsMoveHelper.moveToNewParent(node, (ActivityGanttTreeNode) o))
                            setNodeDirty(node);
                        return;
                    }
                } catch (PhoenixException ex) {
                    displayExceptionDialog(ex);
                }
            }
        }
    }

    protected AbstractRollupHelper m_rollupHelper;

    public void rollup()
    {
        // Rolls up only when a helper and a root exist; the tables are repainted even after a
        // rollup error.
        if (m_rollupHelper != null && getRootNode() != null) {
            try {
                m_rollupHelper.rollup((PmAppTreeNode) getRootNode());
            } catch (PhoenixException ex) {
                displayExceptionDialog(ex);
            }
            m_context.repaintTables();
        }
    }

    protected boolean m_traceLogicOn;
    protected TraceLogicContainer m_traceLogic;

    public void toggleTraceLogic()
    {
        // On opens a trace logic frame for the selected node; off releases the container's memory
        // and drops the reference.
        m_traceLogicOn = !m_traceLogicOn;
        if (m_traceLogicOn) {
            m_traceLogic = new TraceLogicContainer(getSelectedNode(), this, m_context);
            getDockableFrameManager().showDockableFrame(m_localizer.getLocalString("gantt.action.tracelogic"), m_traceLogic, "tracelogic", "/icons/tracelogic_Icon.gif");
        } else if (m_traceLogic != null) {
            m_traceLogic.releaseMemory();
            m_traceLogic = null;
        }
    }

    public void showImportDialog()
    {
        // The dialog offers .xls files and gets the selected node's project, or null when no node
        // is selected.
        ActivitiesImportDialog dlg = new ActivitiesImportDialog(JOptionPane.getFrameForComponent(this), this,
            new CustomFileFilter(Collections.singleton("xls"), m_localizer.getLocalString("lbl.excelfiles")),
            getSelectedNode() == null ? null : getProject(getSelectedNode()));
        dlg.init();
        dlg.setVisible(true);
    }

    public void openBaselineDialog()
    {
        new ProjectBaselineDialog(JOptionPane.getFrameForComponent(this), m_context).setVisible(true);
    }

    public void launchERPDialog()
    {
        new SendProjectsToERPDialog(this, m_localizer, JOptionPane.getFrameForComponent(this),
            m_localizer.getLocalString("gantt.action.sendtoerp"), m_globalFormatter).setVisible(true);
    }

    public void addAssignment(String assignType)
    {
        // The assignType argument is not used; the resource list panel is opened with focus.
        displayEasyEditPanel(ActivityDef.FLD_ResourceList, m_localizer.getLocalString("lbl.activityassignments"), true);
    }

    public void addActivityAction() throws PhoenixException
    {
        // Needs a selected node with a WBS; the new activity gets that WBS, its project, the
        // project calendar and an empty activity ID.
        ActivityGanttTreeNode sel = getSelectedNode();
        if (sel == null || sel.getProjwbs() == null)
            return;
        Projwbs wbs = sel.getProjwbs();
        Activity act = new Activity(m_session);
        act.setActivityName(m_localizer.getLocalString("txt.new_activity"));
        act.setFormatter(wbs.getFormatter());
        act.setActivityCode("");
        act.setProjectId(wbs.getProjectId());
        act.setWbsId(wbs.getWbsId());
        act.setCalendarId(wbs.getProjectCalendarId());
        m_dataStore.addBusinessObject(act);
        ActivityGanttTreeNode node = new ActivityGanttTreeNode(m_context);
        node.setUserObject(act);
        // With an activity selected the new activity becomes its sibling; with a WBS selected it
        // becomes its child.
        IlvActivity parent = sel.getBO() instanceof Activity ? (IlvActivity) sel.getParent() : sel;
        m_chart.getGanttModel().addActivity(node, parent);
        setNodeDirty(node);
        selectVisibleRow(node);
    }

    public void deleteAction()
    {
        IlvGanttModel model = m_chart.getGanttModel();
        // Each selected node with a business object leaves the store, the model and the modified
        // set; the container is marked dirty even when nothing was deleted.
        for (IlvHierarchyNode n : getSelectedNodes()) {
            if (n instanceof ActivityGanttTreeNode && ((ActivityGanttTreeNode) n).getBO() != null) {
                m_dataStore.deleteBusinessObject(((ActivityGanttTreeNode) n).getBO());
                model.removeActivity((IlvActivity) n);
                removeFromModifiedNodes((GanttTreeNode) n);
            }
        }
        setDirty(true);
    }
    public void email()
    {
        ActivityGanttTreeNode sel = getSelectedNode();
        SendMailPanel panel = m_context.getSendMailPanel();
        try {
            // The subject is the activity ID and name joined by a space, for example "A100 Pour
            // slab", and is empty when no activity is selected.
            String subject = sel == null || !(sel.getBO() instanceof Activity) ? ""
                : sel.getBO().getValue(ActivityDef.FLD_ActivityCode) + " " + sel.getBO().getValue(ActivityDef.FLD_ActivityName);
            panel.setEmailContent("", "", "", "", subject, "");
        } catch (PhoenixException e) {
            displayExceptionDialog(e);
        }
        panel.showDialog(this, m_localizer.getLocalString("lbl.EmailWindowTitle"));
    }

    public void displayDependentProjects(Component c)
    {
        // The pick dialog for project ids is anchored to the component only when it is a
        // JComponent.
        PickDialogFactory.getDialogForType(this, ProjwbsDef.FLD_ProjectId, "", m_ganttProperties, m_dataStore,
            m_localizer, c instanceof JComponent ? (JComponent) c : null).setVisible(true);
    }

    /** Adds a WBS under the selected WBS. */
    public void addWbsAction()
    {
        ActivityGanttTreeNode sel = getSelectedNode();
        if (sel != null && sel.getBO() instanceof Projwbs)
            addWbs(sel);
    }

    /** Adds a WBS next to the selected WBS. */
    public void addSiblingWbsAction()
    {
        ActivityGanttTreeNode sel = getSelectedNode();
        // The selected WBS's parent node receives the new WBS, so it lands next to the selection.
        if (sel != null && sel.getBO() instanceof Projwbs && sel.getParent() instanceof ActivityGanttTreeNode)
            addWbs((ActivityGanttTreeNode) sel.getParent());
    }

    protected void addWbs(ActivityGanttTreeNode parent)
    {
        // The new WBS takes the parent's formatter and project, and the parent's wbs id as its
        // parent WBS id; a PhoenixException is shown in a dialog.
        try {
            Projwbs pw = (Projwbs) parent.getBO();
            Projwbs wbs = new Projwbs(m_session);
            wbs.setFormatter(pw.getFormatter());
            wbs.setProjectId(pw.getProjectId());
            wbs.setParentWbsId(pw.getWbsId());
            wbs.setValue(ProjwbsDef.FLD_Name, m_localizer.getLocalString("txt.new_wbs"));
            m_dataStore.addBusinessObject(wbs);
            ActivityGanttTreeNode node = new ActivityGanttTreeNode(m_context);
            node.setUserObject(wbs);
            m_chart.getGanttModel().addActivity(node, parent);
            setNodeDirty(node);
            selectVisibleRow(node);
        } catch (PhoenixException e) {
            displayExceptionDialog(e);
        }
    }
    protected FindDialog.FindState m_findState;

    /** Finds the next row whose text in the locked table contains the search string. */
    public void find(boolean showDialog)
    {
        // The dialog opens when asked or on the first search; the state is kept so later searches
        // can repeat without it.
        if (showDialog || m_findState == null) {
            FindDialog dlg = new FindDialog(JOptionPane.getFrameForComponent(this), m_localizer, m_findState);
            dlg.setModal(true);
            dlg.setVisible(true);
            m_findState = dlg.getState();
        }
        String text = m_findState == null ? null : m_findState.m_searchString;
        // An empty search string, a cancelled dialog or an empty table ends the search.
        if (text == null || text.length() == 0 || m_lockedTable.getRowCount() == 0)
            return;
        if (!m_findState.m_matchCase)
            text = text.toLowerCase();
        int rows = m_lockedTable.getRowCount(), step = m_findState.m_searchDown ? 1 : -1;
        int row = m_lockedTable.getSelectedRow();
        for (int i = 1; i <= rows; i++) {
            // Wraps around in both directions, checking the current row last: with 5 rows, down
            // from row 4 goes to row 0, and up from row 0 goes to row 4.
            int r = ((row + step * i) % rows + rows) % rows;
            for (int c = 0; c < m_lockedTable.getColumnCount(); c++) {
                Object v = m_lockedTable.getValueAt(r, c);
                String s = v == null ? "" : m_findState.m_matchCase ? v.toString() : v.toString().toLowerCase();
                // Whole words means the whole cell text must equal the search text; otherwise a
                // substring match is enough. Without match case, both sides are lowercased.
                if (m_findState.m_wholeWords ? s.equals(text) : s.contains(text)) {
                    // The first matching column of the first matching row is selected and scrolled
                    // into view.
                    m_lockedTable.setRowSelectionInterval(r, r);
                    m_lockedTable.scrollRectToVisible(m_lockedTable.getCellRect(r, c, true));
                    return;
                }
            }
        }
    }

    /** Arms fill down: the next edit is copied to the other selected rows. */
    public void fillDown(boolean inActivityTable)
    {
        // Only arms the flags; the copying into other rows happens where the next edit is handled.
        m_context.setFillDownEnabled(true);
        m_context.setFillDownInActivityTable(inActivityTable);
    }

    public void toggleGanttViewAction()
    {
        // Flips whichever state the sheet is in now.
        showGanttChart(!m_chart.isGanttSheetVisible());
    }

    public void toggleSpotlight()
    {
        // Toggles only when a spotlight layer exists; the chart repaints either way.
        if (m_spotlightLayer != null)
            m_spotlightLayer.toggle(m_chart.getTable(), m_lockedTable);
        m_chart.repaint();
    }

    protected IlvDefaultConstraintGraphicFactory m_hiddenConstraintFactory;

    public void toggleRelationshipLines()
    {
        // A non-null field means the lines are hidden: the first call stores the factory and
        // removes it, and the next call puts it back.
        if (m_hiddenConstraintFactory == null) {
            m_hiddenConstraintFactory = m_chart.getGanttSheet().getConstraintGraphicFactory();
            m_chart.getGanttSheet().setConstraintGraphicFactory(null);
        } else {
            m_chart.getGanttSheet().setConstraintGraphicFactory(m_hiddenConstraintFactory);
            m_hiddenConstraintFactory = null;
        }
    }

    public void schedule()
    {
        // Scheduling uses the domain's data date, or null when there is no domain.
        new SchedulingDialog(JOptionPane.getFrameForComponent(this), m_session,
            m_domain == null ? null : m_domain.getDataDate(), false, m_context).setVisible(true);
    }

    /** Links the selected activities in selection order with finish-to-start relationships. */
    public void linkActivities()
    {
        IlvHierarchyNode[] sel = getSelectedNodes();
        try {
            // Links consecutive pairs, so A, B, C gives A to B and B to C; pairs that include a
            // non-activity are skipped, and a PhoenixException stops the remaining links while
            // earlier ones stay.
            for (int i = 1; i < sel.length; i++) {
                if (!(sel[i - 1] instanceof ActivityGanttTreeNode) || !(sel[i] instanceof ActivityGanttTreeNode))
                    continue;
                ActivityGanttTreeNode pred = (ActivityGanttTreeNode) sel[i - 1], succ = (ActivityGanttTreeNode) sel[i];
                if (!(pred.getBO() instanceof Activity) || !(succ.getBO() instanceof Activity))
                    continue;
                Activity p = (Activity) pred.getBO(), s = (Activity) succ.getBO();
                Dependency d = new Dependency(m_session);
                d.setPredecessorActivityId(p.getActivityId());
                d.setPredecessorProjectId(p.getProjectId());
                d.setSuccessorActivityId(s.getActivityId());
                d.setSuccessorProjectId(s.getProjectId());
                d.setDependencyType(com.pelsavia.enm.DependencyType.FINISH_TO_START.toString());
                d.setLag("0");
                // Each link goes through createRelationshipFromDialog, so it enters the store and
                // the model and the successor is marked modified.
                createRelationshipFromDialog(new ActivitiesConstraint(d, pred, succ), succ);
            }
        } catch (PhoenixException e) {
            displayExceptionDialog(e);
        }
    }

    public void showRelationshipDialog(ActivitiesConstraint constraint)
    {
        // The dialog validates edits with a dependency checker built on the current data store.
        new EditRelationshipDialog(new DependencyChecker(m_dataStore), constraint, m_context).showDialog(this);
    }
}
