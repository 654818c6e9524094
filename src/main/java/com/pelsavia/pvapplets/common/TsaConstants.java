package com.pelsavia.pvapplets.common;

/**
 * Constants.
 * 
 */
public final class TsaConstants
{
    // applet paramaters.
    public static final String USERNAME                     = "username";
    /**
     * Applet parameter name under which the login password is passed; it is read as a parameter
     * key, not a credential value.
     */
    public static final String PASSWORD                     = "password";
    public static final String SERVER_BASEURL               = "server_baseurl";

    /**
     * Appended to the server base URL to form the login endpoint.
     */
    public static final String TSA_LOGIN_SUFFIX             = "/action/tsalogin";

    // indexes in array
    public static final int DBLIST_INDEX                    = 0;
    /**
     * Positions inside a result array, so the producer and every reader must agree on them; the
     * database list comes first at index 0.
     */
    public static final int LANGUAGES_INDEX                 = 1;

    // Icons
    public static final String VIEW_REPORT_GIF              = "view_report.gif";
    public static final String RUN_REPORT_GIF               = "run_report.gif";
    public static final String CANCEL_GIF                   = "cancel.gif";
    public static final String FULL_SCREEN_GIF              = "full_screen.gif";
    public static final String REFRESH_GIF                  = "toolbar_refresh.gif";
    public static final String NOTES_GIF                    = "notes.gif";
    public static final String COLUMNS_GIF                  = "columns.gif";
    public static final String TIMESHEET_APPROVE_GIF        = "timesheet_approve.gif";
    public static final String TIMESHEET_REJECT_GIF         = "timesheet_reject.gif";

    // UI related
    public static final int    REPORTS_TABLE_ROW_HEIGHT     = 25;

    // URL suffix for viewing PDF reports
    public static final String PDF_REPORT_URL_SUFFIX        = "/action/timesheetapprovalReports.pdf";

    // levels and orders of approval
    public static final int    LEVEL_ONE_APPROVAL           = 1;
    /**
     * Approval level values; level two pairs with one of the two order codes below.
     */
    public static final int    LEVEL_TWO_APPROVAL           = 2;
    public static final String LEVEL_TWO_ANY_ORDER          = "AT_ANY";
    /**
     * With two levels, this code requires the PM approval before the RM approval, while the
     * any-order code lets either come first.
     */
    public static final String LEVEL_TWO_PM_BEFORE_RM       = "AT_PM_RM";

    // upon submission of timesheet the timesheet can be
    // approved automatically or after some days as indicated by following two
    // cases
    public static final int    AUTO_APPROVAL                = 0;
    /**
     * Negative sentinel kept apart from AUTO_APPROVAL (0), so a day count of zero or more never
     * collides with it.
     */
    public static final int    AUTO_SUBMISSION              = -1;

    // Custom reports related
    public static final String CUSTOM_REPORT_URL_SUFFIX     = "/comp/DisplayReport";
    /**
     * Parameter names sent with the custom report URL.
     */
    public static final String TIMESHEET_REPORT_TYPE        = "TimesheetReportType";
    public static final String RESOURCE_ID                  = "ResourceId";

    /**
     * Status text compared as an exact string, so spelling and case must match the value it is
     * checked against.
     */
    public static final String PM_APPROVED                  = "PM Approved";

    // Row height of the delegate table
    public static final int    DELEGATE_TABLE_ROW_HEIGHT    = 20;

    // Show notes icon
    public static final String SHOW_NOTES_ICON              = "showNotesIcon";

    // Name of the alert icon
    public static final String DELEGATE_ALERT_ICON          = "alert_icon.png";
    public static final String DELEGATE_ALERT_DROPDOWN_ICON = "alertdropdown.gif";
    public static final String CLEAR_ICON                   = "clear.gif";

    // Login failure reasons
    public static final String TSA_LOGIN_FAILURE            = "failure";
    /**
     * Reasons a login can fail, kept apart so a denied user can be told something different from a
     * general failure.
     */
    public static final String TSA_ACCESS_DENIED            = "access_denied";

    // icon images
    public static final String ORACLE_ICON                  = "oracle-logo-16.png";

}
