/*
 * Wraps one WbsResourceCatg record as a BusinessObject: an id and a name set and read through
 * inherited accessors keyed by WbsResourceCatgDef constants, plus create and update stamps that
 * can only be read.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.WbsResourceCatgDef;
import com.pelsavia.common.value.ObjectId;

/**
 * A WBSResourceCatg object.
 */
public class WbsResourceCatg extends BusinessObject
{
    public WbsResourceCatg()
        throws PhoenixException
    {
        // Passes a null object id to the base class. The other constructor passes the caller's id
        // to the same definition.
        super(WbsResourceCatgDef.WBSRESOURCECATG_DEF, null);
    }

    public WbsResourceCatg(ObjectId objID)
        throws PhoenixException
    {
        super(WbsResourceCatgDef.WBSRESOURCECATG_DEF, objID);
    }

    /* Setters */
    public void setWbsResourceCatgId(ObjectId wbsResourceCatgId)
        throws PhoenixException
    {
        setIdField(WbsResourceCatgDef.ID_WbsResourceCatgId, wbsResourceCatgId);
    }

    public void setWbsResourceCatgName(String wbsResourceCatgName)
        throws PhoenixException
    {
        // The name is stored as given; this method does no length or uniqueness check.
        setStringField(WbsResourceCatgDef.ID_WbsResourceCatgName, wbsResourceCatgName);
    }

    /* Getters */
    public ObjectId getWbsResourceCatgId()
        throws PhoenixException
    {
        return getIdField(WbsResourceCatgDef.ID_WbsResourceCatgId);
    }

    public String getWbsResourceCatgName()
        throws PhoenixException
    {
        return getString(WbsResourceCatgDef.ID_WbsResourceCatgName);
    }

    public java.sql.Date getCreateDate()
        throws PhoenixException
    {
        // The audit dates and users have getters only, so values come from the base object and are
        // never set through this class.
        return getDate(WbsResourceCatgDef.ID_CreateDate);
    }

    public java.sql.Date getLastUpdateDate()
        throws PhoenixException
    {
        return getDate(WbsResourceCatgDef.ID_LastUpdateDate);
    }

    public String getCreateUser()
        throws PhoenixException
    {
        return getString(WbsResourceCatgDef.ID_CreateUser);
    }

    public String getLastUpdateUser()
        throws PhoenixException
    {
        return getString(WbsResourceCatgDef.ID_LastUpdateUser);
    }
}
