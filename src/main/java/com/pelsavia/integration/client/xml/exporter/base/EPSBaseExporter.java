/*
 * Exports EPS business objects as XML to a PrintStream, selected either by ObjectId or by a where
 * clause and order-by, optionally with summarized spread data. The four public entry points check
 * the arguments they require and then all call processExportEPS. That method checks the session
 * and stream, validates the field list, writes the header, loads an iterator, writes the objects
 * as a hierarchy and closes the root element. The exportSpecialFields override adds the
 * user-defined fields and the EPS spread to an object's output.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Date;
import java.util.Set;

/**
 * Provides <code>exportEPS</code> functionality.
 */
public abstract class EPSBaseExporter extends BusinessObjectExporter
{
   /**
    * Constructor.
    *
    * @param session the <code>Session</code>
    *
    * @param sc the spacing cache
    */
   protected EPSBaseExporter(Session session, SpacingCache sc)
   {
      super(session, sc);
   }

   /**
    * The parent argument is not used here; the rows come from the session's global object manager,
    * and the null spread arguments make processExportEPS take the plain loadEPS path.
    */
   @Override
   public void exportByWhereClause(PrintStream ps, BusinessObject parent,
      String[] fields, String sWhereClause, String sOrderBy)
      throws ServerException, NetworkException, BusinessObjectException
   {
      processExportEPS(ps, null, fields, sWhereClause, sOrderBy,
         null, null, null, null, false);
   }

   @Override
   public void exportByWhereClauseWithSpread(PrintStream ps,
      BusinessObject parent, String[] fields, String sWhereClause,
      String sOrderBy, String[] spreadFields, SpreadPeriodType periodType,
      Date startDate, Date endDate, boolean bIncludeCumulative)
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Only spreadFields is checked; periodType and the dates are passed on as given.
      // processExportEPS chooses the spread loader only by spreadFields being non-null, so without
      // this check an empty array would still select it.
      if (spreadFields == null || spreadFields.length == 0)
      {
         throw new BusinessObjectException(
            "At least one spread field must be specified.");
      }

      processExportEPS(ps, null, fields, sWhereClause, sOrderBy,
         spreadFields, periodType, startDate, endDate, bIncludeCumulative);
   }

   @Override
   public void exportByObjectId(PrintStream ps, String[] fields,
      ObjectId[] objIds) throws
      ServerException, NetworkException, BusinessObjectException
   {
      // Null or empty ids must be rejected here, because processExportEPS reads a null objIds as a
      // request to load by where clause instead.
      if (objIds == null || objIds.length == 0)
      {
         throw new BusinessObjectException(
            "At least one ObjectId must be specified.");
      }

      processExportEPS(ps, objIds, fields, null, null, null,
         null, null, null, false);
   }

   @Override
   public void exportByObjectIdWithSpread(PrintStream ps, String[] fields,
      ObjectId[] objIds, String[] spreadFields,
      SpreadPeriodType periodType, Date startDate,
      Date endDate, boolean bIncludeCumulative)
      throws ServerException, NetworkException, BusinessObjectException
   {
      if (objIds == null || objIds.length == 0)
      {
         throw new BusinessObjectException(
            "At least one ObjectId must be specified.");
      }

      // The ids are checked before the spread fields, so a call missing both reports the ObjectId
      // error.
      if (spreadFields == null || spreadFields.length == 0)
      {
         throw new BusinessObjectException(
            "At least one spread field must be specified.");
      }

      processExportEPS(ps, objIds, fields, null, null,
         spreadFields, periodType, startDate, endDate, bIncludeCumulative);
   }

   /**
    * Processes the export of EPS objects.
    *
    * @param objIds the ObjectIds of the BOs to export
    *
    * @param fields the fields to export
    *
    * @param sWhereClause where clause query parameter
    *
    * @param sOrderBy order by query parameter
    *
    * @param spreadFields spread fields parameter
    *
    * @param periodType period type parameter
    *
    * @param startDate start date parameter
    *
    * @param endDate end date parameter
    *
    * @param bIncludeCumulative include cumulative parameter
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
   private void processExportEPS(PrintStream ps,
      ObjectId[] objIds, String[] fields, String sWhereClause, String sOrderBy,
      String[] spreadFields, SpreadPeriodType periodType, Date startDate,
      Date endDate, boolean bIncludeCumulative)
      throws ServerException, NetworkException, BusinessObjectException
   {
      // These checks run before the try block, so when they fail nothing is written and the stream
      // is not flushed.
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
         EPS.getDefaultXMLExportFields(), false, true);
      // The caller's array is replaced by the validated set, so the load asks for exactly the
      // fields that hsFields later lets the export write.
      fields = hsFields.toArray(new String[hsFields.size()]);

      // Once the header is written, the finally block flushes the stream even if loading or
      // writing throws, so partial output reaches the stream before the exception propagates.
      try
      {
         writeHeader(ps);

         BOIterator<EPS> boi;
         // The loader comes from two tests: whether ids were given and whether spreadFields is
         // non-null. For example, exportByObjectIdWithSpread with two ids and one spread field
         // gives non-null objIds and non-null spreadFields, so EPS.loadWithSummarizedSpread is
         // used; exportByWhereClause gives null for both, so loadEPS is used.
         if (objIds != null)
         {
            if (spreadFields == null)
            {
               boi = EPS.load(m_session, fields, objIds);
            }
            else
            {
               boi = EPS.loadWithSummarizedSpread(m_session, fields, objIds,
                  spreadFields, periodType, startDate, endDate,
                  bIncludeCumulative);
            }
         }
         else
         {
            if (spreadFields == null)
            {
               boi = m_session.getGlobalObjectManager().
                  loadEPS(fields, sWhereClause, sOrderBy);
            }
            else
            {
               boi = m_session.getGlobalObjectManager().
                  loadEPSWithSummarizedSpread(fields, sWhereClause, sOrderBy,
                     spreadFields, periodType, startDate, endDate,
                     bIncludeCumulative);
            }
         }

         // Export starts at spacing multiple 1 with the validated field set.
         exportBusinessObjectHierarchy(ps, boi, 1, hsFields, null);

         writeRootClosingTag(ps);
      }
      finally
      {
         ps.flush();
      }
   }

   @Override
   protected void exportSpecialFields(PrintStream ps, BusinessObject bo,
      Set<String> hsFields, int iSpacingMultiple)
      throws ServerException, NetworkException, BusinessObjectException
   {
      // User-defined fields are written before the spread, so the spread output follows them
      // within the object.
      exportUDFFields(ps, bo, iSpacingMultiple);

      exportEPSSpreadField(ps, (EPS)bo, hsFields, iSpacingMultiple);
   }

   private void exportEPSSpreadField(PrintStream ps, EPS eps,
      Set<String> hsFields, int iSpacingMultiple)
      throws ServerException, NetworkException, BusinessObjectException
   {
      // A BusinessObjectException from reading or writing the spread is caught and dropped, so the
      // object keeps its other fields and the export goes on; ServerException and NetworkException
      // still propagate.
      try
      {
         exportSpread(ps, eps.getEPSSpread(), iSpacingMultiple);
      }
      catch (BusinessObjectException e)//ignore
      {
      }
   }
}
