/*
 * Declares the fixed schema of SummaryExpenseCategorySpread, which describes rows of the
 * sumprojcost table in PMDB keyed by WBS and expense category. Each row carries a date range, a
 * spread type and four cost amounts marked for SUM rollup. There are no joins, so every field maps
 * straight to a sumprojcost column. The arrays and maps are built once at class load and passed to
 * a single shared instance with a private constructor, which reports that the object cannot be
 * created.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class SummaryExpenseCategorySpreadDef extends StaticBusinessObjectDef {

    public static final String SUMMARYEXPENSECATEGORYSPREAD_BO_NAME = "SummaryExpenseCategorySpread";
    public static final String SUMMARYEXPENSECATEGORYSPREAD_INTEGRATION_BO_NAME = "";
    public static final String SUMMARYEXPENSECATEGORYSPREAD_SERVER_BO_NAME = SUMMARYEXPENSECATEGORYSPREAD_BO_NAME;
    /**
     * Every field expression below reads a column of this table.
     */
    private static final String primaryTableName = "sumprojcost";
    private static final String schemaName = "PMDB";
    private static final String suffixName = null;
    private static final String prefixName = null;
    /**
     * Each ID_ value equals the field's position in FIELD_DEFS, 0 through 9, so adding a field
     * means renumbering the IDs after it.
     */
    public static final int ID_WbsId = 0;
    public static final String FLD_WbsId = "WbsId";
    public static final int ID_ProjectId = 1;
    public static final String FLD_ProjectId = "ProjectId";
    public static final int ID_ExpenseCategoryId = 2;
    public static final String FLD_ExpenseCategoryId = "ExpenseCategoryId";
    public static final int ID_StartDate = 3;
    public static final String FLD_StartDate = "StartDate";
    public static final int ID_EndDate = 4;
    public static final String FLD_EndDate = "EndDate";
    public static final int ID_SpreadType = 5;
    public static final String FLD_SpreadType = "SpreadType";
    public static final int ID_ActualCost = 6;
    public static final String FLD_ActualCost = "ActualCost";
    public static final int ID_RemainingCost = 7;
    public static final String FLD_RemainingCost = "RemainingCost";
    public static final int ID_PlannedCost = 8;
    public static final String FLD_PlannedCost = "PlannedCost";
    public static final int ID_AtCompletionCost = 9;
    public static final String FLD_AtCompletionCost = "AtCompletionCost";
    /**
     * The key is WBS plus expense category; keyFieldNames lists three fields, adding ProjectId
     * ahead of them.
     */
    private static final int[] primaryKeyIds = new int[] {
        ID_WbsId, ID_ExpenseCategoryId,
    };
    private static final int[] secondaryKeyIds = new int[] {
    };
    private static final String[] keyFieldNames = new String[] {
        FLD_ProjectId, FLD_WbsId, FLD_ExpenseCategoryId,
    };
    private static final String defaultSortField = null;
    /**
     * Empty, so no field can draw on another table.
     */
    private static final JoinedObjectDef[] JOINED_OBJ_DEFS = new JoinedObjectDef[] {
    };
    /**
     * Entries run in ID order. SpreadType passes SpreadPeriodType as its last argument, the way
     * StepUpdate's ApprovalStatus field passes ApprovalStatus. The four cost fields carry
     * FieldRollupType.SUM: rows with ActualCost 100 and 250 combine to 350 under that rollup.
     */
    private static final FieldDef[] FIELD_DEFS = new FieldDef[] {
        new FieldDef( ID_WbsId, FLD_WbsId, "=sumprojcost.wbs_id", 4006, FieldAccess.None, false, true, null, null ),
        new FieldDef( ID_ProjectId, FLD_ProjectId, "=sumprojcost.proj_id", 4006, FieldAccess.None, false, true, null, null ),
        new FieldDef( ID_ExpenseCategoryId, FLD_ExpenseCategoryId, "=sumprojcost.cost_type_id", 4006, FieldAccess.None, false, true, null, null ),
        new FieldDef( ID_StartDate, FLD_StartDate, "=sumprojcost.start_date", 4001, FieldAccess.None, false, false, null, null ),
        new FieldDef( ID_EndDate, FLD_EndDate, "=sumprojcost.end_date", 4001, FieldAccess.None, false, false, null, null ),
        new FieldDef( ID_SpreadType, FLD_SpreadType, "=sumprojcost.spread_type", 4011, FieldAccess.None, false, false, null, "SpreadPeriodType" ),
        new FieldDef( ID_ActualCost, FLD_ActualCost, "=sumprojcost.act_cost", 4002, FieldAccess.None, false, false, null, null ).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef( ID_RemainingCost, FLD_RemainingCost, "=sumprojcost.remain_cost", 4002, FieldAccess.None, false, false, null, null ).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef( ID_PlannedCost, FLD_PlannedCost, "=sumprojcost.target_cost", 4002, FieldAccess.None, false, false, null, null ).setRollupInfo(FieldRollupType.SUM, null),
        new FieldDef( ID_AtCompletionCost, FLD_AtCompletionCost, "=sumprojcost.total_cost", 4002, FieldAccess.None, false, false, null, null ).setRollupInfo(FieldRollupType.SUM, null),
    };
    /**
     * Search settings are empty or null and are returned unchanged by the getters below.
     */
    private static String[] searchIndexNames = {
    };
    private static String searchDisplayFieldName = null;
    private static String[] searchStoredFieldNames = {
    };

    /**
     * Built once from FIELD_DEFS, so these lines must stay below that array; static initializers
     * run in textual order.
     */
    private static final Map<String, Integer> fieldIndexByName = getFieldIndexByName( FIELD_DEFS );
    private static final Map<String, Integer> fieldIndexByColumn = getFieldIndexByIntegrationName( FIELD_DEFS );

    /**
     * Declared after all the arrays and maps it reads, so the constructor receives them fully
     * initialized.
     */
    public static final SummaryExpenseCategorySpreadDef SUMMARYEXPENSECATEGORYSPREAD_DEF = new SummaryExpenseCategorySpreadDef();

    public static SummaryExpenseCategorySpreadDef getInstance() {
        return SUMMARYEXPENSECATEGORYSPREAD_DEF;
    }

    /**
     * Passes the same argument layout as the other definitions, with null prefix, suffix and
     * default sort field.
     */
    private SummaryExpenseCategorySpreadDef() {
        super(SUMMARYEXPENSECATEGORYSPREAD_BO_NAME, SUMMARYEXPENSECATEGORYSPREAD_SERVER_BO_NAME, SUMMARYEXPENSECATEGORYSPREAD_INTEGRATION_BO_NAME, primaryTableName, schemaName, false, false, primaryKeyIds, secondaryKeyIds, -1, -1, FIELD_DEFS, fieldIndexByName, fieldIndexByColumn, JOINED_OBJ_DEFS, keyFieldNames, defaultSortField, false, prefixName, suffixName);
    }

    public String toString() {
        return "BusinessObjectDef[" + "SummaryExpenseCategorySpread" + "]";
    }

    /**
     * Always false: this definition reports that summary spread rows cannot be created through it.
     */
    public boolean canCreate() {
        return false;
    }

    /**
     * Returns the static array itself, so every caller shares one instance.
     */
    public String[] getSearchIndices() {
        return searchIndexNames;
    }

    public String getSearchDisplayField() {
        return searchDisplayFieldName;
    }

    public String[] getSearchStoredFields() {
        return searchStoredFieldNames;
    }

}
