/*
 * Guards the four availability flags, AvailableForEPS, AvailableForProject, AvailableForWBS and
 * AvailableForActivity, on existing objects. For UPDATE_EXISTING only, prepareNode strips any flag
 * the incoming node sets to 0, so an update cannot clear a flag. For KEEP_EXISTING with a matched
 * business object, checkUpdateOption turns the option into DO_NOT_IMPORT as soon as the node sets
 * to 1 a flag that the existing object does not hold as true. Each flag is handled by the same
 * block repeated per key, so a new flag needs both methods extended.
 */
package com.pelsavia.integration.client.xml.importer.rule;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportDescriptions;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.ImportPrivilegeChecker;
import com.pelsavia.integration.client.xml.importer.XMLImporter;
import com.pelsavia.integration.client.xml.importer.match.MatchResult;
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.client.xml.importer.nodecache.ImportOptionCache;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A rule that prevents the scope of the incoming data from narrowing the scope
 * of existing data.
 */
public class ScopeNarrowingRule extends BaseImportRule
{
	/**
	 * Logger for this class.
	 */
	private static final Logger LOG = Logger
			.getLogger(XMLImporter.class.getName());

	@Override
	public void prepareNode(ImportOption option,
			InternalBOHelper helper, ImportNode node, ImportOptionCache nodeCache,
			ImportNodeRegistry nodeRegistry)
	{
		// Base preparation runs before the flags are inspected, so anything it changes on the node
		// is seen here.
		super.prepareNode(option, helper, node, nodeCache,
				nodeRegistry);

		// Every other option, including KEEP_EXISTING, leaves all four flags as they are.
		if (ImportOption.UPDATE_EXISTING == option)
		{
			// Remove narrowing changes from the input set for UPDATE_EXISTING
			String availableForEPS = node
					.getValue("AvailableForEPS");
			if (availableForEPS != null && availableForEPS.length() > 0)
			{
				// Only an exact integer 0 counts as narrowing; "1" or any other number stays in
				// the node, and a non-numeric value makes Integer.valueOf throw
				// NumberFormatException.
				if (0 == (Integer.valueOf(availableForEPS)).intValue())
				{
					// The field is removed rather than rewritten, so the incoming data no longer
					// carries any value for this flag.
					node.removeField("AvailableForEPS");
					LOG
							.log(
									Level.CONFIG,
									MessageFormat
											.format(
													"Ignoring narrowing of EPS scope on {0}",
													ImportDescriptions
															.describe(node,
																	helper)));
				}
			}
			// The test is the same as for EPS; each flag is judged on its own, so one call may
			// remove several fields.
			String availableForProject = node
					.getValue("AvailableForProject");
			if (availableForProject != null && availableForProject.length() > 0)
			{
				if (0 == (Integer.valueOf(availableForProject)).intValue())
				{
					node.removeField("AvailableForProject");
					LOG
							.log(
									Level.CONFIG,
									MessageFormat
											.format(
													"Ignoring narrowing of Project scope on {0}",
													ImportDescriptions
															.describe(node,
																	helper)));
				}
			}
			String availableForWbs = node
					.getValue("AvailableForWBS");
			if (availableForWbs != null && availableForWbs.length() > 0)
			{
				if (0 == (Integer.valueOf(availableForWbs)).intValue())
				{
					node.removeField("AvailableForWBS");
					LOG
							.log(
									Level.CONFIG,
									MessageFormat
											.format(
													"Ignoring narrowing of WBS scope on {0}",
													ImportDescriptions
															.describe(node,
																	helper)));
				}
			}
			String availableForActivity = node
					.getValue("AvailableForActivity");
			if (availableForActivity != null
					&& availableForActivity.length() > 0)
			{
				if (0 == (Integer.valueOf(availableForActivity)).intValue())
				{
					node.removeField("AvailableForActivity");
					LOG
							.log(
									Level.CONFIG,
									MessageFormat
											.format(
													"Ignoring narrowing of Activity scope on {0}",
													ImportDescriptions
															.describe(node,
																	helper)));
				}
			}
		}
	}

	/**
	 * Only KEEP_EXISTING with a non-null match and business object is examined; every other case
	 * returns option unchanged.
	 */
	@Override
	public ImportOption checkUpdateOption(MatchResult matchResult,
			ImportOption option, InternalBOHelper helper,
			boolean isNewObject, ImportPrivilegeChecker privilegeChecker,
			ImportNode node, ImportOptionCache nodeCache,
			ImportNodeRegistry nodeRegistry)
			throws BusinessObjectException, ServerException, NetworkException
	{
		// Maintain KEEP_EXISTING except if the existing object needs widening
		// of scope.
		if (ImportOption.KEEP_EXISTING == option && matchResult != null)
		{
			// The existing flags are read from this object as strings through helper.getValue.
			BusinessObject bo = matchResult.getBusinessObject();
			if (bo != null)
			{
				String availableForEPS = node
						.getValue("AvailableForEPS");
				if (availableForEPS != null && availableForEPS.length() > 0)
				{
					// Only an incoming 1 counts as widening; 0, empty or absent values pass
					// without being compared against the object.
					if (1 == (Integer.valueOf(availableForEPS)).intValue())
					{
						// attempting to set it true
						String isTrueInBO = helper.getValue(bo,
								"AvailableForEPS");
						// Boolean.valueOf is true only for "true", ignoring case, so null or any
						// other string counts as not set. Example: node AvailableForEPS "1" with
						// object "false" gives DO_NOT_IMPORT, while object "true" moves on to the
						// Project check.
						if (isTrueInBO == null
								|| !Boolean.valueOf(isTrueInBO)
										.booleanValue())
						{
							String logMessage = MessageFormat
									.format(
											"Import Option for {0} modified from \"Keep Existing\" to \"Do Not Import\" due to widening of scope on EPS.",
											ImportDescriptions.describe(node,
													helper));
							LOG.log(Level.CONFIG, logMessage);
							// Returns at the first widened flag in the order EPS, Project, WBS,
							// Activity, so later flags are neither checked nor logged.
							return ImportOption.DO_NOT_IMPORT;
						}
					}
				}
				String availableForProject = node
						.getValue("AvailableForProject");
				if (availableForProject != null
						&& availableForProject.length() > 0)
				{
					if (1 == (Integer.valueOf(availableForProject)).intValue())
					{
						// attempting to set it true
						String isTrueInBO = helper.getValue(bo,
								"AvailableForProject");
						if (isTrueInBO == null
								|| !Boolean.valueOf(isTrueInBO)
										.booleanValue())
						{
							String logMessage = MessageFormat
									.format(
											"Import Option for {0} modified from \"Keep Existing\" to \"Do Not Import\" due to widening of scope on Project.",
											ImportDescriptions.describe(node,
													helper));
							LOG.log(Level.CONFIG, logMessage);
							return ImportOption.DO_NOT_IMPORT;
						}
					}
				}
				String availableForWbs = node
						.getValue("AvailableForWBS");
				if (availableForWbs != null && availableForWbs.length() > 0)
				{
					// WBS and Activity repeat the EPS pattern with their own key and log text.
					if (1 == (Integer.valueOf(availableForWbs)).intValue())
					{
						// attempting to set it true
						String isTrueInBO = helper.getValue(bo,
								"AvailableForWBS");
						if (isTrueInBO == null
								|| !Boolean.valueOf(isTrueInBO)
										.booleanValue())
						{
							String logMessage = MessageFormat
									.format(
											"Import Option for {0} modified from \"Keep Existing\" to \"Do Not Import\" due to widening of scope on WBS.",
											ImportDescriptions.describe(node,
													helper));
							LOG.log(Level.CONFIG, logMessage);
							return ImportOption.DO_NOT_IMPORT;
						}
					}
				}
				String availableForActivity = node
						.getValue("AvailableForActivity");
				if (availableForActivity != null
						&& availableForActivity.length() > 0)
				{
					if (1 == (Integer.valueOf(availableForActivity))
							.intValue())
					{
						// attempting to set it true
						String isTrueInBO = helper.getValue(bo,
								"AvailableForActivity");
						if (isTrueInBO == null
								|| !Boolean.valueOf(isTrueInBO)
										.booleanValue())
						{
							String logMessage = MessageFormat
									.format(
											"Import Option for {0} modified from \"Keep Existing\" to \"Do Not Import\" due to widening of scope on Activity.",
											ImportDescriptions.describe(node,
													helper));
							LOG.log(Level.CONFIG, logMessage);
							return ImportOption.DO_NOT_IMPORT;
						}
					}
				}
			}
		}
		// No flag was widened, or the option was not KEEP_EXISTING, so the incoming option is
		// returned as passed.
		return option;
	}
}
