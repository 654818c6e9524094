package com.pelsavia.database.tools.dbmt.dbservers.mssql;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.tools.dbmt.DatabaseInfoImpl;
import com.pelsavia.database.tools.dbmt.dbservers.SchemaTypeNotFoundError;
import com.pelsavia.database.tools.dbmti.DatabaseInfo;
import com.pelsavia.database.tools.dbmti.ServerInfo;
import com.pelsavia.database.tools.dbmti.ServerLogic;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Set;

public class SqlServerLogic extends ServerLogic
{

    @Override
    public Set<DatabaseInfo> getDatabases(ServerInfo si)
    {
        // A SQL error is only printed, so callers get the databases read so far, or an empty set,
        // and cannot tell it from a server with no databases.
        final Set<DatabaseInfo> results = new HashSet<DatabaseInfo>();
        try
        {            
            final DatabaseMetaData dmd = si.getConnection().getConnection().getMetaData();
        
            final ResultSet cats = dmd.getCatalogs();
            while(cats.next())
            {
                // Each JDBC catalog is taken as one database on the server.
                final String catName = cats.getString("TABLE_CAT");
                final DatabaseInfo di = new DatabaseInfoImpl(si,catName);
                
                results.add(di);
            }
        }
        catch(SQLException e)
        {
            e.printStackTrace();
        }
    
        return results;
    
    }
    
    /**
     * Returns the names of the databases in the server 
     */
    public static Set<String> getDatabaseNames(DatabaseConnection connection)
    {
        // On a SQL error this returns whatever names were read before it, possibly none, with no
        // error passed up.
        final Set<String> results = new HashSet<String>();
        try
        {            
            final DatabaseMetaData dmd = 
                    connection.getConnection().getMetaData();      
            final ResultSet cats = dmd.getCatalogs();
            while(cats.next())
            {
                final String catName = cats.getString("TABLE_CAT");                
                results.add(catName);
            }
        }
        catch(SQLException e)
        {
            e.printStackTrace();
        }
    
        return results;
    }
    
    /**
     * This function returns the default database directory for the OS.
     */
    static String getDefaultDirectory()
    {
        String defaultDir = "";
        // Only the "sun.desktop" property decides the platform; any other value or an unset
        // property gives the root "/".
        String ostype = System.getProperty("sun.desktop");
        
        if("windows".equals(ostype))
        {
            defaultDir = "C:\\";
        }
        else
        {
            defaultDir = "/";
        }
       
        return defaultDir;
    }
    
    /**
     * This function returns the directory part of the given path,
     * or the default directory if the path has none.
     * @param XmlPath the file path
     */
    private static String getDirectory(String XmlPath)
    {
        // Null or empty paths fall back to the platform default directory.
        if((XmlPath == null) || (XmlPath.isEmpty()))
        {
            return getDefaultDirectory();
        }
           
        // Both '/' and '\' count as separators, so Windows and Unix paths split alike.
        String[] splits = XmlPath.split("/|\\\\");
        
        // A path with no separator is a bare file name, so the default directory is used instead.
        if (splits.length < 2)
            return SqlServerLogic.getDefaultDirectory();
        
         
        // Keeps everything up to and including the last separator by cutting the length of the
        // final part; for "C:\data\x.xml" the part "x.xml" (5 chars) is cut, leaving "C:\data\".
        return XmlPath.trim().substring(0, XmlPath.length() - splits[splits.length - 1].length());
            
     }

    /**
     * This function builds the data file path for the database.
     */
    public static String setDataFileDirectory(String name, String path)
    {
        // A null name becomes empty, so the result is just the directory plus "_DAT.MDF".
        String databaseName = ((name != null) ? name.trim() : "");
        String XmlPath = ((path != null) ? path.trim() : "");
        String dataFileDirectory;
        String dataFilePath = "";
        
        dataFileDirectory = getDirectory(XmlPath);
            
        // The directory already ends with a separator or is a root, so no separator is added here.
        dataFilePath = dataFileDirectory  + databaseName + "_DAT.MDF";

       return dataFilePath;
    }


    /**
     * This function builds the log file path for the database.
     */
    public static String setLogFileDirectory(String name, String path)
    {
        String XmlPath = ((path != null) ? path.trim() : "");
        String LogfileDirectory ;
        // A null name becomes empty, giving just the directory plus "_LOG.LDF".
        String databaseName = ((name != null) ? name.trim() : "");
        String logFilePath = "";
 
        LogfileDirectory = getDirectory(XmlPath);
        
        //log file format is fixed as databaseName_LOG.LDF
        logFilePath = LogfileDirectory  + databaseName + "_LOG.LDF";
          
        return logFilePath;
    } 
    
    /**
     * This function gets the default server master database data file directory.
     * 
     * @param conn the database connection
     */
    public static String getMasterFileDirectory(DatabaseConnection conn)
    {
        String MasterFilePath;
        
        try
        {
            Statement stm = conn.getConnection().createStatement();
            
            // The master database row gives the full path of its data file, whose folder is taken
            // as the server's default data folder.
            stm.execute("select filename from sysdatabases where name = 'master'");
            
            ResultSet rs = stm.getResultSet();
            // Assumes the master row exists; the result of next() is not checked.
            rs.next();
            
            MasterFilePath = rs.getString("filename");
            // Cuts at the last backslash, so a Windows path is expected;
            // "C:\MSSQL\DATA\master.mdf" gives "C:\MSSQL\DATA".
            MasterFilePath = MasterFilePath.substring(0, MasterFilePath.lastIndexOf("\\"));
            
            return MasterFilePath;
           
        }
        catch(SQLException e)
        {
            e.printStackTrace();
        }
        
        // Null means the query failed; callers must check for it.
        return null;
     
    }
    
    /***
     * This function will get the SchemaType value
     * 
     * For ProductSuiteType.EXP:
     *    Will check the CVRT table for the username field
     * 
     * For other suite types:
     *    Will check the PREFER table for the DATABASE_VERSION field 
     *    Looks into the field to find the schema type (ie, PMDB, MMDB)
     * 
     * @param conn the database connection
     */
    private static final String SCHEMA_NAME_FIELD = "SCHEMA_NAME";
    /**
     * Takes the text of database_version before the first comma as the schema name, e.g.
     * "PMDB,8.0" gives "PMDB".
     */
    static final String PM_SCHEMATYPE_QUERY = "select substring (database_version, 1, patindex ('%,%', database_version)-1) " + SCHEMA_NAME_FIELD + " from prefer";
    static final String CM_SCHEMATYPE_QUERY = "select username " + SCHEMA_NAME_FIELD + " from cvrt";
    
    public static SchemaType getSchemaType(
                        DatabaseConnection conn,
                        ProductSuiteType suiteType)
                    throws SchemaTypeNotFoundError
    {
    	
        try
        {
            final Statement stm = conn.getConnection().createStatement();
            
            // Choose appropriate query to execute 
            // based on the suite type passed into this method
        	if( suiteType == ProductSuiteType.EXP )
        	{
        		// For Contract Management, we need to look into the CVRT 
        		// table for the username field
                stm.execute( CM_SCHEMATYPE_QUERY );
                
                // Get the resultset and grab the associated field
                final ResultSet rs = stm.getResultSet();
                if( rs.next() )
                {
                	try
        			{
        				// The username must exactly match a SchemaType constant name, case
        				// included; any failure, a null value among them, becomes
        				// SchemaTypeNotFoundError.
        				return SchemaType.valueOf( rs.getString(SCHEMA_NAME_FIELD));
        			}
        			// catch any error and rethrow a new SchemaTypeNotFoundError exception
        			catch(Throwable t)
        			{
        				// The error carries the server name rather than the database name, though
        				// the message calls it the database.
        				throw new SchemaTypeNotFoundError(conn.getServer());
        			}
                }
                else
                	throw new SchemaTypeNotFoundError(conn.getServer());
        	}
        	else
        	{
        		// For Primavera Suite, we need to look into the PREFER 
        		// table for the database_version field
                stm.execute( PM_SCHEMATYPE_QUERY );
                
                // Get the resultset and grab the associated field
                final ResultSet rs = stm.getResultSet();                
                // Only the first row is read; any other rows are ignored.
                if( rs.next() )
                {
                	// If the field returned is associated with Project Management
                	// then set the schema to PM and return it
            		if( rs.getString(SCHEMA_NAME_FIELD).equalsIgnoreCase( "PMDB" ))
            			return  SchemaType.PM;
            		// If the field returned is associated with Material Management
            		// then set the schema to MM and return it
            		else if( rs.getString(SCHEMA_NAME_FIELD).equalsIgnoreCase( "MMDB" ))
            			return SchemaType.MM;
            		// If the value returned is an unknown type then throw as 
            		// SchemaTypeNotFoundError exception
            		else
            		{
                    	// Values other than PMDB or MMDB, in any letter case, are reported as not
                    	// found.
                    	throw new SchemaTypeNotFoundError(conn.getServer());
            		}
                }
                else
                	throw new SchemaTypeNotFoundError(conn.getServer());
           }
          
       
        }
        catch(SQLException e)
        {
            e.printStackTrace();
        }
           throw new SchemaTypeNotFoundError(conn.getServer());
    }

}
