/*
 * Gathers the property key strings for the Gantt client in one interface. Because it extends
 * RemotePropertyKeys, code that implements or references it sees both these keys and the remoting
 * ones. The keys fall into two groups: data keys for ids, dates and flags, and dock keys that name
 * the views.
 */
package com.pelsavia.guisupport.gantt;

import com.pelsavia.guisupport.remoting.RemotePropertyKeys;

/**
 * Contains string constants used as keys into the client
 * properties collection. Client properties are used to set the initial
 * state or data of components.
 */
public interface GanttPropertyKeys extends RemotePropertyKeys
{
    public static final String PROJECT_ID = "ProjectId";

    /**
     * Holds the same value as GanttUtil.WBS_ID, which isWbsGroup and isWbsToLevelAll compare
     * against the id field of the first parsed group.
     */
    public static final String WBS_ID = "WbsId";

    public static final String ACTIVITY_ID = "ActivityId";

    public static final String ACTIVITY_RESOURCE_IDS = "ActivityResourceIds";
    public static final String ACTIVITY_RESOURCE_NAMES = "ActivityResourceNames";

    public static final String WBS_OBS_USER_IDS = "WbsObsUserIds";

    public static final String ACTIVITY_VIEW_ID = "ActivityViewId";

    public static final String DATA_DATE = "DataDate";

    public static final String LOAD_PROJECT_RESOURCES = "LoadProjectResources";

    public static final String PROJECT_WBS_ID = "ProjectWbsId";

    public static final String FROM_SCORECARD = "FromScorecard";
    
    /**
     * The dock keys name views, not data, and their values mix case styles (TraceLogic against
     * lower-case others), so copy them exactly as written.
     */
    public static final String GANTT_DOCK_KEY = "ganttview";
    public static final String TABLE_DOCK_KEY = "tableview";
    public static final String CALENDAR_DOCK_KEY = "calendarview";
    public static final String TRACE_LOGIC_DOCK_KEY = "TraceLogic";
    public static final String PERT_DOCK_KEY = "pertview";
    public static final String DAYVIEW_DOCK_KEY = "dayview";
    public static final String IS_NEW_ACTIVITYVIEW = "isNewActivityView";

    public static final String CAN_ASSIGN_SECURE_CODE = "canAssignSecureCode";

    public static final String DB_NAME = "databasename";
}
