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
	 * A null id starts a record with no object id yet; the other constructor binds to an existing
	 * one.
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
		setIdField(0, nonWorkTypeId);	
	}

	public void setNonWorkCode(String nonWorkCode) 
		throws PhoenixException
	{
		setStringField(1, nonWorkCode);	
	}

	public void setNonWorkType(String nonWorkType) 
		throws PhoenixException
	{
		setStringField(2, nonWorkType);	
	}

	public void setResourceHourId(ObjectId resourceHourId) 
		throws PhoenixException
	{
		setIdField(3, resourceHourId);	
	}

	public void setResourceId(ObjectId resourceId) 
		throws PhoenixException
	{
		setIdField(4, resourceId);	
	}

	public void setTimesheetId(ObjectId timesheetId) 
		throws PhoenixException
	{
		setIdField(5, timesheetId);	
	}

	/**
	 * Pending hours are doubles, so part hours can be stored, such as 1.5.
	 */
	public void setPendingOverTimeHourCount(double pendingOverTimeHourCount) 
		throws PhoenixException
	{
		setDouble(6, pendingOverTimeHourCount);	
	}

	public void setPendingHourCount(double pendingHourCount) 
		throws PhoenixException
	{
		setDouble(7, pendingHourCount);	
	}

	public void setSequenceNumber(int sequenceNumber) 
		throws PhoenixException
	{
		setInt(8, sequenceNumber);	
	}


	public ObjectId getNonWorkTypeId() 
		throws PhoenixException
	{
		return getIdField(0);	
	}

	public String getNonWorkCode() 
		throws PhoenixException
	{
		return getString(1);	
	}

	public String getNonWorkType() 
		throws PhoenixException
	{
		return getString(2);	
	}

	public ObjectId getResourceHourId() 
		throws PhoenixException
	{
		return getIdField(3);	
	}

	public ObjectId getResourceId() 
		throws PhoenixException
	{
		return getIdField(4);	
	}

	public ObjectId getTimesheetId() 
		throws PhoenixException
	{
		return getIdField(5);	
	}

	public double getPendingOverTimeHourCount() 
		throws PhoenixException
	{
		return getDouble(6);	
	}

	public double getPendingHourCount() 
		throws PhoenixException
	{
		return getDouble(7);	
	}

	public int getSequenceNumber() 
		throws PhoenixException
	{
		return getInt(8);	
	}

	/**
	 * Indexes 9 to 12 hold the create and update dates and users, which only have getters in this
	 * class.
	 */
	public Date getCreateDate() 
		throws PhoenixException
	{
		return getDate(9);	
	}

	public Date getLastUpdateDate() 
		throws PhoenixException
	{
		return getDate(10);	
	}

	public String getCreateUser() 
		throws PhoenixException
	{
		return getString(11);	
	}

	public String getLastUpdateUser() 
		throws PhoenixException
	{
		return getString(12);	
	}

}
