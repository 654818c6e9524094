/*
 * Tests the connection to a content repository from the admin tree. configure walks the child
 * settings of the selected folder node and checks the URL scheme against the static allowed set.
 * It collects URL, user name and encrypted password into a map and passes that map to the
 * administrator's testConnection. Every outcome, including a thrown exception, is shown in a
 * message dialog, and configure returns false on all paths.
 */
package com.pelsavia.admintool;

import com.pelsavia.infr.admin.BREAdministratorFactory;
import com.pelsavia.infr.admin.common.AbstractNode;
import com.pelsavia.infr.admin.common.FolderNode;
import com.pelsavia.common.PasswordCipher;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public class ContentRepositoryConfigurator
  implements AdminMain.CustomConfigurator
{
  private final ResourceBundle messages;
  /**
   * Filled once by the static block at the end of the class; entries include the trailing "://"
   * because configure compares them against url.substring(0, protocolPos + 3).
   */
  private static final Set<String> allowedProtocols = new HashSet<>();

  public ContentRepositoryConfigurator(Administratable adminParams, ResourceBundle messages)
  {
    this.messages = messages;
  }

  @Override
  public boolean configure(JTree tree, DefaultMutableTreeNode selectedNode)
  {
    try
    {
      String url = "";
      String userName = "";
      String password = "";
      Map<String, String> params = new HashMap<>();
      // Each child of the folder is a setting whose name is its actual value and whose value sits
      // in its own first child; other names are ignored, and a repeated name overwrites the
      // earlier map entry.
      FolderNode repoNode = (FolderNode)selectedNode.getUserObject();
      int numChildren = repoNode.getChildCount();
      for (int childIndex = 0; childIndex < numChildren; childIndex++)
      {
        AbstractNode childNode = repoNode.getChildAt(childIndex);
        String nodeName = childNode.getActualValue();
        if ("URL".equals(nodeName)) {
          url = childNode.getChildAt(0).getActualValue();

          int protocolPos = url.indexOf("://");
          if (protocolPos < 0) {
            JOptionPane.showMessageDialog(null, this.messages.getString("MSG_INVALID_CR_URL"));

            return false;
          }

          String protocol = url.substring(0, protocolPos + 3);
          if (!(allowedProtocols.contains(protocol))) {
            JOptionPane.showMessageDialog(null, this.messages.getString("MSG_INVALID_CR_URL"));

            return false;
          }

          // the embedded protocol prefix is not passed on, only the remaining location
          if (url.startsWith("embedded://"))
            url = url.substring("embedded://".length()).trim();

          params.put("URL", url);
        }
        else if ("DatabaseUserName".equals(nodeName)) {
          userName = childNode.getChildAt(0).getActualValue();

          params.put("UserName", userName);
        }
        else if ("DatabasePassword".equals(nodeName)) {
          // The password is read in its user-readable form, but the map receives the
          // PasswordCipher.encryptWrapped result.
          password = childNode.getChildAt(0).getUserReadableValue();

          params.put("Password", PasswordCipher.encryptWrapped(password));
        }

      }

      // Fewer than three entries means one of the URL, user name or password settings was absent;
      // all three keys can be present with an empty url after the embedded prefix is stripped,
      // hence the second test.
      if (params.size() < 3)
      {
        JOptionPane.showMessageDialog(null, this.messages.getString("ERR_URL_SECTION_NOT_POPULATED"));
      }
      else if (url.length() > 0)
      {
        BREAdministratorFactory.getBREAdministrator().testConnection(params);

        JOptionPane.showMessageDialog(null, this.messages.getString("MSG_CONNTEST_SUCCESS"));
      }
      else {
        JOptionPane.showMessageDialog(null, this.messages.getString("ERR_URL_SECTION_NOT_POPULATED"));
      }

      return false;
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(null, 
        MessageFormat.format(this.messages.getString("MSG_CONNTEST_FAILED"), new Object[] { ex.getMessage() }));
    }
    return false;
  }

  @Override
  public boolean isConfigurable()
  {
    return true;
  }

  @Override
  public String getMenuName() {
    return this.messages.getString("MENU_TESTCONNECTION");
  }
  
  @Override
  public AdminMain.ConfigurationType getSupportedConfigurationType()
  {
	return AdminMain.ConfigurationType.ALL;
  }

  static
  {
    allowedProtocols.add("embedded://");
    allowedProtocols.add("jndi://");
    allowedProtocols.add("rmi://");
  }
}
