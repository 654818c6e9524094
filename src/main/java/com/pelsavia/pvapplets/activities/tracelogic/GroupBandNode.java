/*
 * Draws a grouping row of the activity graph as an ActivityNode with group styling. The band fill
 * and text colors come from the GroupDisplayInfo entry at the node's group level. The icon depends
 * on whether the node is a WBS node, and no progress line is drawn. After the base contents are
 * built, a plus icon is appended as an extra child.
 */
package com.pelsavia.pvapplets.activities.tracelogic;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.groupandsort.GroupColorManager;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;

import ilog.views.graphic.IlvIcon;
import ilog.views.graphic.composite.IlvCompositeGraphic;
import ilog.views.graphic.composite.layout.IlvAttachmentConstraint;
import ilog.views.graphic.composite.layout.IlvAttachmentLayout;
import ilog.views.graphic.composite.layout.IlvAttachmentLocation;
import ilog.views.util.java2d.IlvLinearGradientPaint;

import java.awt.Color;
import java.awt.Paint;
import java.awt.geom.Point2D;
import java.util.List;

import javax.swing.ImageIcon;

public class GroupBandNode extends ActivityNode {
       
	private static final long serialVersionUID = 2650396201161631791L;
	
	/**
	 * Indexed by the node's group level, so it needs an entry for every level that occurs.
	 */
	private GroupDisplayInfo[] m_info;
    
    public GroupBandNode(ActivityGanttTreeNode node, List<String> displayFields, GroupDisplayInfo[] displayInfo) {
        super(node, displayFields);
        m_info = displayInfo;
    }
    /**
     * Non-WBS groups get a fixed group icon, and WBS nodes get the icon of their WBS entry. An
     * exception yields an empty name.
     */
    @Override
    protected String getIconName() {
        try {
            if (!m_node.isProjwbsNode())
                return "group_by.gif";
            else{
                return m_node.getProjwbs().getIcon();
            }
        } catch (PhoenixException pe) {
            pe.printStackTrace();
        }
        return "";
    }
    @Override
    protected void createProgressLine() {
        // Don't apply progress line for grouping nodes
    }
    @Override
    protected Paint getFillColor(boolean isSelected) {
        // A group level at or past the array length throws ArrayIndexOutOfBoundsException.
        String color = m_info[m_node.getGroupLevel()].getBandColor();
        Color bandColor = GroupColorManager.getColorObject(color);
        Color endColor = isSelected ? UIConstants.TRACE_LOGIC_SEL_END_COLOR : UIConstants.TRACE_LOGIC_END_COLOR;
        // The band color fills the start of the gradient up to the single stop, then shades into
        // an end color that depends on selection.
        Color[] colors = new Color[] {bandColor,bandColor, endColor};
        float[] percs = new float[] {0.25f};
        Point2D start = new Point2D.Float(0, 0);
		Point2D end = new Point2D.Float(0, 0.21f);
		return new IlvLinearGradientPaint(start, end, percs, colors, (short) 1, true);      
    }
    
    @Override
    protected void createNodeContents() {
    	// The icon is added after the base contents so that it is appended behind the children
    	// those contents create.
    	super.createNodeContents();    	
    	createExpandIcon();
    }
    
    @Override
    protected IlvAttachmentConstraint getAttachConstraint(int hAlign, int vAlign) {
    	return new IlvAttachmentConstraint(
                IlvAttachmentLocation.TopCenter, hAlign, vAlign);
    }
    
    @Override
    protected Object getValue(String field) {
    	// Only group nodes asked for the GroupBandName field use the node name, with null turned
    	// into an empty string. Every other case uses the inherited lookup.
    	if (!m_node.isGroup() || !field.equals("GroupBandName"))
    		return super.getValue(field);
    	
    	String objValue = m_node.getName();
    	return objValue != null? objValue : "";
    }
    
    @Override
    protected Color getTextColor() {
    	String color = m_info[m_node.getGroupLevel()].getBandTextColor();
        return GroupColorManager.getColorObject(color);
    }
    
    private void createExpandIcon()
    {
    	IlvIcon ilogIcon;
		ImageIcon icon;
    	IlvCompositeGraphic g;
    	icon = (ImageIcon) ImageIconFactory.getInstance()
        .getImageIcon("plus.gif");
		
    	ilogIcon = new IlvIcon();
		ilogIcon.setImage(icon.getImage());
		
		g = new IlvCompositeGraphic();
		IlvAttachmentLayout attachLayout = new IlvAttachmentLayout();
				
		g.setLayout(attachLayout);
		
		
		g.setChildren(0, ilogIcon);
		g.setConstraints(0, getAttachConstraint(0, 0));
		
		// Using the current child count as the index appends the icon graphic after all existing
		// children, anchored at the top-left corner.
		int children = getChildren().length;
		this.setChildren(children, g);
				
		this.setConstraints(children, new IlvAttachmentConstraint(IlvAttachmentLocation.TopLeft, 0.f, 0.f));
    }
}
