/*
 * Abstract refiner for objects whose parent is an object of the same business object class, named
 * by a field that each subclass supplies. Before the default driving-reference checks run, it
 * skips the node when the parent has no known id or is itself marked DO_NOT_IMPORT.
 */
package com.pelsavia.integration.client.xml.importer.refiners;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.LogHelper;
import com.pelsavia.integration.client.xml.importer.XMLImportSecurityChecker;
import com.pelsavia.integration.client.xml.importer.XMLImporter;
import com.pelsavia.integration.client.xml.importer.containers.OptionContainer;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class HierarchyRefiner extends DefaultRefiner implements
        Refiner {
    /**
     * Uses the importer's logger name, so it writes to the same logger as the inherited one.
     */
    private static final Logger s_logger = Logger
            .getLogger(XMLImporter.class
                    .getName());

    @Override
    public <T extends BusinessObject> ImportOption refineImportOption(
            ImportOption importOption, InternalBOHelper<T> helper,
            boolean bProjectSpecific,
            XMLImportSecurityChecker securityChecker, ImportNode node,
            OptionContainer ocontainer, ReferenceContainer rcontainer)
            throws BusinessObjectException, ServerException, NetworkException {
        // If the parent is unresolved or is not being imported, this one
        // is not imported either
        if (ImportOption.DO_NOT_IMPORT != importOption) {
            // Each subclass names the field that holds the parent's id.
            String fieldName = getParentFieldName();
            String fieldValue = node.getValue(fieldName);
            // A node with no parent value goes straight to the default checks.
            if (fieldValue != null && fieldValue.length() > 0) {
                ObjectId parentObjectId = ObjectId.fromString(fieldValue);
                // The parent is looked up under this node's own class name because parent and
                // child are of the same class.
                if (rcontainer.getObjectId(helper.getClassName(),
                        parentObjectId) == null) {
                    String msg = MessageFormat
                            .format("Unresolved parent reference {0} found when importing {1}",
                                    parentObjectId.toString(),
                                    LogHelper.getDescriptor(node, helper));
                    s_logger.log(Level.WARNING, msg);

                    // Unresolved reference breaks persistance
                    node.removeField(fieldName);

                    return ImportOption.DO_NOT_IMPORT;
                } else {
                    // Is the referenced parent being skipped
                    ImportOption parentImportOption = ocontainer
                            .getImportOption(helper.getClassName(),
                                    parentObjectId);
                    // A parent that is resolved but skipped also skips this node, and the parent
                    // field is kept in that case.
                    if (ImportOption.DO_NOT_IMPORT == parentImportOption) {
                        String msg = MessageFormat
                                .format("Import option is being set to do not import for {0} as parent with objectId {1} was not imported.",
                                        helper.getClassName(), parentObjectId);
                        s_logger.log(Level.WARNING, msg);
                        return ImportOption.DO_NOT_IMPORT;
                    }
                }
            }
        }

        // Apply the default driving reference checks
        return super.refineImportOption(importOption, helper, bProjectSpecific,
                securityChecker, node, ocontainer, rcontainer);
    }

    /**
     * Declared package-private, so only subclasses in this package can implement it.
     */
    abstract String getParentFieldName();
}
