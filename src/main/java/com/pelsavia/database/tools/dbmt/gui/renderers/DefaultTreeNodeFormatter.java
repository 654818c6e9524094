/*
 * Labels a tree node with a server's or database's name and falls back to toString for any other
 * object.
 */
package com.pelsavia.database.tools.dbmt.gui.renderers;

import com.pelsavia.database.tools.dbmti.DatabaseInfo;
import com.pelsavia.database.tools.dbmti.ServerInfo;

public class DefaultTreeNodeFormatter implements ObjectToTreeNodeLabelStringFormatter
{
	public String format(Object o)
	{
		if(o instanceof ServerInfo)
			return ((ServerInfo) o).getName();
		else if(o instanceof DatabaseInfo)
			return ((DatabaseInfo) o).getName();
		
		return o.toString();
	}
}
