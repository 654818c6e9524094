/*
 * Writes one EPS funding business object as XML elements on a PrintStream, limited to the field
 * names in the requested set. exportFields casts the object and tests eleven field names in a
 * fixed order, writing each requested one with the given padding and the inherited line separator.
 * Amount, CreateDate, FundShare and LastUpdateDate are checked with isNull and written through
 * writeNilElement when unset; the two dates pass through processXMLDate. getFields and
 * getFieldsSet return fresh copies of EXPORT_FIELDS, and getIgnoredFields returns an empty array.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPSFunding;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.EPSFundingBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class EPSFundingExporter
    extends EPSFundingBaseExporter
{
    /**
     * Session and spacing cache are passed unchanged to the base exporter.
     */
    public EPSFundingExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }


    /**
     * Callers must pass an EPSFunding; the cast throws ClassCastException for any other business
     * object.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((EPSFunding) bo).getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Requested names are tested one block at a time, so output order is fixed by this method. For
     * {"ObjectId", "FundShare", "Bogus"} the FundShare element comes first, then ObjectId, and
     * "Bogus" produces nothing.
     */
    protected void exportFields(PrintStream ps,
                                BusinessObject bo,
                                Set<String> fields,
                                String strPadding)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        EPSFunding epsfunding = (EPSFunding) bo;

        // Exporting Amount
        if (fields.contains("Amount"))
        {
          // Amount is nullable here: isNull decides between a nil element and calling getAmount.
          if (epsfunding.isNull("Amount"))
            {
              writeNilElement(ps, strPadding, "Amount", m_sLineSeparator);
            }
          else
            {
              writeElement(ps, strPadding, "Amount", epsfunding.getAmount(), m_sLineSeparator);
            }
        }

        // Exporting CreateDate
        if (fields.contains("CreateDate"))
        {
          if (epsfunding.isNull("CreateDate"))
            {
              writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
          else
            {
              writeElement(ps, strPadding, "CreateDate", processXMLDate(epsfunding.getCreateDate()), m_sLineSeparator);
            }
        }

        // Exporting CreateUser
        if (fields.contains("CreateUser"))
        {
          writeElement(ps, strPadding, "CreateUser", epsfunding.getCreateUser(), m_sLineSeparator);
        }

        // Exporting EPSId
        if (fields.contains("EPSId"))
        {
          // EPSId, EPSName and EPSObjectId are written without an isNull check, passing the getter
          // result straight to writeElement.
          writeElement(ps, strPadding, "EPSId", epsfunding.getEPSId(), m_sLineSeparator);
        }

        // Exporting EPSName
        if (fields.contains("EPSName"))
        {
          writeElement(ps, strPadding, "EPSName", epsfunding.getEPSName(), m_sLineSeparator);
        }

        // Exporting EPSObjectId
        if (fields.contains("EPSObjectId"))
        {
          writeElement(ps, strPadding, "EPSObjectId", epsfunding.getEPSObjectId(), m_sLineSeparator);
        }

        // Exporting FundShare
        if (fields.contains("FundShare"))
        {
          // FundShare gets the same null handling as Amount, so an unset share is emitted through
          // writeNilElement and getFundShare is skipped.
          if (epsfunding.isNull("FundShare"))
            {
              writeNilElement(ps, strPadding, "FundShare", m_sLineSeparator);
            }
          else
            {
              writeElement(ps, strPadding, "FundShare", epsfunding.getFundShare(), m_sLineSeparator);
            }
        }

        // Exporting FundingSourceObjectId
        if (fields.contains("FundingSourceObjectId"))
        {
          // FundingSourceObjectId has no null check and goes directly through writeElement.
          writeElement(ps, strPadding, "FundingSourceObjectId", epsfunding.getFundingSourceObjectId(), m_sLineSeparator);
        }

        // Exporting LastUpdateDate
        if (fields.contains("LastUpdateDate"))
        {
          if (epsfunding.isNull("LastUpdateDate"))
            {
              writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
          else
            {
              writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(epsfunding.getLastUpdateDate()), m_sLineSeparator);
            }
        }

        // Exporting LastUpdateUser
        if (fields.contains("LastUpdateUser"))
        {
          writeElement(ps, strPadding, "LastUpdateUser", epsfunding.getLastUpdateUser(), m_sLineSeparator);
        }

        // Exporting ObjectId
        if (fields.contains("ObjectId"))
        {
          writeElement(ps, strPadding, "ObjectId", epsfunding.getObjectId(), m_sLineSeparator);
        }
    }


    /**
     * Eleven names matching the blocks in exportFields, in the same order; a name here with no
     * block there is accepted but never written.
     */
    private static final String[] EXPORT_FIELDS =
    {
      "Amount",
      "CreateDate",
      "CreateUser",
      "EPSId",
      "EPSName",
      "EPSObjectId",
      "FundShare",
      "FundingSourceObjectId",
      "LastUpdateDate",
      "LastUpdateUser",
      "ObjectId"
    };

    /**
     * Copies into a new array each call so callers cannot modify the static list.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];

        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

        return fields;
    }


    /**
     * Every call returns a new, independently mutable HashSet built from EXPORT_FIELDS.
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
     * Returns a zero-length array on each call, so no funding field is marked as ignored.
     */
    protected  String[]   getIgnoredFields()
    {
        final String[] IGNORED_FIELDS = {
                   };
          return IGNORED_FIELDS;
    }

    private static final String BONAME = "EPSFunding";

}
