package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.DocumentCategory;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Provides <code>exportDocumentCategories</code> functionality.
 */
public abstract class DocumentCategoryBaseExporter extends BusinessObjectExporter
{
   /**
    * Constructor.
    *
    * @param session the <code>Session</code>
    *
    * @param sc the spacing cache
    */
   protected DocumentCategoryBaseExporter(Session session, SpacingCache sc)
   {
      super(session, sc);
   }

   @Override
   public void exportByWhereClause(PrintStream ps, BusinessObject parent,
      String[] fields, String sWhereClause, String sOrderBy)
      throws ServerException, NetworkException, BusinessObjectException
   {
      // The parent argument is ignored; categories are loaded globally.
      processExportDocumentCategories(ps, null, fields,
         sWhereClause, sOrderBy);
   }

   @Override
   public void exportByObjectId(PrintStream ps, String[] fields,
      ObjectId[] objIds)
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Rejecting a null or empty array keeps null objIds reserved as the signal for a
      // where-clause load.
      if (objIds == null || objIds.length == 0)
      {
         throw new BusinessObjectException(
            "At least one ObjectId must be specified.");
      }

      processExportDocumentCategories(ps, objIds, fields, null, null);
   }

   /**
    * Processes the export of DocumentCategory objects.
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
   private void processExportDocumentCategories(PrintStream ps,
      ObjectId[] objIds, String[] fields, String sWhereClause, String sOrderBy)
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
         DocumentCategory.getDefaultXMLExportFields(), false, false);
      // The loader is given the validated field set, not the caller's raw array.
      fields = hsFields.toArray(new String[hsFields.size()]);

      try
      {
         // The header precedes loading, so a load failure leaves unclosed output in the stream.
         writeHeader(ps);

         BOIterator<DocumentCategory> boi;
         if (objIds != null)
         {
            boi = DocumentCategory.load(m_session, fields, objIds);
         }
         else
         {
            boi = m_session.getGlobalObjectManager().
               loadDocumentCategories(fields,
                  sWhereClause, sOrderBy);
         }

         // Categories are written as a flat collection at spacing level 1.
         exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

         writeRootClosingTag(ps);
      }
      finally
      {
         // The flush in finally runs on both success and failure.
         ps.flush();
      }
   }
}
