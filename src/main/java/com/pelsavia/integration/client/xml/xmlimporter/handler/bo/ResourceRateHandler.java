package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.reference.ReferenceContainer2;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;

import java.text.MessageFormat;
import java.util.logging.Level;

/**
 * Handle ResourceRate business object.
 * 
 * Match rule:
 *  - ResourceObjectId, ShiftPeriodObjectId, EffectiveDate with expand.
 * 
 */
public class ResourceRateHandler extends DefaultProcessor
{
	public ResourceRateHandler(ImportContext context) throws XMLImporterException
	{
		super(context);
		// The trailing true enables expand on the ResourceObjectId, ShiftPeriodObjectId and
		// EffectiveDate match.
		createMatcher( 
"<MatchRule>" +
  "<And>" +
    "<Field>ResourceObjectId</Field>" +
    "<Field>ShiftPeriodObjectId</Field>" +
    "<Field>EffectiveDate</Field>" +
  "</And>" +
"</MatchRule>", true
		);
		
	}
	
	/**
	 * Find all ResourceRate where ResourceObjectId is the specified parent.
	 * @see com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor#getFilterKey(com.pelsavia.integration.client.xml.io.Node)
	 */
	@Override
	public String getFilterKey(Node fileNode) throws XMLImporterException
	{
		// The parent Resource id must be present; it also becomes the filter so only this
		// resource's rates are compared.
		ObjectId resourceObjectId = verifyParentNotNull(fileNode, "Resource", 
				"ResourceObjectId");
		
		return "ResourceObjectId = " + resourceObjectId;
	}

	
	/**
	 * Make sure ResourceRate is skipped if parent Resource is matched.
	 */
	@Override
	public boolean preConvertForCreate(Node fileNode, Match match)
			throws  XMLImporterException, XMLProcessingException
	{
		// if parent Resource is matched, then do not import.
		
		String sParentRsrcOid = fileNode.getValue("ResourceObjectId");
		// The parent Resource id from the file is used as the lookup key into the matched
		// references.
		ObjectId parentRsrcOid = ObjectId.fromString(sParentRsrcOid);
		ObjectId dbParentRsrcOid = m_context.getDbLookup().
			getMatchedId("Resource", parentRsrcOid);

		// A matched parent Resource keeps its existing rates, so this rate is skipped, recorded as
		// DO_NOT_IMPORT and counted once as skipped.
		if (dbParentRsrcOid != null)
		{
			InternalBOHelper<? extends BusinessObject> boHelper = 
				m_context.getBOHelper();
			
			m_logger.log(Level.INFO, 
					MessageFormat.format("{0} is not being created since " +
							"its parent Resource is matched.", 
							LogHelper.getDescriptor(fileNode, boHelper)) );

			m_context.getObjectStore().setOption(boHelper.getClassName(), 
					fileNode.getObjectIdObject(boHelper), 
					ImportOption.DO_NOT_IMPORT);
			m_context.getStatTracker().updateSkippedStat(boHelper.getClassName(), 1);
			// Returning false stops creation of this node; the base pre-create step is not run.
			return false;
		}
		
		return super.preConvertForCreate(fileNode, match);
	}

	
	
	
	/**
	 * Determine ImportOption for this Node.
	 * 
	 * 1. if ShiftPeriodObjectId is specified, then the referenced ShiftPeriod 
	 * 		must be found, otherwise do not import
	 * 2. if ShiftPeriodObjectId is not specified and the Resource has a 
	 * 		ShiftObjectId, then do not import
	 * 3. if the Resource was created in this import, KEEP_EXISTING becomes 
	 * 		UPDATE_EXISTING
	 */
	@Override
	public ImportOption preMatchRefineImportOption(ImportOption importOption,
			Node node) throws XMLImporterException, XMLProcessingException
	{
		// The base refinement runs first so that a DO_NOT_IMPORT it decides is returned before any
		// reference lookups below.
		importOption = super.preMatchRefineImportOption(importOption, node);
		if (ImportOption.DO_NOT_IMPORT == importOption)
			return importOption;
		
		ReferenceContainer2 rcontainer = m_context.getDbLookup();
		
		// A missing or empty ShiftPeriodObjectId yields null here, which selects the shift-less
		// branch below.
		ObjectId shiftPeriodOid = ObjectId.fromString( node.getValue("ShiftPeriodObjectId") );
		if (shiftPeriodOid != null)
		{
			/* ShiftPeriodObjectId is defined, so check that the ShiftPeriod reference is found */
			ObjectId dbShiftPeriodOid = rcontainer.getNewId("ShiftPeriod", shiftPeriodOid);
			// A ShiftPeriod id that cannot be resolved through the reference container skips this
			// rate entirely rather than importing it with a dangling reference.
			if (dbShiftPeriodOid == null)
			{
				String msg = MessageFormat.format("{0} is not imported as its reference of ShiftPeriodObjectId '{1}' is not found.",
						LogHelper.getDescriptor(node, m_context.getBOHelper()), 
						shiftPeriodOid.toString() );
				m_logger.config(msg);
				return ImportOption.DO_NOT_IMPORT;
			}
		}
		else
		{
			ObjectId rsrcObjId = ObjectId.fromString(node.getValue("ResourceObjectId"));
			// The parent Resource node is expected to be held in the reference container; there is
			// no null check on rsrcNode before it is read.
			Node rsrcNode = rcontainer.getNodeByOldId("Resource", rsrcObjId);
			String shiftId = rsrcNode.getValue("ShiftObjectId");
			// Both null and an empty string count as "no shift", so a blank ShiftObjectId still
			// lets the rate import.
			if (shiftId != null && shiftId.length() > 0)
			{
				/*
				 * Rate without ShiftPeriodObjectId on a resource that has 
				 * a shift: do nothing
				 */
				return ImportOption.DO_NOT_IMPORT;
			}
		}
		
		// Only KEEP_EXISTING is promoted; other options pass through unchanged once the shift
		// checks are satisfied.
		if (ImportOption.KEEP_EXISTING == importOption)
		{
			ObjectId resourceObjectId = ObjectId.fromString(node.getValue("ResourceObjectId"));
			if (resourceObjectId != null)
			{
				// Check {objectId, Resource, create} to see if resource is 
				// created in current import
				if (rcontainer.getCreatedId("Resource", resourceObjectId) != null)
				{
					// resource newly created in this import session
					// so set options to UPDATE
					Node resourceNode = rcontainer.getNodeByOldId("Resource", resourceObjectId);
					m_logger.log(Level.INFO, 
							MessageFormat.format("Changing import option on {0} to update existing as " +
									"{1} was created.", 
								LogHelper.getDescriptor(node, m_context.getBOHelper()), 
								LogHelper.getDescriptor(resourceNode, 
										(InternalBOHelper) BOHelperMap.getBOHelper("Resource")) )
						);
					
					// A Resource created in this import has no older rates worth keeping, so the
					// rates are written as updates instead.
					return ImportOption.UPDATE_EXISTING;
				}
			}
		}
		
		return importOption;
	}
}
