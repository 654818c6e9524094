package com.pelsavia.guisupport.activities.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlr;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.ReqMgr;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ActivityCodeTypeScope;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * A data loader for the activity code types of a scope.
 */
public class ActivityCodeByScopeDataLoader extends AbstractRemoteDataLoader
{
  private static final long serialVersionUID = 5609745861498882519L;
  /** Activity code type fields to load. */
  private static final Set<String> codeTypeFields = new HashSet<String>(); 
  /** Global privileges checked for the global scope. */
  private static final Set<String> globalPrivilegeIds = new HashSet<String>();   
  
  static
  {
    codeTypeFields.add(ActivityCodeTypeDef.FLD_ActivityCodeTypeId);
    codeTypeFields.add(ActivityCodeTypeDef.FLD_ActivityCodeType);
    codeTypeFields.add(ActivityCodeTypeDef.FLD_ActivityCodeTypeScope);
    codeTypeFields.add(ActivityCodeTypeDef.FLD_ProjectId);
    codeTypeFields.add(ActivityCodeTypeDef.FLD_SecureCodeFlag);
    codeTypeFields.add(ActivityCodeTypeDef.FLD_SequenceNum);
    codeTypeFields.add(ActivityCodeTypeDef.FLD_MaxCodeLength);
    // Global privileges checked for the global scope; the ids are kept as they stand.
    globalPrivilegeIds.add("37");
    globalPrivilegeIds.add("104");
  }

  private String wbsId;
  private String scope;
  private String parentProjectIds;
  private Properties properties;

  /**
   * Constructs an instance of this class.
   * @param scope the scope
   * @param wbsId the wbs id of the project or EPS, if applicable
   * @param properties the properties
   */
  public ActivityCodeByScopeDataLoader(String scope, String wbsId, Properties properties)
  {
    this.scope = scope;
    this.wbsId = wbsId;
    this.properties = properties;
  }
  
  public RemoteDataStore load() throws RemoteDataException
  {
    try
    {
      // Create a dataStore context from the client properties.
      PSessionCommands session = createSession(properties);
      DefaultRemoteDataStore dataStore = new DefaultRemoteDataStore(session);

      String filter = buildScopeFilter(session);
      
      // An unknown scope, missing project or empty parent list gives no filter, and the store is
      // returned empty without privileges.
      if (filter != null)
      {
        ActivityCodeType[] codes = ClientDAOFactory.getInstance().
            getDAO(ActivityCodeType.class).load(session, StrUtil.collectionToCSV(codeTypeFields), filter, null);
        
        dataStore.addBusinessObjects(codes);
        
        // for the EPS scope, load the projects as well
        if (scope.equals(ActivityCodeTypeScope.EPS.toString()) && codes != null && codes.length > 0)
        {
          Projwbs[] projs = ClientDAOFactory
                    .getInstance()
                    .getDAO(Projwbs.class)
                    .load(session, "ProjectId,WbsId,ProjectFlag", filter + " AND ProjectFlag = 'Y'");          
          
          dataStore.addBusinessObjects(projs);
        }
        
        // privileges of the user
        UserAccessControl uac = buildUserAccessControl(session, dataStore);
        
        dataStore.setProperty("user_privileges", uac);
      }
      
      return dataStore;
    }        
    catch (PhoenixException exc)
    {
      // Failures are raised as a remote data exception carrying the cause.
      throw new RemoteDataException(exc.getMessage(), exc);
    }
  }
  

  private UserAccessControl buildUserAccessControl(PSessionCommands session, RemoteDataStore dataStore) throws PhoenixException
  {
    ReqMgr reqMgr = ReqMgrFactory.getReqMgr();
    PRequest request = session.getRequest();
    boolean isSuperUser = reqMgr.isSuperUser(request);
    UserAccessControl acs = new UserAccessControl(String.valueOf(session.getUserId()), isSuperUser);    
    PrivilegeHdlr priv;
    
    if (!isSuperUser)
    {
      priv = PrivilegeHdlrFactory.getPrivilegeHdlr();
      
      // Project scope checks privilege 39 on the one wbs; the set is stored even when empty.
      if (scope.equals(ActivityCodeTypeScope.PROJECT.toString()))
      {
        /* grab and set the user priv set*/
        Set<String> p = new HashSet();

        if (priv.userHasPrivOnWbs(request, wbsId,  "39"))
        {
          p.add("39");
        }
        
        acs.setWbsPrivilegeSet(wbsId, p);
      }
      else if (scope.equals(ActivityCodeTypeScope.EPS.toString()))
      {
        // the projects loaded for the EPS scope
        Set projwbss = (Set) dataStore.getBusinessObjects(Projwbs.class);
        
        for (Object obj : projwbss)
        {
          Projwbs pwbs = (Projwbs) obj;
          /* grab and set the user priv set*/
          Set<String> p = new HashSet();
          String targetWbsId = pwbs.getWbsId();
  
          // EPS scope checks privilege 139 on each loaded project's wbs.
          if (priv.userHasPrivOnWbs(request, targetWbsId,  "139"))
          {
            p.add("139");
          }
  
          acs.setWbsPrivilegeSet(targetWbsId, p);
        }
      }
      else if (scope.equals(ActivityCodeTypeScope.GLOBAL.toString()))
      {
        // evaluate the global privileges for the 'global' scope.
        for (String it : globalPrivilegeIds)
        {
          if (priv.userHasGlobalPriv(request, it))
            acs.addGlobalPrivilege(it);
        }
      }
    }
    return acs;
  }

  // Builds the filter for the code types of the scope, or null when there is none.
  private String buildScopeFilter(PSessionCommands session) throws PhoenixException
  {
    if (scope.equals(ActivityCodeTypeScope.PROJECT.toString()))
    {
      Projwbs pwbs = ClientDAOFactory.getInstance()
                  .getDAO(Projwbs.class)
                  .load(session, "WbsId,ProjectId", ObjectId.fromString(wbsId));
      
      if (pwbs != null)
        return SQLStatementUtil.getKeyORClause(ActivityCodeTypeDef.FLD_ProjectId, new String[]{pwbs.getProjectId()});
    }
    else if (scope.equals(ActivityCodeTypeScope.EPS.toString()))
    {
      // project ids of all parents of this wbsId.
      ReqMgr reqMgr = ReqMgrFactory.getReqMgr();
      // Kept in a field as a side effect of building the filter.
      parentProjectIds = reqMgr.getProjectIdsOfAllParents(session.getRequest(), wbsId);
        
      if (parentProjectIds != null && parentProjectIds.length() > 0)
        return SQLStatementUtil.getKeyORClause(ActivityCodeTypeDef.FLD_ProjectId, parentProjectIds.split(","));
    }
    else if (scope.equals(ActivityCodeTypeScope.GLOBAL.toString()))
    {
      // Global code types are those without a project.
      return "ProjectId IS NULL";
    }
    
    return null;
  }
}
