package com.pelsavia.integration.client.xml.importer.match;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ActivityCodeTypeScope;
import com.pelsavia.integration.client.bo.enm.ThresholdMonitorDetail;
import com.pelsavia.integration.client.bo.enm.ThresholdParameterType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.bo.object.Currency;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * An <code>ImportObjectMatcher</code> object is responsible for 
 * attempting to find an existing match in the database for an 
 * object being imported in a particular import action.
 */
public class ImportObjectMatcher extends AbstractMatchMaker
{
    /**
     * The Constructor.
     * 
     * @param boName                 the name of the business object to be matched
     * @param fieldsToLoad           the list of fields that should be loaded
     *                               before performing a match
     */
    public ImportObjectMatcher(String boName, String[] fieldsToLoad)
    {
        // The key set is created after the superclass constructor has run and is filled according
        // to boName, so the type name must already be set at this point.
        super(boName, fieldsToLoad);
        
        keyFields = new HashSet<String>();
        initMatchKeys();
    }


    /**
     * Attempt to find an object in the database that matches the specified 
     * object.
     * 
     * @param session                the communications session
     * @param importUtil             the import utility containing state 
     *                               information of the current import job
     * @param importObject           the object being imported
     * @param importObjectNode       the object node representing the object
     * @param txId                   the remote transaction Id
     * 
     * @return a result wrapper containing information about whether a match 
     *         was found and, if so, the Id of the matching object
     * 
     * @throws BusinessObjectException  if a BO exception occurs
     * @throws ServerException          if a database error occurs
     * @throws NetworkException         if a communications error occurs
     * @throws XMLImporterException     if an import error occurs
     */
    @Override
    public MatchResult match(
        Session session,
        ImportNodeRegistry importUtil, 
        BusinessObject importObject, 
        ImportNode importObjectNode,
        RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException, 
               XMLImporterException
    {
        MatchResult matchResult;
        matchResult = null;
        
        // Each supported type has its own matching rule. An unknown type name ends in an exception
        // instead of a null result, which would read as no match.
        if (boName.equals("Activity"))
        {
            matchResult = findActivity(
                session, importUtil, importObject, importObjectNode, txId);
        }
        else if (boName.equals("ActivityCodeType"))
        {
            matchResult = findActivityCodeType(
                session, importUtil, importObject, importObjectNode, txId);
        }
        else if (boName.equals("Currency"))
        {
            matchResult = findCurrency(
                session, importUtil, importObject, importObjectNode, txId);
        }
        else if (boName.equals("FinancialPeriod"))
        {
            // Financial periods are matched by date range alone, so this matcher needs no state
            // from the import job.
            matchResult = findByDateRange(
                session, importObject, importObjectNode, txId);
        }
        else if (boName.equals("ProjectFunding"))
        {
            matchResult = findProjectFunding(
                session, importUtil, importObject, importObjectNode, txId);
        }
        else if (boName.equals("ProjectIssue"))
        {
            matchResult = findProjectIssue(
                importUtil, importObject, importObjectNode, txId, session);
        }
        else if (boName.equals("ProjectResource"))
        {
            matchResult = findProjectResource(
                session, importUtil, importObject, importObjectNode, txId);
        }
        else if (boName.equals("ProjectResourceQuantity"))
        {
            matchResult = findProjectResourceQuantity(
                session, importUtil, importObject, importObjectNode, txId);
        }
        else if (boName.equals("ProjectThreshold"))
        {
            matchResult = findProjectThreshold(
                session, importUtil, importObject, importObjectNode, txId);
        }
        else if (boName.equals("ResourceAssignmentPeriodActual"))
        {
            matchResult = findPeriodActual(
                session, importUtil, importObject, importObjectNode, txId);
        }
        else if (boName.equals("ShiftPeriod"))
        {
            matchResult = findShiftPeriod(
                session, importUtil, importObject, importObjectNode, txId);
        }
        else if (boName.equals("ThresholdParameter"))
        {
            matchResult = findThresholdParameter(
                session, importUtil, importObject, importObjectNode, txId);
        }
        else if (boName.equals("WBS"))
        {
            matchResult = findWBS(
                session, importUtil, importObject, importObjectNode, txId);
        }
        else
        {
            // compareNodes must list the same type names as this method, or a type could be
            // matched here but rejected there.
            throw new XMLImporterException(
                "Unable to import business objects of type " + boName +  
                ".");
        }
        
        return matchResult;
    }
    

    /**
     * Attempt to find an object in the database that matches the specified 
     * shift period.
     * 
     * @param session                the communications session
     * @param importUtil             the import utility containing state 
     *                               information of the current import job
     * @param importObject           the object being imported
     * @param importObjectNode       the object node representing the object
     * @param txId                   the remote transaction Id
     * 
     * @return a result wrapper containing information about whether a match 
     *         was found and, if so, the Id of the matching object
     * 
     * @throws BusinessObjectException  if a BO exception occurs
     * @throws ServerException          if a database error occurs
     * @throws NetworkException         if a communications error occurs
     * @throws XMLImporterException     if an import error occurs
     */
    private MatchResult findShiftPeriod(
        Session session,
        ImportNodeRegistry importUtil, 
        BusinessObject importObject, 
        ImportNode importObjectNode,
        RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException, 
               XMLImporterException
    {
        // Shift periods are currently not matched.
        return null;
    }
    
    /**
     * Find a matching project funding element.  A project funding matches if:
     *   1) Has the same funding source
     *   
     * Extra Conditions:
     *   1) A funding source is specified in the import node
     *   2) A funding source with that conditions exists in the XML or the DB
     * 
     * @param session                the communications session
     * @param importUtil             the import utility containing state 
     *                               information of the current import job
     * @param importObject           the object being imported
     * @param importObjectNode       the object node representing the object
     * @param txId                   the remote transaction Id
     * 
     * @return a result wrapper containing information about whether a match 
     *         was found and, if so, the Id of the matching object
     * 
     * @throws BusinessObjectException  if a BO exception occurs
     * @throws ServerException          if a database error occurs
     * @throws NetworkException         if a communications error occurs
     * @throws XMLImporterException     if an import error occurs
     */
    private MatchResult findProjectFunding(
        Session session,
        ImportNodeRegistry importUtil, 
        BusinessObject importObject, 
        ImportNode importObjectNode,
        RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException, 
               XMLImporterException
    {

        ObjectId importedProjectId;
        importedProjectId = ObjectId.fromString(
            importObjectNode.getValue("ProjectObjectId"));

        // if the project this project funding belongs to was created
        // in this import job, no need to find a match
        if (importUtil.getCreatedId("Project", importedProjectId) != null)
        {
            return null;
        }
        
        // Get actual funding source to be assigned
        ObjectId importedFundingSourceId;
        importedFundingSourceId = ObjectId.fromString(
            importObjectNode.getValue("FundingSourceObjectId"));
        
        // If this funding source was specified, make sure its transformed
        // and validate its existing in the XML or the DB
        ObjectId fundingSourceId = null;
        // A funding source that was given must resolve either to one created in this job or to an
        // existing one. If it resolves to neither, the import fails instead of silently treating
        // the row as new.
        if (importedFundingSourceId != null)
        {
            ObjectId importedFundingSourceId1 = importedFundingSourceId;
            fundingSourceId = importUtil.getCreatedId(
                "FundingSource", importedFundingSourceId1);
            if (fundingSourceId == null)
            {
                fundingSourceId = importUtil.getExistingId(
                    "FundingSource", importedFundingSourceId);
                if (fundingSourceId == null)
                {
                    throw new XMLImporterException(
                        "FundingSource " + importedFundingSourceId + 
                        " was referenced by a ProjectFunding but was not " +
                        "found in the XML input file.");
                }
            }
        }
        
        // If no funding source was specified, they could not have matched
        if (fundingSourceId == null)
        {
            return null;
        }
        
        // Create the funding source condition to match against
        StringBuilder conditions;
        conditions = new StringBuilder();
        conditions.append("FundingSourceObjectId = ");
        conditions.append(fundingSourceId.toString());
        
        // Search through all provided objects for a match
        return findInObject(
            session, (Project)importObject, this.getMatchFields(), 
            conditions.toString(), txId);
    }
    
    
    /**
     * Attempt to find an object in the database that matches the specified 
     * object, based on the object's financial period Id and resource 
     * assignment Id.
     * 
     * @param session                the communications session
     * @param importUtil             the import utility containing state 
     *                               information of the current import job
     * @param importObject           the object being imported
     * @param importObjectNode       the object node representing the object
     * @param txId                   the remote transaction Id
     * 
     * @return a result wrapper containing information about whether a match 
     *         was found and, if so, the Id of the matching object
     * 
     * @throws BusinessObjectException  if a BO exception occurs
     * @throws ServerException          if a database error occurs
     * @throws NetworkException         if a communications error occurs
     * @throws XMLImporterException     if an import error occurs
     */
    private MatchResult findPeriodActual(
        Session session,
        ImportNodeRegistry importUtil, 
        BusinessObject importObject, 
        ImportNode importObjectNode,
        RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException, 
               XMLImporterException
    {
        // Get actual FinancialPeriod to be assigned
        ObjectId importedFinancialPeriodId;
        importedFinancialPeriodId = ObjectId.fromString(
            importObjectNode.getValue("FinancialPeriodObjectId"));
        
        // Make sure the period was transformed if it was just imported
        ObjectId financialPeriodId;
        // Either id may stay null when its reference resolves to nothing. The condition then
        // contains the text "null" after the equals sign.
        financialPeriodId = importUtil.getCreatedId(
            "FinancialPeriod", importedFinancialPeriodId);
        if (financialPeriodId == null)
        {
            financialPeriodId = importUtil.getExistingId(
                "FinancialPeriod", importedFinancialPeriodId);
        }
        
        // Get actual ResourceAssignment that this ResourceAssignmentPeriodActual
        // would map to
        ObjectId importedResourceAssignmentId;
        importedResourceAssignmentId = ObjectId.fromString(
            importObjectNode.getValue("ResourceAssignmentObjectId"));
        
        // Make sure the resource assignment was transformed if it was just imported
        ObjectId resourceAssignmentId;
        resourceAssignmentId = importUtil.getCreatedId(
            "ResourceAssignment", importedResourceAssignmentId);
        if (resourceAssignmentId == null)
        {
            resourceAssignmentId = importUtil.getExistingId(
                "ResourceAssignment", importedResourceAssignmentId);
        }
        
        // Create the financial period/resource assignment condition to match against
        StringBuilder conditions;
        conditions = new StringBuilder();
        conditions.append("FinancialPeriodObjectId = ");
        conditions.append(financialPeriodId);
        conditions.append(" and ");
        conditions.append("ResourceAssignmentObjectId = ");
        conditions.append(resourceAssignmentId);
        
        // Search through all provided objects for a match
        return findInObject(
            session, importObject, this.getMatchFields(), 
            conditions.toString(), txId);

    }
    
    
    /**
     * Find a matching project issue.  A project issue matches if:
     *   1) Has the same activity or wbs
     *   2) Has the same name
     *   
     * Extra conditions:
     *   1) If the activity was declared in the xml and was created in this
     *      import, no match is performed
     *   2) If the activity wasn't declared in the xml, look to see if the wbs was;
     *      if so, proceed to compare it against the DB, if not then compare the
     *      project against the DB
     *   
     * @param session                the communications session
     * @param importUtil             the import utility containing state 
     *                               information of the current import job
     * @param importObject           the object being imported
     * @param importObjectNode       the object node representing the object
     * @param txId                   the remote transaction Id
     * 
     * @return a result wrapper containing information about whether a match 
     *         was found and, if so, the Id of the matching object
     * 
     * @throws BusinessObjectException  if a BO exception occurs
     * @throws ServerException          if a database error occurs
     * @throws NetworkException         if a communications error occurs
     * @throws XMLImporterException     if an import error occurs
     */
    private MatchResult findProjectIssue(
        ImportNodeRegistry importUtil, 
        BusinessObject importObject, 
        ImportNode importObjectNode,
        RemoteTXId txId, 
        Session session)
        throws BusinessObjectException, ServerException, NetworkException, 
               XMLImporterException
    {
        String parentCondition = null;

        // If the activity was declared in the xml and was created in this
        // import, no match is performed; otherwise the condition is the activity
        ObjectId importActivityId = ObjectId.fromString(importObjectNode
            .getValue("ActivityObjectId"));
        // The activity wins over the WBS and the WBS wins over the project. Only the most specific
        // parent given is used to scope the search.
        if (importActivityId != null)
        {
            // if the activity was just  created no need to find a match
            if (importUtil.getCreatedId("Activity", importActivityId) != null)
            {
                return null;
            }
            // An activity that was neither created nor found as existing makes getExistingId
            // return null here, which is reported as an import error.
            ObjectId activityId = importUtil.getExistingId("Activity", importActivityId);
            if (activityId == null)
            {
                throw new XMLImporterException(
                    "Activity " + importActivityId + 
                    " was referenced by a ProjectIssue but was not " +
                    "found in the XML input file.");
            }
            parentCondition = "ActivityObjectId = " + activityId.toString();
        }
        else
        {
            // the xml didnt have an activity id check for a wbs id
            ObjectId importWbsId = ObjectId.fromString(importObjectNode
                .getValue("WBSObjectId"));
            ObjectId wbsId = null;
            // if the xml had a wbs id get the condition
            if (importWbsId != null)
            {
                // if the wbs was just created no need to find a match
                if (importUtil.getCreatedId("WBS", importWbsId) != null)
                {
                    return null;
                }
                wbsId = importUtil.getExistingId("WBS", importWbsId);
            }

            // A WBS id that was given but did not resolve leaves wbsId null, so the search drops
            // to project level as if no WBS had been given.
            if (wbsId != null)
            {
                parentCondition = "WBSObjectId = " + wbsId.toString();
            }
            else
            {
                ObjectId importedProjectId;
                importedProjectId = ObjectId.fromString(importObjectNode
                    .getValue("ProjectObjectId"));
                // activity and wbs were null but this means that we have a
                // project
                if (importedProjectId == null)
                {
                    throw new XMLImporterException(
                        "Must provide ActivityObjectId or WBSObjectId or ProjectObjectId for ProjectIssue. "
                                + "But ProjectIssue "
                                + importObjectNode.getValue("ObjectId")
                                + " has none of them.");
                }
                if (importUtil.getCreatedId("Project", importedProjectId) != null)
                {
                    return null;
                }
            }
        }

        // The field name is mandatory an empty name will not be passed to the
        // importer
        String projectIssueName = importObjectNode.getValue("Name");
        requireNonEmpty("Name", projectIssueName);

        // A parent condition exists only for the activity and WBS cases. The project case leaves
        // it null and is scoped by findInProject instead.
        if (parentCondition != null)
        {
            StringBuffer conditions;
            conditions = new StringBuffer(parentCondition);
            conditions.append(" and LOWER(Name) = ");
            // Issue names are compared in lower case, so names differing only in case are treated
            // as the same issue.
            conditions.append(quoteSql(projectIssueName.toLowerCase()));
            // Search through all provided objects for a match
            return findInObject(session, importObject,
                this.getMatchFields(), conditions.toString(), txId);
        }

        StringBuilder conditions;
        conditions = new StringBuilder();
        conditions.append("LOWER(Name) = ");
        conditions.append(quoteSql(projectIssueName.toLowerCase()));

        // Search through all provided objects for a match
        return findInProject(session, (Project) importObject,
            this.getMatchFields(), conditions.toString(), txId);

    }
    
    
    /**
     * Find a matching activity code type.  An activity code type matches if:
     *   1) Has the same name
     *   
     * Extra conditions:
     *   1) If scope isnt defined in the import node, return the first global
     *      ActivityCodeType with the same name; if no objects exist with the
     *      same name return null
     *   2) if scope is defined in the import node, return the ObjectId of the
     *      ActivityCodeType of that scope that matches all the conditions
     * 
     * @param session                the communications session
     * @param importUtil             the import utility containing state 
     *                               information of the current import job
     * @param importObject           the object being imported
     * @param importObjectNode       the object node representing the object
     * @param txId                   the remote transaction Id
     * 
     * @return a result wrapper containing information about whether a match 
     *         was found and, if so, the Id of the matching object
     * 
     * @throws BusinessObjectException  if a BO exception occurs
     * @throws ServerException          if a database error occurs
     * @throws NetworkException         if a communications error occurs
     * @throws XMLImporterException     if an import error occurs
     */
    private MatchResult findActivityCodeType(
        Session session, 
        ImportNodeRegistry importUtil,
        BusinessObject importObject, 
        ImportNode importObjectNode, 
        RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException, 
               XMLImporterException
    {
        String scopeStr = importObjectNode.getValue("Scope");
        // A missing or empty Scope falls back to global scope. A non-numeric value throws
        // NumberFormatException from Integer.valueOf rather than an importer exception.
        if (null != scopeStr && scopeStr.length() > 0)
        {
            ActivityCodeTypeScope scope = ActivityCodeTypeScope
                .getActivityCodeTypeScope((Integer.valueOf(scopeStr))
                    .intValue());

            if (ActivityCodeTypeScope.EPS == scope)
            {
                return findEpsActivityCodeType(
                    session, importUtil, importObject, importObjectNode, txId);
            }
            if (ActivityCodeTypeScope.PROJECT == scope)
            {
                return findProjectActivityCodeType(
                    session, importUtil, importObject, importObjectNode, txId);
            }

            // Any scope other than EPS or PROJECT is matched as global.
            return findGlobalActivityCodeType(
                session, importUtil, importObject, importObjectNode, txId);
        }
        else
        {
            return findGlobalActivityCodeType(
                    session, importUtil, importObject, importObjectNode, txId);
        }
    }
    

    /**
     * Attempt to find a global activity code type.
     * 
     * @param session                the communications session
     * @param importUtil             the import utility containing state 
     *                               information of the current import job
     * @param importObject           the object being imported
     * @param importObjectNode       the object node representing the object
     * @param txId                   the remote transaction Id
     * 
     * @return a result wrapper containing information about whether a match 
     *         was found and, if so, the Id of the matching object
     * 
     * @throws XMLImporterException     if an import error occurs
     * @throws BusinessObjectException  if a BO exception occurs
     * @throws ServerException          if a database error occurs
     * @throws NetworkException         if a communications error occurs
     */
    private MatchResult findGlobalActivityCodeType(
        Session session,
        ImportNodeRegistry importUtil, 
        BusinessObject importObject, 
        ImportNode importObjectNode,
        RemoteTXId txId) 
        throws XMLImporterException, BusinessObjectException, ServerException, 
               NetworkException
    {
        String activityCodeTypeName = importObjectNode.getValue("Name");
        requireNonEmpty("Name", activityCodeTypeName);

        InternalBOHelper boHelper = (InternalBOHelper)BOHelperMap
                .getBOHelper("ActivityCodeType");
        PRequestOptions options = new PRequestOptions(
                PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);

        StringBuilder conditions;
        conditions = new StringBuilder();
        // The scope value is quoted as a string literal, while ids in the other conditions are
        // appended unquoted.
        conditions.append("Scope = '");
        conditions.append(ActivityCodeTypeScope.GLOBAL.getValue());
        conditions.append("' and LOWER(Name) = ");
        conditions.append(quoteSql(activityCodeTypeName.toLowerCase()));

        BOIterator<? extends BusinessObject> boIter = boHelper.load(session,
                getMatchFields(), conditions.toString(), null, options, txId);
        // Only the first row is used; any other global types with the same lowercased name are
        // ignored.
        if (boIter.hasNext())
        {
            ActivityCodeType swaggerObj = (ActivityCodeType) boIter.next();
            return new MatchResult(swaggerObj, swaggerObj.getObjectId());
        }

        return null;
    }
    
    
    /**
     * Attempt to find a project activity code type.
     * 
     * @param session                the communications session
     * @param importUtil             the import utility containing state 
     *                               information of the current import job
     * @param importObject           the object being imported
     * @param importObjectNode       the object node representing the object
     * @param txId                   the remote transaction Id
     * 
     * @return a result wrapper containing information about whether a match 
     *         was found and, if so, the Id of the matching object
     * 
     * @throws XMLImporterException     if an import error occurs
     * @throws BusinessObjectException  if a BO exception occurs
     * @throws ServerException          if a database error occurs
     * @throws NetworkException         if a communications error occurs
     */
    private MatchResult findProjectActivityCodeType(
        Session session,
        ImportNodeRegistry importUtil, 
        BusinessObject importObject, 
        ImportNode importObjectNode,
        RemoteTXId txId) 
        throws XMLImporterException, BusinessObjectException, ServerException, 
               NetworkException
    {
        ObjectId importedProjectId = ObjectId.fromString(importObjectNode
               .getValue("ProjectObjectId"));

        // Get the id of the project this actviity code type belongs to
        // which may have been changed during import
        ObjectId projectId = importUtil.resolveId("Project", importedProjectId);

        // A project-scoped type cannot be matched without a project, so a missing or unresolvable
        // ProjectObjectId is an error rather than a non-match.
        if (null == projectId)
        {
            throw new XMLImporterException(
                "Project ObjectId must be specified on ActivityCodeType " + 
                importObjectNode.getObjectId(boHelper) + " with Project scope.");
        }
        
        String activityCodeTypeName = importObjectNode.getValue("Name");
        requireNonEmpty("Name", activityCodeTypeName);

        InternalBOHelper boHelper = (InternalBOHelper)BOHelperMap
                .getBOHelper("ActivityCodeType");
        PRequestOptions options = new PRequestOptions(
                PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);

        StringBuilder conditions = new StringBuilder();
        conditions.append("Scope = '");
        conditions.append(ActivityCodeTypeScope.PROJECT.getValue());
        conditions.append("' and ProjectObjectId = ");
        conditions.append(projectId);
        conditions.append(" and LOWER(Name) = ");
        conditions.append(quoteSql(activityCodeTypeName.toLowerCase()));
        
        BOIterator<? extends BusinessObject> boIter = boHelper.load(session,
                getMatchFields(), conditions.toString(), null, options, txId);
        if (boIter.hasNext())
        {
            ActivityCodeType swaggerObj = (ActivityCodeType) boIter.next();
            return new MatchResult(swaggerObj, swaggerObj.getObjectId());
        }
        
        return null;
    }


    /**
     * Attempt to find an EPS activity code type.
     * 
     * @param session                the communications session
     * @param importUtil             the import utility containing state 
     *                               information of the current import job
     * @param importObject           the object being imported
     * @param importObjectNode       the object node representing the object
     * @param txId                   the remote transaction Id
     * 
     * @return a result wrapper containing information about whether a match 
     *         was found and, if so, the Id of the matching object
     * 
     * @throws XMLImporterException     if an import error occurs
     * @throws BusinessObjectException  if a BO exception occurs
     * @throws ServerException          if a database error occurs
     * @throws NetworkException         if a communications error occurs
     */
    private MatchResult findEpsActivityCodeType(
        Session session,
        ImportNodeRegistry importUtil, 
        BusinessObject importObject, 
        ImportNode importObjectNode,
        RemoteTXId txId) 
        throws XMLImporterException, BusinessObjectException, ServerException, 
               NetworkException
    {
        // An EPS id held by the import job takes precedence over the node's EPSObjectId. The node
        // value is resolved only when the job has none.
        ObjectId epsId = importUtil.getEpsId();
        if (null == epsId)
        {
            epsId = importUtil.resolveId(
                "EPS", 
                ObjectId.fromString(importObjectNode.getValue("EPSObjectId")));
        }

        // Either lookup may yield null, for example when the node has no EPSObjectId and the job
        // has no EPS. An EPS-scoped type cannot be matched without one.
        if (null == epsId)
        {
            throw new XMLImporterException(
                    "EPS ObjectId must be specified on ActivityCodeType " + 
                    importObjectNode.getObjectId(boHelper) + " with EPS scope.");
        }
        
        String activityCodeTypeName = importObjectNode.getValue("Name");
        requireNonEmpty("Name", activityCodeTypeName);

        InternalBOHelper boHelper = (InternalBOHelper) BOHelperMap
                .getBOHelper("ActivityCodeType");
        PRequestOptions options = new PRequestOptions(
                PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);

        StringBuilder conditions;
        conditions = new StringBuilder();
        conditions.append("Scope = '");
        conditions.append(ActivityCodeTypeScope.EPS.getValue());
        conditions.append("' and EPSObjectId is not null and LOWER(Name) = ");
        conditions.append(quoteSql(activityCodeTypeName.toLowerCase()));

        BOIterator<? extends BusinessObject> boIter = boHelper.load(session,
            getMatchFields(), conditions.toString(), null, options, txId);

        EPS[] ancestry = null;
        
        while (boIter.hasNext())
        {
            ActivityCodeType swaggerObj = (ActivityCodeType) boIter.next();
            // Each candidate returned is examined in turn. A match needs the candidate's EPS to
            // equal the target EPS or to appear in its ancestry.
            if (!swaggerObj.getEPSObjectId().equals(epsId))
            {
                // The ancestry is loaded lazily, only when a candidate sits on a different
                // EPS, which avoids the parent-chain round trips in the direct case.
                if (null == ancestry)
                {
                    ancestry = loadEpsAncestry(session, epsId);
                }
                // Make sure the candidate's EPS is the specified EPS or one
                // of its ancestors
                if (null != ancestry)
                {
                    for (EPS anc : ancestry)
                    {
                        if (anc.getObjectId().equals(swaggerObj.getEPSObjectId()))
                        {
                            return new MatchResult(swaggerObj, swaggerObj.getObjectId());
                        }
                    }
                }
            }
            else
            {
                return new MatchResult(swaggerObj, swaggerObj.getObjectId());
            }
        }
        
        return null;
    }
    
    
    /**
     * Load, from bottom to top, the ancestry of the specified EPS.
     * 
     * @param session         the communications session
     * 
     * @param id              the Id of the EPS to be loaded
     * 
     * @return the loaded EPS nodes
     * 
     * @throws BusinessObjectException  if a BO exception occurs
     * @throws ServerException          if a database error occurs
     * @throws NetworkException         if a communications error occurs
     */
    private EPS[] loadEpsAncestry(Session session, ObjectId id)
        throws BusinessObjectException, ServerException, NetworkException
    {
        List<EPS> ancestry;
        EPS eps;
        ancestry = new ArrayList<EPS>();
        // Only ParentObjectId is loaded, because walking up the tree needs nothing else.
        eps = EPS.load(session, new String[] {"ParentObjectId"}, id);

        // The starting EPS is added first, then each parent in turn, so index 0 is the node itself
        // and the last element is the root. The loop stops when loadParentEPS returns null.
        do
        {
            ancestry.add(eps);
            eps = eps.loadParentEPS(new String[] {"ParentObjectId"});
        }
        while (null != eps);
        
        return ancestry.toArray(new EPS[ancestry.size()]);
    }
    
    
    /**
     * Find a matching project threshold.  A project threshold matches if:
     *   1) Has the same WBS or same Project
     *   
     * Extra Conditions:
     *   1) If WBS was declared on the xml and exists in the DB look for a WBS
     *      match otherwise compare against the project
     *   2) If WBS wasnt declared in the xml compare the project
     *     
     * @param session                the communications session
     * @param importUtil             the import utility containing state 
     *                               information of the current import job
     * @param importObject           the object being imported
     * @param importObjectNode       the object node representing the object
     * @param txId                   the remote transaction Id
     * 
     * @return a result wrapper containing information about whether a match 
     *         was found and, if so, the Id of the matching object
     * 
     * @throws BusinessObjectException  if a BO exception occurs
     * @throws ServerException          if a database error occurs
     * @throws NetworkException         if a communications error occurs
     * @throws XMLImporterException     if an import error occurs
     */
    private MatchResult findProjectThreshold(
        Session session,
        ImportNodeRegistry importUtil,
        BusinessObject importObject,
        ImportNode importObjectNode,
        RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException, 
               XMLImporterException
    {
        // if the WBS or project this threshold belongs to was created
        // in this import job, no need to find a match

        // Try to get WBS / Project for the threshold from the xml
        ObjectId importedWBSObjectId;
        importedWBSObjectId = ObjectId.fromString(
            importObjectNode.getValue("WBSObjectId"));
        
        ObjectId wbsId = null;
        // A given WBS takes the place of the project. The project id is read only when the XML has
        // no WBSObjectId.
        if (importedWBSObjectId != null)
        {
            // make sure it was imported
            if (importUtil.getCreatedId("WBS", importedWBSObjectId) != null)
            {
                return null;
            }
            wbsId = importUtil.getExistingId("WBS", importedWBSObjectId);
        }
        else
        {
            // wbs wasnt defined check for the project id
            ObjectId importProjectId;
            importProjectId = ObjectId.fromString(
                importObjectNode.getValue("ProjectObjectId"));
            if (importUtil.getCreatedId("Project", importProjectId) != null)
            {
                return null;
            }
        }
       
        // Get the ThresholdParameter the threshold belongs to
        // The field is mandatory
        String thresholdParamObjectIdStr = importObjectNode.getValue("ThresholdParameterObjectId");
        // The parameter id is required even though the value conditions below are optional.
        if (thresholdParamObjectIdStr == null)
        {
            throw new XMLImporterException(
                "ThresholdParameterObjectId must be specified for ProjectThreshold " +
                importObjectNode.getValue("ObjectId") + ".");
        }
        
        // Extract the ThresholdParameterObjectId from the xml
        ObjectId importThresholdParamId;
        importThresholdParamId = ObjectId.fromString(thresholdParamObjectIdStr);
        
        // Find the transformed ThresholdParameterObjectId
        ObjectId thresholdParamId;
        thresholdParamId = null;
        // If the parameter id resolves to neither a created nor an existing parameter,
        // thresholdParamId stays null, which is reported as an import error.
        if (importThresholdParamId != null)
        {
            thresholdParamId  = importUtil.getCreatedId(
                "ThresholdParameter", importThresholdParamId);
            if (thresholdParamId == null)
            {
                thresholdParamId  = importUtil.getExistingId(
                    "ThresholdParameter", importThresholdParamId);
            }
        }
        if (thresholdParamId == null)
        {
            throw new XMLImporterException(
                "ThresholdParameter " + thresholdParamObjectIdStr + 
                " was referenced by ProjectThreshold " +
                importObjectNode.getValue("ObjectId") + 
                " but was not found in the XML input file.");
        }
        
        // Pull properties from the xml for comparison
        String detailToMonitor;
        detailToMonitor = importObjectNode.getValue("DetailToMonitor");
        String lowerThreshold;
        lowerThreshold = importObjectNode.getValue("LowerThreshold");
        String upperThreshold;
        upperThreshold = importObjectNode.getValue("UpperThreshold");
        
        // Build the part of the query condition involving these values
        String valueConditions;
        valueConditions = null;
        // The values are used only when all three are present. If any is missing, the match rests
        // on parameter and WBS or project alone, so several thresholds can qualify.
        if ((detailToMonitor != null)
            && (lowerThreshold != null)
            && (upperThreshold != null))
        {
            // Get detail to monitor 
            int detailToMonInt;
            detailToMonInt = -1;
            try
            {
                // DetailToMonitor must be numeric. A non-numeric value is reported against the
                // threshold's ObjectId.
                detailToMonInt = (Integer.valueOf(detailToMonitor)).intValue();
            }
            catch (NumberFormatException exc)
            {
                throw new XMLImporterException(
                    "Invalid DetailToMonitor on ProjectThreshold " +
                    importObjectNode.getValue("ObjectId") + ".");
            }
            ThresholdMonitorDetail detailToMon;
            detailToMon = ThresholdMonitorDetail.getThresholdMonitorDetail(
                detailToMonInt);
            
            // Build query part
            StringBuilder thresholdDetConditions;
            thresholdDetConditions = new StringBuilder();
            thresholdDetConditions.append(" and DetailToMonitor = '");
            thresholdDetConditions.append(detailToMon.getValue());
            thresholdDetConditions.append("' and LowerThreshold ");
            
            String lower;
            lower = lowerThreshold.trim();
            // A blank or whitespace-only bound matches rows with no bound (is null), not rows
            // holding an empty string. For example, LowerThreshold "  " gives "LowerThreshold is
            // null".
            if (lower.length() == 0 )
            {
                thresholdDetConditions.append("is null");
            }
            else
            {
                thresholdDetConditions.append("= ");
                // The bounds are quoted and compared as text after trimming, so " 5" and "5" are
                // equal but "5" and "5.0" are not.
                thresholdDetConditions.append(quoteSql(lower));
            }

            thresholdDetConditions.append(" and UpperThreshold ");
            
            String upper;
            upper = upperThreshold.trim();
            if (upper.length() == 0)
            {
                thresholdDetConditions.append("is null");
            }
            else
            {
                thresholdDetConditions.append("= ");
                thresholdDetConditions.append(quoteSql(upper));
            }
            
            valueConditions = thresholdDetConditions.toString();
        }
        
        
        // Build the query conditions
        StringBuilder conditions;
        conditions = new StringBuilder();
        conditions.append("ThresholdParameterObjectId = ");
        conditions.append(thresholdParamId.toString());
        // With a resolved WBS the search covers all objects under that WBS. Otherwise it runs
        // inside the project passed as importObject.
        if (wbsId != null)
        {
            conditions.append(" and WBSObjectId = ");
            conditions.append(wbsId.toString());
            
            if (valueConditions != null)
            {
                conditions.append(valueConditions);
            }
            
            return findInObject(
                session, importObject, this.getMatchFields(),
                conditions.toString(), txId);
        }
        
        if (valueConditions != null)
        {
            conditions.append(valueConditions);
        }
        
        return findInProject(
            session, (Project)importObject, this.getMatchFields(), 
            conditions.toString(), txId);
    }

    
    /**
     * A helper method that will attempt to parse the Type ThesholdParameterType
     * from the importNode.  It will return null if the type is missing or
     * cannot be parsed.
     * 
     * @param importObjectNode       the object node representing the object
     * 
     * @return The TheshParamType if it could be parsed
     */
    private static ThresholdParameterType parseThresholdType(
        ImportNode importObjectNode)
    {
        String thresholdTypeStr;
        thresholdTypeStr = importObjectNode.getValue("Type");
        // A missing, non-numeric or unknown Type all return null, and the caller then falls back
        // to matching by name.
        if (thresholdTypeStr == null)
        {
            return null;
        }
        
        // Resolve that string with the actual enumerator
        Integer intEnumValue = null;
        try
        {
            intEnumValue =  Integer.valueOf(thresholdTypeStr);
        }
        catch (NumberFormatException nfe)
        {
            return null;
        }
        
        return ThresholdParameterType.getThresholdParameterType(
            intEnumValue.intValue());   
    }
    
    
    /** Find a matching threshold parameter by its type or, failing that, its name.
     * 
     * @param session                the communications session
     * @param importUtil             the import utility containing state 
     *                               information of the current import job
     * @param importObject           the object being imported
     * @param importObjectNode       the object node representing the object
     * @param txId                   the remote transaction Id
     * 
     * @return a result wrapper containing information about whether a match 
     *         was found and, if so, the Id of the matching object
     * 
     * @throws BusinessObjectException  if a BO exception occurs
     * @throws ServerException          if a database error occurs
     * @throws NetworkException         if a communications error occurs
     * @throws XMLImporterException     if an import error occurs
     */
    private MatchResult findThresholdParameter(
        Session session,
        ImportNodeRegistry importUtil,
        BusinessObject importObject,
        ImportNode importObjectNode,
        RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException, 
               XMLImporterException
    {
        // Extract the Type from the xml
        String thresholdType;
        thresholdType =  null;
        ThresholdParameterType type;
        type = parseThresholdType(importObjectNode);
        
        // A Type was retrieved, build the condition
        StringBuilder conditions;
        // The NULL enum value counts as no type, so it also leads to the name-based match.
        if (type != null && !type.equals(ThresholdParameterType.NULL))
        {
            conditions = new StringBuilder();
            conditions.append("Type = ");
            conditions.append(quoteSql(type.getValue()));
        }
        else
        {
            String nameStr;
            nameStr = importObjectNode.getValue("Name");

            // An empty or missing name matches only parameters whose Name is null, never one with
            // an empty name.
            if (nameStr != null && !nameStr.equals(""))
            {
                conditions = new StringBuilder();
                conditions.append("LOWER(Name) = ");
                conditions.append(quoteSql(nameStr.toLowerCase()));
            }
            else
            {
                conditions = new StringBuilder("Name is null");
            }
        }

        return findInObject(
            session, importObject, this.getMatchFields(),
            conditions.toString(), txId);
    }

    
    /**
     * Find a matching activty.  A activty matches if:
     *   1) Has the same ID
     *   
     * Extra Conditions:
     *   1) The Project to which this object belongs must exist in the XML or 
     *      the DB
     *      
     * @param session                the communications session
     * @param importUtil             the import utility containing state 
     *                               information of the current import job
     * @param importObject           the object being imported
     * @param importObjectNode       the object node representing the object
     * @param txId                   the remote transaction Id
     * 
     * @return a result wrapper containing information about whether a match 
     *         was found and, if so, the Id of the matching object
     * 
     * @throws BusinessObjectException  if a BO exception occurs
     * @throws ServerException          if a database error occurs
     * @throws NetworkException         if a communications error occurs
     * @throws XMLImporterException     if an import error occurs
     */
    private MatchResult findActivity(
        Session session, 
        ImportNodeRegistry importUtil,
        BusinessObject importObject, 
        ImportNode importObjectNode, 
        RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException, 
               XMLImporterException
    {
        ObjectId importedProjectId;
        importedProjectId = ObjectId.fromString(importObjectNode
            .getValue("ProjectObjectId"));

        // Unlike the other matchers, an Activity without a project id is an error here rather than
        // a non-match.
        if (importedProjectId == null)
        {
            throw new XMLImporterException("Activity "
                    + importObjectNode.getValue("ObjectId")
                    + " does not have ProjectObjectId.");
        }
        // if the project this activity belongs to was created
        // in this import job, no need to find a match
        if (importUtil.getCreatedId("Project", importedProjectId) != null)
        {
            return null;
        }

        // Get actual project to be assigned
        ObjectId importedProjectId1 = importedProjectId;
        ObjectId projectId = importUtil.getExistingId("Project",
            importedProjectId1);
        if (projectId == null)
        {
            throw new XMLImporterException(
                "Could not find the project for Activity "
                        + importObjectNode.getValue("ObjectId") + ".");
        }

        // The field IS mandatory an empty name will not be passed to the
        // importer
        String idStr = importObjectNode.getValue("Id");
        requireNonEmpty("Id", idStr);

        StringBuilder conditions;
        conditions = new StringBuilder();
        conditions.append("ProjectObjectId = ");
        conditions.append(projectId.toString());
        // Activity ids are unique only per project and are compared without regard to case.
        conditions.append(" and LOWER(Id) = ");
        conditions.append(quoteSql(idStr.toLowerCase()));

        // Search through all provided objects for a match
        return findInObject(session, importObject, this.getMatchFields(),
            conditions.toString(), txId);
    }
    
    
	/**
	 * Find a matching WBS. A WBS matches if: 
	 * 1) Has the same Code or Name and the same
	 * Parent/Project
	 * 
	 * Extra Conditions: If the wbs has a parent the parent must be looked for
	 * in the xml or the db.
	 * 
	 * OTHERWISE: If the wbs has no parent, it will be looked for in the
	 * project declared.
	 * 
	 * @param session
	 *            the communications session
	 * @param importUtil
	 *            the import utility containing state information of the current
	 *            import job
	 * @param importObject
	 *            the object being imported
	 * @param importObjectNode
	 *            the object node representing the object
	 * @param txId
	 *            the remote transaction Id
	 * 
	 * @return a result wrapper containing information about whether a match was
	 *         found and, if so, the Id of the matching object
	 * 
	 * @throws BusinessObjectException
	 *             if a BO exception occurs
	 * @throws ServerException
	 *             if a database error occurs
	 * @throws NetworkException
	 *             if a communications error occurs
	 * @throws XMLImporterException
	 *             if an import error occurs
	 */
    private MatchResult findWBS(
        Session session,
        ImportNodeRegistry importUtil,
        BusinessObject importObject,
        ImportNode importObjectNode,
        RemoteTXId txId) 
        throws BusinessObjectException, ServerException, NetworkException, 
               XMLImporterException
    {
        ObjectId importedParentObjectId;
        importedParentObjectId = ObjectId.fromString(importObjectNode.getValue("ParentObjectId"));
        
        // if the parent WBS was created
        // in this import job, no need to find a match  
        ObjectId parentId = null;
        if (importedParentObjectId != null)
        {
            if (importUtil.getCreatedId("WBS", importedParentObjectId) != null)
            {
                return null;
            }
            parentId = importUtil.getExistingId("WBS", importedParentObjectId);
        }
        
        // This branch is also taken when a ParentObjectId was given but did not resolve to an
        // existing WBS. The WBS is then searched at project level, and a ProjectObjectId becomes
        // mandatory.
        if (parentId == null)
        {
            // WBS didnt have a parent check for a project
            ObjectId importedProjectId;
            importedProjectId = ObjectId.fromString(importObjectNode.getValue("ProjectObjectId"));
            if (importedProjectId == null)
            {
                throw new XMLImporterException("Must provide ParentObjectId or ProjectObjectId for WBS. "
                        + "But WBS " + importObjectNode.getValue("ObjectId") + " has neither.");
            }
            
            // if the project this WBS belongs to was created in this import
            // job, there's no need to attempt a match
            if (importUtil.getCreatedId("Project", importedProjectId) != null)
            {
                return null;
            }
        }


        // The Code and Name are mandatory, so we can require non-empty values
        String codeStr;
        codeStr = importObjectNode.getValue("Code");
        requireNonEmpty("Code",codeStr);

        String nameStr;
        nameStr = importObjectNode.getValue("Name");
        requireNonEmpty("Name",nameStr);

        // Code and name are alternatives, so a WBS whose code matches but whose name differs still
        // matches. Both sides are lowercased, so the comparison ignores case.
        String conditions = "(LOWER(Code) = " + quoteSql(codeStr.toLowerCase()) + 
        " or LOWER(Name) = " + quoteSql(nameStr.toLowerCase()) + ")";
        // With a resolved parent the search is limited to that parent's children. Without one, the
        // project scope from findInProject narrows the search instead.
        if (parentId !=null)
        {
            conditions += " and ParentObjectId = " + parentId.toString();
        }

        if (parentId != null)
        {
            // Search through all provided objects for a match
            return findInObject(session, importObject, this.getMatchFields(), conditions, txId);
        }
        
        // Find a matching WBS that is child of the project on the xml
	    return findInProject(session, (Project) importObject, this.getMatchFields(), conditions, txId);
    }

    
    /**
     * Find a matching currency.  A currency matches if:
     *   1) Have the same currency id and name
     *   2) Have the same currency name
     *   
     * Extra conditions:
     *   1) No extra conditions
     *   
     * @param session                the communications session
     * @param importUtil             the import utility containing state 
     *                               information of the current import job
     * @param importObject           the object being imported
     * @param importObjectNode       the object node representing the object
     * @param txId                   the remote transaction Id
     * 
     * @return a result wrapper containing information about whether a match 
     *         was found and, if so, the Id of the matching object
     * 
     * @throws BusinessObjectException  if a BO exception occurs
     * @throws ServerException          if a database error occurs
     * @throws NetworkException         if a communications error occurs
     * @throws XMLImporterException     if an import error occurs
     */
    private MatchResult findCurrency(
        Session session,
        ImportNodeRegistry importUtil, 
        BusinessObject importObject,
        ImportNode importObjectNode,
        RemoteTXId txId)
        throws BusinessObjectException, ServerException, 
               NetworkException,XMLImporterException
    {
        // This is the currency's name and id from the xml
        String currencyIdStr;
        currencyIdStr = importObjectNode.getValue("Id");
        requireNonEmpty("Id",currencyIdStr);

        String currencyNameStr;
        currencyNameStr = importObjectNode.getValue("Name");
        requireNonEmpty("Name",currencyNameStr);

        // This method works as follows:
        // If we find a currency of same id in the DB and the names match, it is
        // the match; otherwise the node takes the name of the one in the DB.
        //
        // Then check if a currency in the DB has the same name; if so and no
        // currency with the same id was found, we match it.

        // First attempt to find a currency that has the same id as the one in the xml
        Currency dbCurObj = null;
        PRequestOptions options;
        options = new PRequestOptions(
                PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
        BOIterator boIter;

        StringBuilder conditions;
        conditions = new StringBuilder();
        conditions.append("LOWER(Id) = ");
        conditions.append(quoteSql(currencyIdStr.toLowerCase()));

        // Only the fields needed for the id and name comparison are loaded.
        String [] propertiesWeNeed = new String [] { "ObjectId","Id","Name"};

        boIter = boHelper.load(
            session, importObject, propertiesWeNeed, 
            conditions.toString(), null, options, txId);
        if (boIter != null && boIter.hasNext())
        {
            // We load either one or none
            dbCurObj = (Currency) boIter.next();
            
            // Names are compared without regard to case, as the id query is. A same-id currency
            // with another name does not match yet; the node takes the database name so that the
            // later comparison by name and key agrees with the stored row.
            if (dbCurObj.getName().toLowerCase().equals(currencyNameStr.toLowerCase()))
            {
                return new MatchResult(dbCurObj, dbCurObj.getObjectId());
            }
            // This overwrites the node's Name. The name query below still uses the original XML
            // name held in currencyNameStr, not the replaced value.
            importObjectNode.setValue("Name",dbCurObj.getName());
        }

        // attempt to see if there is a currency with the same name to match
        // Search database for a currency object with the same name as this one
        options = new PRequestOptions(
                PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
        conditions = new StringBuilder();
        conditions.append("LOWER(Name) = ");
        conditions.append(quoteSql(currencyNameStr.toLowerCase()));

        propertiesWeNeed = new String [] { "ObjectId","Id","Name"};

        boIter = boHelper.load(
            session, importObject, propertiesWeNeed, 
            conditions.toString(), null, options, txId);
        Currency dbCur = null;
        if (boIter != null && boIter.hasNext())
        {
            // We load either one or none
            dbCur = (Currency) boIter.next();

            // A currency with the same name was found; it is only the match
            // if no currency with the same id was found before
            if (dbCurObj == null)
            {
                // Just replace the field Id. As far as name is concern we know it matches
                // an object in the DB from this find
                importObjectNode.setValue("Id", dbCur.getId());
                return new MatchResult(dbCur, dbCur.getObjectId());
            }
            return new MatchResult(dbCurObj, dbCurObj.getObjectId());
        }

        // No match by name; fall back to the currency with the same id, if any
        if (dbCurObj == null)
        {
            return null;
        }

        return new MatchResult(dbCurObj, dbCurObj.getObjectId());
    }


    /**
     * Find a matching ProjectResource.  A ProjectResource matches if:
     *   1) Has the same role Id and Resource Id
     *   2) Is contained in the same WBS or the same project
     *   
     * Extra conditions:
     *   1) If the WBSObjectId was defined in the xml and that WBS was created
     *      in this import, no match is performed
     *   2) Otherwise the existing WBS is looked up and matched against
     *   3) If the WBSObjectId wasnt defined then the resource belongs to
     *      the project and is matched against it
     *      
     * @param session                the communications session
     * @param importUtil             the import utility containing state 
     *                               information of the current import job
     * @param importObject           the object being imported
     * @param importObjectNode       the object node representing the object
     * @param txId                   the remote transaction Id
     * 
     * @return a result wrapper containing information about whether a match 
     *         was found and, if so, the Id of the matching object
     * 
     * @throws BusinessObjectException  if a BO exception occurs
     * @throws ServerException          if a database error occurs
     * @throws NetworkException         if a communications error occurs
     * @throws XMLImporterException     if an import error occurs
     */
    private MatchResult findProjectResource(
        Session session,
        ImportNodeRegistry importUtil,
        BusinessObject importObject,
        ImportNode importObjectNode,
        RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException, 
               XMLImporterException
    {
        ObjectId importedWBSId;
        importedWBSId = ObjectId.fromString(importObjectNode.getValue("WBSObjectId"));

        ObjectId wbsId;
        wbsId = null;
        // The WBS id takes precedence over the project id, as in the threshold and issue matchers.
        if (importedWBSId != null)
        {
            // if the WBS this is part of was created in this import,
            // no need to find a match
            if (importUtil.getCreatedId("WBS", importedWBSId) != null)
            {
                return null;
            }
            wbsId = importUtil.getExistingId("WBS", importedWBSId);
        }
        else
        {
            // if the project this project resource belongs to was created
            // in this import job, no need to find a match
            ObjectId importProjectId;
            importProjectId = ObjectId.fromString(importObjectNode.getValue("ProjectObjectId"));

            if (importUtil.getCreatedId("Project", importProjectId) != null)
            {
                return null;
            }
        }

        // Get actual resource to be assigned
        ObjectId importResourceId;
        importResourceId = ObjectId.fromString(importObjectNode.getValue("ResourceObjectId"));

        ObjectId resourceId;
        resourceId = null;
        if (importResourceId != null)
        {
            resourceId = importUtil.getCreatedId("Resource", importResourceId);
            if (resourceId == null)
            {
                resourceId = importUtil.getExistingId("Resource", importResourceId);
            }
        }
        
        //Get actual role to be assigned
        ObjectId roleId;
        roleId = ObjectId.fromString(importObjectNode.getValue("RoleObjectId"));
        ObjectId actualRoleId;
        actualRoleId = null;
        if (roleId != null)
        {
            actualRoleId = importUtil.getCreatedId("Role", roleId);
            if (actualRoleId == null)
            {
                actualRoleId = importUtil.getExistingId("Role", roleId);
            }
        }
        
        // Create the resource/role condition to match against
        StringBuilder conditions;
        conditions = new StringBuilder();
        
        conditions.append("ResourceObjectId");
        // A missing resource or role matches rows where that column is null, so a role-only
        // assignment never matches a resource assignment under the same role.
        if (resourceId == null)
        {
            conditions.append(" is null");
        }
        else
        {
            conditions.append(" = ");
            conditions.append(resourceId.toString());
        }

        conditions.append(" and RoleObjectId");
        if (actualRoleId == null)
        {
            conditions.append(" is null");
        }
        else
        {
            conditions.append(" = ");
            conditions.append(actualRoleId.toString());
        }
        
        if (wbsId != null)
        {
            conditions.append(" and WBSObjectId = ");
            conditions.append(wbsId.toString());

            // Search through all provided objects for a match
            return findInObject(
                session, importObject, this.getMatchFields(), 
                conditions.toString(), txId);
        }
        
        // Find a matching project resource that is part of the project on the xml
        return findInProject(
            session, (Project)importObject, this.getMatchFields(), 
            conditions.toString(), txId);
    }

    
    /**
     * Find a matching ProjectResourceQuantity.  A ProjectResourceQuantity
     * matches if:
     *   1) Has the same week and month start dates and belongs to the same
     *      ProjectResource
     * 
     * @param session                the communications session
     * @param importUtil             the import utility containing state 
     *                               information of the current import job
     * @param importObject           the object being imported
     * @param importObjectNode       the object node representing the object
     * @param txId                   the remote transaction Id
     * 
     * @return a result wrapper containing information about whether a match 
     *         was found and, if so, the Id of the matching object
     * 
     * @throws BusinessObjectException  if a BO exception occurs
     * @throws ServerException          if a database error occurs
     * @throws NetworkException         if a communications error occurs
     * @throws XMLImporterException     if an import error occurs
     */
    public MatchResult findProjectResourceQuantity(
        Session session,
        ImportNodeRegistry importUtil,
        BusinessObject importObject,
        ImportNode importObjectNode,
        RemoteTXId txId) 
        throws BusinessObjectException, ServerException, NetworkException, 
               XMLImporterException
    {
        // Get the object Id the project resource
        ObjectId prObjectId = ObjectId.fromString(
            importObjectNode.getValue("ProjectResourceObjectId"));

        ObjectId projectResourceId; 
        // A project resource created in this job is looked up first, so a quantity can match under
        // a parent imported in the same run.
        projectResourceId = importUtil.getCreatedId("ProjectResource", prObjectId);
        if (projectResourceId == null)
        {
            projectResourceId = importUtil.getExistingId("ProjectResource", prObjectId);
        }
        
        String weekStartDateStr;
        weekStartDateStr = importObjectNode.getValue("WeekStartDate");
        // attempt to match these too as they are mandatory and can't be empty here.
        requireNonEmpty("WeekStartDate", weekStartDateStr);
        
        // XML dates are turned into literals for the session's database type. Comparing them as
        // raw strings would not match the stored values.
        String weekStartDate = DBDateFormatter.getDBLiteralDateString(
            XSDHelper.getDateFromString(weekStartDateStr), 
            session.getDatabaseType());
        
        String monthStartDateStr;
        monthStartDateStr = importObjectNode.getValue("MonthStartDate");
        requireNonEmpty("MonthStartDate", monthStartDateStr);
        
        String monthStartDate = DBDateFormatter.getDBLiteralDateString(
            XSDHelper.getDateFromString(monthStartDateStr), 
            session.getDatabaseType());
        
        // Create the date/project resource condition to match against
        StringBuilder conditions;
        conditions = new StringBuilder("");
                
        conditions.append("WeekStartDate");
        conditions.append(" = ");
        conditions.append(weekStartDate);
        conditions.append(" and ");
        
        conditions.append("MonthStartDate");
        conditions.append(" = ");
        conditions.append(monthStartDate);
        conditions.append(" and ");

        conditions.append("ProjectResourceObjectId");
        // An unresolved project resource makes this condition "is null" rather than an error.
        if (projectResourceId == null)
        {
            conditions.append(" is null");
        }
        else
        {
            conditions.append(" = ");
            conditions.append(projectResourceId.toString());
        }

        // Search through all provided objects for a match
        return findInObject(
            session, importObject, this.getMatchFields(), 
            conditions.toString(), txId);
    }

    
    /**
     * Attempts to locate a matching financial period.  A financial period 
     * matches  if the start and end date match.  An empty result set indicates 
     * no match.
     * 
     * @param session                    the communications session
     * 
     * @param importObject                 the object that was imported
     * 
     * @param importObjectNode           the XML node representing the object
     *                                   that was imported
     * 
     * @param txId                       the remote transaction Id
     * 
     * @return a result wrapper containing information about whether a match 
     *         was found and, if so, the Id of the matching object 
     * 
     * @throws BusinessObjectException  if a BO exception occurs
     * @throws ServerException          if a database error occurs
     * @throws NetworkException         if a communications error occurs
     * @throws XMLImporterException     if an import error occurs
     */
    public MatchResult findByDateRange(
        Session session,
        BusinessObject importObject, 
        ImportNode importObjectNode,
        RemoteTXId txId) 
        throws BusinessObjectException, ServerException, NetworkException, 
               XMLImporterException
    {

        // Both dates are required. A financial period is identified only by its exact start and
        // end, with no overlap test.
        String startDateStr = importObjectNode.getValue("StartDate");
        requireNonEmpty("StartDate",startDateStr);
        String endDateStr = importObjectNode.getValue("EndDate");
        requireNonEmpty("EndDate",endDateStr);
        
        String startDate = DBDateFormatter.getDBLiteralDateString(
            XSDHelper.getDateFromString(startDateStr), 
            session.getDatabaseType());
        String endDate = DBDateFormatter.getDBLiteralDateString(
            XSDHelper.getDateFromString(endDateStr), 
            session.getDatabaseType());
        
        StringBuffer conditions;
        conditions = new StringBuffer("");

        // Add date range conditions
        conditions.append("StartDate = ");
        conditions.append(startDate);
        conditions.append(" and ");
        conditions.append("EndDate = ");
        conditions.append(endDate);
        
        return findInObject(
            session, importObject, this.getMatchFields(), 
            conditions.toString(), txId);
    }
    
    
    @Override
    public boolean compareNodes(
        ImportNode importObjectNode, ImportNode existingObjectNode,
        InternalBOHelper<? extends BusinessObject> boHelper,
        Map<String,Map<String,String>> mappings) throws XMLImporterException
    {
        if (boName.equals("Activity"))
        {
            if (!compareMappedField(
                importObjectNode, existingObjectNode, "Project",
                "ProjectObjectId", mappings))
            {
                return false;
            }
            if (!compareField(importObjectNode, existingObjectNode, "Id"))
            {
                return false;
            }
        }
        else if (boName.equals("ActivityCodeType"))
        {
            // The ActivityCodeType check passes when either the EPS or the project mapping agrees.
            // Only when both fail is the node treated as a different type.
            if (!compareMappedField(importObjectNode, existingObjectNode, "EPS",
                "EPSObjectId", mappings)
                && !compareMappedField(importObjectNode, existingObjectNode, "Project",
                "ProjectObjectId", mappings))
            {
                return false;
            }
            if (!compareField(importObjectNode, existingObjectNode, "Name"))
            {
                return false;
            }
        }
        else if (boName.equals("Currency"))
        {
            if (!compareField(importObjectNode, existingObjectNode, "Id"))
            {
                return false;
            }
            if (!compareField(importObjectNode, existingObjectNode, "Name"))
            {
                return false;
            }
        }
        else if (boName.equals("FinancialPeriod"))
        {
            if (!compareField(importObjectNode, existingObjectNode, "StartDate"))
            {
                return false;
            }
            if (!compareField(importObjectNode, existingObjectNode, "EndDate"))
            {
                return false;
            }
        }
        else if (boName.equals("ProjectFunding"))
        {
            if (!compareMappedField(importObjectNode, existingObjectNode,
                "Project", "ProjectObjectId", mappings))
            {
                return false;
            }
            // Both the project and the funding source are compared through the id mappings, so a
            // funding row matches only when both of its parents resolve to the same targets.
            if (!compareMappedField(importObjectNode, existingObjectNode,
                "FundingSource", "FundingSourceObjectId", mappings))
            {
                return false;
            }
        }
        else if (boName.equals("ProjectIssue"))
        {

            // The activity mapping is always compared. The WBS is compared only when no
            // ActivityObjectId is given, and the project only when neither is given, following the
            // order used in findProjectIssue.
            if (!compareMappedField(importObjectNode, existingObjectNode,
                "Activity", "ActivityObjectId", mappings))
            {
                return false;
            }
            String currVal = importObjectNode.getValue("ActivityObjectId");
            if (currVal == null || currVal.equals(""))
            {
                if (!compareMappedField(importObjectNode, existingObjectNode,
                    "WBS", "WBSObjectId", mappings))
                {
                    return false;
                }
                currVal = importObjectNode.getValue("WBSObjectId");
                if (currVal == null || currVal.equals(""))
                {
                    if (!compareMappedField(importObjectNode,
                        existingObjectNode, "Project", "ProjectObjectId",
                        mappings))
                    {
                        return false;
                    }
                }
            }
           
            if (!compareField(importObjectNode, existingObjectNode, "Name"))
            {
                return false;
            }

        }
        else if (boName.equals("ProjectResource"))
        {
            // check for a wbs
            if (!compareMappedField(importObjectNode, existingObjectNode,
                "WBS", "WBSObjectId", mappings))
            {
                return false;
            }
            // The project is compared only when the node has no WBS, mirroring the WBS-first
            // scoping in findProjectResource.
            String currVal = importObjectNode.getValue("WBSObjectId");
            if (currVal == null || currVal.equals(""))
            {
                if (!compareMappedField(importObjectNode, existingObjectNode,
                    "Project", "ProjectObjectId", mappings))
                {
                    return false;
                }
            }

            if (!compareMappedField(importObjectNode, existingObjectNode,
                "Resource", "ResourceObjectId", mappings))
            {
                return false;
            }
            if (!compareMappedField(importObjectNode, existingObjectNode,
                "Role", "RoleObjectId", mappings))
            {
                return false;
            }
        }
        else if (boName.equals("ProjectResourceQuantity"))
        {
            if (!compareMappedField(importObjectNode, existingObjectNode,
                "ProjectResource", "ProjectResourceObjectId", mappings))
            {
                return false;
            }
            if (!compareField(importObjectNode, existingObjectNode,
                "WeekStartDate"))
            {
                return false;
            }
            if (!compareField(importObjectNode, existingObjectNode,
                "MonthStartDate"))
            {
                return false;
            }
        }
        else if (boName.equals("ProjectThreshold"))
        {
            if (!compareMappedField(importObjectNode, existingObjectNode, "WBS",
                "WBSObjectId", mappings))
            {
                return false;
            }
            String currVal = importObjectNode.getValue("WBSObjectId");
            if (currVal == null || currVal.equals(""))
            {
                if (!compareMappedField(importObjectNode, existingObjectNode,
                    "Project", "ProjectObjectId", mappings))
                {
                    return false;
                }
            }
            if (!compareMappedField(importObjectNode, existingObjectNode,
                "ThresholdParameter", "ThresholdParameterObjectId", mappings))
            {
                return false;
            }
            if (!compareField(importObjectNode, existingObjectNode,
                "DetailToMonitor"))
            {
                return false;
            }
            if (!compareField(importObjectNode, existingObjectNode,
                "LowerThreshold"))
            {
                return false;
            }
            if (!compareField(importObjectNode, existingObjectNode,
                "UpperThreshold"))
            {
                return false;
            }

        }
        else if (boName.equals("ResourceAssignmentPeriodActual"))
        {
            if (!compareMappedField(importObjectNode, existingObjectNode,
                "FinancialPeriod", "FinancialPeriodObjectId", mappings))
            {
                return false;
            }
            if (!compareMappedField(importObjectNode, existingObjectNode,
                "ResourceAssignment", "ResourceAssignmentObjectId", mappings))
            {
                return false;
            }
        }
        else if (boName.equals("ShiftPeriod"))
        {
            // Shift periods are compared here even though match() never finds a candidate for
            // them.
            if (!compareMappedField(importObjectNode, existingObjectNode,
                "Shift", "ShiftObjectId", mappings))
            {
                return false;
            }

            if (!compareField(importObjectNode, existingObjectNode,
                "StartHour"))
            {
                return false;
            }
        }
        else if (boName.equals("ThresholdParameter"))
        {
            if (!compareField(importObjectNode, existingObjectNode, "Type"))
            {
                return false;
            }

        }
        else if (boName.equals("WBS"))
        {

            String parent1 = importObjectNode.getValue("ParentObjectId");
            String parent2 = existingObjectNode.getValue("ParentObjectId");

            // Both sides must agree on whether a parent exists. A top-level WBS never equals a
            // nested one, even under the same project.
            if (parent1 != null && parent2 != null)
            {
                if (!compareMappedField(importObjectNode, existingObjectNode,
                    "WBS", "ParentObjectId", mappings))
                {
                    return false;
                }
            }
            else if (parent1 != null || parent2 != null)
            {
                return false;
            }
            else
            {
                // The project is compared only when neither node has a parent, which mirrors the
                // project-level search in findWBS.
                if (!compareMappedField(importObjectNode, existingObjectNode,
                    "Project", "ProjectObjectId", mappings))
                {
                    return false;
                }
            }

            if (!compareField(importObjectNode, existingObjectNode, "Name"))
            {
                return false;
            }
            if (!compareField(importObjectNode, existingObjectNode, "Code"))
            {
                return false;
            }
        }
        else
        {
            throw new XMLImporterException(
                "Unable to compare business objects of type " + boName +  
                ".");
        }
        
        return true;
    }

    /**
     * Initializes match keys.
     * 
     */
    private void initMatchKeys()
    {
        // The key fields per type are the natural keys used in the match queries. Types not listed
        // here have no key fields.
        if (boName.equals("Activity"))
        {
            keyFields.add("Id");
        }
        else if (boName.equals("ActivityCodeType"))
        {
            keyFields.add("Name");
        }
        else if (boName.equals("Currency"))
        {
            keyFields.add("Id");
            keyFields.add("Name");
        }
        else if (boName.equals("ProjectIssue"))
        {
            keyFields.add("Name");
        }
        else if (boName.equals("ThresholdParameter"))
        {
            keyFields.add("Type");
        }
        else if (boName.equals("WBS"))
        {
            keyFields.add("Code");
            keyFields.add("Name");
        }
    }

}
