package com.pelsavia.pvapplets.activities;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.AbstractContext;
import com.pelsavia.pvapplets.common.preferences.CancelListener;
import com.pelsavia.pvapplets.common.preferences.PreferenceHandler;
import com.pelsavia.pvapplets.common.preferences.PreferenceListener;

import java.util.Properties;
import java.util.Set;

import javax.swing.JPanel;

/**
 * Handles creation of Preferences Handler.
 */
public class CustomizeActivityViewHandler{

    /**
     * Remote Data Store
     */
    private RemoteDataStore m_dataStore;
    
    /**
     * Activity View
     */
    private ActivityView m_activityView;
    
    /**
     * Activity View Context
     */
    private AbstractContext m_context;
    
    /**
     * Hide Financial Periods
     */
    private boolean m_hideFinancialPeriods;
    
    /**
     * Properties
     */
    private Properties m_properties;
    
    /**
     * Formatter
     */
    private Formatter m_formatter;
    
    /**
     * String Localizer
     */
    private StringLocalizer m_localizer;
    
    /**
     * Boolean indicating if user can edit Activity View
     */
    private boolean m_canEditActivityView;
    
    /**
     * Action to be performed if user presses OK.
     */
    private PreferenceListener m_postOkAction;
    
    
    /**
     * Action to be performed if user presses Cancel.
     */
    private CancelListener m_cancelAction;
   
    /**
     * Constructor
     * @param activityView
     * @param props
     * @param hideFinancialPeriods
     * @param context
     * @param formatter
     * @param postOKAction
     * @param localizer
     * @param cancelAction
     */
    public CustomizeActivityViewHandler(ActivityView activityView,
                       Properties props,
                       boolean hideFinancialPeriods,
                       AbstractContext context,
                       Formatter formatter,
                       PreferenceListener postOKAction,
                       StringLocalizer localizer,
                       CancelListener cancelAction){
	m_context = context;
        m_dataStore = m_context.getRemoteDataStore();
	m_activityView = activityView;
	m_properties = props;
	m_hideFinancialPeriods = hideFinancialPeriods;
	m_formatter = formatter;
	m_localizer = localizer;
        // Runs after the data store is set, since the check reads the user privileges from it.
        m_canEditActivityView = isActivityViewEditable();	
	m_postOkAction = postOKAction;
	m_cancelAction = cancelAction;
    }

  
    /**
     * Indicates if this Activity View is editable by this user.
     * @return true if this Activity View is editable
     *         by this user otherwise false.
     */
    private boolean isActivityViewEditable(){
	boolean canGlobalEditActivityView = false;

	try{
	    //get the current user
	    UserAccessControl uac =
		(UserAccessControl)m_dataStore.getProperty("user_privileges");
	    
	    canGlobalEditActivityView = uac.canEditGlobalActivityView();
	    
	    String viewUId = m_activityView.getUserId();
	    // A view owned by a user can be edited only by that owner; a view with a blank or missing
	    // owner is global and needs the global-edit privilege.
	    if(viewUId != null && viewUId.trim().length() > 0){
		String thisuid = uac.getUserId();
		canGlobalEditActivityView = viewUId.equals(thisuid);
	    }else
		canGlobalEditActivityView = uac.canEditGlobalActivityView();
	}catch(Exception pe){
	}
	return canGlobalEditActivityView;
    }
    
    
    /**
     * return a preference handler
     * @return - a PreferenceHandler
     */
    public PreferenceHandler getPreferencesHandler(){
		
	try{
	    //get the current user
	    UserAccessControl uac =
		(UserAccessControl)m_dataStore.getProperty("user_privileges");
								
	    //Creating the ActivityPrefTabsFactory which is passed to the 
	    //PreferenceHandler constructor.		
	    ActivityPrefTabsFactory factoryPrefTabs =
		new ActivityPrefTabsFactory(m_properties,
				    m_activityView,
				    m_canEditActivityView,
				    uac.canEditGlobalActivityView(),
				    m_hideFinancialPeriods,
				    m_context,
				    m_formatter);
	    
	    PreferenceHandler preferences = new PreferenceHandler(factoryPrefTabs,
		   m_localizer.getFormattedLocalString(
		     "title.customize_activity_view", new String[]{
		  	m_activityView.getRawString(ActivityViewDef.FLD_ActivityViewName)}),	
						       m_localizer, 
						       //ActivityView name Panel
						       new ViewNamePanel(m_localizer,
								 m_activityView,
								 getActivityViewNames(),
								 m_canEditActivityView),
						       m_cancelAction){
		/**
		 * Init button panel
		 */
		protected void initButtonPanel(JPanel buttonPanel){
		    super.initButtonPanel(buttonPanel);
		    
		    // OK stays disabled for views this user cannot edit, so read-only changes cannot be
		    // saved.
		    m_okButton.setEnabled(CustomizeActivityViewHandler.this.m_canEditActivityView);
		}
	         }; //end, PreferenceHandler creation
            
	    //Add the preference listener to the preference handler.
            preferences.addPreferenceListener(m_postOkAction);
            
            
	    return preferences;
	}catch(PhoenixException pe){
	    pe.printStackTrace();
	}
        
        // Returns null when the view name or the privileges cannot be read; callers must handle
        // it.
        return null;		
    }


    /**
     * Get Activity View Names.
     * @return String[] of Activity View Names.
     */
    private String[] getActivityViewNames(){
	try{
	    Set businessObjects = m_dataStore.getBusinessObjects(ActivityView.class);
            
	    // Names follow the set's iteration order; a lookup failure gives an empty array rather
	    // than null.
	    String[] ss = new String[businessObjects.size()];
	    int i = 0;
	    for(ActivityView activityView : (Set<ActivityView>) businessObjects){
		ss[i++] = activityView.getActivityViewName();
	    }     
            
	    return ss;
	}catch(PhoenixException pe){
	    pe.printStackTrace();
	}
	return new String[0];
    }   
}
