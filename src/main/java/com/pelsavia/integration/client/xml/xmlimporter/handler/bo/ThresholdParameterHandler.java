package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ThresholdParameterType;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;
import com.pelsavia.integration.client.xml.xmlimporter.match.Matcher;

import java.text.MessageFormat;
import java.util.logging.Level;

/**
 * Handle ThresholdParameter
 * 
 * Match rule:
 *  - Type, Name
 * Conversion:
 * 	- nothing special
 * 
 *
 */
public class ThresholdParameterHandler extends DefaultProcessor
{
	public ThresholdParameterHandler(ImportContext context) throws XMLImporterException
	{
		super(context);
		createMatcher(
"<MatchRule>" +
"<And>" +
  "<Field>Type</Field>" +
  "<Field>Name</Field>" +
"</And>" +
"</MatchRule>"
		);
	}

	@Override
	public String getFilterKey(Node fileNode) throws XMLImporterException
	{
		return "";
	}
	
	/**
	 * If type is not specified, then only compare name.
	 * If type is specified, compare with type.
	 */
	@Override
	public boolean isMatched(Node fileNode, Node dbNode)
			throws XMLImporterException
	{
		String type = fileNode.getValue("Type");
		ThresholdParameterType tpt = ThresholdParameterType.getThresholdParameterType(type);
		
		// An unknown or NULL type falls back to comparing by Name alone.
		if (tpt == null || tpt.equals(ThresholdParameterType.NULL))
		{
			// Type is not specified so do matching with Name field
			return Matcher.compareFlat(fileNode, dbNode, "Name", m_context);
		}
		else
		{
			// Type is specified so do matching with Type field
			return Matcher.compareFlat(fileNode, dbNode, "Type", m_context);
		}
	}
	
	

	/**
	 * Skip if match is not found. User should not introduce additional 
	 * ThresholdParameter
	 */
	@Override
	public boolean preConvertForCreate(Node fileNode, Match match)
			throws  XMLImporterException, XMLProcessingException
	{
		// This always skips; reaching the create path means no match was found, and new
		// ThresholdParameters are never created.
		InternalBOHelper<? extends BusinessObject> boHelper = 
			m_context.getBOHelper();
				
			String msg = MessageFormat.format("{0} {1} is not being imported as no match is found.", 
					boHelper.getClassName(),	LogHelper.getDescriptor(fileNode, boHelper) );

			m_logger.log(Level.WARNING, msg);
			m_context.getObjectStore().setOption(boHelper.getClassName(), 
					fileNode.getObjectIdObject(boHelper), 
					ImportOption.DO_NOT_IMPORT);
			
			m_context.getStatTracker().updateSkippedStat(boHelper.getClassName(), 1);
			// Returning false prevents creation after the node is marked DO_NOT_IMPORT and counted
			// once as skipped.
			return false;
	}
}
