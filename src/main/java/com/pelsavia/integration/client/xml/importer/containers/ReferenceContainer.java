package com.pelsavia.integration.client.xml.importer.containers;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;

import java.util.Set;

/**
 * <code>ReferenceContainer</code> interface is used as a container for
 * ImportNode objects, as a reference dictionary for objects this instance of XMLImporter
 * had created. 
 * <P>
 * Note: not all createdObjects are referenced objects.
 *
 */
public interface ReferenceContainer
{
    /**
     * Clears an indicated map of previously used ImportNode objects
     *
     * @param sObjectName the name of object in a map to be cleaned.
     */
    public void unloadNodes(String sObjectName);
    
    /**
     * Retrieves ImportNode for sObjectName (a name of the object) and oldId
     * (an object id from xml document).
     *
     * @param sObjectName the name of object the id refers to.
     * @param oldId an object id from xml document.
     * @return ImportNode for sObjectName and oldId or null if the object 
     * was not being imported.
     */
    public ImportNode getNode(String sObjectName, ObjectId oldId);
    
    /**
     * Retrieves all created ImportNodes for sObjectName (a name of the object)
     * @param sObjectName the name of object created nodes are associated with.
     * @return a set of ImportNode that have been created for an object name
     * <code>sObjectName</code>.
     */
    public Set<ImportNode> getCreatedNodeSet(String sObjectName);
    
    /**
     * Retrieves all created objects Ids for sObjectName (a name of the object)
     * @param sObjectName the name of object the ids refers to.
     * @return a set of object ids that have been created for an object name
     * <code>sObjectName</code>.
     */
    public Set<ObjectId> getCreatedObjectIdSet(String sObjectName);
    
    /**
     * Retrieves all updated objects Ids for sObjectName (a name of the object)
     * @param sObjectName the name of object the ids refers to.
     * @return a set of object ids that have been updated for an object name
     * <code>sObjectName</code>.
     */
    public Set<ObjectId> getUpdatedObjectIdSet(String sObjectName);
    
    /**
     * Retrieves all object Ids that have been matched or updated
     * for sObjectName (a name of the object)
     * @param sObjectName the name of object the ids refers to.
     * @return a set of object ids that have been matched or updated for the
     * sObjectName
     */
    public Set<ObjectId> getMatchedOrUpdatedObjectIdSet(String sObjectName);

    /**
     * Retrieves ObjectId for sObjectName (a name of the object) and oldId
     * (an object id from xml document).
     *
     * @param sObjectName the name of object the id refers to.
     * @param oldId an object id from xml document.
     * @return ObjectId for sObjectName and oldId or null if the object 
     * was not created, matched or updated yet.
     */
    public ObjectId getObjectId(String sObjectName, ObjectId oldId);
    
    /**
     * Retrieves created ObjectId for sObjectName (a name of the object) and oldId
     * (an object id from xml document).
     *
     * @param sObjectName the name of object the id refers to.
     * @param oldId an object id from xml document.
     * @return ObjectId for sObjectName and oldId or null if the object 
     * was not created yet.
     */
    public ObjectId getObjectIdCreated(String sObjectName, ObjectId oldId);
    
    /**
     * Registers newly imported ImportNode as a created node.
     * 
     * @param sObjectName a name of object type for a node.
     * @param node an newly created ImportNode object
     * @param createdObjectId an object id returned from createComplete()
     * @param referencedObjectId an object id of referencing object as specified
     *          in input xml file.
     * @throws XMLImporterException 
     */
    public void addNodeCreated(String sObjectName, ImportNode node,
                    ObjectId createdObjectId, ObjectId referencedObjectId)
                    throws XMLImporterException;
   
    /**
     * Sets created objectId to a node registered earlier. Used in the 2-pass
     * import action.
     * @param sObjectName the name of object type of the <code>bo</code>.
     * @param createdObjectId an object id returned from createComplete() 
     * @param referencedObjectId an object id of referencing object as specified
     *          in input xml file.
     * @param bo BusinessObject used in the first pass.
     * @throws XMLImporterException 
     */
    public void setObjectIdCreated(String sObjectName, ObjectId createdObjectId,
        ObjectId referencedObjectId, BusinessObject bo)
        throws XMLImporterException;

    /**
     * Retrieves matched ObjectId for sObjectName (a name of the object) and oldId
     * (an object id from xml document).
     *
     * @param sObjectName the name of object the id refers to.
     * @param oldId an object id from xml document.
     * @return ObjectId for sObjectName and oldId or null if the object 
     * was not matched yet.
     */
    public ObjectId getObjectIdMatched(String sObjectName, ObjectId oldId);
 
    /**
     * Registers newly imported ImportNode as a matched node.
     * 
     * @param sObjectName a name of object type for a node.
     * @param node an newly created ImportNode object
     * @param matchedObjectId an object id returned from match
     * @param referencedObjectId an object id of referencing object as specified
     *          in input xml file.
     * @throws XMLImporterException 
     */
    public void addNodeMatched(String sObjectName, ImportNode node,
                    ObjectId matchedObjectId, ObjectId referencedObjectId)
                    throws XMLImporterException;
   
    /**
     * Retrieves the updated ObjectId for sObjectName (a name of the
     * object) and oldId (an object id from xml document).
     * 
     * @param sObjectName the name of object the id refers to.
     * @param oldId an object id from xml document.
     * @return ObjectId for sObjectName and oldId or null if the object was not
     *         updated yet.
     */
    public ObjectId getObjectIdUpdated(String sObjectName, ObjectId oldId);

    /**
     * Registers newly imported ImportNode as an updated node.
     * 
     * @param sObjectName a name of object type for a node.
     * @param node an newly created ImportNode object
     * @param matchedObjectId an object id returned from match
     * @param referencedObjectId an object id of referencing object as specified
     *            in input xml file.
     * @throws XMLImporterException 
     */
    public void addNodeUpdated(String sObjectName, ImportNode node,
                    ObjectId matchedObjectId, ObjectId referencedObjectId)
                    throws XMLImporterException;

    /**
     * Retrieves created ObjectId for sObjectName (a name of the object) and
     * oldId (an object id from xml document). If node for sObjectName and oldId
     * was not created, checks ObjectId within matched nodes.
     * 
     * @param sObjectName the name of object the id refers to.
     * @param oldId an object id from xml document.
     * @return ObjectId for sObjectName and oldId or null if the object was not
     *         created or matched yet.
     */
    public ObjectId getObjectIdCreatedOrMatched(String sObjectName, ObjectId oldId);

    /**
     * Retrieves matched or updated ObjectId for sObjectName (a name of the
     * object) and oldId (an object id from xml document). If node for sObjectName
     * and oldId was not matched, checks ObjectId within updated nodes.
     * 
     * @param sObjectName the name of object the id refers to.
     * @param oldId an object id from xml document.
     * @return ObjectId for sObjectName and oldId or null if the object was not
     *         matched or updated yet.
     */
    public ObjectId getObjectIdMatchedOrUpdated(String sObjectName,
                    ObjectId oldId);

    /**
     * Retrieves created or updated ObjectId for sObjectName (a name of the
     * object) and oldId (an object id from xml document). If node for sObjectName
     * and oldId was not created, checks ObjectId within updated nodes.
     * 
     * @param sObjectName the name of object the id refers to.
     * @param oldId an object id from xml document.
     * @return ObjectId for sObjectName and oldId or null if the object was not
     *         created or updated yet.
     */
    public ObjectId getObjectIdCreatedOrUpdated(String sObjectName, ObjectId oldId);
    
    /**
     * Sets the EPS ID of the EPS where the current project that is being imported
     * resides
     * @param epsObjectId the EPS ID of the current project
     * @throws XMLImporterException 
     */
    public void setEPSObjectId(ObjectId epsObjectId)
        throws XMLImporterException;

    /**
     * Retrieves the current EPS ID containing the current project
     * @return the current EPS ID 
     */
    public ObjectId getEPSObjectId();

    /**
     * Sets the ObjectId of the Project
     */
    public void setProjectObjectId(ObjectId projectObjectId);
    
    /**
     * Retrieves the ObjectId of the Project
     */
    public ObjectId getProjectObjectId();
}
