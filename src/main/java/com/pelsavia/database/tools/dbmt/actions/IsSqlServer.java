/*
 * Filters actions so they apply only to servers whose type is SQL Server, by comparing the
 * server's type with ServerType.SQLSERVER.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.tools.dbmti.ServerInfo;
import com.pelsavia.database.tools.dbmti.actions.ActionFilter;

public class IsSqlServer implements ActionFilter<ServerInfo> {

	/**
	 * @see ActionFilter#appliesToContext(Object)
	 */
	public boolean appliesToContext(final ServerInfo context) {		
		return context.getType() == ServerType.SQLSERVER;
	}

}
