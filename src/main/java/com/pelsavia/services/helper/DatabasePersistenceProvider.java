package com.pelsavia.services.helper;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.LDBEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.update.DMLClause;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.UserAuditor;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

/**
 * Gathers insert/update/delete clauses and runs them in one transaction on demand; loads run on
 * their own read-only connections. Instances hold mutable batch state and are not synchronized.
 */
public class DatabasePersistenceProvider implements PersistenceProvider {

    private final DataSource dataSource;
    /**
     * Created lazily on the first addToBatch. It is cleared after a successful commit, so a
     * second executeBatchedUpdates does not run the same clauses again.
     */
    private List<DMLClause> pendingUpdates;
    private final int userId;
    private final String databaseId;


    public DatabasePersistenceProvider(DataSource dataSource, String dbId, int userId) {
        this.dataSource = dataSource;
        this.userId = userId;
        this.databaseId = dbId;
    }

    /**
     * Adds an insert/update/delete statement to an internal list of DMLClauses that will be executed when
     * executeBatchedUpdates is called.
     *
     * @param dmlClause the statement to add
     */
    @Override
    public final void addToBatch(DMLClause dmlClause) {
        // The list is created on first use, so a provider that is only used for loading never
        // allocates one.
        if (pendingUpdates == null) pendingUpdates = new ArrayList<DMLClause>();
        pendingUpdates.add(dmlClause);
    }

    /**
     * Executes the batched DMLClause statements in one transaction, rolling back the whole batch if one of them fails.
     *
     * @throws PersistenceStoreException if the batch could not be executed
     */
    @Override
    public final void executeBatchedUpdates() throws PersistenceStoreException {
        // A null or empty batch returns without opening a connection.
        if (pendingUpdates != null && pendingUpdates.size() > 0) {
            Connection connection = null;
            try {
                connection = dataSource.getConnection();
                // The user is recorded on the connection before any statement runs, so every
                // statement in the batch is attributed to userId.
                if (connection instanceof UserAuditor) {
                    ((UserAuditor)connection).auditUser(0, userId, null);
                }
                // Auto-commit is turned off so that a failure in any clause leaves none of the
                // batch applied.
                connection.setAutoCommit(false);
                executeUpdates(connection);
                connection.commit();
                pendingUpdates.clear();
            } catch (SQLException ex) {
                // A rollback failure is swallowed so the original SQLException reaches the caller.
                rollbackQuietly(connection);
                throw new PersistenceStoreException(ex.getMessage(), ex);
            }  finally {
                // The connection is closed whether the batch commits or fails.
                DbCloser.closeConnection(connection);
            }
        }
    }

    /**
     * Loads data with the given query.
     *
     * @param query      the select statement
     * @param bindParams the bind parameters of the query
     * @return the selected rows
     * @throws PersistenceStoreException if loading fails
     */
    @Override
    public PrmRowSet load(String query, PrmBindParam[] bindParams) throws PersistenceStoreException {
        // A fresh read-only connection is opened for each load and closed in the finally block.
        PTransaction pTransaction = createReadOnlyTransaction();
        try {
            return BOEngineFactory.createLDBEngine(pTransaction).executeSelect(query, bindParams);
        } catch (PhoenixException ex) {
            throw new PersistenceStoreException(ex.getMessage(), ex);
        } catch (IOException ex) {
            throw new PersistenceStoreException(ex.getMessage(), ex);
        } finally {
            DbCloser.closeConnection(pTransaction.getConnection());
        }
    }

    /**
     * Loads the given fields of the objects of the given type.
     *
     * @param objName   the object type
     * @param fields    the fields to load
     * @param filter    the filter
     * @param bindParam the bind parameters of the filter
     * @return the loaded rows
     * @throws PersistenceStoreException if loading fails
     */
    @Override
    public PrmRowSet load(String objName, String fields, String filter, PrmBindParam[] bindParam) throws PersistenceStoreException {
        PTransaction pTransaction = createReadOnlyTransaction();
        try {
            // Request options are set only when there are bind parameters; a null or empty array
            // leaves the request unchanged.
            if(bindParam != null && bindParam.length > 0){
                PRequestOptions options = new PRequestOptions();
                options.addBindParam(bindParam);
                pTransaction.getRequest().setRequestOptions(options);
            }
            return BOEngineFactory.createCalculateEngine(new LDBEngineImpl(pTransaction), objName)
                    .getObjects(objName, fields, filter);
        } catch (PhoenixException ex) {
            throw new PersistenceStoreException(ex.getMessage(), ex);
        } catch (SQLException ex) {
            throw new PersistenceStoreException(ex.getMessage(), ex);
        } catch (IOException ex) {
            throw new PersistenceStoreException(ex.getMessage(), ex);
        } finally {
            DbCloser.closeConnection(pTransaction.getConnection());
        }
    }

    /**
     * Builds a transaction for userId against databaseId and attaches a new read-only connection.
     * The caller owns that connection and must close it.
     */
    private PTransaction createReadOnlyTransaction() throws PersistenceStoreException {
        PTransaction transaction;
        try {
            transaction = PTransactionFactory.createPTransaction(new PRequest(databaseId,
                    new ObjectId(userId),
                    ObjectId.USESSION_OVERRIDE_ID),
                    true,
                    false
            );
            // If getConnection fails, the transaction already created holds no connection and is
            // discarded.
            Connection connection = dataSource.getConnection();
            connection.setReadOnly(true);
            transaction.setConnection(connection);
        } catch (SQLException ex) {
            throw new PersistenceStoreException(ex.getMessage(), ex);
        } catch (PhoenixException ex) {
            throw new PersistenceStoreException(ex.getMessage(), ex);
        }
        return transaction;
    }

    /**
     * binds a parameter to the supplied PreparedStatement located at paramIndex.
     *
     * @param pstmt      the prepared statement
     * @param paramIndex the parameter index
     * @param objValue   the value of the bind parameter
     * @param columnType the parameter's type
     * @throws java.sql.SQLException
     */
    private void bindParameter(PreparedStatement pstmt,
                               int paramIndex,
                               Object objValue,
                               int columnType) throws SQLException {
        // A null value is bound as SQL NULL of the declared type before the switch runs, so a null
        // never reaches the parsing below.
        if (objValue == null) {
            pstmt.setNull(paramIndex, columnType);
            return;
        }
        switch (columnType) {
            case Types.NULL: {
                pstmt.setNull(paramIndex, columnType);
                break;
            }
            case Types.INTEGER: {
                // The value is converted through toString, so a String "42" and an Integer 42 bind
                // the same way. Non-numeric text throws NumberFormatException, which is not an
                // SQLException.
                pstmt.setInt(paramIndex, Integer.parseInt(objValue.toString()));
                break;
            }
            case Types.FLOAT:
            case Types.NUMERIC:
            case Types.DECIMAL:
            case Types.DOUBLE: {
                // All four decimal types are bound as double. For example, "1.5" is bound as 1.5;
                // exact DECIMAL precision is not kept.
                pstmt.setDouble(paramIndex, Double.parseDouble(objValue.toString()));
                break;
            }
            default:
                // Any other type, such as VARCHAR or DATE, fails the whole batch.
                throw new SQLException("Unsupported bind parameter type: " +
                        columnType + " for parameter index: " + paramIndex);
        }
    }

    /**
     * Does nothing for a null connection, which happens when getConnection itself failed.
     */
    private void rollbackQuietly(Connection connection) {
        try {
            if (connection != null) connection.rollback();
        } catch (SQLException ignore) {
        }
    }

    /**
     * Execute the data modification statements.
     *
     * @param connection - The db connection to use.
     * @throws java.sql.SQLException if anything goes wrong.
     */
    private void executeUpdates(Connection connection) throws SQLException {
        // Clauses run in list order, and the first failure stops the loop.
        PreparedStatement stmt;
        SQLException se;
        for (int i = 0; i < pendingUpdates.size(); i++) {
            stmt = null;
            try {
                stmt = prepareUpdate(pendingUpdates.get(i), connection);
                stmt.executeUpdate();
            } catch (SQLException e) {
                // The new exception carries the failing clause's text as its message and the
                // driver error as its cause.
                se = new SQLException(pendingUpdates.get(i).toString());
                se.initCause(e);
                throw se;
            } finally {
                DbCloser.closeStatement(stmt);
            }
        }
    }

    /**
     * Creates a PreparedStatement from the given DMLClause.
     *
     * @param updateSQLInfo the DMLClause to create a PreparedStatement from
     * @param connection    the db connection
     * @return a PreparedStatement created from the element.
     * @throws java.sql.SQLException if an failure occurs
     */
    private PreparedStatement prepareUpdate(DMLClause updateSQLInfo, Connection connection) throws SQLException {
        PreparedStatement stmt = connection.prepareStatement(updateSQLInfo.getSql());
        int[] bindParamTypes = updateSQLInfo.getBindParamTypes();
        if (bindParamTypes != null && bindParamTypes.length > 0) {
            Object[] bindParams = updateSQLInfo.getBindParams();
            for (int i = 0; i < bindParamTypes.length; i++) {
                // JDBC parameter indexes start at 1, so the array element at i binds to position i
                // + 1. bindParams must be at least as long as bindParamTypes.
                bindParameter(stmt, i + 1, bindParams[i], bindParamTypes[i]);
            }
        }
        return stmt;
    }
}
