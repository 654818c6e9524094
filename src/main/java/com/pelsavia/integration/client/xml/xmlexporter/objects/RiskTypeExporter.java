package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RiskType;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 *  Base exporter for objects of type 
 *  {@link com.pelsavia.integration.client.bo.object.RiskType}.
 */
public abstract class RiskTypeExporter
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
	protected RiskTypeExporter(Session session, XMLFormatter sc)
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
			RiskType.getWritableFields(),
			false, false);
		// The loader takes an array, so the resolved set is converted; the set itself is still
		// passed to writeObjects.
		fields = hsFields.toArray(new String[hsFields.size()]);

		// The flush runs even on failure, so partial output reaches the stream and the header may
		// have no footer.
		try
		{		
			writeXmlHeader(ps);
			// Objects are written at spacing multiple 1, one level below the document root.
			BOIterator<RiskType> boi = session.getEnterpriseLoadManager().loadRiskTypes(fields, sWhereClause, sOrderBy);
			writeObjects(ps, boi, 1, hsFields, null);
			writeXmlFooter(ps);
		}
		finally 
		{
			ps.flush();
		}
	}
}
