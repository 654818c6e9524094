package com.pelsavia.pvapplets.timesheetapproval;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.client.Timesheet;
import com.pelsavia.bo.schema.def.TimesheetDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.enm.TimesheetStatus;
import com.pelsavia.pvapplets.common.widgets.treetable.BOGroupTreeTableNode;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTableGroupingHelper;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTableNode;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTableNodeImpl;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Helper class extension to provide timesheet specific grouping functions for
 * the timesheet list.
 * 
 */
public class TimesheetGroupingHelper extends BOTreeTableGroupingHelper
{
	private String m_currentFilter;

	public TimesheetGroupingHelper(
		PSessionCommands session)
	{
		setSession(session);
	}

	public TimesheetGroupingHelper(
		PSessionCommands session, String currentFilter)
	{
		this(session);
		m_currentFilter = currentFilter;
	}
	
	@Override
	protected BOTreeTableNode createNode(
		BusinessObject bo)
	{
		TimesheetNode node = new TimesheetNode();
		node.setBusinessObject(bo);
		return node;
	}

	/**
	 * Groups the timesheets by the Timesheet status field.
	 * 
	 * @param timesheets the Set of nodes for the timesheets to group
	 * @return root node of the timesheet list tree table
	 */
	public BOTreeTableNode groupByTimesheetStatus(Set<TimesheetNode> timesheets) throws PhoenixException
	{
		String field = TimesheetDef.FLD_TimesheetStatus;
		Map<Object, BOGroupTreeTableNode> groups = createStatusGroups();

		// The group map is prebuilt so status groups appear in a fixed order, including statuses
		// that have no timesheets.
		return groupNodes(timesheets, groups, null, field, FieldType.ENUM, field,
			getLocalizedFieldName(field, TimesheetDef.TIMESHEET_BO_NAME));
	}

	private Map<Object, BOGroupTreeTableNode> createStatusGroups()
		throws PhoenixException
	{
		// REACTIVE, SUBMITTEDRM and RESUBMITTEDRM get no groups of their own;
		// getNodeGroupValue maps them onto their equivalent statuses.
		Map<Object, BOGroupTreeTableNode> groupMap = new LinkedHashMap<Object, BOGroupTreeTableNode>();
		createStatusGroup(groupMap, TimesheetStatus.NOTSTARTED);
		createStatusGroup(groupMap, TimesheetStatus.ACTIVE);
		createStatusGroup(groupMap, TimesheetStatus.SUBMITTED);
		createStatusGroup(groupMap, TimesheetStatus.RESUBMITTED);
		createStatusGroup(groupMap, TimesheetStatus.PM_APPROVED);
		createStatusGroup(groupMap, TimesheetStatus.RM_APPROVED);
		createStatusGroup(groupMap, TimesheetStatus.APPROVED);
		createStatusGroup(groupMap, TimesheetStatus.REJECTED);
		return groupMap;
	}

	private void createStatusGroup(
		Map<Object, BOGroupTreeTableNode> groupMap, TimesheetStatus status)
		throws PhoenixException
	{
		String field = TimesheetDef.FLD_TimesheetStatus;
		String localizedGroupField = m_session.getStringLocalizer().getLocalString("fld.Timesheet." + field);
		String labelDescription = status.getDescription(m_session.getStringLocalizer());

		if (alternateLabelDescriptionRequired(status))
			labelDescription = m_session.getStringLocalizer().getLocalString("tsa.timesheetlist.group.alternate.resubmitted");

		String displayValue = getGroupDisplayValue(localizedGroupField, labelDescription);
		String groupValue = status.toString();

		BOGroupTreeTableNode group = createGroupNode(field, groupValue, displayValue, 0);
		// Groups are keyed by the status string, which must match what getNodeGroupValue returns
		// for each node.
		groupMap.put(groupValue, group);
	}

	/*
	 * The displayed description for the RESUBMITTED status needs to be more specific
	 * when the timesheet list is filtered to resubmitted or action-required timesheets.
	 */
	private boolean alternateLabelDescriptionRequired(
		TimesheetStatus status)
	{
		// Only the RESUBMITTED group is relabelled, and only under the resubmitted or
		// action-required filters.
		return TimesheetStatus.RESUBMITTED == status
			&& ("resubmittedTimesheets".equals(m_currentFilter) || "actionRequiredTimesheets".equals(m_currentFilter));
	}

	/**
	 * Groups the timesheets by the review date field.
	 * 
	 * @param timesheets the Set of nodes for the timesheets to group
	 * @return root node of the timesheet list tree table
	 */
	public BOTreeTableNode groupByReviewedDate(
		Set<TimesheetNode> timesheets)
		throws PhoenixException
	{
		String groupField = TimesheetDef.FLD_StatusDate;

		return groupNodes(timesheets, groupField, groupField, FieldType.DATE,
			getLocalizedFieldName(groupField, TimesheetDef.TIMESHEET_BO_NAME),
			m_session.getStringLocalizer().getLocalString("tsa.novaluegroup.reviewdate"));
	}

	/**
	 * Groups the timesheets by the reviewer field.
	 * 
	 * @param timesheets the Set of nodes for the timesheets to group
	 * @return root node of the timesheet list tree table
	 */
	public BOTreeTableNode groupByReviewer(
		Set<TimesheetNode> timesheets)
		throws PhoenixException
	{
		String groupField = TimesheetDef.FLD_PreviousApproverName;

		return groupNodes(timesheets, groupField, groupField, FieldType.STRING,
			getLocalizedFieldName(groupField, TimesheetDef.TIMESHEET_BO_NAME),
			m_session.getStringLocalizer().getLocalString("tsa.novaluegroup.reviewer"));
	}

	/**
	 * Groups timesheets by timesheet period. The timesheets periods are displayed
	 * in descending order, i.e. the most recent one is listed first.
	 * 
	 * @param timesheets nodes representing the timesheets
	 * @param periodLabels map of timesheet ID to corresponding time sheet <i>period
	 *            label</i> (e.g. "01-May-12 - 31-May-12 (Completed)" etc.)
	 * @return root node of the timesheet list tree table
	 */
	public BOTreeTableNode groupByTimesheetPeriod(
		Set<TimesheetNode> timesheets, Map<String, String> periodLabels)
		throws PhoenixException
	{
		BOTreeTableNodeImpl root = new BOTreeTableNodeImpl();
		if (!timesheets.isEmpty())
		{
			// Timesheets are displayed by timesheet period with most recent at the top.
			// So sort by end date in descending order.
			Map<Date, String> sortedPeriods = new TreeMap<Date, String>(new Comparator<Date>()
			{
				@Override
				public int compare(
					Date date1, Date date2)
				{
					return date2.compareTo(date1);
				}
			});
			for (TimesheetNode node : timesheets)
			{
				Timesheet timesheet = (Timesheet) node.getBusinessObject();
				// Every node's business object must be a Timesheet with a Date end date, or the
				// casts fail.
				sortedPeriods.put((Date) timesheet.getRawValue(TimesheetDef.FLD_EndDate), timesheet.getTimeSheetId());
			}

			// Group the timesheets by period, then add the groups in the sorted period order.
			Map<Object, BOGroupTreeTableNode> groups = new HashMap<Object, BOGroupTreeTableNode>();
			for (TimesheetNode node : timesheets)
			{
				Timesheet timesheet = (Timesheet) node.getBusinessObject();
				String groupValue = timesheet.getTimeSheetId();
				// A period with no label gets a null display value.
				String displayValue = periodLabels.get(groupValue);
				groupNode(node, TimesheetDef.FLD_TimeSheetId, groupValue, displayValue, groups, null);
			}

			for (Map.Entry<Date, String> period : sortedPeriods.entrySet())
				root.addChild(groups.get(period.getValue()));
		}
		// An empty set yields a root with no children.
		return root;
	}

	@Override
	protected Object getNodeGroupValue(
		BOTreeTableNode node, String groupField, int fieldType)
	{
		// Status values are normalised onto the statuses that have groups, because no group exists
		// for REACTIVE, SUBMITTEDRM or RESUBMITTEDRM.
		if (TimesheetDef.FLD_TimesheetStatus.equals(groupField))
		{
			String status = "";
			try
			{
				//Convert group value derived from a REACTIVE timesheet to ACTIVE, i.e. report as ACTIVE.
				status = ((TimesheetNode) node).getBusinessObject().getRawValue(TimesheetDef.FLD_TimesheetStatus).toString();
				if (TimesheetStatus.REACTIVE.toString().equals(status))
					return TimesheetStatus.ACTIVE.toString();
				//Convert group value derived from a SUBMITTEDRM timesheet to SUBMITTED, i.e. report as SUBMITTED.
				if (TimesheetStatus.SUBMITTEDRM.toString().equals(status))
					return TimesheetStatus.SUBMITTED.toString();
				//Convert group value derived from a RESUBMITTEDRM timesheet to RESUBMITTED, i.e. report as RESUBMITTED.
				if (TimesheetStatus.RESUBMITTEDRM.toString().equals(status))
					return TimesheetStatus.RESUBMITTED.toString();
				return status;
			}
			catch (PhoenixException e)
			{
				e.printStackTrace();
				// On a read failure the empty string is returned, which matches no prebuilt status
				// group.
				return status;
			}
		}
		return super.getNodeGroupValue(node, groupField, fieldType);
	}

}
