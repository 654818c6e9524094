/*
 * Draws an activity's late-schedule bar, running from its late start to its late finish, by
 * overriding the date, visibility and necking hooks of AbstractActivitiesBar. Group nodes and
 * completed activities get no bar. Changes to user properties trigger a redraw only for the fields
 * listed in redrawFields; all other events are left to the superclass.
 */
package com.pelsavia.pvapplets.activities.barrenderer;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.gantt.event.ActivityEvent;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.model.general.ActivityUserPropertyEvent;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * An implementation of a Late Bar. 
 */
public class ActivitiesLateBar extends AbstractActivitiesBar
{
    /**
     * The field names whose change redraws this bar. Changes to any other user property are
     * ignored.
     */
    private static final Set<String> redrawFields = new HashSet<String>();

    static
    {
        redrawFields.add(ActivityDef.FLD_ActivityType);
        redrawFields.add(ActivityDef.FLD_ActivityStatus);
        redrawFields.add(ActivityDef.FLD_LateStart);
        redrawFields.add(ActivityDef.FLD_LateFinish);
    }


    public ActivitiesLateBar(ActivitiesBarOptions options, GanttContext ganttContext, int barSlot) {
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
        // Assumes the activity is an ActivityGanttTreeNode and that the raw late-start value is a
        // Date (or null).
        Activity act = (Activity)((ActivityGanttTreeNode)ag.getActivity()).getBO();
        return (Date)act.getRawValue(ActivityDef.FLD_LateStart);
    }

    @Override
    protected Date getFinishDate(IlvActivityGraphic ag) throws PhoenixException
    {
        Activity act = (Activity)((ActivityGanttTreeNode)ag.getActivity()).getBO();
        return (Date)act.getRawValue(ActivityDef.FLD_LateFinish);
    }

    @Override
    protected boolean isShown(IlvActivityGraphic ag) throws PhoenixException
    {
        ActivityGanttTreeNode node = (ActivityGanttTreeNode)ag.getActivity();
        // The constant is on the left of equals, so a null status counts as not completed and the
        // bar is shown.
        return (!node.isGroup() && !ActivityStatus.COMPLETED.toString().equals(node.getBO().getRawString(ActivityDef.FLD_ActivityStatus)));
    }

    @Override
    protected boolean barSupportsActivityNecking() throws PhoenixException
    {
        // Late bars are always drawn without activity necking.
        return false;
    }

}
