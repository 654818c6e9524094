/*
 * Wraps a driver's DatabaseMetaData so that nearly every call first checks whether the wrapped
 * object is still present. If it is absent, the call fails with ConnectionRecycledException, which
 * carries the database name. Most methods then pass their arguments unchanged to the delegate and
 * return its answer as is, including ResultSet objects, which reach the caller directly from the
 * driver. A few methods answer locally after the guard: some return null, one returns false and
 * one returns true, without asking the driver. The two driver-version getters return 0 instead of
 * throwing. There is no call order to follow: each method stands alone and reads only the two
 * fields set by the constructor.
 */
package com.pelsavia.infr.db;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;

/**
 * Implements DatabaseMetaData by delegation, so an instance can be handed out wherever JDBC
 * metadata is expected while its usefulness stays tied to the wrapped object being non-null.
 */
public class DatabaseMetaDataWrapper implements DatabaseMetaData
{

    /**
     * Wrapped driver metadata. When it is null, the guarded methods throw
     * ConnectionRecycledException instead of touching the driver. The null initializer is replaced
     * by whatever the constructor receives.
     */
    private DatabaseMetaData delegate = null;
    /**
     * Name given to every ConnectionRecycledException raised here, so the failure shows which
     * database the metadata belonged to. Nothing else in the class reads it.
     */
    private String databaseName;

    /**
     * Stores both values as given, without checks. A null delegate produces a wrapper whose
     * guarded methods throw from the first call, while getDriverMajorVersion and
     * getDriverMinorVersion return 0.
     */
    public DatabaseMetaDataWrapper(DatabaseMetaData delegate, String databaseName)
    {
        this.delegate = delegate;
        this.databaseName = databaseName;
    }

    /**
     * After the guard this returns null without consulting the driver, so callers must handle a
     * missing ResultSet rather than an empty one. Because the guard runs first, a null delegate
     * throws instead of reaching the null return.
     */
    public ResultSet getClientInfoProperties() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return null;
    }

    /**
     * Answers false after the guard whatever the driver would report, so callers always hear that
     * a failed auto-commit does not close open result sets.
     */
    public boolean autoCommitFailureClosesAllResultSets() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return false;
    }

    /**
     * scope is one of the DatabaseMetaData bestRow constants and nullable says whether nullable
     * columns may be returned. Both are forwarded without a range check, so an odd scope value is
     * judged by the driver alone.
     */
    public ResultSet getBestRowIdentifier(String catalog, String schema, String table,
            int scope, boolean nullable) throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getBestRowIdentifier(catalog, schema, table, scope, nullable);
    }

    /**
     * types is an array of java.sql.Types codes handed over by reference. A null array, which JDBC
     * reads as all types, reaches the driver as null.
     */
    public ResultSet getUDTs(String catalog, String schemaPattern, String typeNamePattern, int[] types)
            throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getUDTs(catalog, schemaPattern, typeNamePattern, types);
    }

    /**
     * This method and its siblings nullsAreSortedHigh, nullsAreSortedAtStart and
     * nullsAreSortedAtEnd each forward independently. The wrapper does nothing to make the four
     * answers consistent; that is left to the driver.
     */
    public boolean nullsAreSortedLow() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.nullsAreSortedLow();
    }

    /**
     * Under JDBC a single space means identifier quoting is unsupported. The wrapper passes that
     * value through rather than translating it, so callers must test for the space themselves.
     */
    public String getIdentifierQuoteString() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getIdentifierQuoteString();
    }

    /**
     * Returns true after the guard regardless of the driver. Code that chooses call escape syntax
     * for stored functions is therefore always told it is supported, as long as the delegate is
     * present.
     */
    public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return true;
    }

    /**
     * Forwarded as is. Callers planning schema changes get the driver's answer; nothing is cached,
     * so each call reaches the driver again.
     */
    public boolean supportsAlterTableWithDropColumn() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsAlterTableWithDropColumn();
    }

    /**
     * Like every getMax method here, the result passes through unchanged. Under JDBC, 0 means no
     * limit or unknown, so a result of 0 must not be read as "zero columns allowed".
     */
    public int getMaxColumnsInOrderBy() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getMaxColumnsInOrderBy();
    }

    public boolean supportsCoreSQLGrammar() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsCoreSQLGrammar();
    }

    /**
     * The statement-length limit comes straight from the driver. A 0 under JDBC means no known
     * limit, so callers splitting long SQL should treat 0 as unbounded.
     */
    public int getMaxStatementLength() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getMaxStatementLength();
    }

    /**
     * One of the identifier-case queries (the stores* and supportsMixedCase* methods). Each is
     * forwarded separately, and the wrapper keeps no combined view of how the database folds case.
     */
    public boolean storesLowerCaseQuotedIdentifiers() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.storesLowerCaseQuotedIdentifiers();
    }

    /**
     * type and concurrency are ResultSet constants, for example TYPE_FORWARD_ONLY with
     * CONCUR_READ_ONLY. The pair is forwarded as given and only the driver decides whether the
     * combination works.
     */
    public boolean supportsResultSetConcurrency(int type, int concurrency)
            throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsResultSetConcurrency(type, concurrency);
    }

    public boolean ownDeletesAreVisible(int type) throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.ownDeletesAreVisible(type);
    }

    public boolean usesLocalFiles() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.usesLocalFiles();
    }

    /**
     * Forwarded unchanged. Under JDBC, 0 means no limit or unknown rather than "no connections".
     */
    public int getMaxConnections() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getMaxConnections();
    }

    /**
     * This no-argument overload asks only whether CONVERT is supported at all. The overload below
     * asks about one specific pair of types.
     */
    public boolean supportsConvert() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsConvert();
    }

    /**
     * fromType and toType are java.sql.Types codes; for example, Types.INTEGER to Types.VARCHAR
     * asks whether that one conversion is possible. Both codes go to the driver unchanged.
     */
    public boolean supportsConvert(int fromType, int toType) throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsConvert(fromType, toType);
    }

    public boolean supportsUnion() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsUnion();
    }

    public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsCatalogsInPrivilegeDefinitions();
    }

    /**
     * Returns the driver's comma-separated list of time and date function names as is; the wrapper
     * does not parse or cache the string.
     */
    public String getTimeDateFunctions() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getTimeDateFunctions();
    }

    public boolean nullsAreSortedAtEnd() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.nullsAreSortedAtEnd();
    }

    /**
     * With unique set to true only unique indexes are requested, and with approximate set to true
     * the driver may answer from stored statistics. Both flags, like the name arguments, are
     * forwarded unchanged.
     */
    public ResultSet getIndexInfo(String catalog, String schema, String table,
            boolean unique, boolean approximate) throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getIndexInfo(catalog, schema, table, unique, approximate);
    }

    public boolean supportsSubqueriesInQuantifieds() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsSubqueriesInQuantifieds();
    }

    /**
     * Like the other ANSI92 and SQL grammar level queries, this reports the driver's claim
     * unchanged; the wrapper adds no grammar knowledge of its own.
     */
    public boolean supportsANSI92IntermediateSQL() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsANSI92IntermediateSQL();
    }

    public boolean supportsBatchUpdates() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsBatchUpdates();
    }

    public boolean supportsSubqueriesInExists() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsSubqueriesInExists();
    }

    /**
     * Returns null after the guard without asking the driver, even for a live delegate. Function
     * column metadata is therefore never available through this wrapper, and callers must cope
     * with a null result.
     */
    public ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return null;
    }

    /**
     * As with getFunctionColumns, the result is null rather than the driver's listing. Callers
     * that fall back to getProcedures, which does forward, can still discover callable routines.
     */
    public ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return null;
    }

    /**
     * The pattern arguments use LIKE-style wildcards, percent and underscore, interpreted by the
     * driver. A null pattern reaches the driver as null, which JDBC treats as no filter.
     */
    public ResultSet getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern,
            String columnNamePattern) throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getProcedureColumns(catalog, schemaPattern, procedureNamePattern, columnNamePattern);
    }

    public boolean othersDeletesAreVisible(int type) throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.othersDeletesAreVisible(type);
    }

    public int getMaxTablesInSelect() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getMaxTablesInSelect();
    }

    public boolean supportsSchemasInTableDefinitions() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsSchemasInTableDefinitions();
    }

    public boolean supportsCatalogsInIndexDefinitions() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsCatalogsInIndexDefinitions();
    }

    /**
     * Product version text passes through untouched. The numeric forms are available from
     * getDatabaseMajorVersion and getDatabaseMinorVersion further down.
     */
    public String getDatabaseProductVersion() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getDatabaseProductVersion();
    }

    public boolean supportsSelectForUpdate() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsSelectForUpdate();
    }

    public boolean othersInsertsAreVisible(int type) throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.othersInsertsAreVisible(type);
    }

    public int getMaxColumnsInSelect() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getMaxColumnsInSelect();
    }

    public boolean supportsOpenCursorsAcrossRollback() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsOpenCursorsAcrossRollback();
    }

    public boolean supportsLikeEscapeClause() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsLikeEscapeClause();
    }

    /**
     * Reports whether the database itself is read-only, as the driver sees it. The wrapper holds
     * no read-only state of its own.
     */
    public boolean isReadOnly() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.isReadOnly();
    }

    /**
     * The interface method declares no SQLException, and with a null delegate this returns 0
     * instead of the recycled-connection exception thrown by the guarded methods. A 0 can
     * therefore mean either a recycled wrapper or a driver that reports version 0.
     */
    public int getDriverMajorVersion()
    {
        if (delegate == null) return 0;
        return delegate.getDriverMajorVersion();
    }

    public boolean supportsGroupBy() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsGroupBy();
    }

    public int getMaxColumnsInIndex() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getMaxColumnsInIndex();
    }

    /**
     * Unlike getFunctions, this forwards to the driver, so procedure listings stay available
     * through the wrapper. Wildcards in procedureNamePattern are interpreted by the driver.
     */
    public ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern)
            throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getProcedures(catalog, schemaPattern, procedureNamePattern);
    }

    public int getMaxColumnsInGroupBy() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getMaxColumnsInGroupBy();
    }

    public boolean deletesAreDetected(int type) throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.deletesAreDetected(type);
    }

    /**
     * Returns the user name the driver reports for its own connection; the wrapper stores no user
     * information.
     */
    public String getUserName() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getUserName();
    }

    public boolean supportsOuterJoins() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsOuterJoins();
    }

    public boolean nullsAreSortedHigh() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.nullsAreSortedHigh();
    }

    public String getSQLKeywords() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getSQLKeywords();
    }

    /**
     * The first three arguments identify the parent table (the primary or unique key side) and the
     * last three the foreign-key table. They are forwarded in that exact order, so swapping them
     * asks a different question of the driver.
     */
    public ResultSet getCrossReference(String parentCatalog, String parentSchema, String parentTable,
            String foreignCatalog, String foreignSchema, String foreignTable) throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getCrossReference(parentCatalog, parentSchema, parentTable, foreignCatalog, foreignSchema, foreignTable);
    }

    public boolean dataDefinitionCausesTransactionCommit() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.dataDefinitionCausesTransactionCommit();
    }

    public boolean supportsSchemasInIndexDefinitions() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsSchemasInIndexDefinitions();
    }

    public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsSchemasInPrivilegeDefinitions();
    }

    public int getMaxBinaryLiteralLength() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getMaxBinaryLiteralLength();
    }

    public String getCatalogTerm() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getCatalogTerm();
    }

    public boolean nullsAreSortedAtStart() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.nullsAreSortedAtStart();
    }

    public boolean supportsLimitedOuterJoins() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsLimitedOuterJoins();
    }

    public String getDriverName() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getDriverName();
    }

    /**
     * Returns whatever Connection the delegate reports. This class does not substitute itself or
     * any other wrapper, so the caller receives the delegate's own connection object.
     */
    public Connection getConnection() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getConnection();
    }

    public boolean allProceduresAreCallable() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.allProceduresAreCallable();
    }

    public boolean supportsCatalogsInDataManipulation() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsCatalogsInDataManipulation();
    }

    public ResultSet getColumnPrivileges(String catalog, String schema, String table,
            String columnNamePattern) throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getColumnPrivileges(catalog, schema, table, columnNamePattern);
    }

    public boolean supportsFullOuterJoins() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsFullOuterJoins();
    }

    public boolean storesUpperCaseQuotedIdentifiers() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.storesUpperCaseQuotedIdentifiers();
    }

    /**
     * The URL string comes from the driver unchanged. Under JDBC it may be null when the driver
     * cannot produce one, so callers should not assume a value.
     */
    public String getURL() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getURL();
    }

    public boolean supportsSubqueriesInIns() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsSubqueriesInIns();
    }

    public boolean doesMaxRowSizeIncludeBlobs() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.doesMaxRowSizeIncludeBlobs();
    }

    public boolean supportsGroupByUnrelated() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsGroupByUnrelated();
    }

    public boolean supportsCatalogsInTableDefinitions() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsCatalogsInTableDefinitions();
    }

    public boolean supportsColumnAliasing() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsColumnAliasing();
    }

    public boolean supportsStoredProcedures() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsStoredProcedures();
    }

    /**
     * types is an array of table type names such as TABLE or VIEW, passed by reference. A null
     * array asks the driver for every type.
     */
    public ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types) throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getTables(catalog, schemaPattern, tableNamePattern, types);
    }

    public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsMixedCaseQuotedIdentifiers();
    }

    /**
     * This no-argument form forwards to the driver, whereas the catalog-and-pattern overload below
     * returns null. Callers who need schema names should use this form.
     */
    public ResultSet getSchemas() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getSchemas();
    }

    /**
     * Returns null after the guard without consulting the driver, so the catalog and schemaPattern
     * arguments have no effect.
     */
    public ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return null;
    }

    public String getDriverVersion() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getDriverVersion();
    }

    public String getStringFunctions() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getStringFunctions();
    }

    public boolean supportsIntegrityEnhancementFacility() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsIntegrityEnhancementFacility();
    }

    /**
     * Catalog names come back in the driver's ResultSet. The matching term, for example
     * "database", comes from getCatalogTerm, which is forwarded separately.
     */
    public ResultSet getCatalogs() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getCatalogs();
    }

    public boolean supportsANSI92FullSQL() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsANSI92FullSQL();
    }

    /**
     * The result is one of the Connection.TRANSACTION_ constants, passed through as the driver
     * gives it; the wrapper does not map or limit the levels.
     */
    public int getDefaultTransactionIsolation() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getDefaultTransactionIsolation();
    }

    public boolean updatesAreDetected(int type) throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.updatesAreDetected(type);
    }

    public boolean supportsSchemasInDataManipulation() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsSchemasInDataManipulation();
    }

    public boolean supportsUnionAll() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsUnionAll();
    }

    public boolean supportsMixedCaseIdentifiers() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsMixedCaseIdentifiers();
    }

    /**
     * type is a ResultSet type constant. Pair this with supportsResultSetConcurrency when deciding
     * how to create a scrollable statement.
     */
    public boolean supportsResultSetType(int type) throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsResultSetType(type);
    }

    public boolean dataDefinitionIgnoredInTransactions() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.dataDefinitionIgnoredInTransactions();
    }

    public boolean supportsGroupByBeyondSelect() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsGroupByBeyondSelect();
    }

    public int getMaxColumnsInTable() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getMaxColumnsInTable();
    }

    public boolean supportsANSI92EntryLevelSQL() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsANSI92EntryLevelSQL();
    }

    public boolean storesMixedCaseIdentifiers() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.storesMixedCaseIdentifiers();
    }

    public boolean allTablesAreSelectable() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.allTablesAreSelectable();
    }

    /**
     * This query and supportsDataManipulationTransactionsOnly below describe how DDL and DML mix
     * in transactions. Both are forwarded, so their consistency depends on the driver.
     */
    public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsDataDefinitionAndDataManipulationTransactions();
    }

    public boolean supportsDataManipulationTransactionsOnly() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsDataManipulationTransactionsOnly();
    }

    public boolean supportsAlterTableWithAddColumn() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsAlterTableWithAddColumn();
    }

    /**
     * Mirrors getDriverMajorVersion: with a null delegate this returns 0 instead of throwing,
     * because the interface method declares no SQLException. A 0 for both parts can mean a
     * recycled wrapper.
     */
    public int getDriverMinorVersion()
    {
        if (delegate == null) return 0;
        return delegate.getDriverMinorVersion();
    }

    public boolean supportsMultipleTransactions() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsMultipleTransactions();
    }

    public int getMaxProcedureNameLength() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getMaxProcedureNameLength();
    }

    public int getMaxUserNameLength() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getMaxUserNameLength();
    }

    public int getMaxSchemaNameLength() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getMaxSchemaNameLength();
    }

    public boolean supportsMinimumSQLGrammar() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsMinimumSQLGrammar();
    }

    /**
     * Forwarded unchanged. The rows list foreign keys in other tables that reference this table's
     * primary key, the reverse of getImportedKeys below.
     */
    public ResultSet getExportedKeys(String catalog, String schema, String table)
            throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getExportedKeys(catalog, schema, table);
    }

    public boolean storesLowerCaseIdentifiers() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.storesLowerCaseIdentifiers();
    }

    public String getDatabaseProductName() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getDatabaseProductName();
    }

    public int getMaxTableNameLength() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getMaxTableNameLength();
    }

    public boolean supportsMultipleResultSets() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsMultipleResultSets();
    }

    /**
     * Forwarded unchanged. The rows list the primary keys that this table's foreign keys
     * reference, the reverse of getExportedKeys above.
     */
    public ResultSet getImportedKeys(String catalog, String schema, String table)
            throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getImportedKeys(catalog, schema, table);
    }

    public boolean supportsOpenStatementsAcrossRollback() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsOpenStatementsAcrossRollback();
    }

    public int getMaxRowSize() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getMaxRowSize();
    }

    public int getMaxCursorNameLength() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getMaxCursorNameLength();
    }

    /**
     * Lists the table type names that are valid in the types array passed to getTables.
     */
    public ResultSet getTableTypes() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getTableTypes();
    }

    public boolean isCatalogAtStart() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.isCatalogAtStart();
    }

    public boolean supportsOpenStatementsAcrossCommit() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsOpenStatementsAcrossCommit();
    }

    public boolean nullPlusNonNullIsNull() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.nullPlusNonNullIsNull();
    }

    public String getSystemFunctions() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getSystemFunctions();
    }

    public boolean supportsTransactions() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsTransactions();
    }

    public boolean supportsOrderByUnrelated() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsOrderByUnrelated();
    }

    public boolean storesUpperCaseIdentifiers() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.storesUpperCaseIdentifiers();
    }

    public int getMaxCatalogNameLength() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getMaxCatalogNameLength();
    }

    public boolean supportsCatalogsInProcedureCalls() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsCatalogsInProcedureCalls();
    }

    public boolean ownInsertsAreVisible(int type) throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.ownInsertsAreVisible(type);
    }

    public String getExtraNameCharacters() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getExtraNameCharacters();
    }

    public int getMaxColumnNameLength() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getMaxColumnNameLength();
    }

    public boolean supportsTableCorrelationNames() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsTableCorrelationNames();
    }

    public int getMaxStatements() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getMaxStatements();
    }

    public boolean supportsCorrelatedSubqueries() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsCorrelatedSubqueries();
    }

    public ResultSet getTablePrivileges(String catalog, String schemaPattern, String tableNamePattern)
            throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getTablePrivileges(catalog, schemaPattern, tableNamePattern);
    }

    /**
     * The escape string returned here lets callers match a literal underscore or percent in the
     * pattern arguments of the forwarded methods. For example, with a backslash escape,
     * "my\_table" matches only my_table.
     */
    public String getSearchStringEscape() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getSearchStringEscape();
    }

    public boolean usesLocalFilePerTable() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.usesLocalFilePerTable();
    }

    public boolean supportsExtendedSQLGrammar() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsExtendedSQLGrammar();
    }

    public int getMaxIndexLength() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getMaxIndexLength();
    }

    public boolean supportsPositionedUpdate() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsPositionedUpdate();
    }

    public boolean supportsDifferentTableCorrelationNames() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsDifferentTableCorrelationNames();
    }

    /**
     * level is a Connection.TRANSACTION_ constant, forwarded without validation. It can be checked
     * against getDefaultTransactionIsolation before calling setTransactionIsolation on a
     * connection.
     */
    public boolean supportsTransactionIsolationLevel(int level) throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsTransactionIsolationLevel(level);
    }

    /**
     * Each call forwards to the driver, so the type listing is fetched again every time rather
     * than held by the wrapper.
     */
    public ResultSet getTypeInfo() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getTypeInfo();
    }

    public boolean supportsOpenCursorsAcrossCommit() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsOpenCursorsAcrossCommit();
    }

    public boolean insertsAreDetected(int type) throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.insertsAreDetected(type);
    }

    public String getNumericFunctions() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getNumericFunctions();
    }

    public boolean supportsSchemasInProcedureCalls() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsSchemasInProcedureCalls();
    }

    public boolean supportsSubqueriesInComparisons() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsSubqueriesInComparisons();
    }

    public boolean othersUpdatesAreVisible(int type) throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.othersUpdatesAreVisible(type);
    }

    /**
     * Returns the separator the driver uses between catalog and name. It is used together with
     * isCatalogAtStart, also forwarded, to build qualified names.
     */
    public String getCatalogSeparator() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getCatalogSeparator();
    }

    public boolean storesMixedCaseQuotedIdentifiers() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.storesMixedCaseQuotedIdentifiers();
    }

    public boolean supportsNonNullableColumns() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsNonNullableColumns();
    }

    public String getSchemaTerm() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getSchemaTerm();
    }

    public boolean supportsExpressionsInOrderBy() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsExpressionsInOrderBy();
    }

    public boolean ownUpdatesAreVisible(int type) throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.ownUpdatesAreVisible(type);
    }

    public ResultSet getVersionColumns(String catalog, String schema, String table)
            throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getVersionColumns(catalog, schema, table);
    }

    public boolean supportsPositionedDelete() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.supportsPositionedDelete();
    }

    /**
     * catalog and schema are exact names here, not patterns, and table must name one table. All
     * three go to the driver unchanged.
     */
    public ResultSet getPrimaryKeys(String catalog, String schema, String table)
            throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getPrimaryKeys(catalog, schema, table);
    }

    public String getProcedureTerm() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getProcedureTerm();
    }

    public int getMaxCharLiteralLength() throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getMaxCharLiteralLength();
    }

    /**
     * All three name arguments after catalog are LIKE-style patterns. For example,
     * tableNamePattern "ORD%" with a null column pattern asks for every column of every table
     * whose name starts with ORD.
     */
    public ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern)
            throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern);
    }

    public ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern) throws SQLException
    {
        if (delegate == null) throw new ConnectionRecycledException(databaseName, null);
        return delegate.getAttributes(catalog, schemaPattern, typeNamePattern, attributeNamePattern);
    }

    /**
     * This and the version getters that follow use a braced guard but behave the same as the
     * one-line guards above: throw when the delegate is null, otherwise forward.
     */
    public int getDatabaseMajorVersion() throws SQLException {
        if (delegate == null) {
            throw new ConnectionRecycledException(databaseName, null);
        }
        return delegate.getDatabaseMajorVersion();
    }

    public int getDatabaseMinorVersion() throws SQLException {
        if (delegate == null) {
            throw new ConnectionRecycledException(databaseName, null);
        }
        return delegate.getDatabaseMinorVersion();
    }

    /**
     * The JDBC version the driver claims to implement comes from the delegate, not from this
     * wrapper, even though the wrapper itself answers some calls locally.
     */
    public int getJDBCMajorVersion() throws SQLException {
        if (delegate == null) {
            throw new ConnectionRecycledException(databaseName, null);
        }
        return delegate.getJDBCMajorVersion();
    }

    public int getJDBCMinorVersion() throws SQLException {
        if (delegate == null) {
            throw new ConnectionRecycledException(databaseName, null);
        }
        return delegate.getJDBCMinorVersion();
    }

    /**
     * Returns ResultSet.HOLD_CURSORS_OVER_COMMIT or CLOSE_CURSORS_AT_COMMIT as the driver reports;
     * the wrapper sets no holdability of its own.
     */
    public int getResultSetHoldability() throws SQLException {
        if (delegate == null) {
            throw new ConnectionRecycledException(databaseName, null);
        }
        return delegate.getResultSetHoldability();
    }

    /**
     * The result tells callers which convention the driver's SQLState codes follow. Exceptions
     * thrown by this wrapper come from ConnectionRecycledException, not from the driver.
     */
    public int getSQLStateType() throws SQLException {
        if (delegate == null) {
            throw new ConnectionRecycledException(databaseName, null);
        }
        return delegate.getSQLStateType();
    }

    /**
     * Forwarded with the patterns unchanged. The driver decides whether table hierarchies are
     * supported, and may return an empty result when they are not.
     */
    public ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern) throws SQLException {
        if (delegate == null) { throw new ConnectionRecycledException(databaseName, null); }
        return delegate.getSuperTables(catalog, schemaPattern, tableNamePattern);
    }

    public ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern) throws SQLException {
        if (delegate == null) { throw new ConnectionRecycledException(databaseName, null); }
        return delegate.getSuperTypes(catalog, schemaPattern, typeNamePattern);
    }

    public boolean locatorsUpdateCopy() throws SQLException {
        if (delegate == null) { throw new ConnectionRecycledException(databaseName, null); }
        return delegate.locatorsUpdateCopy();
    }

    public boolean supportsGetGeneratedKeys() throws SQLException {
        if (delegate == null) { throw new ConnectionRecycledException(databaseName, null); }
        return delegate.supportsGetGeneratedKeys();
    }

    public boolean supportsMultipleOpenResults() throws SQLException {
        if (delegate == null) { throw new ConnectionRecycledException(databaseName, null); }
        return delegate.supportsMultipleOpenResults();
    }

    public boolean supportsNamedParameters() throws SQLException {
        if (delegate == null) { throw new ConnectionRecycledException(databaseName, null); }
        return delegate.supportsNamedParameters();
    }

    public boolean supportsResultSetHoldability(int holdability) throws SQLException {
        if (delegate == null) { throw new ConnectionRecycledException(databaseName, null); }
        return delegate.supportsResultSetHoldability(holdability);
    }

    public boolean supportsSavepoints() throws SQLException {
        if (delegate == null) { throw new ConnectionRecycledException(databaseName, null); }
        return delegate.supportsSavepoints();
    }

    public boolean supportsStatementPooling() throws SQLException {
        if (delegate == null) { throw new ConnectionRecycledException(databaseName, null); }
        return delegate.supportsStatementPooling();
    }

    /**
     * The RowIdLifetime enum value comes from the driver as is; for example, ROWID_UNSUPPORTED
     * means ROWID values cannot be used.
     */
    public RowIdLifetime getRowIdLifetime() throws SQLException {
        if (delegate == null) { throw new ConnectionRecycledException(databaseName, null); }
        return delegate.getRowIdLifetime();
    }

    /**
     * The question is answered by the delegate, not by this class, so asking about
     * DatabaseMetaDataWrapper itself gets the driver's answer about its own wrapping chain.
     */
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        if (delegate == null) { throw new ConnectionRecycledException(databaseName, null); }
        return delegate.isWrapperFor(iface);
    }

    /**
     * Unwrapping goes straight to the delegate, so the result is never this wrapper. A caller
     * holding the unwrapped object bypasses the recycled-connection guard.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException {
        if (delegate == null) { throw new ConnectionRecycledException(databaseName, null); }
        return delegate.unwrap(iface);
    }

    // JDBC 4.1 methods, passed on to the driver metadata.
    public java.sql.ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern,
            String columnNamePattern) throws SQLException
    {
        // Unlike the guarded methods above, this forwards directly. The four arguments reach the
        // driver unchanged, with the same pattern rules as getColumns.
        return delegate.getPseudoColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern);
    }

    public boolean generatedKeyAlwaysReturned() throws SQLException
    {
        // The answer comes straight from the driver metadata with no guard, and no local value is
        // substituted.
        return delegate.generatedKeyAlwaysReturned();
    }
}
