package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.DependencyType;

import java.sql.Date;

/**
* This class manages the properties of the Dependency BO.
* @see BusinessObject
*/
public class Dependency extends BusinessObject
{

/**
* Instantiate the Dependency class without an ObjectId.
* @exception PhoenixException
*/
public Dependency() throws PhoenixException
{
	// The null id gives an object bound to no existing entry. Field positions come from
	// DEPENDENCY_DEF.
	super(DependencyDef.DEPENDENCY_DEF, null);
}

/**
* Instantiate a Dependency BusinessObject corresponding to the given ObjectId in the database.
* @param objID ObjectId corresponding to a database entry.
* @exception PhoenixException
*/
public Dependency(ObjectId objID) throws PhoenixException
{
	super(DependencyDef.DEPENDENCY_DEF, objID);
}

/**
* Set the dependencyId field.
* @param dependencyId ObjectId corresponding to the DB entry.
* @exception PhoenixException
*/
public void setDependencyId(ObjectId dependencyId) throws PhoenixException
{
	setIdField(DependencyDef.ID_DependencyId, dependencyId);
}

/**
* Set the successorActivityId field.
* @param successorActivityId ObjectId corresponding to the DB entry.
* @exception PhoenixException
*/
public void setSuccessorActivityId(ObjectId successorActivityId) throws PhoenixException
{
	// Index 1 is successorActivityId. Indexes 2 and 3, the activity types, have getters only, so
	// the next setter jumps to 4.
	setIdField(DependencyDef.ID_SuccessorActivityId, successorActivityId);
}

/**
* Set the predecessorActivityId field.
* @param predecessorActivityId ObjectId corresponding to the DB entry.
* @exception PhoenixException
*/
public void setPredecessorActivityId(ObjectId predecessorActivityId) throws PhoenixException
{
	// Index 4 is read back by getPredecessorActivityId.
	setIdField(DependencyDef.ID_PredecessorActivityId, predecessorActivityId);
}

/**
* Set the successorProjectId field.
* @param successorProjectId ObjectId corresponding to the DB entry.
* @exception PhoenixException
*/
public void setSuccessorProjectId(ObjectId successorProjectId) throws PhoenixException
{
	setIdField(DependencyDef.ID_SuccessorProjectId, successorProjectId);
}

/**
* Set the predecessorProjectId field.
* @param predecessorProjectId ObjectId corresponding to the DB entry.
* @exception PhoenixException
*/
public void setPredecessorProjectId(ObjectId predecessorProjectId) throws PhoenixException
{
	setIdField(DependencyDef.ID_PredecessorProjectId, predecessorProjectId);
}

/**
* Set the predecessorActivityWbsId field.
* @param predecessorActivityWbsId ObjectId corresponding to the DB entry.
* @exception PhoenixException
*/
public void setPredecessorActivityWbsId(ObjectId predecessorActivityWbsId) throws PhoenixException
{
	setIdField(DependencyDef.ID_PredecessorActivityWbsId, predecessorActivityWbsId);
}

/**
* Set the successorActivityWbsId field.
* @param successorActivityWbsId ObjectId corresponding to the DB entry.
* @exception PhoenixException
*/
public void setSuccessorActivityWbsId(ObjectId successorActivityWbsId) throws PhoenixException
{
	setIdField(DependencyDef.ID_SuccessorActivityWbsId, successorActivityWbsId);
}

/**
* Set the predecessorProjectOriginalId field.
* @param predecessorProjectOriginalId ObjectId corresponding to the DB entry.
* @exception PhoenixException
*/
public void setPredecessorProjectOriginalId(ObjectId predecessorProjectOriginalId) throws PhoenixException
{
	setIdField(DependencyDef.ID_PredecessorProjectOriginalId, predecessorProjectOriginalId);
}

/**
* Set the successorProjectOriginalId field.
* @param successorProjectOriginalId ObjectId corresponding to the DB entry.
* @exception PhoenixException
*/
public void setSuccessorProjectOriginalId(ObjectId successorProjectOriginalId) throws PhoenixException
{
	// Indexes 11 and 12, the calendar ids, have getters only, so setDependencyType uses 13.
	setIdField(DependencyDef.ID_SuccessorProjectOriginalId, successorProjectOriginalId);
}

/**
* Set the dependencyType field.
* @param dependencyType DependencyType to be placed in the DB entry; must not be null or NULL.
* @exception PhoenixException
*/
public void setDependencyType(DependencyType dependencyType) throws PhoenixException
{
	// A null type or DependencyType.NULL is rejected with a PhoenixException before anything is
	// written, so field 13 is never set to either.
	if (dependencyType == null || dependencyType == DependencyType.NULL)
		throw new PhoenixException("DependencyType cannot be null.");
	else
		setStringField(DependencyDef.ID_DependencyType, dependencyType.toString());
}

/**
* Set the lag field.
* @param lag Duration to be placed in the DB entry.
* @exception PhoenixException
*/
public void setLag(Duration lag) throws PhoenixException
{
	// Index 15 is not used by any accessor in this class. The name fields start at 16.
	setDuration(DependencyDef.ID_Lag, lag);
}

/**
* Set the isPredecessorBaseline field.
* @param isPredecessorBaseline YesNo to be placed in the DB entry.
* @exception PhoenixException
*/
public void setIsPredecessorBaseline(YesNo isPredecessorBaseline) throws PhoenixException
{
	// Indexes 16 to 28 hold names, codes and audit fields, and this class only reads them. The
	// baseline flags continue at 29 and 30.
	setYesNo(DependencyDef.ID_IsPredecessorBaseline, isPredecessorBaseline);
}

/**
* Set the isSuccessorBaseline field.
* @param isSuccessorBaseline YesNo to be placed in the DB entry.
* @exception PhoenixException
*/
public void setIsSuccessorBaseline(YesNo isSuccessorBaseline) throws PhoenixException
{
	setYesNo(DependencyDef.ID_IsSuccessorBaseline, isSuccessorBaseline);
}

/**
* Returns the value contained in the dependencyId field.
* @return ObjectId The value contained in the dependencyId field.
* @exception PhoenixException
*/
public ObjectId getDependencyId() throws PhoenixException
{
	return getIdField(DependencyDef.ID_DependencyId);
}

/**
* Returns the value contained in the successorActivityId field.
* @return ObjectId The value contained in the successorActivityId field.
* @exception PhoenixException
*/
public ObjectId getSuccessorActivityId() throws PhoenixException
{
	return getIdField(DependencyDef.ID_SuccessorActivityId);
}

/**
* Returns the value contained in the successorActivityType field.
* @return ActivityType The value contained in the successorActivityType field.
* @exception PhoenixException
*/
public ActivityType getSuccessorActivityType() throws PhoenixException
{
	String sType = getString(DependencyDef.ID_SuccessorActivityType);
	// The type is stored as text and turned back into an ActivityType by the enum's lookup.
	return ActivityType.getActivityType(sType);
}

/**
* Returns the value contained in the predecessorActivityType field.
* @return ActivityType The value contained in the predecessorActivityType field.
* @exception PhoenixException
*/
public ActivityType getPredecessorActivityType() throws PhoenixException
{
	String sType = getString(DependencyDef.ID_PredecessorActivityType);
	return ActivityType.getActivityType(sType);
}

/**
* Returns the value contained in the predecessorActivityId field.
* @return ObjectId The value contained in the predecessorActivityId field.
* @exception PhoenixException
*/
public ObjectId getPredecessorActivityId() throws PhoenixException
{
	return getIdField(DependencyDef.ID_PredecessorActivityId);
}

/**
* Returns the value contained in the successorProjectId field.
* @return ObjectId The value contained in the successorProjectId field.
* @exception PhoenixException
*/
public ObjectId getSuccessorProjectId() throws PhoenixException
{
	return getIdField(DependencyDef.ID_SuccessorProjectId);
}

/**
* Returns the value contained in the predecessorProjectId field.
* @return ObjectId The value contained in the predecessorProjectId field.
* @exception PhoenixException
*/
public ObjectId getPredecessorProjectId() throws PhoenixException
{
	return getIdField(DependencyDef.ID_PredecessorProjectId);
}

/**
* Returns the value contained in the predecessorActivityWbsId field.
* @return ObjectId The value contained in the predecessorActivityWbsId field.
* @exception PhoenixException
*/
public ObjectId getPredecessorActivityWbsId() throws PhoenixException
{
	return getIdField(DependencyDef.ID_PredecessorActivityWbsId);
}

/**
* Returns the value contained in the successorActivityWbsId field.
* @return ObjectId The value contained in the successorActivityWbsId field.
* @exception PhoenixException
*/
public ObjectId getSuccessorActivityWbsId() throws PhoenixException
{
	return getIdField(DependencyDef.ID_SuccessorActivityWbsId);
}

/**
* Returns the value contained in the predecessorProjectOriginalId field.
* @return ObjectId The value contained in the predecessorProjectOriginalId field.
* @exception PhoenixException
*/
public ObjectId getPredecessorProjectOriginalId() throws PhoenixException
{
	return getIdField(DependencyDef.ID_PredecessorProjectOriginalId);
}

/**
* Returns the value contained in the successorProjectOriginalId field.
* @return ObjectId The value contained in the successorProjectOriginalId field.
* @exception PhoenixException
*/
public ObjectId getSuccessorProjectOriginalId() throws PhoenixException
{
	return getIdField(DependencyDef.ID_SuccessorProjectOriginalId);
}

/**
* Returns the value contained in the predecessorCalendarId field.
* @return ObjectId The value contained in the predecessorCalendarId field.
* @exception PhoenixException
*/
public ObjectId getPredecessorCalendarId() throws PhoenixException
{
	return getIdField(DependencyDef.ID_PredecessorCalendarId);
}

/**
* Returns the value contained in the successorCalendarId field.
* @return ObjectId The value contained in the successorCalendarId field.
* @exception PhoenixException
*/
public ObjectId getSuccessorCalendarId() throws PhoenixException
{
	return getIdField(DependencyDef.ID_SuccessorCalendarId);
}

/**
* Returns the value contained in the dependencyType field.
* @return DependencyType The value contained in the dependencyType field.
* @exception PhoenixException
*/
public DependencyType getDependencyType() throws PhoenixException
{
	String sType = getString(DependencyDef.ID_DependencyType);
	// This reverses the toString written by setDependencyType. Because of the setter's check, this
	// class never writes NULL here.
	return DependencyType.getDependencyType(sType);
}

/**
* Returns the value contained in the lag field.
* @return Duration The value contained in the lag field.
* @exception PhoenixException
*/
public Duration getLag() throws PhoenixException
{
	return getDuration(DependencyDef.ID_Lag);
}

/**
* Returns the String value contained in the successorActivityName field.
* @return String The String value contained in the successorActivityName field.
* @exception PhoenixException
*/
public String getSuccessorActivityName() throws PhoenixException
{
	// Index 20 is skipped. The project names run from 21 to 24.
	return getString(DependencyDef.ID_SuccessorActivityName);
}

/**
* Returns the String value contained in the predecessorActivityName field.
* @return String The String value contained in the predecessorActivityName field.
* @exception PhoenixException
*/
public String getPredecessorActivityName() throws PhoenixException
{
	return getString(DependencyDef.ID_PredecessorActivityName);
}

/**
* Returns the String value contained in the successorActivityCode field.
* @return String The String value contained in the successorActivityCode field.
* @exception PhoenixException
*/
public String getSuccessorActivityCode() throws PhoenixException
{
	return getString(DependencyDef.ID_SuccessorActivityCode);
}

/**
* Returns the String value contained in the predecessorActivityCode field.
* @return String The String value contained in the predecessorActivityCode field.
* @exception PhoenixException
*/
public String getPredecessorActivityCode() throws PhoenixException
{
	return getString(DependencyDef.ID_PredecessorActivityCode);
}

/**
* Returns the String value contained in the successorProjectShortName field.
* @return String The String value contained in the successorProjectShortName field.
* @exception PhoenixException
*/
public String getSuccessorProjectShortName() throws PhoenixException
{
	return getString(DependencyDef.ID_SuccessorProjectShortName);
}

/**
* Returns the String value contained in the successorProjectName field.
* @return String The String value contained in the successorProjectName field.
* @exception PhoenixException
*/
public String getSuccessorProjectName() throws PhoenixException
{
	return getString(DependencyDef.ID_SuccessorProjectName);
}

/**
* Returns the String value contained in the predecessorProjectShortName field.
* @return String The String value contained in the predecessorProjectShortName field.
* @exception PhoenixException
*/
public String getPredecessorProjectShortName() throws PhoenixException
{
	return getString(DependencyDef.ID_PredecessorProjectShortName);
}

/**
* Returns the String value contained in the predecessorProjectName field.
* @return String The String value contained in the predecessorProjectName field.
* @exception PhoenixException
*/
public String getPredecessorProjectName() throws PhoenixException
{
	return getString(DependencyDef.ID_PredecessorProjectName);
}

/**
* Returns the Date value contained in the createDate field.
* @return Date The Date value contained in the createDate field.
* @exception PhoenixException
*/
public Date getCreateDate() throws PhoenixException
{
	return getDate(DependencyDef.ID_CreateDate);
}

/**
* Returns the Date value contained in the lastUpdateDate field.
* @return Date The Date value contained in the lastUpdateDate field.
* @exception PhoenixException
*/
public Date getLastUpdateDate() throws PhoenixException
{
	return getDate(DependencyDef.ID_LastUpdateDate);
}

/**
* Returns the String value contained in the createUser field.
* @return String The String value contained in the createUser field.
* @exception PhoenixException
*/
public String getCreateUser() throws PhoenixException
{
	return getString(DependencyDef.ID_CreateUser);
}

/**
* Returns the String value contained in the lastUpdateUser field.
* @return String The String value contained in the lastUpdateUser field.
* @exception PhoenixException
*/
public String getLastUpdateUser() throws PhoenixException
{
	return getString(DependencyDef.ID_LastUpdateUser);
}

/**
* Returns the value contained in the isPredecessorBaseline field.
* @return YesNo The value contained in the isPredecessorBaseline field.
* @exception PhoenixException
*/
public YesNo getIsPredecessorBaseline() throws PhoenixException
{
	return getYesNo(DependencyDef.ID_IsPredecessorBaseline);
}

/**
* Returns the value contained in the isSuccessorBaseline field.
* @return YesNo The value contained in the isSuccessorBaseline field.
* @exception PhoenixException
*/
public YesNo getIsSuccessorBaseline() throws PhoenixException
{
	return getYesNo(DependencyDef.ID_IsSuccessorBaseline);
}

/**
* Returns the value contained in the driving field.
* @return YesNo The value contained in the driving field.
* @exception PhoenixException
*/
public YesNo getDriving() throws PhoenixException
{
	// Index 31, the driving flag, has no setter in this class.
	return getYesNo(DependencyDef.ID_Driving);
}

}
