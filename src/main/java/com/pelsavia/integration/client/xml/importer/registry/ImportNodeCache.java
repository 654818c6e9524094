package com.pelsavia.integration.client.xml.importer.registry;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.importer.BONode;
import com.pelsavia.integration.client.xml.importer.ImportDescriptions;
import com.pelsavia.integration.client.xml.importer.ImportEventsPublisher;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportPhase;
import com.pelsavia.integration.client.xml.importer.ImportPhaseListener;
import com.pelsavia.integration.client.xml.importer.XMLImporter;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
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
 * Keeps the created, matched and updated import nodes per type name.
 */
public class ImportNodeCache
  implements ImportNodeRegistry, ImportPhaseListener
{

  /**
   * List of BO types whose instances are project scoped.
   */
  private static final String[] projectScopedTypes = new String[]{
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
   * Logs under the XMLImporter logger name, so importer logging settings also govern this class.
   */
  private static final Logger logger =
    Logger.getLogger(XMLImporter.class.getName());

  /** Id of the eps */
  private ObjectId epsId = null;

  /**
   * TypeName to IdMap, IdMap maps key ids as in import file and value ids
   * as in the database
   */
  private Map<String,Map<ObjectId,ImportNode>> createdNodes =
    new HashMap<String,Map<ObjectId,ImportNode>>();

  /**
   * TypeName to IdMap
   */
  private Map<String,Map<ObjectId,ImportNode>> matchedNodes =
    new HashMap<String,Map<ObjectId,ImportNode>>();

  /**
   * TypeName to IdMap
   */
  private Map<String,Map<ObjectId,ImportNode>> updatedNodes =
    new HashMap<String,Map<ObjectId,ImportNode>>();

  /** current id */
  private ObjectId currentId = null;

  /**
   * Constructor
   *
   * @param eventSource the import event source
   */
  public ImportNodeCache(ImportEventsPublisher eventSource)
  {
    // subscribe phase listener.
    eventSource.addListener(this);
  }
  
  /**
   * @see {@link ImportNodeRegistry#clearType(String)}
   */
  @Override
  public void clearType(String typeName)
  {
    // Clears the type from all three maps; unknown type names are ignored.
    this.createdNodes.remove(typeName);
    this.matchedNodes.remove(typeName);
    this.updatedNodes.remove(typeName);
  }

  /**
   * Finds the node by id
   *
   * @see {@link ImportNodeRegistry#findNode(String,ObjectId)}
   */
  public ImportNode findNode(String typeName,
    ObjectId id)
  {
    // The lookup order is created, then matched, then updated, so when the same id sits in more
    // than one map for a type, the created node wins.
    if (id == null)
      return null;
      
    // find in the created and return if found.
    Map map = createdNodes.get(typeName);
    if (map!=null)
    {
      ImportNode node = (ImportNode)map.get(id);
      if (node != null)
      {
        return node;
      }
    }

    // find in the matched next.
    map = matchedNodes.get(typeName);
    if (map!=null)
    {
      ImportNode node = (ImportNode)map.get(id);
      if (node != null)
      {
        return node;
      }
    }

    // find in the updated next.
    map = updatedNodes.get(typeName);
    if (map!=null)
    {
      ImportNode node = (ImportNode)map.get(id);
      if (node != null)
      {
        return node;
      }
    }

    // not found, return null
    return null;
  }

  /**
   * Gets the create nodes
   *
   * @see {@link ImportNodeRegistry#getCreatedNodes(String)}
   */
  public Set<ImportNode> getCreatedNodes(String typeName)
  {
    // A new set is built on each call; an unknown type gives an empty set rather than null.
    Set<ImportNode> result = new HashSet<ImportNode>();
    Map map = createdNodes.get(typeName);
    if (map != null)
    {
      for (Map.Entry entry : (Set<Map.Entry>)map.entrySet())
      {
        result.add((ImportNode)entry.getValue());
      }
    }
    return result;
  }

  /**
   * Gets the created ids
   *
   * @see {@link ImportNodeRegistry#getCreatedIds(String)}
   */
  @Override
  public Set<ObjectId> getCreatedIds(String typeName)
  {
    Set<ObjectId> result = new HashSet<ObjectId>();
    Map map = createdNodes.get(typeName);
    if (map != null)
    {
      for (Map.Entry entry : (Set<Map.Entry>)map.entrySet())
      {
        result.add(((ImportNode)entry.getValue()).getDBObjectId());
      }
    }
    return result;
  }

  /**
   * Gets the updated ids
   *
   * @see {@link ImportNodeRegistry#getUpdatedIds(String)}
   */
  public Set<ObjectId> getUpdatedIds(String typeName)
  {
    Set<ObjectId> result = new HashSet<ObjectId>();
    Map map = updatedNodes.get(typeName);
    if (map != null)
    {
      for (Map.Entry entry : (Set<Map.Entry>)map.entrySet())
      {
        result.add(((ImportNode)entry.getValue()).getDBObjectId());
      }
    }
    return result;
  }

  /**
   * Gets the matched and updated ids
   *
   * @see {@link ImportNodeRegistry#getMatchedAndUpdatedIds(String)}
   */
  public Set<ObjectId> getMatchedAndUpdatedIds(String typeName)
  {
    // Matched and updated ids are merged into one set, so an id present in both appears once.
    Set<ObjectId> result = new HashSet<ObjectId>();
    Map map = matchedNodes.get(typeName);
    if (map != null)
    {
      for (Map.Entry entry : (Set<Map.Entry>)map.entrySet())
      {
        result.add(((ImportNode)entry.getValue()).getDBObjectId());
      }
    }
    map = updatedNodes.get(typeName);
    if (map != null)
    {
      for (Map.Entry entry : (Set<Map.Entry>)map.entrySet())
      {
        result.add(((ImportNode)entry.getValue()).getDBObjectId());
      }
    }
    return result;
  }

  /**
   * Resolves a id
   *
   * @see {@link ImportNodeRegistry#resolveId(String,ObjectId)}
   */
  @Override
  public ObjectId resolveId(String typeName, ObjectId id)
  {
    // Same precedence as findNode: created, then matched, then updated; null when the id is in
    // none of them.
    if (id == null)
      return null;

    // try to find from created ids.
    ObjectId result = findCreatedId(typeName, id);
    if (result != null)
    {
      return result;
    }

    // try to find from matched.
    result = findMatchedId(typeName, id);
    if (result != null)
    {
      return result;
    }

    // try to find from updated.
    return findUpdatedId(typeName, id);
  }

  /**
   * Finds the created id
   *
   * @see {@link ImportNodeRegistry#findCreatedId(String,ObjectId)}
   */
  @Override
  public ObjectId findCreatedId(String typeName,
    ObjectId id)
  {
    if (id == null)
      return null;

    // find the map for same type.
    Map map = createdNodes.get(typeName);
    if (map == null)
      return null;

    // try find the given id from the map of created nodes
    ImportNode keyNode = (ImportNode)map.get(id);
    if (keyNode == null)
      return null; // not found.
    else
    {
      // Returns the id stored on the node, not the map key: for created nodes that is keyId, or
      // the correctId later set by confirmCreated.
      return keyNode.getDBObjectId();
    }
  }

  /**
   * Finds the matched id
   *
   * @see {@link ImportNodeRegistry#findMatchedId(String,ObjectId)}
   */
  public ObjectId findMatchedId(String typeName, ObjectId id)
  {
    if (id == null)
    {
      return null;
    }

    // find the map for same type.
    Map map = matchedNodes.get(typeName);
    if (map == null)
    {
      return null;
    }

    // try find the given id from the map of matched nodes
    ImportNode keyNode = (ImportNode)map.get(id);
    if (keyNode == null)
    {
      return null; // not found.
    }
    else
    {
      return keyNode.getDBObjectId();
    }
  }

  /**
   * Finds the updated id
   *
   * @see {@link ImportNodeRegistry#findUpdatedId(String,ObjectId)}
   */
  public ObjectId findUpdatedId(String typeName, ObjectId id)
  {
    if (id == null)
    {
      return null;
    }

    // find the map for same type.
    Map map = updatedNodes.get(typeName);
    if (map == null)
    {
      return null;
    }

    // try find the given id from the map of updated nodes
    ImportNode keyNode = (ImportNode)map.get(id);
    if (keyNode == null)
    {
      return null; // not found.
    }
    else
    {
      return keyNode.getDBObjectId();
    }
  }

  @Override
  public ObjectId findCreatedOrMatchedId(String typeName, ObjectId id)
  {
    if (id == null)
    {
      return null;
    }

    // try to find from created ids.
    ObjectId result = findCreatedId(typeName, id);
    if (result != null)
    {
      return result;
    }

    // not found. try to find from matched next.
    return findMatchedId(typeName, id);
  }

  @Override
  public ObjectId findCreatedOrUpdatedId(String typeName, ObjectId id)
  {
    if (id == null)
    {
      return null;
    }

    // try to find from created ids.
    ObjectId result = findCreatedId(typeName, id);
    if (result != null)
    {
      return result;
    }

    // not found. try to find from updated next.
    return findUpdatedId(typeName, id);
  }

  @Override
  public ObjectId findMatchedOrUpdatedId(String typeName, ObjectId id)
  {
    if (id == null)
    {
      return null;
    }

    // try to find from matched ids.
    ObjectId result = findMatchedId(typeName, id);
    if (result != null)
    {
      return result;
    }

    // not found. try to find from updated next.
    return findUpdatedId(typeName, id);
  }

  /**
   * Adds a new created node
   *
   * @see {@link ImportNodeRegistry#addCreatedNode(String,ImportNode,ObjectId,ObjectId)}
   */
  @Override
  public void addCreatedNode(String typeName, ImportNode node,
    ObjectId keyId, ObjectId realId)
    throws XMLImporterException
  {
    // A null realId means nothing is recorded and no key names are prepared, so later lookups for
    // this node return null.
    if (realId == null)
    {
      return;
    }
    // Runs before the node is stored, so every registered node carries the current key names and
    // no match result left over from an earlier pass.
    prepareNodeKeys(typeName, node);

    //log information
    if (logger.isLoggable(Level.CONFIG) && keyId != null)
    {
      String message = MessageFormat.format(
        "{0} created according to ({1}) from xml",
        ImportDescriptions.describe(
          node, typeName, keyId.toString()), realId.toString());
      logger.log(Level.CONFIG, message);
    }

    // find the map for same type.
    Map map = createdNodes.get(typeName);
    // if not found, new a map
    if (map == null)
    {
      map = new HashMap();
      createdNodes.put(typeName, map);
    }

    // set to map of created nodes.
    if (keyId != null)
      node.setDBObjectId(keyId);
    // Keyed by realId while the node carries keyId, so a lookup by realId yields keyId. A second
    // add with the same realId replaces the earlier node.
    map.put(realId, node);
  }

  @Override
  public void confirmCreated(String typeName,
    ObjectId correctId, ObjectId realId, BusinessObject bo)
    throws XMLImporterException
  {
    if (realId == null)
    {
      return;
    }

    //log information
    if (logger.isLoggable(Level.CONFIG) && correctId != null)
    {
      try
      {
        String message = MessageFormat.format(
          "{0} created according to {1} from xml",
          ImportDescriptions.describe(
            bo, typeName, correctId.toString()), realId.toString());
        logger.log(Level.CONFIG, message);
      }
      catch (BusinessObjectException e)
      {
        //This is only for log purpose.
        logger.log(Level.WARNING,
          "BusinessObjectException when loggin created message ", e);
      }
    }


    // find the map for same type.
    Map map = createdNodes.get(typeName);
    // Confirming a node that was never added for this type is an error, unlike the add methods,
    // which quietly ignore a null id.
    if (map == null)
    {
      throw new XMLImporterException("Created node map for " +
        typeName + " is not found.");
    }

    // The map is keyed by the realId given to addCreatedNode, so confirmCreated must pass that
    // same realId; the node's own id is then replaced by correctId, which is what findCreatedId
    // returns afterwards.
    ImportNode node = (ImportNode)map.get(realId);
    if (node == null)
    {
      throw new XMLImporterException("Created node for " +
        typeName + " " + realId + " is not found.");
    }
    else
    {
      // set the correct id to the node.
      node.setDBObjectId(correctId);
    }

  }

  /**
   * Adds a new matched node
   *
   * @see {@link ImportNodeRegistry#addMatchedNode(String,ImportNode,ObjectId,ObjectId)}
   */
  @Override
  public void addMatchedNode(String typeName, ImportNode node,
    ObjectId id, ObjectId matchedId)
    throws XMLImporterException
  {
    // Unlike addCreatedNode, id is not checked here; with CONFIG logging on, a null id fails while
    // building the message.
    if (matchedId == null)
    {
      return;
    }
    // Key names are reset and the match result cleared before the node is filed as matched.
    prepareNodeKeys(typeName, node);

    //log information
    if (logger.isLoggable(Level.CONFIG))
    {


      String message = MessageFormat.format(
        "{0} matched by {1} from xml",
        ImportDescriptions.describe(node, typeName, id.toString()),
        matchedId.toString());
      logger.log(Level.CONFIG, message);
    }


    // find the map for same type.
    Map map = matchedNodes.get(typeName);
    // if not found, new a map
    if (map == null)
    {
      map = new HashMap();
      matchedNodes.put(typeName, map);
    }

    // set to map of matched nodes.
    node.setDBObjectId(id);
    // Keyed by matchedId while the node's id becomes id; findMatchedId(typeName, matchedId)
    // therefore returns id. A repeated matchedId replaces the earlier node.
    map.put(matchedId, node);
  }

  /**
   * Adds a new updated node
   *
   * @see {@link ImportNodeRegistry#addUpdatedNode(String,ImportNode,ObjectId,ObjectId)}
   */
  public void addUpdatedNode(String typeName, ImportNode node,
    ObjectId id, ObjectId updatedId)
    throws XMLImporterException
  {
    if (updatedId == null)
    {
      return;
    }
    // Key names are reset and the match result cleared before the node is filed as updated.
    prepareNodeKeys(typeName, node);

    //log information
    if (logger.isLoggable(Level.CONFIG))
    {
      String message = MessageFormat.format(
        "{0} updated by {1} from xml",
        ImportDescriptions.describe(node, typeName, id.toString()),
        updatedId.toString());
      logger.log(Level.CONFIG, message);
    }

    // find the map for same type.
    Map map = updatedNodes.get(typeName);
    // if not found, new a map
    if (map == null)
    {
      map = new HashMap();
      updatedNodes.put(typeName, map);
    }

    // set to map of updated nodes.
    node.setDBObjectId(id);
    // Keyed by updatedId while the node's id becomes id; a repeated updatedId replaces the earlier
    // node.
    map.put(updatedId, node);
  }

  /**
   * Handles project completed phase by removing the created, matched and
   * updated nodes of project scoped types.
   *
   * @see {@link com.pelsavia.integration.client.xml.importer.ImportPhaseListener#onPhase(ImportPhase)}
   */
  public void onPhase(ImportPhase phase)
    throws XMLImporterException
  {
    // Only PROJECT_COMPLETED clears anything; other phases leave the maps untouched, so global
    // types such as EPS survive across projects.
    if (ImportPhase.PROJECT_COMPLETED == phase)
    {
      // clear the nodes of the completed project, if any.
      clearProjectTypes();
    }
  }

  /**
   * Clears the created, matched and updated nodes of the types whose instances
   * are project scoped.
   */
  private void clearProjectTypes()
  {
    // Removes project scoped types from all three maps so ids from one project cannot resolve
    // while importing the next.
    for (int i=0; i<projectScopedTypes.length; i++)
    {
      String typeName = projectScopedTypes[i];

      // remove all the created, updated and matched nodes of same type
      createdNodes.remove(typeName);
      updatedNodes.remove(typeName);
      matchedNodes.remove(typeName);
    }
  }


  /**
   * Initialize the eps, add an eps node into the matched nodes map.
   * @throws XMLImporterException
   */
  public void initEps(ObjectId epsId)
    throws XMLImporterException
  {
    this.epsId = epsId;
    // The EPS is registered as matched under its own id, so resolving epsId for type EPS returns
    // epsId itself.
    addMatchedNode("EPS", new BONode("EPS"),
      epsId, epsId);
  }

  /**
   * @see {@link ImportNodeRegistry#getEpsId()}
   */
  public ObjectId getEpsId()
  {
    return epsId;
  }

  /**
   * @see {@link ImportNodeRegistry#getCurrentId()}
   */
  public ObjectId getCurrentId()
  {
    return currentId;
  }

  /**
   * @see {@link ImportNodeRegistry#setCurrentId(ObjectId)}
   */
  public void setCurrentId(ObjectId projectId)
  {
    // The parameter name suggests a project id, but any id may be stored; it is returned as is by
    // getCurrentId.
    this.currentId = projectId;
  }

  /**
   * Prepares the real key names
   */
  private void prepareNodeKeys(String typeName, ImportNode node)
      throws XMLImporterException
  {
      //prepare the load fields of the type's importer.
      String[] collabKeys =
          ImporterRegistry.getImporter(typeName).getFields();
      // A type whose importer has no load fields contributes nothing, so only the column key names
      // remain.
      if (collabKeys == null) {
          collabKeys = new String[0];
      }
      //prepare column object key names
      String[] colKeys = getKeyFieldNames(typeName);
      // Load field names come first, then the business object's own key fields; for example
      // two load fields and three key fields give five names in that order.
      String[] allKeys = new String[collabKeys.length + colKeys.length];
      System.arraycopy(collabKeys, 0, allKeys, 0, collabKeys.length);
      System.arraycopy(colKeys, 0, allKeys, collabKeys.length, colKeys.length);
      //set key vector to node.
      node.removeFieldsExcept(allKeys);
      //reset match result
      node.setMatchResult((MatchResult)null);
  }

  /**
   * Gets key field names from def.
   */
  private String[] getKeyFieldNames(String typeName)
  {
    // Assumes a helper is registered for typeName and that it is an InternalBOHelper; otherwise
    // the cast or the call on it fails before any node is stored.
    InternalBOHelper boHelper = (InternalBOHelper)
      BOHelperMap.getBOHelper(typeName);
    BusinessObjectDef boDef = boHelper.getBODef();
    int[] keyIds = boDef.getKeyFieldIds();
    // A type without key fields yields an empty array rather than null, so the array copy in
    // prepareNodeKeys always has a length to use.
    if (keyIds == null || keyIds.length == 0) {
        return new String[0];
    } else {
        String[] names = new String[keyIds.length];
        for (int i=0; i<keyIds.length; i++) {
            names[i] = boDef.getIntegrationFieldName(keyIds[i]);
        }

        return names;
    }
  }
}
