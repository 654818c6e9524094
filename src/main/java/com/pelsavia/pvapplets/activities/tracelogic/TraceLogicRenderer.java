/*
 * Turns the trace logic model's objects into drawable graphics: each PrmSDMLink becomes an
 * oriented ActivityLink and each PrmSDMNode becomes an ActivityNode. Links are colored by whether
 * the helper judges the dependency critical, and are thinned and dashed when not driving. Nodes
 * take the stored column string and progress flag, which the two setters can replace between
 * builds.
 */
package com.pelsavia.pvapplets.activities.tracelogic;

import com.pelsavia.pvapplets.common.UIConstants;

import ilog.views.IlvGraphic;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.renderer.IlvSDMRenderer;

import java.awt.Color;

/**
 * This is the renderer for creating the nodes in the trace logic view.
 *
 */
public class TraceLogicRenderer extends IlvSDMRenderer
{
    private static final long serialVersionUID = 2617411624863941070L;

    /**
     * The helper class containing some important methods to create a node.
     */
    private PertChartHelper m_helper = new PertChartHelper();
    
    /**
     * The fields in the activity nodes.
     */
    private  String m_activityNodeFields;
    
    /**
     * Boolean indicating whether to show the progress bars in the nodes.
     */
    private boolean m_showProgress;
    
    /**
     * The column string is kept raw and only converted into node fields by the helper each time a
     * node graphic is created.
     */
    public TraceLogicRenderer(String traceLogicColumns, boolean showProgress)
    {
        m_activityNodeFields = traceLogicColumns;
        m_showProgress = showProgress;
    }
    
    /**
     * Returns null for any object that is not a PrmSDMLink; critical dependencies get the critical
     * border color on both line and arrow, all others black.
     */
    public IlvGraphic createLinkGraphic(IlvSDMEngine engine, Object link, IlvGraphic from, IlvGraphic to)
    {
        ActivityLink genLink = null;
        if (link instanceof PrmSDMLink)
        {
            PrmSDMLink actLink = (PrmSDMLink) link;
            genLink = new ActivityLink(actLink.getDependency());
            genLink.setOriented(true);
            genLink.setCrossingMode(2);
            genLink.setMode(1);
            if (m_helper.isDependencyCritical(actLink))
            {              
                genLink.setForeground(UIConstants.TRACE_LOGIC_CRIT_BORDER_COLOR);
                genLink.setArrowColor(UIConstants.TRACE_LOGIC_CRIT_BORDER_COLOR);
            }
            else
            {
                genLink.setForeground(Color.BLACK);
                genLink.setArrowColor(Color.BLACK);
            }
            genLink.setLineWidth(2);
            genLink.setArrowRatio(2);
            genLink.setTo(to);
            genLink.setFrom(from);
            genLink.setOrthogonal(false);
            
            // Non driving links are drawn as a thinner dashed line.
            if (!actLink.getIsDriving())
            {
                // This runs after the defaults, so a non-driving link ends with width 1 and arrow
                // ratio 4 instead of width 2 and ratio 2.
                genLink.setLineStyle(new float [] {5.0f, 5.0f});
                genLink.setLineWidth(1);
                genLink.setArrowRatio(4);
            }
        }
        return genLink;
    }
    
    /**
     * Both setters only change stored values, so they affect node graphics created after the call,
     * not ones already built.
     */
    public void setShowProgress(boolean showProgress)
    {
        m_showProgress = showProgress;
    }
    
    public void setSelectedColumns(String columns)
    {
        m_activityNodeFields = columns;
    }

    /**
     * Returns null for objects that are not PrmSDMNode and also when building the node throws,
     * after printing the exception.
     */
    public IlvGraphic createNodeGraphic(IlvSDMEngine engine, Object node)
    {
        if (node instanceof PrmSDMNode)
        {
            try
            {
                PrmSDMNode actNode = (PrmSDMNode) node;
                ActivityNode compNode = new ActivityNode(actNode.getActivityNode(), m_helper.getActivityNodeFields(m_activityNodeFields));
                compNode.setShowProgress(m_showProgress);
                compNode.setCritical(m_helper.isActivityCritical(actNode.getActivityNode()));
                compNode.setInterProject(actNode.isInterProject());
                compNode.initNode();
                return compNode;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }
}
