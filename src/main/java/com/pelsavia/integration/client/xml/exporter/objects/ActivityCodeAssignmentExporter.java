package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * This class exports ActivityCodeAssignment objects from the Integration API to xml format.
 */
public abstract class ActivityCodeAssignmentExporter
	extends AbstractXMLExporter
{
	/**
	 * No public constructor.
	 * @param session the non-null Session object
	 * @param spacingcache the SpacingCache object
	 */
	protected ActivityCodeAssignmentExporter( Session session , SpacingCache spacingcache )
	{
		super( session,
			   spacingcache );
	}

	/**
	 * Exports ActivityCodeAssignment objects to the specified output stream using the
	 * specified where and order by clause, and with the specified parent
	 * object.
	 * @param printstream the PrintStream object to write the xml to
	 * @param businessobject the parent BusinessObject, which must be a Project
	 * @param sFields the fields to export
	 * @param sWhereClause the where clause used to filter the activity code assignments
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
		// An instanceof test also rejects null, so a missing parent throws here instead of failing
		// later as a NullPointerException.
		if( !( businessobject instanceof Project ) )
		{
			throw new BusinessObjectException( "Only Project objects may be specified as the parent." );
		}

		Project project = (Project)businessobject;

		// A null id array makes the shared method load through the Project parent instead of by
		// ObjectId.
		exportActivityCodeAssignments( printstream ,
									   null ,
									   project ,
									   sFields ,
									   sWhereClause ,
									   sOrderByClause );
	}

	/**
	 * Exports ActivityCodeAssignment objects with the corresponding ObjectIds to the
	 * specified output stream.
	 * @param printstream the PrintStream object to write the xml to
	 * @param sFields the fields to export
	 * @param idas the ObjectId of the ActivityCodeAssignments to export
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
		// An empty array is rejected here because the shared method would treat a null one as a
		// where clause query with a null parent.
		if( idas == null ||
			idas.length == 0 )
		{
			throw new BusinessObjectException( "At least one ObjectId must be specified." );
		}

		// Export the ActivityCodeAssignment objects with this ObjectId.

		exportActivityCodeAssignments( printstream ,
									   idas ,
									   null ,
									   sFields ,
									   null ,
									   null );
	}

	/**
	 * This method exports the ActivityCodeAssignment objects to the specified PrintStream.
	 * If ObjectId's are specified, those ActivityCodeAssignment objects will be exported, otherwise the
	 * ActivityCodeAssignment objects matching the specified Project will be exported.
	 * @param printstream the PrintStream to write to
	 * @param idas the ObjectId list of ActivityCodeAssignment objects to export
	 * @param projectParent the Project parent
	 * @param sFields the fields used for export
	 * @param sWhereClause the where clause
	 * @param sOrderByClause the order by clause
	 * @exception ServerException if an error occurs on the server during the request
	 * @exception NetworkException if a network error occurs during the request
	 * @exception BusinessObjectException if an error occurs within the Integration API domain
	 */
	private void exportActivityCodeAssignments( PrintStream printstream ,
												ObjectId[] idas ,
												Project projectParent ,
												String[] sFields ,
												String sWhereClause ,
												String sOrderByClause )
		throws ServerException,
			   NetworkException,
			   BusinessObjectException
	{
		// The session is checked here rather than in the constructor, so an exporter built with a
		// null session fails only when it is used.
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
				   							 ActivityCodeAssignment.getDefaultXMLExportFields() ,
				   							 false ,
				   							 false );

		/*
		 * Convert the selected fields to an array of String used for loading.
		 */
		sFields = hsFields.toArray( new String[ hsFields.size() ] );

		try
		{
			// The header goes out before loading, so a failed load leaves an unclosed document on
			// the stream.
			writeXmlHeader( printstream );

			BOIterator<ActivityCodeAssignment> boi;

			// When ids are given the parent is null, so this branch must be taken first to avoid
			// dereferencing it.
			if( idas != null )
			{
				boi = ActivityCodeAssignment.load( session ,
												   sFields ,
										           idas );
			}
			else
			{
				// Only reached from exportByWhereClause, which has already made sure the parent is
				// a non-null Project.
				boi = projectParent.loadAllActivityCodeAssignments( sFields ,
				                                                    sWhereClause ,
				                                                    sOrderByClause );
			}

			// Starts at spacing multiple 1 so each assignment is indented one level under the
			// root.
			exportAll( printstream ,
					   boi ,
					   1 ,
					   hsFields ,
					   null );

			writeRootClose( printstream );
		}
		finally
		{
			// The flush in finally runs on both success and failure, so partial output is not held
			// in the buffer.
			printstream.flush();
		}
	}
}
