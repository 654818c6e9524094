package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Static definition of the WbsBudget business object.
 *
 * @see StaticBusinessObjectDef
 */
public class WbsBudgetDef extends StaticBusinessObjectDef
{
    /**
     * The name of this business object
     *
     */
    public static final String WBSBUDGET_BO_NAME = "WbsBudget";

    /**
     * The server side name of this business object
     *
     */
    public static final String WBSBUDGET_SERVER_BO_NAME = "WbsBudget";

    /**
     * The integration point name of this business object
     *
     */
    public static final String WBSBUDGET_INTEGRATION_BO_NAME = "ProjectSpendingPlan";

    /**
     * The table alias used as prefix when building db queries for this object
     */
    private static final String tableAlias = "wbsbudg";

    /**
     * The name of the datasource associated with this object.
     *
     */
    private static final String dataSourceName = "PMDB";

    /**
     * The ProjectProjectFlag field
     *
     */
    public static final int ID_ProjectProjectFlag = 0;
    /**
     * The expression reads the project alias rather than wbsbudg, so the field depends on the
     * Project entry in joinedObjects. Each ID_ value equals its entry's position in fields.
     */
    public static final String FLD_ProjectProjectFlag = "ProjectProjectFlag";

    /**
     * The WbsBudgetId field
     *
     */
    public static final int ID_WbsBudgetId = 1;
    /**
     * WbsBudgetId is the primary key listed in primaryKeyIds.
     */
    public static final String FLD_WbsBudgetId = "WbsBudgetId";

    /**
     * The ProjectId field
     *
     */
    public static final int ID_ProjectId = 2;
    /**
     * ProjectId is the wbsbudg column that the Project join matches on proj_id. Its properties
     * mark it as referring to Project.
     */
    public static final String FLD_ProjectId = "ProjectId";

    /**
     * The WbsId field
     *
     */
    public static final int ID_WbsId = 3;
    /**
     * WbsId is the wbsbudg column that the Projwbs join matches on wbs_id. Its properties mark it
     * as referring to WBS.
     */
    public static final String FLD_WbsId = "WbsId";

    /**
     * The PeriodStartDate field
     *
     */
    public static final int ID_PeriodStartDate = 4;
    /**
     * The properties give this field the ODSName SpendingPlanDate. fieldIndexByOdsName is built
     * from fields through fieldIndexByIntegrationName, so renaming that property changes the key
     * this field is found under.
     */
    public static final String FLD_PeriodStartDate = "PeriodStartDate";

    /**
     * The SpendingPlan field
     *
     */
    public static final int ID_SpendingPlan = 5;
    /**
     * The value is bounded by the parsed range -99999999999999.00 to 99999999999999.00, which is
     * 14 integer digits and 2 decimal places.
     */
    public static final String FLD_SpendingPlan = "SpendingPlan";

    /**
     * The BenefitPlan field
     *
     */
    public static final int ID_BenefitPlan = 6;
    /**
     * This field uses the same ±99999999999999.00 range as SpendingPlan.
     */
    public static final String FLD_BenefitPlan = "BenefitPlan";

    /**
     * The WbsShortName field
     *
     */
    public static final int ID_WbsShortName = 7;
    /**
     * The value comes from projwbs.wbs_short_name through the Projwbs join. Its properties mark it
     * ReadOnly, and the FieldDef carries the number 20.
     */
    public static final String FLD_WbsShortName = "WbsShortName";

    /**
     * The WbsName field
     *
     */
    public static final int ID_WbsName = 8;
    /**
     * The value comes from projwbs.wbs_name through the Projwbs join. Its properties mark it
     * ReadOnly, and the FieldDef carries the number 100.
     */
    public static final String FLD_WbsName = "WbsName";

    /**
     * The ProjectShortName field
     *
     */
    public static final int ID_ProjectShortName = 9;
    /**
     * The value comes from project.proj_short_name through the Project join and is exposed under
     * the name ProjectId. This is separate from the ProjectId field that holds proj_id.
     */
    public static final String FLD_ProjectShortName = "ProjectShortName";

    /**
     * The CreateDate field
     *
     */
    public static final int ID_CreateDate = 10;
    /**
     * CreateDate maps to wbsbudg.create_date and is declared FieldAccess.ReadOnly, like the other
     * audit fields.
     */
    public static final String FLD_CreateDate = "CreateDate";

    /**
     * The LastUpdateDate field
     *
     */
    public static final int ID_LastUpdateDate = 11;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    /**
     * The CreateUser field
     *
     */
    public static final int ID_CreateUser = 12;
    public static final String FLD_CreateUser = "CreateUser";

    /**
     * The LastUpdateUser field
     *
     */
    public static final int ID_LastUpdateUser = 13;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";

    /**
     * The IsBaseline field
     *
     */
    public static final int ID_IsBaseline = 14;
    /**
     * The value is derived with decode on project.orig_proj_id: null gives 'N' and any other value
     * gives 'Y'. For example, orig_proj_id 42 gives 'Y'.
     */
    public static final String FLD_IsBaseline = "IsBaseline";

    /**
     * The IsScenario field
     *
     */
    public static final int ID_IsScenario = 15;
    /**
     * The value is 'Y' only when orig_proj_id equals proj_id; for example, 7 and 7 give 'Y', while
     * 7 and 9 or a null give 'N'. A row can therefore show IsBaseline 'Y' and IsScenario 'Y' at
     * the same time.
     */
    public static final String FLD_IsScenario = "IsScenario";

    /**
     * Specifies the primary key field that uniquely identifies each record
     */
    private static final int[] primaryKeyIds = new int[] { ID_WbsBudgetId };

    /**
     * Field ids that are not considered by default. Instead, the user must explicitly request
     * the inclusion of these fields
     *
     */
    private static final int[] excludedFieldIds = new int[] {};

    /**
     * Specifies a candidate primary key. This is the combination of fields that uniquely identifies each record
     */
    private static final String[] nameFieldNames = null;

    /**
     * No extra filter expression is passed, so every wbsbudg row is in scope.
     */
    private static final String filterExpression = null;

    /**
     * The related objects that are linked to this business object
     */
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[]{
            // related objects
            new JoinedObjectDef(
                "Project",
                "wbsbudg.proj_id=project.proj_id", // NO I18N
                WBSBUDGET_BO_NAME, new int[]{WbsBudgetDef.ID_ProjectId},
                "Projwbs", new int[]{27},
                DeleteMethod.Nothing,
                false),
            new JoinedObjectDef(
                "Projwbs",
                "wbsbudg.wbs_id=projwbs.wbs_id", // NO I18N
                WBSBUDGET_BO_NAME, new int[]{WbsBudgetDef.ID_WbsId},
                "Projwbs", new int[]{0},
                DeleteMethod.Nothing,
                false),

    };

    /**
     * The field definitions of this business object
     *
     */
    private static final FieldDef[] fields = new FieldDef[] {
/* Field {ProjectProjectFlag} ------------------------------------------------- */
        new FieldDef(ID_ProjectProjectFlag, FLD_ProjectProjectFlag, "=project.project_flag", "", "", 4009, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, true, null, null, null, null, null, null, null, null),

/* Field {WbsBudgetId} -------------------------------------------------------- */
        new FieldDef(ID_WbsBudgetId, FLD_WbsBudgetId, "=wbsbudg.wbs_budg_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null,"filterable,true|orderable,true|name,ObjectId"), // NO I18N

/* Field {ProjectId} ---------------------------------------------------------- */
        new FieldDef(ID_ProjectId, FLD_ProjectId, "=wbsbudg.proj_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,"filterable,true|orderable,true|name,ProjectObjectId|refersTo,Project"), // NO I18N

/* Field {WbsId} -------------------------------------------------------------- */
        new FieldDef(ID_WbsId, FLD_WbsId, "=wbsbudg.wbs_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,"filterable,true|orderable,true|name,WBSObjectId|refersTo,WBS"), // NO I18N

/* Field {PeriodStartDate} ---------------------------------------------------- */
        new FieldDef(ID_PeriodStartDate, FLD_PeriodStartDate, "=wbsbudg.start_date", "", "", 4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null,"filterable,true|orderable,true|name,Date|ODSName,SpendingPlanDate"), // NO I18N

/* Field {SpendingPlan} ------------------------------------------------------- */
        new FieldDef(ID_SpendingPlan, FLD_SpendingPlan, "=wbsbudg.spend_cost", "", "", 4002, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, FieldDef.parseNumber("-99999999999999.00"), FieldDef.parseNumber("99999999999999.00"), null, null, null, null,"filterable,true|orderable,true|name,SpendingPlan"), // NO I18N

/* Field {BenefitPlan} -------------------------------------------------------- */
        new FieldDef(ID_BenefitPlan, FLD_BenefitPlan, "=wbsbudg.benefit_cost", "", "", 4002, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, FieldDef.parseNumber("-99999999999999.00"), FieldDef.parseNumber("99999999999999.00"), null, null, null, null,"filterable,true|orderable,true|name,BenefitPlan"), // NO I18N

/* Field {WbsShortName} ------------------------------------------------------- */
        new FieldDef(ID_WbsShortName, FLD_WbsShortName, "=projwbs.wbs_short_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("20"), null, null,"name,WBSCode|filterable,true|orderable,true|access,ReadOnly"), // NO I18N

/* Field {WbsName} ------------------------------------------------------------ */
        new FieldDef(ID_WbsName, FLD_WbsName, "=projwbs.wbs_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("100"), null, null,"filterable,true|orderable,true|name,WBSName|access,ReadOnly"), // NO I18N

/* Field {ProjectShortName} --------------------------------------------------- */
        new FieldDef(ID_ProjectShortName, FLD_ProjectShortName, "=project.proj_short_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("20"), null, null,"name,ProjectId|filterable,true|orderable,true|access,ReadOnly"), // NO I18N

/* Field {CreateDate} --------------------------------------------------------- */
        new FieldDef(ID_CreateDate, FLD_CreateDate, "=wbsbudg.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,"name,CreateDate|filterable,true|orderable,true|access,ReadOnly"), // NO I18N

/* Field {LastUpdateDate} ----------------------------------------------------- */
        new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=wbsbudg.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,"name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"), // NO I18N

/* Field {CreateUser} --------------------------------------------------------- */
        new FieldDef(ID_CreateUser, FLD_CreateUser, "=wbsbudg.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,"name,CreateUser|filterable,true|orderable,true|access,ReadOnly"), // NO I18N

/* Field {LastUpdateUser} ----------------------------------------------------- */
        new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=wbsbudg.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,"name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"), // NO I18N

/* Field {IsBaseline} --------------------------------------------------------- */
        new FieldDef(ID_IsBaseline, FLD_IsBaseline, "=decode(project.orig_proj_id, null, 'N', 'Y')", "", "", 4017, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null,"name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"), // NO I18N

/* Field {IsScenario} --------------------------------------------------------- */
        new FieldDef(ID_IsScenario, FLD_IsScenario, "=decode(project.orig_proj_id, project.proj_id, 'Y', 'N')", "", "", 4017, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null),
    };

    /**
     * The schema definitions for the full text search index
     *
     */
    private static String[] searchIndices = new String[]{ // No I18N
    };

    /**
     * The name of the field to be used to display the object on the
     * fulltext index
     */
    private static String searchDisplayField = null;

    /**
     * The names of additional fields that will be stored in the fulltext index
     *
     */
    private static String[] searchStoredFields = new String[]{ // No I18N
    };

    /**
     * A lookup table to efficiently find a field definition from a field name
     */
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fields);

    /**
     * A lookup table to efficiently find a field definition from an ods name
     */
    private static final Map<String, Integer> fieldIndexByOdsName = fieldIndexByIntegrationName(fields);

    /**
     * Implementation of WbsBudgetDef as a singleton
     *
     */
    public static final WbsBudgetDef WBSBUDGET_DEF = new WbsBudgetDef();

    private WbsBudgetDef()
    {
        // Statics are initialized in source order, so fields, both lookup maps and joinedObjects
        // must be declared above WBSBUDGET_DEF, or this call receives nulls. Unlike
        // WPDocumentStatus, no sequence number or unique constraint is set here, and
        // nameFieldNames is passed as null.
        super( WBSBUDGET_BO_NAME, WBSBUDGET_SERVER_BO_NAME, WBSBUDGET_INTEGRATION_BO_NAME, tableAlias, dataSourceName, false, false, primaryKeyIds, excludedFieldIds, -1, -1, fields, fieldIndexByName, fieldIndexByOdsName, joinedObjects, nameFieldNames, filterExpression, false);
    }

    @Override
    public String toString()
    {
        return "BusinessObjectDef[WbsBudget]"; // NO I18N
    }

    @Override
    public boolean canCreate()
    {
        // Returning false means this definition does not allow creating WbsBudget objects.
        boolean result = false;
        return result;
    }

    @Override
    public String[] getSearchIndices()
    {
        // The array is empty, so no full text index is defined for this object.
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField()
    {
        // This is null because no display field is chosen for full text search.
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        // The array is empty, so no extra fields are stored in the full text index.
        return searchStoredFields;
    }
}
