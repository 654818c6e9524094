/*
 * Holds the default field lists used to label activity and group nodes, and decides whether
 * activities are critical. It also converts the applet memory into activity-count limits. The same
 * threshold formula, with different base values, decides both whether to use low-graphics mode and
 * whether the PERT chart may load at all.
 */
package com.pelsavia.pvapplets.activities.tracelogic;

import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PertChartHelper {

	/**
	 * Static lists shared by every instance; the getters return them directly, so callers must not
	 * modify the result.
	 */
	private static final List<String> m_defaultNodeFields = new ArrayList<String>();
	private static final List<String> m_defaultGroupFields = new ArrayList<String>();

	protected static final double BASE_MEMORY = 128;
	protected static final double BASE_HG_COUNT = 1000;
	protected static final double BASE_LG_COUNT = 3000;
	protected static final double LG_INTERVAL = 4000;
	protected static final double HG_INTERVAL = 2000;
	public static final String GROUP_BAND_NAME = "GroupBandName";

	static {
		m_defaultNodeFields.add(ActivityDef.FLD_ActivityCode);
		m_defaultNodeFields.add(ActivityDef.FLD_ActivityName);
		// Start and finish dates are stored as one comma-joined entry so they share a single node
		// field.
		m_defaultNodeFields.add(ActivityDef.FLD_StartDate + ","
				+ ActivityDef.FLD_FinishDate);
		m_defaultNodeFields.add(ActivityDef.FLD_ActivityStatus);
		m_defaultGroupFields.add(GROUP_BAND_NAME);
		m_defaultGroupFields.add(ActivityDef.FLD_StartDate);
		m_defaultGroupFields.add(ActivityDef.FLD_FinishDate);
	}

	public boolean isActivityCritical(ActivityGanttTreeNode node) {
		try {
			// Any failure, including a business object that is not an Activity or a failed field
			// read, counts as not critical.
			Activity act = (Activity) node.getBO();
			return act.getRawBoolean(ActivityDef.FLD_Critical);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * A link counts as critical only when the activities at both its ends are critical.
	 */
	public boolean isDependencyCritical(PrmSDMLink link) {
		PrmSDMNode from = (PrmSDMNode) link.getFrom();
		PrmSDMNode to = (PrmSDMNode) link.getTo();
		if (isActivityCritical(from.getActivityNode())
				&& isActivityCritical(to.getActivityNode())) {
			return true;
		}
		return false;
	}

	/**
	 * Splits on semicolons; "a;b" gives [a, b]. An empty string falls back to the shared default
	 * list.
	 */
	public List<String> getActivityNodeFields(String str) {
		List<String> fieldList = new ArrayList<String>();
		String[] tmp = str.split(";");
		fieldList.addAll(Arrays.asList(tmp));
		// splitting an empty string still yields one empty entry
		if (str.length() > 0) {
			return fieldList;
		}
		return m_defaultNodeFields;
	}

	public List<String> getGroupNodeFields() {
		return m_defaultGroupFields;
	}

	/**
	 * Low graphics starts at the threshold, e.g. memory 256 gives 2000*(2-1)+1000 = 3000, so 3000
	 * activities switch it on.
	 */
	public boolean isLowGraphicsMode(int appletMemory, int activityCount) {
		return activityCount >= getMaxActivityCount(appletMemory,
				BASE_HG_COUNT, HG_INTERVAL);
	}

	/**
	 * Loading is allowed up to the threshold, e.g. memory 256 gives 4000*(2-1)+3000 = 7000
	 * activities.
	 */
	public boolean canLoadPertChart(int appletMemory, int activityCount) {
		return activityCount <= getMaxActivityCount(appletMemory, BASE_LG_COUNT,
				LG_INTERVAL);
	}

	protected int getMaxActivityCount(int appletMemory, double baseCount,
			double baseInterval) {
		// int divided by double, so the multiplier keeps its fraction: 64/128 gives 0.5 and a
		// limit of 0.5*baseCount. Memory of 128 or less scales the base down; higher memory adds
		// one interval per further 128.
		double multiplier = appletMemory / BASE_MEMORY;
		Double maxCount;
		if (multiplier <= 1) {
			maxCount = multiplier * baseCount;
		} else {
			maxCount = baseInterval * (multiplier - 1) + baseCount;
		}
		return maxCount.intValue();
	}
}
