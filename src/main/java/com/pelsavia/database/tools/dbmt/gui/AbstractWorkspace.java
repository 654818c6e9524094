/*
 * Gives Workspace implementations empty bodies for the database and server added, altered and
 * deleted callbacks, so a subclass overrides only the events it reacts to. Being abstract, it
 * leaves the remaining Workspace methods, such as getRoot, connect and disconnect, to subclasses.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmti.DatabaseInfo;
import com.pelsavia.database.tools.dbmti.ServerInfo;

import java.util.Collection;

public abstract class AbstractWorkspace implements Workspace{

    @Override
    public void databasesAdded(Collection<DatabaseInfo> databases) {        
    }

    @Override
    public void databasesAltered(Collection<DatabaseInfo> databases) {        
    }

    @Override
    public void databasesDeleted(Collection<DatabaseInfo> databases) {
    }

    @Override
    public void serversAdded(Collection<ServerInfo> servers) {
    }

    @Override
    public void serversAltered(Collection<ServerInfo> servers) {
    }

    @Override
    public void serversDeleted(Collection<ServerInfo> servers) {
    }

  
}
