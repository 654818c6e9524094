package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.HQDataDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Client part of the HQData business object.
 * 
 */

public class HQData extends BusinessObject implements Serializable
{
    /**
     * Constructor.
     * @param session the PSessionCommands object
     * @throws PhoenixException 
     */
    public HQData(PSessionCommands session) throws PhoenixException
    {
        // Passing null as the object id gives an instance with no existing record behind it.
        super(session,HQDataDef.HQDATA_DEF,null);
    }

    /**
     * Constructor.
     * @param session the PSessionCommands object
     * @param objID ObjectId object
     * @throws PhoenixException 
     */
    public HQData(PSessionCommands session, ObjectId objID) throws PhoenixException
    {
        // The id picks the existing record that this instance refers to.
        super(session,HQDataDef.HQDATA_DEF,objID);
    }

    /**
     * Adds the names of the icon fields of this class to the given field names.
     * 
     * @param fieldNames the field names
     * @return the field names with the icon field names of this class
     * @throws PhoenixException 
     */
    public static String addIconFieldNames(String fieldNames) throws PhoenixException
    {
        return BusinessObject.addIconFieldNames(HQDataDef.HQDATA_DEF, fieldNames);
    }
    
    /**
     * This function sets the value for the SessionId field.
     * @param sessionId field value.
     * @throws PhoenixException 
     */
    public void setSessionId(String sessionId) throws PhoenixException
    {
        // The session, context and foreign key ids sit at indexes 0 to 2 in the definition's field
        // order.
        setObjectId(HQDataDef.ID_SessionId, sessionId); 
    }
    
    /**
     * This function sets the value for the ContextId field.
     * @param contextId field value.
     * @throws PhoenixException 
     */
    public void setContextId(String contextId) throws PhoenixException
    {
        setObjectId(HQDataDef.ID_ContextId, contextId); 
    }
    
    /**
     * This function sets the value for the ForeignKeyId field.
     * @param foreignKeyId field value.
     * @throws PhoenixException 
     */
    public void setForeignKeyId(String foreignKeyId) throws PhoenixException
    {
        setObjectId(HQDataDef.ID_ForeignKeyId, foreignKeyId); 
    }
    
    /**
     * This function returns the value for the SessionId field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getSessionId() throws PhoenixException
    {
        return formatIdValue(HQDataDef.FLD_SessionId);
    }
    
    /**
     * This function returns the value for the ContextId field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getContextId() throws PhoenixException
    {
        return formatIdValue(HQDataDef.FLD_ContextId);
    }
    
    /**
     * This function returns the value for the ForeignKeyId field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getForeignKeyId() throws PhoenixException
    {
        return formatIdValue(HQDataDef.FLD_ForeignKeyId);
    }
    
    /**
     * This function returns the value for the Value field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getValue() throws PhoenixException
    {
        // Value is formatted as an id, not as a string, and it has no setter in this class.
        return formatIdValue(HQDataDef.FLD_Value);
    }
}
