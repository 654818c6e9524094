/*
 * Wraps one role record as a BusinessObject bound to MMRolesDef.MMROLES_DEF. Each setter and
 * getter forwards to an inherited typed accessor, keyed by an MMRolesDef field id. Roles can form
 * a tree through the parent role id, and siblings carry a sequence number.
 */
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
	 * Passes null in place of an object id; the other constructor binds an existing id.
	 */
	public MMRoles() throws PhoenixException
	{
		super(MMRolesDef.MMROLES_DEF, null);
	}

	public MMRoles(ObjectId objID) throws PhoenixException
	{
		super(MMRolesDef.MMROLES_DEF, objID);
	}

	/**
	 * Only stores the parent id; nothing here checks that the parent exists or that the link
	 * avoids a cycle.
	 */
	public void setParentRoleId(ObjectId parentRoleId) 
		throws PhoenixException
	{
		setIdField(MMRolesDef.ID_ParentRoleId, parentRoleId);	
	}

	public void setRoleId(ObjectId roleId) 
		throws PhoenixException
	{
		setIdField(MMRolesDef.ID_RoleId, roleId);	
	}

	/**
	 * Stored as given with no range check, so duplicate sequence numbers among siblings are not
	 * caught here.
	 */
	public void setSequenceNum(int sequenceNum) 
		throws PhoenixException
	{
		setInt(MMRolesDef.ID_SequenceNum, sequenceNum);	
	}

	public void setRoleShortName(String roleShortName) 
		throws PhoenixException
	{
		setStringField(MMRolesDef.ID_RoleShortName, roleShortName);	
	}

	public void setRoleName(String roleName) 
		throws PhoenixException
	{
		setStringField(MMRolesDef.ID_RoleName, roleName);	
	}

	public void setRoleDescription(LongString roleDescription) 
		throws PhoenixException
	{
		setLongString(MMRolesDef.ID_RoleDescription, roleDescription);	
	}



	public ObjectId getParentRoleId() 
		throws PhoenixException
	{
		return getIdField(MMRolesDef.ID_ParentRoleId);	
	}

	public ObjectId getRoleId() 
		throws PhoenixException
	{
		return getIdField(MMRolesDef.ID_RoleId);	
	}

	public int getSequenceNum() 
		throws PhoenixException
	{
		return getInt(MMRolesDef.ID_SequenceNum);	
	}

	public String getRoleShortName() 
		throws PhoenixException
	{
		return getString(MMRolesDef.ID_RoleShortName);	
	}

	/**
	 * The upper-name fields have no setter in this class, so setRoleShortName and setRoleName do
	 * not update them here.
	 */
	public String getUpperRoleShortName() 
		throws PhoenixException
	{
		return getString(MMRolesDef.ID_UpperRoleShortName);	
	}

	public String getRoleName() 
		throws PhoenixException
	{
		return getString(MMRolesDef.ID_RoleName);	
	}

	public String getUpperRoleName() 
		throws PhoenixException
	{
		return getString(MMRolesDef.ID_UpperRoleName);	
	}

	/**
	 * Read as a LongString, matching setRoleDescription, rather than as a plain String.
	 */
	public LongString getRoleDescription() 
		throws PhoenixException
	{
		return getLongString(MMRolesDef.ID_RoleDescription);	
	}

}
