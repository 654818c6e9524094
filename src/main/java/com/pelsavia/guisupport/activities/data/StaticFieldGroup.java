/*
 * A selectable group item whose children are a fixed list of field names, labelled through the
 * localizer. Children are built on the first loadChildren call, and the same list is returned
 * afterwards. Ordering, equality and hashing all use the localized display value, so they depend
 * on the localizer's current text.
 */
package com.pelsavia.guisupport.activities.data;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.common.ItemImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;

public class StaticFieldGroup implements ItemGroup
{
   private static final long serialVersionUID = 1390713084236475513L;
   
   private final String identifier;
   private final String displayKey;
   private final StringLocalizer localizer;
   private final String boName;
   private final String[] fields;
   
   private List<Item> children;
   private boolean loaded;
   
   public StaticFieldGroup(String identifier, String displayKey, String boName, String[] fields, StringLocalizer localizer)
   {
      this.identifier = identifier;
      this.displayKey = displayKey;
      this.boName = boName;
      this.fields = fields;
      this.localizer = localizer;
   }
   
   @Override
   public String getIdentifier()
   {
      return identifier;
   }
   
   @Override
   public String getDisplayValue()
   { 
      return localizer.getLocalString(displayKey);
   }
   
   @Override
   public boolean isSelectable()
   {
      return true;
   }
   
   @Override
   public Icon getIcon()
   {
      return null;
   }
   
   @Override
   public String[] getSearchTerms()
   {
      return new String[] { getDisplayValue() };
   }
   
   @Override
   public Map<String, Serializable> getProperties()
   {
      return null;
   }
   
   private void buildChildren()
   {
      children = new ArrayList<Item>();
      
      // A null or empty field array yields an empty list, never null.
      if (fields == null || fields.length == 0)
      {
         return;
      }
      
      for (String field : fields)
      {
         // Each label key joins the BO name and the field: boName Activity and field Name give
         // "fld.Activity.Name". The raw field name is passed alongside the label.
         children.add(new ItemImpl(field, localizer.getLocalString("fld." + boName + "." + field))); //$NON-NLS-1$ //$NON-NLS-2$
      }
      
      Collections.sort(children);
   }
   

   @Override
   public List<Item> loadChildren()
   {
      // The flag makes the build happen once, so later changes to the contents of the fields array
      // are not reflected in the cached list.
      if (!loaded)
      {
         buildChildren();
         loaded = true;
      }
      
      return children;
   }
   
   @Override
   public int compareTo(Item other)
   {
      return getDisplayValue().compareTo(other.getDisplayValue());
   }
   
   @Override
   public boolean equals(Object o)
   {
      // Two groups with the same localized label are equal even if their identifiers differ, which
      // matches hashCode.
      if (o instanceof StaticFieldGroup)
      {
         return getDisplayValue().equals(((StaticFieldGroup)o).getDisplayValue());
      }

      return false;
   }

   @Override
   public int hashCode()
   {
      return getDisplayValue().hashCode();
   }
   
   @Override
   public String toString()
   {
      return getDisplayValue();
   } 
}
