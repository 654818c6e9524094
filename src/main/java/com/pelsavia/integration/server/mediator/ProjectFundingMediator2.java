package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.server.ServerSession;

/**
 * <code>ProjectFundingMediator2</code> is a RowSet syntax mediator for
 * ProjectFunding
 */
public class ProjectFundingMediator2 extends BusinessObjectMediator
{
  /**
   * load ProjectFundings.
   * @param session ServerSession associated with the client session
   * @param sBOName Business Object Name
   * @param aIntgFieldName Requested Field Names
   * @param sWhereClause Where Clause
   * @param sOrderBy Order By Clause
   * @param opts PRequestOptions
   * @param txId RemoteTXId
   * @return PrmRowSet the loaded RowSet, can be NULL
   * @throws ServerException when the mediator encounters unexpected exceptions
   */
  public PrmRowSet load(ServerSession session, String sBOName,
    String[] aIntgFieldName, String sWhereClause, String sOrderBy,
    PRequestOptions opts, RemoteTXId txId)
    throws ServerException
  {
    // Loads only fundings of real projects; scenarios and non-project rows are always filtered
    // out.
    PrmRowSet rowSet = null;
    BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);

    String sFilter = "";

    // handle existing filter
    if( sWhereClause != null && sWhereClause.length() > 0)
    {
      // The caller's clause is wrapped in parentheses so an "or" in it cannot bypass the added
      // project filter.
      sFilter = "(" + sWhereClause + ") and ";
    }

    // add scenario filter
    sFilter += "ProjectProjectFlag = 'Y' and IsScenario = 'N'";

    // handle order by
    if( sOrderBy != null && !sOrderBy.equals(""))
    {
      // The order by rides in the filter string because getObjects takes no separate order
      // argument here.
      sFilter += " order by " + sOrderBy;
    }

    // Field names are mapped against ProjectFunding whatever BO name was passed.
    String sFieldNames = toSchemaFieldList(boDef, "ProjectFunding",
      aIntgFieldName);
    rowSet = ReqMgrFactory.getReqMgr().getObjects(session.getPRequest(opts, txId),
      "ProjectFunding", sFieldNames, sFilter);

    return rowSet;
  }

  /**
   * Create ProjectFundings. The BO name argument is ignored; ProjectFunding
   * is always used.
   *
   * @param session ServerSession associated with the session
   * @param sBOName Business Object Name
   * @param rowSet PrmRowSet holding the objects to be created
   * @param opts PRequestOptions
   * @param txId RemoteTXId
   * @return ObjectId[] ObjectIds of the created objects
   * @throws ServerException when the mediator encounters unexpected exceptions
   */
  public ObjectId[] create(ServerSession session, String sBOName,
      PrmRowSet rowSet, PRequestOptions opts, RemoteTXId txId)
    throws ServerException
  {
    // The BO name is fixed to ProjectFunding for every write.
    return super.create(session, "ProjectFunding", rowSet, opts, txId);
  }

  /**
   * Update ProjectFundings. The BO name argument is ignored; ProjectFunding
   * is always used.
   *
   * @param session ServerSession associated with the session
   * @param sBOName Business Object Name
   * @param rowSet PrmRowSet holding Project Fundings to be updated
   * @param opts PRequestOptions
   * @param txId RemoteTXId
   * @throws ServerException when the mediator encounters unexpected exceptions
   */
  public void update(ServerSession session, String sBOName, PrmRowSet rowSet,
    PRequestOptions opts, RemoteTXId txId)
    throws ServerException
  {
    // Same fixed BO name as create.
    super.update(session, "ProjectFunding", rowSet, opts, txId);
  }

  /**
   * Delete a ProjectFunding object from the database given an ObjectId. The
   * business object name argument is ignored; ProjectFunding is always used.
   *
   * @param session ServerSession associated with the session
   * @param sBOName Business Object Name
   * @param objId ProjectFunding to be deleted
   * @param repObjId ObjectId of the replacement object
   * @param opts PRequestOptions
   * @param txId RemoteTXId
   * @throws ServerException when the mediator encounters unexpected exceptions
   */
  public void delete(ServerSession session, String sBOName, ObjectId objId,
    ObjectId repObjId, PRequestOptions opts, RemoteTXId txId)
    throws ServerException
  {
    // Same fixed BO name as create.
    super.delete(session, "ProjectFunding", objId, repObjId, opts, txId);
  }

  /**
   * Delete ProjectFunding objects from the database given an array of
   * ObjectIds. The business object name argument is ignored; ProjectFunding
   * is always used.
   *
   * @param session ServerSession associated with the session
   * @param sBOName Business Object Name
   * @param aObjIds Array of ProjectFundings to be deleted
   * @param repObjId ObjectId of the replacement object
   * @param opts PRequestOptions
   * @param txId RemoteTXId
   * @throws ServerException when the mediator encounters unexpected exceptions
   */
  public void delete(ServerSession session, String sBOName, ObjectId[] aObjIds,
    ObjectId repObjId, PRequestOptions opts, RemoteTXId txId)
    throws ServerException
  {
    // Same fixed BO name as create.
    super.delete(session, "ProjectFunding", aObjIds, repObjId, opts, txId);
  }

	@Override
	String getEtlIncrementalFilter()
	{
		// Limits incremental ETL loads to fundings of changed projects.
		return "projfund.proj_id=etl_projectchanges.projectid";
	}

}
