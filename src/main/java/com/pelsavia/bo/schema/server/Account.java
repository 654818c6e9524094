package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.AccountDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;

/**
 * Typed accessor over the field layout in AccountDef.ACCOUNT_DEF. Each integer passed to the base
 * getters and setters is a slot index in that definition, so reordering its fields silently remaps
 * every accessor here.
 */
public class Account extends BusinessObject
{
    public Account()
        throws PhoenixException
    {
        // A null id creates an object with no identity yet; the second constructor binds to an
        // existing id.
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
        // Slot 0 holds the account's own id, and slot 1 holds the parent's id, which ties accounts
        // into a hierarchy.
        setIdField(0, accountId);
    }

    public void setParentAccountId(ObjectId parentAccountId)
        throws PhoenixException
    {
        setIdField(1, parentAccountId);
    }

    public void setAccountCode(String accountCode)
        throws PhoenixException
    {
        setStringField(2, accountCode);
    }

    public void setAccountName(String accountName)
        throws PhoenixException
    {
        setStringField(3, accountName);
    }

    public void setAccountDescription(LongString accountDescription)
        throws PhoenixException
    {
        setLongString(4, accountDescription);
    }

    /**
     * Slots 6 to 9 (create and update dates and users) have getters only and no setters in this
     * class.
     */
    public void setSequenceNumber(int sequenceNumber)
        throws PhoenixException
    {
        setInt(5, sequenceNumber);
    }

    public ObjectId getAccountId()
        throws PhoenixException
    {
        return getIdField(0);
    }

    public ObjectId getParentAccountId()
        throws PhoenixException
    {
        return getIdField(1);
    }

    public String getAccountCode()
        throws PhoenixException
    {
        return getString(2);
    }

    public String getAccountName()
        throws PhoenixException
    {
        return getString(3);
    }

    public LongString getAccountDescription()
        throws PhoenixException
    {
        return getLongString(4);
    }

    public int getSequenceNumber()
        throws PhoenixException
    {
        return getInt(5);
    }

    public java.sql.Date getCreateDate()
        throws PhoenixException
    {
        return getDate(6);
    }

    public java.sql.Date getLastUpdateDate()
        throws PhoenixException
    {
        return getDate(7);
    }

    public String getCreateUser()
        throws PhoenixException
    {
        return getString(8);
    }

    public String getLastUpdateUser()
        throws PhoenixException
    {
        return getString(9);
    }
}
