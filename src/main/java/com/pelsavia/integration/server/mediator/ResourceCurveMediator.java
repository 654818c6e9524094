/*
 * Hides the manual resource curve from loads and refuses to delete it. All other behaviour comes
 * from the base mediator.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.rules.CurveHelper;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.server.ServerSession;

public class ResourceCurveMediator 
	extends BusinessObjectMediator 
{

	@Override
	public PrmRowSet load(ServerSession session, 
            String sBOName, 
            String[] aIntgFieldName,
            String sWhereClause,
            String sOrderBy,
            PRequestOptions opts,
            RemoteTXId txId)
            throws ServerException {
		StringBuilder sb = new StringBuilder();
		// A blank clause, including one of only spaces, is dropped. Otherwise it is parenthesized
		// so an OR in it cannot bypass the curve test.
		if (sWhereClause != null && sWhereClause.trim().length() > 0) {
			sb.append("(");
			sb.append(sWhereClause);
			sb.append(") and ");
		}
		// With a caller clause curv_name = 'X' this gives (curv_name = 'X') and curv_id <>
		// MANUAL_CURVE_ID, the constant's value written in as a number.
		sb.append("curv_id <> " + Integer.toString(CurveHelper.MANUAL_CURVE_ID));
		return super.load(session, sBOName, aIntgFieldName, sb.toString(), sOrderBy, opts, txId);
	} // load(ServerSession...)


	@Override
	public void delete(ServerSession session, 
            String sBOName, 
            ObjectId[] aObjIds,
            ObjectId repObjId,
            PRequestOptions opts,
            RemoteTXId txId)
            throws ServerException {
		// A null id array makes the whole call do nothing, including the base delete.
		if (aObjIds != null) {
			for (int i = 0; i < aObjIds.length; i++) {
				ObjectId objId = aObjIds[i];
				// The first primary key object of each id is cast to Integer. One manual curve id
				// anywhere in the array rejects the entire batch before anything is deleted.
				if (((Integer)objId.getPrimaryKeyObjects().get(0)).intValue() == CurveHelper.MANUAL_CURVE_ID)
					throw new MediatorException("Manual resource curve may not be deleted.");
			}			
			// This is reached only after every id has passed the check.
			super.delete(session, sBOName, aObjIds, repObjId, opts, txId);
		}
	} // delete(ServerSession...)
}
