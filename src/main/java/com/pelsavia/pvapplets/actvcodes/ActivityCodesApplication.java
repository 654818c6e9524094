/*
 * Shows activity codes in a standalone maximized window holding only the project container. main()
 * runs init(), which copies JVM system properties into a Properties object and builds the
 * ActivityCodesContext from it. It then runs buildGui(), which creates the container, registers it
 * with the context and shows it. reinit() later clears the store and rebuilds the container's UI.
 */
package com.pelsavia.pvapplets.actvcodes;

import com.pelsavia.pvapplets.common.UIConstants;

import java.awt.Frame;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class ActivityCodesApplication implements Application
{
    private ActivityCodesContainer m_container;

    public void init()
    {
        Properties properties = new Properties();

        // These system properties must be set, because Properties rejects a null value with
        // NullPointerException, which main() only prints.
        properties.setProperty( "ServerURL", System.getProperty( "ServerURL" ) );
        properties.setProperty( "SchedulerURL", System.getProperty( "SchedulerURL" ) );
        properties.setProperty( "UserId", System.getProperty( "UserId" ) );
        properties.setProperty( "DBId", System.getProperty( "DBId" ) );
        properties.setProperty( "Language", System.getProperty( "Language" ) );
        properties.setProperty( "Country", System.getProperty( "Country" ) );
        properties.setProperty( "Brand", System.getProperty( "Brand" ) );
        properties.setProperty( "USessionId", System.getProperty( "USessionId" ) );

        final String compress = System.getProperty( "Compress" );

        // Compress defaults to "false"; Variant is copied only when present.
        properties.setProperty( "Compress", compress == null ? "false" : compress );

        if ( System.getProperty( "Variant" ) != null )
        {
            properties.setProperty( "Variant", System.getProperty( "Variant" ) );
        }

        if ( System.getProperty( "RequestorLocale" ) == null )
        {
            // For example, Language "de" and Country "DE" give "de_DE"; an explicit
            // RequestorLocale takes precedence.
            final String locale = properties.getProperty( "Language" ) + "_" + properties.getProperty( "Country" );

            properties.setProperty( "RequestorLocale", locale );
        }
        else
        {
            properties.setProperty( "RequestorLocale", System.getProperty( "RequestorLocale" ) );
        }

        ActivityCodesContext.init( properties, this );
    }

    public void reinit()
    {
        ActivityCodesContext.getInstance().clearStore();

        // Requires buildGui() to have run; otherwise m_container is null.
        m_container.reinitGUI();
    }

    public void buildGui() throws Exception
    {
        UIConstants.getInstance().initUI();

        final JFrame frame = new JFrame( "Activity Codes" );

        frame.setDefaultCloseOperation( WindowConstants.EXIT_ON_CLOSE );

        m_container = new ProjectActivityCodesContainer();

        //give this container reference to progress updateable for
        //notification of progress bar events

        ActivityCodesContext.getInstance().setProgressUpdateable( m_container );

        //set the container, the singleton uses this to reference container API's

        ActivityCodesContext.getInstance().setContainer( m_container );

        // initGUI() runs before the container becomes the content pane and the frame is packed.
        m_container.initGUI();

        frame.setContentPane( m_container );

        frame.pack();

        frame.setExtendedState( Frame.MAXIMIZED_BOTH );
        frame.setVisible( true );
    }

    public static void main( String args[] )
    {
        try
        {
            ActivityCodesApplication app = new ActivityCodesApplication();

            app.init();

            // buildGui() needs the context that init() created.
            app.buildGui();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }
}
