/*
 * Models a named portfolio owned by a user, bound to RolePortfolioDef. Setters write the portfolio
 * id, owner, name, type, description, bulk data and two text lists into keyed fields of the
 * inherited store, and getters read them back. The type is held as enum text and converted at both
 * ends, while the role list and staffing data are plain strings that this class does not parse.
 * The user name, the UpperPortfolioName value and the audit fields are read-only here.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RolePortfolioDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.PortfolioType;

import java.sql.Date;

/**
  * RolePortfolio: Server-side extension of the associated definition.  Business object that may be used for creating and manipulating 
  * new role portfolios on the server.
  */

public class RolePortfolio extends BusinessObject
{
    // Constructor
    public RolePortfolio() throws PhoenixException
    {
        // Passes null as the object id; the overload below passes a caller-supplied id.
        super(RolePortfolioDef.ROLEPORTFOLIO_DEF, null);
    }

    public RolePortfolio(ObjectId objID) throws PhoenixException
    {
        super(RolePortfolioDef.ROLEPORTFOLIO_DEF, objID);
    }

    // Writable Setters
    public void setPortfolioId(ObjectId portfolioId) throws PhoenixException
    { setIdField(RolePortfolioDef.ID_PortfolioId, portfolioId); }

    public void setUserId(ObjectId userId) throws PhoenixException
    { setIdField(RolePortfolioDef.ID_UserId, userId); }

    public void setPortfolioName(String portfolioName) throws PhoenixException
    { setStringField(RolePortfolioDef.ID_PortfolioName, portfolioName); }

    public void setPortfolioType(PortfolioType portfolioType) throws PhoenixException
    {
        // Refuses both a Java null and the PortfolioType.NULL constant before the write, so a
        // rejected call leaves the stored type untouched.
        if (portfolioType == null || portfolioType == PortfolioType.NULL)
            throw new PhoenixException("PortfolioType cannot be null.");

        // Stores the enum's toString() text, which getPortfolioType maps back with
        // PortfolioType.getPortfolioType.
        setStringField(RolePortfolioDef.ID_PortfolioType, portfolioType.toString());
    }

    public void setPortfolioDescription(String portfolioDescription) throws PhoenixException
    { setStringField(RolePortfolioDef.ID_PortfolioDescription, portfolioDescription); }

    /**
     * Portfolio data goes through the LongString setter, a different field type from the short
     * string fields around it.
     */
    public void setPortfolioData(LongString portfolioData) throws PhoenixException
    { setLongString(RolePortfolioDef.ID_PortfolioData, portfolioData); }

    /**
     * The role list is kept as one string; this class neither splits nor checks it, so any format
     * for the contained role ids is up to callers.
     */
    public void setRoleList(String roleList) throws PhoenixException
    { setStringField(RolePortfolioDef.ID_RoleList, roleList); }

    public void setProjectUnstaffedStaffedData(String projectUnstaffedStaffedData) throws PhoenixException
    { setStringField(RolePortfolioDef.ID_ProjectUnstaffedStaffedData, projectUnstaffedStaffedData); }

    // Read-Only Getters
    public ObjectId getPortfolioId() throws PhoenixException
    { return getIdField(RolePortfolioDef.ID_PortfolioId); }

    public ObjectId getUserId() throws PhoenixException
    { return getIdField(RolePortfolioDef.ID_UserId); }

    public String getPortfolioName() throws PhoenixException
    { return getString(RolePortfolioDef.ID_PortfolioName); }

    public PortfolioType getPortfolioType() throws PhoenixException
    {
        String sType = getString(RolePortfolioDef.ID_PortfolioType);
        // Converts the stored text back to an enum constant; what unknown or empty text yields is
        // decided by getPortfolioType.
        return PortfolioType.getPortfolioType(sType);
    }

    public String getPortfolioDescription() throws PhoenixException
    { return getString(RolePortfolioDef.ID_PortfolioDescription); }

    public LongString getPortfolioData() throws PhoenixException
    { return getLongString(RolePortfolioDef.ID_PortfolioData); }

    public String getUserName() throws PhoenixException
    { return getString(RolePortfolioDef.ID_UserName); }

    public String getRoleList() throws PhoenixException
    { return getString(RolePortfolioDef.ID_RoleList); }

    public String getProjectUnstaffedStaffedData() throws PhoenixException
    { return getString(RolePortfolioDef.ID_ProjectUnstaffedStaffedData); }

    public String getUpperPortfolioName() throws PhoenixException
    { return getString(RolePortfolioDef.ID_UpperPortfolioName); }

    public Date getCreateDate() throws PhoenixException
    { return getDate(RolePortfolioDef.ID_CreateDate); }

    public Date getLastUpdateDate() throws PhoenixException
    { return getDate(RolePortfolioDef.ID_LastUpdateDate); }

    public String getCreateUser() throws PhoenixException
    { return getString(RolePortfolioDef.ID_CreateUser); }

    public String getLastUpdateUser() throws PhoenixException
    { return getString(RolePortfolioDef.ID_LastUpdateUser); }

}
