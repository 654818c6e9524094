package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.server.ServerSession;

/**
 * <code>ResourceTeamMediator</code> extends <code>ManualPortfolioMediator</code>
 * to enforce the business rule that Resource Team objects must have at least one
 * resource assigned.  This is done by making sure that the "ResourceList" field
 * is provided.
 */
public class ResourceTeamMediator extends ManualPortfolioMediator
{
  /*
   * Creates a resource team (portfolio) after ensuring that the
   * "ResourceList" field has a value, then defers creation to the parent
   * mediator.
   *
   * @param session    the currently active session
   * @param sBOName    the BO this mediator deals with
   * @param rowSet     the rows of the BOs being created
   * @param opts       PRequestOptions object
   * @param txId       RemoteTXId object
   * @return           the IDs of the new resource teams (portfolios)
   * @throws           ServerException thrown from lower layers
   */
  public ObjectId[] create(ServerSession session, String sBOName,
      PrmRowSet rowSet, PRequestOptions opts, RemoteTXId txId)
      throws ServerException
  {
    // Creation fails with this message unless every row has a populated ResourceList.
    String sErrorMsg =
        "A resource team can only be created if it contains at least one " +
        "resource; call addResource() to add at least one resource before " +
        "attempting to create the resource team.";

    // validate "ResourceList" column exists and is populated
    validateIdListColumn(rowSet, opts, "ResourceList", sErrorMsg);

    // Runs only after the ResourceList check passes.
    return super.create(session, sBOName, rowSet, opts, txId);
  }
}
