/*
 * Writes one UDFValue business object onto a PrintStream as named elements, one for each requested
 * field, using the writer helpers of UDFValueBaseExporter. getBOName and getObjectId identify the
 * object, and exportFields writes the body by testing each known field name against the set it is
 * given. The static EXPORT_FIELDS list, returned by getFields and getFieldsSet, names the same
 * fields that exportFields can write, so the two are edited together. Values arrive through typed
 * getters and each goes to its own element; the audit dates and the start and finish dates pass
 * through processXMLDate first.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.UDFValueBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Export adapter class for UDFValue.
 */
public class UDFValueExporter extends UDFValueBaseExporter
{
    private static final String BONAME = "UDFValue";
    
    /**
     * Passes the session and spacing cache to the base exporter unchanged; the only fields here
     * are static constants.
     */
    public UDFValueExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    /**
     * Casts without a check; any other BusinessObject type throws ClassCastException.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((UDFValue)bo).getObjectId();
    }
    
    protected String getBOName()
    {
        return BONAME;
    }
    
    /**
     * Elements come out in the fixed order of the blocks below, whatever the set's own order: with
     * fields {"Text", "Cost"}, Cost is written before Text. Unknown names are skipped without
     * error, and an empty set writes nothing.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // write fields if they are requested
        UDFValue udfvalue = (UDFValue) bo;

        // The pattern for each nullable field: isNull is checked by name first, so a missing value
        // gives a nil element and its getter is not called.
        if (fields.contains("CodeValue")) {
            if (udfvalue.isNull("CodeValue")) {
                writeNilElement(ps, strPadding, "CodeValue", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "CodeValue", udfvalue.getCodeValue(), m_sLineSeparator);
            }
        }
        if (fields.contains("ConditionalIndicator")) {
            if (udfvalue.isNull("ConditionalIndicator")) {
                writeNilElement(ps, strPadding, "ConditionalIndicator", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "ConditionalIndicator", udfvalue.getConditionalIndicator(), m_sLineSeparator);
            }
        }
        if (fields.contains("Cost")) {
            if (udfvalue.isNull("Cost")) {
                writeNilElement(ps, strPadding, "Cost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "Cost", udfvalue.getCost(), m_sLineSeparator);
            }
        }
        // Dates are converted by processXMLDate only in the non-null branch, so a null date never
        // reaches it.
        if (fields.contains("CreateDate")) {
            if (udfvalue.isNull("CreateDate")) {
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "CreateDate", processXMLDate(udfvalue.getCreateDate()), m_sLineSeparator);
            }
        }
        if (fields.contains("CreateUser")) {
            if (udfvalue.isNull("CreateUser")) {
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "CreateUser", udfvalue.getCreateUser(), m_sLineSeparator);
            }
        }
        if (fields.contains("Description")) {
            if (udfvalue.isNull("Description")) {
                writeNilElement(ps, strPadding, "Description", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "Description", udfvalue.getDescription(), m_sLineSeparator);
            }
        }
        if (fields.contains("Double")) {
            if (udfvalue.isNull("Double")) {
                writeNilElement(ps, strPadding, "Double", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "Double", udfvalue.getDouble(), m_sLineSeparator);
            }
        }
        if (fields.contains("FinishDate")) {
            if (udfvalue.isNull("FinishDate")) {
                writeNilElement(ps, strPadding, "FinishDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "FinishDate", processXMLDate(udfvalue.getFinishDate()), m_sLineSeparator);
            }
        }
        // ForeignObjectId is written with no isNull check, so the getter's result goes straight to
        // writeElement.
        if (fields.contains("ForeignObjectId")) {
            writeElement(ps, strPadding, "ForeignObjectId", udfvalue.getForeignObjectId(), m_sLineSeparator);
        }
        // Indicator is an enum written as its integer value through intValue, with no isNull check
        // first.
        if (fields.contains("Indicator")) {
            writeEnumElement(ps, strPadding, "Indicator", udfvalue.getIndicator().intValue(), m_sLineSeparator);
        }
        if (fields.contains("Integer")) {
            if (udfvalue.isNull("Integer")) {
                writeNilElement(ps, strPadding, "Integer", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "Integer", udfvalue.getInteger(), m_sLineSeparator);
            }
        }
        if (fields.contains("IsBaseline")) {
            if (udfvalue.isNull("IsBaseline")) {
                writeNilElement(ps, strPadding, "IsBaseline", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "IsBaseline", udfvalue.getIsBaseline(), m_sLineSeparator);
            }
        }
        if (fields.contains("IsUDFTypeCalculated")) {
            if (udfvalue.isNull("IsUDFTypeCalculated")) {
                writeNilElement(ps, strPadding, "IsUDFTypeCalculated", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "IsUDFTypeCalculated", udfvalue.getIsUDFTypeCalculated(), m_sLineSeparator);
            }
        }
        if (fields.contains("IsUDFTypeConditional")) {
            if (udfvalue.isNull("IsUDFTypeConditional")) {
                writeNilElement(ps, strPadding, "IsUDFTypeConditional", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "IsUDFTypeConditional", udfvalue.getIsUDFTypeConditional(), m_sLineSeparator);
            }
        }
        if (fields.contains("LastUpdateDate")) {
            if (udfvalue.isNull("LastUpdateDate")) {
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(udfvalue.getLastUpdateDate()), m_sLineSeparator);
            }
        }
        if (fields.contains("LastUpdateUser")) {
            if (udfvalue.isNull("LastUpdateUser")) {
                writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "LastUpdateUser", udfvalue.getLastUpdateUser(), m_sLineSeparator);
            }
        }
        // ProjectObjectId is guarded by isNull, unlike ForeignObjectId and UDFTypeObjectId, which
        // are written without that check.
        if (fields.contains("ProjectObjectId")) {
            if (udfvalue.isNull("ProjectObjectId")) {
                writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "ProjectObjectId", udfvalue.getProjectObjectId(), m_sLineSeparator);
            }
        }
        if (fields.contains("StartDate")) {
            if (udfvalue.isNull("StartDate")) {
                writeNilElement(ps, strPadding, "StartDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "StartDate", processXMLDate(udfvalue.getStartDate()), m_sLineSeparator);
            }
        }
        if (fields.contains("Text")) {
            if (udfvalue.isNull("Text")) {
                writeNilElement(ps, strPadding, "Text", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "Text", udfvalue.getText(), m_sLineSeparator);
            }
        }
        if (fields.contains("UDFCodeObjectId")) {
            if (udfvalue.isNull("UDFCodeObjectId")) {
                writeNilElement(ps, strPadding, "UDFCodeObjectId", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "UDFCodeObjectId", udfvalue.getUDFCodeObjectId(), m_sLineSeparator);
            }
        }
        // UDFTypeDataType and UDFTypeSubjectArea are enums written as integers through intValue,
        // with no isNull check; UDFTypeObjectId between them is likewise unchecked.
        if (fields.contains("UDFTypeDataType")) {
            writeEnumElement(ps, strPadding, "UDFTypeDataType", udfvalue.getUDFTypeDataType().intValue(), m_sLineSeparator);
        }
        if (fields.contains("UDFTypeObjectId")) {
            writeElement(ps, strPadding, "UDFTypeObjectId", udfvalue.getUDFTypeObjectId(), m_sLineSeparator);
        }
        if (fields.contains("UDFTypeSubjectArea")) {
            writeEnumElement(ps, strPadding, "UDFTypeSubjectArea", udfvalue.getUDFTypeSubjectArea().intValue(), m_sLineSeparator);
        }
        // UDFTypeTitle is the last block, so its element is the last one written when requested.
        if (fields.contains("UDFTypeTitle")) {
            if (udfvalue.isNull("UDFTypeTitle")) {
                writeNilElement(ps, strPadding, "UDFTypeTitle", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "UDFTypeTitle", udfvalue.getUDFTypeTitle(), m_sLineSeparator);
            }
        }
    }

    /**
     * Each of the 24 names has to match, exactly, a string tested in exportFields; a name present
     * here but missing there would be reported by getFields yet never written. They follow the
     * same alphabetical order as the blocks.
     */
    private static final String[] EXPORT_FIELDS = {
        "CodeValue",
        "ConditionalIndicator",
        "Cost",
        "CreateDate",
        "CreateUser",
        "Description",
        "Double",
        "FinishDate",
        "ForeignObjectId",
        "Indicator",
        "Integer",
        "IsBaseline",
        "IsUDFTypeCalculated",
        "IsUDFTypeConditional",
        "LastUpdateDate",
        "LastUpdateUser",
        "ProjectObjectId",
        "StartDate",
        "Text",
        "UDFCodeObjectId",
        "UDFTypeDataType",
        "UDFTypeObjectId",
        "UDFTypeSubjectArea",
        "UDFTypeTitle",
    };

    /**
     * Copies EXPORT_FIELDS into a new array, so a caller changing the result cannot alter the
     * shared static list.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * A new HashSet on each call; iteration order is not that of EXPORT_FIELDS, and the set can be
     * handed to exportFields to request every field.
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
