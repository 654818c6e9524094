package com.pelsavia.guisupport.pmapp.actlist;

import com.pelsavia.bo.base.groupandsort.GroupColumnHelper;
import com.pelsavia.common.groupandsort.GroupColumn;

/**
 * A GroupColumnHelper to be used for Group-and-Sort within Activity List
 */
public class ActivityGroupColumnHelper extends GroupColumnHelper
{
	private static final long serialVersionUID = 6598723464691357102L;
	/**
	 * Table of groupable columns passed to GroupColumnHelper. The groupColumnIds given to the
	 * constructor select from these entries. Two entries share PrimaryResourceId and differ only
	 * in their third argument. The WBS and Project entries pass an array as their last argument
	 * where the others pass a single field name.
	 */
	private static final GroupColumn[] groupColumns = new GroupColumn[] {

		// group by WBS
		new GroupColumn(
			"WbsId",
			"WbsName",
			"WbsName",
			"WbsName",
			new String[] {
				"WbsShortName", "WbsName"
			}),

		// group by Primary Resource
		new GroupColumn(
			"PrimaryResourceId",
			"PrimaryResourceName",
			"PrimaryResourceShortName",
			"PrimaryResourceName",
			"PrimaryResourceName"),

		// group by Responsible Manager
		new GroupColumn(
			"ObsId",
			"ResponsibleManager",
			"ResponsibleManager",
			"ResponsibleManager",
			"ResponsibleManager"),

		// group by Primary Resource name
		new GroupColumn(
			"PrimaryResourceId",
			"PrimaryResourceName",
			"PrimaryResourceName",
			"PrimaryResourceName",
			"PrimaryResourceName"),

		// group by Activity Type
		new GroupColumn(
			"ActivityType",
			"ActivityType",
			"ActivityType",
			"ActivityType",
			"SortActivityType"),

		// group by Activity Status
		new GroupColumn(
			"ActivityStatus",
			"ActivityStatus",
			"ActivityStatus",
			"ActivityStatus",
			"SortActivityStatus"),

		// group by Activity Priority
		new GroupColumn(
			"ActivityPriority",
			"ActivityPriority",
			"ActivityPriority",
			"ActivityPriority",
			"SortActivityPriority"),

		// group by Duration Type
		new GroupColumn(
			"DurationType",
			"DurationType",
			"DurationType",
			"DurationType",
			"SortDurationType"),

		// group by Calendar
		new GroupColumn(
			"CalendarId",
			"CalendarName",
			"CalendarName",
			"CalendarName",
			"CalendarName"),

		// group by Code Type
		new GroupColumn(
			"ActivityCodeTypeId",
			"ActivityCodeType",
			"ActivityCodeType",
			"ActivityCodeType",
			"ActivityCodeType"),

		// group by Project
		new GroupColumn(
			"ProjectId",
			"ProjectName",
			"ProjectIdName",
			"ProjectName",
			new String[] {
				"ProjectIdName", "ProjectName"
			})
		};

	/**
	 * Constructor.
	 *
	 * @param groupColumnIds the list of Group Column IDs used in creating the
	 * initial custom user-defined grouping.
	 */
	public ActivityGroupColumnHelper(String groupColumnIds)
	{
		// The shared static table is handed to the superclass together with the caller's initial
		// grouping ids.
		super(groupColumns, groupColumnIds);
	}
}
