package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Provides <code>exportDocuments</code> functionality.
 */
public abstract class DocumentBaseExporter extends BusinessObjectExporter
{
   /**
    * Constructor.
    *
    * @param session the <code>Session</code>
    *
    * @param sc the spacing cache
    */
   protected DocumentBaseExporter(Session session, SpacingCache sc)
   {
      super(session, sc);
   }

   @Override
   public void exportByWhereClause(PrintStream ps, BusinessObject parent,
      String[] fields, String sWhereClause, String sOrderBy)
      throws ServerException, NetworkException, BusinessObjectException
   {
      // The parent argument is ignored here, so documents are loaded globally by the where clause
      // and order by alone.
      processExportDocuments(ps, null, fields,
         sWhereClause, sOrderBy);
   }

   @Override
   public void exportByObjectId(PrintStream ps, String[] fields,
      ObjectId[] objIds)
      throws ServerException, NetworkException, BusinessObjectException
   {
      // A null or empty id array is rejected here so that processExportDocuments can use a null
      // objIds to mean a where-clause load.
      if (objIds == null || objIds.length == 0)
      {
         throw new BusinessObjectException(
            "At least one ObjectId must be specified.");
      }

      processExportDocuments(ps, objIds, fields, null, null);
   }

   /**
    * Processes the export of Document objects.
    *
    * @param objIds the ObjectIds of the BOs to export
    *
    * @param fields the fields to export
    *
    * @param sWhereClause where clause query parameter
    *
    * @param sOrderBy order by query parameter
    *
    * @exception IllegalArgumentException if a <code>null</code> session or
    *    PrintStream is specified
    *
    * @exception ServerException see the API documentation
    *
    * @exception NetworkException see the API documentation
    *
    * @exception BusinessObjectException see the API documentation
    *
    */
   private void processExportDocuments(PrintStream ps, ObjectId[] objIds,
      String[] fields, String sWhereClause, String sOrderBy)
      throws ServerException, NetworkException, BusinessObjectException
   {
      if (m_session == null)
      {
         throw new IllegalArgumentException(
            "Session may not be null.");
      }

      if (ps == null)
      {
         throw new IllegalArgumentException(
            "PrintStream may not be null.");
      }

      // validate fields
      Set<String> hsFields = validateFields(fields, getFieldsSet(),
         Document.getDefaultXMLExportFields(), false, true);
      // The validated set replaces the caller's array, so the loader requests exactly the fields
      // that will be written.
      fields = hsFields.toArray(new String[hsFields.size()]);

      try
      {
         // The header is written before loading, so a failed load leaves a header with no root
         // closing tag in the stream.
         writeHeader(ps);

         BOIterator<Document> boi;
         if (objIds != null)
         {
            boi = Document.load(m_session, fields, objIds);
         }
         else
         {
            boi = m_session.getGlobalObjectManager().
               loadDocuments(fields, sWhereClause, sOrderBy);
         }

         // Documents are exported as a hierarchy at spacing level 1, unlike the flat collections
         // of the other exporters.
         exportBusinessObjectHierarchy(ps, boi, 1, hsFields, null);

         writeRootClosingTag(ps);
      }
      finally
      {
         // Flushing in finally pushes whatever was written to the stream even when loading or
         // export throws.
         ps.flush();
      }
   }

   @Override
   protected void exportSpecialFields(PrintStream ps, BusinessObject bo,
      Set<String> hsFields, int iSpacingMultiple)
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Only user-defined fields are added beyond the standard fields for documents.
      exportUDFFields(ps, bo, iSpacingMultiple);
   }
}
