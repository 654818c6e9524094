/*
 * A node that also carries a database ObjectId, set by the caller and kept apart from the node's
 * field values. One constructor copies fields from another node, and the other starts empty.
 */
package com.pelsavia.integration.client.xml.xmlimporter.reference;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.FieldListProvider;

/**
 * Наследует ноду. Добавляет объект objectid для быстрого поиска
 */
public class NodeReference extends NodeImpl
{
    private ObjectId objectId;
    
    public NodeReference(Node node)
    {
        super(node.getName());
        copyFields(node);
    }

    public NodeReference(String objectName)
    {
        super(objectName);
    }

    public void setObjectId(ObjectId oid)
    {
        objectId = oid;
    }
    
    public ObjectId getObjectId()
    {
        return objectId;
    }

    /**
     * Field names come from FieldListProvider for the node's own type name, so fields outside that
     * list are left behind.
     */
    private void copyFields(Node node)
    {
        // copy only load fields that are not null
        String[] loadFields = FieldListProvider.getLoadFields(node.getName()).getFieldNamesArray();
        for (String field : loadFields)
        {
            String value = node.getValue(field);
            if (value != null)
            {
                setValue(field, value);
            }
        }
    }
}
