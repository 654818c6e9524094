package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;

import java.util.List;

/**
 * Handle ShiftPeriod.
 * 
 * Instead of relying on Matching, it will check ObjectId of ShiftPeriod, 
 * StartHour, and ShiftObjectId to do a specialized import.
 * 
 * 1. build table of Shift and ShiftPeriod for resolving Shift reference
 * 	  in ResourceRate
 * 
 */
public class ShiftPeriodHandler extends DefaultProcessor 
{
	public ShiftPeriodHandler(ImportContext context) throws XMLImporterException
	{
		super(context);
	}

	@Override
	public String getFilterKey(Node fileNode) throws XMLImporterException
	{
		// importObject is overridden without matching, so a filter key has no use here and is
		// rejected if asked for.
		throw new XMLImporterException("ShiftPeriodHandler.getFilterKey is not defined.");
	}

	
	/**
	 * Import ShiftPeriod without checking for matching.
	 */
	@Override
	public void importObject(List<Node> nodeList)
		throws XMLImporterException, XMLProcessingException
	{
		// The option is read once per class and project scope and applies to every node in the
		// list.
		ImportOption importOption = m_context.getImportOptions().getImportOption( 
				m_context.getBOHelper().getClassName(), m_context.isProjectSpecific() );

		if (ImportOption.DO_NOT_IMPORT == importOption)
			return;
		
		for (Node node : nodeList)
		{
			String objectId = node.getValue("ObjectId");
			// Each of ObjectId, StartHour and ShiftObjectId must be non-blank; the first blank one
			// aborts the whole list with an exception.
			if (objectId == null || objectId.trim().equals(""))
					throw new XMLImporterException("ObjectId not available in ShiftPeriod.");
			String startHour = node.getValue("StartHour");
			if (startHour == null || startHour.trim().equals(""))
				throw new XMLImporterException("StartHour not available in ShiftPeriod " + objectId + ".");
			String shiftObjectId = node.getValue("ShiftObjectId");
			if (shiftObjectId == null || shiftObjectId.trim().equals(""))
				throw new XMLImporterException("ShiftObjectId not available in ShiftPeriod " + objectId + ".");
			
			
			// register ShiftPeriod in context
			m_context.addShiftPeriodNode(shiftObjectId, node);
		}
	}
}
