package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.EPSFunding;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Provides <code>exportEPSFundings</code> functionality.
 */
public abstract class EPSFundingBaseExporter extends BusinessObjectExporter
{
   /**
    * Constructor.
    *
    * @param session the <code>Session</code>
    *
    * @param sc the spacing cache
    */
   protected EPSFundingBaseExporter(Session session, SpacingCache sc)
   {
      super(session, sc);
   }

   @Override
   public void exportByWhereClause(PrintStream ps, BusinessObject parent,
      String[] fields, String sWhereClause, String sOrderBy)
      throws ServerException, NetworkException, BusinessObjectException
   {
      // A null parent also fails this check, because instanceof is false for null.
      if (!(parent instanceof EPS))
      {
         throw new BusinessObjectException(
            "Only EPS objects may be specified as the parent.");
      }

      // The where clause is applied within the given EPS, not globally.
      processExportEPSFundings(ps, null, (EPS)parent, 
                                   fields,
                                   sWhereClause,
                                   sOrderBy);
   }

   @Override
   public void exportByObjectId(PrintStream ps, String[] fields,
      ObjectId[] objIds)
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Null objIds is reserved for the parent-scoped path, so an empty or null id array fails
      // here.
      if (objIds == null || objIds.length == 0)
      {
         throw new BusinessObjectException(
            "At least one ObjectId must be specified.");
      }

      // The parent is null on this path and is never used, because the id branch is taken.
      processExportEPSFundings(ps, objIds, null, fields, null, null);
   }

   /**
    * Processes the export of EPSFunding objects.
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
   private void processExportEPSFundings(PrintStream ps, 
                                         ObjectId[] objIds,
                                         EPS epsParent,
                                         String[] fields,
                                         String sWhereClause,
                                         String sOrderBy)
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
         EPSFunding.getDefaultXMLExportFields(),
         false, false);
      // The loader is given the validated field set, not the caller's raw array.
      fields = hsFields.toArray(new String[hsFields.size()]);

      try
      {
         // The header precedes loading, so a load failure leaves unclosed output in the stream.
         writeHeader(ps);

         BOIterator<EPSFunding> boi;
         if (objIds != null)
         {
            boi = EPSFunding.load(m_session, fields, objIds);
         }
         else
         {
            // epsParent is non-null here, because the only caller that passes null ids has already
            // checked the parent.
            boi = epsParent.
               loadEPSFundings(fields,
                            sWhereClause,
                            sOrderBy);
         }

         // Fundings are written as a flat collection at spacing level 1.
         exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

         writeRootClosingTag(ps);
      }
      finally
      {
         // The flush in finally runs even when an exception propagates.
         ps.flush();
      }
   }
}
