/*
 * Sets up import of risk types, matching a file record to an existing one by Name alone and
 * applying no parent filter.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;

/**
 * Handle RiskType.
 *
 *	Match rule: Name
 *  Conversion: nothing special
 *  
 */
public class RiskTypeHandler extends DefaultProcessor
{
	public RiskTypeHandler(ImportContext context) throws XMLImporterException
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
		// The same empty key is returned for every node, whatever its content.
		return "";
	}
}
