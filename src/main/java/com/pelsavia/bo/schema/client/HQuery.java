package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.HQueryDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Client part of the HQuery business object.
 * 
 */

public class HQuery extends BusinessObject implements Serializable
{
    /**
     * Constructor.
     * @param session the PSessionCommands object
     * @throws PhoenixException 
     */
    public HQuery(PSessionCommands session) throws PhoenixException
    {
        // Passing null as the object id gives an instance with no existing record behind it.
        super(session,HQueryDef.HQUERY_DEF,null);
    }

    /**
     * Constructor.
     * @param session the PSessionCommands object
     * @param objID ObjectId object
     * @throws PhoenixException 
     */
    public HQuery(PSessionCommands session, ObjectId objID) throws PhoenixException
    {
        // The id picks the existing record that this instance refers to.
        super(session,HQueryDef.HQUERY_DEF,objID);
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
        return BusinessObject.addIconFieldNames(HQueryDef.HQUERY_DEF, fieldNames);
    }
    
    /**
     * This function sets the value for the SessionId field.
     * @param sessionId field value.
     * @throws PhoenixException 
     */
    public void setSessionId(String sessionId) throws PhoenixException
    {
        // Same id layout as HQData: session, context and foreign key ids at indexes 0 to 2.
        setObjectId(HQueryDef.ID_SessionId, sessionId); 
    }
    
    /**
     * This function sets the value for the ContextId field.
     * @param contextId field value.
     * @throws PhoenixException 
     */
    public void setContextId(String contextId) throws PhoenixException
    {
        setObjectId(HQueryDef.ID_ContextId, contextId); 
    }
    
    /**
     * This function sets the value for the ForeignKeyId field.
     * @param foreignKeyId field value.
     * @throws PhoenixException 
     */
    public void setForeignKeyId(String foreignKeyId) throws PhoenixException
    {
        setObjectId(HQueryDef.ID_ForeignKeyId, foreignKeyId); 
    }
    
    /**
     * This function returns the value for the SessionId field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getSessionId() throws PhoenixException
    {
        return formatIdValue(HQueryDef.FLD_SessionId);
    }
    
    /**
     * This function returns the value for the ContextId field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getContextId() throws PhoenixException
    {
        return formatIdValue(HQueryDef.FLD_ContextId);
    }
    
    /**
     * This function returns the value for the ForeignKeyId field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getForeignKeyId() throws PhoenixException
    {
        return formatIdValue(HQueryDef.FLD_ForeignKeyId);
    }
    
    /**
     * This function returns the value for the OrderByValue field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getOrderByValue() throws PhoenixException
    {
        // OrderByValue and OrderIds can only be read here, because no setters exist for them.
        return formatString(HQueryDef.FLD_OrderByValue);
    }
    
    /**
     * This function returns the value for the OrderIds field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getOrderIds() throws PhoenixException
    {
        return formatString(HQueryDef.FLD_OrderIds);
    }
}
