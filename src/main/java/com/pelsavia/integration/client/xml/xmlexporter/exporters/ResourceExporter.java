/*
 * Writes the XML body of a resource, which has 41 supported fields. writeBody casts the object to
 * Resource and works through a fixed, alphabetical run of blocks, so the output order never
 * depends on the fields set. Thirteen fields are checked with isNull and written as nil elements
 * when empty. Each of the others goes to the writer that fits its type, such as
 * writeUnitsPerTimeElement, writeCostElement or writeOptionalElement. The second constructor also
 * passes maps of UDF values and resource code assignments to inherited setters. getIgnoredFields
 * names two fields that writeBody itself never writes.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Named with its full package because the superclass has the same simple name, and an import would
 * clash with this declaration.
 */
public class ResourceExporter
    extends com.pelsavia.integration.client.xml.xmlexporter.objects.ResourceExporter 
{
    public ResourceExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    /**
     * Also stores UDF values and resource code assignments, each map keyed by ObjectId with a list
     * per key. It calls the two-argument constructor first, so the superclass is initialised
     * before the inherited setters run.
     */
    public ResourceExporter(Session session, XMLFormatter formatter,
            Map<ObjectId, List<UDFValue>> hmUDFValue,
            Map<ObjectId, List<ResourceCodeAssignment>> hmCodeAssignments)
    {
        this(session, formatter);
        setUdfValues(hmUDFValue);
        setCodeAssignments(hmCodeAssignments);
    }

    @Override
    protected String getTagName()
    {
        return "Resource";
    }

    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Any BusinessObject that is not a Resource throws a ClassCastException here, before the
        // first element is written.
        Resource resource = (Resource)bo;

        // The boolean fields, starting with AutoComputeActuals, have no isNull check, so whatever
        // the getter returns is written whenever the name is requested.
        if (fields.contains("AutoComputeActuals"))
            writeBooleanElement(out, strPadding, "AutoComputeActuals",
                                resource.getAutoComputeActuals(), lineSeparator);

        if (fields.contains("CalculateCostFromUnits"))
            writeBooleanElement(out, strPadding, "CalculateCostFromUnits",
                                resource.getCalculateCostFromUnits(), lineSeparator);

        if (fields.contains("CalendarName"))
            writeStringElement(out, strPadding, "CalendarName",
                                resource.getCalendarName(), lineSeparator);

        // CalendarObjectId and CurrencyObjectId are written without an isNull check, while later
        // links such as ParentObjectId and ShiftObjectId are checked first.
        if (fields.contains("CalendarObjectId"))
            writeObjectIdElement(out, strPadding, "CalendarObjectId",
                                resource.getCalendarObjectId(), lineSeparator);

        if (fields.contains("CreateDate"))
        {
            // An empty CreateDate goes to writeNilElement, and only a present date is passed
            // through formatDate.
            if (resource.isNull("CreateDate"))
                writeNilElement(out, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(out, strPadding, "CreateDate",
                                    formatDate(resource.getCreateDate()), lineSeparator);
        }

        if (fields.contains("CreateUser"))
            writeStringElement(out, strPadding, "CreateUser",
                                resource.getCreateUser(), lineSeparator);

        if (fields.contains("CurrencyId"))
            writeStringElement(out, strPadding, "CurrencyId",
                                resource.getCurrencyId(), lineSeparator);

        if (fields.contains("CurrencyName"))
            writeStringElement(out, strPadding, "CurrencyName",
                                resource.getCurrencyName(), lineSeparator);

        if (fields.contains("CurrencyObjectId"))
            writeObjectIdElement(out, strPadding, "CurrencyObjectId",
                                resource.getCurrencyObjectId(), lineSeparator);

        // DefaultUnitsPerTime and MaxUnitsPerTime use writeUnitsPerTimeElement rather than the
        // plain double writer. Both are checked with isNull first, so the getter is skipped for an
        // empty value.
        if (fields.contains("DefaultUnitsPerTime"))
        {
            if (resource.isNull("DefaultUnitsPerTime"))
                writeNilElement(out, strPadding, "DefaultUnitsPerTime", lineSeparator);
            else
                writeUnitsPerTimeElement(out, strPadding, "DefaultUnitsPerTime",
                                resource.getDefaultUnitsPerTime(), lineSeparator);
        }

        // EffectiveDate follows the same pattern as CreateDate: a nil element when empty,
        // otherwise formatDate text.
        if (fields.contains("EffectiveDate"))
        {
            if (resource.isNull("EffectiveDate"))
                writeNilElement(out, strPadding, "EffectiveDate", lineSeparator);
            else
                writeStringElement(out, strPadding, "EffectiveDate",
                                    formatDate(resource.getEffectiveDate()), lineSeparator);
        }

        if (fields.contains("EmailAddress"))
            writeStringElement(out, strPadding, "EmailAddress",
                                resource.getEmailAddress(), lineSeparator);

        if (fields.contains("EmployeeId"))
            writeStringElement(out, strPadding, "EmployeeId",
                                resource.getEmployeeId(), lineSeparator);

        // GUID and Id are separate string fields, each written as given with no null check.
        if (fields.contains("GUID"))
            writeStringElement(out, strPadding, "GUID",
                                resource.getGUID(), lineSeparator);

        if (fields.contains("Id"))
            writeStringElement(out, strPadding, "Id",
                                resource.getId(), lineSeparator);

        if (fields.contains("IsActive"))
            writeBooleanElement(out, strPadding, "IsActive",
                                resource.getIsActive(), lineSeparator);

        if (fields.contains("IsOverTimeAllowed"))
            writeBooleanElement(out, strPadding, "IsOverTimeAllowed",
                                resource.getIsOverTimeAllowed(), lineSeparator);

        // LastUpdateDate uses the same nil or formatDate split as the other dates in this method.
        if (fields.contains("LastUpdateDate"))
        {
            if (resource.isNull("LastUpdateDate"))
                writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(out, strPadding, "LastUpdateDate",
                                    formatDate(resource.getLastUpdateDate()), lineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
            writeStringElement(out, strPadding, "LastUpdateUser",
                                resource.getLastUpdateUser(), lineSeparator);

        if (fields.contains("MaxUnitsPerTime"))
        {
            if (resource.isNull("MaxUnitsPerTime"))
                writeNilElement(out, strPadding, "MaxUnitsPerTime", lineSeparator);
            else
                writeUnitsPerTimeElement(out, strPadding, "MaxUnitsPerTime",
                                resource.getMaxUnitsPerTime(), lineSeparator);
        }

        if (fields.contains("Name"))
            writeStringElement(out, strPadding, "Name",
                                resource.getName(), lineSeparator);

        // The resource's own ObjectId is written without an isNull check, unlike the optional
        // ObjectId links that follow.
        if (fields.contains("ObjectId"))
            writeObjectIdElement(out, strPadding, "ObjectId",
                                resource.getObjectId(), lineSeparator);

        if (fields.contains("OfficePhone"))
            writeStringElement(out, strPadding, "OfficePhone",
                                resource.getOfficePhone(), lineSeparator);

        if (fields.contains("OtherPhone"))
            writeStringElement(out, strPadding, "OtherPhone",
                                resource.getOtherPhone(), lineSeparator);

        // OvertimeFactor is a plain number written with writeDoubleElement, while PricePerUnit
        // below goes through writeCostElement. Both are checked with isNull.
        if (fields.contains("OvertimeFactor"))
        {
            if (resource.isNull("OvertimeFactor"))
                writeNilElement(out, strPadding, "OvertimeFactor", lineSeparator);
            else
                writeDoubleElement(out, strPadding, "OvertimeFactor",
                                    resource.getOvertimeFactor(), lineSeparator);
        }

        if (fields.contains("ParentObjectId"))
        {
            if (resource.isNull("ParentObjectId"))
                writeNilElement(out, strPadding, "ParentObjectId", lineSeparator);
            else
                writeObjectIdElement(out, strPadding, "ParentObjectId",
                                    resource.getParentObjectId(), lineSeparator);
        }

        // For example, with fields {Name, PricePerUnit} and an empty price, the Name element is
        // written at its earlier block, and then the nil PricePerUnit element is written here.
        if (fields.contains("PricePerUnit"))
        {
            if (resource.isNull("PricePerUnit"))
                writeNilElement(out, strPadding, "PricePerUnit", lineSeparator);
            else
                writeCostElement(out, strPadding, "PricePerUnit",
                                    resource.getPricePerUnit(), lineSeparator);
        }

        if (fields.contains("PrimaryRoleId"))
            writeStringElement(out, strPadding, "PrimaryRoleId",
                                resource.getPrimaryRoleId(), lineSeparator);

        if (fields.contains("PrimaryRoleName"))
            writeStringElement(out, strPadding, "PrimaryRoleName",
                                resource.getPrimaryRoleName(), lineSeparator);

        // PrimaryRoleObjectId is checked with isNull, while PrimaryRoleId and PrimaryRoleName
        // above are written straight as text.
        if (fields.contains("PrimaryRoleObjectId"))
        {
            if (resource.isNull("PrimaryRoleObjectId"))
                writeNilElement(out, strPadding, "PrimaryRoleObjectId", lineSeparator);
            else
                writeObjectIdElement(out, strPadding, "PrimaryRoleObjectId",
                                    resource.getPrimaryRoleObjectId(), lineSeparator);
        }

        if (fields.contains("ResourceNotes"))
            writeStringElement(out, strPadding, "ResourceNotes",
                                resource.getResourceNotes(), lineSeparator);

        // ResourceType is written as the text that getDescription returns on the type value,
        // passed to writeOptionalElement without an isNull check.
        if (fields.contains("ResourceType"))
            writeOptionalElement(out, strPadding, "ResourceType",
                                resource.getResourceType().getDescription(), lineSeparator);

        // SequenceNumber is written as an integer with no null check, the same as in the resource
        // code writer.
        if (fields.contains("SequenceNumber"))
            writeIntElement(out, strPadding, "SequenceNumber",
                                resource.getSequenceNumber(), lineSeparator);

        if (fields.contains("ShiftObjectId"))
        {
            if (resource.isNull("ShiftObjectId"))
                writeNilElement(out, strPadding, "ShiftObjectId", lineSeparator);
            else
                writeObjectIdElement(out, strPadding, "ShiftObjectId",
                                    resource.getShiftObjectId(), lineSeparator);
        }

        if (fields.contains("TimesheetApprovalManager"))
            writeStringElement(out, strPadding, "TimesheetApprovalManager",
                                resource.getTimesheetApprovalManager(), lineSeparator);

        // TimesheetApprovalManager is written as text with no check, but its ObjectId counterpart
        // is checked with isNull first.
        if (fields.contains("TimesheetApprovalManagerObjectId"))
        {
            if (resource.isNull("TimesheetApprovalManagerObjectId"))
                writeNilElement(out, strPadding, "TimesheetApprovalManagerObjectId", lineSeparator);
            else
                writeObjectIdElement(out, strPadding, "TimesheetApprovalManagerObjectId",
                                    resource.getTimesheetApprovalManagerObjectId(), lineSeparator);
        }

        if (fields.contains("Title"))
            writeStringElement(out, strPadding, "Title",
                                resource.getTitle(), lineSeparator);

        // UnitOfMeasureObjectId, like the other optional links, becomes a nil element when empty.
        if (fields.contains("UnitOfMeasureObjectId"))
        {
            if (resource.isNull("UnitOfMeasureObjectId"))
                writeNilElement(out, strPadding, "UnitOfMeasureObjectId", lineSeparator);
            else
                writeObjectIdElement(out, strPadding, "UnitOfMeasureObjectId",
                                    resource.getUnitOfMeasureObjectId(), lineSeparator);
        }

        if (fields.contains("UseTimesheets"))
            writeBooleanElement(out, strPadding, "UseTimesheets",
                                resource.getUseTimesheets(), lineSeparator);

        if (fields.contains("UserName"))
            writeStringElement(out, strPadding, "UserName",
                                resource.getUserName(), lineSeparator);

        // UserObjectId is the last block, which matches the last entry in fieldNames.
        if (fields.contains("UserObjectId"))
        {
            if (resource.isNull("UserObjectId"))
                writeNilElement(out, strPadding, "UserObjectId", lineSeparator);
            else
                writeObjectIdElement(out, strPadding, "UserObjectId",
                                    resource.getUserObjectId(), lineSeparator);
        }
    }
    /**
     * Holds 41 names in the same alphabetical order as the blocks in writeBody, one block per
     * name. A name without a block would be reported as supported but never written.
     */
    private static final String[] fieldNames =
    {
                                    "AutoComputeActuals",
                                    "CalculateCostFromUnits",
                                    "CalendarName",
                                    "CalendarObjectId",
                                    "CreateDate",
                                    "CreateUser",
                                    "CurrencyId",
                                    "CurrencyName",
                                    "CurrencyObjectId",
                                    "DefaultUnitsPerTime",
                                    "EffectiveDate",
                                    "EmailAddress",
                                    "EmployeeId",
                                    "GUID",
                                    "Id",
                                    "IsActive",
                                    "IsOverTimeAllowed",
                                    "LastUpdateDate",
                                    "LastUpdateUser",
                                    "MaxUnitsPerTime",
                                    "Name",
                                    "ObjectId",
                                    "OfficePhone",
                                    "OtherPhone",
                                    "OvertimeFactor",
                                    "ParentObjectId",
                                    "PricePerUnit",
                                    "PrimaryRoleId",
                                    "PrimaryRoleName",
                                    "PrimaryRoleObjectId",
                                    "ResourceNotes",
                                    "ResourceType",
                                    "SequenceNumber",
                                    "ShiftObjectId",
                                    "TimesheetApprovalManager",
                                    "TimesheetApprovalManagerObjectId",
                                    "Title",
                                    "UnitOfMeasureObjectId",
                                    "UseTimesheets",
                                    "UserName",
                                    "UserObjectId" 
    };

    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        Set<String> hs;
        // Builds a new set of all 41 names on each call, so a caller's changes never reach the
        // static array.
        hs = new HashSet<String>();

        for (int i=0; i<fieldNames.length ; i++)
            hs.add(fieldNames[i]);

        return hs;
    }

    /**
     * An instance array with the two names that getIgnoredFields reports. writeBody has no block
     * for either name, so nothing is written for them here even if they are in fields.
     */
    private final String[] extraFieldNames = 
    {
                                    "ResourceCodeTypesAssigned",
                                    "UDFTypesAssigned" 
    };

    @Override
    protected String[] getIgnoredFields()
    {
        // Copies extraFieldNames into a new array of the same length, two in this case, so a
        // caller that changes the returned array cannot change this exporter's list.
        int iNumFields = extraFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(extraFieldNames, 0, fields, 0, iNumFields);
        return fields;
    }
}
