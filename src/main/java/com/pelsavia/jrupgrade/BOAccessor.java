package com.pelsavia.jrupgrade;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;

import java.util.Map;

/**
 * Data access used while upgrading content repository keys. Every load returns null rather than
 * throwing when the row is missing, so callers decide whether absence is an error. Writes go
 * straight to the stored row and only touch the external key or template id fields.
 */
public interface BOAccessor {

	/**
	 * Loads and returns a SPW BO.
	 * 
	 * @param workgroupId The workgroup id
	 * @return the SPW BO, returns null if not found
	 * @throws PhoenixException
	 */
	public BusinessObject loadSpw(Integer workgroupId) throws PhoenixException;

	/**
	 * Loads and returns a Projwbs BO by wbs id.
	 * 
	 * @param wbsId The wbs id
	 * @return the Projwbs BO, returns null if not found
	 * @throws PhoenixException
	 */
	public BusinessObject loadProjwbsByWbsId(Integer wbsId) throws PhoenixException;

	/**
	 * Loads and returns a Projwbs BO by project id.
	 * 
	 * @param projectId The project id
	 * @return the Projwbs BO, returns null if not found
	 * @throws PhoenixException
	 */
	public BusinessObject loadProjwbsByProjectId(Integer projectId) throws PhoenixException;

	/**
	 * Loads and returns a User BO.
	 * 
	 * @param userId The user's id
	 * @return the User BO, returns null if not found
	 * @throws PhoenixException
	 */
	public BusinessObject loadUser(Integer userId) throws PhoenixException;

	/**
	 * Loads and returns a WPDocument BO.
	 * 
	 * @param docId The document's id
	 * @return the WPDocument BO, returns null if not found
	 * @throws PhoenixException
	 */
	public BusinessObject loadWPDocumentByDocId(Integer docId) throws PhoenixException;

	/**
	 * Gets the WPDocument id. Use the old UUID to get the ID.
	 * 
	 * @param uuid The UUID of the document before upgrade
	 * @return the document id, if found, null if not found
	 * @throws PhoenixException
	 */
	Integer getWPDocumentIdByUuid(String uuid) throws PhoenixException;

	/**
	 * Loads the WPDocument id using natural key. The uniqueness of a WPDocument
	 * is defined by the title, the authorName and the projectId.
	 * 
	 * @param naturalKey
	 *            The document natural key
	 * @return the document id, if found, null if not found
	 * @throws PhoenixException
	 */
	public Integer getWPDocumentIdByNaturalKey(WPDocumentNaturalKey naturalKey)
			throws PhoenixException;

	/**
	 * Updates the uuid of a BO.
	 * 
	 * @param bo
	 *            The BO to update
	 * @param uuid
	 *            The new uuid
	 * @throws PhoenixException
	 */
	public void updateUuidForBO(BusinessObject bo, String uuid) throws PhoenixException;

	/**
	 * Updates the uuid of a WPDocument.
	 * 
	 * @param wpDocId
	 *            The WPDocument id to update
	 * @param crExternalKey
	 *            The new uuid
	 * @throws PhoenixException
	 */
	public void updateWPDocument(Integer wpDocId, String crExternalKey) throws PhoenixException;

	/**
	 * Returns the project wbs id that a workgroup is in.
	 * 
	 * @param workgroupId
	 *            the workgroup id
	 * @return the project wbs id, null if workgroup is not found
	 * @throws PhoenixException
	 */
	public Integer getProjectWbsIdForWorkgroup(Integer workgroupId) throws PhoenixException;

	/**
	 * Returns the project id for a given wbs id.
	 * 
	 * @param wbsId
	 *            the project wbs id
	 * @return the project id, null if wbs id isn't found or wbs id is in EPS
	 * @throws PhoenixException
	 */
	public Integer getProjectIdByWbsId(Integer wbsId) throws PhoenixException;

	/**
	 * Returns the userName of a User.
	 * 
	 * @param userId
	 *            User id
	 * @return the User's userName
	 * @throws PhoenixException
	 */
	public String getUserName(String userId) throws PhoenixException;

	/**
	 * Returns Initiation objects that are not yet processed
	 * 
	 * @return Initiation object
	 * @throws PhoenixException
	 */
	public BusinessObject[] loadProjectInitiations() throws PhoenixException;

	/**
	 * Returns the ids of project template categories, keyed by category name
	 * 
	 * @return map of template category name to template category id
	 * @throws PhoenixException
	 */
	public Map<String, String> loadTemplateCategories() throws PhoenixException;

	/**
	 * Updates the template id of an Initiation BO.
	 * 
	 * @param bo
	 *            The Initiation BO
	 * @param templateIdFromGlobal
	 *            The updated attribute
	 * @throws PhoenixException
	 */
	public void updateProjectInitiation(BusinessObject bo, String templateIdFromGlobal)
			throws PhoenixException;
}
