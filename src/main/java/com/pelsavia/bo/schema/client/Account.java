package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.AccountDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * A class that provides client-side access to the Phoenix
 * com.pelsavia.bo.schema.client.Account business object.
 *
 */
public class Account extends BusinessObject implements Serializable
{

    /**
     * Create a new Account object.
     *
     * @param sessionCommands the session in which this object is created
     * @throws PhoenixException if metadata for this business object cannot be found
     */
    public Account(PSessionCommands sessionCommands) throws PhoenixException
    {
      // A null object id is passed here, unlike the other constructor, which takes an existing id.
      super(sessionCommands, AccountDef.ACCOUNT_DEF, null);
    }

    /**
     * Create a new Account object.
     *
     * @param sessionCommands the session in which this object is created
     * @param objectId the id of the object
     * @throws PhoenixException if metadata for this business object cannot be found
     */
    public Account(PSessionCommands sessionCommands, ObjectId objectId) throws PhoenixException
    {
      super(sessionCommands, AccountDef.ACCOUNT_DEF, objectId);
    }

    /**
     * Given a field list, add the names of icon fields to the list.
     *
     * @param fieldList the list of field names
     * @return the modified field list
     * @throws PhoenixException if there is a problem retrieving information about the object's fields
     */
    public static String addIconFieldNames(String fieldList) throws PhoenixException
    {
      // Delegates to the shared helper with this object's definition, so the icon fields added are
      // the ones AccountDef lists.
      return BusinessObject.addIconFieldNames(AccountDef.ACCOUNT_DEF, fieldList);
    }


    //-------------------------------------------------------------------
    // Field values
    //-------------------------------------------------------------------

    /**
     * Set the value of the field AccountId.
     *
     * @param accountId the new value for the field.
     * @throws PhoenixException
     */
    public void setAccountId(String accountId) throws PhoenixException
    {
        // Setters address fields by their position in AccountDef; each index must match that
        // field's place there, or the value lands in a different field.
        setObjectId(AccountDef.ID_AccountId, accountId);
    }
    /**
     * Set the value of the field ParentAccountId.
     *
     * @param parentAccountId the new value for the field.
     * @throws PhoenixException
     */
    public void setParentAccountId(String parentAccountId) throws PhoenixException
    {
        // Id fields go through setObjectId, so the string is taken as an object id rather than as
        // plain text.
        setObjectId(AccountDef.ID_ParentAccountId, parentAccountId);
    }
    /**
     * Set the value of the field AccountCode.
     *
     * @param accountCode the new value for the field.
     * @throws PhoenixException
     */
    public void setAccountCode(String accountCode) throws PhoenixException
    {
        setStringValue(AccountDef.ID_AccountCode, accountCode);
    }
    /**
     * Set the value of the field AccountName.
     *
     * @param accountName the new value for the field.
     * @throws PhoenixException
     */
    public void setAccountName(String accountName) throws PhoenixException
    {
        setStringValue(AccountDef.ID_AccountName, accountName);
    }
    /**
     * Set the value of the field AccountDescription.
     *
     * @param accountDescription the new value for the field.
     * @throws PhoenixException
     */
    public void setAccountDescription(String accountDescription) throws PhoenixException
    {
        // The description is set through setLongString and read back through formatLongString,
        // unlike the other text fields.
        setLongString(AccountDef.ID_AccountDescription, accountDescription);
    }
    /**
     * Set the value of the field SequenceNumber.
     *
     * @param sequenceNumber the new value for the field.
     * @throws PhoenixException
     */
    public void setSequenceNumber(String sequenceNumber) throws PhoenixException
    {
        // The number arrives as a string and is stored through setIntValue; the getter hands it
        // back formatted as a string too.
        setIntValue(AccountDef.ID_SequenceNumber, sequenceNumber);
    }

    /**
     * Returns the value of the field AccountId formatted
     * depending on the current struct format.
     *
     * @return the value of the field AccountId.
     * @throws PhoenixException
     */
    public String getAccountId() throws PhoenixException
    {
        // Getters look fields up by the FLD_ constants rather than by raw indexes, so they follow
        // AccountDef even when the setter indexes do not.
        return formatIdValue(AccountDef.FLD_AccountId);
    }

    /**
     * Returns the value of the field ParentAccountId formatted
     * depending on the current struct format.
     *
     * @return the value of the field ParentAccountId.
     * @throws PhoenixException
     */
    public String getParentAccountId() throws PhoenixException
    {
        return formatIdValue(AccountDef.FLD_ParentAccountId);
    }

    /**
     * Returns the value of the field AccountCode formatted
     * depending on the current struct format.
     *
     * @return the value of the field AccountCode.
     * @throws PhoenixException
     */
    public String getAccountCode() throws PhoenixException
    {
        return formatString(AccountDef.FLD_AccountCode);
    }

    /**
     * Returns the value of the field AccountName formatted
     * depending on the current struct format.
     *
     * @return the value of the field AccountName.
     * @throws PhoenixException
     */
    public String getAccountName() throws PhoenixException
    {
        return formatString(AccountDef.FLD_AccountName);
    }

    /**
     * Returns the value of the field AccountDescription formatted
     * depending on the current struct format.
     *
     * @return the value of the field AccountDescription.
     * @throws PhoenixException
     */
    public String getAccountDescription() throws PhoenixException
    {
        return formatLongString(AccountDef.FLD_AccountDescription);
    }

    /**
     * Returns the value of the field SequenceNumber formatted
     * depending on the current struct format.
     *
     * @return the value of the field SequenceNumber.
     * @throws PhoenixException
     */
    public String getSequenceNumber() throws PhoenixException
    {
        return formatInt(AccountDef.FLD_SequenceNumber);
    }

    /**
     * Returns the value of the field CreateDate formatted
     * depending on the current struct format.
     *
     * @return the value of the field CreateDate.
     * @throws PhoenixException
     */
    public String getCreateDate() throws PhoenixException
    {
        // The create and update date and user fields have getters only; this class offers no
        // setter for them.
        return formatDate(AccountDef.FLD_CreateDate);
    }

    /**
     * Returns the value of the field LastUpdateDate formatted
     * depending on the current struct format.
     *
     * @return the value of the field LastUpdateDate.
     * @throws PhoenixException
     */
    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(AccountDef.FLD_LastUpdateDate);
    }

    /**
     * Returns the value of the field CreateUser formatted
     * depending on the current struct format.
     *
     * @return the value of the field CreateUser.
     * @throws PhoenixException
     */
    public String getCreateUser() throws PhoenixException
    {
        return formatString(AccountDef.FLD_CreateUser);
    }

    /**
     * Returns the value of the field LastUpdateUser formatted
     * depending on the current struct format.
     *
     * @return the value of the field LastUpdateUser.
     * @throws PhoenixException
     */
    public String getLastUpdateUser() throws PhoenixException
    {
        return formatString(AccountDef.FLD_LastUpdateUser);
    }

}
