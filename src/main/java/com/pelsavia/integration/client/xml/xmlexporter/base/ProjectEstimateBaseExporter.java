package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectEstimate;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base class for printing ProjectEstimates and their child objects.
 */
abstract public class ProjectEstimateBaseExporter extends BusinessObjectExporter {

	/**
	 * Constructor
	 * 
	 * @params - see BusinessObjectExporter
	 */
	protected ProjectEstimateBaseExporter(Session session, SpacingCache sc) {
		super(session, sc);
	}

	/**
	 * exportByWhereClause
	 * 
	 * @params - see BusinessObjectExporter
	 */
	@Override
	public void exportByWhereClause(PrintStream ps, String[] fields, String sWhereClause, String sOrderBy)
			throws ServerException, NetworkException, BusinessObjectException {
		
		processExportProjectEstimates(ps, fields, sWhereClause, sOrderBy);
	}

	/**
	 * Process a call to export ProjectEstimates
	 *
	 * @params - see BusinessObjectExporter
	 */
	private void processExportProjectEstimates(PrintStream ps, String[] fields, String sWhereClause, String sOrderBy)
			throws ServerException, NetworkException, BusinessObjectException {

		// Checked before anything is written, so a missing session leaves the stream untouched
		// rather than holding a header with no closing root tag.
		if (m_session == null) {
			throw new IllegalArgumentException("Session may not be null.");
		}

		if (ps == null) {
			throw new IllegalArgumentException("PrintStream may not be null.");
		}

		// Validate all the requested fields
		Set<String> hsFields = validateFields(fields, getFieldsSet(), ProjectEstimate.getWritableFields(), false, true);
		// The validated set replaces the caller's array, so only accepted names reach the load
		// call; the same set is passed on to decide which values are printed.
		fields = hsFields.toArray( new String[hsFields.size()] );

		// The header is written inside the try, so the flush in finally also covers output
		// produced before a load or export failure.
		try {
			// Print the XML header
			writeHeader(ps);

			// Load the fields
			BOIterator<ProjectEstimate> boi = m_session.getEnterpriseLoadManager().loadProjectEstimates(fields, sWhereClause, sOrderBy);

			// Export the objects
			exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

			// Print the closing root tag
			writeRootClosingTag(ps);
		}
		finally {
			// Runs even when loading or exporting throws, so partial XML already printed reaches
			// the stream; the stream itself is left open for the caller.
			ps.flush();
		}
	}
}
