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
    /**
     * Starts with no object id; indices below follow RESOURCECODETYPE_DEF.
     */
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
		setIdField(0, resourceCodeTypeId);
	}
	public void setSequenceNum(final int sequenceNum) throws PhoenixException
	{
		setInt(1, sequenceNum);
	}
	public void setResourceCodeType(final String resourceCodeType) throws PhoenixException
	{
		setStringField(2, resourceCodeType);
	}
	/**
	 * Same int slot is returned unchanged by getMaxCodeLength; no range check is done here.
	 */
	public void setMaxCodeLength(final int maxCodeLength) throws PhoenixException
	{
		setInt(3, maxCodeLength);
	}
	public void setSecureCodeFlag(final YesNo secureCodeFlag) throws PhoenixException
	{
		setYesNo(4, secureCodeFlag);
	}
	public ObjectId getResourceCodeTypeId() throws PhoenixException
	{
		return getIdField(0);
	}
	public int getSequenceNum() throws PhoenixException
	{
		return getInt(1);
	}
	public String getResourceCodeType() throws PhoenixException
	{
		return getString(2);
	}
	public int getMaxCodeLength() throws PhoenixException
	{
		return getInt(3);
	}
	public YesNo getSecureCodeFlag() throws PhoenixException
	{
		return getYesNo(4);
	}
	public Date getCreateDate() throws PhoenixException
	{
		return getDate(5);
	}
	public Date getLastUpdateDate() throws PhoenixException
	{
		return getDate(6);
	}
	public String getCreateUser() throws PhoenixException
	{
		return getString(7);
	}
	public String getLastUpdateUser() throws PhoenixException
	{
		return getString(8);
	}
	/**
	 * Slot 9 has no setter, so setResourceCodeType does not update this upper-case form.
	 */
	public String getUpperResourceCodeType() throws PhoenixException
	{
		return getString(9);
	}
	

}
