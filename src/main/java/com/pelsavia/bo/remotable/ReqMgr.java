package com.pelsavia.bo.remotable;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.UpdateEngine;
import com.pelsavia.bo.base.CreateEngine;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerBOCreator;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.base.util.AsyncUtil;
import com.pelsavia.bo.base.util.PerfManager;
import com.pelsavia.bo.base.util.PhxRunnable;
import com.pelsavia.bo.base.util.sql.DeterminismState;
import com.pelsavia.bo.common.GroupInfo;
import com.pelsavia.bo.common.NotificationSender;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.ProjectLockedException;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerWbsHierCache;
import com.pelsavia.bo.datacaches.WbsHierCacheData;
import com.pelsavia.bo.datacaches.WbsHierarchyCache;
import com.pelsavia.bo.datacaches.ObjectCacheRouter;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.rules.BaselineProjectBusinessRules;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.AssignmentPeriodActualDef;
import com.pelsavia.bo.schema.def.AssignmentSummaryDef;
import com.pelsavia.bo.schema.def.BudgetChangeLogDef;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.bo.schema.def.ProjectCodeDef;
import com.pelsavia.bo.schema.def.ProjectCodeTypeDef;
import com.pelsavia.bo.schema.def.ProjectFundingDef;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;
import com.pelsavia.bo.schema.def.ProjectProjectCodeDef;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.ResourceCodeDef;
import com.pelsavia.bo.schema.def.ResourceCodeTypeDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.bo.schema.def.ResourceRateDef;
import com.pelsavia.bo.schema.def.ResourceResourceCodeDef;
import com.pelsavia.bo.schema.def.ResourceResourcePortfolioDef;
import com.pelsavia.bo.schema.def.ResourceRoleDef;
import com.pelsavia.bo.schema.def.ResourceSecurityDef;
import com.pelsavia.bo.schema.def.RoleRateDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.bo.schema.def.SpwDef;
import com.pelsavia.bo.schema.def.UserDefinedCodeDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldTypeDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.bo.schema.def.WbsBudgetDef;
import com.pelsavia.bo.schema.manifest.ServerBOManifest;
import com.pelsavia.bo.schema.server.ActivityCodeType;
import com.pelsavia.bo.schema.server.UserDefinedFieldType;
import com.pelsavia.bo.security.BoSecurityException;
import com.pelsavia.bo.security.SecurityHelper2;
import com.pelsavia.bre.SubSystemFacadeFactory;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.groupspec.GroupingConfig;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.value.AccessFlags;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ActivityCodeTypeScope;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.enm.UDFBusinessObjectType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.queue.AsyncQ;
import com.pelsavia.infr.srvcs.impexp.ClobberImportOptions;
import com.pelsavia.infr.srvcs.impexp.ExportProjectInfo;
import com.pelsavia.infr.srvcs.impexp.ImportProjectInfo;

import java.io.OutputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.mail.Address;

/**
 * This class provides an abstraction between the clients and
 * the BusinessObjectDAO implementation. It typically has methods
 * that strictly map to the methods in BusinessObjectDAO.
 * <br><br>
 * Classes that are in the client context invoke methods in this class
 * so that they are routed in the server context. This class provides
 * additional basic server security as well.
 *
 */
public class ReqMgr
{
    static boolean enabled = false;

    public ReqMgr()
    {
    }

    /**
     * Performs ReqMgr.updateObject using a null WbsContextId.
     *
     * @param req the request
     * @param objName the object name
     * @param objId the object id
     * @param prmRowSet the data to update
     * @param modifiedFields the fields that have been modified
     * @see #updateObjectWithWbsContext(PRequest, String, ObjectId,
     * PrmRowSet, BitSet, ObjectId)
     * @throws PhoenixException exception if there were errors
     */
    public void updateObject(PRequest req,
                             String objName,
                             ObjectId objId,
                             PrmRowSet prmRowSet,
                             BitSet modifiedFields) throws PhoenixException
    {
        updateObjectWithWbsContext(req,
                                   objName,
                                   objId,
                                   prmRowSet,
                                   modifiedFields,
                                   null);
    }
    /**
     * Performs ReqMgr.updateObject using a null WbsContextId.
     *
     * @param req the request
     * @param objName the object name
     * @param prmRowSet the data to update
     * @see #updateObjectWithWbsContext(PRequest, String, ObjectId,
     * PrmRowSet, BitSet, ObjectId)
     * @throws PhoenixException exception if there were errors
     */
    public void updateObjects(PRequest req,
                              String objName,
                              PrmRowSet prmRowSet) throws PhoenixException
    {
      updateObjectsWithWbsContext(req, objName, prmRowSet, null);
    }

    /**
     * Performs ReqMgr.updateObject a bypassing security.
     *
     * @param req the request
     * @param objName the object name
     * @param objId the object id
     * @param prmRowSet the data to update
     * @param modifiedFields the fields that have been modified
     * @param wbsContextId the wbs context under which this operation
     * is being performed
     * @throws PhoenixException exception if there were errors
     */
    public void updateObjectWithWbsContextByPassSecurity(
                                           PRequest req,
                                           String objName,
                                           ObjectId objId,
                                           PrmRowSet prmRowSet,
                                           BitSet modifiedFields,
                                           ObjectId wbsContextId)
                             throws PhoenixException
    {
        /*
         * Bypass security check
         */
        boolean byPassSecurity = true;

        /*
         * Invoke the method that handles the request, and pass
         * the security bypass flag.
         */
        updateObjectWithWbsContext(req,
                                   objName,
                                   objId,
                                   prmRowSet,
                                   modifiedFields,
                                   wbsContextId,
                                   byPassSecurity);
    }

    /**
     * Performs ReqMgr.updateObject with the security check.
     *
     * @param req the request
     * @param objName the object name
     * @param objId the object id
     * @param prmRowSet the data to update
     * @param modifiedFields the fields that have been modified
     * @param wbsContextId the wbs context under which this operation
     * is being performed
     * @throws PhoenixException exception if there were errors
     */
    public void updateObjectWithWbsContext(PRequest req,
                                           String objName,
                                           ObjectId objId,
                                           PrmRowSet prmRowSet,
                                           BitSet modifiedFields,
                                           ObjectId wbsContextId)
                             throws PhoenixException
    {
        /*
         * Turn on security check
         */
        boolean byPassSecurity = false;

        /*
         * Invoke the method that handles the request
         */
        updateObjectWithWbsContext(req,
                                   objName,
                                   objId,
                                   prmRowSet,
                                   modifiedFields,
                                   wbsContextId,
                                   byPassSecurity);
    }

    /**
     * Performs ReqMgr.updateObject, based on security and wbs context.
     *
     * @param request the request
     * @param objName the object name
     * @param objId the object id
     * @param prmRowSet the data to update
     * @param modifiedFields the fields that have been modified
     * @param wbsContextId the wbs context under which this operation is
     * being performed
     * @param bypassSecurity the flag that specifies if the security
     * check should be bypassed or not
     * @throws PhoenixException exception if there were errors
     */
    public void updateObjectWithWbsContext(
                                     PRequest request,
                                     String objName,
                                     ObjectId objId,
                                     PrmRowSet prmRowSet,
                                     BitSet modifiedFields,
                                     ObjectId wbsContextId,
                                     boolean bypassSecurity)
                             throws PhoenixException
    {
        long now = System.currentTimeMillis();
        try
        {
            if (objName.equals(ActivityCodeTypeDef.ACTIVITYCODETYPE_BO_NAME))
            {
                if (modifiedFields.get(ActivityCodeTypeDef.ID_ActivityCodeTypeScope))
                {
                    boolean lockedForProject =
                        SecurityHelper2.getWbsShareStatus(request,
                                                         objName,
                                                         objId,
                                                         wbsContextId);

                    if (lockedForProject)
                    {
                        StringLocalizer strLoc =
                            StringLocalizerFactory.getStringLocalizer(
                                new Locale(request.getLanguage(),
                                           request.getCountry(),
                                           request.getVariant()));
                        String msg =
                            strLoc.getFormattedLocalString(
                            "err.cantupdateprojlocked",
                            new String[]
                            {
                                objName
                            });

                        throw new ProjectLockedException(msg);
                    }
                }
                else
                {
                    PTransaction ptran =
                    PTransactionFactory.createPTransaction(
                        request,
                        false,
                        false);

                    ActivityCodeTypeScope activityCodeTypeScope = null;

                    /*
                     * Load the scope value of the activity code type.
                     */
                    ActivityCodeType act =
                    ServerDAOFactory.getInstance().
                        getDAO(ActivityCodeType.class).load(ptran,
                            ActivityCodeTypeDef.FLD_ActivityCodeTypeScope,
                            objId);

                    activityCodeTypeScope = act.getActivityCodeTypeScope();

                    if (activityCodeTypeScope != ActivityCodeTypeScope.GLOBAL)
                    {
                        boolean lockedForProject =
                            SecurityHelper2.getWbsShareStatus(request,
                                                              objName,
                                                              objId,
                                                              wbsContextId);

                        if (lockedForProject)
                        {
                            StringLocalizer strLoc =
                                StringLocalizerFactory.getStringLocalizer(
                                    new Locale(request.getLanguage(),
                                               request.getCountry(),
                                               request.getVariant()));
                            String msg =
                            strLoc.getFormattedLocalString(
                                "err.cantupdateprojlocked",
                                new String[]
                                {
                                  objName
                                });
                            throw new ProjectLockedException(msg);
                        }
                    }
                }
            }
            else
            {
                boolean lockedForProject =
                        SecurityHelper2.getWbsShareStatus(request,
                                                          objName,
                                                          objId,
                                                          wbsContextId);

                if (lockedForProject)
                {
                    StringLocalizer strLoc =
                        StringLocalizerFactory.getStringLocalizer(
                            new Locale(request.getLanguage(),
                                       request.getCountry(),
                                       request.getVariant()));
                    String msg =
                        strLoc.getFormattedLocalString(
                            "err.cantupdateprojlocked",
                            new String[]
                            {
                                objName
                            });
                    throw new ProjectLockedException(msg);
                }
            }

            /*
             * Check security if the caller has requested it.
             */
            if (!bypassSecurity)
            {
                /*
                 * Sanity check
                 */
                ObjectId userId = (request == null ? null :
                                   request.getUserId());
                if (userId == null)
                    throw new BoSecurityException("NULL user id used in " +
                                              "ReqMgr.updateObject");

                /*
                 * Apply the table access security
                 */
                SecurityHelper2.checkUpdateAccess(request,
                                                  objName,
                                                  new ObjectId[] { objId },
                                                  prmRowSet,
                                                  wbsContextId);

                try
                {
                    prmRowSet.first();
                }
                catch (Exception ex)
                {
                    throw new PhoenixException(ex.getMessage(), ex);
                }
            }
            BusinessObject bo =
            ServerBOCreator.createBusinessObject(
                ServerBOManifest.getBOClassForName(objName),
            objId, prmRowSet, modifiedFields);
            /*
             * import the udf field definitions
             */
            bo.getBODef().importUDFFieldDefs(prmRowSet.getUDFFieldDefs());

            PTransaction ptran =
            PTransactionFactory.createPTransaction(request,false,false);
            ServerDAOFactory.getInstance().
                getDAO(ServerBOManifest.getBOClassForName(objName)).
                update(ptran, bo);

            ObjectCacheRouter.onObjectChanged(request, objName, objId,
                                              prmRowSet, modifiedFields);

            if (objName.equals(ProjwbsDef.PROJWBS_BO_NAME))
            {
                //evict cache
                ServerWbsHierCache.getInstance(request.getDBID()).evictWbs(objId.toString());
            }
            long then = System.currentTimeMillis();
            PerfManager.getPM().addMeasurement(objName,
                                               "updateObject",
                                               (then - now));
        }
        catch (BusinessRuleException ex)
        {
            //pass it to the client for processing
            throw ex;
        }
        catch (Exception ex)
        {
            String sContextInfo = buildContextInfo(request,objName,objId);
            throw new PhoenixException(ex.getMessage() + "\nContextInfo:" +
                                       sContextInfo,
                                       ex);
        }
    }

    /**
     * Performs ReqMgr.updateObject with the security check.
     *
     * @param req the request
     * @param objName the object name
     * @param prmRowSet the data to update
     * @param wbsContextId the wbs context under which this operation
     * is being performed
     * @throws PhoenixException exception if there were errors
     */
    public void updateObjectsWithWbsContext(
                                            PRequest req,
                                            String objName,
                                            PrmRowSet prmRowSet,
                                            ObjectId wbsContextId)
                             throws PhoenixException
    {
        long now = System.currentTimeMillis();
        ObjectId objIds[] = SecurityHelper2.getObjectIds(objName,
                                                         prmRowSet);
        ObjectId userId = req.getUserId();
        //get localise string
        Locale locale = new Locale(req.getLanguage(), req.getCountry(),
                                   req.getVariant());
        StringLocalizer strLoc =
                        StringLocalizerFactory.getStringLocalizer(locale);

        if (wbsContextId != null)
        {
            boolean lockedForProject =
                    SecurityHelper2.getWbsShareStatus(req, objName, null,
                                                      wbsContextId);
            if (lockedForProject)
            {
                String msg = strLoc.getFormattedLocalString("err.canteditprojlocked", new String[] {objName});
                throw new ProjectLockedException(msg);
            }
        }
        else
        {
            boolean hasProjectLockedForAny =
                    SecurityHelper2.canUpdateRows(req, objName ,objIds, prmRowSet);
            if(hasProjectLockedForAny)
            {
                String msg = strLoc.getFormattedLocalString("err.canteditprojlocked", new String[] {objName});
                throw new ProjectLockedException(msg);
            }
        }


        if (userId == null)
            throw new BoSecurityException("NULL user id used in ReqMgr.updateObjectsWithWbsContext");
        /*
         * Apply table access security
         */
        SecurityHelper2.checkUpdateAccess(req,objName, objIds, prmRowSet, wbsContextId);

        BusinessObjectDef boDef = BODefFactory.getBODef(objName);
        UpdateEngine engine =
          BOEngineFactory.createUpdateEngine(PTransactionFactory.createPTransaction(req, false, false),
                                             boDef);
        engine.updateBatch(PTransactionFactory.createPTransaction(req, false, false),
                           objName, prmRowSet);

        if (objIds != null)
        {
          for (int i = 0;i < objIds.length ;i++)
          {
            ObjectCacheRouter.onObjectChanged(req, objName,
                                              objIds[i], prmRowSet,
                                              null);
            if (objName.equals(ProjwbsDef.PROJWBS_BO_NAME))
            {
                WbsHierarchyCache wbsHierCache =
                    ServerWbsHierCache.getInstance(req.getDBID());
                //evict cache
                wbsHierCache.evictWbs(objIds[i].toString());
            }
          }
        }
        long then = System.currentTimeMillis();
        PerfManager.getPM().addMeasurement(objName, "updateObject", (then - now));
    }

    private String buildContextInfo(PRequest req,String objName, ObjectId objId)
    {
      //get user id
      ObjectId userId = req.getUserId();
      String sUserId = "null";

      if (userId != null)
        sUserId = userId.toString();

      return "ObjectName=" + objName + ",ObjectId=" + objId.toString() + ", UserId=" + sUserId;
    }

    /**
     * Performs ReqMgr.deleteObject with a null WbsContextId.
     *
     * @param req the request
     * @param objName the object name
     * @param objId the object id
     * @return the number of rows affected by the delete
     * @see #deleteObjectWithWbsContext(PRequest, String, ObjectId, ObjectId)
     * @throws PhoenixException exception if there were errors
     */
    public int deleteObject(PRequest req,
                            String objName,
                            ObjectId objId) throws PhoenixException
    {
        return deleteObjectWithWbsContext(req,
                                          objName,
                                          objId,
                                          (ObjectId)null);
    }

    /**
     * Performs ReqMgr.deleteObject with a WbsContextId,
     * bypassing the security check.
     *
     * @param req the request
     * @param objName the object name
     * @param objId the object id
     * @param wbsContextId the wbs context under which this operation
     * is being performed
     * @return the number of rows affected by the delete
     * @see #deleteObjectWithWbsContext(PRequest, String, ObjectId, ObjectId)
     * @throws PhoenixException exception if there were errors
     */
    public int deleteObjectWithWbsContextByPassSecurity(PRequest req,
                                           String objName,
                                           ObjectId objId,
                                           ObjectId wbsContextId)
                             throws PhoenixException
    {
        /*
         * Bypass the securirty check on the delete
         */
        boolean bByPass = true;

        return deleteObjectWithWbsContext(req,
                                          objName,
                                          objId,
                                          wbsContextId,
                                          bByPass);
    }

    /**
     * Performs ReqMgr.deleteObject with a WbsContextId,
     * with the security check also enabled
     *
     * @param req the request
     * @param objName the object name
     * @param objId the object id
     * @param wbsContextId the wbs context under which this operation
     * is being performed
     * @return the number of rows affected by the delete
     * @see #deleteObjectWithWbsContext(PRequest, String, ObjectId, ObjectId, boolean)
     * @throws PhoenixException exception if there were errors
     */
    public int deleteObjectWithWbsContext(PRequest req,
                                          String objName,
                                          ObjectId objId,
                                          ObjectId wbsContextId)
                             throws PhoenixException
    {
        /*
         * Enable the security check on delete
         */
        boolean bByPass = false;

        return deleteObjectWithWbsContext(req, objName, objId, wbsContextId, bByPass);

    }

    /**
     * Performs ReqMgr.deleteObject with a WbsContextId.
     *
     *
     * @param req the request
     * @param objName the object name
     * @param objId the object id
     * @param wbsContextId the wbs context under which this operation
     * is being performed
     * @param bByPassSecurity the flag specifying if the security check
     * should be bypassed or not.
     * @return the number of rows affected by the delete
     * @throws PhoenixException exception if there were errors
     */
    public int deleteObjectWithWbsContext(PRequest req,
                                          String objName,
                                          ObjectId objId,
                                          ObjectId wbsContextId,
                                          boolean bByPassSecurity)
                                   throws PhoenixException
    {
        long now = System.currentTimeMillis();

        /*
         * Assert if the validation conditions are good to
         * go ahead with the deletion
         */
        assertCanDeleteObject(req, objName, objId, wbsContextId);
        boolean bByPassSecCheck = bByPassSecurity;
        if ((req.getRequestOptions() != null) &&
            (req.getRequestOptions().getOption(PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_DELETE) != null))
        {
            bByPassSecCheck = true;
        }
        if (!bByPassSecCheck)
        {
            ObjectId userId = (req == null? null : req.getUserId());
            if (userId == null)
                throw new BoSecurityException("NULL user id used in ReqMgr.deleteObject");
            SecurityHelper2.checkDeleteAccess(req, objName, new ObjectId[] { objId }, wbsContextId);
        }
        PTransaction ptran =
        PTransactionFactory.createPTransaction(req,false,false);
        int ret = ServerDAOFactory.getInstance().
            getDAO(ServerBOManifest.getBOClassForName(objName)).
            delete(ptran, objId);

        long then = System.currentTimeMillis();
        PerfManager.getPM().addMeasurement(objName, "deleteObject", (then - now));

        return ret;
    }

        /**
         *
         * Performs ReqMgr.deleteWbsObject asynchronously using a WbsContext.
         *
         * @param req the request
         * @param objName the name of the object being deleted
         * @param objId the id of the object being deleted
         * @param newId id to be used by the server to
         * regenerate unique keys after the deletion is
         * performed.
         * @param wbsContextId Id of the context
         * @param timeoutMsec used to determine if the request should have a progress bar
         *  or be scheduled to be deleted later.
         * @param asyncFlag to determine what kind of progress bar to show.
         * @return Always returns null, since we can not wiat for the background thread
         *  to finish.
         * @throws PhoenixException exception if there were errors
     */
    public ObjectId asyncDeleteObjectWithWbsContext(final PRequest req,
                                                    final String objName,
                                                    final ObjectId objId,
                                                    final ObjectId newId,
                                                    final  ObjectId wbsContextId,
                                                    long timeoutMsec, AsyncQ asyncFlag) throws PhoenixException
    {
     final ObjectId userId = (req == null? null : req.getUserId());

      /*
       * Assert if the validation conditions are good to
       * go ahead with the deletion
       */
      assertCanDeleteObject(req, objName, objId, wbsContextId);

      // something is wrong, how can you not have a user!
      if (userId != null)
      {
        SecurityHelper2.checkDeleteAccess(req, objName, new ObjectId[] {objId}, wbsContextId);

        // create the runnable do work
        PhxRunnable work = new PhxRunnable()
        {
          @Override
          public void run() throws PhoenixException
          {
            PTransaction ptran =
              PTransactionFactory.createPTransaction(req, true, false);
             ServerDAOFactory.getInstance().
              getDAO(ServerBOManifest.getBOClassForName(objName)).
              delete(ptran, objId, newId);
          }

        };

        String objDescName = objName;
        String nameField = "Name"; // init with generic incase.
        if (objName.equals(ProjwbsDef.PROJWBS_BO_NAME))
        {
          objDescName = "Wbs";
          nameField = "Name";
        }
        else if (objName.equals(ResourceDef.RESOURCE_BO_NAME))
        {
          objDescName = "Resource";
          nameField = "ResourceName";
        }

        // get the name of the wbs or resource to show in progree bar, so need to load it
        PRequestOptions options = new PRequestOptions(PRequestOptionItem.PROJWBS_DONT_HIDE_REQUESTED_PROJECTS,
                                          Boolean.TRUE);
        // tell server code to allow you to lod a deleted wbs,so we can get the object name
        req.setRequestOptions(options);
        BusinessObject bo = ServerDAOFactory.getInstance().
          getDAO(ServerBOManifest.getBOClassForName(objName)).load(PTransactionFactory.createPTransaction(req, false, false),
                                                              nameField,
                                                              objId);
        // localize it a little
        Locale locale = new Locale(req.getLanguage(), req.getCountry(),
                                  req.getVariant());
        StringLocalizer strLoc =
          StringLocalizerFactory.getStringLocalizer(locale);

        // hand off work to central background task(queue) to show progress, if approriate
        if (bo != null)
        {
          String title = strLoc.getFormattedLocalString("txt.deletingobject", new String[] {objDescName, bo.getValue(nameField).toString()});
          AsyncUtil.doAsyncWork(work, req, timeoutMsec, title, asyncFlag);
        }
      }
      else
        throw new BoSecurityException("NULL user id used in ReqMgr.deleteObject");
      // always return null, since we can can never wait for backgroud thread in this method
      return null;
    }

    /**
     * Performs ReqMgr.deleteObject with a null WbsContextId.
     *
     *
     * @param req the request
     * @param objName the name of the object being deleted
     * @param objId the id of the object being deleted
     * @param newid id to be used by the server to
     * regenerate unique keys after the deletion is
     * performed.
     * @return an integer with the number of objects deleted
     * @throws PhoenixException exception if there were errors
     */
    public int deleteObject(PRequest req,
                            String objName,
                            ObjectId objId,
                            ObjectId newid) throws PhoenixException
    {
        return deleteObjectWithWbsContext(req,
                                          objName,
                                          objId,
                                          newid,
                                          (ObjectId)null);
    }

    /**
     * Performs ReqMgr.deleteObject with a WbsContextId.
     *
     *
     * @param req the request
     * @param objName the name of the object being deleted
     * @param objId the id of the object being deleted
     * @param newid id to be used by the server to
     * regenerate unique keys after the deletion is
     * performed.
     * @param wbsContextId Id of the context
     * @return an integer with the number of objects deleted
     * @throws PhoenixException exception if there were errors
     */
    public int deleteObjectWithWbsContext(PRequest req,
                                          String objName,
                                          ObjectId objId,
                                          ObjectId newid,
                                          ObjectId wbsContextId)
                             throws PhoenixException
    {
      ObjectId userId = (req == null? null : req.getUserId());

      if (wbsContextId != null)
      {
        assertCanDeleteObject(req, objName, objId, wbsContextId);
      }
      else
      {
        boolean isLocked = SecurityHelper2.isLockedForObjects(req,
                                                              objName,
                                                              new ObjectId[] { objId });
        if (isLocked)
        {
          Locale locale = new Locale(req.getLanguage(),
                                     req.getCountry(),
                                     req.getVariant());
          StringLocalizer strLoc =
              StringLocalizerFactory.getStringLocalizer(locale);
         String msg = strLoc.getFormattedLocalString(
                  "err.cantdeleteprojlocked",
                  new String[] {objName});
          throw new ProjectLockedException(msg);
        }
      }

      // throw an error if we're trying to delete an
      // associated UDF w/o deleting the step.
      if (objName.equals("UserDefinedFieldType"))
      {
        validateUdfTypesDeletable(req, new ObjectId[] { objId });
      }

      if (userId != null)
      {
        SecurityHelper2.checkDeleteAccess(req, objName, new ObjectId[] { objId }, wbsContextId);
        PTransaction ptran =
            PTransactionFactory.createPTransaction(req,false,false);
        return ServerDAOFactory.getInstance().
                   getDAO(ServerBOManifest.getBOClassForName(objName)).
                   delete(ptran, objId, newid);

      }
      else
        throw new BoSecurityException("NULL user id used in ReqMgr.deleteObject");
    }

    /**
     * Performs ReqMgr.deleteObjectsWithWbsContext() with a
     * null WbsContextId and null newId.
     *
     * @param req the request
     * @param objName the name of the object being deleted
     * @param rowIds the ids of the objects being deleted
     * @return an integer with the number of objects deleted
     * @see #deleteObjectsWithWbsContext(PRequest, String, ObjectId[], ObjectId, ObjectId)
     * @throws PhoenixException exception if there were errors
     */
    public int deleteObjects(PRequest req,
                             String objName,
                             ObjectId[] rowIds) throws PhoenixException
    {
        return deleteObjectsWithWbsContext(req,
                                           objName,
                                           rowIds,
                                           null,
                                           null);
    }

    /**
     * Performs ReqMgr.deleteObjectsWithWbsContext() with a
     * null WbsContextId.
     *
     * @param req the request
     * @param objName the name of the object being deleted
     * @param rowIds the ids of the objects being deleted
     * @param newId id to be used by the server to
     * regenerate unique keys after the deletion is
     * performed.
     * @return an integer with the number of objects deleted
     * @see #deleteObjectsWithWbsContext(PRequest, String, ObjectId[], ObjectId, ObjectId)
     * @throws PhoenixException exception if there were errors
     */
    public int deleteObjects(PRequest req,
                             String objName,
                             ObjectId[] rowIds,
                             ObjectId newId) throws PhoenixException
    {
        return deleteObjectsWithWbsContext(req,
                                           objName,
                                           rowIds,
                                           newId,
                                           null);
    }

    /**
     * Performs ReqMgr.deleteObjectsWithWbsContext() with a
     * WbsContextId.
     *
     * @param req the request
     * @param objName the name of the object being deleted
     * @param rowIds the ids of the objects being deleted
     * @param newId id to be used by the server to
     * regenerate unique keys after the deletion is
     * performed.
     * @param wbsContextId Id of the context
     * @return an integer with the number of objects deleted
     * @throws PhoenixException exception if there were errors
     */
    public int deleteObjectsWithWbsContext(PRequest req,
                                           String objName,
                                           ObjectId[] rowIds,
                                           ObjectId newId,
                                           ObjectId wbsContextId) throws PhoenixException
    {
        long now = System.currentTimeMillis();
        ObjectId userId = (req == null? null : req.getUserId());

        if (wbsContextId != null)
        {
            /*
             * Assert if the validation conditions are good to
             * go ahead with the deletion
             */
            assertCanDeleteObjects(req, objName, rowIds, wbsContextId);
        }
        else
        {
            boolean isLocked = SecurityHelper2.isLockedForObjects(req,
                                                                  objName,
                                                                  rowIds);
            if (isLocked)
            {
                Locale locale = new Locale(req.getLanguage(),
                                           req.getCountry(),
                                           req.getVariant());
                StringLocalizer strLoc =
                                StringLocalizerFactory.getStringLocalizer(locale);
                String msg = strLoc.getFormattedLocalString(
                                "err.cantdeleteprojlocked", new String[] {objName});
                throw new ProjectLockedException(msg);
            }
        }
        // throw an error if we're trying to delete an
        // associated UDF w/o deleting the step.
        if (objName.equals("UserDefinedFieldType"))
        {
            validateUdfTypesDeletable(req, rowIds);
        }
        if (userId != null)
        {
            SecurityHelper2.checkDeleteAccess(req, objName, rowIds, wbsContextId);
            PTransaction ptran =
                PTransactionFactory.createPTransaction(req, false, false);

            int ret = ServerDAOFactory.getInstance().
                getDAO(ServerBOManifest.getBOClassForName(objName)).
                delete(ptran, rowIds, newId);

            long then = System.currentTimeMillis();
            PerfManager.getPM().
                addMeasurement(objName, "deleteObjects", (then - now));

            return ret;
        }
        else
            throw new BoSecurityException("NULL user id used in " +
                                          "ReqMgr.deleteObjectsWithWbsContext");
    }

    /**
     * Performs ReqMgr.createObjects with a null WbsContextId.
     *
     * @param req the request
     * @param objName the name of the objects to be created
     * @param prmRowSet the data of the objects to be created
     * @return an array of ObjectId identifiers of the objects
     * that were created
     * @throws PhoenixException exception if there were errors
     */
    public ObjectId[] createObjects(PRequest req,
                                    String objName,
                                    PrmRowSet prmRowSet) throws PhoenixException
    {
        return createObjectsWithWbsContext(req,
                                           objName,
                                           prmRowSet,
                                           null);
    }

    /**
     * Performs ReqMgr.createObject (singular) with a null
     * WbsContextId.
     *
     * @param req the request
     * @param objName the name of the objects to be created
     * @param prmRowSet the data of the objects to be created
     * @return an ObjectId identifier of the objects
     * that were created
     * @throws PhoenixException exception if there were errors
     */
    public ObjectId createObject(PRequest req, String objName, PrmRowSet prmRowSet)
                                                 throws PhoenixException
    {
      return createObjectWithWbsContext(req, objName, prmRowSet, null);

    }

    /**
     * Performs ReqMgr.createObjectWithWbsContext with bypass
     * security flag on.
     *
     * @param req the request
     * @param objName the name of the objects to be created
     * @param prmRowSet the data of the objects to be created
     * @param wbsContextId the wbs context under which this operation
     * is being performed
     * @return an ObjectId identifier of the object that was created
     * @throws PhoenixException exception if there were errors
     */
    public ObjectId createObjectWithWbsContextByPassSecurity(
                                       PRequest req,
                                       String objName,
                                       PrmRowSet prmRowSet,
                                       ObjectId wbsContextId)
                                throws PhoenixException
    {
        boolean byPassSecurity = true;
        return createObjectWithWbsContext(req, objName, prmRowSet, wbsContextId, byPassSecurity);
    }

    /**
     * Performs ReqMgr.createObjectWithWbsContext with
     * security flag determined by the object being created
     * and the preference (REQUEST_OPTIONS) on the request;
     *
     * @param req the request
     * @param objName the name of the objects to be created
     * @param prmRowSet the data of the objects to be created
     * @param wbsContextId the wbs context under which this
     * operation is being performed
     * @return an ObjectId identifier of the object that was created
     * @throws PhoenixException exception if there were errors
     */
    public ObjectId createObjectWithWbsContext(PRequest req,
                                               String objName,
                                               PrmRowSet prmRowSet,
                                               ObjectId wbsContextId)
                                 throws PhoenixException
    {
        boolean byPassSecurity = false;
        PRequestOptions opt = req.getRequestOptions();
        if (opt != null)
        {
          byPassSecurity = objName.equals(opt.getOption(
              PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_CREATE));
        }
        return createObjectWithWbsContext(req, objName, prmRowSet, wbsContextId, byPassSecurity);
    }

    /**
     * Performs ReqMgr.createObjectWithWbsContext with
     * security flag determined by the object being created
     * and the preference (REQUEST_OPTIONS) on the request;
     *
     * @param req the request
     * @param objName the name of the objects to be created
     * @param prmRowSet the data of the objects to be created
     * @param wbsContextId the wbs context under which this
     * operation is being performed
     * @param bByPassSecurity the flag that determines if the
     * security check should be bypassed or not.
     * @return an ObjectId identifier of the object that was created
     * @throws PhoenixException exception if there were errors
     */
    public ObjectId createObjectWithWbsContext(PRequest req,
                                               String objName,
                                               PrmRowSet prmRowSet,
                                               ObjectId wbsContextId,
                                               boolean bByPassSecurity)
                                 throws PhoenixException
    {
        ObjectId userId = (req == null? null : req.getUserId());
        long now = System.currentTimeMillis();

        if (!objName.equals(ProjwbsDef.PROJWBS_BO_NAME))
        {
            if (objName.equals(ActivityCodeTypeDef.ACTIVITYCODETYPE_BO_NAME)
                    && prmRowSet.columnExists(
                        ActivityCodeTypeDef.FLD_ActivityCodeTypeScope))
            {
                try
                {
                    ActivityCodeTypeScope scope =
                        ActivityCodeTypeScope.getActivityCodeTypeScope(
                            prmRowSet.getString(
                                ActivityCodeTypeDef.FLD_ActivityCodeTypeScope));

                    if (scope != ActivityCodeTypeScope.GLOBAL)
                    {
                        boolean lockedForProject =
                            SecurityHelper2.getWbsShareStatus(req, objName,
                                (ObjectId)null, wbsContextId);

                        if (lockedForProject)
                        {
                            Locale locale =
                                new Locale(req.getLanguage(),
                                           req.getCountry(),
                                           req.getVariant());

                            StringLocalizer strLoc =
                                StringLocalizerFactory.getStringLocalizer(locale);

                            String msg = strLoc.getFormattedLocalString(
                                            "err.cantcreateprojlocked",
                                            new String[] { objName});

                            throw new ProjectLockedException(msg);
                        }
                    }
                }
                catch (PrmRowSetException ex)
                {
                    throw new PhoenixException(ex.getMessage(), ex);
                }
            }
            else
            {
                boolean lockedForProject =
                    SecurityHelper2.getWbsShareStatus(req, objName,
                        (ObjectId)null, wbsContextId);

                if (lockedForProject)
                {
                    Locale locale =
                        new Locale(req.getLanguage(),
                                   req.getCountry(),
                                   req.getVariant());

                    StringLocalizer strLoc =
                        StringLocalizerFactory.getStringLocalizer(locale);

                    String msg = strLoc.getFormattedLocalString(
                                    "err.cantcreateprojlocked",
                                    new String[] { objName});

                    throw new ProjectLockedException(msg);
                }
            }
        }
        if (!bByPassSecurity)
        {
          if (userId == null)
              throw new BoSecurityException("NULL user id used in ReqMgr.createObject");
          /* Apply table access security */
          SecurityHelper2.checkAccess(req, objName, prmRowSet, wbsContextId);
        }

        // create a BO def, to find out more about the values in the PrmRowSet
        BitSet setFields = new BitSet();
        BusinessObjectDef boDef = BODefFactory.getBODef(objName);

        // Import any UDFs that we found in the RowSet.
        boDef.importUDFFieldDefs(prmRowSet.getUDFFieldDefs());

        try
        {
            // remove any columns which are null and make a list of
            // those columns which are not
            ResultSetMetaData rsmd  = prmRowSet.getMetaData();
            int columnCount         = rsmd.getColumnCount();

            // walk the columns backwards, since columns are removed on the way
            for (int iCol = columnCount; iCol >= 1; iCol--)
            {
                if (prmRowSet.getObject(iCol) == null)
                {
                    // remove the column from the rowset
                    prmRowSet.removeColumn(iCol);
                }
                else
                {
                    // add the built in and UDF field
                    int iField = boDef.getFieldId(rsmd.getColumnName(iCol).replace(':','_'));
                    setFields.set(iField);
                }
            }
        }
        catch (Exception e)
        {
            throw new BoSecurityException("createObjectWithWbsContext:" + e.getMessage(),
                                          e);
        }

        BusinessObject bo = ServerBOCreator.createBusinessObject(ServerBOManifest.getBOClassForName(objName),
                                  null,
                                  prmRowSet, setFields);

        // Default create transaction:
        PTransaction createTransaction =
            PTransactionFactory.createPTransaction(req,false,false);

        // See if USE_LONG_RUNNING_TRANSACTION is requested:
        if ((req.getRequestOptions() != null) &&
            (req.getRequestOptions().getOption(PRequestOptionItem.USE_LONG_RUNNING_TRANSACTION) != null))
        {
            // use long running transaction
            createTransaction = PTransactionFactory.createPTransaction(req, true, false);
        }

        ServerDAOFactory.getInstance().
            getDAO(ServerBOManifest.getBOClassForName(objName)).
            create(createTransaction, bo);
        long then = System.currentTimeMillis();
        PerfManager.getPM().addMeasurement(objName, "createObject", (then - now));

        // Flush the roots cache
        if (objName.equals(ResourceDef.RESOURCE_BO_NAME))
        {
            if (userId != null)
            {
                removeRootResourceNodesCache(req.getDBID(), userId.toString());
            }
        }
        return bo.getObjectId();
    }

    /**
     * Performs ReqMgr.createObjectsWithWbsContext with the WbsContextId
     *
     * @param req the request
     * @param objName the name of the objects to be created
     * @param prmRowSet the data of the objects to be created
     * @param wbsContextId the wbs context under which this
     * operation is being performed
     * @return an ObjectId array of identifiers of the objects created
     */
    public ObjectId[] createObjectsWithWbsContext(PRequest req,
                                    String objName,
                                    PrmRowSet prmRowSet,
                                    ObjectId wbsContextId) throws PhoenixException
    {
        ObjectId userId = req.getUserId();
        long now = System.currentTimeMillis();
        ObjectId[] objIds = null;
        //get localize string
        Locale locale = new Locale(req.getLanguage(),
                                   req.getCountry(),
                                   req.getVariant());

        StringLocalizer strLoc =
            StringLocalizerFactory.getStringLocalizer(locale);

        if (wbsContextId != null)
        {
            if (!objName.equals(ProjwbsDef.PROJWBS_BO_NAME))
            {
                boolean lockedForProject =
                    SecurityHelper2.getWbsShareStatus(req, objName,
                           (ObjectId)null, wbsContextId);
                if (lockedForProject)
                {
                    String msg = strLoc.getFormattedLocalString(
                                    "err.cantcreateprojlocked",
                                    new String[] { objName });
                    throw new ProjectLockedException(msg);
                }
            }
        }
        else
        {
            boolean hasProjectLockedForAny =
                SecurityHelper2.hasAccessForRowSet(req, objName, prmRowSet);

            if (hasProjectLockedForAny)
            {
                String msg = strLoc.getFormattedLocalString(
                                "err.cantcreateprojlocked",
                                new String[] { objName });
                throw new ProjectLockedException(msg);
            }
        }

        if (userId != null)
        {
            /* Apply table access security */
            SecurityHelper2.checkAccess(req, objName, prmRowSet, wbsContextId);

            BusinessObjectDef boDef = BODefFactory.getBODef(objName);
            CreateEngine createEngine =
              BOEngineFactory.createCreateEngine(PTransactionFactory.createPTransaction(req, false, false),
                                                 boDef);

            objIds = createEngine.createBatch(PTransactionFactory.createPTransaction(req,false,false),
                                              objName,
                                              prmRowSet);

            long then = System.currentTimeMillis();
            PerfManager.getPM().addMeasurement(objName, "createObject", (then - now));

            // Flush the roots cache
            if (objName.equals(ResourceDef.RESOURCE_BO_NAME))
            {
                removeRootResourceNodesCache(req.getDBID(), userId.toString());
            }

            return objIds;
        }
        else
        {
            throw new BoSecurityException("NULL user id used in ReqMgr.createObject");
        }
    }

    /**
     * Performs server side BO query.
     *
     * @param req the request
     * @param objName the name of the objects being queried
     * @param fields the filelds to be queried
     * @param filter the Query Language where clause
     * @return an PrmRowSet identifier of the rowset
     */
    public PrmRowSet getObjects(PRequest req, String objName,String fields, String filter) throws PhoenixException
    {
        PrmRowSet rows;
        long now = System.currentTimeMillis();

        ObjectId userId = req.getUserId();
        String sOverrideObjName = "";
        DeterminismState state = new DeterminismState();
        boolean assignmentSummarySecurityEnabled = true;
        String resFilter = "";
        boolean bSecurityBypassed = false;


        PRequestOptions reqOptions = req.getRequestOptions();
        if (reqOptions != null)
        {
            Object obj = reqOptions.getOption(PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_LOAD);
            if ((obj != null) && (obj instanceof String))
            {
                sOverrideObjName = (String) obj;
            }
            // match making of the importer bypasses security entirely
            obj = reqOptions.getOption(PRequestOptionItem.IMPORTER_MATCH_MAKING);
            if (obj != null)
            {
                bSecurityBypassed = true;
            }
        }
        // Verify the user ID
        if (userId == null)
            throw new BoSecurityException("Called getObjects with a null user ID");

        //
        // mapping the fields of the BusinessObjectDef that we are to fetch
        // to the fields to be fetched on the database
        //
        if (objName.equals(ProjwbsDef.PROJWBS_BO_NAME))
        {
          if ((!sOverrideObjName.equalsIgnoreCase(ProjwbsDef.PROJWBS_BO_NAME))&&
               (!bSecurityBypassed))
          {
              filter = SecurityHelper2.applySecurityToFilter(req, filter, state);
          }
          if (state.getState() == 2)
          {
            // query shall always be empty
            return null;
          }
          fields = fields + ",WbsId";
          fields = fields + ",ProjwbsType";

        }
        else if (objName.equals(DependencyDef.DEPENDENCY_BO_NAME))
        {
          fields = fields + ",PredecessorProjectId";

          // Keep only relationships whose ends are both original or
          // both copied into the same project.
          StringBuilder sbFilter = new StringBuilder(32);

          if ((filter != null) && (filter.length() != 0))
          {
            sbFilter.append('(');
            sbFilter.append(filter);
            sbFilter.append(") AND ");
          }

          sbFilter.append("(((SuccessorProjectOriginalId IS NULL) AND (PredecessorProjectOriginalId IS NULL))");
          sbFilter.append("OR ((SuccessorProjectOriginalId IS NOT NULL) AND (PredecessorProjectOriginalId IS NOT NULL) AND (SuccessorProjectId = PredecessorProjectId)))");

          filter = sbFilter.toString();
        }
        else if ((objName.equals(ActivityDef.ACTIVITY_BO_NAME)) ||
                 (objName.equals(AssignmentDef.ASSIGNMENT_BO_NAME)) ||
                 (objName.equals(ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME)))
        {
          // map the WbsId for the security filtering
          fields = fields + ",WbsId";
        }
        else if (objName.equals(SpwDef.SPW_BO_NAME))
        {
          // map WorkspaceId and WbsId for the security filtering
          fields = fields + ",WorkspaceId,WbsId";
        }
        else if (objName.equals(AssignmentSummaryDef.ASSIGNMENTSUMMARY_BO_NAME))
        {
            // allow clients to turn off the security check
            if (reqOptions != null)
            {
                Boolean val = (Boolean)
                  reqOptions.getOption(PRequestOptionItem.KEEP_ASSIGNMENT_SUMMARY_SECURITY_CHECK);

                if (val != null)
                {
                    assignmentSummarySecurityEnabled = val.booleanValue();
                }
            }

            if (assignmentSummarySecurityEnabled)
            {
                fields = fields + ",ProjectWbsId";
            }
        }
        // Security for codes and User Defined Fields
        else if (objName.equals(ActivityCodeTypeDef.ACTIVITYCODETYPE_BO_NAME) ||
                 objName.equals(ActivityCodeDef.ACTIVITYCODE_BO_NAME) ||
                 objName.equals(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME) ||
                 objName.equals(ProjectCodeTypeDef.PROJECTCODETYPE_BO_NAME) ||
                 objName.equals(ProjectCodeDef.PROJECTCODE_BO_NAME) ||
                 objName.equals(ProjectProjectCodeDef.PROJECTPROJECTCODE_BO_NAME) ||
                 objName.equals(ResourceCodeTypeDef.RESOURCECODETYPE_BO_NAME) ||
                 objName.equals(ResourceCodeDef.RESOURCECODE_BO_NAME) ||
                 objName.equals(ResourceResourceCodeDef.RESOURCERESOURCECODE_BO_NAME) ||
                 objName.equals(UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_BO_NAME) ||
                 objName.equals(UserDefinedCodeDef.USERDEFINEDCODE_BO_NAME) ||
                 objName.equals(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_BO_NAME) )
        {
            if (!sOverrideObjName.equalsIgnoreCase(objName) && (!bSecurityBypassed))
            {
                filter = SecurityHelper2.addSecureCodeFilter(req, filter);
            }

            // for UDF, get the UDF type info for debtermine secure UDF
            if (objName.equals(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_BO_NAME) &&
                !SecurityHelper2.isSuperUser(req) )
            {
                fields = fields + ",UDFDataType";
            }

            if (objName.equals(ResourceResourceCodeDef.RESOURCERESOURCECODE_BO_NAME))
            {
                sOverrideObjName = "";
                if (reqOptions != null)
                {
                    Object obj = reqOptions.getOption(PRequestOptionItem.RESOURCERESOURCECODE_BYPASS_RESOURCE_SECURITY_ONLOAD);
                    if ((obj != null) && (obj instanceof String))
                    {
                        sOverrideObjName = (String) obj;
                    }
                }
                if (!objName.equalsIgnoreCase(sOverrideObjName) && (!bSecurityBypassed))
                {
                    Integer filterType = null;
                    int[] currentProjectIds = null;
                    if (reqOptions != null)
                    {
                        currentProjectIds = (int[])
                          reqOptions.getOption(PRequestOptionItem.RESOURCE_CURRENT_PROJECTS);

                        if (currentProjectIds != null)
                        {
                            resFilter = SecurityHelper2.buildResourceFilterForProjects(currentProjectIds, true);
                        }
                        else
                        {
                            Integer usessionId = (Integer) reqOptions.getOption(PRequestOptionItem.RESOURCE_CURRENT_PROJECTS_PROJSHAR);
                            if (usessionId != null)
                            {
                                resFilter = SecurityHelper2.buildResourceFilterForSession(usessionId, true);
                            }
                        }

                        filterType = (Integer) reqOptions.getOption(PRequestOptionItem.RESOURCE_SECURITY_FILTER_TYPE);
                    }
                    filter = SecurityHelper2.buildResourceFilter(req, filterType, filter, resFilter, true);
                }
            }
            else if (objName.equals(ActivityCodeTypeDef.ACTIVITYCODETYPE_BO_NAME) ||
                     objName.equals(ActivityCodeDef.ACTIVITYCODE_BO_NAME))
            {
                fields = fields + ",ProjectId,ActivityCodeTypeScope";

                // replace "EPSDescendentOf = <wbsId>" with a condition on the
                // projects below that EPS node
                int epsDescendentOfIndex = filter.indexOf("EPSDescendentOf");
                if (epsDescendentOfIndex >= 0)
                {
                    int fieldNameLength = 15;
                    int i;
                    for (i = epsDescendentOfIndex + fieldNameLength; i < filter.length()
                            && (Character.isSpaceChar(filter.charAt(i)) || filter.charAt(i) == '='); i++)
                    {
                    }
                    int wbsIdStart = i;
                    for (; i < filter.length() && Character.isDigit(filter.charAt(i)); i++)
                    {
                    }
                    int wbsIdEnd = i;
                    if (wbsIdEnd > wbsIdStart)
                    {
                        WbsHierarchyCache wbsHierCache = ServerWbsHierCache.getInstance(req.getDBID());
                        filter = filter.substring(0, epsDescendentOfIndex) + "( ProjectId IN ("
                                + wbsHierCache.getParentProjectIdPath(req, filter.substring(wbsIdStart, wbsIdEnd))
                                + " ) AND ActivityCodeTypeScope = '" + ActivityCodeTypeScope.EPS.toString()
                                + "')" + filter.substring(wbsIdEnd, filter.length());
                    }
                }
            }
            else if (objName.equals(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME))
            {
                fields = fields + ",ProjectId";
            }
        }
        else if (objName.equals(ResourceDef.RESOURCE_BO_NAME)
             || objName.equals(ResourceRoleDef.RESOURCEROLE_BO_NAME)
             || objName.equals(ResourceResourcePortfolioDef.RESOURCERESOURCEPORTFOLIO_BO_NAME)
             || (objName.equals(ResourceRateDef.RESOURCERATE_BO_NAME) && (isApiRequest(req))))
        {
            // Build ResourceFilter
            boolean bBypassSecurity = bSecurityBypassed;

            // current user project ids
            int[] currentProjectIds = null;

            // usession id for this request
            Integer usessionId = null;

            // the level of the resource filter
            Integer filterType = null;

            sOverrideObjName = "";
            if (reqOptions != null && !bSecurityBypassed)
            {
                Object obj = reqOptions.getOption(PRequestOptionItem.BYPASS_RESOURCE_SECURITY_ONLOAD);
                if ((obj != null) && (obj instanceof String))
                {
                    sOverrideObjName = (String) obj;
                }
                bBypassSecurity = objName.equalsIgnoreCase(sOverrideObjName);

                // Obtain the current opened projects wbs ids from request options.
                if (!bBypassSecurity)
                {
                    currentProjectIds = (int[])
                      reqOptions.getOption(PRequestOptionItem.RESOURCE_CURRENT_PROJECTS);

                    if (currentProjectIds != null)
                    {
                        resFilter = SecurityHelper2.buildResourceFilterForProjects(currentProjectIds, true);
                    }
                    else
                    {
                        usessionId = (Integer) reqOptions.getOption(PRequestOptionItem.RESOURCE_CURRENT_PROJECTS_PROJSHAR);
                        if (usessionId != null)
                        {
                            resFilter = SecurityHelper2.buildResourceFilterForSession(usessionId, true);
                        }
                    }

                    filterType = (Integer) reqOptions.getOption(PRequestOptionItem.RESOURCE_SECURITY_FILTER_TYPE);
                }
            }

            if (!bBypassSecurity)
            {
                filter = SecurityHelper2.buildResourceFilter(req,filterType, filter, resFilter, true);
            }
        } // end check for resource
        else if (objName.equals(ResourceSecurityDef.RESOURCESECURITY_BO_NAME) && isApiRequest(req))
        {
            filter = SecurityHelper2.buildResourceFilter(req,
                                                         PRequestOptionItem.RSRC_FILTER_PROJECT_RSRC_OR_USER_RSRC,
                                                         filter, "", true);
        }
        else if (SecurityHelper2.isProjectScopedBo(objName))
        {
          BusinessObjectDef boDef = BODefFactory.getBODef(objName);
          if (boDef != null)
          {
            int idWbsId = boDef.safeGetFieldId("WbsId");

            // the special case for resource hour manages the WBS -
            // we must treat it special
            if (objName.equals(ResourceHourDef.RESOURCEHOUR_BO_NAME))
            {
              idWbsId = -1;   // insure the algorithm follows the same routine as null
            }

            if (idWbsId >= 0)
            {
              fields = fields + ",WbsId";
            }
            if (idWbsId < 0)
            {
              int idProjectWbsId = boDef.safeGetFieldId("ProjectWbsId");
              if (idProjectWbsId >= 0)
              {
                fields = fields + ",ProjectWbsId";
              }
              else
              {
                int idProjectId = boDef.safeGetFieldId("ProjectId");
                if (idProjectId >= 0)
                {
                  fields = fields + ",ProjectId";
                }
              }
            }
          }
        }


        PrmRowSet result = ObjectCacheRouter.fetchCached(req, objName, fields, filter);
        if (result != null)
        {
          rows = result;
        }
        else
        {
          rows = (ServerDAOFactory.getInstance().
                    getDAO(ServerBOManifest.getBOClassForName(objName)).
                    loadPrmRowSet(PTransactionFactory.createPTransaction(req,false,false), fields, filter));
        }

        //
        // Filter the results for
        // projwbs table based on wbsId
        //
        if (objName.equals(ProjwbsDef.PROJWBS_BO_NAME)
            && state.getState() == 1
            && (!bSecurityBypassed))
        {
          // apply post filter
          SecurityHelper2.filterRowSet(rows,req,objName);
        }
        if(!objName.equals(ProjwbsDef.PROJWBS_BO_NAME)
                && SecurityHelper2.isProjectScopedBo(objName)
                && (!sOverrideObjName.equalsIgnoreCase(objName))
                && (!bSecurityBypassed))
        {
          SecurityHelper2.filterRowSet(rows, req, objName);
        }
        //
        // filter all project records the user doesn't have VIEW privileges on.
        //
        if (objName.equals(ProjectPortfolioDef.PROJECTPORTFOLIO_BO_NAME)
            && (!bSecurityBypassed))
        {
          SecurityHelper2.filterProjectList(rows, req);
        }

        if (!bSecurityBypassed)
            filterRowSetSecurity(req, rows, objName, userId, assignmentSummarySecurityEnabled);
        long then = System.currentTimeMillis();
        //
        // Loading values from DAO
        //
        PerfManager.getPM().addMeasurement(objName, "getObjects1", (then - now));

        return rows;
    }

    /**
     * Checks if a user can see an object.
     * @param req the request
     * @return true if they have access, else false
     * @throws PhoenixException exception if there were errors
     */
    public boolean canUserSeeObject(PRequest req, String objectName, String wbsId, String pk)
                                    throws PhoenixException
    {
        return(SecurityHelper2.canUserAccessObject(req, objectName, wbsId, pk));
    }

    private void filterRowSetSecurity(
        PRequest request,
        PrmRowSet rowSet,
        String objName,
        ObjectId userId,
        boolean assignmentSummarySecurityEnabled)
    {
        if (SecurityHelper2.isSuperUser(request))
            return;

        try
        {
            if (objName.equals(ProjwbsDef.PROJWBS_BO_NAME) &&
                SecurityHelper2.hasProjwbsFinancialColumns(rowSet))
            {
                boolean bypass = false;
                PRequestOptions reqOpt = request.getRequestOptions();
                if (reqOpt != null)
                {
                  Object option = reqOpt.
                      getOption(PRequestOptionItem.BYPASS_FINANCIAL_COLS_SECURITY_CHECK);
                  if (option != null && option instanceof Boolean)
                  {
                    bypass = ( (Boolean) option).booleanValue();
                  }
                }

                if(!bypass)
                  SecurityHelper2.clearProjwbsFinancials(request, userId, rowSet);
            }
            else if (objName.equals(ActivityDef.ACTIVITY_BO_NAME) &&
                     SecurityHelper2.hasActivityFinancialColumns(rowSet))
            {
                SecurityHelper2.clearActivityFinancials(request, userId, rowSet);
            }
            else if (objName.equals(AssignmentDef.ASSIGNMENT_BO_NAME))
            {
                if (SecurityHelper2.hasAssignmentFinancialColumns(rowSet))
                    SecurityHelper2.clearAssignmentFinancials(request, userId, rowSet);

                if (!(new PrivilegeHdlr().userHasGlobalPriv(request,
                    "108")))
                    SecurityHelper2.filterResourceRateColumns(request,
                        userId, rowSet);
            }
            else if (objName.equals(ResourceRoleDef.RESOURCEROLE_BO_NAME))
            {
                if (!(new PrivilegeHdlr().userHasGlobalPriv(request,
                    "108")))
                    SecurityHelper2.filterActivityPeriodActualColumns(request,
                        userId, rowSet);
            }
            else if (objName.equals(AssignmentSummaryDef.ASSIGNMENTSUMMARY_BO_NAME) && assignmentSummarySecurityEnabled &&
                     SecurityHelper2.hasProjectWbsFinancialColumns(rowSet))
            {
                SecurityHelper2.clearProjectWbsFinancials(request, userId, rowSet);
            }
            else if (objName.equals(ResourceDef.RESOURCE_BO_NAME))
            {
                SecurityHelper2.clearResourceFinancials(request, userId, rowSet);
            }
            else if (objName.equals(RolesDef.ROLES_BO_NAME))
            {
                SecurityHelper2.clearProjectRoleSpreads(request, userId, rowSet);
            }
            else if (objName.equals(ResourceRateDef.RESOURCERATE_BO_NAME) ||
                     objName.equals(RoleRateDef.ROLERATE_BO_NAME))
            {
                SecurityHelper2.clearRateFinancials(request, userId, rowSet);
            }
            else if (objName.equals(ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME) &&
                     SecurityHelper2.hasActivityExpenseFinancialColumns(rowSet))
            {
                SecurityHelper2.clearActivityExpenseFinancials(request, userId, rowSet);
            }
            // Remove project funding financial columns.
            else if (objName.equals(ProjectFundingDef.PROJECTFUNDING_BO_NAME))
            {
               boolean bypass = false;
               PRequestOptions reqOpt = request.getRequestOptions();
               if (reqOpt != null)
               {
                 Object option = reqOpt.
                     getOption(PRequestOptionItem.BYPASS_FINANCIAL_COLS_SECURITY_CHECK);
                 if (option != null && option instanceof Boolean)
                 {
                   bypass = ( (Boolean) option).booleanValue();
                 }
               }

               if(!bypass)
                 SecurityHelper2.clearWbsLinkedFinancials(request, userId, rowSet);
            }
            else if(objName.equals(ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_BO_NAME))
            {
              SecurityHelper2.clearBudgetFinancials(request, userId, rowSet);
            }
            else if(objName.equals(AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_BO_NAME))
            {
              SecurityHelper2.clearSpendingFinancials(request, userId, rowSet);
            }
            else if (isApiRequest(request))
            {
              if (objName.equals(WbsBudgetDef.WBSBUDGET_BO_NAME))
              {
                // add column filtering for the WbsBudget BO
                SecurityHelper2.filterWbsBudgetColumns(request, userId, rowSet);
              }
              else if(objName.equals(BudgetChangeLogDef.BUDGETCHANGELOG_BO_NAME))
              {
                SecurityHelper2.filterBudgetChangeLogColumns(request, userId, rowSet);
              }
              else if (objName.equals(ProjectRiskDef.PROJECTRISK_BO_NAME))
              {
                SecurityHelper2.filterProjectRiskColumns(request, userId, rowSet);
              }
              else if (objName.equals(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_BO_NAME))
              {
                SecurityHelper2.clearUdfCostValues(request, userId, rowSet);
              }
              BusinessObjectDef boDef = BODefFactory.getBODef(objName);
              if( (boDef != null) && (boDef.getCanHaveUDF()))
                SecurityHelper2.clearUdfFinancials(request, userId, objName, rowSet);
            }
            else
            {
                SecurityHelper2.clearUdfFinancials(request, userId, objName, rowSet);
            }
        }
        catch (Exception e)
        {
            LogMgrRegistry.getLogger2(ReqMgr.class).error("Error filtering financials:", e);
        }
    }

    /**
     * Performs GroupingConfig on server side. This is used for grouping query.
     *
     * @param req the request
     * @param gsDef the grouping config definition
     * @return an PrmRowSet identifier of the rowset
     */
    public PrmRowSet[] getGroups(PRequest req, GroupingConfig gsDef, GroupInfo[] groupInfo) throws PhoenixException
    {
      PTransaction ptran = PTransactionFactory.createPTransaction(req,false,false);
      PrmRowSet[] rows =
        (ServerDAOFactory.getInstance().
         getDAO(ServerBOManifest.getBOClassForName(gsDef.getDisplayField())).
         loadGroupedPrmRowSet(ptran, gsDef, groupInfo));

         for (int i = 0; i < rows.length; i++)
         {
            filterRowSetSecurity(req, rows[i], gsDef.getDisplayField(), req.getUserId(), true);
         }
      return rows;
    }

    public PrmRowSet getGroupedObjects(PRequest req, GroupingConfig gsDef) throws PhoenixException
    {
      PTransaction ptran = PTransactionFactory.createPTransaction(req,false,false);

      String objName = gsDef.getDisplayField();
      PrmRowSet prs =
          (ServerDAOFactory.getInstance().
           getDAO(ServerBOManifest.getBOClassForName(objName)).
           loadGroupedObjectsPrmRowSet(ptran, gsDef));

      filterRowSetSecurity(req, prs, objName, req.getUserId(), true);

      if (ProjwbsDef.PROJWBS_BO_NAME.equals(objName)) {
        SecurityHelper2.filterRowSet(prs,req,objName);
      }

      return prs;
    }


    public PrmRowSet getRollup(PRequest req,
                               String objName,
                               String fields,
                               String bandByFieldName,
                               Object bandByFieldValue,
                               String filter,
                               Boolean recurveRollup) throws PhoenixException
    {
        boolean bRecurveRollup = true;
        PTransaction ptran =
            PTransactionFactory.createPTransaction(req,false,false);
        if (recurveRollup != null)
            bRecurveRollup = recurveRollup.booleanValue();

        return (ServerDAOFactory.getInstance().
                    getDAO(ServerBOManifest.getBOClassForName(objName)).
                    loadRollupPrmRowSet(ptran,
                                        fields,
                                        bandByFieldName,
                                        bandByFieldValue,
                                        filter,
                                        bRecurveRollup));
    }

    /**
     * Copies a project from one location to another location.
     * @param request The request of the current user.
     * @param projId The id of the project to copy
     * @param copyToId The id of the parent node of the copy
     * @param options a string containing the options on how to copy the project
     * @return The id of the new project.
     */
    public int copyProject(PRequest request,
                           ObjectId projId,
                           ObjectId copyToId,
                           String options) throws PhoenixException
    {
        int result;
        boolean asBaseline = options.charAt(18) == '1';
        PTransaction transaction = PTransactionFactory.createPTransaction(request,true,false);

        if (asBaseline)
        {
          BaselineProjectBusinessRules.assertProjectCanBeCopiedAsBaseline(transaction, projId);
        }
        else
        {
        	BaselineProjectBusinessRules.assertProjectCanBeCopied(transaction, projId, copyToId);
        }


        LDBEngine engine = BOEngineFactory.createLDBEngine(transaction);

        // get the current user session id for the copy
        int sessionId = getUserSessionId(request, engine);

        // Check if Reflect is requested.
        if (options.length() >= 27 && options.charAt(26) == '1')
        {
            result = engine.copyProject(projId, copyToId, options, sessionId);
            try
            {
                engine.leaseConnection(false); //Lease the connection.
                //Get the WBS ID of the new project copy.
                PrmRowSet rowSet = engine.executeSelect(
                            "select wbs_id, wbs_name" +
                            " from projwbs where proj_node_flag = 'Y'" +
                            " and proj_id = " + result);
                if (rowSet.next())
                {
                    PreparedStatement ps = engine.prepareStatement(
                                    "update project set source_proj_id = ?" +
                                    " where proj_id = ?");
                    ps.setInt(1, projId.getPrimaryKeyValue());
                    ps.setInt(2, result);
                    ps.execute();
                    ps = engine.prepareStatement(
                            "update projwbs set status_code = 'WS_Whatif', wbs_name = ?" +
                            " where wbs_id = ?");
                    ps.setString(1, rowSet.getString(2) + " Reflection");
                    ps.setInt(2, rowSet.getInt(1));
                    ps.execute();
                }
            }
            catch(Exception x)
            {
                throw new PhoenixException(x.getMessage(), x);
            }
            finally
            {
                engine.releaseConnection(); // release connection
            }
        }
        else
            result = engine.copyProject(projId, copyToId, options, sessionId);

        return result;
    }

    /**
     * Flush the wbs cache
     *
     * @param dbID
     */
    public WbsHierCacheData flushWbsHierarchyCache(String dbID)
    {
        ServerWbsHierCache.resetCache(dbID);

        return ServerWbsHierCache.getCacheData(dbID);
    }

    /**
     * Performs the wbsShareStatus check no the wbsid
     * @param req, request
     * @param wbsId, the wbs id input
     */
    public AccessFlags getWbsShareStatus(PRequest req, ObjectId wbsId) throws PhoenixException
    {
         //access flags
        return SecurityHelper2.getOwningWbsShareStatus(req,ProjwbsDef.PROJWBS_BO_NAME,wbsId,null);
    }

    public boolean isWbsLocked(PRequest req,ObjectId wbsId) throws PhoenixException
    {
        return SecurityHelper2.getWbsShareStatus(req,ProjwbsDef.PROJWBS_BO_NAME, wbsId, null);
    }

    /**
     * To determine if the wbs id passed in is an MSP managed locked proj
     *
     * @param req, PRequest
     * @param wbsId, wbsId
     * @return the status wether the wbs passed is msp locked or not
     */
    public boolean isWbsMSPManaged(PRequest req,ObjectId wbsId) throws PhoenixException
    {
        return SecurityHelper2.isOwningWbsMspManagedLocked(req, ProjwbsDef.PROJWBS_BO_NAME, wbsId, null);
    }

    /**
     * Check for projects (given as proj_id, generally from user's ds sys prefs project ids
     * locked covers all projects owned by another session
     * @param req
     * @param strProjId Project id to check
     */
    public boolean isProjectLocked(PRequest req, String strProjId)
    {
        return SecurityHelper2.isProjectLocked(req,strProjId);
    }

    /**
     * Check for projects (given as proj_id, generally from user's ds sys prefs project ids
     * locked covers all projects owned by another session
     * @param req
     * @param strProjId Project id to check
     * @param includeCurrentSession <code>true</code> if we're to check for project locks against our
     *        user session.
     */
    public boolean isProjectLocked(PRequest req, String strProjId, boolean includeCurrentSession)
    {
        return SecurityHelper2.isProjectLocked(req,strProjId, includeCurrentSession);
    }

    /**
     * Check for projects (given as proj_id, generally from user's ds sys prefs project ids
     * locked covers all projects owned by another session
     * @param req
     * @param strProjId Project id to check
     * @param includeCurrentSession <code>true</code> if we're to check for project locks against our
     *        user session.
     * @param minimumLockLevel - the minimum lock level to check against
     * (recall UPDATE lock level is more restrictive than VIEW, and EXCLUSIVE
     * is more restrictive than UPDATE).
     */
    public boolean isProjectLocked(
        PRequest req,
        String strProjId,
        boolean includeCurrentSession,
        ProjectAccessLevel minimumLockLevel)
    {
        boolean isProjectLocked =
            SecurityHelper2.isProjectLocked(
                req, strProjId, includeCurrentSession, minimumLockLevel);
        return isProjectLocked;
    }

    /**
     * Get the timesheet nodes for a user
     * @param req
     * @param userId
     * @return
     */
    public Collection<String> getUserTimesheetNodes(PRequest req, String userId)
    {
        AbstractUserPrivsCache userPrivsCache =
            ServerUserPrivsCache.getServerUserPrivsCache(req.getDBID());
        return userPrivsCache.getUserTimesheetNodes(req, userId);
    }

    /**
     * Get the timesheet approval nodes for a user
     * @param req
     * @param userId
     * @return
     */
    public Collection<String> getUserTimesheetApprovalNodes(PRequest req, String userId)
    {
        AbstractUserPrivsCache userPrivsCache =
            ServerUserPrivsCache.getServerUserPrivsCache(req.getDBID());
        return userPrivsCache.getUserTimesheetApprovalNodes(req, userId);
    }

    /**
     * Force modifying the datasources's timestamp.
     */
    public void forceTimestampChange(PRequest req)
    {
        SubSystemFacadeFactory.getSubSystemFacade(req.getDBID()).invokeListeners();
    }

    /**
     * See SpecialQueryHelper.markProjectAsOpened()
     */
    public int markProjectAsOpened(PRequest request,
                                   ObjectId wbsId,
                                   ObjectId currentUSessionId,
                                   ProjectAccessLevel accessLevel)
                             throws PhoenixException
    {
        return SpecialQueryHelper.markProjectAsOpened(request, wbsId,
                                                      currentUSessionId,
                                                      accessLevel);
    }

    /**
     * @param from
     * @param to
     * @param cc
     * @param bcc
     * @param subject
     * @param body
     */
    public void sendMail(Address from, Address[] to, Address[] cc, Address[] bcc,
            String subject, String body) throws PhoenixException
    {
        SystemFacadeFactory.getSystemFacade().addMessage(from, to, cc, bcc, subject, body);
    }

    public String getStringSetting(String setting)
    {
        return SystemFacadeFactory.getSystemFacade().getStringSetting(setting);
    }

    public String getStringSetting(String setting, String def)
    {
        return SystemFacadeFactory.getSystemFacade().getStringSetting(setting, def);
    }

    /**
     * Gets the next available keys for a specified field.
     * @param dbId The id of the datasource
     * @param field The field to get the next key for
     * @return The next key for the specified field.
     * @throws PhoenixException Thrown when a problem occurs getting the key for the field
   */
    public  String getNextKey(String dbId, String field) throws PhoenixException
    {
        return String.valueOf(SubSystemFacadeFactory.getSubSystemFacade(dbId).getNextKey(field));
    }

    /**
     * Method to check assignment of a user to various OBS nodes/projects/activities
     * @param req PRequest object representing the user who requested this check operation
     * @param dbId Datasource Id
     * @param user Name of the user whose assignment is being validated
     * @param validationObjId Object Id of the object being validated
     * @param projAssocOptions assignment validation options @see AbstractUserPrivsCache for more information about the values
     * @return boolean array in the order of the values passed in projAssocOptions
     */
    public boolean[] getUserProjectAssociation(PRequest req, String dbId,
        String user, String validationObjId, int[] projAssocOptions)
    {
        boolean retVals[] = null;
        if(projAssocOptions == null || projAssocOptions.length == 0)
        {
            return null;
        }

        AbstractUserPrivsCache userPrivsCache =
            ServerUserPrivsCache.getServerUserPrivsCache(dbId);

        retVals = new boolean[projAssocOptions.length];

        if(user == null || user.length()==0  || validationObjId == null
                || validationObjId.length() == 0)
        {
            return retVals;
        }

        for(int i=0; i< projAssocOptions.length;i++)
        {
            switch(projAssocOptions[i])
            {
                case 1: // OBS access
                    retVals[i] = userPrivsCache.userHasObsAccess(req, user, validationObjId);
                    break;

                case 2: // team member assignment
                    retVals[i] = userPrivsCache.isUserTeamMemberofWbs(req, user, validationObjId);
                    break;

                case 3: // owner assignment
                    retVals[i] = userPrivsCache.isUserOwnerOfWbs(req, user, validationObjId);
                    break;

                case 4: // invited
                    retVals[i] = userPrivsCache.isUserInvitedToWbs(req, user, validationObjId);
                    break;
            }
        }
        return retVals;
    }

    /**
     * Method to obtain user assignment to various Nodes/projects/Activities
     * @param req PRequest object representing the user who requested this check operation
     * @param dbId Datasource Id
     * @param user Name of the user whose assignment is being validated
     * @param projAssocOptions assignment validation options @see AbstractUserPrivsCache for more information about the values
     * @return Collection<String> containing list of all those projects/nodes/activities requested
     */
    public Collection<String> getUserAssociatedProjects(PRequest request,
         String dbId, String user, int[] projAssocOptions)
    {

        Collection<String> entries = null;

        if(projAssocOptions == null || projAssocOptions.length == 0)
        {
            return null;
        }

        AbstractUserPrivsCache userPrivsCache =
        ServerUserPrivsCache.getServerUserPrivsCache(dbId);

        for(int i=0; i< projAssocOptions.length;i++)
        {
            switch(projAssocOptions[i])
            {
                case 1: // OBS access
                    if(i == 0)
                        entries = userPrivsCache.getUserRootObsNodes(request, user);
                    else
                        entries.addAll(userPrivsCache.getUserRootObsNodes(request, user));
                    break;
                case 2: // team member assignment
                    if(i == 0)
                        entries = userPrivsCache.getUserTeamMemberofWbs(request, user);
                    else
                        entries.addAll(userPrivsCache.getUserTeamMemberofWbs(request, user));
                    break;

                case 3: // owner assignment
                    if( i==0)
                        entries = userPrivsCache.getUserOwnerOfWbs(request, user);
                    else
                        entries.addAll(userPrivsCache.getUserOwnerOfWbs(request, user));
                    break;

                case 4: // invited
                    if(i ==0)
                        entries = userPrivsCache.getUserInvitedToWbs(request, user);
                    else
                        entries.addAll(userPrivsCache.getUserInvitedToWbs(request, user));
                    break;

                case 5: // team member of project
                    if(i == 0)
                        entries = userPrivsCache.getUserTeamMemberofProject(request, user);
                    else
                        entries.addAll(userPrivsCache.getUserTeamMemberofProject(request,
                                                                                user));
                    break;
            }
        }
       return entries;
    }

    /**
     * Obtain list of OBS Ids for all it's parent nodes
     * @param dbId Datasource Id
     * @param wbsId WbsId for which we are obtain OBS chain
     * @return String containing list of OBS Ids
     */
    public String getObsIdsOfAllParents(String dbId, String wbsId)
    {
        WbsHierarchyCache wbsHierCache = ServerWbsHierCache.getInstance(dbId);
        return wbsHierCache.getObsPath(wbsId);
    }

    /**
     * Determine if a project is locked exclusively.
     * @param request
     * @return list of project proj ids in string format
     */
    public List<String> getExclusiveOpenedProjects(PRequest request)
    {
        return SecurityHelper2.getExclusiveLockedProjectIds(request);
    }

    public void sendNotifications(PRequest request, NotificationSender sender)
    throws PhoenixException
    {
        sender.sendNotificationsServerSide(request);
    }

       /**
     * Asserts whether the object is locked or not. If it is
     * locked, it will throw a project locked exception
     * @param request, the request
     * @param objName object name
     * @param objId, the obj id to be checked
     * @param wbsContextId, the wbs context id
     */
    public void assertCanDeleteObject(PRequest request, String objName, ObjectId objId, ObjectId wbsContextId)
    throws PhoenixException
    {
        AccessFlags accessFlags = SecurityHelper2.getOwningWbsShareStatus(request, objName,objId, wbsContextId);

        /*
         * Get a string localizer
         */
        StringLocalizer strLoc =
            StringLocalizerFactory.getStringLocalizer(new Locale(
                      request.getLanguage(),
                      request.getCountry(),
                      request.getVariant()));

        if (accessFlags.isRestricted())
        {
            String msg = strLoc.getFormattedLocalString(
                "err.cantdeleteprojlocked",
                new String[] {objName});
             throw new ProjectLockedException(msg);
        }

        // throw an error if we're trying to delete an
        // associated UDF w/o deleting the step.
        if (objName.equals(UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_BO_NAME))
        {
            validateUdfTypesDeletable(request, new ObjectId[] { objId });
        }

        if (!objName.equals(ProjwbsDef.PROJWBS_BO_NAME))
            return;


        WbsHierarchyCache wbsHierCache =
            ServerWbsHierCache.getInstance(request.getDBID());

        String objIdString = objId.toString();
        if (!wbsHierCache.hasWbsData(objIdString) && wbsHierCache.isProjectOrEps(request, objIdString))
        {  // it's a project
           if (accessFlags.hasReadOnlyAccess())
           {
            String msg = strLoc.getLocalString(
                "err.cantdeleteprojprojshared");
             throw new ProjectLockedException(msg);
           }
        }
    }



        /**
     * Asserts whether the objects are locked or not. If it is
     * locked, it will throw a project locked exception
     * @param request, the request
     * @param objName object name
     * @param objIds, the obj id array  to be checked
     * @param wbsContextId, the wbs context id
     * @throws ProjectLockedException exception if the wbs is locked
     */
    public void assertCanDeleteObjects(PRequest request,
                                       String objName,
                                       ObjectId[] objIds,
                                       ObjectId wbsContextId)
    throws PhoenixException
    {
        WbsHierarchyCache wbsHierCache = null;

        /*
         * Get a string localizer
         */
        StringLocalizer strLoc =
            StringLocalizerFactory.getStringLocalizer(new Locale(
                      request.getLanguage(),
                      request.getCountry(),
                      request.getVariant()));


        for(int i=0; i< objIds.length; i++)
        {
            AccessFlags accessFlags = SecurityHelper2.getOwningWbsShareStatus(request, objName,objIds[i],
                                                                              wbsContextId);
            if (accessFlags.isRestricted())
            {
                /*
                 * Localise the error messages
                 */
                String msg = strLoc.getFormattedLocalString(
                    "err.cantdeleteprojlocked",
                    new String[] {objName});

                 throw new ProjectLockedException(msg);
            }

        /*
         * See if the object in question is a WBS NODE or not
         */
        if (objName.equals(ProjwbsDef.PROJWBS_BO_NAME))
        {
             //init wbs cache
            if (wbsHierCache == null)
            {
                wbsHierCache = ServerWbsHierCache.getInstance(request.getDBID());
            }

            String objIdString = objIds[i].toString();
            if (!wbsHierCache.hasWbsData(objIdString) && wbsHierCache.isProjectOrEps(request, objIdString))
            {
                //it's a project
                if (accessFlags.hasReadOnlyAccess())
                {
                    String msg = strLoc.getLocalString(
                        "err.cantdeleteprojprojshared");
                     throw new ProjectLockedException(msg);
                }

            }
        }
    }
}

    /**
     * Throw a business rule exception if we're trying to delete a UDF associated with a step.
     * @param request the request.
     * @param objIds the objectIds.
     * @throws PhoenixException when we load UDF types from the db.
     */
    private void validateUdfTypesDeletable(PRequest request,
        ObjectId[] objIds) throws PhoenixException
    {
        String fields = UserDefinedFieldTypeDef.FLD_UDFBusinessObjectType;
        if (objIds == null || objIds.length == 0) return;
        PTransaction ptran = PTransactionFactory.createPTransaction(
            request, false, false);
        String filter = SQLStatementUtil.getKeyORClause(
            UserDefinedFieldTypeDef.FLD_UDFTypeId, Arrays.asList(objIds));
        UserDefinedFieldType[] udfTypes =
            ServerDAOFactory.getInstance().getDAO(
                UserDefinedFieldType.class).
            load(ptran, fields, filter);
        if (udfTypes == null) return;
        StringLocalizer strLocalizer = StringLocalizerFactory.
            getStringLocalizer(new Locale(request.getLanguage(),
            request.getCountry(), request.getVariant()));
        for (int i = 0; i < udfTypes.length; i++)
        {
            UserDefinedFieldType udfType = udfTypes[i];
            if (udfType != null)
            {
                if (udfType.getUDFBusinessObjectType() ==
                    UDFBusinessObjectType.ACTIVITY_STEP_TEMPLATE_ITEM)
                {
                    throw new BusinessRuleException(UDFBusinessObjectType.
                        ACTIVITY_STEP_TEMPLATE_ITEM.getDescription(strLocalizer) +
                        " cannot be deleted.  Delete the associated " +
                        UDFBusinessObjectType.ACTIVITY_STEP.getDescription(strLocalizer) +
                        " instead.");
                }
            }
        }
    }

    public void removeRootResourceNodesCache(String dbId,
                                             String userId)
    {
        AbstractUserPrivsCache userPrivsCache =
          ServerUserPrivsCache.getServerUserPrivsCache(dbId);

        userPrivsCache.removeUserRootResourceNodes(userId);
    }


    /**
     * Method to check to see if the wbs node in the wbs tree wbsTvRowId
     * has timesheet actuals in p6.
     *
     * @param req the PRequest object
     * @param wbsTvRowId the wbsTvRowId to be checked
     * @return returnBoolean(True if timesheet actual exist and false otherwise)
     */
    public boolean projWbsHasTimesheetActuals(PRequest req, String wbsTvRowId)
    {
        PrmRowSet prs = null;
        int retVal = 0;
        boolean returnBoolean = false;

        try
        {
            prs = SpecialQueryHelper.projWbsHasTimesheetActuals(req,
                                            new Object[] {Integer.valueOf(wbsTvRowId)}
                                                                           );

            if (prs != null)
                retVal = prs.getFetchSize();

            returnBoolean = (retVal == 1);
        }
        catch (Exception e)
        {
            // treated as no timesheet actuals
        }
        return(returnBoolean);
    }

     /**
     * Method to get the safety date from a database.
     * @param req the PRequest
     * @return Timestamp representing safety date
     * @throws PhoenixException, it is thrown when there is a problem getting the
     * safety date
     */
    public Timestamp getSafetyDate (PRequest req) throws PhoenixException
    {
       PTransaction ptran = PTransactionFactory.createPTransaction(req,false,false);
       LDBEngine ldbEngine = BOEngineFactory.createLDBEngine(ptran);

        return(ldbEngine.getSafetyDate());
    }

    /**
     * Method to get the encoding of a database.
     * @param req the PRequest
     * @return the database encoding
     * @throws PhoenixException, it is thrown when there is a problem getting the
     * encoding
     */
    public String getDBEncoding (PRequest req) throws PhoenixException
    {
       PTransaction ptran = PTransactionFactory.createPTransaction(req,false,false);
       LDBEngine ldbEngine = BOEngineFactory.createLDBEngine(ptran);

       return (ldbEngine.getEncoding());
    }

        /**
     * Method to get the database type
     * @param req the PRequest
     * @return dbType the database type
     */
    public int getDBType (PRequest req) throws PhoenixException
    {
       PTransaction ptran = PTransactionFactory.createPTransaction(req,false,false);
       LDBEngine ldbEngine = BOEngineFactory.createLDBEngine(ptran);

       //Get the database type
       return (ldbEngine.getDBType());
    }

    /**
     * Helper method to determine if a user is superuser.
     * @param request The request for the current user
     * @return <code>true</code> if the user is a superuser, otherwise <code>false</code>
     */
    public boolean isSuperUser(PRequest request)
    {
      return SecurityHelper2.isSuperUser(request);
    }

    private boolean isApiRequest(PRequest req)
    {
      PRequestOptions options = req.getRequestOptions();
      if (options == null)
        return false;

      Object opt = options.getOption(PRequestOptionItem.API);

      return opt != null;
    }

   /**
     * Obtain list of ProjId for all it's parent nodes
     * @param request The request for the current user
     * @param wbsId WbsId for which we are obtain the project id chain
     * @return String containing list of project ids
     */
    public String getProjectIdsOfAllParents(PRequest request, String wbsId)
      throws PhoenixException
    {
        return ServerWbsHierCache.getInstance(request.getDBID()).getParentProjectIdPath(request, wbsId);
    }

    /**
     * Queues a request to import the specified file.
     *  @param dbId The datasource id
     * @param userId The user's userid
     * @param ipi The import options
     * @param clobberImportOptions The detailed import options
     * @throws Exception Throws exceptions if problems occur during processing
     */
    public void addImportJob(String dbId, String userId, ImportProjectInfo ipi, List<ClobberImportOptions> clobberImportOptions)
    throws Exception
    {
        SubSystemFacadeFactory.getSubSystemFacade(dbId).addImportJob(userId, ipi, clobberImportOptions);
    }

    /**
     * Invokes the export manager
     * @param os The output stream
     * @param epi The export options
     * @throws Exception Throws exceptions if problems occur during processing
     */
    public void exportProject(String dbId, OutputStream os, ExportProjectInfo epi)
     throws Exception
     {
      SubSystemFacadeFactory.getSubSystemFacade(dbId).doExport(os, epi);
    }

    /**
     * Copies a baseline of a project.
     * @param request
     * @param projectObjectId
     * @param baselineObjectId
     * @return new ProjectId for baseline
     */
    public int copyBaseline(PRequest request, ObjectId projectObjectId, ObjectId baselineObjectId)
                            throws PhoenixException
    {
      PTransaction transaction = PTransactionFactory.createPTransaction(request,true,false);
      BaselineProjectBusinessRules.assertBaselineCanBeCopied(transaction, projectObjectId);
      LDBEngine engine = BOEngineFactory.createLDBEngine(transaction);
      int sessionId = this.getUserSessionId(request, engine);

      int result = SpecialQueryHelper.copyBaseline(request,
                                                   new ObjectId(sessionId),
                                                   projectObjectId,
                                                   baselineObjectId,
                                                   projectObjectId);
      return result;
    }

    /**
     * @param request
     */
    public int copyActivity(PRequest request,
                            ObjectId activityId,
                            ObjectId wbsId,
                            String  activityCode,
                            String  copyOptions)
                            throws PhoenixException
    {
      int result = 0;
      PTransaction transaction = PTransactionFactory.createPTransaction(request,true,false);

      boolean hasRight = SecurityHelper2.checkWbsPrivilege(request,
                                                          "20",
                                                          "Activity",
                                                          wbsId);
      if ( !hasRight )
      {
        throw new BoSecurityException("User "+request.getUserId()+" does not have the privilege to copy activity.");
      }

      if ( copyOptions.charAt(1) == '1' )
      {
        // copyRelations has Selected.
        // Check for TaskPred_Create Privilege
        hasRight = SecurityHelper2.checkWbsPrivilege(request,
                                                   "19",
                                                   "Activity",
                                                   wbsId);
        if ( !hasRight )
        {
          throw new BoSecurityException("User "+request.getUserId()+" does not have the privilege to copy activity relationships.");
        }
      }

      boolean lockedForProject = SecurityHelper2.getWbsShareStatus(request,
                                                                   ActivityDef.ACTIVITY_BO_NAME,
                                                                   wbsId,
                                                                   wbsId);
      if ( lockedForProject )
      {
        throw new BoSecurityException("The project is locked. Cannot copy activity.");
      }

      LDBEngine engine = BOEngineFactory.createLDBEngine(transaction);
      if (lockedForProject == false)
      {
        // check if the new activity_id already exists in this wbs
        if (activityCode != null)
        {
          int iMax = transaction.getGlobalCache().getGlobalPreferences(transaction).getMaxActivityIDLength();
          int iLen = activityCode.length();
          if (iLen > iMax)
            throw new BusinessRuleException("Activity ID length exceed maximum length.");

          StringBuilder qry = new StringBuilder();
          qry.append("select task_id from task where task_code = '");
          qry.append(activityCode.replace("'", "''"));
          qry.append("' and wbs_id = ");
          qry.append(wbsId);
          try
          {
            PrmRowSet rs = engine.executeSelect(qry.toString());
            if (rs.size() > 0) // duplicate Activity Id found
            {
              throw new BusinessRuleException("The name '" + activityCode + "' is not unique. Please use a different value.");
            }
          }
          catch (Exception e)
          {
            throw new PhoenixException(e.getLocalizedMessage(), e);
          }
        }
        result = engine.copyActivity(activityId, wbsId, activityCode, copyOptions);
      }
      return result;
    }

    private int getUserSessionId(PRequest request, LDBEngine engine)
   {
     String pmUsessionId = null;
     PRequestOptions reqOpt = request.getRequestOptions();
     if (reqOpt != null)
     {
       pmUsessionId = (String) reqOpt.
           getOption(PRequestOptionItem.PM_USESSION_ID);
     }

     int sessionId = 0;
     if (pmUsessionId == null)
     {
       String sql = "select session_id from usession where user_id = " +
           request.getUserId();

       // retry for up to 10 seconds until the session row is found
       long startTime = 0;
       long setupTime = 10000;
       while (startTime < setupTime)
       {
         try
         {
           PrmRowSet rs = engine.executeSelect(sql);
           if (rs.next())
           {
             sessionId = rs.getInt(1);
             break;
           }
           Thread.sleep(500);
         }
         catch (Exception e)
         {
         }
         startTime += 500;
       }
     }
     else
     {
       sessionId = Integer.parseInt(pmUsessionId);
     }
      return sessionId;
    }
}
