package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;

/**
 * Handle UDFCode.
 *
 * Match rule: CodeTypeObjectId, CodeValue
 * Conversion: nothing special
 *  
 */
public class UDFCodeHandler extends DefaultProcessor 
{
	public UDFCodeHandler(ImportContext context) throws XMLImporterException
	{
		super(context);
		createMatcher(
"<MatchRule>" +
"<And>" +
"<Field>CodeTypeObjectId</Field>" +
"<Field>CodeValue</Field>" +
"</And>" +
"</MatchRule>"
		);
	}

	/**
	 * UDFCode does not specify parent in the matching rule
	 */
	@Override
	public String getFilterKey(Node fileNode) throws XMLImporterException
	{
		// An empty filter key means CodeTypeObjectId and CodeValue are matched without a parent
		// filter.
		return "";
	}
}
