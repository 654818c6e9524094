/*
 * Groups user-defined field types under one selectable item with a localized label. The children,
 * one per type in collection order and unsorted, are built on the first loadChildren call and
 * cached. Identity uses the constant identifier "UDFs", so any two UDFGroup instances compare and
 * hash as equal.
 */
package com.pelsavia.guisupport.activities.data;

import com.pelsavia.bo.schema.client.UserDefinedFieldType;
import com.pelsavia.bo.schema.def.UserDefinedFieldTypeDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.common.ItemImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;

public class UDFGroup implements ItemGroup
{
   private static final long serialVersionUID = -1780546939662899721L;
   
   /**
    * Transient, so the localizer is not written when the group is serialized.
    */
   private final transient StringLocalizer localizer;
   
   private final Collection<UserDefinedFieldType> udfs;
   
   private List<Item> children;
   
   private boolean loaded;
   
   public UDFGroup(Collection<UserDefinedFieldType> udfs, StringLocalizer localizer)
   {
      this.udfs = udfs;
      this.localizer = localizer;
   }
   
   @Override
   public String getIdentifier()
   {
      return "UDFs"; //$NON-NLS-1$
   }
   
   @Override
   public String getDisplayValue()
   {
      return localizer.getLocalString("grouplbl.Activity.UserDefined"); //$NON-NLS-1$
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
      try
      {
         children = new ArrayList<Item>();
         
         for (UserDefinedFieldType udf : udfs)
         {
            // The id prefixes the type id, so type 12 gives "UDF:12". The label is the raw
            // UDFTypeLabel value.
            Item child = new ItemImpl("UDF:" + udf.getUDFTypeId(), udf.getRawString(UserDefinedFieldTypeDef.FLD_UDFTypeLabel)); //$NON-NLS-1$ //$NON-NLS-2$
            
            children.add(child);
         }
      }
      catch (Exception e)
      {
         // On an exception the trace is printed, and children keeps the items added before the
         // failure. loadChildren still sets loaded, so the build is not retried.
         e.printStackTrace();
      }
   }
   
   @Override
   public List<Item> loadChildren()
   {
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
      // Compares by identifier against any Item, unlike equals, which only matches other UDFGroup
      // instances.
      return getIdentifier().compareTo(other.getIdentifier());
   }
   
   @Override
   public int hashCode()
   {
      return getIdentifier().hashCode();
   }
   
   @Override
   public boolean equals(Object o)
   {
      if (o instanceof UDFGroup)
      {
         return getIdentifier().equals(((UDFGroup)o).getIdentifier());
      }

      return false;
   }
   
   @Override
   public String toString()
   {
      return getDisplayValue();
   }
}
