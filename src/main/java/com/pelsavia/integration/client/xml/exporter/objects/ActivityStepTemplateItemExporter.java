package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplate;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplateItem;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * This class exports ActivityStepTemplateItem objects from the Integration API to XML.
 */
public abstract class ActivityStepTemplateItemExporter
	extends AbstractXMLExporter
{
	/**
	 * No public constructor.
	 * @param session the non-null Session object
	 * @param spacingcache the SpacingCache object
	 */
	protected ActivityStepTemplateItemExporter( Session session , SpacingCache spacingcache )
	{
		super( session ,
			   spacingcache );
	}

	/**
	 * Exports ActivityStepTemplateItem objects to the specified output stream using the
	 * specified where and order by clause, and with the specified parent
	 * object.
	 * @param printstream the PrintStream object to write the xml to
	 * @param businessobject the parent BusinessObject, which must be an ActivityStepTemplate
	 * @param sFields the fields to export
	 * @param sWhereClause the where clause used to filter the ActivityStepTemplateItems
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
		// The parent here must be an ActivityStepTemplate, not a Project; null fails this test
		// too.
		if( !( businessobject instanceof ActivityStepTemplate ) )
		{
			throw new BusinessObjectException( "Only ActivityStepTemplate objects may be specified as the parent." );
		}

		ActivityStepTemplate activityStepTemplate = (ActivityStepTemplate)businessobject;

		// A null id array tells the shared method to load the items through the template.
		exportActivityStepTemplateItems( printstream ,
							 			 null ,
							 			 activityStepTemplate ,
							 			 sFields ,
							 			 sWhereClause ,
							 			 sOrderByClause );
	}

	/**
	 * Exports ActivityStepTemplateItem objects with the corresponding ObjectIds to the
	 * specified output stream.
	 * @param printstream the PrintStream object to write the xml to
	 * @param sFields the fields to export
	 * @param idas the ObjectId of the ActivityStepTemplateItems to export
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
		// Null or empty ids are rejected, since a null array would select the template path with a
		// null template.
		if( idas == null ||
			idas.length == 0 )
		{
			throw new BusinessObjectException( "At least one ObjectId must be specified." );
		}

		// Export the ActivityStepTemplateItems objects with these ObjectIds.
		exportActivityStepTemplateItems( printstream ,
										 idas ,
										 null ,
										 sFields ,
										 null ,
										 null );
	}

	/**
	 * This method exports the ActivityStepTemplateItem objects to the specified PrintStream.
	 * If ObjectId's are specified, those ActivityStepTemplateItem objects will be exported, otherwise the
	 * ActivityStepTemplateItem objects matching the specified ActivityStepTemplate will be exported.
	 * @param printstream the PrintStream to write to
	 * @param idas the ObjectId list of ActivityStepTemplateItem objects to export
	 * @param activityStepTemplateParent the ActivityStepTemplate parent
	 * @param sFields the fields used for export
	 * @param sWhereClause the where clause
	 * @param sOrderByClause the order by clause
	 * @exception ServerException if an error occurs on the server during the request
	 * @exception NetworkException if a network error occurs during the request
	 * @exception BusinessObjectException if an error occurs within the Integration API domain
	 */
	private void exportActivityStepTemplateItems( PrintStream printstream ,
												  ObjectId[] idas ,
												  ActivityStepTemplate activityStepTemplateParent ,
												  String[] sFields ,
												  String sWhereClause ,
												  String sOrderByClause )
		throws ServerException,
			   NetworkException,
			   BusinessObjectException
	{
		// The session is checked per export, not when the exporter is built.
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
					   						 ActivityStepTemplateItem.getDefaultXMLExportFields() ,
					   						 false ,
					   						 true );

		/**
		 * Convert the selected fields to an array of String used for loading.
		 */
		sFields = hsFields.toArray( new String[ hsFields.size() ] );

		try
		{
			// Written before loading, so a load failure leaves a header and no root close.
			writeXmlHeader( printstream );

			BOIterator<ActivityStepTemplateItem> boi;

			// The template is null when ids are given, so this check has to come before any use of
			// the template.
			if( idas != null )
			{
				boi = ActivityStepTemplateItem.load( session ,
								              sFields ,
								              idas );
			}
			else
			{
				// Reached only with a template that exportByWhereClause has checked for type and
				// null.
				boi = activityStepTemplateParent.loadActivityStepTemplateItems( sFields ,
																  sWhereClause ,
																  sOrderByClause );
			}

			// Spacing multiple 1 indents each item one level under the root.
			exportAll( printstream ,
					   boi ,
					   1 ,
					   hsFields ,
					   null );

			writeRootClose( printstream );
		}
		finally
		{
			// Flushes partial output as well when an exception is thrown.
			printstream.flush();
		}
	}

	/**
	 * Writes the child fields out for the specified ActivityStepTemplateItem BusinessObject.
	 * @param printstream the PrintStream to write to
	 * @param businessobject the ActivityStepTemplateItem BusinessObject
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
		 * Only the UDF values are written as children of an ActivityStepTemplateItem.
		 */
		writeUdfValues( printstream ,
				        businessobject ,
						iSpacingMultiple );
	}
}
