/*
 * Writes the requested fields of one ResourceHour business object as XML elements, using the
 * element-writing helpers inherited from ResourceHourBaseExporter. The caller passes a set of
 * field names, and exportFields walks a fixed sequence of checks. It emits one element per
 * requested name, in the order of EXPORT_FIELDS rather than the set's own order. Fields that are
 * tested with isNull become nil elements when missing, while the rest are written straight from
 * their getters, and dates are first passed through processXMLDate. getFields and getFieldsSet
 * publish the same static EXPORT_FIELDS list, so that list and the checks in exportFields must be
 * kept in step.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceHour;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ResourceHourBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds no instance state of its own; the line separator and the write helpers all come from the
 * base exporter.
 */
public class ResourceHourExporter extends ResourceHourBaseExporter
{
    /**
     * The session and spacing cache are handed unchanged to the base exporter, and this class
     * keeps no reference to either.
     */
    public ResourceHourExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Casts to ResourceHour, so passing any other business object type fails with a
     * ClassCastException before the id is read.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        return ((ResourceHour)bo).getObjectId();
    }

    /**
     * Returns the fixed type name held in BONAME, which is the same for every instance.
     */
    @Override
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Emits one element per requested field, in the fixed order of the checks below, which matches
     * EXPORT_FIELDS. Names in fields that match no check are ignored, and an empty set writes
     * nothing. For example, fields {"Date", "ApprovedHours"} writes ApprovedHours first and Date
     * second, whatever order the set iterates in. strPadding is passed unchanged to every write
     * call, so all elements of one object share the same leading padding.
     */
    @Override
    protected void exportFields(PrintStream ps,
                                     BusinessObject bo,
                                     Set<String> fields,
                                     String strPadding)
            throws ServerException,
                   NetworkException,
                   BusinessObjectException
    {
        // A business object of any other type makes this cast throw ClassCastException before
        // anything is written.
        ResourceHour resourcehour = (ResourceHour) bo;

        if (fields.contains("ActivityObjectId")) {
            writeElement(ps, strPadding, "ActivityObjectId", resourcehour.getActivityObjectId(),
                         m_sLineSeparator);
        }

        if (fields.contains("ActivityTimesheetLinkFlag")) {
            writeElement(ps, strPadding, "ActivityTimesheetLinkFlag", resourcehour.getActivityTimesheetLinkFlag(),
                         m_sLineSeparator);
        }

        // Nullable fields are tested with isNull first, so a missing value becomes a nil element
        // instead of reaching the getter. Fields without this test, such as ActivityObjectId, are
        // always written through writeElement.
        if (fields.contains("ApprovedHours")) {
            if (resourcehour.isNull("ApprovedHours")) {
                writeNilElement(ps, strPadding, "ApprovedHours", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "ApprovedHours", resourcehour.getApprovedHours(),
                             m_sLineSeparator);
            }
        }

        if (fields.contains("ApprovedOvertimeHours")) {
            if (resourcehour.isNull("ApprovedOvertimeHours")) {
                writeNilElement(ps, strPadding, "ApprovedOvertimeHours", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "ApprovedOvertimeHours", resourcehour.getApprovedOvertimeHours(),
                             m_sLineSeparator);
            }
        }

        // A date is converted by processXMLDate only when present; a null date takes the nil
        // branch and is never converted.
        if (fields.contains("CreateDate")) {
            if (resourcehour.isNull("CreateDate")) {
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "CreateDate", processXMLDate(resourcehour.getCreateDate()),
                             m_sLineSeparator);
            }
        }

        if (fields.contains("CreateUser")) {
            writeElement(ps, strPadding, "CreateUser", resourcehour.getCreateUser(),
                         m_sLineSeparator);
        }

        if (fields.contains("Date")) {
            if (resourcehour.isNull("Date")) {
                writeNilElement(ps, strPadding, "Date", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "Date", processXMLDate(resourcehour.getDate()),
                             m_sLineSeparator);
            }
        }

        if (fields.contains("IsBaseline")) {
            writeElement(ps, strPadding, "IsBaseline", resourcehour.getIsBaseline(),
                         m_sLineSeparator);
        }

        if (fields.contains("LastUpdateDate")) {
            if (resourcehour.isNull("LastUpdateDate")) {
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(resourcehour.getLastUpdateDate()),
                             m_sLineSeparator);
            }
        }

        if (fields.contains("LastUpdateUser")) {
            writeElement(ps, strPadding, "LastUpdateUser", resourcehour.getLastUpdateUser(),
                         m_sLineSeparator);
        }

        if (fields.contains("ObjectId")) {
            writeElement(ps, strPadding, "ObjectId", resourcehour.getObjectId(),
                         m_sLineSeparator);
        }

        if (fields.contains("OverheadCodeName")) {
            writeElement(ps, strPadding, "OverheadCodeName", resourcehour.getOverheadCodeName(),
                         m_sLineSeparator);
        }

        if (fields.contains("OverheadCodeObjectId")) {
            if (resourcehour.isNull("OverheadCodeObjectId")) {
                writeNilElement(ps, strPadding, "OverheadCodeObjectId", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "OverheadCodeObjectId", resourcehour.getOverheadCodeObjectId(),
                             m_sLineSeparator);
            }
        }

        if (fields.contains("ProjectId")) {
            writeElement(ps, strPadding, "ProjectId", resourcehour.getProjectId(),
                         m_sLineSeparator);
        }

        if (fields.contains("ProjectName")) {
            writeElement(ps, strPadding, "ProjectName", resourcehour.getProjectName(),
                         m_sLineSeparator);
        }

        if (fields.contains("ProjectObjectId")) {
            if (resourcehour.isNull("ProjectObjectId")) {
                writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "ProjectObjectId", resourcehour.getProjectObjectId(),
                             m_sLineSeparator);
            }
        }

        if (fields.contains("ResourceAssignmentObjectId")) {
            if (resourcehour.isNull("ResourceAssignmentObjectId")) {
                writeNilElement(ps, strPadding, "ResourceAssignmentObjectId", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "ResourceAssignmentObjectId", resourcehour.getResourceAssignmentObjectId(),
                             m_sLineSeparator);
            }
        }

        if (fields.contains("ResourceId")) {
            writeElement(ps, strPadding, "ResourceId", resourcehour.getResourceId(),
                         m_sLineSeparator);
        }

        if (fields.contains("ResourceName")) {
            writeElement(ps, strPadding, "ResourceName", resourcehour.getResourceName(),
                         m_sLineSeparator);
        }

        if (fields.contains("ResourceObjectId")) {
            writeElement(ps, strPadding, "ResourceObjectId", resourcehour.getResourceObjectId(),
                         m_sLineSeparator);
        }

        // Status goes through writeEnumElement, using the enum's description text rather than its
        // constant name.
        if (fields.contains("Status")) {
            writeEnumElement(ps, strPadding, "Status", resourcehour.getStatus().getDescription(),
                             m_sLineSeparator);
        }

        if (fields.contains("TimesheetPeriodObjectId")) {
            writeElement(ps, strPadding, "TimesheetPeriodObjectId", resourcehour.getTimesheetPeriodObjectId(),
                         m_sLineSeparator);
        }

        if (fields.contains("UnapprovedHours")) {
            if (resourcehour.isNull("UnapprovedHours")) {
                writeNilElement(ps, strPadding, "UnapprovedHours", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "UnapprovedHours", resourcehour.getUnapprovedHours(),
                             m_sLineSeparator);
            }
        }

        if (fields.contains("UnapprovedOvertimeHours")) {
            if (resourcehour.isNull("UnapprovedOvertimeHours")) {
                writeNilElement(ps, strPadding, "UnapprovedOvertimeHours", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "UnapprovedOvertimeHours", resourcehour.getUnapprovedOvertimeHours(),
                             m_sLineSeparator);
            }
        }

        if (fields.contains("WBSObjectId")) {
            if (resourcehour.isNull("WBSObjectId")) {
                writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "WBSObjectId", resourcehour.getWBSObjectId(),
                             m_sLineSeparator);
            }
        }
    }

    /**
     * Returns a new copy of EXPORT_FIELDS on each call, so a caller that sorts or overwrites
     * entries of the returned array leaves the static list untouched; for this type the copy has
     * 25 entries.
     */
    @Override
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];

        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Builds a fresh, unordered HashSet from EXPORT_FIELDS on every call. Passing it as the fields
     * argument of exportFields selects all 25 fields.
     */
    @Override
    public Set<String> getFieldsSet ()
    throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++)
        {
            hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }

    /**
     * No fields are excluded for this type, so a new zero-length array is returned on each call.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }

    /**
     * Master list of exportable field names, in the same alphabetical order as the checks in
     * exportFields. Adding a name here without a matching check makes getFields advertise a field
     * that exportFields never writes.
     */
    private static final String[] EXPORT_FIELDS =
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
        "WBSObjectId"
    };

    /**
     * Object type name returned by getBOName.
     */
    private static final String BONAME = "ResourceHour";

}
