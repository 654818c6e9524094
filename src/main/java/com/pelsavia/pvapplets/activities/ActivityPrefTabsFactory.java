package com.pelsavia.pvapplets.activities;

import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.activities.data.ActivityFieldList;
import com.pelsavia.pvapplets.common.AbstractContext;
import com.pelsavia.pvapplets.common.picklist.UserGroup;
import com.pelsavia.pvapplets.common.preferences.PreferenceTab;
import com.pelsavia.pvapplets.common.preferences.PreferenceTabFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Factory class to create preference tabs for Activity View
 */
public class ActivityPrefTabsFactory
	implements PreferenceTabFactory {

    /**
     * All fields except the context can be replaced after construction, so a factory can be reused
     * across views.
     */
    private Properties m_properties;
    private ActivityView m_activityView;
    private boolean m_canEdit;
    private boolean m_canEditGlobal;
    private ActivityFieldList m_fieldList;
    private UserGroup m_userGroup;
    private boolean m_hideFinancialPeriods;
    private final AbstractContext m_context;
    private Formatter m_formatter;
    
    
    /**
     * Creates a <code>ActivityPrefTabsFactory</code> object.
     * 
     * @param properties   Properties
     * @param view         activity view
     * @param canEdit      <code>true</code> if user can edit,
     *                     <code>false</code> otherwise
     * @param canEditGlobal <code>true</code> if user can edit global views,
     *                      <code>false</code> otherwise
     * @param hideFinancialPeriods <code>true</code> if user is prevented 
     *                              from entering financial periods; 
     *                             <code>false</code> otherwise
     * @param context      AbstractContext
     * @param formatter formatter
     */
    public ActivityPrefTabsFactory(Properties properties, ActivityView view, 
				   boolean canEdit, boolean canEditGlobal,
				   boolean hideFinancialPeriods,
				   AbstractContext context, Formatter formatter) {
	m_properties = properties;
	m_activityView = view;
	m_canEdit = canEdit;
	m_canEditGlobal = canEditGlobal;
	m_hideFinancialPeriods = hideFinancialPeriods;
	m_context = context;
	m_formatter = formatter;
    }
    
    /**
     * Reset the ActivityView and the boolean for editing the activityView
     * @param view - ActivityView to reset
     * @param canEditActivityView
     */
    public void resetActivityView(ActivityView view,
				  boolean canEditActivityView){
	// Only the field list is told about the new view; tabs already built keep the view they were
	// constructed with until getTabList is called again.
	m_activityView = view;
	m_canEdit = canEditActivityView;
	if(m_fieldList != null)
	    m_fieldList.resetActivityView(view);
    }
	
    
    /**
     * Returns a list of tabs to display on
     * the customize Activity View screen of project management.
     *
     * @param localizer  StringLocalizer
     *
     * @return list of tabs
     */
    public List<PreferenceTab> getTabList(StringLocalizer localizer) {
	List<PreferenceTab> tabs = new ArrayList<PreferenceTab>();
	
	// The field list and user group are built on the first call only and kept, so later calls
	// share one instance and resetActivityView can hand a new view to it.
	if (m_fieldList == null)
	    m_fieldList = new ActivityFieldList(m_context, m_properties, m_activityView);
	if (m_userGroup == null)
	    m_userGroup = new UserGroup(m_properties);
	
	// Tabs appear in the order they are added here; every tab shares the same field list and view,
	// so edits made in one are visible to the others.
	tabs.add(new ColumnTab(localizer, m_fieldList, m_activityView, 
			       m_canEdit, true));
	tabs.add(new GroupTab(localizer, m_fieldList, m_activityView, 
			      m_canEdit, m_hideFinancialPeriods));
	tabs.add(new FilterTab(m_context, m_fieldList, 
			       m_activityView, m_canEdit, m_properties, true, m_formatter));
	tabs.add(new BarTab(localizer, m_fieldList, m_activityView, 
			    m_canEdit, true, m_properties));
	tabs.add(new GanttOptionsTab(localizer, m_activityView, 
				     m_canEdit, true, m_hideFinancialPeriods));
	tabs.add(new DockingTab(localizer, true, m_activityView, m_canEdit));
	tabs.add(new PertTab(localizer, true, m_fieldList, m_activityView, m_canEdit));
	tabs.add(new AccessTab(m_context, m_activityView, m_userGroup, 
			       m_canEdit, m_canEditGlobal, true));
	
	return tabs;
    }
}
