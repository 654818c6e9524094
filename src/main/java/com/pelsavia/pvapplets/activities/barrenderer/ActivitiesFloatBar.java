/*
 * Draws a bar spanning the interval between an activity's finish date and its late finish date, on
 * leaf activities only. The two date overrides give the base bar its extent, and isShown hides it
 * on groups. Necking is switched off. On property changes, isRedrawNeeded limits redraws to a
 * fixed set of fields and passes other events to the base class.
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

public class ActivitiesFloatBar extends AbstractActivitiesBar
{
    /**
     * Holds the property names that trigger a redraw; the static block fills it once, and
     * afterwards it is only read.
     */
    private static final Set<String> redrawFields = new HashSet<String>();
	
	static
	{
        redrawFields.add(ActivityDef.FLD_ActivityType);
        redrawFields.add(ActivityDef.FLD_StartDate);
        redrawFields.add(ActivityDef.FLD_FinishDate);
        redrawFields.add(ActivityDef.FLD_LateStart);
        redrawFields.add(ActivityDef.FLD_LateFinish);
	}

	public ActivitiesFloatBar(ActivitiesBarOptions options, GanttContext ganttContext,int barSlot) 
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
        // A property change redraws only when its name is in redrawFields; any other name returns
        // false without consulting the base class.
        if (activityEvent instanceof ActivityUserPropertyEvent)
        {
            String field = ((ActivityUserPropertyEvent)activityEvent).getPropertyName();
            
            return redrawFields.contains(field);
        }
        
        return super.isRedrawNeeded(activityEvent);
    }


	@Override
	protected Date getStartDate(IlvActivityGraphic ag) throws PhoenixException
	{
		Activity act = (Activity)((ActivityGanttTreeNode)ag.getActivity()).getBO();
		
		// The start is the earlier of FLD_FinishDate and FLD_LateFinish; if either is null the
		// other is used, and if both are null the result is null. For example, a finish on day 3
		// and a late finish on day 10 start the bar on day 3.
		Date ef = (Date)act.getRawValue(ActivityDef.FLD_FinishDate);
		Date lf = (Date)act.getRawValue(ActivityDef.FLD_LateFinish);
		
		if (ef == null)
			return lf;
		else if (lf == null)
			return ef;
		else if (ef.before(lf))
			return ef;
		else
			return lf;
	}

	@Override
	protected Date getFinishDate(IlvActivityGraphic ag) throws PhoenixException
	{
		Activity act = (Activity)((ActivityGanttTreeNode)ag.getActivity()).getBO();
		
		// The finish is the later of the same two dates with the same null fallback, so the
		// example above ends on day 10; equal dates give start and finish both from
		// FLD_LateFinish, a zero-length bar.
		Date ef = (Date)act.getRawValue(ActivityDef.FLD_FinishDate);
		Date lf = (Date)act.getRawValue(ActivityDef.FLD_LateFinish);
		
		if (ef == null)
			return lf;
		else if (lf == null)
			return ef;
		else if (ef.after(lf))
			return ef;
		else
			return lf;
	}

	@Override
	protected boolean isShown(IlvActivityGraphic ag) throws PhoenixException
	{
		ActivityGanttTreeNode node = (ActivityGanttTreeNode)ag.getActivity();
		
		// Group rows never show this bar.
		return (!node.isGroup());
	}

	@Override
	protected boolean barSupportsActivityNecking() throws PhoenixException
	{
	    return false;
	}

	
}
