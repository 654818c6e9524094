/*
 * Describes one business object over the wbsrsrc_assgn_by_role_by_year table in the PMDB database,
 * with role id, year and quantity fields, no keys, no joined objects and no search settings.
 * Statics initialize top to bottom: the field array, then two lookup maps derived from it, then
 * the single instance, whose constructor hands everything to StaticBusinessObjectDef. The
 * overrides return a fixed name, refuse creation and return the empty search settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class RPSummaryByRoleByYearDef extends StaticBusinessObjectDef {

    public static final String RPSUMMARYBYROLEBYYEAR_BO_NAME = "RPSummaryByRoleByYear";

    public static final String RPSUMMARYBYROLEBYYEAR_SERVER_BO_NAME = "RPSummaryByRoleByYear";

    public static final String RPSUMMARYBYROLEBYYEAR_INTEGRATION_BO_NAME = "";
    private static final String tableName95 = "wbsrsrc_assgn_by_role_by_year";
    private static final String dbName = "PMDB";

    /**
     * Each ID equals its FieldDef's position in fieldDefs101 (RoleId 0, YearStart 1, Quantity 2),
     * so any change to the field order means renumbering these constants in step.
     */
    public static final int ID_RoleId = 0;
    public static final String FLD_RoleId = "RoleId";
    public static final int ID_YearStart = 1;
    public static final String FLD_YearStart = "YearStart";
    public static final int ID_Quantity = 2;
    public static final String FLD_Quantity = "Quantity";

    private static final int[] keyIds = {};
    private static final int[] uniqueKeyIds = {};
    private static final String[] aliasNames = null;
    private static final String aliasDisplayName = null;

    private static final JoinedObjectDef[] joinedObjects64 = {

    };

    /**
     * Each source expression is "=" plus table.column, repeating tableName95 as the table part, so
     * renaming the table means editing all three; YearStart reads the column named year.
     */
    private static final FieldDef[] fieldDefs101 = {
        // Fields
        new FieldDef(ID_RoleId, FLD_RoleId, "=wbsrsrc_assgn_by_role_by_year.role_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
        new FieldDef(ID_YearStart, FLD_YearStart, "=wbsrsrc_assgn_by_role_by_year.year", "", "", 4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
        new FieldDef(ID_Quantity, FLD_Quantity, "=wbsrsrc_assgn_by_role_by_year.project_summ_qty", "", "", 4003, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
    };

    private static String[] searchIndices = {};
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = {};
    /**
     * Derived from fieldDefs101 while the class loads; only the array's earlier declaration keeps
     * it from being null here.
     */
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs101);
    private static final Map<String, Integer> fieldIndexByColumn = fieldIndexByIntegrationName(fieldDefs101);

    /**
     * Must come after every static it uses, since Java runs static initializers in textual order
     * and a higher position would pass null arrays and maps to the constructor.
     */
    public static final RPSummaryByRoleByYearDef RPSUMMARYBYROLEBYYEAR_DEF = new RPSummaryByRoleByYearDef();

    /**
     * Private, so the constant above is the only instance.
     */
    private RPSummaryByRoleByYearDef() {
        super(RPSUMMARYBYROLEBYYEAR_BO_NAME, RPSUMMARYBYROLEBYYEAR_SERVER_BO_NAME, RPSUMMARYBYROLEBYYEAR_INTEGRATION_BO_NAME, tableName95, dbName, false, false, keyIds, uniqueKeyIds, -1, -1, fieldDefs101, fieldIndexByName, fieldIndexByColumn, joinedObjects64, aliasNames, aliasDisplayName, false);
    }

    @Override
    public String toString() {
        return "BusinessObjectDef[RPSummaryByRoleByYear]";
    }

    @Override
    public boolean canCreate() {
        return false;
    }

    @Override
    public String[] getSearchIndices() {
        // Returns the one static array on every call, so changes made through the result are seen
        // by all callers.
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField() {
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields() {
        return searchStoredFields;
    }

}
