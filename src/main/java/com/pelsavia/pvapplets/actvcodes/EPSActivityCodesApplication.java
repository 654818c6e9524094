package com.pelsavia.pvapplets.actvcodes;

import com.pelsavia.pvapplets.common.UIConstants;

import java.util.Properties;

import javax.swing.JFrame;

/**
 * Standalone entry point that runs the EPS activity codes screen in a frame, taking its settings
 * from system properties instead of applet parameters.
 */
public class EPSActivityCodesApplication implements Application {

    private ActivityCodesContainer m_container;

    /**
     * Default Constructor.
     * 
     * Application object constructor.
     */
    public EPSActivityCodesApplication() {
        // NOOP
    }

    /**
     * Initializes the application by collecting the application properties
     * and storing them in the context. This method must be called before
     * calling buildGui().
     */
    public void init() {
        // We can populate the list of app properties using System.getProperty()
        // since
        // the command-line arguments get added to system properties
        Properties properties = new Properties();
        // Properties.setProperty throws NullPointerException on a null value, so these system
        // properties must all be set or init fails.
        properties.setProperty("ServerURL", System.getProperty("ServerURL"));
        properties.setProperty("SchedulerURL", System
                .getProperty("SchedulerURL"));
        properties.setProperty("UserId", System.getProperty("UserId"));
        properties.setProperty("DBId", System.getProperty("DBId"));
        properties.setProperty("Language", System.getProperty("Language"));
        properties.setProperty("Country", System.getProperty("Country"));
        properties.setProperty("Brand", System.getProperty("Brand"));
        properties.setProperty("USessionId", System.getProperty("USessionId"));

        // Optional parameters
        String compress = System.getProperty("Compress");
        // Compress is optional and defaults to "false".
        properties.setProperty("Compress",
                (compress == null) ? "false" : compress);
        // Variant is copied only when given; otherwise no entry exists.
        if (System.getProperty("Variant") != null) {
            properties.setProperty("Variant", System.getProperty("Variant"));
        }

        if (System.getProperty("RequestorLocale") == null) {
            // Without an explicit RequestorLocale it is built from Language and Country, e.g. "en"
            // and "US" give "en_US".
            String requestorLocale = properties.getProperty("Language") + "_"
                    + properties.getProperty("Country");
            properties.setProperty("RequestorLocale", requestorLocale);
        } else {
            properties.setProperty("RequestorLocale", System
                    .getProperty("RequestorLocale"));
        }

        // Store the application properties (and application reference) in the
        // context.
        ActivityCodesContext.init(properties, this);
    }

    /**
     * Build the application GUI.
     */
    public void buildGui() throws Exception {
        UIConstants.getInstance().initUI();
        /* Create the application frame */
        final JFrame frame = new JFrame("Activity Codes");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        m_container = new EPSActivityCodesContainer();
        ActivityCodesContext.getInstance().setContainer(m_container);

        m_container.initGUI();

        frame.setContentPane(m_container);

        /* Set size and show frame */
        frame.pack();

        // Maximized after pack, so pack only sets the restored size.
        frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
        frame.setVisible(true);
    }

    /**
     * Main method that runs the application.
     * 
     * @param args
     *            Command-line arguments
     */
    public static void main(String[] args) {
        try {
            EPSActivityCodesApplication app = new EPSActivityCodesApplication();
            app.init();
            app.buildGui();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Refreshes the interface to get the recent data from the database.
     */
    public void reinit() {
        ActivityCodesContext.getInstance().clearStore();
        m_container.reinitGUI();
    }
}
