package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceResourcePortfolioDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ResourceType;

import java.io.Serializable;

/**
    The Business Object representation of the ResourceResourcePortfolio project schema object.
*/
public class ResourceResourcePortfolio extends BusinessObject implements Serializable
{
  /**                                                             
  constructor
  required parameters: PSessionCommands sessionCommands
  @exception PhoenixException
  */
  public ResourceResourcePortfolio(PSessionCommands sessionCommands)
    throws PhoenixException
  {
    // Let the super class do the work.
    super(sessionCommands, ResourceResourcePortfolioDef.RESOURCERESOURCEPORTFOLIO_DEF, null);
  }

  /**                                                             
  constructor
  required parameters: PSessionCommands sessionCommands, ObjectId objId
  @exception PhoenixException
  */
  public ResourceResourcePortfolio(PSessionCommands sessionCommands, ObjectId objId)
    throws PhoenixException
  {
    // Let the super class do the work.
    super(sessionCommands, ResourceResourcePortfolioDef.RESOURCERESOURCEPORTFOLIO_DEF, objId);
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
    return BusinessObject.addIconFieldNames(ResourceResourcePortfolioDef.RESOURCERESOURCEPORTFOLIO_DEF, icons);
  }

  /**
  Sets the value of the "PortfolioId" field.
  @param portfolioId new value.
  @exception PhoenixException see for details
  */
  public void setPortfolioId(String portfolioId)
    throws PhoenixException
  {
    // PortfolioId at position 0 and ResourceId at position 1 are the only writable fields; the
    // names are read-only.
    setObjectId( ResourceResourcePortfolioDef.ID_PortfolioId, portfolioId);
  }
  /**
  Sets the value of the "ResourceId" field.
  @param resourceId new value.
  @exception PhoenixException see for details
  */
  public void setResourceId(String resourceId)
    throws PhoenixException
  {
    setObjectId( ResourceResourcePortfolioDef.ID_ResourceId, resourceId);
  }
  /**
  Returns the value of the "PortfolioId" field.
  @return "PortfolioId" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getPortfolioId()
    throws PhoenixException
  {
    return formatIntAsString(ResourceResourcePortfolioDef.FLD_PortfolioId);
  }
  /**
  Returns the value of the "ResourceId" field.
  @return "ResourceId" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getResourceId()
    throws PhoenixException
  {
    return formatIntAsString(ResourceResourcePortfolioDef.FLD_ResourceId);
  }
  /**
  Returns the value of the "ResourceName" field.
  @return "ResourceName" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getResourceName()
    throws PhoenixException
  {
    return getStringArray(ResourceResourcePortfolioDef.FLD_ResourceName);
  }
  /**
  Returns the value of the "ResourceShortName" field.
  @return "ResourceShortName" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getResourceShortName()
    throws PhoenixException
  {
    return getStringArray(ResourceResourcePortfolioDef.FLD_ResourceShortName);
  }
  /**
  Returns the value of the "PortfolioName" field.
  @return "PortfolioName" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getPortfolioName()
    throws PhoenixException
  {
    return getStringArray(ResourceResourcePortfolioDef.FLD_PortfolioName);
  }
    /**
    Returns the value of the "ResourceType" field.
    @return localized description of the "ResourceType" column in the project schema.
    @exception PhoenixException
    */
    public String getResourceType()
    throws PhoenixException
    {
        // ResourceType is read from position 5 of this definition and has no setter in this class.
        String sType = formatDefault(ResourceResourcePortfolioDef.ID_ResourceType);
	    ResourceType rt = ResourceType.getResourceType(sType);
	    // Returns the localized description through the session's string localizer, not the stored
	    // code.
	    return rt.getDescription(sessionCommands.getStringLocalizer());
    }
};
