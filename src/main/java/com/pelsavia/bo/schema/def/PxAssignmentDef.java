/*
 * Defines the PxAssignment business object as a fixed schema of thirty-nine fields mapped onto
 * columns of the taskrsrcx table in PMDB, with AssignmentId as the only primary key field. The ID
 * constants give each field its position in fieldDefs, and the FLD strings give the name it is
 * built with. Static initializers run in textual order: fieldDefs first, then the name and column
 * maps derived from it, then the singleton, whose private constructor hands everything to
 * StaticBusinessObjectDef. Instances are reached only through getInstance or PXASSIGNMENT_DEF,
 * canCreate answers false, and no search indices, display field or stored fields are configured.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxAssignmentDef
extends StaticBusinessObjectDef
{
    public static final String PXASSIGNMENT_BO_NAME = "PxAssignment";
    public static final String PXASSIGNMENT_INTEGRATION_BO_NAME = "";
    public static final String PXASSIGNMENT_SERVER_BO_NAME = "PxAssignment";

    private static final String tableName = "taskrsrcx";
    private static final String databaseName = "PMDB";
    private static final String auxiliaryTableName = null;
    private static final String auxiliaryDatabaseName = null;

    /**
     * ID values run 0 to 38 without gaps and each must equal the index of its entry in fieldDefs;
     * inserting a field in the middle means renumbering every later ID and moving the entries to
     * match.
     */
    public static final int ID_AssignmentId = 0;
    public static final String FLD_AssignmentId = "AssignmentId";
    /**
     * RemainingDuration, ActualDuration, PlannedDuration, AtCompletionDuration and RemainingLag
     * all use type code 4004 in fieldDefs.
     */
    public static final int ID_RemainingDuration = 1;
    public static final String FLD_RemainingDuration = "RemainingDuration";
    /**
     * AtCompletionCost, ActualCost, UnstaffedRemainingCost, StaffedRemainingCost and PricePerUnit
     * share type code 4002.
     */
    public static final int ID_AtCompletionCost = 2;
    public static final String FLD_AtCompletionCost = "AtCompletionCost";
    public static final int ID_ResourceName = 3;
    public static final String FLD_ResourceName = "ResourceName";
    public static final int ID_ActualDuration = 4;
    public static final String FLD_ActualDuration = "ActualDuration";
    public static final int ID_ActualCost = 5;
    public static final String FLD_ActualCost = "ActualCost";
    /**
     * The field name differs from its column: ResourceShortName reads taskrsrcx.resourceid, so a
     * lookup by column name must use resourceid.
     */
    public static final int ID_ResourceShortName = 6;
    public static final String FLD_ResourceShortName = "ResourceShortName";
    public static final int ID_PlannedDuration = 7;
    public static final String FLD_PlannedDuration = "PlannedDuration";
    /**
     * StartDate and FinishDate carry codes 4015 and 4016, unlike CreateDate and LastUpdateDate,
     * which use 4001; keep these codes as they are when editing entries.
     */
    public static final int ID_StartDate = 8;
    public static final String FLD_StartDate = "StartDate";
    /**
     * Maps to taskrsrcx.projectid, not to a column named after the field.
     */
    public static final int ID_ProjectIdName = 9;
    public static final String FLD_ProjectIdName = "ProjectIdName";
    public static final int ID_CurveName = 10;
    public static final String FLD_CurveName = "CurveName";
    public static final int ID_UnstaffedRemainingCost = 11;
    public static final String FLD_UnstaffedRemainingCost = "UnstaffedRemainingCost";
    /**
     * AtCompletionUnits, UnstaffedRemainingUnits, ActualUnits and StaffedRemainingUnits share type
     * code 4003.
     */
    public static final int ID_AtCompletionUnits = 12;
    public static final String FLD_AtCompletionUnits = "AtCompletionUnits";
    public static final int ID_AssignmentProficiency = 13;
    public static final String FLD_AssignmentProficiency = "AssignmentProficiency";
    /**
     * AccountCode reads taskrsrcx.costaccountid and AccountName reads costaccountname.
     */
    public static final int ID_AccountCode = 14;
    public static final String FLD_AccountCode = "AccountCode";
    public static final int ID_UnstaffedRemainingUnits = 15;
    public static final String FLD_UnstaffedRemainingUnits = "UnstaffedRemainingUnits";
    public static final int ID_ResourceCalendarName = 16;
    public static final String FLD_ResourceCalendarName = "ResourceCalendarName";
    public static final int ID_ActualUnits = 17;
    public static final String FLD_ActualUnits = "ActualUnits";
    public static final int ID_ActivityCode = 18;
    public static final String FLD_ActivityCode = "ActivityCode";
    public static final int ID_FinishDate = 19;
    public static final String FLD_FinishDate = "FinishDate";
    public static final int ID_CalendarName = 20;
    public static final String FLD_CalendarName = "CalendarName";
    public static final int ID_WbsId = 21;
    public static final String FLD_WbsId = "WbsId";
    public static final int ID_UnitPercentComplete = 22;
    public static final String FLD_UnitPercentComplete = "UnitPercentComplete";
    public static final int ID_StaffedRemainingUnits = 23;
    public static final String FLD_StaffedRemainingUnits = "StaffedRemainingUnits";
    public static final int ID_RoleName = 24;
    public static final String FLD_RoleName = "RoleName";
    /**
     * Active, OvertimeAllowed, PrimaryResourceFlag and AutoComputeActualFlag share code 4009, and
     * their columns are isactive, isovertimeallowed, isprimaryresource and autocomputeactuals.
     */
    public static final int ID_Active = 25;
    public static final String FLD_Active = "Active";
    public static final int ID_OvertimeAllowed = 26;
    public static final String FLD_OvertimeAllowed = "OvertimeAllowed";
    public static final int ID_AtCompletionDuration = 27;
    public static final String FLD_AtCompletionDuration = "AtCompletionDuration";
    public static final int ID_StaffedRemainingCost = 28;
    public static final String FLD_StaffedRemainingCost = "StaffedRemainingCost";
    /**
     * Maps to taskrsrcx.roleid.
     */
    public static final int ID_PrimaryRoleShortName = 29;
    public static final String FLD_PrimaryRoleShortName = "PrimaryRoleShortName";
    /**
     * CalendarId reads calendarobjectid, WbsId reads wbsobjectid, and AssignmentId reads
     * taskrsrc_id; all three, like AssignmentId, use code 4006.
     */
    public static final int ID_CalendarId = 30;
    public static final String FLD_CalendarId = "CalendarId";
    public static final int ID_AccountName = 31;
    public static final String FLD_AccountName = "AccountName";
    public static final int ID_PricePerUnit = 32;
    public static final String FLD_PricePerUnit = "PricePerUnit";
    public static final int ID_PrimaryResourceFlag = 33;
    public static final String FLD_PrimaryResourceFlag = "PrimaryResourceFlag";
    public static final int ID_AutoComputeActualFlag = 34;
    public static final String FLD_AutoComputeActualFlag = "AutoComputeActualFlag";
    public static final int ID_ActivityName = 35;
    public static final String FLD_ActivityName = "ActivityName";
    public static final int ID_RemainingLag = 36;
    public static final String FLD_RemainingLag = "RemainingLag";
    /**
     * CreateDate and LastUpdateDate are the only fields here marked FieldAccess.ReadOnly; all the
     * others use FieldAccess.None.
     */
    public static final int ID_CreateDate = 37;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 38;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    /**
     * Refers to the key by ID, so the AssignmentId entry must stay at index 0 of fieldDefs.
     */
    private static final int[] primaryKeyIndices = new int[] { ID_AssignmentId };
    private static final int[] secondaryKeyIndices = new int[] { };
    /**
     * Null here because the key is the single field in primaryKeyIndices; only definitions with
     * composite keys fill this array.
     */
    private static final String[] keyFieldNames = null;
    private static final String sequenceName = null;
    private static final JoinedObjectDef joinedObjects[] = new JoinedObjectDef [] { };

    /**
     * Entries must stay in ID order, because each ID doubles as its array index; each column
     * string is "=taskrsrcx." followed by the column.
     */
    private static final FieldDef[] fieldDefs = new FieldDef [] {
		new FieldDef (ID_AssignmentId, FLD_AssignmentId, "=taskrsrcx.taskrsrc_id", 4006, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_RemainingDuration, FLD_RemainingDuration, "=taskrsrcx.remainingduration", 4004, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_AtCompletionCost, FLD_AtCompletionCost, "=taskrsrcx.atcompletioncost", 4002, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_ResourceName, FLD_ResourceName, "=taskrsrcx.resourcename", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_ActualDuration, FLD_ActualDuration, "=taskrsrcx.actualduration", 4004, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_ActualCost, FLD_ActualCost, "=taskrsrcx.actualcost", 4002, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_ResourceShortName, FLD_ResourceShortName, "=taskrsrcx.resourceid", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_PlannedDuration, FLD_PlannedDuration, "=taskrsrcx.plannedduration", 4004, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_StartDate, FLD_StartDate, "=taskrsrcx.startdate", 4015, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_ProjectIdName, FLD_ProjectIdName, "=taskrsrcx.projectid", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_CurveName, FLD_CurveName, "=taskrsrcx.resourcecurvename", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_UnstaffedRemainingCost, FLD_UnstaffedRemainingCost, "=taskrsrcx.unstaffedremainingcost", 4002, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_AtCompletionUnits, FLD_AtCompletionUnits, "=taskrsrcx.atcompletionunits", 4003, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_AssignmentProficiency, FLD_AssignmentProficiency, "=taskrsrcx.proficiency", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_AccountCode, FLD_AccountCode, "=taskrsrcx.costaccountid", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_UnstaffedRemainingUnits, FLD_UnstaffedRemainingUnits, "=taskrsrcx.unstaffedremainingunits", 4003, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_ResourceCalendarName, FLD_ResourceCalendarName, "=taskrsrcx.resourcecalendarname", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_ActualUnits, FLD_ActualUnits, "=taskrsrcx.actualunits", 4003, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_ActivityCode, FLD_ActivityCode, "=taskrsrcx.activityid", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_FinishDate, FLD_FinishDate, "=taskrsrcx.finishdate", 4016, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_CalendarName, FLD_CalendarName, "=taskrsrcx.calendarname", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_WbsId, FLD_WbsId, "=taskrsrcx.wbsobjectid", 4006, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_UnitPercentComplete, FLD_UnitPercentComplete, "=taskrsrcx.unitspercentcomplete", 4012, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_StaffedRemainingUnits, FLD_StaffedRemainingUnits, "=taskrsrcx.staffedremainingunits", 4003, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_RoleName, FLD_RoleName, "=taskrsrcx.rolename", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_Active, FLD_Active, "=taskrsrcx.isactive", 4009, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_OvertimeAllowed, FLD_OvertimeAllowed, "=taskrsrcx.isovertimeallowed", 4009, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_AtCompletionDuration, FLD_AtCompletionDuration, "=taskrsrcx.atcompletionduration", 4004, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_StaffedRemainingCost, FLD_StaffedRemainingCost, "=taskrsrcx.staffedremainingcost", 4002, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_PrimaryRoleShortName, FLD_PrimaryRoleShortName, "=taskrsrcx.roleid", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_CalendarId, FLD_CalendarId, "=taskrsrcx.calendarobjectid", 4006, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_AccountName, FLD_AccountName, "=taskrsrcx.costaccountname", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_PricePerUnit, FLD_PricePerUnit, "=taskrsrcx.priceperunit", 4002, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_PrimaryResourceFlag, FLD_PrimaryResourceFlag, "=taskrsrcx.isprimaryresource", 4009, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_AutoComputeActualFlag, FLD_AutoComputeActualFlag, "=taskrsrcx.autocomputeactuals", 4009, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_ActivityName, FLD_ActivityName, "=taskrsrcx.activityname", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_RemainingLag, FLD_RemainingLag, "=taskrsrcx.remaininglag", 4004, FieldAccess.None, false, false, null, null),
		new FieldDef (ID_CreateDate, FLD_CreateDate, "=taskrsrcx.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
		new FieldDef (ID_LastUpdateDate, FLD_LastUpdateDate, "=taskrsrcx.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null)};
    private static String[] searchIndices = new String [] { };
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String [] { };

    /**
     * These maps are derived from fieldDefs and must remain declared after it, or class
     * initialization would pass null to both helper calls.
     */
    private static final Map<String, Integer> fieldIndexByName = getFieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIndexByColumn = getFieldIndexByIntegrationName(fieldDefs);

    /**
     * Placed after every static the constructor reads; moved earlier, it would pass null for the
     * arrays and maps not yet assigned.
     */
    public static final PxAssignmentDef PXASSIGNMENT_DEF = new PxAssignmentDef();
    public static PxAssignmentDef getInstance()
    { return PXASSIGNMENT_DEF; }

    /**
     * The superclass receives every setting by position, so the order of these arguments must
     * match its constructor exactly.
     */
    private PxAssignmentDef()
    {
        super(PXASSIGNMENT_BO_NAME, 
              PXASSIGNMENT_SERVER_BO_NAME,
              PXASSIGNMENT_INTEGRATION_BO_NAME,
              tableName,
              databaseName,
              false,
              false,
              primaryKeyIndices, 
              secondaryKeyIndices, 
              -1,
              -1,
              fieldDefs, 
              fieldIndexByName,
              fieldIndexByColumn,
              joinedObjects, 
              keyFieldNames, 
              sequenceName,
              false,
              auxiliaryDatabaseName,
              auxiliaryTableName);
    }
    /**
     * Produces "BusinessObjectDef[PxAssignment]".
     */
    public String toString()
    { return "BusinessObjectDef[" + PXASSIGNMENT_BO_NAME + "]"; }

    /**
     * Fixed to false for this definition.
     */
    public boolean canCreate()
    { return false; }

    /**
     * Returns the empty array declared above.
     */
    public String[] getSearchIndices()
    { return searchIndices; }

    public String getSearchDisplayField()
    { return searchDisplayField; }

    public String[] getSearchStoredFields()
    { return searchStoredFields; }
}
