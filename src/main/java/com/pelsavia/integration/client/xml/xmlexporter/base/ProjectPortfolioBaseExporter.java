/*
 * Exports project portfolios as XML to a PrintStream. exportByWhereClause hands off to a private
 * routine that checks the session and stream, validates the requested field names, writes the
 * header, loads the matching portfolios through the session's load manager, writes them as a
 * collection at spacing level 1 and closes the root tag. The stream is flushed even when loading
 * or writing throws. exportSpecialChildObjects overrides the base exporter's hook to add one
 * MemberProject element per member project, holding its Id, Name and ObjectId.
 */
package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectPortfolio;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base class for printing ProjectPortfolios and their child objects.
 */
abstract public class ProjectPortfolioBaseExporter extends BusinessObjectExporter {

	/**
	 * Constructor
	 * 
	 * @params - see BusinessObjectExporter
	 */
	protected ProjectPortfolioBaseExporter(Session session, SpacingCache sc) {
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
		
		processExportProjectPortfolios(ps, fields, sWhereClause, sOrderBy);
	}

	/**
	 * Process a call to export ProjectPortfolios.
	 *
	 * @params - see BusinessObjectExporter
	 */
	private void processExportProjectPortfolios(PrintStream ps, String[] fields, String sWhereClause, String sOrderBy)
			throws ServerException, NetworkException, BusinessObjectException {

		// Both checks run before anything is written, so a rejected call leaves the stream
		// untouched.
		if (m_session == null) {
			throw new IllegalArgumentException("Session may not be null.");
		}

		if (ps == null) {
			throw new IllegalArgumentException("PrintStream may not be null.");
		}

		// Validate all the requested fields
		Set<String> hsFields = validateFields(fields, getFieldsSet(), ProjectPortfolio.getWritableFields(), false, false);
		// The validated set replaces the caller's array, so the loader gets only fields that
		// passed validation; the set itself is passed on to the collection export.
		fields = hsFields.toArray( new String[hsFields.size()] );

		// Nothing here catches, so exceptions propagate, and the finally block still pushes out
		// whatever was already written.
		try {
			// Print the XML header
			writeHeader(ps);

			// Load the fields
			BOIterator<ProjectPortfolio> boi = m_session.getEnterpriseLoadManager().loadProjectPortfolios(fields, sWhereClause, sOrderBy);

			// Export the objects
			exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

			// Print the closing root tag
			writeRootClosingTag(ps);
		}
		finally {
			ps.flush();
		}
	}

	/**
	 * exportSpecialChildObjects
	 * 
	 * @params - see BusinessObjectExporter
	 */
	@Override
	protected void exportSpecialChildObjects(PrintStream ps, BusinessObject bo, Set<String> fields, int iSpacingMultiple)
			throws ServerException, NetworkException, BusinessObjectException {

		// The cast takes bo to be a ProjectPortfolio; any other type throws ClassCastException.
		ProjectPortfolio projectPortfolio = (ProjectPortfolio)bo;

		// Child values sit one spacing level deeper than the MemberProject tags written at
		// iSpacingMultiple.
		String sPadding = getSpacing(iSpacingMultiple + 1);

		// Export the portfolio's member projects as 'MemberProject' elements
		BOIterator<Project> boiProjects =  projectPortfolio.loadProjects(new String[ ] { "ObjectId", "Id", "Name" }, null, null);

		Project project;
		while (boiProjects.hasNext()) {

			project = boiProjects.next();

			// Start object
			writeOpeningTag(ps, iSpacingMultiple, "MemberProject");
			// These three values are written in this order for every member project, whatever
			// fields were requested for the portfolio itself.
			writeElement(ps, sPadding, "Id", project.getId(), m_sLineSeparator);
			writeElement(ps, sPadding, "Name", project.getName(), m_sLineSeparator);
			writeElement(ps, sPadding, "ObjectId", project.getObjectId(), m_sLineSeparator);
			writeClosingTag(ps, iSpacingMultiple, "MemberProject");
		}
	}
}
