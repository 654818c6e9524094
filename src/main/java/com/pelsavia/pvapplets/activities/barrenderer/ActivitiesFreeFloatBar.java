package com.pelsavia.pvapplets.activities.barrenderer;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.def.ActivityDef;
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
 * Bar from early finish forward by the free float, counted in working time of the activity
 * calendar, shown for non-group activities only.
 */
public class ActivitiesFreeFloatBar extends AbstractActivitiesBar
{
    /**
     * Property changes to fields outside this set never redraw this bar.
     */
    private static final Set<String> redrawFields = new HashSet<String>();
    
    static
    {
        redrawFields.add(ActivityDef.FLD_ActivityType);
        redrawFields.add(ActivityDef.FLD_FinishDate);
        redrawFields.add(ActivityDef.FLD_FreeFloat);
	}

	public ActivitiesFreeFloatBar(ActivitiesBarOptions options, GanttContext ganttContext, int barSlot)
	{
		super(options, ganttContext, barSlot);
	}
	
	
    /**
     * Determines whether an <code>ActivityEvent</code> requires redrawing
     * this bar. A property change requires a redraw only if it concerns one
     * of the fields this bar is drawn from; other events are handled by the
     * base class.
     * @param activityEvent The new event that occurred, meaning that a change
     * occurred on an activity of the Gantt chart.
     */
    @Override
    public boolean isRedrawNeeded(ActivityEvent activityEvent)
    {
        if (activityEvent instanceof ActivityUserPropertyEvent)
        {
            String field = ((ActivityUserPropertyEvent)activityEvent).getPropertyName();
            
            return redrawFields.contains(field);
        }
        
        return super.isRedrawNeeded(activityEvent);
    }


	@Override
	protected Date getStartDate(IlvActivityGraphic ag)  throws PhoenixException
	{
		Activity act = (Activity)((ActivityGanttTreeNode)ag.getActivity()).getBO();
		
		// The bar starts where the activity finishes.
		return (Date)act.getRawValue(ActivityDef.FLD_FinishDate);
	}

	@Override
	protected Date getFinishDate(IlvActivityGraphic ag) throws PhoenixException
	{
		ActivityGanttTreeNode node = (ActivityGanttTreeNode)ag.getActivity();
		Activity act = (Activity)node.getBO();
		
		Date ef = (Date)act.getRawValue(ActivityDef.FLD_FinishDate);
		// Free float is stored in hours.
		double ff = act.getRawDouble(ActivityDef.FLD_FreeFloat); // hours
		CalendarFacade facade = node.getCalendarFacade(); 
		
		// The hours are converted to milliseconds before the cast to long, so fractional hours are
		// kept, e.g. 7.5 hours becomes 27,000,000 ms.
		return CalendarUtil.getFinishDate(facade, ef , (long)(ff * 60 * 60 * 1000));
	}

	@Override
	protected boolean isShown(IlvActivityGraphic ag) throws PhoenixException
	{
		ActivityGanttTreeNode node = (ActivityGanttTreeNode)ag.getActivity();
		
		return (!node.isGroup());
	}

	@Override
	protected boolean barSupportsActivityNecking() throws PhoenixException
	{
	    // Free float bars keep full height and are not narrowed.
	    return false;
	}

	
}
