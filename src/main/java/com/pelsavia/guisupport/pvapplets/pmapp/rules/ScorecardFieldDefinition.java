package com.pelsavia.guisupport.pvapplets.pmapp.rules;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.enm.ProjwbsType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class containing data about scorecard fields (ObsId, ResourceId, etc)
 * 
 *
 */
public final class ScorecardFieldDefinition {
  
  private static ScorecardFieldDefinition instance = null;
  private Map<String, String[]> fieldDependencies = new HashMap<String, String[]>();
  
  private ScorecardFieldDefinition() {
    this.fieldDependencies.put(ProjwbsDef.FLD_ObsId, new String[] {ProjwbsDef.FLD_ObsName});
    this.fieldDependencies.put(ProjwbsDef.FLD_ResourceId, new String[] {ProjwbsDef.FLD_ResourceName});
    this.fieldDependencies.put(ProjwbsDef.FLD_ParentWbsId, new String[] {ProjwbsDef.FLD_ParentWbsName});
    this.fieldDependencies.put("ProjectCodeId", new String[] {"ProjectCode"});
    //The Project Score depends on Selected Codes Assigned
    this.fieldDependencies.put(ProjwbsDef.FLD_ProjectScore, new String[]{ProjwbsDef.FLD_SelectedCodesAssigned});
  }
  
  /**
   * Gets a reference to the singleton instance.
   * 
   * @return the singleton instance.
   */
  public static ScorecardFieldDefinition getInstance() {
    // Lazy initialisation is not synchronised, so concurrent first calls may build separate
    // instances.
    if (instance == null) {
      instance = new ScorecardFieldDefinition();
    }
    return instance;
  }
  
  /**
   * Get the dependant fields for the given field.
   * 
   * @param fieldname the name of the field.
   * 
   * @return a list of the dependant fields.
   */
  public List<String> getDependantFields(String fieldname) {
    /* 
     * If the field is a dynamic field (a base name followed by ':' or '_'
     * and a suffix), the dependants of the base name get the same suffix
     */
    List<String> dyn = getDynamicFieldDependants(fieldname);
    
    /*
     * A direct mapping for the field name takes precedence
     */
    
    
    if (this.fieldDependencies.get(fieldname) != null) {
      // A direct mapping replaces the dynamic result entirely. The returned list is fixed-size,
      // backed by the shared array, so callers must not add to it.
      dyn = Arrays.asList(this.fieldDependencies.get(fieldname));
    }
    
    return  dyn;
  }
  
  private List<String> getDynamicFieldDependants(String fieldName) {
    int offset = 0; 
    String dynFieldName; 
    List<String> ret = null;
    // ':' is looked for first; '_' only if no colon is present, and the first occurrence of either
    // splits the name.
    offset = fieldName.indexOf(':');
    if (offset == -1) { 
      offset = fieldName.indexOf('_');
    }
 
    if (offset != -1) {
      dynFieldName = fieldName.substring(0, offset);
      if (this.fieldDependencies.get(dynFieldName) != null) {
        ret = new ArrayList<String>();
        for (int i = 0; i < this.fieldDependencies.get(dynFieldName).length; i++) {
          // The suffix keeps its separator, e.g. "ProjectCodeId:12" yields "ProjectCode:12".
          ret.add(this.fieldDependencies.get(dynFieldName)[i] + fieldName.substring(offset));
        }
      }
    }
    
    return ret;
  }
  
  /**
   * Retrieves the display value of the resource id.
   * 
   * @param bo the business object
   * @return the resource name, possibly an empty string
   */
  public String getResourceIdDisplayValue(BusinessObject bo) { 
    try {
      return bo.getRawString("ResourceName");
    }
    catch (PhoenixException e) {

    }
    // A failed read yields an empty string instead of propagating the exception.
    return "";
  }
  
  /**
   * Retrieves the display value of the obs id.
   * 
   * @param bo the business object
   * @return the obs name, possibly an empty string
   */
  public String getObsIdDisplayValue(BusinessObject bo) {
    try {
      return bo.getRawString("ObsName");
    }
    catch (PhoenixException e) {

    }
    return "";
  }

  
  /**
   * Retrieves the display value of the parent wbs id.
   * 
   * @param bo instance of {@link ProjwbsDef}
   * @return the parent wbs name for projects, otherwise an empty string
   */
  public String getParentWbsIdDisplayValue(BusinessObject bo) { 
    try {
      // Only PROJECT rows show a parent WBS name; every other type, and any exception, gives an
      // empty string.
      if (ProjwbsType.PROJECT != ProjwbsType.getProjwbsType((String) bo.getRawValue(ProjwbsDef.FLD_ProjwbsType))) {
        return "";
      } else {
        return bo.getRawString(ProjwbsDef.FLD_ParentWbsName);
      }      
    }
    catch (Exception e) {        
    }
    return "";
  }
  
  
  
  /**
   * Maps an id field to the field holding its display text; unknown names are returned unchanged,
   * and null passes through.
   */
  public String getDisplayField(String fieldName) {
    if (ProjwbsDef.FLD_ObsId.equals(fieldName)) {
      return ProjwbsDef.FLD_ObsName;
    }
    else if (ProjwbsDef.FLD_ResourceId.equals(fieldName)) {
      return ProjwbsDef.FLD_ResourceName;
    }
    else if (ProjwbsDef.FLD_ParentWbsId.equals(fieldName)) {
      return ProjwbsDef.FLD_ParentWbsName;
    }    
    else if (fieldName != null && fieldName.startsWith("ProjectCodeId")) {
      // replaceAll changes every occurrence, e.g. "ProjectCodeId_5" becomes "ProjectCode_5".
      return fieldName.replaceAll("ProjectCodeId", "ProjectCode");
    }
        
    return fieldName;
  }
}
