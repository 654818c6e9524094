/*
 * Writes one EPS budget change log business object as XML elements on a PrintStream, covering only
 * the field names the caller asks for. exportFields casts the object and walks a fixed run of
 * fourteen named fields. Each requested field is written with the caller's padding and the
 * inherited line separator. Amount, CreateDate and LastUpdateDate are checked with isNull and fall
 * back to writeNilElement, dates pass through processXMLDate, and Status goes out by its
 * description. getFields and getFieldsSet hand out fresh copies of the same EXPORT_FIELDS list,
 * and getIgnoredFields reports none.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPSBudgetChangeLog;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.EPSBudgetChangeLogBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class EPSBudgetChangeLogExporter
    extends EPSBudgetChangeLogBaseExporter
{
    /**
     * Both arguments go straight to the base exporter; this class holds no per-instance state of
     * its own.
     */
    public EPSBudgetChangeLogExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }


    /**
     * The cast assumes an EPSBudgetChangeLog; any other BusinessObject fails with
     * ClassCastException before getObjectId runs.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((EPSBudgetChangeLog) bo).getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Output order follows the if blocks below, not the iteration order of fields: {"Status",
     * "Amount"} still yields Amount then Status. A name such as "Foo" that matches no block is
     * skipped without error, and an empty set writes nothing.
     */
    protected void exportFields(PrintStream ps,
                                BusinessObject bo,
                                Set<String> fields,
                                String strPadding)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        EPSBudgetChangeLog epsbudgetchangelog = (EPSBudgetChangeLog) bo;

        // Exporting Amount
        if (fields.contains("Amount"))
        {
          // The null check runs first so an unset amount goes through writeNilElement and
          // getAmount is only called when a value exists.
          if (epsbudgetchangelog.isNull("Amount"))
            {
              writeNilElement(ps, strPadding, "Amount", m_sLineSeparator);
            }
          else
            {
              writeElement(ps, strPadding, "Amount", epsbudgetchangelog.getAmount(), m_sLineSeparator);
            }
        }

        // Exporting ChangeNumber
        if (fields.contains("ChangeNumber"))
        {
          // ChangeNumber has no isNull check, so whatever getChangeNumber returns is handed
          // directly to writeElement.
          writeElement(ps, strPadding, "ChangeNumber", epsbudgetchangelog.getChangeNumber(), m_sLineSeparator);
        }

        // Exporting CreateDate
        if (fields.contains("CreateDate"))
        {
          if (epsbudgetchangelog.isNull("CreateDate"))
            {
              writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
          else
            {
              writeElement(ps, strPadding, "CreateDate", processXMLDate(epsbudgetchangelog.getCreateDate()), m_sLineSeparator);
            }
        }

        // Exporting CreateUser
        if (fields.contains("CreateUser"))
        {
          writeElement(ps, strPadding, "CreateUser", epsbudgetchangelog.getCreateUser(), m_sLineSeparator);
        }

        // Exporting Date
        if (fields.contains("Date"))
        {
          // Unlike CreateDate and LastUpdateDate, Date reaches processXMLDate without an isNull
          // check.
          writeElement(ps, strPadding, "Date", processXMLDate(epsbudgetchangelog.getDate()), m_sLineSeparator);
        }

        // Exporting EPSId
        if (fields.contains("EPSId"))
        {
          writeElement(ps, strPadding, "EPSId", epsbudgetchangelog.getEPSId(), m_sLineSeparator);
        }

        // Exporting EPSName
        if (fields.contains("EPSName"))
        {
          writeElement(ps, strPadding, "EPSName", epsbudgetchangelog.getEPSName(), m_sLineSeparator);
        }

        // Exporting EPSObjectId
        if (fields.contains("EPSObjectId"))
        {
          writeElement(ps, strPadding, "EPSObjectId", epsbudgetchangelog.getEPSObjectId(), m_sLineSeparator);
        }

        // Exporting LastUpdateDate
        if (fields.contains("LastUpdateDate"))
        {
          if (epsbudgetchangelog.isNull("LastUpdateDate"))
            {
              writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
          else
            {
              writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(epsbudgetchangelog.getLastUpdateDate()), m_sLineSeparator);
            }
        }

        // Exporting LastUpdateUser
        if (fields.contains("LastUpdateUser"))
        {
          writeElement(ps, strPadding, "LastUpdateUser", epsbudgetchangelog.getLastUpdateUser(), m_sLineSeparator);
        }

        // Exporting ObjectId
        if (fields.contains("ObjectId"))
        {
          writeElement(ps, strPadding, "ObjectId", epsbudgetchangelog.getObjectId(), m_sLineSeparator);
        }

        // Exporting Reason
        if (fields.contains("Reason"))
        {
          writeElement(ps, strPadding, "Reason", epsbudgetchangelog.getReason(), m_sLineSeparator);
        }

        // Exporting Responsible
        if (fields.contains("Responsible"))
        {
          writeElement(ps, strPadding, "Responsible", epsbudgetchangelog.getResponsible(), m_sLineSeparator);
        }

        // Exporting Status
        if (fields.contains("Status"))
        {
          // Status is written as its description string through writeEnumElement, not through
          // writeElement.
          writeEnumElement(ps, strPadding, "Status", epsbudgetchangelog.getStatus().getDescription(), m_sLineSeparator);
        }
    }


    /**
     * Names are kept in the same order as the blocks in exportFields; a name added here without a
     * matching block becomes requestable but is never written.
     */
    private static final String[] EXPORT_FIELDS =
    {
      "Amount",
      "ChangeNumber",
      "CreateDate",
      "CreateUser",
      "Date",
      "EPSId",
      "EPSName",
      "EPSObjectId",
      "LastUpdateDate",
      "LastUpdateUser",
      "ObjectId",
      "Reason",
      "Responsible",
      "Status"
    };

    /**
     * A new array is filled by System.arraycopy on each call, so a caller editing the result
     * cannot alter the shared static EXPORT_FIELDS.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];

        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

        return fields;
    }


    /**
     * A new HashSet is built per call and keeps no order, which does not matter because
     * exportFields imposes its own.
     */
    public Set<String> getFieldsSet()
        throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();

        for (int i = 0; i < EXPORT_FIELDS.length; i ++)
            hs.add(EXPORT_FIELDS[i]);

        return hs;
    }

    /**
     * The empty initializer yields a zero-length array, so no field of this object is reported as
     * ignored.
     */
    protected  String[]   getIgnoredFields()
    {
        final String[] IGNORED_FIELDS = {
                   };
          return IGNORED_FIELDS;
    }

    private static final String BONAME = "EPSBudgetChangeLog";

}
