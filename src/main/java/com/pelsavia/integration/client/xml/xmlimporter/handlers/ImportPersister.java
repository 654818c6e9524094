package com.pelsavia.integration.client.xml.xmlimporter.handlers;

import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;

import java.util.Set;

/**
 * Queues business objects, UDF values and code assignments during XML
 * import and saves them in batches.
 */
public interface ImportPersister
{
    //
    // ==========================================================
    // methods
    // ==========================================================
    //
    public void queueCreate(Node node, BusinessObject bo)
        throws XMLImporterException, XMLProcessingException;

    /**
     * The node supplies the file ObjectId of the object being updated.
     */
    public void queueUpdate(Node node, BusinessObject bo)
        throws XMLImporterException, XMLProcessingException;

    /**
     * Takes a database id; the delete runs in importAll before any create.
     */
    public void queueDelete(ObjectId objectId)
        throws XMLImporterException;

    /**
     * Runs all queued work in the given transaction: deletes, creates, updates, UDF values, then
     * code assignments.
     */
    public void importAll(RemoteTXId txId)
        throws XMLImporterException;

    /**
     * Removes the database objects named in the set, which may be null or empty.
     */
    public void deleteUnreferenced(RemoteTXId txId,
        Set<ObjectId> deleteUnreferencedSet)
        throws XMLImporterException;

    /**
     * Queue a code assignment, cross referencing the code type, code, and
     * code subject objects, for import after the subject object is created.
     */
    public void addCodeAssignment(
        boolean create,
        String subjectName,
        ObjectId subjectOid,
        ObjectId dbCodeTypeOid,
        ObjectId dbCodeOid);

    /**
     * Queue a UDF code value, cross referencing the UDF type, UDF code, and
     * subject objects, for import after the subject object is created.
     */
    public void addUDFCode(
        boolean create,
        String subjectName,
        ObjectId subjectOid,
        ObjectId dbUDFTypeOid,
        ObjectId dbUDFCodeOid);

    /**
     * Queue a UDF value, cross referencing the UDF type and subject objects,
     * for import after the subject object is created.
     */
    public void addUDFValue(
        boolean create,
        String subjectName,
        ObjectId subjectOid,
        ObjectId dbUDFTypeOid,
        UDFDataType udfDataType,
        String value);

}
