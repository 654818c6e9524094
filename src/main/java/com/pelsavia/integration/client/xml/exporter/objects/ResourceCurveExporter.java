package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCurve;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter for ResourceCurve objects, writing the requested fields in fieldNames order.
 */
public class ResourceCurveExporter extends com.pelsavia.integration.client.xml.exporter.objects2.ResourceCurveExporter
{
  private static final String typeName = "ResourceCurve";
  /**
   * Output order of the fields. Each entry needs a matching branch in writeFields.
   */
  private static final String[] fieldNames = {
    "CreateDate"
   ,"CreateUser"
   ,"IsDefault"
   ,"LastUpdateDate"
   ,"LastUpdateUser"
   ,"Name"
   ,"ObjectId"
  };


  /**
   * Constructor of ResourceCurveExporter
   *
   * @param session         Reference to the P6 Integration Session
   * @param exportContext   Export context
   */
  public ResourceCurveExporter(Session session, ExportContext exportContext)
  {
    super(session, exportContext);
  }

  // Overriding
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
      throws BusinessObjectException
    {
      return ((ResourceCurve) bo).getObjectId();
    }

  // Overriding
  @Override
  protected String getElementName()
    {
      return typeName;
    }

  /**
   * This method is called to write the object fields in a sorted order as
   * specified in the field set 
   *
   * @param out      PrintStream to write to
   * @param bo      BusinessObject to extract data from
   * @param fieldSet    Set of the field names to write
   * @param indent    String specifying the amount of indentation (spaces prefixed to the string)
   */
  @Override
  protected void writeBusinessObject(PrintStream out, BusinessObject bo, Set<String> fieldSet, String indent) throws ServerException, NetworkException, BusinessObjectException
  {
    // bo is the object data you want to serialize
    ResourceCurve boobj = (ResourceCurve) bo;

    // Write the field data
    if (fieldSet.contains("CreateDate")) {
      // A field reported null is written through writeNull, so formatDate only receives a present
      // date.
      if(boobj.isNull("CreateDate")) {
        writeNilElement(out, indent, "CreateDate", lineSeparator);
      }
      else {
        writeStringElement(out, indent, "CreateDate", formatDateTime(boobj.getCreateDate()), lineSeparator);
      }
    }
    if (fieldSet.contains("CreateUser")) {
      if(boobj.isNull("CreateUser")) {
        writeNilElement(out, indent, "CreateUser", lineSeparator);
      }
      else {
        writeStringElement(out, indent, "CreateUser", boobj.getCreateUser(), lineSeparator);
      }
    }
    if (fieldSet.contains("IsDefault")) {
      // IsDefault is written straight from its getter, with no isNull check.
      writeBooleanElement(out, indent, "IsDefault", boobj.getIsDefault(), lineSeparator);
    }
    if (fieldSet.contains("LastUpdateDate")) {
      if(boobj.isNull("LastUpdateDate")) {
        writeNilElement(out, indent, "LastUpdateDate", lineSeparator);
      }
      else {
        writeStringElement(out, indent, "LastUpdateDate", formatDateTime(boobj.getLastUpdateDate()), lineSeparator);
      }
    }
    if (fieldSet.contains("LastUpdateUser")) {
      if(boobj.isNull("LastUpdateUser")) {
        writeNilElement(out, indent, "LastUpdateUser", lineSeparator);
      }
      else {
        writeStringElement(out, indent, "LastUpdateUser", boobj.getLastUpdateUser(), lineSeparator);
      }
    }
    if (fieldSet.contains("Name")) {
      // Name and ObjectId are written without null checks, unlike the audit fields above.
      writeStringElement(out, indent, "Name", boobj.getName(), lineSeparator);
    }
    if (fieldSet.contains("ObjectId")) {
      writeObjectIdElement(out, indent, "ObjectId", boobj.getObjectId(), lineSeparator);
    }
  }

  /**
   * This method returns the list of field names that this exporter exports
   *
   * @return The field names that this exporter outputs
   */
  public String[] getFieldNames()
  {
    // A copy, so callers cannot reorder or change the static list.
    int len = fieldNames.length;
    String[] fieldNamesCopy = new String[len];
    System.arraycopy(fieldNames, 0, fieldNamesCopy, 0, len);
    return fieldNamesCopy;
  }

  /**
   * This method returns a set of field names that this exporter exports
   *
   * @return The set of field names that this exporter outputs
   */
  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // A new set each call; writeFields, not this set, decides the order.
    Set<String> fieldSet = new HashSet<String>();
    for (int i = 0; i < fieldNames.length; i++) {
      fieldSet.add(fieldNames[i]);
    }
    return fieldSet;
  }

  /**
   * No extra fields for this type.
   */
  @Override
  protected String[] getIgnoredFields()
  {
      return new String[0]; // no extra fields
  }
}
