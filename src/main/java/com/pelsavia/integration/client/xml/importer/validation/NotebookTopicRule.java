/*
 * Decides whether an imported activity note goes ahead. The base handler's choice comes first. A
 * note that survives it is then dropped unless the notebook topic it points to is held by the
 * import tracker and that topic's AvailableForActivity value is true. A topic the tracker does not
 * hold counts as unavailable, so a note is only imported alongside its topic's node.
 */
package com.pelsavia.integration.client.xml.importer.validation;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportLogUtil;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.PrivilegeChecker;
import com.pelsavia.integration.client.xml.importer.match.MatchResult;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportOptionStore;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.logging.Level;

/**
 * Skips activity notes whose NotebookTopic is not available for activities.
 */
public class NotebookTopicRule extends BaseImportHandler
{
    @Override
    public <T extends BusinessObject> ImportOption resolveOption(MatchResult result, ImportOption option,
        InternalBOHelper<T> helper, boolean bProjectSpecific, PrivilegeChecker securityChecker, ImportNode node,
        ImportOptionStore ocontainer, ImportNodeTracker rcontainer)
        throws BusinessObjectException, ServerException, NetworkException
    {
        option = super.resolveOption(result, option, helper, bProjectSpecific, securityChecker, node, ocontainer, rcontainer);
        // A DO_NOT_IMPORT from the base handler is returned as it is. The topic check can only
        // turn another option into DO_NOT_IMPORT, never the reverse.
        if (ImportOption.DO_NOT_IMPORT == option)
            return option;
        // The topic is found by type name and the note's incoming NotebookTopicObjectId.
        ImportNode topicNode = rcontainer.getNode("NotebookTopic", ObjectId.fromString(node.getValue("NotebookTopicObjectId")));
        // Both a topic missing from the tracker and one whose AvailableForActivity fails
        // isTrueValue lead to the same skip.
        if (topicNode == null || !isTrueValue(topicNode.getValue("AvailableForActivity")))
        {
            // This is logged at CONFIG, so the skip is only visible when that level is enabled.
            LOG.log(Level.CONFIG, MessageFormat.format("{0} is not imported as NotebookTopic scope is insufficient.",
                ImportLogUtil.describeNode(node, helper)));
            return ImportOption.DO_NOT_IMPORT;
        }
        return option;
    }
}
