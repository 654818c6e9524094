/*
 * Defines the fixed schema of the EPSBudgetChangeLog business object: fifteen fields, most stored
 * in the budgchng table of PMDB, with BudgetChangeId as the only primary key field. The field
 * definitions are built first, the name and integration-name maps are derived from them, and then
 * the single instance made by the private constructor passes everything to
 * StaticBusinessObjectDef. Each field also carries a metadata string of key,value pairs separated
 * by a vertical bar, whose name entry can differ from the field's own name. The search accessors
 * report no indexing, and canCreate returns false.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class EPSBudgetChangeLogDef extends StaticBusinessObjectDef
{
    /**
     *@exclude
     */
    public static final String EPSBUDGETCHANGELOG_BO_NAME = "EPSBudgetChangeLog";

    /**
     *@exclude
     */
    public static final String EPSBUDGETCHANGELOG_SERVER_BO_NAME = "EPSBudgetChangeLog";

    /**
     *@exclude
     */
    public static final String EPSBUDGETCHANGELOG_INTEGRATION_BO_NAME = "EPSBudgetChangeLog";

    /**
     * Most field expressions name this table, but WbsName and ProjectShortName read
     * projwbs.wbs_name and project.proj_short_name instead.
     */
    private static final String tableName                       = "budgchng";
    private static final String databaseName                    = "PMDB";

    // public field name constants
    public static final int ID_Responsible              = 0;
    /**
     * ID_ values are positions in fieldDefs and match each FieldDef's first argument, while FLD_
     * values match its name. pkFieldIds refers to fields by these positions, so {6} means
     * BudgetChangeId.
     */
    public static final String FLD_Responsible               = "Responsible";
    public static final int ID_Amount              = 1;
    /**
     * Its metadata "filterable,true|orderable,true|name,Amount|sourceSchema,BudgetChangeLog"
     * splits on the vertical bar into four pairs, and name,Amount gives the exposed name, here the
     * same as the field name.
     */
    public static final String FLD_Amount               = "Amount";
    public static final int ID_ChangeDate              = 2;
    /**
     * Exposed as Date in its metadata, which also carries ODSName,EPSBudgetChangeLogDate; this is
     * the only field in this definition with an ODSName entry.
     */
    public static final String FLD_ChangeDate               = "ChangeDate";
    public static final int ID_Reason              = 3;
    public static final String FLD_Reason               = "Reason";
    public static final int ID_ChangeNumber              = 4;
    public static final String FLD_ChangeNumber               = "ChangeNumber";
    public static final int ID_BudgetChangeStatus              = 5;
    /**
     * The metadata exposes it as Status with enumType BudgetChangeStatus, and the same name
     * BudgetChangeStatus is also passed as a separate FieldDef argument.
     */
    public static final String FLD_BudgetChangeStatus               = "BudgetChangeStatus";
    public static final int ID_BudgetChangeId              = 6;
    /**
     * Exposed as ObjectId; it is the sole primary key field through pkFieldIds {6}.
     */
    public static final String FLD_BudgetChangeId               = "BudgetChangeId";
    public static final int ID_ProjectId              = 7;
    /**
     * The metadata sets exposed,false and gives the name ProjectObjectId.
     */
    public static final String FLD_ProjectId               = "ProjectId";
    public static final int ID_WbsId              = 8;
    /**
     * Exposed as EPSObjectId and read from budgchng.wbs_id, while WbsName comes from projwbs.
     */
    public static final String FLD_WbsId               = "WbsId";
    public static final int ID_WbsName              = 9;
    /**
     * Read from projwbs.wbs_name. Its metadata says access,ReadOnly while its FieldAccess is None,
     * unlike the four audit fields below, which set both.
     */
    public static final String FLD_WbsName               = "WbsName";
    public static final int ID_ProjectShortName              = 10;
    /**
     * Read from project.proj_short_name and exposed as EPSId, with metadata access,ReadOnly over
     * FieldAccess.None.
     */
    public static final String FLD_ProjectShortName               = "ProjectShortName";
    public static final int ID_CreateDate              = 11;
    /**
     * This field and the three after it are the only ones here with FieldAccess.ReadOnly, and each
     * also repeats access,ReadOnly in its metadata.
     */
    public static final String FLD_CreateDate               = "CreateDate";
    public static final int ID_LastUpdateDate              = 12;
    public static final String FLD_LastUpdateDate               = "LastUpdateDate";
    public static final int ID_CreateUser              = 13;
    public static final String FLD_CreateUser               = "CreateUser";
    public static final int ID_LastUpdateUser              = 14;
    public static final String FLD_LastUpdateUser               = "LastUpdateUser";

    // assorted arrays
    private static final int[] pkFieldIds                         = new int[]{ 6 };
    private static final int[] auxKeyIds                          = new int[]{  };
    /**
     * Null rather than an empty array, so no unique key is named by field; the constructor also
     * builds no UniqueConstraintDef.
     */
    private static final String[] uniqueKeyFieldNames             = null;
    /**
     * Passed as the seventeenth constructor argument, the position where DictionaryViewDef passes
     * its view_pref_type condition.
     */
    private static final String integrationTag                    = null;
    /**
     * Empty, even though WbsName and ProjectShortName read columns of projwbs and project.
     */
    private static final JoinedObjectDef[] joinedObjectDefs       = new JoinedObjectDef[]{  };

    // field def list
    private static final FieldDef[] fieldDefs = new FieldDef[]
        {
            new FieldDef( 0, "Responsible", "=budgchng.chng_by_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("30"), null, null,"filterable,true|orderable,true|name,Responsible|sourceSchema,BudgetChangeLog"
                    ),
            new FieldDef( 1, "Amount", "=budgchng.chng_cost", "", "", 4002, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, FieldDef.parseNumber("-100000000000000.0"), null, null, null, null, null,"filterable,true|orderable,true|name,Amount|sourceSchema,BudgetChangeLog"
                    ),
            new FieldDef( 2, "ChangeDate", "=budgchng.chng_date", "", "", 4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null,"filterable,true|orderable,true|name,Date|sourceSchema,BudgetChangeLog|ODSName,EPSBudgetChangeLogDate"
                    ),
            new FieldDef( 3, "Reason", "=budgchng.chng_descr", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("130"), null, null,"filterable,true|orderable,true|name,Reason|sourceSchema,BudgetChangeLog"
                    ),
            new FieldDef( 4, "ChangeNumber", "=budgchng.chng_short_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("32"), null, null,"filterable,true|orderable,true|name,ChangeNumber|sourceSchema,BudgetChangeLog"
                    ),
            new FieldDef( 5, "BudgetChangeStatus", "=budgchng.status_code", "", "", 4011, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, "BudgetChangeStatus", FieldDef.parseNumber("30"), null, null,"filterable,true|orderable,true|name,Status|enumType,BudgetChangeStatus|sourceSchema,BudgetChangeLog"
                    ),
            new FieldDef( 6, "BudgetChangeId", "=budgchng.budg_chng_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null,"filterable,true|orderable,true|name,ObjectId|sourceSchema,BudgetChangeLog"
                    ),
            new FieldDef( 7, "ProjectId", "=budgchng.proj_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null,"exposed,false|name,ProjectObjectId|filterable,true|orderable,true|sourceSchema,BudgetChangeLog"
                    ),
            new FieldDef( 8, "WbsId", "=budgchng.wbs_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null,"filterable,true|orderable,true|name,EPSObjectId|sourceSchema,BudgetChangeLog"
                    ),
            new FieldDef( 9, "WbsName", "=projwbs.wbs_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("100"), null, null,"filterable,true|orderable,true|name,EPSName|access,ReadOnly|sourceSchema,BudgetChangeLog"
                    ),
            new FieldDef( 10, "ProjectShortName", "=project.proj_short_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("20"), null, null,"name,EPSId|filterable,true|orderable,true|access,ReadOnly|sourceSchema,BudgetChangeLog"
                    ),
            new FieldDef( 11, "CreateDate", "=budgchng.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,"name,CreateDate|filterable,true|orderable,true|sourceSchema,BudgetChangeLog|access,ReadOnly"
                    ),
            new FieldDef( 12, "LastUpdateDate", "=budgchng.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,"name,LastUpdateDate|filterable,true|orderable,true|sourceSchema,BudgetChangeLog|access,ReadOnly"
                    ),
            new FieldDef( 13, "CreateUser", "=budgchng.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,"name,CreateUser|filterable,true|orderable,true|sourceSchema,BudgetChangeLog|access,ReadOnly"
                    ),
            new FieldDef( 14, "LastUpdateUser", "=budgchng.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,"name,LastUpdateUser|filterable,true|orderable,true|sourceSchema,BudgetChangeLog|access,ReadOnly"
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
    public static final EPSBudgetChangeLogDef EPSBUDGETCHANGELOG_DEF = new EPSBudgetChangeLogDef();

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
    private EPSBudgetChangeLogDef()
    {
        
        // All arguments are the static values above; unlike DictionaryViewDef, nothing further is
        // set after super returns.
        super(EPSBUDGETCHANGELOG_BO_NAME, 
              EPSBUDGETCHANGELOG_SERVER_BO_NAME, 
              EPSBUDGETCHANGELOG_INTEGRATION_BO_NAME, 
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
        return "BusinessObjectDef[EPSBudgetChangeLog]";
    }

    //canCreate override
    @Override
    public boolean canCreate()
    {
        // Reports that this definition does not allow creating new records, unlike the other two
        // definitions.
        return false;
    }

}
