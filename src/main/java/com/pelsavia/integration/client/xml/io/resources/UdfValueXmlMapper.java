/*
 * Trims user-defined field value nodes down to the value fields that match the field's data type.
 * A static table maps each data type description to the value fields to drop. toBusinessObject
 * removes them from the incoming node before the generic conversion, and toNode removes them from
 * the produced node afterwards. When an incoming node lacks the data type, it is looked up from
 * the UDFType named by UDFTypeObjectId.
 */
package com.pelsavia.integration.client.xml.io.resources;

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

public class UdfValueXmlMapper extends BusinessObjectXmlMapper{

    /**
     * Built once at class load and not changed afterwards. Keys are data type descriptions such as
     * "Start Date", and values are the fields to remove.
     */
    private static final Map<String, Set<String>> skipFieldsByDataType;
    
    static {
        skipFieldsByDataType = buildSkipFieldMap();
    }
    
    protected UdfValueXmlMapper(Logger log) {
        super(log);
    }

    @Override
    public BusinessObject toBusinessObject(Session session, Node node, boolean forInsertOperation, boolean ignoreNullComplexFields) throws XMLProcessingException, BusinessObjectException {
        // Get the data type
        String dataType = node.getValue("UDFTypeDataType");
        if (dataType == null || dataType.equals("")) {
            // Falls back to a server lookup, which needs UDFTypeObjectId in the node; without it
            // the data type stays null and nothing is removed.
            dataType = lookupDataType(session, node);
        }
        
        // The incoming node itself is modified, so the caller's node loses the skipped fields.
        removeSkippedFields(dataType, node);
        
        return super.toBusinessObject(session, node, forInsertOperation, ignoreNullComplexFields);
    }

    @Override
    public Node toNode(Session session, String objectName, BusinessObject bo, Set<String> plainFields, Set<String> compositeFields) throws BusinessObjectException, ServerException, NetworkException {
        Node node = super.toNode(session, objectName, bo, plainFields, compositeFields);
        
        // Get the data type
        String dataType = node.getValue("UDFTypeDataType");
        
        // The data type is read from the produced node, so it is known only when UDFTypeDataType
        // was among plainFields; otherwise no fields are removed.
        removeSkippedFields(dataType, node);
                                                
        return node;
    }

    /**
     * A null or unmapped data type leaves the node untouched. A mapped one removes its set, e.g.
     * "Cost" drops the nine other value fields and keeps Cost.
     */
    private void removeSkippedFields(String dataType, Node node) {
        if (dataType != null) {
            // Remove all value fields which are not related to this data type
            Set<String> skipValueFieldSet = skipFieldsByDataType.get(dataType);
            if (skipValueFieldSet != null) {
                for (String field : skipValueFieldSet) {
                    node.removeField(field);
                }
            }
        }
    }
    
    private String lookupDataType(Session session, Node node) throws BusinessObjectException{
        // Look-up UDF Type object id
        String udfTypeObjectId = node.getValue("UDFTypeObjectId");

        // If we don't have the type object id, return null
        if (udfTypeObjectId != null && !udfTypeObjectId.equals("")) {
            // Get data type from UDFType business object
            try {
                UDFType udfType = UDFType.load (session, new String[] {"ObjectId", "DataType"}, ObjectId.fromString(udfTypeObjectId));
                // A null load result gives a null data type, and only ObjectId and DataType are
                // fetched. Server and network failures are rewrapped as BusinessObjectException.
                return udfType == null ? null : udfType.getDataType().getDescription();
            } catch (ServerException e1) {
                throw new BusinessObjectException(e1.getMessage(), e1);
            } catch (NetworkException e1) {
                throw new BusinessObjectException(e1.getMessage(), e1);
            }
        }
        
        return null;
    }

    /**
     * Each entry is all ten value fields minus the ones that carry that type's value. "Code" keeps
     * CodeValue and UDFCodeObjectId and so drops eight; every other entry keeps one field and
     * drops nine. ConditionalIndicator is in no keep list, so every mapped type removes it.
     */
    private static Map<String, Set<String>> buildSkipFieldMap() {
        String[] allValueFields = new String[] {    "CodeValue",
                                                    "ConditionalIndicator",
                                                    "Cost",
                                                    "Double",
                                                    "FinishDate",
                                                    "Indicator",
                                                    "Integer",
                                                    "StartDate",
                                                    "Text",
                                                    "UDFCodeObjectId"};         
        Map<String, Set<String>> valueFieldSet = new HashMap<String, Set<String>>();
        // TEXT
        valueFieldSet.put("Text", fieldsExcept(allValueFields, new String[] {"Text"}));
                                                        
        // DATE
        valueFieldSet.put("Start Date", fieldsExcept(allValueFields, new String[] {"StartDate"}));
        valueFieldSet.put("Finish Date", fieldsExcept(allValueFields, new String[] {"FinishDate"}));
                                                        
        // Cost
        valueFieldSet.put("Cost", fieldsExcept(allValueFields, new String[] {"Cost"}));
                                                        
        // Number
        valueFieldSet.put("Double", fieldsExcept(allValueFields, new String[] {"Double"}));
        valueFieldSet.put("Integer", fieldsExcept(allValueFields, new String[] {"Integer"}));
                                                        
        // Indicator
        valueFieldSet.put("Indicator", fieldsExcept(allValueFields, new String[] {"Indicator"}));

        // Code
        valueFieldSet.put("Code", fieldsExcept(allValueFields, new String[] {"CodeValue", "UDFCodeObjectId"}));               
        
        return valueFieldSet;
    }
    
    /**
     * Returns a new mutable set on each call; an exception field that is not in allFields is
     * simply ignored by remove.
     */
    private static Set<String> fieldsExcept(String[] allFields, String[] exceptionFields) {
        Set<String> valueFieldSet = new HashSet<String>();
        for (String field : allFields) {
            valueFieldSet.add(field);
        }
        for (String field : exceptionFields) {
            valueFieldSet.remove(field);
        }
        
        return valueFieldSet;
    }
}
