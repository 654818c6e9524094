/*
 * Typed string accessors for a resource record, built on BusinessObject with
 * MMResourceDef.MMRESOURCE_DEF. Each setter takes a string and hands it, with an ID_ constant from
 * MMResourceDef, to a conversion helper inherited from BusinessObject. Each getter reads the field
 * back with an FLD_ constant through a formatting helper that returns a string, so both constants
 * for a field must stay in step when a field is added or renamed. The resource type is the one
 * field that is normalized through the ResourceType enum on write and turned into a localized
 * description on read. Any call can throw PhoenixException from those helpers.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.MMResourceDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ResourceType;

import java.io.Serializable;

public class MMResource extends BusinessObject implements Serializable
{
    /**
     * Binds the object to the session and the resource definition with a null object id; the
     * second constructor binds it to the given id instead.
     */
    public MMResource(PSessionCommands psc)
	throws PhoenixException
    {
        super(psc, MMResourceDef.MMRESOURCE_DEF, null);
    }

    public MMResource(PSessionCommands psc, ObjectId lObjID)
	throws PhoenixException
    {
        super(psc, MMResourceDef.MMRESOURCE_DEF, lObjID);

    }

    /**
     * This is static, so callers can extend a field list without an instance; it only supplies
     * MMRESOURCE_DEF to the shared BusinessObject routine and returns that routine's result.
     */
    public static String addIconFieldNames(String lFldNames)
	throws PhoenixException
    {
	return BusinessObject.addIconFieldNames(MMResourceDef.MMRESOURCE_DEF, lFldNames);
    }

    // Setter Functions
    // Field ResourceId
    public void setResourceId(String ResourceId)
	throws PhoenixException
    {
	// Identifier fields are written through setObjectId and read back in getResourceId through
	// formatIntAsString, so the text passed here must be a form that pair can carry both ways.
	setObjectId(MMResourceDef.ID_ResourceId, ResourceId);
    }
    //Field ParentResourceId
    public void setParentResourceId(String ParentResourceId)
	throws PhoenixException
    {
	setObjectId(MMResourceDef.ID_ParentResourceId, ParentResourceId);
    }
    //Field SequenceNum
    public void setSequenceNum(String SequenceNum)
	throws PhoenixException
    {
	// SequenceNum is the only numeric field written with setIntValue, and its getter reads it with
	// formatInt rather than formatIntAsString.
	setIntValue(MMResourceDef.ID_SequenceNum,SequenceNum);
    }
    //Field PrimaryRoleId
    public void setPrimaryRoleId(String PrimaryRoleId)
	throws PhoenixException
    {
	setObjectId(MMResourceDef.ID_PrimaryRoleId, PrimaryRoleId);
    }
    //Field ResourceShortName
    public void setResourceShortName(String ResourceShortName)
	throws PhoenixException
    {
	setStringValue(MMResourceDef.ID_ResourceShortName,ResourceShortName);
    }
    //Field ResourceName
    public void setResourceName(String ResourceName)
	throws PhoenixException
    {
	setStringValue(MMResourceDef.ID_ResourceName,ResourceName);
    }
    //Field ResourceTitleName
    public void setResourceTitleName(String ResourceTitleName)
	throws PhoenixException
    {
	setStringValue(MMResourceDef.ID_ResourceTitleName,ResourceTitleName);
    }
    //Field ResourceType
    public void setResourceType(String resourceType)
	throws PhoenixException
    {
	// The input is parsed by ResourceType.getResourceType and the enum's toString is stored, so
	// the caller's spelling is replaced by the enum's own form; if the lookup throws,
	// setStringValue is never reached and this call leaves the field untouched.
	setStringValue(MMResourceDef.ID_ResourceType,
		       ResourceType.getResourceType(resourceType).toString());
    }
    //Field EmailAddress
    public void setEmailAddress(String EmailAddress)
	throws PhoenixException
    {
	setStringValue(MMResourceDef.ID_EmailAddress,EmailAddress);
    }
    //Field EmployeeId
    public void setEmployeeId(String EmployeeId)
	throws PhoenixException
    {
	setStringValue(MMResourceDef.ID_EmployeeId,EmployeeId);
    }
    //Field OfficePhone
    public void setOfficePhone(String OfficePhone)
	throws PhoenixException
    {
	setStringValue(MMResourceDef.ID_OfficePhone,OfficePhone);
    }
    //Field DefaultUnitsPerTime
    public void setDefaultUnitsPerTime(String DefaultUnitsPerTime)
	throws PhoenixException
    {
	// Default and maximum units share setUnitsPerTime, and nothing in this class compares the two
	// values.
	setUnitsPerTime(MMResourceDef.ID_DefaultUnitsPerTime, DefaultUnitsPerTime);
    }
    //Field MaxUnitsPerTime
    public void setMaxUnitsPerTime(String MaxUnitsPerTime)
	throws PhoenixException
    {
	setUnitsPerTime(MMResourceDef.ID_MaxUnitsPerTime, MaxUnitsPerTime);
    }
    //Field OverTimeAllowedFlag
    public void setOverTimeAllowedFlag(String OverTimeAllowedFlag)
	throws PhoenixException
    {
	// The flag is written with setYesNo and read with formatYesNo, so its stored form is whatever
	// that pair agrees on.
	setYesNo(MMResourceDef.ID_OverTimeAllowedFlag, OverTimeAllowedFlag);
    }
    //Field OvertimeFactor
    public void setOvertimeFactor(String OvertimeFactor)
	throws PhoenixException
    {
	// Written through setNonNegativeValue but read back by getOvertimeFactor with getRawString,
	// not through a format helper like the other numeric fields.
	setNonNegativeValue(MMResourceDef.ID_OvertimeFactor, OvertimeFactor);
    }
    //Field Guid
    public void setGuid(String Guid)
	throws PhoenixException
    {
	setStringValue(MMResourceDef.ID_Guid,Guid);
    }
    //Field CostQtyType
    public void setCostQtyType(String CostQtyType)
	throws PhoenixException
    {
	setStringValue(MMResourceDef.ID_CostQtyType,CostQtyType);
    }
    //Field CostPerQuantity
    public void setCostPerQuantity(String CostPerQuantity)
	throws PhoenixException
    {
	// Stored with setCost; getCostPerQuantity reads it with formatCost and false as the second
	// argument, the same call shape every cost getter in Methodology uses.
	setCost(MMResourceDef.ID_CostPerQuantity, CostPerQuantity);
    }
    //Field ResourceNotes
    public void setResourceNotes(String ResourceNotes)
	throws PhoenixException
    {
	// Notes use the long-string pair, setLongString and formatLongString, instead of
	// setStringValue and getStringArray.
	setLongString(MMResourceDef.ID_ResourceNotes,ResourceNotes);
    }

    // Getter Functions
    public String getResourceId()
	throws PhoenixException
    {
	// The setter wrote through ID_ResourceId, but this read uses FLD_ResourceId; both constants
	// must name the same field in MMResourceDef.
	return formatIntAsString(MMResourceDef.FLD_ResourceId);
    }
    public String getParentResourceId()
	throws PhoenixException
    {
	return formatIntAsString(MMResourceDef.FLD_ParentResourceId);
    }
    public String getSequenceNum()
	throws PhoenixException
    {
	return formatInt(MMResourceDef.FLD_SequenceNum);
    }
    public String getPrimaryRoleId()
	throws PhoenixException
    {
	return formatIntAsString(MMResourceDef.FLD_PrimaryRoleId);
    }
    public String getResourceShortName()
	throws PhoenixException
    {
	return getStringArray(MMResourceDef.FLD_ResourceShortName);
    }
    /**
     * This class has no setter for the upper-case name fields or for DistinctResourceType, so they
     * can only be read through it.
     */
    public String getUpperResourceShortName()
	throws PhoenixException
    {
	return getStringArray(MMResourceDef.FLD_UpperResourceShortName);
    }
    public String getResourceName()
	throws PhoenixException
    {
	return getStringArray(MMResourceDef.FLD_ResourceName);
    }
    public String getUpperResourceName()
	throws PhoenixException
    {
	return getStringArray(MMResourceDef.FLD_UpperResourceName);
    }
    public String getResourceTitleName()
	throws PhoenixException
    {
	return getStringArray(MMResourceDef.FLD_ResourceTitleName);
    }
    public String getResourceType()
	throws PhoenixException
    {
	// Unlike the other getters, this read goes through formatDefault with the ID_ constant rather
	// than an FLD_ one, and the text is parsed back with the same lookup that setResourceType
	// used.
	String sType = formatDefault(MMResourceDef.ID_ResourceType);
	ResourceType type = ResourceType.getResourceType(sType);
	// Returns the description produced by the session's string localizer, so the result depends on
	// the session and is not the enum text that setResourceType stores.
	return type.getDescription(sessionCommands.getStringLocalizer());
    }
    public String getDistinctResourceType()
	throws PhoenixException
    {
	return getStringArray(MMResourceDef.FLD_DistinctResourceType);
    }
    public String getEmailAddress()
	throws PhoenixException
    {
	return getStringArray(MMResourceDef.FLD_EmailAddress);
    }
    public String getEmployeeId()
	throws PhoenixException
    {
	return getStringArray(MMResourceDef.FLD_EmployeeId);
    }
    public String getOfficePhone()
	throws PhoenixException
    {
	return getStringArray(MMResourceDef.FLD_OfficePhone);
    }
    public String getDefaultUnitsPerTime()
	throws PhoenixException
    {
	return formatUnitsPerTime(MMResourceDef.FLD_DefaultUnitsPerTime);
    }
    public String getMaxUnitsPerTime()
	throws PhoenixException
    {
	return formatUnitsPerTime(MMResourceDef.FLD_MaxUnitsPerTime);
    }
    public String getOverTimeAllowedFlag()
	throws PhoenixException
    {
	return formatYesNo(MMResourceDef.FLD_OverTimeAllowedFlag);
    }
    public String getOvertimeFactor()
	throws PhoenixException
    {
	return getRawString(MMResourceDef.FLD_OvertimeFactor);
    }
    public String getGuid()
	throws PhoenixException
    {
	return getStringArray(MMResourceDef.FLD_Guid);
    }
    public String getCostQtyType()
	throws PhoenixException
    {
	return getStringArray(MMResourceDef.FLD_CostQtyType);
    }
    public String getCostPerQuantity()
	throws PhoenixException
    {
	// The false second argument is passed by each cost getter in these files.
	return formatCost(MMResourceDef.FLD_CostPerQuantity, false);
    }
    public String getResourceNotes()
	throws PhoenixException
    {
	return formatLongString(MMResourceDef.FLD_ResourceNotes);
    }

}
