package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ResourceCurveDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Base for resource curves. The curve is stored in field 9 as 21 "index:value" pairs.
 */
public class ResourceCurveBase extends BusinessObject
{
  protected ResourceCurveBase(Session session, BusinessObjectDef boDef)
  {
    super(session, boDef);
  }

  protected ResourceCurveBase(Session session, BusinessObjectDef boDef, ObjectId objId)
    throws BusinessObjectException
  {
    super(session, boDef, objId);
  }

  protected ResourceCurveBase(Session session, BusinessObjectDef boDef, PrmRowSet rowSet, int iIndex)
    throws BusinessObjectException
  {
    super(session, boDef, rowSet, iIndex);
  }
  
  
  /**
   * Gets the resource curve values.
   */
  protected double[] getCurveValues()
    throws BusinessObjectException
  {
    // There are 21 points, indexes 0 to 20. Any index in the stored text outside that range raises
    // ArrayIndexOutOfBoundsException.
    double[] values = new double[21];
    
    String primBlob = getFieldStringValue(ResourceCurveDef.ID_CurveValues);
    // The text splits on both ':' and ',', so each point gives two tokens: 21 points give 42
    // tokens. Example: "0:5,1:10.5" gives the tokens 0, 5, 1, 10.5.
    StringTokenizer tk = new StringTokenizer(primBlob, ":,");
    
    // Fewer than 42 tokens is rejected. More tokens are allowed, and a later pair with the same
    // index overwrites the earlier one.
    if (tk.countTokens() < 42)
      throw new BusinessObjectException("Incorrect number of curve values ("+tk.countTokens()+") in the ResourceCurve; data is corrupt.");
      
    while (tk.hasMoreTokens())
    {
      String seq = tk.nextToken();
      String val = tk.nextToken();
      values[Integer.parseInt(seq)] = Double.parseDouble(val);
    }
    return values;
  }
  
  /**
   * Sets the resource curve values.
   * 
   * @param curvData Double array containing resource curve data.
   * @exception BusinessObjectException Thrown if <code>curvData</code> is <code>null</code>,
   *                                    does not contain 21 values, or its values are too small.
   */
  protected void setCurveValues(double[] curvData)
    throws BusinessObjectException
  { 
    if (curvData == null)
      throw new InvalidValueException("Curve values array cannot be null.");
      
    if (curvData.length != 21)
      throw new InvalidValueException("Curve values array must contain 21 values.");
      
    // Normalizing happens before formatting, so the values saved always add up to about 100 before
    // they are rounded to two decimals.
    normalizeCurveValues(curvData);
      
    // The ROOT locale makes the decimal separator always '.'. A ',' would clash with the pair
    // delimiter when the text is parsed back.
    DecimalFormat nf = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
    StringBuilder sf = new StringBuilder();
    
    for (int i = 0; i < curvData.length; i++)
    {  
      sf.append(i);
      sf.append(':');
      sf.append(nf.format(curvData[i]));
      if (i < (curvData.length - 1))
        sf.append(',');
    }
 
    setStringField(ResourceCurveDef.ID_CurveValues, sf.toString());
  }
  
  /**
   * Makes the curve values add up to 100. If their sum lies outside [99.99, 100.01], each value
   * is scaled to keep its ratio to the others and rounded to one decimal, and the remaining
   * rounding difference is added to the first value that stays non-negative.
   * @param curvData the raw data to be used; adjusted in place
   * @throws BusinessObjectException	thrown if the values are too small to even be considered.
   */
  private void normalizeCurveValues(double[] curvData)
    throws BusinessObjectException
  {
    double total = 0;
    for (int i = 0; i < curvData.length; i++)
      total += curvData[i];
    // A total of zero or less is rejected, because dividing by it below would give infinite or NaN
    // values.
    if(total <= Double.MIN_VALUE)
      throw new InvalidValueException("CurvValues are too small");
    if(total > 100.01 || total < 99.99)
    {
      double realTotal = 0;
      for (int i = 0; i < curvData.length; i++)
      {
        double newValue = (curvData[i] * 100.0d) / total;
        // Example: if every value is 1, the total is 21 and each becomes 4.76..., rounded to 4.8.
        // That gives a real total of 100.8 and delta -0.8, so the first value becomes 4.0.
        curvData[i] = (Math.round(newValue * 10.0d)/10.0d);
        realTotal += curvData[i];
      }
      double delta = 100.0d - realTotal;
      // The delta goes to the first value that stays non-negative. If none qualifies, the values
      // are left without the correction.
      for (int i = 0; i < curvData.length; i++)
        if(curvData[i] + delta >= 0)
        {
          curvData[i] += delta;
          break;
        }
    }
  }
}
