package com.pelsavia.integration.client.bo.base;

import com.pelsavia.bo.defs.BusinessObjectDef;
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
 * <b>Integration API resource curve class</b>
 * 
 * <p>
 * A Resource curve object represents a set of values that define how to
 * distribute planned resource units.
 * </p>
 *
 */
public class ResourceCurveBase extends BusinessObject
{
    /**
     * Creates a ResourceCurveBase.
     * 
     * @param session the Session this object is associated with.
     * @param boDef the BusinessObjectDef for this object; this will be in the
     *            template object ID namespace for factory-created objects.
     */
    protected ResourceCurveBase(Session session, BusinessObjectDef boDef)
    {
        super(session, boDef);
    }

    /**
     * Creates a ResourceCurveBase for an existing object.
     * 
     * @param session the Session this object is associated with.
     * @param boDef the BusinessObjectDef for this object; this will be in the
     *            global object ID namespace and cannot be a template object.
     * @param objId the ObjectId for this object; this ID is known to exist in
     *            the global object ID namespace so this object can retrieved by
     *            its ID or in bulk with other Object objects.
     * @throws BusinessObjectException if an error occurs.
     */
    protected ResourceCurveBase(Session session, BusinessObjectDef boDef,
            ObjectId objId) throws BusinessObjectException
    {
        super(session, boDef, objId);
    }

    /**
     * Creates a ResourceCurveBase from a PrmRowSet during bulk loading. This
     * constructor is in support of Session.load().
     * 
     * @param session the Session this object is associated with.
     * @param boDef the BusinessObjectDef for this object; this will be in the
     *            global object ID namespace and cannot be a template object.
     * @param rowSet the PrmRowSet containing the new object's data.
     * @param iIndex the newly created object is bound to the row in the
     *            PrmRowSet specified by the row index.
     * @throws BusinessObjectException if an error occurs.
     */
    protected ResourceCurveBase(Session session, BusinessObjectDef boDef,
            PrmRowSet rowSet, int iIndex) throws BusinessObjectException
    {
        super(session, boDef, rowSet, iIndex);
    }

    /**
     * Gets the user defined array of percentages for the resource curve.
     * 
     * @return an array of double values
     * @throws BusinessObjectException if an error occurs.
     */
    protected double[] getCurveValues() throws BusinessObjectException
    {
        // A curve always has exactly 21 points, at indexes 0 to 20. setCurveValues enforces the
        // same count.
        final int numArrayValues = 21;

        double[] values = new double[numArrayValues];
        // Field 9 is stored as "index:value" pairs separated by commas.
        String primBlob = getString(9);
        // Splitting on both ':' and ',' turns "0:5,1:10" into 0, 5, 1, 10, so the tokens come in
        // index/value pairs.
        StringTokenizer tk = new StringTokenizer(primBlob, ":,");

        // 21 pairs need at least 42 tokens. Fewer means the stored text is incomplete.
        if (tk.countTokens() < numArrayValues * 2)
        {
            throw new BusinessObjectException("Incorrect number of curve "
                    + "values (" + tk.countTokens() + ") in the ResourceCurve" + "; data is corrupt.");
        }

        while (tk.hasMoreTokens())
        {
            String seq = tk.nextToken();
            String val = tk.nextToken();

            // The stored index, not the pair's position in the text, picks the slot, so pairs may
            // appear in any order.
            values[Integer.parseInt(seq)] = Double.parseDouble(val);
        }
        return values;
    }

    /**
     * Sets a resource curve based on the specified array of percentage values.
     * 
     * <p>
     * Each entry in the array must be a double precision floating point value.
     * If the values do not add up to 100, they are scaled so that they do.
     *
     * <p>
     * The list must contain exactly 21 values.
     * </p>
     *
     * @param curvData ResourceCurve values data
     * @throws BusinessObjectException if an error occurs while setting the
     *             values
     */
    protected void setCurveValues(double[] curvData)
            throws BusinessObjectException
    {

        if (curvData == null)
        {
            throw new InvalidValueException("Curve values array cannot be null.");
        }

        int numArrayValues = 21;

        // Exactly 21 values are required so the stored text always has the 42 tokens that
        // getCurveValues expects.
        if (curvData.length != numArrayValues)
        {
            throw new InvalidValueException("Curve values array must contain "
                    + numArrayValues + " values.");
        }

        // Normalization rewrites the caller's array in place, so the caller sees the scaled values
        // after this returns.
        normalizeCurveValues(curvData);

        // Locale.ROOT forces '.' as the decimal separator whatever the default locale is, so
        // Double.parseDouble can read the text back. At most two decimals are kept.
        DecimalFormat nf = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        StringBuilder sf = new StringBuilder();

        for (int i = 0; i < curvData.length; i++)
        {
            // Builds "0:v0,1:v1,...,20:v20" with no trailing comma.
            sf.append(i);
            sf.append(':');
            sf.append(nf.format(curvData[i]));

            if (i < curvData.length - 1)
            {
                sf.append(',');
            }
        }

        setString(9, sf.toString());
    }

    // Normalize the curve values so that the total is 100%
    private void normalizeCurveValues(double[] curvData)
            throws BusinessObjectException
    {
        double total = 0;
        for (int i = 0; i < curvData.length; i++)
        {
            total += curvData[i];
        }

        // Rejects a zero or negative total, because the scaling below divides by it.
        if (total <= Double.MIN_VALUE)
        {
            throw new InvalidValueException("CurvValues are too small");
        }

        // A total within 0.01 of 100 is stored as given.
        if (total > 100.01 || total < 99.99)
        {
            /*
             * Scale the values so that the total is 100, rounding
             * each to one decimal place.
             */
            double realTotal = 0;
            for (int i = 0; i < curvData.length; i++)
            {
                double newValue = curvData[i] * 100.0 / total;
                // Example: 21 values of 1 give a total of 21. Each becomes 100/21 = 4.76, rounded
                // to 4.8, and the rounded sum is 100.8.
                curvData[i] = Math.round(newValue * 10) / 10.0;
                realTotal += curvData[i];
            }

            // Put the rounding difference on the first value that stays non-negative.
            double delta = 100 - realTotal;
            for (int i = 0; i < curvData.length; i++)
            {
                // Continuing the example, delta is -0.8 and the first value drops from 4.8 to 4.0.
                // A positive delta always lands on the first value. If no value can absorb a
                // negative delta, nothing is changed.
                if (curvData[i] + delta >= 0)
                {
                    curvData[i] += delta;
                    break;
                }
            }
        }
    }
}
