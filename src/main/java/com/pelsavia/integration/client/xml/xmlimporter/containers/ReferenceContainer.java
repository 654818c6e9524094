package com.pelsavia.integration.client.xml.xmlimporter.containers;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;

import java.util.Set;

/**
 *
 * Container keeping the referenced Nodes of an import and tracking their
 * status (created, matched, updated or not created) together with the
 * mapping from imported object ids to database object ids.
 *
  */
public interface ReferenceContainer
{

  /**
   * Unload all cached nodes of the given business object.
   *
   * @param boName
   */
  public void unloadNodes(String boName);

  /**
   * Mark the object as a failed import, it is not created/updated.
   *
   * @param boName
   * @param objId
   */
  public void addNotCreated(String boName, ObjectId objId);

  /**
   * @param boName
   * @param objId
   * @return true if the object was marked as not created
   */
  public boolean isNotCreated(String boName, ObjectId objId);

  /**
   * @param boName
   * @param dbObjectId
   * @return Node by business object's name and database object id
   */
  public Node getNodeByDbObjectId(String boName, ObjectId dbObjectId);

  /**
   * @param boName
   * @param objId
   * @return Node by business object's name and object id
   */
  public Node getNode(String boName, ObjectId objId);

  /**
   * @param boName
   * @return the created imported nodes set of the business object
   */
  public Set<Node> getCreatedNodeSet(String boName);

  /**
   * @param boName
   * @return the created ids set of the business object
   */
  public Set<ObjectId> getCreatedObjectIdSet(String boName);

  /**
   * @param boName
   * @return the updated ids set of the buisiness object
   */
  public Set<ObjectId> getUpdatedObjectIdSet(String boName);

  /**
   * @param boName
   * @return the matched or updated objectId set
   */
  public Set<ObjectId> getMatchedOrUpdatedObjectIdSet(String boName);

  /**
   * @param boName
   * @param objId
   * @return the created object id corresponding to an object id
   */
  public ObjectId getObjectIdCreated(String boName, ObjectId objId);

  /**
   * @param boName
   * @param refNode
   * @param oldObjId
   * @param newObjId
   * @throws XMLImporterException
   */
  public void addNodeCreated(String boName, ReferenceNode refNode,
    ObjectId oldObjId, ObjectId newObjId) throws XMLImporterException;

  /**
   * @param boName
   * @param oldObjId
   * @param newObjId
   * @param deleteUpdate
   * @throws XMLImporterException
   */
  public void setObjectIdCreated(String boName, ObjectId oldObjId,
    ObjectId newObjId, BusinessObject deleteUpdate) throws XMLImporterException;

  /**
   * @param boName
   * @param objId
   * @return the id of an matched object
   */

  public ObjectId getObjectIdMatched(String boName, ObjectId objId);

  /**
   * @param boName
   * @param refNode
   * @param oldObjId
   * @param updateID
   * @throws XMLImporterException
   */
  public void addNodeMatched(String boName, ReferenceNode refNode,
    ObjectId oldObjId, ObjectId updateID) throws XMLImporterException;

  /**
   * Get the ID of the updated object
   *
   * @param boName
   * @param oldObjId
   * @return the id of an updated object
   *
   */
  public ObjectId getObjectIdUpdated(String boName, ObjectId oldObjId);

  /**
   * @param boName
   * @param refNode
   * @param oldObjId
   * @param newObjId
   * @throws XMLImporterException
   */
  public void addNodeUpdated(String boName, ReferenceNode refNode,
    ObjectId oldObjId, ObjectId newObjId) throws XMLImporterException;

  /**
   * Get the ID of after imported object.
   *
   * @param boName
   * @param oldObjId
   * @return the new object ID
   */
  public ObjectId getObjectId(String boName, ObjectId oldObjId);

  /**
   * Get the ID of the created or updated object
   *
   * @param boName
   * @param oldObjId
   * @return the newObjId mapping to the oldObjId
   */
  
  public ObjectId getObjectIdCreatedOrUpdated(String boName, ObjectId oldObjId);
  
  /**
   * Returns the database id for an object that was matched to an existing one or updated during
   * import.
   */
  public ObjectId getObjectIdMatchedOrUpdated(String boName, ObjectId oldObjId);
  
  /**
   * Get ObjectId for a self-created or matched object.
   * @param boName
   * @param oldObjId
   * @return the object id of the created or matched object
   */
  public ObjectId getObjectIdCreatedOrMatched(String boName, ObjectId oldObjId);

  /**
   * @param objId
   * @throws XMLImporterException
   */
  public void setEPSObjectId(ObjectId objId) throws XMLImporterException;

  /**
   * @return the object ID of EPS node
   */
  public ObjectId getEPSObjectId();


  /**
   * Records the database object id of the project being imported.
   */
  public void setProjectObjectId(ObjectId objId);

  /**
   * Returns the value last passed to setProjectObjectId.
   */
  public ObjectId getProjectObjectId();

}
