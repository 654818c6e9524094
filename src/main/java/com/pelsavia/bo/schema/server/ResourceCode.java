package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceCodeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;

import java.sql.Date;

/**
 * The holder class for the Phoenix ResourceCode business object. Contains accessor methods for this object only.
 */
public class ResourceCode extends BusinessObject
{
    /**
     * Starts with no object id; indices below follow the slot order of RESOURCECODE_DEF.
     */
    public ResourceCode() throws PhoenixException
    {
        super(ResourceCodeDef.RESOURCECODE_DEF, null);
    }

    public ResourceCode(final ObjectId objID) throws PhoenixException
    {
        super(ResourceCodeDef.RESOURCECODE_DEF, objID);
    }

    
	public void setResourceCodeTypeId(final ObjectId resourceCodeTypeId) throws PhoenixException
	{
		setIdField(0, resourceCodeTypeId);
	}
	public void setParentResourceCodeId(final ObjectId parentResourceCodeId) throws PhoenixException
	{
		setIdField(1, parentResourceCodeId);
	}
	public void setResourceCodeId(final ObjectId resourceCodeId) throws PhoenixException
	{
		setIdField(2, resourceCodeId);
	}
	public void setSequenceNum(final int sequenceNum) throws PhoenixException
	{
		setInt(3, sequenceNum);
	}
	public void setResourceCodeShortName(final String resourceCodeShortName) throws PhoenixException
	{
		setStringField(4, resourceCodeShortName);
	}
	/**
	 * Unlike Resource, the upper-case short name is set directly, so callers must keep it
	 * consistent with slot 4 themselves.
	 */
	public void setUpperResourceCodeShortName(final String upperResourceCodeShortName) throws PhoenixException
	{
		setStringField(5, upperResourceCodeShortName);
	}
	public void setResourceCodeName(final String resourceCodeName) throws PhoenixException
	{
		setStringField(6, resourceCodeName);
	}
	/**
	 * Slots 7, 8 and 9 are skipped; max code length and code type names have getters only here.
	 */
	public void setResourceCodeConcatName(final String resourceCodeConcatName) throws PhoenixException
	{
		setStringField(10, resourceCodeConcatName);
	}
	public void setSecureCodeFlag(final YesNo secureCodeFlag) throws PhoenixException
	{
		setYesNo(13, secureCodeFlag);
	}
	public ObjectId getResourceCodeTypeId() throws PhoenixException
	{
		return getIdField(0);
	}
	public ObjectId getParentResourceCodeId() throws PhoenixException
	{
		return getIdField(1);
	}
	public ObjectId getResourceCodeId() throws PhoenixException
	{
		return getIdField(2);
	}
	public int getSequenceNum() throws PhoenixException
	{
		return getInt(3);
	}
	public String getResourceCodeShortName() throws PhoenixException
	{
		return getString(4);
	}
	public String getUpperResourceCodeShortName() throws PhoenixException
	{
		return getString(5);
	}
	public String getResourceCodeName() throws PhoenixException
	{
		return getString(6);
	}
	/**
	 * Read-only in this class; ResourceCodeType holds its own settable max code length at slot 3.
	 */
	public int getMaxCodeLength() throws PhoenixException
	{
		return getInt(7);
	}
	public String getResourceCodeType() throws PhoenixException
	{
		return getString(8);
	}
	public String getUpperResourceCodeType() throws PhoenixException
	{
		return getString(9);
	}
	public String getResourceCodeConcatName() throws PhoenixException
	{
		return getString(10);
	}
	public String getUpperShortName() throws PhoenixException
	{
		return getString(11);
	}
	public String getUpperResourceCodeName() throws PhoenixException
	{
		return getString(12);
	}
	public YesNo getSecureCodeFlag() throws PhoenixException
	{
		return getYesNo(13);
	}
	public Date getCreateDate() throws PhoenixException
	{
		return getDate(14);
	}
	public Date getLastUpdateDate() throws PhoenixException
	{
		return getDate(15);
	}
	public String getCreateUser() throws PhoenixException
	{
		return getString(16);
	}
	public String getLastUpdateUser() throws PhoenixException
	{
		return getString(17);
	}
	

}
