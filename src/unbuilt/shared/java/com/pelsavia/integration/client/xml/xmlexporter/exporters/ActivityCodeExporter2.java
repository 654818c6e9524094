package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.xml.xmlexporter.ExportContext;
import com.pelsavia.integration.client.xml.xmlexporter.objects.ObjectExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter class for the ActivityCodeType object.
 */
public class ActivityCodeExporter2 extends ObjectExporter
{
  private static final String typeName = "ActivityCodeType";

  /**
   * Order here sets the order of getFieldNames(); writeFields writes fields in its own fixed order
   * whatever this array holds.
   */
  private static final String[] fieldNames = new String[]
  { 
    "CreateDate",
    "CreateUser",
    "EPSObjectId",
    "IsBaseline",
    "IsSecureCode",
    "LastUpdateDate",
    "LastUpdateUser",
    "Length",
    "Name",
    "ObjectId",
    "ProjectObjectId",
    "Scope",
    "SequenceNumber",
  };

  public ActivityCodeExporter2(Session session, ExportContext exportContext)
  {
    super(session, exportContext);
  }

  /**
   * Returns object id of the given ActivityCodeType object.
   * 
   * @param object the ActivityCodeType object
   */
  @Override
  protected ObjectId objectIdOf(BusinessObject object) throws BusinessObjectException
  {
    return ((ActivityCodeType) object).getObjectId();
  }

  /**
   * Overridden from ObjectExporter to return type name of ActivityCodeType.
   */
  @Override
  protected String getTypeName()
  {
    return typeName;
  }

  /**
   * Writes out the fields of the given ActivityCodeType object.
   * 
   * @param out the stream to write to
   * @param object the ActivityCodeType object
   * @param fieldSet the names of the fields to write
   * @param indent the indentation prefix
   * 
   * @see com.pelsavia.integration.client.xml.xmlexporter.objects.ObjectExporter#writeFields(java.io.PrintStream,
   *      com.pelsavia.integration.client.bo.BusinessObject, java.util.Set, java.lang.String)
   */
  @Override
  protected void writeFields(
    PrintStream out,
    BusinessObject object,
    Set<String>   fieldSet,
    String        indent)
  throws 
    ServerException,
    NetworkException,
    BusinessObjectException
  {
    // The cast throws ClassCastException if the exporter is handed any other business object type.
    ActivityCodeType activityCode = (ActivityCodeType) object;

    if (fieldSet.contains("CreateDate")) 
    {
      // Nullable fields are checked with isNull first so an unset value is written as a null field
      // instead of being passed to formatDate or written as a value.
      if (activityCode.isNull("CreateDate")) 
      {
        writeNullField(out, indent, "CreateDate", separator);
      }
      else 
      {
        writeField(out, indent, "CreateDate", formatDate(activityCode.getCreateDate()), separator);
      }
    }

    if (fieldSet.contains("CreateUser")) 
    {
      // Written without an isNull check, so whatever getCreateUser returns, null included, goes
      // straight to writeField.
      writeField(out, indent, "CreateUser", activityCode.getCreateUser(), separator);
    }

    if (fieldSet.contains("EPSObjectId")) 
    {
      if (activityCode.isNull("EPSObjectId")) 
      {
        writeNullField(out, indent, "EPSObjectId", separator);
      }
      else 
      {
        writeField(out, indent, "EPSObjectId", activityCode.getEPSObjectId(), separator);
      }
    }

    if (fieldSet.contains("IsBaseline")) 
    {
      writeField(out, indent, "IsBaseline", activityCode.getIsBaseline(), separator);
    }

    if (fieldSet.contains("IsSecureCode")) 
    {
      writeField(out, indent, "IsSecureCode", activityCode.getIsSecureCode(), separator);
    }

    if (fieldSet.contains("LastUpdateDate")) 
    {
      if (activityCode.isNull("LastUpdateDate")) 
      {
        writeNullField(out, indent, "LastUpdateDate", separator);
      }
      else 
      {
        writeField(out, indent, "LastUpdateDate", formatDate(activityCode.getLastUpdateDate()), separator);
      }
    }

    if (fieldSet.contains("LastUpdateUser")) 
    {
      writeField(out, indent, "LastUpdateUser", activityCode.getLastUpdateUser(), separator);
    }

    if (fieldSet.contains("Length")) 
    {
      // Length and SequenceNumber go through writeNumberField rather than writeField, so numbers
      // are written by a separate path from other values.
      writeNumberField(out,  indent, "Length", activityCode.getLength(), separator);
    }

    if (fieldSet.contains("Name")) 
    {
      writeField(out, indent, "Name", activityCode.getName(), separator);
    }

    if (fieldSet.contains("ObjectId")) 
    {
      writeField(out, indent, "ObjectId", activityCode.getObjectId(), separator);
    }

    if (fieldSet.contains("ProjectObjectId")) 
    {
      if (activityCode.isNull("ProjectObjectId")) 
      {
        writeNullField(out, indent, "ProjectObjectId", separator);
      }
      else 
      {
        writeField(out, indent, "ProjectObjectId", activityCode.getProjectObjectId(), separator);
      }
    }

    if (fieldSet.contains("Scope")) 
    {
      // Scope is exported as its description text, not the enum value; there is no isNull check,
      // so a null scope would throw here.
      writeStringField(out, indent, "Scope", activityCode.getScope().getDescription(), separator);
    }

    if (fieldSet.contains("SequenceNumber")) 
    {
      writeNumberField(out, indent, "SequenceNumber", activityCode.getSequenceNumber(), separator);
    }
  }

  /**
   * Returns an array of strings that represent the names of the
   * fields that are exported for the object handled by this exporter.
   * 
   * @see com.pelsavia.integration.client.xml.xmlexporter.objects.ObjectExporter#getFieldNames()
   */
  @Override
  public String[] getFieldNames()
  {
    // Returns a copy so callers cannot change the shared static array used by every instance.
    int n = fieldNames.length;
    String[] names = new String[n];

    System.arraycopy(fieldNames, 0, names, 0, n);

    return names;
  }

  /**
   * Returns a set of strings that represent the names of the
   * fields that are exported for the object handled by this exporter.
   * 
   * @see com.pelsavia.integration.client.xml.xmlexporter.objects.ObjectExporter#getFieldNameSet()
   */
  @Override
  public Set<String> getFieldNameSet()
    throws BusinessObjectException
  {
    // Built fresh on each call, so callers may add to or remove from the set without affecting
    // other exports.
    Set<String> fieldSet = new HashSet<String>();

    for(int f = 0; f < fieldNames.length; f++)
    {
      fieldSet.add(fieldNames[f]);
    }
    return fieldSet;
  }

  /**
   * Overridden from ObjectExporter to return extra field names of the
   * object; this type has none.
   */
  @Override
  protected String[] getExtraFieldNames()
  {
    // A new empty array each call; an empty result means no fields beyond fieldNames.
    return new String[] { }; 
  }
}
