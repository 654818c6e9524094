package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.DashboardUserDef;
import com.pelsavia.common.value.ObjectId;

/**
* This class manages the properties of the DashboardUser BO.
* @see BusinessObject
*/
public class DashboardUser extends BusinessObject
{

/**
* Instantiate the DashboardUser class without an ObjectId.
* @exception PhoenixException
*/
public DashboardUser() throws PhoenixException
{
	// The id is left null, so this object is bound to no existing database entry. The layout comes
	// from DASHBOARDUSER_DEF.
	super(DashboardUserDef.DASHBOARDUSER_DEF, null);
}

/**
* Instantiate a DashboardUser BusinessObject corresponding to the given ObjectId in the database.
* @param objID ObjectId corresponding to a database entry.
* @exception PhoenixException
*/
public DashboardUser(ObjectId objID) throws PhoenixException
{
	super(DashboardUserDef.DASHBOARDUSER_DEF, objID);
}

/**
* Set the dashboardId field.
* @param dashboardId ObjectId corresponding to the DB entry.
* @exception PhoenixException
*/
public void setDashboardId(ObjectId dashboardId) throws PhoenixException
{
	// This record holds only two id fields, dashboardId at 0 and userId at 1. Each getter must use
	// the same index as its setter.
	setIdField(DashboardUserDef.ID_DashboardId, dashboardId);
}

/**
* Set the userId field.
* @param userId ObjectId corresponding to the DB entry.
* @exception PhoenixException
*/
public void setUserId(ObjectId userId) throws PhoenixException
{
	setIdField(DashboardUserDef.ID_UserId, userId);
}

/**
* Returns the value contained in the dashboardId field.
* @return ObjectId The value contained in the dashboardId field.
* @exception PhoenixException
*/
public ObjectId getDashboardId() throws PhoenixException
{
	return getIdField(DashboardUserDef.ID_DashboardId);
}

/**
* Returns the value contained in the userId field.
* @return ObjectId The value contained in the userId field.
* @exception PhoenixException
*/
public ObjectId getUserId() throws PhoenixException
{
	return getIdField(DashboardUserDef.ID_UserId);
}

}
