package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.spread.ProjectRoleSpread;

import java.io.Serializable;

/**
 * A role, which may have a parent role and carries project role spreads.
 */
public class Roles extends BusinessObject implements Serializable
{
  /**
   * Constructs a Roles BusinessObject.
   * 
   * @param session Connection to PMDB.
   * @throws PhoenixException
   */
  public Roles (PSessionCommands session)
    throws PhoenixException
  {
    // A null object id builds an unsaved role; the definition fixes the positions used by the
    // setters.
    super(session,RolesDef.ROLES_DEF,null);
  }


  /**
   * Constructs a Roles BusinessObject instance associated with a
   * particular objectId.
   * 
   * @param session Connection to PMDB.
   * @param objID The id of the object.
   */
  public Roles (PSessionCommands session,ObjectId objID)
    throws PhoenixException
  {
    // objID ties this instance to that stored role.
    super(session,RolesDef.ROLES_DEF,objID);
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
    return BusinessObject.addIconFieldNames(RolesDef.ROLES_DEF,propIconData);
  }


  /** Reassigns parentRoleId value. */
  public void setParentRoleId (String parentRoleId)
    throws PhoenixException
  {
    // The parent sits at position 0 and the role's own id at 1, so swapping them would change the
    // hierarchy.
    setObjectId(RolesDef.ID_ParentRoleId,parentRoleId);
  }


  /** Reassigns roleId value. */
  public void setRoleId (String roleId)
    throws PhoenixException
  {
    setObjectId(RolesDef.ID_RoleId,roleId);
  }


  /** Reassigns sequenceNum value. */
  public void setSequenceNum (String sequenceNum)
    throws PhoenixException
  {
    // Positions jump from 1 to 5 and later to 16; the gaps have no setter here.
    setIntValue(RolesDef.ID_SequenceNum,sequenceNum);
  }


  /** Reassigns roleShortName value. */
  public void setRoleShortName (String roleShortName)
    throws PhoenixException
  {
    setStringValue(RolesDef.ID_RoleShortName,roleShortName);
  }


  /** Reassigns roleName value. */
  public void setRoleName (String roleName)
    throws PhoenixException
  {
    setStringValue(RolesDef.ID_RoleName,roleName);
  }


  /** Reassigns roleDescription value. */
  public void setRoleDescription (String roleDescription)
    throws PhoenixException
  {
    // The description is written as a long string and read back through formatLongString.
    setLongString(RolesDef.ID_RoleDescription,roleDescription);
  }


  /** Reassigns costQuantityLinkFlag value. */
  public void setCostQuantityLinkFlag (String costQuantityLinkFlag)
    throws PhoenixException
  {
    // The flag is written as yes or no and read back through formatYesNo.
    setYesNo(RolesDef.ID_CostQuantityLinkFlag,costQuantityLinkFlag);
  }


  /** Reassigns costQtyType value. */
  public void setCostQtyType (String costQtyType)
    throws PhoenixException
  {
    setStringValue(RolesDef.ID_CostQtyType,costQtyType);
  }


  /** Gets parentRoleId value. */
  public String getParentRoleId ()
    throws PhoenixException
  {
    return formatIntAsString(RolesDef.FLD_ParentRoleId);
  }


  /** Gets roleId value. */
  public String getRoleId ()
    throws PhoenixException
  {
    return formatIntAsString(RolesDef.FLD_RoleId);
  }


  /** Gets parentRoleName value. */
  public String getParentRoleName ()
    throws PhoenixException
  {
    return getStringArray(RolesDef.FLD_ParentRoleName);
  }

  /** Gets projectId value. */
  public String getProjectId ()
    throws PhoenixException
  {
    return formatIntAsString(RolesDef.FLD_ProjectId);
  }


  /** Gets sequenceNum value. */
  public String getSequenceNum ()
    throws PhoenixException
  {
    // The sequence number is written with setIntValue and read back through formatInt.
    return formatInt(RolesDef.FLD_SequenceNum);
  }


  /** Gets roleShortName value. */
  public String getRoleShortName ()
    throws PhoenixException
  {
    return getStringArray(RolesDef.FLD_RoleShortName);
  }


  /** Gets roleName value. */
  public String getRoleName ()
    throws PhoenixException
  {
    return getStringArray(RolesDef.FLD_RoleName);
  }


  /** Gets roleDescription value. */
  public String getRoleDescription ()
    throws PhoenixException
  {
    return formatLongString(RolesDef.FLD_RoleDescription);
  }


  /** Gets upperRoleName value. */
  public String getUpperRoleName ()
    throws PhoenixException
  {
    return getStringArray(RolesDef.FLD_UpperRoleName);
  }


  /** Gets upperRoleShortName value. */
  public String getUpperRoleShortName ()
    throws PhoenixException
  {
    return getStringArray(RolesDef.FLD_UpperRoleShortName);
  }


  /** Retrieving Concatenated Role Name value. */
  public String getRoleConcatName ()
    throws PhoenixException
  {
    return getStringArray(RolesDef.FLD_RoleConcatName);
  }


  /** Gets createDate value. */
  public String getCreateDate ()
    throws PhoenixException
  {
    return formatDate(RolesDef.FLD_CreateDate);
  }


  /** Gets lastUpdateDate value. */
  public String getLastUpdateDate ()
    throws PhoenixException
  {
    return formatDate(RolesDef.FLD_LastUpdateDate);
  }


  /** Gets createUser value. */
  public String getCreateUser ()
    throws PhoenixException
  {
    return getStringArray(RolesDef.FLD_CreateUser);
  }


  /** Gets lastUpdateUser value. */
  public String getLastUpdateUser ()
    throws PhoenixException
  {
    return getStringArray(RolesDef.FLD_LastUpdateUser);
  }


  /** Gets costQuantityLinkFlag value. */
  public String getCostQuantityLinkFlag ()
    throws PhoenixException
  {
    return formatYesNo(RolesDef.FLD_CostQuantityLinkFlag);
  }


  /** Gets costQtyType value. */
  public String getCostQtyType ()
    throws PhoenixException
  {
    return getStringArray(RolesDef.FLD_CostQtyType);
  }


  /**
   * Gets one of the detail spreads for this object.
   * 
   * @param index Index of the Nth ProjectRoleSpread to get.
   * @return The Nth ProjectRoleSpread for this object.
   * @throws PhoenixException
   */
  public ProjectRoleSpread getProjectRoleSpread (int index)
    throws PhoenixException
  {
    // Position 18 holds the role spreads; the value is cast to ProjectRoleSpread, so a different
    // spread type there would fail the cast.
    return (ProjectRoleSpread)getBaseSpreadAt(RolesDef.ID_ProjectRoleSpread,
      index);
  }


  /**
   * Gets the detail spread for this object.
   * 
   * @return The ProjectRoleSpread for this object.
   * @throws PhoenixException
   */
  public ProjectRoleSpread[] getProjectRoleSpread ()
    throws PhoenixException
  {
    // Same position 18 as the single-spread getter, so the two must change together.
    return (ProjectRoleSpread[])getBaseSpreads(RolesDef.ID_ProjectRoleSpread);
  }

} // end class Roles
