/*
 * Runs a connection test for an event queue node in the admin tree. configure first asks whether a
 * test message should be included. It then collects directory settings from the DirectoryServices
 * folder found three levels above the node, and queue settings from the node's own children. With
 * these it asks the BRE administrator to test the directory connection and then the event queue
 * connection, and reports success or the failure message in a dialog. It never edits the tree, so
 * configure always returns false.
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

public class EventConfigurator
  implements AdminMain.CustomConfigurator
{
  public EventConfigurator(final Administratable admin,
                           final ResourceBundle bundle)
  {
    this._bundle = bundle;
  }
  
  /**
   * Pressing No or closing the dialog both give a result other than YES_OPTION, so in either case
   * the queue test runs without a test message.
   */
  public boolean configure(final JTree tree, final DefaultMutableTreeNode dmtn)
  { 
    int result = JOptionPane.showConfirmDialog(null,
                                               _bundle.getString("MSG_EVENT_INCLUDE_TEST_MESSAGE"),
                                               _bundle.getString("MENU_TESTCONNECTION"),
                                               JOptionPane.YES_NO_OPTION);
    
    FolderNode eventNode = (FolderNode)dmtn.getUserObject();
    Map<String, String> dirInfo = extractDirectoryConnectionInformation(getDirectoryServicesNode(eventNode));
    Map<String, String> eQInfo = extractEventQueueInformation(eventNode);
    
    try
    {
      // The queue test runs only if the directory test did not throw, and both tests receive the
      // same dirInfo.
      BREAdministratorFactory.getBREAdministrator().testDirectoryConnection(dirInfo);
      BREAdministratorFactory.getBREAdministrator().testEventQueueConnection(dirInfo, eQInfo,
                                                                             (result == JOptionPane.YES_OPTION));
      JOptionPane.showMessageDialog(null, _bundle.getString("MSG_CONNTEST_SUCCESS"), 
                                    _bundle.getString("MENU_TESTCONNECTION"), 
                                    JOptionPane.INFORMATION_MESSAGE);
    }
    catch(PhoenixException ex)
    {
      // The exception text fills the first placeholder of the MSG_CONNTEST_FAILED pattern.
      JOptionPane.showMessageDialog(null, 
                                    MessageFormat.format(_bundle.getString("MSG_CONNTEST_FAILED"),
                                                         ex.getMessage()),
                                    _bundle.getString("MENU_TESTCONNECTION"), 
                                    JOptionPane.ERROR_MESSAGE);
    }
    return false;
  }

  /**
   * Each child whose actual value is one of the two known keys contributes the actual value of its
   * own first child under that key. Other children are skipped, a repeated key keeps the last
   * value, and a key with no matching child is simply absent from the map.
   */
  public Map<String, String> extractEventQueueInformation(FolderNode en)
  {
    final Map<String, String> eQInfo = new HashMap<String, String>();
    final int numChildren = en.getChildCount();
    for (int i=0; i<numChildren; i++)
    {
      AbstractNode node = en.getChildAt(i);
      final String nodeName = node.getActualValue();
      
      if ("QueueConnectionFactory".equals(nodeName))
        // then lets get its child value.
        eQInfo.put("QueueConnectionFactory", node.getChildAt(0).getActualValue());        
      else if ("QueueDestination".equals(nodeName))
        // then lets get its child value.
        eQInfo.put("QueueDestination", node.getChildAt(0).getActualValue());        
    }
    return eQInfo;
  }
  
  
  /**
   * Works like extractEventQueueInformation for six directory keys, except Credentials, which
   * takes the user-readable value of its child instead of the actual value.
   */
  public Map<String, String> extractDirectoryConnectionInformation(FolderNode ds)
  {
    final Map<String, String> dirInfo = new HashMap<String, String>();
    final int childCount = ds.getChildCount();
    for (int i=0; i<childCount; i++)
    {
      AbstractNode node = ds.getChildAt(i);
      final String name = node.getActualValue();
      if ("ContextFactory".equals(name))
        dirInfo.put("ContextFactory", node.getChildAt(0).getActualValue());
      else if ("ContextProviderURL".equals(name))
        dirInfo.put("ContextProviderURL", node.getChildAt(0).getActualValue());
      else if ("Credentials".equals(name))
        dirInfo.put("Credentials", node.getChildAt(0).getUserReadableValue());
      else if ("Principal".equals(name))
        dirInfo.put("Principal", node.getChildAt(0).getActualValue());
      else if ("Lookup".equals(name))
        dirInfo.put("Lookup", node.getChildAt(0).getActualValue());
      else if ("SecurityLevel".equals(name))
        dirInfo.put("SecurityLevel", node.getChildAt(0).getActualValue());
    }
    
    return dirInfo;
  }
  
  public FolderNode getDirectoryServicesNode(FolderNode eventNode)
  {
    // Assumes the event node sits exactly three levels below the configuration folder; if the
    // ancestor at that level is not a FolderNode, the cast throws ClassCastException.
    FolderNode configNode = (FolderNode)eventNode.getParent().getParent().getParent();
    int children = configNode.getChildCount();
    for (int i=0; i<children; i++)
    {
      if ("DirectoryServices".equals(configNode.getChildAt(i).getActualValue()))
        return (FolderNode)configNode.getChildAt(i);
    }
    // Thrown when no child of that folder is named DirectoryServices. configure calls this method
    // before its try block, so the exception propagates to the caller of configure.
    throw new RuntimeException("Directory Services node not found, configuration is corrupt.");
  }

  public String getMenuName()
  {
    return _bundle.getString("MENU_TESTCONNECTION");
  }

  public AdminMain.ConfigurationType getSupportedConfigurationType()
  {
    return AdminMain.ConfigurationType.BRE;
  }

  public boolean isConfigurable()
  {
    return true;
  } 
  private final ResourceBundle _bundle;
}
