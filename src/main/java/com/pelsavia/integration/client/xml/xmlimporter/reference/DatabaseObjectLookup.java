/*
 * Records, per object type, how each object id read from the import XML was resolved against the
 * database: created new, matched to an existing object, or updated. It also keeps a second index
 * from database id back to the same node. The add methods fill these maps and set the database id
 * on the NodeReference. The get methods turn an XML id into a database id or node, searching
 * created, then matched, then updated. Ids marked as not created and the EPS id are kept beside
 * them, and clearType drops every per-type map at once.
 */
package com.pelsavia.integration.client.xml.xmlimporter.reference;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Хранит созданные, подключенные и обновленные объекты импорта.
 * 
 * Хранение: <type, <objectidInxml, node(objectid в бд, все данныe из xml )> >
 */
public class DatabaseObjectLookup implements ReferenceContainer2
{
    private static final String[] loadFieldNames = new String[] { "WBS",
                                                                  "ProjectBudgetChangeLog", "ProjectRisk",
                                                                  "WBSMilestone", "ProjectNote", "ProjectThreshold",
                                                                  "ProjectSpendingPlan", "ProjectFunding",
                                                                  "ProjectEstimate", "ActivityCode", "Activity",
                                                                  "ActivityExpense", "ActivityNote", "ActivityStep",
                                                                  "Relationship", "ActivityPeriodActual",
                                                                  "ResourceAssignment", "ProjectIssue",
                                                                  "ResourceAssignmentPeriodActual", "ProjectResource",
                                                                  "ProjectResourceQuantity" };

    /**
     * Set only by setEpsId and null until then.
     */
    private ObjectId epsId = null;

    /**
     * The outer key is the object type name and the inner key is the id the object had in the XML;
     * the value carries the database id. matchedNodes and updatedNodes use the same layout.
     */
    private Map<String, Map<ObjectId, NodeReference>> createdNodes = new HashMap<>(); // объект первый раз появился в бд
    private Map<String, Map<ObjectId, NodeReference>> matchedNodes = new HashMap<>(); // подключился существующий
    
    private Map<String, Map<ObjectId, NodeReference>> updatedNodes = new HashMap<>(); // обновился существующий

    /**
     * Per type, the XML ids flagged by markNotCreated; kept apart from the three node maps and
     * read only through isNotCreated.
     */
    private Map<String, Set<ObjectId>> notCreatedIds = new HashMap<>();
    private ObjectId lastId = null;

    /**
     * The inner key is the database id, so a node reached through any of the three maps can also
     * be found by the id it got in the database.
     */
    private Map<String, Map<ObjectId, NodeReference>> nodesByDbId = new HashMap<>(); // узлы по идентификатору в бд
    private Logger logger = null;

    /**
     * A null logger falls back to one named after this class, so the logging calls below never see
     * null.
     */
    public DatabaseObjectLookup(Logger logger)
    {
        if (logger != null) 
        {
            this.logger = logger;
        } 
        else 
        {
            this.logger = Logger.getLogger(DatabaseObjectLookup.class.getName());
        }
    }    
    
    @Override
    public void clearType(String sObjectName)
    {
        // Drops the created, matched, updated, database-id and not-created entries for the type;
        // the EPS id is kept.
        createdNodes.remove(sObjectName);
        matchedNodes.remove(sObjectName);
        updatedNodes.remove(sObjectName);
        nodesByDbId.remove(sObjectName);
        notCreatedIds.remove(sObjectName);
    }
    
    @Override
    public void markNotCreated(String sObjectName, ObjectId objId)
    {
        Set<ObjectId> notCreated = notCreatedIds.get(sObjectName);
        // The set for a type is made on first use, and adding the same id twice keeps one entry.
        if (notCreated == null)
        {
            notCreated = new HashSet<>();
            notCreatedIds.put(sObjectName, notCreated);
        }
        
        notCreated.add(objId);
    }
    
    @Override
    public boolean isNotCreated(String sObjectName, ObjectId objId)
    {
        Set<ObjectId> notCreated = notCreatedIds.get(sObjectName);
        // A type that was never marked gives false rather than failing.
        if (notCreated == null)
        {
            return false;
            
        }
        
        return notCreated.contains(objId);
    }
    
    @Override
    public Node getNodeByDbId(String sObjectName, ObjectId dbObjId)
    {
        // A null id returns null before any map lookup.
        if (dbObjId == null) 
        {
            return null;
        }
        
        Map<ObjectId, NodeReference> nodeMap = nodesByDbId.get(sObjectName);
        if (nodeMap != null) 
        {
            return nodeMap.get(dbObjId);
        }
        return null;
    }

    @Override
    public Node getNodeByOldId(String sObjectName, ObjectId oldId)
    {
        if (oldId == null)
        {
            return null;
        }

        // The first hit wins in the order created, matched, updated, so an XML id present in more
        // than one map resolves to its created node.
        Map<ObjectId, NodeReference> createdNodes = this.createdNodes.get(sObjectName);
        if (createdNodes != null)
        {
            Node node = createdNodes.get(oldId);
            if (node != null) return node;
        }

        Map<ObjectId, NodeReference> matchedNodes = this.matchedNodes.get(sObjectName);
        if (matchedNodes != null)
        {
            Node node = matchedNodes.get(oldId);
            if (node != null) return node;
        }
        
        Map<ObjectId, NodeReference> updatedNodes = this.updatedNodes.get(sObjectName);
        if (updatedNodes != null)
        {
            Node node = updatedNodes.get(oldId);
            if (node != null) return node;
        }

        return null;
    }
    
    @Override
    public Set<Node> getCreatedNodes(String sObjectName)
    {
        // Always a new set, empty for an unknown type; changing it leaves the stored map
        // untouched.
        Set<Node> nodeSet = new HashSet<>();
        Map<ObjectId, NodeReference> createdNodes = this.createdNodes.get(sObjectName);
        if (createdNodes != null)
        {
            for (Map.Entry<ObjectId, NodeReference> entry : createdNodes.entrySet())
            {
                nodeSet.add(entry.getValue());
            }
        }
        
        return nodeSet;
    }
    
    @Override
    public Set<ObjectId> getCreatedIds(String sObjectName)
    {
        Set<ObjectId> oidSet = new HashSet<>();
        Map<ObjectId, NodeReference> createdNodes = this.createdNodes.get(sObjectName);
        if (createdNodes != null)
        {
            for (Map.Entry<ObjectId, NodeReference> entry : createdNodes.entrySet())
            {
                // Takes each node's own database id, so a node stored by addCreated without one
                // yields whatever objectId it already held until addCreatedFromBo fills it in.
                // Equal ids collapse into one entry.
                oidSet.add(entry.getValue().getObjectId());
            }
        }
        
        return oidSet;
    }
    
    @Override
    public Set<ObjectId> getUpdatedIds(String sObjectName)
    {
        Set<ObjectId> oidSet = new HashSet<>();
        Map<ObjectId, NodeReference> updatedNodes = this.updatedNodes.get(sObjectName);
        if (updatedNodes != null)
        {
            for (Map.Entry<ObjectId, NodeReference> entry : updatedNodes.entrySet())
            {
                oidSet.add(entry.getValue().getObjectId());
            }
        }
        return oidSet;
    }

    /**
     * Uses the same search order as getNodeByOldId but returns the database id. Example: after
     * addCreated("Activity", ref, 501, 12), getNewId("Activity", 12) returns 501 from the created
     * map without looking at matched or updated.
     */
    @Override
    public ObjectId getNewId(String sObjectName, ObjectId oldId)
    {
        if (oldId == null) return null;

        ObjectId newId;
        
        // 1. createdNodes
        newId = getCreatedId(sObjectName, oldId);
        if (newId != null) return newId;

        // 2. matchedNodes
        newId = getMatchedId(sObjectName, oldId);
        if (newId != null) return newId;

        // 3. updatedNodes
        newId = getUpdatedId(sObjectName, oldId);

        return newId;
    }

    /**
     * Looks only in the created map; a null oldId, an unknown type or an unknown XML id each give
     * null.
     */
    @Override
    public ObjectId getCreatedId(String sObjectName, ObjectId oldId)
    {
        if (oldId == null) return null;

        Map<ObjectId, NodeReference> createdNodes = this.createdNodes.get(sObjectName);
        if (createdNodes == null) return null;
        
        NodeReference node = createdNodes.get(oldId);
        if (node == null) return null;
        
        return node.getObjectId();
    }

    @Override
    public ObjectId getMatchedId(String sObjectName, ObjectId oldId)
    {
        if (oldId == null) return null;
        
        Map<ObjectId, NodeReference> matchedNodes = this.matchedNodes.get(sObjectName);
        if (matchedNodes == null) return null;
        
        NodeReference node = matchedNodes.get(oldId);
        if (node == null) return null;
        
        return node.getObjectId();
    }

    @Override
    public ObjectId getUpdatedId(String sObjectName, ObjectId oldId)
    {
        if (oldId == null) return null;
        
        // 3. updatedNodes
        Map<ObjectId, NodeReference> updatedNodes = this.updatedNodes.get(sObjectName);
        if (updatedNodes == null) return null;
        
        NodeReference node = updatedNodes.get(oldId);
        if (node == null) return null;
        
        return node.getObjectId();
    }

    /**
     * Like getNewId but skips the created map, so an id stored only there returns null here.
     */
    @Override
    public ObjectId getMatchedOrUpdatedId(String sObjectName, ObjectId oldId)
    {
        if (oldId == null) return null;

        ObjectId newId;

        newId = getMatchedId(sObjectName, oldId);
        if (newId != null) return newId;

        newId = getUpdatedId(sObjectName, oldId);

        return newId;
    }

    /**
     * Registers a node under its XML id. With a null referencedObjectId nothing is logged or
     * stored. With a null createdObjectId the node is still stored, but it gets no database id and
     * is not indexed, which leaves that step to addCreatedFromBo.
     */
    @Override
    public void addCreated(String sObjectName,
                           NodeReference refNode,
                           ObjectId createdObjectId,
                           ObjectId referencedObjectId) throws XMLImporterException
    {
        if (referencedObjectId == null)
        {
            return;
        }

        // The message is built only when CONFIG logging is on and a database id exists.
        if (logger.isLoggable(Level.CONFIG))
        {
            if (createdObjectId != null)
            {
                String msg = MessageFormat.format("{0} created according to ({1}) from xml", ObjectLogFormatter.describe(refNode, sObjectName, createdObjectId.toString()), referencedObjectId.toString());
                logger.log(Level.CONFIG, msg);
            }
        }
        
        Map<ObjectId, NodeReference> createdNodes = this.createdNodes.get(sObjectName);
        if (createdNodes == null)
        {
            createdNodes = new HashMap<>();
            this.createdNodes.put(sObjectName, createdNodes);
        }

        if (createdObjectId != null)
        {
            refNode.setObjectId(createdObjectId);
            indexByDbId(sObjectName, refNode, createdObjectId);
        }

        // Replaces any node stored earlier for the same XML id of this type.
        createdNodes.put(referencedObjectId, refNode);
    }
    
    /**
     * Записывает идентификатор созданного объекта в ранее добавленный узел.
     * 
     * @param sObjectName
     * @param createdObjectId
     * @param referencedObjectId
     * @param bo
     * @throws XMLImporterException
     */
    @Override
    public void addCreatedFromBo(String sObjectName,
                                 ObjectId createdObjectId,
                                 ObjectId referencedObjectId,
                                 BusinessObject bo) throws XMLImporterException
    {
        if (referencedObjectId == null)
        {
            return;
        }
        
        if (logger.isLoggable(Level.CONFIG))
        {
            if (createdObjectId != null)
            {
                // A failure while describing the business object only logs a warning, and
                // registration goes on.
                try
                {
                    String msg = MessageFormat.format("{0} created according to {1} from xml", ObjectLogFormatter.describe(bo, sObjectName, createdObjectId.toString()), referencedObjectId.toString());
                    logger.log(Level.CONFIG, msg);
                }
                catch (BusinessObjectException ex)
                {
                    logger.log(Level.WARNING, "BusinessObjectException when loggin created message ", ex);
                }
            }
        }

        // Unlike addCreated, neither the map nor the node is made here: addCreated must already
        // have run for this type and XML id, or an XMLImporterException is thrown.
        Map<ObjectId, NodeReference> createdNodes = this.createdNodes.get(sObjectName);
        if (createdNodes == null)
        {
            throw new XMLImporterException("Created node map for " + sObjectName + " is not found.");
        }

        NodeReference node = createdNodes.get(referencedObjectId);
        if (node == null)
        {
            throw new XMLImporterException("Created node for " + sObjectName + " " + referencedObjectId + " is not found.");
        }

        // Both the node's ObjectId field value and its objectId member get the new id, so field
        // reads and getObjectId agree. Example: addCreated("Activity", ref, null, 12) and then
        // addCreatedFromBo("Activity", 501, 12, bo) leave ref with ObjectId "501", and
        // getNodeByDbId("Activity", 501) then returns it.
        node.setValue("ObjectId", createdObjectId.toString());
        node.setObjectId(createdObjectId);

        indexByDbId(sObjectName, node, createdObjectId);
    }
    
    /**
     * Stores the node under its XML id in the matched map; a null referencedObjectId makes the
     * call do nothing. Unlike addCreated, the database id is always set and indexed.
     */
    @Override
    public void addMatched(String sObjectName,
                           NodeReference refNode,
                           ObjectId matchedObjectId,
                           ObjectId referencedObjectId) throws XMLImporterException
    {
        if (referencedObjectId == null) return;
        
        if (logger.isLoggable(Level.CONFIG))
        {
            String msg = MessageFormat.format("{0} matched by {1} from xml", ObjectLogFormatter.describe(refNode, sObjectName, matchedObjectId.toString()), referencedObjectId.toString());
            logger.log(Level.CONFIG, msg);
        }
        
        Map<ObjectId, NodeReference> matchedNodes = this.matchedNodes.get(sObjectName);
        if (matchedNodes == null)
        {
            matchedNodes = new HashMap<>();
            this.matchedNodes.put(sObjectName, matchedNodes);
        }

        refNode.setObjectId(matchedObjectId);
        matchedNodes.put(referencedObjectId, refNode);

        indexByDbId(sObjectName, refNode, matchedObjectId);
    }

    /**
     * Follows the same steps as addMatched but writes into the updated map, which getNewId and
     * getMatchedOrUpdatedId read only after their earlier lookups miss.
     */
    @Override
    public void addUpdated(String sObjectName,
                           NodeReference refNode,
                           ObjectId matchedObjectId,
                           ObjectId referencedObjectId) throws XMLImporterException
    {
        if (referencedObjectId == null) return;

        if (logger.isLoggable(Level.CONFIG))
        {
            String msg = MessageFormat.format("{0} updated by {1} from xml", ObjectLogFormatter.describe(refNode, sObjectName, matchedObjectId.toString()), referencedObjectId.toString());
            logger.log(Level.CONFIG, msg);
        }
        
        Map<ObjectId, NodeReference> updatedNodes = this.updatedNodes.get(sObjectName);
        if (updatedNodes == null)
        {
            updatedNodes = new HashMap<>();
            this.updatedNodes.put(sObjectName, updatedNodes);
        }
        
        refNode.setObjectId(matchedObjectId);
        updatedNodes.put(referencedObjectId, refNode);

        indexByDbId(sObjectName, refNode, matchedObjectId);
    }
    
    /**
     * Индексирует узел по идентификатору в БД.
     */
    public void indexByDbId(String sObjectName, NodeReference refNode, ObjectId dbObjectId) throws XMLImporterException
    {
        // A null database id leaves the index unchanged.
        if (dbObjectId == null) 
        {
            return;
        }

        Map<ObjectId, NodeReference> nodeMap = nodesByDbId.get(sObjectName);
        if (nodeMap == null) 
        {
            nodeMap = new HashMap<>();
            nodesByDbId.put(sObjectName, nodeMap);
        }

        // A later node indexed under the same database id replaces the earlier one.
        nodeMap.put(dbObjectId, refNode);
    }

    /**
     * Registers the EPS as matched, using the same id as both XML id and database id on a fresh
     * node with no fields. getNewId("EPS", id) and getNodeByDbId("EPS", id) then return that id
     * and node. Calling again with a different id adds a second entry, while getEpsId returns only
     * the newer one.
     */
    @Override
    public void setEpsId(ObjectId epsObjectId) throws XMLImporterException
    {
        epsId = epsObjectId;
        NodeReference node = new NodeReference("EPS");
        addMatched("EPS", node, epsObjectId, epsObjectId);
    }

    @Override
    public ObjectId getEpsId()
    {
        return epsId;
    }
}
