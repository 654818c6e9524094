/*
 * Supplies the parameters for an account search run by the inherited search loader. The
 * constructor keeps the load fields, search fields and search value, and the getters return them
 * unchanged together with the account BO name. No extra condition is added, since getCondition
 * returns null, and results are sorted by AccountName.
 */
package com.pelsavia.guisupport.activities;

import com.pelsavia.bo.schema.def.AccountDef;
import com.pelsavia.guisupport.common.AbstractSearchDataLoader;

import java.util.Properties;

public class SearchCostAccountDL
    extends AbstractSearchDataLoader
{
   private static final long serialVersionUID = -4012779648982700186L;
   private String searchValue;
   private String[] loadFields;
   private String[] searchFields;
   
   public SearchCostAccountDL(Properties properties, String[] loadFields, String[] searchFields, String searchValue)
   {
      super(properties);
      this.loadFields = loadFields;
      this.searchFields = searchFields;
      this.searchValue = searchValue;
   }

   @Override
   public String getBOType()
   {
      return AccountDef.ACCOUNT_BO_NAME;
   }

   @Override
   public String getCondition()
   {
      // Null here means the search is restricted only by the search fields and value.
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
      // The returned text includes the "order by" keywords, not just a column name.
      return "order by AccountName";
   }
}
