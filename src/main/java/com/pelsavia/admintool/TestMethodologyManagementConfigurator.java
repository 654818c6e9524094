package com.pelsavia.admintool;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.PasswordCipher;
import com.pelsavia.infr.admin.BREAdministratorFactory;
import com.pelsavia.infr.admin.common.StringLeaf;
import com.pelsavia.infr.admin.common.FolderNode;
import com.pelsavia.infr.admin.common.PasswordLeaf;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Custom configurator that tests the connection described by a node's settings.
 */
public class TestMethodologyManagementConfigurator implements AdminMain.CustomConfigurator {
	ResourceBundle		bundle;

	public TestMethodologyManagementConfigurator(ResourceBundle bundle) {
		this.bundle = bundle;
	}

	/**
	 * This method will be consulted by the admin tool to determine the menu name which should be used to present this
	 * custom configurator to the user.
	 * 
	 * @return Menu name
	 */
	@Override
	public String getMenuName() {
		return bundle.getString("MENU_TESTCONNECTION"); //$NON-NLS-1$
	}

	/**
	 * @param tree - The main configuration tree
	 * @param dmtn - Node to which the configurator is applied
	 * 
	 * @return True if the panel's tree nodes were updated (thus requiring a repaint of the tree) or false otherwise.
	 */
	@Override
	public boolean configure(JTree tree, DefaultMutableTreeNode dmtn) {
		// Collect the child settings and test the connection with them
		Map<String, String> hm = new HashMap<String, String>();

		int iNumChildren = dmtn.getChildCount();
		for (int i = 0; i < iNumChildren; i++) {
			final DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)dmtn.getChildAt(i);
			final FolderNode an = (FolderNode)treeNode.getUserObject();

			// Children without a ConfigNode are skipped; a ConfigNode without a leaf is still
			// added, with a null value.
			if (an != null) {
				String strActualValue = null;
			    final StringLeaf leaf = an.getLeafChild();
			    // Password leaves are sent encrypted from their readable value rather than in
			    // their stored form.
			    if (leaf instanceof PasswordLeaf) { //This is a password
			        try {
			            strActualValue = PasswordCipher.encryptWrapped(leaf.getUserReadableValue());
			        }
			        catch(PhoenixException e) {   
						showError(e);
						// Stops before testing if any password cannot be encrypted.
						return false;
			        }
			    }
			    else if (leaf != null) {
			        strActualValue = leaf.getActualValue();
			    }

				// A repeated key overwrites the earlier child's value.
				hm.put(an.getActualValue(), strActualValue);
			}
		}

		try {
			BREAdministratorFactory.getBREAdministrator().testConnection(hm);

			JOptionPane.showMessageDialog(null, bundle.getString("MSG_CONNTEST_SUCCESS"),
					bundle.getString("MENU_TESTCONNECTION"), JOptionPane.INFORMATION_MESSAGE); //$NON-NLS-1$ //$NON-NLS-2$
		}
		catch (Exception e) {
			showError(e);
		}
		return false;
	}

	/**
	 * @return True if this task requires configuration by the user or false otherwise.
	 */
	@Override
	public boolean isConfigurable() {
		return true;
	}

	private void showError(Exception e) {
		String strMessage = e.getMessage();
		// Falls back to toString so the dialog never shows null text.
		if (strMessage == null) {
			strMessage = e.toString();
		}
		JOptionPane.showMessageDialog(null, strMessage + bundle.getString("MSG_EXCEPTION"),
				bundle.getString("MENU_TESTCONNECTION"), JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	@Override
	public AdminMain.ConfigurationType getSupportedConfigurationType() {
		return AdminMain.ConfigurationType.BRE;
	}
}
