/*
 * Wraps one budget record described by WbsBudgetDef: project and WBS ids, a period start date, and
 * two Cost amounts for a spending plan and a benefit plan. Every accessor delegates to an
 * inherited BusinessObject helper keyed by a WbsBudgetDef constant, so the class keeps no fields
 * of its own. WBS and project names sit beside their ids as separate string fields written
 * independently. Audit fields and IsScenario can be read but have no setter here, while IsBaseline
 * can be both set and read.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.WbsBudgetDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;

import java.sql.Date;

/**
 * Business object built on the WbsBudgetDef definition; accessors address fields by index
 */
public class WbsBudget extends BusinessObject
{
  /**
   * Constructs an empty business object
   */
  public WbsBudget()
    throws PhoenixException
  {
    super(WbsBudgetDef.WBSBUDGET_DEF, null);
  }

  /**
   * Constructs a business object from a native object identifier
   * @param objID The native object identifier
   */
  public WbsBudget(ObjectId objID)
    throws PhoenixException
  {
    super(WbsBudgetDef.WBSBUDGET_DEF, objID);
  }

  public void setProjectProjectFlag(boolean projectProjectFlag)
    throws PhoenixException
  {
    // ProjectProjectFlag is a primitive boolean here, stored through setBooleanField. The field of
    // the same name in WbsNote is a String instead.
    setBooleanField(WbsBudgetDef.ID_ProjectProjectFlag, projectProjectFlag);
  }
  public void setWbsBudgetId(ObjectId wbsBudgetId)
    throws PhoenixException
  {
    setIdField(WbsBudgetDef.ID_WbsBudgetId, wbsBudgetId);
  }
  public void setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(WbsBudgetDef.ID_ProjectId, projectId);
  }
  public void setWbsId(ObjectId wbsId)
    throws PhoenixException
  {
    setIdField(WbsBudgetDef.ID_WbsId, wbsId);
  }
  public void setPeriodStartDate(java.sql.Date periodStartDate)
    throws PhoenixException
  {
    // The period start is stored exactly as passed; this class does no adjustment of the date.
    setDate(WbsBudgetDef.ID_PeriodStartDate, periodStartDate);
  }
  public void setSpendingPlan(Cost spendingPlan)
    throws PhoenixException
  {
    // Spending and benefit plans both use the Cost value type and setCost. Each writes only its
    // own index, so setting one leaves the other as it was.
    setCost(WbsBudgetDef.ID_SpendingPlan, spendingPlan);
  }
  public void setBenefitPlan(Cost benefitPlan)
    throws PhoenixException
  {
    setCost(WbsBudgetDef.ID_BenefitPlan, benefitPlan);
  }
  public void setWbsShortName(String wbsShortName)
    throws PhoenixException
  {
    // Setting the WBS short name or name does not touch WbsId, and setWbsId does not refresh these
    // names, since each setter writes a single index.
    setStringField(WbsBudgetDef.ID_WbsShortName, wbsShortName);
  }
  public void setWbsName(String wbsName)
    throws PhoenixException
  {
    setStringField(WbsBudgetDef.ID_WbsName, wbsName);
  }
  public void setProjectShortName(String projectShortName)
    throws PhoenixException
  {
    setStringField(WbsBudgetDef.ID_ProjectShortName, projectShortName);
  }
  public void setIsBaseline(YesNo isBaseline)
    throws PhoenixException
  {
    setYesNo(WbsBudgetDef.ID_IsBaseline, isBaseline);
  }

  public boolean getProjectProjectFlag()
    throws PhoenixException
  {
    return getBooleanField(WbsBudgetDef.ID_ProjectProjectFlag);
  }

  public ObjectId getWbsBudgetId()
    throws PhoenixException
  {
    return getIdField(WbsBudgetDef.ID_WbsBudgetId);
  }

  public ObjectId getProjectId()
    throws PhoenixException
  {
    return getIdField(WbsBudgetDef.ID_ProjectId);
  }

  public ObjectId getWbsId()
    throws PhoenixException
  {
    return getIdField(WbsBudgetDef.ID_WbsId);
  }

  public java.sql.Date getPeriodStartDate()
    throws PhoenixException
  {
    return getDate(WbsBudgetDef.ID_PeriodStartDate);
  }

  public Cost getSpendingPlan()
    throws PhoenixException
  {
    return getCost(WbsBudgetDef.ID_SpendingPlan);
  }

  public Cost getBenefitPlan()
    throws PhoenixException
  {
    return getCost(WbsBudgetDef.ID_BenefitPlan);
  }

  public String getWbsShortName()
    throws PhoenixException
  {
    return getString(WbsBudgetDef.ID_WbsShortName);
  }

  public String getWbsName()
    throws PhoenixException
  {
    return getString(WbsBudgetDef.ID_WbsName);
  }

  public String getProjectShortName()
    throws PhoenixException
  {
    return getString(WbsBudgetDef.ID_ProjectShortName);
  }

  public java.sql.Date getCreateDate()
    throws PhoenixException
  {
    return getDate(WbsBudgetDef.ID_CreateDate);
  }

  public java.sql.Date getLastUpdateDate()
    throws PhoenixException
  {
    return getDate(WbsBudgetDef.ID_LastUpdateDate);
  }

  public String getCreateUser()
    throws PhoenixException
  {
    return getString(WbsBudgetDef.ID_CreateUser);
  }

  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getString(WbsBudgetDef.ID_LastUpdateUser);
  }

  public YesNo getIsBaseline()
    throws PhoenixException
  {
    return getYesNo(WbsBudgetDef.ID_IsBaseline);
  }

  /**
   * IsScenario has a getter but no setter, unlike IsBaseline, so it is read-only through this
   * class.
   */
  public YesNo getIsScenario()
    throws PhoenixException
  {
    return getYesNo(WbsBudgetDef.ID_IsScenario);
  }

}
