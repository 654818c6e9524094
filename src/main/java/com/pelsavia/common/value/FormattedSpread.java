package com.pelsavia.common.value;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.bo.CommonFormatter;
import com.pelsavia.common.bo.FieldType;

import java.util.Date;

/**
 * A spread with formatted values.
 */
public class FormattedSpread
{
    private CommonFormatter m_formatter = null;
    private Spread          m_spread = null;
    /**
     * Default field used by getValue(int), getValue(Date) and the single-field updateValue
     * overloads; the constructor always replaces this -1.
     */
    private int m_iFieldIndex = -1;
    
    /**
     * Formatter and spread are stored without null checks; a null one throws NullPointerException
     * on first use.
     */
    public FormattedSpread( CommonFormatter formatter, Spread spread, int iFieldIndex )
    {
        m_formatter = formatter;
        m_spread = spread;
        m_iFieldIndex = iFieldIndex;
    }
    
    /**
     * Get the associated spread.
     * 
     * @return the spread
     */
    public Spread getSpread()
    {
        // Returns the same Spread held here, so changes made through it show up in this object.
        return m_spread;
    }

    /**
     * Get the number of periods in the spread
     * 
     * @return the number of periods in the spread
     */
    public int getPeriodNum()
    {
        return m_spread.getPeriodNum();
    }
    
    /**
     * Get the formatted date of the period.
     * 
     * @param iPeriodIndex index of the period
     * @return formatted string representing the calendar date associated with the period
     */
    public String getDate( int iPeriodIndex) throws PhoenixException
    {
        return m_formatter.dateToString( m_spread.getDate( iPeriodIndex), true);
    }
            
    /**
     * Format and return the value from the double val, at the field given by the index (iFieldIndex).
     * This is a worker method used by the various getValue methods. 
     * 
     * @param iFieldIndex field index
     * @param dVal double value
     * @return the formatted value
     */
    private String getFormattedValue( int iFieldIndex, double dVal) throws PhoenixException
    {
        String sValue = null;
        
        try
        {
            // Only COST and UNIT fields can be formatted; any other type raises
            // PhoenixException. The Cost or Unit wrapper only selects the formatter method.
            switch ( m_spread.getFieldType( iFieldIndex)) 
            {
                case FieldType.COST :
                {
                    sValue = m_formatter.costToString( new Cost( dVal));
                    break;
                }
                
                case FieldType.UNIT :
                {
                    sValue = m_formatter.unitToString( new Unit( dVal));
                    break;
                }
                
                default :
                {
                    throw new PhoenixException( 
                        "FormattedSpread.getFormattedValue: field type not supported.");
                }                    
            }
        }
        catch ( SpreadInvalidFieldIndexException sifie)
        {                        
            // Wrapping the index exception leaves PhoenixException as the only checked type
            // callers handle.
            throw new PhoenixException( "Invalid spread field index.", sifie);  
        }
                
        return sValue;
    } 

    /**
     * Get the formatted value at the given period and field index.
     * 
     * @param iPeriodIndex index of the period
     * @param iFieldIndex index of the field
     * @return the formatted value at the given period and field index.
     *
     */
    public String getValue( int iPeriodIndex, int iFieldIndex) throws PhoenixException
    {        
        double dVal = m_spread.getValue( iPeriodIndex, iFieldIndex);
        
        return getFormattedValue( iFieldIndex, dVal);
    }
    
    /**
     * Get the formatted value at the given period for the field index.
     * 
     * @param iPeriodIndex index of the period
     * @return the formatted value at the given period for the field index.
     */
    public String getValue( int iPeriodIndex) throws PhoenixException
    {        
        // Uses the field index given at construction.
        double dVal = m_spread.getValue( iPeriodIndex, m_iFieldIndex);
        
        return getFormattedValue( m_iFieldIndex, dVal);
    }

    /**
     * Get the formatted value at the given date and field index.
     * 
     * @param date a date
     * @param iFieldIndex index of the field
     * @return the formatted value at the given date and field index.
     */
    public String getValue( Date date, int iFieldIndex) throws PhoenixException
    {        
        double dVal = m_spread.getValue( date, iFieldIndex );
        
        return getFormattedValue( iFieldIndex, dVal);
    }
    
    /**
     * Get the formatted value at for the given date and the existing field index.
     * 
     * @param date a date
     * @return the formatted value at the given date and field index.
     */
    public String getValue( Date date) throws PhoenixException
    {
        double dVal = m_spread.getValue( date, m_iFieldIndex);
        
        return getFormattedValue( m_iFieldIndex, dVal);
    }
    
    /**
     * Delete a period
     * @param date a date
     */
    public void deletePeriod( Date date)
    {
        // Removes the period from the underlying spread itself, which this object shares rather
        // than copies.
        m_spread.deletePeriod( date);
    }

    /**
     * Parse the string value according to the type of the field given by the index (iFieldIndex)
     * and store it at the given date. This is a worker method used by updateValue.
     * 
     * @param date the date
     * @param iFieldIndex field index
     * @param sVal the value as a string
     */
    private void setFormattedValue( Date date, int iFieldIndex, String sVal) throws PhoenixException
    {
        double dVal = 0.0D;
        
        try
        {
            // The parser is chosen by the field's type: cost text goes through stringToCost, unit
            // text through stringToUnit; other types throw before anything is stored.
            switch ( m_spread.getFieldType( iFieldIndex )) 
            {
                case FieldType.COST:
                {
                    dVal = m_formatter.stringToCost( sVal).doubleValue();
                    break;
                }
                    
                case FieldType.UNIT:
                {                
                    dVal = m_formatter.stringToUnit( sVal ).doubleValue();
                    break;
                }
                    
                default:
                {
                    throw new PhoenixException( 
                        "FormattedSpread.setFormattedValue: field type not supported.");
                }
            }
        }
        catch ( SpreadInvalidFieldIndexException sifie)
        {                        
            throw new PhoenixException( "Invalid spread field index.", sifie);  
        }
                
        // Storage uses m_iFieldIndex, not the iFieldIndex parameter; updateValue(Date, String)
        // passes m_iFieldIndex for both, so the parser and the stored field agree.
        m_spread.updateValue( date, m_iFieldIndex, dVal);
    } 
    
    /**
     * Set the value at a given period and field index.
     * 
     * @param date the date
     * @param iFieldIndex index of the field
     * @param dVal the value
     */
    public void updateValue( Date date, int iFieldIndex, double dVal)
    {        
        // Numeric updates go straight to the spread with no field-type check; only the String
        // overload requires a cost or unit field.
        m_spread.updateValue( date, iFieldIndex, dVal);
    }

    /**
     * Set the value at a given period and the existing field index.
     * 
     * @param date the date
     * @param dVal the value
     */
    public void updateValue( Date date, double dVal)
    {        
        m_spread.updateValue( date, m_iFieldIndex, dVal);
    }

    /**
     * Set the value at a given period and the existing field index.
     * 
     * @param date the date
     * @param sVal the value as a string
     */
    public void updateValue( Date date, String sVal) throws PhoenixException
    {        
        setFormattedValue( date, m_iFieldIndex, sVal);
    }
}
