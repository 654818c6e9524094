/*
 * Holds the load fields, search fields, search value and extra condition given at construction and
 * returns them unchanged through AbstractSearchDataLoader's overrides. The business-object type is
 * fixed to notebook topics and the ordering to SequenceNum. Unlike the resource-curve and role
 * loaders, the condition here comes from the caller rather than being null.
 */
package com.pelsavia.guisupport.pvapplets.gantt;

import com.pelsavia.bo.schema.def.NotebookTopicDef;
import com.pelsavia.guisupport.common.AbstractSearchDataLoader;

import java.util.Properties;

public class SearchNotebookTopicDataLoader extends AbstractSearchDataLoader {

  private static final long serialVersionUID = -6303076172372368266L;

  private String[] loadFields;
  private String[] searchFields;
  private String searchValue;
  private String condition;

  public SearchNotebookTopicDataLoader(Properties p, String[] loadFields,
      String[] searchFields, String searchValue, String condition) {
    super(p);
    this.loadFields = loadFields;
    this.searchFields = searchFields;
    this.searchValue = searchValue;
    this.condition = condition;
  }

  @Override
  public String getBOType() {
    return NotebookTopicDef.NOTEBOOKTOPIC_BO_NAME;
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
  public String getCondition() {

    return condition;
  }

  /**
   * Fixed ordering clause, so topics come back by sequence number whatever fields are searched.
   */
  @Override
  public String getOrderBy() {
    return "order by SequenceNum";
  }
}
