/*
 * Page initializer that sets a fixed list of text ids on a wizard page each time the page is
 * initialized.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class AddTextToDataInitialize implements TransitionMap.PageInitializer
{
   /**
    * Shared empty default used when no properties are given.
    */
   private static final Properties EMPTY_PROPERTEIS = new Properties();
   
   AddTextToDataInitialize(String[] textIds)
   {
      this(textIds, EMPTY_PROPERTEIS);
   }
   
   AddTextToDataInitialize(String[] textIds, Properties properties)
   {
      // Ids are kept in the given array's order, and duplicates stay.
      for (String textId : textIds)
      {
         m_idList.add(textId);
      }
      
      // The properties are copied into this instance's own object, so later changes to the
      // caller's Properties do not reach it.
      m_properties.putAll(properties);
   }

   @Override
   public String initializePage(JobProperties jobProps,
                                WizardInteractorData data, String page) throws InteractorDataError
   {
      // The same stored id list is set on the named page every time, replacing whatever text the
      // page held.
      data.getPageData(page).setText(m_idList);
      return null;
   }
   
   private final List<String> m_idList = new ArrayList<String>();
   private final Properties m_properties = new Properties();
}
