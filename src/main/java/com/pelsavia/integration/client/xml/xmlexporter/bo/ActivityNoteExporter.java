/*
 * Writes the fields of one ActivityNote business object as XML elements to a PrintStream, on top
 * of ActivityNoteBaseExporter, which supplies the element writers and m_sLineSeparator. The caller
 * picks which of the sixteen names in EXPORT_FIELDS appear by passing a set to exportFields.
 * getBOName and getObjectId identify the object, and getIgnoredFields reports no excluded names.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityNote;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ActivityNoteBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ActivityNoteExporter extends ActivityNoteBaseExporter
{

  /**
   * Passes the session and spacing cache to the base class; no UDF value map is set here.
   */
  public ActivityNoteExporter(Session session, SpacingCache sc)
  {
    super(session,sc);
  }

  /**
   * Casts to ActivityNote, so any other BusinessObject type raises ClassCastException.
   */
  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
  {
    return ((ActivityNote)bo).getObjectId();
  }
    
  protected String getBOName()
  {
    return BONAME;
  }
    
  /**
   * Elements come out in the order of the checks below, whatever the set's iteration order. For
   * example, fields {"Note", "ActivityId"} writes ActivityId and then Note. An empty set writes
   * nothing, and names without a branch here are ignored.
   */
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) throws ServerException, NetworkException, BusinessObjectException
  {
    ActivityNote activitynote = (ActivityNote)bo;
        
    if(fields.contains("ActivityId"))
    {
      writeElement(ps, strPadding, "ActivityId", activitynote.getActivityId(), m_sLineSeparator);
    }
        
    if(fields.contains("ActivityName"))
    {
	    writeElement(ps, strPadding, "ActivityName", activitynote.getActivityName(), m_sLineSeparator);
    }

    if(fields.contains("ActivityObjectId"))
    {
	    writeElement(ps, strPadding, "ActivityObjectId", activitynote.getActivityObjectId(), m_sLineSeparator);
    }

    if(fields.contains("CreateDate"))
    {
      // CreateDate, LastUpdateDate, ProjectObjectId and WBSObjectId take the writeNilElement
      // branch when isNull reports no value. When a value is present, the two dates are converted
      // by processXMLDate before writing.
      if(activitynote.isNull("CreateDate"))
      {
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "CreateDate", processXMLDate(activitynote.getCreateDate()), m_sLineSeparator);
      }
    }
        
    if(fields.contains("CreateUser"))
    {
	    writeElement(ps, strPadding, "CreateUser", activitynote.getCreateUser(), m_sLineSeparator);
    }

    if(fields.contains("IsBaseline"))
    {
	    writeElement(ps, strPadding, "IsBaseline", activitynote.getIsBaseline(), m_sLineSeparator);
    }

    if(fields.contains("LastUpdateDate"))
    {
      if(activitynote.isNull("LastUpdateDate"))
      {
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(activitynote.getLastUpdateDate()), m_sLineSeparator);
      }
    }
        
    if(fields.contains("LastUpdateUser"))
    {
	    writeElement(ps, strPadding, "LastUpdateUser", activitynote.getLastUpdateUser(), m_sLineSeparator);
    }

    if(fields.contains("Note"))
    {
	    // Note and RawTextNote are separate fields; each is written only when its own name is in
	    // fields.
	    writeElement(ps, strPadding, "Note", activitynote.getNote(), m_sLineSeparator);
    }

    if(fields.contains("NotebookTopicName"))
    {
	    writeElement(ps, strPadding, "NotebookTopicName", activitynote.getNotebookTopicName(), m_sLineSeparator);
    }

    if(fields.contains("NotebookTopicObjectId"))
    {
	    writeElement(ps, strPadding, "NotebookTopicObjectId", activitynote.getNotebookTopicObjectId(), m_sLineSeparator);
    }

    if(fields.contains("ObjectId"))
    {
	    writeElement(ps, strPadding, "ObjectId", activitynote.getObjectId(), m_sLineSeparator);
    }

    if(fields.contains("ProjectId"))
    {
	    writeElement(ps, strPadding, "ProjectId", activitynote.getProjectId(), m_sLineSeparator);
    }

    if(fields.contains("ProjectObjectId"))
    {
      if(activitynote.isNull("ProjectObjectId"))
      {
        writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ProjectObjectId", activitynote.getProjectObjectId(), m_sLineSeparator);
      }
    }
        
    if(fields.contains("RawTextNote"))
    {
	    writeElement(ps, strPadding, "RawTextNote", activitynote.getRawTextNote(), m_sLineSeparator);
    }

    if(fields.contains("WBSObjectId"))
    {
      if(activitynote.isNull("WBSObjectId"))
      {
        writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "WBSObjectId", activitynote.getWBSObjectId(), m_sLineSeparator);
      }
    }
  }

    /**
     * The sixteen exportable names, in the same order as the checks in exportFields. Each name
     * needs a matching branch there to be written.
     */
    private final static String[] EXPORT_FIELDS = {"ActivityId",
                                                        "ActivityName",
                                                        "ActivityObjectId",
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
                                                        "WBSObjectId",
                                                   };

    
  /**
   * Returns a copy, so the static array shared by all instances cannot be altered through the
   * result.
   */
  public String []getFields()
  {
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }
  

  /**
   * Builds a new HashSet with every exportable name on each call; passing it to exportFields
   * writes all sixteen fields.
   */
  public Set<String> getFieldsSet() throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();
    for(int i=0; i<EXPORT_FIELDS.length;i++)
    {
      hs.add(EXPORT_FIELDS[i]);
    }
    return hs;
  }
  
  /**
   * Returns a fresh empty array, since this exporter excludes no fields.
   */
  protected String[]getIgnoredFields()
  {
    return new String[0];
  }
  
  /**
   * Business object name returned by getBOName.
   */
  private static final String BONAME = "ActivityNote";

}
