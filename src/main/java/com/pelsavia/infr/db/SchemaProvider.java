package com.pelsavia.infr.db;

/**
 * Provides the database schema value.
 */
public interface SchemaProvider
{
   /**
    * Returns the value representing the schema.
    *
    * @return the schema value
    **/
   public String getSchema();
}
