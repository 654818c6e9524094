package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.UdfBO;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.AccrualType;
import com.pelsavia.enm.ActivityStatus;

import java.io.Serializable;

/**
 * Class ActivityExpense will have different operations which can be performed
 * on the backend.
 */
public class ActivityExpense extends UdfBO implements Serializable
{

    /**
     * Creates a new client side instance of ActivityExpense.
     * 
     * @param sessionCommands
     *            The session Commands
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public ActivityExpense(PSessionCommands sessionCommands) throws PhoenixException
    {
        // This extends UdfBO rather than BusinessObject directly, so expense records also carry
        // user-defined field support. A null key means no ID has been assigned yet.
        super(sessionCommands, ActivityExpenseDef.ACTIVITYEXPENSE_DEF, null);
    }

    /**
     * Creates a new client side instance of an ActivityExpense and sets the
     * object's key ID.
     * 
     * @param sessionCommands
     *            The session Commands
     * @param activityExpenseId
     *            The object's key ID
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public ActivityExpense(PSessionCommands sessionCommands, ObjectId activityExpenseId) throws PhoenixException
    {
        // The ID given here becomes the key of this instance.
        super(sessionCommands, ActivityExpenseDef.ACTIVITYEXPENSE_DEF, activityExpenseId);
    }

    /**
     * Appends icon field names to an existing comma delimited fieldNames to return
     * 
     * @param fieldNames
     *            The field names
     * @return fieldNames appended with the correct icon field names
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public static String addIconFieldNames(String fieldNames) throws PhoenixException
    {
        // The ActivityExpense definition is passed so that the icon fields appended are the ones
        // this record type declares.
        return BusinessObject.addIconFieldNames(ActivityExpenseDef.ACTIVITYEXPENSE_DEF, fieldNames);
    }

    /**
     * The activity expense's system ID.
     * 
     * @param activityExpenseId
     *            The ActivityExpense system ID
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setActivityExpenseId(String activityExpenseId) throws PhoenixException
    {
        // Field indexes follow the order of ActivityExpenseDef and must be kept in sync with it.
        // This numbering is separate from the numbering in the other schema classes.
        setObjectId(ActivityExpenseDef.ID_ActivityExpenseId, activityExpenseId);
    }

    /**
     * The activity expense's parent activity's system ID.
     * 
     * @param activityId
     *            The activity system ID
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setActivityId(String activityId) throws PhoenixException
    {
        setObjectId(ActivityExpenseDef.ID_ActivityId, activityId);
    }

    /**
     * The activity's code.
     * 
     * @param activityCode
     *            The activity activity code
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setActivityCode(String activityCode) throws PhoenixException
    {
        setStringValue(ActivityExpenseDef.ID_ActivityCode, activityCode);
    }

    /**
     * The project's system ID.
     * 
     * @param projectId
     *            The project system ID
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setProjectId(String projectId) throws PhoenixException
    {
        setObjectId(ActivityExpenseDef.ID_ProjectId, projectId);
    }

    /**
     * The short name of the activity expense's parent project.
     * 
     * @param projectShortName
     *            The project short name
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setProjectShortName(String projectShortName) throws PhoenixException
    {
        setStringValue(ActivityExpenseDef.ID_ProjectShortName, projectShortName);
    }

    /**
     * The unique system ID of the expense category.
     * 
     * @param expenseCategoryId
     *            The ExpenseCategory system ID
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setExpenseCategoryId(String expenseCategoryId) throws PhoenixException
    {
        setObjectId(ActivityExpenseDef.ID_ExpenseCategoryId, expenseCategoryId);
    }

    /**
     * The expense account's unique system ID.
     * 
     * @param accountId
     *            The Account system ID
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setAccountId(String accountId) throws PhoenixException
    {
        setObjectId(ActivityExpenseDef.ID_AccountId, accountId);
    }

    /**
     * The activity's WBS system ID.
     * 
     * @param wbsId
     *            The WBS system ID
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setWbsId(String wbsId) throws PhoenixException
    {
        setObjectId(ActivityExpenseDef.ID_WbsId, wbsId);
    }

    /**
     * The name of the activity expense.
     * 
     * @param activityExpenseName
     *            The ActivityExpense name
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setActivityExpenseName(String activityExpenseName) throws PhoenixException
    {
        setStringValue(ActivityExpenseDef.ID_ActivityExpenseName, activityExpenseName);
    }

    /**
     * The expense category's name.
     * 
     * @param expenseCategoryName
     *            The ExpenseCategory name
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setExpenseCategoryName(String expenseCategoryName) throws PhoenixException
    {
        setStringValue(ActivityExpenseDef.ID_ExpenseCategoryName, expenseCategoryName);
    }

    /**
     * The expense account's name.
     * 
     * @param accountName
     *            The Account name
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setAccountName(String accountName) throws PhoenixException
    {
        setStringValue(ActivityExpenseDef.ID_AccountName, accountName);
    }

    /**
     * The expense account's code.
     * 
     * @param accountCode
     *            The Account code
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setAccountCode(String accountCode) throws PhoenixException
    {
        setStringValue(ActivityExpenseDef.ID_AccountCode, accountCode);
    }

    /**
     * The name of the activity expense's parent activity.
     * 
     * @param activityName
     *            The activity name
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setActivityName(String activityName) throws PhoenixException
    {
        setStringValue(ActivityExpenseDef.ID_ActivityName, activityName);
    }

    /**
     * Vendor for this activity expense.
     * 
     * @param vendor
     *            The vendor
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setVendor(String vendor) throws PhoenixException
    {
        // Index 13, the parent activity's status, has no setter, so the indexes skip from 12 to
        // 14. The status is read only, through getActivityStatus.
        setStringValue(ActivityExpenseDef.ID_Vendor, vendor);
    }

    /**
     * The way to accrue the at completion and actual values.
     * 
     * @param accrualType
     *            The accrual method type
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setAccrualType(String accrualType) throws PhoenixException
    {
        // The input is first normalized through AccrualType and then stored as that enum's string
        // form. Any mapping rules in getAccrualType are applied before the value is stored.
        setStringValue(ActivityExpenseDef.ID_AccrualType, AccrualType.getAccrualType(accrualType).toString());
    }

    /**
     * The document number for this activity expense.
     * 
     * @param documentNumber
     *            The document Number
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setDocumentNumber(String documentNumber) throws PhoenixException
    {
        setStringValue(ActivityExpenseDef.ID_DocumentNumber, documentNumber);
    }

    /**
     * The unit of measure for the amount in the Planned Units field.
     * 
     * @param unitOfMeasure
     *            The unit of Measure
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setUnitOfMeasure(String unitOfMeasure) throws PhoenixException
    {
        setStringValue(ActivityExpenseDef.ID_UnitOfMeasure, unitOfMeasure);
    }

    /**
     * The flag for setting up the auto-compute computations for this expense.
     * 
     * @param autoComputeActualFlag
     *            "Y" (true) or "N" (false)
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setAutoComputeActualFlag(String autoComputeActualFlag) throws PhoenixException
    {
        setBoolean(ActivityExpenseDef.ID_AutoComputeActualFlag, autoComputeActualFlag);
    }

    /**
     * The total planned cost for this activity expense.
     * 
     * @param plannedCost
     *            The planned cost
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setPlannedCost(String plannedCost) throws PhoenixException
    {
        // Costs are stored through setCost, while unit and at-completion amounts go through
        // setFormattedDouble. Index 22 has no setter, so the cost indexes jump from 21 to 23.
        setCost(ActivityExpenseDef.ID_PlannedCost, plannedCost);
    }

    /**
     * The actual cost for this activity expense.
     * 
     * @param actualCost
     *            The actual cost
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setActualCost(String actualCost) throws PhoenixException
    {
        setCost(ActivityExpenseDef.ID_ActualCost, actualCost);
    }

    /**
     * The remaining cost for this activity expense.
     * 
     * @param remainingCost
     *            The remaining cost
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setRemainingCost(String remainingCost) throws PhoenixException
    {
        setCost(ActivityExpenseDef.ID_RemainingCost, remainingCost);
    }

    /**
     * The price per unit for the planned units.
     * 
     * @param pricePerUnit
     *            The price per unit
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public void setPricePerUnit(String pricePerUnit) throws PhoenixException
    {
        setCost(ActivityExpenseDef.ID_PricePerUnit, pricePerUnit);
    }

    /**
     * The total planned units for this activity expense.
     * 
     * @param plannedUnit
     *            The planned units
     * @throws PhoenixException
     *             if an error occurred
     */
    public void setPlannedUnit(String plannedUnit) throws PhoenixException
    {
        setFormattedDouble(ActivityExpenseDef.ID_PlannedUnit, plannedUnit);
    }

    /**
     * The actual units for this activity expense.
     * 
     * @param actualUnit
     *            The actual units
     * @throws PhoenixException
     *             if an error occurred
     */
    public void setActualUnit(String actualUnit) throws PhoenixException
    {
        setFormattedDouble(ActivityExpenseDef.ID_ActualUnit, actualUnit);
    }

    /**
     * The remaining units for this activity expense.
     * 
     * @param remainingUnit
     *            The remaining units
     * @throws PhoenixException
     *             if an error occurred
     */
    public void setRemainingUnit(String remainingUnit) throws PhoenixException
    {
        setFormattedDouble(ActivityExpenseDef.ID_RemainingUnit, remainingUnit);
    }

    /**
     * General description of this activity expense.
     * 
     * @param expenseDescription
     *            The expense description
     * @throws PhoenixException
     *             if an error occurred
     */
    public void setExpenseDescription(String expenseDescription) throws PhoenixException
    {
        setLongString(ActivityExpenseDef.ID_ExpenseDescription, expenseDescription);
    }

    /**
     * The projected total amount for units to be expended when the activity
     * expense is complete.
     * 
     * @param atCompletionUnits
     *            The unit values at completion
     * @throws PhoenixException
     *             if an error occurred
     */
    public void setAtCompletionUnits(String atCompletionUnits) throws PhoenixException
    {
        setFormattedDouble(ActivityExpenseDef.ID_AtCompletionUnits, atCompletionUnits);
    }

    /**
     * The projected total amount for costs to be expended when the activity
     * expense is complete.
     * 
     * @param atCompletionCosts
     *            The cost values at completion
     * @throws PhoenixException
     *             if an error occurred
     */
    public void setAtCompletionCosts(String atCompletionCosts) throws PhoenixException
    {
        // At-completion costs are stored through setFormattedDouble, not setCost, and read back
        // through formatDefault rather than formatCost. This pairing must be kept when either side
        // is changed.
        setFormattedDouble(ActivityExpenseDef.ID_AtCompletionCosts, atCompletionCosts);
    }

    /**
     * The percentage complete for this activity expense.
     * 
     * @param expensePercentComplete
     *            The expense percent complete
     * @throws PhoenixException
     *             if an error occurred
     */
    public void setExpensePercentComplete(String expensePercentComplete) throws PhoenixException
    {
        // The percent value is stored with setPercent but read back with formatDouble in
        // getExpensePercentComplete.
        setPercent(ActivityExpenseDef.ID_ExpensePercentComplete, expensePercentComplete);
    }

    /**
     * Indicates if the activity expense is over budget.
     * 
     * @param overBudget
     *            Indicates whether the activity expense is over
     *            budget ("Y" (true) or "N" (false)).
     * @throws PhoenixException
     *             if an error occurred
     */
    public void setOverBudget(String overBudget) throws PhoenixException
    {
        setYesNo(ActivityExpenseDef.ID_OverBudget, overBudget);
    }

    /**
     * The UDF types that are assigned to the activity expense.
     * 
     * @param udfTypesAssigned
     *            UDF types associate with this activity expense.
     * @throws PhoenixException
     *             if an error occurred
     */
    public void setUDFTypesAssigned(String udfTypesAssigned) throws PhoenixException
    {
        setStringValue(ActivityExpenseDef.ID_UDFTypesAssigned, udfTypesAssigned);
    }

    /**
     * Indicates if this object is of baseline data type.
     * 
     * @param isBaseline
     *            Baseline status of record ("Y" (true) or "N" (false))
     * @throws PhoenixException
     *             if an error occurred.
     */
    public void setIsBaseline(String isBaseline) throws PhoenixException
    {
        // Indexes 33 to 36 have no setters, which is why the baseline flag sits at 37 here.
        setYesNo(ActivityExpenseDef.ID_IsBaseline, isBaseline);
    }

    /**
     * The activity expense's system ID.
     * 
     * @return the activity expense id as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getActivityExpenseId() throws PhoenixException
    {
        return formatIntAsString(ActivityExpenseDef.FLD_ActivityExpenseId);
    }

    /**
     * The activity expense's parent activity's system ID.
     * 
     * @return the activity id as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getActivityId() throws PhoenixException
    {
        return formatIntAsString(ActivityExpenseDef.FLD_ActivityId);
    }

    /**
     * The activity's code.
     * 
     * @return the activity code as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getActivityCode() throws PhoenixException
    {
        return getStringArray(ActivityExpenseDef.FLD_ActivityCode);
    }

    /**
     * The project's system ID.
     * 
     * @return the project id as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getProjectId() throws PhoenixException
    {
        return formatIntAsString(ActivityExpenseDef.FLD_ProjectId);
    }

    /**
     * The short name of the activity expense's parent project.
     * 
     * @return the project short name as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getProjectShortName() throws PhoenixException
    {
        return getStringArray(ActivityExpenseDef.FLD_ProjectShortName);
    }

    /**
     * The unique system ID of the expense category.
     * 
     * @return the expense category id as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getExpenseCategoryId() throws PhoenixException
    {
        return formatIntAsString(ActivityExpenseDef.FLD_ExpenseCategoryId);
    }

    /**
     * The expense account's unique system ID.
     * 
     * @return the account id as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getAccountId() throws PhoenixException
    {
        return formatIntAsString(ActivityExpenseDef.FLD_AccountId);
    }

    /**
     * The activity's WBS system ID.
     * 
     * @return the wbs id as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getWbsId() throws PhoenixException
    {
        return formatIntAsString(ActivityExpenseDef.FLD_WbsId);
    }

    /**
     * The name of the activity expense.
     * 
     * @return the activity expense name as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getActivityExpenseName() throws PhoenixException
    {
        return getStringArray(ActivityExpenseDef.FLD_ActivityExpenseName);
    }

    /**
     * The expense category's name.
     * 
     * @return the expense category name as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getExpenseCategoryName() throws PhoenixException
    {
        return getStringArray(ActivityExpenseDef.FLD_ExpenseCategoryName);
    }

    /**
     * The expense account's name.
     * 
     * @return the account name as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getAccountName() throws PhoenixException
    {
        return getStringArray(ActivityExpenseDef.FLD_AccountName);
    }

    /**
     * The expense account's code.
     * 
     * @return the account code as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getAccountCode() throws PhoenixException
    {
        return getStringArray(ActivityExpenseDef.FLD_AccountCode);
    }

    /**
     * The name of the activity expense's parent activity.
     * 
     * @return the activity name as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getActivityName() throws PhoenixException
    {
        return getStringArray(ActivityExpenseDef.FLD_ActivityName);
    }

    /**
     * The status of the activity expense's parent activity.
     * 
     * @return the activity status as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getActivityStatus() throws PhoenixException
    {
        // Position 13 is read raw and turned into a localized ActivityStatus description, so the
        // caller receives display text and not the stored code.
        String sType = getRawString(ActivityExpenseDef.ID_ActivityStatus);
        ActivityStatus type = ActivityStatus.getActivityStatus(sType);
        return type.getDescription(this.sessionCommands.getStringLocalizer());
    }

    /**
     * Vendor for this activity expense.
     * 
     * @return the vendor as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getVendor() throws PhoenixException
    {
        return getStringArray(ActivityExpenseDef.FLD_Vendor);
    }

    /**
     * The way to accrue the at completion and actual values.
     * 
     * @return the accrual type as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getAccrualType() throws PhoenixException
    {
        // Position 15 is the same field that setAccrualType writes. Its value is returned as a
        // localized description, which is not the form setAccrualType accepts as input.
        String sType = getRawString(ActivityExpenseDef.ID_AccrualType);
        AccrualType type = AccrualType.getAccrualType(sType);
        return type.getDescription(this.sessionCommands.getStringLocalizer());
    }

    /**
     * The document number for this activity expense.
     * 
     * @return the document number as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getDocumentNumber() throws PhoenixException
    {
        return getStringArray(ActivityExpenseDef.FLD_DocumentNumber);
    }

    /**
     * The unit of measure for the amount in the Planned Units field.
     * 
     * @return the unit of measure as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getUnitOfMeasure() throws PhoenixException
    {
        return getStringArray(ActivityExpenseDef.FLD_UnitOfMeasure);
    }

    /**
     * The flag for setting up the auto-compute computations for this expense.
     * 
     * @return the auto compute actual flag as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getAutoComputeActualFlag() throws PhoenixException
    {
        return formatEnum(ActivityExpenseDef.FLD_AutoComputeActualFlag);
    }

    /**
     * The total planned cost for this activity expense.
     * 
     * @return the planned cost as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getPlannedCost() throws PhoenixException
    {
        // The false argument is passed to formatCost by every cost getter in this class, so all
        // cost fields are formatted the same way.
        return formatCost(ActivityExpenseDef.FLD_PlannedCost, false);
    }

    /**
     * The actual cost for this activity expense.
     * 
     * @return the actual cost as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getActualCost() throws PhoenixException
    {
        return formatCost(ActivityExpenseDef.FLD_ActualCost, false);
    }

    /**
     * The remaining cost for this activity expense.
     * 
     * @return the remaining cost as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getRemainingCost() throws PhoenixException
    {
        return formatCost(ActivityExpenseDef.FLD_RemainingCost, false);
    }

    /**
     * The price per unit for the planned units.
     * 
     * @return the price per unit as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getPricePerUnit() throws PhoenixException
    {
        return formatCost(ActivityExpenseDef.FLD_PricePerUnit, false);
    }

    /**
     * The total planned units for this activity expense.
     * 
     * @return the planned units as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getPlannedUnit() throws PhoenixException
    {
        return formatDefault(ActivityExpenseDef.FLD_PlannedUnit);
    }

    /**
     * The actual units for this activity expense.
     * 
     * @return the actual units as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getActualUnit() throws PhoenixException
    {
        return formatDefault(ActivityExpenseDef.FLD_ActualUnit);
    }

    /**
     * The remaining units for this activity expense.
     * 
     * @return the remaining units as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getRemainingUnit() throws PhoenixException
    {
        return formatDefault(ActivityExpenseDef.FLD_RemainingUnit);
    }

    /**
     * General description of this activity expense.
     * 
     * @return the expense description as a string
     * @throws PhoenixException
     *             if an error occurred.
     */
    public String getExpenseDescription() throws PhoenixException
    {
        return formatLongString(ActivityExpenseDef.FLD_ExpenseDescription);
    }

    /**
     * The projected total amount for units to be expended when the activity
     * expense is complete.
     * 
     * @return the at completion units as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getAtCompletionUnits() throws PhoenixException
    {
        return formatDefault(ActivityExpenseDef.FLD_AtCompletionUnits);
    }

    /**
     * The projected total amount for costs to be expended when the activity
     * expense is complete.
     * 
     * @return the at completion costs as a string
     * @throws PhoenixException if an error occurred such as an invalid ID
     */
    public String getAtCompletionCosts() throws PhoenixException
    {
        return formatDefault(ActivityExpenseDef.FLD_AtCompletionCosts);
    }

    /**
     * The percentage complete for this activity expense.
     * 
     * @return the expense percent complete as a string
     * @throws PhoenixException
     *             if an error occurred.
     */
    public String getExpensePercentComplete() throws PhoenixException
    {
        // The percent is read with formatDouble and not a percent formatter, so the text returned
        // may differ from the form accepted by setPercent.
        return formatDouble(ActivityExpenseDef.FLD_ExpensePercentComplete);
    }

    /**
     * Indicates if the activity expense is over budget.
     * 
     * @return the over budget flag.
     * @throws PhoenixException
     *             if an error occurred.
     */
    public String getOverBudget() throws PhoenixException
    {
        return formatYesNo(ActivityExpenseDef.FLD_OverBudget);
    }

    /**
     * The UDF types that are assigned to the activity expense.
     * 
     * @return the UDF types that are assigned to this activity expense.
     * @throws PhoenixException
     *             if an error occurred.
     */
    public String getUDFTypesAssigned() throws PhoenixException
    {
        return getStringArray(ActivityExpenseDef.FLD_UDFTypesAssigned);
    }

    /**
     * The creation date.
     * 
     * @return the create date as a string
     * @throws PhoenixException
     *             if an error occurred.
     */
    public String getCreateDate() throws PhoenixException
    {
        return formatDate(ActivityExpenseDef.FLD_CreateDate);
    }

    /**
     * The last update date.
     * 
     * @return the last update date as a string
     * @throws PhoenixException
     *             if an error occurred.
     */
    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(ActivityExpenseDef.FLD_LastUpdateDate);
    }

    /**
     * The creation user.
     * 
     * @return the create user as a string.
     * @throws PhoenixException
     *             if an error occurred.
     */
    public String getCreateUser() throws PhoenixException
    {
        return getStringArray(ActivityExpenseDef.FLD_CreateUser);
    }

    /**
     * The last user to update this object.
     * 
     * @return the last update user name as a string.
     * @throws PhoenixException
     *             if an error occurred.
     */
    public String getLastUpdateUser() throws PhoenixException
    {
        return getStringArray(ActivityExpenseDef.FLD_LastUpdateUser);
    }

    /**
     * Indicates if this object is of baseline data type.
     * 
     * @return the baseline status of the record ("Y" (true) or "N" (false)).
     * @throws PhoenixException
     *             if an error occurred.
     */
    public String getIsBaseline() throws PhoenixException
    {
        return formatYesNo(ActivityExpenseDef.FLD_IsBaseline);
    }
}
