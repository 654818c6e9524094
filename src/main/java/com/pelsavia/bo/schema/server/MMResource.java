/*
 * Wraps one resource record as a BusinessObject bound to MMResourceDef.MMRESOURCE_DEF. Each setter
 * and getter forwards to an inherited typed accessor, keyed by an MMResourceDef field id. Most
 * values pass straight through in their own type. The resource type is the exception: it is stored
 * as the enum's string form and parsed back on read. No state is kept in this class apart from the
 * inherited record, so the accessors can be called in any order. Every accessor declares
 * PhoenixException, which callers must handle.
 */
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
	 * Passes null in place of an object id, so no existing id is bound here; use the other
	 * constructor to bind one.
	 */
	public MMResource() throws PhoenixException
	{
		super(MMResourceDef.MMRESOURCE_DEF, null);
	}

	/**
	 * Binds the wrapper to the given id under the same definition that the no-argument constructor
	 * uses.
	 */
	public MMResource(ObjectId objID) throws PhoenixException
	{
		super(MMResourceDef.MMRESOURCE_DEF, objID);
	}

	/**
	 * Written with setIdField; getResourceId reads the same field back with getIdField.
	 */
	public void setResourceId(ObjectId resourceId) 
		throws PhoenixException
	{
		setIdField(MMResourceDef.ID_ResourceId, resourceId);	
	}

	/**
	 * Links this resource under a parent resource by id; nothing here checks that the parent
	 * exists or that the link avoids a cycle.
	 */
	public void setParentResourceId(ObjectId parentResourceId) 
		throws PhoenixException
	{
		setIdField(MMResourceDef.ID_ParentResourceId, parentResourceId);	
	}

	/**
	 * Orders resources among their siblings; stored with no range check, so negative or duplicate
	 * numbers pass through.
	 */
	public void setSequenceNum(int sequenceNum) 
		throws PhoenixException
	{
		setInt(MMResourceDef.ID_SequenceNum, sequenceNum);	
	}

	public void setPrimaryRoleId(ObjectId primaryRoleId) 
		throws PhoenixException
	{
		setIdField(MMResourceDef.ID_PrimaryRoleId, primaryRoleId);	
	}

	public void setResourceShortName(String resourceShortName) 
		throws PhoenixException
	{
		setStringField(MMResourceDef.ID_ResourceShortName, resourceShortName);	
	}

	public void setResourceName(String resourceName) 
		throws PhoenixException
	{
		setStringField(MMResourceDef.ID_ResourceName, resourceName);	
	}

	public void setResourceTitleName(String resourceTitleName) 
		throws PhoenixException
	{
		setStringField(MMResourceDef.ID_ResourceTitleName, resourceTitleName);	
	}

	/**
	 * Rejects both a Java null and the ResourceType.NULL constant with a PhoenixException before
	 * anything is written, so a failed call leaves the field as it was. Any other constant is
	 * stored as its toString() text, which getResourceType later feeds to
	 * ResourceType.getResourceType.
	 */
	public void setResourceType(ResourceType resourceType) 
		throws PhoenixException
	{
		if (resourceType != null && resourceType != ResourceType.NULL)
		{
			setStringField(MMResourceDef.ID_ResourceType, resourceType.toString());	
		}
		else
		{
			throw new PhoenixException("ResourceType cannot be null.");
		}
	}

	public void setEmailAddress(String emailAddress) 
		throws PhoenixException
	{
		setStringField(MMResourceDef.ID_EmailAddress, emailAddress);	
	}

	public void setEmployeeId(String employeeId) 
		throws PhoenixException
	{
		setStringField(MMResourceDef.ID_EmployeeId, employeeId);	
	}

	public void setOfficePhone(String officePhone) 
		throws PhoenixException
	{
		setStringField(MMResourceDef.ID_OfficePhone, officePhone);	
	}

	/**
	 * The default and maximum units per time are stored in separate fields, and nothing here
	 * checks that the default stays at or below the maximum.
	 */
	public void setDefaultUnitsPerTime(UnitsPerTime defaultUnitsPerTime) 
		throws PhoenixException
	{
		setUnitsPerTime(MMResourceDef.ID_DefaultUnitsPerTime, defaultUnitsPerTime);	
	}

	public void setMaxUnitsPerTime(UnitsPerTime maxUnitsPerTime) 
		throws PhoenixException
	{
		setUnitsPerTime(MMResourceDef.ID_MaxUnitsPerTime, maxUnitsPerTime);	
	}

	/**
	 * The flag is a YesNo while setOvertimeFactor takes a plain double; the two are written
	 * separately and never checked against each other.
	 */
	public void setOverTimeAllowedFlag(YesNo overTimeAllowedFlag) 
		throws PhoenixException
	{
		setYesNo(MMResourceDef.ID_OverTimeAllowedFlag, overTimeAllowedFlag);	
	}

	public void setOvertimeFactor(double overtimeFactor) 
		throws PhoenixException
	{
		setDouble(MMResourceDef.ID_OvertimeFactor, overtimeFactor);	
	}

	public void setGuid(String guid) 
		throws PhoenixException
	{
		setStringField(MMResourceDef.ID_Guid, guid);	
	}

	public void setCostQtyType(String costQtyType) 
		throws PhoenixException
	{
		setStringField(MMResourceDef.ID_CostQtyType, costQtyType);	
	}

	/**
	 * The cost and the text given to setCostQtyType sit in separate fields and are paired only by
	 * the caller.
	 */
	public void setCostPerQuantity(Cost costPerQuantity) 
		throws PhoenixException
	{
		setCost(MMResourceDef.ID_CostPerQuantity, costPerQuantity);	
	}

	public void setResourceNotes(LongString resourceNotes) 
		throws PhoenixException
	{
		setLongString(MMResourceDef.ID_ResourceNotes, resourceNotes);	
	}



	public ObjectId getResourceId() 
		throws PhoenixException
	{
		return getIdField(MMResourceDef.ID_ResourceId);	
	}

	public ObjectId getParentResourceId() 
		throws PhoenixException
	{
		return getIdField(MMResourceDef.ID_ParentResourceId);	
	}

	/**
	 * Returns a primitive int, so the value read back is never null.
	 */
	public int getSequenceNum() 
		throws PhoenixException
	{
		return getInt(MMResourceDef.ID_SequenceNum);	
	}

	public ObjectId getPrimaryRoleId() 
		throws PhoenixException
	{
		return getIdField(MMResourceDef.ID_PrimaryRoleId);	
	}

	public String getResourceShortName() 
		throws PhoenixException
	{
		return getString(MMResourceDef.ID_ResourceShortName);	
	}

	/**
	 * Reads a field separate from getResourceShortName; this class has no setter for it, so
	 * setResourceShortName does not change it here.
	 */
	public String getUpperResourceShortName() 
		throws PhoenixException
	{
		return getString(MMResourceDef.ID_UpperResourceShortName);	
	}

	public String getResourceName() 
		throws PhoenixException
	{
		return getString(MMResourceDef.ID_ResourceName);	
	}

	/**
	 * Also read-only from this class, and separate from the field that setResourceName writes.
	 */
	public String getUpperResourceName() 
		throws PhoenixException
	{
		return getString(MMResourceDef.ID_UpperResourceName);	
	}

	public String getResourceTitleName() 
		throws PhoenixException
	{
		return getString(MMResourceDef.ID_ResourceTitleName);	
	}

	/**
	 * Turns the stored text back into an enum through ResourceType.getResourceType; what comes
	 * back for text that matches no constant is decided by that method.
	 */
	public ResourceType getResourceType() 
		throws PhoenixException
	{
		String sType = getString(MMResourceDef.ID_ResourceType);
		return ResourceType.getResourceType(sType);	
	}

	/**
	 * Read-only here with no matching setter, and a different field from the ResourceType field
	 * that getResourceType parses.
	 */
	public String getDistinctResourceType() 
		throws PhoenixException
	{
		return getString(MMResourceDef.ID_DistinctResourceType);	
	}

	public String getEmailAddress() 
		throws PhoenixException
	{
		return getString(MMResourceDef.ID_EmailAddress);	
	}

	public String getEmployeeId() 
		throws PhoenixException
	{
		return getString(MMResourceDef.ID_EmployeeId);	
	}

	public String getOfficePhone() 
		throws PhoenixException
	{
		return getString(MMResourceDef.ID_OfficePhone);	
	}

	public UnitsPerTime getDefaultUnitsPerTime() 
		throws PhoenixException
	{
		return getUnitsPerTime(MMResourceDef.ID_DefaultUnitsPerTime);	
	}

	public UnitsPerTime getMaxUnitsPerTime() 
		throws PhoenixException
	{
		return getUnitsPerTime(MMResourceDef.ID_MaxUnitsPerTime);	
	}

	public YesNo getOverTimeAllowedFlag() 
		throws PhoenixException
	{
		return getYesNo(MMResourceDef.ID_OverTimeAllowedFlag);	
	}

	public double getOvertimeFactor() 
		throws PhoenixException
	{
		return getDouble(MMResourceDef.ID_OvertimeFactor);	
	}

	public String getGuid() 
		throws PhoenixException
	{
		return getString(MMResourceDef.ID_Guid);	
	}

	public String getCostQtyType() 
		throws PhoenixException
	{
		return getString(MMResourceDef.ID_CostQtyType);	
	}

	public Cost getCostPerQuantity() 
		throws PhoenixException
	{
		return getCost(MMResourceDef.ID_CostPerQuantity);	
	}

	public LongString getResourceNotes() 
		throws PhoenixException
	{
		return getLongString(MMResourceDef.ID_ResourceNotes);	
	}
}
