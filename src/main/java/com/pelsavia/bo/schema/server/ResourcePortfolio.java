/*
 * Holds a resource portfolio record as a BusinessObject, using ResourcePortfolioDef field ids for
 * every read and write. Setters store the portfolio id, owner id, name, type, description, long
 * free-form data and two list strings. Of these, only the type is validated before it is written.
 * Getters return those values plus the user name, UpperPortfolioName and audit columns, which this
 * class never writes.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ResourcePortfolioDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.PortfolioType;

import java.sql.Date;

/**
 * <p>Title: Phoenix Business Components - Database Schema</p>
 * <p>Description: Provides information about the resource portfolio table in the Phoenix schema.</p>
 */

public class ResourcePortfolio extends BusinessObject
{
  // Constructors
  
  public ResourcePortfolio() throws PhoenixException
  {
    super( ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF, null );
  }

  public ResourcePortfolio( ObjectId objID ) throws PhoenixException
  {
    super( ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF, objID );
  }

  // Field setters
  
  public void setPortfolioId( ObjectId portfolioId ) throws PhoenixException
  {
    // Stores the portfolio key through setIdField; the owning user id is a separate field set by
    // setUserId.
    setIdField( ResourcePortfolioDef.ID_PortfolioId, portfolioId);
  }

  public void setUserId( ObjectId userId ) throws PhoenixException
  {
    setIdField( ResourcePortfolioDef.ID_UserId, userId);
  }

  public void setPortfolioName( String portfolioName ) throws PhoenixException
  {
    setStringField( ResourcePortfolioDef.ID_PortfolioName, portfolioName);
  }

  public void setPortfolioType( PortfolioType portfolioType ) throws PhoenixException
  {
    // Both a Java null and the PortfolioType.NULL constant are rejected with a PhoenixException
    // before any write, so the stored type keeps its previous value. Because toString is only
    // reached after both checks pass, no NullPointerException can arise here.
    if ( portfolioType == null || portfolioType == PortfolioType.NULL)
    {
      throw new PhoenixException("PortfolioType cannot be null.");
    }
    setStringField( ResourcePortfolioDef.ID_PortfolioType, portfolioType.toString());
  }

  public void setPortfolioDescription( String portfolioDescription ) throws PhoenixException
  {
    setStringField( ResourcePortfolioDef.ID_PortfolioDescription, portfolioDescription);
  }

  public void setPortfolioData( LongString portfolioData ) throws PhoenixException
  {
    // Portfolio data uses the LongString type and its own setLongString accessor instead of
    // setStringField.
    setLongString( ResourcePortfolioDef.ID_PortfolioData, portfolioData);
  }

  public void setResourceList( String resourceList ) throws PhoenixException
  {
    // The resource list and the resource-project list are each stored as a single string; this
    // class does not split or check their contents.
    setStringField( ResourcePortfolioDef.ID_ResourceList, resourceList);
  }

  public void setResourceProjectList( String resourceProjectList ) throws PhoenixException
  {
    setStringField( ResourcePortfolioDef.ID_ResourceProjectList, resourceProjectList);
  }

  // Field getters

  public ObjectId getPortfolioId() throws PhoenixException
  {
    return getIdField( ResourcePortfolioDef.ID_PortfolioId );
  }

  public ObjectId getUserId() throws PhoenixException
  {
    return getIdField( ResourcePortfolioDef.ID_UserId );
  }

  public String getPortfolioName() throws PhoenixException
  {
    return getString( ResourcePortfolioDef.ID_PortfolioName );
  }

  public PortfolioType getPortfolioType() throws PhoenixException
  {
    // The stored text is converted by PortfolioType.getPortfolioType. It round-trips only while
    // that lookup accepts the toString form written by setPortfolioType.
    String sType = getString( ResourcePortfolioDef.ID_PortfolioType );
    return PortfolioType.getPortfolioType( sType);
  }

  public String getPortfolioDescription() throws PhoenixException
  {
    return getString( ResourcePortfolioDef.ID_PortfolioDescription );
  }

  public LongString getPortfolioData() throws PhoenixException
  {
    return getLongString( ResourcePortfolioDef.ID_PortfolioData );
  }

  public String getUserName() throws PhoenixException
  {
    // The user name can only be read; calling setUserId does not update it within this class.
    return getString( ResourcePortfolioDef.ID_UserName );
  }

  public String getResourceList() throws PhoenixException
  {
    return getString( ResourcePortfolioDef.ID_ResourceList );
  }

  public String getResourceProjectList() throws PhoenixException
  {
    return getString( ResourcePortfolioDef.ID_ResourceProjectList );
  }

  public String getUpperPortfolioName() throws PhoenixException
  {
    // UpperPortfolioName has no setter and is not derived from setPortfolioName here.
    return getString( ResourcePortfolioDef.ID_UpperPortfolioName );
  }

  public Date getCreateDate() throws PhoenixException
  {
    return getDate( ResourcePortfolioDef.ID_CreateDate );
  }

  public Date getLastUpdateDate() throws PhoenixException
  {
    return getDate( ResourcePortfolioDef.ID_LastUpdateDate );
  }

  public String getCreateUser() throws PhoenixException
  {
    return getString( ResourcePortfolioDef.ID_CreateUser );
  }

  public String getLastUpdateUser() throws PhoenixException
  {
    return getString( ResourcePortfolioDef.ID_LastUpdateUser );
  }

}
