package com.pelsavia.integration.client.xml.importer.tracking;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.ImportNode;

import java.util.Set;

/**
 * An ImportNodeTracker object is used in the import process to determine if a node has been
 * already processed when creating imported origin and foreign keys. It keeps both old and new ObjectIds as
 * well as provide the option to collect all of the created, matched, or updated (in that order)
 * nodes in the import file.
 *
 */
public interface ImportNodeTracker {
	/**
	 * Removes nodes and ID mappings for the business object named <code>sObjectName</code>
	 * @param sObjectName	name of business object
	 */
	public void clearBo(String sObjectName);

	/**
	 * Get a node for the BusinessObject having the name <code>sObjectName</code> and using the
	 * given ObjectId. Searches the created, matched, and updated nodes, in that order, and returns
	 * the first node that matches. If no node is found for this ObjectId, returns null.
	 * @param sObjectName
	 * @param oldId
	 * @return
	 */
	public ImportNode getNode(String sObjectName, ObjectId oldId);

	/**
	 * Get a set of all created nodes for the BusinessObject having the name <code>sObjectName</code>.
	 * Returns an empty set if none are found.
	 * @param sObjectName
	 * @return
	 */
	public Set<ImportNode> getCreatedNodes(String sObjectName);

	/**
	 * Get a set of ObjectIds of all created nodes for the BusinessObject having the name <code>sObjectName</code>.
	 * Returns an empty set if none are found.
	 * @param sObjectName
	 * @return
	 */
	public Set<ObjectId> getCreatedIds(String sObjectName);

	/**
	 * Get a set of ObjectIds of all updated nodes for the BusinessObject having the name <code>sObjectName</code>.
	 * Returns an empty set if none are found.
	 * @param sObjectName
	 * @return
	 */
	public Set<ObjectId> getUpdatedIds(String sObjectName);

	/**
	 * Get a set of ObjectIds of all matched & updated nodes for the BusinessObject having the name <code>sObjectName</code>.
	 * Returns an empty set if none are found.
	 * @param sObjectName
	 * @return
	 */
	public Set<ObjectId> getMatchedOrUpdatedIds(String sObjectName);

	/**
	 * Gets the created ObjectId for the BusinessObject having the name <code>sObjectName</code>
	 * and old ObjectId <code>oldId</code>. Returns null if no created nodes exist for the ObjectId.
	 * @param sObjectName
	 * @param oldId
	 * @return
	 */
	public ObjectId getCreatedId(String sObjectName, ObjectId oldId);

	/**
	 * Records a node that has been created locally with createdObjectId. Stores the node in the created
	 * node collection for the BO having the name <code>sObjectName</code>, and sets the ObjectId of the node
	 * to <code>createdObjectId</code>. If <code>createdObjectId</code> is null, only stores the node in the
	 * created node collection; does not set the node's ObjectId. If <code>referencedObjectId</code> is null, does nothing.
	 * @param sObjectName
	 * @param node
	 * @param createdObjectId
	 * @param referencedObjectId
	 * @throws XMLImporterException
	 */
	public void recordCreated(String sObjectName, ImportNode node, ObjectId createdObjectId, ObjectId referencedObjectId) throws XMLImporterException;

    /**
     * Set the ObjectId <code>createdObjectId</code> to the created node with ObjectId <code>referencedObjectId</code>
     * for the BusinessObject having the name <code>sObjectName</code>. <code>bo</code> is used
     * for logging purposes only. If <code>referencedObjectId</code> is null, does nothing.
     * @param sObjectName
     * @param createdObjectId
     * @param referencedObjectId
     * @param bo
     * @throws XMLImporterException if no created node is recorded for <code>referencedObjectId</code>
     */
    public void setCreatedId(String sObjectName, ObjectId createdObjectId, ObjectId referencedObjectId, BusinessObject bo) throws XMLImporterException;

    /**
     * Gets the matched ObjectId for the BusinessObject having the name <code>sObjectName</code>
     * and old ObjectId <code>oldId</code>. Returns null if no matched nodes exist for the ObjectId.
     * @param sObjectName
     * @param oldId
     * @return
     */
	public ObjectId getMatchedId(String sObjectName, ObjectId oldId);

	/**
	 * Records a node that has been matched via <code>matchedObjectId</code>. Stores the node in the matched
	 * node collection for the BO having the name <code>sObjectName</code>, and sets the ObjectId of the node
	 * to <code>matchedObjectId</code>. If <code>referencedObjectId</code> is null, does nothing.
	 * @param sObjectName
	 * @param node
	 * @param matchedObjectId
	 * @param referencedObjectId
	 * @throws XMLImporterException
	 */
	public void recordMatched(String sObjectName, ImportNode node, ObjectId matchedObjectId, ObjectId referencedObjectId) throws XMLImporterException;

	/**
	 * Gets the updated ObjectId for the BusinessObject having the name <code>sObjectName</code>
	 * and old ObjectId <code>oldId</code>. Returns null if no updated nodes exist for the ObjectId.
	 * @param sObjectName
	 * @param oldId
	 * @return
	 */
    public ObjectId getUpdatedId(String sObjectName, ObjectId oldId);

	/**
	 * Records a node that has been updated via <code>matchedObjectId</code>. Stores the node in the updated
	 * node collection for the BO having the name <code>sObjectName</code>, and sets the ObjectId of the node
	 * to <code>matchedObjectId</code>. If <code>referencedObjectId</code> is null, does nothing.
	 * @param sObjectName
	 * @param wbsNode
	 * @param matchedObjectId
	 * @param referencedObjectId
	 * @throws XMLImporterException
	 */
	public void recordUpdated(String sObjectName, ImportNode wbsNode, ObjectId matchedObjectId, ObjectId referencedObjectId) throws XMLImporterException;

	/**
	 * Gets the "new" ObjectId for the Objectid <code>oldId</code> by searching the created,
	 * matched, and updated ID collections for the BusinessObject having the name <code>sObjectName</code>.
	 * Returns null if <code>oldId</code> is null.
	 * @param sObjectName
	 * @param oldId
	 * @return
	 */
	public ObjectId getNewId(String sObjectName, ObjectId oldId);

	/**
	 * Searches the created and updated ID collections for the "new" ObjectId for the Objectid
	 * <code>oldId</code>, for the BusinessObject having the name <code>sObjectName</code>.
	 * Returns null if <code>oldId</code> is null; returns the updated ID if there is no created node.
	 * @param sObjectName
	 * @param oldId
	 * @return
	 */
	public ObjectId getCreatedOrUpdatedId(String sObjectName, ObjectId oldId);

    /**
     * Searches the matched and updated ID collections for the "new" ObjectId for the Objectid
     * <code>oldId</code>, for the BusinessObject having the name <code>sObjectName</code>.
     * Returns null if <code>oldId</code> is null; returns the updated ID if there is no matched node.
     * @param sObjectName
     * @param oldId
     * @return
     */
    public ObjectId getMatchedOrUpdatedId(String sObjectName, ObjectId oldId);

	/**
	 * Sets the EPS id and records it as a matched EPS node.
	 * @param epsObjectId
	 * @throws XMLImporterException
	 */
	public void setEpsId(ObjectId epsObjectId) throws XMLImporterException;

	/**
	 * Getter for the EPS ID
	 * @return
	 */
	public ObjectId getEpsId();

}
