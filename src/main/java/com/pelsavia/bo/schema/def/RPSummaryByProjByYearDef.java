/*
 * Defines a summary record that holds a quantity per project per year, kept in table
 * wbsrsrc_assgn_by_proj_by_year of database PMDB, as one static definition object. The static
 * block sets the name constants, builds the three field definitions, derives the two lookup maps
 * from them, and only then constructs the single instance, which passes all of this to the
 * StaticBusinessObjectDef constructor. Callers reach it through RPSUMMARYBYPROJBYYEAR_DEF and the
 * ID_ and FLD_ constants. canCreate always reports false for it.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class RPSummaryByProjByYearDef extends StaticBusinessObjectDef
  {
    public static final String RPSUMMARYBYPROJBYYEAR_BO_NAME;
    public static final String RPSUMMARYBYPROJBYYEAR_SERVER_BO_NAME;
    public static final String RPSUMMARYBYPROJBYYEAR_INTEGRATION_BO_NAME;
    private static final String tableName = "wbsrsrc_assgn_by_proj_by_year";
    private static final String databaseName = "PMDB";

    /**
     * Each ID_ value equals the position of its FieldDef in the fields array (0, 1, 2), so a new
     * field belongs at the next id and at that array position.
     */
    public static final int ID_ProjectId = 0;
    public static final String FLD_ProjectId;

    public static final int ID_YearStart = 1;
    public static final String FLD_YearStart;

    public static final int ID_Quantity = 2;
    public static final String FLD_Quantity;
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
     * This is the only instance. It is assigned last in the static block because its constructor
     * reads fields and both maps, which would still be null at any earlier point.
     */
    public static final RPSummaryByProjByYearDef RPSUMMARYBYPROJBYYEAR_DEF;

    /**
     * The constructor is private, so RPSUMMARYBYPROJBYYEAR_DEF stays the only instance. The
     * initialised fields such as tableName and indexFieldIds are declared above the static block,
     * so they are already set when it runs.
     */
    private RPSummaryByProjByYearDef()
    {
      super(RPSUMMARYBYPROJBYYEAR_BO_NAME,
            RPSUMMARYBYPROJBYYEAR_SERVER_BO_NAME,
            RPSUMMARYBYPROJBYYEAR_INTEGRATION_BO_NAME,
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
      return "BusinessObjectDef[RPSummaryByProjByYear]";
    }

    @Override
    public boolean canCreate()
    {
      return false;
    }

    /**
     * No search indices, display field or stored fields are defined, so these getters return the
     * static values as they stand: empty arrays or null.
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
        // The integration name is empty, while the plain and server names are the same string.
        RPSUMMARYBYPROJBYYEAR_BO_NAME = "RPSummaryByProjByYear";
        RPSUMMARYBYPROJBYYEAR_INTEGRATION_BO_NAME = "";
        RPSUMMARYBYPROJBYYEAR_SERVER_BO_NAME = "RPSummaryByProjByYear";
        FLD_ProjectId = "ProjectId";
        FLD_YearStart = "YearStart";
        FLD_Quantity = "Quantity";

        // Each entry ties an ID_ and FLD_ pair to a column of this table, written as
        // "=table.column". ProjectId reads proj_id, YearStart reads year, and Quantity reads
        // project_summ_qty.
        fields = (new FieldDef[] {
            new FieldDef(ID_ProjectId, FLD_ProjectId, "=wbsrsrc_assgn_by_proj_by_year.proj_id", "", "", 4006, FieldAccess.None, null, null, 
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(ID_YearStart, FLD_YearStart, "=wbsrsrc_assgn_by_proj_by_year.year", "", "", 4001, FieldAccess.None, null, null, 
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(ID_Quantity, FLD_Quantity, "=wbsrsrc_assgn_by_proj_by_year.project_summ_qty", "", "", 4003, FieldAccess.None, null, null, 
                FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null)});
        // Both maps are built from the finished fields array, so they must come after its
        // assignment and before the instance is constructed.
        fieldIdsByName = fieldIndexByName(fields);
        fieldIdsByColumn = fieldIndexByIntegrationName(fields);
        RPSUMMARYBYPROJBYYEAR_DEF = new RPSummaryByProjByYearDef();
    }
}
