/*
 * Keeps a per-run record of import nodes that were created, matched or updated. Each of the three
 * maps is keyed by business object name and then by the node's id from the XML, and each stored
 * node carries the database ObjectId it resolved to. The record methods strip a node down to its
 * load and key fields, set its database id, and file it under the referenced XML id. The lookups
 * search created, then matched, then updated nodes. The constructor registers the tracker for
 * import phases so that project-level maps are dropped when each project completes, while other
 * business objects such as EPS stay across projects.
 */
package com.pelsavia.integration.client.xml.importer.tracking;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.importer.ImportPhase;
import com.pelsavia.integration.client.xml.importer.ImportPhaseListener;
import com.pelsavia.integration.client.xml.importer.ImportEventsPublisher;
import com.pelsavia.integration.client.xml.importer.ImportLogUtil;
import com.pelsavia.integration.client.xml.importer.XMLImporter;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.BONode;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.match.ImporterRegistry;
import com.pelsavia.integration.client.xml.importer.match.MatchResult;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The DefaultImportNodeTracker implements the ImportPhaseListener interface to listen to import events.
 * When a project is completed, the tracked project objects are cleared.
 *
 */
public class DefaultImportNodeTracker  implements ImportPhaseListener, ImportNodeTracker {
	/**
	 * Project business object names
	 */
	private static final String[] PROJECT_OBJECT_NAMES =
			new String[] {"WBS", "ProjectBudgetChangeLog", "ProjectRisk", "WBSMilestone",
		    "ProjectNote", "ProjectThreshold", "ProjectSpendingPlan", "ProjectFunding",
		    "ProjectEstimate", "ActivityCode", "Activity", "ActivityExpense",
			"ActivityNote", "ActivityStep",  "Relationship", "ActivityPeriodActual",
			"ResourceAssignment", "ProjectIssue", "ResourceAssignmentPeriodActual",
			"ProjectResource", "ProjectResourceQuantity"};

	/**
	 * LOGGER.
	 */
	private static final Logger LOG =
        Logger.getLogger(XMLImporter.class.getName());

	/**
	 * ObjectId of the EPS into which all data is being imported
	 */
	private ObjectId epsId    					= null;

	/**
	 * Collection of cached nodes for created nodes, indexed by business object name, then old id.
	 */
	private Map<String, Map<ObjectId, ImportNode>> createdNodes = new HashMap<String, Map<ObjectId, ImportNode>>();

	/**
	 * Collection of cached (and reduced) nodes, indexed by business object name, then old id
	 */
	private Map<String, Map<ObjectId, ImportNode>> matchedNodes   			= new HashMap<String, Map<ObjectId, ImportNode>>();

	
	/**
	 * Collection of cached (and reduced) nodes, indexed by business object name, then old id
	 */
	private Map<String, Map<ObjectId, ImportNode>> updatedNodes   			= new HashMap<String, Map<ObjectId, ImportNode>>();
	
	private ObjectId	pendingId	= null;
	
	/**
	 * Constructs the node tracker by provided events provider
	 * @param provider
	 */
	public DefaultImportNodeTracker(ImportEventsPublisher provider)
	{
		// Registering here is what routes phase events to onPhase; without it the project maps are
		// never cleared and ids would carry into the next project.
		provider.addListener(this);
	}
	
	@Override
	public void clearBo(String sObjectName) {
		// Drops all three maps for one name; a name with no entries is a no-op.
		createdNodes.remove(sObjectName);
		matchedNodes.remove(sObjectName);
		updatedNodes.remove(sObjectName);
	}

	@Override
	public ImportNode getNode(String sObjectName, ObjectId oldId) {
		// Record methods return early on a null referenced id, so no map ever holds a null key and
		// a null lookup can only miss.
		if (oldId == null) {
			return null;
		}
		// The order sets precedence: if the same XML id was recorded both as created and as
		// updated, the created node is returned.
		Map<ObjectId, ImportNode> createdNodesByIds = createdNodes.get(sObjectName);
		if (createdNodesByIds != null) {
			ImportNode node = createdNodesByIds.get(oldId);
			if (node != null) {
				return node;
			}
		}
		Map<ObjectId, ImportNode> matchedNodesByIds = matchedNodes.get(sObjectName);
		if (matchedNodesByIds != null) {
			ImportNode node = matchedNodesByIds.get(oldId);
			if (node != null) {
				return node;
			}
		}
		Map<ObjectId, ImportNode> updatedNodesByIds = updatedNodes.get(sObjectName);
		if (updatedNodesByIds != null) {
			ImportNode node = updatedNodesByIds.get(oldId);
			if (node != null) {
				return node;
			}
		}
		
		return null;
	}

	@Override
	public Set<ImportNode> getCreatedNodes(String sObjectName) {
		// A fresh set is built on each call, so changing it does not touch the tracker's maps.
		Set<ImportNode> nodeSet = new HashSet<ImportNode>();
		Map<ObjectId, ImportNode> createdNodesByIds = createdNodes.get(sObjectName);
		if (createdNodesByIds != null) {
			for (Map.Entry<ObjectId, ImportNode> entry : createdNodesByIds.entrySet()) {
				nodeSet.add(entry.getValue());
			}
		}
		return nodeSet;
	}

	@Override
	public Set<ObjectId> getCreatedIds(String sObjectName) {
		Set<ObjectId> oidSet = new HashSet<ObjectId>();
		Map<ObjectId, ImportNode> createdNodesByIds = createdNodes.get(sObjectName);
		if (createdNodesByIds != null) {
			for (Map.Entry<ObjectId, ImportNode> entry : createdNodesByIds.entrySet()) {
				// The id can still be null when recordCreated was called without an id and
				// setCreatedId has not run yet; the HashSet then holds at most one null.
				oidSet.add(entry.getValue().getDBObjectId());
			}
		}
		return oidSet;
	}

	@Override
	public Set<ObjectId> getUpdatedIds(String sObjectName) {
		Set<ObjectId> oidSet = new HashSet<ObjectId>();
		Map<ObjectId, ImportNode> updatedNodesByIds = updatedNodes.get(sObjectName);
		if (updatedNodesByIds != null) {
			for (Map.Entry<ObjectId, ImportNode> entry : updatedNodesByIds.entrySet()) {
				oidSet.add(entry.getValue().getDBObjectId());
			}
		}
		return oidSet;
	}

	@Override
	public Set<ObjectId> getMatchedOrUpdatedIds(String sObjectName) {
		// Union of both maps; an ObjectId present in both appears once.
		Set<ObjectId> oidSet = new HashSet<ObjectId>();
		Map<ObjectId, ImportNode> matchedNodesByIds = matchedNodes.get(sObjectName);
		if (matchedNodesByIds != null) {
			for (Map.Entry<ObjectId, ImportNode> entry : matchedNodesByIds.entrySet()) {
				oidSet.add(entry.getValue().getDBObjectId());
			}
		}
		Map<ObjectId, ImportNode> updatedNodesByIds = updatedNodes.get(sObjectName);
		if (updatedNodesByIds != null) {
			for (Map.Entry<ObjectId, ImportNode> entry : updatedNodesByIds.entrySet()) {
				oidSet.add(entry.getValue().getDBObjectId());
			}
		}
		return oidSet;
	}

	@Override
	public ObjectId getNewId(String sObjectName, ObjectId oldId) {
		if (oldId == null) {
			return null;
		}
		// For example, an XML id recorded only as updated misses the created and matched maps and
		// resolves on the third lookup.
		ObjectId newId = getCreatedId(sObjectName, oldId);
		if (newId != null) {
			return newId;
		}
		newId = getMatchedId(sObjectName, oldId);
		if (newId != null) {
			return newId;
		}
		newId = getUpdatedId(sObjectName, oldId);
		return newId;
	}

	@Override
	public ObjectId getCreatedId(String sObjectName, ObjectId oldId) {
		if (oldId == null) {
			return null;
		}
		Map<ObjectId, ImportNode> createdNodesByIds = createdNodes.get(sObjectName);
		if (createdNodesByIds == null) {
			return null;
		}
		ImportNode node = createdNodesByIds.get(oldId);
		if (node == null) {
			return null;
		}
		// The value is the database id written onto the node by recordCreated or setCreatedId, not
		// the XML id used as the key.
		return node.getDBObjectId();
	}

	@Override
	public ObjectId getMatchedId(String sObjectName, ObjectId oldId) {
		if (oldId == null) {
			return null;
		}
		Map<ObjectId, ImportNode> matchedNodesByIds = matchedNodes.get(sObjectName);
		if (matchedNodesByIds == null) {
			return null;
		}
		ImportNode node = matchedNodesByIds.get(oldId);
		if (node == null) {
			return null;
		}
		return node.getDBObjectId();
	}

	@Override
	public ObjectId getUpdatedId(String sObjectName, ObjectId oldId) {
		if (oldId == null) {
			return null;
		}
		Map<ObjectId, ImportNode> updatedNodesByIds = updatedNodes.get(sObjectName);
		if (updatedNodesByIds == null) {
			return null;
		}
		ImportNode node = updatedNodesByIds.get(oldId);
		if (node == null) {
			return null;
		}
		return node.getDBObjectId();
	}
	
	@Override
	public ObjectId getCreatedOrUpdatedId(String sObjectName, ObjectId oldId) {
		if (oldId == null) {
			return null;
		}
		// Matched nodes are skipped here, so an id recorded only as matched returns null.
		ObjectId newId = getCreatedId(sObjectName, oldId);
		if (newId != null) {
			return newId;
		}
		newId = getUpdatedId(sObjectName, oldId);
		return newId;
	}
	
	@Override
	public ObjectId getMatchedOrUpdatedId(String sObjectName, ObjectId oldId) {
		if (oldId == null) {
			return null;
		}
		// Created nodes are skipped here, so an id recorded only as created returns null.
		ObjectId newId = getMatchedId(sObjectName, oldId);
		if (newId != null) {
			return newId;
		}
		newId = getUpdatedId(sObjectName, oldId);
		return newId;
	}

	@Override
	public void recordCreated(String sObjectName, ImportNode node,
			ObjectId createdObjectId,
			ObjectId referencedObjectId) throws XMLImporterException {
		// The early return happens before prepareNode, so a call with a null referenced id leaves
		// the node's fields untouched as well.
		if (referencedObjectId == null) {
			return;
		}
		// reduce the node to only the fields needed
		prepareNode(sObjectName, node);
		// logging
		if (LOG.isLoggable(Level.CONFIG) && createdObjectId != null) {
			String msg = MessageFormat.format("{0} created according to ({1}) from xml", ImportLogUtil.describeNodeByName(node, sObjectName, createdObjectId.toString()), referencedObjectId.toString());
			LOG.log(Level.CONFIG, msg);
		}
		// The inner map is created lazily on the first record for this name.
		Map<ObjectId, ImportNode> createdNodesByIds = createdNodes.get(sObjectName);
		if (createdNodesByIds == null) {
			createdNodesByIds = new HashMap<ObjectId, ImportNode>();
			createdNodes.put(sObjectName, createdNodesByIds);
		}
		// a null createdObjectId leaves the node's ObjectId unchanged
		if (createdObjectId != null) {
			node.setDBObjectId(createdObjectId);
		}
		// A second record with the same XML id replaces the earlier node.
		createdNodesByIds.put(referencedObjectId, node);
	}

	@Override
	public void setCreatedId(String sObjectName, ObjectId createdObjectId,
			ObjectId referencedObjectId, BusinessObject bo)
			throws XMLImporterException {
		// Completes a two-step creation: recordCreated stores the node, possibly with no id, and
		// this call later writes the real id. The precondition is a prior recordCreated with the
		// same name and referenced id.
		if (referencedObjectId == null) {
			return;
		}
		// logging
		if (LOG.isLoggable(Level.CONFIG) && createdObjectId != null) {
			try {
				String msg = MessageFormat.format("{0} created according to {1} from xml", ImportLogUtil.describeBoByName(bo, sObjectName, createdObjectId.toString()), referencedObjectId.toString());
				LOG.log(Level.CONFIG, msg);
			} catch (BusinessObjectException ex) {
				// A failure while describing the business object is only logged, so logging never
				// stops the id from being set.
				LOG.log(Level.WARNING, "BusinessObjectException when loggin created message ", ex);
			}
		}
		Map<ObjectId, ImportNode> createdNodesByIds = createdNodes.get(sObjectName);
		if (createdNodesByIds == null) {
			// Reaching here means recordCreated was never called for this name, or its entries
			// were removed by clearBo or a project completion.
			throw new XMLImporterException("Created node map for " + sObjectName + " is not found.");
		}
		ImportNode node = createdNodesByIds.get(referencedObjectId);
		if (node == null) {
			throw new XMLImporterException("Created node for " + sObjectName + " " + referencedObjectId + " is not found.");
		}
		// This mutates the node already stored in the map, so later getCreatedId and getNewId
		// calls return this id without a new put.
		node.setDBObjectId(createdObjectId);
	}

	@Override
	public void recordMatched(String sObjectName, ImportNode node,
			ObjectId matchedObjectId,
			ObjectId referencedObjectId) throws XMLImporterException {
		if (referencedObjectId == null) {
			return;
		}
		// reduce the node to only the fields needed
		prepareNode(sObjectName, node);
		// logging
		if (LOG.isLoggable(Level.CONFIG)) {
			String msg = MessageFormat.format("{0} matched by {1} from xml", ImportLogUtil.describeNodeByName(node, sObjectName, matchedObjectId.toString()), referencedObjectId.toString());
			LOG.log(Level.CONFIG, msg);
		}
		Map<ObjectId, ImportNode> matchedNodesByIds = matchedNodes.get(sObjectName);
		if (matchedNodesByIds == null) {
			matchedNodesByIds = new HashMap<ObjectId, ImportNode>();
			matchedNodes.put(sObjectName, matchedNodesByIds);
		}
		// Unlike recordCreated, the id is set unconditionally.
		node.setDBObjectId(matchedObjectId);
		matchedNodesByIds.put(referencedObjectId, node);
	}

	@Override
	public void recordUpdated(String sObjectName, ImportNode node,
			ObjectId matchedObjectId,
			ObjectId referencedObjectId) throws XMLImporterException {
		if (referencedObjectId == null) {
			return;
		}
		// reduce the node to only the fields needed
		prepareNode(sObjectName, node);
		// logging
		if (LOG.isLoggable(Level.CONFIG)) {
			String msg = MessageFormat.format("{0} updated by {1} from xml", ImportLogUtil.describeNodeByName(node, sObjectName, matchedObjectId.toString()), referencedObjectId.toString());
			LOG.log(Level.CONFIG, msg);
		}
		Map<ObjectId, ImportNode> updatedNodesByIds = updatedNodes.get(sObjectName);
		if (updatedNodesByIds == null) {
			updatedNodesByIds = new HashMap<ObjectId, ImportNode>();
			updatedNodes.put(sObjectName, updatedNodesByIds);
		}
		// Same as recordMatched, but the node goes into the updated map, so getCreatedOrUpdatedId
		// sees it while getCreatedId does not.
		node.setDBObjectId(matchedObjectId);
		updatedNodesByIds.put(referencedObjectId, node);
	}

	/**
	 * Called when import event occurs.
	 */
	@Override
	public void onPhase(ImportPhase event) throws XMLImporterException {
		// Every phase other than PROJECT_COMPLETED is ignored.
		if (ImportPhase.PROJECT_COMPLETED == event) {
			clearProjectObjects();
		}
	}

	
	private void clearProjectObjects() {
		// Only the names in PROJECT_OBJECT_NAMES are removed. Nodes of other business objects,
		// including the EPS node, survive, so references to them still resolve in later projects.
		for (String object : PROJECT_OBJECT_NAMES) {
			createdNodes.remove(object);
			updatedNodes.remove(object);
			matchedNodes.remove(object);
		}
	}

	@Override
	public void setEpsId(ObjectId epsObjectId) throws XMLImporterException {
		this.epsId = epsObjectId;
		// The EPS node starts empty and is filed under its own id, so getNewId("EPS", epsId) and
		// getMatchedId return epsId. It also goes through prepareNode, so an importer and BO
		// helper for "EPS" must be available.
		ImportNode node = new BONode("EPS");
		recordMatched("EPS", node, epsObjectId, epsObjectId);
	}

	@Override
	public ObjectId getEpsId() {
		return epsId;
	}
	
	/**
	 * Reduce the node to contain only the load fields and key fields
	 * @param name
	 * @param node
	 * @throws XMLImporterException 
	 */
	private void prepareNode(String name, ImportNode node) throws XMLImporterException {
		// A null field list from the importer is treated as empty.
		String[] loadFields = ImporterRegistry.getImporter(name).getFields();
		if (loadFields == null) {
			loadFields = new String[0];
		}
		String[] keyFields = getKeyFieldNames(name);
		// Load fields come first, then key fields. For example, 2 load fields and 1 key field give
		// a 3-element array; a key field that is also a load field simply appears twice.
		String[] fieldsToKeep = new String[loadFields.length + keyFields.length];
		System.arraycopy(loadFields,0,fieldsToKeep,0,loadFields.length);
		System.arraycopy(keyFields,0,fieldsToKeep,loadFields.length,keyFields.length);
		// Everything not listed is removed from the node stored in the tracker, so later readers
		// of tracked nodes see only these fields.
		node.removeFieldsExcept(fieldsToKeep);
		/*
		 * clear any existing helper on the reduced node.
		 */
		node.setMatchResult((MatchResult)null);
	}
	
	/**
	 * Retrieve key field names
	 * @param name
	 * @return
	 */
	private String[] getKeyFieldNames(String name) {
		// Key fields are defined as integer field ids on the business object definition and are
		// translated here to the integration field names that removeFieldsExcept works with.
		BusinessObjectDef def = ((InternalBOHelper) BOHelperMap.getBOHelper(name)).getBODef();
		int[] fields = def.getKeyFieldIds();
		// With no key fields, prepareNode keeps only the load fields.
		if (fields == null || fields.length == 0) {
			return new String[0];
		}
		String[] keyFields = new String[fields.length];
		for (int i = 0; i < fields.length; i++) {
			keyFields[i] = def.getIntegrationFieldName(fields[i]);
		}
		return keyFields;
	}

}
