package com.pelsavia.infr.db;

/**
 * The StatementPropertyProvider interface defines the static properties available to
 * a connection wrapper statement.
 */
public interface StatementPropertyProvider
{
   /**
    * Returns the database id of the connection pool.
    * 
    * @return the database id.
    */
   public String getDatabaseId();

   /**
    * Returns the pool id of the connection pool.
    * 
    * @return the pool id.
    */
   public String getPoolId();

   /**
    * Returns the database name of the connection pool.
    * 
    * @return the name.
    */
   public String getDatabaseName();
}
