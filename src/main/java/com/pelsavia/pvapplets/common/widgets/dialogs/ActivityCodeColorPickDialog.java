/*
 * Picker whose top-level entries are the data store's activity code types, each wrapped in a
 * CodeColorItemGroup that shows its code values with color swatches. The base dialog pulls the
 * types through getStaticBos and builds each entry through createPicklistItemGroup.
 */
package com.pelsavia.pvapplets.common.widgets.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.guisupport.common.ItemImpl;

import java.awt.Dialog;
import java.awt.Frame;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Dailog to pick activity codes codecolors
 */
public class ActivityCodeColorPickDialog extends AbstractActivityCodePickDialog
{
   private static final long serialVersionUID = -4378543873716798788L;

   public ActivityCodeColorPickDialog(Dialog parent)
   {
      super(parent);
      this.setLocationRelativeTo(parent);
   }

   public ActivityCodeColorPickDialog(Frame parent)
   {
      super(parent);
      this.setLocationRelativeTo(parent);
   }

   protected Set<? extends BusinessObject> getStaticBos()
   {
      return m_dataStore.getBusinessObjects(ActivityCodeType.class);
   }

   protected ItemImpl createPicklistItemGroup(BusinessObject bo) throws PhoenixException
   {
      ItemImpl group = new CodeColorItemGroup(bo, m_idField, m_properties, m_shortValueField, m_valueField, m_seqField);
      // Selection is set explicitly because the CodeColorItemGroup constructor turns it off for
      // any BO whose name is not the activity code BO name.
      group.setSelectable(true);
      Map<String, Serializable> props = new HashMap<String, Serializable>();
      group.setProperties(props);
      return group;
   }
}
