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
    // A new portfolio membership starts with a null object id; indexes follow
    // ResourceResourcePortfolioDef.
    super( ResourceResourcePortfolioDef.RESOURCERESOURCEPORTFOLIO_DEF, null );
  }

  public ResourceResourcePortfolio( ObjectId objID ) throws PhoenixException
  {
    super( ResourceResourcePortfolioDef.RESOURCERESOURCEPORTFOLIO_DEF, objID );
  }

  // Field setters
  
  public void setPortfolioId( ObjectId portfolioId ) throws PhoenixException
  {
    // Only the two ids are writable; indexes 2 to 5 are read-only.
    setIdField( 0, portfolioId);
  }

  public void setResourceId( ObjectId resourceId ) throws PhoenixException
  {
    setIdField( 1, resourceId);
  }

  // Field getters

  public ObjectId getPortfolioId() throws PhoenixException
  {
    return getIdField( 0 );
  }

  public ObjectId getResourceId() throws PhoenixException
  {
    return getIdField( 1 );
  }

  public String getResourceName() throws PhoenixException
  {
    return getString( 2 );
  }

  public String getResourceShortName() throws PhoenixException
  {
    return getString( 3 );
  }

  public String getPortfolioName() throws PhoenixException
  {
    return getString( 4 );
  }

  public ResourceType getResourceType() throws PhoenixException
  {
    // The resource type is read-only here and is converted from its stored string to the enum.
    String sType = getString( 5 );
    return ResourceType.getResourceType( sType);
  }

}
