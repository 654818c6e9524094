/*
 * Configures import of WBS date records. A record matches when its project, WBS id and Date all
 * agree, and the search is limited to the current project. After the inherited reference cleanup,
 * the Date field is parsed and moved to the first day of its month at midnight; when that changes
 * it, the node is rewritten and the move is logged.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;
import com.pelsavia.integration.util.XSDHelper;

import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.logging.Level;

public class WbsDateImporter extends BusinessObjectImporter
{
	public WbsDateImporter(ImportContext context) throws XMLImporterException
	{
		super(context);
		// Date is part of the key, so it must already be normalised to the month start for matches
		// to line up.
		configureMatcher(
				"<MatchRule>" +
				"<And>" +
				"<Field>ProjectObjectId</Field>" +
				"<Field>WBSObjectId</Field>" +
				"<Field>Date</Field>" +
				"</And>" +
				"</MatchRule>");
	}

	/**
	 * {@inheritDoc}}
	 */
	@Override
	public String buildFilterKey(Node node) throws XMLImporterException
	{
		String whereClause = "ProjectObjectId = " + context.getProjectDbId();
		return whereClause;
	}

	@Override
	public void removeUnresolvedReferences(ImportOption importOption, Node node) throws XMLImporterException, XMLProcessingException
	{
		super.removeUnresolvedReferences(importOption, node);
		
		// Check Date to ensure it is set to the first day of the month
		String sDate = node.getValue("Date");
		Date date;
		try
		{
			date = XSDHelper.getDateFromString(sDate);
		}
		catch (InvalidValueException e1)
		{
			// A Date that cannot be parsed stops this node with an importer exception that keeps
			// the original message and cause.
			throw new XMLImporterException(e1.getMessage(), e1);
		}
		
		// Only a parsed, non-null date is adjusted; otherwise the node is left as it is.
		if (date != null)
		{
			// Set to the first day of the month
			Calendar cal = new GregorianCalendar();
			cal.setTime(date);
			
			Calendar newCal = new GregorianCalendar();
			int iYear = cal.get(Calendar.YEAR);
			int iMonth = cal.get(Calendar.MONTH);
			// Calendar months are zero-based, but the same index is passed back, so the month is
			// kept: a date on the 17th becomes the 1st of that month at 00:00:00.
			newCal.set(iYear, iMonth, 1, 0, 0, 0);
			// Milliseconds are cleared too, otherwise the comparison below would see leftover time
			// and rewrite dates that are already at the month start.
			newCal.set(Calendar.MILLISECOND, 0);
			
			// Equality compares the instants in milliseconds, so a date already at midnight on the
			// 1st is not rewritten or logged.
			if (!date.equals(newCal.getTime()))
			{
				node.setValue("Date", XSDHelper.getStringFromDate(newCal.getTime()));
				logger.log(
						Level.FINE,
						ObjectLogFormatter.describe(node, context.getBOHelper()) + ": Date moved to the beginning of the month." ); 
			}
		}
		
	}
}
