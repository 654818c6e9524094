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
        // A null id creates a new portfolio; indices follow RolePortfolioDef.
        super(RolePortfolioDef.ROLEPORTFOLIO_DEF, null);
    }

    /**
     * Binds to an existing portfolio by id.
     */
    public RolePortfolio(ObjectId objID) throws PhoenixException
    {
        super(RolePortfolioDef.ROLEPORTFOLIO_DEF, objID);
    }

    // Writable Setters
    public void setPortfolioId(ObjectId portfolioId) throws PhoenixException
    { setIdField(0, portfolioId); }

    public void setUserId(ObjectId userId) throws PhoenixException
    { setIdField(1, userId); }

    public void setPortfolioName(String portfolioName) throws PhoenixException
    { setStringField(2, portfolioName); }

    public void setPortfolioType(PortfolioType portfolioType) throws PhoenixException
    {
        // Both a Java null and the NULL constant are refused, so field 3 only receives real type
        // names.
        if (portfolioType == null || portfolioType == PortfolioType.NULL)
            throw new PhoenixException("PortfolioType cannot be null.");

        // Written as the enum's string form and mapped back by getPortfolioType.
        setStringField(3, portfolioType.toString());
    }

    public void setPortfolioDescription(String portfolioDescription) throws PhoenixException
    { setStringField(4, portfolioDescription); }

    /**
     * Field 5 goes through the LongString accessor, unlike the plain string fields around it.
     */
    public void setPortfolioData(LongString portfolioData) throws PhoenixException
    { setLongString(5, portfolioData); }

    /**
     * Setters jump from 5 to 7 because field 6, the user name, is read-only.
     */
    public void setRoleList(String roleList) throws PhoenixException
    { setStringField(7, roleList); }

    public void setProjectUnstaffedStaffedData(String projectUnstaffedStaffedData) throws PhoenixException
    { setStringField(8, projectUnstaffedStaffedData); }

    // Read-Only Getters
    public ObjectId getPortfolioId() throws PhoenixException
    { return getIdField(0); }

    public ObjectId getUserId() throws PhoenixException
    { return getIdField(1); }

    public String getPortfolioName() throws PhoenixException
    { return getString(2); }

    public PortfolioType getPortfolioType() throws PhoenixException
    {
        String sType = getString(3);
        // Rebuilds the enum from stored text on each read.
        return PortfolioType.getPortfolioType(sType);
    }

    public String getPortfolioDescription() throws PhoenixException
    { return getString(4); }

    public LongString getPortfolioData() throws PhoenixException
    { return getLongString(5); }

    public String getUserName() throws PhoenixException
    { return getString(6); }

    public String getRoleList() throws PhoenixException
    { return getString(7); }

    public String getProjectUnstaffedStaffedData() throws PhoenixException
    { return getString(8); }

    /**
     * Field 9 has no setter; it is only read back.
     */
    public String getUpperPortfolioName() throws PhoenixException
    { return getString(9); }

    public Date getCreateDate() throws PhoenixException
    { return getDate(10); }

    public Date getLastUpdateDate() throws PhoenixException
    { return getDate(11); }

    public String getCreateUser() throws PhoenixException
    { return getString(12); }

    public String getLastUpdateUser() throws PhoenixException
    { return getString(13); }

}
