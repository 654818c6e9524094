/*
 * Wraps one ResourceCodeType business object bound to ResourceCodeTypeDef.RESOURCECODETYPE_DEF.
 * Each accessor forwards a ResourceCodeTypeDef field constant to an inherited typed getter or
 * setter. The type id, type name, sequence number, maximum code length and secure flag can be set.
 * The upper-case type name and the audit fields are read-only here.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceCodeTypeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;

import java.sql.Date;

/**
 * The holder class for the Phoenix ResourceCodeType business object. Contains accessor methods for this object only.
 */
public class ResourceCodeType extends BusinessObject
{
    public ResourceCodeType() throws PhoenixException
    {
        super(ResourceCodeTypeDef.RESOURCECODETYPE_DEF, null);
    }

    public ResourceCodeType(final ObjectId objID) throws PhoenixException
    {
        super(ResourceCodeTypeDef.RESOURCECODETYPE_DEF, objID);
    }

    
	public void setResourceCodeTypeId(final ObjectId resourceCodeTypeId) throws PhoenixException
	{
		setIdField(ResourceCodeTypeDef.ID_ResourceCodeTypeId, resourceCodeTypeId);
	}
	public void setSequenceNum(final int sequenceNum) throws PhoenixException
	{
		setInt(ResourceCodeTypeDef.ID_SequenceNum, sequenceNum);
	}
	/**
	 * Setting the type name does not write ID_UpperResourceCodeType in this class.
	 * getUpperResourceCodeType reads that field separately.
	 */
	public void setResourceCodeType(final String resourceCodeType) throws PhoenixException
	{
		setStringField(ResourceCodeTypeDef.ID_ResourceCodeType, resourceCodeType);
	}
	/**
	 * Primitive int with no range check here, so a zero or negative length is passed to setInt as
	 * given.
	 */
	public void setMaxCodeLength(final int maxCodeLength) throws PhoenixException
	{
		setInt(ResourceCodeTypeDef.ID_MaxCodeLength, maxCodeLength);
	}
	public void setSecureCodeFlag(final YesNo secureCodeFlag) throws PhoenixException
	{
		setYesNo(ResourceCodeTypeDef.ID_SecureCodeFlag, secureCodeFlag);
	}
	public ObjectId getResourceCodeTypeId() throws PhoenixException
	{
		return getIdField(ResourceCodeTypeDef.ID_ResourceCodeTypeId);
	}
	public int getSequenceNum() throws PhoenixException
	{
		return getInt(ResourceCodeTypeDef.ID_SequenceNum);
	}
	public String getResourceCodeType() throws PhoenixException
	{
		return getString(ResourceCodeTypeDef.ID_ResourceCodeType);
	}
	public int getMaxCodeLength() throws PhoenixException
	{
		return getInt(ResourceCodeTypeDef.ID_MaxCodeLength);
	}
	public YesNo getSecureCodeFlag() throws PhoenixException
	{
		return getYesNo(ResourceCodeTypeDef.ID_SecureCodeFlag);
	}
	/**
	 * The create and update audit fields below have no setters in this class.
	 */
	public Date getCreateDate() throws PhoenixException
	{
		return getDate(ResourceCodeTypeDef.ID_CreateDate);
	}
	public Date getLastUpdateDate() throws PhoenixException
	{
		return getDate(ResourceCodeTypeDef.ID_LastUpdateDate);
	}
	public String getCreateUser() throws PhoenixException
	{
		return getString(ResourceCodeTypeDef.ID_CreateUser);
	}
	public String getLastUpdateUser() throws PhoenixException
	{
		return getString(ResourceCodeTypeDef.ID_LastUpdateUser);
	}
	public String getUpperResourceCodeType() throws PhoenixException
	{
		return getString(ResourceCodeTypeDef.ID_UpperResourceCodeType);
	}
	

}
