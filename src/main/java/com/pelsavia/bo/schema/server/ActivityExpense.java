/*
 * Wraps one activity expense record as a BusinessObject whose fields are keyed by the ID_
 * constants of ActivityExpenseDef. Every setter hands its value to the inherited typed setter for
 * one field. The matching getter reads that same field back through the inherited typed getter, so
 * a value is always written and read with the same constant and the same value type. Activity
 * status, the create and last-update dates and the create and last-update users have getters but
 * no setters in this class, so they are only read here. Accrual type and activity status are kept
 * as strings and turned into enums on read, and the accrual setter refuses empty values.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.AccrualType;
import com.pelsavia.enm.ActivityStatus;

import java.sql.Date;

/**
 * Adds no fields of its own; all state lives in the base class, addressed by ActivityExpenseDef
 * constants.
 */
public class ActivityExpense extends BusinessObject
{

	/**
	 * Passes null where the other constructor passes an object id; both bind the instance to the
	 * same ACTIVITYEXPENSE_DEF definition.
	 */
	public ActivityExpense() throws PhoenixException
	{
		super(ActivityExpenseDef.ACTIVITYEXPENSE_DEF, null);
	}

	/**
	 * Binds the instance to the given id alongside the definition; any PhoenixException from the
	 * base constructor passes straight to the caller.
	 */
	public ActivityExpense(ObjectId objID) throws PhoenixException
	{
		super(ActivityExpenseDef.ACTIVITYEXPENSE_DEF, objID);
	}

	/**
	 * The record's own id, written through setIdField like the related-record ids below.
	 */
	public void setActivityExpenseId(ObjectId activityExpenseId) throws PhoenixException
	{
		setIdField(ActivityExpenseDef.ID_ActivityExpenseId, activityExpenseId);
	}

	/**
	 * The activity, project, expense category, account and WBS ids set below point to related
	 * records and all go through setIdField with their own constant.
	 */
	public void setActivityId(ObjectId activityId) throws PhoenixException
	{
		setIdField(ActivityExpenseDef.ID_ActivityId, activityId);
	}

	/**
	 * Codes and names such as this one are stored as plain strings next to the ids they describe;
	 * nothing here checks that the two agree.
	 */
	public void setActivityCode(String activityCode) throws PhoenixException
	{
		setStringField(ActivityExpenseDef.ID_ActivityCode, activityCode);
	}

	public void setProjectId(ObjectId projectId) throws PhoenixException
	{
		setIdField(ActivityExpenseDef.ID_ProjectId, projectId);
	}

	public void setProjectShortName(String projectShortName) throws PhoenixException
	{
		setStringField(ActivityExpenseDef.ID_ProjectShortName, projectShortName);
	}

	public void setExpenseCategoryId(ObjectId expenseCategoryId) throws PhoenixException
	{
		setIdField(ActivityExpenseDef.ID_ExpenseCategoryId, expenseCategoryId);
	}

	public void setAccountId(ObjectId accountId) throws PhoenixException
	{
		setIdField(ActivityExpenseDef.ID_AccountId, accountId);
	}

	public void setWbsId(ObjectId wbsId) throws PhoenixException
	{
		setIdField(ActivityExpenseDef.ID_WbsId, wbsId);
	}

	public void setActivityExpenseName(String activityExpenseName) throws PhoenixException
	{
		setStringField(ActivityExpenseDef.ID_ActivityExpenseName, activityExpenseName);
	}

	public void setExpenseCategoryName(String expenseCategoryName) throws PhoenixException
	{
		setStringField(ActivityExpenseDef.ID_ExpenseCategoryName, expenseCategoryName);
	}

	public void setAccountName(String accountName) throws PhoenixException
	{
		setStringField(ActivityExpenseDef.ID_AccountName, accountName);
	}

	public void setAccountCode(String accountCode) throws PhoenixException
	{
		setStringField(ActivityExpenseDef.ID_AccountCode, accountCode);
	}

	public void setActivityName(String activityName) throws PhoenixException
	{
		setStringField(ActivityExpenseDef.ID_ActivityName, activityName);
	}

	public void setVendor(String vendor) throws PhoenixException
	{
		setStringField(ActivityExpenseDef.ID_Vendor, vendor);
	}

	/**
	 * Rejects both a Java null and the AccrualType.NULL constant with a PhoenixException before
	 * anything is written, so a refused call leaves the stored field as it was. Any other value is
	 * stored as its toString form, which getAccrualType later hands back to
	 * AccrualType.getAccrualType.
	 */
	public void setAccrualType(AccrualType accrualType) throws PhoenixException
	{
		if (accrualType == null || accrualType == AccrualType.NULL)
			throw new PhoenixException("AccrualType cannot be null.");
		setStringField(ActivityExpenseDef.ID_AccrualType, accrualType.toString());
	}

	public void setDocumentNumber(String documentNumber) throws PhoenixException
	{
		setStringField(ActivityExpenseDef.ID_DocumentNumber, documentNumber);
	}

	public void setUnitOfMeasure(String unitOfMeasure) throws PhoenixException
	{
		setStringField(ActivityExpenseDef.ID_UnitOfMeasure, unitOfMeasure);
	}

	/**
	 * Takes a primitive boolean, so every call writes true or false and there is no null case.
	 */
	public void setAutoComputeActualFlag(boolean autoComputeActualFlag) throws PhoenixException
	{
		setBooleanField(ActivityExpenseDef.ID_AutoComputeActualFlag, autoComputeActualFlag);
	}

	/**
	 * Planned, actual, remaining and remaining-late cost and the price per unit all share the Cost
	 * type and go through setCost.
	 */
	public void setPlannedCost(Cost plannedCost) throws PhoenixException
	{
		setCost(ActivityExpenseDef.ID_PlannedCost, plannedCost);
	}

	public void setActualCost(Cost actualCost) throws PhoenixException
	{
		setCost(ActivityExpenseDef.ID_ActualCost, actualCost);
	}

	public void setRemainingCost(Cost remainingCost) throws PhoenixException
	{
		setCost(ActivityExpenseDef.ID_RemainingCost, remainingCost);
	}

	public void setRemainingLateCost(Cost remainingLateCost) throws PhoenixException
	{
		setCost(ActivityExpenseDef.ID_RemainingLateCost, remainingLateCost);
	}

	public void setPricePerUnit(Cost pricePerUnit) throws PhoenixException
	{
		setCost(ActivityExpenseDef.ID_PricePerUnit, pricePerUnit);
	}

	/**
	 * Unit quantities are FormattedDouble values rather than Cost and go through
	 * setFormattedDouble.
	 */
	public void setPlannedUnit(FormattedDouble plannedUnit) throws PhoenixException
	{
		setFormattedDouble(ActivityExpenseDef.ID_PlannedUnit, plannedUnit);
	}

	public void setActualUnit(FormattedDouble actualUnit) throws PhoenixException
	{
		setFormattedDouble(ActivityExpenseDef.ID_ActualUnit, actualUnit);
	}

	public void setRemainingUnit(FormattedDouble remainingUnit) throws PhoenixException
	{
		setFormattedDouble(ActivityExpenseDef.ID_RemainingUnit, remainingUnit);
	}

	public void setExpenseDescription(LongString expenseDescription) throws PhoenixException
	{
		// The description is a LongString, written through setLongString rather than
		// setStringField.
		setLongString(ActivityExpenseDef.ID_ExpenseDescription, expenseDescription);
	}

	/**
	 * At-completion units and at-completion costs are both FormattedDouble fields, so callers pass
	 * that type here even for the cost figure.
	 */
	public void setAtCompletionUnits(FormattedDouble atCompletionUnits) throws PhoenixException
	{
		setFormattedDouble(ActivityExpenseDef.ID_AtCompletionUnits, atCompletionUnits);
	}

	public void setAtCompletionCosts(FormattedDouble atCompletionCosts) throws PhoenixException
	{
		setFormattedDouble(ActivityExpenseDef.ID_AtCompletionCosts, atCompletionCosts);
	}

	/**
	 * Percent complete for the expense is held as a Percent value.
	 */
	public void setExpensePercentComplete(Percent expensePercentComplete) throws PhoenixException
	{
		setPercent(ActivityExpenseDef.ID_ExpensePercentComplete, expensePercentComplete);
	}

	/**
	 * The over-budget and baseline flags are YesNo values, unlike the primitive boolean
	 * auto-compute flag.
	 */
	public void setOverBudget(YesNo overBudget) throws PhoenixException
	{
		setYesNo(ActivityExpenseDef.ID_OverBudget, overBudget);
	}

	/**
	 * The assigned UDF types are kept as one string field.
	 */
	public void setUDFTypesAssigned(String uDFTypesAssigned) throws PhoenixException
	{
		setStringField(ActivityExpenseDef.ID_UDFTypesAssigned, uDFTypesAssigned);
	}

	public void setIsBaseline(YesNo isBaseline) throws PhoenixException
	{
		setYesNo(ActivityExpenseDef.ID_IsBaseline, isBaseline);
	}

	/**
	 * Each getter from here reads its field with the same ID_ constant and value type that its
	 * setter writes.
	 */
	public ObjectId getActivityExpenseId() throws PhoenixException
	{
		return getIdField(ActivityExpenseDef.ID_ActivityExpenseId);
	}

	public ObjectId getActivityId() throws PhoenixException
	{
		return getIdField(ActivityExpenseDef.ID_ActivityId);
	}

	public String getActivityCode() throws PhoenixException
	{
		return getString(ActivityExpenseDef.ID_ActivityCode);
	}

	public ObjectId getProjectId() throws PhoenixException
	{
		return getIdField(ActivityExpenseDef.ID_ProjectId);
	}

	public String getProjectShortName() throws PhoenixException
	{
		return getString(ActivityExpenseDef.ID_ProjectShortName);
	}

	public ObjectId getExpenseCategoryId() throws PhoenixException
	{
		return getIdField(ActivityExpenseDef.ID_ExpenseCategoryId);
	}

	public ObjectId getAccountId() throws PhoenixException
	{
		return getIdField(ActivityExpenseDef.ID_AccountId);
	}

	public ObjectId getWbsId() throws PhoenixException
	{
		return getIdField(ActivityExpenseDef.ID_WbsId);
	}

	public String getActivityExpenseName() throws PhoenixException
	{
		return getString(ActivityExpenseDef.ID_ActivityExpenseName);
	}

	public String getExpenseCategoryName() throws PhoenixException
	{
		return getString(ActivityExpenseDef.ID_ExpenseCategoryName);
	}

	public String getAccountName() throws PhoenixException
	{
		return getString(ActivityExpenseDef.ID_AccountName);
	}

	public String getAccountCode() throws PhoenixException
	{
		return getString(ActivityExpenseDef.ID_AccountCode);
	}

	public String getActivityName() throws PhoenixException
	{
		return getString(ActivityExpenseDef.ID_ActivityName);
	}

	/**
	 * Status is read as a string and converted by ActivityStatus.getActivityStatus; this class has
	 * no setter for it.
	 */
	public ActivityStatus getActivityStatus() throws PhoenixException
	{
		String sType = getString(ActivityExpenseDef.ID_ActivityStatus);
		return ActivityStatus.getActivityStatus(sType);
	}

	public String getVendor() throws PhoenixException
	{
		return getString(ActivityExpenseDef.ID_Vendor);
	}

	/**
	 * Reverses setAccrualType: the stored string is handed to AccrualType.getAccrualType to
	 * rebuild the enum.
	 */
	public AccrualType getAccrualType() throws PhoenixException
	{
		String sType = getString(ActivityExpenseDef.ID_AccrualType);
		return AccrualType.getAccrualType(sType);
	}

	public String getDocumentNumber() throws PhoenixException
	{
		return getString(ActivityExpenseDef.ID_DocumentNumber);
	}

	public String getUnitOfMeasure() throws PhoenixException
	{
		return getString(ActivityExpenseDef.ID_UnitOfMeasure);
	}

	/**
	 * Returns a primitive boolean, so the result is never null.
	 */
	public boolean getAutoComputeActualFlag() throws PhoenixException
	{
		return getBooleanField(ActivityExpenseDef.ID_AutoComputeActualFlag);
	}

	public Cost getPlannedCost() throws PhoenixException
	{
		return getCost(ActivityExpenseDef.ID_PlannedCost);
	}

	public Cost getActualCost() throws PhoenixException
	{
		return getCost(ActivityExpenseDef.ID_ActualCost);
	}

	public Cost getRemainingCost() throws PhoenixException
	{
		return getCost(ActivityExpenseDef.ID_RemainingCost);
	}

	public Cost getRemainingLateCost() throws PhoenixException
	{
		return getCost(ActivityExpenseDef.ID_RemainingLateCost);
	}

	public Cost getPricePerUnit() throws PhoenixException
	{
		return getCost(ActivityExpenseDef.ID_PricePerUnit);
	}

	public FormattedDouble getPlannedUnit() throws PhoenixException
	{
		return getFormattedDouble(ActivityExpenseDef.ID_PlannedUnit);
	}

	public FormattedDouble getActualUnit() throws PhoenixException
	{
		return getFormattedDouble(ActivityExpenseDef.ID_ActualUnit);
	}

	public FormattedDouble getRemainingUnit() throws PhoenixException
	{
		return getFormattedDouble(ActivityExpenseDef.ID_RemainingUnit);
	}

	public LongString getExpenseDescription() throws PhoenixException
	{
		return getLongString(ActivityExpenseDef.ID_ExpenseDescription);
	}

	public FormattedDouble getAtCompletionUnits() throws PhoenixException
	{
		return getFormattedDouble(ActivityExpenseDef.ID_AtCompletionUnits);
	}

	/**
	 * Returns FormattedDouble, the same type setAtCompletionCosts writes.
	 */
	public FormattedDouble getAtCompletionCosts() throws PhoenixException
	{
		return getFormattedDouble(ActivityExpenseDef.ID_AtCompletionCosts);
	}

	public Percent getExpensePercentComplete() throws PhoenixException
	{
		return getPercent(ActivityExpenseDef.ID_ExpensePercentComplete);
	}

	public YesNo getOverBudget() throws PhoenixException
	{
		return getYesNo(ActivityExpenseDef.ID_OverBudget);
	}

	public String getUDFTypesAssigned() throws PhoenixException
	{
		return getString(ActivityExpenseDef.ID_UDFTypesAssigned);
	}

	/**
	 * The create and last-update dates come back as java.sql.Date; neither they nor the create and
	 * last-update users have setters in this class.
	 */
	public Date getCreateDate() throws PhoenixException
	{
		return getDate(ActivityExpenseDef.ID_CreateDate);
	}

	public Date getLastUpdateDate() throws PhoenixException
	{
		return getDate(ActivityExpenseDef.ID_LastUpdateDate);
	}

	public String getCreateUser() throws PhoenixException
	{
		return getString(ActivityExpenseDef.ID_CreateUser);
	}

	public String getLastUpdateUser() throws PhoenixException
	{
		return getString(ActivityExpenseDef.ID_LastUpdateUser);
	}

	/**
	 * Reads back the YesNo written by setIsBaseline.
	 */
	public YesNo getIsBaseline() throws PhoenixException
	{
		return getYesNo(ActivityExpenseDef.ID_IsBaseline);
	}
}
