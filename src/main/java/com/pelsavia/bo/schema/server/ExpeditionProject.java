package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ExpeditionProjectDef;
import com.pelsavia.common.value.ObjectId;

/**
* This class manages the properties of the ExpeditionProject BO.
* @see BusinessObject
*/
public class ExpeditionProject extends BusinessObject
{

/**
* Instantiate the ExpeditionProject class without an ObjectId.
* @exception PhoenixException
*/
public ExpeditionProject() throws PhoenixException
{
	// The null id gives an object bound to no existing entry. Positions come from
	// EXPEDITIONPROJECT_DEF.
	super(ExpeditionProjectDef.EXPEDITIONPROJECT_DEF, null);
}

/**
* Instantiate a ExpeditionProject BusinessObject corresponding to the given ObjectId in the database.
* @param objID ObjectId corresponding to a database entry.
* @exception PhoenixException
*/
public ExpeditionProject(ObjectId objID) throws PhoenixException
{
	super(ExpeditionProjectDef.EXPEDITIONPROJECT_DEF, objID);
}

/**
* Set the projectId field.
* @param projectId ObjectId corresponding to the DB entry.
* @exception PhoenixException
*/
public void setProjectId(ObjectId projectId) throws PhoenixException
{
	// projectId is at index 0, followed by two plain string fields at 1 and 2. Each getter uses
	// the same index as its setter.
	setIdField(ExpeditionProjectDef.ID_ProjectId, projectId);
}

/**
* Set the expeditionGroup field.
* @param expeditionGroup String to be placed in the DB entry.
* @exception PhoenixException
*/
public void setExpeditionGroup(String expeditionGroup) throws PhoenixException
{
	setStringField(ExpeditionProjectDef.ID_ExpeditionGroup, expeditionGroup);
}

/**
* Set the expeditionProject field.
* @param expeditionProject String to be placed in the DB entry.
* @exception PhoenixException
*/
public void setExpeditionProject(String expeditionProject) throws PhoenixException
{
	setStringField(ExpeditionProjectDef.ID_ExpeditionProject, expeditionProject);
}

/**
* Returns the value contained in the projectId field.
* @return ObjectId The value contained in the projectId field.
* @exception PhoenixException
*/
public ObjectId getProjectId() throws PhoenixException
{
	return getIdField(ExpeditionProjectDef.ID_ProjectId);
}

/**
* Returns the String value contained in the expeditionGroup field.
* @return String The String value contained in the expeditionGroup field.
* @exception PhoenixException
*/
public String getExpeditionGroup() throws PhoenixException
{
	return getString(ExpeditionProjectDef.ID_ExpeditionGroup);
}

/**
* Returns the String value contained in the expeditionProject field.
* @return String The String value contained in the expeditionProject field.
* @exception PhoenixException
*/
public String getExpeditionProject() throws PhoenixException
{
	return getString(ExpeditionProjectDef.ID_ExpeditionProject);
}

}
