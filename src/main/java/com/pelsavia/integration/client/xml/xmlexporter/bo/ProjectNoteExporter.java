/*
 * Writes one ProjectNote's requested fields as child elements in a fixed order. It follows the
 * same pattern as the other object exporters: getBOName and getObjectId identify the object,
 * exportFields writes each requested field, and getFields and getFieldsSet expose the
 * EXPORT_FIELDS list. The four AvailableFor flags, the two dates and WBSObjectId are the fields
 * that can come out as nil elements. No field is reported as ignored.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectNote;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ProjectNoteBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectNoteExporter
  extends ProjectNoteBaseExporter
{
  /**
   * Constant element name returned by getBOName.
   */
  private final static String BONAME = "ProjectNote";


  /**
   * This type has only the two-argument constructor, so no UDF value map is passed in here.
   */
  public ProjectNoteExporter(Session session, 
                      SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * Unchecked cast; a BusinessObject of any other type throws ClassCastException.
   */
  protected ObjectId getObjectId(BusinessObject bo)
  throws BusinessObjectException
  {
    return ((ProjectNote) bo).getObjectId();
  }


  protected String getBOName()
  {
    return BONAME;
  }


  /**
   * Each branch runs only when its name is in fields, and output order follows the branch order,
   * not the set. For example, {"Note", "CreateDate"} writes CreateDate before Note. Names with no
   * branch are dropped quietly.
   */
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
  throws ServerException, NetworkException, BusinessObjectException
  {
    ProjectNote projectNote = (ProjectNote) bo;
    
    // Currently this filters the fields to only those that
    // can possibly exist.
 

    if (fields.contains("AvailableForActivity")) {
      // The flag fields are tested with isNull and written as nil elements when unset, rather than
      // by reading the getter.
      if (projectNote.isNull("AvailableForActivity")) { 
        writeNilElement(ps, strPadding, "AvailableForActivity", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "AvailableForActivity", projectNote.getAvailableForActivity(), m_sLineSeparator);
      }
    }

 
    if (fields.contains("AvailableForEPS")) {
      if (projectNote.isNull("AvailableForEPS")) { 
        writeNilElement(ps, strPadding, "AvailableForEPS", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "AvailableForEPS", projectNote.getAvailableForEPS(), m_sLineSeparator);
      }
    }

 
    if (fields.contains("AvailableForProject")) {
      if (projectNote.isNull("AvailableForProject")) { 
        writeNilElement(ps, strPadding, "AvailableForProject", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "AvailableForProject", projectNote.getAvailableForProject(), m_sLineSeparator);
      }
    }

 
    if (fields.contains("AvailableForWBS")) {
      if (projectNote.isNull("AvailableForWBS")) { 
        writeNilElement(ps, strPadding, "AvailableForWBS", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "AvailableForWBS", projectNote.getAvailableForWBS(), m_sLineSeparator);
      }
    }

 
    if (fields.contains("CreateDate")) {
      if (projectNote.isNull("CreateDate")) { 
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else {
        // Dates are converted by processXMLDate before writing; every other value goes to
        // writeElement as the getter returns it.
        writeElement(ps, strPadding, "CreateDate", 
        		processXMLDate(projectNote.getCreateDate()), m_sLineSeparator);
      }
    }

 
    if (fields.contains("CreateUser")) {
      writeElement(ps, strPadding, "CreateUser", projectNote.getCreateUser(), m_sLineSeparator);
    }

 
    if (fields.contains("IsBaseline")) {
      writeElement(ps, strPadding, "IsBaseline", projectNote.getIsBaseline(), m_sLineSeparator);
    }

 
    if (fields.contains("LastUpdateDate")) {
      if (projectNote.isNull("LastUpdateDate")) { 
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "LastUpdateDate", 
        		processXMLDate(projectNote.getLastUpdateDate()), m_sLineSeparator);
      }
    }

 
    if (fields.contains("LastUpdateUser")) {
      writeElement(ps, strPadding, "LastUpdateUser", projectNote.getLastUpdateUser(), m_sLineSeparator);
    }

 
    if (fields.contains("Note")) {
      writeElement(ps, strPadding, "Note", projectNote.getNote(), m_sLineSeparator);
    }

 
    if (fields.contains("NotebookTopicName")) {
      writeElement(ps, strPadding, "NotebookTopicName", projectNote.getNotebookTopicName(), m_sLineSeparator);
    }

 
    if (fields.contains("NotebookTopicObjectId")) {
      // NotebookTopicObjectId and ProjectObjectId are written without an isNull check, unlike
      // WBSObjectId at the end.
      writeElement(ps, strPadding, "NotebookTopicObjectId", projectNote.getNotebookTopicObjectId(), m_sLineSeparator);
    }

 
    if (fields.contains("ObjectId")) {
      writeElement(ps, strPadding, "ObjectId", projectNote.getObjectId(), m_sLineSeparator);
    }

 
    if (fields.contains("ProjectId")) {
      writeElement(ps, strPadding, "ProjectId", projectNote.getProjectId(), m_sLineSeparator);
    }

 
    if (fields.contains("ProjectObjectId")) {
      writeElement(ps, strPadding, "ProjectObjectId", projectNote.getProjectObjectId(), m_sLineSeparator);
    }

 
    if (fields.contains("RawTextNote")) {
      writeElement(ps, strPadding, "RawTextNote", projectNote.getRawTextNote(), m_sLineSeparator);
    }

 
    if (fields.contains("WBSCode")) {
      writeElement(ps, strPadding, "WBSCode", projectNote.getWBSCode(), m_sLineSeparator);
    }

 
    if (fields.contains("WBSName")) {
      writeElement(ps, strPadding, "WBSName", projectNote.getWBSName(), m_sLineSeparator);
    }

 
    if (fields.contains("WBSObjectId")) {
      if (projectNote.isNull("WBSObjectId")) { 
        writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "WBSObjectId", projectNote.getWBSObjectId(), m_sLineSeparator);
      }
    }

  }


  /**
   * The 19 names here match the exportFields branches one to one and in the same order; both lists
   * must change together.
   */
  private final static String[] EXPORT_FIELDS = {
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
		"WBSObjectId"	
      };


  /**
   * Copies the static array so callers cannot change the shared list.
   */
  public String[] getFields()
  {
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }


  /**
   * A new HashSet on each call, holding all 19 names with no set order.
   */
  public Set<String> getFieldsSet()
  throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();

    for (int i=0; i<EXPORT_FIELDS.length; i++) {
      hs.add(EXPORT_FIELDS[i]);
    }

    return hs;
  }


  /**
   * A new empty array: no property is listed as ignored for notes.
   */
  protected String[] getIgnoredFields() 
  {
    return new String[0];
  }

}
