/*
 * Tree node for an activity code type that fetches its activity code values only when its children
 * are requested, showing each one as a colored item that cannot be selected. The BO's value field
 * gives the label, and its sequence field drives ordering, equality and hashing. loadChildren runs
 * a PickerDataLoader that matches codes by the type id read from this node's BO, with an optional
 * filter from getFilter.
 */
package com.pelsavia.pvapplets.common.widgets.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.common.ItemImpl;
import com.pelsavia.guisupport.util.ColorPropertyDescConverter;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.renderers.ColorIcon;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Item group for activity code type picklist.
 */
public class CodeColorItemGroup extends ItemImpl implements ItemGroup
{
   private static final long serialVersionUID = -7264356791861101166L;

   protected String m_itemId;
   protected BusinessObject m_bo;
   protected Properties m_itemProps;
   protected String m_itemParent;
   protected String m_itemShortName;
   protected String m_itemValueField;
   protected String m_sequenceField;

   /**
    * Fields requested for child code values, including the color used for each child's icon.
    */
   protected String[] m_loadFields =
   {
      ActivityCodeDef.FLD_ActivityCodeTypeId,
      ActivityCodeDef.FLD_ActivityCodeId,
      ActivityCodeDef.FLD_ShortName,
      ActivityCodeDef.FLD_SequenceNum,
      ActivityCodeDef.FLD_ActivityCodeName,
      ActivityCodeDef.FLD_Color,
      ActivityCodeDef.FLD_ActivityCodeType
   };

   public CodeColorItemGroup(BusinessObject bo, String id,
                             Properties props,
                             String sysValue,
                             String value,
                             String seq) throws PhoenixException
   {
      // The item id is the BO's object id as a string, and the label is the raw value of the given
      // value field.
      super(bo.getObjectId().toString(), bo.getRawString(value));

      // Fixed parent field: children are matched on activity code type id whatever the constructor
      // arguments are.
      m_itemParent = ActivityCodeDef.FLD_ActivityCodeTypeId;
      m_itemShortName = sysValue;
      m_itemValueField = value;

      m_itemId = id;

      m_bo = bo;
      m_itemProps = props;

      m_sequenceField = seq;

      // Only a BO whose name is the activity code BO name stays selectable; callers can turn
      // selection back on afterwards.
      if (!bo.getBOName().equals(ActivityCodeDef.ACTIVITYCODE_BO_NAME))
      {
         setSelectable(false);
      }

      setIcon(ImageIconFactory.getInstance().getImageIcon("activityCode.gif"));
   }

   /**
    * On failure the exception is printed and the items built so far are returned, possibly none;
    * items keep the iteration order of the loaded set.
    */
   public List<Item> loadChildren()
   {
      List<Item> items = new ArrayList<Item>();

      try
      {
         PickerDataLoader loader = new PickerDataLoader(m_itemProps, ActivityCode.class,
                                                        m_itemId, m_itemParent, m_loadFields,
                                                        m_bo.getValue(m_itemParent),
                                                        getFilter());

         Set<ActivityCode> activityCodes = (Set<ActivityCode>)(Set)RemoteRequest.loadData(loader)
                                                                     .getBusinessObjects(ActivityCode.class);
         for(ActivityCode activityCode : activityCodes)
         {
            ItemImpl picklistItem = createCodeValueItem(activityCode);
            items.add(picklistItem);
         }
      }
      catch (Exception pe)
      {
         pe.printStackTrace();
      }

      return items;
   }

   /**
    * Hook for subclasses; null means no filter is passed to the loader.
    */
   protected String getFilter()
   {
      return null;
   }

   protected ItemImpl createCodeValueItem(ActivityCode code) throws PhoenixException
   {
      String id = code.getActivityCodeId();
      String shortName = code.getRawString(ActivityCodeDef.FLD_ShortName);
      String name = code.getRawString(ActivityCodeDef.FLD_ActivityCodeName);
      String color = code.getRawString(ActivityCodeDef.FLD_Color);

      // The label joins short name and name, so short name "A1" and name "Design" give "A1 -
      // Design"; the icon is an 8 by 12 swatch of the code's hex color.
      ItemImpl group = new ItemImpl(id, shortName + " - " + name);
      group.setIcon(new ColorIcon(ColorPropertyDescConverter.hexToColor(color), 8, 12));
      group.setSelectable(false);
      return group;
   }

   /**
    * Orders by the sequence value parsed to an Integer, so "2" sorts before "10". The other
    * group's value is read with this group's sequence field. Another item type, or a failed read,
    * compares as 0.
    */
   public int compareTo(Item o)
   {
      if (o instanceof CodeColorItemGroup)
      {
         CodeColorItemGroup thatOne = (CodeColorItemGroup)o;
         try
         {
            Integer thisSequence = Integer.valueOf((String)m_bo.getRawValue(m_sequenceField));
            Integer thatSequence = Integer.valueOf((String)thatOne.m_bo.getRawValue(m_sequenceField));

            return thisSequence.compareTo(thatSequence);
         }
         catch (PhoenixException pe)
         {
            return 0;
         }
      }
      else
      {
         return 0;
      }
   }

   /**
    * Two groups are equal when their parsed sequence numbers match, whatever their BOs; another
    * type or a failed read gives false.
    */
   public boolean equals(Object obj)
   {
      if (obj instanceof CodeColorItemGroup)
      {
         CodeColorItemGroup thatOne = (CodeColorItemGroup)obj;
         try
         {
            Integer thisSequence = Integer.valueOf((String)m_bo.getRawValue(m_sequenceField));
            Integer thatSequence = Integer.valueOf((String)thatOne.m_bo.getRawValue(m_sequenceField));

            return thisSequence.intValue() == thatSequence.intValue();
         }
         catch (PhoenixException e)
         {
            return false;
         }
      }
      else
      {
         return false;
      }
   }

   /**
    * Hashes the raw sequence value, or gives -1 when it cannot be read.
    */
   public int hashCode()
   {
      try
      {
         return m_bo.getRawValue(m_sequenceField).hashCode();
      }
      catch (PhoenixException pe)
      {
         return -1;
      }
   }
}
