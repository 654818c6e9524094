package com.pelsavia.integration.server.mediator;

import com.pelsavia.PhoenixException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.base.server.ServerBOCreator;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.server.ActivityCodeType;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.enm.ActivityCodeTypeScope;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.server.ServerSession;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Mediates ActCodeTypes, converting between the external EPSId/ProjectId values
 * and the server's ProjectId and keeping the scope consistent with them.
 */
public class ActivityCodeTypeMediator
        extends BusinessObjectMediator
{
    private static final FieldDef FIELD_ACT_ID = ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF.findField(0);
    private static final FieldDef FIELD_ACT_SCOPE = ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF.findField(8);
    private static final FieldDef FIELD_ACT_PROJECTID = ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF.findField(1);
    private static final FieldDef FIELD_ACT_EPSID = ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF.findField(2);
    private static final String FIELDNAME_PROJWBS_WBSID = ProjwbsDef.PROJWBS_DEF.findField(0).getName();
    private static final String FIELDNAME_PROJWBS_PROJID = ProjwbsDef.PROJWBS_DEF.findField(4).getName();

    /**
     * These are the columns read back for the stored row when sent values are compared against the
     * original.
     */
    private static final String FIELDS = FIELD_ACT_SCOPE.getName() + "," + FIELD_ACT_PROJECTID.getName() + "," + FIELD_ACT_EPSID.getName();

    public PrmRowSet load(ServerSession session, String sBOName,
                          String[] aIntgFieldName, String sWhereClause, String sOrderBy,
                          PRequestOptions opts, RemoteTXId txId)
            throws ServerException
    {
        PrmRowSet retval = super.load(session, sBOName, aIntgFieldName, sWhereClause, sOrderBy, opts, txId);

        try
        {
            // Rows from the base load are rewritten in place into the external EPSId/ProjectId
            // pair before they are returned.
            fixDataForClient(session, retval, txId);
        }
        catch (PrmRowSetException e)
        {
            throw new MediatorException("error loading data", e);
        }

        return retval;
    }


    /**
     * Converts from northbound to external in place.
     *
     * @param session
     * @param rs
     * @param txId
     * @throws PrmRowSetException
     * @throws ServerException
     */
    private void fixDataForClient(ServerSession session, PrmRowSet rs, RemoteTXId txId)
            throws PrmRowSetException, ServerException
    {
        // An empty row set is returned as is, and no lookup query is made.
        int size = rs.size();
        if (size == 0)
            return;

        // Both lists hold one slot per row in row order, so setColumnValues writes them back by
        // position. Rows whose scope is neither EPS nor PROJECT keep null in both lists.
        List<Object> projIdValues = makeListOfValues(size, null);
        List<Object> epsIdValues = makeListOfValues(size, null);
        int index = 0;
        DataContainer currentData = initColumns(rs);
        rs.beforeFirst();
        while (rs.next())
        {
             initValues(rs, currentData);

            // On an EPS-scoped row the ProjectId column holds a project id that is mapped to the
            // EPS's WBS id below. Its ProjectId slot stays null.
            if (ActivityCodeTypeScope.EPS.toString().equals(currentData.m_value_scope))
            {
                epsIdValues.set(index, currentData.m_value_projid);
            }
            else if (ActivityCodeTypeScope.PROJECT.toString().equals(currentData.m_value_scope))
            {
                projIdValues.set(index, currentData.m_value_projid);
            }

            ++ index;
        }

        // Each ProjectId of an EPS row is converted to its WBS id. This load path passes true for
        // bypassSecurity.
        List<Object> transformed = transformValues(session, rs, FIELD_ACT_PROJECTID.getName(), epsIdValues, ProjwbsDef.PROJWBS_BO_NAME, FIELDNAME_PROJWBS_PROJID, FIELDNAME_PROJWBS_WBSID, txId);
        // ProjectId is overwritten for every row: it keeps its value only for PROJECT scope and is
        // null otherwise.
        rs.setColumnValues(currentData.m_col_projid, projIdValues);
        rs.setColumnValues(currentData.m_col_epsid, transformed);

    }




    public void update(ServerSession session, String sBOName,
            PrmRowSet rowSet, PRequestOptions opts, RemoteTXId txId)
        throws ServerException, MediatorException
    {
        // Column indexes are read from the row set as sent. fixDataForServer may append ProjectId
        // or scope columns and records their indexes in this container.
        DataContainer currentData = initColumns(rowSet);
        currentData.calledByCreate = false;

        // This must run before super.update, which then receives ids in server form and no EPSId
        // column.
        fixDataForServer(session, rowSet, opts, txId, currentData);

        super.update(session, sBOName, rowSet, opts, txId);
    }


    public ObjectId[] create(ServerSession session, String sBOName,
            PrmRowSet rowSet, PRequestOptions opts, RemoteTXId txId)
        throws ServerException
    {
        DataContainer currentData = initColumns(rowSet);
        currentData.calledByCreate = true;
        // This runs first so that a scope column defaulted here exists when fixDataForServer
        // checks for columns. Without it, that method would return early.
        fixDataForCreate(rowSet, currentData);
        fixDataForServer(session, rowSet, opts, txId, currentData);

        return super.create(session, sBOName, rowSet, opts, txId);
    }


    /**
     * If the user does not pass the scope, we'd better default it.
     *
     * @param rowSet The data
     * @param currentData the container of data and column identifiers
     * @throws ServerException Encountered a problem
     */
    private void fixDataForCreate(PrmRowSet rowSet, DataContainer currentData)
            throws ServerException
    {
        if (currentData.m_col_scope > 0 || currentData.m_col_epsid > 0 || currentData.m_col_projid > 0)
            return; // either the caller included scope or one of the parents.  Don't count on them to be correct, but
                    // don't make it worse.

        Object apidefault = ActivityCodeTypeScope.GLOBAL.toString();
        int type = FieldType.getSQLType(4011);
        try
        {
            currentData.m_col_scope = rowSet.appendField(FIELD_ACT_SCOPE.getName(), type);
        }
        catch (PrmRowSetException e)
        {
            throw new ServerException("Cannot fix data for server to add scope column", e);
        }

        try
        {
            int recordCount = rowSet.size();
            // Every row gets GLOBAL. For example, three rows get a list of three GLOBAL strings,
            // so a create with no scope and no parent columns is always global.
            List<Object> data = makeListOfValues(recordCount, apidefault);
            rowSet.setColumnValues(currentData.m_col_scope, data);
        }
        catch (PrmRowSetException e)
        {
            throw new ServerException("Cannot change default scope to " + apidefault, e);
        }
    }




    // Convert all values from northbound to internal
    private void fixDataForServer(ServerSession session, PrmRowSet rowSet, PRequestOptions opts, RemoteTXId txId, DataContainer currentData)
            throws ServerException
    {
        if (currentData.m_col_scope <= 0 && currentData.m_col_epsid <= 0 && currentData.m_col_projid <= 0)
            return; // Nothing to fix

        try
        {
            // Columns are added before the row loop so the fix methods can write ProjectId and
            // scope into any row.
            addColumns(rowSet, currentData);
            // This maps each distinct EPSId sent to its project id. Security is not bypassed here,
            // so an EPS the user cannot see is missing from the map and is reported as not found.
            Map<String, String> lookupData = makeLookupData(session, rowSet, FIELD_ACT_EPSID.getName(), ProjwbsDef.PROJWBS_BO_NAME, FIELDNAME_PROJWBS_WBSID, FIELDNAME_PROJWBS_PROJID, txId, false);

            rowSet.beforeFirst();
            while (rowSet.next())
            {
                // Values equal to the stored row come back as null. After this, null means
                // unchanged, while PrmNull.NULL means an explicit clear.
                initValues(rowSet, session, opts, txId, lookupData, currentData);
                if (currentData.m_value_scope == null && currentData.m_value_projid == null && currentData.m_value_epsid == null)
                    continue; // nothing in this record differs from the original data.
                else if (PrmNull.NULL.equals(currentData.m_value_scope))
                    throw new ServerException("Scope cannot be null.");
                else if (currentData.m_value_scope == null)
                    fixScopeForServer(rowSet, txId, lookupData, currentData);
                else
                    fixParentsForServer(session, txId, rowSet, lookupData, currentData);
            }


            // EPSId is dropped only after every row is converted, because its values have already
            // been written into ProjectId.
            if (currentData.m_col_epsid > 0)
                rowSet.removeColumn(currentData.m_col_epsid); // not needed on server.

        }
        catch (PrmRowSetException e)
        {
            throw new ServerException("Cannot fix data for server", e);
        }



    }


    /**
     * The server never wants EPSId.  So if external is changing EPSId then we need to add ProjectId if it wasn't
     * there and fix all values.
     * @param rowSet The data
     * @param currentData the container of data and column identifiers
     */
    private void addColumns(PrmRowSet rowSet, DataContainer currentData)
            throws ServerException
    {
        if (currentData.m_col_epsid > 0 && currentData.m_col_projid <= 0)
        {
            try
            {
                ResultSetMetaData rsmd = rowSet.getMetaData();
                // ProjectId takes the EPSId column's SQL type because EPS rows store the converted
                // id in it.
                int type = rsmd.getColumnType(currentData.m_col_epsid);
                currentData.m_col_projid = rowSet.appendField(FIELD_ACT_PROJECTID.getName(), type);
            }
            catch (SQLException e)
            {
                throw new ServerException("Cannot fix data for server by adding " + FIELD_ACT_PROJECTID.getName() + " column", e);
            }

        }

        // A scope column is needed whenever a parent column is present, so that fixScopeForServer
        // can write the derived scope.
        if (currentData.m_col_scope <= 0 && (currentData.m_col_epsid > 0 || currentData.m_col_projid > 0))
        {
            int type = FieldType.getSQLType(4011);
            try
            {
                currentData.m_col_scope = rowSet.appendField(FIELD_ACT_SCOPE.getName(), type);
            }
            catch (PrmRowSetException e)
            {
                throw new ServerException("Cannot fix data for server to add scope column", e);
            }
        }

    }


    /**
     * Changes EPSId or ProjectId if necessary For internal usage.
     *
     * @param session Your current session
     * @param txId Your transaction ID
     * @param rowSet The data
     * @param lookupData EPS ids to projwbs id,projid, reused logic between this method and add project method.
     * @param currentData the container of data and column identifiers
     * @throws ServerException Encountered a problem.
     */
    private void fixParentsForServer(ServerSession session, RemoteTXId txId, PrmRowSet rowSet, Map<String, String> lookupData, DataContainer currentData)
            throws ServerException
    {
        try
        {

            // Scopes are compared by their string form. Any value other than GLOBAL, EPS or
            // PROJECT is rejected below.
            if (currentData.m_value_scope.toString().equals(ActivityCodeTypeScope.GLOBAL.toString()))
            {
                fixParentsForServer_Global(rowSet, currentData);
            }

            else if (currentData.m_value_scope.toString().equals(ActivityCodeTypeScope.EPS.toString()))
            {
                fixParentsForServer_EPSScope(rowSet, lookupData, currentData);
            }

            else if (currentData.m_value_scope.toString().equals(ActivityCodeTypeScope.PROJECT.toString()))
            {
                fixParentsForServer_ProjectScope(currentData, session, txId);
            }

            else
            {
                throw new BusinessRuleException("Cannot change the scope to " + translateScope(currentData.m_value_scope));
            }
        }
        catch (SQLException e)
        {
            throw new ServerException(e.getMessage(), e);
        }
    }


    /**
     * If the project is missing but our code cares about it, check what is there to see if the user has access to it.
     *
     * @param currentData data container child record passed into application
     * @param session current session
     * @param txId current transaction
     * @throws ServerException thrown if the child data passed in is either invalid or insufficient.
     */
    private void fixParentsForServer_ProjectScope(DataContainer currentData, ServerSession session, RemoteTXId txId)
            throws ServerException
    {
        // PROJECT scope needs a ProjectId and forbids an EPSId. Both null and PrmNull.NULL count
        // as empty here.
        if (isNull(currentData.m_value_projid))
            throw new BusinessRuleException("The " + FIELD_ACT_PROJECTID.getName() + " is required when changing the scope to " + translateScope(currentData.m_value_scope) + ".");
        else if (! isNull(currentData.m_value_epsid))
            throw new BusinessRuleException("The " + FIELD_ACT_EPSID.getName() + " cannot be set when changing the scope to " + translateScope(currentData.m_value_scope) + ".");

        PRequestOptions opts = new PRequestOptions();
        opts.addBindParam(4, currentData.m_value_projid);
        // Only visibility is checked: the returned column is not read, only whether any row comes
        // back.
        PrmRowSet rs = ReqMgrFactory.getReqMgr().getObjects(session.getPRequest(opts, txId), ProjwbsDef.PROJWBS_BO_NAME, FIELDNAME_PROJWBS_PROJID, FIELDNAME_PROJWBS_PROJID + "= ?");

        boolean found = false;
        try
        {
            rs.beforeFirst();
            found = rs.next();
        }
        catch (Exception e)
        {
            // Any failure while reading the result counts as not found, so it surfaces as the
            // access error below.
            found = false;
        }

        if (! found)
        {
            String err = "Failed to find the associated Project " + currentData.m_value_projid + ".  You may not have access to the Project.";
            throw new ServerException(err);
        }

    }







    private static StringLocalizer m_sl = null;
    /**
     * The localizer is cached statically on first use, so the default locale at that moment
     * applies to every later message.
     */
    private String translateScope(Object input)
    {
        ActivityCodeTypeScope realScope = ActivityCodeTypeScope.getActivityCodeTypeScope(input.toString());
        if (m_sl == null)
            m_sl = StringLocalizerFactory.getStringLocalizer(Locale.getDefault());
        return realScope.getDescription(m_sl);
    }


    /**
     * Checks EPSScope changes for any illegal changes passed by customer and sets projid from the EPS.
     *
     * @param rowSet The data, required because of (currentData.m_value_epsid != null && ! currentData.m_value_epsid.equals(PrmNull.NULL) && lookupData.get(currentData.m_value_epsid.toString()) == null)
     * @param lookupData Needed to convert eps Id into EPS Id.
     * @param currentData the container of data and column identifiers
     * @throws ServerException Thrown because of the reasons listed.
     * @throws PrmRowSetException if the projid column cannot be updated.
     */
    private void fixParentsForServer_EPSScope(PrmRowSet rowSet, Map<String, String> lookupData, DataContainer currentData)
            throws ServerException, PrmRowSetException
    {
        // A non-empty EPSId is required. Null (unchanged) and PrmNull.NULL both fall through to
        // the error below.
        if (currentData.m_value_epsid != null && ! currentData.m_value_epsid.equals(PrmNull.NULL))
        {
            // must set a valid epsid and not set the project id to something other than null.
            if (! isNull(currentData.m_value_projid))
                throw new BusinessRuleException("The " + FIELD_ACT_PROJECTID.getName() + " cannot be set when changing scope to " + translateScope(currentData.m_value_scope));
            // The lookup key is the string form of the sent EPSId. A missing key means the EPS was
            // not found or is not visible.
            Object convertedEPS = lookupData.get(currentData.m_value_epsid.toString());
            if (convertedEPS == null)
            {
                String err = "Failed to find the associated EPS " + currentData.m_value_epsid + ".  You may not have access to this EPS.";
                throw new ServerException(err);
            }
            // The project id is written in the type of the sent EPSId. For example, "120" becomes
            // 120L when EPSId arrived as a Long.
            rowSet.updateObject(currentData.m_col_projid, convertObjectType(convertedEPS, currentData.m_value_epsid));
            if (currentData.m_col_projid > 0)
                rowSet.updateObject(currentData.m_col_projid, convertObjectType(convertedEPS, currentData.m_value_epsid));
        }
        else
        {
            // need to set EPSId
            throw new BusinessRuleException("The " + FIELD_ACT_EPSID.getName() + " is required when changing the scope to " + translateScope(currentData.m_value_scope) + '.');
        }
    }


    /**
     * Remove EPS Id and Project Id if necessary.  But don't change anything if they weren't there.
     *
     * @param rowSet the data
     * @param currentData the container of data and column identifiers
     * @throws PrmRowSetException if the ProjectId column cannot be added or updated.
     * @throws BusinessRuleException if there is anything built into the row or key that cannot be in a global item.
     */
    private void fixParentsForServer_Global(PrmRowSet rowSet, DataContainer currentData)
            throws PrmRowSetException, BusinessRuleException
    {
        // ProjectId and EPSId need to be null
        if (isNull(currentData.m_value_epsid) && isNull(currentData.m_value_projid))
        {
            // PrmNull.NULL is written unless the row already sends it, so the server clears any
            // stored project.
            if (! PrmNull.NULL.equals(currentData.m_value_projid))
            {
                if (currentData.m_col_projid == 0)
                    currentData.m_col_projid = rowSet.appendField(FIELD_ACT_PROJECTID.getName(), FieldType.getSQLType(4006));
                rowSet.updateObject(currentData.m_col_projid, PrmNull.NULL);
            }
            // else good to go
        }
        // else: you can't say it is global and say it is private at the same time.
        else
            throw new BusinessRuleException("The " + FIELD_ACT_PROJECTID.getName() + " and " + FIELD_ACT_EPSID.getName() + " cannot be set when changing scope to " + translateScope(currentData.m_value_scope));
    }


    /**
     * Derives the scope from the parent values when no scope change was passed.
     *
     * @param rs the data
     * @param txId Current transaction
     * @param lookupData Needed to convert eps ids to epsids.
     * @param currentData the container of data and column identifiers
     * @throws ServerException named by the business rule exception, or wrapping a rowset failure.
     */
    private void fixScopeForServer(PrmRowSet rs, RemoteTXId txId, Map<String, String> lookupData, DataContainer currentData)
            throws ServerException
    {
        try
        {
            // With no parent in either column the scope is GLOBAL, and ProjectId is cleared.
            if (isNull(currentData.m_value_projid) && isNull(currentData.m_value_epsid))
            {
                rs.updateObject(currentData.m_col_scope, ActivityCodeTypeScope.GLOBAL);
                rs.updateObject(currentData.m_col_projid, PrmNull.NULL);
                return;
            }
            else if (! isNull(currentData.m_value_projid) && ! isNull(currentData.m_value_epsid))
            {
                // With both parents set there is no single scope to derive, so the change is
                // rejected.
                throw new BusinessRuleException("Cannot change both the " + FIELD_ACT_PROJECTID.getName() + " and the " + FIELD_ACT_EPSID.getName() + " to non-null values.");
            }

            // When only ProjectId is set, the scope becomes PROJECT and the ProjectId goes to the
            // server as sent.
            if (isNull(currentData.m_value_epsid) && ! isNull(currentData.m_value_projid))
                rs.updateObject(currentData.m_col_scope, ActivityCodeTypeScope.PROJECT);

            // An EPSId is converted to the EPS's project id and stored in ProjectId, with scope
            // EPS.
            if (! isNull(currentData.m_value_epsid))
            {
                Object transformed = null;
                transformed = lookupData.get(currentData.m_value_epsid.toString());
                if (isNull(transformed))
                {
                    String err = "Failed to find the EPS " + FIELD_ACT_EPSID.getName() + " with id = " + currentData.m_value_epsid + ".  You may not have access to the EPS.";
                    throw new ServerException(err);
                }
                transformed = convertObjectType(transformed, currentData.m_value_epsid);
                rs.updateObject(currentData.m_col_projid, transformed);
                rs.updateObject(currentData.m_col_scope, ActivityCodeTypeScope.EPS);
            }

        }
        catch (PrmRowSetException e)
        {
            throw new ServerException(e.getMessage());
        }
    }

    private boolean isNull(Object input)
    {
        // An absent or unchanged value (null) and an explicit clear (PrmNull.NULL) are treated
        // alike.
        return input == null || PrmNull.NULL.equals(input);
    }


    /**
     * Heavyweight initialization of column references for populating data structure of raw data from operation.
     *
     * @param rowSet current rowset to initialize.
     * @return Usable data structure.
     */
    private DataContainer initColumns(PrmRowSet rowSet)
    {
        // Later code treats an index above 0 as a column the caller sent.
        DataContainer c = new DataContainer();
        c.m_col_id = rowSet.getColumnIndex(FIELD_ACT_ID.getName());
        c.m_col_scope = rowSet.getColumnIndex(FIELD_ACT_SCOPE.getName());
        c.m_col_projid = rowSet.getColumnIndex(FIELD_ACT_PROJECTID.getName());
        c.m_col_epsid = rowSet.getColumnIndex(FIELD_ACT_EPSID.getName());
        return c;
    }


    /**
     * Lightweight initialization of values in table
     *
     * @param rowSet the current row that we need to get raw data from.
     * @param currentData the data structure where we put the data.
     * @throws PrmRowSetException Not thrown because all columns will always be available.
     */
    private void initValues(PrmRowSet rowSet, DataContainer currentData)
            throws PrmRowSetException
    {
        // Values are reset on every row because one container is reused across the loop. A column
        // not sent leaves its value null, which is the same as unchanged.
        currentData.m_value_scope = null;
        currentData.m_value_projid = null;
        currentData.m_value_epsid = null;
        currentData.m_original = null;

        if (currentData.m_col_scope > 0)
            currentData.m_value_scope = rowSet.getObject(currentData.m_col_scope);
        if (currentData.m_col_projid > 0)
            currentData.m_value_projid = rowSet.getObject(currentData.m_col_projid);
        if (currentData.m_col_epsid > 0)
            currentData.m_value_epsid = rowSet.getObject(currentData.m_col_epsid);
    }


    /**
     * Common method for initialization of values, first the simple ones then the harder one.
     * @param rowSet the current row that we need to get raw data from.
     * @param session the current session context
     * @param opts request options object
     * @param txId the current transaction context
     * @param lookupData the conversion table for eps ids to eps id values
     * @param currentData the data structure (destination of data)
     * @throws PrmRowSetException Not thrown because all columns will always be available.  Could happen if try to access a column that we didn't ask for.
     * @throws ServerException Thrown based on server operations.  (contract failure on other methods called).
     */
    private void initValues(PrmRowSet rowSet, ServerSession session, PRequestOptions opts, RemoteTXId txId, Map<String, String> lookupData, DataContainer currentData)
            throws PrmRowSetException, ServerException
    {
        initValues(rowSet, currentData);

        ActivityCodeType orig_type = null;
        // Without an ObjectId column there is no stored row to compare, so every sent value counts
        // as a change.
        if (currentData.m_col_id > 0)
        {
            Object id = rowSet.getObject(currentData.m_col_id);
            try
            {
                // A missing opts is replaced locally. The bind parameter is removed after the
                // query so it does not pile up across rows or stay in the caller's opts.
                if (opts == null)
                    opts = new PRequestOptions();
                opts.addBindParam(4, id);
                PrmRowSet orig = ReqMgrFactory.getReqMgr().getObjects(session.getPRequest(opts, txId), ActivityCodeTypeDef.ACTIVITYCODETYPE_BO_NAME, FIELDS, FIELD_ACT_ID.getName() + "=?");
                opts.removeOption(PRequestOptionItem.BIND_PARAM);

                orig_type = (ActivityCodeType) ServerBOCreator.createBusinessObject(ActivityCodeType.class, orig, 1);
                if (orig_type != null)
                {
                    currentData.m_original = orig_type;

                    // A sent value equal to the stored one is nulled, which marks it unchanged.
                    if (currentData.m_value_scope != null && orig_type.getActivityCodeTypeScope().toString().equals(currentData.m_value_scope))
                        currentData.m_value_scope = null;

                    ObjectId projectId = orig_type.getProjectId();
                    if ((currentData.m_value_projid != null && projectId != null && projectId.toString().equals(currentData.m_value_projid)))
                        currentData.m_value_projid = null;

                    if (currentData.m_value_epsid != null)
                    {
                        Object transformedEPSId = lookupData.get(currentData.m_value_epsid.toString());
                        ObjectId origEPSId = orig_type.getEPSId();
                        // EPSId is compared after mapping through lookupData, against the stored
                        // record's EPS id.
                        if ((origEPSId != null && transformedEPSId != null && origEPSId.toString().equals(transformedEPSId.toString())))
                        {
                            currentData.m_value_epsid = null;
                            // A client sees a null ProjectId on EPS rows (see fixDataForClient).
                            // So a PrmNull.NULL ProjectId sent beside an unchanged EPSId on an EPS
                            // record is not a clear.
                            if (ActivityCodeTypeScope.EPS.equals(orig_type.getActivityCodeTypeScope()) && PrmNull.NULL.equals(currentData.m_value_projid))
                                currentData.m_value_projid = null;
                           // else: we are changing from EPS to another EPS.
                        }
                        // else, it is changing, trust it.
                    }




                    // When scope is unchanged, an empty ProjectId on a record that was not
                    // PROJECT-scoped already matches the stored state, so it is dropped.
                    if (isNull(currentData.m_value_projid) && isNull(currentData.m_value_scope) && ! ActivityCodeTypeScope.PROJECT.equals(orig_type.getActivityCodeTypeScope()))
                        currentData.m_value_projid = null;

                    // Likewise, an empty EPSId on a record that was not EPS-scoped is dropped when
                    // scope is unchanged.
                    if (isNull(currentData.m_value_epsid) && isNull(currentData.m_value_scope) && ! ActivityCodeTypeScope.EPS.equals(orig_type.getActivityCodeTypeScope()))
                        currentData.m_value_epsid = null;
                }
            }
            catch (PhoenixException e)
            {
                // cannot make them orig
                System.out.println("cannot load original value: " + e.getMessage());
                // A failed load of the stored row is only logged. The row then goes on with every
                // sent value treated as a change.
                e.printStackTrace();
            }

        }
    }


    /**
     * @param session Your current session
     * @param rs Source of the data, used only for finding data for the ids
     * @param sourceHaveField the field on the rowset that has the target have field values
     * @param haveValues the data that is in the rowset that needs to be converted
     * @param boSource the name of the business object we want to call to get the data
     * @param haveField the name of the field that we call to find matches
     * @param wantField the name of the field that we call to return the data we want
     * @param txId current transaction
     * @return A list of values the same size of haveValues that correlates to "want" values.  Null or PrimNull are preserved.
     * @throws ServerException The proc could not be found, the source did not match, etc.
     * @throws MediatorException the proc succeeded but there was a data issue (lots of possible problems)
     * @throws PrmRowSetException current row has not been accessed yet.
     */
    private List<Object> transformValues(ServerSession session, PrmRowSet rs, String sourceHaveField, List<Object> haveValues, String boSource, String haveField, String wantField, RemoteTXId txId)
            throws ServerException, MediatorException, PrmRowSetException
    {
        // eliminate redundant values
        List<Object> ret = new ArrayList<>();
        // Only distinct non-null values are kept. If none remain, the input list itself is
        // returned and no query runs.
        Set<Object> unique = new HashSet<>(haveValues);
        unique.remove(PrmNull.NULL);
        unique.remove(null);

        // if everything is a null, no point in calling the method.
        if (unique.isEmpty())
            return haveValues;

        // make your lookup data for use throughout the rest of this method, only call it when you need it.
        Map<String, String> lookup = makeLookupData(session, rs, sourceHaveField, boSource, haveField, wantField, txId, true);

        // don't just look up all the data, use the same order as what was passed in.
        Iterator<?> it = haveValues.iterator();
        while (it.hasNext())
        {
            Object currentHaveValue = it.next();
            if (currentHaveValue == null || currentHaveValue.equals(PrmNull.NULL))
            {
                ret.add(currentHaveValue);
            }
            else
            {
                // Map keys are strings, so the lookup uses toString and the result is converted
                // back to the input's type. Every non-null value must be found, or the call fails.
                Object wantValue = lookup.get(currentHaveValue.toString());
                if (wantValue == null || wantValue.equals(PrmNull.NULL))
                    throw new MediatorException("Coding error:  could not find value.");
                else
                {
                    Object toAdd = convertObjectType(wantValue, currentHaveValue);
                    ret.add(toAdd);
                }
            }

        }

        // The result has one entry per input in the same order, so it lines up with the rows.
        if (ret.size() != haveValues.size())
            throw new MediatorException("Coding error:  didn't find a value for each item.");
        return ret;
    }


    /**
     * Put a lookup table together that hashes the haveValues to the wantValues, then returns that table.  The table may be empty if the rowset doesn't have the required column.
     *
     * @param session Your current session in which data should be grabbed.
     * @param dataSource the rowset that has the have values.
     * @param dataSourceHaveField the field in the rowset that has the have values
     * @param boTarget the business object that will be used to find the have and want values.
     * @param targetHaveField the field on the target that we will atempt to match the have field to (key value)
     * @param targetWantField the field on the target business object that we will be obtaining and putting into the Value part of the lookup table.
     * @param txId Current transaction.
     * @param bypassSecurity true to skip the EPS access check, for converting loaded data only; a save checks access.
     * @return a lookup table that can be used to find the need values based on the have values.
     * @throws ServerException could not satisfy the request
     * @throws PrmRowSetException The data did not match the required type for the have values.
     */
    private Map<String, String> makeLookupData(ServerSession session, PrmRowSet dataSource, String dataSourceHaveField, String boTarget, String targetHaveField, String targetWantField, RemoteTXId txId, boolean bypassSecurity)
            throws ServerException, PrmRowSetException
    {
        // A missing source column yields an empty map, and no query runs.
        int col = dataSource.getColumnIndex(dataSourceHaveField);
        if (col <= 0)
            return new HashMap<>(); // column not included in list, value cannot change, function does not care.

        // Nulls and PrmNull.NULL are dropped, so only distinct real ids are queried.
        Set<Object> haveValueSet = new HashSet<>(dataSource.getColumnValues(col));
        haveValueSet.remove(null);
        haveValueSet.remove(PrmNull.NULL);

        if (haveValueSet.isEmpty())
            return new HashMap<>();

        String[] ids = extractValuesForInClause(haveValueSet, targetHaveField);
        String filter = null;
        String columns = targetHaveField + ',' + targetWantField;

        PrmRowSet transformed = null;
        // This branch builds the filter as a pattern with a {0} placeholder, so its literal quotes
        // are written doubled. The other branch binds its values and uses single quotes.
        if (ids.length > 1)
        {
            filter = "ProjectFlag = ''Y'' and ProjectProjectFlag = ''N''";
            filter = filter + " and " + targetHaveField + " IN ({0})";
            transformed = getObjectsBigInClause(session.getPRequest(null, txId), boTarget, columns, filter, ids);
        }
        else
        {
            filter = "ProjectFlag = 'Y' and ProjectProjectFlag = 'N'";
            PRequestOptions options = bypassSecurity ? new PRequestOptions(PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_LOAD, "Projwbs") : new PRequestOptions();
            StringBuilder placeholders = new StringBuilder();
            for (Object value : haveValueSet)
            {
                if (placeholders.length() > 0)
                    placeholders.append(',');
                placeholders.append('?');
                options.addBindParam(4, value);
            }
            // One value uses '=', and more values use an IN list. Binds are added in the set's
            // iteration order, matching the placeholders one to one.
            if (haveValueSet.size() == 1)
                filter = filter + " and " + targetHaveField + " = ?";
            else // can't be less than one.
                filter = filter + " and " + targetHaveField + " IN (" + placeholders + ")";
            PRequest pRequest = session.getPRequest(null, txId);
            pRequest.setRequestOptions(options);

            transformed = ReqMgrFactory.getReqMgr().getObjects(pRequest, ProjwbsDef.PROJWBS_BO_NAME, columns, filter);
        }

        List<?> have = transformed.getColumnValues(targetHaveField);
        List<?> want = transformed.getColumnValues(targetWantField);
        Map<String, String> lookup = new HashMap<String, String>(have.size());
        for (int i = 0; i < have.size(); ++i)
        {
            // A key repeated with the same value is tolerated. A key that maps to two different
            // values fails.
            Object old = lookup.put(have.get(i).toString(), want.get(i).toString());
            if (old != null && ! old.equals(want.get(i).toString()))
                throw new MediatorException("Coding error:  found duplicate value for " + have.get(i).toString() + " first value = " + old + " second value = " + (want.get(i)));
        }

        return lookup;
    }

    /**
     * Returns data in the type of targetExample. Null and same-class values pass through and
     * PrmNull.NULL is kept. Numeric strings are parsed, so "42" with a Long example gives 42L. Any
     * other target type throws.
     */
    private Object convertObjectType(Object data, Object targetExample)
            throws MediatorException
    {
        if (data == null)
            return null;
        else if (data.getClass().equals(targetExample.getClass()))
            return data;
        else if (data.equals(PrmNull.NULL))
            return data;
        else if (targetExample instanceof Long)
            return Long.valueOf(data.toString());
        else if (targetExample instanceof Integer)
            return Integer.valueOf(data.toString());
        else
            throw new MediatorException("Coding error:  unrecognized type when converting:  " + targetExample.getClass().getName());
    }



    /**
     * Used as an object to keep all the data in one place and reduce the number of parameters.
     */
    private static class DataContainer
    {
        /**
         * An index of -1 means not yet read. After initColumns, an index above 0 marks a column
         * that was sent.
         */
        int m_col_scope = -1;
        int m_col_projid = -1;
        int m_col_epsid = -1;
        int m_col_id = -1;
        /**
         * For values, null means unchanged or not sent, and PrmNull.NULL means the caller asked to
         * clear the field.
         */
        Object m_value_scope = null;
        Object m_value_projid = null;
        Object m_value_epsid = null;
        Object m_value_id = null;
        boolean calledByCreate = false;
        ActivityCodeType m_original = null;

    }

}
