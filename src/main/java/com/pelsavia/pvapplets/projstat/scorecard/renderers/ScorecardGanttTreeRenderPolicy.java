/*
 * Tree render policy for the scorecard Gantt chart that keeps every tree cell read-only and builds
 * its string renderer with the waterline flag it was given.
 */
package com.pelsavia.pvapplets.projstat.scorecard.renderers;

import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.renderers.CustomTreeRenderPolicy;
import com.pelsavia.pvapplets.gantt.renderers.StringTreeRenderer;

import ilog.views.gantt.IlvHierarchyNode;

public class ScorecardGanttTreeRenderPolicy extends CustomTreeRenderPolicy
{
    /**
     * Not read by the policy itself; it is handed to each ScorecardGanttTreeRenderer so project
     * rows can get waterline colors.
     */
    private boolean         m_waterlineEnabled;

    public ScorecardGanttTreeRenderPolicy(GroupDisplayInfo[] displayInfo, 
                                          String fieldName, 
                                          boolean waterlineEnabled,
                                          GanttContext ganttContext)
    {
        super(displayInfo, fieldName, ganttContext);
        m_waterlineEnabled = waterlineEnabled;
    }

    public boolean isEditable(IlvHierarchyNode activity)
    {
        // ganttchart shouldnt let us edit this
        return false;
    }

    /**
     * Passes the inherited display info, field name and context along with the waterline flag.
     */
    protected StringTreeRenderer createStringTreeRenderer()
    {
        return new ScorecardGanttTreeRenderer(m_displayInfo, m_fieldName, m_waterlineEnabled, m_context);
    }
}
