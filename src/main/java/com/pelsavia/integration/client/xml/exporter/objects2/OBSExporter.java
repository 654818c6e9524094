/*
 * Writes one OBS business object as a run of child elements, one for each requested field,
 * building on the OBS exporter in the objects package. The constructor hands the session and
 * spacing cache to the base class. The overrides supply the element name, the object and parent
 * ids, and the field lists. writeBusinessObject checks each known field against the caller's set
 * in a fixed alphabetical order. fieldNames must list exactly the names those checks test, so that
 * getSupportedFields reports only what can actually be written.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class OBSExporter extends com.pelsavia.integration.client.xml.exporter.objects.OBSExporter
{
  /**
   * Constructs an <code>OBSExporter</code> with the specified
   * {@link Session} and {@link SpacingCache}.
   */
  public OBSExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }


  /**
   * The cast means that any business object other than an OBS fails with a ClassCastException
   * instead of yielding an id.
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((OBS)bo).getObjectId();
  }


  /**
   * The same cast rule applies as in getObjectId, and the parent id comes straight from the OBS
   * getter with no isNull check here.
   */
  @Override
  protected ObjectId getParentObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((OBS)bo).getParentObjectId();
  }


  @Override
  protected String getElementName()
  {
    return "OBS";
  }


  /**
   * Output order follows the if-blocks below, not the iteration order of the fields set, so the
   * same set always gives the same element sequence. Fields absent from the set produce nothing.
   * Most present fields become a nil element when the object reports them null, and go through the
   * typed writer otherwise.
   */
  @Override
  protected void writeBusinessObject(
    PrintStream ps,
    BusinessObject bo,
    Set<String> fields,
    String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {

    OBS obs = (OBS) bo;

    if (fields.contains("CreateDate")) {
      if ( obs.isNull( "CreateDate" ) )
        writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(ps, strPadding, "CreateDate", formatDateTime(obs.getCreateDate()), lineSeparator);
    }
    if (fields.contains("CreateUser")) {
      if ( obs.isNull( "CreateUser" ) )
        writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
      else
        writeStringElement(ps, strPadding, "CreateUser", obs.getCreateUser(), lineSeparator);
    }
    if (fields.contains("Description")) {
      if ( obs.isNull( "Description" ) )
        writeNilElement(ps, strPadding, "Description", lineSeparator);
      else
        writeStringElement(ps, strPadding, "Description", obs.getDescription(), lineSeparator);
    }
    // GUID is tested on its value instead of through isNull, so both null and the empty string
    // give a nil element and "" is never written as an empty GUID string.
    if (fields.contains("GUID")) {
      String sGUID = obs.getGUID();

      if (sGUID == null || sGUID.length() == 0)
        writeNilElement(ps, strPadding, "GUID", lineSeparator);
      else
        writeStringElement(ps, strPadding, "GUID", obs.getGUID(), lineSeparator);
    }
    if (fields.contains("LastUpdateDate")) {
      if ( obs.isNull( "LastUpdateDate" ) )
        writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(ps, strPadding, "LastUpdateDate", formatDateTime(obs.getLastUpdateDate()), lineSeparator);
    }
    if (fields.contains("LastUpdateUser")) {
      if ( obs.isNull( "LastUpdateUser" ) )
        writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
      else
        writeStringElement(ps, strPadding, "LastUpdateUser", obs.getLastUpdateUser(), lineSeparator);
    }
    // Name, ObjectId and SequenceNumber have no null branch and are always handed to their writers
    // when requested.
    if (fields.contains("Name")) {
      writeStringElement(ps, strPadding, "Name", obs.getName(), lineSeparator);
    }
    if (fields.contains("ObjectId")) {
      writeObjectIdElement(ps, strPadding, "ObjectId", obs.getObjectId(), lineSeparator);
    }
    if (fields.contains("ParentObjectId")) {
      if ( obs.isNull( "ParentObjectId" ) )
        writeNilElement(ps, strPadding, "ParentObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, strPadding, "ParentObjectId", obs.getParentObjectId(), lineSeparator);
    }
    if (fields.contains("SequenceNumber")) {
      writeIntElement2(ps, strPadding, "SequenceNumber", obs.getSequenceNumber(), lineSeparator);
    }

  }

  /**
   * This list must stay in step with the literals tested in writeBusinessObject; a name added here
   * but not there is reported as supported yet never written.
   */
  private static final String [] fieldNames =
  {
    "CreateDate",
    "CreateUser",
    "Description",
    "GUID",
    "LastUpdateDate",
    "LastUpdateUser",
    "Name",
    "ObjectId",
    "ParentObjectId",
    "SequenceNumber"
  };

  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // A new set is built on each call, so a caller that edits the result leaves fieldNames
    // untouched.
    Set<String> hs = new HashSet<String>();

    for (int i = 0 ; i < fieldNames.length ; i++ )
      hs.add(fieldNames[i]);

    return hs;
  }


  /**
   * No fields are ignored for OBS, and a fresh empty array is returned each time.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    return new String[0];
  }
}
