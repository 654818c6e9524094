/*
 * Declares the operations that the resource planning application offers to its views, actions and
 * hosting applet. These cover messages, errors and a progress window; the locale, number and date
 * formats and decimal places it works with; its toolbar, popup menu, legend, window, content pane
 * and user settings; and worksheet operations such as inserting projects, resources and roles,
 * splitting or updating assignments, summarizing, saving and exporting.
 */
package com.pelsavia.pvapplets.rsrcplanning;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.Mode;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.RsrcPlanFrame;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.RsrcPlanPopupMenu;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.RsrcPlanToolbar;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPUserSettings;
import java.awt.Component;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Locale;
import javax.swing.Icon;
import javax.swing.JPanel;

/** The resource planning application, as its views, actions and the hosting page use it. */
public interface RsrcPlanApplication
{
    /**
     * RsrcPlanApplet.init passes itself to the implementation through setApplet right after
     * creating it.
     */
    RsrcPlanApplet getApplet();
    Mode getMode();
    StringLocalizer getLocalizer();
    void openProgressWindow(String message);
    void showMessage(String msg);
    void showMessageWithCallback(String msg, String callback);
    void callJSMethod(String jsMethodName, Object[] params);
    Icon getIcon(String iconName);
    void closeProgressWindow();
    RPUserSettings getUserSettings();
    int getSelectedColumnCount();
    void blockingError(String msg);
    void error(String message);
    /**
     * RsrcPlanApplet.init adds this panel to the applet as soon as the implementation is
     * constructed, so it must not be null by then.
     */
    JPanel getContentPane();
    RPGridModel getCopiedRow();
    NumberFormat getNumberFormat();
    RsrcPlanToolbar getToolbar();
    Component getLegend();
    RsrcPlanFrame getWindow();
    void setCopiedRow(RPGridModel row);
    DateFormat getDateFormat();
    String getCalendarFormat();
    Locale getRequestorLocale();
    String getShowMinutes();
    void setGridUpdated(boolean updated);
    void updateProgressWindow(long progress, String message);
    int getDecimalPlaces();
    boolean saveFilterByContext(String userId, String id, String type, String name);
    void exportToExcel();
    void setFullScreen();
    void saveLOPWorksheet(String callbackFunction);
    boolean isWhatIfProject();
    void invalidate();
    void insertProject(String filter);
    void saveWorkSheet(String callbackFunction);
    void splitAssignmentRow(String projId, String resourceId, String resourceName, String roleId, String roleName, String resourceType, String startDate, String endDate, String percent);
    void summarize();
    void syncHasCriteria(boolean bHasCriteria);
    void updateAssignment(String valueId, String displayValue, String resType, boolean respreadValues);
    void updateRsrcStatus(String valueId, String displayValue);
    void insertResource(String strResource, String strResourceId, String sResourceType, String startDate, String endDate, String requestedUnits, String hasSearchCriteria);
    void assignResourcefromSearchCriteria(String strResourceName, String ResourceId, String sResourceType, String wbsResourceId);
    void insertRole(String strRole, String strRoleId, String startDate, String endDate, String requestedUnits);
    RsrcPlanPopupMenu getPopupMenu();
}
