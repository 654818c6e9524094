/*
 * Fans out application change notifications. Once connected to an Application, it receives
 * database and server added, altered and deleted events and forwards each one, unchanged and in
 * list order, to the listeners in m_listeners. Subclasses attach and detach it with connect and
 * disconnect, and they manage the listener list themselves.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmti.Application;
import com.pelsavia.database.tools.dbmti.ApplicationListener;
import com.pelsavia.database.tools.dbmti.DatabaseInfo;
import com.pelsavia.database.tools.dbmti.ServerInfo;

import java.util.ArrayList;
import java.util.Collection;

public class ApplicationEventMultiplexer implements ApplicationListener {
    /**
     * Package-visible so that subclasses in this package add and remove listeners directly. An
     * ArrayList accepts the same listener twice, and that listener would then receive each event
     * twice.
     */
    Collection<ApplicationListener> m_listeners = new ArrayList<ApplicationListener>();
    
    protected void connect(Application app) {
        app.addApplicationListener(this);        
    }

    protected void disconnect(Application app) {
        app.removeApplicationListener(this);        
    }

    @Override
    public void databasesAltered(Collection<DatabaseInfo> databases) {
        // A listener that throws stops delivery to the listeners after it in the list.
        for (ApplicationListener listener : m_listeners) {
            listener.databasesAltered(databases);
        }
    }

    @Override
    public void databasesAdded(Collection<DatabaseInfo> databases) {
        for (ApplicationListener listener : m_listeners) {
            listener.databasesAdded(databases);
        }
    }

    @Override
    public void databasesDeleted(Collection<DatabaseInfo> databases) {
        for (ApplicationListener listener : m_listeners) {
            listener.databasesDeleted(databases);
        }
    }

    @Override
    public void serversAdded(Collection<ServerInfo> servers) {
        for (ApplicationListener listener : m_listeners) {
            listener.serversAdded(servers);
        }
    }

    @Override
    public void serversAltered(Collection<ServerInfo> servers) {
        for (ApplicationListener listener : m_listeners) {
            listener.serversAltered(servers);
        }
    }

    @Override
    public void serversDeleted(Collection<ServerInfo> servers) {
        for (ApplicationListener listener : m_listeners) {
            listener.serversDeleted(servers);
        }
    }

}
