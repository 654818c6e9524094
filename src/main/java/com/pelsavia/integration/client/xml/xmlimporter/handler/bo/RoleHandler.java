/*
 * Imports roles as a hierarchy. A role matches an existing one under the same ParentObjectId when
 * either its Id or its Name agrees. The import option passes through the hierarchy refinement and
 * then the base refinement. On update, the stored Id and Name overwrite the file's values, so an
 * update never changes either field.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.HierarchyProcessor;

public class RoleHandler extends HierarchyProcessor
{
	public RoleHandler(ImportContext context) throws XMLImporterException 
	{
		super(context);
		createMatcher( 
			"<MatchRule>" +
				"<And>" +
					"<Field>ParentObjectId</Field>" +
					"<Or>" +
						"<Field>Id</Field>" +
						"<Field>Name</Field>" +
					"</Or>" +
				"</And>" +
			"</MatchRule>"
		);
	}

	/**
	 * No parent filter is used.
	 * @see com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor#getFilterKey(com.pelsavia.integration.client.xml.io.Node)
	 */
	@Override
	public String getFilterKey(Node fileNode) throws XMLImporterException
	{
		return "";
	}



	
	@Override
	public ImportOption preMatchRefineImportOption(ImportOption importOption, Node node) 
		throws XMLImporterException, XMLProcessingException
	{
		// Hierarchy refinement runs before the base refinement, so the base class receives the
		// option already adjusted by refineImportOptionHierarchy.
		importOption = refineImportOptionHierarchy(importOption, node);
		return super.preMatchRefineImportOption(importOption, node);
	}
	
	
	
	
	
	/**
	 * Keep the existing record's Id and Name by copying them from the 
	 * database node over to the file node.
	 */
	@Override
	public boolean preConvertForUpdate(Node fileNode, Node dbNode)
			throws XMLImporterException, XMLProcessingException
	{
		// With no database node there is nothing to copy, and the file's Id and Name pass on
		// unchanged.
		if (dbNode != null)
		{
			fileNode.setValue("Id", dbNode.getValue("Id"));
			fileNode.setValue("Name", dbNode.getValue("Name"));	
		}
		
		return super.preConvertForUpdate(fileNode, dbNode);
	}
}
