package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.PrmCurrencyDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.NegativeCurrencyFormat;
import com.pelsavia.enm.PositiveCurrencyFormat;

import java.sql.Date;

/**
 * This business object model class contains accessor methods for the
 * currency fields.  The <code>PrmCurrency</code>
 * class exposes currency symbology and formatting information.
 */
public class PrmCurrency extends BusinessObject {
    
    /**
     * Constructs a new <code>PrmCurrency</code> instance.
     * 
     * @exception PhoenixException if an error occurs.
     */
    public PrmCurrency() throws PhoenixException {
        // Creates a currency with no identifier yet. Indices used below follow
        // PrmCurrencyDef.PRMCURRENCY_DEF.
        super(PrmCurrencyDef.PRMCURRENCY_DEF, null);
    }
    
    /**
     * Constructs a new <code>PrmCurrency</code> instance with the given
     * identifier.
     * 
     * @param objID the identifier for the new instance.
     * @exception PhoenixException if an error occurs.
     */
    public PrmCurrency(ObjectId objID) throws PhoenixException {
        // The identifier supplied here is what getCurrencyId returns unless setCurrencyId replaces
        // it.
        super(PrmCurrencyDef.PRMCURRENCY_DEF, objID);
    }

    /**
     * Set the <code>CurrencyId</code> value.
     * 
     * @param currencyId the value to be set.
     * @exception PhoenixException if an error occurs.
     */
    public void setCurrencyId(ObjectId currencyId) throws PhoenixException {
        setIdField(PrmCurrencyDef.ID_CurrencyId, currencyId);
    }

    /**
     * Set the <code>DecimalDigits</code> value.
     * 
     * @param decimalDigits the value to be set.
     * @exception PhoenixException if an error occurs.
     */
    public void setDecimalDigits(int decimalDigits) throws PhoenixException {
        // Index 1 (IsBaseCurrency) has no setter in this class, so DecimalDigits starts at index
        // 2. That base-currency flag can only be read through this class.
        setInt(PrmCurrencyDef.ID_DecimalDigits, decimalDigits);
    }

    /**
     * Set the <code>CurrencySymbol</code> value.
     * 
     * @param currencySymbol the value to be set.
     * @exception PhoenixException if an error occurs.
     */
    public void setCurrencySymbol(String currencySymbol) throws PhoenixException {
        setStringField(PrmCurrencyDef.ID_CurrencySymbol, currencySymbol);
    }

    /**
     * Set the <code>DecimalSymbol</code> value.
     * 
     * @param decimalSymbol the value to be set.
     * @exception PhoenixException if an error occurs.
     */
    public void setDecimalSymbol(String decimalSymbol) throws PhoenixException {
        setStringField(PrmCurrencyDef.ID_DecimalSymbol, decimalSymbol);
    }

    /**
     * Set the <code>DigitGroupingSymbol</code> value.
     * 
     * @param digitGroupingSymbol the value to be set.
     * @exception PhoenixException if an error occurs.
     */
    public void setDigitGroupingSymbol(String digitGroupingSymbol)
        throws PhoenixException {
        setStringField(PrmCurrencyDef.ID_DigitGroupingSymbol, digitGroupingSymbol);
    }

    /**
     * Set the <code>PositiveCurrencyFormat</code> value.
     * 
     * @param positiveCurrencyFormat the value to be set.
     * @exception PhoenixException if an error occurs.
     */
    public void setPositiveCurrencyFormat(
        PositiveCurrencyFormat positiveCurrencyFormat)
        throws PhoenixException {

        // Both a Java null and the enum's NULL constant are rejected. A format must always be a
        // real value before it is stored.
        if (positiveCurrencyFormat == null
            || positiveCurrencyFormat == PositiveCurrencyFormat.NULL) {
            // Throws before any field is written, so a rejected call leaves the stored format
            // unchanged.
            throw new PhoenixException(
                "PositiveCurrencyFormat cannot be null.");
        }
        
        // The enum is stored in its string form. getPositiveCurrencyFormat relies on that same
        // text to map it back.
        setStringField(PrmCurrencyDef.ID_PositiveCurrencyFormat, positiveCurrencyFormat
            .toString());
    }

    /**
     * Set the <code>NegativeCurrencyFormat</code> value.
     * 
     * @param negativeCurrencyFormat the value to be set.
     * @exception PhoenixException if an error occurs.
     */
    public void setNegativeCurrencyFormat(
        NegativeCurrencyFormat negativeCurrencyFormat)
        throws PhoenixException {

        // Same rule as the positive format: null and NegativeCurrencyFormat.NULL are both refused.
        if (negativeCurrencyFormat == null
            || negativeCurrencyFormat == NegativeCurrencyFormat.NULL) {
            throw new PhoenixException(
                "NegativeCurrencyFormat cannot be null.");
        }
        
        // Stored as text at index 7, which getNegativeCurrencyFormat converts back through the
        // enum's lookup.
        setStringField(PrmCurrencyDef.ID_NegativeCurrencyFormat, negativeCurrencyFormat
            .toString());
    }

    /**
     * Set the <code>CurrencyType</code> value.
     * 
     * @param currencyType the value to be set.
     * @exception PhoenixException if an error occurs.
     */
    public void setCurrencyType(String currencyType) throws PhoenixException {
        setStringField(PrmCurrencyDef.ID_CurrencyType, currencyType);
    }

    /**
     * Set the <code>CurrencyName</code> value.
     * 
     * @param currencyName the value to be set.
     * @exception PhoenixException if an error occurs.
     */
    public void setCurrencyName(String currencyName) throws PhoenixException {
        setStringField(PrmCurrencyDef.ID_CurrencyName, currencyName);
    }

    /**
     * Set the <code>GroupDigitCount</code> value.
     * 
     * @param groupDigitCount the value to be set.
     * @exception PhoenixException if an error occurs.
     */
    public void setGroupDigitCount(int groupDigitCount) throws PhoenixException {
        setInt(PrmCurrencyDef.ID_GroupDigitCount, groupDigitCount);
    }

    /**
     * Set the <code>BaseExchangeRate</code> value.
     * 
     * @param baseExchangeRate the value to be set.
     * @exception PhoenixException if an error occurs.
     */
    public void setBaseExchangeRate(double baseExchangeRate)
        throws PhoenixException {
        // Stored as a double at index 11. No range check is made here, so zero or negative rates
        // are accepted as given.
        setDouble(PrmCurrencyDef.ID_BaseExchangeRate, baseExchangeRate);
    }

    /**
     * Get the <code>CurrencyId</code> value.
     * 
     * @return the value.
     * @exception PhoenixException if an error occurs.
     */
    public ObjectId getCurrencyId() throws PhoenixException {
        return getIdField(PrmCurrencyDef.ID_CurrencyId);
    }

    /**
     * Get the <code>IsBaseCurrency</code> value.
     * 
     * @return <code>true</code> if base currency.
     * @exception PhoenixException if an error occurs.
     */
    public boolean getIsBaseCurrency() throws PhoenixException {
        // Read-only in this class: there is no setter for index 1.
        return getBooleanField(PrmCurrencyDef.ID_IsBaseCurrency);
    }
        
    /**
     * Get the <code>DecimalDigits</code> value.
     * 
     * @return the value.
     * @exception PhoenixException if an error occurs.
     */
    public int getDecimalDigits() throws PhoenixException {
        return getInt(PrmCurrencyDef.ID_DecimalDigits);
    }

    /**
     * Get the <code>CurrencySymbol</code> value.
     * 
     * @return the value.
     * @exception PhoenixException if an error occurs.
     */
    public String getCurrencySymbol() throws PhoenixException {
        return getString(PrmCurrencyDef.ID_CurrencySymbol);
    }

    /**
     * Get the <code>DecimalSymbol</code> value.
     * 
     * @return the value.
     * @exception PhoenixException if an error occurs.
     */
    public String getDecimalSymbol() throws PhoenixException {
        return getString(PrmCurrencyDef.ID_DecimalSymbol);
    }

    /**
     * Get the <code>DigitGroupingSymbol</code> value.
     * 
     * @return the value.
     * @exception PhoenixException if an error occurs.
     */
    public String getDigitGroupingSymbol() throws PhoenixException {
        return getString(PrmCurrencyDef.ID_DigitGroupingSymbol);
    }

    /**
     * Get the <code>PositiveCurrencyFormat</code> value.
     * 
     * @return the value.
     * @exception PhoenixException if an error occurs.
     */
    public PositiveCurrencyFormat getPositiveCurrencyFormat() throws PhoenixException {
        // Reads the raw text stored by setPositiveCurrencyFormat. Its conversion depends on the
        // enum's own lookup method.
        String sType = getString(PrmCurrencyDef.ID_PositiveCurrencyFormat);
        return PositiveCurrencyFormat.getPositiveCurrencyFormat(sType);
    }

    /**
     * Get the <code>NegativeCurrencyFormat</code> value.
     * 
     * @return the value.
     * @exception PhoenixException if an error occurs.
     */
    public NegativeCurrencyFormat getNegativeCurrencyFormat() throws PhoenixException {
        // Index 7 is the negative format string. The pairing with setNegativeCurrencyFormat must
        // stay on the same index.
        String sType = getString(PrmCurrencyDef.ID_NegativeCurrencyFormat);
        return NegativeCurrencyFormat.getNegativeCurrencyFormat(sType);
    }

    
    /**
     * Get the <code>CurrencyType</code> value.
     * 
     * @return the value.
     * @exception PhoenixException if an error occurs.
     */
    public String getCurrencyType() throws PhoenixException {
        return getString(PrmCurrencyDef.ID_CurrencyType);
    }

    /**
     * Get the <code>CurrencyName</code> value.
     * 
     * @return the value.
     * @exception PhoenixException if an error occurs.
     */
    public String getCurrencyName() throws PhoenixException {
        return getString(PrmCurrencyDef.ID_CurrencyName);
    }

    /**
     * Get the <code>GroupDigitCount</code> value.
     * 
     * @return the value.
     * @exception PhoenixException if an error occurs.
     */
    public int getGroupDigitCount() throws PhoenixException {
        return getInt(PrmCurrencyDef.ID_GroupDigitCount);
    }
   
    /**
     * Get the <code>BaseExchangeRate</code> value.
     * 
     * @return the value.
     * @exception PhoenixException if an error occurs.
     */
    public double getBaseExchangeRate() throws PhoenixException {
        return getDouble(PrmCurrencyDef.ID_BaseExchangeRate);
    }    
    
    /**
     * Get the <code>CreateDate</code> value.
     * 
     * @return the value.
     * @exception PhoenixException if an error occurs.
     */
    public Date getCreateDate() throws PhoenixException {
        // Indices 12 to 15 hold creation and update audit values. This class offers only getters
        // for them, so they are never set through it.
        return getDate(PrmCurrencyDef.ID_CreateDate);
    }

    /**
     * Get the <code>LastUpdateDate</code> value.
     * 
     * @return the value.
     * @exception PhoenixException if an error occurs.
     */
    public Date getLastUpdateDate() throws PhoenixException {
        return getDate(PrmCurrencyDef.ID_LastUpdateDate);
    }

    /**
     * Get the <code>CreateUser</code> value.
     * 
     * @return the value.
     * @exception PhoenixException if an error occurs.
     */
    public String getCreateUser() throws PhoenixException {
        return getString(PrmCurrencyDef.ID_CreateUser);
    }

    /**
     * Get the <code>LastUpdateUser</code> value.
     * 
     * @return the value.
     * @exception PhoenixException if an error occurs.
     */
    public String getLastUpdateUser() throws PhoenixException {
        return getString(PrmCurrencyDef.ID_LastUpdateUser);
    }
}
