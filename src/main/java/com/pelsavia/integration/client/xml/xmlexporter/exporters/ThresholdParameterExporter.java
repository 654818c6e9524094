/*
 * Writes the requested fields of a ThresholdParameter business object as XML child elements, and
 * reports which field names can be requested. It fills in template methods of the same-named
 * exporter in the objects package, named in full because the simple names clash. writeBody casts
 * the object, then checks seven field names in alphabetical order and writes each one only when it
 * is in the requested set. getSupportedFields returns the same seven names, and getIgnoredFields
 * returns none.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ThresholdParameter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter for ThresholdParameter.
 */
public class ThresholdParameterExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.ThresholdParameterExporter
{
  /**
   * Constructs a new ThresholdParameterExporter.
   * @param       session          the Session.
   * @param       xf               the XMLFormatter.
   */
  public ThresholdParameterExporter(Session session, XMLFormatter xf)
  {
    // Passes both arguments to the superclass unchanged.
    super(session, xf);
  }

  /** 
   * Template method to get tagName
   */
  @Override
  protected String getTagName()
  {
    // Each exported threshold parameter is wrapped in an element with this name.
    return "ThresholdParameter";
  }

  /** 
   * Template method to write ThresholdParameter object as XML elements
   */
  @Override
  protected void writeBody(PrintStream out, BusinessObject bo,
                           Set<String> fieldNames, String indent)
                           throws ServerException,
                                  NetworkException,
				  BusinessObjectException {
    // The cast throws ClassCastException if bo is not a ThresholdParameter.
    ThresholdParameter boObj = (ThresholdParameter)bo;

    // Elements follow this block order whatever the order of fieldNames; requested names not
    // handled here are skipped.
    if (fieldNames.contains("CreateDate"))
    {
      if (boObj.isNull("CreateDate"))
	writeNilElement(out, indent, "CreateDate", lineSeparator);
      else
	writeStringElement(out, indent, "CreateDate", formatDate(boObj.getCreateDate()), lineSeparator);
    }
    if (fieldNames.contains("CreateUser"))
    {
      writeStringElement(out, indent, "CreateUser", boObj.getCreateUser(), lineSeparator);
    }
    if (fieldNames.contains("LastUpdateDate"))
    {
      if (boObj.isNull("LastUpdateDate"))
	writeNilElement(out, indent, "LastUpdateDate", lineSeparator);
      else
	writeStringElement(out, indent, "LastUpdateDate", formatDate(boObj.getLastUpdateDate()), lineSeparator);
    }
    if (fieldNames.contains("LastUpdateUser"))
    {
      writeStringElement(out, indent, "LastUpdateUser", boObj.getLastUpdateUser(), lineSeparator);
    }
    if (fieldNames.contains("Name"))
    {
      writeStringElement(out, indent, "Name", boObj.getName(), lineSeparator);
    }
    if (fieldNames.contains("ObjectId"))
    {
      // Unlike most exporters in this package, ObjectId here has a nil branch, so an unset id
      // becomes a nil element.
      if (boObj.isNull("ObjectId"))
	writeNilElement(out, indent, "ObjectId", lineSeparator);
      else
	writeObjectIdElement(out, indent, "ObjectId", boObj.getObjectId(), lineSeparator);
    }
    if (fieldNames.contains("Type"))
    {
      // getDescription is called on the type value without a null check, so this relies on getType
      // returning an object.
      writeOptionalElement(out, indent, "Type", boObj.getType().getDescription(), lineSeparator);
    }
  }

  /** 
   * Returns the set of field names this exporter supports.
   * @return a Set of field names
   */
  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // A new set is built on each call, so callers may change it without side effects.
    Set<String> hs = new HashSet<String>();

    // These seven names must match the checks in writeBody, or a requested field would produce no
    // element.
    String[] fieldNames =
    {
      "CreateDate",
      "CreateUser",
      "LastUpdateDate",
      "LastUpdateUser",
      "Name",
      "ObjectId",
      "Type",
    };
    for (int i = 0; i < fieldNames.length; i++)
      hs.add(fieldNames[i]);
    
    return hs;
  }

  /** 
   * Template method to get names of ignored fields.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    // Empty array: no threshold parameter field is excluded.
    String[] fields =
    {
    };
    return fields;
  }
}
