/*
 * Defines a summary record that holds a quantity per project, role and financial period, kept in
 * wbsrsrc_assn_by_projrole_by_fp of PMDB, as one static definition object. Besides its own
 * columns, it declares a join to the FinancialPeriod object on fin_dates_id and takes the period
 * start date from the joined findates table. The static block runs in a set order: names, then the
 * join, then the five fields and the maps derived from them, and the single instance last. That
 * order lets the constructor see every value filled in. canCreate always reports false.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class RPSummaryByProjRoleByFPDef extends StaticBusinessObjectDef
  {
    public static final String RPSUMMARYBYPROJROLEBYFP_BO_NAME;
    public static final String RPSUMMARYBYPROJROLEBYFP_SERVER_BO_NAME;
    public static final String RPSUMMARYBYPROJROLEBYFP_INTEGRATION_BO_NAME;
    private static final String tableName = "wbsrsrc_assn_by_projrole_by_fp";
    private static final String databaseName = "PMDB";

    /**
     * The ID_ values 0 through 4 follow the order of entries in the fields array. The join
     * definition refers to ID_FinancialPeriodId by this number, so renumbering it also changes the
     * join.
     */
    public static final int ID_ProjectId = 0;
    public static final String FLD_ProjectId;

    public static final int ID_RoleId = 1;
    public static final String FLD_RoleId;

    public static final int ID_FinancialPeriodId = 2;
    public static final String FLD_FinancialPeriodId;

    public static final int ID_FinancialPeriodStartDate = 3;
    public static final String FLD_FinancialPeriodStartDate;

    public static final int ID_Quantity = 4;
    public static final String FLD_Quantity;
    private static final int[] indexFieldIds = new int[0];
    private static final int[] uniqueFieldIds = new int[0];
    private static final String[] parentNames = null;
    private static final String discriminatorName = null;
    /**
     * Unlike the other empty array fields, this one has no initialiser. The static block assigns
     * it the single join before the instance is built.
     */
    private static final JoinedObjectDef[] joinedObjects;
    private static final FieldDef[] fields;
    private static String[] searchIndices = new String[0];
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[0];
    private static final Map<String, Integer> fieldIdsByName;
    private static final Map<String, Integer> fieldIdsByColumn;

    /**
     * This is the only instance. It is created at the end of the static block, after
     * joinedObjects, fields and both maps are set, because the constructor passes them all on.
     */
    public static final RPSummaryByProjRoleByFPDef RPSUMMARYBYPROJROLEBYFP_DEF;

    /**
     * The constructor is private, so only the static block can create the instance. Everything
     * passed to super is static state that is complete when the block reaches its last line.
     */
    private RPSummaryByProjRoleByFPDef()
    {
      super(RPSUMMARYBYPROJROLEBYFP_BO_NAME,
            RPSUMMARYBYPROJROLEBYFP_SERVER_BO_NAME,
            RPSUMMARYBYPROJROLEBYFP_INTEGRATION_BO_NAME,
            tableName,
            databaseName,
            false, false,
            indexFieldIds, uniqueFieldIds, -1, -1, 
            fields, fieldIdsByName, fieldIdsByColumn,
            joinedObjects, parentNames, discriminatorName, false);
    }


    @Override
    public String toString()
    {
      return "BusinessObjectDef[RPSummaryByProjRoleByFP]";
    }

    @Override
    public boolean canCreate()
    {
      return false;
    }

    /**
     * The search getters return the shared static values: empty arrays and a null display field.
     */
    @Override
    public String[] getSearchIndices()
    {
      return searchIndices;
    }

    @Override
    public String getSearchDisplayField()
    {
      return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields()
    {
      return searchStoredFields;
    }

    static
    {
        // The BO name is assigned before the join is built because the join reads it. Java rejects
        // reading this blank final by simple name before it is assigned.
        RPSUMMARYBYPROJROLEBYFP_BO_NAME = "RPSummaryByProjRoleByFP";
        RPSUMMARYBYPROJROLEBYFP_INTEGRATION_BO_NAME = "";
        RPSUMMARYBYPROJROLEBYFP_SERVER_BO_NAME = "RPSummaryByProjRoleByFP";
        FLD_ProjectId = "ProjectId";
        FLD_RoleId = "RoleId";
        FLD_FinancialPeriodId = "FinancialPeriodId";
        FLD_FinancialPeriodStartDate = "FinancialPeriodStartDate";
        FLD_Quantity = "Quantity";

        // The join condition equates fin_dates_id in this table with fin_dates_id in findates. It
        // pairs this object's field 2 (ID_FinancialPeriodId) with field 0 of FinancialPeriod and
        // uses DeleteMethod.Nothing.
        joinedObjects = (new JoinedObjectDef[] {
            new JoinedObjectDef("FinancialPeriod", "wbsrsrc_assn_by_projrole_by_fp.fin_dates_id=findates.fin_dates_id", RPSUMMARYBYPROJROLEBYFP_BO_NAME, new int[] {
                ID_FinancialPeriodId}, "FinancialPeriod", new int[] {
                0}, DeleteMethod.Nothing, false)});

        // Four columns come from wbsrsrc_assn_by_projrole_by_fp itself. FinancialPeriodStartDate
        // instead reads findates.start_date, the table reached through the join above, and it is
        // the only field marked FieldAccess.ReadOnly.
        fields = (new FieldDef[] {
            new FieldDef(ID_ProjectId, FLD_ProjectId, "=wbsrsrc_assn_by_projrole_by_fp.proj_id", "", "", 4006, FieldAccess.None, null, null, 
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(ID_RoleId, FLD_RoleId, "=wbsrsrc_assn_by_projrole_by_fp.role_id", "", "", 4006, FieldAccess.None, null, null, 
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(ID_FinancialPeriodId, FLD_FinancialPeriodId, "=wbsrsrc_assn_by_projrole_by_fp.fin_dates_id", "", "", 4006, FieldAccess.None, null, null, 
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(ID_FinancialPeriodStartDate, FLD_FinancialPeriodStartDate, "=findates.start_date", "", "", 4001, FieldAccess.ReadOnly, null, null, 
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(ID_Quantity, FLD_Quantity, "=wbsrsrc_assn_by_projrole_by_fp.proj_summ_qty", "", "", 4003, FieldAccess.None, null, null, 
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null)});
        // Both maps are derived from the completed fields array, so they must follow it and
        // precede the constructor call.
        fieldIdsByName = fieldIndexByName(fields);
        fieldIdsByColumn = fieldIndexByIntegrationName(fields);
        RPSUMMARYBYPROJROLEBYFP_DEF = new RPSummaryByProjRoleByFPDef();
    }
}
