/*
 * Imports links between WBS elements and notebook topics within the current project, matching on
 * WBSObjectId and NotebookTopicObjectId together. Validation first passes the WBS reference
 * through removeUnresolvedWbs, then the base validation. A link that still resolves to a database
 * WBS requires its topic to be available for WBS; otherwise the topic must be available for
 * Project. Any link failing this check is skipped with a CONFIG log entry.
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
import com.pelsavia.integration.client.xml.xmlimporter.reference.ReferenceContainer2;

import java.text.MessageFormat;
import java.util.logging.Level;

/**
 * The NotebookTopicWbsImporter
 */
public class NotebookTopicWbsImporter extends BusinessObjectImporter
{
    //----------------------------------------------------------
    //  Construction
    //----------------------------------------------------------

    public NotebookTopicWbsImporter(ImportContext context) 
        throws XMLImporterException
    {
        super(context);

        // Both ids must match for a file record to pair with a database record.
        configureMatcher(
            "<MatchRule>" +
                "<And>" +
                   "<Field>WBSObjectId</Field>" +
                   "<Field>NotebookTopicObjectId</Field>" +
                "</And>" +
            "</MatchRule>");
    }


    /**
     * Every node gets the same key, for example ProjectObjectId = 870 for project database id 870.
     */
    @Override
    public String buildFilterKey(Node node)
        throws XMLImporterException
    {
        // use ProjectId for this rec (for the scope Project)
        return "ProjectObjectId = " + context.getProjectDbId();
    }


    /**
     * Skips the node unless the NotebookTopic is available for WBS, or for
     * Project when the WBS reference cannot be resolved.
     */
    @Override
    public ImportOption validateReferences(
        ImportOption importOption,
        Node node)
        throws XMLImporterException, XMLProcessingException
    {
        // removeUnresolvedWbs handles WBSObjectId before the base validation and before the scope
        // check below reads it.
        removeUnresolvedWbs(node, "WBSObjectId");
        
        importOption = super.validateReferences(importOption, node);
        
        // The topic checks run only when the base validation kept the node.
        if (importOption != ImportOption.DO_NOT_IMPORT)
        {
            ReferenceContainer2 rcontainer = context.getDbLookup();

            // The topic node is found by the NotebookTopicObjectId used in the file.
            Node topicNode = rcontainer.getNodeByOldId(
                "NotebookTopic",
                ObjectId.fromString(node.getValue("NotebookTopicObjectId")));
            String scopeAvaible;

            // A null result means the WBS reference does not map to any database WBS, and the link
            // is treated as project-level.
            ObjectId wbsOid = rcontainer.getNewId("WBS", 
                    ObjectId.fromString(node.getValue("WBSObjectId")));

            // When the file's WBS id maps to a database WBS, AvailableForWBS decides. Without a
            // mapped WBS, AvailableForProject decides instead.
            if (wbsOid != null) // scope WBS
            {
                scopeAvaible = topicNode.getValue("AvailableForWBS");
            }
            else // scope must be Project
            {
                scopeAvaible = topicNode.getValue("AvailableForProject");
            }

            // A missing flag fails isTruthy just like a false one and excludes the link.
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
