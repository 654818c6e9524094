/*
 * Runs the same search as SearchPrimaryResourceDataLoader, including its security and project
 * options, but with no resource-type condition.
 */
package com.pelsavia.guisupport.pvapplets.gantt.dialogs;

import java.util.Properties;

public class SearchResourceDataLoader extends SearchPrimaryResourceDataLoader {

  private static final long serialVersionUID = -7333794710019647465L;

  public SearchResourceDataLoader(Properties p, String[] loadFields,
      String[] searchFields, String searchValue) {
    super(p, loadFields, searchFields, searchValue);
  }

  @Override

  public String getCondition() {
    return null;
  }

}
