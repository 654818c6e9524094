package com.pelsavia.integration.app.importexport;

import com.pelsavia.integration.client.bo.BOHelper;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.xmlexporter.XMLExporterEvent;
import com.pelsavia.integration.client.xml.xmlexporter.XMLExporterListener;
import com.pelsavia.integration.client.xml.xmlexporter.XMLExporterParams;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Event listener for exporting xml.  Specifies what business objects and fields
 * are exported.
 */
public class XMLExporterListenerImpl implements XMLExporterListener 
{
  /**
   * Map object name to list of fields
   */
  private static final Map<String, Collection<String>> fieldsByObject = new HashMap<String, Collection<String>>();
  
  /**
   * Map object name to list of extra fields that it can have
   */
  private static final Map<String, Collection<String>> extraFieldsByObject = new HashMap<String, Collection<String>>();

  /**
   * Set of objects not exported
   */
  private Set<String> excludedObjects;
  
  /**
   * Keys are business object class names as reported by the exporter parameters.
   */
  static
  {
    // ThresholdParameter exports only these three fields instead of its helper's field lists.
    fieldsByObject.put("ThresholdParameter",
                       Arrays.asList(new String[] {"Name", "ObjectId", "Type"}));
    
    // Extra fields are added on top of the writable and minimum export fields; they replace
    // nothing.
    extraFieldsByObject.put("ResourceAssignment", 
                            Arrays.asList(new String[] {"ActualCurve",
                                                        "PlannedCurve",
                                                        "RemainingCurve"}));
    extraFieldsByObject.put("Resource", 
                            Arrays.asList(new String[] {"MaxUnitsPerTime"}));
    extraFieldsByObject.put("Activity",
                            Arrays.asList(new String[] {"AtCompletionExpenseCost"}));
  }
  
  /**
   * This must be called before any export event, because businessObjectExporting dereferences the
   * set without a null check.
   */
  public void setExcludedBusinessObject(Set<String> excludedBos)
  {
    excludedObjects = excludedBos;
  }
  
  /**
   * Constructor.
   */
  public XMLExporterListenerImpl()
  {
    super();
  }


  /* (non-Javadoc)
   * @see com.pelsavia.integration.client.xml.xmlexporter.XMLExporterListener#businessObjectExporting(com.pelsavia.integration.client.xml.xmlexporter.XMLExporterEvent)
   */
  @Override
  public void businessObjectExporting(XMLExporterEvent e)
  {
    // The excluded set is checked first, so an excluded class is dropped even when it has custom
    // fields.
    if (excludedObjects.contains(e.getParameters().getClassName()))
    {
      e.getParameters().setIncluded(false);
    }
    else if (e.getParameters().getClassName().equals("EPS"))
    
    {
      // The EPS is never exported
      e.getParameters().setIncluded(false);
    }
    else
    {
      XMLExporterParams bolp = e.getParameters();
      String sClassName = bolp.getClassName();
      BOHelper<? extends BusinessObject> helper = BOHelperMap.getBOHelper(sClassName);
    
      // Some objects do not have a helper, and can not be imported
      if (helper == null)
      {
        // Objects with no helper are left out because they could not be imported back.
        e.getParameters().setIncluded(false);
      }
      // if object specifies custom fields
      else if (fieldsByObject.containsKey(sClassName))
      {
        bolp.setFields(fieldsByObject.get(sClassName).toArray(new String[]{}));
      }
      else
      {
        // Create a union of the writable fields and the XML export fields
        Set<String> fields = new HashSet<String>();
        fields.addAll(Arrays.asList(helper.getWritableFields()));
        fields.addAll(Arrays.asList(helper.getMinimumXMLExportFields()));
        
        // add the extra fields defined for this object, if any
        if (extraFieldsByObject.containsKey(sClassName))
        {
          fields.addAll(extraFieldsByObject.get(sClassName));
        }
        
        bolp.setFields(fields.toArray(new String[]{}));
      }
    }
  }
}
