package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.fieldcalc.ResourceCurveCalcDispatch;
import com.pelsavia.bo.schema.def.ResourceCurveDef;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;

public class ResourceCurveCE extends OriCalculateEngine
{

    /**
     * Constructor for the CalculateEngine.
     * @param engine - LDBEngine
     */
    public ResourceCurveCE(LDBEngine engine)
    {
        super(engine, ResourceCurveDef.RESOURCECURVE_DEF);
    }

    /**
     * Dispatches the calculation of the given column.
     *
     * @param columnName the name of the column that is being dispatched.
     * @param prs PrmRowSet - rows for the current transaction.
     * @param fieldColMap - Map of field names to column id
     * @throws IOException if the calculation fails
     * @throws SQLException if unable to get field values
     * @throws PhoenixException if the calculation fails
     */
    @Override
    public void dispatch ( String columnName, PrmRowSet prs, Map<String,Integer> fieldColMap )
                           throws IOException, PhoenixException, SQLException
    {
        ResourceCurveCalcDispatch.dispatchField(this, columnName, prs, fieldColMap);
    }

    /**
     * Calculates CurveCalc from the AllCurveData properties.
     * @param  prs PrmRowSet - rows for the current transaction.
     * @param  fieldColMap - Map of field names to column id
     * @throws SQLException  if unable to get field values
     * @throws PrmRowSetException if unable to get a resultSet
     * @throws PhoenixException if the calculation fails
     */
    public void calc_CurveCalc(PrmRowSet prs, Map<String,Integer> fieldColMap)
            throws SQLException, PrmRowSetException, PhoenixException
    {
        // CurveCalc is derived from AllCurveData by the shared calcProperties helper.
        calcProperties(prs, fieldColMap, "AllCurveData", "CurveCalc");
    }
    
    /**
     * Builds CurveValues as "index:value" pairs from CurveList, e.g. "/0/PctUsage=1.0" and
     * "/1/PctUsage=0.5" give "0:1.0,1:0.5".
     */
    public void calc_CurveValues(PrmRowSet prs, Map<String,Integer> fieldColMap)
            throws SQLException, PrmRowSetException
    {
        final String sSuffix = "/PctUsage";
        int colCurveList = findColumnId("CurveList", fieldColMap);
        int colCurveValue = findColumnId("CurveValues", fieldColMap);
        
        String values = null;
        String sSeparator = "";
        String key = null;
        String middleNum = null;
        int secondSlash = 0;
        
        prs.beforeFirst();
        
        while (prs.next())
        {
            values = prs.getString(colCurveList); // "/0/PctUsage=1.0\r\n/1/PctUsage=1.0\r\n"
            
            Properties props = new Properties();
            
            try
            {
                // Unreadable data leaves the properties empty, so the row gets an empty string.
                props.load(new ByteArrayInputStream(values.getBytes()));
            }
            catch (Exception e1)
            {
                // ignore unreadable curve data
            }

            // Format : index:value pairs separated by commas
            StringBuilder sb = new StringBuilder(50);
            sSeparator = "";
            // Properties is a hash table, so pair order in the output follows no fixed index
            // order.
            for (Enumeration<?> keys = props.keys() ; keys.hasMoreElements();)
            {
                key = (String) keys.nextElement();
                
                if (!key.endsWith(sSuffix))
                {
                    continue;
                }
                sb.append(sSeparator);
                // The index is the text between the second and third slash of a key shaped
                // "/n/PctUsage".
                secondSlash = key.indexOf('/', 1);                
                int thirdSlash = key.indexOf('/', secondSlash + 1);
                middleNum = key.substring(secondSlash + 1, thirdSlash);
                sb.append(middleNum);
                sb.append(':');
                sb.append(props.getProperty(key));
                sSeparator = ",";
            } 
            prs.updateObject(colCurveValue, sb.toString());
        }
    }

    static
     {
        CalculateEngineImpl.initFieldDefs(ResourceCurveDef.RESOURCECURVE_DEF);
     }

}
