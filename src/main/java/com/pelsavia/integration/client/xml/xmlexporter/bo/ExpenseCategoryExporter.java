/*
 * Writes one expense category business object as XML elements on a PrintStream, covering only the
 * requested field names. exportFields casts the object and checks seven names in a fixed order,
 * writing each requested one with the given padding and the inherited line separator. CreateDate
 * and LastUpdateDate use isNull to pick between a nil element and a processXMLDate value. Name,
 * SequenceNumber and the other fields go straight through writeElement. getFields and getFieldsSet
 * copy EXPORT_FIELDS, and getIgnoredFields returns none.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ExpenseCategory;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ExpenseCategoryBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ExpenseCategoryExporter
    extends ExpenseCategoryBaseExporter
{
    /**
     * Arguments are forwarded unchanged to ExpenseCategoryBaseExporter.
     */
    public ExpenseCategoryExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }


    /**
     * The cast requires an ExpenseCategory; other business objects throw ClassCastException.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((ExpenseCategory) bo).getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Blocks run in a fixed order, so {"SequenceNumber", "Name"} writes Name then SequenceNumber.
     * An empty set writes nothing, and unknown names are ignored.
     */
    protected void exportFields(PrintStream ps,
                                BusinessObject bo,
                                Set<String> fields,
                                String strPadding)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ExpenseCategory expensecategory = (ExpenseCategory) bo;

        // Exporting CreateDate
        if (fields.contains("CreateDate"))
        {
          // Checking isNull first keeps getCreateDate and processXMLDate from running on an unset
          // creation date.
          if (expensecategory.isNull("CreateDate"))
            {
              writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
          else
            {
              writeElement(ps, strPadding, "CreateDate", processXMLDate(expensecategory.getCreateDate()), m_sLineSeparator);
            }
        }

        // Exporting CreateUser
        if (fields.contains("CreateUser"))
        {
          writeElement(ps, strPadding, "CreateUser", expensecategory.getCreateUser(), m_sLineSeparator);
        }

        // Exporting LastUpdateDate
        if (fields.contains("LastUpdateDate"))
        {
          if (expensecategory.isNull("LastUpdateDate"))
            {
              writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
          else
            {
              writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(expensecategory.getLastUpdateDate()), m_sLineSeparator);
            }
        }

        // Exporting LastUpdateUser
        if (fields.contains("LastUpdateUser"))
        {
          writeElement(ps, strPadding, "LastUpdateUser", expensecategory.getLastUpdateUser(), m_sLineSeparator);
        }

        // Exporting Name
        if (fields.contains("Name"))
        {
          // Name is passed as returned by getName, with no null check.
          writeElement(ps, strPadding, "Name", expensecategory.getName(), m_sLineSeparator);
        }

        // Exporting ObjectId
        if (fields.contains("ObjectId"))
        {
          writeElement(ps, strPadding, "ObjectId", expensecategory.getObjectId(), m_sLineSeparator);
        }

        // Exporting SequenceNumber
        if (fields.contains("SequenceNumber"))
        {
          // SequenceNumber is written directly from its getter without an isNull check.
          writeElement(ps, strPadding, "SequenceNumber", expensecategory.getSequenceNumber(), m_sLineSeparator);
        }
    }


    /**
     * Seven names matching the exportFields blocks in order; both lists must change together.
     */
    private static final String[] EXPORT_FIELDS =
    {
      "CreateDate",
      "CreateUser",
      "LastUpdateDate",
      "LastUpdateUser",
      "Name",
      "ObjectId",
      "SequenceNumber"
    };

    /**
     * Returns a fresh copy so callers cannot modify the static field list.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];

        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

        return fields;
    }


    /**
     * Each call builds a new HashSet of the seven names.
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
     * Returns a new zero-length array, so no expense category field is ignored.
     */
    protected  String[]   getIgnoredFields()
    {
        final String[] IGNORED_FIELDS = {
                   };
          return IGNORED_FIELDS;
    }

    private static final String BONAME = "ExpenseCategory";

}
