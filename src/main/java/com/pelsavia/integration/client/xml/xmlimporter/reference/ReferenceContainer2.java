package com.pelsavia.integration.client.xml.xmlimporter.reference;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;

import java.util.Set;

/**
 * Tracks, per object type, which XML objects were created, matched or updated in the database.
 * Entries are keyed by the object's id in the XML, and the nodes can also be looked up by database
 * id.
 */
public interface ReferenceContainer2
{
    /**
     * Удаляет все сохраненные данные для этого типа объектов.
     * 
     * @param sObjectName
     */
    public void clearType(String sObjectName);
    
    /**
     * С этим объектом ничего делать не будем
     * 
     * @param sObjectName
     * @param objId
     */
    public void markNotCreated(String sObjectName, ObjectId objId);
    
    /**
     * True only when the id was earlier passed to markNotCreated for the same type.
     */
    public boolean isNotCreated(String sObjectName, ObjectId objId);
    
    /**
     * Находит узел по идентификатору в БД.
     * 
     * @param sObjectName
     * @param dbObjId
     */
    public Node getNodeByDbId(String sObjectName, ObjectId dbObjId);

    /**
     * Find node by id in xml.
     * 
     * @param sObjectName -
     *            object name
     * @param oldId -
     *            reference id
     * @return returns found node.
     */
    public Node getNodeByOldId(String sObjectName, ObjectId oldId);

    /**
     * Get all created nodes.
     * 
     * @param sObjectName
     */
    public Set<Node> getCreatedNodes(String sObjectName);
    
    /**
     * Get all created objects ids.
     * 
     * @param sObjectName
     */
    public Set<ObjectId> getCreatedIds(String sObjectName);

    /**
     * Database ids of the objects recorded as updated for the type.
     */
    public Set<ObjectId> getUpdatedIds(String sObjectName);

    /**
     * При основном экспорте появились
     * 
     * @param sObjectName объект, по которому идет поиск
     * @param oldId идентификатор отношения в xml
     * @return null, если не найден объект
     */
    public ObjectId getNewId(String sObjectName, ObjectId oldId);

    /**
     * При основном экспорте создается
     * 
     * @param sObjectName объект, по которому идет поиск
     * @param oldId идентификатор отношения в xml
     * @return null, если не найден объект
     */
    public ObjectId getCreatedId(String sObjectName, ObjectId oldId);

    /**
     * При основном экспорте подключается
     * 
     * @param sObjectName объект, по которому идет поиск
     * @param oldId идентификатор отношения в xml
     * @return null, если не найден объект
     */
    public ObjectId getMatchedId(String sObjectName, ObjectId oldId);

    /**
     * Ищет id в хэш таблице updated-объектов.
     * 
     * @param sObjectName объект, по которому идет поиск
     * @param oldId идентификатор отношения в xml
     * @return null, если не найден объект
     */
    public ObjectId getUpdatedId(String sObjectName, ObjectId oldId);

    /**
     * При основном экспорте подключается или обновляется
     * 
     * @param sObjectName объект, по которому идет поиск
     * @param oldId идентификатор отношения в xml
     * @return null, если не найден объект
     */
    public ObjectId getMatchedOrUpdatedId(String sObjectName, ObjectId oldId);

    /**
     * 
     * @param sObjectName тип объектов
     * @param refNode носитель информации. objectid -- созданный и
     * импортированный объект
     * @param createdObjectId идентификатор созданного объекта. Если null, 
     * значит не создался
     * @param referencedObjectId idЮ на который ссылается
     */
    public void addCreated(String sObjectName, NodeReference refNode, ObjectId createdObjectId,
            ObjectId referencedObjectId) throws XMLImporterException;

    /**
     * Добавляет идентификатор созданного объекта к уже добавленному узлу.
     * 
     * @param sObjectName
     * @param createdObjectId
     * @param referencedObjectId
     * @param bo
     * @throws XMLImporterException
     */
    public void addCreatedFromBo(String sObjectName, ObjectId createdObjectId, ObjectId referencedObjectId,
            BusinessObject bo) throws XMLImporterException;
    /**
     * Существующий объект подключается на первом этапе экспорта
     * 
     * @param sObjectName тип объектов
     * @param refNode носитель информации. objectid -- подключенный
     * объект
     * @param matchedObjectId идентификатор подключенного объекта
     * @param referencedObjectId idЮ на который ссылается
     */
    public void addMatched(String sObjectName, NodeReference refNode, ObjectId matchedObjectId,
            ObjectId referencedObjectId) throws XMLImporterException;

    /**
     * Существующий объект обновляется на первом этапе экспорта
     * 
     * @param sObjectName тип объектов
     * @param refNode носитель информации. objectid -- обновленный
     * объект
     * @param matchedObjectId идентификатор обновленного объекта
     * @param referencedObjectId idЮ на который ссылается
     */
    public void addUpdated(String sObjectName, NodeReference refNode, ObjectId matchedObjectId,
            ObjectId referencedObjectId) throws XMLImporterException;

    /**
     * Set EPS id for currentConnection.
     * 
     * @param epsObjectId -
     *            id of EPS
     */
    public void setEpsId(ObjectId epsObjectId) throws XMLImporterException;

    /**
     * Get EPS id from current connection.
     * 
     * @return -- EPS id
     */
    public ObjectId getEpsId();
}
