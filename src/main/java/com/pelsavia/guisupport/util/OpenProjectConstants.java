/*
 * Defines only string constants and no logic; several groups reuse the same small digit strings,
 * and some type values repeat across groups, so a value means something only next to the parameter
 * or setting it came from.
 */
package com.pelsavia.guisupport.util;

/**
 * Constants for the Open Project dialog settings and data request parameters.
 */
public class OpenProjectConstants
{
    //request parameters
    public static final String PARAM_ACTION = "ActionParam";
    public static final String PARAM_GROUP = "Group";
    public static final String PARAM_PARENT_ID = "ParentId";
    public static final String PARAM_SEARCH_FIELDS = "SearchFields";
    public static final String PARAM_SEARCH_TEXT = "SearchText";
    public static final String PARAM_LABEL_MODE = "LabelMode";
    public static final String PARAM_PROJECT_CODE_ID = "ProjectCodeId";

    //request actions
    public static final String ACTION_LOAD_INITIAL = "LoadInitial";
    public static final String ACTION_LOAD_VIEWS = "LoadActivityViews";
    public static final String ACTION_LOAD_SETTINGS = "LoadSettings";
    public static final String ACTION_SWITCH_GROUP = "SwitchGroup";
    public static final String ACTION_LOAD_CHILDREN = "LoadChildren";
    public static final String ACTION_SEARCH = "Search";
    public static final String ACTION_SAVE_SETTINGS = "SaveSettings";
    public static final String ACTION_OPEN_PROJECTS = "OpenProjects";
    
    //common request parameter keys
    public static final String KEY_ACTIVITY_VIEWS = "ActivityViews";
    public static final String KEY_SETTINGS = "Settings";
    public static final String KEY_AVAILABLE_LIST = "AvailableLst";
    public static final String KEY_SELECTED_LIST= "SelectedList";
    
    //group identifiers
    public static final String GROUP_EPS = "0";
    public static final String GROUP_PORTFOLIO = "1";
    /**
     * The group codes "0" to "2" are the same digits used by the label codes and the search codes
     * below, so comparing a raw value alone cannot tell which setting it belongs to.
     */
    public static final String GROUP_PROJECT_CODE = "2";
    
    //label types
    public static final String SHOW_ID = "0";
    public static final String SHOW_NAME = "1";
    public static final String SHOW_ID_NAME = "2";
    
    public static final String SEARCH_PROJECT = "0";
    public static final String SEARCH_GROUP = "1";
    public static final String SEARCH_ALL = "2";
    
    public static final String TYPE_EPS = "EPS";
    public static final String TYPE_PROJECT = "project";
    public static final String TYPE_PORTFOLIO = "portfolio";
    public static final String TYPE_PORTFOLIO_GLOBAL_FILTERED = "global_filtered";
    public static final String TYPE_PORTFOLIO_GLOBAL = "global";
    /**
     * "user" and "global" are also the values of TYPE_ACTIVITY_VIEW_USER and
     * TYPE_ACTIVITY_VIEW_GLOBAL, so a string compare cannot tell a portfolio type from an activity
     * view type.
     */
    public static final String TYPE_PORTFOLIO_USER = "user";
    /**
     * Despite the name, this is the user-owned counterpart of TYPE_PORTFOLIO_GLOBAL_FILTERED, as
     * its value "user_filtered" shows.
     */
    public static final String TYPE_PORTFOLIO_FILTERED = "user_filtered";
    public static final String TYPE_PROJECT_CODE_TYPE = "ProjectCodeType";
    public static final String TYPE_PROJECT_CODE = "ProjectCode";
    public static final String TYPE_ACTIVITY_VIEW_USER = "user";
    public static final String TYPE_ACTIVITY_VIEW_GLOBAL = "global";
    public static final String TYPE_ACTIVITY_VIEW_USERLIST = "userList";
    /**
     * Kept apart from TYPE_EPS ("EPS"); String equality is case-sensitive, so the mixed
     * capitalisation of these type values must be matched exactly.
     */
    public static final String TYPE_EPS_PRIVATE = "EPSPrivate";
}
