/*
 * Search loader for resources that is limited to labor resources by a fixed condition. Its request
 * options always add a resource security filter and, when the properties ask for it, narrow the
 * search to the current session's projects. The constructor's fields and value are kept final and
 * returned unchanged.
 */
package com.pelsavia.guisupport.pvapplets.gantt.dialogs;

import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.guisupport.common.AbstractSearchDataLoader;

import java.util.Properties;

public class SearchPrimaryResourceDataLoader extends AbstractSearchDataLoader {

  private static final long serialVersionUID = 6661701772799576629L;
  private final String[] loadFields;
  private final String[] searchFields;
  private final String searchValue;

  public SearchPrimaryResourceDataLoader(final Properties p,
      final String[] loadFields, final String[] searchFields,
      final String searchValue) {
    super(p);
    this.loadFields = loadFields;
    this.searchFields = searchFields;
    this.searchValue = searchValue;
  }

  @Override
  public String getBOType() {
    return ResourceDef.RESOURCE_BO_NAME;
  }

  /**
   * Restricts matches to labor resources; SearchResourceDataLoader overrides this to drop the
   * limit.
   */
  @Override
  public String getCondition() {
    return "(ResourceType = 'RT_Labor')";
  }

  @Override
  public String[] getLoadFields() {
    return loadFields;
  }

  @Override
  public String[] getSearchFields() {
    return searchFields;
  }

  @Override
  public String getSearchValue() {
    return searchValue;
  }

  @Override
  public String getOrderBy() {
    return "order by SequenceNum";
  }

  @Override
  public PRequestOptions getOptions() {

    PRequestOptions myOpts = new PRequestOptions();
    myOpts.setOption(PRequestOptionItem.RESOURCE_SECURITY_FILTER_TYPE,
        PRequestOptionItem.RSRC_FILTER_PROJECT_RSRC_OR_USER_RSRC);
    // The flag must be stored as a Boolean object, since it is read with get and cast, and a value
    // of false leaves the project option unset.
    if (m_properties.containsKey("LoadProjectResources") &&
        (Boolean) m_properties.get("LoadProjectResources")) {
      // USessionId must hold a decimal integer string, or Integer.valueOf throws
      // NumberFormatException.
      String usessionId = m_properties.getProperty("USessionId");
      myOpts.setOption(
          PRequestOptionItem.RESOURCE_CURRENT_PROJECTS_PROJSHAR,
          Integer.valueOf(usessionId));
    }
    return myOpts;
  }
}
