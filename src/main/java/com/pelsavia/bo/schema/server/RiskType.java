/*
 * Represents one risk type record bound to RiskTypeDef: an id, a sequence number and a name can be
 * set and read back under the same field keys, while the creation and update dates and users are
 * read-only here.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RiskTypeDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

/**
  * RiskType: Server-side extension of the associated definition.  Business object that may be used for creating and manipulating 
  * new risk types on the server.
  */

public class RiskType extends BusinessObject
{
    // Constructor
    public RiskType() throws PhoenixException
    {
        // Passes null as the id; the overload below passes the caller's id straight through.
        super(RiskTypeDef.RISKTYPE_DEF, null);
    }

    public RiskType(ObjectId objID) throws PhoenixException
    {
        super(RiskTypeDef.RISKTYPE_DEF, objID);
    }

    // Writable Setters
    public void setRiskTypeId(ObjectId riskTypeId) throws PhoenixException
    { setIdField(RiskTypeDef.ID_RiskTypeId, riskTypeId); }

    /**
     * Stores the raw int with no range check in this class; zero and negative values reach the
     * base setter as given.
     */
    public void setSequenceNumber(int sequenceNumber) throws PhoenixException
    { setInt(RiskTypeDef.ID_SequenceNumber, sequenceNumber); }

    public void setRiskTypeName(String riskTypeName) throws PhoenixException
    { setStringField(RiskTypeDef.ID_RiskTypeName, riskTypeName); }

    // Read-Only Getters
    public ObjectId getRiskTypeId() throws PhoenixException
    { return getIdField(RiskTypeDef.ID_RiskTypeId); }

    public int getSequenceNumber() throws PhoenixException
    { return getInt(RiskTypeDef.ID_SequenceNumber); }

    public String getRiskTypeName() throws PhoenixException
    { return getString(RiskTypeDef.ID_RiskTypeName); }

    /**
     * The audit fields have no setters here, so their values come only from the inherited field
     * store.
     */
    public Date getCreateDate() throws PhoenixException
    { return getDate(RiskTypeDef.ID_CreateDate); }

    public Date getLastUpdateDate() throws PhoenixException
    { return getDate(RiskTypeDef.ID_LastUpdateDate); }

    public String getCreateUser() throws PhoenixException
    { return getString(RiskTypeDef.ID_CreateUser); }

    public String getLastUpdateUser() throws PhoenixException
    { return getString(RiskTypeDef.ID_LastUpdateUser); }

}
