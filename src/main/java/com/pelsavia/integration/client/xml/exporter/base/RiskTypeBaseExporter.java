/*
 * Writes risk types as XML, chosen by a where clause and order over all risk types or by a list of
 * ObjectIds. Both entry points call one private routine that checks the session and stream,
 * validates the fields and writes the header. It then loads the risk types, exports them at
 * spacing level 1 and closes the root element, flushing the stream in a finally block.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RiskType;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class RiskTypeBaseExporter extends BusinessObjectExporter
{
	protected RiskTypeBaseExporter(Session session, SpacingCache sc)
	{
		super(session, sc);
	}

	/**
	 * The parent argument is not consulted; risk types are loaded through the session's global
	 * object manager.
	 */
	public void exportByWhereClause(PrintStream ps,
									BusinessObject parent,
									String[] fields,
									String sWhereClause,
									String sOrderBy)
	throws ServerException,
		NetworkException,
		BusinessObjectException
	{
		processExportRiskTypes(ps, null, fields, sWhereClause, sOrderBy);
	}

	public void exportByObjectId(PrintStream ps,
								 String[] fields,
								 ObjectId[] objIds)
	throws ServerException,
		NetworkException,
		BusinessObjectException
	{
		// A null objIds selects the where-clause path in the routine, so the id path must stop
		// here on a null or empty array.
		if (objIds == null || objIds.length == 0)
		{
			throw new BusinessObjectException("At least one ObjectId must be specified.");
		}

		processExportRiskTypes(ps, objIds, fields, null, null);
	}

	private void processExportRiskTypes(PrintStream ps,
										ObjectId[] objIds,
										String[] fields,
										String sWhereClause,
										String sOrderBy)
	throws ServerException,
		NetworkException,
		BusinessObjectException
	{
		if (m_session == null)
		{
			throw new IllegalArgumentException("Session may not be null.");
		}

		if (ps == null)
		{
			throw new IllegalArgumentException("PrintStream may not be null.");
		}

	    Set<String> hsFields = validateFields(fields,
											  getFieldsSet(),
											  RiskType.getDefaultXMLExportFields(),
											  false,
											  false);
		// The loader receives the validated set as an array, so it fetches exactly the fields the
		// export will be given.
		fields = hsFields.toArray(new String[hsFields.size()]);

		BOIterator<RiskType> boi;

		try
		{
			// The header goes out before loading, so a load error leaves a partial document, which
			// the finally block still flushes.
			writeHeader(ps);
		
			if (objIds != null)
			{
				boi = RiskType.load(m_session, fields, objIds);
			}
			else
			{
				boi = m_session.getGlobalObjectManager().loadRiskTypes(fields, sWhereClause, sOrderBy);
			}
			
			exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

			writeRootClosingTag(ps);
		}
		finally
		{
			ps.flush();
		}
	}
}
