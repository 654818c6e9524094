package com.pelsavia.pvapplets.staffinganalysis.scorecard.staffinganalysis;

import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttTreeNode;

/**
 * A project row of the staffing analysis Gantt: a scorecard row whose time span is the project's
 * start and finish, as drawn by the staffing analysis bars.
 */
public class StaffingAnalysisTreeNode extends ScorecardGanttTreeNode
{
    private static final long serialVersionUID = 1L;

    public StaffingAnalysisTreeNode(GanttContext ganttContext)
    {
        super(ganttContext);
    }

    /**
     * Reads the project's start and finish fields, not the forecast fields that
     * StaffingAnalysisBarReshapeInteractor moves, so dragging a bar does not change these.
     */
    @Override
    protected String getStartDateField()
    {
        return ProjwbsDef.FLD_StartDate;
    }

    @Override
    protected String getFinishDateField()
    {
        return ProjwbsDef.FLD_FinishDate;
    }
}
