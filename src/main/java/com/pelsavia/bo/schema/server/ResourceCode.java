/*
 * Wraps one ResourceCode business object bound to ResourceCodeDef.RESOURCECODE_DEF. Each accessor
 * forwards a ResourceCodeDef field constant to a typed getter or setter inherited from
 * BusinessObject. Unlike Resource, this class lets callers set an upper-case short name directly.
 * The code type name, maximum code length, other upper-case names and audit fields are read-only
 * here.
 */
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
     * Creates the object with a null ObjectId. The constructor below differs only in passing
     * objID.
     */
    public ResourceCode() throws PhoenixException
    {
        super(ResourceCodeDef.RESOURCECODE_DEF, null);
    }

    public ResourceCode(final ObjectId objID) throws PhoenixException
    {
        super(ResourceCodeDef.RESOURCECODE_DEF, objID);
    }

    
	/**
	 * Links this code to its type by id. getResourceCodeType, getUpperResourceCodeType and
	 * getMaxCodeLength read fields that no setter here writes, so changing this id does not
	 * refresh them in this class.
	 */
	public void setResourceCodeTypeId(final ObjectId resourceCodeTypeId) throws PhoenixException
	{
		setIdField(ResourceCodeDef.ID_ResourceCodeTypeId, resourceCodeTypeId);
	}
	/**
	 * Stores the parent code id as given. No check is made against this code's own id.
	 */
	public void setParentResourceCodeId(final ObjectId parentResourceCodeId) throws PhoenixException
	{
		setIdField(ResourceCodeDef.ID_ParentResourceCodeId, parentResourceCodeId);
	}
	public void setResourceCodeId(final ObjectId resourceCodeId) throws PhoenixException
	{
		setIdField(ResourceCodeDef.ID_ResourceCodeId, resourceCodeId);
	}
	public void setSequenceNum(final int sequenceNum) throws PhoenixException
	{
		setInt(ResourceCodeDef.ID_SequenceNum, sequenceNum);
	}
	public void setResourceCodeShortName(final String resourceCodeShortName) throws PhoenixException
	{
		setStringField(ResourceCodeDef.ID_ResourceCodeShortName, resourceCodeShortName);
	}
	/**
	 * Written independently of setResourceCodeShortName. A caller that changes the short name must
	 * also set this field if the two are to match.
	 */
	public void setUpperResourceCodeShortName(final String upperResourceCodeShortName) throws PhoenixException
	{
		setStringField(ResourceCodeDef.ID_UpperResourceCodeShortName, upperResourceCodeShortName);
	}
	public void setResourceCodeName(final String resourceCodeName) throws PhoenixException
	{
		setStringField(ResourceCodeDef.ID_ResourceCodeName, resourceCodeName);
	}
	/**
	 * The concatenated name is set separately from the name and the short name. Nothing here
	 * builds it from them.
	 */
	public void setResourceCodeConcatName(final String resourceCodeConcatName) throws PhoenixException
	{
		setStringField(ResourceCodeDef.ID_ResourceCodeConcatName, resourceCodeConcatName);
	}
	public void setSecureCodeFlag(final YesNo secureCodeFlag) throws PhoenixException
	{
		setYesNo(ResourceCodeDef.ID_SecureCodeFlag, secureCodeFlag);
	}
	public ObjectId getResourceCodeTypeId() throws PhoenixException
	{
		return getIdField(ResourceCodeDef.ID_ResourceCodeTypeId);
	}
	public ObjectId getParentResourceCodeId() throws PhoenixException
	{
		return getIdField(ResourceCodeDef.ID_ParentResourceCodeId);
	}
	public ObjectId getResourceCodeId() throws PhoenixException
	{
		return getIdField(ResourceCodeDef.ID_ResourceCodeId);
	}
	public int getSequenceNum() throws PhoenixException
	{
		return getInt(ResourceCodeDef.ID_SequenceNum);
	}
	public String getResourceCodeShortName() throws PhoenixException
	{
		return getString(ResourceCodeDef.ID_ResourceCodeShortName);
	}
	public String getUpperResourceCodeShortName() throws PhoenixException
	{
		return getString(ResourceCodeDef.ID_UpperResourceCodeShortName);
	}
	public String getResourceCodeName() throws PhoenixException
	{
		return getString(ResourceCodeDef.ID_ResourceCodeName);
	}
	/**
	 * Read-only int in this class, with no matching setter.
	 */
	public int getMaxCodeLength() throws PhoenixException
	{
		return getInt(ResourceCodeDef.ID_MaxCodeLength);
	}
	public String getResourceCodeType() throws PhoenixException
	{
		return getString(ResourceCodeDef.ID_ResourceCodeType);
	}
	public String getUpperResourceCodeType() throws PhoenixException
	{
		return getString(ResourceCodeDef.ID_UpperResourceCodeType);
	}
	public String getResourceCodeConcatName() throws PhoenixException
	{
		return getString(ResourceCodeDef.ID_ResourceCodeConcatName);
	}
	public String getUpperShortName() throws PhoenixException
	{
		return getString(ResourceCodeDef.ID_UpperShortName);
	}
	public String getUpperResourceCodeName() throws PhoenixException
	{
		return getString(ResourceCodeDef.ID_UpperResourceCodeName);
	}
	public YesNo getSecureCodeFlag() throws PhoenixException
	{
		return getYesNo(ResourceCodeDef.ID_SecureCodeFlag);
	}
	/**
	 * The create and update audit fields below have only getters here.
	 */
	public Date getCreateDate() throws PhoenixException
	{
		return getDate(ResourceCodeDef.ID_CreateDate);
	}
	public Date getLastUpdateDate() throws PhoenixException
	{
		return getDate(ResourceCodeDef.ID_LastUpdateDate);
	}
	public String getCreateUser() throws PhoenixException
	{
		return getString(ResourceCodeDef.ID_CreateUser);
	}
	public String getLastUpdateUser() throws PhoenixException
	{
		return getString(ResourceCodeDef.ID_LastUpdateUser);
	}
	

}
