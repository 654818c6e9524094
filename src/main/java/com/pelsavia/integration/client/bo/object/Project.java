package com.pelsavia.integration.client.bo.object;

import com.pelsavia.bo.schema.def.RiskScoreMatrixDef;
import com.pelsavia.bo.schema.def.LocationDef;
import com.pelsavia.bo.schema.def.RiskResponsePlanDef;
import com.pelsavia.bo.schema.def.RiskMitigationDef;
import com.pelsavia.bo.schema.def.RiskMitigationImpactDef;
import com.pelsavia.bo.schema.def.RiskImpactDef;
import com.pelsavia.bo.schema.def.CBSDef;
import com.pelsavia.bo.schema.def.PxDurationCBSDef;
import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityDocumentDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.ActivityNoteDef;
import com.pelsavia.bo.schema.def.ActivityOwnerDef;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.bo.schema.def.ActivityRiskDef;
import com.pelsavia.bo.schema.def.ActivityStepDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.AssignmentPeriodActualDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.BaselineProjectDef;
import com.pelsavia.bo.schema.def.BatchReportDef;
import com.pelsavia.bo.schema.def.BudgetChangeLogDef;
import com.pelsavia.bo.schema.def.EPSDef;
import com.pelsavia.bo.schema.def.EstimateHistoryDef;
import com.pelsavia.bo.schema.def.InitiationDef;
import com.pelsavia.bo.schema.def.IssueHistoryDef;
import com.pelsavia.bo.schema.def.ObsDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ProjectFundingDef;
import com.pelsavia.bo.schema.def.ProjectIssueDef;
import com.pelsavia.bo.schema.def.ProjectProjectCodeDef;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.bo.schema.def.ProjectThresholdDef;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.bo.schema.def.RiskDef;
import com.pelsavia.bo.schema.def.ScheduleOptionDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.bo.schema.def.WBSDef;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.bo.schema.def.WbsBudgetDef;
import com.pelsavia.bo.schema.def.WbsNoteDef;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.bo.schema.def.WbsResourceQtyDef;
import com.pelsavia.bo.schema.def.WbsStepDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.spread.ProjectResourceSpread;
import com.pelsavia.common.value.spread.ProjectRoleSpread;
import com.pelsavia.common.value.spread.ProjectSpread;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.bo.enm.CriticalActivityPathType;
import com.pelsavia.integration.client.bo.enm.DefaultRateType;
import com.pelsavia.integration.client.bo.enm.DiscountApplicationPeriod;
import com.pelsavia.integration.client.bo.enm.DurationType;
import com.pelsavia.integration.client.bo.enm.EarnedValueComputeType;
import com.pelsavia.integration.client.bo.enm.EarnedValueETCComputeType;
import com.pelsavia.integration.client.bo.enm.IntegratedProjectType;
import com.pelsavia.integration.client.bo.enm.PercentCompleteType;
import com.pelsavia.integration.client.bo.enm.ProjectRiskLevel;
import com.pelsavia.integration.client.bo.enm.ProjectStatus;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.enm.SummaryLevel;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.bo.enm.UnitType;
import com.pelsavia.integration.client.bo.extensions.ProjectOperations;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectExporter;
import com.pelsavia.integration.common.CopyActivityOptions;
import com.pelsavia.integration.common.CopyProjectOptions;
import com.pelsavia.integration.common.CopyWBSOptions;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.WhereClauseHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Project exposes typed getters and setters over numbered field slots; each getter and its setter
 * use the same index. Related objects are reached through queryWithAddOns and createWithAddOns,
 * whose two string arrays pair a field of this Project with a field of the target object, position
 * by position. For example, {"ObjectId"} with {"ProjectObjectId"} matches rows whose
 * ProjectObjectId equals this Project's ObjectId.
 */
public class Project extends ProjectOperations {

  public Project(Session session) {
    super(session, ProjectDef.PROJECT_DEF);
  }

  /**
   * This builds a Project for an existing key. Fields are filled by the load methods, not by this
   * constructor.
   */
  public Project(Session session, ObjectId objId) throws BusinessObjectException {
    super(session, ProjectDef.PROJECT_DEF, objId);
  }

  /**
   * This builds a Project from row iRow of an already fetched row set.
   */
  public Project(Session session, PrmRowSet rs, int iRow) throws BusinessObjectException {
    super(session, ProjectDef.PROJECT_DEF, rs, iRow);
  }

  /**
   * Creates the specified Project. The Integration API fills the 
   * new Project's ObjectId(s) with internally generated values.
   * [Required Create Fields]: <em>Id, Name, ParentEPSObjectId</em>
   *
   * @return  ObjectId of the created object.
   */
  public ObjectId create() 
         throws ServerException,
                NetworkException,
                BusinessObjectException {
      // Id, Name and ParentEPSObjectId must be set before this call. The names come from
      // getRequiredCreateFields, and the new ObjectId is returned.
      return super.createObject(getRequiredCreateFields());
  }

  /**
   * Creates a collection of Projects in a single operation. 
   * Note that you must call the BusinessObject's setXXX(...)
   * method(s) for the objects to be created before
   * calling this method. 
   * [Required Create Fields]: <em>Id, Name, ParentEPSObjectId</em>
   * @return an array containing the ObjectIds of the newly created Projects. 
   */
  public static ObjectId [] create(Session session, Project [] list) 
         throws ServerException,
                NetworkException,
                BusinessObjectException {
    // Each Project in the list must have the same three required fields set. The ObjectIds come
    // back in an array.
    return BusinessObject.createObjects(session, getRequiredCreateFields(), list);
  }

  /**
   * Loads the specified Project into memory.  Only the specified
   * nonspread fields will be loaded.
   *
   * @param fields nonspread fields to be loaded.
   * @param objId ObjectId of the Project to be loaded.
   * @return Project object loaded from database.
   */
  public static Project load(Session session, String [] fields, ObjectId objId) 
         throws ServerException,
                NetworkException,
                BusinessObjectException {
    // The internal default names are passed next to the caller's list, so the key fields the
    // related loaders need are requested even when the caller asks for very few fields.
    return (Project) BusinessObject.loadObject( session,
                                                ProjectDef.PROJECT_DEF,
                                                getInternalDefaultLoadFields(),
                                                fields,
                                                objId,
                                                getInternalAllFieldsSet(),
                                                null, null);
  }

  /**
   * Loads the specified Project into memory. The specified
   * spread field(s) will be summarized based on the given
   * start date, finish date, period type and whether to include
   * cumulative values.
   */
  public static Project loadWithSummarizedSpread( Session session,
                                                  String [] nonSpreadFields,
                                                  ObjectId objId,
                                                  String [] spreadFields,
                                                  SpreadPeriodType periodType,
                                                  Date start,
                                                  Date finish,
                                                  boolean bIncludeCumulative) 
                                                  throws ServerException, NetworkException,
                                                         BusinessObjectException {
    // The false flag selects summarized spreads. bIncludeCumulative follows it, and
    // getSpreadFieldSet gives the spread names this class accepts.
    return (Project) BusinessObject.loadSpreadObject( session,
                                                      ProjectDef.PROJECT_DEF,
                                                      getInternalDefaultLoadFields(),
                                                      nonSpreadFields,
                                                      objId,
                                                      getInternalAllFieldsSet(), 
                                                      spreadFields, periodType,
                                                      start, finish,
                                                      false, bIncludeCumulative,
                                                      getSpreadFieldSet(),
                                                      null, null);
  }

  /**
   * Loads the specified Project into memory with its resource spread. The specified
   * spread field(s) will be summarized based on the given
   * start date, finish date, period type and whether to include
   * cumulative values.
   */
  public static Project loadWithProjectResourceSpread( Session session,
                                                  String [] nonSpreadFields,
                                                  ObjectId objId,
                                                  String [] spreadFields,
                                                  SpreadPeriodType periodType,
                                                  Date start,
                                                  Date finish,
                                                  boolean bIncludeCumulative,
                                                  ObjectId[] resourceObjIds) 
                                                  throws ServerException, NetworkException,
                                                         BusinessObjectException {
    // The SpreadInfo constructor takes no id list, so the resource filter is attached on the next
    // line. The ProjectResourceSpread field id tells the loader which spread to fill.
    BOBase.SpreadInfo spreadInfo = new BOBase.SpreadInfo(spreadFields, periodType, start, finish,
                                           false, bIncludeCumulative,
                                           ProjectDef.FLD_ProjectResourceSpread);
    // This resource id list narrows the resource spreads that are returned.
    spreadInfo.resourceObjectIds = resourceObjIds;

    // Requested spread names are passed with the resource spread set, not the project spread set.
    return (Project) BusinessObject.loadSpreadObjectWithInfo( session,
                                                      ProjectDef.PROJECT_DEF,
                                                      getInternalDefaultLoadFields(),
                                                      nonSpreadFields,
                                                      objId,
                                                      getInternalAllFieldsSet(), 
                                                      spreadInfo,
                                                      getResourceSpreadFieldSet(),
                                                      null, null);
  }

  /**
   * Loads the specified Project into memory with its role spread. The specified
   * spread field(s) will be summarized based on the given
   * start date, finish date, period type and whether to include
   * cumulative values.
   */
  public static Project loadWithProjectRoleSpread( Session session,
                                                  String [] nonSpreadFields,
                                                  ObjectId objId,
                                                  String [] spreadFields,
                                                  SpreadPeriodType periodType,
                                                  Date start,
                                                  Date finish,
                                                  boolean bIncludeCumulative,
                                                  ObjectId[] roleObjIds) 
                                                  throws ServerException, NetworkException,
                                                         BusinessObjectException {
    // This is built the same way as the resource variant, but with the ProjectRoleSpread field id.
    BOBase.SpreadInfo spreadInfo = new BOBase.SpreadInfo(spreadFields, periodType, start, finish,
                                           false, bIncludeCumulative,
                                           ProjectDef.FLD_ProjectRoleSpread);
    // This role id list narrows the role spreads that are returned.
    spreadInfo.roleObjectIds = roleObjIds;
    
    // The role spread set passed here is the shared resource spread set.
    return (Project) BusinessObject.loadSpreadObjectWithInfo( session,
                                                      ProjectDef.PROJECT_DEF,
                                                      getInternalDefaultLoadFields(),
                                                      nonSpreadFields,
                                                      objId,
                                                      getInternalAllFieldsSet(), 
                                                      spreadInfo,
                                                      getRoleSpreadFieldSet(),
                                                      null, null);
  }

  /**
   * Loads the specified Projects into memory.
   */
  public static BOIterator <Project> load( Session session,
                                           String [] fields,
                                           ObjectId[] objIds)
                                           throws ServerException, NetworkException,
                                                  BusinessObjectException {
      return BusinessObject.loadObjects( session,
                                         ProjectDef.PROJECT_DEF,
                                         getInternalDefaultLoadFields(),
                                         fields,
                                         objIds,
                                         getInternalAllFieldsSet(),
                                         null, null);
  }

  /**
   * Loads the specified Projects into memory.  Specified
   * spread field(s) will be summarized based on the given
   * start date, finish date, period type and whether to include
   * cumulative values.
   */
  public static BOIterator <Project> loadWithSummarizedSpread( Session session,
                                                  String [] nonSpreadFields,
                                                  ObjectId[] objIds,
                                                  String [] spreadFields,
                                                  SpreadPeriodType periodType,
                                                  Date start,
                                                  Date finish,
                                                  boolean bIncludeCumulative) 
                                                  throws ServerException, NetworkException,
                                                         BusinessObjectException {
      // This is the multi-object form of the summarized load, with the same false flag and spread
      // field set.
      return BusinessObject.loadSpreadObjects(session,
                                              ProjectDef.PROJECT_DEF,
                                              getInternalDefaultLoadFields(),
                                              nonSpreadFields,
                                              objIds,
                                              getInternalAllFieldsSet(),
                                              spreadFields, periodType,
                                              start, finish,
                                              false, bIncludeCumulative,
                                              getSpreadFieldSet(),
                                              null, null);
  }

  /**
   * Loads the specified Projects into memory.  Specified
   * spread field(s) will be summarized based on the given
   * start date, finish date, period type and whether to include
   * cumulative values.
   * A specific list of resource object identifiers can be
   * specified to filter the returned resource spread data.
   */
  public static BOIterator <Project> loadWithProjectResourceSpread( 
                           Session session,
                           String [] nonSpreadFields,
                           ObjectId[] objIds,
                           String [] spreadFields,
                           SpreadPeriodType periodType,
                           Date start,
                           Date finish,
                           boolean bIncludeCumulative,
                           ObjectId[] resourceObjectIds) 
                           throws ServerException, NetworkException,
                                  BusinessObjectException {
    // The multi-object resource spread load builds its SpreadInfo the same way as the
    // single-object form.
    BOBase.SpreadInfo spreadInfo = new BOBase.SpreadInfo(spreadFields, periodType, start, finish,
                                           false, bIncludeCumulative,
                                           ProjectDef.FLD_ProjectResourceSpread);
    spreadInfo.resourceObjectIds = resourceObjectIds;

    return BusinessObject.loadSpreadObjectsWithInfo(session,
                                              ProjectDef.PROJECT_DEF,
                                              getInternalDefaultLoadFields(),
                                              nonSpreadFields,
                                              objIds,
                                              getInternalAllFieldsSet(),
                                              spreadInfo,
                                              getResourceSpreadFieldSet(),
                                              null, null);
  }

  /**
   * Loads the specified Projects into memory.  Specified
   * spread field(s) will be summarized based on the given
   * start date, finish date, period type and whether to include
   * cumulative values.
   * A specific list of role object identifiers can be
   * specified to filter the returned role spread data.
   */
  public static BOIterator <Project> loadWithProjectRoleSpread( 
                           Session session,
                           String [] nonSpreadFields,
                           ObjectId[] objIds,
                           String [] spreadFields,
                           SpreadPeriodType periodType,
                           Date start,
                           Date finish,
                           boolean bIncludeCumulative,
                           ObjectId[] roleObjIds) 
                           throws ServerException, NetworkException,
                                  BusinessObjectException {
    // The multi-object role spread load builds its SpreadInfo the same way as the single-object
    // form.
    BOBase.SpreadInfo spreadInfo = new BOBase.SpreadInfo(spreadFields, periodType, start, finish,
                                           false, bIncludeCumulative,
                                           ProjectDef.FLD_ProjectRoleSpread);
    spreadInfo.roleObjectIds = roleObjIds;

    return BusinessObject.loadSpreadObjectsWithInfo(session,
                                              ProjectDef.PROJECT_DEF,
                                              getInternalDefaultLoadFields(),
                                              nonSpreadFields,
                                              objIds,
                                              getInternalAllFieldsSet(),
                                              spreadInfo,
                                              getRoleSpreadFieldSet(),
                                              null, null);
  }

  /**
   * Updates the Project's writable fields.
   */
  @Override
  public void update() 
        throws ServerException,
               NetworkException,
               BusinessObjectException {
      super.update();
  }

  /**
   * Updates the specified collection of Projects. Note that you must call the 
   * BusinessObject's setXXX(...) method(s) for the objects to be updated before calling this method.
   */
  public static void update(Session session, Project[] list)
         throws ServerException,
                NetworkException,
                BusinessObjectException {
    BusinessObject.updateObjects(session, list);
  }

  /**
   * Deletes the specified Project from the database.
   */
  @Override
  public void delete() 
        throws ServerException,
               NetworkException,
               BusinessObjectException {
      super.delete();
  }

  /**
   * Deletes the specified collection of Projects from the
   * database in a single operation.
   */
  public static void delete( Session session, 
                             Project [] list)
                             throws ServerException,
                                    NetworkException,
                                    BusinessObjectException {
    BusinessObject.deleteObjects(session, list, null);
  }

  /**
   * Loads the parent EPS object of this Project into memory.
   */
   public EPS loadParentEPS( String [] fields )
                                          throws ServerException, 
                                                 NetworkException, 
                                                 BusinessObjectException {

      // This Project's ParentEPSObjectId is paired with the EPS ObjectId, so at most one EPS
      // matches.
      BOIterator <EPS> boi = queryWithAddOns( EPSDef.EPS_DEF,
                                              EPS.getInternalDefaultLoadFields(),
                                              fields,
                                              null, null,
                                              new String[]{"ParentEPSObjectId"},
                                              new String[]{"ObjectId"},
                                              EPS.getInternalAllFieldsSet(),
                                              null, null);

      // Only the first match is used. A null or empty iterator gives a null result rather than an
      // exception.
      if (boi != null && boi.hasNext())
      {
        return boi.next();
      } 
      return null;
  }

  /**
   * Iterates over all BaselineProjects associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <BaselineProject> loadAllBaselineProjects(  String [] fields, 
                                                                String sWhereClause,
                                                                String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    // Baselines are matched through their OriginalProjectObjectId, the project they point back to,
    // not through ProjectObjectId.
    return queryWithAddOns( BaselineProjectDef.BASELINEPROJECT_DEF,
                            BaselineProject.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"OriginalProjectObjectId"},
                            BaselineProject.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Deletes the specified BaselineProjects for this Project in a single operation.  
   */
  public void deleteBaselineProjects(BaselineProject [] list) 
                    throws ServerException,
                           NetworkException,
                           BusinessObjectException {

    // The list is deleted as given. Nothing in this method ties its entries to this Project, and
    // the same holds for the other update and delete helpers below.
    BusinessObject.deleteObjects(session, list, null);
  }

  /**
   * Loads the current BaselineProject for this Project into memory.
   */
   public BaselineProject loadCurrentBaselineProject( String [] fields )
                                          throws ServerException, 
                                                 NetworkException, 
                                                 BusinessObjectException {

      // This Project's CurrentBaselineProjectObjectId is paired with the baseline's ObjectId, so
      // only the current baseline can match.
      BOIterator <BaselineProject> boi = queryWithAddOns( BaselineProjectDef.BASELINEPROJECT_DEF,
                                              BaselineProject.getInternalDefaultLoadFields(),
                                              fields,
                                              null, null,
                                              new String[]{"CurrentBaselineProjectObjectId"},
                                              new String[]{"ObjectId"},
                                              BaselineProject.getInternalAllFieldsSet(),
                                              null, null);

      // The first match is returned, or null when nothing matches or the iterator is null.
      if (boi != null && boi.hasNext())
      {
        return boi.next();
      } 
      return null;
  }

  /**
   * Iterates over all WBSs associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <WBS> loadAllWBS(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    // This matches on ProjectObjectId, so WBS nodes at every depth are returned. loadWBSChildren
    // returns only the top level.
    return queryWithAddOns( WBSDef.WBS_DEF,
                            WBS.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            WBS.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Iterates over all WBSs associated to this Project
   * with the specified where clause and order-by clause.  
   * This method functions the same as loadAllWBS(), 
   * except spread fields are included with the load.
   */
  public BOIterator <WBS> loadAllWBSWithSummarizedSpread( String[] nonspreadfields, 
                                String sWhereClause, String sOrderBy,
                                String[] spreadFields, SpreadPeriodType type,
                                Date startDate, Date endDate,
                                boolean bIncludeCumulative
                                )
                                throws ServerException, NetworkException,
                                       BusinessObjectException {
    // The false flag marks this as a summarized spread load. The activity and resource assignment
    // loaders, described as live spread, pass true in this position.
    return querySpreadWithAddOns(WBSDef.WBS_DEF, 
                          WBS.getInternalDefaultLoadFields(),
                          nonspreadfields, 
                          sWhereClause, sOrderBy,
                          new String[]{"ObjectId"},
                          new String[]{"ProjectObjectId"},
                          WBS.getInternalAllFieldsSet(), 
                          spreadFields,type,startDate,endDate,
                          false, bIncludeCumulative, WBS.getSpreadFieldSet());
  }

  /**
   * Updates the specified WBSs in a single operation.  
   * <p>
   * Note: before calling this method, do not forget to call the
   * BusinessObject's setXXX(...) method(s) for the objects you
   * wish to update.
   */
  public void updateAllWBS(WBS [] list) 
                    throws ServerException,
                           NetworkException,
                           BusinessObjectException {

    // The objects are updated with whatever values were set on them. This Project's session is
    // used for the call.
    BusinessObject.updateObjects(session, list);
  }

  /**
   * Deletes the specified WBSs for this Project in a single operation.  
   */
  public void deleteWBS(WBS [] list) 
                    throws ServerException,
                           NetworkException,
                           BusinessObjectException {

    BusinessObject.deleteObjects(session, list, null);
  }

  /**
   * Creates a child WBS for this Project as specified by the given WBS. The ProjectObjectId assigned to
   * the child WBS will be that of this Project.
   *
   * @return ObjectId of the newly created child.
   */
  public ObjectId createWBSChild(WBS newWBS) 
        throws ServerException,
               NetworkException,
               BusinessObjectException {

    // This Project's ObjectId fills the child's ProjectObjectId, and its root WBSObjectId fills
    // the child's ParentObjectId. The new WBS therefore sits directly under the project's root
    // node.
    return createWithAddOns(newWBS, 
                            WBS.getRequiredCreateFields(), 
                            new String[]{"ObjectId","WBSObjectId"},
                            new String[]{"ProjectObjectId", "ParentObjectId"});

  }

  /**
   * Creates a set of child WBSs for this Project as specified by the given WBSs. The ProjectObjectId assigned to
   * each child WBS will be that of this Project.
   *
   * @return ObjectIds of the newly created children.
   */
  public ObjectId[] createWBSChildren(WBS [] newWBSs) 
        throws ServerException,
               NetworkException,
               BusinessObjectException {

    // Each WBS in the array gets the same two key values as in createWBSChild, so all of them
    // become top-level WBS nodes of this Project.
    return createObjectsWithAddOns(newWBSs, 
                                   WBS.getRequiredCreateFields(), 
                                   new String[]{"ObjectId","WBSObjectId"},
                                   new String[]{"ProjectObjectId", "ParentObjectId"});
  }

   /**
   * Iterates over the child WBSs for this Project in the data 
   * store that match the specified where clause.
   */
  public BOIterator <WBS> loadWBSChildren( String [] fields,
                                           String whereClause,
                                           String orderBy)
                                           throws ServerException,
                                                  NetworkException,
                                                  BusinessObjectException {

    // Only WBS whose ParentObjectId equals this Project's root WBSObjectId match, which is the
    // first level under the root. Deeper nodes need loadAllWBS.
    return queryWithAddOns( WBSDef.WBS_DEF,
                            WBS.getInternalDefaultLoadFields(),
                            fields,
                            whereClause, orderBy,
                            new String[]{"WBSObjectId"},
                            new String[]{"ParentObjectId"},
                            WBS.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * This method functions the same as loadWBSChildren(), 
   * except spread fields are included with the load.
   */
  public BOIterator <WBS> loadWBSChildrenWithSummarizedSpread(String[] nonspreadfields, 
                                String whereClause, String orderBy,
                                String[] spreadFields, SpreadPeriodType type,
                                Date startDate, Date endDate,
                                boolean bIncludeCumulative
                                )
                                throws ServerException, NetworkException,
                                       BusinessObjectException {
    // This uses the same parent pairing as loadWBSChildren. The false flag requests summarized
    // spreads, as in loadAllWBSWithSummarizedSpread.
    return querySpreadWithAddOns(WBSDef.WBS_DEF, 
                          WBS.getInternalDefaultLoadFields(),
                          nonspreadfields, 
                          whereClause, orderBy,
                          new String[]{"WBSObjectId"},
                          new String[]{"ParentObjectId"},
                          WBS.getInternalAllFieldsSet(), 
                          spreadFields,type,startDate,endDate,
                          false, bIncludeCumulative, WBS.getSpreadFieldSet());
  }

  /**
   * Iterates over all ProjectThresholds associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <ProjectThreshold> loadAllProjectThresholds(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    // This matches on ProjectObjectId, so thresholds at every WBS level are returned, not just
    // project-level ones.
    return queryWithAddOns( ProjectThresholdDef.PROJECTTHRESHOLD_DEF,
                            ProjectThreshold.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            ProjectThreshold.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Deletes the specified ProjectThresholds for this Project in a single operation.  
   */
  public void deleteProjectThresholds(ProjectThreshold [] list) 
                    throws ServerException,
                           NetworkException,
                           BusinessObjectException {

    BusinessObject.deleteObjects(session, list, null);
  }

  /**
   * Creates a child <b>Project level</b> Threshold for this Project as specified by the given ProjectThreshold.
   * The ProjectObjectId assigned to the child ProjectThreshold will be that of this Project.
   *
   * @return ObjectId of the newly created child.
   */
  public ObjectId createProjectLevelThreshold(ProjectThreshold newThreshold) 
        throws ServerException,
               NetworkException,
               BusinessObjectException {

    // The second pair copies this Project's ObjectId into ProjectObjectId. The first pair names
    // this Project's WBSObjectId with no target field.
    return createWithAddOns( newThreshold, 
                             ProjectThreshold.getRequiredCreateFields(),
                             new String[]{"WBSObjectId", "ObjectId"},
                             new String[]{null, "ProjectObjectId"});
  }

  /**
   * Creates a set of child <b>Project level</b> Thresholds for this Project.  
   */
  public ObjectId[] createProjectLevelThresholds(ProjectThreshold [] newThresholds) 
        throws ServerException,
               NetworkException,
               BusinessObjectException {

    // This uses the same key pairs as createProjectLevelThreshold, applied to every element.
    return createObjectsWithAddOns( newThresholds, 
                                    ProjectThreshold.getRequiredCreateFields(),
                                    new String[]{"WBSObjectId","ObjectId"},
                                    new String[]{null, "ProjectObjectId"});
  }

  /**
   * Iterates over the child <b>Project level</b> Thresholds for this Project in the data 
   * store that match the specified where clause.
   */
  public BOIterator <ProjectThreshold> loadProjectLevelThresholds( String [] fields,
                                           String whereClause,
                                           String orderBy)
                                           throws ServerException,
                                                  NetworkException,
                                                  BusinessObjectException {

    // Selection here is driven only by this Project's WBSObjectId, with no target field names
    // given. loadAllProjectThresholds instead matches ProjectObjectId.
    return queryWithAddOns( ProjectThresholdDef.PROJECTTHRESHOLD_DEF,
                            ProjectThreshold.getInternalDefaultLoadFields(),
                            fields,
                            whereClause, orderBy,
                            new String[]{"WBSObjectId"},
                            null,
                            ProjectThreshold.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Updates the specified <b>Project level</b> Thresholds in a single operation.  
   */
  public void updateProjectLevelThresholds(ProjectThreshold [] list) 
                    throws ServerException,
                           NetworkException,
                           BusinessObjectException {

    BusinessObject.updateObjects(session, list);
  }

  /**
   * Iterates over all Activities associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <Activity> loadAllActivities(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    // This matches on ProjectObjectId, so activities under every WBS node are returned.
    return queryWithAddOns( ActivityDef.ACTIVITY_DEF,
                            Activity.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            Activity.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Iterates over all Activities associated to this Project
   * with the specified where clause and order-by clause.  
   * This method functions the same as loadAllActivities(), 
   * except live spread data is included with the load.
   */
  public BOIterator <Activity> loadAllActivitiesWithLiveSpread( String[] nonspreadfields, 
                                String sWhereClause, String sOrderBy,
                                String[] spreadFields, SpreadPeriodType type,
                                Date startDate, Date endDate,
                                boolean bIncludeCumulative
                                )
                                throws ServerException, NetworkException,
                                       BusinessObjectException {
    // The true flag, also passed by loadAllResourceAssignmentsWithLiveSpread, is what sets these
    // loads apart from the WBS and project spread loads, which pass false.
    return querySpreadWithAddOns(ActivityDef.ACTIVITY_DEF, 
                          Activity.getInternalDefaultLoadFields(),
                          nonspreadfields, 
                          sWhereClause, sOrderBy,
                          new String[]{"ObjectId"},
                          new String[]{"ProjectObjectId"},
                          Activity.getInternalAllFieldsSet(), 
                          spreadFields,type,startDate,endDate,
                          true,bIncludeCumulative, Activity.getSpreadFieldsSet());
  }

  /**
   * Updates the specified Activities in a single operation.  
   * <p>
   * Note: before calling this method, do not forget to call the
   * BusinessObject's setXXX(...) method(s) for the objects you
   * wish to update.
   */
  public void updateAllActivities(Activity [] list) 
                    throws ServerException,
                           NetworkException,
                           BusinessObjectException {

    BusinessObject.updateObjects(session, list);
  }

  /**
   * Deletes the specified Activities for this Project in a single operation.  
   */
  public void deleteActivities(Activity [] list) 
                    throws ServerException,
                           NetworkException,
                           BusinessObjectException {

    BusinessObject.deleteObjects(session, list, null);
  }

  /**
   * Creates a child <b>Project level</b> Activity for this Project as specified by the given Activity.
   * The ProjectObjectId assigned to the child Activity will be that of this Project.
   *
   * @return ObjectId of the newly created child.
   */
  public ObjectId createProjectLevelActivity(Activity newActivity) 
        throws ServerException,
               NetworkException,
               BusinessObjectException {

    // The second pair copies this Project's ObjectId into ProjectObjectId. The first pair names
    // this Project's WBSObjectId with no target field, as in the threshold creators.
    return createWithAddOns( newActivity, 
                             Activity.getRequiredCreateFields(),
                             new String[]{"WBSObjectId", "ObjectId"},
                             new String[]{null, "ProjectObjectId"});
  }

  /**
   * Creates a set of child <b>Project level</b> Activities for this Project.  
   */
  public ObjectId[] createProjectLevelActivities(Activity [] newActivitys) 
        throws ServerException,
               NetworkException,
               BusinessObjectException {

    // This uses the same key pairs as createProjectLevelActivity, applied to every element.
    return createObjectsWithAddOns( newActivitys, 
                                    Activity.getRequiredCreateFields(),
                                    new String[]{"WBSObjectId","ObjectId"},
                                    new String[]{null, "ProjectObjectId"});
  }

  /**
   * Iterates over the child <b>Project level</b> Activities for this Project in the data 
   * store that match the specified where clause.
   */
  public BOIterator <Activity> loadProjectLevelActivities( String [] fields,
                                           String whereClause,
                                           String orderBy)
                                           throws ServerException,
                                                  NetworkException,
                                                  BusinessObjectException {

    // Selection here is driven only by this Project's WBSObjectId, with no target field names
    // given. loadAllActivities instead matches ProjectObjectId.
    return queryWithAddOns( ActivityDef.ACTIVITY_DEF,
                            Activity.getInternalDefaultLoadFields(),
                            fields,
                            whereClause, orderBy,
                            new String[]{"WBSObjectId"},
                            null,
                            Activity.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Loads the OBS of this Project into memory. Only the specified
   * fields will be loaded.
   */
   public OBS loadOBS( String [] fields )
                                          throws ServerException, 
                                                 NetworkException, 
                                                 BusinessObjectException {

      // This Project's OBSObjectId is paired with the OBS ObjectId, so at most one OBS matches.
      BOIterator <OBS> boi = queryWithAddOns( ObsDef.OBS_DEF,
                                              OBS.getInternalDefaultLoadFields(),
                                              fields,
                                              null, null,
                                              new String[]{"OBSObjectId"},
                                              new String[]{"ObjectId"},
                                              OBS.getInternalAllFieldsSet(),
                                              null, null);

      // The first match is returned, or null when nothing matches or the iterator is null.
      if (boi != null && boi.hasNext())
      {
        return boi.next();
      } 
      return null;
  }

  /**
   * Creates a child <b>Project level</b> ProjectIssue for this Project as specified by the given ProjectIssue.
   * The ProjectObjectId assigned to the child ProjectIssue will be that of this Project.
   *
   * @return ObjectId of the newly created child.
   */
  public ObjectId createProjectLevelIssue(ProjectIssue newIssue) 
        throws ServerException,
               NetworkException,
               BusinessObjectException {

    // The new issue receives both this Project's ObjectId, as ProjectObjectId, and its root
    // WBSObjectId. Tying the issue to the root WBS node is what makes it project level.
    return createWithAddOns( newIssue, 
                             ProjectIssue.getRequiredCreateFields(),
                             new String[]{"ObjectId", "WBSObjectId"},
                             new String[]{"ProjectObjectId", "WBSObjectId"});
  }

  /**
   * Creates a set of child <b>Project level</b> Issues for this Project.  
   */
  public ObjectId[] createProjectLevelIssues(ProjectIssue [] newIssues) 
        throws ServerException,
               NetworkException,
               BusinessObjectException {

    return createObjectsWithAddOns( newIssues, 
                                    ProjectIssue.getRequiredCreateFields(),
                                    new String[]{"ObjectId", "WBSObjectId"},
                                    new String[]{"ProjectObjectId", "WBSObjectId"});
  }

  /**
   * Iterates over the child <b>Project level</b> Issues for this Project in the data 
   * store that match the specified where clause.
   */
  public BOIterator <ProjectIssue> loadProjectLevelIssues( String [] fields,
                                           String whereClause,
                                           String orderBy)
                                           throws ServerException,
                                                  NetworkException,
                                                  BusinessObjectException {

    // Both pairs must match, so only issues attached to the root WBS node are returned.
    // loadAllProjectIssues matches on ProjectObjectId alone and also returns issues filed under
    // lower WBS nodes.
    return queryWithAddOns( ProjectIssueDef.PROJECTISSUE_DEF,
                            ProjectIssue.getInternalDefaultLoadFields(),
                            fields,
                            whereClause, orderBy,
                            new String[]{"ObjectId", "WBSObjectId"},
                            new String[]{"ProjectObjectId", "WBSObjectId"},
                            ProjectIssue.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Updates the specified <b>Project level</b> ProjectIssues in a single operation.  
   */
  public void updateProjectLevelIssues(ProjectIssue [] list) 
                    throws ServerException,
                           NetworkException,
                           BusinessObjectException {

    BusinessObject.updateObjects(session, list);
  }

  /**
   * Deletes the specified ProjectIssues for this Project in a single operation.  
   */
  public void deleteProjectIssues(ProjectIssue [] list) 
                    throws ServerException,
                           NetworkException,
                           BusinessObjectException {

    BusinessObject.deleteObjects(session, list, null);
  }

  /**
   * Iterates over all ProjectIssues associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <ProjectIssue> loadAllProjectIssues(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    // This matches on ProjectObjectId only, so issues under every WBS node are included.
    return queryWithAddOns( ProjectIssueDef.PROJECTISSUE_DEF,
                            ProjectIssue.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            ProjectIssue.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Creates a child <b>Project level</b> ProjectBudgetChangeLog for this Project as specified by the given ProjectBudgetChangeLog.
   * The ProjectObjectId assigned to the child ProjectBudgetChangeLog will be that of this Project.
   *
   * @return ObjectId of the newly created child.
   */
  public ObjectId createProjectLevelBudgetChangeLog(ProjectBudgetChangeLog newBudgetChangeLog) 
        throws ServerException,
               NetworkException,
               BusinessObjectException {

    // The change log gets ProjectObjectId and the root WBSObjectId from this Project, which places
    // it at project level.
    return createWithAddOns( newBudgetChangeLog, 
                             ProjectBudgetChangeLog.getRequiredCreateFields(),
                             new String[]{"ObjectId", "WBSObjectId"},
                             new String[]{"ProjectObjectId", "WBSObjectId"});
  }

  /**
   * Creates a set of child <b>Project level</b> BudgetChangeLogs for this Project.  
   */
  public ObjectId[] createProjectLevelBudgetChangeLogs(ProjectBudgetChangeLog [] newBudgetChangeLogs) 
        throws ServerException,
               NetworkException,
               BusinessObjectException {

    return createObjectsWithAddOns( newBudgetChangeLogs, 
                                    ProjectBudgetChangeLog.getRequiredCreateFields(),
                                    new String[]{"ObjectId", "WBSObjectId"},
                                    new String[]{"ProjectObjectId", "WBSObjectId"});
  }

  /**
   * Iterates over the child <b>Project level</b> BudgetChangeLogs for this Project in the data 
   * store that match the specified where clause.
   */
  public BOIterator <ProjectBudgetChangeLog> loadProjectLevelBudgetChangeLogs( String [] fields,
                                           String whereClause,
                                           String orderBy)
                                           throws ServerException,
                                                  NetworkException,
                                                  BusinessObjectException {

    // Matching both pairs keeps change logs on lower WBS nodes out. loadAllProjectBudgetChangeLogs
    // includes them.
    return queryWithAddOns( BudgetChangeLogDef.BUDGETCHANGELOG_DEF,
                            ProjectBudgetChangeLog.getInternalDefaultLoadFields(),
                            fields,
                            whereClause, orderBy,
                            new String[]{"ObjectId", "WBSObjectId"},
                            new String[]{"ProjectObjectId", "WBSObjectId"},
                            ProjectBudgetChangeLog.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Updates the specified <b>Project level</b> ProjectBudgetChangeLogs in a single operation.  
   */
  public void updateProjectLevelBudgetChangeLogs(ProjectBudgetChangeLog [] list) 
                    throws ServerException,
                           NetworkException,
                           BusinessObjectException {

    BusinessObject.updateObjects(session, list);
  }

  /**
   * Deletes the specified ProjectBudgetChangeLogs for this Project in a single operation.  
   */
  public void deleteProjectBudgetChangeLogs(ProjectBudgetChangeLog [] list) 
                    throws ServerException,
                           NetworkException,
                           BusinessObjectException {

    BusinessObject.deleteObjects(session, list, null);
  }

  /**
   * Iterates over all ProjectBudgetChangeLogs associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <ProjectBudgetChangeLog> loadAllProjectBudgetChangeLogs(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    // This matches on ProjectObjectId only, so change logs under every WBS node are included.
    return queryWithAddOns( BudgetChangeLogDef.BUDGETCHANGELOG_DEF,
                            ProjectBudgetChangeLog.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            ProjectBudgetChangeLog.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Creates a child <b>Project level</b> ProjectRisk for this Project as specified by the given ProjectRisk.
   * The ProjectObjectId assigned to the child ProjectRisk will be that of this Project.
   *
   * @return ObjectId of the newly created child.
   */
  public ObjectId createProjectLevelRisk(ProjectRisk newRisk) 
        throws ServerException,
               NetworkException,
               BusinessObjectException {

    // The risk gets ProjectObjectId and the root WBSObjectId from this Project, which places it at
    // project level.
    return createWithAddOns( newRisk, 
                             ProjectRisk.getRequiredCreateFields(),
                             new String[]{"ObjectId", "WBSObjectId"},
                             new String[]{"ProjectObjectId", "WBSObjectId"});
  }

  /**
   * Creates a set of child <b>Project level</b> Risks for this Project.  
   */
  public ObjectId[] createProjectLevelRisks(ProjectRisk [] newRisks) 
        throws ServerException,
               NetworkException,
               BusinessObjectException {

    return createObjectsWithAddOns( newRisks, 
                                    ProjectRisk.getRequiredCreateFields(),
                                    new String[]{"ObjectId", "WBSObjectId"},
                                    new String[]{"ProjectObjectId", "WBSObjectId"});
  }

  /**
   * Iterates over the child <b>Project level</b> Risks for this Project in the data 
   * store that match the specified where clause.
   */
  public BOIterator <ProjectRisk> loadProjectLevelRisks( String [] fields,
                                           String whereClause,
                                           String orderBy)
                                           throws ServerException,
                                                  NetworkException,
                                                  BusinessObjectException {

    // Matching both pairs keeps risks on lower WBS nodes out. loadAllProjectRisks includes them.
    return queryWithAddOns( ProjectRiskDef.PROJECTRISK_DEF,
                            ProjectRisk.getInternalDefaultLoadFields(),
                            fields,
                            whereClause, orderBy,
                            new String[]{"ObjectId", "WBSObjectId"},
                            new String[]{"ProjectObjectId", "WBSObjectId"},
                            ProjectRisk.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Updates the specified <b>Project level</b> ProjectRisks in a single operation.  
   */
  public void updateProjectLevelRisks(ProjectRisk [] list) 
                    throws ServerException,
                           NetworkException,
                           BusinessObjectException {

    BusinessObject.updateObjects(session, list);
  }

  /**
   * Deletes the specified ProjectRisks for this Project in a single operation.  
   */
  public void deleteProjectRisks(ProjectRisk [] list) 
                    throws ServerException,
                           NetworkException,
                           BusinessObjectException {

    BusinessObject.deleteObjects(session, list, null);
  }

  /**
   * Iterates over all ProjectRisks associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <ProjectRisk> loadAllProjectRisks(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    // This matches on ProjectObjectId only, so risks under every WBS node are included.
    return queryWithAddOns( ProjectRiskDef.PROJECTRISK_DEF,
                            ProjectRisk.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            ProjectRisk.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Creates a ProjectFunding for this Project as specified by the given ProjectFunding.
   * The ProjectObjectId assigned to the ProjectFunding will be that of this Project.
   *
   * @return ObjectId of the newly created child.
   */
  public ObjectId createProjectFunding(ProjectFunding newFunding) 
        throws ServerException,
               NetworkException,
               BusinessObjectException {

    // Funding rows are keyed by project only; no WBS pairing is made.
    return createWithAddOns( newFunding, 
                             ProjectFunding.getRequiredCreateFields(),
                             new String[]{"ObjectId"},
                             new String[]{"ProjectObjectId"});
  }

  /**
   * Creates a set of ProjectFundings for this Project.  
   */
  public ObjectId[] createProjectFundings(ProjectFunding [] newFundings) 
        throws ServerException,
               NetworkException,
               BusinessObjectException {

    return createObjectsWithAddOns( newFundings, 
                                    ProjectFunding.getRequiredCreateFields(),
                                    new String[]{"ObjectId"},
                                    new String[]{"ProjectObjectId"});
  }

  /**
   * Iterates over the Funding records of this Project 
   * that match the specified where clause.
   */
  public BOIterator <ProjectFunding> loadProjectFundings( String [] fields,
                                           String sWhereClause, String sOrderBy)
                                           throws ServerException,
                                                  NetworkException,
                                                  BusinessObjectException {

    // Funding rows are matched on ProjectObjectId. This is the only funding loader here.
    return queryWithAddOns( ProjectFundingDef.PROJECTFUNDING_DEF,
                            ProjectFunding.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            ProjectFunding.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Updates the specified Fundings in a single operation.  
   */
  public void updateProjectFundings(ProjectFunding [] fundings) 
                    throws ServerException,
                           NetworkException,
                           BusinessObjectException {

    BusinessObject.updateObjects(session, fundings);
  }

  /**
   * Deletes the specified Fundings in a single operation.  
   */
  public void deleteProjectFundings(ProjectFunding [] fundings) 
                    throws ServerException,
                           NetworkException,
                           BusinessObjectException {

    BusinessObject.deleteObjects(session, fundings, null);
  }

  /**
   * Creates a <b>Project level</b> ProjectNote for this Project as specified by the given ProjectNote.
   * The ProjectObjectId assigned to the ProjectNote will be that of this Project.
   *
   * @return ObjectId of the newly created child.
   */
  public ObjectId createProjectLevelNote(ProjectNote newNote) 
        throws ServerException,
               NetworkException,
               BusinessObjectException {

    // Only ProjectObjectId is filled from this Project when the note is created.
    return createWithAddOns( newNote, 
                             ProjectNote.getRequiredCreateFields(),
                             new String[]{"ObjectId"},
                             new String[]{"ProjectObjectId"});
  }

  /**
   * Creates a set of child <b>Project level</b> Notes for this Project.  
   */
  public ObjectId[] createProjectLevelNotes(ProjectNote [] newNotes) 
        throws ServerException,
               NetworkException,
               BusinessObjectException {

    return createObjectsWithAddOns( newNotes, 
                                    ProjectNote.getRequiredCreateFields(),
                                    new String[]{"ObjectId", },
                                    new String[]{"ProjectObjectId"});
  }

  /**
   * Iterates over the <b>Project level</b> Note records of this Project 
   * that match the specified where clause.
   */
  public BOIterator <ProjectNote> loadProjectLevelNotes( String [] fields,
                                           String whereClause,
                                           String orderBy)
                                           throws ServerException,
                                                  NetworkException,
                                                  BusinessObjectException {

    // ProjectNote rows are read through the WBS note definition. The extra WBSObjectId pair limits
    // the result to notes on the project's root WBS node.
    return queryWithAddOns( WbsNoteDef.WBSNOTE_DEF,
                            ProjectNote.getInternalDefaultLoadFields(),
                            fields,
                            whereClause, orderBy,
                            new String[]{"ObjectId", "WBSObjectId"},
                            new String[]{"ProjectObjectId", "WBSObjectId"},
                            ProjectNote.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Updates the specified <b>Project level</b> Notes in a single operation.  
   */
  public void updateProjectLevelNotes(ProjectNote [] notes) 
                    throws ServerException,
                           NetworkException,
                           BusinessObjectException {

    BusinessObject.updateObjects(session, notes);
  }

  /**
   * Deletes the specified Notes in a single operation.  
   */
  public void deleteProjectNotes(ProjectNote [] notes) 
                    throws ServerException,
                           NetworkException,
                           BusinessObjectException {

    BusinessObject.deleteObjects(session, notes, null);
  }

  /**
   * Iterates over all ProjectNotes associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <ProjectNote> loadAllProjectNotes(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    // This reads the same WBS note definition but matches on ProjectObjectId only, so notes from
    // every WBS node are included.
    return queryWithAddOns( WbsNoteDef.WBSNOTE_DEF,
                            ProjectNote.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            ProjectNote.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Iterates over the <b>Project level</b> ProjectResources of this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <ProjectResource> loadProjectLevelResources(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    // ProjectResource rows come from the WBS resource definition. Pairing the root WBSObjectId
    // limits the result to project-level rows.
    return queryWithAddOns( WbsResourceDef.WBSRESOURCE_DEF,
                            ProjectResource.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId", "WBSObjectId"},
                            new String[]{"ProjectObjectId", "WBSObjectId"},
                            ProjectResource.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Iterates over all ProjectResources associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <ProjectResource> loadAllProjectResources(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    // This matches on ProjectObjectId only, so resource rows from every WBS node are included.
    return queryWithAddOns( WbsResourceDef.WBSRESOURCE_DEF,
                            ProjectResource.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            ProjectResource.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Iterates over all ProjectResourceQuantities associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <ProjectResourceQuantity> loadAllProjectResourceQuantities(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    // Quantity rows come from the WBS resource quantity definition and are matched on
    // ProjectObjectId.
    return queryWithAddOns( WbsResourceQtyDef.WBSRESOURCEQTY_DEF,
                            ProjectResourceQuantity.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            ProjectResourceQuantity.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Creates a child <b>Project level</b> WBSMilestone for this Project as specified by the given WBSMilestone.
   * The ProjectObjectId assigned to the child WBSMilestone will be that of this Project.
   *
   * @return ObjectId of the newly created child.
   */
  public ObjectId createProjectLevelWBSMilestone(WBSMilestone newMilestone) 
        throws ServerException,
               NetworkException,
               BusinessObjectException {

    // The milestone gets ProjectObjectId and the root WBSObjectId from this Project.
    return createWithAddOns( newMilestone, 
                             WBSMilestone.getRequiredCreateFields(),
                             new String[]{"ObjectId", "WBSObjectId"},
                             new String[]{"ProjectObjectId", "WBSObjectId"});
  }

  /**
   * Creates a set of child <b>Project level</b> WBSMilestones for this Project.  
   */
  public ObjectId[] createProjectLevelWBSMilestones(WBSMilestone [] newMilestones) 
        throws ServerException,
               NetworkException,
               BusinessObjectException {

    return createObjectsWithAddOns( newMilestones, 
                                    WBSMilestone.getRequiredCreateFields(),
                                    new String[]{"ObjectId", "WBSObjectId"},
                                    new String[]{"ProjectObjectId", "WBSObjectId"});
  }

  /**
   * Iterates over the child <b>Project level</b> WBSMilestones for this Project in the data 
   * store that match the specified where clause.
   */
  public BOIterator <WBSMilestone> loadProjectLevelWBSMilestones( String [] fields,
                                           String whereClause,
                                           String orderBy)
                                           throws ServerException,
                                                  NetworkException,
                                                  BusinessObjectException {

    // WBSMilestone rows are read through the WBS step definition. Pairing the root WBSObjectId
    // limits the result to project-level milestones.
    return queryWithAddOns( WbsStepDef.WBSSTEP_DEF,
                            WBSMilestone.getInternalDefaultLoadFields(),
                            fields,
                            whereClause, orderBy,
                            new String[]{"ObjectId", "WBSObjectId"},
                            new String[]{"ProjectObjectId", "WBSObjectId"},
                            WBSMilestone.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Updates the specified <b>Project level</b> WBSMilestones in a single operation.  
   */
  public void updateProjectLevelWBSMilestones(WBSMilestone [] list) 
                    throws ServerException,
                           NetworkException,
                           BusinessObjectException {

    BusinessObject.updateObjects(session, list);
  }

  /**
   * Deletes the specified WBSMilestones for this Project in a single operation.  
   */
  public void deleteWBSMilestones(WBSMilestone [] list) 
                    throws ServerException,
                           NetworkException,
                           BusinessObjectException {

    BusinessObject.deleteObjects(session, list, null);
  }

  /**
   * Iterates over all WBSMilestones associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <WBSMilestone> loadAllWBSMilestones(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    // This reads the same WBS step definition but matches on ProjectObjectId only, so milestones
    // under every WBS node are included.
    return queryWithAddOns( WbsStepDef.WBSSTEP_DEF,
                            WBSMilestone.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            WBSMilestone.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Iterates over all ActivityExpenses associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <ActivityExpense> loadAllActivityExpenses(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    return queryWithAddOns( ActivityExpenseDef.ACTIVITYEXPENSE_DEF,
                            ActivityExpense.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            ActivityExpense.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Iterates over all ActivityNotes associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <ActivityNote> loadAllActivityNotes(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    return queryWithAddOns( ActivityNoteDef.ACTIVITYNOTE_DEF,
                            ActivityNote.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            ActivityNote.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Iterates over all ActivitySteps associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <ActivityStep> loadAllActivitySteps(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    return queryWithAddOns( ActivityStepDef.ACTIVITYSTEP_DEF,
                            ActivityStep.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            ActivityStep.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Iterates over all ActivityOwners associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <ActivityOwner> loadAllActivityOwners(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    return queryWithAddOns( ActivityOwnerDef.ACTIVITYOWNER_DEF,
                            ActivityOwner.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            ActivityOwner.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Iterates over all ResourceAssignments associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <ResourceAssignment> loadAllResourceAssignments(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    return queryWithAddOns( AssignmentDef.ASSIGNMENT_DEF,
                            ResourceAssignment.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            ResourceAssignment.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Iterates over all ResourceAssignments associated to this Project
   * with the specified where clause and order-by clause.  
   * This method functions the same as loadAllResourceAssignments(), 
   * except live spread data is included with the load.
   */
  public BOIterator <ResourceAssignment> loadAllResourceAssignmentsWithLiveSpread(
                                String[] nonspreadfields, 
                                String sWhereClause, String sOrderBy,
                                String[] spreadFields, SpreadPeriodType type,
                                Date startDate, Date endDate,
                                boolean bIncludeCumulative
                                )
                                throws ServerException, NetworkException,
                                       BusinessObjectException {
    // Live spreads are requested with the true flag. The field set passed is the assignment's own
    // spread set, not the project's.
    return querySpreadWithAddOns(AssignmentDef.ASSIGNMENT_DEF, 
                          ResourceAssignment.getInternalDefaultLoadFields(),
                          nonspreadfields, 
                          sWhereClause, sOrderBy,
                          new String[]{"ObjectId"},
                          new String[]{"ProjectObjectId"},
                          ResourceAssignment.getInternalAllFieldsSet(), 
                          spreadFields,type,startDate,endDate,
                          true, bIncludeCumulative, 
                          ResourceAssignment.getSpreadFieldsSet());
  }

  /**
   * Iterates over all ActivityPeriodActuals associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <ActivityPeriodActual> loadAllActivityPeriodActuals(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    return queryWithAddOns( ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF,
                            ActivityPeriodActual.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            ActivityPeriodActual.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Iterates over all ResourceAssignmentPeriodActuals associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <ResourceAssignmentPeriodActual> loadAllResourceAssignmentPeriodActuals(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    return queryWithAddOns( AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF,
                            ResourceAssignmentPeriodActual.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            ResourceAssignmentPeriodActual.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Iterates over all ActivityCodeAssignments associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <ActivityCodeAssignment> loadAllActivityCodeAssignments(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    return queryWithAddOns( ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF,
                            ActivityCodeAssignment.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            ActivityCodeAssignment.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Iterates over the Activities of this Project changed since the given baseline was last updated
   * (all of them when it never was), with the specified where clause and order-by clause.
   */
  public BOIterator <Activity> loadActivitiesNewerThanBaseline(String [] fields, String sWhereClause,
                                       String sOrderBy, ObjectId baselineObjectId)
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {
    return loadAllActivities(fields, newerThanBaseline(sWhereClause, baselineObjectId), sOrderBy);
  }

  /**
   * Iterates over the ActivityCodeAssignments of this Project changed since the given baseline was
   * last updated, as loadActivitiesNewerThanBaseline.
   */
  public BOIterator <ActivityCodeAssignment> loadActivityCodesNewerThanBaseline(String [] fields,
                                       String sWhereClause, String sOrderBy, ObjectId baselineObjectId)
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {
    return loadAllActivityCodeAssignments(fields, newerThanBaseline(sWhereClause, baselineObjectId), sOrderBy);
  }

  /**
   * Iterates over the activity UDFValues of this Project changed since the given baseline was last
   * updated, as loadActivitiesNewerThanBaseline.
   */
  public BOIterator <UDFValue> loadActivityUDFValuesNewerThanBaseline(String [] fields,
                                       String sWhereClause, String sOrderBy, ObjectId baselineObjectId)
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {
    String sActivityValues = "UDFTypeSubjectArea = 'Activity'";
    if (sWhereClause != null && sWhereClause.length() > 0)
      sActivityValues = "(" + sWhereClause + ") and " + sActivityValues;
    return loadAllUDFValues(fields, newerThanBaseline(sActivityValues, baselineObjectId), sOrderBy);
  }

  // Adds "(LastUpdateDate > <last baseline update date>)" to the where clause.
  private String newerThanBaseline(String sWhereClause, ObjectId baselineObjectId)
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {
    BaselineProject baseline = BaselineProject.load(session, new String[] {"LastBaselineUpdateDate"}, baselineObjectId);
    if (baseline == null)
      throw new BusinessObjectException("Could not load BaselineProject with id = " + baselineObjectId);
    Date lastUpdate = baseline.getLastBaselineUpdateDate();
    if (lastUpdate == null)
      return sWhereClause;
    String sNewer = "(LastUpdateDate > " + WhereClauseHelper.formatDate(session, lastUpdate) + ")";
    return (sWhereClause == null || sWhereClause.length() == 0) ? sNewer : "(" + sWhereClause + ") and " + sNewer;
  }

  /**
   * Iterates over the Risks of this Project with the specified where clause and order-by clause.
   */
  public BOIterator <Risk> loadRisks(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    return queryWithAddOns( RiskDef.RISK_DEF,
                            Risk.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            Risk.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Iterates over all ActivityRisks of this Project with the specified where clause and order-by
   * clause.
   */
  public BOIterator <ActivityRisk> loadAllActivityRisks(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    return queryWithAddOns( ActivityRiskDef.ACTIVITYRISK_DEF,
                            ActivityRisk.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            ActivityRisk.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Iterates over all UDFValues associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <UDFValue> loadAllUDFValues(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    return queryWithAddOns( UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                            UDFValue.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            UDFValue.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Iterates over all <b>Project level</b> UDFValues associated to this Project
   * with the specified where clause and order-by clause.
   * The where clause will <b>always</b> contain the UDF Subject Area criteria. 
   */
  public BOIterator <UDFValue> loadProjectLevelUDFValues(  String [] fields, 
                                       String whereClause,
                                       String orderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {
    BOIterator<UDFValue> boi = null;
    // The caller's clause is used only when it has at least one character. Both null and "" fall
    // through to the branch that filters on the subject area alone.
    if (whereClause != null && whereClause.length() > 0) {
        // The caller's clause is wrapped in parentheses so any OR inside it cannot escape the
        // subject-area condition. For example, "A or B" becomes "(A or B) and
        // (UDFTypeSubjectArea='PROJECT')". Without the brackets, "A or B and ..." would group as A
        // or (B and ...), and values from other subject areas would match through A.
        StringBuilder sb = new StringBuilder("(");
        sb.append(whereClause);
        sb.append(") and (");
        sb.append("UDFTypeSubjectArea='PROJECT')");
        // Project-level values pair this Project's ObjectId with the value's ForeignObjectId.
        // loadAllUDFValues pairs it with ProjectObjectId instead, so the two loaders can return
        // different rows for the same project.
        boi = queryWithAddOns(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                               UDFValue.getInternalDefaultLoadFields(),
                               fields, 
                               sb.toString(), orderBy,
                               new String[]{"ObjectId"},
                               new String[]{"ForeignObjectId"},
                               UDFValue.getInternalAllFieldsSet(),
                               null, null);
    } else {
        // With no caller clause, the subject-area condition is the whole filter. It is passed
        // without parentheses because nothing is combined with it.
        boi = queryWithAddOns(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                               UDFValue.getInternalDefaultLoadFields(),
                               fields, 
                               "UDFTypeSubjectArea='PROJECT'", orderBy,
                               new String[]{"ObjectId"},
                               new String[]{"ForeignObjectId"},
                               UDFValue.getInternalAllFieldsSet(),
                               null, null);
    }
    return boi;
  }

  /**
   * Iterates over the ResourceHour records of this Project
   * with the specified where clause and order-by clause.
   */
  public BOIterator <ResourceHour> loadResourceHours( 
                                           String [] fields,
                                           String sWhereClause,
                                           String sOrderBy)
                                           throws ServerException,
                                                  NetworkException,
                                                  BusinessObjectException {

    return queryWithAddOns( ResourceHourDef.RESOURCEHOUR_DEF,
                            ResourceHour.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            ResourceHour.getInternalAllFieldsSet(),
                            null, null);
  }

  /**
   * Loads this project's ScheduleOptions object into memory.
   */
   public ScheduleOptions loadScheduleOptions(  String [] fields )
                                          throws ServerException, 
                                                 NetworkException, 
                                                 BusinessObjectException {

      // Schedule options are matched by ProjectObjectId, and only the first row is returned.
      BOIterator <ScheduleOptions> boi = queryWithAddOns( ScheduleOptionDef.SCHEDULEOPTION_DEF,
                                              ScheduleOptions.getInternalDefaultLoadFields(),
                                              fields,
                                              null, null,
                                              new String[]{"ObjectId"},
                                              new String[]{"ProjectObjectId"},
                                              ScheduleOptions.getInternalAllFieldsSet(),
                                              null, null);

      // The first match is returned, or null when nothing matches or the iterator is null.
      if (boi != null && boi.hasNext())
      {
        return boi.next();
      } 
      return null;
  }

  /**
   * Loads the default Calendar for activities of this project into memory.
   */
   public Calendar loadDefaultCalendar( 
      String [] fields ) 
                     throws ServerException,
                            NetworkException,
                            BusinessObjectException {

      // This Project's ActivityDefaultCalendarObjectId is paired with the calendar's ObjectId, so
      // the calendar is found by id whatever its owner.
      BOIterator <Calendar> boi = queryWithAddOns(BOCalendarDef.BOCALENDAR_DEF,
                                          Calendar.getInternalDefaultLoadFields(),
                                          fields,
                                          null, null,
                                          new String[]{"ActivityDefaultCalendarObjectId"},
                                          new String[]{"ObjectId"},
                                          Calendar.getInternalAllFieldsSet(),
                                          null, null);

      // The first match is returned, or null when nothing matches or the iterator is null.
      if (boi != null && boi.hasNext())
      {
        return boi.next();
      } 
      return null;
  }

  /**
   * Iterates over all Calendars associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <Calendar> loadProjectCalendars(String [] fields, 
                                           String sWhereClause,
                                           String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    // Only calendars whose ProjectObjectId equals this Project's ObjectId are returned. The
    // default calendar loaded above is looked up by id instead.
    return queryWithAddOns( BOCalendarDef.BOCALENDAR_DEF,
                            Calendar.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            Calendar.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Iterates over all ActivityCodeTypes associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <ActivityCodeType> loadActivityCodeTypes(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    return queryWithAddOns( ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF,
                            ActivityCodeType.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            ActivityCodeType.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Iterates over all BatchReports associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <BatchReport> loadBatchReports( 
                                           String [] fields,
                                           String sWhereClause,
                                           String sOrderBy)
                                           throws ServerException,
                                                  NetworkException,
                                                  BusinessObjectException {

    return queryWithAddOns( BatchReportDef.BATCHREPORT_DEF,
                            BatchReport.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            BatchReport.getInternalAllFieldsSet(),
                            null, null);
  }

  /**
   * Iterates over all IssueHistories associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <IssueHistory> loadIssueHistories(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    return queryWithAddOns( IssueHistoryDef.ISSUEHISTORY_DEF,
                            IssueHistory.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            IssueHistory.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Creates a <b>Project level</b> ProjectSpendingPlan for this Project as specified by the given ProjectSpendingPlan.
   * The ProjectObjectId assigned to the ProjectSpendingPlan will be that of this Project.
   *
   * @return ObjectId of the newly created child.
   */
  public ObjectId createProjectLevelSpendingPlan(ProjectSpendingPlan newSpendingPlan) 
        throws ServerException,
               NetworkException,
               BusinessObjectException {

    // Only ProjectObjectId is filled from this Project.
    return createWithAddOns( newSpendingPlan, 
                             ProjectSpendingPlan.getRequiredCreateFields(),
                             new String[]{"ObjectId"},
                             new String[]{"ProjectObjectId"});
  }

  /**
   * Creates a set of child <b>Project level</b> SpendingPlans for this Project.  
   */
  public ObjectId[] createProjectLevelSpendingPlans(ProjectSpendingPlan [] newSpendingPlans) 
        throws ServerException,
               NetworkException,
               BusinessObjectException {

    return createObjectsWithAddOns( newSpendingPlans, 
                                    ProjectSpendingPlan.getRequiredCreateFields(),
                                    new String[]{"ObjectId"},
                                    new String[]{"ProjectObjectId"});
  }

  /**
   * Iterates over the <b>Project level</b> SpendingPlan records of this Project 
   * that match the specified where clause.
   */
  public BOIterator <ProjectSpendingPlan> loadProjectLevelSpendingPlans( String [] fields,
                                           String whereClause,
                                           String orderBy)
                                           throws ServerException,
                                                  NetworkException,
                                                  BusinessObjectException {

    // ProjectSpendingPlan rows come from the WBS budget definition. Pairing the root WBSObjectId
    // limits the result to project-level plans.
    return queryWithAddOns( WbsBudgetDef.WBSBUDGET_DEF,
                            ProjectSpendingPlan.getInternalDefaultLoadFields(),
                            fields,
                            whereClause, orderBy,
                            new String[]{"ObjectId", "WBSObjectId"},
                            new String[]{"ProjectObjectId", "WBSObjectId"},
                            ProjectSpendingPlan.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Updates the specified <b>Project level</b> SpendingPlans in a single operation.  
   */
  public void updateProjectLevelSpendingPlans(ProjectSpendingPlan [] plans) 
                    throws ServerException,
                           NetworkException,
                           BusinessObjectException {

    BusinessObject.updateObjects(session, plans);
  }

  /**
   * Iterates over all SpendingPlans associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <ProjectSpendingPlan> loadAllProjectSpendingPlans(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    // This reads the same WBS budget definition and matches on ProjectObjectId only, so plans from
    // every WBS node are included.
    return queryWithAddOns( WbsBudgetDef.WBSBUDGET_DEF,
                            ProjectSpendingPlan.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            ProjectSpendingPlan.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Deletes the specified SpendingPlans in a single operation.  
   */
  public void deleteProjectSpendingPlans(ProjectSpendingPlan [] spendingPlans) 
                    throws ServerException,
                           NetworkException,
                           BusinessObjectException {

    BusinessObject.deleteObjects(session, spendingPlans, null);
  }

  /**
   * Creates a <b>Project level</b> ProjectEstimate for this Project as specified by the given ProjectEstimate.
   * The ProjectObjectId assigned to the ProjectEstimate will be that of this Project.
   *
   * @return ObjectId of the newly created child.
   */
  public ObjectId createProjectLevelEstimate(ProjectEstimate newEstimate) 
        throws ServerException,
               NetworkException,
               BusinessObjectException {

    // The estimate gets ProjectObjectId and the root WBSObjectId from this Project.
    return createWithAddOns( newEstimate, 
                             ProjectEstimate.getRequiredCreateFields(),
                             new String[]{"ObjectId", "WBSObjectId"},
                             new String[]{"ProjectObjectId", "WBSObjectId"});
  }

  /**
   * Creates a set of child <b>Project level</b> Estimates for this Project.  
   */
  public ObjectId[] createProjectLevelEstimates(ProjectEstimate [] newEstimates) 
        throws ServerException,
               NetworkException,
               BusinessObjectException {

    return createObjectsWithAddOns( newEstimates, 
                                    ProjectEstimate.getRequiredCreateFields(),
                                    new String[]{"ObjectId", "WBSObjectId"},
                                    new String[]{"ProjectObjectId", "WBSObjectId"});
  }

  /**
   * Iterates over the <b>Project level</b> Estimate records of this Project 
   * that match the specified where clause.
   */
  public BOIterator <ProjectEstimate> loadProjectLevelEstimates( String [] fields,
                                           String whereClause,
                                           String orderBy)
                                           throws ServerException,
                                                  NetworkException,
                                                  BusinessObjectException {

    // ProjectEstimate rows come from the estimate history definition. Pairing the root WBSObjectId
    // limits the result to project-level estimates.
    return queryWithAddOns( EstimateHistoryDef.ESTIMATEHISTORY_DEF,
                            ProjectEstimate.getInternalDefaultLoadFields(),
                            fields,
                            whereClause, orderBy,
                            new String[]{"ObjectId", "WBSObjectId"},
                            new String[]{"ProjectObjectId", "WBSObjectId"},
                            ProjectEstimate.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Updates the specified <b>Project level</b> Estimates in a single operation.  
   */
  public void updateProjectLevelEstimates(ProjectEstimate [] estimates) 
                    throws ServerException,
                           NetworkException,
                           BusinessObjectException {

    BusinessObject.updateObjects(session, estimates);
  }

  /**
   * Deletes the specified Estimates in a single operation.  
   */
  public void deleteProjectEstimates(ProjectEstimate [] estimates) 
                    throws ServerException,
                           NetworkException,
                           BusinessObjectException {

    BusinessObject.deleteObjects(session, estimates, null);
  }

  /**
   * Iterates over all ProjectEstimates associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <ProjectEstimate> loadAllProjectEstimates(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    // This reads the same estimate history definition and matches on ProjectObjectId only.
    return queryWithAddOns( EstimateHistoryDef.ESTIMATEHISTORY_DEF,
                            ProjectEstimate.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            ProjectEstimate.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Iterates over the ProjectDocument records associated with this Project 
   * that match the specified where clause.
   */
  public BOIterator <ProjectDocument> loadProjectDocuments( String [] fields,
                                           String sWhereClause,
                                           String sOrderBy)
                                           throws ServerException,
                                                  NetworkException,
                                                  BusinessObjectException {

    // ProjectDocument rows are read through the activity document definition, matched by
    // ProjectObjectId.
    return queryWithAddOns( ActivityDocumentDef.ACTIVITYDOCUMENT_DEF,
                            ProjectDocument.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            ProjectDocument.getInternalAllFieldsSet(),
                            null, null);
  }

  /**
   * Iterates over the Document records associated with this Project 
   * that match the specified where clause.
   */
  public BOIterator <Document> loadDocuments( String [] fields,
                                           String sWhereClause,
                                           String sOrderBy)
                                           throws ServerException,
                                                  NetworkException,
                                                  BusinessObjectException {

    // Document rows are read through the WP document definition, matched by ProjectObjectId.
    return queryWithAddOns( WPDocumentDef.WPDOCUMENT_DEF,
                            Document.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            Document.getInternalAllFieldsSet(),
                            null, null);
  }

  /**
   * Iterates over all Initiations associated to this Project
   * with the specified where clause and order-by clause.  
   */
  public BOIterator <Initiation> loadAllInitiations(  String [] fields, 
                                       String sWhereClause,
                                       String sOrderBy) 
                                                        throws ServerException,
                                                               NetworkException,
                                                               BusinessObjectException {

    return queryWithAddOns( InitiationDef.INITIATION_DEF,
                            Initiation.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            Initiation.getInternalAllFieldsSet(),
                            null, null);

  }

  /**
   * Get all project code assignments for this Project
   */
  public BOIterator <ProjectCodeAssignment> loadProjectCodeAssignments(
                                                String [] fields, 
                                                String sWhereClause,
                                                String sOrderBy)
                                                throws ServerException,
                                                       NetworkException,
                                                       BusinessObjectException {
    // Code assignments are matched by ProjectObjectId.
    return queryWithAddOns( ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF,
                            ProjectCodeAssignment.getInternalDefaultLoadFields(),
                            fields,
                            sWhereClause, sOrderBy,
                            new String[]{"ObjectId"},
                            new String[]{"ProjectObjectId"},
                            ProjectCodeAssignment.getInternalAllFieldsSet(),
                            null, null);
  }

  /**
   * Get all Relationships for this Project
   */
  @Override
  public BOIterator<Relationship> loadRelationships(String[] fields, 
                                                    String filter, 
                                                    String order) 
                                                    throws ServerException, 
                                                           NetworkException, 
                                                           BusinessObjectException {
    return super.loadRelationships(fields, filter, order);
  }
  /**
   * Performs a query to retrieve the Resource objects that are assigned to the Project.
   *
   * @param fields is the list of fields to be loaded.
   * @param filter is the filter applied.
   * @param order is the ordering applied.
   */
  @Override
  public BOIterator<Resource> loadAllResources(String[]fields,
                                               String filter,
                                               String order) 
                                               throws ServerException, 
                                                      NetworkException, 
                                                      BusinessObjectException {  
    return super.loadAllResources(fields, filter, order);
  }
  /**
   * Tells the API that the given Code Value
   * has been assigned to this Project.
   *
   * @param aTypeOID = the ObjectId of the Type to associate with the code
   * @param aValueOID = the ObjectId of the Value to associate with the code
   */
  @Override
  @Deprecated
  public void setCodeValueObjectId(ObjectId aTypeOID, ObjectId aValueOID) 
                                                  throws BusinessObjectException { 
    super.setCodeValueObjectId(aTypeOID, aValueOID);
  }
  /**
   * Get the ObjectId for the value of the given type for this Project
   */
  @Override
  @Deprecated
  public ObjectId getCodeValueObjectId(ObjectId aTypeOID) 
                                       throws BusinessObjectException {
    return super.getCodeValueObjectId(aTypeOID);
  }
  /**
   * Get the string value of the given type for this Project
   */
  @Override
  @Deprecated
  public String getCodeValue(ObjectId aCodeTypeOID) throws BusinessObjectException { 
    return super.getCodeValue(aCodeTypeOID);
  }
  /**
   * Get an array containing the ObjectIds of the ActivityCodeTypes that 
   * have been assigned to this Project.  
   * <p>
   * @return array of ActivityCodeType ObjectIds
   */
  @Override
  @Deprecated
  public ObjectId[] getActivityCodeTypesAssigned() throws BusinessObjectException { 
    return super.getActivityCodeTypesAssigned();
  }
  /**
   * Get an array listing the ObjectIds of the ProjectCodeTypes that 
   * have been assigned to this Project.  
   */
  @Override
  @Deprecated
  public ObjectId[] getProjectCodeTypesAssigned() throws BusinessObjectException { 
    return super.getProjectCodeTypesAssigned();
  }
  /* (non-Javadoc)
   * @see com.pelsavia.integration.client.bo.extensions.ProjectOperations#calculateProjectScore(com.pelsavia.common.value.ObjectId[])
   */
  @Override
  public int calculateProjectScore(ObjectId[] aProjCodeTypeIds) 
                                   throws ServerException,
                                          NetworkException,
                                          BusinessObjectException {
    return super.calculateProjectScore(aProjCodeTypeIds);
  }
  /**
   * Get an array listing the ObjectIds of the UDFTypes that 
   * have been assigned to this Project.  
   */
  @Override
  @Deprecated
  public ObjectId[] getUDFTypesAssigned() throws BusinessObjectException { 
    return super.getUDFTypesAssigned();
  }

  /**
   * Get an array listing the ObjectIds of the ActivityUDFTypes that 
   * have been assigned to this Project.  
   */
  @Override
  @Deprecated
  public ObjectId[] getActivityUDFTypesAssigned() throws BusinessObjectException { 
    return super.getActivityUDFTypesAssigned();
  }
  
  /**
   * Change the given project into a baseline.
   *  <p>
   *  @param aProjObjId = the ObjectId of the project to change
   */
  @Override
  public ObjectId convertToBaseline(ObjectId aProjObjId)
                                    throws ServerException,
                                          NetworkException,
                                          BusinessObjectException { 
    return super.convertToBaseline(aProjObjId);
  }
  /**
   * Assign the specified project as a baseline of this project.
   * <p>
   * @param aBaseProjOID = ObjectId of the project 
   * that should be assigned to this project
   */
  @Override
  public ObjectId assignProjectAsBaseline(ObjectId aBaseProjOID)
                                    throws ServerException,
                                          NetworkException,
                                          BusinessObjectException { 
    return super.assignProjectAsBaseline(aBaseProjOID);
  }

  /**
   * Creates a copy of this project as a baseline.
   *<p>
   * @return ObjectId of resulting copy
   */
  @Override
  public ObjectId createCopyAsBaseline() 
                                    throws ServerException,
                                           NetworkException,
                                           BusinessObjectException { 
    return super.createCopyAsBaseline();
  }
  
  /**
   * Creates a copy of the current project.
   *<p>
   * @param anEPSObjId = destination EPS of the new project
   * @param projOpts = project copy options
   * @param wbsOpts = WBS copy options
   * @param actOpts = activity copy options
   *<p>
   * @return ObjectId of resulting copy
   */
  @Override
  public ObjectId createCopy(ObjectId anEPSObjId, CopyProjectOptions projOpts,
      										CopyWBSOptions wbsOpts, CopyActivityOptions actOpts) 
                                    throws ServerException,
                                           NetworkException,
                                           BusinessObjectException { 
    return super.createCopy(anEPSObjId,projOpts,wbsOpts, actOpts);
    }
    
  /**
   * Creates a copy of the current project as a project 
   * reflection.
   *<p>
   * @return ObjectId of resulting copy
   */
  @Override
  public ObjectId createCopyAsReflection() throws ServerException,
  NetworkException, BusinessObjectException { 
    return super.createCopyAsReflection();
  }


  /**
   * Gets the Activities with code assignment changes made since the given date.
   * <p>
   * @param aUpdateTime = Date since which code assignment changes are returned
   * @return array of the ObjectId's of the Activities
   */
  @Override
  @Deprecated
  public ObjectId[] getActivitiesWithCodeChanges(Date aUpdateTime)
                                        throws BusinessObjectException,
                                               ServerException,
                                               NetworkException {
    return super.getActivitiesWithCodeChanges(aUpdateTime);
  }
  /**
   * Gets the Activities with udf(s) assignment changes made since the given date.
   * <p>
   * @param aUpdateTime = Date since which udf assignment changes are returned
   * @return array of the ObjectId's of the Activities
   */
  @Override
  @Deprecated
  public ObjectId[] getActivitiesWithUDFChanges(Date aUpdateTime)
                                        throws BusinessObjectException,
                                               ServerException,
                                               NetworkException {
    return super.getActivitiesWithUDFChanges(aUpdateTime);
  }

  /**
   * Locks this Project.
   */ 
  @Override
  public boolean lockProject() 
                       throws BusinessObjectException,
                              ServerException,
                              NetworkException { 
    return super.lockProject();
  }
  /**
   * Unlocks this Project.
   */
  @Override
  public boolean unlockProject() 
                        throws BusinessObjectException,
                               ServerException,
                               NetworkException { 
    return super.unlockProject();
  }

  /**
   * Copies the baseline project designated by the given ObjectId
   * for this project.
   *<p>
   * @param baselineProjId = ObjectId of the baseline project to copy
   * @return ObjectId of resulting copy
   */
  @Override
  public ObjectId copyBaseline(ObjectId baselineProjId)
                                    throws ServerException,
                                          NetworkException,
                                          BusinessObjectException { 
    return super.copyBaseline(baselineProjId);
  }
  @Override
  public ObjectId getObjectId() throws BusinessObjectException {
    // Slot 0 holds the key. setObjectId writes the same slot.
    return getObjectId4(0);
  }
  @Override
  public void setObjectId(ObjectId aId) throws BusinessObjectException {
    // ObjectId may never be null. Use the constructor without an id for an object that has no key
    // yet.
    if(aId == null){
      throw new InvalidValueException(
        "Field \"ObjectId\" in Project may not be set to null.");
    }
    setObjectIdField(0, aId);
  }
  /**
   * The WBS object associated with the root node of this project.
   */
  public ObjectId getWBSObjectId() throws BusinessObjectException {
    // The root WBS id is read-only here. createWBSChild and the project-level loaders pair it with
    // child fields.
    return getObjectId4(1);
  }
  /**
   *  The unique object identifier for the EPS object to 
   * which the Project belongs.
   */
  public ObjectId getParentEPSObjectId() throws BusinessObjectException {
    return getObjectId4(2);
  }
  /**
   *  The unique object identifier for the EPS object to 
   * which the Project belongs.
   * <br> Null values not allowed.
   */
  public void setParentEPSObjectId(ObjectId aId) throws BusinessObjectException {
    // A Project must always have a parent EPS; null is refused.
    if(aId == null){
      throw new InvalidValueException(
        "Field \"ParentEPSObjectId\" in Project may not be set to null.");
    }
    setObjectIdField(2, aId);
  }
  /**
   *  Unique object identifier for the Resource that owns
   * the Project.  This field may be null.
   */
  public ObjectId getOwnerResourceObjectId() throws BusinessObjectException {
    return getObjectId4(3);
  }
  /**
   *  Unique object identifier for the Resource that owns
   * the Project.  This field may be null.
   */
  public void setOwnerResourceObjectId(ObjectId aId) throws BusinessObjectException {
    // Null is allowed and clears the owner.
    setObjectIdField(3, aId);
  }
  /**
   *  Flag to determine whether Remaining Units, durations, 
   * and costs are linked to At Completion Units, duration, 
   * and costs.
   */
  public boolean getLinkPlannedAndAtCompletionFlag() throws BusinessObjectException {
    return getBoolean2(4);
  }
  /**
   *  Flag to determine whether Remaining Units, durations, 
   * and costs are linked to At Completion Units, duration, 
   * and costs.
   */
  public void setLinkPlannedAndAtCompletionFlag(boolean aValue) throws BusinessObjectException {
    setBooleanField(4, aValue);
  }
  /**
   *  Flag to determine whether the baseline project 
   * will be updated with the current activity plan, whenever 
   * the project is updated.
   */
  public boolean getResetPlannedToRemainingFlag() throws BusinessObjectException {
    return getBoolean2(5);
  }
  /**
   *  Flag to determine whether the baseline project 
   * will be updated with the current activity plan, whenever 
   * the project is updated.
   */
  public void setResetPlannedToRemainingFlag(boolean aValue) throws BusinessObjectException {
    setBooleanField(5, aValue);
  }
  /**
   *  Flag to determine whether new resource assignments 
   * should be "driving" by default.
   */
  public boolean getAssignmentDefaultDrivingFlag() throws BusinessObjectException {
    return getBoolean2(6);
  }
  /**
   *  Flag to determine whether new resource assignments 
   * should be "driving" by default.
   */
  public void setAssignmentDefaultDrivingFlag(boolean aValue) throws BusinessObjectException {
    setBooleanField(6, aValue);
  }
  /**
   *  The ObjectId of the baseline project that is used to determine 
   * the earned value plans. This field may be null.
   */
  public ObjectId getCurrentBaselineProjectObjectId() throws BusinessObjectException {
    return getObjectId4(7);
  }
  /**
   *  The ObjectId of the baseline project that is used to determine 
   * the earned value plans. This field may be null.
   */
  public void setCurrentBaselineProjectObjectId(ObjectId aId) throws BusinessObjectException {
    // Null is allowed and clears the current baseline. loadCurrentBaselineProject then has no key
    // to pair.
    setObjectIdField(7, aId);
  }
  /**
   *  The ObjectId of the project from which this project 
   * was copied. This field may be null.
   */
  public ObjectId getSourceProjectObjectId() throws BusinessObjectException {
    return getObjectId4(10);
  }
  /**
   *  Object identifier of the default calendar assigned to new activities.
   */
  public ObjectId getActivityDefaultCalendarObjectId() throws BusinessObjectException {
    return getObjectId4(11);
  }
  /**
   *  Object identifier of the default calendar assigned to new activities.
   */
  public void setActivityDefaultCalendarObjectId(ObjectId aId) throws BusinessObjectException {
    // Null is allowed here. loadDefaultCalendar pairs this value with the calendar ObjectId.
    setObjectIdField(11, aId);
  }
  /**
   *  Unique identifier for the default activity cost account.
   */
  public ObjectId getActivityDefaultCostAccountObjectId() throws BusinessObjectException {
    return getObjectId4(12);
  }
  /**
   *  Unique identifier for the default activity cost account.
   */
  public void setActivityDefaultCostAccountObjectId(ObjectId aId) throws BusinessObjectException {
    // Null is allowed and clears the default cost account.
    setObjectIdField(12, aId);
  }
  /**
   * User defined name that identifies the project.
   */
  public String getName() throws BusinessObjectException {
    return getFieldStringValue(16);
  }
  /**
   * User defined name that identifies the project.
   * <br> Null values not allowed.
   * <br> Maximum length:  100 characters
   * <br> Minimum length:  1 character
   */
  public void setName(String aName) throws BusinessObjectException {
    if(aName == null){
      throw new InvalidValueException(
        "Field \"Name\" in Project may not be set to null.");
    }
    // The 100-character limit is checked on the raw string before trimming. A 101-character value
    // fails even if most of it is spaces, and a string of only spaces passes this check but fails
    // the next one.
    if(aName.length() > 100){
      throw new InvalidValueException(
        "Field \"Name\" in Project may not contain more than 100 characters.");
    }
    // The blank test uses trim, so "   " counts as zero length. Values that pass are stored
    // exactly as given, with their leading and trailing spaces.
    if(aName.trim().length() == 0){
      throw new InvalidValueException(
        "Field \"Name\" in Project may not be of zero length.");
    }
    this.setStringField(16, aName);
  }
  /**
   * User defined identifier that identifies the project.
   * This is a required field when creating a record.
   */
  public String getId() throws BusinessObjectException {
    return getFieldStringValue(18);
  }
  /**
   * User defined identifier that identifies the project.
   * This is a required field when creating a record.
   * <br> Null values not allowed.
   * <br> Maximum length:  20 characters, and no more than the limit defined in GlobalPreferences
   * <br> Minimum length:  1 character
   */
  public void setId(String aId) throws BusinessObjectException {
    if(aId == null){
      throw new InvalidValueException(
        "Field \"Id\" in Project may not be set to null.");
    }
    // The fixed cap of 20 is checked before the preference limit, so the effective maximum is the
    // smaller of the two. With a preference of 12, a 15-character Id passes here and fails the
    // next check. With a preference of 30, a 25-character Id still fails here.
    if(aId.length() > 20){
      throw new InvalidValueException(
        "Field \"Id\" in Project may not contain more than 20 characters.");
    }
    // The limit comes from the MaxProjectIdLength preference through getLengthLimit. A value that
    // fits the fixed cap can still be refused by this check.
    if(aId.length() > getLengthLimit("MaxProjectIdLength")){
      throw new InvalidValueException(
        "Field \"Id\" in Project may not be set to a length that exceeds the limit defined in GlobalPreferences.");
    }
    // Blankness is tested after the length checks, so an over-long all-space Id reports the length
    // error rather than the zero-length error.
    if(aId.trim().length() == 0){
      throw new InvalidValueException(
        "Field \"Id\" in Project may not be of zero length.");
    }
    this.setStringField(18, aId);
  }
  /**
   *  Unique identifier for the OBS object associated with the project.
   */
  public ObjectId getOBSObjectId() throws BusinessObjectException {
    return getObjectId4(19);
  }
  /**
   *  Unique identifier for the OBS object associated with the project.
   * <br> Null values not allowed.
   */
  public void setOBSObjectId(ObjectId aId) throws BusinessObjectException {
    // The OBS may not be cleared. loadOBS pairs this value with the OBS ObjectId.
    if(aId == null){
      throw new InvalidValueException(
        "Field \"OBSObjectId\" in Project may not be set to null.");
    }
    setObjectIdField(19, aId);
  }
  /**
   * The name of the OBS object associated with this project.
   */
  public String getOBSName() throws BusinessObjectException {
    return getFieldStringValue(20);
  }
  /**
   *  The globally unique identifier of the project.
   */
  public String getGUID() throws BusinessObjectException {
    return getGuid(25);
  }
  /**
   *  The globally unique identifier of the project.
   */
  public void setGUID(String aGuid) throws BusinessObjectException {
    this.setGuid(25, aGuid);
  }
  /**
   *  The weight assigned to the project for use in roll-up EVT 
   * calculations.
   */
  public Unit getEstimatedWeight() throws BusinessObjectException {
    return getUnit(26);
  }
  /**
   *  The weight assigned to the project for use in roll-up EVT 
   * calculations.
   * <br> Null values not allowed.
   * <br> Minimum value:  0
   */
  public void setEstimatedWeight(Unit aUnitUnitType) throws BusinessObjectException {
    if(aUnitUnitType == null){
      throw new InvalidValueException(
        "Field \"EstimatedWeight\" in Project may not be set to null.");
    }
    // A weight of zero is allowed. Only strictly negative values are refused, and null is refused
    // before the sign is tested.
    if(aUnitUnitType.doubleValue() < (double)0){
      throw new InvalidValueException(
        "Value for field \"EstimatedWeight\" in Project may not be set to less than 0.");
    }
    this.setUnitField(26, aUnitUnitType);
  }
  /**
   * Indicates whether the project contains summary data.
   */
  public boolean getContainsSummaryData() throws BusinessObjectException {
    return getBoolean2(27);
  }
  /**
   *  A value of true indicates that this project is a container 
   * for project summary data only.
   */
  public boolean getContainsSummaryDataOnly() throws BusinessObjectException {
    return getBoolean2(28);
  }
  /**
   *  A value of true indicates that this project is a container 
   * for project summary data only.
   */
  public void setContainsSummaryDataOnly(boolean aValue) throws BusinessObjectException {
    setBooleanField(28, aValue);
  }
  /**
   * The status of the project.  The default value is Open.
   * @return ProjectStatus
   */
  public ProjectStatus getStatus() throws BusinessObjectException {
    String retval = this.getFieldStringValue(30);
    ProjectStatus lType = ProjectStatus.getProjectStatus(retval);
    // Both a failed lookup and the NULL constant read back as the Open status. Callers therefore
    // always receive a usable status, even for rows where the stored text is blank or unknown.
    if(lType == null || lType.equals(ProjectStatus.NULL)){
      lType = ProjectStatus.getProjectStatus("WS_Open");
    }
    return lType;
  }
  /**
   * The status of the project.  Null values not allowed.
   */
  public void setStatus(ProjectStatus aEnum) throws BusinessObjectException {
    // Java null and the NULL constant are both rejected here. A caller cannot clear the status
    // through this setter; it can only switch it to another value.
    if(aEnum == null || aEnum == ProjectStatus.NULL){
      throw new InvalidValueException(
        "Field \"Status\" in Project may not be set to null.");
    }
    this.setStringField(30, aEnum.getValue());
  }
  /**
   * The default time unit used by Units/Time resources.
   * @return UnitType
   */
  public UnitType getDefaultPriceTimeUnits() throws BusinessObjectException {
    // Unlike getStatus, no fallback is applied here. An unset value comes back as whatever
    // UnitType.getUnitType returns for it.
    String retval = this.getFieldStringValue(31);
    UnitType lType = UnitType.getUnitType(retval);
    return lType;
  }
  /**
   * The default time unit used by Units/Time resources.
   */
  public void setDefaultPriceTimeUnits(UnitType aEnum) throws BusinessObjectException {
    // Null clears the stored value. This differs from the enum setters that refuse null and the
    // NULL constant.
    this.setStringField(31, aEnum == null ? null : aEnum.getValue());
  }
  /**
   * The current budget for the project.
   */
  public Cost getCurrentBudget() throws BusinessObjectException {
    return getCost2(32);
  }
  /**
   * The current budget value distributed to the project's WBS.
   */
  public Cost getDistributedCurrentBudget() throws BusinessObjectException {
    return getCost2(33);
  }
  /**
   * The total estimate-to-complete cost for the project, 
   * defined independent of the current budget.
   */
  public Cost getIndependentETCTotalCost() throws BusinessObjectException {
    return getCost2(34);
  }
  /**
   * The total estimate-to-complete cost for the project, 
   * defined independent of the current budget.
   */
  public void setIndependentETCTotalCost(Cost aCost) throws BusinessObjectException {
    // No sign check is made here, unlike setActivityDefaultPricePerUnit.
    this.setCostField(34, aCost);
  }
  /**
   * The total estimate-to-complete labor units for the project, 
   * defined independent of the current budget.
   */
  public Unit getIndependentETCLaborUnits() throws BusinessObjectException {
    return getUnit(35);
  }
  /**
   * The total estimate-to-complete labor units for the project, 
   * defined independent of the current budget.
   */
  public void setIndependentETCLaborUnits(Unit aUnitUnitType) throws BusinessObjectException {
    // No null or sign check is made here.
    this.setUnitField(35, aUnitUnitType);
  }
  /**
   * The original budget for the project.
   */
  public Cost getOriginalBudget() throws BusinessObjectException {
    return getCost2(36);
  }
  /**
   * The original budget for the project.
   */
  public void setOriginalBudget(Cost aCost) throws BusinessObjectException {
    this.setCostField(36, aCost);
  }
  /**
   * The total monetary benefit planned for the project.
   */
  public Cost getTotalBenefitPlan() throws BusinessObjectException {
    return getCost2(37);
  }
  /**
   * The calculated value of summing all periodic BenefitPlans.
   */
  public Cost getTotalBenefitPlanTally() throws BusinessObjectException {
    return getCost2(38);
  }
  /**
   * The total spending plan for the project.
   */
  public Cost getTotalSpendingPlan() throws BusinessObjectException {
    return getCost2(39);
  }
  /**
   * The calculated value of summing all periodic SpendingPlans.
   */
  public Cost getTotalSpendingPlanTally() throws BusinessObjectException {
    return getCost2(40);
  }
  /**
   * <b>NOTE: See also PlannedStartDate.</b>
   * The start date of the project.
   */
  public BeginDate getStartDate() throws BusinessObjectException {
    return getBeginDate(41);
  }
  /**
   * <b>NOTE: See also ScheduledFinishDate.</b>
   * The finish date of the project.
   */
  public EndDate getFinishDate() throws BusinessObjectException {
    return getEndDate2(42);
  }
  /**
   * The overall project score for this project based on the 
   * project codes assigned to this project. 
   */
  public int getOverallProjectScore() throws BusinessObjectException {
    return getFieldIdValue(43);
  }
  /**
   * The loaded spread data of the project.
   */
  public ProjectSpread getProjectSpread() throws BusinessObjectException {
    return (ProjectSpread) getBaseSpread(44);
  }
  /**
   * The loaded resource spread data of the project.
   */
  public ProjectResourceSpread [] getProjectResourceSpreads()
                                                throws BusinessObjectException {
    return (ProjectResourceSpread []) getBaseSpreadArray(45);
  }
  /**
   * The loaded role spread data of the project.
   */
  public ProjectRoleSpread [] getProjectRoleSpreads()
                                                throws BusinessObjectException {
    return (ProjectRoleSpread []) getBaseSpreadArray(46);
  }
  /**
   * The anticipated finish date for the project. This field 
   * may be null.
   */
  public EndDate getAnticipatedFinishDate() throws BusinessObjectException {
    return getEndDate2(47);
  }
  /**
   * The anticipated finish date for the project. This field 
   * may be null.
   */
  public void setAnticipatedFinishDate(EndDate aDate) throws BusinessObjectException {
    this.setEndDateField(47, aDate);
  }
  /**
   * The anticipated start date for the project. This field 
   * may be null.
   */
  public BeginDate getAnticipatedStartDate() throws BusinessObjectException {
    return getBeginDate(48);
  }
  /**
   * The anticipated start date for the project. This field 
   * may be null.
   */
  public void setAnticipatedStartDate(BeginDate aDate) throws BusinessObjectException {
    this.setBeginDateField(48, aDate);
  }
  /**
   * Indicates how percent complete is computed for earned value calculations.
   * @return EarnedValueComputeType
   */
  public EarnedValueComputeType getEarnedValueComputeType() throws BusinessObjectException {
    // No fallback is applied here, unlike the enum getters with defaults. The lookup result is
    // returned as is.
    String retval = this.getFieldStringValue(49);
    EarnedValueComputeType lType = EarnedValueComputeType.getEarnedValueComputeType(retval);
    return lType;
  }
  /**
   * Indicates how percent complete is computed for earned value calculations.
   */
  public void setEarnedValueComputeType(EarnedValueComputeType aEnum) throws BusinessObjectException {
    // Null clears the compute type.
    this.setStringField(49, aEnum == null ? null : aEnum.getValue());
  }
  /**
   * Indicates which algorithm is used for the ETC (estimate to complete) 
   * calculation when computing the project earned value data.
   * @return EarnedValueETCComputeType
   */
  public EarnedValueETCComputeType getEarnedValueETCComputeType() throws BusinessObjectException {
    // No fallback is applied here. The lookup result is returned as is.
    String retval = this.getFieldStringValue(50);
    EarnedValueETCComputeType lType = EarnedValueETCComputeType.getEarnedValueETCComputeType(retval);
    return lType;
  }
  /**
   * Indicates which algorithm is used for the ETC (estimate to complete) 
   * calculation when computing the project earned value data.
   */
  public void setEarnedValueETCComputeType(EarnedValueETCComputeType aEnum) throws BusinessObjectException {
    // Null clears the ETC compute type.
    this.setStringField(50, aEnum == null ? null : aEnum.getValue());
  }
  /**
   * A user specified ETC value used in earned value calculations.
   */
  public Unit getEarnedValueETCUserValue() throws BusinessObjectException {
    return getUnit(51);
  }
  /**
   * A user specified ETC value used in earned value calculations.
   * <br> Minimum value:  0
   */
  public void setEarnedValueETCUserValue(Unit aUnitUnitType) throws BusinessObjectException {
    // Null is allowed and clears the value. Only a non-null negative value is refused, and zero is
    // stored as given.
    if(aUnitUnitType != null && aUnitUnitType.doubleValue() < (double)0){
      throw new InvalidValueException(
        "Value for field \"EarnedValueETCUserValue\" in Project may not be set to less than 0.");
    }
    this.setUnitField(51, aUnitUnitType);
  }
  /**
   * A user specified percent value used in earned value calculations.
   */
  public Percent getEarnedValueUserPercent() throws BusinessObjectException {
    return getPercent(52);
  }
  /**
   * A user specified percent value used in earned value calculations.
   * <br> Null values not allowed.
   * <br> Maximum value:  100%
   */
  public void setEarnedValueUserPercent(Percent aPercentPercentType) throws BusinessObjectException {
    if(aPercentPercentType == null){
      throw new InvalidValueException(
        "Field \"EarnedValueUserPercent\" in Project may not be set to null.");
    }
    // The upper bound is compared with DoubleType.GT against Percent.HUNDRED_PERCENT, so a value
    // exactly equal to that constant is accepted. The message prints both the rejected value and
    // the constant, because the constant is the scale callers must match.
    if(DoubleType.GT(aPercentPercentType.doubleValue(), Percent.HUNDRED_PERCENT)){
      throw new InvalidValueException("Percent value " + 
        aPercentPercentType + 
        " is out of range.  The maximum allowed value is " + 
        Percent.HUNDRED_PERCENT + 
        ", which represents 100%.");
    }
    this.setPercentField(52, aPercentPercentType);
  }
  /**
   * The current data date for the project.
   */
  public Date getDataDate() throws BusinessObjectException {
    return getDate2(53);
  }
  /**
   * The current data date for the project.
   */
  public void setDataDate(Date aDate) throws BusinessObjectException {
    // Null is allowed and clears the data date.
    this.setDateField(53, aDate);
  }
  /**
   * <b>NOTE: See also StartDate.</b>
   * The planned start date for the project.
   */
  public BeginDate getPlannedStartDate() throws BusinessObjectException {
    return getBeginDate(54);
  }
  /**
   * <b>NOTE: See also StartDate.</b>
   * The planned start date for the project.
   * <br> Null values not allowed.
   */
  public void setPlannedStartDate(BeginDate aDate) throws BusinessObjectException {
    // The planned start may not be cleared.
    if(aDate == null){
      throw new InvalidValueException(
        "Field \"PlannedStartDate\" in Project may not be set to null.");
    }
    this.setBeginDateField(54, aDate);
  }
  /**
   * The date by which the project must finish. This field can be null.
   */
  public EndDate getMustFinishByDate() throws BusinessObjectException {
    return getEndDate2(55);
  }
  /**
   * The date by which the project must finish. This field can be null.
   */
  public void setMustFinishByDate(EndDate aDate) throws BusinessObjectException {
    // Null is allowed and clears the date.
    this.setEndDateField(55, aDate);
  }
  /**
   * <b>NOTE: See also ForecastStartDate</b>
   * The forecast start date for the project as specified by the user.
   */
  public BeginDate getProjectForecastStartDate() throws BusinessObjectException {
    return getBeginDate(56);
  }
  /**
   * <b>NOTE: See also ForecastStartDate</b>
   * The forecast start date for the project as specified by the user.
   */
  public void setProjectForecastStartDate(BeginDate aDate) throws BusinessObjectException {
    this.setBeginDateField(56, aDate);
  }
  /**
   * <b>NOTE: See also FinishDate.</b>
   * The projected end date, based upon the current schedule.
   */
  public EndDate getScheduledFinishDate() throws BusinessObjectException {
    return getEndDate2(57);
  }
  /**
   * <b>NOTE: See also FinishDate.</b>
   * The projected end date, based upon the current schedule.
   */
  public void setScheduledFinishDate(EndDate aDate) throws BusinessObjectException {
    this.setEndDateField(57, aDate);
  }
  /**
   * A value of true indicates that activity IDs will be based on 
   * the selected activity.
   */
  public boolean getActivityIdBasedOnSelectedActivity() throws BusinessObjectException {
    return getBoolean2(58);
  }
  /**
   * A value of true indicates that activity IDs will be based on 
   * the selected activity.
   */
  public void setActivityIdBasedOnSelectedActivity(boolean aValue) throws BusinessObjectException {
    setBooleanField(58, aValue);
  }
  /**
   *  The user who added the project.
   */
  public String getAddedBy() throws BusinessObjectException {
    return getFieldStringValue(59);
  }
  /**
   *  The user who added the project.
   * <br> Maximum length:  32 characters
   */
  public void setAddedBy(String aAddedBy) throws BusinessObjectException {
    // Null is allowed and clears the value. Only non-null values longer than 32 characters are
    // refused.
    if(aAddedBy != null && aAddedBy.length() > 32){
      throw new InvalidValueException(
        "Field \"AddedBy\" in Project may not contain more than 32 characters.");
    }
    this.setStringField(59, aAddedBy);
  }
  /**
   * The date that the project was added to the database.
   */
  public Date getDateAdded() throws BusinessObjectException {
    return getDate2(60);
  }
  /**
   * The date that the project was added to the database.
   * <br> Null values not allowed.
   */
  public void setDateAdded(Date aDate) throws BusinessObjectException {
    // The added date may not be cleared.
    if(aDate == null){
      throw new InvalidValueException(
        "Field \"DateAdded\" in Project may not be set to null.");
    }
    this.setDateField(60, aDate);
  }
  /**
   * A value of True indicates that units will be recalculated when the 
   * resource rate on an activity is modified.
   */
  public boolean getCostQuantityRecalculateFlag() throws BusinessObjectException {
    return getBoolean2(61);
  }
  /**
   * A value of True indicates that units will be recalculated when the 
   * resource rate on an activity is modified.
   */
  public void setCostQuantityRecalculateFlag(boolean aValue) throws BusinessObjectException {
    setBooleanField(61, aValue);
  }
  /**
   * Determines whether percent complete is linked to actual values.
   */
  public boolean getLinkPercentCompleteWithActual() throws BusinessObjectException {
    return getBoolean2(62);
  }
  /**
   * Determines whether percent complete is linked to actual values.
   */
  public void setLinkPercentCompleteWithActual(boolean aValue) throws BusinessObjectException {
    setBooleanField(62, aValue);
  }
  /**
   *  The value, between 1 and 100, for determining the priority 
   * of the project when using resource leveling.
   */
  public int getLevelingPriority() throws BusinessObjectException {
    return getFieldIdValue(63);
  }
  /**
   *  The value, between 1 and 100, for determining the priority 
   * of the project when using resource leveling.
   */
  public void setLevelingPriority(int aLevelingPriority) throws BusinessObjectException {
    // Both ends of 1 to 100 are valid. 0 is refused by this check and 101 by the next.
    if(aLevelingPriority < 1){
      throw new InvalidValueException(
        "Value for field \"LevelingPriority\" in Project may not be set to less than 1.");
    }
    if(aLevelingPriority > 100){
      throw new InvalidValueException(
        "Value for field \"LevelingPriority\" in Project may not be set to greater than 100.");
    }
    this.setIntField(63, aLevelingPriority);
  }
  /**
   * The URL address for the project's web site.
   */
  public String getWebSiteURL() throws BusinessObjectException {
    return getFieldStringValue(64);
  }
  /**
   * The URL address for the project's web site.
   */
  public void setWebSiteURL(String aWebSiteURL) throws BusinessObjectException {
    // Null clears the URL. Longer than 200 characters is refused, and no format is checked here.
    if(aWebSiteURL != null && aWebSiteURL.length() > 200){
      throw new InvalidValueException(
        "Field \"WebSiteURL\" in Project may not contain more than 200 characters.");
    }
    this.setStringField(64, aWebSiteURL);
  }
  /**
   * The default rate type used for activity assignments.  By default, 
   * the default rate type will be cost/unit.
   * @return DefaultRateType
   */
  public DefaultRateType getAssignmentDefaultRateType() throws BusinessObjectException {
    String retval = this.getFieldStringValue(65);
    DefaultRateType lType = DefaultRateType.getDefaultRateType(retval);
    // Unset or NULL reads back as the COST_PER_QTY value, which the method comment describes as
    // cost/unit. The setter below refuses to clear it.
    if(lType == null || lType.equals(DefaultRateType.NULL)){
      lType = DefaultRateType.getDefaultRateType("COST_PER_QTY");
    }
    return lType;
  }
  /**
   * The default rate type used for activity assignments.
   */
  public void setAssignmentDefaultRateType(DefaultRateType aEnum) throws BusinessObjectException {
    // This rejects both Java null and the NULL constant, matching the getter's fallback, so this
    // field never stores a NULL value from this setter.
    if(aEnum == null || aEnum == DefaultRateType.NULL){
      throw new InvalidValueException(
        "Field \"AssignmentDefaultRateType\" in Project may not be set to null.");
    }
    this.setStringField(65, aEnum.getValue());
  }
  /**
   *  The risk level assigned to the project.  The default is "3".
   * @return ProjectRiskLevel
   */
  public ProjectRiskLevel getRiskLevel() throws BusinessObjectException {
    String retval = this.getFieldStringValue(66);
    ProjectRiskLevel lType = ProjectRiskLevel.getProjectRiskLevel(retval);
    // Unset or NULL reads back as the "3" risk level named in the method comment. The setter below
    // refuses to clear it.
    if(lType == null || lType.equals(ProjectRiskLevel.NULL)){
      lType = ProjectRiskLevel.getProjectRiskLevel("3");
    }
    return lType;
  }
  /**
   *  The risk level assigned to the project.
   */
  public void setRiskLevel(ProjectRiskLevel aEnum) throws BusinessObjectException {
    // This rejects both Java null and the NULL constant.
    if(aEnum == null || aEnum == ProjectRiskLevel.NULL){
      throw new InvalidValueException(
        "Field \"RiskLevel\" in Project may not be set to null.");
    }
    this.setStringField(66, aEnum.getValue());
  }
  /**
   * A value between 1 and 10000 for determining the strategic 
   * priority of the project.
   */
  public int getStrategicPriority() throws BusinessObjectException {
    return getFieldIdValue(67);
  }
  /**
   * A value between 1 and 10000 for determining the strategic 
   * priority of the project.
   */
  public void setStrategicPriority(int aStrategicPriority) throws BusinessObjectException {
    // The valid range is 1 to 10000 inclusive. Each end has its own message, so callers can tell
    // which bound was crossed.
    if(aStrategicPriority < 1){
      throw new InvalidValueException(
        "Value for field \"StrategicPriority\" in Project may not be set to less than 1.");
    }
    if(aStrategicPriority > 10000){
      throw new InvalidValueException(
        "Value for field \"StrategicPriority\" in Project may not be set to greater than 10000.");
    }
    this.setIntField(67, aStrategicPriority);
  }
  /**
   * The root directory for the project's web site.
   */
  public String getWebSiteRootDirectory() throws BusinessObjectException {
    return getFieldStringValue(68);
  }
  /**
   * The root directory for the project's web site.
   */
  public void setWebSiteRootDirectory(String aWebSiteRootDirectory) throws BusinessObjectException {
    // Null clears the directory. Longer than 120 characters is refused.
    if(aWebSiteRootDirectory != null && aWebSiteRootDirectory.length() > 120){
      throw new InvalidValueException(
        "Field \"WebSiteRootDirectory\" in Project may not contain more than 120 characters.");
    }
    this.setStringField(68, aWebSiteRootDirectory);
  }
  /**
   * The date the project was last summarized.
   */
  public Date getLastSummarizedDate() throws BusinessObjectException {
    return getDate2(69);
  }
  /**
   * The data date used for summarization.
   */
  public Date getSummarizedDataDate() throws BusinessObjectException {
    return getDate2(70);
  }
  /**
   * The data date used for summarization.
   */
  public void setSummarizedDataDate(Date aDate) throws BusinessObjectException {
    this.setDateField(70, aDate);
  }
  /**
   * A value of true indicates that summarization is enabled for this 
   * project's summary data. A value of false indicates that 
   * summarization is disabled for this project's summary data.
   */
  public boolean getEnableSummarization() throws BusinessObjectException {
    return getBoolean2(71);
  }
  /**
   * A value of true indicates that summarization is enabled for this 
   * project's summary data. A value of false indicates that 
   * summarization is disabled for this project's summary data.
   */
  public void setEnableSummarization(boolean aValue) throws BusinessObjectException {
    setBooleanField(71, aValue);
  }
  /**
   * Indicates whether the project is checked out.
   */
  public boolean getCheckOutStatus() throws BusinessObjectException {
    return getBoolean2(72);
  }
  /**
   * Indicates whether the project is checked out.
   */
  public void setCheckOutStatus(boolean aValue) throws BusinessObjectException {
    setBooleanField(72, aValue);
  }
  /**
   * The default duration type for new activities.
   * @return DurationType
   */
  public DurationType getActivityDefaultDurationType() throws BusinessObjectException {
    String retval = this.getFieldStringValue(73);
    DurationType lType = DurationType.getDurationType(retval);
    // Unset or NULL reads back as the DT_FixedRate duration type, so callers never receive the
    // NULL constant here.
    if(lType == null || lType.equals(DurationType.NULL)){
      lType = DurationType.getDurationType("DT_FixedRate");
    }
    return lType;
  }
  /**
   * The default duration type for new activities.
   */
  public void setActivityDefaultDurationType(DurationType aEnum) throws BusinessObjectException {
    // This rejects both Java null and the NULL constant.
    if(aEnum == null || aEnum == DurationType.NULL){
      throw new InvalidValueException(
        "Field \"ActivityDefaultDurationType\" in Project may not be set to null.");
    }
    this.setStringField(73, aEnum.getValue());
  }
  /**
   * The default method used to determine activity percent complete.
   * @return PercentCompleteType
   */
  public PercentCompleteType getActivityDefaultPercentCompleteType() throws BusinessObjectException {
    String retval = this.getFieldStringValue(74);
    PercentCompleteType lType = PercentCompleteType.getPercentCompleteType(retval);
    // Unset or NULL reads back as the CP_Drtn percent complete type.
    if(lType == null || lType.equals(PercentCompleteType.NULL)){
      lType = PercentCompleteType.getPercentCompleteType("CP_Drtn");
    }
    return lType;
  }
  /**
   * The default method used to determine activity percent complete.
   */
  public void setActivityDefaultPercentCompleteType(PercentCompleteType aEnum) throws BusinessObjectException {
    // This rejects both Java null and the NULL constant.
    if(aEnum == null || aEnum == PercentCompleteType.NULL){
      throw new InvalidValueException(
        "Field \"ActivityDefaultPercentCompleteType\" in Project may not be set to null.");
    }
    this.setStringField(74, aEnum.getValue());
  }
  /**
   * The default activity type used to create a new activity.
   * @return ActivityType
   */
  public ActivityType getActivityDefaultActivityType() throws BusinessObjectException {
    String retval = this.getFieldStringValue(75);
    ActivityType lType = ActivityType.getActivityType(retval);
    // Unset or NULL reads back as the TT_Task activity type.
    if(lType == null || lType.equals(ActivityType.NULL)){
      lType = ActivityType.getActivityType("TT_Task");
    }
    return lType;
  }
  /**
   * The default activity type used to create a new activity.
   */
  public void setActivityDefaultActivityType(ActivityType aEnum) throws BusinessObjectException {
    // This rejects both Java null and the NULL constant.
    if(aEnum == null || aEnum == ActivityType.NULL){
      throw new InvalidValueException(
        "Field \"ActivityDefaultActivityType\" in Project may not be set to null.");
    }
    this.setStringField(75, aEnum.getValue());
  }
  /**
   * The default identifier prefix for the activities of this project.
   */
  public String getActivityIdPrefix() throws BusinessObjectException {
    return getFieldStringValue(76);
  }
  /**
   * The default identifier prefix for the activities of this project.
   */
  public void setActivityIdPrefix(String aActivityIdPrefix) throws BusinessObjectException {
    // Null clears the prefix. The limit is 20 characters, the same fixed cap as the project Id.
    if(aActivityIdPrefix != null && aActivityIdPrefix.length() > 20){
      throw new InvalidValueException(
        "Field \"ActivityIdPrefix\" in Project may not contain more than 20 characters.");
    }
    this.setStringField(76, aActivityIdPrefix);
  }
  /**
   * The initial activity numbering suffix.
   */
  public int getActivityIdSuffix() throws BusinessObjectException {
    return getFieldIdValue(77);
  }
  /**
   * The initial activity numbering suffix.
   */
  public void setActivityIdSuffix(int aActivityIdSuffix) throws BusinessObjectException {
    // No range is checked here, so any int value is passed straight to the field.
    this.setIntField(77, aActivityIdSuffix);
  }
  /**
   * The value for incrementing the activity numbering suffix.
   */
  public int getActivityIdIncrement() throws BusinessObjectException {
    return getFieldIdValue(78);
  }
  /**
   * The value for incrementing the activity numbering suffix.
   */
  public void setActivityIdIncrement(int aActivityIdIncrement) throws BusinessObjectException {
    // No range is checked here. The increment is stored exactly as given.
    this.setIntField(78, aActivityIdIncrement);
  }
  /**
   * Allows the assignment of a resource more than one time to the 
   * same activity.
   */
  public boolean getResourceCanBeAssignedToSameActivityMoreThanOnce() throws BusinessObjectException {
    return getBoolean2(79);
  }
  /**
   * Allows the assignment of a resource more than one time to the 
   * same activity.
   */
  public void setResourceCanBeAssignedToSameActivityMoreThanOnce(boolean aValue) throws BusinessObjectException {
    setBooleanField(79, aValue);
  }
  /**
   * Allows primary resources to mark activities as completed.
   */
  public boolean getPrimaryResourcesCanMarkActivitiesAsCompleted() throws BusinessObjectException {
    return getBoolean2(80);
  }
  /**
   * Allows primary resources to mark activities as completed.
   */
  public void setPrimaryResourcesCanMarkActivitiesAsCompleted(boolean aValue) throws BusinessObjectException {
    setBooleanField(80, aValue);
  }
  /**
   * Allows resources to assign themselves to activities.
   */
  public boolean getResourcesCanAssignThemselvesToActivities() throws BusinessObjectException {
    return getBoolean2(81);
  }
  /**
   * Allows resources to assign themselves to activities.
   */
  public void setResourcesCanAssignThemselvesToActivities(boolean aValue) throws BusinessObjectException {
    setBooleanField(81, aValue);
  }
  /**
   * Allows resources to edit assignment percent complete.
   */
  public boolean getResourcesCanEditAssignmentPercentComplete() throws BusinessObjectException {
    return getBoolean2(82);
  }
  /**
   * Allows resources to edit assignment percent complete.
   */
  public void setResourcesCanEditAssignmentPercentComplete(boolean aValue) throws BusinessObjectException {
    setBooleanField(82, aValue);
  }
  /**
   * Allows resources to mark assignments as completed.
   */
  public boolean getResourcesCanMarkAssignmentAsCompleted() throws BusinessObjectException {
    return getBoolean2(83);
  }
  /**
   * Allows resources to mark assignments as completed.
   */
  public void setResourcesCanMarkAssignmentAsCompleted(boolean aValue) throws BusinessObjectException {
    setBooleanField(83, aValue);
  }
  /**
   * Allows resources to view inactive activities.
   */
  public boolean getResourcesCanViewInactiveActivities() throws BusinessObjectException {
    return getBoolean2(84);
  }
  /**
   * Allows resources to view inactive activities.
   */
  public void setResourcesCanViewInactiveActivities(boolean aValue) throws BusinessObjectException {
    setBooleanField(84, aValue);
  }
  /**
   * The value, between 0 and 100, to be used when discounting the 
   * project periodic finance data.
   */
  public double getAnnualDiscountRate() throws BusinessObjectException {
    // An unset rate reads back as 0.0. Callers cannot tell an unset rate from a rate that was
    // stored as zero.
    FormattedDouble val = getFormattedDouble(85);
      return (val==null) ? 0.0 : val.doubleValue();
  }
  /**
   * The value, between 0 and 100, to be used when discounting the 
   * project periodic finance data.
   */
  public void setAnnualDiscountRate(double aAnnualDiscountRate) throws BusinessObjectException {
    // The valid range is 0 to 100 inclusive, checked on the primitive double. Zero is a legal
    // stored rate.
    if(aAnnualDiscountRate < (double)0){
      throw new InvalidValueException(
        "Value for field \"AnnualDiscountRate\" in Project may not be set to less than 0.");
    }
    if(aAnnualDiscountRate > 100.0){
      throw new InvalidValueException(
        "Value for field \"AnnualDiscountRate\" in Project may not be set to greater than 100.");
    }
    // The rate is stored wrapped in a FormattedDouble, and the getter above unwraps it.
    this.setFormattedDoubleField(85, new FormattedDouble(aAnnualDiscountRate));
  }
  /**
   * The time period in which a discount rate is applied. The default 
   * value is Month.
   * @return DiscountApplicationPeriod
   */
  public DiscountApplicationPeriod getDiscountApplicationPeriod() throws BusinessObjectException {
    String retval = this.getFieldStringValue(86);
    DiscountApplicationPeriod lType = DiscountApplicationPeriod.getDiscountApplicationPeriod(retval);
    // Unset or NULL reads back as the Month period named in the method comment.
    if(lType == null || lType.equals(DiscountApplicationPeriod.NULL)){
      lType = DiscountApplicationPeriod.getDiscountApplicationPeriod("Month");
    }
    return lType;
  }
  /**
   * The time period in which a discount rate is applied.
   */
  public void setDiscountApplicationPeriod(DiscountApplicationPeriod aEnum) throws BusinessObjectException {
    // This rejects both Java null and the NULL constant.
    if(aEnum == null || aEnum == DiscountApplicationPeriod.NULL){
      throw new InvalidValueException(
        "Field \"DiscountApplicationPeriod\" in Project may not be set to null.");
    }
    this.setStringField(86, aEnum.getValue());
  }
  /**
   *  Level of the Work Breakdown Structure (or tree), between 0 and 50, 
   * to which summary values will be calculated.
   */
  public int getSummarizeToWBSLevel() throws BusinessObjectException {
    return getFieldIdValue(87);
  }
  /**
   *  Level of the Work Breakdown Structure (or tree), between 0 and 50, 
   * to which summary values will be calculated.
   */
  public void setSummarizeToWBSLevel(int aSummarizeToWBSLevel) throws BusinessObjectException {
    // WBS levels 0 through 50 are accepted, both inclusive.
    if(aSummarizeToWBSLevel < 0){
      throw new InvalidValueException(
        "Value for field \"SummarizeToWBSLevel\" in Project may not be set to less than 0.");
    }
    if(aSummarizeToWBSLevel > 50){
      throw new InvalidValueException(
        "Value for field \"SummarizeToWBSLevel\" in Project may not be set to greater than 50.");
    }
    this.setIntField(87, aSummarizeToWBSLevel);
  }
  /**
   * The level used during summary processing.
   * @return SummaryLevel
   */
  public SummaryLevel getSummaryLevel() throws BusinessObjectException {
    // No fallback is applied here. The lookup result is returned as is.
    String retval = this.getFieldStringValue(88);
    SummaryLevel lType = SummaryLevel.getSummaryLevel(retval);
    return lType;
  }
  /**
   * The level used during summary processing.
   */
  public void setSummaryLevel(SummaryLevel aEnum) throws BusinessObjectException {
    // Null clears the summary level.
    this.setStringField(88, aEnum == null ? null : aEnum.getValue());
  }
  /**
   * The separator to use on the WBS code structure.
   */
  public String getWBSCodeSeparator() throws BusinessObjectException {
    return getFieldStringValue(89);
  }
  /**
   * The separator to use on the WBS code structure.
   */
  public void setWBSCodeSeparator(String aWBSCodeSeparator) throws BusinessObjectException {
    // Null is refused, but the empty string passes, because only the 2-character upper limit is
    // checked after the null test.
    if(aWBSCodeSeparator == null){
      throw new InvalidValueException(
        "Field \"WBSCodeSeparator\" in Project may not be set to null.");
    }
    // A separator may be one or two characters, or empty. For example, "." and "--" pass, while
    // "..." fails.
    if(aWBSCodeSeparator.length() > 2){
      throw new InvalidValueException(
        "Field \"WBSCodeSeparator\" in Project may not contain more than 2 characters.");
    }
    this.setStringField(89, aWBSCodeSeparator);
  }
  /**
   *  Number indicating the first month of the project's fiscal year.
   */
  public int getFiscalYearStartMonth() throws BusinessObjectException {
    return getFieldIdValue(90);
  }
  /**
   *  Number indicating the first month of the project's fiscal year.
   */
  public void setFiscalYearStartMonth(int aFiscalYearStartMonth) throws BusinessObjectException {
    // No range is checked on the month number here. The int is stored exactly as given.
    this.setIntField(90, aFiscalYearStartMonth);
  }
  /**
   * The float threshold at or below which activities are deemed to be critical.
   */
  public Duration getCriticalActivityFloatLimit() throws BusinessObjectException {
    return getDuration(91);
  }
  /**
   * The float threshold at or below which activities are deemed to be critical.
   */
  public void setCriticalActivityFloatLimit(Duration aCriticalActivityFloatLimit) throws BusinessObjectException {
    // No null or range check is made here.
    this.setDurationField(91, aCriticalActivityFloatLimit);
  }
  /**
   * The method used to determine critical activities in the project.
   * @return CriticalActivityPathType
   */
  public CriticalActivityPathType getCriticalActivityPathType() throws BusinessObjectException {
    String retval = this.getFieldStringValue(92);
    CriticalActivityPathType lType = CriticalActivityPathType.getCriticalActivityPathType(retval);
    // Unset or NULL reads back as the CT_TotFloat path type.
    if(lType == null || lType.equals(CriticalActivityPathType.NULL)){
      lType = CriticalActivityPathType.getCriticalActivityPathType("CT_TotFloat");
    }
    return lType;
  }
  /**
   * The method used to determine critical activities in the project.
   */
  public void setCriticalActivityPathType(CriticalActivityPathType aEnum) throws BusinessObjectException {
    // This rejects both Java null and the NULL constant.
    if(aEnum == null || aEnum == CriticalActivityPathType.NULL){
      throw new InvalidValueException(
        "Field \"CriticalActivityPathType\" in Project may not be set to null.");
    }
    this.setStringField(92, aEnum.getValue());
  }
  /**
   * A value of true indicates that activity percent complete is 
   * determined by the activity steps.
   */
  public boolean getActivityPercentCompleteBasedOnActivitySteps() throws BusinessObjectException {
    return getBoolean2(93);
  }
  /**
   * A value of true indicates that activity percent complete is 
   * determined by the activity steps.
   */
  public void setActivityPercentCompleteBasedOnActivitySteps(boolean aValue) throws BusinessObjectException {
    setBooleanField(93, aValue);
  }
  /**
   * The default price per unit for new activities.
   */
  public Cost getActivityDefaultPricePerUnit() throws BusinessObjectException {
    return getCost2(94);
  }
  /**
   * The default price per unit for new activities.
   */
  public void setActivityDefaultPricePerUnit(Cost aMoneyCurrencyType) throws BusinessObjectException {
    // Null clears the default price, zero is accepted, and any negative amount is refused.
    if(aMoneyCurrencyType != null && aMoneyCurrencyType.doubleValue() < (double)0){
      throw new InvalidValueException(
        "Value for field \"ActivityDefaultPricePerUnit\" in Project may not be set to less than 0.");
    }
    this.setCostField(94, aMoneyCurrencyType);
  }
  /**
   * A value of true indicates that actual units and cost will be added 
   * to the remaining units and costs.
   */
  public boolean getAddActualToRemaining() throws BusinessObjectException {
    return getBoolean2(95);
  }
  /**
   * A value of true indicates that actual units and cost will be added 
   * to the remaining units and costs.
   */
  public void setAddActualToRemaining(boolean aValue) throws BusinessObjectException {
    setBooleanField(95, aValue);
  }
  /**
   * A value of True indicates that actual values will be linked to 
   * actual this period values.
   */
  public boolean getLinkActualToActualThisPeriod() throws BusinessObjectException {
    return getBoolean2(96);
  }
  /**
   * A value of True indicates that actual values will be linked to 
   * actual this period values.
   */
  public void setLinkActualToActualThisPeriod(boolean aValue) throws BusinessObjectException {
    setBooleanField(96, aValue);
  }
  /**
   * The current variance of the project.
   */
  public Cost getCurrentVariance() throws BusinessObjectException {
    return getCost2(97);
  }
  /**
   * The current variance value not distributed to the WBS.
   */
  public Cost getUndistributedCurrentVariance() throws BusinessObjectException {
    return getCost2(98);
  }
  /**
   * The unallocated budget of the project.
   */
  public Cost getUnallocatedBudget() throws BusinessObjectException {
    return getCost2(99);
  }
  /**
   * The proposed budget of the project.
   */
  public Cost getProposedBudget() throws BusinessObjectException {
    return getCost2(100);
  }
  /**
   * Summary actual value by cost.
   */
  public Cost getSummaryActualValueByCost() throws BusinessObjectException {
    return getCost2(102);
  }
  /**
   * Summary planned value by cost.
   */
  public Cost getSummaryPlannedValueByCost() throws BusinessObjectException {
    return getCost2(103);
  }
  /**
   * Summary earned value by cost.
   */
  public Cost getSummaryEarnedValueByCost() throws BusinessObjectException {
    return getCost2(104);
  }
  /**
   * Summary cost performance index by cost.
   */
  public double getSummaryCostPerformanceIndexByCost() throws BusinessObjectException {
    // An unset index reads back as 0.0, which cannot be told apart from a stored index of zero.
    FormattedDouble val = getFormattedDouble(105);
      return (val==null) ? 0.0 : val.doubleValue();
  }
  /**
   * Summary actual finish date.
   */
  public EndDate getSummaryActualFinishDate() throws BusinessObjectException {
    return getEndDate2(106);
  }
  /**
   * Summary remaining finish date.
   */
  public EndDate getSummaryRemainingFinishDate() throws BusinessObjectException {
    return getEndDate2(107);
  }
  /**
   * Summary baseline total cost.
   */
  public Cost getSummaryBaselineTotalCost() throws BusinessObjectException {
    return getCost2(108);
  }
  /**
   * Summary budget at completion by cost.
   */
  public Cost getSummaryBudgetAtCompletionByCost() throws BusinessObjectException {
    return getCost2(109);
  }
  /**
   * Summary estimate to complete by cost.
   */
  public Cost getSummaryEstimateToCompleteByCost() throws BusinessObjectException {
    return getCost2(110);
  }
  /**
   * Summary baseline labor units.
   */
  public Unit getSummaryBaselineLaborUnits() throws BusinessObjectException {
    return getUnit(111);
  }
  /**
   * Summary planned value by labor units.
   */
  public Unit getSummaryPlannedValueByLaborUnits() throws BusinessObjectException {
    return getUnit(112);
  }
  /**
   * Summary earned value by labor units.
   */
  public Unit getSummaryEarnedValueByLaborUnits() throws BusinessObjectException {
    return getUnit(113);
  }
  /**
   * Summary actual labor units.
   */
  public Unit getSummaryActualLaborUnits() throws BusinessObjectException {
    return getUnit(114);
  }
  /**
   * Summary at completion labor units.
   */
  public Unit getSummaryAtCompletionLaborUnits() throws BusinessObjectException {
    return getUnit(115);
  }
  /**
   * Summary at completion non-labor units.
   */
  public Unit getSummaryAtCompletionNonLaborUnits() throws BusinessObjectException {
    return getUnit(116);
  }
  /**
   * Summary baseline non-labor units.
   */
  public Unit getSummaryBaselineNonLaborUnits() throws BusinessObjectException {
    return getUnit(117);
  }
  /**
   * Summary non-labor units variance.
   */
  public Unit getSummaryNonLaborUnitsVariance() throws BusinessObjectException {
    return getUnit(118);
  }
  /**
   * Summary labor units variance.
   */
  public Unit getSummaryLaborUnitsVariance() throws BusinessObjectException {
    return getUnit(119);
  }
  /**
   * Summary actual labor cost in the current period.
   */
  public Cost getSummaryActualThisPeriodLaborCost() throws BusinessObjectException {
    return getCost2(120);
  }
  /**
   * Summary actual labor units in the current period.
   */
  public Unit getSummaryActualThisPeriodLaborUnits() throws BusinessObjectException {
    return getUnit(121);
  }
  /**
   * Summary actual non-labor cost in the current period.
   */
  public Cost getSummaryActualThisPeriodNonLaborCost() throws BusinessObjectException {
    return getCost2(122);
  }
  /**
   * Summary actual material cost in the current period.
   */
  public Cost getSummaryActualThisPeriodMaterialCost() throws BusinessObjectException {
    return getCost2(123);
  }
  /**
   * Summary actual non-labor units in the current period.
   */
  public Unit getSummaryActualThisPeriodNonLaborUnits() throws BusinessObjectException {
    return getUnit(124);
  }
  /**
   * Summary actual cost in the current period.
   */
  public Cost getSummaryActualThisPeriodCost() throws BusinessObjectException {
    return getCost2(125);
  }
  /**
   * Summary labor units percent complete.
   */
  public Percent getSummaryLaborUnitsPercentComplete() throws BusinessObjectException {
    return getPercent(126);
  }
  /**
   * Summary cost percent of planned.
   */
  public Percent getSummaryCostPercentOfPlanned() throws BusinessObjectException {
    return getPercent(127);
  }
  /**
   * Summary baseline start date.
   */
  public BeginDate getSummaryBaselineStartDate() throws BusinessObjectException {
    return getBeginDate(128);
  }
  /**
   * Summary baseline finish date.
   */
  public EndDate getSummaryBaselineFinishDate() throws BusinessObjectException {
    return getEndDate2(129);
  }
  /**
   * Summary remaining duration.
   */
  public Duration getSummaryRemainingDuration() throws BusinessObjectException {
    return getDuration(130);
  }
  /**
   * Summary finish date variance.
   */
  public Duration getSummaryFinishDateVariance() throws BusinessObjectException {
    return getDuration(131);
  }
  /**
   * Summary baseline duration.
   */
  public Duration getSummaryBaselineDuration() throws BusinessObjectException {
    return getDuration(133);
  }
  /**
   * Summary duration percent complete.
   */
  public Percent getSummaryDurationPercentComplete() throws BusinessObjectException {
    return getPercent(134);
  }
  /**
   * Summary progress finish date.
   */
  public EndDate getSummaryProgressFinishDate() throws BusinessObjectException {
    return getEndDate2(135);
  }
  /**
   * Summary estimate to complete by labor units.
   */
  public Unit getSummaryEstimateToCompleteByLaborUnits() throws BusinessObjectException {
    return getUnit(136);
  }
  /**
   * Summary cost performance index by labor units.
   */
  public double getSummaryCostPerformanceIndexByLaborUnits() throws BusinessObjectException {
    // An unset index reads back as 0.0.
    FormattedDouble val = getFormattedDouble(137);
      return (val==null) ? 0.0 : val.doubleValue();
  }
  /**
   * Summary schedule variance by cost.
   */
  public Cost getSummaryScheduleVarianceByCost() throws BusinessObjectException {
    return getCost2(138);
  }
  /**
   * Summary schedule variance index by cost.
   */
  public Percent getSummaryScheduleVarianceIndexByCost() throws BusinessObjectException {
    return getPercent(139);
  }
  /**
   * Summary schedule variance by labor units.
   */
  public Unit getSummaryScheduleVarianceByLaborUnits() throws BusinessObjectException {
    return getUnit(140);
  }
  /**
   * Summary cost variance by cost.
   */
  public Cost getSummaryCostVarianceByCost() throws BusinessObjectException {
    return getCost2(141);
  }
  /**
   * Summary cost variance index by cost.
   */
  public Percent getSummaryCostVarianceIndexByCost() throws BusinessObjectException {
    return getPercent(142);
  }
  /**
   * Summary cost variance by labor units.
   */
  public Unit getSummaryCostVarianceByLaborUnits() throws BusinessObjectException {
    return getUnit(143);
  }
  /**
   * Summary schedule performance index by cost.
   */
  public double getSummarySchedulePerformanceIndexByCost() throws BusinessObjectException {
    // An unset index reads back as 0.0.
    FormattedDouble val = getFormattedDouble(144);
      return (val==null) ? 0.0 : val.doubleValue();
  }
  /**
   * Summary schedule performance index by labor units.
   */
  public double getSummarySchedulePerformanceIndexByLaborUnits() throws BusinessObjectException {
    // An unset index reads back as 0.0.
    FormattedDouble val = getFormattedDouble(145);
      return (val==null) ? 0.0 : val.doubleValue();
  }
  /**
   * Summary estimate at completion by cost.
   */
  public Cost getSummaryEstimateAtCompletionByCost() throws BusinessObjectException {
    return getCost2(146);
  }
  /**
   * Summary estimate at completion by labor units.
   */
  public Unit getSummaryEstimateAtCompletionByLaborUnits() throws BusinessObjectException {
    return getUnit(153);
  }
  /**
   * Summary to complete performance index by cost.
   */
  public double getSummaryToCompletePerformanceIndexByCost() throws BusinessObjectException {
    // An unset index reads back as 0.0.
    FormattedDouble val = getFormattedDouble(156);
      return (val==null) ? 0.0 : val.doubleValue();
  }
  /**
   * Summary variance at completion by labor units.
   */
  public Unit getSummaryVarianceAtCompletionByLaborUnits() throws BusinessObjectException {
    return getUnit(158);
  }
  /**
   * Summary actual start date.
   */
  public BeginDate getSummaryActualStartDate() throws BusinessObjectException {
    return getBeginDate(159);
  }
  /**
   * Summary remaining start date.
   */
  public BeginDate getSummaryRemainingStartDate() throws BusinessObjectException {
    return getBeginDate(160);
  }
  /**
   * The forecast start date of the project.
   */
  public BeginDate getForecastStartDate() throws BusinessObjectException {
    return getBeginDate(161);
  }
  /**
   * The forecast finish date of the project.
   */
  public EndDate getForecastFinishDate() throws BusinessObjectException {
    return getEndDate2(162);
  }
  /**
   * Summary actual non-labor units.
   */
  public Unit getSummaryActualNonLaborUnits() throws BusinessObjectException {
    return getUnit(163);
  }
  /**
   * Summary actual labor cost.
   */
  public Cost getSummaryActualLaborCost() throws BusinessObjectException {
    return getCost2(164);
  }
  /**
   * Summary actual non-labor cost.
   */
  public Cost getSummaryActualNonLaborCost() throws BusinessObjectException {
    return getCost2(165);
  }
  /**
   * Summary actual material cost.
   */
  public Cost getSummaryActualMaterialCost() throws BusinessObjectException {
    return getCost2(166);
  }
  /**
   * Summary remaining total cost.
   */
  public Cost getSummaryRemainingTotalCost() throws BusinessObjectException {
    return getCost2(167);
  }
  /**
   * Summary remaining non-labor units.
   */
  public Unit getSummaryRemainingNonLaborUnits() throws BusinessObjectException {
    return getUnit(168);
  }
  /**
   * Summary actual expense cost.
   */
  public Cost getSummaryActualExpenseCost() throws BusinessObjectException {
    return getCost2(169);
  }
  /**
   * Summary remaining labor units.
   */
  public Unit getSummaryRemainingLaborUnits() throws BusinessObjectException {
    return getUnit(170);
  }
  /**
   * Summary at completion total cost.
   */
  public Cost getSummaryAtCompletionTotalCost() throws BusinessObjectException {
    return getCost2(171);
  }
  /**
   * Summary remaining labor cost.
   */
  public Cost getSummaryRemainingLaborCost() throws BusinessObjectException {
    return getCost2(172);
  }
  /**
   * Summary remaining non-labor cost.
   */
  public Cost getSummaryRemainingNonLaborCost() throws BusinessObjectException {
    return getCost2(173);
  }
  /**
   * Summary remaining material cost.
   */
  public Cost getSummaryRemainingMaterialCost() throws BusinessObjectException {
    return getCost2(174);
  }
  /**
   * Summary remaining expense cost.
   */
  public Cost getSummaryRemainingExpenseCost() throws BusinessObjectException {
    return getCost2(175);
  }
  /**
   * Summary baseline expense cost.
   */
  public Cost getSummaryBaselineExpenseCost() throws BusinessObjectException {
    return getCost2(176);
  }
  /**
   * Summary baseline labor cost.
   */
  public Cost getSummaryBaselineLaborCost() throws BusinessObjectException {
    return getCost2(177);
  }
  /**
   * Summary baseline non-labor cost.
   */
  public Cost getSummaryBaselineNonLaborCost() throws BusinessObjectException {
    return getCost2(178);
  }
  /**
   * Summary baseline material cost.
   */
  public Cost getSummaryBaselineMaterialCost() throws BusinessObjectException {
    return getCost2(179);
  }
  /**
   * Summary at completion duration.
   */
  public Duration getSummaryAtCompletionDuration() throws BusinessObjectException {
    return getDuration(180);
  }
  /**
   * Summary duration variance.
   */
  public Duration getSummaryDurationVariance() throws BusinessObjectException {
    return getDuration(181);
  }
  /**
   * Summary start date variance.
   */
  public Duration getSummaryStartDateVariance() throws BusinessObjectException {
    return getDuration(182);
  }
  /**
   * Summary activity count.
   */
  public int getSummaryActivityCount() throws BusinessObjectException {
    return getFieldIdValue(183);
  }
  /**
   * Summary count of completed activities.
   */
  public int getSummaryCompletedActivityCount() throws BusinessObjectException {
    return getFieldIdValue(184);
  }
  /**
   * Summary count of in-progress activities.
   */
  public int getSummaryInProgressActivityCount() throws BusinessObjectException {
    return getFieldIdValue(185);
  }
  /**
   * Summary count of not-started activities.
   */
  public int getSummaryNotStartedActivityCount() throws BusinessObjectException {
    return getFieldIdValue(186);
  }
  /**
   * Summary count of completed activities in the baseline.
   */
  public int getSummaryBaselineCompletedActivityCount() throws BusinessObjectException {
    return getFieldIdValue(187);
  }
  /**
   * Summary count of in-progress activities in the baseline.
   */
  public int getSummaryBaselineInProgressActivityCount() throws BusinessObjectException {
    return getFieldIdValue(188);
  }
  /**
   * Summary count of not-started activities in the baseline.
   */
  public int getSummaryBaselineNotStartedActivityCount() throws BusinessObjectException {
    return getFieldIdValue(189);
  }
  /**
   * Summary at completion labor cost.
   */
  public Cost getSummaryAtCompletionLaborCost() throws BusinessObjectException {
    return getCost2(190);
  }
  /**
   * Summary at completion non-labor cost.
   */
  public Cost getSummaryAtCompletionNonLaborCost() throws BusinessObjectException {
    return getCost2(191);
  }
  /**
   * Summary at completion material cost.
   */
  public Cost getSummaryAtCompletionMaterialCost() throws BusinessObjectException {
    return getCost2(192);
  }
  /**
   * Summary total cost variance.
   */
  public Cost getSummaryTotalCostVariance() throws BusinessObjectException {
    return getCost2(193);
  }
  /**
   * Summary total float.
   */
  public Duration getSummaryTotalFloat() throws BusinessObjectException {
    return getDuration(194);
  }
  /**
   * Summary performance percent complete by cost.
   */
  public Percent getSummaryPerformancePercentCompleteByCost() throws BusinessObjectException {
    return getPercent(195);
  }
  /**
   * Summary schedule percent complete by cost.
   */
  @Deprecated
  public Percent getSummarySchedulePercentCompleteByCost() throws BusinessObjectException {
    return getPercent(196);
  }
  /**
   * Summary schedule percent complete.
   */
  public Percent getSummarySchedulePercentComplete() throws BusinessObjectException {
    return getPercent(197);
  }
  /**
   * Summary actual duration.
   */
  public Duration getSummaryActualDuration() throws BusinessObjectException {
    return getDuration(200);
  }
  /**
   * Summary actual value by labor units.
   */
  public Unit getSummaryActualValueByLaborUnits() throws BusinessObjectException {
    return getUnit(211);
  }
  /**
   * Summary accounting variance by labor units.
   */
  public Unit getSummaryAccountingVarianceByLaborUnits() throws BusinessObjectException {
    return getUnit(212);
  }
  /**
   * Summary accounting variance by cost.
   */
  public Cost getSummaryAccountingVarianceByCost() throws BusinessObjectException {
    return getCost2(213);
  }
  /**
   * Summary budget at completion by labor units.
   */
  public Unit getSummaryBudgetAtCompletionByLaborUnits() throws BusinessObjectException {
    return getUnit(214);
  }
  /**
   * Summary cost variance index by labor units.
   */
  public double getSummaryCostVarianceIndexByLaborUnits() throws BusinessObjectException {
    // An unset index reads back as 0.0.
    FormattedDouble val = getFormattedDouble(215);
      return (val==null) ? 0.0 : val.doubleValue();
  }
  /**
   * Summary schedule variance index by labor units.
   */
  public double getSummaryScheduleVarianceIndexByLaborUnits() throws BusinessObjectException {
    // An unset index reads back as 0.0.
    FormattedDouble val = getFormattedDouble(216);
      return (val==null) ? 0.0 : val.doubleValue();
  }
  /**
   * Summary estimate at completion low percent by labor units.
   */
  public Percent getSummaryEstimateAtCompletionLowPercentByLaborUnits() throws BusinessObjectException {
    return getPercent(217);
  }
  /**
   * Summary estimate at completion high percent by labor units.
   */
  public Percent getSummaryEstimateAtCompletionHighPercentByLaborUnits() throws BusinessObjectException {
    return getPercent(218);
  }
  /**
   * Summary performance percent complete by labor units.
   */
  public Percent getSummaryPerformancePercentCompleteByLaborUnits() throws BusinessObjectException {
    return getPercent(219);
  }
  /**
   * Summary schedule percent complete by labor units.
   */
  public Percent getSummarySchedulePercentCompleteByLaborUnits() throws BusinessObjectException {
    return getPercent(220);
  }
  /**
   * Summary actual total cost.
   */
  public Cost getSummaryActualTotalCost() throws BusinessObjectException {
    return getCost2(221);
  }
  /**
   * Summary at completion expense cost.
   */
  public Cost getSummaryAtCompletionExpenseCost() throws BusinessObjectException {
    return getCost2(222);
  }
  /**
   * Summary labor cost variance.
   */
  public Cost getSummaryLaborCostVariance() throws BusinessObjectException {
    return getCost2(223);
  }
  /**
   * Summary material cost variance.
   */
  public Cost getSummaryMaterialCostVariance() throws BusinessObjectException {
    return getCost2(224);
  }
  /**
   * Summary non-labor cost variance.
   */
  public Unit getSummaryNonLaborCostVariance() throws BusinessObjectException {
    return getUnit(225);
  }
  /**
   * Summary expense cost variance.
   */
  public Cost getSummaryExpenseCostVariance() throws BusinessObjectException {
    return getCost2(226);
  }
  /**
   * Summary at completion total cost variance.
   */
  public Cost getSummaryAtCompletionTotalCostVariance() throws BusinessObjectException {
    return getCost2(227);
  }
  /**
   * Summary non-labor units percent complete.
   */
  public Percent getSummaryNonLaborUnitsPercentComplete() throws BusinessObjectException {
    return getPercent(228);
  }
  /**
   * A value of true indicates that the project is managed by Microsoft 
   * Project.
   */
  public boolean getMSProjectManagedFlag() throws BusinessObjectException {
    return getBoolean2(231);
  }
  /**
   * The date that the project was checked out.
   */
  public Date getCheckOutDate() throws BusinessObjectException {
    return getDate2(232);
  }
  /**
   * The user who checked out the project.
   */
  public ObjectId getCheckOutUserObjectId() throws BusinessObjectException {
    return getObjectId4(233);
  }
  /**
   * Unique object identifier of the last financial period of 
   * the project.
   */
  public ObjectId getLastFinancialPeriodObjectId() throws BusinessObjectException {
    return getObjectId4(234);
  }
  /**
   * Unique object identifier of the last financial period of 
   * the project.
   */
  public void setLastFinancialPeriodObjectId(ObjectId aId) throws BusinessObjectException {
    // Null is allowed and clears the last financial period.
    setObjectIdField(234, aId);
  }
  /**
   * The date that this Project object was created.
   */
  public Date getCreateDate() throws BusinessObjectException {
    return getDate2(235);
  }
  /**
   * The date that this Project object was last modified.
   */
  public Date getLastUpdateDate() throws BusinessObjectException {
    return getDate2(236);
  }
  /**
   * The name of the user that created this Project object.
   */
  public String getCreateUser() throws BusinessObjectException {
    return getFieldStringValue(237);
  }
  /**
   * The name of the user that last modified this Project object.
   */
  public String getLastUpdateUser() throws BusinessObjectException {
    return getFieldStringValue(238);
  }
  /**
   * A value of true indicates that the baseline project given by the 
   * CurrentBaselineProjectObjectId field is used for earned value.
   */
  public boolean getUseProjectBaselineForEarnedValue() throws BusinessObjectException {
    return getBoolean2(239);
  }
  /**
   * A value of true indicates that the baseline project given by the 
   * CurrentBaselineProjectObjectId field is used for earned value.
   */
  public void setUseProjectBaselineForEarnedValue(boolean aValue) throws BusinessObjectException {
    setBooleanField(239, aValue);
  }
  /**
   * Summary material cost percent complete.
   */
  public Percent getSummaryMaterialCostPercentComplete() throws BusinessObjectException {
    return getPercent(240);
  }
  /**
   * Summary non-labor cost percent complete.
   */
  public Percent getSummaryNonLaborCostPercentComplete() throws BusinessObjectException {
    return getPercent(241);
  }
  /**
   * Summary duration percent of planned.
   */
  public Percent getSummaryDurationPercentOfPlanned() throws BusinessObjectException {
    return getPercent(242);
  }
  /**
   * Summary expense cost percent complete.
   */
  public Percent getSummaryExpenseCostPercentComplete() throws BusinessObjectException {
    return getPercent(243);
  }
  /**
   * Summary labor cost percent complete.
   */
  public Percent getSummaryLaborCostPercentComplete() throws BusinessObjectException {
    return getPercent(244);
  }
  /**
   * A value of true indicates that negative actual units are allowed.
   */
  public boolean getAllowNegativeActualUnitsFlag() throws BusinessObjectException {
    return getBoolean2(245);
  }
  /**
   * A value of true indicates that negative actual units are allowed.
   */
  public void setAllowNegativeActualUnitsFlag(boolean aValue) throws BusinessObjectException {
    setBooleanField(245, aValue);
  }
  /**
   * The date on which actuals were last applied to the project.
   */
  public Date getLastApplyActualsDate() throws BusinessObjectException {
    return getDate2(246);
  }
  /**
   * Summary cost percent complete.
   */
  public Percent getSummaryCostPercentComplete() throws BusinessObjectException {
    return getPercent(247);
  }
  /**
   * Summary cost variance index.
   */
  public double getSummaryCostVarianceIndex() throws BusinessObjectException {
    // An unset index reads back as 0.0.
    FormattedDouble val = getFormattedDouble(248);
      return (val==null) ? 0.0 : val.doubleValue();
  }
  /**
   * Summary schedule variance index.
   */
  public double getSummaryScheduleVarianceIndex() throws BusinessObjectException {
    // An unset index reads back as 0.0.
    FormattedDouble val = getFormattedDouble(249);
      return (val==null) ? 0.0 : val.doubleValue();
  }
  /**
   * The total funding of the project.
   */
  public Cost getTotalFunding() throws BusinessObjectException {
    return getCost2(250);
  }
  /**
   * Summary units percent complete.
   */
  public Percent getSummaryUnitsPercentComplete() throws BusinessObjectException {
    return getPercent(251);
  }
  /**
   * A value of true indicates that the project has future bucket data.
   */
  public boolean getHasFutureBucketData() throws BusinessObjectException {
    return getBoolean2(252);
  }
  /**
   * The project integration type.
   * @return IntegratedProjectType
   */
  public IntegratedProjectType getIntegratedType() throws BusinessObjectException {
    // No fallback is applied here. The lookup result is returned as is.
    String retval = this.getFieldStringValue(253);
    IntegratedProjectType lType = IntegratedProjectType.getIntegratedProjectType(retval);
    return lType;
  }
  /**
   * The project integration type.
   */
  public void setIntegratedType(IntegratedProjectType aEnum) throws BusinessObjectException {
    // Null clears the integration type.
    this.setStringField(253, aEnum == null ? null : aEnum.getValue());
  }
  /**
   * Get the UDFCost value for the given UDF Type for this project
   */
  @Deprecated
  public Cost getUDFCost(ObjectId aUDFTypeOID) throws BusinessObjectException { 
    return super.getUDFCost2(aUDFTypeOID);
  }
  /**
   * Set the UDFCost value for the given UDF Type for this project
   */
  @Deprecated
  public void setUDFCost(ObjectId aUDFTypeOID, Cost aValue) 
                   throws BusinessObjectException { 
    super.setUDFCost2(aUDFTypeOID, aValue);
  }
  /**
   * Get the double value for the given UDF Type for this project
   */
  @Deprecated
  public Double getUDFDouble(ObjectId aUDFTypeOID) throws BusinessObjectException { 
    return super.getUDFNumber(aUDFTypeOID);
  }
  /**
   * Set the double value for the given UDF Type for this project
   */
  @Deprecated
  public void setUDFDouble(ObjectId aUDFTypeOID, Double aValue) 
                   throws BusinessObjectException { 
    super.setUDFNumber(aUDFTypeOID, aValue);
  }
  /**
   * Get the finish date value for the given UDF Type for this project
   */
  @Deprecated
  public EndDate getUDFFinishDate(ObjectId aUDFTypeOID) 
                                  throws BusinessObjectException { 
    return super.getUDFEndDate(aUDFTypeOID);
  }
  /**
   * Set the finish date value for the given UDF Type for this Project
   */
  @Deprecated
  public void setUDFFinishDate(ObjectId aUDFTypeOID, EndDate aValue) 
                   throws BusinessObjectException { 
    super.setUDFEndDate(aUDFTypeOID, aValue);
  }
  /**
   * Get the UDFIndicator value for the given UDF Type for this Project
   */
  @Deprecated
  public UDFIndicator getUDFIndicator(ObjectId aUDFTypeOID) 
                                      throws BusinessObjectException {
    return super.getUDFIndicator2(aUDFTypeOID);
  }
  /**
   * Set the UDFIndicator value for the given UDF Type for this Project
   */
  @Deprecated
  public void setUDFIndicator(ObjectId aUDFTypeOID, UDFIndicator aValue) 
                   throws BusinessObjectException { 
    super.setUDFIndicator2(aUDFTypeOID, aValue);
  }
  /**
   * Get the UDF Integer value for the given UDF Type for this Project
   */
  @Deprecated
  public Integer getUDFInteger(ObjectId aUDFTypeOID) 
                               throws BusinessObjectException {
    return super.getUDFInteger2(aUDFTypeOID);
  }
  /**
   * Set the integer value for the given UDF Type for this Project
   */
  @Deprecated
  public void setUDFInteger(ObjectId aUDFTypeOID, Integer aValue) 
                   throws BusinessObjectException { 
    super.setUDFInteger2(aUDFTypeOID, aValue);
  }
  /**
   * Get the UDF Start Date value for the given UDF Type for this Project
   */
  @Deprecated
  public BeginDate getUDFStartDate(ObjectId aUDFTypeOID) 
                                 throws BusinessObjectException { 
    return super.getUDFStartDate2(aUDFTypeOID);
  }
  /**
   * Set the Start Date value for the given UDF Type for this Project
   */
  @Deprecated
  public void setUDFStartDate(ObjectId aUDFTypeOID, BeginDate aValue)
                         throws BusinessObjectException { 
    super.setUDFStartDate2(aUDFTypeOID, aValue);
  }
  /**
   * Get the Text value for the given UDF Type for this Project
   */
  @Deprecated
  public String getUDFText(ObjectId aUDFTypeOID) throws BusinessObjectException { 
    return super.getUDFText2(aUDFTypeOID);
  }
  /**
   * Set the Text value for the given UDF Type for this project
   * (at most 255 characters).
   */
  @Deprecated
  public void setUDFText(ObjectId aUDFTypeOID, String aValue) throws BusinessObjectException { 
    // Text UDF values are limited to 255 characters here, before delegating. Null passes through
    // to the base setter unchanged.
    if(aValue != null && aValue.length() > 255){
      throw new InvalidValueException(
        "Text user defined fields may not contain more than 255 characters.");
    }
    super.setUDFText2(aUDFTypeOID, aValue);
  }
  /**
   * Loads the specified calculated user-defined fields associated with this Project.
   * @param aUDFTypes = an array containing the UDFTypes to be loaded.
   */
  public BOIterator<UDFValue> loadCalculatedUDFValues( UDFType[] aUDFTypes )
                                           throws ServerException,
                                                  NetworkException,
                                                  BusinessObjectException {
      // The query below filters on this Project's own ObjectId. An object that was neither loaded
      // with ObjectId nor given one is refused before any call goes out.
      ObjectId key = this.getObjectId();
      if(key == null){
        throw new FieldNotLoadedException("Field ObjectId has not been loaded or set.");
      }
      // Both a null array and an empty array are rejected, so the batch query is never issued with
      // an empty UDF field list.
      if(aUDFTypes == null || aUDFTypes.length == 0){
        throw new IllegalArgumentException("UDFType(s) must be specified.");
      }
      // The allowed field set is built from getAllFields, the plain nonspread names. It does not
      // include the four meta fields that getInternalAllFieldsSet adds.
      Set fieldSet = new HashSet();
      String [] fldList = this.getAllFields();
      java.util.List<String> fieldList = Arrays.asList(fldList);
      fieldSet.addAll(fieldList);
      String [] udfFlds = new String[aUDFTypes.length];
      // Each UDF type contributes its field name at the same position. A null entry in aUDFTypes
      // stops the loop with a NullPointerException before any query is made.
      for(int i = 0; i < aUDFTypes.length; i++){
        udfFlds[i] = aUDFTypes[i].getUDFFieldName();
      }
      // The filter always selects this single Project by key. It is built from the key's string
      // form, as "ObjectId = " followed by the text of the key.
      StringBuilder sb = new StringBuilder("ObjectId = ");
      sb.append(key);
      
      // The key-field list handed to the batch query depends on whether the project definition
      // reports a project key field. A value of -1 selects the shorter list.
      if(ProjectDef.PROJECT_DEF.getProjectKeyFieldId() != -1){
        return queryObjectsBatch(session, ProjectDef.PROJECT_DEF,
          new String[]{"ObjectId", "ProjectObjectId", "ProjectObjectId"},
          udfFlds,
          sb.toString(),
          null, fieldSet,
          null, null);
      }
      else{
        return queryObjectsBatch(session, ProjectDef.PROJECT_DEF,
          new String[]{"ObjectId", "ProjectObjectId"},
          udfFlds,
          sb.toString(),
          null, fieldSet,
          null, null);
      }
  }
  /**
   * Both create methods pass these names. Adding a name here makes it mandatory for every caller
   * that creates a Project.
   */
  private static final String[] requiredCreateFieldNames = 
  {
    "Id",
     "Name",
     "ParentEPSObjectId",
  };

  public static String [] getRequiredCreateFields() {
    // A copy is returned so callers cannot alter the shared static array that the create methods
    // read.
    int iNumFields = requiredCreateFieldNames.length;
    String []result = new String [iNumFields];
    System.arraycopy(requiredCreateFieldNames, 0, result, 0, iNumFields);
    return result;
  }
  /**
   * The filterable names form a subset of allFieldNames. Costs, computed dates and every Summary
   * field are left out, while key fields such as OBSName and SourceProjectObjectId are listed.
   */
  private static final String[] filterableFieldNames = 
  {
    "ActivityDefaultActivityType",
     "ActivityDefaultCalendarObjectId",
     "ActivityDefaultCostAccountObjectId",
     "ActivityDefaultDurationType",
     "ActivityDefaultPercentCompleteType",
     "ActivityDefaultPricePerUnit",
     "ActivityIdBasedOnSelectedActivity",
     "ActivityIdIncrement",
     "ActivityIdPrefix",
     "ActivityIdSuffix",
     "ActivityPercentCompleteBasedOnActivitySteps",
     "AddActualToRemaining",
     "AddedBy",
     "AllowNegativeActualUnitsFlag",
     "AnnualDiscountRate",
     "AnticipatedFinishDate",
     "AnticipatedStartDate",
     "AssignmentDefaultDrivingFlag",
     "AssignmentDefaultRateType",
     "CheckOutDate",
     "CheckOutStatus",
     "CheckOutUserObjectId",
     "ContainsSummaryData",
     "ContainsSummaryDataOnly",
     "CostQuantityRecalculateFlag",
     "CreateDate",
     "CreateUser",
     "CriticalActivityFloatLimit",
     "CriticalActivityPathType",
     "CurrentBaselineProjectObjectId",
     "DateAdded",
     "DefaultPriceTimeUnits",
     "DiscountApplicationPeriod",
     "EarnedValueComputeType",
     "EarnedValueETCComputeType",
     "EarnedValueETCUserValue",
     "EarnedValueUserPercent",
     "EnableSummarization",
     "EstimatedWeight",
     "FiscalYearStartMonth",
     "GUID",
     "Id",
     "IndependentETCLaborUnits",
     "IndependentETCTotalCost",
     "IntegratedType",
     "LastApplyActualsDate",
     "LastFinancialPeriodObjectId",
     "LastSummarizedDate",
     "LastUpdateDate",
     "LastUpdateUser",
     "LevelingPriority",
     "LinkActualToActualThisPeriod",
     "LinkPercentCompleteWithActual",
     "LinkPlannedAndAtCompletionFlag",
     "MSProjectManagedFlag",
     "MustFinishByDate",
     "Name",
     "OBSName",
     "OBSObjectId",
     "ObjectId",
     "OriginalBudget",
     "OwnerResourceObjectId",
     "ParentEPSObjectId",
     "PlannedStartDate",
     "PrimaryResourcesCanMarkActivitiesAsCompleted",
     "ProjectForecastStartDate",
     "ResetPlannedToRemainingFlag",
     "ResourceCanBeAssignedToSameActivityMoreThanOnce",
     "ResourcesCanAssignThemselvesToActivities",
     "ResourcesCanEditAssignmentPercentComplete",
     "ResourcesCanMarkAssignmentAsCompleted",
     "ResourcesCanViewInactiveActivities",
     "ScheduledFinishDate",
     "SourceProjectObjectId",
     "Status",
     "StrategicPriority",
     "SummarizeToWBSLevel",
     "SummarizedDataDate",
     "SummaryLevel",
     "UseProjectBaselineForEarnedValue",
     "WBSCodeSeparator",
     "WBSObjectId",
     "WebSiteRootDirectory",
     "WebSiteURL",
  };

  /**
   * @return an array of the fields that can be used in filtering.
   */
  public static String [] getFilterableFields() {
    // This returns a copy of the static array, so edits by callers do not affect later calls.
    int iNumFields = filterableFieldNames.length;
    String []result = new String [iNumFields];
    System.arraycopy(filterableFieldNames, 0, result, 0, iNumFields);
    return result;
  }
  /**
   * List of nonspread fields that will be loaded by internal routines.
   */
  private static final String[] internalDefaultLoadFieldNames = 
  {
    "ActivityDefaultCalendarObjectId",
     "CurrentBaselineProjectObjectId",
     "OBSObjectId",
     "ObjectId",
     "ParentEPSObjectId",
     "WBSObjectId",
  };

  /**
   * List of internal nonspread fields that will be loaded by internal routines.
   * @return an array of the internal default load fields.
   */
  public static String [] getInternalDefaultLoadFields() {
    // Every static loader requests these names along with the caller's fields. Each one is a field
    // of this Project that a related-object loader pairs against a target: ParentEPSObjectId in
    // loadParentEPS, OBSObjectId in loadOBS, CurrentBaselineProjectObjectId in
    // loadCurrentBaselineProject, ActivityDefaultCalendarObjectId in loadDefaultCalendar,
    // WBSObjectId in the project-level loaders, and ObjectId in the rest. Keep this list in step
    // with those pairs.
    int iNumFields = internalDefaultLoadFieldNames.length;
    String []result = new String [iNumFields];
    System.arraycopy(internalDefaultLoadFieldNames, 0, result, 0, iNumFields);
    return result;
  }
  /**
   * This array lists every nonspread field name. getAllFields, the shared allFieldSet, and the
   * field set in loadCalculatedUDFValues all derive from it.
   */
  private static final String[] allFieldNames = 
  {
    "ActivityDefaultActivityType",
     "ActivityDefaultCalendarObjectId",
     "ActivityDefaultCostAccountObjectId",
     "ActivityDefaultDurationType",
     "ActivityDefaultPercentCompleteType",
     "ActivityDefaultPricePerUnit",
     "ActivityIdBasedOnSelectedActivity",
     "ActivityIdIncrement",
     "ActivityIdPrefix",
     "ActivityIdSuffix",
     "ActivityPercentCompleteBasedOnActivitySteps",
     "AddActualToRemaining",
     "AddedBy",
     "AllowNegativeActualUnitsFlag",
     "AnnualDiscountRate",
     "AnticipatedFinishDate",
     "AnticipatedStartDate",
     "AssignmentDefaultDrivingFlag",
     "AssignmentDefaultRateType",
     "CheckOutDate",
     "CheckOutStatus",
     "CheckOutUserObjectId",
     "ContainsSummaryData",
     "ContainsSummaryDataOnly",
     "CostQuantityRecalculateFlag",
     "CreateDate",
     "CreateUser",
     "CriticalActivityFloatLimit",
     "CriticalActivityPathType",
     "CurrentBaselineProjectObjectId",
     "CurrentBudget",
     "CurrentVariance",
     "DataDate",
     "DateAdded",
     "DefaultPriceTimeUnits",
     "DiscountApplicationPeriod",
     "DistributedCurrentBudget",
     "EarnedValueComputeType",
     "EarnedValueETCComputeType",
     "EarnedValueETCUserValue",
     "EarnedValueUserPercent",
     "EnableSummarization",
     "EstimatedWeight",
     "FinishDate",
     "FiscalYearStartMonth",
     "ForecastFinishDate",
     "ForecastStartDate",
     "GUID",
     "HasFutureBucketData",
     "Id",
     "IndependentETCLaborUnits",
     "IndependentETCTotalCost",
     "IntegratedType",
     "LastApplyActualsDate",
     "LastFinancialPeriodObjectId",
     "LastSummarizedDate",
     "LastUpdateDate",
     "LastUpdateUser",
     "LevelingPriority",
     "LinkActualToActualThisPeriod",
     "LinkPercentCompleteWithActual",
     "LinkPlannedAndAtCompletionFlag",
     "MSProjectManagedFlag",
     "MustFinishByDate",
     "Name",
     "OBSName",
     "OBSObjectId",
     "ObjectId",
     "OriginalBudget",
     "OverallProjectScore",
     "OwnerResourceObjectId",
     "ParentEPSObjectId",
     "PlannedStartDate",
     "PrimaryResourcesCanMarkActivitiesAsCompleted",
     "ProjectForecastStartDate",
     "ProposedBudget",
     "ResetPlannedToRemainingFlag",
     "ResourceCanBeAssignedToSameActivityMoreThanOnce",
     "ResourcesCanAssignThemselvesToActivities",
     "ResourcesCanEditAssignmentPercentComplete",
     "ResourcesCanMarkAssignmentAsCompleted",
     "ResourcesCanViewInactiveActivities",
     "RiskLevel",
     "ScheduledFinishDate",
     "SourceProjectObjectId",
     "StartDate",
     "Status",
     "StrategicPriority",
     "SummarizeToWBSLevel",
     "SummarizedDataDate",
     "SummaryAccountingVarianceByCost",
     "SummaryAccountingVarianceByLaborUnits",
     "SummaryActivityCount",
     "SummaryActualDuration",
     "SummaryActualExpenseCost",
     "SummaryActualFinishDate",
     "SummaryActualLaborCost",
     "SummaryActualLaborUnits",
     "SummaryActualMaterialCost",
     "SummaryActualNonLaborCost",
     "SummaryActualNonLaborUnits",
     "SummaryActualStartDate",
     "SummaryActualThisPeriodCost",
     "SummaryActualThisPeriodLaborCost",
     "SummaryActualThisPeriodLaborUnits",
     "SummaryActualThisPeriodMaterialCost",
     "SummaryActualThisPeriodNonLaborCost",
     "SummaryActualThisPeriodNonLaborUnits",
     "SummaryActualTotalCost",
     "SummaryActualValueByCost",
     "SummaryActualValueByLaborUnits",
     "SummaryAtCompletionDuration",
     "SummaryAtCompletionExpenseCost",
     "SummaryAtCompletionLaborCost",
     "SummaryAtCompletionLaborUnits",
     "SummaryAtCompletionMaterialCost",
     "SummaryAtCompletionNonLaborCost",
     "SummaryAtCompletionNonLaborUnits",
     "SummaryAtCompletionTotalCost",
     "SummaryAtCompletionTotalCostVariance",
     "SummaryBaselineCompletedActivityCount",
     "SummaryBaselineDuration",
     "SummaryBaselineExpenseCost",
     "SummaryBaselineFinishDate",
     "SummaryBaselineInProgressActivityCount",
     "SummaryBaselineLaborCost",
     "SummaryBaselineLaborUnits",
     "SummaryBaselineMaterialCost",
     "SummaryBaselineNonLaborCost",
     "SummaryBaselineNonLaborUnits",
     "SummaryBaselineNotStartedActivityCount",
     "SummaryBaselineStartDate",
     "SummaryBaselineTotalCost",
     "SummaryBudgetAtCompletionByCost",
     "SummaryBudgetAtCompletionByLaborUnits",
     "SummaryCompletedActivityCount",
     "SummaryCostPercentComplete",
     "SummaryCostPercentOfPlanned",
     "SummaryCostPerformanceIndexByCost",
     "SummaryCostPerformanceIndexByLaborUnits",
     "SummaryCostVarianceByCost",
     "SummaryCostVarianceByLaborUnits",
     "SummaryCostVarianceIndex",
     "SummaryCostVarianceIndexByCost",
     "SummaryCostVarianceIndexByLaborUnits",
     "SummaryDurationPercentComplete",
     "SummaryDurationPercentOfPlanned",
     "SummaryDurationVariance",
     "SummaryEarnedValueByCost",
     "SummaryEarnedValueByLaborUnits",
     "SummaryEstimateAtCompletionByCost",
     "SummaryEstimateAtCompletionByLaborUnits",
     "SummaryEstimateAtCompletionHighPercentByLaborUnits",
     "SummaryEstimateAtCompletionLowPercentByLaborUnits",
     "SummaryEstimateToCompleteByCost",
     "SummaryEstimateToCompleteByLaborUnits",
     "SummaryExpenseCostPercentComplete",
     "SummaryExpenseCostVariance",
     "SummaryFinishDateVariance",
     "SummaryInProgressActivityCount",
     "SummaryLaborCostPercentComplete",
     "SummaryLaborCostVariance",
     "SummaryLaborUnitsPercentComplete",
     "SummaryLaborUnitsVariance",
     "SummaryLevel",
     "SummaryMaterialCostPercentComplete",
     "SummaryMaterialCostVariance",
     "SummaryNonLaborCostPercentComplete",
     "SummaryNonLaborCostVariance",
     "SummaryNonLaborUnitsPercentComplete",
     "SummaryNonLaborUnitsVariance",
     "SummaryNotStartedActivityCount",
     "SummaryPerformancePercentCompleteByCost",
     "SummaryPerformancePercentCompleteByLaborUnits",
     "SummaryPlannedValueByCost",
     "SummaryPlannedValueByLaborUnits",
     "SummaryProgressFinishDate",
     "SummaryRemainingDuration",
     "SummaryRemainingExpenseCost",
     "SummaryRemainingFinishDate",
     "SummaryRemainingLaborCost",
     "SummaryRemainingLaborUnits",
     "SummaryRemainingMaterialCost",
     "SummaryRemainingNonLaborCost",
     "SummaryRemainingNonLaborUnits",
     "SummaryRemainingStartDate",
     "SummaryRemainingTotalCost",
     "SummarySchedulePercentComplete",
     "SummarySchedulePercentCompleteByCost",
     "SummarySchedulePercentCompleteByLaborUnits",
     "SummarySchedulePerformanceIndexByCost",
     "SummarySchedulePerformanceIndexByLaborUnits",
     "SummaryScheduleVarianceByCost",
     "SummaryScheduleVarianceByLaborUnits",
     "SummaryScheduleVarianceIndex",
     "SummaryScheduleVarianceIndexByCost",
     "SummaryScheduleVarianceIndexByLaborUnits",
     "SummaryStartDateVariance",
     "SummaryToCompletePerformanceIndexByCost",
     "SummaryTotalCostVariance",
     "SummaryTotalFloat",
     "SummaryUnitsPercentComplete",
     "SummaryVarianceAtCompletionByLaborUnits",
     "TotalBenefitPlan",
     "TotalBenefitPlanTally",
     "TotalFunding",
     "TotalSpendingPlan",
     "TotalSpendingPlanTally",
     "UnallocatedBudget",
     "UndistributedCurrentVariance",
     "UseProjectBaselineForEarnedValue",
     "WBSCodeSeparator",
     "WBSObjectId",
     "WebSiteRootDirectory",
     "WebSiteURL",
  };

  /**
   * @return an array of the nonspread fields that can be used in updating,
   * storing, and retrieving objects of this class.
   */
  public static String [] getAllFields() {
    // This returns a copy; the order matches the static array.
    int iNumFields = allFieldNames.length;
    String []result = new String [iNumFields];
    System.arraycopy(allFieldNames, 0, result, 0, iNumFields);
    return result;
  }
  /**
   * The set is built once during class initialization and returned as is by getAllFieldSet.
   * Callers that need extra names must copy it first, as the two internal getters below do.
   */
  private static final Set<String> allFieldSet = new HashSet();
  static{
    // This loop is a static initializer placed after the allFieldNames declaration. Java runs
    // static initializers in source order. If this block moved above the array, allFieldNames
    // would still be null here and class loading would fail with a NullPointerException.
    for (int i=0; i < allFieldNames.length; i++){
      allFieldSet.add(allFieldNames[i]);
    }
  };

    /**
     * @return a set for all the non-spread fields that can be
     * used in updating, storing, and retrieving objects of this class.
     */
  protected static Set <String> getAllFieldSet(){
    // This returns the shared instance, not a copy.
    return allFieldSet;
  }

  /**
   * @return an array of all the fields that can be used in updating,
   * storing, and retrieving objects of this class, including the meta-fields.
   */
  public static String [] getInternalAllFields() {
    // The four meta-field names are added to a fresh copy, so the shared set is never changed. The
    // array order follows HashSet iteration and is not alphabetical.
    Set <String> fields = new HashSet<String>(getAllFieldSet());
    fields.add("ActivityCodeTypesAssigned");
    fields.add("UDFTypesAssigned");
    fields.add("ActivityUDFTypesAssigned");
    fields.add("ProjectCodeTypesAssigned");
    return fields.toArray(new String[fields.size()]);
  }

  /**
     * <b>Each call to this method will generate a new set.</b>
     * @return a set for all the fields that can be 
     * used in updating, storing, and retrieving objects of this class,
     * including the meta-fields.
     */
  public static Set <String> getInternalAllFieldsSet(){
    // Each call builds a new set, so a load path that adds to it cannot affect later calls or the
    // shared set.
    Set <String> fields = new HashSet<String>(getAllFieldSet());
    fields.add("ActivityCodeTypesAssigned");
    fields.add("UDFTypesAssigned");
    fields.add("ActivityUDFTypesAssigned");
    fields.add("ProjectCodeTypesAssigned");
    return fields;
  }
  /**
   * The forecast dates and all Summary fields are kept in summaryFieldNames instead of this list.
   */
  private static final String[] mainFieldNames = 
  {
    "ActivityDefaultActivityType",
     "ActivityDefaultCalendarObjectId",
     "ActivityDefaultCostAccountObjectId",
     "ActivityDefaultDurationType",
     "ActivityDefaultPercentCompleteType",
     "ActivityDefaultPricePerUnit",
     "ActivityIdBasedOnSelectedActivity",
     "ActivityIdIncrement",
     "ActivityIdPrefix",
     "ActivityIdSuffix",
     "ActivityPercentCompleteBasedOnActivitySteps",
     "AddActualToRemaining",
     "AddedBy",
     "AllowNegativeActualUnitsFlag",
     "AnnualDiscountRate",
     "AnticipatedFinishDate",
     "AnticipatedStartDate",
     "AssignmentDefaultDrivingFlag",
     "AssignmentDefaultRateType",
     "CheckOutDate",
     "CheckOutStatus",
     "CheckOutUserObjectId",
     "ContainsSummaryData",
     "ContainsSummaryDataOnly",
     "CostQuantityRecalculateFlag",
     "CreateDate",
     "CreateUser",
     "CriticalActivityFloatLimit",
     "CriticalActivityPathType",
     "CurrentBaselineProjectObjectId",
     "CurrentBudget",
     "CurrentVariance",
     "DataDate",
     "DateAdded",
     "DefaultPriceTimeUnits",
     "DiscountApplicationPeriod",
     "DistributedCurrentBudget",
     "EarnedValueComputeType",
     "EarnedValueETCComputeType",
     "EarnedValueETCUserValue",
     "EarnedValueUserPercent",
     "EnableSummarization",
     "EstimatedWeight",
     "FinishDate",
     "FiscalYearStartMonth",
     "GUID",
     "HasFutureBucketData",
     "Id",
     "IndependentETCLaborUnits",
     "IndependentETCTotalCost",
     "IntegratedType",
     "LastApplyActualsDate",
     "LastFinancialPeriodObjectId",
     "LastSummarizedDate",
     "LastUpdateDate",
     "LastUpdateUser",
     "LevelingPriority",
     "LinkActualToActualThisPeriod",
     "LinkPercentCompleteWithActual",
     "LinkPlannedAndAtCompletionFlag",
     "MSProjectManagedFlag",
     "MustFinishByDate",
     "Name",
     "OBSName",
     "OBSObjectId",
     "ObjectId",
     "OriginalBudget",
     "OverallProjectScore",
     "OwnerResourceObjectId",
     "ParentEPSObjectId",
     "PlannedStartDate",
     "PrimaryResourcesCanMarkActivitiesAsCompleted",
     "ProjectForecastStartDate",
     "ProposedBudget",
     "ResetPlannedToRemainingFlag",
     "ResourceCanBeAssignedToSameActivityMoreThanOnce",
     "ResourcesCanAssignThemselvesToActivities",
     "ResourcesCanEditAssignmentPercentComplete",
     "ResourcesCanMarkAssignmentAsCompleted",
     "ResourcesCanViewInactiveActivities",
     "RiskLevel",
     "ScheduledFinishDate",
     "SourceProjectObjectId",
     "StartDate",
     "Status",
     "StrategicPriority",
     "SummarizeToWBSLevel",
     "SummarizedDataDate",
     "SummaryLevel",
     "TotalBenefitPlan",
     "TotalBenefitPlanTally",
     "TotalFunding",
     "TotalSpendingPlan",
     "TotalSpendingPlanTally",
     "UnallocatedBudget",
     "UndistributedCurrentVariance",
     "UseProjectBaselineForEarnedValue",
     "WBSCodeSeparator",
     "WBSObjectId",
     "WebSiteRootDirectory",
     "WebSiteURL",
  };

  /**
   *  @return an array of the non-spread, non-summary fields of this class.
   */
  public static String [] getMainFields() {
    // This returns a copy of the main field names.
    int iNumFields = mainFieldNames.length;
    String []result = new String [iNumFields];
    System.arraycopy(mainFieldNames, 0, result, 0, iNumFields);
    return result;
  }
  /**
   * This lists ForecastStartDate and ForecastFinishDate along with the Summary fields.
   */
  private static final String[] summaryFieldNames = 
  {
    "ForecastFinishDate",
     "ForecastStartDate",
     "SummaryAccountingVarianceByCost",
     "SummaryAccountingVarianceByLaborUnits",
     "SummaryActivityCount",
     "SummaryActualDuration",
     "SummaryActualExpenseCost",
     "SummaryActualFinishDate",
     "SummaryActualLaborCost",
     "SummaryActualLaborUnits",
     "SummaryActualMaterialCost",
     "SummaryActualNonLaborCost",
     "SummaryActualNonLaborUnits",
     "SummaryActualStartDate",
     "SummaryActualThisPeriodCost",
     "SummaryActualThisPeriodLaborCost",
     "SummaryActualThisPeriodLaborUnits",
     "SummaryActualThisPeriodMaterialCost",
     "SummaryActualThisPeriodNonLaborCost",
     "SummaryActualThisPeriodNonLaborUnits",
     "SummaryActualTotalCost",
     "SummaryActualValueByCost",
     "SummaryActualValueByLaborUnits",
     "SummaryAtCompletionDuration",
     "SummaryAtCompletionExpenseCost",
     "SummaryAtCompletionLaborCost",
     "SummaryAtCompletionLaborUnits",
     "SummaryAtCompletionMaterialCost",
     "SummaryAtCompletionNonLaborCost",
     "SummaryAtCompletionNonLaborUnits",
     "SummaryAtCompletionTotalCost",
     "SummaryAtCompletionTotalCostVariance",
     "SummaryBaselineCompletedActivityCount",
     "SummaryBaselineDuration",
     "SummaryBaselineExpenseCost",
     "SummaryBaselineFinishDate",
     "SummaryBaselineInProgressActivityCount",
     "SummaryBaselineLaborCost",
     "SummaryBaselineLaborUnits",
     "SummaryBaselineMaterialCost",
     "SummaryBaselineNonLaborCost",
     "SummaryBaselineNonLaborUnits",
     "SummaryBaselineNotStartedActivityCount",
     "SummaryBaselineStartDate",
     "SummaryBaselineTotalCost",
     "SummaryBudgetAtCompletionByCost",
     "SummaryBudgetAtCompletionByLaborUnits",
     "SummaryCompletedActivityCount",
     "SummaryCostPercentComplete",
     "SummaryCostPercentOfPlanned",
     "SummaryCostPerformanceIndexByCost",
     "SummaryCostPerformanceIndexByLaborUnits",
     "SummaryCostVarianceByCost",
     "SummaryCostVarianceByLaborUnits",
     "SummaryCostVarianceIndex",
     "SummaryCostVarianceIndexByCost",
     "SummaryCostVarianceIndexByLaborUnits",
     "SummaryDurationPercentComplete",
     "SummaryDurationPercentOfPlanned",
     "SummaryDurationVariance",
     "SummaryEarnedValueByCost",
     "SummaryEarnedValueByLaborUnits",
     "SummaryEstimateAtCompletionByCost",
     "SummaryEstimateAtCompletionByLaborUnits",
     "SummaryEstimateAtCompletionHighPercentByLaborUnits",
     "SummaryEstimateAtCompletionLowPercentByLaborUnits",
     "SummaryEstimateToCompleteByCost",
     "SummaryEstimateToCompleteByLaborUnits",
     "SummaryExpenseCostPercentComplete",
     "SummaryExpenseCostVariance",
     "SummaryFinishDateVariance",
     "SummaryInProgressActivityCount",
     "SummaryLaborCostPercentComplete",
     "SummaryLaborCostVariance",
     "SummaryLaborUnitsPercentComplete",
     "SummaryLaborUnitsVariance",
     "SummaryMaterialCostPercentComplete",
     "SummaryMaterialCostVariance",
     "SummaryNonLaborCostPercentComplete",
     "SummaryNonLaborCostVariance",
     "SummaryNonLaborUnitsPercentComplete",
     "SummaryNonLaborUnitsVariance",
     "SummaryNotStartedActivityCount",
     "SummaryPerformancePercentCompleteByCost",
     "SummaryPerformancePercentCompleteByLaborUnits",
     "SummaryPlannedValueByCost",
     "SummaryPlannedValueByLaborUnits",
     "SummaryProgressFinishDate",
     "SummaryRemainingDuration",
     "SummaryRemainingExpenseCost",
     "SummaryRemainingFinishDate",
     "SummaryRemainingLaborCost",
     "SummaryRemainingLaborUnits",
     "SummaryRemainingMaterialCost",
     "SummaryRemainingNonLaborCost",
     "SummaryRemainingNonLaborUnits",
     "SummaryRemainingStartDate",
     "SummaryRemainingTotalCost",
     "SummarySchedulePercentComplete",
     "SummarySchedulePercentCompleteByCost",
     "SummarySchedulePercentCompleteByLaborUnits",
     "SummarySchedulePerformanceIndexByCost",
     "SummarySchedulePerformanceIndexByLaborUnits",
     "SummaryScheduleVarianceByCost",
     "SummaryScheduleVarianceByLaborUnits",
     "SummaryScheduleVarianceIndex",
     "SummaryScheduleVarianceIndexByCost",
     "SummaryScheduleVarianceIndexByLaborUnits",
     "SummaryStartDateVariance",
     "SummaryToCompletePerformanceIndexByCost",
     "SummaryTotalCostVariance",
     "SummaryTotalFloat",
     "SummaryUnitsPercentComplete",
     "SummaryVarianceAtCompletionByLaborUnits",
  };

  /**
   * @return an array of the non-spread fields that represent summary data
   *  on the Project Business Object.
   */
  public static String [] getSummaryFields() {
    // This returns a copy of the summary field names.
    int iNumFields = summaryFieldNames.length;
    String []result = new String [iNumFields];
    System.arraycopy(summaryFieldNames, 0, result, 0, iNumFields);
    return result;
  }
  /**
   * These are the spread names the project spread loaders accept. Resource and role spread names
   * live in resourceSpreadFieldNames.
   */
  private static final String[] spreadFieldNames = 
  {
    "ActualCost",
     "ActualExpenseCost",
     "ActualLaborCost",
     "ActualLaborUnits",
     "ActualMaterialCost",
     "ActualNonlaborCost",
     "ActualNonlaborUnits",
     "ActualTotalCost",
     "AtCompletionExpenseCost",
     "AtCompletionLaborCost",
     "AtCompletionLaborUnits",
     "AtCompletionMaterialCost",
     "AtCompletionNonlaborCost",
     "AtCompletionNonlaborUnits",
     "AtCompletionTotalCost",
     "BaselinePlannedExpenseCost",
     "BaselinePlannedLaborCost",
     "BaselinePlannedLaborUnits",
     "BaselinePlannedMaterialCost",
     "BaselinePlannedNonlaborCost",
     "BaselinePlannedNonlaborUnits",
     "BaselinePlannedTotalCost",
     "EarnedValueCost",
     "EarnedValueLaborUnits",
     "EstimateAtCompletionCost",
     "EstimateAtCompletionLaborUnits",
     "EstimateToCompleteCost",
     "EstimateToCompleteLaborUnits",
     "PeriodActualCost",
     "PeriodActualExpenseCost",
     "PeriodActualLaborCost",
     "PeriodActualLaborUnits",
     "PeriodActualMaterialCost",
     "PeriodActualNonLaborCost",
     "PeriodActualNonLaborUnits",
     "PeriodAtCompletionExpenseCost",
     "PeriodAtCompletionLaborCost",
     "PeriodAtCompletionLaborUnits",
     "PeriodAtCompletionMaterialCost",
     "PeriodAtCompletionNonLaborCost",
     "PeriodAtCompletionNonLaborUnits",
     "PeriodAtCompletionTotalCost",
     "PeriodEarnedValueCost",
     "PeriodEarnedValueLaborUnits",
     "PeriodEstimateAtCompletionCost",
     "PeriodEstimateAtCompletionLaborUnits",
     "PeriodPlannedValueCost",
     "PeriodPlannedValueLaborUnits",
     "PlannedExpenseCost",
     "PlannedLaborCost",
     "PlannedLaborUnits",
     "PlannedMaterialCost",
     "PlannedNonlaborCost",
     "PlannedNonlaborUnits",
     "PlannedTotalCost",
     "PlannedValueCost",
     "PlannedValueLaborUnits",
     "RemainingExpenseCost",
     "RemainingLaborCost",
     "RemainingLaborUnits",
     "RemainingLateExpenseCost",
     "RemainingLateLaborCost",
     "RemainingLateLaborUnits",
     "RemainingLateMaterialCost",
     "RemainingLateNonlaborCost",
     "RemainingLateNonlaborUnits",
     "RemainingLateTotalCost",
     "RemainingMaterialCost",
     "RemainingNonlaborCost",
     "RemainingNonlaborUnits",
     "RemainingTotalCost",
  };

  /**
   * @return an array of the spread fields available on the 
   * Project Business Object.
   */
  public static String [] getSpreadFields() {
    // This returns a copy of the spread names.
    int iNumFields = spreadFieldNames.length;
    String []result = new String [iNumFields];
    System.arraycopy(spreadFieldNames, 0, result, 0, iNumFields);
    return result;
  }
  private static final Set<String> spreadFieldSet = new HashSet<String>();
  static{
    // This must stay below spreadFieldNames for the same reason as the allFieldSet initializer.
    // Static initializers run top to bottom, and the array has to be assigned before this loop
    // reads it.
    for (int i=0; i < spreadFieldNames.length; i++){
      spreadFieldSet.add(spreadFieldNames[i]);
    }
  };

    /**
     * @return a set for all the spread fields of this class.
     */
  protected static Set <String> getSpreadFieldSet(){
    // This returns the shared set, not a copy.
    return spreadFieldSet;
  }
  /**
   * These names cover both ProjectResourceSpread and ProjectRoleSpread, because the role getters
   * below return this same list.
   */
  private static final String[] resourceSpreadFieldNames = 
  {
    "ActualCost",
     "ActualOvertimeCost",
     "ActualOvertimeUnits",
     "ActualRegularCost",
     "ActualRegularUnits",
     "ActualUnits",
     "AtCompletionCost",
     "AtCompletionUnits",
     "Limit",
     "PeriodActualCost",
     "PeriodActualUnits",
     "PeriodAtCompletionCost",
     "PeriodAtCompletionUnits",
     "PlannedCost",
     "PlannedUnits",
     "RemainingCost",
     "RemainingLateCost",
     "RemainingLateUnits",
     "RemainingUnits",
     "StaffedRemainingCost",
     "StaffedRemainingLateCost",
     "StaffedRemainingLateUnits",
     "StaffedRemainingUnits",
     "UnstaffedRemainingCost",
     "UnstaffedRemainingLateCost",
     "UnstaffedRemainingLateUnits",
     "UnstaffedRemainingUnits",
  };

  /**
   * @return an array of the spread fields available on the 
   * Project Business Object.  This version returns 
   * the spread fields for the ProjectResourceSpread
   */
  public static String [] getResourceSpreadFields() {
    // This returns a copy of the resource spread names.
    int iNumFields = resourceSpreadFieldNames.length;
    String []result = new String [iNumFields];
    System.arraycopy(resourceSpreadFieldNames, 0, result, 0, iNumFields);
    return result;
  }
  private static final Set<String> resourceSpreadFieldSet = new HashSet<String>();
  static{
    // This must stay below resourceSpreadFieldNames. Otherwise the loop reads a null array during
    // class initialization.
    for (int i=0; i < resourceSpreadFieldNames.length; i++){
      resourceSpreadFieldSet.add(resourceSpreadFieldNames[i]);
    }
  };

    /**
     * @return a set for all the spread fields of this class.
     * This version returns the spread fields for the ProjectResourceSpread
     */
  protected static Set <String> getResourceSpreadFieldSet(){
    // This returns the shared set, not a copy.
    return resourceSpreadFieldSet;
  }

  /**
   * @return an array of the spread fields available on the 
   * Project Business Object.  This version returns 
   * the spread fields for the ProjectRoleSpread
   */
  public static String [] getRoleSpreadFields() {
    // Role spreads reuse resourceSpreadFieldNames; there is no separate role list. Any name added
    // to or removed from the resource list also changes what getRoleSpreadFields reports.
    int iNumFields = resourceSpreadFieldNames.length;
    String []result = new String [iNumFields];
    System.arraycopy(resourceSpreadFieldNames, 0, result, 0, iNumFields);
    return result;
  }

    /**
     * @return a set for all the spread fields of this class.
     * This version returns the spread fields for the ProjectRoleSpread
     */
  protected static Set <String> getRoleSpreadFieldSet(){
    // This returns the same shared set as getResourceSpreadFieldSet. The role spread loaders
    // therefore accept exactly the resource spread field names.
    return resourceSpreadFieldSet;
  }
  /**
   * The writable names exclude fields that only have getters here, such as WBSObjectId,
   * SourceProjectObjectId, OBSName, CheckOutDate and every Summary field. ObjectId and GUID are
   * included.
   */
  private static final String[] writableFieldNames = 
  {
    "ActivityDefaultActivityType",
     "ActivityDefaultCalendarObjectId",
     "ActivityDefaultCostAccountObjectId",
     "ActivityDefaultDurationType",
     "ActivityDefaultPercentCompleteType",
     "ActivityDefaultPricePerUnit",
     "ActivityIdBasedOnSelectedActivity",
     "ActivityIdIncrement",
     "ActivityIdPrefix",
     "ActivityIdSuffix",
     "ActivityPercentCompleteBasedOnActivitySteps",
     "AddActualToRemaining",
     "AddedBy",
     "AllowNegativeActualUnitsFlag",
     "AnnualDiscountRate",
     "AnticipatedFinishDate",
     "AnticipatedStartDate",
     "AssignmentDefaultDrivingFlag",
     "AssignmentDefaultRateType",
     "CheckOutStatus",
     "ContainsSummaryDataOnly",
     "CostQuantityRecalculateFlag",
     "CriticalActivityFloatLimit",
     "CriticalActivityPathType",
     "CurrentBaselineProjectObjectId",
     "DataDate",
     "DateAdded",
     "DefaultPriceTimeUnits",
     "DiscountApplicationPeriod",
     "EarnedValueComputeType",
     "EarnedValueETCComputeType",
     "EarnedValueETCUserValue",
     "EarnedValueUserPercent",
     "EnableSummarization",
     "EstimatedWeight",
     "FiscalYearStartMonth",
     "GUID",
     "Id",
     "IndependentETCLaborUnits",
     "IndependentETCTotalCost",
     "IntegratedType",
     "LastFinancialPeriodObjectId",
     "LevelingPriority",
     "LinkActualToActualThisPeriod",
     "LinkPercentCompleteWithActual",
     "LinkPlannedAndAtCompletionFlag",
     "MustFinishByDate",
     "Name",
     "OBSObjectId",
     "ObjectId",
     "OriginalBudget",
     "OwnerResourceObjectId",
     "ParentEPSObjectId",
     "PlannedStartDate",
     "PrimaryResourcesCanMarkActivitiesAsCompleted",
     "ProjectForecastStartDate",
     "ResetPlannedToRemainingFlag",
     "ResourceCanBeAssignedToSameActivityMoreThanOnce",
     "ResourcesCanAssignThemselvesToActivities",
     "ResourcesCanEditAssignmentPercentComplete",
     "ResourcesCanMarkAssignmentAsCompleted",
     "ResourcesCanViewInactiveActivities",
     "RiskLevel",
     "ScheduledFinishDate",
     "Status",
     "StrategicPriority",
     "SummarizeToWBSLevel",
     "SummarizedDataDate",
     "SummaryLevel",
     "UseProjectBaselineForEarnedValue",
     "WBSCodeSeparator",
     "WebSiteRootDirectory",
     "WebSiteURL",
  };

  /**
   * @return an array of the writable fields of this class.
   */
  public static String [] getWritableFields() {
    // This returns a copy of the writable names.
    int iNumFields = writableFieldNames.length;
    String []result = new String [iNumFields];
    System.arraycopy(writableFieldNames, 0, result, 0, iNumFields);
    return result;
  }
  /**
   * The fields to be exported by default.
   */
  private static final String[] defaultXmlExportFieldNames = 
  {
    "ActivityDefaultActivityType",
     "ActivityDefaultCalendarObjectId",
     "ActivityDefaultCostAccountObjectId",
     "ActivityDefaultDurationType",
     "ActivityDefaultPercentCompleteType",
     "ActivityDefaultPricePerUnit",
     "ActivityIdBasedOnSelectedActivity",
     "ActivityIdIncrement",
     "ActivityIdPrefix",
     "ActivityIdSuffix",
     "ActivityPercentCompleteBasedOnActivitySteps",
     "AddActualToRemaining",
     "AddedBy",
     "AllowNegativeActualUnitsFlag",
     "AnnualDiscountRate",
     "AnticipatedFinishDate",
     "AnticipatedStartDate",
     "AssignmentDefaultDrivingFlag",
     "AssignmentDefaultRateType",
     "CheckOutDate",
     "CheckOutStatus",
     "CheckOutUserObjectId",
     "ContainsSummaryData",
     "ContainsSummaryDataOnly",
     "CostQuantityRecalculateFlag",
     "CreateDate",
     "CreateUser",
     "CriticalActivityFloatLimit",
     "CriticalActivityPathType",
     "CurrentBaselineProjectObjectId",
     "CurrentBudget",
     "CurrentVariance",
     "DataDate",
     "DateAdded",
     "DefaultPriceTimeUnits",
     "DiscountApplicationPeriod",
     "DistributedCurrentBudget",
     "EarnedValueComputeType",
     "EarnedValueETCComputeType",
     "EarnedValueETCUserValue",
     "EarnedValueUserPercent",
     "EnableSummarization",
     "EstimatedWeight",
     "FinishDate",
     "FiscalYearStartMonth",
     "GUID",
     "HasFutureBucketData",
     "Id",
     "IndependentETCLaborUnits",
     "IndependentETCTotalCost",
     "IntegratedType",
     "LastApplyActualsDate",
     "LastFinancialPeriodObjectId",
     "LastSummarizedDate",
     "LastUpdateDate",
     "LastUpdateUser",
     "LevelingPriority",
     "LinkActualToActualThisPeriod",
     "LinkPercentCompleteWithActual",
     "LinkPlannedAndAtCompletionFlag",
     "MSProjectManagedFlag",
     "MustFinishByDate",
     "Name",
     "OBSName",
     "OBSObjectId",
     "ObjectId",
     "OriginalBudget",
     "OverallProjectScore",
     "OwnerResourceObjectId",
     "ParentEPSObjectId",
     "PlannedStartDate",
     "PrimaryResourcesCanMarkActivitiesAsCompleted",
     "ProjectForecastStartDate",
     "ProposedBudget",
     "ResetPlannedToRemainingFlag",
     "ResourceCanBeAssignedToSameActivityMoreThanOnce",
     "ResourcesCanAssignThemselvesToActivities",
     "ResourcesCanEditAssignmentPercentComplete",
     "ResourcesCanMarkAssignmentAsCompleted",
     "ResourcesCanViewInactiveActivities",
     "RiskLevel",
     "ScheduledFinishDate",
     "SourceProjectObjectId",
     "StartDate",
     "Status",
     "StrategicPriority",
     "SummarizeToWBSLevel",
     "SummarizedDataDate",
     "SummaryLevel",
     "TotalBenefitPlan",
     "TotalBenefitPlanTally",
     "TotalFunding",
     "TotalSpendingPlan",
     "TotalSpendingPlanTally",
     "UnallocatedBudget",
     "UndistributedCurrentVariance",
     "UseProjectBaselineForEarnedValue",
     "WBSCodeSeparator",
     "WBSObjectId",
     "WebSiteRootDirectory",
     "WebSiteURL",
  };

  /**
   * @return an array of the fields recommended for basic XML export.
   */
  public static String [] getDefaultXMLExportFields() {
    // This returns a copy of the default export names.
    int iNumFields = defaultXmlExportFieldNames.length;
    String []result = new String [iNumFields];
    System.arraycopy(defaultXmlExportFieldNames, 0, result, 0, iNumFields);
    return result;
  }
  /**
   * The minimum export names are the internal default load fields plus Id and Name.
   */
  private static final String[] minimumXmlExportFieldNames = 
  {
    "ActivityDefaultCalendarObjectId",
     "CurrentBaselineProjectObjectId",
     "Id",
     "Name",
     "OBSObjectId",
     "ObjectId",
     "ParentEPSObjectId",
     "WBSObjectId",
  };

  /**
   * @return an array of the minimum fields recommended for basic XML export.
   */
  public static String [] getMinimumXMLExportFields() {
    // This returns a copy of the minimum export names.
    int iNumFields = minimumXmlExportFieldNames.length;
    String []result = new String [iNumFields];
    System.arraycopy(minimumXmlExportFieldNames, 0, result, 0, iNumFields);
    return result;
  }


  /**
   * @return a String representation of the data in this BusinessObject.
   */
  @Override
  public String toString(){
    // The returned text is XML written by ProjectExporter. It uses a tab indent and the platform
    // line separator, and covers only the fields that are loaded.
    String lineSep = System.getProperty( "line.separator" );
    String indent = "\t";
    String encoding = "UTF-8";

    StringWriter writer = new StringWriter();
    PrintWriter out = new PrintWriter( writer );
    ProjectExporter exp = new ProjectExporter( 
      this.session, new XMLFormatter( indent, lineSep, encoding ) );
    // Only loaded fields are handed to the exporter. A Project loaded with two fields prints two
    // fields, and unloaded fields are never read.
    Set fieldSet = new HashSet();
    String [] fields = this.getLoadedFieldNames2();

    for(int i=0; i < fields.length; ++i){
      fieldSet.add( fields[i] );
    }
    // Any exception from the export is swallowed so that toString never throws. The result may
    // then be partial or empty.
    try{
      exp.writeObject( out, this, fieldSet);
    }
    catch( Exception ex ){
      // export failures are ignored; whatever was written is returned
    }
    // The PrintWriter is flushed before reading so buffered text reaches the StringWriter.
    out.flush();
    return writer.toString();
  }

  /** Loads the RiskMatrix of this object (its RiskMatrixObjectId), or null. */
  public RiskMatrix loadRiskMatrix(String[] fields)
    throws ServerException, NetworkException, BusinessObjectException
  {
    BOIterator<RiskMatrix> boi = queryWithAddOns(RiskScoreMatrixDef.RISKSCOREMATRIX_DEF, RiskMatrix.getInternalDefaultLoadFields(), fields, null, null,
                           new String[]{"RiskMatrixObjectId"}, new String[]{"ObjectId"}, RiskMatrix.getInternalAllFieldsSet(), null, null);
    return (boi != null && boi.hasNext()) ? boi.next() : null;
  }

  /** Loads the Location of this object (its LocationObjectId), or null. */
  public Location loadLocation(String[] fields)
    throws ServerException, NetworkException, BusinessObjectException
  {
    BOIterator<Location> boi = queryWithAddOns(LocationDef.LOCATION_DEF, Location.getInternalDefaultLoadFields(), fields, null, null,
                           new String[]{"LocationObjectId"}, new String[]{"ObjectId"}, Location.getInternalAllFieldsSet(), null, null);
    return (boi != null && boi.hasNext()) ? boi.next() : null;
  }

  /** Iterates over the RiskResponsePlans of this object with the given where and order-by clauses. */
  public BOIterator<RiskResponsePlan> loadRiskResponsePlans(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return queryWithAddOns(RiskResponsePlanDef.RISKRESPONSEPLAN_DEF, RiskResponsePlan.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy,
                           new String[]{"ObjectId"}, new String[]{"ProjectObjectId"}, RiskResponsePlan.getInternalAllFieldsSet(), null, null);
  }

  /** Iterates over the RiskResponseActions of this object with the given where and order-by clauses. */
  public BOIterator<RiskResponseAction> loadRiskResponseActions(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return queryWithAddOns(RiskMitigationDef.RISKMITIGATION_DEF, RiskResponseAction.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy,
                           new String[]{"ObjectId"}, new String[]{"ProjectObjectId"}, RiskResponseAction.getInternalAllFieldsSet(), null, null);
  }

  /** Iterates over the RiskResponseActionImpacts of this object with the given where and order-by clauses. */
  public BOIterator<RiskResponseActionImpact> loadRiskResponseActionImpacts(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return queryWithAddOns(RiskMitigationImpactDef.RISKMITIGATIONIMPACT_DEF, RiskResponseActionImpact.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy,
                           new String[]{"ObjectId"}, new String[]{"ProjectObjectId"}, RiskResponseActionImpact.getInternalAllFieldsSet(), null, null);
  }

  /** Iterates over the RiskImpacts of this object with the given where and order-by clauses. */
  public BOIterator<RiskImpact> loadRiskImpacts(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return queryWithAddOns(RiskImpactDef.RISKIMPACT_DEF, RiskImpact.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy,
                           new String[]{"ObjectId"}, new String[]{"ProjectObjectId"}, RiskImpact.getInternalAllFieldsSet(), null, null);
  }

  /** Iterates over the CBSs of this object with the given where and order-by clauses. */
  public BOIterator<CBS> loadAllCBSs(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return queryWithAddOns(CBSDef.CBS_DEF, CBS.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy,
                           new String[]{"ObjectId"}, new String[]{"ProjectObjectId"}, CBS.getInternalAllFieldsSet(), null, null);
  }

  /** Iterates over the CBSDurationSummarys of this object with the given where and order-by clauses. */
  public BOIterator<CBSDurationSummary> loadAllCBSDurationSummarys(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return queryWithAddOns(PxDurationCBSDef.PXDURATIONCBS_DEF, CBSDurationSummary.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy,
                           new String[]{"ObjectId"}, new String[]{"ProjectObjectId"}, CBSDurationSummary.getInternalAllFieldsSet(), null, null);
  }
}
