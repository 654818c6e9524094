/*
 * Writes the requested fields of a Currency business object as XML child elements, and reports
 * which field names can be requested. It fills in template methods of the same-named exporter in
 * the objects package. That class must be named in full, because a class cannot import a type with
 * its own simple name. writeBody casts the object, then walks a fixed alphabetical list of fields
 * and writes each one only when its name is in the requested set. getSupportedFields returns the
 * same fifteen names, and getIgnoredFields returns none.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Currency;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter for Currency.
 */
public class CurrencyExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.CurrencyExporter
{
  /**
   * Constructs a new CurrencyExporter.
   * @param       session          the Session.
   * @param       xf               the XMLFormatter.
   */
  public CurrencyExporter(Session session, XMLFormatter xf)
  {
    // Hands both arguments to the superclass; this class declares no fields of its own.
    super(session, xf);
  }

  /** 
   * Template method to get tagName
   */
  @Override
  protected String getTagName()
  {
    // Every exported Currency is wrapped in an element with this name.
    return "Currency";
  }

  /** 
   * Template method to write Currency object as XML elements
   */
  @Override
  protected void writeBody(PrintStream out, BusinessObject bo,
                           Set<String> fieldNames, String indent)
                           throws ServerException,
                                  NetworkException,
				  BusinessObjectException {
    // The cast throws ClassCastException if bo is not a Currency.
    Currency boObj = (Currency)bo;

    // Elements are written in the order of these blocks, not in the iteration order of fieldNames.
    // For example, requesting {"Name", "Id"} writes Id first and then Name. Any requested name not
    // handled below is skipped without error.
    if (fieldNames.contains("CreateDate"))
    {
      // The isNull check comes first so an unset date becomes a nil element and is never passed to
      // formatDate.
      if (boObj.isNull("CreateDate"))
	writeNilElement(out, indent, "CreateDate", lineSeparator);
      else
	writeStringElement(out, indent, "CreateDate", formatDate(boObj.getCreateDate()), lineSeparator);
    }
    if (fieldNames.contains("CreateUser"))
    {
      // Unlike the date fields, this string field has no nil branch, so the getter's result goes
      // straight to writeStringElement.
      writeStringElement(out, indent, "CreateUser", boObj.getCreateUser(), lineSeparator);
    }
    if (fieldNames.contains("DecimalPlaces"))
    {
      writeIntElement(out, indent, "DecimalPlaces", boObj.getDecimalPlaces(), lineSeparator);
    }
    if (fieldNames.contains("DecimalSymbol"))
    {
      writeStringElement(out, indent, "DecimalSymbol", boObj.getDecimalSymbol(), lineSeparator);
    }
    if (fieldNames.contains("DigitGroupingSymbol"))
    {
      writeStringElement(out, indent, "DigitGroupingSymbol", boObj.getDigitGroupingSymbol(), lineSeparator);
    }
    if (fieldNames.contains("ExchangeRate"))
    {
      // ExchangeRate is written through writeDoubleElement and, like DecimalPlaces, has no nil
      // branch.
      writeDoubleElement(out, indent, "ExchangeRate", boObj.getExchangeRate(), lineSeparator);
    }
    if (fieldNames.contains("Id"))
    {
      writeStringElement(out, indent, "Id", boObj.getId(), lineSeparator);
    }
    if (fieldNames.contains("IsBaseCurrency"))
    {
      // A null base-currency flag is written as a nil element instead of a boolean value.
      if (boObj.isNull("IsBaseCurrency"))
	writeNilElement(out, indent, "IsBaseCurrency", lineSeparator);
      else
	writeBooleanElement(out, indent, "IsBaseCurrency", boObj.getIsBaseCurrency(), lineSeparator);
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
    if (fieldNames.contains("NegativeSymbol"))
    {
      // getDescription is called on the getter's result with no null check, so this line relies on
      // getNegativeSymbol returning an object; the element holds that description text.
      writeOptionalElement(out, indent, "NegativeSymbol", boObj.getNegativeSymbol().getDescription(), lineSeparator);
    }
    if (fieldNames.contains("ObjectId"))
    {
      writeObjectIdElement(out, indent, "ObjectId", boObj.getObjectId(), lineSeparator);
    }
    if (fieldNames.contains("PositiveSymbol"))
    {
      writeOptionalElement(out, indent, "PositiveSymbol", boObj.getPositiveSymbol().getDescription(), lineSeparator);
    }
    if (fieldNames.contains("Symbol"))
    {
      writeStringElement(out, indent, "Symbol", boObj.getSymbol(), lineSeparator);
    }
  }

  /** 
   * Returns the set of field names this exporter supports.
   * @return a Set of field names
   */
  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // A new set is built on each call, so changing the returned set does not affect later calls.
    Set<String> hs = new HashSet<String>();

    // These names must match the checks in writeBody one for one; a name listed here but not
    // handled there is accepted yet never written. The trailing comma is legal Java and adds no
    // element.
    String[] fieldNames =
    {
      "CreateDate",
      "CreateUser",
      "DecimalPlaces",
      "DecimalSymbol",
      "DigitGroupingSymbol",
      "ExchangeRate",
      "Id",
      "IsBaseCurrency",
      "LastUpdateDate",
      "LastUpdateUser",
      "Name",
      "NegativeSymbol",
      "ObjectId",
      "PositiveSymbol",
      "Symbol",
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
    // Empty array: no Currency field is excluded.
    String[] fields =
    {
    };
    return fields;
  }
}
