/*
 * Builds one-line log labels such as Activity 'A1010' (12345) for import objects, taken either
 * from a parsed XML Node or from a loaded BusinessObject. The helper supplies the class name and
 * the field that holds the natural id, and the natural id part is left out when that field or its
 * value is missing or empty. A non-empty explicit object id wins over the one read from the node
 * or object. The overloads that take a type name resolve the helper from BOHelperMap and delegate
 * to the helper-based overloads.
 */
package com.pelsavia.integration.client.xml.xmlimporter;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ObjectLogFormatter
{
    /**
     * Passes a null id so the label always takes its id from the node.
     */
    public static <T extends BusinessObject> String describe(Node objectNode, InternalBOHelper<T> helper)
    {
        return describe(objectNode, helper, null);
    }

    public static <T extends BusinessObject> String describe(Node objectNode, InternalBOHelper<T> helper, String objectId)
    {
        //
        // Log the object's class name, naturalIdLabel and OID
        // e.g. Activity 'A1010' (12345)
        //

        StringBuilder sb = new StringBuilder(helper.getClassName());

        // Some types have no logging field; a Calendar with no natural id would then read Calendar
        // (42).
        String naturalIdFieldName = helper.getLoggingFieldName();
        if (naturalIdFieldName != null && naturalIdFieldName.length() > 0) {
            String sNaturalIdValue = objectNode.getValue(naturalIdFieldName);
            if (sNaturalIdValue != null && sNaturalIdValue.length() > 0) {
                sb.append(" '");
                sb.append(sNaturalIdValue);
                sb.append("'");
            }
        }

        sb.append(" (");
        // A null or empty id falls through to reading the id from the node through the helper.
        if (objectId != null && objectId.length() > 0) {
            sb.append(objectId);
        } else {
            try {
                // If the node's id cannot be read, a warning is logged and the label still comes
                // back with an empty id, such as Activity 'A1010' ().
                sb.append(objectNode.getObjectId(helper));
            } catch (XMLProcessingException e) {
                // Log a warning if the object id cannot be obtained
                Logger.getLogger(ObjectLogFormatter.class.getName()).log(Level.WARNING,
                                                                         "Failed to obtain ObjectId from Node: " + objectNode.toString(),
                                                                         e);
            }
        }
        sb.append(')');

        return sb.toString();
    }

    public static <T extends BusinessObject> String describe(BusinessObject bo, InternalBOHelper<T> helper, String objectId)
                throws BusinessObjectException
    {
        //
        // Log the object's class name, naturalIdLabel and OID
        // e.g. Activity 'A1010' (12345)
        //

        StringBuilder sb = new StringBuilder(helper.getClassName());

        String naturalIdFieldName = helper.getLoggingFieldName();
        if (naturalIdFieldName != null && naturalIdFieldName.length() > 0) {
            // Reads the natural id through the helper from the business object, so a
            // BusinessObjectException from this call propagates to the caller.
            String sNaturalIdValue = helper.getValue(bo, naturalIdFieldName);
            if (sNaturalIdValue != null && sNaturalIdValue.length() > 0) {
                sb.append(" '");
                sb.append(sNaturalIdValue);
                sb.append("'");
            }
        }

        sb.append(" (");
        if (objectId != null && objectId.length() > 0) {
            sb.append(objectId);
        } else {
            // StringBuilder.append(Object) writes null for a null ObjectId, giving a label such as
            // Activity 'A1010' (null).
            sb.append(bo.getObjectId());
        }
        sb.append(')');

        return sb.toString();
    }

    public static String describe(Node objectNode, String objectTypeName, String objectId)
    {
        // The raw cast fits whatever helper is registered under the name into the generic
        // overload, which then builds the label.
        InternalBOHelper<? extends BusinessObject> helper = (InternalBOHelper) BOHelperMap.getBOHelper(objectTypeName);
        return describe(objectNode, helper, objectId);
    }

    public static String describe(BusinessObject bo, String objectTypeName, String objectId)
                throws BusinessObjectException
    {
        InternalBOHelper<? extends BusinessObject> helper = (InternalBOHelper) BOHelperMap.getBOHelper(objectTypeName);
        return describe(bo, helper, objectId);
    }

}
