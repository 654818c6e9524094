/*
 * Writes one GlobalPreferences business object as XML child elements onto a PrintStream, emitting
 * only the fields the caller asked for, and reports which field names it can write.
 * getElementName, writeBusinessObject and getSupportedFields override the base exporter, and the
 * element writing itself is done by inherited helpers that all take the inherited lineSeparator.
 * writeBusinessObject runs through a fixed chain of field checks whose order matches the static
 * name array. The order of elements in the output therefore comes from that chain, never from the
 * iteration order of the requested set. getSupportedFields exposes the same array, so the names it
 * reports are the names that can produce output.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.GlobalPreferences;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.objects.BaseObjectExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Adds no instance fields of its own; the only field declared here is the private static name
 * array, which is shared by every instance and read only by getSupportedFields.
 */
public class GlobalPreferencesExporter extends BaseObjectExporter
{
    /**
     * Both arguments go straight to the base exporter's constructor; nothing is stored or checked
     * in this class.
     */
    public GlobalPreferencesExporter(Session session, SpacingCache spacingCache)
    {
        super(session, spacingCache);
    }


    /**
     * Returns a constant, so every instance reports the same element name no matter which object
     * or fields it is given.
     */
    @Override
    protected String getElementName()
    {
        return "GlobalPreferences";
    }


    /**
     * Emits one child element per requested field, in the fixed order of the blocks below. That
     * order is case-sensitive alphabetical: EVEstimateToCompleteFactor comes before
     * EnablePasswordPolicy because 'V' sorts before 'n'. The parameter fieldNames hides the static
     * array of the same name, so every contains call here tests the caller's set, not the
     * supported list. A requested name that has no block below is skipped silently, and an empty
     * set writes nothing at all.
     */
    @Override
    protected void writeBusinessObject(
        PrintStream xout,
        BusinessObject bo,
        Set<String> fieldNames,
        String spacing)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Any BusinessObject that is not a GlobalPreferences fails here with ClassCastException,
        // before a single element has been written to xout.
        GlobalPreferences globalPreferences = (GlobalPreferences) bo;

        // There is no isNull test here, unlike DefaultTimesheetApprovalManager further down, so
        // the getter's result goes straight to writeObjectIdElement and this method never emits a
        // nil element for this field.
        if (fieldNames.contains("BaseCurrencyObjectId"))
        {
            writeObjectIdElement(xout, spacing, "BaseCurrencyObjectId", globalPreferences.getBaseCurrencyObjectId(), lineSeparator);
        }

        // Pattern for nullable fields: a requested field yields a nil element when isNull reports
        // it unset and a typed element otherwise, while an unrequested field yields nothing. For
        // example, a set holding only this name, with the value unset, produces exactly one nil
        // element and nothing else.
        if (fieldNames.contains("BaselineUseAtCompletionValueForEV"))
        {
            // The same literal appears in the contains test, the isNull test, both writer calls
            // and the static array, so renaming a field means changing every copy together or the
            // checks will stop matching.
            if (globalPreferences.isNull("BaselineUseAtCompletionValueForEV"))
            {
                writeNilElement(xout, spacing, "BaselineUseAtCompletionValueForEV", lineSeparator);
            }
            else
            {
                // The boolean getter is reached only after isNull has ruled out an unset value, so
                // it never has to produce a value for a missing field here.
                writeBooleanElement(xout, spacing, "BaselineUseAtCompletionValueForEV", globalPreferences.getBaselineUseAtCompletionValueForEV(), lineSeparator);
            }
        }

        if (fieldNames.contains("BaselineUseBudgetedValuesWithPlannedDatesForEV"))
        {
            if (globalPreferences.isNull("BaselineUseBudgetedValuesWithPlannedDatesForEV"))
            {
                writeNilElement(xout, spacing, "BaselineUseBudgetedValuesWithPlannedDatesForEV", lineSeparator);
            }
            else
            {
                writeBooleanElement(xout, spacing, "BaselineUseBudgetedValuesWithPlannedDatesForEV", globalPreferences.getBaselineUseBudgetedValuesWithPlannedDatesForEV(), lineSeparator);
            }
        }

        // Dates take the string path: formatDateTime turns the getter's value into text and
        // writeStringElement emits that text, so the date format in the output is decided entirely
        // by formatDateTime.
        if (fieldNames.contains("CreateDate"))
        {
            if (globalPreferences.isNull("CreateDate"))
            {
                writeNilElement(xout, spacing, "CreateDate", lineSeparator);
            }
            else
            {
                // formatDateTime is called only in the else branch, so it is never handed the
                // value of an unset date from this method.
                writeStringElement(xout, spacing, "CreateDate", formatDateTime(globalPreferences.getCreateDate()), lineSeparator);
            }
        }

        if (fieldNames.contains("CreateUser"))
        {
            if (globalPreferences.isNull("CreateUser"))
            {
                writeNilElement(xout, spacing, "CreateUser", lineSeparator);
            }
            else
            {
                writeStringElement(xout, spacing, "CreateUser", globalPreferences.getCreateUser(), lineSeparator);
            }
        }

        // The three custom labels, and the footer and header labels that follow, share the same
        // nullable-string pattern and differ only in their names.
        if (fieldNames.contains("CustomLabel1"))
        {
            if (globalPreferences.isNull("CustomLabel1"))
            {
                writeNilElement(xout, spacing, "CustomLabel1", lineSeparator);
            }
            else
            {
                writeStringElement(xout, spacing, "CustomLabel1", globalPreferences.getCustomLabel1(), lineSeparator);
            }
        }

        if (fieldNames.contains("CustomLabel2"))
        {
            if (globalPreferences.isNull("CustomLabel2"))
            {
                writeNilElement(xout, spacing, "CustomLabel2", lineSeparator);
            }
            else
            {
                writeStringElement(xout, spacing, "CustomLabel2", globalPreferences.getCustomLabel2(), lineSeparator);
            }
        }

        if (fieldNames.contains("CustomLabel3"))
        {
            if (globalPreferences.isNull("CustomLabel3"))
            {
                writeNilElement(xout, spacing, "CustomLabel3", lineSeparator);
            }
            else
            {
                writeStringElement(xout, spacing, "CustomLabel3", globalPreferences.getCustomLabel3(), lineSeparator);
            }
        }

        // The abbreviation strings, this one included, have no isNull test; the getter's value
        // goes to writeStringElement as is.
        if (fieldNames.contains("DayAbbreviation"))
        {
            writeStringElement(xout, spacing, "DayAbbreviation", globalPreferences.getDayAbbreviation(), lineSeparator);
        }

        // DefaultDuration has its own writer, writeDurationElement, and is written without a nil
        // test.
        if (fieldNames.contains("DefaultDuration"))
        {
            writeDurationElement(xout, spacing, "DefaultDuration", globalPreferences.getDefaultDuration(), lineSeparator);
        }

        // This object id is guarded by isNull, unlike BaseCurrencyObjectId and
        // InitiationAdministrator, so it is the id that can appear as a nil element.
        if (fieldNames.contains("DefaultTimesheetApprovalManager"))
        {
            if (globalPreferences.isNull("DefaultTimesheetApprovalManager"))
            {
                writeNilElement(xout, spacing, "DefaultTimesheetApprovalManager", lineSeparator);
            }
            else
            {
                writeObjectIdElement(xout, spacing, "DefaultTimesheetApprovalManager", globalPreferences.getDefaultTimesheetApprovalManager(), lineSeparator);
            }
        }

        // The factor goes through writeUnitElement after the nil test, not through the
        // writeDoubleElement used for the hour totals.
        if (fieldNames.contains("EVEstimateToCompleteFactor"))
        {
            if (globalPreferences.isNull("EVEstimateToCompleteFactor"))
            {
                writeNilElement(xout, spacing, "EVEstimateToCompleteFactor", lineSeparator);
            }
            else
            {
                writeUnitElement(xout, spacing, "EVEstimateToCompleteFactor", globalPreferences.getEVEstimateToCompleteFactor(), lineSeparator);
            }
        }

        if (fieldNames.contains("EVEstimateToCompleteTechnique"))
        {
            if (globalPreferences.isNull("EVEstimateToCompleteTechnique"))
            {
                writeNilElement(xout, spacing, "EVEstimateToCompleteTechnique", lineSeparator);
            }
            else
            {
                // The getter's result is narrowed to a plain int with intValue() for
                // writeIntElement. The isNull test above runs first, so intValue() is reached only
                // for a set value.
                writeIntElement(xout, spacing, "EVEstimateToCompleteTechnique", globalPreferences.getEVEstimateToCompleteTechnique().intValue(), lineSeparator);
            }
        }

        if (fieldNames.contains("EVPerformancePctCompleteCustomPct"))
        {
            if (globalPreferences.isNull("EVPerformancePctCompleteCustomPct"))
            {
                writeNilElement(xout, spacing, "EVPerformancePctCompleteCustomPct", lineSeparator);
            }
            else
            {
                // Percentages have their own writer, writePercentElement, reached only once isNull
                // has ruled out an unset value.
                writePercentElement(xout, spacing, "EVPerformancePctCompleteCustomPct", globalPreferences.getEVPerformancePctCompleteCustomPct(), lineSeparator);
            }
        }

        if (fieldNames.contains("EVPerformancePctCompleteTechnique"))
        {
            if (globalPreferences.isNull("EVPerformancePctCompleteTechnique"))
            {
                writeNilElement(xout, spacing, "EVPerformancePctCompleteTechnique", lineSeparator);
            }
            else
            {
                // This uses the same intValue() narrowing as EVEstimateToCompleteTechnique, again
                // behind an isNull test.
                writeIntElement(xout, spacing, "EVPerformancePctCompleteTechnique", globalPreferences.getEVPerformancePctCompleteTechnique().intValue(), lineSeparator);
            }
        }

        // The password-policy and audit flags are nullable booleans written with the usual
        // nil-or-value pattern.
        if (fieldNames.contains("EnablePasswordPolicy"))
        {
            if (globalPreferences.isNull("EnablePasswordPolicy"))
            {
                writeNilElement(xout, spacing, "EnablePasswordPolicy", lineSeparator);
            }
            else
            {
                writeBooleanElement(xout, spacing, "EnablePasswordPolicy", globalPreferences.getEnablePasswordPolicy(), lineSeparator);
            }
        }

        if (fieldNames.contains("EnableTSAudit"))
        {
            if (globalPreferences.isNull("EnableTSAudit"))
            {
                writeNilElement(xout, spacing, "EnableTSAudit", lineSeparator);
            }
            else
            {
                writeBooleanElement(xout, spacing, "EnableTSAudit", globalPreferences.getEnableTSAudit(), lineSeparator);
            }
        }

        if (fieldNames.contains("FooterLabel1"))
        {
            if (globalPreferences.isNull("FooterLabel1"))
            {
                writeNilElement(xout, spacing, "FooterLabel1", lineSeparator);
            }
            else
            {
                writeStringElement(xout, spacing, "FooterLabel1", globalPreferences.getFooterLabel1(), lineSeparator);
            }
        }

        if (fieldNames.contains("FooterLabel2"))
        {
            if (globalPreferences.isNull("FooterLabel2"))
            {
                writeNilElement(xout, spacing, "FooterLabel2", lineSeparator);
            }
            else
            {
                writeStringElement(xout, spacing, "FooterLabel2", globalPreferences.getFooterLabel2(), lineSeparator);
            }
        }

        if (fieldNames.contains("FooterLabel3"))
        {
            if (globalPreferences.isNull("FooterLabel3"))
            {
                writeNilElement(xout, spacing, "FooterLabel3", lineSeparator);
            }
            else
            {
                writeStringElement(xout, spacing, "FooterLabel3", globalPreferences.getFooterLabel3(), lineSeparator);
            }
        }

        if (fieldNames.contains("HeaderLabel1"))
        {
            if (globalPreferences.isNull("HeaderLabel1"))
            {
                writeNilElement(xout, spacing, "HeaderLabel1", lineSeparator);
            }
            else
            {
                writeStringElement(xout, spacing, "HeaderLabel1", globalPreferences.getHeaderLabel1(), lineSeparator);
            }
        }

        if (fieldNames.contains("HeaderLabel2"))
        {
            if (globalPreferences.isNull("HeaderLabel2"))
            {
                writeNilElement(xout, spacing, "HeaderLabel2", lineSeparator);
            }
            else
            {
                writeStringElement(xout, spacing, "HeaderLabel2", globalPreferences.getHeaderLabel2(), lineSeparator);
            }
        }

        if (fieldNames.contains("HeaderLabel3"))
        {
            if (globalPreferences.isNull("HeaderLabel3"))
            {
                writeNilElement(xout, spacing, "HeaderLabel3", lineSeparator);
            }
            else
            {
                writeStringElement(xout, spacing, "HeaderLabel3", globalPreferences.getHeaderLabel3(), lineSeparator);
            }
        }

        if (fieldNames.contains("HourAbbreviation"))
        {
            writeStringElement(xout, spacing, "HourAbbreviation", globalPreferences.getHourAbbreviation(), lineSeparator);
        }

        // The four hour totals (day, month, week, year) are written with writeDoubleElement and
        // have no nil test.
        if (fieldNames.contains("HoursPerDay"))
        {
            writeDoubleElement(xout, spacing, "HoursPerDay", globalPreferences.getHoursPerDay(), lineSeparator);
        }

        if (fieldNames.contains("HoursPerMonth"))
        {
            writeDoubleElement(xout, spacing, "HoursPerMonth", globalPreferences.getHoursPerMonth(), lineSeparator);
        }

        if (fieldNames.contains("HoursPerWeek"))
        {
            writeDoubleElement(xout, spacing, "HoursPerWeek", globalPreferences.getHoursPerWeek(), lineSeparator);
        }

        if (fieldNames.contains("HoursPerYear"))
        {
            writeDoubleElement(xout, spacing, "HoursPerYear", globalPreferences.getHoursPerYear(), lineSeparator);
        }

        // This is another object id written without an isNull test, like BaseCurrencyObjectId, so
        // it never produces a nil element here.
        if (fieldNames.contains("InitiationAdministrator"))
        {
            writeObjectIdElement(xout, spacing, "InitiationAdministrator", globalPreferences.getInitiationAdministrator(), lineSeparator);
        }

        // This follows the same nil-then-format pattern as CreateDate, so an unset date becomes a
        // nil element rather than formatted text.
        if (fieldNames.contains("LastUpdateDate"))
        {
            if (globalPreferences.isNull("LastUpdateDate"))
            {
                writeNilElement(xout, spacing, "LastUpdateDate", lineSeparator);
            }
            else
            {
                writeStringElement(xout, spacing, "LastUpdateDate", formatDateTime(globalPreferences.getLastUpdateDate()), lineSeparator);
            }
        }

        if (fieldNames.contains("LastUpdateUser"))
        {
            if (globalPreferences.isNull("LastUpdateUser"))
            {
                writeNilElement(xout, spacing, "LastUpdateUser", lineSeparator);
            }
            else
            {
                writeStringElement(xout, spacing, "LastUpdateUser", globalPreferences.getLastUpdateUser(), lineSeparator);
            }
        }

        // The five LogHours flags go straight to writeBooleanElement with no isNull test, so none
        // of them can produce a nil element here.
        if (fieldNames.contains("LogHoursAfterActualFinish"))
        {
            writeBooleanElement(xout, spacing, "LogHoursAfterActualFinish", globalPreferences.getLogHoursAfterActualFinish(), lineSeparator);
        }

        if (fieldNames.contains("LogHoursBeforeActualStart"))
        {
            writeBooleanElement(xout, spacing, "LogHoursBeforeActualStart", globalPreferences.getLogHoursBeforeActualStart(), lineSeparator);
        }

        if (fieldNames.contains("LogHoursCompletedActivities"))
        {
            writeBooleanElement(xout, spacing, "LogHoursCompletedActivities", globalPreferences.getLogHoursCompletedActivities(), lineSeparator);
        }

        if (fieldNames.contains("LogHoursInFuture"))
        {
            writeBooleanElement(xout, spacing, "LogHoursInFuture", globalPreferences.getLogHoursInFuture(), lineSeparator);
        }

        if (fieldNames.contains("LogHoursNotStartedActivities"))
        {
            writeBooleanElement(xout, spacing, "LogHoursNotStartedActivities", globalPreferences.getLogHoursNotStartedActivities(), lineSeparator);
        }

        // Most of the Max limits are ints written without a nil test. The exceptions are
        // MaxActivityCodesPerProject, right below, and MaxTimesheetResourceHours, both guarded by
        // isNull.
        if (fieldNames.contains("MaxActivityCodeTreeLevels"))
        {
            writeIntElement(xout, spacing, "MaxActivityCodeTreeLevels", globalPreferences.getMaxActivityCodeTreeLevels(), lineSeparator);
        }

        // This is guarded by isNull, unlike the Max limits around it, so an unset value appears as
        // a nil element instead of an int.
        if (fieldNames.contains("MaxActivityCodesPerProject"))
        {
            if (globalPreferences.isNull("MaxActivityCodesPerProject"))
            {
                writeNilElement(xout, spacing, "MaxActivityCodesPerProject", lineSeparator);
            }
            else
            {
                // The int is written only in the else branch, after isNull has confirmed a value
                // is set.
                writeIntElement(xout, spacing, "MaxActivityCodesPerProject", globalPreferences.getMaxActivityCodesPerProject(), lineSeparator);
            }
        }

        if (fieldNames.contains("MaxActivityIdLength"))
        {
            writeIntElement(xout, spacing, "MaxActivityIdLength", globalPreferences.getMaxActivityIdLength(), lineSeparator);
        }

        if (fieldNames.contains("MaxBaselinesPerProject"))
        {
            writeIntElement(xout, spacing, "MaxBaselinesPerProject", globalPreferences.getMaxBaselinesPerProject(), lineSeparator);
        }

        if (fieldNames.contains("MaxCostAccountLength"))
        {
            writeIntElement(xout, spacing, "MaxCostAccountLength", globalPreferences.getMaxCostAccountLength(), lineSeparator);
        }

        if (fieldNames.contains("MaxCostAccountTreeLevels"))
        {
            writeIntElement(xout, spacing, "MaxCostAccountTreeLevels", globalPreferences.getMaxCostAccountTreeLevels(), lineSeparator);
        }

        if (fieldNames.contains("MaxEPSTreeLevels"))
        {
            writeIntElement(xout, spacing, "MaxEPSTreeLevels", globalPreferences.getMaxEPSTreeLevels(), lineSeparator);
        }

        if (fieldNames.contains("MaxOBSTreeLevels"))
        {
            writeIntElement(xout, spacing, "MaxOBSTreeLevels", globalPreferences.getMaxOBSTreeLevels(), lineSeparator);
        }

        if (fieldNames.contains("MaxProjectCodeTreeLevels"))
        {
            writeIntElement(xout, spacing, "MaxProjectCodeTreeLevels", globalPreferences.getMaxProjectCodeTreeLevels(), lineSeparator);
        }

        if (fieldNames.contains("MaxProjectIdLength"))
        {
            writeIntElement(xout, spacing, "MaxProjectIdLength", globalPreferences.getMaxProjectIdLength(), lineSeparator);
        }

        if (fieldNames.contains("MaxResourceCodeTreeLevels"))
        {
            writeIntElement(xout, spacing, "MaxResourceCodeTreeLevels", globalPreferences.getMaxResourceCodeTreeLevels(), lineSeparator);
        }

        if (fieldNames.contains("MaxResourceIdLength"))
        {
            writeIntElement(xout, spacing, "MaxResourceIdLength", globalPreferences.getMaxResourceIdLength(), lineSeparator);
        }

        if (fieldNames.contains("MaxResourceTreeLevels"))
        {
            writeIntElement(xout, spacing, "MaxResourceTreeLevels", globalPreferences.getMaxResourceTreeLevels(), lineSeparator);
        }

        if (fieldNames.contains("MaxRoleIdLength"))
        {
            writeIntElement(xout, spacing, "MaxRoleIdLength", globalPreferences.getMaxRoleIdLength(), lineSeparator);
        }

        if (fieldNames.contains("MaxRoleTreeLevels"))
        {
            writeIntElement(xout, spacing, "MaxRoleTreeLevels", globalPreferences.getMaxRoleTreeLevels(), lineSeparator);
        }

        if (fieldNames.contains("MaxTimesheetResourceHours"))
        {
            if (globalPreferences.isNull("MaxTimesheetResourceHours"))
            {
                writeNilElement(xout, spacing, "MaxTimesheetResourceHours", lineSeparator);
            }
            else
            {
                // This nullable number uses writeDoubleElement after the nil test, unlike the
                // integer fields written with writeIntElement.
                writeDoubleElement(xout, spacing, "MaxTimesheetResourceHours", globalPreferences.getMaxTimesheetResourceHours(), lineSeparator);
            }
        }

        // The WBS code length and tree depth are plain ints with no nil test, like the other
        // unguarded Max limits.
        if (fieldNames.contains("MaxWBSCodeLength"))
        {
            writeIntElement(xout, spacing, "MaxWBSCodeLength", globalPreferences.getMaxWBSCodeLength(), lineSeparator);
        }

        if (fieldNames.contains("MaxWBSTreeLevels"))
        {
            writeIntElement(xout, spacing, "MaxWBSTreeLevels", globalPreferences.getMaxWBSTreeLevels(), lineSeparator);
        }

        if (fieldNames.contains("MinuteAbbreviation"))
        {
            writeStringElement(xout, spacing, "MinuteAbbreviation", globalPreferences.getMinuteAbbreviation(), lineSeparator);
        }

        if (fieldNames.contains("MonthAbbreviation"))
        {
            writeStringElement(xout, spacing, "MonthAbbreviation", globalPreferences.getMonthAbbreviation(), lineSeparator);
        }

        // The future and past timesheet counts are ints written with no isNull test.
        if (fieldNames.contains("NumberOfAccessibleFutureTimesheets"))
        {
            writeIntElement(xout, spacing, "NumberOfAccessibleFutureTimesheets", globalPreferences.getNumberOfAccessibleFutureTimesheets(), lineSeparator);
        }

        if (fieldNames.contains("NumberOfAccessiblePastTimesheets"))
        {
            writeIntElement(xout, spacing, "NumberOfAccessiblePastTimesheets", globalPreferences.getNumberOfAccessiblePastTimesheets(), lineSeparator);
        }

        if (fieldNames.contains("ResourcesCanAssignThemselvesToActivities"))
        {
            writeBooleanElement(xout, spacing, "ResourcesCanAssignThemselvesToActivities", globalPreferences.getResourcesCanAssignThemselvesToActivities(), lineSeparator);
        }

        // StartDayOfWeek is written as the raw int from the getter; this method does no mapping to
        // a day name.
        if (fieldNames.contains("StartDayOfWeek"))
        {
            writeIntElement(xout, spacing, "StartDayOfWeek", globalPreferences.getStartDayOfWeek(), lineSeparator);
        }

        // The two Summarize flags are nullable booleans, so either one may come out as a nil
        // element when requested.
        if (fieldNames.contains("SummarizeByCalendar"))
        {
            if (globalPreferences.isNull("SummarizeByCalendar"))
            {
                writeNilElement(xout, spacing, "SummarizeByCalendar", lineSeparator);
            }
            else
            {
                writeBooleanElement(xout, spacing, "SummarizeByCalendar", globalPreferences.getSummarizeByCalendar(), lineSeparator);
            }
        }

        if (fieldNames.contains("SummarizeByFinancialPeriods"))
        {
            if (globalPreferences.isNull("SummarizeByFinancialPeriods"))
            {
                writeNilElement(xout, spacing, "SummarizeByFinancialPeriods", lineSeparator);
            }
            else
            {
                writeBooleanElement(xout, spacing, "SummarizeByFinancialPeriods", globalPreferences.getSummarizeByFinancialPeriods(), lineSeparator);
            }
        }

        // Both spread intervals are narrowed with intValue() before writeIntElement, the same
        // conversion used for the EV technique fields, but here it happens without a preceding
        // isNull test.
        if (fieldNames.contains("SummaryResourceSpreadInterval"))
        {
            writeIntElement(xout, spacing, "SummaryResourceSpreadInterval", globalPreferences.getSummaryResourceSpreadInterval().intValue(), lineSeparator);
        }

        if (fieldNames.contains("SummaryWBSSpreadInterval"))
        {
            writeIntElement(xout, spacing, "SummaryWBSSpreadInterval", globalPreferences.getSummaryWBSSpreadInterval().intValue(), lineSeparator);
        }

        // The time windows, the approval level and the decimal-digit count below are all plain
        // ints written directly.
        if (fieldNames.contains("TimeWindowCompletedActivities"))
        {
            writeIntElement(xout, spacing, "TimeWindowCompletedActivities", globalPreferences.getTimeWindowCompletedActivities(), lineSeparator);
        }

        if (fieldNames.contains("TimeWindowNotStartedActivities"))
        {
            writeIntElement(xout, spacing, "TimeWindowNotStartedActivities", globalPreferences.getTimeWindowNotStartedActivities(), lineSeparator);
        }

        if (fieldNames.contains("TimesheetApprovalLevel"))
        {
            writeIntElement(xout, spacing, "TimesheetApprovalLevel", globalPreferences.getTimesheetApprovalLevel(), lineSeparator);
        }

        if (fieldNames.contains("TimesheetDecimalDigits"))
        {
            writeIntElement(xout, spacing, "TimesheetDecimalDigits", globalPreferences.getTimesheetDecimalDigits(), lineSeparator);
        }

        // TimesheetInterval goes through writeBooleanElement, as do the flags that follow it, so
        // its element carries the boolean the getter returns.
        if (fieldNames.contains("TimesheetInterval"))
        {
            writeBooleanElement(xout, spacing, "TimesheetInterval", globalPreferences.getTimesheetInterval(), lineSeparator);
        }

        if (fieldNames.contains("UseCalendarTimePeriodsFlag"))
        {
            writeBooleanElement(xout, spacing, "UseCalendarTimePeriodsFlag", globalPreferences.getUseCalendarTimePeriodsFlag(), lineSeparator);
        }

        // Among the Use fields, only this flag has an isNull test. UseCalendarTimePeriodsFlag,
        // UseProjectArchitect, UseProjectManagerApproval and UseTimesheets are written directly.
        if (fieldNames.contains("UseMaxTimesheetResourceHours"))
        {
            if (globalPreferences.isNull("UseMaxTimesheetResourceHours"))
            {
                writeNilElement(xout, spacing, "UseMaxTimesheetResourceHours", lineSeparator);
            }
            else
            {
                writeBooleanElement(xout, spacing, "UseMaxTimesheetResourceHours", globalPreferences.getUseMaxTimesheetResourceHours(), lineSeparator);
            }
        }

        if (fieldNames.contains("UseProjectArchitect"))
        {
            writeBooleanElement(xout, spacing, "UseProjectArchitect", globalPreferences.getUseProjectArchitect(), lineSeparator);
        }

        // Unlike the other Use fields, this value goes through writeStringElement, so its element
        // text is whatever the string getter returns.
        if (fieldNames.contains("UseProjectManagerApproval"))
        {
            writeStringElement(xout, spacing, "UseProjectManagerApproval", globalPreferences.getUseProjectManagerApproval(), lineSeparator);
        }

        if (fieldNames.contains("UseTimesheets"))
        {
            writeBooleanElement(xout, spacing, "UseTimesheets", globalPreferences.getUseTimesheets(), lineSeparator);
        }

        // The closing WBS and abbreviation strings have no nil test. YearAbbreviation is the last
        // block, so when it is requested it is always the final element written.
        if (fieldNames.contains("WBSCategoryLabel"))
        {
            writeStringElement(xout, spacing, "WBSCategoryLabel", globalPreferences.getWBSCategoryLabel(), lineSeparator);
        }

        if (fieldNames.contains("WBSCodeSeparator"))
        {
            writeStringElement(xout, spacing, "WBSCodeSeparator", globalPreferences.getWBSCodeSeparator(), lineSeparator);
        }

        if (fieldNames.contains("WeekAbbreviation"))
        {
            writeStringElement(xout, spacing, "WeekAbbreviation", globalPreferences.getWeekAbbreviation(), lineSeparator);
        }

        if (fieldNames.contains("YearAbbreviation"))
        {
            writeStringElement(xout, spacing, "YearAbbreviation", globalPreferences.getYearAbbreviation(), lineSeparator);
        }
    }

    /**
     * Holds the same names as the blocks in writeBusinessObject, in the same order. Adding a field
     * means adding both a block there and an entry here, otherwise the field is either never
     * written or never reported by getSupportedFields. Because writeBusinessObject's parameter
     * hides this array, getSupportedFields is its only reader.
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
            "YearAbbreviation"
        };


    /**
     * Builds a new HashSet from the array on every call, so each caller gets its own mutable set
     * and changing it cannot touch the shared array. The set has no order; the order of the output
     * comes from writeBusinessObject's blocks, not from this set.
     */
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        Set<String> names = new HashSet<>();

        // Adds each array entry in turn; a duplicate entry would simply collapse into one set
        // element, so the set size can never exceed the array length.
        for (int i = 0; i < fieldNames.length; i++)
        {
            names.add(fieldNames[i]);
        }

        return names;
    }


    /**
     * Reports no ignored fields. Each call allocates a fresh zero-length array, so callers never
     * share or mutate a common instance.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }
}
