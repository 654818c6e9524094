package com.pelsavia.integration.client.xml.importer.rule;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ActivityCodeTypeScope;
import com.pelsavia.integration.client.xml.importer.ImportDescriptions;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.XMLImporter;
import com.pelsavia.integration.client.xml.importer.match.MatchResult;
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.client.xml.importer.nodecache.ImportOptionCache;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Adjusts the scope references of an ActivityCodeType on import.
 * <p/>
 * EPS-scoped ACTs whose EPS does not match the EPS being imported into are
 * moved under that EPS.
 * <p/>
 * Project-scoped ACTs whose Project reference cannot be resolved lose the
 * Project reference and become EPS-scoped under the EPS being imported into.
 */
public class ActivityCodeTypeScopeRule extends BaseImportRule
{
	/**
	 * Logger for this class.
	 */
	private static final Logger LOG = Logger
			.getLogger(XMLImporter.class.getName());

	/**
	 * Moves an EPS-scoped code type under the target EPS when its own EPS does not resolve to that
	 * EPS, and turns a Project-scoped one into EPS scope when its Project does not resolve.
	 * Nothing changes when no Scope is given.
	 */
	@Override
	public void prepareNode(ImportOption option,
			InternalBOHelper helper, ImportNode node, ImportOptionCache nodeCache,
			ImportNodeRegistry nodeRegistry)
	{
		super.prepareNode(option, helper, node, nodeCache,
				nodeRegistry);

		String scope = node.getValue("Scope");
		if (scope != null && scope.length() > 0)
		{
			ActivityCodeTypeScope actScope;
			// Integer.valueOf throws NumberFormatException on a non-numeric Scope, so a malformed
			// value aborts preparation of this node instead of being skipped.
			actScope = ActivityCodeTypeScope.getActivityCodeTypeScope(Integer
					.valueOf(scope).intValue());
			if (ActivityCodeTypeScope.EPS == actScope)
			{
				// Without a target EPS in the registry, EPS-scoped types keep their incoming
				// EPSObjectId unchanged.
				if (nodeRegistry.getEpsId() != null)
				{
					ObjectId resolvedEPSId = nodeRegistry
							.resolveId("EPS", ObjectId
									.fromString(node
											.getValue("EPSObjectId")));
					// A null result means the incoming EPS did not resolve; either that or a
					// different EPS sends the type to the target EPS.
					if (resolvedEPSId == null
							|| !resolvedEPSId.equals(nodeRegistry.getEpsId()))
					{
						node.setValue("EPSObjectId",
								nodeRegistry.getEpsId().toString()); // To specified
																	 // EPS
						LOG.log(Level.CONFIG, MessageFormat.format(
								"EPS on {0} has been changed to {1}",
								ImportDescriptions.describe(node, helper),
								nodeRegistry.getEpsId()));
					}
				}
			}
			else if (ActivityCodeTypeScope.PROJECT == actScope)
			{
				/*
				 * If the Project cannot be resolved then change the scope to
				 * EPS and log it.
				 */

				ObjectId actProjId = ObjectId.fromString(node
						.getValue("ProjectObjectId"));
				ObjectId resolvedProjId = nodeRegistry.resolveId(
						"Project", actProjId);

				// The Project reference is removed even when no target EPS exists; in that case
				// Scope stays Project but the node has no ProjectObjectId.
				if (resolvedProjId == null)
				{
					// Project not found, remove the reference
					node.removeField("ProjectObjectId");

					if (nodeRegistry.getEpsId() != null)
					{
						String msg = MessageFormat
								.format(
										"ActivityCodeType {0} with Project scope has been changed to EPS scope under EPS {1} since Project reference {2} cannot be resolved.",
										ImportDescriptions.describe(node,
												helper), nodeRegistry.getEpsId(),
										actProjId);

						LOG.log(Level.CONFIG, msg);

						// Scope and EPSObjectId are set together so the node never claims EPS
						// scope without an EPS reference.
						node.setValue("Scope", String
								.valueOf(ActivityCodeTypeScope.EPS.intValue()));
						node.setValue("EPSObjectId", nodeRegistry
								.getEpsId().toString()); // EPS scope under EPS
														 // we are importing
														 // into.
					}
				}
			}
		}
	}

	/**
	 * When an existing object is being updated, its EPS and Project references are dropped from
	 * the node so the update leaves the stored scope owner as it is.
	 */
	@Override
	public void prepareUpdate(MatchResult matchResult,
			ImportOption option, InternalBOHelper helper, ImportNode node,
			ImportOptionCache nodeCache, ImportNodeRegistry nodeRegistry)
	{
		if (matchResult != null)
		{
			// Only UPDATE_EXISTING with a matched business object strips the references; new
			// objects and other options keep them.
			if ((ImportOption.UPDATE_EXISTING == option)
					&& null != matchResult.getBusinessObject())
			{
				// Update existing. First get rid of EPS Id and Project Id.
				node.removeField("EPSObjectId");
				node.removeField("ProjectObjectId");
			}
		}
	}
}
