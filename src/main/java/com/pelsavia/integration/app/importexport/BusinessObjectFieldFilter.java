package com.pelsavia.integration.app.importexport;

import com.pelsavia.integration.client.bo.BOHelper;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.xmlexporter.XMLExporterEvent;
import com.pelsavia.integration.client.xml.xmlexporter.XMLExporterListener;
import com.pelsavia.integration.client.xml.xmlexporter.XMLExporterParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Event listener for business object export that specifies the exported fields
 * and the excluded business objects.
 */
public class BusinessObjectFieldFilter implements XMLExporterListener
{
  /**
   * Map object name to list of fields
   */
  private static final Map<String, Collection<String>> fieldsByObject = new HashMap<String, Collection<String>>();
  
  /**
   * List of extra export fields. This fields will not be included if
   * they are not explicitly added to the list.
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
    fieldsByObject.put("ThresholdParameter",
                       Arrays.asList(new String[] {"Name", "ObjectId", "Type"}));
    
    // Unlike the other listener, these extra fields are added only to the writable fields, without
    // the minimum XML export fields.
    extraFieldsByObject.put("ResourceAssignment", 
                            Arrays.asList(new String[] {"PlannedCurve",
                                                        "RemainingCurve"}));
    
  }
  
  /**
   * Constructor.
   */
  public BusinessObjectFieldFilter()
  {
    super();
  }
  
  /**
   * This must be called before any export event, because businessObjectExporting dereferences the
   * set without a null check.
   */
  public void setExcludedBusinessObjects(Set<String> excludedBos)
  {
    excludedObjects = excludedBos;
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
      // The EPS is never exported.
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
        e.getParameters().setIncluded(false);
      }
      // if object specifies custom fields
      else if (fieldsByObject.containsKey(sClassName))
      {
        bolp.setFields(fieldsByObject.get(sClassName).toArray(new String[]{}));
      }
      // if object specifies extra fields
      else if (extraFieldsByObject.containsKey(sClassName))
      {
        // A list is used here, so a field that is already writable and also listed as extra
        // appears twice.
        List<String> list = new ArrayList<String>(Arrays.asList(helper.getWritableFields()));
        list.addAll(extraFieldsByObject.get(sClassName));
        
        bolp.setFields(list.toArray(new String[]{}));
      }
      else
      {
        bolp.setFields(helper.getWritableFields());
      }
    }
  }
}
