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
 * Typed view over the global preferences record described by GlobalPreferencesDef. Each accessor
 * reads or writes one field by its position in that definition, so the numbers here must stay in
 * step with the definition's field order.
 */
public class GlobalPreferences extends BusinessObject
{
  /**
   * Passes no object id to the base class, unlike the other constructor, which passes the caller's
   * id.
   */
  public
  GlobalPreferences() throws PhoenixException
  {
    super(GlobalPreferencesDef.GLOBALPREFERENCES_DEF,null);
  }

  /**
   * Binds this view to the preferences record identified by objID.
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
    // Position 0 holds the id that getPreferId reads back.
    setIdField(0,preferId);
  }

  public void
  setSummarizeByCalendar(boolean summarizeByCalendar) throws PhoenixException
  {
    setBooleanField(2,summarizeByCalendar);
  }

  public void
  setSummarizeByFinancialPeriods(boolean summarizeByFinancialPeriods) throws PhoenixException
  {
    setBooleanField(3,summarizeByFinancialPeriods);
  }

  public void
  setMaxTimesheetResourceHourFlag(boolean maxTimesheetResourceHourFlag) throws PhoenixException
  {
    setBooleanField(4,maxTimesheetResourceHourFlag);
  }

  public void
  setMaxTimesheetResourceHours(double maxTimesheetResourceHours) throws PhoenixException
  {
    setDouble(5,maxTimesheetResourceHours);
  }

  public void
  setEnableTSAudit(boolean enableTSAudit) throws PhoenixException
  {
    setBooleanField(6,enableTSAudit);
  }

  public void
  setEnablePasswordPolicy(boolean enablePasswordPolicy) throws PhoenixException
  {
    setBooleanField(7,enablePasswordPolicy);
  }

  public void
  setNonlaborIsMaterial(boolean nonlaborIsMaterial) throws PhoenixException
  {
    setBooleanField(8,nonlaborIsMaterial);
  }

  public void
  setBaselineUseAtCompletionValue(boolean baselineUseAtCompletionValue) throws PhoenixException
  {
    setBooleanField(10,baselineUseAtCompletionValue);
  }

  public void
  setBaselineUseBudgetedValuesWithPlannedDates(boolean baselineUseBudgetedValuesWithPlannedDates) throws PhoenixException
  {
    setBooleanField(11,baselineUseBudgetedValuesWithPlannedDates);
  }

  public void
  setTSHourDigits(int tSHourDigits) throws PhoenixException
  {
    setInt(12,tSHourDigits);
  }

  public void
  setNotStartedActTimeWindow(int notStartedActTimeWindow) throws PhoenixException
  {
    setInt(13,notStartedActTimeWindow);
  }

  public void
  setCompletedActTimeWindow(int completedActTimeWindow) throws PhoenixException
  {
    setInt(14,completedActTimeWindow);
  }

  public void
  setMaxWBSTreeLevels(int maxWBSTreeLevels) throws PhoenixException
  {
    setInt(15,maxWBSTreeLevels);
  }

  public void
  setMaxRSRCTreeLevels(int maxRSRCTreeLevels) throws PhoenixException
  {
    setInt(16,maxRSRCTreeLevels);
  }

  public void
  setMaxCostAccntTreeLevels(int maxCostAccntTreeLevels) throws PhoenixException
  {
    setInt(17,maxCostAccntTreeLevels);
  }

  public void
  setMaxActCodesPerProject(int maxActCodesPerProject) throws PhoenixException
  {
    setInt(18,maxActCodesPerProject);
  }

  public void
  setFutureTSToAccess(int futureTSToAccess) throws PhoenixException
  {
    setInt(19,futureTSToAccess);
  }

  public void
  setMaxOBSTreeLevels(int maxOBSTreeLevels) throws PhoenixException
  {
    setInt(20,maxOBSTreeLevels);
  }

  public void
  setWeekStartDay(int weekStartDay) throws PhoenixException
  {
    setInt(21,weekStartDay);
  }

  public void
  setTSApprovalLevels(int tSApprovalLevels) throws PhoenixException
  {
    setInt(22,tSApprovalLevels);
  }

  public void
  setMaxActivityIDLength(int maxActivityIDLength) throws PhoenixException
  {
    setInt(23,maxActivityIDLength);
  }

  public void
  setMaxProjectIDLength(int maxProjectIDLength) throws PhoenixException
  {
    setInt(24,maxProjectIDLength);
  }

  public void
  setMaxWBSCodeLength(int maxWBSCodeLength) throws PhoenixException
  {
    setInt(25,maxWBSCodeLength);
  }

  public void
  setMaxResourceIDLength(int maxResourceIDLength) throws PhoenixException
  {
    setInt(26,maxResourceIDLength);
  }

  public void
  setMaxCostAccountIDLength(int maxCostAccountIDLength) throws PhoenixException
  {
    setInt(27,maxCostAccountIDLength);
  }

  public void
  setMaxRoleIDLength(int maxRoleIDLength) throws PhoenixException
  {
    setInt(28,maxRoleIDLength);
  }

  public void
  setMaxBaselinesPerProject(int maxBaselinesPerProject) throws PhoenixException
  {
    setInt(29,maxBaselinesPerProject);
  }

  public void
  setActivityDefaultDuration(Duration activityDefaultDuration) throws PhoenixException
  {
    setDuration(30,activityDefaultDuration);
  }

  public void
  setHoursPerDay(double hoursPerDay) throws PhoenixException
  {
    setDouble(31,hoursPerDay);
  }

  public void
  setHoursPerWeek(double hoursPerWeek) throws PhoenixException
  {
    setDouble(32,hoursPerWeek);
  }

  public void
  setHoursPerYear(double hoursPerYear) throws PhoenixException
  {
    setDouble(33,hoursPerYear);
  }

  public void
  setHoursPerMonth(double hoursPerMonth) throws PhoenixException
  {
    setDouble(34,hoursPerMonth);
  }

  public void
  setMAxActivityCodeTreeLevels(int mAxActivityCodeTreeLevels) throws PhoenixException
  {
    setInt(35,mAxActivityCodeTreeLevels);
  }

  public void
  setMAxEPSTreeLevels(int mAxEPSTreeLevels) throws PhoenixException
  {
    setInt(36,mAxEPSTreeLevels);
  }

  public void
  setMAxProjectCodeTreeLevels(int mAxProjectCodeTreeLevels) throws PhoenixException
  {
    setInt(37,mAxProjectCodeTreeLevels);
  }

  public void
  setMAxResourceCodeTreeLevels(int mAxResourceCodeTreeLevels) throws PhoenixException
  {
    setInt(38,mAxResourceCodeTreeLevels);
  }

  public void
  setMaxResourceTreeLevels(int maxResourceTreeLevels) throws PhoenixException
  {
    setInt(39,maxResourceTreeLevels);
  }

  public void
  setLogCompletedActFlag(boolean logCompletedActFlag) throws PhoenixException
  {
    setBooleanField(40,logCompletedActFlag);
  }

  public void
  setResourceUseTSFlag(boolean resourceUseTSFlag) throws PhoenixException
  {
    setBooleanField(41,resourceUseTSFlag);
  }

  public void
  setRsrcSelfAddFlag(boolean rsrcSelfAddFlag) throws PhoenixException
  {
    setBooleanField(42,rsrcSelfAddFlag);
  }

  public void
  setLogFutureTSFlag(boolean logFutureTSFlag) throws PhoenixException
  {
    setBooleanField(43,logFutureTSFlag);
  }

  public void
  setIncExpensesInEVFlag(boolean incExpensesInEVFlag) throws PhoenixException
  {
    setBooleanField(44,incExpensesInEVFlag);
  }

  public void
  setTimesheetDailyFlag(boolean timesheetDailyFlag) throws PhoenixException
  {
    setBooleanField(45,timesheetDailyFlag);
  }

  public void
  setLogNotStartedActFlag(boolean logNotStartedActFlag) throws PhoenixException
  {
    setBooleanField(46,logNotStartedActFlag);
  }

  public void
  setLogHrsBeforeActStartFlag(boolean logHrsBeforeActStartFlag) throws PhoenixException
  {
    setBooleanField(47,logHrsBeforeActStartFlag);
  }

  public void
  setLogHrsAfterActFinishFlag(boolean logHrsAfterActFinishFlag) throws PhoenixException
  {
    setBooleanField(48,logHrsAfterActFinishFlag);
  }

  public void
  setProjArchEnabledFlag(boolean projArchEnabledFlag) throws PhoenixException
  {
    setBooleanField(49,projArchEnabledFlag);
  }

  public void
  setWBSCodeSeparator(String wBSCodeSeparator) throws PhoenixException
  {
    setStringField(50,wBSCodeSeparator);
  }

  public void
  setYearChar(String yearChar) throws PhoenixException
  {
    setStringField(51,yearChar);
  }

  public void
  setMonthChar(String monthChar) throws PhoenixException
  {
    setStringField(52,monthChar);
  }

  public void
  setWeekChar(String weekChar) throws PhoenixException
  {
    setStringField(53,weekChar);
  }

  public void
  setDayChar(String dayChar) throws PhoenixException
  {
    setStringField(54,dayChar);
  }

  public void
  setHourChar(String hourChar) throws PhoenixException
  {
    setStringField(55,hourChar);
  }

  public void
  setMinuteChar(String minuteChar) throws PhoenixException
  {
    setStringField(56,minuteChar);
  }

  public void
  setLevel2TSApprovalOrder(String level2TSApprovalOrder) throws PhoenixException
  {
    setStringField(57,level2TSApprovalOrder);
  }

  public void
  setDatabaseName(String databaseName) throws PhoenixException
  {
    setStringField(58,databaseName);
  }

  public void
  setTaskSumPeriodType(SummarySpreadInterval taskSumPeriodType) throws PhoenixException
  {
    // Both a Java null and the enum's own NULL constant are refused, so this field is never
    // written empty through this setter. The previous value is left untouched when the exception
    // is thrown.
    if (taskSumPeriodType == null || taskSumPeriodType == SummarySpreadInterval.NULL) {
        throw new PhoenixException("TaskSumPeriodType cannot be null.");
    } else {
        // Stored as the enum's string form. getTaskSumPeriodType turns that string back into the
        // constant, so the two conversions must stay in step.
        setStringField(59, taskSumPeriodType.toString());
    }
  }

  public void
  setTaskrsrcSumPeriodType(SummarySpreadInterval taskrsrcSumPeriodType) throws PhoenixException
  {
    // Same rule as the task summary period: neither null nor SummarySpreadInterval.NULL reaches
    // the field, and the stored value is unchanged on rejection.
    if (taskrsrcSumPeriodType == null || taskrsrcSumPeriodType == SummarySpreadInterval.NULL) {
        throw new PhoenixException("TaskrsrcSumPeriodType cannot be null.");
    } else {
        // String form of the interval. getTaskrsrcSumPeriodType reads position 60 back through the
        // same lookup.
        setStringField(60, taskrsrcSumPeriodType.toString());
    }
  }

  public void
  setDatabaseVersion(String databaseVersion) throws PhoenixException
  {
    setStringField(61,databaseVersion);
  }

  public void
  setWBSCategoryLabel(String wBSCategoryLabel) throws PhoenixException
  {
    setStringField(62,wBSCategoryLabel);
  }

  public void
  setDefaultTSApprovalMgr(ObjectId defaultTSApprovalMgr) throws PhoenixException
  {
    setIdField(63,defaultTSApprovalMgr);
  }

  public void
  setEvUserPct(Percent evUserPct) throws PhoenixException
  {
    setPercent(64,evUserPct);
  }

  public void
  setEvEtcUserValue(Unit evEtcUserValue) throws PhoenixException
  {
    setUnit(65,evEtcUserValue);
  }

  public void
  setEvComputeType(com.pelsavia.enm.EarnedValueComputeType evComputeType) throws PhoenixException
  {
    // The enum is stored by its string form and read back by getEvComputeType through
    // EarnedValueComputeType's lookup. A null argument fails on toString before anything is
    // written.
    setStringField(66,evComputeType.toString());
  }

  public void
  setEvEtcComputeType(com.pelsavia.enm.EarnedValueETCComputeType evEtcComputeType) throws PhoenixException
  {
    // Mirrors setEvComputeType for the ETC compute type at position 67. It is read back by
    // getEvEtcComputeType.
    setStringField(67,evEtcComputeType.toString());
  }

  public void
  setHeaderLabel1(String headerLabel1) throws PhoenixException
  {
    setStringField(68,headerLabel1);
  }

  public void
  setHeaderLabel2(String headerLabel2) throws PhoenixException
  {
    setStringField(69,headerLabel2);
  }

  public void
  setHeaderLabel3(String headerLabel3) throws PhoenixException
  {
    setStringField(70,headerLabel3);
  }

  public void
  setFooterLabel1(String footerLabel1) throws PhoenixException
  {
    setStringField(71,footerLabel1);
  }

  public void
  setFooterLabel2(String footerLabel2) throws PhoenixException
  {
    setStringField(72,footerLabel2);
  }

  public void
  setFooterLabel3(String footerLabel3) throws PhoenixException
  {
    setStringField(73,footerLabel3);
  }

  public void
  setCustomLabel1(String customLabel1) throws PhoenixException
  {
    setStringField(74,customLabel1);
  }

  public void
  setCustomLabel2(String customLabel2) throws PhoenixException
  {
    setStringField(75,customLabel2);
  }

  public void
  setCustomLabel3(String customLabel3) throws PhoenixException
  {
    setStringField(76,customLabel3);
  }

  public void
  setMaxRoleTreeLevels(int maxRoleTreeLevels) throws PhoenixException
  {
    setInt(77,maxRoleTreeLevels);
  }

  public void
  setCurrencyId(ObjectId currencyId) throws PhoenixException
  {
    setIdField(78,currencyId);
  }

  public void
  setInitiationAdministrator(ObjectId initiationAdministrator) throws PhoenixException
  {
    setIdField(79,initiationAdministrator);
  }

  public void
  setPastTimesheetPeriods(int pastTimesheetPeriods) throws PhoenixException
  {
    setInt(80,pastTimesheetPeriods);
  }

  public void
  setUseCalendarTimePeriodsFlag(boolean useCalendarTimePeriodsFlag) throws PhoenixException
  {
    // Position 81 is skipped because it holds the creation date, which has only a getter.
    setBooleanField(82,useCalendarTimePeriodsFlag);
  }

  public void
  setExpeditionRootUrl(String expeditionRootUrl) throws PhoenixException
  {
    // Positions 83 to 85 are skipped because they hold last-update and user fields that have only
    // getters.
    setStringField(86,expeditionRootUrl);
  }

  // Getter methods
  public ObjectId
  getPreferId() throws PhoenixException
  {
    return getIdField(0);
  }

  public String
  getPreferencesFromSettingsTable() throws PhoenixException
  {
    // Read-only field at position 1. No setter writes it through this class.
    return getString(1);
  }

  public boolean
  getSummarizeByCalendar() throws PhoenixException
  {
    return getBooleanField(2);
  }

  public boolean
  getSummarizeByFinancialPeriods() throws PhoenixException
  {
    return getBooleanField(3);
  }

  public boolean
  getMaxTimesheetResourceHourFlag() throws PhoenixException
  {
    return getBooleanField(4);
  }

  public double
  getMaxTimesheetResourceHours() throws PhoenixException
  {
    return getDouble(5);
  }

  public boolean
  getEnableTSAudit() throws PhoenixException
  {
    return getBooleanField(6);
  }

  public boolean
  getEnablePasswordPolicy() throws PhoenixException
  {
    return getBooleanField(7);
  }

  public boolean
  getNonlaborIsMaterial() throws PhoenixException
  {
    return getBooleanField(8);
  }

  public String
  getEVCalculation() throws PhoenixException
  {
    // Read-only at position 9, which is why the boolean setters jump from 8 to 10.
    return getString(9);
  }

  public boolean
  getBaselineUseAtCompletionValue() throws PhoenixException
  {
    return getBooleanField(10);
  }

  public boolean
  getBaselineUseBudgetedValuesWithPlannedDates() throws PhoenixException
  {
    return getBooleanField(11);
  }

  public int
  getTSHourDigits() throws PhoenixException
  {
    return getInt(12);
  }

  public int
  getNotStartedActTimeWindow() throws PhoenixException
  {
    return getInt(13);
  }

  public int
  getCompletedActTimeWindow() throws PhoenixException
  {
    return getInt(14);
  }

  public int
  getMaxWBSTreeLevels() throws PhoenixException
  {
    return getInt(15);
  }

  public int
  getMaxRSRCTreeLevels() throws PhoenixException
  {
    return getInt(16);
  }

  public int
  getMaxCostAccntTreeLevels() throws PhoenixException
  {
    return getInt(17);
  }

  public int
  getMaxActCodesPerProject() throws PhoenixException
  {
    return getInt(18);
  }

  public int
  getFutureTSToAccess() throws PhoenixException
  {
    return getInt(19);
  }

  public int
  getMaxOBSTreeLevels() throws PhoenixException
  {
    return getInt(20);
  }

  public int
  getWeekStartDay() throws PhoenixException
  {
    return getInt(21);
  }

  public int
  getTSApprovalLevels() throws PhoenixException
  {
    return getInt(22);
  }

  public int
  getMaxActivityIDLength() throws PhoenixException
  {
    return getInt(23);
  }

  public int
  getMaxProjectIDLength() throws PhoenixException
  {
    return getInt(24);
  }

  public int
  getMaxWBSCodeLength() throws PhoenixException
  {
    return getInt(25);
  }

  public int
  getMaxResourceIDLength() throws PhoenixException
  {
    return getInt(26);
  }

  public int
  getMaxCostAccountIDLength() throws PhoenixException
  {
    return getInt(27);
  }

  public int
  getMaxRoleIDLength() throws PhoenixException
  {
    return getInt(28);
  }

  public int
  getMaxBaselinesPerProject() throws PhoenixException
  {
    return getInt(29);
  }

  public Duration
  getActivityDefaultDuration() throws PhoenixException
  {
    return getDuration(30);
  }

  public double
  getHoursPerDay() throws PhoenixException
  {
    return getDouble(31);
  }

  public double
  getHoursPerWeek() throws PhoenixException
  {
    return getDouble(32);
  }

  public double
  getHoursPerYear() throws PhoenixException
  {
    return getDouble(33);
  }

  public double
  getHoursPerMonth() throws PhoenixException
  {
    return getDouble(34);
  }

  public int
  getMAxActivityCodeTreeLevels() throws PhoenixException
  {
    return getInt(35);
  }

  public int
  getMAxEPSTreeLevels() throws PhoenixException
  {
    return getInt(36);
  }

  public int
  getMAxProjectCodeTreeLevels() throws PhoenixException
  {
    return getInt(37);
  }

  public int
  getMAxResourceCodeTreeLevels() throws PhoenixException
  {
    return getInt(38);
  }

  public int
  getMaxResourceTreeLevels() throws PhoenixException
  {
    return getInt(39);
  }

  public boolean
  getLogCompletedActFlag() throws PhoenixException
  {
    return getBooleanField(40);
  }

  public boolean
  getResourceUseTSFlag() throws PhoenixException
  {
    return getBooleanField(41);
  }

  public boolean
  getRsrcSelfAddFlag() throws PhoenixException
  {
    return getBooleanField(42);
  }

  public boolean
  getLogFutureTSFlag() throws PhoenixException
  {
    return getBooleanField(43);
  }

  public boolean
  getIncExpensesInEVFlag() throws PhoenixException
  {
    return getBooleanField(44);
  }

  public boolean
  getTimesheetDailyFlag() throws PhoenixException
  {
    return getBooleanField(45);
  }

  public boolean
  getLogNotStartedActFlag() throws PhoenixException
  {
    return getBooleanField(46);
  }

  public boolean
  getLogHrsBeforeActStartFlag() throws PhoenixException
  {
    return getBooleanField(47);
  }

  public boolean
  getLogHrsAfterActFinishFlag() throws PhoenixException
  {
    return getBooleanField(48);
  }

  public boolean
  getProjArchEnabledFlag() throws PhoenixException
  {
    return getBooleanField(49);
  }

  public String
  getWBSCodeSeparator() throws PhoenixException
  {
    return getString(50);
  }

  public String
  getYearChar() throws PhoenixException
  {
    return getString(51);
  }

  public String
  getMonthChar() throws PhoenixException
  {
    return getString(52);
  }

  public String
  getWeekChar() throws PhoenixException
  {
    return getString(53);
  }

  public String
  getDayChar() throws PhoenixException
  {
    return getString(54);
  }

  public String
  getHourChar() throws PhoenixException
  {
    return getString(55);
  }

  public String
  getMinuteChar() throws PhoenixException
  {
    return getString(56);
  }

  public String
  getLevel2TSApprovalOrder() throws PhoenixException
  {
    return getString(57);
  }

  public String
  getDatabaseName() throws PhoenixException
  {
    return getString(58);
  }

  public SummarySpreadInterval
  getTaskSumPeriodType() throws PhoenixException
  {
    // Converts the stored string back with the same enum the setter used. Its setter never stores
    // SummarySpreadInterval.NULL.
    String sType = getString(59);
    return SummarySpreadInterval.getSummarySpreadInterval(sType);
  }

  public SummarySpreadInterval
  getTaskrsrcSumPeriodType() throws PhoenixException
  {
    // Counterpart of setTaskrsrcSumPeriodType. The string at position 60 is mapped back to a
    // SummarySpreadInterval constant.
    String sType = getString(60);
    return SummarySpreadInterval.getSummarySpreadInterval(sType);
  }

  public String
  getDatabaseVersion() throws PhoenixException
  {
    return getString(61);
  }

  public String
  getWBSCategoryLabel() throws PhoenixException
  {
    return getString(62);
  }

  public ObjectId
  getDefaultTSApprovalMgr() throws PhoenixException
  {
    return getIdField(63);
  }

  public Percent
  getEvUserPct() throws PhoenixException
  {
    return getPercent(64);
  }

  public Unit
  getEvEtcUserValue() throws PhoenixException
  {
    return getUnit(65);
  }

  public com.pelsavia.enm.EarnedValueComputeType
  getEvComputeType() throws PhoenixException
  {
    // Reverses the toString done in setEvComputeType.
    String sType = getString(66);
    return EarnedValueComputeType.getEarnedValueComputeType(sType);
  }

  public com.pelsavia.enm.EarnedValueETCComputeType
  getEvEtcComputeType() throws PhoenixException
  {
    // Reverses the toString done in setEvEtcComputeType.
    String sType = getString(67);
    return EarnedValueETCComputeType.getEarnedValueETCComputeType(sType);
  }

  public String
  getHeaderLabel1() throws PhoenixException
  {
    return getString(68);
  }

  public String
  getHeaderLabel2() throws PhoenixException
  {
    return getString(69);
  }

  public String
  getHeaderLabel3() throws PhoenixException
  {
    return getString(70);
  }

  public String
  getFooterLabel1() throws PhoenixException
  {
    return getString(71);
  }

  public String
  getFooterLabel2() throws PhoenixException
  {
    return getString(72);
  }

  public String
  getFooterLabel3() throws PhoenixException
  {
    return getString(73);
  }

  public String
  getCustomLabel1() throws PhoenixException
  {
    return getString(74);
  }

  public String
  getCustomLabel2() throws PhoenixException
  {
    return getString(75);
  }

  public String
  getCustomLabel3() throws PhoenixException
  {
    return getString(76);
  }

  public int
  getMaxRoleTreeLevels() throws PhoenixException
  {
    return getInt(77);
  }

  public ObjectId
  getCurrencyId() throws PhoenixException
  {
    return getIdField(78);
  }

  public ObjectId
  getInitiationAdministrator() throws PhoenixException
  {
    return getIdField(79);
  }

  public int
  getPastTimesheetPeriods() throws PhoenixException
  {
    return getInt(80);
  }

  public java.sql.Date
  getCreateDate() throws PhoenixException
  {
    // The creation date has no setter in this class.
    return getDate(81);
  }

  public boolean
  getUseCalendarTimePeriodsFlag() throws PhoenixException
  {
    return getBooleanField(82);
  }

  public java.sql.Date
  getLastUpdateDate() throws PhoenixException
  {
    // The last-update date is read-only here, as are the create and update user fields that
    // follow.
    return getDate(83);
  }

  public String
  getCreateUser() throws PhoenixException
  {
    return getString(84);
  }

  public String
  getLastUpdateUser() throws PhoenixException
  {
    return getString(85);
  }

  public String
  getExpeditionRootUrl() throws PhoenixException
  {
    return getString(86);
  }

}
