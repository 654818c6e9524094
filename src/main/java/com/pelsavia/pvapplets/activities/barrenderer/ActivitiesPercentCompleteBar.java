/*
 * Draws a progress bar for each non-group activity, starting at its start date and running for the
 * completed share of its duration. The duration is measured with CalendarUtil on the node's own
 * calendar facade. Changes to user properties trigger a redraw only for type, percent complete,
 * start and finish; all other events are left to the superclass. Both activity and calendar
 * necking are switched off.
 */
package com.pelsavia.pvapplets.activities.barrenderer;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.value.Duration;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.gantt.event.ActivityEvent;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.model.general.ActivityUserPropertyEvent;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * An implementation of the Percent Complete Bar. 
 */
public class ActivitiesPercentCompleteBar extends AbstractActivitiesBar
{
    /**
     * Percent complete is included because it moves the finish point, and start and finish are
     * included because they change both ends of the bar.
     */
    private static final Set<String> redrawFields = new HashSet<String>();

    static
    {
        redrawFields.add(ActivityDef.FLD_ActivityType);
        redrawFields.add(ActivityDef.FLD_ActivityPercentComplete);
        redrawFields.add(ActivityDef.FLD_StartDate);
        redrawFields.add(ActivityDef.FLD_FinishDate);
    }


    public ActivitiesPercentCompleteBar(ActivitiesBarOptions options, GanttContext ganttContext, int barSlot)
    {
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
        return (Date)act.getRawValue(ActivityDef.FLD_StartDate);
    }


    // The finish is the start plus the completed share of the duration, computed on the node's calendar
    @Override
    protected Date getFinishDate(IlvActivityGraphic ag) throws PhoenixException
    {
        ActivityGanttTreeNode node = (ActivityGanttTreeNode)ag.getActivity();
        Activity act = (Activity)node.getBO();

        // The percent value is used directly as a multiplier, so a stored 0.5 on a span of 10
        // working units gives 5 units from the start.
        double percentComplete = act.getRawDouble(ActivityDef.FLD_ActivityPercentComplete);
        Date start = (Date)act.getRawValue(ActivityDef.FLD_StartDate);
        Date finish = (Date)act.getRawValue(ActivityDef.FLD_FinishDate);
        CalendarFacade facade = node.getCalendarFacade();
        // The duration runs from the start to the full finish on the node's calendar, and
        // CalendarUtil.getFinishDate maps the scaled duration back to a date on that same
        // calendar.
        Duration d = CalendarUtil.getDuration(facade, start, finish);
        d = new Duration(d.doubleValue() * percentComplete);
        return CalendarUtil.getFinishDate(facade, start, d);
    }

    @Override
    protected boolean isShown(IlvActivityGraphic ag) throws PhoenixException
    {
        ActivityGanttTreeNode node = (ActivityGanttTreeNode)ag.getActivity();
        // Group nodes never get a progress bar.
        return !node.isGroup();
    }

    @Override
    protected boolean barSupportsActivityNecking() throws PhoenixException
    {
        // Progress bars are always drawn without activity necking.
        return false;
    }

    // This bar does not support calendar necking
    protected boolean barSupportsCalendarNecking()
    {  
        return false;
    }


}
