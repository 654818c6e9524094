/*
 * Tracks how records referenced during a sync map from the ids they had in the incoming data to
 * the nodes that now stand for them, per module name. Each add method files the node under the
 * given id in the created, matched or updated map and also indexes it by its own ObjectId in the
 * db-node map. Lookups by incoming id search created, then matched, then updated, and the
 * getObjectId variants return the found node's own ObjectId. Ids of records that were not created
 * are kept in a separate set per module, and unloadNodes clears all of this state for one module.
 */
package com.pelsavia.integration.client.xml.sync.containers;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.sync.SyncRuntimeException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * The ReferenceContainer stores reference nodes by module name, organized into
 * created, matched, updated and DB-matched nodes.
 */
public class ReferenceContainer {

  private final static String[] 	referenceObjectNames = new String[] {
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

  /**
   * Held only as plain values here; unloadNodes leaves them in place.
   */
  private ObjectId epsObjectId = null;
  private ObjectId projectObjectId = null;
  
  // maps from oid referenced to Node objects by objectName:
  private Map<String, Map<ObjectId, Node>> createdNodes = new HashMap<String, Map<ObjectId, Node>>();
  private Map<String, Map<ObjectId, Node>> matchedNodes = new HashMap<String, Map<ObjectId, Node>>();
  private Map<String, Map<ObjectId, Node>> updatedNodes = new HashMap<String, Map<ObjectId, Node>>();
  
  // ids that were not created, by objectName:
  private Map<String, Set<ObjectId>> notCreatedIds = new HashMap<String, Set<ObjectId>>();
  // maps from dbOid to Node objects by objectName:
  private Map<String, Map<ObjectId, Node>> dbNodes = new HashMap<String, Map<ObjectId, Node>>();

  /**
   *  Unloads a module's node cached as Created, Matched, Updated, and db nodes.
   *   
   * @param objectName
   */
  public void unloadNodes(String objectName) {
    
    // Removing the whole inner map drops every id for the module at once; a later add rebuilds an
    // empty map.
    createdNodes.remove(objectName);
    matchedNodes.remove(objectName);
    updatedNodes.remove(objectName);
    
    dbNodes.remove(objectName);
    notCreatedIds.remove(objectName);
  }
  
  public void addNotCreated(String sObjectName, ObjectId objId) {
    Set<ObjectId> notCreated = notCreatedIds.get(sObjectName);
    if (notCreated == null) {
      notCreated = new HashSet<ObjectId>();
      notCreatedIds.put(sObjectName, notCreated);
    }
    notCreated.add(objId);
  }

  public boolean isNotCreated(String sObjectName, ObjectId objId) {
    Set<ObjectId> notCreated = notCreatedIds.get(sObjectName);

    if (notCreated == null)
      return false;

    return notCreated.contains(objId);
  }

  /**
   * 
   * @param objectName The module name of the loaded record.
   * @param dbObjId The loaded ObjectId value
   * @return A node if available.
   */
  public Node getNodeByDbObjectId(String objectName, ObjectId dbObjId) {

    // A null id returns null without touching the maps, as the other lookups here do.
    if (dbObjId == null)
      return null;

    Map<ObjectId, Node> nodeMap = dbNodes.get(objectName);
    if (nodeMap != null)
      return nodeMap.get(dbObjId);

    return null;
  }

  public Node getNode(String objectName, ObjectId oldId) {
    if (oldId == null)
      return null;

    // Search order is created, matched, updated, so if the same incoming id was added to more than
    // one map, the created node wins.
    Map<ObjectId, Node> createdMap = createdNodes.get(objectName);
    if (createdMap != null) {
      Node node;
      node = createdMap.get(oldId);
      if (node != null)
        return node;
    }

    Map<ObjectId, Node> matchedMap = matchedNodes.get(objectName);
    if (matchedMap != null) {
      Node node;
      node =  matchedMap.get(oldId);
      if (node != null)
        return node;
    }

    Map<ObjectId, Node> updatedMap = updatedNodes.get(objectName);
    if (updatedMap != null) {
      Node node;
      node =  updatedMap.get(oldId);
      if (node != null)
        return node;
    }

    return null;
  }

  public Set<Node> getCreatedNodeSet(String objectName) {

    // A fresh set is returned each call, so callers can change it without touching the cache; it
    // is empty when the module has no created nodes.
    Set<Node> nodeSet = new HashSet<Node>();

    Map<ObjectId, Node> createdMap = createdNodes.get(objectName);
    if (createdMap != null)
      for (Entry<ObjectId, Node> entry : createdMap.entrySet()) {
        nodeSet.add(entry.getValue());
      }

    return nodeSet;
  }

  public Set<ObjectId> getCreatedObjectIdSet(String sObjectName) {

    Set<ObjectId> oidSet = new HashSet<ObjectId>();

    Map<ObjectId, Node> createdMap = createdNodes.get(sObjectName);
    if (createdMap != null)
      for (Entry<ObjectId, Node> entry : createdMap.entrySet()) {
        // The set holds the nodes' own ObjectIds, not the incoming ids used as map keys.
        oidSet.add(getNodeObjectId(entry.getValue()));
      }

    return oidSet;
  }

  public Set<ObjectId> getUpdatedObjectIdSet(String sObjectName) {

    Set<ObjectId> oidSet = new HashSet<ObjectId>();

    Map<ObjectId, Node> updatedMap = updatedNodes.get(sObjectName);
    if (updatedMap != null)
      for (Entry<ObjectId, Node> entry : updatedMap.entrySet()) {
        oidSet.add(getNodeObjectId(entry.getValue()));
      }

    return oidSet;
  }

  public Set<ObjectId> getMatchedOrUpdatedObjectIdSet(String sObjectName) {

    // Matched and updated ids are merged into one set, so an id present in both appears once.
    Set<ObjectId> oidSet = new HashSet<ObjectId>();

    Map<ObjectId, Node> matchedMap = matchedNodes.get(sObjectName);
    if (matchedMap != null)
      for (Entry<ObjectId, Node> entry : matchedMap.entrySet()) {
        oidSet.add(getNodeObjectId(entry.getValue()));
      }

    Map<ObjectId, Node> updatedMap = updatedNodes.get(sObjectName);
    if (updatedMap != null)
      for (Entry<ObjectId, Node> entry : updatedMap.entrySet()) {
        oidSet.add(getNodeObjectId(entry.getValue()));
      }

    return oidSet;

  }


  /**
   * Maps an incoming id to the ObjectId of the node stored for it, searching created, then
   * matched, then updated. For example, if incoming id 5 was added as created with a node whose
   * ObjectId is 12, this returns 12 even when 5 is also in the matched map.
   */
  public ObjectId getObjectId(String objectName, ObjectId oldId) {

    if (oldId == null)
      return null;

    ObjectId newId;

    newId = getObjectIdCreated(objectName, oldId); 
    if (newId != null)
      return newId;

    newId = getObjectIdMatched(objectName, oldId); 
    if (newId != null)
      return newId;
    
    newId = getObjectIdUpdated(objectName, oldId);

    return newId;
  }

  /**
   * Returns null when the module has no created map, the id is absent, or the id is null; the same
   * pattern holds for the matched and updated variants below.
   */
  public ObjectId getObjectIdCreated(String objectName, ObjectId oldId) {

    if (oldId == null)
      return null;

    Map<ObjectId, Node> createdMap = createdNodes.get(objectName);
    if (createdMap == null)
      return null;

    Node node =  createdMap.get(oldId);
    if (node == null)
      return null;

    return getNodeObjectId(node);
  }

  public ObjectId getObjectIdMatched(String objectName, ObjectId oldId) {

    if (oldId == null)
      return null;

    Map<ObjectId, Node> matchedMap = matchedNodes.get(objectName);
    if (matchedMap == null)
      return null;

    Node node =  matchedMap.get(oldId);
    if (node == null)
      return null;

    return getNodeObjectId(node);
  }
  
  public ObjectId getObjectIdUpdated(String objectName, ObjectId oldId) {

    if (oldId == null)
      return null;

    Map<ObjectId, Node> updatedMap = updatedNodes.get(objectName);
    if (updatedMap == null)
      return null;

    Node node =  updatedMap.get(oldId);
    if (node == null)
      return null;

    return getNodeObjectId(node);
  }

  /**
   * Same as getObjectId but the updated map is never consulted.
   */
  public ObjectId getObjectIdCreatedOrMatched(String objectName, ObjectId oldId) {
    if (oldId == null)
      return null;

    ObjectId newId;

    newId = getObjectIdCreated(objectName, oldId); 
    if (newId != null)
      return newId;

    newId = getObjectIdMatched(objectName, oldId); 

    return newId;
  }

  public ObjectId getObjectIdCreatedOrUpdated(String objectName, ObjectId oldId) {
    if (oldId == null)
      return null;

    ObjectId newId;

    newId = getObjectIdCreated(objectName, oldId); 
    if (newId != null)
      return newId;

    newId = getObjectIdUpdated(objectName, oldId);

    return newId;
  }

  /**
   * Skips the created map entirely, so an id added only as created yields null here.
   */
  public ObjectId getObjectIdMatchedOrUpdated(String objectName, ObjectId oldId) {
    if (oldId == null)
      return null;

    ObjectId newId;

    newId = getObjectIdMatched(objectName, oldId); 
    if (newId != null)
      return newId;

    
    
    newId = getObjectIdUpdated(objectName, oldId);

    return newId;
  }


  public void addNodeCreated(String objectName, Node node, ObjectId objId) throws
  SyncRuntimeException {
    // A null incoming id stores nothing, not even in dbNodes.
    if (objId == null)
      return;

    Map<ObjectId, Node> createdMap = createdNodes.get(objectName);
    if (createdMap == null) {
      createdMap = new HashMap<ObjectId, Node>();
      createdNodes.put(objectName, createdMap);
    }

    // The node's ObjectId is read before anything is stored, so if this throws, the node reaches
    // neither dbNodes nor the created map, though an empty created map for the module may already
    // exist.
    ObjectId nodeObjId = getNodeObjectId(node);

    addDbNode(objectName, node, nodeObjId);

    createdMap.put(objId, node);
  }

  public void addNodeMatched(String objectName, Node node, ObjectId objId) throws
  SyncRuntimeException {
    if (objId == null)
      return;

    Map<ObjectId, Node> matchedMap = matchedNodes.get(objectName);
    if (matchedMap == null) {
      matchedMap = new HashMap<ObjectId, Node>();
      matchedNodes.put(objectName, matchedMap);
    }

    // As in addNodeCreated, the ObjectId is read before the put, so a failure here leaves the
    // matched map without this node.
    ObjectId nodeObjId = getNodeObjectId(node);

    matchedMap.put(objId, node);

    addDbNode(objectName, node, nodeObjId);
  }

  public void addNodeUpdated(String objectName, Node node, ObjectId objId) throws
  SyncRuntimeException {
    if (objId == null)
      return;

    Map<ObjectId, Node> updatedMap = updatedNodes.get(objectName);
    if (updatedMap == null) {
      updatedMap = new HashMap<ObjectId, Node>();
      updatedNodes.put(objectName, updatedMap);
    }

    // Unlike the created and matched cases, the node is stored before its ObjectId is read, so it
    // stays in the updated map even if reading the ObjectId throws.
    updatedMap.put(objId, node);
    
    ObjectId nodeObjId = getNodeObjectId(node);
    addDbNode(objectName, node, nodeObjId);
  }
  
  
  public void addDbNode(String objectName, Node node, ObjectId objId) throws
  SyncRuntimeException {
    // Null ObjectIds are skipped; a later node with the same ObjectId replaces the earlier one.
    if (objId == null)
      return;
    
    Map<ObjectId, Node> nodeMap = dbNodes.get(objectName);
    if (nodeMap == null) {
      nodeMap = new HashMap<ObjectId, Node>();
      dbNodes.put(objectName, nodeMap);
    }
    nodeMap.put(objId, node);
  }


  public void setEPSObjectId(ObjectId epsObjectId) throws SyncRuntimeException {

    this.epsObjectId = epsObjectId;

    // The EPS is recorded as a matched reference node whose ObjectId value is the given id, keyed
    // by that same id, so lookups of the EPS id through the matched maps and dbNodes find it. A
    // null id fails at toString with a NullPointerException.
    Node node = new com.pelsavia.integration.client.xml.sync.def.ReferenceNode("EPS");
    node.setValue("ObjectId", epsObjectId.toString());
    
    addNodeMatched("EPS", node, epsObjectId);
  }

  public ObjectId getEPSObjectId() {
    return epsObjectId;
  }
  
  public ObjectId getProjectObjectId() {
    return this.projectObjectId;
  }
  
  
  public void setProjectObjectId(ObjectId p_oid) {
    this.projectObjectId = p_oid; 
  }
    
  /**
   *
   * @param node A Node object.
   * @return The ObjectId value of the node.
   */
  private ObjectId getNodeObjectId(Node node) {
    InternalBOHelper<? extends BusinessObject> boHelper;
    try {
      // The helper is chosen by the node's module name and is what the node uses to read its
      // ObjectId value.
      boHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper(node.getName());
      return ObjectId.fromString(node.getObjectId(boHelper));
    } catch (XMLProcessingException e) {
      // XMLProcessingException is checked, so it is wrapped in the unchecked SyncRuntimeException,
      // which is how the add methods and getters above can throw it.
      throw new SyncRuntimeException(e.getMessage(), e);
    }
  }


}
