/*
 * Configurator that offers no action: isConfigurable reports false, configure touches nothing and
 * returns false, and it declares support for ALL configuration types.
 */
package com.pelsavia.admintool;

import java.util.ResourceBundle;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public class NullConfigurator implements AdminMain.CustomConfigurator
{
    /**
     * Both arguments are ignored; the object keeps no state.
     */
    public NullConfigurator(Administratable admin, ResourceBundle resBundle)
    {
    }

    public String getMenuName()
    {
        return ""; //NOTRANS
    }

    public boolean configure(JTree tree, DefaultMutableTreeNode dmtn)
    {
        return false;
    }

    public boolean isConfigurable()
    {
        return false;
    }

    public AdminMain.ConfigurationType getSupportedConfigurationType()
    {
        return AdminMain.ConfigurationType.ALL;
    }
}
