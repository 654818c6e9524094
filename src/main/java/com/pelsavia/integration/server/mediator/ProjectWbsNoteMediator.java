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
 * Business object mediator for ProjectWbsNote. The ProjectWbsNote business object should
 * return only project-plugin WBS. That is the WBS notes for the project-WBS
 * structure, not for the EPS-WBS structure
 */
public class ProjectWbsNoteMediator extends BusinessObjectMediator
{
  //
  // Public methods
  //

  // Load

  @Override
  public PrmRowSet load(ServerSession session, String sBOName, String[] aIntgFieldName, String sWhereClause,
                        String sOrderBy, PRequestOptions opts, RemoteTXId txId)
      throws ServerException
  {
    // Returns only notes of the project WBS. Rows of the EPS WBS have ProjectProjectFlag other
    // than 'Y'.
    PrmRowSet rowSet = null;

    // Prepare native filter
    BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);

    // Take the user's originial filter and surround with parenthesis
    String sFilter = "";
    if (sWhereClause != null && sWhereClause.length() > 0)
      sFilter = "(" + sWhereClause + ") and ";

    // Append additional filter to get only project-plugin ProjectWbsNote.
    // The ProjectProjectFlag is 'Y' for rows of project plugin.

    sFilter += "ProjectProjectFlag = 'Y' ";

    // If the field list contains the ADD_ETL_INCR_FILTER marker, prepend the
    // incremental ETL filter to the native filter.
    String etlProjectFilter = getEtlIncrementalFilter();
    // ADD_ETL_INCR_FILTER is a request flag, not a field. The ETL filter is put first, and the
    // existing filter is wrapped in parentheses after it.
    if(etlProjectFilter != null && aIntgFieldName != null) {
        for(int i=0; i<aIntgFieldName.length; i++) {
            if("ADD_ETL_INCR_FILTER".equals(aIntgFieldName[i])) {
                StringBuilder sb = new StringBuilder(etlProjectFilter);
                // The project flag was appended above, so this is always true here.
                if(sFilter.trim().length() > 0) {
                    sb.append(" and (");
                    sb.append(sFilter);
                    sb.append(')');
                }
                sFilter = sb.toString();         
                
                //remove the ADD_ETL_INCR_FILTER field from the list of columns
                String[] newIntgFieldName = new String[aIntgFieldName.length-1];
                // Copies every entry except index i. For example {"A","ADD_ETL_INCR_FILTER","B"}
                // with i=1 becomes {"A","B"}.
                if(i > 0) {
                    System.arraycopy(aIntgFieldName,0,newIntgFieldName,0,i);
                }
                if(i < aIntgFieldName.length -1) {
                    System.arraycopy(aIntgFieldName,i+1,newIntgFieldName,i,aIntgFieldName.length-i-1);
                }
                aIntgFieldName = newIntgFieldName;
                
                // Only the first occurrence of the marker is handled and removed.
                break;
            }
        }
    }

    // The order by is added after the ETL wrap, so it stays outside the parentheses.
    if (sOrderBy != null && !sOrderBy.equals(""))
      sFilter += " order by " + sOrderBy;

    // The marker has been removed by now, so only real field names are mapped.
    String sFieldNames = toSchemaFieldList(boDef, "WbsNote", aIntgFieldName);

    // Load the data
    rowSet = ReqMgrFactory.getReqMgr().getObjects(session.getPRequest(
                opts, txId), "WbsNote", sFieldNames, sFilter);

    return rowSet;
  }

  // Create

  @Override
  public ObjectId[] create(ServerSession session, String sBOName, PrmRowSet rowSet,
                           PRequestOptions opts, RemoteTXId txId)
      throws ServerException
  {
    return super.create(session, "WbsNote", rowSet, opts, txId);
  }

  // Update
  @Override
  public void update(ServerSession session, String sBOName, PrmRowSet rowSet,
                     PRequestOptions opts, RemoteTXId txId)
      throws ServerException
  {
    super.update(session, "WbsNote", rowSet, opts, txId);
  }

  // Delete
  @Override
  public void delete(ServerSession session, String sBOName, ObjectId objId, ObjectId repObjId,
                     PRequestOptions opts, RemoteTXId txId)
      throws ServerException
  {
    super.delete(session, "WbsNote", objId, repObjId, opts, txId);
  }

  @Override
  public void delete(ServerSession session, String sBOName, ObjectId[] aObjIds, ObjectId repObjId,
                     PRequestOptions opts, RemoteTXId txId)
      throws ServerException
  {
    super.delete(session, "WbsNote", aObjIds, repObjId, opts, txId);
  }

  /**
   * Return the incremental ETL filter.
   */
  @Override
  String getEtlIncrementalFilter()
  {
    // Keeps notes whose wbs_memo_id is recorded as a changed key for WBSMEMO. UPPER makes the
    // table-name match case-insensitive.
    return "wbs_memo_id IN (SELECT DISTINCT PKey from etl_processchanges where UPPER(pmdbtablename) = 'WBSMEMO')";
  }
}
