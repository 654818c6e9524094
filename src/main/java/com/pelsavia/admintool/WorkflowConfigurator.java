/*
 * Tests the connection for a repository folder node. It gathers the URL, UserName and Password
 * child values into a map, encrypts the password, and passes the map to the BRE administrator's
 * testConnection, reporting the outcome in a message dialog. It never changes the node and always
 * returns false.
 */
package com.pelsavia.admintool;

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

public class WorkflowConfigurator implements AdminMain.CustomConfigurator
{
	private final ResourceBundle bundle;
	
	public WorkflowConfigurator(Administratable admin, ResourceBundle bundle)
	{
		this.bundle = bundle;
	}
	
	@Override
	public boolean configure(JTree tree, DefaultMutableTreeNode node)
	{
		try
		{
			String url = "";
			String userName = "";
			String password = "";
			
			Map<String, String> parms = new HashMap<String, String>();
			FolderNode repoNode = (FolderNode)node.getUserObject();
			int numChildren = repoNode.getChildCount();
			for (int i=0; i < numChildren; i++)
			{
				AbstractNode childNode = repoNode.getChildAt(i);
				// Each child's actual value is its setting name; the setting itself is the value
				// of that child's first child.
				String nodeName = childNode.getActualValue();
				if ("URL".equals(nodeName))
				{
					url = childNode.getChildAt(0).getActualValue();
					parms.put("URL", url);
				}
				else if ("UserName".equals(nodeName))
				{
					userName = childNode.getChildAt(0).getActualValue();
					parms.put("UserName", userName);
				}
				else if ("Password".equals(nodeName))
				{
					// The readable password is taken and encrypted before it goes into the map.
					password = childNode.getChildAt(0).getUserReadableValue();
					parms.put("Password", com.pelsavia.common.PasswordCipher.encryptWrapped(password));
				}
			}
			
			// Only these three keys can ever be put, and a repeated name overwrites, so a size of
			// 3 means each was found. A folder lacking Password, for example, gives 2 and the
			// error message.
			if (parms.size() != 3)
			{
				JOptionPane.showMessageDialog(null, bundle.getString("ERR_URL_SECTION_NOT_POPULATED"));
			}
			else
			{
				BREAdministratorFactory.getBREAdministrator().testConnection(parms);
				JOptionPane.showMessageDialog(null, bundle.getString("MSG_CONNTEST_SUCCESS"));
			}
		}
		catch (Exception ex)
		{
			JOptionPane.showMessageDialog(null, MessageFormat.format(bundle.getString("MSG_CONNTEST_FAILED"), ex.getMessage()));
		}
		
		return false;
	}

	@Override
	public String getMenuName()
	{
		return bundle.getString("MENU_TESTCONNECTION");
	}

	@Override
	public boolean isConfigurable()
	{
		return true;
	}
	
	@Override
	public AdminMain.ConfigurationType getSupportedConfigurationType()
	{
		return AdminMain.ConfigurationType.BRE;
	}
}
