package com.pelsavia.pvapplets.activities.tracelogic;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.activities.model.ActivitiesConstraint;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;

import ilog.views.IlvDefaultManagerFrame;
import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.renderer.IlvSubGraphRenderer;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

/** Renderer that places activity nodes into collapsible/expandable sub-graphers,
 *  one sub-grapher per group node.
 * 
 */
public class PertChartRenderer extends IlvSubGraphRenderer
{
	private static final long serialVersionUID = -7634504145142825858L;
	private String m_activityNodeFields;
	private PertChartHelper m_helper;
	private int m_toLevel;
	private PertCollapseInteractor m_collapseInteractor;
	private GroupDisplayInfo[] m_groupDisplayInfo;
	private StringLocalizer m_localizer;
	private boolean m_showDrivingOnly;
	private boolean m_showProgress;
	private GraphExpansionListener m_expandListener;
	private boolean m_lowGraphics = false;
	
	/** This is a map of the subgraphers created so far, keyed by the group node
	 *   they represent, so that a node's parent grapher can be found again.
	 */
	private Map<ActivityGanttTreeNode,IlvGrapher> m_subGraphMap = new HashMap<ActivityGanttTreeNode,IlvGrapher>();

    /**
     * The root grapher is given this name, and PertCollapseInteractor compares grapher names
     * against it so the root is never toggled.
     */
    public static final String ROOT_GRAPH_ID  = "ROOT_ID";

	/**
	 * A toLevel of -1 expands every group that has children; any other value collapses groups
	 * whose level is greater than it.
	 */
	public PertChartRenderer(String activityNodeFields, int toLevel, GroupDisplayInfo[] groupDisplayInfo,
							 StringLocalizer localizer, boolean showDrivingOnly, GraphExpansionListener expandListener,
							 boolean showProgress, PertChartHelper helper, boolean lowGraphics)
	{
		m_activityNodeFields = activityNodeFields;
        m_helper = helper; 
        m_toLevel = toLevel;
        m_lowGraphics = lowGraphics;
        
        // interactor that expands/collapses groups on double-click
        m_collapseInteractor = new PertCollapseInteractor();
        m_groupDisplayInfo = groupDisplayInfo;
        m_localizer = localizer;
        m_showDrivingOnly = showDrivingOnly;
        m_showProgress = showProgress;
        
        m_expandListener = expandListener;
        
        //properly initialize SDM
        setExpandCollapseEnabled(true);
	}

	/**
	 * Creates a graphic object from the graph object obj for the grapher specified in eng.
	 *   Activity nodes become node graphics, group nodes become sub-graphers.
	 */
	public IlvGraphic createNodeGraphic(IlvSDMEngine engine, Object obj)
	{
	    // Objects that are not ActivityGanttTreeNode get no graphic: null is returned.
	    if(obj instanceof ActivityGanttTreeNode)
        {
    	    ActivityGanttTreeNode ganttNode = (ActivityGanttTreeNode)obj;
    	    
    	    //activity nodes are leaves in the tree.  We can stop digging deeper at this level
    	    if(!ganttNode.isGroup())
    	    {
                PertChartNode compNode;
                
                // This flag, like the other settings, is read only when a graphic is created, so
                // changing it affects only graphics built afterwards.
                if(m_lowGraphics)
                    compNode = new ActivityNodeMinimal(ganttNode);
                else
                    compNode = new ActivityNode(ganttNode, m_helper.getActivityNodeFields(m_activityNodeFields));
                
                compNode.setShowProgress(m_showProgress);
                compNode.initNode();
                
    	        // Both ActivityNode and ActivityNodeMinimal are used as IlvGraphic here; a
    	        // PertChartNode that is not one would fail this cast.
    	        return (IlvGraphic)compNode;
    	    }
    	    
    	    //this is a group node. Create a sub-grapher that, by default, 
    	    //holds a band node.
    	    IlvGrapher subGraph;
    	    
    	    // The root gets a plain grapher with no collapsed band, while every other group gets a
    	    // SubGraphGroup.
    	    if(ganttNode.isRoot())
                subGraph = createRootSubGraph(ganttNode);
            else
                subGraph = createSubgraph(ganttNode);
    	    
    	    return subGraph;
        }
        
        return null;
	}
	
	/**
	 * Adds nodes to the sub-grapher of their parent group, or to the engine's grapher
	 *   when there is no parent or no sub-grapher for it.
	 */
	public void addNodeGraphic(IlvSDMEngine engine, Object node, IlvGraphic g, boolean redraw)
	{
	    if(node instanceof ActivityGanttTreeNode)
	    {
	        ActivityGanttTreeNode ganttNode = (ActivityGanttTreeNode)node;
	        ActivityGanttTreeNode parentNode =(ActivityGanttTreeNode)ganttNode.getParent(); 
	        
	        //if we have a parent
            if(parentNode != null)
            {
                // A parent's grapher is found only if it was created and mapped before this child.
                // Otherwise the node goes into the engine's top-level grapher.
                IlvGrapher parentGraph = m_subGraphMap.get(parentNode);
                if(parentGraph != null)
                    parentGraph.addNode(g, false);
                else
                    engine.getGrapher().addNode(g, false);
            }
            else //root group
                engine.getGrapher().addNode(g, false);
            
            //if this is a sub-grapher graphic, add the interactor
            if(g instanceof IlvGrapher)
                g.setObjectInteractor(m_collapseInteractor);
	    }
	}
	
	/**
	 * This function creates a sub-grapher that is not the "root" grapher.  It initializes the
	 *   frame and band node.
	 * @param ganttNode - The node that this sub-grapher should represent.  In this case it is
	 *                    a group node.
	 * @return A sub-grapher to be added.
	 */
	private SubGraphGroup createSubgraph(ActivityGanttTreeNode ganttNode)
    {
        //create a new subgraph group - provide it with the node that it represents
        SubGraphGroup subGraph = new SubGraphGroup(ganttNode, m_groupDisplayInfo, m_localizer);
        
        //initialize the subgraph and set a band to be displayed when the subgraph is collapsed
        subGraph.init();
        
        // This band is what is shown while the group is collapsed; SubGraphGroup.setSelected casts
        // the collapsed graphic back to GroupBandNode.
        GroupBandNode groupNode = new GroupBandNode(ganttNode, m_helper.getGroupNodeFields(), m_groupDisplayInfo);
        groupNode.initNode();
        subGraph.setCollapsedGraphic(groupNode);
        
        subGraph.addExpansionListener(m_expandListener);
        
        int level = ganttNode.getLevel();
        
        // The collapsed state is fixed here from the current toLevel; later calls to setToLevel do
        // not change groups that already exist.
        subGraph.setCollapsed(shouldCollapse(level, ganttNode));
        
        // Registration lets children find this grapher in addNodeGraphic. Entries stay until
        // clearSubGraphMap is called.
        m_subGraphMap.put(ganttNode, subGraph);
        
        return subGraph;
    }
	
	/**
	 * Clears the subgraph map.
	 */
	public void clearSubGraphMap()
	{
		// Call this before rebuilding the chart, otherwise children may be placed into graphers
		// from an earlier build.
		m_subGraphMap.clear();
	}
    
    /**
     * Determines if the subgraph should be collapsed
     * @param level - The level of the object.
     * @param ganttNode - The gantt tree node that we need to check.
     * @return Whether the group should be collapsed
     */
    private boolean shouldCollapse(int level, ActivityGanttTreeNode ganttNode)
    {
        // no children, collapse without warning
        if(ganttNode.getChildCount() == 0)
            return true;
        
        //expand all groups
        if(m_toLevel == -1)
            return false;
        
        // For example, with toLevel 2 a level 3 group is collapsed and a level 2 group is
        // expanded. A group with no children is collapsed even when toLevel is -1.
        if (level > m_toLevel)
            return true;
        
        return false;
    }
    
    /**
     * Creates the "root" sub-grapher.  This is the highest level sub-grapher and does not
     *   show anything other than other sub-grapher elements.
     */
    private IlvGrapher createRootSubGraph(ActivityGanttTreeNode ganttNode)
    {
        //create the grapher
        IlvGrapher subGraph = new IlvGrapher();
        
        //hide the frame title
        IlvDefaultManagerFrame frame = (IlvDefaultManagerFrame)subGraph.getFrame();
        // This assumes the default frame of a new IlvGrapher is an IlvDefaultManagerFrame.
        frame.setShowingTitle(false);
                
        subGraph.setEditable(false);
        subGraph.setSelectable(false);
        
        //special name - this is how we find the root (used in PertCollapseInteractor)
        subGraph.setName(ROOT_GRAPH_ID);
        
        subGraph.setObjectInteractor(null);

        // The root is mapped like the other groups so that its children are added into it.
        m_subGraphMap.put(ganttNode, subGraph);
        
        //return subgraph
        return subGraph;
    }
	
    /**
     * Customize the graphic with nodes (and links).  Sub-graphers are left uncustomized.
     */
	@Override
	public void customize(IlvSDMEngine eng, Object obj, IlvGraphic g, String[] args) 
	{
	    // Sub-graphers keep the frames and settings given at creation; style customization applies
	    // only to other graphics.
	    if (g instanceof IlvGrapher)
        {
            return;
        }
	    super.customize(eng, obj, g, args); 
	}

	/**
	 * Creates a visual link between two graphics.  The link is ilogs style of being
	 *  able to link two nodes visually.
	 */
	public IlvGraphic createLinkGraphic(IlvSDMEngine engine, Object link, IlvGraphic from, IlvGraphic to)
	{
	    ActivityLink genLink = null;
	    
	    //if this is our data model type...
	    if(link instanceof ActivitiesConstraint)
	    {
	        ActivitiesConstraint actLink = (ActivitiesConstraint)link;
	        boolean isDriving = false;
	        
	        //get whether it is driving
	        try
            {
                // If the flag cannot be read, the stack trace is printed and the link is treated
                // as non-driving. With driving-only set, it is then hidden.
                isDriving = actLink.getDependency().getRawBoolean(DependencyDef.FLD_Driving);
                
            }
            catch (PhoenixException e)
            {
                e.printStackTrace();
            }
	        
	        //don't show non-driving connections when show driving only is set
	        if((isDriving == false) && (m_showDrivingOnly == true))
	            return null;
	        
	        //create the link
	        genLink = new ActivityLink(actLink.getDependency());
	        
	        //set the misc properties needed to draw the link
	        genLink.setOriented(true);
	        genLink.setCrossingMode(2); 
	        genLink.setMode(1);
	        genLink.setForeground(Color.BLACK);
	        genLink.setArrowColor(Color.BLACK);
	        genLink.setLineWidth(2);
	        genLink.setArrowRatio(2);
	      
	        genLink.setTo(to);
	        genLink.setFrom(from);
	        
	        genLink.setOrthogonal(false);
	        
	        //not driving, make the line look different
	        if(isDriving == false)
	        {
	            // This gives a dash pattern of 5 on and 5 off. It also overrides the driving
	            // defaults above, with width 2 becoming 1 and arrow ratio 2 becoming 4.
	            genLink.setLineStyle(new float[]{5.0f, 5.0f});
	            genLink.setLineWidth(1);
	            genLink.setArrowRatio(4);
	        }
	    }
	    
	    // This is null for links that are not ActivitiesConstraint.
	    return genLink;
	}

	protected boolean needsViewListeners()
    {
        return false;
    }

	public IlvRect getLinkConnectionRectangle(IlvSDMEngine eng, IlvGraphic g, IlvTransformer t)
    {
        // Links connect to the whole transformed bounding box of the graphic.
        return g.boundingBox(t);
    }
	
	/**
	 * Set the levels sub-grapher to show.
	 * @param toLevel - Level to show sub-grapher to.
	 */
	public void setToLevel(int toLevel)
	{
	    // This only affects sub-graphers created after the call.
	    m_toLevel = toLevel;
	}
	
	/**
	 * Set the display columns for leaf and group nodes.
	 * @param displaycolumns - Column names to display
	 */
	public void setDisplayColumns(String displaycolumns)
	{
	    // Only activity nodes read this; group bands take their fields from the helper.
	    m_activityNodeFields = displaycolumns;
	}
	
	/**
	 * Sets the ganttTreeNode's specific group related info.
	 * @param info - The array of group info.
	 */
	public void setGroupDisplayInfo(GroupDisplayInfo[] info)
	{
	    m_groupDisplayInfo = info;
	}
	
	/**
	 * Tell the renderer whether it should render driving or not.
	 * @param showDrivingOnly - boolean of whether to show all or just driving.
	 */
	public void setShowDrivingOnly(boolean showDrivingOnly)
	{
	    // This only affects links created after the call.
	    m_showDrivingOnly = showDrivingOnly;
	}
	
	/**
	 * Set the rendering to be fast or 'low graphics' mode.
	 * 
	 * @param lowGraphics boolean indicating if low graphics mode should be set.
	 */
	public void setLowGraphics(boolean lowGraphics)
	{
		m_lowGraphics = lowGraphics;
	}

	/**
	 * Set the rendering to show progress or not.
	 * 
	 * @param showProgress boolean indicating if progress should be shown on the nodes.
	 */
	public void setShowProgress(boolean showProgress)
	{
		m_showProgress = showProgress;
	}
}
