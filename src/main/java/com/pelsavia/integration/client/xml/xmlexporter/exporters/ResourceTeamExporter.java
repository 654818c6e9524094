/*
 * Writes the selected fields of a ResourceTeam business object as XML elements under the tag name
 * ResourceTeam. getSupportedFields reports the static fieldNames list. writeBody writes each name
 * present in the caller's field set, following a fixed order. The two dates and UserObjectId can
 * be unset and become nil elements through isNull. The remaining fields are written directly with
 * the inherited string and object-id helpers and lineSeparator.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceTeam;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Uses the fully qualified superclass name because it shares this class's simple name.
 */
public class ResourceTeamExporter
  extends com.pelsavia.integration.client.xml.xmlexporter.objects.ResourceTeamExporter
{

  public ResourceTeamExporter(Session session, XMLFormatter formatter)
  {
    super(session, formatter);
  }
  
  

  @Override
  protected String getTagName()
  {
    return "ResourceTeam";
  }

  /**
   * Only exact names in fields are written, in the order below. For example, {"Name",
   * "CreateUser"} writes CreateUser, then Name.
   */
  @Override
  protected void writeBody(PrintStream out, BusinessObject bo, Set<String> fields, String padding)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // A bo that is not a ResourceTeam throws a ClassCastException here, before any output.
    ResourceTeam resourceteam = (ResourceTeam)bo;

    if ( fields.contains("CreateDate"))
    {
       // formatDate is only called when the date is set; otherwise a nil element is written.
       if (resourceteam.isNull("CreateDate"))
          writeNilElement(out, padding, "CreateDate", lineSeparator);
       else
       writeStringElement(out, padding, "CreateDate", formatDate(resourceteam.getCreateDate()), lineSeparator);
    }

    if ( fields.contains("CreateUser"))
        writeStringElement(out, padding, "CreateUser", resourceteam.getCreateUser(), lineSeparator);

    if ( fields.contains("Description"))
        writeStringElement(out, padding, "Description", resourceteam.getDescription(), lineSeparator);

    if ( fields.contains("LastUpdateDate"))
    {
       if (resourceteam.isNull("LastUpdateDate"))
          writeNilElement(out, padding, "LastUpdateDate", lineSeparator);
       else
       writeStringElement(out, padding, "LastUpdateDate", formatDate(resourceteam.getLastUpdateDate()), lineSeparator);
    }

    if ( fields.contains("LastUpdateUser"))
        writeStringElement(out, padding, "LastUpdateUser", resourceteam.getLastUpdateUser(), lineSeparator);

    if ( fields.contains("Name"))
        writeStringElement(out, padding, "Name", resourceteam.getName(), lineSeparator);

    if ( fields.contains("ObjectId"))
        writeObjectIdElement(out, padding, "ObjectId", resourceteam.getObjectId(), lineSeparator);

    // UserName is written as a string without a nil check, unlike UserObjectId below.
    if ( fields.contains("UserName"))
        writeStringElement(out, padding, "UserName", resourceteam.getUserName(), lineSeparator);

    if ( fields.contains("UserObjectId"))
    {
       // An unset UserObjectId is written as nil rather than passed to writeObjectIdElement.
       if (resourceteam.isNull("UserObjectId"))
          writeNilElement(out, padding, "UserObjectId", lineSeparator);
       else
       writeObjectIdElement(out, padding, "UserObjectId", resourceteam.getUserObjectId(), lineSeparator);
    }
  }

  /**
   * Keep this list matched with the names tested in writeBody.
   */
  private final static String[] fieldNames =
  {


    "CreateDate",
    "CreateUser",
    "Description",
    "LastUpdateDate",
    "LastUpdateUser",
    "Name",
    "ObjectId",
    "UserName",
    "UserObjectId",
  };



  @Override
  public Set<String> getSupportedFields()
                            throws BusinessObjectException
  {
    // Returns a fresh set on each call, independent of fieldNames.
    Set<String> supported = new HashSet<String>();
    for(int i=0; i<fieldNames.length; i++)
      supported.add(fieldNames[i]);

    return supported;
  }


  @Override
  protected String[] getIgnoredFields()
  {
    // No fields of this type are ignored.
    return new String[] { };
  }
}
