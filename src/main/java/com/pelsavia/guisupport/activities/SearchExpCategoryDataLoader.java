/*
 * Supplies the parameters for an expense category search run by the inherited search loader. The
 * constructor stores the load fields, search fields and search value, and the getters return them
 * unchanged with the expense category BO name. getCondition returns null, so nothing narrows the
 * search beyond the search value, and results are ordered by ExpenseCategoryName.
 */
package com.pelsavia.guisupport.activities;

import com.pelsavia.bo.schema.def.ExpenseCategoryDef;
import com.pelsavia.guisupport.common.AbstractSearchDataLoader;

import java.util.Properties;

public class SearchExpCategoryDataLoader
    extends AbstractSearchDataLoader
{

   private static final long serialVersionUID = -8360214879445846185L;
   private String searchValue;
   private String[] loadFields;
   private String[] searchFields;
   
   public SearchExpCategoryDataLoader(Properties properties, String[] loadFields, String[] searchFields, String searchValue)
   {
      super(properties);
      this.loadFields = loadFields;
      this.searchFields = searchFields;
      this.searchValue = searchValue;
   }

   @Override
   public String getBOType()
   {
      return ExpenseCategoryDef.EXPENSECATEGORY_BO_NAME;
   }

   @Override
   public String getCondition()
   {
      return null;
   }

   @Override
   public String[] getLoadFields()
   {
      return loadFields;
   }

   @Override
   public String[] getSearchFields()
   {
      return searchFields;
   }

   @Override
   public String getSearchValue()
   {
      return searchValue;
   }

   @Override
   public String getOrderBy() {
      // The full "order by" clause is returned, not only the column name.
      return "order by ExpenseCategoryName";
   }

}
