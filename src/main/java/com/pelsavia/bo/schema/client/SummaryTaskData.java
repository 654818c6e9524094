package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.SummaryTaskDataDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * SummaryTaskData is a derived business object for summary task data values.
 * SummaryTaskData provides indirect access to data values and
 * methods for transforming data values.
 * 
 * @see com.pelsavia.bo.base.client.BusinessObject
 **/
public class SummaryTaskData extends BusinessObject implements Serializable{
    /**
     * Create a new SummaryTaskData object.
     * 
     * @param session
     *            an open PSessionCommands object
     * @exception PhoenixException
     *                thrown if the object cannot be created
     * */
    public SummaryTaskData(PSessionCommands session) throws PhoenixException
    {
        // A null id creates a new SummaryTaskData. Unlike SummaryTask, this class exposes setters
        // for the cost and unit figures, so a new object can be filled in field by field.
        super(session, SummaryTaskDataDef.SUMMARYTASKDATA_DEF, null);
    }

    /**
     * Instantiate an existing SummaryTaskData object.
     * 
     * @param session
     *            an open PSessionCommands object
     * @param objID
     *            id of the existing object
     * @exception PhoenixException
     *                thrown if the object cannot be created
     * */
    public SummaryTaskData(PSessionCommands session, ObjectId objID)
            throws PhoenixException
    {
        // Loads the record with this id, using the SUMMARYTASKDATA_DEF field layout shared with
        // the other constructor.
        super(session, SummaryTaskDataDef.SUMMARYTASKDATA_DEF, objID);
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
        // Works from SUMMARYTASKDATA_DEF rather than an instance, so the icon fields added are
        // those of this definition, not those of SummaryTask.
        return BusinessObject.addIconFieldNames(SummaryTaskDataDef.SUMMARYTASKDATA_DEF, fieldNames);
    }

    /**
     * Unique identifier of the WBS.
     * 
     * @param wbsId
     * @throws PhoenixException
     */
    public void setWbsId(String wbsId) throws PhoenixException
    {
        // Positions 0 and 1 hold the WBS and project ids, the same positions SummaryTask uses.
        // Setters here must keep matching the order of fields in SUMMARYTASKDATA_DEF.
        setObjectId(SummaryTaskDataDef.ID_WbsId, wbsId);
    }

    /**
     * Unique identifier of the Project.
     * 
     * @param projectId
     * @throws PhoenixException
     */
    public void setProjectId(String projectId) throws PhoenixException
    {
        setObjectId(SummaryTaskDataDef.ID_ProjectId, projectId);
    }

    /**
     * Unique identifier of the summary spread.
     * 
     * @param summarySpreadId
     * @throws PhoenixException
     */
    public void setSummarySpreadId(String summarySpreadId) throws PhoenixException
    {
        // Position 2 is the summary spread id, which SummaryTask does not have. From here on,
        // positions in this class do not line up with those in SummaryTask.
        setObjectId(SummaryTaskDataDef.ID_SummarySpreadId,
                summarySpreadId);
    }

    /**
     * The current actual work effort that has been accumulated to date by
     * labor resources.
     * 
     * @param actualLaborUnits
     * @throws PhoenixException
     */
    public void setActualLaborUnits(String actualLaborUnits)
            throws PhoenixException
    {
        // Units are passed as strings and parsed by setUnit. A value that cannot be parsed raises
        // PhoenixException instead of storing anything.
        setUnit(SummaryTaskDataDef.ID_ActualLaborUnits,
                actualLaborUnits);
    }

    /**
     * The current actual cost for labor resources that has been accumulated to
     * date.
     * 
     * @param actualLaborCost
     * @throws PhoenixException
     */
    public void setActualLaborCost(String actualLaborCost)
            throws PhoenixException
    {
        // Costs are passed as strings and parsed by setCost. As with units, text that cannot be
        // parsed raises PhoenixException.
        setCost(SummaryTaskDataDef.ID_ActualLaborCost, actualLaborCost);
    }

    /**
     * The current actual work effort that has been accumulated to date by
     * nonlabor resources.
     * 
     * @param actualNonLaborUnits
     * @throws PhoenixException
     */
    public void setActualNonLaborUnits(String actualNonLaborUnits)
            throws PhoenixException
    {
        setUnit(SummaryTaskDataDef.ID_ActualNonLaborUnits,
                actualNonLaborUnits);
    }

    /**
     * The current actual cost for nonlabor resources that has been accumulated
     * to date.
     * 
     * @param actualNonLaborCost
     * @throws PhoenixException
     */
    public void setActualNonLaborCost(String actualNonLaborCost)
            throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_ActualNonLaborCost,
                actualNonLaborCost);
    }

    /**
     * The current actual cost for material resources that has been accumulated
     * to date.
     * 
     * @param actualMaterialCost
     * @throws PhoenixException
     */
    public void setActualMaterialCost(String actualMaterialCost)
            throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_ActualMaterialCost,
                actualMaterialCost);
    }

    /**
     * The current actual cost of expense items that has been accumulated to
     * date.
     * 
     * @param actualExpenseCost
     * @throws PhoenixException
     */
    public void setActualExpenseCost(String actualExpenseCost)
            throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_ActualExpenseCost, actualExpenseCost);
    }

    /**
     * The labor units at completion.
     * 
     * @param atCompletionLaborUnits
     * @throws PhoenixException
     */
    public void setAtCompletionLaborUnits(String atCompletionLaborUnits)
            throws PhoenixException
    {
        setUnit(SummaryTaskDataDef.ID_AtCompletionLaborUnits,
                atCompletionLaborUnits);
    }

    /**
     * The labor cost at completion.
     * 
     * @param atCompletionLaborCost
     * @throws PhoenixException
     */
    public void setAtCompletionLaborCost(String atCompletionLaborCost)
            throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_AtCompletionLaborCost,
                atCompletionLaborCost);
    }

    /**
     * The nonlabor units at completion.
     * 
     * @param atCompletionNonLaborUnits
     * @throws PhoenixException
     */
    public void setAtCompletionNonLaborUnits(String atCompletionNonLaborUnits)
            throws PhoenixException
    {
        setUnit(SummaryTaskDataDef.ID_AtCompletionNonLaborUnits,
                atCompletionNonLaborUnits);
    }

    /**
     * The nonlabor cost at completion.
     * 
     * @param atCompletionNonLaborCost
     * @throws PhoenixException
     */
    public void setAtCompletionNonLaborCost(String atCompletionNonLaborCost)
            throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_AtCompletionNonLaborCost,
                atCompletionNonLaborCost);
    }

    /**
     * The material cost at completion.
     * 
     * @param atCompletionMaterialCost
     * @throws PhoenixException
     */
    public void setAtCompletionMaterialCost(String atCompletionMaterialCost)
            throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_AtCompletionMaterialCost,
                atCompletionMaterialCost);
    }

    /**
     * The estimated total cost at completion.
     * 
     * @param estimatedTotalCostAC
     * @throws PhoenixException
     */
    public void setEstimatedTotalCostAC(String estimatedTotalCostAC)
            throws PhoenixException
    {
        // This setter writes position 15, not 14. The position must be the index of estimated
        // total cost in the definition, not the next free number after the previous setter.
        setCost(SummaryTaskDataDef.ID_EstimatedTotalCostAC,
                estimatedTotalCostAC);
    }

    /**
     * Earned value cost, the Budgeted Cost of Work Performed (BCWP).
     * 
     * @param earnedValueCostBCWP
     * @throws PhoenixException
     */
    public void setEarnedValueCostBCWP(String earnedValueCostBCWP)
            throws PhoenixException
    {
        // This setter writes position 17, not 16. The index follows the definition's order, so
        // positions with no setter in this class are simply not written.
        setCost(SummaryTaskDataDef.ID_EarnedValueCostBCWP,
                earnedValueCostBCWP);
    }

    /**
     * Earned value in labor units.
     * 
     * @param earnedValueLaborUnits
     * @throws PhoenixException
     */
    public void setEarnedValueLaborUnits(String earnedValueLaborUnits)
            throws PhoenixException
    {
        setUnit(SummaryTaskDataDef.ID_EarnedValueLaborUnits,
                earnedValueLaborUnits);
    }

    /**
     * The actual cost.
     * 
     * @param actualCost
     * @throws PhoenixException
     */
    public void setActualCost(String actualCost) throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_ActualCost, actualCost);
    }

    /**
     * Earned value estimate of the cost to complete.
     * 
     * @param estimateToCompletion
     * @throws PhoenixException
     */
    public void setEstimateToCompletion(String estimateToCompletion)
            throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_EstimateToCompletion,
                estimateToCompletion);
    }

    /**
     * Earned value estimate of the labor units to complete.
     * 
     * @param estimateToCompletionLaborUnits
     * @throws PhoenixException
     */
    public void setEstimateToCompletionLaborUnits(
            String estimateToCompletionLaborUnits) throws PhoenixException
    {
        setUnit(SummaryTaskDataDef.ID_EstimateToCompletionLaborUnits,
                estimateToCompletionLaborUnits);
    }

    /**
     * Earned value estimate of the cost at completion.
     * 
     * @param estimateAtCompletion
     * @throws PhoenixException
     */
    public void setEstimateAtCompletion(String estimateAtCompletion)
            throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_EstimateAtCompletion,
                estimateAtCompletion);
    }

    /**
     * Earned value estimate of the labor units at completion.
     * 
     * @param estimateAtCompletionLaborUnits
     * @throws PhoenixException
     */
    public void setEstimateAtCompletionLaborUnits(
            String estimateAtCompletionLaborUnits) throws PhoenixException
    {
        setUnit(SummaryTaskDataDef.ID_EstimateAtCompletionLaborUnits,
                estimateAtCompletionLaborUnits);
    }

    /**
     * Planned value cost, the Budgeted Cost of Work Scheduled (BCWS).
     * 
     * @param plannedValueCostBCWS
     * @throws PhoenixException
     */
    public void setPlannedValueCostBCWS(String plannedValueCostBCWS)
            throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_PlannedValueCostBCWS,
                plannedValueCostBCWS);
    }

    /**
     * Planned value in labor units.
     * 
     * @param plannedValueLaborUnits
     * @throws PhoenixException
     */
    public void setPlannedValueLaborUnits(String plannedValueLaborUnits)
            throws PhoenixException
    {
        setUnit(SummaryTaskDataDef.ID_PlannedValueLaborUnits,
                plannedValueLaborUnits);
    }

    /**
     * The base labor units.
     * 
     * @param baseLaborUnits
     * @throws PhoenixException
     */
    public void setBaseLaborUnits(String baseLaborUnits) throws PhoenixException
    {
        // Positions 26 to 32 cover the base figures in the order units, then labor cost, material,
        // total, nonlabor cost, nonlabor units and expense. The nonlabor units come after the
        // nonlabor cost, so the order is not strictly units before cost.
        setUnit(SummaryTaskDataDef.ID_BaseLaborUnits, baseLaborUnits);
    }

    /**
     * The base labor cost.
     * 
     * @param baseLaborCost
     * @throws PhoenixException
     */
    public void setBaseLaborCost(String baseLaborCost) throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_BaseLaborCost, baseLaborCost);
    }

    /**
     * The base material cost.
     * 
     * @param baseMaterialCost
     * @throws PhoenixException
     */
    public void setBaseMaterialCost(String baseMaterialCost)
            throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_BaseMaterialCost, baseMaterialCost);
    }

    /**
     * The base total cost.
     * 
     * @param baseTotalCost
     * @throws PhoenixException
     */
    public void setBaseTotalCost(String baseTotalCost) throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_BaseTotalCost, baseTotalCost);
    }

    /**
     * The base nonlabor cost.
     * 
     * @param baseNonLaborCost
     * @throws PhoenixException
     */
    public void setBaseNonLaborCost(String baseNonLaborCost)
            throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_BaseNonLaborCost, baseNonLaborCost);
    }

    /**
     * The base nonlabor units.
     * 
     * @param baseNonLaborUnits
     * @throws PhoenixException
     */
    public void setBaseNonLaborUnits(String baseNonLaborUnits)
            throws PhoenixException
    {
        setUnit(SummaryTaskDataDef.ID_BaseNonLaborUnits, baseNonLaborUnits);
    }

    /**
     * The base expense cost.
     * 
     * @param baseExpenseCost
     * @throws PhoenixException
     */
    public void setBaseExpenseCost(String baseExpenseCost)
            throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_BaseExpenseCost, baseExpenseCost);
    }

    /**
     * The remaining labor units.
     * 
     * @param remainingLaborUnits
     * @throws PhoenixException
     */
    public void setRemainingLaborUnits(String remainingLaborUnits)
            throws PhoenixException
    {
        // Positions 33 to 39 cover the remaining figures, in the same order as the base group.
        setUnit(SummaryTaskDataDef.ID_RemainingLaborUnits,
                remainingLaborUnits);
    }

    /**
     * The current remaining labor cost.
     * 
     * @param remainingLaborCost
     * @throws PhoenixException
     */
    public void setRemainingLaborCost(String remainingLaborCost)
            throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_RemainingLaborCost,
                remainingLaborCost);
    }

    /**
     * The current remaining material cost.
     * 
     * @param remainingMaterialCost
     * @throws PhoenixException
     */
    public void setRemainingMaterialCost(String remainingMaterialCost)
            throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_RemainingMaterialCost,
                remainingMaterialCost);
    }

    /**
     * The current remaining total cost.
     * 
     * @param remainingTotalCost
     * @throws PhoenixException
     */
    public void setRemainingTotalCost(String remainingTotalCost)
            throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_RemainingTotalCost,
                remainingTotalCost);
    }

    /**
     * The current remaining nonlabor cost.
     * 
     * @param remainingNonLaborCost
     * @throws PhoenixException
     */
    public void setRemainingNonLaborCost(String remainingNonLaborCost)
            throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_RemainingNonLaborCost,
                remainingNonLaborCost);
    }

    /**
     * The current remaining nonlabor units.
     * 
     * @param remainingNonLaborUnits
     * @throws PhoenixException
     */
    public void setRemainingNonLaborUnits(String remainingNonLaborUnits)
            throws PhoenixException
    {
        setUnit(SummaryTaskDataDef.ID_RemainingNonLaborUnits,
                remainingNonLaborUnits);
    }

    /**
     * This value represents the remaining costs for expense items.
     * 
     * @param remainingExpenseCost
     * @throws PhoenixException
     */
    public void setRemainingExpenseCost(String remainingExpenseCost)
            throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_RemainingExpenseCost,
                remainingExpenseCost);
    }

    /**
     * The planned labor units.
     * 
     * @param plannedLaborUnits
     * @throws PhoenixException
     */
    public void setPlannedLaborUnits(String plannedLaborUnits)
            throws PhoenixException
    {
        // Positions 40 to 46 cover the planned figures, again in the same order as the base and
        // remaining groups.
        setUnit(SummaryTaskDataDef.ID_PlannedLaborUnits,
                plannedLaborUnits);
    }

    /**
     * The planned labor cost.
     * 
     * @param plannedLaborCost
     * @throws PhoenixException
     */
    public void setPlannedLaborCost(String plannedLaborCost)
            throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_PlannedLaborCost, plannedLaborCost);
    }

    /**
     * The planned material cost.
     * 
     * @param plannedMaterialCost
     * @throws PhoenixException
     */
    public void setPlannedMaterialCost(String plannedMaterialCost)
            throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_PlannedMaterialCost,
                plannedMaterialCost);
    }

    /**
     * The planned total cost.
     * 
     * @param plannedTotalCost
     * @throws PhoenixException
     */
    public void setPlannedTotalCost(String plannedTotalCost)
            throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_PlannedTotalCost, plannedTotalCost);
    }

    /**
     * The planned nonlabor cost.
     * 
     * @param plannedNonLaborCost
     * @throws PhoenixException
     */
    public void setPlannedNonLaborCost(String plannedNonLaborCost)
            throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_PlannedNonLaborCost,
                plannedNonLaborCost);
    }

    /**
     * The planned nonlabor units.
     * 
     * @param plannedNonLaborUnits
     * @throws PhoenixException
     */
    public void setPlannedNonLaborUnits(String plannedNonLaborUnits)
            throws PhoenixException
    {
        setUnit(SummaryTaskDataDef.ID_PlannedNonLaborUnits,
                plannedNonLaborUnits);
    }

    /**
     * The planned expense cost.
     * 
     * @param plannedExpenseCost
     * @throws PhoenixException
     */
    public void setPlannedExpenseCost(String plannedExpenseCost)
            throws PhoenixException
    {
        setCost(SummaryTaskDataDef.ID_PlannedExpenseCost,
                plannedExpenseCost);
    }

    /**
     * Unique identifier of the WBS.
     */
    public String getWbsId() throws PhoenixException
    {
        // Getters look fields up by named constant, while setters use positions. A definition
        // change must keep both views pointing at the same field.
        return formatIntAsString(SummaryTaskDataDef.FLD_WbsId);
    }

    /**
     * Unique identifier of the Project.
     */
    public String getProjectId() throws PhoenixException
    {
        return formatIntAsString(SummaryTaskDataDef.FLD_ProjectId);
    }

    /**
     * Unique identifier of the summary spread.
     */
    public String getSummarySpreadId() throws PhoenixException
    {
        return formatIntAsString(SummaryTaskDataDef.FLD_SummarySpreadId);
    }

    /**
     * The current actual work effort that has been accumulated to date by
     * labor resources.
     */
    public String getActualLaborUnits() throws PhoenixException
    {
        // Every getter here passes false as the second argument, the same as SummaryTask, so
        // figures from the two classes are formatted alike.
        return formatUnit(SummaryTaskDataDef.FLD_ActualLaborUnits, false);
    }

    /**
     * The current actual cost for labor resources that has been accumulated to
     * date.
     */
    public String getActualLaborCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_ActualLaborCost, false);
    }

    /**
     * The current actual work effort that has been accumulated to date by
     * nonlabor resources.
     */
    public String getActualNonLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDataDef.FLD_ActualNonLaborUnits, false);
    }

    /**
     * The current actual cost for nonlabor resources that has been accumulated
     * to date.
     */
    public String getActualNonLaborCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_ActualNonLaborCost, false);
    }

    /**
     * The current actual cost for material resources that has been accumulated
     * to date.
     */
    public String getActualMaterialCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_ActualMaterialCost, false);
    }

    /**
     * The current actual cost of expense items that has been accumulated to
     * date.
     */
    public String getActualExpenseCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_ActualExpenseCost, false);
    }

    /**
     * The labor units at completion.
     */
    public String getAtCompletionLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDataDef.FLD_AtCompletionLaborUnits, false);
    }

    /**
     * The labor cost at completion.
     */
    public String getAtCompletionLaborCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_AtCompletionLaborCost, false);
    }

    /**
     * The nonlabor units at completion.
     */
    public String getAtCompletionNonLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDataDef.FLD_AtCompletionNonLaborUnits,
                false);
    }

    /**
     * The nonlabor cost at completion.
     */
    public String getAtCompletionNonLaborCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_AtCompletionNonLaborCost, false);
    }

    /**
     * The material cost at completion.
     */
    public String getAtCompletionMaterialCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_AtCompletionMaterialCost, false);
    }

    /**
     * The expense cost at completion.
     */
    public String getAtCompletionExpenseCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_AtCompletionExpenseCost, false);
    }

    /**
     * The estimated total cost at completion.
     */
    public String getEstimatedTotalCostAC() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_EstimatedTotalCostAC, false);
    }

    /**
     * The actual total cost.
     */
    public String getActualTotalCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_ActualTotalCost, false);
    }

    /**
     * Earned value cost, the Budgeted Cost of Work Performed (BCWP).
     */
    public String getEarnedValueCostBCWP() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_EarnedValueCostBCWP, false);
    }

    /**
     * Earned value in labor units.
     */
    public String getEarnedValueLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDataDef.FLD_EarnedValueLaborUnits, false);
    }

    /**
     * The actual cost.
     */
    public String getActualCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_ActualCost, false);
    }

    /**
     * Earned value estimate of the cost to complete.
     */
    public String getEstimateToCompletion() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_EstimateToCompletion, false);
    }

    /**
     * Earned value estimate of the labor units to complete.
     */
    public String getEstimateToCompletionLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDataDef.FLD_EstimateToCompletionLaborUnits,
                false);
    }

    /**
     * Earned value estimate of the cost at completion.
     */
    public String getEstimateAtCompletion() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_EstimateAtCompletion, false);
    }

    /**
     * Earned value estimate of the labor units at completion.
     */
    public String getEstimateAtCompletionLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDataDef.FLD_EstimateAtCompletionLaborUnits,
                false);
    }

    /**
     * Planned value cost, the Budgeted Cost of Work Scheduled (BCWS).
     */
    public String getPlannedValueCostBCWS() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_PlannedValueCostBCWS, false);
    }

    /**
     * Planned value in labor units.
     */
    public String getPlannedValueLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDataDef.FLD_PlannedValueLaborUnits, false);
    }

    /**
     * The base labor units.
     */
    public String getBaseLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDataDef.FLD_BaseLaborUnits, false);
    }

    /**
     * The base labor cost.
     */
    public String getBaseLaborCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_BaseLaborCost, false);
    }

    /**
     * The base material cost.
     */
    public String getBaseMaterialCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_BaseMaterialCost, false);
    }

    /**
     * The base total cost.
     */
    public String getBaseTotalCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_BaseTotalCost, false);
    }

    /**
     * The base nonlabor cost.
     */
    public String getBaseNonLaborCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_BaseNonLaborCost, false);
    }

    /**
     * The base nonlabor units.
     */
    public String getBaseNonLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDataDef.FLD_BaseNonLaborUnits, false);
    }

    /**
     * The base expense cost.
     */
    public String getBaseExpenseCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_BaseExpenseCost, false);
    }

    /**
     * The remaining labor units.
     */
    public String getRemainingLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDataDef.FLD_RemainingLaborUnits, false);
    }

    /**
     * The current remaining labor cost.
     */
    public String getRemainingLaborCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_RemainingLaborCost, false);
    }

    /**
     * The current remaining material cost.
     */
    public String getRemainingMaterialCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_RemainingMaterialCost, false);
    }

    /**
     * The current remaining total cost.
     */
    public String getRemainingTotalCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_RemainingTotalCost, false);
    }

    /**
     * The current remaining nonlabor cost.
     */
    public String getRemainingNonLaborCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_RemainingNonLaborCost, false);
    }

    /**
     * The current remaining nonlabor units.
     */
    public String getRemainingNonLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDataDef.FLD_RemainingNonLaborUnits, false);
    }

    /**
     * This value represents the remaining costs for expense items.
     */
    public String getRemainingExpenseCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_RemainingExpenseCost, false);
    }

    /**
     * The planned labor units.
     */
    public String getPlannedLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDataDef.FLD_PlannedLaborUnits, false);
    }

    /**
     * The planned labor cost.
     */
    public String getPlannedLaborCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_PlannedLaborCost, false);
    }

    /**
     * The planned material cost.
     */
    public String getPlannedMaterialCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_PlannedMaterialCost, false);
    }

    /**
     * The planned total cost.
     */
    public String getPlannedTotalCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_PlannedTotalCost, false);
    }

    /**
     * The planned nonlabor cost.
     */
    public String getPlannedNonLaborCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_PlannedNonLaborCost, false);
    }

    /**
     * The planned nonlabor units.
     */
    public String getPlannedNonLaborUnits() throws PhoenixException
    {
        return formatUnit(SummaryTaskDataDef.FLD_PlannedNonLaborUnits, false);
    }

    /**
     * The planned expense cost.
     */
    public String getPlannedExpenseCost() throws PhoenixException
    {
        return formatCost(SummaryTaskDataDef.FLD_PlannedExpenseCost, false);
    }
}
