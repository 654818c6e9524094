/*
 * Base engine that expands packed per-row data into result columns. calc_SpreadCalc finds the
 * spread-typed columns and decodes each row's SpreadData text into a time-bucketed Spread via
 * getSpreadFromBlobCumulative. It caches that Spread in the SpreadCalc column and copies it into
 * every spread column. Bucket boundaries come from getSpreadBucketDates, which reads the week
 * start day and, for financial-period buckets, the cached financial periods. calcProperties does a
 * similar fan-out from a property-list column, writing one property value or a serialized subtree
 * per matching field.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.SpreadParam;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.server.FinancialPeriod;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.bo.spread.SpreadReader;
import com.pelsavia.common.util.CalendarPool;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.spread.FinancialPeriodDates;
import com.pelsavia.common.value.spread.SpreadBucketDates;
import com.pelsavia.infr.blobutils.BlobNode;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetMetaData;

import java.io.ByteArrayOutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class OriCalculateEngine extends CalculateEngineImpl
{
    /**
     * Calendars are borrowed from this shared pool while a blob is decoded and pushed back when
     * decoding finishes.
     */
    private final CalendarPool calendarPool = CalendarPool.getCalendarPool();

    protected OriCalculateEngine(LDBEngine engine, BusinessObjectDef boDef)
    {
        super(engine, boDef);
    }

    /**
     * Non-cumulative form: each bucket holds only the sum of values whose dates fall inside it.
     */
    protected Spread getSpreadFromBlob(String blob, String[] sFieldNames, String[] sAliases,
                                       int[] fieldTypes)
        throws
        PhoenixException
    {
        return getSpreadFromBlobCumulative(blob, sFieldNames, sAliases, fieldTypes, false);
    }

    /**
     * Decodes text laid out as a header, a field-name list, then dated records of (1-based field
     * index, value) pairs into a Spread whose columns follow sFieldNames and sAliases. Bucket type
     * and window come from spreadParam, defaulting to monthly buckets with no window. With
     * bCumulative each bucket holds running totals: values 5 in January and 2 in February give
     * January 5 and February 7, against 5 and 2 otherwise.
     */
    protected Spread getSpreadFromBlobCumulative(String blob, String[] sFieldNames, String[] sAliases,
                                                 int[] fieldTypes, boolean bCumulative)
        throws
        PhoenixException
    {
        // Text no longer than the header alone cannot hold any field, so null is returned instead
        // of an empty Spread.
        if (blob == null || blob.length() <= "DATEMGRDATA".length())
        {
            return null;
        }
        SpreadBucketType sprdBktType = SpreadBucketType.SBT_MONTH;

        Date startDate = null;
        Date endDate = null;
        if (spreadParam != null)
        {
            sprdBktType = spreadParam.m_bucketType;
            startDate = spreadParam.m_startDate;
            endDate = spreadParam.m_endDate;
        }

        SpreadBucketDates spreadDates = getSpreadBucketDates(sprdBktType);

        // adjust startDate and endDate
        if (startDate != null)
        {
            // The start moves back to the start of its bucket, so the whole bucket containing the
            // requested start lies in the window.
            startDate = spreadDates.getBucketStart(startDate, sprdBktType);
        }
        if (endDate != null)
        {
            // Records dated at or after this adjusted end stop the decoding below.
            endDate = spreadDates.getBucketEnd(endDate, sprdBktType);
        }

        SpreadReader reader = new SpreadReader(blob.toCharArray());
        String str = reader.readString();
        // Any other header means the text is not in this layout, and null is returned.
        if (!str.equals("DATEMGRDATA"))
        {
            return null;
        }

        List<String> vecFieldNames = new ArrayList<String>(40);
        // Names end at the first empty string or at the end of input; records refer to the n-th
        // name as field index n.
        while ((str = reader.readString()) != null)
        {
            if (str.length() <= 0)
            {
                break;
            }
            vecFieldNames.add(str);
        }
        if (vecFieldNames.size() <= 0)
        {
            throw new PhoenixException(
                "OriCalculateEngine.getSpreadFromBlob: no field found in blob.");
        }
        // fieldIndexMap[j] is the request position of blob field j, or -1 when the request does
        // not ask for it; if a name repeats in sFieldNames, the last position wins.
        int[] fieldIndexMap = new int[vecFieldNames.size()];
        // init to invalid values
        Arrays.fill(fieldIndexMap, -1);
        for (int i = 0; i < sFieldNames.length; i++)
        {
            for (int j = 0; j < vecFieldNames.size(); j++)
            {
                if (sFieldNames[i].equals(vecFieldNames.get(j)))
                {
                    fieldIndexMap[j] = i;
                    break;
                }
            }
        }

        Spread sp =
            new Spread(startDate, endDate, spreadDates, sprdBktType, sAliases, fieldTypes,
                       bCumulative);

        Date beforeWindowBucketStart = null;
        // Cumulative mode opens a carry-in bucket just before the window to hold the totals of
        // records dated earlier.
        if (bCumulative && startDate != null)
        {
            beforeWindowBucketStart = spreadDates.getPreviousBucketStart(startDate, sprdBktType);
            sp.addPeriod(beforeWindowBucketStart.getTime());
        }

        // cumValues keeps running totals per request field over every record read so far;
        // bValueSet marks which fields the current record touched.
        double[] cumValues = new double[sFieldNames.length];
        boolean[] bValueSet = new boolean[sFieldNames.length];

        // Index of the current bucket in sp, or -1 until a kept value creates it, so buckets
        // without kept values are never added.
        int iPeriodIndex = -1;

        // Turns false at the first record dated at or after startDate, or at the very first record
        // when there is no start date.
        boolean bBeforeWindow = true;

        // gregCal holds the start of the next bucket; a record dated at or past it opens a new
        // bucket.
        Calendar gregCal = calendarPool.pop();

        Date periodStart = new Date();
        while (true)
        {
            double dDate = reader.readDouble();
            // A date below 0.01 terminates the record list.
            if (dDate < 0.01)
            {
                break;
            }
            long lDate = CalendarUtil.convertDateDoubleToLong(dDate);

            // With no start date, the first record's date becomes the carry-in bucket for
            // cumulative mode.
            if (bCumulative && beforeWindowBucketStart == null)
            {
                beforeWindowBucketStart = new Date(lDate);
                sp.addPeriod(beforeWindowBucketStart.getTime());
            }

            // Breaking here ignores this record and every record after it.
            if (endDate != null && lDate >= endDate.getTime())
            {
                break;
            }

            if (bBeforeWindow)
            {
                if (startDate == null || lDate >= startDate.getTime())
                {
                    bBeforeWindow = false;
                }

                // Before the window the boundary is set to this record's own bucket start; on the
                // record that enters the window, this makes the next test true and opens its
                // bucket.
                periodStart.setTime(lDate);
                periodStart = spreadDates.getBucketStart(periodStart, sprdBktType);
                gregCal.setTime(periodStart);
            }

            // On reaching a new bucket, periodStart becomes its start and gregCal the next
            // bucket's start, and the index resets so the bucket is added only when a kept value
            // arrives.
            if (!bBeforeWindow && lDate >= gregCal.getTime().getTime())
            {
                periodStart.setTime(lDate);

                gregCal.setTime(spreadDates.getBucketStart(periodStart, sprdBktType));
                periodStart = gregCal.getTime();

                gregCal.setTime(spreadDates.getNextBucketStart(periodStart, sprdBktType));

                iPeriodIndex = -1;
            }

            if (bCumulative)
            {
                // Each cumulative record starts with no field marked, so the fill step after the
                // inner loop can copy totals for fields this record did not touch.
                Arrays.fill(bValueSet, false);
            }

            while (true)
            {
                char lField = reader.readChar();

                // A zero char or '|' ends the record's field/value pairs.
                if (lField == 0 || lField == '|')
                {
                    break;
                }

                // The value is read before any skip, so the reader stays aligned on the next pair.
                double dVal = reader.readDouble();

                int iBlobFieldIndex = lField - 1; // field index in the blob, index start from 1
                int iFieldIndex;

                // An index outside the name list aborts the whole decode.
                if (iBlobFieldIndex < 0 || iBlobFieldIndex >= vecFieldNames.size())
                {
                    throw new PhoenixException(
                        "OriCalculateEngine.getSpreadFromBlob: invalid field index in the blob.");
                }

                // Map blob field index to request field index
                iFieldIndex = fieldIndexMap[iBlobFieldIndex];

                if (iFieldIndex < 0)
                {
                    continue; // discard
                }

                // Non-cumulative mode drops values dated before the window; cumulative mode keeps
                // them so they count toward the running totals.
                if (!bCumulative && bBeforeWindow)
                {
                    continue;
                }

                if (iPeriodIndex < 0)
                {
                    if (bCumulative)
                    {
                        // Before the window, cumulative values go to the carry-in bucket; the
                        // index is not reset until the window is entered, so all such records
                        // share it.
                        if (bBeforeWindow)
                        {
                            iPeriodIndex = sp.addPeriod(beforeWindowBucketStart.getTime());
                        }
                        else
                        {
                            iPeriodIndex = sp.addPeriod(periodStart.getTime());
                        }
                    }
                    else
                    {
                        if (!bBeforeWindow)
                        {
                            iPeriodIndex = sp.addPeriod(periodStart.getTime());
                        }
                    }
                }
                // The running total is updated in both modes but read only in cumulative mode.
                cumValues[iFieldIndex] += dVal;
                if (iPeriodIndex >= 0)
                {
                    if (bCumulative)
                    {
                        // A cumulative bucket takes the running total, so a later record in the
                        // same bucket overwrites it; a non-cumulative bucket adds each value, so
                        // records in the same bucket sum.
                        sp.setValue(iPeriodIndex, iFieldIndex, cumValues[iFieldIndex]);
                        bValueSet[iFieldIndex] = true;
                    }
                    else
                    {
                        sp.addValue(iPeriodIndex, iFieldIndex, dVal);
                    }
                }

            } // inner while

            // for cumulative spread, bucket with no value has the same value as
            // previous bucket
            if (bCumulative)
            {
                // Fields absent from this record still get their running total, so a cumulative
                // bucket has no gaps; when no bucket was opened, nothing is filled.
                if (iPeriodIndex >= 0)
                {
                    for (int fieldIndex = 0; fieldIndex < bValueSet.length; fieldIndex++)
                    {
                        if (!bValueSet[fieldIndex])
                        {
                            sp.setValue(iPeriodIndex, fieldIndex, cumValues[fieldIndex]);
                        }
                    }
                }
            }
        } // outer while

        calendarPool.push(gregCal);

        return sp;
    }

    /**
     * Returns Financial period dates
     * @return List of Financial Period dates.
     */
    private List<FinancialPeriodDates> getFinancialPeriodDates()
        throws PhoenixException
    {
        // Returns null, not an empty list, when the cache holds no financial periods.
        List<FinancialPeriodDates> finDates = null;
        // Periods come from the global cache of the current transaction's database.
        GlobalCache globalCache = 
            GlobalCacheContainer.getGlobalCache(ldbEngine.getPTransaction()
                                                    .getDBID());

        List<FinancialPeriod> finPeriods =
            globalCache.getFinancialPeriods(ldbEngine.getPTransaction());
            
        if(finPeriods != null && finPeriods.size() > 0){
            finDates = new java.util.ArrayList<FinancialPeriodDates>();
            for (FinancialPeriod finPeriod : finPeriods)
            {
                finDates.add(new FinancialPeriodDates(finPeriod.getFinancialPeriodStartDate(),finPeriod.getFinancialPeriodEndDate()));
            }
        }
        return finDates;
    }

    /**
     * Week buckets depend on the global week start day; financial-period boundaries are loaded
     * only when that bucket type is requested, sparing the cache lookup otherwise.
     */
    protected SpreadBucketDates getSpreadBucketDates(SpreadBucketType sprdBktType)
        throws PhoenixException
    {
        GlobalPreferences globalPref = getGlobalPreferences();

        int weekStart = globalPref.getWeekStartDay();
        SpreadBucketDates spreadDates = new SpreadBucketDates(weekStart);

        if (sprdBktType == SpreadBucketType.SBT_FINANCIAL_PERIOD)
        {
            spreadDates.setFinancialPeriodDates(getFinancialPeriodDates());
        }

        return spreadDates;
    }

    /**
     * Collects, in column order, the definitions of every result column whose field is
     * spread-typed.
     */
    protected List<FieldDef> getSpreadFieldDefs(PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws PrmRowSetException
    {
        List<FieldDef> fieldDefList = new ArrayList<FieldDef>(40);

        PrmRowSetMetaData prsMeta = (PrmRowSetMetaData)prs.getMetaData();
        int colCount = prsMeta.getColumnCount();
        for (int i = 1; i <= colCount; i++)
        {
            String sField = prsMeta.getColumnName(i);
            FieldDef fldDef = findField(sField);
            if (fldDef.isSpread())
            {
                fieldDefList.add(fldDef);
            }
        }

        return fieldDefList;
    }

    /**
     * For each row, a Spread already in SpreadCalc is reused; otherwise it is decoded from
     * SpreadData and stored there. Physical names are matched against the names in the blob, and
     * logical names become the Spread's aliases.
     */
    public void calc_SpreadCalc(PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, PrmRowSetException, PhoenixException
    {
        List<FieldDef> fieldDefList = getSpreadFieldDefs(prs, fieldColMap);
        // Without spread columns there is nothing to fill, and the row set is left untouched.
        if (fieldDefList.isEmpty())
        {
            return;
        }

        PrmRowSetMetaData prsMeta = (PrmRowSetMetaData)prs.getMetaData();

        int fdSize = fieldDefList.size();

        String[] sLogicalFieldNames = new String[fdSize];
        String[] sPhysicalFieldNames = new String[fdSize];
        int[] fieldTypes = new int[fdSize];
        int[] fieldIds = new int[fdSize];

        for (int i = 0; i < fdSize; i++)
        {
            FieldDef fldDef = fieldDefList.get(i);
            sLogicalFieldNames[i] = fldDef.getName();
            sPhysicalFieldNames[i] = fldDef.getPhysicalName();
            fieldTypes[i] = fldDef.getSpreadFieldType();
            fieldIds[i] = prsMeta.getColumnIndex(fldDef.getName());
        }

        int colSpreadCalc = findColumnId("SpreadCalc", fieldColMap);
        int colTasksumSpreadData = prs.getColumnIndex("SpreadData");

        // Rewinds so every row is processed wherever the cursor stood.
        prs.beforeFirst();
        while (prs.next())
        {
            Spread sp = (Spread)prs.getObject(colSpreadCalc);
            if (sp == null)
            {
                String sSpreadBlob = prs.getString(colTasksumSpreadData);
                sp =
                    getSpreadFromBlob(sSpreadBlob, sPhysicalFieldNames, sLogicalFieldNames, fieldTypes);
                prs.updateObject(colSpreadCalc, sp);
            }

            // Every spread column receives the same Spread object, which holds all requested
            // fields together.
            for (int i = 0; i < fdSize; i++)
            {
                prs.updateObject(fieldIds[i], sp);
            }
        }
    }

    /**
     * Same as the five-argument form with dataEncrypted false.
     */
    public void calcProperties(PrmRowSet prs, Map<String, Integer> fieldColMap,
                               String sPropertiesDataName, String sPropertiesCalcName)
        throws
        SQLException, PrmRowSetException, PhoenixException
    {
        calcProperties(prs, fieldColMap, sPropertiesDataName, sPropertiesCalcName, false);
    }

    /**
     * Fills each column whose definition's dependent field names begin with sPropertiesCalcName
     * from the property-list text in sPropertiesDataName; dataEncrypted is passed to the list
     * parser.
     */
    public void calcProperties(PrmRowSet prs, Map<String, Integer> fieldColMap,
                               String sPropertiesDataName, String sPropertiesCalcName,
                               boolean dataEncrypted)
        throws
        SQLException, PrmRowSetException, PhoenixException
    {
        List<FieldDef> fieldDefList = new ArrayList<FieldDef>(40);

        PrmRowSetMetaData prsMeta = (PrmRowSetMetaData)prs.getMetaData();
        int colCount = prsMeta.getColumnCount();
        for (int i = 1; i <= colCount; i++)
        {
            String sField = prsMeta.getColumnName(i);
            FieldDef fldDef = findField(sField);
            String mapTo = fldDef.getDependentFieldNames();
            if (mapTo.startsWith(sPropertiesCalcName))
            {
                fieldDefList.add(fldDef);
            }
        }

        if (fieldDefList.isEmpty())
        {
            return;
        }

        int fdSize = fieldDefList.size();

        String[] sLogicalFieldNames = new String[fdSize];
        String[] sPropertyPath = new String[fdSize];
        int[] fieldTypes = new int[fdSize];
        int[] fieldIds = new int[fdSize];

        for (int i = 0; i < fdSize; i++)
        {
            FieldDef fldDef = fieldDefList.get(i);
            sLogicalFieldNames[i] = fldDef.getName();
            sPropertyPath[i] = fldDef.getPropertyPath();
            fieldTypes[i] = fldDef.getSpreadFieldType();
            fieldIds[i] = prsMeta.getColumnIndex(fldDef.getName());
        }

        int colPropertiesData = findColumnId(sPropertiesDataName, fieldColMap);

        prs.beforeFirst();
        while (prs.next())
        {
            String propList = prs.getString(colPropertiesData);
            // Rows with null or empty property data keep their field values.
            if (propList == null || propList.length() == 0)
            {
                continue;
            }
            BlobPropertyList bpl = new BlobPropertyList(propList, dataEncrypted);
            for (int i = 0; i < fdSize; i++)
            {
                String sValue = null;
                // Fields without a property path are skipped.
                if (sPropertyPath[i] == null)
                {
                    continue;
                }
                try
                {
                    // An empty path is rewritten to the separator, meaning the whole list; the
                    // rewrite stays in the array for later rows.
                    if (sPropertyPath[i].length() == 0)
                    {
                        sPropertyPath[i] = BlobPropertyList.PATH_SEPARATOR;
                    }
                    // A path ending in the separator selects a subtree, written out in
                    // java.util.Properties text form; Properties.store also writes a leading
                    // timestamp comment line.
                    if (sPropertyPath[i].endsWith(BlobPropertyList.PATH_SEPARATOR))
                    {
                        Properties props;
                        if (sPropertyPath[i].equals(BlobPropertyList.PATH_SEPARATOR))
                        {
                            props = bpl.toProperties();
                        }
                        else
                        {
                            BlobNode node = bpl.findNode(sPropertyPath[i]);
                            props = node.toProperties(sPropertyPath[i]);
                        }
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        props.store(out, null);
                        sValue = out.toString();
                    }
                    else
                    {
                        // Any other path selects a single property value.
                        sValue = bpl.getProperty(sPropertyPath[i]);
                    }
                    prs.updateObject(fieldIds[i], sValue);
                }
                catch (Exception ex)
                {
                    // a property that cannot be read leaves the field unchanged
                }
            }
        }
    }

    /**
     * Reads the spread parameter from the request options and returns it only when fields are
     * requested and the global preferences allow summarizing by the chosen bucket kind.
     */
    protected SpreadParam getSpreadParam()
        throws PhoenixException
    {
        PRequestOptions reqOptions = ldbEngine.getPTransaction().getRequest().getRequestOptions();
        SpreadParam sp = (SpreadParam)reqOptions.getOption(PRequestOptionItem.SPREAD_PARAM);
        if (sp.m_fields == null || sp.m_fields.length == 0)
        {
            return null;
        }

        // check for global preference
        GlobalPreferences gp = getGlobalPreferences();
        // Financial-period buckets need the summarize-by-financial-periods preference; every other
        // bucket type needs summarize-by-calendar.
        if (sp.m_bucketType == SpreadBucketType.SBT_FINANCIAL_PERIOD &&
            gp.getSummarizeByFinancialPeriods())
        {
            return sp;
        }
        else if (sp.m_bucketType != SpreadBucketType.SBT_FINANCIAL_PERIOD &&
                 gp.getSummarizeByCalendar())
        {
            return sp;
        }
        else
        {
            return null;
        }
    }
}
