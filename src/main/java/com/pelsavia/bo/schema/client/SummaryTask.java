package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.SummaryTaskDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * SummaryTask is a derived business object for summary task values.
 * SummaryTask provides indirect access to data values and methods for
 * transforming data values.
 * 
 * @see com.pelsavia.bo.base.client.BusinessObject
 **/
public class SummaryTask extends BusinessObject implements Serializable
{
    /**
     * Create a new SummaryTask object.
     * 
     * @param session
     *            an open PSessionCommands object
     * @exception PhoenixException
     *                thrown if the object cannot be created
     * */
    public SummaryTask(PSessionCommands session) throws PhoenixException
    {
        // A null object id makes the base class build a new, unsaved SummaryTask rather than load
        // an existing record. Both constructors bind the same SUMMARYTASK_DEF definition, so
        // either way the object has the same field layout.
        super(session, SummaryTaskDef.SUMMARYTASK_DEF, null);
    }

    /**
     * Instantiate an existing SummaryTask object.
     * 
     * @param session
     *            an open PSessionCommands object
     * @param objID
     *            id of the existing object
     * @exception PhoenixException
     *                thrown if the object cannot be created
     * */
    public SummaryTask(PSessionCommands session, ObjectId objID)
            throws PhoenixException
    {
        // The given id selects which stored record this object refers to. The field layout still
        // comes from SUMMARYTASK_DEF, the same as for a new object.
        super(session, SummaryTaskDef.SUMMARYTASK_DEF, objID);
    }

    /**
     * Add the icon field names to a list of field names.
     * 
     * @param fieldNames
     *            list of field names.
     * @return list of field names that contains icon fields.
     * @throws PhoenixException
     */
    public static String addIconFieldNames(String fieldNames)
            throws PhoenixException
    {
        // This static helper works from the class definition, not from an instance, so it can
        // build a field list before any SummaryTask exists. The result is whatever the base class
        // returns for this definition plus the caller's list.
        return BusinessObject
                .addIconFieldNames(SummaryTaskDef.SUMMARYTASK_DEF, fieldNames);
    }

    /**
     * Unique identifier of the WBS.
     * 
     * @param wbsId
     * @throws PhoenixException
     */
    public void setWbsId(String wbsId) throws PhoenixException
    {
        // Setters address fields by position in the definition, while getters use the named FLD_
        // constants. Position 0 must stay the WBS id field; reordering the definition would
        // silently redirect this write.
        setObjectId(SummaryTaskDef.ID_WbsId, wbsId);
    }

    /**
     * Unique identifier of the Project.
     * 
     * @param projectId
     * @throws PhoenixException
     */
    public void setProjectId(String projectId) throws PhoenixException
    {
        // Position 1 is the project id. It must keep matching the order of fields in
        // SUMMARYTASK_DEF.
        setObjectId(SummaryTaskDef.ID_ProjectId, projectId);
    }

    /**
     * The number of completed activities.
     * 
     * @param activityCompletedCount
     * @throws PhoenixException
     */
    public void setActivityCompletedCount(String activityCompletedCount)
            throws PhoenixException
    {
        // Position 2 receives the completed activity count as an integer value given in string
        // form. The value is converted by the base class, which raises PhoenixException when that
        // fails.
        setIntValue(SummaryTaskDef.ID_ActivityCompletedCount,
                activityCompletedCount);
    }

    /**
     * Unique identifier of the WBS.
     */
    public String getWbsId() throws PhoenixException
    {
        // Ids are stored as integers and handed back as strings, so callers always deal in text
        // for both reads and writes.
        return formatIntAsString(SummaryTaskDef.FLD_WbsId);
    }

    /**
     * Unique identifier of the Project.
     */
    public String getProjectId() throws PhoenixException
    {
        return formatIntAsString(SummaryTaskDef.FLD_ProjectId);
    }

    /**
     * The number of completed activities.
     */
    public String getActivityCompletedCount() throws PhoenixException
    {
        // This getter reads through formatInt, while the matching setter writes through
        // setIntValue. Both must be changed together if the field's type in the definition
        // changes.
        return formatInt(SummaryTaskDef.FLD_ActivityCompletedCount);
    }

    /**
     * The current actual work effort that has been accumulated to date by
     * labor resources.
     */
    public String getActualLaborUnits() throws PhoenixException
    {
        // Every unit and cost getter in this class passes false as the second argument, so all
        // figures are formatted the same way. Changing it for one field alone would make that
        // figure format differently from its neighbours.
        return formatUnit(SummaryTaskDef.FLD_ActualLaborUnits, false);
    }

    /**
     * The current actual cost for labor resources that has been accumulated to
     * date.
     */
    public String getActualLaborCost() throws PhoenixException
    {
        // Cost fields go through formatCost and unit fields through formatUnit. The choice must
        // follow the field's type in the definition, not the wording of its name.
        return formatCost(SummaryTaskDef.FLD_ActualLaborCost, false);
    }

    /**
     * The current actual work effort that has been accumulated to date by
     * nonlabor resources.
     */
    public String getActualNonlaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDef.FLD_ActualNonlaborUnits, false);
    }

    /**
     * The current actual cost for nonlabor resources that has been accumulated
     * to date.
     */
    public String getActualNonLaborCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_ActualNonLaborCost, false);
    }

    /**
     * The current actual cost for material resources that has been accumulated
     * to date.
     */
    public String getActualMaterialCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_ActualMaterialCost, false);
    }

    /**
     * The current actual cost of expense items that has been accumulated to
     * date.
     */
    public String getActualExpenseCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_ActualExpenseCost, false);
    }

    /**
     * The labor units at completion.
     */
    public String getAtCompletionLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDef.FLD_AtCompletionLaborUnits, false);
    }

    /**
     * The labor cost at completion.
     */
    public String getAtCompletionLaborCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_AtCompletionLaborCost, false);
    }

    /**
     * The nonlabor units at completion.
     */
    public String getAtCompletionNonLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDef.FLD_AtCompletionNonLaborUnits, false);
    }

    /**
     * The nonlabor cost at completion.
     */
    public String getAtCompletionNonLaborCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_AtCompletionNonLaborCost, false);
    }

    /**
     * The material cost at completion.
     */
    public String getAtCompletionMaterialCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_AtCompletionMaterialCost, false);
    }

    /**
     * The expense cost at completion.
     */
    public String getAtCompletionExpenseCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_AtCompletionExpenseCost, false);
    }

    /**
     * The estimated total cost at completion.
     */
    public String getEstimatedTotalCostAC() throws PhoenixException
    {
        // Only the ids and the completed count can be set on this class. Every cost and unit
        // figure here, including this one, can only be read.
        return formatCost(SummaryTaskDef.FLD_EstimatedTotalCostAC, false);
    }

    /**
     * The actual total cost.
     */
    public String getActualTotalCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_ActualTotalCost, false);
    }

    /**
     * Earned value cost, the Budgeted Cost of Work Performed (BCWP).
     */
    public String getEarnedValueCostBCWP() throws PhoenixException
    {
        // The earned value figures are read the same way as the plain cost and unit fields. No
        // calculation is done here; the stored value is only formatted.
        return formatCost(SummaryTaskDef.FLD_EarnedValueCostBCWP, false);
    }

    /**
     * Earned value in labor units.
     */
    public String getEarnedValueLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDef.FLD_EarnedValueLaborUnits, false);
    }

    /**
     * The actual cost.
     */
    public String getActualCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_ActualCost, false);
    }

    /**
     * Earned value estimate of the cost to complete.
     */
    public String getEstimateToCompletion() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_EstimateToCompletion, false);
    }

    /**
     * Earned value estimate of the labor units to complete.
     */
    public String getEstimateToCompletionLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDef.FLD_EstimateToCompletionLaborUnits,
                false);
    }

    /**
     * Earned value estimate of the cost at completion.
     */
    public String getEstimateAtCompletion() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_EstimateAtCompletion, false);
    }

    /**
     * Earned value estimate of the labor units at completion.
     */
    public String getEstimateAtCompletionLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDef.FLD_EstimateAtCompletionLaborUnits,
                false);
    }

    /**
     * Planned value cost, the Budgeted Cost of Work Scheduled (BCWS).
     */
    public String getPlannedValueCostBCWS() throws PhoenixException
    {
        // The planned value is read as a stored figure. It is not derived from the planned cost
        // fields below.
        return formatCost(SummaryTaskDef.FLD_PlannedValueCostBCWS, false);
    }

    /**
     * Planned value in labor units.
     */
    public String getPlannedValueLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDef.FLD_PlannedValueLaborUnits, false);
    }

    /**
     * The base labor units.
     */
    public String getBaseLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDef.FLD_BaseLaborUnits, false);
    }

    /**
     * The base labor cost.
     */
    public String getBaseLaborCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_BaseLaborCost, false);
    }

    /**
     * The base material cost.
     */
    public String getBaseMaterialCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_BaseMaterialCost, false);
    }

    /**
     * The base total cost.
     */
    public String getBaseTotalCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_BaseTotalCost, false);
    }

    /**
     * The base nonlabor cost.
     */
    public String getBaseNonLaborCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_BaseNonLaborCost, false);
    }

    /**
     * The base nonlabor units.
     */
    public String getBaseNonLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDef.FLD_BaseNonLaborUnits, false);
    }

    /**
     * The base expense cost.
     */
    public String getBaseExpenseCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_BaseExpenseCost, false);
    }

    /**
     * The remaining labor units.
     */
    public String getRemainingLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDef.FLD_RemainingLaborUnits, false);
    }

    /**
     * The current remaining labor cost.
     */
    public String getRemainingLaborCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_RemainingLaborCost, false);
    }

    /**
     * The current remaining material cost.
     */
    public String getRemainingMaterialCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_RemainingMaterialCost, false);
    }

    /**
     * The current remaining total cost.
     */
    public String getRemainingTotalCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_RemainingTotalCost, false);
    }

    /**
     * The current remaining nonlabor cost.
     */
    public String getRemainingNonLaborCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_RemainingNonLaborCost, false);
    }

    /**
     * The current remaining nonlabor units.
     */
    public String getRemainingNonLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDef.FLD_RemainingNonLaborUnits, false);
    }

    /**
     * This value represents the remaining costs for expense items.
     */
    public String getRemainingExpenseCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_RemainingExpenseCost, false);
    }

    /**
     * The planned labor units.
     */
    public String getPlannedLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDef.FLD_PlannedLaborUnits, false);
    }

    /**
     * The planned labor cost.
     */
    public String getPlannedLaborCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_PlannedLaborCost, false);
    }

    /**
     * The planned material cost.
     */
    public String getPlannedMaterialCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_PlannedMaterialCost, false);
    }

    /**
     * The planned total cost.
     */
    public String getPlannedTotalCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_PlannedTotalCost, false);
    }

    /**
     * The planned nonlabor cost.
     */
    public String getPlannedNonLaborCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_PlannedNonLaborCost, false);
    }

    /**
     * The planned nonlabor units.
     */
    public String getPlannedNonLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDef.FLD_PlannedNonLaborUnits, false);
    }

    /**
     * The planned expense cost.
     */
    public String getPlannedExpenseCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDef.FLD_PlannedExpenseCost, false);
    }
}
