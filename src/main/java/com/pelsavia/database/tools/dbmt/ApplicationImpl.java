package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.common.DynamicClassLoader;
import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmti.ActionClass;
import com.pelsavia.database.tools.dbmti.Application;
import com.pelsavia.database.tools.dbmti.ApplicationListener;
import com.pelsavia.database.tools.dbmti.DatabaseInfo;
import com.pelsavia.database.tools.dbmti.ProductInfo;
import com.pelsavia.database.tools.dbmti.ServerInfo;
import com.pelsavia.database.tools.dbmti.actions.ParameterizedJobFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;

/**
 * Holds the global state of dbmt that can be persisted and read in between
 * invocations and is global to all instances of the application. It is not
 * specific to a single instance of the application, but rather the state
 * shared across all instances of the program (ui components, database, 
 * schema).
 */
public class ApplicationImpl
 implements
 	ApplicationEventSource,
 	Application,
 	ExtentionLoadedListener
{
  /** Listeners notified of changes in the application state. */
  private final Collection<ApplicationListener> 
    m_listeners;
  
  /** Collection of server definitions that DBMT can connect to. */
  private final Collection<ServerInfo> m_serverCollection;
  
  /** Map for each server lookup that fetches the databases available on the server. */
  private final Map<ServerInfo, Collection<DatabaseInfo>> m_databaseMap;
  
  /** Global state of the loaded schema information. */
  private final SchemaMap m_schemaMap;
  
  /** Global state of the installed product information. */
  private final SuiteMap m_suiteMap;
  
  private
    ApplicationImpl()
  {
    m_listeners = new ArrayList<ApplicationListener>();
    // A hash set, so a server that is equal to one already present is not stored twice.
    m_serverCollection = new HashSet<ServerInfo>();
    m_databaseMap = new HashMap<ServerInfo, Collection<DatabaseInfo>> ();
    m_schemaMap = new SchemaMap();
    m_suiteMap = new SuiteMap();
    
    // The partly built instance registers itself as a listener during construction, so extension
    // callbacks may reach it before createApplication returns.
    ExtentionManager.inst().addListener(ApplicationImpl.this);
  }
  
  /**
   * Creates an instance of the application.
   */
  public static ApplicationImpl
    createApplication()
  {
    return new ApplicationImpl();
  }
  
  /**
   * Add an application wide event listener for changes in state of the application - add a server, or remove a server, for example.
   * 
   * @param listener
   */
  public synchronized void 
    addApplicationListener(
      ApplicationListener listener)
  {
    if (m_listeners.contains(listener)) return;
    
    m_listeners.add(listener);
  }
  
  /**
   * Remove an application wide event listener from the application.
   * 
   * @param listener
   */
  public synchronized void 
    removeApplicationListener(
      ApplicationListener listener)
  {
    m_listeners.remove(listener);
  }
  
  /**
   * Add a list of server information objects to the application, notify application listeners that the servers have been added to the application.
   * 
   * @param collection collection of server info objects (to add).
   */
  public void
    addServers(
      Collection<ServerInfo> collection)
  {
    Collection<ApplicationListener> listeners;
    
    synchronized (this)
    {
      // Adding a server that is already known resets its database set to empty.
      m_serverCollection.addAll(collection);
      
      for (ServerInfo connection : collection)
      {
        m_databaseMap.put(connection, new HashSet<DatabaseInfo>());
      }
      
      listeners = new ArrayList<ApplicationListener>(m_listeners);
    }
    
    // Like filterDatabases, this loops over a copy of the listener list after the lock is released.
    for (ApplicationListener listener : listeners)
    {
      listener.serversAdded(collection);
    }
  }
  
  /**
   * Commits a server altered event.
   * 
   * @param info
   */
  public void
    serverStateChanged(
      ServerInfo info)
  {
    Collection<ServerInfo> alteredServer;
    
    alteredServer = new HashSet<ServerInfo>();
    
    alteredServer.add(info);
    
    Collection<ApplicationListener> listeners;
    
    synchronized (this)
    {
      listeners = new ArrayList<ApplicationListener>(m_listeners);
    }
    
    for (ApplicationListener listener : listeners)
    {
      listener.serversAltered(alteredServer);
    }
  }
  
  /**
   * Removes a set of servers from the application.
   *  
   * @param connections connections to remove from the application.
   */
  public void deleteServers(
    Collection<ServerInfo> connections)
  {
    Collection<ApplicationListener> listeners;

    synchronized (this)
    {
      m_serverCollection.removeAll(connections);

      for (ServerInfo connection : connections)
      {
        m_databaseMap.remove(connection);
      }

      listeners = new ArrayList<ApplicationListener>(m_listeners);
    }

    for (ApplicationListener listener : listeners)
    {
      listener.serversDeleted(connections);
    }
  }
  
  /**
   * Returns an iterator for all the server information objects provided to the application.
   * 
   * @return
   */
  public Iterable<ServerInfo>
    getConnections()
  {
    return m_serverCollection;
  }
 
  /**
   * {@inheritDoc}
   */
  public synchronized Iterable<DatabaseInfo>
    getDatabases(
      ServerInfo server)
  {
    Collection<DatabaseInfo>
      databases_on_server;
    
    databases_on_server = m_databaseMap.get(server);

    Collection<DatabaseInfo> 
      list;
    
    list = new ArrayList<DatabaseInfo>();
    
    if (databases_on_server != null)
    {
      list.addAll(databases_on_server);
    }
    
    return list;
  }

  /**
   * Hooks for filterDatabases: the container filter checks a database against its server's current
   * set, the database filter checks the database alone, the collection op changes the stored set,
   * and the listener op notifies a listener.
   */
  public interface ContainerFilter
  {
    public boolean test(Collection<DatabaseInfo> source, DatabaseInfo addition);
  }
  
  public interface DatabaseFilter
  {
    public boolean test(DatabaseInfo addition);
  }

  public interface CollectionOp
  {
    public void doOp(Collection<DatabaseInfo> host, Collection<DatabaseInfo> addition);
  }
  
  public interface ListenerOp
  {
    public void doOp(ApplicationListener listener, Collection<DatabaseInfo> additions);
  }
  
  /**
   * Grouping and the collection change happen under the lock; listeners are called after it is
   * released, on a copy of the list, so a callback can safely call back into this object.
   */
  public void
    filterDatabases(
      Iterable<DatabaseInfo> databases,
      ContainerFilter container_filter,
      DatabaseFilter database_filter,
      ListenerOp listener_op,
      CollectionOp collection_op)
  {
    Map<ServerInfo, Collection<DatabaseInfo>> 
      collections = new HashMap<ServerInfo, Collection<DatabaseInfo>>();

    Collection<DatabaseInfo> aggregate = new ArrayList<DatabaseInfo>();
    
    Collection<ApplicationListener> listeners; 
    
    listeners = new ArrayList<ApplicationListener>();
    
    synchronized (this)
    {
      for (DatabaseInfo database : databases)
      {
        ServerInfo server = database.getServer();
        
        Collection<DatabaseInfo> 
          existing_databases;
        
        existing_databases = m_databaseMap.get(server);
        
        // Databases whose server is no longer registered are skipped quietly.
        if (existing_databases == null) continue; // server has been removed
        
        if (container_filter.test(existing_databases, database))
        {
          if (database_filter.test(database))
          {
          
            Collection<DatabaseInfo> 
              collection;
          
            if ( ! collections.containsKey(database.getServer()))
            {
              collections.put(database.getServer(), new HashSet<DatabaseInfo>());
            }
          
            collection = collections.get(database.getServer());
          
            collection.add(database);
          }
        }
      }

      for (Map.Entry<ServerInfo, Collection<DatabaseInfo>> entry : collections.entrySet())
      {
        // Each server's stored set is changed once with all of its accepted databases.
        collection_op.doOp(m_databaseMap.get(entry.getKey()), entry.getValue());
    
        aggregate.addAll(entry.getValue());
      }
    
      listeners.addAll(m_listeners);
    }
    
    for (ApplicationListener listener : listeners)
    {        
      // Every listener receives the same combined collection covering all servers, not one call
      // per server.
      listener_op.doOp(listener, aggregate);
    }
  }
  
  /**
   * Adds a collection of databases to the application if the database meets certain filtering criteria.
   * 
   * The collection of databases added will not contain duplicates.
   * 
   * @param info
   * @param databases
   */
  public void 
    addDatabases(
      final ServerInfo info, 
      Collection<DatabaseInfo> databases)
  {
    ContainerFilter
      container_filter = new ContainerFilter()
    {
      public boolean 
        test(
          Collection<DatabaseInfo> source, 
          DatabaseInfo addition)
      {
        return ! source.contains(addition);
      }      
    };
    
    DatabaseFilter
      database_filter = new DatabaseFilter()
    {
      public boolean 
        test(
          DatabaseInfo database)
      {
        // Only names already fully upper case pass: "PMDB" is accepted and "pmdb" is skipped.
        return database.getName().toUpperCase().equals(database.getName());
      }
    };
    
    CollectionOp
      collection_op = new CollectionOp()
    {
      public void 
        doOp(
          Collection<DatabaseInfo> listeners, 
          Collection<DatabaseInfo> databases)
      {
        listeners.addAll(databases);
      }        
    };
    
    filterDatabases(databases, container_filter, database_filter, 
        new ListenerOp()
    {
      public void doOp(ApplicationListener listener,
          Collection<DatabaseInfo> databases)
      {
        // Runs once per listener, outside the lock; the databases were already added by
        // collection_op.
        listener.databasesAdded(databases);
      }
    }, collection_op);
  }

  /**
   * Delete a collection of databases from the application, announce the databases are 
   * removed to the application listeners.
   * 
   * @param databases databases to remove from their corresponding servers.
   */
  public void 
    deleteDatabases(
      Iterable<DatabaseInfo> databases)
  {
    ContainerFilter
      container_filter = new ContainerFilter()
    {
      public boolean 
        test(
          Collection<DatabaseInfo> source, 
          DatabaseInfo addition)
      {
        // Only databases currently recorded are removed and reported, so unknown ones produce no
        // event.
        return source.contains(addition);
      }      
    };
    
    DatabaseFilter
      database_filter = new DatabaseFilter()
    {
      public boolean 
        test(
          DatabaseInfo database)
      {
        return true;
      }
    };
    
    CollectionOp
      collection_op = new CollectionOp()
    {
      public void 
        doOp(
          Collection<DatabaseInfo> listeners, 
          Collection<DatabaseInfo> databases)
      {
        listeners.removeAll(databases);
      }        
    };
    
    filterDatabases(databases, container_filter, database_filter, 
        new ListenerOp()
    {
      public void 
        doOp(
          ApplicationListener listener, 
          Collection<DatabaseInfo> databases)
      {
        listener.databasesDeleted(databases);
      }        
    }, collection_op);
  }
  
  /*
   * (non-Javadoc)
   * @see com.pelsavia.database.tools.dbmt.ExtentionLoadedListener#onExtentionLoaded(com.pelsavia.database.tools.dbmt.ExtentionManager)
   */
  public void onExtentionLoaded(ExtentionManager extention_manager)
  {
    for (String resource : extention_manager.getExtentionResources("strings"))
    {
      StringLocalizer.importStrings(resource);
    }
    
    for (String resource : extention_manager.getExtentionResources("actions"))
    {
      // Each extension's actions are merged into the shared manager; later extensions override
      // actions with the same names.
      ActionLogicManagerImpl.inst().merge(ActionLoader.loadFromResource(resource));
    }
  }

  /*
   * (non-Javadoc)
   * @see com.pelsavia.database.tools.dbmti.Application#addSchemaInfo(java.io.File)
   */
  public void
    addSchemaInfo(
      File file)
  {
    try
    {

      // Added to the class loader before the schema map reads the jar, which may need classes from
      // it.
      DynamicClassLoader.addFile(file);
      
      // The JarFile is kept by the schema map and not closed here.
      JarFile jar = new JarFile(file);
      
      m_schemaMap.add(jar);
      
      ProductInfo info = ProductInfoImpl.extractFromJarFile(file);
      
      if (info != null)
      {        
        m_suiteMap.addProductInfo(info);
      }
    } catch (IOException io)
    {
      DBMTLogger.error(Channel.USER, StringLocalizer.get("dbmt.schemaloader.unabletoloadjar", new String[] { file.getAbsolutePath() }));
    }
  }

  /**
   * Gets the list of jobs that can be executed that apply to an input schema
   * version for the specified action class.
   * 
   * @param schema_info schema version definition that the list of schema 
   * action jobs will apply to.
   * @param action_class only steps with this action class will be returned
   * 
   * @return list of jobs that can be run that apply to the input schema
   */
  public List<ParameterizedJobFactory<?>> 
    getSchemaSteps(
      SchemaInfo schema_info,
      ActionClass action_class)
  {
    return m_schemaMap.get(schema_info, action_class);
  }
  
  /*
   * (non-Javadoc)
   * @see com.pelsavia.database.tools.dbmti.Application#getSuiteInfo(com.pelsavia.database.common.ProductSuiteType)
   */
  public List<ProductInfo>
    getSuiteInfo(
      ProductSuiteType type)
  {
    return m_suiteMap.getAvailableSuites(type);
  }
  
  public ProductInfo getCurrentSuiteInfo(
    ProductSuiteType type)
  {
    List<ProductInfo>
      collection;
    
    collection = getSuiteInfo(type);
    
    if (collection == null) return null;
    
    ProductInfo prod = null;
    
    for (ProductInfo info : collection)
    {
      // Keeps the highest version, using the version type's compareTo; on a tie the first one in
      // the list wins, and an empty list returns null.
      if (prod == null || prod.getVersion().compareTo(info.getVersion()) < 0)
      {
        prod = info;
      }
    }
    
    return prod;
  }
}
