/*
 * Writes the selected fields of a ProjectCode business object as XML elements named after those
 * fields, under the tag name ProjectCode. The static fieldNames list is what getSupportedFields
 * reports. writeBody writes only the names found in the caller's field set, and it always writes
 * them in its own fixed order, whatever order the set iterates in. Fields that can be unset are
 * checked with isNull and become nil elements. All other fields go straight to the inherited typed
 * write helpers, each followed by the inherited lineSeparator.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCode;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The superclass in the objects package has the same simple name, so it has to be referenced by
 * its fully qualified name.
 */
public class ProjectCodeExporter
  extends com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectCodeExporter
{

  public ProjectCodeExporter(Session session, XMLFormatter formatter)
  {
    super(session, formatter);
  }
  
  

  @Override
  protected String getTagName()
  {
    return "ProjectCode";
  }

  /**
   * Names must match exactly, including case. With fields {"Weight", "CodeValue"}, the output is
   * CodeValue followed by Weight. An empty set, or names not tested here, write nothing.
   */
  @Override
  protected void writeBody(PrintStream out, BusinessObject bo, Set<String> fields, String padding)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // bo must be a ProjectCode; any other BusinessObject fails this cast with a ClassCastException
    // before any output is written.
    ProjectCode projectcode = (ProjectCode)bo;

    if ( fields.contains("CodeTypeName"))
        writeStringElement(out, padding, "CodeTypeName", projectcode.getCodeTypeName(), lineSeparator);

    if ( fields.contains("CodeTypeObjectId"))
        writeObjectIdElement(out, padding, "CodeTypeObjectId", projectcode.getCodeTypeObjectId(), lineSeparator);

    if ( fields.contains("CodeValue"))
        writeStringElement(out, padding, "CodeValue", projectcode.getCodeValue(), lineSeparator);

    if ( fields.contains("CreateDate"))
    {
       // formatDate is reached only when isNull reports the date as set; an unset date is written
       // as a nil element instead.
       if (projectcode.isNull("CreateDate"))
          writeNilElement(out, padding, "CreateDate", lineSeparator);
       else
       writeStringElement(out, padding, "CreateDate", formatDate(projectcode.getCreateDate()), lineSeparator);
    }

    if ( fields.contains("CreateUser"))
        writeStringElement(out, padding, "CreateUser", projectcode.getCreateUser(), lineSeparator);

    if ( fields.contains("Description"))
        writeStringElement(out, padding, "Description", projectcode.getDescription(), lineSeparator);

    if ( fields.contains("LastUpdateDate"))
    {
       if (projectcode.isNull("LastUpdateDate"))
          writeNilElement(out, padding, "LastUpdateDate", lineSeparator);
       else
       writeStringElement(out, padding, "LastUpdateDate", formatDate(projectcode.getLastUpdateDate()), lineSeparator);
    }

    if ( fields.contains("LastUpdateUser"))
        writeStringElement(out, padding, "LastUpdateUser", projectcode.getLastUpdateUser(), lineSeparator);

    if ( fields.contains("ObjectId"))
        writeObjectIdElement(out, padding, "ObjectId", projectcode.getObjectId(), lineSeparator);

    if ( fields.contains("ParentObjectId"))
    {
       // Of the three object ids, only ParentObjectId gets a nil check; ObjectId and
       // CodeTypeObjectId are written directly.
       if (projectcode.isNull("ParentObjectId"))
          writeNilElement(out, padding, "ParentObjectId", lineSeparator);
       else
       writeObjectIdElement(out, padding, "ParentObjectId", projectcode.getParentObjectId(), lineSeparator);
    }

    if ( fields.contains("SequenceNumber"))
        writeIntElement(out, padding, "SequenceNumber", projectcode.getSequenceNumber(), lineSeparator);

    if ( fields.contains("Weight"))
    {
       if (projectcode.isNull("Weight"))
          writeNilElement(out, padding, "Weight", lineSeparator);
       else
       writeDoubleElement(out, padding, "Weight", projectcode.getWeight(), lineSeparator);
    }
  }

  /**
   * Each name listed here must also be tested in writeBody; otherwise it is reported as supported
   * but never written.
   */
  private final static String[] fieldNames =
  {


    "CodeTypeName",
    "CodeTypeObjectId",
    "CodeValue",
    "CreateDate",
    "CreateUser",
    "Description",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "ParentObjectId",
    "SequenceNumber",
    "Weight",
  };



  @Override
  public Set<String> getSupportedFields()
                            throws BusinessObjectException
  {
    // A new HashSet is built on every call, so a caller can change the returned set without
    // touching fieldNames or the result of later calls.
    Set<String> supported = new HashSet<String>();
    for(int i=0; i<fieldNames.length; i++)
      supported.add(fieldNames[i]);

    return supported;
  }


  @Override
  protected String[] getIgnoredFields()
  {
    // An empty array means that no field of this type is set aside.
    return new String[] { };
  }
}
