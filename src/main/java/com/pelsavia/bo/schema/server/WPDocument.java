/*
 * Wraps one document record described by WPDocumentDef.WPDOCUMENT_DEF. Each accessor hands a
 * WPDocumentDef index constant to the inherited BusinessObject helper for its type: id, string,
 * long string, int, date, boolean or YesNo. Constructors only choose the definition and an
 * optional identifier, so all state lives in the base object. The status name is the one field
 * converted on the way in and out, between the DocumentStatusName type and its stored string.
 * Author user name, UpperDocumentTitle and the create and update audit fields can be read but have
 * no setter here.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.DocumentStatusName;

import java.sql.Date;

/**
 * Business object built on the WPDocumentDef definition; accessors address fields by index
 */
public class WPDocument extends BusinessObject
{
  /**
   * Constructs an empty business object
   */
  public WPDocument()
    throws PhoenixException
  {
    super(WPDocumentDef.WPDOCUMENT_DEF, null);
  }

  /**
   * Constructs a business object from a native object identifier
   * @param objID The native object identifier
   */
  public WPDocument(ObjectId objID)
    throws PhoenixException
  {
    // The identifier goes straight to the base constructor, and this class does no lookup of its
    // own with it.
    super(WPDocumentDef.WPDOCUMENT_DEF, objID);
  }

  public void setDocumentId(ObjectId documentId)
    throws PhoenixException
  {
    setIdField(WPDocumentDef.ID_DocumentId, documentId);
  }
  public void setParentDocumentId(ObjectId parentDocumentId)
    throws PhoenixException
  {
    setIdField(WPDocumentDef.ID_ParentDocumentId, parentDocumentId);
  }
  public void setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(WPDocumentDef.ID_ProjectId, projectId);
  }
  public void setProjectShortName(String projectShortName)
    throws PhoenixException
  {
    // Project and resource short names are stored as plain strings beside their ids. Each setter
    // writes only its own index, so changing an id leaves the matching name as it was.
    setStringField(WPDocumentDef.ID_ProjectShortName, projectShortName);
  }
  public void setProjectWbsId(ObjectId projectWbsId)
    throws PhoenixException
  {
    setIdField(WPDocumentDef.ID_ProjectWbsId, projectWbsId);
  }
  public void setResourceId(ObjectId resourceId)
    throws PhoenixException
  {
    setIdField(WPDocumentDef.ID_ResourceId, resourceId);
  }
  public void setResourceShortName(String resourceShortName)
    throws PhoenixException
  {
    setStringField(WPDocumentDef.ID_ResourceShortName, resourceShortName);
  }
  public void setResourceName(String resourceName)
    throws PhoenixException
  {
    setStringField(WPDocumentDef.ID_ResourceName, resourceName);
  }
  public void setDocumentTitle(String documentTitle)
    throws PhoenixException
  {
    setStringField(WPDocumentDef.ID_DocumentTitle, documentTitle);
  }
  public void setReferenceNumber(String referenceNumber)
    throws PhoenixException
  {
    setStringField(WPDocumentDef.ID_ReferenceNumber, referenceNumber);
  }
  public void setDocumentStatusId(ObjectId documentStatusId)
    throws PhoenixException
  {
    setIdField(WPDocumentDef.ID_DocumentStatusId, documentStatusId);
  }
  public void setDocumentStatusName(DocumentStatusName documentStatusName)
    throws PhoenixException
  {
    // The enum is turned into text with toString before storing. A null status therefore throws
    // NullPointerException here rather than clearing the field. getDocumentStatusName maps the
    // stored text back.
    setStringField(WPDocumentDef.ID_DocumentStatusName, documentStatusName.toString());
  }
  public void setDocumentStatus_API(String documentStatus_API)
    throws PhoenixException
  {
    // DocumentStatus_API is written as raw text with no enum conversion. It is set independently
    // of DocumentStatusName, so setting one does not change the other.
    setStringField(WPDocumentDef.ID_DocumentStatus_API, documentStatus_API);
  }
  public void setDocumentCategoryId(ObjectId documentCategoryId)
    throws PhoenixException
  {
    setIdField(WPDocumentDef.ID_DocumentCategoryId, documentCategoryId);
  }
  public void setDocumentCategoryName(String documentCategoryName)
    throws PhoenixException
  {
    setStringField(WPDocumentDef.ID_DocumentCategoryName, documentCategoryName);
  }
  public void setAuthor(String author)
    throws PhoenixException
  {
    setStringField(WPDocumentDef.ID_Author, author);
  }
  public void setVersion(String version)
    throws PhoenixException
  {
    setStringField(WPDocumentDef.ID_Version, version);
  }
  public void setRevisionDate(java.sql.Date revisionDate)
    throws PhoenixException
  {
    setDate(WPDocumentDef.ID_RevisionDate, revisionDate);
  }
  public void setDeliverable(boolean deliverable)
    throws PhoenixException
  {
    // Deliverable is a primitive boolean, while IsBaseline uses the YesNo value type, so the two
    // flags go through different helpers.
    setBooleanField(WPDocumentDef.ID_Deliverable, deliverable);
  }
  public void setPrivateLocation(String privateLocation)
    throws PhoenixException
  {
    setStringField(WPDocumentDef.ID_PrivateLocation, privateLocation);
  }
  public void setPublicLocation(String publicLocation)
    throws PhoenixException
  {
    setStringField(WPDocumentDef.ID_PublicLocation, publicLocation);
  }
  public void setSequenceNum(int sequenceNum)
    throws PhoenixException
  {
    setInt(WPDocumentDef.ID_SequenceNum, sequenceNum);
  }
  public void setDescription(LongString description)
    throws PhoenixException
  {
    // Description is a LongString written with setLongString, unlike the shorter text fields here,
    // which use setStringField.
    setLongString(WPDocumentDef.ID_Description, description);
  }
  public void setManagementType(String managementType)
    throws PhoenixException
  {
    setStringField(WPDocumentDef.ID_ManagementType, managementType);
  }
  public void setContentRepositoryDocumentId(String contentRepositoryDocumentId)
    throws PhoenixException
  {
    setStringField(WPDocumentDef.ID_ContentRepositoryDocumentId, contentRepositoryDocumentId);
  }
  public void setCollaborationDocumentId(String collaborationDocumentId)
    throws PhoenixException
  {
    setStringField(WPDocumentDef.ID_CollaborationDocumentId, collaborationDocumentId);
  }
  public void setGuid(String guid)
    throws PhoenixException
  {
    setStringField(WPDocumentDef.ID_Guid, guid);
  }
  public void setUDFTypesAssigned(String UDFTypesAssigned)
    throws PhoenixException
  {
    setStringField(WPDocumentDef.ID_UDFTypesAssigned, UDFTypesAssigned);
  }
  public void setIsBaseline(YesNo isBaseline)
    throws PhoenixException
  {
    setYesNo(WPDocumentDef.ID_IsBaseline, isBaseline);
  }

  public ObjectId getDocumentId()
    throws PhoenixException
  {
    return getIdField(WPDocumentDef.ID_DocumentId);
  }

  public ObjectId getParentDocumentId()
    throws PhoenixException
  {
    return getIdField(WPDocumentDef.ID_ParentDocumentId);
  }

  public ObjectId getProjectId()
    throws PhoenixException
  {
    return getIdField(WPDocumentDef.ID_ProjectId);
  }

  public String getProjectShortName()
    throws PhoenixException
  {
    return getString(WPDocumentDef.ID_ProjectShortName);
  }

  public ObjectId getProjectWbsId()
    throws PhoenixException
  {
    return getIdField(WPDocumentDef.ID_ProjectWbsId);
  }

  public ObjectId getResourceId()
    throws PhoenixException
  {
    return getIdField(WPDocumentDef.ID_ResourceId);
  }

  public String getResourceShortName()
    throws PhoenixException
  {
    return getString(WPDocumentDef.ID_ResourceShortName);
  }

  public String getResourceName()
    throws PhoenixException
  {
    return getString(WPDocumentDef.ID_ResourceName);
  }

  public String getDocumentTitle()
    throws PhoenixException
  {
    return getString(WPDocumentDef.ID_DocumentTitle);
  }

  public String getReferenceNumber()
    throws PhoenixException
  {
    return getString(WPDocumentDef.ID_ReferenceNumber);
  }

  public ObjectId getDocumentStatusId()
    throws PhoenixException
  {
    return getIdField(WPDocumentDef.ID_DocumentStatusId);
  }

  public DocumentStatusName getDocumentStatusName()
    throws PhoenixException
  {
    // The stored status is plain text, and DocumentStatusName.getDocumentStatusName turns it back
    // into the enum. The value returned therefore depends on that lookup matching what the setter
    // wrote with toString.
    String sType = getString(WPDocumentDef.ID_DocumentStatusName);
    return DocumentStatusName.getDocumentStatusName(sType);
  }

  public String getDocumentStatus_API()
    throws PhoenixException
  {
    return getString(WPDocumentDef.ID_DocumentStatus_API);
  }

  public ObjectId getDocumentCategoryId()
    throws PhoenixException
  {
    return getIdField(WPDocumentDef.ID_DocumentCategoryId);
  }

  public String getDocumentCategoryName()
    throws PhoenixException
  {
    return getString(WPDocumentDef.ID_DocumentCategoryName);
  }

  public String getAuthor()
    throws PhoenixException
  {
    return getString(WPDocumentDef.ID_Author);
  }

  public String getAuthorUserName()
    throws PhoenixException
  {
    // AuthorUserName is a separate index from Author and has no setter here, so setAuthor does not
    // write the value this returns.
    return getString(WPDocumentDef.ID_AuthorUserName);
  }

  public String getVersion()
    throws PhoenixException
  {
    return getString(WPDocumentDef.ID_Version);
  }

  public java.sql.Date getRevisionDate()
    throws PhoenixException
  {
    return getDate(WPDocumentDef.ID_RevisionDate);
  }

  public boolean getDeliverable()
    throws PhoenixException
  {
    return getBooleanField(WPDocumentDef.ID_Deliverable);
  }

  public String getPrivateLocation()
    throws PhoenixException
  {
    return getString(WPDocumentDef.ID_PrivateLocation);
  }

  public String getPublicLocation()
    throws PhoenixException
  {
    return getString(WPDocumentDef.ID_PublicLocation);
  }

  public int getSequenceNum()
    throws PhoenixException
  {
    return getInt(WPDocumentDef.ID_SequenceNum);
  }

  public String getUpperDocumentTitle()
    throws PhoenixException
  {
    // UpperDocumentTitle has its own index and no setter in this class; setDocumentTitle writes
    // only the DocumentTitle index.
    return getString(WPDocumentDef.ID_UpperDocumentTitle);
  }

  public LongString getDescription()
    throws PhoenixException
  {
    return getLongString(WPDocumentDef.ID_Description);
  }

  public String getManagementType()
    throws PhoenixException
  {
    return getString(WPDocumentDef.ID_ManagementType);
  }

  public String getContentRepositoryDocumentId()
    throws PhoenixException
  {
    return getString(WPDocumentDef.ID_ContentRepositoryDocumentId);
  }

  public String getCollaborationDocumentId()
    throws PhoenixException
  {
    return getString(WPDocumentDef.ID_CollaborationDocumentId);
  }

  public String getGuid()
    throws PhoenixException
  {
    return getString(WPDocumentDef.ID_Guid);
  }

  public String getUDFTypesAssigned()
    throws PhoenixException
  {
    return getString(WPDocumentDef.ID_UDFTypesAssigned);
  }

  /**
   * Create and last-update dates and users are exposed for reading only, since no setter for them
   * exists in this class.
   */
  public java.sql.Date getCreateDate()
    throws PhoenixException
  {
    return getDate(WPDocumentDef.ID_CreateDate);
  }

  public java.sql.Date getLastUpdateDate()
    throws PhoenixException
  {
    return getDate(WPDocumentDef.ID_LastUpdateDate);
  }

  public String getCreateUser()
    throws PhoenixException
  {
    return getString(WPDocumentDef.ID_CreateUser);
  }

  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getString(WPDocumentDef.ID_LastUpdateUser);
  }

  public YesNo getIsBaseline()
    throws PhoenixException
  {
    // Returns the YesNo value type, not a boolean, matching setIsBaseline.
    return getYesNo(WPDocumentDef.ID_IsBaseline);
  }

}
