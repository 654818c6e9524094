/*
 * Wraps a project portfolio record as a session-bound object built on BusinessObject with
 * ProjectPortfolioDef.PROJECTPORTFOLIO_DEF, with its fields exposed as String setters and getters.
 * Each setter names its field by an ID_ constant and picks a typed superclass setter (object ID,
 * string, boolean, long string, filter, yes/no, date, list item or array). Most getters read by an
 * FLD_ constant through a format method. Portfolio type is stored as enum text and returned as a
 * localized description. The project ID array is read and written either one element at a time or
 * whole, always through ID_ProjectIdArray.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.PortfolioType;

import java.io.Serializable;

public class ProjectPortfolio
    extends BusinessObject
    implements Serializable
{
    /**
     * Passes a null ObjectId to the superclass. The two-argument form passes the caller's ObjectId
     * with the same definition.
     */
    public ProjectPortfolio(PSessionCommands sessionCommands)
        throws PhoenixException
    {
        super( sessionCommands, ProjectPortfolioDef.PROJECTPORTFOLIO_DEF, null );
    }

    public ProjectPortfolio(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException
    {
        super( sessionCommands, ProjectPortfolioDef.PROJECTPORTFOLIO_DEF, objID );
    }


    /**
     * Static; forwards to BusinessObject.addIconFieldNames with the portfolio definition and
     * returns that call's result for fieldNames.
     */
    static public String addIconFieldNames(String fieldNames)
        throws PhoenixException
    {
        return BusinessObject.addIconFieldNames( ProjectPortfolioDef.PROJECTPORTFOLIO_DEF, fieldNames );
    }

    public void setPortfolioId(String portfolioId) throws PhoenixException {
        setObjectId( ProjectPortfolioDef.ID_PortfolioId, portfolioId );
    }
    public void setUserId(String userId) throws PhoenixException {
        setObjectId( ProjectPortfolioDef.ID_UserId, userId );
    }
    public void setPortfolioName(String portfolioName) throws PhoenixException {
        setStringValue( ProjectPortfolioDef.ID_PortfolioName, portfolioName );
    }
    /**
     * Normalizes the input through PortfolioType.getPortfolioType and stores the enum's
     * toString(). getPortfolioType does the reverse lookup for display.
     */
    public void setPortfolioType(String portfolioType) throws PhoenixException {
        setStringValue( ProjectPortfolioDef.ID_PortfolioType, PortfolioType.getPortfolioType( portfolioType ).toString() );
    }
    /**
     * Both include flags are written with setBoolean but read back with formatEnum, not
     * formatYesNo.
     */
    public void setIncludeClosedProjects(String includeClosedProjects) throws PhoenixException {
        setBoolean( ProjectPortfolioDef.ID_IncludeClosedProjects, includeClosedProjects );
    }
    public void setIncludeWhatifProjects(String includeWhatifProjects) throws PhoenixException {
        setBoolean( ProjectPortfolioDef.ID_IncludeWhatifProjects, includeWhatifProjects );
    }
    public void setPortfolioDescription(String portfolioDescription) throws PhoenixException {
        setStringValue( ProjectPortfolioDef.ID_PortfolioDescription, portfolioDescription );
    }
    public void setPortfolioData(String portfolioData) throws PhoenixException {
        setLongString( ProjectPortfolioDef.ID_PortfolioData, portfolioData );
    }
    public void setProjectList(String projectList) throws PhoenixException {
        setStringValue( ProjectPortfolioDef.ID_ProjectList, projectList );
    }

    //This field has been deprecated
    @Deprecated
    public void setProjectIdList(String projectIdList) throws PhoenixException {
        setStringValue( ProjectPortfolioDef.ID_ProjectIdList, projectIdList );
    }
    /**
     * Writes a single element at index through setListItem; handling of an out-of-range index is
     * left to the superclass. The overload below sets the whole field from an array via
     * setStringArray, on the same ID_ProjectIdArray.
     */
    public void setProjectIdArray(int index, String projectIdArray) throws PhoenixException {
        setListItem( ProjectPortfolioDef.ID_ProjectIdArray, index, projectIdArray );
    }
    public void setProjectIdArray(String[] projectIdArray ) throws PhoenixException {
        setStringArray( ProjectPortfolioDef.ID_ProjectIdArray, projectIdArray );
    }
    /**
     * The filter is written with setFilter2 and read with formatStringValue, a different pair from
     * the plain string fields.
     */
    public void setProjectFilter(String projectFilter) throws PhoenixException {
        setFilter2( ProjectPortfolioDef.ID_ProjectFilter, projectFilter );
    }
    public void setReapplyProjectFilter(String reapplyProjectFilter) throws PhoenixException {
        setYesNo( ProjectPortfolioDef.ID_ReapplyProjectFilter, reapplyProjectFilter );
    }
    public void setProjectUnstaffedStaffedData(String projectUnstaffedStaffedData) throws PhoenixException {
        setStringValue( ProjectPortfolioDef.ID_ProjectUnstaffedStaffedData, projectUnstaffedStaffedData );
    }
    /**
     * LastRefreshDate is settable, unlike CreateDate and LastUpdateDate, which only have getters.
     */
    public void setLastRefreshDate(String lastRefreshDate) throws PhoenixException {
        setDate( ProjectPortfolioDef.ID_LastRefreshDate, lastRefreshDate );
    }
    public String getPortfolioId() throws PhoenixException {
        return formatIntAsString( ProjectPortfolioDef.FLD_PortfolioId );
    }
    public String getUserId() throws PhoenixException {
        return formatIntAsString( ProjectPortfolioDef.FLD_UserId );
    }
    public String getPortfolioName() throws PhoenixException {
        return formatString( ProjectPortfolioDef.FLD_PortfolioName );
    }
    /**
     * Reads the enum text with formatDefault on ID_PortfolioType and maps it back through
     * PortfolioType.getPortfolioType. It returns the session-localized description, not the stored
     * code.
     */
    public String getPortfolioType() throws PhoenixException {
        String sType = formatDefault( ProjectPortfolioDef.ID_PortfolioType );
        PortfolioType type = PortfolioType.getPortfolioType( sType );
        return( type.getDescription( sessionCommands.getStringLocalizer() ) );
    }
    public String getIncludeClosedProjects() throws PhoenixException {
        return formatEnum( ProjectPortfolioDef.FLD_IncludeClosedProjects );
    }
    public String getIncludeWhatifProjects() throws PhoenixException {
        return formatEnum( ProjectPortfolioDef.FLD_IncludeWhatifProjects );
    }
    public String getPortfolioDescription() throws PhoenixException {
        return formatString( ProjectPortfolioDef.FLD_PortfolioDescription );
    }
    /**
     * UserName has no setter in this class. UpperPortfolioName, HasScenarios and the create/update
     * audit fields are likewise read-only here.
     */
    public String getUserName() throws PhoenixException {
        return formatString( ProjectPortfolioDef.FLD_UserName );
    }
    public String getPortfolioData() throws PhoenixException {
        return formatLongString( ProjectPortfolioDef.FLD_PortfolioData );
    }
    public String getProjectList() throws PhoenixException {
        return formatString( ProjectPortfolioDef.FLD_ProjectList );
    }

    // This field has been deprecated
    @Deprecated
    public String getProjectIdList() throws PhoenixException {
        return formatString( ProjectPortfolioDef.FLD_ProjectIdList );
    }
    /**
     * The indexed and whole-array getters read by the ID_ constant, matching setListItem and
     * setStringArray on the setter side.
     */
    public String getProjectIdArray(int index) throws PhoenixException {
        return( getListItem( ProjectPortfolioDef.ID_ProjectIdArray, index ) );
    }
    public String[] getProjectIdArray() throws PhoenixException {
        return( getStringArray( ProjectPortfolioDef.ID_ProjectIdArray ) );
    }
    public String getProjectFilter() throws PhoenixException {
        return formatStringValue( ProjectPortfolioDef.FLD_ProjectFilter );
    }
    public String getReapplyProjectFilter() throws PhoenixException {
        return formatYesNo( ProjectPortfolioDef.FLD_ReapplyProjectFilter );
    }
    public String getProjectUnstaffedStaffedData() throws PhoenixException {
        return formatString( ProjectPortfolioDef.FLD_ProjectUnstaffedStaffedData );
    }
    public String getUpperPortfolioName() throws PhoenixException {
        return formatString( ProjectPortfolioDef.FLD_UpperPortfolioName );
    }
    /**
     * Read through formatYesNo, so it is formatted like ReapplyProjectFilter and not like the
     * boolean include flags.
     */
    public String getHasScenarios() throws PhoenixException {
        return formatYesNo( ProjectPortfolioDef.FLD_HasScenarios );
    }
    /**
     * Audit dates use formatDate; the users below use formatString.
     */
    public String getCreateDate() throws PhoenixException {
        return formatDate( ProjectPortfolioDef.FLD_CreateDate );
    }
    public String getLastUpdateDate() throws PhoenixException {
        return formatDate( ProjectPortfolioDef.FLD_LastUpdateDate );
    }
    public String getLastRefreshDate() throws PhoenixException {
        return formatDate( ProjectPortfolioDef.FLD_LastRefreshDate );
    }
    public String getCreateUser() throws PhoenixException {
        return formatString( ProjectPortfolioDef.FLD_CreateUser );
    }
    public String getLastUpdateUser() throws PhoenixException {
        return formatString( ProjectPortfolioDef.FLD_LastUpdateUser );
    }
}
