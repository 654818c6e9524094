/*
 * Builds the Swing panel that lets a user customize the current activity view, using settings read
 * from a Properties bag. The constructor sets up the localizer and session, then runs loadView.
 * loadView sets the remote proxy factory, loads the data store, fills the shared
 * ActivityViewContext, builds the user formatter, picks the view whose id matches the store's
 * "view_id" and builds the GUI. That order is needed because each step reads what the one before
 * it set up. After a preference change, or on cancel, the hosting page is notified by calling a
 * named JavaScript function on the applet's window.
 */
package com.pelsavia.pvapplets.activities;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.UserFormatter;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataLoader;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.client.BOCalendar;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.client.PrmCurrency;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.guisupport.activities.data.ActivitiesViewDataLoader;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;
import com.pelsavia.guisupport.util.HoursPerPeriodHelper;
import com.pelsavia.infr.q.HttpQProxyObjectFactory;
import com.pelsavia.infr.q.NullQProxyObjectFactory;
import com.pelsavia.infr.q.QProxyObjectFactory;
import com.pelsavia.pvapplets.common.AbstractContext;
import com.pelsavia.pvapplets.common.AppletStringLocalizer;
import com.pelsavia.pvapplets.common.preferences.CancelListener;
import com.pelsavia.pvapplets.common.preferences.PreferenceListener;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.io.Serializable;
import java.net.URL;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import com.pelsavia.pvapplets.common.PApplet;
import netscape.javascript.JSObject;

public class ActivitiesViewContainer
extends JPanel
{

  
  private static final long serialVersionUID = -7044667260164887713L;
  
  /**
   * Used to indicate the Yes/No/Cancel dialog response.
   */
  public static final int YES_OPTION = 0;
  public static final int NO_OPTION = 1;
  public static final int CANCEL_OPTION = 2;
  
  public static final String APP_NAME = "Primavera";
  
  // Used to indicate the Yes/No/Cancel dialog response.
  public static final int CLOSED_OPTION = -1;
  
  public static final int SAVE_NONE_OPTION = 0;
  public static final int SAVE_DATA_OPTION = 1;
  public static final int SAVE_VIEW_OPTION = 2;
  public static final int SAVE_BOTH_OPTION = 3;
  
  /** The default background color. */
  protected static final Color m_defaultBackground = AbstractContext.getDefaultBackground();
  
  /** RemoteDataStore */
  protected RemoteDataStore m_dataStore;
  
  
  // localizer
  protected StringLocalizer m_localizer;
  // Properties bag
  protected Properties m_properties;
  
  /**
   * Created in initGUI, so it is null until loadView has finished; askSaveAction and both
   * listeners depend on it.
   */
  protected ActivitiesViewPanels m_activitiesViewPanels;
  
  protected AppletSession m_session;
  
  /**
   * Stays null when no loaded view matches "view_id"; it is passed as is to the panels and the
   * customize handler.
   */
  private ActivityView m_activityView;
  /**
   * Name of the page-level JavaScript function called with no arguments after a saved preference
   * change or a cancel.
   */
  private final String m_jsMethodName;
  /**
   * Shared with ActivitiesViewPanels and the customize handler, which read the session, data store
   * and localizer from it, so loadView must fill it before initGUI.
   */
  private final ActivityViewContext m_context;
  
  /**
   * The preferences panel shown in the centre; it is also the parent of error dialogs and the
   * route up to the hosting Applet in callJavaScript.
   */
  private JPanel m_panel;
  
  
  
  public ActivitiesViewContainer(Properties properties, String jsMethodName, ActivityViewContext context) {
    
    setLayout(new BorderLayout());
    m_properties = properties;
    m_jsMethodName = jsMethodName;
    
    // Each key missing from the bag yields null, and these values are passed straight into the
    // localizer factory and the AppletSession.
    String userId = m_properties.getProperty("UserId");
    String dbId = m_properties.getProperty("DBId");
    String language = m_properties.getProperty("Language");
    String country = m_properties.getProperty("Country");
    String variant = m_properties.getProperty("Variant");
    String brand = m_properties.getProperty("Brand");
    String requestorLocale = m_properties.getProperty("RequestorLocale");
    String uSessionId = m_properties.getProperty("USessionId");
    
    m_localizer = StringLocalizerFactory.getStringLocalizer(language, country, variant);
    
    m_context = context;
    m_context.setLocalizer(m_localizer);
    
    // This comes after m_localizer has already been obtained from the factory above.
    StringLocalizerFactory.setStringLocalizerImpl(AppletStringLocalizer.class);
    
    m_session = new AppletSession(userId, dbId, uSessionId, language, 
        country, variant, brand, requestorLocale);
    
    setBackground(m_defaultBackground);
    
    // Loading runs inside the constructor, so a data-store failure leaves the constructor as an
    // IllegalStateException and no panel is built.
    loadView();
  }
  
  
  
  /**
   * Initializes the external services.
   */
  protected void initServices() 
  {
    // Every exception here is printed and swallowed, so loadView still goes on to loadDataStore
    // even if no proxy factory was set.
    try
    {
      // Set the default locale.
      Locale l = m_localizer.getLocale();
      m_context.setLocale(l);
      m_context.setLocalizer(m_localizer);
      JComponent.setDefaultLocale(l);
      
      String serverURLStr = m_properties.getProperty("ServerURL");
      // The literal "primavera.debug.mode" selects the Null factory instead of HTTP; a missing or
      // malformed ServerURL makes the URL constructor throw, which the catch below prints.
      if (!"primavera.debug.mode".equals(serverURLStr))
      {
        URL serverURL = new URL(serverURLStr);
        QProxyObjectFactory.setFactory(new HttpQProxyObjectFactory(serverURL));
      }
      else
      {
        QProxyObjectFactory.setFactory(new NullQProxyObjectFactory());
      }
      // init runs on whichever factory was just installed.
      QProxyObjectFactory.getFactory().init();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }


  /**
   * Business Object framework:
   * Set up the remote services used for data retrieval and initialize the
   * interface.
   * 
   * @see RemoteDataLoader
   */
  public void loadView()
  {
    // The proxy factory must be in place before RemoteRequest.loadData is called in loadDataStore.
    initServices();
    
    try
    {
      // A failed load is passed on to the caller, since nothing below can run without the data
      // store.
      loadDataStore();
    }
    catch (RemoteDataException e)
    {
      throw new IllegalStateException("Unable to load the activity view data.", e);
    }
    // ActivitiesViewPanels reads the store and session back from the context, so these setters
    // must run before initGUI.
    m_context.setSession(m_session);
    m_context.setRemoteDataStore(m_dataStore);
    m_context.setLocalizer(m_localizer);
    
    // This must come before initGUI, because getCalendarFormatter reads the session's formatter
    // and user object set here.
    setUserFormatter();
    
    // The current view is chosen before initGUI, since the panels and the handler both take
    // m_activityView.
    setCurrentActivityView();
    
    Properties props = new Properties(m_properties);
    props.setProperty("GlobalCodesOnly", "true");
    
    initGUI();
  }


  /**
   * Set the formatter used to display the values in the applet.
   */
  private void setUserFormatter()
  {
    // Each type uses only the first object in its set; an empty set makes iterator().next() throw
    // NoSuchElementException.
    final GlobalPreferences preferences = 
      m_dataStore.getBusinessObjects(GlobalPreferences.class).iterator().next();
    final PrmCurrency currency = m_dataStore.getBusinessObjects(PrmCurrency.class).iterator().next();
    final User user = m_dataStore.getBusinessObjects(User.class).iterator().next();
    final UserFormatter formatter = new UserFormatter(preferences, user, currency);
    m_session.setFormatter(formatter);
    m_session.setUserObject(user);
  }
  
  /**
   * Picks the loaded activity view whose id matches the current view id.
   */
  private void setCurrentActivityView()
  {
    Set businessObjects =  m_dataStore.getBusinessObjects(ActivityView.class);

    //property string is set to the current view's id
    String property = (String) m_dataStore.getProperty("view_id");
    for (Iterator iter = businessObjects.iterator(); iter.hasNext();)
    {
      ActivityView view = (ActivityView) iter.next();
      // A view whose id cannot be read is skipped rather than ending the search.
      try
      {
        if (property.equals(view.getActivityViewId()))
        {
          //YES, this is the current view
          m_activityView = view;
          break;
        }
      }
      catch (PhoenixException e)
      {
        //NO, this is not the current view continue to the next view
        continue;
      }
    }
  }
  
  



  /**
   * Returns true only when the view is marked dirty and some tab holds a value that differs from
   * the stored view; this method does not save anything itself.
   */
  public boolean askSaveAction()
  {
    if (m_activitiesViewPanels.isViewDirty())
    {
      return m_activitiesViewPanels.saveChangesBeforeUnload();
    }
    return false;
  }
  
  
  /**
   * Load the data store required by this applet.
   * 
   * @throws RemoteDataException 
   */
  protected void loadDataStore() throws RemoteDataException
  {
    // A fresh loader is built from the current properties on each call, and a RemoteDataException
    // is left for loadView to wrap.
    m_dataStore = RemoteRequest.loadData(getDataLoader());
  }
  
  /**
   * Get the data loader required for this data store.
   * 
   * @return The data loader.
   */
  private RemoteDataLoader getDataLoader()
  {
    return new ActivitiesViewDataLoader(m_properties);
  }
  
  /**
   * use this over getDataLoader
   */
  protected ActivitiesViewDataLoader createNewDataLoader()
  {
    return new ActivitiesViewDataLoader(m_properties);
  }
  
  
  /**
   * Create and layout GUI components.
   * <p>
   * Subclasses should not override this method.
   */
  private void initGUI()
  {
    // The panels must exist before the listeners below are built, since both listeners call into
    // m_activitiesViewPanels.
    m_activitiesViewPanels = new ActivitiesViewPanels(m_activityView, m_properties, m_context);
    
    // parseBoolean gives false for a missing key or any text other than "true" in any letter case.
    boolean hideFinancialPeriods = Boolean
        .parseBoolean(m_properties.getProperty("hideFinancialPeriods"));
    CustomizeActivityViewHandler viewHandler = new CustomizeActivityViewHandler(m_activityView, 
                                                                                m_properties,
                                                                                hideFinancialPeriods,
                                                                                m_context,
                                                                                getCalendarFormatter(),
                                                                                new PreferenceListener()
    {
      // Example: a changed filter marks the view dirty, is applied to the view and saved, and then
      // the page is called; if every value matches the view, nothing is saved but the page is
      // still called.
      public void preferenceChanged(Map<String, Serializable> preferences)
      {
        // The view is saved only when at least one preference differs from it; the page is
        // notified unless that save fails.
        if (m_activitiesViewPanels.modifyCurrentView(preferences))
        {
          try
          {
            m_activitiesViewPanels.saveViewOnly();
          }
          catch (RemoteDataException e)
          {
            e.printStackTrace();
            // The early return skips callJavaScript, so the page is not told to reload after a
            // failed save.
            JOptionPane.showMessageDialog(m_panel, e.getMessage(),
                m_localizer.getLocalString("title.primavera"), JOptionPane.ERROR_MESSAGE);
            return;
          }
          
        }
        
        // Tell the Javascript to update the application page with the new view
        callJavaScript();

      }

    }, m_localizer,
                                                                                new CancelListener()
    {
      // On cancel the page is notified the same way as after a change, but the view is neither
      // modified nor saved.
      public void fireCancelEvent()
      {
        callJavaScript();
      }
    });
    // The handler's preferences panel becomes the whole content of this container.
    m_panel = viewHandler.getPreferencesHandler().getPanel();
    this.add(m_panel, BorderLayout.CENTER);
  }
  
  private void callJavaScript()
  {
    // This assumes the root pane's parent is the hosting Applet; the JavaScript function is called
    // with a null argument array.
    JSObject win = PApplet.getWindow((Applet)(m_panel.getRootPane().getParent()));
    win.call(m_jsMethodName, null);
  }
  
  private Formatter getCalendarFormatter()
  {
    try
    {
      // Uses the first calendar's hours per period; with no calendars, or on a PhoenixException,
      // the plain session formatter is returned instead.
      final Set calendars = m_dataStore.getBusinessObjects(BOCalendar.class);
      if (!calendars.isEmpty())
      {
        return HoursPerPeriodHelper.createCalendarAwareFormatter(HoursPerPeriodHelper.getHoursPerPeriod((BOCalendar) calendars.iterator().next()), 
                                                                 m_session.getFormatter(), 
                                                                 m_session.getUserObject());
      }
    }
    catch (PhoenixException e)
    {
      e.printStackTrace();
    }
    return m_session.getFormatter();
  }



}
