/*
 * Represents a resource rate record as a BusinessObject keyed by ResourceRateDef field ids. Each
 * accessor maps one field to a typed value: BeginDate for the start, UnitsPerTime for the maximum
 * units, Cost for five cost-per-quantity fields and StrCostPerUnit for five price-per-unit fields.
 * The resource type is validated on write and converted back to an enum on read, while resource
 * names and audit columns are read-only here. A static load method fetches several records at once
 * through a DAO obtained from ServerDAOFactory.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceRateDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.StrCostPerUnit;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.enm.ResourceType;

import java.sql.Date;

/**
 * <p>Title: Phoenix Business Components - Database Schema</p>
 * <p>Description: Provides information about the resource rates table in the Phoenix schema.</p>
 */

public class ResourceRate extends BusinessObject
{
  // Constructors
  
  public ResourceRate() throws PhoenixException
  {
    super( ResourceRateDef.RESOURCERATE_DEF, null );
  }

  public ResourceRate( ObjectId objID ) throws PhoenixException
  {
    // Uses the same definition as the no-argument constructor; only the id handed to the base
    // class differs.
    super( ResourceRateDef.RESOURCERATE_DEF, objID );
  }

  // Field setters
  
  public void setResourceRateId( ObjectId resourceRateId ) throws PhoenixException
  {
    // The rate, resource, shift period, calendar and unit references are all ObjectId values
    // written through setIdField.
    setIdField( ResourceRateDef.ID_ResourceRateId, resourceRateId);
  }

  public void setResourceId( ObjectId resourceId ) throws PhoenixException
  {
    setIdField( ResourceRateDef.ID_ResourceId, resourceId);
  }

  public void setShiftPeriodId( ObjectId shiftPeriodId ) throws PhoenixException
  {
    setIdField( ResourceRateDef.ID_ShiftPeriodId, shiftPeriodId);
  }

  public void setStartDate( BeginDate startDate ) throws PhoenixException
  {
    // The start date is a BeginDate written through setBeginDate, not a java.sql.Date like the
    // audit dates.
    setBeginDate( ResourceRateDef.ID_StartDate, startDate);
  }

  public void setMaxUnitsPerTime( UnitsPerTime maxUnitsPerTime ) throws PhoenixException
  {
    // The maximum units value goes through setUnitsPerTime as given, with no range check in this
    // class.
    setUnitsPerTime( ResourceRateDef.ID_MaxUnitsPerTime, maxUnitsPerTime);
  }

  public void setCostPerQuantity( Cost costPerQuantity ) throws PhoenixException
  {
    // This unnumbered field is the first of five cost-per-quantity tiers. Tiers 2 to 5 each have
    // their own field, so setting one tier leaves the others unchanged.
    setCost( ResourceRateDef.ID_CostPerQuantity, costPerQuantity);
  }

  public void setCostPerQuantity2( Cost costPerQuantity2 ) throws PhoenixException
  {
    setCost( ResourceRateDef.ID_CostPerQuantity2, costPerQuantity2);
  }

  public void setCostPerQuantity3( Cost costPerQuantity3 ) throws PhoenixException
  {
    setCost( ResourceRateDef.ID_CostPerQuantity3, costPerQuantity3);
  }

  public void setCostPerQuantity4( Cost costPerQuantity4 ) throws PhoenixException
  {
    setCost( ResourceRateDef.ID_CostPerQuantity4, costPerQuantity4);
  }

  public void setCostPerQuantity5( Cost costPerQuantity5 ) throws PhoenixException
  {
    setCost( ResourceRateDef.ID_CostPerQuantity5, costPerQuantity5);
  }

  public void setPricePerUnit( StrCostPerUnit pricePerUnit ) throws PhoenixException
  {
    // Prices are StrCostPerUnit values with their own accessor, separate from the Cost fields. As
    // with costs, the five price tiers are independent fields.
    setStrCostPerUnit( ResourceRateDef.ID_PricePerUnit, pricePerUnit);
  }

  public void setPricePerUnit2( StrCostPerUnit pricePerUnit2 ) throws PhoenixException
  {
    setStrCostPerUnit( ResourceRateDef.ID_PricePerUnit2, pricePerUnit2);
  }

  public void setPricePerUnit3( StrCostPerUnit pricePerUnit3 ) throws PhoenixException
  {
    setStrCostPerUnit( ResourceRateDef.ID_PricePerUnit3, pricePerUnit3);
  }

  public void setPricePerUnit4( StrCostPerUnit pricePerUnit4 ) throws PhoenixException
  {
    setStrCostPerUnit( ResourceRateDef.ID_PricePerUnit4, pricePerUnit4);
  }

  public void setPricePerUnit5( StrCostPerUnit pricePerUnit5 ) throws PhoenixException
  {
    setStrCostPerUnit( ResourceRateDef.ID_PricePerUnit5, pricePerUnit5);
  }

  public void setCostQtyType( String costQtyType ) throws PhoenixException
  {
    // The cost quantity type is free text; no allowed values are checked here.
    setStringField( ResourceRateDef.ID_CostQtyType, costQtyType);
  }

  public void setResourceType( ResourceType resourceType ) throws PhoenixException
  {
    // Both Java null and ResourceType.NULL are rejected with a PhoenixException before toString is
    // called, so an invalid argument leaves the stored type unchanged.
    if ( resourceType == null || resourceType == ResourceType.NULL)
    {
      throw new PhoenixException("ResourceType cannot be null.");
    }
    setStringField( ResourceRateDef.ID_ResourceType, resourceType.toString());
  }

  public void setCalendarId( ObjectId calendarId ) throws PhoenixException
  {
    setIdField( ResourceRateDef.ID_CalendarId, calendarId);
  }

  public void setUnitAbbrev( String unitAbbrev ) throws PhoenixException
  {
    // The unit abbreviation and the unit id are set independently, so nothing here keeps them in
    // step.
    setStringField( ResourceRateDef.ID_UnitAbbrev, unitAbbrev);
  }

  public void setUnitId( ObjectId unitId ) throws PhoenixException
  {
    setIdField( ResourceRateDef.ID_UnitId, unitId);
  }

  // Field getters

  public ObjectId getResourceRateId() throws PhoenixException
  {
    return getIdField( ResourceRateDef.ID_ResourceRateId );
  }

  public ObjectId getResourceId() throws PhoenixException
  {
    return getIdField( ResourceRateDef.ID_ResourceId );
  }

  public ObjectId getShiftPeriodId() throws PhoenixException
  {
    return getIdField( ResourceRateDef.ID_ShiftPeriodId );
  }

  public BeginDate getStartDate() throws PhoenixException
  {
    return getBeginDate( ResourceRateDef.ID_StartDate );
  }

  public UnitsPerTime getMaxUnitsPerTime() throws PhoenixException
  {
    return getUnitsPerTime( ResourceRateDef.ID_MaxUnitsPerTime );
  }

  public Cost getCostPerQuantity() throws PhoenixException
  {
    return getCost( ResourceRateDef.ID_CostPerQuantity );
  }

  public Cost getCostPerQuantity2() throws PhoenixException
  {
    return getCost( ResourceRateDef.ID_CostPerQuantity2 );
  }

  public Cost getCostPerQuantity3() throws PhoenixException
  {
    return getCost( ResourceRateDef.ID_CostPerQuantity3 );
  }

  public Cost getCostPerQuantity4() throws PhoenixException
  {
    return getCost( ResourceRateDef.ID_CostPerQuantity4 );
  }

  public Cost getCostPerQuantity5() throws PhoenixException
  {
    return getCost( ResourceRateDef.ID_CostPerQuantity5 );
  }

  public StrCostPerUnit getPricePerUnit() throws PhoenixException
  {
    return getStrCostPerUnit( ResourceRateDef.ID_PricePerUnit );
  }

  public StrCostPerUnit getPricePerUnit2() throws PhoenixException
  {
    return getStrCostPerUnit( ResourceRateDef.ID_PricePerUnit2 );
  }

  public StrCostPerUnit getPricePerUnit3() throws PhoenixException
  {
    return getStrCostPerUnit( ResourceRateDef.ID_PricePerUnit3 );
  }

  public StrCostPerUnit getPricePerUnit4() throws PhoenixException
  {
    return getStrCostPerUnit( ResourceRateDef.ID_PricePerUnit4 );
  }

  public StrCostPerUnit getPricePerUnit5() throws PhoenixException
  {
    return getStrCostPerUnit( ResourceRateDef.ID_PricePerUnit5 );
  }

  public String getCostQtyType() throws PhoenixException
  {
    return getString( ResourceRateDef.ID_CostQtyType );
  }

  public String getResourceShortName() throws PhoenixException
  {
    // The resource short name and name can only be read; setResourceId does not fill them in this
    // class.
    return getString( ResourceRateDef.ID_ResourceShortName );
  }

  public String getResourceName() throws PhoenixException
  {
    return getString( ResourceRateDef.ID_ResourceName );
  }

  public ResourceType getResourceType() throws PhoenixException
  {
    // The stored text is turned back into a ResourceType by ResourceType.getResourceType, the
    // inverse of the toString form written by setResourceType.
    String sType = getString( ResourceRateDef.ID_ResourceType );
    return ResourceType.getResourceType( sType);
  }

  public ObjectId getCalendarId() throws PhoenixException
  {
    return getIdField( ResourceRateDef.ID_CalendarId );
  }

  public String getUnitAbbrev() throws PhoenixException
  {
    return getString( ResourceRateDef.ID_UnitAbbrev );
  }

  public ObjectId getUnitId() throws PhoenixException
  {
    return getIdField( ResourceRateDef.ID_UnitId );
  }

  public Date getCreateDate() throws PhoenixException
  {
    // The creation and update audit values have getters only and are never written by this class.
    return getDate( ResourceRateDef.ID_CreateDate );
  }

  public Date getLastUpdateDate() throws PhoenixException
  {
    return getDate( ResourceRateDef.ID_LastUpdateDate );
  }

  public String getCreateUser() throws PhoenixException
  {
    return getString( ResourceRateDef.ID_CreateUser );
  }

  public String getLastUpdateUser() throws PhoenixException
  {
    return getString( ResourceRateDef.ID_LastUpdateUser );
  }

  /** Loads the listed fields of the rows matching the where clause. */
  public static ResourceRate[] load(com.pelsavia.bo.base.PTransaction txn, String fieldList, String where) throws PhoenixException
  {
    // Fetches the ServerDAOFactory instance and the DAO registered for ResourceRate on each call.
    // The transaction, field list and where clause are handed over unchanged, so their syntax is
    // whatever that DAO accepts. Its result array is returned as is, and any PhoenixException
    // propagates to the caller.
    return com.pelsavia.bo.base.server.ServerDAOFactory.getInstance().getDAO(ResourceRate.class).load(txn, fieldList, where);
  }
}
