package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.server.ServerSession;

/**
 * Mediates the integrating of Assignment objects.   This 
 * integration is the same as the <code>BusinessObjectMediator</code> 
 * except that Assignment integration must deal with user preference options
 * @see BusinessObjectMediator
 */
public class AssignmentMediator extends BusinessObjectMediator
{

  /**
   * Load mediated "Assignment" data into a PrmRowSet as defined by the callers 
   * load request
   * @param session The server ServerSession instance
   * @param sBOName The business object to be loaded
   * @param aIntgFieldName The integration names of the fields to be loaded 
   * @param sWhereClause The select criteria
   * @param sOrderBy The order by clause
   * @param opts The PRequestOptions
   * @param txId The current transaction id
   * @return Integration record PrmRowSet as defined by the call load request
   * @throws ServerException 
   */
  @Override
  public PrmRowSet load(
    ServerSession session,
    String sBOName,
    String[] aIntgFieldName,
    String sWhereClause,
    String sOrderBy,
    PRequestOptions opts,
    RemoteTXId txId)
    throws ServerException
  {
    // A missing option yields null and leaves the caller's where clause unchanged. A value that is
    // not a String fails here with a ClassCastException.
    String startWbsId = (String) opts.
                          getOption(
                            PRequestOptionItem.
                              LOAD_FROM_WBS_HIERARCHY_STARTING_WITH_THIS_WBS);
    if (startWbsId!=null)
    {
        sWhereClause = buildWbsFilter(sWhereClause, startWbsId, 
                          "WbsId", session, opts, txId);
    }
    
    // The base load runs on the translated names. The caller's original array is kept so the
    // result columns can be renamed back to the names that were asked for.
    String[] main = toUdfIntegrationNames(aIntgFieldName);
    PrmRowSet mainRowSet = super.load(
      session,
      sBOName,
      main,
      sWhereClause,
      sOrderBy,
      opts,
      txId);
    // This must run after the base load, because the columns only exist once the rowset has been
    // built.
    renameUdfColumns(mainRowSet, aIntgFieldName);

    // always return matching persisted template ids instead of names
    convertTemplateColumn(mainRowSet,
                          AssignmentDef.FLD_SearchCriteria);

    return mainRowSet;
  }
  
  /**
   * Create mediated "Assignment" data from the supplied PrmRowSet.
   * @param session The server ServerSession instance
   * @param sBOName The business object to be created
   * @param rowSet The rowSet to be used to create new mediated Assignment rows
   * @param opts The PRequestOptions
   * @param txId The current transaction id
   * @return an array key ObjectId for each created row.
   * @throws ServerException
   */
  @Override
  public ObjectId[] create(
    ServerSession session,
    String sBOName,
    PrmRowSet rowSet,
    PRequestOptions opts,
    RemoteTXId txId)
    throws ServerException
  {
    try
    {
      // Only the adjusted options reach the base create. The caller's opts are passed through
      // applyUserPreferences first.
      PRequestOptions newOpts = applyUserPreferences(session, opts);
      applyUdfMetadata(session, rowSet);
      // The row data is converted here before the base create sees it. Load returns template ids
      // for this same field.
      convertRequestColumn(rowSet, AssignmentDef.FLD_SearchCriteria);
      ObjectId[] keyIds = super.create(session, sBOName, rowSet, newOpts, txId);
      return keyIds;
    }
    catch (PrmRowSetException e)
    {
      // PrmRowSetException from the rowset conversions is rethrown as MediatorException, keeping
      // the message and cause.
      throw new MediatorException(e.getMessage(), e);
    }
  }
  
  /**
   * Update given Assignment information in rowSet
   * @param session The server ServerSession instance
   * @param sBOName The business object to be updated
   * @param rowSet The rowSet containing data to be used to update existing rows
   * @param opts The PRequestOptions
   * @param txId The current transaction id
   * @throws ServerException
   */
  @Override
  public void update(
    ServerSession session,
    String sBOName,
    PrmRowSet rowSet,
    PRequestOptions opts,
    RemoteTXId txId)
    throws ServerException
  {
    try
    {
      applyUdfMetadata(session, rowSet);
      convertRequestColumn(rowSet, AssignmentDef.FLD_SearchCriteria);
      // Unlike create, user preferences are applied only after the rowset has been converted.
      super.update(
        session,
        sBOName,
        rowSet,
        applyUserPreferences(session, opts),
        txId);
    }
    catch (PrmRowSetException e)
    {
      throw new MediatorException(e.getMessage(), e);
    }
  }

  /**
   * Delete specified Assignment objects.
   * @param session The server ServerSession instance
   * @param sBOName The business object to be deleted
   * @param objId ObjectId to be deleted 
   * @param repObjId Replacement ObjectId for related data
   * @param opts The PRequestOptions
   * @param txId The current transaction id
   * @throws ServerException
   */
  @Override
  public void delete(
    ServerSession session,
    String sBOName,
    ObjectId objId,
    ObjectId repObjId,
    PRequestOptions opts,
    RemoteTXId txId)
    throws ServerException
  {
    // Deletes also apply user preferences. Load is the only operation here that passes opts
    // through unchanged.
    super.delete(
      session,
      sBOName,
      objId,
      repObjId,
      applyUserPreferences(session, opts),
      txId);
  }

  /**
   * Delete specified list of Assignment objects.
   * @param session The server ServerSession instance
   * @param sBOName The business object to be deleted
   * @param aObjIds The list of ObjectIds to be deleted
   * @param repObjId Replacement ObjectId for related data
   * @param opts The PRequestOptions
   * @param txId The current transaction id
   * @throws ServerException
   */
  @Override
  public void delete(
    ServerSession session,
    String sBOName,
    ObjectId[] aObjIds,
    ObjectId repObjId,
    PRequestOptions opts,
    RemoteTXId txId)
    throws ServerException
  {
    super.delete(
      session,
      sBOName,
      aObjIds,
      repObjId,
      applyUserPreferences(session, opts),
      txId);
  }

  /**
   * @return Incremental Filter for ETL
   */
  @Override
  String getEtlIncrementalFilter()
  {
    // This SQL fragment limits incremental ETL to rows whose taskrsrc.proj_id appears in
    // etl_projectchanges.
    return "taskrsrc.proj_id=etl_projectchanges.projectid";
  }
}
