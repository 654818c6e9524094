/*
 * Writes roles as XML, chosen by a where clause and order over all roles or by a list of
 * ObjectIds. A private routine checks the session and stream, validates the fields, writes the
 * header and loads the roles. Unlike a flat collection, it passes them to
 * exportBusinessObjectHierarchy at spacing level 1, then closes the root element and flushes in a
 * finally block. An override of exportSpecialFields adds each role's project role spreads through
 * the inherited exportSpreads.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.spread.BaseSpread;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class RoleBaseExporter extends BusinessObjectExporter
{
	protected RoleBaseExporter(Session session, SpacingCache sc)
	{
		super(session, sc);
	}

	public void exportByWhereClause(PrintStream ps,
									BusinessObject parent,
									String[] fields,
									String sWhereClause,
									String sOrderBy)
	throws ServerException,
		NetworkException,
		BusinessObjectException
	{
		processExportRoles(ps, null, fields, sWhereClause, sOrderBy);
	}

	public void exportByObjectId(PrintStream ps,
								 String[] fields,
								 ObjectId[] objIds)
	throws ServerException,
		NetworkException,
		BusinessObjectException
	{
		// A null objIds is how the routine chooses the where-clause path, so a null or empty id
		// list is rejected here.
		if (objIds == null || objIds.length == 0)
		{
			throw new BusinessObjectException("At least one ObjectId must be specified.");
		}

		processExportRoles(ps, objIds, fields, null, null);
	}

	private void processExportRoles(PrintStream ps,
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
											  Role.getDefaultXMLExportFields(),
											  false,
											  false);
		fields = hsFields.toArray(new String[hsFields.size()]);

		BOIterator<Role> boi;

		try
		{
			writeHeader(ps);
		
			if (objIds != null)
			{
				boi = Role.load(m_session, fields, objIds);
			}
			else
			{
				boi = m_session.getGlobalObjectManager().loadRoles(fields, sWhereClause, sOrderBy);
			}
			
			// Roles go through the hierarchy export rather than the collection export used for the
			// other types here.
			exportBusinessObjectHierarchy(ps, boi, 1, hsFields, null);

			writeRootClosingTag(ps);
		}
		finally
		{
			ps.flush();
		}
	}

    @Override
	protected void exportSpecialFields(PrintStream ps,
                                       BusinessObject bo,
                                       Set<String> hsFields,
                                       int iSpacingMultiple)
	throws ServerException,
			NetworkException,
			BusinessObjectException
	{
		exportProjectRoleSpreadField(ps, (Role) bo, hsFields, iSpacingMultiple);
	}

	private void exportProjectRoleSpreadField(PrintStream ps,
											  Role role,
											  Set<String> hsFields,
											  int iSpacingMultiple)
	throws ServerException,
		NetworkException,
		BusinessObjectException
	{
		try
		{
			// The detour through Object lets the array cast compile whatever the declared type of
			// getProjectRoleSpreads is. The cast itself is still checked at run time.
			exportSpreads(ps, (BaseSpread[]) (Object) role.getProjectRoleSpreads(), iSpacingMultiple);
		}
		catch (BusinessObjectException e)
		{
		}
	}
}
