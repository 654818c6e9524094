/*
 * Starts the administration GUI: every step runs inside one task on the Swing event thread, which
 * sets the look and feel, initializes and starts Application from the classpath config, installs a
 * ServiceFactoryImpl as the shared QProxyContext, and loads two resource bundles. System
 * properties then pick one of three paths: isGetDBCfg runs SetupInfoFrame non-interactively and
 * exits, admin.mode=install opens a SetupInfoFrame, and anything else reads the meta JDBC URL
 * through MetaCfg and opens a StartupFrame. The static fields are filled inside that task, so the
 * bundles must load before the title lookup that reads them.
 */
package com.pelsavia.admintool;

import com.pelsavia.PhoenixException;
import com.pelsavia.bre.Application;
import com.pelsavia.infr.admin.MetaCfg;
import com.pelsavia.infr.q.QProxyContext;
import com.pelsavia.infr.q.ServiceFactoryImpl;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * <p>
 * Title: AdminApp
 * </p>
 * <p>
 * Description: Client Admin Application
 * </p>
 */

public class AdminApp {

    /**
     * Loaded from AdminBundle before any getString call; supplies both title keys, APP_TITLE and
     * APP_TITLE2.
     */
    private static ResourceBundle messages;
    private static ResourceBundle configBundle;
    private static String appTitle;

    /**
     * True only when admin.mode equals "install" ignoring case; decides both the title key and
     * which frame opens.
     */
    private static boolean installMode;

    public AdminApp() {
    }

    /**
     * @param args
     *            String[]
     */
    public static void main(String[] args) {
        try {
            // invokeAndWait blocks main until run returns; an exception thrown inside run arrives
            // as InvocationTargetException and is only printed below.
            EventQueue.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    // Change the LAF
                    initLookAndFeel();

                    try {
                        // Only ClassNotFoundException is caught here; Application is started
                        // before the service factory is created, initialized and made the shared
                        // instance.
                        Application.init("/com/pelsavia/admintool/adminconf.xml");
                        Application.getInstance().start();

                        QProxyContext factory = new ServiceFactoryImpl(true);
                        factory.initialize();
                        QProxyContext.setInstance(factory);
                    } catch (ClassNotFoundException cnfe) {
                        JOptionPane.showMessageDialog(null, "Failed to load class", "Primavera Administrator", JOptionPane.ERROR_MESSAGE);
                        // Exits with status 0 even though start-up failed.
                        System.exit(0);
                    }

                    try {
                        // Both bundles must be present; a missing one shows a dialog and exits
                        // with status 0, so messages is never null past this block.
                        messages = ResourceBundle.getBundle("com.pelsavia.admintool.AdminBundle");
                        configBundle = ResourceBundle.getBundle("com.pelsavia.infr.admin.configs.BRE");
                    } catch (MissingResourceException e) {
                        JOptionPane.showMessageDialog(null, "Unable to load resource bundle", "Primavera Administrator", JOptionPane.ERROR_MESSAGE);
                        System.exit(0);
                    }

                    // Set up Default Database configuration if requested
                    boolean bGetDefaultCFG = java.lang.Boolean.getBoolean("isGetDBCfg");
                    // Boolean.getBoolean is true only when the property isGetDBCfg equals "true"
                    // ignoring case; this path always ends the process, with -1 if setup throws
                    // and 0 otherwise.
                    if (bGetDefaultCFG) {
                        try {
                            SetupInfoFrame.runFromSystemProperties();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            System.exit(-1);
                        }
                        System.exit(0);
                    }

                    String strMode = null;
                    String strConsole = null;
                    String strShowHidden = null;
                    // On failure the strings stay null, which the checks below treat as normal
                    // mode with the console shown.
                    try {
                        strMode = System.getProperty("admin.mode");
                        strConsole = System.getProperty("admin.console");
                    } catch (SecurityException se) {
                        se.printStackTrace();
                    } catch (Exception e) {
                    }

                    installMode = (strMode != null && strMode.compareToIgnoreCase("install") == 0);
                    // Set only when admin.console is "n" ignoring case; any other value or no
                    // value keeps messages visible.
                    boolean bHideMessageMode = (strConsole != null && strConsole.compareToIgnoreCase("n") == 0);

                    // For example admin.mode=INSTALL selects APP_TITLE, while an unset mode
                    // selects APP_TITLE2.
                    appTitle = messages.getString((installMode ? "APP_TITLE" : "APP_TITLE2"));

                    if (installMode) {
                        try {
                            String strWorkingDir = System.getProperty("admin.workingDir");
                            String strShowMulti = System.getProperty("admin.showmulti");
                            String strShowCoal = System.getProperty("admin.showcoal");
                            String strUseODBC = System.getProperty("admin.useodbc");
                            String strCompileCommand = System.getProperty("admin.compileCommand");
                            String strShowPrecompile = System.getProperty("admin.precompile");
                            String strShowIntegrationServer = System.getProperty("admin.showIntegration");
                            String strLogFiles = System.getProperty("admin.logDir");
                            // The flags using "y" are off unless set to "y", while precompile is
                            // on unless set to "n"; an unset admin.precompile gives true.
                            boolean bShowMulti = "y".equalsIgnoreCase(strShowMulti);
                            boolean bShowCoal = "y".equalsIgnoreCase(strShowCoal);
                            boolean bUseODBC = "y".equalsIgnoreCase(strUseODBC);
                            boolean bShowPrecompile = !"n".equalsIgnoreCase(strShowPrecompile);
                            boolean bShowIntegrationServer = "y".equalsIgnoreCase(strShowIntegrationServer);

                            SetupInfoFrame sif = new SetupInfoFrame(messages, messages.getString("APP_TITLE"), strWorkingDir,
                                    strCompileCommand);
                            sif.display(bHideMessageMode, bShowMulti, bShowCoal, bUseODBC, bShowPrecompile, bShowIntegrationServer, strLogFiles);

                        } catch (Exception e) {
                            // Any failure while building or showing the setup frame is printed and
                            // the process keeps running with no frame.
                            e.printStackTrace();
                        }
                    } else {
                        MetaCfg metaCfg = new com.pelsavia.infr.admin.MetaCfg();
                        String strCaption = messages.getString("APP_TITLE2");
                        String strURL = null;
                        try {
                            // A PhoenixException here prints the trace, shows the message in a
                            // dialog titled appTitle and exits with -1.
                            strURL = metaCfg.getMetaJDBCURL();
                        } catch (PhoenixException e) {
                            e.printStackTrace();
                            JOptionPane.showMessageDialog(null, "Error accessing database:\n\n" + e.getMessage(), appTitle,
                                    JOptionPane.ERROR_MESSAGE);
                            System.exit(-1);
                            return;
                        }

                        strShowHidden = System.getProperty("admin.showhidden");
                        // Hidden items show only when admin.showhidden is "y" ignoring case.
                        boolean bShowHidden = (strShowHidden != null && strShowHidden.compareToIgnoreCase("y") == 0);
                        // The database name is parsed from the meta JDBC URL read above; metaCfg
                        // is passed on so the frame can use the same configuration.
                        StartupFrame ld = new StartupFrame(messages, configBundle, strCaption,
                                com.pelsavia.infr.admin.common.JdbcUrlParser.extractDatabaseName(strURL), bShowHidden, metaCfg);

                        // Centers horizontally and places the frame one third down; a 1920x1080
                        // screen and a 600x300 frame give x=660, y=260.
                        ld.setLocation((ld.getToolkit().getScreenSize().width - ld.getSize().width) / 2,
                                (ld.getToolkit().getScreenSize().height - ld.getSize().height) / 3);
                        ld.setVisible(true);
                    }
                }
            });
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the PlasticXP look and feel when its class loads, otherwise the system one; any
     * exception is swallowed, leaving the default look and feel.
     */
    private static void initLookAndFeel() {
        // Change the LAF
        try {
            // The returned array is discarded.
            UIManager.getInstalledLookAndFeels();

            // Prefer the JGoodies PlasticXP LAF
            if (isClassAvailable("com.jgoodies.looks.plastic.PlasticXPLookAndFeel")) {
                UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
            } else
            // Fallback to system LAF
            {
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Class.forName loads and initializes the class; it returns false when that throws
     * ClassNotFoundException or any other Exception.
     */
    private static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

}
