package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 *  The user interface to the activity period actual object.
 *<p>
 *  Methods that SET values will be grouped together first followed by
 * methods that GET values.
 */

public class ActivityPeriodActual extends BusinessObject implements Serializable
{
    /**
     *  Constructor for creating a new object.
     */
    public ActivityPeriodActual(PSessionCommands sessionCommands) throws
        PhoenixException
    {
        // A null ObjectId makes this a new object with no stored record. The definition constant
        // fixes which field each numeric position in the setters below refers to.
        super(sessionCommands, ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF, null);
    }

    /**
     *  Constructor for the object identified by the given ObjectId.
     */
    public ActivityPeriodActual(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException
    {
        // Uses the same definition as the new-object constructor, so positions and FLD_ constants
        // agree whichever way the object was made.
        super(sessionCommands, ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF, objID);
    }

    /**
     *  Adds the icon field names of this class to the given field names.
     */
    public static String addIconFieldNames(String fieldNames) throws
        PhoenixException
    {
        // Passes this class's own definition, so the icon fields added to the list are those of
        // activity period actuals and not of another type.
        return BusinessObject.addIconFieldNames(ActivityPeriodActualDef.
                                                ACTIVITYPERIODACTUAL_DEF, fieldNames);
    }

    //-------- Methods that SET values go here ------------
    /**
     * Sets the FinancialPeriodId field.
     * @param  financialPeriodId java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setFinancialPeriodId(String financialPeriodId) throws
        PhoenixException
    {
        // Setters address a field by its position in ACTIVITYPERIODACTUAL_DEF, while getters use
        // the FLD_ constants. A position here must name the same field as the matching FLD_
        // constant, or a set and a get on one name will touch different fields.
        setObjectId(ActivityPeriodActualDef.ID_FinancialPeriodId,
                          financialPeriodId);
    }

    /**
     * Sets the ActivityId field.
     * @param  activityId java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setActivityId(String activityId) throws
        PhoenixException
    {
        setObjectId(ActivityPeriodActualDef.ID_ActivityId, activityId);
    }

    /**
     * Sets the ProjectId field.
     * @param  projectId java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setProjectId(String projectId) throws PhoenixException
    {
        // ProjectId is written at position 2 and the next setter uses 4, so position 3 is never
        // written through this class. WbsId can be read below but has no setter here.
        setObjectId(ActivityPeriodActualDef.ID_ProjectId, projectId);
    }

    /**
     * Sets the ActualWorkUnits field.
     * @param  actualWorkUnits java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setActualWorkUnits(String actualWorkUnits) throws
        PhoenixException
    {
        // The text is converted by setUnit, while cost fields go through setCost. Each field must
        // stay on the helper for its kind, because the same string is handled differently by each.
        setUnit(ActivityPeriodActualDef.ID_ActualWorkUnits, actualWorkUnits);
    }

    /**
     * Sets the ActualWorkCost field.
     * @param  actualWorkCost java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setActualWorkCost(String actualWorkCost) throws
        PhoenixException
    {
        setCost(ActivityPeriodActualDef.ID_ActualWorkCost, actualWorkCost);
    }

    /**
     * Sets the ActualNonLaborUnits field.
     * @param  actualNonLaborUnits java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setActualNonLaborUnits(String actualNonLaborUnits) throws
        PhoenixException
    {
        setUnit(ActivityPeriodActualDef.ID_ActualNonLaborUnits,
                          actualNonLaborUnits);
    }

    /**
     * Sets the ActualNonLaborCost field.
     * @param  actualNonLaborCost java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setActualNonLaborCost(String actualNonLaborCost) throws
        PhoenixException
    {
        setCost(ActivityPeriodActualDef.ID_ActualNonLaborCost,
                          actualNonLaborCost);
    }

    /**
     * Sets the ActualMaterialCost field.
     * @param  actualMaterialCost java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setActualMaterialCost(String actualMaterialCost) throws
        PhoenixException
    {
        setCost(ActivityPeriodActualDef.ID_ActualMaterialCost,
                          actualMaterialCost);
    }

    /**
     * Sets the ActualExpenseCost field.
     * @param  actualExpenseCost java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setActualExpenseCost(String actualExpenseCost) throws
        PhoenixException
    {
        setCost(ActivityPeriodActualDef.ID_ActualExpenseCost, actualExpenseCost);
    }

    /**
     * Sets the EarnedValueCostBCWP field.
     * @param  earnedValueCostBCWP java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setEarnedValueCostBCWP(String earnedValueCostBCWP) throws
        PhoenixException
    {
        setCost(ActivityPeriodActualDef.ID_EarnedValueCostBCWP,
                          earnedValueCostBCWP);
    }

    /**
     * Sets the EarnedValueLaborUnits field.
     * @param  earnedValueLaborUnits java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setEarnedValueLaborUnits(String earnedValueLaborUnits) throws
        PhoenixException
    {
        setUnit(ActivityPeriodActualDef.ID_EarnedValueLaborUnits,
                          earnedValueLaborUnits);
    }

    /**
     * Sets the PlannedValueCost field.
     * @param  plannedValueCost java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setPlannedValueCost(String plannedValueCost) throws
        PhoenixException
    {
        setCost(ActivityPeriodActualDef.ID_PlannedValueCost, plannedValueCost);
    }

    /**
     * Sets the PlannedValueLaborUnits field.
     * @param  plannedValueLaborUnits java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setPlannedValueLaborUnits(String plannedValueLaborUnits) throws
        PhoenixException
    {
        setUnit(ActivityPeriodActualDef.ID_PlannedValueLaborUnits,
                          plannedValueLaborUnits);
    }

    /**
     * Sets the IsBaseline field.
     * @param  isBaseline java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setIsBaseline(String isBaseline) throws PhoenixException
    {
        // IsBaseline jumps to position 18, so positions 14 to 17 are not written by any setter in
        // this class.
        setYesNo(ActivityPeriodActualDef.ID_IsBaseline, isBaseline);
    }

    //-------- Methods that GET values go here ------------
    /**
     * Gets the FinancialPeriodId field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getFinancialPeriodId() throws PhoenixException
    {
        // Object ids are read back as integer text through formatIntAsString, not through the
        // setObjectId path used to write them.
        return formatIntAsString(ActivityPeriodActualDef.FLD_FinancialPeriodId);
    }

    /**
     * Gets the ActivityId field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getActivityId() throws PhoenixException
    {
        return formatIntAsString(ActivityPeriodActualDef.FLD_ActivityId);
    }

    /**
     * Gets the ProjectId field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getProjectId() throws PhoenixException
    {
        return formatIntAsString(ActivityPeriodActualDef.FLD_ProjectId);
    }

    /**
     * Gets the WbsId field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getWbsId() throws PhoenixException
    {
        return formatIntAsString(ActivityPeriodActualDef.FLD_WbsId);
    }

    /**
     * Gets the ActualWorkUnits field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getActualWorkUnits() throws PhoenixException
    {
        // Every unit and cost getter in this class passes the same false flag. Changing it for one
        // field would make that field format unlike its siblings.
        return formatUnit(ActivityPeriodActualDef.FLD_ActualWorkUnits,
                                    false);
    }

    /**
     * Gets the ActualWorkCost field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getActualWorkCost() throws PhoenixException
    {
        return formatCost(ActivityPeriodActualDef.FLD_ActualWorkCost,
                                    false);
    }

    /**
     * Gets the ActualNonLaborUnits field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getActualNonLaborUnits() throws PhoenixException
    {
        return formatUnit(ActivityPeriodActualDef.FLD_ActualNonLaborUnits,
                                    false);
    }

    /**
     * Gets the ActualNonLaborCost field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getActualNonLaborCost() throws PhoenixException
    {
        return formatCost(ActivityPeriodActualDef.FLD_ActualNonLaborCost,
                                    false);
    }

    /**
     * Gets the ActualMaterialCost field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getActualMaterialCost() throws PhoenixException
    {
        return formatCost(ActivityPeriodActualDef.FLD_ActualMaterialCost,
                                    false);
    }

    /**
     * Gets the ActualExpenseCost field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getActualExpenseCost() throws PhoenixException
    {
        return formatCost(ActivityPeriodActualDef.FLD_ActualExpenseCost,
                                    false);
    }

    /**
     * Gets the EarnedValueCostBCWP field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getEarnedValueCostBCWP() throws PhoenixException
    {
        return formatCost(ActivityPeriodActualDef.FLD_EarnedValueCostBCWP,
                                    false);
    }

    /**
     * Gets the EarnedValueLaborUnits field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getEarnedValueLaborUnits() throws PhoenixException
    {
        return formatUnit(ActivityPeriodActualDef.FLD_EarnedValueLaborUnits,
                                    false);
    }

    /**
     * Gets the PlannedValueCost field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getPlannedValueCost() throws PhoenixException
    {
        return formatCost(ActivityPeriodActualDef.FLD_PlannedValueCost,
                                    false);
    }

    /**
     * Gets the PlannedValueLaborUnits field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getPlannedValueLaborUnits() throws PhoenixException
    {
        return formatUnit(ActivityPeriodActualDef.FLD_PlannedValueLaborUnits,
                                    false);
    }

    /**
     * Gets the CreateDate field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getCreateDate() throws PhoenixException
    {
        // CreateDate, LastUpdateDate, CreateUser and LastUpdateUser are read-only here; no setter
        // in this class writes them.
        return formatDate(ActivityPeriodActualDef.FLD_CreateDate);
    }

    /**
     * Gets the LastUpdateDate field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(ActivityPeriodActualDef.FLD_LastUpdateDate);
    }

    /**
     * Gets the CreateUser field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getCreateUser() throws PhoenixException
    {
        return getStringArray(ActivityPeriodActualDef.FLD_CreateUser);
    }

    /**
     * Gets the LastUpdateUser field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getLastUpdateUser() throws PhoenixException
    {
        return getStringArray(ActivityPeriodActualDef.FLD_LastUpdateUser);
    }

    /**
     * Gets the IsBaseline field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getIsBaseline() throws PhoenixException
    {
        // Pairs with setYesNo at position 18, so IsBaseline is written and read in the same yes/no
        // form.
        return formatYesNo(ActivityPeriodActualDef.FLD_IsBaseline);
    }

} // class
