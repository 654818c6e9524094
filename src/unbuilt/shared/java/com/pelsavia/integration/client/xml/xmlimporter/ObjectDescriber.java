package com.pelsavia.integration.client.xml.xmlimporter;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.node.XmlNode;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is responsible for retrieving a detail description of the passed in Node.
 * <p>
 * It retrieves the class name from the BO helper, the main name, and the ObjectId of that 
 * Node and return them as a string.
 *
 */
public class ObjectDescriber {
    /**
     * Returns the description of the passed in node.
     * For example:
     *     Project 'Data' (30828)
     *     
     * @param node Node to be described.
     * @param helper The BO helper of the node's class
     * @return string representing the description of this Node
     */
    public static String describeNode(XmlNode node, InternalBOHelper helper) {
        // A null key means the ObjectId is read from the node itself.
        return describeNodeWithKey(node, helper, null);
    }
    /**
     * Returns the description of the passed in node.
     * Key is specifed externally because it might not have been set yet or might not exist
     * For example:
     *     Project 'Data' (30828)
     *     
     * @param node Node to be described.
     * @param helper The BO helper of the node's class
     * @param objectId the ObjectId of this node to be displayed.
     * @return string representing the description of this Node
     */
    public static String describeNodeWithKey(XmlNode node, InternalBOHelper helper,
            String objectId) {
        StringBuilder builder = new StringBuilder(helper.getClassName());

        // Types without a logging field, or with an empty one, are described only by class name
        // and ID, for example: Project (30828).
        String codeField = helper.getLoggingFieldName();
        if (codeField != null && codeField.length() > 0) {
            String mainName = node.getValue(codeField);

            if (mainName != null && mainName.length() > 0) {
                builder.append(" '");
                builder.append(mainName);
                builder.append("'");
            }
        }
        
        builder.append(" (");
        // A key passed in wins over the node's own value. This covers nodes whose ObjectId has not
        // been set yet.
        if (objectId != null && objectId.length() > 0) {
            builder.append(objectId);
        } else {
        try {
            // A failure here is only logged, so describing a node never throws. The text then ends
            // in an empty "()".
            ObjectId keyId = node.getObjectId(helper);
            // A null result is appended as the text "null".
            builder.append(keyId);
        } catch (XMLProcessingException e) {
            // Problem getting Key, this should never lead to an exception
            Logger.getLogger(ObjectDescriber.class.getName()).log(Level.WARNING,
                    "Failed to obtain ObjectId from Node: " +node.toString(), e);
        }
        }
        builder.append(')');

        return builder.toString();
    }

    /**
     * Returns the description of the passed in business object.
     * For example:
     *     Project 'Data' (30828)
     *     
     * @param boObject Business object to be described.
     * @param helper The BO helper of the object's class
     * @return string representing the description of this business object
     */
    public static <T extends BusinessObject> String describeObject(BusinessObject boObject, InternalBOHelper<T> helper)
            throws BusinessObjectException {
        return describeObjectWithKey(boObject, helper, null);
    }

    /**
     * Returns the description of the passed in business object.
     * For example:
     *     Project 'Data' (30828)
     *     
     * @param boObject Business object to be described.
     * @param helper The BO helper of the object's class
     * @param objectId the ObjectId of this object to be displayed.
     * @return string representing the description of this business object
     */
    public static <T extends BusinessObject> String describeObjectWithKey(
            BusinessObject boObject, 
            InternalBOHelper<T> helper,
            String objectId) 
                throws BusinessObjectException {
        StringBuilder builder = new StringBuilder(helper.getClassName());

        String codeField = helper.getLoggingFieldName();
        if (codeField != null && codeField.length() > 0) {
            String mainName = helper.getValue(
                (BusinessObject) boObject,
                codeField);

            if (mainName != null && mainName.length() > 0) {
                builder.append(" '");
                builder.append(mainName);
                builder.append("'");
            }
        }

        builder.append(" (");
        // An empty key string is treated the same as null, so the object's own ObjectId is used.
        if (objectId != null && objectId.length() > 0) {
            builder.append(objectId);
        } else {
            ObjectId objectAsId = boObject.getObjectId();
            builder.append(objectAsId);
        }
        builder.append(')');

        return builder.toString();
    }
    /**
     * Returns the description of the passed in node.
     * Key is specifed externally because it might not have been set yet or might not exist
     * For example:
     *     Project 'Data' (30828)
     *     
     * @param node Node to be described.
     * @param className The name of the node's class, used to look up its BO helper
     * @param objectId the ObjectId of this node to be displayed.
     * @return string representing the description of this Node
     */
    public static String describeNodeByType (
                XmlNode node, 
                String className, 
                String objectId) {
        return describeNodeWithKey (
            node, 
            (InternalBOHelper) BOHelperMap.getBOHelper (className), 
            objectId);
    }

    /**
     * Returns the description of the passed in business object.
     * For example:
     *     Project 'Data' (30828)
     *     
     * @param boObject Business object to be described.
     * @param className The name of the object's class, used to look up its BO helper
     * @param objectId the ObjectId of this object to be displayed.
     * @return string representing the description of this business object
     */
    public static String describeObjectByType (
                BusinessObject boObject,
                String className, 
                String objectId) 
                    throws BusinessObjectException {
        return describeObjectWithKey(
            boObject,
            (InternalBOHelper) BOHelperMap.getBOHelper (className),
            objectId);
    }
}
