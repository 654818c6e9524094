/*
 * Links a role to a portfolio through a business object bound to RoleRolePortfolioDef. Only the
 * portfolio id and role id can be set, and the role and portfolio names are read-only here. It is
 * the only class in this group with no audit date or user getters.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RoleRolePortfolioDef;
import com.pelsavia.common.value.ObjectId;

/**
  * RoleRolePortfolio: Server-side extension of the associated definition.  Business object that may be used for creating and manipulating new 
  * role portfolio assignments on the server.
  */

public class RoleRolePortfolio extends BusinessObject
{
    // Constructor
    public RoleRolePortfolio() throws PhoenixException
    {
        // Passes null as the id; the other constructor passes the caller's id.
        super(RoleRolePortfolioDef.ROLEROLEPORTFOLIO_DEF, null);
    }

    public RoleRolePortfolio(ObjectId objID) throws PhoenixException
    {
        super(RoleRolePortfolioDef.ROLEROLEPORTFOLIO_DEF, objID);
    }

    // Writable Setters
    public void setPortfolioId(ObjectId portfolioId) throws PhoenixException
    { setIdField(RoleRolePortfolioDef.ID_PortfolioId, portfolioId); }

    public void setRoleId(ObjectId roleId) throws PhoenixException
    { setIdField(RoleRolePortfolioDef.ID_RoleId, roleId); }

    // Read-Only Getters
    public ObjectId getPortfolioId() throws PhoenixException
    { return getIdField(RoleRolePortfolioDef.ID_PortfolioId); }

    public ObjectId getRoleId() throws PhoenixException
    { return getIdField(RoleRolePortfolioDef.ID_RoleId); }

    /**
     * These names have no setters here, so they change only through the inherited field store, not
     * through this class.
     */
    public String getRoleName() throws PhoenixException
    { return getString(RoleRolePortfolioDef.ID_RoleName); }

    public String getRoleShortName() throws PhoenixException
    { return getString(RoleRolePortfolioDef.ID_RoleShortName); }

    public String getPortfolioName() throws PhoenixException
    { return getString(RoleRolePortfolioDef.ID_PortfolioName); }

}
