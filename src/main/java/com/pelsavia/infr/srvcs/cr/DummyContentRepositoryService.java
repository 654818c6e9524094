/*
 * Stands in for a real content repository when the factory finds a configured type other than
 * JackRabbit, Oracle or SharePoint, so callers still receive a non-null service. The class holds
 * no state: its setters and init ignore their input, login and logout return quietly, and
 * isContentRepositoryInitialized reports false. Each remaining interface and settings-listener
 * method throws the unchecked UnsupportedOperationException with one shared message. That
 * exception is not a ContentRepositoryException, so it passes by catch blocks written for
 * repository errors. Testing isContentRepositoryInitialized first is the only way to avoid these
 * throws, since even the capability queries throw.
 */
package com.pelsavia.infr.srvcs.cr;

import com.pelsavia.common.cr.CRAuditType;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.threadpool.ThreadPool;
import com.pelsavia.workflow.audit.AuditLog;
import com.pelsavia.autovue.config.AutovueConfig;

import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * This is the dummy service for content repository, used when no supported content repository
 * is configured. Apart from login, logout and the initialization check, every operation
 * throws an UnsupportedOperationException.
 *
 */
public class DummyContentRepositoryService implements SettingsListener, ContentRepositoryService {

    /**
     * Does nothing, so calling it any number of times, or not at all, changes no behaviour.
     */
    public void init() {
        // Nothing to initialize.
    }

    /**
     * The id is discarded; ContentRepositoryServiceFactory does not call this for the dummy, and
     * nothing in the class reads a database id.
     */
    public void setDatabaseId(String dbId) {
        // Not used.
    }

    /**
     * Ignored; no method here schedules work, so no pool is ever used.
     */
    public void setThreadPool(ThreadPool threadPool) {
        // Not used.
    }

    /**
     * Ignored, so the dummy never reads settings and its behaviour cannot change with
     * configuration.
     */
    public void setSettingsManager(SettingsManager settingsManager) {
        // Not used.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<CRFolderTO> addActivityWorkgroupDocuments(CRSessionTO crSession, Integer projectId, Integer workgroupId,
            Map<Integer, List<String>> activityDocMap) throws ContentRepositoryException {
        // Throws rather than returning an empty list, so a caller cannot mistake the missing
        // repository for a workgroup with no new folders.
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CRDocumentTO addDocument(CRSessionTO session, CRDocumentTO to, byte[] data) throws ContentRepositoryException {
        // Both addDocument overloads throw before touching the byte array, so no content is stored
        // or read, whatever its size and whether or not it is null.
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CRDocumentTO addDocument(CRSessionTO crSession, CRDocumentTO to, byte[] data, Calendar calendar) throws ContentRepositoryException {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CRDocumentTO addReference(CRSessionTO crSession, CRDocumentTO to) throws ContentRepositoryException {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CRFolderTO addFolder(CRSessionTO session, CRFolderTO to) throws ContentRepositoryException {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addRecentDocuments(CRSessionTO session, List<String> uuids) throws ContentRepositoryException {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AuditLog auditInfo(CRSessionTO session, String uuid) throws ContentRepositoryException {
        // Neither auditInfo overload returns an empty AuditLog, and the limit argument of the
        // second overload is never examined.
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AuditLog auditInfo(CRSessionTO session, String uuid, int limit) throws ContentRepositoryException {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CRDocumentVersionTO checkOut(CRSessionTO session, CRTO crto, String localFilePath) throws ContentRepositoryException {
        // Check-out, check-in and undoCheckout all throw, so no document can enter or leave a
        // checked-out state through this service.
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CRDocumentVersionTO checkOut(CRSessionTO crSession, CRTO crto, String localFilePath, Calendar calendar) throws ContentRepositoryException {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CRDocumentVersionTO checkin(CRSessionTO session, CRTO crto, String comment, byte[] data) throws ContentRepositoryException {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CRDocumentVersionTO checkin(CRSessionTO crSession, CRTO crdocTo, String comment, byte[] data, Calendar calendar) throws ContentRepositoryException {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void delete(CRSessionTO session, CRTO to) throws ContentRepositoryException {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void deleteActivityWorkgroupDocuments(CRSessionTO crSession, Map<String, List<String>> activityDocMap)
            throws ContentRepositoryException {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void destroy(CRSessionTO session) throws ContentRepositoryException {
        // Unlike login and logout, destroy throws, so a sequence that logs in, logs out and then
        // destroys a session completes only its first two steps here.
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public byte[] getData(CRSessionTO session, String uuid, CRAuditType currentAction) throws ContentRepositoryException {
        // Both getData overloads throw before the audit type is used, so no audit action is
        // recorded along this path.
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public byte[] getData(CRSessionTO session, String uuid, String versionName, CRAuditType currentAction) throws ContentRepositoryException {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CRTO getDescription(CRSessionTO session, String uuid, String contextInfo) throws ContentRepositoryException {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CRTO getDescription(CRSessionTO session, CRTO to, String contextInfo) throws ContentRepositoryException {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CRTO[] getFolderChildren(CRSessionTO session, CRFolderTO parentTO) throws ContentRepositoryException {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CRDocumentTO[] getRecentDocuments(CRSessionTO session) throws ContentRepositoryException {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getRootNode(CRSessionTO session, CRTO to) throws ContentRepositoryException {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CRDocumentTO[] getTemplates(CRSessionTO crSession, CRFolderTO parentTO) throws ContentRepositoryException {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isContentRepositoryInitialized() {
        // The only query here that answers without throwing. False signals that the document,
        // folder and capability methods in this class are unavailable.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void login(CRSessionTO session) throws ContentRepositoryException {
        // Nothing to do.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void logout(CRSessionTO session) throws ContentRepositoryException {
        // Nothing to do.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void moveDocument(CRSessionTO session, CRTO to) throws ContentRepositoryException {
        // Throws before reading the target, so a move request changes nothing.
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CRTO[] search(CRSessionTO session, CRFolderTO parent, CRSearchCriteriaTO criterion) throws ContentRepositoryException {
        // Search throws instead of returning an empty array, which keeps a missing repository
        // distinct from a search with no matches.
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CRDocumentVersionTO undoCheckout(CRSessionTO session, String uuid) throws ContentRepositoryException {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void update(CRSessionTO session, String uuid, Map<String, Object> keyValueMap, boolean wpDocFieldsUpdated) throws ContentRepositoryException {
        // Both update overloads throw without reading keyValueMap, so an empty or null map gets
        // the same result as a full one.
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void update(CRSessionTO session, CRTO to, Map<String, Object> keyValueMap, boolean wpDocFieldsUpdated) throws ContentRepositoryException {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CRDocumentVersionTO[] versionHistory(CRSessionTO session, String uuid) throws ContentRepositoryException {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
     @Override
     public void updated(String settingName, int updateType) {
         // Settings-change notifications throw too, so any code that delivers a change to this
         // listener receives an UnsupportedOperationException.
         throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
     }

     /**
      * {@inheritDoc}
      */
     @Override
     public void updated(String settingName, int updateType, int id, Collection<String> changedItem) {
         // Behaves like the two-argument notification; the id and changed items are never read.
         throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
     }

     /**
      * {@inheritDoc}
      */
     @Override
     public List<String> getAllVersionWorkflowIds(CRSessionTO crSession, String uuid, boolean ignoreTerminatedReviews) throws ContentRepositoryException {
         throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
     }
     
     /**
      * {@inheritDoc}
      */
     @Override
     public void terminateReview(CRSessionTO session, String docUuid, String versionName, String workflowId) throws ContentRepositoryException {
         throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
     }

     /**
      * {@inheritDoc}
      */
     @Override
     public String getDocumentRootNode(CRSessionTO crSession, CRTO to) throws ContentRepositoryException {
         throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
     }

     /**
      * {@inheritDoc}
      */
     @Override
     public CRFolderTO getRepositoryRoot(CRSessionTO crSession) throws ContentRepositoryException {
         throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
     }

     /**
      * {@inheritDoc}
      */
     @Override
     public boolean isBrowsingSupported() throws ContentRepositoryException {
         // Although the method declares ContentRepositoryException, what actually escapes is the
         // unchecked exception, so a caller catching only the checked type will not handle it.
         throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
     }

    /**
      * {@inheritDoc}
      */
     @Override
     public boolean canSearchOnModifiedByFields(){
         // All four canSearch queries throw instead of answering false, so they cannot be used to
         // decide which search options to offer while this dummy is in place.
         throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
     }

     /**
      * {@inheritDoc}
      */
     @Override
     public boolean canSearchCurrentVersionOnly(){
         throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
     }

     /**
      * {@inheritDoc}
      */
     @Override
     public boolean canSearchRecentDocuments(){
         throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
     }

     /**
      * {@inheritDoc}
      */
     @Override
     public boolean canSearchActivityWorkgroupDocuments(){
         throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
     }

     /**
     * {@inheritDoc}
     */
    @Override
    public JackrabbitUpgradeService getJackrabbitUpgradeService() {
         // No upgrade service is returned, not even null, so the JackRabbit export and version
         // calls cannot be reached through the dummy.
         throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AutovueConfig getAutovueTO() {
        // getAutovueTO and getAutovueUrl both throw, so no viewer configuration or link is
        // produced here.
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAutovueUrl(CRSessionTO crSession, String autovueToken, String docUuid, String parentId) throws ContentRepositoryException {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isReferenceSupported() {
        // The is-supported flags throw rather than report false, in the same way as the canSearch
        // queries.
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAuditHistorySupported() {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDocumentReviewSupported() {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isMoveSupported() {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public boolean isUpdateSupportedForCheckedOutDocument() {
        throw new UnsupportedOperationException(EXCEPTION_MESSAGE);
    }

    /**
     * Declared last but used above. As a compile-time constant string it is inlined into each
     * throw, and static fields are set before any instance method runs.
     */
    private static final String EXCEPTION_MESSAGE = "Unexpected method invocation, functionality is not supported. Please report a bug.";
}
