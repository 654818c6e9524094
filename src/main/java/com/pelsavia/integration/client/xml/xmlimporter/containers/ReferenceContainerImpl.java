/*
 * Keeps, for each business object name, a record of how the objects read from the XML import file
 * were resolved against the database: created, matched or updated. Each record maps the id found
 * in the import file to a ReferenceNode, and the node carries the database object id. A fourth
 * index holds the same nodes keyed by database id, and a separate set holds, per name, the import
 * ids that were not created. Lookups turn an import id into a database id by trying the created,
 * then matched, then updated records. A created node can be registered before its database id
 * exists; setObjectIdCreated fills that id in later and needs the earlier addNodeCreated call. A
 * PROJECT_COMPLETED event drops the project-level status records.
 */
package com.pelsavia.integration.client.xml.xmlimporter.containers;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.event.ImportEvent;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Basic implementation of the ReferenceContainer
 * 
 */
public class ReferenceContainerImpl implements ReferenceContainer
{
    /** project specific objects.  Cached data is flushed upon the completion of a project */
    private static final String[] PROJECT_OBJECTS = {
        "WBS",
        "ProjectBudgetChangeLog",
        "ProjectRisk",
        "WBSMilestone",
        "ProjectNote",
        "ProjectThreshold",
        "ProjectSpendingPlan",
        "ProjectFunding",
        "ProjectEstimate",
        "ActivityCode",
        "Activity",
        "ActivityExpense",
        "ActivityNote",
        "ActivityStep",
        "Relationship",
        "ActivityPeriodActual",
        "ResourceAssignment",
        "ProjectIssue",
        "ResourceAssignmentPeriodActual",
        "ProjectResource",
        "ProjectResourceQuantity"
        };

    // These Maps are keyed by business object name
    // each business object name has an internal map
    // each internal map is keyed by an object id, the xml import file object id
    /** map containing the nodes created */
    private Map<String, Map<ObjectId, ReferenceNode>> m_createdNodesByBoName;

    /** map containing the nodes matched  */
    private Map<String, Map<ObjectId, ReferenceNode>> m_matchedNodesByBoName; 

    /** map containing the nodes updated */
    private Map<String, Map<ObjectId, ReferenceNode>> m_updatedNodesByBoName; 

    /** logger */
    private Logger m_logger;

    /** Map of non-created objects Ids. One Set of object ids for each Business Object */
    private Map<String, Set<ObjectId>> m_notCreatedByBoName;

    /**
     * object id of the EPS obj being imported
     */
    private ObjectId m_epsObjectId = null; // object id in db

    /** object id of the project obj being imported */
    private ObjectId m_projectObjectId = null; // object id in db

    /** Collection of nodes keyed by the id of the node in the database */
    private Map<String, Map<ObjectId, ReferenceNode>> m_dbNodesByBoName;

    /**
     * Construct the reference container
     * 
     * @param logger
     * 
     */
    public ReferenceContainerImpl(Logger logger)
    {
        // All five outer maps start empty, and each add method creates the inner map or set for a
        // name on first use, so every lookup must allow for a name that has no entry yet.
        m_createdNodesByBoName = new HashMap<String, Map<ObjectId, ReferenceNode>>();
        m_matchedNodesByBoName = new HashMap<String, Map<ObjectId, ReferenceNode>>();
        m_updatedNodesByBoName = new HashMap<String, Map<ObjectId, ReferenceNode>>();
        m_notCreatedByBoName = new HashMap<String, Set<ObjectId>>();
        m_dbNodesByBoName = new HashMap<String, Map<ObjectId, ReferenceNode>>();

        // A null logger falls back to one named after this class, so m_logger is never null and
        // the logging calls below need no null check.
        if (logger != null)
        {
            m_logger = logger;
        }
        else
        {
            m_logger = Logger.getLogger(ReferenceContainerImpl.class.getName());
        }
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#unloadNodes(java.lang.String)
     */
    public void unloadNodes(String sObjectName)
    {
        // Clears every kind of record for one name, including the database-id index and the
        // not-created set. flushProjectSpecificData leaves those two in place.
        m_createdNodesByBoName.remove(sObjectName);
        m_matchedNodesByBoName.remove(sObjectName);
        m_updatedNodesByBoName.remove(sObjectName);
        m_dbNodesByBoName.remove(sObjectName);
        m_notCreatedByBoName.remove(sObjectName);
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#addNotCreated(java.lang.String,
     *      ObjectId)
     */
    public void addNotCreated(String sObjectName, ObjectId objId)
    {
        // The set is created on first use. A duplicate id is absorbed by the HashSet, so adding
        // the same id twice has the same effect as adding it once.
        Set<ObjectId> notCreated = (Set<ObjectId>)m_notCreatedByBoName.get(sObjectName);
        if (notCreated == null)
        {
            notCreated = new HashSet<ObjectId>();
            m_notCreatedByBoName.put(sObjectName, notCreated);
        }
        notCreated.add(objId);
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#isNotCreated(java.lang.String,
     *      ObjectId)
     */
    public boolean isNotCreated(String sObjectName, ObjectId objId)
    {
        // A name that has never had an id added reports false rather than failing.
        Set<ObjectId> notCreated = (Set<ObjectId>)m_notCreatedByBoName.get(sObjectName);
        if (notCreated == null)
        {
            return false;
        }
        return notCreated.contains(objId);
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#getNodeByDbObjectId(java.lang.String,
     *      ObjectId)
     */
    public Node getNodeByDbObjectId(String sObjectName, ObjectId dbObjId)
    {
        // A null id returns null at once. The index is filled by addDbNode, which the created,
        // matched and updated paths call whenever they have a non-null database id.
        if (dbObjId == null)
        {
            return null;
        }

        Map<ObjectId, ReferenceNode> nodeMap = (Map<ObjectId, ReferenceNode>)m_dbNodesByBoName.get(sObjectName);
        if (nodeMap != null)
        {
            return (ReferenceNode)nodeMap.get(dbObjId);
        }

        return null;
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#getNode(java.lang.String,
     *      ObjectId)
     */
    public Node getNode(String sObjectName, ObjectId oldId)
    {
        // The maps are searched in the order created, matched, updated, and the first hit wins.
        // For example, if import id 7 of "Activity" is in both the matched and the updated maps,
        // the matched node is returned. A null result means the id was not recorded in any of the
        // three.
        if (oldId == null)
        {
            return null;
        }

        Map<ObjectId, ReferenceNode> createdNodes = (Map<ObjectId, ReferenceNode>)m_createdNodesByBoName.get(sObjectName);
        if (createdNodes != null)
        {
            Node node = (Node)createdNodes.get(oldId);
            if (node != null)
            {
                return node;
            }
        }

        Map<ObjectId, ReferenceNode> matchedNodes = (Map<ObjectId, ReferenceNode>)m_matchedNodesByBoName.get(sObjectName);
        if (matchedNodes != null)
        {
            Node node = (Node)matchedNodes.get(oldId);
            if (node != null)
            {
                return node;
            }
        }

        Map<ObjectId, ReferenceNode> updatedNodes = (Map<ObjectId, ReferenceNode>)m_updatedNodesByBoName.get(sObjectName);
        if (updatedNodes != null)
        {
            Node node = (Node)updatedNodes.get(oldId);
            if (node != null)
            {
                return node;
            }
        }

        return null;
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#getCreatedNodeSet(java.lang.String)
     */
    public Set<Node> getCreatedNodeSet(String sObjectName)
    {
        // A new set is built on each call, so changing it has no effect on the cache. An unknown
        // name gives an empty set.
        Set<Node> nodeSet = new HashSet<Node>();
        Map<ObjectId, ReferenceNode> createdNodes = (Map<ObjectId, ReferenceNode>)m_createdNodesByBoName.get(sObjectName);
        if (createdNodes != null)
        {
            for (Iterator<Entry<ObjectId, ReferenceNode>> iter = createdNodes.entrySet().iterator(); iter.hasNext();)
            {
                Map.Entry<ObjectId, ReferenceNode> entry = iter.next();
                nodeSet.add(entry.getValue());
            }
        }
        return nodeSet;
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#getCreatedObjectIdSet(java.lang.String)
     */
    public Set<ObjectId> getCreatedObjectIdSet(String sObjectName)
    {
        // Collects the database ids of the created nodes. A node registered through addNodeCreated
        // without a database id, and not yet given one by setObjectIdCreated, can add null to this
        // set.
        Set<ObjectId> oidSet = new HashSet<ObjectId>();
        Map<ObjectId, ReferenceNode> createdNodes = (Map<ObjectId, ReferenceNode>)m_createdNodesByBoName.get(sObjectName);
        if (createdNodes != null)
        {
            for (Iterator<Entry<ObjectId, ReferenceNode>> iter = createdNodes.entrySet().iterator(); iter.hasNext();)
            {
                Map.Entry<ObjectId, ReferenceNode> entry = iter.next();
                oidSet.add(entry.getValue().getDBObjectId());
            }
        }
        return oidSet;
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#getUpdatedObjectIdSet(java.lang.String)
     */
    public Set<ObjectId> getUpdatedObjectIdSet(String sObjectName)
    {
        // Same approach as getCreatedObjectIdSet, but over the updated map.
        Set<ObjectId> oidSet = new HashSet<ObjectId>();
        Map<ObjectId, ReferenceNode> updatedNodes = (Map<ObjectId, ReferenceNode>)m_updatedNodesByBoName.get(sObjectName);
        if (updatedNodes != null)
        {
            for (Iterator<Entry<ObjectId, ReferenceNode>> iter = updatedNodes.entrySet().iterator(); iter.hasNext();)
            {
                Map.Entry<ObjectId, ReferenceNode> entry = iter.next();
                oidSet.add(entry.getValue().getDBObjectId());
            }
        }
        return oidSet;
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#getMatchedOrUpdatedObjectIdSet(java.lang.String)
     */
    public Set<ObjectId> getMatchedOrUpdatedObjectIdSet(String sObjectName)
    {
        // Union of the matched and updated database ids. An id found in both maps appears once
        // because the result is a HashSet.
        Set<ObjectId> oidSet = new HashSet<ObjectId>();
        Map<ObjectId, ReferenceNode> matchedNodes = (Map<ObjectId, ReferenceNode>)m_matchedNodesByBoName.get(sObjectName);
        if (matchedNodes != null)
        {
            for (Iterator<Entry<ObjectId, ReferenceNode>> iter = matchedNodes.entrySet().iterator(); iter.hasNext();)
            {
                Map.Entry<ObjectId, ReferenceNode> entry = iter.next();
                oidSet.add((ObjectId)((ReferenceNode)entry.getValue()).getDBObjectId());
            }
        }
        Map<ObjectId, ReferenceNode> updatedNodes = (Map<ObjectId, ReferenceNode>)m_updatedNodesByBoName.get(sObjectName);
        if (updatedNodes != null)
        {
            for (Iterator<Entry<ObjectId, ReferenceNode>> iter = updatedNodes.entrySet().iterator(); iter.hasNext();)
            {
                Map.Entry<ObjectId, ReferenceNode> entry = iter.next();
                oidSet.add((ObjectId)((ReferenceNode)entry.getValue()).getDBObjectId());
            }
        }
        return oidSet;
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#getObjectId(java.lang.String,
     *      ObjectId)
     */
    public ObjectId getObjectId(String sObjectName, ObjectId oldId)
    {
        // Uses the same created, matched, updated precedence as getNode but returns the node's
        // database id. Null means either no node was found or the node found has no database id
        // yet.
        if (oldId == null)
        {
            return null;
        }

        ObjectId newId = getObjectIdCreated(sObjectName, oldId);
        if (newId != null)
        {
            return newId;
        }
        newId = getObjectIdMatched(sObjectName, oldId);
        if (newId != null)
        {
            return newId;
        }
        newId = getObjectIdUpdated(sObjectName, oldId);

        return newId;
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#getObjectIdCreated(java.lang.String,
     *      ObjectId)
     */
    public ObjectId getObjectIdCreated(String sObjectName, ObjectId oldId)
    {
        // Returns null when the name has no created map, when the import id is absent, or when the
        // node's database id is still unset.
        if (oldId == null)
        {
            return null;
        }

        Map<ObjectId, ReferenceNode> createdNodes = (Map<ObjectId, ReferenceNode>)m_createdNodesByBoName.get(sObjectName);
        if (createdNodes == null)
        {
            return null;
        }
        ReferenceNode node = (ReferenceNode)createdNodes.get(oldId);
        if (node == null)
        {
            return null;
        }
        return (ObjectId)node.getDBObjectId();
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#getObjectIdMatched(java.lang.String,
     *      ObjectId)
     */
    public ObjectId getObjectIdMatched(String sObjectName, ObjectId oldId)
    {
        // Mirrors getObjectIdCreated, but over the matched records only.
        if (oldId == null)
        {
            return null;
        }

        Map<ObjectId, ReferenceNode> matchedNodes = (Map<ObjectId, ReferenceNode>)m_matchedNodesByBoName.get(sObjectName);
        if (matchedNodes == null)
        {
            return null;
        }
        ReferenceNode node = (ReferenceNode)matchedNodes.get(oldId);
        if (node == null)
        {
            return null;
        }
        return (ObjectId)node.getDBObjectId();
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#getObjectIdUpdated(java.lang.String,
     *      ObjectId)
     */
    public ObjectId getObjectIdUpdated(String sObjectName, ObjectId oldId)
    {
        // Mirrors getObjectIdCreated, but over the updated records only.
        if (oldId == null)
        {
            return null;
        }

        Map<ObjectId, ReferenceNode> updatedNodes = (Map<ObjectId, ReferenceNode>)m_updatedNodesByBoName.get(sObjectName);
        if (updatedNodes == null)
        {
            return null;
        }
        ReferenceNode node = (ReferenceNode)updatedNodes.get(oldId);
        if (node == null)
        {
            return null;
        }
        return (ObjectId)node.getDBObjectId();
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#getObjectIdCreatedOrMatched(java.lang.String,
     *      ObjectId)
     */
    public ObjectId getObjectIdCreatedOrMatched(String sObjectName, ObjectId oldId)
    {
        // Leaves out updated records. Created takes precedence over matched when both hold the id.
        if (oldId == null)
        {
            return null;
        }

        ObjectId newId = getObjectIdCreated(sObjectName, oldId);
        if (newId != null)
        {
            return newId;
        }
        newId = getObjectIdMatched(sObjectName, oldId);
        return newId;
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#getObjectIdCreatedOrUpdated(java.lang.String,
     *      ObjectId)
     */
    public ObjectId getObjectIdCreatedOrUpdated(String sObjectName, ObjectId oldId)
    {
        // Leaves out matched records. Created takes precedence over updated.
        if (oldId == null)
        {
            return null;
        }

        ObjectId newId = getObjectIdCreated(sObjectName, oldId);
        if (newId != null)
        {
            return newId;
        }
        newId = getObjectIdUpdated(sObjectName, oldId);
        return newId;
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#getObjectIdMatchedOrUpdated(java.lang.String,
     *      ObjectId)
     */
    public ObjectId getObjectIdMatchedOrUpdated(String sObjectName, ObjectId oldId)
    {
        // Leaves out created records. Matched takes precedence over updated.
        if (oldId == null)
        {
            return null;
        }

        ObjectId newId = getObjectIdMatched(sObjectName, oldId);
        if (newId != null)
        {
            return newId;
        }
        newId = getObjectIdUpdated(sObjectName, oldId);
        return newId;
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#addNodeCreated(java.lang.String,
     *      ReferenceNode, ObjectId, ObjectId)
     */
    public void addNodeCreated(String sObjectName, ReferenceNode refNode, ObjectId createdObjectId,
            ObjectId referencedObjectId) throws XMLImporterException
    {
        // Without an import id there is no key to store the node under, so the call records
        // nothing and logs nothing.
        if (referencedObjectId == null)
        {
            return;
        }

        // logging what just happened
        if (m_logger.isLoggable(Level.CONFIG) && (createdObjectId != null))
        {

            // The message is built only when CONFIG logging is on and a database id is known.
            // MessageFormat substitutes the node descriptor for {0} and the import id for {1}.
            String msg = MessageFormat.format("{0} created according to ({1}) from xml", //$NON-NLS-1$
                    new Object[]
                    {
                        LogHelper.getDescriptor(refNode, sObjectName, createdObjectId.toString()),
                        referencedObjectId.toString() });
            m_logger.log(Level.CONFIG, msg);
        }

        // Created lazily so that setObjectIdCreated can find this map later for the same name.
        Map<ObjectId, ReferenceNode> createdNodes = (Map<ObjectId, ReferenceNode>)m_createdNodesByBoName.get(sObjectName);
        if (createdNodes == null)
        {
            createdNodes = new HashMap<ObjectId, ReferenceNode>();
            m_createdNodesByBoName.put(sObjectName, createdNodes);
        }
        // createdObjectId may be null when the database id is not known yet. The node is then
        // stored only under its import id, is left out of the database index, and waits for
        // setObjectIdCreated.
        if (createdObjectId != null)
        {
            refNode.setDBObjectId(createdObjectId);
            addDbNode(sObjectName, refNode, createdObjectId);
        }
        // A second call with the same import id replaces the earlier node in the created map.
        createdNodes.put(referencedObjectId, refNode);
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#setObjectIdCreated(java.lang.String,
     *      ObjectId, ObjectId, BusinessObject)
     */
    public void setObjectIdCreated(String sObjectName, ObjectId createdObjectId, ObjectId referencedObjectId,
            BusinessObject bo) throws XMLImporterException
    {
        // A null import id is ignored, matching addNodeCreated, so the pair stays consistent.
        if (referencedObjectId == null)
        {
            return;
        }

        // logging what just happened
        if (m_logger.isLoggable(Level.CONFIG) && (createdObjectId != null))
        {
            // Building a descriptor from the BusinessObject can throw BusinessObjectException.
            // That exception is logged at WARNING and swallowed, so a logging failure does not
            // stop the id from being recorded.
            try
            {
                String msg = MessageFormat.format("{0} created according to {1} from xml", //$NON-NLS-1$
                        new Object[]
                        {
                            LogHelper.getDescriptor(bo, sObjectName, createdObjectId.toString()),
                            referencedObjectId.toString() });
                m_logger.log(Level.CONFIG, msg);
            }
            catch (BusinessObjectException ex)
            {
                m_logger.log(Level.WARNING, "BusinessObjectException when loggin created message ", ex);
            }

        }

        // Needs an earlier addNodeCreated with the same name and import id. A missing map or node
        // raises XMLImporterException. After a PROJECT_COMPLETED flush, project-level names no
        // longer have a map here.
        Map<ObjectId, ReferenceNode> createdNodes = (Map<ObjectId, ReferenceNode>)m_createdNodesByBoName.get(sObjectName);
        if (createdNodes == null)
        {
            throw new XMLImporterException("Created node map for " + sObjectName + " is not found.");
        }
        ReferenceNode node = (ReferenceNode)createdNodes.get(referencedObjectId);
        if (node == null)
        {
            throw new XMLImporterException("Created node for " + sObjectName + " " + referencedObjectId
                    + " is not found.");
        }

        // createdObjectId must be non-null here because toString is called on it. The id is
        // written both as the node's "ObjectId" field value and as its database id, so readers of
        // either one see the new id.
        node.setValue("ObjectId", createdObjectId.toString());
        node.setDBObjectId(createdObjectId);
        // Now that the id is known, the node is also indexed by database id so getNodeByDbObjectId
        // can find it.
        addDbNode(sObjectName, (ReferenceNode)node, createdObjectId);
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#addNodeMatched(java.lang.String,
     *      ReferenceNode, ObjectId, ObjectId)
     */
    public void addNodeMatched(String sObjectName, ReferenceNode refNode, ObjectId matchedObjectId,
            ObjectId referencedObjectId) throws XMLImporterException
    {
        // When CONFIG logging is on, matchedObjectId is dereferenced for the message, so it must
        // be non-null on that path.
        if (referencedObjectId == null)
        {
            return;
        }

        // logging what just happened
        if (m_logger.isLoggable(Level.CONFIG))
        {

            // {0} is the node descriptor built with the database id, and {1} is the import id it
            // was matched from.
            String msg = MessageFormat.format("{0} matched by {1} from xml", //$NON-NLS-1$
                    new Object[]
                    {
                        LogHelper.getDescriptor(refNode, sObjectName, matchedObjectId.toString()),
                        referencedObjectId.toString() });
            m_logger.log(Level.CONFIG, msg);
        }

        // put node in matched group
        Map<ObjectId, ReferenceNode> matchedNodes = (Map<ObjectId, ReferenceNode>)m_matchedNodesByBoName.get(sObjectName);
        if (matchedNodes == null)
        {
            matchedNodes = new HashMap<ObjectId, ReferenceNode>();
            m_matchedNodesByBoName.put(sObjectName, matchedNodes);
        }
        // The same node instance is stored in both the matched map and the database index, so
        // later changes to the node are visible through either lookup.
        refNode.setDBObjectId(matchedObjectId);
        matchedNodes.put(referencedObjectId, refNode);
        // addDbNode skips a null matchedObjectId, so the node is still stored as matched but is
        // not findable by database id.
        addDbNode(sObjectName, refNode, matchedObjectId);
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#addNodeUpdated(java.lang.String,
     *      ReferenceNode, ObjectId, ObjectId)
     */
    public void addNodeUpdated(String sObjectName, ReferenceNode refNode, ObjectId matchedObjectId,
            ObjectId referencedObjectId) throws XMLImporterException
    {
        // Same guard as the other add methods: without an import id nothing is recorded.
        if (referencedObjectId == null)
        {
            return;
        }

        // logging what just happened
        if (m_logger.isLoggable(Level.CONFIG))
        {

            // As in addNodeMatched, matchedObjectId is dereferenced when CONFIG logging is on.
            String msg = MessageFormat.format("{0} updated by {1} from xml", //$NON-NLS-1$
                    new Object[]
                    {
                        LogHelper.getDescriptor(refNode, sObjectName, matchedObjectId.toString()),
                        referencedObjectId.toString() });
            m_logger.log(Level.CONFIG, msg);
        }

        // put node in updated group
        Map<ObjectId, ReferenceNode> updatedNodes = (Map<ObjectId, ReferenceNode>)m_updatedNodesByBoName.get(sObjectName);
        if (updatedNodes == null)
        {
            updatedNodes = new HashMap<ObjectId, ReferenceNode>();
            m_updatedNodesByBoName.put(sObjectName, updatedNodes);
        }
        // The node takes the database id of the record it updated, then goes into both the updated
        // map and the database index.
        refNode.setDBObjectId(matchedObjectId);
        updatedNodes.put(referencedObjectId, refNode);
        addDbNode(sObjectName, refNode, matchedObjectId);
    }

    /**
     * Adds a node to the database node map; a null object id is ignored
     * 
     * @param sObjectName the name of the business object to which the node belongs
     * @param refNode the node to be added to the database node collection
     * @param dbObjectId the object id of the node in the database
     */
    public void addDbNode(String sObjectName, ReferenceNode refNode, ObjectId dbObjectId) throws XMLImporterException
    {
        // A null database id cannot be used as a key here, so the call does nothing.
        if (dbObjectId == null)
        {
            return;
        }

        // The map for a name is created lazily, the same way as the status maps.
        Map<ObjectId, ReferenceNode> nodeMap = (Map<ObjectId, ReferenceNode>)m_dbNodesByBoName.get(sObjectName);

        if (nodeMap == null)
        {
            nodeMap = new HashMap<ObjectId, ReferenceNode>();
            m_dbNodesByBoName.put(sObjectName, nodeMap);
        }

        // If two nodes share a database id, the later one replaces the earlier. For example, a
        // node added as matched and then another added as updated with the same database id leaves
        // only the updated node in this index.
        nodeMap.put(dbObjectId, refNode);
    }

    /**
     * Flushes the project specific data when a project has been completed
     */
    public void importEventNotification(ImportEvent event) throws XMLImporterException
    {
        // The event is compared by reference. Any event other than PROJECT_COMPLETED is ignored.
        if (ImportEvent.PROJECT_COMPLETED == event)
        {
            flushProjectSpecificData();
        }
    }

    /**
     * Remove objects from the cache which are specific to a project
     * 
     */
    private void flushProjectSpecificData()
    {
        // Removes only the created, updated and matched maps for the listed names. The database-id
        // index and the not-created sets for those names survive, so getNodeByDbObjectId and
        // isNotCreated still answer for a finished project until unloadNodes is called.
        for (String object : PROJECT_OBJECTS)
        {
            m_createdNodesByBoName.remove(object);
            m_updatedNodesByBoName.remove(object);
            m_matchedNodesByBoName.remove(object);
        }
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#setEPSObjectId(ObjectId)
     */
    public void setEPSObjectId(ObjectId epsObjectId) throws XMLImporterException
    {
        // The field is set before registration. If epsObjectId is null, addNodeMatched returns
        // early and no EPS node is cached.
        m_epsObjectId = epsObjectId;

        // add as matched node and add eps to the database node cache 
        ReferenceNode node = new ReferenceNode("EPS"); //$NON-NLS-1$
        // The EPS database id serves as both the import id and the database id. As a result,
        // getObjectId("EPS", id) returns the same id, and getNodeByDbObjectId("EPS", id) returns
        // this placeholder node, which holds no field values.
        addNodeMatched("EPS", node, epsObjectId, epsObjectId); //$NON-NLS-1$
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#getEPSObjectId()
     */
    public ObjectId getEPSObjectId()
    {
        return m_epsObjectId;
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#getProjectObjectId()
     */
    public ObjectId getProjectObjectId()
    {
        return m_projectObjectId;
    }

    /**
     * @see com.pelsavia.integration.client.xml.xmlimporter.containers.ReferenceContainer#setProjectObjectId(ObjectId)
     */
    public void setProjectObjectId(ObjectId projectObjectId)
    {
        // Unlike setEPSObjectId, this only stores the id and registers no node.
        m_projectObjectId = projectObjectId;
    }

    /**
     * Retrieve the integration names of the key fields for a particular object
     * 
     * @param name
     *            business object name
     * @return String[] the list of integration field names
     */
    private String[] getKeyFields(String name)
    {
        // The helper returned for the name is cast to InternalBOHelper, so a helper of another
        // type causes a ClassCastException.
        BusinessObjectDef def = ((InternalBOHelper) BOHelperMap.getBOHelper(name)).getBODef();
        // A null or empty key-field list gives an empty array, never null.
        int[] fields = def.getKeyFieldIds();
        if ((fields == null) || (fields.length == 0))
            return new String[0];

        // The result keeps the order of the key field ids. For example, ids {3, 9} become the
        // integration names of field 3 and then field 9.
        String[] keyFields = new String[fields.length];
        for (int i = 0; i < fields.length; i++)
        {
            keyFields[i] = def.getIntegrationFieldName(fields[i]);
        }

        return keyFields;
    }
}
