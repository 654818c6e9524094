package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.ProjectPrivilege;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.MatchingImporter;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodePair;

import java.text.MessageFormat;
import java.util.logging.Level;

public class ProjectResourceImporter extends MatchingImporter
{
	/**
	 * Matches on resource, role, project and WBS together, so the same resource in another WBS is
	 * a different entry.
	 */
	public ProjectResourceImporter(ImportContext context) throws XMLImporterException
	{
		super(context);
		configureMatcher(
				"<MatchRule>" +
				"<And>" +
				"<Field>ResourceObjectId</Field>" +
				"<Field>RoleObjectId</Field>" +
				"<Field>ProjectObjectId</Field>" +
				"<Field>WBSObjectId</Field>" +
				"</And>" +
				"</MatchRule>");
	}

	/**
	 * {@inheritDoc}}
	 */
	@Override
	public String buildFilterKey(Node node) throws XMLImporterException
	{
		// The file's WBS id is mapped to the database id of the matched WBS.
		ObjectId fileWBSObjectId = ObjectId.fromString(node.getValue("WBSObjectId"));
		ObjectId dbWBSObjectId = context.getDbLookup().getMatchedId("WBS", fileWBSObjectId);
		//If the WBSObjectId did not match one in the DB
		if(dbWBSObjectId == null)
			return "WBSObjectId = " + context.getWbsDbId();
		return "WBSObjectId = " + dbWBSObjectId;
	}

	/**
	 * Checks the Role referenced by this ProjectResource.
	 * 
	 * @param node
	 * @return skip Did the referenced Role not match any existing role?
	 *         If so, then skip this ProjectResource.
	 */

	private boolean resolveUdfDataType(Node node)
	{
		ObjectId roleObjectId;
		boolean skip = false;
		{
			String roleId = node.getValue("RoleObjectId");

			if (roleId != null && roleId.length() > 0)
			{
				roleObjectId = ObjectId.fromString(roleId);
				ImportOption roleImportOption = context.getObjectStore().getOption("Role", roleObjectId);
				ObjectId matchedObjectId = context.getDbLookup().getMatchedId("Role", roleObjectId);

				if (matchedObjectId == null)
				{
					{
						// Message is: Skipping Project Resource
						String msg = MessageFormat.format(
								"Skipping Project Resource {0}. Role has do not import option and did not match any existing roles",
								ObjectLogFormatter.describe(node, context.getBOHelper()));

						logger.log(Level.CONFIG, msg);

					}
					skip = true;
				} else
				{
					// A matched role that is marked not to import is still used, and this is only
					// logged.
					if (roleImportOption == ImportOption.DO_NOT_IMPORT)
					{
						// Message is: Importing Project Resource
						String msg = MessageFormat
								.format(
										"Importing Project Resource {0}. Role has do not import option but matched existing role with objectid {1}",
										ObjectLogFormatter.describe(node, context.getBOHelper()), matchedObjectId.toString());

						logger.log(Level.CONFIG, msg);
					}
				}
			}
		}
		return skip;
	}

	/**
	 * Same rule as the role check, for the Resource: skip when a Resource id is present but
	 * matched nothing.
	 */
	private boolean checkResourceImportOption(Node node)
	{
		ObjectId resourceObjectId;
		boolean skip = false;
		{
			String resourceId = node.getValue("ResourceObjectId");

			if (resourceId != null && resourceId.length() > 0)
			{
				resourceObjectId = ObjectId.fromString(resourceId);
				ImportOption resourceImportOption = context.getObjectStore().getOption("Resource", resourceObjectId);
				ObjectId matchedObjectId = context.getDbLookup().getMatchedId("Resource", resourceObjectId);

				if (matchedObjectId == null)
				{
					{
						// Message is: Skipping Project Resource
						String msg = MessageFormat
								.format(
										"Skipping Project Resource {0}. Resource has do not import option and did not match any existing resources",
										ObjectLogFormatter.describe(node, context.getBOHelper()));

						logger.log(Level.INFO, msg);

					}
					skip = true;
				} else
				{
					if (resourceImportOption == ImportOption.DO_NOT_IMPORT)
					{
						// Message is: Importing Project Resource
						String msg = MessageFormat
								.format(
										"Importing Project Resource {0}. Resource has do not import option but matched existing resource with objectid {1}",
										ObjectLogFormatter.describe(node, context.getBOHelper()), matchedObjectId.toString());

						logger.log(Level.INFO, msg);
					}
				}
			}
		}
		return skip;
	}

	/**
	 * Does the Role referenced by this ProjectResource exist in the DB?
	 * 
	 * @return result
	 */
	private boolean hasMatchingRole(Node node)
	{
		boolean result = false;
		String roleId = node.getValue("RoleObjectId");

		if (roleId != null && roleId.length() > 0)
		{
			ObjectId roleObjectId = ObjectId.fromString(roleId);
			if (null != context.getDbLookup().getMatchedId("Role", roleObjectId))
			{
				result = true;
			}
		}

		return result;
	}// hasMatchingRole()

	/**
	 * Does the Resource referenced by this ProjectResource exist in the DB?
	 * 
	 * @return result
	 */
	private boolean hasMatchingResource(Node node)
	{
		boolean result = false;
		String resourceId = node.getValue("ResourceObjectId");

		if (resourceId != null && resourceId.length() > 0)
		{
			ObjectId roleObjectId = ObjectId.fromString(resourceId);
			if (null != context.getDbLookup().getMatchedId("Resource", roleObjectId))
			{
				result = true;
			}
		}

		return result;
	}// hasMatchingResource()

	/**
	 * Skips this entry when its Role or Resource did not match an existing one.
	 */
	@Override
	public ImportOption validateReferences(ImportOption importOption, Node node) throws XMLImporterException,
			XMLProcessingException
	{
		// WBSObjectId must be resolved before the base validation runs.
		removeUnresolvedWbs(node, "WBSObjectId");

		importOption = super.validateReferences(importOption, node);

		// Already excluded by the base class, so the role and resource checks are not needed.
		if (ImportOption.DO_NOT_IMPORT == importOption)
			return importOption;

		boolean skip = resolveUdfDataType(node);

		// The resource check runs only when the role did not already force a skip, so at most one
		// skip message is logged.
		if (!skip)
			skip = checkResourceImportOption(node);

		if (skip)
			return ImportOption.DO_NOT_IMPORT;

		return importOption;
	}

	@Override
	public void removeIgnoredFields(NodeAccess match, ImportOption importOption, Node node, boolean isRoot) throws XMLImporterException,
			XMLProcessingException
	{
		super.removeIgnoredFields(match, importOption, node, isRoot);

		// CommittedFlag is kept only for users with the privilege to edit it; otherwise it is
		// dropped and the drop logged.
		if (node.containsField("CommittedFlag"))
		{
			if (!context.getBulkOps().hasProjectPrivilege(ProjectPrivilege.EDIT_COMMITTED_FLAG_FOR_RESOURCE_PLANNING))
			{
				node.removeField("CommittedFlag");

				String msg = MessageFormat.format("{0} : CommittedFlag field removed as the security privilege is not assigned.",
						ObjectLogFormatter.describe(node, context.getBOHelper()));

				logger.log(Level.FINE, msg);
			}
		}
	}

	// Map the criteria of a nested ResourceRequest (RR).
	@Override
	public void onFieldsResolved(Node node) throws XMLImporterException, XMLProcessingException
	{
		Node rrNode = node.getChildNode("ResourceRequest");
		if (rrNode != null)
		{
			mapResourceRequestCriteria(rrNode);
		}
	}// onFieldsResolved()

	/**
	 * Searches the database unless this entry is not imported and neither
	 * its Resource nor its Role exists in the DB.
	 * @param importOption
	 * @param node
	 * @return the match, or null if the database is not searched
	 * @throws XMLImporterException
	 */
	@Override
	protected NodePair matchWithDrivingRefs(ImportOption importOption, Node node) throws XMLImporterException
	{
		// An entry that is not imported is still searched for when its Resource or Role exists, so
		// it can bind to an existing row.
		boolean searchDb = false;
		
		if (ImportOption.DO_NOT_IMPORT != importOption)
			searchDb = true;

		else if (hasMatchingResource(node) || hasMatchingRole(node))
			searchDb = true;
	
		if(searchDb)
			return findSingleMatch(node);
		else
			return null;
	}// matchWithDrivingRefs()
}
