package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ExpenseCategoryDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Client part of the ExpenseCategory business object.
 * 
 */

public class ExpenseCategory extends BusinessObject implements Serializable
{
    /**
     * Constructor.
     * @param session the PSessionCommands object
     * @throws PhoenixException 
     */
    public ExpenseCategory(PSessionCommands session) throws PhoenixException
    {
        // Passing null as the object id gives an instance with no existing record behind it.
        super(session,ExpenseCategoryDef.EXPENSECATEGORY_DEF,null);
    }

    /**
     * Constructor.
     * @param session the PSessionCommands object
     * @param objID ObjectId object
     * @throws PhoenixException 
     */
    public ExpenseCategory(PSessionCommands session, ObjectId objID) throws PhoenixException
    {
        // The id picks the existing record that this instance refers to.
        super(session,ExpenseCategoryDef.EXPENSECATEGORY_DEF,objID);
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
        return BusinessObject.addIconFieldNames(ExpenseCategoryDef.EXPENSECATEGORY_DEF, fieldNames);
    }
    
    /**
     * This function sets the value for the ExpenseCategoryId field.
     * @param expenseCategoryId field value.
     * @throws PhoenixException 
     */
    public void setExpenseCategoryId(String expenseCategoryId) throws PhoenixException
    {
        // Index 0 must match the position of FLD_ExpenseCategoryId in the definition, because the
        // setters write by position rather than by the named constants.
        setObjectId(ExpenseCategoryDef.ID_ExpenseCategoryId, expenseCategoryId); 
    }
    
    /**
     * This function sets the value for the ExpenseCategoryName field.
     * @param expenseCategoryName field value.
     * @throws PhoenixException 
     */
    public void setExpenseCategoryName(String expenseCategoryName) throws PhoenixException
    {
        setStringValue(ExpenseCategoryDef.ID_ExpenseCategoryName, expenseCategoryName); 
    }
    
    /**
     * This function sets the value for the SequenceNumber field.
     * @param sequenceNumber field value.
     * @throws PhoenixException 
     */
    public void setSequenceNumber(String sequenceNumber) throws PhoenixException
    {
        // The value arrives as text and is stored through the integer setter. Any conversion of
        // that text, and any failure on non-numeric input, happens in setIntValue.
        setIntValue(ExpenseCategoryDef.ID_SequenceNumber, sequenceNumber); 
    }
    
    /**
     * This function returns the value for the ExpenseCategoryId field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getExpenseCategoryId() throws PhoenixException
    {
        return formatIdValue(ExpenseCategoryDef.FLD_ExpenseCategoryId);
    }
    
    /**
     * This function returns the value for the ExpenseCategoryName field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getExpenseCategoryName() throws PhoenixException
    {
        return formatString(ExpenseCategoryDef.FLD_ExpenseCategoryName);
    }
    
    /**
     * This function returns the value for the SequenceNumber field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getSequenceNumber() throws PhoenixException
    {
        // Returns the integer formatted back to text, so this getter and setSequenceNumber both
        // deal only in String.
        return formatInt(ExpenseCategoryDef.FLD_SequenceNumber);
    }
    
    /**
     * This function returns the value for the CreateDate field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getCreateDate() throws PhoenixException
    {
        // The create and update date and user fields have getters but no setters here, so this
        // class only reads them.
        return formatDate(ExpenseCategoryDef.FLD_CreateDate);
    }
    
    /**
     * This function returns the value for the LastUpdateDate field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(ExpenseCategoryDef.FLD_LastUpdateDate);
    }
    
    /**
     * This function returns the value for the CreateUser field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getCreateUser() throws PhoenixException
    {
        return formatString(ExpenseCategoryDef.FLD_CreateUser);
    }
    
    /**
     * This function returns the value for the LastUpdateUser field.
     * @return field value
     * @throws PhoenixException 
     */
    public String getLastUpdateUser() throws PhoenixException
    {
        return formatString(ExpenseCategoryDef.FLD_LastUpdateUser);
    }
}
