/*
 * Implements every LDBEngine method, plus addUDFsToBODef and copyActivity, by throwing
 * UnsupportedOperationException, so a subclass overrides only what it supports. The class is
 * concrete rather than abstract, so it can be instantiated, but every call on a bare instance
 * fails. UnsupportedOperationException is unchecked, so callers that catch only the declared
 * PhoenixException, SQLException or IOException will not catch it. No method here delegates to
 * another, so overriding one overload or one half of a pair leaves the rest throwing.
 */
package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.DynamicBusinessObjectDef;
import com.pelsavia.bo.support.IdAccumulator;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.sql.PrmStoredProcParam;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Set;

/**
 * Base implementation of LDBEngine in which every operation throws
 * UnsupportedOperationException; subclasses override what they support.
 */
public class AbstractLDBEngine implements LDBEngine
{
    /**
     * A subclass that supports transactions needs this along with beginTransaction and
     * commitTransaction. Otherwise it fails here when DML is queued.
     */
    @Override
    public void addDMLSQLToTransaction(String sSQL) throws PhoenixException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Declares several checked exceptions, but this implementation never throws any of them.
     */
    @Override
    public String clientServerPhysicalToLogical(BusinessObjectDef businessObjectDef, String clientServerPhysicalFieldName, String udfTableName) throws SQLException, PrmRowSetException, IOException, PhoenixException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public int updateObjects(BusinessObjectDef boDef, PrmRowSet prs, PrmRowSet oldValueRowSet) throws PhoenixException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns an int; this base class never produces a value, so callers get an exception instead
     * of a count.
     */
    @Override
    public int copyProject(ObjectId projwbsId, ObjectId toParentProjwbsId, String sCopyOptions, int sessionId) throws PhoenixException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * The list form and both getDescendantIds string forms are independent overrides.
     */
    @Override
    public List<String> getDescendantIdList(String sBandByFieldName, Object bandByFieldValue) throws SQLException, PhoenixException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getDescendantIds(String sBandByFieldName, Object bandByFieldValue) throws SQLException, PhoenixException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getDescendantIds(String sTableName, String sPrimaryKey, String sParentKey, String sRootId) throws SQLException, PhoenixException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * This getter and setCalledByCreateEngine both throw here, so a subclass that keeps this flag
     * must override both.
     */
    @Override
    public boolean getCalledByCreateEngine()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getProjPropValue(String projId, String propName) throws PhoenixException, IOException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public Timestamp getSafetyDate() throws PhoenixException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public PrmRowSet selectObjects(String sQuery, PrmBindParam[] bindParams, PrmRowSet prs, int iStart, int iFetchSize, boolean bFetchForward) throws PhoenixException, IOException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setCalledByCreateEngine(boolean fromCreate)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Even tracing throws here, so code that traces on every path fails against a subclass that
     * doesn't override TRACEMSG and both TRACESQL overloads.
     */
    @Override
    public void TRACEMSG(String msg)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void TRACESQL(String sMsg)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void TRACESQL(String message, String traceSql)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * beginTransaction, commitTransaction and rollbackTransaction throw independently. A subclass
     * that overrides only begin leaves callers unable to end a transaction.
     */
    @Override
    public boolean beginTransaction() throws PhoenixException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void commitTransaction() throws PhoenixException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void rollbackTransaction() throws PhoenixException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Works on a caller-prepared statement, so it pairs with prepareStatement, which also throws
     * here.
     */
    @Override
    public ResultSet executeQuery(PreparedStatement pStatement) throws PhoenixException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * The five executeSelect overloads do not call one another here. Overriding only the general
     * form with bind parameters, row set, fetch window and optimize flag leaves the shorter forms
     * throwing.
     */
    @Override
    public PrmRowSet executeSelect(String sQuery) throws PhoenixException, IOException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public PrmRowSet executeSelect(String selectColumns, String fromTables, String whereClause) throws PhoenixException, IOException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public PrmRowSet executeSelect(String query, PrmBindParam[] params) throws PhoenixException, IOException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public PrmRowSet executeSelect(String query, int bindType, Object bindValue) throws PhoenixException, IOException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public PrmRowSet executeSelect(String sQuery, PrmBindParam[] bindParams, PrmRowSet prs, int iStart, int iFetchSize, boolean bFetchForward, boolean bOptimizeSql) throws PhoenixException, IOException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void executeStatement(String storedProcName, PrmStoredProcParam[] boundParams) throws PhoenixException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Plain getters and SQL fixup throw too, so a subclass reached by code that asks for the
     * database type, id or encoding must supply them.
     */
    @Override
    public String fixupSQLForDBType(String sql)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getDBID()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getDBType()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getEncoding()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public PTransaction getPTransaction()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * leaseConnection, leaseMMConnection and releaseConnection are separate overrides. A subclass
     * that leases without overriding release cannot give the connection back through this
     * interface.
     */
    @Override
    public boolean leaseConnection(boolean readOnly) throws PhoenixException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean leaseMMConnection() throws PhoenixException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * prepareCall, executeStatement and prepareStatement each need their own override.
     */
    @Override
    public CallableStatement prepareCall(String sql) throws PhoenixException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public PreparedStatement prepareStatement(String sql) throws PhoenixException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void releaseConnection() throws PhoenixException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Same signature as BOEngine.addUDFsToBODef; loadType is expected to be one of the BOEngine
     * LOAD_ constants.
     */
    @Override
    public void addUDFsToBODef(DynamicBusinessObjectDef dboDef, IdAccumulator acc, Set<String> whereClauseSet, int loadType) throws PhoenixException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyActivity(ObjectId activityId, ObjectId wbsId, String newId, String sCopyOptions) throws PhoenixException
    {
        throw new UnsupportedOperationException();
    }
}
