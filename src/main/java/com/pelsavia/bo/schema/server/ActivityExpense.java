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
 * Typed view over the record laid out by ActivityExpenseDef.ACTIVITYEXPENSE_DEF. Each accessor
 * addresses a field by its position in that definition, so every number here must stay in step
 * with it. A setter and getter for the same property must use the same index and the same typed
 * accessor.
 */
public class ActivityExpense extends BusinessObject
{

	/**
	 * Passes a null ObjectId, so the object starts with no identity; use the ObjectId constructor
	 * to bind it to an existing record.
	 */
	public ActivityExpense() throws PhoenixException
	{
		super(ActivityExpenseDef.ACTIVITYEXPENSE_DEF, null);
	}

	public ActivityExpense(ObjectId objID) throws PhoenixException
	{
		super(ActivityExpenseDef.ACTIVITYEXPENSE_DEF, objID);
	}

	public void setActivityExpenseId(ObjectId activityExpenseId) throws PhoenixException
	{
		setIdField(0, activityExpenseId);
	}

	public void setActivityId(ObjectId activityId) throws PhoenixException
	{
		setIdField(1, activityId);
	}

	public void setActivityCode(String activityCode) throws PhoenixException
	{
		setStringField(2, activityCode);
	}

	public void setProjectId(ObjectId projectId) throws PhoenixException
	{
		setIdField(3, projectId);
	}

	public void setProjectShortName(String projectShortName) throws PhoenixException
	{
		setStringField(4, projectShortName);
	}

	public void setExpenseCategoryId(ObjectId expenseCategoryId) throws PhoenixException
	{
		setIdField(5, expenseCategoryId);
	}

	public void setAccountId(ObjectId accountId) throws PhoenixException
	{
		setIdField(6, accountId);
	}

	public void setWbsId(ObjectId wbsId) throws PhoenixException
	{
		setIdField(7, wbsId);
	}

	public void setActivityExpenseName(String activityExpenseName) throws PhoenixException
	{
		setStringField(8, activityExpenseName);
	}

	public void setExpenseCategoryName(String expenseCategoryName) throws PhoenixException
	{
		setStringField(9, expenseCategoryName);
	}

	public void setAccountName(String accountName) throws PhoenixException
	{
		setStringField(10, accountName);
	}

	public void setAccountCode(String accountCode) throws PhoenixException
	{
		setStringField(11, accountCode);
	}

	public void setActivityName(String activityName) throws PhoenixException
	{
		setStringField(12, activityName);
	}

	/**
	 * Index 13 is skipped: activity status has a getter but no setter in this class.
	 */
	public void setVendor(String vendor) throws PhoenixException
	{
		setStringField(14, vendor);
	}

	/**
	 * Both a Java null and the AccrualType.NULL constant are rejected with a PhoenixException
	 * before anything is written, so field 15 can never be cleared through this setter.
	 */
	public void setAccrualType(AccrualType accrualType) throws PhoenixException
	{
		if (accrualType == null || accrualType == AccrualType.NULL)
			throw new PhoenixException("AccrualType cannot be null.");
		// Stored as the enum's string form. getAccrualType converts it back with
		// AccrualType.getAccrualType, so the toString form and that lookup must stay in agreement.
		setStringField(15, accrualType.toString());
	}

	public void setDocumentNumber(String documentNumber) throws PhoenixException
	{
		setStringField(16, documentNumber);
	}

	public void setUnitOfMeasure(String unitOfMeasure) throws PhoenixException
	{
		setStringField(17, unitOfMeasure);
	}

	public void setAutoComputeActualFlag(boolean autoComputeActualFlag) throws PhoenixException
	{
		setBooleanField(18, autoComputeActualFlag);
	}

	public void setPlannedCost(Cost plannedCost) throws PhoenixException
	{
		setCost(19, plannedCost);
	}

	public void setActualCost(Cost actualCost) throws PhoenixException
	{
		setCost(20, actualCost);
	}

	public void setRemainingCost(Cost remainingCost) throws PhoenixException
	{
		setCost(21, remainingCost);
	}

	public void setRemainingLateCost(Cost remainingLateCost) throws PhoenixException
	{
		setCost(22, remainingLateCost);
	}

	public void setPricePerUnit(Cost pricePerUnit) throws PhoenixException
	{
		setCost(23, pricePerUnit);
	}

	public void setPlannedUnit(FormattedDouble plannedUnit) throws PhoenixException
	{
		setFormattedDouble(24, plannedUnit);
	}

	public void setActualUnit(FormattedDouble actualUnit) throws PhoenixException
	{
		setFormattedDouble(25, actualUnit);
	}

	public void setRemainingUnit(FormattedDouble remainingUnit) throws PhoenixException
	{
		setFormattedDouble(26, remainingUnit);
	}

	public void setExpenseDescription(LongString expenseDescription) throws PhoenixException
	{
		setLongString(27, expenseDescription);
	}

	public void setAtCompletionUnits(FormattedDouble atCompletionUnits) throws PhoenixException
	{
		setFormattedDouble(28, atCompletionUnits);
	}

	/**
	 * At-completion costs are held as a FormattedDouble, not as a Cost like fields 19 to 23. The
	 * getter reads index 29 through the same FormattedDouble accessor.
	 */
	public void setAtCompletionCosts(FormattedDouble atCompletionCosts) throws PhoenixException
	{
		setFormattedDouble(29, atCompletionCosts);
	}

	public void setExpensePercentComplete(Percent expensePercentComplete) throws PhoenixException
	{
		setPercent(30, expensePercentComplete);
	}

	public void setOverBudget(YesNo overBudget) throws PhoenixException
	{
		setYesNo(31, overBudget);
	}

	public void setUDFTypesAssigned(String uDFTypesAssigned) throws PhoenixException
	{
		setStringField(32, uDFTypesAssigned);
	}

	/**
	 * Index 37 comes after the audit fields 33 to 36, which can only be read here.
	 */
	public void setIsBaseline(YesNo isBaseline) throws PhoenixException
	{
		setYesNo(37, isBaseline);
	}

	public ObjectId getActivityExpenseId() throws PhoenixException
	{
		return getIdField(0);
	}

	public ObjectId getActivityId() throws PhoenixException
	{
		return getIdField(1);
	}

	public String getActivityCode() throws PhoenixException
	{
		return getString(2);
	}

	public ObjectId getProjectId() throws PhoenixException
	{
		return getIdField(3);
	}

	public String getProjectShortName() throws PhoenixException
	{
		return getString(4);
	}

	public ObjectId getExpenseCategoryId() throws PhoenixException
	{
		return getIdField(5);
	}

	public ObjectId getAccountId() throws PhoenixException
	{
		return getIdField(6);
	}

	public ObjectId getWbsId() throws PhoenixException
	{
		return getIdField(7);
	}

	public String getActivityExpenseName() throws PhoenixException
	{
		return getString(8);
	}

	public String getExpenseCategoryName() throws PhoenixException
	{
		return getString(9);
	}

	public String getAccountName() throws PhoenixException
	{
		return getString(10);
	}

	public String getAccountCode() throws PhoenixException
	{
		return getString(11);
	}

	public String getActivityName() throws PhoenixException
	{
		return getString(12);
	}

	/**
	 * Field 13 is stored as a string and mapped to the enum by ActivityStatus.getActivityStatus.
	 */
	public ActivityStatus getActivityStatus() throws PhoenixException
	{
		String sType = getString(13);
		return ActivityStatus.getActivityStatus(sType);
	}

	public String getVendor() throws PhoenixException
	{
		return getString(14);
	}

	public AccrualType getAccrualType() throws PhoenixException
	{
		String sType = getString(15);
		return AccrualType.getAccrualType(sType);
	}

	public String getDocumentNumber() throws PhoenixException
	{
		return getString(16);
	}

	public String getUnitOfMeasure() throws PhoenixException
	{
		return getString(17);
	}

	public boolean getAutoComputeActualFlag() throws PhoenixException
	{
		return getBooleanField(18);
	}

	public Cost getPlannedCost() throws PhoenixException
	{
		return getCost(19);
	}

	public Cost getActualCost() throws PhoenixException
	{
		return getCost(20);
	}

	public Cost getRemainingCost() throws PhoenixException
	{
		return getCost(21);
	}

	public Cost getRemainingLateCost() throws PhoenixException
	{
		return getCost(22);
	}

	public Cost getPricePerUnit() throws PhoenixException
	{
		return getCost(23);
	}

	public FormattedDouble getPlannedUnit() throws PhoenixException
	{
		return getFormattedDouble(24);
	}

	public FormattedDouble getActualUnit() throws PhoenixException
	{
		return getFormattedDouble(25);
	}

	public FormattedDouble getRemainingUnit() throws PhoenixException
	{
		return getFormattedDouble(26);
	}

	public LongString getExpenseDescription() throws PhoenixException
	{
		return getLongString(27);
	}

	public FormattedDouble getAtCompletionUnits() throws PhoenixException
	{
		return getFormattedDouble(28);
	}

	public FormattedDouble getAtCompletionCosts() throws PhoenixException
	{
		return getFormattedDouble(29);
	}

	public Percent getExpensePercentComplete() throws PhoenixException
	{
		return getPercent(30);
	}

	public YesNo getOverBudget() throws PhoenixException
	{
		return getYesNo(31);
	}

	public String getUDFTypesAssigned() throws PhoenixException
	{
		return getString(32);
	}

	/**
	 * Fields 33 to 36 hold the create and update dates and users; this class only reads them.
	 */
	public Date getCreateDate() throws PhoenixException
	{
		return getDate(33);
	}

	public Date getLastUpdateDate() throws PhoenixException
	{
		return getDate(34);
	}

	public String getCreateUser() throws PhoenixException
	{
		return getString(35);
	}

	public String getLastUpdateUser() throws PhoenixException
	{
		return getString(36);
	}

	public YesNo getIsBaseline() throws PhoenixException
	{
		return getYesNo(37);
	}
}
