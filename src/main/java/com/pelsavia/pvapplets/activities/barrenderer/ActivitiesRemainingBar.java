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
 * Class is one of the concrete implementations of AbstractActivitiesBar, for
 * Remaining Dates. Uses the Remaining Start and Remaining Finish fields as the
 * start and finish dates.
 * 
 * @see AbstractActivitiesBar
 * 
 */
public class ActivitiesRemainingBar extends AbstractActivitiesBar {

	/**
	 * Fields that move or reshape the remaining bar; the type is included because milestone types
	 * change which date is used.
	 */
	private static final Set<String> redrawFields = new HashSet<>();
	static {
		redrawFields.add(ActivityDef.FLD_ActivityType);
		redrawFields.add(ActivityDef.FLD_RemainingStart);
		redrawFields.add(ActivityDef.FLD_RemainingFinish);
	}

	/**
	 * Constructor
	 * 
	 * @param options
	 *            Options that tell what fields to use, and colors, etc...
	 * @param ganttContext
	 *            GanttContext that both this bar belongs to
	 * @param barSlot
	 *            What bar slot index this bar occupies.
	 */
	public ActivitiesRemainingBar(ActivitiesBarOptions options,
			GanttContext ganttContext, int barSlot) {
		super(options, ganttContext, barSlot);
	}

	/**
	 * Overridden method of the base class. Override this method to just return
	 * true if one of the redrawFields property has changed. In this way we can
	 * immediately get feedback of changed Activity data.
	 */
	@Override
	public boolean isRedrawNeeded(ActivityEvent activityEvent) {
		if (activityEvent instanceof ActivityUserPropertyEvent) {
			final String field = ((ActivityUserPropertyEvent) activityEvent)
					.getPropertyName();
			// User property changes outside redrawFields return false without asking the base
			// class.
			return redrawFields.contains(field);
		}
		return super.isRedrawNeeded(activityEvent);
	}

	/**
	 * This implementation return the Remaining Start field if the Activity is
	 * not a finish milestone, otherwise, returns Remaining Finish.
	 */
	@Override
	protected Date getStartDate(IlvActivityGraphic ag) throws PhoenixException {
		final Activity act = (Activity) ((ActivityGanttTreeNode) ag
				.getActivity()).getBO();

		// Finish milestones are drawn at their Remaining Finish date
		String type = act.getRawString(ActivityDef.FLD_ActivityType);
		// A finish milestone uses Remaining Finish as its start, so both ends can fall on one
		// date.
		if (ActivityType.FINISH_MILESTONE.toString().equals(type))
			return (Date) act.getRawValue(ActivityDef.FLD_RemainingFinish);
		else
			return (Date) act.getRawValue(ActivityDef.FLD_RemainingStart);
	}

	/**
	 * This implementation return the Remaining Finish field if the Activity is
	 * not a milestone, otherwise, returns Remaining Start.
	 */
	@Override
	protected Date getFinishDate(IlvActivityGraphic ag) throws PhoenixException {
		final Activity act = (Activity) ((ActivityGanttTreeNode) ag
				.getActivity()).getBO();

		// Milestones are drawn at their Remaining Start date
		String type = act.getRawString(ActivityDef.FLD_ActivityType);
		// Only MILESTONE is checked here; a finish milestone still ends at Remaining Finish, and
		// so it collapses to that date.
		if (ActivityType.MILESTONE.toString().equals(type))
			return (Date) act.getRawValue(ActivityDef.FLD_RemainingStart);
		else
			return (Date) act.getRawValue(ActivityDef.FLD_RemainingFinish);
	}

	@Override
	protected boolean isShown(IlvActivityGraphic ag) throws PhoenixException {
		ActivityGanttTreeNode node = (ActivityGanttTreeNode) ag.getActivity();
		// Every non-group activity is shown, and a null date is left to the base class.
		return !node.isGroup();
	}

	@Override
	protected boolean barSupportsActivityNecking() throws PhoenixException {
		// The remaining bar is drawn whole, with no necking clip.
		return false;
	}
}
