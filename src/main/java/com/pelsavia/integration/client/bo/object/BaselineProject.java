package com.pelsavia.integration.client.bo.object;

import com.pelsavia.bo.schema.def.RiskScoreMatrixDef;
import com.pelsavia.bo.schema.def.LocationDef;
import com.pelsavia.bo.schema.def.RiskResponsePlanDef;
import com.pelsavia.bo.schema.def.RiskMitigationDef;
import com.pelsavia.bo.schema.def.RiskMitigationImpactDef;
import com.pelsavia.bo.schema.def.RiskImpactDef;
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
import com.pelsavia.bo.schema.def.BaselineTypeDef;
import com.pelsavia.bo.schema.def.BatchReportDef;
import com.pelsavia.bo.schema.def.BudgetChangeLogDef;
import com.pelsavia.bo.schema.def.EPSDef;
import com.pelsavia.bo.schema.def.EstimateHistoryDef;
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
import com.pelsavia.bo.schema.def.WbsStepDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.spread.ProjectSpread;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.extensions.BaselineProjectBusinessObject;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.bo.enm.CriticalActivityPathType;
import com.pelsavia.integration.client.bo.enm.DefaultRateType;
import com.pelsavia.integration.client.bo.enm.DiscountApplicationPeriod;
import com.pelsavia.integration.client.bo.enm.DurationType;
import com.pelsavia.integration.client.bo.enm.PercentCompleteType;
import com.pelsavia.integration.client.bo.enm.ProjectRiskLevel;
import com.pelsavia.integration.client.bo.enm.ProjectStatus;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.bo.enm.UnitType;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.BaselineProjectWriter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * BaselineProject allows you to manipulate baseline projects.
 */
public class BaselineProject extends BaselineProjectBusinessObject
{
    /**
     * Builds an instance bound to BASELINEPROJECT_DEF without an ObjectId.
     */
    public BaselineProject(final Session session) {
        super(session, BaselineProjectDef.BASELINEPROJECT_DEF);
    }

    public BaselineProject(final Session session, final ObjectId objId)
        throws BusinessObjectException {
        // Binds the instance to the baseline with the given ObjectId.
        super(session, BaselineProjectDef.BASELINEPROJECT_DEF, objId);
    }

    public BaselineProject(final Session session, final PrmRowSet rowSet,
     final int iIndex) throws BusinessObjectException {
        // Builds the instance from the row at iIndex of a row set the caller already holds.
        super(session, BaselineProjectDef.BASELINEPROJECT_DEF, rowSet, iIndex);
    }

    /**
     * Loads the object of the specified object Id, populating the selected
     * fields.
     *
     * @param session The session on which to carry out the action to load the object.
     * @param fields The fields to populate on the BaselineProject.
     * @param objId The object ID of the BaselineProject to load.
     * @return A BaselineProject object containing the data retrieved from the database.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static BaselineProject load(Session session, String[] fields,
                                       ObjectId objId)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // The definition passed is BASELINEPROJECT_DEF, which is what the cast relies on. The
        // default load fields are passed alongside the caller's fields.
        return (BaselineProject) BusinessObject.loadObject(session,
                                                  BaselineProjectDef.BASELINEPROJECT_DEF,
                                                  getInternalDefaultLoadFields(),
                                                  fields,
                                                  objId,
                                                  getInternalAllFieldsSet(),
                                                  null,
                                                  null);
    }

    /**
     * Loads an instance of this class into memory and summarizes the spread
     * data of the specified spread fields over an interval within a given
     * period type. Other fields are not spread.
     *
     * @param session The session on which to carry out the action to load the object.
     * @param nonSpreadFields The non-spread fields to populate.
     * @param objId The object ID of the instance to load.
     * @param spreadFields The spread fields.
     * @param periodType The period type.
     * @param startDate The start date to spread the summarized data.
     * @param endDate The end date to spread the summarized data.
     * @param bIncludeCumulative Indicates whether to include cumulative summarized data.
     *
     * @return A BaselineProject object containing the data retrieved from the database.
     *
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static BaselineProject loadWithSummarizedSpread(Session session,
                                                           String[] nonSpreadFields,
                                                           ObjectId objId,
                                                           String[] spreadFields,
                                                           SpreadPeriodType periodType,
                                                           Date startDate,
                                                           Date endDate,
                                                           boolean bIncludeCumulative)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This passes false for the flag that the live-spread loaders set to true. That one
        // argument is the only difference between a summarized and a live spread load in this
        // class.
        return (BaselineProject) BusinessObject.loadSpreadObject(session,
                                                  BaselineProjectDef.BASELINEPROJECT_DEF,
                                                  getInternalDefaultLoadFields(),
                                                  nonSpreadFields,
                                                  objId,
                                                  getInternalAllFieldsSet(),
                                                  spreadFields,
                                                  periodType,
                                                  startDate,
                                                  endDate,
                                                  false,
                                                  bIncludeCumulative,
                                                  getSpreadFieldsSet(),
                                                  null,
                                                  null);
    }

    /**
     * Loads a BOIterator containing objects from the database.
     *
     * @param session The session on which to carry out the action to load the object.
     * @param fields The fields to load.
     * @param objIds The ObjectIds of the objects to load
     * @return a BOIterator with all the objects loaded.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static BOIterator<BaselineProject> load(Session session,
                                                   String[] fields,
                                                   ObjectId[] objIds)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This uses the same definition and field sets as the single-object load, for an array of
        // ObjectIds.
        return BusinessObject.loadObjects(session,
                                                              BaselineProjectDef.BASELINEPROJECT_DEF,
                                                              getInternalDefaultLoadFields(),
                                                              fields,
                                                              objIds,
                                                              getInternalAllFieldsSet(),
                                                              null,
                                                              null);
    }

    /**
     * Loads instances of this class from the database and summarizes the spread
     * data of the specified spread fields over an interval within a given
     * period type. Other fields are not spread.
     *
     * @param session The session on which to carry out the action to load the object.
     * @param nonSpreadFields The non-spread fields to populate.
     * @param objIds The object IDs of the instances to load.
     * @param spreadFields The spread fields.
     * @param periodType The period type.
     * @param startDate The start date to spread the summarized data.
     * @param endDate The end date to spread the summarized data.
     * @param bIncludeCumulative Indicates whether to include cumulative summarized data.
     * @return a BOIterator with all specified objects loaded.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static BOIterator<BaselineProject> loadWithSummarizedSpread(Session session,
                                                                       String[] nonSpreadFields,
                                                                       ObjectId[] objIds,
                                                                       String[] spreadFields,
                                                                       SpreadPeriodType periodType,
                                                                       Date startDate,
                                                                       Date endDate,
                                                                       boolean bIncludeCumulative)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This matches the single-object loadWithSummarizedSpread, with false for the live-spread
        // flag, except that it takes an array of ObjectIds.
        return BusinessObject.loadSpreadObjects(session,
                                                              BaselineProjectDef.BASELINEPROJECT_DEF,
                                                              getInternalDefaultLoadFields(),
                                                              nonSpreadFields,
                                                              objIds,
                                                              getInternalAllFieldsSet(),
                                                              spreadFields,
                                                              periodType,
                                                              startDate,
                                                              endDate,
                                                              false,
                                                              bIncludeCumulative,
                                                              getSpreadFieldsSet(),
                                                              null,
                                                              null);
    }

    /**
     * Generates and submits an update statement to the database for the fields
     * that need to be updated.
     *
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    @Override
    public void update()
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        super.update();
    }

    /**
     * Generates and submits update statements to the database on a collection
     * of elements.
     *
     * @param session The session on which to carry out the action on the object.
     * @param baselineprojects The array of BaselineProjects to update.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static void update(Session session,
                              BaselineProject[] baselineprojects)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Static form: the session comes from the caller, not from an instance.
        BusinessObject.updateObjects(session, baselineprojects);
    }

    /**
     * Deletes an instance of this class from the database.
     *
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    @Override
    public void delete()
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        super.delete();
    }

    /**
     * Deletes a collection of elements from the database.
     *
     * @param session The session on which to carry out the action on the object.
     * @param baselineprojects The array of BaselineProjects to delete.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static void delete(Session session,
                              BaselineProject[] baselineprojects)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Static form with the caller's session. Every delete in this class passes null as the
        // third argument.
        BusinessObject.deleteObjects(session, baselineprojects, null);
    }

    /**
     * Loads the original Project of this baseline.
     *
     * @param fields The Project fields
     * @return The instance of the original Project, or null if none was found.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public Project loadOriginalProject(String[] fields)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This pairs this baseline's OriginalProjectObjectId with the Project's ObjectId, so the
        // match is the one project this baseline was taken from.
        BOIterator<Project> boi = queryWithAddOns(ProjectDef.PROJECT_DEF,
                                                  Project.getInternalDefaultLoadFields(),
                                                  fields,
                                                  null,
                                                  null,
                                                  new String[] {"OriginalProjectObjectId" },
                                                  new String[] {"ObjectId" },
                                                  Project.getInternalAllFieldsSet(),
                                                  null,
                                                  null);
        // Only the first row is used. A null iterator and an empty one both give null, and any
        // further rows are ignored.
        return ((boi != null) && boi.hasNext()) ? boi.next() :
               null;
    }

    /**
     * Loads the parent EPS of this baseline.
     *
     * @param fields The EPS fields
     * @return The instance of the parent EPS, or null if none was found.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public EPS loadParentEPS(String[] fields)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This pairs this baseline's ParentEPSObjectId with the EPS ObjectId.
        BOIterator<EPS> boi = queryWithAddOns(EPSDef.EPS_DEF,
                                              EPS.getInternalDefaultLoadFields(),
                                              fields,
                                              null,
                                              null,
                                              new String[] {"ParentEPSObjectId" },
                                              new String[] {"ObjectId" },
                                              EPS.getInternalAllFieldsSet(),
                                              null,
                                              null);
        // Only the first row is used. A null or empty iterator gives null.
        return ((boi != null) && boi.hasNext()) ? boi.next() : null;
    }

    /**
     * Loads WBS elements related to this project.
     *
     * @param nonSpreadFields The non-spread fields to populate.
     * @param sWhereClause The WHERE clause to apply.
     * @param sOrderBy The ORDER BY clause to apply.
     * @return The list of WBS elements
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<WBS> loadAllWBS(String[] nonSpreadFields,
                                                    String sWhereClause,
                                                    String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This pairs this baseline's ObjectId with each WBS element's ProjectObjectId. Elements
        // are returned whatever their parent, unlike loadWBSChildren.
        return queryWithAddOns(WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(), nonSpreadFields,
                                   sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   WBS.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Loads the WBS instances related to this instance and summarizes the spread
     * data of the specified spread fields over an interval within a given
     * period type.  Other fields are not spread.
     *
     * @param nonSpreadFields The non-spread fields to populate.
     * @param sWhereClause The WHERE clause to apply.
     * @param sOrderBy The ORDER BY clause to apply.
     * @param spreadFields The spread fields.
     * @param periodType The period type.
     * @param startDate The start date to spread the summarized data.
     * @param endDate The end date to spread the summarized data.
     * @param bIncludeCumulative Indicates whether to include cumulative summarized data.
     * @return A BOIterator of WBS objects containing the data retrieved from the database.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<WBS> loadAllWBSWithSummarizedSpread(String[] nonSpreadFields,
                                                              String sWhereClause,
                                                              String sOrderBy,
                                                              String[] spreadFields,
                                                              SpreadPeriodType periodType,
                                                              Date startDate,
                                                              Date endDate,
                                                              boolean bIncludeCumulative)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This passes false for the live-spread flag, like the other summarized loaders.
        return querySpreadWithAddOns(WBSDef.WBS_DEF,
                                   WBS.getInternalDefaultLoadFields(),
                                   nonSpreadFields,
                                   sWhereClause,
                                   sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   WBS.getInternalAllFieldsSet(),
                                   spreadFields,
                                   periodType,
                                   startDate,
                                   endDate,
                                   false,
                                   bIncludeCumulative,
                                   WBS.getSpreadFieldSet());
    }

    /**
     * Updates the fields of the associated WBS elements that have been modified.
     *
     * @param wbs The array of WBS elements to update.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void updateAllWBS(WBS[] wbs)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This uses this object's session. The array is not checked against this baseline, so
        // every WBS element passed is updated.
        BusinessObject.updateObjects(session, wbs);
    }

    /**
     * Deletes the associated WBS elements from the database.
     *
     * @param wbs The array of WBS elements to delete.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void deleteWBS(WBS[] wbs)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This uses this object's session. The elements are not checked against this baseline.
        BusinessObject.deleteObjects(session, wbs, null);
    }

    /**
     * Creates a new WBS element inside the WBS represented by this object.
     *
     * @param wbs The WBS to create on this BaselineProject.
     * @return The ObjectId of the WBS.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId createWBSChild(WBS wbs)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // The child's ProjectObjectId comes from this ObjectId, and its ParentObjectId from this
        // WBSObjectId. That places the new element directly under the node loadWBSChildren reads
        // from.
        return createWithAddOns(wbs, WBS.getRequiredCreateFields(),
                          new String[] {"ObjectId",
                      "WBSObjectId" },
                          new String[] {"ProjectObjectId",
                      "ParentObjectId" });
    }

    /**
     * Creates new WBS elements inside this instance.
     *
     * @param wbsArray The array of WBSs to create inside this BaselineProject.
     * @return An Array of the ObjectIds created.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId[] createWBSChildren(WBS[] wbsArray)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This uses the same key pairs as createWBSChild, applied to each element of the array.
        return createObjectsWithAddOns(wbsArray, WBS.getRequiredCreateFields(),
                           new String[] {"ObjectId",
                      "WBSObjectId" },
                           new String[] {"ProjectObjectId",
                      "ParentObjectId" });
    }

    /**
     * Loads WBS elements under this object.
     *
     * @param nonSpreadFields The fields to load
     * @param whereClause The where clause
     * @param orderBy The order by clause
     * @return A BOIterator of returned WBS elements.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<WBS> loadWBSChildren(String[] nonSpreadFields,
                                                         String whereClause,
                                                         String orderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This pairs this baseline's WBSObjectId with each element's ParentObjectId. Only elements
        // directly under that node are returned, not every WBS element of the project.
        return queryWithAddOns(WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(),
                                   nonSpreadFields, whereClause, orderBy,
                                   new String[] {"WBSObjectId" },
                                   new String[] {"ParentObjectId" },
                                   WBS.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Loads the WBS elements under this object and summarizes the spread
     * data of the specified spread fields over an interval within a given
     * period type.  Other fields are not spread.
     *
     * @param nonSpreadFields The fields to load.
     * @param whereClause The where clause.
     * @param orderBy The order by clause
     * @param spreadFields The spread fields.
     * @param periodType The period type.
     * @param startDate The start date to spread the summarized data.
     * @param endDate The end date to spread the summarized data.
     * @param includeCumulative Indicates whether to include cumulative summarized data.
     * @return A BOIterator of WBS containing the data retrieved from the database.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<WBS> loadWBSChildrenWithSummarizedSpread(String[] nonSpreadFields,
                                                               String whereClause,
                                                               String orderBy,
                                                               String[] spreadFields,
                                                               SpreadPeriodType periodType,
                                                               Date startDate,
                                                               Date endDate,
                                                               boolean includeCumulative)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This passes false for the live-spread flag, as loadAllWBSWithSummarizedSpread does. Only
        // the key pair differs: WBSObjectId to ParentObjectId here, ObjectId to ProjectObjectId
        // there.
        return querySpreadWithAddOns(WBSDef.WBS_DEF,
                                   WBS.getInternalDefaultLoadFields(),
                                   nonSpreadFields,
                                   whereClause,
                                   orderBy,
                                   new String[] {"WBSObjectId" },
                                   new String[] {"ParentObjectId" },
                                   WBS.getInternalAllFieldsSet(),
                                   spreadFields,
                                   periodType,
                                   startDate,
                                   endDate,
                                   false,
                                   includeCumulative,
                                   WBS.getSpreadFieldSet());
    }

    /**
     * Load ProjectThreshold elements related to this Project.
     * @param nonSpreadFields The project threshold fields
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause
     * @return A BOIterator of returned ProjectThresholds
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ProjectThreshold> loadAllProjectThresholds(String[] nonSpreadFields,
                                               String sWhereClause,
                                               String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This pairs ObjectId with ProjectObjectId, so thresholds at every WBS level of the
        // project are included. loadProjectLevelThresholds keys on WBSObjectId instead.
        return queryWithAddOns(ProjectThresholdDef.PROJECTTHRESHOLD_DEF,
                                   ProjectThreshold.getInternalDefaultLoadFields(),
                                   nonSpreadFields,
                                   sWhereClause,
                                   sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   ProjectThreshold.getInternalAllFieldsSet(),
                                   null,
                                   null);
    }

    /**
     * Delete ProjectThresholds
     *
     * @param projectThresholds The ProjectThresholds to delete.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void deleteProjectThresholds(ProjectThreshold[] projectThresholds)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // The thresholds are passed straight through. Nothing here checks that they belong to this
        // baseline.
        BusinessObject.deleteObjects(session, projectThresholds, null);
    }

    /**
     * Creates new ProjectThreshold inside this instance.
     *
     * @param projectThreshold The ProjectThreshold to create on this instance.
     * @return The ObjectId of the ProjectThreshold.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId createProjectLevelThreshold(ProjectThreshold projectThreshold)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // WBSObjectId is paired with null, while this ObjectId fills the child's ProjectObjectId.
        // The project-level activity create methods use the same pairs.
        return createWithAddOns(projectThreshold, ProjectThreshold.getRequiredCreateFields(),
                                   new String[] {"WBSObjectId",
                      "ObjectId" },
                                   new String[] {null,
                      "ProjectObjectId" });
    }

    /**
     * Creates new ProjectThresholds inside this instance.
     *
     * @param projectThresholds The ProjectThresholds to create on this instance.
     * @return The ObjectIds of the ProjectThresholds.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId[] createProjectLevelThresholds(ProjectThreshold[] projectThresholds)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This uses the same pairs as createProjectLevelThreshold for each element of the array.
        return createObjectsWithAddOns(projectThresholds,
                                   ProjectThreshold.getRequiredCreateFields(),
                                   new String[] {"WBSObjectId",
                      "ObjectId" },
                                   new String[] {null,
                      "ProjectObjectId" });
    }

    /**
     * Load ProjectThreshold elements at project-level.
     *
     * @param fields The project threshold fields
     * @param whereClause The where clause
     * @param orderBy The order by clause
     * @return A BOIterator of returned ProjectThresholds
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ProjectThreshold> loadProjectLevelThresholds(String[] fields,
                                                 String whereClause,
                                                 String orderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Only WBSObjectId is given as this object's key, and it is paired with null.
        // loadAllProjectThresholds instead pairs ObjectId with ProjectObjectId and returns every
        // threshold of the project.
        return queryWithAddOns(ProjectThresholdDef.PROJECTTHRESHOLD_DEF,
                                   ProjectThreshold.getInternalDefaultLoadFields(),
                                   fields, whereClause, orderBy,
                                   new String[] {"WBSObjectId" }, null,
                                   ProjectThreshold.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Update ProjectThreshold elements at project-level.
     *
     * @param projectLevelThresholds The ProjectThresholds to update.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void updateProjectLevelThresholds(ProjectThreshold[] projectLevelThresholds)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // The array is passed straight through. Nothing here limits it to project-level
        // thresholds.
        BusinessObject.updateObjects(session, projectLevelThresholds);
    }

    /**
     * Loads all Activity elements of this Project.
     *
     * @param nonSpreadFields The Activity fields
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause
     * @return A BOIterator of returned Activities.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<Activity> loadAllActivities(String[] nonSpreadFields,
                                            String sWhereClause, String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This pairs ObjectId with ProjectObjectId, so every activity of the project is included,
        // whatever WBS element it sits under.
        return queryWithAddOns(ActivityDef.ACTIVITY_DEF,
                                   Activity.getInternalDefaultLoadFields(),
                                   nonSpreadFields,
                                   sWhereClause,
                                   sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   Activity.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Loads all activities related to this instance while taking live
     * spread data and summarizing it for the specified spread fields over an
     * interval within a given period type and populating the specified
     * non-spread fields.
     *
     * @param nonSpreadFields The fields to load.
     * @param sWhereClause The where clause.
     * @param sOrderBy The order by clause.
     * @param spreadFields The spread fields.
     * @param periodType The period type.
     * @param startDate The start date to spread the summarized data.
     * @param endDate The end date to spread the summarized data.
     * @param bIncludeCumulative Indicates whether to include cumulative summarized data.
     * @return The returned Activities.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<Activity> loadAllActivitiesWithLiveSpread(String[] nonSpreadFields,
                                                                String sWhereClause,
                                                                String sOrderBy,
                                                                String[] spreadFields,
                                                                SpreadPeriodType periodType,
                                                                Date startDate,
                                                                Date endDate,
                                                                boolean bIncludeCumulative)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This passes true where every summarized-spread loader passes false. The flag is what
        // makes this a live spread load; the other arguments follow the same pattern as the
        // summarized loaders.
        return querySpreadWithAddOns(ActivityDef.ACTIVITY_DEF,
                                   Activity.getInternalDefaultLoadFields(),
                                   nonSpreadFields,
                                   sWhereClause,
                                   sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   Activity.getInternalAllFieldsSet(),
                                   spreadFields,
                                   periodType,
                                   startDate,
                                   endDate,
                                   true,
                                   bIncludeCumulative,
                                   Activity.getSpreadFieldsSet());
    }

    /**
     * Updates the fields of the associated Activities that have been modified.
     *
     * @param activityList The list of activities to updates.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void updateAllActivities(Activity[] activityList)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // The array is passed straight through with this object's session.
        BusinessObject.updateObjects(session, activityList);
    }

    /**
     * Deletes the associated Activities for this Project from the database.
     *
     * @param activities The list of activities to delete
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void deleteActivities(Activity[] activities)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // The array is passed straight through with this object's session and a null third
        // argument.
        BusinessObject.deleteObjects(session, activities, null);
    }

    /**
     * Creates new Activity inside this Project.
     *
     * @param activity The activity to create
     * @return The ObjectId of the created Activity.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId createProjectLevelActivity(Activity activity)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // WBSObjectId is paired with null, and this ObjectId fills ProjectObjectId. These are the
        // same pairs as createProjectLevelThreshold.
        return createWithAddOns(activity, Activity.getRequiredCreateFields(),
                                   new String[] {"WBSObjectId",
                      "ObjectId" },
                                   new String[] {null,
                      "ProjectObjectId" });
    }

    /**
     * Creates new Activities inside this Project.
     *
     * @param activityArray The array of Activities to create in this Project.
     * @return The ObjectIds of the created Activities.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId[] createProjectLevelActivities(Activity[] activityArray)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This uses the same pairs as createProjectLevelActivity for each element.
        return createObjectsWithAddOns(activityArray, Activity.getRequiredCreateFields(),
                                new String[] {"WBSObjectId",
                      "ObjectId" },
                                new String[] {null,
                      "ProjectObjectId" });
    }

    /**
     * Load a BOIterator of Activities at the level of this Project.
     *
     * @param fields The activity fields
     * @param whereClause The where clause
     * @param orderBy The order by clause
     * @return The BOIterator of Activities.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<Activity> loadProjectLevelActivities(String[] fields,
                                                 String whereClause,
                                                 String orderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Only WBSObjectId, paired with null, is given as the key. loadAllActivities pairs
        // ObjectId with ProjectObjectId and returns activities under every WBS element.
        return queryWithAddOns(ActivityDef.ACTIVITY_DEF,
                                   Activity.getInternalDefaultLoadFields(),
                                   fields, whereClause, orderBy,
                                   new String[] {"WBSObjectId" }, null,
                                   Activity.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Loads the OBS of this Project.
     *
     * @param fields The OBS fields to load.
     * @return The OBS that is related to this Project, or null if none was found.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public OBS loadOBS(String[] fields)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This pairs this baseline's OBSObjectId with the OBS ObjectId.
        BOIterator<OBS> boi = queryWithAddOns(ObsDef.OBS_DEF,
                                              OBS.getInternalDefaultLoadFields(),
                                              fields,
                                              null, null,
                                              new String[] {"OBSObjectId" },
                                              new String[] {"ObjectId" },
                                              OBS.getInternalAllFieldsSet(),
                                              null, null);
        // Only the first row is used. A null or empty iterator gives null.
        return ((boi != null) && boi.hasNext()) ? boi.next() : null;
    }

    /**
     * Creates new ProjectIssue inside this instance.
     *
     * @param projectIssue The projectIssue to create on this BaselineProject
     * @return The ObjectId of the created ProjectIssue.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId createProjectLevelIssue(ProjectIssue projectIssue)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // The child's ProjectObjectId is filled from this ObjectId, and its WBSObjectId from this
        // WBSObjectId. That ties the issue to this baseline's own WBS node.
        return createWithAddOns(projectIssue, ProjectIssue.getRequiredCreateFields(),
                                   new String[] {"ObjectId",
                      "WBSObjectId" },
                                   new String[] {"ProjectObjectId",
                      "WBSObjectId" });
    }

    /**
     * Creates new ProjectIssues inside this BaselineProject.
     *
     * @param projectIssues The ProjectIssues to create on this BaselineProject
     * @return The ObjectIds of the created ProjectIssues.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId[] createProjectLevelIssues(ProjectIssue[] projectIssues)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This uses the same two pairs as createProjectLevelIssue for each element.
        return createObjectsWithAddOns(projectIssues,
                                   ProjectIssue.getRequiredCreateFields(),
                                   new String[] {"ObjectId",
                      "WBSObjectId" },
                                   new String[] {"ProjectObjectId",
                      "WBSObjectId" });
    }

    /**
     * Load ProjectIssue elements at Project-level.
     *
     * @param fields The ProjectIssue fields
     * @param whereClause The where clause
     * @param orderBy The order by clause
     * @return A BOIterator of returned ProjectIssues.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ProjectIssue> loadProjectLevelIssues(String[] fields,
                                                         String whereClause,
                                                         String orderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This keys on both ProjectObjectId and WBSObjectId, so only issues on this baseline's own
        // WBS node are returned. loadAllProjectIssues keys on ProjectObjectId alone and also
        // returns issues under lower WBS elements.
        return queryWithAddOns(ProjectIssueDef.PROJECTISSUE_DEF,
                                   ProjectIssue.getInternalDefaultLoadFields(),
                                   fields, whereClause, orderBy,
                                   new String[] {"ObjectId",
                      "WBSObjectId" },
                                   new String[] {"ProjectObjectId",
                      "WBSObjectId" },
                                   ProjectIssue.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Update ProjectIssue elements at Project-level.
     *
     * @param projectLevelIssues The ProjectIssues to update.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void updateProjectLevelIssues(ProjectIssue[] projectLevelIssues)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Nothing here limits the array to project-level issues.
        BusinessObject.updateObjects(session, projectLevelIssues);
    }

    /**
     * Delete ProjectIssues
     *
     * @param projectIssues The ProjectIssues to delete.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void deleteProjectIssues(ProjectIssue[] projectIssues)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        BusinessObject.deleteObjects(session, projectIssues, null);
    }

    /**
     * Load ProjectIssue elements for this BaselineProject.
     *
     * @param nonSpreadFields The ProjectIssue fields
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause
     * @return A BOIterator of ProjectIssues found for this Project
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ProjectIssue> loadAllProjectIssues(String[] nonSpreadFields,
                                               String sWhereClause, String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This keys on ProjectObjectId alone, so issues under every WBS element of the project are
        // included.
        return queryWithAddOns(ProjectIssueDef.PROJECTISSUE_DEF,
                                   ProjectIssue.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   ProjectIssue.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Creates new ProjectBudgetChangeLog inside this instance.
     *
     * @param projectLevelBudgetChangeLog The ProjectBudgetChangeLog to create on this instance.
     * @return The ObjectId of the ProjectBudgetChangeLog.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId createProjectLevelBudgetChangeLog(ProjectBudgetChangeLog projectLevelBudgetChangeLog)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // These are the same two key pairs as createProjectLevelIssue: ProjectObjectId from
        // ObjectId, and WBSObjectId from WBSObjectId.
        return createWithAddOns(projectLevelBudgetChangeLog,
                                   ProjectBudgetChangeLog.getRequiredCreateFields(),
                                   new String[] {"ObjectId",
                      "WBSObjectId" },
                                   new String[] {"ProjectObjectId",
                      "WBSObjectId" });
    }

    /**
     * Creates new ProjectBudgetChangeLogs inside this instance.
     *
     * @param projectLevelBudgetChangeLogs The ProjectBudgetChangeLogs to create on this instance.
     * @return The ObjectIds of the newly created ProjectBudgetChangeLogs.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId[] createProjectLevelBudgetChangeLogs(ProjectBudgetChangeLog[] projectLevelBudgetChangeLogs)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This uses the same pairs as createProjectLevelBudgetChangeLog for each element.
        return createObjectsWithAddOns(projectLevelBudgetChangeLogs,
                                   ProjectBudgetChangeLog.getRequiredCreateFields(),
                                   new String[] {"ObjectId",
                      "WBSObjectId" },
                                   new String[] {"ProjectObjectId",
                      "WBSObjectId" });
    }

    /**
     * Loads ProjectBudgetChangeLog elements at project-level.
     *
     * @param fields The project budget change log fields
     * @param whereClause The where clause
     * @param orderBy The order by clause
     * @return A BOIterator of returned ProjectBudgetChangeLogs
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ProjectBudgetChangeLog> loadProjectLevelBudgetChangeLogs(String[] fields,
                                                             String whereClause,
                                                             String orderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // These are the same two keys as loadProjectLevelIssues. Only logs on this baseline's own
        // WBS node match. Rows are read through BudgetChangeLogDef.
        return queryWithAddOns(BudgetChangeLogDef.BUDGETCHANGELOG_DEF,
                                   ProjectBudgetChangeLog.getInternalDefaultLoadFields(),
                                   fields, whereClause, orderBy,
                                   new String[] {"ObjectId",
                      "WBSObjectId" },
                                   new String[] {"ProjectObjectId",
                      "WBSObjectId" },
                                   ProjectBudgetChangeLog.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Updates the fields of the associated ProjectBudgetChangeLog that have been modified.
     *
     * @param projectLevelBudgetChangeLogs The ProjectBudgetChangeLogs to update
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void updateProjectLevelBudgetChangeLogs(ProjectBudgetChangeLog[] projectLevelBudgetChangeLogs)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        BusinessObject.updateObjects(session, projectLevelBudgetChangeLogs);
    }

    /**
     * Deletes the associated ProjectBudgetChangeLogs from the database.
     *
     * @param projectBudgetChangeLogs The ProjectBudgetChangeLogs for this instance.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void deleteProjectBudgetChangeLogs(ProjectBudgetChangeLog[] projectBudgetChangeLogs)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        BusinessObject.deleteObjects(session, projectBudgetChangeLogs, null);
    }

    /**
     * Loads Project Budget Change Log elements for this instance.
     *
     * @param fields The BudgetChangeLog fields
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause
     * @return The BOIterator of the BudgetChangeLogs
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ProjectBudgetChangeLog> loadAllProjectBudgetChangeLogs(String[] fields,
                                                       String sWhereClause,
                                                       String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This keys on ProjectObjectId alone, so logs under every WBS element are included.
        return queryWithAddOns(BudgetChangeLogDef.BUDGETCHANGELOG_DEF,
                                   ProjectBudgetChangeLog.getInternalDefaultLoadFields(),
                                   fields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   ProjectBudgetChangeLog.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Creates new ProjectRisk inside this instance.
     *
     * @param projectRisk The ProjectRisk to create on this instance.
     * @return The ObjectId of the ProjectRisk.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId createProjectLevelRisk(ProjectRisk projectRisk)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // These are the same two key pairs as createProjectLevelIssue.
        return createWithAddOns(projectRisk, ProjectRisk.getRequiredCreateFields(),
                                   new String[] {"ObjectId",
                      "WBSObjectId" },
                                   new String[] {"ProjectObjectId",
                      "WBSObjectId" });
    }

    /**
     * Creates new ProjectRisks inside this instance.
     *
     * @param projectLevelRisks The ProjectRisks to create on this BaselineProject.
     * @return The ObjectIds of the newly created ProjectRisks.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId[] createProjectLevelRisks(ProjectRisk[] projectLevelRisks)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This uses the same pairs as createProjectLevelRisk for each element.
        return createObjectsWithAddOns(projectLevelRisks,
                                   ProjectRisk.getRequiredCreateFields(),
                                   new String[] {"ObjectId",
                      "WBSObjectId" },
                                   new String[] {"ProjectObjectId",
                      "WBSObjectId" });
    }

    /**
     * Loads ProjectRisk elements at project-level.
     *
     * @param fields The fields to populate
     * @param whereClause The where clause
     * @param orderBy The order by clause
     * @return A BOIterator of ProjectRisks found for this Project.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ProjectRisk> loadProjectLevelRisks(String[] fields,
                                                       String whereClause,
                                                       String orderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // These are the same two keys as loadProjectLevelIssues. Only risks on this baseline's own
        // WBS node match.
        return queryWithAddOns(ProjectRiskDef.PROJECTRISK_DEF,
                                   ProjectRisk.getInternalDefaultLoadFields(),
                                   fields, whereClause, orderBy,
                                   new String[] {"ObjectId",
                      "WBSObjectId" },
                                   new String[] {"ProjectObjectId",
                      "WBSObjectId" },
                                   ProjectRisk.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Updates the fields of the associated ProjectRisk that have been modified.
     *
     * @param projectLevelRisks The ProjectRisks to update.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void updateProjectLevelRisks(ProjectRisk[] projectLevelRisks)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Nothing here limits the array to project-level risks.
        BusinessObject.updateObjects(session, projectLevelRisks);
    }

    /**
     * Deletes the associated ProjectRisks for this instance from the database.
     *
     * @param projectRisks The ProjectRisks for this BaselineProject
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void deleteProjectRisks(ProjectRisk[] projectRisks)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        BusinessObject.deleteObjects(session, projectRisks, null);
    }

    /**
     * Loads ProjectRisk elements for this instance.
     *
     * @param nonSpreadFields The fields to populate
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause.
     * @return A BOIterator of ProjectRisks found for this BaselineProject
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ProjectRisk> loadAllProjectRisks(String[] nonSpreadFields,
                                                     String sWhereClause,
                                                     String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This keys on ProjectObjectId alone, so risks under every WBS element are included.
        return queryWithAddOns(ProjectRiskDef.PROJECTRISK_DEF,
                                   ProjectRisk.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   ProjectRisk.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Creates new ProjectFunding inside this instance.
     *
     * @param projectFunding The ProjectFunding to create on this BaselineProject.
     * @return The ObjectId of the ProjectFunding.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId createProjectFunding(ProjectFunding projectFunding)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Only ProjectObjectId is filled from this ObjectId. No WBS key is paired, unlike the
        // project-level issue and risk create methods.
        return createWithAddOns(projectFunding, ProjectFunding.getRequiredCreateFields(),
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" });
    }

    /**
     * Creates new ProjectFundings inside this instance.
     *
     * @param projectFundings The ProjectFundings to create on this BaselineProject.
     * @return The ObjectIds of the newly created ProjectFundings.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId[] createProjectFundings(ProjectFunding[] projectFundings)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This uses the same single pair as createProjectFunding for each element.
        return createObjectsWithAddOns(projectFundings,
                                   ProjectFunding.getRequiredCreateFields(),
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" });
    }

    /**
     * Loads ProjectFunding objects related to this instance.
     *
     * @param nonSpreadFields The fields to load
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause.
     * @return A BOIterator containing the associated ProjectFunding objects.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ProjectFunding> loadProjectFundings(String[] nonSpreadFields,
                                                String sWhereClause, String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This keys on ProjectObjectId alone. There is no project-level variant for fundings in
        // this class.
        return queryWithAddOns(ProjectFundingDef.PROJECTFUNDING_DEF,
                                   ProjectFunding.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   ProjectFunding.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Updates ProjectFunding objects related to this instance.
     *
     * @param projectFundings The ProjectFundings to update
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void updateProjectFundings(ProjectFunding[] projectFundings)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        BusinessObject.updateObjects(session, projectFundings);
    }

    /**
     * Delete ProjectFunding objects
     *
     * @param projectFundings The ProjectFundings to delete
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void deleteProjectFundings(ProjectFunding[] projectFundings)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        BusinessObject.deleteObjects(session, projectFundings, null);
    }

    /**
     * Creates a note for the selected project.
     *
     * @param projectLevelNote The Project Note for this BaselineProject
     * @return The ObjectId of the created note
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId createProjectLevelNote(ProjectNote projectLevelNote)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Only ProjectObjectId is paired here. loadProjectLevelNotes matches on WBSObjectId as
        // well.
        return createWithAddOns(projectLevelNote, ProjectNote.getRequiredCreateFields(),
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" });
    }

    /**
     * Creates project-level notes for the selected project.
     *
     * @param projectLevelNotes The notes for the project
     * @return The ObjectIds of the created notes
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId[] createProjectLevelNotes(ProjectNote[] projectLevelNotes)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This uses the same single pair as createProjectLevelNote for each element.
        return createObjectsWithAddOns(projectLevelNotes, ProjectNote.getRequiredCreateFields(),
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" });
    }

    /**
     * Loads Project level ProjectNote objects related to this instance.
     *
     * @param fields The notes fields
     * @param whereClause The where Clause
     * @param orderBy The order by clause
     * @return The BOIterator of Note objects.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ProjectNote> loadProjectLevelNotes(String[] fields,
                                               String whereClause, String orderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Rows are read through WbsNoteDef and returned as ProjectNote. This keys on both
        // ProjectObjectId and WBSObjectId, so only notes on this baseline's own WBS node match.
        return queryWithAddOns(WbsNoteDef.WBSNOTE_DEF,
                                   ProjectNote.getInternalDefaultLoadFields(),
                                   fields, whereClause, orderBy,
                                   new String[] {"ObjectId",
                      "WBSObjectId" },
                                   new String[] {"ProjectObjectId",
                      "WBSObjectId" },
                                   ProjectNote.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Updates the fields of the associated ProjectNotes that have been modified.
     *
     * @param projectLevelNotes The notes for this BaselineProject
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void updateProjectLevelNotes(ProjectNote[] projectLevelNotes)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Nothing here limits the array to project-level notes.
        BusinessObject.updateObjects(session, projectLevelNotes);
    }

    /**
     * Deletes the associated ProjectNotes for this instance from the database.
     *
     * @param projectNotes The project notes to delete.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void deleteProjectNotes(ProjectNote[] projectNotes)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        BusinessObject.deleteObjects(session, projectNotes, null);
    }

    /**
     * Loads ProjectNote objects related to this instance.
     *
     * @param nonSpreadFields The ProjectNote fields
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause
     * @return The BOIterator of ProjectNotes related to this BaselineProject
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ProjectNote> loadAllProjectNotes(String[] nonSpreadFields,
                                             String sWhereClause, String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Rows are read through WbsNoteDef and keyed on ProjectObjectId alone, so notes under
        // every WBS element are included.
        return queryWithAddOns(WbsNoteDef.WBSNOTE_DEF,
                                   ProjectNote.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   ProjectNote.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Loads ProjectResource objects related to this instance at Project-level
     *
     * @param fields The fields to populate
     * @param whereClause The where clause
     * @param orderBy The order by clause
     * @return The BOIterator of ProjectResources objects
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ProjectResource> loadProjectLevelResources(String[] fields,
                                                   String whereClause,
                                                   String orderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Rows are read through WbsResourceDef and returned as ProjectResource. Both
        // ProjectObjectId and WBSObjectId must match.
        return queryWithAddOns(WbsResourceDef.WBSRESOURCE_DEF,
                                   ProjectResource.getInternalDefaultLoadFields(),
                                   fields, whereClause, orderBy,
                                   new String[] {"ObjectId",
                      "WBSObjectId" },
                                   new String[] {"ProjectObjectId",
                      "WBSObjectId" },
                                   ProjectResource.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Loads all ProjectResource objects related to this instance.
     *
     * @param fields The ProjectResource fields to populate
     * @param sWhereClause The where clause to apply
     * @param sOrderBy The order by clause to apply
     * @return The BOIterator of ProjectResource objects
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ProjectResource> loadAllProjectResources(String[] fields,
                                                   String sWhereClause,
                                                   String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Rows are read through WbsResourceDef and keyed on ProjectObjectId alone.
        return queryWithAddOns(WbsResourceDef.WBSRESOURCE_DEF,
                                   ProjectResource.getInternalDefaultLoadFields(),
                                   fields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   ProjectResource.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Creates new WBSMilestone at Project-level
     *
     * @param wbsMilestone The WBSMilestone to create
     * @return The ObjectId of the created WBSMilestone.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId createProjectLevelWBSMilestone(WBSMilestone wbsMilestone)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // These are the same two key pairs as createProjectLevelIssue.
        return createWithAddOns(wbsMilestone,
                                   WBSMilestone.getRequiredCreateFields(),
                                   new String[] {"ObjectId",
                      "WBSObjectId" },
                                   new String[] {"ProjectObjectId",
                      "WBSObjectId" });
    }

    /**
     * Creates new WBSMilestones at Project-level
     *
     * @param wbsMilestones The WBSMilestones to create
     * @return The ObjectIds of the created WBSMilestones.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId[] createProjectLevelWBSMilestones(WBSMilestone[] wbsMilestones)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This uses the same pairs as createProjectLevelWBSMilestone for each element.
        return createObjectsWithAddOns(wbsMilestones,
                                   WBSMilestone.getRequiredCreateFields(),
                                   new String[] {"ObjectId",
                      "WBSObjectId" },
                                   new String[] {"ProjectObjectId",
                      "WBSObjectId" });
    }

    /**
     * Loads Project-level WBSMilestones for this instance
     *
     * @param fields The WBSMilestone fields
     * @param whereClause The where clause
     * @param orderBy The order by clause
     * @return The BOIterator of WBSMilestones
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<WBSMilestone> loadProjectLevelWBSMilestones(String[] fields,
                                                   String whereClause,
                                                   String orderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Milestones are read through WbsStepDef and returned as WBSMilestone. Both
        // ProjectObjectId and WBSObjectId must match.
        return queryWithAddOns(WbsStepDef.WBSSTEP_DEF,
                                   WBSMilestone.getInternalDefaultLoadFields(),
                                   fields, whereClause, orderBy,
                                   new String[] {"ObjectId",
                      "WBSObjectId" },
                                   new String[] {"ProjectObjectId",
                      "WBSObjectId" },
                                   WBSMilestone.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Updates the fields of the associated Project-level WBSMilestones that have been modified
     *
     * @param projectLevelWbsMilestones The WBS Milestones
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void updateProjectLevelWBSMilestones(WBSMilestone[] projectLevelWbsMilestones)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Nothing here limits the array to project-level milestones.
        BusinessObject.updateObjects(session, projectLevelWbsMilestones);
    }

    /**
     * Delete the associated WBS Milestones from the database.
     *
     * @param wbsMilestones The array of WBS Milestones to Delete.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void deleteWBSMilestones(WBSMilestone[] wbsMilestones)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        BusinessObject.deleteObjects(session, wbsMilestones, null);
    }

    /**
     * Loads WBSMilestone objects for the instance.
     *
     * @param fields The WBSMilestone fields
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause.
     * @return The BOIterator of WBSMilestone objects found for this instance.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<WBSMilestone> loadAllWBSMilestones(String[] fields,
                                                       String sWhereClause,
                                                       String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Rows are read through WbsStepDef and keyed on ProjectObjectId alone, so milestones under
        // every WBS element are included.
        return queryWithAddOns(WbsStepDef.WBSSTEP_DEF,
                                   WBSMilestone.getInternalDefaultLoadFields(),
                                   fields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   WBSMilestone.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Loads ActivityExpense objects according to the specified <code>fields, where clause,
     * order by clause</code> for the instance.
     *
     * @param nonSpreadFields The fields to populate
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause
     * @return The BOIterator of returned activity expenses
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ActivityExpense> loadAllActivityExpenses(String[] nonSpreadFields,
                                                 String sWhereClause,
                                                 String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        return queryWithAddOns(ActivityExpenseDef.ACTIVITYEXPENSE_DEF,
                                   ActivityExpense.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   ActivityExpense.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Loads the ActivityNote objects related to this instance.
     *
     * @param nonSpreadFields The activity note fields
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause.
     * @return The BOIterator of ActivityNote objects for this instance.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ActivityNote> loadAllActivityNotes(String[] nonSpreadFields,
                                               String sWhereClause, String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        return queryWithAddOns(ActivityNoteDef.ACTIVITYNOTE_DEF,
                                   ActivityNote.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   ActivityNote.getInternalAllFieldsSet(),
                                   null, null);
    }


    /**
     * Loads the ActivityStep objects related to this instance.
     *
     * @param nonSpreadFields The Activity Step fields to load
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause
     * @return A BOIterator of Activity Steps
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ActivityStep> loadAllActivitySteps(String[] nonSpreadFields,
                                               String sWhereClause,
                                               String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        return queryWithAddOns(ActivityStepDef.ACTIVITYSTEP_DEF,
                                   ActivityStep.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   ActivityStep.getInternalAllFieldsSet(),
                                   null, null);
    }


    /**
     * Loads the ActivityOwner objects related to this instance.
     *
     * @param nonSpreadFields The fields to load
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause.
     * @return The BOIterator of ActivityOwner objects for this instance.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ActivityOwner> loadAllActivityOwners(String[] nonSpreadFields,
                                                 String sWhereClause,
                                                 String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        return queryWithAddOns(ActivityOwnerDef.ACTIVITYOWNER_DEF,
                                   ActivityOwner.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   ActivityOwner.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Loads the ResourceAssignment objects related to this instance.
     *
     * @param nonSpreadFields The fields to load
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause.
     * @return The BOIterator of ResourceAssignment objects for this instance.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ResourceAssignment> loadAllResourceAssignments(String[] nonSpreadFields,
                                                    String sWhereClause,
                                                    String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        return queryWithAddOns(AssignmentDef.ASSIGNMENT_DEF,
                                   ResourceAssignment.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   ResourceAssignment.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Loads all resource assignments related to this instance while taking
     * live spread data and summarizing it for the specified spread fields over
     * an interval within a given period type and populating the specified
     * non-spread fields.
     *
     * @param nonSpreadFields The fields to load.
     * @param sWhereClause The where clause.
     * @param sOrderBy The order By clause.
     * @param spreadFields The spread fields.
     * @param periodType The period type.
     * @param startDate The start date to spread the summarized data.
     * @param endDate The end date to spread the summarized data.
     * @param bIncludeCumulative Indicates whether to include cumulative summarized data.
     * @return The BOIterator of the resource assignments
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ResourceAssignment> loadAllResourceAssignmentsWithLiveSpread(String[] nonSpreadFields,
                                                              String sWhereClause,
                                                              String sOrderBy,
                                                              String[] spreadFields,
                                                              SpreadPeriodType periodType,
                                                              Date startDate,
                                                              Date endDate,
                                                              boolean bIncludeCumulative)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // As in loadAllActivitiesWithLiveSpread, true in this position is what separates a live
        // spread load from the summarized ones.
        return querySpreadWithAddOns(AssignmentDef.ASSIGNMENT_DEF,
                                   ResourceAssignment.getInternalDefaultLoadFields(),
                                   nonSpreadFields,
                                   sWhereClause,
                                   sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   ResourceAssignment.getInternalAllFieldsSet(),
                                   spreadFields,
                                   periodType,
                                   startDate,
                                   endDate,
                                   true,
                                   bIncludeCumulative,
                                   ResourceAssignment.getSpreadFieldsSet());
    }

    /**
     * Loads all of the Activity Period Actual objects for this instance.
     *
     * @param nonSpreadFields The non-spread fields to populate
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause
     * @return The BOIterator of ActivityPeriodActual found for this instance
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ActivityPeriodActual> loadAllActivityPeriodActuals(String[] nonSpreadFields,
                                                           String sWhereClause,
                                                           String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        return queryWithAddOns(ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF,
                                   ActivityPeriodActual.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   ActivityPeriodActual.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Loads all of the Resource Assignment Period Actual objects for this instance.
     *
     * @param nonSpreadFields The non-spread fields to populate
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause
     * @return The BOIterator of ResourceAssignmentPeriodActual found for this instance
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ResourceAssignmentPeriodActual> loadAllResourceAssignmentPeriodActuals(String[] nonSpreadFields,
                                                                              String sWhereClause,
                                                                              String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        return queryWithAddOns(AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF,
                                   ResourceAssignmentPeriodActual.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   ResourceAssignmentPeriodActual.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Loads the ActivityCodeAssignment objects related to this instance.
     *
     * @param nonSpreadFields The fields to populate
     * @param sWhereClause The where Clause
     * @param sOrderBy The order by clause.
     * @return A BOIterator of the activity code assignments.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ActivityCodeAssignment> loadAllActivityCodeAssignments(String[] nonSpreadFields,
                                                              String sWhereClause,
                                                              String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        return queryWithAddOns(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF,
                                   ActivityCodeAssignment.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   ActivityCodeAssignment.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Loads the Risks of this baseline with the given where and order-by clauses.
     */
    public BOIterator<Risk> loadRisks(String[] nonSpreadFields, String sWhereClause, String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        return queryWithAddOns(RiskDef.RISK_DEF,
                                   Risk.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   Risk.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Loads all ActivityRisks of this baseline with the given where and order-by clauses.
     */
    public BOIterator<ActivityRisk> loadAllActivityRisks(String[] nonSpreadFields, String sWhereClause,
                                                         String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        return queryWithAddOns(ActivityRiskDef.ACTIVITYRISK_DEF,
                                   ActivityRisk.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   ActivityRisk.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Loads UDF Values for this instance.
     *
     * @param nonSpreadFields The fields to populate
     * @param sWhereClause The where Clause
     * @param sOrderBy The order by clause.
     * @return A BOIterator of returned UDFValues found.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<UDFValue> loadAllUDFValues(String[] nonSpreadFields,
                                         String sWhereClause,
                                         String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This keys on ProjectObjectId, so it takes in every value carrying this project's id, not
        // only those whose ForeignObjectId is this baseline.
        return queryWithAddOns(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                                   UDFValue.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   UDFValue.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Loads the project-level UDF Values for this instance.
     *
     * @param nonSpreadFields The fields to populate
     * @param sWhereClause The where Clause
     * @param sOrderBy The order by clause.
     * @return A BOIterator of returned UDFValues found.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<UDFValue> loadProjectLevelUDFValues(String[] nonSpreadFields,
                                                  String sWhereClause,
                                                  String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This keys on ForeignObjectId instead of ProjectObjectId, so only values whose
        // ForeignObjectId is this baseline's ObjectId are returned. loadAllUDFValues matches on
        // ProjectObjectId.
        return queryWithAddOns(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                                   UDFValue.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ForeignObjectId" },
                                   UDFValue.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Loads all of the Resource Hours related to this object.
     *
     * @param nonSpreadFields The fields to load
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause.
     * @return A BOIterator of resource hours related to this object
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ResourceHour> loadResourceHours(String[] nonSpreadFields,
                                                 String sWhereClause,
                                                 String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        return queryWithAddOns(ResourceHourDef.RESOURCEHOUR_DEF,
                                   ResourceHour.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   ResourceHour.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Loads a single instance of ScheduleOptions related to this instance.
     *
     * @param fields The fields to load
     * @return An instance of ScheduleOptions related to this Project, or null if none was found.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ScheduleOptions loadScheduleOptions(String[] fields)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Unlike the other single-object loaders, this one keys on this baseline's ObjectId
        // against the options' ProjectObjectId. Only the first match is kept.
        BOIterator<ScheduleOptions> boi = queryWithAddOns(ScheduleOptionDef.SCHEDULEOPTION_DEF,
                                                          ScheduleOptions.getInternalDefaultLoadFields(),
                                                          fields, null, null,
                                                          new String[] {"ObjectId" },
                                                          new String[] {"ProjectObjectId" },
                                                          ScheduleOptions.getInternalAllFieldsSet(),
                                                          null, null);
        // Only the first row is used. A null or empty iterator gives null, and any further rows
        // are ignored.
        return ((boi != null) && boi.hasNext()) ? boi.next() :
               null;
    }

    /**
     * Loads a single Calendar object for the default calendar related
     * to this Project.
     *
     * @param fields The Calendar fields
     * @return The Default Calendar for this Project, or null if none was found.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public Calendar loadDefaultCalendar(String[] fields)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // The key on this side is ActivityDefaultCalendarObjectId. This finds the single calendar
        // that field names, not the calendars owned by the project. loadProjectCalendars is the
        // method keyed on ProjectObjectId.
        BOIterator<Calendar> boi = queryWithAddOns(BOCalendarDef.BOCALENDAR_DEF,
                                           Calendar.getInternalDefaultLoadFields(),
                                           fields,
                                           null, null,
                                           new String[] {"ActivityDefaultCalendarObjectId" },
                                           new String[] {"ObjectId" },
                                           Calendar.getInternalAllFieldsSet(),
                                           null, null);
        // Only the first row is used. A null iterator and an empty one both give null, and any
        // further rows are ignored.
        return ((boi != null) && boi.hasNext()) ? boi.next() :
               null;
    }

    /**
     * Loads the project Calendar objects for this Project
     *
     * @param nonSpreadFields The Calendar fields
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause.
     * @return The BOIterator of Calendar objects for this Project
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<Calendar> loadProjectCalendars(String[] nonSpreadFields,
                                          String sWhereClause,
                                          String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This keys on ProjectObjectId, so it returns calendars owned by this project. The default
        // calendar comes from loadDefaultCalendar, which keys on a different field.
        return queryWithAddOns(BOCalendarDef.BOCALENDAR_DEF,
                                   Calendar.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   Calendar.getInternalAllFieldsSet(), null,
                                   null);
    }

    /**
     * Loads the ActivityCodeTypes objects related to this instance.
     *
     * @param nonSpreadFields The fields to load
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause.
     * @return The BOIterator of ActivityCodeTypes for this project
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ActivityCodeType> loadActivityCodeTypes(String[] nonSpreadFields,
                                                String sWhereClause,
                                                String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        return queryWithAddOns(ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF,
                                   ActivityCodeType.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   ActivityCodeType.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Loads BatchReports related to this instance.
     *
     * @param nonSpreadFields The fields to load
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause.
     * @return The BOIterator of BatchReports for this instance
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<BatchReport> loadBatchReports(String[] nonSpreadFields,
                                          String sWhereClause, String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        return queryWithAddOns(BatchReportDef.BATCHREPORT_DEF,
                                   BatchReport.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   BatchReport.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Loads the issue histories related to this instance.
     *
     * @param nonSpreadFields The fields to populate
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause.
     * @return The BOIterator of IssueHistory objects
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<IssueHistory> loadIssueHistories(String[] nonSpreadFields,
                                             String sWhereClause,
                                             String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        return queryWithAddOns(IssueHistoryDef.ISSUEHISTORY_DEF,
                                   IssueHistory.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   IssueHistory.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Creates new ProjectSpendingPlan inside this instance.
     *
     * @param projectLevelSpendingPlan The ProjectSpendingPlan to create on this instance.
     * @return The ObjectId that was created.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId createProjectLevelSpendingPlan(ProjectSpendingPlan projectLevelSpendingPlan)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Only ProjectObjectId is paired here. loadProjectLevelSpendingPlans matches on
        // WBSObjectId as well.
        return createWithAddOns(projectLevelSpendingPlan,
                                   ProjectSpendingPlan.getRequiredCreateFields(),
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" });
    }

    /**
     * Creates new ProjectSpendingPlans inside this instance.
     *
     * @param projectLevelSpendingPlans The ProjectSpendingPlans to create on this instance.
     * @return The ObjectIds that were created.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId[] createProjectLevelSpendingPlans(ProjectSpendingPlan[] projectLevelSpendingPlans)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This uses the same single pair as createProjectLevelSpendingPlan for each element.
        return createObjectsWithAddOns(projectLevelSpendingPlans,
                                   ProjectSpendingPlan.getRequiredCreateFields(),
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" });
    }

    /**
     * Loads ProjectSpendingPlan elements at Project-level.
     *
     * @param fields The fields to populate
     * @param whereClause The where clause
     * @param orderBy The order by clause
     * @return A BOIterator of returned ProjectSpendingPlan matching the specified search criteria.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ProjectSpendingPlan> loadProjectLevelSpendingPlans(String[] fields,
                                                       String whereClause,
                                                       String orderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Rows are read through WbsBudgetDef and returned as ProjectSpendingPlan. Both
        // ProjectObjectId and WBSObjectId must match.
        return queryWithAddOns(WbsBudgetDef.WBSBUDGET_DEF,
                                   ProjectSpendingPlan.getInternalDefaultLoadFields(),
                                   fields, whereClause, orderBy,
                                   new String[] {"ObjectId",
                      "WBSObjectId" },
                                   new String[] {"ProjectObjectId",
                      "WBSObjectId" },
                                   ProjectSpendingPlan.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Updates the fields of the associated ProjectSpendingPlan that have been modified.
     *
     * @param projectLevelSpendingPlans The ProjectSpendingPlan to update.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void updateProjectLevelSpendingPlans(ProjectSpendingPlan[] projectLevelSpendingPlans)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Nothing here limits the array to project-level spending plans.
        BusinessObject.updateObjects(session, projectLevelSpendingPlans);
    }

    /**
     * Deletes the associated ProjectSpendingPlans for this instance from the database.
     *
     * @param projectSpendingPlans The array of ProjectSpendingPlan to delete.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void deleteProjectSpendingPlans(ProjectSpendingPlan[] projectSpendingPlans)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        BusinessObject.deleteObjects(session, projectSpendingPlans, null);
    }

    /**
     * Loads ProjectSpendingPlan objects related to this instance.
     *
     * @param nonSpreadFields The fields to include in the result set
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause
     * @return The BOIterator of ProjectSpendingPlans matching the search criteria
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ProjectSpendingPlan> loadAllProjectSpendingPlans(String[] nonSpreadFields,
                                                         String sWhereClause,
                                                         String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Rows are read through WbsBudgetDef and keyed on ProjectObjectId alone.
        return queryWithAddOns(WbsBudgetDef.WBSBUDGET_DEF,
                                   ProjectSpendingPlan.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   ProjectSpendingPlan.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Create new ProjectEstimate inside this instance
     *
     * @param estimate The ProjectEstimate object to create on this instance.
     * @return The ObjectId of the created ProjectEstimate.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId createProjectLevelEstimate(ProjectEstimate estimate)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // These are the same two key pairs as createProjectLevelIssue.
        return createWithAddOns(estimate, ProjectEstimate.getRequiredCreateFields(),
                                   new String[] {"ObjectId",
                      "WBSObjectId" },
                                   new String[] {"ProjectObjectId",
                      "WBSObjectId" });
    }

    /**
     * Creates new ProjectEstimates inside this instance
     *
     * @param estimates The ProjectEstimate objects to create on this instance.
     * @return The ObjectIds of the newly created ProjectEstimates.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId[] createProjectLevelEstimates(ProjectEstimate[] estimates)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This uses the same pairs as createProjectLevelEstimate for each element.
        return createObjectsWithAddOns(estimates,
                                   ProjectEstimate.getRequiredCreateFields(),
                                   new String[] {"ObjectId",
                      "WBSObjectId" },
                                   new String[] {"ProjectObjectId",
                      "WBSObjectId" });
    }

    /**
     * Loads ProjectEstimate objects related to this instance at Project-level
     *
     * @param fields The fields to populate
     * @param whereClause The where clause
     * @param orderBy The order by clause
     * @return the BOIterator of ProjectEstimates that match the specified search criteria.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ProjectEstimate> loadProjectLevelEstimates(String[] fields,
                                                   String whereClause,
                                                   String orderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Estimates are read through EstimateHistoryDef and returned as ProjectEstimate. Both
        // ProjectObjectId and WBSObjectId must match.
        return queryWithAddOns(EstimateHistoryDef.ESTIMATEHISTORY_DEF,
                                   ProjectEstimate.getInternalDefaultLoadFields(),
                                   fields, whereClause, orderBy,
                                   new String[] {"ObjectId",
                      "WBSObjectId" },
                                   new String[] {"ProjectObjectId",
                      "WBSObjectId" },
                                   ProjectEstimate.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Updates the fields of the associated ProjectEstimate that have been modified.
     *
     * @param projectLevelEstimates The ProjectEstimates to update.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void updateProjectLevelEstimates(ProjectEstimate[] projectLevelEstimates)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Nothing here limits the array to project-level estimates.
        BusinessObject.updateObjects(session, projectLevelEstimates);
    }

    /**
     * Deletes the associated ProjectEstimates for this instance from the database.
     *
     * @param projectEstimates The array of ProjectEstimate to delete.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void deleteProjectEstimates(ProjectEstimate[] projectEstimates)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        BusinessObject.deleteObjects(session, projectEstimates, null);
    }

    /**
     * Loads ProjectEstimate objects related to this instance
     *
     * @param nonSpreadFields The fields to load
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause
     * @return The BOIterator of ProjectEstimates that match the search criteria.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ProjectEstimate> loadAllProjectEstimates(String[] nonSpreadFields,
                                                 String sWhereClause,
                                                 String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Rows are read through EstimateHistoryDef and keyed on ProjectObjectId alone.
        return queryWithAddOns(EstimateHistoryDef.ESTIMATEHISTORY_DEF,
                                   ProjectEstimate.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   ProjectEstimate.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Loads ProjectDocument objects related to the Project.
     *
     * @param nonSpreadFields The fields to load
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause
     * @return The BOIterator of documents
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ProjectDocument> loadProjectDocuments(String[] nonSpreadFields,
                                                String sWhereClause, String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Rows are read through ActivityDocumentDef and returned as ProjectDocument. loadDocuments
        // reads a different definition with the same key.
        return queryWithAddOns(ActivityDocumentDef.ACTIVITYDOCUMENT_DEF,
                                                      ProjectDocument.getInternalDefaultLoadFields(),
                                                      nonSpreadFields,
                                                      sWhereClause,
                                                      sOrderBy,
                                                      new String[] {"ObjectId" },
                                                      new String[] {"ProjectObjectId" },
                                                      ProjectDocument.getInternalAllFieldsSet(),
                                                      null,
                                                      null);
    }

    /**
     * Loads the documents for this Project.
     *
     * @param nonSpreadFields The fields to load
     * @param sWhereClause The where clause
     * @param sOrderBy The order by clause.
     * @return The BOIterator of documents
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<Document> loadDocuments(String[] nonSpreadFields,
                                      String sWhereClause, String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // Rows are read through WPDocumentDef and returned as Document. The key pair is the same
        // as in loadProjectDocuments.
        return queryWithAddOns(WPDocumentDef.WPDOCUMENT_DEF,
                                                      Document.getInternalDefaultLoadFields(),
                                                      nonSpreadFields,
                                                      sWhereClause,
                                                      sOrderBy,
                                                      new String[] {"ObjectId" },
                                                      new String[] {"ProjectObjectId" },
                                                      Document.getInternalAllFieldsSet(),
                                                      null,
                                                      null);
    }

    /**
     * Loads ProjectCodeAssignment objects assigned to the selected Project.
     *
     * @param nonSpreadFields The fields to load
     * @param sWhereClause The where clause.
     * @param sOrderBy The order by clause.
     * @return List of Project Code Assignments.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<ProjectCodeAssignment> loadProjectCodeAssignments(String[] nonSpreadFields,
                                                          String sWhereClause,
                                                          String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        return queryWithAddOns(ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF,
                                   ProjectCodeAssignment.getInternalDefaultLoadFields(),
                                   nonSpreadFields, sWhereClause, sOrderBy,
                                   new String[] {"ObjectId" },
                                   new String[] {"ProjectObjectId" },
                                   ProjectCodeAssignment.getInternalAllFieldsSet(),
                                   null, null);
    }

    /**
     * Loads the BaselineType of this baseline.
     *
     * @param fields The BaselineType fields to load.
     * @return The BaselineType that is related to this Project, or null if none was found.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BaselineType loadBaselineType(String[] fields)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        // This pairs this baseline's BaselineTypeObjectId with the BaselineType ObjectId.
        BOIterator<BaselineType> boi = queryWithAddOns(BaselineTypeDef.BASELINETYPE_DEF,
                                                         BaselineType.getInternalDefaultLoadFields(),
                                                         fields, null, null,
                                                         new String[] {"BaselineTypeObjectId" },
                                                         new String[] {"ObjectId" },
                                                         BaselineType.getInternalAllFieldsSet(),
                                                         null, null);
        // Only the first row is used. A null or empty iterator gives null.
        return ((boi != null) && boi.hasNext()) ? boi.next() :
               null;
    }

    /**
     * Loads a BOIterator of the Relationships along with the NonSpreadFields specified and according to the
     * specified where clause and order by clause.
     *
     * @param nonSpreadFields The fields to populate
     * @param sWhereClause The where clause.
     * @param sOrderBy The order by clause.
     * @return The BOIterator of Relationships for this BaselineProject.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    @Override
    public BOIterator<Relationship> loadRelationships(String[] nonSpreadFields,
                                                String sWhereClause, String sOrderBy)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        return super.loadRelationships(nonSpreadFields, sWhereClause, sOrderBy);
    }

    /**
     * Populates and returns an Activity instance for the specified object ID, representing the activity inside
     * the BaselineProject related to the selected Activity.
     *
     * @param nonSpreadFields The fields to load.
     * @param origActivity The object ID representing the Activity belonging to the original Project.
     * @return The populated Activity object for the specified Activity ObjectId.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    @Override
    public Activity loadBaselineActivity(String[] nonSpreadFields,
                                                    ObjectId origActivity)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        return super.loadBaselineActivity(nonSpreadFields, origActivity);
    }

    /**
     * Populates and returns an array of Activity instances for the specified object IDs, representing
     * the Baseline Activities related to the selected Activities.
     *
     * @param nonSpreadFields The fields to load.
     * @param origActivities The object IDs representing the Activities belonging to the original Project.
     * @return The populated Activity objects for the specified Activity ObjectIds.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    @Override
    public Activity[] loadBaselineActivities(String[] nonSpreadFields,
                                                    ObjectId[] origActivities)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        return super.loadBaselineActivities(nonSpreadFields, origActivities);
    }

    /**
     * Links a baseline activity to an activity of the original project.
     *
     * @param origActivity The object ID representing the Activity belonging to the original Project.
     * @param baselineActivity The object ID representing the Activity in the BaselineProject
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    @Override
    public void linkBaselineActivity(ObjectId origActivity,
                                                   ObjectId baselineActivity)
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        super.linkBaselineActivity(origActivity, baselineActivity);
    }

    /**
     * Retrieves the ObjectId of the selected CodeValue for a specific
     * code type attached to this BaselineProject.
     *
     * @param codeTypeObjectId The code type Object Id.
     * @return ObjectId of the selected CodeValue.
     * @throws BusinessObjectException
     * @deprecated
     */
    @Override
    @Deprecated
    public ObjectId getCodeValueObjectId(ObjectId codeTypeObjectId)
                throws BusinessObjectException {
        return super.getCodeValueObjectId(codeTypeObjectId);
    }

    /**
     * Sets the selected CodeValue for a specific code type attached to this BaselineProject.
     *
     * @param codeTypeObjectId The code type Object Id.
     * @param codeValueObjectId The ObjectId of the CodeValue to use for the attached code type.
     * @throws BusinessObjectException
     * @deprecated
     */
    @Override
    @Deprecated
    public void setCodeValueObjectId(ObjectId codeTypeObjectId,
                                                   ObjectId codeValueObjectId)
                throws BusinessObjectException {
        super.setCodeValueObjectId(codeTypeObjectId, codeValueObjectId);
    }

    /**
     * Retrieves the Value of the selected CodeValue for a specific code type attached to this BaselineProject.
     *
     * @param codeTypeObjectId The code type Object Id.
     * @return The String value of the code selected.
     *
     * @throws BusinessObjectException
     * @deprecated
     */
    @Override
    @Deprecated
    public String getCodeValue(ObjectId codeTypeObjectId)
                throws BusinessObjectException {
        return super.getCodeValue(codeTypeObjectId);
    }

    /**
     * Retrieves the activity code types assigned to this BaselineProject.
     *
     * @return An Array of activity code types assigned to selected BaselineProject
     * @throws BusinessObjectException
     * @deprecated
     */
    @Override
    @Deprecated
    public ObjectId[] getActivityCodeTypesAssigned()
                throws BusinessObjectException {
        return super.getActivityCodeTypesAssigned();
    }

    /**
     * Retrieves the project code types assigned to this BaselineProject.
     *
     * @return An Array of project code types assigned to selected BaselineProject
     * @throws BusinessObjectException
     * @deprecated
     */
    @Override
    @Deprecated
    public ObjectId[] getProjectCodeTypesAssigned()
                throws BusinessObjectException {
        return super.getProjectCodeTypesAssigned();
    }

    /**
     * Retrieves the UDF types assigned to this BaselineProject.
     *
     * @return An Array of UDF types assigned to selected instance of this BaselineProject
     * @throws BusinessObjectException
     * @deprecated
     */
    @Override
    @Deprecated
    public ObjectId[] getUDFTypesAssigned()
                throws BusinessObjectException {
        return super.getUDFTypesAssigned();
    }

    /**
     * Retrieves the activity UDF types assigned to this BaselineProject.
     *
     * @return An Array of activity UDF types assigned to selected BaselineProject
     * @throws BusinessObjectException
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public ObjectId[] getActivityUDFTypesAssigned()
                throws BusinessObjectException {
        return super.getActivityUDFTypesAssigned();
    }

    /**
     * Restores this baseline project.
     *
     * @return The ObjectId of the restored Project.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    @Override
    public ObjectId restore()
                throws ServerException,
                       NetworkException,
                       BusinessObjectException {
        return super.restore();
    }

    /**
     * @return the ObjectId of this Project.
     * @throws BusinessObjectException
     */
    @Override
    public ObjectId getObjectId()
                throws BusinessObjectException {
        // This reads index 0, the same slot setObjectId writes. Every accessor in this class reads
        // or writes one fixed positional index, and a getter and its setter must use the same one.
        // For example, setParentEPSObjectId and getParentEPSObjectId both use 2.
        return super.getObjectId4(0);
    }

    /**
     * @param value the ObjectId of the Project.
     * Must not be null.
     * @throws BusinessObjectException
     */
    @Override
    public void setObjectId(ObjectId value)
                throws BusinessObjectException {
        // The check comes before the write, so a rejected null leaves the current ObjectId in
        // place.
        if (value == null)
            throw new InvalidValueException("Field \"ObjectId\" in BaselineProject " +
                "may not be set to null.");
        super.setObjectIdField(0, value);
    }

    /**
     * @return the ObjectId of the WBS.
     * @throws BusinessObjectException
     */
    public ObjectId getWBSObjectId()
                throws BusinessObjectException {
        return super.getObjectId4(1);
    }

    /**
     * @return the ObjectId of the parent EPS.
     * @throws BusinessObjectException
     */
    public ObjectId getParentEPSObjectId()
                throws BusinessObjectException {
        return super.getObjectId4(2);
    }

    /**
     * @param value the ObjectId of the parent EPS.
     * Must not be null.
     * @throws BusinessObjectException
     */
    public void setParentEPSObjectId(ObjectId value)
                throws BusinessObjectException {
        // Null is rejected here, while setBaselineTypeObjectId, setActivityDefaultCalendarObjectId
        // and the other ObjectId setters below accept it.
        if (value == null)
            throw new InvalidValueException("Field \"ParentEPSObjectId\" in BaselineProject " +
                "may not be set to null.");
        super.setObjectIdField(2, value);
    }

    /**
     * @return the ObjectId of the Baseline Type.
     *
     * @throws BusinessObjectException
     */
    public ObjectId getBaselineTypeObjectId()
                throws BusinessObjectException {
        return super.getObjectId4(4);
    }

    /**
     * @param value the ObjectId of the Baseline Type.
     *
     * @throws BusinessObjectException
     */
    public void setBaselineTypeObjectId(ObjectId value)
                throws BusinessObjectException {
        // Null is accepted and passed on, unlike the ObjectId, ParentEPSObjectId and OBSObjectId
        // setters.
        super.setObjectIdField(4, value);
    }

    /**
     * @return the name of the Baseline Type.
     * @throws BusinessObjectException
     */
    public String getBaselineTypeName()
                throws BusinessObjectException {
        return super.getFieldStringValue(5);
    }

    /**
     * @return the ObjectId of the original Project.
     * @throws BusinessObjectException
     */
    public ObjectId getOriginalProjectObjectId()
                throws BusinessObjectException {
        return super.getObjectId4(6);
    }

    /**
     * @return the ObjectId of the calendar used as the default.
     * @throws BusinessObjectException
     */
    public ObjectId getActivityDefaultCalendarObjectId()
                throws BusinessObjectException {
        return super.getObjectId4(7);
    }

    /**
     * @param value the ObjectId of the calendar used as the default.
     *
     * @throws BusinessObjectException
     */
    public void setActivityDefaultCalendarObjectId(ObjectId value)
                throws BusinessObjectException {
        super.setObjectIdField(7, value);
    }

    /**
     * @return the ObjectId of the default cost account.
     * @throws BusinessObjectException
     */
    public ObjectId getActivityDefaultCostAccountObjectId()
                throws BusinessObjectException {
        return super.getObjectId4(8);
    }

    /**
     * @param value the ObjectId of the default cost account.
     *
     * @throws BusinessObjectException
     */
    public void setActivityDefaultCostAccountObjectId(ObjectId value)
                throws BusinessObjectException {
        super.setObjectIdField(8, value);
    }

    /**
     * @return the project Name.
     * @throws BusinessObjectException
     */
    public String getName()
                throws BusinessObjectException {
        return super.getFieldStringValue(12);
    }

    /**
     * @param value the project Name. May not be longer than 100 characters or blank.
     * @throws BusinessObjectException
     */
    public void setName(String value)
                throws BusinessObjectException {
        // Null passes both checks and is stored. The length check runs first, so a string of 101
        // spaces fails on length rather than on blankness. A whitespace-only name such as "  "
        // fails the blank check.
        if ((value != null) && (value.length() > 100))
            throw new InvalidValueException("Field \"Name\" in BaselineProject " +
                "may not contain more than 100 characters.");
        if ((value != null) && (value.trim().length() == 0))
            throw new InvalidValueException("Field \"Name\" in BaselineProject " +
                "may not be of zero length.");
        // This is reached only after both checks pass, so a rejected name leaves the field
        // unchanged.
        super.setStringField(12, value);
    }

    /**
     * @return the short text identifier of the project.
     * @throws BusinessObjectException
     */
    public String getId()
                throws BusinessObjectException {
        return super.getFieldStringValue(14);
    }

    /**
     * @param value the short text identifier of the project.
     * Must not be null.
     * @throws BusinessObjectException
     */
    public void setId(String value)
                throws BusinessObjectException {
        // Unlike setName, null is rejected here. The checks run in this order: null, more than 20
        // characters, blank. A 21-character id fails, and " " fails as blank.
        if (value == null)
            throw new InvalidValueException("Field \"Id\" in BaselineProject " +
                "may not be set to null.");
        if (value.length() > 20)
            throw new InvalidValueException("Field \"Id\" in BaselineProject " +
                "may not contain more than 20 characters.");
        if (value.trim().length() == 0)
            throw new InvalidValueException("Field \"Id\" in BaselineProject " +
                "may not be of zero length.");
        super.setStringField(14, value);
    }

    /**
     * @return the ObjectId of the selected OBS.
     * @throws BusinessObjectException
     */
    public ObjectId getOBSObjectId()
                throws BusinessObjectException {
        return super.getObjectId4(15);
    }

    /**
     * @param value the ObjectId of the selected OBS.
     * Must not be null.
     * @throws BusinessObjectException
     */
    public void setOBSObjectId(ObjectId value)
                throws BusinessObjectException {
        // Null is rejected before the write, so the field keeps its value on failure.
        if (value == null)
            throw new InvalidValueException("Field \"OBSObjectId\" in BaselineProject " +
                "may not be set to null.");
        super.setObjectIdField(15, value);
    }

    /**
     * @return the name of the selected OBS.
     * @throws BusinessObjectException
     */
    public String getOBSName()
                throws BusinessObjectException {
        return super.getFieldStringValue(16);
    }

    /**
     * @return the globally unique identifier for the object.
     *
     * @throws BusinessObjectException
     */
    public String getGUID()
                throws BusinessObjectException {
        return super.getGuid(20);
    }

    /**
     * @param value the globally unique identifier for the object.
     *
     * @throws BusinessObjectException
     */
    public void setGUID(String value)
                throws BusinessObjectException {
        super.setGuid(20, value);
    }

    /**
     * @return the total Estimated Weight of all the WBS elements.
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getEstimatedWeight()
                throws BusinessObjectException {
        return super.getUnit(21);
    }

    /**
     * @param value the total Estimated Weight of all the WBS elements.
     * Must not be null or negative.
     *
     * @throws BusinessObjectException
     */
    public void setEstimatedWeight(com.pelsavia.common.value.Unit value)
                throws BusinessObjectException {
        // Null is rejected first, so doubleValue is never called on null. Zero is allowed, and
        // -0.5 is rejected.
        if (value == null)
            throw new InvalidValueException("Field \"EstimatedWeight\" in BaselineProject " +
                "may not be set to null.");
        if (value.doubleValue() < 0)
            throw new InvalidValueException("Value for field \"EstimatedWeight\" in BaselineProject " +
                "may not be set to less than 0.");
        super.setUnitField(21, value);
    }

    /**
     * @return if the project has summary data.
     *
     * @throws BusinessObjectException
     */
    public boolean getContainsSummaryData()
                throws BusinessObjectException {
        return super.getBoolean2(22);
    }

    /**
     * @return a flag indicating whether the project contains summary data only.
     *
     * @throws BusinessObjectException
     */
    public boolean getContainsSummaryDataOnly()
                throws BusinessObjectException {
        return super.getBoolean2(23);
    }

    /**
     * @return the status of the project; "WS_Open" when no status is set.
     *
     * @throws BusinessObjectException
     */
    public ProjectStatus getStatus()
                throws BusinessObjectException {
        // A null lookup result and the NULL constant both map to WS_Open. setStatus rejects NULL,
        // so the default only appears when the stored value itself looks up to null or NULL.
        com.pelsavia.integration.client.bo.enm.ProjectStatus ret = com.pelsavia.integration.client.bo.enm.ProjectStatus.getProjectStatus(super.getFieldStringValue(24));
        return ((ret == null) ||
                ret.equals(com.pelsavia.integration.client.bo.enm.ProjectStatus.NULL)) ? com.pelsavia.integration.client.bo.enm.ProjectStatus.getProjectStatus("WS_Open") :
               ret;
    }

    /**
     * @param value the status of the project. Must not be null.
     *
     * @throws BusinessObjectException
     */
    public void setStatus(ProjectStatus value)
                throws BusinessObjectException {
        // Null and the NULL constant are both rejected before getValue is called, so the stored
        // string always comes from a real status.
        if ((value == null) ||
            (value == com.pelsavia.integration.client.bo.enm.ProjectStatus.NULL))
            throw new InvalidValueException("Field \"Status\" in BaselineProject " +
                "may not be set to null.");
        super.setStringField(24, value.getValue());
    }

    /**
     * @return the default price/time units.
     *
     * @throws BusinessObjectException
     */
    public UnitType getDefaultPriceTimeUnits()
                throws BusinessObjectException {
        // No default is substituted here, unlike the other enum getters in this class. Whatever
        // getUnitType returns for the stored string is passed back unchanged.
        String sType = super.getFieldStringValue(25);
        com.pelsavia.integration.client.bo.enm.UnitType ret= com.pelsavia.integration.client.bo.enm.UnitType.getUnitType(sType);
        return ret;
    }

    /**
     * @param value the default Price/Time units value.
     *
     * @throws BusinessObjectException
     */
    public void setDefaultPriceTimeUnits(UnitType value)
                throws BusinessObjectException {
        // This is the only enum setter in this class that accepts null. Null is stored as a null
        // string.
        super.setStringField(25, value == null ? null : value.getValue());
    }

    /**
     * @return the current budget of this instance.
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getCurrentBudget()
                throws BusinessObjectException {
        return super.getCost2(26);
    }


    /**
     * @return the distributed current budget of this instance.
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getDistributedCurrentBudget()
                throws BusinessObjectException {
        return super.getCost2(27);
    }

    /**
     * @return the independent ETC total cost of this instance.
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getIndependentETCTotalCost()
                throws BusinessObjectException {
        return super.getCost2(28);
    }

    /**
     * @param value the independent ETC total cost of this instance.
     *
     * @throws BusinessObjectException
     */
    public void setIndependentETCTotalCost(com.pelsavia.common.value.Cost value)
                throws BusinessObjectException {
        // No check is made here. Null and negative costs are passed on as given.
        super.setCostField(28, value);
    }

    /**
     * @return the independent ETC labor units of this instance.
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getIndependentETCLaborUnits()
                throws BusinessObjectException {
        return super.getUnit(29);
    }


    /**
     * @param value the independent ETC labor units of this instance.
     *
     * @throws BusinessObjectException
     */
    public void setIndependentETCLaborUnits(com.pelsavia.common.value.Unit value)
                throws BusinessObjectException {
        // No check is made here. Null and negative units are passed on as given.
        super.setUnitField(29, value);
    }

    /**
     * @return the value of the original budget.
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getOriginalBudget()
                throws BusinessObjectException {
        return super.getCost2(30);
    }

    /**
     * @param value the value of the original budget. May not be negative.
     * @throws BusinessObjectException
     */
    public void setOriginalBudget(com.pelsavia.common.value.Cost value)
                throws BusinessObjectException {
        // Null is accepted. Only values below 0 are rejected, so 0 itself is allowed.
        if ((value != null) && (value.doubleValue() < 0))
            throw new InvalidValueException("Value for field \"OriginalBudget\" in BaselineProject " +
                "may not be set to less than 0.");
        super.setCostField(30, value);
    }

    /**
     * @return the value of the total benefit plan.
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getTotalBenefitPlan()
                throws BusinessObjectException {
        return super.getCost2(31);
    }

    /**
     * @return the value of the total benefit plan tally for this instance.
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getTotalBenefitPlanTally()
                throws BusinessObjectException {
        return super.getCost2(32);
    }

    /**
     * @return the total spending plan of this instance.
     * Read-Only field.
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getTotalSpendingPlan()
                throws BusinessObjectException {
        return super.getCost2(33);
    }

    /**
     * @return the total spending plan tally for this instance.
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getTotalSpendingPlanTally()
                throws BusinessObjectException {
        return super.getCost2(34);
    }

    /**
     * @return The Start Date of this project.
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.BeginDate getStartDate()
                throws BusinessObjectException {
        return super.getBeginDate(35);
    }

    /**
     * @return The Finish Date of this project.
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.EndDate getFinishDate()
                throws BusinessObjectException {
        return super.getEndDate2(36);
    }

    /**
     * @return the spread of this Project.
     *
     * @throws BusinessObjectException
     */
    public ProjectSpread getProjectSpread()
                throws BusinessObjectException {
        return (ProjectSpread) super.getBaseSpread(37);
    }

    /**
     * @return the anticipated finish date of this instance.
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.EndDate getAnticipatedFinishDate()
                throws BusinessObjectException {
        return super.getEndDate2(38);
    }


    /**
     * @param value the anticipated finish date of this instance.
     * @throws BusinessObjectException
     */
    public void setAnticipatedFinishDate(com.pelsavia.common.value.EndDate value)
                throws BusinessObjectException {
        super.setEndDateField(38, value);
    }

    /**
     * @return the anticipated start date of this instance.
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.BeginDate getAnticipatedStartDate()
                throws BusinessObjectException {
        return super.getBeginDate(39);
    }


    /**
     * @param value the anticipated start date of this instance.
     * @throws BusinessObjectException
     */
    public void setAnticipatedStartDate(com.pelsavia.common.value.BeginDate value)
                throws BusinessObjectException {
        super.setBeginDateField(39, value);
    }

    /**
     * @return the data date of this project.
     *
     * @throws BusinessObjectException
     */
    public Date getDataDate()
                throws BusinessObjectException {
        return super.getDate2(40);
    }

    /**
     * @param value the data date of this project.
     *
     * @throws BusinessObjectException
     */
    public void setDataDate(Date value)
                throws BusinessObjectException {
        super.setDateField(40, value);
    }

    /**
     * @return the planned start date of this project.
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.BeginDate getPlannedStartDate()
                throws BusinessObjectException {
        return super.getBeginDate(41);
    }


    /**
     * @param value the planned start date of this project.
     * Must not be null.
     * @throws BusinessObjectException
     */
    public void setPlannedStartDate(com.pelsavia.common.value.BeginDate value)
                throws BusinessObjectException {
        // Null is rejected here, though the other date setters in this class accept it.
        if (value == null)
            throw new InvalidValueException("Field \"PlannedStartDate\" in BaselineProject " +
                "may not be set to null.");
        super.setBeginDateField(41, value);
    }

    /**
     * @return the date by which this project must finish.
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.EndDate getMustFinishByDate()
                throws BusinessObjectException {
        return super.getEndDate2(42);
    }


    /**
     * @param value the date by which this project must finish.
     *
     * @throws BusinessObjectException
     */
    public void setMustFinishByDate(com.pelsavia.common.value.EndDate value)
                throws BusinessObjectException {
        super.setEndDateField(42, value);
    }

    /**
     * @return the project forecast start date.
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.BeginDate getProjectForecastStartDate()
                throws BusinessObjectException {
        return super.getBeginDate(43);
    }


    /**
     * @param value the project forecast start date.
     *
     * @throws BusinessObjectException
     */
    public void setProjectForecastStartDate(com.pelsavia.common.value.BeginDate value)
                throws BusinessObjectException {
        super.setBeginDateField(43, value);
    }

    /**
     * @return the forecast start date of this project.
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.BeginDate getForecastStartDate()
                throws BusinessObjectException {
        return super.getBeginDate(44);
    }

    /**
     * @return the forecast finish date of this project.
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.EndDate getForecastFinishDate()
                throws BusinessObjectException {
        return super.getEndDate2(45);
    }

    /**
     * @return the scheduled finish date of this project.
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.EndDate getScheduledFinishDate()
                throws BusinessObjectException {
        return super.getEndDate2(46);
    }

    /**
     * @param value the scheduled finish date of this project.
     *
     * @throws BusinessObjectException
     */
    public void setScheduledFinishDate(com.pelsavia.common.value.EndDate value)
                throws BusinessObjectException {
        super.setEndDateField(46, value);
    }

    /**
     * @return a flag indicating whether new Activity IDs are based on the selected activity.
     *
     * @throws BusinessObjectException
     */
    public boolean getActivityIdBasedOnSelectedActivity()
                throws BusinessObjectException {
        return super.getBoolean2(47);
    }

    /**
     * @param value a flag indicating whether new Activity IDs are based on the selected activity.
     *
     * @throws BusinessObjectException
     */
    public void setActivityIdBasedOnSelectedActivity(boolean value)
                throws BusinessObjectException {
        super.setBooleanField(47, value);
    }

    /**
     * @return User who added this baseline.
     *
     * @throws BusinessObjectException
     */
    public String getAddedBy()
                throws BusinessObjectException {
        return super.getFieldStringValue(48);
    }


    /**
     * @param value User who added this baseline. May not be longer than 32 characters.
     *
     * @throws BusinessObjectException
     */
    public void setAddedBy(String value)
                throws BusinessObjectException {
        // Null is accepted. A 33-character name is rejected and a 32-character one passes.
        if ((value != null) && (value.length() > 32))
            throw new InvalidValueException("Field \"AddedBy\" in BaselineProject " +
                "may not contain more than 32 characters.");
        super.setStringField(48, value);
    }

    /**
     * @return Date/Time when this baseline was added.
     *
     * @throws BusinessObjectException
     */
    public Date getDateAdded()
                throws BusinessObjectException {
        return super.getDate2(49);
    }


    /**
     * @param value Date/Time when this baseline was added.
     * Must not be null.
     * @throws BusinessObjectException
     */
    public void setDateAdded(Date value)
                throws BusinessObjectException {
        // Null is rejected, while setDataDate and setLastBaselineUpdateDate accept it.
        if (value == null)
            throw new InvalidValueException("Field \"DateAdded\" in BaselineProject " +
                "may not be set to null.");
        super.setDateField(49, value);
    }


    /**
     * @return the cost/quantity recalculate flag.
     *
     * @throws BusinessObjectException
     */
    public boolean getCostQuantityRecalculateFlag()
                throws BusinessObjectException {
        return super.getBoolean2(50);
    }


    /**
     * @param value the cost/quantity recalculate flag.
     *
     * @throws BusinessObjectException
     */
    public void setCostQuantityRecalculateFlag(boolean value)
                throws BusinessObjectException {
        super.setBooleanField(50, value);
    }

    /**
     * @return whether percent complete is linked with actuals.
     * @throws BusinessObjectException
     */
    public boolean getLinkPercentCompleteWithActual()
                throws BusinessObjectException {
        return super.getBoolean2(51);
    }


    /**
     * @param value whether percent complete is linked with actuals.
     *
     * @throws BusinessObjectException
     */
    public void setLinkPercentCompleteWithActual(boolean value)
                throws BusinessObjectException {
        super.setBooleanField(51, value);
    }


    /**
     * @return the leveling priority.
     * @throws BusinessObjectException
     */
    public int getLevelingPriority()
                throws BusinessObjectException {
        return getFieldIntValue(52);
    }


    /**
     * @param value the leveling priority of this project,
     * a number between 1 and 100.
     * @throws BusinessObjectException
     */
    public void setLevelingPriority(int value)
                throws BusinessObjectException {
        // Both bounds are inclusive: 1 and 100 pass, while 0 and 101 fail.
        if (value < 1)
            throw new InvalidValueException("Value for field \"LevelingPriority\" in BaselineProject " +
                "may not be set to less than 1.");
        if (value > 100)
            throw new InvalidValueException("Value for field \"LevelingPriority\" in BaselineProject " +
                "may not be set to greater than 100.");
        super.setIntField(52, value);
    }


    /**
     * @return the web site URL.
     *
     * @throws BusinessObjectException
     */
    public String getWebSiteURL()
                throws BusinessObjectException {
        return super.getFieldStringValue(53);
    }


    /**
     * @param value the web site URL. May not be longer than 200 characters.
     *
     * @throws BusinessObjectException
     */
    public void setWebSiteURL(String value)
                throws BusinessObjectException {
        // Null is accepted. Only lengths above 200 are rejected.
        if ((value != null) && (value.length() > 200))
            throw new InvalidValueException("Field \"WebSiteURL\" in BaselineProject " +
                "may not contain more than 200 characters.");
        super.setStringField(53, value);
    }

    /**
     * @return the default rate type of assignments; "COST_PER_QTY" when not set.
     *
     * @throws BusinessObjectException
     */
    public DefaultRateType getAssignmentDefaultRateType()
                throws BusinessObjectException {
        // This follows the same pattern as getStatus: a null lookup result or NULL becomes
        // COST_PER_QTY.
        String sType = super.getFieldStringValue(54);
        com.pelsavia.integration.client.bo.enm.DefaultRateType ret = com.pelsavia.integration.client.bo.enm.DefaultRateType.getDefaultRateType(sType);
        return ((ret == null) ||
                ret.equals(com.pelsavia.integration.client.bo.enm.DefaultRateType.NULL)) ? com.pelsavia.integration.client.bo.enm.DefaultRateType.getDefaultRateType("COST_PER_QTY") :
               ret;
    }

    /**
     * @param value the default rate type of assignments. Must not be null.
     *
     * @throws BusinessObjectException
     */
    public void setAssignmentDefaultRateType(DefaultRateType value)
                throws BusinessObjectException {
        // Null and NULL are rejected before getValue is called.
        if ((value == null) ||
            (value == com.pelsavia.integration.client.bo.enm.DefaultRateType.NULL))
            throw new InvalidValueException("Field \"AssignmentDefaultRateType\" in BaselineProject " +
                "may not be set to null.");
        super.setStringField(54, value.getValue());
    }

    /**
     * @return the RiskLevel of this instance; "3" when not set.
     *
     * @throws BusinessObjectException
     */
    public ProjectRiskLevel getRiskLevel()
                throws BusinessObjectException {
        // A null lookup result or NULL becomes the level looked up from "3".
        String sType = super.getFieldStringValue(55);
        com.pelsavia.integration.client.bo.enm.ProjectRiskLevel ret = com.pelsavia.integration.client.bo.enm.ProjectRiskLevel.getProjectRiskLevel(sType);
        return ((ret == null) ||
                ret.equals(com.pelsavia.integration.client.bo.enm.ProjectRiskLevel.NULL)) ? com.pelsavia.integration.client.bo.enm.ProjectRiskLevel.getProjectRiskLevel("3") :
               ret;
    }

    /**
     * @param value the RiskLevel of this instance. Must not be null.
     * @throws BusinessObjectException
     */
    public void setRiskLevel(ProjectRiskLevel value)
                throws BusinessObjectException {
        if ((value == null) ||
            (value == com.pelsavia.integration.client.bo.enm.ProjectRiskLevel.NULL))
            throw new InvalidValueException("Field \"RiskLevel\" in BaselineProject " +
                "may not be set to null.");
        super.setStringField(55, value.getValue());
    }


    /**
     * @return the StrategicPriority of this instance.
     * @throws BusinessObjectException
     */
    public int getStrategicPriority()
                throws BusinessObjectException {
        return getFieldIntValue(56);
    }


    /**
     * @param value the StrategicPriority of this instance, between 1 and 10000.
     * @throws BusinessObjectException
     */
    public void setStrategicPriority(int value)
                throws BusinessObjectException {
        // Both bounds are inclusive: 1 and 10000 pass, while 0 and 10001 fail.
        if (value < 1)
            throw new InvalidValueException("Value for field \"StrategicPriority\" in BaselineProject " +
                "may not be set to less than 1.");
        if (value > 10000)
            throw new InvalidValueException("Value for field \"StrategicPriority\" in BaselineProject " +
                "may not be set to greater than 10000.");
        super.setIntField(56, value);
    }


    /**
     * @return the WebSiteRootDirectory of this instance.
     *
     * @throws BusinessObjectException
     */
    public String getWebSiteRootDirectory()
                throws BusinessObjectException {
        return super.getFieldStringValue(57);
    }


    /**
     * @param value the WebSiteRootDirectory of this instance. May not be longer than 120 characters.
     *
     * @throws BusinessObjectException
     */
    public void setWebSiteRootDirectory(String value)
                throws BusinessObjectException {
        // Null is accepted. Only lengths above 120 are rejected.
        if ((value != null) && (value.length() > 120))
            throw new InvalidValueException("Field \"WebSiteRootDirectory\" in BaselineProject " +
                "may not contain more than 120 characters.");
        super.setStringField(57, value);
    }


    /**
     * @return the last date on which the summarizer was run.
     *
     * @throws BusinessObjectException
     */
    public Date getLastSummarizedDate()
                throws BusinessObjectException {
        return super.getDate2(58);
    }

    /**
     * @return the data date used for summary data.
     *
     * @throws BusinessObjectException
     */
    public Date getSummarizedDataDate()
                throws BusinessObjectException {
        return super.getDate2(59);
    }

    /**
     * @return whether summarization is enabled for this instance.
     *
     * @throws BusinessObjectException
     */
    public boolean getEnableSummarization()
                throws BusinessObjectException {
        return super.getBoolean2(60);
    }

    /**
     * @param value whether summarization is enabled for this instance.
     *
     * @throws BusinessObjectException
     */
    public void setEnableSummarization(boolean value)
                throws BusinessObjectException {
        super.setBooleanField(60, value);
    }

    /**
     * @return whether the baseline project has been checked out.
     *
     * @throws BusinessObjectException
     */
    public boolean getCheckOutStatus()
                throws BusinessObjectException {
        return super.getBoolean2(61);
    }

    /**
     * @return the date and time the baseline project was checked out.
     *
     * @throws BusinessObjectException
     */
    public Date getCheckOutDate()
                throws BusinessObjectException {
        return super.getDate2(62);
    }

    /**
     * @return ObjectId of user who checked out the baseline project.
     *
     * @throws BusinessObjectException
     */
    public ObjectId getCheckOutUserObjectId()
                throws BusinessObjectException {
        return super.getObjectId4(63);
    }

    /**
     * @return the ActivityDefaultDurationType of this instance; "DT_FixedRate" when not set.
     *
     * @throws BusinessObjectException
     */
    public DurationType getActivityDefaultDurationType()
                throws BusinessObjectException {
        // A null lookup result or NULL becomes DT_FixedRate.
        String sType = super.getFieldStringValue(64);
        com.pelsavia.integration.client.bo.enm.DurationType ret = com.pelsavia.integration.client.bo.enm.DurationType.getDurationType(sType);
        return ((ret == null) ||
                ret.equals(com.pelsavia.integration.client.bo.enm.DurationType.NULL)) ? com.pelsavia.integration.client.bo.enm.DurationType.getDurationType("DT_FixedRate") :
               ret;
    }


    /**
     * @param value the ActivityDefaultDurationType value. Must not be null.
     * @throws BusinessObjectException
     */
    public void setActivityDefaultDurationType(DurationType value)
                throws BusinessObjectException {
        if ((value == null) ||
            (value == com.pelsavia.integration.client.bo.enm.DurationType.NULL))
            throw new InvalidValueException("Field \"ActivityDefaultDurationType\" in BaselineProject " +
                "may not be set to null.");
        super.setStringField(64, value.getValue());
    }

    /**
     * @return the ActivityDefaultPercentCompleteType of this instance; "CP_Drtn" when not set.
     *
     * @throws BusinessObjectException
     */
    public PercentCompleteType getActivityDefaultPercentCompleteType()
                throws BusinessObjectException {
        // A null lookup result or NULL becomes CP_Drtn.
        String sType = super.getFieldStringValue(65);
        com.pelsavia.integration.client.bo.enm.PercentCompleteType ret = com.pelsavia.integration.client.bo.enm.PercentCompleteType.getPercentCompleteType(sType);
        return ((ret == null) ||
                ret.equals(com.pelsavia.integration.client.bo.enm.PercentCompleteType.NULL)) ? com.pelsavia.integration.client.bo.enm.PercentCompleteType.getPercentCompleteType("CP_Drtn") :
               ret;
    }


    /**
     * @param value the ActivityDefaultPercentCompleteType value. Must not be null.
     * @throws BusinessObjectException
     */
    public void setActivityDefaultPercentCompleteType(PercentCompleteType value)
                throws BusinessObjectException {
        if ((value == null) ||
            (value == com.pelsavia.integration.client.bo.enm.PercentCompleteType.NULL))
            throw new InvalidValueException("Field \"ActivityDefaultPercentCompleteType\" in BaselineProject " +
                "may not be set to null.");
        super.setStringField(65, value.getValue());
    }


    /**
     * @return the ActivityDefaultActivityType of this instance; "TT_Task" when not set.
     *
     * @throws BusinessObjectException
     */
    public ActivityType getActivityDefaultActivityType()
                throws BusinessObjectException {
        // A null lookup result or NULL becomes TT_Task.
        com.pelsavia.integration.client.bo.enm.ActivityType ret = com.pelsavia.integration.client.bo.enm.ActivityType.getActivityType(super.getFieldStringValue(66));
        return ((ret == null) ||
                ret.equals(com.pelsavia.integration.client.bo.enm.ActivityType.NULL)) ? com.pelsavia.integration.client.bo.enm.ActivityType.getActivityType("TT_Task") :
               ret;
    }

    /**
     * @param value the ActivityDefaultActivityType value. Must not be null.
     * @throws BusinessObjectException
     */
    public void setActivityDefaultActivityType(ActivityType value)
                throws BusinessObjectException {
        if ((value == null) ||
            (value == com.pelsavia.integration.client.bo.enm.ActivityType.NULL))
            throw new InvalidValueException("Field \"ActivityDefaultActivityType\" in BaselineProject " +
                "may not be set to null.");
        super.setStringField(66, value.getValue());
    }


    /**
     * @return the prefix of the Activity IDs
     *
     * @throws BusinessObjectException
     */
    public String getActivityIdPrefix()
                throws BusinessObjectException {
        return super.getFieldStringValue(67);
    }

    /**
     * @param value the prefix of the Activity IDs. May not be longer than 20 characters.
     *
     * @throws BusinessObjectException
     */
    public void setActivityIdPrefix(String value)
                throws BusinessObjectException {
        if ((value != null) && (value.length() > 20))
            throw new InvalidValueException("Field \"ActivityIdPrefix\" in BaselineProject " +
                "may not contain more than 20 characters.");
        super.setStringField(67, value);
    }

    /**
     * @return the suffix of the Activity IDs
     *
     * @throws BusinessObjectException
     */
    public int getActivityIdSuffix()
                throws BusinessObjectException {
        return super.getFieldIntValue(68);
    }

    /**
     * @param value the suffix of the Activity IDs
     *
     * @throws BusinessObjectException
     */
    public void setActivityIdSuffix(int value)
                throws BusinessObjectException {
        // No check is made here. Any int is stored.
        super.setIntField(68, value);
    }

    /**
     * @return the increment between Activity ID suffixes.
     *
     * @throws BusinessObjectException
     */
    public int getActivityIdIncrement()
                throws BusinessObjectException {
        return super.getFieldIntValue(69);
    }

    /**
     * @param value the increment between Activity ID suffixes.
     *
     * @throws BusinessObjectException
     */
    public void setActivityIdIncrement(int value)
                throws BusinessObjectException {
        // No check is made here. Any int, including 0 or a negative value, is stored.
        super.setIntField(69, value);
    }

    /**
     * @return the value indicating whether a resource can be assigned to the same activity more than once.
     *
     * @throws BusinessObjectException
     */
    public boolean getResourceCanBeAssignedToSameActivityMoreThanOnce()
                throws BusinessObjectException {
        return super.getBoolean2(70);
    }


    /**
     * @param value indicating whether a resource can be assigned to the same activity more than once.
     *
     * @throws BusinessObjectException
     */
    public void setResourceCanBeAssignedToSameActivityMoreThanOnce(boolean value)
                throws BusinessObjectException {
        super.setBooleanField(70, value);
    }


    /**
     * @return the value indicating whether primary resources can mark activities as completed.
     *
     * @throws BusinessObjectException
     */
    public boolean getPrimaryResourcesCanMarkActivitiesAsCompleted()
                throws BusinessObjectException {
        return super.getBoolean2(71);
    }


    /**
     * @param value indicating whether primary resources can mark activities as completed.
     *
     * @throws BusinessObjectException
     */
    public void setPrimaryResourcesCanMarkActivitiesAsCompleted(boolean value)
                throws BusinessObjectException {
        super.setBooleanField(71, value);
    }


    /**
     * @return the value indicating whether resources can assign themselves to activities.
     *
     * @throws BusinessObjectException
     */
    public boolean getResourcesCanAssignThemselvesToActivities()
                throws BusinessObjectException {
        return super.getBoolean2(72);
    }


    /**
     * @param value indicating whether resources can assign themselves to activities.
     *
     * @throws BusinessObjectException
     */
    public void setResourcesCanAssignThemselvesToActivities(boolean value)
                throws BusinessObjectException {
        super.setBooleanField(72, value);
    }


    /**
     * @return the value indicating whether resources can edit assignment percent complete.
     *
     * @throws BusinessObjectException
     */
    public boolean getResourcesCanEditAssignmentPercentComplete()
                throws BusinessObjectException {
        return super.getBoolean2(73);
    }


    /**
     * @param value indicating whether resources can edit assignment percent complete.
     *
     * @throws BusinessObjectException
     */
    public void setResourcesCanEditAssignmentPercentComplete(boolean value)
                throws BusinessObjectException {
        super.setBooleanField(73, value);
    }


    /**
     * @return the annual discount rate, or 0 if not set.
     *
     * @throws BusinessObjectException
     */
    public double getAnnualDiscountRate()
                throws BusinessObjectException {
        // An unset field reads as 0, which cannot be told apart from a stored rate of 0.
        FormattedDouble o = super.getFormattedDouble(74);
        return (o == null) ? 0 : o.doubleValue();
    }

    /**
     * @param value the annual discount rate, between 0 and 100.
     *
     * @throws BusinessObjectException
     */
    public void setAnnualDiscountRate(double value)
                throws BusinessObjectException {
        // Both bounds are inclusive, so 0 and 100 are accepted. The value is wrapped in a new
        // FormattedDouble for storage.
        if (value < 0)
            throw new InvalidValueException("Value for field \"AnnualDiscountRate\" in BaselineProject " +
                "may not be set to less than 0.");
        if (value > 100)
            throw new InvalidValueException("Value for field \"AnnualDiscountRate\" in BaselineProject " +
                "may not be set to greater than 100.");
        super.setFormattedDoubleField(74, new FormattedDouble(value));
    }

    /**
     * @return the discount application period; "Month" when not set.
     *
     * @throws BusinessObjectException
     */
    public DiscountApplicationPeriod getDiscountApplicationPeriod()
                throws BusinessObjectException {
        // A null lookup result or NULL becomes Month.
        com.pelsavia.integration.client.bo.enm.DiscountApplicationPeriod ret = com.pelsavia.integration.client.bo.enm.DiscountApplicationPeriod.getDiscountApplicationPeriod(super.getFieldStringValue(75));
        return ((ret == null) ||
                ret.equals(com.pelsavia.integration.client.bo.enm.DiscountApplicationPeriod.NULL)) ? com.pelsavia.integration.client.bo.enm.DiscountApplicationPeriod.getDiscountApplicationPeriod("Month") :
               ret;
    }

    /**
     * @param value the discount application period. Must not be null.
     *
     * @throws BusinessObjectException
     */
    public void setDiscountApplicationPeriod(DiscountApplicationPeriod value)
                throws BusinessObjectException {
        if ((value == null) ||
            (value ==
             com.pelsavia.integration.client.bo.enm.DiscountApplicationPeriod.NULL))
            throw new InvalidValueException("Field \"DiscountApplicationPeriod\" in BaselineProject " +
                "may not be set to null.");
        super.setStringField(75, value.getValue());
    }

    /**
     * @return the WBS level to summarize to.
     *
     * @throws BusinessObjectException
     */
    public int getSummarizeToWBSLevel()
                throws BusinessObjectException {
        return super.getFieldIntValue(76);
    }

    /**
     * @return the WBS code separator.
     *
     * @throws BusinessObjectException
     */
    public String getWBSCodeSeparator()
                throws BusinessObjectException {
        return super.getFieldStringValue(77);
    }


    /**
     * @param value the WBS code separator. Must not be null or longer than 2 characters.
     *
     * @throws BusinessObjectException
     */
    public void setWBSCodeSeparator(String value)
                throws BusinessObjectException {
        // Null is rejected, but an empty string passes because there is no blank check here. "."
        // and "--" are accepted, and "---" is rejected.
        if (value == null)
            throw new InvalidValueException("Field \"WBSCodeSeparator\" in BaselineProject " +
                "may not be set to null.");
        if (value.length() > 2)
            throw new InvalidValueException("Field \"WBSCodeSeparator\" in BaselineProject " +
                "may not contain more than 2 characters.");
        super.setStringField(77, value);
    }

    /**
     * @return the start month of the fiscal year.
     *
     * @throws BusinessObjectException
     */
    public int getFiscalYearStartMonth()
                throws BusinessObjectException {
        return super.getFieldIntValue(78);
    }

    /**
     * @param value the start month of the fiscal year.
     *
     * @throws BusinessObjectException
     */
    public void setFiscalYearStartMonth(int value)
                throws BusinessObjectException {
        // No range check is made here. Any int is passed on as given.
        super.setIntField(78, value);
    }


    /**
     * @return the float limit of critical activities.
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Duration getCriticalActivityFloatLimit()
                throws BusinessObjectException {
        return super.getDuration(79);
    }


    /**
     * @param value the float limit of critical activities. May not be negative.
     *
     * @throws BusinessObjectException
     */
    public void setCriticalActivityFloatLimit(com.pelsavia.common.value.Duration value)
                throws BusinessObjectException {
        // Null is accepted. Only values below 0 are rejected, so a zero limit is allowed.
        if ((value != null) && (value.doubleValue() < 0))
            throw new InvalidValueException("Value for field \"CriticalActivityFloatLimit\" in BaselineProject " +
                "may not be set to less than 0.");
        super.setDurationField(79, value);
    }

    /**
     * @return the critical activity path type of the project; "CT_TotFloat" when not set.
     *
     * @throws BusinessObjectException
     */
    public CriticalActivityPathType getCriticalActivityPathType()
                throws BusinessObjectException {
        // A null lookup result or NULL becomes CT_TotFloat.
        com.pelsavia.integration.client.bo.enm.CriticalActivityPathType ret = com.pelsavia.integration.client.bo.enm.CriticalActivityPathType.getCriticalActivityPathType(super.getFieldStringValue(80));
        return ((ret == null) ||
                ret.equals(com.pelsavia.integration.client.bo.enm.CriticalActivityPathType.NULL)) ? com.pelsavia.integration.client.bo.enm.CriticalActivityPathType.getCriticalActivityPathType("CT_TotFloat") :
               ret;
    }

    /**
     * @param value the critical activity path type of the project. Must not be null.
     *
     * @throws BusinessObjectException
     */
    public void setCriticalActivityPathType(CriticalActivityPathType value)
                throws BusinessObjectException {
        if ((value == null) ||
            (value ==
             com.pelsavia.integration.client.bo.enm.CriticalActivityPathType.NULL))
            throw new InvalidValueException("Field \"CriticalActivityPathType\" in BaselineProject " +
                "may not be set to null.");
        super.setStringField(80, value.getValue());
    }

    /**
     * @return the boolean indicating if activity percent complete should
     * be based on activity steps.
     *
     * @throws BusinessObjectException
     */
    public boolean getActivityPercentCompleteBasedOnActivitySteps()
                throws BusinessObjectException {
        return super.getBoolean2(81);
    }

    /**
     * @param value the boolean indicating if activity percent complete should
     * be based on activity steps.
     *
     * @throws BusinessObjectException
     */
    public void setActivityPercentCompleteBasedOnActivitySteps(boolean value)
                throws BusinessObjectException {
        super.setBooleanField(81, value);
    }

    /**
     * @return the default price per unit for activities.
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getActivityDefaultPricePerUnit()
                throws BusinessObjectException {
        return super.getCost2(82);
    }


    /**
     * @param value the default price per unit for activities. May not be negative.
     *
     * @throws BusinessObjectException
     */
    public void setActivityDefaultPricePerUnit(com.pelsavia.common.value.Cost value)
                throws BusinessObjectException {
        // Null is accepted. Only values below 0 are rejected.
        if ((value != null) && (value.doubleValue() < 0))
            throw new InvalidValueException("Value for field \"ActivityDefaultPricePerUnit\" in BaselineProject " +
                "may not be set to less than 0.");
        super.setCostField(82, value);
    }

    /**
     * @return whether actual is added to remaining.
     *
     * @throws BusinessObjectException
     */
    public boolean getAddActualToRemaining()
                throws BusinessObjectException {
        return super.getBoolean2(83);
    }

    /**
     * @param value whether actual is added to remaining.
     *
     * @throws BusinessObjectException
     */
    public void setAddActualToRemaining(boolean value)
                throws BusinessObjectException {
        super.setBooleanField(83, value);
    }


    /**
     * @return whether actual is linked to actual this period.
     *
     * @throws BusinessObjectException
     */
    public boolean getLinkActualToActualThisPeriod()
                throws BusinessObjectException {
        return super.getBoolean2(84);
    }


    /**
     * @param value whether actual is linked to actual this period.
     *
     * @throws BusinessObjectException
     */
    public void setLinkActualToActualThisPeriod(boolean value)
                throws BusinessObjectException {
        super.setBooleanField(84, value);
    }

    /**
     * @return the current variance of the project.
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getCurrentVariance()
                throws BusinessObjectException {
        return super.getCost2(85);
    }

    /**
     * @return the UndistributedCurrentVariance
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getUndistributedCurrentVariance()
                throws BusinessObjectException {
        return super.getCost2(86);
    }

    /**
     * @return the UnallocatedBudget
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getUnallocatedBudget()
                throws BusinessObjectException {
        return super.getCost2(87);
    }

    /**
     * @return the ProposedBudget
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getProposedBudget()
                throws BusinessObjectException {
        return super.getCost2(88);
    }


    /**
     * @return the ObjectId of the owner resource of the project.
     * @throws BusinessObjectException
     */
    public ObjectId getOwnerResourceObjectId()
                throws BusinessObjectException {
        return super.getObjectId4(89);
    }


    /**
     * @param value the ObjectId of the owner resource of the project.
     * @throws BusinessObjectException
     */
    public void setOwnerResourceObjectId(ObjectId value)
                throws BusinessObjectException {
        super.setObjectIdField(89, value);
    }

    /**
     * @return whether planned and at completion values are linked.
     *
     * @throws BusinessObjectException
     */
    public boolean getLinkPlannedAndAtCompletionFlag()
                throws BusinessObjectException {
        return super.getBoolean2(90);
    }


    /**
     * @param value whether planned and at completion values are linked.
     *
     * @throws BusinessObjectException
     */
    public void setLinkPlannedAndAtCompletionFlag(boolean value)
                throws BusinessObjectException {
        super.setBooleanField(90, value);
    }

    /**
     * @return the reset planned to remaining flag.
     *
     * @throws BusinessObjectException
     */
    public boolean getResetPlannedToRemainingFlag()
                throws BusinessObjectException {
        return super.getBoolean2(91);
    }


    /**
     * @param value the reset planned to remaining flag.
     *
     * @throws BusinessObjectException
     */
    public void setResetPlannedToRemainingFlag(boolean value)
                throws BusinessObjectException {
        super.setBooleanField(91, value);
    }


    /**
     * @return the assignment default driving flag of this project.
     *
     * @throws BusinessObjectException
     */
    public boolean getAssignmentDefaultDrivingFlag()
                throws BusinessObjectException {
        return super.getBoolean2(92);
    }


    /**
     * @param value the assignment default driving flag of this project.
     * @throws BusinessObjectException
     */
    public void setAssignmentDefaultDrivingFlag(boolean value)
                throws BusinessObjectException {
        super.setBooleanField(92, value);
    }

    /**
     * @return the ObjectId of the Last Financial Period used in this project.
     *
     * @throws BusinessObjectException
     */
    public ObjectId getLastFinancialPeriodObjectId()
                throws BusinessObjectException {
        return super.getObjectId4(95);
    }


    /**
     * @param value the ObjectId of the Last Financial Period used in this project.
     *
     * @throws BusinessObjectException
     */
    public void setLastFinancialPeriodObjectId(ObjectId value)
                throws BusinessObjectException {
        super.setObjectIdField(95, value);
    }


    /**
     * @return the creation date of the project.
     *
     * @throws BusinessObjectException
     */
    public Date getCreateDate()
                throws BusinessObjectException {
        return super.getDate2(96);
    }

    /**
     * @return the date when the project was last updated
     *
     * @throws BusinessObjectException
     */
    public Date getLastUpdateDate()
                throws BusinessObjectException {
        return super.getDate2(97);
    }

    /**
     * @return the user who created the project
     *
     * @throws BusinessObjectException
     */
    public String getCreateUser()
                throws BusinessObjectException {
        return super.getFieldStringValue(98);
    }

    /**
     * @return the user who made the last update of the project
     *
     * @throws BusinessObjectException
     */
    public String getLastUpdateUser()
                throws BusinessObjectException {
        return super.getFieldStringValue(99);
    }

    /**
     * @return the date when the baseline was last updated
     *
     * @throws BusinessObjectException
     */
    public Date getLastBaselineUpdateDate()
                throws BusinessObjectException {
        return super.getDate2(100);
    }

    /**
     * @param value the date when the baseline was last updated
     *
     * @throws BusinessObjectException
     */
    public void setLastBaselineUpdateDate(Date value)
                throws BusinessObjectException {
        super.setDateField(100, value);
    }


    /**
     * @return whether the project has future bucket data.
     *
     * @throws BusinessObjectException
     */
    public boolean getHasFutureBucketData()
                throws BusinessObjectException {
        return super.getBoolean2(101);
    }

    /**
     * @return the SummaryAccountingVarianceByCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryAccountingVarianceByCost()
                throws BusinessObjectException {
        return super.getCost2(102);
    }

    /**
     * @return the SummaryAccountingVarianceByLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getSummaryAccountingVarianceByLaborUnits()
                throws BusinessObjectException {
        return super.getUnit(103);
    }

    /**
     * @return the SummaryActivityCount
     *
     * @throws BusinessObjectException
     */
    public int getSummaryActivityCount()
                throws BusinessObjectException {
        return super.getFieldIntValue(104);
    }

    /**
     * @return the SummaryActualDuration
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Duration getSummaryActualDuration()
                throws BusinessObjectException {
        return super.getDuration(105);
    }

    /**
     * @return the SummaryActualExpenseCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryActualExpenseCost()
                throws BusinessObjectException {
        return super.getCost2(106);
    }

    /**
     * @return the SummaryActualFinishDate
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.EndDate getSummaryActualFinishDate()
                throws BusinessObjectException {
        return super.getEndDate2(107);
    }

    /**
     * @return the SummaryActualLaborCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryActualLaborCost()
                throws BusinessObjectException {
        return super.getCost2(108);
    }

    /**
     * @return the SummaryActualLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getSummaryActualLaborUnits()
                throws BusinessObjectException {
        return super.getUnit(109);
    }

    /**
     * @return the SummaryActualMaterialCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryActualMaterialCost()
                throws BusinessObjectException {
        return super.getCost2(110);
    }

    /**
     * @return the SummaryActualNonLaborCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryActualNonLaborCost()
                throws BusinessObjectException {
        return super.getCost2(111);
    }

    /**
     * @return the SummaryActualNonLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getSummaryActualNonLaborUnits()
                throws BusinessObjectException {
        return super.getUnit(112);
    }

    /**
     * @return the SummaryActualStartDate
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.BeginDate getSummaryActualStartDate()
                throws BusinessObjectException {
        return super.getBeginDate(113);
    }

    /**
     * @return the SummaryActualThisPeriodCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryActualThisPeriodCost()
                throws BusinessObjectException {
        return super.getCost2(114);
    }

    /**
     * @return the SummaryActualThisPeriodLaborCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryActualThisPeriodLaborCost()
                throws BusinessObjectException {
        return super.getCost2(115);
    }

    /**
     * @return the SummaryActualThisPeriodLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getSummaryActualThisPeriodLaborUnits()
                throws BusinessObjectException {
        return super.getUnit(116);
    }

    /**
     * @return the SummaryActualThisPeriodMaterialCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryActualThisPeriodMaterialCost()
                throws BusinessObjectException {
        return super.getCost2(117);
    }

    /**
     * @return the SummaryActualThisPeriodNonLaborCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryActualThisPeriodNonLaborCost()
                throws BusinessObjectException {
        return super.getCost2(118);
    }

    /**
     * @return the SummaryActualThisPeriodNonLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getSummaryActualThisPeriodNonLaborUnits()
                throws BusinessObjectException {
        return super.getUnit(119);
    }

    /**
     * @return the SummaryActualTotalCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryActualTotalCost()
                throws BusinessObjectException {
        return super.getCost2(120);
    }

    /**
     * @return the SummaryActualValueByCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryActualValueByCost()
                throws BusinessObjectException {
        return super.getCost2(121);
    }

    /**
     * @return the SummaryActualValueByLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getSummaryActualValueByLaborUnits()
                throws BusinessObjectException {
        return super.getUnit(122);
    }

    /**
     * @return the SummaryAtCompletionDuration
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Duration getSummaryAtCompletionDuration()
                throws BusinessObjectException {
        return super.getDuration(123);
    }

    /**
     * @return the SummaryAtCompletionExpenseCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryAtCompletionExpenseCost()
                throws BusinessObjectException {
        return super.getCost2(124);
    }

    /**
     * @return the SummaryAtCompletionLaborCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryAtCompletionLaborCost()
                throws BusinessObjectException {
        return super.getCost2(125);
    }

    /**
     * @return the SummaryAtCompletionLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getSummaryAtCompletionLaborUnits()
                throws BusinessObjectException {
        return super.getUnit(126);
    }

    /**
     * @return the SummaryAtCompletionMaterialCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryAtCompletionMaterialCost()
                throws BusinessObjectException {
        return super.getCost2(127);
    }

    /**
     * @return the SummaryAtCompletionNonLaborCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryAtCompletionNonLaborCost()
                throws BusinessObjectException {
        return super.getCost2(128);
    }

    /**
     * @return the SummaryAtCompletionNonLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getSummaryAtCompletionNonLaborUnits()
                throws BusinessObjectException {
        return super.getUnit(129);
    }

    /**
     * @return the SummaryAtCompletionTotalCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryAtCompletionTotalCost()
                throws BusinessObjectException {
        return super.getCost2(130);
    }

    /**
     * @return the SummaryAtCompletionTotalCostVariance
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryAtCompletionTotalCostVariance()
                throws BusinessObjectException {
        return super.getCost2(131);
    }

    /**
     * @return the SummaryBaselineCompletedActivityCount
     *
     * @throws BusinessObjectException
     */
    public int getSummaryBaselineCompletedActivityCount()
                throws BusinessObjectException {
        return super.getFieldIntValue(132);
    }

    /**
     * @return the SummaryBaselineDuration
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Duration getSummaryBaselineDuration()
                throws BusinessObjectException {
        return super.getDuration(133);
    }

    /**
     * @return the SummaryBaselineExpenseCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryBaselineExpenseCost()
                throws BusinessObjectException {
        return super.getCost2(134);
    }

    /**
     * @return the SummaryBaselineFinishDate
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.EndDate getSummaryBaselineFinishDate()
                throws BusinessObjectException {
        return super.getEndDate2(135);
    }

    /**
     * @return the SummaryBaselineInProgressActivityCount
     *
     * @throws BusinessObjectException
     */
    public int getSummaryBaselineInProgressActivityCount()
                throws BusinessObjectException {
        return super.getFieldIntValue(136);
    }

    /**
     * @return the SummaryBaselineLaborCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryBaselineLaborCost()
                throws BusinessObjectException {
        return super.getCost2(137);
    }

    /**
     * @return the SummaryBaselineLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getSummaryBaselineLaborUnits()
                throws BusinessObjectException {
        return super.getUnit(138);
    }

    /**
     * @return the SummaryBaselineMaterialCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryBaselineMaterialCost()
                throws BusinessObjectException {
        return super.getCost2(139);
    }

    /**
     * @return the SummaryBaselineNonLaborCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryBaselineNonLaborCost()
                throws BusinessObjectException {
        return super.getCost2(140);
    }

    /**
     * @return the SummaryBaselineNonLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getSummaryBaselineNonLaborUnits()
                throws BusinessObjectException {
        return super.getUnit(141);
    }

    /**
     * @return the SummaryBaselineNotStartedActivityCount
     *
     * @throws BusinessObjectException
     */
    public int getSummaryBaselineNotStartedActivityCount()
                throws BusinessObjectException {
        return super.getFieldIntValue(142);
    }

    /**
     * @return the SummaryBaselineStartDate
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.BeginDate getSummaryBaselineStartDate()
                throws BusinessObjectException {
        return super.getBeginDate(143);
    }

    /**
     * @return the SummaryBaselineTotalCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryBaselineTotalCost()
                throws BusinessObjectException {
        return super.getCost2(144);
    }

    /**
     * @return the SummaryBudgetAtCompletionByCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryBudgetAtCompletionByCost()
                throws BusinessObjectException {
        return super.getCost2(145);
    }

    /**
     * @return the SummaryBudgetAtCompletionByLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getSummaryBudgetAtCompletionByLaborUnits()
                throws BusinessObjectException {
        return super.getUnit(146);
    }

    /**
     * @return the SummaryCompletedActivityCount
     *
     * @throws BusinessObjectException
     */
    public int getSummaryCompletedActivityCount()
                throws BusinessObjectException {
        return super.getFieldIntValue(147);
    }

    /**
     * @return the SummaryCostPercentComplete
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Percent getSummaryCostPercentComplete()
                throws BusinessObjectException {
        return super.getPercent(148);
    }

    /**
     * @return the SummaryCostPercentOfPlanned
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Percent getSummaryCostPercentOfPlanned()
                throws BusinessObjectException {
        return super.getPercent(149);
    }

    /**
     * @return the SummaryCostPerformanceIndexByCost, or 0 if not set
     *
     * @throws BusinessObjectException
     */
    public double getSummaryCostPerformanceIndexByCost()
                throws BusinessObjectException {
        FormattedDouble o = super.getFormattedDouble(150);
        return (o == null) ? 0 : o.doubleValue();
    }

    /**
     * @return the SummaryCostPerformanceIndexByLaborUnits, or 0 if not set
     *
     * @throws BusinessObjectException
     */
    public double getSummaryCostPerformanceIndexByLaborUnits()
                throws BusinessObjectException {
        FormattedDouble o = super.getFormattedDouble(151);
        return (o == null) ? 0 : o.doubleValue();
    }

    /**
     * @return the SummaryCostVarianceByCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryCostVarianceByCost()
                throws BusinessObjectException {
        return super.getCost2(152);
    }

    /**
     * @return the SummaryCostVarianceByLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getSummaryCostVarianceByLaborUnits()
                throws BusinessObjectException {
        return super.getUnit(153);
    }

    /**
     * @return the SummaryCostVarianceIndex, or 0 if not set
     *
     * @throws BusinessObjectException
     */
    public double getSummaryCostVarianceIndex()
                throws BusinessObjectException {
        FormattedDouble o = super.getFormattedDouble(154);
        return (o == null) ? 0 : o.doubleValue();
    }

    /**
     * @return the SummaryCostVarianceIndexByLaborUnits, or 0 if not set
     *
     * @throws BusinessObjectException
     */
    public double getSummaryCostVarianceIndexByLaborUnits()
                throws BusinessObjectException {
        FormattedDouble o = super.getFormattedDouble(155);
        return (o == null) ? 0 : o.doubleValue();
    }

    /**
     * @return the SummaryCostVarianceIndexByCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Percent getSummaryCostVarianceIndexByCost()
                throws BusinessObjectException {
        return super.getPercent(156);
    }

    /**
     * @return the SummaryDurationPercentComplete
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Percent getSummaryDurationPercentComplete()
                throws BusinessObjectException {
        return super.getPercent(157);
    }

    /**
     * @return the SummaryDurationPercentOfPlanned
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Percent getSummaryDurationPercentOfPlanned()
                throws BusinessObjectException {
        return super.getPercent(158);
    }

    /**
     * @return the SummaryDurationVariance
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Duration getSummaryDurationVariance()
                throws BusinessObjectException {
        return super.getDuration(159);
    }

    /**
     * @return the SummaryEarnedValueByCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryEarnedValueByCost()
                throws BusinessObjectException {
        return super.getCost2(160);
    }

    /**
     * @return the SummaryEarnedValueByLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getSummaryEarnedValueByLaborUnits()
                throws BusinessObjectException {
        return super.getUnit(161);
    }

    /**
     * @return the SummaryEstimateAtCompletionByCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryEstimateAtCompletionByCost()
                throws BusinessObjectException {
        return super.getCost2(162);
    }

    /**
     * @return the SummaryEstimateAtCompletionByLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getSummaryEstimateAtCompletionByLaborUnits()
                throws BusinessObjectException {
        return super.getUnit(163);
    }

    /**
     * @return the SummaryEstimateAtCompletionHighPercentByLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Percent getSummaryEstimateAtCompletionHighPercentByLaborUnits()
                throws BusinessObjectException {
        return super.getPercent(164);
    }

    /**
     * @return the SummaryEstimateAtCompletionLowPercentByLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Percent getSummaryEstimateAtCompletionLowPercentByLaborUnits()
                throws BusinessObjectException {
        return super.getPercent(165);
    }

    /**
     * @return the SummaryEstimateToCompleteByCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryEstimateToCompleteByCost()
                throws BusinessObjectException {
        return super.getCost2(166);
    }

    /**
     * @return the SummaryEstimateToCompleteByLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getSummaryEstimateToCompleteByLaborUnits()
                throws BusinessObjectException {
        return super.getUnit(167);
    }

    /**
     * @return the SummaryExpenseCostPercentComplete
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Percent getSummaryExpenseCostPercentComplete()
                throws BusinessObjectException {
        return super.getPercent(168);
    }

    /**
     * @return the SummaryExpenseCostVariance
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryExpenseCostVariance()
                throws BusinessObjectException {
        return super.getCost2(169);
    }

    /**
     * @return the SummaryFinishDateVariance
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Duration getSummaryFinishDateVariance()
                throws BusinessObjectException {
        return super.getDuration(170);
    }

    /**
     * @return the SummaryInProgressActivityCount
     *
     * @throws BusinessObjectException
     */
    public int getSummaryInProgressActivityCount()
                throws BusinessObjectException {
        return super.getFieldIntValue(171);
    }

    /**
     * @return the SummaryLaborCostPercentComplete
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Percent getSummaryLaborCostPercentComplete()
                throws BusinessObjectException {
        return super.getPercent(172);
    }

    /**
     * @return the SummaryLaborCostVariance
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryLaborCostVariance()
                throws BusinessObjectException {
        return super.getCost2(173);
    }

    /**
     * @return the SummaryLaborUnitsPercentComplete
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Percent getSummaryLaborUnitsPercentComplete()
                throws BusinessObjectException {
        return super.getPercent(174);
    }

    /**
     * @return the SummaryLaborUnitsVariance
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getSummaryLaborUnitsVariance()
                throws BusinessObjectException {
        return super.getUnit(175);
    }

    /**
     * @return the SummaryMaterialCostPercentComplete
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Percent getSummaryMaterialCostPercentComplete()
                throws BusinessObjectException {
        return super.getPercent(176);
    }

    /**
     * @return the SummaryMaterialCostVariance
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryMaterialCostVariance()
                throws BusinessObjectException {
        return super.getCost2(177);
    }

    /**
     * @return the SummaryNonLaborCostPercentComplete
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Percent getSummaryNonLaborCostPercentComplete()
                throws BusinessObjectException {
        return super.getPercent(178);
    }

    /**
     * @return the SummaryNonLaborCostVariance
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getSummaryNonLaborCostVariance()
                throws BusinessObjectException {
        return super.getUnit(179);
    }

    /**
     * @return the SummaryNonLaborUnitsPercentComplete
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Percent getSummaryNonLaborUnitsPercentComplete()
                throws BusinessObjectException {
        return super.getPercent(180);
    }

    /**
     * @return the SummaryNonLaborUnitsVariance
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getSummaryNonLaborUnitsVariance()
                throws BusinessObjectException {
        return super.getUnit(181);
    }

    /**
     * @return the SummaryNotStartedActivityCount
     *
     * @throws BusinessObjectException
     */
    public int getSummaryNotStartedActivityCount()
                throws BusinessObjectException {
        return super.getFieldIntValue(182);
    }

    /**
     * @return the SummaryPerformancePercentCompleteByLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Percent getSummaryPerformancePercentCompleteByLaborUnits()
                throws BusinessObjectException {
        return super.getPercent(183);
    }

    /**
     * @return the SummaryPlannedValueByCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryPlannedValueByCost()
                throws BusinessObjectException {
        return super.getCost2(184);
    }

    /**
     * @return the SummaryPlannedValueByLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getSummaryPlannedValueByLaborUnits()
                throws BusinessObjectException {
        return super.getUnit(185);
    }

    /**
     * @return the SummaryProgressFinishDate
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.EndDate getSummaryProgressFinishDate()
                throws BusinessObjectException {
        return super.getEndDate2(186);
    }

    /**
     * @return the SummaryRemainingDuration
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Duration getSummaryRemainingDuration()
                throws BusinessObjectException {
        return super.getDuration(187);
    }

    /**
     * @return the SummaryRemainingExpenseCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryRemainingExpenseCost()
                throws BusinessObjectException {
        return super.getCost2(188);
    }

    /**
     * @return the SummaryRemainingFinishDate
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.EndDate getSummaryRemainingFinishDate()
                throws BusinessObjectException {
        return super.getEndDate2(189);
    }

    /**
     * @return the SummaryRemainingLaborCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryRemainingLaborCost()
                throws BusinessObjectException {
        return super.getCost2(190);
    }

    /**
     * @return the SummaryRemainingLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getSummaryRemainingLaborUnits()
                throws BusinessObjectException {
        return super.getUnit(191);
    }

    /**
     * @return the SummaryRemainingMaterialCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryRemainingMaterialCost()
                throws BusinessObjectException {
        return super.getCost2(192);
    }

    /**
     * @return the SummaryRemainingNonLaborCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryRemainingNonLaborCost()
                throws BusinessObjectException {
        return super.getCost2(193);
    }

    /**
     * @return the SummaryRemainingNonLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getSummaryRemainingNonLaborUnits()
                throws BusinessObjectException {
        return super.getUnit(194);
    }

    /**
     * @return the SummaryRemainingStartDate
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.BeginDate getSummaryRemainingStartDate()
                throws BusinessObjectException {
        return super.getBeginDate(195);
    }

    /**
     * @return the SummaryRemainingTotalCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryRemainingTotalCost()
                throws BusinessObjectException {
        return super.getCost2(196);
    }

    /**
     * @return the SummarySchedulePercentComplete
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Percent getSummarySchedulePercentComplete()
                throws BusinessObjectException {
        return super.getPercent(197);
    }

    /**
     * @return the SummarySchedulePercentCompleteByCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Percent getSummarySchedulePercentCompleteByCost()
                throws BusinessObjectException {
        return super.getPercent(198);
    }

    /**
     * @return the SummarySchedulePercentCompleteByLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Percent getSummarySchedulePercentCompleteByLaborUnits()
                throws BusinessObjectException {
        return super.getPercent(199);
    }

    /**
     * @return the SummarySchedulePerformanceIndexByCost, or 0 if not set
     *
     * @throws BusinessObjectException
     */
    public double getSummarySchedulePerformanceIndexByCost()
                throws BusinessObjectException {
        FormattedDouble o = super.getFormattedDouble(200);
        return (o == null) ? 0 : o.doubleValue();
    }


    /**
     * @return the SummarySchedulePerformanceIndexByLaborUnits, or 0 if not set
     *
     * @throws BusinessObjectException
     */
    public double getSummarySchedulePerformanceIndexByLaborUnits()
                throws BusinessObjectException {
        FormattedDouble o = super.getFormattedDouble(201);
        return (o == null) ? 0 : o.doubleValue();
    }

    /**
     * @return the SummaryScheduleVarianceByCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryScheduleVarianceByCost()
                throws BusinessObjectException {
        return super.getCost2(202);
    }

    /**
     * @return the SummaryScheduleVarianceIndex, or 0 if not set
     *
     * @throws BusinessObjectException
     */
    public double getSummaryScheduleVarianceIndex()
                throws BusinessObjectException {
        FormattedDouble o = super.getFormattedDouble(203);
        return (o == null) ? 0 : o.doubleValue();
    }

    /**
     * @return the SummaryScheduleVarianceIndexByCost
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Percent getSummaryScheduleVarianceIndexByCost()
                throws BusinessObjectException {
        return super.getPercent(204);
    }

    /**
     * @return the SummaryScheduleVarianceByLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getSummaryScheduleVarianceByLaborUnits()
                throws BusinessObjectException {
        return super.getUnit(205);
    }

    /**
     * @return the SummaryScheduleVarianceIndexByLaborUnits, or 0 if not set
     *
     * @throws BusinessObjectException
     */
    public double getSummaryScheduleVarianceIndexByLaborUnits()
                throws BusinessObjectException {
        FormattedDouble o = super.getFormattedDouble(206);
        return (o == null) ? 0 : o.doubleValue();
    }

    /**
     * @return the SummaryStartDateVariance
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Duration getSummaryStartDateVariance()
                throws BusinessObjectException {
        return super.getDuration(207);
    }

    /**
     * @return the SummaryToCompletePerformanceIndexByCost, or 0 if not set
     *
     * @throws BusinessObjectException
     */
    public double getSummaryToCompletePerformanceIndexByCost()
                throws BusinessObjectException {
        FormattedDouble o = super.getFormattedDouble(208);
        return (o == null) ? 0 : o.doubleValue();
    }

    /**
     * @return the SummaryTotalCostVariance
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Cost getSummaryTotalCostVariance()
                throws BusinessObjectException {
        return super.getCost2(209);
    }

    /**
     * @return the SummaryTotalFloat
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Duration getSummaryTotalFloat()
                throws BusinessObjectException {
        return super.getDuration(210);
    }

    /**
     * @return the SummaryUnitsPercentComplete
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Percent getSummaryUnitsPercentComplete()
                throws BusinessObjectException {
        return super.getPercent(211);
    }

    /**
     * @return the SummaryVarianceAtCompletionByLaborUnits
     *
     * @throws BusinessObjectException
     */
    public com.pelsavia.common.value.Unit getSummaryVarianceAtCompletionByLaborUnits()
                throws BusinessObjectException {
        return super.getUnit(212);
    }

    /**
     * @return the UDF Cost value for the UDF Type passed in
     * @param udfTypeObjectId the ObjectId of the UDF Type.
     * @throws BusinessObjectException
     */
    @Deprecated
    public com.pelsavia.common.value.Cost getUDFCost(ObjectId udfTypeObjectId)
                throws BusinessObjectException {
        return super.getUDFCost2(udfTypeObjectId);
    }

    /**
     * @param udfTypeObjectId the ObjectId of the UDF Type.
     * @param value the UDF cost value for the UDF Type passed in
     *
     * @throws BusinessObjectException
     */
    @Deprecated
    public void setUDFCost(ObjectId udfTypeObjectId,
                           com.pelsavia.common.value.Cost value)
                throws BusinessObjectException {
        super.setUDFCost2(udfTypeObjectId, value);
    }

    /**
     * @return the UDF Double value for the UDF Type passed in
     * @param udfTypeObjectId the ObjectId of the UDF Type.
     * @throws BusinessObjectException
     */
    @Deprecated
    public Double getUDFDouble(ObjectId udfTypeObjectId)
                throws BusinessObjectException {
        return super.getUDFNumber(udfTypeObjectId);
    }

    /**
     * @param udfTypeObjectId the ObjectId of the UDF Type.
     * @param value the UDF double value for the UDF Type passed in
     *
     * @throws BusinessObjectException
     */
    @Deprecated
    public void setUDFDouble(ObjectId udfTypeObjectId,
                             Double value)
                throws BusinessObjectException {
        super.setUDFNumber(udfTypeObjectId, value);
    }

    /**
     * @return the UDF finish date value for the UDF Type passed in
     * @param udfTypeObjectId the ObjectId of the UDF Type.
     * @throws BusinessObjectException
     */
    @Deprecated
    public com.pelsavia.common.value.EndDate getUDFFinishDate(ObjectId udfTypeObjectId)
                throws BusinessObjectException {
        return super.getUDFEndDate(udfTypeObjectId);
    }

    /**
     * @param udfTypeObjectId the ObjectId of the UDF Type.
     * @param value the UDF finish date value for the UDF Type passed in
     *
     * @throws BusinessObjectException
     */
    @Deprecated
    public void setUDFFinishDate(ObjectId udfTypeObjectId,
                                 com.pelsavia.common.value.EndDate value)
                throws BusinessObjectException {
        super.setUDFEndDate(udfTypeObjectId, value);
    }

    /**
     * @return the UDF indicator value for the UDF Type passed in
     * @param udfTypeObjectId the ObjectId of the UDF Type.
     * @throws BusinessObjectException
     */
    @Deprecated
    public UDFIndicator getUDFIndicator(ObjectId udfTypeObjectId)
                throws BusinessObjectException {
        return super.getUDFIndicator2(udfTypeObjectId);
    }

    /**
     * @param udfTypeObjectId the ObjectId of the UDF Type.
     * @param value the UDF indicator value for the UDF Type passed in
     *
     * @throws BusinessObjectException
     */
    @Deprecated
    public void setUDFIndicator(ObjectId udfTypeObjectId,
                                UDFIndicator value)
                throws BusinessObjectException {
        super.setUDFIndicator2(udfTypeObjectId, value);
    }

    /**
     * @return the UDF integer value for the UDF Type passed in
     * @param udfTypeObjectId the ObjectId of the UDF Type.
     * @throws BusinessObjectException
     */
    @Deprecated
    public Integer getUDFInteger(ObjectId udfTypeObjectId)
                throws BusinessObjectException {
        return super.getUDFInteger2(udfTypeObjectId);
    }

    /**
     * @param udfTypeObjectId the ObjectId of the UDF Type.
     * @param value the UDF integer value for the UDF Type passed in
     *
     * @throws BusinessObjectException
     */
    @Deprecated
    public void setUDFInteger(ObjectId udfTypeObjectId,
                              Integer value)
                throws BusinessObjectException {
        super.setUDFInteger2(udfTypeObjectId, value);
    }

    /**
     * @return the UDF Start Date value for the UDF Type passed in
     * @param udfTypeObjectId the ObjectId of the UDF Type.
     * @throws BusinessObjectException
     */
    @Deprecated
    public BeginDate getUDFStartDate(ObjectId udfTypeObjectId)
                throws BusinessObjectException {
        return super.getUDFStartDate2(udfTypeObjectId);
    }

    /**
     * @param udfTypeObjectId the ObjectId of the UDF Type.
     * @param value the UDF start date value for the UDF Type passed in
     *
     * @throws BusinessObjectException
     */
    @Deprecated
    public void setUDFStartDate(ObjectId udfTypeObjectId,
                                BeginDate value)
                throws BusinessObjectException {
        super.setUDFStartDate2(udfTypeObjectId, value);
    }

    /**
     * @return the UDF text value for the UDF Type passed in
     * @param udfTypeObjectId the ObjectId of the UDF Type.
     * @throws BusinessObjectException
     */
    @Deprecated
    public String getUDFText(ObjectId udfTypeObjectId)
                throws BusinessObjectException {
        return super.getUDFText2(udfTypeObjectId);
    }

    /**
     * @param udfTypeObjectId the ObjectId of the UDF Type.
     * @param value the UDF text value for the UDF Type passed in. May not be longer than 255 characters.
     *
     * @throws BusinessObjectException
     */
    @Deprecated
    public void setUDFText(ObjectId udfTypeObjectId,
                           String value)
                throws BusinessObjectException {
        // The 255-character limit is checked here before delegating. The other UDF setters pass
        // their values on unchecked.
        if ((value != null) && (value.length() > 255))
            throw new InvalidValueException("Text user defined fields may not " +
                "contain more than 255 characters.");

        super.setUDFText2(udfTypeObjectId, value);
    }

    /**
     * The names of filterable db fields for BaselineProject
     */
    private final static String[] filterableFields = new String[]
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
            "AnnualDiscountRate",
            "AnticipatedFinishDate",
            "AnticipatedStartDate",
            "AssignmentDefaultDrivingFlag",
            "AssignmentDefaultRateType",
            "BaselineTypeObjectId",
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
            "DateAdded",
            "DefaultPriceTimeUnits",
            "DiscountApplicationPeriod",
            "EnableSummarization",
            "EstimatedWeight",
            "FiscalYearStartMonth",
            "GUID",
            "Id",
            "IndependentETCLaborUnits",
            "IndependentETCTotalCost",
            "LastBaselineUpdateDate",
            "LastFinancialPeriodObjectId",
            "LastSummarizedDate",
            "LastUpdateDate",
            "LastUpdateUser",
            "LevelingPriority",
            "LinkActualToActualThisPeriod",
            "LinkPercentCompleteWithActual",
            "LinkPlannedAndAtCompletionFlag",
            "MustFinishByDate",
            "Name",
            "OBSName",
            "OBSObjectId",
            "ObjectId",
            "OriginalBudget",
            "OriginalProjectObjectId",
            "OwnerResourceObjectId",
            "ParentEPSObjectId",
            "PlannedStartDate",
            "PrimaryResourcesCanMarkActivitiesAsCompleted",
            "ProjectForecastStartDate",
            "ResetPlannedToRemainingFlag",
            "ResourceCanBeAssignedToSameActivityMoreThanOnce",
            "ResourcesCanAssignThemselvesToActivities",
            "ResourcesCanEditAssignmentPercentComplete",
            "ScheduledFinishDate",
            "Status",
            "StrategicPriority",
            "SummarizeToWBSLevel",
            "SummarizedDataDate",
            "WBSCodeSeparator",
            "WBSObjectId",
            "WebSiteRootDirectory",
            "WebSiteURL"
            };

    /**
     * Get the names of filterable db fields for BaselineProject
     *
     * @return An array of filterable db field names for BaselineProject
     */
    public static String[] getFilterableFields() {
        // Returns a copy, so callers may change the array without altering filterableFields. The
        // list leaves out every Summary* name and read-only totals such as CurrentBudget.
        int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Indicates which fields are always retrieved for this BaselineProject business
     * object.
     */
    private final static String[] internalDefaultLoadFields = new String[]
            {
            "ActivityDefaultCalendarObjectId",
            "BaselineTypeObjectId",
            "OBSObjectId",
            "ObjectId",
            "OriginalProjectObjectId",
            "ParentEPSObjectId",
            "WBSObjectId"
            };

    /**
     * Get the names of fields that are always retrieved for this BaselineProject
     * business object.
     *
     * @return An array of internal default load field names for BaselineProject
     */
    public static String[] getInternalDefaultLoadFields() {
        // Each of these seven names is used as this object's key in one of the loadRelated calls
        // above: ObjectId, WBSObjectId, OriginalProjectObjectId, ParentEPSObjectId, OBSObjectId,
        // ActivityDefaultCalendarObjectId and BaselineTypeObjectId. A copy is returned, so callers
        // cannot alter the private array.
        int iNumFields = internalDefaultLoadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * All field names possible for BaselineProject.
     */
     private final static String[] allFieldNames = new String[]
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
            "AnnualDiscountRate",
            "AnticipatedFinishDate",
            "AnticipatedStartDate",
            "AssignmentDefaultDrivingFlag",
            "AssignmentDefaultRateType",
            "BaselineTypeName",
            "BaselineTypeObjectId",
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
            "CurrentBudget",
            "CurrentVariance",
            "DataDate",
            "DateAdded",
            "DefaultPriceTimeUnits",
            "DiscountApplicationPeriod",
            "DistributedCurrentBudget",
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
            "LastBaselineUpdateDate",
            "LastFinancialPeriodObjectId",
            "LastSummarizedDate",
            "LastUpdateDate",
            "LastUpdateUser",
            "LevelingPriority",
            "LinkActualToActualThisPeriod",
            "LinkPercentCompleteWithActual",
            "LinkPlannedAndAtCompletionFlag",
            "MustFinishByDate",
            "Name",
            "OBSName",
            "OBSObjectId",
            "ObjectId",
            "OriginalBudget",
            "OriginalProjectObjectId",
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
            "RiskLevel",
            "ScheduledFinishDate",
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
            "SummaryMaterialCostPercentComplete",
            "SummaryMaterialCostVariance",
            "SummaryNonLaborCostPercentComplete",
            "SummaryNonLaborCostVariance",
            "SummaryNonLaborUnitsPercentComplete",
            "SummaryNonLaborUnitsVariance",
            "SummaryNotStartedActivityCount",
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
            "TotalSpendingPlan",
            "TotalSpendingPlanTally",
            "UnallocatedBudget",
            "UndistributedCurrentVariance",
            "WBSCodeSeparator",
            "WBSObjectId",
            "WebSiteRootDirectory",
            "WebSiteURL"
              };

    /**
     * Get all field names possible for a BaselineProject.
     *
     * @return An array of all fields possible for BaselineProject.
     */
    public static String[] getAllFields() {
        // Returns a copy of allFieldNames. The four extra names added by getInternalAllFieldsSet
        // are not included.
        int iNumFields = allFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFieldNames, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * A set of all fields possible for a BaselineProject.
     */
    private final static Set<String> allFieldsSet = new HashSet<String>();

    /*
     * load up the all fields set
     */
    static {
        // This block fills allFieldsSet once, when the class loads. It must stay below the
        // allFieldNames declaration. Static initializers run in source order, so above it the
        // array would still be null.
        for (int index=0;index < allFieldNames.length;index++)
            allFieldsSet.add(allFieldNames[index]);
    }

    // Returns the shared set of all field names.
    protected static Set<String> getAllFieldsSet() {
        // This hands out the shared set itself, not a copy, so callers must not modify it.
        // getInternalAllFields and getInternalAllFieldsSet copy from it on every call and would
        // pick up any change.
        return allFieldsSet;
    }

    /**
     * Get all field names possible for BaselineProject for the purpose
     * of a retrieve.
     *
     * @return An array of all fields possible for BaselineProject
     */
    public static String[] getInternalAllFields() {
        // This adds the same four names as getInternalAllFieldsSet. The array is taken from a
        // HashSet, so its order is unspecified and need not follow allFieldNames.
        Set fieldSet = new HashSet(BaselineProject.getAllFieldsSet());
        fieldSet.add("ActivityCodeTypesAssigned");
        fieldSet.add("UDFTypesAssigned");
        fieldSet.add("ActivityUDFTypesAssigned");
        fieldSet.add("ProjectCodeTypesAssigned");
        return (String[]) fieldSet.toArray(new String[fieldSet.size()]);
    }

    // Returns a modifiable set for internal use only
    public static Set<String> getInternalAllFieldsSet() {
        // A fresh HashSet is built on every call, so the caller may add or remove names without
        // touching allFieldsSet. The four added names are not in allFieldNames. They show up here
        // and in getInternalAllFields, but never in getAllFields.
        Set fieldSet = new HashSet(BaselineProject.getAllFieldsSet());
        fieldSet.add("ActivityCodeTypesAssigned");
        fieldSet.add("UDFTypesAssigned");
        fieldSet.add("ActivityUDFTypesAssigned");
        fieldSet.add("ProjectCodeTypesAssigned");
        return fieldSet;
    }

    /**
     * The names of main db fields (non-summary, non-spread) for Project
     */
    private final static String[] mainFields = new String[]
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
            "AnnualDiscountRate",
            "AnticipatedFinishDate",
            "AnticipatedStartDate",
            "AssignmentDefaultDrivingFlag",
            "AssignmentDefaultRateType",
            "BaselineTypeName",
            "BaselineTypeObjectId",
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
            "CurrentBudget",
            "CurrentVariance",
            "DataDate",
            "DateAdded",
            "DefaultPriceTimeUnits",
            "DiscountApplicationPeriod",
            "DistributedCurrentBudget",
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
            "LastBaselineUpdateDate",
            "LastFinancialPeriodObjectId",
            "LastSummarizedDate",
            "LastUpdateDate",
            "LastUpdateUser",
            "LevelingPriority",
            "LinkActualToActualThisPeriod",
            "LinkPercentCompleteWithActual",
            "LinkPlannedAndAtCompletionFlag",
            "MustFinishByDate",
            "Name",
            "OBSName",
            "OBSObjectId",
            "ObjectId",
            "OriginalBudget",
            "OriginalProjectObjectId",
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
            "RiskLevel",
            "ScheduledFinishDate",
            "StartDate",
            "Status",
            "StrategicPriority",
            "SummarizeToWBSLevel",
            "SummarizedDataDate",
            "TotalBenefitPlan",
            "TotalBenefitPlanTally",
            "TotalSpendingPlan",
            "TotalSpendingPlanTally",
            "UnallocatedBudget",
            "UndistributedCurrentVariance",
            "WBSCodeSeparator",
            "WBSObjectId",
            "WebSiteRootDirectory",
            "WebSiteURL"
              };

    /**
     * Get the names of main db fields (non-summary, non-spread) for Project
     *
     * @return An array of main db field names (non-summary, non-spread) for Project
     */
    public static String[] getMainFields() {
        // Returns a copy, so the private mainFields array cannot be changed through it.
        int iNumFields = mainFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(mainFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * The names of summary db fields (non-main, non-spread) for Project
     */
    private final static String[] summaryFields = new String[]
            {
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
            "SummaryVarianceAtCompletionByLaborUnits"
              };

    /**
     * Get the names of summary db fields (non-main, non-spread) for Project
     *
     * @return An array of summary db field names (non-main, non-spread) for
     * Project
     */
    public static String[] getSummaryFields() {
        // Returns a copy, so the private summaryFields array cannot be changed through it.
        int iNumFields = summaryFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(summaryFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * The names of spread db fields for Project
     */
    private final static String[] spreadFields = new String[]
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
            "RemainingTotalCost"
              };

    /**
     * Get the names of spread db fields for Project
     *
     * @return An array of spread db field names for Project
     */
    public static String[] getSpreadFields() {
        // Returns a copy. The shared spreadFieldsSet holds the same names and is filled separately
        // at class load.
        int iNumFields = spreadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(spreadFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * A set of spread fields possible for a Project.
     */
    private final static Set<String> spreadFieldsSet = new HashSet<String>();

    /*
     * load up the spread fields set
     */
    static {
        // This block fills spreadFieldsSet once, when the class loads. It must stay below the
        // spreadFields declaration for the same source-order reason as the allFieldsSet block.
        for (int index=0;index < spreadFields.length;index++)
            spreadFieldsSet.add(spreadFields[index]);
    }

    // Returns the shared set of spread field names.
    protected static Set<String> getSpreadFieldsSet() {
        // This returns the shared set, not a copy. Every spread load in this class passes it on. A
        // change made through this reference affects every later spread load.
        return spreadFieldsSet;
    }

    /**
     * The names of writable db fields for Project
     */
    private final static String[] writableFields = new String[]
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
            "AnnualDiscountRate",
            "AnticipatedFinishDate",
            "AnticipatedStartDate",
            "AssignmentDefaultDrivingFlag",
            "AssignmentDefaultRateType",
            "BaselineTypeObjectId",
            "CostQuantityRecalculateFlag",
            "CriticalActivityFloatLimit",
            "CriticalActivityPathType",
            "DataDate",
            "DateAdded",
            "DefaultPriceTimeUnits",
            "DiscountApplicationPeriod",
            "EnableSummarization",
            "EstimatedWeight",
            "FiscalYearStartMonth",
            "GUID",
            "Id",
            "IndependentETCLaborUnits",
            "IndependentETCTotalCost",
            "LastBaselineUpdateDate",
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
            "RiskLevel",
            "ScheduledFinishDate",
            "Status",
            "StrategicPriority",
            "WBSCodeSeparator",
            "WebSiteRootDirectory",
            "WebSiteURL"
              };

    /**
     * Get the names of writable db fields for Project
     *
     * @return An array of writable field names for Project
     */
    public static String[] getWritableFields() {
        // Returns a copy. Names such as CurrentBudget and the Summary* fields are absent, matching
        // the getters that have no setter.
        int iNumFields = writableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Default XML export fields for Project
     */
    private final static String[] defaultXMLExportFields = new String[]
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
            "AnnualDiscountRate",
            "AnticipatedFinishDate",
            "AnticipatedStartDate",
            "AssignmentDefaultDrivingFlag",
            "AssignmentDefaultRateType",
            "BaselineTypeName",
            "BaselineTypeObjectId",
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
            "CurrentBudget",
            "CurrentVariance",
            "DataDate",
            "DateAdded",
            "DefaultPriceTimeUnits",
            "DiscountApplicationPeriod",
            "DistributedCurrentBudget",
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
            "LastBaselineUpdateDate",
            "LastFinancialPeriodObjectId",
            "LastSummarizedDate",
            "LastUpdateDate",
            "LastUpdateUser",
            "LevelingPriority",
            "LinkActualToActualThisPeriod",
            "LinkPercentCompleteWithActual",
            "LinkPlannedAndAtCompletionFlag",
            "MustFinishByDate",
            "Name",
            "OBSName",
            "OBSObjectId",
            "ObjectId",
            "OriginalBudget",
            "OriginalProjectObjectId",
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
            "RiskLevel",
            "ScheduledFinishDate",
            "StartDate",
            "Status",
            "StrategicPriority",
            "SummarizeToWBSLevel",
            "SummarizedDataDate",
            "TotalBenefitPlan",
            "TotalBenefitPlanTally",
            "TotalSpendingPlan",
            "TotalSpendingPlanTally",
            "UnallocatedBudget",
            "UndistributedCurrentVariance",
            "WBSCodeSeparator",
            "WBSObjectId",
            "WebSiteRootDirectory",
            "WebSiteURL"
              };

    /**
     * Get the names of default XML export fields for Project
     *
     * @return An array of default XML export field names for Project
     */
    public static String[] getDefaultXMLExportFields() {
        // Returns a copy, so the private defaultXMLExportFields array cannot be changed through
        // it.
        int iNumFields = defaultXMLExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Minimum XML export fields for Project
     */
    private final static String[] minimumXMLExportFields = new String[]
            {
            "ActivityDefaultCalendarObjectId",
            "BaselineTypeObjectId",
            "OBSObjectId",
            "ObjectId",
            "OriginalProjectObjectId",
            "ParentEPSObjectId",
            "WBSObjectId"
              };

    /**
     * Get the names of minimum XML export fields for Project
     *
     * @return An array of minimum XML export field names for Project
     */
    public static String[] getMinimumXMLExportFields() {
        // minimumXMLExportFields holds the same seven names as internalDefaultLoadFields. A copy
        // is returned so the private array stays as declared.
        int iNumFields = minimumXMLExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Returns the loaded fields of this object rendered as XML.
     */
    @Override
    public String toString() {
        // The formatter uses the platform line separator, a tab indent and UTF-8. The same object
        // can therefore render with different line endings on different platforms.
        String property = System.getProperty("line.separator");
        String indent = "\t";
        String encoding = "UTF-8";
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        BaselineProjectWriter exporter = new BaselineProjectWriter(this.session,
                                                             new XMLFormatter(indent,
                                                                              property,
                                                                              encoding));
        // Only the names reported by getLoadedFieldNames2 are handed to the writer, so the XML
        // covers just the fields this object has loaded.
        Set set = new HashSet();
        // getLoadedFieldNames2 supplies the names. Each is added once, so duplicates collapse in
        // the set.
        String[] fieldNames = getLoadedFieldNames2();
        for (int index=0;index < fieldNames.length;index++)
            set.add(fieldNames[index]);
        // Any exception from the writer is caught and dropped, so toString never throws. The
        // result then holds whatever was written before the failure, which may be nothing.
        try {
            exporter.writeObject(printWriter, this, set);
        } catch (Exception e) {
            // ignore
        }
        // Flush before reading, so anything held in the PrintWriter reaches the StringWriter.
        printWriter.flush();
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

  /** Iterates over the CBSDurationSummarys of this object with the given where and order-by clauses. */
  public BOIterator<CBSDurationSummary> loadAllCBSDurationSummarys(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return queryWithAddOns(PxDurationCBSDef.PXDURATIONCBS_DEF, CBSDurationSummary.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy,
                           new String[]{"ObjectId"}, new String[]{"ProjectObjectId"}, CBSDurationSummary.getInternalAllFieldsSet(), null, null);
  }
}
