/*
 * Writes one EPS note business object as XML elements on a PrintStream, limited to the requested
 * field names. exportFields casts the object, then checks twelve names in a fixed order and writes
 * each requested one with the given padding and the inherited line separator. Only CreateDate and
 * LastUpdateDate are tested with isNull, becoming nil elements when unset and processXMLDate
 * output otherwise. Every other field passes its getter result straight to writeElement. getFields
 * and getFieldsSet copy EXPORT_FIELDS, and getIgnoredFields lists nothing.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPSNote;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.EPSNoteBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class EPSNoteExporter
    extends EPSNoteBaseExporter
{
    /**
     * Construction only forwards the session and spacing cache to EPSNoteBaseExporter.
     */
    public EPSNoteExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }


    /**
     * Casting requires an EPSNote; a different business object type raises ClassCastException.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((EPSNote) bo).getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * The blocks below fix the element order regardless of how fields iterates. A set of
     * {"RawTextNote", "Note"} writes Note before RawTextNote, and unknown names are silently
     * ignored.
     */
    protected void exportFields(PrintStream ps,
                                BusinessObject bo,
                                Set<String> fields,
                                String strPadding)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        EPSNote epsnote = (EPSNote) bo;

        // Exporting CreateDate
        if (fields.contains("CreateDate"))
        {
          // Checking isNull first means getCreateDate and processXMLDate run only when a creation
          // date is present.
          if (epsnote.isNull("CreateDate"))
            {
              writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
          else
            {
              writeElement(ps, strPadding, "CreateDate", processXMLDate(epsnote.getCreateDate()), m_sLineSeparator);
            }
        }

        // Exporting CreateUser
        if (fields.contains("CreateUser"))
        {
          writeElement(ps, strPadding, "CreateUser", epsnote.getCreateUser(), m_sLineSeparator);
        }

        // Exporting EPSId
        if (fields.contains("EPSId"))
        {
          writeElement(ps, strPadding, "EPSId", epsnote.getEPSId(), m_sLineSeparator);
        }

        // Exporting EPSName
        if (fields.contains("EPSName"))
        {
          writeElement(ps, strPadding, "EPSName", epsnote.getEPSName(), m_sLineSeparator);
        }

        // Exporting EPSObjectId
        if (fields.contains("EPSObjectId"))
        {
          writeElement(ps, strPadding, "EPSObjectId", epsnote.getEPSObjectId(), m_sLineSeparator);
        }

        // Exporting LastUpdateDate
        if (fields.contains("LastUpdateDate"))
        {
          if (epsnote.isNull("LastUpdateDate"))
            {
              writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
          else
            {
              writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(epsnote.getLastUpdateDate()), m_sLineSeparator);
            }
        }

        // Exporting LastUpdateUser
        if (fields.contains("LastUpdateUser"))
        {
          writeElement(ps, strPadding, "LastUpdateUser", epsnote.getLastUpdateUser(), m_sLineSeparator);
        }

        // Exporting Note
        if (fields.contains("Note"))
        {
          // Note is written as returned by getNote, with no isNull check.
          writeElement(ps, strPadding, "Note", epsnote.getNote(), m_sLineSeparator);
        }

        // Exporting NotebookTopicName
        if (fields.contains("NotebookTopicName"))
        {
          writeElement(ps, strPadding, "NotebookTopicName", epsnote.getNotebookTopicName(), m_sLineSeparator);
        }

        // Exporting NotebookTopicObjectId
        if (fields.contains("NotebookTopicObjectId"))
        {
          // NotebookTopicObjectId is written from its getter unchecked, like NotebookTopicName
          // above.
          writeElement(ps, strPadding, "NotebookTopicObjectId", epsnote.getNotebookTopicObjectId(), m_sLineSeparator);
        }

        // Exporting ObjectId
        if (fields.contains("ObjectId"))
        {
          writeElement(ps, strPadding, "ObjectId", epsnote.getObjectId(), m_sLineSeparator);
        }

        // Exporting RawTextNote
        if (fields.contains("RawTextNote"))
        {
          // RawTextNote is a separate field from Note and is exported only when named in the set.
          writeElement(ps, strPadding, "RawTextNote", epsnote.getRawTextNote(), m_sLineSeparator);
        }
    }


    /**
     * Twelve names in the same order as the exportFields blocks; keep the two lists aligned when
     * adding a field.
     */
    private static final String[] EXPORT_FIELDS =
    {
      "CreateDate",
      "CreateUser",
      "EPSId",
      "EPSName",
      "EPSObjectId",
      "LastUpdateDate",
      "LastUpdateUser",
      "Note",
      "NotebookTopicName",
      "NotebookTopicObjectId",
      "ObjectId",
      "RawTextNote"
    };

    /**
     * Returns a copy made with System.arraycopy, leaving the static array untouched by callers.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];

        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

        return fields;
    }


    /**
     * Builds a fresh HashSet per call from the same twelve names.
     */
    public Set<String> getFieldsSet()
        throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();

        for (int i = 0; i < EXPORT_FIELDS.length; i ++)
            hs.add(EXPORT_FIELDS[i]);

        return hs;
    }

    /**
     * A new empty array on each call: no note field is ignored.
     */
    protected  String[]   getIgnoredFields()
    {
        final String[] IGNORED_FIELDS = {
                   };
          return IGNORED_FIELDS;
    }

    private static final String BONAME = "EPSNote";

}
