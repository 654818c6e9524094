/*
 * Supplies a default grouping key for each timesheet filter key and converts filter-to-group maps
 * to and from a pipe-delimited string of alternating filter and group tokens. The default table is
 * a static map built once when the class loads, and callers only ever receive copies of it.
 */
package com.pelsavia.pvapplets.timesheetapproval;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimesheetApprovalGroupingRules {

	private static Map<String, String> m_defaultTimesheetFilterGroupMap;
    static{
    	m_defaultTimesheetFilterGroupMap = new HashMap<String, String>();
		m_defaultTimesheetFilterGroupMap.put(TimesheetApprovalPropertyKeys.TIMESHEET_FILTER_ACTION_REQUIRED,
				TimesheetApprovalPropertyKeys.TIMESHEET_GROUP_STATUS);
		m_defaultTimesheetFilterGroupMap.put(TimesheetApprovalPropertyKeys.TIMESHEET_FILTER_ALL,
				TimesheetApprovalPropertyKeys.TIMESHEET_GROUP_STATUS);
		m_defaultTimesheetFilterGroupMap.put(TimesheetApprovalPropertyKeys.TIMESHEET_FILTER_APPROVED,
				TimesheetApprovalPropertyKeys.TIMESHEET_GROUP_NONE);
		m_defaultTimesheetFilterGroupMap.put(TimesheetApprovalPropertyKeys.TIMESHEET_FILTER_NOT_SUBMITTED,
				TimesheetApprovalPropertyKeys.TIMESHEET_GROUP_STATUS);
		m_defaultTimesheetFilterGroupMap.put(TimesheetApprovalPropertyKeys.TIMESHEET_FILTER_REJECTED,
				TimesheetApprovalPropertyKeys.TIMESHEET_GROUP_NONE);
		// The resubmitted filter is the only one whose default grouping is by period.
		m_defaultTimesheetFilterGroupMap.put(TimesheetApprovalPropertyKeys.TIMESHEET_FILTER_RESUBMITTED,
				TimesheetApprovalPropertyKeys.TIMESHEET_GROUP_PERIOD);
		m_defaultTimesheetFilterGroupMap.put(TimesheetApprovalPropertyKeys.TIMESHEET_FILTER_SUBMITTED,
				TimesheetApprovalPropertyKeys.TIMESHEET_GROUP_STATUS);
    }

	public Map<String, String> getDefaultTimesheetFilterGroupBy() {
		// Returning a copy keeps caller edits from changing the shared defaults seen by every
		// instance.
		return new HashMap<String, String>(m_defaultTimesheetFilterGroupMap);
	}

    public Map<String, String> getFilterGroupingMapFromPipeString(String rawString) {
        Map<String, String> returnMap = new HashMap<String, String>();
        // A null setting yields an empty map rather than an error.
        if (rawString == null) {
            return returnMap;
        }
        List<String> listOfStrings = TsaUtils.getListOfStringFromPipeString(rawString);
        // An odd token count, such as [a, b, c], leaves a filter without a group, so it is
        // rejected.
        if (listOfStrings.size() % 2 != 0) {
            throw new IllegalArgumentException("Error creating settings. There must be a matching group for each filter");
        }
        // If a filter appears twice, the later pair overwrites the earlier one.
        for (int i = 0; i < listOfStrings.size(); i++) {
            // Each iteration consumes a filter and the group that follows it.
            returnMap.put(listOfStrings.get(i), listOfStrings.get(++i));
        }
        return returnMap;
    }
    public String getFilterGroupingPipeStringFromMap(Map<String, String> map) {
        StringBuilder returnString = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Every pair ends with a pipe, so "a|b|" results for one entry, and pair order
                // follows HashMap iteration.
                returnString.append(entry.getKey()).append("|").append(entry.getValue()).append("|");
            }
        }
        return returnString.toString();
    }
}
