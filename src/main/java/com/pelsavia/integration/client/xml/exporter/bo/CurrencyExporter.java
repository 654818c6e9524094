/*
 * Writes a Currency business object as XML child elements to a PrintStream for each requested
 * field name. exportFields tests fifteen names in a fixed order. Fields that may be unset are
 * checked with isNull and written as nil elements, the two dates pass through processXMLDate, and
 * the NegativeSymbol and PositiveSymbol enums are written as integers through writeEnumElement.
 * getFields and getFieldsSet both read EXPORT_FIELDS, and each name in it has a branch in
 * exportFields.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Currency;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.CurrencyBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class CurrencyExporter extends CurrencyBaseExporter
{
  public CurrencyExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }  

  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
  {
    return ((Currency) bo).getObjectId();
  }    
  
  protected String getBOName()
  { 
    return BONAME; 
  }

  /**
   * Element order is fixed by the sequence of checks below, not by the order of fields: fields =
   * {"Symbol", "ExchangeRate"} writes ExchangeRate first. Names without a branch are ignored, and
   * an empty set writes nothing.
   */
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) throws ServerException, NetworkException, BusinessObjectException
  {      
    // Throws ClassCastException if bo is not a Currency.
    Currency currency = (Currency)bo;
    
    //===========================================================
    // WRITE FIELDS 
    //===========================================================
    if(fields.contains("CreateDate"))
    {
      // An unset field is written as a nil element; otherwise the date is converted by
      // processXMLDate before writing.
      if(currency.isNull("CreateDate"))
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "CreateDate", processXMLDate(currency.getCreateDate()), m_sLineSeparator);
    }
    
    if(fields.contains("CreateUser"))
    {
      if(currency.isNull("CreateUser"))
        writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "CreateUser", currency.getCreateUser(), m_sLineSeparator);
    }
    
    // DecimalPlaces, DecimalSymbol, DigitGroupingSymbol, ExchangeRate, Id, Name and Symbol have no
    // isNull test and are always written as value elements.
    if(fields.contains("DecimalPlaces"))
    {
      writeElement(ps, strPadding, "DecimalPlaces", currency.getDecimalPlaces(), m_sLineSeparator);
    }    
    
    if(fields.contains("DecimalSymbol"))
    {
      writeElement(ps, strPadding, "DecimalSymbol", currency.getDecimalSymbol(), m_sLineSeparator);
    }    
    
    if(fields.contains("DigitGroupingSymbol"))
    {
      writeElement(ps, strPadding, "DigitGroupingSymbol", currency.getDigitGroupingSymbol(), m_sLineSeparator);
    }    
    
    if(fields.contains("ExchangeRate"))
    {
      writeElement(ps, strPadding, "ExchangeRate", currency.getExchangeRate(), m_sLineSeparator);
    }
    
    if(fields.contains("Id"))
    {
      writeElement(ps, strPadding, "Id", currency.getId(), m_sLineSeparator);
    }
    
    if(fields.contains("IsBaseCurrency"))
    {
      // IsBaseCurrency is the one flag here that can be written as nil.
      if(currency.isNull("IsBaseCurrency"))
        writeNilElement(ps, strPadding, "IsBaseCurrency", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "IsBaseCurrency", currency.getIsBaseCurrency(), m_sLineSeparator);
    }
    
    if(fields.contains("LastUpdateDate"))
    {
      if(currency.isNull("LastUpdateDate"))
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(currency.getLastUpdateDate()), m_sLineSeparator);
    }
    
    if(fields.contains("LastUpdateUser"))
    {
      if(currency.isNull("LastUpdateUser"))
        writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "LastUpdateUser", currency.getLastUpdateUser(), m_sLineSeparator);
    }
    
    if(fields.contains("Name"))
    {
      writeElement(ps, strPadding, "Name", currency.getName(), m_sLineSeparator);
    }
    
    if(fields.contains("NegativeSymbol"))
    {
      // The enum is passed as its intValue(), so the element carries a number, not the enum name;
      // PositiveSymbol below is handled the same way.
      writeEnumElement(ps, strPadding, "NegativeSymbol", currency.getNegativeSymbol().intValue(), m_sLineSeparator);
    }
    
    if(fields.contains("ObjectId"))
    {
      writeElement(ps, strPadding, "ObjectId", currency.getObjectId(), m_sLineSeparator);
    }
    
    if(fields.contains("PositiveSymbol"))
    {
      writeEnumElement(ps, strPadding, "PositiveSymbol", currency.getPositiveSymbol().intValue(), m_sLineSeparator);
    }
    
    if(fields.contains("Symbol"))
    {
      writeElement(ps, strPadding, "Symbol", currency.getSymbol(), m_sLineSeparator);
    }
    
  }
      
  private static final String BONAME = "Currency";
    
  /**
   * A copy is returned so the static EXPORT_FIELDS cannot be changed through the result.
   */
  public String[] getFields()
  {
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Builds a fresh set per call; membership tests in exportFields only need contains, so HashSet
   * ordering has no effect on output.
   */
  public Set<String> getFieldsSet() throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();
    for (int i = 0; i < EXPORT_FIELDS.length; i++)
      hs.add(EXPORT_FIELDS[i]);
    return hs;
  }

  /**
   * Keep this list and the branches of exportFields in step, or a listed field will never be
   * written.
   */
  private static final String[] EXPORT_FIELDS = 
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
    "Symbol"   
  };
  
  /**
   * Nothing is ignored for Currency.
   */
  protected String[] getIgnoredFields()
  {
    return new String[]{};   
  }
}
