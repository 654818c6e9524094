/*
 * Draws an activity's planned bar from its planned start and finish dates, hidden for group nodes,
 * by overriding the hooks of AbstractActivitiesBar. Milestone types collapse to a single date. A
 * finish milestone takes its planned finish for the start date, and a milestone takes its planned
 * start for the finish date. Changes to user properties trigger a redraw only for type and the two
 * planned dates.
 */
package com.pelsavia.pvapplets.activities.barrenderer;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.gantt.event.ActivityEvent;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.model.general.ActivityUserPropertyEvent;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * An implementation of the Planned Bar. 
 */
public class ActivitiesPlanBar extends AbstractActivitiesBar
{
    /**
     * The type is listed because it decides which planned field each end of the bar uses.
     */
    private static final Set<String> redrawFields = new HashSet<String>();

    static
    {
        redrawFields.add(ActivityDef.FLD_ActivityType);
        redrawFields.add(ActivityDef.FLD_PlannedStart);
        redrawFields.add(ActivityDef.FLD_PlannedFinish);
    }


    public ActivitiesPlanBar(ActivitiesBarOptions options, GanttContext ganttContext, int barSlot) {
        super(options, ganttContext, barSlot);
    }

    public boolean isRedrawNeeded(ActivityEvent activityEvent)
    {
        if(activityEvent instanceof ActivityUserPropertyEvent)
        {
            String field = ((ActivityUserPropertyEvent)activityEvent).getPropertyName();
            return redrawFields.contains( field);
        }

        return super.isRedrawNeeded(activityEvent);

    }

    @Override
    protected Date getStartDate(IlvActivityGraphic ag) throws PhoenixException
    {
        Activity act = (Activity)((ActivityGanttTreeNode)ag.getActivity()).getBO();

        // For a finish milestone with planned finish F, the start is F. getFinishDate also returns
        // F, because only MILESTONE is special-cased there, so the bar has zero length at F.
        String type = act.getRawString(ActivityDef.FLD_ActivityType);
        if(ActivityType.FINISH_MILESTONE.toString().equals(type))
            return (Date)act.getRawValue(ActivityDef.FLD_PlannedFinish);
        else
            return (Date)act.getRawValue(ActivityDef.FLD_PlannedStart);

    }


    @Override
    protected Date getFinishDate(IlvActivityGraphic ag) throws PhoenixException
    {
        Activity act = (Activity)((ActivityGanttTreeNode)ag.getActivity()).getBO();

        String type = act.getRawString(ActivityDef.FLD_ActivityType);
        // For a milestone with planned start S, both ends are S. Every other type uses planned
        // start and planned finish as stored.
        if(ActivityType.MILESTONE.toString().equals(type))
            return (Date)act.getRawValue(ActivityDef.FLD_PlannedStart);

        return (Date)act.getRawValue(ActivityDef.FLD_PlannedFinish);
    }

    @Override
    protected boolean isShown(IlvActivityGraphic ag) throws PhoenixException
    {
        ActivityGanttTreeNode node = (ActivityGanttTreeNode)ag.getActivity();
        // Group nodes never get a planned bar.
        return !node.isGroup();
    }

    @Override
    protected boolean barSupportsActivityNecking() throws PhoenixException
    {
        // Planned bars are always drawn without activity necking.
        return false;
    }
}
