/*
 * Writes resource teams as XML, chosen by a where clause and order over all teams or by a list of
 * ObjectIds. Both entry points pass into a private routine that checks the session and stream,
 * validates the fields and writes the header. It then loads the teams, exports them at spacing
 * level 1, closes the root element and flushes the stream in a finally block. A separate method
 * writes a team's member resources as MemberResource elements, each carrying the resource's Id,
 * Name and ObjectId.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceTeam;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ResourceTeamBaseExporter extends BusinessObjectExporter
{
	protected ResourceTeamBaseExporter(Session session, SpacingCache sc)
	{
		super(session, sc);
	}

	/**
	 * The parent argument is not consulted; teams come from the session's global object manager.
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
		processExportResourceTeams(ps, null, fields, sWhereClause, sOrderBy);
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

		processExportResourceTeams(ps, objIds, fields, null, null);
	}

	private void processExportResourceTeams(PrintStream ps,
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
											  ResourceTeam.getDefaultXMLExportFields(),
											  false,
											  false);
		fields = hsFields.toArray(new String[hsFields.size()]);

		BOIterator<ResourceTeam> boi;

		try
		{
			writeHeader(ps);
		
			// A non-null objIds means the caller named specific teams; otherwise the where clause
			// and order select among all teams.
			if (objIds != null)
			{
				boi = ResourceTeam.load(m_session, fields, objIds);
			}
			else
			{
				boi = m_session.getGlobalObjectManager().loadResourceTeams(fields, sWhereClause, sOrderBy);
			}
			
			exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

			writeRootClosingTag(ps);
		}
		finally
		{
			ps.flush();
		}
	}

	/**
	 * Loads only ObjectId, Id and Name for each member resource, with no where clause or order, so
	 * members appear in the loader's order. Each member gets its own MemberResource element, and
	 * its children are padded one spacing level deeper than that tag. A team with no resources
	 * writes nothing.
	 */
	protected void exportSpecialChildObjects(PrintStream ps,
										 	 BusinessObject bo,
											 Set<String> fields,
											 int iSpacingMultiple)
	throws ServerException,
		NetworkException,
		BusinessObjectException
	{
		ResourceTeam resourceTeam = (ResourceTeam) bo;

		String sPadding = getSpacing(iSpacingMultiple + 1);
		BOIterator<Resource> boiResources = resourceTeam.loadResources(new String[] {"ObjectId", "Id", "Name"}, null, null);
		while (boiResources.hasNext())
		{
			Resource resource = boiResources.next();
			writeOpeningTag(ps, iSpacingMultiple, "MemberResource");
			writeElement(ps, sPadding, "Id", resource.getId(), m_sLineSeparator);
			writeElement(ps, sPadding, "Name", resource.getName(), m_sLineSeparator);
			writeElement(ps, sPadding, "ObjectId", resource.getObjectId(), m_sLineSeparator);
			writeClosingTag(ps, iSpacingMultiple, "MemberResource");
		}
		
	}
}
