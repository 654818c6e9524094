package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.fieldcalc.ReportJobCalcDispatcher;
import com.pelsavia.bo.schema.def.ReportJobDef;
import com.pelsavia.enm.RecurrenceScheduleType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class ReportJobCE extends CalculateEngineImpl
{

    /**
     * Constructor for the CalculateEngine.
     * @param engine - LDBEngine
     */
    public ReportJobCE(LDBEngine engine)
    {
        super(engine, ReportJobDef.REPORTJOB_DEF);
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
     *
     */
    @Override
    public void dispatch ( String columnName, PrmRowSet prs, Map<String,Integer> fieldColMap )
                           throws IOException, PhoenixException, SQLException
    {
        ReportJobCalcDispatcher.calculateForField(this, columnName, prs, fieldColMap);
    }

    /**
     * Populate RecurrenceScheduleType
     * @param prs  PrmRowSet - rows for the current transaction.
     * @param fieldColMap -  Map of field names to column id
     * @throws SQLException  if unable to get field values
     * @throws PrmRowSetException  if unable to get a resultSet
     */
    public void calc_RecurrenceScheduleType(PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws SQLException, PrmRowSetException
    {

        // An empty row set has nothing to calculate, so the column lookups and the scan are
        // skipped.
        if (prs.first() == false)
            return;

        int colData = findColumnId("RecurringData", fieldColMap);
        int colRecurTypeId = findColumnId("JobRecurringType", fieldColMap);
        int colRecurId = findColumnId("RecurrenceScheduleType", fieldColMap);

        // first() moved the cursor onto row 1; rewinding keeps next() from skipping it.
        prs.beforeFirst();
        
        while (prs.next())
        {
            Map<String,String> hm = new HashMap<String,String>();
            String sRecurData = prs.getString(colData);
            String sRecurType = prs.getString(colRecurTypeId);
            String sRSTType = "";

            // An ASAP job type wins over whatever RecurringData holds.
            if(sRecurType.equalsIgnoreCase("RT_ASAP"))
                sRSTType = "rst_ASAP";
            else if (sRecurData != null && sRecurData.length() > 0)
            {
                // RecurringData is a comma-separated list of key=value pairs, e.g.
                // "DaysInPeriod=7,PredecessorBool=0" gives rst_weekly.
                StringTokenizer st = new StringTokenizer(sRecurData, ",");
                while (st.hasMoreTokens())
                {
                    String sKeyValue = st.nextToken();
                    StringTokenizer tknzr = new StringTokenizer(sKeyValue, "=");
                    if (tknzr.hasMoreTokens())
                    {
                        String sKey = tknzr.nextToken(); //Key
                        String sValue = "";
                        // A pair with no "=" part is stored with an empty value; a repeated key
                        // keeps its last value.
                        if(tknzr.hasMoreTokens())
                            sValue = tknzr.nextToken();  //Value
                        hm.put(sKey, sValue);
                    }
                }
                String sDaysInPeriod = hm.get("DaysInPeriod");
                String sASAP = hm.get("PredecessorBool");

                // If either key is missing from the data, the column is left
                // untouched.
                if("0".equals(sASAP) && sDaysInPeriod != null) {
                    // Only 1, 7, 14 and 30 days map to a type; any other period leaves the column
                    // untouched.
                    if( sDaysInPeriod.equals("1") )
                        sRSTType = "rst_day";
                    else if( sDaysInPeriod.equals("7") )
                        sRSTType = "rst_weekly";
                    else if( sDaysInPeriod.equals("14") )
                        sRSTType = "rst_twoweek";
                    else if( sDaysInPeriod.equals("30") )
                        sRSTType = "rst_month";
                }
            }

            // The column is written only when a type was found, so unmatched rows keep their old
            // value.
            if(sRSTType != null && sRSTType.length() > 0) {
                RecurrenceScheduleType ReCurType = RecurrenceScheduleType.getRecurrenceScheduleType(sRSTType);
                prs.updateObject(colRecurId, ReCurType);
            }
        }
    }

    // registers the BO definition for this class
    static
    {
        initFieldDefs(ReportJobDef.REPORTJOB_DEF);
    }
}
