/*
 * Tree cell renderer for the scorecard Gantt chart that colors project rows by waterline when that
 * is enabled and otherwise keeps StringTreeRenderer's row colors.
 */
package com.pelsavia.pvapplets.projstat.scorecard.renderers;

import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.renderers.StringTreeRenderer;
import com.pelsavia.pvapplets.projstat.common.WaterlineHelper;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttTreeNode;

import java.awt.Color;

/**
 * Renderer for the tree shown in the scorecard Gantt chart
 */
public class ScorecardGanttTreeRenderer extends StringTreeRenderer
{
    private static final long serialVersionUID = -5162830077211372059L;

    /**
     * Fixed at construction, so a change in the waterline setting needs a new renderer.
     */
    private final boolean m_waterlineEnabled;

    public ScorecardGanttTreeRenderer(GroupDisplayInfo[] displayInfo,
                                      String fieldName, 
                                      boolean waterlineEnabled,
                                      GanttContext ganttContext)
    {
        super(displayInfo, fieldName, ganttContext);
        m_waterlineEnabled = waterlineEnabled;
    }

    /**
     * Returns the waterline color only when the node is a ScorecardGanttTreeNode, is a project and
     * the waterline is enabled; a non-project node, another node type or a disabled waterline all
     * fall through to the superclass color.
     */
    protected Color getNonGroupRowBackgroundColor(String fieldName, PmAppTreeNode node)
    {
        if (node instanceof ScorecardGanttTreeNode)
        {
            ScorecardGanttTreeNode checkedNode = (ScorecardGanttTreeNode) node;

            if (checkedNode.isProject() && m_waterlineEnabled)
                return WaterlineHelper.getColorForProjectNode(checkedNode);
        }
                

        return super.getNonGroupRowBackgroundColor(fieldName, node);
    }
}
