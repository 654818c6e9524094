/*
 * Shared string constants gathered in one interface, so their fields are implicitly public, static
 * and final and can be used by any class that refers to or implements it. They cover key names,
 * action names, an icon file name and one literal value.
 */
package com.pelsavia.pvapplets.rsrcplanning;

public interface RsrcPlanConstants
{

    /**
     * Text form of the boolean true, for comparing against string values.
     */
    String TRUE = "true";

    String LANGUAGE = "LANGUAGE";
    String COUNTRY = "COUNTRY";
    String VARIANT = "VARIANT";

    String PADLOCK_ICON = "padlock.gif";
    String RES_PLANNING_DATE = "resourceplanningdate";

    String IMAGE_CONTEXT = "ImageContext";
    String SERVLET_URL = "servleturl";
    String RES_PLANNING_ID = "resourceplanningid";
    String RES_PLANNING_TYPE = "resourceplanningtype";

    String WHAT_IF_PROJECT = "whatif_project";

    /**
     * Action name values; each differs from the others, so comparing one with equals picks out
     * exactly one action.
     */
    String RESOURCE_ACTION = "AssignResource";
    String RESOURCE_SEARCH_ACTION = "AssignBySearch";
    String ROLE_ACTION = "AssignRole";
    String WBS_ACTION = "AddWbs";
    String COPY_ACTION = "Copy";
    String CUT_ACTION = "Cut";
    String SPLIT_BY_ROLE_ACTION = "SplitRole";
    String ASSIGN_PROJECT_ACTION = "AssignProject";
    String PASTE_ACTION = "Paste";
    String DELETE_ACTION = "Delete";
    String WINDOW_MODE_ACTION = "WindowMode";
    String APPLET_MODE_ACTION = "AppletMode";

    String TIME_FORMAT                 = "timeformat";

    String SHOW_MINUTES                = "showminutes";
    String DECIMAL_PLACES              = "decimalplaces";
    /**
     * The two separator constants are spelled SEPERATOR in their names, while their values end in
     * symbol; refer to them by the names as they stand.
     */
    String DECIMAL_SEPERATOR           = "decimalsymbol";
    String SHOW_AVAILABILITY           = "showavailability";
    String GROUPING_SEPERATOR          = "groupingsymbol";
    String GROUPING_SIZE               = "groupingsize";
    String DATE_FORMAT                 = "dateformat";
    
    String TIME_ZONE = "TimeZone";
    String NONLABOR_RESOURCE_TYPE = "RT_Equip";
    
    // Resource Planning Grid.
    String RES_PLANNING_SELECTED_COLUMNS    = "SelectedColumns";

    String REQUESTOR_LOCALE = "RequestorLocale";
}
