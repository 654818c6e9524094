package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.rules.update.ActivityAssignmentCommonUE;
import com.pelsavia.bo.rules.update.ActivityUE;
import com.pelsavia.bo.rules.update.AssignmentUE;
import com.pelsavia.bo.rules.update.WbsRsrcDateCalculator;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.FinancialPeriodDef;
import com.pelsavia.bo.schema.def.ResourceCurveDef;
import com.pelsavia.bo.schema.manifest.ServerBOManifest;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.ActivityPeriodActual;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.AssignmentPeriodActual;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetKey;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.threadpool.Executable;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class DeleteEngineImpl
  extends LDBEngineImpl
  implements ObjectDeleteEngine
{
  // Sentinel domain id.
  public static final ObjectId NULL_DOMAIN_ID = new ObjectId (-99);
  
  // The number of ids handled per batch when deleting joined objects.
  public static final int BATCH_DELETE_COUNT = 250;

  private final BusinessObjectDef boDef;
  private final List<String> dmlSql = new ArrayList<String> (64);
  protected List<String> deferredSql = new ArrayList<String> (64);
  protected Set<Assignment> changedAssignments;
  protected Set<AssignmentPeriodActual> changedAssignmentActuals;
  protected Set<ActivityPeriodActual> changedActivityActuals;
  protected List<Executable> scheduledJobs = new ArrayList<Executable> (8);
  
  protected Set<ObjectId> wbsRecalcIds;
  
  protected boolean deferSql = false;

  /**
   * Sql clause used to indicate a variable when constructing a query.
   */
  public static final String BIND_PLACE_HOLDER = "{0}";

  public DeleteEngineImpl (PTransaction pTran, BusinessObjectDef boDef)
  {
    super(pTran);
    this.boDef = boDef;

  }

  @Override
  public final int delete (ObjectId[] objectIds, ObjectId indoeDef)
    throws PhoenixException
  {
    // The connection is released in finally only if this call leased it.
    boolean h_leased = leaseConnection(false);
    boolean transactionOpen = false;
    boolean bRollback = false;
    try {
      int nrows;

      // When a domain is given, the object of that id is loaded before anything is queued.
      if (indoeDef != null) {
        // If a domain was specified for this delete, load it first.
        String[] keyFields = boDef.getKeyFieldNames();
        (ServerDAOFactory.getInstance()).getDAO(ServerBOManifest.getBOClassForName(boDef.getBOName())).load(transaction, keyFields[0], indoeDef);
      }

      //queue up all the commands.
      nrows = deleteObjects (boDef, objectIds, indoeDef);

      // For PROJWBS the deferred statements run before beginTransaction, outside the transaction
      // that commits the rest. The return value is overwritten by flushChanges.
      if (boDef.getBOName().equalsIgnoreCase("PROJWBS")) {
        //run the deferred statements before the transaction begins.
        nrows = executeDeferredSql ();
      }

      //beginTransaction may be a no-op depending on how the transaction
      // was setup. It returns true if a the transaction was actually
      //opened.
      transactionOpen = beginTransaction ();

      nrows = flushChanges ();

      if (transactionOpen) {
        commitTransaction ();
      }
      // Jobs are scheduled only after a successful flush and commit. A PhoenixException skips this
      // step.
      for (Executable job : scheduledJobs) {
        SystemFacadeFactory.getSystemFacade ().schedule (job, 0);
      }
      return nrows;
    }
    catch (PhoenixException pe) {
      // A rollback only happens if this call opened the transaction. Otherwise the exception is
      // passed on and the caller's transaction is left alone.
      if (transactionOpen) {
        bRollback = true;
        rollbackTransaction ();
      }
      throw pe;
    }
    finally {
      if (h_leased) {
        releaseConnection ();
      }
      // Perform cleanup operations if this isn't an error condition.
      if (!bRollback) {
        postDeleteCleanup ();
      }
    }
  }


  protected void postDeleteCleanup ()
    throws PhoenixException
  {
    // WBS resource dates are recalculated once per delete, for all WBS ids that were collected.
    if (wbsRecalcIds != null) {

      try {
        WbsRsrcDateCalculator recalcEng = new WbsRsrcDateCalculator (this);
        recalcEng.recalculateWbsResourceDates (wbsRecalcIds.toArray (new ObjectId[wbsRecalcIds.size ()]), true);
      }
      finally {
        // The ids are cleared even if the recalculation throws, so a later delete on this engine
        // doesn't repeat them.
        wbsRecalcIds = null;
      }
    }
    // We need to clear the global caches for tables which contain data
    // used by global caches.
    if (FinancialPeriodDef.FINANCIALPERIOD_BO_NAME.equals (boDef.getBOName ())) {
      GlobalCache gc = GlobalCacheContainer.getGlobalCache (transaction.getDBID ());
      gc.clearFinancialPeriods ();
    }
    if (ResourceCurveDef.RESOURCECURVE_BO_NAME.equals (boDef.getBOName ())) {
      GlobalCache gc = GlobalCacheContainer.getGlobalCache (transaction.getDBID ());
      gc.clearGlobalCurves ();
    }

  }

  /**
   * delete from table where fieldWhere matches ids, for a large set of ids. This
   * function will chunk the commands.
   * 
   * @param tableName name of the physical table to delete from
   * @param fieldWhere name of the field to use in the where clause
   * @param ids bulk of id values. The table and field define what these ids
   *          are for.
   * @return always 1.
   * @throws PhoenixException
   */
  protected int deleteRowsChunked (String tableName, String fieldWhere, ObjectId[] ids)
    throws PhoenixException
  {

    // Ids are split into chunks of 500 (twice BATCH_DELETE_COUNT). With 1,100 ids that gives two
    // full chunks of 500 and a leftover of 100. Fewer than 500 ids go out as a single statement.
    if (ids.length < BATCH_DELETE_COUNT * 2) {
      deleteRowsBatch (tableName, fieldWhere, ids);
    }
    // Go through things in subsets.
    else {
      // One buffer is reused for every full chunk. That works because the statement text is built
      // from the ids before the next arraycopy overwrites them.
      ObjectId[] tempIds = new ObjectId[BATCH_DELETE_COUNT * 2];
      int totalIter = ids.length / (BATCH_DELETE_COUNT * 2);
      for (int i = 0; i < totalIter; ++i) {
        System.arraycopy (ids, (i * BATCH_DELETE_COUNT * 2), tempIds, 0, BATCH_DELETE_COUNT * 2);
        deleteRowsBatch (tableName, fieldWhere, tempIds);
      }
      // Ids left after the last full chunk, somewhere from 0 to 499. They get their own array of
      // exactly that size so no stale entries from the reused buffer get in.
      int leftOver = ids.length - (totalIter * BATCH_DELETE_COUNT * 2);
      if (leftOver > 0) {
        tempIds = new ObjectId[leftOver];
        System.arraycopy (ids, (totalIter * BATCH_DELETE_COUNT * 2), tempIds, 0, leftOver);
        deleteRowsBatch (tableName, fieldWhere, tempIds);
      }
    }
    // Returns 1 whether or not anything was queued. The number says nothing about how many rows
    // were affected.
    return 1;
  }

  /**
   * Queue a delete from table where fieldWhere matches one of the ids.
   * 
   * @param tableName name of the physical table to delete from
   * @param fieldWhere name of the field to use in the where clause
   * @param ids bulk of id values. The table and field define what these ids
   *          are for.
   * @return 1 if a statement was queued, 0 if there were no ids.
   * @throws PhoenixException
   */
  protected int deleteRowsBatch (String tableName, String fieldWhere, ObjectId[] ids)
    throws PhoenixException
  {
    // An empty id list would produce a where clause with no conditions, so nothing is queued.
    if (ids.length == 0) {
      return 0;
    }
    // The statement is only queued here. It runs when flushChanges or executeDeferredSql is
    // called, not now.
    String sSql = "delete from " + tableName + " where "
      + SQLStatementUtil.getORClauseWithoutIn (fieldWhere, ids);

    queueSql (tableName, sSql);
    return 1;

  }

  /**
   * Queue a delete from table where fieldWhere matches one of the ids.
   * 
   * @param tableName name of the physical table to delete from
   * @param fieldWhere name of the field to use in the where clause
   * @param ids small list of id values. these are the delete list.
   * @return 1 if a statement was queued, 0 if there were no ids.
   * @throws PhoenixException
   */
  protected int deleteRowsIn (String tableName, String fieldWhere, ObjectId[] ids)
    throws PhoenixException
  {
    // With no ids there is nothing to match, so no statement is queued.
    if (ids.length == 0) {
      return 0;
    }
    String sSql = "delete from " + tableName + " where "
      + SQLStatementUtil.getORClauseWithoutIn (fieldWhere, ids);
    queueSql (tableName, sSql);

    return 1;
  }

  /**
   * joinIds. Construct a comma separated list of id's. This is for IN clauses.
   * 
   * @deprecated
   * @param ids
   * @return the ids separated by commas
   */
  @Deprecated
  protected String joinIds (ObjectId[] ids)
  {
    StringBuilder buf = new StringBuilder (256);
    for (int i = 0; i < ids.length; ++i) {
      if (i > 0) {
        buf.append (',');
      }
      buf.append (ids[i].toString ());
    }
    return buf.toString ();
  }

  /**
   * getTargetIds. Selects the keys of the joined table that point to the
   * source table via sboRowIds.
   * 
   * @param sourceBODef this is the thing we're starting from.
   * @param sboRowIds this is the thing we're deleting from
   * @param targetJoinedObjectDef this describes how the tables are
   *          related.
   * @return a set of object id's in that table that point to the source object
   *         id's.
   * @throws PhoenixException
   */
  protected ObjectId[] getTargetIds (
    BusinessObjectDef sourceBODef,
    ObjectId[] sboRowIds,
    JoinedObjectDef targetJoinedObjectDef)
    throws PhoenixException
  {
    // With no source ids there is nothing to query, and an empty array goes back.
    if (sboRowIds.length == 0) {
      return new ObjectId[0];
    }
    // get the BusinessObjectDef of our target table. This is the table
    // that we want to delete things from.
    BusinessObjectDef targetBODef =
      BODefFactory.getBODef (targetJoinedObjectDef.getTargetBOName ());
    //get the columns for the table - this is the key columns. We have
    //to select the keys so we can return them as ObjectIds.
    StringBuilder select = new StringBuilder ();
    // The table name prefixes each key column in the select list, so the columns are unambiguous
    // against the owner-qualified table name.
    String tableOwner = getTableOwner ();
    int[] targetKeys = targetBODef.getKeyFieldIds ();
    // The separator starts as a space and becomes a comma after the first key column, so the list
    // gets no leading comma.
    String comma = " ";
    for (int key : targetKeys) {
      select.append (comma);
      select.append (targetBODef.getTableName ());
      select.append (".");
      select.append (targetBODef.getPhysicalFieldName (key));
      comma = ",";
    }
    List<ObjectId> alist = new ArrayList<ObjectId> ();
    PrmRowSet rs = null;
    try {
      String where = array2Where (sourceBODef, sboRowIds, targetJoinedObjectDef);
      where = prependTableOwner (targetBODef.getTableName (), where, tableOwner);
      rs = executeSelect (select.toString (), tableOwner + "." + targetBODef.getTableName (), where);

      // One int slot per key column of the target. Multi-part keys are read positionally, in the
      // same order as the select list.
      int[] keyValues = new int[targetKeys.length];
      if (rs != null) {
        while (rs.next ()) {
          for (int j = 0; j < keyValues.length; ++j) {
            keyValues[j] = rs.getInt (j + 1);
          }
          // The ObjectId is built from the current contents of keyValues, and the array is
          // refilled on every row.
          alist.add (new ObjectId (keyValues));
        }
      }
    }
    catch (Exception ex) {
      // Every failure, SQL or otherwise, is wrapped in a PhoenixException. The result set is still
      // closed in finally.
      throw new PhoenixException ("deleteEngine.doGetObjectIds()..." + ex.getMessage (), ex);
    }
    finally {
      DbCloser.closeResultSet (rs);
    }
    return alist.toArray (new ObjectId[alist.size ()]);
  }

  /**
   * Recursively queues the deletes for an object type. For each join it either nulls out the
   * references, merges them onto indoeDef, cascades into the target type, or does nothing. Then it
   * deletes the UDF values and finally the source rows. Child work is queued before the source
   * rows so the queued statements come out in dependency order.
   */
  public int deleteObjects (BusinessObjectDef boDef, ObjectId[] ids, ObjectId indoeDef)
    throws PhoenixException
  {
    int numObjectsDeleted = 0;
    JoinedObjectDef jdef;

    // An empty or zero-length id list ends the recursion. Nothing is queued and 0 is returned.
    if (ids.length <= 0) {
      return numObjectsDeleted;
    }

    //delete all of our child tables
    JoinedObjectDef[] joinDefs = boDef.getJoinedObjectDef ();
    for (int iter = 0; iter < joinDefs.length; ++iter) {
      jdef = joinDefs[iter];
      DeleteMethod method = jdef.getDeleteMethod ();

      // merge only when a target id is given and the join allows it.
      boolean ismulti = (indoeDef != null);
      if (ismulti) {
        ismulti = jdef.isMergeable ();
      }

      int colidx = 0;
      // Ids are handled in chunks of BATCH_DELETE_COUNT (250). This is half the chunk size used by
      // deleteRowsChunked.
      Object[] subids = new ObjectId[DeleteEngineImpl.BATCH_DELETE_COUNT];
      while (true) {
        // Construct an array of sub ids.
        if ((colidx + 1) * DeleteEngineImpl.BATCH_DELETE_COUNT > ids.length) {
          break;
        }
        // subids is reused for every full chunk. Whatever is called with it uses the ids before
        // the next copy replaces them.
        System.arraycopy (ids, colidx * DeleteEngineImpl.BATCH_DELETE_COUNT,
          subids, 0, DeleteEngineImpl.BATCH_DELETE_COUNT);
        colidx++;

        if (ismulti) {
          // We have a delete into domain specified, and this
          // join is allowed to 'merge'.
          numObjectsDeleted += genericMergeUpdate (boDef, (ObjectId[]) subids,
            indoeDef, jdef);
          // In a merge, the DeleteMethod switch is skipped for this chunk.
          continue;
        }
        switch (method) {
          case UpdateToNull:
            numObjectsDeleted += genericDeleteUpdate (boDef, (ObjectId[]) subids, jdef);
            break;
          // The target rows that point at these ids are selected right away, so a cascade runs a
          // query while the deletes themselves are only queued. The recursion then handles the
          // target's own children before its rows.
          case DeleteRow:
            // recursively delete from flow-down tables.
            numObjectsDeleted += deleteObjects (BODefFactory.getBODef (
              jdef.getTargetBOName ()),
              getTargetIds (boDef, (ObjectId[]) subids, jdef), indoeDef);
            break;
          case Nothing:
            break;

          default:
            // Any DeleteMethod other than the three handled here ends the whole delete with an
            // exception.
            throw new PhoenixException ("no support for this type of delete");
        }
      }
      // we have remaining rows to delete - do so now. We
      //have to allocate a new array that is of the correct
      //size.
      int extra = ids.length - colidx * DeleteEngineImpl.BATCH_DELETE_COUNT;
      if (extra > 0) {
        subids = new ObjectId[extra];
        System.arraycopy (ids, colidx * DeleteEngineImpl.BATCH_DELETE_COUNT,
          subids, 0, extra);
        if (ismulti) {
          numObjectsDeleted += genericMergeUpdate (boDef, (ObjectId[]) subids,
            indoeDef, jdef);
          // This continue moves on to the next join definition. It skips nothing, because the
          // leftover is the last step for this join anyway.
          continue;
        }
        switch (method) {
          case UpdateToNull:
            numObjectsDeleted += genericDeleteUpdate (boDef, (ObjectId[]) subids, jdef);
            break;
          case DeleteRow:
            numObjectsDeleted += deleteObjects (BODefFactory.getBODef (
              jdef.getTargetBOName ()),
              getTargetIds (boDef, (ObjectId[]) subids, jdef), indoeDef);
            break;
          case Nothing:
            break;

          default:
            throw new PhoenixException ("no support for this type of delete");

        }
      }

    }
    //are user defined fields allowed for this object?
    if (boDef.getCanHaveUDF ()) {
      numObjectsDeleted += deleteUdfValuesChunked (boDef, ids);
    }
    // its now ok to delete the source object.
    numObjectsDeleted += deleteSourceRowsChunked (boDef, ids);

    return numObjectsDeleted;
  }

  /**
   * genericMergeUpdate. This is used when move items from one location to another. 
   * 
   * @param sboRowIds this is the thing we're deleting from
   * @param jdef this describes how the tables are related.
   * @return # rows affected.
   * @throws PhoenixException
   */
  public int genericMergeUpdate (
    BusinessObjectDef sourceBODef,
    Object[] sboRowIds,
    ObjectId newid,
    JoinedObjectDef jdef)
    throws PhoenixException
  {
    // The statement sets the source key column on the target table to newid for every row that
    // referenced any of the source ids.
    BusinessObjectDef targetBODef =
      BODefFactory.getBODef (jdef.getTargetBOName ());

    int rowsAffected = 0;
    String tableName = targetBODef.getTableName ();

    if (sboRowIds.length == 0) {
      return 0;
    }
    // The newid can't be multikey at the moment.
    if (newid != null && newid.isMultiPartKey ()) {
      throw new PhoenixException ("we don't support multi-key merge delete now. ");
    }
    // The column name comes from the first id only, so all ids have to share the same key layout.
    String where = array2WhereKey (sourceBODef, (ObjectId[])sboRowIds, null) 
                                  + " in "+ array2WhereIn ((ObjectId[])sboRowIds);
    String key = array2WhereKey(sourceBODef, (ObjectId[]) sboRowIds, null) + " =  "
        +(newid !=null? newid.toString():"");

    String sSql = " update " + tableName+" set " + key + " where " + where;

    queueOwnedSql (tableName,sSql); 
      
    // Always returns 0, because the update is only queued and the affected row count is not known
    // yet.
    return rowsAffected;

  }

  
  /**
   * genericDeleteUpdate
   * We are NOT actually doing a delete of the rows. RATHER,
   * we are goin to blank out the relationships. This requires
   * an update, so let's do that.
   * 
   * @param sboRowIds this is the thing we're deleting from
   * @param jdef this describes how the tables are related.
   * @return # rows affected.
   * @throws PhoenixException
   */
  public int genericDeleteUpdate (
    BusinessObjectDef sourceBODef,
    Object[] sboRowIds,
    JoinedObjectDef jdef)
    throws PhoenixException
  {
    BusinessObjectDef targetBODef =
      BODefFactory.getBODef (jdef.getTargetBOName ());

    int rowsAffected = 0;
    String tableName = targetBODef.getTableName ();

    // No ids means no update is queued.
    if (sboRowIds.length == 0) {
      return 0;
    }
    // we only support a single key field for recursive deletes (like
    // activities) for the moment.
    if (((ObjectId) sboRowIds[0]).isMultiPartKey ()) {
      throw new PhoenixException ("we don't support multi-key update delete now. ");
    }
    String where = array2WhereKey (sourceBODef, (ObjectId[])sboRowIds, null) 
                                 + " in "+ array2WhereIn ((ObjectId[])sboRowIds);
    // The references are cleared instead of the target rows being deleted, so those rows survive
    // the source delete.
    String key = array2WhereKey(sourceBODef, (ObjectId[]) sboRowIds, null) + " = null ";

    String sSql = " update " + tableName+" set " + key + " where " + where;

    queueOwnedSql (tableName,sSql); 
      
    // Always 0, because the statement is only queued.
    return rowsAffected;
  }
  
  /**
   * deleteSourceRowsChunked.
   * Delete the records from the object table itself.
   *
   * @param sourceBODef this is the thing we're starting from.
   * @param sboRowIds this is the thing we're deleting from
   * @return always 1.
   * @throws PhoenixException
   */
  protected int deleteSourceRowsChunked (BusinessObjectDef sourceBODef, ObjectId[] sboRowIds) 
  throws PhoenixException
  {

    // Same chunking scheme as deleteRowsChunked: chunks of 500 ids, with the remainder in a
    // right-sized array.
    if (sboRowIds.length < BATCH_DELETE_COUNT*2)
      deleteSourceRows (sourceBODef, sboRowIds);
  // Go through things in subsets.
    else {
      ObjectId[] tempIds = new ObjectId[BATCH_DELETE_COUNT*2];
      int totalIter = sboRowIds.length / (BATCH_DELETE_COUNT*2);
      for (int i=0; i < totalIter; ++i) {
        System.arraycopy (sboRowIds, (i*BATCH_DELETE_COUNT*2), tempIds, 0, BATCH_DELETE_COUNT*2);
        deleteSourceRows (sourceBODef, tempIds);
      }
      int leftOver = sboRowIds.length - (totalIter*BATCH_DELETE_COUNT*2);
      if (leftOver > 0) {
        tempIds = new ObjectId[leftOver];
        System.arraycopy (sboRowIds, (totalIter*BATCH_DELETE_COUNT*2), tempIds, 0, leftOver);
        deleteSourceRows (sourceBODef, tempIds);
      }        
    }
    return 1;
  }

  /**
   * deleteUdfValuesChunked.
   * Delete the user defined field values of the objects.
   * 
   * @param sourceBODef this is the thing we're starting from.
   * @param sboRowIds this is the thing we're deleting from
   * @return always 1.
   * @throws PhoenixException
   */
  protected int deleteUdfValuesChunked (BusinessObjectDef sourceBODef, ObjectId[] sboRowIds) 
  throws PhoenixException
  {

    // Same chunking scheme as deleteRowsChunked: chunks of 500 ids, with the remainder in a
    // right-sized array.
    if (sboRowIds.length < BATCH_DELETE_COUNT*2)
      deleteUdfValues (sourceBODef, sboRowIds);
    // Go through things in subsets.
    else {
      ObjectId[] tempIds = new ObjectId[BATCH_DELETE_COUNT*2];
      int totalIter = sboRowIds.length / (BATCH_DELETE_COUNT*2);
      for (int i=0; i < totalIter; ++i) {
        System.arraycopy (sboRowIds, (i*BATCH_DELETE_COUNT*2), tempIds, 0, BATCH_DELETE_COUNT*2);
        deleteUdfValues (sourceBODef, tempIds);
      }
      int leftOver = sboRowIds.length - (totalIter*BATCH_DELETE_COUNT*2);
      if (leftOver > 0) {
        tempIds = new ObjectId[leftOver];
        System.arraycopy (sboRowIds, (totalIter*BATCH_DELETE_COUNT*2), tempIds, 0, leftOver);
        deleteUdfValues (sourceBODef, tempIds);
      }        
    }
    return 1;
  }
  
  /**
   * deleteSourceRows.
   * Delete the records from the object table itself. 
   * 
   * @param sourceBODef this is the thing we're starting from.
   * @param sboRowIds this is the thing we're deleting from
   * @return always 0.
   * @throws PhoenixException
   */
  protected int deleteSourceRows (BusinessObjectDef sourceBODef, ObjectId[] sboRowIds)
    throws PhoenixException
  {

    // Stays 0. The delete is only queued, so no row count is known here.
    int rowsAffected = 0;
 
    /** The name of the table we are deleting rows from */
    String tableName = sourceBODef.getTableName();
    String where = null;
    String sSql = null;

    if (sboRowIds.length == 0) {
      return 0;
    }
   
    where = array2Where (sourceBODef, sboRowIds, null);
   
    sSql = "delete from " +tableName + " where "+ where;
 
    queueSql (tableName, sSql); 
    
    return rowsAffected;
  }

  /**
   * deleteUdfValues.
   * Delete the user defined field values of the objects. 
   * 
   * @param sourceBODef this is the thing we're starting from.
   * @param objectIds this is the thing we're deleting from
   * @return 1 if a statement was queued, 0 if there were no ids.
   * @throws PhoenixException
   */
  protected int deleteUdfValues (
    BusinessObjectDef sourceBODef,
    ObjectId [] objectIds
  )
    throws PhoenixException
  {

    if (objectIds.length == 0) {
      return 0;
    }
    String tableName = sourceBODef.getTableName ();

    // UDF values are found through their udf type. Type rows are matched on the table name both as
    // given and in upper case, so either stored spelling is caught.
    String sql = "delete from udfvalue";
    String where = 
      " where udf_type_id in " +
      " (select udf_type_id from udftype where table_name = '" +
      tableName + "' or table_name = '" + tableName.toUpperCase () + "')" +
      " and " +
      SQLStatementUtil.getORClauseWithoutIn ("fk_id", objectIds);

    sql += where;
    queueSql ("udfvalue", sql);
    return 1;
  }
  
  // All ids are assumed to have the same pk fields, so the key
  // columns are taken from the first id.
  public String array2WhereKey (BusinessObjectDef sourceBODef, ObjectId[] sboRowIds,
    JoinedObjectDef joinBoDef)
    throws PhoenixException
  {
    // With no ids there is no key to describe, so an empty string is returned.
    if (sboRowIds.length == 0) {
      return "";
    }

    try {
      String where;
      // Just get the key of the first one.
      if (joinBoDef == null) {
        where = sourceBODef.objectIdToString (sboRowIds[0], null);
      }
      else {
        where = sourceBODef.objectIdToString (joinBoDef.getJoinName(), sboRowIds[0]);
      }
      // strip out the ='s sign.
      // Format of the string for one key is
      // TableName.keyname = nnn
      
      int index = where.indexOf ('.');
      // always strip off the table name - its concatenated later.
      where = where.substring (index + 1);

      // this is the case of non-multi-key.
      index = where.indexOf('=');
      // temp holds everything after the first "=". If a second "=" shows up in it, there was a
      // second key column.
      String temp = where.substring(index + 1);
      where = where.substring(0, index);

      index = temp.indexOf('=');
      // For two keys the result is "(k1, k2)", which fits a tuple IN clause. More than two key
      // parts are not picked up.
      if (index > 0) {
        // we have a second key...
        temp = temp.substring (0, index);
        index = temp.indexOf ('.');
        //Strip the table name from the second set...
        temp = temp.substring (index + 1);
        where = "(" + where + "," + temp + ")";
      }

      return where;
    }
    catch (Exception e) {
      throw new PhoenixException ("DeleteEngine.array2WhereKey:  " +
        e.getMessage (), e);
    }

  }
  
  // generate sorta like this
   //"( tablename.keyname1 = ?,tablename.keyname2 = ? )
   //or      ( tablename.keyname1 = ?,tablename.keyname2 = ? ) 0r ...
   // notice, no ending ();
  public String array2Where (BusinessObjectDef sourceBODef, ObjectId[] sboRowIds,
    JoinedObjectDef joinBoDef)
    throws PhoenixException
  {
    if (sboRowIds.length == 0) {
      return "";
    }

    try {
      StringBuffer sb = new StringBuffer ();

      String where;
      // Each id gives one "( key = value )" group, and the groups are joined with "or". The result
      // has no outer parentheses, so callers that add more conditions have to wrap it themselves.
      int n = sboRowIds.length;

      String sor = "";
      for (int i = 0; i < n; i++) {
        // No join given: use the object's own key.
        if (joinBoDef == null) {
          sb.append (sor).append ("( ").append(
            sourceBODef.objectIdToString (sboRowIds[i], null)).append (" )");
        }
        // Otherwise use the join's key.
        else {
          sb.append (sor).append ("( ").append (
            sourceBODef.objectIdToString (joinBoDef.getJoinName(), sboRowIds[i])).append (" )");
        }
        // "or" is attached with no spaces. The separation comes from the "( " and " )" around each
        // group.
        sor = "or";

      }
      where = sb.toString ();
      return where;
    }
    catch (Exception e) {
      throw new PhoenixException ("DeleteEngine.array2WhereKey:  " +
        e.getMessage (), e);
    }

  }

  /**
   * array2WhereIn.
   * Create sql clause ( obj1, obj2, obj3 ) for use with 'in'. Multi part
   * keys are written as pairs.
   * 
   * @param sboRowIds id's for the in clause.
   * @return ( ObjectId1, ObjectId1, ..... )
   */
  public String array2WhereIn (ObjectId[] sboRowIds)
  {
    // The last id is handled outside the loop so it ends with the closing paren instead of a
    // comma. An empty array would fail at index -1, so callers make sure there is at least one id.
    StringBuilder sb = new StringBuilder ("( ");

    // let's first add the keys.
    int j = sboRowIds.length - 1;
    for (int i = 0; i < j; ++i) {
      List<Object> keys = sboRowIds[i].getPrimaryKeyObjects ();
      // Multi-part keys are written as "(a, b)", and only the first two key parts are used.
      if (sboRowIds[i].isMultiPartKey ()) {
        sb.append (" (");
        sb.append (keys.get (0));
        sb.append (", ");
        sb.append (keys.get (1));
        sb.append ("),");
      }
      else {
        sb.append (keys.get (0));
        sb.append (", ");
      }
    }

    // and the last one
    if (sboRowIds[j].isMultiPartKey ()) {
      List<?> keys = sboRowIds[j].getPrimaryKeyObjects ();
      sb.append (" (");
      sb.append (keys.get (0));
      sb.append (", ");
      sb.append (keys.get (1));
      sb.append (") )");
    }
    else {
      List<?> keys = sboRowIds[j].getPrimaryKeyObjects ();
      sb.append (keys.get (0));
      sb.append (") ");
    }
    return sb.toString ();
  }
  /**
   * Basically, "select selectIdFieldName from tableName where whereIdFieldName
   * matches one of the ids". The optional where clause is appended with 'and'.
   * 
   * @param selectIdFieldName
   * @param tableName
   * @param whereIdFieldName
   * @param ids
   * @param optionalWhere
   * @return the selected ids
   * @throws PhoenixException
   */
  protected ObjectId[] selectIds (
    String selectIdFieldName,
    String tableName,
    String whereIdFieldName,
    ObjectId[] ids,
    String optionalWhere)
    throws PhoenixException
  {
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    // No ids means no query. An empty array is returned.
    if (ids.length == 0) {
      return new ObjectId[0];
    }
    try {
      ObjectId[] retval = null;
      String sql =
        "select " + selectIdFieldName
          + " from " + tableName
          + " where " + SQLStatementUtil.getORClauseWithoutIn (whereIdFieldName, ids);

      // The extra condition is attached with "and" after the OR clause. The OR clause has no
      // wrapping parentheses, so any "or" inside it binds looser than this "and".
      if (optionalWhere != null && optionalWhere.length () > 0) {
        sql += " and " + optionalWhere;
      }
      pstmt = prepareStatement (sql);
      rs = executeQuery (pstmt);
      retval = readIds (rs);

      return retval;
    }
    catch (SQLException se) {
      throw new PhoenixException ("DeleteEngine.getIdsIn:  " +
        se.getMessage (), se);
    }
    finally {
      DbCloser.closeResultSet (rs);
      DbCloser.closeStatement (pstmt);

    }
  }

  /**
   * Create a new array of ObjectId with exactly the right size as passed in.
   * 
   * @param inArray current array - could be changed or not.
   * @param size number of used entries - as returned by append.
   * @return subset or full array.
   * @throws PhoenixException
   */
  protected static ObjectId[] resizeArray (ObjectId[] inArray, int size)
    throws PhoenixException
  {
    ObjectId[] outArray = inArray;
    // A size larger than the array means the caller's count is off, and it is treated as an
    // internal error.
    if (size > inArray.length) {
      throw new PhoenixException ("arrayResize:  index too large, should never be here!");
    }
    // Allocate a correctly sized array if needed.
    if (size < inArray.length) {
      outArray = new ObjectId[size];
      // source starts at top, dest. starts at zero
      System.arraycopy (inArray, 0, outArray, 0, size);
    }
    return outArray;
  }

  /**
   * append a new value to an array. This will resize the array when
   * needed.
   * 
   * @param inArray current array - could be changed or not.
   * @param value object id to append
   * @param index insertion point
   * @return maybe an array with a new entry
   * @throws PhoenixException
   */
  protected static ObjectId[] appendId (ObjectId[] inArray, ObjectId value, int index)
    throws PhoenixException
  {

    // A null or empty array is replaced with a fresh one of capacity 10, so the first append has
    // somewhere to go.
    if (inArray == null || inArray.length == 0) {
      inArray = new ObjectId[10];
    }
    ObjectId[] outArray = inArray;
    // Only an index up to the current length is allowed. Anything more would leave gaps in the
    // array.
    if (index > inArray.length) {
      throw new PhoenixException ("arrayAppend:  index too large, should never be here!");
    }

    // Capacity doubles when full, so it grows 10, 20, 40, and so on.
    if (index == inArray.length) {
      outArray = new ObjectId[inArray.length * 2]; // expand the array.
      // source starts at top, dest. starts at zero
      System.arraycopy (inArray, 0, outArray, 0, inArray.length);
    }
    outArray[index] = value;
    return outArray;
  }

  /**
   * Reads column 1 of every row as a single-part id. A null result set gives an empty array.
   */
  protected static ObjectId[] readIds (ResultSet rs)
    throws SQLException, PhoenixException
  {
    int index = 0;
    ObjectId[] retval = null;

    if (rs != null) {
      retval = new ObjectId[10];
      while (rs.next ()) {
        retval = appendId (retval, new ObjectId (rs.getInt (1)), index++);
      }
      // Trims the growth buffer down to the number of rows actually read.
      retval = resizeArray (retval, index);
    }
    else {
      retval = new ObjectId[0];
    }
    return retval;
  }

  /***************************************************************************
   * Says whether deletes on this table are rewritten into updates.
   * 
   * @param tableName
   * @return currently always false
   */
  private boolean addLikeEscapes (String tableName)
  {
    if (skipTableNames.contains (tableName.toUpperCase ())) {
      return false;
    }
    return false;
  }

  /***************************************************************************
   * Turn a "delete from table ..." statement into an update that marks the
   * rows as deleted. Other statements are returned unchanged.
   * 
   * @param sql - sql statement to rewrite.
   * @return the rewritten statement
   */
  private String replaceDecodeCalls (String sql)
  {

    int endPos;
    int startPos = 0;

    // Tokens are split on whitespace, so "delete" and "from" have to be separate words, in any
    // letter case.
    startPos = StrUtil.skipWhitespace (sql, startPos);
    endPos = StrUtil.skipNonWhitespace (sql, startPos);
    String deleteStr = sql.substring (startPos, endPos);

    if (!deleteStr.equalsIgnoreCase ("delete")) {
      return sql;
    }
    startPos = StrUtil.skipWhitespace (sql, endPos);
    endPos = StrUtil.skipNonWhitespace (sql, startPos);

    String fromStr = sql.substring (startPos, endPos);
    if (!fromStr.equalsIgnoreCase ("from")) {
      return sql;
    }
    // at this point, we should have the table name.
    startPos = StrUtil.skipWhitespace (sql, endPos);
    endPos = StrUtil.skipNonWhitespace (sql, startPos);

    String table = sql.substring (startPos, endPos);
    // Database type 1 uses getdate() for the current time, and every other type uses sysdate.
    if (getDBType () == 1) {
      return "update " + table + " set delete_session_id = -1, delete_date = getdate() " + sql.substring (endPos);
    }
    return "update " + table + " set delete_session_id = -1, delete_date = sysdate " + sql.substring (endPos);

  }

  /**
   * prepend the table owner to occurrences of the table name in the sql.
   * 
   * @param tableName
   * @param sSql
   * @param sTableOwner
   * @return the sql with the owner prepended
   */
  public String prependTableOwner (String tableName, String sSql, String sTableOwner)
  {

    // The table name only matches after a character that is not a letter, digit, underscore or
    // dot, and before a space or a dot. That skips names that are already qualified and names that
    // are part of a longer identifier. A name at the very start or end of the string is not
    // matched.
    final Pattern pattern = Pattern.compile("([^a-zA-Z0-9_.])(" +
       tableName + ")([ .])", Pattern.CASE_INSENSITIVE);

    Matcher matcher = pattern.matcher (sSql);
    // The owner is escaped so that "$" or "\" in it isn't read as a group reference or escape in
    // the replacement.
    return matcher.replaceAll ("$1" + escapeReplacement(sTableOwner) + ".$2$3");
  }
  
  // Escapes '\' and '$' so the text can be used as a regex replacement.
  private String escapeReplacement(String replacement)
  {
    // Null or empty goes back as it is.
    if (replacement == null || replacement.length() == 0) {
      return replacement;
    }
    StringBuilder escaped = new StringBuilder();
    for (int i = 0; i < replacement.length(); i++) {
      char c = replacement.charAt(i);
      if (c == '\\' || c == '$') {
        escaped.append('\\');
      }
      escaped.append(c);
    }
    return escaped.toString();
  }
  
  /**
   * Queue a job to be scheduled once the delete has been committed.
   * @param job
   */
  protected void scheduleJob (Executable job)
  {
    scheduledJobs.add (job);
  }

  /**
   * queueSql.
   * 
   * @param sTableName the table the affected with the sql
   * @param sSql - SQL statement to be run.
   */
  protected void queueSql (String sTableName, String sSql)
  {
    // addLikeEscapes always returns false, so every statement gets the table owner prefixed.
    if (addLikeEscapes (sTableName)) {
      sSql = replaceDecodeCalls (sSql); // turn to updates, if need be.
    }
    else {
      sSql = prependTableOwner (sTableName, sSql, this.getTableOwner ());
    }
    
    // If SQL can't be executed immediately, then queue it for later.
    if (deferSql) {
      deferredSql.add (sSql);
    }
    else {
      dmlSql.add (sSql);
    }

  }

  /**
   * queueUpdateforeignKey
   * Generate an SQL statement that updates a foreignKey field
   * from one value to another - basically, the reassociation of
   * all child rows
   * @param sTableName - table name of the thing being updated
   * @param sForeignKeyName - name of the foreign key column
   * @param sNewId - id being set on the fields
   * @param sOldIds - comma separated ids of the rows being affected.
   */
  protected void queueUpdateForeignKey (String sTableName,
    String sForeignKeyName, String sNewId, String sOldIds)
  {
    // sOldIds is pasted into the IN list as it is, so it has to be a comma-separated id list that
    // is already formatted.
    String sSql = "update " + sTableName + " set " + sForeignKeyName
      + " = " + sNewId
      + " where " + sForeignKeyName
      + " in (" + sOldIds + ")";

    queueOwnedSql (sTableName, sSql);

  }

  /**
   * queueOwnedSql
   * Prepends the table owner to the sql and queues it.
   * @param sTableName tableName extracted from database
   * @param sSql SQL command being added to the list
   */
  protected void queueOwnedSql (String sTableName, String sSql)
  {
    String sNewSql = prependTableOwner (sTableName, sSql, this.getTableOwner ());
    enqueueSql (sNewSql);
  }

  /**
   * Adds the statement to exactly one queue, depending on deferSql at the time of the call. It
   * does not prefix the owner.
   */
  void enqueueSql (String sSql)
  {
    // If SQL can't be executed immediately, then queue it for later.
    if (deferSql) {
      deferredSql.add (sSql);
    }
    else {
      dmlSql.add (sSql);
    }
  }
  
  /**
   * This is a 'queue' of assignments changed by a move, delete or
   * some other function we might perform, whose activities have to be
   * recalculated.
   * @param assignments the assignments being changed
   */
  protected void addChangedAssignments (Assignment[] assignments)
  {
    if (assignments == null || assignments.length == 0){
      return;
    }
    // The set is created lazily. A null set means nothing was queued, and flushChanges checks for
    // that.
    if (changedAssignments == null){
      changedAssignments = new HashSet<Assignment> (32);
    }
    for (Assignment assignment : assignments){
      changedAssignments.add (assignment);
    }
  }
  
  /**
   * This is a 'queue' for actual assignment period rows. When these
   * change, we need to recalculate the assignments and activity
   * period actual rows. 
   * @param actuals a list of actual rows being changes. 
   */
  protected void addChangedAssignmentActuals (AssignmentPeriodActual[] actuals)
  {
    if (actuals != null && actuals.length > 0){
      if (changedAssignmentActuals == null){
        changedAssignmentActuals = new HashSet<AssignmentPeriodActual> (32);
      }
      for (AssignmentPeriodActual actual : actuals){
        changedAssignmentActuals.add (actual);
      }
    }
  }
  
  protected void addChangedActivityActuals (ActivityPeriodActual[] actuals)
  {
    if (actuals != null && actuals.length > 0){
      if (changedActivityActuals == null){
        changedActivityActuals = new HashSet<ActivityPeriodActual> (32);
      }
      for (ActivityPeriodActual actual : actuals){
        changedActivityActuals.add (actual);
      }
    }
  }
  
  protected void addWbsRecalcIds (ObjectId[] objIds)
  {
    if (objIds != null && objIds.length > 0){
      if (wbsRecalcIds == null){
        wbsRecalcIds = new HashSet<ObjectId> ();
      }
      for (ObjectId objId : objIds){
        // Only the first key part is kept, and wbsRecalcIds stores single-part ids. This assumes
        // the first part is an Integer.
        Integer id = (Integer) objId.getPrimaryKeyObjects ().get (0);
        wbsRecalcIds.add (new ObjectId (id.intValue ()));
      }
    }
  }
  
  /**
   * Clears the queued changed assignments, so no recalculation is
   * done for them.
   */
  protected void clearChangedAssignments ()
  {
    if (changedAssignments != null) {
      changedAssignments.clear ();
    }
  }
  
  
  /**
   * flushChanges
   * Applies the queued changes to actuals and activities and
   * executes the queued SQL.
   * 
   * @return the result of executing the queued SQL.
   */
  protected int flushChanges ()
    throws PhoenixException
  {
    int affectedRows = 0;
    // If no DML is queued, the actual and activity recalculations are skipped as well, even when
    // changes were recorded.
    if (dmlSql == null || dmlSql.isEmpty ()){
      return 0;
    }
    //we have to make the caclulations for the assignment first, so if there is any 
    //period values, change first..then change hte acitivty totals.
    if (changedAssignmentActuals != null){
      adjustActivityPeriodActuals ();
      updateAssignmentActuals ();
    }
    if (changedActivityActuals != null){
      updateActivityActuals ();
    }
    if (changedAssignments != null && changedAssignments.size () > 0){
      //we have things that might cause an activity recalculate.
      Map<Activity, List<Assignment>> activityAndAssignments = getAssignmentsByActivity();
      if (activityAndAssignments != null && activityAndAssignments.size () > 0){
        recalculateActivityPeriodActuals (activityAndAssignments);
        affectedRows = resolveDataSource ();
        recalculateActivities (activityAndAssignments);
      }
      else {
        // With nothing to recalculate, only the queued SQL is executed.
        affectedRows = resolveDataSource ();
      }
    }
    else {
      affectedRows = resolveDataSource ();
    }
    return affectedRows;
  }
  
  /**
   * resolveDataSource.
   * Executes the queued SQL in the way that suits the database type.
   * 
   * This routine only gets called from flush changes....
   */
  private int resolveDataSource ()
    throws PhoenixException
  {
    int affectedRows = 0;
    if (dmlSql != null && dmlSql.size () > 0) {
      // Type 0 gets the whole list as one batch, type 1 gets all statements joined into one
      // string, and any other type gets one statement at a time.
      if (getDBType () == 0) {
        affectedRows = executeSqlOnServer ();
      }
      else if (getDBType () == 1) {
        affectedRows = executeSqlBatched ();
      }
      else {
        affectedRows = executeSqlIndividually ();
      }
    }
    return affectedRows;
  }
  
  /**
   * executeSqlIndividually
   * Adds each statement of the dmlSql array to the transaction
   * on its own.
   */
  protected int executeSqlIndividually ()
    throws PhoenixException
  { 
    int rowsAffected = 0;
    for (String sql : dmlSql) {
      addDMLSQLToTransaction (sql);
    }
    // Always 0, because the statements are only added to the transaction.
    return rowsAffected;
  }
  
  /**
   * executeSqlBatched
   * All we do in this routine is combine all the SQL statements
   * in the dmlSql array into a single buffer, then add that
   * as a single statement to the transaction.
   */
  protected int executeSqlBatched ()
    throws PhoenixException
  { 
    int rowsAffected = 0;
    StringBuilder sbSQL = new StringBuilder (50);
    for (String sql : dmlSql){
      // Statements are separated by a single space, with no terminator, so the database has to
      // accept several statements run together.
      sbSQL.append (sql);
      sbSQL.append (' ');
    }
    if (sbSQL.length () > 0) {
      addDMLSQLToTransaction (sbSQL.toString ());
    }
    return rowsAffected;
  }
  
  /**
   * executeSqlOnServer
   * Hands the whole dmlSql array over as one SQL batch.
   */
  protected int executeSqlOnServer ()
    throws PhoenixException
  { 
    int rowsAffected = 0;
    addSQLBatch (dmlSql);
    return  rowsAffected;
  }
  
  /**
   * Maps each activity of a changed assignment to its other assignments, the ones not being
   * changed. Activities left with no other assignments map to null. Returns null when nothing
   * changed or nothing was loaded.
   */
  protected Map<Activity, List<Assignment>> getAssignmentsByActivity ()
  throws PhoenixException
  {
    if (changedAssignments == null || changedAssignments.isEmpty ()){
      return null;
    }
    List<ObjectId> activityIds = new ArrayList<ObjectId> (32);
    Set<ObjectId> assignmentIds = new HashSet<ObjectId> ();
        
    for (Assignment assignment : changedAssignments){
      assignmentIds.add (assignment.getAssignmentId ());
      ObjectId actid = assignment.getActivityId ();
      // activityIds is a list, so the contains check keeps each id in it only once.
      if (!activityIds.contains (actid)){
        activityIds.add (actid);
      }
    }
        
    // The same activity-id clause is used against both assignments and activities. It assumes the
    // Assignment load understands the ActivityId field name.
    String clause = SQLStatementUtil.getKeyORClause (ActivityDef.FLD_ActivityId, activityIds);
    Assignment[] assignments = (ServerDAOFactory.getInstance ().getDAO (Assignment.class)).load (
      transaction, 
      "PlannedLag,PlannedStart,PlannedFinish,PlannedDuration,PlannedUnits,PlannedCost," +
        "PlannedUnitsPerTime,ActualStart,ActualFinish,ActualUnits,ActualThisPeriodUnits," +
        "ActualCost,RemainingLag,DBRemainingLag,RemainingStart,RemainingFinish," +
        "RemainingDuration,RemainingUnits,RemainingCost,RemainingUnitsPerTime,AssignmentId," +
        "ResourceId,RoleId,ActivityId,ProjectId,ProjectWbsId,PrimaryResourceFlag," +
        "SyncUnitsFromCost,CalendarId,ResourceCalendarId,AtCompletionUnits,AtCompletionCost," +
        "ActualRegularUnits,ActualRegularCost,ActualOvertimeUnits,ActualOvertimeCost," +
        "ActualThisPeriodCost,UnitPercentComplete,PricePerTime,CostPerQuantity,ResourceType," +
        "OvertimeFactor,CurveId,RateType,RateSource,ResourceDefaultUnitsPerTime," +
        "DriveActivityDates,ActivityStatus,SuspendDate,ResumeDate,AssignmentId," +
        "PendingFinished,PlannedCurve,ActualCurve,RemainingCurve",
        clause);
    Activity[] activitys = (ServerDAOFactory.getInstance ().getDAO (Activity.class)).load (
        transaction, 
        ActivityAssignmentCommonUE.ACTIVITY_FIELDS,
        clause);
    
    if (assignments == null || assignments.length == 0 || activitys == null || activitys.length == 0){
      return null;
    }
    Map<ObjectId, Activity>   activitiesById = new HashMap<ObjectId, Activity> (32);
    Map<Activity, List<Assignment>> assignmentsByActivity = new HashMap<Activity, List<Assignment>> (32);
    
    for (Activity activity : activitys){
      activitiesById.put (activity.getActivityId (), activity);
      //every activity gets an entry, even without remaining assignments.
      assignmentsByActivity.put (activity, null);
    }
    for (Assignment assignment : assignments){
      ObjectId  activityId = assignment.getActivityId ();
      // we have to eliminate any changed assignments from the
      //collection.
      if (!assignmentIds.contains (assignment.getAssignmentId ())){
        Activity activity = activitiesById.get (activityId);
        List<Assignment> activityAssignments = assignmentsByActivity.get (activity);
        if (activityAssignments == null){
          activityAssignments = new ArrayList<Assignment> ();
          assignmentsByActivity.put (activity,activityAssignments);
        }
        activityAssignments.add (assignment);
      }
    }
    return assignmentsByActivity;
    
  }
  
  protected Assignment[] getActivityAssignments (Activity activity, 
    Map<Activity, List<Assignment>> hmActivityAndAssignments )
  {
      List<Assignment> ar = hmActivityAndAssignments.get (activity);
      if (ar == null || ar.isEmpty ()){
        return new Assignment[0];
      }
      return ar.toArray (new Assignment[ar.size()]);
  }

  
  protected void recalculateActivities (Map<Activity, List<Assignment>> map)
    throws PhoenixException
  {
    if (changedAssignments == null){
      return;
    }
    
    Set<String> assignmentKeys = new HashSet<String> (); 
    for (Assignment assignment : changedAssignments){
      // The key is the activity id joined to the resource type, for example the id followed by
      // LABOR. It records which resource types on each activity had a changed assignment.
      assignmentKeys.add (assignment.getActivityId () + assignment.getResourceType ().toString ());
    }
    
    ActivityUE ue = new ActivityUE (transaction);
    int count = 0;
    Set<Activity> activities = map.keySet ();
    
    for (Activity activity : activities){
      activity.setAssignmentChanged (true);
      ue.reset ();
      ue.setActivity (activity);
      // Labor and nonlabor totals are forced only for the types that had a changed assignment on
      // this activity.
      boolean forceRsrcs = assignmentKeys.contains (activity.getObjectId () + ResourceType.LABOR.toString ());
      boolean forceMats = assignmentKeys.contains (activity.getObjectId () + ResourceType.NONLABOR.toString ());
      ue.setActivityAssignments (getActivityAssignments (activity, map), forceRsrcs, forceMats);
      ue.performUpdate (activity);
      LogMgrRegistry.getLogger2 (DeleteEngineImpl.class).debug (
        "Activity " + activity.getActivityId ().toString () + " recalculated.");
    }
  }
    
  /**
   * Subtracts the summed units and cost of the changed period actuals from each assignment's
   * actual and past-period totals. Zero sums leave the fields alone.
   */
  protected void updateAssignmentActuals ()
    throws PhoenixException
  {
    Map<ObjectId, List<AssignmentPeriodActual>> map = new HashMap<ObjectId, List<AssignmentPeriodActual>> ();
    for (AssignmentPeriodActual actual : changedAssignmentActuals){
      if (map.get (actual.getAssignmentId ()) == null){
        map.put (actual.getAssignmentId(), new ArrayList<AssignmentPeriodActual> ());
      }
      map.get (actual.getAssignmentId ()).add (actual);
    }
    Assignment[] assignments = (ServerDAOFactory.getInstance ().getDAO (Assignment.class)).load (
      getPTransaction (),
      "AssignmentId,ActivityId,ActualCost,ActualUnits,TotalPastPeriodUnits,TotalPastPeriodCost",
      SQLStatementUtil.getKeyORClause ("AssignmentId", map.keySet ()));
    if (assignments == null){
      return;
    }
    for (Assignment assignment : assignments){
      List<AssignmentPeriodActual> list = map.get (assignment.getAssignmentId ());
      double hours = 0;
      double cost = 0;
      // The list exists for every loaded assignment, because the load was filtered by the same
      // assignment ids that key the map.
      for (AssignmentPeriodActual actual : list){
        hours += engineUtils.getSafeUnit (actual.getActualUnits ()).doubleValue ();
        cost += engineUtils.getSafeCost (actual.getActualCost ()).doubleValue ();
      }
      // DoubleType.NE is used so that a sum that rounds to zero counts as no change.
      if (DoubleType.NE (hours, 0)){
        assignment.setActualUnits (new Unit (engineUtils.getSafeUnit (assignment.getActualUnits ()).doubleValue () - hours));
        assignment.setTotalPastPeriodUnits (new Unit (engineUtils.getSafeUnit (assignment.getTotalPastPeriodUnits ()).doubleValue () - hours));
      }
      if (DoubleType.NE (cost, 0)){
        assignment.setActualCost (new Cost (engineUtils.getSafeCost (assignment.getActualCost ()).doubleValue () - cost));
        assignment.setTotalPastPeriodCost (new Cost (engineUtils.getSafeCost (assignment.getTotalPastPeriodCost ()).doubleValue () - cost));
      }
      // Only assignments whose values actually changed go through the update engine.
      if (assignment.isChanged ()){
        AssignmentUE ue = new AssignmentUE (getPTransaction ());
        ue.performUpdate (ue.processRequiredFields (assignment));
      }
    }
    

  }
  
  protected void updateActivityActuals ()
  throws PhoenixException
  {
    // Groups the changed activity period actuals by activity, so each activity is loaded once and
    // adjusted by the sums of its actuals.
    Map<ObjectId, List<ActivityPeriodActual>> map = new HashMap<ObjectId, List<ActivityPeriodActual>> ();
    for (ActivityPeriodActual actual : changedActivityActuals){
      ObjectId oid = actual.getActivityId ();
      if (map.get (oid) == null){
        map.put (oid, new ArrayList<ActivityPeriodActual> ());
      }
      map.get (oid).add (actual);
    }

    Activity[] activitys = (ServerDAOFactory.getInstance ().getDAO (Activity.class)).load (
      getPTransaction (),
      "ActivityId,ActualLaborUnits,ActualLaborCost,ActualNonLaborUnits,ActualNonLaborCost," +
        "ActualMaterialCost,TotalPastPeriodLaborUnits,TotalPastPeriodNonLaborUnits",
      SQLStatementUtil.getKeyORClause ("ActivityId", map.keySet ()));
    if (activitys == null){
      return;
    }
    for (Activity activity : activitys){
      List<ActivityPeriodActual> list = map.get (activity.getObjectId ());
      // Labor units and cost, nonlabor units and cost, and material cost are summed separately,
      // because each one comes off a different activity total.
      double labhr = 0, labco = 0, nonhr = 0, nonco = 0, matco = 0;
      for (ActivityPeriodActual actual : list){
        labhr += engineUtils.getSafeUnit (actual.getActualWorkUnits ()).doubleValue ();
        labco += engineUtils.getSafeCost (actual.getActualWorkCost ()).doubleValue ();
        nonhr += engineUtils.getSafeUnit (actual.getActualNonLaborUnits ()).doubleValue ();
        nonco += engineUtils.getSafeCost (actual.getActualNonLaborCost ()).doubleValue ();
        matco += engineUtils.getSafeCost (actual.getActualMaterialCost ()).doubleValue ();
      }
      adjustActivityTotals (activity, labhr, labco, nonhr, nonco, matco);
    }
  }
  
  protected void adjustActivityPeriodActuals ()
  throws PhoenixException
  {
    Map<ObjectId, List<AssignmentPeriodActual>> map = new HashMap<ObjectId, List<AssignmentPeriodActual>> ();
    for (AssignmentPeriodActual actual : changedAssignmentActuals){
      // The key is built from parts 0 and 2 of the assignment actual, to match the
      // (FinancialPeriodId, ActivityId) key of the activity period actual. Actuals that share a
      // period and activity are kept together in one list.
      ObjectId key = new ObjectId (actual.getInt (0), actual.getInt (2));
      if (map.get (key) == null){
        map.put (key, new ArrayList<AssignmentPeriodActual> ());
      }
      map.get (key).add (actual);
    }
    ObjectId[] ids = map.keySet ().toArray (new ObjectId[map.size ()]);
    ActivityPeriodActual[] actuals = (ServerDAOFactory.getInstance ().getDAO (ActivityPeriodActual.class)).load (
      getPTransaction (),
      "FinancialPeriodId,ActivityId,ActualWorkUnits,ActualWorkCost," +
        "ActualNonLaborUnits,ActualNonLaborCost,ActualMaterialCost," +
        "ActualExpenseCost,EarnedValueCostBCWP,EarnedValueLaborUnits," +
        "PlannedValueCost,PlannedValueLaborUnits",
      SQLStatementUtil.getOrClause (new String[]{"FinancialPeriodId", "ActivityId"}, ids));
    for (ActivityPeriodActual actual : actuals){
      List<AssignmentPeriodActual> assignmentActuals = map.get (actual.getObjectId ());
      if (assignmentActuals != null){
        for (AssignmentPeriodActual assignmentActual : assignmentActuals){
        ResourceType rsrcType = assignmentActual.getResourceType ();
        // Material only reduces cost, because the activity period actual has no material units
        // field.
        if (ResourceType.LABOR == rsrcType){
          actual.setActualWorkCost (new Cost (engineUtils.getSafeCost (actual.getActualWorkCost ()).doubleValue () -
            engineUtils.getSafeCost (assignmentActual.getActualCost ()).doubleValue ()));
          actual.setActualWorkUnits (new Unit (engineUtils.getSafeUnit (actual.getActualWorkUnits ()).doubleValue () -
            engineUtils.getSafeUnit (assignmentActual.getActualUnits ()).doubleValue ()));
        }
        else if (ResourceType.NONLABOR == rsrcType){
          actual.setActualNonLaborCost (new Cost (engineUtils.getSafeCost (actual.getActualNonLaborCost ()).doubleValue () -
          engineUtils.getSafeCost (assignmentActual.getActualCost ()).doubleValue ()));
          actual.setActualNonLaborUnits (new Unit (engineUtils.getSafeUnit (actual.getActualNonLaborUnits ()).doubleValue () -
          engineUtils.getSafeUnit (assignmentActual.getActualUnits ()).doubleValue ()));
        }
        else if (ResourceType.MATERIAL == rsrcType){
          actual.setActualMaterialCost (new Cost (engineUtils.getSafeCost (actual.getActualMaterialCost ()).doubleValue () -
          engineUtils.getSafeCost (assignmentActual.getActualCost ()).doubleValue ()));
        }
        }
        // Once subtracted, a row either stays updated or is queued for deletion, depending on
        // doesActivityPeriodActualRequireDelete.
        if (!engineUtils.doesActivityPeriodActualRequireDelete (actual, true)){
          updateObjects (
            actual.getBODef (),
            actual.getPrmRowSet (),
            actual.getCurrentPrmRowSet ());
        }
        else{
          queueSql ("taskfin", "delete from taskfin where fin_dates_id = " + 
            actual.getFinancialPeriodId () + " and task_id = " + actual.getActivityId ());
        }
      }
    }
        
  }

  protected void recalculateActivityPeriodActuals (Map<Activity, List<Assignment>> map)
    throws PhoenixException
  {
    try {
      Set<ObjectId> activityIds = new HashSet<ObjectId> ();
      int activityId;
      int financialPeriodId;
      for (Activity activity : map.keySet()){
       activityIds.add(activity.getActivityId ());
      }
      Set<ObjectId> assignmentIds = new HashSet<ObjectId> ();
      
      
      for (Assignment assignment : changedAssignments){
        assignmentIds.add (assignment.getAssignmentId ());
      }
      // Re-sums the period actuals of the remaining assignments, leaving out the changed ones,
      // grouped by period, activity and resource type. The activity period rows are then
      // overwritten with these sums.
      StringBuilder builder = new StringBuilder ("select trsrcfin.fin_dates_id, trsrcfin.task_id, " +
        "taskrsrc.rsrc_type, sum(trsrcfin.act_qty), sum(trsrcfin.act_cost) ");
      builder.append ("from trsrcfin, taskrsrc where trsrcfin.taskrsrc_id = taskrsrc.taskrsrc_id and ");
      builder.append(SQLStatementUtil.getKeyORClause ("trsrcfin.task_id", activityIds));
      builder.append (" and not (");
      builder.append (SQLStatementUtil.getKeyORClause ("trsrcfin.taskrsrc_id", assignmentIds));
      builder.append (") group by trsrcfin.fin_dates_id, trsrcfin.task_id, taskrsrc.rsrc_type");
      builder.append (" order by trsrcfin.fin_dates_id, trsrcfin.task_id, taskrsrc.rsrc_type");
      PrmRowSet rowSet = executeSelect (builder.toString ());
      // When nothing remains, every affected activity has its period actuals reset.
      if (rowSet.size () > 0){
        Set<ObjectId> resultActivityIds = new HashSet<ObjectId> ();
         ObjectId[] ids = new ObjectId[rowSet.size ()];
         for (int i = 0; i < ids.length; ++i){
          rowSet.absolute (i+1);
          financialPeriodId = rowSet.getInt (1);
          activityId = rowSet.getInt(2);
          // The id is built as (period, activity) to match the key layout of the activity period
          // actual.
          ids[i] = new ObjectId (financialPeriodId, activityId);
          resultActivityIds.add (new ObjectId (activityId));
        }
        ActivityPeriodActual[] actuals = (ServerDAOFactory.getInstance ().getDAO (ActivityPeriodActual.class)).load (
          getPTransaction (),
          "FinancialPeriodId,ActivityId,ActualWorkUnits,ActualWorkCost," +
            "ActualNonLaborUnits,ActualNonLaborCost,ActualMaterialCost," +
            "ActualExpenseCost,EarnedValueCostBCWP,EarnedValueLaborUnits," +
            "PlannedValueCost,PlannedValueLaborUnits",
           SQLStatementUtil.getOrClause (new String[]{"FinancialPeriodId", "ActivityId"}, ids));
        if (actuals == null || actuals.length == 0){
          return;
        }
       
        // Rewinds the row set so the key column index can scan it from the start.
        rowSet.beforeFirst ();
        PrmRowSetKeyColumn key_field = new PrmRowSetKeyColumn(rowSet);
        key_field.setKeyColumn (new int[]{1, 2, 3});
        
        boolean allowReset = engineUtils.allowResetActivityUnits (getPTransaction ());
        for (ActivityPeriodActual actual : actuals){
          // Looks up the row for (period, activity, LABOR). Then only the third key value is
          // swapped to look up NONLABOR and MATERIAL.
          PrmRowSetKey key = new PrmRowSetKey (getDBType ());
          key.addKeyValue (4,actual.getFinancialPeriodId ().getPrimaryKeyObject ());
          key.addKeyValue (4,actual.getActivityId ().getPrimaryKeyObject ());
          key.addKeyValue (ResourceType.LABOR.toString ());
          int row =  key_field.findRowByKey (key);
          // A row of 0 means no remaining sum for that type. The values are then set to zero, but
          // only if resets are allowed and a changed assignment of that type was on the activity.
          if (row != 0)
          {
            rowSet.absolute (row);
            actual.setActualWorkUnits (new Unit (rowSet.getDouble (4)));
            actual.setActualWorkCost (new Cost (rowSet.getDouble (5)));
          }
          else if (allowReset && hasAssignment (actual.getActivityId (), ResourceType.LABOR)){
            actual.setActualWorkUnits (Unit.ZERO_UNIT);
            actual.setActualWorkCost (Cost.ZERO_COST);
          }
          // Index 2 is the resource type key value, the third one added above.
          key.replaceKeyValue (2, ResourceType.NONLABOR.toString ());
          row = key_field.findRowByKey (key);
          if (row != 0)
          {
            rowSet.absolute (row);
              
            actual.setActualNonLaborUnits (new Unit (rowSet.getDouble (4)));
            actual.setActualNonLaborCost (new Cost (rowSet.getDouble (5)));
          }
          else if (allowReset && hasAssignment (actual.getActivityId (), ResourceType.NONLABOR)){
            actual.setActualNonLaborUnits (Unit.ZERO_UNIT);
            actual.setActualNonLaborCost (Cost.ZERO_COST);
          }
          key.replaceKeyValue (2, ResourceType.MATERIAL.toString ());
          row = key_field.findRowByKey (key);
          if (row != 0)
          {
            rowSet.absolute (row);
            // Material only takes the cost column (5). It has no units.
            actual.setActualMaterialCost (new Cost (rowSet.getDouble (5)));
          }
          else if (allowReset && hasAssignment (actual.getActivityId (), ResourceType.MATERIAL)){
            actual.setActualMaterialCost (Cost.ZERO_COST);
          }
          if (actual.isChanged ()){
            updateObjects (
              actual.getBODef (),
              actual.getPrmRowSet (),
              actual.getCurrentPrmRowSet ());
          }
        }
        //any activites in activityIds that aren't saved with activity
        //period actuals, need to be reset explicitly.
        activityIds.removeAll (resultActivityIds);
        if (activityIds.size () > 0){
          resetActivityPeriodActuals (activityIds);
        }
      }
      else {
        resetActivityPeriodActuals (activityIds);
      }
    }
    catch (SQLException e) {
      throw new PhoenixException ("recalculateActivityPeriodActuals failed", e);
    }
    catch (IOException e){
      throw new PhoenixException ("recalculateActivityPeriodActuals failed", e);
    }
    catch (MultipartObjectIdException e){
      throw new PhoenixException ("recalculateActivityPeriodActuals failed", e);
    }
  }
  
  /**
   * Zeroes the period actuals of each resource type that had a changed assignment. Rows that end
   * up empty are queued for deletion, and the rest are updated. Nothing happens unless resets are
   * allowed.
   */
  private void resetActivityPeriodActuals (Set<ObjectId> activityIds) throws PhoenixException
  {
    ObjectId activityId;
    Activity[] activities = (ServerDAOFactory.getInstance ().getDAO (Activity.class)).load (
      getPTransaction (),
      "ActivityId,DurationType,ActualLaborUnits,ActualLaborCost,ActualNonLaborUnits," +
       "ActualNonLaborCost,ActualMaterialCost,TotalPastPeriodLaborUnits,TotalPastPeriodNonLaborUnits",
      SQLStatementUtil.getKeyORClause (ActivityDef.FLD_ActivityId, activityIds));
    if (engineUtils.allowResetActivityUnits (getPTransaction ())){
      for (Activity activity : activities){
        activityId = activity.getActivityId ();
        ActivityPeriodActual[] actuals = (ServerDAOFactory.getInstance ().getDAO (ActivityPeriodActual.class)).load (
          getPTransaction (),
          "FinancialPeriodId,ActivityId,ActualWorkUnits,ActualWorkCost," +
            "ActualNonLaborUnits,ActualNonLaborCost,ActualMaterialCost," +
            "ActualExpenseCost,EarnedValueCostBCWP,EarnedValueLaborUnits," +
            "PlannedValueCost,PlannedValueLaborUnits",
          "ActivityId = " + activityId);
        if (actuals == null || actuals.length <= 0){
          continue;
        }
        if (hasAssignment (activityId, ResourceType.LABOR)){
          zeroActuals (actuals, ResourceType.LABOR);
        }
        if (hasAssignment (activityId, ResourceType.NONLABOR)){
          zeroActuals (actuals, ResourceType.NONLABOR);
        }
        if (hasAssignment (activityId, ResourceType.MATERIAL)){
          zeroActuals (actuals, ResourceType.MATERIAL);
        }
        for (ActivityPeriodActual actual : actuals){
          // The false here, against true in adjustActivityPeriodActuals, changes how
          // doesActivityPeriodActualRequireDelete judges the row.
          if (engineUtils.doesActivityPeriodActualRequireDelete (actual, false)){
            queueSql ("taskfin", "delete from taskfin where fin_dates_id = " + 
              actual.getFinancialPeriodId () + " and task_id = " + actual.getActivityId ());
          }
          else{
            updateObjects (
              actual.getBODef (),
              actual.getPrmRowSet (),
              actual.getCurrentPrmRowSet ());
          }
        }
      }
    }
  }
    
  /**
   * Subtracts each nonzero sum from the matching activity total. Labor and nonlabor units also
   * come off the past-period totals. This unlike getSafeUnit used elsewhere, this reads activity
   * values directly, so it expects them to be non-null.
   */
  private void adjustActivityTotals (
    Activity activity, double labhr, double labco, double nonhr, double nonco, double matco)
    throws PhoenixException
  {
    if (DoubleType.NE (labhr, 0)){
      activity.setActualLaborUnits (new Unit (activity.getActualLaborUnits ().doubleValue ()- labhr));
      activity.setTotalPastPeriodLaborUnits (new Unit (activity.getTotalPastPeriodLaborUnits ().doubleValue () - labhr));
    }
    if (DoubleType.NE (labco, 0)){
      activity.setActualLaborCost (new Cost (activity.getActualLaborCost ().doubleValue () - labco));

    }
    if (DoubleType.NE (matco, 0)){
      activity.setActualMaterialCost (new Cost (activity.getActualMaterialCost ().doubleValue () - matco));
    }
    if (DoubleType.NE (nonhr, 0)){
      activity.setActualNonLaborUnits (new Unit (activity.getActualNonLaborUnits ().doubleValue ()- nonhr));
      activity.setTotalPastPeriodNonLaborUnits (new Unit (activity.getTotalPastPeriodNonLaborUnits ().doubleValue ()- nonhr));
    }
    if (DoubleType.NE (nonco, 0)){
      activity.setActualNonLaborCost (new Cost (activity.getActualNonLaborCost ().doubleValue ()- nonco));
    }
    // Only activities that actually changed are sent through the update engine.
    if (activity.isChanged ()){
      ActivityUE updateEngine = new ActivityUE (getPTransaction ());
      updateEngine.update (updateEngine.processRequiredFields (activity));
    }
    
  }
 
  private void zeroActuals (ActivityPeriodActual[] actuals, ResourceType resourceType)
    throws PhoenixException
  {
    if (ResourceType.LABOR == resourceType){
      for (ActivityPeriodActual actual : actuals){
        actual.setActualWorkCost (Cost.ZERO_COST);
        actual.setActualWorkUnits (Unit.ZERO_UNIT);
      }
    }
    else if (ResourceType.NONLABOR == resourceType){
      for (ActivityPeriodActual actual : actuals){
        actual.setActualNonLaborCost (Cost.ZERO_COST);
        actual.setActualNonLaborUnits (Unit.ZERO_UNIT);
      }
    }
    else{
      for (ActivityPeriodActual actual : actuals){
        actual.setActualMaterialCost (Cost.ZERO_COST);
      }
    }
  }
  
  /**
   * Scans changedAssignments linearly. The set has to be non-null, which flushChanges ensures
   * before calling the recalculation path.
   */
  private boolean hasAssignment (ObjectId activityId, ResourceType resourceType) 
    throws PhoenixException
  {
    Assignment assignment;
    for (Iterator<Assignment> it = changedAssignments.iterator (); it.hasNext ();){
      assignment = it.next ();
      if (assignment.getActivityId ().equals (activityId) && resourceType == assignment.getResourceType ()){
        return true;
      }
    }
    return false;
  }
  
  private int executeDeferredSql ()
    throws PhoenixException
  {
    int rowsAffected = 0;
    // Each deferred statement runs right away, before the transaction is opened. Only the last
    // statement's row count is returned.
    for (String sql : deferredSql) {
      PreparedStatement pstmt = prepareStatement (sql);
      rowsAffected = executeUpdate (pstmt);
    }
    return rowsAffected;
  }
  
  protected static class SqlStatement
  {
    public static final int DELETE = 1;
    public static final int UPDATE = 2;

    protected int statementType;
    protected String tableName;
    protected String sql;

    public SqlStatement (int statementType, String tableName, String sql)
    {
      this.statementType = statementType;
      this.tableName = tableName;
      this.sql = sql;
    }
  }
  
  /**
   * Upper-case table names checked by addLikeEscapes. Being in this set currently changes nothing,
   * because both branches there return false.
   */
  private static final Set<String> skipTableNames;
  static {
    skipTableNames = new HashSet<String> ();

    skipTableNames.add ("TBLSYNC");
    skipTableNames.add ("UPKLIST");

    skipTableNames.add ("USESSION");
    skipTableNames.add ("USERCOL");
    skipTableNames.add ("UACCESS");
    skipTableNames.add ("PROJSHAR");
    skipTableNames.add ("PKXREF");

    skipTableNames.add ("ADMIN_CONFIG");

    skipTableNames.add ("BRE_REGISTER");

    skipTableNames.add ("NEXTKEY");

    skipTableNames.add ("PUBUSER");

  }
}
