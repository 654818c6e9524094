/*
 * Writes the properties of one ResourceHour business object as elements on a PrintStream, one
 * element for each requested field name. exportFields casts the object once, then runs a fixed
 * sequence of name checks. Each field found in the caller's set is passed to the inherited
 * writeElement, writeNilElement or writeEnumElement helper, together with the shared padding and
 * m_sLineSeparator. getFields and getFieldsSet expose the 25 names in EXPORT_FIELDS, and each of
 * them has a matching branch in exportFields, so a caller can request any subset of them.
 * getObjectId and getBOName return the object's ID and the fixed name "ResourceHour".
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceHour;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ResourceHourBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * BO Exporter for Resource Hour.
 *
 */
public class ResourceHourExporter extends ResourceHourBaseExporter
{
    /**
     * Constructor.
     *
     * @param session <code>Session</code> object; used to get BO object(s) on
     * which to perform export.
     * @param sc <code>SpacingCache</code>; used for spacing in output.
     */
    public ResourceHourExporter(
        Session session,
        SpacingCache sc
    )
    {
        // Both arguments go straight to ResourceHourBaseExporter. Apart from the static field list
        // and name, this class holds no state of its own.
        super(session, sc);
    }

    /**
     * Gets object ID of the given object.
     *
     * @param bo object
     * @return object ID of the given object
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        // The cast assumes bo is a ResourceHour; any other BusinessObject raises
        // ClassCastException here.
        return ((ResourceHour)bo).getObjectId();
    }

    /**
     * Returns base exporter BO name; used for tag name in output.
     *
     * @return base exporter BO name; used for tag name in output
     */
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Called internally to export the requested fields.
     *
     * @param ps output stream
     * @param bo object on which to get properties for export
     * @param fields fields to include in export
     * @param strPadding padding to insert into output
     * @throws ServerException on Server error
     * @throws NetworkException on transport error
     * @throws BusinessObjectException on BO error
     */
    protected void exportFields(
        PrintStream ps,
        BusinessObject bo,
        Set<String>   fields,
        String        strPadding
    )
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // The single cast lets every branch below use the typed getters. A bo of another type
        // fails here with ClassCastException before anything is written to ps.
        final ResourceHour resourcehour = (ResourceHour) bo;

        // Elements come out in the order of these if blocks, not in the iteration order of fields,
        // so this method alone fixes the output order. Names in fields that match no block are
        // skipped without error, and an empty set writes nothing.
        if(fields.contains("ActivityObjectId"))
		{
			// Because isNull is tested first, the getter is never called for an unset value. A
			// requested nullable field still produces exactly one element, through writeNilElement
			// instead of writeElement.
			if (resourcehour.isNull("ActivityObjectId"))
			{
				writeNilElement(ps, strPadding, "ActivityObjectId",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "ActivityObjectId",
									 resourcehour.getActivityObjectId(),
									 m_sLineSeparator);
			}
		}
        // This field has no isNull test, so the getter's result goes straight to writeElement.
        // IsBaseline, ObjectId, ResourceId, ResourceName, ResourceObjectId and
        // TimesheetPeriodObjectId below are written the same way.
        if(fields.contains("ActivityTimesheetLinkFlag"))
		{
			writeElement(ps, strPadding, "ActivityTimesheetLinkFlag",
									 resourcehour.getActivityTimesheetLinkFlag(),
									 m_sLineSeparator);
		}
        if(fields.contains("ApprovedHours"))
		{
			if (resourcehour.isNull("ApprovedHours"))
			{
				writeNilElement(ps, strPadding, "ApprovedHours",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "ApprovedHours",
									 resourcehour.getApprovedHours(),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("ApprovedOvertimeHours"))
		{
			if (resourcehour.isNull("ApprovedOvertimeHours"))
			{
				writeNilElement(ps, strPadding, "ApprovedOvertimeHours",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "ApprovedOvertimeHours",
									 resourcehour.getApprovedOvertimeHours(),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("CreateDate"))
		{
			if (resourcehour.isNull("CreateDate"))
			{
				writeNilElement(ps, strPadding, "CreateDate",
									 m_sLineSeparator);
			}
			else
			{
				// A date value is passed through processXMLDate before writeElement receives it.
				// Date and LastUpdateDate below take the same path, each behind its own isNull
				// test.
				writeElement(ps, strPadding, "CreateDate",
									 processXMLDate(resourcehour.getCreateDate()),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("CreateUser"))
		{
			if (resourcehour.isNull("CreateUser"))
			{
				writeNilElement(ps, strPadding, "CreateUser",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "CreateUser",
									 resourcehour.getCreateUser(),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("Date"))
		{
			if (resourcehour.isNull("Date"))
			{
				writeNilElement(ps, strPadding, "Date",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "Date",
									 processXMLDate(resourcehour.getDate()),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("IsBaseline"))
		{
			writeElement(ps, strPadding, "IsBaseline",
									 resourcehour.getIsBaseline(),
									 m_sLineSeparator);
		}
        if(fields.contains("LastUpdateDate"))
		{
			if (resourcehour.isNull("LastUpdateDate"))
			{
				writeNilElement(ps, strPadding, "LastUpdateDate",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "LastUpdateDate",
									 processXMLDate(resourcehour.getLastUpdateDate()),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("LastUpdateUser"))
		{
			if (resourcehour.isNull("LastUpdateUser"))
			{
				writeNilElement(ps, strPadding, "LastUpdateUser",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "LastUpdateUser",
									 resourcehour.getLastUpdateUser(),
									 m_sLineSeparator);
			}
		}
        // ObjectId is written without a null check here, and getObjectId above reads it the same
        // way through the cast.
        if(fields.contains("ObjectId"))
		{
			writeElement(ps, strPadding, "ObjectId",
									 resourcehour.getObjectId(),
									 m_sLineSeparator);
		}
        if(fields.contains("OverheadCodeName"))
		{
			if (resourcehour.isNull("OverheadCodeName"))
			{
				writeNilElement(ps, strPadding, "OverheadCodeName",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "OverheadCodeName",
									 resourcehour.getOverheadCodeName(),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("OverheadCodeObjectId"))
		{
			if (resourcehour.isNull("OverheadCodeObjectId"))
			{
				writeNilElement(ps, strPadding, "OverheadCodeObjectId",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "OverheadCodeObjectId",
									 resourcehour.getOverheadCodeObjectId(),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("ProjectId"))
		{
			if (resourcehour.isNull("ProjectId"))
			{
				writeNilElement(ps, strPadding, "ProjectId",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "ProjectId",
									 resourcehour.getProjectId(),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("ProjectName"))
		{
			if (resourcehour.isNull("ProjectName"))
			{
				writeNilElement(ps, strPadding, "ProjectName",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "ProjectName",
									 resourcehour.getProjectName(),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("ProjectObjectId"))
		{
			if (resourcehour.isNull("ProjectObjectId"))
			{
				writeNilElement(ps, strPadding, "ProjectObjectId",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "ProjectObjectId",
									 resourcehour.getProjectObjectId(),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("ResourceAssignmentObjectId"))
		{
			if (resourcehour.isNull("ResourceAssignmentObjectId"))
			{
				writeNilElement(ps, strPadding, "ResourceAssignmentObjectId",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "ResourceAssignmentObjectId",
									 resourcehour.getResourceAssignmentObjectId(),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("ResourceId"))
		{
			writeElement(ps, strPadding, "ResourceId",
									 resourcehour.getResourceId(),
									 m_sLineSeparator);
		}
        if(fields.contains("ResourceName"))
		{
			writeElement(ps, strPadding, "ResourceName",
									 resourcehour.getResourceName(),
									 m_sLineSeparator);
		}
        if(fields.contains("ResourceObjectId"))
		{
			writeElement(ps, strPadding, "ResourceObjectId",
									 resourcehour.getResourceObjectId(),
									 m_sLineSeparator);
		}
        // Status is the only field in this method written through writeEnumElement. The intValue()
        // call runs only after isNull has reported that a value is present; otherwise a nil
        // element is written.
        if(fields.contains("Status"))
		{
			if (resourcehour.isNull("Status"))
			{
				writeNilElement(ps, strPadding, "Status",
									 m_sLineSeparator);
			}
			else
			{
				writeEnumElement(ps, strPadding, "Status",
						 resourcehour.getStatus().intValue(),
						 m_sLineSeparator);
			}
		}
        if(fields.contains("TimesheetPeriodObjectId"))
		{
			writeElement(ps, strPadding, "TimesheetPeriodObjectId",
									 resourcehour.getTimesheetPeriodObjectId(),
									 m_sLineSeparator);
		}
        if(fields.contains("UnapprovedHours"))
		{
			if (resourcehour.isNull("UnapprovedHours"))
			{
				writeNilElement(ps, strPadding, "UnapprovedHours",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "UnapprovedHours",
									 resourcehour.getUnapprovedHours(),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("UnapprovedOvertimeHours"))
		{
			if (resourcehour.isNull("UnapprovedOvertimeHours"))
			{
				writeNilElement(ps, strPadding, "UnapprovedOvertimeHours",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "UnapprovedOvertimeHours",
									 resourcehour.getUnapprovedOvertimeHours(),
									 m_sLineSeparator);
			}
		}
        // Each field name appears three times in its block: in contains, in isNull and as the tag
        // name. Renaming a field means changing all three and the matching entry in EXPORT_FIELDS
        // together, or the field silently stops being written.
        if(fields.contains("WBSObjectId"))
		{
			if (resourcehour.isNull("WBSObjectId"))
			{
				writeNilElement(ps, strPadding, "WBSObjectId",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "WBSObjectId",
									 resourcehour.getWBSObjectId(),
									 m_sLineSeparator);
			}
		}
    }

    /**
     * Called internally to get the fields ignored in export; none here.
     *
     * @return fields ignored in export
     */
    protected String[] getIgnoredFields()
    {
        // A new empty array is returned on every call instead of null, so a loop over it simply
        // does nothing.
        return new String[] {};
    }

    /**
     * List of fields available for export.
     */
    private static final String[] EXPORT_FIELDS = new String[]
	{
        "ActivityObjectId",
        "ActivityTimesheetLinkFlag",
        "ApprovedHours",
        "ApprovedOvertimeHours",
        "CreateDate",
        "CreateUser",
        "Date",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "OverheadCodeName",
        "OverheadCodeObjectId",
        "ProjectId",
        "ProjectName",
        "ProjectObjectId",
        "ResourceAssignmentObjectId",
        "ResourceId",
        "ResourceName",
        "ResourceObjectId",
        "Status",
        "TimesheetPeriodObjectId",
        "UnapprovedHours",
        "UnapprovedOvertimeHours",
        "WBSObjectId",

    };

    /**
     * Returns a new copy of EXPORT_FIELDS, so a caller that changes the returned array cannot
     * alter the static list seen by later calls or by getFieldsSet. The copy holds the 25 names in
     * declaration order; the trailing comma in the initializer adds no element.
     */
    public String[] getFields()
    {
        String[] fields = null;
        int iNumFields;

        iNumFields = EXPORT_FIELDS.length;
        fields = new String[iNumFields];

        // Source and target offsets of 0 with a length of iNumFields copy every entry, for example
        // indices 0 through 24 for the 25 names.
        System.arraycopy(EXPORT_FIELDS,
                         0,
                         fields,
                         0,
                         iNumFields);
        return fields;
    }

    /**
     * Builds a new HashSet of the same names on every call. Unlike getFields, its iteration order
     * is undefined, and any repeated entry in EXPORT_FIELDS would be stored once. Passing this set
     * to exportFields writes every field.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++)
        {
              hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }

    /**
     * BO name.
     */
    private static final String BONAME = "ResourceHour";
}
