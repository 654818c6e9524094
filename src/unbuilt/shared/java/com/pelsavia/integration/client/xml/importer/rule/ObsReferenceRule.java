/*
 * Removes the OBSObjectId field from a node when its value is null or empty. It does this after
 * the base preparation runs, so an empty string is never passed on as a reference.
 */
package com.pelsavia.integration.client.xml.importer.rule;

import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.client.xml.importer.nodecache.ImportOptionCache;

/**
 * The OBSObjectId reference is removed if the source OBS id is not defined.
 */
public class ObsReferenceRule extends BaseImportRule
{
	@Override
	public void prepareNode(ImportOption option, InternalBOHelper helper,
			ImportNode node, ImportOptionCache nodeCache,
			ImportNodeRegistry nodeRegistry)
	{
		super.prepareNode(option, helper, node, nodeCache, nodeRegistry);

		String obsId = node.getValue("OBSObjectId");
		// Both null and the empty string count as undefined; any non-empty value is kept, whether
		// or not it resolves.
		if (obsId == null || obsId.length() == 0)
		{
			// Remove the empty reference.
			node.removeField("OBSObjectId");
		}
	}
}
