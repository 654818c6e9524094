/*
 * Describes the PxResourceAssignmentSpread business object as a single shared instance of
 * StaticBusinessObjectDef. Its 31 fields are read from the ResourceAssignmentSpread table of the
 * PMDB database: seven object ids, a start and end date, eleven unit amounts and eleven cost
 * amounts. Each ID_ constant is the position of its FieldDef in fieldDefs, and each FLD_ constant
 * is its name. The name and integration maps are computed from fieldDefs during class
 * initialization, and then the private constructor hands them, the key ids, the key names and the
 * other settings to the base class. Callers obtain the definition through getInstance or
 * PXRESOURCEASSIGNMENTSPREAD_DEF, and the search and create methods return fixed values.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxResourceAssignmentSpreadDef extends StaticBusinessObjectDef {

    /**
     * Passed first to the base constructor and repeated in toString; the server name below holds
     * the same text.
     */
    public static final String PXRESOURCEASSIGNMENTSPREAD_BO_NAME = "PxResourceAssignmentSpread";

    public static final String PXRESOURCEASSIGNMENTSPREAD_INTEGRATION_BO_NAME = "";

    public static final String PXRESOURCEASSIGNMENTSPREAD_SERVER_BO_NAME = "PxResourceAssignmentSpread";

    /**
     * Every column expression in fieldDefs begins with this table name, so the two must change
     * together.
     */
    private static final String tableName = "ResourceAssignmentSpread";

    private static final String databaseName = "PMDB";

    private static final String integrationKeyName = null;

    private static final String serverKeyName = null;

    /**
     * Each ID_ value must equal the index of its FieldDef in fieldDefs; keyFieldIds uses 0 and 7,
     * so reordering the first eight fields would silently change which columns form the key.
     */
    public static final int ID_ResourceAssignmentObjectId = 0;

    public static final String FLD_ResourceAssignmentObjectId = "ResourceAssignmentObjectId";

    public static final int ID_ResourceObjectId = 1;

    public static final String FLD_ResourceObjectId = "ResourceObjectId";

    public static final int ID_RoleObjectId = 2;

    public static final String FLD_RoleObjectId = "RoleObjectId";

    public static final int ID_ActivityObjectId = 3;

    public static final String FLD_ActivityObjectId = "ActivityObjectId";

    public static final int ID_WBSObjectId = 4;

    public static final String FLD_WBSObjectId = "WBSObjectId";

    public static final int ID_ProjectObjectId = 5;

    public static final String FLD_ProjectObjectId = "ProjectObjectId";

    public static final int ID_CostAccountObjectId = 6;

    public static final String FLD_CostAccountObjectId = "CostAccountObjectId";

    /**
     * Id 7 is the second entry in keyFieldIds, so StartDate is a key field and appears in
     * keyFieldNames too.
     */
    public static final int ID_StartDate = 7;

    public static final String FLD_StartDate = "StartDate";

    /**
     * EndDate, id 8, is named in keyFieldNames but its id is absent from keyFieldIds.
     */
    public static final int ID_EndDate = 8;

    public static final String FLD_EndDate = "EndDate";

    /**
     * Ids 9 to 19 are the unit amounts and ids 20 to 30 the cost amounts; the two groups run in
     * the same order (actual regular, actual overtime, actual, at completion, planned, remaining,
     * remaining late, then staffed and unstaffed remaining and remaining late), so a new measure
     * added to one group shifts every later id.
     */
    public static final int ID_ActualRegularUnits = 9;

    public static final String FLD_ActualRegularUnits = "ActualRegularUnits";

    public static final int ID_ActualOvertimeUnits = 10;

    public static final String FLD_ActualOvertimeUnits = "ActualOvertimeUnits";

    public static final int ID_ActualUnits = 11;

    public static final String FLD_ActualUnits = "ActualUnits";

    public static final int ID_AtCompletionUnits = 12;

    public static final String FLD_AtCompletionUnits = "AtCompletionUnits";

    public static final int ID_PlannedUnits = 13;

    public static final String FLD_PlannedUnits = "PlannedUnits";

    public static final int ID_RemainingUnits = 14;

    public static final String FLD_RemainingUnits = "RemainingUnits";

    public static final int ID_RemainingLateUnits = 15;

    public static final String FLD_RemainingLateUnits = "RemainingLateUnits";

    public static final int ID_StaffedRemainingUnits = 16;

    public static final String FLD_StaffedRemainingUnits = "StaffedRemainingUnits";

    public static final int ID_StaffedRemainingLateUnits = 17;

    public static final String FLD_StaffedRemainingLateUnits = "StaffedRemainingLateUnits";

    public static final int ID_UnstaffedRemainingUnits = 18;

    public static final String FLD_UnstaffedRemainingUnits = "UnstaffedRemainingUnits";

    public static final int ID_UnstaffedRemainingLateUnits = 19;

    public static final String FLD_UnstaffedRemainingLateUnits = "UnstaffedRemainingLateUnits";

    public static final int ID_ActualRegularCost = 20;

    public static final String FLD_ActualRegularCost = "ActualRegularCost";

    public static final int ID_ActualOvertimeCost = 21;

    public static final String FLD_ActualOvertimeCost = "ActualOvertimeCost";

    public static final int ID_ActualCost = 22;

    public static final String FLD_ActualCost = "ActualCost";

    public static final int ID_AtCompletionCost = 23;

    public static final String FLD_AtCompletionCost = "AtCompletionCost";

    public static final int ID_PlannedCost = 24;

    public static final String FLD_PlannedCost = "PlannedCost";

    public static final int ID_RemainingCost = 25;

    public static final String FLD_RemainingCost = "RemainingCost";

    public static final int ID_RemainingLateCost = 26;

    public static final String FLD_RemainingLateCost = "RemainingLateCost";

    public static final int ID_StaffedRemainingCost = 27;

    public static final String FLD_StaffedRemainingCost = "StaffedRemainingCost";

    public static final int ID_StaffedRemainingLateCost = 28;

    public static final String FLD_StaffedRemainingLateCost = "StaffedRemainingLateCost";

    public static final int ID_UnstaffedRemainingCost = 29;

    public static final String FLD_UnstaffedRemainingCost = "UnstaffedRemainingCost";

    public static final int ID_UnstaffedRemainingLateCost = 30;

    public static final String FLD_UnstaffedRemainingLateCost = "UnstaffedRemainingLateCost";

    /**
     * Two key ids: 0, ResourceAssignmentObjectId, and 7, StartDate; the array order is the order
     * in which the base class receives them.
     */
    private static final int[] keyFieldIds = { 0, 7 };

    private static final int[] optionalFieldIds = new int[0];

    /**
     * Both audit slots hold -1; none of the 31 fields here is a create or update date, so there is
     * no audit column to name.
     */
    private static final int atAuditField = -1;

    private static final int byAuditField = -1;

    /**
     * Holds three names, ResourceAssignmentObjectId, StartDate and EndDate, one more than
     * keyFieldIds holds ids; both arrays pass to the base constructor as they are, so a change to
     * the key has to be made in both places.
     */
    private static final String[] keyFieldNames = {
        FLD_ResourceAssignmentObjectId,
        FLD_StartDate,
        FLD_EndDate,
    };

    private static final String defaultOrderName = null;

    private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[0];

    /**
     * Each column expression is '=ResourceAssignmentSpread.' followed by the field's own name, so
     * field and column names match one for one; every entry uses FieldAccess.None, so none is
     * marked read-only.
     */
    private static final FieldDef[] fieldDefs = new FieldDef[] {
        new FieldDef(ID_ResourceAssignmentObjectId, FLD_ResourceAssignmentObjectId, "=ResourceAssignmentSpread.ResourceAssignmentObjectId", 0x00000FA6, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_ResourceObjectId, FLD_ResourceObjectId, "=ResourceAssignmentSpread.ResourceObjectId", 0x00000FA6, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_RoleObjectId, FLD_RoleObjectId, "=ResourceAssignmentSpread.RoleObjectId", 0x00000FA6, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_ActivityObjectId, FLD_ActivityObjectId, "=ResourceAssignmentSpread.ActivityObjectId", 0x00000FA6, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_WBSObjectId, FLD_WBSObjectId, "=ResourceAssignmentSpread.WBSObjectId", 0x00000FA6, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_ProjectObjectId, FLD_ProjectObjectId, "=ResourceAssignmentSpread.ProjectObjectId", 0x00000FA6, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_CostAccountObjectId, FLD_CostAccountObjectId, "=ResourceAssignmentSpread.CostAccountObjectId", 0x00000FA6, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_StartDate, FLD_StartDate, "=ResourceAssignmentSpread.StartDate", 0x00000FA1, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_EndDate, FLD_EndDate, "=ResourceAssignmentSpread.EndDate", 0x00000FA1, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_ActualRegularUnits, FLD_ActualRegularUnits, "=ResourceAssignmentSpread.ActualRegularUnits", 0x00000FA3, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_ActualOvertimeUnits, FLD_ActualOvertimeUnits, "=ResourceAssignmentSpread.ActualOvertimeUnits", 0x00000FA3, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_ActualUnits, FLD_ActualUnits, "=ResourceAssignmentSpread.ActualUnits", 0x00000FA3, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_AtCompletionUnits, FLD_AtCompletionUnits, "=ResourceAssignmentSpread.AtCompletionUnits", 0x00000FA3, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_PlannedUnits, FLD_PlannedUnits, "=ResourceAssignmentSpread.PlannedUnits", 0x00000FA3, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_RemainingUnits, FLD_RemainingUnits, "=ResourceAssignmentSpread.RemainingUnits", 0x00000FA3, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_RemainingLateUnits, FLD_RemainingLateUnits, "=ResourceAssignmentSpread.RemainingLateUnits", 0x00000FA3, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_StaffedRemainingUnits, FLD_StaffedRemainingUnits, "=ResourceAssignmentSpread.StaffedRemainingUnits", 0x00000FA3, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_StaffedRemainingLateUnits, FLD_StaffedRemainingLateUnits, "=ResourceAssignmentSpread.StaffedRemainingLateUnits", 0x00000FA3, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_UnstaffedRemainingUnits, FLD_UnstaffedRemainingUnits, "=ResourceAssignmentSpread.UnstaffedRemainingUnits", 0x00000FA3, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_UnstaffedRemainingLateUnits, FLD_UnstaffedRemainingLateUnits, "=ResourceAssignmentSpread.UnstaffedRemainingLateUnits", 0x00000FA3, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_ActualRegularCost, FLD_ActualRegularCost, "=ResourceAssignmentSpread.ActualRegularCost", 0x00000FA2, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_ActualOvertimeCost, FLD_ActualOvertimeCost, "=ResourceAssignmentSpread.ActualOvertimeCost", 0x00000FA2, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_ActualCost, FLD_ActualCost, "=ResourceAssignmentSpread.ActualCost", 0x00000FA2, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_AtCompletionCost, FLD_AtCompletionCost, "=ResourceAssignmentSpread.AtCompletionCost", 0x00000FA2, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_PlannedCost, FLD_PlannedCost, "=ResourceAssignmentSpread.PlannedCost", 0x00000FA2, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_RemainingCost, FLD_RemainingCost, "=ResourceAssignmentSpread.RemainingCost", 0x00000FA2, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_RemainingLateCost, FLD_RemainingLateCost, "=ResourceAssignmentSpread.RemainingLateCost", 0x00000FA2, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_StaffedRemainingCost, FLD_StaffedRemainingCost, "=ResourceAssignmentSpread.StaffedRemainingCost", 0x00000FA2, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_StaffedRemainingLateCost, FLD_StaffedRemainingLateCost, "=ResourceAssignmentSpread.StaffedRemainingLateCost", 0x00000FA2, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_UnstaffedRemainingCost, FLD_UnstaffedRemainingCost, "=ResourceAssignmentSpread.UnstaffedRemainingCost", 0x00000FA2, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_UnstaffedRemainingLateCost, FLD_UnstaffedRemainingLateCost, "=ResourceAssignmentSpread.UnstaffedRemainingLateCost", 0x00000FA2, FieldAccess.None, false, false, null, null),
    };

    /**
     * Empty, so no search indices are declared; getSearchIndices returns this array object itself
     * rather than a copy.
     */
    private static String[] searchIndices = {
};

    /**
     * Null because no display field is configured; getSearchDisplayField passes the null straight
     * through.
     */
    private static String searchDisplayField = null;

    private static String[] searchStoredFields = {
};

    /**
     * Computed from fieldDefs when the class is initialized; it must stay below fieldDefs, because
     * static initializers run in source order and an earlier position would pass null to the
     * helper.
     */
    private static final Map<String, Integer> fieldIndexByName = getFieldIndexByName(fieldDefs);

    /**
     * Built by a base-class helper from the same fieldDefs array and passed to the constructor
     * next to fieldIndexByName.
     */
    private static final Map<String, Integer> fieldIndexByKey = getFieldIndexByIntegrationName(fieldDefs);

    /**
     * Must stay the last static initializer: the constructor reads fieldDefs, keyFieldNames and
     * both maps, which would still be null if this line moved above them.
     */
    public static final PxResourceAssignmentSpreadDef PXRESOURCEASSIGNMENTSPREAD_DEF = new PxResourceAssignmentSpreadDef();

    /**
     * Returns the instance made at class load; with a private constructor this method and
     * PXRESOURCEASSIGNMENTSPREAD_DEF are the only ways to reach it.
     */
    public static PxResourceAssignmentSpreadDef getInstance() {
        return PXRESOURCEASSIGNMENTSPREAD_DEF;
    }

    /**
     * Forwards every static setting, including both keyFieldIds and keyFieldNames, to
     * StaticBusinessObjectDef in the order its constructor expects; nothing depends on arguments,
     * so the single instance is fully fixed at class load.
     */
    private PxResourceAssignmentSpreadDef() {
        super(PXRESOURCEASSIGNMENTSPREAD_BO_NAME, PXRESOURCEASSIGNMENTSPREAD_SERVER_BO_NAME, PXRESOURCEASSIGNMENTSPREAD_INTEGRATION_BO_NAME, tableName, databaseName, false, false, keyFieldIds, optionalFieldIds, atAuditField, byAuditField, fieldDefs, fieldIndexByName, fieldIndexByKey, joinedObjectDefs, keyFieldNames, defaultOrderName, false, serverKeyName, integrationKeyName);
    }

    @Override
    public String toString() {
        return "BusinessObjectDef[PxResourceAssignmentSpread]";
    }

    /**
     * Always false, so this definition never reports that new spread rows can be created through
     * it.
     */
    @Override
    public boolean canCreate() {
        return false;
    }

    @Override
    public String[] getSearchIndices() {
        return searchIndices;
    }

    /**
     * Returns null because searchDisplayField is never assigned anything else; callers must allow
     * for a null result.
     */
    @Override
    public String getSearchDisplayField() {
        return searchDisplayField;
    }

    /**
     * Returns the empty searchStoredFields array itself, so there are no stored search fields.
     */
    @Override
    public String[] getSearchStoredFields() {
        return searchStoredFields;
    }

}
