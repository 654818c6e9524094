/*
 * Lets the user pick predecessor or successor activities from a tree of WBS nodes whose roots are
 * project nodes, or by typing search text. init stores the localizer, properties and data store,
 * then builds the dialog in a fixed order: initTree sets the BO source and field names,
 * initGroupings turns project nodes into item groups, and then the tree list and the GUI are
 * built. The search handler loads matching activities from the server, adds unsaved new ones from
 * the local data store and drops deleted ones. It then wraps each result in an item group with
 * display properties.
 */
package com.pelsavia.pvapplets.common.widgets.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.activities.data.SearchActivityDataLoader;
import com.pelsavia.guisupport.common.ItemGroup;

import java.awt.Dialog;
import java.awt.Frame;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.text.Document;

/**
 * Dialog for picking successor and predecessor activities
 */
public class ActivitiesPickDialog extends PickDialog
{
   private static final long serialVersionUID = 3961717084728704812L;

   /**
    * Fields that typed search text is matched against; they become the search handler's search
    * fields and are also tested on unsaved local activities.
    */
   private final String[] activitySearchFields = new String[]
   {
      ActivityDef.FLD_ActivityCode,
      ActivityDef.FLD_ActivityName
   };

   /**
    * Fields fetched for each found activity; setItemProperties later reads code, name, type and
    * project values from these.
    */
   private final String[] ACTIVITY_LOAD_FIELDS = new String[]
   {
      ActivityDef.FLD_ActivityId,
      ActivityDef.FLD_ActivityName,
      ActivityDef.FLD_ActivityCode,
      ActivityDef.FLD_WbsId,
      ActivityDef.FLD_ActivityType,
      ActivityDef.FLD_ActivityStatus,
      ActivityDef.FLD_Critical,
      ActivityDef.FLD_ProjectName,
      ActivityDef.FLD_ProjectIdName
   };

   public ActivitiesPickDialog(Dialog parent)
   {
      super(parent);
      this.setLocationRelativeTo(parent);
   }

   public ActivitiesPickDialog(Frame parent)
   {
      super(parent);
      this.setLocationRelativeTo(parent);
   }

   /**
    * The calls below must stay in this order, because initGroupings reads the static BOs and field
    * names set by initTree, and the tree list is generated from those groups before the GUI is
    * built.
    */
   public void init(String type,
                    String value,
                    Properties properties,
                    RemoteDataStore dataStore,
                    StringLocalizer localizer)
   {
      m_localizer = localizer;
      m_properties = properties;
      m_disposeOnOk = false;
      m_dataStore = dataStore;

      // Any type other than the previous-activities field gets the successor title.
      String searchTitleNameID = type.equals(ActivityDef.FLD_PreviousActivities) ? "gantt.easyedit.predact.title" : "gantt.easyedit.succact.title";
      String titleSearchName = m_localizer.getLocalString(searchTitleNameID);
      initTree(titleSearchName, m_dataStore);
      initGroupings();
      generateTreeList(m_supportMultipleSelection);
      initGUI();
   }

   /**
    * Sets up a tree built from the data store's Projwbs objects. WBS id and parent WBS id give the
    * hierarchy, short name and name give the display text, and sequence number gives the order.
    * Load on demand is switched on.
    */
   protected void initTree(String title, RemoteDataStore dataStore)
   {
      setTitle(title);

      m_searchBOFields = activitySearchFields;
      m_loadBOFields = ACTIVITY_LOAD_FIELDS;

      m_staticBOS = dataStore.getBusinessObjects(Projwbs.class);
      m_typeIdField = "";
      m_idField = ProjwbsDef.FLD_WbsId;
      m_parentField = ProjwbsDef.FLD_ParentWbsId;
      m_shortValueField = ProjwbsDef.FLD_ShortName;
      m_valueField = ProjwbsDef.FLD_Name;
      m_seqField = ProjwbsDef.FLD_SequenceNum;
      m_rootValue = "";
      m_loadOnDemand = true;
   }

   /**
    * Ignores the parent, id, type and root arguments and keeps only BOs whose project flag is "Y",
    * so each project node becomes a root. The LinkedHashSet keeps the input's iteration order, and
    * a null input gives an empty set.
    */
   protected Set<? extends BusinessObject> findRootBOs(Set<? extends BusinessObject> bos, String parentField, String idField,
                                                       String typeIdField, String typeId, String rootValue) throws PhoenixException
   {
      Set<BusinessObject> rootBOs = new LinkedHashSet<BusinessObject>();

      if (bos != null)
      {
         Iterator<? extends BusinessObject> bosIterator = bos.iterator();
         while (bosIterator.hasNext())
         {
            BusinessObject bo = bosIterator.next();
            if (bo.getValue(ProjwbsDef.FLD_ProjectFlag).equals("Y"))
            {
               rootBOs.add(bo);
            }
         }
      }
      return rootBOs;
   }

   public void initGroupings()
   {
      try
      {
         Set<? extends BusinessObject> rootBOs = findRootBOs(m_staticBOS, m_parentField, m_idField, m_typeIdField, m_typeId, m_rootValue);

         Iterator<? extends BusinessObject> iterator = rootBOs.iterator();
         while (iterator.hasNext())
         {
            BusinessObject bo = iterator.next();
            // Each project root becomes one top-level group and is handed the full static WBS set
            // and field names.
            m_groups.add(new ActivitiesItemGroup(this, bo, m_staticBOS, m_idField, m_properties, m_parentField, m_shortValueField, m_valueField));
         }
      }
      catch (PhoenixException pe)
      {
         // A failure is only printed, so any groups added before it stay in place.
         pe.printStackTrace();
      }
   }

   protected void initSearchHandler()
   {
      Document doc = m_search.getDocument();

      //Register the search listener of the text field for document changes
      doc.addDocumentListener(new ActivitySearchHandler(doc, m_loadBOFields, m_searchBOFields));
   }

   /**
    * Search handler whose on-demand load combines server results with the dialog's local edits,
    * and whose result groups are flat activity items instead of WBS nodes.
    */
   protected class ActivitySearchHandler extends SearchHandler
   {
      public ActivitySearchHandler(Document doc, String[] loadFields, String[] searchFields)
      {
         super(doc, loadFields, searchFields);
      }

      /**
       * Builds the result in three steps: a remote search for the text, then unsaved activities
       * from the modified data store are added, then activities deleted locally are removed. If
       * the merge throws, the exception is printed and the server results are returned as they
       * stand.
       */
      protected Set<? extends BusinessObject> loadOnDemand(String searchString) throws RemoteDataException
      {
         Class searchBOClass = Activity.class;

         SearchActivityDataLoader loader = new SearchActivityDataLoader(m_properties, m_loadFields,
                                                                        m_searchFields, searchString);

         RemoteDataStore searchActivityDataStore = RemoteRequest.loadData(loader);

         try
         {
            RemoteDataStore modifiedDataStore = m_dataStore.getModifiedDataStore();
            Set<Activity> unSavedActivities = (Set<Activity>)(Set)modifiedDataStore.getBusinessObjects(Activity.class);
            Iterator<Activity> i = unSavedActivities.iterator();

            while (i.hasNext())
            {
               Activity activity = i.next();

               // Each search field is tested in turn; an activity qualifies only with an object id
               // below zero, and its field value is upper-cased before the prefix test against the
               // search text.
               for (String fieldName : m_searchFields)
               {
                  String fieldValue = activity.getValue(fieldName);

                  // Include unsaved (new) activities whose field starts with the search text
                  if (activity.getObjectId().toInteger().intValue() < 0 && fieldValue != null
                      && fieldValue.toUpperCase().startsWith(searchString))
                  {
                     searchActivityDataStore.addBusinessObject(activity);
                  }
               }
            }
            
            // Each locally deleted activity is looked up by object id in the search results and
            // removed if present, so a deletion that is not yet saved hides the activity.
            Set<Activity> deletedActivities = (Set<Activity>)(Set)m_dataStore.getDeletedBusinessObjects(Activity.class);
            i = deletedActivities.iterator();
            
            while(i.hasNext())
            {
               Activity activity = i.next();
               ObjectId keyId = activity.getObjectId();
               BusinessObject bo = searchActivityDataStore.getBusinessObject(Activity.class, keyId);
               if(bo != null)
                  searchActivityDataStore.removeBusinessObject(bo);
            }
         }
         catch (PhoenixException e)
         {
            e.printStackTrace();
         }
         // Only Activity objects are returned from the merged store.
         return searchActivityDataStore.getBusinessObjects(searchBOClass);
      }

      /**
       * A null set gives an empty list. Each BO becomes one group keyed by activity id that shows
       * code and name, with no parent field, so the results stay flat. A BO that fails, including
       * one that is not an Activity, is printed and skipped.
       */
      protected List<ItemGroup> createSearchGroup(Set<BusinessObject> searchBOs)
      {
         List<ItemGroup> searchGroups = new ArrayList<ItemGroup>();

         if (searchBOs != null)
         {
            //Create item for each search BO
            List<ItemGroup> sortedSearchGroups = new ArrayList<ItemGroup>();
            for (BusinessObject bo : searchBOs)
            {
               try
               {
                  ActivitiesItemGroup group = new ActivitiesItemGroup(ActivitiesPickDialog.this, bo, searchBOs,
                                                            ActivityDef.FLD_ActivityId,
                                                            m_properties, null,
                                                            ActivityDef.FLD_ActivityCode,
                                                            ActivityDef.FLD_ActivityName);
                  Map<String, Serializable> props = setItemProperties((Activity)bo);
                  group.setProperties(props);
                  searchGroups.add(group);
               }
               catch (Exception pe)
               {
                  pe.printStackTrace();
               }
            }

            for (ItemGroup sortedSearchGroup : sortedSearchGroups)
            {
               searchGroups.add(sortedSearchGroup);
            }
         }

         return searchGroups;
      }

      /**
       * Copies code, name, project name, project id name and type as raw strings. It also stores
       * hours per period under the calendar hours-per-day key, and the BO definition's exported
       * UDF field definitions under the UDFFieldDefs class name. If any read throws, null is
       * returned and the group is given null properties.
       */
      private Map<String, Serializable> setItemProperties(Activity activity)
      {
         Map<String, Serializable> props = null;

         try
         {
            String code = activity.getRawString(ActivityDef.FLD_ActivityCode);
            String name = activity.getRawString(ActivityDef.FLD_ActivityName);
            String projectName = activity.getRawString(ActivityDef.FLD_ProjectName);
            String projectId = activity.getRawString(ActivityDef.FLD_ProjectIdName);
            String type = activity.getRawString(ActivityDef.FLD_ActivityType);

            props = new HashMap<String, Serializable>();
            props.put(ActivityDef.FLD_ActivityCode, code);
            props.put(ActivityDef.FLD_ActivityName, name);
            props.put(ActivityDef.FLD_ProjectName, projectName);
            props.put(ActivityDef.FLD_ActivityType, type);
            props.put(ActivityDef.FLD_ProjectIdName, projectId);
            props.put(BOCalendarDef.FLD_HoursPerDay, (Serializable)activity.getHoursPerPeriod());
            props.put(UDFFieldDefs.class.getName(), activity.getBODef().exportUDFFieldDefs());
         }
         catch (PhoenixException e)
         {
            e.printStackTrace();
            props = null;
         }

         return props;
      }
   }
}
