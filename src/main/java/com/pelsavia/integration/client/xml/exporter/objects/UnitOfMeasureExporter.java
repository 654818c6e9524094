package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UnitOfMeasure;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * This class exports UnitOfMeasure objects from the Integration API to xml.
 */
public abstract class UnitOfMeasureExporter
	extends AbstractXMLExporter
{
	/**
	 * No public constructor.
	 * @param session the non-null Session object
	 * @param spacingcache the SpacingCache object
	 */
	protected UnitOfMeasureExporter( Session session , SpacingCache spacingcache )
	{
		super( session ,
			   spacingcache );
	}

	/**
	 * Exports UnitOfMeasure objects to the specified output stream using the
	 * specified where and order by clause, and with the specified parent
	 * object.
	 * @param printstream the PrintStream object to write the xml to
	 * @param businessobject the parent BusinessObject: not used
	 * @param sFields the fields to export
	 * @param sWhereClause the where clause used to filter the units of measure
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
		// No parent check here: units of measure are loaded globally, so the business object
		// argument is ignored and may be null.
		exportUnitsOfMeasure( printstream ,
							  null ,
							  sFields ,
							  sWhereClause ,
							  sOrderByClause );
	}

	/**
	 * Exports UnitOfMeasure objects with the corresponding ObjectIds to the
	 * specified output stream.
	 * @param printstream the PrintStream object to write the xml to
	 * @param sFields the fields to export
	 * @param idas the ObjectId of the UnitsOfMeasure to export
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
		// A null array would be read as a where clause query by the shared method, so null and
		// empty arrays are refused here.
		if( idas == null ||
			idas.length == 0 )
		{
			throw new BusinessObjectException( "At least one ObjectId must be specified." );
		}

		// Export the UnitOfMeasure objects with this ObjectId.

		exportUnitsOfMeasure( printstream ,
				              idas ,
							  sFields ,
							  null ,
							  null );
	}

	/**
	 * This method exports the UnitOfMeasure objects to the specified PrintStream.
	 * If ObjectId's are specified, those UnitsOfMeasure objects will be exported, otherwise the
	 * UnitsOfMeasure objects matching the where clause will be exported.
	 * @param printstream the PrintStream to write to
	 * @param idas the ObjectId list of UnitsOfMeasure objects to export
	 * @param sFields the fields used for export
	 * @param sWhereClause the where clause
	 * @param sOrderByClause the order by clause
	 * @exception ServerException if an error occurs on the server during the request
	 * @exception NetworkException if a network error occurs during the request
	 * @exception BusinessObjectException if an error occurs within the Integration API domain
	 */
	private void exportUnitsOfMeasure( PrintStream printstream ,
								       ObjectId[] idas ,
									   String[] sFields ,
									   String sWhereClause ,
									   String sOrderByClause )
		throws ServerException,
			   NetworkException,
			   BusinessObjectException
	{
		// The session must be non-null before the global object manager is used further down.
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
	    							    	 UnitOfMeasure.getDefaultXMLExportFields() ,
											 false ,
											 false );

		/*
		 * Convert the selected fields to an array of String used for loading.
		 */
		sFields = hsFields.toArray( new String[ hsFields.size() ] );

		try
		{
			// Written before loading, so a load failure leaves a header with no closing root.
			writeXmlHeader( printstream );

			BOIterator<UnitOfMeasure> boi;

			// A non-null id array selects the load by id; otherwise the clauses go to the global
			// object manager.
			if( idas != null )
			{
				boi = UnitOfMeasure.load( session ,
									      sFields ,
									      idas );
			}
			else
			{
				boi = session.getGlobalObjectManager().loadUnitOfMeasures( sFields ,
																 	       sWhereClause ,
																 	       sOrderByClause );
			}

			// Spacing multiple 1 puts each unit one level below the root element.
			exportAll( printstream ,
					   boi ,
					   1 ,
					   hsFields ,
					   null );

			writeRootClose( printstream );
		}
		finally
		{
			// The finally block flushes partial output as well as complete output.
			printstream.flush();
		}
	}
}
