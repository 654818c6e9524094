/*
 * Represents one WbsResourceQtyDef.WBSRESOURCEQTY_DEF entry keyed by a WbsResourceId. It carries
 * week and month start dates and three financial period id fields, each with a quantity. Setters
 * pass String input to the inherited typed setter for each field, named by an ID_ constant, and
 * quantities go in through setUnit and come back through formatUnit. Getters read FLD_ constants.
 * getStatusCode maps its raw value to a StatusCode enum and returns that enum's description from
 * the session's string localizer. Project, resource, role and Wbs ids, the financial period dates
 * and the status can be read but not set here.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.WbsResourceQtyDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.StatusCode;

import java.io.Serializable;

/**
 * Business object backed by {@link WbsResourceQtyDef}.
 */
public class WbsResourceQty extends BusinessObject implements Serializable
{
  /**
   * With no ObjectId, null goes to the superclass in its place, with the same definition.
   */
  public WbsResourceQty(PSessionCommands sessionInfo)
             throws PhoenixException
  {
    super(sessionInfo, WbsResourceQtyDef.WBSRESOURCEQTY_DEF, null);
  }

  /**
   * Binds objID to the same definition as the one-argument constructor.
   */
  public WbsResourceQty(PSessionCommands sessionInfo, ObjectId objID)
             throws PhoenixException
  {
    super(sessionInfo, WbsResourceQtyDef.WBSRESOURCEQTY_DEF, objID);
  }

  public static String addIconFieldNames(
                       String resultsFieldNames)
                throws PhoenixException
  {
    // Static helper fixed to WBSRESOURCEQTY_DEF; it returns what BusinessObject.addIconFieldNames
    // builds from resultsFieldNames.
    return BusinessObject.addIconFieldNames(
             WbsResourceQtyDef.WBSRESOURCEQTY_DEF, resultsFieldNames);
  }

  public void setWbsResourceId(String wbsResourceId)
                   throws PhoenixException
  {
    // WbsResource exposes an id under this same name. Here it is written with setObjectId and read
    // as integer text.
    setObjectId(WbsResourceQtyDef.ID_WbsResourceId, wbsResourceId);
  }

  public void setWeekStartDate(String weekStartDate)
                   throws PhoenixException
  {
    // Week and month start dates are parsed by setDate and read back with formatDate.
    setDate(WbsResourceQtyDef.ID_WeekStartDate,
            weekStartDate);
  }

  public void setMonthStartDate(String monthStartDate)
                   throws PhoenixException
  {
    setDate(WbsResourceQtyDef.ID_MonthStartDate,
            monthStartDate);
  }

  public void setQuantity(String quantity)
                   throws PhoenixException
  {
    // Quantities use setUnit, and all three quantity getters pass false to formatUnit; keep the
    // flag the same for all three if one changes.
    setUnit(WbsResourceQtyDef.ID_Quantity,
            quantity);
  }

  public void setFinancialPeriodId(String financialPeriodId)
                   throws PhoenixException
  {
    setObjectId(WbsResourceQtyDef.ID_FinancialPeriodId, financialPeriodId);
  }

  public void setFinancialPeriodId1(String financialPeriodId1)
                   throws PhoenixException
  {
    // FinancialPeriodId1 and Id2 share their suffixes with FinancialPeriodQuantity1/2 and the
    // read-only FinancialPeriodDate1/2 fields.
    setObjectId(WbsResourceQtyDef.ID_FinancialPeriodId1, financialPeriodId1);
  }

  public void setFinancialPeriodId2(String financialPeriodId2)
                   throws PhoenixException
  {
    setObjectId(WbsResourceQtyDef.ID_FinancialPeriodId2, financialPeriodId2);
  }

  public void setFinancialPeriodQuantity1(String financialPeriodQuantity1)
                   throws PhoenixException
  {
    setUnit(WbsResourceQtyDef.ID_FinancialPeriodQuantity1,
            financialPeriodQuantity1);
  }

  public void setFinancialPeriodQuantity2(String financialPeriodQuantity2)
                   throws PhoenixException
  {
    setUnit(WbsResourceQtyDef.ID_FinancialPeriodQuantity2,
            financialPeriodQuantity2);
  }

  public void setCommittedFlag(String committedFlag)
                   throws PhoenixException
  {
    // In this class CommittedFlag is written as a plain string and Committed through setBoolean.
    // getCommittedFlag and getCommitted read them with getStringArray and formatEnum to match.
    setStringValue(WbsResourceQtyDef.ID_CommittedFlag, 
                   committedFlag);
  }

  public void setCommitted(String committed)
                   throws PhoenixException
  {
    setBoolean(WbsResourceQtyDef.ID_Committed,
               committed);
  }

  public void setIsBaseline(String isBaseline)
                   throws PhoenixException
  {
    // Pairs with formatYesNo in getIsBaseline.
    setYesNo(WbsResourceQtyDef.ID_IsBaseline,
            isBaseline);
  }


  // GET Methods
  public String getWbsResourceId()
                throws PhoenixException
  {
    return formatIntAsString(WbsResourceQtyDef.FLD_WbsResourceId);
  }

  public String getWeekStartDate()
                throws PhoenixException
  {
    return formatDate(WbsResourceQtyDef.FLD_WeekStartDate);
  }

  public String getMonthStartDate()
                throws PhoenixException
  {
    return formatDate(WbsResourceQtyDef.FLD_MonthStartDate);
  }

  public String getQuantity()
                throws PhoenixException
  {
    return formatUnit(WbsResourceQtyDef.FLD_Quantity, false);
  }

  public String getProjectId()
                throws PhoenixException
  {
    return formatIntAsString(WbsResourceQtyDef.FLD_ProjectId);
  }

  public String getResourceId()
                throws PhoenixException
  {
    return formatIntAsString(WbsResourceQtyDef.FLD_ResourceId);
  }

  public String getFinancialPeriodId()
                throws PhoenixException
  {
    return formatIntAsString(WbsResourceQtyDef.FLD_FinancialPeriodId);
  }

  public String getFinancialPeriodId1()
                throws PhoenixException
  {
    return formatIntAsString(WbsResourceQtyDef.FLD_FinancialPeriodId1);
  }

  public String getFinancialPeriodDates()
                throws PhoenixException
  {
    // The financial period date fields have no setters here and are only read, each through
    // formatDate.
    return formatDate(WbsResourceQtyDef.FLD_FinancialPeriodDates);
  }

  public String getFinancialPeriodDate1()
                throws PhoenixException
  {
    return formatDate(WbsResourceQtyDef.FLD_FinancialPeriodDate1);
  }

  public String getFinancialPeriodId2()
                throws PhoenixException
  {
    return formatIntAsString(WbsResourceQtyDef.FLD_FinancialPeriodId2);
  }

  public String getFinancialPeriodDate2()
                throws PhoenixException
  {
    return formatDate(WbsResourceQtyDef.FLD_FinancialPeriodDate2);
  }

  public String getFinancialPeriodQuantity1()
                throws PhoenixException
  {
    return formatUnit(WbsResourceQtyDef.FLD_FinancialPeriodQuantity1, false);
  }

  public String getFinancialPeriodQuantity2()
                throws PhoenixException
  {
    return formatUnit(WbsResourceQtyDef.FLD_FinancialPeriodQuantity2, false);
  }

  public String getRoleId()
                throws PhoenixException
  {
    return formatIntAsString(WbsResourceQtyDef.FLD_RoleId);
  }

  public String getCommittedFlag()
                throws PhoenixException
  {
    return getStringArray(WbsResourceQtyDef.FLD_CommittedFlag);
  }

  public String getCommitted()
                throws PhoenixException
  {
    return formatEnum(WbsResourceQtyDef.FLD_Committed);
  }

  public String getWbsId()
                throws PhoenixException
  {
    return formatIntAsString(WbsResourceQtyDef.FLD_WbsId);
  }

  public String getIsBaseline()
                throws PhoenixException
  {
    return formatYesNo(WbsResourceQtyDef.FLD_IsBaseline);
  }

  public String getStatusCode()
                throws PhoenixException
  {
    String   sType;
    StatusCode type;

    // Reads by ID_StatusCode rather than an FLD_ constant and passes the formatted default string
    // into StatusCode.getStatusCode.
    sType = formatDefault(WbsResourceQtyDef.ID_StatusCode);
    type = StatusCode.getStatusCode(sType);
    // Returns the localized description of the StatusCode, not the stored value.
    return (type.getDescription(sessionCommands.getStringLocalizer()));
  }

  public String getCreateDate()
                throws PhoenixException
  {
    // Audit dates go through formatDate and audit users through getStringArray; none of them can
    // be set through this class.
    return formatDate(WbsResourceQtyDef.FLD_CreateDate);
  }

  public String getLastUpdateDate()
                throws PhoenixException
  {
    return formatDate(WbsResourceQtyDef.FLD_LastUpdateDate);
  }

  public String getCreateUser()
                throws PhoenixException
  {
    return getStringArray(WbsResourceQtyDef.FLD_CreateUser);
  }

  public String getLastUpdateUser()
                throws PhoenixException
  {
    return getStringArray(WbsResourceQtyDef.FLD_LastUpdateUser);
  }
}
