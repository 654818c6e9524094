package com.pelsavia.integration.client.xml.xmlimporter;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * LogHelper class is use for generating progress report text message.
 * It provides methods for concatenating
 * business object class, a logging field
 * and a object id in a readable message format.
 *
 */
public class LogHelper
{
    /**
     * Concatenate a business object, logging field
     * and the business object's object id, in a readable format.
     *
     * @param node
     * @param boHelper
     * @return the descriptor string
     */
    public static <T extends BusinessObject> String getDescriptor(Node node, InternalBOHelper<T> boHelper)
    {
        return getDescriptor(node, boHelper, null);
    }

    /**
     * Concatenate a business object, logging field
     * and the business object's object id, in a readable format.
     *
     * @param node
     * @param boHelper
     * @param boObjectId
     * @return the descriptor string
     */
    public static <T extends BusinessObject> String getDescriptor(Node node, InternalBOHelper<T> boHelper, String boObjectId)
    {
        // Output has the form: class name, then the logging-field value in single quotes when
        // there is one, then the object id in parentheses. For example, Activity 'Design' (1234).
        StringBuilder sb = new StringBuilder(boHelper.getClassName());

        String sLogFieldName = boHelper.getLoggingFieldName();
        if (sLogFieldName != null && sLogFieldName.length() > 0)
        {
            // An absent or empty logging value leaves the quoted part out entirely, so there is no
            // empty '' pair.
            String value = node.getValue(sLogFieldName);
            if (value != null && value.length() > 0)
            {
                sb.append(" '");
                sb.append(value);
                sb.append("'");
            }
        }
        sb.append(" (");
        // A non-empty caller-supplied id takes priority over the node's own id. A null or empty
        // string falls back to the node.
        if (boObjectId != null && boObjectId.length() > 0)
        {
            sb.append(boObjectId);
        }
        else
        {
            // When the id cannot be read, only a warning is logged. The descriptor still closes
            // with "()" rather than throwing, so progress reporting never stops an import.
            try
            {
                sb.append(node.getObjectId(boHelper));
            }
            catch (XMLProcessingException e)
            {
                Logger logger = Logger.getLogger(LogHelper.class.getName());
                logger.log(Level.WARNING, "Failed to obtain ObjectId from Node: " + node.toString(), e);
            }
        }
        sb.append(')');
        return sb.toString();
    }

    /**
     * Concatenate a business object, logging field
     * and the business object's object id, in a readable format.
     *
     * @param bo
     * @param boHelper
     * @return the descriptor string
     * @throws BusinessObjectException
     */
    public static <T extends BusinessObject> String getDescriptor(BusinessObject bo, InternalBOHelper<T> boHelper)
            throws BusinessObjectException
    {
        return getDescriptor(bo, boHelper, null);
    }

    /**
     * Concatenate a business object, logging field
     * and the business object's object id, in a readable format.
     *
     * @param bo
     * @param boHelper
     * @param boObjectId used instead of bo's objectId when not empty
     * @return the descriptor string
     * @throws BusinessObjectException
     */
    public static <T extends BusinessObject> String getDescriptor(BusinessObject bo, InternalBOHelper<T> boHelper, String boObjectId)
            throws BusinessObjectException
    {
        // Same layout as the Node variant, but read from a live business object. Here a failure to
        // read a value is passed on as BusinessObjectException instead of being swallowed.
        StringBuilder sb = new StringBuilder(boHelper.getClassName());

        String sLogFieldName = boHelper.getLoggingFieldName();
        if (sLogFieldName != null && sLogFieldName.length() > 0)
        {
            String value = boHelper.getValue(bo, sLogFieldName);
            if (value != null && value.length() > 0)
            {
                sb.append(" '");
                sb.append(value);
                sb.append("'");
            }
        }
        sb.append(" (");
        if (boObjectId != null && boObjectId.length() > 0)
        {
            sb.append(boObjectId);
        }
        else
        {
            // Only reached when no override id was given.
            sb.append(bo.getObjectId());
        }
        sb.append(')');
        return sb.toString();
    }

    /**
     * Give the business object's name, object id and logging field, return the readable format of the object descriptor.
     *
     * @param node
     * @param sObjectName
     * @param boObjectId
     * @return the descriptor string
     */
    public static String getDescriptor(Node node, String sObjectName, String boObjectId)
    {
        // The helper is looked up by object name. The unchecked cast assumes the map returns an
        // InternalBOHelper for every name used here.
        InternalBOHelper<? extends BusinessObject> boHelper
                = (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper(sObjectName);
        return getDescriptor(node, boHelper, boObjectId);
    }

    /**
     * Give the business object's name, object id and logging field, return the readable format of the object descriptor.
     *
     * @param bo
     * @param sObjectName
     * @param createdObjectId
     * @return the descriptor string
     * @throws BusinessObjectException
     */
    public static String getDescriptor(BusinessObject bo, String sObjectName, String createdObjectId)
            throws BusinessObjectException
    {
        // Same lookup and cast as the Node variant. Here createdObjectId takes the place of the
        // object's own id when it is not empty.
        InternalBOHelper<? extends BusinessObject> boHelper
                = (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper(sObjectName);
        return getDescriptor(bo, boHelper, createdObjectId);
    }
}
