/*
 * Runs activity-code containers in a standalone Swing window with three fixed tabs, Project, EPS
 * and Global. main() calls init(), which builds the ActivityCodesContext from JVM system
 * properties. It then calls buildGui(), which needs that context for the tab titles and puts a
 * project container in tab 0. Clicking another tab empties every tab, discards the context,
 * re-runs init() and places a new container for the chosen index.
 */
package com.pelsavia.pvapplets.actvcodes;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.UIConstants;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;

public class ActivityCodesApp implements Application
{
    /**
     * The tab order is Project 0, EPS 1, Global 2, and the click handler depends on these indexes.
     */
    private final JTabbedPane m_tabbedPane = new JTabbedPane();
    private ActivityCodesContainer m_container = null;
    /**
     * Starts at 0 because buildGui() first shows the Project tab; a click on the tab already built
     * does nothing.
     */
    private int m_currentSelectedTabIndex = 0;

    public void init()
    {
        Properties properties = new Properties();

        // Each of these system properties must be set, for example with -DServerURL=..., because
        // Properties rejects a null value with NullPointerException, which main() only prints.
        properties.setProperty( "ServerURL", System.getProperty( "ServerURL" ) );
        properties.setProperty( "SchedulerURL", System.getProperty( "SchedulerURL" ) );
        properties.setProperty( "UserId", System.getProperty( "UserId" ) );
        properties.setProperty( "DBId", System.getProperty( "DBId" ) );
        properties.setProperty( "Language", System.getProperty( "Language" ) );
        properties.setProperty( "Country", System.getProperty( "Country" ) );
        properties.setProperty( "Brand", System.getProperty( "Brand" ) );
        properties.setProperty( "USessionId", System.getProperty( "USessionId" ) );

        final String compress = System.getProperty( "Compress" );

        // Compress defaults to "false" when not given; Variant below is copied only when present.
        properties.setProperty( "Compress", compress == null ? "false" : compress );

        if ( System.getProperty( "Variant" ) != null )
        {
            properties.setProperty( "Variant", System.getProperty( "Variant" ) );
        }

        if ( System.getProperty( "RequestorLocale" ) == null )
        {
            // Without an explicit RequestorLocale, one is built from Language and Country, e.g.
            // "en" and "US" give "en_US".
            final String locale = properties.getProperty( "Language" ) + "_" + properties.getProperty( "Country" );

            properties.setProperty( "RequestorLocale", locale );
        }
        else
        {
            properties.setProperty( "RequestorLocale", System.getProperty( "RequestorLocale" ) );
        }

        // The click handler re-runs this after clearInstance(), so each tab switch re-reads the
        // system properties into a new context.
        ActivityCodesContext.init( properties, this );
    }

    /**
     * Needs buildGui() to have set m_container; called earlier, it throws NullPointerException.
     */
    public void reinit()
    {
        ActivityCodesContext.getInstance().clearStore();

        m_container.reinitGUI();
    }

    public void buildGui()
    {
        UIConstants.getInstance().initUI();

        final JFrame frame = new JFrame( "Activity Codes" );

        frame.setDefaultCloseOperation( WindowConstants.EXIT_ON_CLOSE );

            //Add the tabs.

        final StringLocalizer localizer = ActivityCodesContext.getInstance().getLocalizer();

        // JTabbedPane.add(Component, Object) uses a String constraint as the tab title.
        m_tabbedPane.add( new JPanel( new BorderLayout() ), localizer.getLocalString( "activitycodes.lbl.project" ) );
        m_tabbedPane.add( new JPanel( new BorderLayout() ), localizer.getLocalString( "activitycodes.lbl.eps" ) );
        m_tabbedPane.add( new JPanel( new BorderLayout() ), localizer.getLocalString( "activitycodes.lbl.global" ) );

            //now create the first container

        m_container = new ProjectActivityCodesContainer();

            //give this container reference to progress updateable for
            //notification of progress bar events

        ActivityCodesContext.getInstance().setProgressUpdateable( m_container );

            //set the container, the singleton uses this to reference container API's

        ActivityCodesContext.getInstance().setContainer( m_container );

        ( ( JComponent )m_tabbedPane.getComponentAt( 0 ) ).add( m_container );

        // The container is placed in tab 0 and registered with the context before initGUI() runs.
        m_container.initGUI();

        m_tabbedPane.addMouseListener
        (
            new MouseListener()
            {
                public void mouseClicked( MouseEvent e )
                {
                    // Uses the selection the pane holds once the click completes.
                    final int selectedIndex = m_tabbedPane.getSelectedIndex();

                    if ( m_currentSelectedTabIndex == selectedIndex )
                    {
                        return;
                    }

                    m_currentSelectedTabIndex = selectedIndex;

                    // Teardown order: empty every tab, clear the store, drop the singleton, then
                    // init() builds a fresh context before the new container is registered with
                    // it.
                    clearAllTabs();

                    ActivityCodesContext.getInstance().clearStore();
                    ActivityCodesContext.clearInstance();

                    ActivityCodesApp.this.init();

                    if ( selectedIndex == 0 )
                    {
                        ActivityCodesApp.this.m_container = new ProjectActivityCodesContainer();
                    }
                    else if ( selectedIndex == 1 )
                    {
                        ActivityCodesApp.this.m_container = new EPSActivityCodesContainer();
                    }
                    else if ( selectedIndex == 2 )
                    {
                        ActivityCodesApp.this.m_container = new GlobalActivityCodesContainer();
                    }

                    //give this container reference to progress updateable for
                    //notification of progress bar events

                    ActivityCodesContext.getInstance().setProgressUpdateable( m_container );

                    //set the container, the singleton uses this to reference container API's

                    ActivityCodesContext.getInstance().setContainer( m_container );

                    ((JComponent)m_tabbedPane.getComponentAt( selectedIndex ) ).add( m_container );

                    // initGUI() runs after the container is in its tab's panel.
                    m_container.initGUI();
                }

                public void mouseEntered( MouseEvent e )
                {
                }

                public void mouseExited( MouseEvent e )
                {
                }

                public void mousePressed( MouseEvent e )
                {
                }

                public void mouseReleased( MouseEvent e )
                {
                }
            }
        );

        //  Add the tabbed pane to this frame and set the window style.

        frame.setContentPane( m_tabbedPane );

        // pack() sizes the frame before it is maximized and shown.
        frame.pack();

        frame.setExtendedState( Frame.MAXIMIZED_BOTH );
        frame.setVisible( true );
    }

    private void clearAllTabs()
    {
        int tabCount = m_tabbedPane.getTabCount();

        for ( int i=0; i < tabCount; i++ )
        {
            ( ( JComponent )m_tabbedPane.getComponentAt( i ) ).removeAll();
        }
    }

    public static void main( String args[] )
    {
        try
        {
            ActivityCodesApp app = new ActivityCodesApp();

            // init() must come before buildGui(), which reads the localizer from the context; any
            // exception from either is printed.
            app.init();

            app.buildGui();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }
}
