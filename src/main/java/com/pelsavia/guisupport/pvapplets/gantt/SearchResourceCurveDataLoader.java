/*
 * Search loader for resource curves that returns the load fields, search fields and search value
 * passed to its constructor, with the business-object type fixed to resource curves.
 */
package com.pelsavia.guisupport.pvapplets.gantt;

import com.pelsavia.bo.schema.def.ResourceCurveDef;
import com.pelsavia.guisupport.common.AbstractSearchDataLoader;

import java.util.Properties;

public class SearchResourceCurveDataLoader extends AbstractSearchDataLoader {

  private static final long serialVersionUID = -6303076172372368266L;

  private String[] loadFields;
  private String[] searchFields;
  private String searchValue;

  public SearchResourceCurveDataLoader(Properties p, String[] loadFields,
      String[] searchFields, String searchValue) {
    super(p);
    this.loadFields = loadFields;
    this.searchFields = searchFields;
    this.searchValue = searchValue;
  }

  @Override
  public String getBOType() {
    return ResourceCurveDef.RESOURCECURVE_BO_NAME;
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

  /**
   * Curves are listed by name, not by a sequence number as in the notebook-topic and role loaders.
   */
  @Override
  public String getOrderBy() {
    return "order by CurveName";
  }

  /**
   * No extra condition, so only the search fields and value narrow the results.
   */
  @Override
  public String getCondition() {
    return null;
  }
}
