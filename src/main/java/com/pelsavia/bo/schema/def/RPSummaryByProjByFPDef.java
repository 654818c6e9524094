package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Read-only definition over the per-project, per-financial-period summary table. The period start
 * date is not stored in this table and is taken from the FinancialPeriod join.
 */
public class RPSummaryByProjByFPDef extends StaticBusinessObjectDef
{

    // Bo name
    public static final String RPSUMMARYBYPROJBYFP_BO_NAME;

    // Server Bo name
    public static final String RPSUMMARYBYPROJBYFP_SERVER_BO_NAME;

    // Integration Bo name
    public static final String RPSUMMARYBYPROJBYFP_INTEGRATION_BO_NAME;

    // Table names
    private static final String tableName;

    // Database name
    private static final String dbName;

    // Field ids
    public static final int ID_ProjectId = 0;
    /**
     * Field ids are positions in fieldDefs and must stay 0..n-1 in array order.
     * ID_FinancialPeriodId is also used by the join, so renumbering it breaks the period lookup.
     */
    public static final int ID_FinancialPeriodId = 1;
    /**
     * This field reads findates.start_date, a column of the joined table, so it is ReadOnly. It
     * only has a value when the FinancialPeriod join is part of the query.
     */
    public static final int ID_FinancialPeriodStartDate = 2;
    public static final int ID_Quantity = 3;

    // Field names
    public static final String FLD_ProjectId;
    public static final String FLD_FinancialPeriodId;
    public static final String FLD_FinancialPeriodStartDate;
    public static final String FLD_Quantity;

    // Unique key field ids
    private static final int[] uniqueKeyIds;

    // Index field ids
    private static final int[] indexIds;

    // Extra indexes definition
    private static final String[] extraIndexNames;

    private static final String extraDisplayName;

    // Joined objects
    private static final JoinedObjectDef[] joinedObjects;

    // Field definitions
    private static final FieldDef[] fieldDefs;

    // Search indices
    private static String[] searchIndexNames;

    // Search display field
    private static String searchDisplayFieldName;

    // Stored fields for search
    private static String[] searchStoredFieldNames;

    // Field name to field index map
    private static final Map<String, Integer> fieldIdsByName;

    // Field integration name to field index map
    private static final Map<String, Integer> fieldIdsByAlias;


    // The singleton instance of the business object definition
    public static final RPSummaryByProjByFPDef RPSUMMARYBYPROJBYFP_DEF;


    /**
     * The maps are built from fieldDefs, so fieldDefs must be assigned first. The singleton must
     * be created last because the constructor reads these statics.
     */
    static
    {
         // Bo name
        RPSUMMARYBYPROJBYFP_BO_NAME = "RPSummaryByProjByFP";

        // Integration Bo name
        RPSUMMARYBYPROJBYFP_INTEGRATION_BO_NAME = "";

        // Server Bo name
        RPSUMMARYBYPROJBYFP_SERVER_BO_NAME = "RPSummaryByProjByFP";

         // Table names
        tableName = "wbsrsrc_assn_by_proj_by_fp";

        // Database name
        dbName = "PMDB";

        // Field names
        FLD_ProjectId = "ProjectId";
        FLD_FinancialPeriodId = "FinancialPeriodId";
        FLD_FinancialPeriodStartDate = "FinancialPeriodStartDate";
        FLD_Quantity = "Quantity";

        // Unique key field ids
        uniqueKeyIds = new int[]
        {
             // no unique keys are defined
        };

        // Index field ids
        indexIds = new int[]
        {
             // no indexes are defined
        };

        // Extra indexes definition
        extraIndexNames = null;

        extraDisplayName = null;

        // Joined objects
        joinedObjects =  new JoinedObjectDef[]
        {
             new JoinedObjectDef("FinancialPeriod",
                                 "wbsrsrc_assn_by_proj_by_fp.fin_dates_id=findates.fin_dates_id",
                                 RPSUMMARYBYPROJBYFP_BO_NAME,
                                 new int[]
                                 {
                                     ID_FinancialPeriodId
                                 },
                                 "FinancialPeriod",
                                 new int[]
                                 {
                                     0
                                 },
                                 DeleteMethod.Nothing,
                                 false)
        };

        // Field definitions
        fieldDefs = new FieldDef[]
        {
             new FieldDef(ID_ProjectId,FLD_ProjectId,"=wbsrsrc_assn_by_proj_by_fp.proj_id","","",4006,
                          FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null),
             new FieldDef(ID_FinancialPeriodId,FLD_FinancialPeriodId,"=wbsrsrc_assn_by_proj_by_fp.fin_dates_id","","",4006,
                          FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null),
             new FieldDef(ID_FinancialPeriodStartDate,FLD_FinancialPeriodStartDate,"=findates.start_date","","",4001,
                          FieldAccess.ReadOnly,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null),
             new FieldDef(ID_Quantity,FLD_Quantity,"=wbsrsrc_assn_by_proj_by_fp.proj_summ_qty","","",4003,
                          FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null)
        };

        // Search indices
        searchIndexNames = new String[]
        {
             // no fields to index are defined
        };

        // Search display field
        searchDisplayFieldName = null;

        // Stored fields for search
        searchStoredFieldNames = new String[]
        {
             // no stored fields are defined
        };

        // Field name to field id map
        fieldIdsByName = fieldIndexByName(fieldDefs);

        // Field alias to field id map
        fieldIdsByAlias = fieldIndexByIntegrationName(fieldDefs);

        // The singleton instance of the business object definition
        RPSUMMARYBYPROJBYFP_DEF = new RPSummaryByProjByFPDef();
    }


    // Constructor
    private RPSummaryByProjByFPDef()
    {
        // The -1 arguments mark no key field, which matches the empty uniqueKeyIds and indexIds.
        super(RPSUMMARYBYPROJBYFP_BO_NAME,
              RPSUMMARYBYPROJBYFP_SERVER_BO_NAME,
              RPSUMMARYBYPROJBYFP_INTEGRATION_BO_NAME,
              tableName,
              dbName,
              false,
              false,
              uniqueKeyIds,
              indexIds,
              -1,
              -1,
              fieldDefs,
              fieldIdsByName,
              fieldIdsByAlias,
              joinedObjects,
              extraIndexNames,
              extraDisplayName,
              false);
    }

    @Override
    public String toString()
    {
        return("BusinessObjectDef[RPSummaryByProjByFP]");
    }

    @Override
    public boolean canCreate()
    {
        // The rows are summary data, so creating records through this definition is not allowed.
        return(false);
    }

    @Override
    public String[] getSearchIndices()
    {
        return(searchIndexNames);
    }

    @Override
    public String getSearchDisplayField()
    {
        // This is always null because no search display field is defined.
        return(searchDisplayFieldName);
    }

    @Override
    public String[] getSearchStoredFields()
    {
        return(searchStoredFieldNames);
    }
}
