package com.pelsavia.bo.rules.delete;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ContentManagement;
import com.pelsavia.bo.ContentManagementFactory;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.DeleteEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.rules.CurveHelper;
import com.pelsavia.bo.rules.update.UIViewUE;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.SpwDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.schema.server.ActivityPeriodActual;
import com.pelsavia.bo.schema.server.ActivityStep;
import com.pelsavia.bo.schema.server.Administration;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.AssignmentPeriodActual;
import com.pelsavia.bo.schema.server.JobService;
import com.pelsavia.bo.schema.server.Obs;
import com.pelsavia.bo.schema.server.Profile;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.Scenario;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.sql.PrmStoredProcParam;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.enm.JobRecurringType;
import com.pelsavia.enm.JobType;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.enm.ScopeType;
import com.pelsavia.enm.SyncActionType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.srvcs.cr.CRSessionTO;
import com.pelsavia.infr.srvcs.cr.ContentRepositoryException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An OriCascadingDeleteEngine, a class extended from DeleteEngineImpl class,
 * contains more logic for a business object to be cascading deleted,
 * this class override methods are depending on deletion of the business object.
 */
public class OriCascadingDeleteEngine extends DeleteEngineImpl
{
    public OriCascadingDeleteEngine(PTransaction pTran, BusinessObjectDef boDef)
    {
        super(pTran,boDef);
    }

    /**
     *  Deletes Business Objects. Looks up a public method named
     *  "delete" + BO name + "Objects" to do cascading deletes
     *  for Business Objects.
     */
    @Override
    public int deleteObjects(BusinessObjectDef boDef, ObjectId[] ids, ObjectId newParent)
            throws PhoenixException
    {
        int nRows = 0;

        // A null or empty id list deletes nothing and never reaches a handler. Handlers that are
        // also called directly still guard against this themselves.
        if (ids == null || ids.length == 0)
            return nRows;

        try
        {
            // For example, a BO named "Resource" is routed to deleteResourceObjects and a BO named
            // "Projwbs" to deleteProjwbsObjects.
            String methodName = "delete" + boDef.getBOName() + "Objects";
            // The handler is found only by its exact public signature (BusinessObjectDef,
            // ObjectId[], ObjectId). A method with the right name but other parameter types, or
            // one that is not public, is not found, and the superclass delete runs instead.
            Method method = getClass().getMethod(methodName, // name
                    new Class[] { BusinessObjectDef.class, // parameter types
                            ids.getClass(), ObjectId.class });
            Object rowsDeleted = method.invoke(this,
                    new Object[] { boDef, ids, newParent });
            // Handlers return int, which reflection hands back boxed. Parsing its string form
            // gives the row count back.
            nRows = Integer.parseInt(rowsDeleted.toString());
        }
        catch (NoSuchMethodException e)
        {
            // if there are no special cases for deleting of this BO, then
            // use superclass' method
            nRows = super.deleteObjects(boDef, ids, newParent);
        }
        catch (IllegalAccessException e)
        {
            throw new PhoenixException("delete of " + boDef.getBOName() +
                " failed.", e);
        }
        catch (InvocationTargetException e)
        {
            // The handler's own exception is unwrapped so that business rule and field errors
            // reach the caller with their own type and message. Anything that is not a
            // PhoenixException is wrapped, keeping its message.
            Throwable targetException = e.getTargetException();
            if (targetException instanceof PhoenixException)
            {
                throw (PhoenixException)targetException;
            }
            else
            {
                throw new PhoenixException(targetException.getMessage(),
                                            targetException);
            }
        }

        return nRows;
    }


    /**
     * deleteTemplateCategoryObjects()
     */
    public int deleteTemplateCategoryObjects(BusinessObjectDef boDef,
                ObjectId[] objectIds, ObjectId newParent) throws PhoenixException
    {

        if (objectIds.length > 0)
            queueUpdateForeignKey("wkfltmpl", "tmplcatg_catg_id",
                                  "null", joinIds2(objectIds));

        return super.deleteObjects(boDef, objectIds, newParent);
    }

    /**
     * deleteAssignmentPeriodActualObjects()
     */
    public int deleteAssignmentPeriodActualObjects(BusinessObjectDef boDef,
                ObjectId[] objectIds, ObjectId newParent) throws PhoenixException
    {
        AssignmentPeriodActual bos[] =
            
            ServerDAOFactory.getInstance().getDAO(AssignmentPeriodActual.class).
                load(getPTransaction(),
                     "FinancialPeriodId,AssignmentId,ActivityId," +
                     "ActualCost,ActualUnits," +
                     "ResourceType",
                     SQLStatementUtil.getOrClause(
                                     new String [] {"FinancialPeriodId",
                                     "AssignmentId"}, objectIds));
        if(bos != null && bos.length > 0)
            addChangedAssignmentActuals(bos);

        return super.deleteObjects(boDef, objectIds, newParent);
    }

    /**
     * deleteActivityPeriodActualObjects()
     */
    public int deleteActivityPeriodActualObjects(BusinessObjectDef boDef,
                                                    ObjectId[] objectIds,
                                                    ObjectId newParent)
    throws PhoenixException
    {
        // check passed in list of keys
        if (objectIds == null || objectIds.length == 0)
            return 0;

        // record the Activity Period Actuals to be deleted as changed
        ActivityPeriodActual bos[] =
            
            ServerDAOFactory.getInstance().getDAO(ActivityPeriodActual.class).
                load(getPTransaction(),
                     "ActivityId,FinancialPeriodId,ActualWorkUnits," +
                     "ActualWorkCost,ActualNonLaborUnits,ActualNonLaborCost," +
                     "ActualMaterialCost",
                     SQLStatementUtil.getOrClause(
                                new String[] { "FinancialPeriodId",
                                               "ActivityId" }, objectIds));
        if(bos != null && bos.length > 0)
            addChangedActivityActuals(bos);

        // Group the financial periods of the deleted actuals by activity
        Map<Integer, List<Object>> activityFinancialPeriods =
            new HashMap<Integer, List<Object>>();
        ObjectId[] actualKeys = objectIds;
        for (ObjectId oid : actualKeys)
        {
            Integer activityId = (Integer) oid.getPrimaryKeyObjects().get(1);
            List<Object> financialPeriodIds = activityFinancialPeriods.get(activityId);
            if (financialPeriodIds == null)
            {
                financialPeriodIds = new ArrayList<Object>();
                activityFinancialPeriods.put(activityId, financialPeriodIds);
            }
            financialPeriodIds.add(oid.getPrimaryKeyObjects().get(0));
        }
        // Assemble a where clause for the query for the assignment
        // period actuals
        StringBuilder wc = new StringBuilder("(");
        for (Map.Entry<Integer, List<Object>> me : activityFinancialPeriods.entrySet())
        {
            if (wc.length() > 1) // append OR when adding 2nd and later items
                wc.append(" OR ");

            Integer activityId = me.getKey();
            List<Object> financialPeriods = me.getValue();
            wc.append("((ActivityId = ").append(activityId);
            wc.append(") AND ");
            wc.append(SQLStatementUtil.getKeyORClause("FinancialPeriodId",
                          financialPeriods));
            wc.append(")");
        }
        wc.append(")");

        // Deleting is refused if assignment actuals exist for any of the
        // periods
        AssignmentPeriodActual ap[] =
            
            ServerDAOFactory.getInstance().getDAO(AssignmentPeriodActual.class).
                load(transaction,
                     "AssignmentId, ActivityId, FinancialPeriodId",
                     wc.toString());

        if (ap != null && ap.length > 0)
            throw new BusinessRuleException("Cannot delete Activity period actuals when actuals are being tracked on the associated resource assignment");

        return super.deleteObjects(boDef, objectIds, newParent);
    }

    /**
     * deleteAssignmentObjects()
     */
    public int deleteAssignmentObjects(BusinessObjectDef boDef, ObjectId[]
            ids, ObjectId newParent) throws PhoenixException
    {
        // check passed in list of keys
        if (ids == null || ids.length == 0)
            return 0;

        // Load the assignments before they are deleted so that they can
        // be recorded as changed afterwards.
        Assignment[] bos = null;
        if (ids.length == 1 || resolveDataSource())
        {
            bos = 
                ServerDAOFactory.getInstance().getDAO(Assignment.class).
                  load(transaction,
                       "AssignmentId, ActivityId, ResourceType",
                       SQLStatementUtil.getORClause("AssignmentId", ids));
        }

        int nRows = deleteRowsChunked("RSRCHOUR", "taskrsrc_id", ids);

        nRows += deleteRowsChunked("TRSRCFIN", "taskrsrc_id", ids);

        nRows += super.deleteObjects(boDef, ids, newParent);

        // Add the deleted Assignments into the change tracking
        if (bos != null)
            addChangedAssignments(bos);

        return nRows;
    }

    /**
     * deleteResourceObjects()
     */
    public int deleteResourceObjects(BusinessObjectDef boDef, ObjectId[]
            ids, ObjectId newParent) throws PhoenixException
    {
        // check passed in list of keys
        if (ids == null || ids.length == 0)
            return 0;

        // Assigned Wbs must be deleted before the resource can be deleted
        String filter = SQLStatementUtil.getORClause("wbsrsrc.rsrc_id", ids);

        // Delete wbs resource quantities
        this.queueSql("wbsrsrc_qty",
                "delete from wbsrsrc_qty where wbsrsrc_qty.wbsrsrc_id in (select wbsrsrc_id from wbsrsrc where "
                + filter + " )");

        // Delete wbs resources
        this.queueSql("wbsrsrc", "delete from wbsrsrc where " + filter);

        // Load the assignments of the resources so that they can be
        // recorded as changed afterwards.
        Assignment[] bos = null;
        if (newParent == null)
        {
            bos = 
                ServerDAOFactory.getInstance().getDAO(Assignment.class).
                  load(transaction, "ResourceId, AssignmentId, ActivityId, ResourceType",
                     SQLStatementUtil.getORClauseWithoutIn(AssignmentDef.FLD_ResourceId, ids));
        }

        String keyListStr = joinIds(ids);

        // For any project which references the resource to be deleted,
        // queue an update of its rsrc_id.
        queueUpdateForeignKey("project", "rsrc_id",
                newParent == null ? null : newParent.toString(), keyListStr);

        // delete the resource properties
        int nRows = deleteRowsChunked("RSRCPROP", "rsrc_id", ids);
        // delete the resource hours
        nRows += deleteRowsChunked("RSRCHOUR", "rsrc_id", ids);
        // delete the time sheet
        nRows += deleteRowsIn("TIMESHT", "rsrc_id", ids);
        // delete the resource role
        nRows += deleteRowsIn("RSRCROLE", "rsrc_id", ids);
        // delete the resource rate category
        nRows += deleteRowsIn("RSRCRCAT", "rsrc_id", ids);
        // delete the resource security & access
        nRows += deleteRowsIn("RSRCSEC", "rsrc_id", ids);

        // Finally delete the resource itself
        try
        {
            nRows += super.deleteObjects(boDef, ids, newParent);
        }
        catch (PhoenixException e)
        {
            String errorMessage = "deleteEngine.doGetObjectIds()...";
            if(e.getMessage().startsWith(errorMessage))
            {
                // Customize error message for better usability
                BOFieldException fieldException = new BOFieldException();
                fieldException.initCause(e);

                fieldException.getFieldErrors().put(ResourceDef.RESOURCE_DEF.getFieldName(ResourceDef.ID_ResourceId), getPTransaction().getStringLocalizer().getLocalString("Err.ResourceId"));
                throw fieldException;
            }
            else
            {
                throw e;
            }

        }
        catch (Exception e)
        {
            // Wrap all other exceptions in a PhoenixException
            throw new PhoenixException("deleteResourceObjects:" +
                                       e.getMessage(), e);
        }

        // Add the assignments to the change tracking
        if (bos != null)
        {
            addChangedAssignments(bos);
        }

        return nRows;
    }

    /**
     * deleteWbsResourceObjects()
     */
    public int deleteWbsResourceObjects(BusinessObjectDef boDef, ObjectId[]
            ids, ObjectId newParent) throws PhoenixException
    {
        // First remove the associated wbsrsrc_qty rows
        int nRows = deleteRowsChunked("WBSRSRC_QTY", "wbsrsrc_id", ids);

        // Now remove the primary rows
        nRows += deleteRowsChunked("WBSRSRC", "wbsrsrc_id", ids);

        return nRows;
    }

    /**
     * deleteWbsResourceQtyObjects()
     */
    public int deleteWbsResourceQtyObjects(BusinessObjectDef boDef, ObjectId[]
            ids, ObjectId newParent) throws PhoenixException
    {
        // If we're getting called via the API
        PRequestOptions options = transaction.getRequest().getRequestOptions();
        if(options != null && options.getOption(PRequestOptionItem.API) != null)
            addWbsRecalcIds(ids);

        return super.deleteObjects(boDef, ids, newParent);

    }

    /**
     * deleteWbsResourceCatgObjects()
     */
    public int deleteWbsResourceCatgObjects(BusinessObjectDef boDef, ObjectId[]
            ids, ObjectId newParent) throws PhoenixException
    {
        try
        {
            this.queueOwnedSql("wbsrsrc",
                    "update wbsrsrc set wbrs_cat_id = null where "
                    + SQLStatementUtil.getKeyORClause("wbsrsrc.wbrs_cat_id", ids));
        }
        catch (MultipartObjectIdException e)
        {
            throw new PhoenixException("Exception occurred when deleting wbs resource categories", e);
        }

        return deleteRowsChunked("WBRSCAT", "wbrs_cat_id", ids);
    }

    /**
     * deleteActivityObjects()
     */
    public int deleteActivityObjects(BusinessObjectDef boDef,
                                        ObjectId[] objectIds, ObjectId newParent)
    throws PhoenixException
    {
        // Queue deletes of the activity workgroups in the collaboration store
        queueCollaborationDeletes(objectIds, "taskwksp", "task_id",
                                  ActivityDef.ACTIVITY_DEF);

        int nRows = deleteRowsChunked("PROJCOST", "task_id", objectIds);
        nRows += deleteRowsChunked("TASKDOC", "task_id", objectIds);
        nRows += deleteRowsChunked("TASKFDBK", "task_id", objectIds);
        nRows += deleteRowsChunked("TASKNOTE", "task_id", objectIds);
        nRows += deleteRowsChunked("TASKWKSP", "task_id", objectIds);
        nRows += deleteRowsChunked("TASKFIN", "task_id", objectIds);
        nRows += deleteRowsChunked("TASKPRED", "task_id", objectIds);
        nRows += deleteRowsChunked("TASKPRED", "pred_task_id", objectIds);
        nRows += super.deleteObjects(boDef, objectIds, newParent);

        // Get rid of any Assignments added to change tracking.
        clearChangedAssignments();

        return nRows;
    }

    /*
     * queueCollaborationDeletes()
     * <p>
     * Dig out the cr key for the objects being deleted and queue a
     * job so the objects can be deleted from the collaboration store.
     */
    private void queueCollaborationDeletes(ObjectId[] objectIds,
                                             String crTableName,
                                             String boForeignKeyField,
                                             BusinessObjectDef boDef)
    throws PhoenixException
    {
        try
        {
            // Load up cr key for the objects to be deleted
            StringBuilder selectSQL = new StringBuilder("select cr_external_key from ");
            selectSQL.append(crTableName);
            selectSQL.append(" WHERE ");
            selectSQL.append(SQLStatementUtil.getKeyORClause(boForeignKeyField, objectIds));
            PrmRowSet prs = executeSelect(selectSQL.toString());
            if (prs != null)
            {
                List<String> crKeys = new ArrayList<String>(5);
                // Read each cr key and add to list
                while (prs.next())
                {
                    if (prs.getString(1) != null)
                    {
                        crKeys.add(prs.getString(1));
                    }
                }
                // Queue the deletes for the collaboration store
                addCollaborationSyncActions(BODefFactory.getBODef(boDef.getBOName()),
                                            SyncActionType.DELETE, null, crKeys);
            }
        }
        catch(IOException e)
        {
            throw new PhoenixException("Error while deleting activity reference from ContentRepository", e);
        }
        catch(PrmRowSetException e)
        {
            throw new PhoenixException("Error while deleting activity reference from ContentRepository", e);
        } 
        catch (MultipartObjectIdException e) {
            throw new PhoenixException("Error while deleting activity reference from ContentRepository", e);
        }
        
    }

    /**
     * deleteActivityDocumentObjects()
     * <p>
     * If the Content Repository is initialized, the repository documents
     * of the activity workgroups are deleted along with the activity
     * documents.
     */
    public int deleteActivityDocumentObjects(BusinessObjectDef boDef,
                                 ObjectId[] objectIds, ObjectId newParent)
             throws PhoenixException
    {
        if(objectIds == null || objectIds.length == 0)
            return 0;

        try
        {
            // We will need a CR Session TO
            CRSessionTO sessionTO = new CRSessionTO();
            sessionTO.setUserId(getPTransaction().getUserId().toString());
            sessionTO.setPassword("");
            sessionTO.setDbId(getPTransaction().getDBID());

            ContentManagement cm = ContentManagementFactory.getContentManagement();
            if(cm.isInitialized(sessionTO))
            {
                String filter = SQLStatementUtil.getKeyORClause("td.taskdoc_id", objectIds);

                StringBuilder select = new StringBuilder("select d.cr_external_doc_key, tw.cr_external_key from taskwksp tw, taskdoc td,document d where td.task_id = tw.task_id and td.doc_id = d.doc_id and ");
                select.append(filter);
                select.append(" order by tw.cr_external_key");
                cm.deleteActivityWorkgroupDocuments(sessionTO, buildActivityDocumentMap(executeSelect(select.toString())));
            }
        }
        catch (MultipartObjectIdException e)
        {
            throw new PhoenixException("Error while deleting keys in Content Repository", e);
        }
        catch (IOException e)
        {
            throw new PhoenixException("Error while deleting keys in Content Repository", e);
        }
        catch (PrmRowSetException e)
        {
            throw new PhoenixException("Error while deleting keys in Content Repository", e);
        }   
        catch (ContentRepositoryException e)
        {
            throw new PhoenixException("Error while deleting keys in Content Repository", e);
        }
        return super.deleteObjects(boDef, objectIds, newParent);
    }



    /**
     * buildActivityDocumentMap()
     * <p>
     * This method constructs a map that has the activity workgroup 
     * (external) key as the key and a List<String> of corresponding
     * Document external (Content Repository Asset IDs) keys as a value.
     * <p>
     * The map is built from a passed in PrmRowSet. It is assumed the
     * first column is the document (Content Repository) key and the
     * second column is the activity workgroup (External) key.
     * 
     * @param workgroupActivitiesDocuments rows ordered by activity workgroup key
     * @return the map, or null if no row set was passed
     * @throws PrmRowSetException
     */
    public Map<String, List<String>> buildActivityDocumentMap(PrmRowSet workgroupActivitiesDocuments) throws PrmRowSetException
    {
        // A null row set gives null rather than an empty map. Callers must accept either.
        if (workgroupActivitiesDocuments != null)
        {
            Map<String, List<String>> actDocexternalKeyMap = new HashMap<String, List<String>>(5);
            List<String> actDocUuids = new ArrayList<String>();

            String activityCRKey = null;
            String docCRKey = null;
            // Rewinds first so that rows already read from the set are included.
            workgroupActivitiesDocuments.beforeFirst();
            // Starting from "" means the first non-null workgroup key always starts a new list.
            String currentActivity = "";
            while (workgroupActivitiesDocuments.next())
            {
                docCRKey = workgroupActivitiesDocuments.getString(1);
                activityCRKey = workgroupActivitiesDocuments.getString(2);

                // This grouping relies on the rows being ordered by workgroup key. A fresh
                // document list starts whenever the key changes. For example, rows
                // (d1,w1),(d2,w1),(d3,w2) give {w1:[d1,d2], w2:[d3]}.
                if (!currentActivity.equals(activityCRKey))
                {
                    actDocUuids = new ArrayList<String>();
                }

                // Rows with a null workgroup key are skipped and do not change the current key.
                if (activityCRKey != null)
                {
                    currentActivity = activityCRKey;
                    if (docCRKey != null)
                        actDocUuids.add(docCRKey);

                    // A workgroup whose rows all have null document keys never enters the map.
                    if (actDocUuids.size() > 0)
                        actDocexternalKeyMap.put(activityCRKey, actDocUuids);
                }
            }
            return actDocexternalKeyMap;
        }
        return null;
    }


    /**
     * deleteProjectRiskObjects()
     */
  public int deleteProjectRiskObjects(BusinessObjectDef boDef, ObjectId[]
          ids, ObjectId newParent) throws PhoenixException {
      // first process the association table
      int nRows = deleteRowsChunked("RISKCTRL", "risk_id", ids);

      // delete the main table
      nRows += super.deleteObjects(boDef, ids,
          newParent);

      return nRows;
  }

    /**
     * deleteProjectThresholdObjects()
     */
    public int deleteProjectThresholdObjects(BusinessObjectDef boDef,
                                                ObjectId[] ids,
                                                ObjectId newParent)
    throws PhoenixException
    {
        int nRows = deleteRowsChunked("PROJISSU", "thresh_id", ids);

        nRows += super.deleteObjects(boDef, ids,
                                     newParent);

        return nRows;
    }

    /**
     * Sorts the given projwbs nodes and the EPS/project nodes below the
     * given EPS nodes into the passed lists.
     */
    private void collectProjwbsHierarchy(ObjectId[] projwbsKeys,
                                         List<ObjectId> epsProjectIds,
                                         List<ObjectId> epsWBSIds,
                                         List<ObjectId> projectIds,
                                         List<ObjectId> projectWBSIds,
                                         List<ObjectId> wbsIds)
                                            throws PhoenixException
    {
        String where = "WbsId in (" + joinIds(projwbsKeys) + ")";
        Projwbs [] rows =
            ServerDAOFactory.getInstance().getDAO(Projwbs.class)
        .load(transaction, "WbsId, ProjectId, ProjwbsType", where);

        // A null result means none of the keys matched a row, so all lists stay empty.
        if (rows == null)
            return;

        List<ObjectId> epsChildren = null;

        for (int i = 0; i < rows.length; i++)
        {
            Projwbs row = rows[i];
            ProjwbsType prjwbsType = row.getProjwbsType();

            if (prjwbsType == ProjwbsType.EPS)
            {
                if (epsChildren == null)
                    epsChildren = new ArrayList<ObjectId>();

                epsChildren.add(row.getWbsId());
                epsProjectIds.add(row.getProjectId());
                epsWBSIds.add(row.getWbsId());

            } else if (prjwbsType == ProjwbsType.PROJECT)
            {
                projectIds.add(row.getProjectId());
                projectWBSIds.add(row.getWbsId());
            } else if (prjwbsType == ProjwbsType.WBS)
            {
                wbsIds.add(row.getWbsId());
            }
        }

        // This walks the EPS tree breadth-first, one level per query. Only EPS and project nodes
        // below an EPS are followed. Plain WBS nodes below them are not collected here.
        while (epsChildren != null && epsChildren.size() > 0)
        {
            // EPS and project nodes have proj_node_flag = Y
            String wherecpy = "proj_node_flag = 'Y' and ParentWbsId in ("
                    + joinIds(epsChildren.toArray(
                                                new ObjectId[epsChildren.size()])) + ")";
            // The list is cleared after the query text is built because it is reused to collect
            // the next level.
            epsChildren.clear();

            rows = ServerDAOFactory.getInstance().getDAO(Projwbs.class)
            .load(transaction, "WbsId, ProjectId, ProjwbsType", wherecpy);

            if (rows == null)
                continue;

            for (int i = 0; i < rows.length; i++)
            {
                ProjwbsType prjwbsType = rows[i].getProjwbsType();

                if (prjwbsType == ProjwbsType.EPS)
                {
                    epsChildren.add(rows[i].getWbsId());
                    // EPS nodes found lower down are inserted at the front, so deeper nodes come
                    // before their ancestors in the EPS lists.
                    epsProjectIds.add(0, rows[i].getProjectId());
                    epsWBSIds.add(0, rows[i].getWbsId());

                } else if (prjwbsType == ProjwbsType.PROJECT)
                {
                    projectIds.add(rows[i].getProjectId());
                    projectWBSIds.add(rows[i].
                            getWbsId());
                }
            }
        }
    }

    /**
     * For the cascading delete of a Projwbs, if a replacement Projwbs was
     * specified, make sure it is for the same project as the projwbs being
     * deleted.
     */
    private void checkReplacementWbs(ObjectId[] wbsIds, ObjectId newParent)
        throws PhoenixException
    {
        // replacement wbs + the wbs to be deleted
        ObjectId[] wbsParams = new ObjectId[wbsIds.length + 1];
        // Slot 0 holds the replacement and slots 1..n hold the nodes being deleted. For three
        // nodes the array has four entries.
        System.arraycopy(wbsIds, 0, wbsParams, 1, wbsIds.length);
        wbsParams[0] = newParent;
        try
        {
            Projwbs[] rows =
                ServerDAOFactory.getInstance()
                    .getDAO(Projwbs.class).load(getPTransaction(),
                        "ProjectId",
                        SQLStatementUtil.getKeyORClause("WbsId", wbsParams));
            
            ObjectId projectId = rows[0].getProjectId();     
            if (projectId == null)
                throw new PhoenixException("Failed to load ProjectId for replacement WBS.");
               
            // Every loaded row after the first must carry the same project as the first row, or
            // the delete is refused.
            for (int i=1; i<wbsParams.length; i++)
            {
                if (!projectId.equals(rows[i].getProjectId()))
                    throw new PhoenixException("Replacement WBS is not from the same Project as the WBS to be deleted.");
             }
         
        }
        catch(MultipartObjectIdException e)
        {
            throw new PhoenixException(e.getMessage(), e);
        }
    }

    /**
     * deleteProjwbsObjects()
     * <p>
     * Deletes projects, EPS nodes (with their scenarios and the nodes
     * below them) and WBS nodes together with their dependent rows.
     */
    public int deleteProjwbsObjects(BusinessObjectDef boDef, ObjectId[]
            dboKeys, ObjectId newParent)
            throws PhoenixException
    {
        int nRows = 0;

        try
        {

            List<ObjectId> epsProjectIds = new ArrayList<ObjectId>();
            List<ObjectId> epsWBSIds     = new ArrayList<ObjectId>();
            List<ObjectId> projectIds    = new ArrayList<ObjectId>();
            List<ObjectId> projectWBSIds = new ArrayList<ObjectId>();
            List<ObjectId> wbsIds        = new ArrayList<ObjectId>();

            // This sorts the keys into projects, EPS nodes (including those below the given EPS
            // nodes) and plain WBS nodes. Each group is cleaned up separately below.
            collectProjwbsHierarchy( dboKeys,
                                epsProjectIds, epsWBSIds,
                                projectIds, projectWBSIds,
                                wbsIds);

            // If Projects are being deleted, clean up
            // the other objects as well
            if (projectIds.size() > 0)
            {
                ObjectId[] projsKeys = projectIds.toArray(new ObjectId[projectIds.size()]);
                nRows += deleteProjects (boDef, projsKeys,
                              projectWBSIds.toArray(new ObjectId[projectWBSIds.size()]));

                // Deferred update of sum_base_proj_id to null
                String where = SQLStatementUtil.getORClause("sum_base_proj_id", projsKeys);
                String sql = "UPDATE project set sum_base_proj_id = null where " + where;

                // deferSql is set only around this one queued statement, so only the
                // sum_base_proj_id reset is deferred. It is cleared at once so later statements
                // queue normally.
                this.deferSql = true;
                this.queueOwnedSql("project", sql);
                this.deferSql = false;
            }

            // If EPS nodes are being deleted, clean up
            // the other objects as well
            if (epsProjectIds.size() > 0)
            {
                ObjectId[] epsKeys = epsProjectIds.toArray(new ObjectId[epsProjectIds.size()]);
                ObjectId[] wbsKeys = epsWBSIds.toArray(new ObjectId[epsWBSIds.size()]);

                // Delete the scenarios created for the EPS nodes
                StringBuilder where = new StringBuilder("select distinct scenario.scenario_id from scenario where scenario.table_name='PROJWBS' and ");
                PrmRowSet prs = null;

                // A single key uses a bind parameter. Several keys use a generated key clause
                // instead.
                if(wbsKeys.length == 1)
                {
                    where.append("scenario.fk_id = ?");
                    prs = executeSelect(where.toString(), Types.INTEGER, wbsKeys[0]);
                }
                else
                {
                    where.append(SQLStatementUtil.getKeyORClause("scenario.fk_id", wbsKeys));
                    prs = executeSelect(where.toString());
                }

                // The select result is used without a null check, so executeSelect is expected to
                // return a row set here.
                if(prs.size() > 0)
                {
                    ObjectId[] perf_scen_keys = new ObjectId[prs.size()];
                    prs.beforeFirst();
                    int i = 0;
                    while(prs.next())
                    {
                        perf_scen_keys[i] = new ObjectId(prs.getInt(1));
                        i++;
                    }
                    // The EPS scenarios go through the full scenario delete, which can schedule
                    // cascade deletes for projects left without a scenario.
                    deleteScenarioObjects(boDef, perf_scen_keys, null);
                }

                nRows += deleteProjects (boDef, epsKeys, wbsKeys);
            }

            // If projwbs nodes are being deleted, clean up
            // the other objects as well
            if (wbsIds.size() > 0)
            {
                ObjectId[] wbsKeys = wbsIds.toArray(new ObjectId[wbsIds.size()]);

                // If a replacement WBS was specified, check if it is valid.
                if (newParent != null)
                    checkReplacementWbs(wbsKeys, newParent);

                nRows += deleteRowsChunked("BUDGCHNG", "wbs_id", wbsKeys);

                nRows += deleteRowsChunked("PROJISSU", "wbs_id", wbsKeys);

                nRows += deleteRowsChunked("PROJTHRS", "wbs_id", wbsKeys);

                nRows += deleteRowsChunked("TASKDOC", "wbs_id", wbsKeys);

                nRows += deleteRowsChunked("TASKSUM", "wbs_id", wbsKeys);

                // Delete wbs resource quantities
                String where = SQLStatementUtil.getORClause("wbs_id", wbsKeys);
                // The quantity rows are removed through a subquery on wbsrsrc, so this is queued
                // before the WBSRSRC rows are deleted.
                this.queueSql("wbsrsrc_qty",
                        "delete from wbsrsrc_qty where wbsrsrc_id in (select wbsrsrc_id from wbsrsrc where "
                        + where + " )");

                nRows += deleteRowsChunked("WBSRSRC", "wbs_id", wbsKeys);

                // Call the superclass delete method to perform the requested deletion
                nRows += super.deleteObjects(boDef, dboKeys, newParent);

                // Get rid of any Assignments added to change tracking.
                clearChangedAssignments();
            }

        }
        catch (MultipartObjectIdException e)
        {
            // Every failure, including business rule failures, is rewrapped with the same message.
            // Callers see a plain PhoenixException.
            throw new PhoenixException("Exception occurred when deleting project/wbs", e);
        }
        catch (PhoenixException e)
        {
            throw new PhoenixException("Exception occurred when deleting project/wbs", e);
        }
        catch (IOException e)
        {
            throw new PhoenixException("Exception occurred when deleting project/wbs", e);
        }
        catch (PrmRowSetException e)
        {
            throw new PhoenixException("Exception occurred when deleting project/wbs", e);
        }


        return nRows;

    }

    // Delete the projects together with the projects created from them
    // and all rows depending on them
    public int deleteProjects(BusinessObjectDef boDef, ObjectId[] projectIds, ObjectId[] prjWbsIds )
    throws PhoenixException
    {
        // Projects whose orig_proj_id points at a deleted project are deleted with it. For
        // example, 2 given projects with 3 such projects give 5 ids in allProjectIds.
        ObjectId[] planProjectIds = selectIds("proj_id", "PROJECT", "orig_proj_id", projectIds, null);

        int numProjects = projectIds.length;
        if (planProjectIds != null)
            numProjects += planProjectIds.length;

        ObjectId[] allProjectIds = new ObjectId[numProjects];
        System.arraycopy(projectIds, 0, allProjectIds, 0, projectIds.length);
        if (planProjectIds != null)
            System.arraycopy(planProjectIds, 0, allProjectIds,
                    projectIds.length, planProjectIds.length);

        // Delete all of the WBS root nodes 
        // referenced by the projects as well
        if( planProjectIds != null )
        {
            prjWbsIds = selectIds("wbs_id", "PROJWBS", "proj_id", allProjectIds,
                                  "(proj_node_flag = 'Y')");
        }
        
        // Queue deletes in the collaboration store
        queueCollaborationDeletes(allProjectIds, "project", "proj_id",
                                  ProjwbsDef.PROJWBS_DEF);

        int nRows = 0;

        // Dependent tables are deleted while deferSql is set. It is cleared before the PROJWBS and
        // PROJECT rows themselves are deleted.
        deferSql = true;

        nRows += deleteRowsChunked("BUDGCHNG", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("ISSUHIST", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("PROJISSU", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("PROJTHRS", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("TASKDOC", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("TASKSUMFIN", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("TASKSUM", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("TASKPRED", "pred_proj_id", allProjectIds);

        nRows += deleteRowsChunked("FORMPROJ", "proj_id", allProjectIds);

        // Workflow ids are read before the WORKFLOW rows are deleted, because the WKFLUSER rows
        // and the sync job are found through them.
        ObjectId workflowIds[] = selectIds("work_flow_id", "WORKFLOW", "proj_id",
                                           allProjectIds, null);
        nRows += deleteRowsChunked("WKFLUSER", "work_flow_id", workflowIds);

        nRows += deleteRowsChunked("WORKFLOW", "proj_id", allProjectIds);

        // The collaboration sync is queued only when the projects had workflows.
        if ( workflowIds != null && workflowIds.length != 0)
        {
            addCollaborationWorkflowSyncActions("workflow", SyncActionType.DELETE, workflowIds);
        }

        nRows += deleteRowsChunked("TASKWKSP", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("USERWKSP", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("WORKSPACE", "proj_id", allProjectIds);

        // Delete wbs resource quantities
        String where = SQLStatementUtil.getORClause("proj_id", allProjectIds);
        // This is queued before WBSRSRC is deleted, because the quantity rows are found through
        // wbsrsrc.
        this.queueSql("wbsrsrc_qty",
                "delete from wbsrsrc_qty where wbsrsrc_id in (select wbsrsrc_id from wbsrsrc where " + where + " )");

        // Remove the user open values of the project nodes
        try
        {
            // User open values are keyed by the project node (PROJWBS) ids, not by the project
            // ids.
            String keywc = SQLStatementUtil.getKeyORClause("pk_id", prjWbsIds);
            queueSql("usropnval", "delete from usropnval where " + keywc + " AND usropn_type = 'PS_Project'");
        }
        catch (MultipartObjectIdException e)
        {
        }

        nRows += deleteRowsChunked("WBSRSRC", "proj_id", allProjectIds);

        // PRPFOLIO.wbs_id refers to Projwbs
        nRows += deleteRowsChunked("PRPFOLIO", "wbs_id", prjWbsIds);

        nRows += deleteRowsChunked("TRSRCFIN", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("RSRCHOUR", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("TASKRSRC", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("TASKFIN", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("TASKPROC", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("TASKACTV", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("TASKPRED", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("TASKMEMO", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("PROJCOST", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("TASKFDBK", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("TASKNOTE", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("TASK", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("WBSSTEP", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("WBSMEMO", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("WBSBUDG", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("PROJEST", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("RISKCTRL", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("PROJRISK", "proj_id", allProjectIds);

        // Code type ids are read before ACTVTYPE is deleted, so the ACTVCODE rows can be found
        // through them.
        ObjectId catgTypeIds[] = selectIds("actv_code_type_id", "ACTVTYPE", "proj_id",
                                           allProjectIds, null);

        nRows += deleteRowsChunked("ACTVCODE", "actv_code_type_id", catgTypeIds);

        nRows += deleteRowsChunked("ACTVTYPE", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("CALENDAR", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("DOCUMENT", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("EXTAPP", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("PROJFUND", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("PROJPCAT", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("PROJPROP", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("PROJSHAR", "proj_id", allProjectIds);

        // Report ids are read before RPT is deleted, so the RPTLIST rows can be found through
        // them.
        ObjectId rptIds[] = selectIds("rpt_id", "RPT", "proj_id",
                                      allProjectIds, null);

        nRows += deleteRowsChunked("RPTLIST", "rpt_id", rptIds);

        nRows += deleteRowsChunked("RPT", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("RPTBATCH", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("TRSRCSUMFN", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("TRSRCSUM", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("UDFVALUE", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("RELITEMS", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("EXPPROJ", "proj_id", allProjectIds);

        nRows += deleteRowsChunked("VIEWPROP", "proj_id", allProjectIds);

        deferSql = false;
        
        // Finally delete the WBS nodes and then the projects
        nRows += deleteRowsChunked("PROJWBS", "proj_id", allProjectIds);
        nRows += deleteRowsChunked("PROJECT", "proj_id", allProjectIds);

        return nRows;
    }


    /**
     * deleteSpwObjects()
     */
    public int deleteSpwObjects(BusinessObjectDef boDef, ObjectId[] ids,
          ObjectId newParent) throws PhoenixException
    {
        // This returns only the rows counted by deleteRowsChunked and the superclass delete.
        // Queued statements are not counted.
        int nRows = 0;

        // Find Workflows referencing the Workspace that is being deleted
        ObjectId workflowIds[] = selectIds("work_flow_id", "WORKFLOW", "workspace_id",
                                           ids, null);
        
        // If any were found, clear their workspace references.
        if ( workflowIds != null && workflowIds.length > 0) 
        {
           List<String> workflowKeys = new ArrayList<String>(); 
           for (ObjectId workflowId : workflowIds) 
           {
              workflowKeys.add(workflowId.toString());
           }
           // References from workflows are cleared rather than deleted, so the workflows outlive
           // their workspace.
           this.queueOwnedSql("workflow", 
                      "UPDATE workflow SET workspace_id = NULL WHERE " + 
                       SQLStatementUtil.getKeyORClause("work_flow_id", workflowKeys));           
        }
        
        //
        // Child tables delete first
        //
        nRows += deleteRowsChunked("TASKWKSP", "workspace_id", ids);

        nRows += deleteRowsChunked("USERWKSP", "workspace_id", ids);

        nRows += deleteRowsChunked("PROJISSU", "workspace_id", ids);

        // The collaboration keys are read from the workspace rows, so this runs before the
        // superclass delete removes them.
        queueCollaborationDeletes(ids, "workspace", "workspace_id", SpwDef.SPW_DEF);

        nRows += super.deleteObjects(boDef, ids, newParent);

        return nRows;

    }


    /**
     * deleteInitiationObjects()
     * <p>
     * Deletes the workflows together with their workspaces.
     */
    public int deleteInitiationObjects(BusinessObjectDef boDef,
                                          ObjectId[] ids,
                                          ObjectId newParent)
    throws PhoenixException
    {
        int nRows = 0;

        // Find Workspaces Workflow is associated with
        ObjectId workspaceIds[] = selectIds("workspace_id", "WORKFLOW", "work_flow_id",
                                            ids, null);

        // queue up deletes for Workflow objects in Collaboration store
        addCollaborationWorkflowSyncActions("workflow", SyncActionType.DELETE, ids);

        //
        // Child tables delete first
        //
        nRows += deleteRowsChunked("TASKWKSP", "workspace_id", workspaceIds);

        nRows += deleteRowsChunked("USERWKSP", "workspace_id", workspaceIds);

        nRows += deleteRowsChunked("PROJISSU", "workspace_id", workspaceIds);

        nRows += deleteRowsChunked("WKFLUSER", "work_flow_id", ids);

        
        nRows += super.deleteObjects(boDef, ids, newParent);

        // Delete the workspaces of the deleted workflows
        nRows += deleteRowsChunked("WORKSPACE", "workspace_id", workspaceIds);

        return nRows;

    }
    

    /**
     * deleteGlobalPreferencesObjects()
     * <p>
     * Global preferences can never be deleted.
     */
    public int deleteGlobalPreferencesObjects(BusinessObjectDef boDef, ObjectId[]
            ids, ObjectId newParent) throws PhoenixException
    {

        String errMsg = getPTransaction().getStringLocalizer().getLocalString(
                "err.cantdeleteglobpref");
        // This always throws. No global preferences row is ever removed here.
        throw new BusinessRuleException(errMsg);
    }

    /**
     * deleteShiftObjects()
     */
    public int deleteShiftObjects(BusinessObjectDef boDef, ObjectId[] ids,
                                     ObjectId newParent) throws PhoenixException
    {

        // Periods of the shifts are read first so that resource rates using them can be handled
        // before shiftper is deleted.
        ObjectId shiftPeriodIds[] = selectIds("shift_period_id", "shiftper", "shift_id",
                                              ids, null);
        int nRows = 0;

        // Deleting this shift will affect any resource rates using the
        // shift's periods
        if( shiftPeriodIds != null && shiftPeriodIds.length > 0 )
        {
            ObjectId shiftPeriod = shiftPeriodIds[0];
            this.queueOwnedSql("rsrcrate", 
            		"UPDATE rsrcrate SET shift_period_id = null WHERE shift_period_id = " + shiftPeriod + " " );
            
            nRows = deleteRowsChunked("rsrcrate", "shift_period_id", shiftPeriodIds);
        }

        //
        // Child tables delete first
        //
        nRows += deleteRowsChunked("shiftper", "shift_id", ids);

        String all = joinIds2(ids);

        //
        // Reset all shift ids referencing deleted shifts
        //
        this.queueOwnedSql("rsrc",
        		"UPDATE rsrc SET shift_id = null WHERE shift_id in (" + all + ")");


        nRows += super.deleteObjects(boDef, ids, newParent);

        return nRows;

    }

    /**
     * deleteShiftPeriodObjects()
     */
    public int deleteShiftPeriodObjects(BusinessObjectDef boDef, ObjectId []
                                           objectIds, ObjectId newParent)
            throws PhoenixException
    {
        // Remove any resource rate references to the shift period
        int nRows = deleteRowsChunked("rsrcrate", "shift_period_id", objectIds);
        nRows += super.deleteObjects(boDef, objectIds, newParent);

        return nRows;
    }


    /**
     * deleteBOCalendarObjects()
     * <p>
     * Deletes the chosen calendars. The global default calendar cannot
     * be deleted; references to the deleted calendars are moved to the
     * replacement calendar, or else to the global default calendar.
     */
    public int deleteBOCalendarObjects(BusinessObjectDef boDef, ObjectId[] ids,
          ObjectId newParent) throws PhoenixException
    {
        int nRows = 0;
        // This is a comma list of the ids, used verbatim in the IN clauses below. For example, ids
        // 3 and 5 give "3,5".
        String SQLinClause = joinIds2(ids);
        // The text "null" is used when there is neither a replacement nor a default calendar. The
        // references are then cleared.
        String base_clndr_id = "null";
        int defaultid = -1;


        try
        {
            //
            // If we're about to delete the global default calendar,
            // throw an error
            //
            ResultSet rsDefault =
                this.executeSelect("SELECT clndr_id FROM calendar "+
                                   "WHERE default_flag=?", Types.CHAR,
                                   Character.valueOf('Y'));

            // Without a default calendar row, defaultid stays -1 and no id is refused.
            if (rsDefault.next())
            {
                defaultid = rsDefault.getInt(1);
                rsDefault.close();

                // If any of the deleting calendar ids
                // is the default id, then throw an error
                for (ObjectId oid : ids)
                {
                    int calId = -1;

                    try
                    {
                        calId = oid.getPrimaryKeyValue();

                    }
                    catch (Exception e)
                    {
                        // Ids that cannot give a single primary key value are not compared with
                        // the default.
                        continue;
                    }

                    if (calId == defaultid)
                    {
                        String errMsg = getPTransaction().
                                        getStringLocalizer().
                                        getLocalString(
                                                "err.cantdeletedefaultcalendar");
                        throw new BusinessRuleException(errMsg);
                    }
                }

            }
            else
                // close open result set
                rsDefault.close();
        }
        catch (SQLException e)
        {
            throw new PhoenixException(e.getMessage(), e);
        }
        catch (IOException e)
        {
            throw new PhoenixException(e.getMessage(), e);
        }


        //
        // Decide which calendar replaces the deleted ones
        //
        if (newParent != null)
              // the provided calendarId
            base_clndr_id = newParent.toString();
        else if (defaultid >= 0)
            // Default Global Calendar Id
            base_clndr_id = Integer.toString(defaultid);


        // Calendars which have one of the deleting calendars as their base
        // need to be reset to the new base_clndr_id
        this.queueOwnedSql("calendar", "UPDATE calendar SET base_clndr_id = " + base_clndr_id +
                           " WHERE base_clndr_id in (" + SQLinClause + ")");

        // Resources which have one of the deleting calendars as their calendar
        // need to be reset to the new base_clndr_id
       this.queueOwnedSql("rsrc", "UPDATE rsrc SET clndr_id = " + base_clndr_id +
                           " WHERE clndr_id in (" + SQLinClause + ")");

        // Projects which have one of the deleting calendars as their calendar
        // need to be reset to the new base_clndr_id
        this.queueOwnedSql("project", "UPDATE project SET clndr_id = " + base_clndr_id +
                           " WHERE clndr_id in (" + SQLinClause + ")");
        
        // Activities which have one of the deleting calendars as their
        // calendar need to be reset to the new base_clndr_id
        this.queueOwnedSql("task", "UPDATE task SET clndr_id = " + base_clndr_id +
                           " WHERE clndr_id in (" + SQLinClause + ")");


        nRows += super.deleteObjects(boDef, ids, newParent);
        return nRows;
    }

    /**
     * sumOtherProcWeights
     *
     * Computes the sum of the weights of the procedures of the given activity,
     * excluding the procedure corresponding to the passed in procedure id.
     *
     * Returns the sum of the weights.
     */
    private double sumOtherProcWeights(ObjectId activityId, ObjectId procId) 
    throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
    	double wt = 0.0;
    	PrmBindParam[] params = null;
 	
        // Steps of the activity are summed except the one being removed, so the total covers only
        // the remaining weights.
        params = new PrmBindParam[] {
        		new PrmBindParam(Types.INTEGER, activityId.toInteger()),
        		new PrmBindParam(Types.INTEGER, procId.toInteger())};
    	ResultSet rs = executeSelect("SELECT SUM(proc_wt) proc_wt FROM taskproc WHERE task_id = ? and proc_id <> ?", params);
    	        
    	// SUM over no rows is SQL NULL, and getDouble reads that as 0.0.
    	if(rs.next())
    	{
    		wt = rs.getDouble(1);
    	}
    	
    	rs.close();
    	
    	return wt;
    }
    
    /**
     * Deletes an activity step and updates the physical percent complete
     * of its activity to sum(step percent * step percent complete) of the
     * remaining steps.
     *
     * @param boDef -- BO being deleted
     * @param ids -- array of keys to be deleted
     * @param newParent -- replacement object
     * @throws PhoenixException
     */
    public int deleteActivityStepObjects(BusinessObjectDef boDef,
                                            ObjectId[] ids,
                                            ObjectId newParent)
    throws PhoenixException
    {
        int nRows = 0;
        double phys_complete_pct = 0.0;
        double proc_wt = 0.0;
        double proc_percent_complete_pct = 0.0;
        ObjectId activityId = null;
        // check passed in list of keys
        if (ids == null || ids.length == 0)
            return 0;

        // Only the first id picks the activity and the excluded step, so this assumes the batch
        // belongs to one step.
        ObjectId procId = ids[0]; // the step whose weight is excluded
        ActivityStep activityStep = 
        ServerDAOFactory.getInstance().getDAO(ActivityStep.class).
                load(transaction, "ActivityId, ActivityStepId", ids[0]);
        // A missing step fails the whole delete before anything is queued.
        if(activityStep == null)
            throw new BONotFoundException(BODefFactory.getBODef("ActivityStep"));

        // Load all of the steps belonging to this activity and run
        // the weighted average.
        activityId = activityStep.getActivityId();
        String strWhere = "ActivityId=" + activityId;

        ActivityStep act_steps [] = 
        ServerDAOFactory.getInstance().getDAO(ActivityStep.class).
                 load(transaction,
                      "ActivityId, ActivityStepId,PercentComplete,StepPercent,Weight,CompleteFlag",
                      strWhere);

        if(act_steps != null && act_steps.length > 0)
        {
            // Refresh all steps with the new calculated percent for all remaining steps
        	double total_weight;
            try
            {
                total_weight = sumOtherProcWeights(activityId, procId);
            }
            catch(Exception e)
            {
                throw new PhoenixException(boDef.getBOName()
        				 + " failed to calculate Total Weight", e);
            }

            Percent total_percent;
            for(ActivityStep step: act_steps)
            {
            	// Each step percent is its weight's share of the remaining total. For example,
            	// remaining weights 2 and 3 give 40 and 60. A zero total gives 0 for every step.
            	total_percent = new Percent((total_weight != 0) 
            			? (step.getWeight()) / (total_weight) * 100
            			: 0);
                step.setStepPercent(total_percent);
            }

            // Sum step percent * step percent complete for each other step
            for(int i = 0; i < act_steps.length; i++)
            {
                // The step being removed is left out of the physical percent sum.
                if(!procId.equals(act_steps[i].getActivityStepId()))
                {
                    if (act_steps[i].getStepPercent() != null
                            || !act_steps[i].getStepPercent().toString().equals(""))
                        proc_wt = Double.
                                  parseDouble(act_steps[i].getStepPercent().toString());

                    if ((act_steps[i].getPercentComplete() != null) && (act_steps[i].getPercentComplete().toString() != null) &&
                            !(act_steps[i].getPercentComplete().toString().equals("")))
                        proc_percent_complete_pct = Double.
                                                    parseDouble(act_steps[i].
                                                    getPercentComplete().toString());

                    // This accumulates step percent times percent complete. For example, 40 * 50 +
                    // 60 * 100 gives 8000.
                    phys_complete_pct += (proc_wt * proc_percent_complete_pct);
                }
            }
        }



          // queue this statement
          this.queueOwnedSql("TASK", "update TASK set phys_complete_pct = " +
                             phys_complete_pct +
                             " where task_id = " + activityId);

          nRows += super.deleteObjects(boDef, ids, newParent);

        return nRows;
    }

    /**
     * deleteProfileObjects()
     * <p>
     * Default, super user and internal profiles cannot be deleted. Users
     * and OBS assignments of the deleted profiles get the default global
     * or project profile.
     */
    public int deleteProfileObjects(BusinessObjectDef boDef,
            ObjectId[] objectIds, ObjectId newParent) throws PhoenixException
    {
        Profile[] profs = (ServerDAOFactory.getInstance().getDAO(
                Profile.class).load(
                transaction,
                "ProfileId, ScopeType, DefaultFlag, SuperUserFlag",
                boDef.objectIdsToString(objectIds)));

        if (profs == null || profs.length == 0)
            return 0;

        StringBuffer addMe = null;
        StringBuffer addMeProj = null;
        for (Profile prof : profs)
        {
            // can never delete the default, super user or internal profiles
            try
            {
                if (prof.getDefaultFlag()
                        || prof.getSuperUserFlag()
                        || (prof.getProfileId().getPrimaryKeyValue() == -1))
                {
                    String errMsg = getPTransaction()
                            .getStringLocalizer()
                            .getLocalString(
                                    "err.CantDeleteDefaultProfile");
                    throw new BusinessRuleException(errMsg);
                }
            } 
            catch (MultipartObjectIdException moi) {}

            // Global profiles are collected for USERS. Every other scope is collected for USEROBS.
            if (prof.getScopeType() == ScopeType.GLOBAL)
            {
                if (addMe == null)
                    addMe = new StringBuffer();
                else
                    addMe.append(',');

                addMe.append(prof.getProfileId().toString());
            }
            else
            {
                if ( addMeProj == null)
                    addMeProj = new StringBuffer();
                else
                    addMeProj.append(',');

                addMeProj.append(prof.getProfileId().toString());
            }
        }


        int nRows = 0;

        //
        // Move users of the deleted global profiles to the default global profile
        //
        if (addMe != null)
        {
            Profile[] profs2 = 
            ServerDAOFactory.getInstance().getDAO(Profile.class).
                load(transaction, "ProfileId", "ScopeType = 'ST_Global' and DefaultFlag = 'Y'");

            // Without a default global profile the delete is refused, so users are never left
            // pointing at a removed profile.
            if(profs2 == null || profs2.length == 0)
            {
                String errMsg = getPTransaction().
                                getStringLocalizer().
                                getLocalString(
                "err.CantFindGlobalDefaultProfile");
                throw new BusinessRuleException(errMsg);
            }

            // This moves the users from the deleted global profiles to the default global profile.
            this.queueUpdateForeignKey(
                    "USERS",
                    "prof_id",
                    profs2[0].getProfileId().toString(),
                    addMe.toString());
        }

        //
        // Move OBS assignments of the deleted project profiles to the
        // default project profile
        //
        if (addMeProj != null)
        {
            Profile[] profs2 = 
            ServerDAOFactory.getInstance().getDAO(Profile.class).
                load(transaction, "ProfileId", "ScopeType = 'ST_Project' and DefaultFlag = 'Y'");

            if(profs2 == null || profs2.length == 0)
            {
                String errMsg = getPTransaction().
                                getStringLocalizer().
                                getLocalString(
                "err.CantFindProjectDefaultProfile");
                throw new BusinessRuleException(errMsg);
            }
            // This moves the OBS assignments from the deleted project profiles to the default
            // project profile.
            this.queueUpdateForeignKey(
                    "USEROBS",
                    "prof_id",
                    profs2[0].getProfileId().toString(),
                    addMeProj.toString());
        }

        //
        // Remove profile privileges
        //
        nRows += deleteRowsChunked("PROFPRIV", "prof_id", objectIds);

        nRows += super.deleteObjects(boDef, objectIds, newParent);

        return nRows;
    }

    /**
     * Executes a "select count(*) from table where column in (list)"
     * statement and tells whether any rows were counted.
     */
    private boolean existsRows(String table, String column, String list)
        throws PhoenixException
    {
        try
        {
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT count(*) FROM ").append(table);
            sql.append(" where ").append(column).append(" in (");
            // The list is inserted verbatim, so it must be a non-empty comma list. For example,
            // "4,9" gives "... in (4,9)".
            sql.append(list).append(")");

            ResultSet rs =  executeSelect(sql.toString());

            if(rs != null )
            {
                if(rs.next() && rs.getInt(1) > 0)
                    return true;
            }
        }
        catch (SQLException e)
        {
            throw new PhoenixException(e.getMessage(), e);
        }
        catch (IOException e)
        {
            throw new PhoenixException(e.getMessage(), e);
        }
        return false;
    }

    /**
     * Joins the given ids with ','.
     */
    private String joinIds2(ObjectId[] ids)
    {
        // Null or empty input gives "", which would produce "in ()" in the callers' SQL.
        if(ids == null || ids.length == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < ids.length; i++)
        {
            // For example, ids 3, 5 and 8 give "3,5,8".
            if (i > 0) sb.append(',');
            sb.append(ids[i].toString());
        }

        return sb.toString();
    }

    
    /**
     * Checks project thresholds and projwbs to see if any of these
     * tables references the given OBS ids.
     */
    private boolean isObsReferenced(String idList)
        throws PhoenixException
    {
        boolean bConnAlreadyLeased = leaseConnection(true);
        try
        {
            // True as soon as either projthrs or projwbs has a row for one of the OBS ids.
            if(existsRows("projthrs", "obs_id", idList))
                return true;
            else if(existsRows("projwbs", "obs_id", idList))
                return true;

            return false;
        }
        finally
        {
            // The connection is released only when leaseConnection returned true.
            if(bConnAlreadyLeased)
                releaseConnection();
        }
    }

    /**
     * deleteObsObjects()
     * <p>
     * The root OBS cannot be deleted. A replacement OBS must exist and
     * must be neither deleted nor below a deleted OBS.
     */
    public int deleteObsObjects(BusinessObjectDef boDef, ObjectId[]
            ids, ObjectId newParent) throws PhoenixException {


        //
        // cant delete root obs
        //
        Obs[] obss = (ServerDAOFactory.getInstance().getDAO(Obs.class).load(
                transaction,
                "ObsId, ParentObsId",
                boDef.objectIdsToString(ids)));

        if (obss == null || obss.length == 0)
            return 0;

        for (Obs obs : obss)
        {
            // An OBS without a parent is the root and cannot be deleted.
            if (obs.getParentObsId() == null)
            {
                String errMsg = getPTransaction().getStringLocalizer().getFormattedLocalString(
                        "err.CantDeleteRootObs",
                        new String[] { obs.getObsId().toString() });
                throw new BusinessRuleException(errMsg);
            }
        }


        if( newParent != null )
        {

            List<ObjectId> deletedIds = Arrays.asList(ids);

            //
            // The replacement Obs cannot be one being deleted
            //
            if ( deletedIds.contains(newParent) ) {

                String msg = getPTransaction().getStringLocalizer().getFormattedLocalString(
                        "err.cannotassignobsbeingdeleted",
                        new Object [] { newParent });
                throw new BusinessRuleException(msg);
            }

            //
            // Verify Parameters
            //
            checkReplacementObs(newParent);

            //
            // Check for deletion of a parent of the replacement
            //

            Set<ObjectId> predecessors = loadObsPredecessors(newParent);

            for (ObjectId obsId : ids ) {

                // Is object id from 'deleted' list also in the parents chain ?
                if (predecessors.contains(obsId)) {
                    String msg = getPTransaction().getStringLocalizer().getFormattedLocalString(
                            "err.cannotassignobspredbeingdeleted",
                            new Object [] { newParent, obsId });
                    throw new BusinessRuleException(msg);
                }
            }

            // Move threshold references to the replacement Obs.
            queueUpdateForeignKey("projthrs", "obs_id", newParent.toString(), joinIds2(ids));

        }
        else
        {
            String list = joinIds2(ids);
            // Without a replacement, any OBS still referenced by thresholds or projwbs blocks the
            // delete.
            if(isObsReferenced(list))
            {
                String errMsg = getPTransaction().getStringLocalizer().getFormattedLocalString(
                        "err.CantDeleteAssignedObs",
                        new String[] { list });
                throw new BusinessRuleException(errMsg);
            }
        }

        return super.deleteObjects(boDef, ids, newParent);
    }

    private void checkReplacementObs(ObjectId replacementObsId) throws PhoenixException {
        try {
            PrmRowSet row = executeSelect("select count(*) from obs where obs_id = ?",
                    Types.INTEGER, replacementObsId);
            row.first();
            if (row.getInt(1) == 0)
                throw new PhoenixException("Cannot find replacement obs");
        } catch (IOException e1) {
            throw new PhoenixException("Error trying to load replacement obs", e1);
        } catch (PrmRowSetException e2) {
            throw new PhoenixException("Error trying to load replacement obs", e2);
        }
    }

    private Set<ObjectId> loadObsPredecessors(ObjectId replacementObsId)
            throws PhoenixException {

        try {

            Set<ObjectId> retList = new HashSet<ObjectId>();

            // Oracle uses a hierarchical query and SQL Server walks up one query per level. Any
            // other type returns an empty set, so the ancestor check finds nothing.
            int nDBType = this.getDBType();

            // Oracle: hierarchical query
            if ( SQLConnectionPoolMgr.DBTYPE_ORACLE == nDBType ) {

                PrmRowSet parameterList = executeSelect("select obs_id from obs start with obs_id = ? connect by prior parent_obs_id = obs_id",
                        Types.INTEGER, replacementObsId);

                while (parameterList.next()) {
                    int obsId = parameterList.getInt(1);
                    // Null ids in the chain are skipped.
                    if (!parameterList.wasNull()) {
                        retList.add(new ObjectId(obsId));
                    }
                }

            }

            // SQL Server: walk up the parents one by one
            else if ( SQLConnectionPoolMgr.DBTYPE_SQLSERVER == nDBType ) {

                boolean hasParent = false;
                ObjectId currentNodeId = replacementObsId;
                int predId = 0;

                do {

                    PrmRowSet parameterList = executeSelect(
                            "select parent_obs_id from obs where obs_id = ?",
                            Types.INTEGER, currentNodeId);

                    parameterList.beforeFirst();

                    // The walk stops at a node with a null parent or a missing row. For example, 7
                    // -> 4 -> 1 collects {4, 1}.
                    if (parameterList.next()) {
                        predId = parameterList.getInt(1);

                        if (!parameterList.wasNull()) {
                            currentNodeId = new ObjectId(predId);
                            retList.add(currentNodeId);
                            hasParent = true;
                        }
                        else {
                            hasParent = false;
                        }
                    }
                } while (hasParent);
            }
            return retList;
        }
        catch (IOException e) {
            throw new PhoenixException(
                    "Unable to load predecessors of the obs", e);
        }
        catch (PrmRowSetException e) {
            throw new PhoenixException(
                    "Unable to load predecessors of the obs", e);
        }
    }

    /**
     * deleteUserObjects()
     * <p>
     * Users who are logged in cannot be deleted.
     */
    public int deleteUserObjects(BusinessObjectDef boDef,
                                    ObjectId[] objectIds, ObjectId newParent)
    throws PhoenixException
    {
        // Check parameters
        if (objectIds == null || objectIds.length == 0)
            return 0;

        String idInClause = joinIds2(objectIds);

        // Make sure none of the users being deleted is logged in.

        try {
            // A user who has any usession row counts as logged in and blocks the whole batch.
            ResultSet rsCount = executeSelect("SELECT count(*) FROM usession where user_id in (" + idInClause + ")");

            if(rsCount != null && rsCount.next())
            {
                if(rsCount.getInt(1) > 0)
                {
                    String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.CantDeleteUserWhenLoggedIn");

                    throw new BusinessRuleException(errMsg);
                }
            }
        }
        catch (SQLException e) {
            throw new PhoenixException(e.getMessage(), e);
        }
        catch (IOException e) {
            throw new PhoenixException(e.getMessage(), e);
        }

        // Queue deletes in the collaboration store
        queueCollaborationDeletes(objectIds, "users", "user_id", UserDef.USER_DEF);

        // Find any Scenarios which were created by the User and delete them
        Scenario scenarioKeys[] = 
            ServerDAOFactory.getInstance().getDAO(Scenario.class).
                load(getPTransaction(),
                     "ScenarioId",
                     SQLStatementUtil.getORClause("UserId", objectIds));
        // Scenarios of the users go through the full scenario delete, which may schedule cascade
        // deletes of projects left without a scenario.
        if ( scenarioKeys != null )
        {
            ObjectId[] deferredScenarioIds = new ObjectId[scenarioKeys.length];
            for(int i = 0; i < scenarioKeys.length; i++)
            {
                deferredScenarioIds[i] = scenarioKeys[i].getScenarioId();
            }
            deleteScenarioObjects(boDef, deferredScenarioIds, null);
        }

        deleteRowsChunked("JOBSVC", "user_id", objectIds);
        deleteRowsChunked("USESSION", "user_id", objectIds);
        deleteRowsChunked("FILTPROP", "user_id", objectIds);
        deleteRowsChunked("VIEWPROP", "user_id", objectIds);
        deleteRowsChunked("USERENG", "user_id", objectIds);
        deleteRowsChunked("GCHANGE", "user_id", objectIds);
        deleteRowsChunked("USERDATA", "user_id", objectIds);
        deleteRowsChunked("USEROBS", "user_id", objectIds);
        deleteRowsChunked("USERWKSP", "user_id", objectIds);
        deleteRowsChunked("WKFLUSER", "user_id", objectIds);
        deleteRowsChunked("PCATUSER", "user_id", objectIds);
        deleteRowsChunked("UACCESS", "user_id", objectIds);
        deleteRowsChunked("USEROPEN", "user_id", objectIds);

        // Delete any Timesheet Delegate references to this user
        this.queueSql("tsdelegate", "delete from tsdelegate where user_id in (" + idInClause
                + ") or ts_delegate_user_id in (" + idInClause + ")");

        // Delete any DashboardUser references to the user's dashboards
        this.queueSql("dashuser", "delete from dashuser where dashboard_id in (select dashboard_id from dashboard where user_id in ("
                + idInClause + "))");

        deleteRowsChunked("SCENUSER", "user_id", objectIds);
        deleteRowsChunked("VIEWPREF", "user_id", objectIds);
        deleteRowsChunked("DASHUSER", "user_id", objectIds);
        deleteRowsChunked("DASHBOARD", "user_id", objectIds);

        // Delete any ResourcePortfolio References to this User
        this.queueSql("rsrfolio", "delete from rsrfolio where rfolio_id in (select rfolio_id from rfolio where user_id in ("
                + idInClause + "))");

        deleteRowsChunked("RFOLIO", "user_id", objectIds);

        // Delete any RolePortfolio References to this User
        this.queueSql("rolfolio", "delete from rolfolio where rlfolio_id in (select rlfolio_id from rlfolio where user_id in ("
                + idInClause + "))");

        deleteRowsChunked("RLFOLIO", "user_id", objectIds);

        // Delete any ProjectPortfolio References to this User 
        this.queueSql("prpfolio", "delete from prpfolio where pfolio_id in (select pfolio_id from pfolio where user_id in ("
                + idInClause + "))");

        deleteRowsChunked("PFOLIO", "user_id", objectIds);

        //
        // Clear the tracking views of the users referenced
        // by issues and thresholds
        //
        queueOwnedSql("projissu",
                         "update projissu set track_view_id = null where track_view_id in (select track_view_id from trakview where user_id in ("
                         + idInClause + "))");

        queueOwnedSql("projthrs",
                         "update projthrs set track_view_id = null where track_view_id in (select track_view_id from trakview where user_id in ("
                         + idInClause + "))");

        queueOwnedSql("rsrc",
                      "update rsrc set user_id = null where user_id in (" + idInClause + ")");

        queueOwnedSql("rsrc",
                      "update rsrc set ts_approve_user_id = null where ts_approve_user_id in (" + idInClause + ")");

        queueOwnedSql("prefer",
                      "update prefer set ts_approve_user_id = null where ts_approve_user_id in (" + idInClause + ")");

        // Delete the dictionary view preferences of the users
        StringBuilder sqlBuff = new StringBuilder("delete from viewpref where view_pref_type = '");
        sqlBuff.append("VT_DICTIONARY").append("' and ");
        sqlBuff.append(SQLStatementUtil.getKeyORClause("user_id", Arrays.asList(objectIds)));
        queueSql("viewpref", sqlBuff.toString());

        // Move workflows of the users to the replacement user
        queueUpdateForeignKey("WORKFLOW", "user_id",
                newParent == null ? null : newParent.toString(), idInClause);

        // Only this count and the superclass delete make up the return value. The other deletes
        // above are not counted.
        int nRows = deleteRowsChunked("TRAKVIEW", "user_id", objectIds);

        // Finally delete the user object.
        nRows += super.deleteObjects(boDef, objectIds, newParent);

        return nRows;
    }


    /**
     * deletePhaseObjects()
     */
    public int deletePhaseObjects(BusinessObjectDef boDef,
                                     ObjectId[] ids, ObjectId newParent)
    throws PhoenixException
    {
        if (ids == null || ids.length == 0)
            return 0;

        // clear phase_id before deleting the phase
        try
        {
            this.queueOwnedSql("projwbs", "update projwbs set phase_id = null where "
                + SQLStatementUtil.getKeyORClause("phase_id", ids));
        }
        catch (MultipartObjectIdException e) {}

        return super.deleteObjects(boDef, ids, newParent);
    }

    /**
     * deleteProjectPortfolioObjects()
     * <p>
     * Scenarios created for the portfolios are deleted as well.
     */
    public int deleteProjectPortfolioObjects(BusinessObjectDef boDef, ObjectId[]
                                      ids, ObjectId newParent) throws PhoenixException
    {
           try
        {

            int nRows = 0;
            StringBuilder sb = new StringBuilder("select scenario.scenario_id from scenario where scenario.table_name='PFOLIO' and ");
            PrmRowSet prs = null;
            // A single key uses a bind parameter. Several keys use a key clause.
            if(ids.length == 1)
            {
                sb.append("scenario.fk_id = ?");
                prs = executeSelect(sb.toString(), Types.INTEGER, ids[0]);
            }
            else
            {
                sb.append(SQLStatementUtil.getKeyORClause("scenario.fk_id", ids));
                prs = executeSelect(sb.toString());
            }

            if(prs.size() > 0)
            {
                ObjectId[] scenarios = new ObjectId[prs.size()];
                prs.beforeFirst();
                int ii = 0;
                while(prs.next())
                {
                    scenarios[ii] = new ObjectId(prs.getInt(1));
                    ii++;
                }
                // The project scenario delete can schedule cascade deletes of projects left
                // without a scenario.
                nRows = deleteScenarioObjects(boDef, scenarios, null);
            }

            nRows += deleteRowsChunked("PRPFOLIO", "pfolio_id", ids);

            nRows += super.deleteObjects(boDef, ids, newParent);


            return nRows;
        }
        catch (MultipartObjectIdException e)
        {
            throw new PhoenixException("Exception occurred when deleting project portfolios", e);
        }
        catch (IOException e)
           {
               throw new PhoenixException("Communication error when deleting project portfolios", e);
           }
        catch (PrmRowSetException e)
          {
              throw new PhoenixException("Invalid Result set obtained when deleting project "+
                      "portfolios", e);
          }
        
    }

    /**
     * deleteResourcePortfolioObjects
     */
    public int deleteResourcePortfolioObjects(BusinessObjectDef boDef,
                                                 ObjectId[] ids,
                                                 ObjectId newParent)
    throws PhoenixException
    {

        int nRows = deleteRowsChunked("RSRFOLIO", "rfolio_id", ids);

        nRows += super.deleteObjects(boDef,ids, newParent);

        return nRows;
    }

    /**
     * deleteRolePortfolioObjects
     */
    public int deleteRolePortfolioObjects(BusinessObjectDef boDef, ObjectId[]
                                ids, ObjectId newParent) throws PhoenixException
    {
        //delete RolePortfolioJoin rows
        int nRows = deleteRowsChunked("ROLFOLIO", "rlfolio_id", ids);

        nRows += super.deleteObjects(boDef, ids, newParent);

        return nRows;
    }

     /**
     * deleteNotebookTopicObjects()
     */
    public int deleteNotebookTopicObjects(BusinessObjectDef boDef, ObjectId[]
            ids, ObjectId newParent) throws PhoenixException
    {

        // activity and wbs memos of the topic first
        int nRows = deleteRowsChunked("taskmemo", "memo_type_id", ids);
        nRows += deleteRowsChunked("wbsmemo", "memo_type_id", ids);
        // The topic itself.
        nRows += super.deleteObjects(boDef, ids, newParent);

        return nRows;
    }

    /**
     * deleteNonWorkTypeObjects()
     */
    public int deleteNonWorkTypeObjects(BusinessObjectDef boDef, ObjectId[]
                                 ids, ObjectId newParent) throws PhoenixException
    {

        int nRows = deleteRowsChunked("rsrchour", "nonwork_type_id", ids);

        nRows += super.deleteObjects(boDef, ids, newParent);

        return nRows;
    }

    /**
     * deleteActivityCodeObjects()
     */
    public int deleteActivityCodeObjects(BusinessObjectDef boDef, ObjectId[]
            ids, ObjectId newParent) throws PhoenixException
    {
      int nRows = deleteRowsChunked("taskactv", "actv_code_id", ids);

      nRows += super.deleteObjects(boDef, ids, newParent);

      return nRows;
    }

    /**
     * deleteActivityCodeTypeObjects
     */
    public int deleteActivityCodeTypeObjects(BusinessObjectDef boDef,
                  ObjectId[] ids, ObjectId newParent) throws PhoenixException
    {

        int nRows = deleteRowsChunked("taskactv", "actv_code_type_id", ids);

        nRows += deleteRowsChunked("actvcode", "actv_code_type_id", ids);


        nRows += super.deleteObjects(boDef, ids, newParent);

        return nRows;
    }

    /**
     * deleteProjectCodeObjects()
     * <p>
     * Scenarios created for the project codes are deleted as well.
     */
    public int deleteProjectCodeObjects(BusinessObjectDef boDef, ObjectId[]
                                    ids, ObjectId newParent) throws PhoenixException
        {
            try
          {

            int nRows = 0;
            StringBuffer sb = new StringBuffer("select scenario.scenario_id from scenario where scenario.table_name='PCATVAL' and ");
            PrmRowSet prs = null;
            if(ids.length == 1)
            {
                sb.append("scenario.fk_id = ?");
                prs = executeSelect(sb.toString(), Types.INTEGER, ids[0]);
            }
            else
            {
                sb.append(SQLStatementUtil.getKeyORClause("scenario.fk_id", ids));
                prs = executeSelect(sb.toString());
            }

            if(prs.size() > 0)
            {
                ObjectId[] scenarios = new ObjectId[prs.size()];
                prs.beforeFirst();
                int ii = 0;
                while(prs.next())
                {
                    scenarios[ii] = new ObjectId(prs.getInt(1));
                    ii++;
                }
                deleteScenarioObjects(boDef, scenarios, null);
            }

            // Delete Related Project Project Code Join Objects
            nRows += deleteRowsChunked("projpcat", "proj_catg_id", ids);

            // Call the superclass delete method to perform the requested deletion
            nRows += super.deleteObjects(boDef, ids, newParent);

            return nRows;
        }
        catch (MultipartObjectIdException e)
        {
            throw new PhoenixException("Exception occurred when deleting project codes", e);
        }
        catch (PhoenixException e)
        {
            throw new PhoenixException("Exception occurred when deleting project codes", e);
        }
        catch (IOException e)
        {
            throw new PhoenixException("Exception occurred when deleting project codes", e);
        }
        catch (PrmRowSetException e)
        {
            throw new PhoenixException("Exception occurred when deleting project codes", e);
        }
        

    }

    /**
     * deleteProjectCodeTypeObjects()
     * <p>
     * The scenarios of the project code types are deleted first by the
     * delete_project_code_scenarios stored procedure.
     */
    public int deleteProjectCodeTypeObjects(BusinessObjectDef boDef,
        ObjectId[] ids, ObjectId newParent) throws PhoenixException
    {
        // Delete the scenarios before removing project codes
        for(int i = 0; i < ids.length; i++)
        {
            try
            {
                // Parameter 0 is the input id. Parameters 1 and 2 are outputs: a status code and a
                // message.
                PrmStoredProcParam[] delParams = new PrmStoredProcParam[3];
                delParams[0] = new PrmStoredProcParam(Types.VARCHAR,
                       ids[i].toString());
                delParams[1] = new PrmStoredProcParam(Types.INTEGER);
                delParams[2] = new PrmStoredProcParam(Types.VARCHAR);
                this.executeStatement("delete_project_code_scenarios", delParams);
                // A negative status means the procedure failed, and its message becomes the
                // exception text.
                if(delParams[1].getInt() < 0)
                {
                    throw new PhoenixException(delParams[2].getString());
                }
            }
            catch(Exception e)
            {
                if(e instanceof PhoenixException)
                {
                    throw (PhoenixException) e;
                }
                else
                {
                    throw new PhoenixException(e.getMessage(), e);
                }
            }
        }

        // Delete related project code assignments and values
        int nRows = deleteRowsChunked("projpcat", "proj_catg_type_id", ids);

        nRows += deleteRowsChunked("pcatval", "proj_catg_type_id", ids);

        // Call the superclass delete method to perform the requested deletion
        nRows += super.deleteObjects(boDef, ids, newParent);

        return nRows;
    }


    /**
     * deleteResourceCodeObjects
     */
    public int deleteResourceCodeObjects(BusinessObjectDef boDef,
                ObjectId[] objectIds, ObjectId newParent) throws PhoenixException
    {
        //delete resource code assignment rows
        int nRows = deleteRowsChunked("rsrcrcat", "rsrc_catg_id", objectIds);

        nRows += super.deleteObjects(boDef, objectIds, newParent);

        return nRows;
    }

    /**
     * deleteResourceCodeTypeObjects
     */
    public int deleteResourceCodeTypeObjects(BusinessObjectDef boDef,
                ObjectId[] objectIds, ObjectId newParent) throws PhoenixException
    {

        int nRows = deleteRowsChunked("rsrcrcat", "rsrc_catg_type_id", objectIds);
        nRows += deleteRowsChunked("rcatval", "rsrc_catg_type_id", objectIds);

        nRows += super.deleteObjects(boDef, objectIds, newParent);

        return nRows;
    }

    /**
     * deletePrmCurrencyObjects()
     * <p>
     * The base currency cannot be deleted. Resources using a deleted
     * currency are moved to the base currency.
     */
    public int deletePrmCurrencyObjects(BusinessObjectDef boDef, ObjectId []
                                           ids, ObjectId newParent) throws PhoenixException
    {


         // Currency Id 1 is the base currency.
         ObjectId base = new ObjectId(1);

         for ( ObjectId currencyId : ids )
         {
             // Currency id 1 is the base currency and can never be deleted.
             if (currencyId.equals(base))
             {
                 String errMsg = getPTransaction().
                                 getStringLocalizer().
                                 getLocalString(
                                         "err.cantdeletebasemoney");
                 throw new BusinessRuleException(errMsg);
             }
         }

        String SQLinClause = joinIds2(ids);
        String base_curr_id = "1";


        // Update any resources using the currencies being deleted
        this.queueOwnedSql("rsrc", "UPDATE rsrc SET curr_id = " + base_curr_id +
                           " WHERE curr_id in (" + SQLinClause + ")");

        int nRows = super.deleteObjects(boDef, ids, newParent);
        return nRows;
    }

    /**
     * deleteAccountObjects()
     *
     * @throws PhoenixException
     */
    public int deleteAccountObjects(BusinessObjectDef boDef,
            ObjectId[] objectIds, ObjectId newParent) throws PhoenixException
    {

        // check passed in list of keys
        if (objectIds == null || objectIds.length == 0)
            return 0;

        // delete account
        int nRows = super.deleteObjects(boDef, objectIds, newParent);

      return nRows;

    }


    /**
     * deleteRolesObjects
     */
     public int deleteRolesObjects(BusinessObjectDef boDef, ObjectId [] ids,
            ObjectId newParent) throws PhoenixException, IOException,
                                        NumberFormatException, PrmRowSetException
      {

        if ( ids == null || ids.length == 0)
            return 0;

        // delete the role rates
        deleteRowsIn("rolerate", "role_id", ids);

        // delete the resource roles
        int nRows = deleteRowsIn("rsrcrole", "role_id", ids);

        // This is the key clause for role_id shared by the queued statements below.
        String keyWC = SQLStatementUtil.getKeyORClause("role_id", Arrays.asList(ids));
        // delete the trsrcsumfn
        nRows += deleteRowsChunked("trsrcsumfn", "role_id", ids);
        // delete the trsrcsum
        nRows += deleteRowsChunked("trsrcsum", "role_id", ids);

        // Queue updates to set the role Id for any resources that are using the 
        // deleting roles to NULL
        this.queueOwnedSql("rsrc", " update rsrc set role_id = null where " + keyWC);

        // Delete all taskrsrc assignment references to these roles
        // without a resource
        if(newParent == null)

        {
        // Assignments of the roles that have no resource are removed only when there is no
        // replacement role.
        this.queueSql("roles", " delete from taskrsrc where  rsrc_id is null and " + keyWC);
        }

        // wbs resources of the deleted roles that have a resource
        PrmRowSet rs1 = executeSelect("select wbsrsrc_id, wbs_id, rsrc_id from wbsrsrc where rsrc_id is not null and "
             + keyWC);

        // wbs resources without a role in the same wbs nodes
         PrmRowSet rs2 = executeSelect("select wbsrsrc_id, wbs_id, rsrc_id from wbsrsrc where role_id is null and wbs_id in (select wbs_id from wbsrsrc where "
             + keyWC + ")");

        // row numbers of rs1, by (wbs_id, rsrc_id)
        Map<ObjectId,Set<Integer>> hashPKs = new HashMap<ObjectId,Set<Integer>>();

        // This maps (wbs_id, rsrc_id) to the 1-based row numbers in rs1. For example, two rows for
        // wbs 5 / resource 8 give {(5,8): {1, 2}}.
        for(int i = 0; i < rs1.size(); i++)
        {
           rs1.absolute(i+1);

           ObjectId hashKey = new ObjectId(rs1.getInt(2),rs1.getInt(3));

           Set<Integer> rowNumbers = hashPKs.get(hashKey);

           if(rowNumbers == null)
           {
              rowNumbers = new HashSet<Integer>();
              hashPKs.put(hashKey,rowNumbers);
           }

           // add the row id to the set
           rowNumbers.add(i+1);
        }

        // wbs resources of rs1 whose wbs node and resource also appear
        // in a row without a role
        Set<Object> toDelete = new HashSet<Object>();

        // A role row whose wbs node and resource already have a row without a role is deleted.
        // Clearing its role would leave two role-less rows for the same pair.
        while(rs2.next())
        {
            Set<Integer> rowNumbers =
                hashPKs.get(new ObjectId(rs2.getInt(2),rs2.getInt(3)));

            if(rowNumbers != null)
            {
                for(int i: rowNumbers)
                {
                    // absolute() is 1-based, which matches the stored row numbers.
                    rs1.absolute(i);
                    toDelete.add(rs1.getObject(1));
                }
            }
        }

        if ( toDelete.size() > 0 )
        {
            this.queueSql("wbsrsrc", "delete from wbsrsrc where " +
                      SQLStatementUtil.getKeyORClause("wbsrsrc_id", toDelete));
        }

        // delete wbs resources of the roles without a resource
        this.queueSql("wbsrsrc", "delete from wbsrsrc where  rsrc_id is null and " + keyWC);

        // clear the role of wbs resources that have a resource
        this.queueOwnedSql("wbsrsrc", "update wbsrsrc set role_id = null where rsrc_id is not null and " + keyWC);
        //Last step
        nRows += super.deleteObjects(boDef, ids, newParent);



        // return total number of objects deleted
        return nRows;
    }


    /**
     * deleteResourceCurveObjects()
     * <p>
     * The bucket curve and default resource curves cannot be deleted.
     */
    public int deleteResourceCurveObjects(BusinessObjectDef boDef,
            ObjectId[] objectIds, ObjectId newParent) throws PhoenixException
    {
        String ids;
        try
        {
            //Make sure no curves are bucket curves
            for(ObjectId oid: objectIds)
            {
                // The manual curve is refused as the bucket curve.
                if(oid.getPrimaryKeyValue() == CurveHelper.MANUAL_CURVE_ID)
                {
                    String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.CantDeleteBucketCurve");
                    throw new BusinessRuleException(errMsg);
                }
            }
            ids = joinIds2(objectIds);
            //Make sure no default Resource Curves are deleted
            ResultSet rs =
                    executeSelect("SELECT count(*) FROM rsrccurv where curv_id in (" + ids +
                                  ") and Default_Flag=?", Types.CHAR,
                                  Character.valueOf('Y'));

            // Any default curve in the batch blocks the whole delete.
            if((rs != null) && (rs.next()) && (rs.getInt(1) > 0)){
                    String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.CantDeleteDefaultResourceCurve");

                    throw new BusinessRuleException(errMsg);
            }
        }
        catch (SQLException e)
        {
            throw new PhoenixException(e.getMessage(), e);
        }
        catch (IOException e)
        {
            throw new PhoenixException(e.getMessage(), e);
        } 
        catch (MultipartObjectIdException e) {
            throw new PhoenixException(e.getMessage(), e);
        }

        // Clear taskrsrc.curv_id references
        this.queueOwnedSql("taskrsrc",
                      " update taskrsrc set curv_id = null where curv_id in (" + ids + " )");

        int nRows = super.deleteObjects(boDef, objectIds, newParent);

        return nRows;
    }


    /**
     * deleteTimesheetObjects()
     * <p>
     * The resource hours of the timesheets are deleted first.
     */
     public int deleteTimesheetObjects(BusinessObjectDef boDef, ObjectId [] objectIds,
            ObjectId newParent) throws PhoenixException
      {

        // ts_id is used both for timesheets and for timesheet periods.
        int nRows = deleteRowsChunked("rsrchour", "ts_id", objectIds);


        // Call the superclass delete method to perform the requested deletion
        nRows += super.deleteObjects(boDef, objectIds, newParent);


        // return total number of objects deleted
        return nRows;
    }

    /**
     * deleteTimesheetPeriodObjects()
     * <p>
     * The resource hours and timesheets of the periods are deleted first.
     */
     public int deleteTimesheetPeriodObjects(BusinessObjectDef boDef,
        ObjectId[]
        objectIds, ObjectId newParent) throws PhoenixException
      {

        int nRows = deleteRowsChunked("rsrchour", "ts_id", objectIds);


        // Delete all the timesheets associated with the
        // timesheetperiod
        nRows += deleteRowsChunked("timesht", "ts_id", objectIds);

        // Call the superclass delete method to perform the requested deletion
        nRows += super.deleteObjects(boDef, objectIds, newParent);

        // return total number of objects deleted
        return nRows;
    }
 
    /**
     * deleteExpenseCategoryObjects
     */
    public int deleteExpenseCategoryObjects(
            BusinessObjectDef boDef,
            ObjectId[] objectIds,
            ObjectId newParent)
            throws PhoenixException
    {
        String keyListStr = joinIds2(objectIds);

        //
        // Clear any References to the Expense Category being deleted.
        //
        this.queueOwnedSql(
                "projcost",
                "UPDATE projcost SET cost_type_id = null WHERE cost_type_id in (" + keyListStr +
                ")");


        int nRows = super.deleteObjects(boDef, objectIds, newParent);

        // return total number of objects deleted
        return nRows;
    }

    /**
     * Queues a job that synchronizes the given initiation keys.
     */
    public void addInitiationSyncActions(SyncActionType actionType, String[] keys)
        throws PhoenixException
    {
        if (keys == null || keys.length == 0)
            return;

        JobService jobService = new JobService();
        jobService.setUserId(getPTransaction().getUserId());
        StringBuilder keyList = new StringBuilder();
        String separator = "";
        for (String key : keys)
        {
            keyList.append(separator);
            keyList.append(key);
            separator = ",";
        }
        jobService.setProjectList(keyList.toString());
        Date now = new Date();
        // The name carries the current epoch seconds. For example, 1000 gives
        // "Sync1000__Initiation__".
        jobService.setName("Sync" + now.getTime() / 1000L + "__Initiation__");
        jobService.setJobRecurringType(JobRecurringType.WEBASAP);
        jobService.setJobType(JobType.INITIATION_SYNC);
        jobService.setSyncActionType(actionType);
        // The job is created in a new transaction made from the current request.
        ServerDAOFactory.getInstance().getDAO(JobService.class)
            .create(PTransactionFactory.createPTransaction(getPTransaction().getRequest(), false, false),
                    jobService);
    }

    /**
     * Queues a collaboration sync job for the given cr keys, or, if
     * there are none, for the given object ids. The job is only created
     * when a collaboration server is configured.
     */
    public void addCollaborationSyncActions(BusinessObjectDef boDef, SyncActionType actionType,
                                            ObjectId[] objectIds, List<String> crKeys)
        throws PhoenixException
    {
        try
        {
            // Nothing is queued when both inputs are empty.
            if ((objectIds == null || objectIds.length == 0) && (crKeys == null || crKeys.size() == 0))
                return;

            JobService jobService = new JobService();
            jobService.setUserId(getPTransaction().getUserId());
            StringBuilder keyList = new StringBuilder();
            String separator = "";
            // A non-null crKeys list is used instead of objectIds.
            if (crKeys != null)
            {
                for (String crKey : crKeys)
                {
                    keyList.append(separator);
                    keyList.append(crKey);
                    separator = ",";
                }
            }
            else
            {
                for (ObjectId objectId : objectIds)
                {
                    keyList.append(separator);
                    keyList.append(String.valueOf(objectId.getPrimaryKeyValue()));
                    separator = ",";
                }
            }
            jobService.setProjectList(keyList.toString());
            PTransaction transaction = PTransactionFactory.createPTransaction(getPTransaction().getRequest(), false,
                    false);
            Administration[] collabServers = ServerDAOFactory.getInstance()
                    .getDAO(Administration.class).load(transaction, "Name", "Type = 'COLLAB'");
            // The job is created only when an Administration row of type COLLAB exists. The key
            // list is built either way.
            if (collabServers != null && collabServers.length > 0)
            {
                Date now = new Date();
                // For example, BO "Projwbs" at epoch second 1000 gives "Sync1000__Projwbs__".
                jobService.setName("Sync" + now.getTime() / 1000L + "__" + boDef.getBOName() + "__");
                jobService.setJobRecurringType(JobRecurringType.WEBASAP);
                jobService.setJobType(JobType.COLLABORATION_SYNC);
                jobService.setSyncActionType(actionType);
                jobService.setSyncBOType(boDef.getBOName());
                ServerDAOFactory.getInstance().getDAO(JobService.class).create(transaction, jobService);
            }
        }
        catch (MultipartObjectIdException e)
        {
            throw new PhoenixException("addCollaborationSyncActions failed", e);
        }
    }

    /**
     * Queues a collaboration sync job for the external keys of the given
     * workflows. The job is only created when a collaboration server is
     * configured.
     */
    public void addCollaborationWorkflowSyncActions(String boType, SyncActionType actionType,
                                                    ObjectId[] workflowIds)
        throws PhoenixException
    {
        try
        {
            ResultSet rs = executeSelect("select external_key from WORKFLOW where "
                    + SQLStatementUtil.getORClauseWithoutIn("work_flow_id", workflowIds));
            StringBuilder keyList = new StringBuilder();
            String separator = "";
            while (rs != null && rs.next())
            {
                String externalKey = rs.getString(1);
                // Null and empty external keys are skipped.
                if (externalKey != null && externalKey.length() != 0)
                {
                    keyList.append(separator);
                    keyList.append(externalKey);
                    separator = ",";
                }
            }
            JobService jobService = new JobService();
            jobService.setUserId(getPTransaction().getUserId());
            jobService.setProjectList(keyList.toString());
            PTransaction transaction = PTransactionFactory.createPTransaction(getPTransaction().getRequest(), false,
                    false);
            Administration[] collabServers = ServerDAOFactory.getInstance()
                    .getDAO(Administration.class).load(transaction, "Name", "Type = 'COLLAB'");
            // As above, the job is created only when a COLLAB server row exists, even if the key
            // list is empty.
            if (collabServers != null && collabServers.length > 0)
            {
                Date now = new Date();
                jobService.setName("Sync" + now.getTime() / 1000L + "__" + boType + "__");
                jobService.setJobRecurringType(JobRecurringType.WEBASAP);
                jobService.setJobType(JobType.COLLABORATION_SYNC);
                jobService.setSyncActionType(actionType);
                jobService.setSyncBOType(boType);
                ServerDAOFactory.getInstance().getDAO(JobService.class).create(transaction, jobService);
            }
        }
        catch (IOException e)
        {
            throw new PhoenixException(e.getMessage(), e);
        }
        catch (SQLException e)
        {
            throw new PhoenixException(e.getMessage(), e);
        }
        catch (Exception e)
        {
            throw new PhoenixException("addCollaborationSyncActions failed", e);
        }
    }

    /**
     * deleteRiskTypeObjects()
     * <p>
     * The risks of the risk types and their controls are deleted first.
     */
    public int deleteRiskTypeObjects(BusinessObjectDef boDef, ObjectId[] objectIds,
                                     ObjectId newParent)
    throws PhoenixException
    {
        String keyListStr = joinIds2(objectIds);
        int nRows = 0;
        // Risk controls are found through projrisk, so this is queued before PROJRISK is deleted.
        this.queueOwnedSql("RISKCTRL",
                "delete from RISKCTRL where RISK_ID in (select projrisk.RISK_ID from projrisk,risktype WHERE risktype.RISK_TYPE_ID=projrisk.RISK_TYPE_ID AND risktype.RISK_TYPE_ID in ("
                + keyListStr + "))");
        nRows += deleteRowsChunked("PROJRISK", "risk_type_id", objectIds);
        nRows += super.deleteObjects(boDef, objectIds, newParent);
        return nRows;
    }

    /**
     * deleteWPDocumentCategoryObjects()
     * <p>
     * Clears the document category references of the documents.
     */
    public int deleteWPDocumentCategoryObjects(BusinessObjectDef boDef,
                                                  ObjectId[] objectIds, ObjectId newParent)
    throws PhoenixException
    {

        String keyListStr = joinIds2(objectIds);
        this.queueOwnedSql("DOCUMENT", "UPDATE DOCUMENT SET doc_catg_id = null WHERE doc_catg_id in (" +
                           keyListStr + ")");
        int nRows = super.deleteObjects(boDef, objectIds, newParent);

        return nRows;
    }

    /**
     * deleteBaselineTypeObjects()
     * <p>
     * Clears the baseline type references of the projects.
     */
    public int deleteBaselineTypeObjects(BusinessObjectDef boDef,
                                            ObjectId[] objectIds,
                                            ObjectId newParent)
    throws PhoenixException
    {

        String keyListStr = joinIds2(objectIds);

        this.queueOwnedSql("project", "UPDATE project SET base_type_id = null WHERE base_type_id in (" +
                           keyListStr + ")");

        int nRows = super.deleteObjects(boDef, objectIds,
                                        newParent);
        return nRows;
    }

    /**
     * deleteWPDocumentStatusObjects()
     * <p>
     * Clears the document status references of the documents.
     */
    public int deleteWPDocumentStatusObjects(BusinessObjectDef boDef,
                                                ObjectId[]
                                                objectIds, ObjectId newParent)
    throws PhoenixException
    {
           String keyListStr = joinIds2(objectIds);

       this.queueOwnedSql("DOCUMENT", "UPDATE DOCUMENT SET doc_status_id = null WHERE doc_status_id in (" +
                         keyListStr + ")");
       int nRows = super.deleteObjects(boDef, objectIds, newParent);

       return nRows;
    }

    /**
     * deleteUserDefinedFieldTypeObjects()
     * <p>
     * Also deletes the PROCITEM field types named like the deleted
     * TASKPROC field types.
     */
    public int deleteUserDefinedFieldTypeObjects(BusinessObjectDef boDef, ObjectId[] objectIds, ObjectId newParent)
                    throws PhoenixException {

    // Remove the user defined fields values.
    int nRows = deleteRowsChunked("udfvalue", "udf_type_id", objectIds);

    // Remove the user defined codes.
    nRows += deleteRowsChunked("udfcode", "udf_type_id", objectIds);

    this.queueSql("udftype",
      MessageFormat.format("delete from udftype where udftype.table_name = ''PROCITEM'' and udftype.udf_type_name in (select udftype2.udf_type_name from udftype udftype2 where udftype2.table_name = ''TASKPROC'' and {0})",
          SQLStatementUtil.getKeyORClause("udftype2.udf_type_id", Arrays.asList(objectIds))));
    
    // Delete object and return number of delete rows
    return nRows + super.deleteObjects(boDef, objectIds, newParent);
  }



    /**
     * deleteUserDefinedCodeObjects()
     */
     public int deleteUserDefinedCodeObjects(BusinessObjectDef boDef,
                                       ObjectId[] objectIds, ObjectId newParent)
             throws PhoenixException {

         // Remove the user defined fields values.
        int nRows = deleteRowsChunked("udfvalue", "udf_code_id", objectIds);

     // Delete object and return number of delete rows
     nRows += super.deleteObjects(boDef, objectIds, newParent);

     return nRows;
     }

    /**
     * deleteFormTemplateCategoryObjects()
     */
    public int deleteFormTemplateCategoryObjects(BusinessObjectDef boDef,
                                                    ObjectId[] objectIds,
                                                    ObjectId newParent)
    throws PhoenixException
    {

        this.queueOwnedSql("formtmpl", "UPDATE formtmpl SET form_catg_id = NULL WHERE " +
                        SQLStatementUtil.getORClause("form_catg_id", objectIds));

         int nRows = super.deleteObjects(boDef, objectIds, newParent);

        return nRows;
    }

    /**
     * deleteFormTemplateObjects()
     */
    public int deleteFormTemplateObjects(BusinessObjectDef boDef,
                   ObjectId[] objectIds,
                   ObjectId newParent)
         throws PhoenixException
    {
      // Remove the associated form projects
      int nRows = deleteRowsChunked("formproj", "form_tmpl_id", objectIds);

      // Remove the form template object
      nRows += super.deleteObjects(boDef, objectIds, newParent);

      return nRows;
    }

    /**
     * deleteFinancialPeriodObjects()
     * <p>
     * Financial periods with stored period performance cannot be deleted.
     * References from wbs resource quantities and projects are cleared and
     * the summary financial rows of the affected projects are removed.
     *
     * @param boDef -- specifies a BO type being deleted (FinancialPeriod)
     * @param objectIds -- Primary keys of the objects whose records
     *                     are to be deleted.
     * @param newParent -- replacement object
     */
    public int deleteFinancialPeriodObjects(BusinessObjectDef boDef,
                                               ObjectId[] objectIds,
                                               ObjectId newParent)
    throws PhoenixException
    {
        try
        {
            if (objectIds == null || objectIds.length == 0) return 0;
            // Each period is counted in taskfin and trsrcfin. A nonzero count in either refuses
            // the whole batch.
            PreparedStatement pstmt = prepareStatement(
                    "(select count(*) total from taskfin where fin_dates_id = ?) union (select count(*) total from trsrcfin where fin_dates_id = ?)");
            for (ObjectId objectId : objectIds)
            {
                int id = objectId.getPrimaryKeyValue();
                pstmt.setInt(1, id);
                pstmt.setInt(2, id);
                ResultSet rs =  executeQuery(pstmt);
                rs.beforeFirst();
                while (rs.next())
                    if (rs.getInt("total")!=0)
                        throw new BusinessRuleException("The financial period(s) has one or more activities "
                                + "or resource assignments with stored period performance details. "
                                + "The financial period(s) will not be deleted.");
            }

            List<ObjectId> keys = Arrays.asList(objectIds);
            this.queueOwnedSql("WBSRSRC_QTY", "update wbsrsrc_qty set fin_dates_id1=null, fin_qty1=null, fin_dates_id2=null, fin_qty2=null where "
                    + SQLStatementUtil.getKeyORClause("fin_dates_id1", keys)
                    + " or "
                    + SQLStatementUtil.getKeyORClause("fin_dates_id2", keys));
            this.queueOwnedSql("PROJECT", "update project set project.last_fin_dates_id = null where "
                    + SQLStatementUtil.getKeyORClause("project.last_fin_dates_id", keys));
            
            // Remove TRSRCSUMFN and TASKSUMFIN records of the projects that
            // have rows for the deleted financial periods.
            String filter = "proj_id IS NOT NULL AND " + SQLStatementUtil.getKeyORClause("fin_dates_id", objectIds);
            super.queueSql("TRSRCSUMFN", "DELETE FROM trsrcsumfn WHERE proj_id IN (SELECT proj_id FROM trsrcsumfn WHERE "
                                + filter + ")");
            super.queueSql("TASKSUMFIN", "DELETE FROM tasksumfin WHERE proj_id IN (SELECT proj_id FROM tasksumfin WHERE "
                                + filter + ")");

            super.deleteObjects(boDef, objectIds, newParent);
            // This always returns 1, whatever number of rows was deleted.
            return 1;
        }catch (MultipartObjectIdException e)
        {

            throw new PhoenixException(e.getMessage(),e );
        }catch (Exception e)
        {

            throw new PhoenixException(e.getMessage(),e );

        }
    }

    /**
     * deleteScenarioObjects()
     * <p>
     * Projects that are left without any scenario are deleted by a
     * scheduled cascade delete job.
     */
    public int deleteScenarioObjects(BusinessObjectDef boDef, ObjectId[]
                              objectIds, ObjectId newParent) throws PhoenixException
    {

        try
        {
            // Clean up the Users that have opened the Scenario
            int nRows = deleteRowsChunked("scenuser", "scenario_id", objectIds);

            // Locate the Projects of the Scenarios
            StringBuilder query = new StringBuilder("select distinct scenproj.proj_id from scenproj where ");

            PrmRowSet rs = null;
            // A single key uses bind parameters. Several keys use a generated key clause.
            if(objectIds.length == 1)
            {
                query.append("scenproj.scenario_id = ?");
                rs = this.executeSelect(query.toString(), Types.INTEGER, objectIds[0]);
            }
            else
            {
                query.append(SQLStatementUtil.getKeyORClause("scenproj.scenario_id", objectIds));
                rs = this.executeSelect(query.toString());
            }

            rs.beforeFirst();
            // Check the projects and execute the cascading delete
            while(rs.next())
            {
                Integer projId = rs.getInt(1);

                // Locate other Scenarios attached to the Project
                StringBuilder scenquery = new StringBuilder("select scenproj.scenario_id from scenproj where ");
                PrmRowSet scenrs = null;
                if(objectIds.length == 1)
                {
                    scenquery.append("scenproj.proj_id = ? and scenproj.scenario_id <> ?");
                    scenrs = this.executeSelect(scenquery.toString(), new PrmBindParam[]{new PrmBindParam(Types.INTEGER, projId), new PrmBindParam(Types.INTEGER, Integer.valueOf(objectIds[0].toString()))});
                }
                else
                {
                    scenquery.append("scenproj.proj_id = ").append(projId);
                    scenquery.append(" and scenproj.scenario_id not in (").append(joinIds2(objectIds)).append(")");
                    scenrs = this.executeSelect(scenquery.toString());
                }

                // A project with no other scenario gets a scheduled cascade delete job.
                if(scenrs.size() == 0)
                {
                    // This scenario is the only one for the project so schedule
                    // the cascading delete of the project
                    CascadeDeleteJob deleteJob = new CascadeDeleteJob(getPTransaction().getRequest(), projId.intValue());
                    this.scheduleJob(deleteJob);
                }
            }

            // Do the final cleanup in the scenario table
            nRows += deleteRowsChunked("scenario", "scenario_id", objectIds);

            nRows += this.deleteScenarioViewPrefs(objectIds);
            nRows += this.deleteScenarioNotes(objectIds);

            return nRows;
        }
        catch(PrmRowSetException e)
        {
            throw new PhoenixException("Row Set exception when deleting scenarios", e);
        }
        catch(IOException e)
        {
            throw new PhoenixException("Communication exception when deleting scenarios", e);
        }
        catch(MultipartObjectIdException e)
        {
            throw new PhoenixException("Invalid object id specified when deleting scenarios", e);
        }
    }

    private int deleteScenarioViewPrefs(ObjectId[] objectIds)
        throws PhoenixException, IOException, MultipartObjectIdException, PrmRowSetException
    {
        // Get the ids of the view prefs of the scenarios and delete them
        StringBuilder query = new StringBuilder("select view_pref_id from scenario where ");
        PrmRowSet rs = null;
        if(objectIds.length == 1)
        {
            query.append("scenario.scenario_id = ?");
            rs = this.executeSelect(query.toString(), Types.INTEGER, objectIds[0]);
        }
        else
        {
            query.append(SQLStatementUtil.getKeyORClause("scenario.scenario_id", objectIds));
            rs = this.executeSelect(query.toString());
        }
        rs.beforeFirst();
        Set<ObjectId> viewPrefIds = new HashSet<ObjectId>();
        while(rs.next())
        {
            // A set removes duplicate view preference ids before the delete.
            viewPrefIds.add(new ObjectId(rs.getInt("view_pref_id")));
        }

        if(viewPrefIds.size() > 0)
        {
            int nRows = deleteRowsChunked("viewpref", "view_pref_id", viewPrefIds.toArray(new ObjectId[viewPrefIds.size()]));

            return nRows;
        }
        else
        {
            return 0;
        }
    }

    private int deleteScenarioNotes(ObjectId[] objectIds)
        throws PhoenixException, IOException, PrmRowSetException, MultipartObjectIdException
    {
        StringBuilder query = new StringBuilder("select note_id from note where table_name = 'Scenario' and type_name = 'Scenario' and ");
        PrmRowSet rs = null;
        if(objectIds.length == 1)
        {
            query.append("fk_id = ?");
            rs = this.executeSelect(query.toString(), Types.INTEGER, objectIds[0]);
        }
        else
        {
            query.append('(');
            query.append(SQLStatementUtil.getKeyORClause("fk_id", objectIds)).append(')');
            rs = this.executeSelect(query.toString());
        }
        rs.beforeFirst();
        Set<ObjectId> noteIds = new HashSet<ObjectId>();
        while(rs.next())
        {
            noteIds.add(new ObjectId(rs.getInt("note_id")));
        }

        if(noteIds.size() > 0)
        {
            int nRows = deleteRowsChunked("note", "note_id", noteIds.toArray(new ObjectId[noteIds.size()]));

            return nRows;
        }
        else
        {
            return 0;
        }
    }

    /**
     * deleteStaffingAnalysisViewPrefObjects()
     */
    public int deleteStaffingAnalysisViewPrefObjects(BusinessObjectDef boDef,
                                            ObjectId[] objectIds,
                                            ObjectId newParent)
    throws PhoenixException
    {
        // View preference data is removed before the view preference itself.
        int nRows = deleteRowsBatch("vwprefdata", "view_pref_id", objectIds);

        nRows += super.deleteObjects(boDef, objectIds, newParent);

        return nRows;
    }

    /**
     * deleteActivityViewObjects()
     */
    public int deleteActivityViewObjects(BusinessObjectDef boDef,
                                            ObjectId[] objectIds,
                                            ObjectId newParent)
    throws PhoenixException
    {
        int nRows = deleteRowsBatch("vwprefdata", "view_pref_id", objectIds);

        nRows += super.deleteObjects(boDef, objectIds, newParent);

        return nRows;
    }

    /**
     * Tells whether the request asks to respect the activity duration type.
     */
    protected boolean resolveDataSource()
    {
        if (transaction != null && transaction.getRequest() != null)
        {
            PRequestOptions options = transaction.getRequest().getRequestOptions();
            if (options != null)
            {
                Object oOptionValue = null;
                oOptionValue = options.getOption(PRequestOptionItem.RESPECT_ACTIVITY_DURATION_TYPE);
                // This is true only when the request carries the respect-duration-type option,
                // whatever its value.
                return oOptionValue != null;
            }
            return false;
        }
        return false;
    }

    /**
     * deleteUIViewObjects()
     * <p>
     * The default navigation view cannot be deleted. The copied view
     * preferences of the deleted view are removed and its users are moved
     * to the replacement view, or else to the default view.
     */
    public int deleteUIViewObjects(BusinessObjectDef boDef,
                                    ObjectId[] objectIds,
                                    ObjectId newParent)
    throws PhoenixException
    {

      // This reads the default view id, or -1 when the setting is missing. The default view cannot
      // be deleted.
      int idToDelete = executeDeferredSql();



      List<String> viewIds = new ArrayList<String>();
      for (ObjectId oid : objectIds)
      {
        int val = -1;
        try
        {
          val = oid.getPrimaryKeyValue();
        }
        catch (Exception e)
        {
            continue;
        }

        // viewIds keeps every readable id, so the helpers below act on each view.
        viewIds.add(Integer.toString(val));

        if (val == idToDelete)
        {
          String scmsg = getPTransaction().getStringLocalizer().
              getLocalString("err.cantdeletedefaultnavigationview");
          throw new BusinessRuleException(scmsg);
        }

      }

      if( newParent == null ) {

	for (String ids : viewIds) {
	// Copied view preferences and the view's own viewpref row are queued for deletion.
	deleteViewPrefRows( loadCopiedViewPrefIds( ids ), ids );

	// move the users to the default view
	if( idToDelete == -1 ) {
	  // With no default view the users' view preference becomes null.
	  updateUsersViewPref( loadViewUserIds( ids ), null );
	} else {
	  updateUsersViewPref( loadViewUserIds( ids ), Integer.toString(idToDelete) );
	}
	}

	return super.deleteObjects(boDef, objectIds, null);

      }

      for (String ids : viewIds) {
      deleteViewPrefRows( loadCopiedViewPrefIds( ids ), ids );

      // move the users to the replacement view
      updateUsersViewPref( loadViewUserIds( ids ), newParent.toString() );
      }

      return super.deleteObjects(boDef, objectIds, newParent );

    }


     /**
      * Reads the id of the default UI view from the settings.
      *
      * @return the default view id, -1 if none is set
      * @throws PhoenixException
      */
     private int executeDeferredSql( ) throws PhoenixException
     {
         String rtnStr = "-1";
       try {
       ResultSet rs = executeSelect("select setting_value from settings where namespace = ? and setting_name = ?",
                                    new PrmBindParam[]{ new PrmBindParam( Types.VARCHAR,
	                                                                       "VT_UIVIEW"),
				                              new PrmBindParam( Types.VARCHAR,
					                                        "UIView.DefaultViewId" )});

       if( rs != null && rs.next() ) {
	   rtnStr = rs.getString(1);
	   rs.close();
         }
       } catch(Exception ex) {
           throw new PhoenixException( ex.getMessage(), ex );
         }
	   
	   // A non-numeric setting value makes this throw NumberFormatException.
	   return( Integer.parseInt( rtnStr ) );
       }

    /**
     * Queues an update of the UI view preference of the given users.
     *
     * @param userIds
     * @param viewId
     */
    private void updateUsersViewPref( List<String>  userIds, 
                                      String        viewId ) 
    {

      if( userIds != null && userIds.isEmpty() == false ) {
        String existingUsers = joinStrings( userIds );

        // viewId is inserted as text. A null id gives "= null".
        this.queueOwnedSql("users",
			   "UPDATE users SET ui_view_pref_id = " + viewId +
			      " WHERE user_id in (" + existingUsers + ")");
      }
    }

    /**
     * Loads the ids of the view preferences copied from the given view.
     *
     * @param ids
     * @return the view preference ids
     * @throws PhoenixException
     */
    private List<String> loadCopiedViewPrefIds( String ids ) 
        throws PhoenixException
    {

      List<String> retStr = new ArrayList<String>();

      // This finds view preferences whose OrigUIViewId value equals the given view id.
      String sql = "select view_pref_id from vwprefdata  where view_pref_key = ? and view_pref_value = ?";
      
      try{


	PrmRowSet rs = executeSelect( sql, new PrmBindParam[]{ new PrmBindParam( Types.VARCHAR,
										 "UIView.OrigUIViewId"),
							       new PrmBindParam( Types.VARCHAR,
										 ids)});
								     
	if( rs != null && rs.size() > 0 ) {
	  
	  while( rs.next() ) {
	    retStr.add( rs.getString(1));
	  }
	}

      } 
      catch(Exception ex)
      {
         throw new PhoenixException( "get Existing Users failed", ex );
      }
      return( retStr );

    }

    /**
     * Queues deletes of the given view preferences and of the view itself.
     *
     * @param viewids
     * @param ids
     */
    private void deleteViewPrefRows( List<String> viewids,
                                     String       ids  )
    {

      if( null == viewids || viewids.isEmpty() == true  ) {
	return;
      }
      String existingViews = joinStrings( viewids );
 
      // Data rows are queued before their viewpref rows.
      this.queueSql( "vwprefdata", "delete from vwprefdata  where view_pref_id in(" + existingViews + ")");

      this.queueSql( "vwprefdata", "delete from viewpref where view_pref_id in (" + existingViews + ")");

      //finally
      this.queueSql( "vwprefdata", "delete from viewpref where view_pref_id in (" + ids + ")");


    }


    /**
     * Loads the ids of the users of the given view.
     *
     * @param ids
     * @return the user ids
     * @throws PhoenixException
     */
    private List<String> loadViewUserIds( String ids ) 
        throws PhoenixException
    {
      List<String> userExists = new ArrayList<String>();

      try {

	 String sql = UIViewUE.getExistingUsersSQL();

	 // The ids must be a single integer, or this throws.
	 Integer intId = Integer.valueOf( ids );
	 PrmRowSet rs = executeSelect( sql, new PrmBindParam[] { new PrmBindParam( Types.INTEGER, intId ),
							                new PrmBindParam( Types.VARCHAR, "UIView.OrigUIViewId"),
							                new PrmBindParam( Types.VARCHAR, ids )});


	 if( rs != null && rs.size() > 0 ) {

	   while( rs.next() ) {
	     userExists.add( rs.getString( 1 ));
	   }
	 }

      } catch(Exception ex ) {
         throw new PhoenixException( ex.getMessage(), ex );
      }
      return( userExists );
    }

    /**
     * Joins the given values with ','.
     *
     * @param oidVals
     * @return the joined values
     */
    private String joinStrings( List<String> oidVals ) {

	Iterator iter = oidVals.iterator();
	String retSQL = "";

        while( iter.hasNext() ) {
	    retSQL += (String)iter.next() + ",";
        }

	// The trailing comma is removed. For example, ["4","7"] gives "4,7". An empty list gives "".
	if( retSQL.length() > 1 ) {
	    retSQL = retSQL.substring(0, retSQL.length() - 1 );
	}

	return( retSQL );

    }

   }
