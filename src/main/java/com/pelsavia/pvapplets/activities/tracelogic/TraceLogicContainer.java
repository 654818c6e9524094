package com.pelsavia.pvapplets.activities.tracelogic;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.client.Dependency;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.DependencyType;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.activities.dialogs.TraceLogicOptionsListener;
import com.pelsavia.pvapplets.activities.gantt.commands.PanTraceLogicAction;
import com.pelsavia.pvapplets.activities.gantt.commands.ResetZoomTraceLogicAction;
import com.pelsavia.pvapplets.activities.gantt.commands.TraceLogicOptionsAction;
import com.pelsavia.pvapplets.activities.gantt.commands.TraceLogicPrintAction;
import com.pelsavia.pvapplets.activities.gantt.commands.TraceLogicPrintPreviewAction;
import com.pelsavia.pvapplets.activities.gantt.commands.TraceLogicPrintSetupAction;
import com.pelsavia.pvapplets.activities.gantt.commands.ZoomFitTraceLogicAction;
import com.pelsavia.pvapplets.activities.gantt.commands.ZoomInTraceLogicAction;
import com.pelsavia.pvapplets.activities.gantt.commands.ZoomOutTraceLogicAction;
import com.pelsavia.pvapplets.activities.model.ActivitiesConstraint;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.activities.tracelogic.dialogs.TraceLogicOptionsDialog;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.GradientToolbar;
import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.IlvPoint;
import ilog.views.diagrammer.IlvDiagrammer;
import ilog.views.event.ManagerSelectionChangedEvent;
import ilog.views.event.ManagerSelectionListener;
import ilog.views.gantt.IlvConstraint;
import ilog.views.graphlayout.hierarchical.IlvHierarchicalLayout;
import ilog.views.sdm.renderer.graphlayout.IlvGraphLayoutRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.print.PrinterException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

/**
 * Panel showing the trace logic diagram around one selected activity: its predecessors and
 * successors, each side followed up to a set number of levels.
 */
public class TraceLogicContainer extends JPanel implements ZoomableGraph
{
    private static final long serialVersionUID = -1061779589860693275L;

    /**
     * Dependency fields walked from the selected node. The successor field comes first, so
     * successor chains are added before predecessor chains.
     */
    protected static final List<String> m_lookupFields = new ArrayList<String>();
    static
    {
        m_lookupFields.add(DependencyDef.FLD_SuccessorActivityId);
        m_lookupFields.add(DependencyDef.FLD_PredecessorActivityId);
    }
    
    /**
     * The currently selected activity whose trace logic data is being shown.
     */
    protected ActivityGanttTreeNode m_node;
    
    /**
     * The container on which this drawing is being shown.
     */
    private ActivitiesContainer m_container;
    
    /**
     * Model holding the trace logic nodes and links.
     */
    protected PrmSDMModel m_model;

    /**
     * Diagrammer which holds the nodes and links.
     */
    private IlvDiagrammer m_diagram;
    
    /**
     * Zoom In button.
     */
    private JButton m_zoomIn;
    
    /**
     * Zoom Out button.
     */
    private JButton m_zoomOut;
    
    /**
     * Zoom to Fit button.
     */
    private JButton m_zoomToFit;
    
    /**
     * Reset Zoom button.
     */
    private JButton m_resetZoom;
    
    /**
     * Options button.
     */
    private JButton m_options;
    
    /**
     * Print button.
     */
    private JButton m_print;
    
    /**
     * Page Setup button.
     */
    private JButton m_pageSetup;
    
    /**
     * Print Preview button.
     */
    private JButton m_printPreview;

    /**
     * Label to display a warning if the logic has a loop back to the selected
     * node.
     */
    private JLabel m_warningLabel;

    /**
     * The layout object responsible for laying out the nodes in the trace logic
     * view.
     */
    private IlvHierarchicalLayout m_layout;
    
    /**
     * The renderer we use to create the nodes.
     */
    private IlvGraphLayoutRenderer m_renderer;
    
    /**
     * Pan button.
     */
    private JToggleButton m_pan;
    
    /**
     * Toolbar.
     */
    private JToolBar m_toolbar;
        
    /**
     * A boolean indicating whether a warning should be displayed to the user to
     * let him know the logic loops back to the selected activity.
     */
    protected boolean m_loopsExist = false;
    
    /**
     * The Gantt chart context for the diagram, which is also provided to the commands used in this container.
     */
    private GanttContext m_context;
    
    /**
     * The number of predecessor levels to show for this trace logic view.
     */
    protected int m_predecessorLvls = 3;
    
    /**
     * The number of successor levels to show for this trace logic view.
     */
    protected int m_sucessorLvls = 3;
    
    /**
     * Builds the full UI at once. Needs a non-null container, because the toolbar label and view
     * settings are read from it during initGUI.
     */
    public TraceLogicContainer(ActivityGanttTreeNode node, ActivitiesContainer container, GanttContext context)
    {
        m_node = node;
        m_container = container;
        m_context = context;
        initGUI();
    }
    
    /**
     * Constructor which doesn't initialize the UI. Used for subclasses.
     */
    protected TraceLogicContainer(ActivityGanttTreeNode node)
    {
        // Leaves the diagram, model, toolbar and container null, so a subclass must not call any
        // method that uses them unless it sets them up itself.
        m_node = node;
    }
    
    /**
     * Order matters: the toolbar is created before populateModel, because populateModel uses
     * m_warningLabel and m_toolbar, which initializeButtons creates.
     */
    private final void initGUI()
    {
        setLayout(new BorderLayout(0,0));
        m_diagram = new IlvDiagrammer();
        createToolBar();
        
        m_model = new PrmSDMModel();
        m_diagram.getEngine().setModel(m_model);
        m_layout = new IlvHierarchicalLayout();
        m_layout.setAutoLayout(true);
        m_layout.setConnectorStyle(3);
        m_layout.setPosition(new IlvPoint(20.0f, 20.0f));
        m_layout.setLevelingStrategy(3);
        
        // These defaults are kept if the view cannot be read, so the renderer still gets a
        // non-null column string.
        String pertCols = "";
        boolean showProgress = false;
        try
        {
            // Read the node columns and progress option from the current view
            ActivityView currentView = m_container.getCurrentView();
            pertCols = currentView.getRawString(ActivityViewDef.FLD_SelectedPertColumns);
            showProgress = currentView.getRawBoolean(ActivityViewDef.FLD_ShowProgressPert);
        }
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
        }
        m_renderer = new IlvGraphLayoutRenderer(new TraceLogicRenderer(pertCols, showProgress));
        m_renderer.setEnabled(true);
        m_renderer.setGraphLayout(m_layout);
        m_diagram.getEngine().setRenderer(m_renderer);
        m_diagram.setZoomFactor(1.50);
        
        // make wheel mouse zoom the diagram
        m_diagram.getView().setWheelZoomingEnabled(true);
        
        // Nodes are added after the renderer and layout are in place, so they are drawn and laid
        // out as they are added.
        populateModel();
        
        m_diagram.resetZoom();
        m_diagram.setSelectMode(true);
        m_diagram.setScrollable(true);
        
        // Selecting another activity node reselects that activity in the container.
        m_diagram.getView().getManager().addManagerSelectionListener(new ManagerSelectionListener()
        {   
            public void selectionChanged(ManagerSelectionChangedEvent evt)
            {
                // Links also fire selection events; only activity nodes cause a reselect.
                if (evt.getGraphic() instanceof ActivityNode)
                {
                    ActivityNode genNode = (ActivityNode) evt.getGraphic();
                    final String id = genNode.getActivityId();
                    genNode.setSelected(true);
                    // Skips reselecting the activity already shown, which would otherwise rebuild
                    // the diagram for no change.
                    if (m_node != null && !id.equals(m_node.getID()))
                    {
                        // Deferred so the container's rebuild does not run inside the diagram's
                        // own selection callback.
                        SwingUtilities.invokeLater(new Runnable()
                        {
                            public void run()
                            {
                                nodeSelectionChanged(id);
                            }
                        });
                    }
                }
            }
        });
        // Group nodes have no trace logic, so nothing is selected for them.
        if (m_node != null && !m_node.isGroup())
        {
            m_diagram.setSelected(m_model.getObject(m_node.getID()), true);
        }
        
        JScrollPane sPane = new JScrollPane(m_diagram);
        sPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        sPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        add(sPane, BorderLayout.CENTER);
        
        setPreferredSize(m_diagram.getPreferredSize());
    }

    /**
     * Recursively iterates over all the constraints and creates a model
     * containing all the nodes and links and populates the view.
     */
    private void populateModel()
    {
        // Clear the warning label
        m_warningLabel.setVisible(false);
        // Resets the loop flag before every rebuild so a warning from an earlier activity does not
        // carry over.
        m_loopsExist = false;
        
        if (m_node != null && !m_node.isGroup())
        {
            // Re-reads the level limits from the view on every rebuild, so option changes take
            // effect.
            getMaxLevels();
            
            // Create PrmSDM nodes and links.
            for (String s : m_lookupFields)
            {
                getNextNode(m_node, s,0);
            }
            
            // Set the port sides for the links.
            drawLinks();
            
            // Do the layout
            m_diagram.layoutAllNodes();
            // Link port sides are set by drawLinks before this layout pass, so the layout uses
            // them.
            m_diagram.layoutLinks();
            
            if (m_loopsExist)
            {
                m_warningLabel.setVisible(true);
                // The label is added to the toolbar each time a loop is found. Adding a component
                // that is already present moves it rather than adding a copy.
                m_toolbar.add(m_warningLabel);
            }
        }
        validate();
    }

    /**
     * Set the port sides for the links.
     */
    private void drawLinks()
    {
        // Only ActivityLink graphics get port sides; any other object in the graph model is
        // skipped.
        Enumeration<?> prmLinks = m_renderer.getGraphLayout().getGraphModel().getLinks();
        while (prmLinks.hasMoreElements())
        {
            Object o = prmLinks.nextElement();
            if (o instanceof ActivityLink)
            {
                ActivityLink genLink = (ActivityLink) o;   
                configureNodeLink(genLink);
            }
        }
    }
    
    /**
     * Set the port sides on an ActivityLink according to its dependency type.
     */
    private void configureNodeLink(ActivityLink link)
    {
        try
        {
            String type = link.getDependencyType();
            // 9 is the finish side of a node, 8 the start side
            int from = 9;
            int to = 8;
            // Finish-to-start keeps the defaults: it leaves the finish side and enters the start
            // side. Each other type uses the side named by each end of the type.
            if (type.equals(DependencyType.START_TO_START.toString()))
            {
                from = 8;
                to = 8;
            }
            else if (type.equals(DependencyType.FINISH_TO_FINISH.toString()))
            {
                from = 9;
                to = 9;   
            }
            else if (type.equals(DependencyType.START_TO_FINISH.toString()))
            {
                from = 8;
                to = 9;   
            }
            // Any failure here, including a null dependency type, only leaves this link with the
            // layout's default port sides.
            m_layout.setFromPortSide(link, from);
            m_layout.setToPortSide(link, to);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Creates the toobar at the top of the palette.
     */
    private void createToolBar()
    {
        initializeButtons();
        m_toolbar = new GradientToolbar(UIConstants.TOOLBAR_GRADIENT_START_COLOR, UIConstants.TOOLBAR_GRADIENT_END_COLOR);
        m_toolbar.add(m_pan);
        m_toolbar.addSeparator();
        m_toolbar.add(m_zoomIn);
        m_toolbar.add(m_zoomOut);
        m_toolbar.add(m_zoomToFit);
        m_toolbar.add(m_resetZoom);
        m_toolbar.addSeparator();
        m_toolbar.add(m_options);
        m_toolbar.addSeparator();
        m_toolbar.add(m_print);
        m_toolbar.add(m_printPreview);
        m_toolbar.add(m_pageSetup);
        m_toolbar.addSeparator();
        UIConstants.adjustToolbarMargin(m_toolbar, true);
        add(m_toolbar, BorderLayout.NORTH);
    }
    
    /**
     * Initializes all the UI buttons. Sets their commands.
     */
    private void initializeButtons()
    {
        m_zoomIn = (JButton) ButtonFactory.getButton(new ZoomInTraceLogicAction(m_context, this));
        // Text is removed so the toolbar shows icons only.
        m_zoomIn.setText("");
        m_zoomOut = (JButton) ButtonFactory.getButton(new ZoomOutTraceLogicAction(m_context, this));
        m_zoomOut.setText("");
        m_zoomToFit = (JButton) ButtonFactory.getButton(new ZoomFitTraceLogicAction(m_context, this));
        m_zoomToFit.setText("");
        m_resetZoom = (JButton) ButtonFactory.getButton(new ResetZoomTraceLogicAction(m_context, this));
        m_resetZoom.setText("");
        m_pan = (JToggleButton) ButtonFactory.getToggleButton(new PanTraceLogicAction(m_context, this));
        m_pan.setText("");
        m_options = (JButton) ButtonFactory.getButton(new TraceLogicOptionsAction(m_context, this));
        m_options.setText("");
        m_print = (JButton) ButtonFactory.getButton(new TraceLogicPrintAction(m_context, this));
        m_print.setText("");
        m_printPreview = (JButton) ButtonFactory.getButton(new TraceLogicPrintPreviewAction(m_context, this));
        m_printPreview.setText("");
        m_pageSetup = (JButton) ButtonFactory.getButton(new TraceLogicPrintSetupAction(m_context, this));
        m_pageSetup.setText("");
        m_warningLabel = new JLabel();
        m_warningLabel.setForeground(Color.RED);
        // The warning text is wrapped in HTML to show it in bold.
        m_warningLabel.setText("<html><b>" + m_container.getLocalizer().getLocalString("gantt.tracelogic.loop") + "</b></html>");
    }
    
    /**
     * Recursive method which iterates over each allowed level of the trace logic and creates the nodes and their links.
     * This method calls itself recursively until there are no more successor/predecessor levels to add to the trace logic
     * view.
     * @param node
     * @param lookupField
     * @param currLevel
     */
    protected void getNextNode(ActivityGanttTreeNode node, String lookupField, int currLevel)
    {
        // Returns null for a lookup field other than the two in m_lookupFields. Only those two are
        // passed here.
        Iterator<IlvConstraint> it = getConstraintIterator(node, lookupField);
        
        // Add the current node.
        addNodeToModel(node);
        
        // currLevel counts from 0. For example, with 3 levels, nodes at depths 0, 1 and 2 expand,
        // and depth 3 nodes are added without their own neighbours.
        int maxLvls = lookupField.equals(DependencyDef.FLD_PredecessorActivityId) ? m_predecessorLvls : m_sucessorLvls;
        try
        {
            if (currLevel < maxLvls)
            {
                while (it.hasNext())
                {
                    ActivitiesConstraint ac = (ActivitiesConstraint) it.next();
                    Dependency dependency = ac.getDependency();
                    String id = ac.getDependency().getRawString(lookupField);
                    ActivityGanttTreeNode nextNode = getNodeForObjectId(id);
                    // The same activity may be added more than once when it can be reached by
                    // several paths. The model is keyed by ID, which getObject relies on.
                    addNodeToModel(nextNode);
                    
                    // End recursion if the logic loops back to the selected node.
                    if (nextNode == m_node)
                    {
                        m_loopsExist = true;
                        return;
                    }
                    
                    // Link direction always runs predecessor to successor, whichever side is being
                    // walked.
                    boolean isPred = lookupField.equals(DependencyDef.FLD_PredecessorActivityId);
                    String fromId = isPred ? nextNode.getID() : node.getID();
                    String toId = isPred ? node.getID() : nextNode.getID();
                    
                    // Add the link here.
                    addLinkToModel(fromId, toId, dependency);
                    
                    getNextNode(nextNode, lookupField, currLevel+1);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Gets the ActivityGanttTreeNode for the given object id.
     * @param id
     * @return
     */
    protected ActivityGanttTreeNode getNodeForObjectId(String id)
    {
        // Returns null if the container does not know the ID. A null node then fails inside the
        // try block of getNextNode.
        return m_container.getNodeForObjectId(ObjectId.fromString(id), false);
    }
    
    /**
     * Gets a Gantt model iterator containing the constraints for the given node and field ID.
     * @param node the node whose constraints to retrieve
     * @param lookupField pass in Predecessor or Successor field ID here, to return predecessor constraints or successor
     * constraints, respectively.
     * @return Iterator<IlvConstraint> iterator of constraints for the node
     */
    protected Iterator<IlvConstraint> getConstraintIterator(ActivityGanttTreeNode node, String lookupField)
    {
        if (lookupField.equals(DependencyDef.FLD_SuccessorActivityId))
            return m_container.getGanttChart().getGanttModel().constraintIteratorFromActivity(node);
        else if (lookupField.equals(DependencyDef.FLD_PredecessorActivityId))
            return m_container.getGanttChart().getGanttModel().constraintIteratorToActivity(node);
        return null;
    }

    /**
     * Adds the given ActivityGanttTreeNode to the trace logic model.
     * @param node the node which we add to the model.
     */
    private void addNodeToModel(ActivityGanttTreeNode node)
    {
        PrmSDMNode sdmNode = new PrmSDMNode("TASK");
        sdmNode.setActivityNode(node);
        sdmNode.setID(node.getID());
        sdmNode.setInterProject(isInterProject(node));
        m_model.addObject(sdmNode, null, null);
    }
    
    /**
     * Both end nodes must already be in the model under these IDs. getNextNode adds them first.
     */
    private void addLinkToModel(String fromActivityId, String toActivityId, Dependency dependency)
    {
        try
        {
            PrmSDMNode fromNode = (PrmSDMNode) m_model.getObject(fromActivityId);
            PrmSDMNode toNode = (PrmSDMNode) m_model.getObject(toActivityId);
            PrmSDMLink sdmLink = new PrmSDMLink("LINK");
            sdmLink.setFrom(fromNode);
            sdmLink.setTo(toNode);
            sdmLink.setDependency(dependency);
            sdmLink.setID(dependency.getDependencyId());
            sdmLink.setIsDriving(dependency.getRawBoolean(DependencyDef.FLD_Driving));
            m_model.addObject(sdmLink, null, null);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns whether the given node points to an Activity in a different project than the selected node.
     * @param node the node to check inter-ProjectId-ness of.
     * @return boolean true if it's an interProjectId node.
     */
    protected boolean isInterProject(ActivityGanttTreeNode node)
    {
        // Compares against the selected node, so a node counts as inter-project relative to the
        // activity being traced.
        try
        {
            String currProjId = m_node.getBO().getRawString(ActivityDef.FLD_ProjectId);
            String nodeProjectId = node.getBO().getRawString(ActivityDef.FLD_ProjectId);
            // Throws if the selected node's project ID is null; only a PhoenixException is caught
            // here.
            if (currProjId.equals(nodeProjectId))
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
            return false;
        }
    }
    
    /**
     * Handles selection of a node in the Trace Logic view.
     * @param id the ID of the node that was selected.
     */
    private void nodeSelectionChanged(String id)
    {
        ActivityGanttTreeNode newNode = getNodeForObjectId(id);
        // Tells the container to make this activity its selection. How the second argument is used
        // is decided by the container.
        m_container.reselectActivity(newNode, 1);
    }
    
    /**
     * Gets the maximum numbers of predecessor and successor levels for the trace logic diagram.
     */
    protected void getMaxLevels()
    {
        ActivityView view = m_container.getActivityView();
        try
        {
            // If reading fails, the previous level counts are kept, starting at 3 each.
            m_predecessorLvls = view.getRawInt(ActivityViewDef.FLD_PredecessorLevels);
            m_sucessorLvls = view.getRawInt(ActivityViewDef.FLD_SuccessorLevels);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Tells the model to clear itself to free up memory.
     */
    public void releaseMemory()
    {
        m_model.clear();
    }
    
    /**
     * Changes the node whose trace logic is shown.
     * Clears the model and populates it for the newly selected node.
     * @param node the new node that was selected.
     * @param forceRepaint boolean indicating whether to update the view even though the selected node might be the same.
     */
    public void changeSelectedActivity(ActivityGanttTreeNode node, boolean forceRepaint)
    {
        // Uses identity, not ID equality, to decide whether the node changed.
        if (m_node != node || forceRepaint)
        {
            m_model.clear();
            m_node = node;
            populateModel();
            // Assumes node is not null here.
            m_diagram.setSelected(m_model.getObject(m_node.getID()), true);
        }
    }

    /**
     * Updates the options for the activity nodes from the current view, e.g. the shown columns and progress.
     */
    public void updateActivityNodeOptions()
    {
        String pertCols = "";
        boolean showProgress = false;
        try
        {
            // Read the node columns and progress option from the current view
            ActivityView currentView = m_container.getCurrentView();
            pertCols = currentView.getRawString(ActivityViewDef.FLD_SelectedPertColumns);
            showProgress = currentView.getRawBoolean(ActivityViewDef.FLD_ShowProgressPert);
        }
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
        }
        TraceLogicRenderer renderer = (TraceLogicRenderer) m_renderer.getFilteredRenderer();
        renderer.setSelectedColumns(pertCols);
        renderer.setShowProgress(showProgress);
    }
    
    /**
     * Opens the Trace Logic Options dialog so the user can set the number of predecessor/successor levels.
     */
    public void showTraceLogicOptions()
    {
        final TraceLogicOptionsDialog options = new TraceLogicOptionsDialog(m_toolbar, 
                m_container.getLocalizer(), 
                m_container.getActivityView(),
                m_container.canEditActivityView());
        // The listener is registered only after setVisible returns. Since the dialog is modal, it
        // is attached after the dialog closes, so optionsChanged fires only if the dialog reports
        // changes later.
        options.setSize(300, 170);
        options.setModal(true);
        options.setVisible(true);
        
        options.addOptionsListener(new TraceLogicOptionsListener()
        {
            
            public void optionsChanged()
            {
                // Marks the view dirty because the level counts are stored in the activity view.
                m_container.setViewDirty(true);
                
                m_model.clear();
                populateModel();
                
                m_diagram.setSelected(m_model.getObject(m_node.getID()), true);
            }
        });
    }
    
    /**
     * Iterates over the nodes or links of the trace logic diagram and returns a String array holding the
     * information of each of them.
     * @param isNode boolean indicating whether we are requesting the nodes or the links.
     * @return String[] the array of information depending on what the isNode parameter is set to.
     */
    public String[] getNodesAndLinksInfo(boolean isNode)
    {
        Enumeration<?> objects = null;
        int count = 0;
        if (isNode)
        {
            objects = m_renderer.getGraphLayout().getGraphModel().getNodes();
            count = m_renderer.getGraphLayout().getGraphModel().getNodesCount();
        }
        else
        {
            objects = m_renderer.getGraphLayout().getGraphModel().getLinks();
            count = m_renderer.getGraphLayout().getGraphModel().getLinksCount();
        }
        
        // The array is sized by the model's count. If any entry is neither an ActivityNode nor an
        // ActivityLink, its slot stays null at the end.
        String[] nodesInfo = new String[count];
        int i = 0;
        while (objects.hasMoreElements())
        {
            Object o = objects.nextElement();
            if (o instanceof ActivityNode)
            {
                ActivityNode node = (ActivityNode) o;
                nodesInfo[i] = getNodeInfo(node);
                i++;
            }
            else if (o instanceof ActivityLink)
            {
                ActivityLink link = (ActivityLink) o;
                nodesInfo[i] = getLinkInfo(link);
                i++;
            }
        }
        return nodesInfo;
    }
    
    /**
     * Creates a string containing information for the Activity node.
     * Used for data mode.
     * @param node the node for which we are building the string.
     * @return String the string containing the node information.
     */
    private String getNodeInfo(ActivityNode node)
    {
        StringBuilder sb = new StringBuilder();
        try
        {
            // Entries are key=value pairs ending in ';'. A PhoenixException cuts the string short
            // at the field that failed.
            sb.append("Type=" + "Node" + ";");
            sb.append("ActivityId=" + node.getGanttNode().getBO().getRawString(ActivityDef.FLD_ActivityCode) + ";");
            sb.append("ActivityName=" + node.getGanttNode().getBO().getRawString(ActivityDef.FLD_ActivityName) + ";");
            sb.append("Critical=" + node.isCritical() + ";");
            sb.append("Selected=" + m_diagram.isSelected(m_model.getObject( node.getGanttNode().getID())) + ";");
        }
        catch (PhoenixException pe)
        {
            // the information gathered so far is returned
        }
        return sb.toString();
    }
    
    /**
     * Creates a string containing information for the Activity link.
     * Used for data mode.
     * @param link the link for which we are building the string.
     * @return String the string containing the link information.
     */
    private String getLinkInfo(ActivityLink link)
    {
        StringBuilder sb = new StringBuilder();
        try
        {
            String predId = link.getDependency().getPredecessorActivityId();
            String succId = link.getDependency().getSuccessorActivityId();
            // Looked up through the container, so both ends must be present in the Gantt model.
            String pred = m_container.getNodeForObjectId(ObjectId.fromString(predId), false).getBO().getRawString(ActivityDef.FLD_ActivityCode);
            String succ = m_container.getNodeForObjectId(ObjectId.fromString(succId), false).getBO().getRawString(ActivityDef.FLD_ActivityCode);
            sb.append("Type=" + "Link" + ";");
            sb.append("DependencyType=" + link.getDependencyType() + ";");
            sb.append("Predecessor=" + pred + ";");
            sb.append("Successor=" + succ + ";");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return sb.toString();
    }
    
    /////////////////////////////
    // ZoomableGraph Interface //
    /////////////////////////////
    
    public void pan()
    {
        boolean isPan = m_diagram.isPanMode();
        m_diagram.setPanMode(!isPan);
    }
    
    public void resetZoom()
    {
        m_diagram.resetZoom();
    }
    
    public void select()
    {
        // NOOP
    }
    
    public void zoomIn()
    {
        m_diagram.zoomIn();
    }
    
    public void zoomOut()
    {
        m_diagram.zoomOut();
    }
    
    public void zoomToFit()
    {
        m_diagram.fitToContents();
    }

    public void magnify()
    {
        // NOOP        
    }

    public void print()
    {
        try
        {
            // Printer errors go to the handler below and are dropped.
            m_diagram.print(true, true, new DiagrammerPrinterException());
        }
        catch (PrinterException e)
        {
            e.printStackTrace();
        }
    }

    public void printPreview()
    {
        m_diagram.printPreview();
    }

    public void printSetup()
    {
        m_diagram.pageSetup();        
    }
    
    /**
     * Private static utility class that implements the PrinterExceptionHandler.
     *
     */
    private static class DiagrammerPrinterException implements IlvDiagrammer.PrinterExceptionHandler 
    {
        public void exceptionThrown(PrinterException exception, IlvDiagrammer diagrammer)
        {
            // Printer exceptions are ignored.
        }
    }
}
