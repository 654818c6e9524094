/*
 * Writes the fields of one ActivityOwner business object as XML elements, one element per
 * requested field name, using the element writers, date formatting and line separator it inherits
 * from its base exporter. EXPORT_FIELDS is the fixed list of names this exporter can write, and
 * getFields and getFieldsSet hand out fresh copies of it. exportFields writes elements in the same
 * fixed order as that list, whatever the iteration order of the requested set. Each nullable field
 * is checked with isNull first, so an unset value becomes a nil element rather than a value
 * element.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityOwner;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ActivityOwnerBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ActivityOwnerExporter extends ActivityOwnerBaseExporter
{
  public ActivityOwnerExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * The cast assumes the base exporter passes only ActivityOwner instances; any other
   * BusinessObject type fails here with a ClassCastException.
   */
  protected ObjectId getObjectId(BusinessObject bo)
       throws BusinessObjectException
  {
    return ((ActivityOwner)bo).getObjectId();
  }

  protected String getBOName()
  {
    return BONAME;
  }

  /**
   * Names in fields that this method does not test are skipped without any error, and an empty set
   * writes nothing. Padding and the separator are applied identically to every element, so all
   * fields sit at one indentation level.
   */
  protected void exportFields(PrintStream ps, BusinessObject bo,
                                              Set<String> fields,
                                              String strPadding)
       throws ServerException, NetworkException, BusinessObjectException
  {
    ActivityOwner activityowner = (ActivityOwner)bo;

    // Each block follows one pattern: skip the field unless it was requested, then write either a
    // nil element or the value element.
    if (fields.contains( "ActivityObjectId" ) )
    {
      if (activityowner.isNull("ActivityObjectId"))
      {
        writeNilElement( ps, strPadding, "ActivityObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "ActivityObjectId", activityowner.getActivityObjectId(), m_sLineSeparator);
      }
    }

    if (fields.contains( "CreateDate" ) )
    {
      if (activityowner.isNull("CreateDate"))
      {
        writeNilElement( ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else
      {
        // Dates pass through processXMLDate before writing, unlike the other fields, which are
        // handed to writeElement unchanged.
        writeElement( ps, strPadding, "CreateDate", processXMLDate(activityowner.getCreateDate()), m_sLineSeparator);
      }
    }

    if (fields.contains( "CreateUser" ) )
    {
      if (activityowner.isNull("CreateUser"))
      {
        writeNilElement( ps, strPadding, "CreateUser", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "CreateUser", activityowner.getCreateUser(), m_sLineSeparator);
      }
    }

    // IsBaseline has no isNull check, so when it is requested the getter's value is always written
    // as a normal element.
    if (fields.contains( "IsBaseline" ) )
    {
      writeElement( ps, strPadding, "IsBaseline", activityowner.getIsBaseline(), m_sLineSeparator);
    }

    if (fields.contains( "LastUpdateDate" ) )
    {
      if (activityowner.isNull("LastUpdateDate"))
      {
        writeNilElement( ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "LastUpdateDate", processXMLDate(activityowner.getLastUpdateDate()), m_sLineSeparator);
      }
    }

    if (fields.contains( "LastUpdateUser" ) )
    {
      if (activityowner.isNull("LastUpdateUser"))
      {
        writeNilElement( ps, strPadding, "LastUpdateUser", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "LastUpdateUser", activityowner.getLastUpdateUser(), m_sLineSeparator);
      }
    }

    if (fields.contains( "ProjectObjectId" ) )
    {
      if (activityowner.isNull("ProjectObjectId"))
      {
        writeNilElement( ps, strPadding, "ProjectObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "ProjectObjectId", activityowner.getProjectObjectId(), m_sLineSeparator);
      }
    }

    if (fields.contains( "UserObjectId" ) )
    {
      if (activityowner.isNull("UserObjectId"))
      {
        writeNilElement( ps, strPadding, "UserObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "UserObjectId", activityowner.getUserObjectId(), m_sLineSeparator);
      }
    }

  }

  /**
   * Name reported by getBOName for this object type.
   */
  private static final String BONAME = "ActivityOwner";

  /**
   * Eight names, in the same order that exportFields writes them; the trailing comma is legal Java
   * and adds no ninth element.
   */
  private static final String[] EXPORT_FIELDS = new String[]
  {
    "ActivityObjectId",
    "CreateDate",
    "CreateUser",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "ProjectObjectId",
    "UserObjectId",
  };

  @Override
  public String[] getFields()
  {
    // return a copy of the fields as Strings
    int iNumFields = EXPORT_FIELDS.length;
    // A new array is filled on each call, so a caller that changes the result cannot alter
    // EXPORT_FIELDS.
    String[] fields = new String[iNumFields];
    System.arraycopy( EXPORT_FIELDS,
                      0,
                      fields,
                      0,
                      iNumFields );
    return fields;
  }

  @Override
  public Set<String> getFieldsSet() throws BusinessObjectException
  {
    // A new HashSet is built per call, so callers may add to or remove from it freely; its
    // iteration order is not the export order.
    Set<String> hs = new HashSet<String>();

    for (int i=0; i < EXPORT_FIELDS.length; i++ )
    {
      hs.add( EXPORT_FIELDS[i] );
    }

    return hs;
  }

  @Override
  protected String[] getIgnoredFields()
  {
    // no ignored fields for this object, so return an empty array.
    return new String[]
    {
    };
  }

}
