package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.RolePortfolioDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

/**
 * The <code>RoleTeamSupport</code> object provides role membership operations for role teams.
 */
public class RoleTeamSupport extends BusinessObject
{
  /**
   * @exclude
   */
  protected RoleTeamSupport(Session session, BusinessObjectDef boDef)
  {
    super(session, boDef);
  }

  /**
   * @exclude
   */
  protected RoleTeamSupport(Session session, BusinessObjectDef boDef, ObjectId objId)
    throws BusinessObjectException
  {
    super(session, boDef, objId);
  }

  /**
   * @exclude
   */
  protected RoleTeamSupport(Session session, BusinessObjectDef boDef,
                      PrmRowSet rowSet, int iIndex)
    throws BusinessObjectException
  {
    super(session, boDef, rowSet, iIndex);
  }
  
  /**
   * Confirms that at least one role has been added before the role team is created.
   */
  @Override
  protected void onLoaded()
    throws BusinessObjectException
  {
    // Runs once loading is done. A team without an ObjectId is not stored yet and needs at least
    // one role in RoleList; a stored team is read as the server holds it.
    if (!isFieldLoaded(RolePortfolioDef.ID_PortfolioId)
        && getObjectIds(RolePortfolioDef.ID_RoleList).length < 1)
      throw new InvalidValueException("No roles were specified in the role team; call addRole() to add at least one role before attempting to create the role team.");
  }
  
  /** 
   * Adds the desired role to the role team.
   * @param role The Role object to be added to the role team.
   * @exception IllegalArgumentException Thrown when <code>role</code> is <code>null</code>.
   */
  protected void addRole(Role role)
    throws BusinessObjectException
  {
    if (role == null)
      throw new IllegalArgumentException("Role parameter may not be null.");
    // A single role is wrapped in an array so it goes through the same checks as the array
    // overload.
    addRoles(new Role[] { role });
  }
  
  /** 
   * Adds desired roles to the role team.
   * @param roles Array of Role objects to be added to the role team.
   * @exception BusinessObjectException Thrown when the roles array has no elements.
   */
  protected void addRoles(Role[] roles)
    throws BusinessObjectException
  {
    if (roles == null)
      throw new IllegalArgumentException("Role array parameter may not be null.");
    
    // An empty role array is an error here, while the ObjectId overload accepts an empty array.
    if (roles.length == 0)
      throw new BusinessObjectException("At least one role must be specified.");
    
    addBusinessObjects(RolePortfolioDef.ID_RoleList, roles);
  }
  
  /** 
   * Adds the desired role by ObjectId to the role team.
   * @param objId The ObjectId of the role to add to the role team.
   * @exception IllegalArgumentException Thrown when <code>objId</code> is <code>null</code>.
   */
  protected void addRole(ObjectId objId)
    throws BusinessObjectException
  {
    if (objId == null)
      throw new IllegalArgumentException("ObjectId parameter may not be null.");
    addRoles(new ObjectId[] { objId });
  }
  
  /** 
   * Adds desired roles by ObjectId to the role team.
   * @param objIds Array of ObjectId objects to be added to the role team.
   * @exception IllegalArgumentException Thrown when objIds is <code>null</code>.
   */
  protected void addRoles(ObjectId[] objIds)
    throws BusinessObjectException
  {
    if (objIds == null)
      throw new IllegalArgumentException("ObjectId array parameter may not be null.");
    
    addObjectIds(RolePortfolioDef.ID_RoleList, objIds);
  }
  
  /** 
   * Removes the desired Role from the RoleTeam.
   * @param role The Role object to be removed from the role team.
   * @exception IllegalArgumentException Thrown when <code>role</code> is <code>null</code>.
   */
  protected void removeRole(Role role)
    throws BusinessObjectException
  {
    if (role == null)
      throw new IllegalArgumentException("Role parameter may not be null.");
    // Removal goes by the role's ObjectId, so the role object passed in must have its ObjectId
    // set.
    removeObjectId(RolePortfolioDef.ID_RoleList, role.getObjectId());
  }
  
  /** 
   * Removes the desired Roles from the RoleTeam.
   * @param roles Array of Role objects to be removed from the role team.
   * @exception BusinessObjectException Thrown when the roles array has no elements.
   */
  protected void removeRoles(Role[] roles)
    throws BusinessObjectException
  {
    if (roles == null)
      throw new IllegalArgumentException("Role array parameter may not be null.");
    
    if (roles.length == 0)
      throw new BusinessObjectException("At least one role must be specified.");
    
    removeBusinessObjects(RolePortfolioDef.ID_RoleList, roles);
  }
  
  /** 
   * Removes the desired role by ObjectId from the role team.
   * @param objId The ObjectId of the object to be removed from the role team.
   * @exception IllegalArgumentException Thrown when <code>objId</code> is <code>null</code>.
   */
  protected void removeRole(ObjectId objId)
    throws BusinessObjectException
  {
    if (objId == null)
      throw new IllegalArgumentException("ObjectId parameter may not be null.");
    removeObjectId(RolePortfolioDef.ID_RoleList, objId);
  }
  
  /** 
   * Removes desired roles by ObjectId from the role team.
   * @param objIds Array of ObjectIds to be removed from the role team.
   * @exception IllegalArgumentException Thrown when objIds is <code>null</code>.
   */
  protected void removeRoles(ObjectId[] objIds)
    throws BusinessObjectException
  {
    if (objIds == null)
      throw new IllegalArgumentException("ObjectId array parameter may not be null.");
    
    removeObjectIds(RolePortfolioDef.ID_RoleList, objIds);
  }
  
  /**
   * Detects whether the BusinessObject contains a particular Role reference 
   * field value. Always returns <code>false</code> if the field's value is 
   * unknown.
   * 
   * @param role The Role object to look for in this role team.
   * @return <code>true</code> if the specified object is a value of the
   * targeted field, and <code>false</code> otherwise.
   */
  protected boolean containsRole(Role role)
    throws BusinessObjectException
  {
    if (role == null)
      throw new IllegalArgumentException("Role parameter may not be null.");
    
    try
    {
      // If the role's ObjectId is not loaded, this gives false instead of raising an exception.
      return containsRole(role.getObjectId());
    }
    catch (FieldNotLoadedException ex)
    {
      return false;
    }
  }
  
  /**
   * Detects whether the BusinessObject contains a particular Role reference 
   * field value. Always returns <code>false</code> if the field's value is 
   * unknown.
   * 
   * @param objId The Role's ObjectId.
   * @return <code>true</code> if the specified object is a value of the
   * targeted field, and <code>false</code> otherwise.
   */
  protected boolean containsRole(ObjectId objId)
    throws BusinessObjectException
  {
    if (objId == null)
      throw new IllegalArgumentException("ObjectId parameter may not be null.");
    
    // Returns false without checking when RoleList is not loaded, matching the documented behavior
    // for an unknown value.
    if (!isFieldLoaded(RolePortfolioDef.ID_RoleList))
      return false;
    
    return containsObjectId(RolePortfolioDef.ID_RoleList, objId);
  }
  
  /**
   * Obtains the ObjectIds of the Roles that make up the role team.
   * @return An array of ObjectIds referencing Role objects.
   */
  protected ObjectId[] getRoleObjectIds()
    throws BusinessObjectException
  {
    return getObjectIds(RolePortfolioDef.ID_RoleList);
  }
  
  /**
   * Finds Role instances that are associated with this Portfolio.
   * 
   * @param sWhereClause	Indicates custom filters on the Role instances to compose
   * criteria.
   * @param sOrderBy		Indicates custom sorted order for a list of Role 
   * instances.
   *         
   * @return List of Role instances.
   */
  protected BOIterator<Role> loadRoles(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {    
    // The caller's clause is wrapped in parentheses, so an "or" in it cannot widen the PortfolioId
    // filter.
    String sFilter = "PortfolioId = " + getObjectId().toString();
    if(sWhereClause!=null && !sWhereClause.trim().equals(""))
      sFilter = "(" + sFilter + ") and (" + sWhereClause + ")";
    Set<String> hsAllFields = new HashSet<String>();
    String[] allFields = Role.getAllFields();
    for(int i=0; i < allFields.length; i++)
    {
      hsAllFields.add(allFields[i]);
    }
    return queryObjects(session, RolesDef.ROLES_DEF,
                        Role.getInternalDefaultLoadFields(), fields,
                             sFilter, sOrderBy, hsAllFields, null, null);
  }
}
