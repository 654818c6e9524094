package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.BatchReport;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * <EM>BatchReportExporter</EM> is responsible for converting the specified
 * {@link BatchReport} objects to XML artifacts.
 */
public class BatchReportExporter extends com.pelsavia.integration.client.xml.exporter.objects.BatchReportExporter
{
    /**
     * Constructor.
     *
     * @param   session The <CODE>Session</CODE> object.
     * @param   sc The <CODE>Cache</CODE> object.
     */
    public BatchReportExporter(Session session, SpacingCache sc)
    {
        // Passes both arguments straight to the base exporter. This class adds no state of its
        // own.
        super(session,sc);
    }

    /**
     *  Gets the <CODE>ObjectId</CODE> of the specified <CODE>BusinessObject</CODE>.
     *
     *  @param  bo The <CODE>BusinessObject</CODE>.
     *
     *  @return The <CODE>ObjectId</CODE>.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        // The caller must pass a BatchReport. Any other BusinessObject raises ClassCastException
        // here.
        return ((BatchReport)bo).getObjectId();
    }

    /**
     * Get name of element to use in the XML document.
     *
     * @return      The name of the element.
     */
    @Override
    protected String getElementName()
    {
        // This string becomes the XML element name for each exported batch report, so changing it
        // changes the output document.
        return "BatchReport";
    }

    /**
     * Write the requested fields of the specified <CODE>BusinessObject</CODE>.
     *
     * @param       ps <CODE>PrintStream</CODE> to use for output.
     * @param       bo The <CODE>BusinessObject</CODE>.
     * @param       fields The set of fields to write; each entry is
     *                      a <CODE>String</CODE> representing a field
     *                      name.
     * @param       strPadding Spacing for pretty-printing.
     *
     * @exception   ServerException If an internal server error occurs.
     * @exception   NetworkException If a network error occurs.
     * @exception       BusinessObjectException If a client error occurs.
     */
    @Override
    protected void writeBusinessObject(PrintStream ps,
                               BusinessObject bo,
                               Set<String> fields,
                               String strPadding)
      throws ServerException, NetworkException, BusinessObjectException
    {
        // Each field is written only if its name is in fields, in the fixed order of the blocks
        // below and not the iteration order of the set. A requested but null field produces a nil
        // element, and a field that is not requested produces none.
        BatchReport batchreport = (BatchReport) bo;

        if (fields.contains("CreateDate"))
        {
            if (batchreport.isNull("CreateDate"))
            {
                writeNilElement(ps, strPadding,
                                "CreateDate",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "CreateDate",
                                   formatDateTime(batchreport.getCreateDate()),
                                   lineSeparator);
            }
        }

        if (fields.contains("CreateUser"))
        {
            if (batchreport.isNull("CreateUser"))
            {
                writeNilElement(ps, strPadding,
                                "CreateUser",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "CreateUser",
                                   batchreport.getCreateUser(),
                                   lineSeparator);
            }
        }

        // Unlike the expense exporter, IsBaseline here is checked with isNull and may be written
        // as nil.
        if (fields.contains("IsBaseline"))
        {
            if (batchreport.isNull("IsBaseline"))
            {
                writeNilElement(ps, strPadding,
                                "IsBaseline",
                                lineSeparator);
            }
            else
            {
                writeBooleanElement(ps, strPadding,
                                    "IsBaseline",
                                    batchreport.getIsBaseline(),
                                    lineSeparator);
            }
        }

        if (fields.contains("LastUpdateDate"))
        {
            if (batchreport.isNull("LastUpdateDate"))
            {
                writeNilElement(ps, strPadding,
                                "LastUpdateDate",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "LastUpdateDate",
                                   formatDateTime(batchreport.getLastUpdateDate()),
                                   lineSeparator);
            }
        }

        if (fields.contains("LastUpdateUser"))
        {
            if (batchreport.isNull("LastUpdateUser"))
            {
                writeNilElement(ps, strPadding,
                                "LastUpdateUser",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "LastUpdateUser",
                                   batchreport.getLastUpdateUser(),
                                   lineSeparator);
            }
        }

        if (fields.contains("Name"))
        {
            // Name has no nil branch and is written as a string element whenever it is requested.
            writeStringElement(ps, strPadding,
                               "Name",
                               batchreport.getName(),
                               lineSeparator);
        }

        if (fields.contains("ObjectId"))
        {
            // No nil branch, so the object ID is written whenever it is requested.
            writeObjectIdElement(ps, strPadding,
                                 "ObjectId",
                                 batchreport.getObjectId(),
                                 lineSeparator);
        }

        if (fields.contains("ProjectObjectId"))
        {
            if (batchreport.isNull("ProjectObjectId"))
            {
                writeNilElement(ps, strPadding,
                                "ProjectObjectId",
                                lineSeparator);
            }
            else
            {
                writeObjectIdElement(ps, strPadding,
                                     "ProjectObjectId",
                                     batchreport.getProjectObjectId(),
                                     lineSeparator);
            }
        }

    }

    /**
     * These are the names reported by getFieldNames. Each entry must match the string writeFields
     * tests, because the comparison is exact and case-sensitive.
     */
    private final static String[] batchReportFieldNames =
    {"CreateDate", "CreateUser", "IsBaseline",
     "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "ProjectObjectId"};

    /**
     * Returns the set of all field names supported by this object.
     *
     * @return  The <CODE>Set</CODE> of field names, each represented as a
     *          instance of <CODE>String</CODE>.
     */
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
         // A new set is built on each call, so callers may change it without touching the shared
         // static array.
         Set<String> hs = new HashSet<>();

         for (int i = 0; i < batchReportFieldNames.length; i++)
              hs.add(batchReportFieldNames[i]);

         return hs;
    }

    /**
     *  Returns the list of extra fields of this object; there are none.
     *
     *  @return An empty list of extra fields.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // Returns a new zero-length array on each call rather than null, so callers can loop over
        // the result without a null check.
        return new String[]{};
    }
}
