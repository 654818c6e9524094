/*
 * Converts a 21-point curve between a double array and the text in field 9, kept as
 * comma-separated "index:value" pairs. getCurveValues parses that text into an array slotted by
 * each pair's index. setCurveValues checks the input, rescales it in place through
 * normalizeCurveValues so it totals 100, and writes it back with up to two decimals. The
 * constructors only forward to BusinessObject.
 */
package com.pelsavia.integration.client.bo.extended;

import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.StringTokenizer;

public class ResourceCurve2 extends BusinessObject
{

  /****************************************************************************/
  /*                              Constructors                                */
  /****************************************************************************/

  protected ResourceCurve2(Session session, BusinessObjectDef boDef)
  {
    super(session, boDef);
  }

  protected ResourceCurve2(Session session, BusinessObjectDef boDef, ObjectId objID)
    throws BusinessObjectException
  {
    super(session, boDef, objID);
  }

  protected ResourceCurve2(Session session, BusinessObjectDef boDef, PrmRowSet data, 
    int rowIndex) throws BusinessObjectException
  {
    super(session, boDef, data, rowIndex);
  }

  
  /*****************************************************************************/
  /*                           Information Methods                             */
  /*****************************************************************************/

  protected double[] getCurveValues() throws BusinessObjectException
  {
    // Any index missing from the text leaves its slot at 0.0, and an index outside 0 to 20 throws
    // ArrayIndexOutOfBoundsException.
    double[] values = new double[21];

    String tempCurve = getStringValue(9);

    // Stored as "index:value" pairs separated by commas.
    StringTokenizer tokenizer = new StringTokenizer(tempCurve, ":,");

    // 42 tokens means 21 pairs. More than 42 gets through, and a later pair with a repeated index
    // overwrites an earlier one.
    if (tokenizer.countTokens() < 42)
    {
      throw new BusinessObjectException("Incorrect number of curve values (" +
        tokenizer.countTokens() + ") in the ResourceCurve; data is corrupt.");
    }

    while (tokenizer.hasMoreTokens())
    { 
      String indexStr = tokenizer.nextToken();
      String valueStr = tokenizer.nextToken(); 

      // Non-numeric text throws NumberFormatException here, not BusinessObjectException.
      int index = Integer.parseInt(indexStr);
      double value = Double.parseDouble(valueStr);

      values[index] = value;
    }

    return values;
  }


  protected void setCurveValues(double[] newCurveValues) throws BusinessObjectException
  {
    if (newCurveValues == null) 
    {
      throw new InvalidValueException("Curve values array cannot be null.");
    }

    if (newCurveValues.length != 21) 
    {
      throw new InvalidValueException("Curve values array must contain 21 values.");
    }

    // The caller's array is changed in place, so after this call it holds the normalized values
    // rather than the ones passed in.
    normalizeCurveValues(newCurveValues);

    // Limit the values to two decimal places.
    DecimalFormat decFormat = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ROOT));

    StringBuilder buf = new StringBuilder();

    for (int i = 0; i < newCurveValues.length; i++)
    {
      // Produces text such as "0:5,1:12.5,...,20:0", with no trailing comma.
      buf.append(i).append(':').append(decFormat.format(newCurveValues[i]));
      if (i < newCurveValues.length - 1)
        buf.append(',');
    }

    setStringValue(9, buf.toString());
  }
  

  /*****************************************************************************/
  /*                               Private Methods                             */
  /*****************************************************************************/

  private void normalizeCurveValues(double[] actualCurveValues) 
    throws BusinessObjectException
  {
    // Total up the values as they stand in the array.

    double total = 0;

    for (int index = 0; index < actualCurveValues.length; index++)
      total += actualCurveValues[index];

    // Double.MIN_VALUE is the smallest positive double, so a zero or negative total is rejected
    // before it is used as a divisor.
    if (total <= Double.MIN_VALUE)
      throw new InvalidValueException("CurvValues are too small"); 

    // Totals within 0.01 of 100 are left untouched, so input that is already normalized is not
    // rounded again.
    if ((total > 100.01) || (total < 99.99))
    {
      // Reshape the values so that they total to a hundred, then add the
      // remaining difference to the first value that does not become
      // negative by it.

      double resetTotal = 0.0;

      for (int index = 0; index < actualCurveValues.length; index++)
      {
        // Scale to a percentage of the total, rounded to one decimal place.

        actualCurveValues[index] = Math.round((100 * actualCurveValues[index]) / total * 10) / 10.0; 

        resetTotal += actualCurveValues[index];
      }

      // Only one member of the array is adjusted, so that no value is
      // taken below zero.

      double amountToAdjust = 100d - resetTotal;

      for (int index = 0; index < actualCurveValues.length; index++)
      {
        // If no entry can take a negative adjustment without dropping below zero, the loop ends
        // with nothing changed and the total stays off 100.
        if ((actualCurveValues[index] + amountToAdjust) >= 0)
        {
          actualCurveValues[index] += amountToAdjust;
          break;
        }
      }
    }
  }



}
