package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/*
 * Budget Change Log
 */
public class BudgetChangeLogDef extends StaticBusinessObjectDef
{
    /**
     * The name of the Budget Change Log business object in unchecked access.
     */
    public static final String BUDGETCHANGELOG_BO_NAME = "BudgetChangeLog";

    /**
     * The name of the Budget Change Log business object in checked, server-side access.
     */
    public static final String BUDGETCHANGELOG_SERVER_BO_NAME =
        BUDGETCHANGELOG_BO_NAME;

    /**
     * The name of the Budget Change Log business object in checked, client-side access.
     */
    public static final String BUDGETCHANGELOG_INTEGRATION_BO_NAME =
        "ProjectBudgetChangeLog";

/**
 * The integration name differs from the other two names, so client-side callers must look this
 * object up as ProjectBudgetChangeLog, not BudgetChangeLog.
 */
private static final String tableName = "budgchng";

    private static final String databaseName = "PMDB";

    /**
     * The field name for the Responsible field in unchecked access.
     */
    public static final String FLD_Responsible = "Responsible";

    /**
     * The ID of the Responsible field.
     */
    public static final int ID_Responsible = 0;

    /**
     * The field name for the Amount field in unchecked access.
     */
    public static final String FLD_Amount = "Amount";

    /**
     * The ID of the Amount field.
     */
    public static final int ID_Amount = 1;

    /**
     * The field name for the Change Date field in unchecked access.
     */
    public static final String FLD_ChangeDate = "ChangeDate";

    /**
     * The ID of the Change Date field.
     */
    public static final int ID_ChangeDate = 2;

    /**
     * The field name for the Reason field in unchecked access.
     */
    public static final String FLD_Reason = "Reason";

    /**
     * The ID of the Reason field.
     */
    public static final int ID_Reason = 3;

    /**
     * The field name for the Change Number field in unchecked access.
     */
    public static final String FLD_ChangeNumber = "ChangeNumber";

    /**
     * The ID of the Change Number field.
     */
    public static final int ID_ChangeNumber = 4;

    /**
     * The field name for the Status field in unchecked access.
     */
    public static final String FLD_BudgetChangeStatus = "BudgetChangeStatus";

    /**
     * The ID of the Status field.
     */
    public static final int ID_BudgetChangeStatus = 5;

    /**
     * The field name for the Budget Change Log Id field in unchecked access.
     */
    public static final String FLD_BudgetChangeId = "BudgetChangeId";

    /**
     * The ID of the Budget Change Log Id field.
     */
    public static final int ID_BudgetChangeId = 6;

    /**
     * The field name for the Project Id field in unchecked access.
     */
    public static final String FLD_ProjectId = "ProjectId";

    /**
     * The ID of the Project Id field.
     */
    public static final int ID_ProjectId = 7;

    /**
     * The field name for the Is A Scenario field in unchecked access.
     */
    public static final String FLD_IsScenario = "IsScenario";

    /**
     * The ID of the Is A Scenario field.
     */
    public static final int ID_IsScenario = 8;

    /**
     * The field name for the WBS Id field in unchecked access.
     */
    public static final String FLD_WbsId = "WbsId";

    /**
     * The ID of the WBS Id field.
     */
    public static final int ID_WbsId = 9;

    /**
     * The field name for the Project Flag field in unchecked access.
     */
    public static final String FLD_ProjectFlag = "ProjectFlag";

    /**
     * The ID of the Project Flag field.
     */
    public static final int ID_ProjectFlag = 10;

    /**
     * The field name for the Project Flag field in unchecked access.
     */
    public static final String FLD_ProjectProjectFlag = "ProjectProjectFlag";

    /**
     * The ID of the Project Flag field.
     */
    public static final int ID_ProjectProjectFlag = 11;

    /**
     * The field name for the Project Short Name field in unchecked access.
     */
    public static final String FLD_ProjectShortName = "ProjectShortName";

    /**
     * The ID of the Project Short Name field.
     */
    public static final int ID_ProjectShortName = 12;

    /**
     * The field name for the WBS Short Name field in unchecked access.
     */
    public static final String FLD_WbsShortName = "WbsShortName";

    /**
     * The ID of the WBS Short Name field.
     */
    public static final int ID_WbsShortName = 13;

    /**
     * The field name for the WBS Name field in unchecked access.
     */
    public static final String FLD_WbsName = "WbsName";

    /**
     * The ID of the WBS Name field.
     */
    public static final int ID_WbsName = 14;

    /**
     * The field name for the CreateDate field in unchecked access.
     */
    public static final String FLD_CreateDate = "CreateDate";

    /**
     * The ID of the CreateDate field.
     */
    public static final int ID_CreateDate = 15;

    /**
     * The field name for the UpdateDate field in unchecked access.
     */
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    /**
     * The ID of the UpdateDate field.
     */
    public static final int ID_LastUpdateDate = 16;

    /**
     * The field name for the CreateUser field in unchecked access.
     */
    public static final String FLD_CreateUser = "CreateUser";

    /**
     * The ID of the CreateUser field.
     */
    public static final int ID_CreateUser = 17;

    /**
     * The field name for the UpdateUser field in unchecked access.
     */
    public static final String FLD_LastUpdateUser = "LastUpdateUser";

    /**
     * The ID of the UpdateUser field.
     */
    public static final int ID_LastUpdateUser = 18;

    /**
     * The field name for the Is Baseline field in unchecked access.
     */
    public static final String FLD_IsBaseline = "IsBaseline";

    /**
     * The ID of the Is Baseline field.
     */
    public static final int ID_IsBaseline = 19;

    /**
     * The key is BudgetChangeId, which is field id 6, not 0; primaryKeyIds holds IDs, so
     * reordering fieldDefs without updating the ID constants would point the key at the wrong
     * column.
     */
    private static final int[] primaryKeyIds =
    {
        ID_BudgetChangeId
    };

    private static final int[] secondaryKeyIds =
    {
    };

    /**
     * These names must match the FLD_ constants exactly; they describe the same WBS plus change
     * number pair that the constructor also registers by id as a unique constraint.
     */
    private static final String[] uniqueFieldNames =
    {
        FLD_WbsId, FLD_ChangeNumber
    };

    private static final String defaultOrderBy = null;

    /**
     * Both joins are inner joins, so a change log row only appears when its project and its WBS
     * row both exist. The first maps ProjectId (id 7) and the second maps WbsId (id 9) to fields
     * on the Projwbs side; fields 10 through 14 and the scenario and baseline flags read their
     * values from these joined tables.
     */
    private static final JoinedObjectDef[] joinedObjectDefs =
    {

        new JoinedObjectDef("Project", "budgchng.proj_id=project.proj_id", BUDGETCHANGELOG_BO_NAME, new int[] {7}, "Projwbs", new int[] {27}, DeleteMethod.Nothing, false),
        new JoinedObjectDef("Projwbs", "budgchng.wbs_id=projwbs.wbs_id", BUDGETCHANGELOG_BO_NAME, new int[] {9}, "Projwbs", new int[] {0}, DeleteMethod.Nothing, false),

    };

    /**
     * The field definitions of this business object.
     */
    private static final FieldDef fieldDefs[] =
    {
        new FieldDef (0, FLD_Responsible, "=budgchng.chng_by_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("30"), null, null, "filterable,true|orderable,true|name,Responsible"),
        new FieldDef (1, FLD_Amount, "=budgchng.chng_cost", "", "", 4002, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, FieldDef.parseNumber("-999999999999999.00"), FieldDef.parseNumber("999999999999999.00"), null, null, null, null, "filterable,true|orderable,true|name,Amount"),
        new FieldDef (2, FLD_ChangeDate, "=budgchng.chng_date", "", "", 4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,Date|ODSName,ProjectBudgetChangeLogDate"),
        new FieldDef (3, FLD_Reason, "=budgchng.chng_descr", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("130"), null, null, "filterable,true|orderable,true|name,Reason"),
        new FieldDef (4, FLD_ChangeNumber, "=budgchng.chng_short_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("32"), null, null, "filterable,true|orderable,true|name,ChangeNumber"),
        new FieldDef (5, FLD_BudgetChangeStatus, "=budgchng.status_code", "", "", 4011, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, "BudgetChangeStatus", FieldDef.parseNumber("30"), null, null, "filterable,true|orderable,true|name,Status|enumType,BudgetChangeStatus"),
        new FieldDef (6, FLD_BudgetChangeId, "=budgchng.budg_chng_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ObjectId"),
        new FieldDef (7, FLD_ProjectId, "=budgchng.proj_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ProjectObjectId|refersTo,Project"),
        new FieldDef (8, FLD_IsScenario, "=decode(project.orig_proj_id, project.proj_id, 'Y', 'N')", "", "", 4017, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
        new FieldDef (9, FLD_WbsId, "=budgchng.wbs_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,WBSObjectId|refersTo,WBS"),
        new FieldDef (10, FLD_ProjectFlag, "=projwbs.proj_node_flag", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
        new FieldDef (11, FLD_ProjectProjectFlag, "=project.project_flag", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
        new FieldDef (12, FLD_ProjectShortName, "=project.proj_short_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("20"), null, null, "name,ProjectId|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef (13, FLD_WbsShortName, "=projwbs.wbs_short_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("20"), null, null, "name,WBSCode|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef (14, FLD_WbsName, "=projwbs.wbs_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("100"), null, null, "filterable,true|orderable,true|name,WBSName|access,ReadOnly"),
        new FieldDef (15, FLD_CreateDate, "=budgchng.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef (16, FLD_LastUpdateDate, "=budgchng.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef (17, FLD_CreateUser, "=budgchng.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef (18, FLD_LastUpdateUser, "=budgchng.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef (19, FLD_IsBaseline, "=decode(project.orig_proj_id, null, 'N', 'Y')", "", "", 4017, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"),
    };

    /**
     * Budget change logs are not indexed for search; the arrays are empty, not null, so callers
     * can iterate them without a check.
     */
    private static String[] searchIndices = {};
private static String  searchDisplayField = null;
private static String[] searchStoredFields = {};

    /**
     * Maps the field name to the integer ID.
     */
    private static final Map<String,Integer> fieldIdsByName = fieldIndexByName(fieldDefs);

    /**
     * Maps the field alias to the integer ID.
     */
    private static final Map<String,Integer> fieldIdsByAlias = fieldIndexByIntegrationName(fieldDefs);

    /**
     * The singleton instance of this definition.
     */
    public static final BudgetChangeLogDef BUDGETCHANGELOG_DEF = new BudgetChangeLogDef();

    /**
     * Like the other definitions this is a private singleton constructor, and it relies on
     * fieldDefs and the two lookup maps being initialized above BUDGETCHANGELOG_DEF, since static
     * fields initialize in source order.
     */
    private BudgetChangeLogDef()
    {
        // The uniqueness rule is set after super returns because it passes this definition to
        // UniqueConstraintDef. The ids 9 and 4 are WbsId and ChangeNumber, so two logs in one WBS
        // may not share a change number, while the same number may repeat across different WBS
        // elements.
        super(BUDGETCHANGELOG_BO_NAME,
                 BUDGETCHANGELOG_SERVER_BO_NAME,
                 BUDGETCHANGELOG_INTEGRATION_BO_NAME,
                 tableName,
                 databaseName,
                 false,
                 false,
                 primaryKeyIds,
                 secondaryKeyIds,
                 -1,
                 -1,
                 fieldDefs,
                 fieldIdsByName,
                 fieldIdsByAlias,
                 joinedObjectDefs,
                 uniqueFieldNames,
                 defaultOrderBy,
                 false);
        // WBS and change number together are unique
        uniqueConstraints = new UniqueConstraintDef[] {new UniqueConstraintDef(this, new int[] {9, 4}, "null")};
    }

    public String toString()
    {
        return "BusinessObjectDef[BudgetChangeLog]";
    }
    @Override
    public boolean canCreate()
    {
        // Budget change logs cannot be created through this definition; the flag is independent of
        // the required fields declared on change date, change number, object ID and project.
        return false;
    }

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
}
