/*
 * Sets up import of resource-role assignments. A file record matches an existing one only when
 * both ResourceObjectId and RoleObjectId agree, and candidates are narrowed to the owning
 * resource. Before matching, a Proficiency that is null or -1 is dropped, so the stored value is
 * left as it is.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;

/**
 * Handle ResourceRole
 * 
 * Match rule:
 *  - ResourceObjectId, RoleObjectId
 * Conversion:
 * 	- nothing special
 * 
 *
 */
public class ResourceRoleHandler extends DefaultProcessor
{
	public ResourceRoleHandler(ImportContext context) throws XMLImporterException
	{
		super(context);
		createMatcher( 
				"<MatchRule>" +
				  "<And>" +
				    "<Field>ResourceObjectId</Field>" +
				    "<Field>RoleObjectId</Field>" +
				  "</And>" +
				"</MatchRule>", true
				);
	}

	/**
	 * Verify the assumption that parent ObjectIds have been received 
	 * and held in containers.
	 * @see com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor#getFilterKey(com.pelsavia.integration.client.xml.io.Node)
	 */
	@Override
	public String getFilterKey(Node fileNode) throws XMLImporterException
	{
		// This call is made only for its check on the Role parent. Its returned id is unused
		// because the filter narrows by resource alone.
		verifyParentNotNull(fileNode, "Role", "RoleObjectId");
		ObjectId resourceObjectId = verifyParentNotNull(fileNode, "Resource", 
				"ResourceObjectId");
		
		// For a resource id R, the key reads "ResourceObjectId = " followed by R's string form.
		return "ResourceObjectId = " + resourceObjectId;
	}

	/**
	 * If Proficiency is -1, remove the field to indicate no change
	 */
	@Override
	public void preMatchRefineNode(ImportOption importOption, Node node)
			throws XMLImporterException, XMLProcessingException
	{
		// The base refinement runs first, so the Proficiency check below sees the node as the
		// parent class left it.
		super.preMatchRefineNode(importOption, node);

		if (node.containsField("Proficiency"))
		{
			String proficiency = node.getValue("Proficiency");
			// A null value and the literal "-1" both remove the field. Any other string, such as
			// "3", stays and is imported as given.
			if (proficiency == null || proficiency.equals("-1"))
				node.removeField("Proficiency");
		}
	}
}
