/*
 * Gives string-based access to the fields laid out by WbsBudgetDef.WBSBUDGET_DEF, which both
 * constructors hand to BusinessObject along with an optional ObjectId. Each setter takes its value
 * as a String and passes it to the inherited setter for that field's kind: object id, date, cost,
 * boolean, yes/no or plain string. The setter names the field with an ID_ constant from
 * WbsBudgetDef. Each getter reads the matching FLD_ constant through an inherited formatter and
 * returns text. The create and update dates and users, and IsScenario, have getters but no setters
 * in this class.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.WbsBudgetDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Business object backed by {@link WbsBudgetDef}.
 */
public class WbsBudget extends BusinessObject implements Serializable
{
  /**
   * Use when there is no ObjectId to bind; the superclass receives null in its place with the same
   * definition.
   */
  public WbsBudget(PSessionCommands sessionInfo)
             throws PhoenixException
  {
    super(sessionInfo, WbsBudgetDef.WBSBUDGET_DEF, null);
  }

  /**
   * Binds an existing id. The definition is the same one the one-argument constructor uses, so
   * both forms share one field layout.
   */
  public WbsBudget(PSessionCommands sessionInfo, ObjectId objID)
             throws PhoenixException
  {
    super(sessionInfo, WbsBudgetDef.WBSBUDGET_DEF, objID);
  }

  /**
   * Static, so callers can extend a result-field list without an instance. It fixes the definition
   * to WBSBUDGET_DEF and returns whatever the BusinessObject version builds from
   * resultsFieldNames.
   */
  public static String addIconFieldNames(
                       String resultsFieldNames)
                throws PhoenixException
  {
    return BusinessObject.addIconFieldNames(
             WbsBudgetDef.WBSBUDGET_DEF, resultsFieldNames);
  }

  /**
   * Written through setBoolean; getProjectProjectFlag reads the same field back through
   * formatEnum.
   */
  public void setProjectProjectFlag(String projectProjectFlag)
                   throws PhoenixException
  {
    setBoolean(WbsBudgetDef.ID_ProjectProjectFlag,
               projectProjectFlag);
  }

  /**
   * The three id setters all go through setObjectId. Their getters return the ids through
   * formatIntAsString, as integer text.
   */
  public void setWbsBudgetId(String wbsBudgetId)
                   throws PhoenixException
  {
    setObjectId(WbsBudgetDef.ID_WbsBudgetId, wbsBudgetId);
  }

  public void setProjectId(String projectId)
                   throws PhoenixException
  {
    setObjectId(WbsBudgetDef.ID_ProjectId, projectId);
  }

  public void setWbsId(String wbsId)
                   throws PhoenixException
  {
    setObjectId(WbsBudgetDef.ID_WbsId, wbsId);
  }

  /**
   * The date and cost strings are parsed by the inherited setDate and setCost. Any
   * PhoenixException they throw is not caught here and reaches the caller.
   */
  public void setPeriodStartDate(String periodStartDate)
                   throws PhoenixException
  {
    setDate(WbsBudgetDef.ID_PeriodStartDate,
            periodStartDate);
  }

  public void setSpendingPlan(String spendingPlan)
                   throws PhoenixException
  {
    setCost(WbsBudgetDef.ID_SpendingPlan,
            spendingPlan);
  }

  public void setBenefitPlan(String benefitPlan)
                   throws PhoenixException
  {
    setCost(WbsBudgetDef.ID_BenefitPlan,
            benefitPlan);
  }

  /**
   * The three name fields are written with setStringValue and read back with getStringArray.
   */
  public void setWbsShortName(String wbsShortName)
                   throws PhoenixException
  {
    setStringValue(WbsBudgetDef.ID_WbsShortName, 
                   wbsShortName);
  }

  public void setWbsName(String wbsName)
                   throws PhoenixException
  {
    setStringValue(WbsBudgetDef.ID_WbsName, 
                   wbsName);
  }

  public void setProjectShortName(String projectShortName)
                   throws PhoenixException
  {
    setStringValue(WbsBudgetDef.ID_ProjectShortName, 
                   projectShortName);
  }

  /**
   * Pairs with formatYesNo in getIsBaseline.
   */
  public void setIsBaseline(String isBaseline)
                   throws PhoenixException
  {
    setYesNo(WbsBudgetDef.ID_IsBaseline,
            isBaseline);
  }


  // GET Methods
  public String getProjectProjectFlag()
                throws PhoenixException
  {
    return formatEnum(WbsBudgetDef.FLD_ProjectProjectFlag);
  }

  public String getWbsBudgetId()
                throws PhoenixException
  {
    return formatIntAsString(WbsBudgetDef.FLD_WbsBudgetId);
  }

  public String getProjectId()
                throws PhoenixException
  {
    return formatIntAsString(WbsBudgetDef.FLD_ProjectId);
  }

  public String getWbsId()
                throws PhoenixException
  {
    return formatIntAsString(WbsBudgetDef.FLD_WbsId);
  }

  public String getPeriodStartDate()
                throws PhoenixException
  {
    return formatDate(WbsBudgetDef.FLD_PeriodStartDate);
  }

  public String getSpendingPlan()
                throws PhoenixException
  {
    // Both cost getters pass the same false flag to formatCost; keep them matched so spending and
    // benefit plans render alike.
    return formatCost(WbsBudgetDef.FLD_SpendingPlan, false);
  }

  public String getBenefitPlan()
                throws PhoenixException
  {
    return formatCost(WbsBudgetDef.FLD_BenefitPlan, false);
  }

  public String getWbsShortName()
                throws PhoenixException
  {
    return getStringArray(WbsBudgetDef.FLD_WbsShortName);
  }

  public String getWbsName()
                throws PhoenixException
  {
    return getStringArray(WbsBudgetDef.FLD_WbsName);
  }

  public String getProjectShortName()
                throws PhoenixException
  {
    return getStringArray(WbsBudgetDef.FLD_ProjectShortName);
  }

  public String getCreateDate()
                throws PhoenixException
  {
    // Audit dates are read with formatDate and audit users with getStringArray; none of them can
    // be set through this class.
    return formatDate(WbsBudgetDef.FLD_CreateDate);
  }

  public String getLastUpdateDate()
                throws PhoenixException
  {
    return formatDate(WbsBudgetDef.FLD_LastUpdateDate);
  }

  public String getCreateUser()
                throws PhoenixException
  {
    return getStringArray(WbsBudgetDef.FLD_CreateUser);
  }

  public String getLastUpdateUser()
                throws PhoenixException
  {
    return getStringArray(WbsBudgetDef.FLD_LastUpdateUser);
  }

  public String getIsBaseline()
                throws PhoenixException
  {
    return formatYesNo(WbsBudgetDef.FLD_IsBaseline);
  }

  public String getIsScenario()
                throws PhoenixException
  {
    // Read with formatYesNo like IsBaseline, but unlike IsBaseline it has no setter here.
    return formatYesNo(WbsBudgetDef.FLD_IsScenario);
  }
}
