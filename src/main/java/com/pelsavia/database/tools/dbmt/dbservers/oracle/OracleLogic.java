/*
 * Oracle-specific helpers that read the data dictionary and the product schema over a
 * DatabaseConnection. They suggest free user names, list tablespaces and users, derive a default
 * data-file directory, identify the installed schema type and pick data, index and LOB
 * tablespaces. Every lookup is a static method that creates a Statement on the connection's JDBC
 * connection, runs one of the query constants and maps the rows into a set, map, list or string;
 * nothing is kept between calls. Several lookups register the names they return with
 * StringLocalizer as their own translations. Most lookups print an SQLException and return what
 * they have, while the tablespace-set lookups let it propagate.
 */
package com.pelsavia.database.tools.dbmt.dbservers.oracle;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.tools.dbmt.dbservers.SchemaTypeNotFoundError;
import com.pelsavia.database.tools.dbmt.dbservers.TablespaceNotFoundException;
import com.pelsavia.database.tools.dbmti.DatabaseInfo;
import com.pelsavia.database.tools.dbmti.ServerInfo;
import com.pelsavia.database.tools.dbmti.ServerLogic;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OracleLogic extends ServerLogic
{
    /**
     * Yields one row per data file of each permanent tablespace, so a tablespace with several
     * files appears several times and getTablespaceMap keeps only the path from the last row read
     * for that name.
     */
    static final String TABLESPACE_QUERY =
        "SELECT f.tablespace_name, f.file_name, t.contents " +
        "FROM sys.dba_data_files  f, " +
        "sys.dba_tablespaces t " +
        "WHERE t.tablespace_name = f.tablespace_name " +
        "AND t.contents = 'PERMANENT'";
    static final String TEMPORARY_TABLESPACE_QUERY =
        "SELECT tablespace_name FROM sys.dba_tablespaces WHERE contents = 'TEMPORARY'";
    
    /**
     * Data file paths of the SYSTEM tablespace; getDefaultDirectory looks only at the first row
     * returned.
     */
    static final String TABLESPACE_LOCATION_QUERY =
        "SELECT file_name FROM sys.dba_data_files WHERE tablespace_name = 'SYSTEM'";
    
    static final String EXISTING_USERS_QUERY =
        "SELECT username FROM sys.dba_users";
    
    /**
     * Grantees of privileges made by the connected schema on PUBUSER or NEXTKEY, with grantcount
     * being the number of privilege rows across both tables, so a user granted on both tables or
     * granted several privileges counts higher.
     */
    static final String POSSIBLE_PUBUSERS_QUERY =
        "SELECT grantee username, COUNT(*) grantcount FROM user_tab_privs_made " +
        "WHERE table_name IN ('PUBUSER','NEXTKEY') GROUP BY grantee";
    
    /**
     * Keeps grantees holding SELECT on NEXTKEY whose name equals the upper-cased
     * private_db_user_name of a PUBUSER row.
     */
    static final String POSSIBLE_PRIVUSERS_QUERY =
        "SELECT grantee username FROM user_tab_privs_made u, pubuser pu " +
        "WHERE table_name = 'NEXTKEY' and privilege = 'SELECT' " +
        "and grantee = UPPER(private_db_user_name)";
    
    /**
     * Returns the text of prefer.database_version before its first comma, for example 'PMDB,abc'
     * gives 'PMDB'; getSchemaType reads this SCHEMA column by position.
     */
    static final String PM_SCHEMATYPE_QUERY =
        "SELECT SUBSTR (database_version, 1, instr (database_version, ',')-1) SCHEMA " +
        "from prefer";
    
    /**
     * The username column of CVRT is aliased APPLICATION and getSchemaType maps it by enum
     * constant name.
     */
    static final String CM_SCHEMATYPE_QUERY =
        "SELECT username APPLICATION FROM CVRT";

    /**
     * The PM data tablespace is taken to be the one that holds the USERS table.
     */
    static final String PM_DATA_TABLESPACE_QUERY =
        "SELECT DISTINCT tablespace_name FROM user_tables WHERE table_name = 'USERS'";
    static final String PM_INDEX_TABLESPACE_QUERY =
        "SELECT DISTINCT tablespace_name FROM user_indexes WHERE table_name = 'USERS'";
    /**
     * LOB segments are listed in user_indexes with index_type 'LOB', so the tablespace of the
     * USERDATA LOB data is found through its LOB index.
     */
    static final String PM_LOB_TABLESPACE_QUERY =
        "SELECT DISTINCT tablespace_name FROM user_indexes WHERE index_type = 'LOB' AND " +
        "table_name = 'USERDATA'";

    static final String EXP_DATA_TABLESPACE_QUERY =
        "SELECT DISTINCT tablespace_name FROM user_tables WHERE table_name = 'CVRT'";
    static final String EXP_INDEX_TABLESPACE_QUERY =
        "SELECT DISTINCT tablespace_name FROM user_indexes WHERE table_name = 'CVRT'";
    static final String EXP_LOB_TABLESPACE_QUERY =
        "SELECT DISTINCT tablespace_name FROM user_indexes WHERE index_type = 'LOB' AND " +
        "table_name = 'PREF_TABLE'";
    /**
     * Same text as EXP_DATA_TABLESPACE_QUERY; the result depends only on which schema the
     * connection is logged in as.
     */
    static final String EXPADMIN_DATA_TABLESPACE_QUERY =
        "SELECT DISTINCT tablespace_name FROM user_tables WHERE table_name = 'CVRT'";

    /**
     * Returns null for any server info; no set of databases is built here.
     */
    @Override
    public Set<DatabaseInfo> getDatabases(ServerInfo serverInfo)
    {
        return null;
    }
    

    /**
     * Suggests a lowercase user name absent from existingUsernames, which should hold lowercase
     * names as produced by getExistingUsers. A free initial value is returned lowercased as is;
     * otherwise trailing digits are stripped and the smallest positive number not yet taken is
     * appended. Example: 'Pub2' with 'pub1' and 'pub2' taken becomes base 'pub', tries 'pub1' and
     * 'pub2' and returns 'pub3'.
     */
    public static String getDefaultOracleUserName(Set<String> existingUsernames, String initialValue)
    {
        String s = initialValue.toLowerCase();
        if(!existingUsernames.contains(s))
        {
            return s;
        }
        
        // Walk back over trailing digits so that a taken name like 'user7' restarts numbering from
        // the base 'user' rather than producing 'user71'.
        int suffixStart = s.length();
        while(Character.isDigit(s.charAt(suffixStart-1)))
        {
            suffixStart--;
        }
        
        if(suffixStart < s.length())
        {
            s = s.substring(0, suffixStart);
        }
        
        int version = 1;
        String candidate;
        // Ends at the first free candidate; since the set is finite some number is always free.
        while(true)
        {
            candidate = s+version;
            
            if(!existingUsernames.contains(candidate))
            {
                return candidate;
            }
            
            version++;
        }
    }
    
    /**
     * Maps upper-cased permanent tablespace names, except SYSTEM and SYSAUX, to one of their data
     * file paths. Which file survives for a multi-file tablespace follows the row order of the
     * query, which has no ORDER BY. On SQLException the entries read so far are still returned.
     */
    public static Map<String,String> getTablespaceMap(DatabaseConnection conn)
    {
        Map<String,String> map = new HashMap<String,String>();
        
        try
        {
            Statement s = conn.getConnection().createStatement();
            s.execute(TABLESPACE_QUERY);
            ResultSet rs = s.getResultSet();
            
            while(rs.next())
            {
                String tablespace = rs.getString("tablespace_name");
                String filePath = rs.getString("file_name");
                if (!tablespaceFilter(tablespace))
                    continue;
                map.put(tablespace.toUpperCase(),filePath);
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        // Registration happens after the query, so it also covers the entries collected before a
        // failure.
        for (String tablespace : map.keySet())
        {
            StringLocalizer.setAsOwnTranslation(tablespace);
        }
        return map;        
    }

    /**
     * Case-insensitive exclusion of the SYSTEM and SYSAUX tablespaces; every other name passes.
     */
    private static boolean tablespaceFilter(String tablespace) {
        if (tablespace.toUpperCase().equals("SYSTEM"))
            return false;
        if (tablespace.toUpperCase().equals("SYSAUX"))
            return false;
        return true;
    }

    /**
     * Names are kept as the dictionary returns them, not upper-cased as in getTablespaceMap; an
     * SQLException yields the names read so far.
     */
    public static Collection<String> getTemporaryTablespaces (DatabaseConnection conn) 
    {
        Set <String>retval = new HashSet<String>();
        try
        {
            Statement s = conn.getConnection().createStatement();
            s.execute(TEMPORARY_TABLESPACE_QUERY);
            ResultSet rs = s.getResultSet();
            
            while(rs.next())
            {
                retval.add(rs.getString("tablespace_name"));
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        for (String tablespace : retval)
        {
            StringLocalizer.setAsOwnTranslation(tablespace);
        }
        return retval;     
    }

    /**
     * Derives the directory of the first SYSTEM data file by cutting off its last path segment.
     * Example: '/u01/data/system01.dbf' has last segment 'system01.dbf' of 12 characters, so the
     * first 10 characters '/u01/data/' are returned with the trailing separator kept. Returns null
     * when no row exists or the query fails.
     */
    public static String getDefaultDirectory (DatabaseConnection conn) 
    {
        try
        {
            Statement s = conn.getConnection().createStatement();
            s.execute(TABLESPACE_LOCATION_QUERY);
            ResultSet rs = s.getResultSet();
            
            if (!rs.next())
                return null;
            
            // The regex alternation splits on a single forward slash or backslash, so both Unix
            // and Windows style paths give the file name as the last element.
            String [] splits = rs.getString("file_name").split("/|\\\\");
            
            return rs.getString("file_name").trim().substring(0, rs.getString("file_name").length() - splits[splits.length-1].length());
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Usernames are lowercased so that getDefaultOracleUserName can test its lowercased candidates
     * against them with a plain contains.
     */
    public static Set<String> getExistingUsers (DatabaseConnection conn) 
    {
        Set <String>retval = new HashSet<String>();
        try
        {
            Statement s = conn.getConnection().createStatement();
            s.execute(EXISTING_USERS_QUERY);
            ResultSet rs = s.getResultSet();
            
            while(rs.next())
            {
                retval.add(rs.getString("username").toLowerCase());
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }

        return retval;     
    }

    /**
     * Pairs a grantee with its grantcount from POSSIBLE_PUBUSERS_QUERY so the rows can be ordered
     * by s_pubUserComparator.
     */
    static class UserNameAndGrantCount
    {
        private final String m_userName;
        private final int m_grantCnt;
        public UserNameAndGrantCount(String userName, int grantCnt)
        {
            m_userName = userName;
            m_grantCnt = grantCnt;
        }
        protected final int getGrantCnt() {
            return m_grantCnt;
        }
        protected final String getUserName() {
            return m_userName;
        }        
    }
    
    /**
     * Comparator for ordering User Name based on grant count and test for PUB in user name
     */
    static final Comparator<UserNameAndGrantCount> s_pubUserComparator = new Comparator<UserNameAndGrantCount>() 
    {
        @Override
        public int compare(UserNameAndGrantCount user0, UserNameAndGrantCount user1) 
        {
            // Equal grant counts are ordered by where 'PUB' occurs in the upper-cased names.
            if (user0.getGrantCnt() == user1.getGrantCnt())
            {
                String userName0 = user0.getUserName().toUpperCase();
                String userName1 = user1.getUserName().toUpperCase();
                int pubIdx0 = userName0.indexOf("PUB");
                int pubIdx1 = userName1.indexOf("PUB");
                

                // Since && binds tighter than ||, this covers neither name containing PUB or both
                // having it at the same index, and falls back to alphabetical order of the
                // upper-cased names.
                if (pubIdx0 < 0 && pubIdx1 < 0 || pubIdx0 == pubIdx1)
                {
                    return userName0.compareTo(userName1);
                }
                
                // Both contain PUB at different positions, so the earlier occurrence sorts first:
                // 'PUBX' at 0 precedes 'XPUB' at 1.
                if (pubIdx0 >= 0 && pubIdx1 >= 0)
                {
                    return pubIdx0 - pubIdx1;
                }
                
                // Exactly one name contains PUB, and the missing index of -1 makes that name sort
                // first: user0 with PUB at 2 against user1 without gives -1 - 2 = -3.
                return pubIdx1 - pubIdx0 ;
                
            }
            
            // Lower grant counts sort first: counts 1 and 2 give -1, so a user with one grant
            // precedes one with two.
            return user0.getGrantCnt() - user1.getGrantCnt();
        }
    };
    
    /**
     * Returns grantee names in s_pubUserComparator order, each registered as its own translation.
     * Names are copied into the result only after the sort, so an SQLException during the read
     * returns an empty list.
     */
    public static List<String> getPossiblePubusers (DatabaseConnection conn) 
    {
        List <String>retval = new ArrayList<String>();
        List<UserNameAndGrantCount> usersAndGrants = new ArrayList<UserNameAndGrantCount>();
        try
        {
            Statement s = conn.getConnection().createStatement();
            s.execute(POSSIBLE_PUBUSERS_QUERY);
            ResultSet rs = s.getResultSet();
            
            while(rs.next())
            {
                usersAndGrants.add(new UserNameAndGrantCount(rs.getString("username"), rs.getInt("grantcount")));
            }
            
            UserNameAndGrantCount []toSort = usersAndGrants.toArray(new UserNameAndGrantCount[0]);
            
            Arrays.sort(toSort, s_pubUserComparator);
            for (UserNameAndGrantCount pubUser: toSort)
            {
                retval.add(pubUser.getUserName());
                StringLocalizer.setAsOwnTranslation(pubUser.getUserName());
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }

        return retval;     
    }

    
    /**
     * Comparator for ordering User Name based on test for PRIV in user name
     */
     static final Comparator<String> s_privUserComparator = new Comparator<String>() 
    {
        @Override
        public int compare(String name0, String name1) 
        {
            String userName0 = name0.toUpperCase();
            String userName1 = name1.toUpperCase();
            int privIdx0 = userName0.indexOf("PRIV");
            int privIdx1 = userName1.indexOf("PRIV");
            

            if (privIdx0 < 0 && privIdx1 < 0 || privIdx0 == privIdx1)
            {
                return userName0.compareTo(userName1);
            }
            
            if (privIdx0 >= 0 && privIdx1 >= 0)
            {
                return privIdx0 - privIdx1;
            }
            
            return privIdx1 - privIdx0 ;
                
        }
    };
    
    /**
     * Unlike getPossiblePubusers, the rows read before an SQLException are still sorted,
     * registered and returned.
     */
    public static List<String> getPossiblePrivusers (DatabaseConnection conn) 
    {
        List <String>retval = new ArrayList<String>();
        
        try
        {
            Statement s = conn.getConnection().createStatement();
            s.execute(POSSIBLE_PRIVUSERS_QUERY);
            ResultSet rs = s.getResultSet();
            
            while(rs.next())
            {
                retval.add(rs.getString("username"));
                
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
            
        String [] toSort = retval.toArray(new String[0]);
        
        Arrays.sort(toSort,s_privUserComparator);
        
        // The same list instance is cleared and refilled in sorted order before it is returned.
        retval.clear();
        
        for (String privUser: toSort)
        {
            retval.add(privUser);
            StringLocalizer.setAsOwnTranslation(privUser);
        }

        return retval;     
    }

    /**
     * Chooses the query by product suite: EXP maps the first CVRT value to the SchemaType constant
     * of that exact name, and any other suite reads prefer and accepts only PMDB or MMDB in any
     * case. No row or an unmatched prefer value raises SchemaTypeNotFoundError, while a CVRT value
     * that names no constant makes valueOf throw IllegalArgumentException.
     */
    public static SchemaType getSchemaType(DatabaseConnection conn, ProductSuiteType productSuite) throws SchemaTypeNotFoundError 
    {

        
        try 
        { 
            Statement s = null;
            ResultSet rs = null;
            try
            {
                s = conn.getConnection().createStatement();

                /**
                 * For the EXP product suite, just check the cvrt table.
                 */
                if (productSuite == ProductSuiteType.EXP)
                {
                    s.execute(CM_SCHEMATYPE_QUERY);
                    rs = s.getResultSet();
                    if (rs.next())
                    {
                        return SchemaType.valueOf(rs.getString("APPLICATION"));
                    }
                    // An empty CVRT table is treated as an unknown schema type.
                    throw new SchemaTypeNotFoundError(conn.getServer());
                }
                
                s.execute(PM_SCHEMATYPE_QUERY);
                rs = s.getResultSet();
                if (rs.next())
                {
                    // Column 1 is the SCHEMA alias; a null value here would make equalsIgnoreCase
                    // throw NullPointerException.
                    if (rs.getString(1).equalsIgnoreCase("PMDB"))
                    {
                        return SchemaType.PM;
                    }
                    if (rs.getString(1).equalsIgnoreCase("MMDB"))
                    {
                        return SchemaType.MM;
                    }
                }
                throw new SchemaTypeNotFoundError(conn.getServer());
            }
            finally
            {
                // Runs on return and on throw alike, closing the result set before its statement.
                if (rs != null)
                {
                    rs.close();
                }
                if (s != null)
                {
                    s.close();
                }
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        
        // Reached only after an SQLException has been caught and printed.
        throw new SchemaTypeNotFoundError(conn.getServer());
    }
    
    
    /**
     * Immutable result of getPmdbTablespaces and getExpTablespaces naming where data, index and
     * LOB segments are placed.
     */
    public final static class TablespaceSet
    {
        private final String m_dataTablespaceName;
        private final String m_indexTablespaceName;
        private final String m_lobTablespaceName;
        public TablespaceSet(String dataTablespaceName, String indexTablespaceName, String lobTablespaceName)
        {
            m_dataTablespaceName = dataTablespaceName;
            m_indexTablespaceName = indexTablespaceName;
            m_lobTablespaceName = lobTablespaceName;
        }
        public final String getDataTablespaceName() {
            return m_dataTablespaceName;
        }
        public final String getLobTablespaceName() {
            return m_lobTablespaceName;
        }
        public final String getIndexTablespaceName() {
            return m_indexTablespaceName;
        }
        
    }

    /**
     * If the data and index tablespaces are the same, make the base tablespace data.
     * Still have lob tablespace with it's own.
     */
    public static TablespaceSet getPmdbTablespaces(DatabaseConnection connection) throws SQLException, TablespaceNotFoundException
    {
        // The data tablespace must exist, otherwise TablespaceNotFoundException is thrown.
        // Removing it from the index and LOB sets means each falls back to the data tablespace
        // only when no other one is found. Example: data 'USERS_TS' with index set {USERS_TS}
        // leaves an empty set and index becomes 'USERS_TS', while {USERS_TS, IDX_TS} gives
        // 'IDX_TS'. With several other names left, the HashSet iterator picks one in no defined
        // order.
        String dataTablespaceName = getPmdbDefaultTablespace(connection);
        Set<String> indexTablespaceNames = getTablespaces(connection, PM_INDEX_TABLESPACE_QUERY);
        Set<String> lobTablespaceNames = getTablespaces(connection, PM_LOB_TABLESPACE_QUERY);
        lobTablespaceNames.remove(dataTablespaceName);
        indexTablespaceNames.remove(dataTablespaceName);

        String indexTablespaceName = null, lobTablespaceName = null;
        if (indexTablespaceNames.size() == 0)
        {
            indexTablespaceName = dataTablespaceName;
        }
        else
        {
            indexTablespaceName = indexTablespaceNames.iterator().next();
        }
        if (lobTablespaceNames.size() == 0)
        {
            lobTablespaceName = dataTablespaceName;
        }
        else
        {
            lobTablespaceName = lobTablespaceNames.iterator().next();
        }
        return new TablespaceSet(dataTablespaceName, indexTablespaceName,
                lobTablespaceName);
    }
    
    /**
     * If the data and index tablespaces are the same, make the base tablespace data.
     * Still have lob tablespace with it's own.
     */
    public static TablespaceSet getExpTablespaces(DatabaseConnection connection) throws SQLException, TablespaceNotFoundException
    {
        // Same selection as getPmdbTablespaces, with CVRT deciding data and index tablespaces and
        // the PREF_TABLE LOB index deciding the LOB tablespace.
        String dataTablespaceName = getExpDefaultTablespace(connection);
        Set<String> indexTablespaceNames = getTablespaces(connection, EXP_INDEX_TABLESPACE_QUERY);
        Set<String> lobTablespaceNames = getTablespaces(connection, EXP_LOB_TABLESPACE_QUERY);
        lobTablespaceNames.remove(dataTablespaceName);
        indexTablespaceNames.remove(dataTablespaceName);

        String indexTablespaceName = null, lobTablespaceName = null;
        if (indexTablespaceNames.size() == 0)
        {
            indexTablespaceName = dataTablespaceName;
        }
        else
        {
            indexTablespaceName = indexTablespaceNames.iterator().next();
        }
        if (lobTablespaceNames.size() == 0)
        {
            lobTablespaceName = dataTablespaceName;
        }
        else
        {
            lobTablespaceName = lobTablespaceNames.iterator().next();
        }
        return new TablespaceSet(dataTablespaceName, indexTablespaceName,
                lobTablespaceName);
    }
    

    /**
     * Returns the tablespace of CVRT for the logged-in schema, throwing
     * TablespaceNotFoundException when that query finds no row.
     */
    public static String getExpAdminTablespace(DatabaseConnection connection) throws SQLException, TablespaceNotFoundException
    {
        return getExpAdminDefaultTablespace(connection);
    }

    /**
     * Collects column 1 of every row into a new mutable HashSet, which callers rely on when they
     * remove the data tablespace. Unlike the public lookups, SQLException propagates to the
     * caller.
     */
    private static Set<String> getTablespaces(DatabaseConnection connection, String query) throws SQLException
    {
        Statement s = null;
        ResultSet rs = null;
        Set<String> retval = new HashSet<String>();
        try
        {
            s = connection.getConnection().createStatement();
            s.execute(query);
            rs = s.getResultSet();
            while (rs.next())
            {
                retval.add(rs.getString(1));
            }
        }
        finally
        {
            if (s != null)
            {
                s.close();
                s = null;
            }
            if (rs != null)
            {
                rs.close();
                rs = null;
            }
        }
        return retval;
    }

    /**
     * Only the first row is used; no row raises TablespaceNotFoundException carrying the localized
     * data-tablespace label and the query text.
     */
    private static String getExpAdminDefaultTablespace(DatabaseConnection connection) throws SQLException, TablespaceNotFoundException
    {
        Statement s = null;
        ResultSet rs = null;
        try
        {
            s = connection.getConnection().createStatement();
            s.execute(EXPADMIN_DATA_TABLESPACE_QUERY);
            rs = s.getResultSet();
            if (rs.next())
            {
                return rs.getString(1);
            }
            throw new TablespaceNotFoundException(connection, StringLocalizer
                    .get("dbmt.tablespace.type.data"),
                    EXPADMIN_DATA_TABLESPACE_QUERY);
        }
        finally
        {
            if (s != null)
            {
                s.close();
                s = null;
            }
            if (rs != null)
            {
                rs.close();
                rs = null;
            }
        }
    }


    /**
     * Same first-row rule as getExpAdminDefaultTablespace, reporting EXP_DATA_TABLESPACE_QUERY in
     * the exception.
     */
    private static String getExpDefaultTablespace(DatabaseConnection connection) throws SQLException, TablespaceNotFoundException
    {
        Statement s = null;
        ResultSet rs = null;
        try
        {
            s = connection.getConnection().createStatement();
            s.execute(EXP_DATA_TABLESPACE_QUERY);
            rs = s.getResultSet();
            if (rs.next())
            {
                return rs.getString(1);
            }
            throw new TablespaceNotFoundException(connection, StringLocalizer
                    .get("dbmt.tablespace.type.data"),
                    EXP_DATA_TABLESPACE_QUERY);
        }
        finally
        {
            if (s != null)
            {
                s.close();
                s = null;
            }
            if (rs != null)
            {
                rs.close();
                rs = null;
            }
        }
    }

    /**
     * Same first-row rule with the USERS query; getPmdbTablespaces calls this first, so a missing
     * USERS table stops it before any index or LOB lookup.
     */
    private static String getPmdbDefaultTablespace(DatabaseConnection connection) throws SQLException, TablespaceNotFoundException
    {
        Statement s = null;
        ResultSet rs = null;
        try
        {
            s = connection.getConnection().createStatement();
            s.execute(PM_DATA_TABLESPACE_QUERY);
            rs = s.getResultSet();
            if (rs.next())
            {
                return rs.getString(1);
            }
            throw new TablespaceNotFoundException(connection, StringLocalizer
                    .get("dbmt.tablespace.type.data"),
                    PM_DATA_TABLESPACE_QUERY);
        }
        finally
        {
            if (s != null)
            {
                s.close();
                s = null;
            }
            if (rs != null)
            {
                rs.close();
                rs = null;
            }
        }

    }
}
