package com.pelsavia.bo.base;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetMetaData;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.formulaparser.Formula;
import com.pelsavia.common.formulaparser.IDataProvider;
import com.pelsavia.common.formulaparser.ParseException;
import com.pelsavia.common.indicators.IndicatorExpressionComparator;
import com.pelsavia.common.indicators.IndicatorInfo;
import com.pelsavia.common.indicators.UDFIndicatorExpression;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Contains various bits of code relating to user-defined field calculations
 * and information.
 */
public class UDFCalculations
{
    /**
     * Prefix for names of user-defined fields.
     */
    public static final String UDF_PREFIX = "UDF_";

    
    /**
     * Contains basic information relating to updating a UDF.
     */
    public static class UDFTypeCalcInfo
    {
        /**
         * Logical data type of the UDF, used to create the column in the
         * rowset to contain the UDF result.
         */
        public int logicDataType;

        /**
         * Parser to contain the expression to calculate the UDF value.
         */
        public Formula parser;
        
        
        /**
        * The type of rollup to perform, or 0 (default) if this UDF is not a rollup.
        */
        public FieldRollupType rollupType = FieldRollupType.NONE;
    }


    /**
     * Evaluate the indicator expression for the specified UDF field, and 
     * return the indicator info (icon, color, expression). This does not
     * update the row set to contain this information. Returns a default
     * "info" if the UDF field value is null.
     *
     * @param        udfDef        is the UDF field definition which contains the
     *                       indicator expression info (including the UDF
     *                       field name).
     * @param        dataRow        is the current row in the row set to get
     *                       the UDF field value from.
     * @param        expressionParser        is the expression parser with the information necessary
     *                                  to parse the UDF indicator expressions
     * @param        useDefault        whether to use the default indicator expressions, if the UDF
     *                       field does not have indicator expressions.
     * @return        information for displaying the icon/color/formula popup..etc for
     *                the difference between the target value and the current
     *                value
     */
    public static IndicatorInfo evaluateOneUDFIndicatorExpression(FieldDef udfDef,
                                                                  PrmRowSet dataRow,
                                                                  IDataProvider expressionParser,
                                                                  boolean useDefault)
    {
        String     udfName;
        Collection udfExpressions;
        String     udfIndMinField, udfIndMinVal;
        String     udfIndMaxField, udfIndMaxVal;
        Double     udfExprMin = null;
        Double     udfExprMax = null;

        // Initialize the indicator expressions for the UDF.

        udfName        = udfDef.getName();
        // Min and max values are resolved into the expression objects on every call, overwriting
        // values set by earlier rows.
        udfExpressions = udfDef.getIndicatorExpression(useDefault);

        for (Iterator i = udfExpressions.iterator(); i.hasNext();)
        {
            UDFIndicatorExpression nxtExpr = (UDFIndicatorExpression) i.next();

            // First, get the min value field info.

            udfExprMin     = null;
            udfIndMinField = nxtExpr.getIndicatorMinField();
            udfIndMinVal   = nxtExpr.getIndicatorMinValueStr();

            // A non-empty min field name means the bound comes from another column of the row;
            // otherwise the literal string is parsed.
            if ((udfIndMinField != null) && !"".equals(udfIndMinField))
            {
                try
                {
                    udfExprMin = dataRow.getDouble(udfIndMinField);

                    // A SQL null, NaN, or Integer.MIN_VALUE sentinel leaves the bound unset.
                    if (dataRow.wasNull() || isInvalidValue(udfExprMin))
                        udfExprMin = null;
                }
                catch (PrmRowSetException e)
                {
                    udfExprMin = null;
                }
            }
            else
            {
                udfExprMin = parseNumericValue(udfIndMinVal, expressionParser);
            }

            nxtExpr.setIndicatorMinValue(udfExprMin);

            // Next, get the max value field info.

            if ((nxtExpr.getIndicatorOperator()).endsWith("btwn"))
            {
                udfExprMax     = null;
                udfIndMaxField = nxtExpr.getIndicatorMaxField();
                udfIndMaxVal   = nxtExpr.getIndicatorMaxValueStr();

                if ((udfIndMaxField != null) && !"".equals(udfIndMaxField))
                {
                    try
                    {
                        udfExprMax = dataRow.getDouble(udfIndMaxField);

                        if (dataRow.wasNull() || isInvalidValue(udfExprMax))
                            udfExprMax = null;
                    }
                    catch (PrmRowSetException e)
                    {
                        udfExprMax = null;
                    }
                }
                else
                {
                    udfExprMax = parseNumericValue(udfIndMaxVal, expressionParser);
                }

                nxtExpr.setIndicatorMaxValue(udfExprMax);
            }
        }

        // Now, evaluate the indicator expressions for the UDF based on the
        // current UDF field value.

        Double    udfValue;

        try
        {
            udfValue = dataRow.getDouble(udfName);

            // A null UDF value or a read error gives the default IndicatorInfo instead of
            // comparing.
            if (!dataRow.wasNull())
            {
                // Get the UDF field's indicator values based on the
                // current value.

                return IndicatorExpressionComparator.getIndicatorInfo(udfValue,
                                                                      udfExpressions);
            }
        }
        catch (PrmRowSetException e)
        {
            // Fall through to the default indicator info.
        }

        // No value for this UDF field: return the default indicator info.

        return new IndicatorInfo();
    }

    /**
     * Parse a numeric value string entered in the UDF indicator expression info.
     *
     * @param    valueStr        is the expression string to be parsed and translated to a
     *                   real number
     * @param    expressionParser        is the expression parser with the information necessary
     *                           to parse the UDF indicator expressions
     * @return        the expression string "valueStr" as a real number, or
     *                "null" if the expression could not be translated.
     */
    private static Double parseNumericValue(String valueStr, IDataProvider expressionParser)
    {
        Double retVal   = null;
        int    valueLen;
        char   sepDec   = '.';
        char   sepGroup = ',';
        char   endChar;
        double multiplier;

        // A null or blank string gives null; a bad parse also gives null and is never thrown.
        if ((valueStr != null) && (valueStr.trim().length() > 0))
        {
            if (expressionParser != null)
            {
                try
                {
                    // If the provider gives no usable separators, '.' and ',' are used.
                    sepDec    = expressionParser.getDecimalSeparator().charAt(0);
                    sepGroup  = expressionParser.getGroupingSeparator().charAt(0);
                }
                catch (Exception e)
                {
                    // keep default values
                }
            }

            valueLen = valueStr.length();
            // A trailing non-digit is taken as a unit suffix; e.g. "1,500h" with an hour factor of
            // 8 parses "1500" and gives 12000.0.
            endChar  = valueStr.charAt(valueLen - 1);

            if ((endChar >= '0') && (endChar <= '9'))
            {
                // End character is a digit.
                try
                {
                    retVal = Double.valueOf(stripGroupingSeparators(
                                valueStr, sepGroup, sepDec,0));
                }
                catch (Exception e)
                {
                    // OK for this to be null
                }
            }
            else
            {
                // End character is not a digit. Parse the string so far and
                // then determine the unit suffix multiplication factor.
                try
                {
                    // A null expressionParser throws here and is caught, so suffix values then
                    // give null.
                    multiplier = expressionParser.getUnitFactor(String.valueOf(endChar));

                    // A zero factor means the suffix is not known, and the result stays null.
                    if (multiplier != 0.0)
                    {
                        retVal = Double.parseDouble(stripGroupingSeparators(
                                    valueStr ,sepGroup, sepDec,1))
                            * multiplier;
                    }
                }
                catch (Exception e)
                {
                    // OK for this to be null
                }
            }
        }

        return retVal;
    }


    /**
     * Removes the grouping separators and replaces the decimal separator
     * with '.', ignoring the last prmValueLength characters of the string.
     */
    protected static String stripGroupingSeparators(String rawDigits,
                                                    char    groupingSeparator,
                                                    char    decimalSeparator,
                                                    int     prmValueLength)
    {

        char[]  digits = rawDigits.toCharArray();
        // The last prmValueLength characters are dropped, e.g. 1 to remove a unit suffix.
        int     len = digits.length - prmValueLength;
        char[]  out;
        int     outCount = 0;

        // Nothing left to keep gives "", which makes Double.valueOf throw, and the caller then
        // returns null.
        if (len <= 0)
            return "";

        out = new char[len];
        for (int i = 0; i < len; i++)
        {
            if (digits[i] == groupingSeparator)
                continue;

            // With default separators "1,234.5" becomes "1234.5"; grouping characters are dropped
            // wherever they occur.
            if (digits[i] == decimalSeparator)
                out[outCount] = '.';
            else
                out[outCount] = digits[i];

            outCount++;
        }

        return new String(out, 0, outCount);
    }

    /**
     * Evaluate the indicator expression for the specified UDF field, and set
     * the icon code, color and expression for the UDF indicator columns in the
     * row set, appending these columns if they do not exist yet.
     *
     * @param        udfDef        is the UDF field definition which contains the
     *                       indicator expression info (including the UDF
     *                       field name).
     * @param        dataRow        is the current row in the row set to get
     *                       the UDF field value from.
     * @param        expressionParser        is the expression parser with the information necessary
     *                           to parse the UDF indicator expressions
     * @param        useDefault        whether to use the default indicator expressions, if the UDF
     *                       field does not have indicator expressions.
     * @return        information for displaying the icon/color/formula popup..etc for
     *                the difference between the target value and the current
     *                value
     */
    public static IndicatorInfo updateOneUDFIndicatorExpression(FieldDef udfDef,
                                                                PrmRowSet dataRow,
                                                                IDataProvider expressionParser,
                                                                boolean useDefault)

    {


        IndicatorInfo info = evaluateOneUDFIndicatorExpression(udfDef, dataRow, expressionParser, useDefault);
        final int iconCode = info.getIndicatorIcon();

        // If the indicator icon is non-zero, update the UDF indicator columns.

        if (iconCode > 0)
        {
            // The columns are named from the UDF name with suffixes "-IND", "-COLOR" and "-EXP".
            String colIcon = udfDef.getName() +
                "-IND";
            String color = udfDef.getName() +
                    "-COLOR";
            String expression = udfDef.getName() +
                    "-EXP";


            try
            {
                // Check the existence of the columns before changing them.
                boolean exist = dataRow.doesColumnExist(colIcon);
                // Missing columns are added before the update, since updateObject needs an
                // existing column.
                if(!exist)
                    dataRow.appendField(colIcon, 4007);

                     exist = dataRow.doesColumnExist(color);
                if(!exist)
                    dataRow.appendField(color, 4010);

                     exist = dataRow.doesColumnExist(expression);
                if(!exist)
                    dataRow.appendField(expression, 4010);

                dataRow.updateObject(colIcon, iconCode);

                String colorString = info.getIndicatorColor();
                String exprString = info.getIndicatorExpression();

                dataRow.updateObject(color, colorString);
                dataRow.updateObject(expression, exprString);
            }
            catch (Exception e)
            {
                // Errors while updating the indicator columns are ignored.
            }
        }
        return info;
    }

    /**
     * Given the set of UDF names to calculate, if there at least one member
     * of a UDF kind whose expression is not empty, perform the calculations of
     * the UDFs in a way that preserves calculation dependencies among the UDFs.
     * Note that the expression parsers must already have been created.
     */
    public static void calcAllUDFsInOneRow(PrmRowSet     dataRow,
                                           Set<String> udfNames,
                                           Map<String, UDFTypeCalcInfo> calcInfos,
                                           boolean       calculateOnlyRollups)
    {
        // An empty calcInfos map means no UDF has an expression, so there is nothing to do.
        if (calcInfos.size() <= 0)
            return;

        // Maintain the set of UDF names still to calculate, so that a UDF
        // on which several others depend is not calculated more than once.

        Set udfsToCalculate = new HashSet<>();
        udfsToCalculate.addAll(udfNames);
        // Iterates the caller's set while calcUDFValue removes entries from the copy, so no UDF is
        // computed twice here.
        for (Iterator iter = udfNames.iterator(); iter.hasNext();)
        {
            String udfName = (String) iter.next();
            try
            {
                if (udfsToCalculate.contains(udfName)) // somebody may have already calculated it
                {
                    calcUDFValue(dataRow, udfsToCalculate, calcInfos, udfName,
                        calculateOnlyRollups, null);
                }
            }
            catch (Exception e)
            {
            }
        }
    }

    /**
     * Works depth first: the UDFs a formula refers to are computed before the formula is
     * evaluated.
     */
    protected static void calcUDFValue(PrmRowSet     dataRow,
                                       Set<String> udfsToCalculate,
                                       Map<String, UDFTypeCalcInfo> calcInfos,
                                       String        udfName,
                                       boolean       calculateOnlyRollups,
                                       Set<String> calculatedUDFs) // this is an 'out' parameter if not null
        throws PhoenixException, PrmRowSetException, ParseException
    {
        UDFTypeCalcInfo calcInfo = calcInfos.get(udfName);
        if (calcInfo == null)
            return; // expression setup has not been made for this UDF
        if (calcInfo.parser == null)
            return; // empty expression: don't bother

        if (calculateOnlyRollups)
        {
            // With calculateOnlyRollups set, only UDFs whose rollup type is CALC are computed.
            if (calcInfo.rollupType != FieldRollupType.CALC)
                return;
        }

        List varList = calcInfo.parser.getVarList();
        int logicDataType = calcInfo.logicDataType;

        try
        {
            // append the column if it does not already exist
            if (!dataRow.doesColumnExist(udfName))
            {
                int colNum = dataRow.appendField(udfName, FieldType.getSQLType(logicDataType));
                PrmRowSetMetaData metaData = (PrmRowSetMetaData)dataRow.getMetaData();
                metaData.setColumnIsUDF(colNum, true);
                metaData.setColumnLogicalType(colNum, logicDataType);

                // calculatedUDFs only collects UDFs whose column was newly appended in this call.
                if (calculatedUDFs != null)
                    calculatedUDFs.add(udfName);
            }

            // Taken out before the children are visited, so a formula that refers back to
            // itself (directly or through other UDFs) does not recurse again.
            udfsToCalculate.remove(udfName);

            // Perform the calcs for the child values first.
            for (Iterator iter = varList.iterator(); iter.hasNext();)
            {
                String varName = (String)iter.next();
                // Only referenced UDFs still to calculate are visited, so each is computed once.
                if (calcInfos.containsKey(varName) && udfsToCalculate.contains(varName)) // this var name is a UDF in the map
                    calcUDFValue(dataRow, udfsToCalculate, calcInfos, varName, calculateOnlyRollups, calculatedUDFs);
            }
            Object value = calcInfo.parser.evaluate();

            // If this is an integer UDF and the result is coming back as a
            // number other than an Integer, round it to an Integer.
            if (FieldType.INT == logicDataType && value instanceof Number
                && !(value instanceof Integer))
            {
                double doubleValue = ((Number)value).doubleValue();
                if (!Double.isNaN(doubleValue))
                    value = Integer.valueOf((int)Math.round(doubleValue));
            }
            dataRow.updateObject(udfName, value);

            // Stays removed only on success; the catch below puts a failed UDF back, so it is
            // tried again when calcAllUDFsInOneRow reaches it.
            udfsToCalculate.remove(udfName);

            return;
        }
        catch (Exception e)
        {
            udfsToCalculate.add(udfName);

            // Mark the value as invalid.
            if (FieldType.COST == logicDataType ||
                FieldType.DOUBLE == logicDataType)
                dataRow.updateObject(udfName, Double.valueOf(Double.NaN));
            else if (FieldType.INT == logicDataType)
                dataRow.updateObject(udfName, Integer.valueOf(Integer.MIN_VALUE));
            else // let non-numerics be null on mistakes
                dataRow.updateObject(udfName, null);

            if (e instanceof PhoenixException)
                throw (PhoenixException)e;
            if (e instanceof PrmRowSetException)
                throw (PrmRowSetException)e;
            // Other exceptions are wrapped so callers only see the declared types.
            throw new PhoenixException(e.getMessage(), e);
        }
    }

    /**
     * Treats NaN of any Number type, and Integer.MIN_VALUE in an Integer, as the invalid markers
     * written by calcUDFValue.
     */
    public static boolean isInvalidValue(Object value)
    {
        return ((value instanceof Number && Double.isNaN(((Number) value).doubleValue())) ||
            (value instanceof Integer && ((Integer) value).intValue() == Integer.MIN_VALUE));
    }

}
