/*
 * Applet variant without tabs. init() builds the ActivityCodesContext from the applet parameters,
 * and each start() creates a new project container, registers it and the applet with the context,
 * and makes it the content pane. stop() removes the container and discards the context, and the
 * next start() re-creates the context first.
 */
package com.pelsavia.pvapplets.actvcodes;

import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.pmapp.AppletBase;

public class ActivityCodesApplet extends AppletBase implements Application
{
    private static final long serialVersionUID = -3174740235733025372L;

    private static final String MODE = "Mode";

    private ActivityCodesContainer m_container;

    private boolean m_contextCleared = false;

    public void start()
    {
        try
        {
            super.start();

            // An applet gets start() again after stop() without a new init(), so the context that
            // stop() cleared is rebuilt here.
            if ( m_contextCleared )
            {
                ActivityCodesContext.init( m_params, this );
                ActivityCodesContext.getInstance().setProgressUpdateable( this );
                m_contextCleared = false;
            }

            m_container = new ProjectActivityCodesContainer();

            ActivityCodesContext.getInstance().setContainer( m_container );
            ActivityCodesContext.getInstance().setActivityCodesApplet( this );

            setContentPane( m_container );

            m_container.initGUI();
            m_container.fixForTabKeys();
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
        }
    }

    public void confirmSave()
    {
        if ( m_container != null )
        {
            m_container.confirmSave();
        }
    }

    public void reinit()
    {
        ActivityCodesContext.getInstance().clearStore();
        m_container.reinitGUI();
    }

    public void init()
    {
        m_displayProgressBar = false;

        this.callJSMethod( "resizeApplet", null );

        super.init();

        UIConstants.getInstance().initUI();

        m_params.put( ActivityCodesApplet.MODE, this.getParameter( ActivityCodesApplet.MODE ) );

        ActivityCodesContext.init( m_params, this );

        ActivityCodesContext.getInstance().setProgressUpdateable( this );

        // The page's download message is hidden only after the context is ready.
        this.callJSMethod( "CB_hideDownloadMessage", null );
    }

    public void stop()
    {
        // Requires start() to have built m_container. The next start() builds a new container
        // rather than reusing this one.
        this.getContentPane().remove( m_container );

        m_container.removeAll();

        ActivityCodesContext.getInstance().clearStore();
        ActivityCodesContext.clearInstance();
        m_contextCleared = true;

        super.stop();
    }
}
