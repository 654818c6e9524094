/*
 * Gives per-connection lookups of tables, columns, table existence and referenced tables across
 * Oracle, SQL Server and the remaining server type. The constructor reads the connection's
 * metadata, server type and current user, then picks one schema owner by asking DatabaseHelper who
 * owns CVRT, or PREFER when CVRT is absent. getColumns and getTables use that stored owner to
 * scope their JDBC metadata lookups. tableExists builds a dialect-specific count query and runs it
 * through getOneQueryValue. getRefTables uses the DatabaseConnection passed to it rather than the
 * stored connection.
 */
package com.pelsavia.database.common;

import com.pelsavia.database.common.connection.DatabaseConnection;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * The class DataDictionary provides a utilities to query information about the table schema in a database.
 */ 
public class DataDictionary
{
    private Connection         m_conn;
    private DatabaseMetaData   m_metadata;
    /**
     * Selects the SQL dialect in tableExists; it is null when the metadata cannot be read, and
     * tableExists then returns false.
     */
    private ServerType         m_serverType;
    private String             m_currentuser;
    private String             m_tableowner;
    /**
     * Constructs a DataDictionary object.
     */
    public DataDictionary(Connection conn) throws SQLException
    {
        m_conn = conn;
        m_metadata = conn.getMetaData();
        // These fields must be set before the tableExists call below, because tableExists reads
        // m_serverType and m_conn.
        m_serverType = DatabaseHelper.getServerType(conn);
        m_currentuser = DatabaseHelper.getCurrentSchema(conn);
        String verTab = "CVRT";
        // When CVRT is not found, the owner is taken from PREFER instead.
        if (!tableExists("CVRT"))
        {
            verTab = "PREFER";
        }
        m_tableowner = DatabaseHelper.getTableOwner(m_conn, verTab);
        // An empty owner means the lookup found no row or failed, so SQL Server falls back to dbo
        // and the other server types fall back to the connected user.
        if (m_tableowner.length() == 0)
        {
            if (m_serverType == ServerType.SQLSERVER)
                m_tableowner = "dbo";
            else
                m_tableowner = m_currentuser;
        }
    }

    public ArrayList<String> getColumns(String tablename) throws SQLException
    {
        ArrayList<String> st = new ArrayList<String>();
        // No catalog filter, the stored owner as the schema pattern, and "%" to match every
        // column.
        ResultSet rs = m_metadata.getColumns(null, m_tableowner, tablename, "%");
        try
        {
            while (rs.next())
            {
                // Repeated column names are kept only once, in first-seen order; the contains
                // check is a linear scan.
                if (!st.contains(rs.getString("COLUMN_NAME")))
                    st.add(rs.getString("COLUMN_NAME"));
            }
        }
        finally
        {
            rs.close();
        }

        return st;
    }

    public ArrayList<String> getTables(String tablepattern) throws SQLException
    {
        ArrayList<String> st = new ArrayList<String>();

        // A null or empty pattern lists every table.
        if (tablepattern == null || tablepattern.length() == 0)
            tablepattern = "%";
        
        String schemapattern = "%";
        // An empty owner leaves "%" in place, so tables from all schemas are returned.
        if (m_tableowner.length() > 0)
          schemapattern = m_tableowner;
      
        String[] types = { "TABLE" };
        ResultSet rs = m_metadata.getTables(null, schemapattern, tablepattern,
                types);
        try
        {
            while (rs.next())
            {
                // Suppress display of Oracle recycle bin artifacts
                if (rs.getString("TABLE_NAME").startsWith("BIN$"))
                    continue;
                
                st.add(rs.getString("TABLE_NAME"));
            }
        }
        finally
        {
            rs.close();
        }

        return st;
    }

    public boolean tableExists(String tablename) throws SQLException
    {
       String sql = null;
       // Any other server type, including null, returns false without running a query.
       if (m_serverType == ServerType.ORACLE)
       {
        sql = "select count(*) from all_tables where table_name = ";
       }
       else if (m_serverType == ServerType.SQLSERVER)
       {
         sql = "select count(*) from sysobjects so where type = 'U' and name = ";
       }
       else if (m_serverType == ServerType.SYBASE)
       {
         sql = "select count(*) from syscatalog where creator = current user and tname = ";
       }
       else
         return false;
       // The name is upper-cased and its quotes are doubled, so o'brien becomes 'O''BRIEN'.
       sql += "'" + DatabaseHelper.escapeLiteral(tablename.toUpperCase()) + "'";
       return (getOneQueryValue(m_conn, sql) >= 1);
    }
    
    /**
     * getOneQueryValue This function runs a query and return the first column of the first row of the result set.
     * @param conn -- Connection to use.
     * @param query -- Query to run.
     * @return int -- the value, or 0 if the query returns no rows.
     */
    public static int getOneQueryValue(Connection conn, String query) throws SQLException
    {
        Statement stmt = conn.createStatement();
        try
        {
            ResultSet rs = stmt.executeQuery(query);
            try
            {
                // Only the first column of the first row is read; an empty result falls through to
                // return 0.
                if (rs.next())
                {
                    return rs.getInt(1);
                }
            }
            finally
            {
                rs.close();
            }
        }
        finally
        {
            stmt.close();
        }
        return 0;
    }// getOneQueryValue()

    public ArrayList<String> getRefTables(DatabaseConnection dbconn,
            String tablename) throws SQLException
    {
        ArrayList<String> list = new ArrayList<String>();

        ServerType st = dbconn.getServerType();
        // The owner is looked up for this table on the passed connection and spliced into the
        // Oracle query.
        String tableOwner = DatabaseHelper.getTableOwner(dbconn.getConnection(), tablename);
        String sql = null;
        if (st == ServerType.ORACLE)
        {
            // Matches this table's foreign-key constraints (type R) to the constraints they
            // reference, returning the referenced tables within the same owner.
            sql = "select rc.table_name from all_constraints rc, all_constraints pc "
               + "where pc.table_name = ? and pc.owner = '" + tableOwner + "'" 
               + " and rc.owner = '" + tableOwner + "'"
               + " and pc.constraint_type = 'R'"
               + " and pc.r_constraint_name = rc.constraint_name";
        }
        else if (st == ServerType.SQLSERVER)
        {
            // Finds foreign keys whose parent is this table and returns the names of the
            // referenced tables, with duplicates removed.
            sql = "select distinct soc2.name from sysobjects soc, sysobjects sop, sysforeignkeys sfk, sysobjects soc2 "
                    + "where sop.name = ? and soc.xtype ='F' and sop.id = soc.parent_obj and sfk.rkeyid = soc2.id and sfk.constid = soc.id";
        }
        else if (st == ServerType.SYBASE)
        {
            // Treats this table as the foreign side of each key and returns the primary table of
            // that key.
            sql = "select pt.table_name "
                    + " from SYSFOREIGNKEY sf, systable ft, systable pt"
                    + " where ft.table_name = ?"
                    + " and pt.table_id = sf.primary_table_id"
                    + " and ft.table_id = sf.foreign_table_id";
        }

        PreparedStatement stmt = dbconn.getConnection().prepareStatement(sql);
        stmt.setString(1, tablename);
        ResultSet rs = stmt.executeQuery();
        while (rs.next())
        {
            list.add(rs.getString(1));
        }

        rs.close();
        stmt.close();

        return list;
    }

}// class DataDictionary
