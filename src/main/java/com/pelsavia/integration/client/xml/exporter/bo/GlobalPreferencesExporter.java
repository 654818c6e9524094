/*
 * Writes chosen properties of a GlobalPreferences business object to a PrintStream as XML
 * elements, one element per requested property name. The inherited export machinery calls
 * exportFields with the object, the set of wanted names and an indentation string. A property is
 * written only when its name is in that set, and always in the fixed order of the branches, never
 * in the set's iteration order. Some properties are checked with isNull and become nil elements
 * when empty, dates pass through processXMLDate first, and enumerated values are handed on as int
 * codes. getFields and getFieldsSet expose the static name list, which follows the same order as
 * the branches, so a new property needs an entry in EXPORT_FIELDS and a matching branch.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.GlobalPreferences;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.GlobalPreferencesBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter for GlobalPreferences BO 
 *
 */
public class GlobalPreferencesExporter extends GlobalPreferencesBaseExporter
{
  /**
   * GlobalPreferences exporter constructor
   * 
   * @param sess - Session object
   * @param sc - SpacingCache object
   */
  public GlobalPreferencesExporter(Session sess, SpacingCache sc)
  {
    // Both arguments go straight to the base exporter, and this class keeps no instance fields of
    // its own, so everything exportFields uses besides its parameters, such as m_sLineSeparator
    // and the write helpers, is inherited.
    super(sess, sc);
  }
  /**
   * read-only accessor for the BO name
   */
  protected String getBOName()
  {
    // Returns the fixed name held in BONAME; the value is the same for every instance and every
    // call.
    return BONAME;
  }
  
  /**
   * Export GlobalPreferences BO fields
   */
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // downcast
    GlobalPreferences globalpreferences = (GlobalPreferences)bo;

    // Write the XML
    if (fields.contains("BaseCurrencyObjectId"))
      writeElement(ps, strPadding, "BaseCurrencyObjectId", globalpreferences.getBaseCurrencyObjectId(), m_sLineSeparator);

    // From here on, a property that may be empty is tested with isNull before its getter is
    // called: an empty value produces a nil element through writeNilElement, and only a present
    // value is read and passed to writeElement. BaseCurrencyObjectId above has no such test and
    // goes straight to writeElement whenever it is requested.
    if (fields.contains("BaselineUseAtCompletionValueForEV"))
    {
      if (globalpreferences.isNull("BaselineUseAtCompletionValueForEV"))
        writeNilElement(ps, strPadding, "BaselineUseAtCompletionValueForEV", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "BaselineUseAtCompletionValueForEV", globalpreferences.getBaselineUseAtCompletionValueForEV(), m_sLineSeparator);
    }

    // Same nil-or-value pattern as the previous branch; the name checked by isNull must match the
    // element name exactly, or the wrong property's emptiness decides which element is written.
    if (fields.contains("BaselineUseBudgetedValuesWithPlannedDatesForEV"))
    {
      if (globalpreferences.isNull("BaselineUseBudgetedValuesWithPlannedDatesForEV"))
        writeNilElement(ps, strPadding, "BaselineUseBudgetedValuesWithPlannedDatesForEV", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "BaselineUseBudgetedValuesWithPlannedDatesForEV", globalpreferences.getBaselineUseBudgetedValuesWithPlannedDatesForEV(), m_sLineSeparator);
    }

    // Dates are converted only when present: processXMLDate runs on the getter's result inside the
    // else branch, so an empty CreateDate never reaches it and comes out as a nil element instead.
    if (fields.contains("CreateDate"))
    {
      if (globalpreferences.isNull("CreateDate"))
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "CreateDate", processXMLDate(globalpreferences.getCreateDate()), m_sLineSeparator);
    }

    if (fields.contains("CreateUser"))
    {
      // A present CreateUser is passed to writeElement exactly as the getter returns it, with no
      // conversion step, unlike the date branch above.
      if (globalpreferences.isNull("CreateUser"))
        writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "CreateUser", globalpreferences.getCreateUser(), m_sLineSeparator);
    }

    // The custom, footer and header labels below each follow the same nil-or-value pattern, one
    // branch per label number, so an unset label is still written, as a nil element, rather than
    // skipped.
    if (fields.contains("CustomLabel1"))
    {
      if (globalpreferences.isNull("CustomLabel1"))
        writeNilElement(ps, strPadding, "CustomLabel1", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "CustomLabel1", globalpreferences.getCustomLabel1(), m_sLineSeparator);
    }

    if (fields.contains("CustomLabel2"))
    {
      if (globalpreferences.isNull("CustomLabel2"))
        writeNilElement(ps, strPadding, "CustomLabel2", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "CustomLabel2", globalpreferences.getCustomLabel2(), m_sLineSeparator);
    }

    if (fields.contains("CustomLabel3"))
    {
      if (globalpreferences.isNull("CustomLabel3"))
        writeNilElement(ps, strPadding, "CustomLabel3", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "CustomLabel3", globalpreferences.getCustomLabel3(), m_sLineSeparator);
    }

    // DayAbbreviation and DefaultDuration have no isNull branch, so when requested they are never
    // written as nil elements; whatever the getter returns is handed to writeElement.
    if (fields.contains("DayAbbreviation"))
      writeElement(ps, strPadding, "DayAbbreviation", globalpreferences.getDayAbbreviation(), m_sLineSeparator);

    if (fields.contains("DefaultDuration"))
			writeElement(ps, strPadding, "DefaultDuration", globalpreferences.getDefaultDuration(), m_sLineSeparator);

    // Guarded like the label branches: an empty approval manager gives a nil element, otherwise
    // the getter's value is written.
    if (fields.contains("DefaultTimesheetApprovalManager"))
    {
      if (globalpreferences.isNull("DefaultTimesheetApprovalManager"))
        writeNilElement(ps, strPadding, "DefaultTimesheetApprovalManager", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "DefaultTimesheetApprovalManager", globalpreferences.getDefaultTimesheetApprovalManager(), m_sLineSeparator);
    }

    // The factor is written with writeElement as a plain value, while its companion technique
    // below goes through writeEnumElement as a code.
    if (fields.contains("EVEstimateToCompleteFactor"))
    {
      if (globalpreferences.isNull("EVEstimateToCompleteFactor"))
        writeNilElement(ps, strPadding, "EVEstimateToCompleteFactor", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "EVEstimateToCompleteFactor", globalpreferences.getEVEstimateToCompleteFactor(), m_sLineSeparator);
    }

    // Enumerated properties reach writeEnumElement as an int obtained with intValue(); the isNull
    // test in front means intValue() is called only when the property holds a value, and an empty
    // one becomes a nil element.
    if (fields.contains("EVEstimateToCompleteTechnique"))
    {
      if (globalpreferences.isNull("EVEstimateToCompleteTechnique"))
        writeNilElement(ps, strPadding, "EVEstimateToCompleteTechnique", m_sLineSeparator);
      else 
        writeEnumElement(ps, strPadding, "EVEstimateToCompleteTechnique", globalpreferences.getEVEstimateToCompleteTechnique().intValue(), m_sLineSeparator);
    }

    if (fields.contains("EVPerformancePctCompleteCustomPct"))
    {
      if (globalpreferences.isNull("EVPerformancePctCompleteCustomPct"))
        writeNilElement(ps, strPadding, "EVPerformancePctCompleteCustomPct", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "EVPerformancePctCompleteCustomPct", globalpreferences.getEVPerformancePctCompleteCustomPct(), m_sLineSeparator);
    }

    // Same enum handling as EVEstimateToCompleteTechnique: a nil element when empty, otherwise the
    // int code from intValue().
    if (fields.contains("EVPerformancePctCompleteTechnique"))
    {
      if (globalpreferences.isNull("EVPerformancePctCompleteTechnique"))
        writeNilElement(ps, strPadding, "EVPerformancePctCompleteTechnique", m_sLineSeparator);
      else 
        writeEnumElement(ps, strPadding, "EVPerformancePctCompleteTechnique", globalpreferences.getEVPerformancePctCompleteTechnique().intValue(), m_sLineSeparator);
    }

    // The two Enable flags are guarded by isNull, unlike most of the later Use and LogHours flags,
    // so they may come out as nil elements.
    if (fields.contains("EnablePasswordPolicy"))
    {
      if (globalpreferences.isNull("EnablePasswordPolicy"))
        writeNilElement(ps, strPadding, "EnablePasswordPolicy", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "EnablePasswordPolicy", globalpreferences.getEnablePasswordPolicy(), m_sLineSeparator);
    }

    if (fields.contains("EnableTSAudit"))
    {
      if (globalpreferences.isNull("EnableTSAudit"))
        writeNilElement(ps, strPadding, "EnableTSAudit", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "EnableTSAudit", globalpreferences.getEnableTSAudit(), m_sLineSeparator);
    }

    // Footer labels 1 to 3 and header labels 1 to 3 share the nil-or-value pattern; each branch
    // tests its own name, so any mix of set and unset labels is exported element by element.
    if (fields.contains("FooterLabel1"))
    {
      if (globalpreferences.isNull("FooterLabel1"))
        writeNilElement(ps, strPadding, "FooterLabel1", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "FooterLabel1", globalpreferences.getFooterLabel1(), m_sLineSeparator);
    }

    if (fields.contains("FooterLabel2"))
    {
      if (globalpreferences.isNull("FooterLabel2"))
        writeNilElement(ps, strPadding, "FooterLabel2", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "FooterLabel2", globalpreferences.getFooterLabel2(), m_sLineSeparator);
    }

    if (fields.contains("FooterLabel3"))
    {
      if (globalpreferences.isNull("FooterLabel3"))
        writeNilElement(ps, strPadding, "FooterLabel3", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "FooterLabel3", globalpreferences.getFooterLabel3(), m_sLineSeparator);
    }

    if (fields.contains("HeaderLabel1"))
    {
      if (globalpreferences.isNull("HeaderLabel1"))
        writeNilElement(ps, strPadding, "HeaderLabel1", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "HeaderLabel1", globalpreferences.getHeaderLabel1(), m_sLineSeparator);
    }

    if (fields.contains("HeaderLabel2"))
    {
      if (globalpreferences.isNull("HeaderLabel2"))
        writeNilElement(ps, strPadding, "HeaderLabel2", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "HeaderLabel2", globalpreferences.getHeaderLabel2(), m_sLineSeparator);
    }

    if (fields.contains("HeaderLabel3"))
    {
      if (globalpreferences.isNull("HeaderLabel3"))
        writeNilElement(ps, strPadding, "HeaderLabel3", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "HeaderLabel3", globalpreferences.getHeaderLabel3(), m_sLineSeparator);
    }

    // HourAbbreviation through InitiationAdministrator are unguarded and written directly whenever
    // their names are requested.
    if (fields.contains("HourAbbreviation"))
      writeElement(ps, strPadding, "HourAbbreviation", globalpreferences.getHourAbbreviation(), m_sLineSeparator);

    // The four hours-per-period values are written as independent elements; nothing here checks
    // that they agree with each other, for example that HoursPerWeek relates to HoursPerDay.
    if (fields.contains("HoursPerDay"))
      writeElement(ps, strPadding, "HoursPerDay", globalpreferences.getHoursPerDay(), m_sLineSeparator);

    if (fields.contains("HoursPerMonth"))
      writeElement(ps, strPadding, "HoursPerMonth", globalpreferences.getHoursPerMonth(), m_sLineSeparator);

    if (fields.contains("HoursPerWeek"))
  		writeElement(ps, strPadding, "HoursPerWeek", globalpreferences.getHoursPerWeek(), m_sLineSeparator);

    if (fields.contains("HoursPerYear"))
    	writeElement(ps, strPadding, "HoursPerYear", globalpreferences.getHoursPerYear(), m_sLineSeparator);

    if (fields.contains("InitiationAdministrator"))
    	writeElement(ps, strPadding, "InitiationAdministrator", globalpreferences.getInitiationAdministrator(), m_sLineSeparator);

    // LastUpdateDate mirrors CreateDate: the nil test comes first, so processXMLDate only ever
    // sees a present date.
    if (fields.contains("LastUpdateDate"))
    {
      if (globalpreferences.isNull("LastUpdateDate"))
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(globalpreferences.getLastUpdateDate()), m_sLineSeparator);
    }

    // Guarded like CreateUser: nil element when empty, otherwise the raw getter value.
    if (fields.contains("LastUpdateUser"))
    {
      if (globalpreferences.isNull("LastUpdateUser"))
        writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "LastUpdateUser", globalpreferences.getLastUpdateUser(), m_sLineSeparator);
    }

    // The LogHours flags have no nil branch; each requested one produces exactly one element built
    // from its getter's value.
    if (fields.contains("LogHoursAfterActualFinish"))
    	writeElement(ps, strPadding, "LogHoursAfterActualFinish", globalpreferences.getLogHoursAfterActualFinish(), m_sLineSeparator);

    if (fields.contains("LogHoursBeforeActualStart"))
    	writeElement(ps, strPadding, "LogHoursBeforeActualStart", globalpreferences.getLogHoursBeforeActualStart(), m_sLineSeparator);

    if (fields.contains("LogHoursCompletedActivities"))
    	writeElement(ps, strPadding, "LogHoursCompletedActivities", globalpreferences.getLogHoursCompletedActivities(), m_sLineSeparator);

    if (fields.contains("LogHoursInFuture"))
    	writeElement(ps, strPadding, "LogHoursInFuture", globalpreferences.getLogHoursInFuture(), m_sLineSeparator);

    if (fields.contains("LogHoursNotStartedActivities"))
    	writeElement(ps, strPadding, "LogHoursNotStartedActivities", globalpreferences.getLogHoursNotStartedActivities(), m_sLineSeparator);

    // Among the Max limits only MaxActivityCodesPerProject and MaxTimesheetResourceHours have an
    // isNull branch; every other Max value is written directly.
    if (fields.contains("MaxActivityCodeTreeLevels"))
    	writeElement(ps, strPadding, "MaxActivityCodeTreeLevels", globalpreferences.getMaxActivityCodeTreeLevels(), m_sLineSeparator);

    // This limit can be empty, and then a nil element is written instead of calling
    // getMaxActivityCodesPerProject.
    if (fields.contains("MaxActivityCodesPerProject"))
    {
      if (globalpreferences.isNull("MaxActivityCodesPerProject"))
        writeNilElement(ps, strPadding, "MaxActivityCodesPerProject", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "MaxActivityCodesPerProject", globalpreferences.getMaxActivityCodesPerProject(), m_sLineSeparator);
    }

    // The id-length, tree-level and baseline limits that follow are unguarded, one writeElement
    // each.
    if (fields.contains("MaxActivityIdLength"))
    	writeElement(ps, strPadding, "MaxActivityIdLength", globalpreferences.getMaxActivityIdLength(), m_sLineSeparator);

    if (fields.contains("MaxBaselinesPerProject"))
    	writeElement(ps, strPadding, "MaxBaselinesPerProject", globalpreferences.getMaxBaselinesPerProject(), m_sLineSeparator);

    if (fields.contains("MaxCostAccountLength"))
    	writeElement(ps, strPadding, "MaxCostAccountLength", globalpreferences.getMaxCostAccountLength(), m_sLineSeparator);

    if (fields.contains("MaxCostAccountTreeLevels"))
			writeElement(ps, strPadding, "MaxCostAccountTreeLevels", globalpreferences.getMaxCostAccountTreeLevels(), m_sLineSeparator);

    if (fields.contains("MaxEPSTreeLevels"))
    	writeElement(ps, strPadding, "MaxEPSTreeLevels", globalpreferences.getMaxEPSTreeLevels(), m_sLineSeparator);

    if (fields.contains("MaxOBSTreeLevels"))
    	writeElement(ps, strPadding, "MaxOBSTreeLevels", globalpreferences.getMaxOBSTreeLevels(), m_sLineSeparator);

    if (fields.contains("MaxProjectCodeTreeLevels"))
    	writeElement(ps, strPadding, "MaxProjectCodeTreeLevels", globalpreferences.getMaxProjectCodeTreeLevels(), m_sLineSeparator);

    if (fields.contains("MaxProjectIdLength"))
  		writeElement(ps, strPadding, "MaxProjectIdLength", globalpreferences.getMaxProjectIdLength(), m_sLineSeparator);

    if (fields.contains("MaxResourceCodeTreeLevels"))
    	writeElement(ps, strPadding, "MaxResourceCodeTreeLevels", globalpreferences.getMaxResourceCodeTreeLevels(), m_sLineSeparator);

    if (fields.contains("MaxResourceIdLength"))
    	writeElement(ps, strPadding, "MaxResourceIdLength", globalpreferences.getMaxResourceIdLength(), m_sLineSeparator);

    if (fields.contains("MaxResourceTreeLevels"))
      writeElement(ps, strPadding, "MaxResourceTreeLevels", globalpreferences.getMaxResourceTreeLevels(), m_sLineSeparator);

    if (fields.contains("MaxRoleIdLength"))
    	writeElement(ps, strPadding, "MaxRoleIdLength", globalpreferences.getMaxRoleIdLength(), m_sLineSeparator);

    if (fields.contains("MaxRoleTreeLevels"))
    	writeElement(ps, strPadding, "MaxRoleTreeLevels", globalpreferences.getMaxRoleTreeLevels(), m_sLineSeparator);

    // MaxTimesheetResourceHours can be empty and then gives a nil element; its companion flag
    // UseMaxTimesheetResourceHours further down is guarded the same way, so both can be nil
    // together.
    if (fields.contains("MaxTimesheetResourceHours"))
    {
      if (globalpreferences.isNull("MaxTimesheetResourceHours"))
        writeNilElement(ps, strPadding, "MaxTimesheetResourceHours", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "MaxTimesheetResourceHours", globalpreferences.getMaxTimesheetResourceHours(), m_sLineSeparator);
  	}

    if (fields.contains("MaxWBSCodeLength"))
    	writeElement(ps, strPadding, "MaxWBSCodeLength", globalpreferences.getMaxWBSCodeLength(), m_sLineSeparator);

    if (fields.contains("MaxWBSTreeLevels"))
    	writeElement(ps, strPadding, "MaxWBSTreeLevels", globalpreferences.getMaxWBSTreeLevels(), m_sLineSeparator);

    if (fields.contains("MinuteAbbreviation"))
    	writeElement(ps, strPadding, "MinuteAbbreviation", globalpreferences.getMinuteAbbreviation(), m_sLineSeparator);

    if (fields.contains("MonthAbbreviation"))
    	writeElement(ps, strPadding, "MonthAbbreviation", globalpreferences.getMonthAbbreviation(), m_sLineSeparator);

    // The two timesheet window counts are written directly, one element each, with no nil branch.
    if (fields.contains("NumberOfAccessibleFutureTimesheets"))
    	writeElement(ps, strPadding, "NumberOfAccessibleFutureTimesheets", globalpreferences.getNumberOfAccessibleFutureTimesheets(), m_sLineSeparator);

    if (fields.contains("NumberOfAccessiblePastTimesheets"))
    	writeElement(ps, strPadding, "NumberOfAccessiblePastTimesheets", globalpreferences.getNumberOfAccessiblePastTimesheets(), m_sLineSeparator);

    if (fields.contains("ResourcesCanAssignThemselvesToActivities"))
    	writeElement(ps, strPadding, "ResourcesCanAssignThemselvesToActivities", globalpreferences.getResourcesCanAssignThemselvesToActivities(), m_sLineSeparator);

    if (fields.contains("StartDayOfWeek"))
    	writeElement(ps, strPadding, "StartDayOfWeek", globalpreferences.getStartDayOfWeek(), m_sLineSeparator);

    // Both summarize flags are guarded with isNull, so either may be written as a nil element.
    if (fields.contains("SummarizeByCalendar"))
    {
      if (globalpreferences.isNull("SummarizeByCalendar"))
        writeNilElement(ps, strPadding, "SummarizeByCalendar", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "SummarizeByCalendar", globalpreferences.getSummarizeByCalendar(), m_sLineSeparator);
    }

    if (fields.contains("SummarizeByFinancialPeriods"))
    {
      if (globalpreferences.isNull("SummarizeByFinancialPeriods"))
        writeNilElement(ps, strPadding, "SummarizeByFinancialPeriods", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "SummarizeByFinancialPeriods", globalpreferences.getSummarizeByFinancialPeriods(), m_sLineSeparator);
    }

    // The two summary spread intervals go to writeEnumElement as int codes from intValue(), and
    // neither has an isNull branch in front of it.
    if (fields.contains("SummaryResourceSpreadInterval"))
      writeEnumElement(ps, strPadding, "SummaryResourceSpreadInterval", globalpreferences.getSummaryResourceSpreadInterval().intValue(), m_sLineSeparator);

    if (fields.contains("SummaryWBSSpreadInterval"))
      writeEnumElement(ps, strPadding, "SummaryWBSSpreadInterval", globalpreferences.getSummaryWBSSpreadInterval().intValue(), m_sLineSeparator);

    // The time windows, approval level, decimal digits and interval below are unguarded and
    // written directly.
    if (fields.contains("TimeWindowCompletedActivities"))
    	writeElement(ps, strPadding, "TimeWindowCompletedActivities", globalpreferences.getTimeWindowCompletedActivities(), m_sLineSeparator);

    if (fields.contains("TimeWindowNotStartedActivities"))
    	writeElement(ps, strPadding, "TimeWindowNotStartedActivities", globalpreferences.getTimeWindowNotStartedActivities(), m_sLineSeparator);

    if (fields.contains("TimesheetApprovalLevel"))
    	writeElement(ps, strPadding, "TimesheetApprovalLevel", globalpreferences.getTimesheetApprovalLevel(), m_sLineSeparator);

    if (fields.contains("TimesheetDecimalDigits"))
    	writeElement(ps, strPadding, "TimesheetDecimalDigits", globalpreferences.getTimesheetDecimalDigits(), m_sLineSeparator);

    if (fields.contains("TimesheetInterval"))
    	writeElement(ps, strPadding, "TimesheetInterval", globalpreferences.getTimesheetInterval(), m_sLineSeparator);

    if (fields.contains("UseCalendarTimePeriodsFlag"))
    	writeElement(ps, strPadding, "UseCalendarTimePeriodsFlag", globalpreferences.getUseCalendarTimePeriodsFlag(), m_sLineSeparator);

    // Guarded like MaxTimesheetResourceHours: nil element when empty, otherwise the flag's value.
    if (fields.contains("UseMaxTimesheetResourceHours"))
    {
      if (globalpreferences.isNull("UseMaxTimesheetResourceHours"))
        writeNilElement(ps, strPadding, "UseMaxTimesheetResourceHours", m_sLineSeparator);
      else 
        writeElement(ps, strPadding, "UseMaxTimesheetResourceHours", globalpreferences.getUseMaxTimesheetResourceHours(), m_sLineSeparator);
    }

    // The remaining Use flags and the WBS and abbreviation strings are written directly, with no
    // nil branch.
    if (fields.contains("UseProjectArchitect"))
    	writeElement(ps, strPadding, "UseProjectArchitect", globalpreferences.getUseProjectArchitect(), m_sLineSeparator);

    if (fields.contains("UseProjectManagerApproval"))
    	writeElement(ps, strPadding, "UseProjectManagerApproval", globalpreferences.getUseProjectManagerApproval(), m_sLineSeparator);

    if (fields.contains("UseTimesheets"))
    	writeElement(ps, strPadding, "UseTimesheets", globalpreferences.getUseTimesheets(), m_sLineSeparator);

    if (fields.contains("WBSCategoryLabel"))
    	writeElement(ps, strPadding, "WBSCategoryLabel", globalpreferences.getWBSCategoryLabel(), m_sLineSeparator);

    if (fields.contains("WBSCodeSeparator"))
    	writeElement(ps, strPadding, "WBSCodeSeparator", globalpreferences.getWBSCodeSeparator(), m_sLineSeparator);

    if (fields.contains("WeekAbbreviation"))
    	writeElement(ps, strPadding, "WeekAbbreviation", globalpreferences.getWeekAbbreviation(), m_sLineSeparator);

    // The branch order fixes the element order: for fields containing HoursPerDay and CreateDate,
    // the output is CreateDate then HoursPerDay, whatever order the set iterates in. A name in
    // fields with no matching branch is silently ignored.
    if (fields.contains("YearAbbreviation"))
    	writeElement(ps, strPadding, "YearAbbreviation", globalpreferences.getYearAbbreviation(), m_sLineSeparator);

  }

  /**
   * static final String for BO Name
   */
  private static final String BONAME = "GlobalPreferences";
  /**
   * String array of fields
   */
  private final static String[] EXPORT_FIELDS = {
    "BaseCurrencyObjectId",
    "BaselineUseAtCompletionValueForEV",
    "BaselineUseBudgetedValuesWithPlannedDatesForEV",
    "CreateDate",
    "CreateUser",
    "CustomLabel1",
    "CustomLabel2",
    "CustomLabel3",
    "DayAbbreviation",
    "DefaultDuration",
    "DefaultTimesheetApprovalManager",
    "EVEstimateToCompleteFactor",
    "EVEstimateToCompleteTechnique",
    "EVPerformancePctCompleteCustomPct",
    "EVPerformancePctCompleteTechnique",
    "EnablePasswordPolicy",
    "EnableTSAudit",
    "FooterLabel1",
    "FooterLabel2",
    "FooterLabel3",
    "HeaderLabel1",
    "HeaderLabel2",
    "HeaderLabel3",
    "HourAbbreviation",
    "HoursPerDay",
    "HoursPerMonth",
    "HoursPerWeek",
    "HoursPerYear",
    "InitiationAdministrator",
    "LastUpdateDate",
    "LastUpdateUser",
    "LogHoursAfterActualFinish",
    "LogHoursBeforeActualStart",
    "LogHoursCompletedActivities",
    "LogHoursInFuture",
    "LogHoursNotStartedActivities",
    "MaxActivityCodeTreeLevels",
    "MaxActivityCodesPerProject",
    "MaxActivityIdLength",
    "MaxBaselinesPerProject",
    "MaxCostAccountLength",
    "MaxCostAccountTreeLevels",
    "MaxEPSTreeLevels",
    "MaxOBSTreeLevels",
    "MaxProjectCodeTreeLevels",
    "MaxProjectIdLength",
    "MaxResourceCodeTreeLevels",
    "MaxResourceIdLength",
    "MaxResourceTreeLevels",
    "MaxRoleIdLength",
    "MaxRoleTreeLevels",
    "MaxTimesheetResourceHours",
    "MaxWBSCodeLength",
    "MaxWBSTreeLevels",
    "MinuteAbbreviation",
    "MonthAbbreviation",
    "NumberOfAccessibleFutureTimesheets",
    "NumberOfAccessiblePastTimesheets",
    "ResourcesCanAssignThemselvesToActivities",
    "StartDayOfWeek",
    "SummarizeByCalendar",
    "SummarizeByFinancialPeriods",
    "SummaryResourceSpreadInterval",
    "SummaryWBSSpreadInterval",
    "TimeWindowCompletedActivities",
    "TimeWindowNotStartedActivities",
    "TimesheetApprovalLevel",
    "TimesheetDecimalDigits",
    "TimesheetInterval",
    "UseCalendarTimePeriodsFlag",
    "UseMaxTimesheetResourceHours",
    "UseProjectArchitect",
    "UseProjectManagerApproval",
    "UseTimesheets",
    "WBSCategoryLabel",
    "WBSCodeSeparator",
    "WeekAbbreviation",
    "YearAbbreviation"
  };  

  /**
   * Return String array of fields
   */
  public String[] getFields()
  {
    // Returns a fresh copy of EXPORT_FIELDS instead of the static array, so a caller that writes
    // fields[0] = "X" leaves EXPORT_FIELDS and every later call unchanged.
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    // Copies all iNumFields references starting at index 0 of both arrays; the strings themselves
    // are shared, which cannot leak changes because String is immutable.
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    // The returned array keeps the EXPORT_FIELDS order, which is also the order exportFields
    // writes in.
    return fields;
  }

  /**
   * Return Set of field names as strings
   */
  public Set<String> getFieldsSet() throws BusinessObjectException
  {
    // A new HashSet is built on each call, so callers may add or remove names without affecting
    // each other; its lack of order does not matter to exportFields, which only calls contains and
    // writes in its own fixed sequence.
    Set<String> hs = new HashSet<String>();
    // The names in EXPORT_FIELDS are distinct, so the set ends up with as many entries as the
    // array has.
    for (int i = 0; i < EXPORT_FIELDS.length; i++)
      hs.add(EXPORT_FIELDS[i]);
    // Passing this set straight to exportFields requests every property this exporter knows, each
    // written once in branch order.
    return hs;
  }

  /**
   * No GlobalPreferences property is excluded: a new zero-length array is returned on each call,
   * so callers can iterate it without a null check.
   */
  protected String[] getIgnoredFields()
  {
    // empty
    return new String[0];
  }
}
