/*
 * Imports activity code types by matching on Name and filtering by scope: Project, EPS or Global,
 * with Global when Scope is absent. Before matching, removeUnresolvedReferences repairs references
 * against the import's target EPS in the reference container. An EPS reference that maps elsewhere
 * is rewritten to the target. A Project-scope node whose project cannot be resolved becomes EPS
 * scope when a target EPS exists. isMatch then accepts an EPS-scope match only when the database
 * record's EPS is the target EPS or one of its ancestors, walking parent links cached in
 * epsParents. On updates the EPS and Project ids are stripped, and after a matched create
 * IsSecureCode, plus EPSObjectId for EPS scope, are copied from the database node.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.ActivityCodeTypeScope;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;
import com.pelsavia.integration.client.xml.xmlimporter.reference.ReferenceContainer2;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

/**
 * Importer for the activity code type.
 *
 */
public class ActivityCodeTypeImporter
    extends BusinessObjectImporter
{
    /**
     * Cache from EPS object id to its parent's object id, with the parent id left as
     * getParentObjectId returned it for the root. It is filled by loadEpsParents and read by
     * isEpsAncestor. It lives as long as this importer, so each EPS is loaded from the session at
     * most once per instance.
     */
    private Map<ObjectId, ObjectId> epsParents = new HashMap<ObjectId, ObjectId>();

    // Constructor
    public ActivityCodeTypeImporter(ImportContext context)
        throws XMLImporterException
    {
        super(context);
        configureMatcher("<MatchRule>" +
                            "<Field>Name</Field>" +
                         "</MatchRule>");
    }


    /**
     * Builds the filter from the Scope of the node.
     */
    @Override
    public String buildFilterKey(Node node)
        throws XMLImporterException
    {
        // Project, EPS and Global ActivityCodeType.
        String scopeValue = node.getValue("Scope");
        // A missing or empty Scope falls back to Global.
        ActivityCodeTypeScope scope = ActivityCodeTypeScope.GLOBAL;

        if ( (scopeValue != null) && (scopeValue.length() > 0) )
        {
            // Any value that maps to none of the three scopes tested below ends in the exception
            // in the final else branch.
            scope = ActivityCodeTypeScope.getActivityCodeTypeScope(scopeValue);
        }

        if (ActivityCodeTypeScope.PROJECT == scope)
        {
            // The file's ProjectObjectId is translated to its database id; a null result means no
            // mapped project exists, which is an error for Project scope.
            ObjectId projectObjectId = context.getDbLookup().getNewId("Project",
                    ObjectId.fromString(node.getValue("ProjectObjectId")));

            if (projectObjectId == null)
            {
                throw new XMLImporterException(
                    ObjectLogFormatter.describe(node, context.getBOHelper()) +
                        ": ProjectObjectId must be specified for " +
                        "Project scope ActivityCodeType.");
            }

            // For a project whose database id is 4512 the key reads Scope = '<Project value>' and
            // ProjectObjectId = 4512, which limits candidates to that project's code types.
            return "Scope = '" + ActivityCodeTypeScope.PROJECT.getValue() + "' and ProjectObjectId = " + projectObjectId;
        }
        else if (ActivityCodeTypeScope.EPS == scope)
        {
            // The EPS key filters only by scope and a Name clause; narrowing to the right EPS
            // happens later in isMatch, not here.
            return "Scope = '" + ActivityCodeTypeScope.EPS.getValue() + "' and " + buildLikeClause(node, "Name");
        }
        else if (ActivityCodeTypeScope.GLOBAL == scope)
        {
            return "Scope = '" + ActivityCodeTypeScope.GLOBAL.getValue() + "' and " + buildLikeClause(node, "Name");
        }
        else
        {
            throw new XMLImporterException(ObjectLogFormatter.describe(node, context.getBOHelper()) +
                ": unrecognized Scope " + scopeValue + ".");
        }
    }


    /**
     * Verifies that the EPS and/or Project references are still valid.
     */
    @Override
    public void removeUnresolvedReferences(ImportOption importOption,
                                           Node node)
        throws XMLImporterException, XMLProcessingException
    {
        // The base handling runs first; the scope-specific repairs below only apply when Scope is
        // present and non-empty.
        super.removeUnresolvedReferences(importOption, node);
        String value = node.getValue("Scope");

        if ( (value != null) && (value.length() > 0) )
        {
            ActivityCodeTypeScope scope =
                ActivityCodeTypeScope.getActivityCodeTypeScope(value);
            ReferenceContainer2 rcontainer = context.getDbLookup();

            if (ActivityCodeTypeScope.EPS == scope)
            {
                // EPS references are only rewritten when the import has a target EPS; without one
                // the node is left as it is.
                if (rcontainer.getEpsId() != null)
                {
                    ObjectId nodeEpsObjectId = ObjectId.fromString(node.getValue("EPSObjectId"));
                    ObjectId epsObjectId = rcontainer.getNewId("EPS", nodeEpsObjectId);

                    // The file's EPS is replaced when it cannot be mapped, or when it maps to an
                    // EPS other than the target, so every EPS-scope code type lands under the
                    // target EPS.
                    if ((epsObjectId == null) || (!epsObjectId.equals(rcontainer.getEpsId())))
                    {
                        node.setValue("EPSObjectId", rcontainer.getEpsId().toString());

                        String msg = MessageFormat.format(
                            "EPS on {0} has been changed to {1}",
                            ObjectLogFormatter.describe(node, context.getBOHelper()),
                            rcontainer.getEpsId());

                        logger.log(Level.CONFIG, msg);
                    }
                }
            }
            else if (ActivityCodeTypeScope.PROJECT == scope)
            {
                ObjectId nodeProjectObjectId =
                    ObjectId.fromString(node.getValue("ProjectObjectId"));

                ObjectId projectObjectId = rcontainer.getNewId("Project",
                    nodeProjectObjectId);

                // When the project reference is unresolved the field is dropped. If no target EPS
                // exists, the node keeps Project scope without a ProjectObjectId.
                if (projectObjectId == null)
                {
                    // Remove the unresolved project reference.
                    node.removeField("ProjectObjectId");

                    // See if we can change the scope to EPS with a target.
                    if (rcontainer.getEpsId() != null)
                    {
                        String msg = MessageFormat.format(
                            "ActivityCodeType {0} with Project scope has been changed to " +
                                "EPS scope under EPS {1} since Project reference {2} cannot be " +
                                "resolved.",
                            ObjectLogFormatter.describe(node, context.getBOHelper()),
                            rcontainer.getEpsId(), nodeProjectObjectId);

                        logger.log(Level.CONFIG, msg);
                        // Scope is written using the EPS description, and EPSObjectId is set to
                        // the target so the node carries a consistent EPS-scope reference.
                        node.setValue("Scope", ActivityCodeTypeScope.EPS.getDescription());
                        node.setValue("EPSObjectId", rcontainer.getEpsId().toString());
                    }
                }
            }
        }
    }


    /**
     * Also removes the EPS and Project object ids when an existing record
     * is updated.
     */
    @Override
    public void removeIgnoredFields(NodeAccess match,
                                    ImportOption importOption,
                                    Node node,
                                    boolean create)
        throws XMLImporterException, XMLProcessingException
    {
        // The base removal runs first, then the code length is restored, before the EPS and
        // Project ids are considered.
        super.removeIgnoredFields(match, importOption, node, create);
        restoreCodeLength(match, importOption, node, create);

        // All three conditions are needed: a match exists, the option is UPDATE_EXISTING, and
        // there is an actual database record to update. Creates keep both ids.
        if ( (match != null) &&
             (ImportOption.UPDATE_EXISTING == importOption) &&
             (match.getDbNode() != null) )
        {
            // Do not update the EPS and Project object ids of an
            // existing record.
            node.removeField("EPSObjectId");
            // Both ids are removed even if only one applies to the node's scope.
            node.removeField("ProjectObjectId");
        }
    }


    /**
     * Copies IsSecureCode, and EPSObjectId for EPS scope, from the db node
     * to the file node.
     */
    @Override
    public void afterMatchedCreate(Node fileNode,
                                   Node dbNode,
                                   BusinessObject newBO)
        throws XMLImporterException, XMLProcessingException
    {
        // IsSecureCode is copied for every scope; the base handling runs first.
        super.afterMatchedCreate(fileNode, dbNode, newBO);
        copyFieldFromDb("IsSecureCode", dbNode, fileNode);

        String value = fileNode.getValue("Scope");

        // An empty or missing Scope copies nothing further.
        if ( (value != null) && (value.length() > 0) )
        {
            ActivityCodeTypeScope scope =
                ActivityCodeTypeScope.getActivityCodeTypeScope(value);

            if (scope == ActivityCodeTypeScope.EPS)
            {
                // EPSObjectId is copied only for EPS scope, so the file node ends up with the
                // database record's EPS.
                copyFieldFromDb("EPSObjectId", dbNode, fileNode);
            }
        }
    }


    /**
     * For EPS scope a match is only valid if the db record belongs to the
     * target EPS or one of its ancestors.
     */
    @Override
    public boolean isMatch(Node fileNode,
                           Node dbNode)
        throws XMLImporterException
    {
        String value = fileNode.getValue("Scope");
        ActivityCodeTypeScope scope = ActivityCodeTypeScope.getActivityCodeTypeScope(value);
        // The base match is evaluated first, and the scope test below can only narrow it, never
        // widen it.
        boolean bMatched = super.isMatch(fileNode, dbNode);

        if (!bMatched)
        {
            return false;
        }

        if (scope == ActivityCodeTypeScope.EPS)
        {
            ReferenceContainer2 rcontainer = context.getDbLookup();
            // The import's target EPS takes priority; the file's own EPSObjectId, translated to a
            // database id, is used only when there is no target.
            ObjectId epsObjectId = rcontainer.getEpsId();

            if (epsObjectId == null)
            {
                epsObjectId = rcontainer.getNewId("EPS", ObjectId.fromString(fileNode.getValue("EPSObjectId")));
            }

            if (epsObjectId == null)
            {
                // An EPS-scope code type with neither a target EPS nor a resolvable EPSObjectId
                // cannot be matched and aborts with an exception.
                throw new XMLImporterException(ObjectLogFormatter.describe(fileNode,
                     context.getBOHelper()) + ": EPS ObjectId must be specified on ActivityCodeType with " +
                                               "EPS scope.");
            }

            ObjectId dbEPSObjectId = ObjectId.fromString(dbNode.getValue("EPSObjectId"));

            // Same EPS: accepted at once without loading any parents.
            if (epsObjectId.equals(dbEPSObjectId))
            {
                return true;
            }

            // See if the dbEpsObjectId is an ancestor of our target.
            return isEpsAncestor(epsObjectId, dbEPSObjectId);
        }

        // Project and Global scopes accept whatever the base match decided.
        return true;
    }


    /**
     * Determines if the specified dbEPSObjectId is epsObjectId or one of its
     * ancestors.
     */
    private boolean isEpsAncestor(ObjectId epsObjectId,
                                  ObjectId dbEPSObjectId)
        throws XMLImporterException
    {
        // A cache miss for the starting EPS loads its whole parent chain up to the root or an
        // already cached entry.
        if (! epsParents.containsKey(epsObjectId))
        {
            // The business object, server and network exceptions are each rewrapped as
            // XMLImporterException with the original as cause.
            try
            {
                loadEpsParents(epsObjectId);
            }
            catch (BusinessObjectException e)
            {
                throw new XMLImporterException(e.getMessage(), e);
            }
            catch (ServerException e)
            {
                throw new XMLImporterException(e.getMessage(), e);
            }
            catch (NetworkException e)
            {
                throw new XMLImporterException(e.getMessage(), e);
            }
        }

        // Walk the tree.
        while (epsObjectId != null)
        {
            // With the chain A to B to C, where C is the root, target A and database EPS C: A is
            // not C, so the walk moves to B, which is not C, then to C, which matches, and the
            // result is true. A database EPS below A is never reached, and the walk ends on null
            // with false.
            if (epsObjectId.equals(dbEPSObjectId))
            {
                return true;
            }

            // A root's stored parent, or an id missing from the map, gives null and ends the loop.
            epsObjectId = epsParents.get(epsObjectId);
        }

        // Reached only when the walk passed the root without meeting dbEPSObjectId.
        return false;
    }


    /**
     * Loads the parent of the EPS with the object id epsObjectId as well as all other
     * parent EPS by traversing up the tree until we find the root or a cached entry.
     */
    private void loadEpsParents(ObjectId epsObjectId)
        throws BusinessObjectException, ServerException, NetworkException
    {
        // Only ParentObjectId is requested, since the walk needs nothing else.
        String[] fields = {"ParentObjectId"};

        // The loop stops at the root, whose parent is null, or at the first EPS already cached, so
        // shared ancestors are not loaded again.
        while ( (epsObjectId != null) && (!epsParents.containsKey(epsObjectId)) )
        {
            EPS eps = EPS.load(context.getSession(), fields, epsObjectId);
            // The entry is stored before moving up, so the containsKey check stops later loads at
            // this EPS.
            epsParents.put(epsObjectId, eps.getParentObjectId());
            epsObjectId = eps.getParentObjectId();
        }
    }

}
