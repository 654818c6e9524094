package com.pelsavia.integration.client.xml.xmlimporter.persistence;

import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;

import java.util.Set;

/**
 * This interface represents the functions for persisting business objects.
 */
public interface PersistenceProvider
{
    /**
     * Add a businessObject to the List to be processed during the next call to persist().
     * 
     * @param node the Node holding the values to be persisted.
     * 
     * @param bo The businessObject to be added to the List to be processed during the next call to persist().
     */
    public abstract void addToCreate(Node node, BusinessObject bo) throws XMLImporterException, XMLProcessingException;

    /**
     * Add a set of values defined in the Node to the List to be processed during the next call to persist().
     * 
     * @param node the Node holding the values to be persisted.
     * 
     * @param bo The businessObject to be added to the List to be processed during the next call to persist().
     */
    public abstract void addToUpdate(Node node, BusinessObject bo) throws XMLImporterException, XMLProcessingException;

    /**
     * Add an ObjectId to the List to be processed the next time persist() is called.
     */
    public abstract void addToDelete(ObjectId objectId) throws XMLImporterException;
    
    /**
     * Add a code assignment to the list to be persisted
     * 
     * @param bGlobal         Is global or project specific 
     * @param sCodeTypeName   Code type name
     * @param codeTypeObjId   Code type's object Id
     * @param codeValueObjId   Code value's object Id
     * @param boObjId         Object Id of the object that the code is applied to
     */
    public abstract void addCodeAssignment(boolean bGlobal, String sCodeTypeName, ObjectId codeTypeObjId,
        ObjectId codeValueObjId, ObjectId boObjId);

    /**
     * Add the UDF assignment to the list to be persisted
     * 
     * @param bGlobal         Is global or project specific 
     * @param sUdfTypeName    User defined field type name
     * @param udfTypeObjId    User defined field type's object Id
     * @param boObjId         Object Id of the object that the UDF is applied to
     * @param udfTypeValueObjId   The object Id of the UDF Type's value
     */
    public abstract void addUDFAssignment(boolean bGlobal, String sUdfTypeName, ObjectId udfTypeObjId,
        ObjectId boObjId, ObjectId udfTypeValueObjId);
    
    /**
     * Add the UDF assignment to the list to be persisted
     * 
     * @param bGlobal         Is global or project specific 
     * @param sUdfTypeName    User defined field type name
     * @param udfTypeObjId    User defined field type's object Id
     * @param boObjId         Object Id of the object that the UDF is applied to
     * @param dataType        Data type of the value
     * @param sValue          String value of the data type
     */
    public abstract void addUDFAssignment(boolean bGlobal, String sUdfTypeName, ObjectId udfTypeObjId,
        ObjectId boObjId, UDFDataType dataType, String sValue);
    
    /**
     * Persist the businessObjects added to the Lists via addToCreate, addToUpdate and addToDelete.
     * 
     * @param txId The RemoteTx object to be used in the persist calls.  
     * @throws XMLImporterException 
     */
    public abstract void persist(RemoteTXId txId) throws XMLImporterException;
    
    /**
     * Remove unreferenced objects
     * 
     * @param txId        Remote transaction Id
     * @param objectIds   List of referenced object ids
     * @throws XMLImporterException 
     */
    public abstract void persistDeleteUnreferenced(RemoteTXId txId, Set<ObjectId> objectIds) throws XMLImporterException;
}
