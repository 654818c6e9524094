package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;

import java.text.MessageFormat;
import java.util.logging.Level;

/**
 * Handle RoleRate business object.
 * Match rule:
 *  - RoleObjectId with expand.
 * 
 */
public class RoleRateHandler extends DefaultProcessor
{
	public RoleRateHandler(ImportContext context) throws XMLImporterException
	{
		super(context);
		// The trailing true enables expand on the RoleObjectId match.
		createMatcher( 
				"<MatchRule>" +
				"<Field>RoleObjectId</Field>" +
				"</MatchRule>", true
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

	
	/**
	 * Make sure RoleRate is converted as update if the parent is created.
	 */
	@Override
	public ImportOption preMatchRefineImportOption(ImportOption importOption, 
			Node fileNode)
		throws XMLImporterException, XMLProcessingException
	{
		importOption = super.preMatchRefineImportOption(importOption, fileNode);
		
		// Only KEEP_EXISTING is promoted; any other option is returned as refined by the base
		// class.
		if (ImportOption.KEEP_EXISTING == importOption)
		{
			// Check {objectId, Role, create} to see if role is created in current import
			ObjectId roleObjectId = ObjectId.fromString( fileNode.getValue("RoleObjectId") );
			// A missing RoleObjectId yields null and leaves the option unchanged.
			if (roleObjectId != null)
			{
				if (m_context.getDbLookup().getCreatedId("Role", roleObjectId) != null)
				{
					// role newly created in this import session
					// so set options to UPDATE
					Node roleNode= m_context.getDbLookup().getNodeByOldId("Role", roleObjectId);
					m_logger.log(Level.INFO, 
						MessageFormat.format("Changing import option on {0} to update existing as " +
								"{1} was created.", 
							LogHelper.getDescriptor(fileNode, m_context.getBOHelper()), 
							LogHelper.getDescriptor(roleNode, 
									(InternalBOHelper) BOHelperMap.getBOHelper("Role")) )
						);
					
					// Rates under a Role created in this same import are written as updates, since
					// there is nothing existing to keep.
					return ImportOption.UPDATE_EXISTING;
				}
			}
		}
		
		return importOption;
	}
}
