package com.pelsavia.integration.client.xml.xmlimporter.containers;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.client.xml.xmlimporter.handler.LoadFieldHelper;

/**
 * Node that also carries the object id of its business object in the database.
 *
 */
public class ReferenceNode extends NodeImpl {
    /**
     * Null until set through setDBObjectId; the container sets it when a node is created, matched
     * or updated.
     */
    private ObjectId m_DBObjectId;

    /**
     * Constructor which will create a new node and copy the load field values
     * of the passed in node to the newly created node
     * 
     * @param node the node from which the node is to be created
     */
    public ReferenceNode(Node node) {
        // Only the name and the non-null load field values are taken from the source node; the
        // database id is not copied.
        super(node.getName());
        copyFrom(node);
    }

    /**
     * Construct a node with only the name
     *  
     * @param objectName name of the node
     */
    public ReferenceNode(String objectName) {
        super(objectName);
    }

    /**
     * Assign the oid of the business object in the database
     * @param oid the bo oid
     */
    public void setDBObjectId(ObjectId oid) {
        m_DBObjectId = oid;
    }

    /**
     * Retrieve the oid of the business object in the database
     * 
     * @return ObjectId oid of the business object in the database
     */
    public ObjectId getDBObjectId() {
        return m_DBObjectId;
    }

    /**
     * Copy the non-null load field values from the passed in node to the current node
     * @param node the source node
     */
    private void copyFrom(Node node) {
        // The field list comes from the node's name, so fields outside the load fields for that
        // name are not copied.
        String[] loadFields = LoadFieldHelper.getLoadFields(node.getName()).getLoadFields();
        for (String field : loadFields) {
            String value = node.getValue(field);
            if (value != null) {
                setValue(field, value);
            }
        }
    }
}
