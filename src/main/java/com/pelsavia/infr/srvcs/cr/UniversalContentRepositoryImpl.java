/*
 * Bridges the application's content-repository service API onto a pluggable universal content
 * repository whose backend (Oracle, Jackrabbit or SharePoint) is picked from database settings in
 * init. init must run after setSettingsManager and setDatabaseId; it builds an admin session, a
 * backend-specific delete service, Autovue viewer settings and the repository itself, and settings
 * changes can tear it down and rebuild it. Most operations follow one path: toUcrSession turns the
 * caller's session into a repository session, TOConverter turns transfer objects into repository
 * content, the repository is called, and results come back as transfer objects with user, project
 * and workgroup root uuids filled in. Repository exceptions are rethrown as
 * ContentRepositoryException or a more specific CR subtype, and adds, checkouts, checkins, moves
 * and reads also record the document in the caller's recent-documents list.
 */
package com.pelsavia.infr.srvcs.cr;

import com.pelsavia.PhoenixException;
import com.pelsavia.workflow.audit.AuditLog;
import com.pelsavia.autovue.config.AutovueConfig;
import com.pelsavia.common.BootstrapHome;
import com.pelsavia.common.PasswordCipher;
import com.pelsavia.common.workflow.WorkflowAction;
import com.pelsavia.common.workflow.WorkflowStatus;
import com.pelsavia.common.cr.CRAuditType;
import com.pelsavia.common.util.CalendarUtil;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.log.PrimLogger;
import com.pelsavia.infr.srvcs.DatabaseService;
import com.pelsavia.infr.threadpool.ThreadPool;
import com.pelsavia.ucr.UCRAuditHistory;
import com.pelsavia.ucr.UCRAuditType;
import com.pelsavia.ucr.UCRContent;
import com.pelsavia.ucr.UCRContentAlreadyExistsException;
import com.pelsavia.ucr.UCRContentType;
import com.pelsavia.ucr.UCRDocument;
import com.pelsavia.ucr.UCRFeatureNotSupportedException;
import com.pelsavia.ucr.UCRFolder;
import com.pelsavia.ucr.UCRReference;
import com.pelsavia.ucr.UCRRepositoryFactory;
import com.pelsavia.ucr.UCRSearchCriteria;
import com.pelsavia.ucr.UCRSearchRestrictions;
import com.pelsavia.ucr.UCRSecurityManager;
import com.pelsavia.ucr.UCRSession;
import com.pelsavia.ucr.UCRUserDoesNotHaveAccessException;
import com.pelsavia.ucr.UCRVersion;
import com.pelsavia.ucr.UniversalContentRepository;
import com.pelsavia.ucr.UniversalContentRepositoryException;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;

/**
 * Besides the content operations, the class reacts to settings changes through SettingsListener
 * and hands itself out as the Jackrabbit upgrade service once it is initialized.
 */
public class UniversalContentRepositoryImpl
	implements SettingsListener, DatabaseService, ContentRepositoryService, JackrabbitUpgradeService
{
	public static final String DEFAULT_URL = "embedded://";	
	/**
	 * Stays null until init reaches the factory step, and nearly every operation dereferences it,
	 * so calls made before a successful init fail.
	 */
	private UniversalContentRepository repository;
	/**
	 * Holds the factory key of the branch init took; isSharePoint compares against it to switch
	 * SharePoint-specific handling of user ids and titles.
	 */
	private String repositoryType;
	private SettingsManager settingsManager;
	private String databaseId;
	/**
	 * Created in init and used for every conversion between transfer objects and repository
	 * content.
	 */
	private TOConverter converter;
	private PrimLogger logger;
	/**
	 * Chosen per backend in init and handed out through getDeleteService.
	 */
	private CRSyncDeleteService deleteService;
	/**
	 * Only the Oracle branch assigns a manager; for the other backends null is what gets passed to
	 * the repository.
	 */
	private UCRSecurityManager securityManager;
	/**
	 * Set to true only as the last step of init, after repository.init has returned without
	 * throwing.
	 */
	private boolean initialized;
	/**
	 * True only when the SharePoint settings ask for "Single User" authentication; it switches
	 * toUcrSession to cloning the shared session.
	 */
	private boolean singleUserMode;
	/**
	 * The admin session built in init; in single-user mode every request works on a clone of it,
	 * and login copies the latest token onto it.
	 */
	private UCRSession singleUserSession;
	/**
	 * Viewer settings filled from the backend's Autovue settings map; getAutovueUrl branches on
	 * the type stored here.
	 */
	private AutovueConfig autovueTO;
	/**
	 * Holds repository tokens obtained at login so that sessions converted later carry the same
	 * token; logout clears it again.
	 */
	private TokenTracker tokenTracker;
	/**
	 * Set through setOverrideAuthorOnCheckin and read by checkin, which then adds a session
	 * property for the repository.
	 */
	private boolean overrideAuthorOnCheckin = false;

	@Override
	public boolean isContentRepositoryInitialized(){
		// All three must hold: the repository object exists, the repository reports itself
		// initialized, and init reached its last step.
		return (repository != null && repository.isInitialized() && initialized);
	}

	public CRSyncDeleteService getDeleteService() { return deleteService; }

	public void destroy(){
		// Shuts the backend down with an empty session; a failure is only logged, so callers never
		// see an exception here.
		try{
			repository.destroy(new UCRSession());
		}catch(UniversalContentRepositoryException e){
			logger.error("Unable to shutdown repository.", e);
		}
	}

	@Override
	public void destroy(CRSessionTO session) throws ContentRepositoryException{
		// Deletes the whole tree: getRoot with an empty folder yields the root node uuid, and that
		// folder is then passed to delete.
		try{
			UCRSession ucrSession = toUcrSession(session);
			String rootNodeUuid = repository.getRoot(ucrSession, new UCRFolder());
			UCRFolder rootFolder = new UCRFolder();
			rootFolder.setUuid(rootNodeUuid);
			repository.delete(ucrSession, rootFolder);
		}catch(UniversalContentRepositoryException e){
			throw new ContentRepositoryException("Unable to destroy repository content: " + e.getMessage(), e);
		}
	}

	@Override
	public void login(CRSessionTO session) throws ContentRepositoryException{
		try{
			UCRSession ucrSession = toUcrSession(session);
			// For SharePoint in multi-user mode the repository identifies users by login name, so
			// it replaces the user id before login.
			if(needsLoginNameAsUserId()) ucrSession.setUserId(ucrSession.getLoginName());
			repository.login(ucrSession);
			//Note: this needs to be tracked because it allows us to inject the token into subsequent requests
			tokenTracker.trackToken(ucrSession);
			// In single-user mode the new token must also sit on the shared session, because later
			// requests are served from clones of it rather than from the tracker.
			if(singleUserMode){
				singleUserSession.setProperty("WSFPRPC_TOKEN", (String)ucrSession.getProperty("WSFPRPC_TOKEN"));
			}
		}catch(Exception e){
				String message = "Unable to login to content repository: " + e.getMessage();
				logger.error(message, e);
				throw new ContentRepositoryException(message, e);
		}
	}

	@Override
	public void logout(CRSessionTO session) throws ContentRepositoryException{
		try{
			UCRSession ucrSession = toUcrSession(session);
			// Applies the same login-name substitution as login so the repository sees the same
			// user id when logging out.
			if(needsLoginNameAsUserId()) ucrSession.setUserId(ucrSession.getLoginName());
			repository.logout(ucrSession);
			// Drops the tracked token so a later conversion for this session no longer reuses it.
			tokenTracker.clearToken(ucrSession);
		}catch(UniversalContentRepositoryException e){
			throw new ContentRepositoryException(e.getMessage(), e);
		}
	}

	private boolean needsLoginNameAsUserId(){return isSharePoint() && !singleUserMode;}

	private boolean isSharePoint(){return "UCRSharePoint".equals(repositoryType);}

	/**
	 * Single-user mode clones the shared session and replaces only the login name, so the
	 * repository applies the caller's access rights over the shared credentials; if cloning is
	 * refused, the fields are copied into a new session by hand. Otherwise the session is
	 * converted and any tracked token is attached.
	 */
	private UCRSession toUcrSession(CRSessionTO crSession){
		UCRSession ucrSession = null;
		if(singleUserMode){
			try{
				//There's a single user session so clone it and force set the login name so it gets the right access rights
				ucrSession = (UCRSession)singleUserSession.clone();
				ucrSession.setLoginName(crSession.getLoginName());
			}catch(CloneNotSupportedException e){
				ucrSession = new UCRSession();
				ucrSession.setProperties(singleUserSession.getProperties());
				ucrSession.setUserName(singleUserSession.getUserName());
				ucrSession.setUserId(singleUserSession.getUserId());
				ucrSession.setLoginName(crSession.getLoginName());
			}
		}else{
			ucrSession = converter.convert(crSession);
			//Note: if we possess a token for this session give it to the ucr session so it retains the same token
			tokenTracker.appendToken(ucrSession);
		}
		return ucrSession;
	}

	/**
	 * The result comes from the converter alone; the session argument plays no part in the
	 * conversion.
	 */
	private CRTO convertToCrTO(CRSessionTO crSession, UCRContent ucrContent) throws ContentRepositoryException{
		CRTO crto = converter.convert(ucrContent);
		return crto;
	}

	// CRContentAlreadyExists
	@Override
	public CRDocumentTO addDocument(CRSessionTO session, CRDocumentTO to, byte[] data) throws ContentRepositoryException{
		// A null calendar makes the full overload stamp the document with the current time.
		return addDocument(session, to, data, null);
	}

	// CRContentAlreadyExists
	@Override
	public CRDocumentTO addDocument( CRSessionTO crSession, CRDocumentTO to, byte[] data, Calendar calendar )
			throws ContentRepositoryException
	{
		try{
			UCRSession ucrSession = toUcrSession(crSession);
			// A transfer object without a security policy is stored as Personal, and the default
			// is written back into the caller's object.
			if(to.getSecurityPolicy() == null) to.setSecurityPolicy(CRSecurityPolicy.Personal);
			UCRDocument ucrDocument = (UCRDocument)converter.convert(to);
			// One normalized calendar supplies both the creation and last-modified dates, so a new
			// document starts with equal timestamps.
			if(calendar == null) calendar = Calendar.getInstance();
			CalendarUtil.normalize(calendar);
			ucrDocument.setCreationDate(calendar.getTime());
			ucrDocument.setLastModifiedDate(calendar.getTime());
			// The author is recorded as the last modifier, by name and by user id turned into
			// text.
			ucrDocument.setLastModifiedBy(to.getAuthor());
			ucrDocument.setLastModifiedByUserId(String.valueOf(to.getAuthorUserId()));
			ucrDocument = repository.addDocument(ucrSession, ucrDocument, data, calendar);
			// Adds the new document to the caller's recent list; documents are the only content it
			// records.
			trackRecentDocument(crSession, ucrDocument);
			CRDocumentTO documentTO = (CRDocumentTO)convertToCrTO(crSession, ucrDocument);
			// Fills the root uuids into the returned transfer object from the stored document's
			// UserId, ProjectId or WorkgroupId properties.
			populateRootUuids(ucrDocument, documentTO, ucrSession);
			return documentTO;
		}catch(UCRContentAlreadyExistsException cae){
			throw new CRContentAlreadyExistsException(cae.getMessage(), cae);
		}catch(UCRUserDoesNotHaveAccessException noAccess){
			throw new CRUserDoesNotHaveAccessException(noAccess.getMessage(), noAccess);
		}catch(UniversalContentRepositoryException ucre){
			logger.debug("An exception occurred when adding a document: " + ucre.getMessage(), ucre);
			throw new ContentRepositoryException(ucre.getMessage(), ucre);
		}
	}

	// CRContentAlreadyExists
	@Override
	public CRDocumentTO addReference(CRSessionTO crSession, CRDocumentTO to)
			throws ContentRepositoryException
	{
		try{
			UCRSession ucrSession = toUcrSession(crSession);
			// Builds a reference in the folder named by parentUuid that points at the existing
			// document named by uuid.
			UCRReference ref = new UCRReference();
			ref.setContentType(UCRContentType.Document);
			ref.setContentUuid(to.getUuid());
			ref.setParentUuid(to.getParentUuid());
			repository.addReference(ucrSession, ref);
			UCRDocument document = new UCRDocument();
			document.setUuid(to.getUuid());
			// Reads the referenced document back, so the returned transfer object describes the
			// document itself rather than the new reference.
			document = (UCRDocument)repository.getDetails(ucrSession, document);
			CRDocumentTO documentTO = (CRDocumentTO)convertToCrTO(crSession, document);
			populateRootUuids(document, documentTO, ucrSession);
			return documentTO;
		}catch(UCRContentAlreadyExistsException caee){
			throw new CRContentAlreadyExistsException(caee.getMessage(), caee);
		}catch(UCRFeatureNotSupportedException fnse){
			throw new CRFeatureNotSupportedException(fnse.getMessage(), fnse);
		}catch(UniversalContentRepositoryException ucre){
			throw new ContentRepositoryException(ucre.getMessage(), ucre);
		}
	}

	@Override
	public byte[] getData(CRSessionTO session, String uuid, CRAuditType currentAction)
			throws ContentRepositoryException
	{
		// The cast picks the String overload; a null version name asks the repository for data
		// without naming a version.
		return getData(session, uuid, (String)null, currentAction);
	}

	@Override
	public byte[] getData( CRSessionTO session, String uuid, String versionName, CRAuditType currentAction )
			throws ContentRepositoryException
	{
		try{
			UCRSession ucrSession = toUcrSession(session);
			UCRAuditType auditType = converter.convert(currentAction);
			// Do not audit if not viewed or downloaded (i.e. auto exit, auto save)
			if(UCRAuditType.Viewed != auditType && UCRAuditType.Downloaded != auditType){
				auditType = null;
			}
			byte[] data = repository.getData(ucrSession, uuid, versionName, auditType);
			// The read still succeeds if recording it as a recent document fails.
			try{
				addRecentDocument(session, uuid);
			}catch(ContentRepositoryException cre){
				// do nothing - recent documents is not essential to do this task
			}
			return data;
		}catch(UniversalContentRepositoryException ucre){
			throw new ContentRepositoryException(ucre.getMessage(), ucre);
		}
	}

	// CRContentAlreadyExists
	@Override
	public CRFolderTO addFolder(CRSessionTO session, CRFolderTO to)
			throws ContentRepositoryException
	{
		try{
			UCRSession ucrSession = toUcrSession(session);
			// Same default as addDocument: a missing security policy becomes Personal before
			// conversion.
			if(to.getSecurityPolicy() == null) to.setSecurityPolicy(CRSecurityPolicy.Personal);
			UCRFolder ucrFolder = (UCRFolder)converter.convert(to);
			ucrFolder = repository.addFolder(ucrSession, ucrFolder);
			CRFolderTO folderTO = (CRFolderTO)convertToCrTO(session, ucrFolder);
			populateRootUuids(ucrFolder, folderTO, ucrSession);
			return folderTO;
		}catch(UCRContentAlreadyExistsException cae){
			throw new CRContentAlreadyExistsException(cae.getMessage(), cae);
		}catch(UCRUserDoesNotHaveAccessException noAccess){
			throw new CRUserDoesNotHaveAccessException(noAccess.getMessage(), noAccess);
		}catch(UniversalContentRepositoryException ucre){
			throw new ContentRepositoryException(ucre.getMessage(), ucre);
		}
	}

	@Override
	public String getRootNode(CRSessionTO session, CRTO to) throws ContentRepositoryException{
		try{
			UCRSession ucrSession = toUcrSession(session);
			UCRContent content;
			// Anything that is not a document is looked up as a folder.
			if(to.getType() == CRType.Document) content = new UCRDocument();
			else content = new UCRFolder();
			//Note: Copy the ids of the crto to the content so it can be matched in the repo
			copyIdsToContent(to, content);
			// Repository failures are logged and answered with null rather than thrown, so callers
			// must treat null as not found.
			return repository.getRoot(ucrSession, content);
		}catch(UniversalContentRepositoryException ucre){
			logger.error(ucre.getMessage(), ucre);
			return null;
		}
	}

	@Override
	public CRTO getDescription(CRSessionTO session, String uuid, String contextInfo)
			throws ContentRepositoryException
	{
		return null;
	}

	@Override
	public CRTO getDescription(CRSessionTO session, CRTO to, String contextInfo)
			throws ContentRepositoryException
	{
		try{
			UCRSession ucrSession = toUcrSession(session);
			UCRContent content;
			// The content template carries only the uuid; the repository fills in everything else
			// from getDetails.
			if(to.getType() == CRType.Document) content = new UCRDocument();
			else content = new UCRFolder();
			content.setUuid(to.getUuid());
			content = repository.getDetails(ucrSession, content);
			CRTO result = convertToCrTO(session, content);
			// Root uuids are filled only when the converter produced a transfer object; a null
			// conversion is returned as it is.
			if(result != null) populateRootUuids(content, result, ucrSession);
			return result;
		}catch(UniversalContentRepositoryException ucre){
			throw new ContentRepositoryException(
					"Failed retrieving Document/Folder " + to.getUuid() + " from repository for db " + databaseId, ucre);
		}
	}

	@Override
	public CRDocumentTO[] getTemplates(CRSessionTO crSession, CRFolderTO parentTO)
			throws ContentRepositoryException
	{
		// Templates are found through search with the property Template=true, so the same result
		// filtering applies: references and, under a project folder without a workgroup, workgroup
		// content are dropped.
		CRSearchCriteriaTO criterion = new CRSearchCriteriaTO();
		criterion.addProperty("Template", "true");
		CRTO[] tos = search(crSession, parentTO, criterion);
		List<CRDocumentTO> documents = new ArrayList<>();
		// Each search hit is cast to CRDocumentTO for the returned array.
		for(int i = 0; i < tos.length; i++) documents.add((CRDocumentTO)tos[i]);
		return documents.toArray(new CRDocumentTO[documents.size()]);
	}

	@Override
	public CRTO[] getFolderChildren(CRSessionTO session, CRFolderTO parentTO)
			throws ContentRepositoryException
	{
		try{
			UCRSession ucrSession = toUcrSession(session);
			UCRFolder folder = new UCRFolder();
			folder.setUuid(parentTO.getUuid());
			//Note: Copy the ids of the parent crto to the folder so it can be matched in the repo
			copyIdsToContent(parentTO, folder);
			UCRContent[] children = repository.getFolderChildren(ucrSession, folder);
			List<CRTO> tos = new ArrayList<>(0);
			if(children != null && children.length > 0){
				// One cache serves all children, so siblings that share a user, project or
				// workgroup cost one root lookup; for example ten children of project 4 trigger a
				// single project root query.
				RootNodeCache cache = new RootNodeCache();
				for(int i = 0; i < children.length; i++){
					CRTO to = convertToCrTO(session, children[i]);
					// Root uuids are filled only for children that carry a security policy; the
					// rest are returned without them.
					if(to.getSecurityPolicy() != null) populateRootUuidsCached(children[i], to, ucrSession, cache);
					tos.add(to);
				}
			}
			// When the folder has no children, an empty array is returned, never null.
			return tos.toArray(new CRTO[tos.size()]);
		}catch(UniversalContentRepositoryException ucre){
			throw new ContentRepositoryException(ucre.getMessage(), ucre);
		}
	}

	@Override
	public CRDocumentVersionTO checkOut(CRSessionTO session, CRTO crto, String localFilePath)
			throws ContentRepositoryException
	{
		// A null calendar makes the full overload use the current time as the checkout date.
		return checkOut(session, crto, localFilePath, null);
	}

	@Override
	public CRDocumentVersionTO checkOut( CRSessionTO crSession, CRTO crto, String localFilePath, Calendar calendar )
			throws ContentRepositoryException
	{
		CRDocumentVersionTO result = null;
		UCRSession ucrSession = toUcrSession(crSession);
		if(calendar == null) calendar = Calendar.getInstance();
		UCRDocument input = new UCRDocument();
		input.setUuid(crto.getUuid());
		// The checkout record stores the local file path, the user id, the user name and the
		// checkout time in epoch milliseconds as text.
		input.setProperty("LocalFilePath", localFilePath);
		input.setProperty("CheckedOutUserId", crSession.getUserId());
		input.setCheckedoutBy(crSession.getUserName());
		input.setProperty("CheckedOutDate", String.valueOf(calendar.getTimeInMillis()));
		try{
			UCRDocument checkedOutDoc = repository.checkout(ucrSession, input, calendar);
			String versionToRetrieve = null;
			// The version asked for by a document transfer object wins; a folder transfer object
			// or a null version falls back to the version the checkout returned. For example a
			// document asking for version "3" gets version 3 data even if a later version exists.
			if(CRType.Document.equals(crto.getType())) versionToRetrieve = ((CRDocumentTO)crto).getVersion();
			if(versionToRetrieve == null) versionToRetrieve = checkedOutDoc.getVersion();
			// The audit type is null, so reading the data during a checkout leaves no audit entry.
			byte[] data = repository.getData(ucrSession, crto.getUuid(), versionToRetrieve, null);
			result = this.converter.convertToVersionedDoc(checkedOutDoc);
			result.setData(data);
			// Checking a document out also records it as a recent document.
			trackRecentDocument(crSession, checkedOutDoc);
			return result;
		}catch(UniversalContentRepositoryException e){
			throw new ContentRepositoryException(e.getMessage(), e);
		}
	}

	@Override
	public CRDocumentVersionTO checkin(CRSessionTO session, CRTO crto, String comment, byte[] data)
			throws ContentRepositoryException
	{
		return checkin(session, crto, comment, data, null);
	}

	@Override
	public CRDocumentVersionTO checkin( CRSessionTO crSession, CRTO crdocTo, String comment, byte[] data, Calendar calendar )
			throws ContentRepositoryException
	{
		CRDocumentVersionTO result = null;
		if(calendar == null) calendar = Calendar.getInstance();
		UCRContent input = this.converter.convert(crdocTo);
		String projectId = input.getProperty("ProjectId");
		// An empty ProjectId is removed rather than sent, so the checkin does not write a blank
		// project id.
		if(projectId != null && projectId.equals("")) {
			input.removeProperty("ProjectId");
		}
		UCRSession ucrSession = toUcrSession(crSession);
		// never templates
		input.removeProperty("Template");
		try{
			// When enabled, the flag is passed to the repository as a session property read during
			// checkin.
			if (overrideAuthorOnCheckin) {
				ucrSession.setProperty("jcrLegacyOverrideOnCheckIn", "override");
			}
			UCRDocument checkedinDoc = repository.checkin(ucrSession, input, comment, data, calendar);
			// Clear the checkout and workflow values right after the checkin
			UCRContent content = new UCRDocument();
			content.setUuid(checkedinDoc.getUuid());
			content.setProperty("CheckedOutUserId", "");
			content.setProperty("CheckedOutDate", "");
			content.setProperty("WorkflowId", "");
			content.setProperty("WorkflowStatus", "");
			content.setProperty("WorkflowAction", "");
			UCRDocument ucrDoc = (UCRDocument)repository.update(ucrSession, content);
			trackRecentDocument(crSession, ucrDoc);
			result = this.converter.convertToVersionedDoc(ucrDoc);
			return result;
		}catch(UniversalContentRepositoryException e){
			throw new ContentRepositoryException(e.getMessage(), e);
		}
	}

	@Override
	public CRDocumentVersionTO undoCheckout(CRSessionTO session, String uuid) throws ContentRepositoryException{
		try{
			UCRSession ucrSession = toUcrSession(session);
			UCRDocument undoneCheckOutDoc = repository.undoCheckout(ucrSession, uuid);
			//some fields should be cleared as checkout has been undone
			UCRDocument content = new UCRDocument();
			content.setUuid(uuid);
			content.setProperty("CheckedOutUserId", "");
			content.setProperty("CheckedOutDate", "");
			content.setLastModifiedDate(undoneCheckOutDoc.getLastModifiedDate());
			UCRDocument ucrDoc = (UCRDocument)repository.update(ucrSession, content);
			return this.converter.convertToVersionedDoc(ucrDoc);
		}catch(UniversalContentRepositoryException e){
			throw new ContentRepositoryException(e.getMessage(), e);
		}
	}

	@Override
	public CRDocumentVersionTO[] versionHistory(CRSessionTO session, String uuid)
			throws ContentRepositoryException
	{
		// Starts as an empty array so callers get zero versions, never null, when the repository
		// returns none.
		CRDocumentVersionTO[] results = new CRDocumentVersionTO[0];
		try{
			UCRSession ucrSession = toUcrSession(session);
			UCRDocument[] ucrVersionedDocs = repository.getVersionHistory(ucrSession, uuid);
			if (ucrVersionedDocs != null && ucrVersionedDocs.length > 0){
				// Versions keep the order in which the repository returned them.
				results = new CRDocumentVersionTO[ucrVersionedDocs.length];
				for (int i=0; i < ucrVersionedDocs.length; i++){
					results[i] = this.converter.convertToVersionedDoc(ucrVersionedDocs[i]);
				}
			}
		} catch (UniversalContentRepositoryException e) {
			throw new ContentRepositoryException(e.getMessage(), e);
		}
		return results;
	}

	@Override
	public AuditLog auditInfo(CRSessionTO session, String uuid) throws ContentRepositoryException {
		// The short form passes 0 as the limit to the repository.
		return auditInfo(session, uuid, 0);
	}

	@Override
	public AuditLog auditInfo(CRSessionTO session, String uuid, int limit) throws ContentRepositoryException {
		// Returns null, not an empty log, when the backend has no audit history, and no session is
		// converted in that case.
		if (!repository.isAuditHistorySupported()){
			return null;
		}
		AuditLog result = null;
		try{
			UCRSession ucrSession = toUcrSession(session);
			UCRAuditHistory ucrHistory = repository.getAuditHistory(ucrSession, uuid, limit);
			// A null history from the repository also yields null.
			if (ucrHistory != null ){
				result = this.converter.convert(ucrHistory);
			}
		}catch (UniversalContentRepositoryException e){
			throw new ContentRepositoryException(e.getMessage(), e);
		}
		return result;
	}

	private void trackRecentDocument(CRSessionTO session, UCRContent ucrContent)
		throws ContentRepositoryException 
	{
		// Only document content is recorded; folders and references are skipped.
		if (UCRContentType.Document == ucrContent.getUCRContentType()){
			addRecentDocument(session, ucrContent.getUuid());
		}
	}

	private void addRecentDocument(CRSessionTO session, String uuid)
		throws ContentRepositoryException 
	{
		// Wraps the single uuid so the list-based method does the work.
		List<String> recentDocuments = new ArrayList<String>(1);
		recentDocuments.add(uuid);
		addRecentDocuments(session, recentDocuments);
	}

	@Override
	public void addRecentDocuments(CRSessionTO session, List<String> uuids)
			throws ContentRepositoryException
	{
		// Without reference support the recent list cannot be kept, so nothing happens and nothing
		// is thrown.
		if (!repository.isReferenceSupported()) return;
		try{
			UCRSession ucrSession = toUcrSession(session);
			UCRFolder folder = new UCRFolder();
			// The owning user's id plus the IsRecentDocument flag identify the user's
			// recent-documents folder in the repository.
			folder.setProperty("UserId", session.getUserId());
			folder.setProperty("IsRecentDocument", "true");
			// adds recent document using these uuids as references
			repository.addRecentDocuments(ucrSession, folder, uuids);
			// clean old recent documents from the user's recent documents list
			repository.cleanRecentDocuments(ucrSession, folder, 25);
		}catch(UCRFeatureNotSupportedException fnse){
			// Failures are logged and swallowed, so recording a recent document never fails the
			// calling operation.
			logger.error("Unable to add recent document because this feature is not supported.", fnse);
		}catch(UniversalContentRepositoryException e){
			logger.error("Unable to add recent document: " + e.getMessage(), e);
		}
	}

	@Override
	public CRDocumentTO[] getRecentDocuments(CRSessionTO session) throws ContentRepositoryException{
		List<CRDocumentTO> recentDocuments = new ArrayList<CRDocumentTO>();
		UCRSession ucrSession = null;
		try{
			ucrSession = toUcrSession(session);
			UCRFolder folder = new UCRFolder();
			folder.setProperty("UserId", session.getUserId());
			folder.setProperty("IsRecentDocument", "true");
			// Resolves the user's recent folder from the UserId and IsRecentDocument properties,
			// then lists that folder by its uuid.
			String userRecentFolderId = repository.getRoot(ucrSession, folder);
			folder.setUuid(userRecentFolderId);
			UCRDocument[] documents = repository.getRecentDocuments(ucrSession, folder);
			if(documents != null){
				RootNodeCache cache = new RootNodeCache();
				// Reads at most the first 25 entries; null entries and documents without a
				// SecurityPolicy property are skipped, so fewer than 25 may come back.
				for(int i=0; i < documents.length && i < 25; i++){
					UCRDocument document = documents[i];
					if(document != null && document.getProperty("SecurityPolicy") != null){
						CRDocumentTO to = (CRDocumentTO)convertToCrTO(session, document);
						populateRootUuidsCached(document, to, ucrSession, cache);
						recentDocuments.add(to);
					}
				}
			}
		}catch(UniversalContentRepositoryException e){
			// Repository failures are logged and whatever was collected so far is returned,
			// possibly an empty array.
			logger.error(e.getMessage(), e);
		}
		return recentDocuments.toArray(new CRDocumentTO[recentDocuments.size()]);
	}

	@Override
	public CRTO[] search(CRSessionTO session, CRFolderTO parent, CRSearchCriteriaTO criterion)
			throws ContentRepositoryException
	{
		try{
			List<CRTO> results = new ArrayList<>();
			UCRSession ucrSession = toUcrSession(session);
			UCRFolder parentFolder = (UCRFolder)converter.convert(parent);
			String projectId = parentFolder.getProperty("ProjectId");
			// A blank ProjectId is removed so it is neither copied into the criteria nor used to
			// filter results.
			if(projectId != null && projectId.equals("")) {
				parentFolder.removeProperty("ProjectId");
			}
			UCRSearchCriteria ucrCriteria = converter.convert(criterion);
			// The parent folder's properties become search criteria, which restricts hits to
			// content sharing, for example, the parent's ProjectId and WorkgroupId.
			copyFolderProperties(parentFolder, ucrCriteria);
			// Recent and WorkgroupActivities searches look for references; only the Recent search
			// also flags the parent as a recent-documents folder and marks the criteria as a
			// recent search.
			if(isRecentOrWorkgroupSearch(criterion)){
				ucrCriteria.setReferenceSearch(true);
				if(isRecentSearch(criterion)){
					// This flag is set after the properties were copied, so it reaches the
					// repository through the parent folder, not through the criteria.
					parentFolder.setProperty("IsRecentDocument", "true");
					ucrCriteria.setRecentDocumentsSearch(true);
				}else if(isWorkgroupActivitiesSearch(criterion)){
					// no recent document property here
				}
			}
			// if global search clear parent so that a basic query is produced
			if(criterion.isGlobalSearch()) parentFolder = null;
			UCRContent[] ucrDocs = repository.search(ucrSession, parentFolder, ucrCriteria);
			if(ucrDocs != null && ucrDocs.length > 0){
				for(UCRContent ucrDoc : ucrDocs){
					// Hits failing the project and workgroup rule or being references are dropped
					// after the repository returns them.
					if(meetsSearchCriteria(parentFolder, ucrDoc)){
						CRTO result = convertToCrTO(session, ucrDoc);
						populateRootUuids(ucrDoc, result, ucrSession);
						results.add(result);
					}
				}
			}
			return results.toArray(new CRTO[0]);
		}catch(UniversalContentRepositoryException re){
			// The message embeds the criteria object as text together with the database id.
			throw new ContentRepositoryException("Failed to perform search " + criterion + " for db " + databaseId, re);
		}
	}

	private boolean meetsSearchCriteria(UCRFolder parentFolder, UCRContent ucrDoc){
		// Example: a parent with ProjectId 7 and no WorkgroupId drops a hit whose WorkgroupId is
		// 3, keeps a hit with no workgroup, and every reference is dropped whatever the parent.
		boolean meetsCriteria = true;
		if(isProjectFolderWithoutWorkgroup(parentFolder) && hasWorkgroup(ucrDoc)) meetsCriteria = false;
		// filter out references from the search results
		if(ucrDoc.isReference()) meetsCriteria = false;
		return meetsCriteria;
	}

	private boolean isProjectFolderWithoutWorkgroup(UCRFolder parentFolder){
		// A null parent, as in a global search, has no project id, so the method returns false.
		String projectId = null;
		String workgroupId = null;
		if(parentFolder != null){
			projectId = parentFolder.getProperty("ProjectId");
			workgroupId = parentFolder.getProperty("WorkgroupId");
		}
		// True only for a non-empty project id together with a missing or empty workgroup id.
		return (projectId != null && !projectId.isEmpty() && (workgroupId == null || workgroupId.isEmpty()));
	}

	private boolean hasWorkgroup(UCRContent ucrDoc){
		String workgroupId = ucrDoc.getProperty("WorkgroupId");
		return (workgroupId != null && !workgroupId.isEmpty());
	}

	private boolean isRecentOrWorkgroupSearch(CRSearchCriteriaTO criterion){
		return (isRecentSearch(criterion) || isWorkgroupActivitiesSearch(criterion));
	}

	private boolean isRecentSearch(CRSearchCriteriaTO criterion){
		// The search kind is encoded in the context info text; any other value means an ordinary
		// search.
		return "Recent".equals(criterion.getContextInfo());
	}

	private boolean isWorkgroupActivitiesSearch(CRSearchCriteriaTO criterion){
		return "WorkgroupActivities".equals(criterion.getContextInfo());
	}

	/**
	 * Copies folder properties for parent to search criteria.
	 * @param source
	 * 	Source for properties to copy.
	 * @param destination
	 * 	Destination to which properties will be copied.
	 */
	private void copyFolderProperties(UCRFolder source, UCRSearchCriteria destination)
	{
		Map<String, String> sourceProps = source.getProperties();
		// A null or empty property map leaves the criteria unchanged.
		if(sourceProps == null || sourceProps.isEmpty()) return;
		Set<Map.Entry<String, String>> entries = sourceProps.entrySet();
		for(Map.Entry<String, String> entry : entries)
			destination.addProperty(entry.getKey(), entry.getValue());
	}

	@Override
	public void delete(CRSessionTO session, CRTO to) throws ContentRepositoryException{
		try{
			UCRSession ucrSession = toUcrSession(session);
			UCRContent content;
			// A linked document is deleted as a reference identified by its own uuid and its
			// parent folder uuid, not as a document.
			if(to.getType() == CRType.Document){
				if(to.isLink()){
					content = new UCRReference();
					content.setParentUuid(to.getParentUuid());
				}else content = new UCRDocument();
			}else content = new UCRFolder();
			content.setUuid(to.getUuid());
			repository.delete(ucrSession, content);
		}catch(UniversalContentRepositoryException ucre){
			throw new ContentRepositoryException("Failed to delete " + to.getType(), ucre);
		}
	}

	// If uuid is moved, a new uuid will be returned from move
	@Override
	public void moveDocument(CRSessionTO session, CRTO to) throws ContentRepositoryException {
		try {
			// Returns silently, with the transfer object untouched, when the repository is not
			// ready.
			if (!isContentRepositoryInitialized())
				return;
			UCRSession ucrSession = toUcrSession(session);
			Integer projId = to.getProjectId();
			Integer workgroupId = to.getWorkgroupId();
			boolean isMoveAcrossHierarchy = false;
			UCRContent content;
			// A known parent uuid moves the item into that folder; without one, the item goes to
			// the user root when no project id is set, otherwise to the project root or, if a
			// workgroup id is also set, to that workgroup's root.
			if (to.getParentUuid() != null) {
				if (to.getType() == CRType.Document) {
					content = new UCRDocument();
				} else {
					content = new UCRFolder();
				}
				content.setUuid(to.getUuid());
				content.setParentUuid(to.getParentUuid());
			} else if (projId == null) {
				// Move to user root folder
				content = new UCRDocument();
				content.setUuid(to.getUuid());
				// Moving to the user root blanks project and workgroup ids; for example project 12
				// without a workgroup yields UserId "", ProjectId "12" and WorkgroupId "".
				content.setProperty("UserId", session.getUserId());
				content.setProperty("ProjectId", "");
				content.setProperty("WorkgroupId", "");
				isMoveAcrossHierarchy = true;
			} else {
				// Move to project root folder
				content = new UCRDocument();
				content.setUuid(to.getUuid());
				content.setProperty("UserId", "");
				content.setProperty("ProjectId", String.valueOf(projId));
				isMoveAcrossHierarchy = true;
				if (workgroupId != null) { // Move to workgroup root folder
					content.setProperty("WorkgroupId", String.valueOf(workgroupId));
				} else {
					content.setProperty("WorkgroupId", "");
				}
			}
			// A SharePoint move into another root hierarchy sends no title; every other move sends
			// the transfer object's title.
			if (isSharePoint() && isMoveAcrossHierarchy) {
				// SharePoint moves across the hierarchy are done without a title
				content.setTitle(null);
			} else {
				content.setTitle(to.getTitle());
			}
			// The move may give the content a new uuid, so the follow-up update targets the uuid
			// the move returned.
			UCRContent movedContent = repository.move(ucrSession, content);
			String newUuid = movedContent.getUuid();
			content.setUuid(newUuid); // new uuid generated after move and should be updated
			repository.update(ucrSession, content);
			// The caller learns the new uuid only through this change to its own transfer object.
			to.setUuid(newUuid); // set the new uuid in TO object
			trackRecentDocument(session, movedContent);
		} catch (UCRContentAlreadyExistsException cae) {
			throw new CRContentAlreadyExistsException(cae.getMessage(), cae);
		} catch (UniversalContentRepositoryException ucre) {
			throw new ContentRepositoryException(
					"Failed updating document " + to.getUuid() + " from repository for db " + databaseId, ucre);
		}
	}

	@Override
	public void update(CRSessionTO session, String uuid, Map<String, Object> keyValueMap, boolean wpDocFieldsUpdated)
			throws ContentRepositoryException
	{
		// Every call fails; changes must go through the overload taking a transfer object.
		throw new ContentRepositoryException("Unsupported operation for UCR: update via uuid.");
	}

	@Override
	public void update(CRSessionTO session, CRTO to, Map<String, Object> keyValueMap, boolean wpDocFieldsUpdated)
			throws ContentRepositoryException {
		try {
			UCRSession ucrSession = toUcrSession(session);
			UCRContent content;
			if (to.getType() == CRType.Document) {
				content = new UCRDocument();
			} else {
				content = new UCRFolder();
			}
			content.setUuid(to.getUuid());
			// Title, dates and file path map to dedicated fields; any other key becomes a
			// repository property with the same name, keeping null as null.
			for (Map.Entry<String, Object> keyValuePair : keyValueMap.entrySet()) {
				String key = keyValuePair.getKey();
				if ("Title".equals(key)) {
					// The value for Title must be a String, and the date keys need Date values, or
					// the cast fails.
					content.setTitle((String) keyValuePair.getValue());
				} else if ("CreationDate".equals(key)
						&& UCRContentType.Document == content.getUCRContentType()) {
					((UCRDocument) content).setCreationDate((Date) keyValuePair.getValue());
				} else if ("LastModifiedDate".equals(key)
						&& UCRContentType.Document == content.getUCRContentType()) {
					((UCRDocument) content).setLastModifiedDate((Date) keyValuePair.getValue());
				} else if ("FilePath".equals(key)
						&& UCRContentType.Document == content.getUCRContentType()) {
					// FilePath is stored under the LocalFilePath property, the name checkOut uses;
					// for folders, FilePath and the date keys fall through to the generic property
					// branch.
					content.setProperty("LocalFilePath", String.valueOf(keyValuePair.getValue()));
				} else if ("WorkflowId".equals(key)) {
					content.setProperty("WorkflowId", String.valueOf(keyValuePair.getValue()));
				} else if ("WorkflowStatus".equals(key)) {
					content.setProperty("WorkflowStatus",
							String.valueOf(keyValuePair.getValue()));
				} else {
					String value = keyValuePair.getValue() == null ? null : String.valueOf(keyValuePair.getValue());
					content.setProperty(key, value);
				}
			}
			// Only the uuid and the listed fields are sent; the repository applies them to the
			// existing item.
			repository.update(ucrSession, content);
		} catch (UCRContentAlreadyExistsException e) {
			throw new CRContentAlreadyExistsException(e.getMessage(), e);
		} catch (UniversalContentRepositoryException ucre) {
			throw new ContentRepositoryException(ucre.getMessage(), ucre);
		}
	}

	// CRContentAlreadyExists
	@Override
	public List<CRFolderTO> addActivityWorkgroupDocuments(CRSessionTO crSession, Integer projectId, Integer workgroupId,
			Map<Integer, List<String>> activityDocMap) throws ContentRepositoryException {
		try {
			UCRSession ucrSession = toUcrSession(crSession);
			UCRFolder activityFolder = new UCRFolder();
			// One folder template is reused for every activity; only ActivityId changes per entry
			// before the activity folder is resolved with getRoot.
			activityFolder.setProperty("ProjectId", String.valueOf(projectId));
			activityFolder.setProperty("WorkgroupId", String.valueOf(workgroupId));
			List<CRFolderTO> folders = new ArrayList<CRFolderTO>(0);
			for (Map.Entry<Integer, List<String>> entry : activityDocMap.entrySet()) {
				Integer activityId = entry.getKey();
				activityFolder.setProperty("ActivityId", String.valueOf(activityId));
				String activityFolderId = repository.getRoot(ucrSession, activityFolder);
				List<String> documentIds = entry.getValue();
				for (String documentId : documentIds) {
					UCRReference reference = new UCRReference();
					// Each document is linked into the activity folder by a reference whose title
					// is the activity id.
					reference.setTitle(String.valueOf(activityId));
					reference.setContentUuid(documentId);
					reference.setParentUuid(activityFolderId);
					repository.addReference(ucrSession, reference);
				}
				activityFolder.setUuid(activityFolderId);
				CRFolderTO folder = (CRFolderTO) convertToCrTO(crSession, activityFolder);
				populateRootUuids(activityFolder, folder, ucrSession);
				// The activity id is set on the returned folder after conversion, so callers get
				// one folder per map entry, in map iteration order.
				folder.setActivityId(activityId);
				folders.add(folder);
			}
			return folders;
		} catch (UniversalContentRepositoryException ucre) {
			throw new ContentRepositoryException(ucre.getMessage(), ucre);
		}
	}

	@Override
	public void deleteActivityWorkgroupDocuments(CRSessionTO crSession, Map<String, List<String>> activityDocMap)
			throws ContentRepositoryException {
		try {
			UCRSession ucrSession = toUcrSession(crSession);
			// Each key is the uuid of an activity folder and each value lists the content uuids
			// whose references are removed from that folder.
			for (Map.Entry<String, List<String>> entry : activityDocMap.entrySet()) {
				String activityFolderUuid = entry.getKey();
				List<String> refsToBeRemoved = entry.getValue();
				for (String refUuid : refsToBeRemoved) {
					UCRReference ucrReference = new UCRReference();
					ucrReference.setParentUuid(activityFolderUuid);
					ucrReference.setContentUuid(refUuid);
					repository.delete(ucrSession, ucrReference);
				}
			}
		} catch (UniversalContentRepositoryException ucre) {
			throw new ContentRepositoryException(ucre.getMessage(), ucre);
		}
	}

	public boolean isPreviousDocVersionPreventingStartReview(CRSessionTO crSession, String uuid, String versionName)
			throws ContentRepositoryException {
		// With a null version name or no history the answer is false.
		boolean isPreventing = false;

		CRDocumentVersionTO[] allVersions = versionHistory(crSession, uuid);

		if (allVersions != null && versionName != null) {
			// Scans every version except the named one and stops at the first in review; for
			// example versions 1 (InReview) and 2 give true when asking about 2 and false when
			// asking about 1.
			for (int i = 0; i < allVersions.length && !isPreventing; i++) {
				CRDocumentVersionTO versionTO = allVersions[i];

				if (!versionName.equals(versionTO.getNumber())) {
					String reviewStatus = versionTO.getReviewStatus();

					// Only a version with an in-review status prevents a new review.
					isPreventing = WorkflowStatus.InReview.toString().equals(reviewStatus);
				}
			}
		}

		return isPreventing;
	}

	@Override
	public List<String> getAllVersionWorkflowIds(CRSessionTO crSession, String uuid, boolean ignoreCompletedReviews)
			throws ContentRepositoryException {
		List<String> results = new ArrayList<String>();

		CRDocumentVersionTO[] allVersions = versionHistory(crSession, uuid);

		if (allVersions != null) {
			for (CRDocumentVersionTO versionTO : allVersions) {
				String workflowId = versionTO.getWorkflowId();
				String reviewStatus = versionTO.getReviewStatus();
				// Versions without a workflow id are skipped; ids repeated across versions are
				// added once per version.
				if (hasText(workflowId) && isReviewAllowed(ignoreCompletedReviews, reviewStatus))
					results.add(workflowId);
			}
		}

		return results;
	}

	/**
	 * With ignoreCompletedReviews set, Approved, Rejected or Terminated reviews are dropped. For
	 * example, an InReview or blank status passes. Without the flag, every status passes.
	 */
	private boolean isReviewAllowed(boolean ignoreCompletedReviews, String reviewStatus){
		boolean isAllowed = true;
		if(isTerminalReviewStatus(reviewStatus) && ignoreCompletedReviews) isAllowed = false;
		return isAllowed;
	}

	private boolean isTerminalReviewStatus(String reviewStatus){
		// Approved, Rejected and Terminated count as finished reviews; any other text, including
		// null, does not.
		return (WorkflowStatus.Approved.toString().equals(reviewStatus) || WorkflowStatus
				.Rejected.toString().equals(reviewStatus) || WorkflowStatus
				.Terminated.toString().equals(reviewStatus));
	}

	@Override
	public void terminateReview(CRSessionTO to, String uuid, String version, String workflowId)
			throws ContentRepositoryException
	{
		// A null or blank workflow id means there is no review to end.
		if(workflowId == null || workflowId.trim().length() <= 0) return;  // Nothing to do.

		// Goes through update, so WorkflowId and WorkflowStatus take their dedicated branches
		// while WorkflowAction and Version are stored as plain properties on the document with
		// this uuid.
		Map map = new HashMap();
      	map.put( "WorkflowId", workflowId );
  		map.put( "WorkflowStatus", WorkflowStatus.Terminated.toString() );
  		map.put( "WorkflowAction", WorkflowAction.TERMINATE.name() );
  		map.put( "Version", version );
  		CRTO crto = new CRDocumentTO();
  		crto.setUuid(uuid);
  		update( to, crto, map, false );
	}

	@Override
	public boolean isBrowsingSupported() throws ContentRepositoryException {
		return repository.isBrowsingSupported();
	}

	@Override
	public boolean isReferenceSupported() {
		return repository.isReferenceSupported();
	}

	@Override
	public boolean isUpdateSupportedForCheckedOutDocument() {
		// Asks the backend whether a checked-out document can still be updated.
		return repository.canUpdateCheckouts();
	}

	@Override
	public boolean canSearchOnModifiedByFields() {
		// Search capabilities come from the backend's restrictions object.
		UCRSearchRestrictions restrictions = repository.getSearchRestrictions();
		return restrictions.canSearchLastModifiedBy();
	}

	@Override
	public boolean canSearchCurrentVersionOnly() {
		UCRSearchRestrictions restrictions = repository.getSearchRestrictions();
		return restrictions.canSearchCurrentVersionOnly();
	}

	@Override
	public boolean canSearchRecentDocuments() {
		UCRSearchRestrictions restrictions = repository.getSearchRestrictions();
		// Recent-document and workgroup-activity searches both run as reference searches in
		// search, so both capabilities come from reference search support.
		return restrictions.canSearchReferences();
	}

	@Override
	public boolean canSearchActivityWorkgroupDocuments() {
		UCRSearchRestrictions restrictions = repository.getSearchRestrictions();
		return restrictions.canSearchReferences();
	}

	@Override
	public CRFolderTO getRepositoryRoot(CRSessionTO to) throws ContentRepositoryException {
		try {
			// When the backend cannot browse, the feature-not-supported exception is thrown before
			// any session is converted.
			if (!repository.isBrowsingSupported()) throw new CRFeatureNotSupportedException();
			UCRSession session = toUcrSession(to);
			UCRFolder folder = new UCRFolder();
			folder.setUuid(repository.getRepositoryRoot(session));
			// The root uuid alone is looked up through getDetails so the returned folder carries
			// full details.
			return (CRFolderTO) convertToCrTO(to, (UCRFolder) repository.getDetails(session, folder));
		}
		catch (UniversalContentRepositoryException e) {
			throw new ContentRepositoryException("Failed to get repository root", e);
		}
	}

	@Override
	public String getDocumentRootNode(CRSessionTO crSession, CRTO to) throws ContentRepositoryException {
		// Not implemented.
		return null;
	}

	/**
	 * Reads the configured Type, maps it to a factory key and configures the admin session for
	 * that backend. An unknown key sets initialized to false and returns before any repository is
	 * created. Any exception is logged, not thrown, leaving initialized unchanged. Also called
	 * from updated to rebuild the repository.
	 */
	public void init()
	{
		try{
			this.converter = new TOConverter();
			tokenTracker = new TokenTracker();
			logger = LogMgrRegistry.getLogger2(UniversalContentRepositoryImpl.class);
			autovueTO = new AutovueConfig();
			String type = settingsManager.getAttributeDuplicatedSettingMapEx(
					"Database.Instance", "id", databaseId, "ContentRepository").get("Type");
			String factoryKey = this.converter.convertUCRFactoryKey(type);
			// The admin session created here is configured per backend and then used for
			// repository.init.
			UCRSession session = UCRRepositoryFactory.getInstance().createSession(factoryKey);
			PVSchema schema = new PVSchema();
			securityManager = null;
			if("UCROracle".equals(factoryKey)){
				Map oracleSettings = settingsManager.getAttributeDuplicatedSettingMapEx(
						"Database.Instance", "id", databaseId, "ContentRepository.Oracle");
				configureOracleSession(oracleSettings, session);
				schema.setRoot((String)oracleSettings.get("OracleHome"));
				// The Oracle branch is the only one that sets a security manager and takes the
				// schema root from OracleHome.
				deleteService = new OracleSyncDeleteServiceImpl(this);
				securityManager = new OracleSecurityManager();
				Map oracleAutovueSettings = settingsManager.getAttributeDuplicatedSettingMapEx(
						"Database.Instance", "id", databaseId, "ContentRepository.Oracle.Autovue");
				if(oracleAutovueSettings != null){
					String autovueEnabled = (String)oracleAutovueSettings.get("AutovueEnabled");
					String autovueUrl = (String)oracleAutovueSettings.get("URL");
					// Boolean.valueOf accepts only "true", ignoring case, so "TRUE" enables the
					// viewer while "yes" or a missing value leaves it disabled.
					autovueTO.setEnabled(Boolean.valueOf(autovueEnabled));
					autovueTO.setUrl(autovueUrl);
					autovueTO.setType(factoryKey);
				}
				repositoryType = "UCROracle";
			}else if("UCRJackRabbit".equals(factoryKey)){
				configureJackrabbitSession(settingsManager.getAttributeDuplicatedSettingMapEx(
						"Database.Instance", "id", databaseId, "ContentRepository.JackRabbit"), session);
				// The Jackrabbit delete service receives the database id and settings manager as
				// well as this service.
				deleteService = new JCRSyncDeleteService(databaseId, settingsManager, this);
				Map jackrabbitAutovueSettings = settingsManager.getAttributeDuplicatedSettingMapEx(
						"Database.Instance", "id", databaseId, "ContentRepository.JackRabbit.Autovue");
				if(jackrabbitAutovueSettings != null){
					String autovueEnabled = (String)jackrabbitAutovueSettings.get("AutovueEnabled");
					String autovueUrl = (String)jackrabbitAutovueSettings.get("URL");
					autovueTO.setEnabled(Boolean.valueOf(autovueEnabled));
					autovueTO.setUrl(autovueUrl);
					autovueTO.setType(factoryKey);
				}
				repositoryType = "UCRJackRabbit";
			}else if ("UCRSharePoint".equals(factoryKey)){
				configureSharePointSession(settingsManager.getAttributeDuplicatedSettingMapEx(
						"Database.Instance", "id", databaseId, "ContentRepository.SharePoint"), session);
				// The SharePoint delete service gets the admin session, which is also the shared
				// session in single-user mode.
				deleteService = new SharePointSyncDeleteService(this, session);
				// we don't support doc root.
				schema.setRoot("");
				Map sharePointAutovueSettings = settingsManager.getAttributeDuplicatedSettingMapEx(
						"Database.Instance", "id", databaseId, "ContentRepository.SharePoint.Autovue");
				if(sharePointAutovueSettings != null){
					String autovueEnabled = (String)sharePointAutovueSettings.get("AutovueEnabled");
					String autovueUrl = (String)sharePointAutovueSettings.get("URL");
					autovueTO.setEnabled(Boolean.valueOf(autovueEnabled));
					autovueTO.setUrl(autovueUrl);
					autovueTO.setType(factoryKey);
					// Relies on configureSharePointSession having stored the host property first,
					// so this line must follow it.
					autovueTO.setHost(session.getProperty("host").toString());
				}
				repositoryType = "UCRSharePoint";
			}else{
				initialized = false;
				return;
			}
			// The repository is created, given schema, logger and security manager, and only then
			// initialized with the configured session.
			repository = UCRRepositoryFactory.getInstance().createRepository(factoryKey);
			repository.setSchema(schema);
			// Integrate current logging framework with the new content service
			repository.setLogger(new PrimLogWrapper(logger));
			repository.setSecurityManager(securityManager);
			repository.init(session);
			initialized = true;
		}catch(Exception e){
			logger.error("Unable to initialize repository", e);
		}
	}

    private void configureSharePointSession(Map<String, String> map, UCRSession ucrSession)
	    	throws PhoenixException
	{
		// The login name doubles as the user id for the admin session.
		String loginName = map.get("LoginName");
		ucrSession.setLoginName(loginName);
		ucrSession.setUserId(loginName);
		// the stored SharePoint password is encrypted
		ucrSession.setPassword(PasswordCipher.decrypt(map.get("Password")));
		ucrSession.setProperty("host", map.get("HostName"));
		ucrSession.setProperty("domain", map.get("Domain"));
		ucrSession.setProperty("URL", map.get("LibraryURL"));
		ucrSession.setProperty("WSURL", map.get("WebServiceURL"));
		ucrSession.setProperty("REPOSITORY_ROOT_URL", map.get("ExternalLibraryURL"));
		// In single-user mode this admin session itself becomes the template cloned for every
		// request, and the viewer is switched off here.
		if("Single User".equals((String)map.get("AuthenticationMode"))){
			singleUserMode = true;
			singleUserSession = ucrSession;
			autovueTO.setEnabled(Boolean.FALSE);
		}
	}

	private void configureOracleSession(Map<String, String> map, UCRSession session)
			throws PhoenixException
	{
		session.setProperty("adapterConfigXml", "/com/pelsavia/infr/admin/configs/adapterconfig.xml");
		// The adapter name is made unique per database by appending the database id.
		session.setProperty("adapterName", "PrmCfg_" + databaseId);
		session.setProperty("host", map.get("Host"));
		session.setProperty("port", map.get("Port"));
		session.setProperty("SecurityGroup", map.get("SecurityGroup"));
		session.setProperty("SecurityAccount", map.get("SecurityAccount"));
		session.setProperty("DocumentType", map.get("DocumentType"));
		session.setProperty("Prefix", map.get("Prefix"));
		session.setProperty("adminUser", map.get("AdminUser"));
		// Oracle single-user mode is only passed to the repository as a session property;
		// singleUserMode stays unchanged, so toUcrSession still converts each caller's own
		// session.
		boolean isSingleUser = "Single User".equals(map.get("AuthenticationMode"));
		session.setProperty("isSingleUserMode", String.valueOf(isSingleUser));
		if(isSingleUser) autovueTO.setEnabled(Boolean.FALSE);
	}

	private void configureJackrabbitSession(Map<String, String> map, UCRSession session)
			throws PhoenixException
	{
		String adminUserName = map.get("AdminUserName");
		String adminPassword = PasswordCipher.decrypt(map.get("AdminPassword"));
		session.setLoginName(adminUserName);
		session.setPassword(adminPassword);
		session.setProperty("url", map.get("URL"));
		session.setProperty("dbId", databaseId);
		String workspaceName = map.get("WorkspaceName");
		// A missing or empty workspace name falls back to "PRIMACR", and a missing repository home
		// falls back to the bootstrap home directory.
		if(workspaceName == null || workspaceName.length() == 0) workspaceName = "PRIMACR";
		session.setProperty("workspaceName", workspaceName);
		String repositoryHome = map.get("RepositoryHome");
		if(repositoryHome == null || repositoryHome.length() == 0) repositoryHome = BootstrapHome.get();
		session.setProperty("repositoryHome", repositoryHome);
		session.setProperty("dbUserName", map.get("DatabaseUserName"));
		session.setProperty("dbUserPassword",
				PasswordCipher.decrypt(map.get("DatabasePassword")));
		boolean pooling = false;
		// default
		int maxConnections = 25;
		try{
			// Example: EnableConnectionPooling "true" with MaxConnections "40" gives a pool of 40;
			// a missing flag gives false and 25; a missing or non-numeric MaxConnections makes
			// parseInt throw, which is caught and logged.
			pooling = Boolean.parseBoolean(map.get("EnableConnectionPooling"));
			if(pooling) maxConnections = Integer.parseInt(map.get("MaxConnections"));
		}catch(Exception e){
		  	logger.warn("An error occurred when attempting to process connection pooling settings for content repository.  "
					+ "No pooling will be used.", e);
		}
		session.setProperty("enableConnectionPool", String.valueOf(pooling));
		session.setProperty("maxNumConnections",
				String.valueOf(maxConnections));
		// The Jackrabbit configuration and search-index files are given as classpath resource
		// paths.
		session.setProperty("jackrabbit_config.xml",
				"/com/pelsavia/infr/admin/configs/jackrabbit_config.xml");
		session.setProperty("jackrabbit_config.xsl",
				"/com/pelsavia/infr/admin/configs/jackrabbit_config.xsl");
		session.setProperty("jackrabbit_search_index_config.xml",
				"/com/pelsavia/infr/admin/configs/ucr_jackrabbit_search_index_config.xml");
		session.setProperty("checkForChildOnDelete", "false");
	}

	private void populateRootUuids(UCRContent source, CRTO destination, UCRSession ucrSession)
			throws UniversalContentRepositoryException
	{
		// Passing no cache makes each root lookup query the repository.
		populateRootUuidsCached(source, destination, ucrSession, null);
	}

	private void populateRootUuidsCached(UCRContent source, CRTO destination, UCRSession ucrSession, RootNodeCache cache)
			throws UniversalContentRepositoryException
	{
		String userId = source.getProperty("UserId");
		String projectId = source.getProperty("ProjectId");
		String workgroupId = source.getProperty("WorkgroupId");
		// A user id takes precedence: content with one gets only a user root, and project and
		// workgroup roots are filled only when the user id is empty. Example: UserId "", ProjectId
		// "5" and WorkgroupId "9" fill project 5's root and then workgroup 9's root.
		if(hasText(userId)) setUserRoot(destination, ucrSession, cache, userId);
		else if(hasText(projectId)){
			setProjectRoot(destination, ucrSession, cache, projectId);
			if(hasText(workgroupId)) setWorkgroupRoot(destination, ucrSession, cache, projectId, workgroupId);
		}
	}

	private void setWorkgroupRoot(CRTO destination, UCRSession ucrSession, RootNodeCache cache, String projectId,
			String workgroupId) throws UniversalContentRepositoryException
	{
		// Ids stored as properties must parse as integers, otherwise Integer.valueOf throws
		// NumberFormatException.
		Integer workgroupIdInt = Integer.valueOf(workgroupId);
		destination.setWorkgroupId(workgroupIdInt);
		String workgroupUuid = null;
		// The cache is keyed by workgroup id alone; on a miss the root is resolved from the
		// project and workgroup ids and stored for later items.
		if(cache != null) workgroupUuid = cache.getWorkgroupUuid(workgroupIdInt);
		if(workgroupUuid == null){
			UCRFolder temp = new UCRFolder();
			temp.setProperty("ProjectId", projectId);
			temp.setProperty("WorkgroupId", workgroupId);
			workgroupUuid = repository.getRoot(ucrSession, temp);
			if(cache != null) cache.addToWorkgroupCache(workgroupIdInt, workgroupUuid);
		}
		destination.setWorkgroupUuid(workgroupUuid);
	}

	private void setProjectRoot(CRTO destination, UCRSession ucrSession, RootNodeCache cache, String projectId)
			throws UniversalContentRepositoryException
	{
		// Same cache-then-repository lookup as for workgroups, keyed by project id.
		Integer projectIdInt = Integer.valueOf(projectId);
		destination.setProjectId(projectIdInt);
		String projectUuid = null;
		if(cache != null) projectUuid = cache.getProjectUuid(projectIdInt);
		if(projectUuid == null){
			UCRFolder temp = new UCRFolder();
			temp.setProperty("ProjectId", projectId);
			projectUuid = repository.getRoot(ucrSession, temp);
			if(cache != null) cache.addToProjectCache(projectIdInt, projectUuid);
		}
		destination.setProjectUuid(projectUuid);
	}

	private void setUserRoot(CRTO destination, UCRSession ucrSession, RootNodeCache cache, String userId)
			throws UniversalContentRepositoryException
	{
		// Same cache-then-repository lookup, keyed by user id, resolving the user's personal root
		// folder.
		Integer userIdInt = Integer.valueOf(userId);
		destination.setUserId(userIdInt);
		String userUuid = null;
		if(cache != null) userUuid = cache.getUserUuid(userIdInt);
		if(userUuid == null){
			UCRFolder temp = new UCRFolder();
			temp.setProperty("UserId", userId);
			userUuid = repository.getRoot(ucrSession, temp);
			if(cache != null) cache.addToUserCache(userIdInt, userUuid);
		}
		destination.setUserUuid(userUuid);
	}

	private boolean hasText(String value){
		// Null and empty both count as no value; whitespace counts as text.
		return (value != null && !value.isEmpty());
	}

	/**
	 * Copies secondary data from the TO to the content.
	 * @param crto
	 * 	The TO that has the data of interest.
	 * @param content
	 * 	The content to receive the data.
	 */
	private void copyIdsToContent(CRTO crto, UCRContent content)
	{
		// Null ids are skipped, so the content lacks the property rather than holding an empty
		// value.
		if(crto.getUserId() != null) content.setProperty("UserId", String.valueOf(crto.getUserId()));
		if(crto.getProjectId() != null)content.setProperty("ProjectId",
				String.valueOf(crto.getProjectId()));
		if(crto.getWorkgroupId() != null) content.setProperty("WorkgroupId",
				String.valueOf(crto.getWorkgroupId()));
		if(crto.getActivityId() != null) content.setProperty("ActivityId",
				String.valueOf(crto.getActivityId()));
		// The review-attachment flag is read only from document transfer objects, the type that
		// the cast requires.
		if(crto.getType() == CRType.Document && ((CRDocumentTO)crto).isReviewAttachment())
			content.setProperty("IsReviewAttachment", "true");
	}



	// injected
	public void setSettingsManager(SettingsManager settingsManager){
		// Must be set before init, which reads every backend setting through it.
		this.settingsManager = settingsManager;
	}

	// injected
	@Override
	public void setDatabaseId(String dbId){
		// Must be set before init; it selects the settings instance, names the Oracle adapter and
		// appears in error messages.
		this.databaseId = dbId;
	}

	@Override
	public void updated(String settingName, int updateType){
	}

	@Override
	public void updated( String settingName, int updateType, int instanceId, Collection<String> changedSettings ){
		// Reacts only to changes for this database's own instance id and only to the Jackrabbit
		// URL, user name, repository home or workspace name; for example instance 3 with
		// databaseId "3" and a changed WorkspaceName triggers a rebuild.
		if(databaseId.equals(String.valueOf(instanceId))){
			if(changedSettings.contains(
					"Database.Instance.ContentRepository.JackRabbit.URL") ||
					changedSettings.contains(
							"Database.Instance.ContentRepository.JackRabbit.UserName") ||
					changedSettings.contains(
							"Database.Instance.ContentRepository.JackRabbit.RepositoryHome") ||
					changedSettings.contains(
							"Database.Instance.ContentRepository.JackRabbit.WorkspaceName")){
				try{
					// The running repository is shut down first; if shutting down fails, init is
					// skipped and the old repository stays in place.
					repository.destroy(new UCRSession());
					init();
				}catch(UniversalContentRepositoryException e){
					logger.error("An exception occurred when attempting to reinitialize the content repository: " + e.getMessage(), e);
				}
			}
		}
	}

	@Override
	public JackrabbitUpgradeService getJackrabbitUpgradeService(){
		// Returns this service whenever the repository is initialized, whatever the backend, and
		// null otherwise.
		if(isContentRepositoryInitialized()) return this;
		else return null;
	}

	@Override
	public void exportSystemView(UCRSession ucrSession, String absolutePath, OutputStream out,
			boolean skipBinary, boolean noRecurse) throws ContentRepositoryException
	{
		try{
			// When the repository is not ready, nothing is written to the stream and no error is
			// raised.
			if(isContentRepositoryInitialized()){
				repository.exportSystemView(ucrSession, absolutePath, out, skipBinary, noRecurse);
			}
		}catch(UniversalContentRepositoryException e){
			throw new ContentRepositoryException(e.getMessage(), e);
		}
	}

	@Override
	public List<UCRVersion> getVersions(UCRSession ucrSession, String docUuid)
			throws ContentRepositoryException
	{
		// Stays null when the repository is not ready, so callers must tell that apart from an
		// empty version list.
		List<UCRVersion> results = null;
		try{
			if(isContentRepositoryInitialized()){
				results = repository.getVersions(ucrSession, docUuid);
			}
		}catch(UniversalContentRepositoryException e){
			throw new ContentRepositoryException(e.getMessage(), e);
		}
		return results;
	}

	@Override
	public void setOverrideAuthorOnCheckin(boolean override){
		// Affects only checkins made after this call.
		overrideAuthorOnCheckin = override;
	}

	public void setThreadPool(ThreadPool threadPool){
	}

	@Override
	public AutovueConfig getAutovueTO(){
		return autovueTO;
	}

	@Override
	public String getAutovueUrl(CRSessionTO to, String title, String documentUuid, String folderUuid)
		throws ContentRepositoryException{
		try{
			String url = "";
			// Oracle viewer links use the document id and login name, for example base "U", uuid
			// "D1" and login "u1" give "U?dID=D1&username=u1".
			if("UCROracle".equals(autovueTO.getType())){
				String loginName = to.getLoginName();
				url = autovueTO.getUrl() + "?dID=" + documentUuid + "&username=" + loginName;
			}else if("UCRSharePoint".equals(autovueTO.getType())){
				UCRSession session = toUcrSession(to);
				UCRFolder folder = new UCRFolder();
				folder.setUuid(folderUuid);
				UCRSearchCriteria criteria = new UCRSearchCriteria();
				// SharePoint needs list and item ids, so it searches the folder by title only, not
				// content, and reads them from the first hit; the search must find at least one
				// match.
				criteria.setTitle(title);
				criteria.setTitleAndContent(false);
				UCRContent[] contents = repository.search(session, folder, criteria);
				String property = contents[0].getProperty("ListId");
				String property1 = contents[0].getProperty("ItemId");
				url = autovueTO.getUrl() + "?ListId=" + property + "&ItemId=" + property1;
			}else{
				// Any other type uses the application's own relative viewing URL for the document.
				url = "/crdocuments/tmp?documentUuid=" + documentUuid + "&craction=view";
			}
			return url;
		}catch(UniversalContentRepositoryException e){
			throw new ContentRepositoryException("Failed to get Autovue Url");
		}
	}

	@Override
	public boolean isAuditHistorySupported(){
		return repository.isAuditHistorySupported();
	}

	@Override
	public boolean isDocumentReviewSupported(){
		return repository.isDocumentReviewSupported();
	}

	@Override
	public boolean isMoveSupported(){
		// Reports move support for every backend without asking the repository.
		return true;
	}

	/**
	 * Adapts the application logger to the commons-logging Log interface the repository expects;
	 * fatal messages are logged as errors.
	 */
	private static class PrimLogWrapper implements Log {
		private final PrimLogger primLogger;

		PrimLogWrapper(PrimLogger primLogger) {
			this.primLogger = primLogger;
		}

		@Override
		public void debug(Object msg) {
			primLogger.debug(msg);
		}

		@Override
		public void debug(Object msg, Throwable t) {
			primLogger.debug(msg, t);
		}

		@Override
		public void error(Object msg) {
			primLogger.error(msg);
		}

		@Override
		public void error(Object msg, Throwable t) {
			primLogger.error(msg, t);
		}

		public void fatal(Object msg) {
			primLogger.error(msg);
		}

		public void fatal(Object msg, Throwable t) {
			primLogger.error(msg, t);
		}

		@Override
		public void info(Object msg) {
			primLogger.info(msg);
		}

		@Override
		public void info(Object msg, Throwable t) {
			primLogger.info(msg, t);
		}

		public boolean isDebugEnabled() {
			// Every level check answers true, so the wrapper itself never suppresses a message
			// before passing it to the application logger.
			return true;
		}

		public boolean isErrorEnabled() {
			return true;
		}

		public boolean isFatalEnabled() {
			return true;
		}

		public boolean isInfoEnabled() {
			return true;
		}

		public boolean isTraceEnabled() {
			return true;
		}

		public boolean isWarnEnabled() {
			return true;
		}

		@Override
		public void trace(Object msg) {
			primLogger.trace(msg);
		}

		@Override
		public void trace(Object msg, Throwable t) {
			primLogger.trace(msg, t);
		}

		@Override
		public void warn(Object msg) {
			primLogger.warn(msg);
		}

		@Override
		public void warn(Object msg, Throwable t) {
			primLogger.warn(msg, t);
		}
	}
}
