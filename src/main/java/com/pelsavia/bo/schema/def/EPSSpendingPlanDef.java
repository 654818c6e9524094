/*
 * Defines the fixed metadata for the EPSSpendingPlan business object, whose rows live in table
 * wbsbudg of database PMDB, and exposes it through the single EPSSPENDINGPLAN_DEF instance. The
 * static block assigns the field-name constants, builds the key and FieldDef arrays, and derives
 * the name and integration-name maps from fieldDefs. The instance initializer further down then
 * runs the private constructor, which hands everything to StaticBusinessObjectDef. No uniqueness
 * rules are declared, creation is refused and search is left unconfigured.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

// <editor-fold defaultstate="collapsed" desc="EPSSpendingPlanDef">
public class EPSSpendingPlanDef extends StaticBusinessObjectDef
{
    /**
     * All three names are the same string, EPSSpendingPlan; only the first appears in toString.
     */
    public final static String EPSSPENDINGPLAN_BO_NAME = "EPSSpendingPlan";
    public final static String EPSSPENDINGPLAN_SERVER_BO_NAME = "EPSSpendingPlan";
    public final static String EPSSPENDINGPLAN_INTEGRATION_BO_NAME = "EPSSpendingPlan";
    
    private final static String tableName = "wbsbudg";
    private final static String databaseName = "PMDB";

    /**
     * Each ID_ constant equals its FieldDef's index in fieldDefs, from WbsBudgetId at 0 to
     * LastUpdateUser at 11, and a new field keeps that alignment by taking the next number and the
     * matching slot.
     */
    public final static int ID_WbsBudgetId = 0;
    /**
     * The names are blank finals set in the static block, so they are not compile-time constants
     * and are read from this class at run time rather than inlined into callers.
     */
    public final static String FLD_WbsBudgetId;

    public final static int ID_ProjectId = 1;
    public final static String FLD_ProjectId;

    public final static int ID_WbsId = 2;
    public final static String FLD_WbsId;

    public final static int ID_PeriodStartDate = 3;
    public final static String FLD_PeriodStartDate;

    public final static int ID_SpendingPlan = 4;
    public final static String FLD_SpendingPlan;

    public final static int ID_BenefitPlan = 5;
    public final static String FLD_BenefitPlan;

    public final static int ID_WbsName = 6;
    public final static String FLD_WbsName;

    public final static int ID_ProjectShortName = 7;
    public final static String FLD_ProjectShortName;

    public final static int ID_CreateDate = 8;
    public final static String FLD_CreateDate;

    public final static int ID_LastUpdateDate = 9;
    public final static String FLD_LastUpdateDate;

    public final static int ID_CreateUser = 10;
    public final static String FLD_CreateUser;

    public final static int ID_LastUpdateUser = 11;
    public final static String FLD_LastUpdateUser;
    
    /**
     * keyFieldIds will hold only ID_WbsBudgetId. excludedFieldIds and joinedObjectDefs become
     * empty arrays, while uniqueFieldNames and parentName are set to null.
     */
    private static final int[] keyFieldIds;
    private static final int[] excludedFieldIds;
    private static final String[] uniqueFieldNames;
    private static final String parentName;
    private static final JoinedObjectDef[] joinedObjectDefs;
    private static final FieldDef[] fieldDefs;

    /**
     * The search configuration is empty and the display field is null; the getters at the bottom
     * return these fields as they are.
     */
    private static String[] searchIndices = {
    };
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = {
    };
    /**
     * Both maps are derived from fieldDefs at the end of the static block by inherited helpers,
     * one keyed by name and one by integration name.
     */
    private static final Map<String, Integer> fieldIdsByName;
    private static final Map<String, Integer> fieldIdsByKey;


    static
    {
        // These names are assigned first because the FieldDef array below reads them, and Java
        // will not compile a read of a blank final before its assignment.
        FLD_WbsBudgetId = "WbsBudgetId";

        FLD_ProjectId = "ProjectId";

        FLD_WbsId = "WbsId";

        FLD_PeriodStartDate = "PeriodStartDate";

        FLD_SpendingPlan = "SpendingPlan";

        FLD_BenefitPlan = "BenefitPlan";

        FLD_WbsName = "WbsName";

        FLD_ProjectShortName = "ProjectShortName";

        FLD_CreateDate = "CreateDate";

        FLD_LastUpdateDate = "LastUpdateDate";

        FLD_CreateUser = "CreateUser";

        FLD_LastUpdateUser = "LastUpdateUser";

        keyFieldIds = new int[]
        {
            ID_WbsBudgetId
        };
        excludedFieldIds = new int[]
        {
        };
        // This is null rather than an empty array, and the constructor sets no unique constraints
        // either.
        uniqueFieldNames = null;
        parentName = null;
        joinedObjectDefs = new JoinedObjectDef[]
        {
        };
        // Expressions are '=' followed by table.column, taken from wbsbudg except WbsName from
        // projwbs and ProjectShortName from project, which carry parseNumber values of 100 and 20.
        // The last argument holds pipe-separated key,value settings. PeriodStartDate is published
        // under the name Date, adds ODSName,SpendingPlanDate, and shares the true third boolean of
        // the three id fields. SpendingPlan and BenefitPlan each receive parseNumber of
        // -99999999999999.00 and 99999999999999.00, fourteen nines and two decimals, symmetric
        // around zero.
        fieldDefs = new FieldDef[]
        {
            new FieldDef(ID_WbsBudgetId, FLD_WbsBudgetId, "=wbsbudg.wbs_budg_id", "", "",
                4006, FieldAccess.None, null,null,
                FieldRollupType.NONE, null,
                null, 1111,
                null, false, false, true,false,
                null, null, null, null,
                null,  null, null, 
                "filterable,true|orderable,true|name,ObjectId|sourceSchema,WbsBudget"),

            new FieldDef(ID_ProjectId, FLD_ProjectId, "=wbsbudg.proj_id", "", "",
                4006, FieldAccess.None, null,null,
                FieldRollupType.NONE, null,
                null, 1111,
                null, false, false, true,false,
                null, null, null, null,
                null,  null, null, 
                "exposed,false|filterable,true|orderable,true|name,ProjectObjectId|sourceSchema,WbsBudget"),

            new FieldDef(ID_WbsId, FLD_WbsId, "=wbsbudg.wbs_id", "", "",
                4006, FieldAccess.None, null,null,
                FieldRollupType.NONE, null,
                null, 1111,
                null, false, false, true,false,
                null, null, null, null,
                null,  null, null, 
                "filterable,true|orderable,true|name,EPSObjectId|sourceSchema,WbsBudget"),
            
            new FieldDef(ID_PeriodStartDate, FLD_PeriodStartDate, "=wbsbudg.start_date", "", "",
                4001, FieldAccess.None, null,null,
                FieldRollupType.NONE, null,
                null, 1111,
                null, false, false, true,false,
                null, null, null, null,
                null,  null, null, 
                "filterable,true|orderable,true|name,Date|sourceSchema,WbsBudget|ODSName,SpendingPlanDate"),


            new FieldDef(ID_SpendingPlan, FLD_SpendingPlan, "=wbsbudg.spend_cost", "", "",
                4002, FieldAccess.None, null,null,
                FieldRollupType.NONE, null,
                null, 1111,
                null, false, false, false,false,
                null,
                FieldDef.parseNumber("-99999999999999.00"),
                FieldDef.parseNumber("99999999999999.00"),
                null, null,  null, null, 
                "filterable,true|orderable,true|name,SpendingPlan|sourceSchema,WbsBudget"),

            new FieldDef(ID_BenefitPlan, FLD_BenefitPlan, "=wbsbudg.benefit_cost", "", "",
                4002, FieldAccess.None, null,null,
                FieldRollupType.NONE, null,
                null, 1111,
                null, false, false, false,false,
                null,
                FieldDef.parseNumber("-99999999999999.00"),
                FieldDef.parseNumber("99999999999999.00"),
                null, null,  null, null, 
                "filterable,true|orderable,true|name,BenefitPlan|sourceSchema,WbsBudget"),

            new FieldDef(ID_WbsName, FLD_WbsName, "=projwbs.wbs_name", "", 
                 "", 4010, FieldAccess.None, null, null, 
                FieldRollupType.NONE, null, null, 
                1111, null, 
                false, false, false, false,
                null, null, null, null,
                FieldDef.parseNumber("100"), null, null, 
                "filterable,true|orderable,true|name,EPSName|access,ReadOnly|sourceSchema,WbsBudget"),

            new FieldDef(ID_ProjectShortName, FLD_ProjectShortName, "=project.proj_short_name", "", 
                 "", 4010, FieldAccess.None, null, null, 
                FieldRollupType.NONE, null, null, 
                1111, null, 
                false, false, false, false,
                null, null, null, null,
                FieldDef.parseNumber("20"), null, null, 
                "name,EPSId|filterable,true|orderable,true|access,ReadOnly|sourceSchema,WbsBudget"),

            new FieldDef(ID_CreateDate, FLD_CreateDate, "=wbsbudg.create_date", "", "",
                4001, FieldAccess.ReadOnly, null, null, 
                FieldRollupType.NONE, null, null, 
                1111,  
                null, false, false, false, false, null, null, null, null,
                null, null, null, 
                "name,CreateDate|filterable,true|orderable,true|sourceSchema,WbsBudget|access,ReadOnly"),

            new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=wbsbudg.update_date", "", "",
                4001, FieldAccess.ReadOnly, null, null, 
                FieldRollupType.NONE, null, null, 
                1111,  
                null, false, false, false, false, null, null, null, null,
                null, null, null, 
                "name,LastUpdateDate|filterable,true|orderable,true|sourceSchema,WbsBudget|access,ReadOnly"),

            new FieldDef(ID_CreateUser, FLD_CreateUser, "=wbsbudg.create_user", "", "",
                4010, FieldAccess.ReadOnly, null, null, 
                FieldRollupType.NONE, null, null, 
                1111,  
                null, false, false, false, false, null, null, null, null,
                null, null, null, 
                "name,CreateUser|filterable,true|orderable,true|sourceSchema,WbsBudget|access,ReadOnly"),


            new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=wbsbudg.update_user", "", "",
                4010, FieldAccess.ReadOnly, null, null, 
                FieldRollupType.NONE, null, null, 
                1111,  
                null, false, false, false, false, null, null, null, null,
                null, null, null, 
                "name,LastUpdateUser|filterable,true|orderable,true|sourceSchema,WbsBudget|access,ReadOnly"),
        };
        // These calls must come after fieldDefs is assigned, since both helpers take the completed
        // array.
        fieldIdsByName = fieldIndexByName(fieldDefs);
        fieldIdsByKey = fieldIndexByIntegrationName(fieldDefs);
    }

    /**
     * Because the constructor is private, only the EPSSPENDINGPLAN_DEF initializer in this class
     * creates an instance, and it runs after the static block has set every argument passed to
     * super.
     */
    private EPSSpendingPlanDef()
    {
        super(EPSSPENDINGPLAN_BO_NAME, EPSSPENDINGPLAN_SERVER_BO_NAME, EPSSPENDINGPLAN_INTEGRATION_BO_NAME, tableName, databaseName,
            false, false, keyFieldIds, excludedFieldIds, -1, -1, fieldDefs, fieldIdsByName,
            fieldIdsByKey, joinedObjectDefs, uniqueFieldNames, parentName, false);
    }


    @Override
    public String toString()
    {
        // For example, this returns BusinessObjectDef[EPSSpendingPlan].
        return "BusinessObjectDef[" + EPSSPENDINGPLAN_BO_NAME + "]";
    }

    @Override
    public boolean canCreate()
    {
        // Returns false unconditionally.
        return false;
    }


    /**
     * This line must stay below the static block: Java runs static initializers from top to
     * bottom, and if it moved above the block the constructor would pass null arrays and maps to
     * the superclass.
     */
    public static final EPSSpendingPlanDef EPSSPENDINGPLAN_DEF = new EPSSpendingPlanDef();

    @Override
    public String[] getSearchIndices()
    {
        // Returns the static array itself, which is empty here.
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField()
    {
        // Returns null because no display field is set for this object.
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        return searchStoredFields;
    }
    
}
// </editor-fold>
