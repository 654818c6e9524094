package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RoleRateDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * A role rate holds up to five cost and price rates of a role, together with
 * the cost quantity type.
 */
public class RoleRate extends BusinessObject implements Serializable
{
  /**
   * Constructs a RoleRate BusinessObject.
   * 
   * @param session Connection to PMDB.
   * @throws PhoenixException
   */
  public RoleRate (PSessionCommands session)
    throws PhoenixException
  {
    // A null object id builds the object without tying it to an existing record; positions used by
    // the setters come from this definition.
    super(session,RoleRateDef.ROLERATE_DEF,null);
  }


  /**
   * Constructs a RoleRate BusinessObject instance associated with a
   * particular objectId.
   * 
   * @param session Connection to PMDB.
   * @param objID The id of the object.
   */
  public RoleRate (PSessionCommands session,ObjectId objID)
    throws PhoenixException
  {
    // objID ties this instance to that stored rate record.
    super(session,RoleRateDef.ROLERATE_DEF,objID);
  }


  /**
   * Internal method used to add another field for use by the icons.
   * 
   * @param propIconData Property icons data.
   * @return Returns a PropertyIcons string.
   * @throws PhoenixException
   */
  public static String addIconFieldNames (String propIconData)
    throws PhoenixException
  {
    return BusinessObject
      .addIconFieldNames(RoleRateDef.ROLERATE_DEF,propIconData);
  }


  /** Reassigns roleRateId value. */
  public void setRoleRateId (String roleRateId)
    throws PhoenixException
  {
    setObjectId(RoleRateDef.ID_RoleRateId,roleRateId);
  }


  /** Reassigns roleId value. */
  public void setRoleId (String roleId)
    throws PhoenixException
  {
    setObjectId(RoleRateDef.ID_RoleId,roleId);
  }


  /** Reassigns costPerQuantity value. */
  public void setCostPerQuantity (String costPerQuantity)
    throws PhoenixException
  {
    // Costs 2 to 6 are written with setCost, while prices 7 to 11 below use setUnit, so each
    // group is parsed by its own rule.
    setCost(RoleRateDef.ID_CostPerQuantity,costPerQuantity);
  }


  /** Reassigns costPerQuantity2 value. */
  public void setCostPerQuantity2 (String costPerQuantity2)
    throws PhoenixException
  {
    setCost(RoleRateDef.ID_CostPerQuantity2,costPerQuantity2);
  }


  /** Reassigns costPerQuantity3 value. */
  public void setCostPerQuantity3 (String costPerQuantity3)
    throws PhoenixException
  {
    setCost(RoleRateDef.ID_CostPerQuantity3,costPerQuantity3);
  }


  /** Reassigns costPerQuantity4 value. */
  public void setCostPerQuantity4 (String costPerQuantity4)
    throws PhoenixException
  {
    setCost(RoleRateDef.ID_CostPerQuantity4,costPerQuantity4);
  }


  /** Reassigns costPerQuantity5 value. */
  public void setCostPerQuantity5 (String costPerQuantity5)
    throws PhoenixException
  {
    setCost(RoleRateDef.ID_CostPerQuantity5,costPerQuantity5);
  }


  /** Reassigns pricePerUnit value. */
  public void setPricePerUnit (String pricePerUnit)
    throws PhoenixException
  {
    // Prices are written as unit values but read back with formatStrCostPerUnit, so the write and
    // read formats are not the same routine.
    setUnit(RoleRateDef.ID_PricePerUnit,pricePerUnit);
  }


  /** Reassigns pricePerUnit2 value. */
  public void setPricePerUnit2 (String pricePerUnit2)
    throws PhoenixException
  {
    setUnit(RoleRateDef.ID_PricePerUnit2,pricePerUnit2);
  }


  /** Reassigns pricePerUnit3 value. */
  public void setPricePerUnit3 (String pricePerUnit3)
    throws PhoenixException
  {
    setUnit(RoleRateDef.ID_PricePerUnit3,pricePerUnit3);
  }


  /** Reassigns pricePerUnit4 value. */
  public void setPricePerUnit4 (String pricePerUnit4)
    throws PhoenixException
  {
    setUnit(RoleRateDef.ID_PricePerUnit4,pricePerUnit4);
  }


  /** Reassigns pricePerUnit5 value. */
  public void setPricePerUnit5 (String pricePerUnit5)
    throws PhoenixException
  {
    setUnit(RoleRateDef.ID_PricePerUnit5,pricePerUnit5);
  }


  /** Reassigns costQtyType value. */
  public void setCostQtyType (String costQtyType)
    throws PhoenixException
  {
    // Position 12 is stored as plain text with no enum check, unlike the portfolio and scenario
    // type setters.
    setStringValue(RoleRateDef.ID_CostQtyType,costQtyType);
  }


  /** Gets roleRateId value. */
  public String getRoleRateId ()
    throws PhoenixException
  {
    return formatIntAsString(RoleRateDef.FLD_RoleRateId);
  }


  /** Gets roleId value. */
  public String getRoleId ()
    throws PhoenixException
  {
    return formatIntAsString(RoleRateDef.FLD_RoleId);
  }


  /** Gets costPerQuantity value. */
  public String getCostPerQuantity ()
    throws PhoenixException
  {
    // The false flag passed to formatCost holds for all five cost getters; changing one alone
    // would make the rates format differently.
    return formatCost(RoleRateDef.FLD_CostPerQuantity,false);
  }


  /** Gets costPerQuantity2 value. */
  public String getCostPerQuantity2 ()
    throws PhoenixException
  {
    return formatCost(RoleRateDef.FLD_CostPerQuantity2,false);
  }


  /** Gets costPerQuantity3 value. */
  public String getCostPerQuantity3 ()
    throws PhoenixException
  {
    return formatCost(RoleRateDef.FLD_CostPerQuantity3,false);
  }


  /** Gets costPerQuantity4 value. */
  public String getCostPerQuantity4 ()
    throws PhoenixException
  {
    return formatCost(RoleRateDef.FLD_CostPerQuantity4,false);
  }


  /** Gets costPerQuantity5 value. */
  public String getCostPerQuantity5 ()
    throws PhoenixException
  {
    return formatCost(RoleRateDef.FLD_CostPerQuantity5,false);
  }


  /** Gets pricePerUnit value. */
  public String getPricePerUnit ()
    throws PhoenixException
  {
    // All five price getters share formatStrCostPerUnit, keeping the rates uniform.
    return formatStrCostPerUnit(RoleRateDef.FLD_PricePerUnit);
  }


  /** Gets pricePerUnit2 value. */
  public String getPricePerUnit2 ()
    throws PhoenixException
  {
    return formatStrCostPerUnit(RoleRateDef.FLD_PricePerUnit2);
  }


  /** Gets pricePerUnit3 value. */
  public String getPricePerUnit3 ()
    throws PhoenixException
  {
    return formatStrCostPerUnit(RoleRateDef.FLD_PricePerUnit3);
  }


  /** Gets pricePerUnit4 value. */
  public String getPricePerUnit4 ()
    throws PhoenixException
  {
    return formatStrCostPerUnit(RoleRateDef.FLD_PricePerUnit4);
  }


  /** Gets pricePerUnit5 value. */
  public String getPricePerUnit5 ()
    throws PhoenixException
  {
    return formatStrCostPerUnit(RoleRateDef.FLD_PricePerUnit5);
  }


  /** Gets costQtyType value. */
  public String getCostQtyType ()
    throws PhoenixException
  {
    return getStringArray(RoleRateDef.FLD_CostQtyType);
  }


  /** Gets roleShortName value. */
  public String getRoleShortName ()
    throws PhoenixException
  {
    // The role names have no setter here, so they are only readable.
    return getStringArray(RoleRateDef.FLD_RoleShortName);
  }


  /** Gets roleName value. */
  public String getRoleName ()
    throws PhoenixException
  {
    return getStringArray(RoleRateDef.FLD_RoleName);
  }


  /** Gets createDate value. */
  public String getCreateDate ()
    throws PhoenixException
  {
    return formatDate(RoleRateDef.FLD_CreateDate);
  }


  /** Gets lastUpdateDate value. */
  public String getLastUpdateDate ()
    throws PhoenixException
  {
    return formatDate(RoleRateDef.FLD_LastUpdateDate);
  }


  /** Gets createUser value. */
  public String getCreateUser ()
    throws PhoenixException
  {
    return getStringArray(RoleRateDef.FLD_CreateUser);
  }


  /** Gets lastUpdateUser value. */
  public String getLastUpdateUser ()
    throws PhoenixException
  {
    return getStringArray(RoleRateDef.FLD_LastUpdateUser);
  }

} // end class RoleRate
