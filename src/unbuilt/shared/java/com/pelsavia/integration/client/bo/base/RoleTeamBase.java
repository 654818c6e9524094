package com.pelsavia.integration.client.bo.base;

import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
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
 * Base for role teams, whose roles sit in field 7 as a list of role ObjectIds; every add, remove,
 * contains and get method below works on that one field, so the field number must stay the same in
 * all of them.
 */
public class RoleTeamBase extends BusinessObject
{
    protected RoleTeamBase(
            Session      session,
            BusinessObjectDef   boDef)
    {
        super(session,
              boDef);
    }

    protected RoleTeamBase(
                  Session  session,
                  BusinessObjectDef       boDef,
            ObjectId              objId
    ) throws BusinessObjectException 
    {
        super(session,
              boDef,
              objId);
    }

    protected RoleTeamBase(
                  Session  session,
                  BusinessObjectDef       boDef,
                      PrmRowSet             rowSet,
                      int                   iIndex
    ) throws BusinessObjectException 
    {
        super(session,
              boDef,
              rowSet,
              iIndex);
    }

    /*
     * Validate that the role team has associated roles before being created.
     * Field 7 holds the roles of this role team.
     */
    @Override
    protected void validateRequiredForCreate()
      throws BusinessObjectException
    {
        // An empty list of role ids, whether never set or emptied by the remove methods, blocks
        // creation with an InvalidValueException instead of letting the server reject it.
        if (portfolioGetIds(7).length < 1)
        {
            throw new InvalidValueException("No roles were specified in the role team; " +
                                            "call addRole() to add at least one role before attempting to " +
                                            "create the role team.");
        }
        
        return;
    }

    /****************************************************************************
     * addRole()
     * <p>
     * Description:
     * <p>
     * Add a role to the second side of the master-detail relationship 
     * for this role team.
     * <p>
     * Arguments:
     * <p>
     *   role            The Role record to add.
     * <p>
     * Return value:
     * <p>
     *   None.
     * <p>
     * Exceptions:
     * <p>
     *   IllegalArgumentException      One or more method parameters are null.
     *   BusinessObjectException       An error occurred processing the request.
     * <p>
     * <p>                           
     ***************************************************************************/
    protected void addRole(
            Role    role
    ) throws BusinessObjectException 
    {
        // The null check comes first because the single role is wrapped in an array and passed to
        // addRoles, which would otherwise get an array holding a null.
        if (role == null)
        {
            throw new IllegalArgumentException(
                    "Role parameter may not be null.");
        }

        // Goes through addRoles(Role[]) so the single-role and many-role paths share the same
        // checks and end in the same portfolioAddIds call.
        addRoles(new Role[]{role});
        return;
    }

    /****************************************************************************
     * addRoles()
     * <p>
     * Description:
     * <p>
     * Add one or more roles to the second side of the master-detail  
     * relationship for this role team.
     * <p>
     * Arguments:
     * <p>
     *   roles           Array of Role records to add.
     * <p>
     * Return value:
     * <p>
     *   None.
     * <p>
     * Exceptions:
     * <p>
     *   IllegalArgumentException      One or more method parameters are null.
     *   BusinessObjectException       An error occurred processing the request.
     * <p>
     * <p>                           
     ***************************************************************************/
    protected void addRoles(
            Role[]    roles
    ) throws BusinessObjectException 
    {
        if (roles == null)
        {
            throw new IllegalArgumentException(
                    "Role array parameter may not be null.");
        }

        // An empty Role array is rejected here, but addRoles(ObjectId[]) below has no such check
        // and passes an empty array straight through.
        if (roles.length == 0)
        {
            throw new BusinessObjectException("At least one role must be " +
                                              "specified.");
        }

        // The Role array is handed over as is; getting each role's id is left to portfolioAddIds.
        portfolioAddIds(7, roles);
        return;
    }

    /****************************************************************************
     * addRole()
     * <p>
     * Description:
     * <p>
     * Add a role to the second side of the master-detail relationship 
     * for this role team.
     * <p>
     * Arguments:
     * <p>
     *   objId            The ObjectId of the role to add.
     * <p>
     * Return value:
     * <p>
     *   None.
     * <p>
     * Exceptions:
     * <p>
     *   IllegalArgumentException      One or more method parameters are null.
     *   BusinessObjectException       An error occurred processing the request.
     * <p>                          
     ***************************************************************************/
    protected void addRole(
            ObjectId    objId
    ) throws BusinessObjectException 
    {
        if (objId == null)
        {
            throw new IllegalArgumentException("ObjectId parameter may not " +
                                               "be null.");
        }

        // Wraps the id in a one-element array so both ObjectId paths end in one portfolioAddIds
        // call.
        addRoles(new ObjectId[]{objId});
        return;
    }
    
    /****************************************************************************
     * addRoles()
     * <p>
     * Description:
     * <p>
     * Add one or more roles to the second side of the master-detail  
     * relationship for this role team.
     * <p>
     * Arguments:
     * <p>
     *   objIds        Array of ObjectId's of roles to add.
     * <p>
     * Return value:
     * <p>
     *   None.
     * <p>
     * Exceptions:
     * <p>
     *   IllegalArgumentException      One or more method parameters are null.
     *   BusinessObjectException       An error occurred processing the request.
     * <p>
     * <p>                           
     ***************************************************************************/
    protected void addRoles(
            ObjectId[]    objIds
    ) throws BusinessObjectException 
    {
        if (objIds == null)
        {
            throw new IllegalArgumentException("ObjectId array parameter " +
                                               "may not be null.");
        }

        // No length check is made here, so an empty array reaches portfolioAddIds.
        portfolioAddIds(7, objIds);
        return;
    }
    
    /****************************************************************************
     * removeRole()
     * <p>
     * Description:
     * <p>
     * Remove a role from the second side of the master-detail relationship 
     * for this role team.
     * <p>
     * Arguments:
     * <p>
     *   role            The Role record to remove.
     * <p>
     * Return value:
     * <p>
     *   None.
     * <p>
     * Exceptions:
     * <p>
     *   IllegalArgumentException      One or more method parameters are null.
     *   BusinessObjectException       An error occurred processing the request.
     * <p>
     * <p>                           
     ***************************************************************************/
    protected void removeRole(
            Role    role
    ) throws BusinessObjectException 
    {
        if (role == null)
        {
            throw new IllegalArgumentException(
                    "Role parameter may not be null.");
        }

        // getObjectId() runs on the role before the removal, so a role with no id fails at this
        // point and field 7 is left unchanged.
        portfolioRemoveId(7,
                          role.getObjectId());
        return;
    }
    
    /****************************************************************************
     * removeRoles()
     * <p>
     * Description:
     * <p>
     * Remove one or more roles from the second side of the master-detail relationship 
     * for this role team.
     * <p>
     * Arguments:
     * <p>
     *   roles           Array of Role records to remove.
     * <p>
     * Return value:
     * <p>
     *   None.
     * <p>
     * Exceptions:
     * <p>
     *   IllegalArgumentException      One or more method parameters are null.
     *   BusinessObjectException       An error occurred processing the request.
     * <p>
     * <p>                           
     ***************************************************************************/
    protected void removeRoles(
            Role[]    roles
    ) throws BusinessObjectException 
    {
        if (roles == null)
        {
            throw new IllegalArgumentException(
                    "Role array parameter may not be null.");
        }

        // Same empty-array rule as addRoles(Role[]); the ObjectId overload of removeRoles does not
        // have it.
        if (roles.length == 0)
        {
            throw new BusinessObjectException("At least one role must be " +
                                              "specified.");
        }

        portfolioRemoveIds(7, roles);
        return;
    }
    
    /****************************************************************************
     * removeRole()
     * <p>
     * Description:
     * <p>
     * Remove a role from the second side of the master-detail relationship 
     * for this role team.
     * <p>
     * Arguments:
     * <p>
     *   objId            The ObjectId of the role to remove.
     * <p>
     * Return value:
     * <p>
     *   None.
     * <p>
     * Exceptions:
     * <p>
     *   IllegalArgumentException      One or more method parameters are null.
     *   BusinessObjectException       An error occurred processing the request.
     * <p>
     * <p>                           
     ***************************************************************************/
    protected void removeRole(
            ObjectId    objId
    ) throws BusinessObjectException 
    {
        if (objId == null)
        {
            throw new IllegalArgumentException(
                    "ObjectId parameter may not be null.");
        }

        // Unlike the Role overload, there is no id lookup here, so a valid id always reaches
        // portfolioRemoveId.
        portfolioRemoveId(7, objId);
        return;
    }
    
    /****************************************************************************
     * removeRoles()
     * <p>
     * Description:
     * <p>
     * Remove one or more roles from the second side of the master-detail relationship 
     * for this role team.
     * <p>
     * Arguments:
     * <p>
     *   objIds        Array of ObjectId's of roles to remove.
     * <p>
     * Return value:
     * <p>
     *   None.
     * <p>
     * Exceptions:
     * <p>
     *   IllegalArgumentException      One or more method parameters are null.
     *   BusinessObjectException       An error occurred processing the request.
     * <p>
     * <p>                           
     ***************************************************************************/
    protected void removeRoles(
            ObjectId[]    objIds
    ) throws BusinessObjectException 
    {
        if (objIds == null)
        {
            throw new IllegalArgumentException(
                    "ObjectId array parameter may not be null.");
        }

        portfolioRemoveIds(7, objIds);
        return;
    }

    /****************************************************************************
     * containsRole()
     * <p>
     * Description:
     * <p>
     * Given a role, determine whether it contains the second side of 
     * the master-detail relationship 
     * of this role team.
     * <p>
     * Arguments:
     * <p>
     *   role          The Role record to check for.
     * <p>
     * Return value:
     * <p>
     *   True if this role found to be part of this role team; false otherwise.
     * <p>
     * Exceptions:
     * <p>
     *   IllegalArgumentException      One or more method parameters are null.
     *   BusinessObjectException       An error occurred processing the request.
     * <p>
     * <p>                           
     ***************************************************************************/
    protected boolean containsRole(
            Role    role
    ) throws BusinessObjectException 
    {
        if (role == null)
        {
            throw new IllegalArgumentException(
                    "Role parameter may not be null.");
        }

        try 
        {
            // Getting the role's ObjectId can throw FieldNotLoadedException; that case is caught
            // below and reported as not contained instead of being thrown.
            return containsRole(role.getObjectId());
        }
        catch(FieldNotLoadedException e)
        {
            // A needed field is not loaded; treat the role as not contained
        }
        
        // Reached only when the role's id could not be read, so the caller cannot tell "not a
        // member" from "id not loaded".
        return false;
    }

    /****************************************************************************
     * containsRole()
     * <p>
     * Description:
     * <p>
     * Given an ObjectId of an role, determine whether it contains the second 
     * side of the master-detail relationship 
     * of this role team.
     * <p>
     * Arguments:
     * <p>
     *   objId          The ObjectId of the role to chehck for.
     * <p>
     * Return value:
     * <p>
     *   True if this role found to be part of this role team; false otherwise.
     * <p>
     * Exceptions:
     * <p>
     *   IllegalArgumentException      One or more method parameters are null.
     *   BusinessObjectException       An error occurred processing the request.
     * <p>
     * <p>                           
     ***************************************************************************/
    protected boolean containsRole(
            ObjectId    objId
    ) throws BusinessObjectException 
    {
        if (objId == null)
        {
            throw new IllegalArgumentException(
                    "ObjectId parameter may not be null.");
        }

        // The second side of the master-detail relationship
        // may not be loaded yet.
        if (!isFieldLoaded(7))
        {
            // When field 7 is not loaded the answer is false, even if the role is stored as a
            // member on the server.
            return false;
        }
        else
        {
            return portfolioContainsId(7, objId);
        }
    }

    /****************************************************************************
     * getRoleObjectIds()
     * <p>
     * Description:
     * <p>
     * Get an array of ObjectId's for the second side of the master-detail
     * relationship of this role team.
     * <p>
     * Arguments:
     * <p>
     *   None.
     * <p>
     * Return value:
     * <p>
     *   The ObjectId array.
     * <p>
     * Exceptions:
     * <p>
     *   BusinessObjectException       An error occurred processing the request.
     * <p>
     * <p>                           
     ***************************************************************************/
    protected ObjectId[] getRoleObjectIds()
      throws BusinessObjectException 
    {
        // Unlike containsRole, this does not check isFieldLoaded first; it returns whatever
        // portfolioGetIds gives for field 7.
        return portfolioGetIds(7);
    }

    /*
     * Internal method used by the derived RoleTeam class to execute the WHERE clause
     * processing and actual load for the second side of the
     * master-detail relationship for this roleteam.
     */
    protected BOIterator<Role> loadRoles(
            String[]      fields,
        String        sWhereClause,
        String        sOrderBy
    )
        throws ServerException,
               NetworkException,
               BusinessObjectException  
    {
        // The given where clause is constructed against the Role BO
        // (the collection on this master BO). Ensure that the master-detail
        // relationship is applied to the user query by adding the
        // relationship condition to the query.

        // Construct the query filter corresponding to the master-detail relationship.
        String sFilter = "PortfolioId = " + getObjectId().toString();

        // If there was a user filter provided, then add it too
        if (sWhereClause != null &&
            !sWhereClause.trim().equals(""))
        {
            // Both parts are wrapped in parentheses so that an OR in the user's clause cannot get
            // around the PortfolioId condition; for example "a or b" becomes "(PortfolioId = 5)
            // and (a or b)".
            sFilter = "(" + sFilter + ") and (" + sWhereClause + ")";
        }

        // Gather the set of all Role fields to pass to load().
        Set<String> hsAllFields = new HashSet<String>();
        // The full Role field list is copied into a set so that load can check the requested field
        // names against it.
        String[] allFields = Role.getAllFields();
        for (int i = 0; i < allFields.length; i++)
        {
            hsAllFields.add(allFields[i]);
        }
        
        // Do the load
        return load(m_session,
                RolesDef.ROLES_DEF,
                Role.getInternalDefaultLoadFields(),
                fields,
                sFilter,
                sOrderBy,
                hsAllFields,
                null,
                null);
    }

}
