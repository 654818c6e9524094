package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectNote;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base class for printing ProjectNotes and their child objects.
 */
abstract public class ProjectNoteBaseExporter extends BusinessObjectExporter {

	/**
	 * Constructor
	 * 
	 * @params - see BusinessObjectExporter
	 */
	protected ProjectNoteBaseExporter(Session session, SpacingCache sc) {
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
		
		processExportProjectNotes(ps, fields, sWhereClause, sOrderBy);
	}

	/**
	 * Process a call to export ProjectNotes.
	 *
	 * @params - see BusinessObjectExporter
	 */
	private void processExportProjectNotes(PrintStream ps, String[] fields, String sWhereClause, String sOrderBy)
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
		Set<String> hsFields = validateFields(fields, getFieldsSet(), ProjectNote.getWritableFields(), false, false);
		// Unlike the other exporters here, the last flag to validateFields is false; the validated
		// set still replaces the caller's array before loading.
		fields = hsFields.toArray( new String[hsFields.size()] );

		// The header is written inside the try, so the flush in finally also covers output
		// produced before a load or export failure.
		try {
			// Print the XML header
			writeHeader(ps);

			// Load the fields
			BOIterator<ProjectNote> boi = m_session.getEnterpriseLoadManager().loadProjectNotes(fields, sWhereClause, sOrderBy);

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
