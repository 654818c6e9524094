/*
 * Supplies the search base class with the activity business object type, caller-chosen load and
 * search fields, a search value, an order by upper-cased ActivityCode, and a condition bound to
 * the caller's session id.
 */
package com.pelsavia.guisupport.activities.data;

import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.guisupport.common.AbstractSearchDataLoader;

import java.util.Properties;

public class SearchActivityDataLoader extends AbstractSearchDataLoader
{

	private static final long serialVersionUID = -7029717101648356122L;
	private String[] loadFields;
   private String[] searchFields;
   private String searchValue;
   private String userSessionId;

   public SearchActivityDataLoader(Properties props, String[] loadFields, String[] searchFields, String searchValue )
   {
      super(props);
      
      this.loadFields = loadFields;
      this.searchFields = searchFields;
      this.searchValue = searchValue;
      this.userSessionId = props.getProperty("USessionId"); //$NON-NLS-1$
   }
   
   @Override
   public String getBOType() 
   {
      return ActivityDef.ACTIVITY_BO_NAME;
   }

   @Override
   public String getCondition() 
   {
      // Parsing to long means only a number reaches the SQL text: " 42 " gives "...
      // projshar.session_id = 42". A missing USessionId throws NullPointerException and a
      // non-numeric one throws NumberFormatException, on each call.
      return "ProjectId = projshar.proj_id and projshar.session_id = " +Long.parseLong(this.userSessionId.trim());  //$NON-NLS-1$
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
   public String getOrderBy()
   {
      return "Order By UPPER(ActivityCode)"; //$NON-NLS-1$
   } 

}
