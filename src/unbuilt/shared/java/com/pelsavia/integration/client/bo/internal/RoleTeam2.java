package com.pelsavia.integration.client.bo.internal;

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

/**
 * A group of roles ({@link Role}) in P6.
 *
 * @hidden
 */
public class RoleTeam2 extends BusinessObject
{
  protected RoleTeam2(Session session, BusinessObjectDef busObjDef)
  {
    super(session, busObjDef);
  }

  protected RoleTeam2(Session session, BusinessObjectDef busObjDef, ObjectId key)
    throws BusinessObjectException
  {
    super(session, busObjDef, key);
  }

  /**
   * from PrmRowSet constructor
   */
  protected RoleTeam2(Session session, BusinessObjectDef busObjDef,
                      PrmRowSet rowSet, int rowIndex)
    throws BusinessObjectException
  {
    super(session, busObjDef, rowSet, rowIndex);
  }

  /**
   * Checks that at least one role has been added before the role team is created.
   */
  @Override
  protected void validateBeforeCreate()
    throws BusinessObjectException
  {
    // Creation is refused unless slot 7 holds at least one ObjectId. Members must be added through
    // addRole or addRoles before the team is created.
    ObjectId[] oids = getObjectIds(7);
    if (oids.length < 1)
    {
      throw new InvalidValueException("No roles were specified in the role team; call addRole() to add at least one role before attempting to create the role team.");
    }
  }

  /**
   * Add the role to the role team.
   *
   * @param role the role
   *
   * @throws BusinessObjectException upon error
   */
  protected void addRole(Role role)
    throws BusinessObjectException
  {
    if (role == null)
    {
      throw new IllegalArgumentException("Role parameter may not be null.");
    }
    // The single-role form delegates to the array form, so both take the same path into
    // addObjects.
    addRoles(new Role[]{role});
  }

  /**
   * Add roles to the role team.
   *
   * @param roles the array of roles
   * @throws BusinessObjectException upon error
   */
  protected void addRoles(Role[] roles)
    throws BusinessObjectException
  {
    if (roles == null)
    {
      throw new IllegalArgumentException("Role array parameter may not be null.");
    }
    // An empty Role array is rejected here. The ObjectId[] overload has no such length check.
    if (roles.length == 0)
    {
      throw new BusinessObjectException("At least one role must be specified.");
    }
    addObjects(7, roles);
  }

  /**
   * Add the role to the role team.
   *
   * @param roleOID the ObjectId of the role
   *
   * @throws BusinessObjectException upon error
   */
  protected void addRole(ObjectId roleOID)
    throws BusinessObjectException
  {
    if (roleOID == null)
    {
      throw new IllegalArgumentException("ObjectId parameter may not be null.");
    }
    addRoles(new ObjectId[]{roleOID});
  }

  /**
   * Add roles to the role team.
   *
   * @param roleOIDs the array of ObjectIds of roles
   * @throws BusinessObjectException upon error
   */
  protected void addRoles(ObjectId[] roleOIDs)
    throws BusinessObjectException
  {
    if (roleOIDs == null)
    {
      throw new IllegalArgumentException("ObjectId array parameter may not be null.");
    }
    // An empty ObjectId array is passed straight to addObjectIds without a length check.
    addObjectIds(7, roleOIDs);
  }

  /**
   * Remove the role from the role team.
   *
   * @param role the role
   *
   * @throws BusinessObjectException upon error
   */
  protected void removeRole(Role role)
    throws BusinessObjectException
  {
    if (role == null)
    {
      throw new IllegalArgumentException("Role parameter may not be null.");
    }
    // Unlike containsRole, this does not catch FieldNotLoadedException from getObjectId, so a role
    // without a loaded ObjectId makes the removal fail.
    removeObjectId(7, role.getObjectId());
  }

  /**
   * Remove roles from the role team.
   *
   * @param roles the array of roles
   *
   * @throws BusinessObjectException upon error
   */
  protected void removeRoles(Role[] roles)
    throws BusinessObjectException
  {
    if (roles == null)
    {
      throw new IllegalArgumentException("Role array parameter may not be null.");
    }
    if (roles.length == 0)
    {
      throw new BusinessObjectException("At least one role must be specified.");
    }
    // An empty Role array is rejected here. removeRoles(ObjectId[]) accepts an empty array.
    removeObjects(7, roles);
  }

  /**
   * Remove the role from the role team.
   *
   * @param roleOID the ObjectId of the role
   *
   * @throws BusinessObjectException upon error
   */
  protected void removeRole(ObjectId roleOID)
    throws BusinessObjectException
  {
    if (roleOID == null)
    {
      throw new IllegalArgumentException("ObjectId parameter may not be null.");
    }
    removeObjectId(7, roleOID);
  }

  /**
   * Remove roles from the role team.
   *
   * @param roleOIDs the array of ObjectIds of roles
   *
   * @throws BusinessObjectException upon error
   */
  protected void removeRoles(ObjectId[] roleOIDs)
    throws BusinessObjectException
  {
    if (roleOIDs == null)
    {
      throw new IllegalArgumentException("ObjectId array parameter may not be null.");
    }
    removeObjectIds(7, roleOIDs);
  }

  /**
   * Returns whether the role is a member of this role team.
   *
   * @param role the role
   * @return true if the role is a member of this role team, false otherwise
   *
   * @throws BusinessObjectException upon error
   */
  protected boolean containsRole(Role role)
    throws BusinessObjectException
  {
    if (role == null)
    {
      throw new IllegalArgumentException("Role parameter may not be null.");
    }

    try
    {
      // A role whose ObjectId is not loaded is reported as not a member rather than raising an
      // error.
      return containsRole(role.getObjectId());
    }
    catch (FieldNotLoadedException e)
    {
      //ignored; cannot possibly contain a Role with no ObjectId
      return false;
    }
  }

  /**
   * Returns whether the role is a member of this role team.
   *
   * @param roleOID the ObjectId of the role
   * @return true if the role is a member of this role team, false otherwise
   *
   * @throws BusinessObjectException upon error
   */
  protected boolean containsRole(ObjectId roleOID)
    throws BusinessObjectException
  {
    if (roleOID == null)
    {
      throw new IllegalArgumentException("ObjectId parameter may not be null.");
    }
    // If slot 7 is not available, the result is false without any lookup.
    if (!avail(7))
    {
      return false;
    }
    return containsObjectId(7, roleOID);
  }

  /**
   * Gets the ObjectIds of the roles that are assigned to this role team.
   *
   * @return the ObjectIds of the roles
   *
   * @throws BusinessObjectException upon error
   */
  protected ObjectId[] getRoleObjectIds()
    throws BusinessObjectException
  {
    return getObjectIds(7);
  }

  /**
   * Load the roles ({@link Role}) of this role team.
   *
   * @param fields the fields to load
   * @param filter the filter
   * @param order the sort order
   * @return iterator for Role objects found
   *
   * @throws com.pelsavia.ServerException upon server-side error
   * @throws NetworkException upon network error
   * @throws BusinessObjectException upon error
   */
  protected BOIterator<Role> loadRoles(String[] fields, String filter, String order)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The loaded roles are always restricted to PortfolioId equal to this team's ObjectId. A null
    // or blank caller filter is replaced by that condition alone.
    if (filter == null)
    {
      filter = "PortfolioId = " + getObjectId().toString();
    }
    else
    {
      // A non-blank caller filter is wrapped as "(PortfolioId = 12) and (<filter>)". The
      // parentheses keep an "or" in the caller's filter from widening the scope beyond this team.
      if (!filter.trim().equals(""))
      {
        //Combine with the caller's filter
        filter = "(" + "PortfolioId = " + getObjectId().toString() + ") and (" + filter + ")";
      }
      else
      {
        filter = "PortfolioId = " + getObjectId().toString();
      }
    }

    //Collect the names of all Role fields
    Set<String> allFields = new HashSet<String>();
    // The full set of Role field names is passed to loadObjects together with the requested
    // fields.
    String[] allFieldsArray = Role.getAllFields();
    for (int i = 0; i < allFieldsArray.length; i++)
    {
      allFields.add(allFieldsArray[i]);
    }

    // Rows come from RolesDef.ROLES_DEF and start with Role's internal default load fields.
    BOIterator<Role> it = loadObjects(
      session, RolesDef.ROLES_DEF, Role.getInternalDefaultLoadFields(), fields,
      filter, order, allFields, null, null);

    return it;
  }
}
