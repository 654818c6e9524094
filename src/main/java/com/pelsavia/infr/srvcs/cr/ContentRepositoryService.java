package com.pelsavia.infr.srvcs.cr;

import com.pelsavia.common.cr.CRAuditType;
import com.pelsavia.workflow.audit.AuditLog;
import com.pelsavia.autovue.config.AutovueConfig;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 *
 * These are the methods used to interact with the underlying content repository layer.
 *
 */
public interface ContentRepositoryService {


    // ************************************************************************************************/
    // *************************************** Initialization and Session Management ****************/
    // **********************************************************************************************/

    /**
     * Returns whether the content repository is ready for use.
     */
    boolean isContentRepositoryInitialized();

    /**
     * Destroys the session for the repository service.
     */
    void destroy(CRSessionTO session) throws ContentRepositoryException;

    /**
     * Logs in to the underlying repository.
     *
     * The CRSessionTO needs to include the login name, password, user name and database id.
     *
     */
    void login(CRSessionTO crSession) throws ContentRepositoryException;

    /**
     * Does the logout for the current user session.
     */
    void logout(CRSessionTO crSession) throws ContentRepositoryException;

    // ************************************************************************************************/
    // **************************************** Document Management ***********************************/
    // **********************************************************************************************/

    /**
     *
     * Adds a new document to the repository. This method takes the binary content of a resource to be added.
     *
     * @param session The session that can be used for this request.
     * @param crDocTO the properties needed to create a resource
     * @param rawData the binary content of the document
     */
    CRDocumentTO addDocument(CRSessionTO session, CRDocumentTO crDocTO, byte[] rawData) throws ContentRepositoryException;

    /**
     *
     * Adds a new document to the repository. This method takes the binary content of a resource to be added.
     *
     * Same as above but it also sets the file lastModified date.
     *
     * @param session The session that can be used for this request.
     * @param crDocTO the properties needed to create a resource
     * @param rawData the binary content of the document
     * @param fileLastModifiedOnClient lastModified date on the client-side
     */
    CRDocumentTO addDocument(CRSessionTO session, CRDocumentTO crDocTO, byte[] rawData, Calendar fileLastModifiedOnClient) throws ContentRepositoryException;

    /**
     * Adds a reference to an external document.
     *
     * @param session The session that can be used for this request.
     * @param crDocTO the properties needed to create a reference resource
     */
    CRDocumentTO addReference(CRSessionTO session, CRDocumentTO crDocTO) throws ContentRepositoryException;

    /**
     * Simple method to return the byte content of a Document.
     *
     * @param session The session that can be used for this request.
     * @param uuid This is the UUID representing the document.
     * @param currentAction the audit log type of current action.
     *
     * @return a byte array that contains the content of the document requested
     */
    byte[] getData(CRSessionTO session, String uuid, CRAuditType currentAction) throws ContentRepositoryException;

    /**
     * Simple method to return the byte content of a Document.
     *
     * @param session The session that can be used for this request.
     * @param uuid This is the UUID representing the document.
     * @param historyUid representing the document version
     * @param currentAction the audit log type of current action.
     *
     * @return a byte array that contains the content of the document requested
     */
    byte[] getData(CRSessionTO session, String uuid, String historyUid, CRAuditType currentAction) throws ContentRepositoryException;

    // ************************************************************************************************/
    // ******************************************* Folder Management **********************************/
    // **********************************************************************************************/

    /**
     *
     * Adds a new folder into the repository.
     *
     * @param session The session that can be used for this request.
     * @param crFolderTO the folder to be added.
     */
    CRFolderTO addFolder(CRSessionTO session, CRFolderTO crFolderTO) throws ContentRepositoryException;

    /**
     * Get the root node for the given node.
     *
     * @param session The session that can be used for this request.
     * @param parentTO Parent folder or node that we are looking for.
     *
     * @return a root node
     */
    String getRootNode(CRSessionTO session, CRTO parentTO) throws ContentRepositoryException;

    /**
     *
     * Returns the description of the requested node.
     *
     * @param session The session that can be used for this request.
     * @param uuid This is the UUID representing the document.
     * @param historyUid this is the uuid for a given version of document
     *
     * @return the description of the requested node
     *
     */
    CRTO getDescription(CRSessionTO session, String uuid, String historyUid) throws ContentRepositoryException;

    /**
     * Get the description of the given node.
     *
     * @param session The session that can be used for this request.
     * @param crto the node that we are looking for.
     * @param historyUid this is the uuid for a given version of document
     *
     * @return the description of the requested node
     */
    CRTO getDescription(CRSessionTO session, CRTO crto, String historyUid) throws ContentRepositoryException;

    /**
     * Get the all templates in the given folder.
     *
     * @param crSession The session that can be used for this request.
     * @param parentTO Parent folder that we are looking for template(s).
     *
     * @return list of template(s) in the parent folder
     */
    CRDocumentTO[] getTemplates (CRSessionTO crSession, CRFolderTO parentTO) throws ContentRepositoryException;

    /**
     *
     * Returns the list of nodes with their metadata for a specified node.
     *
     * @param session The session that can be used for this request.
     * @param parentFolder Folder to search from.
     *
     * @return an array of node description for the children of this node
     */
    CRTO[] getFolderChildren(CRSessionTO session, CRFolderTO parentFolder) throws ContentRepositoryException;


    // ************************************************************************************************/
    // *************************************** Check-in and Check-out **********************************/
    // **********************************************************************************************/

    /**
     *
     * Checks out the specified node.
     *
     * @param session The session that can be used for this request.
     * @param crto the document to check out.
     * @param fileName file name to use
     *
     * @return the properties of the checked out version of the node
     */
    CRDocumentVersionTO checkOut(CRSessionTO session, CRTO crto, String fileName) throws ContentRepositoryException;

    /**
     *
     * Same as above but it also sets the file lastModified date.
     *
     * @param session The session that can be used for this request.
     * @param crto the document to check out.
     * @param fileName file name to use
     * @param fileLastModifiedOnClient lastModified date on the client-side
     *
     * @return the properties of the checked out version of the node
     */
    CRDocumentVersionTO checkOut(CRSessionTO session, CRTO crto, String fileName, Calendar fileLastModifiedOnClient) throws ContentRepositoryException;

    /**
     *
     * Checks in the document and creates a new version.
     *
     * @param session The session that can be used for this request.
     * @param crto the document that we requested to check in.
     * @param versionName the version name.
     * @param rawData byte array containing the document content
     *
     * @return the properties of the new version of the node
     */
    CRDocumentVersionTO checkin(CRSessionTO session, CRTO crto, String versionName, byte[] rawData) throws ContentRepositoryException;

    /**
     *
     * Same as above but it also sets the file lastModified date.
     *
     * @param session The session that can be used for this request.
     * @param crto the document that we requested to check in.
     * @param versionName the version name.
     * @param rawData byte array containing the document content
     * @param fileLastModifiedOnClient lastModified date on the client-side
     *
     * @return the properties of the new version of the node
     */
    CRDocumentVersionTO checkin(CRSessionTO session, CRTO crto, String versionName, byte[] rawData, Calendar fileLastModifiedOnClient) throws ContentRepositoryException;

    /**
     *
     * Undoes the check-out of the given document.
     *
     * @param session The session that can be used for this request.
     * @param uuid This is the UUID representing the document.
     *
     * @return the properties representing the version of the node
     *
     */
    CRDocumentVersionTO undoCheckout (CRSessionTO session, String uuid) throws ContentRepositoryException;

    // ************************************************************************************************/
    // *******************************************Version History ***********************************/
    // **********************************************************************************************/

    /**
     *
     * Returns all the versions of the resource.
     *
     * @param session The session that can be used for this request.
     * @param uuid This is the UUID representing the document.
     */
    CRDocumentVersionTO[] versionHistory(CRSessionTO session, String uuid) throws ContentRepositoryException;

    // ************************************************************************************************/
    // ***************************************** Audit History ***************************************/
    // **********************************************************************************************/

    /**
     * Returns the Audit information for the node.
     *
     * @param crSession the session for auditing
     * @param uuid the UUID for the specified node
     * @return the audit history for the node.
     * @throws ContentRepositoryException if an underlying content repository error occurs.
     */
    AuditLog auditInfo(CRSessionTO crSession, String uuid) throws ContentRepositoryException;

    /**
     * Returns the Audit information for the node.
     *
     * @param crSession the session for auditing
     * @param uuid the UUID for the specified node
     * @param age limit of the records to fetch
     * @return the audit history for the node.
     * @throws ContentRepositoryException if an underlying content repository error occurs.
     */
    AuditLog auditInfo(CRSessionTO crSession, String uuid, int age) throws ContentRepositoryException;

    // ************************************************************************************************/
    // ***************************************** Recent Activity *************************************/
    // **********************************************************************************************/

    /**
     * Add the documents to the recently accessed documents list
     *
     * @param session the session for recent activity
     * @param uuids the UUIDs for which the recent activity should be recorded
     * @throws ContentRepositoryException If an error occurs in the repository
     */
    void addRecentDocuments(CRSessionTO session, List<String> uuids) throws ContentRepositoryException;

    /**
     * Returns the recently accessed documents by the user
     *
     * @param session the session for recent activity
     * @throws ContentRepositoryException If an error occurs in the repository
     * @return the list of recent documents
     */
    CRDocumentTO[] getRecentDocuments(CRSessionTO session) throws ContentRepositoryException;

    // ************************************************************************************************/
    // ************************************ Filter / Search / Update / Delete **************************/
    // **********************************************************************************************/

    /**
     *
     * Searches for children which match the search criteria.
     *
     * @param session The session that can be used for this request.
     * @param parentFolder Parent folder or node that we are searching for.
     * @param crSearchCriterion the search criteria
     *
     * @return the collection of CRTO objects that meet the search criteria
     */
    CRTO[] search(CRSessionTO session, CRFolderTO parentFolder, CRSearchCriteriaTO crSearchCriterion) throws ContentRepositoryException;

    /**
     *
     * Deletes the given node and any data associated with it.
     *
     * @param session The session that can be used for this request.
     * @param crto The node that is to be deleted.
     *
     */
    void delete(CRSessionTO session, CRTO crto) throws ContentRepositoryException;

    /**
     * Moves a specified document from one folder to another.
     *
     * @param session The session that can be used for this request.
     * @param crTO Document that needs to be moved
     */
    void moveDocument(CRSessionTO session, CRTO crTO) throws ContentRepositoryException;

    /**
     *
     * Updates the properties of the node.
     *
     * @param session The session that can be used for this request.
     * @param uuid This is the UUID representing the node.
     * @param keyValueMap a map of property names and the content associated with each property
     * @param wpDocFieldsUpdated If true indicates supported Work Package Document fields updated.
     *
     */
    void update(CRSessionTO session, String uuid, Map<String, Object> keyValueMap, boolean wpDocFieldsUpdated) throws ContentRepositoryException;

    /**
     *
     * Updates the properties of the document.
     *
     * @param session The session that can be used for this request.
     * @param crTO the document that we requested to update
     * @param keyValueMap a map of property names and the content associated with each property
     * @param wpDocFieldsUpdated If true indicates supported Work Package Document fields updated.
     *
     */
    void update(CRSessionTO session, CRTO crTO, Map<String, Object> keyValueMap, boolean wpDocFieldsUpdated) throws ContentRepositoryException;


    // ************************************************************************************************/
    // *************************************** Workgroup, Review and Capabilities ***********************/
    // **********************************************************************************************/

    /**
     *
     * Attaches documents to the activities of a workgroup and returns the list of folders created.
     *
     * @param crSession the session that can be used for this request.
     * @param projectId Id of the project
     * @param workgroupId Id of the workgroup
     * @param activityDocMap a map of activity Ids and the associated documents
     * 
     * @return the list of folders that were created.
     */
    List<CRFolderTO> addActivityWorkgroupDocuments(CRSessionTO crSession, Integer projectId, Integer workgroupId, Map<Integer,
    		List<String>> activityDocMap) throws ContentRepositoryException;
    
    /**
    *
    * Deletes the given activity workgroup documents.
    *
    * @param crSession the session that can be used for this request.
    * @param activityDocMap a map of activities and the associated documents
    * 
    */
   void deleteActivityWorkgroupDocuments(CRSessionTO crSession, Map<String, List<String>> activityDocMap) throws ContentRepositoryException;
   
    /**
     * Returns the list of workflow IDs associated with the versions of this document.
     *
     * @param crSession The session that can be used for this request.
     * @param docUuid The UUID that represents the document
     * @param ignoreTerminatedReviews boolean flag to indicate whether or not to
     *        ignore versions with terminated reviews.
     * @return List of workflows that are associated with this document
     */
    List<String> getAllVersionWorkflowIds(CRSessionTO crSession, String docUuid, boolean ignoreTerminatedReviews) throws ContentRepositoryException;

    /**
     * Terminates the review of a specific workflow.
     *
     * @param crSession The session that can be used for this request.
     * @param docUuid The UUID that represents the document.
     * @param versionName The version name.
     * @param workflowId The workflow ID that needs to be terminated.
     */
    void terminateReview(CRSessionTO crSession, String docUuid, String versionName, String workflowId) throws ContentRepositoryException;

    /**
     * Returns the root node of the given document or folder.
     *
     * @param crSession The session that can be used for this request.
     * @param to the document or folder that we want to get the root node for.
     *
     * @return the root node
     *
     */
    String getDocumentRootNode(CRSessionTO crSession, CRTO to) throws ContentRepositoryException;

    /**
     * Return the root folder.
     *
     * @param crSession The session that can be used for this request.
     *
     * @return the root folder
     *
     */
    CRFolderTO getRepositoryRoot(CRSessionTO crSession) throws ContentRepositoryException;

    /**
     * Returns whether content repository supports file browsing.
     *
     * @return true if browsing is supported
     *
     */
     boolean isBrowsingSupported() throws ContentRepositoryException;

     /**
      * This API indicates whether the underlying content repository supports the modified-by fields
      * as a search criterion.
      */
      boolean canSearchOnModifiedByFields();

     /**
      * This API indicates whether the underlying content repository can search the current version only.
      */
     boolean canSearchCurrentVersionOnly();

     /**
      * This API indicates whether the underlying content repository recent documents search is supported.
      */
     boolean canSearchRecentDocuments();

     /**
      * This API indicates whether the underlying content repository activity workgroup documents search is supported.
      */
     boolean canSearchActivityWorkgroupDocuments();

     /**
      * Returns the Jackrabbit upgrade service.
      * @return the Jackrabbit upgrade service
      */
     JackrabbitUpgradeService getJackrabbitUpgradeService();

     /**
      * This API returns the autovue config TO.
      * @return AutovueConfig
      */
     AutovueConfig getAutovueTO();

     /**
      * This API returns the autovue url for the given document uuid
      * @return the autovue url
      */
     String getAutovueUrl(CRSessionTO crSession, String autovueToken, String docUuid, String parentId) throws ContentRepositoryException;

    /**
     * Returns whether the reference document type is supported.
     *
     * @return true if references are supported.
     */
    boolean isReferenceSupported();

    /**
     * Returns true if audit history is supported by the underlying repository.
     *
     * @return true if the audit history is supported.
     */
    boolean isAuditHistorySupported();

    /**
     * Returns whether document review is supported by the underlying repository.
     *
     * @return true if review is supported
     */
    boolean isDocumentReviewSupported();

    /**
     * Returns whether the repository supports moving documents.
     *
     * @return true only if dms supports move document.
     */
    boolean isMoveSupported();

    /**
     * Returns whether a checked-out document can be updated.
     *
     * @return true only when dms supports updating a checked-out document.
     */
    boolean isUpdateSupportedForCheckedOutDocument();
}
