package com.pelsavia.pvapplets.activities.tracelogic;

import com.pelsavia.common.groupandsort.GroupColorManager;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;

import ilog.views.IlvDefaultManagerFrame;
import ilog.views.IlvGrapher;
import ilog.views.graphic.IlvIcon;
import ilog.views.graphic.composite.decoration.IlvDefaultGraphicManagerFrame;
import ilog.views.sdm.graphic.IlvDefaultManagerFrameGraphic;
import ilog.views.util.java2d.IlvLinearGradientPaint;

import java.awt.Color;
import java.awt.Paint;
import java.awt.geom.Point2D;
import java.util.HashSet;
import java.util.Set;

import javax.swing.ImageIcon;

/**
 * This class is a sub-grapher that, when it is collapsed, will show a collapsed band
 *  graphic.
 */
public class SubGraphGroup extends IlvGrapher implements SelectablePertItem
{
	private static final long serialVersionUID = -3732346115112166209L;
   
	//The gantt tree node this represents
    private ActivityGanttTreeNode m_node;
    
    //display info on group and localizer.
    private GroupDisplayInfo[] m_groupDisplayInfo;
    private StringLocalizer m_localizer;

    //listeners for expansion/collapse events
    private Set<GraphExpansionListener> m_listeners = new HashSet<GraphExpansionListener>();
    
    public SubGraphGroup(ActivityGanttTreeNode node, GroupDisplayInfo[] groupDisplayInfo, StringLocalizer localizer)
    {
        m_node = node;
        m_groupDisplayInfo = groupDisplayInfo;
        m_localizer = localizer;
    }
    
    /**
     * Initialize the sub-grapher with the frame and other information.
     */
    public void init()
    {
        // The icon shown on the subgraph frame.
        String iconName = "minus.gif";
        // The factory result is cast to ImageIcon, so it must return one for this name.
        ImageIcon icon = (ImageIcon)ImageIconFactory.getInstance().getImageIcon(iconName);
        IlvIcon ilogIcon = new IlvIcon();
        ilogIcon.setImage(icon.getImage());
        
        //Get the name of the node
        String name = m_node.getName();
        
        //Some groups may not have a name
        if(name == null || name.trim().length() == 0)
            name = m_localizer.getFormattedLocalString("lbl.no_group_available",
                                                       new String[]{m_groupDisplayInfo[m_node.getGroupLevel()].m_bandTitle});

        //set the name of this grapher
        this.setName(name);
        
        // The node's group level must be a valid index into the display info array; the blank-name
        // branch above relies on the same entry.
        GroupDisplayInfo info = m_groupDisplayInfo[m_node.getGroupLevel()];
        
        //create a frame to replace the one on the subgraph
        GroupBandManagerFrame bandFrame = new GroupBandManagerFrame(GroupColorManager.getColorObject(info.getBandColor()));
        
        bandFrame.setShowingTitle(true);
        bandFrame.setTitleColor(GroupColorManager.getColorObject(info.getBandTextColor()));
        bandFrame.setTitle(name);
        bandFrame.setTitleJustification(16);
        
        //wrap the custom frame and add it
        IlvDefaultGraphicManagerFrame gFrame = new IlvDefaultGraphicManagerFrame(createFrameGraphic(bandFrame), ilogIcon, 5,
                                                                                 20,20,20,20,true);
        //we handle the interactor without ilog...don't process events on this graphic.
        gFrame.getFrameGraphic().setObjectInteractor(null);
        
        //Display the new frame
        this.setFrame(gFrame);
        
        //Make sure selectable and not editable
        this.setSelectable(true);
        // Selection is handled through setSelected on this grapher and its band, not by editing.
        this.setEditable(false);
        
        //we handle the interactor without ilog...don't process events on this graphic.
        this.setObjectInteractor(null);
    }
    
	/**
	 * Get the gantt tree node associated with this sub-grapher.
	 */
	@Override
	public ActivityGanttTreeNode getGanttNode()
	{
	    return m_node;
	}
	
	/**
	 * Set this sub-grapher selected or not.
	 */
	@Override
	public void setSelected(boolean selected)
	{
	    //if we are collapsed, we will select the band
	    GroupBandNode node = (GroupBandNode)getCollapsedGraphic();
	    // The band is updated whether the group is collapsed or expanded, so both views show the
	    // same selection. It must be the GroupBandNode set in createSubgraph.
	    node.setSelected(selected);
	    
	    //get the frame of this object 
	    IlvDefaultGraphicManagerFrame frame = (IlvDefaultGraphicManagerFrame)this.getFrame();
	    
	    //get the frame underneath and change ITS backgroudn color
	    IlvDefaultManagerFrame managerFrame = ((IlvDefaultManagerFrameGraphic)frame.getFrameGraphic()).getManagerFrame();
	    
	    //set the paint
	    managerFrame.setBackground(selected ? getSelectionPaint() : Color.white);
	    
	    //force redraw
	    reDraw();
	}
	
	
	private Paint getSelectionPaint()
    {
        //gradient stops
        float[] stops = {0.0f, 0.25f};
        
        //vertical gradient
        Point2D start = new Point2D.Float(0.0f, 0.0f);
        Point2D end = new Point2D.Float(0.0f, 1.0f);
        
        Color[] selectColors = {UIConstants.TOOLBAR_GRADIENT_START_COLOR, UIConstants.TOOLBAR_GRADIENT_START_COLOR};
        
        return new IlvLinearGradientPaint(start, end, stops, selectColors, (short) 1, true);
    }
	
	/**
	 * Creates the custom frame graphic that is necessary to display the band.
	 * @param frame - the frame to embed into the graphic
	 * @return The graphic frame.
	 */
	private IlvDefaultManagerFrameGraphic createFrameGraphic(GroupBandManagerFrame frame)
    {
        // The custom band frame is wrapped so it can be used as the sub-grapher's frame graphic.
        IlvDefaultManagerFrameGraphic gFrame = new IlvDefaultManagerFrameGraphic();
        gFrame.setManagerFrame(frame);
        return gFrame;
    }
	
	/**
	 * Add an expansion listener to listen for expansion events.
	 */
	public void addExpansionListener(GraphExpansionListener expandListener)
    {
	    // Since listeners are kept in a set, adding the same listener twice still notifies it
	    // once.
	    m_listeners.add(expandListener);
    }
	
	/**
	 * Start the expansion for this group. This will kick off all listeners.
	 */
	public void startExpansion()
    {
	    // The set has no defined order, so listeners may be notified in any order.
	    for(GraphExpansionListener listener : m_listeners)
	    {
	        listener.startExpansion();
	    }
    }
	
	/**
     * End the expansion for this group. This will notify all listeners.
     */
    public void endExpansion()
    {
        for(GraphExpansionListener listener : m_listeners)
        {
            listener.endExpansion();
        }
    }
}
