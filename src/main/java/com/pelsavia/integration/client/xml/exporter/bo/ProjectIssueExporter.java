/*
 * Writes a ProjectIssue business object as XML elements, one element per field named in the
 * caller's set, and reports which field names it supports. exportFields checks each of its 33
 * known names against the set and writes the matches in a fixed order, using writeNilElement for
 * fields the issue reports as null and writeElement or writeEnumElement otherwise. getFields and
 * getFieldsSet expose the same 33 names from EXPORT_FIELDS, and getIgnoredFields reports
 * UDFTypesAssigned as excluded. A second constructor also hands a map of ProjectIssue ObjectIds to
 * their UDFValue lists to the base class through setUDFValueMap.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ProjectIssueBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Class that exports a ProjectIssue project object.
 */
public class ProjectIssueExporter extends ProjectIssueBaseExporter
{
    //  Identify this BO so that it can be referenced in the project XML document.
    private static final String BONAME        = "ProjectIssue";

    /**
     * Create ProjectIssueExporter instance.
     * @param oSession      Session to login to server.  Used to get project information.
     * @param oSpacingCache Cache that determines spacing.
     */
    public ProjectIssueExporter(Session oSession, SpacingCache oSpacingCache)
    {
        // Passes the session and spacing cache to the base class unchanged; setUDFValueMap is not
        // called on this path, so only the three-argument constructor supplies a UDF value map.
        super(oSession, oSpacingCache);
    }

    /**
     * Create ProjectIssueExporter instance.
     * @param oSession      Session to login to server.  Used to get project information.
     * @param oSpacingCache Cache that determines spacing.
     * @param oHash         ProjectIssue ObjectId to UDFValues map.
     */
    public ProjectIssueExporter(Session oSession, SpacingCache oSpacingCache, //NOPMD
        Map<ObjectId, List<UDFValue>> oHash)
    {
        // Java requires this(...) to be the first statement, so the base class is fully
        // constructed through the two-argument constructor before the map is handed over on the
        // next line.
        this(oSession, oSpacingCache);

        // The map, keyed by ProjectIssue ObjectId with a list of UDFValue per key, goes straight
        // to the inherited setter; nothing here copies it, checks it for null or checks its keys.
        setUDFValueMap(oHash);
    }


    /**
     * Gets the key for the BusinessObject specified by oBO.
     * @param oBO           BusinessObject to get key for.
     * @return The key for the BusinessObject.
     * @exception BusinessObjectException Dependent object BusinessObject not found.
     */
    protected ObjectId getObjectId(final BusinessObject oBO)
        throws BusinessObjectException
    {
        // The cast assumes this exporter only ever receives ProjectIssue objects; any other
        // BusinessObject subtype fails here with a ClassCastException before getObjectId is
        // reached.
        return ((ProjectIssue)oBO).getObjectId();
    }


    /**
     * Get BO name.
     * Identify this BO so that it can be referenced in the project XML document.
     * @return The brief name for this business object on which this instance operate.
     */
    protected String getBOName()
    {
        // Returns the static constant, so every instance reports the same name, "ProjectIssue",
        // whatever session or cache it was built with.
        return BONAME;
    }

 
    /*
     * Writes the requested fields of a ProjectIssue.
     * @param oStream Output stream to write data to.
     * @param oBO the ProjectIssue to be processed
     * @param oFields a Set of String values naming the fields to be 
     *                exported 
     * @param sPadding Current prefix for each line for readability.
     * @exception NetworkException A network failure has occurred.
     * @exception ServerException A server problem has occurred.
     * @exception BusinessObjectException Dependent object BusinessObject not found.
     */
    protected void exportFields(final PrintStream oStream,
                                final BusinessObject oBO,
                                final Set<String> oFields,
                                final String sPadding)
            throws ServerException,
                   NetworkException,
                   BusinessObjectException
    {
        // One cast up front lets every block below use the ProjectIssue getters. Elements come out
        // in the order of the blocks, not the iteration order of oFields: with oFields {"Name",
        // "ActivityId"} and a null ActivityId, a nil ActivityId element is written first and the
        // Name element second. Names in oFields that match no block are ignored without error, and
        // an empty set writes nothing.
        final ProjectIssue oProjectIssue = (ProjectIssue)oBO;

        // generate each of the requested fields

        //<ActivityId>
        if (oFields.contains("ActivityId"))
        {
            // The same name string is used for the set lookup, the isNull test and the element
            // name, so a typo in one of the three would make the null test or the element refer to
            // a different field than the one requested.
            if (oProjectIssue.isNull("ActivityId"))
            {
                writeNilElement(oStream, sPadding, "ActivityId",
                    m_sLineSeparator);
            }
            else
            {
                // Reached only when isNull reports a value, so the getter is never asked for a
                // null ActivityId; every nullable field below repeats this if/else shape.
                writeElement(oStream, sPadding, "ActivityId",
                    oProjectIssue.getActivityId(), 
                    m_sLineSeparator);
            }
        }

        //<ActivityName>
        if (oFields.contains("ActivityName"))
        {
            if (oProjectIssue.isNull("ActivityName"))
            {
                writeNilElement(oStream, sPadding, "ActivityName",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "ActivityName",
                    oProjectIssue.getActivityName(), 
                    m_sLineSeparator);
            }
        }

        //<ActivityObjectId>
        if (oFields.contains("ActivityObjectId"))
        {
            if (oProjectIssue.isNull("ActivityObjectId"))
            {
                writeNilElement(oStream, sPadding, "ActivityObjectId",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "ActivityObjectId",
                    oProjectIssue.getActivityObjectId(), 
                    m_sLineSeparator);
            }
        }

        //<ActualValue>
        if (oFields.contains("ActualValue"))
        {
            if (oProjectIssue.isNull("ActualValue"))
            {
                writeNilElement(oStream, sPadding, "ActualValue",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "ActualValue",
                    oProjectIssue.getActualValue(), 
                    m_sLineSeparator);
            }
        }

        //<CreateDate>
        if (oFields.contains("CreateDate"))
        {
            if (oProjectIssue.isNull("CreateDate"))
            {
                writeNilElement(oStream, sPadding, "CreateDate",
                    m_sLineSeparator);
            }
            else
            {
                // The date is passed through processXMLDate before it is written; among the
                // ProjectIssue fields only CreateDate, DateIdentified, LastUpdateDate and
                // ResolutionDate take this path.
                writeElement(oStream, sPadding, "CreateDate",
                    processXMLDate(oProjectIssue.getCreateDate()), 
                    m_sLineSeparator);
            }
        }

        //<CreateUser>
        if (oFields.contains("CreateUser"))
        {
            if (oProjectIssue.isNull("CreateUser"))
            {
                writeNilElement(oStream, sPadding, "CreateUser",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "CreateUser",
                    oProjectIssue.getCreateUser(), 
                    m_sLineSeparator);
            }
        }

        //<DateIdentified>
        if (oFields.contains("DateIdentified"))
        {
            if (oProjectIssue.isNull("DateIdentified"))
            {
                writeNilElement(oStream, sPadding, "DateIdentified",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "DateIdentified",
                    processXMLDate(oProjectIssue.getDateIdentified()), 
                    m_sLineSeparator);
            }
        }

        //<IdentifiedBy>
        if (oFields.contains("IdentifiedBy"))
        {
            // IdentifiedBy is written straight from its getter with no isNull test, as are
            // IsBaseline, Name, OBSObjectId, ObjectId, Priority, ProjectObjectId and Status; this
            // method never calls writeNilElement for these eight fields.
            writeElement(oStream, sPadding, "IdentifiedBy",
                oProjectIssue.getIdentifiedBy(), m_sLineSeparator);
        }

        //<IsBaseline>
        if (oFields.contains("IsBaseline"))
        {
            writeElement(oStream, sPadding, "IsBaseline",
                oProjectIssue.getIsBaseline(), m_sLineSeparator);
        }

        //<LastUpdateDate>
        if (oFields.contains("LastUpdateDate"))
        {
            if (oProjectIssue.isNull("LastUpdateDate"))
            {
                writeNilElement(oStream, sPadding, "LastUpdateDate",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "LastUpdateDate",
                    processXMLDate(oProjectIssue.getLastUpdateDate()), 
                    m_sLineSeparator);
            }
        }

        //<LastUpdateUser>
        if (oFields.contains("LastUpdateUser"))
        {
            if (oProjectIssue.isNull("LastUpdateUser"))
            {
                writeNilElement(oStream, sPadding, "LastUpdateUser",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "LastUpdateUser",
                    oProjectIssue.getLastUpdateUser(), 
                    m_sLineSeparator);
            }
        }

        //<LowerThreshold>
        if (oFields.contains("LowerThreshold"))
        {
            // LowerThreshold and UpperThreshold are separate elements, each with its own null
            // test, so one can be written as nil while the other carries a value.
            if (oProjectIssue.isNull("LowerThreshold"))
            {
                writeNilElement(oStream, sPadding, "LowerThreshold",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "LowerThreshold",
                    oProjectIssue.getLowerThreshold(), 
                    m_sLineSeparator);
            }
        }

        //<Name>
        if (oFields.contains("Name"))
        {
            writeElement(oStream, sPadding, "Name",
                oProjectIssue.getName(), m_sLineSeparator);
        }

        //<Notes>
        if (oFields.contains("Notes"))
        {
            if (oProjectIssue.isNull("Notes"))
            {
                writeNilElement(oStream, sPadding, "Notes",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "Notes",
                    oProjectIssue.getNotes(), 
                    m_sLineSeparator);
            }
        }

        //<OBSName>
        if (oFields.contains("OBSName"))
        {
            if (oProjectIssue.isNull("OBSName"))
            {
                writeNilElement(oStream, sPadding, "OBSName",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "OBSName",
                    oProjectIssue.getOBSName(), 
                    m_sLineSeparator);
            }
        }

        //<OBSObjectId>
        if (oFields.contains("OBSObjectId"))
        {
            writeElement(oStream, sPadding, "OBSObjectId",
                oProjectIssue.getOBSObjectId(), m_sLineSeparator);
        }

        //<ObjectId>
        if (oFields.contains("ObjectId"))
        {
            // The value comes from the same getter that getObjectId uses, so the exported ObjectId
            // element and the key reported by getObjectId match.
            writeElement(oStream, sPadding, "ObjectId",
                oProjectIssue.getObjectId(), m_sLineSeparator);
        }

        //<Priority>
        if (oFields.contains("Priority"))
        {
            // Priority goes through writeEnumElement with the int taken from intValue() on the
            // getter's result, not with the object itself; Status below follows the same path.
            writeEnumElement(oStream, sPadding, "Priority",
                oProjectIssue.getPriority().intValue(), m_sLineSeparator);
        }

        //<ProjectId>
        if (oFields.contains("ProjectId"))
        {
            if (oProjectIssue.isNull("ProjectId"))
            {
                writeNilElement(oStream, sPadding, "ProjectId",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "ProjectId",
                    oProjectIssue.getProjectId(), 
                    m_sLineSeparator);
            }
        }

        //<ProjectName>
        if (oFields.contains("ProjectName"))
        {
            if (oProjectIssue.isNull("ProjectName"))
            {
                writeNilElement(oStream, sPadding, "ProjectName",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "ProjectName",
                    oProjectIssue.getProjectName(), 
                    m_sLineSeparator);
            }
        }

        //<ProjectObjectId>
        if (oFields.contains("ProjectObjectId"))
        {
            writeElement(oStream, sPadding, "ProjectObjectId",
                oProjectIssue.getProjectObjectId(), m_sLineSeparator);
        }

        //<ProjectThresholdObjectId>
        if (oFields.contains("ProjectThresholdObjectId"))
        {
            if (oProjectIssue.isNull("ProjectThresholdObjectId"))
            {
                writeNilElement(oStream, sPadding, 
                    "ProjectThresholdObjectId",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "ProjectThresholdObjectId",
                    oProjectIssue.getProjectThresholdObjectId(), 
                    m_sLineSeparator);
            }
        }

        //<RawTextNote>
        if (oFields.contains("RawTextNote"))
        {
            if (oProjectIssue.isNull("RawTextNote"))
            {
                writeNilElement(oStream, sPadding, "RawTextNote",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "RawTextNote",
                    oProjectIssue.getRawTextNote(), 
                    m_sLineSeparator);
            }
        }

        //<ResolutionDate>
        if (oFields.contains("ResolutionDate"))
        {
            if (oProjectIssue.isNull("ResolutionDate"))
            {
                writeNilElement(oStream, sPadding, "ResolutionDate",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "ResolutionDate",
                    processXMLDate(oProjectIssue.getResolutionDate()), 
                    m_sLineSeparator);
            }
        }

        //<ResourceId>
        if (oFields.contains("ResourceId"))
        {
            if (oProjectIssue.isNull("ResourceId"))
            {
                writeNilElement(oStream, sPadding, "ResourceId",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "ResourceId",
                    oProjectIssue.getResourceId(), 
                    m_sLineSeparator);
            }
        }

        //<ResourceName>
        if (oFields.contains("ResourceName"))
        {
            if (oProjectIssue.isNull("ResourceName"))
            {
                writeNilElement(oStream, sPadding, "ResourceName",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "ResourceName",
                    oProjectIssue.getResourceName(), 
                    m_sLineSeparator);
            }
        }

        //<ResourceObjectId>
        if (oFields.contains("ResourceObjectId"))
        {
            if (oProjectIssue.isNull("ResourceObjectId"))
            {
                writeNilElement(oStream, sPadding, "ResourceObjectId",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "ResourceObjectId",
                    oProjectIssue.getResourceObjectId(), 
                    m_sLineSeparator);
            }
        }

        //<Status>
        if (oFields.contains("Status"))
        {
            // Same enum handling as Priority: the getter's result is reduced to its int value
            // before writeEnumElement is called.
            writeEnumElement(oStream, sPadding, "Status",
                oProjectIssue.getStatus().intValue(), m_sLineSeparator);
        }

        //<ThresholdParameterObjectId>
        if (oFields.contains("ThresholdParameterObjectId"))
        {
            if (oProjectIssue.isNull("ThresholdParameterObjectId"))
            {
                writeNilElement(oStream, sPadding, 
                    "ThresholdParameterObjectId",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "ThresholdParameterObjectId",
                    oProjectIssue.getThresholdParameterObjectId(), 
                    m_sLineSeparator);
            }
        }

        //<UpperThreshold>
        if (oFields.contains("UpperThreshold"))
        {
            if (oProjectIssue.isNull("UpperThreshold"))
            {
                writeNilElement(oStream, sPadding, "UpperThreshold",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "UpperThreshold",
                    oProjectIssue.getUpperThreshold(), 
                    m_sLineSeparator);
            }
        }

        //<WBSCode>
        if (oFields.contains("WBSCode"))
        {
            if (oProjectIssue.isNull("WBSCode"))
            {
                writeNilElement(oStream, sPadding, "WBSCode",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "WBSCode",
                    oProjectIssue.getWBSCode(), 
                    m_sLineSeparator);
            }
        }

        //<WBSName>
        if (oFields.contains("WBSName"))
        {
            if (oProjectIssue.isNull("WBSName"))
            {
                writeNilElement(oStream, sPadding, "WBSName",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "WBSName",
                    oProjectIssue.getWBSName(), 
                    m_sLineSeparator);
            }
        }

        //<WBSObjectId>
        if (oFields.contains("WBSObjectId"))
        {
            // WBSObjectId is the last block; exportFields writes only the individual field
            // elements and no wrapper or closing element of its own.
            if (oProjectIssue.isNull("WBSObjectId"))
            {
                writeNilElement(oStream, sPadding, "WBSObjectId",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "WBSObjectId",
                    oProjectIssue.getWBSObjectId(), 
                    m_sLineSeparator);
            }
        }
    }


    /**
     * The 33 names here match the 33 blocks in exportFields one for one and in the same order.
     * getFields and getFieldsSet report from this array, while exportFields only writes names that
     * have a block, so a field added to one place has to be added to the other. The trailing comma
     * is legal Java and adds no element.
     */
    private static final String[] EXPORT_FIELDS =
        new String[] {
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
     * Returns an array of Strings representing the fields that this 
     * Exporter exports.
     * 
     * @return An array of Strings.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        // A fresh copy is returned on each call, so a caller that edits the result cannot change
        // the shared static array seen by later calls.
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }


    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        // A new HashSet is built on every call from EXPORT_FIELDS; its iteration order is not that
        // of the array, which does not affect exportFields because the order of its blocks sets
        // the output order.
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++)
        {
            // Names are added one by one, so a name repeated in EXPORT_FIELDS would appear only
            // once in the set.
            hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }


    /**
     * Holds the single name UDFTypesAssigned, which getIgnoredFields reports as a field to exclude
     * from export.
     */
    private final String[] IGNORED_FIELDS = new String[] {   
        "UDFTypesAssigned"
    };


    /**
     * Allows subclasses to identify fields to exclude from export.
     */
    protected String[] getIgnoredFields()
    {
        final int iNumFields = IGNORED_FIELDS.length;
        String fields[] = new String[ iNumFields ];
        // Copies the array so a caller cannot change the ignored list for later calls; the result
        // always has exactly one entry.
        System.arraycopy( IGNORED_FIELDS, 0, fields, 0, iNumFields );
        return fields;
    }
}
