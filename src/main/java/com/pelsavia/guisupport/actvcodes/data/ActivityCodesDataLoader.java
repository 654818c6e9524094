package com.pelsavia.guisupport.actvcodes.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlr;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.ReqMgr;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.actvcodes.ActvCodesPrivileges;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.bo.schema.client.DictionaryView;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.DictionaryViewDef;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.enm.ActivityCodeTypeScope;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.sql.Types;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * A class which contains the Activity Codes data query functionality the P6
 * client uses.
 */
public class ActivityCodesDataLoader extends AbstractRemoteDataLoader
{
  private static final long serialVersionUID = 1L;
  /////////////////////////////////////////////////////////////////////////////
  // Public Static Fields
  /////////////////////////////////////////////////////////////////////////////
  /**
   * Query field list the P6 client uses for fetching Projwbs.
   */
  public static final String DEFAULT_PROJWBS_FIELDS = "ProjectId,WbsId,ProjectFlag,ParentWbsId,ProjectWbsId,ProjectProjectFlag,HasOBSAccess,ProjectFlag,ShortName,Name,ProjectCheckoutFlag,IsInvited,StatusCode";

  /**
   * Query field list the P6 client uses for fetching EPS nodes.
   */
  public static final String DEFAULT_EPS_FIELDS = "ProjectId,WbsId,ProjectFlag,ParentWbsId,ProjectProjectFlag,ProjectFlag,ShortName,Name,ProjectCheckoutFlag,IsInvited,StatusCode";

  /**
   * Query field list the P6 client uses for fetching activity code types.
   */
  public static final String DEFAULT_ACTIVITY_CODE_TYPE_FIELDS = "ActivityCodeTypeId,SequenceNum,MaxCodeLength,ActivityCodeType,ProjectId,SecureCodeFlag";

  /**
   * Query field list the P6 client uses for fetching activity code values.
   */
  public static final String DEFAULT_ACTIVITY_CODE_VALUE_FIELDS = "ActivityCodeName,ActivityCodeId,ShortName,ParentActivityCodeId,ActivityCodeTypeId,SequenceNum,MaxCodeLength,SecureCodeFlag,ProjectId,Color";

  /**
   * The two placeholders are bound in order as ProjectProjectFlag and ProjectFlag. Projects with a
   * ProjectOriginalId are excluded.
   */
  public static final String PROJECTFILTER = " and ProjectProjectFlag = ? and ProjectFlag = ? and ProjectOriginalId IS NULL order by ProjectProjectFlag desc, Name";
  /////////////////////////////////////////////////////////////////////////////
  // Protected Fields
  /////////////////////////////////////////////////////////////////////////////  
  /**
   * The properties used to create the ActivityCode session.
   */
  protected final Properties properties;
  /**
   * The session supplied at construction, if any.
   */
  protected PSessionCommands session = null;

  /**
   * Constructs a new ActivityCodeDataLoader. The specified properties will be
   * used to create a server session.
   *
   * @param properties properties for creating a server session
   */
  public ActivityCodesDataLoader(Properties properties)
  {
    this.properties = properties;
  }
  
  /**
   * Constructs a new ActivityCodeDataLoader. The specified session will
   * be used.
   *
   * @param session session for loading the data.
   */
  public ActivityCodesDataLoader(PSessionCommands session)
  {
    this.properties = null;
    this.session = session;
  }
  
  /** The list of Project ID to load. */
  private List<String> projectsToLoad;
  
  /**
   * Sets the list of Project IDs to load.
   * @param projectIds the list of Project IDs.
   */
  public void setProjectsToLoad(List<String> projectIds)
  {
    this.projectsToLoad = projectIds; 
  }

  /**
   * Loads the ActivityCode data and puts it into an
   * {@link RemoteDataStore}.
   *
   * @return a RemoteDataStore containing the loaded data
   */
  public RemoteDataStore load() throws RemoteDataException
  {
    // The session supplied at construction is used if present; otherwise a new session is created
    // from the constructor properties on every load call.
    PSessionCommands session = (this.session != null) ? this.session : createSession(this.properties);
    DefaultRemoteDataStore dataStore = new DefaultRemoteDataStore(session);

    PRequestOptions optionsForActivityCodeType = new PRequestOptions();

    //////////////////////////////////////////////
    // Setup how the data is to be loaded.
    //////////////////////////////////////////////
    dataStore.setLoadedFields(Projwbs.class, DEFAULT_PROJWBS_FIELDS);
    dataStore.setLoadedFields(ActivityCodeType.class, DEFAULT_ACTIVITY_CODE_TYPE_FIELDS);
    dataStore.setLoadedFields(ActivityCode.class, DEFAULT_ACTIVITY_CODE_VALUE_FIELDS);
    dataStore.setLoadedFields(DictionaryView.class, DictionaryViewDef.DICTIONARYVIEW_DEF.getQueryFields());

    try
    {            
      // Any Mode other than "Defined", including no Mode at all, counts as a normal user session.
      // Only then, and only when properties were supplied, is the user loaded and updated.
      if(this.properties != null && (this.properties.getProperty("Mode") == null || !this.properties.getProperty("Mode").equals("Defined")))
      {
        // load the user object for the session.
        // user is not needed for shared session, hence we skip loading the user.
        User user = this.loadUser(session);
        
        // store the last used activity code type on the user
        user.setDefaultAdministerActivityCodeType(this.properties.getProperty("lastUserCodeType"));
        // Updating the user with the BYPASS_USER_SECURITY_ON_BLOB_UPDATE option stores the last
        // used code type even if the user cannot otherwise change that blob.
        PRequestOptions optionsForUser = new PRequestOptions(PRequestOptionItem.BYPASS_USER_SECURITY_ON_BLOB_UPDATE, "User");
        ClientDAOFactory.getInstance().getDAO(User.class).updateWithOptions(user, optionsForUser);
      }

      dataStore.addBusinessObject(loadGlobalPreferences(session));

      // Load Max project activity codes from the system settings
      dataStore.setProperty("MaxProjectActivityCodes", getMaxProjectActivityCodes()); 
      
      Projwbs[] projectWbses = null;
      PRequestOptions optionsForProjectWbs = null;
      String[] projectIds;
      String loadDataFilter;
      //A. Load the Project data
      optionsForProjectWbs = new PRequestOptions();
      
      if(this.properties != null && this.properties.getProperty("Mode") != null && this.properties.getProperty("Mode").equals("Defined"))
      {
        projectIds = new String[1];
        projectIds[0] = this.properties.getProperty("ProjectId");
        loadDataFilter = "ProjectId = projshar.proj_id and projshar.session_id= ?";    
        // Shared session id used for loading the projects.
        optionsForProjectWbs.addBindParam(Types.INTEGER, session.getUSessionIdForPM().toInteger());
        // The activity code type query reuses the same projshar filter, so it needs the session id
        // bound first. The scope bind added later then lines up with the second placeholder.
        optionsForActivityCodeType.addBindParam(Types.INTEGER, session.getUSessionIdForPM().toInteger());                   
      }
      else
      {
        if (this.projectsToLoad != null)
        {
          projectIds = this.projectsToLoad.toArray(new String[this.projectsToLoad.size()]);
          // An explicit list from setProjectsToLoad takes priority over the projects saved in the
          // user's dictionary view.
          loadDataFilter = SQLStatementUtil.getKeyORClause("ProjectId", Arrays.asList(projectIds));        
        }
        else
        {
          // Load the user's dictionary views to find the selected projects
          PRequestOptions optionsForDictionaryView = new PRequestOptions();
          // The user id is bound as VARCHAR to match the UserId column comparison.
          optionsForDictionaryView.addBindParam(Types.VARCHAR, Integer.valueOf(session.getUserId()));
          DictionaryView[] dictionaryViews = ClientDAOFactory.getInstance().getDAO(DictionaryView.class).load(session, DictionaryViewDef.DICTIONARYVIEW_DEF.getQueryFields(), "UserId = ?", optionsForDictionaryView);
          dataStore.addBusinessObjects(dictionaryViews);
          
          // If the user has no dictionary view, the project list is empty, which leads to the
          // early return below.
          if (dictionaryViews != null && dictionaryViews.length > 0)
          {
            // Only the first dictionary view for the user is read. Its selected projects are kept
            // as a comma-separated list of project ids.
            projectIds = dictionaryViews[0].getActivityCodeSelectedProjects().split(",");
          }
          else
          {
            projectIds = new String[0];
          }
          loadDataFilter = SQLStatementUtil.getKeyORClause("ProjectId", Arrays.asList(projectIds));
        }
      }
      
      // Returning early still sets "user_privileges", this time from an empty project list. This
      // way callers always find that property, whether or not any projects were loaded.
      if (projectIds.length == 0)
      {
        // no projects to load
        dataStore.setProperty("user_privileges", buildPrivileges(session, new Projwbs[] {}));
        return dataStore;
      }
      
      // These two binds fill the ProjectProjectFlag and ProjectFlag placeholders of PROJECTFILTER.
      // In Defined mode the session id bind was added first, so the bind order matches the
      // placeholder order: session id, then the two flags.
      optionsForProjectWbs.addBindParam(Types.CHAR, 'Y');
      optionsForProjectWbs.addBindParam(Types.CHAR, 'Y');
      
      // PROJECTFILTER ends with an ORDER BY, so it must be appended after every other condition.
      String projectWbsFilter = loadDataFilter + PROJECTFILTER;
      projectWbses = ClientDAOFactory.getInstance().getDAO(Projwbs.class).load
        (session, DEFAULT_PROJWBS_FIELDS, projectWbsFilter, optionsForProjectWbs);
      dataStore.addBusinessObjects(projectWbses);
      
      dataStore.setProperty("user_privileges", buildPrivileges(session, projectWbses));
      
      //B. Load the project scoped activity code types.
      optionsForActivityCodeType.addBindParam(Types.VARCHAR, ActivityCodeTypeScope.PROJECT.toString());
      // The filter built for projects is reused here, so the code types are limited to the same
      // projects. The scope condition is appended before the ORDER BY, because the ORDER BY has to
      // come last.
      loadDataFilter = loadDataFilter + " AND ActivityCodeTypeScope = ? ";
      loadDataFilter += " ORDER BY SequenceNum";
      ActivityCodeType[] acTypes = ClientDAOFactory .getInstance() 
          .getDAO(ActivityCodeType.class)
          .load(session, DEFAULT_ACTIVITY_CODE_TYPE_FIELDS, loadDataFilter, optionsForActivityCodeType);
      // Code types are added only when the query returns at least one.
      if (acTypes != null && acTypes.length > 0)
      {
        dataStore.addBusinessObjects(acTypes);        
      }

      return dataStore;
    }
    catch (Exception e)
    {
      // Any failure while loading is wrapped in one localized RemoteDataException, with the cause
      // kept.
      throw new RemoteDataException(session.getStringLocalizer().getLocalString("activitycodes.exception.cantloaddata"), e);
    }
  }

  /**
   * Privileges checked at the global level.
   */
  private static final String[] globalPrivilegeIds =
  {
    "103", "104", "105", "106", "37", "129", "130"
  };
  
  /**
   * Privileges checked at the project level.
   */
  private static final String[] projectPrivilegeIds =
  {
    "132", "133", "139", "140", "141", "39"
  };

  /**
   * Returns a ActvCodesPrivileges that identify what privileges the user has
   * at the global and project levels.
   * 
   * @param session
   *          the current session
   * @param projects
   *          the list of projects.
   * 
   * @return an ActvCodesPrivileges that identify what privileges the user has
   *         at the global and project levels.
   */
  protected ActvCodesPrivileges buildPrivileges(PSessionCommands session, Projwbs[] projects) throws PhoenixException
  {
    PRequest prequest = session.getRequest();

    ActvCodesPrivileges uac = null;
    ReqMgr reqMgr = ReqMgrFactory.getReqMgr();
    PrivilegeHdlr privHdlr = PrivilegeHdlrFactory.getPrivilegeHdlr();
    
    String[] projectWbsIds = new String[projects.length];
    for (int i = 0; i < projects.length; i++)
      projectWbsIds[i] = projects[i].getWbsId();
    
    // A super user gets a default-constructed privileges object. Everyone else starts from
    // ActvCodesPrivileges(false), and only the privileges the handler confirms are added.
    if (reqMgr.isSuperUser(prequest))
    {
      uac = new ActvCodesPrivileges();
    }
    else
    {
      uac = new ActvCodesPrivileges(false);

      // Project privileges are checked per WBS id for each id in projectPrivilegeIds. For example,
      // 3 projects times 6 ids makes 18 handler calls.
      for (String wbsId : projectWbsIds)
      {
        for (String privId : projectPrivilegeIds)
        {
          if (privHdlr.userHasPrivOnProject(prequest, wbsId, privId))
            uac.addProjectPrivilege(wbsId, privId);
        }
      }
      
      // Add global privileges.
      for (String privId : globalPrivilegeIds)
        if (privHdlr.userHasGlobalPriv(prequest, privId))
          uac.addGlobalPrivilege(privId);
    }

    // The lock state is recorded for every project, super user or not, and it is keyed by project
    // id rather than WBS id.
    for (Projwbs project : projects)
    {
      String projId = project.getProjectId();
      uac.setProjectLocked(projId, reqMgr.isProjectLocked(session.getRequest(), projId));
    }
    
    return uac;
  }
  
  /**
   * Get the maximum project activity codes from the system settings. 
   */
  private String getMaxProjectActivityCodes()
  {
      int maxProjectActCodes;      
      try
      {
          // If the setting is missing, 350 is used. Any failure to read it also falls back to 350,
          // so loading never fails on this value.
          maxProjectActCodes = SystemFacadeFactory.getSystemFacade().getIntSetting("Application.MaxProjectActivityCodes", 350);             
      }
      catch (Exception e)
      {
          maxProjectActCodes = 350; //Default
      }
      // The value is returned as text because data store properties are set as strings here.
      return String.valueOf(maxProjectActCodes);
  }
  
}
