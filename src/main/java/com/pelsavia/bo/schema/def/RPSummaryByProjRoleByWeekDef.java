/*
 * Defines a summary record that holds a quantity per project, role and week, kept in
 * wbsrsrc_assgn_by_projrole_week of PMDB, as one static definition object. The static block sets
 * the name constants, builds the four field definitions, computes the name and column maps from
 * them, and constructs the single instance last. The constructor passes all of these, with empty
 * index, unique and join arrays, to StaticBusinessObjectDef. canCreate always reports false.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class RPSummaryByProjRoleByWeekDef extends StaticBusinessObjectDef
  {
    public static final String RPSUMMARYBYPROJROLEBYWEEK_BO_NAME;
    public static final String RPSUMMARYBYPROJROLEBYWEEK_SERVER_BO_NAME;
    public static final String RPSUMMARYBYPROJROLEBYWEEK_INTEGRATION_BO_NAME;
    private static final String tableName = "wbsrsrc_assgn_by_projrole_week";
    private static final String databaseName = "PMDB";

    /**
     * The ID_ numbers 0 to 3 double as positions in the fields array. Keep them in step when
     * adding or reordering fields.
     */
    public static final int ID_ProjectId = 0;
    public static final String FLD_ProjectId;

    public static final int ID_RoleId = 1;
    public static final String FLD_RoleId;

    public static final int ID_WeekStart = 2;
    public static final String FLD_WeekStart;

    public static final int ID_Quantity = 3;
    public static final String FLD_Quantity;
    /**
     * These values come from initialisers placed before the static block, so they are set when the
     * block creates the instance.
     */
    private static final int[] indexFieldIds = new int[0];
    private static final int[] uniqueFieldIds = new int[0];
    private static final String[] parentNames = null;
    private static final String discriminatorName = null;
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[0];
    private static final FieldDef[] fields;
    private static String[] searchIndices = new String[0];
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[0];
    private static final Map<String, Integer> fieldIdsByName;
    private static final Map<String, Integer> fieldIdsByColumn;

    /**
     * This is the single instance. It is created only after fields, fieldIdsByName and
     * fieldIdsByColumn are assigned, since the constructor would otherwise receive nulls for them.
     */
    public static final RPSummaryByProjRoleByWeekDef RPSUMMARYBYPROJROLEBYWEEK_DEF;

    /**
     * The constructor is private, so the static block's instance is the only one. Every argument
     * is static state that is already set when it is called.
     */
    private RPSummaryByProjRoleByWeekDef()
    {
      super(RPSUMMARYBYPROJROLEBYWEEK_BO_NAME,
            RPSUMMARYBYPROJROLEBYWEEK_SERVER_BO_NAME,
            RPSUMMARYBYPROJROLEBYWEEK_INTEGRATION_BO_NAME,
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
      return "BusinessObjectDef[RPSummaryByProjRoleByWeek]";
    }

    @Override
    public boolean canCreate()
    {
      return false;
    }

    /**
     * These getters return the shared static values as they are: an empty array, null, and an
     * empty array.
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
        // The plain and server names match, and the integration name is an empty string.
        RPSUMMARYBYPROJROLEBYWEEK_BO_NAME = "RPSummaryByProjRoleByWeek";
        RPSUMMARYBYPROJROLEBYWEEK_INTEGRATION_BO_NAME = "";
        RPSUMMARYBYPROJROLEBYWEEK_SERVER_BO_NAME = "RPSummaryByProjRoleByWeek";
        FLD_ProjectId = "ProjectId";
        FLD_RoleId = "RoleId";
        FLD_WeekStart = "WeekStart";
        FLD_Quantity = "Quantity";

        // WeekStart reads week_start and Quantity reads project_summ_qty. The two id fields use
        // 4006, the date 4001 and the quantity 4003, matching the month and quarter summaries.
        fields = (new FieldDef[] {
            new FieldDef(ID_ProjectId, FLD_ProjectId, "=wbsrsrc_assgn_by_projrole_week.proj_id", "", "", 4006, FieldAccess.None, null, null, 
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(ID_RoleId, FLD_RoleId, "=wbsrsrc_assgn_by_projrole_week.role_id", "", "", 4006, FieldAccess.None, null, null, 
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(ID_WeekStart, FLD_WeekStart, "=wbsrsrc_assgn_by_projrole_week.week_start", "", "", 4001, FieldAccess.None, null, null, 
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(ID_Quantity, FLD_Quantity, "=wbsrsrc_assgn_by_projrole_week.project_summ_qty", "", "", 4003, FieldAccess.None, null, null, 
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null)});
        // The maps are derived from the fields array just built, so this order must hold.
        fieldIdsByName = fieldIndexByName(fields);
        fieldIdsByColumn = fieldIndexByIntegrationName(fields);
        RPSUMMARYBYPROJROLEBYWEEK_DEF = new RPSummaryByProjRoleByWeekDef();
    }
}
