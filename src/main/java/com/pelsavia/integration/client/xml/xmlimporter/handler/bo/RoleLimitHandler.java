/*
 * Sets up import of role limits. A record matches an existing one only when both RoleObjectId and
 * EffectiveDate agree, so one role can hold a separate limit per effective date.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;

/**
 * Handle RoleLimit.
 *
 *	Match rule: RoleObjectId, EffectiveDate
 *  Conversion: nothing special
 *  
 */
public class RoleLimitHandler extends DefaultProcessor
{
	public RoleLimitHandler(ImportContext context) throws XMLImporterException
	{
		super(context);
		createMatcher( 
			"<MatchRule>" +
			"<And>" +
				"<Field>RoleObjectId</Field>" +
				"<Field>EffectiveDate</Field>" +
			"</And>" +
			"</MatchRule>"
		);
	}

	/**
	 * No parent filter is used.
	 */
	@Override
	public String getFilterKey(Node fileNode) throws XMLImporterException
	{
		// This is returned for every node, whatever its RoleObjectId.
		return "";
	}
}
