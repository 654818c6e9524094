/*
 * Writes document status codes to a PrintStream as XML. A where clause and an order by clause pick
 * the records. The requested column names are resolved into one field set, which is used both to
 * load the records through the session's enterprise load manager and to write them between a
 * header and a root end.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.DocumentStatusCode;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Contains code which is common to the Document Status codes exporters.
 * 
 */
public abstract class AbstractStatusCodeExporter extends
		BusinessObjectXmlExporter {
	protected AbstractStatusCodeExporter(Session session,
			ExportContext context) {
		super(session, context);
	}

	/**
	 * Every where-clause export goes through the private helper, which checks its inputs before
	 * any output is produced.
	 */
	@Override
	public void exportByWhereClause(PrintStream out, String[] columnNames,
			String whereClause, String orderByClause)
			throws ServerException, NetworkException, BusinessObjectException {
		exportStatusCodes(out, columnNames, whereClause, orderByClause);
	}

	private void exportStatusCodes(PrintStream out, String[] columnNames,
			String whereClause, String orderByClause)
			throws ServerException, NetworkException, BusinessObjectException {
		if (this.session == null) {
			throw new IllegalArgumentException("Session may not be null.");
		}

		if (out == null) {
			throw new IllegalArgumentException("PrintStream may not be null.");
		}

		Set columns = resolveExportFields(columnNames, this.getDefaultFields(),
				DocumentStatusCode.getWritableFields(), false, false);

		String[] loadFields = (String[]) columns.toArray(new String[columns
				.size()]);

		// Output is flushed even when loading or writing throws; on that path the root end is not
		// written, so the output stops after whatever was already produced.
		try {
			this.writeHeader(out);

			BOIterator statusCodes = session.getEnterpriseLoadManager().loadDocumentStatusCodes(loadFields, whereClause,
					orderByClause);

			exportIteratorWithCallback(out, statusCodes,
					1, columns, null);

			this.writeRootEnd(out);
		} finally {
			out.flush();
		}
	}

}
