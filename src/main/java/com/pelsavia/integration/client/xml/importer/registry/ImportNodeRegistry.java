package com.pelsavia.integration.client.xml.importer.registry;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;

import java.util.Set;

/**
 * Keeps track of the import nodes created, matched and updated during an
 * import, by type name.
 */
public interface ImportNodeRegistry
{

  /**
   * Clears the created, matched and updated nodes of the given type.
   */
  public void clearType(String typeName);

  /**
   * Finds the node by id
   */
  public ImportNode findNode(String typeName, ObjectId id);

  /**
   * Gets the created nodes.
   */
  public Set<ImportNode> getCreatedNodes(String typeName);

  /**
   * Gets the id of the created nodes.
   */
  public Set<ObjectId> getCreatedIds(String typeName);

  /**
   * Gets the id of the updated nodes.
   */
  public Set<ObjectId> getUpdatedIds(String typeName);

  /**
   * Gets the id of the matched and updated nodes.
   */
  public Set<ObjectId> getMatchedAndUpdatedIds(String typeName);

  /**
   * Finds the created id
   */
  public ObjectId findCreatedId(String typeName, ObjectId id);

  /**
   * Adds a new created node
   */
  public void addCreatedNode(String typeName, ImportNode node, ObjectId keyId,
    ObjectId realId)
    throws XMLImporterException;

  /**
   * Sets the correct id on a previously created node.
   */
  public void confirmCreated(String typeName, ObjectId correctId,
    ObjectId realId, BusinessObject bo)
    throws XMLImporterException;

  /**
   * Finds the matched id
   */
  public ObjectId findMatchedId(String typeName, ObjectId id);

  /**
   * Adds a new matched node
   */
  public void addMatchedNode(String typeName, ImportNode node,
    ObjectId keyId, ObjectId realId)
    throws XMLImporterException;

  /**
   * Finds the updated id
   */
  public ObjectId findUpdatedId(String typeName, ObjectId id);

  /**
   * Adds a new updated node
   */
  public void addUpdatedNode(String typeName, ImportNode node,
    ObjectId keyId, ObjectId realId)
    throws XMLImporterException;

  /**
   * Resolves a id
   */
  public ObjectId resolveId(String typeName, ObjectId id);

  /**
   * Resolves a id, created or updated.
   */
  public ObjectId findCreatedOrUpdatedId(String typeName, ObjectId id);

  /**
   * Resolves a id, matched or updated.
   */
  public ObjectId findMatchedOrUpdatedId(String typeName, ObjectId id);

  /**
   * Resolves a id, created or matched.
   */
  public ObjectId findCreatedOrMatchedId(String typeName, ObjectId id);

  // the names ImportObjectMatcher uses: created in this import, else matched or updated
  default ObjectId getCreatedId(String typeName, ObjectId id) { return findCreatedId(typeName, id); }

  default ObjectId getExistingId(String typeName, ObjectId id) { return findMatchedOrUpdatedId(typeName, id); }

  /**
   * Initialize the eps, add an eps node into the matched nodes map.
   * @throws XMLImporterException
   */
  public void initEps(ObjectId epsId)
    throws XMLImporterException;

  /**
   * Gets the id of eps
   */
  public ObjectId getEpsId();

  /**
   * Gets the current id.
   */
  public ObjectId getCurrentId();

  /**
   * Sets the current id.
   */
  public void setCurrentId(ObjectId projectId);

}
