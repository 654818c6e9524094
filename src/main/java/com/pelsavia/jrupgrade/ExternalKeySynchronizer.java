package com.pelsavia.jrupgrade;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.SpwDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.util.EncodingUtil;
import com.pelsavia.common.value.InvalidYesNoException;
import com.pelsavia.infr.srvcs.cr.CRDocumentTO;
import com.pelsavia.infr.srvcs.cr.CRFolderTO;
import com.pelsavia.infr.srvcs.cr.CRTO;
import com.pelsavia.infr.srvcs.cr.ContentRepositoryException;
import com.pelsavia.infr.srvcs.cr.ContentRepositoryService;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to synchronize external CR keys from the content repository to the business objects
 * 
 */
public class ExternalKeySynchronizer {
	private ContentRepositoryService crService;
	private PSessionCommands session;
	private BOAccessor boAccessor;

	public ExternalKeySynchronizer(PSessionCommands session,
			ContentRepositoryService crService,
			BOAccessor boAccessor) {
		this.session = session;
		this.crService = crService;
		this.boAccessor = boAccessor;
	}

	/**
	 * Synchronizes external keys from CR to JR
	 * @param crTo CRTO object containing current workgroup/user context
	 * @param businessObjects BOs associated with workgroup/user
	 * 
	 * @throws PhoenixException
	 */
	public void handleProjectCRExternalKey(CRTO crTo, BusinessObject[] businessObjects) throws PhoenixException {
		// A null array is a no-op. Each BO is synced against its own folder.
		if(businessObjects!=null) {
			for(BusinessObject businessObject: businessObjects) {
				CRTO relevantFolder = createFolderTO(crTo, businessObject);
				syncFolderKey(crTo, businessObject, relevantFolder);
			}
		}
	}

	/**
	 * Loads and syncs external keys from CR to JR
	 * @param crTo CRTO object containing the workgroup/user
	 * @param relevantBo Initial BO associated with workgroup/user
	 * @param relevantFolder The folder used to get associated CR uuid
	 * 
	 * @throws PhoenixException
	 */
	protected void syncFolderKey(CRTO crTo, BusinessObject relevantBo, CRTO relevantFolder) throws PhoenixException {
		try {
			String uuid = this.crService.getRootNode(this.session.getCRSession(), relevantFolder);
			if(isUuidChanged(relevantBo, uuid)) {
				// Users are always updated; projects and workgroups only when their project is not
				// locked.
				if(relevantBo instanceof User || isProjectUnlocked(relevantBo)) {
					this.boAccessor.updateUuidForBO(relevantBo, uuid);
				}
			}
		} catch (InvalidYesNoException iyne) {
			// A null project id is reported as 0 in the message.
			int projectId = crTo.getProjectId()==null ? 0 : crTo.getProjectId();
			throw new PhoenixException("Error validating project " + projectId + " checked out status", iyne);
		} catch (ContentRepositoryException e) {
			throw new PhoenixException("Error getting root node uuid", e);
		} catch (NullPointerException npe) {
			// possible when CR and the database are inconsistent, e.g. the root node doesn't exist
			throw new PhoenixException("Error getting root node uuid", npe);
		}
	}

	protected boolean isUuidChanged(BusinessObject bo, String uuid) throws PhoenixException {
		String uuidFromBo = null;
		if(bo!=null) {
			uuidFromBo = bo.getValue(ProjwbsDef.FLD_ExternalCRKey);
		}
		boolean areDifferent;
		// A null uuid from the repository counts as a change unless the BO key is also null.
		if(uuid==null && uuidFromBo==null) {
			// both uuid values are null
			areDifferent = false;
		}
		else {
			areDifferent = uuid==null || !uuid.equals(uuidFromBo);
		}
		return areDifferent;
	}

	/**
	 * A BO without a project id counts as unlocked.
	 */
	private boolean isProjectUnlocked(BusinessObject bo) throws PhoenixException, InvalidYesNoException {
		String projectId = bo.getValue(ProjwbsDef.FLD_ProjectId);
		if(projectId!=null) {
			return !(ReqMgrFactory.getReqMgr().isProjectLocked(session.getRequest(), projectId));
		}
		// in this case we have some non-project related data. This
		// can be either a user object or a workgroup inside EPS
		return true;
	}

	/**
	 * Loads and returns business objects used to sync external keys
	 * @param crTo CRTO object containing current workgroup/user context
	 * @return BusinessObject array with either user, global workgroup and project or
	 * project workgroup and relevant project object 
	 * @throws PhoenixException
	 */
	public BusinessObject[] getRelevantBusinessObjects(CRTO crTo) throws PhoenixException {
		List<BusinessObject> businessObjects = new ArrayList<BusinessObject>();
		Integer projectId = crTo.getProjectId();
		Integer workgroupId = crTo.getWorkgroupId();
		// A workgroup gives two BOs, its Spw and its project, and both must exist; otherwise
		// BONotFoundException is thrown.
		if(workgroupId != null) {
			BusinessObject spw = this.boAccessor.loadSpw(workgroupId);
			// check if we actually load an object. If we don't, a custom exception is
			// thrown to indicate that object was not found.
			if(spw == null) {
				throw new BONotFoundException(SpwDef.SPW_DEF,
						"Workgroup no longer exists in database:" + workgroupId);
			}
			businessObjects.add(spw);
			
			BusinessObject projwbs= this.boAccessor.loadProjwbsByProjectId(projectId);
			// check if we actually load an object. If we don't, a custom exception is
			// thrown to indicate that object was not found.
			if(projwbs == null) {
				throw new BONotFoundException(ProjwbsDef.PROJWBS_DEF,
                    "Project no longer exists in database:" + projectId);
			}
			businessObjects.add(projwbs);
		}
		else if(projectId != null) {
			BusinessObject projwbs = this.boAccessor.loadProjwbsByProjectId(projectId);
			// check if we actually load an object. If we don't, a custom exception is
			// thrown to indicate that object was not found.
			if(projwbs == null) {
				throw new BONotFoundException(ProjwbsDef.PROJWBS_DEF,
                     "Project no longer exists in database:" + projectId);
			}
			businessObjects.add(projwbs);
		}
		else {
			BusinessObject user = this.boAccessor.loadUser(crTo.getUserId());
			// check if we actually load an object. If we don't, a custom exception is
			// thrown to indicate that object was not found.
			if(user == null) {
				throw new BONotFoundException(UserDef.USER_DEF,
						"User no longer exists in database:" + crTo.getUserId());
			}
			businessObjects.add(user);
		}

		return businessObjects.toArray(new BusinessObject[businessObjects.size()]);
	}

	/**
	 * Creates a CRTO 
	 * @param crTo CRTO object containing current workgroup/user context
	 * @param bo Business object associated with workgroup/user
	 * @return CR folder TO used to retrieve uuid
	 * @throws PhoenixException
	 */
	protected CRTO createFolderTO(CRTO crTo, BusinessObject bo) throws PhoenixException {
		CRTO crto = new CRFolderTO();
		Integer projectId = crTo.getProjectId();
		Integer workgroupId = crTo.getWorkgroupId();
		// Folders are matched by BO name; any other BO gets an empty folder TO.
		if(ProjwbsDef.PROJWBS_BO_NAME.equals(bo.getBOName())) {
			crto.setProjectId(projectId);
		}
		else if(SpwDef.SPW_BO_NAME.equals(bo.getBOName())) {
			crto.setProjectId(projectId);
			crto.setWorkgroupId(workgroupId);
		}
		else if(UserDef.USER_BO_NAME.equals(bo.getBOName())) {
			crto.setUserId(Integer.valueOf(((User) bo).getUserId()));
		}
		return crto;
	}

	/**
	 * Sets CR service
	 * @param repositoryService content repository service 
	 */
	public void setRepositoryService(ContentRepositoryService repositoryService) {
		this.crService = repositoryService;
	}

	public void updateWPDocument(Integer wpDocId, String crExternalKey) throws PhoenixException {
		if (wpDocId != null && crExternalKey != null) {
			this.boAccessor.updateWPDocument(wpDocId, crExternalKey);
		}
	}

	/**
	 * Looks up the document by its old uuid first, and falls back to project, decoded title and
	 * author. If neither finds it, an error is logged and nothing is updated.
	 */
	public void syncWPDocument(String oldUuid, String newUuid, CRDocumentTO doc, String originalTitle)
			throws PhoenixException {
		Integer oldWPDocId = this.boAccessor.getWPDocumentIdByUuid(oldUuid);
		if (oldWPDocId == null) {
			String originalTitleDecoded = EncodingUtil.decodeHTML(originalTitle);
			// get the WPDocument id
			WPDocumentNaturalKey wpDocNaturalKey = new WPDocumentNaturalKey(doc.getProjectId(),
					originalTitleDecoded, doc.getAuthor());
			oldWPDocId = this.boAccessor.getWPDocumentIdByNaturalKey(wpDocNaturalKey);
			if (oldWPDocId == null) {
				UpgradeDriver.UPGRADE_LOGGER.error("Existing WPDocument record not found for old uuid = " + oldUuid
						+ wpDocNaturalKey);
			}
		}
		if (oldWPDocId != null) {
			this.updateWPDocument(oldWPDocId, newUuid);
		}
	}
}
