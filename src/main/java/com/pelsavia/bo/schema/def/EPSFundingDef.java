/*
 * Defines the fixed schema of the EPSFunding business object: thirteen fields, most stored in the
 * projfund table of PMDB, with ProjectFundingId as the only primary key field and FundingId with
 * ProjectId as the unique key. The field definitions are built first, the name and
 * integration-name maps are derived from them, and then the single instance made by the private
 * constructor passes everything to StaticBusinessObjectDef. Several fields read columns of
 * fundsrc, projwbs or project although no joined objects are declared. The search accessors report
 * no indexing, and canCreate returns true.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class EPSFundingDef extends StaticBusinessObjectDef
{
    /**
     *@exclude
     */
    public static final String EPSFUNDING_BO_NAME = "EPSFunding";

    /**
     *@exclude
     */
    public static final String EPSFUNDING_SERVER_BO_NAME = "EPSFunding";

    /**
     *@exclude
     */
    public static final String EPSFUNDING_INTEGRATION_BO_NAME = "EPSFunding";

    /**
     * Most field expressions name this table; FundingSourceName, WbsId, ProjectName and WbsName
     * read fundsrc, projwbs or project columns instead.
     */
    private static final String tableName                       = "projfund";
    private static final String databaseName                    = "PMDB";

    // public field name constants
    public static final int ID_ProjectFundingId              = 0;
    /**
     * ID_ values are positions in fieldDefs and match each FieldDef's first argument, while FLD_
     * values match its name, so pkFieldIds {0} means ProjectFundingId, exposed as ObjectId.
     */
    public static final String FLD_ProjectFundingId               = "ProjectFundingId";
    public static final int ID_FundingExpense              = 1;
    /**
     * Exposed as Amount in its metadata; like FundingWeight, it passes the string "0" in the slot
     * where DictionaryViewDef passes DictionaryView_Default and VT_DICTIONARY.
     */
    public static final String FLD_FundingExpense               = "FundingExpense";
    public static final int ID_FundingWeight              = 2;
    /**
     * Exposed as FundShare, and its FieldDef type argument differs from every other field's in
     * this document.
     */
    public static final String FLD_FundingWeight               = "FundingWeight";
    public static final int ID_FundingId              = 3;
    /**
     * Exposed as FundingSourceObjectId; it is the first of the two unique key fields.
     */
    public static final String FLD_FundingId               = "FundingId";
    public static final int ID_FundingSourceName              = 4;
    /**
     * Read from fundsrc.fund_name with FieldAccess.ReadOnly, and its metadata argument is null,
     * making it the only field in this definition without a metadata string.
     */
    public static final String FLD_FundingSourceName               = "FundingSourceName";
    public static final int ID_ProjectId              = 5;
    /**
     * The second unique key field; its metadata sets exposed,false and gives the name
     * ProjectObjectId.
     */
    public static final String FLD_ProjectId               = "ProjectId";
    public static final int ID_WbsId              = 6;
    /**
     * Read from projwbs.wbs_id rather than projfund. Its FieldAccess is ReadOnly, yet its metadata
     * says access,Full.
     */
    public static final String FLD_WbsId               = "WbsId";
    public static final int ID_ProjectName              = 7;
    /**
     * Read from project.proj_short_name and exposed as EPSId, with ReadOnly set both in
     * FieldAccess and in its metadata.
     */
    public static final String FLD_ProjectName               = "ProjectName";
    public static final int ID_WbsName              = 8;
    /**
     * The reverse of WbsId: FieldAccess is None, while its metadata says access,ReadOnly.
     */
    public static final String FLD_WbsName               = "WbsName";
    public static final int ID_CreateDate              = 9;
    /**
     * This field and the three after it are audit columns of projfund, each ReadOnly in both
     * FieldAccess and metadata.
     */
    public static final String FLD_CreateDate               = "CreateDate";
    public static final int ID_LastUpdateDate              = 10;
    public static final String FLD_LastUpdateDate               = "LastUpdateDate";
    public static final int ID_CreateUser              = 11;
    public static final String FLD_CreateUser               = "CreateUser";
    public static final int ID_LastUpdateUser              = 12;
    public static final String FLD_LastUpdateUser               = "LastUpdateUser";

    // assorted arrays
    private static final int[] pkFieldIds                         = new int[]{ 0 };
    private static final int[] auxKeyIds                          = new int[]{  };
    /**
     * Listed in the order FundingId then ProjectId; unlike DictionaryViewDef, the constructor
     * builds no UniqueConstraintDef alongside these names.
     */
    private static final String[] uniqueKeyFieldNames             = new String[]{ FLD_FundingId, FLD_ProjectId };
    private static final String integrationTag                    = null;
    /**
     * Empty, even though four fields read columns of fundsrc, projwbs or project.
     */
    private static final JoinedObjectDef[] joinedObjectDefs       = new JoinedObjectDef[]{  };

    // field def list
    private static final FieldDef[] fieldDefs = new FieldDef[]
        {
            new FieldDef( 0, "ProjectFundingId", "=projfund.proj_fund_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, true, null, null, null, null, null, null, null,"filterable,true|orderable,true|name,ObjectId|sourceSchema,ProjectFunding"
                    ),
            new FieldDef( 1, "FundingExpense", "=projfund.fund_cost", "", "", 4002, FieldAccess.None, "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,"filterable,true|orderable,true|name,Amount|sourceSchema,ProjectFunding"
                    ),
            new FieldDef( 2, "FundingWeight", "=projfund.fund_wt", "", "", 4012, FieldAccess.None, "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,"filterable,true|orderable,true|name,FundShare|sourceSchema,ProjectFunding"
                    ),
            new FieldDef( 3, "FundingId", "=projfund.fund_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null,"filterable,true|orderable,true|name,FundingSourceObjectId|sourceSchema,ProjectFunding"
                    ),
            new FieldDef( 4, "FundingSourceName", "=fundsrc.fund_name", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("100"), null, null, null
                    ),
            new FieldDef( 5, "ProjectId", "=projfund.proj_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null,"exposed,false|filterable,true|orderable,true|name,ProjectObjectId|sourceSchema,ProjectFunding"
                    ),
            new FieldDef( 6, "WbsId", "=projwbs.wbs_id", "", "", 4006, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null,"filterable,true|orderable,true|name,EPSObjectId|access,Full|sourceSchema,ProjectFunding"
                    ),
            new FieldDef( 7, "ProjectName", "=project.proj_short_name", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("20"), null, null,"name,EPSId|filterable,true|orderable,true|access,ReadOnly|sourceSchema,ProjectFunding"
                    ),
            new FieldDef( 8, "WbsName", "=projwbs.wbs_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("100"), null, null,"filterable,true|orderable,true|name,EPSName|access,ReadOnly|sourceSchema,ProjectFunding"
                    ),
            new FieldDef( 9, "CreateDate", "=projfund.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,"name,CreateDate|filterable,true|orderable,true|sourceSchema,ProjectFunding|access,ReadOnly"
                    ),
            new FieldDef( 10, "LastUpdateDate", "=projfund.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,"name,LastUpdateDate|filterable,true|orderable,true|sourceSchema,ProjectFunding|access,ReadOnly"
                    ),
            new FieldDef( 11, "CreateUser", "=projfund.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,"name,CreateUser|filterable,true|orderable,true|sourceSchema,ProjectFunding|access,ReadOnly"
                    ),
            new FieldDef( 12, "LastUpdateUser", "=projfund.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,"name,LastUpdateUser|filterable,true|orderable,true|sourceSchema,ProjectFunding|access,ReadOnly"
            )
        };

    // index lists
    
    private static String[] searchIndices = new String[]{  };
    /**
     * A null display field plus empty index and stored-field arrays means nothing is reported for
     * search.
     */
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[]{  };

    // name mapping
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs);
    /**
     * Static fields initialise in textual order, so these maps must follow fieldDefs and the
     * singleton must follow the maps, or the constructor would pass null to super.
     */
    private static final Map<String, Integer> fieldIndexByKey = fieldIndexByIntegrationName(fieldDefs);
    // Singleton def instance
    public static final EPSFundingDef EPSFUNDING_DEF = new EPSFundingDef();

    // Accessors
    
    /**
     * Get all indexed fields for this BO
     */
    @Override
    public String[] getSearchIndices() {
        // Returns the shared static array itself, so writing into the result changes it for every
        // later caller.
        return searchIndices;
    }
    
    /**
     * Get the display field for this BO, if any.
     */
    @Override
    public String getSearchDisplayField() {
        return searchDisplayField;
    }
    
    /**
     * Get all stored fields in search index for this BO
     */
    @Override
    public String[] getSearchStoredFields() {
        return searchStoredFields;
    }
    
    // Constructor 
    private EPSFundingDef()
    {
        
        // All arguments are the static values above, with integrationTag null in the seventeenth
        // position; nothing further is set after super returns.
        super(EPSFUNDING_BO_NAME, 
              EPSFUNDING_SERVER_BO_NAME, 
              EPSFUNDING_INTEGRATION_BO_NAME, 
              tableName,
              databaseName,
              false, 
              false, 
              pkFieldIds, 
              auxKeyIds, 
              -1, 
              -1, 
             fieldDefs, 
             fieldIndexByName, 
             fieldIndexByKey, 
              joinedObjectDefs, 
              uniqueKeyFieldNames, 
              integrationTag, 
              false
        );

    }

    //toString override
    @Override
    public String toString()
    {
        return "BusinessObjectDef[EPSFunding]";
    }

    //canCreate override
    @Override
    public boolean canCreate()
    {
        // Allows creation, as DictionaryViewDef does.
        return true;
    }

}
