/*
 * Writes one EPS spending plan business object as XML elements on a PrintStream, limited to the
 * field names a caller requests. exportFields casts the object and tests eleven names in a fixed
 * order, writing each requested field with the given padding and the inherited line separator.
 * BenefitPlan, CreateDate, LastUpdateDate and SpendingPlan are checked with isNull and written
 * through writeNilElement when unset. Date values pass through processXMLDate. getFields and
 * getFieldsSet expose copies of EXPORT_FIELDS, and getIgnoredFields returns an empty list.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPSSpendingPlan;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.EPSSpendingPlanBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class EPSSpendingPlanExporter
    extends EPSSpendingPlanBaseExporter
{
    /**
     * The constructor only hands the session and spacing cache to the base exporter.
     */
    public EPSSpendingPlanExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }


    /**
     * Precondition: bo is an EPSSpendingPlan, otherwise the cast throws ClassCastException.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((EPSSpendingPlan) bo).getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Element order comes from the sequence of if blocks, not from fields. For {"SpendingPlan",
     * "BenefitPlan"}, BenefitPlan is written first and SpendingPlan last; names with no block are
     * dropped.
     */
    protected void exportFields(PrintStream ps,
                                BusinessObject bo,
                                Set<String> fields,
                                String strPadding)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        EPSSpendingPlan epsspendingplan = (EPSSpendingPlan) bo;

        // Exporting BenefitPlan
        if (fields.contains("BenefitPlan"))
        {
          // BenefitPlan may be unset, so isNull chooses between writeNilElement and the
          // getBenefitPlan value.
          if (epsspendingplan.isNull("BenefitPlan"))
            {
              writeNilElement(ps, strPadding, "BenefitPlan", m_sLineSeparator);
            }
          else
            {
              writeElement(ps, strPadding, "BenefitPlan", epsspendingplan.getBenefitPlan(), m_sLineSeparator);
            }
        }

        // Exporting CreateDate
        if (fields.contains("CreateDate"))
        {
          if (epsspendingplan.isNull("CreateDate"))
            {
              writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
          else
            {
              writeElement(ps, strPadding, "CreateDate", processXMLDate(epsspendingplan.getCreateDate()), m_sLineSeparator);
            }
        }

        // Exporting CreateUser
        if (fields.contains("CreateUser"))
        {
          writeElement(ps, strPadding, "CreateUser", epsspendingplan.getCreateUser(), m_sLineSeparator);
        }

        // Exporting Date
        if (fields.contains("Date"))
        {
          // Date is formatted through processXMLDate with no isNull check, unlike CreateDate and
          // LastUpdateDate.
          writeElement(ps, strPadding, "Date", processXMLDate(epsspendingplan.getDate()), m_sLineSeparator);
        }

        // Exporting EPSId
        if (fields.contains("EPSId"))
        {
          writeElement(ps, strPadding, "EPSId", epsspendingplan.getEPSId(), m_sLineSeparator);
        }

        // Exporting EPSName
        if (fields.contains("EPSName"))
        {
          writeElement(ps, strPadding, "EPSName", epsspendingplan.getEPSName(), m_sLineSeparator);
        }

        // Exporting EPSObjectId
        if (fields.contains("EPSObjectId"))
        {
          // EPSObjectId, like EPSId and EPSName, is written straight from its getter.
          writeElement(ps, strPadding, "EPSObjectId", epsspendingplan.getEPSObjectId(), m_sLineSeparator);
        }

        // Exporting LastUpdateDate
        if (fields.contains("LastUpdateDate"))
        {
          if (epsspendingplan.isNull("LastUpdateDate"))
            {
              writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
          else
            {
              writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(epsspendingplan.getLastUpdateDate()), m_sLineSeparator);
            }
        }

        // Exporting LastUpdateUser
        if (fields.contains("LastUpdateUser"))
        {
          writeElement(ps, strPadding, "LastUpdateUser", epsspendingplan.getLastUpdateUser(), m_sLineSeparator);
        }

        // Exporting ObjectId
        if (fields.contains("ObjectId"))
        {
          writeElement(ps, strPadding, "ObjectId", epsspendingplan.getObjectId(), m_sLineSeparator);
        }

        // Exporting SpendingPlan
        if (fields.contains("SpendingPlan"))
        {
          // SpendingPlan follows the same nullable pattern as BenefitPlan.
          if (epsspendingplan.isNull("SpendingPlan"))
            {
              writeNilElement(ps, strPadding, "SpendingPlan", m_sLineSeparator);
            }
          else
            {
              writeElement(ps, strPadding, "SpendingPlan", epsspendingplan.getSpendingPlan(), m_sLineSeparator);
            }
        }
    }


    /**
     * Eleven names in exportFields order; a name added without a matching block there is never
     * written.
     */
    private static final String[] EXPORT_FIELDS =
    {
      "BenefitPlan",
      "CreateDate",
      "CreateUser",
      "Date",
      "EPSId",
      "EPSName",
      "EPSObjectId",
      "LastUpdateDate",
      "LastUpdateUser",
      "ObjectId",
      "SpendingPlan"
    };

    /**
     * Copies the static array into a new one so the caller's array can be changed freely.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];

        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

        return fields;
    }


    /**
     * Returns a new HashSet per call containing all eleven names.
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
     * The zero-length array means no spending plan field is excluded.
     */
    protected  String[]   getIgnoredFields()
    {
        final String[] IGNORED_FIELDS = {
                   };
          return IGNORED_FIELDS;
    }

    private static final String BONAME = "EPSSpendingPlan";

}
