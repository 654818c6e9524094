package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Read-only definition over the per-project weekly summary table. It has no joins and takes every
 * field from wbsrsrc_assgn_by_proj_by_week.
 */
public class RPSummaryByProjByWeekDef extends StaticBusinessObjectDef
{

    // Bo name
    public static final String RPSUMMARYBYPROJBYWEEK_BO_NAME;

    // Server Bo name
    public static final String RPSUMMARYBYPROJBYWEEK_SERVER_BO_NAME;

    // Integration Bo name
    public static final String RPSUMMARYBYPROJBYWEEK_INTEGRATION_BO_NAME;

    // Table names
    private static final String tableName;

    // Database name
    private static final String dbName;

    // Field ids
    public static final int ID_ProjectId = 0;
    /**
     * Ids must stay equal to positions in fieldDefs, with 0..2 in array order. The name maps index
     * by these numbers.
     */
    public static final int ID_WeekStart = 1;
    public static final int ID_Quantity = 2;

    // Field names
    public static final String FLD_ProjectId;
    public static final String FLD_WeekStart;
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
    public static final RPSummaryByProjByWeekDef RPSUMMARYBYPROJBYWEEK_DEF;


    /**
     * fieldDefs must be assigned before the maps are built. The singleton must be created last
     * because the constructor reads these statics.
     */
    static
    {
         // Bo name
        RPSUMMARYBYPROJBYWEEK_BO_NAME = "RPSummaryByProjByWeek";

        // Integration Bo name
        RPSUMMARYBYPROJBYWEEK_INTEGRATION_BO_NAME = "";

        // Server Bo name
        RPSUMMARYBYPROJBYWEEK_SERVER_BO_NAME = "RPSummaryByProjByWeek";

         // Table names
        tableName = "wbsrsrc_assgn_by_proj_by_week";

        // Database name
        dbName = "PMDB";

        // Field names
        FLD_ProjectId = "ProjectId";
        FLD_WeekStart = "WeekStart";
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
             // no joined objects are defined
        };

        // Field definitions
        fieldDefs = new FieldDef[]
        {
             new FieldDef(ID_ProjectId,FLD_ProjectId,"=wbsrsrc_assgn_by_proj_by_week.proj_id","","",4006,
                          FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null),
             new FieldDef(ID_WeekStart,FLD_WeekStart,"=wbsrsrc_assgn_by_proj_by_week.week_start","","",4001,
                          FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null),
             new FieldDef(ID_Quantity,FLD_Quantity,"=wbsrsrc_assgn_by_proj_by_week.project_summ_qty","","",4003,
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
        RPSUMMARYBYPROJBYWEEK_DEF = new RPSummaryByProjByWeekDef();
    }


    // Constructor
    private RPSummaryByProjByWeekDef()
    {
        // The -1 arguments mark no key field, which matches the empty uniqueKeyIds and indexIds.
        super(RPSUMMARYBYPROJBYWEEK_BO_NAME,
              RPSUMMARYBYPROJBYWEEK_SERVER_BO_NAME,
              RPSUMMARYBYPROJBYWEEK_INTEGRATION_BO_NAME,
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
        return("BusinessObjectDef[RPSummaryByProjByWeek]");
    }

    @Override
    public boolean canCreate()
    {
        // The rows are summary data, so creation is refused.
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
