package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;

/**
 * Handle UDFType.
 *
 *	Match rule: SubjectArea, Title, DataType
 *  				
 */
public class UDFTypeHandler extends DefaultProcessor
{
	public UDFTypeHandler(ImportContext context) throws XMLImporterException
	{
		super(context);
		createMatcher(
"<MatchRule>" +
"<And>" +
"<Field>SubjectArea</Field>" +
"<Field>Title</Field>" +
"<Field>DataType</Field>" +
"</And>" +
"</MatchRule>"
		);
	}

	@Override
	public String getFilterKey(Node fileNode) throws XMLImporterException
	{
		return "";// no parent association
	}

	
	/**
	 * On update, copy over the non-modifiable Title and drop IsSecureCode.
	 */
	@Override
	public void postMatchRefineNode(Match match, ImportOption importOption, 
			Node fileNode, boolean create)
			throws XMLImporterException, XMLProcessingException
	{
		super.postMatchRefineNode(match, importOption, fileNode, create);

		// The create path keeps the file values untouched.
		if (! create)
		{
			// copy over non-modifiable values
			if (match != null && match.getDBNode() != null)
			{
				// The matched database Title replaces the file's Title, since Title is not
				// modifiable on update.
				fileNode.setValue("Title", match.getDBNode().getValue("Title"));
			}

			/* IsSecureCode is not sent on update. */
			fileNode.removeField("IsSecureCode");
		}
	}

	@Override
	public void postConvertForUpdate(Node fileNode, Node dbNode,
		BusinessObject newBO) throws XMLImporterException, XMLProcessingException
	{
		super.postConvertForUpdate(fileNode, dbNode, newBO);
		
		/* Merge IsSecureCode from the db node back to the file node. */
		mergeFieldToNode("IsSecureCode", dbNode, fileNode);
	}
}
