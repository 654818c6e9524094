/*
 * Opens, shows, hides and refreshes dockable editor frames beside the gantt chart, each identified
 * by a string key that also picks the editor panel class from a static registry. showEasyEditFrame
 * creates a frame on the first request for a key by building the registered panel for a node by
 * reflection and wrapping it in a PrmDockFrame; later calls only show it. reloadData and
 * dockableFrameTabShown apply pending edits in the panels and then load them with the current
 * single selection, or with an empty group node when there is none. The manager registers itself
 * as listener on every frame it creates, so docking layout changes mark the gantt view dirty
 * unless setIgnorePanelEvents(true) is in force.
 */
package com.pelsavia.pvapplets.activities.gantt;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockingManager;
import com.jidesoft.docking.event.DockableFrameAdapter;
import com.jidesoft.docking.event.DockableFrameEvent;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.BudgetChangeLogDef;
import com.pelsavia.bo.schema.def.WbsStepDef;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.activities.ActivitiesDockingHelper;
import com.pelsavia.pvapplets.activities.dialogs.ActivityFeedbackPanel;
import com.pelsavia.pvapplets.activities.dialogs.DependencyPanel;
import com.pelsavia.pvapplets.activities.dialogs.EasyEditPanel;
import com.pelsavia.pvapplets.activities.dialogs.EditActivityCodesPanel;
import com.pelsavia.pvapplets.activities.dialogs.EditDocumentsPanel;
import com.pelsavia.pvapplets.activities.dialogs.EditEarnedValuePanel;
import com.pelsavia.pvapplets.activities.dialogs.EditExpensePanel;
import com.pelsavia.pvapplets.activities.dialogs.EditNotebooksPanel;
import com.pelsavia.pvapplets.activities.dialogs.EditStepsPanel;
import com.pelsavia.pvapplets.activities.dialogs.EditWbsGeneralPanel;
import com.pelsavia.pvapplets.activities.dialogs.EditWbsMilestonePanel;
import com.pelsavia.pvapplets.activities.dialogs.WbsBudgetLogPanel;
import com.pelsavia.pvapplets.activities.dialogs.WbsDocumentsPanel;
import com.pelsavia.pvapplets.activities.dialogs.WbsNotebooksPanel;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.gantt.ExternalMethodInvoker;
import com.pelsavia.pvapplets.gantt.GanttContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.editors.PrmDockFrame;

import ilog.views.gantt.IlvHierarchyNode;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Manages the docking frames, i.e., frames to display the editor panels, with
 * the help of a Map<propertyField, editorPanel> to open/close panels.
 * 
 * @see com.pelsavia.pvapplets.gantt.editors.PrmDockFrame
 * 
 */
public class ActivitiesDockableFrameManager extends DockableFrameAdapter
{
    /**
     * Keys of the four assignment-related fields; both showEasyEditFrame and getPanelForType fold
     * any of them into ActivityDef.FLD_ResourceList, so they all share one resource frame and one
     * panel.
     */
    private final static Set<String> s_assignmentTypes = new HashSet<String>();
    
    /**
     * Frame keys that belong to activity nodes; hideInvalidFrames hides them when a WBS node is
     * selected and shows them otherwise. "TraceLogic" has no entry in s_panelMap, so
     * getPanelForType returns null for it and it is only hidden or shown here.
     */
    private static Set<String> s_activitiesDetailWindows = new HashSet<String>(); 
    /**
     * Frame keys that belong to WBS nodes, which hideInvalidFrames handles the reverse way: shown
     * for a WBS node, hidden for any other node.
     */
    private static Set<String> s_wbsDetailWindows = new HashSet<String>();
    
    public static final String WBS_EARNED_VALUE_KEY = "earnedValue";
    public static final String WBS_GENERAL_KEY = "generalKey";
    
    /**
     * Registry from frame key to editor panel class. getPanelForType instantiates the class by
     * reflection, so each registered class needs a public constructor taking
     * (ActivityGanttTreeNode, GanttContext), or, for DependencyPanel, one that also takes the key
     * as a String.
     */
    private final static Map<String, Class<? extends EasyEditPanel>> s_panelMap 
        = new HashMap<String, Class<? extends EasyEditPanel>>();
    
    /**
     * When true, markViewAsDirty returns at once, so frame layout events don't dirty the view.
     */
    private boolean m_ignorePanelEvents = false;
    
    private final GanttContext m_context;

    //static initialize
    static
    {
        s_assignmentTypes.add(ActivityDef.FLD_ResourceList);
        s_assignmentTypes.add(ActivityDef.FLD_RoleList);
        s_assignmentTypes.add(ActivityDef.FLD_ResourceIDList);
        s_assignmentTypes.add(ActivityDef.FLD_RoleIDList);
        
        //register the editor (dockable frame) panels
        s_panelMap.put(ActivityDef.FLD_StepList, EditStepsPanel.class);        
        s_panelMap.put(ActivityDef.FLD_NotebookList, EditNotebooksPanel.class);
        s_panelMap.put(ActivityDef.FLD_ExpenseList, EditExpensePanel.class);
        s_panelMap.put("WorkProductsAndDocuments", EditDocumentsPanel.class);
        // Of the assignment fields, only FLD_ResourceList is registered, because the other three
        // are remapped to it before any lookup.
        s_panelMap.put(ActivityDef.FLD_ResourceList, EditResourcePanel.class);
        s_panelMap.put(ActivityDef.FLD_PreviousActivities, DependencyPanel.class);
        s_panelMap.put(ActivityDef.FLD_NextActivities, DependencyPanel.class);
        s_panelMap.put("WbsNotebooks", WbsNotebooksPanel.class);
        s_panelMap.put("WbsDocuments", WbsDocumentsPanel.class);
        s_panelMap.put(ActivitiesDockableFrameManager.WBS_EARNED_VALUE_KEY, EditEarnedValuePanel.class);
        s_panelMap.put(BudgetChangeLogDef.BUDGETCHANGELOG_BO_NAME, WbsBudgetLogPanel.class);
        s_panelMap.put(WbsStepDef.WBSSTEP_BO_NAME, EditWbsMilestonePanel.class);
        s_panelMap.put(WBS_GENERAL_KEY, EditWbsGeneralPanel.class);
        s_panelMap.put(ActivityDef.FLD_Feedback, ActivityFeedbackPanel.class);
        s_panelMap.put(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME, EditActivityCodesPanel.class);
        
        s_activitiesDetailWindows.add(ActivityDef.FLD_ResourceList);
        s_activitiesDetailWindows.add(ActivityDef.FLD_NotebookList);
        s_activitiesDetailWindows.add(ActivityDef.FLD_StepList);
        s_activitiesDetailWindows.add("WorkProductsAndDocuments");
        s_activitiesDetailWindows.add(ActivityDef.FLD_PreviousActivities);
        s_activitiesDetailWindows.add(ActivityDef.FLD_NextActivities);
        s_activitiesDetailWindows.add(ActivityDef.FLD_ExpenseList);
        s_activitiesDetailWindows.add(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME);
        s_activitiesDetailWindows.add(ActivityDef.FLD_Feedback);
        s_activitiesDetailWindows.add("TraceLogic");
        
        s_wbsDetailWindows.add("WbsNotebooks");
        s_wbsDetailWindows.add("WbsDocuments");
        s_wbsDetailWindows.add(BudgetChangeLogDef.BUDGETCHANGELOG_BO_NAME);
        s_wbsDetailWindows.add(ActivitiesDockableFrameManager.WBS_EARNED_VALUE_KEY);
        s_wbsDetailWindows.add(WbsStepDef.WBSSTEP_BO_NAME);
        s_wbsDetailWindows.add(ActivitiesDockableFrameManager.WBS_GENERAL_KEY);

    }
    
    public ActivitiesDockableFrameManager(GanttContext context)
    {
        m_context = context;
    }

    /**
     * Displays the existing dockable frame or creates & displays it
     * 
     * @param data - node whose data is loaded into the panel
     * @param dockKey - key used by docking manager to control the frame visibility etc,
     *                  also used to determine which EasyEdit panel to use
     * @param frameTitle - title used when the panel supplies none
     * @param requestFocus - determines whether the frame is set to active
     */
    public void showEasyEditFrame(ActivityGanttTreeNode data, String dockKey, String frameTitle, boolean requestFocus)
    {
        DockingManager mgr = m_context.getDockingManager();
        
        // Folding role and ID list keys into the resource list key before the frame lookup means
        // that a request for FLD_RoleList reopens an existing resource frame rather than creating
        // a second one.
        if (s_assignmentTypes.contains(dockKey))
        {
            dockKey = ActivityDef.FLD_ResourceList;
        }
        
        // A frame is built only on the first request for a key. Afterwards the existing frame is
        // just shown and the data argument is not used, so what the frame displays then depends on
        // reloadData or dockableFrameTabShown.
        if (mgr.getFrame(dockKey) == null)
        {
            EasyEditPanel panel = getPanelForType(data, dockKey);
            
            // An unregistered key or a failed construction yields null, in which case nothing is
            // added and the call has no effect.
            if (panel != null)
            {
                panel.init();
                
                String title = panel.getTitle();
                
                if (title == null)
                    title = frameTitle;

                ActivitiesDockingHelper helper =
                    (ActivitiesDockingHelper)m_context.getDockingHelper();
                
                JPanel guiPanel = panel.getPanel();
                
                // The frame index comes from the docking helper, while the icon and localizer come
                // from the panel; showDockableFrame takes the localizer from the context instead.
                PrmDockFrame frame = new PrmDockFrame(guiPanel, dockKey,
                    title, helper.getIndex(), panel.getIcon(),
                    panel.getLocalizer(), helper);
                
                setDimensions(guiPanel, frame);
                frame.init();
                frame.addDockableFrameListener(this);
                
                mgr.addFrame(frame);
                
                // Floating frames are made visible for every new frame, but the new frame is
                // passed to showFrame only when requestFocus is true; otherwise it is added
                // without being shown explicitly.
                mgr.setFloatingFramesVisible(true);
                
                if (requestFocus)
                    mgr.showFrame(frame.getKey());
            }
        }
        else
            mgr.showFrame(dockKey);
    }
    
    /**
     * Derives the frame's minimum size from the panel's font: the width is 40 times the width of
     * "W" and the height is 12 line heights. For example, with "W" 11 pixels wide and a line
     * height of 15 pixels, the minimum is 440 by 180 pixels.
     */
    private void setDimensions(JPanel guiPanel, DockableFrame frame)
    {
        //set the min w/h from the font size so that the frame isn't tiny on first show
        FontMetrics fm = guiPanel.getFontMetrics(guiPanel.getFont());
        String s = "W";
        int w = fm.stringWidth(s);
        int h = fm.getHeight();
        
        w = w * 10 * 4; 
        h = h * 2 * 6;

        frame.setPreferredSize(frame.getPreferredSize());
        frame.setMinimumSize(new Dimension(w,h));
    }
    
    /**
     * Creates a dockable frame for the given panel and shows it.
     * @param title
     * @param panel
     * @param frameKey
     * @param iconFile
     */
    public void showDockableFrame(String title, JPanel panel, 
                                  String frameKey, String iconFile)
    {
        // Unlike showEasyEditFrame, this method does not look for an existing frame under
        // frameKey. It always adds a new frame around the caller's ready-made panel and always
        // shows it.
        ActivitiesDockingHelper helper =
            (ActivitiesDockingHelper)m_context.getDockingHelper();
        
        DockingManager mgr = m_context.getDockingManager();
        
        PrmDockFrame frame = new PrmDockFrame(panel, frameKey,
            title, helper.getIndex(), iconFile, m_context.getLocalizer(), 
            helper);
        
        setDimensions(panel, frame);
        frame.init();
        frame.addDockableFrameListener(this);
        
        mgr.addFrame(frame);

        mgr.showFrame(frameKey);
    }

    /**
     * Pushes the selection into every visible editor frame. A single selected node is loaded as
     * is, while null, empty or multiple selections load a fresh group node instead. Nothing
     * happens unless a JavaScript invoker is present or, failing that, the ActivitiesContainer is
     * in full-screen mode.
     */
    public void reloadData(IlvHierarchyNode[] selectedNodes)
    {
        boolean multipleSelection = (selectedNodes != null && selectedNodes.length > 1);
        ActivityGanttTreeNode data = null; 
        
        if (selectedNodes != null && selectedNodes.length == 1)
            data = (ActivityGanttTreeNode)selectedNodes[0];
        else 
        {
            //no single selection; load empty data
            data = new ActivityGanttTreeNode(m_context);
            data.setIsGroup(true);
        }
        
        ExternalMethodInvoker eternal = m_context.getJavascriptInvoker();
        boolean portletMode = (eternal != null);
        
        if (!portletMode)
        {
            ActivitiesContainer container = (ActivitiesContainer)m_context.getGanttContainer();
            portletMode = container.getFullScreenAction().isFullScreen();
        }
        
        if (portletMode)
        {
            // Frame visibility is rearranged only for a single or empty selection. With several
            // nodes selected, the frames stay as they are but their panels still receive the empty
            // group node.
            if (!multipleSelection)
                hideInvalidFrames(data);
            
            DockingManager mgr = m_context.getDockingManager();
            Collection<String> col = mgr.getAllFrames();

            //iterate over all frames
            for (String key : col)
            {
                DockableFrame frame = mgr.getFrame(key);
                
                // Hidden frames and frames of other types are skipped and keep their old data;
                // dockableFrameTabShown reloads a frame's panel when that event fires.
                if (frame instanceof PrmDockFrame && frame.isVisible())
                {
                    JPanel panel = ((PrmDockFrame)frame).getPanel();
                    
                    reloadPanelData(data, panel);
                }
            }
        }
    }

    /**
     * Switches between the activity and WBS frame sets according to the node kind. For a WBS node
     * the activity frames are hidden and the WBS frames not yet visible are shown; for any other
     * node it is the reverse. Keys in neither set are left untouched.
     */
    private void hideInvalidFrames(ActivityGanttTreeNode data)
    {
        DockingManager mgr = m_context.getDockingManager();
        Collection<String> col = mgr.getAllFrameNames();

        boolean isWbsNode = data.isProjwbsNode();
        
        // The visible keys are captured once before the loop, so frames shown during the loop
        // don't change this list, and frames that are already visible are not shown again.
        List<String> visibleKeys = Arrays.asList(mgr.getAllVisibleFrameKeys());
        
        for (String s : col)
        {
            if (s_activitiesDetailWindows.contains(s))
            {
                if (isWbsNode)
                    mgr.hideFrame(s);
                else
                {
                    if (!visibleKeys.contains(s))
                        mgr.showFrame(s, false);
                }
            }
            else
            {
                if (s_wbsDetailWindows.contains(s))
                {
                    if (isWbsNode)
                    {
                        if (!visibleKeys.contains(s))
                            mgr.showFrame(s, false);
                    }
                    else
                        mgr.hideFrame(s);
                }
            }
        }
    }
    
    /**
     * Applies pending changes of the panel and then reloads it with the data
     * of the given node.
     * 
     * @param d
     * @param panel
     */
    private void reloadPanelData(ActivityGanttTreeNode d, JPanel panel)
    {
        if (panel instanceof EasyEditPanel)
        {
            final EasyEditPanel ePanel = (EasyEditPanel)panel;
            
            //apply changes before moving to the new node
            if(ePanel.isValidNode())
                ePanel.apply();
            
            // Copied into a final local so that the anonymous Runnable can capture it.
            final ActivityGanttTreeNode data = d;

            // Pending edits are applied at once on the calling thread, but the reload is queued on
            // the event dispatch thread and runs after the current event completes. Table events
            // are ignored only while reloadData runs, and they are re-enabled before
            // setDefaultRowSelection.
            SwingUtilities.invokeLater(new Runnable()
            {
                @Override
                public void run()
                {
                    ePanel.setIgnoreTableEvents(true);
                    ePanel.reloadData(data);
                    ePanel.setIgnoreTableEvents(false);
                    ePanel.setDefaultRowSelection();
                }
            });
        }
    }
    
    /**
     * Calls applyChangesAndClear on every EasyEditPanel held in a PrmDockFrame, visible or not. It
     * does this only when a JavaScript invoker is present; unlike reloadData, full-screen mode
     * alone does not enable it.
     */
    public void applyChanges()
    {
        ExternalMethodInvoker eternal = m_context.getJavascriptInvoker();
        
        if (eternal == null)
            return;
        
        DockingManager mgr = m_context.getDockingManager();
        Collection<String> col = mgr.getAllFrames();

        //iterate over all frames
        for (String key : col)
        {
            DockableFrame frame = mgr.getFrame(key);
            
            if (frame != null && frame instanceof PrmDockFrame)
            {
                JPanel panel = ((PrmDockFrame)frame).getPanel();
                
                if (panel instanceof EasyEditPanel)
                {
                    EasyEditPanel ePanel = (EasyEditPanel)panel;
                    ePanel.applyChangesAndClear();
                }
            }
        }
    }

    public void setIgnorePanelEvents(boolean b)
    {
        //used when the panel tables are being updated; any firing events
        //are ignored
        m_ignorePanelEvents = b;
    }
    
    /**
     * Returns the controlling panel for the dockable frame based on the
     * identifier sent thru the event.
     * 
     * @param data
     * @param propertyName
     * @return the panel, or null if none is registered or it can't be created
     */
    private EasyEditPanel getPanelForType(ActivityGanttTreeNode data, String propertyName)
    {
        // The same folding as in showEasyEditFrame, so a raw role or ID list key also resolves to
        // the resource panel.
        if (s_assignmentTypes.contains(propertyName))
        {
            propertyName = ActivityDef.FLD_ResourceList;
        }
        
        Class panelClass = s_panelMap.get(propertyName);
        
        if (panelClass == null)
            return null;
        
        try
        {
            // DependencyPanel is the only class built with the key as a third argument, because
            // one class serves both the previous and the next activity keys.
            if (panelClass.equals(DependencyPanel.class))
            {
                Constructor cons = 
                    panelClass.getConstructor(ActivityGanttTreeNode.class, GanttContext.class, String.class);
                return (EasyEditPanel)cons.newInstance(data,m_context,propertyName);                 
            }   
            else
            {
                Constructor cons = 
                    panelClass.getConstructor(ActivityGanttTreeNode.class, GanttContext.class);
                return (EasyEditPanel)cons.newInstance(data,m_context);                
            }
        }
        catch(Exception e)
        {
            // Any reflection failure, including a missing constructor or an exception thrown
            // inside it, is printed and turned into null.
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Marks the gantt view as dirty unless panel events are being ignored.
     */
    private void markViewAsDirty()
    {
        if (m_ignorePanelEvents)
            return;
        
        // A missing container is tolerated; the dirty flag is then simply not set.
        GanttContainer container = m_context.getGanttContainer();
        
        if (container != null)
            container.setViewDirty(true);
    }
    
    /**
     * Reloads the shown frame's panel with the chart's single selected row, or with a fresh group
     * node when zero or several rows are selected. This listener is added only to PrmDockFrame
     * instances by the two show methods, which the cast relies on; nothing is loaded when the
     * container or chart is missing.
     */
    @Override
    public void dockableFrameTabShown(DockableFrameEvent e)
    {
        GanttContainer container = m_context.getGanttContainer();
        PrmDockFrame frame = (PrmDockFrame)e.getDockableFrame();
        if (container != null && container.getChart() != null)
        {
            IlvHierarchyNode[] selNodes = container.getChart().getSelectedRows();
            if (selNodes.length == 1)
                reloadPanelData(((ActivityGanttTreeNode)selNodes[0]), frame.getPanel());
            else
            {
                //no single selection; load empty data
                ActivityGanttTreeNode dummyNode = new ActivityGanttTreeNode(m_context);
                dummyNode.setIsGroup(true);
                reloadPanelData(dummyNode, frame.getPanel());
            }
        }
    }
    
    /**
     * Removal, maximize, restore, autohide, add, dock and float events all mark the gantt view
     * dirty through markViewAsDirty.
     */
    @Override
    public void dockableFrameRemoved(DockableFrameEvent e)
    {
        markViewAsDirty();
    }
    
    @Override
    public void dockableFrameMaximized(DockableFrameEvent e)
    {
        markViewAsDirty();
    }
    
    @Override
    public void dockableFrameRestored(DockableFrameEvent e)
    {
        markViewAsDirty();
    }
    
    @Override
    public void dockableFrameAutohidden(DockableFrameEvent e)
    {
        markViewAsDirty();
    }
    
    @Override
    public void dockableFrameAdded(DockableFrameEvent e)
    {
        markViewAsDirty();
    }
    
    @Override
    public void dockableFrameDocked(DockableFrameEvent e)
    {
        markViewAsDirty();
    }
    
    @Override
    public void dockableFrameFloating(DockableFrameEvent e)
    {
        markViewAsDirty();
    }
}
