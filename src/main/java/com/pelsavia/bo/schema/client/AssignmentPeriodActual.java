package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.AssignmentPeriodActualDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ResourceType;

import java.io.Serializable;

/**
 *  The user interface to the assignment period actual object.
 *<p>
 *  Methods that SET values will be grouped together first followed by
 * methods that GET values.
 */

public class AssignmentPeriodActual extends BusinessObject implements Serializable
{
    /**
     *  Constructor for creating a new object.
     */
    public AssignmentPeriodActual(PSessionCommands sessionCommands) throws
        PhoenixException
    {
        // A null ObjectId creates a new object with no stored record.
        super(sessionCommands, AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF, null);
    }

    /**
     *  Constructor for the object identified by the given ObjectId.
     */
    public AssignmentPeriodActual(PSessionCommands sessionCommands,
                                  ObjectId objID) throws PhoenixException
    {
        super(sessionCommands, AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF, objID);
    }

    /**
     *  Adds the icon field names of this class to the given field names.
     */
    public static String addIconFieldNames(String fieldNames) throws
        PhoenixException
    {
        return BusinessObject.addIconFieldNames(AssignmentPeriodActualDef.
                                                ASSIGNMENTPERIODACTUAL_DEF, fieldNames);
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
        // Positions index ASSIGNMENTPERIODACTUAL_DEF and must name the same fields as the FLD_
        // constants used by the getters.
        setObjectId(AssignmentPeriodActualDef.ID_FinancialPeriodId,
                          financialPeriodId);
    }

    /**
     * Sets the AssignmentId field.
     * @param  assignmentId java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setAssignmentId(String assignmentId) throws PhoenixException
    {
        setObjectId(AssignmentPeriodActualDef.ID_AssignmentId, assignmentId);
    }

    /**
     * Sets the ActivityId field.
     * @param  activityId java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setActivityId(String activityId) throws PhoenixException
    {
        setObjectId(AssignmentPeriodActualDef.ID_ActivityId, activityId);
    }

    /**
     * Sets the ProjectId field.
     * @param  projectId java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setProjectId(String projectId) throws PhoenixException
    {
        setObjectId(AssignmentPeriodActualDef.ID_ProjectId, projectId);
    }

    /**
     * Sets the WbsId field.
     * @param  wbsId java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setWbsId(String wbsId) throws PhoenixException
    {
        // Unlike ActivityPeriodActual, this class has a setter for WbsId, at position 4.
        setObjectId(AssignmentPeriodActualDef.ID_WbsId, wbsId);
    }

    /**
     * Sets the ActualUnits field.
     * @param  actualUnits java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setActualUnits(String actualUnits) throws PhoenixException
    {
        // ActualUnits at 6 skips position 5, which getResourceType reads. ResourceType is
        // therefore read-only in this class.
        setUnit(AssignmentPeriodActualDef.ID_ActualUnits, actualUnits);
    }

    /**
     * Sets the ActualCost field.
     * @param  actualCost java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setActualCost(String actualCost) throws PhoenixException
    {
        setCost(AssignmentPeriodActualDef.ID_ActualCost, actualCost);
    }

    /**
     * Sets the IsBaseline field.
     * @param  isBaseline java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setIsBaseline(String isBaseline) throws PhoenixException
    {
        // IsBaseline is at 12, so positions 8 to 11 are not written by this class.
        setYesNo(AssignmentPeriodActualDef.ID_IsBaseline, isBaseline);
    }

    //-------- Methods that GET values go here ------------
    /**
     * Gets the FinancialPeriodId field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getFinancialPeriodId() throws PhoenixException
    {
        return formatIntAsString(AssignmentPeriodActualDef.FLD_FinancialPeriodId);
    }

    /**
     * Gets the AssignmentId field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getAssignmentId() throws PhoenixException
    {
        return formatIntAsString(AssignmentPeriodActualDef.FLD_AssignmentId);
    }

    /**
     * Gets the ActivityId field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getActivityId() throws PhoenixException
    {
        return formatIntAsString(AssignmentPeriodActualDef.FLD_ActivityId);
    }

    /**
     * Gets the ProjectId field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getProjectId() throws PhoenixException
    {
        return formatIntAsString(AssignmentPeriodActualDef.FLD_ProjectId);
    }

    /**
     * Gets the WbsId field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getWbsId() throws PhoenixException
    {
        return formatIntAsString(AssignmentPeriodActualDef.FLD_WbsId);
    }

    /**
     * Gets the localized description of the ResourceType field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getResourceType() throws PhoenixException
    {
        // Reads by raw position 5 through formatDefault, not by an FLD_ constant. A change to the
        // field order in ASSIGNMENTPERIODACTUAL_DEF must be mirrored here by hand.
        String sType = formatDefault(AssignmentPeriodActualDef.ID_ResourceType);
        // Turns the stored text into a ResourceType, so the caller receives a description rather
        // than the stored code.
        ResourceType type = ResourceType.getResourceType(sType);
        // The text comes from the session's string localizer and so follows the session's
        // language. Do not store it or compare it as a code.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }

    /**
     * Gets the ActualUnits field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getActualUnits() throws PhoenixException
    {
        // Uses the same false flag as getActualCost, so units and cost format alike.
        return formatUnit(AssignmentPeriodActualDef.FLD_ActualUnits,
                                    false);
    }

    /**
     * Gets the ActualCost field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getActualCost() throws PhoenixException
    {
        return formatCost(AssignmentPeriodActualDef.FLD_ActualCost,
                                    false);
    }

    /**
     * Gets the CreateDate field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getCreateDate() throws PhoenixException
    {
        return formatDate(AssignmentPeriodActualDef.FLD_CreateDate);
    }

    /**
     * Gets the LastUpdateDate field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(AssignmentPeriodActualDef.FLD_LastUpdateDate);
    }

    /**
     * Gets the CreateUser field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getCreateUser() throws PhoenixException
    {
        return getStringArray(AssignmentPeriodActualDef.FLD_CreateUser);
    }

    /**
     * Gets the LastUpdateUser field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getLastUpdateUser() throws PhoenixException
    {
        return getStringArray(AssignmentPeriodActualDef.FLD_LastUpdateUser);
    }

    /**
     * Gets the IsBaseline field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getIsBaseline() throws PhoenixException
    {
        // Pairs with setYesNo at position 12, so IsBaseline is written and read in the same yes/no
        // form.
        return formatYesNo(AssignmentPeriodActualDef.FLD_IsBaseline);
    }

} // class
