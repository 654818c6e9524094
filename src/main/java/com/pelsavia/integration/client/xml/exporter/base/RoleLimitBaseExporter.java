/*
 * Writes role limits as XML, selected either by ObjectIds or by a where clause and order applied
 * to the limits of one parent Role. Both entry points call a private routine that checks the
 * session and stream, validates the fields and writes the header. It then loads the limits from
 * the ids or from the parent, exports them at spacing level 1 and closes the root element. The
 * stream is flushed in a finally block.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.bo.object.RoleLimit;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class RoleLimitBaseExporter extends BusinessObjectExporter
{
	protected RoleLimitBaseExporter(Session session, SpacingCache sc)
	{
		super(session, sc);
	}

	/**
	 * The parent is cast straight to Role, so callers of this path must pass a non-null Role.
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
		processExportRoleLimits(ps, null, (Role) parent, fields, sWhereClause, sOrderBy);
	}

	public void exportByObjectId(PrintStream ps,
								 String[] fields,
								 ObjectId[] objIds)
	throws ServerException,
		NetworkException,
		BusinessObjectException
	{
		if (objIds == null || objIds.length == 0)
		{
			throw new BusinessObjectException("At least one ObjectId must be specified.");
		}

		// The parent slot can be null here because a non-null objIds makes the routine load by id
		// and never use parentRole.
		processExportRoleLimits(ps, objIds, null, fields, null, null);
	}

	private void processExportRoleLimits(PrintStream ps,
										 ObjectId[] objIds,
										 Role parentRole,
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
											  RoleLimit.getDefaultXMLExportFields(),
											  false,
											  false);
		fields = hsFields.toArray(new String[hsFields.size()]);

		BOIterator<RoleLimit> boi;

		try
		{
			writeHeader(ps);
		
			// The ids come only from exportByObjectId; otherwise parentRole is whatever
			// exportByWhereClause cast from its parent argument.
			if (objIds != null)
			{
				boi = RoleLimit.load(m_session, fields, objIds);
			}
			else
			{
				boi = parentRole.loadRoleLimits(fields, sWhereClause, sOrderBy);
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
