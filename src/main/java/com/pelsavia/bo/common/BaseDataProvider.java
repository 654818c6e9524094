package com.pelsavia.bo.common;

import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.formulaparser.IDataProvider;
import com.pelsavia.common.formulaparser.ParseException;
import com.pelsavia.enm.UDFDataType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Provide the object value for formula parser.
 */
public abstract class BaseDataProvider
    implements IDataProvider, Serializable
{
    /**
     * List of unit variables
     */
    public final static List<String> m_unitList = new ArrayList<String>();
    
    /**
     * These indexes must match the order in which units are added to m_unitList, since
     * getUnitFactor switches on the list position.
     */
    public final static int YEAR_INDEX = 0;
    public final static int QUARTER_INDEX = 1;
    public final static int MONTH_INDEX = 2;
    public final static int WEEK_INDEX = 3;
    public final static int DAY_INDEX = 4;
    public final static int HOUR_INDEX = 5;
    public final static int MINUTE_INDEX = 6;

    final public static String DEFAULT_DECIMAL_SEPARATOR = ".";
    
    final public static String DEFAULT_GROUPING_SEPARATOR = ",";

    static {
    	// Unit letters. Minute is "n" so it does not clash with month "m". The list is shared and
    	// static, and nothing here makes it unmodifiable.
    	m_unitList.add(YEAR_INDEX, "y");
    	m_unitList.add(QUARTER_INDEX, "q");
    	m_unitList.add(MONTH_INDEX, "m");
    	m_unitList.add(WEEK_INDEX, "w");
    	m_unitList.add(DAY_INDEX, "d");
    	m_unitList.add(HOUR_INDEX, "h");
    	m_unitList.add(MINUTE_INDEX, "n");
    }
    
    /**
     * Number of hours per year, default is 2000.
     */
    public double m_hoursPerYear = 2000;
    
    /**
     * Number of hours per month, default is 172.
     */
    public double m_hoursPerMonth = 172;
    
    /**
     * Number of hours per week, default is 40.
     */
    public double m_hoursPerWeek = 40;
   
    /**
     * Number of hours per day, default is 8.
     */
    public double m_hoursPerDay = 8;
    
    /**
     * The character used as the decimal separator during parsing.
     */
    public String m_decimalSeparator = DEFAULT_DECIMAL_SEPARATOR;
    
    /**
     * The character used as the grouping separator during parsing.
     */
    public String m_groupingSeparator = DEFAULT_GROUPING_SEPARATOR;

    
    /**
     * Set hours per year, month, week, and day.
     * 
     * @param hoursPerYear
     *            The hour per year; default is 2000.
     * @param hoursPerMonth
     *            The hour per month; default is 172.
     * @param hoursPerWeek
     *            The hour per week; default is 40.
     * @param hoursPerDay
     *            The hour per day; default is 8.
     */
    public void setHours(double hoursPerYear, double hoursPerMonth,
            double hoursPerWeek, double hoursPerDay)
    {
        m_hoursPerYear = hoursPerYear;
        m_hoursPerMonth = hoursPerMonth;
        m_hoursPerWeek = hoursPerWeek;
        m_hoursPerDay = hoursPerDay;
    }

    /**
     * Sets the separator characters used while parsing a double. 
     * 
     * @param decimalSeparator the decimal separator
     * @param groupingSeparator the grouping separator
     */
    public void setDoubleSeparator(String decimalSeparator, String groupingSeparator)
    {
        m_decimalSeparator = decimalSeparator;
        m_groupingSeparator = groupingSeparator;
    }
    
	/**
	 * Gets the value of a field or variable.
	 * 
	 * @param varName
	 *            The field or variable name to get the value.
	 * @return The value of the field or variable.
	 * @exception ParseException
	 *                always, since no value is provided by default
	 */
	@Override
	public Object getObjectValue(String varName) throws Exception
	{
		// To override
		throw new ParseException("No value provided!");
	}

	/**
	 * Determines the unit type of the variable.
	 * 
	 * @param varName
	 *            The variable name.
	 * @return FieldType.UNIT if the variable is a known time unit, otherwise FieldType.UNKNOWN.
	 */
	@Override
	public int getUnitType(String varName)
	{
    	int index = m_unitList.indexOf(varName);
    	
    	// UNKNOWN is the same fallback that convertUDFDataTypeToFieldType returns.
    	if(index >= 0) return FieldType.UNIT;
    	
		return FieldType.UNKNOWN;
	}

	/**
	 * Returns the factor, in hours, to use for this unit.
	 * 
	 * @param varName
	 *            The unit variable name.
	 */
	@Override
	public double getUnitFactor(String varName) throws Exception
	{
    	int index = m_unitList.indexOf(varName);
    	
    	// An unknown name gives index -1 and falls to the default, returning 0.
    	switch(index){
            case YEAR_INDEX:
            	return m_hoursPerYear;
            case QUARTER_INDEX:
            	// Quarter is taken as three months. With the 172-hour default that is 516 hours,
            	// not a quarter of m_hoursPerYear (500).
            	return m_hoursPerMonth*3.0;
            case MONTH_INDEX:
            	return m_hoursPerMonth;
            case WEEK_INDEX:
            	return m_hoursPerWeek;
            case DAY_INDEX:
            	return m_hoursPerDay;
            case HOUR_INDEX:
            	return 1;
            case MINUTE_INDEX:
            	// One minute is 1/60 hour, about 0.0167.
            	return (1.0/60.0);
            default:
            	return 0;
    	}
	}
    

    /**
     * Convert the UDF Data Type (represented in a String) to a FieldType.
     * @param udfDate The UDF Data type
     * @return the corresponding Field Type
     */
    public static int convertUDFDateTypeStringToFieldType(String udfDate)
    {
        UDFDataType udfDataType = UDFDataType.getUDFDataType(udfDate);
        return convertUDFDataTypeToFieldType(udfDataType);
    }

    /**
     * Convert the UDF Data Type to a FieldType.
     * 
     * @param udfDateType
     *            The UDF data type
     * @return the corresponding Field Type
     */
    public static int convertUDFDataTypeToFieldType(UDFDataType udfDateType)
    {
        // Maps each UDF type to a numeric field type code. Types not listed, including null, map
        // to FieldType.UNKNOWN.
        if (UDFDataType.COST == udfDateType)
            return FieldType.COST;
        if (UDFDataType.END_DATE == udfDateType)
            return FieldType.ENDDATE;
        if (UDFDataType.START_DATE == udfDateType)
            return FieldType.BEGINDATE;
        if (UDFDataType.INTEGER == udfDateType)
            return FieldType.INT;
        if (UDFDataType.NUMBER == udfDateType)
            return FieldType.DOUBLE;
        if (UDFDataType.TEXT == udfDateType)
            return FieldType.STRING;

        return FieldType.UNKNOWN;
    }

    /**
     * Convert the UDF Data Type (represented in a String) to a sql type.
     * @param udfDate The UDF Data type
     * @return the corresponding SQL type
     */
    public static int convertUDFDateTypeStringToSQLType(String udfDate)
    {
        UDFDataType udfDataType = UDFDataType.getUDFDataType(udfDate);
        return FieldType.getSQLType(convertUDFDataTypeToFieldType(udfDataType));
    }

    /**
     * {@inheritDoc}
     * @see com.pelsavia.common.formulaparser.IDataProvider#getDecimalSeparator()
     */
    @Override
    public String getDecimalSeparator()
    {
        return m_decimalSeparator;
    }
    
    /**
     * {@inheritDoc}
     * @see com.pelsavia.common.formulaparser.IDataProvider#getGroupingSeparator()
     */
    @Override
    public String getGroupingSeparator()
    {
        return m_groupingSeparator;
    }
}
