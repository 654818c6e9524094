/*
 * Implements BOAccessor against the PSessionCommands given to the constructor, loading business
 * objects through ClientDAOFactory DAOs with a comma-joined field list and, where filtered, a
 * filter string whose '?' placeholders are bound in the same order on PRequestOptions. Projwbs
 * lookups by wbs id or project id pass through loadProjwbsByKey, loadProjwbs and loadProjwbsArray,
 * which builds one filter and keeps only the first match. getProjectWbsIdForWorkgroup,
 * getProjectIdByWbsId and getUserName wrap the load methods and return one value, or null when
 * nothing loads. Update methods obtain a BO, set one field, and send its modified fields to the
 * request manager from ReqMgrFactory using the session's request.
 */
package com.pelsavia.jrupgrade;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientBOCreator;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.client.Initiation;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.Spw;
import com.pelsavia.bo.schema.client.TemplateCategory;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.client.WPDocument;
import com.pelsavia.bo.schema.def.InitiationDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.SpwDef;
import com.pelsavia.bo.schema.def.TemplateCategoryDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Types;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BOAccessorImpl implements BOAccessor {

	/**
	 * Carries either a wbs id or a project id; loadProjwbsArray filters on projectId when it is
	 * non-null and otherwise on wbsId, even if wbsId is null.
	 */
	class ProjectKey {
		Integer wbsId;
		Integer projectId;
	}

	public BOAccessorImpl(PSessionCommands psession) {
		session = psession;
	}

	/**
	 * Used by every load and update in this class, and its request is what the request manager
	 * receives on updates.
	 */
	private PSessionCommands session;

	@Override
	public BusinessObject loadProjwbsByWbsId(Integer wbsId) throws PhoenixException {
		// Only wbsId is set, so loadProjwbsArray falls through to the wbs id branch.
		ProjectKey projectKey = new ProjectKey();
		projectKey.wbsId = wbsId;
		return loadProjwbsByKey(projectKey);
	}

	@Override
	public BusinessObject loadProjwbsByProjectId(Integer projectId) throws PhoenixException {
		ProjectKey projectKey = new ProjectKey();
		// A non-null projectId takes precedence over wbsId in loadProjwbsArray.
		projectKey.projectId = projectId;
		return loadProjwbsByKey(projectKey);
	}

	/**
	 * Passes a null uuid so no uuid set is built and the key alone chooses the filter.
	 */
	private BusinessObject loadProjwbsByKey(ProjectKey projectKey) throws PhoenixException {
		StringBuilder fields = new StringBuilder(ProjwbsDef.FLD_ExternalCRKey);
		fields.append(",").append(ProjwbsDef.FLD_ProjectId);
		return loadProjwbs(projectKey, fields.toString(), (String)null, session);
	}

	@Override
	public BusinessObject loadSpw(Integer workgroupId) throws PhoenixException {
		// The field list mixes ProjwbsDef constants with SpwDef's workspace type; the Spw is
		// loaded by object id, and workgroupId must be non-null because intValue is called on it.
		StringBuilder builder = new StringBuilder(ProjwbsDef.FLD_ExternalCRKey);
		builder.append(",").append(ProjwbsDef.FLD_ProjectId);
		builder.append(",").append(SpwDef.FLD_WorkspaceType);
		return ClientDAOFactory.getInstance().getDAO(Spw.class).load(session, builder.toString(),
				new ObjectId(workgroupId.intValue()));
	}

	/**
	 * Chooses one filter: a non-null set becomes an OR clause over external CR keys, else project
	 * id, else wbs id; three fixed conditions follow. For project id 42 the binds are 42, "Y",
	 * "Y", matching the three '?' in order.
	 */
	protected Projwbs[] loadProjwbsArray(ProjectKey key, String s, Set<String> set, PSessionCommands commands) throws PhoenixException {
		StringBuilder builder = null;
		PRequestOptions options = new PRequestOptions();
		if(set != null) {
			// An empty set returns null without querying; loadProjwbs treats that as not found.
			if(set.isEmpty()) {
				return null;
			}
			// No bind parameter is added in this branch, so the first bound value is the first "Y"
			// below.
			builder = new StringBuilder(
				SQLStatementUtil.getORClause(
					ProjwbsDef.FLD_ExternalCRKey, 
					set.toArray(new String[set.size()]),
					Types.VARCHAR
				)
			);
		}
		else if(key.projectId != null) {
			builder = new StringBuilder(ProjwbsDef.FLD_ProjectId);
			builder.append(" = ?");
			options.addBindParam(Types.VARCHAR, key.projectId);
		} else {
			builder = new StringBuilder(ProjwbsDef.FLD_WbsId);
			builder.append(" = ?");
			options.addBindParam(Types.VARCHAR, key.wbsId);
		}
		// The leading spaces keep each appended condition apart from the text before it.
		builder.append(" and ProjectOriginalId IS NULL ");
		builder.append(" and ProjectProjectFlag = ? ");
		builder.append(" and ProjectFlag = ? ");
		// These two "Y" binds must stay after the key bind so they line up with the two flag
		// placeholders.
		options.addBindParam(Types.VARCHAR, "Y");
		options.addBindParam(Types.VARCHAR, "Y");
		// Lets requested projects be returned and skips the security check for Projwbs loads.
		options.setOption(PRequestOptionItem.PROJWBS_DONT_HIDE_REQUESTED_PROJECTS, Boolean.TRUE);
		options.setOption(PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_LOAD, "Projwbs");
		return ClientDAOFactory.getInstance().getDAO(Projwbs.class).load(
				commands, 
				s, 
				builder.toString(), 
				options
		);
	}

	/**
	 * A non-null projectUuid becomes a one-element set, which overrides the key in
	 * loadProjwbsArray.
	 */
	protected Projwbs loadProjwbs(ProjectKey projectKey, String fields, String projectUuid, PSessionCommands psession) throws PhoenixException {
		Set<String> projectUuids = null;
		if(projectUuid!=null) {
			projectUuids = new HashSet<String>();
			projectUuids.add(projectUuid);
		}
		Projwbs[] wbs = loadProjwbsArray(projectKey, fields, projectUuids, psession);
		// When several rows match, only the first one the DAO returned is used; null or empty
		// gives null.
		if(wbs!=null && wbs.length > 0) {
			return wbs[0];
		}
		return null;
	}

	@Override
	public BusinessObject loadUser(Integer userId) throws PhoenixException {
		StringBuilder builder = new StringBuilder(UserDef.FLD_ExternalCRKey);
		builder.append(",").append(UserDef.FLD_UserId);
		builder.append(",").append(UserDef.FLD_UserName);
		return ClientDAOFactory.getInstance().getDAO(User.class).load(session, builder.toString(),
				new ObjectId(userId.intValue()));
	}

	@Override
	public BusinessObject loadWPDocumentByDocId(Integer docId) throws PhoenixException {
		StringBuilder builder = new StringBuilder(WPDocumentDef.FLD_ContentRepositoryDocumentId);
		builder.append(",").append(WPDocumentDef.FLD_DocumentId);
		builder.append(",").append(WPDocumentDef.FLD_ManagementType);
		return ClientDAOFactory.getInstance().getDAO(WPDocument.class).load(session,
				builder.toString(), new ObjectId(docId));
	}

	/**
	 * Filters on the content repository document id equal to uuid and returns the first match's
	 * document id, or null.
	 */
	@Override
	public Integer getWPDocumentIdByUuid(String uuid) throws PhoenixException {
		Integer integer = null;

		StringBuilder builder = new StringBuilder(WPDocumentDef.FLD_ContentRepositoryDocumentId);
		builder.append(",").append(WPDocumentDef.FLD_DocumentId);
		builder.append(",").append(WPDocumentDef.FLD_ManagementType);

		PRequestOptions options = new PRequestOptions();
		options.addBindParam(Types.VARCHAR, uuid);

		WPDocument[] documents = ClientDAOFactory.getInstance().getDAO(
				WPDocument.class).load(session, builder.toString(),
				WPDocumentDef.FLD_ContentRepositoryDocumentId + "=?", options);
		if (documents != null && documents.length > 0) {
			integer = Integer.valueOf(documents[0].getDocumentId());
		}

		return integer;
	}

	/**
	 * Filter is project id, then title, then author, each "= ?", with binds added in that same
	 * order; the title is bound without its file extension.
	 */
	@Override
	public Integer getWPDocumentIdByNaturalKey(WPDocumentNaturalKey naturalKey) throws PhoenixException {
		Integer integer = null;
		StringBuilder builder = new StringBuilder(WPDocumentDef.FLD_ContentRepositoryDocumentId);
		builder.append(",").append(WPDocumentDef.FLD_DocumentId);
		builder.append(",").append(WPDocumentDef.FLD_ManagementType);

		StringBuilder filterBuilder = new StringBuilder();
		PRequestOptions options = new PRequestOptions();
		filterBuilder.append(WPDocumentDef.FLD_ProjectId);
		filterBuilder.append(" = ?");
		options.addBindParam(Types.VARCHAR, naturalKey.getProjectId());
		filterBuilder.append(" and ");
		filterBuilder.append(WPDocumentDef.FLD_DocumentTitle);
		filterBuilder.append(" = ?");
		options.addBindParam(Types.VARCHAR, stripFileExtension(naturalKey));
		filterBuilder.append(" and ");
		filterBuilder.append(WPDocumentDef.FLD_Author);
		filterBuilder.append(" = ?");
		options.addBindParam(Types.VARCHAR, naturalKey.getAuthorName());

		WPDocument[] documents = ClientDAOFactory.getInstance().getDAO(
				WPDocument.class).load(session, builder.toString(), filterBuilder.toString(), options);
		if (documents != null && documents.length > 0) {
			integer = Integer.valueOf(documents[0].getDocumentId());
		}

		return integer;
	}

	/**
	 * Cuts from the last dot: "report.v2.pdf" gives "report.v2"; ".profile" stays unchanged since
	 * the dot is at index 0, and "notes" stays unchanged since lastIndexOf returns -1.
	 */
	private String stripFileExtension(WPDocumentNaturalKey naturalKey) {
		String result = naturalKey.getOriginalTitle();
		int lastDotPos = result.lastIndexOf('.');
		if (lastDotPos > 0) {
			result = result.substring(0, lastDotPos);
		}
		return result;
	}

	/**
	 * Builds a fresh BO of the same class and object id, so the update carries only the key field
	 * set here rather than whatever the passed BO has modified.
	 */
	@Override
	public void updateUuidForBO(BusinessObject bo, String uuid) throws PhoenixException {
		BusinessObject crBoToModify = ClientBOCreator.create(session, bo.getClass(), bo.getObjectId());

		String crExternalKeyFieldName = ProjwbsDef.FLD_ExternalCRKey;
		// WPDocument stores its uuid in the content repository document id field; every other BO
		// name uses the external CR key field.
		if ("WPDocument".equals(crBoToModify.getBOName())) {
			crExternalKeyFieldName = WPDocumentDef.FLD_ContentRepositoryDocumentId;
		}
		crBoToModify.setValue(crExternalKeyFieldName, uuid);
		// check if dao exists for that bo name
		if (ClientDAOFactory.getInstance().getDAO(bo.getClass()) != null) {
			// Sent only when a DAO exists for the BO class; this update variant bypasses security
			// and passes the BO's wbs context id.
			ReqMgrFactory.getReqMgr().updateObjectWithWbsContextByPassSecurity(session.getRequest(),
					crBoToModify.getBOName(), crBoToModify.getObjectId(), crBoToModify.getPrmRowSet(),
					crBoToModify.getModifiedFieldsIds(), crBoToModify.getWbsContextId());
		}
	}

	@Override
	public void updateWPDocument(Integer wpDocId, String crExternalKey) throws PhoenixException {
		// Loads the document with its three key fields; a missing document raises PhoenixException
		// instead of returning.
		BusinessObject crBoToModify = loadWPDocumentByDocId(wpDocId);
		if (crBoToModify == null) {
			throw new PhoenixException("Unable to load WPDocument for document id: " + wpDocId);
		}
		crBoToModify.setValue(WPDocumentDef.FLD_ContentRepositoryDocumentId, crExternalKey);
		ReqMgrFactory.getReqMgr().updateObjectWithWbsContextByPassSecurity(session.getRequest(),
				crBoToModify.getBOName(), crBoToModify.getObjectId(), crBoToModify.getPrmRowSet(),
				crBoToModify.getModifiedFieldsIds(), crBoToModify.getWbsContextId());
	}

	@Override
	public Integer getProjectWbsIdForWorkgroup(Integer workgroupId) throws PhoenixException {
		// Null when the Spw does not load; otherwise its wbs id.
		Spw spw = (Spw) loadSpw(workgroupId);

		Integer wbsId = null;
		if (spw != null) {
			wbsId = Integer.valueOf(spw.getWbsId());
		}
		return wbsId;
	}

	@Override
	public Integer getProjectIdByWbsId(Integer wbsId) throws PhoenixException {
		// Goes through the wbs id filter, which also requires the project flags, so a wbs id
		// failing those conditions yields null.
		Projwbs projwbs = (Projwbs) loadProjwbsByWbsId(wbsId);
		Integer projectId = null;
		if (projwbs != null) {
			projectId = Integer.valueOf(projwbs.getProjectId());
		}
		return projectId;
	}

	@Override
	public String getUserName(String userId) throws PhoenixException {
		// Integer.parseInt throws NumberFormatException for a null or non-numeric userId.
		User user = (User) loadUser(Integer.parseInt(userId));
		String username = null;
		if (user != null) {
			username = user.getUserName();
		}
		return username;
	}

	/**
	 * Loads initiations whose process flag is 'N', skipping the security check for the Initiation
	 * BO.
	 */
	@Override
	public BusinessObject[] loadProjectInitiations() throws PhoenixException {
		StringBuilder builder = new StringBuilder(InitiationDef.FLD_InitiationId);
		builder.append(",").append(InitiationDef.FLD_UserId);
		builder.append(",").append(InitiationDef.FLD_Name);
		builder.append(",").append(InitiationDef.FLD_ProjectId);
		builder.append(",").append(InitiationDef.FLD_SubmittedDate);
		builder.append(",").append(InitiationDef.FLD_ProcessFlag);
		builder.append(",").append(InitiationDef.FLD_TemplateId);

		StringBuilder filterBuilder = new StringBuilder(InitiationDef.FLD_ProcessFlag);
		filterBuilder.append("=?");

		PRequestOptions options = new PRequestOptions();
		options.setOption(PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_LOAD,
				InitiationDef.INITIATION_BO_NAME);
		// The single 'N' bind fills the one '?' in the process flag filter.
		options.addBindParam(Types.CHAR, 'N');

		return ClientDAOFactory.getInstance().getDAO(Initiation.class).load(session, builder.toString(),
				filterBuilder.toString(), options);
	}

	/**
	 * Loads template categories whose project flag is 'Y', skipping the load security check, and
	 * maps each category name to its id.
	 */
	@Override
	public Map<String, String> loadTemplateCategories() throws PhoenixException {
		StringBuilder builder = new StringBuilder(TemplateCategoryDef.FLD_TemplateCategoryId);
		builder.append(",").append(TemplateCategoryDef.FLD_TemplateCategoryName);
		builder.append(",").append(TemplateCategoryDef.FLD_ProjectFlag);

		StringBuilder filterBuilder = new StringBuilder(TemplateCategoryDef.FLD_ProjectFlag);
		filterBuilder.append("=?");

		PRequestOptions options = new PRequestOptions();
		options.setOption(PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_LOAD,
				TemplateCategoryDef.TEMPLATECATEGORY_BO_NAME);
		options.addBindParam(Types.CHAR, 'Y');

		TemplateCategory[] categorys = ClientDAOFactory.getInstance().getDAO(
				TemplateCategory.class).load(session, builder.toString(), filterBuilder.toString(), options);
		Map catMap = new HashMap();

		// When two categories share a name, the one later in the array overwrites the earlier
		// entry.
		for (int i = 0; i < categorys.length; i++) {
			catMap.put(categorys[i].getTemplateCategoryName(), categorys[i].getTemplateCategoryId());
		}
		return catMap;
	}

	/**
	 * Sets the template id on a fresh BO of the same class and id; unlike updateUuidForBO it uses
	 * updateObject, without wbs context or security bypass.
	 */
	@Override
	public void updateProjectInitiation(BusinessObject bo, String externalKey) throws PhoenixException {
		BusinessObject boToModify = ClientBOCreator.create(session, bo.getClass(), bo.getObjectId());

		String idKeyFieldName = InitiationDef.FLD_TemplateId;
		boToModify.setValue(idKeyFieldName, externalKey);
		// check if dao exists for that bo name
		if (ClientDAOFactory.getInstance().getDAO(bo.getClass()) != null) {
			ReqMgrFactory.getReqMgr().updateObject(session.getRequest(), boToModify.getBOName(),
					boToModify.getObjectId(), boToModify.getPrmRowSet(), boToModify.getModifiedFieldsIds());
		}
	}
}
