/*
 * Declares the contract for collecting import changes and sending them to the server in batches.
 * Callers queue deletes, creates, updates, code assignments and UDF assignments through the add
 * methods, then call issueBatchRequest once with a remote transaction ID so that the queued work
 * is sent under that transaction.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.network.NetworkException;

/**
 * Interface to process delete, create and updates.
 */
public interface BatchRequestIssuer {
    /**
     * Queue a business object to be created.
     */
    void addToCreate(ImportNode node, BusinessObject bo)
        throws BusinessObjectException;

    /**
     * Queue a business object to be updated.
     */
    void addToUpdate(ImportNode node, BusinessObject oldBo, BusinessObject newBo)
        throws BusinessObjectException;

    
    /**
     * Deletes are identified only by ObjectId, with no import node or business object, unlike
     * creates and updates.
     */
    void addToDelete(ObjectId oid)
        throws BusinessObjectException;

    /**
     * The bCreate flag decides whether the code assignment is queued as a create or an update.
     */
    void addCodeAssignment(boolean            bCreate,
                      String             sCodeTypeName,
                      ObjectId           codeTypeId,
                      ObjectId           boObjectId,
                      ObjectId           pCodeValueObjectId);

    /**
     * This overload passes the UDF value as an ObjectId; the next overload passes a UDFDataType
     * with the value as a string.
     */
    void addUDFAssignment(boolean           bCreate,
                      String             sUDFTypeLabel,
                      ObjectId           udfTypeId,
                      ObjectId           boObjectId,
                      ObjectId           pUDFTypeId);

    void addUDFAssignment(boolean           bCreate,
                      String             sUDFTypeLabel,
                      ObjectId           udfTypeId,
                      ObjectId           boObjectId,
                      UDFDataType        dataType,
                      String             sUDFTypeValue);
    /**
     * Issue the batch request.
     * 
     * @param transaction transaction ID
     */
    void issueBatchRequest(RemoteTXId transaction)
        throws ServerException, NetworkException,
               BusinessObjectException, XMLImporterException;
}
