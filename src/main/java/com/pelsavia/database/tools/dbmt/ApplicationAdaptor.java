/*
 * Gives listeners a do-nothing base to subclass. The collection callbacks are empty so that
 * subclasses override only the events they care about. The single-item add and delete methods are
 * final. Each one wraps its argument in a one-element list and forwards it to its collection
 * counterpart. This means subclasses handle adds and deletes in one place, whether they come
 * singly or in batches. Alterations exist only in collection form.
 */
package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.tools.dbmti.ApplicationListener;
import com.pelsavia.database.tools.dbmti.DatabaseInfo;
import com.pelsavia.database.tools.dbmti.ServerInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ApplicationAdaptor
 implements
    ApplicationListener
{
  public void
    serversAdded(
      Collection<ServerInfo> added_servers)
  {
  }

  public void
    serversAltered(
      Collection<ServerInfo> altered)
  {
  }

  public void
    serversDeleted(
      Collection<ServerInfo> servers_removed)
  {
  }

  public final void
    serverAdded(
      ServerInfo server_info)
  {
    List<ServerInfo>
        servers_added = new ArrayList<ServerInfo>();
      
    servers_added.add(server_info);
      
    // This dispatches virtually, so a subclass override of serversAdded receives the one-server
    // list.
    ApplicationAdaptor.this.serversAdded(servers_added);
  }

  public void
    databasesAltered(
      Collection<DatabaseInfo> databases_altered)
  {
  }

  public void
    databasesDeleted(
      Collection<DatabaseInfo> databases_removed)
  {
  }

  public void
    databasesAdded(
      Collection<DatabaseInfo> databases_added)
  {
  }

  public final void
    databaseAdded(
      DatabaseInfo database_info)
  {
    List<DatabaseInfo>
        databases_added = new ArrayList<DatabaseInfo>();
      
    databases_added.add(database_info);
      
    ApplicationAdaptor.this.databasesAdded(databases_added);
  }

  public final void
    serverDeleted(
      ServerInfo server_info)
  {
    List<ServerInfo>
        servers_deleted = new ArrayList<ServerInfo>();

      servers_deleted.add(server_info);

      ApplicationAdaptor.this.serversDeleted(servers_deleted);
  }

  public final void
    databaseDeleted(
      DatabaseInfo database_info)
  {
    List<DatabaseInfo>
        databases_deleted = new ArrayList<DatabaseInfo>();

      databases_deleted.add(database_info);

      ApplicationAdaptor.this.databasesDeleted(databases_deleted);
  }
}
