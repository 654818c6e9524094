/*
 * Sets up import of units of measure, matching a file record to an existing one by its
 * Abbreviation only, with no parent filter.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;

/**
 * Handle UnitOfMeasure.
 *
 *	Match rule: UnitOfMeasure Abbreviation
 *  Conversion: nothing special
 *  
 */
public class UnitOfMeasureHandler extends DefaultProcessor
{
	public UnitOfMeasureHandler(ImportContext context) throws XMLImporterException
	{
		super(context);
		createMatcher( 
			"<MatchRule>" +
			"<Field>Abbreviation</Field>" +
			"</MatchRule>"
		);
	}

	@Override
	public String getFilterKey(Node fileNode) throws XMLImporterException
	{
		// This is empty for every node, so candidates are not narrowed to any parent.
		return "";
	}
}
