/*
 * Resolves an imported EPS or Project node, or another node type keyed by an id and a name under a
 * parent, to an existing database record by a case-insensitive match on the id column. For EPS and
 * Project it first stops the import when the id matches a record of the other kind. It then loads
 * by id and writes the stored id back onto the node, replacing the imported spelling. Project
 * matches also carry the WBS object id, and they are flagged with error code 1 and a message when
 * the project is checked out, MSP-managed, summary-only or requested. For any other business
 * object name, the import registry decides whether the where clause is widened to a name match
 * under a parent that was matched earlier in the same import. compareNodes gives the equality test
 * between two nodes for the same keys.
 */
package com.pelsavia.integration.client.xml.importer.match;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ProjectStatus;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Map;

/**
 * The AbstractMatchMaker for matching either EPS or Project business objects.
 */
public class EpsProjectMatcher extends AbstractMatchMaker {
    /** The type of the parent object referenced by the object id column. */
    protected String targetType;

    /** The column that holds the object id of the parent. */
    protected String objectIdColumn;

    /** The column that holds the Id. */
    protected String idColumn;

    /** The column that holds the Name. */
    protected String nameColumn;

    /**
     * Constructs a Match Maker to match EPS objects.
     * 
     * @param boName
     *            The BusinessObject name of this match maker.
     * @param idColumn
     *            The column that holds the Id.
     * @param targetType_
     *            The type of the parent object.
     * @param objectIdColumn
     *            The column that holds the object id of the parent.
     * @param nameColumn
     *            The column that holds the Name.
     * @param matchFields
     *            The match fields for any sub matchers, or null for default.
     */
    public EpsProjectMatcher(final String boName, final String idColumn,
            final String targetType_, final String objectIdColumn,
            final String nameColumn, final String[] matchFields) {
        super(boName, matchFields);
        this.targetType = targetType_;
        this.objectIdColumn = objectIdColumn;
        this.idColumn = idColumn;
        this.nameColumn = nameColumn;
        // Only the id and name columns become key fields; the parent object id column is a default
        // match field but not a key.
        this.keyFields = new HashSet<String>();
        this.keyFields.add(idColumn);
        this.keyFields.add(nameColumn);
    }

    @Override
    public String[] getMatchFields() {
        if (this.matchFields != null) {
            return this.matchFields;
        }

        // Default match fields when none were configured are the parent object id, the id and the
        // name; a new array is built on each call.
        return new String[] { this.objectIdColumn, this.idColumn,
                this.nameColumn };
    }

    @Override
    public MatchResult match(final Session session,
            final ImportNodeRegistry createdEpsRegistry,
            final BusinessObject parentObject, final ImportNode node,
            final RemoteTXId txId) throws BusinessObjectException,
            ServerException, NetworkException, XMLImporterException {
        // Stays null and is returned when the EPS or Project lookup finds no row, meaning no
        // match.
        final MatchResult matchResult = null;

        ObjectId objectId = null;
        ObjectId createdId = null;

        final String id = node.getValue(this.idColumn);
        // The id must be present and non-empty because its lowered form builds every where clause;
        // for example "ABC-1" gives LOWER(idColumn) = quoteSql("abc-1").
        requireNonEmpty(this.idColumn, id);

        // perform case-insensitive comparison
        String whereClause = "LOWER(" + this.idColumn + ") = "
                + quoteSql(id.toLowerCase());

        // The check on boName is case-sensitive, and both the EPS and Project branches return
        // before the generic registry path below.
        if (this.boName.equals("EPS")) {
            final InternalBOHelper projectHelper = (InternalBOHelper) BOHelperMap
                    .getBOHelper("Project");

            final PRequestOptions options = new PRequestOptions(
                    PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);

            // Cross-type check: loads Projects under the same parent, fetching only ObjectId and
            // Id, with the importer match-making option set.
            final BOIterator projectIter = projectHelper.load(session,
                    parentObject, new String[] { "ObjectId", "Id" },
                    "LOWER(Id) = " + quoteSql(id.toLowerCase()), null, options,
                    txId);

            // if this id matches a project id, do not allow the import
            if (projectIter.hasNext()) {
                // A hit ends the whole match with an exception instead of returning a result.
                throw new XMLImporterException(
                        "Unable to import EPS with Id of "
                                + id
                                + ".  The Id is not allowed to match a Project Id in the database.");
            }

            final PRequestOptions options2 = new PRequestOptions(
                    PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);

            // Loads with this matcher's own helper and match fields, using the id-only clause;
            // only the first row returned is used.
            final BOIterator iter = this.boHelper.load(session, parentObject,
                    this.getMatchFields(), whereClause, null, options2, txId);

            if (null != iter && iter.hasNext()) {
                final EPS eps = (EPS) iter.next();
                // store the matched EPS Id on the node
                node.setValue(this.idColumn, eps.getId());
                return new MatchResult(eps, eps.getObjectId());
            }

            return matchResult;
        }

        if (this.boName.equals("Project")) {
            final InternalBOHelper epsHelper = (InternalBOHelper) BOHelperMap
                    .getBOHelper("EPS");

            final PRequestOptions options = new PRequestOptions(
                    PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);

            // Mirror of the EPS check: any EPS under the same parent with the same lowered Id
            // blocks the Project import.
            final BOIterator epsIter = epsHelper.load(session, parentObject,
                    new String[] { "ObjectId", "Id" }, "LOWER(Id) = "
                            + quoteSql(id.toLowerCase()), null, options, txId);

            // if this id matches an EPS id, do not allow the import
            if (epsIter.hasNext()) {
                throw new XMLImporterException(
                        "Unable to import Project with Id of "
                                + id
                                + ".  The Id is not allowed to match an EPS Id in the database.");
            }

            final PRequestOptions options2 = new PRequestOptions(
                    PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);

            final BOIterator iter = this.boHelper.load(session, parentObject,
                    this.getMatchFields(), whereClause, null, options2, txId);

            if (null != iter && iter.hasNext()) {
                final Project project = (Project) iter.next();
                // Built before the status checks, so a flagged project is still returned as a
                // match, with its WBS object id, instead of being thrown.
                final MatchResult importErrorResult = new MatchResult(project,
                        project.getObjectId(), project.getWBSObjectId());

                if (project.getMSProjectManagedFlag()
                    || project.getContainsSummaryDataOnly()
                    || project.getCheckOutStatus()
                    || project.getStatus().equals(ProjectStatus.REQUESTED)) {
                    // Error code 1 and the message are set on the returned result; the caller
                    // decides what to do with them.
                    importErrorResult.setErrorCode(1);

                    final StringBuilder buffer = new StringBuilder();
                    buffer.append("Cannot import to a ");

                    // Checked out is tested first, then MSP-managed, summary-only and requested,
                    // so a project with several conditions reports only the first one.
                    if (project.getCheckOutStatus()) {
                        // checked out project
                        buffer.append("checked out project.");
                    } else if (project.getMSProjectManagedFlag()) {
                        // MSP managed project
                        buffer.append("MSP managed project.");
                    } else if (project.getContainsSummaryDataOnly()) {
                        // summary data only project
                        buffer.append("summary data only project.");
                    } else if (project.getStatus().equals(
                            ProjectStatus.REQUESTED)) {
                        buffer.append(" requested project.");
                    }

                    buffer.append("\n");
                    importErrorResult.setMessage(buffer.toString());
                }

                // store the matched project Id on the node
                node.setValue(this.idColumn, project.getId());
                return importErrorResult;
            }

            return matchResult;
        }

        // Generic path for any boName other than EPS or Project; a missing parent id leaves
        // objectId null and skips the created-id lookup.
        final String objectIdString = node.getValue(this.objectIdColumn);

        if (objectIdString != null) {
            objectId = ObjectId.fromString(objectIdString);

            // check if the objectId has already been created during this import
            createdId = createdEpsRegistry.findCreatedId(this.targetType,
                    objectId);
        }

        // If the parent was created in this import, the clause stays id-only and no name is
        // required.
        if (null == createdId) {
            if (null != objectId) {
                // Otherwise the registry may give the id that the parent was matched or updated to
                // earlier in this import.
                createdId = createdEpsRegistry.findMatchedOrUpdatedId(
                        this.targetType, objectId);
            }

            final String name = node.getValue(this.nameColumn);
            // The name is required whenever the parent was not created in this import, even when
            // no matched id is found.
            requireNonEmpty(this.nameColumn, name);

            // perform case-insensitive comparison
            if (createdId != null) {
                // Example with columns Id, Name and ParentObjectId: the clause becomes LOWER(Id) =
                // quoteSql("abc") or (LOWER(Name) = quoteSql("main") and ParentObjectId =
                // <createdId>).
                whereClause = whereClause + " or (LOWER(" + this.nameColumn
                        + ") = " + quoteSql(name.toLowerCase()) + " and "
                        + this.objectIdColumn + " = " + createdId.toString()
                        + ")";
            }
        }

        // The inherited lookup runs the clause built above with this matcher's match fields.
        return findInObject(session, parentObject, this.getMatchFields(),
                whereClause, txId);
    }

    @Override
    public boolean compareNodes(final ImportNode importNode,
            final ImportNode compNode,
            final InternalBOHelper<? extends BusinessObject> helper,
            final Map<String, Map<String, String>> importMappingsMap)
            throws XMLImporterException {
        boolean compareEquals = false;

        // When the helper's class name is "Project", only id and then name are compared; later
        // checks run only while earlier ones are equal.
        if ("Project".equals(helper.getClassName())) {
            // projects are compared without the parent object id
            compareEquals = compareField(importNode, compNode, this.idColumn);

            if (compareEquals) {
                compareEquals = compareField(importNode, compNode,
                        this.nameColumn);
            }
        } else {
            // Other types compare the parent object id first, through importMappingsMap and
            // targetType, then id, then name, stopping at the first difference.
            compareEquals = compareMappedField(importNode, compNode,
                    this.targetType, this.objectIdColumn, importMappingsMap);

            if (compareEquals) {
                compareEquals = compareField(importNode, compNode, this.idColumn);
            }

            if (compareEquals) {
                compareEquals = compareField(importNode, compNode,
                        this.nameColumn);
            }
        }

        return compareEquals;
    }
}
