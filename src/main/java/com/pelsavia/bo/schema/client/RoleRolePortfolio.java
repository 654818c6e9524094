package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RoleRolePortfolioDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * A RoleRolePortfolio defines the association between a role portfolio and a
 * role.
 */
public class RoleRolePortfolio extends BusinessObject implements Serializable
{
  /**
   * Constructs a RoleRolePortfolio BusinessObject.
   * 
   * @param session Connection to PMDB.
   * @throws PhoenixException
   */
  public RoleRolePortfolio (PSessionCommands session)
    throws PhoenixException
  {
    // A null object id builds an unsaved association; the definition fixes the two id positions
    // used below.
    super(session,RoleRolePortfolioDef.ROLEROLEPORTFOLIO_DEF,null);
  }


  /**
   * Constructs a RoleRolePortfolio BusinessObject instance associated with a
   * particular objectId.
   * 
   * @param session Connection to PMDB.
   * @param objID The id of the object.
   */
  public RoleRolePortfolio (PSessionCommands session,ObjectId objID)
    throws PhoenixException
  {
    // objID ties this instance to that stored association.
    super(session,RoleRolePortfolioDef.ROLEROLEPORTFOLIO_DEF,objID);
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
    // Uses this class's definition so the added field names match the association layout.
    return BusinessObject.addIconFieldNames(
      RoleRolePortfolioDef.ROLEROLEPORTFOLIO_DEF,propIconData);
  }


  /** Reassigns portfolioId value. */
  public void setPortfolioId (String portfolioId)
    throws PhoenixException
  {
    // Position 0 holds the portfolio and position 1 the role; the pair forms the association.
    setObjectId(RoleRolePortfolioDef.ID_PortfolioId,portfolioId);
  }


  /** Reassigns roleId value. */
  public void setRoleId (String roleId)
    throws PhoenixException
  {
    setObjectId(RoleRolePortfolioDef.ID_RoleId,roleId);
  }


  /** Gets portfolioId value. */
  public String getPortfolioId ()
    throws PhoenixException
  {
    return formatIntAsString(RoleRolePortfolioDef.FLD_PortfolioId);
  }


  /** Gets roleId value. */
  public String getRoleId ()
    throws PhoenixException
  {
    return formatIntAsString(RoleRolePortfolioDef.FLD_RoleId);
  }


  /** Gets roleName value. */
  public String getRoleName ()
    throws PhoenixException
  {
    // The names have no setter, so they are only readable here.
    return getStringArray(RoleRolePortfolioDef.FLD_RoleName);
  }


  /** Gets roleShortName value. */
  public String getRoleShortName ()
    throws PhoenixException
  {
    return getStringArray(RoleRolePortfolioDef.FLD_RoleShortName);
  }


  /** Gets portfolioName value. */
  public String getPortfolioName ()
    throws PhoenixException
  {
    return getStringArray(RoleRolePortfolioDef.FLD_PortfolioName);
  }

} // end class RoleRolePortfolio
