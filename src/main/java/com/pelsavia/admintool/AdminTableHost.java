package com.pelsavia.admintool;

import com.pelsavia.infr.admin.common.FolderNode;

/**
 * Supplies the node being edited; ValidatedTextDocument ignores typing while getNode returns null.
 */
public interface AdminTableHost
{
	/**
	 * Returns the folder node associated with the edit model.
	 * 
	 * @return Node		The folder node.
	 */
	public FolderNode getNode();
}
