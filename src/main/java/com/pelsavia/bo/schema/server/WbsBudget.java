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
    // Passes null in place of an identifier. Every literal index below must follow the field order
    // of WbsBudgetDef.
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
    // Index 0 is a boolean here. WbsNote keeps a field of the same name as a String, so the two
    // accessors take different types.
    setBooleanField(0, projectProjectFlag);
  }
  public void setWbsBudgetId(ObjectId wbsBudgetId)
    throws PhoenixException
  {
    setIdField(1, wbsBudgetId);
  }
  public void setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(2, projectId);
  }
  public void setWbsId(ObjectId wbsId)
    throws PhoenixException
  {
    setIdField(3, wbsId);
  }
  public void setPeriodStartDate(java.sql.Date periodStartDate)
    throws PhoenixException
  {
    setDate(4, periodStartDate);
  }
  public void setSpendingPlan(Cost spendingPlan)
    throws PhoenixException
  {
    // Spending plan and benefit plan are both Cost, at 5 and 6. Swapping the indices would
    // exchange the two values without any type error.
    setCost(5, spendingPlan);
  }
  public void setBenefitPlan(Cost benefitPlan)
    throws PhoenixException
  {
    setCost(6, benefitPlan);
  }
  public void setWbsShortName(String wbsShortName)
    throws PhoenixException
  {
    setStringField(7, wbsShortName);
  }
  public void setWbsName(String wbsName)
    throws PhoenixException
  {
    setStringField(8, wbsName);
  }
  public void setProjectShortName(String projectShortName)
    throws PhoenixException
  {
    setStringField(9, projectShortName);
  }
  public void setIsBaseline(YesNo isBaseline)
    throws PhoenixException
  {
    // Writes index 14 only. Indices 10 to 13 and the scenario flag at 15 are read but never set
    // through this class.
    setYesNo(14, isBaseline);
  }

  public boolean getProjectProjectFlag()
    throws PhoenixException
  {
    return getBooleanField(0);
  }

  public ObjectId getWbsBudgetId()
    throws PhoenixException
  {
    return getIdField(1);
  }

  public ObjectId getProjectId()
    throws PhoenixException
  {
    return getIdField(2);
  }

  public ObjectId getWbsId()
    throws PhoenixException
  {
    return getIdField(3);
  }

  public java.sql.Date getPeriodStartDate()
    throws PhoenixException
  {
    return getDate(4);
  }

  public Cost getSpendingPlan()
    throws PhoenixException
  {
    return getCost(5);
  }

  public Cost getBenefitPlan()
    throws PhoenixException
  {
    return getCost(6);
  }

  public String getWbsShortName()
    throws PhoenixException
  {
    return getString(7);
  }

  public String getWbsName()
    throws PhoenixException
  {
    return getString(8);
  }

  public String getProjectShortName()
    throws PhoenixException
  {
    return getString(9);
  }

  public java.sql.Date getCreateDate()
    throws PhoenixException
  {
    return getDate(10);
  }

  public java.sql.Date getLastUpdateDate()
    throws PhoenixException
  {
    return getDate(11);
  }

  public String getCreateUser()
    throws PhoenixException
  {
    return getString(12);
  }

  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getString(13);
  }

  public YesNo getIsBaseline()
    throws PhoenixException
  {
    return getYesNo(14);
  }

  /**
   * Read-only here, and index 15 is the last field this class addresses.
   */
  public YesNo getIsScenario()
    throws PhoenixException
  {
    return getYesNo(15);
  }

}
