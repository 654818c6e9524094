/*
 * Writes a document status code business object as child XML elements, one for each requested
 * field name, using inherited writer helpers. exportFields checks the seven names in EXPORT_FIELDS
 * in a fixed order, so the output order does not depend on how the fields set iterates. getFields
 * and getFieldsSet hand out copies of that list, and getBOName and getObjectId give the base class
 * the type name and identity of each object.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.DocumentStatusCode;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.DocumentStatusCodeBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class DocumentStatusCodeExporter
    extends DocumentStatusCodeBaseExporter
{
    private static final String BONAME = "DocumentStatusCode";

    public DocumentStatusCodeExporter(
        final Session session,
        final SpacingCache sc
    )
    {
        super(
            session,
            sc
        );
    }

    /**
     * Casts bo and reads its id with no null check; a bo that is not a DocumentStatusCode throws
     * ClassCastException.
     */
    @Override
    protected ObjectId getObjectId(
        final BusinessObject bo
    )
        throws
        BusinessObjectException
    {
        return ((DocumentStatusCode) bo).getObjectId();
    }

    @Override
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * The audit fields (create and last-update date and user) go through isNull and fall back to
     * writeNilElement. Name, ObjectId and SequenceNumber are written from their getters without
     * that check. Example: fields {"Name", "Color"} writes only a Name element, because no block
     * handles "Color".
     */
    @Override
    protected void exportFields(
        final PrintStream ps,
        final BusinessObject bo,
        final Set<String> fields,
        final String strPadding
    )
        throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Casting once before any output means a wrong type fails before ps receives anything.
        final DocumentStatusCode documentStatusCode = (DocumentStatusCode) bo;

        // A date is passed to processXMLDate only after isNull has ruled out a null value.
        if (fields.contains("CreateDate"))
        {
            if (documentStatusCode.isNull("CreateDate"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "CreateDate",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "CreateDate",
                    processXMLDate(documentStatusCode.getCreateDate()),
                    m_sLineSeparator
                );
            }
        }
        if (fields.contains("CreateUser"))
        {
            if (documentStatusCode.isNull("CreateUser"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "CreateUser",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "CreateUser",
                    documentStatusCode.getCreateUser(),
                    m_sLineSeparator
                );
            }
        }
        if (fields.contains("LastUpdateDate"))
        {
            if (documentStatusCode.isNull("LastUpdateDate"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "LastUpdateDate",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "LastUpdateDate",
                    processXMLDate(documentStatusCode.getLastUpdateDate()),
                    m_sLineSeparator
                );
            }
        }
        if (fields.contains("LastUpdateUser"))
        {
            if (documentStatusCode.isNull("LastUpdateUser"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "LastUpdateUser",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "LastUpdateUser",
                    documentStatusCode.getLastUpdateUser(),
                    m_sLineSeparator
                );
            }
        }
        if (fields.contains("Name"))
        {
            writeElement(
                ps,
                strPadding,
                "Name",
                documentStatusCode.getName(),
                m_sLineSeparator
            );
        }
        if (fields.contains("ObjectId"))
        {
            writeElement(
                ps,
                strPadding,
                "ObjectId",
                documentStatusCode.getObjectId(),
                m_sLineSeparator
            );
        }
        if (fields.contains("SequenceNumber"))
        {
            writeElement(
                ps,
                strPadding,
                "SequenceNumber",
                documentStatusCode.getSequenceNumber(),
                m_sLineSeparator
            );
        }
    }

    /**
     * The seven names exportFields handles, in the order it writes them. Adding a field needs both
     * an entry here and a block there.
     */
    private static final String[] EXPORT_FIELDS =
    {
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "SequenceNumber",
    };

    /**
     * Returns a new copy of the seven names, so callers cannot alter the shared static array.
     */
    @Override
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;

        String[] fields = new String[iNumFields];

        System.arraycopy(
            EXPORT_FIELDS,
            0,
            fields,
            0,
            iNumFields
        );

        return fields;
    }

    @Override
    public Set<String> getFieldsSet()
        throws
        BusinessObjectException
    {
        // Builds a new set on each call, so a caller may modify it without affecting later calls.
        Set<String> hs = new HashSet<String>();

        for (int i = 0; i < EXPORT_FIELDS.length; i++)
        {
            hs.add(EXPORT_FIELDS[i]);
        }

        return(hs);
    }

    /**
     * No fields are ignored for this type; each call returns a new empty array.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        return new String[]
        {
        };
    }
}
