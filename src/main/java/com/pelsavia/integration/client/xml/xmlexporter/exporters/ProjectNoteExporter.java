/*
 * Writes one ProjectNote business object's requested fields as XML elements and reports the field
 * names it supports. writeBody writes a field only when its name is in the given set, using the
 * order of its blocks. The four Available flags, the two dates and WBSObjectId are checked with
 * isNull and written as nil elements when empty. The 19 names in fieldNames match the writeBody
 * blocks one for one, so a new field needs both. No field is reported as ignored.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectNote;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The class is responsible for writing the fields of the
 * {@link ProjectNote} business object to an XML file.
 * */
public class ProjectNoteExporter
  extends com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectNoteExporter
{
  /**
   * A Constructor
   *
   * @param  session  The Session used by this object.
   * @param  format   The formatter.
   */
  public ProjectNoteExporter(Session session, XMLFormatter format)
  {
    // Only the session and formatter are handed up; this exporter has no UDF-map constructor.
    super(session, format);
  }

  /**
   * @return The name of the XML tag of the table.
   */
  @Override
  protected String getTagName()
  {
    // Used as the element name for each exported ProjectNote.
    return "ProjectNote";
  }

  /**
   * Writes each requested field of the business object as an XML element.
   */
  @Override
  protected void writeBody(PrintStream out, BusinessObject bo,
    Set<String> nonUdfFields,
    String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A BusinessObject that is not a ProjectNote throws ClassCastException here, before any
    // output.
    ProjectNote object = (ProjectNote)bo;

    // Name matching is exact and case-sensitive, and the block order fixes the element order. For
    // example, a null AvailableForActivity gives a nil element and getAvailableForActivity is not
    // called.
    if(nonUdfFields.contains("AvailableForActivity"))
    {
      if (object.isNull("AvailableForActivity"))
    this.writeNilElement(out, strPadding, "AvailableForActivity", lineSeparator);
      else
    this.writeBooleanElement(out, strPadding, "AvailableForActivity", object.getAvailableForActivity(), lineSeparator);
    }
    if(nonUdfFields.contains("AvailableForEPS"))
    {
      if (object.isNull("AvailableForEPS"))
    this.writeNilElement(out, strPadding, "AvailableForEPS", lineSeparator);
      else
    this.writeBooleanElement(out, strPadding, "AvailableForEPS", object.getAvailableForEPS(), lineSeparator);
    }
    if(nonUdfFields.contains("AvailableForProject"))
    {
      if (object.isNull("AvailableForProject"))
    this.writeNilElement(out, strPadding, "AvailableForProject", lineSeparator);
      else
    this.writeBooleanElement(out, strPadding, "AvailableForProject", object.getAvailableForProject(), lineSeparator);
    }
    if(nonUdfFields.contains("AvailableForWBS"))
    {
      if (object.isNull("AvailableForWBS"))
    this.writeNilElement(out, strPadding, "AvailableForWBS", lineSeparator);
      else
    this.writeBooleanElement(out, strPadding, "AvailableForWBS", object.getAvailableForWBS(), lineSeparator);
    }
    if(nonUdfFields.contains("CreateDate"))
    {
      if (object.isNull("CreateDate"))
    this.writeNilElement(out, strPadding, "CreateDate", lineSeparator);
      else
    this.writeStringElement(out, strPadding, "CreateDate", this.formatDate(object.getCreateDate()), lineSeparator);
    }
    if(nonUdfFields.contains("CreateUser"))
    {
      this.writeStringElement(out, strPadding, "CreateUser", object.getCreateUser(), lineSeparator);
    }
    if(nonUdfFields.contains("IsBaseline"))
    {
      this.writeBooleanElement(out, strPadding, "IsBaseline", object.getIsBaseline(), lineSeparator);
    }
    if(nonUdfFields.contains("LastUpdateDate"))
    {
      if (object.isNull("LastUpdateDate"))
    this.writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
      else
    this.writeStringElement(out, strPadding, "LastUpdateDate", this.formatDate(object.getLastUpdateDate()), lineSeparator);
    }
    if(nonUdfFields.contains("LastUpdateUser"))
    {
      this.writeStringElement(out, strPadding, "LastUpdateUser", object.getLastUpdateUser(), lineSeparator);
    }
    if(nonUdfFields.contains("Note"))
    {
      // Note and RawTextNote are written as separate string elements, each only when its own name
      // is requested.
      this.writeStringElement(out, strPadding, "Note", object.getNote(), lineSeparator);
    }
    if(nonUdfFields.contains("NotebookTopicName"))
    {
      this.writeStringElement(out, strPadding, "NotebookTopicName", object.getNotebookTopicName(), lineSeparator);
    }
    if(nonUdfFields.contains("NotebookTopicObjectId"))
    {
      this.writeObjectIdElement(out, strPadding, "NotebookTopicObjectId", object.getNotebookTopicObjectId(), lineSeparator);
    }
    if(nonUdfFields.contains("ObjectId"))
    {
      this.writeObjectIdElement(out, strPadding, "ObjectId", object.getObjectId(), lineSeparator);
    }
    if(nonUdfFields.contains("ProjectId"))
    {
      this.writeStringElement(out, strPadding, "ProjectId", object.getProjectId(), lineSeparator);
    }
    if(nonUdfFields.contains("ProjectObjectId"))
    {
      this.writeObjectIdElement(out, strPadding, "ProjectObjectId", object.getProjectObjectId(), lineSeparator);
    }
    if(nonUdfFields.contains("RawTextNote"))
    {
      this.writeStringElement(out, strPadding, "RawTextNote", object.getRawTextNote(), lineSeparator);
    }
    if(nonUdfFields.contains("WBSCode"))
    {
      this.writeStringElement(out, strPadding, "WBSCode", object.getWBSCode(), lineSeparator);
    }
    if(nonUdfFields.contains("WBSName"))
    {
      this.writeStringElement(out, strPadding, "WBSName", object.getWBSName(), lineSeparator);
    }
    if(nonUdfFields.contains("WBSObjectId"))
    {
      if (object.isNull("WBSObjectId"))
    this.writeNilElement(out, strPadding, "WBSObjectId", lineSeparator);
      else
    this.writeObjectIdElement(out, strPadding, "WBSObjectId", object.getWBSObjectId(), lineSeparator);
    }
  }

  /**
   * Nineteen names in the same order as the writeBody blocks, which getSupportedFields copies into
   * its set.
   */
  private static final String[] fieldNames =
    {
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
   * All of the fields that are supported by this class.
   *
   * @return A set of all the fields that are supported by this class.
   */
  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // A new HashSet is built on every call, so changes a caller makes do not reach fieldNames; it
    // holds 19 entries with no defined order.
    Set<String> hs = new HashSet<String>();

    for (int i=0; i<fieldNames.length; i++)
    {
      hs.add(fieldNames[i]);
    }

    return hs;
  }

  /**
   * @return The fields of the business object that are ignored; none here.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    // A new zero-length array is returned on each call, so callers looping over it do nothing.
    return new String[0];
  }
}
