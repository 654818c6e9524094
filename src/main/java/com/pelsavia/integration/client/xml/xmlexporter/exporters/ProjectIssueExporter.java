/*
 * Writes one ProjectIssue business object as XML, one child element per requested field, in the
 * fixed order of writeBody's blocks. Each block first tests the caller's field set; nullable
 * fields are then checked with isNull and written as nil elements, while the rest go straight to a
 * typed writer (string, double, boolean, ObjectId or optional). Dates are turned into strings by
 * formatDate before writing, and the two enumerated fields are written as their description text.
 * A second constructor also hands per-object UDF values to the base exporter, and getIgnoredFields
 * reports the UDF-related field name this exporter does not write.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * XML exporter for ProjectIssue
 * <p/>
 * Special attention was given here to ensure that nils may be written properly.
 * 
 * @see com.pelsavia.integration.client.bo.object.ProjectIssue ProjectIssue
 */
public class ProjectIssueExporter
                extends com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectIssueExporter
{
    // The line separator set by the base class, under the name this class writes with.
    private final String _lineSeparator = lineSeparator;
    /**
     * Only forwards to the base exporter; _lineSeparator is initialized from the base right after
     * this super call.
     */
    public ProjectIssueExporter(
            final Session session,
            final XMLFormatter formatter)
    {
        super(session, formatter);
    }

    
    /**
     * Builds the exporter as the two-argument constructor does, then stores the UDF values keyed
     * by ObjectId. The order matters: setUdfValues runs only after the base exporter is fully
     * initialized through this(...).
     */
    public ProjectIssueExporter(
			final Session session,
			final XMLFormatter formatter,
			final Map<ObjectId, List<UDFValue>> udfValuesByObjectId)
	{
		this(session, formatter);
		setUdfValues(udfValuesByObjectId);
	}
    

    @Override
    protected String getTagName()
    { 
        // Element name used for each exported ProjectIssue record.
        return "ProjectIssue";
    }


    /**
     * Output order follows the blocks below, not the set's order. For example, fields
     * {"WBSName","ActualValue"} with ActualValue null write an ActualValue nil element first and
     * then WBSName. Requested names not tested here produce nothing.
     */
    @Override
    protected void writeBody(
            PrintStream printStream,
            BusinessObject bo, 
            Set<String> fields,
            String strPadding 
            ) throws ServerException, 
                      NetworkException, 
                      BusinessObjectException
    {
        // A BusinessObject of any other type fails here with ClassCastException before any element
        // is written.
        ProjectIssue projectIssue = (ProjectIssue)bo;

        // Activity Id //
        if (fields.contains("ActivityId")) {
            // String fields such as ActivityId are passed straight to the string writer with no
            // isNull check; how a null string is rendered is left to writeStringElement.
            writeStringElement(printStream, strPadding, "ActivityId", projectIssue.getActivityId(), _lineSeparator);
        }

        // Activity Name //
        if (fields.contains("ActivityName")) {
            writeStringElement(printStream, strPadding, "ActivityName", projectIssue.getActivityName(), _lineSeparator);
        }

        // Activity ObjectId //
        if (fields.contains("ActivityObjectId")) {
            // Nullable reference: isNull picks a nil element, otherwise the ObjectId writer is
            // used.
            if (projectIssue.isNull("ActivityObjectId")) {
                writeNilElement(printStream, strPadding, "ActivityObjectId", _lineSeparator);
            }
            else {
                writeObjectIdElement(printStream, strPadding, "ActivityObjectId", projectIssue.getActivityObjectId(), _lineSeparator);
            }
        }

        // Actual Value //
        if (fields.contains("ActualValue")) {
            // Checking isNull before the getter keeps an unset numeric value from being written as
            // a number; it becomes a nil element instead.
            if (projectIssue.isNull("ActualValue")) {
                writeNilElement(printStream, strPadding, "ActualValue", _lineSeparator);
            }
            else {
                writeDoubleElement(printStream, strPadding, "ActualValue", projectIssue.getActualValue(), _lineSeparator);
            }
        }

        // Create Date //
        if (fields.contains("CreateDate")) {
            // Dates are converted to text by formatDate only when set, so formatDate is never
            // handed an unset date from this block.
            if (projectIssue.isNull("CreateDate")) {
                writeNilElement(printStream, strPadding, "CreateDate", _lineSeparator);
            }
            else {
                writeStringElement(printStream, strPadding, "CreateDate", formatDate(projectIssue.getCreateDate()), _lineSeparator);
            }
        }

        // Create User //
        if (fields.contains("CreateUser")) {
            writeStringElement(printStream, strPadding, "CreateUser", projectIssue.getCreateUser(), _lineSeparator);
        }

        // Date Identified //
        if (fields.contains("DateIdentified")) {
            if (projectIssue.isNull("DateIdentified")) {
                writeNilElement(printStream, strPadding, "DateIdentified", _lineSeparator);
            }
            else {
                writeStringElement(printStream, strPadding, "DateIdentified", formatDate(projectIssue.getDateIdentified()), _lineSeparator);
            }
        }

        // Identified By //
        if (fields.contains("IdentifiedBy")) {
            writeStringElement(printStream, strPadding, "IdentifiedBy", projectIssue.getIdentifiedBy(), _lineSeparator);
        }

        // Is Baseline //
        if (fields.contains("IsBaseline")) {
            // IsBaseline here has no isNull check and always goes through the boolean writer,
            // unlike the nil-aware fields around it.
            writeBooleanElement(printStream, strPadding, "IsBaseline", projectIssue.getIsBaseline(), _lineSeparator);
        }

        // Last Update Date //
        if (fields.contains("LastUpdateDate")) {
            if (projectIssue.isNull("LastUpdateDate")) {
                writeNilElement(printStream, strPadding, "LastUpdateDate", _lineSeparator);
            }
            else {
                writeStringElement(printStream, strPadding, "LastUpdateDate", formatDate(projectIssue.getLastUpdateDate()), _lineSeparator);
            }
        }

        // Last Update User //
        if (fields.contains("LastUpdateUser")) {
            writeStringElement(printStream, strPadding, "LastUpdateUser", projectIssue.getLastUpdateUser(), _lineSeparator);
        }

        // Lower Threshold //
        if (fields.contains("LowerThreshold")) {
            // LowerThreshold and UpperThreshold follow the same pattern as ActualValue: nil when
            // unset, otherwise a double element.
            if (projectIssue.isNull("LowerThreshold")) {
                writeNilElement(printStream, strPadding, "LowerThreshold", _lineSeparator);
            }
            else {
                writeDoubleElement(printStream, strPadding, "LowerThreshold", projectIssue.getLowerThreshold(), _lineSeparator);
            }
        }

        // Name //
        if (fields.contains("Name")) {
            writeStringElement(printStream, strPadding, "Name", projectIssue.getName(), _lineSeparator);
        }

        // Notes //
        if (fields.contains("Notes")) {
            writeStringElement(printStream, strPadding, "Notes", projectIssue.getNotes(), _lineSeparator);
        }

        // OBS Name //
        if (fields.contains("OBSName")) {
            writeStringElement(printStream, strPadding, "OBSName", projectIssue.getOBSName(), _lineSeparator);
        }

        // OBS ObjectId //
        if (fields.contains("OBSObjectId")) {
            // OBSObjectId is written directly with the ObjectId writer, with no nil branch.
            writeObjectIdElement(printStream, strPadding, "OBSObjectId", projectIssue.getOBSObjectId(), _lineSeparator);
        }

        // Issue ObjectId //
        if (fields.contains("ObjectId")) {
            writeObjectIdElement(printStream, strPadding, "ObjectId", projectIssue.getObjectId(), _lineSeparator);
        }

        // Priority //
        if (fields.contains("Priority")) {
            // Priority is written as the description text of the value getPriority returns,
            // through writeOptionalElement rather than the plain string writer.
            writeOptionalElement(printStream, strPadding, "Priority", projectIssue.getPriority().getDescription(), _lineSeparator);
        }

        // Project Id //
        if (fields.contains("ProjectId")) {
            writeStringElement(printStream, strPadding, "ProjectId", projectIssue.getProjectId(), _lineSeparator);
        }

        // Project Name //
        if (fields.contains("ProjectName")) {
            writeStringElement(printStream, strPadding, "ProjectName", projectIssue.getProjectName(), _lineSeparator);
        }

        // Project ObjectId //
        if (fields.contains("ProjectObjectId")) {
            // ProjectObjectId is written directly, unlike ProjectThresholdObjectId below, which
            // has a nil branch.
            writeObjectIdElement(printStream, strPadding, "ProjectObjectId", projectIssue.getProjectObjectId(), _lineSeparator);
        }

        // Project Threshold ObjectId //
        if (fields.contains("ProjectThresholdObjectId")) {
            if (projectIssue.isNull("ProjectThresholdObjectId")) {
                writeNilElement(printStream, strPadding, "ProjectThresholdObjectId", _lineSeparator);
            }
            else {
                writeObjectIdElement(printStream, strPadding, "ProjectThresholdObjectId", projectIssue.getProjectThresholdObjectId(), _lineSeparator);
            }
        }

        // Raw Text Note //
        if (fields.contains("RawTextNote")) {
            writeStringElement(printStream, strPadding, "RawTextNote", projectIssue.getRawTextNote(), _lineSeparator);
        }

        // Resolution Date //
        if (fields.contains("ResolutionDate")) {
            if (projectIssue.isNull("ResolutionDate")) {
                writeNilElement(printStream, strPadding, "ResolutionDate", _lineSeparator);
            }
            else {
                writeStringElement(printStream, strPadding, "ResolutionDate", formatDate(projectIssue.getResolutionDate()), _lineSeparator);
            }
        }

        // Resource Id //
        if (fields.contains("ResourceId")) {
            writeStringElement(printStream, strPadding, "ResourceId", projectIssue.getResourceId(), _lineSeparator);
        }

        // Resource Name //
        if (fields.contains("ResourceName")) {
            writeStringElement(printStream, strPadding, "ResourceName", projectIssue.getResourceName(), _lineSeparator);
        }

        // Resource ObjectId //
        if (fields.contains("ResourceObjectId")) {
            if (projectIssue.isNull("ResourceObjectId")) {
                writeNilElement(printStream, strPadding, "ResourceObjectId", _lineSeparator);
            }
            else {
                writeObjectIdElement(printStream, strPadding, "ResourceObjectId", projectIssue.getResourceObjectId(), _lineSeparator);
            }
        }

        // Status //
        if (fields.contains("Status")) {
            // Status is handled like Priority: its description text is passed to
            // writeOptionalElement.
            writeOptionalElement(printStream, strPadding, "Status", projectIssue.getStatus().getDescription(), _lineSeparator);
        }

        // Threshold Parameter ObjectId //
        if (fields.contains("ThresholdParameterObjectId")) {
            if (projectIssue.isNull("ThresholdParameterObjectId")) {
                writeNilElement(printStream, strPadding, "ThresholdParameterObjectId", _lineSeparator);
            }
            else {
                writeObjectIdElement(printStream, strPadding, "ThresholdParameterObjectId", projectIssue.getThresholdParameterObjectId(), _lineSeparator);
            }
        }

        // Upper Threshold //
        if (fields.contains("UpperThreshold")) {
            if (projectIssue.isNull("UpperThreshold")) {
                writeNilElement(printStream, strPadding, "UpperThreshold", _lineSeparator);
            }
            else {
                writeDoubleElement(printStream, strPadding, "UpperThreshold", projectIssue.getUpperThreshold(), _lineSeparator);
            }
        }

        // WBS Code //
        if (fields.contains("WBSCode")) {
            writeStringElement(printStream, strPadding, "WBSCode", projectIssue.getWBSCode(), _lineSeparator);
        }
                                                                             
        // WBS Name //
        if (fields.contains("WBSName")) {
            writeStringElement(printStream, strPadding, "WBSName", projectIssue.getWBSName(), _lineSeparator);
        }
                                                                       
        // WBS ObjectId //
        if (fields.contains("WBSObjectId")) 
        {       
            // The last block; after it the method returns, so elements for any later-added field
            // must be placed by adding a block here in the intended position.
            if (projectIssue.isNull("WBSObjectId")) {
                writeNilElement(printStream, strPadding, "WBSObjectId", _lineSeparator);
            }
            else {
                writeObjectIdElement(printStream, strPadding, "WBSObjectId", projectIssue.getWBSObjectId(), _lineSeparator);
            }
        } 
    }

    /**
     * Holds 33 names, which must match the strings tested in writeBody; a name listed here without
     * a matching block is reported as supported but never written.
     */
    private static final String[] fieldNames = {
        "ActivityId",
        "ActivityName",
        "ActivityObjectId",
        "ActualValue",
        "CreateDate",
        "CreateUser",
        "DateIdentified",
        "IdentifiedBy",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "LowerThreshold",
        "Name",
        "Notes",
        "OBSName",
        "OBSObjectId",
        "ObjectId",
        "Priority",
        "ProjectId",
        "ProjectName",
        "ProjectObjectId",
        "ProjectThresholdObjectId",
        "RawTextNote",
        "ResolutionDate",
        "ResourceId",
        "ResourceName",
        "ResourceObjectId",
        "Status",
        "ThresholdParameterObjectId",
        "UpperThreshold",
        "WBSCode",
        "WBSName",
        "WBSObjectId",
    };

    /**
     * Builds a new HashSet from fieldNames on every call, so callers can change the returned set
     * without touching the array.
     */
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < fieldNames.length; i++) {
            hs.add(fieldNames[i]);
        }
        return hs;
    }

    /**
     * Names reported by getIgnoredFields; currently a single entry, "UDFTypesAssigned".
     */
    private final String[] udfFieldNames = {
    	"UDFTypesAssigned",
	};
    
    /**
     * Returns a copy of udfFieldNames made with System.arraycopy, so a caller writing into the
     * result cannot change the private array. With the one entry above, the result is a
     * one-element array.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        int iNumFields = udfFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(udfFieldNames, 0, fields, 0, iNumFields);
        return fields;
    }
}
