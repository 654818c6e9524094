/*
 * Records, per business object type name, which nodes read from the import XML were created,
 * matched or updated, each keyed by the object id given in the XML and carrying the database
 * object id it was resolved to. The add methods trim each node down to its match-maker load fields
 * and key fields, store the database id on the node and file it under the XML id; the lookups
 * translate an XML id back to a database id by checking the created, matched and updated maps in a
 * fixed order. Construction registers the container with the import events provider, and on the
 * project-completed phase the entries for the project-scoped types in PROJECT_OBJECTS are dropped
 * while other types, such as EPS, stay. The current EPS and project ids are held in their own
 * fields, and setting the EPS id also records it as a matched EPS node.
 */
package com.pelsavia.integration.client.xml.importer.containers;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.importer.BONode;
import com.pelsavia.integration.client.xml.importer.ImportPhase;
import com.pelsavia.integration.client.xml.importer.ImportPhaseListener;
import com.pelsavia.integration.client.xml.importer.ImportEventsProvider;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.LogHelper;
import com.pelsavia.integration.client.xml.importer.XMLImporter;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.matchmakers.MatchMakerFactory;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An implementation of ReferenceContainer interface
 */
public class ReferenceContainerImpl
    implements ReferenceContainer,
                ImportPhaseListener
{
    /**
     * A list of objects that are specific for a project. These objects 
     * are getting flushed whenever the import of a project is completed. 
     */
    private static final String[] PROJECT_OBJECTS = {
            "WBS", "ProjectBudgetChangeLog", "ProjectRisk", "WBSMilestone",
            "ProjectNote", "ProjectThreshold", "ProjectSpendingPlan",
            "ProjectFunding", "ProjectEstimate", "ActivityCode", "Activity",
            "ActivityExpense", "ActivityNote", "ActivityStep", "Relationship",
            "ActivityPeriodActual", "ResourceAssignment", "ProjectIssue",
            "ResourceAssignmentPeriodActual", "ProjectResource",
            "ProjectResourceQuantity" };

    /**
     * The logger is obtained under the XMLImporter class name, so messages from this container go
     * to the importer's log.
     */
    private static final Logger s_logger =
        Logger.getLogger(XMLImporter.class.getName());

    /**
     * Holds the last value passed to setEPSObjectId and is null until then.
     */
    private ObjectId m_epsObjectId = null;
    
    /**
     * Maps type name to a map from XML object id to created node; in a two-pass import the node's
     * database id can stay unset until setObjectIdCreated fills it.
     */
    private Map<String, Map<ObjectId, ImportNode>> m_createdNodesByBoName =
        new HashMap<String, Map<ObjectId, ImportNode>>();
        
    /**
     * Same shape as the created map; filled by addNodeMatched, including the EPS node added by
     * setEPSObjectId.
     */
    private Map<String, Map<ObjectId, ImportNode>> m_matchedNodesByBoName =
        new HashMap<String, Map<ObjectId, ImportNode>>();
        
    /**
     * Same shape as the created map; filled by addNodeUpdated.
     */
    private Map<String, Map<ObjectId, ImportNode>> m_updatedNodesByBoName =
        new HashMap<String, Map<ObjectId, ImportNode>>();
    
    /**
     * Set and read only through the project id accessors; flushing project data on project
     * completion leaves this field unchanged.
     */
    private ObjectId m_projectObjectId = null;
    
    /**
     * ReferenceContainerImpl constructor
     * @param provider an implementation of ImportEventsProvider interface
     */
    public ReferenceContainerImpl(ImportEventsProvider provider)
    {
        // This registration is what routes onPhase calls here; without it the project-scoped
        // entries would never be flushed between projects.
        provider.registerListener(this);
    }
    
    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer#unloadNodes(java.lang.String)
     */
    public void unloadNodes(String sObjectName)
    {
        // Removes the type from all three maps, so later lookups for it return null and the id
        // sets for it come back empty.
        m_createdNodesByBoName.remove(sObjectName);
        m_matchedNodesByBoName.remove(sObjectName);
        m_updatedNodesByBoName.remove(sObjectName);
    }
    
    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer#getNode(java.lang.String, com.pelsavia.common.value.ObjectId)
     */
    public ImportNode getNode(String sObjectName,ObjectId oldId)
    {
        // A null XML id returns null before any map is consulted.
        if (oldId==null)
            return null;
        
        // Searches created, then matched, then updated, so if the same XML id is registered in
        // more than one map the created node is returned; for example, id 12 present as both
        // created and updated yields the created node.
        Map<ObjectId, ImportNode> createdNodes =
            m_createdNodesByBoName.get(sObjectName);
        if (null != createdNodes)
        {
            ImportNode node = createdNodes.get(oldId);
            if (null != node)
                return node;
        }
        
        Map<ObjectId, ImportNode> matchedNodes =
            m_matchedNodesByBoName.get(sObjectName);
        if (null != matchedNodes)
        {
            ImportNode node = matchedNodes.get(oldId);
            if (null != node)
                return node;
        }
        
        Map<ObjectId, ImportNode> updatedNodes =
            m_updatedNodesByBoName
                .get(sObjectName);
        if (null != updatedNodes)
        {
            ImportNode node = updatedNodes.get(oldId);
            if (null != node)
                return node;
        }
        
        return null;
    }
    
    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer#getCreatedNodeSet(java.lang.String)
     */
    public Set<ImportNode> getCreatedNodeSet(String sObjectName)
    {
        // Builds a new set on each call, so adding to or removing from it does not change the
        // container, though the nodes in it are the stored node objects themselves.
        Set<ImportNode> nodes = new HashSet<ImportNode>();
        
        Map<ObjectId, ImportNode> createdNodes =
            m_createdNodesByBoName.get(sObjectName);
        if (null != createdNodes)
        {
            Iterator<Map.Entry<ObjectId, ImportNode>> it =
                
                createdNodes.entrySet().iterator();
            
            while (it.hasNext())
            {
                Map.Entry<ObjectId, ImportNode> entry = it.next();
                nodes.add(entry.getValue());
            }
        }
        
        return nodes;
    }
    
    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer#getCreatedObjectIdSet(java.lang.String)
     */
    public Set<ObjectId> getCreatedObjectIdSet(String sObjectName)
    {
        // Collects the database ids held on the created nodes, not the XML ids used as map keys; a
        // node whose database id is still unset adds null, and two XML ids resolved to the same
        // database id appear once.
        Set<ObjectId> oidSet = new HashSet<ObjectId>();
        
        Map<ObjectId, ImportNode> createdNodes =
            m_createdNodesByBoName.get(sObjectName);
        if (null != createdNodes)
        {
            Iterator<Map.Entry<ObjectId, ImportNode>> it =
                
                createdNodes.entrySet().iterator();
            
            while (it.hasNext())
            {
                Map.Entry<ObjectId, ImportNode> entry = it.next();
                ImportNode node = entry.getValue();
                ObjectId dbOid = node.getDBObjectId();
                oidSet.add(dbOid);
            }
        }
        
        return oidSet;
    }
    
    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer#getUpdatedObjectIdSet(java.lang.String)
     */
    public Set<ObjectId> getUpdatedObjectIdSet(String sObjectName)
    {
        // Same as the created-id set, but over the updated map.
        Set<ObjectId> oidSet = new HashSet<ObjectId>();
        
        Map<ObjectId, ImportNode> updatedNodes =
            m_updatedNodesByBoName.get(sObjectName);
        if (null != updatedNodes)
        {
            Iterator<Map.Entry<ObjectId, ImportNode>> it =
                
                updatedNodes.entrySet().iterator();
            
            while (it.hasNext())
            {
                Map.Entry<ObjectId, ImportNode> entry = it.next();
                ImportNode node = entry.getValue();
                ObjectId dbOid = node.getDBObjectId();
                oidSet.add(dbOid);
            }
        }
        
        return oidSet;
    }

    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer#getMatchedOrUpdatedObjectIdSet(java.lang.String)
     */
    public Set<ObjectId> getMatchedOrUpdatedObjectIdSet(String sObjectName)
    {
        // Returns the union of database ids from the matched and updated maps; an id present in
        // both appears once because the result is a set.
        Set<ObjectId> oidSet = new HashSet<ObjectId>();
        
        Map<ObjectId, ImportNode> matchedNodes =
            m_matchedNodesByBoName.get(sObjectName);
            
        if (null != matchedNodes)
        {
            Iterator<Map.Entry<ObjectId, ImportNode>> it =
                                    matchedNodes.entrySet().iterator();
            
            while (it.hasNext())
            {
                Map.Entry<ObjectId, ImportNode> entry = it.next();
                ImportNode node = entry.getValue();
                ObjectId dbOid = node.getDBObjectId();
                oidSet.add(dbOid);
            }
        }
        
        Map<ObjectId, ImportNode> updatedNodes =
            m_updatedNodesByBoName
                .get(sObjectName);

        if (null != updatedNodes)
        {
            Iterator<Map.Entry<ObjectId, ImportNode>> it =
                updatedNodes.entrySet().iterator();

            while (it.hasNext())
            {
                Map.Entry<ObjectId, ImportNode> entry = it.next();
                ImportNode node = entry.getValue();
                ObjectId dbOid = node.getDBObjectId();
                oidSet.add(dbOid);
            }
        }

        return oidSet;
    }

    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer#getObjectId(java.lang.String, com.pelsavia.common.value.ObjectId)
     */
    public ObjectId getObjectId(String sObjectName,ObjectId oldId)
    {
        // Tries the three single-map lookups in order and returns the first non-null result. A
        // created node whose database id is still unset gives null, so the search falls through:
        // XML id 7 created with no database id yet and also matched to database id 40 returns 40.
        if (oldId==null)
            return null;
        
        ObjectId newId = getObjectIdCreated(sObjectName,oldId);
        if (newId!=null)
            return newId;
        
        newId = getObjectIdMatched(sObjectName,oldId);
        if (newId!=null)
            return newId;
            
        newId = getObjectIdUpdated(sObjectName, oldId);
        
        return newId;
    }
    
    
    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer#getObjectIdCreated(java.lang.String, com.pelsavia.common.value.ObjectId)
     */
    public ObjectId getObjectIdCreated(String sObjectName, ObjectId oldId)
    {
        // Returns null for a null XML id, an unknown type, an unregistered id, or a created node
        // whose database id has not been set yet.
        if (oldId==null)
            return null;
            
        Map<ObjectId, ImportNode> createdNodes =
            m_createdNodesByBoName.get(sObjectName);
        if (createdNodes==null)
            return null;
            
        ImportNode node = createdNodes.get(oldId);
        if (node==null)
            return null;
            
        return node.getDBObjectId();
    }

    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer#getObjectIdMatched(java.lang.String, com.pelsavia.common.value.ObjectId)
     */
    public ObjectId getObjectIdMatched(String sObjectName,ObjectId oldId)
    {
        // Same null rules as the created lookup, applied to the matched map.
        if (oldId==null)
            return null;
            
        Map<ObjectId, ImportNode> matchedNodes =
            m_matchedNodesByBoName.get(sObjectName);
        if (matchedNodes==null)
            return null;
            
        ImportNode node = matchedNodes.get(oldId);
        if (node==null)
            return null;
            
        return node.getDBObjectId();
    }
    
    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer#getObjectIdUpdated(java.lang.String, com.pelsavia.common.value.ObjectId)
     */
    public ObjectId getObjectIdUpdated(String sObjectName, ObjectId oldId)
    {
        // Same null rules as the created lookup, applied to the updated map.
        if (oldId == null)
            return null;

        Map<ObjectId, ImportNode> updatedNodes =
            m_updatedNodesByBoName.get(sObjectName);
        if (updatedNodes == null)
            return null;

        ImportNode node = updatedNodes.get(oldId);
        if (node == null)
            return null;

        return node.getDBObjectId();
    }

    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer#getObjectIdCreatedOrMatched(java.lang.String, com.pelsavia.common.value.ObjectId)
     */
    public ObjectId getObjectIdCreatedOrMatched(String sObjectName,
                                                ObjectId oldId)
    {
        // Checks created before matched; the updated map is not consulted here.
        if (oldId == null)
            return null;
        
        ObjectId newId = getObjectIdCreated(sObjectName,oldId);
        if (newId != null)
            return newId;
        
        newId = getObjectIdMatched(sObjectName,oldId);
            
        return newId;
    }
    
    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer#getObjectIdCreatedOrUpdated(java.lang.String, com.pelsavia.common.value.ObjectId)
     */
    public ObjectId getObjectIdCreatedOrUpdated(String sObjectName,
                                                ObjectId oldId)
    {
        // Checks created before updated; the matched map is not consulted here.
        if (oldId == null)
            return null;

        ObjectId newId = getObjectIdCreated(sObjectName, oldId);
        if (newId != null)
            return newId;

        newId = getObjectIdUpdated(sObjectName, oldId);

        return newId;
    }
    
    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer#getObjectIdMatchedOrUpdated(java.lang.String, com.pelsavia.common.value.ObjectId)
     */
    public ObjectId getObjectIdMatchedOrUpdated(String sObjectName,
                                                ObjectId oldId)
    {
        // Checks matched before updated; the created map is not consulted here.
        if (oldId == null)
            return null;

        ObjectId newId = getObjectIdMatched(sObjectName, oldId);
        if (newId != null)
            return newId;

        newId = getObjectIdUpdated(sObjectName, oldId);

        return newId;
    }

    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer#addNodeCreated(java.lang.String, com.pelsavia.integration.client.xml.importer.ImportNode, com.pelsavia.common.value.ObjectId, com.pelsavia.common.value.ObjectId)
     */
    public void addNodeCreated(String sObjectName, ImportNode node,
            ObjectId createdObjectId, ObjectId referencedObjectId)
            throws XMLImporterException
    {
        // With no XML id the call does nothing: the node is not trimmed, logged or registered.
        if (referencedObjectId == null)
            return;

        // remove all the excessive fields
        prepareNode(sObjectName, node);

        // Logging waits for a known database id; when it is null, as in the first pass of a
        // two-pass import, the created message comes later from setObjectIdCreated.
        if (s_logger.isLoggable(Level.CONFIG) && createdObjectId != null)
        {
            String msg = MessageFormat
                    .format("{0} created according to ({1}) from xml",
                            LogHelper.getDescriptor(node, sObjectName, createdObjectId
                                    .toString()), referencedObjectId.toString());

            s_logger.log(Level.CONFIG, msg);
        }

        // The inner map for a type is created the first time a node of that type is added.
        Map<ObjectId, ImportNode> createdNodes =
            m_createdNodesByBoName.get(sObjectName);
        if (createdNodes == null)
        {
            createdNodes = new HashMap<ObjectId, ImportNode>();

            m_createdNodesByBoName.put(sObjectName, createdNodes);
        }

        // Skipping the setter on a null id leaves any database id the node already carried in
        // place.
        if (createdObjectId != null)
            node.setDBObjectId(createdObjectId);

        // when the created id is null, the referenced id can be
        // used later to set the true id to the node
        createdNodes.put(referencedObjectId, node);
    }

    /**
     * Second pass of the two-pass import: writes the database id into the node that addNodeCreated
     * earlier filed under the same type and XML id, so addNodeCreated must be called first or this
     * throws. A null XML id makes the call a no-op, and the node is changed in place, so any code
     * still holding the same node object sees the new id.
     */
    public void setObjectIdCreated(String sObjectName, ObjectId createdObjectId,
        ObjectId referencedObjectId,
        BusinessObject bo)
        throws XMLImporterException
    {
        if (referencedObjectId == null)
            return;

        if (s_logger.isLoggable(Level.CONFIG) && createdObjectId != null)
        {
            // A failure while building the log descriptor from the business object is logged as a
            // warning and swallowed, so the id is still stored.
            try
            {
                String msg =
                        MessageFormat.format("{0} created according to {1} from xml",
                                LogHelper.getDescriptor(bo, sObjectName, createdObjectId.toString()),
                                referencedObjectId.toString());
                s_logger.log(Level.CONFIG, msg);
            }
            catch (BusinessObjectException ex)
            {
                s_logger.log(Level.WARNING,
                            "BusinessObjectException when loggin created message ", ex);
            }
        }

        Map<ObjectId, ImportNode> createdNodes =
            m_createdNodesByBoName.get(sObjectName);
        // A missing type map means no created node of this type was ever registered, or it has
        // been unloaded or flushed.
        if (createdNodes == null)
            throw new XMLImporterException("Created node map for "
                    + sObjectName + " is not found.");

        ImportNode node = createdNodes.get(referencedObjectId);

        if (node == null)
            throw new XMLImporterException("Created node for " + sObjectName
                    + " " + referencedObjectId + " is not found.");

        // The database id is written whatever its value, replacing any id the node held before.
        node.setDBObjectId(createdObjectId);

        return;
    }

    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer#addNodeMatched(java.lang.String, com.pelsavia.integration.client.xml.importer.ImportNode, com.pelsavia.common.value.ObjectId, com.pelsavia.common.value.ObjectId)
     */
    public void addNodeMatched(String sObjectName,ImportNode node, ObjectId matchedObjectId,
                                ObjectId referencedObjectId)
        throws XMLImporterException
    {
        // With no XML id the call does nothing, as in addNodeCreated.
        if (referencedObjectId==null)
            return;

        // Trimming happens before the node is logged and stored, so the stored node keeps only
        // load and key fields.
        prepareNode(sObjectName, node);

        if (s_logger.isLoggable(Level.CONFIG))
        {
            String msg =
                MessageFormat.format("{0} matched by {1} from xml",
                    LogHelper.getDescriptor(node, sObjectName, matchedObjectId.toString()),
                    referencedObjectId.toString());
                s_logger.log(Level.CONFIG, msg);
        }

        // The inner map for a type is created on first use; registering the same XML id again
        // replaces the earlier node.
        Map<ObjectId, ImportNode> matchedNodes =
            m_matchedNodesByBoName.get(sObjectName);
        if (matchedNodes==null)
        {
            matchedNodes = new HashMap<ObjectId, ImportNode>();
            m_matchedNodesByBoName.put(sObjectName,matchedNodes);
        }

        // Unlike addNodeCreated, the database id is always written here, with no null check on it.
        node.setDBObjectId(matchedObjectId);

        matchedNodes.put(referencedObjectId, node);

    }

    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer#addNodeUpdated(java.lang.String, com.pelsavia.integration.client.xml.importer.ImportNode, com.pelsavia.common.value.ObjectId, com.pelsavia.common.value.ObjectId)
     */
    public void addNodeUpdated(String sObjectName, ImportNode node,
                               ObjectId matchedObjectId,
                               ObjectId referencedObjectId)
        throws XMLImporterException
    {
        // With no XML id the call does nothing, as in the other add methods.
        if (referencedObjectId == null)
            return;

        // Same trimming as for created and matched nodes.
        prepareNode(sObjectName, node);

        if (s_logger.isLoggable(Level.CONFIG))
        {
            String msg = MessageFormat.format("{0} updated by {1} from xml",
                            LogHelper.getDescriptor(node, sObjectName, matchedObjectId.toString()),
                            referencedObjectId.toString());
            s_logger.log(Level.CONFIG, msg);
        }

        Map<ObjectId, ImportNode> updatedNodes =
            m_updatedNodesByBoName
                .get(sObjectName);
        if (updatedNodes == null)
        {
            updatedNodes = new HashMap<ObjectId, ImportNode>();
            m_updatedNodesByBoName.put(sObjectName, updatedNodes);
        }

        // The id is written to the node before it is filed, so lookups through getObjectIdUpdated
        // return it at once.
        node.setDBObjectId(matchedObjectId);

        updatedNodes.put(referencedObjectId, node);
    }

    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.importer.ImportPhaseListener#onPhase(com.pelsavia.integration.client.xml.importer.ImportPhase)
     */
    public void onPhase(ImportPhase event)
        throws XMLImporterException
    {
        // Only the project-completed phase triggers a flush; every other phase is ignored.
        if (ImportPhase.PROJECT_COMPLETED == event)
        {
            flushProjectSpecificData();
        }
    }

    /**
     * Flushes all the data that are relative to specific project
     */
    private void flushProjectSpecificData()
    {
        // Only the listed types are removed from the three maps; unlisted types, such as the EPS
        // entry, along with the EPS and project id fields, carry over to the next project.
        for (String object : PROJECT_OBJECTS)
        {
            m_createdNodesByBoName.remove(object);
            m_updatedNodesByBoName.remove(object);
            m_matchedNodesByBoName.remove(object);
        }
    }
    
    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer#setEPSObjectId(com.pelsavia.common.value.ObjectId)
     */
    public void setEPSObjectId(ObjectId epsObjectId)
        throws XMLImporterException
    {
        // The field is set first; the EPS id is then registered as both the XML key and the
        // database id of a matched EPS node, so getObjectId("EPS", id) returns the same id. A null
        // id is stored in the field, but addNodeMatched then returns early and records no node.
        m_epsObjectId = epsObjectId;
        ImportNode node = new BONode("EPS");
        addNodeMatched("EPS", node, epsObjectId, epsObjectId);
    }

    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer#getEPSObjectId()
     */
    public ObjectId getEPSObjectId()
    {
        return m_epsObjectId;
    }

    
    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer#getProjectObjectId()
     */
    public ObjectId getProjectObjectId()
    {
        return m_projectObjectId;
    }

    /**
     * Plain setter; the value is not used elsewhere in this class.
     */
    public void setProjectObjectId(ObjectId projectObjectId)
    {
        m_projectObjectId = projectObjectId;
    }

    
    /**
     * Removes all the fields in the ImportNode that are either not key fields
     * or not load fields for match maker of the given boName.
     * 
     * @param name
     *            the business object name
     * @throws XMLImporterException
     */
    private void prepareNode(String name, ImportNode node)
        throws XMLImporterException
    {
        // The keep list is the match maker's load fields followed by the type's key fields; for
        // example, load fields [a, b] and one key field k give the array [a, b, k], and every
        // other field is removed. Null load fields count as none, which leaves only the key
        // fields.
        String[] loadFields =
            MatchMakerFactory.getMatchMaker(name).getLoadFields();
        if (loadFields == null)
            loadFields = new String[0];

        String[] keyFields = getKeyFields(name);
        String[] fieldsToKeep = new String[loadFields.length
                + keyFields.length];

        System.arraycopy(loadFields, 0, fieldsToKeep, 0, loadFields.length);
        System.arraycopy(keyFields, 0, fieldsToKeep, loadFields.length,
                keyFields.length);
        node.removeFieldsExcept(fieldsToKeep);
        // Clearing the match options is part of the trimming, so every node stored by the add
        // methods leaves here with null match options.
        node.setMatchOptions(null);
    }

    /**
     * returns all key Id(s) of the business object type specified.
     * 
     * @param name the business object name
     * @return array of key integration field names.
     */
    private String[] getKeyFields(String name)
    {
        // Field definitions come from the type's business object definition, reached through the
        // helper registered for the name.
        BusinessObjectDef def =
            ((InternalBOHelper) BOHelperMap.getBOHelper(name)).getBODef();

        // A null or empty key field list gives an empty array, so a node of that type keeps only
        // its load fields.
        int[] fields = def.getKeyFieldIds();
        if (fields == null || fields.length == 0)
            return new String[0];

        String[] keyFields = new String[fields.length];
        // Each numeric key field id is translated to its integration field name, keeping the
        // definition's order.
        for (int i = 0; i < fields.length; i++)
            keyFields[i] = def.getIntegrationFieldName(fields[i]);
        return keyFields;
    }
}
