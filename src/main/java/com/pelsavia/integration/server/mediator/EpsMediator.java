package com.pelsavia.integration.server.mediator;

import com.pelsavia.BatchException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.server.ServerSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Mediates the integrating of EPS objects by setting the projwbs.projwbs_type
 * database field appropriately.
 * 
 * @see BusinessObjectMediator
 * @see ProjectMediator
 */
public class EpsMediator extends BusinessObjectMediator
{
  /**
   * Load mediated "eps" data into a PrmRowSet as defined by the callers load
   * request
   * 
   * @param session The server ServerSession instance
   * @param sBOName The business object to be loaded
   * @param aIntgFieldName The integration names of the fields to be loaded
   * @param sWhereClause The select criteria
   * @param sOrderBy The order by clause
   * @param opts The PRequestOptions
   * @param txId The current transaction id
   * @return Integration record PrmRowSet as defined by the call load request
   * @throws ServerException
   * @see com.pelsavia.integration.server.mediator.BusinessObjectMediator#load(com.pelsavia.integration.server.ServerSession,
   *      java.lang.String, java.lang.String[], java.lang.String,
   *      java.lang.String, com.pelsavia.bo.common.PRequestOptions,
   *      com.pelsavia.bo.base.RemoteTXId)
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
    PrmRowSet mainRowSet = null;

    BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);

    // setup the filter
    String sFilter = "";

    if (sWhereClause != null && sWhereClause.length() > 0)
    {
      sFilter = "(" + sWhereClause + ") and ";
    }

    sFilter += "ProjectProjectFlag = 'N' ";

    if (sOrderBy != null && !sOrderBy.equals(""))
    {
      sFilter += " order by " + sOrderBy;
    }

    // setup the field list (add key fields if they are not present in the
    // incoming aIntgFieldName)
    // add UDF integration names
    String[] main = toUdfIntegrationNames(aIntgFieldName);
    String sFieldNames = toSchemaFieldList(boDef, "Projwbs", main);

    // load the mediated eps
    mainRowSet = ReqMgrFactory.getReqMgr().getObjects(
      session.getPRequest(opts, txId),
      "Projwbs",
      sFieldNames,
      sFilter);

    // Rename UDF columns
    renameUdfColumns(mainRowSet, aIntgFieldName);

    return mainRowSet;
  }

  /**
   * Create mediated "eps" data from the supplied PrmRowSet.
   * 
   * @param session The server ServerSession instance
   * @param sBOName The business object to be created
   * @param rowSet The rowSet to be used to create new mediated eps rows
   * @param opts The PRequestOptions
   * @param txId The current transaction id
   * @return an array key ObjectId for each created row.
   * @throws ServerException
   * @see com.pelsavia.integration.server.mediator.BusinessObjectMediator#create(com.pelsavia.integration.server.ServerSession,
   *      java.lang.String, com.pelsavia.infr.db.PrmRowSet,
   *      com.pelsavia.bo.common.PRequestOptions,
   *      com.pelsavia.bo.base.RemoteTXId)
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
    BatchException batchException = null;

    boolean processAllRecords = false;
    if (opts != null)
    {
      Object opt = opts.getOption(PRequestOptionItem.BATCH_PROCESS_ALL_RECORDS);
      if (opt != null && opt instanceof Boolean)
      {
        processAllRecords = ((Boolean) opt).booleanValue();
      }
    }

    try
    {
      int colProjwbsType;
      int colParentWbsId;

      // set projwbs_type column in the rowset
      colProjwbsType = rowSet.getColumnIndex("ProjwbsType");

      if (colProjwbsType <= 0)
      {
        colProjwbsType = rowSet.appendField(
          "ProjwbsType",
          FieldType.getSQLType(FieldType.ENUM));
      }

      colParentWbsId = rowSet.getColumnIndex("ParentWbsId");
      if (colParentWbsId <= 0)
      {
        colParentWbsId = rowSet.appendField(
          "ParentWbsId",
          FieldType.getSQLType(FieldType.OBJECTID));
      }

      int colObsId = rowSet.getColumnIndex("ObsId");

      int index = -1;
      rowSet.beforeFirst();
      while (rowSet.next())
      {
        index++;
        try
        {
          // allow parent null
          Object objParentWbsId = rowSet.getObject(colParentWbsId);
          if (objParentWbsId == null || objParentWbsId == PrmNull.NULL)
          {
            if (colObsId <= 0 || rowSet.getObject(colObsId) == null)
            {
              throw new ServerException("Require ObsObjectId to create EPS when ParentObjectId is null.");
            }
            rowSet.updateObject(colParentWbsId, PrmNull.NULL);
          }

          rowSet.updateString(colProjwbsType, ProjwbsType.EPS.toString());
        }
        catch (ServerException e)
        {
          if (processAllRecords == false)
          {
            throw e;
          }
          batchException = BatchException.addBatchException(batchException, e, index);
        }
      }
      if (batchException != null)
      {
        throw batchException;
      }
    }
    catch (PrmRowSetException e)
    {
      throw new MediatorException(e.getMessage(), e);
    }

    try
    {
      applyUdfMetadata(session, rowSet);

      ObjectId[] keyIds = super.create(session, "Projwbs", rowSet, opts, txId);
      return keyIds;
    }
    catch (PrmRowSetException e)
    {
      throw new MediatorException(e.getMessage(), e);
    }
  }

  /**
   * Update given eps information in rowSet
   * 
   * @param session The server ServerSession instance
   * @param sBOName The business object to be updated
   * @param rowSet The rowSet containing data to be used to update existing rows
   * @param opts The PRequestOptions
   * @param txId The current transaction id
   * @throws ServerException
   * @see com.pelsavia.integration.server.mediator.BusinessObjectMediator#update(com.pelsavia.integration.server.ServerSession,
   *      java.lang.String, com.pelsavia.infr.db.PrmRowSet,
   *      com.pelsavia.bo.common.PRequestOptions,
   *      com.pelsavia.bo.base.RemoteTXId)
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

      // ensure the projwbs_type is set for eps (may not have been included in
      // rowSet being integrated)
      setProjwbsType(rowSet, ProjwbsType.EPS.toString());

      super.update(session, "Projwbs", rowSet, opts, txId);
    }
    catch (PrmRowSetException e)
    {
      throw new MediatorException(e.getMessage(), e);
    }
  }

  /**
   * Delete specified eps.
   * 
   * @param session The server ServerSession instance
   * @param sBOName The business object to be deleted
   * @param objId ObjectId to be deleted
   * @param repObjId Replacement ObjectId for related data
   * @param opts The PRequestOptions
   * @param txId The current transaction id
   * @throws ServerException
   * @see com.pelsavia.integration.server.mediator.BusinessObjectMediator#delete(com.pelsavia.integration.server.ServerSession,
   *      java.lang.String, com.pelsavia.common.value.ObjectId,
   *      com.pelsavia.common.value.ObjectId,
   *      com.pelsavia.bo.common.PRequestOptions,
   *      com.pelsavia.bo.base.RemoteTXId)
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
    // To prevent deleting an EPS with project children, lets get the child
    // wbses (including the projects) and check for projects. If found, throw
    // an exception.
    ObjectId epsId = findNonEpsDescendant(session, new ObjectId[]
    {objId}, txId);

    if (epsId != null)
    {
      throw new MediatorException("An EPS may only be deleted if it has no child projects. "
        + "To be able to delete the EPS with object id of "
        + epsId
        + ", you must first delete all projects under it.");
    }

    super.delete(session, "Projwbs", objId, repObjId, opts, txId);
  }

  /**
   * Delete specified list of eps objects.
   * 
   * @param session The server ServerSession instance
   * @param sBOName The business object to be deleted
   * @param aObjIds The list of ObjectIds to be deleted
   * @param repObjId Replacement ObjectId for related data
   * @param opts The PRequestOptions
   * @param txId The current transaction id
   * @throws ServerException
   * @see com.pelsavia.integration.server.mediator.BusinessObjectMediator#delete(com.pelsavia.integration.server.ServerSession,
   *      java.lang.String, com.pelsavia.common.value.ObjectId[],
   *      com.pelsavia.common.value.ObjectId,
   *      com.pelsavia.bo.common.PRequestOptions,
   *      com.pelsavia.bo.base.RemoteTXId)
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
    // To prevent deleting an EPS with project children, lets get the child wbses
    // (including the projects) and check for projects. If found, throw an
    // exception.
    ObjectId epsId = findNonEpsDescendant(session, aObjIds, txId);

    if (epsId != null)
    {
      throw new MediatorException("An EPS may only be deleted if it has no child projects. "
        + "To be able to delete the EPS with object id of "
        + epsId
        + ", you must first delete all projects under it.");
    }

    super.delete(session, "Projwbs", aObjIds, repObjId, opts, txId);
  }

  /**
   * Find any non-EPS Projwbs record among the descendants of the given set of
   * root Projwbs records.
   * 
   * @param session the ServerSession
   * @param objIds the root Projwbs records
   * @param txId a RemoteTXId.
   * @return a non-EPS Projwbs ObjectId, or null if all descendants are EPS
   *         records.
   */
  private ObjectId findNonEpsDescendant(
    ServerSession session,
    ObjectId[] objIds,
    RemoteTXId txId)
    throws ServerException
  {
    try
    {
      String checkFilter = buildInClause("parent_wbs_id", objIds);

      // Bind values as parameters
      PRequestOptions options = new PRequestOptions();
      addProjectBindParams(options, objIds);

      List<ObjectId> childEpsIds = null;

      PrmRowSet rs = ReqMgrFactory.getReqMgr().getObjects(
        session.getPRequest(options, txId),
        "Projwbs",
        "WbsId,ProjwbsType",
        checkFilter);

      int iColWbsId = rs.findColumn("WbsId");
      int iColProjwbsType = rs.findColumn("ProjwbsType");

      rs.beforeFirst();
      while (rs.next())
      {
        if (ProjwbsType.EPS != ProjwbsType.getProjwbsType(rs.getString(iColProjwbsType)))
        {
          return (new ObjectId(rs.getInt(iColWbsId)));
        }
        else
        {
          if (childEpsIds == null)
          {
            childEpsIds = new ArrayList<ObjectId>();
          }
          childEpsIds.add(new ObjectId(rs.getInt(iColWbsId)));
        }
      }
      if (childEpsIds != null)
      {
        return (findNonEpsDescendant(
          session,
          childEpsIds.toArray(new ObjectId[childEpsIds.size()]),
          txId));
      }
      return null;
    }
    catch (PrmRowSetException e)
    {
      throw new MediatorException(e.getMessage(), e);
    }
  }

}
