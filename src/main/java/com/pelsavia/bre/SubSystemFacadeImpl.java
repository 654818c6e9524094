/*
 * Gives one database's subsystem services a single entry point. Apart from the setters, init and
 * destroy, each method hands its arguments unchanged to one injected service and returns that
 * service's result or lets its exception propagate; no method catches anything. The services
 * covered are next-key, license, LDAP, timestamp, asap scheduler and summarizer, workflow, content
 * repository, indexer, search, import/export, eventing, AIA, business event publishing and job
 * event monitoring. The only state is the injected references plus databaseId. setDatabaseId must
 * run before init, which registers this object with SubSystemFacadeFactory under that id, and
 * destroy later removes it.
 */
package com.pelsavia.bre;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.workflow.WorkflowException;
import com.pelsavia.workflow.model.InstanceUpdate;
import com.pelsavia.workflow.model.PagedResults;
import com.pelsavia.workflow.model.WorkflowInstance;
import com.pelsavia.workflow.model.WorkflowTemplate2;
import com.pelsavia.workflow.audit.AuditLog;
import com.pelsavia.autovue.config.AutovueConfig;
import com.pelsavia.common.cr.CRAuditType;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.JobType;
import com.pelsavia.infr.aia.AIAException;
import com.pelsavia.infr.aia.AIAService;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.events.BusinessEvent;
import com.pelsavia.infr.events.BusinessEventPublisher;
import com.pelsavia.infr.events.EventOpcode;
import com.pelsavia.infr.events.JobEventsMonitorService;
import com.pelsavia.infr.events.service.EventingService;
import com.pelsavia.infr.ldap.LDAPService;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.srvcs.DatabaseService;
import com.pelsavia.infr.srvcs.IndexerService;
import com.pelsavia.infr.srvcs.License;
import com.pelsavia.infr.srvcs.LicenseService;
import com.pelsavia.infr.srvcs.LicenseType;
import com.pelsavia.infr.srvcs.NextKeyService;
import com.pelsavia.infr.srvcs.SearchResults;
import com.pelsavia.infr.srvcs.SearchService;
import com.pelsavia.infr.srvcs.TextualSearchCriteria;
import com.pelsavia.infr.srvcs.TimestampListener;
import com.pelsavia.infr.srvcs.TimestampService;
import com.pelsavia.infr.srvcs.asap.AsapScheduler;
import com.pelsavia.infr.srvcs.asap.AsapSummarizer;
import com.pelsavia.infr.srvcs.cr.CRDocumentTO;
import com.pelsavia.infr.srvcs.cr.CRDocumentVersionTO;
import com.pelsavia.infr.srvcs.cr.CRFolderTO;
import com.pelsavia.infr.srvcs.cr.CRSearchCriteriaTO;
import com.pelsavia.infr.srvcs.cr.CRSessionTO;
import com.pelsavia.infr.srvcs.cr.CRTO;
import com.pelsavia.infr.srvcs.cr.ContentRepositoryException;
import com.pelsavia.infr.srvcs.cr.ContentRepositoryService;
import com.pelsavia.infr.srvcs.cr.JackrabbitUpgradeService;
import com.pelsavia.infr.srvcs.impexp.ClobberImportOptions;
import com.pelsavia.infr.srvcs.impexp.ExportProjectInfo;
import com.pelsavia.infr.srvcs.impexp.ImportExportService;
import com.pelsavia.infr.srvcs.impexp.ImportProjectInfo;
import com.pelsavia.infr.srvcs.workflow.WorkflowService;

import java.io.OutputStream;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Facade implementation to be used by common subsystems
 * to perform common operations on DB across containers using spring
 */
public class SubSystemFacadeImpl implements SubSystemFacade,DatabaseService
{
    /**
     * Collaborator references, one per delegated area, each null until its setter runs. All
     * delegating methods except login and logout dereference their field directly, so calling into
     * an area whose service was never injected ends in a NullPointerException rather than the
     * declared checked exception.
     */
    private NextKeyService nextKeyService;
    private LicenseService licenseService;
    private LDAPService ldapService;
    private TimestampService timestampService;
    private AsapScheduler asapScheduler;
    private AsapSummarizer asapSummarizer;
    private WorkflowService workflowService;
    private ContentRepositoryService contentRepositoryService;
    private IndexerService indexerService;//Indexer Service
    /**
     * Registry key read by init and destroy only; none of the delegating methods use it.
     */
    private String databaseId;    
    private ImportExportService importExportService;
    private SearchService searchService;
    private EventingService eventingService;
    private AIAService aiaService;
    private BusinessEventPublisher businessEventPublisher;
    private JobEventsMonitorService jobEventsMonitorService;


    /**
     * Part of the DatabaseService contract. The value must be in place before init, because init
     * reads it as the registry key and destroy must pass the same key to remove the entry.
     */
    @Override
    public void setDatabaseId(String dbId)
    {
        this.databaseId = dbId;
    }

    /**
     * These setters only store the reference and do no validation; calling one again later swaps
     * the service seen by every subsequent call.
     */
    public void setNextKeyService(NextKeyService nextKeyService)
    {
        this.nextKeyService = nextKeyService;
    }

    public void setLicenseService(LicenseService licenseService)
    {
        this.licenseService = licenseService;
    }

    public void setLdapService(LDAPService ldapService)
    {
        this.ldapService = ldapService;
    }

    public void setTimestampService(TimestampService tsService)
    {
        this.timestampService = tsService;
    }

    public void setAsapScheduler(AsapScheduler scheduler)
    {
        this.asapScheduler = scheduler;
    }

    public void setAsapSummarizer(AsapSummarizer summarizer)
    {
        this.asapSummarizer = summarizer;
    }

    public void setWorkflowService(WorkflowService wes)
    {
        this.workflowService = wes;
    }

    public void setContentRepositoryService(ContentRepositoryService crs)
    {
        this.contentRepositoryService = crs;
    }

    /**
     * The bean property name comes from this setter, importProjectService, not from the field
     * name; doExport and addImportJob both use the stored service.
     */
    public void setImportProjectService(ImportExportService impExpService)
    {
        this.importExportService = impExpService;
    }
    
    /**
     * The indexer backs getIndexableBOs and indexSynchronously.
     */
    public void setIndexerService(IndexerService is) {
        indexerService = is;
    }
    
    /**
     * Used only by search(TextualSearchCriteria); the other search overload goes to the content
     * repository.
     */
    public void setSearchService(SearchService searchService)
    {
        this.searchService = searchService;
    }
    
    /**
     * Backs isEventingEnabled(String, EventOpcode) and getShowCosts.
     */
    public void setEventingService(EventingService eventingService)
    {
        this.eventingService = eventingService;
    }

    
    public void setBusinessEventPublisher(BusinessEventPublisher bep)
    {
        this.businessEventPublisher = bep;
    }

    
    /**
     * Property name is jobEventsService. The monitor serves queueEventForJob and
     * isEventingEnabled(JobType), the second of the two isEventingEnabled overloads.
     */
    public void setJobEventsService(JobEventsMonitorService jes )
    {
        this.jobEventsMonitorService = jes;
    }

    
    /**
     * Reads databaseId at call time, so with no id set the facade is registered and logged under
     * null.
     */
    public void init()
    {
        SubSystemFacadeFactory.addSubSystemFacade(databaseId, this);
        LogMgrRegistry.getLogger2(SubSystemFacadeImpl.class).info(
                "Sub system facade initialized for database " + databaseId);
    }
    
    /**
     * Only undoes the registration made by init; none of the injected services is shut down here.
     * If databaseId changed after init, the entry removed is the one for the new value.
     */
    @Override
    public void destroy()
    {
        SubSystemFacadeFactory.removeSubSystemFacade(databaseId);
        LogMgrRegistry.getLogger2(SubSystemFacadeImpl.class).info(
                "Sub system facade destroyed for database " + databaseId);
    }

    /**
     * The key value and its uniqueness come entirely from nextKeyService; nothing is cached here.
     */
    @Override
    public int getNextKey(String columnName) throws PhoenixException
    {
        return nextKeyService.getNextKey(columnName);
    }

    /**
     * Requests numKeys keys for columnName in one service call and returns the service's int
     * unchanged; numKeys is not range-checked here, so zero or negative counts reach the service
     * as given.
     */
    @Override
    public int getNextKeyRange(String columnName, int numKeys) throws PhoenixException
    {
        return nextKeyService.getNextKeyRange(columnName, numKeys);
    }

    /**
     * License operations from here through refreshLicense all go to licenseService and surface its
     * PhoenixException unchanged; no user, session or license data is kept in this facade.
     */
    @Override
    public void dropLicense(License l) throws PhoenixException
    {
        licenseService.dropLicense(l);
    }

    /**
     * The decision about a session violation is made entirely by licenseService from userName and
     * remoteAddress.
     */
    @Override
    public boolean isMultiUserSessionViolated(String userName, String remoteAddress) throws PhoenixException
    {
        return licenseService.isMultiUserSessionViolated(userName, remoteAddress);
    }

    @Override
    public Map<String, String> getUsersWithSessions() throws PhoenixException
    {
        return licenseService.getUsersWithSessions();
    }

    @Override
    public Map<String, List<String>> getSessionsWithUserData() throws PhoenixException
    {
        return licenseService.getSessionsWithUserData();
    }

    @Override
    public void resetUser(String userName) throws PhoenixException
    {
        licenseService.resetUser(userName);
    }

    @Override
    public Set<LicenseType> getLicensedProducts(int userID) throws PhoenixException
    {
        return licenseService.getLicensedProducts(userID);
    }

    @Override
    public License getPermanentLicense(int userId, String userHDCode, LicenseType licenseType) throws PhoenixException
    {
        return licenseService.getPermanentLicense(userId, userHDCode, licenseType);
    }

    /**
     * Returns whatever License object the service produces, which need not be the instance passed
     * in.
     */
    @Override
    public License refreshLicense(License license, int userID, String userHDCode, LicenseType licenseType) throws PhoenixException
    {
        return licenseService.refreshLicense(license, userID, userHDCode, licenseType);
    }

    /**
     * Declares no checked exception, so a failure reaches the caller only through the returned
     * String or a runtime exception.
     */
    @Override
    public String authenticate(String userID, String password)
    {
        return ldapService.authenticate(userID, password);
    }

    /**
     * Listener registration and invokeListeners both go to the same timestampService instance.
     */
    @Override
    public void addTimestampListener(String tableName, TimestampListener tsListener)
    {
        timestampService.addTimestampListener(tableName, tsListener);
    }
    
    @Override
    public void invokeListeners()
    {
        timestampService.invokeListeners();
    }

    /**
     * Both asap calls return the service's boolean for jobName without interpreting it.
     */
    @Override
    public boolean asapSchedule(String jobName)
    {
        return asapScheduler.asapSchedule(jobName);
    }

    @Override
    public boolean asapSummarize(String jobName)
    {
        return asapSummarizer.asapSummarize(jobName);
    }

    /**
     * Workflow operations from here on forward to workflowService and rethrow its
     * WorkflowException untouched. Ids go in as Strings, while createTemplate, updateTemplate and
     * initiateWorkflow return long values.
     */
    @Override
    public boolean advanceInstance(String instanceId, String userId)
            throws WorkflowException
    {
        return workflowService.advanceInstance(instanceId, userId);
    }

    /**
     * firstResult and fetchSize pass through unchecked, so a negative or zero value reaches
     * workflowService as given.
     */
    @Override
    public PagedResults getActionRequiredInstances(String userId, String type,
            int firstResult, int fetchSize) throws WorkflowException
    {
        return workflowService.getActionRequiredInstances(userId, type,
                firstResult, fetchSize);
    }

    /**
     * date and filter are passed unchanged; their units and syntax are whatever workflowService
     * expects.
     */
    @Override
    public PagedResults getInitiatedInstancesSinceDate(String userId,
            String type, long date, int firstResult, int fetchSize,
            String filter) throws WorkflowException
    {
        return workflowService.getInitiatedInstancesSinceDate(userId, 
                type, date, firstResult, fetchSize, filter);
    }

    /**
     * Overload without a user id that returns nothing, whereas advanceInstance(String, String)
     * returns the service's boolean.
     */
    @Override
    public void advanceInstance(String instanceId)
            throws WorkflowException
    {
        workflowService.advanceInstance(instanceId);
    }

    @Override
    public void rejectInstance(String instanceId, String userId)
            throws WorkflowException
    {
        workflowService.rejectInstance(instanceId, userId);
    }

    @Override
    public long createTemplate(WorkflowTemplate2 templateTO)
            throws WorkflowException
    {
        return workflowService.createTemplate(templateTO);
    }

    @Override
    public void deleteTemplate(String templateId)
            throws WorkflowException
    {
        workflowService.deleteTemplate(templateId);
    }

    @Override
    public void deleteInstance(String instanceId)
            throws WorkflowException
    {
        workflowService.deleteInstance(instanceId);
    }

    @Override
    public WorkflowTemplate2 getTemplate(String templateId)
            throws WorkflowException
    {
        return workflowService.getTemplate(templateId);
    }

    @Override
    public WorkflowTemplate2 getVersionedTemplate(String templateId, int version)
            throws WorkflowException
    {
        // The version number goes through as given; getTemplate above takes no version at all.
        return workflowService.getVersionedTemplate(templateId, version);
    }

    @Override
    public long initiateWorkflow(WorkflowInstance instanceTO)
            throws WorkflowException
    {
        return workflowService.initiateWorkflow(instanceTO);
    }

    @Override
    public boolean isWorkflowEngineInitialized()
    {
        return workflowService.isWorkflowEngineInitialized();
    }

    @Override
    public long updateTemplate(WorkflowTemplate2 templateTO)
            throws WorkflowException
    {
        return workflowService.updateTemplate(templateTO);
    }

    @Override
    public List<String> getActionRequiredInstanceIds(String userId)
            throws WorkflowException
    {
        return workflowService.getActionRequiredInstanceIds(userId);
    }

    @Override
    public WorkflowInstance getInstance(String instanceId)
            throws WorkflowException
    {
        return workflowService.getInstance(instanceId);
    }

    @Override
    public void routeInstanceToUser(String instanceId, String userId)
            throws WorkflowException
    {
        workflowService.routeInstanceToUser(instanceId, userId);
    }

    /**
     * Content repository operations forward to contentRepositoryService with the caller's
     * CRSessionTO. No session is stored here, so the caller owns its session across login, logout
     * and destroy(CRSessionTO).
     */
    @Override
    public CRDocumentTO addDocument(CRSessionTO session, CRDocumentTO to, byte[] data)
            throws ContentRepositoryException
    {
        return contentRepositoryService.addDocument(session, to, data);
    }

    /**
     * The Calendar overloads of addDocument, checkin and checkOut pass the extra Calendar through.
     * The shorter overloads call the service's own shorter variant rather than supplying a date
     * here.
     */
    @Override
    public CRDocumentTO addDocument(CRSessionTO crSession, CRDocumentTO to,
            byte[] data, Calendar calendar)
            throws ContentRepositoryException
    {
        return contentRepositoryService.addDocument(crSession, to, data, calendar);
    }

    @Override
    public CRDocumentTO addReference(CRSessionTO crSession,
            CRDocumentTO to) throws ContentRepositoryException
    {
        return contentRepositoryService.addReference(crSession, to);
    }

    @Override
    public CRFolderTO addFolder(CRSessionTO session, CRFolderTO to)
            throws ContentRepositoryException
    {
        return contentRepositoryService.addFolder(session, to);
    }

    @Override
    public AuditLog auditInfo(CRSessionTO session, String uuid)
            throws ContentRepositoryException
    {
        return contentRepositoryService.auditInfo(session, uuid);
    }

    /**
     * limit is forwarded unchanged, so any cap on audit entries is applied by the service.
     */
    @Override
    public AuditLog auditInfo(CRSessionTO session, String uuid,
            int limit) throws ContentRepositoryException
    {
        return contentRepositoryService.auditInfo(session, uuid, limit);
    }
    
    @Override
    public void addRecentDocuments(CRSessionTO session, List<String> uuids)
            throws ContentRepositoryException
    {
        contentRepositoryService.addRecentDocuments(session, uuids);
    }

    @Override
    public CRDocumentTO[] getRecentDocuments(CRSessionTO session)
            throws ContentRepositoryException
    {
        return contentRepositoryService.getRecentDocuments(session);
    }

    @Override
    public CRDocumentVersionTO checkin(CRSessionTO session, CRTO crto, String comment,
            byte[] data) throws ContentRepositoryException
    {
        return contentRepositoryService.checkin(session, crto, comment, data);
    }
    
    @Override
    public CRDocumentVersionTO checkin(CRSessionTO crSession, CRTO crdocTo,
            String comment, byte[] data, Calendar calendar)
            throws ContentRepositoryException
    {
        return contentRepositoryService.checkin(crSession, crdocTo, comment, data, calendar);
    }

    @Override
    public CRFolderTO getRepositoryRoot(CRSessionTO crSession)
            throws ContentRepositoryException
    {
        return contentRepositoryService.getRepositoryRoot(crSession);
    }

    /**
     * Capability queries report whatever the repository service answers. Of them, only
     * isBrowsingSupported declares ContentRepositoryException.
     */
    @Override
    public boolean isBrowsingSupported() throws ContentRepositoryException
    {
        return contentRepositoryService.isBrowsingSupported();
    }
    
    @Override
    public boolean isReferenceSupported()
    {
        return contentRepositoryService.isReferenceSupported();
    }
    
    @Override
    public boolean isAuditHistorySupported()
    {
        return contentRepositoryService.isAuditHistorySupported();
    }
    
    @Override
    public boolean  isDocumentReviewSupported()
    {
        return contentRepositoryService.isDocumentReviewSupported();
    }
    
    @Override
    public boolean  isMoveSupported()
    {
        return contentRepositoryService.isMoveSupported();
    }

    @Override
    public boolean isUpdateSupportedForCheckedOutDocument()
    {
        return contentRepositoryService.isUpdateSupportedForCheckedOutDocument();
    }
    
    @Override
    public boolean  canSearchOnModifiedByFields()
    {
        return contentRepositoryService.canSearchOnModifiedByFields();
    }
    
    @Override
    public boolean  canSearchCurrentVersionOnly()
    {
        return contentRepositoryService.canSearchCurrentVersionOnly();
    }
    
    @Override
    public boolean  canSearchRecentDocuments()
    {
        return contentRepositoryService.canSearchRecentDocuments();
    }
    
    @Override
    public boolean  canSearchActivityWorkgroupDocuments()
    {
        return contentRepositoryService.canSearchActivityWorkgroupDocuments();
    }
    
    /**
     * ignoreCompletedReviews is passed straight through, and the returned list comes from the
     * service as is.
     */
    @Override
    public List<String> getAllVersionWorkflowIds(CRSessionTO crSession, String uuid,
            boolean ignoreCompletedReviews) throws ContentRepositoryException
    {
        return contentRepositoryService.getAllVersionWorkflowIds(crSession, uuid, ignoreCompletedReviews);
    }

    @Override
    public CRDocumentVersionTO checkOut(CRSessionTO session, CRTO crto, String localFilePath)
            throws ContentRepositoryException
    {
        return contentRepositoryService.checkOut(session, crto, localFilePath);
    }
    
    @Override
    public CRDocumentVersionTO checkOut(CRSessionTO crSession, CRTO crto,
            String localFilePath, Calendar calendar)
            throws ContentRepositoryException
    {
        return contentRepositoryService.checkOut(crSession, crto, localFilePath, calendar);
    }

    @Override
    public void delete(CRSessionTO session, CRTO to)
            throws ContentRepositoryException
    {
        contentRepositoryService.delete(session, to);
    }

    /**
     * Distinct from destroy() with no arguments: this overload goes to the repository service and
     * leaves the SubSystemFacadeFactory registration in place.
     */
    @Override
    public void destroy(CRSessionTO session)
            throws ContentRepositoryException
    {
        contentRepositoryService.destroy(session);
    }

    @Override
    public byte[] getData(CRSessionTO session, String uuid,
            CRAuditType currentAction) throws ContentRepositoryException
    {
        return contentRepositoryService.getData(session, uuid, currentAction);
    }

    /**
     * Same as the overload above but with a versionName selecting a version; currentAction is
     * forwarded in both.
     */
    @Override
    public byte[] getData(CRSessionTO session, String uuid, String versionName,
        CRAuditType currentAction) throws ContentRepositoryException
    {
        return contentRepositoryService.getData(session, uuid, versionName, currentAction);
    }

    @Override
    public CRTO getDescription(CRSessionTO session, String uuid, String contextInfo)
            throws ContentRepositoryException
    {
        return contentRepositoryService.getDescription(session, uuid, contextInfo);
    }

    @Override
    public CRTO getDescription(CRSessionTO session, CRTO to, String contextInfo)
            throws ContentRepositoryException
    {
        return contentRepositoryService.getDescription(session, to, contextInfo);
    }

    @Override
    public CRDocumentTO[] getTemplates(CRSessionTO session, CRFolderTO parentTO)
            throws ContentRepositoryException
    {
        return contentRepositoryService.getTemplates(session, parentTO);
    }

    @Override
    public CRTO[] getFolderChildren(CRSessionTO session, CRFolderTO parentTO)
            throws ContentRepositoryException
    {
        return contentRepositoryService.getFolderChildren(session, parentTO);
    }

    /**
     * Unlike every other repository call, login and logout check contentRepositoryService for null
     * and silently do nothing when no repository service was injected, so a missing repository
     * never makes them fail.
     */
    @Override
    public void login(CRSessionTO session) throws ContentRepositoryException
    {
        if (contentRepositoryService != null)
        {
            contentRepositoryService.login(session);
        }
    }

    @Override
    public void logout(CRSessionTO session) throws ContentRepositoryException
    {
        if (contentRepositoryService != null)
        {
            contentRepositoryService.logout(session);
        }
    }

    @Override
    public CRTO[] search(CRSessionTO session, CRFolderTO parent,
            CRSearchCriteriaTO criterion)
            throws ContentRepositoryException
    {
        return contentRepositoryService.search(session, parent, criterion);
    }

    @Override
    public CRDocumentVersionTO undoCheckout(CRSessionTO session, String uuid)
            throws ContentRepositoryException
    {
        return contentRepositoryService.undoCheckout(session, uuid);
    }

    @Override
    public CRDocumentVersionTO[] versionHistory(CRSessionTO session, String uuid)
            throws ContentRepositoryException
    {
        return contentRepositoryService.versionHistory(session, uuid);
    }
    
    @Override
    public void moveDocument(CRSessionTO session, CRTO to)
            throws ContentRepositoryException
    {
        contentRepositoryService.moveDocument(session, to);    
    }

    /**
     * The two update overloads differ only in identifying the item by uuid or by a CRTO;
     * keyValueMap and wpDocFieldsUpdated pass through unchanged.
     */
    @Override
    public void update(CRSessionTO session, String uuid, Map<String, Object> keyValueMap, boolean wpDocFieldsUpdated) 
        throws ContentRepositoryException
    {
        contentRepositoryService.update(session, uuid, keyValueMap, wpDocFieldsUpdated);
    }
    
    @Override
    public void update(CRSessionTO session, CRTO to, Map<String, Object> keyValueMap, 
            boolean wpDocFieldsUpdated) throws ContentRepositoryException
    {
        contentRepositoryService.update(session, to, keyValueMap, wpDocFieldsUpdated);
    }
    
    @Override
    public String getRootNode(CRSessionTO session, CRTO to)
            throws ContentRepositoryException
    {
        return contentRepositoryService.getRootNode(session, to);
    }
    
    @Override
    public String getDocumentRootNode(CRSessionTO session, CRTO to)
            throws ContentRepositoryException
    {
        return contentRepositoryService.getDocumentRootNode(session, to);
    }

    @Override
    public boolean isContentRepositoryInitialized()
    {
        return contentRepositoryService.isContentRepositoryInitialized();
    }
    
    @Override
    public AutovueConfig getAutovueTO()
    {
        return contentRepositoryService.getAutovueTO();
    }
    
    @Override
    public String getAutovueUrl(CRSessionTO session, String title,
        String uuid, String parentUuid) throws ContentRepositoryException
    {
        return contentRepositoryService.getAutovueUrl(session, title, uuid, parentUuid);
    }

    /**
     * Returns the indexer's array directly.
     */
    @Override
    public String[] getIndexableBOs() {
        return indexerService.getIndexableBOs();

    }
    
    /**
     * Text search goes to searchService, not to the repository; the two search overloads differ
     * only by parameter types.
     */
    @Override
    public SearchResults search( TextualSearchCriteria searchCriteria)
            throws PhoenixException
    {
        return searchService.search(searchCriteria);
    }
    
    /**
     * The Integer ids and the map of Integer keys to String lists are handed over as given; nulls
     * are not rejected here.
     */
    @Override
    public List<CRFolderTO> addActivityWorkgroupDocuments(CRSessionTO crSession, 
            Integer projectId, Integer workgroupId, 
            Map<Integer, List<String>> activityDocMap)
            throws ContentRepositoryException
    {
        return contentRepositoryService.addActivityWorkgroupDocuments(crSession, projectId, 
                workgroupId, activityDocMap);
    }

    @Override
    public void updateInstance( InstanceUpdate actionTO )
        throws WorkflowException
    {
        this.workflowService.updateInstance(actionTO);
    }

    
    /**
     * The map here is keyed by String, unlike the Integer-keyed map taken by
     * addActivityWorkgroupDocuments.
     */
    @Override
    public void deleteActivityWorkgroupDocuments( CRSessionTO crSession, 
            Map<String, List<String>> activityDocMap)
                    throws ContentRepositoryException
            {
                contentRepositoryService.deleteActivityWorkgroupDocuments(crSession, activityDocMap);
            }
    
    @Override
    public void terminateReview(CRSessionTO session, String docUuid, 
        String versionName, String workflowId) throws ContentRepositoryException
    {
        contentRepositoryService.terminateReview(session, docUuid, versionName, workflowId);
    }

    @Override
    public JackrabbitUpgradeService getJackrabbitUpgradeService()
    {
        return contentRepositoryService.getJackrabbitUpgradeService();
    }
    
    /**
     * One overload takes a list of workflow ids and the next takes a single id; each makes one
     * service call.
     */
    @Override
    public void deleteTemplatesForWorkflowIds( List<String> workflowIds)
            throws WorkflowException
    {
        workflowService.deleteTemplatesForWorkflowIds(workflowIds);
    }
    
    @Override
    public void deleteTemplateForWorkflowId( String workflowId)
            throws WorkflowException
    {
        workflowService.deleteTemplateForWorkflowId(workflowId);
    }
    /**
     * Writes to the caller's OutputStream, which this method neither flushes nor closes; it
     * declares Exception, so any failure from the service propagates unwrapped.
     */
    @Override
    public void doExport( OutputStream os, ExportProjectInfo exportOptions) throws Exception
    {
        importExportService.doExport(os, exportOptions);
    }
    
    /**
     * The user id, the overall options and the per-item clobber options go to the service in one
     * call.
     */
    @Override
    public void addImportJob( String userId, ImportProjectInfo options,List<ClobberImportOptions> detailedImportOptions) throws Exception
    {
        importExportService.addImportJob(userId, options, detailedImportOptions);
    }
    
    
    /**
     * boMap groups ObjectIds under String keys and is forwarded in one call; its result handling
     * is left to the service.
     */
    @Override
    public void indexSynchronously( Map<String, List<ObjectId>> boMap) 
        throws PhoenixException
    {
        indexerService.indexSynchronously(boMap);
    }

    
    /**
     * Returns nothing and declares no checked exception, so publishing failures can surface only
     * as runtime exceptions.
     */
    @Override
    public void publishEvent( BusinessEvent event)
    {
        this.businessEventPublisher.publishEvent(event);
    }
    
    /**
     * Answered by eventingService, whereas isEventingEnabled(JobType) below is answered by
     * jobEventsMonitorService.
     */
    @Override
    public boolean isEventingEnabled(String boName, EventOpcode opcode)
    {
        return this.eventingService.isEventingEnabled(boName, opcode);
    }
    
    @Override
    public boolean getShowCosts()
    {
        return this.eventingService.getShowCosts();
    }
    
    @Override
    public boolean isAIAEnabled()
    {
        return this.aiaService.isAIAEnabled();
    }
    
    /**
     * The three sync flags and tsPeriodId pass through unchanged; AIAException from the service
     * propagates.
     */
    @Override
    public void syncProjectsForAIA( Collection<ObjectId> projectIds, boolean syncProj, 
        boolean syncBudget, boolean syncTimesheet, ObjectId tsPeriodId)
        throws AIAException
    {
        this.aiaService.syncProjectsForAIA(projectIds, syncProj, syncBudget, syncTimesheet, tsPeriodId);
    }
    
    
    /**
     * Stores the service that backs isAIAEnabled and syncProjectsForAIA.
     */
    public void setAiaService( AIAService aiaService )
        {
            this.aiaService = aiaService;
        }
    

    /**
     * The row set and index are passed unchanged; nothing is queued in this facade.
     */
    @Override
    public void queueEventForJob(PrmRowSet jobRowSet, int index)
    {
       this.jobEventsMonitorService.queueEventForJob(jobRowSet, index);
    }
    
    @Override
    public boolean isEventingEnabled(JobType jt)
    {
        return this.jobEventsMonitorService.isEventingEnabled(jt);
    }
        
}
