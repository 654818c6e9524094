package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.network.NetworkException;

/**
 * The low-level writes the importer queues, which take effect when commit is called.
 */
public interface ImportOperations
{

    /**
     * Import an object.
     *
     * @param node import node corresponding to the object being imported
     * @param bo the business object being imported
     */
    public void importNode(
        ImportNode node, BusinessObject bo)
        throws BusinessObjectException;


    /**
     * Import an object together with its parent business object.
     *
     * @param node import node corresponding to the object being imported
     * @param bo the business object being imported
     * @param parentBO the parent business object of this business object
     */
    public void importNodeWithParent(
        ImportNode node, BusinessObject bo, BusinessObject parentBO)
        throws BusinessObjectException;


    /**
     * Delete an object.
     *
     * @param objectId id of the object to delete
     */
    public void deleteObject(
        ObjectId objectId) throws BusinessObjectException;


    /**
     * Add a reference.
     */
    public void addReference(
        boolean consolidated,
        String table,
        ObjectId objectId,
        ObjectId foreignId,
        ObjectId projectObjectId);

    /**
     * Remove a reference.
     */
    public void removeReference(
        boolean consolidated,
        String table,
        ObjectId objectId,
        ObjectId foreignId,
        ObjectId projectObjectId);

    /**
     * Sets a user-defined field value on the given object. The value is passed as text, and
     * dataType tells how it is to be read.
     */
    public void setUdfValue(
        boolean consolidated,
        String table,
        ObjectId objectId,
        ObjectId udfTypeId,
        UDFDataType dataType,
        String value);

    /**
     * Commit the pending operations.
     *
     * @param txId a transaction id.
     */
    public void commit(
        RemoteTXId txId)
        throws ServerException, NetworkException,
               BusinessObjectException, XMLImporterException;

}
