/*
 * Builds readable labels for imported items in the form ClassName 'value' (id), taking the class
 * name and the logged field's name from a BO helper. One pair of overloads reads the logged value
 * from an ImportNode, the other reads it from a BusinessObject through the helper. The overloads
 * that take a class name look the helper up in BOHelperMap and then delegate to the helper-based
 * forms.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;

public class ImportDescriptions
{
    /**
     * Passes a null id, so the label's id always comes from node.getObjectId(helper).
     */
    public static <T extends BusinessObject> String describe(ImportNode node, InternalBOHelper<T> helper)
    {
        return describe(node, helper, null);
    }

    /**
     * Example: class Activity, logging field Name, node value Pour slab and id 42 give Activity
     * 'Pour slab' (42); a null or empty value drops the quoted part, giving Activity (42).
     */
    public static <T extends BusinessObject> String describe(ImportNode node, InternalBOHelper<T> helper, String id)
    {
        StringBuilder sb = new StringBuilder(helper.getClassName());
        String f = helper.getLoggingFieldName();
        if ( f != null && f.length() > 0 )
        {
            String value = node.getValue(f);
            if ( value != null && value.length() > 0)
            {
                sb.append(" '");
                sb.append(value);
                sb.append("'");
            }
        }
        sb.append(" (");
        // A non-empty id argument takes precedence over the node's own id; null and empty both
        // fall back to it.
        if ( id != null && id.length() > 0 )
        {
            sb.append(id);
        }
        else
        {
            sb.append(node.getObjectId(helper));
        }
        sb.append(')');

        return sb.toString();
    }

    public static <T extends BusinessObject> String describe(BusinessObject object, InternalBOHelper<T> helper) throws BusinessObjectException
    {
        return describe(object, helper, null);
    }

    /**
     * Uses the same format as the node version, but the value comes from helper.getValue, which
     * may throw BusinessObjectException, and the fallback id is bo.getObjectId().
     */
    public static <T extends BusinessObject> String describe(BusinessObject bo, InternalBOHelper<T> helper, String id) throws BusinessObjectException
    {
        StringBuilder sb = new StringBuilder(helper.getClassName());
        String f = helper.getLoggingFieldName();
        if ( f != null && f.length() > 0 )
        {
            String value = helper.getValue(bo, f);
            if ( value != null && value.length() > 0)
            {
                sb.append(" '");
                sb.append(value);
                sb.append("'");
            }
        }
        sb.append(" (");
        if ( id != null && id.length() > 0 )
        {
            sb.append(id);
        }
        else
        {
            sb.append(bo.getObjectId());
        }
        sb.append(')');

        return sb.toString();
    }

    public static String describe(ImportNode node, String className, String id)
    {
        // The raw cast accepts whatever helper the map holds; if the map has no helper for
        // className, the null helper makes helper.getClassName() throw a NullPointerException.
        return describe(node, (InternalBOHelper)BOHelperMap.getBOHelper(className), id);
    }

    public static String describe(BusinessObject object, String className, String id) throws BusinessObjectException
    {
        return describe(object, (InternalBOHelper)BOHelperMap.getBOHelper(className), id);
    }
}
