/*
 * Writes a global-preferences business object to a PrintStream as a flat run of named elements,
 * one per field the caller selects. The superclass drives the export and calls back into the hooks
 * here: getTypeName supplies the element type, getChildElementNames reports that there are no
 * nested children, and writeSelectedFields emits the field values. FIELD_NAMES is the one shared
 * table behind everything. writeSelectedFields reads it by fixed index, and the two public
 * field-name methods hand out copies of it. Each write passes the inherited outputMode, so every
 * element of one object is rendered the same way.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter for the single preferences record: it has 78 flat fields and no child collections, so
 * all its output comes from writeSelectedFields.
 */
public class GlobalPreferencesExporter extends com.pelsavia.integration.client.xml.xmlexporter.base.BusinessObjectExporter
{

    // public constructor
    public GlobalPreferencesExporter(com.pelsavia.integration.client.Session session,
                               com.pelsavia.integration.client.xml.xmlexporter.ExportContext context)
    {
        // Session and context go to the superclass unchanged; this class keeps no state of its own
        // beyond the static name tables.
        super(session, context);
    }

    
    // methods implemented from super class
    @Override
    protected String getTypeName()
    {
        // Returns the constant "GlobalPreferences", which the superclass uses to name the exported
        // type; it is the same for every instance.
        return TYPE_NAME;
    }
    
    
    @Override
    protected String[] getChildElementNames()
    {
        // An empty array, not null, so a caller looping over child element names does nothing and
        // needs no null check.
        return new String[0];
    }
    
    
    /**
     * Walks FIELD_NAMES from index 0 to 77 and writes each name found in selectedFields, so output
     * order follows the table, not the order of the set. For example, {"YearAbbreviation",
     * "CreateUser"} writes CreateUser first. Names not in the table are ignored, and an empty set
     * writes nothing. The cast below throws ClassCastException if bo is some other business
     * object. Each index must stay paired with its getter, so inserting a name into FIELD_NAMES
     * shifts every later index and every later block here must be renumbered.
     */
    @Override
    protected void writeSelectedFields(PrintStream ps,
                                       com.pelsavia.integration.client.bo.BusinessObject bo,
                                       Set<String> selectedFields,
                                       String indent)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
      // first cast the passed in business object to a global preferences
      com.pelsavia.integration.client.bo.object.GlobalPreferences globalPreferences = (com.pelsavia.integration.client.bo.object.GlobalPreferences)bo;
        
      // Plain fields like this one go straight to writeElement with no isNull check, so whatever
      // the getter returns is what writeElement receives.
      if (selectedFields.contains(FIELD_NAMES[0]))
      {
        writeElement(ps, indent, FIELD_NAMES[0], globalPreferences.getAllowUserTimePeriodFlag(), outputMode);
      }
      
      if (selectedFields.contains(FIELD_NAMES[1]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[1],
                                     globalPreferences.getBaseCurrencyObjectId(), outputMode);
      }
      // Fields that can be unset on the object are guarded by isNull, looked up by the same name
      // string, so an unset value becomes a null element instead of a getter call.
      if (selectedFields.contains(FIELD_NAMES[2]))
      {
        if (globalPreferences.isNull(FIELD_NAMES[2]))
          writeNullElement(ps, indent, FIELD_NAMES[2], outputMode);
        else
          writeElement(ps, indent, FIELD_NAMES[2], globalPreferences.getBaselineUseAtCompletionValueForEV(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[3]))
      {
        if (globalPreferences.isNull(FIELD_NAMES[3]))
          writeNullElement(ps, indent, FIELD_NAMES[3], outputMode);
        else
          writeElement(ps, indent, FIELD_NAMES[3], globalPreferences.getBaselineUseBudgetedValuesWithPlannedDatesForEV(), outputMode);
      }
      
      // CreateDate is null-checked first so formatDate only ever receives a set date; the
      // formatted string, not the raw date, is what gets written.
      if (selectedFields.contains(FIELD_NAMES[4]))
      {
        if (globalPreferences.isNull(FIELD_NAMES[4]))
          writeNullElement(ps, indent, FIELD_NAMES[4], outputMode);
        else
          writeElement(ps, indent, FIELD_NAMES[4], formatDate(globalPreferences.getCreateDate()), outputMode);
      }
      
      if (selectedFields.contains(FIELD_NAMES[5]))
      {
        writeElement(ps, indent, FIELD_NAMES[5], globalPreferences.getCreateUser(), outputMode);
      }
      
      if (selectedFields.contains(FIELD_NAMES[6]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[6],
                                     globalPreferences.getCustomLabel1(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[7]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[7],
                                     globalPreferences.getCustomLabel2(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[8]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[8],
                                     globalPreferences.getCustomLabel3(), outputMode);
      }
      
      if (selectedFields.contains(FIELD_NAMES[9]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[9],
                                     globalPreferences.getDayAbbreviation(), outputMode);
      }
      
      if (selectedFields.contains(FIELD_NAMES[10]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[10],
                                     globalPreferences.getDefaultDuration(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[11]))
      {
        if (globalPreferences.isNull(FIELD_NAMES[11]))
          writeNullElement(ps, indent, FIELD_NAMES[11], outputMode);
        else
          writeElement(ps,
                                       indent,
                                       FIELD_NAMES[11],
                                       globalPreferences.getDefaultTimesheetApprovalManager(), outputMode);
      }
      
      if (selectedFields.contains(FIELD_NAMES[12]))
      {
        if (globalPreferences.isNull(FIELD_NAMES[12]))
          writeNullElement(ps, indent, FIELD_NAMES[12], outputMode);
        else
          writeElement(ps, indent, FIELD_NAMES[12], globalPreferences.getEVEstimateToCompleteFactor(), outputMode);
      }
      
      // Enumerated settings are written by their description text through writeDescriptionElement,
      // so the output holds the readable label that getDescription returns rather than the object
      // itself.
      if (selectedFields.contains(FIELD_NAMES[13]))
      {
        // The getter result is dereferenced directly for getDescription, with no isNull branch
        // like the one used for the numeric fields.
        writeDescriptionElement(ps,
                                      indent,
                                      FIELD_NAMES[13],
                                      globalPreferences.getEVEstimateToCompleteTechnique().getDescription(), outputMode);
      }
      
      if (selectedFields.contains(FIELD_NAMES[14]))
      {
        if (globalPreferences.isNull(FIELD_NAMES[14]))
          writeNullElement(ps, indent, FIELD_NAMES[14], outputMode);
        else
          writeElement(ps,
                                       indent,
                                       FIELD_NAMES[14],
                                       globalPreferences.getEVPerformancePctCompleteCustomPct(), outputMode);
      }
      // Same description pattern as index 13: the technique is written as its label, paired with
      // the custom-percent value at index 14 just before it.
      if (selectedFields.contains(FIELD_NAMES[15]))
      {
        writeDescriptionElement(ps,
                                      indent,
                                      FIELD_NAMES[15],
                                      globalPreferences.getEVPerformancePctCompleteTechnique().getDescription(), outputMode);
      }
      
      if (selectedFields.contains(FIELD_NAMES[16]))
      {
        if (globalPreferences.isNull(FIELD_NAMES[16]))
          writeNullElement(ps, indent, FIELD_NAMES[16], outputMode);
        else
          writeElement(ps, indent, FIELD_NAMES[16], globalPreferences.getEnablePasswordPolicy(), outputMode);
      }
      
      if (selectedFields.contains(FIELD_NAMES[17]))
      {
        if (globalPreferences.isNull(FIELD_NAMES[17]))
          writeNullElement(ps, indent, FIELD_NAMES[17], outputMode);
        else
          writeElement(ps, indent, FIELD_NAMES[17], globalPreferences.getEnableTSAudit(), outputMode);
      }
      
      if (selectedFields.contains(FIELD_NAMES[18]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[18],
                                     globalPreferences.getFooterLabel1(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[19]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[19],
                                     globalPreferences.getFooterLabel2(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[20]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[20],
                                     globalPreferences.getFooterLabel3(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[21]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[21],
                                     globalPreferences.getHeaderLabel1(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[22]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[22],
                                     globalPreferences.getHeaderLabel2(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[23]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[23],
                                     globalPreferences.getHeaderLabel3(), outputMode);
      }
      // Indices 24 to 28 run from the hour abbreviation through the four hours-per-period values;
      // all of them are written with plain writeElement and no null check.
      if (selectedFields.contains(FIELD_NAMES[24]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[24],
                                     globalPreferences.getHourAbbreviation(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[25]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[25],
                                     globalPreferences.getHoursPerDay(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[26]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[26],
                                     globalPreferences.getHoursPerMonth(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[27]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[27],
                                     globalPreferences.getHoursPerWeek(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[28]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[28],
                                     globalPreferences.getHoursPerYear(), outputMode);
      }
      
      if (selectedFields.contains(FIELD_NAMES[29]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[29],
                                     globalPreferences.getInitiationAdministrator(), outputMode);
      }
      // LastUpdateDate repeats the CreateDate handling: null-checked first, then passed through
      // formatDate before it is written.
      if (selectedFields.contains(FIELD_NAMES[30]))
      {
          if (globalPreferences.isNull(FIELD_NAMES[30]))
              writeNullElement(ps, indent, FIELD_NAMES[30], outputMode);
          else
        	  writeElement(ps, indent, FIELD_NAMES[30], formatDate(globalPreferences.getLastUpdateDate()), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[31]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[31],
                                     globalPreferences.getLastUpdateUser(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[32]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[32],
                                     globalPreferences.getLogHoursAfterActualFinish(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[33]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[33],
                                     globalPreferences.getLogHoursBeforeActualStart(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[34]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[34],
                                     globalPreferences.getLogHoursCompletedActivities(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[35]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[35],
                                     globalPreferences.getLogHoursInFuture(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[36]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[36],
                                     globalPreferences.getLogHoursNotStartedActivities(), outputMode);
      }
      // Size limits and counts from here on mostly use writeNumberElement, which keeps them apart
      // from the generic writeElement path used for flags and labels.
      if (selectedFields.contains(FIELD_NAMES[37]))
      {
        writeNumberElement(ps,
                                      indent,
                                      FIELD_NAMES[37],
                                      globalPreferences.getMaxActivityCodeTreeLevels(), outputMode);
      }
      // Of the Max* limits, MaxActivityCodesPerProject is the one with an isNull guard, so it
      // alone can come out as a null element while the others are always written as numbers.
      if (selectedFields.contains(FIELD_NAMES[38]))
      {
        if (globalPreferences.isNull(FIELD_NAMES[38]))
          writeNullElement(ps, indent, FIELD_NAMES[38], outputMode);
        else
          writeNumberElement(ps,
                                        indent,
                                        FIELD_NAMES[38],
                                        globalPreferences.getMaxActivityCodesPerProject(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[39]))
      {
        writeNumberElement(ps, indent, FIELD_NAMES[39], globalPreferences.getMaxActivityIdLength(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[40]))
      {
        writeNumberElement(ps,
                                      indent,
                                      FIELD_NAMES[40],
                                      globalPreferences.getMaxBaselinesPerProject(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[41]))
      {
        writeNumberElement(ps,
                                      indent,
                                      FIELD_NAMES[41],
                                      globalPreferences.getMaxCostAccountLength(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[42]))
      {
        writeNumberElement(ps,
                                      indent,
                                      FIELD_NAMES[42],
                                      globalPreferences.getMaxCostAccountTreeLevels(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[43]))
      {
        writeNumberElement(ps,
                                      indent,
                                      FIELD_NAMES[43],
                                      globalPreferences.getMaxEPSTreeLevels(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[44]))
      {
        writeNumberElement(ps,
                                      indent,
                                      FIELD_NAMES[44],
                                      globalPreferences.getMaxOBSTreeLevels(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[45]))
      {
        writeNumberElement(ps,
                                      indent,
                                      FIELD_NAMES[45],
                                      globalPreferences.getMaxProjectCodeTreeLevels(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[46]))
      {
        writeNumberElement(ps,
                                      indent,
                                      FIELD_NAMES[46],
                                      globalPreferences.getMaxProjectIdLength(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[47]))
      {
        writeNumberElement(ps,
                                      indent,
                                      FIELD_NAMES[47],
                                      globalPreferences.getMaxResourceCodeTreeLevels(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[48]))
      {
        writeNumberElement(ps,
                                      indent,
                                      FIELD_NAMES[48],
                                      globalPreferences.getMaxResourceIdLength(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[49]))
      {
        writeNumberElement(ps,
                                      indent,
                                      FIELD_NAMES[49],
                                      globalPreferences.getMaxResourceTreeLevels(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[50]))
      {
        writeNumberElement(ps,
                                      indent,
                                      FIELD_NAMES[50],
                                      globalPreferences.getMaxRoleIdLength(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[51]))
      {
        writeNumberElement(ps,
                                      indent,
                                      FIELD_NAMES[51],
                                      globalPreferences.getMaxRoleTreeLevels(), outputMode);
      }
      // MaxTimesheetResourceHours can be unset and goes through writeElement, not
      // writeNumberElement, unlike the surrounding Max* limits. Its enabling flag,
      // UseMaxTimesheetResourceHours at index 70, is exported separately.
      if (selectedFields.contains(FIELD_NAMES[52]))
      {
        if (globalPreferences.isNull(FIELD_NAMES[52]))
          writeNullElement(ps, indent, FIELD_NAMES[52], outputMode);
        else
          writeElement(ps,
                                       indent,
                                       FIELD_NAMES[52],
                                       globalPreferences.getMaxTimesheetResourceHours(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[53]))
      {
        writeNumberElement(ps, indent, FIELD_NAMES[53], globalPreferences.getMaxWBSCodeLength(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[54]))
      {
        writeNumberElement(ps,
                                      indent,
                                      FIELD_NAMES[54],
                                      globalPreferences.getMaxWBSTreeLevels(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[55]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[55],
                                     globalPreferences.getMinuteAbbreviation(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[56]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[56],
                                     globalPreferences.getMonthAbbreviation(), outputMode);
      }
      // The past and future accessible-timesheet counts at indices 57 and 58 are plain numbers
      // with no null check, written through writeNumberElement.
      if (selectedFields.contains(FIELD_NAMES[57]))
      {
        writeNumberElement(ps,
                                      indent,
                                      FIELD_NAMES[57],
                                      globalPreferences.getNumberOfAccessibleFutureTimesheets(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[58]))
      {
        writeNumberElement(ps,
                                      indent,
                                      FIELD_NAMES[58],
                                      globalPreferences.getNumberOfAccessiblePastTimesheets(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[59]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[59],
                                     globalPreferences.getResourcesCanAssignThemselvesToActivities(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[60]))
      {
        writeNumberElement(ps,
                                      indent,
                                      FIELD_NAMES[60],
                                      globalPreferences.getStartDayOfWeek(), outputMode);
      }
      // The two summarize flags at indices 61 and 62 are null-guarded, so either one can come out
      // as a null element independently of the other.
      if (selectedFields.contains(FIELD_NAMES[61]))
      {
        if (globalPreferences.isNull(FIELD_NAMES[61]))
          writeNullElement(ps, indent, FIELD_NAMES[61], outputMode);
        else
          writeElement(ps, indent, FIELD_NAMES[61], globalPreferences.getSummarizeByCalendar(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[62]))
      {
        if (globalPreferences.isNull(FIELD_NAMES[62]))
          writeNullElement(ps, indent, FIELD_NAMES[62], outputMode);
        else
          writeElement(ps,
                                       indent,
                                       FIELD_NAMES[62],
                                       globalPreferences.getSummarizeByFinancialPeriods(), outputMode);
      }
      
      // Both summary spread intervals at indices 63 and 64 use the description pattern, so the
      // exported value is the interval's label text.
      if (selectedFields.contains(FIELD_NAMES[63]))
      {
        writeDescriptionElement(ps,
                                      indent,
                                      FIELD_NAMES[63],
                                      globalPreferences.getSummaryResourceSpreadInterval().getDescription(), outputMode);
      }
      
      if (selectedFields.contains(FIELD_NAMES[64]))
      {
        writeDescriptionElement(ps,
                                      indent,
                                      FIELD_NAMES[64],
                                      globalPreferences.getSummaryWBSSpreadInterval().getDescription(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[65]))
      {
        writeNumberElement(ps,
                                      indent,
                                      FIELD_NAMES[65],
                                      globalPreferences.getTimeWindowCompletedActivities(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[66]))
      {
        writeNumberElement(ps,
                                      indent,
                                      FIELD_NAMES[66],
                                      globalPreferences.getTimeWindowNotStartedActivities(), outputMode);
      }
      // Timesheet approval level and decimal digits are numeric settings; TimesheetInterval just
      // after them goes through the generic writeElement instead.
      if (selectedFields.contains(FIELD_NAMES[67]))
      {
        writeNumberElement(ps,
                                      indent,
                                      FIELD_NAMES[67],
                                      globalPreferences.getTimesheetApprovalLevel(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[68]))
      {
        writeNumberElement(ps,
                                      indent,
                                      FIELD_NAMES[68],
                                      globalPreferences.getTimesheetDecimalDigits(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[69]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[69],
                                     globalPreferences.getTimesheetInterval(), outputMode);
      }
      // UseMaxTimesheetResourceHours is null-guarded like its companion MaxTimesheetResourceHours
      // at index 52, so either can be exported as a null element.
      if (selectedFields.contains(FIELD_NAMES[70]))
      {
        if (globalPreferences.isNull(FIELD_NAMES[70]))
          writeNullElement(ps, indent, FIELD_NAMES[70], outputMode);
        else
          writeElement(ps, indent, FIELD_NAMES[70], globalPreferences.getUseMaxTimesheetResourceHours(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[71]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[71],
                                     globalPreferences.getUseProjectArchitect(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[72]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[72],
                                     globalPreferences.getUseProjectManagerApproval(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[73]))
      {
        writeElement(ps, indent, FIELD_NAMES[73], globalPreferences.getUseTimesheets(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[74]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[74],
                                     globalPreferences.getWBSCategoryLabel(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[75]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[75],
                                     globalPreferences.getWBSCodeSeparator(), outputMode);
      }
      if (selectedFields.contains(FIELD_NAMES[76]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[76],
                                     globalPreferences.getWeekAbbreviation(), outputMode);
      }
      // Index 77 is the last entry in FIELD_NAMES; a name added past it is listed by the
      // field-name methods but written only once a matching block is added here.
      if (selectedFields.contains(FIELD_NAMES[77]))
      {
        writeElement(ps,
                                     indent,
                                     FIELD_NAMES[77],
                                     globalPreferences.getYearAbbreviation(), outputMode);
      }
    }
    
    
    
    // public methods
    @Override
    public String[] getAllFieldNames()
    {
        // Returns a fresh copy of the table, so a caller that edits or sorts the result cannot
        // change FIELD_NAMES, which writeSelectedFields depends on index by index.
        int len = FIELD_NAMES.length;
        String[] names = new String[len];
        // Copies all len entries starting at position 0, so the result keeps the table order, the
        // same order used for output.
        System.arraycopy(FIELD_NAMES, 0, names, 0, len);
        return names;
    }
    
    
    /**
     * Builds a new set on every call, so callers may change it freely, for example by removing
     * names to narrow a later writeSelectedFields call. The declared BusinessObjectException is
     * never raised by this body.
     */
    @Override
    public Set<String> getAllFieldNameSet()
        throws com.pelsavia.integration.client.bo.BusinessObjectException
    {
        // A raw HashSet keeps no order; callers that need the output order should use
        // getAllFieldNames. The names are distinct, so the set holds all 78 entries.
        Set set = new HashSet();
        for (int i = 0; i < FIELD_NAMES.length; i++)
            set.add(FIELD_NAMES[i]);
        return set;
    }
    
    
    
    // data members
    private static final String TYPE_NAME = "GlobalPreferences";
    /**
     * Field names in the exact order and spelling that writeSelectedFields indexes and passes to
     * isNull and to the element writers. A name that is changed here is also changed in the
     * output, and it must still match the name the object's isNull accepts.
     */
    private static final String[] FIELD_NAMES =
        { "AllowUserTimePeriodFlag",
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
          "UseMaxTimesheetResourceHours",
          "UseProjectArchitect",
          "UseProjectManagerApproval",
          "UseTimesheets",
          "WBSCategoryLabel",
          "WBSCodeSeparator",
          "WeekAbbreviation",
          "YearAbbreviation"
        };
}
