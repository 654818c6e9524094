/*
 * Represents a funding source record as typed accessors over BusinessObject fields keyed by
 * FundingSourceDef constants. Description, funding id, parent funding id, name and sequence number
 * have setter and getter pairs. Creation and last-update dates and users are exposed only as
 * getters, so no code in this class assigns them. Dates come back as java.sql.Date and the
 * description as a LongString.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.FundingSourceDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

public class FundingSource extends BusinessObject
{
    /**
     * Passes null as the object id, while the other constructor forwards the caller's id; both
     * bind FUNDINGSOURCE_DEF.
     */
    public FundingSource() throws PhoenixException
    {
        super( FundingSourceDef.FUNDINGSOURCE_DEF, null);
    }
    
    public FundingSource(ObjectId objID) throws PhoenixException
    {
        super( FundingSourceDef.FUNDINGSOURCE_DEF, objID) ;
    }
    
    public void setFundingSourceDescription( LongString val) throws PhoenixException
    {
        setLongString( FundingSourceDef.ID_FundingSourceDescription, val);
    }
    
    public void setFundingId( ObjectId val) throws PhoenixException
    {
        setIdField( FundingSourceDef.ID_FundingId, val);
    }
    
    /**
     * Stored under its own constant, separate from ID_FundingId, through the same id-field call.
     */
    public void setParentFundingId( ObjectId val) throws PhoenixException
    {
        setIdField( FundingSourceDef.ID_ParentFundingId, val);
    }
    
    public void setFundingSourceName( String val) throws PhoenixException
    {
        setStringField( FundingSourceDef.ID_FundingSourceName, val);
    }
    
    /**
     * Takes a primitive int, so this setter has no way to store a missing value, and
     * getSequenceNumber also returns a primitive int.
     */
    public void setSequenceNumber( int val) throws PhoenixException
    {
        setInt( FundingSourceDef.ID_SequenceNumber, val);
    }
    
    public LongString getFundingSourceDescription() throws PhoenixException
    {
        return getLongString( FundingSourceDef.ID_FundingSourceDescription);
    }
    
    public ObjectId getFundingId() throws PhoenixException
    {
        return getIdField( FundingSourceDef.ID_FundingId);
    }
    
    public ObjectId getParentFundingId() throws PhoenixException
    {
        return getIdField( FundingSourceDef.ID_ParentFundingId);
    }
    
    public String getFundingSourceName() throws PhoenixException
    {
        return getString( FundingSourceDef.ID_FundingSourceName);
    }
    
    public int getSequenceNumber() throws PhoenixException
    {
        return getInt( FundingSourceDef.ID_SequenceNumber);
    }
    
    /**
     * This and the audit getters below have no matching setters here, and they return
     * java.sql.Date for the two dates and String for the two users.
     */
    public Date getCreateDate() throws PhoenixException
    {
        return getDate( FundingSourceDef.ID_CreateDate);
    }
    
    public Date getLastUpdateDate() throws PhoenixException
    {
        return getDate( FundingSourceDef.ID_LastUpdateDate);
    }
    
    public String getCreateUser() throws PhoenixException
    {
        return getString( FundingSourceDef.ID_CreateUser);
    }
    
    public String getLastUpdateUser() throws PhoenixException
    {
        return getString( FundingSourceDef.ID_LastUpdateUser);
    }
}
