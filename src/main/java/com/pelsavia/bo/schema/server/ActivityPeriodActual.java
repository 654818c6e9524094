/*
 * Wraps the actual, earned-value and planned-value figures for one activity in one financial
 * period, keyed by ActivityPeriodActualDef constants. Setters write ids, Unit quantities and Cost
 * amounts through the inherited typed setters, and getters read them back with the same constants
 * and types. Work, non-labor, earned value and planned value each pair a Unit field with a Cost
 * field. Material and expense have only a cost. The WBS id, dates and users can be read but are
 * not settable here.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.YesNo;

import java.sql.Date;

public class ActivityPeriodActual extends BusinessObject
{

	/**
	 * Passes null in place of an object id, unlike the id-taking constructor below.
	 */
	public ActivityPeriodActual() throws PhoenixException
	{
		super(ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF, null);
	}

	/**
	 * Binds the given id together with the ACTIVITYPERIODACTUAL_DEF definition.
	 */
	public ActivityPeriodActual(ObjectId objID) throws PhoenixException
	{
		super(ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF, objID);
	}

	/**
	 * The financial period, activity and project ids together tie these figures to one activity in
	 * one period.
	 */
	public void setFinancialPeriodId(ObjectId financialPeriodId) throws PhoenixException
	{
		setIdField(ActivityPeriodActualDef.ID_FinancialPeriodId, financialPeriodId);
	}

	public void setActivityId(ObjectId activityId) throws PhoenixException
	{
		setIdField(ActivityPeriodActualDef.ID_ActivityId, activityId);
	}

	public void setProjectId(ObjectId projectId) throws PhoenixException
	{
		setIdField(ActivityPeriodActualDef.ID_ProjectId, projectId);
	}

	/**
	 * Actual work is recorded as a pair: units through setUnit here and cost through setCost next.
	 */
	public void setActualWorkUnits(Unit actualWorkUnits) throws PhoenixException
	{
		setUnit(ActivityPeriodActualDef.ID_ActualWorkUnits, actualWorkUnits);
	}

	public void setActualWorkCost(Cost actualWorkCost) throws PhoenixException
	{
		setCost(ActivityPeriodActualDef.ID_ActualWorkCost, actualWorkCost);
	}

	/**
	 * Non-labor actuals follow the same units-then-cost pairing.
	 */
	public void setActualNonLaborUnits(Unit actualNonLaborUnits) throws PhoenixException
	{
		setUnit(ActivityPeriodActualDef.ID_ActualNonLaborUnits, actualNonLaborUnits);
	}

	public void setActualNonLaborCost(Cost actualNonLaborCost) throws PhoenixException
	{
		setCost(ActivityPeriodActualDef.ID_ActualNonLaborCost, actualNonLaborCost);
	}

	/**
	 * Material and expense carry only a cost, with no matching Unit field.
	 */
	public void setActualMaterialCost(Cost actualMaterialCost) throws PhoenixException
	{
		setCost(ActivityPeriodActualDef.ID_ActualMaterialCost, actualMaterialCost);
	}

	public void setActualExpenseCost(Cost actualExpenseCost) throws PhoenixException
	{
		setCost(ActivityPeriodActualDef.ID_ActualExpenseCost, actualExpenseCost);
	}

	/**
	 * The earned value cost is stored as Cost; its labor-unit counterpart below is stored as Unit.
	 */
	public void setEarnedValueCostBCWP(Cost earnedValueCostBCWP) throws PhoenixException
	{
		setCost(ActivityPeriodActualDef.ID_EarnedValueCostBCWP, earnedValueCostBCWP);
	}

	public void setEarnedValueLaborUnits(Unit earnedValueLaborUnits) throws PhoenixException
	{
		setUnit(ActivityPeriodActualDef.ID_EarnedValueLaborUnits, earnedValueLaborUnits);
	}

	/**
	 * The planned value cost and planned labor units mirror the earned value pair.
	 */
	public void setPlannedValueCost(Cost plannedValueCost) throws PhoenixException
	{
		setCost(ActivityPeriodActualDef.ID_PlannedValueCost, plannedValueCost);
	}

	public void setPlannedValueLaborUnits(Unit plannedValueLaborUnits) throws PhoenixException
	{
		setUnit(ActivityPeriodActualDef.ID_PlannedValueLaborUnits, plannedValueLaborUnits);
	}

	public void setIsBaseline(YesNo isBaseline) throws PhoenixException
	{
		setYesNo(ActivityPeriodActualDef.ID_IsBaseline, isBaseline);
	}

	public ObjectId getFinancialPeriodId() throws PhoenixException
	{
		return getIdField(ActivityPeriodActualDef.ID_FinancialPeriodId);
	}

	public ObjectId getActivityId() throws PhoenixException
	{
		return getIdField(ActivityPeriodActualDef.ID_ActivityId);
	}

	public ObjectId getProjectId() throws PhoenixException
	{
		return getIdField(ActivityPeriodActualDef.ID_ProjectId);
	}

	/**
	 * No setter writes ID_WbsId in this class; it is only read here.
	 */
	public ObjectId getWbsId() throws PhoenixException
	{
		return getIdField(ActivityPeriodActualDef.ID_WbsId);
	}

	/**
	 * The getters mirror the setters type for type: Unit fields come back through getUnit and Cost
	 * fields through getCost.
	 */
	public Unit getActualWorkUnits() throws PhoenixException
	{
		return getUnit(ActivityPeriodActualDef.ID_ActualWorkUnits);
	}

	public Cost getActualWorkCost() throws PhoenixException
	{
		return getCost(ActivityPeriodActualDef.ID_ActualWorkCost);
	}

	public Unit getActualNonLaborUnits() throws PhoenixException
	{
		return getUnit(ActivityPeriodActualDef.ID_ActualNonLaborUnits);
	}

	public Cost getActualNonLaborCost() throws PhoenixException
	{
		return getCost(ActivityPeriodActualDef.ID_ActualNonLaborCost);
	}

	public Cost getActualMaterialCost() throws PhoenixException
	{
		return getCost(ActivityPeriodActualDef.ID_ActualMaterialCost);
	}

	public Cost getActualExpenseCost() throws PhoenixException
	{
		return getCost(ActivityPeriodActualDef.ID_ActualExpenseCost);
	}

	public Cost getEarnedValueCostBCWP() throws PhoenixException
	{
		return getCost(ActivityPeriodActualDef.ID_EarnedValueCostBCWP);
	}

	public Unit getEarnedValueLaborUnits() throws PhoenixException
	{
		return getUnit(ActivityPeriodActualDef.ID_EarnedValueLaborUnits);
	}

	public Cost getPlannedValueCost() throws PhoenixException
	{
		return getCost(ActivityPeriodActualDef.ID_PlannedValueCost);
	}

	public Unit getPlannedValueLaborUnits() throws PhoenixException
	{
		return getUnit(ActivityPeriodActualDef.ID_PlannedValueLaborUnits);
	}

	/**
	 * The audit dates and users are read-only in this class.
	 */
	public Date getCreateDate() throws PhoenixException
	{
		return getDate(ActivityPeriodActualDef.ID_CreateDate);
	}

	public Date getLastUpdateDate() throws PhoenixException
	{
		return getDate(ActivityPeriodActualDef.ID_LastUpdateDate);
	}

	public String getCreateUser() throws PhoenixException
	{
		return getString(ActivityPeriodActualDef.ID_CreateUser);
	}

	public String getLastUpdateUser() throws PhoenixException
	{
		return getString(ActivityPeriodActualDef.ID_LastUpdateUser);
	}

	/**
	 * Reads back the YesNo written by setIsBaseline.
	 */
	public YesNo getIsBaseline() throws PhoenixException
	{
		return getYesNo(ActivityPeriodActualDef.ID_IsBaseline);
	}
}
