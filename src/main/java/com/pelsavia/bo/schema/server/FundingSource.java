package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.FundingSourceDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

/**
 * Typed accessors over the FundingSourceDef field slots. Slots 0 to 4 can be read and written.
 * Slots 5 to 8, the create and update dates and users, have getters only, so this class never sets
 * them.
 */
public class FundingSource extends BusinessObject
{
    public FundingSource() throws PhoenixException
    {
        super( FundingSourceDef.FUNDINGSOURCE_DEF, null);
    }
    
    public FundingSource(ObjectId objID) throws PhoenixException
    {
        super( FundingSourceDef.FUNDINGSOURCE_DEF, objID) ;
    }
    
    /**
     * Slot 0 is a LongString, so the description goes through setLongString, not setStringField.
     */
    public void setFundingSourceDescription( LongString val) throws PhoenixException
    {
        setLongString( 0, val);
    }
    
    public void setFundingId( ObjectId val) throws PhoenixException
    {
        setIdField( 1, val);
    }
    
    /**
     * The parent id at slot 2 refers to another funding source by its id at slot 1, which gives
     * the sources a tree shape.
     */
    public void setParentFundingId( ObjectId val) throws PhoenixException
    {
        setIdField( 2, val);
    }
    
    public void setFundingSourceName( String val) throws PhoenixException
    {
        setStringField( 3, val);
    }
    
    /**
     * Stored as a primitive int, so a sequence number cannot be left null through this setter.
     */
    public void setSequenceNumber( int val) throws PhoenixException
    {
        setInt( 4, val);
    }
    
    public LongString getFundingSourceDescription() throws PhoenixException
    {
        return getLongString( 0);
    }
    
    public ObjectId getFundingId() throws PhoenixException
    {
        return getIdField( 1);
    }
    
    public ObjectId getParentFundingId() throws PhoenixException
    {
        return getIdField( 2);
    }
    
    public String getFundingSourceName() throws PhoenixException
    {
        return getString( 3);
    }
    
    public int getSequenceNumber() throws PhoenixException
    {
        return getInt( 4);
    }
    
    /**
     * Returns java.sql.Date, not java.util.Date, for the create date at slot 5.
     */
    public Date getCreateDate() throws PhoenixException
    {
        return getDate( 5);
    }
    
    public Date getLastUpdateDate() throws PhoenixException
    {
        return getDate( 6);
    }
    
    public String getCreateUser() throws PhoenixException
    {
        return getString( 7);
    }
    
    public String getLastUpdateUser() throws PhoenixException
    {
        return getString( 8);
    }
}
