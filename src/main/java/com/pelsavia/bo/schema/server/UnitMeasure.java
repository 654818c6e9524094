/*
 * Wraps one unit-of-measure record as a BusinessObject bound to UnitMeasureDef.UNITMEASURE_DEF,
 * with typed accessors for its id, name, abbreviation and sequence number. Each accessor forwards
 * to an inherited typed field method keyed by an ID_ constant from UnitMeasureDef, so the field
 * layout lives in that definition and this class declares no fields of its own. The create and
 * last-update dates and users have getters only in this class.
 */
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
     * Passes null where the other constructor passes an id, so no object id is supplied at
     * construction.
     */
    public UnitMeasure() throws PhoenixException
    {
        super(UnitMeasureDef.UNITMEASURE_DEF, null);
    }

    public UnitMeasure(ObjectId objID) throws PhoenixException
    {
        super(UnitMeasureDef.UNITMEASURE_DEF, objID);
    }

    public void setUnitId(ObjectId unitId) throws PhoenixException
    {
        setIdField(UnitMeasureDef.ID_UnitId, unitId);
    }

    public void setUnitName(String unitName) throws PhoenixException
    {
        setStringField(UnitMeasureDef.ID_UnitName, unitName);
    }

    public void setUnitAbbrev(String unitAbbrev) throws PhoenixException
    {
        setStringField(UnitMeasureDef.ID_UnitAbbrev, unitAbbrev);
    }

    public void setSequenceNumber(int sequenceNumber) throws PhoenixException
    {
        // Stored through setInt, so the value is a primitive int and cannot be null;
        // getSequenceNumber reads the same field back through getInt.
        setInt(UnitMeasureDef.ID_SequenceNumber, sequenceNumber);
    }

    public ObjectId getUnitId() throws PhoenixException
    {
        return getIdField(UnitMeasureDef.ID_UnitId);
    }

    public String getUnitName() throws PhoenixException
    {
        return getString(UnitMeasureDef.ID_UnitName);
    }

    public String getUnitAbbrev() throws PhoenixException
    {
        return getString(UnitMeasureDef.ID_UnitAbbrev);
    }

    public int getSequenceNumber() throws PhoenixException
    {
        return getInt(UnitMeasureDef.ID_SequenceNumber);
    }

    public java.sql.Date getCreateDate() throws PhoenixException
    {
        return getDate(UnitMeasureDef.ID_CreateDate);
    }

    public java.sql.Date getLastUpdateDate() throws PhoenixException
    {
        return getDate(UnitMeasureDef.ID_LastUpdateDate);
    }

    public String getCreateUser() throws PhoenixException
    {
        return getString(UnitMeasureDef.ID_CreateUser);
    }

    public String getLastUpdateUser() throws PhoenixException
    {
        return getString(UnitMeasureDef.ID_LastUpdateUser);
    }

}
