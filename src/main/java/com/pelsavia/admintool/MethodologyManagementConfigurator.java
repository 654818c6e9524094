/*
 * Tests a connection with the settings held under a tree node, without changing them. configure
 * collects each child's name and leaf value into a map and passes it to the BRE administrator's
 * testConnection. It then reports success or the error in a message dialog. Password leaves are
 * encrypted from their readable value before going into the map. configure returns false on every
 * path.
 */
package com.pelsavia.admintool;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.PasswordCipher;
import com.pelsavia.infr.admin.BREAdministratorFactory;
import com.pelsavia.infr.admin.common.FolderNode;
import com.pelsavia.infr.admin.common.PasswordLeaf;
import com.pelsavia.infr.admin.common.StringLeaf;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public class MethodologyManagementConfigurator
    implements AdminMain.CustomConfigurator
{
    ResourceBundle bundle;

    public MethodologyManagementConfigurator(Administratable admin, ResourceBundle bundle_)
    {
        bundle = bundle_;
    }

    public String getMenuName()
    {
        return bundle.getString("MENU_TESTCONNECTION");
    }

    public boolean configure(final JTree tree, final DefaultMutableTreeNode dmtn)
    {
        // Keys are the child folders' actual values; with a duplicate key the later child's value
        // wins.
        Map<String, String> hm = new HashMap<>();
        int iNumChildren = dmtn.getChildCount();
        for ( int i=0; i<iNumChildren; i++)
        {
            DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) dmtn.getChildAt(i);
            FolderNode an = (FolderNode) treeNode.getUserObject();
            if (an != null)
            {
                String strActualValue = null;
                StringLeaf leaf = an.getLeafChild();
                // Password leaves are re-encrypted from their readable value instead of using the
                // stored actual value; if encryption fails, an error is shown and no test runs.
                if ( leaf instanceof PasswordLeaf )
                {
                    try
                    {
                        strActualValue = PasswordCipher.encryptWrapped(leaf.getUserReadableValue());
                    }
                    catch ( PhoenixException e1 )
                    {
                        showError(e1);
                        return false;
                    }
                }
                else
                {
                    // A child without a leaf goes into the map with a null value.
                    if (leaf != null)
                      strActualValue = leaf.getActualValue();
                }
                hm.put(an.getActualValue(), strActualValue);
            }
        }

        try
        {
            BREAdministratorFactory.getBREAdministrator().testConnection(hm);
            JOptionPane.showMessageDialog(null, bundle.getString("MSG_CONNTEST_SUCCESS"), bundle.getString("MENU_TESTCONNECTION"), JOptionPane.INFORMATION_MESSAGE);
        }
        catch (Exception e1)
        {
            showError(e1);
        }
        // False even after a successful test; nothing in the tree is modified here.
        return false;
    }

    public boolean isConfigurable()
    {
        return true;
    }

    /**
     * Falls back to toString when the exception has no message, and appends the MSG_EXCEPTION text
     * to what is shown.
     */
    private void showError(Exception e)
    {
        String strMessage = e.getMessage();
        if (strMessage == null)
        {
            strMessage = e.toString();
        }
        JOptionPane.showMessageDialog(null, strMessage +
                                      bundle.getString("MSG_EXCEPTION"), 
                                      bundle.getString("MENU_TESTCONNECTION"), 
                                      JOptionPane.ERROR_MESSAGE);
    }
    
    public AdminMain.ConfigurationType getSupportedConfigurationType()
    {
        return AdminMain.ConfigurationType.BRE;
    }

}
