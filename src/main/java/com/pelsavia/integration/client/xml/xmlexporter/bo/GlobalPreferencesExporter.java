/*
 * Writes the requested properties of a GlobalPreferences business object to a PrintStream, one
 * element per property, using the write helpers inherited from GlobalPreferencesBaseExporter. The
 * caller passes exportFields a set of property names. Each of the 78 names in EXPORT_FIELDS has
 * its own branch there, and the branches run in one fixed order, so the output order does not
 * depend on how the set iterates. getFields and getFieldsSet publish the same 78-name list,
 * getIgnoredFields publishes an empty list, and getBOName returns the fixed name
 * GlobalPreferences. Depending on the property, values come straight from getters or pass through
 * an isNull check, date processing or an enum description first.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.GlobalPreferences;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.GlobalPreferencesBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps no instance state of its own: every method reads either the static tables in this class or
 * the object passed in, plus the inherited m_sLineSeparator, which is the last argument of every
 * write call.
 */
public class GlobalPreferencesExporter 
    extends GlobalPreferencesBaseExporter
{

    /**
     * Single source for the name that getBOName reports; changing it affects only that override,
     * not the cast or the field list in this class.
     */
    private static final String BONAME = "GlobalPreferences";
    
    /**
     * Adds nothing to construction: the session and spacing cache go straight to the base
     * constructor, and this class keeps no reference to either.
     */
    public GlobalPreferencesExporter(Session session,
                                     SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Returns the shared constant rather than building a new string, so every call yields the same
     * instance.
     */
    @Override
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Writes one element per requested property at the indentation given by strPadding. A name in
     * fields that no branch tests is skipped without error, and a property whose name is absent
     * from fields produces no output, so an empty set writes nothing. Example: fields
     * {"HoursPerDay", "CreateUser"} writes CreateUser first and HoursPerDay second, because the
     * branch sequence, not the set, fixes the order. There is no catch block, so exceptions from
     * getters or writers reach the caller, and anything already written to ps stays written.
     */
    @Override
    protected void exportFields(PrintStream ps, BusinessObject bo,
	            			    Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException     
    {
        // If bo is any other BusinessObject subtype, this cast throws ClassCastException before
        // anything is written.
        GlobalPreferences globalpreferences = (GlobalPreferences) bo;        

        // The names tested in these branches are spelled exactly as in EXPORT_FIELDS, so a set
        // built by getFieldsSet selects every branch. This property is written straight from its
        // getter, with no isNull check first.
        if (fields.contains("BaseCurrencyObjectId"))
        {
            writeElement (ps, strPadding, "BaseCurrencyObjectId", 
                    	  globalpreferences.getBaseCurrencyObjectId(), m_sLineSeparator);
        }

        // Nullable properties use a two-way pattern. isNull is asked first, under the same name;
        // only when it returns false is the getter called and its value passed to writeElement.
        // Otherwise writeNilElement is called and the getter is never reached. Fourteen properties
        // in this method follow this pattern.
        if (fields.contains("BaselineUseAtCompletionValueForEV"))
        {
        	// The string passed to isNull must match the element name exactly; if the two differ,
        	// the check tests a different property from the one whose getter follows.
        	if (globalpreferences.isNull("BaselineUseAtCompletionValueForEV"))
        	{
                writeNilElement(ps, strPadding, "BaselineUseAtCompletionValueForEV", m_sLineSeparator);        		
        	}
        	else
        	{
		        writeElement (ps, strPadding, "BaselineUseAtCompletionValueForEV",
		        			  globalpreferences.getBaselineUseAtCompletionValueForEV(),
		        			  m_sLineSeparator);
        	}
        }
       
        // Same guarded pattern as the previous property. The name appears four times in each
        // guarded branch (the fields test, isNull and both write calls), so a rename must change
        // all four.
        if (fields.contains("BaselineUseBudgetedValuesWithPlannedDatesForEV"))
        {
        	if (globalpreferences.isNull("BaselineUseBudgetedValuesWithPlannedDatesForEV"))
        	{
                writeNilElement(ps, strPadding, "BaselineUseBudgetedValuesWithPlannedDatesForEV", m_sLineSeparator);        		
        	}
        	else
        	{        	
		        writeElement (ps, strPadding, "BaselineUseBudgetedValuesWithPlannedDatesForEV",
			                  globalpreferences.getBaselineUseBudgetedValuesWithPlannedDatesForEV(),
			                  m_sLineSeparator);
        	}
        }

        // CreateDate and LastUpdateDate are the only properties passed through processXMLDate
        // before writing, and both are null-guarded.
        if (fields.contains("CreateDate"))
        {
            // Because of this check, processXMLDate is only called after the object has reported
            // the date as non-null.
            if ( globalpreferences.isNull("CreateDate") )
            {
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
            else
            {
                writeElement (ps, strPadding, "CreateDate", 
                              processXMLDate(globalpreferences.getCreateDate()),
                              m_sLineSeparator);
            }
        }

        // Unlike the dates beside them, the user-name properties have no isNull check; the
        // getter's result goes to writeElement exactly as returned.
        if (fields.contains("CreateUser"))
        {
            writeElement (ps, strPadding, "CreateUser", globalpreferences.getCreateUser(),
                          m_sLineSeparator);
        }

        if (fields.contains("CustomLabel1"))
        {
            writeElement (ps, strPadding, "CustomLabel1", globalpreferences.getCustomLabel1(),
                          m_sLineSeparator);
        }

        if (fields.contains("CustomLabel2"))
        {
            writeElement (ps, strPadding, "CustomLabel2", globalpreferences.getCustomLabel2(),
                          m_sLineSeparator);
        }

        if (fields.contains("CustomLabel3"))
        {
            writeElement (ps, strPadding, "CustomLabel3", globalpreferences.getCustomLabel3(),
                          m_sLineSeparator);
        }

        // The abbreviation properties (Day, Hour, Minute, Month, Week, Year) are spread through
        // the method in name order rather than grouped, and each is written unguarded from its
        // getter.
        if (fields.contains("DayAbbreviation"))
        {
            writeElement (ps, strPadding, "DayAbbreviation", globalpreferences.getDayAbbreviation(),
                          m_sLineSeparator);
        }

        if (fields.contains("DefaultDuration"))
        {
            writeElement (ps, strPadding, "DefaultDuration", globalpreferences.getDefaultDuration(),
                          m_sLineSeparator);
        }

        // This property is guarded even though its neighbour DefaultDuration is not; whether a
        // property is guarded is decided separately in each branch.
        if (fields.contains("DefaultTimesheetApprovalManager"))
        {
        	if (globalpreferences.isNull("DefaultTimesheetApprovalManager"))
        	{
                writeNilElement(ps, strPadding, "DefaultTimesheetApprovalManager", m_sLineSeparator);        		
        	}
        	else
        	{
		        writeElement (ps, strPadding, "DefaultTimesheetApprovalManager",
		                      globalpreferences.getDefaultTimesheetApprovalManager(),
		                      m_sLineSeparator);        		
        	}
        }

        // EVEstimateToCompleteFactor is guarded, while the EVEstimateToCompleteTechnique branch
        // that follows is not; they are separate elements, and either can be requested alone.
        if (fields.contains("EVEstimateToCompleteFactor"))
        {
        	if (globalpreferences.isNull("EVEstimateToCompleteFactor"))
        	{
                writeNilElement(ps, strPadding, "EVEstimateToCompleteFactor", m_sLineSeparator);        		
        	}
        	else
        	{
		        writeElement (ps, strPadding, "EVEstimateToCompleteFactor",
		                      globalpreferences.getEVEstimateToCompleteFactor(),
		                      m_sLineSeparator);         		
        	}
        }

        // Enumerated properties go through writeEnumElement and pass the enum's getDescription
        // text rather than the enum object, so the value written is that description string. Four
        // branches in this method take this route.
        if (fields.contains("EVEstimateToCompleteTechnique"))
        {
            writeEnumElement (ps, strPadding, 
                              "EVEstimateToCompleteTechnique", 
                              globalpreferences.getEVEstimateToCompleteTechnique().getDescription(),
                              m_sLineSeparator);
        }

        if (fields.contains("EVPerformancePctCompleteCustomPct"))
        {
        	if (globalpreferences.isNull("EVPerformancePctCompleteCustomPct"))
        	{
                writeNilElement(ps, strPadding, "EVPerformancePctCompleteCustomPct", m_sLineSeparator);        		
        	}
        	else
        	{
		        writeElement (ps, strPadding, "EVPerformancePctCompleteCustomPct",
		        			  globalpreferences.getEVPerformancePctCompleteCustomPct(),
		        			  m_sLineSeparator);        		
        	}
        }

        // Same enum route as EVEstimateToCompleteTechnique: the description text, not the
        // constant, is what reaches the writer.
        if (fields.contains("EVPerformancePctCompleteTechnique"))
        {
            writeEnumElement (ps, strPadding, 
                              "EVPerformancePctCompleteTechnique", 
                              globalpreferences.getEVPerformancePctCompleteTechnique().getDescription(),
                              m_sLineSeparator);
        }

        // Both Enable... properties are guarded like the other nullable ones, with isNull checked
        // before the getter.
        if (fields.contains("EnablePasswordPolicy"))
        {
        	if (globalpreferences.isNull("EnablePasswordPolicy"))
        	{
                writeNilElement(ps, strPadding, "EnablePasswordPolicy", m_sLineSeparator);        		
        	}
        	else
        	{
		        writeElement (ps, strPadding, "EnablePasswordPolicy",
		                      globalpreferences.getEnablePasswordPolicy(),
		                      m_sLineSeparator);        		      	
        	}
        }

        if (fields.contains("EnableTSAudit"))
        {
        	if (globalpreferences.isNull("EnableTSAudit"))
        	{
                writeNilElement(ps, strPadding, "EnableTSAudit", m_sLineSeparator);        		
        	}
        	else
        	{
		        writeElement (ps, strPadding, "EnableTSAudit", globalpreferences.getEnableTSAudit(),
		                      m_sLineSeparator);        		
        	}
        }

        // The six header and footer label branches share one unguarded shape, differing only in
        // property name and getter.
        if (fields.contains("FooterLabel1"))
        {
            writeElement (ps, strPadding, "FooterLabel1", globalpreferences.getFooterLabel1(),
                          m_sLineSeparator);
        }

        if (fields.contains("FooterLabel2"))
        {
            writeElement (ps, strPadding, "FooterLabel2", globalpreferences.getFooterLabel2(),
                          m_sLineSeparator);
        }

        if (fields.contains("FooterLabel3"))
        {
            writeElement (ps, strPadding, "FooterLabel3", globalpreferences.getFooterLabel3(),
                          m_sLineSeparator);
        }

        if (fields.contains("HeaderLabel1"))
        {
            writeElement (ps, strPadding, "HeaderLabel1", globalpreferences.getHeaderLabel1(),
                          m_sLineSeparator);
        }

        if (fields.contains("HeaderLabel2"))
        {
            writeElement (ps, strPadding, "HeaderLabel2", globalpreferences.getHeaderLabel2(),
                          m_sLineSeparator);
        }

        if (fields.contains("HeaderLabel3"))
        {
            writeElement (ps, strPadding, "HeaderLabel3", globalpreferences.getHeaderLabel3(),
                          m_sLineSeparator);
        }

        if (fields.contains("HourAbbreviation"))
        {
            writeElement (ps, strPadding, "HourAbbreviation", globalpreferences.getHourAbbreviation(),
                          m_sLineSeparator);
        }

        // The four HoursPer... values are passed to writeElement directly; this class applies no
        // formatting to them.
        if (fields.contains("HoursPerDay"))
        {
            writeElement (ps, strPadding, "HoursPerDay", globalpreferences.getHoursPerDay(),
                          m_sLineSeparator);
        }

        if (fields.contains("HoursPerMonth"))
        {
            writeElement (ps, strPadding, "HoursPerMonth", globalpreferences.getHoursPerMonth(),
                          m_sLineSeparator);
        }

        if (fields.contains("HoursPerWeek"))
        {
            writeElement (ps, strPadding, "HoursPerWeek", globalpreferences.getHoursPerWeek(),
                          m_sLineSeparator);
        }

        if (fields.contains("HoursPerYear"))
        {
            writeElement (ps, strPadding, "HoursPerYear", globalpreferences.getHoursPerYear(),
                          m_sLineSeparator);
        }

        if (fields.contains("InitiationAdministrator"))
        {
            writeElement (ps, strPadding, "InitiationAdministrator", 
                    	  globalpreferences.getInitiationAdministrator(),m_sLineSeparator);
        }

        // Repeats the CreateDate handling: isNull first, then processXMLDate applied to the
        // getter's value.
        if (fields.contains("LastUpdateDate"))
        {
        	if (globalpreferences.isNull("LastUpdateDate"))
        	{
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);        		
        	}
        	else
        	{
		        writeElement (ps, strPadding, "LastUpdateDate",
		                      processXMLDate(globalpreferences.getLastUpdateDate()),
		                      m_sLineSeparator);         		
        	}
        }

        // Like CreateUser, LastUpdateUser is unguarded, even though the date just before it is
        // guarded.
        if (fields.contains("LastUpdateUser"))
        {
            writeElement (ps, strPadding, "LastUpdateUser", globalpreferences.getLastUpdateUser(),
                          m_sLineSeparator);
        }

        // The five LogHours... properties are written unguarded one after another, in the same
        // shape as the label branches.
        if (fields.contains("LogHoursAfterActualFinish"))
        {
            writeElement (ps, strPadding, "LogHoursAfterActualFinish", globalpreferences.getLogHoursAfterActualFinish(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("LogHoursBeforeActualStart"))
        {
            writeElement (ps, strPadding, "LogHoursBeforeActualStart", globalpreferences.getLogHoursBeforeActualStart(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("LogHoursCompletedActivities"))
        {
            writeElement (ps, strPadding, "LogHoursCompletedActivities", globalpreferences.getLogHoursCompletedActivities(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("LogHoursInFuture"))
        {
            writeElement (ps, strPadding, "LogHoursInFuture", globalpreferences.getLogHoursInFuture(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("LogHoursNotStartedActivities"))
        {
            writeElement (ps, strPadding, "LogHoursNotStartedActivities", globalpreferences.getLogHoursNotStartedActivities(),
                    	  m_sLineSeparator);
        }

        // The tree-level and length limits from here through MaxWBSTreeLevels are mostly
        // unguarded; the two exceptions are marked below.
        if (fields.contains("MaxActivityCodeTreeLevels"))
        {
            writeElement (ps, strPadding, "MaxActivityCodeTreeLevels", globalpreferences.getMaxActivityCodeTreeLevels(),
                    	  m_sLineSeparator);
        }

        // Only two of the Max... branches are null-guarded: this one and
        // MaxTimesheetResourceHours. The Max... branches around them call their getters
        // unconditionally.
        if (fields.contains("MaxActivityCodesPerProject"))
        {
        	if (globalpreferences.isNull("MaxActivityCodesPerProject"))
        	{
                writeNilElement(ps, strPadding, "MaxActivityCodesPerProject", m_sLineSeparator);        		
        	}
        	else
        	{
		        writeElement (ps, strPadding, "MaxActivityCodesPerProject", globalpreferences.getMaxActivityCodesPerProject(),
		                      m_sLineSeparator);        		
        	}
        }

        if (fields.contains("MaxActivityIdLength"))
        {
            writeElement (ps, strPadding, "MaxActivityIdLength", globalpreferences.getMaxActivityIdLength(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("MaxBaselinesPerProject"))
        {
            writeElement (ps, strPadding, "MaxBaselinesPerProject", globalpreferences.getMaxBaselinesPerProject(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("MaxCostAccountLength"))
        {
            writeElement (ps, strPadding, "MaxCostAccountLength", globalpreferences.getMaxCostAccountLength(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("MaxCostAccountTreeLevels"))
        {
            writeElement (ps, strPadding, "MaxCostAccountTreeLevels", globalpreferences.getMaxCostAccountTreeLevels(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("MaxEPSTreeLevels"))
        {
            writeElement (ps, strPadding, "MaxEPSTreeLevels", globalpreferences.getMaxEPSTreeLevels(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("MaxOBSTreeLevels"))
        {
            writeElement (ps, strPadding, "MaxOBSTreeLevels", globalpreferences.getMaxOBSTreeLevels(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("MaxProjectCodeTreeLevels"))
        {
            writeElement (ps, strPadding, "MaxProjectCodeTreeLevels", globalpreferences.getMaxProjectCodeTreeLevels(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("MaxProjectIdLength"))
        {
            writeElement (ps, strPadding, "MaxProjectIdLength", globalpreferences.getMaxProjectIdLength(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("MaxResourceCodeTreeLevels"))
        {
            writeElement (ps, strPadding, "MaxResourceCodeTreeLevels", globalpreferences.getMaxResourceCodeTreeLevels(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("MaxResourceIdLength"))
        {
            writeElement (ps, strPadding, "MaxResourceIdLength", globalpreferences.getMaxResourceIdLength(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("MaxResourceTreeLevels"))
        {
            writeElement (ps, strPadding, "MaxResourceTreeLevels", globalpreferences.getMaxResourceTreeLevels(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("MaxRoleIdLength"))
        {
            writeElement (ps, strPadding, "MaxRoleIdLength", globalpreferences.getMaxRoleIdLength(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("MaxRoleTreeLevels"))
        {
            writeElement (ps, strPadding, "MaxRoleTreeLevels", globalpreferences.getMaxRoleTreeLevels(),
                    	  m_sLineSeparator);
        }

        // Guarded, as is UseMaxTimesheetResourceHours further down. Each is written on its own, so
        // if only one is requested, only that one appears.
        if (fields.contains("MaxTimesheetResourceHours"))
        {
        	if (globalpreferences.isNull("MaxTimesheetResourceHours"))
        	{
                writeNilElement(ps, strPadding, "MaxTimesheetResourceHours", m_sLineSeparator);        		
        	}
        	else
        	{
		        writeElement (ps, strPadding, "MaxTimesheetResourceHours", globalpreferences.getMaxTimesheetResourceHours(),
		                      m_sLineSeparator);        		
        	}
        }

        if (fields.contains("MaxWBSCodeLength"))
        {
            writeElement (ps, strPadding, "MaxWBSCodeLength", globalpreferences.getMaxWBSCodeLength(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("MaxWBSTreeLevels"))
        {
            writeElement (ps, strPadding, "MaxWBSTreeLevels", globalpreferences.getMaxWBSTreeLevels(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("MinuteAbbreviation"))
        {
            writeElement (ps, strPadding, "MinuteAbbreviation", globalpreferences.getMinuteAbbreviation(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("MonthAbbreviation"))
        {
            writeElement (ps, strPadding, "MonthAbbreviation", globalpreferences.getMonthAbbreviation(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("NumberOfAccessibleFutureTimesheets"))
        {
            writeElement (ps, strPadding, "NumberOfAccessibleFutureTimesheets", globalpreferences.getNumberOfAccessibleFutureTimesheets(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("NumberOfAccessiblePastTimesheets"))
        {
            writeElement (ps, strPadding, "NumberOfAccessiblePastTimesheets", globalpreferences.getNumberOfAccessiblePastTimesheets(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("ResourcesCanAssignThemselvesToActivities"))
        {
            writeElement (ps, strPadding, "ResourcesCanAssignThemselvesToActivities", globalpreferences.getResourcesCanAssignThemselvesToActivities(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("StartDayOfWeek"))
        {
            writeElement (ps, strPadding, "StartDayOfWeek", globalpreferences.getStartDayOfWeek(),
                    	  m_sLineSeparator);
        }

        // Both Summarize... properties are guarded; the two Summary...SpreadInterval enum branches
        // that follow use writeEnumElement instead.
        if (fields.contains("SummarizeByCalendar"))
        {
        	if (globalpreferences.isNull("SummarizeByCalendar"))
        	{
                writeNilElement(ps, strPadding, "SummarizeByCalendar", m_sLineSeparator);        		
        	}
        	else
        	{
		        writeElement (ps, strPadding, "SummarizeByCalendar", globalpreferences.getSummarizeByCalendar(),
		                      m_sLineSeparator);        		
        	}
        }

        if (fields.contains("SummarizeByFinancialPeriods"))
        {
        	if (globalpreferences.isNull("SummarizeByFinancialPeriods"))
        	{
                writeNilElement(ps, strPadding, "SummarizeByFinancialPeriods", m_sLineSeparator);        		
        	}
        	else
        	{
		        writeElement (ps, strPadding, "SummarizeByFinancialPeriods", globalpreferences.getSummarizeByFinancialPeriods(),
		                      m_sLineSeparator);        		
        	}
        }

        // Enum branch: the getter's result is turned into text with getDescription before it
        // reaches writeEnumElement.
        if (fields.contains("SummaryResourceSpreadInterval"))
        {
            writeEnumElement (ps, strPadding, 
                              "SummaryResourceSpreadInterval", 
                              globalpreferences.getSummaryResourceSpreadInterval().getDescription(),
                              m_sLineSeparator);
        }

        // Same enum route as SummaryResourceSpreadInterval; each interval is its own element.
        if (fields.contains("SummaryWBSSpreadInterval"))
        {
            writeEnumElement (ps, strPadding, 
                              "SummaryWBSSpreadInterval", 
                              globalpreferences.getSummaryWBSSpreadInterval().getDescription(),
                              m_sLineSeparator);
        }

        if (fields.contains("TimeWindowCompletedActivities"))
        {
            writeElement (ps, strPadding, "TimeWindowCompletedActivities", globalpreferences.getTimeWindowCompletedActivities(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("TimeWindowNotStartedActivities"))
        {
            writeElement (ps, strPadding, "TimeWindowNotStartedActivities", globalpreferences.getTimeWindowNotStartedActivities(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("TimesheetApprovalLevel"))
        {
            writeElement (ps, strPadding, "TimesheetApprovalLevel", globalpreferences.getTimesheetApprovalLevel(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("TimesheetDecimalDigits"))
        {
            writeElement (ps, strPadding, "TimesheetDecimalDigits", globalpreferences.getTimesheetDecimalDigits(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("TimesheetInterval"))
        {
            writeElement (ps, strPadding, "TimesheetInterval", globalpreferences.getTimesheetInterval(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("UseCalendarTimePeriodsFlag"))
        {
            writeElement (ps, strPadding, "UseCalendarTimePeriodsFlag", globalpreferences.getUseCalendarTimePeriodsFlag(),
                    	  m_sLineSeparator);
        }

        // UseMaxTimesheetResourceHours is the last guarded property; every branch after it writes
        // its getter's value directly.
        if (fields.contains("UseMaxTimesheetResourceHours"))
        {
        	if (globalpreferences.isNull("UseMaxTimesheetResourceHours"))
        	{
                writeNilElement(ps, strPadding, "UseMaxTimesheetResourceHours", m_sLineSeparator);        		
        	}
        	else
        	{
        		writeElement (ps, strPadding, "UseMaxTimesheetResourceHours", globalpreferences.getUseMaxTimesheetResourceHours(),
        				      m_sLineSeparator);        		
        	}
        }

        if (fields.contains("UseProjectArchitect"))
        {
            writeElement (ps, strPadding, "UseProjectArchitect", globalpreferences.getUseProjectArchitect(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("UseProjectManagerApproval"))
        {
            writeElement (ps, strPadding, "UseProjectManagerApproval", globalpreferences.getUseProjectManagerApproval(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("UseTimesheets"))
        {
            writeElement (ps, strPadding, "UseTimesheets", globalpreferences.getUseTimesheets(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("WBSCategoryLabel"))
        {
            writeElement (ps, strPadding, "WBSCategoryLabel", globalpreferences.getWBSCategoryLabel(),
                          m_sLineSeparator);
        }

        // WBSCodeSeparator uses the same writeElement call as the labels; this class does not
        // process the value before writing it.
        if (fields.contains("WBSCodeSeparator"))
        {
            writeElement (ps, strPadding, "WBSCodeSeparator", globalpreferences.getWBSCodeSeparator(),
                    	  m_sLineSeparator);
        }

        if (fields.contains("WeekAbbreviation"))
        {
            writeElement (ps, strPadding, "WeekAbbreviation", globalpreferences.getWeekAbbreviation(),
                    	  m_sLineSeparator);
        }

        // YearAbbreviation is the final branch and the last name in EXPORT_FIELDS. A name added to
        // that list produces no output until a matching branch is added here as well.
        if (fields.contains("YearAbbreviation"))
        {
            writeElement (ps, strPadding, "YearAbbreviation", globalpreferences.getYearAbbreviation(),
                    	  m_sLineSeparator);
        }
    } // exportFields()


	/**
     * Fields that must be exported.
     */
    private static final String[] EXPORT_FIELDS = new String[] 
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
     * Returns a new copy of EXPORT_FIELDS, so a caller that reorders or overwrites entries in the
     * result cannot change the static table seen by later calls. Example: with 78 names,
     * iNumFields is 78, and both arrays hold the same 78 string references in the same order. A
     * shallow copy is enough because String is immutable.
     */
    @Override
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];

        // Copies from index 0 to index 0 over the full length, so position i of the result holds
        // EXPORT_FIELDS[i].
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

        return fields;
    }

    /**
     * Builds a new HashSet from EXPORT_FIELDS on each call. It holds the same 78 names, but in no
     * defined iteration order. Passing it to exportFields selects every branch, and the output
     * still follows the branch order. A duplicate name in the array would collapse to a single
     * entry.
     */
    @Override
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        // Index loop over the static array; add returns false for a name already present, and that
        // result is ignored here.
        for(int i=0; i < EXPORT_FIELDS.length; ++i) 
        {
            hs.add(EXPORT_FIELDS[i]);
        }

        return hs;
    }

    /**
     * An empty result means this class lists no property as ignored. A new array is created on
     * every call, so nothing one caller does to it affects what another caller receives.
     */
    @Override
    protected String[] getIgnoredFields() 
    {
        String[] sIgnoredFields = new String[] {};

        return sIgnoredFields;
    }

    
} // class GlobalPreferencesExporter
