/*
 * Starts the users screen in two steps: init sets up the UI constants and the shared UsersContext
 * from the inherited parameters, then registers the applet on it, and start then installs and
 * reloads the container, showing any load failure in a dialog.
 */
package com.pelsavia.pvapplets.users;

import com.pelsavia.PhoenixException;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.pmapp.AppletBase;

/**
 * Applet of the users screen: starts the users context from the page parameters and shows the
 * users container.
 */
public class UsersApplet extends AppletBase
{
    private static final long serialVersionUID = 1L;

    private UsersContainer m_container;

    public void init()
    {
        super.init();
        UIConstants.getInstance().initUI();
        UsersContext.init(m_params);
        UsersContext.getInstance().setUserssApplet(this);
    }

    public void start()
    {
        super.start();
        // The container survives repeated start calls and is reused.
        if (m_container == null)
        {
            m_container = new UsersContainer();
        }
        UsersContext.getInstance().setContainer(m_container);
        setContentPane(m_container);
        try
        {
            m_container.reinitGUI();
        }
        catch (PhoenixException e)
        {
            m_container.displayExceptionDialog(e);
        }
    }
}
