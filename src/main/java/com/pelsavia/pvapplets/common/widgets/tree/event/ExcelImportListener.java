package com.pelsavia.pvapplets.common.widgets.tree.event;

import java.io.Serializable;
import java.util.Map;

/**
 * Implement this listener to be notified when data from Microsoft Excel is to be 
 * imported.
 * 
 */
public interface ExcelImportListener 
{
  /**
   * Implement this method to handle importing of Excel and parent scope.
   * 
   * @param hierarchy the hierarchy to be used as parent scope of the import
   * operation.
   * @param scopeFilters the contents of the scope filters for the parent scope.
   */
  public void importFromExcel(String hierarchy, Map<String, Serializable> scopeFilters); 
}
