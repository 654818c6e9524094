package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.EarnedValueComputeType;
import com.pelsavia.enm.EarnedValueETCComputeType;
import com.pelsavia.enm.SummarySpreadInterval;

import java.io.Serializable;

/**
 * Lets users update their Global Preferences.
 *
 */

public class GlobalPreferences extends BusinessObject implements Serializable
{

    /**
     * Creates a new GlobalPreferences object.
     *
     * @param  sessionCommands		To perform valid session
     *
     * @exception	PhoenixException
     */

    public GlobalPreferences(
        PSessionCommands sessionCommands)
        throws PhoenixException
    {
        // Passes a null object id, so this instance is not bound to any existing preferences
        // record when it is built. Use the two-argument constructor to work with a stored record.
        super(sessionCommands, GlobalPreferencesDef.GLOBALPREFERENCES_DEF, null);
    }

    /**
     * Binds the object to the preferences record identified by objID. The session and the
     * GlobalPreferencesDef schema are the same as in the one-argument constructor.
     */
    public GlobalPreferences(
        PSessionCommands sessionCommands,
        ObjectId objID)
        throws PhoenixException
    {
        // The definition passed here supplies the field layout that every numeric index in the
        // setters below refers to.
        super(sessionCommands, GlobalPreferencesDef.GLOBALPREFERENCES_DEF, objID);
    }


    /**
     * Add IconFieldNames
     *
     * @param  strCols       	Comma seperated columns
     * @exception	PhoenixException
     */
    public static String addIconFieldNames(String strCols)
        throws PhoenixException
    {
        // Delegates to the base helper with this class's definition, so the icon columns added are
        // the ones GlobalPreferencesDef declares. strCols is a comma separated column list.
        return BusinessObject.addIconFieldNames(GlobalPreferencesDef.GLOBALPREFERENCES_DEF, strCols);
    }


    /**
     *Set the PreferId property for the GlobalPreferences business object.
     * @param preferId  the attribute value
     * @exception   PhoenixException
     */

    public void setPreferId(String preferId) throws PhoenixException
    {
        // Setters address fields by position in GlobalPreferencesDef, not by the FLD_ constants
        // the getters use. If fields in the definition are reordered or inserted, every literal
        // index in this class must be updated to match. Index 0 is written as an object id, and
        // getPreferId reads the same field back as an int formatted to a string.
        setObjectId(GlobalPreferencesDef.ID_PreferId, preferId);
    }



    /**
     * Set the SummarizeByCalendar property for the GlobalPreferences business object.
     * @param summarizeByCalendar  the attribute value
     * @exception   PhoenixException
     */

    public void setSummarizeByCalendar(String summarizeByCalendar)
        throws PhoenixException
    {
        // Boolean setters take the flag as a String, and setBoolean does the conversion. Any parse
        // failure surfaces as a PhoenixException rather than a silent default.
        setBoolean(GlobalPreferencesDef.ID_SummarizeByCalendar, summarizeByCalendar);
    }



    /**
     * Set the SummarizeByFinancialPeriods property for the GlobalPreferences business object.
     * @param summarizeByFinancialPeriods  the attribute value
     * @exception   PhoenixException
     */

    public void setSummarizeByFinancialPeriods(String summarizeByFinancialPeriods)
        throws PhoenixException
    {
        setBoolean(GlobalPreferencesDef.ID_SummarizeByFinancialPeriods, summarizeByFinancialPeriods);
    }



    /**
     * Set the MaxTimesheetResourceHourFlag property for the GlobalPreferences business object.
     * @param maxTimesheetResourceHourFlag  the attribute value
     * @exception   PhoenixException
     */

    public void setMaxTimesheetResourceHourFlag(String maxTimesheetResourceHourFlag)
        throws PhoenixException
    {
        setBoolean(GlobalPreferencesDef.ID_MaxTimesheetResourceHourFlag, maxTimesheetResourceHourFlag);
    }



    /**
     * Set the MaxTimesheetResourceHours property for the GlobalPreferences business object.
     * @param maxTimesheetResourceHours  the attribute value
     * @exception   PhoenixException
     */

    public void setMaxTimesheetResourceHours(String maxTimesheetResourceHours)
        throws PhoenixException
    {
        // Goes through setNonNegativeValue, so a negative hour limit is rejected rather than
        // stored.
        setNonNegativeValue(GlobalPreferencesDef.ID_MaxTimesheetResourceHours, maxTimesheetResourceHours);
    }



    /**
     * Set the EnableTSAudit property for the GlobalPreferences business object.
     * @param enableTSAudit  the attribute value
     * @exception   PhoenixException
     */

    public void setEnableTSAudit(String enableTSAudit) throws PhoenixException
    {
        setBoolean(GlobalPreferencesDef.ID_EnableTSAudit, enableTSAudit);
    }



    /**
     * Set the EnablePasswordPolicy property for the GlobalPreferences business object.
     * @param enablePasswordPolicy  the attribute value
     * @exception   PhoenixException
     */

    public void setEnablePasswordPolicy(String enablePasswordPolicy) throws PhoenixException
    {
        setBoolean(GlobalPreferencesDef.ID_EnablePasswordPolicy, enablePasswordPolicy);
    }



    /**
     * Set the NonlaborIsMaterial property for the GlobalPreferences business object.
     * @param nonlaborIsMaterial  the attribute value
     * @exception   PhoenixException
     */

    public void setNonlaborIsMaterial(String nonlaborIsMaterial) throws PhoenixException
    {
        setBoolean(GlobalPreferencesDef.ID_NonlaborIsMaterial, nonlaborIsMaterial);
    }



    /**
     * Set the BaselineUseAtCompletionValue property for the GlobalPreferences business object.
     * @param baselineUseAtCompletionValue  the attribute value
     * @exception   PhoenixException
     */

    public void setBaselineUseAtCompletionValue(String baselineUseAtCompletionValue)
        throws PhoenixException
    {
        // Index 9 is not written by any setter in this class, so the boolean setters jump from 8
        // to 10. Keep that gap if indices are renumbered.
        setBoolean(GlobalPreferencesDef.ID_BaselineUseAtCompletionValue, baselineUseAtCompletionValue);
    }



    /**
     * Set the BaselineUseBudgetedValuesWithPlannedDates property for the GlobalPreferences business object.
     * @param baselineUseBudgetedValuesWithPlannedDates  the attribute value
     * @exception   PhoenixException
     */

    public void setBaselineUseBudgetedValuesWithPlannedDates(
        String baselineUseBudgetedValuesWithPlannedDates)
        throws PhoenixException
    {
        setBoolean(GlobalPreferencesDef.ID_BaselineUseBudgetedValuesWithPlannedDates,
                   baselineUseBudgetedValuesWithPlannedDates);
    }



    /**
     * Set the TSHourDigits property for the GlobalPreferences business object.
     * @param tSHourDigits  the attribute value
     * @exception   PhoenixException
     */

    public void setTSHourDigits(String tSHourDigits) throws PhoenixException
    {
        // Integer-valued preferences from 12 through 29 are all written with setIntValue. The text
        // must parse as an integer.
        setIntValue(GlobalPreferencesDef.ID_TSHourDigits, tSHourDigits);
    }



    /**
     * Set the NotStartedActTimeWindow property for the GlobalPreferences business object.
     * @param notStartedActTimeWindow  the attribute value
     * @exception   PhoenixException
     */

    public void setNotStartedActTimeWindow(String notStartedActTimeWindow)
        throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_NotStartedActTimeWindow, notStartedActTimeWindow);
    }



    /**
     * Set the CompletedActTimeWindow property for the GlobalPreferences business object.
     * @param completedActTimeWindow  the attribute value
     * @exception   PhoenixException
     */

    public void setCompletedActTimeWindow(String completedActTimeWindow)
        throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_CompletedActTimeWindow, completedActTimeWindow);
    }



    /**
     * Set the MaxWBSTreeLevels property for the GlobalPreferences business object.
     * @param maxWBSTreeLevels  the attribute value
     * @exception   PhoenixException
     */

    public void setMaxWBSTreeLevels(String maxWBSTreeLevels) throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_MaxWBSTreeLevels, maxWBSTreeLevels);
    }



    /**
     * Set the MaxRSRCTreeLevels property for the GlobalPreferences business object.
     * @param maxRSRCTreeLevels  the attribute value
     * @exception   PhoenixException
     */

    public void setMaxRSRCTreeLevels(String maxRSRCTreeLevels) throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_MaxRSRCTreeLevels, maxRSRCTreeLevels);
    }



    /**
     * Set the MaxCostAccntTreeLevels property for the GlobalPreferences business object.
     * @param maxCostAccntTreeLevels  the attribute value
     * @exception   PhoenixException
     */

    public void setMaxCostAccntTreeLevels(String maxCostAccntTreeLevels)
        throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_MaxCostAccntTreeLevels, maxCostAccntTreeLevels);
    }



    /**
     * Set the MaxActCodesPerProject property for the GlobalPreferences business object.
     * @param maxActCodesPerProject  the attribute value
     * @exception   PhoenixException
     */

    public void setMaxActCodesPerProject(String maxActCodesPerProject)
        throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_MaxActCodesPerProject, maxActCodesPerProject);
    }



    /**
     * Set the FutureTSToAccess property for the GlobalPreferences business object.
     * @param futureTSToAccess  the attribute value
     * @exception   PhoenixException
     */

    public void setFutureTSToAccess(String futureTSToAccess) throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_FutureTSToAccess, futureTSToAccess);
    }



    /**
     * Set the MaxOBSTreeLevels property for the GlobalPreferences business object.
     * @param maxOBSTreeLevels  the attribute value
     * @exception   PhoenixException
     */

    public void setMaxOBSTreeLevels(String maxOBSTreeLevels) throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_MaxOBSTreeLevels, maxOBSTreeLevels);
    }



    /**
     * Set the WeekStartDay property for the GlobalPreferences business object.
     * @param weekStartDay  the attribute value
     * @exception   PhoenixException
     */

    public void setWeekStartDay(String weekStartDay) throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_WeekStartDay, weekStartDay);
    }



    /**
     * Set the TSApprovalLevels property for the GlobalPreferences business object.
     * @param tSApprovalLevels  the attribute value
     * @exception   PhoenixException
     */

    public void setTSApprovalLevels(String tSApprovalLevels) throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_TSApprovalLevels, tSApprovalLevels);
    }



    /**
     * Set the MaxActivityIDLength property for the GlobalPreferences business object.
     * @param maxActivityIDLength  the attribute value
     * @exception   PhoenixException
     */

    public void setMaxActivityIDLength(String maxActivityIDLength)
        throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_MaxActivityIDLength, maxActivityIDLength);
    }



    /**
     * Set the MaxProjectIDLength property for the GlobalPreferences business object.
     * @param maxProjectIDLength  the attribute value
     * @exception   PhoenixException
     */

    public void setMaxProjectIDLength(String maxProjectIDLength) throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_MaxProjectIDLength, maxProjectIDLength);
    }



    /**
     * Set the MaxWBSCodeLength property for the GlobalPreferences business object.
     * @param maxWBSCodeLength  the attribute value
     * @exception   PhoenixException
     */

    public void setMaxWBSCodeLength(String maxWBSCodeLength) throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_MaxWBSCodeLength, maxWBSCodeLength);
    }



    /**
     * Set the MaxResourceIDLength property for the GlobalPreferences business object.
     * @param maxResourceIDLength  the attribute value
     * @exception   PhoenixException
     */

    public void setMaxResourceIDLength(String maxResourceIDLength) throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_MaxResourceIDLength, maxResourceIDLength);
    }



    /**
     * Set the MaxCostAccountIDLength property for the GlobalPreferences business object.
     * @param maxCostAccountIDLength  the attribute value
     * @exception   PhoenixException
     */

    public void setMaxCostAccountIDLength(String maxCostAccountIDLength)
        throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_MaxCostAccountIDLength, maxCostAccountIDLength);
    }



    /**
     * Set the MaxRoleIDLength property for the GlobalPreferences business object.
     * @param maxRoleIDLength  the attribute value
     * @exception   PhoenixException
     */

    public void setMaxRoleIDLength(String maxRoleIDLength) throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_MaxRoleIDLength, maxRoleIDLength);
    }



    /**
     * Set the MaxBaselinesPerProject property for the GlobalPreferences business object.
     * @param maxBaselinesPerProject  the attribute value
     * @exception   PhoenixException
     */

    public void setMaxBaselinesPerProject(String maxBaselinesPerProject)
        throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_MaxBaselinesPerProject, maxBaselinesPerProject);
    }



    /**
     * Set the ActivityDefaultDuration property for the GlobalPreferences business object.
     * @param activityDefaultDuration  the attribute value
     * @exception   PhoenixException
     */

    public void setActivityDefaultDuration(String activityDefaultDuration)
        throws PhoenixException
    {
        // Stored through setDuration, which interprets the text as a duration. It is read back
        // with formatDuration, so the setter and getter go through the duration conversion in
        // opposite directions.
        setDuration(GlobalPreferencesDef.ID_ActivityDefaultDuration, activityDefaultDuration);
    }



    /**
     * Set the HoursPerDay property for the GlobalPreferences business object.
     * @param hoursPerDay  the attribute value
     * @exception   PhoenixException
     */

    public void setHoursPerDay(String hoursPerDay) throws PhoenixException
    {
        // The four hours-per-period values (31 to 34) share the non-negative rule. Their getters
        // return getStringOrEmpty, which gives an empty string instead of null when no value is
        // present.
        setNonNegativeValue(GlobalPreferencesDef.ID_HoursPerDay, hoursPerDay);
    }



    /**
     * Set the HoursPerWeek property for the GlobalPreferences business object.
     * @param hoursPerWeek  the attribute value
     * @exception   PhoenixException
     */

    public void setHoursPerWeek(String hoursPerWeek) throws PhoenixException
    {
        setNonNegativeValue(GlobalPreferencesDef.ID_HoursPerWeek, hoursPerWeek);
    }



    /**
     * Set the HoursPerYear property for the GlobalPreferences business object.
     * @param hoursPerYear  the attribute value
     * @exception   PhoenixException
     */

    public void setHoursPerYear(String hoursPerYear) throws PhoenixException
    {
        setNonNegativeValue(GlobalPreferencesDef.ID_HoursPerYear, hoursPerYear);
    }



    /**
     * Set the HoursPerMonth property for the GlobalPreferences business object.
     * @param hoursPerMonth  the attribute value
     * @exception   PhoenixException
     */

    public void setHoursPerMonth(String hoursPerMonth) throws PhoenixException
    {
        setNonNegativeValue(GlobalPreferencesDef.ID_HoursPerMonth, hoursPerMonth);
    }



    /**
     * Set the MAxActivityCodeTreeLevels property for the GlobalPreferences business object.
     * @param mAxActivityCodeTreeLevels  the attribute value
     * @exception   PhoenixException
     */

    public void setMAxActivityCodeTreeLevels(String mAxActivityCodeTreeLevels)
        throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_MAxActivityCodeTreeLevels, mAxActivityCodeTreeLevels);
    }



    /**
     * Set the MAxEPSTreeLevels property for the GlobalPreferences business object.
     * @param mAxEPSTreeLevels  the attribute value
     * @exception   PhoenixException
     */

    public void setMAxEPSTreeLevels(String mAxEPSTreeLevels) throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_MAxEPSTreeLevels, mAxEPSTreeLevels);
    }



    /**
     * Set the MAxProjectCodeTreeLevels property for the GlobalPreferences business object.
     * @param mAxProjectCodeTreeLevels  the attribute value
     * @exception   PhoenixException
     */

    public void setMAxProjectCodeTreeLevels(String mAxProjectCodeTreeLevels)
        throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_MAxProjectCodeTreeLevels, mAxProjectCodeTreeLevels);
    }



    /**
     * Set the MAxResourceCodeTreeLevels property for the GlobalPreferences business object.
     * @param mAxResourceCodeTreeLevels  the attribute value
     * @exception   PhoenixException
     */

    public void setMAxResourceCodeTreeLevels(String mAxResourceCodeTreeLevels)
        throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_MAxResourceCodeTreeLevels, mAxResourceCodeTreeLevels);
    }



    /**
     * Set the MaxResourceTreeLevels property for the GlobalPreferences business object.
     * @param maxResourceTreeLevels  the attribute value
     * @exception   PhoenixException
     */

    public void setMaxResourceTreeLevels(String maxResourceTreeLevels)
        throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_MaxResourceTreeLevels, maxResourceTreeLevels);
    }



    /**
     * Set the LogCompletedActFlag property for the GlobalPreferences business object.
     * @param logCompletedActFlag  the attribute value
     * @exception   PhoenixException
     */

    public void setLogCompletedActFlag(String logCompletedActFlag) throws PhoenixException
    {
        setBoolean(GlobalPreferencesDef.ID_LogCompletedActFlag, logCompletedActFlag);
    }



    /**
     * Set the ResourceUseTSFlag property for the GlobalPreferences business object.
     * @param resourceUseTSFlag  the attribute value
     * @exception   PhoenixException
     */

    public void setResourceUseTSFlag(String resourceUseTSFlag) throws PhoenixException
    {
        setBoolean(GlobalPreferencesDef.ID_ResourceUseTSFlag, resourceUseTSFlag);
    }



    /**
     * Set the RsrcSelfAddFlag property for the GlobalPreferences business object.
     * @param rsrcSelfAddFlag  the attribute value
     * @exception   PhoenixException
     */

    public void setRsrcSelfAddFlag(String rsrcSelfAddFlag) throws PhoenixException
    {
        setBoolean(GlobalPreferencesDef.ID_RsrcSelfAddFlag, rsrcSelfAddFlag);
    }



    /**
     * Set the LogFutureTSFlag property for the GlobalPreferences business object.
     * @param logFutureTSFlag  the attribute value
     * @exception   PhoenixException
     */

    public void setLogFutureTSFlag(String logFutureTSFlag) throws PhoenixException
    {
        setBoolean(GlobalPreferencesDef.ID_LogFutureTSFlag, logFutureTSFlag);
    }



    /**
     * Set the IncExpensesInEVFlag property for the GlobalPreferences business object.
     * @param incExpensesInEVFlag  the attribute value
     * @exception   PhoenixException
     */

    public void setIncExpensesInEVFlag(String incExpensesInEVFlag) throws PhoenixException
    {
        setBoolean(GlobalPreferencesDef.ID_IncExpensesInEVFlag, incExpensesInEVFlag);
    }



    /**
     * Set the TimesheetDailyFlag property for the GlobalPreferences business object.
     * @param timesheetDailyFlag  the attribute value
     * @exception   PhoenixException
     */

    public void setTimesheetDailyFlag(String timesheetDailyFlag) throws PhoenixException
    {
        setBoolean(GlobalPreferencesDef.ID_TimesheetDailyFlag, timesheetDailyFlag);
    }



    /**
     * Set the LogNotStartedActFlag property for the GlobalPreferences business object.
     * @param logNotStartedActFlag  the attribute value
     * @exception   PhoenixException
     */

    public void setLogNotStartedActFlag(String logNotStartedActFlag)
        throws PhoenixException
    {
        setBoolean(GlobalPreferencesDef.ID_LogNotStartedActFlag, logNotStartedActFlag);
    }



    /**
     * Set the LogHrsBeforeActStartFlag property for the GlobalPreferences business object.
     * @param logHrsBeforeActStartFlag  the attribute value
     * @exception   PhoenixException
     */

    public void setLogHrsBeforeActStartFlag(String logHrsBeforeActStartFlag)
        throws PhoenixException
    {
        setBoolean(GlobalPreferencesDef.ID_LogHrsBeforeActStartFlag, logHrsBeforeActStartFlag);
    }



    /**
     * Set the LogHrsAfterActFinishFlag property for the GlobalPreferences business object.
     * @param logHrsAfterActFinishFlag  the attribute value
     * @exception   PhoenixException
     */

    public void setLogHrsAfterActFinishFlag(String logHrsAfterActFinishFlag)
        throws PhoenixException
    {
        setBoolean(GlobalPreferencesDef.ID_LogHrsAfterActFinishFlag, logHrsAfterActFinishFlag);
    }



    /**
     * Set the ProjArchEnabledFlag property for the GlobalPreferences business object.
     * @param projArchEnabledFlag  the attribute value
     * @exception   PhoenixException
     */

    public void setProjArchEnabledFlag(String projArchEnabledFlag) throws PhoenixException
    {
        setBoolean(GlobalPreferencesDef.ID_ProjArchEnabledFlag, projArchEnabledFlag);
    }



    /**
     * Set the WBSCodeSeparator property for the GlobalPreferences business object.
     * @param wBSCodeSeparator  the attribute value
     * @exception   PhoenixException
     */

    public void setWBSCodeSeparator(String wBSCodeSeparator) throws PhoenixException
    {
        setStringValue(GlobalPreferencesDef.ID_WBSCodeSeparator, wBSCodeSeparator);
    }



    /**
     * Set the YearChar property for the GlobalPreferences business object.
     * @param yearChar  the attribute value
     * @exception   PhoenixException
     */

    public void setYearChar(String yearChar) throws PhoenixException
    {
        setStringValue(GlobalPreferencesDef.ID_YearChar, yearChar);
    }



    /**
     * Set the MonthChar property for the GlobalPreferences business object.
     * @param monthChar  the attribute value
     * @exception   PhoenixException
     */

    public void setMonthChar(String monthChar) throws PhoenixException
    {
        setStringValue(GlobalPreferencesDef.ID_MonthChar, monthChar);
    }



    /**
     * Set the WeekChar property for the GlobalPreferences business object.
     * @param weekChar  the attribute value
     * @exception   PhoenixException
     */

    public void setWeekChar(String weekChar) throws PhoenixException
    {
        setStringValue(GlobalPreferencesDef.ID_WeekChar, weekChar);
    }



    /**
     * Set the DayChar property for the GlobalPreferences business object.
     * @param dayChar  the attribute value
     * @exception   PhoenixException
     */

    public void setDayChar(String dayChar) throws PhoenixException
    {
        setStringValue(GlobalPreferencesDef.ID_DayChar, dayChar);
    }



    /**
     * Set the HourChar property for the GlobalPreferences business object.
     * @param hourChar  the attribute value
     * @exception   PhoenixException
     */

    public void setHourChar(String hourChar) throws PhoenixException
    {
        setStringValue(GlobalPreferencesDef.ID_HourChar, hourChar);
    }



    /**
     * Set the MinuteChar property for the GlobalPreferences business object.
     * @param minuteChar  the attribute value
     * @exception   PhoenixException
     */

    public void setMinuteChar(String minuteChar) throws PhoenixException
    {
        setStringValue(GlobalPreferencesDef.ID_MinuteChar, minuteChar);
    }



    /**
     * Set the Level2TSApprovalOrder property for the GlobalPreferences business object.
     * @param level2TSApprovalOrder  the attribute value
     * @exception   PhoenixException
     */

    public void setLevel2TSApprovalOrder(String level2TSApprovalOrder)
        throws PhoenixException
    {
        setStringValue(GlobalPreferencesDef.ID_Level2TSApprovalOrder, level2TSApprovalOrder);
    }



    /**
     * Set the DatabaseName property for the GlobalPreferences business object.
     * @param databaseName  the attribute value
     * @exception   PhoenixException
     */

    public void setDatabaseName(String databaseName) throws PhoenixException
    {
        setStringValue(GlobalPreferencesDef.ID_DatabaseName, databaseName);
    }



    /**
     * Set the TaskSumPeriodType property for the GlobalPreferences business object.
     * @param taskSumPeriodType  the attribute value
     * @exception   PhoenixException
     */

    public void setTaskSumPeriodType(String taskSumPeriodType) throws PhoenixException
    {
        // The input is first resolved to a SummarySpreadInterval, and that constant's toString is
        // what gets stored. A lookup that does not recognise the text therefore stops the write.
        // Only the canonical form ever reaches the field.
        setStringValue(GlobalPreferencesDef.ID_TaskSumPeriodType, SummarySpreadInterval.getSummarySpreadInterval(
                           taskSumPeriodType).toString());
    }



    /**
     * Set the TaskrsrcSumPeriodType property for the GlobalPreferences business object.
     * @param taskrsrcSumPeriodType  the attribute value
     * @exception   PhoenixException
     */

    public void setTaskrsrcSumPeriodType(String taskrsrcSumPeriodType)
        throws PhoenixException
    {
        // Uses the same normalisation as setTaskSumPeriodType, but writes index 60. The getter for
        // this field reads index 60 too, so both literals must stay in step.
        setStringValue(GlobalPreferencesDef.ID_TaskrsrcSumPeriodType,
                       SummarySpreadInterval.getSummarySpreadInterval(
                           taskrsrcSumPeriodType).toString());
    }



    /**
     * Set the DatabaseVersion property for the GlobalPreferences business object.
     * @param databaseVersion  the attribute value
     * @exception   PhoenixException
     */

    public void setDatabaseVersion(String databaseVersion) throws PhoenixException
    {
        setStringValue(GlobalPreferencesDef.ID_DatabaseVersion, databaseVersion);
    }



    /**
     * Set the WBSCategoryLabel property for the GlobalPreferences business object.
     * @param wBSCategoryLabel  the attribute value
     * @exception   PhoenixException
     */

    public void setWBSCategoryLabel(String wBSCategoryLabel) throws PhoenixException
    {
        setStringValue(GlobalPreferencesDef.ID_WBSCategoryLabel, wBSCategoryLabel);
    }



    /**
     * Set the DefaultTSApprovalMgr property for the GlobalPreferences business object.
     * @param defaultTSApprovalMgr  the attribute value
     * @exception   PhoenixException
     */

    public void setDefaultTSApprovalMgr(String defaultTSApprovalMgr)
        throws PhoenixException
    {
        // Index 63 holds an object id reference. getDefaultTSApprovalMgr returns it as an int
        // formatted to a string, not as a name.
        setObjectId(GlobalPreferencesDef.ID_DefaultTSApprovalMgr, defaultTSApprovalMgr);
    }



    /**
     * Set the EvUserPct property for the GlobalPreferences business object.
     * @param evUserPct  the attribute value
     * @exception   PhoenixException
     */

    public void setEvUserPct(String evUserPct) throws PhoenixException
    {
        // setPercent handles the percentage text. The getter returns the stored number through
        // formatDouble, so a value set as a percent is read back as a plain decimal string.
        setPercent(GlobalPreferencesDef.ID_EvUserPct, evUserPct);
    }



    /**
     * Set the EvEtcUserValue property for the GlobalPreferences business object.
     * @param evEtcUserValue  the attribute value
     * @exception   PhoenixException
     */

    public void setEvEtcUserValue(String evEtcUserValue) throws PhoenixException
    {
        // Stored as a unit quantity. getEvEtcUserValue formats it back with formatUnit.
        setUnit(GlobalPreferencesDef.ID_EvEtcUserValue, evEtcUserValue);
    }



    /**
     * Set the EvComputeType property for the GlobalPreferences business object.
     * @param evComputeType  the attribute value
     * @exception   PhoenixException
     */

    public void setEvComputeType(String evComputeType) throws PhoenixException
    {
        // The compute type is normalised through EarnedValueComputeType before storing, the same
        // way the summary interval setters work. Index 66 is also read literally by
        // getEvComputeType.
        setStringValue(GlobalPreferencesDef.ID_EvComputeType, EarnedValueComputeType.getEarnedValueComputeType(
                           evComputeType).toString());
    }



    /**
     * Set the EvEtcComputeType property for the GlobalPreferences business object.
     * @param evEtcComputeType  the attribute value
     * @exception   PhoenixException
     */

    public void setEvEtcComputeType(String evEtcComputeType) throws PhoenixException
    {
        // Index 67 is shared with getEvEtcComputeType, which reads it by number instead of through
        // a FLD_ constant.
        setStringValue(GlobalPreferencesDef.ID_EvEtcComputeType,
                       EarnedValueETCComputeType.getEarnedValueETCComputeType(
                           evEtcComputeType).toString());
    }



    /**
     * Set the HeaderLabel1 property for the GlobalPreferences business object.
     * @param headerLabel1  the attribute value
     * @exception   PhoenixException
     */

    public void setHeaderLabel1(String headerLabel1) throws PhoenixException
    {
        setStringValue(GlobalPreferencesDef.ID_HeaderLabel1, headerLabel1);
    }



    /**
     * Set the HeaderLabel2 property for the GlobalPreferences business object.
     * @param headerLabel2  the attribute value
     * @exception   PhoenixException
     */

    public void setHeaderLabel2(String headerLabel2) throws PhoenixException
    {
        setStringValue(GlobalPreferencesDef.ID_HeaderLabel2, headerLabel2);
    }



    /**
     * Set the HeaderLabel3 property for the GlobalPreferences business object.
     * @param headerLabel3  the attribute value
     * @exception   PhoenixException
     */

    public void setHeaderLabel3(String headerLabel3) throws PhoenixException
    {
        setStringValue(GlobalPreferencesDef.ID_HeaderLabel3, headerLabel3);
    }



    /**
     * Set the FooterLabel1 property for the GlobalPreferences business object.
     * @param footerLabel1  the attribute value
     * @exception   PhoenixException
     */

    public void setFooterLabel1(String footerLabel1) throws PhoenixException
    {
        setStringValue(GlobalPreferencesDef.ID_FooterLabel1, footerLabel1);
    }



    /**
     * Set the FooterLabel2 property for the GlobalPreferences business object.
     * @param footerLabel2  the attribute value
     * @exception   PhoenixException
     */

    public void setFooterLabel2(String footerLabel2) throws PhoenixException
    {
        setStringValue(GlobalPreferencesDef.ID_FooterLabel2, footerLabel2);
    }



    /**
     * Set the FooterLabel3 property for the GlobalPreferences business object.
     * @param footerLabel3  the attribute value
     * @exception   PhoenixException
     */

    public void setFooterLabel3(String footerLabel3) throws PhoenixException
    {
        setStringValue(GlobalPreferencesDef.ID_FooterLabel3, footerLabel3);
    }



    /**
     * Set the CustomLabel1 property for the GlobalPreferences business object.
     * @param customLabel1  the attribute value
     * @exception   PhoenixException
     */

    public void setCustomLabel1(String customLabel1) throws PhoenixException
    {
        setStringValue(GlobalPreferencesDef.ID_CustomLabel1, customLabel1);
    }



    /**
     * Set the CustomLabel2 property for the GlobalPreferences business object.
     * @param customLabel2  the attribute value
     * @exception   PhoenixException
     */

    public void setCustomLabel2(String customLabel2) throws PhoenixException
    {
        setStringValue(GlobalPreferencesDef.ID_CustomLabel2, customLabel2);
    }



    /**
     * Set the CustomLabel3 property for the GlobalPreferences business object.
     * @param customLabel3  the attribute value
     * @exception   PhoenixException
     */

    public void setCustomLabel3(String customLabel3) throws PhoenixException
    {
        setStringValue(GlobalPreferencesDef.ID_CustomLabel3, customLabel3);
    }



    /**
     * Set the MaxRoleTreeLevels property for the GlobalPreferences business object.
     * @param maxRoleTreeLevels  the attribute value
     * @exception   PhoenixException
     */

    public void setMaxRoleTreeLevels(String maxRoleTreeLevels) throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_MaxRoleTreeLevels, maxRoleTreeLevels);
    }



    /**
     * Set the CurrencyId property for the GlobalPreferences business object.
     * @param currencyId  the attribute value
     * @exception   PhoenixException
     */

    public void setCurrencyId(String currencyId) throws PhoenixException
    {
        // The currency is stored as an object id, and getCurrencyId returns it as an int formatted
        // to a string.
        setObjectId(GlobalPreferencesDef.ID_CurrencyId, currencyId);
    }



    /**
     * Set the InitiationAdministrator property for the GlobalPreferences business object.
     * @param initiationAdministrator  the attribute value
     * @exception   PhoenixException
     */

    public void setInitiationAdministrator(String initiationAdministrator)
        throws PhoenixException
    {
        setObjectId(GlobalPreferencesDef.ID_InitiationAdministrator, initiationAdministrator);
    }



    /**
     * Set the PastTimesheetPeriods property for the GlobalPreferences business object.
     * @param pastTimesheetPeriods  the attribute value
     * @exception   PhoenixException
     */

    public void setPastTimesheetPeriods(String pastTimesheetPeriods)
        throws PhoenixException
    {
        setIntValue(GlobalPreferencesDef.ID_PastTimesheetPeriods, pastTimesheetPeriods);
    }



    /**
     * Set the UseCalendarTimePeriodsFlag property for the GlobalPreferences business object.
     * @param useCalendarTimePeriodsFlag  the attribute value
     * @exception   PhoenixException
     */

    public void setUseCalendarTimePeriodsFlag(String useCalendarTimePeriodsFlag)
        throws PhoenixException
    {
        // Indices 81 and 83 to 85 have no setter here. The numbering skips from 80 to 82 and from
        // 82 to 86.
        setBoolean(GlobalPreferencesDef.ID_UseCalendarTimePeriodsFlag, useCalendarTimePeriodsFlag);
    }



    /**
     * Set the ExpeditionRootUrl property for the GlobalPreferences business object.
     * @param expeditionRootUrl  the attribute value
     * @exception   PhoenixException
     */

    public void setExpeditionRootUrl(String expeditionRootUrl) throws PhoenixException
    {
        // Written with setStringValue, so the text is stored as given without any format check in
        // this class.
        setStringValue(GlobalPreferencesDef.ID_ExpeditionRootUrl, expeditionRootUrl);
    }



    /**
     * Get the PreferId property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getPreferId() throws PhoenixException
    {
        // Reads the field that setPreferId writes at index 0.
        return formatIntAsString(GlobalPreferencesDef.FLD_PreferId);
    }


    /**
     * Get the PreferencesFromSettingsTable property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getPreferencesFromSettingsTable() throws PhoenixException
    {
        // This field has no matching setter in this class, so it can be read here but never
        // written from here.
        return getStringArray(GlobalPreferencesDef.FLD_PreferencesFromSettingsTable);
    }


    /**
     * Get the SummarizeByCalendar property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getSummarizeByCalendar() throws PhoenixException
    {
        return formatEnum(GlobalPreferencesDef.FLD_SummarizeByCalendar);
    }


    /**
     * Get the SummarizeByFinancialPeriods property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getSummarizeByFinancialPeriods() throws PhoenixException
    {
        return formatEnum(GlobalPreferencesDef.FLD_SummarizeByFinancialPeriods);
    }


    /**
     * Get the MaxTimesheetResourceHourFlag property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getMaxTimesheetResourceHourFlag() throws PhoenixException
    {
        return formatEnum(GlobalPreferencesDef.FLD_MaxTimesheetResourceHourFlag);
    }


    /**
     * Get the MaxTimesheetResourceHours property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getMaxTimesheetResourceHours() throws PhoenixException
    {
        // Returns an empty string rather than null when the limit is unset, so callers can display
        // it directly.
        return getStringOrEmpty(GlobalPreferencesDef.FLD_MaxTimesheetResourceHours);
    }

    /**
     * Get EnableTSAudit
     * @return String
     * @exception   PhoenixException
     */
    public String getEnableTSAudit()
        throws PhoenixException {
        return formatEnum(GlobalPreferencesDef.FLD_EnableTSAudit);
    }
	
	
	/**
     * Get the EnablePasswordPolicy property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getEnablePasswordPolicy()
        throws PhoenixException
    {
        return formatEnum(GlobalPreferencesDef.FLD_EnablePasswordPolicy);
    }
	

    /**
     * Get the NonlaborIsMaterial property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getNonlaborIsMaterial() throws PhoenixException
    {
        return formatEnum(GlobalPreferencesDef.FLD_NonlaborIsMaterial);
    }


    /**
     * Get the EVCalculation property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getEVCalculation() throws PhoenixException
    {
        // EVCalculation has no matching setter in this class.
        return getStringArray(GlobalPreferencesDef.FLD_EVCalculation);
    }


    /**
     * Get the BaselineUseAtCompletionValue property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getBaselineUseAtCompletionValue() throws PhoenixException
    {
        return formatEnum(GlobalPreferencesDef.FLD_BaselineUseAtCompletionValue);
    }


    /**
     * Get the BaselineUseBudgetedValuesWithPlannedDates property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getBaselineUseBudgetedValuesWithPlannedDates() throws PhoenixException
    {
        return formatEnum(GlobalPreferencesDef.FLD_BaselineUseBudgetedValuesWithPlannedDates);
    }


    /**
     * Get the TSHourDigits property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getTSHourDigits() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_TSHourDigits);
    }


    /**
     * Get the NotStartedActTimeWindow property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getNotStartedActTimeWindow() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_NotStartedActTimeWindow);
    }


    /**
     * Get the CompletedActTimeWindow property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getCompletedActTimeWindow() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_CompletedActTimeWindow);
    }


    /**
     * Get the MaxWBSTreeLevels property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getMaxWBSTreeLevels() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_MaxWBSTreeLevels);
    }


    /**
     * Get the MaxRSRCTreeLevels property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getMaxRSRCTreeLevels() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_MaxRSRCTreeLevels);
    }


    /**
     * Get the MaxCostAccntTreeLevels property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getMaxCostAccntTreeLevels() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_MaxCostAccntTreeLevels);
    }


    /**
     * Get the MaxActCodesPerProject property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getMaxActCodesPerProject() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_MaxActCodesPerProject);
    }


    /**
     * Get the FutureTSToAccess property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getFutureTSToAccess() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_FutureTSToAccess);
    }


    /**
     * Get the MaxOBSTreeLevels property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getMaxOBSTreeLevels() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_MaxOBSTreeLevels);
    }


    /**
     * Get the WeekStartDay property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getWeekStartDay() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_WeekStartDay);
    }


    /**
     * Get the TSApprovalLevels property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getTSApprovalLevels() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_TSApprovalLevels);
    }


    /**
     * Get the MaxActivityIDLength property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getMaxActivityIDLength() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_MaxActivityIDLength);
    }


    /**
     * Get the MaxProjectIDLength property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getMaxProjectIDLength() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_MaxProjectIDLength);
    }


    /**
     * Get the MaxWBSCodeLength property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getMaxWBSCodeLength() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_MaxWBSCodeLength);
    }


    /**
     * Get the MaxResourceIDLength property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getMaxResourceIDLength() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_MaxResourceIDLength);
    }


    /**
     * Get the MaxCostAccountIDLength property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getMaxCostAccountIDLength() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_MaxCostAccountIDLength);
    }


    /**
     * Get the MaxRoleIDLength property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getMaxRoleIDLength() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_MaxRoleIDLength);
    }


    /**
     * Get the MaxBaselinesPerProject property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getMaxBaselinesPerProject() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_MaxBaselinesPerProject);
    }


    /**
     * Get the ActivityDefaultDuration property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getActivityDefaultDuration() throws PhoenixException
    {
        // The false argument is passed through to formatDuration unchanged. The result is the
        // duration text for the stored activity default.
        return formatDuration(GlobalPreferencesDef.FLD_ActivityDefaultDuration, false);
    }


    /**
     * Get the HoursPerDay property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */
    public String getHoursPerDay() throws PhoenixException {
        return getStringOrEmpty(GlobalPreferencesDef.FLD_HoursPerDay);
    }

    /**
     * Get the HoursPerWeek property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getHoursPerWeek() throws PhoenixException
    {
        return getStringOrEmpty(GlobalPreferencesDef.FLD_HoursPerWeek);
    }


    /**
     * Get the HoursPerYear property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getHoursPerYear() throws PhoenixException
    {
        return getStringOrEmpty(GlobalPreferencesDef.FLD_HoursPerYear);
    }


    /**
     * Get the HoursPerMonth property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getHoursPerMonth() throws PhoenixException
    {
        return getStringOrEmpty(GlobalPreferencesDef.FLD_HoursPerMonth);
    }


    /**
     * Get the MAxActivityCodeTreeLevels property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getMAxActivityCodeTreeLevels() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_MAxActivityCodeTreeLevels);
    }


    /**
     * Get the MAxEPSTreeLevels property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getMAxEPSTreeLevels() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_MAxEPSTreeLevels);
    }


    /**
     * Get the MAxProjectCodeTreeLevels property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getMAxProjectCodeTreeLevels() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_MAxProjectCodeTreeLevels);
    }


    /**
     * Get the MAxResourceCodeTreeLevels property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getMAxResourceCodeTreeLevels() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_MAxResourceCodeTreeLevels);
    }


    /**
     * Get the MaxResourceTreeLevels property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getMaxResourceTreeLevels() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_MaxResourceTreeLevels);
    }


    /**
     * Get the LogCompletedActFlag property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getLogCompletedActFlag() throws PhoenixException
    {
        return formatEnum(GlobalPreferencesDef.FLD_LogCompletedActFlag);
    }


    /**
     * Get the ResourceUseTSFlag property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getResourceUseTSFlag() throws PhoenixException
    {
        return formatEnum(GlobalPreferencesDef.FLD_ResourceUseTSFlag);
    }


    /**
     * Get the RsrcSelfAddFlag property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getRsrcSelfAddFlag() throws PhoenixException
    {
        return formatEnum(GlobalPreferencesDef.FLD_RsrcSelfAddFlag);
    }


    /**
     * Get the LogFutureTSFlag property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getLogFutureTSFlag() throws PhoenixException
    {
        return formatEnum(GlobalPreferencesDef.FLD_LogFutureTSFlag);
    }


    /**
     * Get the IncExpensesInEVFlag property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getIncExpensesInEVFlag() throws PhoenixException
    {
        return formatEnum(GlobalPreferencesDef.FLD_IncExpensesInEVFlag);
    }


    /**
     * Get the TimesheetDailyFlag property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getTimesheetDailyFlag() throws PhoenixException
    {
        return formatEnum(GlobalPreferencesDef.FLD_TimesheetDailyFlag);
    }


    /**
     * Get the LogNotStartedActFlag property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getLogNotStartedActFlag() throws PhoenixException
    {
        return formatEnum(GlobalPreferencesDef.FLD_LogNotStartedActFlag);
    }


    /**
     * Get the LogHrsBeforeActStartFlag property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getLogHrsBeforeActStartFlag() throws PhoenixException
    {
        return formatEnum(GlobalPreferencesDef.FLD_LogHrsBeforeActStartFlag);
    }


    /**
     * Get the LogHrsAfterActFinishFlag property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getLogHrsAfterActFinishFlag() throws PhoenixException
    {
        return formatEnum(GlobalPreferencesDef.FLD_LogHrsAfterActFinishFlag);
    }


    /**
     * Get the ProjArchEnabledFlag property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getProjArchEnabledFlag() throws PhoenixException
    {
        return formatEnum(GlobalPreferencesDef.FLD_ProjArchEnabledFlag);
    }


    /**
     * Get the WBSCodeSeparator property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getWBSCodeSeparator() throws PhoenixException
    {
        return getStringArray(GlobalPreferencesDef.FLD_WBSCodeSeparator);
    }


    /**
     * Get the YearChar property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getYearChar() throws PhoenixException
    {
        return getStringArray(GlobalPreferencesDef.FLD_YearChar);
    }


    /**
     * Get the MonthChar property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getMonthChar() throws PhoenixException
    {
        return getStringArray(GlobalPreferencesDef.FLD_MonthChar);
    }


    /**
     * Get the WeekChar property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getWeekChar() throws PhoenixException
    {
        return getStringArray(GlobalPreferencesDef.FLD_WeekChar);
    }


    /**
     * Get the DayChar property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getDayChar() throws PhoenixException
    {
        return getStringArray(GlobalPreferencesDef.FLD_DayChar);
    }


    /**
     * Get the HourChar property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getHourChar() throws PhoenixException
    {
        return getStringArray(GlobalPreferencesDef.FLD_HourChar);
    }


    /**
     * Get the MinuteChar property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getMinuteChar() throws PhoenixException
    {
        return getStringArray(GlobalPreferencesDef.FLD_MinuteChar);
    }


    /**
     * Get the Level2TSApprovalOrder property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getLevel2TSApprovalOrder() throws PhoenixException
    {
        return getStringArray(GlobalPreferencesDef.FLD_Level2TSApprovalOrder);
    }


    /**
     * Get the DatabaseName property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getDatabaseName() throws PhoenixException
    {
        return getStringArray(GlobalPreferencesDef.FLD_DatabaseName);
    }


    /**
     * Get the TaskSumPeriodType property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getTaskSumPeriodType() throws PhoenixException
    {
        // The stored canonical code is read by index (59) rather than by FLD_ constant. It must be
        // the same index setTaskSumPeriodType writes.
        String          sType = formatDefault(GlobalPreferencesDef.ID_TaskSumPeriodType);
        SummarySpreadInterval type = SummarySpreadInterval.getSummarySpreadInterval(sType);
        // Returns the localized description for the current session's localizer, not the stored
        // code. The text therefore depends on the session's language, and comparisons should use
        // the enum rather than this string.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }


    /**
     * Get the TaskrsrcSumPeriodType property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getTaskrsrcSumPeriodType() throws PhoenixException
    {
        // Reads index 60, matching setTaskrsrcSumPeriodType.
        String          sType = formatDefault(GlobalPreferencesDef.ID_TaskrsrcSumPeriodType);
        SummarySpreadInterval type = SummarySpreadInterval.getSummarySpreadInterval(sType);
        // The localized description differs by session, as it does in getTaskSumPeriodType.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * Get the DatabaseVersion property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getDatabaseVersion() throws PhoenixException
    {
        return getStringArray(GlobalPreferencesDef.FLD_DatabaseVersion);
    }


    /**
     * Get the WBSCategoryLabel property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getWBSCategoryLabel() throws PhoenixException
    {
        return getStringArray(GlobalPreferencesDef.FLD_WBSCategoryLabel);
    }


    /**
     * Get the DefaultTSApprovalMgr property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getDefaultTSApprovalMgr() throws PhoenixException
    {
        return formatIntAsString(GlobalPreferencesDef.FLD_DefaultTSApprovalMgr);
    }


    /**
     * Get the EvUserPct property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getEvUserPct() throws PhoenixException
    {
        return formatDouble(GlobalPreferencesDef.FLD_EvUserPct);
    }


    /**
     * Get the EvEtcUserValue property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getEvEtcUserValue() throws PhoenixException
    {
        return formatUnit(GlobalPreferencesDef.FLD_EvEtcUserValue, false);
    }


    /**
     * Get the EvComputeType property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getEvComputeType() throws PhoenixException
    {
        // Reads index 66, matching setEvComputeType. The enum lookup turns the stored code back
        // into a constant before it is described.
        String              sType = formatDefault(GlobalPreferencesDef.ID_EvComputeType);
        EarnedValueComputeType type = EarnedValueComputeType.getEarnedValueComputeType(sType);
        // The output is a display string in the session's language, not the value that was stored.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }


    /**
     * Get the EvEtcComputeType property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getEvEtcComputeType() throws PhoenixException
    {
        // Reads index 67, matching setEvEtcComputeType.
        String                  sType = formatDefault(GlobalPreferencesDef.ID_EvEtcComputeType);
        EarnedValueETCComputeType type = EarnedValueETCComputeType.getEarnedValueETCComputeType(
            sType);
        // Localized through the session, like the other enum-backed getters.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }


    /**
     * Get the HeaderLabel1 property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getHeaderLabel1() throws PhoenixException
    {
        return getStringArray(GlobalPreferencesDef.FLD_HeaderLabel1);
    }


    /**
     * Get the HeaderLabel2 property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getHeaderLabel2() throws PhoenixException
    {
        return getStringArray(GlobalPreferencesDef.FLD_HeaderLabel2);
    }


    /**
     * Get the HeaderLabel3 property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getHeaderLabel3() throws PhoenixException
    {
        return getStringArray(GlobalPreferencesDef.FLD_HeaderLabel3);
    }


    /**
     * Get the FooterLabel1 property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getFooterLabel1() throws PhoenixException
    {
        return getStringArray(GlobalPreferencesDef.FLD_FooterLabel1);
    }


    /**
     * Get the FooterLabel2 property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getFooterLabel2() throws PhoenixException
    {
        return getStringArray(GlobalPreferencesDef.FLD_FooterLabel2);
    }


    /**
     * Get the FooterLabel3 property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getFooterLabel3() throws PhoenixException
    {
        return getStringArray(GlobalPreferencesDef.FLD_FooterLabel3);
    }


    /**
     * Get the CustomLabel1 property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getCustomLabel1() throws PhoenixException
    {
        return getStringArray(GlobalPreferencesDef.FLD_CustomLabel1);
    }


    /**
     * Get the CustomLabel2 property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getCustomLabel2() throws PhoenixException
    {
        return getStringArray(GlobalPreferencesDef.FLD_CustomLabel2);
    }


    /**
     * Get the CustomLabel3 property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getCustomLabel3() throws PhoenixException
    {
        return getStringArray(GlobalPreferencesDef.FLD_CustomLabel3);
    }


    /**
     * Get the MaxRoleTreeLevels property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getMaxRoleTreeLevels() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_MaxRoleTreeLevels);
    }


    /**
     * Get the CurrencyId property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getCurrencyId() throws PhoenixException
    {
        return formatIntAsString(GlobalPreferencesDef.FLD_CurrencyId);
    }


    /**
     * Get the InitiationAdministrator property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getInitiationAdministrator() throws PhoenixException
    {
        return formatIntAsString(GlobalPreferencesDef.FLD_InitiationAdministrator);
    }


    /**
     * Get the PastTimesheetPeriods property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getPastTimesheetPeriods() throws PhoenixException
    {
        return formatInt(GlobalPreferencesDef.FLD_PastTimesheetPeriods);
    }


    /**
     * Get the CreateDate property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getCreateDate() throws PhoenixException
    {
        // CreateDate has no setter in this class and is only read here.
        return formatDate(GlobalPreferencesDef.FLD_CreateDate);
    }


    /**
     * Get the UseCalendarTimePeriodsFlag property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getUseCalendarTimePeriodsFlag() throws PhoenixException
    {
        return formatEnum(GlobalPreferencesDef.FLD_UseCalendarTimePeriodsFlag);
    }


    /**
     * Get the LastUpdateDate property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getLastUpdateDate() throws PhoenixException
    {
        // LastUpdateDate has no setter in this class.
        return formatDate(GlobalPreferencesDef.FLD_LastUpdateDate);
    }


    /**
     * Get the CreateUser property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getCreateUser() throws PhoenixException
    {
        // CreateUser and LastUpdateUser are read-only from this class.
        return getStringArray(GlobalPreferencesDef.FLD_CreateUser);
    }


    /**
     * Get the LastUpdateUser property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getLastUpdateUser() throws PhoenixException
    {
        return getStringArray(GlobalPreferencesDef.FLD_LastUpdateUser);
    }


    /**
     * Get the ExpeditionRootUrl property for the GlobalPreference business object.
     * @return  attribute value
     * @exception   PhoenixException
     */

    public String getExpeditionRootUrl() throws PhoenixException
    {
        return getStringArray(GlobalPreferencesDef.FLD_ExpeditionRootUrl);
    }
}
