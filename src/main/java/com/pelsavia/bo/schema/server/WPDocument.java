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
    // Passes null in place of an identifier. Every literal index in this class must match the
    // field order of WPDocumentDef.
    super(WPDocumentDef.WPDOCUMENT_DEF, null);
  }

  /**
   * Constructs a business object from a native object identifier
   * @param objID The native object identifier
   */
  public WPDocument(ObjectId objID)
    throws PhoenixException
  {
    super(WPDocumentDef.WPDOCUMENT_DEF, objID);
  }

  public void setDocumentId(ObjectId documentId)
    throws PhoenixException
  {
    setIdField(0, documentId);
  }
  public void setParentDocumentId(ObjectId parentDocumentId)
    throws PhoenixException
  {
    setIdField(1, parentDocumentId);
  }
  public void setProjectId(ObjectId projectId)
    throws PhoenixException
  {
    setIdField(2, projectId);
  }
  public void setProjectShortName(String projectShortName)
    throws PhoenixException
  {
    setStringField(3, projectShortName);
  }
  public void setProjectWbsId(ObjectId projectWbsId)
    throws PhoenixException
  {
    setIdField(4, projectWbsId);
  }
  public void setResourceId(ObjectId resourceId)
    throws PhoenixException
  {
    setIdField(5, resourceId);
  }
  public void setResourceShortName(String resourceShortName)
    throws PhoenixException
  {
    setStringField(6, resourceShortName);
  }
  public void setResourceName(String resourceName)
    throws PhoenixException
  {
    setStringField(7, resourceName);
  }
  public void setDocumentTitle(String documentTitle)
    throws PhoenixException
  {
    setStringField(8, documentTitle);
  }
  public void setReferenceNumber(String referenceNumber)
    throws PhoenixException
  {
    setStringField(9, referenceNumber);
  }
  public void setDocumentStatusId(ObjectId documentStatusId)
    throws PhoenixException
  {
    setIdField(10, documentStatusId);
  }
  public void setDocumentStatusName(DocumentStatusName documentStatusName)
    throws PhoenixException
  {
    // Calls toString on the argument, so a null status name throws NullPointerException before
    // anything is stored. The stored string is later handed to
    // DocumentStatusName.getDocumentStatusName, so the two conversions must stay consistent.
    setStringField(11, documentStatusName.toString());
  }
  public void setDocumentStatus_API(String documentStatus_API)
    throws PhoenixException
  {
    // Index 12 is a separate plain string beside the typed status name at 11. Each is written only
    // by its own setter here.
    setStringField(12, documentStatus_API);
  }
  public void setDocumentCategoryId(ObjectId documentCategoryId)
    throws PhoenixException
  {
    setIdField(13, documentCategoryId);
  }
  public void setDocumentCategoryName(String documentCategoryName)
    throws PhoenixException
  {
    setStringField(14, documentCategoryName);
  }
  public void setAuthor(String author)
    throws PhoenixException
  {
    setStringField(15, author);
  }
  public void setVersion(String version)
    throws PhoenixException
  {
    // Skips index 16, because the author user name is only read here, through getAuthorUserName.
    setStringField(17, version);
  }
  public void setRevisionDate(java.sql.Date revisionDate)
    throws PhoenixException
  {
    setDate(18, revisionDate);
  }
  public void setDeliverable(boolean deliverable)
    throws PhoenixException
  {
    setBooleanField(19, deliverable);
  }
  public void setPrivateLocation(String privateLocation)
    throws PhoenixException
  {
    setStringField(20, privateLocation);
  }
  public void setPublicLocation(String publicLocation)
    throws PhoenixException
  {
    setStringField(21, publicLocation);
  }
  public void setSequenceNum(int sequenceNum)
    throws PhoenixException
  {
    setInt(22, sequenceNum);
  }
  public void setDescription(LongString description)
    throws PhoenixException
  {
    // Skips index 23, which is only read through getUpperDocumentTitle. The description itself is
    // written as a LongString at 24.
    setLongString(24, description);
  }
  public void setManagementType(String managementType)
    throws PhoenixException
  {
    setStringField(25, managementType);
  }
  public void setContentRepositoryDocumentId(String contentRepositoryDocumentId)
    throws PhoenixException
  {
    setStringField(26, contentRepositoryDocumentId);
  }
  public void setCollaborationDocumentId(String collaborationDocumentId)
    throws PhoenixException
  {
    setStringField(27, collaborationDocumentId);
  }
  public void setGuid(String guid)
    throws PhoenixException
  {
    setStringField(28, guid);
  }
  public void setUDFTypesAssigned(String UDFTypesAssigned)
    throws PhoenixException
  {
    setStringField(29, UDFTypesAssigned);
  }
  public void setIsBaseline(YesNo isBaseline)
    throws PhoenixException
  {
    // Indices 30 to 33, the create and last-update dates and users, are only read in this class.
    // The baseline flag at 34 is a YesNo, not a boolean like the deliverable flag at 19.
    setYesNo(34, isBaseline);
  }

  public ObjectId getDocumentId()
    throws PhoenixException
  {
    return getIdField(0);
  }

  public ObjectId getParentDocumentId()
    throws PhoenixException
  {
    return getIdField(1);
  }

  public ObjectId getProjectId()
    throws PhoenixException
  {
    return getIdField(2);
  }

  public String getProjectShortName()
    throws PhoenixException
  {
    return getString(3);
  }

  public ObjectId getProjectWbsId()
    throws PhoenixException
  {
    return getIdField(4);
  }

  public ObjectId getResourceId()
    throws PhoenixException
  {
    return getIdField(5);
  }

  public String getResourceShortName()
    throws PhoenixException
  {
    return getString(6);
  }

  public String getResourceName()
    throws PhoenixException
  {
    return getString(7);
  }

  public String getDocumentTitle()
    throws PhoenixException
  {
    return getString(8);
  }

  public String getReferenceNumber()
    throws PhoenixException
  {
    return getString(9);
  }

  public ObjectId getDocumentStatusId()
    throws PhoenixException
  {
    return getIdField(10);
  }

  /**
   * Rebuilds the enum from the string stored at index 11. For a string it does not recognize, the
   * result is whatever DocumentStatusName.getDocumentStatusName returns.
   */
  public DocumentStatusName getDocumentStatusName()
    throws PhoenixException
  {
    String sType = getString(11);
    return DocumentStatusName.getDocumentStatusName(sType);
  }

  public String getDocumentStatus_API()
    throws PhoenixException
  {
    return getString(12);
  }

  public ObjectId getDocumentCategoryId()
    throws PhoenixException
  {
    return getIdField(13);
  }

  public String getDocumentCategoryName()
    throws PhoenixException
  {
    return getString(14);
  }

  public String getAuthor()
    throws PhoenixException
  {
    return getString(15);
  }

  public String getAuthorUserName()
    throws PhoenixException
  {
    return getString(16);
  }

  public String getVersion()
    throws PhoenixException
  {
    return getString(17);
  }

  public java.sql.Date getRevisionDate()
    throws PhoenixException
  {
    return getDate(18);
  }

  public boolean getDeliverable()
    throws PhoenixException
  {
    return getBooleanField(19);
  }

  public String getPrivateLocation()
    throws PhoenixException
  {
    return getString(20);
  }

  public String getPublicLocation()
    throws PhoenixException
  {
    return getString(21);
  }

  public int getSequenceNum()
    throws PhoenixException
  {
    return getInt(22);
  }

  /**
   * Read-only here, since no setter in this class writes index 23.
   */
  public String getUpperDocumentTitle()
    throws PhoenixException
  {
    return getString(23);
  }

  public LongString getDescription()
    throws PhoenixException
  {
    return getLongString(24);
  }

  public String getManagementType()
    throws PhoenixException
  {
    return getString(25);
  }

  public String getContentRepositoryDocumentId()
    throws PhoenixException
  {
    return getString(26);
  }

  public String getCollaborationDocumentId()
    throws PhoenixException
  {
    return getString(27);
  }

  public String getGuid()
    throws PhoenixException
  {
    return getString(28);
  }

  public String getUDFTypesAssigned()
    throws PhoenixException
  {
    return getString(29);
  }

  public java.sql.Date getCreateDate()
    throws PhoenixException
  {
    return getDate(30);
  }

  public java.sql.Date getLastUpdateDate()
    throws PhoenixException
  {
    return getDate(31);
  }

  public String getCreateUser()
    throws PhoenixException
  {
    return getString(32);
  }

  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getString(33);
  }

  public YesNo getIsBaseline()
    throws PhoenixException
  {
    return getYesNo(34);
  }

}
