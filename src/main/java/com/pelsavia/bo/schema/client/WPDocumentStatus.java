package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.WPDocumentStatusDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Class WPDocumentStatus represents a document status
 */
public class WPDocumentStatus extends  BusinessObject implements Serializable
{
    // Constructors
    public WPDocumentStatus(PSessionCommands sessionCommands) throws PhoenixException
    {
        super(sessionCommands, WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF, null);
    }

    public WPDocumentStatus(PSessionCommands sessionCommands, ObjectId objID) throws PhoenixException
    {
        super(sessionCommands, WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF, objID);
    }

    /**
     * Calls the inherited two-argument overload with this class's definition, so it does not
     * recurse into itself.
     */
    public static String addIconFieldNames(String fieldNames) throws PhoenixException
    {
        return addIconFieldNames(WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF, fieldNames);
    }

    // Setter methods
    /**
     * Sets the document status Id value in this WPDocumentStatus
     */
    public void setDocumentStatusId(String documentStatusId) throws PhoenixException
    {
        // Positions 0 to 2 must follow the field order of WPDocumentStatusDef; the getters use its
        // FLD_ constants.
        setObjectId(WPDocumentStatusDef.ID_DocumentStatusId, documentStatusId);
    }

    /**
     * Sets the sequence number value in this WPDocumentStatus
     */
    public void setSequenceNum(String sequenceNum) throws PhoenixException
    {
        // The string argument is parsed as an integer.
        setIntValue(WPDocumentStatusDef.ID_SequenceNum, sequenceNum);
    }

    /**
     * Sets the document status name value in this WPDocumentStatus
     */
    public void setDocumentStatusName(String documentStatusName) throws PhoenixException
    {
        // Stored as given, whereas WPDocument passes its status name through DocumentStatusName
        // first.
        setStringValue(WPDocumentStatusDef.ID_DocumentStatusName, documentStatusName);
    }

    // Getter methods
    /**
     * Gets the document status Id value in this WPDocumentStatus
     *
     * @return the document status Id
     */
    public String getDocumentStatusId() throws PhoenixException
    {
        return formatIntAsString(WPDocumentStatusDef.FLD_DocumentStatusId);
    }

    /**
     * Gets the sequence number value in this WPDocumentStatus
     *
     * @return the sequence number
     */
    public String getSequenceNum() throws PhoenixException
    {
        return formatInt(WPDocumentStatusDef.FLD_SequenceNum);
    }

    /**
     * Gets the document status name value in this WPDocumentStatus
     *
     * @return the document status name
     */
    public String getDocumentStatusName() throws PhoenixException
    {
        return formatString(WPDocumentStatusDef.FLD_DocumentStatusName);
    }

    /**
     * Create and update audit fields have no setters here and are only read.
     */
    public String getCreateDate() throws PhoenixException
    {
        return formatDate(WPDocumentStatusDef.FLD_CreateDate);
    }
    
    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(WPDocumentStatusDef.FLD_LastUpdateDate);
    }
    
    public String getCreateUser() throws PhoenixException
    {
        return formatString(WPDocumentStatusDef.FLD_CreateUser);
    }
    
    public String getLastUpdateUser() throws PhoenixException
    {
        return formatString(WPDocumentStatusDef.FLD_LastUpdateUser);
    }

}
