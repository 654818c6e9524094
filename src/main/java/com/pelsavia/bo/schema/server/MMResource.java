package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.MMResourceDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ResourceType;

/**
 * Creates a Resource.
 */
public class MMResource extends BusinessObject 
{
	/**
	 * Passing a null id to the base constructor starts a record with no object id yet; the other
	 * constructor binds to an existing id.
	 */
	public MMResource() throws PhoenixException
	{
		super(MMResourceDef.MMRESOURCE_DEF, null);
	}

	public MMResource(ObjectId objID) throws PhoenixException
	{
		super(MMResourceDef.MMRESOURCE_DEF, objID);
	}

	public void setResourceId(ObjectId resourceId) 
		throws PhoenixException
	{
		// Each accessor names a field by its position in MMResourceDef, so these indexes must
		// track the order of fields in that definition.
		setIdField(0, resourceId);	
	}

	public void setParentResourceId(ObjectId parentResourceId) 
		throws PhoenixException
	{
		setIdField(1, parentResourceId);	
	}

	public void setSequenceNum(int sequenceNum) 
		throws PhoenixException
	{
		setInt(2, sequenceNum);	
	}

	public void setPrimaryRoleId(ObjectId primaryRoleId) 
		throws PhoenixException
	{
		setIdField(3, primaryRoleId);	
	}

	public void setResourceShortName(String resourceShortName) 
		throws PhoenixException
	{
		setStringField(4, resourceShortName);	
	}

	/**
	 * The name is stored at index 6, skipping index 5, which holds the upper-case short name and
	 * has only a getter here.
	 */
	public void setResourceName(String resourceName) 
		throws PhoenixException
	{
		setStringField(6, resourceName);	
	}

	public void setResourceTitleName(String resourceTitleName) 
		throws PhoenixException
	{
		setStringField(8, resourceTitleName);	
	}

	public void setResourceType(ResourceType resourceType) 
		throws PhoenixException
	{
		// Both a Java null and the ResourceType.NULL constant are rejected, so the type field can
		// never be cleared through this setter.
		if (resourceType != null && resourceType != ResourceType.NULL)
		{
			// The enum is stored as its string form, and getResourceType parses it back from the
			// same field.
			setStringField(9, resourceType.toString());	
		}
		else
		{
			throw new PhoenixException("ResourceType cannot be null.");
		}
	}

	public void setEmailAddress(String emailAddress) 
		throws PhoenixException
	{
		setStringField(11, emailAddress);	
	}

	public void setEmployeeId(String employeeId) 
		throws PhoenixException
	{
		setStringField(12, employeeId);	
	}

	public void setOfficePhone(String officePhone) 
		throws PhoenixException
	{
		setStringField(13, officePhone);	
	}

	public void setDefaultUnitsPerTime(UnitsPerTime defaultUnitsPerTime) 
		throws PhoenixException
	{
		setUnitsPerTime(14, defaultUnitsPerTime);	
	}

	public void setMaxUnitsPerTime(UnitsPerTime maxUnitsPerTime) 
		throws PhoenixException
	{
		setUnitsPerTime(15, maxUnitsPerTime);	
	}

	public void setOverTimeAllowedFlag(YesNo overTimeAllowedFlag) 
		throws PhoenixException
	{
		setYesNo(16, overTimeAllowedFlag);	
	}

	public void setOvertimeFactor(double overtimeFactor) 
		throws PhoenixException
	{
		setDouble(17, overtimeFactor);	
	}

	public void setGuid(String guid) 
		throws PhoenixException
	{
		setStringField(18, guid);	
	}

	public void setCostQtyType(String costQtyType) 
		throws PhoenixException
	{
		setStringField(19, costQtyType);	
	}

	public void setCostPerQuantity(Cost costPerQuantity) 
		throws PhoenixException
	{
		setCost(20, costPerQuantity);	
	}

	public void setResourceNotes(LongString resourceNotes) 
		throws PhoenixException
	{
		setLongString(21, resourceNotes);	
	}



	public ObjectId getResourceId() 
		throws PhoenixException
	{
		return getIdField(0);	
	}

	public ObjectId getParentResourceId() 
		throws PhoenixException
	{
		return getIdField(1);	
	}

	public int getSequenceNum() 
		throws PhoenixException
	{
		return getInt(2);	
	}

	public ObjectId getPrimaryRoleId() 
		throws PhoenixException
	{
		return getIdField(3);	
	}

	public String getResourceShortName() 
		throws PhoenixException
	{
		return getString(4);	
	}

	/**
	 * Index 5 has no setter in this class, so callers can only read it.
	 */
	public String getUpperResourceShortName() 
		throws PhoenixException
	{
		return getString(5);	
	}

	public String getResourceName() 
		throws PhoenixException
	{
		return getString(6);	
	}

	public String getUpperResourceName() 
		throws PhoenixException
	{
		return getString(7);	
	}

	public String getResourceTitleName() 
		throws PhoenixException
	{
		return getString(8);	
	}

	/**
	 * The stored string is mapped back to a ResourceType through ResourceType.getResourceType.
	 */
	public ResourceType getResourceType() 
		throws PhoenixException
	{
		String sType = getString(9);
		return ResourceType.getResourceType(sType);	
	}

	/**
	 * Index 10 is read-only here and comes between the type at 9 and the email at 11.
	 */
	public String getDistinctResourceType() 
		throws PhoenixException
	{
		return getString(10);	
	}

	public String getEmailAddress() 
		throws PhoenixException
	{
		return getString(11);	
	}

	public String getEmployeeId() 
		throws PhoenixException
	{
		return getString(12);	
	}

	public String getOfficePhone() 
		throws PhoenixException
	{
		return getString(13);	
	}

	public UnitsPerTime getDefaultUnitsPerTime() 
		throws PhoenixException
	{
		return getUnitsPerTime(14);	
	}

	public UnitsPerTime getMaxUnitsPerTime() 
		throws PhoenixException
	{
		return getUnitsPerTime(15);	
	}

	public YesNo getOverTimeAllowedFlag() 
		throws PhoenixException
	{
		return getYesNo(16);	
	}

	public double getOvertimeFactor() 
		throws PhoenixException
	{
		return getDouble(17);	
	}

	public String getGuid() 
		throws PhoenixException
	{
		return getString(18);	
	}

	public String getCostQtyType() 
		throws PhoenixException
	{
		return getString(19);	
	}

	public Cost getCostPerQuantity() 
		throws PhoenixException
	{
		return getCost(20);	
	}

	public LongString getResourceNotes() 
		throws PhoenixException
	{
		return getLongString(21);	
	}
}
