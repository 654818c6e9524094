/*
 * Writes the fields of a ScheduleOptions business object as XML child elements through the write
 * helpers inherited from ScheduleOptionsBaseExporter. The caller gives exportFields a set of field
 * names. Each of its twenty-four blocks writes an element only when its name is in that set. The
 * output follows the fixed alphabetical order of the code, not the set's iteration order.
 * getFields and getFieldsSet both come from the static EXPORT_FIELDS array, so adding a field
 * means adding a name there and a matching block in exportFields.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ScheduleOptions;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ScheduleOptionsBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
* Export a ScheduleOptions to XML
*
*/
public class ScheduleOptionsExporter extends ScheduleOptionsBaseExporter
{
    /**
     * Constant returned by getBOName, the one place in this class where the business object's name
     * string is set.
     */
    private static final String BONAME = "ScheduleOptions";
    
    /**
     * The session and spacing cache are passed unchanged to the base exporter; this class keeps no
     * per-instance state of its own, only static constants.
     */
    public ScheduleOptionsExporter( Session session, SpacingCache sc )
    {
        super( session, sc );
    }

    /**
     * Get the name of this BusinessObject (as it would appear in XML schema)
     */
    protected String getBOName()
    {
        // Returns the shared constant, so every instance reports the same name.
        return BONAME;
    }
    /**
     * Export the fields of the ScheduleOptions to the XML schema
     *
     * @param ps         the PrintStream
     * @param bo         the ScheduleOptions 
     * @param fields     the list of fields
     * @param strPadding the relative padding for the new XML indentation level
     *                   from which to generate the fields element tags.
     */
    protected void exportFields( PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding )
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast requires bo to be a ScheduleOptions; any other BusinessObject type throws
        // ClassCastException here, before anything has been written to ps.
        ScheduleOptions scheduleoptions = (ScheduleOptions)bo;
    
        // Every block tests membership in fields first, so an empty set writes nothing. A
        // requested name that matches no block is skipped without notice. Adding a block in a
        // different position changes the element order of the output.
        if( fields.contains( "CalculateFloatBasedOnFinishDate" ) )
        {
            // A null value is written as an explicit nil element rather than left out, so a
            // requested field with this check yields one element either way.
            if( scheduleoptions.isNull( "CalculateFloatBasedOnFinishDate" ) )
            {
                writeNilElement( ps, strPadding, "CalculateFloatBasedOnFinishDate", m_sLineSeparator );
            } else
            {
                // Non-null values are passed as the getter returns them; which writeElement
                // overload runs is decided by the getter's declared return type.
                writeElement( ps, strPadding, "CalculateFloatBasedOnFinishDate",
                              scheduleoptions.getCalculateFloatBasedOnFinishDate(),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "ComputeTotalFloatType" ) )
        {
            // ComputeTotalFloatType goes to writeEnumElement as the int from intValue(). Unlike
            // most fields here it has no isNull branch, so this block never writes a nil element
            // for it.
            writeEnumElement( ps, strPadding, "ComputeTotalFloatType",
                              scheduleoptions.getComputeTotalFloatType().intValue(),
                              m_sLineSeparator );
        }
        if( fields.contains( "CreateDate" ) )
        {
            if( scheduleoptions.isNull( "CreateDate" ) )
            {
                writeNilElement( ps, strPadding, "CreateDate", m_sLineSeparator );
            } else
            {
                // CreateDate and LastUpdateDate are the only values in this method converted by
                // processXMLDate before writeElement; the element text is whatever that helper
                // returns.
                writeElement( ps, strPadding, "CreateDate",
                              processXMLDate(
                                  scheduleoptions.getCreateDate()),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "CreateUser" ) )
        {
            if( scheduleoptions.isNull( "CreateUser" ) )
            {
                writeNilElement( ps, strPadding, "CreateUser", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "CreateUser",
                              scheduleoptions.getCreateUser(),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "CriticalActivityFloatThreshold" ) )
        {
            if( scheduleoptions.isNull( "CriticalActivityFloatThreshold" ) )
            {
                writeNilElement( ps, strPadding, "CriticalActivityFloatThreshold", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "CriticalActivityFloatThreshold",
                              scheduleoptions.getCriticalActivityFloatThreshold(),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "CriticalActivityPathType" ) )
        {
            // CriticalActivityPathType takes the same path as ComputeTotalFloatType: its int value
            // goes to writeEnumElement with no nil branch.
            writeEnumElement( ps, strPadding, "CriticalActivityPathType",
                              scheduleoptions.getCriticalActivityPathType().intValue(),
                              m_sLineSeparator );
        }
        if( fields.contains( "IgnoreOtherProjectRelationships" ) )
        {
            if( scheduleoptions.isNull( "IgnoreOtherProjectRelationships" ) )
            {
                writeNilElement( ps, strPadding, "IgnoreOtherProjectRelationships", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "IgnoreOtherProjectRelationships",
                              scheduleoptions.getIgnoreOtherProjectRelationships(),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "LastUpdateDate" ) )
        {
            if( scheduleoptions.isNull( "LastUpdateDate" ) )
            {
                writeNilElement( ps, strPadding, "LastUpdateDate", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "LastUpdateDate",
                              processXMLDate(
                                  scheduleoptions.getLastUpdateDate()),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "LastUpdateUser" ) )
        {
            if( scheduleoptions.isNull( "LastUpdateUser" ) )
            {
                writeNilElement( ps, strPadding, "LastUpdateUser", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "LastUpdateUser",
                              scheduleoptions.getLastUpdateUser(),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "LevelResourcesDuringScheduling" ) )
        {
            if( scheduleoptions.isNull( "LevelResourcesDuringScheduling" ) )
            {
                writeNilElement( ps, strPadding, "LevelResourcesDuringScheduling", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "LevelResourcesDuringScheduling",
                              scheduleoptions.getLevelResourcesDuringScheduling(),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "MakeOpenEndedActivitiesCritical" ) )
        {
            if( scheduleoptions.isNull( "MakeOpenEndedActivitiesCritical" ) )
            {
                writeNilElement( ps, strPadding, "MakeOpenEndedActivitiesCritical", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "MakeOpenEndedActivitiesCritical",
                              scheduleoptions.getMakeOpenEndedActivitiesCritical(),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "MaximumMultipleFloatPaths" ) )
        {
            if( scheduleoptions.isNull( "MaximumMultipleFloatPaths" ) )
            {
                writeNilElement( ps, strPadding, "MaximumMultipleFloatPaths", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "MaximumMultipleFloatPaths",
                              scheduleoptions.getMaximumMultipleFloatPaths(),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "MultipleFloatPathsEnabled" ) )
        {
            if( scheduleoptions.isNull( "MultipleFloatPathsEnabled" ) )
            {
                writeNilElement( ps, strPadding, "MultipleFloatPathsEnabled", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "MultipleFloatPathsEnabled",
                              scheduleoptions.getMultipleFloatPathsEnabled(),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "MultipleFloatPathsEndingActivityObjectId" ) )
        {
            if( scheduleoptions.isNull( "MultipleFloatPathsEndingActivityObjectId" ) )
            {
                writeNilElement( ps, strPadding, "MultipleFloatPathsEndingActivityObjectId", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "MultipleFloatPathsEndingActivityObjectId",
                              scheduleoptions.getMultipleFloatPathsEndingActivityObjectId(),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "MultipleFloatPathsUseTotalFloat" ) )
        {
            if( scheduleoptions.isNull( "MultipleFloatPathsUseTotalFloat" ) )
            {
                writeNilElement( ps, strPadding, "MultipleFloatPathsUseTotalFloat", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "MultipleFloatPathsUseTotalFloat",
                              scheduleoptions.getMultipleFloatPathsUseTotalFloat(),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "OutOfSequenceScheduleType" ) )
        {
            if( scheduleoptions.isNull( "OutOfSequenceScheduleType" ) )
            {
                writeNilElement( ps, strPadding, "OutOfSequenceScheduleType", m_sLineSeparator );
            } else
            {
                // OutOfSequenceScheduleType is the one enum field checked with isNull first; only
                // a non-null value reaches intValue() and writeEnumElement.
                writeEnumElement( ps, strPadding, "OutOfSequenceScheduleType",
                              scheduleoptions.getOutOfSequenceScheduleType().intValue(),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "ProjectId" ) )
        {
            if( scheduleoptions.isNull( "ProjectId" ) )
            {
                writeNilElement( ps, strPadding, "ProjectId", m_sLineSeparator );
            } else
            {
                // ProjectId and ProjectObjectId are separate requested names with separate null
                // checks, so either one can be exported without the other.
                writeElement( ps, strPadding, "ProjectId",
                              scheduleoptions.getProjectId(),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "ProjectObjectId" ) )
        {
            if( scheduleoptions.isNull( "ProjectObjectId" ) )
            {
                writeNilElement( ps, strPadding, "ProjectObjectId", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "ProjectObjectId",
                              scheduleoptions.getProjectObjectId(),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "RecalculateResourceCosts" ) )
        {
            if( scheduleoptions.isNull( "RecalculateResourceCosts" ) )
            {
                writeNilElement( ps, strPadding, "RecalculateResourceCosts", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "RecalculateResourceCosts",
                              scheduleoptions.getRecalculateResourceCosts(),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "RelationshipLagCalendar" ) )
        {
            // RelationshipLagCalendar also takes the unchecked enum path, so intValue() is called
            // on its getter's result whenever the name is in fields.
            writeEnumElement( ps, strPadding, "RelationshipLagCalendar",
                              scheduleoptions.getRelationshipLagCalendar().intValue(),
                              m_sLineSeparator );
        }
        if( fields.contains( "StartToStartLagCalculationType" ) )
        {
            if( scheduleoptions.isNull( "StartToStartLagCalculationType" ) )
            {
                writeNilElement( ps, strPadding, "StartToStartLagCalculationType", m_sLineSeparator );
            } else
            {
                // StartToStartLagCalculationType goes through writeElement rather than
                // writeEnumElement, so it is written in the form writeElement uses for the
                // getter's type, not as an enum int.
                writeElement( ps, strPadding, "StartToStartLagCalculationType",
                              scheduleoptions.getStartToStartLagCalculationType(),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "UseExpectedFinishDates" ) )
        {
            if( scheduleoptions.isNull( "UseExpectedFinishDates" ) )
            {
                writeNilElement( ps, strPadding, "UseExpectedFinishDates", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "UseExpectedFinishDates",
                              scheduleoptions.getUseExpectedFinishDates(),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "UserName" ) )
        {
            if( scheduleoptions.isNull( "UserName" ) )
            {
                writeNilElement( ps, strPadding, "UserName", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "UserName",
                              scheduleoptions.getUserName(),
                              m_sLineSeparator );
            }
        }
        if( fields.contains( "UserObjectId" ) )
        {
            if( scheduleoptions.isNull( "UserObjectId" ) )
            {
                writeNilElement( ps, strPadding, "UserObjectId", m_sLineSeparator );
            } else
            {
                writeElement( ps, strPadding, "UserObjectId",
                              scheduleoptions.getUserObjectId(),
                              m_sLineSeparator );
            }
        }
        
    }
    
    /**
     * List of fields which are used for exporting ScheduleOptions tags
     * Use the getFields() and getFieldsSet() methods to retrieve this list
     */
    private static final String[] EXPORT_FIELDS = new String[]
    {
        "CalculateFloatBasedOnFinishDate",
        "ComputeTotalFloatType",
        "CreateDate",
        "CreateUser",
        "CriticalActivityFloatThreshold",
        "CriticalActivityPathType",
        "IgnoreOtherProjectRelationships",
        "LastUpdateDate",
        "LastUpdateUser",
        "LevelResourcesDuringScheduling",
        "MakeOpenEndedActivitiesCritical",
        "MaximumMultipleFloatPaths",
        "MultipleFloatPathsEnabled",
        "MultipleFloatPathsEndingActivityObjectId",
        "MultipleFloatPathsUseTotalFloat",
        "OutOfSequenceScheduleType",
        "ProjectId",
        "ProjectObjectId",
        "RecalculateResourceCosts",
        "RelationshipLagCalendar",
        "StartToStartLagCalculationType",
        "UseExpectedFinishDates",
        "UserName",
        "UserObjectId"
    };
    
    /**
     * Retrieve a copy of the array of fields to be exported by this exporter
     * @return a copy of the array of fields
     */
    public String[] getFields()
    {
        // Copying the static array means a caller that edits the returned array cannot change
        // EXPORT_FIELDS, which getFieldsSet also reads. For the 24 names here, a new 24-slot array
        // is filled by one arraycopy from index 0 of the source to index 0 of the copy.
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }
    
    /**
     * Get a list of fields for this BusinessObject for which an XML tag should be created
     *
     * @return the Set of field names
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        // A new HashSet is built on every call, so a caller may remove names to narrow an export
        // without affecting other callers. The 24 names in EXPORT_FIELDS are distinct, so the set
        // also holds 24 entries. This body throws no BusinessObjectException despite declaring it.
        Set<String> hs = new HashSet<String>();
        for(int i = 0; i< EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);        
        return hs;
    }
    
    /**
     * Get a list ignored fields for this BusinessObject
     *
     * @return the array of field names
     */
     protected String[] getIgnoredFields()
     {
         // Returns a new zero-length array on each call, so no ScheduleOptions field is reported
         // as ignored.
         String[] ignoredFields = new String[0];

         return ignoredFields;
     }
}
