package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * This class exports ActivityExpense objects from the Integration API to XML.
 */
public abstract class ActivityExpenseExporter
	extends AbstractXMLExporter
{
	/**
	 * No public constructor.
	 * @param session the non-null Session object
	 * @param spacingcache the SpacingCache object
	 */
	protected ActivityExpenseExporter( Session session , SpacingCache spacingcache )
	{
		super( session ,
			   spacingcache );
	}

	/**
	 * Exports ActivityExpense objects to the specified output stream using the
	 * specified where and order by clause, and with the specified parent
	 * object.
	 * @param printstream the PrintStream object to write the xml to
	 * @param businessobject the parent BusinessObject, which must be a Project
	 * @param sFields the fields to export
	 * @param sWhereClause the where clause used to filter the ActivityExpenses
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
		// A null parent fails this instanceof test too, so the where clause path always has a
		// Project to load from.
		if( !( businessobject instanceof Project ) )
		{
			throw new BusinessObjectException( "Only Project objects may be specified as the parent." );
		}

		Project project = (Project)businessobject;

		// A null id array tells the shared method to load the Project's expenses with the given
		// clauses.
		exportActivityExpenses( printstream ,
							 null ,
							 project ,
							 sFields ,
							 sWhereClause ,
							 sOrderByClause );
	}

	/**
	 * Exports ActivityExpense objects with the corresponding ObjectIds to the
	 * specified output stream.
	 * @param printstream the PrintStream object to write the xml to
	 * @param sFields the fields to export
	 * @param idas the ObjectId of the ActivityExpenses to export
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
		// A null or empty id array is refused, since null would send the shared method down the
		// parent path with no parent.
		if( idas == null ||
			idas.length == 0 )
		{
			throw new BusinessObjectException( "At least one ObjectId must be specified." );
		}

		// Export the ActivityExpense objects with these ObjectIds.
		exportActivityExpenses( printstream ,
								idas ,
								null ,
								sFields ,
								null ,
								null );
	}

	/**
	 * This method exports the ActivityExpense objects to the specified PrintStream.
	 * If ObjectId's are specified, those ActivityExpense objects will be exported, otherwise the
	 * ActivityExpense objects matching the specified Project will be exported.
	 * @param printstream the PrintStream to write to
	 * @param idas the ObjectId list of ActivityExpense objects to export
	 * @param projectParent the Project parent
	 * @param sFields the fields used for export
	 * @param sWhereClause the where clause
	 * @param sOrderByClause the order by clause
	 * @exception ServerException if an error occurs on the server during the request
	 * @exception NetworkException if a network error occurs during the request
	 * @exception BusinessObjectException if an error occurs within the Integration API domain
	 */
	private void exportActivityExpenses( PrintStream printstream ,
										 ObjectId[] idas ,
										 Project projectParent ,
										 String[] sFields ,
										 String sWhereClause ,
										 String sOrderByClause )
		throws ServerException,
			   NetworkException,
			   BusinessObjectException
	{
		// The session is validated on every export, not at construction time.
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
				   							 ActivityExpense.getDefaultXMLExportFields() ,
				   							 false ,
				   							 true );

		/*
		 * Convert the selected fields to an array of String used for loading.
		 */
		sFields = hsFields.toArray( new String[ hsFields.size() ] );

		try
		{
			// The header is written before the load, so a load error leaves output that has no
			// root close.
			writeXmlHeader( printstream );

			BOIterator<ActivityExpense> boi;

			// In the id path the Project parent is null, so the id check has to come before any
			// parent use.
			if( idas != null )
			{
				boi = ActivityExpense.load( session ,
									  sFields ,
									  idas );
			}
			else
			{
				// Only reached with a Project that exportByWhereClause has already checked for
				// type and null.
				boi = projectParent.loadAllActivityExpenses( sFields ,
													 sWhereClause ,
													 sOrderByClause );
			}

			// Spacing multiple 1 places each expense one indent level below the root.
			exportAll( printstream ,
					   boi ,
					   1 ,
					   hsFields ,
					   null );

			writeRootClose( printstream );
		}
		finally
		{
			// Flushes whatever was written, even when an exception escapes the try block.
			printstream.flush();
		}
	}

	/**
	 * Writes the child fields out for the specified ActivityExpense BusinessObject.
	 * @param printstream the PrintStream to write to
	 * @param businessobject the ActivityExpense BusinessObject
	 * @param hsFields the fields being exported
	 * @param iSpacingMultiple the spacing multiple
	 * @exception ServerException if an error occurs on the server during the request
	 * @exception NetworkException if a network error occurs during the request
	 * @exception BusinessObjectException if an error occurs within the Integration API domain
	 */
	@Override
	protected void writeChildFields( PrintStream printstream ,
									 BusinessObject businessobject ,
									 Set<String> hsFields ,
									 int iSpacingMultiple )
		throws ServerException,
			   NetworkException,
			   BusinessObjectException
	{
		/*
		 * Only the UDF values are written as children of an ActivityExpense.
		 */
		writeUdfValues( printstream ,
				        businessobject ,
						iSpacingMultiple );
	}
}
