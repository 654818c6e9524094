package com.pelsavia.admintool;

import com.pelsavia.infr.admin.BREAdministratorFactory;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * CustomConfigurator that captures the configuration for configuration management.
 */

public class ConfigurationManagementConfigurator implements AdminMain.CustomConfigurator {
    private final Administratable admin;
    private final ResourceBundle bundle;

    /**
     * Creates a new instance of ConfigurationManagementConfigurator.
     *
     * @param admin The admin application
     * @param rb    The resourcebundle to use
     */
    public ConfigurationManagementConfigurator(Administratable admin,
                                               ResourceBundle rb) {
        this.admin = admin;
        bundle = rb;
    }

    /**
     * Capture the configuration and report success.
     *
     * @param tree   The JTree to use
     * @param dmtn   The node in the tree to configure
     * @return Always false
     * @see AdminMain.CustomConfigurator#configure(javax.swing.JTree,javax.swing.tree.DefaultMutableTreeNode)
     */
    public boolean configure(JTree tree, DefaultMutableTreeNode dmtn) {
        try
        {
            // Any failure, including a failed dialog, goes to the host's exception handler.
            BREAdministratorFactory.getBREAdministrator().ocmCollection();
            JOptionPane.showMessageDialog(null, bundle.getString("MSG_CAPTURE_CONFIG_SUCCESS"), bundle.getString("APP_TITLE2"), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            admin.handleException(ex);
        }

        // Always returns false, whether or not the capture succeeded.
        return false;
    }

    /**
     * Get the name to use for the menu item.
     *
     * @return The name
     */
    public String getMenuName() {
        return bundle.getString("MENU_CAPTURE_CONFIGURATION");
    }

    /**
     * Get the type of configuration supported.
     *
     * @return The configuration type (always AdminMain.ConfigurationType.BRE).
     */
    public AdminMain.ConfigurationType getSupportedConfigurationType() {
        return AdminMain.ConfigurationType.BRE;
    }

    /**
     * Configurable only when not running standalone.
     *
     * @return T/F for whether the tool is not standalone
     */
    public boolean isConfigurable() { return !admin.isStandalone(); }
}
