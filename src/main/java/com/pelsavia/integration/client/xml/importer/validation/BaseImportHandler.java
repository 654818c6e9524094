/*
 * Decides whether an imported node and its references survive, then matches the node against
 * existing data. getImportOption turns the option into DO_NOT_IMPORT when the node's first
 * complete driving reference combination is unresolved or points at an object that is not
 * imported. importNode matches through the importer registered for the helper's class name and
 * caches the result on the node. applyImportOption strips non-driving references that cannot be
 * honoured. The grouped import methods all throw, so only rules that override them may be used for
 * grouped import. applyResult and resolveOption are hooks that change nothing here.
 */
package com.pelsavia.integration.client.xml.importer.validation;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportLogUtil;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.ImportRecord;
import com.pelsavia.integration.client.xml.importer.PrivilegeChecker;
import com.pelsavia.integration.client.xml.importer.XMLImporter;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.match.ImporterRegistry;
import com.pelsavia.integration.client.xml.importer.match.MatchResult;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportOptionStore;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The default import rule: checks the driving references of a node, drops non-driving references
 * that cannot be resolved, and matches the node through the importer registered for its type.
 * Grouped record import is left to the rules that need it.
 */
public class BaseImportHandler implements ImportRule
{
    /**
     * The logger is named after XMLImporter, so these messages follow the importer's logging
     * configuration.
     */
    protected static final Logger LOG = Logger.getLogger(XMLImporter.class.getName());

    /**
     * The grouped import methods below all throw the same exception; callers must use a subclass
     * that overrides them.
     */
    public void startImport(Session session, ObjectId projectObjectId, List<ImportNode> nodeList, RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
    {
        throw new XMLImporterException("Not supported.");
    }

    public void finishImport(List<ImportNode> nodeList, ImportNodeTracker rContainer)
        throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
    {
        throw new XMLImporterException("Not supported.");
    }

    public List<ImportRecord> getRequiredTypes() throws XMLImporterException
    {
        throw new XMLImporterException("Not supported.");
    }

    public List<ImportRecord> getOptionalTypes() throws XMLImporterException
    {
        throw new XMLImporterException("Not supported.");
    }

    public void cleanup() throws XMLImporterException
    {
        throw new XMLImporterException("Not supported.");
    }

    /**
     * Returns the option unchanged unless the first complete driving reference combination of the
     * node is skipped, in which case the node is not imported.
     */
    public <T extends BusinessObject> ImportOption getImportOption(ImportOption importOption, InternalBOHelper<T> helper,
        boolean bProjectSpecific, PrivilegeChecker securityChecker, ImportNode node, ImportOptionStore ocontainer,
        ImportNodeTracker rcontainer) throws BusinessObjectException, ServerException, NetworkException
    {
        // A node already excluded is returned as is, without checking its references.
        if (ImportOption.DO_NOT_IMPORT == importOption)
            return importOption;
        String[][] drivingReferences = helper.getDrivingReferences();
        if (drivingReferences == null)
            return importOption;
        // Incomplete combinations are skipped, and the first complete one decides alone. For
        // example, with combinations {A} and {B}, A empty and B resolved and imported, the option
        // is returned unchanged. When no combination is complete, the loop ends without returning,
        // and the node is not imported.
        for (String[] fields : drivingReferences)
        {
            if (!hasAllValues(node, fields))
                continue;
            if (!isDrivingReferenceSkipped(helper, node, fields, rcontainer, ocontainer))
                return importOption;
            // A skipped first complete combination ends the search: later combinations are not
            // tried.
            break;
        }
        LOG.log(Level.CONFIG, MessageFormat.format("{0} is not being imported", ImportLogUtil.describeNode(node, helper)));
        return ImportOption.DO_NOT_IMPORT;
    }

    private static boolean hasAllValues(ImportNode node, String[] fields)
    {
        for (String field : fields)
        {
            String value = node.getValue(field);
            // A null and an empty string both count as missing.
            if (value == null || value.length() == 0)
                return false;
        }
        return true;
    }

    private static String referencedObject(InternalBOHelper<? extends BusinessObject> helper, String field)
    {
        // The helper's own reference mapping is tried first; the object id field name is the
        // fallback, and if both give nothing the import of this node fails with an exception.
        String referencedBO = helper.getReferencedObject(field);
        if (referencedBO == null || referencedBO.length() == 0)
        {
            LOG.log(Level.FINE, MessageFormat.format("Unresolved reference {0} on {1}.", field, helper.getClassName()));
            referencedBO = helper.getClassNameFromObjectIdFieldName(field);
            if (referencedBO == null || referencedBO.length() == 0)
                throw new ImportRuleException("Could not find referenced business object name for field " + field);
        }
        return referencedBO;
    }

    /**
     * True at the first field that is empty, unresolved (the field is then removed) or whose
     * referenced object is not imported.
     */
    private boolean isDrivingReferenceSkipped(InternalBOHelper<? extends BusinessObject> helper, ImportNode node,
        String[] fields, ImportNodeTracker rcontainer, ImportOptionStore ocontainer)
    {
        for (String field : fields)
        {
            String objectId = node.getValue(field);
            // From getImportOption, hasAllValues has already proved every value non-empty, so this
            // check only matters for other callers.
            if (objectId == null || objectId.length() == 0)
                return true;
            String referencedBO = referencedObject(helper, field);
            ObjectId refOid = ObjectId.fromString(objectId);
            if (rcontainer.getNewId(referencedBO, refOid) == null)
            {
                LOG.log(Level.CONFIG, MessageFormat.format(
                    "Unresolved reference {0} to business object {1} found when importing {2} with objectId {3}",
                    refOid, referencedBO, helper.getClassName(), ImportLogUtil.describeNode(node, helper)));
                // The unresolved field is removed from the node before returning, so later steps
                // do not see a reference to an unknown object.
                node.removeField(field);
                return true;
            }
            if (ImportOption.DO_NOT_IMPORT == ocontainer.getOption(referencedBO, refOid))
            {
                LOG.log(Level.CONFIG, MessageFormat.format(
                    "Driving reference combination {0} is being skipped. Parent {1} on field {2} was not imported",
                    Arrays.asList(fields), referencedBO, field));
                return true;
            }
        }
        return false;
    }

    /**
     * Matches the node unless it was matched before. A node that is not imported is still matched
     * when it has no driving references or when its first complete combination resolves.
     */
    public MatchResult importNode(ImportOption importOption, Session session, InternalBOHelper<? extends BusinessObject> helper,
        BusinessObject parentBO, ImportNode node, RemoteTXId txId, ImportNodeTracker rContainer, ImportOptionStore oContainer)
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        // A node matched earlier returns its stored result, so each node is matched only once.
        if (node.getMatchResult() != null)
            return node.getMatchResult();
        String[][] drivingReferences = helper.getDrivingReferences();
        // Nodes that are imported, and nodes whose type has no driving references, are always
        // matched.
        if (ImportOption.DO_NOT_IMPORT != importOption || drivingReferences == null)
        {
            applyNodeImporter(session, helper, parentBO, node, txId, rContainer);
            return node.getMatchResult();
        }
        // An excluded node is matched only when its first complete combination fully resolves. Any
        // unresolved field returns null. If no combination is complete, the result read at the end
        // is still the null seen at the start.
        for (String[] fields : drivingReferences)
        {
            if (!hasAllValues(node, fields))
                continue;
            for (String field : fields)
                if (rContainer.getNewId(referencedObject(helper, field), ObjectId.fromString(node.getValue(field))) == null)
                    return null;
            applyNodeImporter(session, helper, parentBO, node, txId, rContainer);
            break;
        }
        return node.getMatchResult();
    }

    /** Matches the node through the importer of its type and keeps the result on the node. */
    protected void applyNodeImporter(Session session, InternalBOHelper<? extends BusinessObject> helper, BusinessObject parentBO,
        ImportNode node, RemoteTXId txId, ImportNodeTracker rContainer)
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        // Storing the result on the node is what lets importNode return early on later calls.
        node.setMatchResult(ImporterRegistry.getImporter(helper.getClassName()).resolve(session, rContainer, parentBO, node, txId));
    }

    /**
     * Removes the non-driving reference fields whose objects cannot be found or are not imported.
     */
    public <T extends BusinessObject> void applyImportOption(ImportOption importOption, InternalBOHelper<T> helper,
        ImportNode node, ImportOptionStore ocontainer, ImportNodeTracker rcontainer)
    {
        String[] fields = helper.getNonDrivingReferences();
        if (fields == null)
            return;
        for (String field : fields)
        {
            // The referenced type is found before the empty check, so a field with no resolvable
            // type throws even when the node leaves it empty.
            String referencedBO = referencedObject(helper, field);
            String value = node.getValue(field);
            if (value == null || value.length() == 0)
                continue;
            ObjectId oid = ObjectId.fromString(value);
            // A reference that already maps to a new id is kept untouched.
            if (rcontainer.getNewId(referencedBO, oid) != null)
                continue;
            // A null option means the option store does not know the referenced object. User and
            // BaselineProject misses are logged at CONFIG and others at WARNING, but the field is
            // removed in both cases.
            ImportOption refOption = ocontainer.getOption(referencedBO, oid);
            if (refOption == null)
            {
                Level level = "User".equals(referencedBO) || "BaselineProject".equals(referencedBO) ? Level.CONFIG : Level.WARNING;
                LOG.log(level, MessageFormat.format(
                    "Referenced business object {0} with object id {1} cannot be found, ignoring field {2} on business object {3}",
                    referencedBO, oid, field, ImportLogUtil.describeNode(node, helper)));
                node.removeField(field);
            }
            else if (ImportOption.DO_NOT_IMPORT == refOption)
            {
                LOG.log(Level.CONFIG, MessageFormat.format(
                    "Referenced business object {0} with object id {1} was not imported, ignoring field {2} on business object {3}",
                    referencedBO, oid.toString(), field, ImportLogUtil.describeNode(node, helper)));
                node.removeField(field);
            }
        }
    }

    /**
     * Does nothing here.
     */
    public <T extends BusinessObject> void applyResult(MatchResult result, ImportOption importOption, InternalBOHelper<T> helper,
        ImportNode node, ImportOptionStore ocontainer, ImportNodeTracker rcontainer)
    {
    }

    /** Returns the option unchanged; subclasses alter update behaviour. */
    public <T extends BusinessObject> ImportOption resolveOption(MatchResult result, ImportOption option, InternalBOHelper<T> helper,
        boolean bProjectSpecific, PrivilegeChecker securityChecker, ImportNode node, ImportOptionStore ocontainer,
        ImportNodeTracker rcontainer) throws BusinessObjectException, ServerException, NetworkException
    {
        // Update behaviour is left to subclasses.
        return option;
    }

    /** True for "1", "Y" or "true" (case-sensitive). */
    protected static boolean isTrueValue(String value)
    {
        // Values such as "TRUE", "y", "yes" and null all give false.
        return "1".equals(value) || "Y".equals(value) || "true".equals(value);
    }
}
