/*
 * Defines int codes for business object field data types, made available to classes that implement
 * this mix-in interface. Simple types take codes 1 to 19. Enumerated types start at
 * ENUM_START_INDEX (100), so one test, code >= 100, separates the two groups. Every constant has a
 * distinct value except ENUM_START_INDEX, which shares 100 with TYPE_ENUM_ACCRUALTYPE. The
 * enumerated codes have gaps, so a code minus 100 is not a dense index into any table.
 */
package com.pelsavia.integration.client.bo;

/**
 * A mix-in interface that defines constants describing BusinesObject field
 * data types.
 *
 */
public interface FieldTypes
{

    // simple data types
    public static final int TYPE_BEGINDATE = 1;
    /**
     * Simple codes run consecutively from 1 to 19 without gaps, and no constant has the value 0.
     */
    public static final int TYPE_BOOLEAN = 2;
    public static final int TYPE_COST = 3;
    public static final int TYPE_DATE = 4;
    public static final int TYPE_DOUBLE = 5;
    public static final int TYPE_DURATION = 6;
    public static final int TYPE_ENDDATE = 7;
    public static final int TYPE_FORMATTEDDOUBLE = 8;
    public static final int TYPE_INT = 9;
    public static final int TYPE_OBJECTID = 10;
    public static final int TYPE_PERCENT = 11;
    public static final int TYPE_STRING = 12;
    public static final int TYPE_UNIT = 13;
    public static final int TYPE_UNITSPERTIME = 14;
    public static final int TYPE_LONG = 15;
    /**
     * Codes 16 to 19 stay below ENUM_START_INDEX, so the >= 100 test still treats them as
     * non-enumerated types.
     */
    public static final int TYPE_RESOURCEREQUEST = 16;
    public static final int TYPE_RESOURCEREQUESTARRAY = 17;
    public static final int TYPE_BASESPREAD = 18;
    public static final int TYPE_RESOURCEASSIGNMENTSPREAD = 19;

    /**
     * Starting index for enumerated type data types. Any data type with
     * this value or above represents an enumerated type.
     */
    public static final int ENUM_START_INDEX = 100;
    /**
     * Sits exactly on ENUM_START_INDEX, so the first enumerated type passes the >= 100 boundary
     * test.
     */
    public static final int TYPE_ENUM_ACCRUALTYPE = 100;
    public static final int TYPE_ENUM_ACTIVITYSTATUS = 101;
    public static final int TYPE_ENUM_ACTIVITYTYPE = 102;
    public static final int TYPE_ENUM_PROFICIENCY = 103;
    public static final int TYPE_ENUM_BUDGETCHANGESTATUS = 104;
    public static final int TYPE_ENUM_CALENDARTYPE = 105;
    /**
     * Value 106 is unused, so the enumerated codes break here after 105.
     */
    public static final int TYPE_ENUM_CONSTRAINTTYPE = 107;
    public static final int TYPE_ENUM_CRITICALACTIVITYPATHTYPE = 108;
    public static final int TYPE_ENUM_DEFAULTRATETYPE = 109;
    public static final int TYPE_ENUM_DISCOUNTAPPLICATIONPERIOD = 110;
    public static final int TYPE_ENUM_DURATIONTYPE = 111;
    public static final int TYPE_ENUM_EARNEDVALUECOMPUTETYPE = 112;
    public static final int TYPE_ENUM_EARNEDVALUEETCCOMPUTETYPE = 113;
    public static final int TYPE_ENUM_EMAILTYPE = 114;
    public static final int TYPE_ENUM_ISSUEPRIORITY = 115;
    public static final int TYPE_ENUM_ISSUESTATUS = 116;
    public static final int TYPE_ENUM_LEVELINGPRIORITY = 117;
    public static final int TYPE_ENUM_LICENSETYPE = 118;
    public static final int TYPE_ENUM_NEGATIVECURRENCYFORMAT = 119;
    public static final int TYPE_ENUM_OUTOFSEQUENCESCHEDULETYPE = 120;
    public static final int TYPE_ENUM_PERCENTCOMPLETETYPE = 121;
    public static final int TYPE_ENUM_POSITIVECURRENCYFORMAT = 122;
    public static final int TYPE_ENUM_PROJECTPRIVILEGE = 123;
    public static final int TYPE_ENUM_PROJECTRISKLEVEL = 124;
    public static final int TYPE_ENUM_PROJECTSTATUS = 125;
    public static final int TYPE_ENUM_RATETYPE = 126;
    public static final int TYPE_ENUM_RELATIONSHIPTYPE = 127;
    public static final int TYPE_ENUM_RESOURCEHOURSTATUS = 128;
    public static final int TYPE_ENUM_REVIEWSTATUS = 129;
    public static final int TYPE_ENUM_RISKPRIORITY = 130;
    public static final int TYPE_ENUM_RISKSTATUS = 131;
    public static final int TYPE_ENUM_SCHEDULEFLOATTYPE = 132;
    public static final int TYPE_ENUM_SCHEDULERELATIONSHIPLAGCALENDAR = 133;
    public static final int TYPE_ENUM_TIMESHEETSTATUS = 134;
    public static final int TYPE_ENUM_UNITTYPE = 135;
    public static final int TYPE_ENUM_SUMMARYSPREADINTERVAL = 136;
    public static final int TYPE_ENUM_PORTFOLIOTYPE = 137;
    public static final int TYPE_ENUM_RESOURCETYPE = 138;
    public static final int TYPE_ENUM_UDFDATATYPE = 139;
    public static final int TYPE_ENUM_UDFINDICATOR = 140;
    public static final int TYPE_ENUM_UDFSUBJECTAREA = 141;
    public static final int TYPE_ENUM_ESTIMATETYPE = 142;
    public static final int TYPE_ENUM_THRESHOLDSTATUS = 143;
    public static final int TYPE_ENUM_THRESHOLDMONITORDETAIL = 144;
    public static final int TYPE_ENUM_THRESHOLDPARAMETERTYPE = 145;
    public static final int TYPE_ENUM_DOCUMENTTYPE = 146;
    public static final int TYPE_ENUM_ACTIVITYCODETYPESCOPE = 147;
    public static final int TYPE_ENUM_BACKLOGWBSTYPE = 148;
    public static final int TYPE_ENUM_PROJECTITERATIONSTATUS = 149;
    public static final int TYPE_ENUM_RATESOURCE = 150;
    public static final int TYPE_ENUM_INITIATIONSTATUS = 151;
    public static final int TYPE_ENUM_ASSIGNMENTSTAFFINGPREFERENCE = 152;
    public static final int TYPE_ENUM_RATESOURCEPREFERENCE = 153;
    public static final int TYPE_ENUM_INITIATIONREVIEWSTATUS = 154;
    public static final int TYPE_ENUM_INITIATIONSTAGEREVIEWTYPE = 155;
    public static final int TYPE_ENUM_INITIATIONSTAGESTATUS = 156;
    public static final int TYPE_ENUM_DOCUMENTMANAGEMENTSECURITYPOLICY = 157;
    public static final int TYPE_ENUM_ROLELIMITDISPLAYOPTION = 158;  
    public static final int TYPE_ENUM_TIMESHEETAPPROVINGAS = 159;
    public static final int TYPE_ENUM_METHODOLOGYTYPE = 160;
    /**
     * From 107 up to this value the codes run without gaps. For example, 107 through 161 covers 55
     * consecutive values.
     */
    public static final int TYPE_ENUM_SUMMARYLEVEL = 161;
    /**
     * A new enumeration type takes an unused value of 100 or
     * above.
     */
    public static final int TYPE_ENUM_INTEGRATEDPROJECTTYPE = 162;
    /**
     * Values 163 and 164 are not assigned to any constant.
     */
    public static final int TYPE_ENUM_RISKSCOREMATRIXMETHOD = 165;
    public static final int TYPE_ENUM_THRESHOLDTYPE = 166;
    public static final int TYPE_ENUM_RISKTYPE = 167;
    public static final int TYPE_ENUM_RISKRESPONSETYPE = 168;
    public static final int TYPE_ENUM_RISKRESPONSEACTIONSTATUS = 169;
    /**
     * Values 170 to 173 are skipped, so approval status takes 174.
     */
    public static final int TYPE_ENUM_APPROVALSTATUS = 174;
    /**
     * Values 175 and 176 are not assigned to any constant.
     */
    public static final int TYPE_ENUM_JOBTYPE = 177;
    /**
     * Values 178 and 179 are unused, and 180 is the highest code defined. A new enumerated type
     * must take a value of 100 or above that no constant here already uses.
     */
    public static final int TYPE_ENUM_CBSSTATUS = 180;
}
