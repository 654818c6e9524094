/*
 * Stops an import from changing the scope flags of an existing notebook topic in either direction.
 * When updating, any of the four AvailableFor flags that the file sets to 0 is removed from the
 * node, so the stored value is not narrowed. When keeping an existing match, a flag set to 1 in
 * the file while the stored value is not true turns the node into DO_NOT_IMPORT. The flags are
 * checked in a fixed order: EPS, Project, WBS, Activity. Both methods call the default refinement
 * before doing their own work.
 */
package com.pelsavia.integration.client.xml.importer.refiners;

import com.pelsavia.ServerException;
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
import com.pelsavia.integration.client.xml.importer.matchmakers.MatchOptions;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class handles the refinement of the ImportNode and ImportOption for
 * NotebookTopic, guarding against changes of its scope.
 */
public class NotebookTopicRefiner extends DefaultRefiner {
    /**
     * Shares the importer's logger name with the other refiners.
     */
    private static final Logger s_logger = Logger
            .getLogger(XMLImporter.class
                    .getName());

    /**
     * Default reference cleanup runs first, and then the scope fields are checked only for
     * UPDATE_EXISTING.
     */
    @Override
    public <T extends BusinessObject> void refineNode(
            ImportOption importOption, InternalBOHelper<T> helper,
            ImportNode node, OptionContainer ocontainer,
            ReferenceContainer rcontainer) {
        // Do the standard node refinement
        super.refineNode(importOption, helper, node, ocontainer, rcontainer);

        // If we are updating, detect narrowing of scope and prevent update
        if (ImportOption.UPDATE_EXISTING == importOption) {
            String value = null;

            // File values must be integer text: "0" drops the field, "1" or an empty value keeps
            // it, and text such as "true" makes Integer.parseInt throw NumberFormatException.
            value = node.getValue("AvailableForEPS");
            if (value != null && value.length() > 0
                    && Integer.parseInt(value) == 0) {
                // Remove this field, do not update it
                node.removeField("AvailableForEPS");

                s_logger.log(
                        Level.CONFIG,
                        MessageFormat.format(
                                "Ignoring narrowing of EPS scope on {0}",
                                LogHelper.getDescriptor(node, helper)));
            }

            value = node.getValue("AvailableForProject");
            if (value != null && value.length() > 0
                    && Integer.parseInt(value) == 0) {
                // Remove this field, do not update it
                node.removeField("AvailableForProject");

                s_logger.log(
                        Level.CONFIG,
                        MessageFormat
                                .format("Ignoring narrowing of Project scope on {0}",
                                        LogHelper.getDescriptor(node, helper)));
            }

            value = node.getValue("AvailableForWBS");
            if (value != null && value.length() > 0
                    && Integer.parseInt(value) == 0) {
                // Remove this field, do not update it
                node.removeField("AvailableForWBS");

                s_logger.log(
                        Level.CONFIG,
                        MessageFormat
                                .format("Ignoring narrowing of WBS scope on {0}",
                                        LogHelper.getDescriptor(node, helper)));
            }

            value = node.getValue("AvailableForActivity");
            if (value != null && value.length() > 0
                    && Integer.parseInt(value) == 0) {
                // Remove this field, do not update it
                node.removeField("AvailableForActivity");

                s_logger.log(
                        Level.CONFIG,
                        MessageFormat
                                .format("Ignoring narrowing of Activity scope on {0}",
                                        LogHelper.getDescriptor(node, helper)));
            }
        }
    }

    /**
     * The check is skipped when no match was found or the match has no business object, and the
     * option passes through.
     */
    @Override
    public <T extends BusinessObject> ImportOption refineImportOption(
            MatchOptions options, ImportOption importOption,
            InternalBOHelper<T> helper, boolean bProjectSpecific,
            XMLImportSecurityChecker securityChecker, ImportNode node,
            OptionContainer ocontainer, ReferenceContainer rcontainer)
            throws BusinessObjectException, ServerException, NetworkException {
        // Only if an existing object is being kept should this edge case
        // be considered
        if (ImportOption.KEEP_EXISTING == importOption
                && options != null) {
            // The matched existing object, whose stored flag values are compared with the file
            // values.
            BusinessObject bo = options.getBusinessObject();
            if ( bo != null ) {
                String value = null;

                // Only a file value of 1 can count as widening; 0 or an empty value moves on to
                // the next flag.
                value = node.getValue("AvailableForEPS");
                if (value != null && value.length() > 0
                        && Integer.parseInt(value) == 1) {
                    // Check existing object
                    String dbValue = helper.getValue(bo, "AvailableForEPS");
                    // The stored value is read as boolean text, so null, "false" or even "1"
                    // counts as not set; for example, a file value of 1 against a stored "false"
                    // returns DO_NOT_IMPORT.
                    if (dbValue == null
                            || !Boolean.parseBoolean(dbValue)) {
                        // We are changing the value from false to true
                        // Alter the import option
                        String msg = MessageFormat
                                .format("Import Option for {0} modified from \"Keep Existing\" to \"Do Not Import\" due to widening of scope on EPS.",
                                        LogHelper.getDescriptor(node, helper));
                        s_logger.log(Level.CONFIG, msg);

                        // Returns at the first widened flag, so the remaining flags are not
                        // checked.
                        return ImportOption.DO_NOT_IMPORT;
                    }
                }

                value = node.getValue("AvailableForProject");
                if (value != null && value.length() > 0
                        && Integer.parseInt(value) == 1) {
                    // Check existing object
                    String dbValue = helper.getValue(bo, "AvailableForProject");
                    if (dbValue == null
                            || !Boolean.parseBoolean(dbValue)) {
                        // We are changing the value from false to true
                        // Alter the import option
                        String msg = MessageFormat
                                .format("Import Option for {0} modified from \"Keep Existing\" to \"Do Not Import\" due to widening of scope on Project.",
                                        LogHelper.getDescriptor(node, helper));
                        s_logger.log(Level.CONFIG, msg);

                        return ImportOption.DO_NOT_IMPORT;
                    }
                }

                value = node.getValue("AvailableForWBS");
                if (value != null && value.length() > 0
                        && Integer.parseInt(value) == 1) {
                    // Check existing object
                    String dbValue = helper.getValue(bo, "AvailableForWBS");
                    if (dbValue == null
                            || !Boolean.parseBoolean(dbValue)) {
                        // We are changing the value from false to true
                        // Alter the import option
                        String msg = MessageFormat
                                .format("Import Option for {0} modified from \"Keep Existing\" to \"Do Not Import\" due to widening of scope on WBS.",
                                        LogHelper.getDescriptor(node, helper));
                        s_logger.log(Level.CONFIG, msg);

                        return ImportOption.DO_NOT_IMPORT;
                    }
                }

                value = node.getValue("AvailableForActivity");
                if (value != null && value.length() > 0
                        && Integer.parseInt(value) == 1) {
                    // Check existing object
                    String dbValue = helper.getValue(bo, "AvailableForActivity");
                    if (dbValue == null
                            || !Boolean.parseBoolean(dbValue)) {
                        // We are changing the value from false to true
                        // Alter the import option
                        String msg = MessageFormat
                                .format("Import Option for {0} modified from \"Keep Existing\" to \"Do Not Import\" due to widening of scope on Activity.",
                                        LogHelper.getDescriptor(node, helper));
                        s_logger.log(Level.CONFIG, msg);

                        return ImportOption.DO_NOT_IMPORT;
                    }
                }
            }
        }
        
        // Every option other than KEEP_EXISTING, and keep cases with no widening, comes back
        // unchanged.
        return importOption;
    }
}
