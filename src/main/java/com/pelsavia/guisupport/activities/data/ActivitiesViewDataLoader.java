/*
 * Assembles, in one server call, everything an activities view screen needs into a single remote
 * data store: the session user, global preferences, currency, every activity view visible to the
 * user, the chosen or newly created view, referenced activity code types, non-calculated TASK UDF
 * types and global calendars. load drives the whole process. It opens a session from the
 * properties, resolves the view and rebuilds its groups when it is grouped by WBS to all levels.
 * It then publishes the group/sort definition, column lists, labels and privileges as named store
 * properties. A server session given through setServerSession changes how team-member status is
 * decided and adds session constants to the store.
 */
package com.pelsavia.guisupport.activities.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlr;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.client.BOCalendar;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.client.UserDefinedFieldType;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.groupandsort.SimpleGroupSortDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ViewType;
import com.pelsavia.guisupport.activities.AbstractActivityLoader;
import com.pelsavia.guisupport.activities.ActivitiesLabelHelper;
import com.pelsavia.guisupport.activities.ActivitiesSessionConstants;
import com.pelsavia.guisupport.gantt.GanttUtil;
import com.pelsavia.guisupport.pmapp.actlist.ActivityGroupColumnHelper;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;
import com.pelsavia.guisupport.util.HoursPerPeriodHelper;

import java.io.Serializable;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * A data loader for the activities view.
 */
public class ActivitiesViewDataLoader extends AbstractActivityLoader
{
  
  private static final long serialVersionUID = 7395184050127891236L;

  /**
   * Every ActivityView field except its id, name, owner and creation fields; applyDefaultValues
   * resets exactly these, so defaults never touch a view's identity or audit fields.
   */
  protected static final String[] viewFields;
  
  static
  {
    String fieldnames = ActivityViewDef.ACTIVITYVIEW_DEF.getAllFieldsExcept("ActivityViewId,ActivityViewName,UserId,CreateDate,CreateUser");
    String[] fields = fieldnames.split(",");
    
    viewFields = new String[fields.length];
    System.arraycopy(fields, 0, viewFields, 0, fields.length);    
  }


  public ActivitiesViewDataLoader(Properties properties)
  {
    super(properties);
  }

  /**
   * Sets the server side session.
   */
  public void setServerSession( PSessionCommands session )
  {
    // When set, load stores the session constants and derives team-member status from this
    // session's licenses instead of the IsTeamMember property.
    this.session = session;
  }
  
  public RemoteDataStore load() throws RemoteDataException
  {
    try
    {
      // This local session, created from the client properties, is the one used for every DAO load
      // below; it shadows the server session field.
      AppletSession session = (AppletSession) createSession(properties);
      DefaultRemoteDataStore store = new DefaultRemoteDataStore(session);
      boolean isTeamMember = false;
      
      if (this.session != null)
      {
        // Add session object and properties to the datastore.
        ActivitiesSessionConstants.storeInStore(this.session, store);
        // A team member holds a timesheet license but no PM license: PM false and TS true gives
        // true, while any PM license gives false.
        isTeamMember = (this.session.hasPmLicense() == false && this.session.hasTSLicense());
      }
      else
      {
        String val = properties.getProperty("IsTeamMember");
        
        // Boolean.parseBoolean yields true only for "true" in any case; any other value leaves
        // false.
        if (val != null)
          isTeamMember = Boolean.parseBoolean(val);
      }

      // The clone is what goes into the store and becomes the session's user object, so the later
      // clearModifiedField and retainFields calls act on it.
      User user = (User) loadUser(session).clone();
      
      // add the user
      store.addBusinessObject(user);
      session.setUserObject(user);

      GlobalPreferences globalPrefs = loadGlobalPreferences(session);
      store.addBusinessObject(globalPrefs);

      // add the currency
      store.addBusinessObject(loadCurrency(session, user, globalPrefs));      

      // load the activityviews
      ActivityView view = null;
      Object privateView = null;
      String viewId = properties.getProperty("ActivityViewId");
      PRequestOptions rOpts = new PRequestOptions();
      String userId = session.getUserObject().getUserId();
      
      // Binds follow the placeholder order of the view query below: user id, view type, user id
      // again; a non-numeric user id throws NumberFormatException, which the catch wraps.
      rOpts.addBindParam(Types.INTEGER, Integer.valueOf(userId));
      rOpts.addBindParam(Types.VARCHAR, ViewType.ACTIVITY_VIEW.toString());
      rOpts.addBindParam(Types.INTEGER, Integer.valueOf(userId));

      // ActivityViewId must be a numeric string; a missing or non-numeric value ends up as a
      // RemoteDataException.
      int id = Integer.parseInt(viewId);
      boolean isWbsToLevelAll = false;
      boolean isNewView = Boolean.parseBoolean(properties.getProperty("isNewActivityView"));    
      
      // Loads shared views (UserId null), the user's own views and views granted to the user
      // through vwprefuser for the activity view type, sorted by name. This must run before
      // createActivityView, which looks up the source view in the store.
      store.addBusinessObjects((ActivityView[]) ClientDAOFactory
              .getInstance()
              .getDAO(ActivityView.class)
              .load(session, DEFAULT_ACTIVITYVIEW_FIELDS,
              "((UserId is NULL) or (UserId = ?) or (ActivityViewId in (select vpu.view_pref_id from vwprefuser vpu, viewpref vp where vp.view_pref_type = ? and vp.view_pref_id = vpu.view_pref_id and vpu.user_id = ?))) Order By ActivityViewName",
              rOpts));              
      
      // For a new view with id 7 the stored view 7 is copied; with id 0 or less a blank default
      // view is built.
      if (isNewView)
      {    
        // A new view is created, copied from the stored view when the id is positive.
        view = createActivityView(store, session, id);
        store.addBusinessObject(view);
      }
      
      if (id > 0 && !isNewView)
      {
        // An existing view is taken from the list just loaded rather than queried again.
        view = store.getBusinessObject(ActivityView.class, new ObjectId(Integer.valueOf(viewId)));
        
        // A view grouped by WBS to all levels gets its group spec rebuilt below.
        if (GanttUtil.isWbsToLevelAll(view.getRawString(ActivityViewDef.FLD_Groups)))
          isWbsToLevelAll = true;
      }
      
      // Eliminating nulls from fields that we expect values in.
      injectDefaultValues(session, view);
          
      // Filled by parseGroups from the current spec and consumed by buildGroupSpec.
      ArrayList cont = new ArrayList();
      ArrayList gs = new ArrayList();
      ArrayList gi = new ArrayList();
      String gsList = view.getGroups();
      
      // Only WBS to all levels: existing groups are parsed and rebuilt with MAX_WBS_GROUPS levels.
      if (isWbsToLevelAll)
      {
        if (gsList != null && gsList.length() > 0 )
          parseGroups( gsList, cont, gs, gi);  
        
        // With an empty current spec the lists stay empty and buildGroupSpec still produces
        // MAX_WBS_GROUPS levels.
        gsList = buildGroupSpec( MAX_WBS_GROUPS, cont, gs, gi);                
        view.setGroups(gsList);
        // the rebuilt groups are not a change of the view
        view.clearModifiedField(ActivityViewDef.FLD_Groups);
      }
      
      // Built after any rebuild, so the helper, the group/sort def and the labels all see the
      // final group spec.
      ActivityGroupColumnHelper groupHelper = new ActivityGroupColumnHelper(gsList);
         
      UserAccessControl accessControl = buildUserAccessControl(session);
      accessControl.setTeamMember(isTeamMember);

      loadActivityColumns(view, false, null);

      SimpleGroupSortDef def = createGroupSortDef(view, groupHelper);

      // UDF field defs of the view
      UDFFieldDefs udfFieldDefs = view.getPrmRowSet().getUDFFieldDefs();

      // Column checks use the ActivityView definition.
      removeInvalidColumns(view.getBODef());
      
      // execute the code-type lookups.
      // only add those fields which are in the sort def.
      String[] loadAttrs = def.getAllFields();
      // A sort field such as "<ActivityCodeType BO name>:12" adds "12"; fields without a colon
      // split into one part and are skipped, and the set drops repeats.
      Set codeTypeIds = new HashSet();
      for (String loadAttr : loadAttrs)
      {
        String[] fnParts = loadAttr.split(":");
        if (fnParts.length > 1 && ActivityCodeTypeDef.ACTIVITYCODETYPE_BO_NAME.equals(fnParts[0]))
        {
          codeTypeIds.add(fnParts[1]);
        }
      }
      
      // Code types are only queried when at least one is referenced; the key OR clause matches any
      // collected id, ordered by SequenceNum.
      if (codeTypeIds.size() > 0)
      {
        // get the columns to load.
        String fields = "ActivityCodeTypeId,ActivityCodeType,SequenceNum,ProjectId,ActivityCodeTypeScope,SecureCodeFlag";     
            
        store.addBusinessObjects((ActivityCodeType[]) ClientDAOFactory
            .getInstance()
            .getDAO(ActivityCodeType.class)
            .load(session, fields,
            SQLStatementUtil.getKeyORClause("ActivityCodeTypeId",
                  codeTypeIds) + " order by SequenceNum"));

      }

      // These property keys are what the client reads back; rOpts still holds the view query's
      // bind values.
      store.setProperty("request_options", rOpts);
      store.setProperty("udf_field_defs", udfFieldDefs);
      store.setProperty("user_privileges", accessControl);
      store.setProperty("gs_def", def);

      store.setProperty("columns", (Serializable) activityFields);
      store.setProperty("view_columns", (Serializable) groupColumns);
      store.setProperty("rollup_columns", (Serializable) rollupColumns);
      store.setProperty("group_column_helper", groupHelper);

      // labels of the displayable columns
      ActivitiesLabelHelper labelHelper = new ActivitiesLabelHelper(session, groupHelper, activityFields);
      // Labels are derived from the group helper and the current activityFields.
      List displayableColumnLabels = labelHelper.getDisplayableColumnLabels();      
      store.setProperty("column_labels", (Serializable) displayableColumnLabels);

      // the view id
      store.setProperty("view_id", view.getActivityViewId());
      
      // Clears the view-id change flag and then trims the user to its preference fields before it
      // reaches the client.
      user.clearModifiedField(UserDef.FLD_ActivityViewId);
      // keep only the user preference fields
      user.retainFields(userPreferenceFields);
     
      // TASK UDF types
      PRequestOptions udfRo = new PRequestOptions();
      // Same filter as AbstractEasyEditDataLoader.loadUdfFieldTypes, with TASK as business object
      // type and 'N' so calculated UDFs are excluded.
      udfRo.addBindParam(Types.VARCHAR, "TASK");
      udfRo.addBindParam(Types.CHAR, 'N');

      UserDefinedFieldType[] udfTypes = ClientDAOFactory
      .getInstance()
      .getDAO(UserDefinedFieldType.class)
      .load(session, "UDFTypeId,UDFTypeLabel,UDFDataType",
             "((UDFBusinessObjectType = ?) and (IsCalculated = ?)) order by UDFTypeLabel", udfRo);

      store.addBusinessObjects(udfTypes);          
      // Loads global calendars with only the fields HoursPerPeriodHelper requires for
      // hours-per-period calculations.
      BOCalendar[] allCals = ClientDAOFactory.getInstance()
         .getDAO(BOCalendar.class)
         .load( session, StrUtil.collectionToCSV( HoursPerPeriodHelper.getRequiredCalendarFields() ),
               HoursPerPeriodHelper.getGlobalCalendarFilter() );

      // global calendars for calculation of hours per period
      store.addBusinessObjects( allCals );      
      
      return store;
    }
    catch (Exception exc)
    {
      // Any exception, checked or runtime, is wrapped with its cause under one message.
      throw new RemoteDataException("Unable to load data for activities", exc);
    }
    
  }
  
  /**
   * Sets each viewFields entry to the default string declared in the ActivityView definition. A
   * PhoenixException stops the loop at that field and is only printed, so later fields keep their
   * prior values.
   */
  private void applyDefaultValues(ActivityView av)
  {
    BusinessObjectDef def = BODefFactory.getBODef(ActivityViewDef.ACTIVITYVIEW_BO_NAME);
    
    try
    {
      for (int i = 0; i < viewFields.length; ++i)
      {
        String fieldName = viewFields[i];
          FieldDef fDef = def.getFieldDef()[def.getFieldId(fieldName)];
          
          String defValue = fDef.getDefaultValue(); // get default value from def
          av.setValue(fieldName, defValue);
      }
    }
    catch (PhoenixException exc)
    {
      exc.printStackTrace();
    }
  }
  
  /** Creates a new view, copied from the stored view when the id is positive, else filled with default values. */
  private ActivityView createActivityView(RemoteDataStore store, PSessionCommands session, int id)
  {
    ActivityView av = null;
    
    try
    {
      if (id > 0)
      {
        // The copy gets id "-1", an empty name and no shared-user arrays, so it starts as an
        // unsaved, unshared view.
        av = cloneStoredView(store, id);
        av.setActivityViewId("-1");
        av.setActivityViewName("");
        av.setActivityViewUserIdArray(null);
        av.setActivityViewUserNameArray(null);
      }
      else
      {
        av = new ActivityView(session);
        // A new view without a source keeps the passed id and gets a MAX_GROUPS level empty group spec.
        av.setActivityViewId(String.valueOf(id));
        av.setActivityViewName("");
        applyDefaultValues(av);

        String gSpec = buildGroupSpec(MAX_GROUPS, new ArrayList(), new ArrayList(), new ArrayList());          
        av.setGroups(gSpec);
      }
      
      // Both branches make the current user the owner of the new view.
      av.setUserId(String.valueOf(session.getUserId()));
    }
    catch (PhoenixException exc)
    {
      // Failures are printed and whatever av holds at that point is returned.
      exc.printStackTrace();
    }
    
    return av;
  }
  
  private ActivityView cloneStoredView(RemoteDataStore store, int id)
  {
    ActivityView av = null;
    
    try
    {      
      // Finds the view only if load already added it to the store.
      ActivityView storedView = store.getBusinessObject(ActivityView.class, new ObjectId(id));
      av = (ActivityView) storedView.clone();
    }
    catch (CloneNotSupportedException exc)
    {
      // A clone failure is printed and null is returned.
      exc.printStackTrace();
    }
    
    return av;
  }
  
  /** Eliminating nulls from fields that we expect values in. */
  private void injectDefaultValues(PSessionCommands session, ActivityView view) throws PhoenixException
  {
    // Fills null fields with defaults chosen for the request's brand.
    view.injectDefaultValues(session.getRequest().getBrand());
  }
  
  private UserAccessControl buildUserAccessControl(PSessionCommands session) throws PhoenixException
  {
    PRequest request = session.getRequest();
    // only global privileges are considered.
    boolean isSuperUser = ReqMgrFactory.getReqMgr().isSuperUser(request);
    
    UserAccessControl acs = new UserAccessControl(Integer.toString(session.getUserId()), isSuperUser);    
    PrivilegeHdlr priv;
    
    // Super users get no individual privileges added; others get each id in defaultTextColorIds
    // that they hold globally.
    if (!acs.isSuperUser())
    {
      priv = PrivilegeHdlrFactory.getPrivilegeHdlr();
      
      for (String id : defaultTextColorIds)
        if (priv.userHasGlobalPriv(request, id))
            acs.addGlobalPrivilege(id);
    }

    return acs;
  }

}
