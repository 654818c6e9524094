/*
 * Restricts document loads to the two management types named in the filter, runs creates and
 * updates through UDF metadata handling before the inherited write, and blocks deletes of
 * collaboration documents. A load translates the requested integration field names to UDF-aware
 * names, loads through the base class, and then renames the UDF columns back to the caller's
 * names, so the rename has to follow the load. A delete given no replacement object first checks
 * the ids for collaboration rows; a delete with a replacement object skips that check. Row set
 * errors in create and update are rethrown as MediatorException.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.server.ServerSession;

/**
 * DocumentMediator implements/overrides various actions of loading, creating, updating, and deleting documents.
 */

public class DocumentMediator extends BusinessObjectMediator
{
  
  //
    // Public methods
    //

    // Load

    @Override
    public PrmRowSet load(ServerSession session, String sBOName, String[] aIntgFieldName,  String sWhereClause,
        String sOrderBy, PRequestOptions opts, RemoteTXId txId)
        throws ServerException
    {
          // The translated names are used only for the query; the caller's original array is kept
          // so the columns can be renamed afterwards.
          String[] main = toUdfIntegrationNames(aIntgFieldName);
          
          StringBuilder sbFilter = new StringBuilder();
          boolean bNeedParens = false;
                    
          // Example: the clause "Title = 'A'" becomes "(Title = 'A') and ((ManagementType =
          // ...))". The wrapping keeps an OR in the caller's clause from escaping the type
          // restriction. A null or empty clause leaves only the type condition.
          if (sWhereClause != null && sWhereClause.length() > 0)
          {
              sbFilter.append("(");
              sbFilter.append(sWhereClause);
              sbFilter.append(") and (");
              bNeedParens = true;
          }
          sbFilter.append("(ManagementType = 'DM_Local' or ManagementType = 'DM_iManage')");
          // Closes the parenthesis opened after "and", which exists only when a caller clause was
          // wrapped.
          if (bNeedParens)
              sbFilter.append(")");
          
            PrmRowSet mainRowSet = super.load(session, sBOName, main, sbFilter.toString(), sOrderBy, opts, txId);
                    
        
          // Runs on the row set returned by the base load and uses the original names, so the
          // caller gets back the column names it asked for.
          renameUdfColumns(mainRowSet,aIntgFieldName);
          
          return  mainRowSet;
        }
    
   

    // Create

    @Override
    public ObjectId[] create(ServerSession session, String sBOName, PrmRowSet rowSet,
        PRequestOptions opts, RemoteTXId txId)
        throws ServerException
    {
        try
        {
            
            // Metadata is applied to the row set before the base create writes it. A
            // PrmRowSetException from this step is rethrown with the same message.
            applyUdfMetadata(session,rowSet);

            ObjectId[] keyIds = super.create(session, sBOName, rowSet, opts, txId);
                
          return keyIds;
       }
        catch (PrmRowSetException e)
        {
            throw new MediatorException(e.getMessage(), e);
        }
    }

    // Update

    @Override
    public void update(ServerSession session, String sBOName, PrmRowSet rowSet,
        PRequestOptions opts, RemoteTXId txId)
        throws ServerException
    {
     
        try
        {           
            applyUdfMetadata(session,rowSet);
            
            super.update(session, sBOName, rowSet, opts, txId);
        }
        catch (PrmRowSetException e)
        {
            throw new MediatorException(e.getMessage(), e);
        }

    }

    // Delete

    @Override
    public void delete(ServerSession session, String sBOName, ObjectId[] aObjIds, ObjectId repObjId,
        PRequestOptions opts, RemoteTXId txId)
        throws ServerException
    {
        // The collaboration check runs only when no replacement object is passed.
        if (repObjId == null)
        {
            checkNoCollaborationDocs(session, aObjIds, txId);
        }

        super.delete(session, sBOName, aObjIds, repObjId, opts, txId);
    }


    @Override
    public void delete(ServerSession session, String sBOName, ObjectId objId, ObjectId repObjId,
        PRequestOptions opts, RemoteTXId txId)
        throws ServerException
    {
        if (repObjId == null)
        {
            // Wraps the single id in a one-element array so both delete overloads share the same
            // check.
            ObjectId[] aObjIds = new ObjectId[1];
            aObjIds[0] = objId;
            checkNoCollaborationDocs(session, aObjIds, txId);
        }

        super.delete(session, sBOName, objId, repObjId, opts, txId);
    }


    /**
     * Queries WPDocument for rows among the given ids whose management type is the collaboration
     * type. Project bind parameters go on a fresh options object, not the caller's. If any row
     * matches, the delete stops with a ServerException; an empty result lets it proceed.
     */
    private void checkNoCollaborationDocs(ServerSession session, ObjectId[] aObjIds, RemoteTXId txId)
        throws ServerException
    {
        // Collaboration documents may not be deleted through Document.delete();
        // they must go through DocumentManager.deleteDocument().
        String sFilter = "ManagementType='DM_iManage' and " + buildInClause("DocumentId", aObjIds);
        PRequestOptions oOptions = new PRequestOptions();
        addProjectBindParams(oOptions, aObjIds);
        PrmRowSet rs = ReqMgrFactory.getReqMgr().getObjects(
            session.getPRequest(oOptions, txId), "WPDocument", "DocumentId", sFilter);
        try
        {
            if (rs.size() > 0)
            {
                rs.beforeFirst();
                if (rs.next())
                {
                    try { rs.getInt("DocumentId"); } catch (PrmRowSetException ex) { }

                    throw new ServerException("You are not allowed to delete the collaboration documents via Document.delete()." +
                        " Please use DocumentManager.deleteDocument() instead.");
                }
            }
        }
        catch (PrmRowSetException ex)
        {
            // Row set errors are ignored
        }
    }

    /**
     * Joins the document table's project id to the project-change table for incremental ETL loads.
     */
    @Override
    String getEtlIncrementalFilter() {
      return "document.proj_id=etl_projectchanges.projectid";        
    }
}
