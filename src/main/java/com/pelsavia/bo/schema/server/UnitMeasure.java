package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.UnitMeasureDef;
import com.pelsavia.common.value.ObjectId;

/**
 * Phoenix Class UnitMeasure.java
 */
public class UnitMeasure extends BusinessObject
{
    /**
     * Passes a null id, so the object starts without a bound record id; the second constructor
     * binds the given one.
     */
    public UnitMeasure() throws PhoenixException
    {
        super(UnitMeasureDef.UNITMEASURE_DEF, null);
    }

    public UnitMeasure(ObjectId objID) throws PhoenixException
    {
        super(UnitMeasureDef.UNITMEASURE_DEF, objID);
    }

    /**
     * Field indexes 0 to 3 have setters; 4 to 7 (create and update date and user) are read-only
     * here.
     */
    public void setUnitId(ObjectId unitId) throws PhoenixException
    {
        setIdField(0, unitId);
    }

    public void setUnitName(String unitName) throws PhoenixException
    {
        setStringField(1, unitName);
    }

    public void setUnitAbbrev(String unitAbbrev) throws PhoenixException
    {
        setStringField(2, unitAbbrev);
    }

    public void setSequenceNumber(int sequenceNumber) throws PhoenixException
    {
        // Sequence number lives in slot 3; indexes must stay aligned with UnitMeasureDef.
        setInt(3, sequenceNumber);
    }

    public ObjectId getUnitId() throws PhoenixException
    {
        return getIdField(0);
    }

    public String getUnitName() throws PhoenixException
    {
        return getString(1);
    }

    public String getUnitAbbrev() throws PhoenixException
    {
        return getString(2);
    }

    public int getSequenceNumber() throws PhoenixException
    {
        return getInt(3);
    }

    /**
     * Slots 4 to 7 have getters but no setters in this class.
     */
    public java.sql.Date getCreateDate() throws PhoenixException
    {
        return getDate(4);
    }

    public java.sql.Date getLastUpdateDate() throws PhoenixException
    {
        return getDate(5);
    }

    public String getCreateUser() throws PhoenixException
    {
        return getString(6);
    }

    public String getLastUpdateUser() throws PhoenixException
    {
        return getString(7);
    }

}
