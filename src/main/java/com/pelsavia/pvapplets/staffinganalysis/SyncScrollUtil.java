package com.pelsavia.pvapplets.staffinganalysis;

import com.pelsavia.common.util.CalendarUtil;
import com.pelsavia.enm.Timescale;
import com.pelsavia.guisupport.charts.CalendarDatum;
import com.pelsavia.guisupport.util.TimescaleHelper;
import com.pelsavia.guisupport.util.TimescaleHelperFactory;
import com.pelsavia.pvapplets.staffinganalysis.chart.StaffingAnalysisChart;
import com.pelsavia.pvapplets.staffinganalysis.chart.StaffingAnalysisSpreadsheet;
import com.ve.kavachart.chart.Dataset;
import com.ve.kavachart.chart.Datum;
import com.ve.kavachart.chart.Globals;

import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;
import ilog.views.gantt.IlvDuration;
import ilog.views.gantt.IlvGanttChart;
import ilog.views.gantt.IlvTimeScrollUtil;
import ilog.views.gantt.graphic.IlvTimeConverter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JComponent;

/**
 * This class is responsible for data adaptation when the charts are sliding along the x axis by user's request or automatically.
 */
public final class SyncScrollUtil {
    /** The Logger */
    private static final Logger LOGGER = Logger.getAnonymousLogger();

    /** The singleton instance of this. */
    private static SyncScrollUtil s_instance;

    /** The time at the left hand side of the visible area during the previous update. */
    private Date m_previousVisibleTime;

    /** The duration of the visible area during the previous update. */
    private IlvDuration m_previousVisibleDuration;

    private double m_financialPeriodRightBoundary;

    private Date m_maxVisibleDate;

    /**
     * private constructor.
     */
    private SyncScrollUtil() {

    }

    /**
     * Returns the singleton instance of this.
     */
    public static synchronized SyncScrollUtil getInstance() {
        if (s_instance == null) {
            s_instance = new SyncScrollUtil();
        }
        return s_instance;
    }

    /**
     * Sets the singleton instance of this.
     */
    public static synchronized void setInstance(SyncScrollUtil syncUtil) {
        s_instance = syncUtil;
    }

    /**
     * Determine the number of time intervals between a date range on a timescale.
     * @param timescale Time interval unit for the chart (month, week, day, etc)
     * @param startDate The beginning of the date range.
     * @param endDate The end of the date range.
     * @return The number of time intervals.
     */
    public int getNumberOfBuckets(Timescale timescale, Calendar startDate, Calendar endDate) {
        return TimescaleHelperFactory.getInstance().createTimescaleHelper(timescale).getNumberOfWholePeriods(startDate,
                endDate);
    }

    /**
     * Creates empty datum points for the given date range.
     */
    @SuppressWarnings("unchecked")
    protected List<Datum> getDatumsForRange(Timescale timescale, DateFormat formatter, Globals g, Calendar startDate,
            Calendar endDate) {

        TimescaleHelper tsHelper = TimescaleHelperFactory.getInstance().createTimescaleHelper(timescale);
        List<Datum> list = new ArrayList<Datum>();

        int numPeriods = getNumberOfBuckets(timescale, startDate, endDate);
        Calendar bucketDate = (Calendar) startDate.clone();

        for (int i = 0; i < numPeriods; i++) {
            // The start date itself is never added: the first bucket is the period after
            // startDate.
            bucketDate = tsHelper.rollToBeginningOfNextPeriod(bucketDate);
            CalendarDatum calDatum;
            // financial periods are labelled with the financial period label instead of a formatted date
            if (Timescale.YEAR_PERIOD == timescale) {
                calDatum = new CalendarDatum(0, 0, g, bucketDate, tsHelper.getFinancialPeriodHelper()
                        .getFinancialPeriodLabel(bucketDate.getTime()));
            } else {
                calDatum = new CalendarDatum(0, 0, g, bucketDate, formatter);
            }
            list.add(calDatum);
        }
        return list;
    }

    /**
     * Returns the start dates of the buckets in the given date range.
     */
    @SuppressWarnings("unchecked")
    public List<Date> getBucketListForRange(Timescale timescale, DateFormat formatter, Calendar startDate, Calendar endDate) {

        TimescaleHelper tsHelper = TimescaleHelperFactory.getInstance().createTimescaleHelper(timescale);
        List<Date> list = new ArrayList<Date>();

        int numPeriods = getNumberOfBuckets(timescale, startDate, endDate);
        Calendar bucketDate = (Calendar) startDate.clone();

        for (int i = 0; i < numPeriods; i++) {
            bucketDate = tsHelper.rollToBeginningOfNextPeriod(bucketDate);
            list.add(bucketDate.getTime());
        }
        return list;
    }

    /**
     * Given the start and end dates, generates empty datums on the visible region so that user can view the density.
     */
    public void expandDatums(Timescale timescale,
            Calendar startDate,
            Calendar endDate,
            Dataset[] loadedDatasets) {
        // If there are no datasets, nothing to do.
        if (loadedDatasets.length > 0) {

            DateFormat formatter = null;
            // get the first datum
            Datum datum = loadedDatasets[0].getData().get(0);
            if (datum instanceof CalendarDatum) {
                formatter = ((CalendarDatum) loadedDatasets[0].getData().get(0)).getDateFormat();
            }
            Globals g = loadedDatasets[0].getGlobals();
            List<Datum> visibleEmptyDatums = getDatumsForRange(timescale, formatter, g, startDate, endDate);

            // Loop thru all visible Datasets to add the missing datum points
            for (int i = 0; i < loadedDatasets.length; i++) {
                Dataset loadedDataset = loadedDatasets[i];
                List<Datum> loadedDatums = loadedDataset.getData();
                // Duplicates collapse through the TreeSet ordering of Datum, so existing points
                // keep their data and empty points fill only the gaps.
                loadedDatums = mergeDatumLists(loadedDatums, visibleEmptyDatums);
                loadedDataset.setData(new Vector<Datum>(loadedDatums));
            }
        }
    }

    /**
     * Determines the index in the datasets for the first datum to show when the chart
     * slides toward the left.
     */
    public int getOffset(Timescale timescale, Calendar startDate, Dataset[] loadedDatasets) {
        int offset = 0;
        // If there are no datasets, nothing to do.
        if (loadedDatasets.length > 0) {

            TimescaleHelper tsHelper = TimescaleHelperFactory.getInstance().createTimescaleHelper(timescale);
            Calendar bucketDate = (Calendar) startDate.clone();
            bucketDate = tsHelper.rollToBeginningOfNextPeriod(bucketDate);
            String startLabel = "";
            if (Timescale.YEAR_PERIOD == timescale) {
                startLabel = tsHelper.getFinancialPeriodHelper().getFinancialPeriodLabel(bucketDate.getTime());
            } else {
                // This cast is unchecked here, unlike in expandDatums; a non-CalendarDatum first
                // datum throws ClassCastException.
                DateFormat formatter = ((CalendarDatum) loadedDatasets[0].getData().get(0)).getDateFormat();
                startLabel = formatter.format(bucketDate.getTime());
            }

            List<Datum> loadedDatums = loadedDatasets[0].getData();
            for (int i = 0; i < loadedDatums.size(); i++) {
                // The match is by label text, so a label not found leaves the offset at 0.
                if (loadedDatums.get(i).getLabel().equals(startLabel)) {
                    offset = i;
                    break;
                }
            }
        }
        return offset;
    }

    /**
     * Merges two datum lists.
     */
    public List<Datum> mergeDatumLists(List<Datum> p_loadedDatums, List<Datum> p_newDatums) {
        // The result is ordered by Datum's natural ordering. When datums compare equal, the one
        // from the loaded list is kept, because TreeSet.addAll does not replace existing elements.
        TreeSet<Datum> loadedDatums = new TreeSet<Datum>();
        loadedDatums.addAll(p_loadedDatums);

        TreeSet<Datum> newDatums = new TreeSet<Datum>();
        newDatums.addAll(p_newDatums);

        loadedDatums.addAll(newDatums);

        return new ArrayList<Datum>(loadedDatums);
    }

    /**
     * Slides the chart along the x axis either automatically, by code, or by the user dragging the slider.
     */
    public void scrollChart(Timescale timescale,
            IlvGanttChart ganttChart,
            Object chart,
            JComponent chartContainer) {
        Date visibleTime = ganttChart.getGanttSheet().getVisibleTime();
        IlvDuration visibleDuration = ganttChart.getGanttSheet().getVisibleDuration();

        // Skips all work when neither the start nor the zoom changed since the last call, so
        // repeated events cause no rescaling.
        if (visibleTime.equals(m_previousVisibleTime) && visibleDuration.equals(m_previousVisibleDuration)) {
            return;
        }

        // On the first call there is no previous position, so bucket snapping is skipped and only
        // the alignment runs.
        if (m_previousVisibleTime != null) {
            scrollAtLeastOneBucket(timescale, ganttChart, visibleTime);
        }
        handleScrolling(timescale, ganttChart, chart, chartContainer);
        // The sheet is read again instead of reusing the locals, because scrollAtLeastOneBucket
        // and handleScrolling may have moved the visible time.
        m_previousVisibleTime = ganttChart.getGanttSheet().getVisibleTime();
        m_previousVisibleDuration = ganttChart.getGanttSheet().getVisibleDuration();
    }

    /**
     * Moves either right or left one bucket (as defined by the timescale);
     * 
     * @see Timescale
     * 
     * @param timescale
     *            Time interval unit for the chart (month, week, day etc)
     * @param ganttChart
     * @param visibleTime
     */
    private void scrollAtLeastOneBucket(Timescale timescale, IlvGanttChart ganttChart, Date visibleTime) {
        TimescaleHelper tsHelper = TimescaleHelperFactory.getInstance().createTimescaleHelper(timescale);

        // The bucket length is measured at the previous start, so month buckets of different
        // lengths give different step sizes.
        Calendar visibleStartCal = CalendarUtil.getCalendar(m_previousVisibleTime);
        long bucketStartInMillis = tsHelper.rollToBeginningOfCurrentPeriod(visibleStartCal).getTimeInMillis();
        long bucketEndInMillis = tsHelper.rollToEndOfCurrentPeriod(visibleStartCal).getTimeInMillis();
        long bucketLength = bucketEndInMillis - bucketStartInMillis;

        if (visibleTime.before(m_previousVisibleTime)) {
            // scroll left
            LOGGER.fine("scrolling left");
            Date oneBucketBeforeDate = new Date(m_previousVisibleTime.getTime() - bucketLength);
            // Only small moves are widened to a full bucket; a scroll already more than one bucket
            // away is left as it is.
            if (oneBucketBeforeDate.before(visibleTime)) {
                ganttChart.setVisibleTime(oneBucketBeforeDate);
            }
        } else if (visibleTime.after(m_previousVisibleTime)) {
            // scroll right
            LOGGER.fine("scrolling right");
            Date oneBucketAfterDate = new Date(m_previousVisibleTime.getTime() + bucketLength);
            // Same rule when scrolling right: only a move shorter than one bucket is pushed out to
            // a full bucket.
            if (oneBucketAfterDate.after(visibleTime)) {
                ganttChart.setVisibleTime(oneBucketAfterDate);
            }
        }
    }

    /**
     * Fixes misaligned gap between the startX coordinate of the ganttChart and the y-axis (left-end)
     * coordinate of the charts by shifting the chart one auto bucket over.
     */
    protected void handleScrolling(Timescale timescale,
            IlvGanttChart ganttChart,
            Object chartPanel,
            JComponent chartContainer) {

        final TimescaleHelper tsHelper = TimescaleHelperFactory.getInstance().createTimescaleHelper(timescale);

        final int visibleStartPointX = getPointForDate(ganttChart, ganttChart.getGanttSheet().getVisibleTime());

        int yAxisMargin = 0;
        if (chartPanel instanceof StaffingAnalysisChart) {
            yAxisMargin = getAnalysisChartYAxisMargin((StaffingAnalysisChart) chartPanel);
        } else {
            // This fixed pixel margin is used for anything that is not a StaffingAnalysisChart,
            // which is the spreadsheet.
            yAxisMargin = 175;
        }

        // In financial periods mode, compute the latest visible date from the financial period
        // eleven periods before the last one, shifted back by the sheet width minus the margin.

        if (timescale == Timescale.YEAR_PERIOD && m_maxVisibleDate == null) {
            try {
                // Computed once and kept until reset(); the financial period eleven from the end
                // is used as the anchor for the latest visible date.
                m_maxVisibleDate = tsHelper.getFinancialPeriodHelper()
                        .getFinancialPeriod(tsHelper.getFinancialPeriodHelper().getFinancialPeriodCount() - 1 - 10)
                        .getFinishDate();

                final int maxVisiblePoint = IlvTimeScrollUtil.getPosition(m_maxVisibleDate, ganttChart.getTimeConverter(),
                        ganttChart.getGanttSheet().getTransformer());

                // Moves the limit left by the sheet width less the y-axis margin, so the last
                // allowed financial period can still be fully shown to the right of the axis. The
                // result is a time, converted back from pixels.
                m_maxVisibleDate = IlvTimeScrollUtil.getTime((maxVisiblePoint - ganttChart.getGanttSheet().getWidth())
                        + yAxisMargin, ganttChart.getTimeConverter(), ganttChart.getGanttSheet().getTransformer());
            } catch (Exception ex) {
                // do not set the MaxVisibleTime if this exception is thrown
            }
        }

        Calendar visibleStartCal = CalendarUtil.getCalendar(ganttChart.getVisibleTime());
        // Uses the next period's start, so the first whole bucket is measured and not the partly
        // hidden one.
        visibleStartCal = tsHelper.rollToBeginningOfNextPeriod(visibleStartCal);
        final Calendar endStartBucketCal = tsHelper.rollToBeginningOfNextPeriod(visibleStartCal);
        final int nextFullBucketPointX = getPointForDate(ganttChart, visibleStartCal.getTime());
        final int endStartBucketCalX = getPointForDate(ganttChart, endStartBucketCal.getTime());
        final int bucketSize = endStartBucketCalX - nextFullBucketPointX;

        // Avoid a division by zero when a bucket has no width on screen.
        if (bucketSize == 0) {
            return;
        }
        final int numBucketsInMargin = yAxisMargin / bucketSize;

        // get the remainder
        yAxisMargin = yAxisMargin % bucketSize;

        // limit how far left the financial periods can be scrolled
        if (timescale == Timescale.YEAR_PERIOD) {
            int numMinimumBucketNeeded = 9;
            // The earliest allowed start lies that many periods in, less the buckets hidden behind
            // the y-axis margin. Example: 9 minimum and 4 buckets in the margin give period index
            // 5. A large margin would make this index negative, so it is held at zero.
            int bucketNumForMinVisibleDate = Math.max(0, numMinimumBucketNeeded - numBucketsInMargin);
            final Date minVisibleDate = tsHelper.getFinancialPeriodHelper().getFinancialPeriod(bucketNumForMinVisibleDate)
                    .getStartDate();
            ganttChart.getGanttSheet().setMinVisibleTime(minVisibleDate);
        }

        if (yAxisMargin != 0) {
            visibleStartCal = tsHelper.rollToBeginningOfNextPeriod(visibleStartCal, numBucketsInMargin);
            final int scrollBackPoint = getInversePoint(ganttChart, nextFullBucketPointX, yAxisMargin);
            Calendar scrollBackCal = getDateForPoint(ganttChart, scrollBackPoint);
            ganttChart.getGanttSheet().setVisibleTime(scrollBackCal.getTime());
        } else if (m_previousVisibleTime == null) {
            ganttChart.getGanttSheet().setVisibleTime(visibleStartCal.getTime());
        }

        Calendar lastDataPointCal;
        Calendar startOfLastBucketCal;
        int startOfLastBucketPointX;

        if (timescale == Timescale.YEAR_PERIOD) {
            // Rounds up so a partly visible last bucket is counted. Multiplying by 1.0 forces
            // floating division before the ceiling. Example: width 810, remainder 15 and bucket 40
            // give ceil(19.875) = 20.
            int numBuckets =
                    (int) Math.ceil(((ganttChart.getGanttSheet().getWidth() - yAxisMargin) / (bucketSize * 1.0)));
            lastDataPointCal =
                    CalendarUtil.getCalendar(IlvTimeScrollUtil.getTime(ganttChart.getGanttSheet().getWidth(),
                            ganttChart.getTimeConverter(), ganttChart.getGanttSheet().getTransformer()));
            startOfLastBucketCal = tsHelper.rollToBeginningOfCurrentPeriod((lastDataPointCal));
            startOfLastBucketPointX = getPointForDate(ganttChart, startOfLastBucketCal.getTime());

            // The right boundary is a fraction of the sheet width covered by whole buckets plus
            // the margin remainder. It can exceed 1.0 when the last bucket is partly off screen.
            // Example: (20*40+15)/810 ≈ 1.006.
            m_financialPeriodRightBoundary =
                    (numBuckets * bucketSize + yAxisMargin) / (ganttChart.getGanttSheet().getWidth() * 1.0);
        } else {
            Date lastVisibleDate = new Date(ganttChart.getGanttSheet().getVisibleTime().getTime()
                    + ganttChart.getVisibleDuration().getMillis());
            lastDataPointCal = CalendarUtil.getCalendar(lastVisibleDate);
            startOfLastBucketCal = tsHelper.rollToBeginningOfCurrentPeriod(lastDataPointCal);
            startOfLastBucketPointX = getPointForDate(ganttChart, startOfLastBucketCal.getTime());
        }

        if (chartPanel instanceof StaffingAnalysisChart) {
            // The chart container is widened by the gap between the first whole bucket and the
            // visible start, so the chart lines up under the gantt sheet.
            resizeChartPanel(chartContainer, startOfLastBucketPointX, nextFullBucketPointX, visibleStartPointX);

            ((StaffingAnalysisChart) chartPanel).shiftVisibleDatasets(
                    timescale,
                    tsHelper.rollToBeginningOfPreviousPeriod(visibleStartCal),
                    startOfLastBucketCal);
        } else {
            int lastVisibleX = getPointForDate(ganttChart, lastDataPointCal.getTime());

            ((StaffingAnalysisSpreadsheet) chartPanel).scrollSpreadsheet(
                    tsHelper.rollToBeginningOfPreviousPeriod(visibleStartCal),
                    startOfLastBucketCal);
            ((StaffingAnalysisSpreadsheet) chartPanel).setLastColumnWidth(lastVisibleX - startOfLastBucketPointX);
        }
    }

    protected Calendar getDateForPoint(IlvGanttChart ganttChart, int scrollBackPoint) {
        return CalendarUtil.getCalendar(ganttChart.getTimeConverter().getTime(scrollBackPoint));
    }

    protected int getInversePoint(IlvGanttChart ganttChart, int nextFullBucketPointX, int yAxisMargin) {
        IlvTransformer transformer =
                ganttChart.getGanttSheet().getManager().getDrawingTransformer(ganttChart.getGanttSheet());
        // The margin remainder is subtracted in screen pixels before the point is mapped back
        // through the inverse transform to sheet units.
        IlvPoint scrollBackPoint = new IlvPoint(nextFullBucketPointX - yAxisMargin, 0);
        transformer.inverse(scrollBackPoint);
        return (int) scrollBackPoint.x;
    }

    protected int getAnalysisChartYAxisMargin(StaffingAnalysisChart chart) {
        return chart.getLeftBoundary();
    }

    protected int getPointForDate(IlvGanttChart ganttChart, Date date) {
        IlvTimeConverter converter = ganttChart.getTimeConverter();
        IlvTransformer transformer =
                ganttChart.getGanttSheet().getManager().getDrawingTransformer(ganttChart.getGanttSheet());
        // Converts a date to sheet units, then applies the drawing transform to get the screen x.
        // The result is truncated to an int.
        IlvPoint point = new IlvPoint((float) converter.getUnits(date), 0);
        transformer.apply(point);
        return (int) point.x;
    }

    protected void resizeChartPanel(JComponent chartContainer,
            float lastPointX,
            int nextFullBucketPointX,
            int visibleStartPointX) {
        chartContainer.setSize((int) (lastPointX + (nextFullBucketPointX - visibleStartPointX)), (int) chartContainer
                .getSize().getHeight());
        chartContainer.repaint();
    }

    /**
     * Resets the state of the chart to the initial state.
     */
    public void reset() {
        m_previousVisibleDuration = null;
        m_previousVisibleTime = null;
        m_maxVisibleDate = null;
    }

    public double getFinancialPeriodRightBoundary() {
        return m_financialPeriodRightBoundary;
    }

}
