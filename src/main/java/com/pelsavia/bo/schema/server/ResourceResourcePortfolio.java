/*
 * Represents the membership of a resource in a resource portfolio, stored through BusinessObject
 * with ResourceResourcePortfolioDef field ids. Only the portfolio id and the resource id can be
 * set. The resource name, short name, portfolio name and resource type are read-only here.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceResourcePortfolioDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ResourceType;

/**
 * <p>Title: Phoenix Business Components - Database Schema</p>
 * <p>Description: Provides information about the resource-resource portfolio assignment in the Phoenix schema.</p>
 */

public class ResourceResourcePortfolio extends BusinessObject
{
  // Constructors
  
  public ResourceResourcePortfolio() throws PhoenixException
  {
    super( ResourceResourcePortfolioDef.RESOURCERESOURCEPORTFOLIO_DEF, null );
  }

  public ResourceResourcePortfolio( ObjectId objID ) throws PhoenixException
  {
    // Uses the same definition as the no-argument constructor; only the id handed to the base
    // class differs.
    super( ResourceResourcePortfolioDef.RESOURCERESOURCEPORTFOLIO_DEF, objID );
  }

  // Field setters
  
  public void setPortfolioId( ObjectId portfolioId ) throws PhoenixException
  {
    // The two ids written here are the only values this class can change; every other field is
    // read-only.
    setIdField( ResourceResourcePortfolioDef.ID_PortfolioId, portfolioId);
  }

  public void setResourceId( ObjectId resourceId ) throws PhoenixException
  {
    setIdField( ResourceResourcePortfolioDef.ID_ResourceId, resourceId);
  }

  // Field getters

  public ObjectId getPortfolioId() throws PhoenixException
  {
    return getIdField( ResourceResourcePortfolioDef.ID_PortfolioId );
  }

  public ObjectId getResourceId() throws PhoenixException
  {
    return getIdField( ResourceResourcePortfolioDef.ID_ResourceId );
  }

  public String getResourceName() throws PhoenixException
  {
    // The name values come from the base object as stored; setting either id does not refresh them
    // in this class.
    return getString( ResourceResourcePortfolioDef.ID_ResourceName );
  }

  public String getResourceShortName() throws PhoenixException
  {
    return getString( ResourceResourcePortfolioDef.ID_ResourceShortName );
  }

  public String getPortfolioName() throws PhoenixException
  {
    return getString( ResourceResourcePortfolioDef.ID_PortfolioName );
  }

  public ResourceType getResourceType() throws PhoenixException
  {
    // There is no setter for the type here; the stored text is converted by
    // ResourceType.getResourceType.
    String sType = getString( ResourceResourcePortfolioDef.ID_ResourceType );
    return ResourceType.getResourceType( sType);
  }

}
