package com.pelsavia.admintool;

import com.pelsavia.infr.admin.common.AbstractNode;
import com.pelsavia.infr.admin.common.FolderNode;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Custom tree model for the configuration tree.
 */
public class ConfigTreeModel extends DefaultTreeModel
{
	AdminMain main;
		
	public ConfigTreeModel(TreeNode root, AdminMain main)
	{
		super(root);
		this.main = main;
	}

	/**
	 * Messaged when the user has altered the value for the item identified
     * by path to newValue. A changed, non-duplicate value is stored and the
     * node is marked as changed.
	 *  
	 * @param path	path to the node that the user has altered
	 * @param newValue	the new value from the TreeCellEditor
	 */
	@Override
	public void valueForPathChanged(TreePath path, Object newValue)
	{
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getLastPathComponent();
		if (node == null)
			return;
		
		FolderNode folder = (FolderNode)node.getUserObject();
		if (folder == null)
			return;
	
		String oldValue = folder.getValueOnly();
		// An unchanged value does nothing. A null newValue throws at toString.
		if (oldValue == null || (oldValue.compareTo(newValue.toString()) != 0))
		{
			String newString = newValue.toString();
			// A duplicate key is dropped silently: nothing is stored and the node is not marked
			// changed.
			if (!main.isDuplicateKey(folder, newString))
			{
				// Set the actual value.
				AbstractNode valueNode = folder.getChildAt(0);
				// The edit is stored on the first child, not on the folder itself.
				valueNode.setUserReadableValue(newString);
				main.markNodeChanged(node, true);
			}
		}
	}
}
