/*
 * Decides, for one imported XML node, whether an existing database record of the same kind should
 * be reused rather than a new one created, for a fixed set of object types selected by the name
 * given at construction. findMatch routes to a per-type method that maps the node's parent
 * references (project, WBS, activity, funding source and others) through the ReferenceContainer
 * into database ids. Several of these methods return null at once when a parent was created by
 * this import, since nothing stored can already hang under a brand-new parent. Otherwise the
 * resolved ids and the node's identifying values become a filter string, and the first record it
 * loads is the match. isMatch applies comparable rules between two import nodes, and
 * addStringMatchFields, run from the constructor, records which fields of each type are matched as
 * text.
 */
package com.pelsavia.integration.client.xml.importer.matchmakers;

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
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Keeps one object type name for its whole life; findMatch, isMatch and addStringMatchFields all
 * branch on it with exact, case-sensitive equality, so "wbs" is not treated as "WBS".
 */
public class SpecialMatchMaker extends AbstractMatchMaker
{
    public SpecialMatchMaker(String sObjectName, String[] loadFields)
    {
        super(sObjectName, loadFields);
        // The set must exist before addStringMatchFields runs, because that method adds to it;
        // types with no entry there simply keep an empty set.
        m_stringMatchFields = new HashSet<String>();
        addStringMatchFields();
    }

    /**
     * Returns null when no stored record should be reused, otherwise whatever MatchOptions the
     * per-type method builds. The per-type methods differ slightly in signature: ProjectIssue
     * takes the session last, and FinancialPeriod takes no container because it matches on dates
     * alone.
     */
    @Override
    public MatchOptions findMatch(
        Session session,
        ReferenceContainer container,
        BusinessObject parentBO,
        ImportNode node,
        RemoteTXId txId)
    throws
        BusinessObjectException,
        ServerException,
        NetworkException,
        XMLImporterException
    {
        if (sObjectName.equals("Activity"))
        {
            return findMatchActivity(session, container, parentBO, node, txId);
        }
        else if (sObjectName.equals("ActivityCodeType"))
        {
            return findMatchActivityCodeType(session, container, parentBO,
                                             node, txId);
        }
        else if (sObjectName.equals("Currency"))
        {
            return findMatchCurrency(session, container, parentBO, node, txId);
        }
        else if (sObjectName.equals("FinancialPeriod"))
        {
            return findMatchFinancialPeriod(session, parentBO, node, txId);
        }
        else if (sObjectName.equals("ProjectFunding"))
        {
            return findMatchProjectFunding(session, container, parentBO,
                                           node, txId);
        }
        else if (sObjectName.equals("ProjectIssue"))
        {
            return findMatchProjectIssue(container, parentBO, node, txId, session);
        }
        else if (sObjectName.equals("ProjectResource"))
        {
            return findMatchProjectResource(session, container, parentBO,
                                            node, txId);
        }
        else if (sObjectName.equals("ProjectResourceQuantity"))
        {
            return findMatchProjectResourceQuantity
                (session, container, parentBO, node, txId);
        }
        else if (sObjectName.equals("ProjectThreshold"))
        {
            return findMatchProjectThreshold(session, container, parentBO,
                                             node, txId);
        }
        else if (sObjectName.equals("ResourceAssignmentPeriodActual"))
        {
            return findMatchResourceAssignmentPeriodActual
                (session, container, parentBO, node, txId);
        }
        else if (sObjectName.equals("ShiftPeriod"))
        {
            return findMatchShiftPeriod(session, container, parentBO,
                                        node, txId);
        }
        else if (sObjectName.equals("ThresholdParameter"))
        {
            return findMatchThresholdParameter(session, container, parentBO,
                                               node, txId);
        }
        else if (sObjectName.equals("WBS"))
        {
            return findMatchWBS(session, container, parentBO, node, txId);
        }
        else
        {
            // Any name outside the branches above fails here, so adding a new importable type
            // needs a branch in this method as well as in isMatch.
            throw new XMLImporterException
                ("Unable to import business objects of type " + sObjectName +
                 ".");
        }
    }

    private MatchOptions findMatchShiftPeriod(
            Session session,
            ReferenceContainer container,
            BusinessObject parentBO,
            ImportNode node,
            RemoteTXId txId)
    {
        return null;
    }

    /**
     * Matches a ProjectFunding row by its funding source only. A funding source created by this
     * import is still used as a filter value, unlike a created project, which ends the search.
     */
    private MatchOptions findMatchProjectFunding(
        Session session,
        ReferenceContainer container,
        BusinessObject parentBO,
        ImportNode node,
        RemoteTXId txId)
    throws
        BusinessObjectException,
        ServerException,
        NetworkException,
        XMLImporterException
    {
        // A project created by this import cannot already own funding rows in the database, so no
        // match is sought and null is returned.
        String sProjObjId = node.getValue("ProjectObjectId");
        ObjectId projId = ObjectId.fromString(sProjObjId);
        ObjectId objId = container.getObjectIdCreated("Project", projId);

        if (objId != null)
            return null;

        String sParentObjId = node.getValue("FundingSourceObjectId");
        ObjectId parentId = ObjectId.fromString(sParentObjId);
        ObjectId dbParentId = null;

        // The funding source id is resolved first among created objects, then among matched or
        // updated ones; a reference that resolves to neither is an import error rather than a
        // silent miss.
        if (parentId != null)
        {
            dbParentId = container.getObjectIdCreated("FundingSource",
                                                      parentId);

            if (dbParentId == null)
            {
                dbParentId = container.getObjectIdMatchedOrUpdated
                    ("FundingSource", parentId);

                if (dbParentId == null)
                {
                    throw new XMLImporterException
                        ("FundingSource " + parentId +
                         " was referenced by a ProjectFunding but was not found" +
                         " in the XML input file.");
                }
            }
        }

        // Reached when the node carries no FundingSourceObjectId, or one that ObjectId.fromString
        // turns into null.
        if (dbParentId == null)
        {
            // Do not attempt to match projectFunding without FundingSource
            return null;
        }

        // The project is not part of this filter string; parentBO is passed to loadReturnFirst
        // alongside it. With a funding source resolved to 42 the filter reads
        // FundingSourceObjectId = 42.
        String sFilter = "FundingSourceObjectId = " + dbParentId.toString();
        return loadReturnFirst(session, parentBO, getLoadFields(),
                               sFilter, txId);
    }

    /**
     * Matches an actual-by-period row on the pair of financial period and resource assignment.
     * Neither reference ends the search when it was created by this import; the created id is used
     * in the filter just as a matched one would be.
     */
    private MatchOptions findMatchResourceAssignmentPeriodActual(
        Session session,
        ReferenceContainer container,
        BusinessObject parentBO,
        ImportNode node,
        RemoteTXId txId)
    throws
        BusinessObjectException,
        ServerException,
        NetworkException,
        XMLImporterException
    {
        String sFinancialPeriodId = node.getValue("FinancialPeriodObjectId");
        ObjectId financialPeriodObjectId =
            ObjectId.fromString(sFinancialPeriodId);
        // The created mapping is tried first and the matched-or-updated mapping only when it gives
        // nothing, so a period both created and listed as matched resolves to its created id.
        ObjectId objId = container.getObjectIdCreated("FinancialPeriod",
                                                      financialPeriodObjectId);
        if (objId == null)
            objId = container.getObjectIdMatchedOrUpdated
                ("FinancialPeriod", financialPeriodObjectId);
        // The source-file id is replaced by the database id, so the filter below uses the database
        // value.
        financialPeriodObjectId = objId;

        String sAssnObjId = node.getValue("ResourceAssignmentObjectId");
        ObjectId assignmentObjectId = ObjectId.fromString(sAssnObjId);
        objId = container.getObjectIdCreated("ResourceAssignment", assignmentObjectId);

        if (objId == null)
            objId = container.getObjectIdMatchedOrUpdated
                ("ResourceAssignment", assignmentObjectId);
        assignmentObjectId = objId;

        // If the two resolved ids print as 101 and 202, the filter reads FinancialPeriodObjectId =
        // 101 and ResourceAssignmentObjectId = 202; StringBuilder.append uses each ObjectId's
        // toString.
        StringBuilder sFilter = new StringBuilder();
        sFilter.append("FinancialPeriodObjectId = ");
        sFilter.append(financialPeriodObjectId);
        sFilter.append(" and ");
        sFilter.append("ResourceAssignmentObjectId = ");
        sFilter.append(assignmentObjectId);

        return loadReturnFirst(session, parentBO, getLoadFields(),
                               sFilter.toString(), txId);
    }

    /**
     * Matches a project issue by name under the most specific parent the node gives: an activity
     * first, then a WBS, then the project itself. Only the project case leaves sFilter null, which
     * later selects a project-level load.
     */
    private MatchOptions findMatchProjectIssue(
        ReferenceContainer container,
        BusinessObject parentBO,
        ImportNode node,
        RemoteTXId txId,
        Session session)
    throws
        BusinessObjectException,
        ServerException,
        NetworkException,
        XMLImporterException
    {
        String sFilter = null;

        ObjectId objId = null;
        String sActObjId = node.getValue("ActivityObjectId");
        ObjectId actId = ObjectId.fromString(sActObjId);
        // When an activity is given, it alone decides the parent; WBSObjectId and ProjectObjectId
        // on the node are then not read.
        if (actId != null)
        {
            objId = container.getObjectIdCreated("Activity", actId);
            // An issue under an activity created by this import cannot already exist in the
            // database.
            if (objId != null)
                return null;

            objId = container.getObjectIdMatchedOrUpdated("Activity", actId);

            // An Activity reference that resolves to neither a created nor a matched Activity is
            // reported as an import error.
            if (objId == null)
            {
                throw new XMLImporterException
                    ("Activity " + actId +
                     " was referenced by a ProjectIssue but was not found" +
                     " in the XML input file.");
            }
            sFilter = "ActivityObjectId = " + objId.toString();
        }
        else
        {
            // This branch runs only when ActivityObjectId yields no ObjectId.
            String sWbsObjId = node.getValue("WBSObjectId");
            ObjectId wbsId = ObjectId.fromString(sWbsObjId);
            ObjectId dbWbsId = null;

            if (wbsId != null)
            {
                dbWbsId = container.getObjectIdCreated("WBS", wbsId);
                // As with activities, a WBS created by this import rules out any stored issue
                // beneath it.
                if (dbWbsId != null)
                    return null;

                dbWbsId = container.getObjectIdMatchedOrUpdated("WBS", wbsId);
            }

            // A WBS reference that maps to nothing created or matched is not an error here;
            // control falls through to the project fallback.
            if (dbWbsId != null)
                sFilter = "WBSObjectId = " + dbWbsId.toString();

            else
            {
                String sProjObjId = node.getValue("ProjectObjectId");
                ObjectId projId = ObjectId.fromString(sProjObjId);

                // With no activity, no resolvable WBS and no project, there is nothing to scope
                // the name search, so the import is stopped.
                if (projId == null)
                {
                    throw new XMLImporterException
                        ("Must provide ActivityObjectId or WBSObjectId or " +
                         "ProjectObjectId for ProjectIssue. But " +
                         "ProjectIssue " +
                         node.getValue("ObjectId") + " has none of them.");
                }

                // Only the created mapping is checked; a matched project leaves sFilter null and
                // the search continues at project level below.
                ObjectId dbProjId =  container.getObjectIdCreated
                    ("Project", projId);
                if (dbProjId != null)
                    return null;
            }
        }

        // Every path that reaches this point matches on Name, so the value is checked here once
        // for all three parent kinds.
        String sName = node.getValue("Name");
        checkForValidValue("Name", sName);

        if (sFilter != null)
        {
            // Both sides are lower-cased, so "Budget Risk" in the file matches "budget risk" in
            // the database; with activity 9 the filter becomes ActivityObjectId = 9 and
            // LOWER(Name) = the quoted lower-case name.
            sFilter += " and LOWER(Name) = " +
                quoteSqlString(sName.toLowerCase());

            return loadReturnFirst(session, parentBO, getLoadFields(),
                                   sFilter.toString(), txId);
        }
        else
        {
            sFilter = "LOWER(Name) = " +
                quoteSqlString(sName.toLowerCase());

            // This branch requires parentBO to be a Project; any other BusinessObject here makes
            // the cast throw ClassCastException.
            return loadReturnFirstProjectLevel(session, (Project)parentBO, getLoadFields(),
                                   sFilter.toString(), txId);
        }
    }

    /**
     * Picks the matching rule from the numeric Scope field; a missing or empty Scope is matched as
     * global.
     */
    private MatchOptions findMatchActivityCodeType(Session session,
        ReferenceContainer container,
        BusinessObject parentBO,
        ImportNode node,
        RemoteTXId txId) throws BusinessObjectException, ServerException, NetworkException,
                                XMLImporterException
    {
        String value = node.getValue("Scope");

        if (value != null && value.length() > 0)
        {
            // A non-numeric Scope makes Integer.parseInt throw NumberFormatException, which is not
            // turned into an XMLImporterException here. Any scope other than EPS or PROJECT falls
            // to the global rule.
            ActivityCodeTypeScope scope = ActivityCodeTypeScope.getActivityCodeTypeScope(Integer.parseInt(value));

            if (ActivityCodeTypeScope.EPS == scope)
            {
                return findMatchEPSActivityCodeType(session, container,
                        parentBO, node, txId);
            }
            else if (ActivityCodeTypeScope.PROJECT == scope)
            {
                return findMatchProjectActivityCodeType(session, container,
                        parentBO, node, txId);
            }
            else
            {
                return findMatchGlobalActivityCodeType(session, container,
                        parentBO, node, txId);
            }
        }
        else
        {
            // No scope given: match as a global activity code type.
            return findMatchGlobalActivityCodeType(session, container,
                        parentBO, node, txId);
        }
    }

    /**
     * Matches a global activity code type on name alone, returning the first loaded record with
     * global scope and the same name ignoring case.
     */
    private MatchOptions findMatchGlobalActivityCodeType(Session session,
        ReferenceContainer container,
        BusinessObject parentBO,
        ImportNode node,
        RemoteTXId txId) throws XMLImporterException, BusinessObjectException, ServerException, NetworkException
    {
        String sName = node.getValue("Name");
        checkForValidValue("Name", sName);

        // The helper is fetched by type name instead of using the inherited boHelper, and parentBO
        // is not passed to load; the filter itself carries scope and name.
        InternalBOHelper<? extends BusinessObject> helper = (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper("ActivityCodeType");

        PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
        // Activity Code Types only get matched with Activity Code Types having the same name and having scope as global.
        BOIterator<? extends BusinessObject> boiACT = helper.load(session, getLoadFields(), "Scope = '" +
                ActivityCodeTypeScope.GLOBAL.getValue() + "' and LOWER(Name) = "
                + quoteSqlString(sName.toLowerCase()), null, opts, txId);


        // Only the first result is used; further code types with the same name and scope are
        // ignored.
        if (boiACT.hasNext())
        {
            ActivityCodeType codeType = (ActivityCodeType)boiACT.next();
            return new MatchOptions(codeType, codeType.getObjectId());
        }

        return null;
    }

    /**
     * Matches a project-scoped activity code type on its project and its name.
     */
    private MatchOptions findMatchProjectActivityCodeType(Session session,
        ReferenceContainer container,
        BusinessObject parentBO,
        ImportNode node,
        RemoteTXId txId) throws XMLImporterException, BusinessObjectException, ServerException, NetworkException
    {
        // Scope is project.
        ObjectId projectObjectId = container.getObjectId(
            "Project", ObjectId.fromString(node.getValue("ProjectObjectId")));

        // A null id means either the node has no ProjectObjectId or it maps to nothing in the
        // container; both are treated as a missing project.
        if (projectObjectId == null)
        {
            throw new XMLImporterException("Project ObjectId must be specified on ActivityCodeType " + node.getObjectId(boHelper) +
                    " with Project scope.");
        }

        String sName = node.getValue("Name");
        checkForValidValue("Name", sName);

        InternalBOHelper<? extends BusinessObject> helper = (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper("ActivityCodeType");
        PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
        // Activity Code Types only get matched with Activity Code Types having the same ProjectObjectId and name and having scope as Project.
        BOIterator<? extends BusinessObject> boiACT = helper.load(session, getLoadFields(), "Scope = '"
                + ActivityCodeTypeScope.PROJECT.getValue()
                + "' and ProjectObjectId = " + projectObjectId
                + " and LOWER(Name) = " + quoteSqlString(sName.toLowerCase()), null, opts, txId);

        if (boiACT.hasNext())
        {
            ActivityCodeType codeType = (ActivityCodeType)boiACT.next();
            return new MatchOptions(codeType, codeType.getObjectId());
        }

        return null;
    }

    /**
     * Matches an EPS-scoped activity code type by name, accepting one that sits on the target EPS
     * or on any EPS above it.
     */
    private MatchOptions findMatchEPSActivityCodeType(Session session,
        ReferenceContainer container,
        BusinessObject parentBO,
        ImportNode node,
        RemoteTXId txId) throws XMLImporterException, BusinessObjectException, ServerException, NetworkException
    {
        // Scope is EPS.

        ObjectId epsObjectId = container.getEPSObjectId();
        if (epsObjectId == null)
        {
            // Fall back to the EPS given on the node.
            epsObjectId = container.getObjectId("EPS", ObjectId.fromString(node.getValue("EPSObjectId")));
        }

        // Reached when neither the container nor the node yields an EPS id, so there is no EPS to
        // compare candidates against.
        if (epsObjectId == null)
        {
            throw new XMLImporterException("EPS ObjectId must be specified on ActivityCodeType " + node.getObjectId(boHelper) + " with EPS scope.");
        }

        String sName = node.getValue("Name");
        checkForValidValue("Name", sName);

        InternalBOHelper<? extends BusinessObject> helper = (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper("ActivityCodeType");
        PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
        // Activity Code Types only get matched with Activity Code Types having the same name and having scope as EPS.
        BOIterator<? extends BusinessObject> boiACT = helper.load(session, getLoadFields(), "Scope = '"
                + ActivityCodeTypeScope.EPS.getValue()
                + "' and LOWER(Name) = " + quoteSqlString(sName.toLowerCase()), null, opts, txId);

        // The ancestor chain is loaded lazily, at most once per call, and only when some candidate
        // fails the direct EPS comparison.
        EPS[] parents = null;

        // Each code type with this name is checked in turn, until one sits on the target EPS or
        // one of its ancestors.
        while (boiACT.hasNext())
        {
            ActivityCodeType codeType = (ActivityCodeType)boiACT.next();
            // A candidate on the target EPS itself is accepted without loading any ancestors.
            if (codeType.getEPSObjectId().equals(epsObjectId))
            {
                return new MatchOptions(codeType, codeType.getObjectId());
            }
            else
            {
                // ActCodeType level code could be specified at EPS level and higher.
                if (parents == null)
                    parents = loadEPSParents(session, epsObjectId);

                if (parents != null)
                {
                    for (EPS eps : parents)
                    {
                        // loadEPSParents puts the target EPS first, so this loop also covers it; a
                        // candidate on any ancestor is matched, and the first such candidate in
                        // load order wins.
                        if (eps.getObjectId().equals(codeType.getEPSObjectId()))
                        {
                            return new MatchOptions(codeType, codeType.getObjectId());
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Collects an EPS and all its ancestors by following parent links upward until loadParentEPS
     * returns null. For EPS C under B under A the result is [C, B, A], starting EPS first.
     */
    private EPS[] loadEPSParents(Session session, ObjectId epsObjectId) throws BusinessObjectException, ServerException, NetworkException
    {
        List<EPS> parents = new ArrayList<EPS>();
        // Only ParentObjectId is requested on each load; the ancestor walk and the later
        // getObjectId comparisons are what the callers rely on.
        EPS eps = EPS.load(session, new String[]{"ParentObjectId"}, epsObjectId);

        // A do-while is used because the starting EPS is always added, even when it has no parent.
        do
        {
            parents.add(eps);
            eps = eps.loadParentEPS(new String[]{"ParentObjectId"});
        }
        while (eps != null);

        return parents.toArray(new EPS[parents.size()]);
    }

    /**
     * Matches a project threshold on its threshold parameter, its WBS or project, and, when all
     * three are given, its monitored detail and both threshold bounds.
     */
    private MatchOptions findMatchProjectThreshold(
        Session session,
        ReferenceContainer container,
        BusinessObject parentBO,
        ImportNode node,
        RemoteTXId txId)
    throws
        BusinessObjectException,
        ServerException,
        NetworkException,
        XMLImporterException
    {
        String sWbsObjId = node.getValue("WBSObjectId");
        ObjectId wbsId = ObjectId.fromString(sWbsObjId);
        ObjectId dbWbsId = null;

        // A WBS reference decides the scope when present; only without it is the node's project
        // checked for having been created by this import.
        if (wbsId != null)
        {
            dbWbsId = container.getObjectIdCreated("WBS", wbsId);
            if (dbWbsId != null)
            {
                return null;
            }
            // Unlike the ProjectIssue matcher, a WBS that maps to nothing leaves dbWbsId null and
            // the load below falls back to project level.
            dbWbsId = container.getObjectIdMatchedOrUpdated("WBS", wbsId);
        }
        else
        {
            String sProjObjId = node.getValue("ProjectObjectId");
            ObjectId projId = ObjectId.fromString(sProjObjId);
            ObjectId objId =
                container.getObjectIdCreated("Project", projId);
            if (objId != null)
            {
                return null;
            }

        }

        // Get the threshold parameter id from the node to load.
        String sParentObjId = node.getValue("ThresholdParameterObjectId");

        // do not allow a null parent id.
        if (sParentObjId == null)
        {
            throw new XMLImporterException(
                    "ThresholdParameterObjectId must be specified for ProjectThreshold " +
                             node.getValue("ObjectId") + ".");
        }

        ObjectId parentId = ObjectId.fromString(sParentObjId);
        ObjectId dbParentId = null;

        if (parentId != null)
        {
            // A threshold parameter created by this import does not end the search; its created id
            // is used in the filter like a matched one.
            dbParentId = container.getObjectIdCreated("ThresholdParameter",
                                                      parentId);
            if (dbParentId == null)
            {
                dbParentId = container.getObjectIdMatchedOrUpdated("ThresholdParameter", parentId);
            }
        }

        // if still null then throw an exception.
        if (dbParentId == null)
        {
            throw new XMLImporterException("Invalid ThresholdParameter ObjectId");
        }
        
        // Get our necessary fields with a slightly more complex filter than
        // the others.
        String sDetailToMonitor =
            node.getValue("DetailToMonitor");
            
        String sLowerThreshold =
            node.getValue("LowerThreshold");
            
        String sUpperThreshold =
            node.getValue("UpperThreshold");
            
        String sFilterAddOn = null;

        // if any one of these is null then we would never be able to
        // load up a valid threshold anyway, so only add this to the
        // filter when there is something valid to load.
        if ((sDetailToMonitor != null) && 
            sLowerThreshold != null && 
            (sUpperThreshold != null))
        { 
            int iDetailToMonitor = -1;
            // Get the DetailToMonitor set so that we can work on it.
            try 
            {
                // A non-numeric DetailToMonitor is reported as an import error naming the
                // threshold, instead of a NumberFormatException escaping.
                iDetailToMonitor = Integer.parseInt(sDetailToMonitor);
            }
            catch (NumberFormatException e) 
            {
                throw new XMLImporterException(
                    "Invalid DetailToMonitor on ProjectThreshold " +
                    node.getValue("ObjectId") + ".");
            }

            // The parsed number is mapped to its enum member, and the member's own value is what
            // goes into the filter, quoted as a string.
            ThresholdMonitorDetail tmp = ThresholdMonitorDetail.getThresholdMonitorDetail(iDetailToMonitor);
            
            StringBuilder sbFilterAddOn = new StringBuilder();
            
            // now create the conditions which are added to the main filter.
            sbFilterAddOn.append(" and ");
            sbFilterAddOn.append("DetailToMonitor");
            sbFilterAddOn.append(" = '");
            sbFilterAddOn.append(tmp.getValue());
            sbFilterAddOn.append("' and ");
            sbFilterAddOn.append("LowerThreshold ");
            // Bounds are trimmed before testing, so a bound of only spaces counts as empty. With
            // LowerThreshold "  " and UpperThreshold "10" the add-on ends with LowerThreshold is
            // null and UpperThreshold = the quoted "10".
            sLowerThreshold = sLowerThreshold.trim();
            if (sLowerThreshold.length() == 0)
            {
                sbFilterAddOn.append("is null");
            }
            else
            {
                sbFilterAddOn.append("= ");
                sbFilterAddOn.append(quoteSqlString(sLowerThreshold));
            }
            sbFilterAddOn.append(" and ");
            sbFilterAddOn.append("UpperThreshold ");
            sUpperThreshold = sUpperThreshold.trim();
            if (sUpperThreshold.length() == 0)
            {
                sbFilterAddOn.append("is null");
            }
            else
            {
                sbFilterAddOn.append("= ");
                sbFilterAddOn.append(quoteSqlString(sUpperThreshold));
            }
            
            sFilterAddOn = sbFilterAddOn.toString();
        }
        
        // if the wbs is passed then add that to the filter.
        StringBuilder filter = new StringBuilder("ThresholdParameterObjectId");
        filter.append(" = ");
        filter.append(dbParentId.toString());

        // The WBS condition and loadReturnFirst are used only for a resolved WBS; otherwise
        // parentBO must be a Project for the project-level load, or the cast throws
        // ClassCastException.
        if (dbWbsId != null)
        {
            filter.append(" and ");
            filter.append("WBSObjectId");
            filter.append(" = ");
            filter.append(dbWbsId.toString());
            
            // and we do not want this to be null.
            if (sFilterAddOn != null)
                filter.append(sFilterAddOn);

            return loadReturnFirst(session, parentBO, getLoadFields(),
                                   filter.toString(), txId);
        }
        else
        {
            // and we do not want this to be null.
            if (sFilterAddOn != null)
                filter.append(sFilterAddOn);

            return loadReturnFirstProjectLevel(session, (Project)parentBO, getLoadFields(),
                                   filter.toString(), txId);            
        }
    }

    /**
     * Turns the node's Type text into its enum member; a missing or non-numeric Type gives null,
     * so callers fall back to another rule instead of failing.
     */
    private static ThresholdParameterType getThresholdParameterType(ImportNode node)
    {
        String sValue = node.getValue("Type");
        if (sValue == null)
        {
            return null;
        }
        else
        {
            Integer typeInt = null;
            try
            {
                typeInt = Integer.valueOf(sValue);
            }
            catch (NumberFormatException e)
            {
                return null;
            }

            return ThresholdParameterType.getThresholdParameterType(typeInt.intValue());
        }
    }


    /**
     * Matches a threshold parameter by its type when one is known, and otherwise by its name.
     */
    private MatchOptions findMatchThresholdParameter(
        Session session, ReferenceContainer container,
        BusinessObject parentBO, ImportNode node, RemoteTXId txId)
    throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
    {
        String sFilter = null;

        ThresholdParameterType type =
            getThresholdParameterType(node);

        // The NULL member is handled like a missing type, so such nodes are matched by name.
        if ((type != null) && (! type.equals(ThresholdParameterType.NULL)))
        {
            sFilter =
                "Type = " + quoteSqlString(type.getValue());
        }
        // if type is not available then match on the name
        else
        {
            String nameValue = node.getValue("Name");

            // An empty name is treated like a missing one and matches only a stored parameter
            // whose Name is null.
            if ((nameValue != null) && (!nameValue.equals("")))
            {
                sFilter = "LOWER(Name) = " +
                         quoteSqlString(nameValue.toLowerCase());
            }
            else
            {
                sFilter = "Name is null";
            }
        }

        return loadReturnFirst(session, parentBO, getLoadFields(),
                               sFilter, txId);
    }

    /**
     * Matches an activity by its Id within its project; unlike the issue and WBS matchers, the
     * project is mandatory.
     */
    private MatchOptions findMatchActivity(
        Session session,
        ReferenceContainer container,
        BusinessObject parentBO,
        ImportNode node,
        RemoteTXId txId)
    throws
        BusinessObjectException,
        ServerException,
        NetworkException,
        XMLImporterException
    {
        String sProjObjId = node.getValue("ProjectObjectId");
        ObjectId projId = ObjectId.fromString(sProjObjId);

        // Without a project there is nothing to scope the Id search, so the import stops for this
        // activity.
        if (projId == null)
        {
            throw new XMLImporterException("Activity " +
                                           node.getValue("ObjectId") + " does not have ProjectObjectId.");
        }

        ObjectId dbProjId =  container.getObjectIdCreated("Project", projId);
        // An activity in a project created by this import cannot already exist in the database.
        if (dbProjId != null)
        {
            return null;
        }

        dbProjId = container.getObjectIdMatchedOrUpdated("Project", projId);
        // A project reference that maps to nothing created or matched is an error, since the
        // filter below needs a database project id.
        if (dbProjId == null)
        {
            throw
                new XMLImporterException("Could not find the project for Activity " +
                                         node.getValue("ObjectId") + ".");
        }

        String sId = node.getValue("Id");
        checkForValidValue("Id", sId);

        // Ids are compared ignoring case; with project 7 and Id "A1000" the filter reads
        // ProjectObjectId = 7 and LOWER(Id) = the quoted "a1000".
        String sFilter =
            "ProjectObjectId = " + dbProjId.toString() +
            " and LOWER(Id) = " +
            quoteSqlString(sId.toLowerCase());

        return loadReturnFirst(session, parentBO, getLoadFields(),
                               sFilter, txId);
    }

    /**
     * Matches a WBS by code or name, under its parent WBS when that resolves, otherwise at project
     * root level.
     */
    private MatchOptions findMatchWBS(
        Session session,
        ReferenceContainer container,
        BusinessObject parentBO,
        ImportNode node,
        RemoteTXId txId)
    throws
        BusinessObjectException,
        ServerException,
        NetworkException,
        XMLImporterException
    {
        String sParentObjId = node.getValue("ParentObjectId");
        ObjectId parentId = ObjectId.fromString(sParentObjId);
        ObjectId dbParentId = null;

        // A parent WBS created by this import ends the search, since a new parent cannot have
        // stored children.
        if (parentId != null)
        {
            dbParentId = container.getObjectIdCreated("WBS", parentId);
            if (dbParentId != null)
            {
                return null;
            }
            dbParentId = container.getObjectIdMatchedOrUpdated("WBS", parentId);
        }

        // Also reached when ParentObjectId is given but maps to nothing, so such a WBS is searched
        // at root level.
        if (dbParentId == null)
        {
            String sProjObjId = node.getValue("ProjectObjectId");
            ObjectId projId = ObjectId.fromString(sProjObjId);

            if (projId == null)
            {
                throw new XMLImporterException("Must provide ParentObjectId or ProjectObjectId for WBS. But WBS " +
                                           node.getValue("ObjectId") + " has neither.");
            }

            // Only the created mapping is checked; a matched project continues to the root-level
            // load below.
            ObjectId dbProjId =  container.getObjectIdCreated("Project", projId);
            if (dbProjId != null)
            {
                return null;
            }

        }

        String sCode = node.getValue("Code");
        checkForValidValue("Code", sCode);

        String sName = node.getValue("Name");
        checkForValidValue("Name", sName);

        // Either field matching is enough: with Code "1.2" and Name "Design", a stored WBS with
        // code "1.2" and any name matches, as does one named "design" with another code.
        String sFilter = "(LOWER(Code) = " +
            quoteSqlString(sCode.toLowerCase()) + " or " + "LOWER(Name) = " +
            quoteSqlString(sName.toLowerCase()) + ")";

        // The parent condition is added only for a resolved parent WBS, keeping the parenthesised
        // code-or-name test intact ahead of it.
        if (dbParentId != null)
        {
            sFilter += " and ParentObjectId = " + dbParentId.toString();
        }

        if (dbParentId != null)
        {
            return loadReturnFirst(session, parentBO, getLoadFields(),
                                   sFilter, txId);

        }
        else
        {
            // WBS at the root level.
            return loadReturnFirstProjectLevel(session, (Project)parentBO, getLoadFields(),
                                               sFilter, txId);
        }
    }

    /**
     * Matches a currency first by Id and then by Name, both ignoring case, and writes the stored
     * Id or Name back into the node when only the other one matched.
     */
    private MatchOptions findMatchCurrency(Session session,
                                           ReferenceContainer container,
                                           BusinessObject parentBO,
                                           ImportNode node, RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException,
               XMLImporterException
    {
        String id = node.getValue("Id");
        checkForValidValue("Id", id);

        String name = node.getValue("Name");
        checkForValidValue("Name", name);

        PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
        // First currencies only get match with currencies having the same Id
        BOIterator boi = boHelper.load(session, parentBO, new String[]
                { "ObjectId", "Id", "Name"},
                                       "LOWER(Id) = " + quoteSqlString(id.toLowerCase()),
                                       null, opts, txId);
        Currency currById = null;

        if (boi != null && boi.hasNext())
        {
            currById = (Currency)boi.next();
            // Id matched.  If Names also match, return immediately
            if (currById.getName().toLowerCase().equals(name.toLowerCase()))
            {
                return new MatchOptions(currById, currById.getObjectId());
            }
            // Id matched, but names didn't match.  This is a renaming, not a new Currency.
            // Put the stored name into the Name field of the node.
            node.setValue("Name", currById.getName());
        }

        // Try again, matching by name
        opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
        // The search uses the local name, which still holds the file's original Name, not the
        // value just written into the node.
        BOIterator boi2 = boHelper.load(session, parentBO, new String[]
                {"ObjectId", "Id", "Name"},
                                        "LOWER(Name) = " +
                                        quoteSqlString(name.toLowerCase()),
                                        null, opts, txId);

        if (boi2 != null && boi2.hasNext())
        {
            Currency currByName = null;

            currByName = (Currency)boi2.next();
            // With no Id match, a name match means only the Id differs, so the node takes the
            // stored Id. For file Id "a1" named "Gold" and a stored currency with Id "B2" named
            // "gold", the node's Id becomes "B2" and B2 is the match.
            if (currById == null)
            {
                // Name matched and Id did not match.  Id is changed.
                // If there was no id match above, then we have to match by name.
                // Put the stored Id into the Id field of the node.
                node.setValue("Id", currByName.getId());
                return new MatchOptions(currByName, currByName.getObjectId());
            }
            else
            {
                // If there was an Id match above, match needs to be there.
                // Example: Two currencies named X and Y.
                // Trying to change X to Y, must not get the Y match
                // Must just return match with X
                return new MatchOptions(currById, currById.getObjectId());
            }
        }

        // Reached only when the name search finds nothing; an earlier Id match with a differing
        // name is still returned.
        if (currById == null)
            return null;
        else
            return new MatchOptions(currById, currById.getObjectId());
    }

    /**
     * Matches a project resource on its resource and role, under its WBS or at project level.
     */
    private MatchOptions findMatchProjectResource(
            Session session,
            ReferenceContainer container,
            BusinessObject parentBO,
            ImportNode node,
            RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException,
               XMLImporterException
    {
        String sWbsObjId = node.getValue("WBSObjectId");
        ObjectId wbsId = ObjectId.fromString(sWbsObjId);
        ObjectId dbWbsId = null;
        if (wbsId != null)
        {
            dbWbsId = container.getObjectIdCreated("WBS", wbsId);
            if (dbWbsId != null)
            {
                return null;
            }
            // As in the threshold matcher, an unresolved WBS leaves dbWbsId null and the search
            // moves to project level.
            dbWbsId = container.getObjectIdMatchedOrUpdated("WBS", wbsId);
        }
        else
        {
            String sProjObjId = node.getValue("ProjectObjectId");
            ObjectId projId = ObjectId.fromString(sProjObjId);
            ObjectId objId =
                container.getObjectIdCreated("Project", projId);
            if (objId != null)
            {
                return null;
            }

        }

        String sResourceObjId = node.getValue("ResourceObjectId");
        ObjectId rsrcId = ObjectId.fromString(sResourceObjId);
        ObjectId dbRsrcId = null;
        // A resource or role created by this import does not end the search; its created id goes
        // into the filter.
        if (rsrcId != null)
        {
            dbRsrcId = container.getObjectIdCreated("Resource", rsrcId);
            if (dbRsrcId == null)
            {
                dbRsrcId = container.getObjectIdMatchedOrUpdated
                        ("Resource", rsrcId);
            }
        }

        String sRoleObjId = node.getValue("RoleObjectId");
        ObjectId roleId = ObjectId.fromString(sRoleObjId);
        ObjectId dbRoleId = null;
        if (roleId != null)
        {
            dbRoleId = container.getObjectIdCreated("Role", roleId);
            if (dbRoleId == null)
            {
                dbRoleId = container.getObjectIdMatchedOrUpdated("Role", roleId);
            }
        }

        StringBuilder filter = new StringBuilder();
        filter.append("ResourceObjectId");
        // A missing or unresolved resource matches only rows whose ResourceObjectId is null, so a
        // role-only row is not matched by a resourced one. With resource 8 and no role the filter
        // reads ResourceObjectId = 8 and RoleObjectId is null.
        if (dbRsrcId == null)
        {
            filter.append(" is null");
        }
        else
        {
            filter.append(" = ");
            filter.append(dbRsrcId.toString());
        }

        filter.append(" and ");
        filter.append("RoleObjectId");
        if (dbRoleId == null)
        {
            filter.append(" is null");
        }
        else
        {
            filter.append(" = ");
            filter.append(dbRoleId.toString());
        }
        if (dbWbsId != null)
        {
            filter.append(" and ");
            filter.append("WBSObjectId");
            filter.append(" = ");
            filter.append(dbWbsId.toString());
            // With a WBS the filter gains a WBSObjectId condition; without one, parentBO must be a
            // Project for the cast below.
            return loadReturnFirst(session, parentBO, getLoadFields(),
                                   filter.toString(), txId);

        }
        else
        {
            return loadReturnFirstProjectLevel(session, (Project)parentBO, getLoadFields(),
                                   filter.toString(), txId);
        }
    }


    /**
     * Matches a weekly and monthly quantity row under its project resource on its two start dates.
     */
    public MatchOptions findMatchProjectResourceQuantity
            (Session session,
             ReferenceContainer container,
             BusinessObject parentBO,
             ImportNode node,
             RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException,
               XMLImporterException
    {
        String sParentObjId = node.getValue("ProjectResourceObjectId");
        ObjectId parentObjId = ObjectId.fromString(sParentObjId);
        // A project resource created by this import is used as a filter value rather than ending
        // the search.
        ObjectId objId = container.getObjectIdCreated("ProjectResource", parentObjId);
        if (objId == null)
        {
            objId = container.getObjectIdMatchedOrUpdated("ProjectResource", parentObjId);
        }

        // Get the necessary fields.
        String sValue1 = node.getValue("WeekStartDate");
        checkForValidValue("WeekStartDate", sValue1);
        // Each date is parsed from the XML text and re-rendered as a literal for the session's
        // database type, so the comparison is done in the database's own date syntax.
        Date date1 = XSDHelper.getDateFromString(sValue1);
        String sDateValue1 = DBDateFormatter.getDBLiteralDateString(date1, session.getDatabaseType());
        String sValue2 = node.getValue("MonthStartDate");
        checkForValidValue("MonthStartDate", sValue2);
        Date date2 = XSDHelper.getDateFromString(sValue2);
        String sDateValue2 = DBDateFormatter.getDBLiteralDateString(date2, session.getDatabaseType());

        StringBuilder filter = new StringBuilder("");
        filter.append("WeekStartDate");
        filter.append(" = ");
        filter.append(sDateValue1);

        filter.append(" and ");
        filter.append("MonthStartDate");
        filter.append(" = ");
        filter.append(sDateValue2);

        filter.append(" and ");
        filter.append("ProjectResourceObjectId");
        // An unresolved project resource matches only rows whose ProjectResourceObjectId is null.
        if (objId == null)
        {
            filter.append(" is null");
        }
        else
        {
            filter.append(" = ");
            filter.append(objId.toString());
        }

        return loadReturnFirst(session, parentBO, getLoadFields(),
                filter.toString(), txId);
    }

    /**
     * Matches a financial period on exact start and end dates only, with no parent reference.
     */
    public MatchOptions findMatchFinancialPeriod(
        Session session,
        BusinessObject parentBO,
        ImportNode node,
        RemoteTXId txId)
            throws BusinessObjectException,
                   ServerException,
                   NetworkException,
                   XMLImporterException
    {
        MatchOptions matchedOptions = null;

        // get the necessary fields.
        String sValue1 = node.getValue("StartDate");
        checkForValidValue("StartDate", sValue1);

        String sValue2 = node.getValue("EndDate");
        checkForValidValue("EndDate", sValue2);

        // Both dates are converted the same way as in the quantity matcher, so the literals suit
        // the session's database type.
        Date date1 = XSDHelper.getDateFromString(sValue1);
        String sDateValue1 = DBDateFormatter.getDBLiteralDateString(date1, session.getDatabaseType());
        Date date2 = XSDHelper.getDateFromString(sValue2);
        String sDateValue2 = DBDateFormatter.getDBLiteralDateString(date2, session.getDatabaseType());
        StringBuffer filter = new StringBuffer("");
        filter.append("StartDate");
        filter.append(" = ");
        filter.append(sDateValue1);
        filter.append(" and ");
        filter.append("EndDate");
        filter.append(" = ");
        filter.append(sDateValue2);

        matchedOptions =
            loadReturnFirst(session, parentBO, getLoadFields(),
                                   filter.toString(), txId);

        return matchedOptions;
    }

    /**
     * Compares two import nodes of this object type with rules that follow the database matchers:
     * parent references go through compareParent with hmIdMap, identifying values through
     * compareFlat. Any other type name throws.
     */
    @Override
    public boolean isMatch(ImportNode srcNode,
                           ImportNode dstNode,
                           InternalBOHelper<? extends BusinessObject> boHelper,
                           Map<String, Map<String, String>> hmIdMap)
        throws XMLImporterException
    {
        if (sObjectName.equals("Activity"))
        {
            return
                compareParent(srcNode,
                              dstNode,
                              "Project",
                              "ProjectObjectId",
                              hmIdMap) &&
                compareFlat(srcNode, dstNode, "Id");
        }
        else if (sObjectName.equals("ActivityCodeType"))
        {
            // Either the EPS or the project parent has to match.
            return (compareParent(srcNode, dstNode, "EPS", "EPSObjectId",
                    hmIdMap)
                    || compareParent(srcNode, dstNode, "Project",
                            "ProjectObjectId", hmIdMap)) &&
                   compareFlat(srcNode, dstNode, "Name");
        }
        else if (sObjectName.equals("Currency"))
        {
            // Both Id and Name must agree here, whereas findMatchCurrency accepts a match on
            // either one.
            return (compareFlat(srcNode,dstNode,"Id") &&
                compareFlat(srcNode,dstNode,"Name"));
        }
        else if (sObjectName.equals("FinancialPeriod"))
        {
            return (compareFlat(srcNode, dstNode, "StartDate") &&
                    compareFlat(srcNode, dstNode, "EndDate"));
        }
        else if (sObjectName.equals("ProjectFunding"))
        {
            // Both parents are compared, while the database matcher filters on the funding source
            // alone.
            return
                compareParent(srcNode,
                              dstNode,
                              "Project",
                              "ProjectObjectId",
                              hmIdMap) &&
                compareParent(srcNode,
                              dstNode,
                              "FundingSource",
                              "FundingSourceObjectId",
                              hmIdMap);
        }
        else if (sObjectName.equals("ProjectIssue"))
        {
            // The activity comparison runs first in all cases; the WBS and project comparisons run
            // only when the source has no activity.
            if (!compareParent(srcNode,
                              dstNode,
                              "Activity",
                              "ActivityObjectId",
                              hmIdMap))
            {
                return false;
            }
            String actOid = srcNode.getValue("ActivityObjectId");
            if (actOid == null || actOid.equals(""))
            {
                if (!compareParent(srcNode,
                              dstNode,
                              "WBS",
                              "WBSObjectId",
                              hmIdMap))
                {
                    return false;
                }
                // The project is compared only when the source has neither an activity nor a WBS,
                // mirroring the parent order of the database matcher.
                String wbsOid = srcNode.getValue("WBSObjectId");
                if (wbsOid == null || wbsOid.equals(""))
                {
                    if (!compareParent(srcNode,
                              dstNode,
                              "Project",
                              "ProjectObjectId",
                              hmIdMap))
                    {
                        return false;
                    }
                }
            }

            return
                compareFlat(srcNode, dstNode, "Name");
        }
        else if (sObjectName.equals("ProjectResource"))
        {
            // The WBS comparison always runs; the project comparison is added only when the source
            // gives no WBS.
            if (!compareParent(srcNode,
                              dstNode,
                              "WBS",
                              "WBSObjectId",
                              hmIdMap))
            {
                return false;
            }
            String wbsOid = srcNode.getValue("WBSObjectId");
            if (wbsOid == null || wbsOid.equals(""))
            {
                if (!compareParent(srcNode,
                              dstNode,
                              "Project",
                              "ProjectObjectId",
                              hmIdMap))
                {
                    return false;
                }
            }

            // Resource and role are compared for every project resource, in the same pairing the
            // database filter uses.
            return
            compareParent(srcNode,
                              dstNode,
                              "Resource",
                              "ResourceObjectId",
                              hmIdMap) &&
                compareParent(srcNode,
                              dstNode,
                              "Role",
                              "RoleObjectId",
                              hmIdMap);
        }
        else if (sObjectName.equals("ProjectResourceQuantity"))
        {
            // The parent project resource must agree before the two dates are compared.
            if (!compareParent(srcNode,
                               dstNode,
                               "ProjectResource",
                               "ProjectResourceObjectId",
                               hmIdMap))
            {
                return false;
            }

            return (compareFlat(srcNode, dstNode, "WeekStartDate") &&
                    compareFlat(srcNode, dstNode, "MonthStartDate"));
        }
        else if (sObjectName.equals("ProjectThreshold"))
        {
            if (!compareParent(srcNode,
                              dstNode,
                              "WBS",
                              "WBSObjectId",
                              hmIdMap))
            {
                return false;
            }
            String wbsOid = srcNode.getValue("WBSObjectId");
            if (wbsOid == null || wbsOid.equals(""))
            {
                if (!compareParent(srcNode,
                              dstNode,
                              "Project",
                              "ProjectObjectId",
                              hmIdMap))
                {
                    return false;
                }
            }

            // All four values must agree, while the database matcher adds the last three only when
            // all three are present on the node.
            return
                compareParent(srcNode,
                              dstNode,
                              "ThresholdParameter",
                              "ThresholdParameterObjectId",
                              hmIdMap) &&
                compareFlat(srcNode, dstNode, "DetailToMonitor") &&
                compareFlat(srcNode, dstNode, "LowerThreshold") &&
                compareFlat(srcNode, dstNode, "UpperThreshold");
        }
        else if (sObjectName.equals("ResourceAssignmentPeriodActual"))
        {
            // Both parents must agree; no flat field is compared for these rows.
            return
                compareParent(srcNode, dstNode, "FinancialPeriod",
                              "FinancialPeriodObjectId", hmIdMap) &&
                compareParent(srcNode, dstNode, "ResourceAssignment",
                              "ResourceAssignmentObjectId", hmIdMap);
        }
        else if (sObjectName.equals("ShiftPeriod"))
        {
            // Nodes match when they share a shift and a start hour.
            return compareParent(srcNode,
                                  dstNode,
                                  "Shift",
                                  "ShiftObjectId",
                                  hmIdMap) &&
                compareFlat(srcNode, dstNode, "StartHour");
        }
        else if (sObjectName.equals("ThresholdParameter"))
        {
            // Only Type is compared here, while the database matcher falls back to Name when Type
            // is missing.
            return compareFlat(srcNode, dstNode, "Type");
        }
        else if (sObjectName.equals("WBS"))
        {
            String sSrcParentObjId = srcNode.getValue("ParentObjectId");
            String sDstParentObjId = dstNode.getValue("ParentObjectId");
            // Both nodes having a parent compares parents; neither having one compares projects;
            // one with a parent and one without never matches.
            if (sSrcParentObjId != null && sDstParentObjId != null)
            {
                if (!compareParent(srcNode,
                              dstNode,
                              "WBS",
                              "ParentObjectId",
                              hmIdMap))
                {
                    return false;
                }
            }
            else if (sSrcParentObjId == null && sDstParentObjId == null)
            {
                if (!compareParent(srcNode,
                              dstNode,
                              "Project",
                              "ProjectObjectId",
                              hmIdMap))
                {
                    return false;
                }
            }
            else
            {
                return false;
            }

            // Name and Code must both agree here, whereas the database filter accepts either one.
            return
                compareFlat(srcNode, dstNode, "Name") &&
                compareFlat(srcNode, dstNode, "Code");
        }
        else
        {
            throw new XMLImporterException
                ("Unable to compare business objects of type " + sObjectName +
                 ".");
        }
    }

    /**
     * Records, per object type, the fields that this matcher compares as text; Id, Name, Code and
     * Type are the ones used. Types not listed, such as FinancialPeriod or ProjectResource, are
     * left with an empty set.
     */
    private void addStringMatchFields()
    {
        if (sObjectName.equals("Activity"))
        {
            m_stringMatchFields.add("Id");
        }
        else if (sObjectName.equals("ActivityCodeType"))
        {
            m_stringMatchFields.add("Name");
        }
        else if (sObjectName.equals("Currency"))
        {
            m_stringMatchFields.add("Id");
            m_stringMatchFields.add("Name");
        }
        else if (sObjectName.equals("ProjectIssue"))
        {
            m_stringMatchFields.add("Name");
        }
        else if (sObjectName.equals("ThresholdParameter"))
        {
            m_stringMatchFields.add("Type");
        }
        else if (sObjectName.equals("WBS"))
        {
            m_stringMatchFields.add("Code");
            m_stringMatchFields.add("Name");
        }
    }
}
