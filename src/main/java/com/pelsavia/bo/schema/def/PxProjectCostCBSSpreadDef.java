/*
 * Defines the PxProjectCostCBSSpread business object over the ProjectCostCBSspread table in PMDB:
 * sixteen fields that hold planned, actual, remaining and at-completion units and costs for each
 * combination of project, cost type, CBS entry and spread date. Three joined objects link the
 * ProjectId, CBSId and CostTypeId fields to the Projwbs, CBS and ExpenseCategory objects through
 * equality conditions on matching ID columns. Static initialization builds the joins, the field
 * definitions and the lookup maps before the singleton, whose constructor passes them all to
 * StaticBusinessObjectDef. The overrides report that creation is not supported and that search
 * lists are empty.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Object schema for the PxProjectCostCBSSpread business object.
 */
public class PxProjectCostCBSSpreadDef
    extends StaticBusinessObjectDef
{

    /**
     * Business object names.
     */
    public static final String PXPROJECTCOSTCBSSPREAD_BO_NAME = "PxProjectCostCBSSpread";
    /**
     * Same string as the business object name; the two are passed as the first two arguments of
     * the base constructor.
     */
    public static final String PXPROJECTCOSTCBSSPREAD_SERVER_BO_NAME = "PxProjectCostCBSSpread";
    public static final String PXPROJECTCOSTCBSSPREAD_INTEGRATION_BO_NAME = "";

    /**
     * The name of the PxProjectCostCBSSpread database table.
     */
    private static final String tableName = "ProjectCostCBSspread";

    /**
     * The name of the PxProjectCostCBSSpread database name.
     */
    private static final String databaseName = "PMDB";

    /**
     * The PxProjectCostCBSSpread secondary key field names.
     */
    private static final String secondaryName = null;

    /**
     * The PxProjectCostCBSSpread tertiary key field names.
     */
    private static final String tertiaryName = null;


    /**
     * Field indices for PxProjectCostCBSSpread fields.
     */
    public static final int ID_ProjectId = 0;
    /**
     * ProjectId is ID 0 and reads proj_id. It is a key field and also the local field of the
     * Project join, whose condition is projectcostcbsspread.proj_id=project.proj_id.
     */
    public static final String FLD_ProjectId = "ProjectId";

    public static final int ID_CostTypeId = 1;
    /**
     * CostTypeId reads cost_type_id and is the local field of the join named Cost, whose target
     * object name is ExpenseCategory.
     */
    public static final String FLD_CostTypeId = "CostTypeId";

    public static final int ID_CBSId = 2;
    /**
     * CBSId reads cbs_id and is the local field of the CBS join on
     * projectcostcbsspread.cbs_id=cbs.cbs_id.
     */
    public static final String FLD_CBSId = "CBSId";

    public static final int ID_SpreadDate = 3;
    /**
     * SpreadDate reads spread_date and is the fourth entry in keyFieldIds, so a record is
     * identified by project, cost type, CBS entry and date together. keyFieldNames lists only the
     * first three of these names.
     */
    public static final String FLD_SpreadDate = "SpreadDate";

    public static final int ID_PlannedUnits = 4;
    /**
     * Planned values come from target_ columns: PlannedUnits reads target_qty and PlannedCost
     * reads target_cost.
     */
    public static final String FLD_PlannedUnits = "PlannedUnits";

    public static final int ID_ActualUnits = 5;
    /**
     * ActualUnits reads act_qty. ActualPeriodUnits reads act_this_per_qty, while the matching cost
     * column is spelled act_this_period_cost.
     */
    public static final String FLD_ActualUnits = "ActualUnits";

    public static final int ID_ActualPeriodUnits = 6;
    public static final String FLD_ActualPeriodUnits = "ActualPeriodUnits";

    public static final int ID_RemainingUnits = 7;
    /**
     * RemainingUnits reads remain_qty. The unit fields at IDs 4 to 9 share one type code, and the
     * cost fields at IDs 10 to 15 share another.
     */
    public static final String FLD_RemainingUnits = "RemainingUnits";

    public static final int ID_AtCompletionUnits = 8;
    /**
     * At-completion fields read total_ columns: AtCompletionUnits reads total_qty and
     * AtCompletionPeriodUnits reads total_period_qty, and the cost pair follows at IDs 14 and 15.
     */
    public static final String FLD_AtCompletionUnits = "AtCompletionUnits";

    public static final int ID_AtCompletionPeriodUnits = 9;
    public static final String FLD_AtCompletionPeriodUnits = "AtCompletionPeriodUnits";

    public static final int ID_PlannedCost = 10;
    /**
     * The cost fields start at ID 10 and list the same six measures in the same order as the unit
     * fields, so a unit field's ID plus 6 gives its cost counterpart, for example ActualUnits 5
     * and ActualCost 11.
     */
    public static final String FLD_PlannedCost = "PlannedCost";

    public static final int ID_ActualCost = 11;
    public static final String FLD_ActualCost = "ActualCost";

    public static final int ID_ActualPeriodCost = 12;
    public static final String FLD_ActualPeriodCost = "ActualPeriodCost";

    public static final int ID_RemainingCost = 13;
    public static final String FLD_RemainingCost = "RemainingCost";

    public static final int ID_AtCompletionCost = 14;
    public static final String FLD_AtCompletionCost = "AtCompletionCost";

    public static final int ID_AtCompletionPeriodCost = 15;
    /**
     * Last field, ID 15, reading total_period_cost. fieldDefs lists all sixteen fields in ID
     * order, and none of them is given a value or length range.
     */
    public static final String FLD_AtCompletionPeriodCost = "AtCompletionPeriodCost";


    /**
     * PxProjectCostCBSSpread key fields (field indices).
     */
    private static final int keyFieldIds[] = {
        ID_ProjectId,
        ID_CostTypeId,
        ID_CBSId,
        ID_SpreadDate
    };

    /**
     * PxProjectCostCBSSpread auxiliary fields (field indices).
     */
    private static final int auxiliaryFieldIds[] = {
    };

    /**
     * PxProjectCostCBSSpread key field names.
     */
    private static final String keyFieldNames[] = {
        FLD_ProjectId,
        FLD_CostTypeId,
        FLD_CBSId
    };

    /**
     * PxProjectCostCBSSpread sort column name.
     */
    private static final String sortFieldName = null;

    /**
     * PxProjectCostCBSSpread joined objects.
     */
    private static final JoinedObjectDef joinedObjects[] = {
        new JoinedObjectDef(
            "Project",
            new String[] {
                "projectcostcbsspread.proj_id=project.proj_id"
            },
            PXPROJECTCOSTCBSSPREAD_BO_NAME,
            new int[] { ID_ProjectId },
            "Projwbs",
            new int[] { 35 },
            DeleteMethod.Nothing,
            false,
            "1"
        ),
        new JoinedObjectDef(
            "CBS",
            new String[] {
                "projectcostcbsspread.cbs_id=cbs.cbs_id"
            },
            PXPROJECTCOSTCBSSPREAD_BO_NAME,
            new int[] { ID_CBSId },
            "CBS",
            new int[] { 0 },
            DeleteMethod.Nothing,
            false,
            "1"
        ),
        new JoinedObjectDef(
            "Cost",
            new String[] {
                "projectcostcbsspread.cost_type_id=costtype.cost_type_id"
            },
            PXPROJECTCOSTCBSSPREAD_BO_NAME,
            new int[] { ID_CostTypeId },
            "ExpenseCategory",
            new int[] { 0 },
            DeleteMethod.Nothing,
            false,
            "1"
        )
    };

    /**
     * PxProjectCostCBSSpread field definitions.
     */
    private static final FieldDef fieldDefs[] = {
        new FieldDef(
            ID_ProjectId,
            FLD_ProjectId,
            "=projectcostcbsspread.proj_id",
            4006,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_CostTypeId,
            FLD_CostTypeId,
            "=projectcostcbsspread.cost_type_id",
            4006,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_CBSId,
            FLD_CBSId,
            "=projectcostcbsspread.cbs_id",
            4006,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_SpreadDate,
            FLD_SpreadDate,
            "=projectcostcbsspread.spread_date",
            4015,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_PlannedUnits,
            FLD_PlannedUnits,
            "=projectcostcbsspread.target_qty",
            4003,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_ActualUnits,
            FLD_ActualUnits,
            "=projectcostcbsspread.act_qty",
            4003,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_ActualPeriodUnits,
            FLD_ActualPeriodUnits,
            "=projectcostcbsspread.act_this_per_qty",
            4003,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_RemainingUnits,
            FLD_RemainingUnits,
            "=projectcostcbsspread.remain_qty",
            4003,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_AtCompletionUnits,
            FLD_AtCompletionUnits,
            "=projectcostcbsspread.total_qty",
            4003,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_AtCompletionPeriodUnits,
            FLD_AtCompletionPeriodUnits,
            "=projectcostcbsspread.total_period_qty",
            4003,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_PlannedCost,
            FLD_PlannedCost,
            "=projectcostcbsspread.target_cost",
            4002,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_ActualCost,
            FLD_ActualCost,
            "=projectcostcbsspread.act_cost",
            4002,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_ActualPeriodCost,
            FLD_ActualPeriodCost,
            "=projectcostcbsspread.act_this_period_cost",
            4002,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_RemainingCost,
            FLD_RemainingCost,
            "=projectcostcbsspread.remain_cost",
            4002,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_AtCompletionCost,
            FLD_AtCompletionCost,
            "=projectcostcbsspread.total_cost",
            4002,
            FieldAccess.None,
            false, false, null, null
        ),
        new FieldDef(
            ID_AtCompletionPeriodCost,
            FLD_AtCompletionPeriodCost,
            "=projectcostcbsspread.total_period_cost",
            4002,
            FieldAccess.None,
            false, false, null, null
        )
    };

    /**
     * PxProjectCostCBSSpread searchable index name list.
     */
    private static String searchIndexNames[] = {
    };

    /**
     * PxProjectCostCBSSpread searchable display field name.
     */
    private static String searchDisplayFieldName = null;

    /**
     * PxProjectCostCBSSpread searchable stored field name list.
     */
    private static String searchStoredFieldNames[] = {
    };

    /**
     * PxProjectCostCBSSpread field name-index mapping.
     */
    private static final Map<String, Integer> fieldIdsByName =
        fieldIndexByName(fieldDefs);

    /**
     * PxProjectCostCBSSpread field column-index mapping.
     */
    private static final Map<String, Integer> fieldIdsByColumn =
        fieldIndexByIntegrationName(fieldDefs);

    /**
     * The PxProjectCostCBSSpread singleton instance.
     */
    public static final PxProjectCostCBSSpreadDef PXPROJECTCOSTCBSSPREAD_DEF =
        new PxProjectCostCBSSpreadDef();

    /**
     * Access the singleton PxProjectCostCBSSpread definition object.
     */
    public static PxProjectCostCBSSpreadDef getInstance()
    {
        // Returns the instance built once during class initialization, so every caller shares one
        // definition object.
        return PXPROJECTCOSTCBSSPREAD_DEF;
    }

    /**
     * Private constructor; this is a singleton class.
     */
    private PxProjectCostCBSSpreadDef()
    {
        // Runs during static initialization. joinedObjects, fieldDefs and both maps are already
        // set only because PXPROJECTCOSTCBSSPREAD_DEF is declared after them; declaring it earlier
        // would pass nulls. Each of the three joins was built with DeleteMethod.Nothing.
        super(PXPROJECTCOSTCBSSPREAD_BO_NAME,
              PXPROJECTCOSTCBSSPREAD_SERVER_BO_NAME,
              PXPROJECTCOSTCBSSPREAD_INTEGRATION_BO_NAME,
              tableName,
              databaseName,
              false,
              false,
              keyFieldIds,
              auxiliaryFieldIds,
              -1,
              -1,
              fieldDefs,
              fieldIdsByName,
              fieldIdsByColumn,
              joinedObjects,
              keyFieldNames,
              sortFieldName,
              false,
              tertiaryName,
              secondaryName);
    }

    @Override
    public String toString()
    {
        // Yields BusinessObjectDef[PxProjectCostCBSSpread].
        return "BusinessObjectDef[" + PXPROJECTCOSTCBSSPREAD_BO_NAME + ']';
    }

    /**
     * Objects of this type cannot be created.
     */
    @Override
    public boolean canCreate()
    {
        // Returns false whatever the state, even though this type has joins and a four-field key.
        return false;
    }

    /**
     * Get the array of searchable index names.
     */
    @Override
    public String[] getSearchIndices()
    {
        // Returns the static array itself, which is empty, so no search indices are reported.
        return searchIndexNames;
    }

    /**
     * Get the searchable display field.
     */
    @Override
    public String getSearchDisplayField()
    {
        // Returns null as initialized, so callers must handle a missing display field.
        return searchDisplayFieldName;
    }

    /**
     * Get the array of searchable stored fields.
     */
    @Override
    public String[] getSearchStoredFields()
    {
        // Returns the same empty static array on every call.
        return searchStoredFieldNames;
    }
}
