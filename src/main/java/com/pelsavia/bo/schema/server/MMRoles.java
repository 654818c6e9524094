package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.MMRolesDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;

/**
 * Creates Roles.
 */
public class MMRoles extends BusinessObject 
{
	/**
	 * A null id starts a record with no object id yet; the other constructor binds to an existing
	 * one.
	 */
	public MMRoles() throws PhoenixException
	{
		super(MMRolesDef.MMROLES_DEF, null);
	}

	public MMRoles(ObjectId objID) throws PhoenixException
	{
		super(MMRolesDef.MMROLES_DEF, objID);
	}

	public void setParentRoleId(ObjectId parentRoleId) 
		throws PhoenixException
	{
		setIdField(0, parentRoleId);	
	}

	public void setRoleId(ObjectId roleId) 
		throws PhoenixException
	{
		// The parent role id is index 0 and the role id is index 1, the reverse of MMResource, so
		// swapping them would mix up the two ids.
		setIdField(1, roleId);	
	}

	public void setSequenceNum(int sequenceNum) 
		throws PhoenixException
	{
		setInt(2, sequenceNum);	
	}

	public void setRoleShortName(String roleShortName) 
		throws PhoenixException
	{
		setStringField(3, roleShortName);	
	}

	public void setRoleName(String roleName) 
		throws PhoenixException
	{
		// Index 4 is skipped because it holds the upper-case short name, which can only be read.
		setStringField(5, roleName);	
	}

	public void setRoleDescription(LongString roleDescription) 
		throws PhoenixException
	{
		setLongString(7, roleDescription);	
	}



	public ObjectId getParentRoleId() 
		throws PhoenixException
	{
		return getIdField(0);	
	}

	public ObjectId getRoleId() 
		throws PhoenixException
	{
		return getIdField(1);	
	}

	public int getSequenceNum() 
		throws PhoenixException
	{
		return getInt(2);	
	}

	public String getRoleShortName() 
		throws PhoenixException
	{
		return getString(3);	
	}

	public String getUpperRoleShortName() 
		throws PhoenixException
	{
		return getString(4);	
	}

	public String getRoleName() 
		throws PhoenixException
	{
		return getString(5);	
	}

	public String getUpperRoleName() 
		throws PhoenixException
	{
		return getString(6);	
	}

	public LongString getRoleDescription() 
		throws PhoenixException
	{
		return getLongString(7);	
	}

}
