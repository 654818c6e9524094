/*
 * Declares the database operations an engine exposes: leasing and releasing connections,
 * beginning, committing and rolling back transactions, running selects that return PrmRowSet, and
 * preparing or executing JDBC statements. It also covers helpers that adapt SQL text to the
 * database type and write trace messages.
 */
package com.pelsavia.bo.base;

import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.sql.PrmStoredProcParam;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Interface implemented by DBEngineImpl
 */
public interface DBEngine
{
    boolean leaseConnection(boolean readOnly) throws com.pelsavia.PhoenixException;

    boolean leaseMMConnection() throws com.pelsavia.PhoenixException;

    /**
     * Callers such as CreateEngineImpl keep the returned flag and commit or roll back only when it
     * is true, leaving an enclosing transaction to its owner.
     */
    boolean beginTransaction() throws com.pelsavia.PhoenixException;

    void commitTransaction() throws com.pelsavia.PhoenixException;

    void rollbackTransaction() throws com.pelsavia.PhoenixException;

    void releaseConnection() throws com.pelsavia.PhoenixException;

    PTransaction getPTransaction();

    String getDBID();

    int getDBType();

    String getEncoding();

    /**
     * The executeSelect overloads all return a PrmRowSet and may throw IOException besides
     * PhoenixException.
     */
    PrmRowSet executeSelect(String sQuery) throws com.pelsavia.PhoenixException, IOException;


    PrmRowSet executeSelect(String query, String lobColumn, String rowid)
            throws com.pelsavia.PhoenixException, IOException;

    /**
     * Runs a query with a single bind value whose java.sql.Types type is bindType.
     */
    PrmRowSet executeSelect(String query, int bindType, Object value)
            throws com.pelsavia.PhoenixException, IOException;

    PrmRowSet executeSelect(String sQuery, PrmBindParam[] bindParams)
            throws com.pelsavia.PhoenixException, IOException;

    PrmRowSet executeSelect(String sQuery, PrmBindParam[] bindParams, PrmRowSet prmRowSet,
            int nRows, int startRow, boolean bMaintainCursorAfterClose, boolean bMaintainData)
            throws com.pelsavia.PhoenixException, IOException;

   
    ResultSet executeQuery(PreparedStatement pstmt) throws com.pelsavia.PhoenixException;

    java.sql.PreparedStatement prepareStatement(String sql) throws com.pelsavia.PhoenixException;

    java.sql.CallableStatement prepareCall(String sql) throws com.pelsavia.PhoenixException;

    void executeStatement(String sql, PrmStoredProcParam[] parms)
            throws com.pelsavia.PhoenixException;

    String fixupSQLForDBType(String sql);

    void TRACEMSG(String msg);

    void TRACESQL(String sql);

    void TRACESQL(String sql, String header);
}
