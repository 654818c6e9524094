package com.pelsavia.usage.model;

import com.pelsavia.common.util.DateUtil;
import com.pelsavia.usage.finance.FinancialPeriod2;
import com.pelsavia.to.common.FinancialPeriodTO;
import com.pelsavia.to.treetable.data.RPGridCell;
import com.pelsavia.to.treetable.data.RPGridModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Abstract class for an object that can be represented as a node
 * in the treetable-based resource assignment grid.
 */
public abstract class UsageGridNode implements Serializable, Cloneable {
    static final long serialVersionUID = 6082499040329078102L;

    public static final int DEFAULT_SKIP = 3;
    public static final int WEEKS_PER_YEAR = 52;
    public static final int DAYS_PER_WEEK = 7;
    private static final String DECIMAL_PATTERN_PREFIX = "###,##0.";
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * Number of cells built per row by buildCells and buildFinancialCells.
     */
    public static final int BUCKET_COUNT = 55;

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy");

    public static final String INDENT = "    ";

    /**
     * Default precision is 2 decimal places.
     */
    public static final int DEFAULT_PRECISION = 2;

    public static final String DELIMITER = "$";
    
    /**
     * A static sequential ID generator for UsageGridNodes.
     */
    protected static int idCounter = 0;


    protected List<RPGridCell> cells;
    protected List<RPGridModel> children;

    /**
     * The startCalendar of this node, which changes when the start date
     * is set.
     */
    protected Calendar startCalendar;

    /**
     * The endCalendar of this node, which changes when the start date
     * is set.
     */
    protected Calendar endCalendar;

    protected TimeScale timeScale;
    protected Date startDate;
    protected Date endDate;
    protected Date modifiedDate;
    protected Date baseDate;
    protected Date finishDate;

    /**
     * The list of FinancialPeriodTOs, sorted by start date when set.
     */
    protected List<FinancialPeriodTO> financialPeriods;

    /**
     * Show interval unit
     */
    protected boolean showUnits = true;

    protected TotalUsageType totalUsageType;
    protected double qty;
    protected int decimalPrecision;
    protected transient Object attached = null;
    protected transient Set<Object> attachedSet = new HashSet<Object>();

    protected Set<String> projectIds = new HashSet<String>();
    protected Set<String> whatIfProjectIds = new HashSet<String>();

    /**
     * Type of the last action.
     */
    protected ActionType actionType;

    protected String errorMessage;
    protected String id;

    protected String label = null;
    protected String name;
    protected String description;
    private boolean calculated = true;
    private boolean expanded = true;
    private boolean editable = true;
    public String portfolio = "Portfolio";

    /**
     * Flag to indicate this tree node is summarized.
     */
    protected boolean summarized = true;

    protected int sequenceNumber = 0;

    /**
     * Unit in which values are displayed.
     */
    protected DisplayUnit displayUnit;

    /**
     * Used to track dirty state.
     */
    private transient boolean dirty;

    /**
     * Stores a reference to the error that occurred.
     */
    private Exception error;

    /**
     * Pattern used to format dates.
     */
    protected String dateFormatPattern;

    /**
     * Convenience transient attribute to indicate update.
     */
    protected transient boolean updated;

    /*
    ===========================================================================
    = Methods
    ===========================================================================
     */

    public UsageGridNode() {
        timeScale = TimeScale.WEEK;
        totalUsageType = TotalUsageType.UNITS;
        // Assigned directly rather than through setStartDate, so startCalendar and endCalendar
        // stay null until setStartDate runs.
        startDate = Calendar.getInstance().getTime();
        actionType = ActionType.LOAD;
        decimalPrecision = DEFAULT_PRECISION;
        cells = new ArrayList<RPGridCell>();
        children = new ArrayList<RPGridModel>();
        displayUnit = DisplayUnit.DAY;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int aSequenceNumber) {
        sequenceNumber = aSequenceNumber;
    }

    public int assignSequenceNumber() {
        sequenceNumber = nextId();
        return sequenceNumber;
    }

    /**
     * Synchronized so concurrent callers never receive the same id; the counter is shared by every
     * node in the JVM and is never reset.
     */
    protected synchronized static int nextId() {
        return ++idCounter;
    }

    /**
     * Reads the shared counter without synchronization, so the result is only the last value
     * handed out as seen by this thread.
     */
    public int currentId() {
        return idCounter;
    }

    /*
    ===========================================================================
    = setter projectIds Set<String>
    ===========================================================================
     */
    public void setProjectIds(Set<String> aProjectIds) {
        projectIds = aProjectIds;
    }

    public Set<String> getProjectIds() {
        return projectIds;
    }

    public Set<String> getWhatIfProjectIds() {
        return whatIfProjectIds;
    }

    public void addProjectId(String aProjectId) {
        projectIds.add(aProjectId);
    }

    public void addWhatIfProjectId(String aProjectId) {
        whatIfProjectIds.add(aProjectId);
    }

    /*
    ===========================================================================
    = getter <List>FinancialPeriod
    ===========================================================================
     */
    public List<FinancialPeriodTO> getFinancialPeriods() {
        return financialPeriods;
    }

    /*
    ===========================================================================
    = setter <List>FinancialPeriod
    ===========================================================================
     */
    @SuppressWarnings("unchecked")
    public void setFinancialPeriods(List<FinancialPeriodTO> financialPeriods) {
        this.financialPeriods = financialPeriods;

        // The caller's list is sorted in place and kept by reference, so the caller sees the new
        // order. Every element must be a FinancialPeriod2, or the comparator throws
        // ClassCastException.
        if (this.financialPeriods != null)
            Collections.sort(this.financialPeriods, new Comparator() {
                /*
                ===========================================================================
                = compare start dates...must be ascending order
                ===========================================================================
                 */
                public int compare(Object a, Object b) {
                    return ((FinancialPeriod2) a).getStartDate().compareTo(((FinancialPeriod2) b).getStartDate());
                }
            });
    }

    /**
     * Returns a string representation of the object.
     */
    public String toString() {
        StringBuilder buf = new StringBuilder(64);

        buf.append("action type : ").append(actionType).append(LINE_SEPARATOR);
        buf.append("date format pattern : ").append(dateFormatPattern).append(LINE_SEPARATOR);
        buf.append("decimal precision : ").append(decimalPrecision).append(LINE_SEPARATOR);
        buf.append("display unit type : ").append(displayUnit).append(LINE_SEPARATOR);
        buf.append("end date : ").append(endDate).append(LINE_SEPARATOR);
        buf.append("error message : ").append(errorMessage).append(LINE_SEPARATOR);
        buf.append("id : ").append(id).append(LINE_SEPARATOR);
        buf.append("name : ").append(name).append(LINE_SEPARATOR);
        buf.append("qty : ").append(qty).append(LINE_SEPARATOR);
        buf.append("start date : ").append(startDate).append(LINE_SEPARATOR);
        buf.append("time scale type : ").append(timeScale).append(LINE_SEPARATOR);
        buf.append("total usage type : ").append(totalUsageType).append(LINE_SEPARATOR);
        buf.append("updated : ").append(updated).append(LINE_SEPARATOR);
        buf.append("project ids : ").append(projectIds).append(LINE_SEPARATOR);
        buf.append("what-if project ids : ").append(whatIfProjectIds).append(LINE_SEPARATOR);

        return buf.toString();
    }

    /**
     * Returns a clone of this object.
     */
    public Object clone() throws CloneNotSupportedException {
        // Cells are copied into a new list, but the UsageCell objects themselves are shared with
        // the original.
        UsageGridNode copy = (UsageGridNode) copyFields();
        // Standard clone
        copy.setQty(qty);

        // Clone the cells list
        copy.setCells(new ArrayList<RPGridCell>(cells));

        return copy;
    }

    /**
     * Clones this node, but the clone's children will have the assignment specified
     * by the cell and roleId parameters.
     *
     * @param cell   the cell will have the quantity and dates to use for the copy
     * @param roleId the role id that the clone's resource node will have
     * @return a clone of this object but assigned the cell values
     * @throws CloneNotSupportedException if the cell cannot be used for a copy
     */
    public Object cloneWithAssignment(UsageCell cell, ResourceNode resource, String roleId) throws CloneNotSupportedException {
        // A cell that has an origin cannot be used as the source of a copy.
        if (cell.getOrigin() != null)
            throw new CloneNotSupportedException();

        // Only valid when this node is a ProjectNode; any other subclass throws ClassCastException
        // here.
        ProjectNode copy = (ProjectNode) copyFields();
        copy.setQty(cell.getQuantity().doubleValue());

        // Use ResourceNode to create a clone and assign values
        ResourceNode newResource = (ResourceNode) resource.clone();
        // The copy's resource gets cells covering only the source cell's span, starting from that
        // cell's own date.
        newResource.setCells(buildBuckets(cell, newResource.getStartDate(), newResource.getEndDate()));

        // Assign a child that is either the new ResourceModel, or a new RoleModel
        // that has the new ResourceModel as a child.
        List childList = new ArrayList();
        childList.add(newResource);
        // When the project root id equals the role id, the resource sits directly under the
        // project. Otherwise it is wrapped in a copy of the matching role.
        if (copy.getRootId().equals(roleId)) {
            copy.setChildren(childList);
        } else {
            RoleNode newRole = (RoleNode) ((ProjectNode) this).findRole(roleId).clone();
            newRole.setChildren(childList);

            List roleChildList = new ArrayList();
            roleChildList.add(newRole);
            copy.setChildren(roleChildList);
        }

        // The cell's date is copied, so later edits to the copy's start do not change the cell.
        Date startDate = timeScale == TimeScale.FINANCIAL_PERIOD ? (Date) cell.getFinancialStartDate().clone() : (Date) cell.getStartDate().clone();

        // if the cell has a qty and the new resource has a later start, use the later of the two dates
        if (!(cell.getQuantity().doubleValue() == 0) && newResource.startDate.after(startDate)) {
            startDate = newResource.startDate;
        }
        copy.setStartDate(DateUtil.resolveDate(startDate, newResource.startDate));

        Calendar endCal = Calendar.getInstance();
        endCal.setTime(cell.getStartDate());

        if (timeScale == TimeScale.FINANCIAL_PERIOD) {
            endCal.setTime(cell.getFinancialPeriod().getEndDate());
            DateUtil.toPeriodEnd(endCal);
        } else
            DateUtil.toBucketEnd(endCal, timeScale.getScaleType().getBucketType());

        Date endDate = endCal.getTime();

        // The end is clamped so the copy never runs past the resource's end date.
        if (newResource.endDate.before(endDate))
            endDate = newResource.endDate;

        copy.setEndDate(endDate);

        return copy;
    }


    // ---------------------------------------------

    private List buildBuckets(UsageCell newUsageCell, Date start, Date end) {

        // Builds the cells of one source cell's span, from its bucket start up to and including
        // its bucket end.
        boolean isFinancial = timeScale == TimeScale.FINANCIAL_PERIOD;

        GregorianCalendar startCal = new GregorianCalendar();
        Calendar endCal = new GregorianCalendar();
        Calendar exclusiveEndCal = new GregorianCalendar();

        // set calendars
        endCal.setTime(newUsageCell.getStartDate());
        startCal.setTime(isFinancial ? newUsageCell.getFinancialPeriod().getStartDate() : endCal.getTime());
        int year = startCal.get(Calendar.YEAR);
        DateUtil.normalizeStart(startCal);
        exclusiveEndCal.setTime(newUsageCell.getStartDate());
        if (isFinancial) {
            endCal.setTime(startCal.getTime());
            DateUtil.alignMonth(endCal);
            exclusiveEndCal.setTime(newUsageCell.getFinancialPeriod().getEndDate());
            DateUtil.toPeriodEnd(exclusiveEndCal);
        } else
            DateUtil.toBucketEnd(exclusiveEndCal, timeScale.getScaleType().getBucketType());

        // Normalizing the start can move it into the previous or next year. Only then is the end
        // calendar's year adjusted, and only for non-financial scales.
        if (year != startCal.get(Calendar.YEAR)) {
            if (!isFinancial)
                DateUtil.adjustYear(endCal);
        } else {
            endCal.set(Calendar.MONTH, startCal.get(Calendar.MONTH));
        }

        List newCells = new ArrayList();
        boolean first = true;

        // For each bucket we must handle different timescales
        while (exclusiveEndCal.after(startCal) || exclusiveEndCal.equals(startCal)) {

            UsageCell cell = new UsageCell(startCal, endCal);
            cell.setFinancialPeriod(newUsageCell.getFinancialPeriod());
            // Only the first generated cell keeps the source cell's original start date.
            cell.setOriginalStart(first ? newUsageCell.getStartDate() : null);
            cell.setValueType(newUsageCell.getValueType());
            newCells.add(cell);

            int previousMonth = startCal.get(Calendar.MONTH);
            boolean startOfMonth = DateUtil.alignMonth(startCal);
            DateUtil.advance(startCal);
            int month = startCal.get(Calendar.MONTH);
            int nextYear = startCal.get(Calendar.YEAR);
            // The end calendar follows into a new month when the step crosses a month it did not
            // start aligned to, or when the new start is a Sunday (DAY_OF_WEEK 1) that is also the
            // 1st.
            if ((!startOfMonth && previousMonth != month) ||
                    (startCal.get(Calendar.DAY_OF_WEEK) == 1 &&
                            startCal.get(Calendar.DAY_OF_MONTH) == 1)) {
                endCal.set(Calendar.YEAR, nextYear);
                endCal.set(Calendar.MONTH, month);
            }
            first = false;
        }
        return newCells;
    }

    /**
     * Assigns fields of this object to those of the returned copy.
     */
    private Object copyFields() throws CloneNotSupportedException {
        // super.clone gives a shallow copy; the setters below then replace fields. The financial
        // period list is shared with the original (and re-sorted in place), and children start
        // empty.
        UsageGridNode copy = (UsageGridNode) super.clone();

        // Set all fields
        copy.setFinancialPeriods(this.financialPeriods);
        copy.setActionType(this.actionType);
        copy.setDateFormatPattern(this.dateFormatPattern);
        copy.setDecimalPrecision(this.decimalPrecision);
        copy.setDisplayUnit(this.displayUnit);
        copy.setEndDate(this.endDate);
        copy.setErrorMessage(this.errorMessage);
        copy.setId(this.id);
        copy.setName(this.name);
        copy.setChildren(new ArrayList<RPGridModel>());
        copy.setStartDate(this.startDate);
        copy.setTimeScale(this.timeScale);
        copy.setTotalUsageType(this.totalUsageType);
        copy.setUpdated(this.updated);
        copy.setSequenceNumber(this.sequenceNumber);

        return copy;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Calendar getEndDateCalendar() {
        if (endDate == null)
            return null;

        Calendar endCal = Calendar.getInstance();
        endCal.setTime(endDate);
        return endCal;
    }

    public void setEndDate(Date date) {
        endDate = date;
    }

    public String getDateFormatPattern() {
        return dateFormatPattern;
    }

    /**
     * Sets the date format pattern.
     */
    public void setDateFormatPattern(String dateFormatPattern) {
        this.dateFormatPattern = dateFormatPattern;
    }

    /**
     * Sets the type of action that was last attempted.
     */
    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public void setDisplayUnit(DisplayUnit unit) {
        displayUnit = unit;
    }

    public DisplayUnit getDisplayUnit() {
        return displayUnit;
    }

    public void setErrorMessage(String msg) {
        errorMessage = msg;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns the size of this node's children.
     */
    public int getChildCount() {
        return children.size();
    }

    /**
     * Sets the start date and recomputes the start and end calendars.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;

        if (timeScale != TimeScale.FINANCIAL_PERIOD) {
            // Non-financial window: start four buckets before startDate, then step BUCKET_COUNT
            // (55) buckets forward. endCalendar is therefore 55 buckets after startCalendar, not
            // after startDate.
            startCalendar = (Calendar) getTimeScale().shiftBack(newStartCalendar(), 4).clone();
            Calendar temp = startCalendar;

            // Add BUCKET_COUNT times to get end calendar
            for (int i = 0; i < UsageGridNode.BUCKET_COUNT; i++)
                temp = (Calendar) getTimeScale().next(temp).clone();
            endCalendar = temp;
        } else if (startDate != null) {
            // With no periods loaded, this returns and leaves startCalendar and endCalendar at
            // their previous values.
            if (financialPeriods == null || financialPeriods.size() <= 0)
                return;

            // check if within FP range
            int index = findPeriodIndex(startDate, true);

            startCalendar = Calendar.getInstance();
            startCalendar.setTime(((FinancialPeriod2) financialPeriods.get(index)).getStartDate());
            DateUtil.normalize(startCalendar);

            // The last visible period is one cell-width past the first, clamped to the list. For
            // example, index 2 with 55 cells and 30 periods gives 56, clamped to 29. Cells and
            // periods must be set before the start date, or the window is computed from stale
            // sizes.
            int eindex = index + cells.size() - 1;
            if (eindex >= financialPeriods.size())
                eindex = financialPeriods.size() - 1;

            endCalendar = Calendar.getInstance();
            endCalendar.setTime(((FinancialPeriod2) financialPeriods.get(eindex)).getEndDate());
            DateUtil.normalize(endCalendar);
        }
    }

    public Date getStartDate() {
        return startDate;
    }

    public Calendar newStartCalendar() {
        Calendar cal = Calendar.getInstance();

        if (startDate != null)
            cal.setTime(startDate);

        return cal;
    }

    /**
     * Applies given List of RPGridModels to this object's children attribute.
     */
    public void setChildren(List<RPGridModel> children) {
        this.children = children;
    }

    public List<RPGridModel> getChildren() {
        return children;
    }

    public List<RPGridCell> getCells() {
        return cells;
    }

    public double getQty() {
        return qty;
    }

    public void setTimeScale(TimeScale scale) {
        timeScale = scale;
    }

    public TimeScale getTimeScale() {
        return timeScale;
    }

    public void setTotalUsageType(TotalUsageType type) {
        totalUsageType = type;
    }

    public TotalUsageType getTotalUsageType() {
        return totalUsageType;
    }

    /*
    ===========================================================================
    = addChild(obj) Adds the childnode to this node
    ===========================================================================
     */
    public void addChild(UsageGridNode obj) {
        ((List) children).add(obj);
    }

    public void addCell(UsageCell cell) {
        ((List) cells).add(cell);
    }

    public void setCells(List<RPGridCell> cells) {
        // The list is copied, so later changes to the caller's list are not seen here. Calling it
        // with this node's own cells list, as buildCells does, is harmless.
        this.cells = new ArrayList(cells);
    }

    /**
     * Replaces the cells and marks the cells that have a quantity for update.
     *
     * @param cells List
     */
    public void setCellsAndMarkUpdated(List<RPGridCell> cells) {
        this.cells = new ArrayList(cells);
        markCellsUpdated();
    }


    public void clearChildren() {
        children.clear();
    }

    public void clearCellValues() {
        // Reset cell values
        resetCells(cells);
    }

    /**
     * Marks every cell that has a quantity for update.
     */
    public void markCellsUpdated() {
        // iterate and set update
        for (UsageCell cell : (List<UsageCell>) (List) cells) {
            // must have a qty to be able to update
            if (cell.getQuantity().doubleValue() == 0)
                continue;

            // some or maybe all have changed
            cell.setAction(CellAction.UPDATE);
        }
    }

    /**
     * The UPDATE action is set before reset, so zero-quantity cells are still reset but not
     * marked.
     */
    public void markAndResetCells() {
        // iterate and set update
        for (UsageCell cell : (List<UsageCell>) (List) cells) {
            // must have a qty to be able to update
            if (cell.getQuantity().doubleValue() != 0)
                cell.setAction(CellAction.UPDATE);

            cell.reset();
        }
    }

    public void clearErrorMessage() {
        errorMessage = null;
    }

    /**
     * Helper method to reset a list of RPGridCells.
     */
    protected static void resetCells(List<RPGridCell> cells) {
        for (UsageCell usageCell : (List<UsageCell>) (List) cells) {
            usageCell.reset();
        }
    }

    /**
     * Formats a double to the form given by the given precision.
     */
    public static String formatNumber(double qty, int precision) {
        // Precision 2 builds "###,##0.00", so 1234.5 is formatted as "1,234.50".
        StringBuilder builder = new StringBuilder(DECIMAL_PATTERN_PREFIX);

        for (int i = 0; i < precision; i++)
            builder.append("0");
        DecimalFormat format = new DecimalFormat(builder.toString());

        return format.format(qty);
    }

    public int getDecimalPrecision() {
        return decimalPrecision;
    }


    public void setDecimalPrecision(int precision) {
        decimalPrecision = precision;
    }

    public double getQuantity() {
        return qty;
    }

    /**
     * Sets the quantity for this object to the double value given.
     */
    public void setQty(double qty) {
        this.qty = qty;
    }

    /**
     * Returns whether this node has been updated.
     */
    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    /*
    ===========================================================================
    = Applies the weekly time scale's shift of DEFAULT_SKIP to the calendar
    ===========================================================================
     */
    public static Calendar shiftByWeeks(Calendar c) {
        // Same three-bucket shift as firstBucketStart, fixed to weekly buckets.
        return TimeScale.WEEK.shiftBack(c, DEFAULT_SKIP);
    }

    /**
     * Advances a copy of the calendar by one period.
     * <p/>
     * Returns a new Calendar instance.
     */
    public static Calendar nextBucket(Calendar calendar, TimeScale ts) {
        Calendar temp = (Calendar) calendar.clone();
        return ts.next(temp);
    }

    /**
     * Moves a copy of the calendar back one period.
     * <p/>
     * Returns a new Calendar instance.
     */
    public static Calendar previousBucket(Calendar calendar, TimeScale ts) {
        Calendar temp = (Calendar) calendar.clone();
        return ts.previous(temp);
    }

    /**
     * Returns the end of the bucket of the given time scale that contains the date.
     */
    public static Calendar endOfBucket(Date start, TimeScale scale) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(start);
        return scale.bucketEnd(cal);
    }

    public static Calendar startOfBucket(Date start, TimeScale scale) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(start);
        return scale.bucketStart(cal);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSummarized() {
        return summarized;
    }

    public void setSummarized(boolean b) {
        summarized = b;
    }

    /**
     * Sets the node's description.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return nodes description
     */
    public String getDescription() {
        return description;
    }

    public String getName2() {
        return name;
    }

    /**
     * Deep clone this instance.  The object to be deep cloned must implement Serializable.
     * <p/>
     * This means all instance members must be Serializable.  Members marked as transient
     * are not copied.  Relationships will be honored, which is a big plus.
     *
     * @return deep cloned copy of this instance, or null on failure
     */
    public Object deepCopy() {
        // Transient fields (attached, attachedSet, dirty, updated) are not carried over, so
        // attachedSet is null in the copy. Returns null if serialization of any member fails.
        Object clone = null;
        try {
            // Write the object out to a byte array
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(this);
            // Make an input stream from the byte array and read a copy of the object back
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream in = new ObjectInputStream(bis);
            clone = in.readObject();
        } catch (Exception e) {
            System.out.println("exception when attempting deepClone:" + e.getMessage());
        }
        return clone;
    }


    /**
     * Formats a date key into form that can feed <code>DateFormat</code>.
     */
    public static String formatDateKey(String dateKey) {
        // Blank or null input gives null, while a key that fails to parse gives "" instead. Hour,
        // minute, second and millis are optional and default to 0.
        if (dateKey == null || dateKey.trim().length() == 0)
            return null;

        try {
            StringTokenizer st = new StringTokenizer(dateKey, UsageGridNode.DELIMITER);
            GregorianCalendar date = new GregorianCalendar();

            date.set(Calendar.YEAR, Integer.parseInt(st.nextToken()));
            date.set(Calendar.MONTH, Integer.parseInt(st.nextToken()));
            date.set(Calendar.DATE, Integer.parseInt(st.nextToken()));

            if (st.hasMoreTokens())
                date.set(Calendar.HOUR_OF_DAY, Integer.parseInt(st.nextToken()));
            else
                date.set(Calendar.HOUR_OF_DAY, 0);

            if (st.hasMoreTokens())
                date.set(Calendar.MINUTE, Integer.parseInt(st.nextToken()));
            else
                date.set(Calendar.MINUTE, 0);

            if (st.hasMoreTokens())
                date.set(Calendar.SECOND, Integer.parseInt(st.nextToken()));
            else
                date.set(Calendar.SECOND, 0);

            if (st.hasMoreTokens())
                date.set(Calendar.MILLISECOND, Integer.parseInt(st.nextToken()));
            else
                date.set(Calendar.MILLISECOND, 0);

            // The time fields are set above, but only month/day/year reach the output.
            return DATE_FORMAT.format(date.getTime());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns 3-digit string representation of the given number with leading
     * zeros where applicable.
     */
    protected static String padThreeDigits(int num) {
        // Correct only for 0 to 999. For example, 7 becomes "1007" and then "007", while 1000
        // becomes "2000" and then "000".
        return String.valueOf(1000 + num).substring(1);
    }

    /**
     * Returns 2-digit string representation of the given number with leading
     * zeros where applicable.
     */
    protected static String padTwoDigits(int num) {
        // Correct only for 0 to 99. For example, 5 becomes "105" and then "05".
        return String.valueOf(100 + num).substring(1);
    }

    /**
     * Returns a key string for the given date, with its fields separated by DELIMITER.
     */
    public static String toDateKey(Date date) {
        // A null date gives an empty key rather than null.
        if (date == null)
            return "";
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(date);

        StringBuilder builder = new StringBuilder(32);
        // Fields are year$month$day$hour$minute$second$millis, with Calendar's zero-based month,
        // so January is "00". For example, 15 Mar 2021 10:05:00.007 becomes
        // "2021$02$15$10$05$00$007". formatDateKey reads the month back through Calendar.MONTH, so
        // the two round-trip.
        builder.append(cal.get(Calendar.YEAR))
                .append(DELIMITER)
                .append(padTwoDigits(cal.get(Calendar.MONTH)))
                .append(DELIMITER)
                .append(padTwoDigits(cal.get(Calendar.DATE)))
                .append(DELIMITER)
                .append(padTwoDigits(cal.get(Calendar.HOUR_OF_DAY)))
                .append(DELIMITER)
                .append(padTwoDigits(cal.get(Calendar.MINUTE)))
                .append(DELIMITER)
                .append(padTwoDigits(cal.get(Calendar.SECOND)))
                .append(DELIMITER)
                .append(padThreeDigits(cal.get(Calendar.MILLISECOND)));

        return builder.toString();
    }


    public boolean equals(Object o) {
        if (!(o instanceof UsageGridNode))
            return false;

        UsageGridNode node = (UsageGridNode) o;
        if (node.getActionType() != actionType
                || !sameValue(node.getCells(), cells)
                || node.getDecimalPrecision() != decimalPrecision
                || node.getDisplayUnit() != displayUnit
                || !sameValue(node.getEndDate(), endDate)
                || !sameValue(node.getErrorMessage(), errorMessage)
                || !sameValue(node.getId(), id)
                || !sameValue(node.getName2(), name)
                || node.getQuantity() != qty
                || !sameValue(node.getChildren(), children)
                || !sameValue(node.getStartDate(), startDate)
                || node.getTimeScale() != timeScale
                || node.getTotalUsageType() != totalUsageType
                || node.isUpdated() != updated) {
            return false;
        }

        return true;
    }

    private static boolean sameValue(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public int hashCode() {
        // Throws NullPointerException when id has not been set.
        return id.hashCode();
    }

    /**
     * Sets this node's dirty flag.
     */
    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * Returns true when this node is dirty.
     */
    public boolean isDirty() {
        return dirty;
    }

    /*
    ===========================================================================
    = Returns a calendar snapped to the end of the bucket type
    ===========================================================================
     */
    public static Calendar getPeriodEnd(Calendar cal, TimeScale tst) {
        // Works on a copy, so the caller's calendar is untouched. Each branch moves 52 buckets
        // ahead of the bucket start: 364 days is 52 weeks, and 156 months is 52 quarters. Any
        // other time scale, including financial periods, returns null.
        cal = (Calendar) cal.clone();

        if (tst == TimeScale.WEEK) {
            cal = DateUtil.weekStart(cal);
            cal.add(Calendar.DATE, 364);
            return cal;
        } else if (tst == TimeScale.MONTH) {
            cal.set(Calendar.DATE, 1);
            cal.add(Calendar.MONTH, 52);
            return cal;
        } else if (tst == TimeScale.QUARTER) {
            DateUtil.quarterStart(cal);
            cal.add(Calendar.MONTH, 156);
            return cal;
        } else if (tst == TimeScale.YEAR) {
            DateUtil.yearStart(cal);
            cal.add(Calendar.YEAR, 52);
            return cal;
        }

        return null;
    }

    public static Calendar firstBucketStart(Calendar cal, TimeScale tst) {
        // Shifts back DEFAULT_SKIP (3) buckets, whereas setStartDate shifts back 4 for its window.
        cal = tst.shiftBack(cal, DEFAULT_SKIP);
        return cal;
    }

    public void assignCellDates(Date date, TimeScale timeScale) {
        if (timeScale == TimeScale.FINANCIAL_PERIOD) {
            assignFinancialPeriods(date, true);
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            Calendar start = UsageGridNode.firstBucketStart(cal, timeScale);
            UsageCell cell;
            Iterator i = cells.iterator();

            // Assigns consecutive buckets to the cells in list order, starting three buckets
            // before the date.
            while (i.hasNext()) {
                cell = (UsageCell) i.next();
                cell.setStartDate(start.getTime());
                start = UsageGridNode.nextBucket(start, timeScale);
            }
        }
    }

    public void assignFinancialPeriods(Date date, boolean skip) {
        if (financialPeriods == null || financialPeriods.isEmpty())
            return;

        // find the closest FP
        int index = findPeriodIndex(date, skip);

        Calendar cal = Calendar.getInstance();
        // Stops at whichever runs out first, periods or cells. Cells left over keep their previous
        // period and dates.
        for (int i = 0; (index < financialPeriods.size() && i < cells.size()); ++i, ++index) {
            FinancialPeriod2 fp = (FinancialPeriod2) financialPeriods.get(index);
            UsageCell cell = (UsageCell) cells.get(i);
            cell.setFinancialPeriod(fp);
            cell.setStartDate(fp.getStartDate());

            cal.setTime(fp.getStartDate());
            // set column to 1st day of period
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1, 0, 0, 0);
            cell.setColumnDate(cal.getTime());
        }
    }

    /**
     * Requires a non-empty financialPeriods list. Returns the first period whose end is after the
     * date, and 0 when the date is outside the first start to last end range.
     */
    private int findPeriodIndex(Date date, boolean skip) {
        Date first = ((FinancialPeriod2) financialPeriods.get(0)).getStartDate();
        Date last = ((FinancialPeriod2) financialPeriods.get(financialPeriods.size() - 1)).getEndDate();

        int index = 0;
        if (date.compareTo(first) >= 0 && date.compareTo(last) <= 0) {
            for (index = 0; index < financialPeriods.size(); ++index) {
                FinancialPeriod2 fp = (FinancialPeriod2) financialPeriods.get(index);
                if (fp.getEndDate().after(date)) {
                    // With skip, the view starts three periods earlier, but only from index 4 up.
                    // Index 4 becomes 1, while index 3 or lower becomes 0.
                    if (skip) {
                        // skip back 3 periods
                        if (index > 3)
                            index -= 3;
                        else
                            index = 0;
                    }
                    break;
                }
            }
        }

        // A date equal to the last period's end matches no period, because the end must be after
        // the date. The loop then leaves index == size, which falls back to 0 here.
        if (index >= financialPeriods.size())
            index = 0;

        return index;
    }


    /**
     * Returns the descendants of the model object provided
     * that are the same class type as the class provided.
     */
    public static List findDescendants(UsageGridNode node, Class nodeClass) {
        List matches = new ArrayList();
        UsageGridNode current;
        Iterator i = node.getChildren().iterator();

        while (i.hasNext()) {
            current = (UsageGridNode) i.next();

            // Matches the exact class by name, so subclasses do not match. The search does not
            // descend below a matched node.
            if (current.getClass().getName().equals(nodeClass.getName()))
                matches.add(current);
            else
                matches.addAll(findDescendants(current, nodeClass));
        }
        return matches;
    }

    /**
     * Requires at least one child. The first child must be a ResourceNode, or a RoleNode whose
     * first child is one.
     */
    public ResourceNode getFirstResource() {
        Object o = getChildren().get(0);
        if (o instanceof ResourceNode) {
            return (ResourceNode) o;
        }

        // the first node is role's -- just choose its first resource
        return (ResourceNode) ((RoleNode) o).getChildren().get(0);
    }

    public abstract ResourceNode createResource(String resourceId);

    public boolean addResourceIfAbsent(ResourceNode aggregatedResource) {
        boolean found = false;

        RPGridModel model;
        Iterator i = children.iterator();

        // The do/while(false) body runs exactly once. The match is on resource id plus role id;
        // deleted children are ignored.
        do {
            boolean foundByResourceId = false;
            boolean foundByRoleId = false;
            boolean deleted = false;

            while (!found && i.hasNext()) {
                model = (RPGridModel) i.next();

                if (!(model instanceof ResourceNode))
                    continue;

                ResourceNode currentResource = (ResourceNode) model;

                deleted = ChangeType.DELETE == currentResource.getChangeType();

                if (deleted)
                    continue;

                // 1) if resourceIds matched
                foundByResourceId =
                        aggregatedResource.getResourceId().length() > 0						// resource id specified &&
                                && aggregatedResource.getResourceId().equals(currentResource.getResourceId());	// matched?

                if (foundByResourceId) {
                    // 2) AND roleIds match
                    foundByRoleId = aggregatedResource.getRoleId().equals(currentResource.getRoleId());
                }

                // 3) if both found then stop looking
                found = foundByResourceId && foundByRoleId;
            }
        } while (false);

        // New resources go to the front of the children list, and the method returns true only
        // when one was added.
        if (!found)
            children.add(0, aggregatedResource);

        return !found;
    }

    /**
     * Always inserts at the front, even on conflict. The result is "" for no conflict, "Role" for
     * a same-role match, and "Resource" when the existing match has no role or a second match is
     * found.
     */
    public String addResourceAndGetConflict(ResourceNode aggregatedResource) {
        String conflictType = "";

        boolean found = false;

        RPGridModel model;
        Iterator i = children.iterator();

        do {
            boolean foundByResourceId = false;
            boolean foundByRoleId = false;
            boolean deleted = false;

            while (i.hasNext()) {
                model = (RPGridModel) i.next();

                if (!(model instanceof ResourceNode))
                    continue;

                ResourceNode currentResource = (ResourceNode) model;

                deleted = ChangeType.DELETE == currentResource.getChangeType();
                if (deleted)
                    continue;
                // 1) if resourceIds matched
                foundByResourceId =
                        aggregatedResource.getResourceId().length() > 0						// resource id specified &&
                                && aggregatedResource.getResourceId().equals(currentResource.getResourceId());	// matched?

                if (foundByResourceId) {
                    // the current resource has no role
                    if (currentResource.getRoleId() == null || currentResource.getRoleId().equals("")) {
                        if ((aggregatedResource.getRoleId().equals("") ||
                                aggregatedResource.getRoleId() == null || found) == true) {
                            conflictType = "Resource";
                        }
                        found = true;
                    }
                }

                if (foundByResourceId) {
                    // 2)  roleIds match
                    foundByRoleId = true;

                    if (foundByRoleId) {
                        if (!aggregatedResource.getRoleId().equals("") && !"".equals(currentResource.getRoleId())) {
                            if (aggregatedResource.getRoleId().equals(currentResource.getRoleId())) {
                                if (found) {
                                    found = true;
                                    conflictType = "Resource";
                                } else {
                                    found = true;
                                    conflictType = "Role";
                                }
                            }
                        }
                    }
                }
            }
        } while (false);

        children.add(0, aggregatedResource);
        return conflictType;
    }

    /**
     * For the given ResourceNode, determines if the children of this
     * RPGridModel array has a ResourceNode with a matching resourceId/roleId.
     * <p/>
     * Only resource children are considered.
     *
     * @param aggregatedResource resource that will be tested
     * @return true if the resource is new/unique; else it is not
     */
    public boolean isUniqueResource(ResourceNode aggregatedResource) {
        // Null counts as unique. A resource with a blank resource id is unique only if it has a
        // role id, and is never compared with the children.
        if (aggregatedResource == null)
            return true;

        // Without a resource id, the resource counts as unique only if it has a role id
        String newResourceId = aggregatedResource.getResourceId().trim();
        if (newResourceId.length() <= 0) {
            return aggregatedResource.getRoleId().trim().length() > 0;
        }

        // Determine uniqueness by comparing resource/role ID to that of children
        boolean unique = true;

        RPGridModel model;
        Iterator i = children.iterator();

        while (unique && i.hasNext()) {
            boolean foundByResourceId = false;
            boolean foundByRoleId = false;
            boolean deleted = false;

            model = (RPGridModel) i.next();

            if (!(model instanceof ResourceNode))
                continue;

            ResourceNode currentResource = (ResourceNode) model;

            // Identity check, so a resource already in the list does not conflict with itself.
            if (aggregatedResource == currentResource)
                continue;

            // 1) if resourceIds matched
            foundByResourceId = newResourceId.equals(currentResource.getResourceId());	// matched?

            if (foundByResourceId) {
                // 2) and if roleIds matched
                foundByRoleId = aggregatedResource.getRoleId().equals(currentResource.getRoleId());
            }

            deleted = currentResource.getChangeType() == ChangeType.DELETE;

            if (foundByResourceId && foundByRoleId && !deleted)
                unique = false;
        }
        return unique;
    }

    /**
     * Does nothing at this level.
     */
    public void refresh() {
    }

    /**
     * Walks backwards so that removing index i does not shift the entries still to be visited.
     * Only RoleNode children are removed or recursed into.
     */
    protected void removeDeletedChildren() {
        int size = children.size();

        if (size <= 0)
            return;

        UsageGridNode current;
        for (int i = (size - 1); i >= 0; --i) {
            current = (UsageGridNode) children.get(i);

            if (current instanceof RoleNode) {
                if (ChangeType.DELETE == ((RoleNode) current).getChangeType())
                    children.remove(i);
                else if (!(current instanceof ResourceNode))
                    current.removeDeletedChildren();
            }
        }
    }

    /**
     * Extract child nodes of the given class type.
     *
     * @param cls the UsageGridNode subclass desired
     * @return List of matching child nodes
     */
    public <T extends RPGridModel> List<T> getChildrenOfClass(Class<T> cls) {
        List<T> matches = new ArrayList<T>();
        UsageGridNode current;
        for (Iterator i = children.iterator(); i.hasNext(); ) {
            current = (UsageGridNode) i.next();

            // Exact class match only; subclasses of cls are skipped.
            if (current.getClass() == cls)
                matches.add((T) current);
        }
        return matches;
    }

    public void setError(Exception error) {
        this.error = error;
    }

    public Exception getError() {
        return error;
    }

    /**
     * Returns null at this level; subclasses may look up a resource by id.
     *
     * @param resourceID resourceId to match
     * @return null
     */
    public ResourceNode findResource(String resourceID, int delete) {
        return null;
    }

    public void setWhatIfProjectIds(Set<String> whatIfProjectIds) {
        this.whatIfProjectIds = whatIfProjectIds;
    }

    /**
     * Builds BUCKET_COUNT empty cells starting at the given calendar.
     */
    @SuppressWarnings("unchecked")
    public void buildCells(Calendar cal) {
        if (timeScale == TimeScale.FINANCIAL_PERIOD) {
            buildFinancialCells(cal);
            return;
        }

        // starting date
        cal = (Calendar) cal.clone();

        // This is the live cells list, cleared and refilled in place before setCells copies it.
        List list = getCells();
        list.clear();
        Calendar current;
        UsageCell cell;

        // we need to build BUCKET_COUNT periods
        for (int i = 0; i < BUCKET_COUNT; ++i) {
            current = (Calendar) cal.clone();
            // start from first of month
            current.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1, 0, 0, 0);

            cell = new UsageCell();
            cell.setWeekStart(null);
            cell.setValue(0.0);
            cell.setValueType(CellValueType.QUANTITY);
            cell.setColumnDate(current.getTime());
            cell.setStartDate(current.getTime());
            if (getTimeScale() == TimeScale.WEEK) {
                cell.setWeekStart(cal.getTime());
                cell.setStartDate(cal.getTime());
            }

            // go to next period
            cal = getTimeScale().next(cal);
            list.add(cell);
        }

        setCells(list);
    }

    private void buildFinancialCells(Calendar cal) {
        try {
            List cells = new ArrayList();

            for (int i = 0; i < BUCKET_COUNT; ++i) {
                UsageCell cell = new UsageCell();
                cell.setStartDate(cal.getTime());
                cell.setValue(0.0);
                cell.setWeekStart((Date) null);
                cell.setValueType(CellValueType.QUANTITY);
                cells.add(cell);
            }
            setCells(cells);
            // skip is false, so the first cell lines up with the period containing the date rather
            // than three periods earlier. Exceptions are printed and swallowed, which can leave
            // cells without periods.
            assignFinancialPeriods(cal.getTime(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns whether interval units are shown.
     */
    public boolean isShowUnits() {
        return showUnits;
    }

    /**
     * Sets whether interval units are shown.
     */
    public void setShowUnits(boolean b) {
        showUnits = b;
    }

    public Calendar getStartCalendar() {
        return startCalendar;
    }

    public Calendar getEndCalendar() {
        return endCalendar;
    }

    public Object getAttached() {
        return attached;
    }

    public void setAttached(Object obj) {
        attached = obj;
        // attachedSet is transient, so it is null after deserialization, since field initializers
        // do not run then.
        if (attachedSet == null)
            attachedSet = new HashSet<Object>();
        attachedSet.add(obj);
    }

    public Set<Object> getAttachedSet() {
        return attachedSet;
    }

    public void setCalculated(boolean b) {
        calculated = b;
    }

    public boolean isCalculated() {
        return calculated;
    }

    public void setEditable(boolean b) {
        editable = b;
    }

    public boolean isEditable() {
        return editable;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setExpanded(boolean b) {
        expanded = b;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public String getPortfolio() {
        return portfolio;
    }

    public void setPortfolio(String portfolio) {
        this.portfolio = portfolio;
    }

    public static final String PORTFOLIO = "Portfolio";
    public static final String RESOURCE = "Resource";
    public static final String PROJECT_CODE = "ProjectCode";
    public static final String RESOURCE_TEAM = "ResourceTeam";
    public static final String RESOURCE_CODE = "ResourceCode";
    public static final String ROLES = "Roles";
    public static final String PROJECT = "Project";
    public static final String ROLE_TEAM = "RoleTeam";

    public void addQuantityForPeriod(Date bucketDate, Date cellDate, double qty) {
        int bucketIndex = 0;

        if (timeScale == TimeScale.WEEK) {
            // daysBetween has already truncated to whole days, and the result is then rounded up
            // to weeks. For example, 0 days gives 0, 7 gives 1 and 8 gives 2.
            bucketIndex = (int) Math.ceil(daysBetween(bucketDate, cellDate) / 7.0);
        } else if (timeScale == TimeScale.MONTH) {
            bucketIndex = monthsBetween(bucketDate, cellDate);
        } else if (timeScale == TimeScale.QUARTER) {
            int numMonths = monthsBetween(bucketDate, cellDate);
            // Integer division truncates toward zero. For example, 5 months gives quarter 1, and
            // -1 or -2 months also give 0, so a date up to two months before bucketDate lands in
            // the first bucket.
            bucketIndex = numMonths / 3;
        } else if (timeScale == TimeScale.YEAR) {
            bucketIndex = yearsBetween(bucketDate, cellDate);
        } else if (timeScale == TimeScale.FINANCIAL_PERIOD) {
            bucketIndex = 0;

            // The first cell whose period starts exactly at cellDate wins. If no cell matches,
            // bucketIndex stays 0 and the quantity goes to the first cell. Hitting a cell with no
            // period aborts the whole add, including the node total.
            for (int i = 0; i < cells.size(); ++i) {
                UsageCell cell = (UsageCell) cells.get(i);

                FinancialPeriod2 fp = cell.getFinancialPeriod();
                if (fp == null)
                    return;

                if (fp.getStartDate().equals(cellDate)) {
                    bucketIndex = i;
                    break;
                }
            }
        }

        // A negative index drops the quantity entirely. An index of BUCKET_COUNT or more still
        // adds to the node total but to no cell, so qty can exceed the sum of the cells.
        if (bucketIndex >= 0) {
            UsageCell cell;

            this.qty += qty;
            if (bucketIndex < BUCKET_COUNT) {
                // Assumes the cells list holds at least BUCKET_COUNT entries; a shorter list
                // throws IndexOutOfBoundsException.
                cell = (UsageCell) cells.get(bucketIndex);
                if (cell != null)
                    cell.addQuantity(qty);
            }
        }
    }

    public static int yearsBetween(Date date1, Date date2) {
        Calendar cal = Calendar.getInstance();

        cal.setTime(date1);
        int year1 = cal.get(Calendar.YEAR);

        cal.setTime(date2);
        int year2 = cal.get(Calendar.YEAR);

        // Calendar years only, so Dec 31 to Jan 1 gives 1.
        return (year2 - year1);
    }

    public static int monthsBetween(Date date1, Date date2) {
        Calendar cal = Calendar.getInstance();

        cal.setTime(date1);
        int month1 = cal.get(Calendar.MONTH);
        int year1 = cal.get(Calendar.YEAR);

        cal.setTime(date2);
        int month2 = cal.get(Calendar.MONTH);
        int year2 = cal.get(Calendar.YEAR);

        // Counts calendar-month boundaries only, ignoring the day. For example, Nov 2020 to Feb
        // 2021 gives 1*12 + (1 - 10) = 3, and Jan 31 to Feb 1 gives 1.
        int monthDiff = (year2 - year1) * 12 + (month2 - month1);

        return monthDiff;
    }

    public static int daysBetween(Date date1, Date date2) {
        // Raw millisecond difference divided by one day, truncated toward zero. For example, 36
        // hours gives 1, and a 23-hour daylight-saving day gives 0.
        long numDays = (date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24);

        return (int) numDays;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public void setBaseDate(Date baseDate) {
        this.baseDate = baseDate;
    }

    public Date getBaseDate() {
        return baseDate;
    }

    public void setFinishDate(Date date) {
        finishDate = date;
    }

    public Date getFinishDate() {
        return finishDate;
    }
}
