/*
 * Answers two questions for the XML reader: whether an element name is an object the importer
 * knows, which is delegated to ObjectNames, and which fields of a few object types are read even
 * when not writable. The second answer comes from a fixed table built once in the static block.
 */
package com.pelsavia.integration.client.xml.xmlimporter.reader;

import com.pelsavia.integration.client.xml.xmlimporter.ObjectNames;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FieldFilter {
  private static final Map<String, List<String>> knownFields;
  
  static {
    knownFields = new HashMap<String, List<String>>();
    
    knownFields.put("ProjectIssue",
      Arrays.asList("ProjectThresholdObjectId"));
    
    knownFields.put("ResourceAssignment",
      Arrays.asList("ActualCurve", "RemainingCurve", "PlannedCurve"));
    
    knownFields.put("ThresholdParameter",
      Arrays.asList("ObjectId", "Type", "Name")
    );
  }

  /**
   * @return true if the field is always read for the object, even when it is not writable.
   */
  public static boolean shouldKeepField(String objectName, String fieldName) {
    // Objects with no table entry keep no extra fields, so the answer is false; names must match
    // exactly, case included.
    List<String> toKeepFields = knownFields.get(objectName);
    if (toKeepFields == null)
      return false;
    return toKeepFields.contains(fieldName);
  }
  
  public static boolean isKnownObject(String objectName) {
    return ObjectNames.isGlobalObject(objectName) || ObjectNames.isProjectObject(objectName);
  }
}
