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
        // A null id creates a new role; indices follow RolesDef.
        super(RolesDef.ROLES_DEF, null);
    }

    /**
     * Binds to an existing role by id.
     */
    public Roles(ObjectId objID) throws PhoenixException
    {
        super(RolesDef.ROLES_DEF, objID);
    }
    
    // Writable Setters
    public void setParentRoleId(ObjectId parentRoleId) throws PhoenixException
    { setIdField(0, parentRoleId); }

    public void setRoleId(ObjectId roleId) throws PhoenixException
    { setIdField(1, roleId); }

    /**
     * Setters skip fields 2 to 4 because parent name and project id are read-only.
     */
    public void setSequenceNum(int sequenceNum) throws PhoenixException
    { setInt(5, sequenceNum); }

    public void setRoleShortName(String roleShortName) throws PhoenixException
    { setStringField(6, roleShortName); }

    public void setRoleName(String roleName) throws PhoenixException
    { setStringField(7, roleName); }

    /**
     * The description uses the LongString accessor, unlike the name fields.
     */
    public void setRoleDescription(LongString roleDescription) throws PhoenixException
    { setLongString(8, roleDescription); }

    /**
     * Fields 16 and 17 sit after the audit fields 12 to 15 but remain writable.
     */
    public void setCostQuantityLinkFlag(YesNo costQuantityLinkFlag) throws PhoenixException
    { setYesNo(16, costQuantityLinkFlag); }

    public void setCostQtyType(String costQtyType) throws PhoenixException
    { setStringField(17, costQtyType); }

    // Read-Only Getters
    public ObjectId getParentRoleId() throws PhoenixException
    { return getIdField(0); }

    public ObjectId getRoleId() throws PhoenixException
    { return getIdField(1); }

    public String getParentRoleName() throws PhoenixException
    { return getString(2); }

    public ObjectId getProjectId() throws PhoenixException
    { return getIdField(4); }

    public int getSequenceNum() throws PhoenixException
    { return getInt(5); }

    public String getRoleShortName() throws PhoenixException
    { return getString(6); }

    public String getRoleName() throws PhoenixException
    { return getString(7); }

    public LongString getRoleDescription() throws PhoenixException
    { return getLongString(8); }

    public String getUpperRoleName() throws PhoenixException
    { return getString(9); }

    public String getUpperRoleShortName() throws PhoenixException
    { return getString(10); }

    public String getRoleConcatName() throws PhoenixException
    { return getString(11); }

    public Date getCreateDate() throws PhoenixException
    { return getDate(12); }

    public Date getLastUpdateDate() throws PhoenixException
    { return getDate(13); }

    public String getCreateUser() throws PhoenixException
    { return getString(14); }

    public String getLastUpdateUser() throws PhoenixException
    { return getString(15); }

    public YesNo getCostQuantityLinkFlag() throws PhoenixException
    { return getYesNo(16); }

    public String getCostQtyType() throws PhoenixException
    { return getString(17); }

    public ProjectRoleSpread getProjectRoleSpread(int index) throws PhoenixException
    {
        // Field 18 is a spread; index picks one element, and the cast assumes every element there
        // is a ProjectRoleSpread.
        return (ProjectRoleSpread) getBaseSpreadElement(18, index);
    }

}
