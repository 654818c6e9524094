package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Read-only business object definition over the monthly resource/role assignment summary table.
 * Every field maps directly to a column except through the ProjectWbs join, and canCreate returns
 * false, so no new rows are made through this definition.
 */
public class RPSummaryByMonthDef extends StaticBusinessObjectDef
{

    // Bo name
    public static final String RPSUMMARYBYMONTH_BO_NAME;

    // Server Bo name
    public static final String RPSUMMARYBYMONTH_SERVER_BO_NAME;

    // Integration Bo name
    public static final String RPSUMMARYBYMONTH_INTEGRATION_BO_NAME;

    // Table names
    private static final String tableName;

    // Database name
    private static final String dbName;

    // Field ids
    public static final int ID_ProjectId = 0;
    /**
     * Field ids are positions in fieldDefs and must stay 0..n-1 in array order. The name and alias
     * maps and the joined-object id arrays all use these numbers.
     */
    public static final int ID_ResourceId = 1;
    public static final int ID_RoleId = 2;
    public static final int ID_MonthStart = 3;
    public static final int ID_Quantity = 4;

    // Field names
    public static final String FLD_ProjectId;
    public static final String FLD_ResourceId;
    public static final String FLD_RoleId;
    public static final String FLD_MonthStart;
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
    public static final RPSummaryByMonthDef RPSUMMARYBYMONTH_DEF;


    /**
     * Order matters in this block. The names and arrays must be assigned before the maps are
     * built, and the singleton must be created last, because the constructor reads every static
     * set here.
     */
    static
    {
         // Bo name
        RPSUMMARYBYMONTH_BO_NAME = "RPSummaryByMonth";

        // Integration Bo name
        RPSUMMARYBYMONTH_INTEGRATION_BO_NAME = "";

        // Server Bo name
        RPSUMMARYBYMONTH_SERVER_BO_NAME = "RPSummaryByMonth";

         // Table names
        tableName = "wbsrsrc_assgn_summary_by_mon";

        // Database name
        dbName = "PMDB";

        // Field names
        FLD_ProjectId = "ProjectId";
        FLD_ResourceId = "ResourceId";
        FLD_RoleId = "RoleId";
        FLD_MonthStart = "MonthStart";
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
             new JoinedObjectDef("ProjectWbs",
                                 "wbsrsrc_assgn_summary_by_mon.proj_id*=projwbs.proj_id AND projwbs.proj_node_flag = 'Y'",
                                 RPSUMMARYBYMONTH_BO_NAME,
                                 new int[]
                                 {
                                     ID_ProjectId
                                 },
                                 "Projwbs",
                                 new int[]
                                 {
                                     4
                                 },
                                 DeleteMethod.Nothing,
                                 false)
        };

        // Field definitions
        fieldDefs = new FieldDef[]
        {
             new FieldDef(ID_ProjectId,FLD_ProjectId,"=wbsrsrc_assgn_summary_by_mon.proj_id","","",4006,
                          FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null),
             new FieldDef(ID_ResourceId,FLD_ResourceId,"=wbsrsrc_assgn_summary_by_mon.rsrc_id","","",4006,
                          FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null),
             new FieldDef(ID_RoleId,FLD_RoleId,"=wbsrsrc_assgn_summary_by_mon.role_id","","",4006,
                          FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null),
             new FieldDef(ID_MonthStart,FLD_MonthStart,"=wbsrsrc_assgn_summary_by_mon.month_start","","",4001,
                          FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null),
             new FieldDef(ID_Quantity,FLD_Quantity,"=wbsrsrc_assgn_summary_by_mon.project_summ_qty","","",4003,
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
        RPSUMMARYBYMONTH_DEF = new RPSummaryByMonthDef();
    }


    // Constructor
    private RPSummaryByMonthDef()
    {
        // The -1 arguments mark no key field, which fits the empty uniqueKeyIds and indexIds. Rows
        // here have no single identifying field.
        super(RPSUMMARYBYMONTH_BO_NAME,
              RPSUMMARYBYMONTH_SERVER_BO_NAME,
              RPSUMMARYBYMONTH_INTEGRATION_BO_NAME,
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
        return("BusinessObjectDef[RPSummaryByMonth]");
    }

    @Override
    public boolean canCreate()
    {
        // The rows are summary data, so callers cannot create records of this type.
        return(false);
    }

    @Override
    public String[] getSearchIndices()
    {
        // This returns the shared static array, which is empty rather than null, so callers can
        // loop over it without a null check.
        return(searchIndexNames);
    }

    @Override
    public String getSearchDisplayField()
    {
        // This is always null because no search display field is defined. Callers must handle null
        // here.
        return(searchDisplayFieldName);
    }

    @Override
    public String[] getSearchStoredFields()
    {
        return(searchStoredFieldNames);
    }
}
