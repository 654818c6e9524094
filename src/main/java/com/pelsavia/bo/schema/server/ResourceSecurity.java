/*
 * Holds a link between a user and a resource as a business object bound to ResourceSecurityDef.
 * Its setters and getters write and read the same keyed fields in the inherited store. Only the
 * two ids can be set here; the resource names, user name and audit dates and users are exposed
 * read-only.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceSecurityDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

/**
  * ResourceSecurity: Server-side extension of the associated definition.  Business object that may be used for creating and manipulating 
  * new resource security-related objects on the server.
  */

public class ResourceSecurity extends BusinessObject
{
    // Constructor
    public ResourceSecurity() throws PhoenixException
    {
        // Hands null as the id to the base class; the overload below supplies a caller-given id
        // instead.
        super(ResourceSecurityDef.RESOURCESECURITY_DEF, null);
    }

    public ResourceSecurity(ObjectId objID) throws PhoenixException
    {
        super(ResourceSecurityDef.RESOURCESECURITY_DEF, objID);
    }

    // Writable Setters
    public void setUserId(ObjectId userId) throws PhoenixException
    { setIdField(ResourceSecurityDef.ID_UserId, userId); }

    public void setResourceId(ObjectId resourceId) throws PhoenixException
    { setIdField(ResourceSecurityDef.ID_ResourceId, resourceId); }

    // Read-Only Getters
    public ObjectId getUserId() throws PhoenixException
    { return getIdField(ResourceSecurityDef.ID_UserId); }

    public ObjectId getResourceId() throws PhoenixException
    { return getIdField(ResourceSecurityDef.ID_ResourceId); }

    /**
     * The name and audit getters from here on have no matching setters in this class, so their
     * values come only from whatever fills the inherited field store.
     */
    public String getResourceShortName() throws PhoenixException
    { return getString(ResourceSecurityDef.ID_ResourceShortName); }

    public String getResourceName() throws PhoenixException
    { return getString(ResourceSecurityDef.ID_ResourceName); }

    public String getUserName() throws PhoenixException
    { return getString(ResourceSecurityDef.ID_UserName); }

    public Date getCreateDate() throws PhoenixException
    { return getDate(ResourceSecurityDef.ID_CreateDate); }

    public Date getLastUpdateDate() throws PhoenixException
    { return getDate(ResourceSecurityDef.ID_LastUpdateDate); }

    public String getCreateUser() throws PhoenixException
    { return getString(ResourceSecurityDef.ID_CreateUser); }

    public String getLastUpdateUser() throws PhoenixException
    { return getString(ResourceSecurityDef.ID_LastUpdateUser); }

}
