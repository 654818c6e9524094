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
 * <P>
 * Used to display a Project Baseline.
 * 
 * @see AbstractActivitiesBar
 */
public class ActivitiesProjectBaselineBar extends AbstractActivitiesBar {
	/**
	 * Baseline-related fields whose user property change triggers a redraw of this bar.
	 */
	private static final Set<String> redrawFields = new HashSet<>();
	static {
		redrawFields.add(ActivityDef.FLD_ActivityType);
		redrawFields.add(ActivityDef.FLD_BLStartDate);
		redrawFields.add(ActivityDef.FLD_BLFinishDate);
		redrawFields.add(ActivityDef.FLD_ActivityStatus);
	}

	public ActivitiesProjectBaselineBar(ActivitiesBarOptions options,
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
	 * This implementation return the 'Baseline Start' date for the Activity
	 */
	@Override
	protected Date getStartDate(IlvActivityGraphic ag) throws PhoenixException {
		ActivityGanttTreeNode node = (ActivityGanttTreeNode) ag.getActivity();
		Activity act = (Activity) node.getBO();
		// The raw value may be null when no baseline start is set.
		return (Date) act.getRawValue(ActivityDef.FLD_BLStartDate);
	}

	/**
	 * This implementation return the 'Baseline Finish' date for the Activity
	 */
	@Override
	protected Date getFinishDate(IlvActivityGraphic ag) throws PhoenixException {
		ActivityGanttTreeNode node = (ActivityGanttTreeNode) ag.getActivity();
		Activity act = (Activity) node.getBO();
		return (Date) act.getRawValue(ActivityDef.FLD_BLFinishDate);
	}

	/**
	 * This implementation returns true if the Activity is not a group, and has
	 * Baseline Start and Baseline Finish fields present in it.
	 */
	@Override
	protected boolean isShown(IlvActivityGraphic ag) {
		ActivityGanttTreeNode node = (ActivityGanttTreeNode) ag.getActivity();
		Activity activity = (Activity) node.getBO();

		// fieldExists is checked, not the values, so a loaded but empty baseline date still counts
		// as shown.
		return (!node.isGroup()
				&& activity.fieldExists(ActivityDef.FLD_BLStartDate) && activity
				.fieldExists(ActivityDef.FLD_BLFinishDate));
	}

	@Override
	protected boolean barSupportsActivityNecking() throws PhoenixException {
		// The baseline bar is drawn whole, with no necking clip.
		return false; // baseline never necks
	}
}
