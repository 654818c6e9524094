package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.FundingSourceDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Client part of the FundingSource business object.
 * 
 */

public class FundingSource extends BusinessObject implements Serializable
{
    /**
     * Constructor.
     * @param session the PSessionCommands object
     * @throws PhoenixException 
     */
    public FundingSource(PSessionCommands session) throws PhoenixException
    {
        // Passing null as the object id gives an instance with no existing record behind it.
        super(session,FundingSourceDef.FUNDINGSOURCE_DEF,null);
    }

    /**
     * Constructor.
     * @param session the PSessionCommands object
     * @param objID ObjectId object
     * @throws PhoenixException 
     */
    public FundingSource(PSessionCommands session, ObjectId objID) throws PhoenixException
    {
        // The id picks the existing record that this instance refers to.
        super(session,FundingSourceDef.FUNDINGSOURCE_DEF,objID);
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
        return BusinessObject.addIconFieldNames(FundingSourceDef.FUNDINGSOURCE_DEF, fieldNames);
    }
    
    /**
     * This function sets the value for the FundingSourceDescription field.
     * @param fundingSourceDescription field value.
     * @throws PhoenixException 
     */
    public void setFundingSourceDescription(String fundingSourceDescription) throws PhoenixException
    {
        // The description sits at index 0, ahead of the id. Positions follow the definition's
        // field order, not the order of importance.
        setLongString(FundingSourceDef.ID_FundingSourceDescription, fundingSourceDescription); 
    }
    
    /**
     * This function sets the value for the FundingId field.
     * @param fundingId field value.
     * @throws PhoenixException 
     */
    public void setFundingId(String fundingId) throws PhoenixException
    {
        setObjectId(FundingSourceDef.ID_FundingId, fundingId); 
    }
    
    /**
     * This function sets the value for the ParentFundingId field.
     * @param parentFundingId field value.
     * @throws PhoenixException 
     */
    public void setParentFundingId(String parentFundingId) throws PhoenixException
    {
        // Parent and own id are separate fields, and nothing here checks that a source is not its
        // own parent.
        setObjectId(FundingSourceDef.ID_ParentFundingId, parentFundingId); 
    }
    
    /**
     * This function sets the value for the FundingSourceName field.
     * @param fundingSourceName field value.
     * @throws PhoenixException 
     */
    public void setFundingSourceName(String fundingSourceName) throws PhoenixException
    {
        setStringValue(FundingSourceDef.ID_FundingSourceName, fundingSourceName); 
    }
    
    /**
     * This function sets the value for the SequenceNumber field.
     * @param sequenceNumber field value.
     * @throws PhoenixException 
     */
    public void setSequenceNumber(String sequenceNumber) throws PhoenixException
    {
        // The text value is stored through the integer setter, so parsing and rejecting bad input
        // happen in setIntValue.
        setIntValue(FundingSourceDef.ID_SequenceNumber, sequenceNumber); 
    }
    
    /**
     * This function returns the value for the FundingSourceDescription field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getFundingSourceDescription() throws PhoenixException
    {
        // Uses the long-string formatter, matching setLongString on write.
        return formatLongString(FundingSourceDef.FLD_FundingSourceDescription);
    }
    
    /**
     * This function returns the value for the FundingId field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getFundingId() throws PhoenixException
    {
        return formatIdValue(FundingSourceDef.FLD_FundingId);
    }
    
    /**
     * This function returns the value for the ParentFundingId field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getParentFundingId() throws PhoenixException
    {
        return formatIdValue(FundingSourceDef.FLD_ParentFundingId);
    }
    
    /**
     * This function returns the value for the FundingSourceName field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getFundingSourceName() throws PhoenixException
    {
        return formatString(FundingSourceDef.FLD_FundingSourceName);
    }
    
    /**
     * This function returns the value for the SequenceNumber field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getSequenceNumber() throws PhoenixException
    {
        return formatInt(FundingSourceDef.FLD_SequenceNumber);
    }
    
    /**
     * This function returns the value for the CreateDate field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getCreateDate() throws PhoenixException
    {
        // The audit dates and users are read-only here.
        return formatDate(FundingSourceDef.FLD_CreateDate);
    }
    
    /**
     * This function returns the value for the LastUpdateDate field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(FundingSourceDef.FLD_LastUpdateDate);
    }
    
    /**
     * This function returns the value for the CreateUser field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getCreateUser() throws PhoenixException
    {
        return formatString(FundingSourceDef.FLD_CreateUser);
    }
    
    /**
     * This function returns the value for the LastUpdateUser field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getLastUpdateUser() throws PhoenixException
    {
        return formatString(FundingSourceDef.FLD_LastUpdateUser);
    }
}
