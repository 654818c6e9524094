/*
 * Search loader for roles that returns the constructor's load fields, search fields and search
 * value unchanged, with the business-object type fixed to roles and ordering by SequenceNum.
 */
package com.pelsavia.guisupport.pvapplets.gantt;

import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.guisupport.common.AbstractSearchDataLoader;

import java.util.Properties;

public class SearchRoleDataLoader extends AbstractSearchDataLoader {

  private static final long serialVersionUID = -7466862987093384978L;

  private String[] loadFields;
  private String[] searchFields;
  private String searchValue;

  public SearchRoleDataLoader(Properties p, String[] loadFields,
      String[] searchFields, String searchValue) {
    super(p);
    this.loadFields = loadFields;
    this.searchFields = searchFields;
    this.searchValue = searchValue;
  }

  @Override
  public String getBOType() {
    return RolesDef.ROLES_BO_NAME;
  }

  /**
   * Null means no condition beyond the search fields and value.
   */
  @Override
  public String getCondition() {
    return null;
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
   * Roles come back in sequence-number order.
   */
  @Override
  public String getOrderBy() {
    return "order by SequenceNum";
  }
}
