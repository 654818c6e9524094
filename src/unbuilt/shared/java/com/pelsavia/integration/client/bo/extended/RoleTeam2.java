/*
 * Manages a list of role ObjectIds held in field 7 of a BusinessObject and loads the matching Role
 * records through RolesDef.ROLES_DEF. Roles can be added or removed as Role objects or as
 * ObjectIds, and the single-item forms route into the array forms or the inherited removeObjectId.
 * containsRole and getRoleObjectIds read the list back. validateForCreate blocks creation until
 * the list has at least one id. loadRoles filters on a PortfolioId equal to this object's id,
 * joined with any clause the caller gives.
 */
package com.pelsavia.integration.client.bo.extended;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.common.value.ObjectId;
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

public class RoleTeam2 extends BusinessObject
{
  /****************************************************************************/
  /*                              Constructors                                */
  /****************************************************************************/

  protected RoleTeam2(Session session, BusinessObjectDef boDef)
  {
    super(session, boDef);
  }

  protected RoleTeam2(Session session, BusinessObjectDef boDef, ObjectId objID)
    throws BusinessObjectException
  {
    super(session, boDef, objID);
  }

  protected RoleTeam2(Session session, BusinessObjectDef boDef, PrmRowSet data, 
    int rowIndex) throws BusinessObjectException
  {
    // Builds from row rowIndex of data; the superclass reads the row and may throw
    // BusinessObjectException.
    super(session, boDef, data, rowIndex);
  }



  /*****************************************************************************/
  /*                           Validation Methods                              */
  /*****************************************************************************/

  @Override
  protected void validateForCreate() throws BusinessObjectException
  {
    // Only the length is checked, so an empty list stops creation with InvalidValueException
    // telling the caller to add a role first.
    if (getObjectIdArray(7).length < 1)
    {
      throw new InvalidValueException("No roles were specified in the role team; " +
        "call addRole() to add at least one role before attempting to " + 
        "create the role team.");
    }
  }



  /*****************************************************************************/
  /*                             Add/Remove Methods                            */
  /*****************************************************************************/

  protected void addRole(Role role) throws BusinessObjectException
  {
    if (role == null)
      throw new IllegalArgumentException("Role parameter may not be null.");
    
    // The single Role goes through addRoles, so it meets the same checks and reaches addObjects
    // the same way.
    addRoles(new Role[] {role});
  }
  
  protected void addRoles(Role[] roles) throws BusinessObjectException 
  {
    if (roles == null) 
      throw new IllegalArgumentException("Role array parameter may not be null.");

    // An empty Role array throws here, whereas addRoles(ObjectId[]) hands an empty array on to
    // addObjectIds unchecked.
    if (roles.length == 0)
      throw new BusinessObjectException("At least one role must be specified.");

    addObjects(7, roles);
  }

  protected void addRole(ObjectId objID) throws BusinessObjectException
  {
    if (objID == null)
      throw new IllegalArgumentException("ObjectId parameter may not be null.");
    
    // A one-element array lets the ObjectId[] overload do the work.
    addRoles(new ObjectId[] {objID});
  }
  
  protected void addRoles(ObjectId[] objIDs) throws BusinessObjectException 
  {
    if (objIDs == null) 
      throw new IllegalArgumentException("ObjectId array parameter may not be null.");

    addObjectIds(7, objIDs);
  }

  protected void removeRole(Role role) throws BusinessObjectException
  {
    if (role == null)
      throw new IllegalArgumentException("Role parameter may not be null.");
    
    // Removes by the Role's ObjectId, not through removeObjects as removeRoles(Role[]) does.
    removeObjectId(7, role.getObjectId());
  }
  
  protected void removeRoles(Role[] roles) throws BusinessObjectException 
  {
    if (roles == null) 
      throw new IllegalArgumentException("Role array parameter may not be null.");

    if (roles.length == 0)
      throw new BusinessObjectException("At least one role must be specified.");

    removeObjects(7, roles);
  }
  
  protected void removeRole(ObjectId objID) throws BusinessObjectException
  {
    if (objID == null)
      throw new IllegalArgumentException("ObjectId parameter may not be null.");
    
    removeObjectId(7, objID);
  }
  
  protected void removeRoles(ObjectId[] objIDs) throws BusinessObjectException 
  {
    if (objIDs == null) 
      throw new IllegalArgumentException("ObjectId array parameter may not be null.");

    // Unlike the Role[] form, an empty array is not rejected here.
    removeObjectIds(7, objIDs);
  }

  
  
  /****************************************************************************/
  /*                           Information Methods                            */
  /****************************************************************************/

  protected boolean containsRole(Role role) throws BusinessObjectException
  {
    if (role == null)
      throw new IllegalArgumentException("Role parameter may not be null.");
    
    // getObjectId throws FieldNotLoadedException when the Role's id is not loaded. That case is
    // turned into false instead of reaching the caller.
    try { return containsRole(role.getObjectId()); } 
    catch (FieldNotLoadedException ex) { return false; } 
  }
  
  protected boolean containsRole(ObjectId objID) throws BusinessObjectException
  {
    if (objID == null)
      throw new IllegalArgumentException("ObjectId parameter may not be null.");
    
    // When field 7 is not loaded the answer is false, not an exception.
    if (!isFieldLoaded(7))
      return false;
      
    return containsObjectId(7, objID);
  }
  
  
  protected ObjectId[] getRoleObjectIds() throws BusinessObjectException
  {
    // No loaded check is made here, unlike containsRole, so an unloaded field is left to
    // getObjectIdArray to handle.
    return getObjectIdArray(7);
  }

  
  protected BOIterator<Role> loadRoles(
    String[] fieldsToLoad, String whereClause, String orderByFields)
    throws
      ServerException, NetworkException, BusinessObjectException
  {
    // The base condition always binds results to this object's id, for example "PortfolioId = 42"
    // for id 42.
    String topLevelWhereClause = new StringBuffer()
      .append("PortfolioId = ")
      .append(this.getObjectId().toString())
      .toString();

    // A clause that is null or blank after trimming is ignored. Otherwise each side gets
    // parentheses, so "A or B" becomes "(PortfolioId = 42) and (A or B)" and the id filter still
    // applies to every row.
    if ((whereClause != null) && !whereClause.trim().equals(""))
      topLevelWhereClause = "(" + topLevelWhereClause + ") and (" + whereClause + ")";

    // Each name from Role.getAllFields is put into the set passed as callersWhereFields.
    Set callersWhereFields = new HashSet();
    
    String[] fields = Role.getAllFields();
    for (int i = 0; i < fields.length; i++)
      callersWhereFields.add(fields[i]);

    return loadBusinessObjects(session, RolesDef.ROLES_DEF, 
               Role.getInternalDefaultLoadFields(),
               fieldsToLoad, topLevelWhereClause, orderByFields, 
               callersWhereFields, null, null);
  }
}
