/*
 * Writes a calendar's requested fields as XML elements onto a PrintStream. writeBusinessObject
 * walks a fixed alphabetical list of fifteen field names and writes an element only when the
 * caller's set contains that exact name. For the fields that have an isNull check, it writes a nil
 * element when that check reports null. getSupportedFields returns the same fifteen names from
 * fieldNames, so a new field needs an entry there and a matching branch in writeBusinessObject to
 * be exported. getIgnoredFields reports no names.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Class used to serialize objects of the type 
 * <code>com.pelsavia.integration.client.bo.object.Calendar</code>
 * to the output stream of a <code>PrintStream</code> object.
 */
public class CalendarExporter extends com.pelsavia.integration.client.xml.exporter.objects.CalendarExporter 
{
    // See base class.
    public CalendarExporter
        (Session session, SpacingCache spacingCache)
    {
        // Passes the session and spacing cache to the superclass; this subclass keeps no instance
        // state of its own.
        super(session, spacingCache);
    }

    // See base class.
    @Override
    protected ObjectId getObjectId
        (BusinessObject obj)
            throws BusinessObjectException
    {
        // The cast fails with ClassCastException when the object is not a Calendar.
        return ((Calendar) obj).getObjectId();
    }

    // See base class.
    @Override
    protected String getElementName()
    {
        // Every calendar written by this exporter uses this same element name.
        return "Calendar";
    }

    // See base class.
    @Override
    protected void writeBusinessObject
        (PrintStream ps, BusinessObject obj, Set<String> fields,
         String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Output order follows these tests, not the iteration order of the fields set. For
        // example, requesting {"Type", "Name", "HoursPerDay"} writes HoursPerDay, then Name, then
        // Type, and nothing else. Names in fields that match no test below are ignored without
        // error.
        Calendar bo = (Calendar) obj;

        if (fields.contains("BaseCalendarObjectId"))
        {
            // A missing base calendar is written as a nil element instead of an ObjectId element,
            // so the getter is read only when isNull reports that a value exists.
            if (bo.isNull("BaseCalendarObjectId"))
                writeNilElement(ps, strPadding, "BaseCalendarObjectId",
                                lineSeparator);
            else
                writeObjectIdElement(ps, strPadding, "BaseCalendarObjectId",
                                     bo.getBaseCalendarObjectId(),
                                     lineSeparator);
        }

        if (fields.contains("CreateDate"))
        {
            // The date is turned into the element's string content by formatDateTime, and only
            // when isNull reports that a value exists.
            if (bo.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(ps, strPadding, "CreateDate",
                                   formatDateTime(bo.getCreateDate()),
                                   lineSeparator);
        }

        if (fields.contains("CreateUser"))
        {
            if (bo.isNull("CreateUser"))
                writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
            else
                writeStringElement(ps, strPadding, "CreateUser",
                                   bo.getCreateUser(), lineSeparator);
        }

        // The four hour totals are written as doubles with no nil branch, and each is tested on
        // its own, so a caller may request any subset of them.
        if (fields.contains("HoursPerDay"))
            writeDoubleElement(ps, strPadding, "HoursPerDay",
                               bo.getHoursPerDay(), lineSeparator);

        if (fields.contains("HoursPerMonth"))
            writeDoubleElement(ps, strPadding, "HoursPerMonth",
                               bo.getHoursPerMonth(), lineSeparator);

        if (fields.contains("HoursPerWeek"))
            writeDoubleElement(ps, strPadding, "HoursPerWeek",
                               bo.getHoursPerWeek(), lineSeparator);

        if (fields.contains("HoursPerYear"))
            writeDoubleElement(ps, strPadding, "HoursPerYear",
                               bo.getHoursPerYear(), lineSeparator);

        if (fields.contains("IsBaseline"))
        {
            // IsBaseline has a nil branch while IsDefault below has none; both use
            // writeBooleanElement when a value is written.
            if (bo.isNull("IsBaseline"))
                writeNilElement(ps, strPadding, "IsBaseline", lineSeparator);
            else
                writeBooleanElement(ps, strPadding, "IsBaseline",
                                    bo.getIsBaseline(), lineSeparator);
        }

        if (fields.contains("IsDefault"))
            writeBooleanElement(ps, strPadding, "IsDefault", bo.getIsDefault(),
                                lineSeparator);

        if (fields.contains("LastUpdateDate"))
        {
            if (bo.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(ps, strPadding, "LastUpdateDate",
                                   formatDateTime(bo.getLastUpdateDate()),
                                   lineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
        {
            if (bo.isNull("LastUpdateUser"))
                writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
            else
                writeStringElement(ps, strPadding, "LastUpdateUser",
                                   bo.getLastUpdateUser(), lineSeparator);
        }

        if (fields.contains("Name"))
            writeStringElement(ps, strPadding, "Name", bo.getName(),
                               lineSeparator);

        if (fields.contains("ObjectId"))
            writeObjectIdElement(ps, strPadding, "ObjectId", bo.getObjectId(),
                                 lineSeparator);

        if (fields.contains("ProjectObjectId"))
        {
            // A null ProjectObjectId produces a nil element in place of an id.
            if (bo.isNull("ProjectObjectId"))
                writeNilElement(ps, strPadding, "ProjectObjectId", lineSeparator);
            else
                writeObjectIdElement(ps, strPadding, "ProjectObjectId",
                                     bo.getProjectObjectId(), lineSeparator);
        }

        // The int from getType().intValue() becomes the integer content of the Type element.
        if (fields.contains("Type"))
            writeIntElement(ps, strPadding, "Type", bo.getType().intValue(),
                            lineSeparator);
    }

    /**
     * An array containing the names of the fields currently supported by this
     * XML exporter class.
     */
    private static final String[] fieldNames =
    {
        "BaseCalendarObjectId",
        "CreateDate",
        "CreateUser",
        "HoursPerDay",
        "HoursPerMonth",
        "HoursPerWeek",
        "HoursPerYear",
        "IsBaseline",
        "IsDefault",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "ProjectObjectId",
        "Type"
    };

    // See base class.
    @Override
    public Set<String> getSupportedFields()
        throws BusinessObjectException
    {
        // A new HashSet is built on each call from the static fieldNames, so callers may change
        // the result freely. It holds 15 entries because no name repeats.
        Set<String> hs = new HashSet<String>();

        for (int iter = 0; iter < fieldNames.length; iter++)
            hs.add(fieldNames[iter]);

        return hs;
    }

    // See base class.
    @Override
    protected String[] getIgnoredFields()
    {
        // A new zero-length array is returned on each call, so no calendar field is listed as
        // ignored.
        return new String[0];
    }
}
