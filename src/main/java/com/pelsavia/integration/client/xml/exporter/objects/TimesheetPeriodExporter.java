package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.TimesheetPeriod;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * This class exports TimesheetPeriod objects from the Integration API to xml format.
 */
public abstract class TimesheetPeriodExporter extends AbstractXMLExporter
{
	/**
	 * No public constructor.
	 * @param session the non-null Session object
	 * @param spacingcache the SpacingCache object
	 */
	protected TimesheetPeriodExporter( Session session , SpacingCache spacingcache )
	{
		super( session ,
			   spacingcache );
	}

	/**
	 * Exports TimesheetPeriod objects to the specified output stream using the
	 * specified where and order by clause, and with the specified parent
	 * object.
	 * @param printstream the PrintStream object to write the xml to
	 * @param businessobject the parent BusinessObject: not used
	 * @param sFields the fields to export
	 * @param sWhereClause the where clause used to filter TimesheetPeriod objects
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
		// The business object is ignored; timesheet periods are loaded globally, so the parent may
		// be null.
		exportTimesheetPeriods( printstream ,
								(ObjectId[])null ,
								sFields ,
								sWhereClause ,
								sOrderByClause );
	}

	/**
	 * Exports TimesheetPeriod objects with the corresponding ObjectIds to the
	 * specified output stream.
	 * @param printstream the PrintStream object to write the xml to
	 * @param sFields the fields to export
	 * @param idas the ObjectId array of TimesheetPeriod objects to export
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
		// Null or empty ids are rejected so the shared method's null check means where clause mode
		// only.
		if( idas == null ||
			idas.length == 0 )
		{
			throw new BusinessObjectException( "At least one ObjectId must be specified." );
		}

		exportTimesheetPeriods( printstream ,
								idas ,
								sFields ,
								null ,
								null );
	}

	/**
	 * This method exports the TimesheetPeriod objects to the specified PrintStream.
	 * If ObjectId's are specified, those TimesheetPeriod objects will be exported, otherwise
	 * the TimesheetPeriod objects matching the where clause will be exported.
	 * @param printstream the PrintStream to write to
	 * @param idas the ObjectId list of TimesheetPeriod objects to export
	 * @param sFields the fields used for export
	 * @param sWhereClause the where clause
	 * @param sOrderByClause the order by clause
	 * @exception ServerException if an error occurs on the server during the request
	 * @exception NetworkException if a network error occurs during the request
	 * @exception BusinessObjectException if an error occurs within the Integration API domain
	 */
	private void exportTimesheetPeriods( PrintStream printstream ,
										 ObjectId[] idas ,
										 String[] sFields ,
										 String sWhereClause ,
										 String sOrderByClause )
		throws ServerException,
			   NetworkException,
			   BusinessObjectException
	{
		// The session is needed for both the id load and the global object manager.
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
				   							 TimesheetPeriod.getDefaultXMLExportFields() ,
				   							 false ,
				   							 false );

		/**
		 * Convert the selected fields to an array of String used for loading.
		 */
		sFields = hsFields.toArray( new String[ hsFields.size() ] );

		try
		{
			// The header is written before the load, so errors leave unclosed output.
			writeXmlHeader( printstream );

			BOIterator<TimesheetPeriod> boi;

			// Ids are used when present; otherwise the clauses go to the global object manager.
			if( idas != null )
			{
				boi = TimesheetPeriod.load( session ,
							           		   sFields ,
							           		   idas );
			}
			else
			{
				boi = session.getGlobalObjectManager().loadTimesheetPeriods( sFields ,
																   			    sWhereClause ,
																   			    sOrderByClause );
			}

			// Spacing multiple 1 puts each period one level below the root.
			exportAll( printstream ,
					   boi ,
					   1 ,
					   hsFields ,
					   null );

			writeRootClose( printstream );
		}
		finally
		{
			// The finally flush runs even on failure.
			printstream.flush();
		}
	}
}
