/*
 * Describes the ActivityPeriodActual business object as static metadata. It maps nineteen fields
 * to SQL column expressions, most of them on the taskfin table, and uses a composite key of
 * financial period and activity. Three joins link each row to a financial period, an activity and
 * a project. Field ID constants double as positions in the field array, so the key arrays, join
 * definitions and unique constraint all refer to fields by those numbers. Static initializers
 * build the field array, then the name and label maps, then one shared instance whose constructor
 * passes everything to StaticBusinessObjectDef.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Only one instance exists, ACTIVITYPERIODACTUAL_DEF, because the constructor is private; other
 * code reads the metadata through that constant and the public ID and FLD constants.
 */
public class ActivityPeriodActualDef extends StaticBusinessObjectDef {

    /**
     * The client, server and integration names are passed separately to the superclass even though
     * all three hold the same text, so any of them can be changed on its own.
     */
    public static final String ACTIVITYPERIODACTUAL_BO_NAME = "ActivityPeriodActual";
    public static final String ACTIVITYPERIODACTUAL_SERVER_BO_NAME = "ActivityPeriodActual";
    public static final String ACTIVITYPERIODACTUAL_INTEGRATION_BO_NAME = "ActivityPeriodActual";
    /**
     * Schema and database names go to the superclass constructor; the column expressions below use
     * the taskfin table name directly rather than reading this constant.
     */
    private static final String schemaName = "taskfin";
    private static final String databaseName = "PMDB";

    // Field-id definitions
    public static final int ID_FinancialPeriodId = 0;
    /**
     * Each ID equals the position of its FieldDef in fieldDefs11, counting from 0 to 18 in the
     * same order. For example, ID_ActualWorkCost is 5 and its definition is the sixth entry.
     * Inserting or reordering a field means renumbering every later ID and checking all index
     * arrays that use them.
     */
    public static final String FLD_FinancialPeriodId = "FinancialPeriodId";
    public static final int ID_ActivityId = 1;
    public static final String FLD_ActivityId = "ActivityId";
    /**
     * ProjectId reads taskfin.proj_id, and the Project join pairs this field with field index 27
     * of the Projwbs object. Its trailing attribute string also marks it access,ReadOnly.
     */
    public static final int ID_ProjectId = 2;
    public static final String FLD_ProjectId = "ProjectId";
    /**
     * WbsId reads from task.wbs_id, not from taskfin. The value is available only through the
     * Activity join condition taskfin.task_id=task.task_id, and the field is declared
     * FieldAccess.ReadOnly.
     */
    public static final int ID_WbsId = 3;
    public static final String FLD_WbsId = "WbsId";
    /**
     * Each unit and cost measure from here through PlannedValueLaborUnits has the default "0",
     * where the key and audit fields have null. Unit columns share code 4003 and cost columns
     * share 4002. In the trailing attribute string, name can differ from the field name; for
     * example, ActualWorkUnits carries name,ActualLaborUnits.
     */
    public static final int ID_ActualWorkUnits = 4;
    public static final String FLD_ActualWorkUnits = "ActualWorkUnits";
    public static final int ID_ActualWorkCost = 5;
    public static final String FLD_ActualWorkCost = "ActualWorkCost";
    public static final int ID_ActualNonLaborUnits = 6;
    public static final String FLD_ActualNonLaborUnits = "ActualNonLaborUnits";
    public static final int ID_ActualNonLaborCost = 7;
    public static final String FLD_ActualNonLaborCost = "ActualNonLaborCost";
    public static final int ID_ActualMaterialCost = 8;
    public static final String FLD_ActualMaterialCost = "ActualMaterialCost";
    public static final int ID_ActualExpenseCost = 9;
    public static final String FLD_ActualExpenseCost = "ActualExpenseCost";
    /**
     * Earned value and planned value read the bcwp and bcws columns, while their labor-unit
     * counterparts read perfm_work_qty and sched_work_qty.
     */
    public static final int ID_EarnedValueCostBCWP = 10;
    public static final String FLD_EarnedValueCostBCWP = "EarnedValueCostBCWP";
    public static final int ID_EarnedValueLaborUnits = 11;
    public static final String FLD_EarnedValueLaborUnits = "EarnedValueLaborUnits";
    public static final int ID_PlannedValueCost = 12;
    public static final String FLD_PlannedValueCost = "PlannedValueCost";
    public static final int ID_PlannedValueLaborUnits = 13;
    public static final String FLD_PlannedValueLaborUnits = "PlannedValueLaborUnits";
    /**
     * The four audit fields, the create and update dates and users, are FieldAccess.ReadOnly.
     * Dates share code 4001 and users share 4010.
     */
    public static final int ID_CreateDate = 14;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 15;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    public static final int ID_CreateUser = 16;
    public static final String FLD_CreateUser = "CreateUser";
    public static final int ID_LastUpdateUser = 17;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";
    /**
     * IsBaseline is not a stored column. Its expression uses the SQL decode function on
     * project.orig_proj_id, so it yields 'N' when that column is null and 'Y' otherwise. It
     * depends on the Project join taskfin.proj_id=project.proj_id being part of the query.
     */
    public static final int ID_IsBaseline = 18;
    public static final String FLD_IsBaseline = "IsBaseline";

    /**
     * The primary key is positions 0 and 1, FinancialPeriodId and ActivityId. keyFieldNames lists
     * the same two fields by name in the same order, and the unique constraint uses the same pair.
     */
    private static final int[] primaryKeyIndices = new int[]{0, 1};
    /**
     * An empty array means no secondary key fields are declared.
     */
    private static final int[] secondaryKeyIndices = new int[]{};
    private static final String[] keyFieldNames = new String[]{FLD_FinancialPeriodId, FLD_ActivityId};
    /**
     * With null here, no default sort field is given to the superclass.
     */
    private static final String defaultSortField = null;

    // BO Relation/Joined object definitions:
    private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[]{
        new JoinedObjectDef("FinancialPeriod", "taskfin.fin_dates_id=findates.fin_dates_id", ACTIVITYPERIODACTUAL_BO_NAME, new int[]{ID_FinancialPeriodId}, "FinancialPeriod", new int[]{0}, DeleteMethod.Nothing, false),
        new JoinedObjectDef("Activity", "taskfin.task_id=task.task_id", ACTIVITYPERIODACTUAL_BO_NAME, new int[]{ID_ActivityId}, "Activity", new int[]{0}, DeleteMethod.Nothing, false),
        new JoinedObjectDef("Project", "taskfin.proj_id=project.proj_id", ACTIVITYPERIODACTUAL_BO_NAME, new int[]{ID_ProjectId}, "Projwbs", new int[]{27}, DeleteMethod.Nothing, false),
    };

    // Field definitions
    private static final FieldDef[] fieldDefs11 = {
        new FieldDef(ID_FinancialPeriodId, FLD_FinancialPeriodId, "=taskfin.fin_dates_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null,
                    "name,FinancialPeriodObjectId|filterable,true|orderable,true|refersTo,FinancialPeriod"),
        new FieldDef(ID_ActivityId, FLD_ActivityId, "=taskfin.task_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null,
                    "name,ActivityObjectId|filterable,true|orderable,true|refersTo,Activity"),
        new FieldDef(ID_ProjectId, FLD_ProjectId, "=taskfin.proj_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null,
                    "name,ProjectObjectId|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_WbsId, FLD_WbsId, "=task.wbs_id", "", "", 4006, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,
                    "filterable,true|orderable,true|access,ReadOnly|name,WBSObjectId"),
        new FieldDef(ID_ActualWorkUnits, FLD_ActualWorkUnits, "=taskfin.act_work_qty", "", "", 4003, FieldAccess.None, "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,
                    "name,ActualLaborUnits|filterable,true|orderable,true"),
        new FieldDef(ID_ActualWorkCost, FLD_ActualWorkCost, "=taskfin.act_work_cost", "", "", 4002, FieldAccess.None, "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,
                    "name,ActualLaborCost|filterable,true|orderable,true"),
        new FieldDef(ID_ActualNonLaborUnits, FLD_ActualNonLaborUnits, "=taskfin.act_equip_qty", "", "", 4003, FieldAccess.None, "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,
                    "name,ActualNonLaborUnits|filterable,true|orderable,true"),
        new FieldDef(ID_ActualNonLaborCost, FLD_ActualNonLaborCost, "=taskfin.act_equip_cost", "", "", 4002, FieldAccess.None, "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,
                    "name,ActualNonLaborCost|filterable,true|orderable,true"),
        new FieldDef(ID_ActualMaterialCost, FLD_ActualMaterialCost, "=taskfin.act_mat_cost", "", "", 4002, FieldAccess.None, "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,
                    "name,ActualMaterialCost|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_ActualExpenseCost, FLD_ActualExpenseCost, "=taskfin.act_expense_cost", "", "", 4002, FieldAccess.None, "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,
                    "name,ActualExpenseCost|filterable,true|orderable,true"),
        new FieldDef(ID_EarnedValueCostBCWP, FLD_EarnedValueCostBCWP, "=taskfin.bcwp", "", "", 4002, FieldAccess.None, "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,
                    "name,EarnedValueCost|filterable,true|orderable,true"),
        new FieldDef(ID_EarnedValueLaborUnits, FLD_EarnedValueLaborUnits, "=taskfin.perfm_work_qty", "", "", 4003, FieldAccess.None, "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,
                    "name,EarnedValueLaborUnits|filterable,true|orderable,true"),
        new FieldDef(ID_PlannedValueCost, FLD_PlannedValueCost, "=taskfin.bcws", "", "", 4002, FieldAccess.None, "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,
                    "name,PlannedValueCost|filterable,true|orderable,true"),
        new FieldDef(ID_PlannedValueLaborUnits, FLD_PlannedValueLaborUnits, "=taskfin.sched_work_qty", "", "", 4003, FieldAccess.None, "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,
                    "name,PlannedValueLaborUnits|filterable,true|orderable,true"),
        new FieldDef(ID_CreateDate, FLD_CreateDate, "=taskfin.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,
                    "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=taskfin.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,
                    "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_CreateUser, FLD_CreateUser, "=taskfin.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,
                    "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=taskfin.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,
                    "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_IsBaseline, FLD_IsBaseline, "=decode(project.orig_proj_id, null, 'N', 'Y')", "", "", 4017, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null,
                    "name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"),
    };

    /**
     * The constructor is private, so ACTIVITYPERIODACTUAL_DEF is the only way to reach this
     * definition.
     */
    private ActivityPeriodActualDef() {
        // Static fields are read here in their initialized state only because the shared instance
        // is declared after fieldIdsByName and fieldIdsByLabel. The superclass also receives the
        // joinedObjectDefs array, in which each entry pairs a field ID from this object with a
        // field index on the target object. For example, ID_ActivityId pairs with index 0 of
        // Activity. Every join uses DeleteMethod.Nothing.
        super(ACTIVITYPERIODACTUAL_BO_NAME, ACTIVITYPERIODACTUAL_SERVER_BO_NAME, ACTIVITYPERIODACTUAL_INTEGRATION_BO_NAME,
                schemaName, databaseName, false, false, primaryKeyIndices, secondaryKeyIndices, -1, -1, fieldDefs11, fieldIdsByName, fieldIdsByLabel,
                joinedObjectDefs, keyFieldNames, defaultSortField, false);
        // The constraint covers the same field positions, 0 and 1, as the primary key.
        this.uniqueConstraints = new UniqueConstraintDef[] {
            new UniqueConstraintDef(this, new int[]{0,1}, "null")};
    }

    @Override
    public boolean canCreate() {
        // Creation is always allowed for this object, whatever the superclass default.
        return true;
    }

    // Search Indices
    private static String[] searchIndices = {
    };

    /**
     * No search display field, search indices or stored fields are defined, so the three search
     * getters return null or empty arrays.
     */
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[]{};

    /**
     * Java runs static initializers in textual order. These maps must be built after fieldDefs11
     * and before ACTIVITYPERIODACTUAL_DEF, or the constructor would receive null for both.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs11);
    private static final Map<String, Integer> fieldIdsByLabel = fieldIndexByIntegrationName(fieldDefs11);

    /**
     * The only instance, created during class initialization once every static field above is
     * ready.
     */
    public static final ActivityPeriodActualDef ACTIVITYPERIODACTUAL_DEF = new ActivityPeriodActualDef();

    @Override
    public String getSearchDisplayField() {
        return searchDisplayField;
    }

    @Override
    public String[] getSearchIndices() {
        // This returns the shared static array itself, not a copy, so callers must not change its
        // contents.
        return searchIndices;
    }

    @Override
    public String[] getSearchStoredFields() {
        return searchStoredFields;
    }

    @Override
    public String toString() {
        // The text is fixed and names the object, not the field values or instance state.
        return "BusinessObjectDef[ActivityPeriodActual]";
    }

}
