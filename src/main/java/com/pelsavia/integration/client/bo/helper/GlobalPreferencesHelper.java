/*
 * Describes the single GlobalPreferences business object to generic client code. The constructor
 * fills inherited lookup tables that map each field name to an index, a reflected accessor on
 * GlobalPreferences and a FieldTypes code, and it records the key, default, polymorphic and
 * non-nullable field rules. Readable fields use fieldIndexes with getters and getterTypes.
 * Writable fields use a separate numbering in writableFieldIndexes with setters and setterTypes,
 * so an index is only meaningful against its own table. Two load overloads go to the shared
 * BOHelperBase loader, and the root-object load wraps GlobalPreferences.load in a detached
 * iterator. Creation, deletion, list updates and the other load overloads throw
 * BusinessObjectException.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.DetachedBOIterator;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.EarnedValueComputeType;
import com.pelsavia.integration.client.bo.enm.EarnedValueETCComputeType;
import com.pelsavia.integration.client.bo.enm.SummarySpreadInterval;
import com.pelsavia.integration.client.bo.object.GlobalPreferences;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * The helper class for the GlobalPreferences object.  The purpose of a BO helper is to:
 * <ul>
 * <li> Allow the object to be used generically </li>
 * <li> Specify field meta data</li>
 * <li> Construct new objects </li>
 * </ul>
 *
 */

public class GlobalPreferencesHelper extends BOHelperImpl<GlobalPreferences>
  implements InternalBOHelper<GlobalPreferences>
{
  /**
   * Constructor initialises the business object-level metadata
   * 
   * @throws BusinessObjectException some error occurred when obtaining BO Reflection information
   */
  GlobalPreferencesHelper() throws BusinessObjectException
  {
    // The base constructor receives the business object name. The inherited fields assigned after
    // it are read by the rest of the helper, so all of them are set here in the constructor,
    // before the helper can be used.
    super("GlobalPreferences",false,false,false);
    // Creation and deletion are switched off, which matches create, createInternal, delete and
    // deleteInternal below always throwing BusinessObjectException. The singular flag fits the
    // update methods' message that only one GlobalPreferences object exists.
    createAllowed = false;
    deleteAllowed = false;
    singular = true;

    // declare key fields
    keyFields.add("ObjectId");

    // set plural name
    pluralName = "GlobalPreferences";

    // set name of field that should be used for logging
    loggingFieldName = "";

    // set the name of the group that the WSDL operations are organised under
    wsdlGroup = "Global";

    // field default values
    enumDefaultValues.put("SummaryWBSSpreadInterval", "Month");		// Default value: Month
    // Records Month as the default value for both summary spread interval enums. Both names are
    // also listed in nonNullableFields further down.
    enumDefaultValues.put("SummaryResourceSpreadInterval", "Month");		// Default value: Month


    // Size of the read tables. Getters fill indexes 0 to 77, which is exactly 78 slots. Adding a
    // getter without raising this number makes the assignment throw ArrayIndexOutOfBoundsException
    // inside the constructor. The HashMap capacity uses the same value.
    final int mapSize = 78; 
    fieldIndexes = new HashMap<String, Integer>(mapSize);
    // getters and getterTypes are parallel arrays. The index stored in fieldIndexes for a name
    // selects both the Method to invoke and the FieldTypes code that describes its value.
    getters = new java.lang.reflect.Method[mapSize];
    getterTypes = new int[mapSize];
    // The writable tables hold 72 entries, indexes 0 to 71. Six fields that have getters get no
    // setter: the two Baseline...ForEV flags, CreateDate, LastUpdateDate, CreateUser and
    // LastUpdateUser. So 78 minus 6 gives 72.
    int mapSize2 = 72; 
    writableFieldIndexes = new HashMap<String, Integer>(mapSize2);
    // setters and setterTypes are parallel arrays indexed only by the values stored in
    // writableFieldIndexes.
    setters = new java.lang.reflect.Method[mapSize2];
    setterTypes = new int[mapSize2];

    // declare field mappings for polymorphism
    objectIdFieldClassNames.put("BaseCurrencyObjectId", "Currency");

    // declare fields initialisation
    Class clazz = GlobalPreferences.class;
    // Every reflective lookup sits in this one try block. If GlobalPreferences lacks any named
    // accessor, or a setter's parameter class does not match exactly, getMethod throws
    // NoSuchMethodException and the whole helper fails to construct.
    try
    {
      // fill in getters
      getters[0] = clazz.getMethod("getSummarizeByCalendar", (Class[])null);
      // Each readable field is registered as a triple that must share one index: the getter found
      // by name (the null Class array asks for a method with no parameters), its FieldTypes code,
      // and the field name mapped to that index in fieldIndexes.
      getterTypes[0] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("SummarizeByCalendar", 0);
      getters[1] = clazz.getMethod("getSummarizeByFinancialPeriods", (Class[])null);
      getterTypes[1] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("SummarizeByFinancialPeriods", 1);
      getters[2] = clazz.getMethod("getUseMaxTimesheetResourceHours", (Class[])null);
      getterTypes[2] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("UseMaxTimesheetResourceHours", 2);
      getters[3] = clazz.getMethod("getMaxTimesheetResourceHours", (Class[])null);
      getterTypes[3] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("MaxTimesheetResourceHours", 3);
      getters[4] = clazz.getMethod("getEnableTSAudit", (Class[])null);
      getterTypes[4] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("EnableTSAudit", 4);
      getters[5] = clazz.getMethod("getEnablePasswordPolicy", (Class[])null);
      getterTypes[5] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("EnablePasswordPolicy", 5);
      // The two Baseline...ForEV flags are read-only here. They take getter slots 6 and 7 but get
      // no setter, so setter numbering runs two behind getter numbering from this point on.
      getters[6] = clazz.getMethod("getBaselineUseAtCompletionValueForEV", (Class[])null);
      getterTypes[6] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("BaselineUseAtCompletionValueForEV", 6);
      getters[7] = clazz.getMethod("getBaselineUseBudgetedValuesWithPlannedDatesForEV", (Class[])null);
      getterTypes[7] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("BaselineUseBudgetedValuesWithPlannedDatesForEV", 7);
      getters[8] = clazz.getMethod("getTimesheetDecimalDigits", (Class[])null);
      getterTypes[8] = FieldTypes.TYPE_INT;
      fieldIndexes.put("TimesheetDecimalDigits", 8);
      getters[9] = clazz.getMethod("getTimeWindowNotStartedActivities", (Class[])null);
      getterTypes[9] = FieldTypes.TYPE_INT;
      fieldIndexes.put("TimeWindowNotStartedActivities", 9);
      getters[10] = clazz.getMethod("getTimeWindowCompletedActivities", (Class[])null);
      getterTypes[10] = FieldTypes.TYPE_INT;
      fieldIndexes.put("TimeWindowCompletedActivities", 10);
      getters[11] = clazz.getMethod("getMaxWBSTreeLevels", (Class[])null);
      getterTypes[11] = FieldTypes.TYPE_INT;
      fieldIndexes.put("MaxWBSTreeLevels", 11);
      getters[12] = clazz.getMethod("getMaxCostAccountTreeLevels", (Class[])null);
      getterTypes[12] = FieldTypes.TYPE_INT;
      fieldIndexes.put("MaxCostAccountTreeLevels", 12);
      getters[13] = clazz.getMethod("getMaxActivityCodesPerProject", (Class[])null);
      getterTypes[13] = FieldTypes.TYPE_INT;
      fieldIndexes.put("MaxActivityCodesPerProject", 13);
      getters[14] = clazz.getMethod("getNumberOfAccessibleFutureTimesheets", (Class[])null);
      getterTypes[14] = FieldTypes.TYPE_INT;
      fieldIndexes.put("NumberOfAccessibleFutureTimesheets", 14);
      getters[15] = clazz.getMethod("getMaxOBSTreeLevels", (Class[])null);
      getterTypes[15] = FieldTypes.TYPE_INT;
      fieldIndexes.put("MaxOBSTreeLevels", 15);
      getters[16] = clazz.getMethod("getStartDayOfWeek", (Class[])null);
      getterTypes[16] = FieldTypes.TYPE_INT;
      fieldIndexes.put("StartDayOfWeek", 16);
      getters[17] = clazz.getMethod("getTimesheetApprovalLevel", (Class[])null);
      getterTypes[17] = FieldTypes.TYPE_INT;
      fieldIndexes.put("TimesheetApprovalLevel", 17);
      getters[18] = clazz.getMethod("getMaxActivityIdLength", (Class[])null);
      getterTypes[18] = FieldTypes.TYPE_INT;
      fieldIndexes.put("MaxActivityIdLength", 18);
      getters[19] = clazz.getMethod("getMaxProjectIdLength", (Class[])null);
      getterTypes[19] = FieldTypes.TYPE_INT;
      fieldIndexes.put("MaxProjectIdLength", 19);
      getters[20] = clazz.getMethod("getMaxWBSCodeLength", (Class[])null);
      getterTypes[20] = FieldTypes.TYPE_INT;
      fieldIndexes.put("MaxWBSCodeLength", 20);
      getters[21] = clazz.getMethod("getMaxResourceIdLength", (Class[])null);
      getterTypes[21] = FieldTypes.TYPE_INT;
      fieldIndexes.put("MaxResourceIdLength", 21);
      getters[22] = clazz.getMethod("getMaxCostAccountLength", (Class[])null);
      getterTypes[22] = FieldTypes.TYPE_INT;
      fieldIndexes.put("MaxCostAccountLength", 22);
      getters[23] = clazz.getMethod("getMaxRoleIdLength", (Class[])null);
      getterTypes[23] = FieldTypes.TYPE_INT;
      fieldIndexes.put("MaxRoleIdLength", 23);
      getters[24] = clazz.getMethod("getMaxBaselinesPerProject", (Class[])null);
      getterTypes[24] = FieldTypes.TYPE_INT;
      fieldIndexes.put("MaxBaselinesPerProject", 24);
      getters[25] = clazz.getMethod("getDefaultDuration", (Class[])null);
      // DefaultDuration carries the duration type code rather than a numeric one, and its setter
      // is looked up with durationType to match.
      getterTypes[25] = FieldTypes.TYPE_DURATION;
      fieldIndexes.put("DefaultDuration", 25);
      getters[26] = clazz.getMethod("getHoursPerDay", (Class[])null);
      // The four hours-per-period values are doubles. They sit at getter slots 26 to 29 and at
      // setter slots 24 to 27.
      getterTypes[26] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("HoursPerDay", 26);
      getters[27] = clazz.getMethod("getHoursPerWeek", (Class[])null);
      getterTypes[27] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("HoursPerWeek", 27);
      getters[28] = clazz.getMethod("getHoursPerYear", (Class[])null);
      getterTypes[28] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("HoursPerYear", 28);
      getters[29] = clazz.getMethod("getHoursPerMonth", (Class[])null);
      getterTypes[29] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("HoursPerMonth", 29);
      getters[30] = clazz.getMethod("getMaxActivityCodeTreeLevels", (Class[])null);
      getterTypes[30] = FieldTypes.TYPE_INT;
      fieldIndexes.put("MaxActivityCodeTreeLevels", 30);
      getters[31] = clazz.getMethod("getMaxEPSTreeLevels", (Class[])null);
      getterTypes[31] = FieldTypes.TYPE_INT;
      fieldIndexes.put("MaxEPSTreeLevels", 31);
      getters[32] = clazz.getMethod("getMaxProjectCodeTreeLevels", (Class[])null);
      getterTypes[32] = FieldTypes.TYPE_INT;
      fieldIndexes.put("MaxProjectCodeTreeLevels", 32);
      getters[33] = clazz.getMethod("getMaxResourceCodeTreeLevels", (Class[])null);
      getterTypes[33] = FieldTypes.TYPE_INT;
      fieldIndexes.put("MaxResourceCodeTreeLevels", 33);
      getters[34] = clazz.getMethod("getMaxResourceTreeLevels", (Class[])null);
      getterTypes[34] = FieldTypes.TYPE_INT;
      fieldIndexes.put("MaxResourceTreeLevels", 34);
      getters[35] = clazz.getMethod("getLogHoursCompletedActivities", (Class[])null);
      getterTypes[35] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("LogHoursCompletedActivities", 35);
      getters[36] = clazz.getMethod("getUseTimesheets", (Class[])null);
      getterTypes[36] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("UseTimesheets", 36);
      getters[37] = clazz.getMethod("getResourcesCanAssignThemselvesToActivities", (Class[])null);
      getterTypes[37] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("ResourcesCanAssignThemselvesToActivities", 37);
      getters[38] = clazz.getMethod("getLogHoursInFuture", (Class[])null);
      getterTypes[38] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("LogHoursInFuture", 38);
      getters[39] = clazz.getMethod("getTimesheetInterval", (Class[])null);
      getterTypes[39] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("TimesheetInterval", 39);
      getters[40] = clazz.getMethod("getLogHoursNotStartedActivities", (Class[])null);
      getterTypes[40] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("LogHoursNotStartedActivities", 40);
      getters[41] = clazz.getMethod("getLogHoursBeforeActualStart", (Class[])null);
      getterTypes[41] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("LogHoursBeforeActualStart", 41);
      getters[42] = clazz.getMethod("getLogHoursAfterActualFinish", (Class[])null);
      getterTypes[42] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("LogHoursAfterActualFinish", 42);
      getters[43] = clazz.getMethod("getUseProjectArchitect", (Class[])null);
      getterTypes[43] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("UseProjectArchitect", 43);
      getters[44] = clazz.getMethod("getWBSCodeSeparator", (Class[])null);
      getterTypes[44] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("WBSCodeSeparator", 44);
      getters[45] = clazz.getMethod("getYearAbbreviation", (Class[])null);
      getterTypes[45] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("YearAbbreviation", 45);
      getters[46] = clazz.getMethod("getMonthAbbreviation", (Class[])null);
      getterTypes[46] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("MonthAbbreviation", 46);
      getters[47] = clazz.getMethod("getWeekAbbreviation", (Class[])null);
      getterTypes[47] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("WeekAbbreviation", 47);
      getters[48] = clazz.getMethod("getDayAbbreviation", (Class[])null);
      getterTypes[48] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("DayAbbreviation", 48);
      getters[49] = clazz.getMethod("getHourAbbreviation", (Class[])null);
      getterTypes[49] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("HourAbbreviation", 49);
      getters[50] = clazz.getMethod("getMinuteAbbreviation", (Class[])null);
      getterTypes[50] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("MinuteAbbreviation", 50);
      getters[51] = clazz.getMethod("getUseProjectManagerApproval", (Class[])null);
      getterTypes[51] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("UseProjectManagerApproval", 51);
      getters[52] = clazz.getMethod("getSummaryWBSSpreadInterval", (Class[])null);
      // Enum-valued fields use a type code specific to their enum class. The SummarySpreadInterval
      // code is shared by the WBS and resource spread intervals at slots 52 and 53.
      getterTypes[52] = FieldTypes.TYPE_ENUM_SUMMARYSPREADINTERVAL;
      fieldIndexes.put("SummaryWBSSpreadInterval", 52);
      getters[53] = clazz.getMethod("getSummaryResourceSpreadInterval", (Class[])null);
      getterTypes[53] = FieldTypes.TYPE_ENUM_SUMMARYSPREADINTERVAL;
      fieldIndexes.put("SummaryResourceSpreadInterval", 53);
      getters[54] = clazz.getMethod("getWBSCategoryLabel", (Class[])null);
      getterTypes[54] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("WBSCategoryLabel", 54);
      getters[55] = clazz.getMethod("getDefaultTimesheetApprovalManager", (Class[])null);
      // First ObjectId-typed field. BaseCurrencyObjectId and InitiationAdministrator follow at
      // slots 70 and 71, and only BaseCurrencyObjectId has a class name declared in
      // objectIdFieldClassNames.
      getterTypes[55] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("DefaultTimesheetApprovalManager", 55);
      getters[56] = clazz.getMethod("getEVPerformancePctCompleteCustomPct", (Class[])null);
      // The percent and unit type codes here must match the codes given to the matching setters,
      // which sit at setter slots 54 and 55.
      getterTypes[56] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("EVPerformancePctCompleteCustomPct", 56);
      getters[57] = clazz.getMethod("getEVEstimateToCompleteFactor", (Class[])null);
      getterTypes[57] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("EVEstimateToCompleteFactor", 57);
      getters[58] = clazz.getMethod("getEVPerformancePctCompleteTechnique", (Class[])null);
      getterTypes[58] = FieldTypes.TYPE_ENUM_EARNEDVALUECOMPUTETYPE;
      fieldIndexes.put("EVPerformancePctCompleteTechnique", 58);
      getters[59] = clazz.getMethod("getEVEstimateToCompleteTechnique", (Class[])null);
      getterTypes[59] = FieldTypes.TYPE_ENUM_EARNEDVALUEETCCOMPUTETYPE;
      fieldIndexes.put("EVEstimateToCompleteTechnique", 59);
      getters[60] = clazz.getMethod("getHeaderLabel1", (Class[])null);
      getterTypes[60] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("HeaderLabel1", 60);
      getters[61] = clazz.getMethod("getHeaderLabel2", (Class[])null);
      getterTypes[61] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("HeaderLabel2", 61);
      getters[62] = clazz.getMethod("getHeaderLabel3", (Class[])null);
      getterTypes[62] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("HeaderLabel3", 62);
      getters[63] = clazz.getMethod("getFooterLabel1", (Class[])null);
      getterTypes[63] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("FooterLabel1", 63);
      getters[64] = clazz.getMethod("getFooterLabel2", (Class[])null);
      getterTypes[64] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("FooterLabel2", 64);
      getters[65] = clazz.getMethod("getFooterLabel3", (Class[])null);
      getterTypes[65] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("FooterLabel3", 65);
      getters[66] = clazz.getMethod("getCustomLabel1", (Class[])null);
      getterTypes[66] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CustomLabel1", 66);
      getters[67] = clazz.getMethod("getCustomLabel2", (Class[])null);
      getterTypes[67] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CustomLabel2", 67);
      getters[68] = clazz.getMethod("getCustomLabel3", (Class[])null);
      getterTypes[68] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CustomLabel3", 68);
      getters[69] = clazz.getMethod("getMaxRoleTreeLevels", (Class[])null);
      getterTypes[69] = FieldTypes.TYPE_INT;
      fieldIndexes.put("MaxRoleTreeLevels", 69);
      getters[70] = clazz.getMethod("getBaseCurrencyObjectId", (Class[])null);
      // This is the field that the constructor mapped to Currency in objectIdFieldClassNames, so
      // that mapping and this registration must use the same field name.
      getterTypes[70] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("BaseCurrencyObjectId", 70);
      getters[71] = clazz.getMethod("getInitiationAdministrator", (Class[])null);
      getterTypes[71] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("InitiationAdministrator", 71);
      getters[72] = clazz.getMethod("getNumberOfAccessiblePastTimesheets", (Class[])null);
      getterTypes[72] = FieldTypes.TYPE_INT;
      fieldIndexes.put("NumberOfAccessiblePastTimesheets", 72);
      getters[73] = clazz.getMethod("getCreateDate", (Class[])null);
      // CreateDate, LastUpdateDate, CreateUser and LastUpdateUser occupy getter slots 73, 75, 76
      // and 77. None of them gets an entry in writableFieldIndexes, so generic code can read them
      // but has no setter to call.
      getterTypes[73] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", 73);
      getters[74] = clazz.getMethod("getUseCalendarTimePeriodsFlag", (Class[])null);
      getterTypes[74] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("UseCalendarTimePeriodsFlag", 74);
      getters[75] = clazz.getMethod("getLastUpdateDate", (Class[])null);
      getterTypes[75] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", 75);
      getters[76] = clazz.getMethod("getCreateUser", (Class[])null);
      getterTypes[76] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", 76);
      getters[77] = clazz.getMethod("getLastUpdateUser", (Class[])null);
      getterTypes[77] = FieldTypes.TYPE_STRING;
      // Last getter slot, 77, which is why mapSize is 78.
      fieldIndexes.put("LastUpdateUser", 77);

      // fill in setters
      Class etcComputeType = EarnedValueETCComputeType.class;
      // Enum parameter classes for the setter lookups. getMethod matches parameter types exactly,
      // so each setter must be declared with exactly this enum class.
      Class computeType = EarnedValueComputeType.class;
      Class spreadIntervalType = SummarySpreadInterval.class;
      // Setter numbering starts again at 0 and does not follow getter numbering. setterTypes
      // repeats, for each field, the same FieldTypes code that its getter was given.
      setters[0] = clazz.getMethod("setSummarizeByCalendar", booleanType);
      setterTypes[0] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("SummarizeByCalendar", 0);
      setters[1] = clazz.getMethod("setSummarizeByFinancialPeriods", booleanType);
      setterTypes[1] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("SummarizeByFinancialPeriods", 1);
      setters[2] = clazz.getMethod("setUseMaxTimesheetResourceHours", booleanType);
      setterTypes[2] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("UseMaxTimesheetResourceHours", 2);
      setters[3] = clazz.getMethod("setMaxTimesheetResourceHours", BOHelperImpl.doubleType);
      setterTypes[3] = FieldTypes.TYPE_DOUBLE;
      writableFieldIndexes.put("MaxTimesheetResourceHours", 3);
      setters[4] = clazz.getMethod("setEnableTSAudit", booleanType);
      setterTypes[4] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("EnableTSAudit", 4);
      setters[5] = clazz.getMethod("setEnablePasswordPolicy", booleanType);
      setterTypes[5] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("EnablePasswordPolicy", 5);
      // First setter after the gap. TimesheetDecimalDigits is getter 8 but setter 6, because the
      // Baseline...ForEV getters at 6 and 7 have no setter. Code that writes a field must
      // therefore take its index from writableFieldIndexes, not from fieldIndexes.
      setters[6] = clazz.getMethod("setTimesheetDecimalDigits", intType);
      setterTypes[6] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("TimesheetDecimalDigits", 6);
      setters[7] = clazz.getMethod("setTimeWindowNotStartedActivities", intType);
      setterTypes[7] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("TimeWindowNotStartedActivities", 7);
      setters[8] = clazz.getMethod("setTimeWindowCompletedActivities", intType);
      setterTypes[8] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("TimeWindowCompletedActivities", 8);
      setters[9] = clazz.getMethod("setMaxWBSTreeLevels", intType);
      setterTypes[9] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("MaxWBSTreeLevels", 9);
      setters[10] = clazz.getMethod("setMaxCostAccountTreeLevels", intType);
      setterTypes[10] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("MaxCostAccountTreeLevels", 10);
      setters[11] = clazz.getMethod("setMaxActivityCodesPerProject", intType);
      setterTypes[11] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("MaxActivityCodesPerProject", 11);
      setters[12] = clazz.getMethod("setNumberOfAccessibleFutureTimesheets", intType);
      setterTypes[12] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("NumberOfAccessibleFutureTimesheets", 12);
      setters[13] = clazz.getMethod("setMaxOBSTreeLevels", intType);
      setterTypes[13] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("MaxOBSTreeLevels", 13);
      setters[14] = clazz.getMethod("setStartDayOfWeek", intType);
      setterTypes[14] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("StartDayOfWeek", 14);
      setters[15] = clazz.getMethod("setTimesheetApprovalLevel", intType);
      setterTypes[15] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("TimesheetApprovalLevel", 15);
      setters[16] = clazz.getMethod("setMaxActivityIdLength", intType);
      setterTypes[16] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("MaxActivityIdLength", 16);
      setters[17] = clazz.getMethod("setMaxProjectIdLength", intType);
      setterTypes[17] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("MaxProjectIdLength", 17);
      setters[18] = clazz.getMethod("setMaxWBSCodeLength", intType);
      setterTypes[18] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("MaxWBSCodeLength", 18);
      setters[19] = clazz.getMethod("setMaxResourceIdLength", intType);
      setterTypes[19] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("MaxResourceIdLength", 19);
      setters[20] = clazz.getMethod("setMaxCostAccountLength", intType);
      setterTypes[20] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("MaxCostAccountLength", 20);
      setters[21] = clazz.getMethod("setMaxRoleIdLength", intType);
      setterTypes[21] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("MaxRoleIdLength", 21);
      setters[22] = clazz.getMethod("setMaxBaselinesPerProject", intType);
      setterTypes[22] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("MaxBaselinesPerProject", 22);
      // durationType must be the exact parameter class of setDefaultDuration, or the lookup fails
      // and aborts construction.
      setters[23] = clazz.getMethod("setDefaultDuration", durationType);
      setterTypes[23] = FieldTypes.TYPE_DURATION;
      writableFieldIndexes.put("DefaultDuration", 23);
      setters[24] = clazz.getMethod("setHoursPerDay", BOHelperImpl.doubleType);
      setterTypes[24] = FieldTypes.TYPE_DOUBLE;
      writableFieldIndexes.put("HoursPerDay", 24);
      setters[25] = clazz.getMethod("setHoursPerWeek", BOHelperImpl.doubleType);
      setterTypes[25] = FieldTypes.TYPE_DOUBLE;
      writableFieldIndexes.put("HoursPerWeek", 25);
      setters[26] = clazz.getMethod("setHoursPerYear", BOHelperImpl.doubleType);
      setterTypes[26] = FieldTypes.TYPE_DOUBLE;
      writableFieldIndexes.put("HoursPerYear", 26);
      setters[27] = clazz.getMethod("setHoursPerMonth", BOHelperImpl.doubleType);
      setterTypes[27] = FieldTypes.TYPE_DOUBLE;
      writableFieldIndexes.put("HoursPerMonth", 27);
      setters[28] = clazz.getMethod("setMaxActivityCodeTreeLevels", intType);
      setterTypes[28] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("MaxActivityCodeTreeLevels", 28);
      setters[29] = clazz.getMethod("setMaxEPSTreeLevels", intType);
      setterTypes[29] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("MaxEPSTreeLevels", 29);
      setters[30] = clazz.getMethod("setMaxProjectCodeTreeLevels", intType);
      setterTypes[30] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("MaxProjectCodeTreeLevels", 30);
      setters[31] = clazz.getMethod("setMaxResourceCodeTreeLevels", intType);
      setterTypes[31] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("MaxResourceCodeTreeLevels", 31);
      setters[32] = clazz.getMethod("setMaxResourceTreeLevels", intType);
      setterTypes[32] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("MaxResourceTreeLevels", 32);
      setters[33] = clazz.getMethod("setLogHoursCompletedActivities", booleanType);
      setterTypes[33] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("LogHoursCompletedActivities", 33);
      setters[34] = clazz.getMethod("setUseTimesheets", booleanType);
      setterTypes[34] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("UseTimesheets", 34);
      setters[35] = clazz.getMethod("setResourcesCanAssignThemselvesToActivities", booleanType);
      setterTypes[35] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("ResourcesCanAssignThemselvesToActivities", 35);
      setters[36] = clazz.getMethod("setLogHoursInFuture", booleanType);
      setterTypes[36] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("LogHoursInFuture", 36);
      setters[37] = clazz.getMethod("setTimesheetInterval", booleanType);
      setterTypes[37] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("TimesheetInterval", 37);
      setters[38] = clazz.getMethod("setLogHoursNotStartedActivities", booleanType);
      setterTypes[38] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("LogHoursNotStartedActivities", 38);
      setters[39] = clazz.getMethod("setLogHoursBeforeActualStart", booleanType);
      setterTypes[39] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("LogHoursBeforeActualStart", 39);
      setters[40] = clazz.getMethod("setLogHoursAfterActualFinish", booleanType);
      setterTypes[40] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("LogHoursAfterActualFinish", 40);
      setters[41] = clazz.getMethod("setUseProjectArchitect", booleanType);
      setterTypes[41] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("UseProjectArchitect", 41);
      setters[42] = clazz.getMethod("setWBSCodeSeparator", stringType);
      setterTypes[42] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("WBSCodeSeparator", 42);
      setters[43] = clazz.getMethod("setYearAbbreviation", stringType);
      setterTypes[43] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("YearAbbreviation", 43);
      setters[44] = clazz.getMethod("setMonthAbbreviation", stringType);
      setterTypes[44] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("MonthAbbreviation", 44);
      setters[45] = clazz.getMethod("setWeekAbbreviation", stringType);
      setterTypes[45] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("WeekAbbreviation", 45);
      setters[46] = clazz.getMethod("setDayAbbreviation", stringType);
      setterTypes[46] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("DayAbbreviation", 46);
      setters[47] = clazz.getMethod("setHourAbbreviation", stringType);
      setterTypes[47] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("HourAbbreviation", 47);
      setters[48] = clazz.getMethod("setMinuteAbbreviation", stringType);
      setterTypes[48] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("MinuteAbbreviation", 48);
      setters[49] = clazz.getMethod("setUseProjectManagerApproval", stringType);
      setterTypes[49] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("UseProjectManagerApproval", 49);
      // The spread interval setters take SummarySpreadInterval, the enum whose default was
      // recorded as Month for both fields.
      setters[50] = clazz.getMethod("setSummaryWBSSpreadInterval", spreadIntervalType);
      setterTypes[50] = FieldTypes.TYPE_ENUM_SUMMARYSPREADINTERVAL;
      writableFieldIndexes.put("SummaryWBSSpreadInterval", 50);
      setters[51] = clazz.getMethod("setSummaryResourceSpreadInterval", spreadIntervalType);
      setterTypes[51] = FieldTypes.TYPE_ENUM_SUMMARYSPREADINTERVAL;
      writableFieldIndexes.put("SummaryResourceSpreadInterval", 51);
      setters[52] = clazz.getMethod("setWBSCategoryLabel", stringType);
      setterTypes[52] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("WBSCategoryLabel", 52);
      // ObjectId fields are written through setters that take objectIdType and are tagged
      // TYPE_OBJECTID, the same code their getters carry.
      setters[53] = clazz.getMethod("setDefaultTimesheetApprovalManager", objectIdType);
      setterTypes[53] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("DefaultTimesheetApprovalManager", 53);
      // Percent and unit setters are looked up with percentType and unitType. Their slots, 54 and
      // 55, are two below the getter slots 56 and 57.
      setters[54] = clazz.getMethod("setEVPerformancePctCompleteCustomPct", percentType);
      setterTypes[54] = FieldTypes.TYPE_PERCENT;
      writableFieldIndexes.put("EVPerformancePctCompleteCustomPct", 54);
      setters[55] = clazz.getMethod("setEVEstimateToCompleteFactor", unitType);
      setterTypes[55] = FieldTypes.TYPE_UNIT;
      writableFieldIndexes.put("EVEstimateToCompleteFactor", 55);
      // These are two distinct enum classes. The percent-complete technique takes
      // EarnedValueComputeType and the estimate-to-complete technique takes
      // EarnedValueETCComputeType, so swapping them would make getMethod fail.
      setters[56] = clazz.getMethod("setEVPerformancePctCompleteTechnique", computeType);
      setterTypes[56] = FieldTypes.TYPE_ENUM_EARNEDVALUECOMPUTETYPE;
      writableFieldIndexes.put("EVPerformancePctCompleteTechnique", 56);
      setters[57] = clazz.getMethod("setEVEstimateToCompleteTechnique", etcComputeType);
      setterTypes[57] = FieldTypes.TYPE_ENUM_EARNEDVALUEETCCOMPUTETYPE;
      writableFieldIndexes.put("EVEstimateToCompleteTechnique", 57);
      setters[58] = clazz.getMethod("setHeaderLabel1", stringType);
      setterTypes[58] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("HeaderLabel1", 58);
      setters[59] = clazz.getMethod("setHeaderLabel2", stringType);
      setterTypes[59] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("HeaderLabel2", 59);
      setters[60] = clazz.getMethod("setHeaderLabel3", stringType);
      setterTypes[60] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("HeaderLabel3", 60);
      setters[61] = clazz.getMethod("setFooterLabel1", stringType);
      setterTypes[61] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("FooterLabel1", 61);
      setters[62] = clazz.getMethod("setFooterLabel2", stringType);
      setterTypes[62] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("FooterLabel2", 62);
      setters[63] = clazz.getMethod("setFooterLabel3", stringType);
      setterTypes[63] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("FooterLabel3", 63);
      setters[64] = clazz.getMethod("setCustomLabel1", stringType);
      setterTypes[64] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("CustomLabel1", 64);
      setters[65] = clazz.getMethod("setCustomLabel2", stringType);
      setterTypes[65] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("CustomLabel2", 65);
      setters[66] = clazz.getMethod("setCustomLabel3", stringType);
      setterTypes[66] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("CustomLabel3", 66);
      setters[67] = clazz.getMethod("setMaxRoleTreeLevels", intType);
      setterTypes[67] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("MaxRoleTreeLevels", 67);
      setters[68] = clazz.getMethod("setBaseCurrencyObjectId", objectIdType);
      setterTypes[68] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("BaseCurrencyObjectId", 68);
      setters[69] = clazz.getMethod("setInitiationAdministrator", objectIdType);
      setterTypes[69] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("InitiationAdministrator", 69);
      setters[70] = clazz.getMethod("setNumberOfAccessiblePastTimesheets", intType);
      setterTypes[70] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("NumberOfAccessiblePastTimesheets", 70);
      setters[71] = clazz.getMethod("setUseCalendarTimePeriodsFlag", booleanType);
      setterTypes[71] = FieldTypes.TYPE_BOOLEAN;
      // Last writable slot, 71, which is why mapSize2 is 72. The date and user fields that end the
      // getter list have no setter.
      writableFieldIndexes.put("UseCalendarTimePeriodsFlag", 71);
    }
    catch (NoSuchMethodException nsme)
    {
      // Wraps the reflection failure in BusinessObjectException, the only checked exception this
      // constructor declares. The NoSuchMethodException is kept as the cause and carries the name
      // of the method that was not found.
      throw new BusinessObjectException("Unable to initialize GlobalPreferencesHelper object", nsme);
    }

    // declare fields that cannot be sent as null
    nonNullableFields.add("TimeWindowNotStartedActivities");
    // This list is a subset of the writable fields. The summarize flags, the header, footer and
    // custom labels, the EV settings and DefaultTimesheetApprovalManager are absent, so only the
    // names listed here are marked as needing a value.
    nonNullableFields.add("HoursPerDay");
    nonNullableFields.add("WBSCategoryLabel");
    nonNullableFields.add("LogHoursBeforeActualStart");
    nonNullableFields.add("WBSCodeSeparator");
    nonNullableFields.add("TimesheetInterval");
    nonNullableFields.add("MaxOBSTreeLevels");
    nonNullableFields.add("ResourcesCanAssignThemselvesToActivities");
    nonNullableFields.add("YearAbbreviation");
    nonNullableFields.add("NumberOfAccessiblePastTimesheets");
    nonNullableFields.add("MonthAbbreviation");
    nonNullableFields.add("WeekAbbreviation");
    nonNullableFields.add("MaxResourceIdLength");
    nonNullableFields.add("MaxWBSTreeLevels");
    nonNullableFields.add("MaxActivityCodeTreeLevels");
    nonNullableFields.add("MaxCostAccountTreeLevels");
    nonNullableFields.add("MaxResourceTreeLevels");
    nonNullableFields.add("HoursPerMonth");
    nonNullableFields.add("MinuteAbbreviation");
    nonNullableFields.add("MaxBaselinesPerProject");
    // InitiationAdministrator and BaseCurrencyObjectId are the ObjectId fields marked
    // non-nullable. DefaultTimesheetApprovalManager is not listed.
    nonNullableFields.add("InitiationAdministrator");
    nonNullableFields.add("UseCalendarTimePeriodsFlag");
    nonNullableFields.add("UseTimesheets");
    nonNullableFields.add("SummaryResourceSpreadInterval");
    nonNullableFields.add("BaseCurrencyObjectId");
    nonNullableFields.add("UseProjectManagerApproval");
    nonNullableFields.add("MaxProjectIdLength");
    nonNullableFields.add("HoursPerWeek");
    nonNullableFields.add("StartDayOfWeek");
    nonNullableFields.add("LogHoursNotStartedActivities");
    nonNullableFields.add("MaxRoleTreeLevels");
    nonNullableFields.add("MaxEPSTreeLevels");
    nonNullableFields.add("SummaryWBSSpreadInterval");
    nonNullableFields.add("LogHoursAfterActualFinish");
    nonNullableFields.add("MaxCostAccountLength");
    nonNullableFields.add("MaxActivityIdLength");
    nonNullableFields.add("LogHoursCompletedActivities");
    nonNullableFields.add("HoursPerYear");
    nonNullableFields.add("UseProjectArchitect");
    nonNullableFields.add("MaxResourceCodeTreeLevels");
    nonNullableFields.add("TimeWindowCompletedActivities");
    nonNullableFields.add("MaxProjectCodeTreeLevels");
    nonNullableFields.add("HourAbbreviation");
    nonNullableFields.add("MaxRoleIdLength");
    nonNullableFields.add("NumberOfAccessibleFutureTimesheets");
    nonNullableFields.add("DayAbbreviation");
    nonNullableFields.add("TimesheetDecimalDigits");
    nonNullableFields.add("LogHoursInFuture");
    nonNullableFields.add("DefaultDuration");
    nonNullableFields.add("TimesheetApprovalLevel");
    nonNullableFields.add("MaxWBSCodeLength");

    // initialize GlobalPreferences maximum VARCHAR field lengths
    this.loadVarCharLengths();
	}

  @Override
  public String[] getRequiredCreateFields()
  {
    // No field is required on create, since create and createInternal always throw. Returning an
    // empty array rather than null lets callers loop over the result without a null check.
    return new String[0];
  }
  @Override
  public String[] getAllFields()
  {
    // The field name lists come from static methods on GlobalPreferences, not from the tables
    // built in the constructor. getMainFields below returns this same list.
    return GlobalPreferences.getAllFields();
  }
  @Override
  public String[] getFilterableFields()
  {
    // The names accepted in filters also come from GlobalPreferences.
    return GlobalPreferences.getFilterableFields();
  }
  @Override
  public String[] getWritableFields()
  {
    // The writable names come from GlobalPreferences, while writableFieldIndexes is filled by hand
    // in the constructor. The two lists have to be kept in step for generic writes to line up.
    return GlobalPreferences.getWritableFields();
  }
  @Override
  public String[] getInternalDefaultLoadFields()
  {
    // Both delegating load methods also pass this default load field list to
    // BOHelperBase.loadIterator.
    return GlobalPreferences.getInternalDefaultLoadFields();
  }
  @Override
  public String[] getMinimumXMLExportFields()
  {
    // Returns an empty array, so no field is named as a minimum for XML export.
    return new String[0];
  }
  @Override
  public String[] getMainFields()
  {
    // The main fields are the full field list, the same as getAllFields.
    return GlobalPreferences.getAllFields();
  }

   @Override
   protected BusinessObjectDef loadBODef()
   {
     // Returns the shared static schema definition, the same constant that both loadIterator calls
     // pass.
     return GlobalPreferencesDef.GLOBALPREFERENCES_DEF;
   }

  @Override
  public GlobalPreferences newBusinessObject(Session session)
  {
    // Builds an object bound only to the session. The overload below also takes an ObjectId.
    return new GlobalPreferences(session);
  }

  @Override
  public GlobalPreferences newBusinessObject(Session session, ObjectId id)
    throws BusinessObjectException
  {
    return new GlobalPreferences(session, id);
  }

   @Override
   protected GlobalPreferences createFromRowSet(Session session, PrmRowSet rowSet, int iIndex)
     throws BusinessObjectException
   {
     // A null row set, or one with no records, gives null instead of an object. Otherwise iIndex
     // selects the row to build from, and this method does not check it against getRecordCount().
     if (rowSet == null || rowSet.getRecordCount() == 0)
       return null;
     return new GlobalPreferences(session, rowSet, iIndex);
   }

  @Override
  public GlobalPreferences[] createBusinessObjectArray(int iSize)
  {
    // Allocates a typed array with iSize null slots. Generic code cannot create a
    // GlobalPreferences[] from the type parameter alone, so it asks the helper.
    return new GlobalPreferences[iSize];
  }

  @Override
  public BOIterator<GlobalPreferences> load(Session session, String[] fields, String sWhereClause, String sOrderByClause, PRequestOptions options, RemoteTXId txId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // Delegates to the shared loader and passes the where and order clauses through unchanged. The
    // requested fields go along with the default load fields and the full field set, and the
    // options and transaction id are handed on as given.
    return BOHelperBase.loadIterator(session, GlobalPreferencesDef.GLOBALPREFERENCES_DEF, fields, GlobalPreferences.getInternalDefaultLoadFields(), GlobalPreferences.getInternalAllFieldsSet(), sWhereClause, sOrderByClause, options, txId);
  }

  @Override
  public BOIterator<GlobalPreferences> load(Session session, String[] fields, ObjectId[] objectIds, PRequestOptions options, RemoteTXId txId)
    throws ServerException, 
           NetworkException,
           BusinessObjectException
  {
    // Uses the same shared loader, keyed by the ObjectId array instead of a where clause. This
    // overload, with options and txId, delegates, whereas the three-argument ObjectId-array load
    // below throws.
    return BOHelperBase.loadIterator(session, GlobalPreferencesDef.GLOBALPREFERENCES_DEF, fields, GlobalPreferences.getInternalDefaultLoadFields(), GlobalPreferences.getInternalAllFieldsSet(), objectIds, options, txId);
  }

  @Override
  public ObjectId[] create(Session session, java.util.List list)
    throws ServerException, 
           NetworkException,
           BusinessObjectException
  {
    // Always throws, consistent with createAllowed being set false in the constructor. No list
    // element is examined, so even an empty list fails.
    throw new BusinessObjectException("GlobalPreferences objects may not be created.");
  }

  @Override
  protected ObjectId[] createInternal(Session session, java.util.List businessObjectList, PRequestOptions options, RemoteTXId txId)
    throws ServerException, 
           NetworkException,
           BusinessObjectException
  {
    // The internal create path throws the same message, so creation is refused on both the public
    // path and the path that carries options.
    throw new BusinessObjectException("GlobalPreferences objects may not be created.");
  }

  @Override
  public BOIterator<GlobalPreferences> load(Session session, BusinessObject rootBusinessObject, String[] fields, String sWhereClause, String sOrderByClause)
    throws ServerException, 
           NetworkException,
           BusinessObjectException
  {
    // rootBusinessObject, sWhereClause and sOrderByClause are ignored. The object is fetched by
    // GlobalPreferences.load using only the session and fields, and the result is wrapped in a
    // DetachedBOIterator.
    return new DetachedBOIterator<GlobalPreferences>(GlobalPreferences.load(session, fields));
  }

  @Override
  public BOIterator<GlobalPreferences> load(Session session, BusinessObject rootBusinessObject, String[] fields, String sWhereClause, String sOrderByClause, PRequestOptions options, RemoteTXId txId)
    throws ServerException, 
           NetworkException,
           BusinessObjectException
  {
    // This variant adds options and a transaction id and is refused, unlike the five-argument form
    // above.
    throw new BusinessObjectException("This method is not valid for this type of business object.");
  }

  @Override
  public BOIterator<GlobalPreferences> load(Session session, String[] fields, ObjectId[] objectIds) 
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // Loading by an ObjectId array without options is refused, although the overload that also
    // takes options and txId delegates to the shared loader.
    throw new BusinessObjectException("This method is not valid for this type of business object.");
  }

  @Override
  public GlobalPreferences load(Session session, String[] fields, ObjectId objectId) 
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // Loading one object by ObjectId is refused. The root-object load is the overload that returns
    // the GlobalPreferences object through a detached iterator.
    throw new BusinessObjectException("This method is not valid for this type of business object.");
  }

  @Override
  public void update(Session session, java.util.List list)
    throws com.pelsavia.ServerException,
           NetworkException,
           com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // The list-based update always throws and points callers at GlobalPreferences.update(). The
    // list contents are never looked at.
    throw new BusinessObjectException("There is only one GlobalPreferences object that exists.  Call GlobalPreferences.update() instead of using this method.");
  }

  @Override
  protected void updateInternal(Session session, java.util.List businessObjectList, PRequestOptions options, RemoteTXId txId)
    throws com.pelsavia.ServerException,
           NetworkException,
           com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // updateInternal throws the same message, so neither update entry point on this helper accepts
    // objects.
    throw new BusinessObjectException("There is only one GlobalPreferences object that exists.  Call GlobalPreferences.update() instead of using this method.");
  }

  @Override
  public void delete(Session session, java.util.List list)
    throws com.pelsavia.ServerException, 
           NetworkException,
           com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // Deletion always throws, matching deleteAllowed being set false in the constructor.
    throw new BusinessObjectException("GlobalPreferences objects may not be deleted.");
  }

  @Override
  public void delete(Session session, java.util.List list, ObjectId replacementParentId)
    throws ServerException, 
           NetworkException,
           BusinessObjectException
  {
    // The replacement-parent variant also throws, with its own message that mentions the
    // replacement parent.
    throw new BusinessObjectException("GlobalPreferences objects may not be deleted with a replacement parent.");
  }

  @Override
  protected void deleteInternal(Session session, java.util.List businessObjectList, PRequestOptions options, RemoteTXId txId)
    throws com.pelsavia.ServerException, 
           NetworkException,
           com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // The internal delete throws as well, so all three delete entry points in this helper refuse.
    throw new BusinessObjectException("GlobalPreferences objects may not be deleted.");
  }
}
