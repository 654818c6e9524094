/*
 * Writes one Currency business object as XML child elements through the overridable hooks of the
 * inherited exporter from the objects package. Each requested field becomes one element. Audit
 * fields and IsBaseCurrency turn into nil elements when unset, while the formatting fields are
 * read straight from their getters. The fifteen names in fieldNames back getSupportedFields and
 * must match the names tested in writeBusinessObject.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Currency;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class CurrencyExporter extends com.pelsavia.integration.client.xml.exporter.objects.CurrencyExporter
{

  public CurrencyExporter(Session session, SpacingCache spacingCache)
  {
    super(session, spacingCache);
  }

  /**
   * Casts to Currency before reading the identity; any other business object type raises a
   * ClassCastException.
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((Currency)bo).getObjectId();
  }

  /**
   * The tag for each written currency; it must match what consumers of the XML expect.
   */
  @Override
  protected String getElementName()
  {
    return "Currency";
  }

  /**
   * Walks the fields in a fixed alphabetical order, writing only those in requestedFields; the
   * set's own order has no effect and an empty set writes no elements. Each branch picks a writer
   * by type: string, boolean, double, int or object id.
   */
  @Override
  protected void writeBusinessObject(PrintStream out, BusinessObject bo,
      Set<String> requestedFields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    Currency currency = (Currency)bo;

    if (requestedFields.contains("CreateDate"))
    {
      if (currency.isNull("CreateDate"))
        writeNilElement(out, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateDate", formatDateTime(
            currency.getCreateDate()),
            lineSeparator);
    }

    if (requestedFields.contains("CreateUser"))
    {
      if (currency.isNull("CreateUser"))
        writeNilElement(out, strPadding, "CreateUser", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateUser", currency
            .getCreateUser(),
            lineSeparator);
    }

    // DecimalPlaces goes through writeIntElement2 with the getter's result as is, whereas
    // NegativeSymbol and PositiveSymbol below unwrap with intValue and use writeIntElement.
    if (requestedFields.contains("DecimalPlaces"))
    {
      writeIntElement2(out, strPadding, "DecimalPlaces", currency.getDecimalPlaces(), lineSeparator);
    }

    if (requestedFields.contains("DecimalSymbol"))
    {
      writeStringElement(out, strPadding, "DecimalSymbol", currency
          .getDecimalSymbol(), lineSeparator);
    }

    if (requestedFields.contains("DigitGroupingSymbol"))
    {
      writeStringElement(out, strPadding, "DigitGroupingSymbol", currency
          .getDigitGroupingSymbol(),
          lineSeparator);
    }

    // ExchangeRate is written with the double writer and has no nil branch, so its getter is
    // always called when requested.
    if (requestedFields.contains("ExchangeRate"))
    {
      writeDoubleElement(out, strPadding, "ExchangeRate", currency
          .getExchangeRate(), lineSeparator);
    }

    if (requestedFields.contains("Id"))
    {
      writeStringElement(out, strPadding, "Id", currency.getId(),
          lineSeparator);
    }

    // IsBaseCurrency is the only boolean here with an isNull guard; an unset value yields a nil
    // element rather than true or false.
    if (requestedFields.contains("IsBaseCurrency"))
    {
      if (currency.isNull("IsBaseCurrency"))
        writeNilElement(out, strPadding, "IsBaseCurrency", lineSeparator);
      else
        writeBooleanElement(out, strPadding, "IsBaseCurrency", currency
            .getIsBaseCurrency(),
            lineSeparator);
    }

    if (requestedFields.contains("LastUpdateDate"))
    {
      if (currency.isNull("LastUpdateDate"))
        writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "LastUpdateDate", formatDateTime(
            currency.getLastUpdateDate()),
            lineSeparator);
    }

    if (requestedFields.contains("LastUpdateUser"))
    {
      if (currency.isNull("LastUpdateUser"))
        writeNilElement(out, strPadding, "LastUpdateUser", lineSeparator);
      else
        writeStringElement(out, strPadding, "LastUpdateUser", currency
            .getLastUpdateUser(),
            lineSeparator);
    }

    if (requestedFields.contains("Name"))
    {
      writeStringElement(out, strPadding, "Name", currency.getName(),
          lineSeparator);
    }

    // intValue is called on the getter's result with no isNull guard, so getNegativeSymbol must
    // return a non-null object whenever this field is requested.
    if (requestedFields.contains("NegativeSymbol"))
    {
      writeIntElement(out, strPadding, "NegativeSymbol", currency
          .getNegativeSymbol().intValue(),
          lineSeparator);
    }

    // ObjectId is written without a nil check, so the object is expected to carry an identity when
    // this field is asked for.
    if (requestedFields.contains("ObjectId"))
    {
      writeObjectIdElement(out, strPadding, "ObjectId", currency
          .getObjectId(), lineSeparator);
    }

    // Same precondition as NegativeSymbol: getPositiveSymbol must not return null here, since
    // intValue is called on it directly.
    if (requestedFields.contains("PositiveSymbol"))
    {
      writeIntElement(out, strPadding, "PositiveSymbol", currency
          .getPositiveSymbol().intValue(),
          lineSeparator);
    }

    if (requestedFields.contains("Symbol"))
    {
      writeStringElement(out, strPadding, "Symbol", currency.getSymbol(),
          lineSeparator);
    }

  }

  /**
   * Fifteen names, in the same alphabetical order as the branches in writeBusinessObject; adding a
   * field means changing both places.
   */
  private static final String[] fieldNames = new String[] { "CreateDate", "CreateUser",
        "DecimalPlaces", "DecimalSymbol", "DigitGroupingSymbol", "ExchangeRate", "Id",
        "IsBaseCurrency", "LastUpdateDate", "LastUpdateUser", "Name", "NegativeSymbol",
        "ObjectId", "PositiveSymbol", "Symbol" };
  
  /**
   * Copies fieldNames into a new HashSet on every call, so callers get a set they can change
   * freely.
   */
  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();
    for( int i = 0; i < fieldNames.length; i++)
      hs.add(fieldNames[i]);
    return hs;
  }

  /**
   * An empty array each call: no Currency field is reported as ignored.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    return new String[0];
  }
}
