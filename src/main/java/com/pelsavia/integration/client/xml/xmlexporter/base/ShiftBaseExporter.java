package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Shift;
import com.pelsavia.integration.client.bo.object.ShiftPeriod;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ShiftPeriodExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base for exporting shifts as XML, each with its shift periods nested inside it.
 */
public abstract class ShiftBaseExporter extends BusinessObjectExporter {

	protected ShiftBaseExporter(Session session, SpacingCache sc) {
		super(session, sc);
	}

	/**
	 * Exports Shift business objects based on the specified query criteria.
	 * 
	 * @param ps
	 *            the <code>PrintStream</code>.
	 * @param fields
	 *            the fields to export.
	 * @param sWhereClause
	 *            the "where clause".
	 * @param sOrderBy
	 *            the "order by" clause.
	 * @throws ServerException
	 * @throws NetworkException
	 * @throws BusinessObjectException
	 */
	public void exportByWhereClause(PrintStream ps, String[] fields,
			String sWhereClause, String sOrderBy) throws ServerException,
			NetworkException, BusinessObjectException {
		// All work is done in the private helper so the null checks and the flush apply to every
		// call.
		processExportShifts(ps, fields, sWhereClause, sOrderBy);
	}

	/**
	 * Helper method for exportByWhereClause(...).
	 * 
	 * @param ps
	 *            the <code>PrintStream</code>.
	 * @param fields
	 *            the set of fields to export.
	 * @param sWhereClause
	 *            the "where clause".
	 * @param sOrderBy
	 *            the "order by" clause.
	 * @throws ServerException
	 * @throws NetworkException
	 * @throws BusinessObjectException
	 */
	private void processExportShifts(PrintStream ps, String[] fields,
			String sWhereClause, String sOrderBy) throws ServerException,
			NetworkException, BusinessObjectException {
		// Checked before any output, so a missing session leaves the stream untouched.
		if (m_session == null) {
			throw new IllegalArgumentException("Session may not be null.");
		}
		if (ps == null) {
			throw new IllegalArgumentException("PrintStream may not be null.");
		}

		// Requested fields are checked against the field set and the writable shift fields, with
		// UDF handling off.
		Set<String> hsFields = validateFields(fields, getFieldsSet(),
				Shift.getWritableFields(), false, /* booleanSkipUDF */
				false); /* booleanAutoLoadUDFIds */
		// The load takes an array; turning the set back into one drops duplicate names.
		fields = hsFields.toArray(new String[hsFields.size()]);

		try {
			// The header goes out before the load, so a failed load leaves a header with no
			// closing root tag.
			writeHeader(ps);

			BOIterator<Shift> boi = m_session.getEnterpriseLoadManager()
					.loadShifts(fields, sWhereClause, sOrderBy);
			exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

			writeRootClosingTag(ps);
		} finally {
			// Runs even on failure, so partial output reaches the stream.
			ps.flush();
		}
	}

	/**
	 * This function exports special child objects (e.g., Shift Periods) for the
	 * specified business object.
	 * 
	 * @param ps
	 *            the object's "root" <code>PrintStream</code>.
	 * @param bo
	 *            the parent <code>BusinessObject</code> instance.
	 * @param fields
	 *            the fields to write out.
	 * @param iSpacingMultiple
	 *            the indent multiple.
	 * @throws ServerException
	 * @throws NetworkException
	 * @throws BusinessObjectException
	 */
	@Override
	protected void exportSpecialChildObjects(PrintStream ps, BusinessObject bo,
			Set<String> fields, int iSpacingMultiple) throws ServerException,
			NetworkException, BusinessObjectException {
		// Checked again here because the session is passed to the period exporter built below.
		if (m_session == null) {
			throw new IllegalArgumentException("Session may not be null.");
		}

		Shift shift = (Shift) bo;

		// A new period exporter is built for each shift; it shares the spacing cache so
		// indentation stays consistent.
		ShiftPeriodExporter spe = new ShiftPeriodExporter(m_session,
				m_spacingCache);

		// The periods are loaded with the period exporter's own fields, not the shift's field set.
		BOIterator<ShiftPeriod> boiShiftPeriods = shift.loadShiftPeriods(spe
				.getFields(), null, null);

		// When a shift has no periods, nothing is written for them.
		if (boiShiftPeriods.hasNext()) {
			// Periods are written at the indent level passed in by the caller.
			spe.exportBusinessObjectCollection(ps, boiShiftPeriods,
					iSpacingMultiple, spe.getFieldsSet(), null);
		}
	}
}
