package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.DictionaryViewDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * This class represents the "DictionaryView" business object.
 **/

public class DictionaryView extends BusinessObject implements Serializable
{
	/**
	 * Adds the icon field names of this business object to the given string.
	 *
	 * @param predicate The string to add the icon field names to.
	 **/
	public static String addIconFieldNames(String predicate)
		throws PhoenixException
	{
		// Delegates to the shared helper with the DictionaryView definition, so the icon fields
		// added are the ones declared for that object.
		return BusinessObject.addIconFieldNames(
			DictionaryViewDef.DICTIONARYVIEW_DEF, predicate);
	}

	/**
	 * Create a new instance of this business object using a session.
	 *
	 * @param session A valid PSessionCommands object.
	 **/
	public DictionaryView(PSessionCommands session)
		throws PhoenixException
	{
		// A null ObjectId gives an instance that is not tied to any stored record.
		super(session, DictionaryViewDef.DICTIONARYVIEW_DEF, null);
	}

	/**
	 * Create a new instance of this business object using session and objectId.
	 *
	 * @param session A valid PSessionCommands object.
	 * @param objID The ObjectId for specifying the object.
	 **/
	public DictionaryView(PSessionCommands session, ObjectId objID)
		throws PhoenixException
	{
		super(session, DictionaryViewDef.DICTIONARYVIEW_DEF, objID);
	}

	/**
	 * Sets the value for the ViewPrefId field. 
	 *
	 * @param viewPrefId The value to set for the ViewPrefId field.  
	 **/ 
	public void setViewPrefId(String viewPrefId)
		throws PhoenixException
	{
		// Setters use positions 0, 1, 2 and 4; position 3 is not written by any setter in this
		// class.
		setObjectId(DictionaryViewDef.ID_ViewPrefId, viewPrefId);
	}

	/**
	 * Sets the value for the DictionaryViewName field. 
	 *
	 * @param dictionaryViewName The value to set for the DictionaryViewName field.  
	 **/
	public void setDictionaryViewName(String dictionaryViewName)
		throws PhoenixException
	{
		setStringValue(DictionaryViewDef.ID_DictionaryViewName, dictionaryViewName);
	}

	/**
	 * Sets the value for the ActivityCodeSelectedProjects field. 
	 *
	 * @param activityCodeSelectedProjects The value to set for the ActivityCodeSelectedProjects field. 
	 **/
	public void setActivityCodeSelectedProjects(String activityCodeSelectedProjects)
		throws PhoenixException
	{
		// ActivityCodeSelectedProjects is stored as a plain string; this class does not check its
		// content.
		setStringValue(DictionaryViewDef.ID_ActivityCodeSelectedProjects, activityCodeSelectedProjects);
	}

	/**
	 * Sets the value for the UserId field. 
	 *
	 * @param userId The value to set for the UserId field. 
	 **/
	public void setUserId(String userId)
		throws PhoenixException
	{
		setObjectId(DictionaryViewDef.ID_UserId, userId);
	}

	/**
	 * Gets the value of the ViewPrefId field. 
	 *
	 * @return The value of the ViewPrefId field. 
	 **/
	public String getViewPrefId()
		throws PhoenixException
	{
		// Ids are written as object ids but read back as strings through formatIntAsString.
		return formatIntAsString(DictionaryViewDef.FLD_ViewPrefId);
	}

	/**
	 * Gets the value of the DictionaryViewName field. 
	 *
	 * @return The value of the DictionaryViewName field. 
	 **/
	public String getDictionaryViewName()
		throws PhoenixException
	{
		return getStringArray(DictionaryViewDef.FLD_DictionaryViewName);
	}

	/**
	 * Gets the value of the ActivityCodeSelectedProjects field. 
	 *
	 * @return The value of the ActivityCodeSelectedProjects field. 
	 **/
	public String getActivityCodeSelectedProjects()
		throws PhoenixException
	{
		return getStringArray(DictionaryViewDef.FLD_ActivityCodeSelectedProjects);
	}

	/**
	 * Gets the value of the UserId field. 
	 *
	 * @return The value of the UserId field. 
	 **/
	public String getUserId()
		throws PhoenixException
	{
		return formatIntAsString(DictionaryViewDef.FLD_UserId);
	}
}
