package com.pelsavia.infr.db;

import javax.sql.DataSource;

/**
 * The SQLConnectionPoolMgr interface defines a Manager responsible for managing database connection pools,
 * providing pooling data sources for each configured database.
 */
public interface SQLConnectionPoolMgr
{
   /// The name of the "Methodology Management Regular Connection Pool".
   public final static String METHODOLOGY_MGMT_REGULAR_POOL = "MMR";

   /// The name of the "Project Management Transactional Task-Based Connection Pool".
   public final static String PROJECT_MGMT_TRANSACT_POOL = "PMT";

   /// The name of the "Project Management Long-Running Task-Based Connection Pool".
   public final static String PROJECT_MGMT_LONG_POOL = "PML";

   /// The name of the "Project Management Standard Task-Based Connection Pool".
   public final static String PROJECT_MGMT_REGULAR_POOL = "PMR";

   /// The version of the database expected by this server.
   public final static String DBVERSION_EXPECTED = "0700";

   /// The authentication mode of : NATIVE database security.
   public final static String AUTH_NATIVE = "NATIVE";

   /// The authentication mode of : WebSSO operating system.
   public final static String AUTH_WEBSSO = "WebSSO";

   /// The authentication mode of : LDAP external authentication.
   public final static String AUTH_LDAP = "LDAP";

   /// The database is of an unknown type, get it first!
   public final static int DBTYPE_UNINITIALIZED = -1;

   /// The database is of type : Oracle.
   public final static int DBTYPE_ORACLE = 0;

   /// The database is of type : Windows SQL-Server.
   public final static int DBTYPE_SQLSERVER = 1;

   /// The database is of type : Interbase.
   public final static int DBTYPE_INTERBASE = 2;

   
   /**
    * Retrieves the version of the expected database.
    * 
    * @return the version of the expected database.
    * 
    * @see #DBVERSION_EXPECTED
    */
   public String getExpectedDBVersion();

   /**
    * Retrieves the type of the connection with the specified identifier (generally, the database name).
    * 
    * @return the type of the connection, can be DBTYPE_UNINITIALIZED if not properly initialized.
    * 
    * @see #DBTYPE_SQLSERVER
    * @see #DBTYPE_ORACLE
    */
   public int getDBType(String sConName);

   /**
    * Returns an instance of a pooling data source for use with a configured database with the specified identifier (generally, the database name).
    * 
    * @return a connection data source, or <code>null</code> if none could be found.
    * 
    * @see #METHODOLOGY_MGMT_REGULAR_POOL
    */
   public DataSource getMMDataSource(String sConName);

   /**
    * Returns an instance of a pooling data source for use with a configured database with the specified identifier (generally, the database name).
    * 
    * @return a connection data source, or <code>null</code> if none could be found.
    * 
    * @see #PROJECT_MGMT_REGULAR_POOL
    * @see #PROJECT_MGMT_TRANSACT_POOL
    * @see #PROJECT_MGMT_LONG_POOL
    */
   public DataSource getDataSource(String sConName);

   /**
    * Returns the transactional data source for the specified identifier (generally, the database name).
    * 
    * @return the transactional data source.
    * 
    * @see #PROJECT_MGMT_TRANSACT_POOL
    */
   public DataSource getTransactionalDataSource(String sConName);

   /**
    * Returns the long-running data source for the specified identifier (generally, the database name).
    * 
    * @return the requested data source.
    * 
    * @see #PROJECT_MGMT_LONG_POOL
    */
   public DataSource getLongRunningDataSource(String sConName);

   /**
    * Retrieves the currently active, or most recently active, authentication mode for user logon. The possible result values are:
    * <ul>
    * <li> NATIVE
    * <li> WebSSO
    * <li> LDAP.
    * </ul>
    * 
    * @see #AUTH_NATIVE
    * @see #AUTH_LDAP
    * @see #AUTH_WEBSSO 
    */
   public String getAuthenticationMode(String sConName);
}
