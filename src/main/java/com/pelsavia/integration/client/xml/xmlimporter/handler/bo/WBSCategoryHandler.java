/*
 * Sets up import of WBS categories, matching a file record to an existing one by Name alone.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;

/**
 * Handle WBSCategory.
 *
 * Match rule: Name
 */
public class WBSCategoryHandler extends DefaultProcessor
{
	public WBSCategoryHandler(ImportContext context) throws XMLImporterException
	{
		super(context);
		createMatcher( 
"<MatchRule>" +
  "<Field>Name</Field>" +
"</MatchRule>"
		);
	}

	
	@Override
	public String getFilterKey(Node fileNode) throws XMLImporterException
	{
		// An empty key, returned for every node, leaves candidate records unfiltered by any
		// parent.
		return "";
	}

}
