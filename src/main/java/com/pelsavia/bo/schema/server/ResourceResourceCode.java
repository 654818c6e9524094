/*
 * Models the assignment of a resource code to a resource as a BusinessObject over
 * ResourceResourceCodeDef. Only four values can be written: the resource id, the code type id, the
 * code id and the secure-code flag. The getters return these plus values that no setter here
 * writes, such as the parent code id, code type and names, resource names, resource type and audit
 * columns.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceResourceCodeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ResourceType;

import java.sql.Date;

/**
 * <p>Title: Phoenix Business Components - Database Schema</p>
 * <p>Description: Provides information about the resource-resource code assignment in the Phoenix schema.</p>
 */

public class ResourceResourceCode extends BusinessObject
{
  // Constructors
  
  public ResourceResourceCode() throws PhoenixException
  {
    super( ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF, null );
  }

  public ResourceResourceCode( ObjectId objID ) throws PhoenixException
  {
    // Uses the same definition as the no-argument constructor; only the id handed to the base
    // class differs.
    super( ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF, objID );
  }

  // Field setters
  
  public void setResourceId( ObjectId resourceId ) throws PhoenixException
  {
    setIdField( ResourceResourceCodeDef.ID_ResourceId, resourceId);
  }

  public void setResourceCodeTypeId( ObjectId resourceCodeTypeId ) throws PhoenixException
  {
    // The code type id and the code id are written separately. Nothing in this class checks that
    // the code belongs to the given type.
    setIdField( ResourceResourceCodeDef.ID_ResourceCodeTypeId, resourceCodeTypeId);
  }

  public void setResourceCodeId( ObjectId resourceCodeId ) throws PhoenixException
  {
    setIdField( ResourceResourceCodeDef.ID_ResourceCodeId, resourceCodeId);
  }

  public void setSecureCodeFlag( YesNo secureCodeFlag ) throws PhoenixException
  {
    // The secure-code flag is a YesNo written through setYesNo and read back with getYesNo.
    setYesNo( ResourceResourceCodeDef.ID_SecureCodeFlag, secureCodeFlag);
  }

  // Field getters

  public ObjectId getResourceId() throws PhoenixException
  {
    return getIdField( ResourceResourceCodeDef.ID_ResourceId );
  }

  public ObjectId getResourceCodeTypeId() throws PhoenixException
  {
    return getIdField( ResourceResourceCodeDef.ID_ResourceCodeTypeId );
  }

  public ObjectId getResourceCodeId() throws PhoenixException
  {
    return getIdField( ResourceResourceCodeDef.ID_ResourceCodeId );
  }

  public ObjectId getParentResourceCodeId() throws PhoenixException
  {
    // The parent code id has a getter only and is never set here.
    return getIdField( ResourceResourceCodeDef.ID_ParentResourceCodeId );
  }

  public String getResourceCodeType() throws PhoenixException
  {
    return getString( ResourceResourceCodeDef.ID_ResourceCodeType );
  }

  public String getResourceCodeName() throws PhoenixException
  {
    return getString( ResourceResourceCodeDef.ID_ResourceCodeName );
  }

  public String getResourceCodeConcatName() throws PhoenixException
  {
    // The concatenated code name is read as stored and is not assembled from the code name or
    // short name in this class.
    return getString( ResourceResourceCodeDef.ID_ResourceCodeConcatName );
  }

  public String getResourceCodeShortName() throws PhoenixException
  {
    return getString( ResourceResourceCodeDef.ID_ResourceCodeShortName );
  }

  public String getResourceName() throws PhoenixException
  {
    return getString( ResourceResourceCodeDef.ID_ResourceName );
  }

  public String getResourceShortName() throws PhoenixException
  {
    return getString( ResourceResourceCodeDef.ID_ResourceShortName );
  }

  public String getUPPERResourceCodeType() throws PhoenixException
  {
    // UPPERResourceCodeType is read-only and is not derived from getResourceCodeType here.
    return getString( ResourceResourceCodeDef.ID_UPPERResourceCodeType );
  }

  public ResourceType getResourceType() throws PhoenixException
  {
    // This class has no matching setter, so the resource type can only be read. The stored text is
    // converted by ResourceType.getResourceType.
    String sType = getString( ResourceResourceCodeDef.ID_ResourceType );
    return ResourceType.getResourceType( sType);
  }

  public YesNo getSecureCodeFlag() throws PhoenixException
  {
    return getYesNo( ResourceResourceCodeDef.ID_SecureCodeFlag );
  }

  public Date getCreateDate() throws PhoenixException
  {
    return getDate( ResourceResourceCodeDef.ID_CreateDate );
  }

  public Date getLastUpdateDate() throws PhoenixException
  {
    return getDate( ResourceResourceCodeDef.ID_LastUpdateDate );
  }

  public String getCreateUser() throws PhoenixException
  {
    return getString( ResourceResourceCodeDef.ID_CreateUser );
  }

  public String getLastUpdateUser() throws PhoenixException
  {
    return getString( ResourceResourceCodeDef.ID_LastUpdateUser );
  }

}
