package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceRateDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ResourceType;

import java.io.Serializable;

/**
    The Business Object representation of the ResourceRate project schema object.
*/
public class ResourceRate extends BusinessObject implements Serializable
{
  /**                                                             
  constructor
  required parameters: PSessionCommands sessionCommands
  @exception PhoenixException
  */
  public ResourceRate(PSessionCommands sessionCommands)
    throws PhoenixException
  {
    // Let the super class do the work.
    super(sessionCommands, ResourceRateDef.RESOURCERATE_DEF, null);
  }

  /**                                                             
  constructor
  required parameters: PSessionCommands sessionCommands, ObjectId objId
  @exception PhoenixException
  */
  public ResourceRate(PSessionCommands sessionCommands, ObjectId objId)
    throws PhoenixException
  {
    // Let the super class do the work.
    super(sessionCommands, ResourceRateDef.RESOURCERATE_DEF, objId);
  }

  /**
  Returns the given field name list with the icon field names of this project schema object added.
  @param icons comma separated field names from the business object.
  @return the field name list including the icon field names.
  @exception PhoenixException see for details
  */
  public static String addIconFieldNames(String icons)
    throws PhoenixException
  {
    return BusinessObject.addIconFieldNames(ResourceRateDef.RESOURCERATE_DEF, icons);
  }

  /**
  Sets the value of the "ResourceRateId" field.
  @param resourceRateId new value.
  @exception PhoenixException see for details
  */
  public void setResourceRateId(String resourceRateId)
    throws PhoenixException
  {
    // The index passed to each setter is the field's position in ResourceRateDef; setters here use
    // literal positions while getters use the FLD_ constants, so a reordering of the definition
    // must be mirrored in both places.
    setObjectId( ResourceRateDef.ID_ResourceRateId, resourceRateId);
  }
  /**
  Sets the value of the "ResourceId" field.
  @param resourceId new value.
  @exception PhoenixException see for details
  */
  public void setResourceId(String resourceId)
    throws PhoenixException
  {
    setObjectId( ResourceRateDef.ID_ResourceId, resourceId);
  }
  /**
  Sets the value of the "ShiftPeriodId" field.
  @param shiftPeriodId new value.
  @exception PhoenixException see for details
  */
  public void setShiftPeriodId(String shiftPeriodId)
    throws PhoenixException
  {
    setObjectId( ResourceRateDef.ID_ShiftPeriodId, shiftPeriodId);
  }
  /**
  Sets the value of the "StartDate" field.
  @param startDate new value.
  @exception PhoenixException see for details
  */
  public void setStartDate(String startDate)
    throws PhoenixException
  {
    // StartDate is stored through setBeginDate, but the getter reads it back with formatTime
    // rather than formatDate, so the write and read paths use different conversions.
    setBeginDate( ResourceRateDef.ID_StartDate, startDate);
  }
  /**
  Sets the value of the "MaxUnitsPerTime" field.
  @param maxUnitsPerTime units per time.
  @exception PhoenixException see for details
  */
  public void setMaxUnitsPerTime(String maxUnitsPerTime)
    throws PhoenixException
  {
    // The units-per-time setter and formatUnitsPerTime in the getter are the matching pair for
    // this field; a plain number setter would bypass that conversion.
    setUnitsPerTime( ResourceRateDef.ID_MaxUnitsPerTime, maxUnitsPerTime);
  }
  /**
  Sets the value of the "CostPerQuantity" field.
  @param costPerQuantity new value.
  @exception PhoenixException see for details
  */
  public void setCostPerQuantity(String costPerQuantity)
    throws PhoenixException
  {
    // The five CostPerQuantity fields occupy consecutive positions 5 through 9; adding a sixth
    // would shift every later position.
    setCost( ResourceRateDef.ID_CostPerQuantity, costPerQuantity);
  }
  /**
  Sets the value of the "CostPerQuantity2" field.
  @param costPerQuantity2 new value.
  @exception PhoenixException see for details
  */
  public void setCostPerQuantity2(String costPerQuantity2)
    throws PhoenixException
  {
    setCost( ResourceRateDef.ID_CostPerQuantity2, costPerQuantity2);
  }
  /**
  Sets the value of the "CostPerQuantity3" field.
  @param costPerQuantity3 new value.
  @exception PhoenixException see for details
  */
  public void setCostPerQuantity3(String costPerQuantity3)
    throws PhoenixException
  {
    setCost( ResourceRateDef.ID_CostPerQuantity3, costPerQuantity3);
  }
  /**
  Sets the value of the "CostPerQuantity4" field.
  @param costPerQuantity4 new value.
  @exception PhoenixException see for details
  */
  public void setCostPerQuantity4(String costPerQuantity4)
    throws PhoenixException
  {
    setCost( ResourceRateDef.ID_CostPerQuantity4, costPerQuantity4);
  }
  /**
  Sets the value of the "CostPerQuantity5" field.
  @param costPerQuantity5 new value.
  @exception PhoenixException see for details
  */
  public void setCostPerQuantity5(String costPerQuantity5)
    throws PhoenixException
  {
    setCost( ResourceRateDef.ID_CostPerQuantity5, costPerQuantity5);
  }
  /**
  Sets the value of the "PricePerUnit" field.
  @param pricePerUnit new value.
  @exception PhoenixException see for details
  */
  public void setPricePerUnit(String pricePerUnit)
    throws PhoenixException
  {
    // The five PricePerUnit fields occupy positions 10 through 14 and are written as string
    // cost-per-unit values, read back with formatStrCostPerUnit.
    setStrCostPerUnit( ResourceRateDef.ID_PricePerUnit, pricePerUnit);
  }
  /**
  Sets the value of the "PricePerUnit2" field.
  @param pricePerUnit2 new value.
  @exception PhoenixException see for details
  */
  public void setPricePerUnit2(String pricePerUnit2)
    throws PhoenixException
  {
    setStrCostPerUnit( ResourceRateDef.ID_PricePerUnit2, pricePerUnit2);
  }
  /**
  Sets the value of the "PricePerUnit3" field.
  @param pricePerUnit3 new value.
  @exception PhoenixException see for details
  */
  public void setPricePerUnit3(String pricePerUnit3)
    throws PhoenixException
  {
    setStrCostPerUnit( ResourceRateDef.ID_PricePerUnit3, pricePerUnit3);
  }
  /**
  Sets the value of the "PricePerUnit4" field.
  @param pricePerUnit4 new value.
  @exception PhoenixException see for details
  */
  public void setPricePerUnit4(String pricePerUnit4)
    throws PhoenixException
  {
    setStrCostPerUnit( ResourceRateDef.ID_PricePerUnit4, pricePerUnit4);
  }
  /**
  Sets the value of the "PricePerUnit5" field.
  @param pricePerUnit5 new value.
  @exception PhoenixException see for details
  */
  public void setPricePerUnit5(String pricePerUnit5)
    throws PhoenixException
  {
    setStrCostPerUnit( ResourceRateDef.ID_PricePerUnit5, pricePerUnit5);
  }
  /**
  Sets the value of the "CostQtyType" field.
  @param costQtyType new value.
  @exception PhoenixException see for details
  */
  public void setCostQtyType(String costQtyType)
    throws PhoenixException
  {
    // CostQtyType is written as a plain string with no normalization, unlike ResourceType below.
    setStringValue( ResourceRateDef.ID_CostQtyType, costQtyType);
  }
  /**
  Sets the value of the "ResourceType" field.
  @param resourceType resource type name, normalized through ResourceType.
  @exception PhoenixException see for details
  */
  public void setResourceType(String resourceType)
    throws PhoenixException
  {
    // The incoming name is passed through ResourceType and its toString form is stored, so what is
    // written is whatever that enum produces for the given input, not the raw caller text.
    String rt = ResourceType.getResourceType(resourceType).toString();
    // Positions 16 and 17 are skipped here; no setter in this class writes them.
    setStringValue(ResourceRateDef.ID_ResourceType, rt);
  }
  /**
  Sets the value of the "CalendarId" field.
  @param calendarId new value.
  @exception PhoenixException see for details
  */
  public void setCalendarId(String calendarId)
    throws PhoenixException
  {
    setObjectId( ResourceRateDef.ID_CalendarId, calendarId);
  }
    /**
    Sets the value of the "UnitAbbrev" field.
    @param unitAbbrev new value.
    @exception PhoenixException
    */
    public void setUnitAbbrev(String unitAbbrev)
        throws PhoenixException
    {
      // UnitAbbrev is written at position 20 as a plain string.
      setStringValue( ResourceRateDef.ID_UnitAbbrev, unitAbbrev);

    }
  /**
  Sets the value of the "UnitId" field.
  @param unitId new value.
  @exception PhoenixException see for details
  */
  public void setUnitId(String unitId)
    throws PhoenixException
  {
    setObjectId( ResourceRateDef.ID_UnitId, unitId);
  }
  /**
  Returns the value of the "ResourceRateId" field.
  @return "ResourceRateId" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getResourceRateId()
    throws PhoenixException
  {
    return formatIntAsString(ResourceRateDef.FLD_ResourceRateId);
  }
  /**
  Returns the value of the "ResourceId" field.
  @return "ResourceId" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getResourceId()
    throws PhoenixException
  {
    return formatIntAsString(ResourceRateDef.FLD_ResourceId);
  }
  /**
  Returns the value of the "ShiftPeriodId" field.
  @return "ShiftPeriodId" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getShiftPeriodId()
    throws PhoenixException
  {
    return formatIntAsString(ResourceRateDef.FLD_ShiftPeriodId);
  }
  /**
  Returns the value of the "StartDate" field.
  @return "StartDate" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getStartDate()
    throws PhoenixException
  {
    return formatTime(ResourceRateDef.FLD_StartDate);
  }
  /**
  Returns the value of the "MaxUnitsPerTime" field.
  @return "MaxUnitsPerTime" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getMaxUnitsPerTime()
    throws PhoenixException
  {
    // Returned through the units-per-time formatter so it reads in the same form the setter
    // accepts.
    return formatUnitsPerTime(ResourceRateDef.FLD_MaxUnitsPerTime);
  }
  /**
  Returns the value of the "CostPerQuantity" field.
  @return "CostPerQuantity" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getCostPerQuantity()
    throws PhoenixException
  {
    // Passing false as the second argument is the same for all five CostPerQuantity getters;
    // change them together to keep the columns consistent.
    return formatCost(ResourceRateDef.FLD_CostPerQuantity, false);
  }
  /**
  Returns the value of the "CostPerQuantity2" field.
  @return "CostPerQuantity2" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getCostPerQuantity2()
    throws PhoenixException
  {
    return formatCost(ResourceRateDef.FLD_CostPerQuantity2, false);
  }
  /**
  Returns the value of the "CostPerQuantity3" field.
  @return "CostPerQuantity3" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getCostPerQuantity3()
    throws PhoenixException
  {
    return formatCost(ResourceRateDef.FLD_CostPerQuantity3, false);
  }
  /**
  Returns the value of the "CostPerQuantity4" field.
  @return "CostPerQuantity4" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getCostPerQuantity4()
    throws PhoenixException
  {
    return formatCost(ResourceRateDef.FLD_CostPerQuantity4, false);
  }
  /**
  Returns the value of the "CostPerQuantity5" field.
  @return "CostPerQuantity5" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getCostPerQuantity5()
    throws PhoenixException
  {
    return formatCost(ResourceRateDef.FLD_CostPerQuantity5, false);
  }
  /**
  Returns the value of the "PricePerUnit" field.
  @return "PricePerUnit" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getPricePerUnit()
    throws PhoenixException
  {
    return formatStrCostPerUnit(ResourceRateDef.FLD_PricePerUnit);
  }
  /**
  Returns the value of the "PricePerUnit2" field.
  @return "PricePerUnit2" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getPricePerUnit2()
    throws PhoenixException
  {
    return formatStrCostPerUnit(ResourceRateDef.FLD_PricePerUnit2);
  }
  /**
  Returns the value of the "PricePerUnit3" field.
  @return "PricePerUnit3" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getPricePerUnit3()
    throws PhoenixException
  {
    return formatStrCostPerUnit(ResourceRateDef.FLD_PricePerUnit3);
  }
  /**
  Returns the value of the "PricePerUnit4" field.
  @return "PricePerUnit4" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getPricePerUnit4()
    throws PhoenixException
  {
    return formatStrCostPerUnit(ResourceRateDef.FLD_PricePerUnit4);
  }
  /**
  Returns the value of the "PricePerUnit5" field.
  @return "PricePerUnit5" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getPricePerUnit5()
    throws PhoenixException
  {
    return formatStrCostPerUnit(ResourceRateDef.FLD_PricePerUnit5);
  }
  /**
  Returns the value of the "CostQtyType" field.
  @return "CostQtyType" column in the project schema object.
  @exception PhoenixException see for details
  */
  public String getCostQtyType()
    throws PhoenixException
  {
    // Read-only display fields such as ResourceShortName and ResourceName have no setters in this
    // class.
    return getStringArray(ResourceRateDef.FLD_CostQtyType);
  }
  /**
  Returns the value of the "ResourceShortName" field.
  @return "ResourceShortName" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getResourceShortName()
    throws PhoenixException
  {
    return getStringArray(ResourceRateDef.FLD_ResourceShortName);
  }
  /**
  Returns the value of the "ResourceName" field.
  @return "ResourceName" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getResourceName()
    throws PhoenixException
  {
    return getStringArray(ResourceRateDef.FLD_ResourceName);
  }
  /**
    Returns the value of the "ResourceType" field.
    @return localized description of the "ResourceType" column in the project schema.
    @exception PhoenixException
    */
    public String getResourceType()
    throws PhoenixException
    {
        // Reads position 18, the same position setResourceType writes, by literal index rather
        // than the FLD_ constant.
        String sType = formatDefault(ResourceRateDef.ID_ResourceType);
	    // The stored string is mapped back to the enum so it can be shown as a localized
	    // description.
	    ResourceType rt = ResourceType.getResourceType(sType);
	    // The description depends on the session's string localizer, so the same stored value
	    // reads differently per session locale.
	    return rt.getDescription(sessionCommands.getStringLocalizer());
    }
  /**
  Returns the value of the "CalendarId" field.
  @return "CalendarId" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getCalendarId()
    throws PhoenixException
  {
    return formatIntAsString(ResourceRateDef.FLD_CalendarId);
  }
  /**
    Returns the value of the "UnitAbbrev" field.
    @return "UnitAbbrev" column in the project schema object.
    @exception PhoenixException
    */
    @Override
    public String getUnitAbbrev()
    throws PhoenixException
    {
    return getStringArray(ResourceRateDef.FLD_UnitAbbrev);
    }
  /**
  Returns the value of the "UnitId" field.
  @return "UnitId" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getUnitId()
    throws PhoenixException
  {
    return formatIntAsString(ResourceRateDef.FLD_UnitId);
  }
  /**
  Returns the value of the "CreateDate" field.
  @return "CreateDate" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getCreateDate()
    throws PhoenixException
  {
    // CreateDate, LastUpdateDate, CreateUser and LastUpdateUser are read-only here; no setter
    // writes them.
    return formatDate(ResourceRateDef.FLD_CreateDate);
  }
  /**
  Returns the value of the "LastUpdateDate" field.
  @return "LastUpdateDate" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getLastUpdateDate()
    throws PhoenixException
  {
    return formatDate(ResourceRateDef.FLD_LastUpdateDate);
  }
  /**
  Returns the value of the "CreateUser" field.
  @return "CreateUser" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getCreateUser()
    throws PhoenixException
  {
    return getStringArray(ResourceRateDef.FLD_CreateUser);
  }
  /**
  Returns the value of the "LastUpdateUser" field.
  @return "LastUpdateUser" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getStringArray(ResourceRateDef.FLD_LastUpdateUser);
  }

    /** Loads the listed fields of the rows matching the where clause. */
    public static ResourceRate[] load(PSessionCommands commands, String fieldList, String where) throws PhoenixException
    {
        return com.pelsavia.bo.base.client.ClientDAOFactory.getInstance().getDAO(ResourceRate.class).load(commands, fieldList, where);
    }
}
