/*
 * Writes a ProjectNote business object as XML elements, one element per field named in the
 * caller's set, and reports which field names it supports. exportFields checks each of its 19
 * known names against the set and writes the matches in a fixed order, using writeNilElement for
 * fields the note reports as null and writeElement otherwise. getFields and getFieldsSet expose
 * the same 19 names from EXPORT_FIELDS, and getIgnoredFields reports none. There is only the
 * session-and-spacing constructor, so no UDF value map is set here.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectNote;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ProjectNoteBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Class that exports a ProjectNote project object.
 */
public class ProjectNoteExporter extends ProjectNoteBaseExporter
{
    //  Identify this BO so that it can be referenced in the project XML document.
    private static final String BONAME        = "ProjectNote";

    /**
     * Create ProjectNoteExporter instance.
     * @param oSession      Session to login to server.  Used to get project information.
     * @param oSpacingCache Cache that determines spacing.
     */
    public ProjectNoteExporter(Session oSession, SpacingCache oSpacingCache)
    {
        // Both arguments go to the base class unchanged; the class itself keeps no state beyond
        // its static name and field list.
        super(oSession, oSpacingCache);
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
        // Any BusinessObject that is not a ProjectNote fails here with a ClassCastException.
        return ((ProjectNote)oBO).getObjectId();
    }


    /**
     * Get BO name.
     * Identify this BO so that it can be referenced in the project XML document.
     * @return The brief name for this business object on which this instance operate.
     */
    protected String getBOName()
    {
        // Always returns the constant "ProjectNote", the same for every instance.
        return BONAME;
    }


    /*
     * Writes the requested fields of a ProjectNote.
     * @param oStream Output stream to write data to.
     * @param oBO the ProjectNote to be processed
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
        // Output order is the order of the blocks below, not the order of oFields: a request for
        // {"WBSName", "Note"} writes Note first and WBSName second. Unknown names are skipped
        // without error, and an empty set writes nothing.
        final ProjectNote oProjectNote = (ProjectNote)oBO;

        // generate each of the requested fields

        //<AvailableForActivity>
        if (oFields.contains("AvailableForActivity"))
        {
            // Each of the four AvailableFor fields has its own isNull test, so a null flag yields
            // a nil element rather than a value, independently of the other three.
            if (oProjectNote.isNull("AvailableForActivity"))
            {
                writeNilElement(oStream, sPadding, "AvailableForActivity",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "AvailableForActivity",
                    oProjectNote.getAvailableForActivity(), 
                    m_sLineSeparator);
            }
        }

        //<AvailableForEPS>
        if (oFields.contains("AvailableForEPS"))
        {
            if (oProjectNote.isNull("AvailableForEPS"))
            {
                writeNilElement(oStream, sPadding, "AvailableForEPS",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "AvailableForEPS",
                    oProjectNote.getAvailableForEPS(), 
                    m_sLineSeparator);
            }
        }

        //<AvailableForProject>
        if (oFields.contains("AvailableForProject"))
        {
            if (oProjectNote.isNull("AvailableForProject"))
            {
                writeNilElement(oStream, sPadding, "AvailableForProject",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "AvailableForProject",
                    oProjectNote.getAvailableForProject(), 
                    m_sLineSeparator);
            }
        }

        //<AvailableForWBS>
        if (oFields.contains("AvailableForWBS"))
        {
            if (oProjectNote.isNull("AvailableForWBS"))
            {
                writeNilElement(oStream, sPadding, "AvailableForWBS",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "AvailableForWBS",
                    oProjectNote.getAvailableForWBS(), 
                    m_sLineSeparator);
            }
        }

        //<CreateDate>
        if (oFields.contains("CreateDate"))
        {
            if (oProjectNote.isNull("CreateDate"))
            {
                writeNilElement(oStream, sPadding, "CreateDate",
                    m_sLineSeparator);
            }
            else
            {
                // In this exporter only CreateDate and LastUpdateDate are passed through
                // processXMLDate before being written.
                writeElement(oStream, sPadding, "CreateDate",
                    processXMLDate(oProjectNote.getCreateDate()), 
                    m_sLineSeparator);
            }
        }

        //<CreateUser>
        if (oFields.contains("CreateUser"))
        {
            if (oProjectNote.isNull("CreateUser"))
            {
                writeNilElement(oStream, sPadding, "CreateUser",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "CreateUser",
                    oProjectNote.getCreateUser(), 
                    m_sLineSeparator);
            }
        }

        //<IsBaseline>
        if (oFields.contains("IsBaseline"))
        {
            // IsBaseline is written without an isNull test, as are NotebookTopicObjectId, ObjectId
            // and ProjectObjectId; this method never calls writeNilElement for these four fields.
            writeElement(oStream, sPadding, "IsBaseline",
                oProjectNote.getIsBaseline(), m_sLineSeparator);
        }

        //<LastUpdateDate>
        if (oFields.contains("LastUpdateDate"))
        {
            if (oProjectNote.isNull("LastUpdateDate"))
            {
                writeNilElement(oStream, sPadding, "LastUpdateDate",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "LastUpdateDate",
                    processXMLDate(oProjectNote.getLastUpdateDate()), 
                    m_sLineSeparator);
            }
        }

        //<LastUpdateUser>
        if (oFields.contains("LastUpdateUser"))
        {
            if (oProjectNote.isNull("LastUpdateUser"))
            {
                writeNilElement(oStream, sPadding, "LastUpdateUser",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "LastUpdateUser",
                    oProjectNote.getLastUpdateUser(), 
                    m_sLineSeparator);
            }
        }

        //<Note>
        if (oFields.contains("Note"))
        {
            if (oProjectNote.isNull("Note"))
            {
                writeNilElement(oStream, sPadding, "Note",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "Note",
                    oProjectNote.getNote(), 
                    m_sLineSeparator);
            }
        }

        //<NotebookTopicName>
        if (oFields.contains("NotebookTopicName"))
        {
            if (oProjectNote.isNull("NotebookTopicName"))
            {
                writeNilElement(oStream, sPadding, "NotebookTopicName",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "NotebookTopicName",
                    oProjectNote.getNotebookTopicName(), 
                    m_sLineSeparator);
            }
        }

        //<NotebookTopicObjectId>
        if (oFields.contains("NotebookTopicObjectId"))
        {
            writeElement(oStream, sPadding, "NotebookTopicObjectId",
                oProjectNote.getNotebookTopicObjectId(), m_sLineSeparator);
        }

        //<ObjectId>
        if (oFields.contains("ObjectId"))
        {
            // The value comes from the same getter that getObjectId uses, so the exported ObjectId
            // element and the reported key match.
            writeElement(oStream, sPadding, "ObjectId",
                oProjectNote.getObjectId(), m_sLineSeparator);
        }

        //<ProjectId>
        if (oFields.contains("ProjectId"))
        {
            if (oProjectNote.isNull("ProjectId"))
            {
                writeNilElement(oStream, sPadding, "ProjectId",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "ProjectId",
                    oProjectNote.getProjectId(), 
                    m_sLineSeparator);
            }
        }

        //<ProjectObjectId>
        if (oFields.contains("ProjectObjectId"))
        {
            writeElement(oStream, sPadding, "ProjectObjectId",
                oProjectNote.getProjectObjectId(), m_sLineSeparator);
        }

        //<RawTextNote>
        if (oFields.contains("RawTextNote"))
        {
            // RawTextNote is separate from Note, with its own set lookup and null test, so
            // requesting one never writes the other.
            if (oProjectNote.isNull("RawTextNote"))
            {
                writeNilElement(oStream, sPadding, "RawTextNote",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "RawTextNote",
                    oProjectNote.getRawTextNote(), 
                    m_sLineSeparator);
            }
        }

        //<WBSCode>
        if (oFields.contains("WBSCode"))
        {
            if (oProjectNote.isNull("WBSCode"))
            {
                writeNilElement(oStream, sPadding, "WBSCode",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "WBSCode",
                    oProjectNote.getWBSCode(), 
                    m_sLineSeparator);
            }
        }

        //<WBSName>
        if (oFields.contains("WBSName"))
        {
            if (oProjectNote.isNull("WBSName"))
            {
                writeNilElement(oStream, sPadding, "WBSName",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "WBSName",
                    oProjectNote.getWBSName(), 
                    m_sLineSeparator);
            }
        }

        //<WBSObjectId>
        if (oFields.contains("WBSObjectId"))
        {
            // WBSObjectId is the last block; only the individual field elements are written here,
            // with no wrapper element.
            if (oProjectNote.isNull("WBSObjectId"))
            {
                writeNilElement(oStream, sPadding, "WBSObjectId",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(oStream, sPadding, "WBSObjectId",
                    oProjectNote.getWBSObjectId(), 
                    m_sLineSeparator);
            }
        }
    }


    /**
     * The 19 names here match the 19 blocks in exportFields one for one and in the same order.
     * getFields and getFieldsSet report from this array while exportFields only writes names that
     * have a block, so a new field needs an entry in both places. The trailing comma adds no
     * element.
     */
    private static final String[] EXPORT_FIELDS =
        new String[] {
          "AvailableForActivity",
          "AvailableForEPS",
          "AvailableForProject",
          "AvailableForWBS",
          "CreateDate",
          "CreateUser",
          "IsBaseline",
          "LastUpdateDate",
          "LastUpdateUser",
          "Note",
          "NotebookTopicName",
          "NotebookTopicObjectId",
          "ObjectId",
          "ProjectId",
          "ProjectObjectId",
          "RawTextNote",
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
        // A copy is returned, so edits by the caller never reach the shared static array.
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }


    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        // A new set is built on each call; its iteration order does not matter to exportFields,
        // whose block order decides the output.
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++)
        {
            hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }


    /**
     * Allows subclasses to identify fields to exclude from export.
     */
    protected String[] getIgnoredFields()
    {
        // A new empty array means no field is excluded for ProjectNote, whereas
        // ProjectIssueExporter reports UDFTypesAssigned here.
        return new String[0];
    }
}
