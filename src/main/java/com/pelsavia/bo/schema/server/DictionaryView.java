package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.DictionaryViewDef;
import com.pelsavia.common.value.ObjectId;

/**
* This class manages the properties of the DictionaryView BO.
* @see BusinessObject
*/
public class DictionaryView extends BusinessObject
{

/**
* Instantiate the DictionaryView class without an ObjectId.
* @exception PhoenixException
*/
public DictionaryView() throws PhoenixException
{
	// The null id gives an object bound to no existing entry. Positions come from
	// DICTIONARYVIEW_DEF.
	super(DictionaryViewDef.DICTIONARYVIEW_DEF, null);
}

/**
* Instantiate a DictionaryView BusinessObject corresponding to the given ObjectId in the database.
* @param objID ObjectId corresponding to a database entry.
* @exception PhoenixException
*/
public DictionaryView(ObjectId objID) throws PhoenixException
{
	super(DictionaryViewDef.DICTIONARYVIEW_DEF, objID);
}

/**
* Set the viewPrefId field.
* @param viewPrefId ObjectId corresponding to the DB entry.
* @exception PhoenixException
*/
public void setViewPrefId(ObjectId viewPrefId) throws PhoenixException
{
	setIdField(DictionaryViewDef.ID_ViewPrefId, viewPrefId);
}

/**
* Set the dictionaryViewName field.
* @param dictionaryViewName String to be placed in the DB entry.
* @exception PhoenixException
*/
public void setDictionaryViewName(String dictionaryViewName) throws PhoenixException
{
	setStringField(DictionaryViewDef.ID_DictionaryViewName, dictionaryViewName);
}

/**
* Set the activityCodeSelectedProjects field.
* @param activityCodeSelectedProjects String to be placed in the DB entry.
* @exception PhoenixException
*/
public void setActivityCodeSelectedProjects(String activityCodeSelectedProjects) throws PhoenixException
{
	// Index 2 is a plain string. This class does not split or parse it.
	setStringField(DictionaryViewDef.ID_ActivityCodeSelectedProjects, activityCodeSelectedProjects);
}

/**
* Set the userId field.
* @param userId ObjectId corresponding to the DB entry.
* @exception PhoenixException
*/
public void setUserId(ObjectId userId) throws PhoenixException
{
	// Index 3 is not used by any accessor here, so userId sits at 4. getUserId must read the same
	// index.
	setIdField(DictionaryViewDef.ID_UserId, userId);
}

/**
* Returns the value contained in the viewPrefId field.
* @return ObjectId The value contained in the viewPrefId field.
* @exception PhoenixException
*/
public ObjectId getViewPrefId() throws PhoenixException
{
	return getIdField(DictionaryViewDef.ID_ViewPrefId);
}

/**
* Returns the String value contained in the dictionaryViewName field.
* @return String The String value contained in the dictionaryViewName field.
* @exception PhoenixException
*/
public String getDictionaryViewName() throws PhoenixException
{
	return getString(DictionaryViewDef.ID_DictionaryViewName);
}

/**
* Returns the String value contained in the activityCodeSelectedProjects field.
* @return String The String value contained in the activityCodeSelectedProjects field.
* @exception PhoenixException
*/
public String getActivityCodeSelectedProjects() throws PhoenixException
{
	return getString(DictionaryViewDef.ID_ActivityCodeSelectedProjects);
}

/**
* Returns the value contained in the userId field.
* @return ObjectId The value contained in the userId field.
* @exception PhoenixException
*/
public ObjectId getUserId() throws PhoenixException
{
	return getIdField(DictionaryViewDef.ID_UserId);
}

}
