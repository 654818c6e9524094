package com.pelsavia.database.common;

import com.pelsavia.database.common.connection.DatabaseConnection;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * DatabaseHelper contains methods that provide information or perform database operations.
 */
public final class DatabaseHelper
{

    /**
     * checkQueryForError - This function returns true if a query returns one or more rows.
     * @param conn -- Connection to use.
     * @param query -- Query to run.
     * @return boolean
     */
    public static boolean checkQueryForError(Connection conn, String query)
    {
        // Any SQLException, including a malformed query, returns false. So "no rows" and "query
        // failed" cannot be told apart here.
        try
        {
            Statement stmt = conn.createStatement();
            try
            {
                ResultSet rs = stmt.executeQuery(query);
                try
                {
                    if (rs.next())
                    {
                        return true;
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
        }
        catch (SQLException e)
        {
            return false;
        }
        return false;
    }// checkQueryForError()
    

    /**
     * runOneResult - This function runs a query and returns the first column of the first row of the result set.
     * @param conn -- Connection to use.
     * @param query -- Query to run.
     * @return String 
     */
    public static String runOneResult(Connection conn, String query) throws SQLException
    {
        // Unlike checkQueryForError, an empty result throws SQLException("No data found") instead
        // of returning null. A SQL NULL in the first column does return null.
        Statement stmt = conn.createStatement();
        try
        {
            ResultSet rs = stmt.executeQuery(query);
            try
            {
                if (rs.next())
                    return rs.getString(1);
                else
                    throw new SQLException("No data found");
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
    }// runOneResult()

    /**
     * Doubles single quotes so the value can be placed inside a quoted SQL string literal.
     */
    static String escapeLiteral(String value)
    {
        // Example: O'Neil becomes O''Neil. Null passes through as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Returns the generic type for a Java JDBC datatype.
     * 
     * @param int javatype
     * @return GenericDataTypes -- The generic type.
     */

    public static GenericDataTypes genericFromJavaType(int javatype)
    {
        // Several JDBC types collapse into one generic type, so the mapping is not reversible. For
        // example, BIGINT becomes NUMBER, and NUMBER maps back to NUMERIC.
        switch (javatype)
        {
        case java.sql.Types.TINYINT: // tinyint
            return GenericDataTypes.TINYINT;
        case java.sql.Types.BIGINT: // bigint
        case java.sql.Types.DOUBLE: // double
        case java.sql.Types.FLOAT: // float
        case java.sql.Types.REAL: // real
        case java.sql.Types.DECIMAL:
        case java.sql.Types.NUMERIC:
            return GenericDataTypes.NUMBER;
        case java.sql.Types.INTEGER: // integer
            return GenericDataTypes.INTEGER;
        case java.sql.Types.SMALLINT: // smallint
            return GenericDataTypes.SMALLINT;
        case java.sql.Types.CHAR: // character
        case java.sql.Types.VARCHAR: // varchar
            return GenericDataTypes.STRING;
        case java.sql.Types.LONGVARCHAR: // longvarchar
        case java.sql.Types.CLOB: // clob
            return GenericDataTypes.MEMO;
        case java.sql.Types.VARBINARY: // varbinary
        case java.sql.Types.BINARY: // binary
            return GenericDataTypes.BINARY;
        case java.sql.Types.LONGVARBINARY: // longvarbinary
        case java.sql.Types.BLOB: // blob
            return GenericDataTypes.BLOB;
        case java.sql.Types.DATE: // date
        case java.sql.Types.TIME: // time
        case java.sql.Types.TIMESTAMP: // timestamp
            return GenericDataTypes.DATE;

        // These listed types give the same result as any type not named here.
        case java.sql.Types.ARRAY:
        case java.sql.Types.DATALINK:
        case java.sql.Types.DISTINCT:
        case java.sql.Types.JAVA_OBJECT:
        case java.sql.Types.NULL:
        case java.sql.Types.OTHER:
        case java.sql.Types.REF:
        case java.sql.Types.STRUCT:
        default:
            return GenericDataTypes.UNKNOWN;
        }
    }

    /**
     * Returns the Java JDBC sql type for a generic type.
     * 
     * @param GenericDataTypes generictype
     * @return int -- the JDBC datatype
     */

    public static int javaFromGenericType(GenericDataTypes generictype)
    {

        // Any generic type without its own case, including CLOB and DOUBLE, yields VARCHAR. A null
        // argument throws NullPointerException from the switch.
        switch (generictype)
        {
        case SMALLINT:
            return java.sql.Types.SMALLINT;
        case TINYINT:
            return java.sql.Types.TINYINT;
        case INTEGER:
            return java.sql.Types.INTEGER;
        case DATE:
            return java.sql.Types.DATE;
        case NUMBER:
            return java.sql.Types.NUMERIC;
        case MEMO:
            return java.sql.Types.LONGVARCHAR;
        case BLOB:
            return java.sql.Types.LONGVARBINARY;
        case BINARY:
            return java.sql.Types.BINARY;
        case CLOB:
        case DOUBLE:
        case IMAGE:
        case STRING:
        case OCHARACTER:
        case CHARACTER:
        case UNKNOWN:
        default:
            return java.sql.Types.VARCHAR;
        }
    }

    /**
     * Returns the type of the server.
     * 
     * @param Connection conn
     * @return ServerType -- The server type, or null if the metadata cannot be read.
     */

    public static ServerType getServerType(Connection conn)
    {
        try
        {
            DatabaseMetaData meta = conn.getMetaData();
            String vendor = meta.getDatabaseProductName();
            // Only an exact, case-insensitive "Oracle" counts as Oracle. Any name that is neither
            // Oracle nor SQL Server is treated as SYBASE.
            if (vendor.equalsIgnoreCase("Oracle"))
            {
                return ServerType.ORACLE;
            }
            else if (vendor.toLowerCase().contains("sql server"))
            {
                return ServerType.SQLSERVER;
            }
            else
                return ServerType.SYBASE;
        }
        catch (SQLException e)
        {
            // Callers compare the result with ==, so a null server type falls through every
            // branch.
            return null;
        }
    }

    /**
     * Returns the current connection user.
     * 
     * @param Connection conn
     * @return String SchemaName.
     */
    public static String getCurrentSchema(Connection conn)
    {
        ServerType st = getServerType(conn);
        String sql = "";
        if (st == ServerType.ORACLE)
        {
            sql = "select user from dual";
        }
        else if (st == ServerType.SQLSERVER)
        {
            // Finds the login name of this session's own process through its spid.
            sql = "select name from sysusers where uid in (select uid from master..sysprocesses where spid = @@spid)";
        }
        else if (st == ServerType.SYBASE)
        {
            sql = "select current user";
        }
        try
        {
            // "UNK" is returned both when the query has no rows and when it fails.
            String usr = "";
            ResultSet rs = conn.createStatement().executeQuery(sql);
            if (rs.next())
            {
                usr = rs.getString(1);
            }
            else
                usr = "UNK";
            rs.getStatement().close();
            rs.close();
            return usr;
        }
        catch (SQLException ex)
        {
            return "UNK";
        }
    }

    /**
     * Returns the owner of a specified dbtable.
     * 
     * @param Connection conn
     * @param String table -- Table name.
     * @return String owner of the table.
     */
    public static String getTableOwner(Connection conn, String table)
    {
        ServerType st = getServerType(conn);
        String sql = "";
        String own = "";
        if (st == ServerType.ORACLE)
        {
            // A table found among the user's own tables (count "1") is owned by the current
            // schema. Otherwise the owner is looked up among privileges granted to the user.
            try {
                if (runOneResult(conn, "select count(*) from user_tables where table_name = '" + escapeLiteral(table) + "'").
                    equalsIgnoreCase("1")){
                    return getCurrentSchema(conn);
                }
            } catch (SQLException e) {
                // A failure of the ownership check gives "", the same as "owner not found".
                return "";
            }
            sql = "select distinct owner from user_tab_privs where table_name =  ";
        }
        else if (st == ServerType.SQLSERVER)
        {
            sql = "select su.name from sysobjects so, sysusers su where so.type = 'U' and su.uid = so.uid and so.name = ";
        }
        else if (st == ServerType.SYBASE)
        {
            sql = "select CREATOR from syscatalog where tname =";
        }
        // The table name is used as given. If several owners match, the first row returned wins.
        sql += "'" + escapeLiteral(table) + "'";

        try
        {
            ResultSet rs = conn.createStatement().executeQuery(sql);
            if (rs.next())
            {
                own = rs.getString(1);
            }
            else
                own = "";
            rs.getStatement().close();
            rs.close();
            return own;
        }
        catch (SQLException ex)
        {
            return "";
        }
    }

    /**
     * Returns the current schema's version as a string.
     * 
     * @param Connection conn
     * @return String version -- empty if it cannot be determined.
     */
    public static String getSchemaVersionString(Connection conn)
    {
        // Returns "" when the version table's owner cannot be found, when the query has no rows,
        // or on any SQL error.
        try
        {
            DataDictionary dd = new DataDictionary(conn);
            String verTab = "CVRT";
            if (!dd.tableExists("CVRT"))
            {
                verTab = "PREFER";
            }

            String tabOwner = getTableOwner(conn, verTab);
            if (tabOwner.length() == 0)
                return "";
            // Qualifies the version table with its owner, e.g. "SCH." + "cvrt".
            tabOwner += ".";

            if (verTab == "CVRT")
            {
                // The version in CVRT is the to_version of the most recent conversion by
                // date_converted.
                return runOneResult(conn,
                      "select to_version from " + tabOwner + "cvrt" +
                      " where date_converted = (select max(date_converted) from " + tabOwner + "cvrt)");
            }
            else
            		return runOneResult(conn, "select database_version from " + tabOwner + "prefer");
            }
        catch (SQLException ex)
        {
            return "";
        }
    }

    /**
     * This function deletes all rows of the specified table.
     * 
     * @param Connection conn
     * @param String tablename -- This is the name of the table to truncate.
     */
    public static void truncateTable(Connection conn, String tablename) throws SQLException
    {
        // Issues DELETE rather than TRUNCATE. The table is prefixed with the owner from
        // getTableOwner.
        String tableOwner = DatabaseHelper.getTableOwner(conn, tablename);
        Statement stmt = conn.createStatement();
        stmt.execute("delete from " + tableOwner + "." + tablename);
    }

    /**
     * Gets the real column datatype for a column.  This data type is the data type that the server
     * will use, which may differ from the generic type of the column.
     * 
     * @param Connection conn
     * @param String tablename -- table name
     * @param String columnname -- column name
     * @return String datatype -- this is the internal server datatype.
     */
    public static String getColumnDataType(Connection conn, String tablename, String columnname) throws SQLException
    {
        // Returns "" when no matching column is found. If several rows match, the first one is
        // used.
        String datatype = "";
        ServerType st = getServerType(conn);
        String sql = null;
        if (st == ServerType.ORACLE)
        {
            sql = "select data_type from all_tab_columns where table_name = ? and column_name = ?";
        }
        else if (st == ServerType.SQLSERVER)
        {
            sql = "select st.name from syscolumns sc , sysobjects so, systypes st where " +
                  "sc.id = so.id and so.type = 'U' and st.xtype=sc.xtype and so.name = ? and " +
                  "sc.name = ?";
        }
        else if (st == ServerType.SYBASE)
        {
            sql = "select coltype from syscolumns where tname = ? and cname = ? ";
        }

        PreparedStatement stmt = conn.prepareStatement(sql);
        stmt.setString(1, tablename);
        stmt.setString(2, columnname);
        stmt.execute();
        ResultSet rs = stmt.getResultSet();
        if (rs.next())
        {
            datatype = rs.getString(1);
        }
        rs.close();
        stmt.close();
        return datatype;
    }// getColumnDataType()
    
    /**
     * ServerTypeToString
     * 
     * @param ServerType serverType
     * @return String -- either ASA, SS, or OR, depending on the server type.
     */
    public static String ServerTypeToString(ServerType serverType)
    {
        // A null argument throws NullPointerException. ORACLE and any server type not listed map
        // to "OR".
        switch (serverType)
        {
        case SYBASE:
            return "ASA";
        case SQLSERVER:
            return "SS";
        case ORACLE:
        default:
            return "OR";
        }
    }

    public static void setSqlServerIdentityInsert(DatabaseConnection dbconn, String table, boolean value)
           throws SQLException
    {
       // No-op for every server type other than SQL Server.
       if (dbconn.getServerType() != ServerType.SQLSERVER)
         return;

       Statement stmt = dbconn.getConnection().createStatement();
       try
       {
         // SQL Server allows IDENTITY_INSERT on only one table per session at a time, so switch it
         // off before enabling it on another table.
         String sql = "set identity_insert " + table;
         if (value)
           sql += " on";
         else
           sql += " off";
         stmt.execute(sql);
       }
       catch (SQLException e)
       {
         // error 8106: the table has no identity column
         if (e.getErrorCode() != 8106)
           throw e;
       }
       
    }
    

}
