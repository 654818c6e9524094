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
    // A new rate record starts with a null object id; every index below follows the column order
    // in ResourceRateDef.
    super( ResourceRateDef.RESOURCERATE_DEF, null );
  }

  public ResourceRate( ObjectId objID ) throws PhoenixException
  {
    super( ResourceRateDef.RESOURCERATE_DEF, objID );
  }

  // Field setters
  
  public void setResourceRateId( ObjectId resourceRateId ) throws PhoenixException
  {
    setIdField( 0, resourceRateId);
  }

  public void setResourceId( ObjectId resourceId ) throws PhoenixException
  {
    setIdField( 1, resourceId);
  }

  public void setShiftPeriodId( ObjectId shiftPeriodId ) throws PhoenixException
  {
    setIdField( 2, shiftPeriodId);
  }

  public void setStartDate( BeginDate startDate ) throws PhoenixException
  {
    // The start date uses the BeginDate value type, not java.sql.Date like the audit columns.
    setBeginDate( 3, startDate);
  }

  public void setMaxUnitsPerTime( UnitsPerTime maxUnitsPerTime ) throws PhoenixException
  {
    setUnitsPerTime( 4, maxUnitsPerTime);
  }

  public void setCostPerQuantity( Cost costPerQuantity ) throws PhoenixException
  {
    // Five cost columns, 5 to 9, follow one after another, so the Nth cost sits at index 4 + N,
    // e.g. costPerQuantity3 is 4 + 3 = 7.
    setCost( 5, costPerQuantity);
  }

  public void setCostPerQuantity2( Cost costPerQuantity2 ) throws PhoenixException
  {
    setCost( 6, costPerQuantity2);
  }

  public void setCostPerQuantity3( Cost costPerQuantity3 ) throws PhoenixException
  {
    setCost( 7, costPerQuantity3);
  }

  public void setCostPerQuantity4( Cost costPerQuantity4 ) throws PhoenixException
  {
    setCost( 8, costPerQuantity4);
  }

  public void setCostPerQuantity5( Cost costPerQuantity5 ) throws PhoenixException
  {
    setCost( 9, costPerQuantity5);
  }

  public void setPricePerUnit( StrCostPerUnit pricePerUnit ) throws PhoenixException
  {
    // The five price columns, 10 to 14, follow the same pattern: the Nth price sits at index 9 +
    // N, e.g. pricePerUnit5 is 9 + 5 = 14.
    setStrCostPerUnit( 10, pricePerUnit);
  }

  public void setPricePerUnit2( StrCostPerUnit pricePerUnit2 ) throws PhoenixException
  {
    setStrCostPerUnit( 11, pricePerUnit2);
  }

  public void setPricePerUnit3( StrCostPerUnit pricePerUnit3 ) throws PhoenixException
  {
    setStrCostPerUnit( 12, pricePerUnit3);
  }

  public void setPricePerUnit4( StrCostPerUnit pricePerUnit4 ) throws PhoenixException
  {
    setStrCostPerUnit( 13, pricePerUnit4);
  }

  public void setPricePerUnit5( StrCostPerUnit pricePerUnit5 ) throws PhoenixException
  {
    setStrCostPerUnit( 14, pricePerUnit5);
  }

  public void setCostQtyType( String costQtyType ) throws PhoenixException
  {
    setStringField( 15, costQtyType);
  }

  public void setResourceType( ResourceType resourceType ) throws PhoenixException
  {
    // A null reference and ResourceType.NULL are both refused with a PhoenixException before
    // anything is stored.
    if ( resourceType == null || resourceType == ResourceType.NULL)
    {
      throw new PhoenixException("ResourceType cannot be null.");
    }
    // Indexes 16 and 17 hold the resource short name and name, which are only read, so the
    // resource type lands at 18.
    setStringField( 18, resourceType.toString());
  }

  public void setCalendarId( ObjectId calendarId ) throws PhoenixException
  {
    setIdField( 19, calendarId);
  }

  public void setUnitAbbrev( String unitAbbrev ) throws PhoenixException
  {
    setStringField( 20, unitAbbrev);
  }

  public void setUnitId( ObjectId unitId ) throws PhoenixException
  {
    setIdField( 21, unitId);
  }

  // Field getters

  public ObjectId getResourceRateId() throws PhoenixException
  {
    return getIdField( 0 );
  }

  public ObjectId getResourceId() throws PhoenixException
  {
    return getIdField( 1 );
  }

  public ObjectId getShiftPeriodId() throws PhoenixException
  {
    return getIdField( 2 );
  }

  public BeginDate getStartDate() throws PhoenixException
  {
    return getBeginDate( 3 );
  }

  public UnitsPerTime getMaxUnitsPerTime() throws PhoenixException
  {
    return getUnitsPerTime( 4 );
  }

  public Cost getCostPerQuantity() throws PhoenixException
  {
    return getCost( 5 );
  }

  public Cost getCostPerQuantity2() throws PhoenixException
  {
    return getCost( 6 );
  }

  public Cost getCostPerQuantity3() throws PhoenixException
  {
    return getCost( 7 );
  }

  public Cost getCostPerQuantity4() throws PhoenixException
  {
    return getCost( 8 );
  }

  public Cost getCostPerQuantity5() throws PhoenixException
  {
    return getCost( 9 );
  }

  public StrCostPerUnit getPricePerUnit() throws PhoenixException
  {
    return getStrCostPerUnit( 10 );
  }

  public StrCostPerUnit getPricePerUnit2() throws PhoenixException
  {
    return getStrCostPerUnit( 11 );
  }

  public StrCostPerUnit getPricePerUnit3() throws PhoenixException
  {
    return getStrCostPerUnit( 12 );
  }

  public StrCostPerUnit getPricePerUnit4() throws PhoenixException
  {
    return getStrCostPerUnit( 13 );
  }

  public StrCostPerUnit getPricePerUnit5() throws PhoenixException
  {
    return getStrCostPerUnit( 14 );
  }

  public String getCostQtyType() throws PhoenixException
  {
    return getString( 15 );
  }

  public String getResourceShortName() throws PhoenixException
  {
    return getString( 16 );
  }

  public String getResourceName() throws PhoenixException
  {
    return getString( 17 );
  }

  public ResourceType getResourceType() throws PhoenixException
  {
    String sType = getString( 18 );
    // The stored type name is mapped back through ResourceType.getResourceType and must match what
    // setResourceType wrote.
    return ResourceType.getResourceType( sType);
  }

  public ObjectId getCalendarId() throws PhoenixException
  {
    return getIdField( 19 );
  }

  public String getUnitAbbrev() throws PhoenixException
  {
    return getString( 20 );
  }

  public ObjectId getUnitId() throws PhoenixException
  {
    return getIdField( 21 );
  }

  public Date getCreateDate() throws PhoenixException
  {
    // Columns 22 to 25 hold the audit fields and have no setters.
    return getDate( 22 );
  }

  public Date getLastUpdateDate() throws PhoenixException
  {
    return getDate( 23 );
  }

  public String getCreateUser() throws PhoenixException
  {
    return getString( 24 );
  }

  public String getLastUpdateUser() throws PhoenixException
  {
    return getString( 25 );
  }

  /** Loads the listed fields of the rows matching the where clause. */
  public static ResourceRate[] load(com.pelsavia.bo.base.PTransaction txn, String fieldList, String where) throws PhoenixException
  {
    return com.pelsavia.bo.base.server.ServerDAOFactory.getInstance().getDAO(ResourceRate.class).load(txn, fieldList, where);
  }
}
