/*
 * Imports the links between activities and notebook topics inside the current project, matching on
 * both ids together. A link is skipped when its notebook topic is not flagged as available for
 * activities.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;

import java.text.MessageFormat;
import java.util.logging.Level;

/**
 * The ActivityNotebookTopicImporter
 */
public class ActivityNotebookTopicImporter extends BusinessObjectImporter
{
    //----------------------------------------------------------
    //  Construction
    //----------------------------------------------------------

    public ActivityNotebookTopicImporter(ImportContext context) 
        throws XMLImporterException
    {
        super(context);

        // Both ActivityObjectId and NotebookTopicObjectId must match for a file record to pair
        // with a database record.
        configureMatcher(
            "<MatchRule>" +
                "<And>" +
                   "<Field>ActivityObjectId</Field>" +
                   "<Field>NotebookTopicObjectId</Field>" +
                "</And>" +
            "</MatchRule>");
    }


    @Override
    public String buildFilterKey(Node node)
        throws XMLImporterException
    {
        getParentObjectId(node, "Activity", "ActivityObjectId");

        getParentObjectId(
            node, "NotebookTopic", "NotebookTopicObjectId");

        // Every node gets the same key for the current project, for example ProjectObjectId = 870
        // when the project's database id is 870.
        return "ProjectObjectId = " + context.getProjectDbId();
    }


    @Override
    public ImportOption validateReferences(
        ImportOption importOption,
        Node node)
        throws XMLImporterException, XMLProcessingException
    {
        importOption = super.validateReferences(importOption, node);
        // The topic is only checked when the base validation has not already excluded the node.
        if (importOption != ImportOption.DO_NOT_IMPORT)
        {
            // The topic node is looked up by the id used in the file, not the database id.
            Node topicNode = context.getDbLookup().getNodeByOldId(
                    "NotebookTopic",
                    ObjectId.fromString(node.getValue("NotebookTopicObjectId")));
            String scopeAvaible = topicNode.getValue("AvailableForActivity");

            // Any value that isTruthy rejects, including a missing one, drops the link with a
            // CONFIG log entry.
            if (isTruthy(scopeAvaible) == false)
            {
                // create log
                StringBuilder msg = new StringBuilder();
                msg.append(MessageFormat.format(
                	"{0} is not imported as NotebookTopic scope is insufficient.",
                        ObjectLogFormatter.describe(node, context.getBOHelper())));
    
                logger.log(Level.CONFIG, msg.toString());
                importOption = ImportOption.DO_NOT_IMPORT;
            }
        }

        return importOption;
    }
}
