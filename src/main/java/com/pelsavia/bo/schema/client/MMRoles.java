/*
 * Typed string accessors for a role record, built on BusinessObject with MMRolesDef.MMROLES_DEF.
 * Setters pass each value with an ID_ constant to a typed helper, and getters read it back with
 * the matching FLD_ constant. The role id and parent id use the setObjectId and formatIntAsString
 * pair, the sequence number uses setIntValue and formatInt, and the description uses the
 * long-string helpers.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.MMRolesDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class MMRoles extends BusinessObject implements Serializable
{

    /**
     * Uses a null object id; the second constructor binds the object to the given id instead.
     */
    public MMRoles(PSessionCommands psc)
	throws PhoenixException
    {
        super(psc, MMRolesDef.MMROLES_DEF, null);
    }

    public MMRoles(PSessionCommands psc, ObjectId lObjID)
	throws PhoenixException
    {
        super(psc, MMRolesDef.MMROLES_DEF, lObjID);

    }

    /**
     * Static delegate that supplies this class's definition to BusinessObject.addIconFieldNames.
     */
    public static String addIconFieldNames(String lFldNames)
	throws PhoenixException
    {
	return BusinessObject.addIconFieldNames(MMRolesDef.MMROLES_DEF, lFldNames);
    }


    // Setter Functions
    //Field ParentRoleId
    public  void setParentRoleId(String ParentRoleId)
	throws PhoenixException
    {
	// Written with the same setObjectId helper as RoleId, so both ids share one string form and
	// are read back the same way.
	setObjectId(MMRolesDef.ID_ParentRoleId, ParentRoleId);
    }
    // Field RoleId
    public  void setRoleId(String RoleId)
	throws PhoenixException
    {
	setObjectId(MMRolesDef.ID_RoleId, RoleId);
    }
    //Field SequenceNum
    public  void setSequenceNum(String SequenceNum)
	throws PhoenixException
    {
	setIntValue(MMRolesDef.ID_SequenceNum,SequenceNum);
    }
    //Field RoleShortName
    public  void setRoleShortName(String RoleShortName)
	throws PhoenixException
    {
	setStringValue(MMRolesDef.ID_RoleShortName,RoleShortName);
    }
    //Field RoleName
    public  void setRoleName(String RoleName)
	throws PhoenixException
    {
	setStringValue(MMRolesDef.ID_RoleName,RoleName);
    }
    //Field RoleDescription
    public  void setRoleDescription(String RoleDescription)
	throws PhoenixException
    {
	// The description goes through the long-string helpers, while the two names use plain strings.
	setLongString(MMRolesDef.ID_RoleDescription,RoleDescription);
    }

   // Getter Functions

    public String getParentRoleId()
	throws PhoenixException
    {
	return formatIntAsString(MMRolesDef.FLD_ParentRoleId);
    }
    public String getRoleId()
	throws PhoenixException
    {
	return formatIntAsString(MMRolesDef.FLD_RoleId);
    }
    public String getSequenceNum()
	throws PhoenixException
    {
	return formatInt(MMRolesDef.FLD_SequenceNum);
    }
    public String getRoleShortName()
	throws PhoenixException
    {
	return getStringArray(MMRolesDef.FLD_RoleShortName);
    }
    /**
     * UpperRoleShortName and UpperRoleName have no setter in this class; they can only be read
     * through it.
     */
    public String getUpperRoleShortName()
	throws PhoenixException
    {
	return getStringArray(MMRolesDef.FLD_UpperRoleShortName);
    }
    public String getRoleName()
	throws PhoenixException
    {
	return getStringArray(MMRolesDef.FLD_RoleName);
    }
    public String getUpperRoleName()
	throws PhoenixException
    {
	return getStringArray(MMRolesDef.FLD_UpperRoleName);
    }
    public String getRoleDescription()
	throws PhoenixException
    {
	return formatLongString(MMRolesDef.FLD_RoleDescription);
    }

}
