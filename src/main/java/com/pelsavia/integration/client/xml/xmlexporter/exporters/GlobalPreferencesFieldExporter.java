/*
 * Serializes a single global-preferences business object into XML child elements, one for each
 * requested field name, and reports which field names it can serialize. The base exporter supplies
 * the session, formatter, line separator and element writers. This class only decides, for each
 * field present in the caller's set, which writer to call and whether a nil element replaces the
 * value. writeBody runs a fixed sequence of checks, so output order comes from the code and not
 * from how the passed-in set iterates. The names writeBody tests and the names in fieldNames are
 * parallel lists, so a new field needs an entry in both.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.GlobalPreferences;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.GlobalPreferencesExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Declares no instance state of its own; the object and the field selection arrive as arguments on
 * each writeBody call rather than being held between calls.
 */
public class GlobalPreferencesFieldExporter extends GlobalPreferencesExporter
{

    /**
     * Passes both arguments straight to the superclass constructor and does nothing else, so any
     * handling of a null session or formatter happens there, if anywhere.
     */
    public GlobalPreferencesFieldExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    /**
     * Get the XML tag name associated with this object.
     *
     */
    @Override
    protected String getTagName()
    {
        // The string is a constant, so every object this class exports gets the same element name
        // whatever fields are selected.
        return "GlobalPreferences";
    }


    /**
     * Writes one child element for each requested field that a branch below recognises. Names in
     * fields that no branch tests are skipped without error, so a misspelled name such as
     * "HoursPerdays" simply produces nothing. An empty set writes no elements at all. Each element
     * is written at the indentation in tab and ends with the inherited lineSeparator, so the
     * caller controls nesting depth through tab.
     */
    @Override
    protected void writeBody(PrintStream ps, BusinessObject bo, Set<String> fields, String tab)
		throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast is done once and the typed reference serves every branch. An object of any
        // other type fails with ClassCastException here, before any element is written.
        GlobalPreferences globalPreferences = (GlobalPreferences) bo;

        // No isNull check precedes this call, so the id returned by the getter goes straight to
        // writeObjectIdElement, and how an absent id is rendered is decided by that writer.
        if(fields.contains("BaseCurrencyObjectId"))
            writeObjectIdElement(ps, tab, "BaseCurrencyObjectId",
                    globalPreferences.getBaseCurrencyObjectId(), lineSeparator);

        // This is the pattern used for nullable fields. isNull is asked with the same string used
        // as the tag name, and when it reports null a nil element is written and the getter is not
        // called at all. For example, with this name in fields and no value set, the output gets a
        // nil BaselineUseAtCompletionValueForEV element instead of a boolean one.
        if(fields.contains("BaselineUseAtCompletionValueForEV"))
            {
            if (globalPreferences.isNull("BaselineUseAtCompletionValueForEV"))
                writeNilElement(ps, tab, "BaselineUseAtCompletionValueForEV",
                                lineSeparator);
            else
                writeBooleanElement(ps, tab, "BaselineUseAtCompletionValueForEV",
                                    globalPreferences.getBaselineUseAtCompletionValueForEV(), lineSeparator);
            }

        if(fields.contains("BaselineUseBudgetedValuesWithPlannedDatesForEV"))
            {
            if (globalPreferences.isNull("BaselineUseBudgetedValuesWithPlannedDatesForEV"))
                writeNilElement(ps, tab, "BaselineUseBudgetedValuesWithPlannedDatesForEV",
                                lineSeparator);
            else
                writeBooleanElement(ps, tab, "BaselineUseBudgetedValuesWithPlannedDatesForEV",
                                    globalPreferences.getBaselineUseBudgetedValuesWithPlannedDatesForEV(), lineSeparator);
            }

        // Dates have no dedicated writer: formatDate turns the value into text and
        // writeStringElement emits that text, so the date format in the XML is whatever formatDate
        // produces. The null check comes first, so formatDate only ever sees a present value.
        if(fields.contains("CreateDate"))
            {
            if (globalPreferences.isNull("CreateDate"))
                writeNilElement(ps, tab, "CreateDate", lineSeparator);
            else
                writeStringElement(ps, tab, "CreateDate", formatDate(globalPreferences.getCreateDate()), lineSeparator);
            }

        // Plain text fields such as this one go straight to writeStringElement with no isNull
        // check, unlike the date fields.
        if(fields.contains("CreateUser"))
            writeStringElement(ps, tab, "CreateUser", globalPreferences.getCreateUser(), lineSeparator);

        if(fields.contains("CustomLabel1"))
            writeStringElement(ps, tab, "CustomLabel1", globalPreferences.getCustomLabel1(), lineSeparator);

        if(fields.contains("CustomLabel2"))
            writeStringElement(ps, tab, "CustomLabel2", globalPreferences.getCustomLabel2(), lineSeparator);

        if(fields.contains("CustomLabel3"))
            writeStringElement(ps, tab, "CustomLabel3", globalPreferences.getCustomLabel3(), lineSeparator);

        if(fields.contains("DayAbbreviation"))
            writeStringElement(ps, tab, "DayAbbreviation", globalPreferences.getDayAbbreviation(), lineSeparator);

        // DefaultDuration goes through the duration writer rather than one of the number writers,
        // so its text form is chosen there and not by writeDoubleElement.
        if(fields.contains("DefaultDuration"))
            writeDurationElement(ps, tab, "DefaultDuration", globalPreferences.getDefaultDuration(), lineSeparator);

        // Although this value is written through the object-id writer like BaseCurrencyObjectId,
        // it is guarded by an isNull check that the BaseCurrencyObjectId branch does not have.
        if(fields.contains("DefaultTimesheetApprovalManager"))
            {
            if (globalPreferences.isNull("DefaultTimesheetApprovalManager"))
                writeNilElement(ps, tab, "DefaultTimesheetApprovalManager", lineSeparator);
            else
                writeObjectIdElement(ps, tab, "DefaultTimesheetApprovalManager",
                    globalPreferences.getDefaultTimesheetApprovalManager(), lineSeparator);
            }

        // The factor uses writeUnitElement rather than writeDoubleElement, and is guarded so a
        // null value yields a nil element.
        if(fields.contains("EVEstimateToCompleteFactor"))
            {
            if (globalPreferences.isNull("EVEstimateToCompleteFactor"))
                writeNilElement(ps, tab, "EVEstimateToCompleteFactor", lineSeparator);
            else
                writeUnitElement(ps, tab, "EVEstimateToCompleteFactor",
                    globalPreferences.getEVEstimateToCompleteFactor(), lineSeparator);
            }

        // The element does not carry the getter's value itself: getDescription() is called on it
        // and that text is passed to writeOptionalElement. No isNull check precedes the call, so
        // the getter's result is dereferenced whenever this field is requested.
        if(fields.contains("EVEstimateToCompleteTechnique"))
            writeOptionalElement(ps, tab, "EVEstimateToCompleteTechnique",
                globalPreferences.getEVEstimateToCompleteTechnique().getDescription(), lineSeparator);

        // The custom percentage goes through writePercentElement after the usual null check, so
        // the percent formatting lives in that writer.
        if(fields.contains("EVPerformancePctCompleteCustomPct"))
            {
            if(globalPreferences.isNull("EVPerformancePctCompleteCustomPct"))
                writeNilElement(ps, tab, "EVPerformancePctCompleteCustomPct", lineSeparator);
            else
                writePercentElement(ps, tab, "EVPerformancePctCompleteCustomPct",
                    globalPreferences.getEVPerformancePctCompleteCustomPct(), lineSeparator);
            }

        // Written the same way as EVEstimateToCompleteTechnique: the description text of the
        // getter's result is handed to writeOptionalElement.
        if(fields.contains("EVPerformancePctCompleteTechnique"))
            writeOptionalElement(ps, tab, "EVPerformancePctCompleteTechnique",
                globalPreferences.getEVPerformancePctCompleteTechnique().getDescription(), lineSeparator);

        // EnablePasswordPolicy and EnableTSAudit follow the nullable boolean pattern; the LogHours
        // flags further down go straight to writeBooleanElement with no null check.
        if(fields.contains("EnablePasswordPolicy"))
            {
            if(globalPreferences.isNull("EnablePasswordPolicy"))
                writeNilElement(ps, tab, "EnablePasswordPolicy", lineSeparator);
            else
                writeBooleanElement(ps, tab, "EnablePasswordPolicy",
                                    globalPreferences.getEnablePasswordPolicy(), lineSeparator);
            }

        if(fields.contains("EnableTSAudit"))
            {
            if(globalPreferences.isNull("EnableTSAudit"))
                writeNilElement(ps, tab, "EnableTSAudit", lineSeparator);
            else
                writeBooleanElement(ps, tab, "EnableTSAudit",
                                    globalPreferences.getEnableTSAudit(), lineSeparator);
            }

        if(fields.contains("FooterLabel1"))
            writeStringElement(ps, tab, "FooterLabel1", globalPreferences.getFooterLabel1(), lineSeparator);

        if(fields.contains("FooterLabel2"))
            writeStringElement(ps, tab, "FooterLabel2", globalPreferences.getFooterLabel2(), lineSeparator);

        if(fields.contains("FooterLabel3"))
            writeStringElement(ps, tab, "FooterLabel3", globalPreferences.getFooterLabel3(), lineSeparator);

        if(fields.contains("HeaderLabel1"))
            writeStringElement(ps, tab, "HeaderLabel1", globalPreferences.getHeaderLabel1(), lineSeparator);

        if(fields.contains("HeaderLabel2"))
            writeStringElement(ps, tab, "HeaderLabel2", globalPreferences.getHeaderLabel2(), lineSeparator);

        if(fields.contains("HeaderLabel3"))
            writeStringElement(ps, tab, "HeaderLabel3", globalPreferences.getHeaderLabel3(), lineSeparator);

        if(fields.contains("HourAbbreviation"))
            writeStringElement(ps, tab, "HourAbbreviation", globalPreferences.getHourAbbreviation(), lineSeparator);

        // The four hours-per-period values use writeDoubleElement with no null check. Among the
        // double-valued fields only MaxTimesheetResourceHours is guarded.
        if(fields.contains("HoursPerDay"))
            writeDoubleElement(ps, tab, "HoursPerDay", globalPreferences.getHoursPerDay(), lineSeparator);

        if(fields.contains("HoursPerMonth"))
            writeDoubleElement(ps, tab, "HoursPerMonth", globalPreferences.getHoursPerMonth(), lineSeparator);

        if(fields.contains("HoursPerWeek"))
            writeDoubleElement(ps, tab, "HoursPerWeek", globalPreferences.getHoursPerWeek(), lineSeparator);

        if(fields.contains("HoursPerYear"))
            writeDoubleElement(ps, tab, "HoursPerYear", globalPreferences.getHoursPerYear(), lineSeparator);

        // Like BaseCurrencyObjectId, this id is written through the object-id writer without a
        // null check, unlike DefaultTimesheetApprovalManager.
        if(fields.contains("InitiationAdministrator"))
            writeObjectIdElement(ps, tab, "InitiationAdministrator", globalPreferences.getInitiationAdministrator(), lineSeparator);

        // Same handling as CreateDate: null check first, then formatDate, then the string writer.
        if(fields.contains("LastUpdateDate"))
            {
            if(globalPreferences.isNull("LastUpdateDate"))
                writeNilElement(ps, tab, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(ps, tab, "LastUpdateDate", formatDate(globalPreferences.getLastUpdateDate()), lineSeparator);
            }

        if(fields.contains("LastUpdateUser"))
            writeStringElement(ps, tab, "LastUpdateUser", globalPreferences.getLastUpdateUser(), lineSeparator);

        // Each LogHours flag is written unconditionally once requested; the getter's result is
        // passed to writeBooleanElement as is.
        if(fields.contains("LogHoursAfterActualFinish"))
            writeBooleanElement(ps, tab, "LogHoursAfterActualFinish", globalPreferences.getLogHoursAfterActualFinish(), lineSeparator);

        if(fields.contains("LogHoursBeforeActualStart"))
            writeBooleanElement(ps, tab, "LogHoursBeforeActualStart", globalPreferences.getLogHoursBeforeActualStart(), lineSeparator);

        if(fields.contains("LogHoursCompletedActivities"))
            writeBooleanElement(ps, tab, "LogHoursCompletedActivities", globalPreferences.getLogHoursCompletedActivities(), lineSeparator);

        if(fields.contains("LogHoursInFuture"))
            writeBooleanElement(ps, tab, "LogHoursInFuture", globalPreferences.getLogHoursInFuture(), lineSeparator);

        if(fields.contains("LogHoursNotStartedActivities"))
            writeBooleanElement(ps, tab, "LogHoursNotStartedActivities",
                globalPreferences.getLogHoursNotStartedActivities(), lineSeparator);

        // The Max integer limits are written with writeIntElement and no null check.
        // MaxActivityCodesPerProject, just below, is the exception and gets a nil element when
        // null.
        if(fields.contains("MaxActivityCodeTreeLevels"))
            writeIntElement(ps, tab, "MaxActivityCodeTreeLevels",
                globalPreferences.getMaxActivityCodeTreeLevels(), lineSeparator);

        if(fields.contains("MaxActivityCodesPerProject"))
            {
            if(globalPreferences.isNull("MaxActivityCodesPerProject"))
                writeNilElement(ps, tab, "MaxActivityCodesPerProject", lineSeparator);
            else
                writeIntElement(ps, tab, "MaxActivityCodesPerProject",
                    globalPreferences.getMaxActivityCodesPerProject(), lineSeparator);
            }

        if(fields.contains("MaxActivityIdLength"))
            writeIntElement(ps, tab, "MaxActivityIdLength",
                globalPreferences.getMaxActivityIdLength(), lineSeparator);

        if(fields.contains("MaxBaselinesPerProject"))
            writeIntElement(ps, tab, "MaxBaselinesPerProject",
                globalPreferences.getMaxBaselinesPerProject(), lineSeparator);

        if(fields.contains("MaxCostAccountLength"))
            writeIntElement(ps, tab, "MaxCostAccountLength",
                globalPreferences.getMaxCostAccountLength(), lineSeparator);

        if(fields.contains("MaxCostAccountTreeLevels"))
            writeIntElement(ps, tab, "MaxCostAccountTreeLevels",
                globalPreferences.getMaxCostAccountTreeLevels(), lineSeparator);

        if(fields.contains("MaxEPSTreeLevels"))
            writeIntElement(ps, tab, "MaxEPSTreeLevels",
                globalPreferences.getMaxEPSTreeLevels(), lineSeparator);

        if(fields.contains("MaxOBSTreeLevels"))
            writeIntElement(ps, tab, "MaxOBSTreeLevels",
                globalPreferences.getMaxOBSTreeLevels(), lineSeparator);

        if(fields.contains("MaxProjectCodeTreeLevels"))
            writeIntElement(ps, tab, "MaxProjectCodeTreeLevels",
                globalPreferences.getMaxProjectCodeTreeLevels(), lineSeparator);

        if(fields.contains("MaxProjectIdLength"))
            writeIntElement(ps, tab, "MaxProjectIdLength",
                globalPreferences.getMaxProjectIdLength(), lineSeparator);

        if(fields.contains("MaxResourceCodeTreeLevels"))
            writeIntElement(ps, tab, "MaxResourceCodeTreeLevels",
                globalPreferences.getMaxResourceCodeTreeLevels(), lineSeparator);

        if(fields.contains("MaxResourceIdLength"))
            writeIntElement(ps, tab, "MaxResourceIdLength",
                globalPreferences.getMaxResourceIdLength(), lineSeparator);

        if(fields.contains("MaxResourceTreeLevels"))
            writeIntElement(ps, tab, "MaxResourceTreeLevels",
                globalPreferences.getMaxResourceTreeLevels(), lineSeparator);

        if(fields.contains("MaxRoleIdLength"))
            writeIntElement(ps, tab, "MaxRoleIdLength",
                globalPreferences.getMaxRoleIdLength(), lineSeparator);

        if(fields.contains("MaxRoleTreeLevels"))
            writeIntElement(ps, tab, "MaxRoleTreeLevels",
                globalPreferences.getMaxRoleTreeLevels(), lineSeparator);

        // A null value here yields a nil element instead of a number; otherwise the hours go
        // through writeDoubleElement like the hours-per-period fields.
        if(fields.contains("MaxTimesheetResourceHours"))
            {
            if(globalPreferences.isNull("MaxTimesheetResourceHours"))
                writeNilElement(ps, tab, "MaxTimesheetResourceHours", lineSeparator);
            else
                writeDoubleElement(ps, tab, "MaxTimesheetResourceHours",
                    globalPreferences.getMaxTimesheetResourceHours(), lineSeparator);
            }

        if(fields.contains("MaxWBSCodeLength"))
            writeIntElement(ps, tab, "MaxWBSCodeLength",
                globalPreferences.getMaxWBSCodeLength(), lineSeparator);

        if(fields.contains("MaxWBSTreeLevels"))
            writeIntElement(ps, tab, "MaxWBSTreeLevels",
                globalPreferences.getMaxWBSTreeLevels(), lineSeparator);

        if(fields.contains("MinuteAbbreviation"))
            writeStringElement(ps, tab, "MinuteAbbreviation", globalPreferences.getMinuteAbbreviation(), lineSeparator);

        if(fields.contains("MonthAbbreviation"))
            writeStringElement(ps, tab, "MonthAbbreviation", globalPreferences.getMonthAbbreviation(), lineSeparator);

        // The two accessible-timesheet counts are written as raw integers from their getters, with
        // no null check and no range adjustment here.
        if(fields.contains("NumberOfAccessibleFutureTimesheets"))
            writeIntElement(ps, tab, "NumberOfAccessibleFutureTimesheets",
                globalPreferences.getNumberOfAccessibleFutureTimesheets(), lineSeparator);

        if(fields.contains("NumberOfAccessiblePastTimesheets"))
            writeIntElement(ps, tab, "NumberOfAccessiblePastTimesheets",
                globalPreferences.getNumberOfAccessiblePastTimesheets(), lineSeparator);

        if(fields.contains("ResourcesCanAssignThemselvesToActivities"))
            writeBooleanElement(ps, tab, "ResourcesCanAssignThemselvesToActivities",
                globalPreferences.getResourcesCanAssignThemselvesToActivities(), lineSeparator);

        // StartDayOfWeek is emitted as the getter's integer; no mapping to a day name happens in
        // this method.
        if(fields.contains("StartDayOfWeek"))
            writeIntElement(ps, tab, "StartDayOfWeek",
                globalPreferences.getStartDayOfWeek(), lineSeparator);

        // Nullable boolean pattern again, shared with SummarizeByFinancialPeriods below.
        if(fields.contains("SummarizeByCalendar"))
            {
            if(globalPreferences.isNull("SummarizeByCalendar"))
                writeNilElement(ps, tab, "SummarizeByCalendar", lineSeparator);
            else
                writeBooleanElement(ps, tab, "SummarizeByCalendar",
                                    globalPreferences.getSummarizeByCalendar(), lineSeparator);
           }

        if(fields.contains("SummarizeByFinancialPeriods"))
            {
            if(globalPreferences.isNull("SummarizeByFinancialPeriods"))
                writeNilElement(ps, tab, "SummarizeByFinancialPeriods", lineSeparator);
            else
                writeBooleanElement(ps, tab, "SummarizeByFinancialPeriods",
                                    globalPreferences.getSummarizeByFinancialPeriods(), lineSeparator);
            }

        // Both spread intervals are written as description text through writeOptionalElement, the
        // same way as the two EV technique fields, and also without an isNull check first.
        if(fields.contains("SummaryResourceSpreadInterval"))
            writeOptionalElement(ps, tab, "SummaryResourceSpreadInterval",
                globalPreferences.getSummaryResourceSpreadInterval().getDescription(), lineSeparator);

        if(fields.contains("SummaryWBSSpreadInterval"))
            writeOptionalElement(ps, tab, "SummaryWBSSpreadInterval",
                globalPreferences.getSummaryWBSSpreadInterval().getDescription(), lineSeparator);

        // The time-window values go through writeIntElement unguarded, so the element holds
        // whatever integer the getter returns.
        if(fields.contains("TimeWindowCompletedActivities"))
            writeIntElement(ps, tab, "TimeWindowCompletedActivities",
                globalPreferences.getTimeWindowCompletedActivities(), lineSeparator);

        if(fields.contains("TimeWindowNotStartedActivities"))
            writeIntElement(ps, tab, "TimeWindowNotStartedActivities",
                globalPreferences.getTimeWindowNotStartedActivities(), lineSeparator);

        if(fields.contains("TimesheetApprovalLevel"))
            writeIntElement(ps, tab, "TimesheetApprovalLevel",
                globalPreferences.getTimesheetApprovalLevel(), lineSeparator);

        if(fields.contains("TimesheetDecimalDigits"))
            writeIntElement(ps, tab, "TimesheetDecimalDigits",
                globalPreferences.getTimesheetDecimalDigits(), lineSeparator);

        if(fields.contains("TimesheetInterval"))
            writeBooleanElement(ps, tab, "TimesheetInterval",
                globalPreferences.getTimesheetInterval(), lineSeparator);

        if(fields.contains("UseCalendarTimePeriodsFlag"))
            writeBooleanElement(ps, tab, "UseCalendarTimePeriodsFlag", globalPreferences.getUseCalendarTimePeriodsFlag(), lineSeparator);

        // UseMaxTimesheetResourceHours is guarded, while MaxTimesheetResourceHours above is
        // guarded as well, so a request for both can produce two nil elements.
        if(fields.contains("UseMaxTimesheetResourceHours"))
            {
            if(globalPreferences.isNull("UseMaxTimesheetResourceHours"))
                writeNilElement(ps, tab, "UseMaxTimesheetResourceHours", lineSeparator);
            else
                writeBooleanElement(ps, tab, "UseMaxTimesheetResourceHours",
                                    globalPreferences.getUseMaxTimesheetResourceHours(), lineSeparator);
            }

        if(fields.contains("UseProjectArchitect"))
            writeBooleanElement(ps, tab, "UseProjectArchitect", globalPreferences.getUseProjectArchitect(), lineSeparator);

        // This value goes through writeStringElement, so it is emitted as the getter's text rather
        // than through writeBooleanElement like the surrounding Use flags.
        if(fields.contains("UseProjectManagerApproval"))
            writeStringElement(ps, tab, "UseProjectManagerApproval",
                globalPreferences.getUseProjectManagerApproval(), lineSeparator);

        if(fields.contains("UseTimesheets"))
            writeBooleanElement(ps, tab, "UseTimesheets", globalPreferences.getUseTimesheets(), lineSeparator);

        if(fields.contains("WBSCategoryLabel"))
            writeStringElement(ps, tab, "WBSCategoryLabel", globalPreferences.getWBSCategoryLabel(), lineSeparator);

        if(fields.contains("WBSCodeSeparator"))
            writeStringElement(ps, tab, "WBSCodeSeparator", globalPreferences.getWBSCodeSeparator(), lineSeparator);

        if(fields.contains("WeekAbbreviation"))
            writeStringElement(ps, tab, "WeekAbbreviation", globalPreferences.getWeekAbbreviation(), lineSeparator);

        // Last branch. Because branches run in this fixed order, the child elements always come
        // out in this order no matter how fields iterates.
        if(fields.contains("YearAbbreviation"))
            writeStringElement(ps, tab, "YearAbbreviation", globalPreferences.getYearAbbreviation(), lineSeparator);

    }

    /**
     * Lists the names writeBody tests, in the same order. getSupportedFields builds its result
     * only from this array, so a name handled in writeBody but missing here is not reported as
     * supported, and a name added here without a matching branch is reported but never written.
     * The comma after the last entry is allowed in Java array initializers and adds no element.
     */
    private static final String[] fieldNames = new String[]
        {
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
        "YearAbbreviation",
        };


    /**
     * Builds a new HashSet on each call, so a caller that adds or removes names changes neither
     * fieldNames nor the set given to another caller. A duplicate in the array would collapse to
     * one entry, and the set keeps no order, so its iteration order says nothing about output
     * order. Nothing in this body throws BusinessObjectException.
     */
    @Override
    public Set<String> getSupportedFields()
        throws BusinessObjectException
    {
        Set<String> names = new HashSet<>();

        // Copies one name at a time; the resulting size equals the number of distinct strings in
        // fieldNames.
        for(int i = 0; i < fieldNames.length; i++)
            names.add(fieldNames[i]);

        return names;
    }


    /**
     * Returns a new empty array on each call, so this exporter names no field as ignored and
     * callers get a fresh array they can alter without side effects.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        return new String[] { };
    }

}
