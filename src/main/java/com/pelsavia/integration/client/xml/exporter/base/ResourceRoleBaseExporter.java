/*
 * Writes resource roles as XML, selected by ObjectIds or by a where clause applied under a parent
 * that is either a Role or a Resource. The public methods fill at most one of the routine's two
 * parent slots, and the routine picks its loader from which argument is non-null. The routine
 * validates the session and stream, settles the fields and writes the header before loading. It
 * exports the results at spacing level 1, closes the root element and flushes the stream in a
 * finally block.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceRole;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ResourceRoleBaseExporter extends BusinessObjectExporter
{
	protected ResourceRoleBaseExporter(Session session, SpacingCache sc)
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
		// The parent's type decides which slot is filled and the other stays null. Any other type,
		// including null, is rejected before anything is written.
		if (parent instanceof Role)
		{
			processExportResourceRoles(ps, null, (Role) parent, null, fields, sWhereClause, sOrderBy);
		}
		else if (parent instanceof Resource)
		{
			processExportResourceRoles(ps, null, null, (Resource) parent, fields, sWhereClause, sOrderBy);
		}
		else
		{
			throw new BusinessObjectException("Only Role or Resource objects may be specified as the parent.");
		}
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

		processExportResourceRoles(ps, objIds, null, null, fields, null, null);
	}

	private void processExportResourceRoles(PrintStream ps,
											ObjectId[] objIds,
											Role parentRole,
											Resource parentResource,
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

	    // The validated set drives the export, and as an array it tells the loaders which fields
	    // to fetch.
	    Set<String> hsFields = validateFields(fields,
											  getFieldsSet(),
											  ResourceRole.getDefaultXMLExportFields(),
											  false,
											  false);
		fields = hsFields.toArray(new String[hsFields.size()]);

		BOIterator<ResourceRole> boi;

		try
		{
			writeHeader(ps);
		
			// The checks run in this order: ids first, then a Role parent. The Resource branch is
			// reached only when both are null, which the public methods allow only when a Resource
			// parent was passed.
			if (objIds != null)
			{
				boi = ResourceRole.load(m_session, fields, objIds);
			}
			else if (parentRole != null)
			{
				boi = parentRole.loadResourceRoles(fields, sWhereClause, sOrderBy);
			}
			else
			{
				boi = parentResource.loadResourceRoles(fields, sWhereClause, sOrderBy);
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
