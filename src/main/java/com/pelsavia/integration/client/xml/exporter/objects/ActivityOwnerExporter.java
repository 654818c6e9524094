package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityOwner;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * This class exports ActivityOwner objects from the Integration API to XML.
 */
public abstract class ActivityOwnerExporter
	extends AbstractXMLExporter
{
	/**
	 * No public constructor.
	 * @param session the non-null Session object
	 * @param spacingcache the SpacingCache object
	 */
	protected ActivityOwnerExporter( Session session , SpacingCache spacingcache )
	{
		super( session ,
			   spacingcache );
	}

	/**
	 * Exports ActivityOwner objects to the specified output stream using the
	 * specified where and order by clause, and with the specified parent
	 * object.
	 * @param printstream the PrintStream object to write the xml to
	 * @param businessobject the parent BusinessObject, which must be a Project
	 * @param sFields the fields to export
	 * @param sWhereClause the where clause used to filter the ActivityOwners
	 * @param sOrderByClause the order by clause, may only include field names
	 * @exception ServerException if an error occurs on the server during the request
	 * @exception NetworkException if a network error occurs during the request
	 * @exception BusinessObjectException if an error occurs within the Integration API domain
	 */
	@Override
	public void exportByWhereClause( PrintStream printstream ,
									 BusinessObject businessobject ,
									 String[] sFields ,
									 String sWhereClause ,
									 String sOrderByClause )
		throws ServerException,
			   NetworkException,
			   BusinessObjectException
	{
		// The instanceof test rejects null as well as any parent that is not a Project.
		if( !( businessobject instanceof Project ) )
		{
			throw new BusinessObjectException( "Only Project objects may be specified as the parent." );
		}

		Project project = (Project)businessobject;

		// A null id array makes the shared method use the Project to load the owners.
		exportActivityOwners( printstream ,
							 null ,
							 project ,
							 sFields ,
							 sWhereClause ,
							 sOrderByClause );
	}

	/**
	 * Exports ActivityOwner objects with the corresponding ObjectIds to the
	 * specified output stream.
	 * @param printstream the PrintStream object to write the xml to
	 * @param sFields the fields to export
	 * @param idas the ObjectId of the ActivityOwners to export
	 * @exception ServerException if an error occurs on the server during the request
	 * @exception NetworkException if a network error occurs during the request
	 * @exception BusinessObjectException if an error occurs within the Integration API domain
	 */
	@Override
	public void exportByObjectIds( PrintStream printstream ,
								   String[] sFields ,
								   ObjectId[] idas )
		throws ServerException,
			   NetworkException,
			   BusinessObjectException
	{
		// Null or empty ids are refused, because a null array would select the parent path without
		// a parent.
		if( idas == null ||
			idas.length == 0 )
		{
			throw new BusinessObjectException( "At least one ObjectId must be specified." );
		}

		// Export the ActivityOwner objects with these ObjectIds.
		exportActivityOwners( printstream ,
								idas ,
								null ,
								sFields ,
								null ,
								null );
	}

	/**
	 * This method exports the ActivityOwner objects to the specified PrintStream.
	 * If ObjectId's are specified, those ActivityOwner objects will be exported, otherwise the
	 * ActivityOwner objects matching the specified Project will be exported.
	 * @param printstream the PrintStream to write to
	 * @param idas the ObjectId list of ActivityOwner objects to export
	 * @param projectParent the Project parent
	 * @param sFields the fields used for export
	 * @param sWhereClause the where clause
	 * @param sOrderByClause the order by clause
	 * @exception ServerException if an error occurs on the server during the request
	 * @exception NetworkException if a network error occurs during the request
	 * @exception BusinessObjectException if an error occurs within the Integration API domain
	 */
	private void exportActivityOwners( PrintStream printstream ,
									   ObjectId[] idas ,
									   Project projectParent ,
									   String[] sFields ,
									   String sWhereClause ,
									   String sOrderByClause )
		throws ServerException,
			   NetworkException,
			   BusinessObjectException
	{
		// The session is validated per call because the constructor does not check it.
		if( session == null )
		{
			throw new IllegalArgumentException( "Session may not be null." );
		}

		if( printstream == null )
		{
			throw new IllegalArgumentException( "PrintStream may not be null." );
		}

		/*
		 * Selects the fields to export from the requested fields, the supported fields
		 * and the default XML export fields of this business object.
		 */
		Set<String> hsFields = selectFields( sFields ,
				   							 getSupportedFields() ,
				   							 ActivityOwner.getDefaultXMLExportFields() ,
				   							 false ,
				   							 true );

		/*
		 * Convert the selected fields to an array of String used for loading.
		 */
		sFields = hsFields.toArray( new String[ hsFields.size() ] );

		try
		{
			// The header is written first, so a failed load leaves a document with no root close.
			writeXmlHeader( printstream );

			BOIterator<ActivityOwner> boi;

			// In the id path the parent is null, so the id branch must be checked first.
			if( idas != null )
			{
				boi = ActivityOwner.load( session ,
									  sFields ,
									  idas );
			}
			else
			{
				// The parent is non-null here because only exportByWhereClause passes null ids,
				// and it checks the parent first.
				boi = projectParent.loadAllActivityOwners( sFields ,
													 sWhereClause ,
													 sOrderByClause );
			}

			// Spacing multiple 1 indents each owner under the root.
			exportAll( printstream ,
					   boi ,
					   1 ,
					   hsFields ,
					   null );

			writeRootClose( printstream );
		}
		finally
		{
			// Output is flushed whether the export finishes or throws.
			printstream.flush();
		}
	}
}
