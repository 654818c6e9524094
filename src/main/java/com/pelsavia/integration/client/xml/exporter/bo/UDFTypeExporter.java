/*
 * Writes one UDFType business object onto a PrintStream as a run of named elements, one for each
 * field the caller asks for, using writer helpers inherited from UDFTypeBaseExporter. The
 * protected methods are hooks overriding that base class: getBOName and getObjectId identify the
 * object, and exportFields writes its body. exportFields tests each known field name against the
 * requested set. getFields and getFieldsSet expose the same static EXPORT_FIELDS list, so a new
 * field has to be added both to that list and to exportFields.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.UDFTypeBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Export adapter class for UDFType.
 */
public class UDFTypeExporter extends UDFTypeBaseExporter
{
    private static final String BONAME = "UDFType";
    
    /**
     * Hands the session and spacing cache straight to the base exporter; this class keeps no
     * instance state of its own, only static constants.
     */
    public UDFTypeExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    /**
     * Casts without a check, so passing any other kind of BusinessObject throws
     * ClassCastException.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((UDFType)bo).getObjectId();
    }
    
    protected String getBOName()
    {
        return BONAME;
    }
    
    /**
     * The order of the if-blocks below fixes the output order, not the order of the set: with
     * fields {"Title", "CreateDate"}, CreateDate is written first and Title last. Names in the set
     * that match no block are skipped without error, and an empty set writes nothing.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // write fields if they are requested
        UDFType udftype = (UDFType) bo;

        // A nullable field is checked by name with isNull first, so a missing value becomes a nil
        // element instead of a call to its getter; processXMLDate converts a date only when one is
        // present.
        if (fields.contains("CreateDate")) {
            if (udftype.isNull("CreateDate")) {
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "CreateDate", processXMLDate(udftype.getCreateDate()), m_sLineSeparator);
            }
        }
        if (fields.contains("CreateUser")) {
            if (udftype.isNull("CreateUser")) {
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "CreateUser", udftype.getCreateUser(), m_sLineSeparator);
            }
        }
        // Written as the enum's integer value through intValue, with no isNull check, so the
        // getter's result is used as returned.
        if (fields.contains("DataType")) {
            writeEnumElement(ps, strPadding, "DataType", udftype.getDataType().intValue(), m_sLineSeparator);
        }
        if (fields.contains("IsCalculated")) {
            if (udftype.isNull("IsCalculated")) {
                writeNilElement(ps, strPadding, "IsCalculated", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "IsCalculated", udftype.getIsCalculated(), m_sLineSeparator);
            }
        }
        if (fields.contains("IsConditional")) {
            if (udftype.isNull("IsConditional")) {
                writeNilElement(ps, strPadding, "IsConditional", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "IsConditional", udftype.getIsConditional(), m_sLineSeparator);
            }
        }
        // IsSecureCode, and further down ObjectId and Title, are written without an isNull check,
        // unlike the create and update fields.
        if (fields.contains("IsSecureCode")) {
            writeElement(ps, strPadding, "IsSecureCode", udftype.getIsSecureCode(), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateDate")) {
            if (udftype.isNull("LastUpdateDate")) {
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(udftype.getLastUpdateDate()), m_sLineSeparator);
            }
        }
        if (fields.contains("LastUpdateUser")) {
            if (udftype.isNull("LastUpdateUser")) {
                writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "LastUpdateUser", udftype.getLastUpdateUser(), m_sLineSeparator);
            }
        }
        if (fields.contains("ObjectId")) {
            writeElement(ps, strPadding, "ObjectId", udftype.getObjectId(), m_sLineSeparator);
        }
        if (fields.contains("SubjectArea")) {
            writeEnumElement(ps, strPadding, "SubjectArea", udftype.getSubjectArea().intValue(), m_sLineSeparator);
        }
        if (fields.contains("Title")) {
            writeElement(ps, strPadding, "Title", udftype.getTitle(), m_sLineSeparator);
        }
    }

    /**
     * Each name here has to match, exactly, a string tested in exportFields; a name listed here
     * but not tested there is reported by getFields yet never written. The 11 names follow the
     * same alphabetical order as the blocks above.
     */
    private static final String[] EXPORT_FIELDS = {
        "CreateDate",
        "CreateUser",
        "DataType",
        "IsCalculated",
        "IsConditional",
        "IsSecureCode",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "SubjectArea",
        "Title",
    };

    /**
     * Returns a fresh copy, so a caller that edits the array cannot change EXPORT_FIELDS for every
     * other UDFTypeExporter.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Builds a new HashSet on each call, so iteration order does not follow EXPORT_FIELDS; the
     * result can be passed directly to exportFields to request every field.
     */
    public Set<String> getFieldsSet()
        throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++) {
            hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }

    /**
     * No field is ignored; each call returns a new empty array.
     */
    protected String[] getIgnoredFields()
    {
        return new String[]{    
         
        };
    }
}
