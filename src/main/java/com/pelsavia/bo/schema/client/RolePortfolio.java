package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RolePortfolioDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.PortfolioType;

import java.io.Serializable;

/**
 * The RolePortfolio BusinessObject defines a portfolio that contains a list of
 * roles.
 */
public class RolePortfolio extends BusinessObject implements Serializable
{
  /**
   * Constructs a RolePortfolio BusinessObject.
   * 
   * @param session Connection to PMDB.
   * @throws PhoenixException
   */
  public RolePortfolio (PSessionCommands session)
    throws PhoenixException
  {
    // A null object id builds the object without tying it to an existing record; the definition
    // passed here fixes which field positions the setters below refer to.
    super(session,RolePortfolioDef.ROLEPORTFOLIO_DEF,null);
  }


  /**
   * Constructs a RolePortfolio BusinessObject instance associated with a
   * particular objectId.
   * 
   * @param session Connection to PMDB.
   * @param objID The id of the object.
   */
  public RolePortfolio (PSessionCommands session,ObjectId objID)
    throws PhoenixException
  {
    // The definition selects the field layout; objID ties this instance to that stored record.
    super(session,RolePortfolioDef.ROLEPORTFOLIO_DEF,objID);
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
    // Delegates to the shared helper with this class's definition, so the field names added come
    // from the role portfolio layout.
    return BusinessObject
      .addIconFieldNames(RolePortfolioDef.ROLEPORTFOLIO_DEF,propIconData);
  }


  /** Reassigns portfolioId value. */
  public void setPortfolioId (String portfolioId)
    throws PhoenixException
  {
    // Setters write by numeric position while getters read by named definition constant, so a
    // position here must stay matched to the definition's field order.
    setObjectId(RolePortfolioDef.ID_PortfolioId,portfolioId);
  }


  /** Reassigns userId value. */
  public void setUserId (String userId)
    throws PhoenixException
  {
    setObjectId(RolePortfolioDef.ID_UserId,userId);
  }


  /** Reassigns portfolioName value. */
  public void setPortfolioName (String portfolioName)
    throws PhoenixException
  {
    setStringValue(RolePortfolioDef.ID_PortfolioName,portfolioName);
  }


  /** Reassigns portfolioType value. */
  public void setPortfolioType (String portfolioType)
    throws PhoenixException
  {
    // The input goes through PortfolioType and is stored as that enum's string form, so a value
    // the enum does not accept is handled there rather than stored as given.
    setStringValue(RolePortfolioDef.ID_PortfolioType,PortfolioType
      .getPortfolioType(portfolioType).toString());
  }


  /** Reassigns portfolioDescription value. */
  public void setPortfolioDescription (String portfolioDescription)
    throws PhoenixException
  {
    setStringValue(RolePortfolioDef.ID_PortfolioDescription,
      portfolioDescription);
  }


  /** Reassigns roleList value. */
  public void setRoleList (String roleList)
    throws PhoenixException
  {
    // Position 7 follows 4; positions 5 and 6 have no setter here, so those fields are only
    // readable.
    setStringValue(RolePortfolioDef.ID_RoleList,roleList);
  }


  /** Reassigns projectUnstaffedStaffedData value. */
  public void setProjectUnstaffedStaffedData (String projectUnstaffedStaffedData)
    throws PhoenixException
  {
    setStringValue(RolePortfolioDef.ID_ProjectUnstaffedStaffedData,
      projectUnstaffedStaffedData);
  }


  /** Gets portfolioId value. */
  public String getPortfolioId ()
    throws PhoenixException
  {
    return formatIntAsString(RolePortfolioDef.FLD_PortfolioId);
  }


  /** Gets userId value. */
  public String getUserId ()
    throws PhoenixException
  {
    return formatIntAsString(RolePortfolioDef.FLD_UserId);
  }


  /** Gets portfolioName value. */
  public String getPortfolioName ()
    throws PhoenixException
  {
    return getStringArray(RolePortfolioDef.FLD_PortfolioName);
  }


  /** Gets the localized description of the portfolioType value. */
  public String getPortfolioType ()
    throws PhoenixException
  {
    // Position 3 is read raw rather than formatted so the stored code can be mapped back to a
    // PortfolioType.
    String sType = formatDefault(RolePortfolioDef.ID_PortfolioType);
    PortfolioType type = PortfolioType.getPortfolioType(sType);
    // The result is the localized description, not the stored code, so passing it back to
    // setPortfolioType is not the same as round-tripping the raw value.
    return type.getDescription(this.sessionCommands.getStringLocalizer());
  }


  /** Gets portfolioDescription value. */
  public String getPortfolioDescription ()
    throws PhoenixException
  {
    return getStringArray(RolePortfolioDef.FLD_PortfolioDescription);
  }


  /** Gets userName value. */
  public String getUserName ()
    throws PhoenixException
  {
    return getStringArray(RolePortfolioDef.FLD_UserName);
  }


  /** Gets roleList value. */
  public String getRoleList ()
    throws PhoenixException
  {
    return getStringArray(RolePortfolioDef.FLD_RoleList);
  }


  /** Gets projectUnstaffedStaffedData value. */
  public String getProjectUnstaffedStaffedData ()
    throws PhoenixException
  {
    return getStringArray(RolePortfolioDef.FLD_ProjectUnstaffedStaffedData);
  }


  /** Gets upperPortfolioName value. */
  public String getUpperPortfolioName ()
    throws PhoenixException
  {
    return getStringArray(RolePortfolioDef.FLD_UpperPortfolioName);
  }


  /** Gets createDate value. */
  public String getCreateDate ()
    throws PhoenixException
  {
    return formatDate(RolePortfolioDef.FLD_CreateDate);
  }


  /** Gets lastUpdateDate value. */
  public String getLastUpdateDate ()
    throws PhoenixException
  {
    return formatDate(RolePortfolioDef.FLD_LastUpdateDate);
  }


  /** Gets createUser value. */
  public String getCreateUser ()
    throws PhoenixException
  {
    return getStringArray(RolePortfolioDef.FLD_CreateUser);
  }


  /** Gets lastUpdateUser value. */
  public String getLastUpdateUser ()
    throws PhoenixException
  {
    return getStringArray(RolePortfolioDef.FLD_LastUpdateUser);
  }

} // end class RolePortfolio
