package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ThresholdParameter;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * This class exports ThresholdParameter objects from the Integration API to xml format.
 */
public abstract class ThresholdParameterExporter extends AbstractXMLExporter
{
	/**
	 * No public constructor.
	 * @param session the non-null Session object
	 * @param spacingcache the SpacingCache object
	 */
	protected ThresholdParameterExporter( Session session , SpacingCache spacingcache )
	{
		super( session ,
			   spacingcache );
	}

	/**
	 * Exports ThresholdParameter objects to the specified output stream using the
	 * specified where and order by clause, and with the specified parent
	 * object.
	 * @param printstream the PrintStream object to write the xml to
	 * @param businessobject the parent BusinessObject: not used
	 * @param sFields the fields to export
	 * @param sWhereClause the where clause used to filter ThresholdParameter objects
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
		// The cast to ObjectId[] only marks the literal null as the id argument; the parent is
		// ignored, so it may be null.
		exportThresholdParameters( printstream ,
								   (ObjectId[])null ,
								   sFields ,
								   sWhereClause ,
								   sOrderByClause );
	}

	/**
	 * Exports ThresholdParameter objects with the corresponding ObjectIds to the
	 * specified output stream.
	 * @param printstream the PrintStream object to write the xml to
	 * @param sFields the fields to export
	 * @param idas the ObjectId array of ThresholdParameter objects to export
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
		// Null or empty ids are refused so the where clause path can never be reached by mistake.
		if( idas == null ||
			idas.length == 0 )
		{
			throw new BusinessObjectException( "At least one ObjectId must be specified." );
		}

		exportThresholdParameters( printstream ,
								   idas ,
								   sFields ,
								   null ,
								   null );
	}

	/**
	 * This method exports the ThresholdParameter objects to the specified PrintStream.
	 * If ObjectId's are specified, those ThresholdParameter objects will be exported, otherwise
	 * the ThresholdParameter objects matching the where clause will be exported.
	 * @param printstream the PrintStream to write to
	 * @param idas the ObjectId list of ThresholdParameter objects to export
	 * @param sFields the fields used for export
	 * @param sWhereClause the where clause
	 * @param sOrderByClause the order by clause
	 * @exception ServerException if an error occurs on the server during the request
	 * @exception NetworkException if a network error occurs during the request
	 * @exception BusinessObjectException if an error occurs within the Integration API domain
	 */
	private void exportThresholdParameters( PrintStream printstream ,
											ObjectId[] idas ,
											String[] sFields ,
											String sWhereClause ,
											String sOrderByClause )
		throws ServerException,
			   NetworkException,
			   BusinessObjectException
	{
		// The session is checked lazily here; the global load below depends on it.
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
				   							 ThresholdParameter.getDefaultXMLExportFields() ,
				   							 false ,
				   							 false );

		/**
		 * Convert the selected fields to an array of String used for loading.
		 */
		sFields = hsFields.toArray( new String[ hsFields.size() ] );

		try
		{
			// The header is emitted before the load, so a failed load leaves partial XML on the
			// stream.
			writeXmlHeader( printstream );

			BOIterator<ThresholdParameter> boi;

			// Ids take priority; the where and order by clauses are used only when no ids are
			// passed.
			if( idas != null )
			{
				boi = ThresholdParameter.load( session ,
							           		   sFields ,
							           		   idas );
			}
			else
			{
				boi = session.getGlobalObjectManager().loadThresholdParameters( sFields ,
																   			    sWhereClause ,
																   			    sOrderByClause );
			}

			// Starts at spacing multiple 1, one indent level under the root.
			exportAll( printstream ,
					   boi ,
					   1 ,
					   hsFields ,
					   null );

			writeRootClose( printstream );
		}
		finally
		{
			// Flushing in finally keeps the buffered output consistent when an export throws.
			printstream.flush();
		}
	}
}
