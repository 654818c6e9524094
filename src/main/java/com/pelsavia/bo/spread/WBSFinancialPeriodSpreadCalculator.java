package com.pelsavia.bo.spread;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.SpreadParam;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.base.util.ColumnFinder;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.PeriodAssignmentSummaryDef;
import com.pelsavia.bo.schema.server.FinancialPeriod;
import com.pelsavia.bo.schema.server.PeriodAssignmentSummary;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNumber;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.spread.EPSSpread;
import com.pelsavia.common.value.spread.SpreadBucketDates;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Calculates WBS spreads based on summary values stored in the database.
 */
public class WBSFinancialPeriodSpreadCalculator
{

    /**
     * Length of the prefix stripped from spread value field names so they match summary column
     * names.
     */
    private static final int finPeriodPrefixLength = "fin_period_".length();
    private final PrmRowSet rowSet;
    private final Map<String, Integer> columnMap;
    // This transaction is used to load PeriodAssignmentSummary 
    // records and FinancialPeriod records from the database.
    private final PTransaction transaction;
    private final SpreadBucketDates spreadDates;
    private static Map<String, String> boFieldNames = null;

    static 
    {
        Map<String, String> boFieldNameMap = new HashMap<String, String>();
        FieldDef[] fieldDef = PeriodAssignmentSummaryDef.PERIODASSIGNMENTSUMMARY_DEF.getFieldDef();
        for (FieldDef element : fieldDef) {
            String physicalName = element.getPhysicalName();
            // If no dot is present, indexOf gives -1 and the whole name is kept.
            physicalName = physicalName.substring(physicalName.indexOf('.') + 1);
            boFieldNameMap.put(physicalName, element.getName());
        }

        boFieldNames = new HashMap<String, String>();
        String[] spreadFields = WBSSpreadDef.getSpreadFields();
        for (String spreadField : spreadFields) {
            SpreadFieldDef sfd = WBSSpreadDef.findSpreadFieldDef(spreadField);
            String physicalName = sfd.getValueFieldName().toLowerCase();
            // Lower-casing first means the prefix match and the map lookup depend on summary
            // physical names being lower case.
            if (physicalName.startsWith("fin_period_")) {
                physicalName = physicalName.substring(finPeriodPrefixLength);
            }
            // A spread field with no matching summary column maps to null; later code skips those
            // fields.
            boFieldNames.put(spreadField, boFieldNameMap.get(physicalName));
        }
    }

    public WBSFinancialPeriodSpreadCalculator(PrmRowSet rowSet,
            Map<String, Integer> columnMap, PTransaction transaction,
            SpreadBucketDates spreadDates)
    {
        this.rowSet = rowSet;
        this.columnMap = columnMap;
        this.transaction = transaction;
        this.spreadDates = spreadDates;
    }

    /**
     * Calculate and set the value for the spread field based on summaries
     * stored in the database.  The range of summary values returned depends
     * on the range of dates requested by the user.
     * 
     * @throws SQLException 
     * @throws PrmRowSetException 
     * @throws PhoenixException 
     */
    public void calculateWBSFinancialPeriodSpreads() throws SQLException,
            PrmRowSetException, PhoenixException
    {
        PRequestOptions reqOptions = transaction.getRequest().getRequestOptions();
        SpreadParam sp = (SpreadParam) reqOptions.getOption(PRequestOptionItem.SPREAD_PARAM);

        SpreadBucketType bucketType = sp.m_bucketType;
        String[] spreadFields = sp.m_fields;

        Date spreadStart = sp.m_startDate;
        Date end = sp.m_endDate;
        boolean bCumulative = sp.m_cumulative;

        // Dates are snapped to bucket boundaries so periods line up with whole buckets.
        spreadStart = spreadDates.getBucketStart(spreadStart, bucketType);
        end = spreadDates.getBucketEnd(end, bucketType);

        // In order to calculate a set of cumulative numbers, 
        // you always need the previous bucket.
        Date start = spreadStart;
        // The extra bucket before the start supplies the opening balance for the cumulative
        // totals.
        if (bCumulative)
        {
            start = spreadDates.getPreviousBucketStart(start, bucketType);
        }

        // Get the spread types of the fields that we're asking 
        // for spread back for.
        int[] fieldTypes = getSpreadFieldTypes(spreadFields);

        // This big map contains summary records keyed by WbsId and FinancialPeriod
        // It represents all summary records required for all wbs records that
        // we need spreads for.
        Map<ObjectId, Map<ObjectId, PeriodAssignmentSummary>> wbsFinPeriodSummaryMap = 
            loadPeriodSummaries(spreadFields, start, end, bCumulative);

        // If no summaries are found for any WBS, the WBSSpread column is left unchanged in every
        // row.
        if (wbsFinPeriodSummaryMap != null && wbsFinPeriodSummaryMap.size() > 0)
        {
            // We have some spreads to calculate so now fill
            // in the WBSSpread column for each wbs element
            int colWbsId = ColumnFinder.findColumn("WbsId", columnMap);
            int colWbsSpread = ColumnFinder.findColumn("WBSSpread", columnMap);

            rowSet.beforeFirst();
            // A WBS with no summaries gets a null spread written to its row.
            while (rowSet.next())
            {
                ObjectId wbsId = new ObjectId(rowSet.getInt(colWbsId));
                Spread spread = buildSpread(spreadStart, end, bucketType,
                    spreadFields, fieldTypes, bCumulative,
                    wbsFinPeriodSummaryMap.get(wbsId));

                EPSSpread epsSpread = (spread == null ? null : new EPSSpread(
                        spread));

                rowSet.updateObject(colWbsSpread, epsSpread);
          
            }
        }
    }
    
    /**
     * Calculate a spread for a wbs element based on the passed spread parameters and the passed
     * summary records.  Only populates the spread buckets for financial periods between
     * the start and end date, and accumulates summary values when cumulative spreads
     * are requested.
     * 
     * @param spreadStart the earliest date for which to return period values, used to
     *            filter out financial periods
     * @param end the latest date for which to return period values, used to
     *            filter out financial periods
     * @param bucketType the type of period
     * @param spreadFields an array of spread field names for which to get spreads
     * @param fieldTypes array of spread field types in the same order as the spreadFields
     *            array
     * @param wbsSummaryMap a map of PeriodAssignmentSummary keyed by
     *            FinancialPeriodId for all summary records for a particular
     *            wbs record.
     * 
     * @return the spread built from the set of summary records, or null if there are none
     */
    private Spread buildSpread(Date spreadStart, Date end,
        SpreadBucketType bucketType, String[] spreadFields, int[] fieldTypes,
        boolean cumulative,
        Map<ObjectId, PeriodAssignmentSummary> wbsSummaryMap) throws PhoenixException
    {
        Spread spread = null;

        if (wbsSummaryMap != null)
        {

            Date start = spreadStart;

            spread = new Spread(spreadStart, end, spreadDates, bucketType, 
                spreadFields, fieldTypes, cumulative);

            if (cumulative)
            {
                // When we're doing cumulative spreads, always need to return
                // the previous cumulative period too.
                start = spreadDates.getPreviousBucketStart(start, bucketType);
                // The earlier bucket is added as its own period so the spread carries the running
                // total from before spreadStart.
                spread.addPeriod(start.getTime());
            }

            Map<String, Double> cumValues = null;

            if (cumulative)
            { // Need to keep track of the current cumulative value
                cumValues = new HashMap<String, Double>(spreadFields.length);

                for (String spreadField : spreadFields)
                {
                    cumValues.put(spreadField, 0.0);
                }
            }

            List<FinancialPeriod> finPeriods = loadFinancialPeriods();
            for (FinancialPeriod finPeriod : finPeriods)
            {
                PeriodAssignmentSummary summ = wbsSummaryMap.get(
                    finPeriod.getFinancialPeriodId());

                Date finPeriodStart = (Date) finPeriod.getFinancialPeriodStartDate();

                // This relies on finPeriods being in start-date order, so the running totals are
                // complete before the first in-range period.
                if (finPeriodStart.before(start))
                {
                    // Only want to include the summary record
                    // for the period before start if we are
                    // in cumulative mode.
                    if (cumulative &&
                        summ != null)
                    { // Accumulate the previous summary record values
                      // so we have a starting value.
                        for (String fieldName : spreadFields)
                        {
                            String boName = boFieldNames.get(fieldName);
                            if (boName != null)
                            {// Have a summary field for this spread field
                                Double value = cumValues.get(fieldName);
                                PrmNumber num = (PrmNumber) summ.getValue(boName);
                                if (num != null)
                                {
                                    // Summaries before start are summed into the opening
                                    // cumulative total and are not added as periods.
                                    value += num.doubleValue();
                                }
                                cumValues.put(fieldName, value);

                            }
                        }
                    }
                } else if (finPeriodStart.before(end))
                { // Get the summary record data for the period
                    int periodIndex = spread.addPeriod(finPeriodStart.getTime());

                    for (String spreadField : spreadFields)
                    {
                        String boName = boFieldNames.get(spreadField);
                        if (boName != null)
                        { // Have a summary field for this spread field
                            double value = 0.0;
                            // A period with no summary still gets a period with value 0, or the
                            // carried total in cumulative mode.
                            if (summ != null)
                            {
                                PrmNumber num = (PrmNumber) summ.getValue(boName);
                                if (num != null)
                                {
                                    value = num.doubleValue();
                                }
                            }
                            if (cumulative)
                            { // Use the accumulated total
                                double cumValue = cumValues.get(spreadField);
                                value += cumValue;
                                cumValues.put(spreadField, value);
                            }

                            int columnIndex = spread.findField(spreadField);
                            spread.addValue(periodIndex, columnIndex, value);
                        }
                    }
                }
            }
        }

        return spread;
    }
    
    /**
     * Load all financial periods using existing cache
     * 
     * @return list of all financial periods
     */
    private List<FinancialPeriod> loadFinancialPeriods()
        throws PhoenixException
    {
        GlobalCache globalCache = GlobalCacheContainer.getGlobalCache(
            transaction.getDBID());

        List<FinancialPeriod> finPeriods = globalCache.getFinancialPeriods(
            transaction);

        return finPeriods;
    }

    /**
     * Retrieve the summary records for each wbs element in the passed row set.
     * 
     * @param fields array of spread field names
     * @param startDate not used for loading
     * @param endDate not used for loading
     * @param cumulative not used for loading
     * 
     * @return A big map containing summary records keyed by WbsId and 
     *            FinancialPeriod for all summary records required for all 
     *            wbs records that we need spreads for, or null if there are none.
     */
    private Map<ObjectId, Map<ObjectId, PeriodAssignmentSummary>>
        loadPeriodSummaries(String[] fields, Date startDate, Date endDate,
            boolean cumulative)
        throws PhoenixException, PrmRowSetException 
    {
        String csvFields = StrUtil.collectionToCSV(
            Arrays.asList(toBoFieldNames(fields)));
        
        // The keys are always loaded because the map below is built from them.
        String csvFieldsWithKeys = csvFields + ",FinancialPeriodId,WbsId";

        // Get the wbsIds from the spread row set
        List columnValues = rowSet.getColumnValues("WbsId");
        
        StringBuilder builder = new StringBuilder();

        // Append the primary key  where clause
        builder.append(SQLStatementUtil.getKeyORClause("WbsId", columnValues));
        // Only WbsId filters rows, so every financial period is loaded; date filtering happens in
        // buildSpread.
        builder.append(" order by WbsId");

        PeriodAssignmentSummary[] summarys = 
            ServerDAOFactory.getInstance().getDAO(
                PeriodAssignmentSummary.class).load(transaction,
                    csvFieldsWithKeys, builder.toString());

        Map<ObjectId, Map<ObjectId, PeriodAssignmentSummary>> summaryMap = null;
        if (summarys != null && summarys.length > 0)
        {
            summaryMap = new HashMap<ObjectId, Map<ObjectId, PeriodAssignmentSummary>>();

            // Build up a map of maps so that we can lookup a summary object 
            // by finPeriodId for a given wbsId.
            for (PeriodAssignmentSummary summary : summarys)
            {
                ObjectId wbsId = summary.getWbsId();
                Map<ObjectId, PeriodAssignmentSummary> wbsMap = summaryMap.get(wbsId);
                if (wbsMap == null)
                {
                    wbsMap = new HashMap<ObjectId, PeriodAssignmentSummary>();
                    summaryMap.put(wbsId, wbsMap);
                }
                // A second summary for the same WBS and period replaces the first.
                wbsMap.put(summary.getFinancialPeriodId(), summary);
            }
        }

        return summaryMap;
    }

    /**
     * Maps a list of spread field names to the corresponding
     * BO field name.  Fields that have no mapping are excluded
     * from the return array.
     * 
     * @param fields array of spread field names
     * 
     * @return List of spread fields mapped to BO field names 
     */
    private String[] toBoFieldNames(String[] fields)
    {
        List<String> fieldList = new ArrayList<String>();
        for (String field : fields)
        {
            String boField = boFieldNames.get(field);
            if (boField != null)
            {
                fieldList.add(boField);
            }
        }

        return fieldList.toArray(new String[fieldList.size()]);
    }

    /**
     * Look up and return the spread field type for each spread field field name.
     * 
     * @param spreadFields an array of spread field names
     * 
     * @return an array of spread field types in the same order as the
     *         spreadFields array
     * @throws PhoenixException if one of the spreadFields does not have
     *             an associated fielddef
     */
    private int[] getSpreadFieldTypes(String[] spreadFields)
        throws PhoenixException
    {
        int[] fieldTypes = new int[spreadFields.length];
        for (int i = 0; i < spreadFields.length; ++i)
        {
            SpreadFieldDef sfDef = WBSSpreadDef.findSpreadFieldDef(
                spreadFields[i]);
            // An unknown field fails the whole request before any summaries are loaded.
            if (sfDef == null)
            {
                String sError = transaction.getStringLocalizer().
                    getFormattedLocalString(
                        "err.InvalidSpreadField",
                        new String[] { spreadFields[i] });
                throw new PhoenixException(sError);
            }
            fieldTypes[i] = sfDef.getSpreadFieldType();
        }
        return fieldTypes;
    }
}
