package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceResourceCodeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ResourceType;

import java.io.Serializable;

/**
    The Business Object representation of the ResourceResourceCode project schema object.
*/
public class ResourceResourceCode extends BusinessObject implements Serializable
{
  /**                                                             
  constructor
  required parameters: PSessionCommands sessionCommands
  @exception PhoenixException
  */
  public ResourceResourceCode(PSessionCommands sessionCommands)
    throws PhoenixException
  {
    // Let the super class do the work.
    super(sessionCommands, ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF, null);
  }

  /**                                                             
  constructor
  required parameters: PSessionCommands sessionCommands, ObjectId objId
  @exception PhoenixException
  */
  public ResourceResourceCode(PSessionCommands sessionCommands, ObjectId objId)
    throws PhoenixException
  {
    // Let the super class do the work.
    super(sessionCommands, ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF, objId);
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
    return BusinessObject.addIconFieldNames(ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF, icons);
  }

  /**
  Sets the value of the "ResourceId" field.
  @param resourceId new value.
  @exception PhoenixException see for details
  */
  public void setResourceId(String resourceId)
    throws PhoenixException
  {
    // Setter positions are literal indexes into ResourceResourceCodeDef and must match its field
    // order.
    setObjectId( ResourceResourceCodeDef.ID_ResourceId, resourceId);
  }
  /**
  Sets the value of the "ResourceCodeTypeId" field.
  @param resourceCodeTypeId new value.
  @exception PhoenixException see for details
  */
  public void setResourceCodeTypeId(String resourceCodeTypeId)
    throws PhoenixException
  {
    setObjectId( ResourceResourceCodeDef.ID_ResourceCodeTypeId, resourceCodeTypeId);
  }
  /**
  Sets the value of the "ResourceCodeId" field.
  @param resourceCodeId new value.
  @exception PhoenixException see for details
  */
  public void setResourceCodeId(String resourceCodeId)
    throws PhoenixException
  {
    setObjectId( ResourceResourceCodeDef.ID_ResourceCodeId, resourceCodeId);
  }
  /**
  Sets the value of the "SecureCodeFlag" field.
  @param secureCodeFlag yes/no value.
  @exception PhoenixException see for details
  */
  public void setSecureCodeFlag(String secureCodeFlag)
    throws PhoenixException
  {
    // SecureCodeFlag is written at position 12 as a yes/no value and read back with formatYesNo;
    // positions 3 through 11 have no setters in this class.
    setYesNo( ResourceResourceCodeDef.ID_SecureCodeFlag, secureCodeFlag);
  }
  /**
  Returns the value of the "ResourceId" field.
  @return "ResourceId" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getResourceId()
    throws PhoenixException
  {
    return formatIntAsString(ResourceResourceCodeDef.FLD_ResourceId);
  }
  /**
  Returns the value of the "ResourceCodeTypeId" field.
  @return "ResourceCodeTypeId" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getResourceCodeTypeId()
    throws PhoenixException
  {
    return formatIntAsString(ResourceResourceCodeDef.FLD_ResourceCodeTypeId);
  }
  /**
  Returns the value of the "ResourceCodeId" field.
  @return "ResourceCodeId" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getResourceCodeId()
    throws PhoenixException
  {
    return formatIntAsString(ResourceResourceCodeDef.FLD_ResourceCodeId);
  }
  /**
  Returns the value of the "ParentResourceCodeId" field.
  @return "ParentResourceCodeId" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getParentResourceCodeId()
    throws PhoenixException
  {
    return formatIntAsString(ResourceResourceCodeDef.FLD_ParentResourceCodeId);
  }
  /**
  Returns the value of the "ResourceCodeType" field.
  @return "ResourceCodeType" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getResourceCodeType()
    throws PhoenixException
  {
    // Code type, names and the upper-case variant are read-only display fields here.
    return getStringArray(ResourceResourceCodeDef.FLD_ResourceCodeType);
  }
  /**
  Returns the value of the "ResourceCodeName" field.
  @return "ResourceCodeName" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getResourceCodeName()
    throws PhoenixException
  {
    return getStringArray(ResourceResourceCodeDef.FLD_ResourceCodeName);
  }
  /**
  Returns the value of the "ResourceCodeConcatName" field.
  @return "ResourceCodeConcatName" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getResourceCodeConcatName()
    throws PhoenixException
  {
    return getStringArray(ResourceResourceCodeDef.FLD_ResourceCodeConcatName);
  }
  /**
  Returns the value of the "ResourceCodeShortName" field.
  @return "ResourceCodeShortName" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getResourceCodeShortName()
    throws PhoenixException
  {
    return getStringArray(ResourceResourceCodeDef.FLD_ResourceCodeShortName);
  }
  /**
  Returns the value of the "ResourceName" field.
  @return "ResourceName" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getResourceName()
    throws PhoenixException
  {
    return getStringArray(ResourceResourceCodeDef.FLD_ResourceName);
  }
  /**
  Returns the value of the "ResourceShortName" field.
  @return "ResourceShortName" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getResourceShortName()
    throws PhoenixException
  {
    return getStringArray(ResourceResourceCodeDef.FLD_ResourceShortName);
  }
  /**
  Returns the value of the "UPPERResourceCodeType" field.
  @return "UPPERResourceCodeType" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getUPPERResourceCodeType()
    throws PhoenixException
  {
    return getStringArray(ResourceResourceCodeDef.FLD_UPPERResourceCodeType);
  }
    /**
    Returns the value of the "ResourceType" field.
    @return localized description of the "ResourceType" column in the project schema.
    @exception PhoenixException
    */
    public String getResourceType()
    throws PhoenixException
    {
        // Reads ResourceType from position 11 by literal index; this position differs from the one
        // ResourceRate uses because each definition has its own layout.
        String sType = formatDefault(ResourceResourceCodeDef.ID_ResourceType);
	    ResourceType rt = ResourceType.getResourceType(sType);
	    // The result is the localized description of the type, not the stored code.
	    return rt.getDescription(sessionCommands.getStringLocalizer());
    }
  /**
  Returns the value of the "SecureCodeFlag" field.
  @return yes/no value of the "SecureCodeFlag" column.
  @exception PhoenixException see for details
  */
  public String getSecureCodeFlag()
    throws PhoenixException
  {
    return formatYesNo(ResourceResourceCodeDef.FLD_SecureCodeFlag);
  }
  /**
  Returns the value of the "CreateDate" field.
  @return "CreateDate" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getCreateDate()
    throws PhoenixException
  {
    return formatDate(ResourceResourceCodeDef.FLD_CreateDate);
  }
  /**
  Returns the value of the "LastUpdateDate" field.
  @return "LastUpdateDate" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getLastUpdateDate()
    throws PhoenixException
  {
    return formatDate(ResourceResourceCodeDef.FLD_LastUpdateDate);
  }
  /**
  Returns the value of the "CreateUser" field.
  @return "CreateUser" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getCreateUser()
    throws PhoenixException
  {
    return getStringArray(ResourceResourceCodeDef.FLD_CreateUser);
  }
  /**
  Returns the value of the "LastUpdateUser" field.
  @return "LastUpdateUser" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getStringArray(ResourceResourceCodeDef.FLD_LastUpdateUser);
  }
}
