/*
 * Holds the single shared state object for the activity codes screens. init builds it from a
 * Properties map, creating the localizer, the session and the remote proxy factory, and every
 * other class reaches it through getInstance. It caches the remote data stores (main, dictionary
 * view, find), the selected projects and references to the UI parts. saveActvCodes sends only the
 * modified rows, merges the reply and resets the dirty flag and caches. init must run before
 * getInstance, and clearInstance releases most references at teardown.
 */
package com.pelsavia.pvapplets.actvcodes;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.guisupport.actvcodes.data.ActvCodesDataSaver;
import com.pelsavia.guisupport.actvcodes.data.DictionaryViewDataLoader;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;
import com.pelsavia.infr.q.HttpQProxyObjectFactory;
import com.pelsavia.infr.q.NullQProxyObjectFactory;
import com.pelsavia.infr.q.QProxyObjectFactory;
import com.pelsavia.pvapplets.actvcodes.commands.ActvCodesActionFactory;
import com.pelsavia.pvapplets.actvcodes.util.ActvCodesClipBoard;
import com.pelsavia.pvapplets.actvcodes.util.ActvCodesMoveHelper;
import com.pelsavia.pvapplets.common.AppletStringLocalizer;
import com.pelsavia.pvapplets.common.datatransfer.ProgressUpdatable;
import com.pelsavia.pvapplets.common.pmapp.AppletBase;

import java.awt.Component;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.table.TableCellEditor;

public final class ActivityCodesContext
{
    /**
     * Null until init runs; each init replaces it.
     */
    private static ActivityCodesContext s_instance;

    private static final String DEFINED = "Defined";
    private static final String MODE = "Mode";

    /**
     * Created once per context, shared by all menus and actions, and emptied after a successful
     * save.
     */
    private final ActvCodesClipBoard m_clipBoard = new ActvCodesClipBoard();
    private Properties m_properties;
    private PSessionCommands m_session;
    private StringLocalizer m_localizer;
    private Application m_application;
    private RemoteDataStore m_dataStore;
    private RemoteDataStore m_dictionaryViewDataStore;
    private List<Item> m_selectedProjects;
    private RemoteDataStore m_findDataStore;
    protected int m_maxCodesPerProject;

    private ToolbarActivityCodesContainer m_toolbar;
    private ActivityCodesContainer m_container;
    private AppletBase m_applet;
    private ProgressUpdatable m_progressUpdateable;
    /**
     * Changed through setDirty so that the save and cancel actions follow it.
     */
    private boolean m_isDirty;
    /**
     * Starts true, so code values load until setLoadCodeValues(false) is called.
     */
    private boolean m_loadCodeValues = true;
    private boolean m_isApplication = false;

    /**
     * initVariables must run first, because initServices reads the locale from the localizer it
     * creates.
     */
    private ActivityCodesContext(Properties properties, Application application)
    {
        m_properties = properties;
        m_application = application;

        initVariables();
        initServices();

    }

    /**
     * Inits singleton instance of the context.
     * 
     * @param properties
     * @param application
     */
    public static synchronized void init(Properties properties,
            Application application)
    {
        // Each call builds a new context, discarding the previous one's stores, clipboard and UI
        // references.
        s_instance = new ActivityCodesContext(properties, application);
    }

    /**
     * Drops the cached stores. getDictionaryViewStore reloads its store on next use, while the
     * main and find stores stay null until set again.
     */
    public synchronized void clearStore()
    {
        m_dictionaryViewDataStore = null;
        m_dataStore = null;
        m_selectedProjects = null;
        m_findDataStore = null;
    }

    /**
     * Returns the singleton instance of the ActivityCode context.
     */
    public static ActivityCodesContext getInstance()
    {
        // Not synchronized, unlike init; it only reads the field.
        if (s_instance == null)
        {
            throw new RuntimeException("Context must be inited");
        }

        return s_instance;
    }

    /**
     * Get the main datastore for activity codes
     */
    public RemoteDataStore getActivityCodeDataStore()
    {
        return m_dataStore;
    }

    /**
     * Get the session
     */
    public PSessionCommands getSession()
    {
        return m_session;
    }

    /**
     * Get the localizer
     */
    public StringLocalizer getLocalizer()
    {
        return m_localizer;
    }

    /**
     * initialize the localizer and the session from the properties.
     */
    private void initVariables()
    {
        // Absent keys come back as null and are passed on unchanged to the localizer and session.
        String userId = m_properties.getProperty("UserId");
        String dbId = m_properties.getProperty("DBId");
        String lang = m_properties.getProperty("Language");
        String cntry = m_properties.getProperty("Country");
        String variant = m_properties.getProperty("Variant");
        String brand = m_properties.getProperty("Brand");
        String requestorLocale = m_properties.getProperty("RequestorLocale");
        String userSessionId = m_properties.getProperty("USessionId");

        // Registers the localizer class before the lookup below, so that lookup uses it.
        StringLocalizerFactory
                .setStringLocalizerImpl(AppletStringLocalizer.class);

        m_localizer = StringLocalizerFactory.getStringLocalizer(lang, cntry,
                variant);
        // setSession can later replace this session.
        m_session = new AppletSession(userId, dbId, userSessionId, lang, cntry,
                variant, brand, requestorLocale);
    }

    /**
     * allow injecting session
     * 
     * @param sessionCmds
     */
    public void setSession(PSessionCommands sessionCmds)
    {
        m_session = sessionCmds;
    }

    /**
     * Initialize the various services used by the application
     */
    private void initServices()
    {
        try
        {
            Locale l = m_localizer.getLocale();
            // Swing components created after this call take this locale by default.
            JComponent.setDefaultLocale(l);

            String serverURL = m_properties.getProperty("ServerURL");
            // Without a real server URL the QProxy factory runs locally.
            if (serverURL != null
                    && !"primavera.debug.mode".equals(serverURL))
            {
                // A malformed URL throws here; the catch below then skips both setFactory and
                // init, so the previously set factory stays in place.
                QProxyObjectFactory.setFactory(new HttpQProxyObjectFactory(
                        new URL(serverURL)));
            }
            else
            {
                QProxyObjectFactory.setFactory(new NullQProxyObjectFactory(
                        true));
            }
            // Runs on whichever factory was just set, HTTP or local.
            QProxyObjectFactory.getFactory().init();
        }
        catch (Exception e)
        {
            // Failures are only printed, so the context is still built and returned by getInstance
            // even when services failed.
            e.printStackTrace();
        }
    }

    /**
     * Loads the dictionary view data store.
     */
    private RemoteDataStore loadDictionaryViewDataStore()
            throws RemoteDataException
    {
        // One remote request, parameterised by the context's properties.
        return RemoteRequest.loadData(new DictionaryViewDataLoader(m_properties));
    }

    /**
     * Shows an error message
     * 
     * @param exception
     */
    public void showErrorMessage(Exception exception)
    {
        showErrorMessage(null, exception);
    }

    /**
     * Shows an error message
     * 
     * @param cmp
     * @param exception
     */
    public void showErrorMessage(Component cmp, Exception exception)
    {
        // Always shows the generic localized unknown-error text, whatever the exception. A null
        // component makes JOptionPane use its default frame.
        String msg = m_localizer.getLocalString("global.unknownError");
        JOptionPane.showMessageDialog(cmp, msg);

    }

    /**
     * @return the application
     */
    public Application getApplication()
    {
        return m_application;
    }

    public void stopCellEditing()
    {
        // Needs setContainer to have been called. Stopping the active editor commits the typed
        // value to the table model before other work reads it.
        TableCellEditor tmpRightCellEditor = getContainer().getTreeTable()
                .getCellEditor();
        if (tmpRightCellEditor != null)
        {
            tmpRightCellEditor.stopCellEditing();
        }
    }

    public void setProgressUpdateable(ProgressUpdatable progressUpdateable)
    {
        m_progressUpdateable = progressUpdateable;
    }

    public ProgressUpdatable getProgressUpdateable()
    {
        return m_progressUpdateable;
    }

    /**
     * @return the dictionary view data store, loaded on first use.
     */
    public RemoteDataStore getDictionaryViewStore()
    {
        // Lazy load. On a RemoteDataException the field stays null, so null is returned and the
        // next call tries the load again.
        if (m_dictionaryViewDataStore == null)
        {
            try
            {
                m_dictionaryViewDataStore = this
                        .loadDictionaryViewDataStore();
            }
            catch (RemoteDataException remData)
            {

                remData.printStackTrace();
            }
        }
        return m_dictionaryViewDataStore;
    }

    public static void clearInstance()
    {
        // Needs init to have run. s_instance itself stays set, so getInstance keeps returning this
        // emptied object. The main and find stores, toolbar and applet are not cleared here.
        s_instance.setProgressUpdateable(null);
        s_instance.m_session = null;
        s_instance.m_application = null;
        s_instance.m_localizer = null;
        s_instance.m_properties = null;
        s_instance.m_container = null;
        s_instance.m_dictionaryViewDataStore = null;
        s_instance.m_selectedProjects = null;
        ActvCodesActionFactory.removeAction();
    }

    /**
     * @return the container
     */
    public ActivityCodesContainer getContainer()
    {
        return m_container;
    }

    /**
     * @param container
     *            the container to set
     */
    public void setContainer(ActivityCodesContainer container)
    {
        m_container = container;
    }

    public ActvCodesMoveHelper getMoveHelper()
    {
        // Returns a fresh helper on every call; nothing is shared between callers.
        return new ActvCodesMoveHelper();
    }

    /**
     * @return the toolbar
     */
    public ToolbarActivityCodesContainer getToolbar()
    {
        return m_toolbar;
    }

    /**
     * @param toolbar
     *            the toolbar to set
     */
    public void setToolbar(ToolbarActivityCodesContainer toolbar)
    {
        m_toolbar = toolbar;
    }

    public void setDataStore(RemoteDataStore rds)
    {
        m_dataStore = rds;
    }

    /**
     * save the activity codes.
     * 
     * @throws RemoteDataException
     */
    public void saveActvCodes() throws RemoteDataException
    {
        // Needs setDataStore to have been called. Only the modified part of the main store is
        // sent, and the server's reply is merged back into it.
        ActvCodesDataSaver saver = new ActvCodesDataSaver();

        RemoteDataStore tmp = RemoteRequest.updateData(
                m_dataStore.getModifiedDataStore(), saver);
        m_dataStore.mergeUpdates(tmp);

        // These resets run only after updateData returns. If it throws, the dirty flag, clipboard
        // and caches stay as they were.
        this.setDirty(false);
        m_clipBoard.clear();
        // Drops the dictionary view so that getDictionaryViewStore reloads it after the save.
        m_dictionaryViewDataStore = null;
        m_selectedProjects = null;
    }

    /**
     * @return the isDirty
     */
    public boolean isDirty()
    {
        return m_isDirty;
    }

    /**
     * @param isModified
     *            the isDirty to set
     */
    public void setDirty(boolean isModified)
    {
        m_isDirty = isModified;
        // Enables save and cancel exactly when there are unsaved changes.
        ActvCodesActionFactory.getSaveActivityAction().setEnabled(isModified);
        ActvCodesActionFactory.getCancelActivityAction()
                .setEnabled(isModified);
    }

    /**
     * @return the properties
     */
    public Properties getProperties()
    {
        return m_properties;
    }

    public ActvCodesClipBoard getActvCodesClipBoard()
    {
        return m_clipBoard;
    }

    public AppletBase getActivityCodesApplet()
    {
        return m_applet;
    }

    public final void setActivityCodesApplet(AppletBase p_applet)
    {
        m_applet = p_applet;
    }

    public boolean isContextMode()
    {
        // True only when the Mode property equals "Defined". A missing property gives false.
        if (DEFINED.equals(getProperties().getProperty(MODE)))
        {

            return true;
        }
        return false;
    }

    /**
     * @return the selectedProjects
     */
    public List<Item> getSelectedProjectItems()
    {
        return m_selectedProjects;
    }

    /**
     * @param selectedProjects
     *            the selectedProjects to set
     */
    public void setSelectedProjectItems(List<Item> selectedProjects)
    {
        m_selectedProjects = selectedProjects;
    }

    /**
     * @param loadCodeValues
     *            the loadCodeValues to set
     */
    public void setLoadCodeValues(boolean loadCodeValues)
    {
        m_loadCodeValues = loadCodeValues;
    }

    /**
     * @return the loadCodeValues
     */
    public boolean canLoadCodeValues()
    {
        return m_loadCodeValues;
    }

    /**
     * @return whether running as an application
     */
    public boolean isApplication()
    {
        return m_isApplication;
    }

    /**
     * @param application
     *            whether running as an application
     */
    public void setApplication(boolean application)
    {
        this.m_isApplication = application;
    }

    public RemoteDataStore getFindDataStore()
    {
        return m_findDataStore;
    }

    public void setFindDataStore(RemoteDataStore dataStore)
    {
        m_findDataStore = dataStore;
    }
}
