package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.UdfBO;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.DocumentStatusName;

import java.io.Serializable;

/**
 * Class WPDocument represents a document
 */
public class WPDocument extends UdfBO implements Serializable
{
    // Constructors
    public WPDocument(PSessionCommands sessionCommands) throws PhoenixException
    {
        super(sessionCommands, WPDocumentDef.WPDOCUMENT_DEF, null);
    }

    public WPDocument(PSessionCommands sessionCommands, ObjectId objID) throws PhoenixException
    {
        super(sessionCommands, WPDocumentDef.WPDOCUMENT_DEF, objID);
    }

    /**
     * Qualified with BusinessObject so the call reaches the static two-argument overload with this
     * class's definition rather than this one-argument method.
     */
    public static String addIconFieldNames(String fieldNames) throws PhoenixException
    {
        return BusinessObject.addIconFieldNames(WPDocumentDef.WPDOCUMENT_DEF, fieldNames);
    }

    // Setter methods
    /**
     * Sets the document Id value in this WPDocument
     */
    public void setDocumentId(String documentId) throws PhoenixException
    {
        // Positions passed to the setters must match the field order of
        // WPDocumentDef.WPDOCUMENT_DEF. The getters use FLD_ constants instead, so reordering the
        // Def moves what the setters write but not what the getters read.
        setObjectId(WPDocumentDef.ID_DocumentId, documentId);
    }

    /**
     * Sets the parent document Id value in this WPDocument
     */
    public void setParentDocumentId(String parentDocumentId) throws PhoenixException
    {
        setObjectId(WPDocumentDef.ID_ParentDocumentId, parentDocumentId);
    }

    /**
     * Sets the project Id value in this WPDocument
     */
    public void setProjectId(String projectId) throws PhoenixException
    {
        setObjectId(WPDocumentDef.ID_ProjectId, projectId);
    }

    /**
     * Sets the project short name value in this WPDocument
     */
    public void setProjectShortName(String projectShortName) throws PhoenixException
    {
        setStringValue(WPDocumentDef.ID_ProjectShortName, projectShortName);
    }

    /**
     * Sets the project WBS Id value in this WPDocument
     */
    public void setProjectWbsId(String projectWbsId) throws PhoenixException
    {
        setObjectId(WPDocumentDef.ID_ProjectWbsId, projectWbsId);
    }

    /**
     * Sets the resource Id value in this WPDocument
     */
    public void setResourceId(String resourceId) throws PhoenixException
    {
        setObjectId(WPDocumentDef.ID_ResourceId, resourceId);
    }

    /**
     * Sets the resource short name value in this WPDocument
     */
    public void setResourceShortName(String resourceShortName) throws PhoenixException
    {
        setStringValue(WPDocumentDef.ID_ResourceShortName, resourceShortName);
    }

    /**
     * Sets the resource name value in this WPDocument
     */
    public void setResourceName(String resourceName) throws PhoenixException
    {
        setStringValue(WPDocumentDef.ID_ResourceName, resourceName);
    }

    /**
     * Sets the document title value in this WPDocument
     */
    public void setDocumentTitle(String documentTitle) throws PhoenixException
    {
        setStringValue(WPDocumentDef.ID_DocumentTitle, documentTitle);
    }

    /**
     * Sets the reference number value in this WPDocument
     */
    public void setReferenceNumber(String referenceNumber) throws PhoenixException
    {
        setStringValue(WPDocumentDef.ID_ReferenceNumber, referenceNumber);
    }

    /**
     * Sets the document status Id value in this WPDocument
     */
    public void setDocumentStatusId(String documentStatusId) throws PhoenixException
    {
        setObjectId(WPDocumentDef.ID_DocumentStatusId, documentStatusId);
    }

    /**
     * Sets the document status name value in this WPDocument
     */
    public void setDocumentStatusName(String documentStatusName) throws PhoenixException
    {
        // The name is parsed through DocumentStatusName and its toString form is stored.
        // getDocumentStatusName returns a localized description, so reading back does not give the
        // original input.
        setStringValue(WPDocumentDef.ID_DocumentStatusName, DocumentStatusName.getDocumentStatusName(documentStatusName).toString());
    }

    /**
     * Sets the document status (API) in this WPDocument
     */
    public void setDocumentStatus_API(String documentStatus_API) throws PhoenixException
    {
        // Stored exactly as given, unlike the status name at position 11, which is normalized
        // through the enum.
        setStringValue(WPDocumentDef.ID_DocumentStatus_API, documentStatus_API);
    }

    /**
     * Sets the document category Id value in this WPDocument
     */
    public void setDocumentCategoryId(String documentCategoryId) throws PhoenixException
    {
        setObjectId(WPDocumentDef.ID_DocumentCategoryId, documentCategoryId);
    }

    /**
     * Sets the document category name value in this WPDocument
     */
    public void setDocumentCategoryName(String documentCategoryName) throws PhoenixException
    {
        setStringValue(WPDocumentDef.ID_DocumentCategoryName, documentCategoryName);
    }

    /**
     * Sets the Author value in this WPDocument
     */
    public void setAuthor(String author) throws PhoenixException
    {
        setStringValue(WPDocumentDef.ID_Author, author);
    }

    /**
     * Sets the version value in this WPDocument
     */
    public void setVersion(String version) throws PhoenixException
    {
        // Position 16 is skipped; nothing in this class writes it.
        setStringValue(WPDocumentDef.ID_Version, version);
    }

    /**
     * Sets the revision date value in this WPDocument
     */
    public void setRevisionDate(String revisionDate) throws PhoenixException
    {
        // The string is parsed by setDate; getRevisionDate renders it again with formatDate.
        setDate(WPDocumentDef.ID_RevisionDate, revisionDate);
    }

    /**
     * Sets the deliverable value in this WPDocument
     */
    public void setDeliverable(String deliverable) throws PhoenixException
    {
        // Written with setBoolean but read back through formatEnum, so the returned text can
        // differ from the input string.
        setBoolean(WPDocumentDef.ID_Deliverable, deliverable);
    }

    /**
     * Sets the private location value in this WPDocument
     */
    public void setPrivateLocation(String privateLocation) throws PhoenixException
    {
        setStringValue(WPDocumentDef.ID_PrivateLocation, privateLocation);
    }

    /**
     * Sets the public location value in this WPDocument
     */
    public void setPublicLocation(String publicLocation) throws PhoenixException
    {
        setStringValue(WPDocumentDef.ID_PublicLocation, publicLocation);
    }

    /**
     * Sets the sequence number value in this WPDocument
     */
    public void setSequenceNum(String sequenceNum) throws PhoenixException
    {
        // The string is parsed as an integer.
        setIntValue(WPDocumentDef.ID_SequenceNum, sequenceNum);
    }

    /**
     * Sets the description value in this WPDocument
     */
    public void setDescription(String description) throws PhoenixException
    {
        // Position 23 is skipped. The description uses the long-string setter and is read with
        // formatLongString.
        setLongString(WPDocumentDef.ID_Description, description);
    }
    
    public void setManagementType( String managementType) throws PhoenixException
    {
        // Positions 25 to 29 are plain strings. The content repository and collaboration ids are
        // stored as text, not through setObjectId.
        setStringValue( WPDocumentDef.ID_ManagementType, managementType) ;
    }
    
    public void setContentRepositoryDocumentId( String contentRepositoryDocumentId) throws PhoenixException
    {
        setStringValue( WPDocumentDef.ID_ContentRepositoryDocumentId, contentRepositoryDocumentId) ;
    }
    
    public void setCollaborationDocumentId( String collaborationDocumentId) throws PhoenixException
    {
        setStringValue( WPDocumentDef.ID_CollaborationDocumentId, collaborationDocumentId) ;
    }
    
    public void setGuid( String guid ) throws PhoenixException
    {
        setStringValue( WPDocumentDef.ID_Guid, guid ) ;
    }
    
    public void setUDFTypesAssigned( String uDFTypesAssigned ) throws PhoenixException
    {
        setStringValue( WPDocumentDef.ID_UDFTypesAssigned, uDFTypesAssigned );
    }
    
    public void setIsBaseline(String isBaseline) throws PhoenixException
    {
        // Positions 30 to 33 are skipped. The baseline flag is written with setYesNo and read with
        // formatYesNo.
        setYesNo( WPDocumentDef.ID_IsBaseline, isBaseline) ;
    }

    // Getter methods
    /**
     * Gets the document Id value in this WPDocument
     *
     * @return the document Id
     */
    public String getDocumentId() throws PhoenixException
    {
        return formatIntAsString(WPDocumentDef.FLD_DocumentId);
    }

    /**
     * Gets the parent document Id value in this WPDocument
     *
     * @return the parent document Id
     */
    public String getParentDocumentId() throws PhoenixException
    {
        return formatIntAsString(WPDocumentDef.FLD_ParentDocumentId);
    }

    /**
     * Gets the project Id value in this WPDocument
     *
     * @return the project Id
     */
    public String getProjectId() throws PhoenixException
    {
        return formatIntAsString(WPDocumentDef.FLD_ProjectId);
    }

    /**
     * Gets the project short name value in this WPDocument
     *
     * @return the project short name
     */
    public String getProjectShortName() throws PhoenixException
    {
        return formatString(WPDocumentDef.FLD_ProjectShortName);
    }

    /**
     * Gets the project WBS Id value in this WPDocument
     *
     * @return the project WBS Id
     */
    public String getProjectWbsId() throws PhoenixException
    {
        return formatIntAsString(WPDocumentDef.FLD_ProjectWbsId);
    }

    /**
     * Gets the resource Id value in this WPDocument
     *
     * @return the resource Id
     */
    public String getResourceId() throws PhoenixException
    {
        return formatIntAsString(WPDocumentDef.FLD_ResourceId);
    }

    /**
     * Gets the resource short name value in this WPDocument
     *
     * @return the resource short name
     */
    public String getResourceShortName() throws PhoenixException
    {
        return formatString(WPDocumentDef.FLD_ResourceShortName);
    }

    /**
     * Gets the resource name value in this WPDocument
     *
     * @return the resource name
     */
    public String getResourceName() throws PhoenixException
    {
        return formatString(WPDocumentDef.FLD_ResourceName);
    }

    /**
     * Gets the document title value in this WPDocument
     *
     * @return the document title
     */
    public String getDocumentTitle() throws PhoenixException
    {
        return formatString(WPDocumentDef.FLD_DocumentTitle);
    }

    /**
     * Gets the reference number value in this WPDocument
     *
     * @return the reference number
     */
    public String getReferenceNumber() throws PhoenixException
    {
        return formatString(WPDocumentDef.FLD_ReferenceNumber);
    }

    /**
     * Gets the document status Id value in this WPDocument
     *
     * @return the document status Id
     */
    public String getDocumentStatusId() throws PhoenixException
    {
        return formatIntAsString(WPDocumentDef.FLD_DocumentStatusId);
    }

    /**
     * Gets the document status name value in this WPDocument
     *
     * @return the document status name
     */
    public String getDocumentStatusName() throws PhoenixException
    {
        // Reads the raw value at position 11, the slot setDocumentStatusName writes, then maps it
        // to the enum and localizes it.
        String sType = formatDefault( WPDocumentDef.ID_DocumentStatusName );
        com.pelsavia.enm.DocumentStatusName type = com.pelsavia.enm.DocumentStatusName.getDocumentStatusName( sType );
        return type.getDescription( sessionCommands.getStringLocalizer() );
    }

    /**
     * Gets the document status (API) in this WPDocument
     *
     * @return the document status
     */
    public String getDocumentStatus_API() throws PhoenixException
    {
        return formatString(WPDocumentDef.FLD_DocumentStatus_API);
    }

    /**
     * Gets the document category Id value in this WPDocument
     *
     * @return the document category Id
     */
    public String getDocumentCategoryId() throws PhoenixException
    {
        return formatIntAsString(WPDocumentDef.FLD_DocumentCategoryId);
    }

    /**
     * Gets the document category name value in this WPDocument
     *
     * @return the document category name
     */
    public String getDocumentCategoryName() throws PhoenixException
    {
        return formatString(WPDocumentDef.FLD_DocumentCategoryName);
    }

    /**
     * Gets the Author value in this WPDocument
     *
     * @return the Author
     */
    public String getAuthor() throws PhoenixException
    {
        return formatString(WPDocumentDef.FLD_Author);
    }

    /**
     * Gets the 'author user name' in this WPDocument
     *
     * @return the 'author user name'
     */
    public String getAuthorUserName() throws PhoenixException
    {
        // The author user name has no setter here and is only read.
        return formatString(WPDocumentDef.FLD_AuthorUserName);
    }

    /**
     * Gets the version value in this WPDocument
     *
     * @return the version
     */
    public String getVersion() throws PhoenixException
    {
        return formatString(WPDocumentDef.FLD_Version);
    }

    /**
     * Gets the revision date value in this WPDocument
     *
     * @return the revision date
     */
    public String getRevisionDate() throws PhoenixException
    {
        return formatDate(WPDocumentDef.FLD_RevisionDate);
    }

    /**
     * Gets the deliverable value in this WPDocument
     *
     * @return the deliverable
     */
    public String getDeliverable() throws PhoenixException
    {
        return formatEnum(WPDocumentDef.FLD_Deliverable);
    }

    /**
     * Gets the private location in this WPDocument
     *
     * @return the private location
     */
    public String getPrivateLocation() throws PhoenixException
    {
        return formatString(WPDocumentDef.FLD_PrivateLocation);
    }

    /**
     * Gets the public location in this WPDocument
     *
     * @return the public location
     */
    public String getPublicLocation() throws PhoenixException
    {
        return formatString(WPDocumentDef.FLD_PublicLocation);
    }

    /**
     * Gets the sequence number value in this WPDocument
     *
     * @return the sequence number
     */
    public String getSequenceNum() throws PhoenixException
    {
        return formatInt(WPDocumentDef.FLD_SequenceNum);
    }

    /**
     * Gets the uppercase document title value in this WPDocument
     *
     * @return the uppercase document title
     */
    public String getUpperDocumentTitle() throws PhoenixException
    {
        // The uppercase title has no setter here and is only read.
        return formatString(WPDocumentDef.FLD_UpperDocumentTitle);
    }

    /**
     * Gets the description value in this WPDocument
     *
     * @return the description
     */
    public String getDescription() throws PhoenixException
    {
        return formatLongString(WPDocumentDef.FLD_Description);
    }
    
    public String getManagementType() throws PhoenixException
    {
        return formatString(WPDocumentDef.FLD_ManagementType);
    }
    
    public String getContentRepositoryDocumentId() throws PhoenixException
    {
        return formatString(WPDocumentDef.FLD_ContentRepositoryDocumentId);
    }
    
    public String getCollaborationDocumentId() throws PhoenixException
    {
        return formatString(WPDocumentDef.FLD_CollaborationDocumentId);
    }
    
    public String getGuid() throws PhoenixException
    {
        return formatString(WPDocumentDef.FLD_Guid);
    }
    
    public String getUDFTypesAssigned() throws PhoenixException
    {
        return formatString( WPDocumentDef.FLD_UDFTypesAssigned);
    }
    
    /**
     * Create and update audit fields are read only; no setter writes them.
     */
    public String getCreateDate() throws PhoenixException
    {
        return formatDate(WPDocumentDef.FLD_CreateDate);
    }
    
    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(WPDocumentDef.FLD_LastUpdateDate);
    }
    
    public String getCreateUser() throws PhoenixException
    {
        return formatString(WPDocumentDef.FLD_CreateUser);
    }
    
    public String getLastUpdateUser() throws PhoenixException
    {
        return formatString(WPDocumentDef.FLD_LastUpdateUser);
    }
    
    public String getIsBaseline() throws PhoenixException
    {
        return formatYesNo(WPDocumentDef.FLD_IsBaseline) ;
    }
}
