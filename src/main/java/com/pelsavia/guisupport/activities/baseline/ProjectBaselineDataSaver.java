/*
 * Saves the baseline screen's edits in one transaction and returns refreshed data. saveStore
 * deletes removed Projwbs, then saveProjects updates existing baselines, copies new ones through
 * ReqMgr.copyProject, swaps negative placeholder ids for the new project ids, and updates the
 * edited projects. updateUserBaselineMap then applies the same swap to the user's baseline map
 * before commit. Each saveStore call refills the baselineIdMaps field, and updateStore uses that
 * result to reload the saved rows into a new store. Afterwards updateStore optionally runs
 * SpecialQueryHelper.copyBaseline.
 */
package com.pelsavia.guisupport.activities.baseline;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.ProjectLockedException;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.remotable.qproxy.SpecialQueryHelper;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.security.SecurityHelper;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.WbsShareStatus;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataSaver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProjectBaselineDataSaver extends AbstractRemoteDataSaver
{
  
  private static final long serialVersionUID = 28071861728771535L;

  /** 
   * Default projwbs fields that this saver updates from the client
   */
  public static final String DEFAULT_PROJWBS_FIELDS =
    "ProjectId,WbsId";

  /**
   * Filter fragment ending in an ORDER BY clause, so it can only be appended as the last part of a
   * filter.
   */
  public static final String PROJECTFILTER = " and ProjectFlag = ? and ProjectOriginalId IS NULL order by ProjectProjectFlag desc, SequenceNum";

  /**
   * Per class, the saved id as stored mapped to the id the client knew. It is rebuilt at the start
   * of each saveStore call and filled by saveProjects.
   */
  private HashMap<Class<? extends BusinessObject>, Map<ObjectId,ObjectId>> baselineIdMaps;

    @Override
    public RemoteDataStore updateStore(RemoteDataStore rds)
      throws RemoteDataException
  {
        // saveStore runs outside the try block, so its RemoteDataException reaches the caller
        // unwrapped, and no reload happens after a failed save.
        Map<Class<? extends BusinessObject>, Map<ObjectId,ObjectId>> updatedBOsMap = saveStore(rds);
    try
    {
        PSessionCommands session = rds.getSession();
        DefaultRemoteDataStore newDS = new DefaultRemoteDataStore(session);

        for (Map.Entry<Class<? extends BusinessObject>, Map<ObjectId,ObjectId>> entry : updatedBOsMap.entrySet())
    {
          Class<? extends BusinessObject> cls = entry.getKey();
          // The keys are the ids as stored, which differ from the client's ids only for newly
          // created baselines.
          Collection<ObjectId> oids = entry.getValue().keySet();
          ObjectId[] oldobjids = oids.toArray(new ObjectId[oids.size()]);

      if (oldobjids != null && oldobjids.length > 0)
      {
        String fields = rds.getLoadedFields(cls);
                // The OR clause matches each saved key, so the reload returns exactly the saved
                // rows with the fields the incoming store reported.
                String clause = SQLStatementUtil.getOrClause(
                    BODefFactory.getBODef(cls).getKeyFieldNames(), oldobjids);
            PRequestOptions pRequestOptions = new PRequestOptions(
                PRequestOptionItem.PROJWBS_DONT_HIDE_BASELINE, "Projwbs");
                BusinessObject[] bos = ClientDAOFactory.getInstance()
                            .getDAO(cls).load(session, fields, clause, pRequestOptions);
          
        newDS.addBusinessObjects(bos);
        newDS.setLoadedFields(cls, fields);
            // The id map goes with the reloaded rows, so the client can match new real ids to its
            // placeholder rows.
            newDS.setUpdatedObjectIdMap(cls, entry.getValue());
      }
    }

        // The copy runs only when "src_proj_id" is set and also expects "baseline_proj_id" and
        // "ptarget_proj_id". Its failures are printed and do not stop the return of newDS.
        if (rds.getProperty("src_proj_id") != null)
        {
            try
            {
                SpecialQueryHelper.copyBaseline(rds.getSession().getRequest(),
                        rds.getSession().getUSessionIdForPM(),
                        ObjectId.fromString((String)rds.getProperty("src_proj_id")),
                        ObjectId.fromString((String)rds.getProperty("baseline_proj_id")),
                        ObjectId.fromString((String)rds.getProperty("ptarget_proj_id")));
            } catch (Exception ex)
            {
              ex.printStackTrace();
            }
        }

      return newDS;
    }
    catch (Exception e)
    {
      // Rethrow RemoteDataException as is, throw RemoteDataException for all other exceptions
      if (e instanceof RemoteDataException)
      {
        throw (RemoteDataException)e;
      }
        // Other failures, such as DAO errors during the reload, are wrapped with a fixed English
        // message.
        throw new RemoteDataException("Failed reloading baseline data!",e);
      }
    }

  /**
   * Sorts each Projwbs of the store into three groups: new rows are baselines to create, rows with
   * a ProjectOriginalId are existing baselines, and the rest are projects. The steps run in a
   * fixed order, because projects may point at new baselines through placeholder ids that exist
   * only after copyNewBaselines has run. The returned map takes the placeholder ids to the real
   * ids for updateUserBaselineMap.
   */
  private Map<String,String>  saveProjects(RemoteDataStore rds, PSessionCommands session, RemoteTXId txId)
     throws PhoenixException, MultipartObjectIdException
  {

    Set l = rds.getBusinessObjects(Projwbs.class);
    Map<ObjectId, ObjectId> projectOidMap = new HashMap<ObjectId, ObjectId>();
    List<Projwbs> toBeCreateBaseLines = new ArrayList<Projwbs>();
    List<Projwbs> toBeUpdateBaseLines = new ArrayList<Projwbs>();
    List<Projwbs> toBeProcessProjects = new ArrayList<Projwbs>();


    for (Iterator iterator = l.iterator(); iterator.hasNext();)
    {
      Projwbs projwbs = (Projwbs)iterator.next();

      if (projwbs.isNew())
      {
        toBeCreateBaseLines.add(projwbs);
      } else
      {
        String originalProjectId = projwbs.getFieldValue(ProjwbsDef.FLD_ProjectOriginalId);

        if (originalProjectId == null || originalProjectId.trim().length() == 0)
        {
          // no original project id set: an existing project
          toBeProcessProjects.add(projwbs);
        }
        else
        {
          toBeUpdateBaseLines.add(projwbs);
        }
      }
    }

    // update baseline properties
    updateBaseLines(session, txId, toBeUpdateBaseLines, projectOidMap);

    // create new baseline projects
    Map<String,String> dummyToRealObjectIDsMap = copyNewBaselines(session, txId, toBeCreateBaseLines, projectOidMap);

    // update special relationships in summary project
    replaceDummySummaryIds(toBeProcessProjects, dummyToRealObjectIDsMap);
    
    // Update the modified projects
    updateBaseLines(session, txId, toBeProcessProjects, projectOidMap);

    // now adds the maps
    baselineIdMaps.put(Projwbs.class, projectOidMap);

    return dummyToRealObjectIDsMap;
  }

  /**
   *
   * @param toBeProcessProjects  These modified projects may have summary baseline project ids with negative "dummy" ids. They have to be replaced with the real id.
   * @param dummyToRealIDMap  maps dummy project ids to the ids of the created baselines
   * @throws com.pelsavia.PhoenixException
   */
  private void replaceDummySummaryIds(List<Projwbs> toBeProcessProjects,  final Map<String,String> dummyToRealIDMap) throws PhoenixException
  {

    // Only negative values are treated as placeholders. For example, "-3" with the map
    // {"-3":"1042"} becomes "1042", while a positive id stays as it is. A non-numeric value throws
    // NumberFormatException, and saveStore rolls back on it.
    for (Projwbs projwbs : toBeProcessProjects)
    {
        String summaryProjectIdStr = projwbs.getValue("SummaryBaselineProjectId");

      if (summaryProjectIdStr != null && summaryProjectIdStr.trim().length()!=0)
      {
        // if the value is negative integer, then we need to replace it with its real id.
          if (Integer.parseInt(summaryProjectIdStr) < 0)
        {
          String realsummaryProjId = dummyToRealIDMap.get(summaryProjectIdStr);

          if (realsummaryProjId == null)
          {
            // A missing entry means the copy for that placeholder produced no single row, so the
            // whole save is rolled back.
            throw new PhoenixException("new baseline selected for project baseline failed to be created!");
          }
          else
          {
            projwbs.setValue("SummaryBaselineProjectId", realsummaryProjId);
          }
        }
      }

    }

  }

  /**
   * For each new row, this copies the original project under the row's parent WBS, then renames
   * the copy and sets its baseline type inside the transaction. It records the new WBS id against
   * the client's object id in projectOidMap, and the client's ProjectProjectId against the new
   * ProjectId in the returned map.
   */
  private Map<String,String> copyNewBaselines(PSessionCommands session, RemoteTXId txId, List<Projwbs> toBeCreateBaseLines, Map<ObjectId,ObjectId> projectOidMap) throws PhoenixException
  {
      Map<String,String> dummyToRealObjectIDsMap = new HashMap<String,String>();

      // The flag string is passed unchanged to copyProject for every copy.
      String baselineDataFlags = "1111111111111111101011";
    if (toBeCreateBaseLines != null && toBeCreateBaseLines.size() > 0)
    {
        for (Projwbs projwbs: toBeCreateBaseLines)
      {
          String parentId = projwbs.getParentWbsId();
          String origProjectId = projwbs.getProjectOriginalId();
          String name = projwbs.getName();
          // create new baselines
          ObjectId parentWbsOid = ObjectId.fromString(parentId);
          ObjectId origProjectOid = ObjectId.fromString(origProjectId);

          // copyProject returns the new project's id, which the filter below uses to find its
          // Projwbs row.
          int newBaseline = ReqMgrFactory.getReqMgr().copyProject(session.getRequest(), origProjectOid, parentWbsOid, baselineDataFlags);
          String baselineTypeId = projwbs.getBasetypeId();
          if (baselineTypeId == null)
          {
              // A null baseline type id is stored as an empty string.
              baselineTypeId = "";
        }

          // get the new properties of baseline projects that have been created
          PRequestOptions pRequestOptions = new PRequestOptions(PRequestOptionItem.PROJWBS_DONT_HIDE_BASELINE, "Projwbs");
        String projFilter = "ProjectFlag= 'Y' and ProjectId=" + newBaseline;
          Projwbs[] newBaselineP = ClientDAOFactory.getInstance().getDAO(Projwbs.class).load(session, "ProjectId, WbsId", projFilter, pRequestOptions);

        // When the load does not return exactly one row, the copy keeps its default name and type,
        // and no placeholder mapping is made.
        if (newBaselineP.length == 1)
        {
            ObjectId wbsId = newBaselineP[0].getObjectId();
            newBaselineP[0].setWbsContextId(wbsId);
            newBaselineP[0].setName(name);
            newBaselineP[0].setBasetypeId(baselineTypeId);

            ClientDAOFactory.getInstance().getDAO(Projwbs.class).updateWithTransactionAndOptions(newBaselineP[0], txId, null);

            projectOidMap.put(wbsId, projwbs.getObjectId());
            dummyToRealObjectIDsMap.put(projwbs.getProjectProjectId(),newBaselineP[0].getProjectId());
        }
      }
      }
    return dummyToRealObjectIDsMap;
  }

  /**
   * Updates each non-null row in the transaction, unless the project that owns it is checked out
   * or opened exclusively. A locked project throws ProjectLockedException, and saveStore passes
   * its message through. Each updated row maps to itself in projectOidMap. The method returns true
   * when at least one row was updated.
   */
  public boolean updateBaseLines(PSessionCommands session, RemoteTXId txId, List<Projwbs> toBeUpdateBaseLines, Map<ObjectId,ObjectId> projectOidMap) throws PhoenixException
  {
    boolean needCaching=false;


    if (toBeUpdateBaseLines != null && toBeUpdateBaseLines.size() > 0)
    {
      for (Projwbs projwbs : toBeUpdateBaseLines)
    {
        if (projwbs != null)
      {
            // For a baseline, the lock is read from its original project; for a project, from the
            // project itself.
            Projwbs parentProjwbs = loadOriginalProject(session, projwbs);
            PRequest pRequest = session.getRequest(txId);
            if (isBaselineLocked(pRequest, parentProjwbs))
          {
         String cantdo = session.getStringLocalizer().getFormattedLocalString("err.cantupdateprojlocked",
           new String[]{projwbs.getClass().getSimpleName()});
         throw new ProjectLockedException(cantdo);
         }
         else
          {
            projwbs.setWbsContextId(projwbs.getObjectId());
            ClientDAOFactory.getInstance().getDAO(Projwbs.class).updateWithTransactionAndOptions(projwbs, txId, null);

            needCaching=true;
            projectOidMap.put(projwbs.getObjectId(), projwbs.getObjectId());
          }


      }
    }
    }

    return needCaching;
  }

  /**
   * Returns the row itself when ProjectOriginalId is blank. Otherwise it loads the original
   * project's WbsId and ParentWbsId, bypassing security for Projwbs. The id is parsed as an int
   * before it goes into the filter, and an empty result fails at the array access.
   */
  private Projwbs loadOriginalProject(PSessionCommands session, Projwbs baseLineProjwbs) throws PhoenixException
  {
    String originalProjectId = baseLineProjwbs.getFieldValue(ProjwbsDef.FLD_ProjectOriginalId);
    if (originalProjectId == null || originalProjectId.trim().length() == 0)
    {
      return baseLineProjwbs;
    }
    else
    {
    PRequestOptions opt = new PRequestOptions();
    opt.setOption(PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_LOAD, "Projwbs");
    String wbsFilter = "ProjectId =  " + Integer.parseInt(originalProjectId.trim()) + "  AND ProjectFlag = 'Y'";

      String fields = "WbsId, ParentWbsId";

      Projwbs[] projwbss = ClientDAOFactory.getInstance().getDAO(Projwbs.class).load(session, fields, wbsFilter, opt);

    return projwbss[0];
    }
  }
  /**
   * Returns all business objects saved
   */
    public Map<Class<? extends BusinessObject>, Map<ObjectId,ObjectId>> saveStore(RemoteDataStore rds)
    throws RemoteDataException
  {
    // Resetting here keeps results from an earlier save out of the map that is returned.
    baselineIdMaps = new HashMap<Class<? extends BusinessObject>,Map<ObjectId,ObjectId>>();
      RemoteTXId txId = null;
      PSessionCommands session = null;

    try
    {

        session = rds.getSession();

      // Begin transaction
        txId = session.beginTransaction();

        // Delete the projects removed by the user.
        deleteRemovedProjects(session, txId, rds);

        //Save the projects changed by the user.
        Map<String,String> dummyToRealObjectIDsMap = saveProjects(rds, session, txId);

        //update the user
        updateUserBaselineMap(rds, txId, dummyToRealObjectIDsMap);

        // Commit transaction
      session.commitTransaction(txId);

    }
    catch (Exception e)
    {
      // Rollback transaction
      try
      {
        // txId is null only when the failure came before beginTransaction returned. Errors raised
        // by the rollback itself are ignored, so the original cause is the one reported.
        if (txId != null )
        {
            session.rollbackTransaction(txId);
      }
      }
      catch (Exception e1){}

      if (e instanceof ProjectLockedException)
      {
      throw new RemoteDataException(e.getMessage(),e);
      }
      else if (e instanceof BusinessRuleException)
      {
        String originalMessage = e.getMessage();

        // A business rule error such as "Cannot create a baseline ... is checked out." gets its
        // own localized message; any other business rule error gets the generic save message.
        if (originalMessage.startsWith("Cannot create a baseline") &&
            (originalMessage.endsWith("is checked out.") || originalMessage.endsWith("is opened exclusively.")))
        {
            originalMessage = session.getStringLocalizer().
                    getLocalString("no.createbaseline.on.checkedout.exclusiveopen.project");
          throw new RemoteDataException(originalMessage, e);
        }
        else
        {
            throw new RemoteDataException(session.getStringLocalizer().
                    getLocalString("gantt.baseline.exception.cantsavedata"), e);
      }
    }
    else
    {
        throw new RemoteDataException(session.getStringLocalizer().
                getLocalString("gantt.baseline.exception.cantsavedata"), e);
    }
    }

    return baselineIdMaps;
  }

  /**
   * All deleted Projwbs go to one delete call; when none were deleted, no call is made.
   */
  private void deleteRemovedProjects(PSessionCommands session, RemoteTXId txId, RemoteDataStore rds) throws PhoenixException
  {
    Set deletedProjwbs = rds.getDeletedBusinessObjects(Projwbs.class);

    if (deletedProjwbs.size() > 0)
  {
        ObjectId[] deletedIds = new ObjectId[deletedProjwbs.size()];
        int index = 0;
        for (Iterator iterator = deletedProjwbs.iterator(); iterator.hasNext();)
    {
          Projwbs projwbs = (Projwbs)iterator.next();
          deletedIds[index++] = projwbs.getObjectId();
    }

        ClientDAOFactory.getInstance().getDAO(Projwbs.class).delete(session, deletedIds);
  }
  }

  /**
   * Swaps placeholder values in the user's baseline map for real ids and then updates the user in
   * the transaction. For example, {"101":"-2"} with {"-2":"1050"} becomes {"101":"1050"}. The
   * break stops after the first user in the set, and the method returns true whenever it finishes
   * without an exception.
   */
  private boolean updateUserBaselineMap(RemoteDataStore rds, RemoteTXId txId, Map<String,String> dummyToRealObjectIDsMap) throws PhoenixException
  {
    final Set users = rds.getBusinessObjects(User.class);

    if (users != null && users.size() > 0)
  {
      // do replace dummy user baseline obj id in the map with real obj id in the map
        for (Iterator iterator = users.iterator(); iterator.hasNext();)
    {
            User currentUser = (User) iterator.next();
            Map<String, String> primaryBaselineIdMap = (Map<String, String>)currentUser.getRawValue("BaselineProjectIdMap");

            //for each entry in the primary baseline map, check if the value is negative integer
            for (Map.Entry<String, String> entry: primaryBaselineIdMap.entrySet())
      {
              String value = entry.getValue();
              if (value != null && value.trim().length() != 0)
        {
                if (Integer.parseInt(value) < 0)
          {
                  String realBaselineProjectId = dummyToRealObjectIDsMap.get(value);

                  if (realBaselineProjectId == null)
            {
              throw new PhoenixException("new baseline selected for primary baseline failed to be created!");
            }
             else
            {
                    // entry.setValue writes through to the user's own map, so the update below
                    // saves the new ids.
                    entry.setValue(realBaselineProjectId);
            }
          }
        }
    }

            ClientDAOFactory.getInstance().getDAO(User.class)
                    .updateWithTransactionAndOptions(currentUser, txId, null);
        break;
    }
  }
  return true;
  }

  /**
   * Looks up the share status of the WBS under its parent and reports a lock when it is checked
   * out or opened exclusively. A PhoenixException counts as not locked. The parent id is parsed as
   * an Integer, so a non-numeric parent id throws.
   */
  private boolean isBaselineLocked(PRequest pRequest, Projwbs original)
  {
      try
    {
      ObjectId wbsid = original.getObjectId();
      Number parentWbsId = new Integer(original.getParentWbsId());
        WbsShareStatus ss = SecurityHelper.getOwningWbsShareStatus(pRequest, ProjwbsDef.PROJWBS_BO_NAME, wbsid, new ObjectId(parentWbsId));
      return ss.isCheckedOut() || ss.isOpenedExclusively();
    }
    catch (PhoenixException ex)
    {
        ex.printStackTrace();
      return false;
    }
  }

  /**
   * The id maps that saveStore returns are dropped here, and no reloaded store is built.
   */
  public void save(RemoteDataStore rds) throws RemoteDataException
  {
        saveStore(rds);
  }
}
