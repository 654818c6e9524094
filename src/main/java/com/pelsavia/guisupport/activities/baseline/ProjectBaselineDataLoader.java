/*
 * Loads what the project baseline screen needs into a DefaultRemoteDataStore within one session.
 * The store receives the baseline rows of the selected projects, the projects themselves, the
 * current user with a trimmed baseline map, all baseline types, the first global preference row,
 * and a UserAccessControl under the property "user_privileges". setProjIds may be called before
 * load to pick the projects; otherwise the projects shared by the session's USessionId are used.
 * Any failure during loading reaches the caller as a RemoteDataException with a localized message.
 */
package com.pelsavia.guisupport.activities.baseline;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlr;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.ReqMgr;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.BaselineType;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import com.pelsavia.guisupport.util.IconFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class ProjectBaselineDataLoader extends AbstractRemoteDataLoader
{

  private static final long serialVersionUID = 5698030165032086873L;

    /**
     * Fields read by the first Projwbs query; load also registers this list as the loaded Projwbs
     * fields of the returned store.
     */
    public static final String DEFAULT_BASELINE_FIELDS = "WbsId,ParentWbsId,ProjectId,ProjectProjectId,Name,"
            + "ProjectDataDate,BaselineType,BasetypeId,SummaryBaselineProjectId,ProjectOriginalId";

  /**
   * Connection and user settings given at construction; load reads "UserId", and
   * buildProjectIdFilter reads "USessionId" when no ids were set.
   */
  private Properties properties;
  /**
   * Project ids as numeric strings; while null, the filter falls back to the session's shared
   * projects.
   */
  private String[] projIds;

    public ProjectBaselineDataLoader(final Properties props)
    {
        properties = props;
    }

  /**
   * Sets the project objectId's to query
   */
  public void setProjIds(String[] ids)
  {
    this.projIds = ids;
  }

    @Override
    public RemoteDataStore load() throws RemoteDataException
  {
    // The session is created before the try block, so the catch block can use its string localizer
    // to build the error message.
    PSessionCommands session = createSession(properties);
    try
    {
      DefaultRemoteDataStore rds = new DefaultRemoteDataStore(session);
            PRequestOptions options = new PRequestOptions();
            // Security checks are bypassed only for Projwbs, and the same options object is reused
            // by both Projwbs queries.
            options.setOption(PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_LOAD,
            "Projwbs");
       
            // The same id subquery or list is used twice: once against ProjectOriginalId and once
            // against ProjectId.
            String projFilter = buildProjectIdFilter();
            // Rows whose ProjectOriginalId is one of the selected projects are the baselines of
            // those projects, sorted by name.
            String wbsFilter = "ProjectOriginalId in " + projFilter + "  AND ProjectFlag = 'Y' ORDER BY Name";

            rds.addBusinessObjects((Projwbs[])ClientDAOFactory.getInstance().getDAO(Projwbs.class).load(session, DEFAULT_BASELINE_FIELDS, wbsFilter, options));

      //Load Projwbs with basic fields, since we need those to populate the EPS pane
            wbsFilter = "ProjectId in " + projFilter + "  AND ProjectFlag = 'Y' ";

            // The project rows themselves, with the icon fields that IconFactory appends and the
            // MSP flag that createUserAccessControl reads.
            Projwbs[] projwbss = ClientDAOFactory.getInstance().getDAO(Projwbs.class).load(session, IconFactory.getInstance().addProjectIconFields("WbsId, ParentWbsId,Name,ProjectId,ProjectProjectId," +
                    "SummaryBaselineProjectId,ProjectMSPManagedFlag"), wbsFilter, options);
            rds.addBusinessObjects(projwbss);

            // A missing or malformed UserId fails here and is wrapped by the catch below.
            ObjectId userId = ObjectId.fromString(properties.getProperty("UserId"));
            User user = ClientDAOFactory.getInstance().getDAO(User.class).load(session, "UserId, BaselineProjectIdMap", userId);

            // The stored map is keyed by project id; a null map leaves the new map empty.
            Map<String, String> baselineProjIdMaps = (Map<String, String>)user.getRawValue("BaselineProjectIdMap");
            Map<String, String> setBaselineProjIdMaps = new HashMap<String, String>();

            if (baselineProjIdMaps != null)
            {
              // keep only the entries of the loaded projects
              for (Projwbs projwbs:projwbss)
              {
                String summaryProjIdField =  projwbs.getProjectId();
                setBaselineProjIdMaps.put(summaryProjIdField, baselineProjIdMaps.get(summaryProjIdField));
  }
}

            user.setRawValue("BaselineProjectIdMap", setBaselineProjIdMaps);
            user.clearAllModifiedFlags();//mark the user as unmodified
            rds.addBusinessObjects(new User[]{user});

            // An empty filter and null options load every baseline type with its type name and id.
            BaselineType[] blTypes = ClientDAOFactory.getInstance().getDAO(BaselineType.class).load(session, "Type,BaselineTypeId", "", null);
            rds.addBusinessObjects(blTypes);

            rds.setLoadedFields(Projwbs.class, DEFAULT_BASELINE_FIELDS);
            GlobalPreferences[] prefs = ClientDAOFactory.getInstance().getDAO(
            GlobalPreferences.class).load(session, 
                    "MaxBaselinesPerProject", "");
            // Only the first preference row is kept; when no row exists, nothing is added.
            if (prefs.length > 0)
            {
                rds.addBusinessObject(prefs[0]);
            }
           
            // Create the user access controls
            rds.setProperty("user_privileges", createUserAccessControl(session, projwbss));

            return rds;
  }
  catch (Exception ex)
  {
      // Parse errors, DAO failures and a null USessionId all end here, with the cause kept.
      throw new RemoteDataException(session.getStringLocalizer()
                    .getLocalString("gantt.exception.cantloaddata"), ex);
    }
  }

  /**
   * Builds the project id's filter
   */
  private String buildProjectIdFilter()
  {
    // With ids set, the method returns a literal id list; otherwise it returns a subquery on
    // projshar for the session.
    if (projIds == null)
    {
      // USessionId " 55 " yields "(SELECT proj_id FROM projshar WHERE session_id = 55 )".
      String usessionId = properties.getProperty("USessionId");
      // The session id is parsed as a number, so non-numeric text never reaches the SQL.
      return "(SELECT proj_id FROM projshar WHERE session_id = " + Long.parseLong(usessionId.trim())
          + " )";
    }
    else
    {
      StringBuilder sb = new StringBuilder("(");
      for (int i = 0; i < projIds.length; i++)
      {
        if (i > 0)
        {
          sb.append(",");
        }
        // Each id is trimmed and parsed, so {" 12","7"} gives "(12,7)"; a non-numeric id throws
        // NumberFormatException.
        sb.append(Integer.parseInt(projIds[i].trim()));
      }
      sb.append(")");
      return sb.toString();
    }
  }

  /**
   * Builds one access record for the session user, with the super-user state taken from ReqMgr.
   * For each project it records the MSP-managed flag, the lock state and a privilege set keyed by
   * WBS id. The set holds "142" when getCanAssignBaseline passes and "7" when
   * getCanMaintainEditBaseline passes, so each code stands for a combined check rather than the
   * single privilege.
   */
  public UserAccessControl createUserAccessControl(PSessionCommands session, Projwbs[] projs)
      throws PhoenixException
  {

    PrivilegeHdlr privilegeHdlr = PrivilegeHdlrFactory.getPrivilegeHdlr();

    PRequest request = session.getRequest();
    ReqMgr reqMgr = ReqMgrFactory.getReqMgr();
    UserAccessControl uac = new UserAccessControl(Integer.toString(session
        .getUserId()), reqMgr.isSuperUser(request));
    for (Projwbs proj : projs)
    {
      Set<String> privilegeSet = new HashSet<String>();

    // check all the privileges that applies to UserAccessControl
      String wbsId = proj.getWbsId();
      String projectId = proj.getProjectId();
      // The flag is keyed by project id, while the privilege set below is keyed by WBS id.
      uac.setMSProjectManaged(projectId, proj
        .getRawBoolean(ProjwbsDef.FLD_ProjectMSPManagedFlag));
    uac.setProjectLocked(projectId, reqMgr.isProjectLocked(session.getRequest(),
        projectId));

      if (getCanAssignBaseline(privilegeHdlr, request, wbsId))
    {
        privilegeSet.add("142");
    }
      if (getCanMaintainEditBaseline(privilegeHdlr, request, wbsId))
    {
        privilegeSet.add("7");
    }

    uac.setWbsPrivilegeSet(wbsId, privilegeSet);

    }

    return uac;
  }

    // maintain privilege plus privilege "4" on the WBS
    public boolean getCanMaintainEditBaseline(PrivilegeHdlr privilegeHdlr, PRequest pRequest, String wbsId) throws PhoenixException
  {
      // Because && short-circuits, privilege "4" is checked only when "7" is held.
      boolean canEditBaselines = getCanMaintainBaseline(privilegeHdlr, pRequest, wbsId);
    canEditBaselines = canEditBaselines && 
          privilegeHdlr.userHasPrivOnWbs(pRequest, wbsId, "4");
      return canEditBaselines;
    }

    // privileges "142" and "4" on the WBS
    public boolean getCanAssignBaseline(PrivilegeHdlr privilegeHdlr, PRequest pRequest, String wbsId) throws PhoenixException
    {
        // True only when the user holds both "142" and "4" on this WBS; "4" is checked only when
        // "142" is held.
        boolean canAssignBaselines = privilegeHdlr.userHasPrivOnWbs(pRequest, wbsId, "142");
        canAssignBaselines = canAssignBaselines && 
              privilegeHdlr.userHasPrivOnWbs(pRequest, wbsId, "4");
          return canAssignBaselines;
    }

    // privilege "7" on the WBS only
    public boolean getCanMaintainBaseline(PrivilegeHdlr privilegeHdlr, PRequest pRequest, String wbsId) throws PhoenixException
    {
        return privilegeHdlr.userHasPrivOnWbs(pRequest, wbsId, "7");
        }

    }
