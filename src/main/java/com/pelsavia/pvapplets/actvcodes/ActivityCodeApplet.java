/*
 * Hosts activity-code containers in an applet with up to three tabs, Global, EPS and Project, each
 * added only when its View parameter parses as true. init() builds the shared ActivityCodesContext
 * from the applet parameters. start() picks the tab to open from the saved lastUserCodeType value,
 * or else the last tab, creates the matching container and registers it and the applet with the
 * context. Switching tabs by mouse or arrow key empties every tab, discards and re-creates the
 * context through init(), and builds a fresh container. stop() discards the context and flags
 * start() to re-create it; in context mode only the container is shown.
 */
package com.pelsavia.pvapplets.actvcodes;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.pmapp.AppletBase;
import com.pelsavia.pvapplets.common.widgets.JComponentFactory;
import com.pelsavia.pvapplets.common.widgets.PrimaveraTabbedPaneUI;

import ilog.views.util.IlvProductUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * This is the main applet that kicks off the Activity Codes applet.
 *
 */

public class ActivityCodeApplet extends AppletBase implements Application
{
    private static final long serialVersionUID = -1L;
    private static final String MODE = "Mode";
    /**
     * setTabsColor casts this pane's UI to PrimaveraTabbedPaneUI, so the factory's pane is
     * expected to carry that UI. Tabs are added by start() and all removed again by stop().
     */
    private final JTabbedPane m_tabbedPane = JComponentFactory.getJTabbedPane();
    
    /**
     * Container for the tab currently shown, replaced on every tab switch. It stays null until
     * start() reaches its container choice, which is why confirmSave() checks for null.
     */
    private ActivityCodesContainer m_container = null; 
    /**
     * Index of the tab whose container a listener last built. start() leaves it at -1, so the
     * first mouse press after start() rebuilds the container even on the tab already shown.
     */
    private int m_currentSelectedTabIndex = -1;

    /**
     * Set by stop() after it clears the context singleton, so the next start() re-creates the
     * context from m_params before anything calls getInstance().
     */
    private boolean m_contextCleared = false;
    
    /**
     * This is the main entry point. This method is called only after the
     * init() method has been called on this applet.
     */
    public void start()
    {
        // Declared final so the mouse and key listeners below can read the localized titles and
        // the pane.
        final String projectTitle;
        final String epsTitle;
        final String globalTitle;
        final JTabbedPane tabbedPane;
        
        String selectedTab = null;
        
        int selectedTabIndex = -1;
        
        try
        {
            super.start();

            // stop() cleared the context, so it is re-created here and the applet is made its
            // progress target again, as init() does. An applet gets start() again after stop()
            // without a new init().
            if ( m_contextCleared )
            {
                ActivityCodesContext.init( m_params, this );
                ActivityCodesContext.getInstance().setProgressUpdateable( this );
                m_contextCleared = false;
            }

                //register the application with the ILOG product utilities
            
            IlvProductUtil.registerApplication( "Primavera" );
        
            UIConstants.getInstance().initUI();             

            //Look up the tab titles.
            
            final StringLocalizer localizer = ActivityCodesContext.getInstance().getLocalizer();            
            projectTitle = localizer.getLocalString( "activitycodes.lbl.project" );
            epsTitle = localizer.getLocalString( "activitycodes.lbl.eps" );
            globalTitle = localizer.getLocalString( "activitycodes.lbl.global" );
            tabbedPane = m_tabbedPane;

            // Boolean.parseBoolean grants a tab only for the text "true" in any case; a missing
            // parameter (null) or any other value hides that tab.
            final boolean viewProject = this.checkPrivilege( this.getParameter( "ViewProject" ) ); 
            final boolean viewGlobal = this.checkPrivilege( this.getParameter( "ViewGlobal" ) ); 
            final boolean viewEps = this.checkPrivilege( this.getParameter( "ViewEps" ) );

            //Add new tabs here            
            
            if ( viewGlobal )
            {
                // The order of adding fixes the tab indexes: with all three allowed, Global is 0,
                // EPS is 1 and Project is 2.
                tabbedPane.add( globalTitle, new JPanel( new BorderLayout() ) );
                selectedTab = "Global";

            }
                        
            if ( viewEps )
            {
                tabbedPane.add( epsTitle, new JPanel( new BorderLayout() ) );
                
                if( selectedTab == null )
                {
                    selectedTab = "EPS";
                }
            }
        
            if ( viewProject )
            {
                tabbedPane.add( projectTitle, new JPanel( new BorderLayout() ) );
                
                if( selectedTab == null )
                {
                    selectedTab = "Project";
                }
            }

            //get the properties to look for any previous saved selected tabname
            
            final Properties props = ActivityCodesContext.getInstance().getProperties(); 
            // A missing saved value becomes "", which no non-empty tab title matches, so the
            // fallback below is taken.
            final String lastUserCodeType = props.getProperty( "lastUserCodeType" ) != null ? props.getProperty( "lastUserCodeType" ) : ""; 
            final int tabCount = tabbedPane.getTabCount();
            String selectedTabName = "";
            

            // Looks for a tab whose title equals the saved value, ignoring case. The listeners
            // store localized tab titles under this key, so matching is by title.
            for ( int i = 0; i < tabCount; i++ )
            {
                selectedTabName = tabbedPane.getTitleAt(i);
                
                if ( selectedTabName.equalsIgnoreCase( lastUserCodeType ) )
                {
                    selectedTabIndex = i;
                    
                    break;
                }
            }

            //if not found, get the last tabs text and index 
            //if context mode is true then select default User Code type as 'project'
            
            if ( selectedTabIndex == -1 )
            {
                // Outside context mode the last tab is chosen: with Global, EPS and Project
                // visible, tabCount is 3 and index 2, the Project tab, opens. In context mode the
                // index stays -1 and is never used, because the tab branch below is skipped, and
                // the word "project" selects the project container.
                if ( ! ActivityCodesContext.getInstance().isContextMode() )
                {
                    // With no tabs at all, tabCount-1 is -1 and getTitleAt throws
                    // IndexOutOfBoundsException, which the catch at the end of start() prints.
                    selectedTabName = tabbedPane.getTitleAt( tabCount-1 );
                    selectedTabIndex = tabCount-1;
                }
                else
                {
                    selectedTabName = "project";
                }

                selectedTab = selectedTabName;
            }
            else
            {
                // The saved text is matched next rather than the tab title. Since it equalled a
                // title ignoring case, the ignore-case match below picks the same type.
                selectedTab = lastUserCodeType;
            }

            if ( selectedTab != null && selectedTab.length() > 0 )
            {
                // Matching is on these literal words or the localized tab titles, ignoring case;
                // any other non-empty value gets the project container.
                if ( selectedTab.equalsIgnoreCase( "Global" ) || selectedTab.equalsIgnoreCase( globalTitle ) )
                {
                    m_container = new GlobalActivityCodesContainer();
                    // Tells the hosting page which help topic to show, using the keys global, eps
                    // and project.
                    this.callJSMethod( "setHelpPage", new Object[] { "global" } );
                }
                else if ( selectedTab.equalsIgnoreCase( "EPS" ) || selectedTab.equalsIgnoreCase( epsTitle ) )
                {
                    m_container = new EPSActivityCodesContainer();
                    this.callJSMethod( "setHelpPage", new Object[] { "eps" } );
                }
                else
                {
                    m_container = new ProjectActivityCodesContainer();
                    this.callJSMethod( "setHelpPage", new Object[] { "project" } );
                }
            }
            else
            {
                // Reached only when selectedTab is null or empty. Being unchecked, it lands in the
                // catch at the end, which prints it, and no container is built.
                throw new RuntimeException( "There should be atleast one tab loaded" );
            }

            //give this container reference to progress updateable for 
            //notification of progress bar events
            
            ActivityCodesContext.getInstance().setProgressUpdateable( m_container ); 
            // The context learns the container and this applet before initGUI() runs below, in
            // both the tab path and the context-mode path.
            ActivityCodesContext.getInstance().setContainer( m_container ); 
            ActivityCodesContext.getInstance().setActivityCodesApplet( this ); 

            //set the selected tab
            
            if ( !ActivityCodesContext.getInstance().isContextMode() )
            {
                // Selects the chosen tab, then adds the container to that tab's BorderLayout
                // panel, where an add without constraints places it in the center.
                tabbedPane.setSelectedIndex( selectedTabIndex );
                
                ( ( JComponent )tabbedPane.getComponentAt( selectedTabIndex ) ).add( m_container );

                //initialize the GUI once the container is in its tab
                
                m_container.initGUI();
                // Called after initGUI(), here and in both listeners, but not in context mode.
                m_container.fixForTabKeys();
                
                tabbedPane.addMouseListener
                (
                    new MouseAdapter()
                    {
                        public void mousePressed( final MouseEvent evt )
                        {
                            // Unsaved changes are offered for saving before the current container
                            // is discarded below.
                            if ( ActivityCodesContext.getInstance().isDirty() )
                            {
                                confirmSave();
                            }

                            final JTabbedPane  tabbedPane = ( JTabbedPane )evt.getSource(); 
                            final int selectedIndex = tabbedPane.getSelectedIndex();
                            
                            m_tabbedPane.setSelectedIndex( selectedIndex );
                            
                            // A press on the tab already built keeps the current container.
                            if ( m_currentSelectedTabIndex == selectedIndex )
                            {
                                return;
                            }

                            m_currentSelectedTabIndex = selectedIndex;

                            final String selectedTabName = tabbedPane.getTitleAt( m_currentSelectedTabIndex ); 
                            
                            // Teardown order: empty every tab panel, clear the store, drop the
                            // context singleton, then init() builds a new context from m_params.
                            // init() also re-runs super.init() and the resizeApplet page call on
                            // each switch.
                            clearAllTabs();    
                            
                            ActivityCodesContext.getInstance().clearStore(); 
                            ActivityCodesContext.clearInstance(); 
                            
                            init();
                            
                            // Written after init(), which copies the page's lastUserCodeType
                            // parameter into m_params, so the chosen tab's title is what remains
                            // under that key.
                            m_params.setProperty( "lastUserCodeType", selectedTabName );

                            //Selected tab has changed so initialize the 
                            //corresponding container  
                            
                            if ( projectTitle.equals( selectedTabName ) )
                            {
                                m_container = new ProjectActivityCodesContainer(); 
                                callJSMethod( "setHelpPage", new Object[] { "project" } );
                            }
                            else if ( epsTitle.equals(  selectedTabName ) )
                            {
                                m_container = new EPSActivityCodesContainer(); 
                                callJSMethod( "setHelpPage", new Object[] { "eps" } );
                            }
                            else if ( globalTitle.equals(  selectedTabName ) )
                            {
                                m_container = new GlobalActivityCodesContainer(); 
                                callJSMethod( "setHelpPage", new Object[] { "global" } );
                            }

                            //give this container reference to progress updateable for 
                            //notification of progress bar events
                            
                            ActivityCodesContext.getInstance().setProgressUpdateable( m_container ); 
                            // Re-registers the applet and the new container with the context that
                            // init() just created.
                            ActivityCodesContext.getInstance().setActivityCodesApplet( ActivityCodeApplet.this ); 
                            
                            //set the container, the singleton uses this to reference container API's 
                            
                            ActivityCodesContext.getInstance().setContainer( m_container ); 
                            
                            ( ( JComponent )tabbedPane.getComponentAt( selectedIndex ) ).add( m_container );
                            
                            //initialize the GUI once the container is in its tab
                            
                            m_container.initGUI();
                            m_container.fixForTabKeys();
                        }
                    }
                );
                
                // The arrow keys move the selection with wrap-around, computed from the current
                // selection. With three tabs, Left on index 0 gives -1, which becomes 2, and Right
                // on index 2 gives 3, which becomes 0.
                tabbedPane.addKeyListener
                ( 
                    new KeyAdapter()
                    {
                        public void keyPressed( final KeyEvent evt )
                        {                           
                            if ( evt.getKeyCode() == KeyEvent.VK_RIGHT || evt.getKeyCode() == KeyEvent.VK_LEFT )
                            {
                                int selectedIndex = 0;

                                if ( ActivityCodesContext.getInstance().isDirty() )
                                {
                                    confirmSave();
                                }

                                final JTabbedPane  tabbedPane = ( JTabbedPane )evt.getSource(); 
                                final int tab = tabbedPane.getSelectedIndex();
                                // The highest valid index, e.g. 2 for three tabs.
                                final int maxTabCount = m_tabbedPane.getTabCount() - 1;
                                
                                if ( evt.getKeyCode() == KeyEvent.VK_RIGHT )
                                {
                                    selectedIndex = tab + 1;
                                }

                                if ( evt.getKeyCode() == KeyEvent.VK_LEFT )
                                {
                                    selectedIndex = tab - 1;
                                }
                                
                                if ( selectedIndex == -1  )
                                {
                                    selectedIndex = maxTabCount;
                                }
                                
                                if ( selectedIndex > maxTabCount )
                                {
                                    selectedIndex = 0;
                                }
                                
                                //Enable the tab we looking at 
                                
                                m_tabbedPane.setEnabledAt( selectedIndex, true ); 
                                // No same-tab check is made here, so every Left or Right press
                                // rebuilds the container. With one tab, both keys wrap back to
                                // index 0 and rebuild it.
                                m_currentSelectedTabIndex = selectedIndex;
                                
                                final String selectedTabName = tabbedPane.getTitleAt( selectedIndex );                                 
                                                                                                
                                //clear all tabs and then set up the tab we are looking at.
                                
                                clearAllTabs();                                                     

                                ActivityCodesContext.getInstance().clearStore(); 
                                ActivityCodesContext.clearInstance(); 
                                
                                init();
                                
                                m_params.setProperty( "lastUserCodeType", selectedTabName );
                                
                                //Selected tab has changed so initialize the corresponding
                                //container  
                                
                                if ( projectTitle.equals( selectedTabName ) )
                                {                             
                                    m_container = new ProjectActivityCodesContainer(); 
                                    callJSMethod( "setHelpPage", new Object[] { "project" } );
                                }
                                else if ( epsTitle.equals(  selectedTabName ) )
                                {
                                    m_container = new EPSActivityCodesContainer(); 
                                    callJSMethod( "setHelpPage", new Object[] { "eps" } );
                                }
                                else if ( globalTitle.equals(  selectedTabName ) )
                                {
                                    m_container = new GlobalActivityCodesContainer(); 
                                    callJSMethod( "setHelpPage", new Object[] { "global" } );
                                }
                                
                                //give this container reference to progress updateable for 
                                //notification of progress bar events
                                
                                ActivityCodesContext.getInstance().setProgressUpdateable( m_container ); 
                                ActivityCodesContext.getInstance().setActivityCodesApplet( ActivityCodeApplet.this ); 

                                //set the container, the singleton uses this to reference container API's 
                                
                                ActivityCodesContext.getInstance().setContainer( m_container ); 
                                
                                ( ( JComponent )tabbedPane.getComponentAt( selectedIndex ) ).add( m_container );
                                
                                //initialize the GUI once the container is in its tab
                               m_container.initGUI();
                               m_container.fixForTabKeys();
                            }
                        }
                    }
                );

                //Set the tabbed pane as the main content pane.
                setContentPane( tabbedPane );
            } 
            else
            {
                // Context mode installs no tabs and no listeners; the container itself becomes the
                // content pane.
                m_container.initGUI();
                setContentPane( m_container );
            }
        } 
        catch ( final Exception ex )
        {
            // Any failure while building the UI is printed and start() returns, leaving whatever
            // was set up so far.
            ex.printStackTrace();
        } 
    }

    /**
     * Performs initialization of the class. This must be called prior to 
     * start() being executed. 
     */
    public void init()
    {
        // Set before super.init() runs. This happens again on every tab switch, since the
        // listeners call init().
        m_displayProgressBar = false;

        // Asks the hosting page, through JavaScript, to resize the applet; no arguments are
        // passed.
        this.callJSMethod( "resizeApplet", null );
        
        super.init();

        UIConstants.getInstance().initUI();      
        
            //copy the mode and last user code type parameters to properties
            
        m_params.put( ActivityCodeApplet.MODE, this.getParameter( ActivityCodeApplet.MODE ) );
        // Both parameters must be present. getParameter returns null for a missing one, and
        // Properties, being a Hashtable, rejects a null value with NullPointerException.
        m_params.put( "lastUserCodeType", this.getParameter( "lastUserCodeType" ) );
        
        // Builds the context from m_params. The listeners call init() only after clearInstance(),
        // so each tab switch gets a fresh context.
        ActivityCodesContext.init( m_params, this ); 

            //set if the we were started from application or applet. 
            
        ActivityCodesContext.getInstance().setApplication( false ); 
        
            //give this applet reference to progress updateable for 
            //notification of progress bar events
            
        ActivityCodesContext.getInstance().setProgressUpdateable( this ); 
    }

    /**
     * Invokes the reinitGUI() method to effectively reset the applet's GUI
     * and re-initialize data.
     */
    public void reinit()
    {
        // Requires start() to have built a container. Clears the store, then the container
        // rebuilds its UI and data.
        ActivityCodesContext.getInstance().clearStore(); 
        m_container.reinitGUI(); 
    }
    
    /**
     * Empties each tab's panel but keeps the tabs themselves. Every tab component is one of the
     * JPanels that start() added, so the cast holds.
     */
    private void clearAllTabs()
    {
        final int tabCount = m_tabbedPane.getTabCount(); 

        for ( int i=0; i < tabCount; i++ )
        {
            ( ( JComponent )m_tabbedPane.getComponentAt( i ) ).removeAll();
        }
    }
    
    public void confirmSave()
    {
        // m_container is null until start() chooses a container, for instance when start() failed
        // before that point.
        if ( m_container != null )
         {
            m_container.confirmSave();
        }
    }
    
    public void stop()
    {
        // Removing the pane and all its tabs keeps the next start(), which adds the tabs again,
        // from duplicating them. In context mode the content pane holds the container instead, and
        // removing a component that is not a child does nothing.
        this.getContentPane().remove( m_tabbedPane );
        
        m_tabbedPane.removeAll();       
        
        // Discards the context; m_contextCleared tells the next start() to re-create it.
        ActivityCodesContext.getInstance().clearStore(); 
        ActivityCodesContext.clearInstance(); 
        m_contextCleared = true;

        super.stop();
    }
    
    private boolean checkPrivilege( final String privilege )
    {
        return Boolean.parseBoolean( privilege );
    }
    
    public void setTabsColor(final String newColor )
    {
        try
        { 
            // Color.decode takes forms such as "#FF8000" or "0xFF8000". Text it cannot parse
            // throws NumberFormatException, and a pane UI of another class throws
            // ClassCastException; both are caught and printed below without changing the color.
            final PrimaveraTabbedPaneUI  ui = ( PrimaveraTabbedPaneUI  )m_tabbedPane.getUI();
            
            ui.setBottomColor( Color.decode( newColor ) );
            
            m_tabbedPane.repaint(); 
        }
        catch( final Exception e )
        {
            e.printStackTrace();
        }        
    }
}
