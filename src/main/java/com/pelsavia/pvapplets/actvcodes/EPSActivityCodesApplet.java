package com.pelsavia.pvapplets.actvcodes;

import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.pmapp.AppletBase;

/**
 * EPS Activity Codes applet to display the EPS activity codes in a grid object
 * structure format.
 *
 */
public class EPSActivityCodesApplet extends AppletBase implements Application {
    /** Must be here, else we see a warning. */
    private static final long serialVersionUID = 6915972541033000904L;

    /** The main container panel. */
    private ActivityCodesContainer m_container;

    private boolean m_contextCleared = false;

    /**
     * {@inheritDoc}
     */
    public void start() {

        try {
            super.start();

            if (m_contextCleared) {
                ActivityCodesContext.init(m_params, this);
                ActivityCodesContext.getInstance().setProgressUpdateable(this);
                m_contextCleared = false;
            }

            m_container = new EPSActivityCodesContainer();

            ActivityCodesContext.getInstance().setContainer(m_container);

            // Never again...
            removeProgressPanel();

            // The container becomes the content pane before initGUI, so layout code can read its
            // parent's size.
            setContentPane(m_container);

            m_container.initGUI();

            /* Fix tab keys. */
            m_container.fixForTabKeys();

        } catch (Exception ex) {
            // Any startup failure is only printed; the applet stays up with whatever was built.
            ex.printStackTrace();
        }
    }

    /**
     * Confirm Save.
     */
    public void confirmSave() {
        if (m_container != null) {
            m_container.confirmSave();
        }
    }

    /**
     * Refreshes the interface to get the recent data from the database.
     */
    public void reinit() {
        ActivityCodesContext.getInstance().clearStore();
        // The cached store is cleared first so the GUI reload fetches fresh data.
        m_container.reinitGUI();
    }

    /** {@inheritDoc} */
    public void init() {
        m_displayProgressBar = true;
        // Resize request goes to the page before the base init runs.
        callJSMethod("resizeApplet", null);
        super.init();
        UIConstants.getInstance().initUI();
        ActivityCodesContext.init(m_params, this);
        ActivityCodesContext.getInstance().setProgressUpdateable(this);

        callJSMethod("CB_hideDownloadMessage", null);
    }

    /** {@inheritDoc} */
    public void stop() {
        // Detaches the container and clears the shared context so a later start begins from a new
        // instance.
        getContentPane().remove(m_container);
        m_container.removeAll();

        ActivityCodesContext.getInstance().clearStore();
        ActivityCodesContext.clearInstance();
        m_contextCleared = true;

        super.stop();

    }
}
