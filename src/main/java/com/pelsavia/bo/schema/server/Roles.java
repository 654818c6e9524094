/*
 * Represents a role record bound to RolesDef, with a parent role id, a sequence number, names, a
 * long description and cost-quantity settings, each written and read through typed keyed fields of
 * the inherited store. The parent role name, project id, upper and concatenated names and audit
 * fields are read-only here. It also exposes indexed per-project spread elements, read from one
 * spread field and cast to ProjectRoleSpread.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.common.value.spread.ProjectRoleSpread;

import java.sql.Date;

/**
  * Roles: Server-side extension of the associated definition.  Business object that may be used for creating and manipulating new roles on the server.
  */

public class Roles extends BusinessObject
{
    // Constructor
    public Roles() throws PhoenixException
    {
        // Hands null as the id to the base class; the overload below hands over the given id.
        super(RolesDef.ROLES_DEF, null);
    }

    public Roles(ObjectId objID) throws PhoenixException
    {
        super(RolesDef.ROLES_DEF, objID);
    }
    
    // Writable Setters
    public void setParentRoleId(ObjectId parentRoleId) throws PhoenixException
    { setIdField(RolesDef.ID_ParentRoleId, parentRoleId); }

    public void setRoleId(ObjectId roleId) throws PhoenixException
    { setIdField(RolesDef.ID_RoleId, roleId); }

    /**
     * Stores the sequence number as a raw int, with no range or uniqueness check in this class.
     */
    public void setSequenceNum(int sequenceNum) throws PhoenixException
    { setInt(RolesDef.ID_SequenceNum, sequenceNum); }

    public void setRoleShortName(String roleShortName) throws PhoenixException
    { setStringField(RolesDef.ID_RoleShortName, roleShortName); }

    public void setRoleName(String roleName) throws PhoenixException
    { setStringField(RolesDef.ID_RoleName, roleName); }

    /**
     * The description is a LongString field, set and read through the LongString helpers rather
     * than the plain string ones.
     */
    public void setRoleDescription(LongString roleDescription) throws PhoenixException
    { setLongString(RolesDef.ID_RoleDescription, roleDescription); }

    /**
     * The flag uses the YesNo type and its setter; getCostQuantityLinkFlag reads it back under the
     * same key.
     */
    public void setCostQuantityLinkFlag(YesNo costQuantityLinkFlag) throws PhoenixException
    { setYesNo(RolesDef.ID_CostQuantityLinkFlag, costQuantityLinkFlag); }

    public void setCostQtyType(String costQtyType) throws PhoenixException
    { setStringField(RolesDef.ID_CostQtyType, costQtyType); }

    // Read-Only Getters
    public ObjectId getParentRoleId() throws PhoenixException
    { return getIdField(RolesDef.ID_ParentRoleId); }

    public ObjectId getRoleId() throws PhoenixException
    { return getIdField(RolesDef.ID_RoleId); }

    public String getParentRoleName() throws PhoenixException
    { return getString(RolesDef.ID_ParentRoleName); }

    /**
     * The project id has no setter in this class and can only be read.
     */
    public ObjectId getProjectId() throws PhoenixException
    { return getIdField(RolesDef.ID_ProjectId); }

    public int getSequenceNum() throws PhoenixException
    { return getInt(RolesDef.ID_SequenceNum); }

    public String getRoleShortName() throws PhoenixException
    { return getString(RolesDef.ID_RoleShortName); }

    public String getRoleName() throws PhoenixException
    { return getString(RolesDef.ID_RoleName); }

    public LongString getRoleDescription() throws PhoenixException
    { return getLongString(RolesDef.ID_RoleDescription); }

    public String getUpperRoleName() throws PhoenixException
    { return getString(RolesDef.ID_UpperRoleName); }

    public String getUpperRoleShortName() throws PhoenixException
    { return getString(RolesDef.ID_UpperRoleShortName); }

    public String getRoleConcatName() throws PhoenixException
    { return getString(RolesDef.ID_RoleConcatName); }

    public Date getCreateDate() throws PhoenixException
    { return getDate(RolesDef.ID_CreateDate); }

    public Date getLastUpdateDate() throws PhoenixException
    { return getDate(RolesDef.ID_LastUpdateDate); }

    public String getCreateUser() throws PhoenixException
    { return getString(RolesDef.ID_CreateUser); }

    public String getLastUpdateUser() throws PhoenixException
    { return getString(RolesDef.ID_LastUpdateUser); }

    public YesNo getCostQuantityLinkFlag() throws PhoenixException
    { return getYesNo(RolesDef.ID_CostQuantityLinkFlag); }

    public String getCostQtyType() throws PhoenixException
    { return getString(RolesDef.ID_CostQtyType); }

    public ProjectRoleSpread getProjectRoleSpread(int index) throws PhoenixException
    {
        // Reads the element at index from the spread field through the base helper and casts it,
        // so an element of another type raises ClassCastException; which indexes are valid is
        // decided by getBaseSpreadElement.
        return (ProjectRoleSpread) getBaseSpreadElement(RolesDef.ID_ProjectRoleSpread, index);
    }

}
