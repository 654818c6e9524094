package com.pelsavia.integration.client.xml.xmlimporter.reader;

import com.pelsavia.integration.client.xml.xmlimporter.ImportOrder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class contains helper methods for import reader.
 */
public class ImportReaderHelper
{
    /**
     * Key: object name. Value: List of readonly fields to keep
     * as they contain useful information that needs to be 
     * extract from the import file. 
     */
    private static final Map<String, List<String>> s_fieldsToKeep = new HashMap<String, List<String>>();
    
    /**
     * Fields listed here are kept by the reader even when the class validator reports them as not
     * writable.
     */
    static
    {
        // Keep the threshold object id for threshold project issues.
        s_fieldsToKeep.put("ProjectIssue", Arrays.asList(new String[]{"ProjectThresholdObjectId"}));
        
        // Keep the actual, remaining and planned curve fields of resource assignments.
        s_fieldsToKeep.put("ResourceAssignment", Arrays.asList(new String[]{"ActualCurve", "RemainingCurve",
            "PlannedCurve"}));
        
        s_fieldsToKeep.put("ThresholdParameter", Arrays.asList(new String[]{"ObjectId", "Type", "Name"}));
    }

    /**
     * Do we need to keep this field? Some readonly fields would be useful
     * down stream, so returns true for those fields.
     * 
     * @param objectName The object name
     * @param fieldName  The field name
     * 
     * @return true, to keep the field, otherwise false
     */
    public static boolean isToKeepField(String objectName, String fieldName)
    {
        // An object name with no entry keeps none of its read-only fields.
        List<String> toKeepFields = s_fieldsToKeep.get(objectName);
        if (toKeepFields == null)
        {
            return false;
        }
        else
        {
            return toKeepFields.contains(fieldName);
        }
    }
    
    /**
     * Check whether the object name is a valid object name by checking
     * whether this name is defined in ImportOrder.
     * 
     * @param objectName The object name to be tested
     * 
     * @return true, if the name is valid, otherwise false
     */
    public static boolean isValidObjectName(String objectName)
    {
        // A name is valid only if ImportOrder lists it as global or project specific; anything
        // else is skipped or rejected by the reader.
        return (ImportOrder.isGlobal(objectName) || ImportOrder.isProjectSpecific(objectName));
    }
}
