/*
 * Imports a batch of nodes in four steps: choose which nodes may be imported, load existing
 * records for each filter key, match, then create or update. Nodes carrying a ResourceObjectId are
 * paired one-to-one with a found record or with null. The other nodes are grouped into collectors
 * whose first node isMatch accepts them against. Pairs go through importNode and groups through
 * processMultiMatch, and the persister writes all queued deletes and creates under the context's
 * transaction id at the end. Subclasses supply buildFilterKey, validateReferences,
 * removeUnresolvedReferences and the matcher hooks inherited from BusinessObjectImporter.
 */
package com.pelsavia.integration.client.xml.xmlimporter.hierarchy;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.reference.NodeReference;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeCollector;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodePair;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/**
 * Imports nodes by matching them against existing records: nodes with a
 * resource reference are matched one-to-one, the others are grouped into
 * multiple matches.
 */

public abstract class MatchingImporter extends BusinessObjectImporter {
    /**
     * Pairs of a file node and its matched database record, with null as the record when none
     * matched; filled by matchNodes for nodes that have a ResourceObjectId.
     */
    private List<NodePair> singleMatches = new ArrayList<NodePair>();
    /**
     * Groups of file nodes that isMatch judged equal, each headed by a reference copy of its first
     * node; processMultiMatch treats a group's extra nodes as the existing database records to
     * replace.
     */
    private List<NodeCollector> multiMatches = new ArrayList<NodeCollector>();

    public MatchingImporter(ImportContext context) throws XMLImporterException {
        super(context);
    }

    /**
     * Order matters: filter records are loaded before matching so the match lookups can see
     * existing records, and all pairs and groups are queued before importAll writes them in one
     * call. An empty batch, or one where every node was rejected, returns before anything is
     * loaded or persisted.
     */
    @Override
    public void processNodeList(List<Node> nodeList)
            throws XMLImporterException, XMLProcessingException {
        List<Node> newList = selectImportableNodes(nodeList);
        if (newList == null || newList.isEmpty())
            return;
        applyFilters(newList);
        matchNodes(newList);
        for (NodePair singleMatch : singleMatches)
            importNode(singleMatch.getFileNode(), singleMatch);
        for (NodeCollector multiMatch : multiMatches)
            processMultiMatch(multiMatch);
        persister.importAll(context.getTransactionId());
    }

    /**
     * Returns null when the class-level option is DO_NOT_IMPORT, without marking any node.
     * Otherwise each node is validated on its own; rejected nodes are recorded as DO_NOT_IMPORT in
     * the object store and counted once as skipped, and the rest have unresolved references
     * stripped.
     */
    private List<Node> selectImportableNodes(List<Node> nodeList)
            throws XMLImporterException, XMLProcessingException {
        // apply import option.....
        InternalBOHelper<? extends BusinessObject> boHelper = context
                .getBOHelper();
        ImportOption initialOption = context.getImportOptions().getImportOption(
                boHelper.getClassName(), context.isProjectSpecific());
        if (initialOption == ImportOption.DO_NOT_IMPORT)
            return null;
        List<Node> newList = new ArrayList<Node>();
        for (Node node : nodeList) {
            // The per-node option can differ from the class option, since subclass overrides
            // return DO_NOT_IMPORT or UPDATE_EXISTING for single rows.
            ImportOption importOption = validateReferences(initialOption, node);
            if (importOption == ImportOption.DO_NOT_IMPORT) {
                ObjectId objectId = node.getObjectIdObject(boHelper);
                context.getObjectStore().setOption(
                        boHelper.getClassName(), objectId,
                        ImportOption.DO_NOT_IMPORT);
                context.getStatTracker().updateSkippedStat(
                        boHelper.getClassName(), 1);
                continue;
            }
            // The adjusted option is used only here; processMultiMatch reads the class-level
            // option again.
            removeUnresolvedReferences(importOption, node);
            newList.add(node);
        }
        return newList;
    }

    /**
     * A null key loads nothing for that node; subclasses may build the same key for every node,
     * such as one project filter.
     */
    private void applyFilters(List<Node> nodeList) throws XMLImporterException {
        for (Node node : nodeList) {
            String filterKey = buildFilterKey(node);
            if (filterKey != null)
                dbNodeStore.load(filterKey);
        }
    }

    /**
     * A node whose ResourceObjectId parses to an id goes to singleMatches, kept with a null record
     * when nothing matched so importNode can still handle it. Any other node joins an existing
     * group or starts a new one from findMultiMatch.
     */
    private void matchNodes(List<Node> nodeList)
            throws XMLImporterException, XMLProcessingException {
        for (Node node : nodeList) {
            ObjectId rsrcObjId = ObjectId.fromString(node
                    .getValue("ResourceObjectId"));
            if (rsrcObjId != null) {
                NodePair singleMatch = findSingleMatch(node);
                if (singleMatch == null)
                    singleMatch = new NodePair(node, null);
                singleMatches.add(singleMatch);
            } else {
                NodeCollector multiMatch = resolveUdfDataType(node);
                if (multiMatch == null) {
                    multiMatch = findMultiMatch(node);
                    // references are resolved on a separate reference node,
                    // not on the file node itself
                    Node refNode = new NodeReference(node);
                    resolveObjectIdFields(refNode);
                    // The group is headed by this copy, so later nodes are compared against it
                    // after resolveObjectIdFields has run, not against the raw file node.
                    multiMatch.setFirstNode(refNode);
                    multiMatches.add(multiMatch);
                }
            }
        }
    }

    /**
     * The node is added to the first group, in list order, whose head isMatch accepts. A null
     * result tells matchNodes to open a new group.
     */
    private NodeCollector resolveUdfDataType(Node node)
            throws XMLImporterException {
        for (NodeCollector match : multiMatches) {
            Node refNode = match.getFirstNode();
            if (isMatch(node, refNode)) {
                match.addNode(node);
                return match;
            }
        }
        return null;
    }

    /**
     * Under UPDATE_EXISTING, the existing records of a group are queued for deletion and the
     * group's file nodes are created anew. For example, a group with two database records and one
     * file node ends with two deletes and one create. Without delete rights the whole group is
     * skipped instead.
     */
    private void processMultiMatch(NodeCollector multiMatch)
            throws XMLImporterException, XMLProcessingException {
        InternalBOHelper<? extends BusinessObject> boHelper = context
                .getBOHelper();

        List<Node> fileNodeList = multiMatch.getNodes();
        List<Node> dbNodeList = multiMatch.getExtraNodes();

        ImportOption initialOption = context.getImportOptions()
                .getImportOption(boHelper.getClassName(),
                        context.isProjectSpecific());
        // Duplicates are only removed under UPDATE_EXISTING; under other options the database
        // records of the group are left in place.
        if (dbNodeList != null && !dbNodeList.isEmpty()
                && initialOption == ImportOption.UPDATE_EXISTING) {
            if (!context.getBulkOps().canDeleteObject(boHelper.getClassName(),
                    context.isProjectSpecific())) {
                for (Node node : fileNodeList) {
                    String msg = MessageFormat
                            .format("{0} is not imported since the matched {1} cannot be deleted as security privilege is not assigned.",
                                    ObjectLogFormatter.describe(node, boHelper),
                                    boHelper.getClassName());
                    logger.log(Level.CONFIG, msg);
                    ObjectId objectId = node.getObjectIdObject(boHelper);
                    context.getObjectStore().setOption(
                            boHelper.getClassName(), objectId,
                            ImportOption.DO_NOT_IMPORT);
                    context.getStatTracker().updateSkippedStat(
                            boHelper.getClassName(), 1);
                }
                // Returning here skips the create loop, so no file node of the group is imported
                // and no database record is deleted.
                return;
            } else {
                // we have duplicates, remove them
                for (Node dbNode : dbNodeList) {
                    String msg = MessageFormat
                            .format("{0} is deleted due to duplicated matching records.",
                                    ObjectLogFormatter.describe(dbNode, boHelper));
                    logger.log(Level.CONFIG, msg);
                    context.getStatTracker().updateDeleteStat(
                            boHelper.getClassName(), 1);
                    // Deletes are only queued; they run together with the creates in importAll at
                    // the end of processNodeList.
                    persister.queueDelete(dbNode
                            .getObjectIdObject(boHelper));
                }
            }
        }

        for (Node node : fileNodeList) {
            ObjectId objectId = node.getObjectIdObject(boHelper);
            ImportOption importOption = initialOption;
            // && binds tighter than ||, so UPDATE_EXISTING and CREATE_NEW always create, while
            // KEEP_EXISTING creates only when the group found no database record. KEEP_EXISTING
            // with one found record falls to the skip branch below.
            if (importOption == ImportOption.UPDATE_EXISTING
                    || importOption == ImportOption.CREATE_NEW
                    || importOption == ImportOption.KEEP_EXISTING
                    && (dbNodeList == null || dbNodeList.isEmpty())) {
                // Add rights are checked per node, so a group can end up partly created.
                if (!context.getBulkOps().canAddObject(boHelper,
                        context.isProjectSpecific(), node,
                        context.getDbLookup())) {
                    String msg = MessageFormat
                            .format("{0} is not created as security privilege is not assigned.",
                                    ObjectLogFormatter.describe(node, boHelper));
                    logger.log(Level.WARNING, msg);
                    context.getObjectStore().setOption(
                            boHelper.getClassName(), objectId,
                            ImportOption.DO_NOT_IMPORT);
                    context.getStatTracker().updateSkippedStat(
                            boHelper.getClassName(), 1);
                    continue;
                }

                // The same reference copy given to the unique constraint check is the one queued
                // for creation below.
                NodeReference refNode = new NodeReference(node);
                if (uniqueConstraintResolver != null
                        && !uniqueConstraintResolver.check(node, refNode,
                                context.getTransactionId())) {
                    context.getObjectStore().setOption(
                            boHelper.getClassName(), objectId,
                            ImportOption.DO_NOT_IMPORT);
                    context.getStatTracker().updateSkippedStat(
                            boHelper.getClassName(), 1);
                    String msg = MessageFormat
                            .format("{0} is not created as unique constraint cannot be resolved.",
                                    ObjectLogFormatter.describe(node, boHelper));
                    logger.log(Level.WARNING, msg);
                    continue;
                }

                BusinessObject newBo = createOrUpdateBusinessObject(node,
                        multiMatch, null, importOption, true);
                context.getObjectStore().setOption(
                        boHelper.getClassName(), objectId, importOption);
                // A fresh reference copy of the node is recorded as created under its file object
                // id, next to the copy queued with the new object.
                context.getDbLookup().addCreated(boHelper.getClassName(),
                        new NodeReference(node), null, objectId);
                persister.queueCreate(refNode, newBo);
            } else if (importOption == ImportOption.KEEP_EXISTING) { // must be
                                                                     // multi
                                                                     // match
                // cannot support multi-match for resources
                String msg = MessageFormat
                        .format("{0} is not imported since the match found is not a one-to-one match.",
                                ObjectLogFormatter.describe(node, boHelper));
                // Only reached for KEEP_EXISTING when the group already had database records.
                logger.log(Level.CONFIG, msg);
                context.getObjectStore().setOption(
                        boHelper.getClassName(), objectId,
                        ImportOption.DO_NOT_IMPORT);
                context.getStatTracker().updateSkippedStat(
                        boHelper.getClassName(), 1);
            } else if (importOption == ImportOption.DO_NOT_IMPORT) {
                // Nodes are marked and counted only for the four handled options; any other option
                // value leaves the node unmarked and uncounted.
                context.getObjectStore().setOption(
                        boHelper.getClassName(), objectId,
                        ImportOption.DO_NOT_IMPORT);
                context.getStatTracker().updateSkippedStat(
                        boHelper.getClassName(), 1);
            }
        }

    }
}
