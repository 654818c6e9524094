package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.DashboardUserDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * This class represents the "DashboardUser" business object.
 **/

public class DashboardUser extends BusinessObject implements Serializable
{
	/**
	 * Adds the icon field names of this business object to the given string.
	 *
	 * @param predicate The string to add the icon field names to.
	 **/
	public static String addIconFieldNames(String predicate)
		throws PhoenixException
	{
		// Delegates to the shared helper with the DashboardUser definition, so the icon fields
		// added are the ones declared for that object.
		return BusinessObject.addIconFieldNames(
			DashboardUserDef.DASHBOARDUSER_DEF, predicate);
	}

	/**
	 * Create a new instance of this business object using a session.
	 *
	 * @param session A valid PSessionCommands object.
	 **/
	public DashboardUser(PSessionCommands session)
		throws PhoenixException
	{
		// A null ObjectId gives an instance that is not tied to any stored record.
		super(session, DashboardUserDef.DASHBOARDUSER_DEF, null);
	}

	/**
	 * Create a new instance of this business object using session and objectId.
	 *
	 * @param session A valid PSessionCommands object.
	 * @param objID The ObjectId for specifying the object.
	 **/
	public DashboardUser(PSessionCommands session, ObjectId objID)
		throws PhoenixException
	{
		super(session, DashboardUserDef.DASHBOARDUSER_DEF, objID);
	}

	/**
	 * Sets the value for the DashboardId field. 
	 *
	 * @param dashboardId The value to set for the DashboardId field.  
	 **/
	public void setDashboardId(String dashboardId)
		throws PhoenixException
	{
		// Position 0 holds DashboardId and position 1 holds UserId; these indexes must match the
		// field order in DashboardUserDef.
		setObjectId(DashboardUserDef.ID_DashboardId, dashboardId);
	}

	/**
	 * Sets the value for the UserId field. 
	 *
	 * @param userId The value to set for the UserId field.  
	 **/
	public void setUserId(String userId)
		throws PhoenixException
	{
		setObjectId(DashboardUserDef.ID_UserId, userId);
	}

	/**
	 * Gets the value of the DashboardId field. 
	 *
	 * @return The value of the DashboardId field. 
	 **/
	public String getDashboardId()
		throws PhoenixException
	{
		// Ids are written as object ids but read back as strings through formatIntAsString.
		return formatIntAsString(DashboardUserDef.FLD_DashboardId);
	}

	/**
	 * Gets the value of the UserId field. 
	 *
	 * @return The value of the UserId field. 
	 **/
	public String getUserId()
		throws PhoenixException
	{
		return formatIntAsString(DashboardUserDef.FLD_UserId);
	}
}
