/*
 * Draws an activity's first-baseline bar from its BL1 start and finish dates, through the hooks of
 * AbstractActivitiesBar. It is shown only for non-group nodes whose business object has both
 * baseline fields. Changes to user properties trigger a redraw only for type, the two baseline
 * dates and status; all other events are left to the superclass.
 */
package com.pelsavia.pvapplets.activities.barrenderer;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.gantt.event.ActivityEvent;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.model.general.ActivityUserPropertyEvent;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * An implementation of a Primary Baseline Bar. 
 */
public class ActivitiesPrimaryBaselineBar extends AbstractActivitiesBar
{
    /**
     * Status is in this set, so a status change redraws the bar even though no method here reads
     * the status.
     */
    private static final Set<String> redrawFields = new HashSet<String>();

    static
    {
        redrawFields.add(ActivityDef.FLD_ActivityType);
        redrawFields.add(ActivityDef.FLD_BL1StartDate);
        redrawFields.add(ActivityDef.FLD_BL1FinishDate);
        redrawFields.add(ActivityDef.FLD_ActivityStatus);
    }


    public ActivitiesPrimaryBaselineBar(ActivitiesBarOptions options, GanttContext ganttContext, int barSlot) {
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
        ActivityGanttTreeNode node = (ActivityGanttTreeNode)ag.getActivity();
        Activity act = (Activity)node.getBO();
        // Assumes an ActivityGanttTreeNode whose raw BL1 start value is a Date (or null).
        return (Date)act.getRawValue(ActivityDef.FLD_BL1StartDate);
    }

    @Override
    protected Date getFinishDate(IlvActivityGraphic ag) throws PhoenixException
    {
        ActivityGanttTreeNode node = (ActivityGanttTreeNode)ag.getActivity();
        Activity act = (Activity)node.getBO();
        return (Date)act.getRawValue(ActivityDef.FLD_BL1FinishDate);
    }

    /**
     * Unlike the other hooks, this one declares no PhoenixException. An activity missing either
     * baseline field gets no bar, and group nodes never do.
     */
    @Override
    protected boolean isShown(IlvActivityGraphic ag)
    {
        ActivityGanttTreeNode node = (ActivityGanttTreeNode)ag.getActivity();

        Activity activity = (Activity)node.getBO();
        return (!node.isGroup() && activity.fieldExists(ActivityDef.FLD_BL1StartDate) && activity.fieldExists(ActivityDef.FLD_BL1FinishDate));
    }

    @Override
    protected boolean barSupportsActivityNecking() throws PhoenixException
    {
        // Baseline bars are always drawn without activity necking.
        return false;
    }
}
