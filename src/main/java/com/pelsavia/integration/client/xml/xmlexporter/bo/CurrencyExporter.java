package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Currency;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.CurrencyBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter for the Currency business object.
 */
public class CurrencyExporter extends CurrencyBaseExporter
{
    /**
     * Constructor.
     *
     * @param session <code>Session</code>
     * @param sc <code>SpacingCache</code>
     */
    public CurrencyExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Get the ObjectId for a Currency result object.
     *
     * @param bo Result object.
     * @return ObjectId for the result.
     * @throws BusinessObjectException
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo)
                                        throws BusinessObjectException
    {
        return ((Currency)bo).getObjectId();
    }
    
    private static final String BONAME = "Currency";

    /**
     * Get the name that identifies the result type for this exporter.
     *
     * @return Result name.
     */
    @Override
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Export the requested Currency fields.
     *
     * @param ps Print stream to write the data to.
     * @param bo Result object (Currency object)
     * @param fields <code>Set</code> of fields
     * @param strPadding Padding for each of the fields.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    @Override
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast throws ClassCastException if any business object other than a Currency is
        // passed in.
        Currency currency = (Currency) bo; 
        
        // Elements are always written in this fixed order, whatever the iteration order of fields;
        // a name that is not in fields produces no element at all.
        if (fields.contains("CreateDate"))
        {
            // A null date is written as a nil element instead of being passed to processXMLDate.
            if(currency.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate", processXMLDate( currency.getCreateDate()), m_sLineSeparator);
        }
        if (fields.contains("CreateUser"))
        {
            writeElement(ps, strPadding, "CreateUser", currency.getCreateUser(), m_sLineSeparator);
        }
        if (fields.contains("DecimalPlaces"))
        {
            writeElement(ps, strPadding, "DecimalPlaces", currency.getDecimalPlaces(), m_sLineSeparator);
        }
        if (fields.contains("DecimalSymbol"))
        {
            writeElement(ps, strPadding, "DecimalSymbol", currency.getDecimalSymbol(), m_sLineSeparator);
        }
        if (fields.contains("DigitGroupingSymbol"))
        {
            writeElement(ps, strPadding, "DigitGroupingSymbol", currency.getDigitGroupingSymbol(), m_sLineSeparator);
        }
        if (fields.contains("ExchangeRate"))
        {
            writeElement(ps, strPadding, "ExchangeRate", currency.getExchangeRate(), m_sLineSeparator);
        }
        if (fields.contains("Id"))
        {
            writeElement(ps, strPadding, "Id", currency.getId(), m_sLineSeparator);
        }
        if (fields.contains("IsBaseCurrency"))
        {
            // IsBaseCurrency gets the same nil handling as the dates. The string and number fields
            // in this method have no isNull check and hand the getter result straight to
            // writeElement.
            if(currency.isNull("IsBaseCurrency"))
                writeNilElement(ps, strPadding, "IsBaseCurrency", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "IsBaseCurrency", currency.getIsBaseCurrency(), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateDate"))
        {
            if(currency.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate( currency.getLastUpdateDate()), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateUser"))
        {
            writeElement(ps, strPadding, "LastUpdateUser", currency.getLastUpdateUser(), m_sLineSeparator);
        }
        if (fields.contains("Name"))
        {
            writeElement(ps, strPadding, "Name", currency.getName(), m_sLineSeparator);
        }
        if (fields.contains("NegativeSymbol"))
        {
            // Enum values are written as their description text through writeEnumElement, not as
            // the constant name.
            writeEnumElement(ps, strPadding, "NegativeSymbol", currency.getNegativeSymbol().getDescription(), m_sLineSeparator);
        }
        if (fields.contains("ObjectId"))
        {
            writeElement(ps, strPadding, "ObjectId", currency.getObjectId(), m_sLineSeparator);
        }
        if (fields.contains("PositiveSymbol"))
        {
            writeEnumElement(ps, strPadding, "PositiveSymbol", currency.getPositiveSymbol().getDescription(), m_sLineSeparator);
        }
        if (fields.contains("Symbol"))
        {
            writeElement(ps, strPadding, "Symbol", currency.getSymbol(), m_sLineSeparator);
        }
    }
    
    /**
     * Each name here needs a matching branch in exportFields, or getFields will list it but it is
     * never written. The trailing comma adds no element, so there are 15 names.
     */
    private static final String[] EXPORT_FIELDS = new String[]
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
    
	/**
	 * Get fields for this exporter.
	 * 
	 * @return Array of fields.
	 */
	@Override
	public String[] getFields()
    {
		// A new array is returned on every call, so callers cannot reorder or overwrite the shared
		// static list.
		int iNumFields = EXPORT_FIELDS.length;

		String[] fields = new String[iNumFields];

		System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

		return fields;
    }
	
    @Override
    public Set<String> getFieldsSet() throws BusinessObjectException
    {    	
    	// A new set is built on every call, so callers may change it without touching
    	// EXPORT_FIELDS. Unlike getFields, the HashSet keeps no order.
    	Set<String> hs = new HashSet<String>();
        for(int i = 0; i < EXPORT_FIELDS.length; i ++)
        	hs.add(EXPORT_FIELDS[i]);
                
    	return hs;
    }
    
    /**
     * Get a list of all the fields that should be ignored by this exporter.
     *
     * @return An array of the fields that should be ignored.  If there are no fields that should be ignored,
     * an empty array is returned.
     */
    @Override
    protected String[] getIgnoredFields()
    {
    	// Currency ignores no fields. A new empty array is returned on each call.
    	return new String[] {};
    }
}
