/*
 * Decides, for a single business object type named at construction, whether an incoming XML import
 * node stands for an object already in the database or for another import node. resolve branches
 * on that type name to a per-type finder. Each finder maps the node's XML reference ids to
 * database ids through the ImportNodeTracker, builds a filter string from key fields, and loads
 * one candidate under the parent or the project. A finder returns null when a referenced parent
 * was created during this import or when no row is found. Several finders throw when a required
 * parent has no tracked id, so a node's referenced parents must be recorded in the tracker before
 * resolve runs on it. matches compares two import nodes by similar key fields and by parent
 * references mapped through an id map.
 */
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
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Matcher bound to one object type name. keyFields holds the field names that key that type, and
 * initKeyFields fills it for exactly six types: Activity, ActivityCodeType, Currency,
 * ProjectIssue, ThresholdParameter and WBS. Every other type leaves the set empty, even those that
 * resolve and matches can handle.
 */
public class XmlObjectMatcher extends BaseImporter
{
    /**
     * Creates an instance of a matcher for the specified business object
     * type.
     *
     * @param  sObjectName the enum field name for the business object
     *         type to be imported into Primavera
     *
     * @param  loadFields The list of fields to load from the database.
     * @see    com.pelsavia.integration.client.bo.BusinessObject
     */
    public XmlObjectMatcher(String sObjectName, String [] loadFields)
    {
        super(sObjectName, loadFields);
        // The set must exist before initKeyFields adds to it. A type with no branch in
        // initKeyFields keeps this empty set rather than null.
        keyFields = new HashSet<String>();
        // initKeyFields reads this.objectName, so it can only run after the superclass constructor
        // call above.
        initKeyFields();
    }

    /**
     * Defines the key fields for the business object type.
     */
    private void initKeyFields()
    {
        // These are exact, case-sensitive string comparisons, so "activity" adds nothing. Any type
        // name not listed falls through every branch without error.
        if (this.objectName.equals("Activity"))
            this.keyFields.add("Id");
        else if (this.objectName.equals("ActivityCodeType"))
            this.keyFields.add("Name");
        else if (this.objectName.equals("Currency"))
        {
            // Currency takes two key fields because findCurrencyMatch looks rows up by Id and
            // separately by Name.
            this.keyFields.add("Id");
            this.keyFields.add("Name");
        }
        else if (this.objectName.equals("ProjectIssue"))
            this.keyFields.add("Name");
        else if (this.objectName.equals("ThresholdParameter"))
            this.keyFields.add("Type");
        else if (this.objectName.equals("WBS"))
        {
            // WBS is keyed by both Code and Name. findWbsMatch accepts a row that equals either
            // one, while matches requires both.
            this.keyFields.add("Code");
            this.keyFields.add("Name");
        }
    }

    /**
     * Sends the node to the finder for objectName. Each finder yields a MatchResult that pairs the
     * loaded object with its ObjectId, or null to mean no match. Checked exceptions from loading
     * and from XML validation pass straight through to the caller.
     */
    @Override
    public MatchResult resolve(Session session,
      ImportNodeTracker container, BusinessObject parentBO, ImportNode node,
        RemoteTXId txId) throws BusinessObjectException, ServerException,
      NetworkException, XMLImporterException
    {
        // The FinancialPeriod finder takes no tracker, and the ProjectIssue finder takes its
        // arguments in a different order (session last). Check each signature before editing a
        // call here.
        if (this.objectName.equals("Activity"))
            return findActivityMatch(session, container, parentBO, node, txId);
        else if (this.objectName.equals("ActivityCodeType"))
            return findActivityCodeTypeMatch(session, container, parentBO, node, txId);
        else if (this.objectName.equals("Currency"))
            return findCurrencyMatch(session, container, parentBO, node, txId);
        else if (this.objectName.equals("FinancialPeriod"))
            return findFinancialPeriodMatch(session, parentBO, node, txId);
        else if (this.objectName.equals("ProjectFunding"))
            return findProjectFundingMatch(session, container, parentBO, node, txId);
        else if (this.objectName.equals("ProjectIssue"))
            return findProjectIssueMatch(container, parentBO, node, txId, session);
        else if (this.objectName.equals("ProjectResource"))
            return findProjectResourceMatch(session, container, parentBO, node, txId);
        else if (this.objectName.equals("ProjectResourceQuantity"))
            return findProjectResourceQuantityMatch(session, container, parentBO, node, txId);
        else if (this.objectName.equals("ProjectThreshold"))
            return findProjectThresholdMatch(session, container, parentBO, node, txId);
        else if (this.objectName.equals("ResourceAssignmentPeriodActual"))
            return findResourceAssignmentPeriodActualMatch(session, container, parentBO, node, txId);
        else if (this.objectName.equals("ShiftPeriod"))
            return findShiftPeriodMatch(session, container, parentBO, node, txId);
        else if (this.objectName.equals("ThresholdParameter"))
            return findThresholdParameterMatch(session, container, parentBO, node, txId);
        else if (this.objectName.equals("WBS"))
            return findWbsMatch(session, container, parentBO, node, txId);

        // Any name without a branch, for example "Resource", throws here instead of returning
        // null. An unsupported type therefore cannot be mistaken for a node that simply has no
        // match.
        throw new XMLImporterException("Unable to import business objects of type " + this.objectName + ".");
    }

    private MatchResult findShiftPeriodMatch(Session session,
      ImportNodeTracker container, BusinessObject parentBO, ImportNode node,
      RemoteTXId txId)
    {
        return null;
    }

    /**
     * Matches a ProjectFunding only by its funding source, within whatever parentBO scopes. The
     * project reference serves only as an early exit.
     */
    private MatchResult findProjectFundingMatch(Session session,
      ImportNodeTracker container, BusinessObject parentBO, ImportNode node,
      RemoteTXId txId) throws BusinessObjectException, ServerException,
      NetworkException, XMLImporterException
    {
        // ProjectFunding must have a project...
        String sProjObjId = node.getValue("ProjectObjectId");
        ObjectId projId = ObjectId.fromString(sProjObjId);

        // Only a created project short-circuits. A project that was matched, or not tracked at
        // all, goes on to the funding-source lookup without error.
        ObjectId objId = container.getCreatedId("Project", projId);
        if (objId != null)
            return null; // it's a new object so no data is here yet...

        // ... and a FundingSource. NOTE: It may not have a valid FundingSourceObjectId
        // at this point, so it may actually end up as a new object!
        String sParentObjId = node.getValue("FundingSourceObjectId");
        ObjectId parentId = ObjectId.fromString(sParentObjId);
        ObjectId dbParentId = null;
        // When FundingSourceObjectId is absent or not parseable to an id, this block is skipped,
        // dbParentId stays null, and the node is reported as unmatched below.
        if (parentId != null)
        {
            // The created id is tried before the matched or updated id. A funding source created
            // in this import therefore still produces a filter, on its new database id, rather
            // than an early return.
            dbParentId = container.getCreatedId("FundingSource", parentId);
            if (dbParentId == null)
            {
                dbParentId = container.getMatchedOrUpdatedId("FundingSource", parentId);
                // A funding source that is named in the node but has no tracked id at all is a
                // hard error, not a no-match.
                if (dbParentId == null)
                    throw new XMLImporterException("FundingSource "
                      + parentId + " was referenced by a ProjectFunding but was not found in the XML input file.");
            }
        }

        if (dbParentId == null)
            return null;

        // The match is by funding source only, scoped to parentBO by findOneUnderParent. The project id
        // read above is used only for the created-project check.
        String sFilter = "FundingSourceObjectId = " + dbParentId.toString();
        // The filter is a bare equality on the resolved id, for example "FundingSourceObjectId =
        // 17" when the database id prints as 17.
        return findOneUnderParent(session, parentBO, getFields(),
            sFilter, txId);
    }

    /**
     * Matches an actual against both its financial period and its resource assignment, each
     * translated from its XML id to a database id.
     */
    private MatchResult findResourceAssignmentPeriodActualMatch(
      Session session, ImportNodeTracker container, BusinessObject parentBO,
      ImportNode node, RemoteTXId txId) throws BusinessObjectException,
      ServerException, NetworkException, XMLImporterException
    {
        String sFinancialPeriodId = node.getValue("FinancialPeriodObjectId");
        ObjectId financialPeriodObjectId = ObjectId.fromString(sFinancialPeriodId);

        // Created ids take precedence over matched or updated ids, so a period created earlier in
        // the same import is still found. The same two-step lookup is repeated for the assignment
        // below.
        ObjectId objId = container.getCreatedId("FinancialPeriod",
          financialPeriodObjectId);
        if (objId == null)
        {
            objId = container.getMatchedOrUpdatedId("FinancialPeriod",
              financialPeriodObjectId);
        }
        // The XML id is replaced by the database id. From here on, financialPeriodObjectId holds
        // the value written into the filter.
        financialPeriodObjectId = objId;

        String sAssnObjId = node.getValue("ResourceAssignmentObjectId");
        ObjectId assignmentObjectId = ObjectId.fromString(sAssnObjId);
        objId = container.getCreatedId("ResourceAssignment",
          assignmentObjectId);
        if (objId == null)
        {
            objId = container.getMatchedOrUpdatedId("ResourceAssignment",
              assignmentObjectId);
        }
        assignmentObjectId = objId;
        
        // For ids that print as 12 and 34, this builds "FinancialPeriodObjectId = 12 and
        // ResourceAssignmentObjectId = 34". The ObjectIds are appended through their string form.
        StringBuilder sFilter = new StringBuilder();
        sFilter.append("FinancialPeriodObjectId").append(" = ");
        sFilter.append(financialPeriodObjectId);
        sFilter.append(" and ").append("ResourceAssignmentObjectId").append(" = ");
        sFilter.append(assignmentObjectId);

        return findOneUnderParent(session, parentBO, getFields(),
            sFilter.toString(), txId);
    }

    /**
     * Looks up a matching ProjectIssue by name under its activity, WBS
     * or project, resolving the parent's database ObjectId first.
     */
    private MatchResult findProjectIssueMatch(ImportNodeTracker container,
      BusinessObject parentBO, ImportNode node, RemoteTXId txId,
      Session session) throws BusinessObjectException, ServerException,
      NetworkException, XMLImporterException
    {
        String sFilter = null;
        ObjectId objId = null;

        // The activity reference is checked first. WBSObjectId and ProjectObjectId are consulted
        // only when ActivityObjectId is absent, so an issue carrying both an activity and a WBS is
        // matched under the activity alone.
        String sActObjId = node.getValue("ActivityObjectId");
        ObjectId actId = ObjectId.fromString(sActObjId);
        if (actId != null)
        {
            objId = container.getCreatedId("Activity", actId);
            if (objId != null)
                return null; // it is new so nothing here yet...

            // Unlike the WBS branch, an activity reference must be tracked. An untracked activity
            // throws instead of falling back to the WBS or the project.
            objId = container.getMatchedOrUpdatedId("Activity", actId);
            if (objId == null)
                throw new XMLImporterException("Activity "
                  + actId + " was referenced by a ProjectIssue but was not found in the XML input file.");
            sFilter = "ActivityObjectId" + " = " + objId.toString();
        }
        else
        {
            String sWbsObjId = node.getValue("WBSObjectId");
            ObjectId wbsId = ObjectId.fromString(sWbsObjId);
            ObjectId dbWbsId = null;
            if (wbsId != null)
            {
                dbWbsId = container.getCreatedId("WBS", wbsId);
                if (dbWbsId != null)
                    return null; // it is new so nothing here yet...

                // A WBS that is not tracked is not an error. dbWbsId stays null and the code falls
                // through to the project branch below.
                dbWbsId = container.getMatchedOrUpdatedId("WBS", wbsId);
            }

            if (dbWbsId != null)
            {
                sFilter = "WBSObjectId" + " = " + dbWbsId.toString();
            }
            else
            {
                String sProjObjId = node.getValue("ProjectObjectId");
                ObjectId projId = ObjectId.fromString(sProjObjId);

                // The error is raised only once both the activity and WBS references are absent or
                // unresolved and the project reference is absent too.
                if (projId == null)
                {
                    throw new XMLImporterException("Must provide ActivityObjectId or WBSObjectId"
                      + " or ProjectObjectId for ProjectIssue. But ProjectIssue "
                      + node.getValue("ObjectId") + " has none of them.");
                }

                // A matched project adds nothing to sFilter. It stays null, and the search below
                // is scoped by findOneInProject instead of by an ObjectId clause.
                ObjectId dbProjId = container.getCreatedId("Project", projId);
                if (dbProjId != null)
                    return null; // it is new so nothing here yet...
            }
        }

        // The Name check runs after the parent checks, so an issue under a newly created parent
        // returns null even when it has no Name.
        String sName = node.getValue("Name");
        requireValue("Name", sName);

        // For an activity that resolves to 7 and the name "Delay", the filter becomes
        // "ActivityObjectId = 7 and LOWER(Name) = " followed by quoteString("delay"). Both sides
        // are lowered, so "DELAY" and "delay" match.
        if (sFilter != null)
        {
            sFilter = sFilter
              + " and LOWER(" + "Name" + ") = "
              + quoteString(sName.toLowerCase());

            return findOneUnderParent(session, parentBO, getFields(),
                sFilter, txId);
        }

        sFilter = "LOWER(" + "Name" + ") = "
          + quoteString(sName.toLowerCase());

        // This path is reached only through the project branch, where parentBO is cast to Project.
        // A caller passing any other parent type here gets a ClassCastException.
        return findOneInProject(session, (Project)parentBO,
            getFields(), sFilter, txId);
    }

    /**
     * Chooses the lookup by the node's Scope code: EPS-scoped, project-scoped, or global for every
     * other case.
     */
    private MatchResult findActivityCodeTypeMatch(Session session,
      ImportNodeTracker container, BusinessObject parentBO, ImportNode node,
      RemoteTXId txId) throws BusinessObjectException, ServerException,
      NetworkException, XMLImporterException
    {
        String value = node.getValue("Scope");

        // A missing or empty Scope is treated as global. A non-numeric Scope makes
        // Integer.parseInt throw an unchecked NumberFormatException, which is not converted to an
        // XMLImporterException.
        if (null != value && value.length() > 0)
        {
            ActivityCodeTypeScope scope = ActivityCodeTypeScope.
              getActivityCodeTypeScope(Integer.parseInt(value));

            // Any scope other than EPS or PROJECT, including whatever getActivityCodeTypeScope
            // returns for an unlisted number, is looked up as global.
            if (ActivityCodeTypeScope.EPS == scope)
                return findEpsActivityCodeTypeMatch(session, container,
                    parentBO, node, txId);
            else if (ActivityCodeTypeScope.PROJECT == scope)
                return findProjectActivityCodeTypeMatch(session, container,
                    parentBO, node, txId);
            else
                return findGlobalActivityCodeTypeMatch(session, container,
                    parentBO, node, txId);
        }
        else
        {
            return findGlobalActivityCodeTypeMatch(session, container,
                parentBO, node, txId);
        }
    }

    /**
     * Searches only code types whose Scope equals the global value and whose name matches without
     * regard to case. No parent or project narrows the search.
     */
    private MatchResult findGlobalActivityCodeTypeMatch(Session session,
      ImportNodeTracker container, BusinessObject parentBO, ImportNode node,
      RemoteTXId txId) throws XMLImporterException, BusinessObjectException,
      ServerException, NetworkException
    {
        String sName = node.getValue("Name");
        requireValue("Name", sName);

        // The helper is fetched from BOHelperMap by type name, unlike findCurrencyMatch, which
        // uses the inherited helper field.
        InternalBOHelper<? extends BusinessObject> helper =
            (InternalBOHelper<? extends BusinessObject>)
              BOHelperMap.getBOHelper("ActivityCodeType");

        // IMPORTER_MATCH_MAKING is set to true for this load only. Each finder builds its own
        // options object.
        PRequestOptions opts = new PRequestOptions(
            PRequestOptionItem.IMPORTER_MATCH_MAKING, true);
        // The scope value is wrapped in single quotes by hand, while the Name goes through
        // quoteString. Name matching is case-insensitive because both sides are lowered.
        BOIterator<? extends BusinessObject> boiACT = helper.load(session,
            getFields(),
              "Scope" + " = " + "'" + ActivityCodeTypeScope.GLOBAL.getValue()
             + "' and LOWER(" + "Name" + ") = " + quoteString(sName.toLowerCase()),
            null, opts, txId);

        // Only the first returned row is used. When several global code types share a lowered
        // name, the result depends on the order the load returns them in.
        if (boiACT.hasNext())
        {
            ActivityCodeType codeType = (ActivityCodeType)boiACT.next();
            return new MatchResult(codeType, codeType.getObjectId());
        }

        return null;
    }

    /**
     * Matches a project-scoped code type by name within one project, whose id comes from the
     * tracker's getNewId.
     */
    private MatchResult findProjectActivityCodeTypeMatch(Session session,
      ImportNodeTracker container, BusinessObject parentBO, ImportNode node,
      RemoteTXId txId) throws XMLImporterException, BusinessObjectException,
      ServerException, NetworkException
    {
        ObjectId projectObjectId = container.getNewId("Project",
            ObjectId.fromString(node.getValue("ProjectObjectId")));
        // A null from getNewId, whatever its cause, is reported as a missing Project ObjectId on
        // the node.
        if (projectObjectId == null)
        {
            throw new XMLImporterException("Project ObjectId must be specified on ActivityCodeType " +
                node.getValue("ObjectId") + " with Project scope.");
        }

        String sName = node.getValue("Name");
        requireValue("Name", sName);

        InternalBOHelper<? extends BusinessObject> helper =
            (InternalBOHelper<? extends BusinessObject>)
              BOHelperMap.getBOHelper("ActivityCodeType");

        PRequestOptions opts = new PRequestOptions(
            PRequestOptionItem.IMPORTER_MATCH_MAKING, true);
        // Compared with the global search, this adds "ProjectObjectId = <id>" between the scope
        // and name clauses, so a same-named code type in another project is not a match.
        BOIterator<? extends BusinessObject> boiACT = helper.load(session,
            getFields(),
              "Scope" + " = " + "'" + ActivityCodeTypeScope.PROJECT.getValue()
             + "' and " + "ProjectObjectId" + " = " + projectObjectId
             + " and LOWER(" + "Name" + ") = " + quoteString(sName.toLowerCase()),
            null, opts, txId);

        if (boiACT.hasNext())
        {
            ActivityCodeType act = (ActivityCodeType)boiACT.next();
            return new MatchResult(act, act.getObjectId());
        }

        return null;
    }

    /**
     * Matches an EPS-scoped code type that belongs to the target EPS or to one of its ancestors.
     */
    private MatchResult findEpsActivityCodeTypeMatch(Session session,
      ImportNodeTracker container, BusinessObject parentBO, ImportNode node,
      RemoteTXId txId) throws XMLImporterException, BusinessObjectException,
      ServerException, NetworkException
    {
        // ActivityCodeType has a reference to EPS. If the container has a
        // target EPS configured, that one is used...

        ObjectId epsObjectId = container.getEpsId();
        if (epsObjectId == null) // no target EPS configured...
        {
            epsObjectId = container.getNewId("EPS",
                    ObjectId.fromString(node.getValue("EPSObjectId")));
        }
        // The error is raised only when there is neither a configured target EPS nor a new id
        // derived from the node's EPSObjectId.
        if (epsObjectId == null)
        {
            throw new XMLImporterException("EPS ObjectId must be specified on ActivityCodeType " +
                    node.getValue("ObjectId") + " with EPS scope.");
        }
        String sName = node.getValue("Name");
        requireValue("Name", sName);

        InternalBOHelper<? extends BusinessObject> helper =
            (InternalBOHelper<? extends BusinessObject>)
              BOHelperMap.getBOHelper("ActivityCodeType");

        PRequestOptions opts = new PRequestOptions(
            PRequestOptionItem.IMPORTER_MATCH_MAKING, true);
        // The query filters by scope and name only, not by EPS. Every EPS-scoped code type with
        // this name is loaded, and ownership is checked in the loop below.
        BOIterator<? extends BusinessObject> boiACT = helper.load(session,
            getFields(),
              "Scope" + " = " + "'" + ActivityCodeTypeScope.EPS.getValue()
             + "' and LOWER(" + "Name" + ") = " + quoteString(sName.toLowerCase()),
            null, opts, txId);

        // The ancestor chain is loaded lazily, only when the first candidate is not a direct
        // match, and is then reused for every later row. This keeps it to at most one walk per
        // call.
        EPS [] parents = null;
        while (boiACT.hasNext())
        {
            ActivityCodeType act = (ActivityCodeType)boiACT.next();

            // An EPS-scoped code type matches when it belongs to the target EPS or to any EPS
            // above it. Each row returned by the Name query is checked in turn.
            if (act.getEPSObjectId().equals(epsObjectId))
                return new MatchResult(act, act.getObjectId());
            
            // check the parent EPS tree...
            if (parents == null)
                parents = loadEpsParents(session, epsObjectId);
            // Example: the target EPS is 5, under 3, under 1. A candidate on EPS 3 matches through
            // the chain [5, 3, 1], while a candidate on a sibling EPS 4 is skipped and the loop
            // moves to the next row.
            if (parents != null)
            {
                for (EPS eps:parents)
                {
                    if (eps.getObjectId().equals(act.getEPSObjectId()))
                        return new MatchResult(act, act.getObjectId());
                }
            }
        }


        return null;
    }

    /**
     * Walks from the given EPS up to the root, one load per level, fetching only ParentObjectId.
     * The array starts with the EPS itself, so for 5 under 3 under 1 it returns [5, 3, 1].
     */
    private EPS [] loadEpsParents(Session session, ObjectId epsObjectId)
      throws BusinessObjectException, ServerException, NetworkException
    {
        List<EPS> parents = new ArrayList<EPS>();

        String [] paramFields = new String [] {"ParentObjectId"};
        EPS eps = EPS.load(session, paramFields, epsObjectId);
        // The do-while adds the starting EPS before the first parent load. The loop ends when
        // loadParentEPS returns null at the root.
        do
        {
            parents.add(eps);

            eps = eps.loadParentEPS(paramFields);

        }  while (eps != null);

        return parents.toArray(new EPS [parents.size()]);

    }

    /**
     * Matches a threshold by its parameter, its WBS or project scope and, when all three are
     * present, its monitored detail and bounds.
     */
    private MatchResult findProjectThresholdMatch(Session session,
      ImportNodeTracker container, BusinessObject parentBO, ImportNode node,
      RemoteTXId txId) throws BusinessObjectException, ServerException,
      NetworkException, XMLImporterException
    {
        String sWbsObjId = node.getValue("WBSObjectId");
        ObjectId wbsId = ObjectId.fromString(sWbsObjId);
        ObjectId dbWbsId = null;
        if (wbsId != null)
        {
            dbWbsId = container.getCreatedId("WBS", wbsId);
            if (dbWbsId != null)
                return null; // it's a new object so no data is here yet...
            // A WBS that is not tracked leaves dbWbsId null. The search then goes to the project
            // branch at the end rather than throwing.
            dbWbsId = container.getMatchedOrUpdatedId("WBS", wbsId);
        }
        else
        {
            String sProjObjId = node.getValue("ProjectObjectId");
            ObjectId projId = ObjectId.fromString(sProjObjId);

            ObjectId objId = container.getCreatedId("Project", projId);
            if (objId != null)
                return null; // it's a new object so no data is here yet...
        }

        String sParentObjId = node.getValue("ThresholdParameterObjectId");
        // Only a completely missing value is rejected here. A value that ObjectId.fromString
        // cannot turn into an id leaves dbParentId null and is rejected by the next check.
        if (sParentObjId == null)
            throw new XMLImporterException("ThresholdParameterObjectId" +
              " must be specified for ProjectThreshold " + node.getValue("ObjectId") + ".");
        ObjectId parentId = ObjectId.fromString(sParentObjId);
        ObjectId dbParentId = null;
        if (parentId != null)
        {
            // Created before matched, as elsewhere, so a parameter created in this import still
            // yields a filter.
            dbParentId = container.getCreatedId("ThresholdParameter", parentId);
            if (dbParentId == null)
            {
                dbParentId = container.getMatchedOrUpdatedId("ThresholdParameter", parentId);
            }
        }
        if (dbParentId == null)
            throw new XMLImporterException("Invalid ThresholdParameter ObjectId");

        String sDetailToMonitor = node.getValue("DetailToMonitor");
        String sLowerThreshold = node.getValue("LowerThreshold");
        String sUpperThreshold = node.getValue("UpperThreshold");
        String sFilterAddOn = null;
        // The detail and bound clauses are added only when all three values are present. If any
        // one is missing, the match relies on the parameter and scope alone.
        if (sDetailToMonitor != null && sLowerThreshold != null && sUpperThreshold != null)
        {
            int iDetailToMonitor = -1;
            try
            {
                iDetailToMonitor = Integer.parseInt(sDetailToMonitor);
            }
            catch (NumberFormatException e)
            {
                throw new XMLImporterException("Invalid DetailToMonitor" +
                  " on ProjectThreshold " + node.getValue("ObjectId") + ".");
            }
            // The parsed number is mapped to its ThresholdMonitorDetail, whose getValue is wrapped
            // in single quotes by hand, while the bounds go through quoteString.
            ThresholdMonitorDetail tmp = ThresholdMonitorDetail.getThresholdMonitorDetail(iDetailToMonitor);
            StringBuilder sbFilterAddOn = new StringBuilder(); 
            sbFilterAddOn.append(" and ").append("DetailToMonitor").append(" = '");
            sbFilterAddOn.append(tmp.getValue()).append("' and ");
            sbFilterAddOn.append("LowerThreshold").append(" ");
            sLowerThreshold = sLowerThreshold.trim();
            // A blank bound means "no bound", so it is matched with "is null". Comparing with an
            // empty literal would not match a null column. For example, LowerThreshold "" with
            // UpperThreshold "10" gives "LowerThreshold is null and UpperThreshold = '10'",
            // assuming quoteString quotes as a string literal.
            if (sLowerThreshold.length() == 0)
                sbFilterAddOn.append("is null");
            else
                sbFilterAddOn.append("= ").append(quoteString(sLowerThreshold));
            sbFilterAddOn.append(" and ").append("UpperThreshold").append(" ");
            sUpperThreshold = sUpperThreshold.trim();
            if (sUpperThreshold.length() == 0)
                sbFilterAddOn.append("is null");
            else
                sbFilterAddOn.append("= ").append(quoteString(sUpperThreshold));

            sFilterAddOn = sbFilterAddOn.toString();
        }

        // With parameter 8, WBS 21, all three values present and a lower bound of "5", the filter
        // reads "ThresholdParameterObjectId = 8 and WBSObjectId = 21 and DetailToMonitor =
        // '<value>' and LowerThreshold = " followed by the quoted bound and the upper clause.
        StringBuilder filter = new StringBuilder("ThresholdParameterObjectId" + " = ");
        filter.append(dbParentId.toString());
        if (dbWbsId != null)
        {
            filter.append(" and ").append("WBSObjectId").append(" = ");
            filter.append(dbWbsId.toString());
            if (sFilterAddOn != null)
                filter.append(sFilterAddOn);
            return findOneUnderParent(session, parentBO, getFields(),
                filter.toString(), txId);
        }
        else
        {
            if (sFilterAddOn != null)
                filter.append(sFilterAddOn);
            // Without a WBS id the filter has no scope clause, and findOneInProject limits the
            // search. This requires parentBO to be a Project.
            return findOneInProject(session, (Project)parentBO,
                getFields(), filter.toString(), txId);
        }
    }

    /**
     * Reads the numeric Type code. A missing or non-numeric value yields null instead of an
     * exception, so the caller falls back to matching by name.
     */
    private static ThresholdParameterType parseThresholdParameterType(ImportNode node)
    {
        String sValue = node.getValue("Type");
        if (sValue == null)
            return null;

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

    /**
     * Matches a parameter by Type when it is usable, otherwise by Name, and otherwise requires a
     * row with no name.
     */
    private MatchResult findThresholdParameterMatch(Session session,
      ImportNodeTracker container, BusinessObject parentBO, ImportNode node,
      RemoteTXId txId) throws BusinessObjectException, ServerException,
      NetworkException, XMLImporterException
    {
        String sFilter = null;
        ThresholdParameterType type = parseThresholdParameterType(node);

        // The NULL constant is handled like an absent type, so Type code lookups that produce it
        // fall through to name matching.
        if (type != null && !type.equals(ThresholdParameterType.NULL))
        {
            sFilter = "Type" + " = " + quoteString(type.getValue());
        }
        else
        {
            String nameValue = node.getValue("Name");
            // An empty Name counts as absent, so both a missing and an empty Name lead to the
            // "Name is null" filter.
            if (nameValue != null && !nameValue.equals(""))
            {
                sFilter = "LOWER(" + "Name" + ") = " +
                  quoteString(nameValue.toLowerCase());
            }
            else
            {
                sFilter = "Name" + " is null";
            }
        }

        return findOneUnderParent(session, parentBO, getFields(),
            sFilter, txId);
    }

    /**
     * Matches an activity by its Id, without regard to case, inside its project. The project
     * reference is mandatory.
     */
    private MatchResult findActivityMatch(Session session,
      ImportNodeTracker container, BusinessObject parentBO, ImportNode node,
      RemoteTXId txId) throws BusinessObjectException, ServerException,
      NetworkException, XMLImporterException
    {
        String sProjObjId = node.getValue("ProjectObjectId");
        ObjectId projId = ObjectId.fromString(sProjObjId);
        if (projId == null)
        {
            throw new XMLImporterException("Activity " + node.getValue("ObjectId") +
                " does not have ProjectObjectId.");
        }

        ObjectId dbProjId = container.getCreatedId("Project", projId);
        if (dbProjId != null)
            return null; // it's a new object so there is no data for comparing yet

        // A project that was neither created nor matched or updated means the activity's parent is
        // unknown. That is an error, not a no-match.
        dbProjId = container.getMatchedOrUpdatedId("Project", projId);
        if (dbProjId == null)
            throw new XMLImporterException("Could not find the project" +
              " for Activity " + node.getValue("ObjectId") + ".");

        String sId = node.getValue("Id");
        requireValue("Id", sId);

        // For project 42 and Id "A1000", this builds "ProjectObjectId = 42 and LOWER(Id) = "
        // followed by quoteString("a1000").
        String sFilter = "ProjectObjectId" + " = " + dbProjId.toString() +
          " and LOWER(" + "Id" + ") = " + quoteString(sId.toLowerCase());

        return findOneUnderParent(session, parentBO, getFields(),
            sFilter, txId);
    }

    /**
     * Matches a WBS by Code or Name under its parent WBS, or within the project when it has no
     * resolvable parent.
     */
    private MatchResult findWbsMatch(Session session,
      ImportNodeTracker container, BusinessObject parentBO, ImportNode node,
      RemoteTXId txId) throws BusinessObjectException, ServerException,
      NetworkException, XMLImporterException
    {
        String sParentObjId = node.getValue("ParentObjectId");
        ObjectId parentId = ObjectId.fromString(sParentObjId);
        ObjectId dbParentId = null;
        if (parentId != null)
        {
            dbParentId = container.getCreatedId("WBS", parentId);
            if (dbParentId != null)
                return null; // it's a new object so no data is here yet...

            // A parent WBS that is not tracked leaves dbParentId null, so the node is treated as
            // top-level and searched project-wide.
            dbParentId = container.getMatchedOrUpdatedId("WBS", parentId);
        }

        if (dbParentId == null)
        {
            String sProjObjId = node.getValue("ProjectObjectId");
            ObjectId projId = ObjectId.fromString(sProjObjId);
            // ProjectObjectId is required only when no parent WBS id was resolved. A WBS with a
            // tracked parent needs no project reference.
            if (projId == null)
            {
                throw new XMLImporterException("Must provide " +
                    "ParentObjectId or ProjectObjectId" +
                    " for WBS" +
                    ". But WBS " + node.getValue("ObjectId") +
                    " has neither.");
            }

            ObjectId dbProjId = container.getCreatedId("Project", projId);
            if (dbProjId != null)
                return null; // it's a new object so no data is here yet...
        }

        String sCode = node.getValue("Code");
        requireValue("Code", sCode);
        String sName = node.getValue("Name");
        requireValue("Name", sName);

        // The OR lets a row whose code or name has since changed still match on the other value.
        // The parentheses keep the OR from absorbing the ParentObjectId clause added next.
        String sFilter = "(LOWER(" + "Code" + ") = " + quoteString(sCode.toLowerCase()) +
          " or LOWER(" + "Name" + ") = " + quoteString(sName.toLowerCase()) + ")";
        
        // Example: code "1.2", name "Design" and parent 30 give "(LOWER(Code) = '1.2' or
        // LOWER(Name) = 'design') and ParentObjectId = 30", assuming quoteString adds single
        // quotes.
        if (dbParentId != null)
            sFilter = sFilter + " and " + "ParentObjectId" + " = " + dbParentId.toString();

        if (dbParentId != null)
        {
            return findOneUnderParent(session, parentBO, getFields(),
                    sFilter, txId);
        }
        else
        {
            // Only a top-level WBS comes here, and parentBO must then be a Project.
            return findOneInProject(session, (Project)parentBO,
                    getFields(), sFilter, txId);
        }
    }

    /**
     * Looks up a currency by Id and then by Name, each without regard to case. When a row is found
     * by only one of the two, the node is rewritten so that the import reuses that row.
     */
    private MatchResult findCurrencyMatch(Session session,
      ImportNodeTracker container, BusinessObject parentBO, ImportNode node,
      RemoteTXId txId) throws BusinessObjectException, ServerException,
      NetworkException, XMLImporterException
    {
        String id = node.getValue("Id");
        requireValue("Id", id);
        String name = node.getValue("Name");
        requireValue("Name", name);

        PRequestOptions opts = new PRequestOptions(
            PRequestOptionItem.IMPORTER_MATCH_MAKING, true);
        // Uses the inherited helper and loads only ObjectId, Id and Name, which are all the code
        // below reads.
        BOIterator boi = helper.load(session,
            parentBO, new String [] {"ObjectId", "Id", "Name"},
              "LOWER(" + "Id" + ") = " + quoteString(id.toLowerCase()),
            null, opts, txId);


        Currency currById = null;
        if (boi != null && boi.hasNext())
        {
            currById = (Currency)boi.next();

            // Same Id and same Name, ignoring case, returns at once without the second query.
            if (currById.getName().toLowerCase().equals(name.toLowerCase()))
                return new MatchResult(currById, currById.getObjectId());

            // This Currency id already exists with a different
            // Name in the database.
            // Not a match; update the input node with the currency object's
            // Name so that when it is imported it will just match it
            // and not try to insert a duplicate.
            node.setValue("Name", currById.getName());
        }

        // A new options object is built for the second load instead of reusing the first.
        opts = new PRequestOptions(
            PRequestOptionItem.IMPORTER_MATCH_MAKING, true);
        // This query uses the local name, which still holds the node's original Name even if the
        // node was just rewritten above.
        BOIterator boi2 = helper.load(session,
            parentBO, new String [] {"ObjectId", "Id", "Name"},
              "LOWER(" + "Name" + ") = " + quoteString(name.toLowerCase()),
            null, opts, txId);


        if (boi2 != null && boi2.hasNext())
        {
            Currency currByName = null;
            currByName = (Currency)boi2.next();

            // Only when no row matched by Id is the name match used. The node's Id is then
            // replaced with the row's Id.
            if (currById == null)
            {
                // Name matches but Id doesn't:
                // matched by Name.
                // Update the input node with the currency object's
                // Id so that when it is imported it is just updated with its Id
                node.setValue("Id", currByName.getId());
                return new MatchResult(currByName, currByName.getObjectId());
            }

            // matched by Id; the Id match takes precedence.
            return new MatchResult(currById, currById.getObjectId());
        }

        // Neither query found a row, so the currency is new.
        if (currById == null)
            return null;
        
        // matched by Id only; return match. 
        return new MatchResult(currById, currById.getObjectId());
    }

    /**
     * Matches a project resource by its resource and role, under a WBS or else within the project.
     */
    private MatchResult findProjectResourceMatch(Session session,
      ImportNodeTracker container, BusinessObject parentBO, ImportNode node,
      RemoteTXId txId) throws BusinessObjectException, ServerException,
      NetworkException, XMLImporterException
    {
        String sWbsObjId = node.getValue("WBSObjectId");
        ObjectId wbsId = ObjectId.fromString(sWbsObjId);
        ObjectId dbWbsId = null;
        if (wbsId != null)
        {
            dbWbsId = container.getCreatedId("WBS", wbsId);
            if (dbWbsId != null)
                return null; // it's a new object so it can't match anything...

            // An untracked WBS leaves dbWbsId null and sends the search to the project branch
            // below, not to an error.
            dbWbsId = container.getMatchedOrUpdatedId("WBS", wbsId);
        }
        else
        {
            String sProjObjId = node.getValue("ProjectObjectId");
            ObjectId projId = ObjectId.fromString(sProjObjId);

            ObjectId objId = container.getCreatedId("Project", projId);
            if (objId != null)
                return null; // it's a new object so it can't match anything...
        }

        String sResourceObjId = node.getValue("ResourceObjectId");
        ObjectId rsrcId = ObjectId.fromString(sResourceObjId);
        ObjectId dbRsrcId = null;
        // A resource reference with no created or matched id is not an error. It leaves dbRsrcId
        // null, and the filter then asks for rows with no resource. The role below is handled the
        // same way.
        if (rsrcId != null)
        {
            dbRsrcId = container.getCreatedId("Resource", rsrcId);
            if (dbRsrcId == null)
            {
                dbRsrcId = container.getMatchedOrUpdatedId("Resource", rsrcId);
            }
        }

        String sRoleObjId = node.getValue("RoleObjectId");
        ObjectId roleId = ObjectId.fromString(sRoleObjId);
        ObjectId dbRoleId = null;
        if (roleId != null)
        {
            dbRoleId = container.getCreatedId("Role", roleId);
            if (dbRoleId == null)
            {
                dbRoleId = container.getMatchedOrUpdatedId("Role", roleId);
            }
        }

        // Resource 9 with no role gives "ResourceObjectId = 9 and RoleObjectId is null". With a
        // WBS of 21, " and WBSObjectId = 21" is appended.
        StringBuilder filter = new StringBuilder();
        filter.append("ResourceObjectId");
        if (dbRsrcId == null)
            filter.append(" is null");
        else
        {
            filter.append(" = ").append(dbRsrcId.toString());
        }
        filter.append(" and ").append("RoleObjectId");
        if (dbRoleId == null)
            filter.append(" is null");
        else
        {
            filter.append(" = ").append(dbRoleId.toString());
        }
        if (dbWbsId != null)
        {
            filter.append(" and ").append("WBSObjectId").append(" = ");
            filter.append(dbWbsId.toString());
            return findOneUnderParent(session, parentBO, getFields(),
                filter.toString(), txId);
        }
        else
        {
            return findOneInProject(session, (Project)parentBO,
                getFields(), filter.toString(), txId);
        }
    }

    /**
     * Matches a quantity row by its week and month start dates and its owning project resource
     * under parentBO.
     */
    public MatchResult findProjectResourceQuantityMatch(Session session,
      ImportNodeTracker container, BusinessObject parentBO, ImportNode node,
      RemoteTXId txId) throws BusinessObjectException, ServerException,
      NetworkException, XMLImporterException
    {
        String sParentObjId = node.getValue("ProjectResourceObjectId");
        ObjectId parentObjId = ObjectId.fromString(sParentObjId);
        // Created before matched. If neither lookup finds the project resource, the filter asks
        // for a null ProjectResourceObjectId.
        ObjectId objId = container.getCreatedId("ProjectResource", parentObjId);
        if (objId == null)
        {
            objId = container.getMatchedOrUpdatedId("ProjectResource", parentObjId);
        }

        String sValue1 = node.getValue("WeekStartDate");
        requireValue("WeekStartDate", sValue1);
        // The XML date string is parsed into a java.sql.Date and rendered as a date literal for
        // the session's database type, so the filter text depends on the database in use.
        Date date1 = XSDHelper.getDateFromString(sValue1);
        String sDateValue1 = DBDateFormatter.getDBLiteralDateString(
            date1, session.getDatabaseType());        

        String sValue2 = node.getValue("MonthStartDate");
        requireValue("MonthStartDate", sValue2);
        Date date2 = XSDHelper.getDateFromString(sValue2);
        String sDateValue2 = DBDateFormatter.getDBLiteralDateString(
            date2, session.getDatabaseType());        

        // For a tracked project resource 15, the filter reads "WeekStartDate = <literal> and
        // MonthStartDate = <literal> and ProjectResourceObjectId = 15".
        StringBuilder filter = new StringBuilder("");
        filter.append("WeekStartDate").append(" = ");
        filter.append(sDateValue1).append(" and ");
        filter.append("MonthStartDate").append(" = ");
        filter.append(sDateValue2).append(" and ");
        filter.append("ProjectResourceObjectId");
        if (objId == null)
            filter.append(" is null");
        else
        {
            filter.append(" = ");
            filter.append(objId.toString());
        }

        return findOneUnderParent(session, parentBO, getFields(),
            filter.toString(), txId);
    }
    
    /**
     * Matches a financial period by its exact start and end dates under parentBO. It uses no
     * tracker because it has no reference fields to translate.
     */
    public MatchResult findFinancialPeriodMatch(Session session,
      BusinessObject parentBO, ImportNode node, RemoteTXId txId)
      throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
    {
        // Both dates are required before either is parsed, so a missing EndDate is reported even
        // when StartDate is valid.
        String sValue1 = node.getValue("StartDate");
        requireValue("StartDate", sValue1);
        String sValue2 = node.getValue("EndDate");
        requireValue("EndDate", sValue2);
        
        Date date1 = XSDHelper.getDateFromString(sValue1);
        String sDateValue1 = DBDateFormatter.getDBLiteralDateString(
            date1, session.getDatabaseType());        

        Date date2 = XSDHelper.getDateFromString(sValue2);
        String sDateValue2 = DBDateFormatter.getDBLiteralDateString(
            date2, session.getDatabaseType());        

        // This yields "StartDate = <literal> and EndDate = <literal>", with each literal formatted
        // for session.getDatabaseType().
        StringBuffer filter = new StringBuffer("");
        filter.append("StartDate").append(" = ");
        filter.append(sDateValue1).append(" and ");
        filter.append("EndDate").append(" = ");
        filter.append(sDateValue2);
        
        return findOneUnderParent(session, parentBO, getFields(),
                filter.toString(), txId);        
    }

    /**
     * Compares two nodes of this business object type by their key fields
     * and by their references, resolving object Ids through the id map.
     *
     * @param srcNode the source node.
     * @param dstNode the destination node.
     * @param boHelper the helper for the BO
     * @param hmIdMap map of source-to-destination Ids
     *
     * @return true if the two nodes describe the same object.
     * @throws XMLImporterException if the business object type is not supported.
     */
    @Override
    public boolean matches(ImportNode srcNode,
      ImportNode dstNode, InternalBOHelper<? extends BusinessObject> boHelper,
        Map<String, Map<String, String>> hmIdMap)
      throws XMLImporterException
    {
        // Activity nodes are the same only when their mapped projects match and their Ids are
        // equal.
        if (this.objectName.equals("Activity"))
        {
            return (matchParent(srcNode, dstNode,
                    "Project", "ProjectObjectId", hmIdMap)
                  && matchField(srcNode, dstNode, "Id"));
        }
        else if (this.objectName.equals("ActivityCodeType"))
        {
            // Either a matching EPS parent or a matching project parent is enough; Scope itself is
            // not compared. Name must still match.
            if (!(matchParent(srcNode, dstNode, "EPS", "EPSObjectId", hmIdMap)
              || matchParent(srcNode, dstNode, "Project", "ProjectObjectId", hmIdMap)))
            {
                return false;
            }
            return matchField(srcNode, dstNode, "Name");
        }
        else if (this.objectName.equals("Currency"))
        {
            // Both Id and Name must match. This is stricter than findCurrencyMatch, which accepts
            // a row found by either one.
            return (matchField(srcNode, dstNode, "Id")
              && matchField(srcNode, dstNode, "Name"));
        }
        else if (this.objectName.equals("FinancialPeriod"))
        {
            return (matchField(srcNode, dstNode, "StartDate")
              && matchField(srcNode, dstNode, "EndDate"));
        }
        else if (this.objectName.equals("ProjectFunding"))
        {
             // Both the project and the funding source must match, whereas findProjectFundingMatch
             // filters on the funding source only.
             return (matchParent(srcNode, dstNode,
                    "Project",
                    "ProjectObjectId", hmIdMap)
                && matchParent(srcNode, dstNode,
                    "FundingSource",
                    "FundingSourceObjectId", hmIdMap));
        }
        else if (this.objectName.equals("ProjectIssue"))
        {
            // The activity parent is always compared. WBS and then project are compared only when
            // the source node has no ActivityObjectId, and only the source node's values decide
            // which branch runs.
            if (!matchParent(srcNode, dstNode,
                    "Activity",
                    "ActivityObjectId", hmIdMap))
            {
                return false;
            }
            String actOid = srcNode.getValue("ActivityObjectId");
            if ((actOid == null) || (actOid.equals("")))
            {
                // assume WBS or Project..
                if (!matchParent(srcNode, dstNode,
                        "WBS",
                        "WBSObjectId", hmIdMap))
                {
                    return false;
                }
                String wbsOid = srcNode.getValue("WBSObjectId");
                if ((wbsOid == null) || (wbsOid.equals("")))
                {
                    if (!matchParent(srcNode, dstNode,
                            "Project",
                            "ProjectObjectId", hmIdMap))
                    {
                        return false;
                    }
                }
            }
            
            return matchField(srcNode, dstNode, "Name");
        }        
        else if (this.objectName.equals("ProjectResource"))
        {
            // As with ProjectIssue, the project is compared only when the source node has no
            // WBSObjectId. Resource and role must both match afterwards.
            if (!matchParent(srcNode, dstNode,
                    "WBS", "WBSObjectId", hmIdMap))
            {
                return false;
            }
            String wbsOid = srcNode.getValue("WBSObjectId");
            if ((wbsOid == null) || (wbsOid.equals("")))
            {
                // assume Project..
                if (!matchParent(srcNode, dstNode,
                        "Project",
                        "ProjectObjectId", hmIdMap))
                {
                    return false;
                }
            }

            return (matchParent(srcNode, dstNode,
                    "Resource",
                        "ResourceObjectId", hmIdMap)
              && matchParent(srcNode, dstNode,
                    "Role",
                    "RoleObjectId", hmIdMap));
        }
        else if (this.objectName.equals("ProjectResourceQuantity"))
        {
            // The owning project resource must match before the two start dates are compared.
            if (!matchParent(srcNode, dstNode,
                    "ProjectResource",
                    "ProjectResourceObjectId", hmIdMap))
            {
                return false;
            }
            
            return (matchField(srcNode, dstNode, "WeekStartDate")
                  && matchField(srcNode, dstNode, "MonthStartDate"));
        }
        else if (this.objectName.equals("ProjectThreshold"))
        {
            if (!matchParent(srcNode, dstNode,
                    "WBS",
                    "WBSObjectId", hmIdMap))
            {
                return false;
            }
            String wbsOid = srcNode.getValue("WBSObjectId");
            if ((wbsOid == null) || (wbsOid.equals("")))
            {
                // assume Project..
                if (!matchParent(srcNode, dstNode,
                        "Project",
                        "ProjectObjectId", hmIdMap))
                {
                    return false;
                }
            }

            // After the scope check, the parameter, the monitored detail and both bounds must all
            // match. This differs from findProjectThresholdMatch, which compares the bounds only
            // when all three values are present.
            return (matchParent(srcNode, dstNode,
                    "ThresholdParameter",
                    "ThresholdParameterObjectId", hmIdMap)
                && matchField(srcNode, dstNode, "DetailToMonitor")
                && matchField(srcNode, dstNode, "LowerThreshold")
                && matchField(srcNode, dstNode, "UpperThreshold"));
        }
        else if (this.objectName.equals("ResourceAssignmentPeriodActual"))
        {
            // Both the period and the assignment references must match through the id map.
            return (matchParent(srcNode, dstNode,
                    "FinancialPeriod",
                    "FinancialPeriodObjectId", hmIdMap)
                && matchParent(srcNode, dstNode,
                    "ResourceAssignment",
                    "ResourceAssignmentObjectId", hmIdMap));
        }
        else if (this.objectName.equals("ShiftPeriod"))
        {
            // A shift period is identified by its shift and its StartHour.
            return (matchParent(srcNode, dstNode, "Shift", "ShiftObjectId", hmIdMap)
              && matchField(srcNode, dstNode, "StartHour"));
        }
        else if (this.objectName.equals("ThresholdParameter"))
        {
            // Only Type is compared, although findThresholdParameterMatch can fall back to Name.
            return matchField(srcNode, dstNode, "Type");
        }
        else if (this.objectName.equals("WBS"))
        {
            String sSrcParentObjId = srcNode.getValue("ParentObjectId");
            String sDstParentObjId = dstNode.getValue("ParentObjectId");

            // Both nodes must agree on whether a parent WBS is present. Two child nodes compare
            // parents, two top-level nodes compare projects, and a child and a top-level node
            // never match.
            if (sSrcParentObjId != null && sDstParentObjId != null)
            {
                if (!matchParent(srcNode, dstNode,
                        "WBS",
                        "ParentObjectId", hmIdMap))
                {
                    return false;
                }
            }
            else if (sSrcParentObjId == null && sDstParentObjId == null)
            {
                if (!matchParent(srcNode, dstNode,
                        "Project",
                        "ProjectObjectId", hmIdMap))
                {
                    return false;
                }
            }
            else 
            {
                return false;
            }

            // Name and Code must both match. This is stricter than findWbsMatch, which accepts
            // either one.
            return (matchField(srcNode, dstNode, "Name")
                && matchField(srcNode, dstNode, "Code"));
        }

        // As in resolve, any type without a branch throws instead of returning false.
        throw new XMLImporterException("Unable to compare business objects of type " + this.objectName + ".");
    }
}
