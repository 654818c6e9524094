package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.IssueHistoryDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;

/**
 * IssueHistories
 */
public class IssueHistory extends BusinessObject
{

    /**
     * Default constructor.
     */
    public IssueHistory()
        throws PhoenixException
    {
        // Binds this object to the ISSUEHISTORY_DEF layout. Fields 3 to 6 (create and update dates
        // and users) have getters only.
        super(IssueHistoryDef.ISSUEHISTORY_DEF, null);
    }


    /**
     * Constructor.
     * @param objID  Java object identifier to configure for.
     */
    public IssueHistory(ObjectId objID)
        throws PhoenixException
    {
        super(IssueHistoryDef.ISSUEHISTORY_DEF, objID);
    }


    /**
     * Set the "issueHistory" value.
     * @param issueHistory LongString
     */
    public void setIssueHistory(LongString issueHistory)
        throws PhoenixException
    {
        // The history text goes through setLongString, not setStringField, so it must be passed as
        // a LongString value.
        setLongString(IssueHistoryDef.ID_IssueHistory, issueHistory);
    }


    /**
     * Set the "issueId" value.
     * @param issueId ObjectId
     */
    public void setIssueId(ObjectId issueId)
        throws PhoenixException
    {
        setIdField(IssueHistoryDef.ID_IssueId, issueId);
    }


    /**
     * Set the "projectId" value.
     * @param projectId ObjectId
     */
    public void setProjectId(ObjectId projectId)
        throws PhoenixException
    {
        setIdField(IssueHistoryDef.ID_ProjectId, projectId);
    }


    /**
     * Set the "isBaseline" value.
     * @param isBaseline YesNo
     */
    public void setIsBaseline(YesNo isBaseline)
        throws PhoenixException
    {
        // Index 7 follows the audit fields 3 to 6, which this class never writes.
        setYesNo(IssueHistoryDef.ID_IsBaseline, isBaseline);
    }


    /**
     * Get the "issueHistory" value.
     * @return LongString
     */
    public LongString getIssueHistory()
        throws PhoenixException
    {
        return getLongString(IssueHistoryDef.ID_IssueHistory);
    }


    /**
     * Get the "issueId" value.
     * @return ObjectId
     */
    public ObjectId getIssueId()
        throws PhoenixException
    {
        return getIdField(IssueHistoryDef.ID_IssueId);
    }


    /**
     * Get the "projectId" value.
     * @return ObjectId
     */
    public ObjectId getProjectId()
        throws PhoenixException
    {
        return getIdField(IssueHistoryDef.ID_ProjectId);
    }


    /**
     * Get the "createDate" value.
     * @return Date
     */
    public java.sql.Date getCreateDate()
        throws PhoenixException
    {
        return getDate(IssueHistoryDef.ID_CreateDate);
    }


    /**
     * Get the "lastUpdateDate" value.
     * @return Date
     */
    public java.sql.Date getLastUpdateDate()
        throws PhoenixException
    {
        return getDate(IssueHistoryDef.ID_LastUpdateDate);
    }


    /**
     * Get the "createUser" value.
     * @return String
     */
    public String getCreateUser()
        throws PhoenixException
    {
        return getString(IssueHistoryDef.ID_CreateUser);
    }


    /**
     * Get the "lastUpdateUser" value.
     * @return String
     */
    public String getLastUpdateUser()
        throws PhoenixException
    {
        return getString(IssueHistoryDef.ID_LastUpdateUser);
    }


    /**
     * Get the "isBaseline" value.
     * @return YesNo
     */
    public YesNo getIsBaseline()
        throws PhoenixException
    {
        return getYesNo(IssueHistoryDef.ID_IsBaseline);
    }


}
