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
    // A new portfolio record starts with a null object id; column positions come from
    // ResourcePortfolioDef.
    super( ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF, null );
  }

  public ResourcePortfolio( ObjectId objID ) throws PhoenixException
  {
    super( ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF, objID );
  }

  // Field setters
  
  public void setPortfolioId( ObjectId portfolioId ) throws PhoenixException
  {
    setIdField( 0, portfolioId);
  }

  public void setUserId( ObjectId userId ) throws PhoenixException
  {
    setIdField( 1, userId);
  }

  public void setPortfolioName( String portfolioName ) throws PhoenixException
  {
    setStringField( 2, portfolioName);
  }

  public void setPortfolioType( PortfolioType portfolioType ) throws PhoenixException
  {
    // A null reference and the PortfolioType.NULL constant are both refused with a
    // PhoenixException, so column 3 always holds a real type name when written through this
    // method.
    if ( portfolioType == null || portfolioType == PortfolioType.NULL)
    {
      throw new PhoenixException("PortfolioType cannot be null.");
    }
    setStringField( 3, portfolioType.toString());
  }

  public void setPortfolioDescription( String portfolioDescription ) throws PhoenixException
  {
    setStringField( 4, portfolioDescription);
  }

  public void setPortfolioData( LongString portfolioData ) throws PhoenixException
  {
    // The portfolio data is stored through the LongString type rather than as an ordinary string
    // field.
    setLongString( 5, portfolioData);
  }

  public void setResourceList( String resourceList ) throws PhoenixException
  {
    // Index 6 holds the user name, which is only read through getUserName, so this setter jumps
    // from 5 to 7.
    setStringField( 7, resourceList);
  }

  public void setResourceProjectList( String resourceProjectList ) throws PhoenixException
  {
    setStringField( 8, resourceProjectList);
  }

  // Field getters

  public ObjectId getPortfolioId() throws PhoenixException
  {
    return getIdField( 0 );
  }

  public ObjectId getUserId() throws PhoenixException
  {
    return getIdField( 1 );
  }

  public String getPortfolioName() throws PhoenixException
  {
    return getString( 2 );
  }

  public PortfolioType getPortfolioType() throws PhoenixException
  {
    String sType = getString( 3 );
    // The stored type name is mapped back to the enum; it must match what setPortfolioType wrote.
    return PortfolioType.getPortfolioType( sType);
  }

  public String getPortfolioDescription() throws PhoenixException
  {
    return getString( 4 );
  }

  public LongString getPortfolioData() throws PhoenixException
  {
    return getLongString( 5 );
  }

  public String getUserName() throws PhoenixException
  {
    return getString( 6 );
  }

  public String getResourceList() throws PhoenixException
  {
    return getString( 7 );
  }

  public String getResourceProjectList() throws PhoenixException
  {
    return getString( 8 );
  }

  public String getUpperPortfolioName() throws PhoenixException
  {
    // Index 9 holds an upper-case form of the portfolio name and has no setter.
    return getString( 9 );
  }

  public Date getCreateDate() throws PhoenixException
  {
    // Columns 10 to 13 hold the audit fields and are read-only here.
    return getDate( 10 );
  }

  public Date getLastUpdateDate() throws PhoenixException
  {
    return getDate( 11 );
  }

  public String getCreateUser() throws PhoenixException
  {
    return getString( 12 );
  }

  public String getLastUpdateUser() throws PhoenixException
  {
    return getString( 13 );
  }

}
