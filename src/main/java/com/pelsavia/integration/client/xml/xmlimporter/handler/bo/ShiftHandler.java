/*
 * Imports shifts, matched by Name alone. After each shift is converted, on either the create or
 * the update path, every ShiftPeriod child of the file node is registered in the import context
 * under the shift's ObjectId. Later records can then resolve shift-period references from there.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;

import java.util.Iterator;

/**
 * Handle Shift. 
 * 
 * Match rule:
 * 	- Name
 * Conversion:
 * 	- note ShiftPeriods for resolving reference by ResourceRate
 * 
 *
 */
public class ShiftHandler extends DefaultProcessor
{
	public ShiftHandler(ImportContext context) throws XMLImporterException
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
		return "";	
	}

	
	/**
	 * Register ShiftPeriods in context
	 */
	private void addShiftPeriod(Node fileNode) throws XMLImporterException 
	{
		// The key is the shift's ObjectId as written in the file, not an id assigned in the
		// database.
		String shiftObjectId = fileNode.getValue("ObjectId");
		Iterator<Node> iterShiftPeriod = fileNode.getChildrenIterator("ShiftPeriod");
		// A null iterator is treated like a shift with no periods, and nothing is registered.
		if (iterShiftPeriod != null)
		while (iterShiftPeriod.hasNext())
		{
			Node spNode = iterShiftPeriod.next();
			m_context.addShiftPeriodNode(shiftObjectId, spNode);
		}
	}
	

	
	@Override
	public void postConvertForUpdate(Node fileNode, Node dbNode, BusinessObject newBO)
			throws XMLImporterException, XMLProcessingException
	{
		super.postConvertForUpdate(fileNode, dbNode, newBO);
		// Registration follows the base conversion in both paths, so periods are recorded only
		// after the shift itself has been converted.
		addShiftPeriod(fileNode);
	}


	@Override
	public void postConvertForCreate(Node fileNode, BusinessObject newBO)
			throws XMLImporterException, XMLProcessingException
	{
		super.postConvertForCreate(fileNode, newBO);
		addShiftPeriod(fileNode);
	}
}
