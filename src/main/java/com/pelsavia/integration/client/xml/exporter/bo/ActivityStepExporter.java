/*
 * Writes the requested fields of one ActivityStep business object as XML elements through the
 * element writers inherited from its base exporter. A second constructor also hands a prepared map
 * of UDF values to the base class, keyed by object id. exportFields tests each known field in the
 * fixed order of EXPORT_FIELDS, writing a nil element for unset nullable fields and a value
 * element otherwise. getFields and getFieldsSet return copies of the static field list, and
 * getIgnoredFields returns a copy of an instance list holding one name.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStep;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ActivityStepBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivityStepExporter extends ActivityStepBaseExporter
{
  public ActivityStepExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * The cast assumes only ActivityStep objects are passed in; any other type throws
   * ClassCastException.
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
       throws BusinessObjectException
  {
    return ((ActivityStep)bo).getObjectId();
  }

  @Override
  protected String getBOName()
  {
    return BONAME;
  }

  /**
  Constructor that allows you to set pre-built UDF values in the
  map.

  Key = ObjectId of the mapped object
  Value = List of UDFValues
  */
  public ActivityStepExporter(Session session, SpacingCache sc, Map<ObjectId, List<UDFValue>> hmUDFValue )
  {
    // Java requires the delegating this(...) call to come first, so the base exporter is fully
    // constructed before setUDFValueMap receives the map.
    this (session, sc);
    setUDFValueMap(hmUDFValue);
  }

  /**
   * Requested names with no matching check are skipped, and output follows the order of the checks
   * below regardless of the set's iteration order.
   */
  @Override
  protected void exportFields(PrintStream ps, BusinessObject bo,
                                              Set<String> fields,
                                              String strPadding)
       throws ServerException, NetworkException, BusinessObjectException
  {
    ActivityStep activitystep = (ActivityStep)bo;

    // ActivityId is written without an isNull check, as are ActivityObjectId, IsBaseline,
    // IsCompleted, Name, ObjectId, ProjectObjectId and SequenceNumber further down.
    if (fields.contains( "ActivityId" ) )
    {
      writeElement( ps, strPadding, "ActivityId", activitystep.getActivityId(), m_sLineSeparator);
    }

    if (fields.contains( "ActivityName" ) )
    {
      // Nullable fields like ActivityName are tested with isNull first, so an unset value yields a
      // nil element instead of calling the getter.
      if (activitystep.isNull("ActivityName"))
      {
        writeNilElement( ps, strPadding, "ActivityName", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "ActivityName", activitystep.getActivityName(), m_sLineSeparator);
      }
    }

    if (fields.contains( "ActivityObjectId" ) )
    {
      writeElement( ps, strPadding, "ActivityObjectId", activitystep.getActivityObjectId(), m_sLineSeparator);
    }

    if (fields.contains( "CreateDate" ) )
    {
      if (activitystep.isNull("CreateDate"))
      {
        writeNilElement( ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else
      {
        // Only CreateDate and LastUpdateDate are converted through processXMLDate before writing.
        writeElement( ps, strPadding, "CreateDate", processXMLDate(activitystep.getCreateDate()), m_sLineSeparator);
      }
    }

    if (fields.contains( "CreateUser" ) )
    {
      if (activitystep.isNull("CreateUser"))
      {
        writeNilElement( ps, strPadding, "CreateUser", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "CreateUser", activitystep.getCreateUser(), m_sLineSeparator);
      }
    }

    if (fields.contains( "Description" ) )
    {
      if (activitystep.isNull("Description"))
      {
        writeNilElement( ps, strPadding, "Description", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "Description", activitystep.getDescription(), m_sLineSeparator);
      }
    }

    if (fields.contains( "IsBaseline" ) )
    {
      writeElement( ps, strPadding, "IsBaseline", activitystep.getIsBaseline(), m_sLineSeparator);
    }

    if (fields.contains( "IsCompleted" ) )
    {
      writeElement( ps, strPadding, "IsCompleted", activitystep.getIsCompleted(), m_sLineSeparator);
    }

    if (fields.contains( "LastUpdateDate" ) )
    {
      if (activitystep.isNull("LastUpdateDate"))
      {
        writeNilElement( ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "LastUpdateDate", processXMLDate(activitystep.getLastUpdateDate()), m_sLineSeparator);
      }
    }

    if (fields.contains( "LastUpdateUser" ) )
    {
      if (activitystep.isNull("LastUpdateUser"))
      {
        writeNilElement( ps, strPadding, "LastUpdateUser", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "LastUpdateUser", activitystep.getLastUpdateUser(), m_sLineSeparator);
      }
    }

    if (fields.contains( "Name" ) )
    {
      writeElement( ps, strPadding, "Name", activitystep.getName(), m_sLineSeparator);
    }

    if (fields.contains( "ObjectId" ) )
    {
      // This is the same ObjectId that getObjectId returns, exported as an ordinary field when
      // requested.
      writeElement( ps, strPadding, "ObjectId", activitystep.getObjectId(), m_sLineSeparator);
    }

    if (fields.contains( "PercentComplete" ) )
    {
      if (activitystep.isNull("PercentComplete"))
      {
        writeNilElement( ps, strPadding, "PercentComplete", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "PercentComplete", activitystep.getPercentComplete(), m_sLineSeparator);
      }
    }

    if (fields.contains( "ProjectId" ) )
    {
      if (activitystep.isNull("ProjectId"))
      {
        writeNilElement( ps, strPadding, "ProjectId", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "ProjectId", activitystep.getProjectId(), m_sLineSeparator);
      }
    }

    if (fields.contains( "ProjectObjectId" ) )
    {
      writeElement( ps, strPadding, "ProjectObjectId", activitystep.getProjectObjectId(), m_sLineSeparator);
    }

    if (fields.contains( "SequenceNumber" ) )
    {
      // SequenceNumber has no isNull check and is always written with its getter's value.
      writeElement( ps, strPadding, "SequenceNumber", activitystep.getSequenceNumber(), m_sLineSeparator);
    }

    if (fields.contains( "WBSObjectId" ) )
    {
      if (activitystep.isNull("WBSObjectId"))
      {
        writeNilElement( ps, strPadding, "WBSObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "WBSObjectId", activitystep.getWBSObjectId(), m_sLineSeparator);
      }
    }

    if (fields.contains( "Weight" ) )
    {
      if (activitystep.isNull("Weight"))
      {
        writeNilElement( ps, strPadding, "Weight", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "Weight", activitystep.getWeight(), m_sLineSeparator);
      }
    }

    // WeightPercent is the last check, so when it is requested its element always ends this
    // object's field list.
    if (fields.contains( "WeightPercent" ) )
    {
      if (activitystep.isNull("WeightPercent"))
      {
        writeNilElement( ps, strPadding, "WeightPercent", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "WeightPercent", activitystep.getWeightPercent(), m_sLineSeparator);
      }
    }

  }

  /**
   * Name reported by getBOName for this object type.
   */
  private static final String BONAME = "ActivityStep";

  /**
   * Nineteen names in the same order that exportFields tests them. The trailing comma is legal and
   * adds no element.
   */
  private static final String[] EXPORT_FIELDS = new String[]
  {
    "ActivityId",
    "ActivityName",
    "ActivityObjectId",
    "CreateDate",
    "CreateUser",
    "Description",
    "IsBaseline",
    "IsCompleted",
    "LastUpdateDate",
    "LastUpdateUser",
    "Name",
    "ObjectId",
    "PercentComplete",
    "ProjectId",
    "ProjectObjectId",
    "SequenceNumber",
    "WBSObjectId",
    "Weight",
    "WeightPercent",
  };

  @Override
  public String[] getFields()
  {
    // return a copy of the fields as Strings
    int iNumFields = EXPORT_FIELDS.length;
    // A new array is filled on each call, so callers cannot modify EXPORT_FIELDS through the
    // result.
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
    // A new HashSet is built per call with all nineteen names; its order does not affect export
    // order.
    Set<String> hs = new HashSet<String>();

    for (int i=0; i < EXPORT_FIELDS.length; i++ )
    {
      hs.add( EXPORT_FIELDS[i] );
    }

    return hs;
  }

  /**
   * An instance field, unlike EXPORT_FIELDS, so every exporter object holds its own one-element
   * array. That array is never handed out directly.
   */
  private final String[] IGNORED_FIELDS = new String[]
  {
    "UDFTypesAssigned"
  };

  @Override
  protected String[] getIgnoredFields()
  {
    // copy the ignored fields
    int iNumFields = IGNORED_FIELDS.length;
    // Copying means a caller that edits the returned array leaves IGNORED_FIELDS unchanged for
    // later calls.
    String[] fields = new String[iNumFields];
    System.arraycopy( IGNORED_FIELDS,
                      0,
                      fields,
                      0,
                      iNumFields );
    return fields;
  }

}
