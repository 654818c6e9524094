/*
 * Writes User business objects as an XML instance document to a PrintStream. Both public entry
 * points lead into exportUsers, which checks the session and stream and resolves the requested
 * fields against the supported and default sets. It then writes the header, loads users either by
 * explicit ids or by where and order clauses, exports them at indent level 1, and closes the root.
 * The stream is flushed even when loading or writing throws. writeChildFields adds each user's
 * resource requests as a nested element.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class UserExporter extends AbstractXMLExporter {
	protected UserExporter(Session session, SpacingCache sc) {
		super(session, sc);
	}

	@Override
	public void exportByWhereClause(PrintStream ps,
			BusinessObject parentObject, String[] fields, String whereClause,
			String orderByClause) throws ServerException, NetworkException,
			BusinessObjectException {
		exportUsers(ps, (ObjectId[]) null, fields, whereClause, orderByClause);
	}

	@Override
	public void exportByObjectIds(PrintStream ps, String[] fields,
			ObjectId[] objectIds) throws ServerException, NetworkException,
			BusinessObjectException {
		// Empty or missing ids are rejected because exportUsers reads null ids as a request to
		// load by clause, which would silently switch to a clause-based export.
		if ((objectIds == null) || (objectIds.length == 0))
			throw new BusinessObjectException(
					"At least one ObjectId must be specified.");

		exportUsers(ps, objectIds, fields, null, null);
	}

	private void exportUsers(PrintStream ps, ObjectId[] objectIds,
			String[] fields, String whereClause, String orderByClause)
			throws ServerException, NetworkException, BusinessObjectException {
		if (this.session == null)
			throw new IllegalArgumentException("Session may not be null.");

		if (ps == null)
			throw new IllegalArgumentException("PrintStream may not be null.");

		Set<String> hsFields = selectFields(fields, getSupportedFields(),
				User.getDefaultXMLExportFields(), false, false);

		// The resolved set is turned back into an array so the load calls fetch exactly the fields
		// that exportAll later writes.
		fields = hsFields.toArray(new String[hsFields.size()]);
		try {
			writeXmlHeader(ps);

			BOIterator<User> bois;
			if (objectIds != null) {
				bois = User.load(this.session, fields, objectIds);
			} else {
				bois = this.session.getGlobalObjectManager().loadUsers(fields,
						whereClause, orderByClause);
			}
			exportAll(ps, bois, 1, hsFields, null);

			writeRootClose(ps);
		} finally {
			ps.flush();
		}
	}

	@Override
	protected void writeChildFields(PrintStream ps, BusinessObject bo,
			Set<String> hsFields, int iSpacingMultiple) throws ServerException,
			NetworkException, BusinessObjectException {
		User user = (User) bo;
		// If the requests field was not loaded, the empty catch omits the element rather than
		// failing the whole export.
		try {
			ResourceRequest[] resourceRequests = user.getResourceRequests();
			// A null array becomes a nil element, while an empty array gives an open and close tag
			// with nothing inside.
			if (resourceRequests == null) {
				String sPadding = padding(iSpacingMultiple);
				writeNilElement(ps, sPadding, "ResourceRequests",
						this.lineSeparator);
			} else {
				writeOpenTag(ps, iSpacingMultiple, "ResourceRequests");
				for (int i = 0; i < resourceRequests.length; i++) {
					writeResourceRequest(ps, resourceRequests[i],
							iSpacingMultiple + 1);
				}
				writeCloseTag(ps, iSpacingMultiple, "ResourceRequests");
			}
		} catch (FieldNotLoadedException e) {
		}
	}
}
