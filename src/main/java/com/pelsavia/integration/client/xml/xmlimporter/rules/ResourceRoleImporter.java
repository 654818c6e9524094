/*
 * Configures import of resource-role assignments. A record matches a stored one when both its
 * resource and role ids agree, and the database search is narrowed to assignments of the same
 * resource. Before import, a missing Proficiency value or one equal to "-1" is removed from the
 * node after the inherited cleanup.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;

public class ResourceRoleImporter extends BusinessObjectImporter
{
	public ResourceRoleImporter(ImportContext context) throws XMLImporterException
	{
		super(context);

		// Both ids must agree; the second argument is passed through to the inherited setup.
		initMatching(
				"<MatchRule>" +
				"<And>" +
				"<Field>ResourceObjectId</Field>" +
			     "<Field>RoleObjectId</Field>"+
				"</And>" +
				"</MatchRule>",		
				true);
	}
	

	/**
	 * {@inheritDoc}}
	 */
	@Override
	public String buildFilterKey(Node node) throws XMLImporterException
	{
		ObjectId resourceObjectId;

		// The role id returned here is not used; only the resource id goes into the clause.
		getParentObjectId(node, "Role", "RoleObjectId");
		resourceObjectId = getParentObjectId(node, "Resource", "ResourceObjectId");

		// A resource id of 7 gives "ResourceObjectId = 7", so every role of that resource is a
		// candidate and the rule then picks the role.
		String whereClause = "ResourceObjectId = " + resourceObjectId;
		
		return whereClause;
	}

	// Remove a missing or -1 Proficiency.
	@Override
	public void removeUnresolvedReferences(ImportOption importOption, Node node) throws XMLImporterException, XMLProcessingException
	{
		super.removeUnresolvedReferences(importOption, node);
		if(node.containsField("Proficiency"))
		{
			String proficiency = node.getValue("Proficiency");
			// The null test comes first, so a field present without a value is removed rather than
			// passed to equals.
			if(proficiency == null || proficiency.equals("-1"))
				node.removeField("Proficiency");
		}
			
	}
}
