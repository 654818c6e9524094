/*
 * Describes one business object over the wbsrsrc_assgn_by_role_by_week table in the PMDB database,
 * with role id, week start and quantity fields, no keys, no joined objects and no search settings.
 * Static initialization follows declaration order: the field array first, then two lookup maps
 * derived from it, and finally the single instance, which passes them all to the
 * StaticBusinessObjectDef constructor. The overrides return a fixed name, refuse creation and
 * return the empty search settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class RPSummaryByRoleByWeekDef extends StaticBusinessObjectDef {

    public static final String RPSUMMARYBYROLEBYWEEK_BO_NAME = "RPSummaryByRoleByWeek";

    public static final String RPSUMMARYBYROLEBYWEEK_SERVER_BO_NAME = "RPSummaryByRoleByWeek";

    public static final String RPSUMMARYBYROLEBYWEEK_INTEGRATION_BO_NAME = "";
    private static final String tableName94 = "wbsrsrc_assgn_by_role_by_week";
    private static final String dbName = "PMDB";

    /**
     * Each ID equals its FieldDef's position in fieldDefs100 (RoleId 0, WeekStart 1, Quantity 2),
     * so inserting or reordering fields requires renumbering these constants.
     */
    public static final int ID_RoleId = 0;
    public static final String FLD_RoleId = "RoleId";
    public static final int ID_WeekStart = 1;
    public static final String FLD_WeekStart = "WeekStart";
    public static final int ID_Quantity = 2;
    public static final String FLD_Quantity = "Quantity";

    private static final int[] keyIds = {};
    private static final int[] uniqueKeyIds = {};
    private static final String[] aliasNames = null;
    private static final String aliasDisplayName = null;

    private static final JoinedObjectDef[] joinedObjects63 = {

    };

    /**
     * Every source expression is "=" plus table.column with tableName94 repeated as the table
     * part, so a table rename touches all three; WeekStart reads week_start.
     */
    private static final FieldDef[] fieldDefs100 = {
        // Fields
        new FieldDef(ID_RoleId, FLD_RoleId, "=wbsrsrc_assgn_by_role_by_week.role_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
        new FieldDef(ID_WeekStart, FLD_WeekStart, "=wbsrsrc_assgn_by_role_by_week.week_start", "", "", 4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
        new FieldDef(ID_Quantity, FLD_Quantity, "=wbsrsrc_assgn_by_role_by_week.project_summ_qty", "", "", 4003, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
    };

    private static String[] searchIndices = {};
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = {};
    /**
     * Computed from fieldDefs100 at class load, relying on the array being declared above so that
     * it is not null here.
     */
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs100);
    private static final Map<String, Integer> fieldIndexByColumn = fieldIndexByIntegrationName(fieldDefs100);

    /**
     * Needs to stay after all statics it uses, because Java initializes them in textual order and
     * an earlier position would pass null arrays and maps to the constructor.
     */
    public static final RPSummaryByRoleByWeekDef RPSUMMARYBYROLEBYWEEK_DEF = new RPSummaryByRoleByWeekDef();

    /**
     * Private, keeping the constant above as the only instance.
     */
    private RPSummaryByRoleByWeekDef() {
        super(RPSUMMARYBYROLEBYWEEK_BO_NAME, RPSUMMARYBYROLEBYWEEK_SERVER_BO_NAME, RPSUMMARYBYROLEBYWEEK_INTEGRATION_BO_NAME, tableName94, dbName, false, false, keyIds, uniqueKeyIds, -1, -1, fieldDefs100, fieldIndexByName, fieldIndexByColumn, joinedObjects63, aliasNames, aliasDisplayName, false);
    }

    @Override
    public String toString() {
        return "BusinessObjectDef[RPSummaryByRoleByWeek]";
    }

    @Override
    public boolean canCreate() {
        return false;
    }

    @Override
    public String[] getSearchIndices() {
        // Returns the same static array each time, so a change made through it shows up for all
        // callers.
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
