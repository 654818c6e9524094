package com.pelsavia.integration.client.xml.xmlimporter.batch;

import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.node.XmlNode;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;

/**
 * Listens for objects being imported and their references.
 */
public interface ImportListener {

    /**
     * Event triggered when an object has been loaded.
     */
    void onObjectLoaded(XmlNode node,
                        BusinessObject object)
            throws XMLImporterException, XMLProcessingException;

    /**
     * Event triggered when an object has been saved.
     */
    void onObjectSaved(XmlNode node,
                       BusinessObject object)
            throws XMLImporterException, XMLProcessingException;

    /**
     * Event triggered for a deleted object.
     */
    void onObjectDeleted(ObjectId objectId)
            throws XMLImporterException;

    /**
     * Event triggered when an assignment is changed.
     */
    void onAssignmentChanged(boolean added,
                              String helperName,
                              ObjectId priorActivityId,
                              ObjectId priorObjectId,
                              ObjectId assignedObjectId);
    /**
     * Event occurs when an assignment is deleted.
     */
    void onAssignmentRemoved(boolean added,
                              String helperName,
                              ObjectId priorActivityId,
                              ObjectId priorObjectId,
                              ObjectId assignedObjectId);

    /**
     * Event is triggered when a UDF value is assigned.
     */
    void onUdfValueChanged(boolean added,
                            String helperName,
                            ObjectId priorUdfTypeObjectId,
                            ObjectId priorForeignObjectId,
                            UDFDataType type,
                            String value);

    /**
     * Event triggered when the transaction ends.
     */
    void onTransactionEnd(RemoteTXId remoteTXId) throws XMLImporterException;

}
