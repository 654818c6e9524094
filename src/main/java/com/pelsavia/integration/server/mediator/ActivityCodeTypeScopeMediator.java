/*
 * Mediates activity code type records between the integration layer and storage, keeping each
 * record's scope consistent with its owner ids. On load, the base rows are post-processed. The
 * project column is kept only for PROJECT-scoped rows. For EPS-scoped rows, the stored project id
 * is looked up in Projwbs, and the matching WBS id is written into the EPS column. On create and
 * update, each incoming row is compared with the stored record, so unchanged values drop out. The
 * remaining scope and owner values are validated, the EPS id is converted into a project id in the
 * project column, and the EPS column is removed before the base class writes. A per-call
 * ScopeRowData carries column indexes and the current row's values through these steps.
 */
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

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Wraps the base load, create and update with this scope translation. All actual reads and writes
 * are still done by BusinessObjectMediator.
 */
public class ActivityCodeTypeScopeMediator extends BusinessObjectMediator
{
    /**
     * Field definitions resolved once from the activity code type schema. Their names locate
     * columns in incoming and outgoing row sets.
     */
    private static final FieldDef activityCodeTypeIdField = ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF.findField(ActivityCodeTypeDef.ID_ActivityCodeTypeId);
    private static final FieldDef scopeField = ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF.findField(ActivityCodeTypeDef.ID_ActivityCodeTypeScope);
    private static final FieldDef projectIdField = ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF.findField(ActivityCodeTypeDef.ID_ProjectId);
    private static final FieldDef epsIdField = ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF.findField(ActivityCodeTypeDef.ID_EPSId);

    /**
     * Column names in the Projwbs schema. They serve as the two sides of the EPS lookups, in
     * opposite directions for load and for save.
     */
    private static final String wbsObjectIdName = ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.ID_WbsId).getName();
    private static final String projectIdName = ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.ID_ProjectId).getName();
    
    /**
     * Columns fetched for the stored record in loadOriginalValues.
     * ActivityCodeType.createBusinessObject is built from these.
     */
    private static final String selectColumns = scopeField.getName() + 
                                                "," + projectIdField.getName() + 
                                                "," + epsIdField.getName();

    @Override
    public PrmRowSet load(ServerSession session, String sBOName, String[] aIntgFieldName, String sWhereClause, String sOrderBy, PRequestOptions opts, RemoteTXId txId) throws ServerException
    {
        // The base load runs first. Owner ids are rewritten in place on its result.
        PrmRowSet retval = super.load(session, sBOName, aIntgFieldName, sWhereClause, sOrderBy, opts, txId);
        try
        {
            // A row set failure during the rewrite surfaces as a MediatorException. The partly
            // rewritten row set is not returned.
            fillOwnerIds(session, retval, txId);
            return retval;
        }
        catch(PrmRowSetException e)
        {
            throw new MediatorException("error loading data", e);
        }
    }
    
    private void fillOwnerIds(ServerSession session,
                              PrmRowSet rs,
                              RemoteTXId txId) throws PrmRowSetException, ServerException
    {
        // An empty result needs no lookups. Returning early also avoids building zero-length
        // lists.
        int size = rs.size();
        if(size == 0)
        {
            return;
        }
        // One slot per row, in row order. Slots stay empty unless the row's scope selects that
        // owner kind.
        List<Object> projIdValues = repeat(size, null);
        List<Object> epsIdValues = repeat(size,null);
        ScopeRowData currentData;
        int index = 0;
        currentData = readScopeColumns(rs);
        rs.beforeFirst();
        while(rs.next())
        {
        	loadRowValues(rs, currentData);
        	// For an EPS row, the stored project column holds the EPS owner's project id. It is
        	// collected for translation rather than kept as a project id.
        	if(ActivityCodeTypeScope.EPS.toString().equals(currentData.scopeValue))
        	{
        		epsIdValues.set(index, currentData.projectIdValue);
        	}
        	else if(ActivityCodeTypeScope.PROJECT.toString().equals(currentData.scopeValue))
        	{
        		projIdValues.set(index, currentData.projectIdValue);
        	}
        	// The index advances on every row, including GLOBAL ones, so list positions stay
        	// aligned with row positions.
        	index++;
        }
        // Translates project ids to WBS ids through Projwbs, with the security check bypassed.
        // Empty slots pass through untouched.
        List<Object> transformed = mapIdsToValues(session, rs, projectIdField.getName(), epsIdValues, ProjwbsDef.PROJWBS_BO_NAME, projectIdName, wbsObjectIdName, txId);
        // GLOBAL and EPS rows end with an empty project column. PROJECT rows keep their id, so
        // each row exposes only the owner matching its scope.
        rs.setColumnValues(currentData.projectColumnIndex, projIdValues);
        rs.setColumnValues(currentData.epsColumnIndex, transformed);
    }
    
    @Override
    public void update (ServerSession session, String sBOName, PrmRowSet rowSet, PRequestOptions opts, RemoteTXId txId) 
        throws ServerException, MediatorException
    {
        // Column positions are read once from the incoming row set. They are shared by all rows
        // during validation.
        ScopeRowData currentData = readScopeColumns(rowSet);
        currentData.isCreate = false;
        validateScopeChanges(session, rowSet, opts, txId, currentData);
        super.update(session, sBOName, rowSet, opts, txId);
    }
    
    @Override
    public ObjectId[] create(ServerSession session, String sBOName, PrmRowSet rowSet, PRequestOptions opts, RemoteTXId txId) 
        throws ServerException
    {
    	// On create there may be no stored record to compare with, so the row values are validated
    	// as they stand.
    	ScopeRowData currentData = readScopeColumns(rowSet);
    	currentData.isCreate = true;
        // Must run before validation. Otherwise a create carrying no scope information would be
        // skipped by the early return in validateScopeChanges.
        ensureScopeColumn(rowSet, currentData);
        validateScopeChanges(session, rowSet, opts, txId, currentData);
        return super.create(session, sBOName, rowSet, opts, txId);    	
    }
    
    /**
     * Adds a scope column set to GLOBAL on every row, but only when none of the scope, EPS or
     * project columns was supplied.
     */
    private void ensureScopeColumn(PrmRowSet rowSet, ScopeRowData currentData) throws ServerException
    {
    	// Column indexes of zero or below mean the column is absent from the row set.
    	if((currentData.scopeColumnIndex <= 0) &&
            (currentData.epsColumnIndex <= 0) &&
            (currentData.projectColumnIndex <= 0))
    	{
    		//they are adding no data except name at the most.  Assume that want's GLOBAL
        Object apidefault = ActivityCodeTypeScope.GLOBAL.toString();
        // The appended column uses the SQL type mapped for ENUM fields, matching how scope is
        // stored.
        int type = FieldType.getSQLType(FieldType.ENUM);
        try
        {
		        currentData.scopeColumnIndex = rowSet.appendField(scopeField.getName(), type);
        }
        catch(PrmRowSetException e)
        {
		        throw new ServerException("Cannot fix data for server to add scope column", e);
        }
        try
        {
		        int recordCount = rowSet.size();
		        // Every row receives the same GLOBAL value. For example, three rows yield a
		        // three-element list of GLOBAL.
		        List<Object> data = repeat(recordCount, apidefault);
		        rowSet.setColumnValues(currentData.scopeColumnIndex, data);
        }
        catch(PrmRowSetException e)
        {
		        throw new ServerException("Cannot change default scope to "+apidefault, e);
        }
    	}
    }
    
    /**
     * Applies the scope rules to every row of a create or update. The owner columns are rewritten
     * in place so the base class stores a consistent scope.
     */
    private void validateScopeChanges(ServerSession session,
    	                              PrmRowSet rowSet, 
    	                              PRequestOptions opts, 
    	                              RemoteTXId txId,
    	                              ScopeRowData currentData) throws ServerException
    {
        // A row set without scope, project or EPS columns changes no ownership, so nothing needs
        // checking.
        if((currentData.scopeColumnIndex <= 0) &&
            (currentData.epsColumnIndex <= 0) &&
            (currentData.projectColumnIndex <= 0))
        {
            //they are adding no data except name at the most.
            return;
        }
        
        try
        {
            // Columns must exist before the per-row loop, since the scope and project values are
            // written by column index.
            ensureOwnerColumns(rowSet, currentData);
            Map<String, String> lookupData;            
            // Maps each EPS value supplied in the EPS column to its project id in Projwbs.
            // Security is not bypassed, so an EPS hidden from the session is missing from the map.
            lookupData = lookupIdMap(session, rowSet, epsIdField.getName(), ProjwbsDef.PROJWBS_BO_NAME, wbsObjectIdName, projectIdName, txId, false);
            rowSet.beforeFirst();
            while(rowSet.next())
            {
                // Values equal to the stored record are cleared to null here. After this call,
                // null means "no change" and PrmNull means "explicitly emptied".
                loadOriginalValues(rowSet, session, opts, txId, lookupData, currentData);
                // A row whose scope and owner ids all match the stored record, or were not
                // supplied, needs no rewriting.
                if((currentData.scopeValue == null) &&
                    (currentData.projectIdValue == null) &&
                    (currentData.epsIdValue == null))
                {
                    continue;
                }
                // Emptying the scope is rejected outright, because every record needs a scope.
                if(PrmNull.NULL.equals(currentData.scopeValue))
                {
                    throw new ServerException("Scope cannot be null.");
                }
                // Without a scope change, the scope is derived from whichever owner id changed.
                // With a scope change, the owner ids are checked against the new scope.
                if(currentData.scopeValue == null)
                {
                    updateScopeColumns(rowSet, txId, lookupData, currentData);
                }
                else
                {
                    applyScopeChange(session, txId, rowSet, lookupData, currentData);
                }
            }
            // The EPS column is dropped once its values have been moved into the project column.
            // The base class then never receives it.
            if(currentData.epsColumnIndex > 0)
            {
                rowSet.removeColumn(currentData.epsColumnIndex);
            }
        }
        catch(PrmRowSetException e)
        {
            throw new ServerException("Cannot validate scope changes", e);
        }
    }


    /**
     * Adds the columns that the per-row rewrites write into, depending on which owner columns the
     * caller supplied.
     */
    private void ensureOwnerColumns(PrmRowSet rowSet, ScopeRowData currentData) throws ServerException
    {
    	// Converted EPS values go into the project column. It is created with the EPS column's SQL
    	// type so the ids fit.
    	if((currentData.epsColumnIndex > 0) && (currentData.projectColumnIndex <= 0))
    	{
    		try
    		{
    			int type = rowSet.getMetaData().getColumnType(currentData.epsColumnIndex);
    			currentData.projectColumnIndex = rowSet.appendField(projectIdField.getName(), type);
    		}
    		catch(SQLException e)
    		{
    			throw new ServerException("Cannot fix data for server by adding "+projectIdField.getName()+" column", e);
    		}
    	}
    	
    	// Any supplied owner id may change the scope, so the scope column is added when either
    	// owner column exists.
    	if((currentData.scopeColumnIndex <= 0) &&
    		((currentData.epsColumnIndex > 0) ||
    				(currentData.projectColumnIndex > 0)))
    	{
    		int type = FieldType.getSQLType(FieldType.ENUM);
    		try
    		{
    			currentData.scopeColumnIndex = rowSet.appendField(scopeField.getName(), type);
    		}
    		catch(PrmRowSetException e)
    		{
    			throw new ServerException("Cannot fix data for server to add scope column", e);
    		}
    	}
    }
        
    /**
     * Dispatches on the requested scope's string form. Each branch checks that the owner ids agree
     * with that scope.
     */
    private void applyScopeChange(ServerSession session, 
                                  RemoteTXId txId, 
                                  PrmRowSet rowSet,
                                  Map<String, String> lookupData, 
                                  ScopeRowData currentData) throws ServerException
    {
        try
        {
            if(currentData.scopeValue.toString().equals(ActivityCodeTypeScope.GLOBAL.toString()))
            {
                applyGlobalScope(rowSet, currentData);
            }
            else if(currentData.scopeValue.toString().equals(ActivityCodeTypeScope.EPS.toString()))
            {
                checkEpsScope(rowSet, lookupData, currentData);
            }
            else if(currentData.scopeValue.toString().equals(ActivityCodeTypeScope.PROJECT.toString()))
            {
                checkProjectScope(currentData, session, txId);
            }
            else
            {
                // Any scope other than GLOBAL, EPS or PROJECT is refused. The localized
                // description is included in the message.
                throw new BusinessRuleException("Cannot change the scope to " + getScopeDescription(currentData.scopeValue));
            }
        }
        catch(SQLException e)
        {
            throw new ServerException(e.getMessage(), e);
        }
    }

    /**
     * A PROJECT scope needs a project id and forbids an EPS id. The project must then be found
     * through a request made with the session's own access.
     */
    private void checkProjectScope(ScopeRowData currentData, ServerSession session, RemoteTXId txId) throws ServerException
    {
        if(isNullValue(currentData.projectIdValue))
        {
            throw new BusinessRuleException("The " + projectIdField.getName() + " is required when changing the scope to " + getScopeDescription(currentData.scopeValue) + ".");
        }
        if(!isNullValue(currentData.epsIdValue))
        {
            throw new BusinessRuleException("The " + epsIdField.getName() + " cannot be set when changing the scope to " + getScopeDescription(currentData.scopeValue) + ".");
        }
        PRequestOptions opts = new PRequestOptions();
        // The project id is bound as an INTEGER parameter, not inlined into the filter.
        opts.addBindParam(Types.INTEGER, currentData.projectIdValue);
        PrmRowSet rs = ReqMgrFactory.getReqMgr().getObjects(session.getPRequest(opts, txId), ProjwbsDef.PROJWBS_BO_NAME, projectIdName, projectIdName + "= ?");
        boolean found = false;
        try
        {
        	// Any failure while reading the result counts as not found. It ends in the same
        	// ServerException as an empty result.
        	rs.beforeFirst();
        	found = rs.next();
        }
        catch(Exception e)
        {
        	found = false;
        }
        if(!found)
                     
        {
            String err = "Failed to find the associated Project " + currentData.projectIdValue + ".  You may not have access to the Project.";
            throw new ServerException(err);
        }
    }

    private static StringLocalizer localizer = null;
    /**
     * Turns a raw scope value into its localized description for error messages. For example,
     * "EPS" parses to the EPS constant and then its text for the default locale.
     */
    private String getScopeDescription(Object input)
    {
        ActivityCodeTypeScope realScope = ActivityCodeTypeScope.getActivityCodeTypeScope(input.toString());
        // The localizer is created on first use and cached in the static field for later calls.
        if(localizer == null)
			{
        	localizer = StringLocalizerFactory.getStringLocalizer(Locale.getDefault());
			}
        return realScope.getDescription(localizer);
    }

    /**
     * An EPS scope needs an EPS id and forbids a project id. The EPS id must resolve through the
     * lookup built for the whole row set.
     */
    private void checkEpsScope(PrmRowSet rowSet,
                               Map<String, String> lookupData, 
                               ScopeRowData currentData
                               ) throws ServerException, PrmRowSetException
    {
        if((currentData.epsIdValue == null) || (currentData.epsIdValue.equals(PrmNull.NULL)))
        {
            throw new BusinessRuleException("The " + epsIdField.getName() + " is required when changing the scope to " + getScopeDescription(currentData.scopeValue) + '.');
        }
        if(!isNullValue(currentData.projectIdValue))
        {
            throw new BusinessRuleException("The " + projectIdField.getName() + " cannot be set when changing scope to " + getScopeDescription(currentData.scopeValue));
        }
        // The lookup is keyed by the EPS value's string form. For example, an EPS value of 1234 is
        // looked up as "1234".
        Object convertedEPS = lookupData.get(currentData.epsIdValue.toString());
        if(convertedEPS == null)
        {
            String err = "Failed to find the associated EPS " + currentData.epsIdValue + ".  You may not have access to this EPS.";
            throw new ServerException(err);
        }
        // The resolved project id is stored in the project column. It is converted to the EPS
        // value's Java type, so a Long EPS id of 1234 mapping to "56" becomes Long 56.
        rowSet.updateObject(currentData.projectColumnIndex, convertToType(convertedEPS, currentData.epsIdValue));
        if(currentData.projectColumnIndex > 0)
        {
            rowSet.updateObject(currentData.projectColumnIndex, convertToType(convertedEPS, currentData.epsIdValue));
        }
    }

    /**
     * A GLOBAL scope forbids both owner ids. The stored owner is then cleared by writing PrmNull
     * into the project column.
     */
    private void applyGlobalScope(PrmRowSet rowSet, ScopeRowData currentData) throws PrmRowSetException, BusinessRuleException
    {
        if(!isNullValue(currentData.epsIdValue) || !isNullValue(currentData.projectIdValue))
        {
            throw new BusinessRuleException("The " + projectIdField.getName() + " and " + epsIdField.getName() + " cannot be set when changing scope to " + getScopeDescription(currentData.scopeValue));
        }
        // A null project value means the caller sent none, or it matched the stored one. PrmNull
        // is written so the stored owner is cleared in either case.
        if(!PrmNull.NULL.equals(currentData.projectIdValue))
        {
            // Only an index of exactly zero triggers appending the column here.
            if(currentData.projectColumnIndex == 0)
            {
                currentData.projectColumnIndex = rowSet.appendField(projectIdField.getName(), FieldType.getSQLType(FieldType.OBJECTID));
            }
            rowSet.updateObject(currentData.projectColumnIndex, PrmNull.NULL);
        }
    }
    
    /**
     * Called only when the scope is unchanged and at least one owner value is non-null. The new
     * scope is derived from which owner id is now set.
     */
    private void updateScopeColumns(PrmRowSet rs, RemoteTXId txId, Map<String, String> lookupData, ScopeRowData currentData) throws ServerException
    {
        try
        {
            // Reaching here with both ids empty means at least one was explicitly emptied with
            // PrmNull. The record becomes GLOBAL and loses its owner.
            if(isNullValue(currentData.projectIdValue) && isNullValue(currentData.epsIdValue))
            {
                rs.updateObject(currentData.scopeColumnIndex, ActivityCodeTypeScope.GLOBAL);
                rs.updateObject(currentData.projectColumnIndex, PrmNull.NULL);
                return;
            }
            // Setting both a project and an EPS id leaves the scope ambiguous, so it is rejected.
            if(!isNullValue(currentData.projectIdValue) && !isNullValue(currentData.epsIdValue))
            {
                throw new BusinessRuleException("Cannot change both the " + projectIdField.getName() + " and the " + epsIdField.getName() + " to non-null values.");
            }
            
            // Only a project id set gives PROJECT scope. The project id itself stays in the
            // project column as sent.
            if(isNullValue(currentData.epsIdValue) && !isNullValue(currentData.projectIdValue))
            {
                rs.updateObject(currentData.scopeColumnIndex, ActivityCodeTypeScope.PROJECT);
            }
            
            // An EPS id gives EPS scope. Its mapped project id replaces the project column, for
            // example EPS 1234 mapping to "56".
            if(!isNullValue(currentData.epsIdValue))
            {
                Object transformed = null;
                transformed = lookupData.get(currentData.epsIdValue.toString());
                if(isNullValue(transformed))
                {
                    String err = "Failed to find the EPS " + epsIdField.getName() + " with id = " + currentData.epsIdValue + ".  You may not have access to the EPS.";
                    throw new ServerException(err);
                }
                transformed = convertToType(transformed, currentData.epsIdValue);
                rs.updateObject(currentData.projectColumnIndex, transformed);
                rs.updateObject(currentData.scopeColumnIndex, ActivityCodeTypeScope.EPS);
            }            
        }
        catch(PrmRowSetException e)
        {
            // Only the message of a row set failure is kept in the ServerException.
            throw new ServerException(e.getMessage());
        }
    }
    
    /**
     * Treats both a Java null and the PrmNull marker as empty.
     */
    private boolean isNullValue(Object input)
    {
        return ((input == null) ||
                 (PrmNull.NULL.equals(input)));
    }
    
    /**
     * Collects the column positions once per call. A column absent from the row set keeps an index
     * of zero or below, which every later check treats as missing.
     */
    private ScopeRowData readScopeColumns(PrmRowSet rowSet)
    {
        ScopeRowData data = new ScopeRowData();
        data.activityCodeTypeIdColumnIndex = rowSet.getColumnIndex(activityCodeTypeIdField.getName());
        data.scopeColumnIndex = rowSet.getColumnIndex(scopeField.getName());
        data.projectColumnIndex = rowSet.getColumnIndex(projectIdField.getName());
        data.epsColumnIndex = rowSet.getColumnIndex(epsIdField.getName());
        return data;
    }
    
    /**
     * Reads the current row into the shared holder. It resets all values first, so a column absent
     * from the row set never leaks a value from the previous row.
     */
    private void loadRowValues(PrmRowSet rowSet, ScopeRowData currentData) throws PrmRowSetException
    {
        currentData.scopeValue = null;
        currentData.projectIdValue = null;
        currentData.epsIdValue = null;
        currentData.existingType = null;
        
        if(currentData.scopeColumnIndex > 0)
        {
            currentData.scopeValue = rowSet.getObject(currentData.scopeColumnIndex);
        }
        if(currentData.projectColumnIndex > 0)
        {
            currentData.projectIdValue = rowSet.getObject(currentData.projectColumnIndex);
        }
        if(currentData.epsColumnIndex > 0)
        {
            currentData.epsIdValue = rowSet.getObject(currentData.epsColumnIndex);
        }
    }
    
    //remove values from currentData that are going to be written to current row in database.
    private void loadOriginalValues(PrmRowSet set, ServerSession session, PRequestOptions options, RemoteTXId id, Map<String, String> map, ScopeRowData currentData) throws PrmRowSetException, ServerException
    {
        // Compares the row with the stored record only when the id column is present. Without it,
        // as on a typical create, all values stay as sent.
        loadRowValues(set, currentData);
        Object unused = null;
        if(currentData.activityCodeTypeIdColumnIndex > 0)
        {
            Object object = set.getObject(currentData.activityCodeTypeIdColumnIndex);
            try
            {
                // Reuses the caller's options when given, adding the id as a bind parameter.
                if(options == null)
                {
                    options = new PRequestOptions();
                }
                options.addBindParam(Types.INTEGER, object);
                PrmRowSet objects = ReqMgrFactory.getReqMgr().getObjects(session.getPRequest(options, id), ActivityCodeTypeDef.ACTIVITYCODETYPE_BO_NAME, selectColumns, activityCodeTypeIdField.getName() + "=?");
                // The bind parameter is removed again after the query. This keeps the caller's
                // options clean for later rows and for the base update.
                options.removeOption(PRequestOptionItem.BIND_PARAM);
                ActivityCodeType type = ServerBOCreator.createBusinessObject(ActivityCodeType.class, objects, 1);
                // A missing stored record leaves the values as sent, so they are validated as new
                // settings.
                if(type != null)
                {
                    currentData.existingType = type;
                    // Scope and project id are compared as strings with the stored record. For
                    // example, a sent "PROJECT" matching a stored PROJECT scope clears the scope
                    // to null.
                    if((currentData.scopeValue != null) && (type.getActivityCodeTypeScope().toString().equals(currentData.scopeValue)))
                    {
                        currentData.scopeValue = null;
                    }
                    ObjectId projectId = type.getProjectId();                    
                    if((currentData.projectIdValue != null) && (projectId != null) && projectId.toString().equals(currentData.projectIdValue))
                    {
                        currentData.projectIdValue = null;
                    }
                    // The sent EPS id is compared after mapping it through the lookup. The stored
                    // EPS id is in the same id space as the mapped values.
                    if(currentData.epsIdValue != null)
                    {
                        Object mappedEpsId = map.get(currentData.epsIdValue.toString());
                        ObjectId epsId = type.getEPSId();
                        if((epsId != null) && (mappedEpsId != null) && (epsId.toString().equals(mappedEpsId.toString())))
                        {
                            currentData.epsIdValue = null;
                            // With an unchanged EPS owner, an empty project id sent back for an
                            // EPS record is dropped as well. That is how load returns such rows,
                            // so it does not count as clearing.
                            if(ActivityCodeTypeScope.EPS.equals(type.getActivityCodeTypeScope()))
                            {
                                if(PrmNull.NULL.equals(currentData.projectIdValue))
                                {
                                    currentData.projectIdValue = null;
                                }
                            }
                        }
                    }
                                                        
                    // Emptying a project id changes nothing when the scope is unchanged and the
                    // stored record is not PROJECT-scoped, so the value is dropped.
                    if(isNullValue(currentData.projectIdValue) && isNullValue(currentData.scopeValue) && !ActivityCodeTypeScope.PROJECT.equals(type.getActivityCodeTypeScope()))
                    {
                        currentData.projectIdValue = null;
                    }
                    
                    // Likewise, emptying the EPS id changes nothing when the scope is unchanged
                    // and the stored record is not EPS-scoped.
                    if(isNullValue(currentData.epsIdValue) && isNullValue(currentData.scopeValue) && !ActivityCodeTypeScope.EPS.equals(type.getActivityCodeTypeScope()))
                    {
                        currentData.epsIdValue = null;
                    }
                }
            }
            catch (PhoenixException e)
            {
                // A failed lookup is only printed. The row then continues with the values as sent.
                System.out.println("cannot load original value: "+e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps each value in haveValues through the lookup, keeping positions. Null and PrmNull
     * entries are copied as they are.
     */
    private List<Object> mapIdsToValues(ServerSession session, PrmRowSet rs, String sourceHaveField, List<Object> haveValues, String boSource, String haveField, String wantField, RemoteTXId txId) throws ServerException, MediatorException, PrmRowSetException
    {
        List<Object> ret = new ArrayList<Object>();
        // Distinct non-empty values decide whether any lookup is needed at all.
        Set<Object> unique = new HashSet<Object>(haveValues);
        unique.remove(PrmNull.NULL);
        unique.remove(null);
        // With nothing to translate, the input list itself is returned and no request is made.
        if(unique.isEmpty())
        {
            return haveValues;
        }
        // The lookup is built from every value in the row set's source column. It therefore covers
        // a superset of haveValues, and security is bypassed for it.
        Map<String, String> lookup = lookupIdMap(session, rs, sourceHaveField, boSource, haveField, wantField, txId, true);
        Iterator<?> it = haveValues.iterator();
        while(it.hasNext())
        {
            Object currentHaveValue = it.next();
            if((currentHaveValue == null) ||
                 (currentHaveValue.equals(PrmNull.NULL)))
            {
                ret.add(currentHaveValue);
            }
            else
            {
                // Values are matched by string form. Each non-empty value must have a mapping, or
                // the call fails.
                Object wantValue = lookup.get(currentHaveValue.toString());
                if((wantValue == null) || (wantValue.equals(PrmNull.NULL)))
                {
                    throw new MediatorException("Coding error:  could not find value.");
                }
                // Each mapped value takes the Java type of the value it replaces.
                Object toAdd = convertToType(wantValue, currentHaveValue);
                ret.add(toAdd);
            }
        }
        if(ret.size() != haveValues.size())
        {
            throw new MediatorException("Coding error:  didn't find a value for each item.");
        }
        return ret;
    }
    
    /**
     * Builds a string-to-string map from targetHaveField to targetWantField. The have values are
     * read from one column of dataSource, and the map is returned empty when that column is absent
     * or holds no values.
     */
    private Map<String, String> lookupIdMap(ServerSession session, PrmRowSet dataSource, String dataSourceHaveField, String boTarget, String targetHaveField, String targetWantField, RemoteTXId txId, boolean bypassSecurity) throws ServerException, PrmRowSetException
    {
        int col = dataSource.getColumnIndex(dataSourceHaveField);
        if(col <= 0)
        {
            return new HashMap<String, String>();
        }
        // Distinct non-empty values parsed as Long. Duplicates across rows are queried once.
        Set<Object> haveValueSet = new HashSet<Object>();
        for(Object value : dataSource.getColumnValues(col))
        {
            if(!isNullValue(value))
            {
                haveValueSet.add(toIdValue(dataSourceHaveField, value));
            }
        }
        if(haveValueSet.isEmpty())
        {
            return new HashMap<String, String>();
        }
        // Ids are split into filter chunks. Several chunks go through getObjectsForIds with a {0}
        // placeholder, while a single chunk is queried directly.
        String[] ids = splitIntoFilters(haveValueSet, targetHaveField);
        String filter = null;
        String columns = targetHaveField + ',' + targetWantField;
        PrmRowSet transformed = null;
        if(ids.length > 1)
        {
            filter = "ProjectFlag = ''Y'' and ProjectProjectFlag = ''N''";
			filter = filter + " and " + targetHaveField + " IN ({0})";
            transformed = getObjectsForIds(session.getPRequest(null, txId), boTarget, columns, filter, ids);
        }
        else
        {
            filter = "ProjectFlag = 'Y' and ProjectProjectFlag = 'N'";
            // A single chunk is queried directly. The security check on the WBS object is bypassed
            // only for converting loaded data; a save checks EPS access. A single id is bound as a
            // parameter instead of being inlined.
            PRequestOptions options = bypassSecurity ? new PRequestOptions(PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_LOAD, "Projwbs") : new PRequestOptions();
			// Exactly one id is bound as an INTEGER parameter. Several ids within one chunk are
			// placed in an IN list.
			if(haveValueSet.size() == 1)
			{
				filter = filter+" and "+targetHaveField+" = ?";
				options.addBindParam(Types.INTEGER, haveValueSet.iterator().next());
			}
			else
			{
				filter = filter + " and " + targetHaveField + " IN (" + ids[0] + ")";
			}
            PRequest pRequest = session.getPRequest(null, txId);
            pRequest.setRequestOptions(options);
            transformed = ReqMgrFactory.getReqMgr().getObjects(pRequest, ProjwbsDef.PROJWBS_BO_NAME, columns, filter);
        }
        // The two result columns are read in parallel, so position i of have pairs with position i
        // of want.
        List<?> have = transformed.getColumnValues(targetHaveField);
        List<?> want = transformed.getColumnValues(targetWantField);
        Map<String, String> lookup = new HashMap<String, String>(have.size());
        for(int i=0; i < have.size(); i++)
        {
            // A repeated have value is tolerated only when it maps to the same want value. A
            // conflicting pair stops the call.
            Object old = lookup.put(have.get(i).toString(), want.get(i).toString());
            if((old != null) &&
                    (!old.equals(want.get(i).toString())))
            {
                throw new MediatorException("Coding error:  found duplicate value for " + have.get(i).toString() + " first value = " + old + " second value = " + want.get(i));
            }
        }
        return lookup;
    }

    /**
     * Parses an id after trimming, so " 42 " becomes 42L. Text that is not a whole number, such as
     * "12a", is reported as an invalid value of the named field.
     */
    private Object toIdValue(String fieldName, Object value) throws ServerException
    {
        try
        {
            return Long.valueOf(value.toString().trim());
        }
        catch(NumberFormatException e)
        {
            throw new BusinessRuleException("Invalid " + fieldName + " value " + value + ".");
        }
    }

    /**
     * Converts a looked-up value to the Java type of the value it replaces. A null input is
     * returned as null.
     */
    private Object convertToType(Object data, Object targetExample) throws MediatorException
    {
        if(data == null)
        {
            return null;
        }
        // Same class or PrmNull needs no conversion and is returned unchanged.
        if(data.getClass().equals(targetExample.getClass()))
        {
            return data;
        }
        if(data.equals(PrmNull.NULL))
        {
            return data;
        }
        // Long and Integer targets are parsed from the data's string form. For example, data "56"
        // with a Long example gives 56L, and any other target type is refused.
        if(targetExample instanceof Long)
        {
            return new Long(data.toString());
        }
        if(targetExample instanceof Integer)
        {
            return new Integer(data.toString());
        }
        throw new MediatorException("Coding error:  unrecognized type when converting:  "+targetExample.getClass().getName());
    }


    /**
     * Per-call holder of column positions and the current row's values. One instance is reused
     * across all rows of a row set.
     */
    private static class ScopeRowData
    {
        /**
         * Indexes start at -1 and are replaced with row set positions. A value of zero or below
         * means the column is absent.
         */
        int scopeColumnIndex = -1;
        int projectColumnIndex = -1;
        int epsColumnIndex = -1;
        int activityCodeTypeIdColumnIndex = -1;
        /**
         * Per-row values. Null means not sent or unchanged, while PrmNull means explicitly
         * emptied.
         */
        Object scopeValue = null;
        Object projectIdValue = null;
        Object epsIdValue = null;
        Object pendingValue = null;
        boolean isCreate = false;
        /**
         * The stored record found for the current row, if any. It is reset on each row by
         * loadRowValues.
         */
        ActivityCodeType existingType = null;
    }
}
