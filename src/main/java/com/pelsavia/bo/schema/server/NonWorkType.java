/*
 * Wraps one non-work time entry as a BusinessObject bound to NonWorkTypeDef.NONWORKTYPE_DEF. Each
 * setter and getter forwards to an inherited accessor keyed by a NonWorkTypeDef field id. An entry
 * points by id to a resource, a timesheet and a resource-hour record, and carries pending regular
 * and overtime hour counts. The create and last-update dates and users can be read here, but this
 * class has no setters for them.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.NonWorkTypeDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

/**
 * Creates a NonWorkType.
 */
public class NonWorkType extends BusinessObject 
{
	/**
	 * Passes null in place of an object id; the other constructor binds an existing id.
	 */
	public NonWorkType() throws PhoenixException
	{
		super(NonWorkTypeDef.NONWORKTYPE_DEF, null);
	}

	public NonWorkType(ObjectId objID) throws PhoenixException
	{
		super(NonWorkTypeDef.NONWORKTYPE_DEF, objID);
	}

	public void setNonWorkTypeId(ObjectId nonWorkTypeId) 
		throws PhoenixException
	{
		setIdField(NonWorkTypeDef.ID_NonWorkTypeId, nonWorkTypeId);	
	}

	/**
	 * The code and the type text are separate string fields, each written on its own.
	 */
	public void setNonWorkCode(String nonWorkCode) 
		throws PhoenixException
	{
		setStringField(NonWorkTypeDef.ID_NonWorkCode, nonWorkCode);	
	}

	public void setNonWorkType(String nonWorkType) 
		throws PhoenixException
	{
		setStringField(NonWorkTypeDef.ID_NonWorkType, nonWorkType);	
	}

	/**
	 * The three reference ids are stored independently, and none is checked against the others
	 * here.
	 */
	public void setResourceHourId(ObjectId resourceHourId) 
		throws PhoenixException
	{
		setIdField(NonWorkTypeDef.ID_ResourceHourId, resourceHourId);	
	}

	public void setResourceId(ObjectId resourceId) 
		throws PhoenixException
	{
		setIdField(NonWorkTypeDef.ID_ResourceId, resourceId);	
	}

	public void setTimesheetId(ObjectId timesheetId) 
		throws PhoenixException
	{
		setIdField(NonWorkTypeDef.ID_TimesheetId, timesheetId);	
	}

	/**
	 * Hour counts are doubles stored without range checks, so fractional, zero or negative values
	 * pass through. Overtime and regular pending hours live in separate fields, so each needs its
	 * own call.
	 */
	public void setPendingOverTimeHourCount(double pendingOverTimeHourCount) 
		throws PhoenixException
	{
		setDouble(NonWorkTypeDef.ID_PendingOverTimeHourCount, pendingOverTimeHourCount);	
	}

	public void setPendingHourCount(double pendingHourCount) 
		throws PhoenixException
	{
		setDouble(NonWorkTypeDef.ID_PendingHourCount, pendingHourCount);	
	}

	/**
	 * Stored as a primitive int with no range or uniqueness check.
	 */
	public void setSequenceNumber(int sequenceNumber) 
		throws PhoenixException
	{
		setInt(NonWorkTypeDef.ID_SequenceNumber, sequenceNumber);	
	}


	public ObjectId getNonWorkTypeId() 
		throws PhoenixException
	{
		return getIdField(NonWorkTypeDef.ID_NonWorkTypeId);	
	}

	public String getNonWorkCode() 
		throws PhoenixException
	{
		return getString(NonWorkTypeDef.ID_NonWorkCode);	
	}

	public String getNonWorkType() 
		throws PhoenixException
	{
		return getString(NonWorkTypeDef.ID_NonWorkType);	
	}

	public ObjectId getResourceHourId() 
		throws PhoenixException
	{
		return getIdField(NonWorkTypeDef.ID_ResourceHourId);	
	}

	public ObjectId getResourceId() 
		throws PhoenixException
	{
		return getIdField(NonWorkTypeDef.ID_ResourceId);	
	}

	public ObjectId getTimesheetId() 
		throws PhoenixException
	{
		return getIdField(NonWorkTypeDef.ID_TimesheetId);	
	}

	public double getPendingOverTimeHourCount() 
		throws PhoenixException
	{
		return getDouble(NonWorkTypeDef.ID_PendingOverTimeHourCount);	
	}

	public double getPendingHourCount() 
		throws PhoenixException
	{
		return getDouble(NonWorkTypeDef.ID_PendingHourCount);	
	}

	public int getSequenceNumber() 
		throws PhoenixException
	{
		return getInt(NonWorkTypeDef.ID_SequenceNumber);	
	}

	/**
	 * This class offers no setter for this date or for the three audit getters that follow.
	 */
	public Date getCreateDate() 
		throws PhoenixException
	{
		return getDate(NonWorkTypeDef.ID_CreateDate);	
	}

	public Date getLastUpdateDate() 
		throws PhoenixException
	{
		return getDate(NonWorkTypeDef.ID_LastUpdateDate);	
	}

	public String getCreateUser() 
		throws PhoenixException
	{
		return getString(NonWorkTypeDef.ID_CreateUser);	
	}

	public String getLastUpdateUser() 
		throws PhoenixException
	{
		return getString(NonWorkTypeDef.ID_LastUpdateUser);	
	}

}
