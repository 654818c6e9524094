/*
 * Converts user-defined field values, whose nodes have one slot per kind of value (text, dates,
 * cost, numbers, indicator, code). The code strips every slot that does not match the value's data
 * type, so the superclass only ever handles the relevant one. The data type comes from the node's
 * UDFTypeDataType; on import only, if that is missing, it is loaded from the UDFType named by
 * UDFTypeObjectId. A static map, built once, gives for each data type description the set of
 * fields to remove.
 */
package com.pelsavia.integration.client.xml.io.converter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public class UDFValueConverter extends DefaultConverter
{
    /**
     * Keys are data type description strings, and each value is the set of fields to strip. The
     * map is filled during class initialisation and only read after that.
     */
    private static final Map<String, Set<String>> s_skipValueFieldSetMap = createValueFieldSetMap();
    
    protected UDFValueConverter(Logger logger)
    {
        super(logger);
    }
    
    @Override
    public BusinessObject toBusinessObject(Session session, Node node, boolean create, boolean ignoreNullComplexFields) throws XMLProcessingException, BusinessObjectException
    {
        /*
         * Depending on the UDFType DataType field, remove one or more of the
         * UDFValue's fields before calling super class so that only the correct
         * field is used. 
         */
        String dataType = node.getValue("UDFTypeDataType");
        // If the node has no data type, it falls back to a server lookup, which can still return
        // null.
        if (dataType == null || dataType.equals(""))
            dataType = loadDataType(session, node);
        // Fields are removed from the caller's node before super runs, so the node is changed in
        // place and the superclass never sees the wrong value slots.
        removeFieldsByDataType(dataType, node);
        
        return super.toBusinessObject(session, node, create, ignoreNullComplexFields);
    }
    
    @Override
    public Node toNode(Session session, String objectName, BusinessObject bo, Set<String> plainFields, Set<String> compositeFields) throws BusinessObjectException, ServerException, NetworkException
    {
        /*
         * Depending on the UDFType DataType field, remove one or more of the
         * UDFValue's fields after calling super class so that only the correct
         * field is used. 
         */
        Node node = super.toNode(session, objectName, bo, plainFields, compositeFields);
        // Export has no lookup fallback. If the produced node has no UDFTypeDataType, nothing is
        // removed.
        String dataType = node.getValue("UDFTypeDataType");
        removeFieldsByDataType(dataType, node);

        return node;
    }
    
    private void removeFieldsByDataType(String dataType, Node node)
    {
        // A null data type, or a description that is not a map key, removes nothing and leaves all
        // ten value fields in place.
        if (dataType != null)
        {
            Set<String> skipValueFieldSet = s_skipValueFieldSetMap.get(dataType);
            if (skipValueFieldSet != null)
            {
                for (String field : skipValueFieldSet)
                    node.removeField(field);
            }
        }
    }
    
    private String loadDataType(Session session, Node node) throws BusinessObjectException
    {
        /*
         * Load UDFType to get DataType if node does not contain it.
         */
        String udfTypeObjectId = node.getValue("UDFTypeObjectId");
        // Without a UDFTypeObjectId the data type stays null, and removeFieldsByDataType then does
        // nothing.
        if (udfTypeObjectId != null && !udfTypeObjectId.equals(""))
        {
            try
            {
                // Only ObjectId and DataType are fetched. The description returned must match a
                // map key exactly, such as "Start Date" with its space.
                UDFType udfType = UDFType.load(session, new String[]{"ObjectId", "DataType"}, ObjectId.fromString(udfTypeObjectId));
                return udfType == null ? null : udfType.getDataType().getDescription();
            }
            catch (ServerException se)
            {
                // ServerException and NetworkException are wrapped because toBusinessObject may
                // only throw XMLProcessingException or BusinessObjectException.
                throw new BusinessObjectException(se.getMessage(), se);
            }
            catch (NetworkException ne)
            {
                throw new BusinessObjectException(ne.getMessage(), ne);
            }
        }
        else
        {
            return null;
        }
    }
    
    private static Map<String, Set<String>> createValueFieldSetMap()
    {
        // These are every value slot a UDF value node can carry. ConditionalIndicator is kept by
        // no entry below, so every mapped type strips it.
        String[] allValueFields = new String[]{"CodeValue", "ConditionalIndicator", "Cost", "Double", "FinishDate", "Indicator", "Integer", "StartDate", "Text", "UDFCodeObjectId"};
        
        Map<String, Set<String>> valueFieldSet = new HashMap<String, Set<String>>();
        valueFieldSet.put("Text", createValueFieldSet(allValueFields, new String[]{"Text"}));
        valueFieldSet.put("Start Date", createValueFieldSet(allValueFields, new String[]{"StartDate"}));
        valueFieldSet.put("Finish Date", createValueFieldSet(allValueFields, new String[]{"FinishDate"}));
        valueFieldSet.put("Cost", createValueFieldSet(allValueFields, new String[]{"Cost"}));
        valueFieldSet.put("Double", createValueFieldSet(allValueFields, new String[]{"Double"}));
        valueFieldSet.put("Integer", createValueFieldSet(allValueFields, new String[]{"Integer"}));
        valueFieldSet.put("Indicator", createValueFieldSet(allValueFields, new String[]{"Indicator"}));
        // Code keeps two fields, CodeValue and UDFCodeObjectId, so its removal set has 8 entries.
        // Every other type keeps one field and strips 9.
        valueFieldSet.put("Code", createValueFieldSet(allValueFields, new String[]{"CodeValue", "UDFCodeObjectId"}));
        return valueFieldSet;
    }
    
    /**
     * Builds the complement of exceptionFields within allFields. For "Text" it starts with the 10
     * fields and removes "Text", leaving 9 to strip. An exception field not in allFields changes
     * nothing.
     */
    private static Set<String> createValueFieldSet(String[] allFields, String[] exceptionFields)
    {
        Set<String> valueFieldSet = new HashSet<String>();
        for (String field : allFields)
            valueFieldSet.add(field);
        for (String field : exceptionFields)
            valueFieldSet.remove(field);
        return valueFieldSet;
    }
}
