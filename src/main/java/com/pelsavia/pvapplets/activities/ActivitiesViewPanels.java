/*
 * Holds the activity view being edited and compares incoming preference values against it.
 * filterOutUnchangedActivityViewFields is the shared comparison. modifyCurrentView uses it to
 * write only the differing values onto the view and to mark it dirty. saveChangesBeforeUnload uses
 * it on the values collected from the registered tabs. saveViewOnly then stores the view through a
 * remote request, either as an update to an existing view or as a new one, using the data store
 * and session taken from the context at construction.
 */
package com.pelsavia.pvapplets.activities;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataSaver;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.activities.data.ActivitiesDataSaver;
import com.pelsavia.pvapplets.common.AbstractContext;
import com.pelsavia.pvapplets.common.preferences.PreferenceTab;
import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class ActivitiesViewPanels
{
  /** The default background color. */
  protected static final Color m_defaultBackground = AbstractContext.getDefaultBackground();
  
  // localizer
  protected StringLocalizer m_localizer;
  // Properties bag
  protected Properties m_properties;
  
  protected ActivitiesViewPanels m_activitiesViewPanels;
  
  protected PSessionCommands m_session;
  
  private final ActivityView m_activityView;
  
  /**
   * getTabList returns this list itself, not a copy, so callers can register tabs that
   * saveChangesBeforeUnload will read.
   */
  private final List<PreferenceTab> m_tabList = new ArrayList<PreferenceTab>();
  
  /** RemoteDataStore */
  protected RemoteDataStore m_dataStore;

  /**
   * Starts as true, so askSaveAction inspects the tabs even before any change has been applied.
   */
  private boolean isViewDirty = true;
  
  public ActivitiesViewPanels(ActivityView activityView, Properties properties, ActivityViewContext context)
  {
    m_activityView = activityView;
    m_properties = properties;
    m_dataStore = context.getRemoteDataStore();
    m_session = context.getSession();

  }
  
  public List<PreferenceTab> getTabList()
  {
    return m_tabList;
  }
  
  public boolean saveChangesBeforeUnload()
  {
    Map<String, Serializable> properties = new HashMap<String, Serializable>();
    
    //Get all dirty tabs.
    List<PreferenceTab> activityViewTabs = getTabList();
    
    // Later tabs overwrite earlier ones that report the same key, because putAll replaces existing
    // entries.
    for (PreferenceTab tab : activityViewTabs)
      properties.putAll(tab.getChangedProperties());
    
    if (properties.isEmpty())
      return false;
    
    //Ok, we now have a list of changed properties. Now, does it still hold if we remove the ones that match
    //the current configured ones?
    try
    {
      // A PhoenixException during the comparison is printed and the result falls through to false.
      Map<String, Serializable> updatedPreferences = filterOutUnchangedActivityViewFields(m_activityView, properties);
      if (!updatedPreferences.isEmpty())
      {
        //We have properties that user has changed, so can go ahead and return...no point continuing?
        return true;
      }
    }
    catch (PhoenixException e)
    {
      e.printStackTrace();
    }
    
    //No changes we care about!
    return false;
  }
  
  
  /**
   * Returns true only when at least one value differed and was written. Array values go in through
   * setRawValue and all other values are cast to String. If a PhoenixException happens partway
   * through, the entries written so far stay on the view and false is returned.
   */
  protected boolean modifyCurrentView(Map<String, Serializable> preferences)
  {
    if (!preferences.isEmpty())
    {
      try
      {
        Map<String, Serializable> updatedPreferences = filterOutUnchangedActivityViewFields(m_activityView, preferences);
        if (updatedPreferences.isEmpty())
          return false;
        
        setViewDirty(true);
        
        for (Map.Entry<String, Serializable> entry : updatedPreferences.entrySet()) {
          String key = entry.getKey();
          Object value = entry.getValue();
          if (value instanceof String[])
            m_activityView.setRawValue(key, value);
          else
            m_activityView.setValue(key, (String)value);
        }
        
        return true;
      }
      catch (PhoenixException e)
      {
        e.printStackTrace();
      }
    }
    return false;
  }


  /**
   * Stores the current view; a view without a positive id is created.
   */
  protected void saveViewOnly() throws RemoteDataException
  {
    try
    {
      // A positive id means the view already exists, so only the modified ActivityView objects in
      // the shared store are sent. An id of zero or less takes the create path below.
      int viewId = Integer.parseInt(m_activityView.getActivityViewId());
      if(viewId > 0)
      {
        RemoteRequest.storeData(m_dataStore.getModifiedDataStore(ActivityView.class), getDataSaver());
        m_activityView.getActivityViewId();
      }
      else
      {
        // this is a new view, we need to create it
        DefaultRemoteDataStore store = new DefaultRemoteDataStore(m_activityView.getPSessionCommands());
        store.addBusinessObject(m_activityView);
        store.setStoreBOType(ActivityView.class);
        store.setLoadedFields(ActivityView.class, ActivityViewDef.ACTIVITYVIEW_DEF.getQueryFields());
        
        final Set createdActivityViews = RemoteRequest.updateData(store, getDataSaver())
                                                      .getBusinessObjects(ActivityView.class);
        if(createdActivityViews.size() > 0)
        {
          ((ActivityView)createdActivityViews.iterator().next()).getActivityViewId();
        }
      }
    }
    catch (PhoenixException e)
    {
      e.printStackTrace();
    }
  }

  public RemoteDataSaver getDataSaver() {
    return new ActivitiesDataSaver(m_properties);
  }
  
  /**
   * Helper method to filter savable data, returns ActivityView fields which are different
   * to the old version.
   * @param  view The activity view holding the old values
   * @param  preferences The current preferences
   * @return Map of changed preferences
   * @throws PhoenixException 
   */
  protected Map<String, Serializable> filterOutUnchangedActivityViewFields(ActivityView view, final Map<String, ? extends Serializable> preferences) 
                                                                                       throws PhoenixException {
    // Keys whose old value exists but is not an array, while the new value is an array, are left
    // out of the result entirely.
    Map<String, Serializable> newPreferences = new HashMap<String, Serializable>();
    for(final Map.Entry<String, ? extends Serializable> entry : preferences.entrySet()) {
      String key = entry.getKey();
      Serializable value = preferences.get(key);
      if(value instanceof String[]) {
        List<String> newList = Arrays.asList((String[])value);
        Object oldValue = view.getRawValue(key);
        //Ignore fields that previously did not exist
        if (oldValue != null && !(oldValue instanceof String[])) {
          continue;
        }
        // With no old value, an empty array counts as unchanged and any non-empty array counts as
        // changed.
        List<String> oldList = (oldValue == null) ? Collections.<String> emptyList() : Arrays.asList((String[])oldValue);
        // The two lists are compared by mutual containment, so order and duplicates are ignored:
        // old {"a","b"} and new {"b","a","a"} count as unchanged.
        if (newList.containsAll(oldList) && oldList.containsAll(newList)) {
          continue;
        }
        newPreferences.put(key, value);
      } 
      else {
        BusinessObjectDef boDef = view.getBODef();
        String oldValue;
        // field type ENUM is compared by its raw value
        if (boDef.getFieldType(key) == FieldType.ENUM) {
          oldValue = (String)view.getRawValue(key);
        } else if (!key.equals(ActivityViewDef.FLD_FilterCriteria)) {
          oldValue = view.getValue(key);
        } else {
          oldValue = (String)view.getRawValue(key);
        }
        
        // Null on either side is treated as the empty string, so null against "" is not a change.
        if (value == null)
          value = "";
        
        if (oldValue == null)
          oldValue = "";
        
        if (!value.equals(oldValue)) {
          newPreferences.put(key,value);
        }
      }
    }
    return newPreferences;
  }

  public boolean isViewDirty()
  {
    return isViewDirty;
  }

  public void setViewDirty(boolean isViewDirty)
  {
    this.isViewDirty = isViewDirty;
  }
}
