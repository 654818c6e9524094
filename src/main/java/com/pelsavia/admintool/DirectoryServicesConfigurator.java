/*
 * Tests a directory-service connection from the admin tree. configure turns the selected folder
 * node's settings into a map with extractDirectoryConnectionInformation and passes it to the
 * administrator's testDirectoryConnection. It then shows success, or the PhoenixException message,
 * in a dialog titled with the menu name. It returns false whether or not the test succeeds, and is
 * offered only for the BRE configuration type.
 */
package com.pelsavia.admintool;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.admin.BREAdministratorFactory;
import com.pelsavia.infr.admin.common.AbstractNode;
import com.pelsavia.infr.admin.common.FolderNode;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public class DirectoryServicesConfigurator
  implements AdminMain.CustomConfigurator
{
  private final ResourceBundle messages;

  public DirectoryServicesConfigurator(Administratable adminParams, ResourceBundle messages)
  {
    this.messages = messages;
  }

  @Override
  public boolean configure(JTree tree, DefaultMutableTreeNode selectedNode) {
    // The map is built before the try block, and only PhoenixException is caught, so a failure
    // while reading the tree or any other exception from the test reaches the caller instead of a
    // dialog.
    Map<String, String> dirInfo = extractDirectoryConnectionInformation((FolderNode)selectedNode.getUserObject());
    try
    {
      BREAdministratorFactory.getBREAdministrator().testDirectoryConnection(dirInfo);

      JOptionPane.showMessageDialog(null, this.messages.getString("MSG_CONNTEST_SUCCESS"), 
        this.messages.getString("MENU_TESTCONNECTION"), JOptionPane.INFORMATION_MESSAGE);
    }
    catch (PhoenixException ex)
    {
      JOptionPane.showMessageDialog(null, 
        MessageFormat.format(this.messages.getString("MSG_CONNTEST_FAILED"), new Object[] { ex.getMessage() }), 
        this.messages.getString("MENU_TESTCONNECTION"), JOptionPane.ERROR_MESSAGE);
    }

    return false;
  }
  
  @Override
  public String getMenuName()
  {
    return this.messages.getString("MENU_TESTCONNECTION");
  }
  
  @Override
  public AdminMain.ConfigurationType getSupportedConfigurationType()
  {
	return AdminMain.ConfigurationType.BRE;
  }

  @Override
  public boolean isConfigurable()
  {
    return true;
  }

  /**
   * Keeps only the six known setting names, each valued by its node's first child; absent settings
   * become missing keys, and a repeated name keeps the last value. Credentials is read in its
   * user-readable form, the other five in their actual form.
   */
  public Map<String, String> extractDirectoryConnectionInformation(FolderNode folder) {
    Map<String, String> dirInfo = new HashMap<>();
    int childCount = folder.getChildCount();
    for (int index = 0; index < childCount; index++) {
      AbstractNode child = folder.getChildAt(index);
      String name = child.getActualValue();
      if ("ContextFactory".equals(name)) {
        dirInfo.put("ContextFactory", child.getChildAt(0).getActualValue());

        continue;
      }
      if ("ContextProviderURL".equals(name)) {
        dirInfo.put("ContextProviderURL", child.getChildAt(0).getActualValue());

        continue;
      }
      if ("Credentials".equals(name)) {
        dirInfo.put("Credentials", child.getChildAt(0).getUserReadableValue());

        continue;
      }
      if ("Principal".equals(name)) {
        dirInfo.put("Principal", child.getChildAt(0).getActualValue());

        continue;
      }
      if ("Lookup".equals(name)) {
        dirInfo.put("Lookup", child.getChildAt(0).getActualValue());

        continue;
      }
      if ("SecurityLevel".equals(name)) {
        dirInfo.put("SecurityLevel", child.getChildAt(0).getActualValue());
      }
    }

    return dirInfo;
  }
}
