package com.pelsavia.integration.client.xml.importer.rule;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportMatch;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.ImportPrivilegeChecker;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.match.MatchResult;
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.client.xml.importer.nodecache.ImportOptionCache;
import com.pelsavia.integration.network.NetworkException;

import java.util.List;

/**
 * A set of methods that define rules that are executed as part of import
 * processing.
 */
public interface ImportStrategy
{
	/**
	 * Import all the records in <code>nodes</code>.
	 * 
	 * @param session
	 *            the javaclient session
	 * @param epsId
	 *            the EPS Id
	 * @param nodes
	 *            nodes representing Primavera objects
	 * @param txId
	 *            the javaclient transaction Id
	 */
	void importRecords(Session session, ObjectId epsId, List<ImportNode> nodes,
			RemoteTXId txId) throws BusinessObjectException, ServerException,
			NetworkException, XMLImporterException;

	/**
	 * Resolve all references in <code>matches</code>.
	 * 
	 * @param matches
	 *            the matches to resolve
	 * @param nodeRegistry
	 *            the node registry
	 */
	void resolveReferences(List matches, ImportNodeRegistry nodeRegistry)
			throws BusinessObjectException, ServerException, NetworkException,
			XMLImporterException;

	/**
	 * Return the list of pending matches.
	 */
	List<ImportMatch> getPendingMatches() throws XMLImporterException;

	/**
	 * Return the list of resolved matches.
	 */
	List<ImportMatch> getMatches() throws XMLImporterException;

	/**
	 * Flush pending matches out into resolved matches.
	 */
	void flush() throws XMLImporterException;

	/**
	 * Carry out checks based on the node and import option. Returns a new
	 * import option based on the checks it performed.
	 * 
	 * @param importOption
	 *            the previous import option
	 * @param internalHelper
	 *            internal helper for metadata access
	 * @param isUpdate
	 *            the update flag
	 * @param privilegeChecker
	 *            the privilege checker
	 * @param node
	 *            the ImportNode
	 * @param nodeCache
	 *            the ImportOptionCache
	 * @param nodeRegistry
	 *            the ImportNodeRegistry
	 * @return new import option if modified or override is required.
	 */
	ImportOption checkOption(ImportOption importOption,
			InternalBOHelper internalHelper, boolean isUpdate,
			ImportPrivilegeChecker privilegeChecker, ImportNode node,
			ImportOptionCache nodeCache, ImportNodeRegistry nodeRegistry)
			throws BusinessObjectException, ServerException, NetworkException;

	/**
	 * Carry out object creation based on the node and import option.
	 * Returns a match result for the imported object.
	 * 
	 * @param option
	 *            the previous import option
	 * @param session
	 *            the Session
	 * @param internalHelper
	 *            internal helper for metadata access
	 * @param businessObject
	 *            the BusinessObject created for import object
	 * @param node
	 *            the ImportNode
	 * @param txid
	 *            the RemoteTXId
	 * @param nodeRegistry
	 *            the ImportNodeRegistry
	 * @param nodeCache
	 *            the ImportOptionCache
	 * @return the match result.
	 */
	MatchResult importObject(ImportOption option, Session session,
			InternalBOHelper internalHelper, BusinessObject businessObject,
			ImportNode node, RemoteTXId txid, ImportNodeRegistry nodeRegistry,
			ImportOptionCache nodeCache)
			throws ServerException, NetworkException,
			BusinessObjectException, XMLImporterException;


	/**
	 * Prepare the node before import.
	 * 
	 * @param node
	 */
	void prepareNode(ImportOption option, InternalBOHelper internalHelper,
			ImportNode node, ImportOptionCache nodeCache,
			ImportNodeRegistry nodeRegistry);

	/**
	 * Prepare the node for update
	 * 
	 * @param matchResult
	 * @param option
	 * @param node
	 * @param nodeCache
	 * @param nodeRegistry
	 */
	void prepareUpdate(MatchResult matchResult, ImportOption option,
			InternalBOHelper internalHelper, ImportNode node, ImportOptionCache nodeCache,
			ImportNodeRegistry nodeRegistry);

    /**
     * Carry out checks based on check for update result and import option.
     * Returns a new import option based on the checks it performed.
     * 
     * @param matchResult from nodeRegistry
     * @param importOption the previous import option
     * @param internalHelper internal helper for metadata access
     * @param doCheck the check flag
     * @param privilegeChecker
     * @param node the ImportNode
     * @param cache the ImportOptionCache
     * @param nodeRegistry the ImportNodeRegistry
     * @return new import option if modified or override is required.
     */
	ImportOption checkUpdateOption(MatchResult matchResult,
			ImportOption importOption, InternalBOHelper internalHelper,
			boolean doCheck, ImportPrivilegeChecker privilegeChecker,
			ImportNode node, ImportOptionCache cache,
			ImportNodeRegistry nodeRegistry)
			throws BusinessObjectException, ServerException, NetworkException;
}
