package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceHour;
import com.pelsavia.integration.client.bo.object.Timesheet;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceHourExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 *  Base exporter for objects of type 
 *  {@link com.pelsavia.integration.client.bo.object.Timesheet}.
 */
public abstract class TimesheetExporter
	extends BusinessObjectXmlExporter
{
	/**
	 *  Exports all objects of this type in an Xml document.
	 */
	@Override
	public void export(PrintStream ps, String[] fields,
		String sWhereClause, String sOrderBy)
		throws ServerException, NetworkException, BusinessObjectException
	{
		exportAll(ps, fields, sWhereClause, sOrderBy);
	}


	/**
	 *  Constructs a new exporter for objects of this type.
	 *
	 *  @param    session    The session to use for retrieval of data.  May not be null.
	 *  @param    sc         Object used to format Xml elements.
	 */
	protected TimesheetExporter(Session session, XMLFormatter sc)
	{
		super(session, sc);
	}


	/**
	 *  Loads the matching objects through the enterprise load manager
	 *  and writes them as an Xml document.
	 */
	private void exportAll(PrintStream ps, String[] fields,
		String sWhereClause, String sOrderBy)
		throws ServerException, NetworkException, BusinessObjectException
	{
		if (session == null)
			throw new IllegalArgumentException("Session may not be null.");

		if (ps == null)
			throw new IllegalArgumentException("PrintStream may not be null.");
			
		// Restrict the requested fields to those this exporter supports.
		Set<String> hsFields = resolveFields(fields,
			getSupportedFields(),
			Timesheet.getWritableFields(),
			false, false);
		// The loader takes an array, so the resolved set is converted; the set itself is still
		// passed to writeObjects.
		fields = hsFields.toArray(new String[hsFields.size()]);

		// The flush runs even on failure, so partial output reaches the stream and the header may
		// have no footer.
		try
		{		
			writeXmlHeader(ps);
			BOIterator<Timesheet> boi = session.getEnterpriseLoadManager().loadTimesheets(fields, sWhereClause, sOrderBy);
			writeObjects(ps, boi, 1, hsFields, null);
			writeXmlFooter(ps);
		}
		finally 
		{
			ps.flush();
		}
	}


	/**
	 *  Writes the resource hours of a timesheet, ordered by date,
	 *  beneath the timesheet.
	 *
	 *  @param ps           The PrintStream to write to.
	 *  @param bo           The timesheet to write data about.
	 *  @param fields       The fields being exported.
	 *  @param iSpacingMultiple     The indent offset multiple for this object.
	 *  @throws ServerException             if a Server error occurs.
	 *  @throws NetworkException            if a network error occurs.
	 *  @throws BusinessObjectException     if a BO error occurs.
	 */
	@Override
	protected void writeExtraDetails(PrintStream ps, BusinessObject bo, Set<String> fields, int iSpacingMultiple)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Checked again here because this method can be reached through writeObjects without going
		// through exportAll.
		if (session == null)
			throw new IllegalArgumentException("Session may not be null.");
		
		Timesheet timesheet = (Timesheet) bo;
		
		// A child exporter sharing spacingCache keeps indentation consistent with the parent
		// timesheet.
		ResourceHourExporter rhe = new ResourceHourExporter(session, spacingCache);
		// Every resource hour field is loaded, with no filter and ordered by date ascending,
		// whatever fields the caller asked for on the timesheet.
		BOIterator<ResourceHour> boiResourceHours = timesheet.loadResourceHours(rhe.getFieldNames(), null, "Date asc");
		// Nothing is written for a timesheet without resource hours, so no empty child block
		// appears.
		if (boiResourceHours.hasNext())
			rhe.writeObjects(ps, boiResourceHours, iSpacingMultiple, rhe.getSupportedFields(), null);
	}
}
