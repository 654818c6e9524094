/*
 * Answers two lookups for the readers. Whether an object name is valid is delegated to
 * ProcessOrder. Whether a field of an object type must be kept comes from a fixed table built once
 * in the static initializer.
 */
package com.pelsavia.integration.client.xml.sync.reader;

import com.pelsavia.integration.client.xml.sync.def.ProcessOrder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReaderHelper {

    /**
     * An object type missing from the table keeps no fields. For example, ("ResourceAssignment",
     * "PlannedCurve") gives true, and ("ResourceAssignment", "Name") gives false.
     */
    public static boolean isToKeepField(String objectName, String fieldName) {
        List<String> toKeepFields = fieldsToKeep.get(objectName);
        if (toKeepFields == null) {
            return false;
        } else {
            return toKeepFields.contains(fieldName);
        }
    }
    
    public static boolean isValidObjectName(String objectName) {
        return ProcessOrder.isValidObject(objectName);
    }
    
    private static final Map<String, List<String>> fieldsToKeep;
    
    static {
        // The lists come from Arrays.asList, so they are fixed-size; trying to add to them throws.
        fieldsToKeep = new HashMap<String, List<String>>();
        fieldsToKeep.put("ProjectIssue",  //NOSONAR
                            Arrays.asList("ProjectThresholdObjectId"));
        fieldsToKeep.put("ResourceAssignment",  //NOSONAR
                            Arrays.asList("ActualCurve", "RemainingCurve", "PlannedCurve"));
        fieldsToKeep.put("ThresholdParameter",  //NOSONAR
                        Arrays.asList("ObjectId", "Type", "Name"));
    }
}
