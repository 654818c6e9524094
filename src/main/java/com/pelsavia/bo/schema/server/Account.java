/*
 * Wraps the generic BusinessObject field store as a typed account record whose fields are keyed by
 * the ID constants of AccountDef. Each setter and getter hands one constant to the base-class
 * helper for that field's Java type: id, string, long string, int or date. Because of this, each
 * constant and its helper must agree on type. The account and parent account ids let one account
 * record point at another. The four create and update fields can only be read through this class.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.AccountDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;

public class Account extends BusinessObject
{
    /**
     * Both constructors bind ACCOUNT_DEF. They differ only in the object id given to the base
     * class, which is null here and the caller's value in the other overload.
     */
    public Account()
        throws PhoenixException
    {
        super(AccountDef.ACCOUNT_DEF, null);
    }

    public Account(ObjectId objID)
        throws PhoenixException
    {
        super(AccountDef.ACCOUNT_DEF, objID);
    }

    public void setAccountId(ObjectId accountId)
        throws PhoenixException
    {
        setIdField(AccountDef.ID_AccountId, accountId);
    }

    public void setParentAccountId(ObjectId parentAccountId)
        throws PhoenixException
    {
        setIdField(AccountDef.ID_ParentAccountId, parentAccountId);
    }

    public void setAccountCode(String accountCode)
        throws PhoenixException
    {
        setStringField(AccountDef.ID_AccountCode, accountCode);
    }

    public void setAccountName(String accountName)
        throws PhoenixException
    {
        setStringField(AccountDef.ID_AccountName, accountName);
    }

    public void setAccountDescription(LongString accountDescription)
        throws PhoenixException
    {
        setLongString(AccountDef.ID_AccountDescription, accountDescription);
    }

    /**
     * The sequence number is a primitive int, so a caller cannot pass an absent value through this
     * setter, and zero is stored as a real number.
     */
    public void setSequenceNumber(int sequenceNumber)
        throws PhoenixException
    {
        setInt(AccountDef.ID_SequenceNumber, sequenceNumber);
    }

    public ObjectId getAccountId()
        throws PhoenixException
    {
        return getIdField(AccountDef.ID_AccountId);
    }

    public ObjectId getParentAccountId()
        throws PhoenixException
    {
        return getIdField(AccountDef.ID_ParentAccountId);
    }

    public String getAccountCode()
        throws PhoenixException
    {
        return getString(AccountDef.ID_AccountCode);
    }

    public String getAccountName()
        throws PhoenixException
    {
        return getString(AccountDef.ID_AccountName);
    }

    public LongString getAccountDescription()
        throws PhoenixException
    {
        return getLongString(AccountDef.ID_AccountDescription);
    }

    public int getSequenceNumber()
        throws PhoenixException
    {
        return getInt(AccountDef.ID_SequenceNumber);
    }

    /**
     * Create and update dates and users have getters only, so code using this class cannot change
     * them. The dates come back as java.sql.Date.
     */
    public java.sql.Date getCreateDate()
        throws PhoenixException
    {
        return getDate(AccountDef.ID_CreateDate);
    }

    public java.sql.Date getLastUpdateDate()
        throws PhoenixException
    {
        return getDate(AccountDef.ID_LastUpdateDate);
    }

    public String getCreateUser()
        throws PhoenixException
    {
        return getString(AccountDef.ID_CreateUser);
    }

    public String getLastUpdateUser()
        throws PhoenixException
    {
        return getString(AccountDef.ID_LastUpdateUser);
    }
}
