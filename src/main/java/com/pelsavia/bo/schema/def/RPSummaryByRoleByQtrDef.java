/*
 * Describes one business object over the wbsrsrc_assgn_by_role_by_qtr table in the PMDB database,
 * with role id, quarter and quantity fields, no keys, no joined objects and no search settings.
 * Statics initialize in declaration order: the field array, then two lookup maps derived from it,
 * then the single instance, whose constructor passes all of them to StaticBusinessObjectDef. The
 * overrides return a fixed name, refuse creation and return the empty search settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class RPSummaryByRoleByQtrDef extends StaticBusinessObjectDef {

    public static final String RPSUMMARYBYROLEBYQTR_BO_NAME = "RPSummaryByRoleByQtr";

    public static final String RPSUMMARYBYROLEBYQTR_SERVER_BO_NAME = "RPSummaryByRoleByQtr";

    public static final String RPSUMMARYBYROLEBYQTR_INTEGRATION_BO_NAME = "";
    private static final String tableName93 = "wbsrsrc_assgn_by_role_by_qtr";
    private static final String dbName = "PMDB";

    /**
     * Each ID equals its FieldDef's position in fieldDefs99 (RoleId 0, QuarterStart 1, Quantity
     * 2), so changing the field list means renumbering these constants too.
     */
    public static final int ID_RoleId = 0;
    public static final String FLD_RoleId = "RoleId";
    public static final int ID_QuarterStart = 1;
    public static final String FLD_QuarterStart = "QuarterStart";
    public static final int ID_Quantity = 2;
    public static final String FLD_Quantity = "Quantity";

    private static final int[] keyIds = {};
    private static final int[] uniqueKeyIds = {};
    private static final String[] aliasNames = null;
    private static final String aliasDisplayName = null;

    private static final JoinedObjectDef[] joinedObjects62 = {

    };

    /**
     * Each source expression is "=" plus table.column and repeats tableName93 as its table part,
     * so a rename means editing all three; QuarterStart reads the column named qtr.
     */
    private static final FieldDef[] fieldDefs99 = {
        // Fields
        new FieldDef(ID_RoleId, FLD_RoleId, "=wbsrsrc_assgn_by_role_by_qtr.role_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
        new FieldDef(ID_QuarterStart, FLD_QuarterStart, "=wbsrsrc_assgn_by_role_by_qtr.qtr", "", "", 4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
        new FieldDef(ID_Quantity, FLD_Quantity, "=wbsrsrc_assgn_by_role_by_qtr.project_summ_qty", "", "", 4003, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
    };

    private static String[] searchIndices = {};
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = {};
    /**
     * Built from fieldDefs99 while the class loads; the array is declared above, so it is already
     * set here rather than null.
     */
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs99);
    private static final Map<String, Integer> fieldIndexByColumn = fieldIndexByIntegrationName(fieldDefs99);

    /**
     * Must remain below every static it uses: Java runs static initializers in textual order, and
     * moving this up would give the constructor null arrays and maps.
     */
    public static final RPSummaryByRoleByQtrDef RPSUMMARYBYROLEBYQTR_DEF = new RPSummaryByRoleByQtrDef();

    /**
     * Private, so the constant above is the only instance.
     */
    private RPSummaryByRoleByQtrDef() {
        super(RPSUMMARYBYROLEBYQTR_BO_NAME, RPSUMMARYBYROLEBYQTR_SERVER_BO_NAME, RPSUMMARYBYROLEBYQTR_INTEGRATION_BO_NAME, tableName93, dbName, false, false, keyIds, uniqueKeyIds, -1, -1, fieldDefs99, fieldIndexByName, fieldIndexByColumn, joinedObjects62, aliasNames, aliasDisplayName, false);
    }

    @Override
    public String toString() {
        return "BusinessObjectDef[RPSummaryByRoleByQtr]";
    }

    @Override
    public boolean canCreate() {
        return false;
    }

    @Override
    public String[] getSearchIndices() {
        // Hands out the one static array on each call, so edits made through the result are
        // visible to every caller.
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
