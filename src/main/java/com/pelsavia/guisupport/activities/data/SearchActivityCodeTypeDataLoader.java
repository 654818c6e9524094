package com.pelsavia.guisupport.activities.data;

import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.guisupport.common.AbstractSearchDataLoader;

import java.sql.Types;
import java.util.Properties;

/**
 * Searches the activity code types of a single scope, using the search fields and value given to
 * the constructor.
 */
public class SearchActivityCodeTypeDataLoader extends AbstractSearchDataLoader
{

	private static final long serialVersionUID = 3553761999330805479L;
	private static final String[] loadFields = 
   {
      ActivityCodeTypeDef.FLD_ActivityCodeType,
      ActivityCodeTypeDef.FLD_ActivityCodeTypeId,
      ActivityCodeTypeDef.FLD_ActivityCodeTypeScope
   };

   private String[] searchFields;
   private String searchValue;
   private String activityCodeScope;
   
   /**
    * This dataloader is responsible for loading activity code type.
    * It looks for all the activity code type whose activity code scope matches
    * a given Activity code scope.
    * 
    * @param properties              Properties like session id, DB ID etc.
    * @param activityCodeScope       Activity Code Scope
    * @param searchString            String to search
    * @param searchFields            Search Fields to use
    */
   public SearchActivityCodeTypeDataLoader(Properties properties, String activityCodeScope, String searchString, String[] searchFields)
   {
      super (properties);      
      this.activityCodeScope=activityCodeScope;
      this.searchValue=searchString;
      this.searchFields=searchFields;
   }

   @Override
   public String getBOType()
   {
      return ActivityCodeTypeDef.ACTIVITYCODETYPE_BO_NAME;
   }

   @Override
   public String getCondition()
   {
      // The single placeholder is bound by getOptions() to activityCodeScope, so any change here
      // must be matched there.
      return "ActivityCodeTypeScope = ?";//$NON-NLS-1$
   }

   @Override
   public String[] getLoadFields()
   {
      // This is the shared static array, so any change a caller makes to it affects every
      // instance.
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
   public String getOrderBy()
   {
   // UPPER makes the ordering ignore case.
   return "Order By UPPER(ActivityCodeType)";//$NON-NLS-1$  
   }
   @Override
   public PRequestOptions getOptions()
   {
      PRequestOptions options = new PRequestOptions();
      // This is the only bind parameter, and it matches the one placeholder in getCondition().
      options.addBindParam(Types.VARCHAR, activityCodeScope);
      return options;
   }

}
