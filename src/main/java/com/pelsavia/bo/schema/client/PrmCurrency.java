package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.PrmCurrencyDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.NegativeCurrencyFormat;
import com.pelsavia.enm.PositiveCurrencyFormat;

import java.io.Serializable;

/**
 * PrmCurrency BO class
 */
public class PrmCurrency extends BusinessObject implements Serializable
{
    /**
     * Constructor
     *
     * @param sessionCmds  PSessionCommands instance for this object
     *
     * @throws PhoenixException
     */
    public PrmCurrency(PSessionCommands sessionCmds)
    throws PhoenixException
    {
        // A null object ID makes this a new, unsaved currency bound to the PrmCurrencyDef schema.
        super(sessionCmds, PrmCurrencyDef.PRMCURRENCY_DEF, null);
    }

    /**
     * Constructor
     *
     * @param sessionCmds  PSessionCommands instance for this object
     * @param objectId     Object ID of this object
     *
     * @throws PhoenixException
     */
    public PrmCurrency(PSessionCommands sessionCmds, ObjectId objectId)
    throws PhoenixException
    {
        // Binds this instance to an existing currency record by objectId.
        super(sessionCmds, PrmCurrencyDef.PRMCURRENCY_DEF, objectId);
    }


    /**
     * Convenience method for adding an icon fieldname
     *
     * @param fieldNames The list of field names
     *
     * @return String The field names list with the icon field names added.
     * @throws PhoenixException
     */
    public static String addIconFieldNames(String fieldNames)
    throws PhoenixException
    {
        // Static helper that always resolves icon fields against the PrmCurrencyDef schema.
        return BusinessObject.addIconFieldNames(PrmCurrencyDef.PRMCURRENCY_DEF, fieldNames);
    }


    /**
     * Sets the value of the currencyId attribute.
     *
     * @param new_currencyId The new value
     *
     * @throws PhoenixException
     */
    public void setCurrencyId(String new_currencyId)
    throws PhoenixException
    {
        // Slot 0 is the currency's object ID. No setter writes slot 1, which is read back as
        // isBaseCurrency, so this class never sets that field.
        setObjectId(PrmCurrencyDef.ID_CurrencyId, new_currencyId);
    }


    /**
     * Sets the value of the decimalDigits attribute.
     *
     * @param new_decimalDigits The new value
     *
     * @throws PhoenixException
     */
    public void setDecimalDigits(String new_decimalDigits)
    throws PhoenixException
    {
        // Decimal digits is written as an integer field.
        setIntValue(PrmCurrencyDef.ID_DecimalDigits, new_decimalDigits);
    }


    /**
     * Sets the value of the currencySymbol attribute.
     *
     * @param new_currencySymbol The new value
     *
     * @throws PhoenixException
     */
    public void setCurrencySymbol(String new_currencySymbol)
    throws PhoenixException
    {
        setStringValue(PrmCurrencyDef.ID_CurrencySymbol, new_currencySymbol);
    }


    /**
     * Sets the value of the decimalSymbol attribute.
     *
     * @param new_decimalSymbol The new value
     *
     * @throws PhoenixException
     */
    public void setDecimalSymbol(String new_decimalSymbol)
    throws PhoenixException
    {
        setStringValue(PrmCurrencyDef.ID_DecimalSymbol, new_decimalSymbol);
    }


    /**
     * Sets the value of the digitGroupingSymbol attribute.
     *
     * @param new_digitGroupingSymbol The new value
     *
     * @throws PhoenixException
     */
    public void setDigitGroupingSymbol(String new_digitGroupingSymbol)
    throws PhoenixException
    {
        setStringValue(PrmCurrencyDef.ID_DigitGroupingSymbol, new_digitGroupingSymbol);
    }


    /**
     * Sets the value of the positiveCurrencyFormat attribute.
     *
     * @param new_positiveCurrencyFormat The new value
     *
     * @throws PhoenixException
     */
    public void setPositiveCurrencyFormat(String new_positiveCurrencyFormat)
    throws PhoenixException
    {
        // The input is resolved to a PositiveCurrencyFormat first, and the string form of that
        // value is what gets stored.
        setStringValue(PrmCurrencyDef.ID_PositiveCurrencyFormat, PositiveCurrencyFormat.getPositiveCurrencyFormat(new_positiveCurrencyFormat).toString());
    }


    /**
     * Sets the value of the negativeCurrencyFormat attribute.
     *
     * @param new_negativeCurrencyFormat The new value
     *
     * @throws PhoenixException
     */
    public void setNegativeCurrencyFormat(String new_negativeCurrencyFormat)
    throws PhoenixException
    {
        // The input goes through NegativeCurrencyFormat the same way, so only what that enum
        // produces is stored.
        setStringValue(PrmCurrencyDef.ID_NegativeCurrencyFormat, NegativeCurrencyFormat.getNegativeCurrencyFormat(new_negativeCurrencyFormat).toString());
    }


    /**
     * Sets the value of the currencyType attribute.
     *
     * @param new_currencyType The new value
     *
     * @throws PhoenixException
     */
    public void setCurrencyType(String new_currencyType)
    throws PhoenixException
    {
        setStringValue(PrmCurrencyDef.ID_CurrencyType, new_currencyType);
    }


    /**
     * Sets the value of the currencyName attribute.
     *
     * @param new_currencyName The new value
     *
     * @throws PhoenixException
     */
    public void setCurrencyName(String new_currencyName)
    throws PhoenixException
    {
        setStringValue(PrmCurrencyDef.ID_CurrencyName, new_currencyName);
    }


    /**
     * Sets the value of the groupDigitCount attribute.
     *
     * @param new_groupDigitCount The new value
     *
     * @throws PhoenixException
     */
    public void setGroupDigitCount(String new_groupDigitCount)
    throws PhoenixException
    {
        // Group digit count is written as an integer field.
        setIntValue(PrmCurrencyDef.ID_GroupDigitCount, new_groupDigitCount);
    }


    /**
     * Sets the value of the baseExchangeRate attribute.
     *
     * @param new_baseExchangeRate The new value
     *
     * @throws PhoenixException
     */
    public void setBaseExchangeRate(String new_baseExchangeRate)
    throws PhoenixException
    {
        // setNonNegativeValue is used here instead of setStringValue, so the exchange rate is
        // handled as a non-negative number.
        setNonNegativeValue(PrmCurrencyDef.ID_BaseExchangeRate, new_baseExchangeRate);
    }


    /**
     * Gets the value of the currencyId attribute.
     *
     * @return Value of the currencyId attribute.
     *
     * @throws PhoenixException
     */
    public String getCurrencyId()
    throws PhoenixException
    {
        return formatIntAsString(PrmCurrencyDef.FLD_CurrencyId);
    }


    /**
     * Gets the value of the isBaseCurrency attribute.
     *
     * @return Value of the isBaseCurrency attribute.
     *
     * @throws PhoenixException
     */
    public String getIsBaseCurrency()
    throws PhoenixException
    {
        // isBaseCurrency is read through formatEnum and has no setter here.
        return formatEnum(PrmCurrencyDef.FLD_IsBaseCurrency);
    }


    /**
     * Gets the value of the decimalDigits attribute.
     *
     * @return Value of the decimalDigits attribute.
     *
     * @throws PhoenixException
     */
    public String getDecimalDigits()
    throws PhoenixException
    {
        // Decimal digits is written with setIntValue and read back as an integer.
        return formatInt(PrmCurrencyDef.FLD_DecimalDigits);
    }


    /**
     * Gets the value of the currencySymbol attribute.
     *
     * @return Value of the currencySymbol attribute.
     *
     * @throws PhoenixException
     */
    public String getCurrencySymbol()
    throws PhoenixException
    {
        return getStringArray(PrmCurrencyDef.FLD_CurrencySymbol);
    }


    /**
     * Gets the value of the decimalSymbol attribute.
     *
     * @return Value of the decimalSymbol attribute.
     *
     * @throws PhoenixException
     */
    public String getDecimalSymbol()
    throws PhoenixException
    {
        return getStringArray(PrmCurrencyDef.FLD_DecimalSymbol);
    }


    /**
     * Gets the value of the digitGroupingSymbol attribute.
     *
     * @return Value of the digitGroupingSymbol attribute.
     *
     * @throws PhoenixException
     */
    public String getDigitGroupingSymbol()
    throws PhoenixException
    {
        return getStringArray(PrmCurrencyDef.FLD_DigitGroupingSymbol);
    }


    /**
     * Gets the value of the positiveCurrencyFormat attribute.
     *
     * @return Value of the positiveCurrencyFormat attribute.
     *
     * @throws PhoenixException
     */
    public String getPositiveCurrencyFormat()
    throws PhoenixException
    {
        // Slot 6 is read raw and mapped back to the enum, so the result is a localized description
        // rather than the stored code.
        String sType = formatDefault(PrmCurrencyDef.ID_PositiveCurrencyFormat);
        PositiveCurrencyFormat type = PositiveCurrencyFormat.getPositiveCurrencyFormat(sType);
        // The description is localized with the session's string localizer, so the text depends on
        // the session locale.
        return type.getDescription(sessionCommands.getStringLocalizer());
    }


    /**
     * Gets the value of the negativeCurrencyFormat attribute.
     *
     * @return Value of the negativeCurrencyFormat attribute.
     *
     * @throws PhoenixException
     */
    public String getNegativeCurrencyFormat()
    throws PhoenixException
    {
        // Slot 7 goes through the same raw-read, enum lookup and localized description as the
        // positive format.
        String sType = formatDefault(PrmCurrencyDef.ID_NegativeCurrencyFormat);
        NegativeCurrencyFormat type = NegativeCurrencyFormat.getNegativeCurrencyFormat(sType);
        return type.getDescription(sessionCommands.getStringLocalizer());
    }


    /**
     * Gets the value of the currencyType attribute.
     *
     * @return Value of the currencyType attribute.
     *
     * @throws PhoenixException
     */
    public String getCurrencyType()
    throws PhoenixException
    {
        return getStringArray(PrmCurrencyDef.FLD_CurrencyType);
    }


    /**
     * Gets the value of the currencyName attribute.
     *
     * @return Value of the currencyName attribute.
     *
     * @throws PhoenixException
     */
    public String getCurrencyName()
    throws PhoenixException
    {
        return getStringArray(PrmCurrencyDef.FLD_CurrencyName);
    }


    /**
     * Gets the value of the groupDigitCount attribute.
     *
     * @return Value of the groupDigitCount attribute.
     *
     * @throws PhoenixException
     */
    public String getGroupDigitCount()
    throws PhoenixException
    {
        // Group digit count is written with setIntValue and read back as an integer.
        return formatInt(PrmCurrencyDef.FLD_GroupDigitCount);
    }


    /**
     * Gets the value of the baseExchangeRate attribute.
     *
     * @return Value of the baseExchangeRate attribute.
     *
     * @throws PhoenixException
     */
    public String getBaseExchangeRate()
    throws PhoenixException
    {
        // getObjectOrNull suggests this can return null when no rate is set, whereas the other
        // getters format their values.
        return getRawString(PrmCurrencyDef.FLD_BaseExchangeRate);
    }


    /**
     * Gets the value of the createDate attribute.
     *
     * @return Value of the createDate attribute.
     *
     * @throws PhoenixException
     */
    public String getCreateDate()
    throws PhoenixException
    {
        return formatDate(PrmCurrencyDef.FLD_CreateDate);
    }


    /**
     * Gets the value of the lastUpdateDate attribute.
     *
     * @return Value of the lastUpdateDate attribute.
     *
     * @throws PhoenixException
     */
    public String getLastUpdateDate()
    throws PhoenixException
    {
        return formatDate(PrmCurrencyDef.FLD_LastUpdateDate);
    }


    /**
     * Gets the value of the createUser attribute.
     *
     * @return Value of the createUser attribute.
     *
     * @throws PhoenixException
     */
    public String getCreateUser()
    throws PhoenixException
    {
        return getStringArray(PrmCurrencyDef.FLD_CreateUser);
    }


    /**
     * Gets the value of the lastUpdateUser attribute.
     *
     * @return Value of the lastUpdateUser attribute.
     *
     * @throws PhoenixException
     */
    public String getLastUpdateUser()
    throws PhoenixException
    {
        return getStringArray(PrmCurrencyDef.FLD_LastUpdateUser);
    }
}
