/*
 * Presents one global preferences record as typed accessors over a BusinessObject built on
 * GlobalPreferencesDef. Each setter hands its argument to a typed base-class setter keyed by a
 * GlobalPreferencesDef field id, and each getter reads that same id back through the matching
 * typed getter, so the class keeps no state of its own. Four choice-valued settings are stored as
 * text: their setters write the enum's toString() and their getters turn that text back with the
 * enum's static lookup. Some fields, such as the create and last-update stamps, have getters but
 * no setters, so this class only reads them.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.Unit;
import com.pelsavia.enm.EarnedValueComputeType;
import com.pelsavia.enm.EarnedValueETCComputeType;
import com.pelsavia.enm.SummarySpreadInterval;

/**
 * Every accessor pair keeps two things matched, the GlobalPreferencesDef id and the typed call:
 * setInt with getInt, setDouble with getDouble, setBooleanField with getBooleanField,
 * setStringField with getString, setIdField with getIdField, setDuration with getDuration,
 * setPercent with getPercent and setUnit with getUnit. Adding a setting means adding its id to the
 * def and using the matching pair on both sides.
 */
public class GlobalPreferences extends BusinessObject
{
  /**
   * Binds the object to GLOBALPREFERENCES_DEF with a null id; what a null id means is left to the
   * BusinessObject constructor, and any PhoenixException it raises propagates to the caller.
   */
  public
  GlobalPreferences() throws PhoenixException
  {
    super(GlobalPreferencesDef.GLOBALPREFERENCES_DEF,null);
  }

  /**
   * Makes the same super call as the no-arg constructor but with the caller's ObjectId, so passing
   * null here is identical to calling the no-arg constructor.
   */
  public
  GlobalPreferences(ObjectId objID) throws PhoenixException
  {
    super(GlobalPreferencesDef.GLOBALPREFERENCES_DEF,objID);
  }

  // Setter methods
  public void
  setPreferId(ObjectId preferId) throws PhoenixException
  {
    // ObjectId settings go through setIdField with no null check in this class, so how a null id
    // is stored is up to the base class.
    setIdField(GlobalPreferencesDef.ID_PreferId,preferId);
  }

  public void
  setSummarizeByCalendar(boolean summarizeByCalendar) throws PhoenixException
  {
    // Boolean settings use setBooleanField and are read back with getBooleanField; because the
    // parameter is a primitive boolean, no null can reach the field through these setters.
    setBooleanField(GlobalPreferencesDef.ID_SummarizeByCalendar,summarizeByCalendar);
  }

  public void
  setSummarizeByFinancialPeriods(boolean summarizeByFinancialPeriods) throws PhoenixException
  {
    setBooleanField(GlobalPreferencesDef.ID_SummarizeByFinancialPeriods,summarizeByFinancialPeriods);
  }

  public void
  setMaxTimesheetResourceHourFlag(boolean maxTimesheetResourceHourFlag) throws PhoenixException
  {
    setBooleanField(GlobalPreferencesDef.ID_MaxTimesheetResourceHourFlag,maxTimesheetResourceHourFlag);
  }

  public void
  setMaxTimesheetResourceHours(double maxTimesheetResourceHours) throws PhoenixException
  {
    // Writes only the hours field: the on/off value written by setMaxTimesheetResourceHourFlag
    // lives under a different id, and neither setter reads or changes the other. The double goes
    // to setDouble unchecked, so 0, negatives and NaN are stored as given.
    setDouble(GlobalPreferencesDef.ID_MaxTimesheetResourceHours,maxTimesheetResourceHours);
  }

  public void
  setEnableTSAudit(boolean enableTSAudit) throws PhoenixException
  {
    setBooleanField(GlobalPreferencesDef.ID_EnableTSAudit,enableTSAudit);
  }

  public void
  setEnablePasswordPolicy(boolean enablePasswordPolicy) throws PhoenixException
  {
    setBooleanField(GlobalPreferencesDef.ID_EnablePasswordPolicy,enablePasswordPolicy);
  }

  public void
  setNonlaborIsMaterial(boolean nonlaborIsMaterial) throws PhoenixException
  {
    setBooleanField(GlobalPreferencesDef.ID_NonlaborIsMaterial,nonlaborIsMaterial);
  }

  public void
  setBaselineUseAtCompletionValue(boolean baselineUseAtCompletionValue) throws PhoenixException
  {
    setBooleanField(GlobalPreferencesDef.ID_BaselineUseAtCompletionValue,baselineUseAtCompletionValue);
  }

  public void
  setBaselineUseBudgetedValuesWithPlannedDates(boolean baselineUseBudgetedValuesWithPlannedDates) throws PhoenixException
  {
    setBooleanField(GlobalPreferencesDef.ID_BaselineUseBudgetedValuesWithPlannedDates,baselineUseBudgetedValuesWithPlannedDates);
  }

  public void
  setTSHourDigits(int tSHourDigits) throws PhoenixException
  {
    // Integer settings go through setInt with no bound check here; for example setTSHourDigits(-1)
    // reaches setInt as -1, so any limit on digits, counts, levels or lengths has to be enforced
    // by the base class or by callers.
    setInt(GlobalPreferencesDef.ID_TSHourDigits,tSHourDigits);
  }

  public void
  setNotStartedActTimeWindow(int notStartedActTimeWindow) throws PhoenixException
  {
    // The not-started and completed windows are plain ints with no unit or range attached in this
    // class; a value of 0 or below is stored as given.
    setInt(GlobalPreferencesDef.ID_NotStartedActTimeWindow,notStartedActTimeWindow);
  }

  public void
  setCompletedActTimeWindow(int completedActTimeWindow) throws PhoenixException
  {
    setInt(GlobalPreferencesDef.ID_CompletedActTimeWindow,completedActTimeWindow);
  }

  public void
  setMaxWBSTreeLevels(int maxWBSTreeLevels) throws PhoenixException
  {
    // Each tree-level maximum has its own def id, so there is no shared limit: setting the WBS
    // maximum to 5 leaves the RSRC, cost account, OBS, role and other maxima at their stored
    // values.
    setInt(GlobalPreferencesDef.ID_MaxWBSTreeLevels,maxWBSTreeLevels);
  }

  public void
  setMaxRSRCTreeLevels(int maxRSRCTreeLevels) throws PhoenixException
  {
    setInt(GlobalPreferencesDef.ID_MaxRSRCTreeLevels,maxRSRCTreeLevels);
  }

  public void
  setMaxCostAccntTreeLevels(int maxCostAccntTreeLevels) throws PhoenixException
  {
    setInt(GlobalPreferencesDef.ID_MaxCostAccntTreeLevels,maxCostAccntTreeLevels);
  }

  public void
  setMaxActCodesPerProject(int maxActCodesPerProject) throws PhoenixException
  {
    setInt(GlobalPreferencesDef.ID_MaxActCodesPerProject,maxActCodesPerProject);
  }

  public void
  setFutureTSToAccess(int futureTSToAccess) throws PhoenixException
  {
    // Future and past timesheet counts are separate int fields, set by setFutureTSToAccess and
    // setPastTimesheetPeriods; this class does not relate them or check either against zero.
    setInt(GlobalPreferencesDef.ID_FutureTSToAccess,futureTSToAccess);
  }

  public void
  setMaxOBSTreeLevels(int maxOBSTreeLevels) throws PhoenixException
  {
    setInt(GlobalPreferencesDef.ID_MaxOBSTreeLevels,maxOBSTreeLevels);
  }

  public void
  setWeekStartDay(int weekStartDay) throws PhoenixException
  {
    // The weekday is stored as a bare int with no range check or mapping here, so which number
    // stands for which day is settled outside this class.
    setInt(GlobalPreferencesDef.ID_WeekStartDay,weekStartDay);
  }

  public void
  setTSApprovalLevels(int tSApprovalLevels) throws PhoenixException
  {
    setInt(GlobalPreferencesDef.ID_TSApprovalLevels,tSApprovalLevels);
  }

  public void
  setMaxActivityIDLength(int maxActivityIDLength) throws PhoenixException
  {
    // The six length maxima, for activity, project, WBS code, resource, cost account and role, are
    // independent int fields; nothing here checks existing ids against a new, smaller length.
    setInt(GlobalPreferencesDef.ID_MaxActivityIDLength,maxActivityIDLength);
  }

  public void
  setMaxProjectIDLength(int maxProjectIDLength) throws PhoenixException
  {
    setInt(GlobalPreferencesDef.ID_MaxProjectIDLength,maxProjectIDLength);
  }

  public void
  setMaxWBSCodeLength(int maxWBSCodeLength) throws PhoenixException
  {
    setInt(GlobalPreferencesDef.ID_MaxWBSCodeLength,maxWBSCodeLength);
  }

  public void
  setMaxResourceIDLength(int maxResourceIDLength) throws PhoenixException
  {
    setInt(GlobalPreferencesDef.ID_MaxResourceIDLength,maxResourceIDLength);
  }

  public void
  setMaxCostAccountIDLength(int maxCostAccountIDLength) throws PhoenixException
  {
    setInt(GlobalPreferencesDef.ID_MaxCostAccountIDLength,maxCostAccountIDLength);
  }

  public void
  setMaxRoleIDLength(int maxRoleIDLength) throws PhoenixException
  {
    setInt(GlobalPreferencesDef.ID_MaxRoleIDLength,maxRoleIDLength);
  }

  public void
  setMaxBaselinesPerProject(int maxBaselinesPerProject) throws PhoenixException
  {
    setInt(GlobalPreferencesDef.ID_MaxBaselinesPerProject,maxBaselinesPerProject);
  }

  public void
  setActivityDefaultDuration(Duration activityDefaultDuration) throws PhoenixException
  {
    // Duration values go through setDuration and are read back by getActivityDefaultDuration with
    // getDuration; there is no null check in this class.
    setDuration(GlobalPreferencesDef.ID_ActivityDefaultDuration,activityDefaultDuration);
  }

  public void
  setHoursPerDay(double hoursPerDay) throws PhoenixException
  {
    // The four hours-per-period values are independent doubles and none is derived from another,
    // so setting HoursPerDay to 8 leaves HoursPerWeek at whatever it held rather than making it
    // 40.
    setDouble(GlobalPreferencesDef.ID_HoursPerDay,hoursPerDay);
  }

  public void
  setHoursPerWeek(double hoursPerWeek) throws PhoenixException
  {
    setDouble(GlobalPreferencesDef.ID_HoursPerWeek,hoursPerWeek);
  }

  public void
  setHoursPerYear(double hoursPerYear) throws PhoenixException
  {
    setDouble(GlobalPreferencesDef.ID_HoursPerYear,hoursPerYear);
  }

  public void
  setHoursPerMonth(double hoursPerMonth) throws PhoenixException
  {
    setDouble(GlobalPreferencesDef.ID_HoursPerMonth,hoursPerMonth);
  }

  /**
   * The id constant ID_MAxActivityCodeTreeLevels, with its capital A, selects the stored field;
   * the method names copy that spelling, as do the three setters that follow and their getters.
   */
  public void
  setMAxActivityCodeTreeLevels(int mAxActivityCodeTreeLevels) throws PhoenixException
  {
    setInt(GlobalPreferencesDef.ID_MAxActivityCodeTreeLevels,mAxActivityCodeTreeLevels);
  }

  public void
  setMAxEPSTreeLevels(int mAxEPSTreeLevels) throws PhoenixException
  {
    setInt(GlobalPreferencesDef.ID_MAxEPSTreeLevels,mAxEPSTreeLevels);
  }

  public void
  setMAxProjectCodeTreeLevels(int mAxProjectCodeTreeLevels) throws PhoenixException
  {
    setInt(GlobalPreferencesDef.ID_MAxProjectCodeTreeLevels,mAxProjectCodeTreeLevels);
  }

  public void
  setMAxResourceCodeTreeLevels(int mAxResourceCodeTreeLevels) throws PhoenixException
  {
    setInt(GlobalPreferencesDef.ID_MAxResourceCodeTreeLevels,mAxResourceCodeTreeLevels);
  }

  public void
  setMaxResourceTreeLevels(int maxResourceTreeLevels) throws PhoenixException
  {
    // Distinct from setMaxRSRCTreeLevels: the two write different ids, ID_MaxResourceTreeLevels
    // and ID_MaxRSRCTreeLevels, so updating one leaves the other unchanged and their getters can
    // return different numbers.
    setInt(GlobalPreferencesDef.ID_MaxResourceTreeLevels,maxResourceTreeLevels);
  }

  public void
  setLogCompletedActFlag(boolean logCompletedActFlag) throws PhoenixException
  {
    setBooleanField(GlobalPreferencesDef.ID_LogCompletedActFlag,logCompletedActFlag);
  }

  public void
  setResourceUseTSFlag(boolean resourceUseTSFlag) throws PhoenixException
  {
    setBooleanField(GlobalPreferencesDef.ID_ResourceUseTSFlag,resourceUseTSFlag);
  }

  public void
  setRsrcSelfAddFlag(boolean rsrcSelfAddFlag) throws PhoenixException
  {
    setBooleanField(GlobalPreferencesDef.ID_RsrcSelfAddFlag,rsrcSelfAddFlag);
  }

  public void
  setLogFutureTSFlag(boolean logFutureTSFlag) throws PhoenixException
  {
    setBooleanField(GlobalPreferencesDef.ID_LogFutureTSFlag,logFutureTSFlag);
  }

  public void
  setIncExpensesInEVFlag(boolean incExpensesInEVFlag) throws PhoenixException
  {
    setBooleanField(GlobalPreferencesDef.ID_IncExpensesInEVFlag,incExpensesInEVFlag);
  }

  public void
  setTimesheetDailyFlag(boolean timesheetDailyFlag) throws PhoenixException
  {
    setBooleanField(GlobalPreferencesDef.ID_TimesheetDailyFlag,timesheetDailyFlag);
  }

  public void
  setLogNotStartedActFlag(boolean logNotStartedActFlag) throws PhoenixException
  {
    // Each log flag is separate from the matching time window: setLogNotStartedActFlag does not
    // touch the value from setNotStartedActTimeWindow, and setLogCompletedActFlag does not touch
    // the one from setCompletedActTimeWindow.
    setBooleanField(GlobalPreferencesDef.ID_LogNotStartedActFlag,logNotStartedActFlag);
  }

  public void
  setLogHrsBeforeActStartFlag(boolean logHrsBeforeActStartFlag) throws PhoenixException
  {
    setBooleanField(GlobalPreferencesDef.ID_LogHrsBeforeActStartFlag,logHrsBeforeActStartFlag);
  }

  public void
  setLogHrsAfterActFinishFlag(boolean logHrsAfterActFinishFlag) throws PhoenixException
  {
    setBooleanField(GlobalPreferencesDef.ID_LogHrsAfterActFinishFlag,logHrsAfterActFinishFlag);
  }

  public void
  setProjArchEnabledFlag(boolean projArchEnabledFlag) throws PhoenixException
  {
    setBooleanField(GlobalPreferencesDef.ID_ProjArchEnabledFlag,projArchEnabledFlag);
  }

  public void
  setWBSCodeSeparator(String wBSCodeSeparator) throws PhoenixException
  {
    // String settings pass through setStringField unchecked here, so null, empty text and length
    // are left to the base class; getters read them back with getString.
    setStringField(GlobalPreferencesDef.ID_WBSCodeSeparator,wBSCodeSeparator);
  }

  public void
  setYearChar(String yearChar) throws PhoenixException
  {
    // Each unit marker is a String rather than a char, so nothing here limits it to one character;
    // year, month, week, day, hour and minute each have their own id.
    setStringField(GlobalPreferencesDef.ID_YearChar,yearChar);
  }

  public void
  setMonthChar(String monthChar) throws PhoenixException
  {
    setStringField(GlobalPreferencesDef.ID_MonthChar,monthChar);
  }

  public void
  setWeekChar(String weekChar) throws PhoenixException
  {
    setStringField(GlobalPreferencesDef.ID_WeekChar,weekChar);
  }

  public void
  setDayChar(String dayChar) throws PhoenixException
  {
    setStringField(GlobalPreferencesDef.ID_DayChar,dayChar);
  }

  public void
  setHourChar(String hourChar) throws PhoenixException
  {
    setStringField(GlobalPreferencesDef.ID_HourChar,hourChar);
  }

  public void
  setMinuteChar(String minuteChar) throws PhoenixException
  {
    setStringField(GlobalPreferencesDef.ID_MinuteChar,minuteChar);
  }

  public void
  setLevel2TSApprovalOrder(String level2TSApprovalOrder) throws PhoenixException
  {
    // Kept as free text under its own id, apart from the int written by setTSApprovalLevels; this
    // class does not parse it or check it against the number of levels.
    setStringField(GlobalPreferencesDef.ID_Level2TSApprovalOrder,level2TSApprovalOrder);
  }

  public void
  setDatabaseName(String databaseName) throws PhoenixException
  {
    setStringField(GlobalPreferencesDef.ID_DatabaseName,databaseName);
  }

  public void
  setTaskSumPeriodType(SummarySpreadInterval taskSumPeriodType) throws PhoenixException
  {
    // Rejects both a Java null and the enum's NULL constant, so this field can only receive a real
    // interval; for example passing SummarySpreadInterval.NULL throws PhoenixException before
    // setStringField runs, leaving the stored text as it was.
    if (taskSumPeriodType == null || taskSumPeriodType == SummarySpreadInterval.NULL) {
        throw new PhoenixException("TaskSumPeriodType cannot be null.");
    } else {
        // The enum is stored as its toString() text, and getTaskSumPeriodType turns that text back
        // with getSummarySpreadInterval, so a value round-trips only while the two agree on the
        // text form.
        setStringField(GlobalPreferencesDef.ID_TaskSumPeriodType, taskSumPeriodType.toString());
    }
  }

  public void
  setTaskrsrcSumPeriodType(SummarySpreadInterval taskrsrcSumPeriodType) throws PhoenixException
  {
    // Same guard as setTaskSumPeriodType, applied to the separate task-resource field; the message
    // names this field so a caller can tell which setter refused the value.
    if (taskrsrcSumPeriodType == null || taskrsrcSumPeriodType == SummarySpreadInterval.NULL) {
        throw new PhoenixException("TaskrsrcSumPeriodType cannot be null.");
    } else {
        setStringField(GlobalPreferencesDef.ID_TaskrsrcSumPeriodType, taskrsrcSumPeriodType.toString());
    }
  }

  public void
  setDatabaseVersion(String databaseVersion) throws PhoenixException
  {
    setStringField(GlobalPreferencesDef.ID_DatabaseVersion,databaseVersion);
  }

  public void
  setWBSCategoryLabel(String wBSCategoryLabel) throws PhoenixException
  {
    setStringField(GlobalPreferencesDef.ID_WBSCategoryLabel,wBSCategoryLabel);
  }

  public void
  setDefaultTSApprovalMgr(ObjectId defaultTSApprovalMgr) throws PhoenixException
  {
    setIdField(GlobalPreferencesDef.ID_DefaultTSApprovalMgr,defaultTSApprovalMgr);
  }

  public void
  setEvUserPct(Percent evUserPct) throws PhoenixException
  {
    // Percent and Unit values use their own typed setters, setPercent here and setUnit below, and
    // are read back with getPercent and getUnit.
    setPercent(GlobalPreferencesDef.ID_EvUserPct,evUserPct);
  }

  public void
  setEvEtcUserValue(Unit evEtcUserValue) throws PhoenixException
  {
    setUnit(GlobalPreferencesDef.ID_EvEtcUserValue,evEtcUserValue);
  }

  public void
  setEvComputeType(com.pelsavia.enm.EarnedValueComputeType evComputeType) throws PhoenixException
  {
    // Unlike the two sum-period setters there is no guard here: a null evComputeType throws
    // NullPointerException from toString() before setStringField runs, so nothing is written.
    setStringField(GlobalPreferencesDef.ID_EvComputeType,evComputeType.toString());
  }

  public void
  setEvEtcComputeType(com.pelsavia.enm.EarnedValueETCComputeType evEtcComputeType) throws PhoenixException
  {
    // Stored as text and read back through getEarnedValueETCComputeType; as with setEvComputeType,
    // a null argument fails at toString() with NullPointerException and nothing is written.
    setStringField(GlobalPreferencesDef.ID_EvEtcComputeType,evEtcComputeType.toString());
  }

  public void
  setHeaderLabel1(String headerLabel1) throws PhoenixException
  {
    // The header, footer and custom labels are nine independent string fields, one id each;
    // setting HeaderLabel1 does not affect FooterLabel1 or CustomLabel1.
    setStringField(GlobalPreferencesDef.ID_HeaderLabel1,headerLabel1);
  }

  public void
  setHeaderLabel2(String headerLabel2) throws PhoenixException
  {
    setStringField(GlobalPreferencesDef.ID_HeaderLabel2,headerLabel2);
  }

  public void
  setHeaderLabel3(String headerLabel3) throws PhoenixException
  {
    setStringField(GlobalPreferencesDef.ID_HeaderLabel3,headerLabel3);
  }

  public void
  setFooterLabel1(String footerLabel1) throws PhoenixException
  {
    setStringField(GlobalPreferencesDef.ID_FooterLabel1,footerLabel1);
  }

  public void
  setFooterLabel2(String footerLabel2) throws PhoenixException
  {
    setStringField(GlobalPreferencesDef.ID_FooterLabel2,footerLabel2);
  }

  public void
  setFooterLabel3(String footerLabel3) throws PhoenixException
  {
    setStringField(GlobalPreferencesDef.ID_FooterLabel3,footerLabel3);
  }

  public void
  setCustomLabel1(String customLabel1) throws PhoenixException
  {
    setStringField(GlobalPreferencesDef.ID_CustomLabel1,customLabel1);
  }

  public void
  setCustomLabel2(String customLabel2) throws PhoenixException
  {
    setStringField(GlobalPreferencesDef.ID_CustomLabel2,customLabel2);
  }

  public void
  setCustomLabel3(String customLabel3) throws PhoenixException
  {
    setStringField(GlobalPreferencesDef.ID_CustomLabel3,customLabel3);
  }

  public void
  setMaxRoleTreeLevels(int maxRoleTreeLevels) throws PhoenixException
  {
    setInt(GlobalPreferencesDef.ID_MaxRoleTreeLevels,maxRoleTreeLevels);
  }

  public void
  setCurrencyId(ObjectId currencyId) throws PhoenixException
  {
    // Currency and initiation administrator references are ObjectIds stored through setIdField;
    // this class does not check that they refer to existing records.
    setIdField(GlobalPreferencesDef.ID_CurrencyId,currencyId);
  }

  public void
  setInitiationAdministrator(ObjectId initiationAdministrator) throws PhoenixException
  {
    setIdField(GlobalPreferencesDef.ID_InitiationAdministrator,initiationAdministrator);
  }

  public void
  setPastTimesheetPeriods(int pastTimesheetPeriods) throws PhoenixException
  {
    setInt(GlobalPreferencesDef.ID_PastTimesheetPeriods,pastTimesheetPeriods);
  }

  public void
  setUseCalendarTimePeriodsFlag(boolean useCalendarTimePeriodsFlag) throws PhoenixException
  {
    // Separate from the SummarizeByCalendar setting: the two booleans use different ids and
    // neither setter changes the other.
    setBooleanField(GlobalPreferencesDef.ID_UseCalendarTimePeriodsFlag,useCalendarTimePeriodsFlag);
  }

  public void
  setExpeditionRootUrl(String expeditionRootUrl) throws PhoenixException
  {
    // The root URL is kept as plain text; nothing here parses it, checks its format or adds a
    // trailing separator.
    setStringField(GlobalPreferencesDef.ID_ExpeditionRootUrl,expeditionRootUrl);
  }

  // Getter methods
  public ObjectId
  getPreferId() throws PhoenixException
  {
    // Each getter reads the id its setter writes, using the typed getter that matches the setter's
    // type; apart from the four enum getters, each returns the base-class result unchanged.
    return getIdField(GlobalPreferencesDef.ID_PreferId);
  }

  public String
  getPreferencesFromSettingsTable() throws PhoenixException
  {
    // Read-only here: no setter writes ID_PreferencesFromSettingsTable, so this class never
    // changes the value it returns.
    return getString(GlobalPreferencesDef.ID_PreferencesFromSettingsTable);
  }

  public boolean
  getSummarizeByCalendar() throws PhoenixException
  {
    return getBooleanField(GlobalPreferencesDef.ID_SummarizeByCalendar);
  }

  public boolean
  getSummarizeByFinancialPeriods() throws PhoenixException
  {
    return getBooleanField(GlobalPreferencesDef.ID_SummarizeByFinancialPeriods);
  }

  public boolean
  getMaxTimesheetResourceHourFlag() throws PhoenixException
  {
    return getBooleanField(GlobalPreferencesDef.ID_MaxTimesheetResourceHourFlag);
  }

  public double
  getMaxTimesheetResourceHours() throws PhoenixException
  {
    return getDouble(GlobalPreferencesDef.ID_MaxTimesheetResourceHours);
  }

  public boolean
  getEnableTSAudit() throws PhoenixException
  {
    return getBooleanField(GlobalPreferencesDef.ID_EnableTSAudit);
  }

  public boolean
  getEnablePasswordPolicy() throws PhoenixException
  {
    return getBooleanField(GlobalPreferencesDef.ID_EnablePasswordPolicy);
  }

  public boolean
  getNonlaborIsMaterial() throws PhoenixException
  {
    return getBooleanField(GlobalPreferencesDef.ID_NonlaborIsMaterial);
  }

  public String
  getEVCalculation() throws PhoenixException
  {
    // Returns the raw string for ID_EVCalculation, with no setter in this class and no enum
    // mapping, unlike getEvComputeType, which converts its text.
    return getString(GlobalPreferencesDef.ID_EVCalculation);
  }

  public boolean
  getBaselineUseAtCompletionValue() throws PhoenixException
  {
    return getBooleanField(GlobalPreferencesDef.ID_BaselineUseAtCompletionValue);
  }

  public boolean
  getBaselineUseBudgetedValuesWithPlannedDates() throws PhoenixException
  {
    return getBooleanField(GlobalPreferencesDef.ID_BaselineUseBudgetedValuesWithPlannedDates);
  }

  public int
  getTSHourDigits() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_TSHourDigits);
  }

  public int
  getNotStartedActTimeWindow() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_NotStartedActTimeWindow);
  }

  public int
  getCompletedActTimeWindow() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_CompletedActTimeWindow);
  }

  public int
  getMaxWBSTreeLevels() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_MaxWBSTreeLevels);
  }

  public int
  getMaxRSRCTreeLevels() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_MaxRSRCTreeLevels);
  }

  public int
  getMaxCostAccntTreeLevels() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_MaxCostAccntTreeLevels);
  }

  public int
  getMaxActCodesPerProject() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_MaxActCodesPerProject);
  }

  public int
  getFutureTSToAccess() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_FutureTSToAccess);
  }

  public int
  getMaxOBSTreeLevels() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_MaxOBSTreeLevels);
  }

  public int
  getWeekStartDay() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_WeekStartDay);
  }

  public int
  getTSApprovalLevels() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_TSApprovalLevels);
  }

  public int
  getMaxActivityIDLength() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_MaxActivityIDLength);
  }

  public int
  getMaxProjectIDLength() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_MaxProjectIDLength);
  }

  public int
  getMaxWBSCodeLength() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_MaxWBSCodeLength);
  }

  public int
  getMaxResourceIDLength() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_MaxResourceIDLength);
  }

  public int
  getMaxCostAccountIDLength() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_MaxCostAccountIDLength);
  }

  public int
  getMaxRoleIDLength() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_MaxRoleIDLength);
  }

  public int
  getMaxBaselinesPerProject() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_MaxBaselinesPerProject);
  }

  public Duration
  getActivityDefaultDuration() throws PhoenixException
  {
    return getDuration(GlobalPreferencesDef.ID_ActivityDefaultDuration);
  }

  public double
  getHoursPerDay() throws PhoenixException
  {
    return getDouble(GlobalPreferencesDef.ID_HoursPerDay);
  }

  public double
  getHoursPerWeek() throws PhoenixException
  {
    return getDouble(GlobalPreferencesDef.ID_HoursPerWeek);
  }

  public double
  getHoursPerYear() throws PhoenixException
  {
    return getDouble(GlobalPreferencesDef.ID_HoursPerYear);
  }

  public double
  getHoursPerMonth() throws PhoenixException
  {
    return getDouble(GlobalPreferencesDef.ID_HoursPerMonth);
  }

  public int
  getMAxActivityCodeTreeLevels() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_MAxActivityCodeTreeLevels);
  }

  public int
  getMAxEPSTreeLevels() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_MAxEPSTreeLevels);
  }

  public int
  getMAxProjectCodeTreeLevels() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_MAxProjectCodeTreeLevels);
  }

  public int
  getMAxResourceCodeTreeLevels() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_MAxResourceCodeTreeLevels);
  }

  public int
  getMaxResourceTreeLevels() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_MaxResourceTreeLevels);
  }

  public boolean
  getLogCompletedActFlag() throws PhoenixException
  {
    return getBooleanField(GlobalPreferencesDef.ID_LogCompletedActFlag);
  }

  public boolean
  getResourceUseTSFlag() throws PhoenixException
  {
    return getBooleanField(GlobalPreferencesDef.ID_ResourceUseTSFlag);
  }

  public boolean
  getRsrcSelfAddFlag() throws PhoenixException
  {
    return getBooleanField(GlobalPreferencesDef.ID_RsrcSelfAddFlag);
  }

  public boolean
  getLogFutureTSFlag() throws PhoenixException
  {
    return getBooleanField(GlobalPreferencesDef.ID_LogFutureTSFlag);
  }

  public boolean
  getIncExpensesInEVFlag() throws PhoenixException
  {
    return getBooleanField(GlobalPreferencesDef.ID_IncExpensesInEVFlag);
  }

  public boolean
  getTimesheetDailyFlag() throws PhoenixException
  {
    return getBooleanField(GlobalPreferencesDef.ID_TimesheetDailyFlag);
  }

  public boolean
  getLogNotStartedActFlag() throws PhoenixException
  {
    return getBooleanField(GlobalPreferencesDef.ID_LogNotStartedActFlag);
  }

  public boolean
  getLogHrsBeforeActStartFlag() throws PhoenixException
  {
    return getBooleanField(GlobalPreferencesDef.ID_LogHrsBeforeActStartFlag);
  }

  public boolean
  getLogHrsAfterActFinishFlag() throws PhoenixException
  {
    return getBooleanField(GlobalPreferencesDef.ID_LogHrsAfterActFinishFlag);
  }

  public boolean
  getProjArchEnabledFlag() throws PhoenixException
  {
    return getBooleanField(GlobalPreferencesDef.ID_ProjArchEnabledFlag);
  }

  public String
  getWBSCodeSeparator() throws PhoenixException
  {
    return getString(GlobalPreferencesDef.ID_WBSCodeSeparator);
  }

  public String
  getYearChar() throws PhoenixException
  {
    return getString(GlobalPreferencesDef.ID_YearChar);
  }

  public String
  getMonthChar() throws PhoenixException
  {
    return getString(GlobalPreferencesDef.ID_MonthChar);
  }

  public String
  getWeekChar() throws PhoenixException
  {
    return getString(GlobalPreferencesDef.ID_WeekChar);
  }

  public String
  getDayChar() throws PhoenixException
  {
    return getString(GlobalPreferencesDef.ID_DayChar);
  }

  public String
  getHourChar() throws PhoenixException
  {
    return getString(GlobalPreferencesDef.ID_HourChar);
  }

  public String
  getMinuteChar() throws PhoenixException
  {
    return getString(GlobalPreferencesDef.ID_MinuteChar);
  }

  public String
  getLevel2TSApprovalOrder() throws PhoenixException
  {
    return getString(GlobalPreferencesDef.ID_Level2TSApprovalOrder);
  }

  public String
  getDatabaseName() throws PhoenixException
  {
    return getString(GlobalPreferencesDef.ID_DatabaseName);
  }

  public SummarySpreadInterval
  getTaskSumPeriodType() throws PhoenixException
  {
    String sType = getString(GlobalPreferencesDef.ID_TaskSumPeriodType);
    // Maps the stored text back to the enum; for text the lookup does not recognise, or a field
    // never set, the result is whatever getSummarySpreadInterval returns, since this method adds
    // no check.
    return SummarySpreadInterval.getSummarySpreadInterval(sType);
  }

  public SummarySpreadInterval
  getTaskrsrcSumPeriodType() throws PhoenixException
  {
    String sType = getString(GlobalPreferencesDef.ID_TaskrsrcSumPeriodType);
    // Same text-to-enum mapping as getTaskSumPeriodType, on the separate task-resource field.
    return SummarySpreadInterval.getSummarySpreadInterval(sType);
  }

  public String
  getDatabaseVersion() throws PhoenixException
  {
    return getString(GlobalPreferencesDef.ID_DatabaseVersion);
  }

  public String
  getWBSCategoryLabel() throws PhoenixException
  {
    return getString(GlobalPreferencesDef.ID_WBSCategoryLabel);
  }

  public ObjectId
  getDefaultTSApprovalMgr() throws PhoenixException
  {
    return getIdField(GlobalPreferencesDef.ID_DefaultTSApprovalMgr);
  }

  public Percent
  getEvUserPct() throws PhoenixException
  {
    return getPercent(GlobalPreferencesDef.ID_EvUserPct);
  }

  public Unit
  getEvEtcUserValue() throws PhoenixException
  {
    return getUnit(GlobalPreferencesDef.ID_EvEtcUserValue);
  }

  public com.pelsavia.enm.EarnedValueComputeType
  getEvComputeType() throws PhoenixException
  {
    String sType = getString(GlobalPreferencesDef.ID_EvComputeType);
    // Converts the text written by setEvComputeType through getEarnedValueComputeType and passes
    // back whatever the lookup returns, with no check of its own.
    return EarnedValueComputeType.getEarnedValueComputeType(sType);
  }

  public com.pelsavia.enm.EarnedValueETCComputeType
  getEvEtcComputeType() throws PhoenixException
  {
    String sType = getString(GlobalPreferencesDef.ID_EvEtcComputeType);
    // Same conversion for the ETC compute type, through getEarnedValueETCComputeType.
    return EarnedValueETCComputeType.getEarnedValueETCComputeType(sType);
  }

  public String
  getHeaderLabel1() throws PhoenixException
  {
    return getString(GlobalPreferencesDef.ID_HeaderLabel1);
  }

  public String
  getHeaderLabel2() throws PhoenixException
  {
    return getString(GlobalPreferencesDef.ID_HeaderLabel2);
  }

  public String
  getHeaderLabel3() throws PhoenixException
  {
    return getString(GlobalPreferencesDef.ID_HeaderLabel3);
  }

  public String
  getFooterLabel1() throws PhoenixException
  {
    return getString(GlobalPreferencesDef.ID_FooterLabel1);
  }

  public String
  getFooterLabel2() throws PhoenixException
  {
    return getString(GlobalPreferencesDef.ID_FooterLabel2);
  }

  public String
  getFooterLabel3() throws PhoenixException
  {
    return getString(GlobalPreferencesDef.ID_FooterLabel3);
  }

  public String
  getCustomLabel1() throws PhoenixException
  {
    return getString(GlobalPreferencesDef.ID_CustomLabel1);
  }

  public String
  getCustomLabel2() throws PhoenixException
  {
    return getString(GlobalPreferencesDef.ID_CustomLabel2);
  }

  public String
  getCustomLabel3() throws PhoenixException
  {
    return getString(GlobalPreferencesDef.ID_CustomLabel3);
  }

  public int
  getMaxRoleTreeLevels() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_MaxRoleTreeLevels);
  }

  public ObjectId
  getCurrencyId() throws PhoenixException
  {
    return getIdField(GlobalPreferencesDef.ID_CurrencyId);
  }

  public ObjectId
  getInitiationAdministrator() throws PhoenixException
  {
    return getIdField(GlobalPreferencesDef.ID_InitiationAdministrator);
  }

  public int
  getPastTimesheetPeriods() throws PhoenixException
  {
    return getInt(GlobalPreferencesDef.ID_PastTimesheetPeriods);
  }

  public java.sql.Date
  getCreateDate() throws PhoenixException
  {
    // Returns java.sql.Date. The create and last-update dates and users have getters but no
    // setters in this class, so these four fields are only read here.
    return getDate(GlobalPreferencesDef.ID_CreateDate);
  }

  public boolean
  getUseCalendarTimePeriodsFlag() throws PhoenixException
  {
    return getBooleanField(GlobalPreferencesDef.ID_UseCalendarTimePeriodsFlag);
  }

  public java.sql.Date
  getLastUpdateDate() throws PhoenixException
  {
    return getDate(GlobalPreferencesDef.ID_LastUpdateDate);
  }

  public String
  getCreateUser() throws PhoenixException
  {
    return getString(GlobalPreferencesDef.ID_CreateUser);
  }

  public String
  getLastUpdateUser() throws PhoenixException
  {
    return getString(GlobalPreferencesDef.ID_LastUpdateUser);
  }

  public String
  getExpeditionRootUrl() throws PhoenixException
  {
    return getString(GlobalPreferencesDef.ID_ExpeditionRootUrl);
  }

}
