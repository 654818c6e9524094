package com.pelsavia.integration.client.xml.sync.handler;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.sync.def.ActionCode;
import com.pelsavia.integration.client.xml.sync.def.ControlObject;

import java.util.List;

/**
 * Xml synchronization handler interface.
 */
public interface Handler
{
    /**
     * Do object synchronization.
     *
     * @param cobjList list of control nodes to sync
     */
    void syncObjects(List<ControlObject> cobjList);

    /**
     * Do subclass specific tasks before any matching is done.
     */
    void preMatchResolve(List<ControlObject> cobjList);

    /**
     * Refine a node after matching, before it is converted.
     */
    void postMatchRefineNode(ControlObject cobj,
                             ActionCode actionCode,
                             Node node);

    /**
     *  Convert node to BusinessObject.
     */
    void convertToBusinessObject(ControlObject cobj, ActionCode actionCodeParam);

    /**
     * Get filtering key.
     *
     * @return the primary ObjectId of the node required for filtering
     */
    String getFilterKey(Node node);

    /**
     * Get the parent object type name of the given object type.
     */
    String getParentObjectName(String objectTypeName);
}
