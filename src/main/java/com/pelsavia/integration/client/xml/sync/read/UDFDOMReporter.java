package com.pelsavia.integration.client.xml.sync.read;

import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.sync.SyncRuntimeException;
import com.pelsavia.integration.util.XSDHelper;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The UDFDOMReporter is an extension of the ChildDOMReporter class used to
 * report a business object and its related UDFValue objects. It overrides
 * the report() method so that it appends an UDF value element to the DOM Parent
 * Element using the given DOM Document. A map is passed into the constructor
 * that provides a list of UDFValue objects for each object id.
 *
 */
public class UDFDOMReporter extends ChildDOMReporter
{
    /**
     * Constructs a UDFDOMReporter that will report object UDFs.
     *
     * @param           udfAssignments UDF assignments.
     * @param           objectTracker object used to track all business objects
     *                  encountered during synchronization process.
     */
    public UDFDOMReporter(Map<ObjectId, List<UDFValue>> udfAssignments,
                            ObjectTracker objectTracker)
    {
        super(objectTracker);

        this.udfAssignments = udfAssignments;
    }

    /**
     * Report a UDF element.
     *
     * @see             ChildDOMReporter
     *
     * @param           doc             a DOM Document ...
     * @param           parentElement   the DOM element in which to report the UDFs.
     * @param           o the business object for which UDFs will be reported.
     */
    @Override
    public void report(Document doc, Element parentElement, BusinessObject o)
    {
        try
        {
            // An empty or null map means no UDFs were assigned for this subject area, so no UDF
            // elements are added, but child reporters still run.
            if (udfAssignments != null && !udfAssignments.isEmpty())
            {
                ObjectId oid = o.getObjectId();
                List<UDFValue> listValue = udfAssignments.get(oid);
                // Objects without UDF values get no UDF element.
                if (listValue != null)
                    for (UDFValue uv : listValue)
                    {
                        Element udfElement = doc.createElement("UDF");
                        parentElement.appendChild(udfElement);

                        // TypeObjectId
                        ObjectId udfTypeObjId = uv.getUDFTypeObjectId();

                        // The UDF type id is tracked so the type definition can be reported with
                        // the referenced objects.
                        objectTracker.addObjectId("UDFType", udfTypeObjId);

                        Element typeElement = doc.createElement("TypeObjectId");
                        appendText(typeElement, udfTypeObjId.toString(), doc);

                        udfElement.appendChild(typeElement);

                        // Value or CodeObjectId
                        UDFDataType type = uv.getUDFTypeDataType();
                        // Code-type UDFs report a code object id instead of a value element, and
                        // the code is tracked under its UDF type.
                        if (type.equals(UDFDataType.CODE))
                        {
                            ObjectId codeObjectId = uv.getUDFCodeObjectId();

                            objectTracker.addObjectIdByCategory("UDFCode", udfTypeObjId, codeObjectId);

                            Element codeElement = doc.createElement("CodeObjectId");
                            appendText(codeElement, codeObjectId.toString(), doc);
                            udfElement.appendChild(codeElement);
                        }
                        else
                        {
                            appendValueElement(doc, udfElement, uv, type);
                        }
                    }
            }

        }
        catch (BusinessObjectException e)
        {
            // Wrapped as unchecked because the overridden report signature declares no checked
            // exceptions.
            throw new SyncRuntimeException(e.getMessage(), e);
        }

        // recurse to children
        super.report(doc, parentElement, o);
    }


    /**
     * Append the UDF value element based on the UDF Data Type.
     * Types are TEXT, START_DATE, FINISH_DATE, DOUBLE, INDICATOR, etc.
     * The given XML element name is the UDFDataType's name (with the first
     * letter upper case) and Value: TextValue, StartDateValue, FinishDateValue, etc.
     *
     * @param           doc the DOM Document
     * @param           udfElement the UDF DOM element
     * @param           uv the UDFValue business object
     * @param           type the UDF data type
     */
    private void appendValueElement(Document doc, Element udfElement,
                                    UDFValue uv, UDFDataType type)
                    throws BusinessObjectException
    {
        String      value = null;
        String      sType = null;

        if (type.equals(UDFDataType.TEXT))
        {
            value = uv.getText();
            if (value != null)
                sType = "Text";
        }
        else if (type.equals(UDFDataType.START_DATE))
        {
            BeginDate bd = uv.getStartDate();
            if (bd != null)
            {
                value = XSDHelper.getStringFromDate(bd);
                sType = "StartDate";
            }
        }
        else if (type.equals(UDFDataType.FINISH_DATE))
        {
            EndDate ed = uv.getFinishDate();
            if (ed != null)
            {
                value = XSDHelper.getStringFromDate(ed);
                sType = "FinishDate";
            }
        }
        else if (type.equals(UDFDataType.COST))
        {
            Cost cost = uv.getCost();
            if (cost != null)
            {
                value = cost.toString();
                // A trailing ".0" is trimmed so whole amounts are written as integers, for example
                // 1500.0 becomes 1500; other decimals are written unchanged.
                if (value.endsWith(".0"))
                    value = value.substring(0,value.length() - 2);
                sType = "Cost";
            }
        }
        else if (type.equals(UDFDataType.DOUBLE))
        {
            Double dbl = uv.getDouble();
            if (dbl != null)
            {
                value = dbl.toString();
                if (value.endsWith(".0"))
                    value = value.substring(0,value.length() - 2);
                sType = "Double";
            }
        }
        else if (type.equals(UDFDataType.INTEGER))
        {
            Integer intg = uv.getInteger();
            if (intg != null)
            {
                value = intg.toString();
                sType = "Integer";
            }
        }
        else if (type.equals(UDFDataType.INDICATOR))
        {
            UDFIndicator ind = uv.getIndicator();
            if (ind != null)
            {
                // The NULL indicator is written using the NONE description, so both states appear
                // the same in the output.
                if (ind == UDFIndicator.NULL)
                    value = UDFIndicator.NONE.getDescription();
                else
                    value = ind.getDescription();
                sType = "Indicator";
            }
        }
        else // Invalid Data Type
            throw new SyncRuntimeException("Invalid UDFDataType " + type.toString());

        // A UDF with a null value of a supported type still produces a UDF element holding only
        // its TypeObjectId.
        if (value != null)
        {
            Element valueElement = doc.createElement(sType + "Value");
            appendText(valueElement, value, doc);
            udfElement.appendChild(valueElement);
        }
    }

    private Map<ObjectId, List<UDFValue>> udfAssignments;
}
