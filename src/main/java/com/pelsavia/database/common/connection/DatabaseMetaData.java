/*
 * Reads schema metadata from a live JDBC connection and turns each result row into the project's
 * dbo objects: tables, columns, indexes, keys, checks, triggers, procedures, views, privileges and
 * synonyms. Call setDatabaseConnection first, because every method reads through the stored JDBC
 * connection and asks the wrapper for its server type. Standard JDBC DatabaseMetaData calls supply
 * what the driver exposes, filtered by a per-server schema pattern. Checks, triggers, procedures,
 * procedure grants and synonyms come from hand-written Oracle or SQL Server catalog queries.
 * Table, trigger and procedure names come back upper case, while column, index and constraint
 * names come back lower case.
 */
package com.pelsavia.database.common.connection;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.dbo.DatabaseColumn;
import com.pelsavia.database.common.dbo.DatabaseConstraint;
import com.pelsavia.database.common.dbo.DatabaseIndex;
import com.pelsavia.database.common.dbo.DatabasePrivilege;
import com.pelsavia.database.common.dbo.DatabaseProcedure;
import com.pelsavia.database.common.dbo.DatabaseSynonym;
import com.pelsavia.database.common.dbo.DatabaseTable;
import com.pelsavia.database.common.dbo.DatabaseTrigger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;

public class DatabaseMetaData implements IDatabaseMetaData {
	/**
	 * Wrapper connection, consulted for the server type and username.
	 */
	public DatabaseConnection m_conn;
	/**
	 * JDBC connection taken from m_conn, used for every metadata call and prepared statement.
	 */
	private Connection m_jconn;
	
	public void setDatabaseConnection(DatabaseConnection conn) {
		m_conn = conn;
		m_jconn = conn.getConnection();
	}
	
	/**
	 * Schema argument for the JDBC metadata calls: on Oracle the login name upper-cased (user
	 * scott gives SCOTT), on SQL Server dbo, and for any other server type the match-all pattern
	 * %.
	 */
	private String schemaPattern() {
		if (m_conn.getServerType() == ServerType.ORACLE)
			return m_conn.getUsername().toUpperCase();
		if (m_conn.getServerType() == ServerType.SQLSERVER)
			return "dbo";
		return "%";
	}
	
	public ArrayList<DatabaseTable> getTables() throws SQLException {
		java.sql.DatabaseMetaData jmetadata = m_jconn.getMetaData();
		ArrayList<DatabaseTable> tables = new ArrayList<DatabaseTable>();
		String[] types = {"TABLE"};
		// Only TABLE objects in the chosen schema; a null catalog means the catalog is not used to
		// narrow the search.
		ResultSet rs = jmetadata.getTables(null, schemaPattern(), "%", types);
		while (rs.next()) {
			// skip recyclebin items
			if (rs.getString("TABLE_NAME").toUpperCase().startsWith("BIN$"))
				continue;
			DatabaseTable table = new DatabaseTable();
			table.setName(rs.getString("TABLE_NAME").toUpperCase());
			tables.add(table);
		}
		rs.close();
		return tables;	
	}
	

	public ArrayList<DatabaseColumn> getColumns(String table) throws SQLException {
		java.sql.DatabaseMetaData jmetadata = m_jconn.getMetaData();
		ArrayList<DatabaseColumn> columns = new ArrayList<DatabaseColumn>();
		// The table argument goes to a JDBC name pattern, so it must match the name as stored
		// (upper case on Oracle), and any _ or % in it act as wildcards.
		ResultSet rs = jmetadata.getColumns(null, schemaPattern(), table, "%");
		while (rs.next()) {
			DatabaseColumn column = new DatabaseColumn();
			column.setTableName(rs.getString("TABLE_NAME").toUpperCase());
			column.setName(rs.getString("COLUMN_NAME").toLowerCase());
			// COLUMN_SIZE is read once and passed both as precision and as the second argument of
			// setDataType.
			int prec = rs.getInt("COLUMN_SIZE");
			column.setPrecision(prec);
			column.setScale(rs.getInt("DECIMAL_DIGITS"));
			column.setDataType(rs.getString("TYPE_NAME"),prec);
			// Length rule: Oracle uses COLUMN_SIZE directly. Elsewhere nvarchar takes half of
			// CHAR_OCTET_LENGTH, counting two bytes per character (100 octets gives length 50).
			// varchar takes the octet length as is, and every other type falls back to
			// COLUMN_SIZE.
			if (m_conn.getServerType() == ServerType.ORACLE)
				column.setLength(rs.getInt("COLUMN_SIZE"));
			else if (column.getDataType().equalsIgnoreCase("nvarchar"))
				column.setLength(rs.getInt("CHAR_OCTET_LENGTH")/2);
			else if (column.getDataType().equalsIgnoreCase("varchar"))
				column.setLength(rs.getInt("CHAR_OCTET_LENGTH"));
			else
				column.setLength(rs.getInt("COLUMN_SIZE"));
			int nullable = rs.getInt("NULLABLE");
			// Only columnNullable counts as nullable; columnNoNulls and columnNullableUnknown both
			// mark the column not null.
			if (nullable==java.sql.DatabaseMetaData.columnNullable) 
				column.setNotNull(false);
			else
				column.setNotNull(true); 
			// COLUMN_DEF is stored as the driver returns it, null when the column has no default.
			column.setDefaultValue(rs.getString("COLUMN_DEF"));
			columns.add(column);
		}
		rs.close();
		return columns;
		
	}
	
	/**
	 * The primary key is fetched first so that its backing index can be left out. getIndexInfo
	 * with unique=false returns every index, one row per indexed column. Runs of rows with the
	 * same INDEX_NAME are folded into one DatabaseIndex. This relies on JDBC ordering the rows by
	 * index name and column position, which keeps each index's rows together.
	 */
	public ArrayList<DatabaseIndex> getIndexes(String table) throws SQLException {
		java.sql.DatabaseMetaData jmetadata = m_jconn.getMetaData();
		ArrayList<DatabaseIndex> indexes = new ArrayList<DatabaseIndex>();
		DatabaseConstraint pk = getPrimary(table);
		ResultSet rs = jmetadata.getIndexInfo(null, schemaPattern(), table, false, true);
		// Starting value, so the first kept row opens a new group.
		String lastName = "xxxxxx";
		DatabaseIndex index = new DatabaseIndex();
		while (rs.next()) {
			// Skips rows with a null INDEX_NAME, which JDBC uses for table statistics, and the
			// index whose name equals the primary key name, ignoring case.
			if (rs.getString("INDEX_NAME") != null && !rs.getString("INDEX_NAME").equalsIgnoreCase(pk.getName())) {
				String name = rs.getString("INDEX_NAME").toLowerCase();
				if (!name.equalsIgnoreCase(lastName)) {
					// The placeholder index created before the loop has no name, so nothing is
					// added on the first switch; each later switch stores the finished index.
					if (index.getName() != null)
						indexes.add(index);				
					index = new DatabaseIndex();
					index.setName(name);
					index.setTableName(rs.getString("TABLE_NAME").toUpperCase());
					lastName = name;
					// Uniqueness is taken from the first row of each index.
					index.setUnique(!rs.getBoolean("NON_UNIQUE"));
				}
				index.addField(rs.getString("COLUMN_NAME").toLowerCase());
			}
		}
		// Stores the last group, which no later name change in the loop flushes.
		if (index.getName() != null)
			indexes.add(index);				
		rs.close();
		return indexes;
		
	}
	
       /**
        * Every row carries the same PK_NAME, so the name and type are rewritten on each pass while
        * the fields accumulate. JDBC orders these rows by COLUMN_NAME, not by key sequence, so the
        * field order follows the column names. If there are no rows, a constraint with no fields
        * is returned, not null.
        */
       public DatabaseConstraint getPrimary(String table) throws SQLException {
	java.sql.DatabaseMetaData jmetadata = m_jconn.getMetaData();
		DatabaseConstraint pk = new DatabaseConstraint();
		ResultSet rs = jmetadata.getPrimaryKeys(null, schemaPattern(), table);
		while (rs.next()) {
			pk.setName(rs.getString("PK_NAME").toLowerCase());
			pk.addField(rs.getString("COLUMN_NAME").toLowerCase());
			pk.setType("PRIMARY");
		}
		rs.close();
		return pk;
		
	}
	
	/**
	 * Imported keys are this table's foreign keys, one row per column pair. Consecutive rows with
	 * the same FK_NAME fold into one FOREIGN constraint. Fields and target fields are added in
	 * step, so position i in one list pairs with position i in the other. Rows with a null FK_NAME
	 * are ignored.
	 */
	public ArrayList<DatabaseConstraint> getForeign(String table) throws SQLException {
		java.sql.DatabaseMetaData jmetadata = m_jconn.getMetaData();
		ArrayList<DatabaseConstraint> constraints = new ArrayList<DatabaseConstraint>();
		ResultSet rs = jmetadata.getImportedKeys(null, schemaPattern(), table);
		String lastName = "xxxxxx";
		DatabaseConstraint con = new DatabaseConstraint();
		while (rs.next()) {
			if (rs.getString("FK_NAME") != null){
				String name = rs.getString("FK_NAME").toLowerCase();
				if (!name.equalsIgnoreCase(lastName)) {
					if (con.getName() != null)
						constraints.add(con);				
					con = new DatabaseConstraint();
					con.setName(name);
					con.setTableName(rs.getString("FKTABLE_NAME").toUpperCase());
					con.setTargetTableName(rs.getString("PKTABLE_NAME").toUpperCase());
					con.setType("FOREIGN");
					lastName = name;
				}
				con.addField(rs.getString("FKCOLUMN_NAME").toLowerCase());
				con.addTargetField(rs.getString("PKCOLUMN_NAME").toLowerCase());
			}
		}
		if (con.getName() != null)
			constraints.add(con);				
		rs.close();
		return constraints;
		
	}
	
	public ArrayList<DatabaseConstraint> getCheck(String table) throws SQLException {
		ArrayList<DatabaseConstraint> checks = new ArrayList<DatabaseConstraint>();
		// check constraint not available in jdbc metadata
		String sql = "";
		// On Oracle the lookup is limited to the login's own constraints; the BIN% filter drops
		// recycle-bin names and also any constraint whose name starts with BIN.
		if (m_conn.getServerType() == ServerType.ORACLE) {
			sql += "select constraint_name NAME, search_condition CONTEXT";
			sql += " from user_constraints where constraint_type='C' and table_name = ?";
			sql += " and constraint_name not like 'BIN%'";
		}
		else if (m_conn.getServerType() == ServerType.SQLSERVER) {
			sql += "select c_obj.name NAME, sc.text CONTEXT"; 
			// The right outer join keeps check objects that have no syscomments text row.
			sql += " from  sysobjects t_obj, syscomments sc right outer join sysobjects c_obj on sc.id = c_obj.id";
			sql += " where c_obj.xtype = 'c' and c_obj.parent_obj = t_obj.id and t_obj.name = ?";
		} 
		PreparedStatement pstmt = m_jconn.prepareStatement(sql);
		pstmt.setString(1,table);
		ResultSet rs = pstmt.executeQuery();
		while (rs.next()) {
			DatabaseConstraint con = new DatabaseConstraint();
			con.setName(rs.getString("NAME").toLowerCase());
			String condition = rs.getString("CONTEXT");
			// check for not null!!!!!!!!
			if (!condition.contains("IS NOT NULL")) {
				con.setSearchCondition(condition);
				con.setType("CHECK");
				checks.add(con);
			}
		}
		rs.close();
		pstmt.close();
		return checks;
	}
	
	/**
	 * Result order is foreign keys, then checks, then the primary key last. The primary key is
	 * added even when the table has none, as the empty constraint from getPrimary. Each part runs
	 * its own query.
	 */
	public ArrayList<DatabaseConstraint> getConstraints(String table) throws SQLException {
		ArrayList<DatabaseConstraint> constraints = new ArrayList<DatabaseConstraint>();
		constraints.addAll(getForeign(table));
		constraints.addAll(getCheck(table));
		constraints.add(getPrimary(table));
		return (constraints);
	}
	
	/**
	 * Trigger names are upper-cased, but the table name is stored exactly as passed in, which is
	 * also the value bound to the query.
	 */
	public ArrayList<DatabaseTrigger> getTriggers(String table) throws SQLException {
		ArrayList<DatabaseTrigger> trigs = new ArrayList<DatabaseTrigger>();
		// trigger metadata not available in jdbc metadata
		String sql = "";
		if (m_conn.getServerType() == ServerType.ORACLE) {	
			sql += "select trigger_name NAME from user_triggers";
			// Excludes recycle-bin names; as a LIKE pattern it also excludes any trigger whose
			// name starts with BIN.
			sql += " where trigger_name not like 'BIN%'";
			sql += "  and table_name = ?";
		}
		else if (m_conn.getServerType() == ServerType.SQLSERVER) {
			sql += "select so.name NAME from sysobjects so, sysobjects po";
			sql += " where so.xtype = 'TR'";
			sql += " and po.id = so.parent_obj and po.name = ?";
		}
		PreparedStatement pstmt = m_jconn.prepareStatement(sql);
		pstmt.setString(1,table);
		ResultSet rs = pstmt.executeQuery();
		while (rs.next()) {
			DatabaseTrigger trig = new DatabaseTrigger();
			trig.setName(rs.getString("NAME").toUpperCase());
			trig.setTableName(table);
			trigs.add(trig);
		}
		rs.close();
		pstmt.close();
		return trigs;
	}
	
	/**
	 * Oracle lists the login's own procedures, functions and packages, with package rows keeping
	 * type PACKAGE. SQL Server reads sysobjects, mapping FN to FUNCTION and P to PROCEDURE.
	 */
	public ArrayList<DatabaseProcedure> getProcedures() throws SQLException {
		ArrayList<DatabaseProcedure> procs = new ArrayList<DatabaseProcedure>();
		// procedure metadata not available in jdbc metadata
		String sql = "";
		if (m_conn.getServerType() == ServerType.ORACLE) {			
			sql += "select object_name OBJNAME , object_type OBJTYPE";
			sql += " from user_objects where object_type in ('PROCEDURE','FUNCTION','PACKAGE')";
			sql += " and object_name not like 'BIN%'";
		}
		else if (m_conn.getServerType() == ServerType.SQLSERVER) {
			sql += "select so.name OBJNAME,case so.xtype WHEN 'FN' THEN 'FUNCTION' ELSE 'PROCEDURE' END  OBJTYPE";
			sql += " from sysobjects so";
			sql += " where so.xtype in ('P','FN')";
		}
		ResultSet rs = m_jconn.createStatement().executeQuery(sql);
		while (rs.next()) {
			DatabaseProcedure proc = new DatabaseProcedure();
			proc.setName(rs.getString("OBJNAME").toUpperCase());
			proc.setType(rs.getString("OBJTYPE").toUpperCase());
			procs.add(proc);
		}
		rs.close();
		return procs;
	}
	
	/**
	 * Uses the same metadata call as getTables with type VIEW, but names come back as plain
	 * upper-case strings and no BIN$ filter is applied.
	 */
	public ArrayList<String> getViews() throws SQLException {
		java.sql.DatabaseMetaData jmetadata = m_jconn.getMetaData();
		ArrayList<String> views = new ArrayList<String>();
		String[] types = {"VIEW"};
		ResultSet rs = jmetadata.getTables(null, schemaPattern(), "%", types);
		while (rs.next()) {
			views.add(rs.getString("TABLE_NAME").toUpperCase());
		}
		rs.close();
		return views;	
	}
	
	/**
	 * The driver returns one row per grantee and privilege, and these collapse into one
	 * DatabasePrivilege per grantee with four flags. The grantees list keeps first-seen order
	 * without duplicates. allprivs acts as a set keyed by grantee plus privilege (SCOTT and SELECT
	 * give SCOTTSELECT). Lookups use the grantee as returned, before upper-casing, so the keys
	 * match. Privileges other than the four tested ones are ignored.
	 */
	public ArrayList<DatabasePrivilege> getPrivs(String objectname) throws SQLException {
		java.sql.DatabaseMetaData jmetadata = m_jconn.getMetaData();
		ArrayList<DatabasePrivilege> privs = new ArrayList<DatabasePrivilege>();
		ResultSet rs = jmetadata.getTablePrivileges(null,schemaPattern(),objectname);
		ArrayList<String> grantees = new ArrayList<String>();
		HashMap<String, String> allprivs = new HashMap<String, String >();
		while (rs.next()) {
			if (!grantees.contains(rs.getString("GRANTEE")))
				grantees.add(rs.getString("GRANTEE"));
			allprivs.put(rs.getString("GRANTEE")+rs.getString("PRIVILEGE"),"");
		}
		ListIterator iter = grantees.listIterator();
		while (iter.hasNext()) {
			String grantee = (String)iter.next();
			DatabasePrivilege priv = new DatabasePrivilege();
			priv.setName(grantee.toUpperCase());
			priv.setGrantee(grantee.toUpperCase());
			priv.setDelete(allprivs.containsKey(grantee+"DELETE"));
			priv.setInsert(allprivs.containsKey(grantee+"INSERT"));
			priv.setUpdate(allprivs.containsKey(grantee+"UPDATE"));
			priv.setSelect(allprivs.containsKey(grantee+"SELECT"));
			privs.add(priv);			
		}
		rs.close();
		return privs;	
	}
	
	/**
	 * Every returned row becomes an execute grant whatever PRIVILEGE holds, so a grantee with
	 * several rows appears several times.
	 */
	public ArrayList<DatabasePrivilege> getProcedurePrivs(String objectname) throws SQLException {
		ArrayList<DatabasePrivilege> privs = new ArrayList<DatabasePrivilege>();
		String sql = "";
		if (m_conn.getServerType() == ServerType.ORACLE)
			sql = "SELECT GRANTEE ,PRIVILEGE FROM ALL_TAB_PRIVS WHERE TABLE_schema = user AND TABLE_NAME = ?";
		else if (m_conn.getServerType() == ServerType.SQLSERVER) {
			sql = "select su.name GRANTEE, permission_name PRIVILEGE";
			sql += " FROM sys.database_permissions sp, sysobjects so, sysusers su";
			sql += " WHERE su.uid=sp.grantee_principal_id and MAJOR_ID=so.id and so.name = ?";
		}
		PreparedStatement stmt = m_jconn.prepareStatement(sql);
		stmt.setString(1,objectname);
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			DatabasePrivilege priv = new DatabasePrivilege();
			priv.setName(rs.getString("GRANTEE").toUpperCase());
			priv.setGrantee(rs.getString("GRANTEE").toUpperCase());
			priv.setExecute(true);
			privs.add(priv);
		}
		rs.close();
		stmt.close();
		return privs;
	}
	
	/**
	 * First collects views named exactly like the object whose owners hold a grant on it, tagged
	 * LDV. Then, on Oracle only, it adds real synonyms that point at the login's object, tagged
	 * SYNONYM. Only owner and type are set on each entry; SYNONYM_NAME is selected but not read.
	 */
	public ArrayList<DatabaseSynonym> getSynonyms(String objectname) throws SQLException {
		ArrayList<DatabaseSynonym> syns = new ArrayList<DatabaseSynonym>();
		String sql = "";
		if (m_conn.getServerType() == ServerType.ORACLE) {
			sql = "SELECT OWNER, VIEW_NAME SYNONYM_NAME FROM sys.dba_views";
			sql += " WHERE OWNER IN (SELECT GRANTEE FROM ALL_TAB_PRIVS WHERE TABLE_SCHEMA = USER AND TABLE_NAME = ?)";
			sql += " and view_name = ?";
		}
		else {
			sql = "select su.name OWNER, so.name SYNONYM_NAME from sysobjects so, sysusers su";
			sql += " where type = 'V' and so.uid in (";
			sql += " select su.uid FROM sys.database_permissions sp, sysobjects so";
			sql += " WHERE su.uid=sp.grantee_principal_id and MAJOR_ID=so.id and so.name = ?";
			sql += " and permission_name = 'SELECT')";
			sql += " and so.name = ? and so.uid=su.uid";
		}
		PreparedStatement stmt = m_jconn.prepareStatement(sql);
		// Both placeholders take the same object name: one for the grant lookup and one for the
		// view name.
		stmt.setString(1,objectname);
		stmt.setString(2,objectname);
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			DatabaseSynonym syn = new DatabaseSynonym();
			syn.setOwner(rs.getString("OWNER").toUpperCase());
			syn.setType("LDV");
			syns.add(syn);
		}
		rs.close();
		stmt.close();
		// SQL Server has no second query.
		if (m_conn.getServerType() == ServerType.SQLSERVER)
			return syns;
		sql = "";
		if (m_conn.getServerType() == ServerType.ORACLE)
			sql = "select owner OWNER, synonym_name SYNONYM_NAME from all_synonyms where table_owner = user and table_name = ?";
		stmt = m_jconn.prepareStatement(sql);
		stmt.setString(1,objectname);
		rs = stmt.executeQuery();
		while (rs.next()) {
			DatabaseSynonym syn = new DatabaseSynonym();
			syn.setOwner(rs.getString("OWNER").toUpperCase());
			syn.setType("SYNONYM");
			syns.add(syn);
		}
		rs.close();
		stmt.close();
		
		return syns;
	}
	
	/**
	 * Manual check: opens a connection from a setting string, prints each table name, then closes
	 * it.
	 */
	public static void main(String[] args) throws SQLException {
		DatabaseConnection conn = DatabaseConnection.openFromSetting("dbuser/<password>@oracle:localhost:xe");
		DatabaseMetaData md = new DatabaseMetaData();
		md.setDatabaseConnection(conn);
		ArrayList<DatabaseTable> tables = md.getTables();
		ListIterator<DatabaseTable> iter = tables.listIterator();
		while (iter.hasNext()){
			DatabaseTable tab = iter.next();
			System.out.println(tab.getName());
		}
		conn.close();
	}
}
