/*
 * Describes one business object over the wbsrsrc_assgn_by_role_by_month table in the PMDB
 * database, with role id, month start and quantity fields, no keys, no joined objects and no
 * search settings. Static initialization runs in declaration order: the field array comes first,
 * two lookup maps are derived from it, and the single instance is created last, passing everything
 * to the StaticBusinessObjectDef constructor. The overrides return a fixed name, refuse creation
 * and return the empty search settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class RPSummaryByRoleByMonthDef extends StaticBusinessObjectDef {

    public static final String RPSUMMARYBYROLEBYMONTH_BO_NAME = "RPSummaryByRoleByMonth";

    public static final String RPSUMMARYBYROLEBYMONTH_SERVER_BO_NAME = "RPSummaryByRoleByMonth";

    public static final String RPSUMMARYBYROLEBYMONTH_INTEGRATION_BO_NAME = "";
    private static final String tableName92 = "wbsrsrc_assgn_by_role_by_month";
    private static final String dbName = "PMDB";

    /**
     * Each ID equals its FieldDef's position in fieldDefs98 (RoleId 0, MonthStart 1, Quantity 2),
     * so a new or moved field needs these constants renumbered to match.
     */
    public static final int ID_RoleId = 0;
    public static final String FLD_RoleId = "RoleId";
    public static final int ID_MonthStart = 1;
    public static final String FLD_MonthStart = "MonthStart";
    public static final int ID_Quantity = 2;
    public static final String FLD_Quantity = "Quantity";

    private static final int[] keyIds = {};
    private static final int[] uniqueKeyIds = {};
    private static final String[] aliasNames = null;
    private static final String aliasDisplayName = null;

    private static final JoinedObjectDef[] joinedObjects61 = {

    };

    /**
     * Every source expression is "=" plus table.column with the table part repeating tableName92,
     * so a table rename touches all three; MonthStart reads month_start.
     */
    private static final FieldDef[] fieldDefs98 = {
        // Fields
        new FieldDef(ID_RoleId, FLD_RoleId, "=wbsrsrc_assgn_by_role_by_month.role_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
        new FieldDef(ID_MonthStart, FLD_MonthStart, "=wbsrsrc_assgn_by_role_by_month.month_start", "", "", 4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
        new FieldDef(ID_Quantity, FLD_Quantity, "=wbsrsrc_assgn_by_role_by_month.project_summ_qty", "", "", 4003, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
    };

    private static String[] searchIndices = {};
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = {};
    /**
     * Derived from fieldDefs98 at class load; this works only because the array is declared above,
     * otherwise the helpers would see null.
     */
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs98);
    private static final Map<String, Integer> fieldIndexByColumn = fieldIndexByIntegrationName(fieldDefs98);

    /**
     * Has to follow every static it uses, since Java initializes statics in textual order and an
     * earlier position would hand null arrays and maps to the constructor.
     */
    public static final RPSummaryByRoleByMonthDef RPSUMMARYBYROLEBYMONTH_DEF = new RPSummaryByRoleByMonthDef();

    /**
     * Private, leaving the constant above as the only instance.
     */
    private RPSummaryByRoleByMonthDef() {
        super(RPSUMMARYBYROLEBYMONTH_BO_NAME, RPSUMMARYBYROLEBYMONTH_SERVER_BO_NAME, RPSUMMARYBYROLEBYMONTH_INTEGRATION_BO_NAME, tableName92, dbName, false, false, keyIds, uniqueKeyIds, -1, -1, fieldDefs98, fieldIndexByName, fieldIndexByColumn, joinedObjects61, aliasNames, aliasDisplayName, false);
    }

    @Override
    public String toString() {
        return "BusinessObjectDef[RPSummaryByRoleByMonth]";
    }

    @Override
    public boolean canCreate() {
        return false;
    }

    @Override
    public String[] getSearchIndices() {
        // The same static array is returned on every call, so changes made through it reach all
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
