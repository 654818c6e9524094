package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.YesNo;

import java.sql.Date;

/**
 * Per-financial-period actuals for one activity: the period id is at 0, the activity at 1 and the
 * project at 2. Quantities use Unit and money uses Cost, and each index must keep its accessor
 * type on both the setter and the getter.
 */
public class ActivityPeriodActual extends BusinessObject
{

	public ActivityPeriodActual() throws PhoenixException
	{
		super(ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF, null);
	}

	public ActivityPeriodActual(ObjectId objID) throws PhoenixException
	{
		super(ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF, objID);
	}

	public void setFinancialPeriodId(ObjectId financialPeriodId) throws PhoenixException
	{
		setIdField(0, financialPeriodId);
	}

	public void setActivityId(ObjectId activityId) throws PhoenixException
	{
		setIdField(1, activityId);
	}

	public void setProjectId(ObjectId projectId) throws PhoenixException
	{
		setIdField(2, projectId);
	}

	/**
	 * Index 3, the WBS id, is skipped: getWbsId reads it, but this class has no setter for it.
	 */
	public void setActualWorkUnits(Unit actualWorkUnits) throws PhoenixException
	{
		setUnit(4, actualWorkUnits);
	}

	public void setActualWorkCost(Cost actualWorkCost) throws PhoenixException
	{
		setCost(5, actualWorkCost);
	}

	public void setActualNonLaborUnits(Unit actualNonLaborUnits) throws PhoenixException
	{
		setUnit(6, actualNonLaborUnits);
	}

	public void setActualNonLaborCost(Cost actualNonLaborCost) throws PhoenixException
	{
		setCost(7, actualNonLaborCost);
	}

	public void setActualMaterialCost(Cost actualMaterialCost) throws PhoenixException
	{
		setCost(8, actualMaterialCost);
	}

	public void setActualExpenseCost(Cost actualExpenseCost) throws PhoenixException
	{
		setCost(9, actualExpenseCost);
	}

	/**
	 * Earned and planned values (10 to 13) alternate between cost and labor units, just as the
	 * actuals at 4 to 7 do.
	 */
	public void setEarnedValueCostBCWP(Cost earnedValueCostBCWP) throws PhoenixException
	{
		setCost(10, earnedValueCostBCWP);
	}

	public void setEarnedValueLaborUnits(Unit earnedValueLaborUnits) throws PhoenixException
	{
		setUnit(11, earnedValueLaborUnits);
	}

	public void setPlannedValueCost(Cost plannedValueCost) throws PhoenixException
	{
		setCost(12, plannedValueCost);
	}

	public void setPlannedValueLaborUnits(Unit plannedValueLaborUnits) throws PhoenixException
	{
		setUnit(13, plannedValueLaborUnits);
	}

	/**
	 * Index 18 follows the audit fields 14 to 17, which can only be read here.
	 */
	public void setIsBaseline(YesNo isBaseline) throws PhoenixException
	{
		setYesNo(18, isBaseline);
	}

	public ObjectId getFinancialPeriodId() throws PhoenixException
	{
		return getIdField(0);
	}

	public ObjectId getActivityId() throws PhoenixException
	{
		return getIdField(1);
	}

	public ObjectId getProjectId() throws PhoenixException
	{
		return getIdField(2);
	}

	public ObjectId getWbsId() throws PhoenixException
	{
		return getIdField(3);
	}

	public Unit getActualWorkUnits() throws PhoenixException
	{
		return getUnit(4);
	}

	public Cost getActualWorkCost() throws PhoenixException
	{
		return getCost(5);
	}

	public Unit getActualNonLaborUnits() throws PhoenixException
	{
		return getUnit(6);
	}

	public Cost getActualNonLaborCost() throws PhoenixException
	{
		return getCost(7);
	}

	public Cost getActualMaterialCost() throws PhoenixException
	{
		return getCost(8);
	}

	public Cost getActualExpenseCost() throws PhoenixException
	{
		return getCost(9);
	}

	public Cost getEarnedValueCostBCWP() throws PhoenixException
	{
		return getCost(10);
	}

	public Unit getEarnedValueLaborUnits() throws PhoenixException
	{
		return getUnit(11);
	}

	public Cost getPlannedValueCost() throws PhoenixException
	{
		return getCost(12);
	}

	public Unit getPlannedValueLaborUnits() throws PhoenixException
	{
		return getUnit(13);
	}

	public Date getCreateDate() throws PhoenixException
	{
		return getDate(14);
	}

	public Date getLastUpdateDate() throws PhoenixException
	{
		return getDate(15);
	}

	public String getCreateUser() throws PhoenixException
	{
		return getString(16);
	}

	public String getLastUpdateUser() throws PhoenixException
	{
		return getString(17);
	}

	public YesNo getIsBaseline() throws PhoenixException
	{
		return getYesNo(18);
	}
}
