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
import com.pelsavia.integration.client.xml.importer.containers.OptionContainer;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.client.xml.importer.matchmakers.MatchOptions;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;

/**
 * This class handles the refinement of the ImportNode and ImportOption for
 * ProjectIssue.
 */
public class ProjectIssueRefiner extends DefaultRefiner implements Refiner {
    @Override
    public <T extends BusinessObject> ImportOption refineImportOption(
            MatchOptions options,
            ImportOption importOption,
            InternalBOHelper<T> helper,
            boolean bProjectSpecific,
            XMLImportSecurityChecker securityChecker,
            ImportNode node,
            OptionContainer ocontainer,
            ReferenceContainer rcontainer)
            throws BusinessObjectException, ServerException, NetworkException {
        // Run any default defined checks
        importOption = super.refineImportOption(options, importOption, helper,
                bProjectSpecific, securityChecker, node, ocontainer, rcontainer);

        // If it has already been decided we won't import this node, let's exit
        // fullfilling the predecessor's decision.
        if (ImportOption.DO_NOT_IMPORT == importOption) {
            return importOption;
        }

        // If there are no match options, or we are set to create new
        if (importOption != ImportOption.DO_NOT_IMPORT
                && (options == null || importOption == ImportOption.CREATE_NEW)) {
            // The threshold check applies only to nodes that would be created: those with no
            // match, or with CREATE_NEW chosen explicitly.
            ObjectId thresholdId = ObjectId.fromString(node.getValue("ProjectThresholdObjectId"));
            // A non-null threshold id marks the issue as generated, and it is skipped.
            if (thresholdId != null) {
                // Issues tied to a project threshold are generated ones and
                // are not imported
                String msg = MessageFormat.format(
                        "{0} is not imported as it is a generated ProjectIssue.",
                        LogHelper.getDescriptor(node, helper));
                s_logger.config(msg);

                return ImportOption.DO_NOT_IMPORT;
            }
        }

        return importOption;
    }

    @Override
    public <T extends BusinessObject> void refineNode(
            ImportOption importOption,
            InternalBOHelper<T> helper,
            ImportNode node,
            OptionContainer ocontainer,
            ReferenceContainer rcontainer) {
        // Run any default defined checks
        super.refineNode(importOption, helper, node, ocontainer, rcontainer);

        // Both parents cannot be set, so remove the WBSObjectId field from
        // the node when the activity resolves
        ObjectId actObjId = rcontainer.getObjectId("Activity",
                ObjectId.fromString(node.getValue("ActivityObjectId")));
        if (actObjId != null) {
            node.removeField("WBSObjectId");
        }
    }
}
