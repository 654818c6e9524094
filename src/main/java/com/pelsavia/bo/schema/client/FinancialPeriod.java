package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.FinancialPeriodDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Client part of the FinancialPeriod business object.
 * 
 */

public class FinancialPeriod extends BusinessObject implements Serializable
{
    /**
     * Constructor.
     * @param session the PSessionCommands object
     * @throws PhoenixException 
     */
    public FinancialPeriod(PSessionCommands session) throws PhoenixException
    {
        // Passing null as the object id gives an instance with no existing record behind it.
        super(session,FinancialPeriodDef.FINANCIALPERIOD_DEF,null);
    }

    /**
     * Constructor.
     * @param session the PSessionCommands object
     * @param objID ObjectId object
     * @throws PhoenixException 
     */
    public FinancialPeriod(PSessionCommands session, ObjectId objID) throws PhoenixException
    {
        // The id picks the existing record that this instance refers to.
        super(session,FinancialPeriodDef.FINANCIALPERIOD_DEF,objID);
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
        return BusinessObject.addIconFieldNames(FinancialPeriodDef.FINANCIALPERIOD_DEF, fieldNames);
    }
    
    /**
     * This function sets the value for the FinancialPeriodId field.
     * @param financialPeriodId field value.
     * @throws PhoenixException 
     */
    public void setFinancialPeriodId(String financialPeriodId) throws PhoenixException
    {
        // Index 0 must match the position of FLD_FinancialPeriodId in the definition, because the
        // setters write by position.
        setObjectId(FinancialPeriodDef.ID_FinancialPeriodId, financialPeriodId); 
    }
    
    /**
     * This function sets the value for the FinancialPeriodName field.
     * @param financialPeriodName field value.
     * @throws PhoenixException 
     */
    public void setFinancialPeriodName(String financialPeriodName) throws PhoenixException
    {
        setStringValue(FinancialPeriodDef.ID_FinancialPeriodName, financialPeriodName); 
    }
    
    /**
     * This function sets the value for the FinancialPeriodStartDate field.
     * @param financialPeriodStartDate field value.
     * @throws PhoenixException 
     */
    public void setFinancialPeriodStartDate(String financialPeriodStartDate) throws PhoenixException
    {
        // The start date is written through setBeginDate but read back through formatTime. What is
        // returned may therefore not have the same text form as what was passed in.
        setBeginDate(FinancialPeriodDef.ID_FinancialPeriodStartDate, financialPeriodStartDate); 
    }
    
    /**
     * This function sets the value for the FinancialPeriodEndDate field.
     * @param financialPeriodEndDate field value.
     * @throws PhoenixException 
     */
    public void setFinancialPeriodEndDate(String financialPeriodEndDate) throws PhoenixException
    {
        // The end date is written through setEndDate2 but read back through formatDateTime, which
        // uses a different pair of routines from the start date. Keep each setter matched with its
        // getter when changing either one.
        setEndDate2(FinancialPeriodDef.ID_FinancialPeriodEndDate, financialPeriodEndDate); 
    }
    
    /**
     * This function returns the value for the FinancialPeriodId field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getFinancialPeriodId() throws PhoenixException
    {
        return formatIdValue(FinancialPeriodDef.FLD_FinancialPeriodId);
    }
    
    /**
     * This function returns the value for the FinancialPeriodName field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getFinancialPeriodName() throws PhoenixException
    {
        return formatString(FinancialPeriodDef.FLD_FinancialPeriodName);
    }
    
    /**
     * This function returns the value for the FinancialPeriodStartDate field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getFinancialPeriodStartDate() throws PhoenixException
    {
        // Formats the start date through the time formatter, not the date formatter used for the
        // audit dates below.
        return formatTime(FinancialPeriodDef.FLD_FinancialPeriodStartDate);
    }
    
    /**
     * This function returns the value for the FinancialPeriodEndDate field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getFinancialPeriodEndDate() throws PhoenixException
    {
        // Formats the end date with both its date and time parts.
        return formatDateTime(FinancialPeriodDef.FLD_FinancialPeriodEndDate);
    }
    
    /**
     * This function returns the value for the CreateDate field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getCreateDate() throws PhoenixException
    {
        // The audit fields are read-only here, because no setters exist for them.
        return formatDate(FinancialPeriodDef.FLD_CreateDate);
    }
    
    /**
     * This function returns the value for the LastUpdateDate field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(FinancialPeriodDef.FLD_LastUpdateDate);
    }
    
    /**
     * This function returns the value for the CreateUser field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getCreateUser() throws PhoenixException
    {
        return formatString(FinancialPeriodDef.FLD_CreateUser);
    }
    
    /**
     * This function returns the value for the LastUpdateUser field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getLastUpdateUser() throws PhoenixException
    {
        return formatString(FinancialPeriodDef.FLD_LastUpdateUser);
    }
}
