/*
 * Declares the metadata reads the connection layer offers. These are schema-wide lists of tables,
 * views and procedures, per-table columns, indexes, keys, checks and triggers, and per-object
 * privileges and synonyms. Every method may throw SQLException from the database, and collections
 * come back as ArrayList.
 */
package com.pelsavia.database.common.connection;

import com.pelsavia.database.common.dbo.DatabaseColumn;
import com.pelsavia.database.common.dbo.DatabaseConstraint;
import com.pelsavia.database.common.dbo.DatabaseIndex;
import com.pelsavia.database.common.dbo.DatabasePrivilege;
import com.pelsavia.database.common.dbo.DatabaseProcedure;
import com.pelsavia.database.common.dbo.DatabaseSynonym;
import com.pelsavia.database.common.dbo.DatabaseTable;
import com.pelsavia.database.common.dbo.DatabaseTrigger;

import java.sql.SQLException;
import java.util.ArrayList;

public interface IDatabaseMetaData {
	
	public ArrayList<DatabaseTable> getTables() throws SQLException;
	
	public ArrayList<DatabaseColumn> getColumns(String table) throws SQLException;
	
	public ArrayList<DatabaseIndex> getIndexes(String table) throws SQLException;
	
	/**
	 * Returns a single constraint rather than a list, since a table has at most one primary key.
	 */
	public DatabaseConstraint getPrimary(String table) throws SQLException;
	
	public ArrayList<DatabaseConstraint> getForeign(String table) throws SQLException;
	
	public ArrayList<DatabaseConstraint> getCheck(String table) throws SQLException;
	
	/**
	 * The shown implementation combines getForeign, getCheck and getPrimary, in that order.
	 */
	public ArrayList<DatabaseConstraint> getConstraints(String table) throws SQLException;
	
	public ArrayList<DatabaseTrigger> getTriggers(String table) throws SQLException;
	
	public ArrayList<DatabaseProcedure> getProcedures() throws SQLException;
	
	public ArrayList<String> getViews() throws SQLException;
	
	public ArrayList<DatabasePrivilege> getPrivs(String objectname) throws SQLException;
	
	public ArrayList<DatabasePrivilege> getProcedurePrivs(String objectname) throws SQLException;
	
	public ArrayList<DatabaseSynonym> getSynonyms(String objectname) throws SQLException;
	
}
