/*
 * Holds a limit attached to a role: a start date and a maximum units-per-time value, each written
 * and read through typed BusinessObject helpers keyed by RoleLimitDef constants. The role id links
 * the limit to its role, and the audit fields can only be read through this class.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RoleLimitDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.UnitsPerTime;

import java.sql.Date;

/**
  * RoleLimit: Server-side extension of the associated definition.  Business object that may be used for creating and manipulating 
  * new role limits on the server.
  */

public class RoleLimit extends BusinessObject
{
    // Constructor
    public RoleLimit() throws PhoenixException
    {
        // Hands a null id to the base constructor; compare the ObjectId overload below.
        super(RoleLimitDef.ROLELIMIT_DEF, null);
    }

    public RoleLimit(ObjectId objID) throws PhoenixException
    {
        super(RoleLimitDef.ROLELIMIT_DEF, objID);
    }

    // Writable Setters
    public void setRoleLimitId(ObjectId roleLimitId) throws PhoenixException
    { setIdField(RoleLimitDef.ID_RoleLimitId, roleLimitId); }

    public void setRoleId(ObjectId roleId) throws PhoenixException
    { setIdField(RoleLimitDef.ID_RoleId, roleId); }

    /**
     * Uses the BeginDate-specific setter rather than a plain date setter; getStartDate reads the
     * value back with the matching getBeginDate under the same key.
     */
    public void setStartDate(BeginDate startDate) throws PhoenixException
    { setBeginDate(RoleLimitDef.ID_StartDate, startDate); }

    /**
     * The UnitsPerTime value is stored through its own typed setter; nothing here checks it
     * against the start date or the role.
     */
    public void setMaxUnitsPerTime(UnitsPerTime maxUnitsPerTime) throws PhoenixException
    { setUnitsPerTime(RoleLimitDef.ID_MaxUnitsPerTime, maxUnitsPerTime); }

    // Read-Only Getters
    public ObjectId getRoleLimitId() throws PhoenixException
    { return getIdField(RoleLimitDef.ID_RoleLimitId); }

    public ObjectId getRoleId() throws PhoenixException
    { return getIdField(RoleLimitDef.ID_RoleId); }

    public BeginDate getStartDate() throws PhoenixException
    { return getBeginDate(RoleLimitDef.ID_StartDate); }

    public UnitsPerTime getMaxUnitsPerTime() throws PhoenixException
    { return getUnitsPerTime(RoleLimitDef.ID_MaxUnitsPerTime); }

    public Date getCreateDate() throws PhoenixException
    { return getDate(RoleLimitDef.ID_CreateDate); }

    public Date getLastUpdateDate() throws PhoenixException
    { return getDate(RoleLimitDef.ID_LastUpdateDate); }

    public String getCreateUser() throws PhoenixException
    { return getString(RoleLimitDef.ID_CreateUser); }

    public String getLastUpdateUser() throws PhoenixException
    { return getString(RoleLimitDef.ID_LastUpdateUser); }

}
