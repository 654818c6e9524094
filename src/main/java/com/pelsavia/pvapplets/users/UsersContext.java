package com.pelsavia.pvapplets.users;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Profile;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;
import com.pelsavia.guisupport.users.data.UsersDataSaver;
import com.pelsavia.infr.q.HttpQProxyObjectFactory;
import com.pelsavia.infr.q.NullQProxyObjectFactory;
import com.pelsavia.infr.q.QProxyObjectFactory;
import com.pelsavia.pvapplets.common.AppletStringLocalizer;
import com.pelsavia.pvapplets.common.datatransfer.ProgressUpdatable;
import com.pelsavia.pvapplets.common.pmapp.AppletBase;
import com.pelsavia.pvapplets.users.dialogs.AddUserDialog;
import com.pelsavia.pvapplets.users.dialogs.UserDialogData;
import com.pelsavia.pvapplets.users.grids.ProfileDataGrid;
import com.pelsavia.pvapplets.users.helper.ColumnHelper;
import com.pelsavia.pvapplets.users.helper.UsersToolBarHelper;

import java.awt.Component;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

/**
 * This contains Users applet context
 * 
 */

public final class UsersContext
{

    private static final String DEFINED = "Defined";
    private static final String MODE = "Mode";
    private static UsersContext s_instance;
    private boolean m_isApplication = false;
    private boolean m_hasEditPrivilege = false;
    private boolean m_isPasswordPolicyEnabled = false;

    private UsersToolBarHelper m_toolBarHelper;
    
    /**
     * The treeTable.
     */
    private TreeTable m_treeTable;
    /**
     * The defaultProfile.
     */
    private Profile m_defaultProfile;
    /**
     * The profileDataGridList.
     */
    private List<ProfileDataGrid> m_profileDataGridList;
    /**
     * The container.
     */
    private UsersContainer m_container;
    
    /**
     * The m_addUserDialog.
     */
    private AddUserDialog m_addUserDialog ;
    private ColumnHelper m_columnHelper;
    private UserDialogData m_UserDialogData;
    
    private String m_SuperUserProfileID;
    /**
     * The m_dataStore.
     */
    private RemoteDataStore m_dataStore;
    private RemoteDataStore m_findDataStore;
    private Properties m_properties;
    private StringLocalizer m_localizer;
    private PSessionCommands m_session;
    private ProgressUpdatable m_progressUpdateable;
    private UsersToolBar m_toolbar;
    private boolean m_isDirty;
    private AppletBase m_applet;

    /**
     * The order is fixed: initVariables must run first because initServices reads m_localizer to
     * get the default locale.
     */
    private UsersContext(Properties properties)
    {
        m_properties = properties;
        initVariables();
        initServices();
    }

    /**
     * Initializes the the user manager context.
     * 
     * @param properties
     */
    public static synchronized void init(Properties properties)
    {
        // Each call replaces the whole context, so anything set on the previous instance (toolbar,
        // data stores, dirty flag, applet) is dropped. Callers must call this before getInstance,
        // since getInstance throws when no instance has been set.
        s_instance = new UsersContext(properties);
    }

    /**
     * Clear the datastore
     */
    public synchronized void clearStore()
    {
        // After this call getUsersDataStore and getFindDataStore return null until the setters run
        // again, so saveUsers would fail with a NullPointerException in the meantime.
        m_dataStore = null;
        m_findDataStore = null;
    }


    /**
     * Returns the instance.
     * 
     */
    public static UsersContext getInstance()
    {
        // Until init has run there is no instance, and every caller gets this exception instead of
        // a null context.
        if (s_instance == null)
        {
            throw new RuntimeException("Context must be inited");
        }

        return s_instance;
    }

    /**
     * Returns the users data.
     * 
     * @return RemoteDataStore
     */
    public RemoteDataStore getUsersDataStore()
    {
        return m_dataStore;
    }

    /**
     * Returns the instance of session.
     * 
     * @return m_session
     */
    public PSessionCommands getSession()
    {
        return m_session;
    }

    /**
     * Returns the string localizer.
     * 
     * @return m_localizer
     */
    public StringLocalizer getLocalizer()
    {
        return m_localizer;
    }

    /**
     * Initializes all applet variables.
     * 
     */
    private void initVariables()
    {
        // We need to initialize all the applet variables for the applet to
        // display and operate properly
        String userId = m_properties.getProperty("UserId");
        // Any of these properties may be missing, and then the value is null. Nothing here checks
        // for that, so the nulls are passed on to the localizer and the session as they are.
        String dbId = m_properties.getProperty("DBId");
        String language = m_properties.getProperty("Language");
        String country = m_properties.getProperty("Country");
        String variant = m_properties.getProperty("Variant");
        String brand = m_properties.getProperty("Brand");
        String requestorLocale = m_properties.getProperty("RequestorLocale");
        String uSessionId = m_properties.getProperty("USessionId");

        // Now create the appropriate objects

        // StringLocalizer
        StringLocalizerFactory.setStringLocalizerImpl(AppletStringLocalizer.class);
        // The implementation class is registered on the line above, so this call hands back an
        // AppletStringLocalizer for the requested language, country and variant.
        m_localizer = StringLocalizerFactory.getStringLocalizer(language,
                country, variant);

        // Session
        m_session = new AppletSession(userId, dbId, uSessionId, language,
                country, variant, brand, requestorLocale);
    }

    /**
     * Sets the instance of session
     * 
     * @param session
     * 
     */
    public void setSession(PSessionCommands session)
    {
        m_session = session;
    }

    /**
     * Initializes all applet services
     * 
     */
    private void initServices()
    {
        try
        {
            Locale locale = m_localizer.getLocale();
            // Swing components created after this point pick up the applet's locale by default.
            JComponent.setDefaultLocale(locale);

            // Now set the Q object factory in the Factory class.
            String serverUrl = m_properties.getProperty("ServerURL");
            // A missing ServerURL, or the literal value "primavera.debug.mode", installs the null
            // factory in place of the HTTP one.
            if (serverUrl == null || "primavera.debug.mode".equals(serverUrl))
            {
                QProxyObjectFactory.setFactory(new NullQProxyObjectFactory(true));
            }
            else
            {
                // A ServerURL that is not a well-formed URL throws MalformedURLException here. The
                // catch below then only prints it, so the factory set by any earlier run stays in
                // place and init is not called.
                QProxyObjectFactory.setFactory(new HttpQProxyObjectFactory(
                        new URL(serverUrl)));
            }

            // This call runs only after one of the two branches above has set the factory.
            QProxyObjectFactory.getFactory().init();
        } catch (Exception e)
        {
            // A failure here is only printed and is not passed on, so the constructor still
            // finishes and the context is usable with whatever factory state it is left in.
            e.printStackTrace();
        }
    }

    
    /**
     * Shows the standard "unknown error" message, whatever the exception
     * passed as parameter.
     * 
     * @param e
     *            Exception
     * 
     */
    public void showErrorMessage(Exception e)
    {
        showErrorMessage(null, e);
    }

    /**
     * Shows the standard "unknown error" message with the specified parent
     * component, whatever the exception passed as parameter.
     * 
     * @param component
     *            AWT Component
     * @param e
     *            Exception
     * 
     */
    public void showErrorMessage(Component component, Exception e)
    {   
        // The exception's type and message are never shown; every caller sees the same localized
        // text.
        String message = m_localizer.getLocalString("global.unknownError");
        // A null component lets JOptionPane place the dialog on a default frame.
        JOptionPane.showMessageDialog(component, message);
    }

    /**
     * Gets the columnHelper.
     * 
     * @return Returns the columnHelper.
     */
    public ColumnHelper getColumnHelper()
    {
        return m_columnHelper;
    }

    /**
     * Sets the columnHelper.
     * 
     * @param columnHelper
     *            The columnHelper to set.
     */
    public void setColumnHelper(ColumnHelper columnHelper)
    {
        m_columnHelper = columnHelper;
    }

    /**
     * @param updateable
     */
    public void setProgressUpdateable(ProgressUpdatable updateable)
    {
        m_progressUpdateable = updateable;
    }

    /**
     * @return ProgressUpdatable
     */
    public ProgressUpdatable getProgressUpdateable()
    {
        return m_progressUpdateable;
    }
    
    /**
     * @return Returns the toolbar.
     */
    public UsersToolBar getToolbar()
    {
        return m_toolbar;
    }

    /**
     * Sets the toolbar.
     * 
     * @param toolbar
     *            the instance toolbar
     */
    public void setToolbar(UsersToolBar toolbar)
    {
        m_toolbar = toolbar;
    }

    /**
     * Sets the datastore
     * 
     * @param dataStore
     *            RemoteDataStore
     */
    public void setDataStore(RemoteDataStore dataStore)
    {
        m_dataStore = dataStore;
    }

    /**
     * Returns whether any user changes have been made
     * 
     * @return Update status
     */
    public boolean isDirty()
    {
        return m_isDirty;
    }

    /**
     * Sets the dirty status
     * 
     * @param isDirty
     *            update status
     */
    public void setDirty( boolean isDirty )
    {
        m_isDirty = isDirty;
        // The toolbar helper must be set before this is first called, or it throws a
        // NullPointerException. saveUsers depends on this too, because it calls setDirty.
        m_toolBarHelper.initDirtyButtons();
    }

    /**
     * @return the properties
     */
    public Properties getProperties()
    {
        return m_properties;
    }

    /**
     * @return usersApplet
     */
    public AppletBase getUsersApplet()
    {
        return m_applet;
    }

    /**
     * @param usersApplet
     *            AppletBase
     */
    public final void setUserssApplet(AppletBase usersApplet)
    {
        m_applet = usersApplet;
    }
    
    /**
     * @return true if the in Arguments has specified mode as DEFINED otherwise false
     */
    public boolean isContextMode()
    {
        // The comparison is case-sensitive, and a missing Mode property counts as false. Calling
        // this after clearInstance throws, because the properties have been set to null.
        if (DEFINED.equals(getProperties().getProperty(MODE)))
        {
            return true;
        }
        return false;
    }

    /**
     * @return the hasEditPrivilege
     */
    public boolean isHasEditPrivilege()
    {
        return m_hasEditPrivilege;
    }

    /**
     * @param hasEditPrivilege
     *            the hasEditPrivilege to set
     */
    public void setHasEditPrivilege(boolean hasEditPrivilege)
    {
        this.m_hasEditPrivilege = hasEditPrivilege;
    }
    
    /**
     * @return true if is password policy enabled 
     */
    public boolean isPasswordPolicyEnabled()
    {
        return m_isPasswordPolicyEnabled;
    }
    
    /**
     * @return the toolBarHelper
     */
    public UsersToolBarHelper getToolBarHelper()
    {
        return m_toolBarHelper;
    }

    /**
     * @param toolBarHelper
     *            the toolBarHelper to set
     */
    public void setToolBarHelper(UsersToolBarHelper toolBarHelper)
    {
        this.m_toolBarHelper = toolBarHelper;
    }
    
    /**
     * @param isPasswordPolicyEnabled the isPasswordPolicyEnabled to set
     */
    public void setPasswordPolicyEnabled( boolean isPasswordPolicyEnabled )
    {
        m_isPasswordPolicyEnabled = isPasswordPolicyEnabled;
    }

    /**
     * @return the isApplication
     */
    public boolean isApplication()
    {
        return m_isApplication;
    }

    /**
     * @param isApplication
     *            the isApplication to set
     */
    public void setApplication(boolean isApplication)
    {
        this.m_isApplication = isApplication;
    }

    
     /**
     * Gets the findDataStore.
     * 
     * @return RemoteDataStore
     */
    public RemoteDataStore getFindDataStore()
    {
        return m_findDataStore;
    }

    /**
     * Sets the findDataStore.
     * 
     * @param dataStore
     *            The dataStore to set
     */
    public void setFindDataStore(RemoteDataStore dataStore)
    {
        this.m_findDataStore = dataStore;
    }
    /**
     * Gets the treeTable.
     * 
     * @return m_treeTable TreeTable the treeTable
     */
    public TreeTable getTreeTable()
    {
        return m_treeTable;
    }

    /**
     * Sets the treeTable.
     * 
     * @param treeTable
     *            The treeTable to set
     */
    public void setTreeTable(TreeTable treeTable)
    {
        this.m_treeTable = treeTable;
    }
    
    /**
     * Gets the defaultProfile.
     * 
     * @return Profile the defaultProfile
     */
    public Profile getDefaultProfile()
    {
        return m_defaultProfile;
    }

    /**
     * Sets the defaultProfile.
     * 
     * @param defaultProfile
     *            The defaultProfile to set
     */
    public void setDefaultProfile( Profile defaultProfile )
    {
        this.m_defaultProfile = defaultProfile;
    }
    
    /**
     * Gets the profileDataGridList.
     * 
     * @return list
     */
    public List<ProfileDataGrid> getProfileDataGridList()
    {
        return m_profileDataGridList;
    }

    /**
     * Sets the profileDataGridList.
     * 
     * @param profilesGridList
     *            The profileDataGridList to set
     */
    public void setProfileDataGridList(List<ProfileDataGrid> profilesGridList)
    {
        this.m_profileDataGridList = profilesGridList;
    }
    
    /**
     * Gets the container.
     * 
     * @return UsersContainer the container
     */
    public UsersContainer getContainer()
    {
        return m_container;
    }

    /**
     * Sets the container.
     * 
     * @param container
     *            The container to set
     */
    public void setContainer(UsersContainer container)
    {
        m_container = container;
    }

     /**
     * @return The AddUserDialog
     */
    public AddUserDialog getAddUserDialog()
    {
        return m_addUserDialog;
    }
    
    /**
     * @param userDialog
     *            the addUser to set
     */
    public void setAddUserDialog( AddUserDialog userDialog )
    {
        m_addUserDialog = userDialog;
    }
    
    /**
     * @return The Super user profile ID
     */
    public String getSuperUserProfileID()
    {
        return m_SuperUserProfileID;
    }
    
    /**
     * @param superUserProfileID
     *            the superUserProfileID to set
     */
    public void setSuperUserProfileID(String superUserProfileID )
    {
        m_SuperUserProfileID = superUserProfileID;
    }
    
    /**
     * @return UserDialogData
     */
    public UserDialogData getUserDialogData()
    {
        return m_UserDialogData;
    }
    
    /**
     * @param userDialogData
     *            the userDialogData to set
     */
    public void setUserDialogData( UserDialogData userDialogData )
    {
        m_UserDialogData = userDialogData;
    }
    
    /**
     * Commits any changes to the server
     * 
     * @throws RemoteDataException
     */
    public void saveUsers() throws RemoteDataException
    {
        // Only the modified rows are sent to the server. The store the server returns is then
        // merged back into the live store.
        RemoteDataStore updatedStore = RemoteRequest.updateData(
                m_dataStore.getModifiedDataStore(), new UsersDataSaver());

        m_dataStore.mergeUpdates(updatedStore);
        // The dirty flag is cleared only after the merge succeeds. If updateData or mergeUpdates
        // throws, the flag stays set and the buttons keep their dirty state.
        setDirty(false);
    }
    
    /**
     * Clears up variable
     */
    public static void clearInstance()
    {
        // This throws a NullPointerException if init has never run. The instance itself is kept,
        // so getInstance still returns it, but any code that then uses the session, localizer or
        // properties will hit nulls.
        s_instance.setProgressUpdateable(null);
        s_instance.m_session = null;
        s_instance.m_localizer = null;
        s_instance.m_properties = null;
    }


}
