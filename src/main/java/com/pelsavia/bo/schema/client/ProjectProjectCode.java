/*
 * Wraps a record, defined by ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF, that ties project, code
 * type and code identifiers to weights, alias IDs, WBS IDs and several flags. Each field is
 * exposed as String setters and getters on a session-bound BusinessObject. Each setter names its
 * field by an ID_ constant and picks a typed superclass setter; most getters read the FLD_
 * constant through a format method. Status code is stored as enum text and returned as a localized
 * description. Several name fields and the audit fields can only be read.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectProjectCodeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.StatusCode;

import java.io.Serializable;

public class ProjectProjectCode
    extends BusinessObject
    implements Serializable
{
    /**
     * Passes a null ObjectId to the superclass; the two-argument form passes the caller's ObjectId
     * with the same definition.
     */
    public ProjectProjectCode(PSessionCommands sessionCommands)
        throws PhoenixException
    {
        super( sessionCommands, ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF, null );
    }

    public ProjectProjectCode(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException
    {
        super( sessionCommands, ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF, objID );
    }


    /**
     * Static; forwards to BusinessObject.addIconFieldNames with this definition and returns that
     * result for fieldNames.
     */
    static public String addIconFieldNames(String fieldNames)
        throws PhoenixException
    {
        return BusinessObject.addIconFieldNames( ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF, fieldNames );
    }

    /**
     * Project, code type and code IDs are set separately through setObjectId. Nothing here checks
     * that they agree with each other.
     */
    public void setProjectId(String projectId) throws PhoenixException {
        setObjectId( ProjectProjectCodeDef.ID_ProjectId, projectId );
    }
    public void setProjectCodeTypeId(String projectCodeTypeId) throws PhoenixException {
        setObjectId( ProjectProjectCodeDef.ID_ProjectCodeTypeId, projectCodeTypeId );
    }
    public void setProjectCodeId(String projectCodeId) throws PhoenixException {
        setObjectId( ProjectProjectCodeDef.ID_ProjectCodeId, projectCodeId );
    }
    /**
     * The three weights go through setNonNegativeValue and come back through getRawString rather
     * than a format method.
     */
    public void setMaxCodeWeight(String maxCodeWeight) throws PhoenixException {
        setNonNegativeValue( ProjectProjectCodeDef.ID_MaxCodeWeight, maxCodeWeight );
    }
    public void setCodeValueWeight(String codeValueWeight) throws PhoenixException {
        setNonNegativeValue( ProjectProjectCodeDef.ID_CodeValueWeight, codeValueWeight );
    }
    public void setCodeTypeWeight(String codeTypeWeight) throws PhoenixException {
        setNonNegativeValue( ProjectProjectCodeDef.ID_CodeTypeWeight, codeTypeWeight );
    }
    /**
     * SecureCodeFlag uses the yes/no pair, whereas SummaryDataFlag below uses setBoolean with
     * formatEnum.
     */
    public void setSecureCodeFlag(String secureCodeFlag) throws PhoenixException {
        setYesNo( ProjectProjectCodeDef.ID_SecureCodeFlag, secureCodeFlag );
    }
    /**
     * Alias code and alias code type IDs are independent object-ID fields, set and read like the
     * primary code IDs.
     */
    public void setAliasProjectCodeId(String aliasProjectCodeId) throws PhoenixException {
        setObjectId( ProjectProjectCodeDef.ID_AliasProjectCodeId, aliasProjectCodeId );
    }
    public void setAliasProjectCodeTypeId(String aliasProjectCodeTypeId) throws PhoenixException {
        setObjectId( ProjectProjectCodeDef.ID_AliasProjectCodeTypeId, aliasProjectCodeTypeId );
    }
    public void setProjectOriginalId(String projectOriginalId) throws PhoenixException {
        setObjectId( ProjectProjectCodeDef.ID_ProjectOriginalId, projectOriginalId );
    }
    public void setProjectFlag(String projectFlag) throws PhoenixException {
        setStringValue( ProjectProjectCodeDef.ID_ProjectFlag, projectFlag );
    }
    /**
     * Normalizes through StatusCode.getStatusCode and stores the enum's toString(); getStatusCode
     * reverses the lookup for display.
     */
    public void setStatusCode(String statusCode) throws PhoenixException {
        setStringValue( ProjectProjectCodeDef.ID_StatusCode, StatusCode.getStatusCode( statusCode ).toString() );
    }
    public void setSummaryDataFlag(String summaryDataFlag) throws PhoenixException {
        setBoolean( ProjectProjectCodeDef.ID_SummaryDataFlag, summaryDataFlag );
    }
    /**
     * ParentWbsId and WbsId are separate fields; setting one leaves the other unchanged in this
     * class.
     */
    public void setParentWbsId(String parentWbsId) throws PhoenixException {
        setObjectId( ProjectProjectCodeDef.ID_ParentWbsId, parentWbsId );
    }
    public void setWbsId(String wbsId) throws PhoenixException {
        setObjectId( ProjectProjectCodeDef.ID_WbsId, wbsId );
    }
    public void setIsBaseline(String isBaseline) throws PhoenixException {
        setYesNo( ProjectProjectCodeDef.ID_IsBaseline, isBaseline );
    }
    public String getProjectId() throws PhoenixException {
        return formatIntAsString( ProjectProjectCodeDef.FLD_ProjectId );
    }
    public String getProjectCodeTypeId() throws PhoenixException {
        return formatIntAsString( ProjectProjectCodeDef.FLD_ProjectCodeTypeId );
    }
    public String getProjectCodeId() throws PhoenixException {
        return formatIntAsString( ProjectProjectCodeDef.FLD_ProjectCodeId );
    }
    /**
     * ProjectCodeType, ProjectCodeName, ShortName, ProjectName and ProjectShortName have no
     * setters here, so this wrapper can only read them.
     */
    public String getProjectCodeType() throws PhoenixException {
        return formatString( ProjectProjectCodeDef.FLD_ProjectCodeType );
    }
    public String getProjectCodeName() throws PhoenixException {
        return formatString( ProjectProjectCodeDef.FLD_ProjectCodeName );
    }
    public String getShortName() throws PhoenixException {
        return formatString( ProjectProjectCodeDef.FLD_ShortName );
    }
    public String getProjectName() throws PhoenixException {
        return formatString( ProjectProjectCodeDef.FLD_ProjectName );
    }
    public String getProjectShortName() throws PhoenixException {
        return formatString( ProjectProjectCodeDef.FLD_ProjectShortName );
    }
    /**
     * Returns the stored weight through getRawString, mirroring setNonNegativeValue;
     * CodeValueWeight and CodeTypeWeight work the same way.
     */
    public String getMaxCodeWeight() throws PhoenixException {
        return getRawString( ProjectProjectCodeDef.FLD_MaxCodeWeight );
    }
    public String getCodeValueWeight() throws PhoenixException {
        return getRawString( ProjectProjectCodeDef.FLD_CodeValueWeight );
    }
    public String getCodeTypeWeight() throws PhoenixException {
        return getRawString( ProjectProjectCodeDef.FLD_CodeTypeWeight );
    }
    public String getSecureCodeFlag() throws PhoenixException {
        return formatYesNo( ProjectProjectCodeDef.FLD_SecureCodeFlag );
    }
    public String getAliasProjectCodeId() throws PhoenixException {
        return formatIntAsString( ProjectProjectCodeDef.FLD_AliasProjectCodeId );
    }
    public String getAliasProjectCodeTypeId() throws PhoenixException {
        return formatIntAsString( ProjectProjectCodeDef.FLD_AliasProjectCodeTypeId );
    }
    public String getProjectOriginalId() throws PhoenixException {
        return formatIntAsString( ProjectProjectCodeDef.FLD_ProjectOriginalId );
    }
    public String getProjectFlag() throws PhoenixException {
        return formatString( ProjectProjectCodeDef.FLD_ProjectFlag );
    }
    /**
     * Reads the enum text with formatDefault on ID_StatusCode, maps it back through
     * StatusCode.getStatusCode, and returns the session-localized description.
     */
    public String getStatusCode() throws PhoenixException {
        String sType = formatDefault( ProjectProjectCodeDef.ID_StatusCode );
        StatusCode type = StatusCode.getStatusCode( sType );
        return( type.getDescription( sessionCommands.getStringLocalizer() ) );
    }
    /**
     * Read through formatEnum, matching setBoolean on the setter side.
     */
    public String getSummaryDataFlag() throws PhoenixException {
        return formatEnum( ProjectProjectCodeDef.FLD_SummaryDataFlag );
    }
    public String getParentWbsId() throws PhoenixException {
        return formatIntAsString( ProjectProjectCodeDef.FLD_ParentWbsId );
    }
    public String getWbsId() throws PhoenixException {
        return formatIntAsString( ProjectProjectCodeDef.FLD_WbsId );
    }
    /**
     * Audit fields are read-only: dates through formatDate, users through formatString.
     */
    public String getCreateDate() throws PhoenixException {
        return formatDate( ProjectProjectCodeDef.FLD_CreateDate );
    }
    public String getLastUpdateDate() throws PhoenixException {
        return formatDate( ProjectProjectCodeDef.FLD_LastUpdateDate );
    }
    public String getCreateUser() throws PhoenixException {
        return formatString( ProjectProjectCodeDef.FLD_CreateUser );
    }
    public String getLastUpdateUser() throws PhoenixException {
        return formatString( ProjectProjectCodeDef.FLD_LastUpdateUser );
    }
    /**
     * Baseline flag pairs with setIsBaseline's setYesNo through formatYesNo.
     */
    public String getIsBaseline() throws PhoenixException {
        return formatYesNo( ProjectProjectCodeDef.FLD_IsBaseline );
    }
}
