/*
 * Exports EPS business objects as a list to a PrintStream, optionally with summarized spread data.
 * The four public entry points check their own arguments, then all call writeEPSs, passing null
 * for the options they do not use. In writeEPSs, a non-null ids array selects loading by ObjectId;
 * otherwise the where and order-by clauses go to the session's global object manager. A non-null
 * spreadFields array selects the spread-loading variant. For each loaded object,
 * writeChildElements writes the common elements and then the EPS spread, and it skips the spread
 * when reading it throws BusinessObjectException.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.client.xml.exporter.ObjectExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Date;
import java.util.Set;

public abstract class EPSSpreadExporter
    extends ObjectExporter
{
    protected EPSSpreadExporter(Session session, ExportContext ctx)
    {
        super(session, ctx); 
    }

    @Override
    public void export(
        PrintStream ps,
        BusinessObject parent, 
        String[] fields, 
        String whereClause,
        String orderByClause)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // The parent argument is not used. The ids are null, so loading goes by the where and
        // order-by clauses. The spread arguments are null, so the plain load is used.
        writeEPSs(
            ps,
            null, 
            fields, 
            whereClause, 
            orderByClause,
            null,
            null,
            null,
            null,
            false);
    }

    @Override
    public void exportWithSpread(
        PrintStream ps,
        BusinessObject parent, 
        String[] fields, 
        String whereClause, 
        String orderByClause,
        String[] spreadFields,
        SpreadPeriodType spreadPeriodType,
        Date spreadStartDate,
        Date spreadEndDate,
        boolean unitsOnly)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // An empty but non-null array would still take the spread path in writeEPSs, because that
        // method only checks spreadFields for null. It is therefore rejected here.
        if (spreadFields == null || spreadFields.length == 0)
            throw new BusinessObjectException("At least one spread field must " +
                "be specified.");

        writeEPSs(
            ps,
            null, 
            fields, 
            whereClause, 
            orderByClause,
            spreadFields,
            spreadPeriodType,
            spreadStartDate,
            spreadEndDate,
            unitsOnly);
    }

    @Override
    public void exportByObjectIds(
        PrintStream ps,
        String[] fields, 
        ObjectId[] ids)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // This guard matters because writeEPSs only tests ids for null. A null ids array would
        // quietly switch to the query path with a null where clause instead of loading by
        // ObjectId.
        if (ids == null || ids.length == 0)
            throw new BusinessObjectException("At least one ObjectId must " +
                "be specified.");

        writeEPSs(
            ps,
            ids, 
            fields, 
            null,
            null,
            null,
            null,
            null,
            null,
            false);
    }

    @Override
    public void exportByObjectIdsWithSpread(
        PrintStream ps,
        String[] fields, 
        ObjectId[] ids,
        String[] spreadFields,
        SpreadPeriodType spreadPeriodType,
        Date spreadStartDate,
        Date spreadEndDate,
        boolean unitsOnly)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // The ids are checked first, so when both ids and spread fields are missing, the ObjectId
        // message is the one reported.
        if (ids == null || ids.length == 0)
            throw new BusinessObjectException("At least one ObjectId must " +
                "be specified.");
        else if (spreadFields == null || spreadFields.length == 0)
            throw new BusinessObjectException("At least one spread field must " +
                "be specified.");

        writeEPSs(
            ps,
            ids, 
            fields, 
            null,
            null,
            spreadFields,
            spreadPeriodType,
            spreadStartDate,
            spreadEndDate,
            unitsOnly);
    }
    
    private void writeEPSs(
        PrintStream ps,
        ObjectId[] ids, 
        String[] fields, 
        String whereClause, 
        String orderByClause,
        String[] spreadFields,
        SpreadPeriodType spreadPeriodType,
        Date spreadStartDate,
        Date spreadEndDate,
        boolean unitsOnly)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // These checks run before anything is written to the stream, so a bad call produces no
        // partial output.
        if (session == null)
            throw new IllegalArgumentException("Session may not be null.");
        else if (ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // The caller's fields, the required fields and EPS's default export fields are merged into
        // one Set, so a field named in more than one of them appears only once.
        Set<String> allFields = buildExportFields(fields, 
            getRequiredFields(),
            EPS.getDefaultXMLExportFields(),
            false,
            true);

        // The load methods take an array, while writeObjectTree is still given the Set form.
        String[] allFieldsArray = (String[])allFields.toArray(
            new String[allFields.size()]);

        try
        {
            // If loading or writing throws after this point, writeListEnd is not reached, but the
            // finally block still flushes whatever was already written.
            writeListStart(ps);
    
            BOIterator boi = null;
    
            // There are four load paths: ids with spread fields, ids alone, query with spread
            // fields, and query alone. The spread period, dates and unitsOnly are passed on only
            // in the two spread variants.
            if (ids != null)
            {
                if (spreadFields == null)
                    boi = EPS.load(session, allFieldsArray, ids);
                else
                {
                    boi = EPS.loadWithSummarizedSpread(
                        session, 
                        allFieldsArray, 
                        ids,
                        spreadFields,
                        spreadPeriodType,
                        spreadStartDate,
                        spreadEndDate,
                        unitsOnly);
                }
            }
            else
            {
                if (spreadFields == null)
                {
                    boi = session.getGlobalObjectManager().loadEPS(
                        allFieldsArray, 
                        whereClause,
                        orderByClause);
                }
                else
                {
                    boi = session.getGlobalObjectManager().loadEPSWithSummarizedSpread(
                        allFieldsArray, 
                        whereClause,
                        orderByClause,
                        spreadFields,
                        spreadPeriodType,
                        spreadStartDate,
                        spreadEndDate,
                        unitsOnly);
                }
            }

            // The objects are written at indent level 1, one level inside the list start written
            // above.
            writeObjectTree(ps, 
                boi, 
                1, 
                allFields, 
                null);
    
            writeListEnd(ps);
        }
        finally
        {
            // The flush sits in finally so buffered output reaches the stream even when an
            // exception propagates.
            ps.flush();
        }
    }

    @Override
    protected void writeChildElements(
        PrintStream ps,
        BusinessObject bo, 
        Set<String> exportFields,
        int startIndentLevel)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // The common elements come before the spread, so each object's output lists them first.
        writeCommonElements(ps, bo, startIndentLevel);
        // The cast relies on every object from the iterators built in writeEPSs being an EPS.
        writeEPSSpread(ps, (EPS)bo, exportFields, startIndentLevel);
    }
    
    private void writeEPSSpread(
        PrintStream ps,
        EPS eps, 
        Set<String> exportFields,
        int startIndentLevel)
    throws ServerException, NetworkException, BusinessObjectException
    {
        try
        {
            // Any BusinessObjectException from getting or writing the spread is caught here, so
            // the export carries on with the remaining objects instead of stopping.
            writeSpread(ps, eps.getEPSSpread(), startIndentLevel);
        }
        catch (BusinessObjectException e)
        {
            // Ignore, EPSSpreads were not requested.
        }
    }
}
