/*
 * Exports EPS records as XML to a PrintStream, selected by where clause or by object ids, each
 * optionally with summarized spread data. All four public methods feed exportEps. That routine
 * validates the session and stream, settles the field set and writes the header, then picks one of
 * four loaders depending on whether ids and spread names are present, and hands the iterator to
 * exportHierarchy before closing the root. While records are written, the writeChildFields
 * override adds UDF values and then the EPS spread. Null ids mean where-clause loading, and null
 * spread names mean no spread loading.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Date;
import java.util.Set;

public abstract class EpsExporter
    extends AbstractXMLExporter
{
    protected EpsExporter(
        Session sess,
        SpacingCache cache)
    {
        super(sess, cache);
    }


    @Override
    public void exportByWhereClause(
        PrintStream outStream,
        BusinessObject parent,
        String[] fieldNames,
        String sWhereClause,
        String sOrderBy)
        throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Both nulls matter: null ids choose the where-clause load and null spread names choose
        // loadEPS without spreads, so the null period type, dates and false flag reach no loader.
        exportEps(outStream,
                  (ObjectId[])null,
                  fieldNames,
                  sWhereClause,
                  sOrderBy,
                  (String[])null,
                  (SpreadPeriodType)null,
                  (Date)null,
                  (Date)null,
                  false);
    }


    @Override
    public void exportByWhereClauseWithSpreads(
        PrintStream outStream,
        BusinessObject parent,
        String[] fieldNames,
        String sWhereClause,
        String sOrderBy,
        String[] spreadNames,
        SpreadPeriodType periodType,
        Date startDate,
        Date finishDate,
        boolean includeCummulative)
        throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Spread names are required here because null would make exportEps fall back to the plain
        // load; an empty array is refused too. The period type and dates are passed on unchecked.
        if (spreadNames == null || spreadNames.length == 0)
        {
            throw new BusinessObjectException("At least one spread field must be specified.");
        }

        exportEps(outStream,
                  (ObjectId[])null,
                  fieldNames,
                  sWhereClause,
                  sOrderBy,
                  spreadNames,
                  periodType,
                  startDate,
                  finishDate,
                  includeCummulative);
    }


    @Override
    public void exportByObjectIds(
        PrintStream outStream,
        String[] fieldNames,
        ObjectId[] objectIds)
        throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        if (objectIds == null || objectIds.length == 0)
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }

        // With all spread arguments null, exportEps calls EPS.load for these ids; for example, two
        // ids give one EPS.load call with both ids and no summarized-spread loader.
        exportEps(outStream, objectIds, fieldNames, null, null, null, null, null, null, false);
    }


    @Override
    public void exportByObjectIdsWithSpreads(
        PrintStream outStream,
        String[] fieldNames,
        ObjectId[] objectIds,
        String[] spreadNames,
        SpreadPeriodType periodType,
        Date startDate,
        Date finishDate,
        boolean includeCummulative)
        throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Ids are checked before spread names, so a call missing both reports the ObjectId
        // message.
        if (objectIds == null || objectIds.length == 0)
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }
        if (spreadNames == null || spreadNames.length == 0)
        {
            throw new BusinessObjectException("At least one spread field must be specified.");
        }

        exportEps(outStream,
                  objectIds,
                  fieldNames,
                  null,
                  null,
                  spreadNames,
                  periodType,
                  startDate,
                  finishDate,
                  includeCummulative);
    }


    private void exportEps(
        PrintStream outStream,
        ObjectId[] objectIds,
        String[] fieldNames,
        String sWhereClause,
        String sOrderBy,
        String[] spreadFieldNames,
        SpreadPeriodType periodType,
        Date startDate,
        Date finishDate,
        boolean includeCummulative)
        throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        if (this.session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
        if (outStream == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        // Unlike the other exporters here, filterChildFields is true; the resulting set both
        // drives the load, as an array, and is passed to exportHierarchy for writing.
        Set<String> hsFields = selectFields(
            /* fieldNames = */ fieldNames,
            /* fieldCandidates = */ getSupportedFields(),
            /* essentials = */ EPS.getDefaultXMLExportFields(),
            /* filterPrimaryKey = */ false,
            /* filterChildFields = */ true);

        fieldNames = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            writeXmlHeader(outStream);

            BOIterator<EPS> boi;

            // Four loaders cover the combinations: the id cases use static EPS methods, and the
            // where-clause cases use the global object manager. Only the spread variants receive
            // the period type, dates and cumulative flag.
            if (objectIds != null)
            {
                if (spreadFieldNames == null)
                {
                    boi = EPS.load(this.session, fieldNames, objectIds);
                }
                else
                {
                    boi = EPS.loadWithSummarizedSpread(this.session,
                                                       fieldNames,
                                                       objectIds,
                                                       spreadFieldNames,
                                                       periodType,
                                                       startDate,
                                                       finishDate,
                                                       includeCummulative);
                }
            }
            else
            {
                if (spreadFieldNames == null)
                {
                    boi = this.session.getGlobalObjectManager().loadEPS(fieldNames, sWhereClause, sOrderBy);
                }
                else
                {
                    boi = this.session.getGlobalObjectManager().loadEPSWithSummarizedSpread(fieldNames,
                                                                               sWhereClause,
                                                                               sOrderBy,
                                                                               spreadFieldNames,
                                                                               periodType,
                                                                               startDate,
                                                                               finishDate,
                                                                               includeCummulative);
                }
            }

            // EPS records go through exportHierarchy rather than exportAll, still starting at
            // level 1 with no parent.
            exportHierarchy(outStream,
                            boi,
                            /* level = */ 1,
                            hsFields,
                            /* parent = */ null);
            // Reached only if loading and writing succeed; on an exception the flush below still
            // runs but the root stays open.
            writeRootClose(outStream);
        }
        finally
        {
            outStream.flush();
        }
    }


    /**
     * Called for each written EPS with its nesting level; UDF values always precede the spread in
     * the output. The cast means obj must be an EPS, otherwise a ClassCastException is thrown.
     */
    @Override
    protected void writeChildFields(
        PrintStream fos,
        BusinessObject obj,
        Set<String> fields,
        int level)
        throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        writeUdfValues(fos, obj, level);
        writeEpsSpread(fos, (EPS)obj, fields, level);
    }


    /**
     * Writes the record's spread through exportSpread at the same level. Only
     * BusinessObjectException is caught, so server and network failures still propagate and abort
     * the export.
     */
    private void writeEpsSpread(
        PrintStream outStream,
        EPS eps,
        Set<String> hsFields,
        int level)
        throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        try
        {
            exportSpread(outStream, eps.getEPSSpread(), level);
        }
        catch (BusinessObjectException boe)
        {
            // an EPS whose spread cannot be read is written without it
        }
    }
}
