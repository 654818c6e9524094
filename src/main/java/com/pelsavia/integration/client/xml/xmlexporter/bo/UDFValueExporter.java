/*
 * Writes the requested fields of a UDFValue business object as XML elements to a PrintStream,
 * through writing helpers and a line separator inherited from UDFValueBaseExporter. A caller
 * passes a set of field names, and exportFields casts the object and then walks a fixed sequence
 * of checks, so the output order is set by the code and not by how that set iterates. getFields
 * and getFieldsSet expose the same static list of supported names, as a fresh array or a fresh
 * HashSet, and getIgnoredFields reports that no nested elements are skipped. getObjectId and
 * getBOName give the base class the object's id and the tag name "UDFValue".
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.UDFValueBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * This class is derived off of UDFValueBaseExporter and implements the 
 * code required to export tags that represent field values for the 
 * UDFValue BO.
 *
 */
public class UDFValueExporter extends UDFValueBaseExporter
{
    /**
     * Constructor
     *
     * @param session            The session to the database
     * @param sc                 The spacing cache required for padding
     *                           exported XML
     */
    public UDFValueExporter(Session session, SpacingCache sc)
    {
        // Passes the session and spacing cache straight to the base exporter; this class declares
        // only static constants, so construction adds no per-instance state of its own.
        super(session, sc);
    }

    /**
     * Returns the ObjectId of the business object.
     * 
     * @param bo            BusinessObject from where to obtain the
     *                      ObjectId
     * 
     * @return ObjectId     The ObjectId of the business object
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        // The cast assumes the object handed in is a UDFValue; any other BusinessObject subtype
        // makes this throw ClassCastException before getObjectId is reached.
        return ((UDFValue) bo).getObjectId();    
    }

    /**
     * Returns the name of the BO
     *
     * @return The String name of the BO
     */
    protected String getBOName()
    {
        // Returns the BONAME constant declared at the end of the class, so the name reported here
        // and that constant cannot drift apart.
        return BONAME;
    }

    /**
     * Outputs the fields and their values to the PrintStream.
     * 
     * @param ps            PrintStream used to output the BO and its fields
     * @param bo            BusinessObject from where to obtain the field
     *                      values
     * @param fields        Set of fields which need to be exported
     * @param strPadding    String of spaces depending on the tag.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Obtain the business object class
        UDFValue udfvalue = (UDFValue) bo;

        // Export data for each available field for business object UDFValue
        
        if (fields.contains("CodeValue"))
        {
            // Each block runs only when its name is in fields, so an empty set writes nothing and
            // names that match no block produce no output. The blocks always run in this fixed
            // order whatever order the set iterates in. CodeValue has no isNull check, so the
            // getter result goes straight to writeElement.
            writeElement(ps, strPadding, "CodeValue", 
                udfvalue.getCodeValue(), 
                m_sLineSeparator);
        }

        // Fields that can be unset are checked with isNull first; an unset value becomes a nil
        // element, so the tag still appears instead of being dropped, and the getter is not called
        // for it.
        if (fields.contains("ConditionalIndicator"))
        {
            if (udfvalue.isNull("ConditionalIndicator"))
                writeNilElement(ps, strPadding, "ConditionalIndicator", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ConditionalIndicator", 
                    udfvalue.getConditionalIndicator(), 
                    m_sLineSeparator);
        }

        if (fields.contains("Cost"))
        {
            if (udfvalue.isNull("Cost"))
                writeNilElement(ps, strPadding, "Cost", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "Cost", 
                    udfvalue.getCost(), 
                    m_sLineSeparator);
        }

        // Dates pass through processXMLDate only in the non-null branch, so processXMLDate is
        // never called for an unset date from this method.
        if (fields.contains("CreateDate"))
        {
            if (udfvalue.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate", 
                    processXMLDate(udfvalue.getCreateDate()), 
                    m_sLineSeparator);
        }

        if (fields.contains("CreateUser"))
        {
            writeElement(ps, strPadding, "CreateUser", 
                udfvalue.getCreateUser(), 
                m_sLineSeparator);
        }

        if (fields.contains("Description"))
        {
            writeElement(ps, strPadding, "Description", 
                udfvalue.getDescription(), 
                m_sLineSeparator);
        }

        if (fields.contains("Double"))
        {
            if (udfvalue.isNull("Double"))
                writeNilElement(ps, strPadding, "Double", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "Double", 
                    udfvalue.getDouble(), 
                    m_sLineSeparator);
        }

        if (fields.contains("FinishDate"))
        {
            if (udfvalue.isNull("FinishDate"))
                writeNilElement(ps, strPadding, "FinishDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "FinishDate", 
                    processXMLDate(udfvalue.getFinishDate()), 
                    m_sLineSeparator);
        }

        // ForeignObjectId is written without a nil check, unlike ProjectObjectId and
        // UDFCodeObjectId below, so only some id fields here can yield a nil element.
        if (fields.contains("ForeignObjectId"))
        {
            writeElement(ps, strPadding, "ForeignObjectId", 
                udfvalue.getForeignObjectId(), 
                m_sLineSeparator);
        }

        if (fields.contains("Indicator"))
        {
            // Enumerated fields go through writeEnumElement with the description of the value
            // rather than the value itself; getDescription is called directly on the getter
            // result, with no isNull check in between.
            writeEnumElement(ps, strPadding, "Indicator", 
                udfvalue.getIndicator().getDescription(), 
                m_sLineSeparator);
        }

        if (fields.contains("Integer"))
        {
            if (udfvalue.isNull("Integer"))
                writeNilElement(ps, strPadding, "Integer", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "Integer", 
                    udfvalue.getInteger(), 
                    m_sLineSeparator);
        }

        if (fields.contains("IsBaseline"))
        {
            if (udfvalue.isNull("IsBaseline"))
                writeNilElement(ps, strPadding, "IsBaseline", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "IsBaseline", 
                    udfvalue.getIsBaseline(), 
                    m_sLineSeparator);
        }

        if (fields.contains("IsUDFTypeCalculated"))
        {
            if (udfvalue.isNull("IsUDFTypeCalculated"))
                writeNilElement(ps, strPadding, "IsUDFTypeCalculated", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "IsUDFTypeCalculated", 
                    udfvalue.getIsUDFTypeCalculated(), 
                    m_sLineSeparator);
        }

        if (fields.contains("IsUDFTypeConditional"))
        {
            if (udfvalue.isNull("IsUDFTypeConditional"))
                writeNilElement(ps, strPadding, "IsUDFTypeConditional", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "IsUDFTypeConditional", 
                    udfvalue.getIsUDFTypeConditional(), 
                    m_sLineSeparator);
        }

        if (fields.contains("LastUpdateDate"))
        {
            if (udfvalue.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate", 
                    processXMLDate(udfvalue.getLastUpdateDate()), 
                    m_sLineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
        {
            writeElement(ps, strPadding, "LastUpdateUser", 
                udfvalue.getLastUpdateUser(), 
                m_sLineSeparator);
        }

        // ProjectObjectId is nil-checked, so an unset project link is written as a nil
        // ProjectObjectId element.
        if (fields.contains("ProjectObjectId"))
        {
            if (udfvalue.isNull("ProjectObjectId"))
                writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ProjectObjectId", 
                    udfvalue.getProjectObjectId(), 
                    m_sLineSeparator);
        }

        if (fields.contains("StartDate"))
        {
            if (udfvalue.isNull("StartDate"))
                writeNilElement(ps, strPadding, "StartDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "StartDate", 
                    processXMLDate(udfvalue.getStartDate()), 
                    m_sLineSeparator);
        }

        if (fields.contains("Text"))
        {
            writeElement(ps, strPadding, "Text", 
                udfvalue.getText(), 
                m_sLineSeparator);
        }

        if (fields.contains("UDFCodeObjectId"))
        {
            if (udfvalue.isNull("UDFCodeObjectId"))
                writeNilElement(ps, strPadding, "UDFCodeObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "UDFCodeObjectId", 
                    udfvalue.getUDFCodeObjectId(), 
                    m_sLineSeparator);
        }

        if (fields.contains("UDFTypeDataType"))
        {
            // As with Indicator, the tag text is the description of the UDFTypeDataType value, not
            // the value object.
            writeEnumElement(ps, strPadding, "UDFTypeDataType", 
                udfvalue.getUDFTypeDataType().getDescription(), 
                m_sLineSeparator);
        }

        if (fields.contains("UDFTypeObjectId"))
        {
            writeElement(ps, strPadding, "UDFTypeObjectId", 
                udfvalue.getUDFTypeObjectId(), 
                m_sLineSeparator);
        }

        if (fields.contains("UDFTypeSubjectArea"))
        {
            // UDFTypeSubjectArea follows the same enum pattern: its description is what gets
            // written.
            writeEnumElement(ps, strPadding, "UDFTypeSubjectArea", 
                udfvalue.getUDFTypeSubjectArea().getDescription(), 
                m_sLineSeparator);
        }

        if (fields.contains("UDFTypeTitle"))
        {
            // Last block; nothing follows, so a field name beyond UDFTypeTitle in the set is never
            // written.
            writeElement(ps, strPadding, "UDFTypeTitle", 
                udfvalue.getUDFTypeTitle(), 
                m_sLineSeparator);
        }

        
    }

    /**
     * The fields represented by tags which are supported by the 
     * business object; each value is the name of a tag
     */
    private static final String[] EXPORT_FIELDS =
    {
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

    public String[] getFields()
    {
        // Copies the static array into a new one so a caller that edits the result cannot change
        // EXPORT_FIELDS for every other user of this class; the copy holds all 24 names in
        // declaration order.
        int iNumFields = EXPORT_FIELDS.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        // A new HashSet is built on every call, so callers may add or remove names without
        // affecting later calls. The set has no order, which does not change output because
        // exportFields writes in its own fixed order; passing this set to exportFields writes
        // every supported field.
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++)
        {
            hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }


    /**
     * Nested BODtd elements which cannot be exported
     */
    protected String[] getIgnoredFields()
    {
        // Returns a new zero-length array on each call: no nested elements of UDFValue are listed
        // for skipping.
        String fields[] = {};
        return fields;
    }


    /**
     * Tag name returned by getBOName.
     */
    private static final String BONAME = "UDFValue";
}
