/*
 * Wraps one IssueHistory record through BusinessObject helpers keyed by IssueHistoryDef. The
 * history text is written with setLongString and read with formatLongString, the issue and project
 * ids go through setObjectId and formatIntAsString, and the baseline flag goes through setYesNo
 * and formatYesNo. The create and update dates and users have getters only, so this class never
 * writes them.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.IssueHistoryDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * "Client-side" representation of an IssueHistory object.
 */
public class IssueHistory extends BusinessObject implements Serializable
{
    /**
     * Constructors differ only in the object id given to BusinessObject; both pass
     * ISSUEHISTORY_DEF.
     */
    public IssueHistory(PSessionCommands sessionCommands) throws PhoenixException
    {
        super(sessionCommands, IssueHistoryDef.ISSUEHISTORY_DEF, null);
    }


    public IssueHistory(PSessionCommands sessionCommands, ObjectId objID)
            throws PhoenixException
    {
        super(sessionCommands, IssueHistoryDef.ISSUEHISTORY_DEF, objID);
    }

    /**
     * Adds the icon field names of this object type to the given field names.
     *
     * @param fieldNames The String of field names.
     */
    public static String addIconFieldNames(String fieldNames) throws PhoenixException
    {
        return addIconFieldNames(IssueHistoryDef.ISSUEHISTORY_DEF, fieldNames);
    }


    /**
     * The history text uses the long-string path rather than setStringValue, and is paired with
     * formatLongString in getIssueHistory.
     */
    public void setIssueHistory(java.lang.String issueHistory)
            throws PhoenixException
    {
        setLongString(IssueHistoryDef.ID_IssueHistory, issueHistory);
    }


    public void setIssueId(java.lang.String issueId) throws PhoenixException
    {
        setObjectId(IssueHistoryDef.ID_IssueId, issueId);
    }


    public void setProjectId(java.lang.String projectId) throws PhoenixException
    {
        setObjectId(IssueHistoryDef.ID_ProjectId, projectId);
    }


    public void setIsBaseline(java.lang.String isBaseline) throws PhoenixException
    {
        setYesNo(IssueHistoryDef.ID_IsBaseline, isBaseline);
    }


    public java.lang.String getIssueHistory() throws PhoenixException
    {
        return formatLongString(IssueHistoryDef.FLD_IssueHistory);
    }


    public java.lang.String getIssueId() throws PhoenixException
    {
        return formatIntAsString(IssueHistoryDef.FLD_IssueId);
    }


    public java.lang.String getProjectId() throws PhoenixException
    {
        return formatIntAsString(IssueHistoryDef.FLD_ProjectId);
    }


    /**
     * The create and update dates are formatted with formatDate, while the user fields next to
     * them are read with getStringArray like other plain strings.
     */
    public java.lang.String getCreateDate() throws PhoenixException
    {
        return formatDate(IssueHistoryDef.FLD_CreateDate);
    }


    public java.lang.String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(IssueHistoryDef.FLD_LastUpdateDate);
    }


    public java.lang.String getCreateUser() throws PhoenixException
    {
        return getStringArray(IssueHistoryDef.FLD_CreateUser);
    }


    public java.lang.String getLastUpdateUser() throws PhoenixException
    {
        return getStringArray(IssueHistoryDef.FLD_LastUpdateUser);
    }


    public java.lang.String getIsBaseline() throws PhoenixException
    {
        return formatYesNo(IssueHistoryDef.FLD_IsBaseline);
    }
}
