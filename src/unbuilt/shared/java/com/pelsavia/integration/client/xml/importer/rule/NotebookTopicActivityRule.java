/*
 * Blocks import of a node whose referenced NotebookTopic is not available for activities.
 * checkUpdateOption first takes the base rule's verdict. Unless that verdict is already
 * DO_NOT_IMPORT, it looks up the topic node in the registry by the node's NotebookTopicObjectId
 * field and lowers the option when the topic's AvailableForActivity value fails isTrue.
 */
package com.pelsavia.integration.client.xml.importer.rule;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportDescriptions;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.ImportPrivilegeChecker;
import com.pelsavia.integration.client.xml.importer.match.MatchResult;
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.client.xml.importer.nodecache.ImportOptionCache;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.logging.Level;

/**
 * An import rule which disallows import of objects referencing a NotebookTopic
 * whose scope is insufficient for Activities.
 */
public class NotebookTopicActivityRule extends BaseImportRule
{
	@Override
	public ImportOption checkUpdateOption(MatchResult matchResult,
			ImportOption option, InternalBOHelper helper, boolean isNewObject,
			ImportPrivilegeChecker privilegeChecker, ImportNode node,
			ImportOptionCache nodeCache,
			ImportNodeRegistry nodeRegistry)
			throws BusinessObjectException, ServerException, NetworkException
	{
		// The base rule runs first, so its verdict stands; this rule can only tighten the option,
		// never loosen it.
		ImportOption newOption = super.checkUpdateOption(
				matchResult, option, helper, isNewObject, privilegeChecker,
				node, nodeCache, nodeRegistry);
		if (ImportOption.DO_NOT_IMPORT != newOption)
		{
			// The topic is fetched as an ImportNode from the registry, so the flag tested is the
			// one carried on that node.
			ImportNode notebookTopicNode = nodeRegistry
					.findNode(
							"NotebookTopic",
							ObjectId
									.fromString(node
											.getValue("NotebookTopicObjectId")));

			String key = "AvailableForActivity";
			if (!isTrue(notebookTopicNode.getValue(key)))
			{
				String logMessage = MessageFormat
						.format(
								"{0} is not imported as NotebookTopic scope is insufficient.",
								ImportDescriptions.describe(node, helper));
				LOG.log(Level.CONFIG, logMessage);
				// Returning DO_NOT_IMPORT skips this node instead of failing the call; the reason
				// is logged at CONFIG level.
				newOption = ImportOption.DO_NOT_IMPORT;
			}
		}
		return newOption;
	}
}
