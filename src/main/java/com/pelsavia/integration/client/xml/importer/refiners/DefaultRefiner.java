/*
 * Decides, for each import node, whether it may be imported and which existing object it matches,
 * based on reference fields that point at other business objects. refineImportOption checks the
 * helper's driving reference combinations against the ReferenceContainer, which maps imported ids
 * to known ids, and the OptionContainer, which holds the import options already chosen for
 * referenced objects. refineMatchOption runs the class-specific MatchMaker and stores its result
 * on the node, and later calls reuse that stored result. refineNode strips non-driving reference
 * fields whose targets are skipped or cannot be found. Subclasses call these methods through super
 * and add their own checks, while the batch matching operations are not supported here.
 */
package com.pelsavia.integration.client.xml.importer.refiners;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportMatch;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.LogHelper;
import com.pelsavia.integration.client.xml.importer.XMLImportSecurityChecker;
import com.pelsavia.integration.client.xml.importer.XMLImporter;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.containers.OptionContainer;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.client.xml.importer.matchmakers.MatchMaker;
import com.pelsavia.integration.client.xml.importer.matchmakers.MatchMakerFactory;
import com.pelsavia.integration.client.xml.importer.matchmakers.MatchOptions;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class handles the default refinement of the ImportNode and ImportOption.
 * Any default refinement or checking of the ImportOption as well as data
 * validation on the ImportNode goes here.
 */
public class DefaultRefiner implements Refiner {
    /**
     * Named after XMLImporter so refiner messages go to the importer's logger; it is protected so
     * subclasses can log through it too.
     */
    protected static final Logger s_logger = Logger
            .getLogger(XMLImporter.class
                    .getName());

    /**
     * Referenced business object names whose missing targets refineNode logs at CONFIG instead of
     * WARNING; the static block fills it once and it is only read afterwards.
     */
    private static final Set<String> IGNORE_BO_REFERENCES = new HashSet<String>();

    static {
        IGNORE_BO_REFERENCES.add("User");
        IGNORE_BO_REFERENCES.add("BaselineProject");
    }

    /**
     * Returns the given option unchanged when it is already DO_NOT_IMPORT or when the helper
     * defines no driving references; otherwise the first complete driving combination decides.
     */
    @Override
    public <T extends BusinessObject> ImportOption refineImportOption(
            ImportOption importOption, InternalBOHelper<T> helper,
            boolean bProjectSpecific,
            XMLImportSecurityChecker securityChecker, ImportNode node,
            OptionContainer ocontainer, ReferenceContainer rcontainer)
            throws BusinessObjectException, ServerException, NetworkException {
        if (ImportOption.DO_NOT_IMPORT != importOption) {
            // check that any nodes that are referred to by this node are not
            // going to be preserved/skipped.
            String[][] drivingReferences = helper.getDrivingReferences();
            // A null array means no driving rules, so the option passes through, but an empty
            // array skips the loop and ends in DO_NOT_IMPORT.
            if (drivingReferences != null) {
                // Order matters: with combinations {A} and {B} and only B filled on the node, {A}
                // is skipped and {B} decides the outcome.
                for (String[] references : drivingReferences) {
                    // skip combinations that are missing any reference value
                    if (!hasAllReferences(node, references)) {
                        continue; // skip
                    }

                    if (!doReferencesPreventImport(helper, node, references,
                            rcontainer, ocontainer)) {
                        return importOption;
                    } else {
                        // The first complete combination is final: if its references block the
                        // import, later complete combinations are not tried.
                        break;
                    }
                }

                // Reached when no combination had all its fields filled, or when the first
                // complete one was blocked.
                String msg = MessageFormat.format(
                        "{0} is not being imported",
                        LogHelper.getDescriptor(node, helper));
                s_logger.log(Level.CONFIG, msg);

                // No complete combination of references was found, or its
                // references were unresolved or not imported, preventing
                // import for this node
                return ImportOption.DO_NOT_IMPORT;
            }
        }
        return importOption;
    }

    // Check to make sure all of the fields have a valid value
    private boolean hasAllReferences(ImportNode node, String[] fields) {
        // Stops at the first null or empty value; an empty fields array returns true.
        for (String field : fields) {
            String value = node.getValue(field);
            if (value == null || value.length() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Return {@code true} if there are any {@code null} reference fields,
     * unresolved references or parents that were not imported, {@code false}
     * otherwise.
     * 
     * @param helper {@code InternalBOHelper}
     * @param node {@code ImportNode}
     * @param fields reference fields
     * @param rContainer {@code ReferenceContainer}
     * @param oContainer {@code OptionContainer}
     * @return whether the references prevent the import of the node
     */
    private <T extends BusinessObject> boolean doReferencesPreventImport(
            InternalBOHelper<T> helper,
            ImportNode node,
            String[] fields,
            ReferenceContainer rContainer, OptionContainer oContainer) {
        // Fields are checked in order and the first failing field decides, so later fields of the
        // combination are not looked at.
        for (String field : fields) {
            String reference = node.getValue(field);
            if (reference == null || reference.length() == 0) {
                return true;
            }

            // The helper's own mapping is tried first, then the id-field-name mapping; if both
            // fail, RefinerException is thrown, and since no throws clause is declared it must be
            // unchecked, so a misconfigured field aborts the refinement instead of being skipped.
            String boName = helper.getReferencedObject(field);
            if (boName == null || boName.length() == 0) {
                s_logger.log(
                        Level.FINE,
                        MessageFormat.format("Unresolved reference {0} on {1}.",
                                field, helper.getClassName()));

                // Use our own mapping
                boName = helper.getClassNameFromObjectIdFieldName(field);

                if (boName == null || boName.length() == 0) {
                    throw new RefinerException(
                            "Could not find referenced business object name for field "
                                    + field);
                }
            }

            ObjectId referenceObjectId = ObjectId.fromString(reference);
            // A null result means no known id exists for this referenced object under the given
            // business object name.
            if (rContainer.getObjectId(boName, referenceObjectId) == null) {
                String msg = MessageFormat
                        .format("Unresolved reference {0} to business object {1} found when importing {2} with objectId {3}",
                                referenceObjectId,
                                boName,
                                helper.getClassName(),
                                LogHelper.getDescriptor(node, helper));
                s_logger.log(Level.CONFIG, msg);

                // The dangling field is removed from the node as a side effect, even though the
                // node is about to be skipped.
                node.removeField(field);

                return true;
            }

            // Checked only after resolution succeeds: a resolved parent that is itself marked
            // DO_NOT_IMPORT also blocks this node, but its field is left in place.
            if (ImportOption.DO_NOT_IMPORT == oContainer.getImportOption(boName,
                    ObjectId.fromString(reference))) {
                String msg = MessageFormat
                        .format("Driving reference combination {0} is being skipped. Parent {1} on field {2} was not imported",
                                Arrays.asList(fields), boName, field);
                s_logger.log(Level.CONFIG, msg);

                return true;
            }
        }
        return false;
    }

    /**
     * Match options already stored on the node are returned as they are, so the matcher runs at
     * most once per node through this method.
     */
    @Override
    public MatchOptions refineMatchOption(ImportOption importOption,
            Session session, InternalBOHelper<? extends BusinessObject> helper,
            BusinessObject parentBO, ImportNode node, RemoteTXId txId,
            ReferenceContainer rContainer, OptionContainer oContainer)
            throws ServerException, NetworkException, BusinessObjectException,
            XMLImporterException {
        if (node.getMatchOptions() == null) {
            // Nodes that will be imported always run the matcher.
            if (ImportOption.DO_NOT_IMPORT != importOption) {
                invokeMatchMaker(session, helper, parentBO, node, txId,
                        rContainer);
                return node.getMatchOptions();
            } else {
                // check that any nodes that are referred to by this node are
                // not going to be preserved/skipped.
                String[][] drivingReference = helper.getDrivingReferences();
                // A skipped node with no driving rules is still matched.
                if (drivingReference == null) {
                    invokeMatchMaker(session, helper, parentBO, node, txId,
                            rContainer);
                    return node.getMatchOptions();
                }

                // Only the first combination with all fields filled is used; if it fully resolves,
                // the node is matched, otherwise null is returned and the node keeps no match
                // options. Parents' import options are not consulted here.
                for (String[] references : drivingReference) {
                    // find the first combination which has no null reference
                    // fields.
                    if (hasAllReferences(node, references)) {
                        if (doAllReferencesHaveMatch(node, helper, references,
                                rContainer)) {
                            invokeMatchMaker(session, helper, parentBO, node,
                                    txId, rContainer);
                            return node.getMatchOptions();
                        } else {
                            return null;
                        }
                    }
                }
            }
        }
        // Also reached when no combination was complete, returning whatever the node holds, which
        // is null on that path.
        return node.getMatchOptions();
    }

    /**
     * Picks the MatchMaker by the helper's class name and stores its result on the node;
     * refineMatchOption relies on this to avoid matching twice.
     */
    void invokeMatchMaker(Session session,
            InternalBOHelper<? extends BusinessObject> helper,
            BusinessObject parentBO, ImportNode node, RemoteTXId txId,
            ReferenceContainer rContainer) throws XMLImporterException,
            BusinessObjectException, ServerException, NetworkException {
        MatchMaker mm = MatchMakerFactory.getMatchMaker(helper.getClassName());
        node.setMatchOptions(mm.findMatch(session, rContainer, parentBO, node,
                txId));
    }

    /**
     * Returns false at the first field whose referenced object has no known id; it does not test
     * for empty values, so callers check hasAllReferences first, and unlike
     * doReferencesPreventImport it removes no fields.
     */
    private boolean doAllReferencesHaveMatch(ImportNode node,
            InternalBOHelper<? extends BusinessObject> helper, String[] fields,
            ReferenceContainer container) {
        for (String field : fields) {
            String reference = node.getValue(field);
            String boName = helper.getReferencedObject(field);
            if (boName == null || boName.length() == 0) {
                s_logger.log(
                        Level.FINE,
                        MessageFormat.format("Unresolved reference {0} on {1}.",
                                field, helper.getClassName()));

                // Use our own mapping
                boName = helper.getClassNameFromObjectIdFieldName(field);
                if (boName == null || boName.length() == 0) {
                    throw new RefinerException(
                            "Could not find referenced business object name for field "
                                    + field);
                }
            }

            if (null == container.getObjectId(boName,
                    ObjectId.fromString(reference))) {
                return false;
            }
        }

        return true;
    }

    /**
     * This overload leaves a matched node unchanged.
     */
    @Override
    public <T extends BusinessObject> void refineNode(MatchOptions options,
            ImportOption importOption, InternalBOHelper<T> helper,
            ImportNode node, OptionContainer ocontainer,
            ReferenceContainer rcontainer) {
        // Do nothing for the match case
    }

    /**
     * Removes non-driving reference fields whose referenced object was not
     * imported or cannot be found.
     */
    @Override
    public <T extends BusinessObject> void refineNode(
            ImportOption importOption, InternalBOHelper<T> helper,
            ImportNode node, OptionContainer ocontainer,
            ReferenceContainer rcontainer) {
        // Only non-driving references are handled here; driving ones are handled in
        // refineImportOption.
        String[] references = helper.getNonDrivingReferences();
        if (references != null) {
            for (String reference : references) {
                String boName = helper.getReferencedObject(reference);
                if (boName == null || boName.length() == 0) {
                    s_logger.log(
                            Level.FINE,
                            MessageFormat.format(
                                    "Unresolved reference {0} on {1}.", reference,
                                    helper.getClassName()));

                    // Use our own mapping
                    boName = helper.getClassNameFromObjectIdFieldName(reference);
                    if (boName == null || boName.length() == 0) {
                        throw new RefinerException(
                                "Could not find referenced business object name for field "
                                        + reference);
                    }
                }

                String value = node.getValue(reference);
                // Absent or empty values have nothing to clean up and are skipped.
                if (value != null && value.length() > 0) {
                    ObjectId referenceObjectId = ObjectId.fromString(value);
                    ObjectId dbReferencedObjectId = rcontainer.getObjectId(
                            boName, referenceObjectId);

                    // Fields whose target already has a known id are kept untouched.
                    if (dbReferencedObjectId == null) {
                        // Referenced object is not resolved yet, check
                        // whether it is being imported
                        ImportOption referenceOption = ocontainer
                                .getImportOption(boName, referenceObjectId);

                        // The target is part of this import: only a DO_NOT_IMPORT decision drops
                        // the field, and any other option keeps it because the target will exist.
                        if (referenceOption != null) {
                            if (ImportOption.DO_NOT_IMPORT == referenceOption) {
                                String msg = MessageFormat
                                        .format("Referenced business object {0} with object id {1} was not imported, ignoring field {2} on business object {3}",
                                                boName,
                                                referenceObjectId.toString(),
                                                reference,
                                                LogHelper.getDescriptor(node,
                                                        helper));
                                s_logger.log(Level.CONFIG, msg);

                                node.removeField(reference);
                                // One of the references was not imported, skip
                                // it
                            }
                        } else {
                            // Unresolved ResourceCurve references and the
                            // special object id 9 are left in place
                            if (!"ResourceCurve".equals(boName)
                                    && referenceObjectId.toInteger()
                                            .intValue() != 9) {
                                String msg = MessageFormat
                                        .format("Referenced business object {0} with object id {1} cannot be found, ignoring field {2} on business object {3}",
                                                boName,
                                                referenceObjectId,
                                                reference,
                                                LogHelper.getDescriptor(node,
                                                        helper));
                                // The level depends on the target name, for example "User" or
                                // "BaselineProject" logs at CONFIG, while any other name logs at
                                // WARNING; the field is removed in both cases.
                                s_logger.log(
                                        IGNORE_BO_REFERENCES.contains(boName) ? Level.CONFIG
                                                : Level.WARNING, msg);

                                node.removeField(reference);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the option through unchanged; it is a hook that subclasses such as
     * NotebookTopicRefiner override to inspect the matched object.
     */
    @Override
    public <T extends BusinessObject> ImportOption refineImportOption(
            MatchOptions options, ImportOption importOption,
            InternalBOHelper<T> helper, boolean bProjectSpecific,
            XMLImportSecurityChecker securityChecker, ImportNode node,
            OptionContainer ocontainer, ReferenceContainer rcontainer)
            throws BusinessObjectException, ServerException, NetworkException {
        return importOption;
    }

    /**
     * Batch matching is not supported by this refiner, and each of these operations throws
     * XMLImporterException when called.
     */
    @Override
    public void loadForMatching(Session session, ObjectId projObjectId,
            List<ImportNode> nodeList, RemoteTXId txId)
            throws BusinessObjectException, ServerException, NetworkException,
            XMLImporterException {
        throw new XMLImporterException("Not supported.");
    }

    @Override
    public void doMatching(List<ImportNode> nodeList,
            ReferenceContainer container) throws BusinessObjectException,
            ServerException, NetworkException, XMLImporterException {
        throw new XMLImporterException("Not supported.");
    }

    @Override
    public List<ImportMatch> retrieveSingleMatches()
            throws XMLImporterException {
        throw new XMLImporterException("Not supported.");
    }

    @Override
    public List<ImportMatch> retrieveMultiMatches()
            throws XMLImporterException {
        throw new XMLImporterException("Not supported.");
    }

    @Override
    public void resetForMatching() throws XMLImporterException {
        throw new XMLImporterException("Not supported.");
    }

    /**
     * Matches exactly "1", "Y" or "true", case-sensitively, so "TRUE", "yes" and null all give
     * false.
     */
    protected static boolean isTrue(String sValue) {
        return "1".equals(sValue) || "Y".equals(sValue)
                || "true".equals(sValue);
    }

}
