package com.pelsavia.to.treetable.data;

import com.pelsavia.common.util.CalendarUtil;
import com.pelsavia.to.common.FinancialPeriodTO;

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
 * All grid model classes should extend this class. It provides base functionality and caching
 * key.
 * @see RPGridCell 
 */
@SuppressWarnings("all")
public abstract class RPGridModel implements Serializable, Cloneable {

	/** The serialVersionUID field. */
	static final long serialVersionUID = 6082499040329078102L;

	/** Number of buckets preceding the start date. */
	public static final int BUCKETS_PRECEDING_START  = 3;
	
	/** Number of buckets following the start date. */
	public static final int BUCKETS_FOLLOWING_START = 52;

	/** The Constant WEEK_PERIOD_DURATION - used for rolling to beginning of next week for example. */
	public static final int WEEK_PERIOD_DURATION = 7;
	
	/** The FORMAT_STRING field. */
	private static final String FORMAT_STRING = "###,##0.";
		
	/** The LS field - line separator. */
	public static final String LS = System.getProperty("line.separator");

	/** The Constant NUM_TIME_PERIODS. */
	public static final int NUM_TIME_PERIODS = 55; 
	
	public static final SimpleDateFormat CSV_DATE_FORMATTER = new SimpleDateFormat("MM/dd/yyyy");

	public static final String CSV_INDENT = "    "; // 4 spaces
	
	/** The Constant DEFAULT_DECIMAL_PRECISION. */
	public static final int DEFAULT_DECIMAL_PRECISION = 2;
	
	/** Separator in safedate format that does not need escaping. */
	public static final String DATE_FIELD_SEPARATOR = "$";
	
	/** Global int to assign to this object and its containing grid cells. */
	protected static int globalInternalIndex = 0;
    
    public static final String VIEWTYPE_PORTFOLIO 		  = "Portfolio";
	public static final String VIEWTYPE_RESOURCE 		  = "Resource";
	public static final String VIEWTYPE_PROJECT_CODE 	  = "ProjectCode";
	public static final String VIEWTYPE_RESOURCE_TEAM 	  = "ResourceTeam";
	public static final String VIEWTYPE_RESOURCE_CODE 	  = "ResourceCode";
	public static final String VIEWTYPE_ROLE 			  = "Roles";
	public static final String VIEWTYPE_PROJECT 		  = "Project";
	public static final String VIEWTYPE_ROLE_TEAM		  = "RoleTeam";
	/**
	 * This field is public and mutable. The VIEWTYPE constants above are the values expected here.
	 */
	public String m_viewType = VIEWTYPE_PORTFOLIO;

	/** The actionType field. */
	protected ActionType actionType = ActionType.LOAD;
	
	/** Cache gridstart/end values. */
	protected Calendar gridEndForTimescale;
	protected Calendar gridStartForTimescale;
	
	/** The endDate field. */
	protected Date endDate;
	
	/** The startDate field. */
	protected Date startDate = Calendar.getInstance().getTime();
	
	/** The displayUnitType field. */
	protected DisplayUnitType displayUnitType = DisplayUnitType.DAY;
	
	/** The cells field. */
	protected List<RPGridCell> cells = new ArrayList<RPGridCell>();
	
	/** The rows field. */
	protected List<RPGridModel> rows = new ArrayList<RPGridModel>();		
	
	/** The associated {@link javax.swing.tree.DefaultMutableTreeNode DefaultMutableTreeNode}. */
	protected transient Object assocTreeNode = null;
	
	/** All associated {@link javax.swing.tree.DefaultMutableTreeNode DefaultMutableTreeNode}s. */
	protected transient Set<Object> assocTreeNodes = new HashSet<Object>();
	
	/** The projectIds field. */
	protected Set<String> projectIds = new HashSet<String>();	
	protected Set<String> whatIfProjectIds = new HashSet<String>();
	
	/** The dateFormatPattern field. */
	protected String dateFormatPattern;
	
	/** The errorMessage field. */
	protected String errorMessage;
	
	/** The Parent Portfolio Id. */
	protected String parentPortfolioId = null;

	/** The parentWbsId field. */
	protected String parentWbsId;
	
	/** The timescaleType field. */
	protected TimescaleType timescaleType = TimescaleType.WEEK;
	
	/** The totalUsageType field. */
	protected TotalUsageType totalUsageType = TotalUsageType.UNITS;
	
	/** The updated field. */
	protected transient boolean updated;

	/** The id field. */
	protected String id;

	/** The name field. */
	protected String name;

	protected boolean resourceAssignPrivilege = true;
	protected boolean hasAvailabilityData = true;
	
	/** The qty field. */
	protected double qty;

	/** Id the rows are filtered by (null: no filtering) and whether WBS rows without children are filtered out. */
	protected String filterValue;
	protected boolean filterEmptyWbs;
	
	/** The decimalPrecision field. */
	protected int decimalPrecision = DEFAULT_DECIMAL_PRECISION;
	
	/**
	 * Copied on clone. Only assignInternalIndex draws from the shared counter.
	 */
	protected int internalIndex = 0;
	
	/** The m_bCached. */
	private transient boolean m_bCached;
	
	/** The exception we encountered. */
	private Exception m_exception;
	
	/** Whether the user has privilege to edit committed assignments */
	private boolean m_editCommittedPrivilege = true;
    
    private boolean m_roleAssignPrivilege = true;
    
    private boolean m_wbsLocked = true;

    protected Date forecastStartDate;
    
    protected Date forecastFinishDate;
    
    protected Date scheduledFinishDate;
    
    protected List<FinancialPeriodTO> financialPeriods;
    
    protected boolean hideEmptyWbs = false;
   
    public int getInternalIndex(){
    	return internalIndex;
    }
   
    public void setInternalIndex(int iValue){
    	internalIndex = iValue;
    }
   
    public int assignInternalIndex(){
    	internalIndex = nextInternalIndex() ;
    	return internalIndex;
    	
    }
   
    /**
     * Returns globalIndex, after incrementing it (so each call gets new index.)
     * @return
     */
    protected static synchronized int nextInternalIndex(){
    	globalInternalIndex++;
    	
    	return globalInternalIndex;
    }
     
    /**
     * Reads the shared counter without synchronization.
     */
    public int getGlobalInternalIndex(){
    	return globalInternalIndex;
    }
     
	/**
	 * set projectIds field to the given set of project ids
	 * @param p_projectIds - the project ids
	 */
	public void setProjectIds( Set<String> p_projectIds )
	{
		// The given set is stored directly, not copied. A null argument makes addProjectId throw.
		projectIds = p_projectIds;
	}
	
	/**
	 * Returns the ids of the projects that this RPGridWbsRow or RPGridProjRsrcRow belongs to. 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Set<String> getProjectIds(){
		return projectIds;
	}

	public Set<String> getWhatIfProjectIds()
	{
		return whatIfProjectIds;
	}
	
	public void addProjectId(String p_id){
		projectIds.add(p_id);
	}
	
	public void addWhatIfProjectId(String p_id){
        whatIfProjectIds.add(p_id);
    }
	
	/**
     * @return the financialPeriods
     */
    public List<FinancialPeriodTO> getFinancialPeriods()
    {
        return financialPeriods;
    }

    
    
    /**
     * @param financialPeriods the financialPeriods to set
     */
    public void setFinancialPeriods(final List<FinancialPeriodTO> financialPeriods)
    {
        this.financialPeriods = financialPeriods;
        if (this.financialPeriods != null) {
	        // always sort in ascending order
	        Collections.sort(this.financialPeriods, new Comparator<FinancialPeriodTO>() {
	
	            @Override
	            public int compare(FinancialPeriodTO o1, FinancialPeriodTO o2) {
	                // Each period needs a non-null start date, or sorting throws.
	                return o1.getStartDate().compareTo(o2.getStartDate());
	            }
	
	        });
        }
    }



    /**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		StringBuilder ret = new StringBuilder( 64 );
		
		ret.append( "action type : " ).append( actionType ).append( LS );
		ret.append( "date format pattern : " ).append( dateFormatPattern ).append( LS );
		ret.append( "decimal precision : " ).append( decimalPrecision ).append( LS );
		ret.append( "display unit type : " ).append( displayUnitType ).append( LS );
		ret.append( "end date : " ).append( endDate ).append( LS );
		ret.append( "error message : " ).append( errorMessage ).append( LS );
		ret.append( "id : " ).append( id ).append( LS );
		ret.append( "name : " ).append( name ).append( LS );
		ret.append( "qty : " ).append( qty ).append( LS );
		ret.append( "start date : " ).append( startDate ).append( LS );
		ret.append( "time scale type : " ).append( timescaleType ).append( LS );
		ret.append( "total usage type : " ).append( totalUsageType ).append( LS );
		ret.append( "updated : " ).append( updated ).append( LS );

		ret.append("project ids : ").append(projectIds).append(LS);
		ret.append("what-if project ids : ").append(whatIfProjectIds).append(LS);

		return ret.toString();
	}

	@Override
	public Object clone()
		throws CloneNotSupportedException
	{
		// cloneCore copies fields and gives the clone an empty row list, so child rows are never
		// cloned.
		RPGridModel model = (RPGridModel) cloneCore();
		
		model.setQty( qty );
		
		//note that we dont clone the cells in the row (there are usually alot of these)
		//instead, we just copy the list, thus saving recursion and method calls, and improving performance
		List<RPGridCell> cellsClone = new ArrayList<RPGridCell>( cells );
	    model.setCells( cellsClone );
		
		return model;
	}

    /**
     * Clones this project row with a single resource row whose cells are the given bucket cell
     * spread into weekly cells.
     * Assumptions: called on a project row. If the resource row's parent wbs is not this project's
     * wbs, a clone of that wbs row is inserted between the project and the resource row.
     * Throws CloneNotSupportedException if the bucket cell is already a weekly cell.
     * Start Date: max(resource row's start date, bucket's start date)
     * End date: min (resource row's end date, bucket's end date)
     * @param gcOneBucket - source bucket cell to use for spread
     * @param rsrcRow - the resource row to clone
     * @param sParentWbsId - id of the resource row's parent wbs
     * @return cloned (bucket spread) instance.
     */
    public Object cloneForBucketTypeSpread( RPGridCell gcOneBucket, RPGridRsrcRow rsrcRow,
            String sParentWbsId) throws CloneNotSupportedException {

		// Only monthly, quarterly or financial period bucket cells can be spread. A cell that
		// already has a week start date is rejected before anything is cloned.
		if ( gcOneBucket.getWeekStartDate() != null )
			throw new CloneNotSupportedException(); //Can only spread bucket data, and this one is already weekly!

		//clone the project row (which the new row will use as its classifier:
		RPGridProject model = (RPGridProject) cloneCore();

		// Set model's one-cell Qty to the Bucket cell's qty.
		model.setQty(gcOneBucket.getDataValueDouble());

		// Clone this resource row and set its cell List based on the bucket cell:
		RPGridRsrcRow rpRsrcGridRowClone = (RPGridRsrcRow) rsrcRow.clone();
		rpRsrcGridRowClone.setCells(getCellListForBucketType(gcOneBucket,
				rpRsrcGridRowClone.getStartDate(), rpRsrcGridRowClone.getEndDate()));

		// Set this project's list of rows to contain one (RsrcRow), but
		// that RsrcRow is set to contain the x (e.g. 6) weekly cells that
		// will be spread by formula solver class.
		List<RPGridModel> rowList = new ArrayList<RPGridModel>();
		rowList.add(rpRsrcGridRowClone);

		// If the resource row belongs directly to the project's WBS, the clone holds the resource
		// row directly. Otherwise a clone of the matching WBS row is placed between them, so
		// getSpreadableGridRow can reach the resource row in both layouts.
		if (model.getWbsId().equals(sParentWbsId))
			model.setRows(rowList);
		else {
			//The resource row's parent is a different wbs than the project's, so set the
			//gridProject row's child to be a GridWbsRow clone with the single
			//Rsrc row that was cloned from the rsrcRow:
			RPGridProject curProj = (RPGridProject) this;
			// getWbsRowWithId must find the WBS row. A missing id causes a NullPointerException
			// here.
			RPGridWbsRow rpGridWbsRowClone = (RPGridWbsRow) curProj.getWbsRowWithId(sParentWbsId).clone();
			rpGridWbsRowClone.setRows(rowList);
			List<RPGridModel> listGridWbs = new ArrayList<RPGridModel>();
			listGridWbs.add(rpGridWbsRowClone);
			model.setRows(listGridWbs);
			
		}

		// Set spread weekly cell range starting at the grid cell's bucket start date.
		// If the bucket value is non-zero, the later of that date and the
		// rsrc row's startDate is used.
		Date dtStart = (timescaleType == TimescaleType.FINANCIAL_PERIOD)
		    ? (Date) gcOneBucket.getBucketStartDate().clone()
			: (Date) gcOneBucket.getMonthStartDate().clone();
		// Only a non-zero bucket is narrowed to the assignment start. A zero bucket keeps the full
		// bucket start, so the whole bucket stays spreadable.
		if (gcOneBucket.getDataValueDouble() != 0
				&& rpRsrcGridRowClone.startDate.after(dtStart))
			dtStart = rpRsrcGridRowClone.startDate;
		
		// The date part comes from dtStart and the time of day from the resource row's start, as
		// mergeDateTime is used here. setStartDate also recomputes the cached grid range on the
		// clone.
		model.setStartDate(CalendarUtil.mergeDateTime(dtStart, rpRsrcGridRowClone.startDate)); 

		// The ending date is the earlier of the bucket end
		// and the resource row's assignment end date.
		Calendar calED = Calendar.getInstance();
		// For non-financial timescales, this month start is rolled forward to the end of the
		// bucket. For financial periods it is replaced by the period finish at end of day.
		calED.setTime(gcOneBucket.getMonthStartDate());
		if (timescaleType == TimescaleType.FINANCIAL_PERIOD) {
            calED.setTime(gcOneBucket.getFinancialPeriod().getFinishDate());
            CalendarUtil.rollToEndOfDay(calED);
        } else {
            CalendarUtil.rollForwardToEndOfBucket(calED, timescaleType.getSpreadBucketType());
        }
		Date dtEnd = calED.getTime();
		// The end date is the earlier of bucket end and assignment end. It is not limited by the
		// zero-value rule that the start date uses.
		if (rpRsrcGridRowClone.endDate.before(dtEnd))
			dtEnd = rpRsrcGridRowClone.endDate;
		model.setEndDate(dtEnd);

		return model;
	}
	
	/**
	 * This creates and returns a List of Grid cells consisting of the weekly cells corresponding to 
	 * the bucket cell.
	 * @param p_gcOneBucket - a bucket grid cell with a MonthStartDate, and Qty
	 * @return List<RPGridCell> consisting of the bucket's weekly cells
	 */
	private List<RPGridCell> getCellListForBucketType(RPGridCell p_gcOneBucket, 
			Date rsrcAssignmentStartDate, Date rsrcAssignmentEndDate) {
		
		boolean finPeriodType = (timescaleType == TimescaleType.FINANCIAL_PERIOD);
		Calendar calMSD = new GregorianCalendar(); //calendar to hold cell's MonthStartDate
		GregorianCalendar calWSD = new GregorianCalendar();  //calendar to hold cell's WeekStartDate
		Calendar calBucketED = new GregorianCalendar();
		
		calMSD.setTime(p_gcOneBucket.getMonthStartDate());
		
		//Set week start day to the beginning of the cell's period (either the month's start or
		//the financial period start date):
		calWSD.setTime(finPeriodType ? p_gcOneBucket.getFinancialPeriod().getStartDate() : calMSD.getTime());
		// The year is recorded before rolling back to the week start. This lets a week that begins
		// in the previous year be detected, for example when Jan 1 falls midweek.
		int iPrevYear = calWSD.get( Calendar.YEAR );

		CalendarUtil.rollBackToBeginningOfWeek( calWSD );
		
		//Calendar calBucketED is the bucket cell's end date:
		calBucketED.setTime(p_gcOneBucket.getMonthStartDate());
		
		
		if (finPeriodType) {
		    // For financial periods, the month start is derived from the week start rather than
		    // from the cell's own month start date.
		    calMSD.setTime( calWSD.getTime() );
		    CalendarUtil.rollBackToBeginningOfMonth(calMSD);
		    calBucketED.setTime(p_gcOneBucket.getFinancialPeriod().getFinishDate());
		    CalendarUtil.rollToEndOfDay(calBucketED);
		    
		} else {
		    CalendarUtil.rollForwardToEndOfBucket(calBucketED, timescaleType.getSpreadBucketType());
		}
		
		//If the year has rolled back, roll the month start back to the previous month,
		//unless we are dealing with a financial period type.
		if (iPrevYear != calWSD.get(Calendar.YEAR)) {
		    if (!finPeriodType) {
		        CalendarUtil.rollBackToBeginningOfPrevMonth(calMSD);
		    }
		} else { //Year has not rolled so set the calendar's month to be that of the WeekStartDate:
			calMSD.set( Calendar.MONTH, calWSD.get( Calendar.MONTH ));
		}
		
		//This loop breaks the bucket down into weekly cells up to the bucket's end.
		List<RPGridCell> weekCellListForThisMonth = new ArrayList<RPGridCell>();
		
		// This first cell is assigned the sourceBucket's month start date so we can confirm it is settable.
		boolean bFirst = true;
		// The loop includes a week that starts exactly at the bucket end. Because calBucketED is
		// at end of day, each week starting on or before the bucket's last day produces one cell.
		while (calBucketED.after(calWSD) || calBucketED.equals(calWSD)) {
			
			RPGridCell gc = new RPGridCell(calWSD, calMSD);
			
			// The first of the weekly cells that will spread will need to use the sourceCell's 
			// month start date to confirm it is settable:
			gc.setFinancialPeriod(p_gcOneBucket.getFinancialPeriod());
			// Only the first weekly cell carries the source bucket's month start date. The later
			// cells get null.
			gc.setSpreadMonthStartDate(bFirst ? p_gcOneBucket.getMonthStartDate() : null);
			gc.setCellActionType(p_gcOneBucket.getCellActionType());
			
			weekCellListForThisMonth.add(gc);

			//Increment the week calendar to the beginning of the next week. If that starts a new month
			//then that monthStartDate is associated with the following cells:
			int iPrevMonth = calWSD.get( Calendar.MONTH);
			boolean bPrevWeekEndInSameMonth = CalendarUtil.doesWeekEndInSameMonth(calWSD);
			CalendarUtil.rollForwardToBeginningOfNextWeek( calWSD );
			
			int iCurMonth = calWSD.get( Calendar.MONTH);
			int iCurYear = calWSD.get( Calendar.YEAR);
			
			//If we have started a new month (or new year) then assign calMSD to be this same start date:
			if (!bPrevWeekEndInSameMonth && (iPrevMonth != iCurMonth)
                    || (calWSD.get(Calendar.DAY_OF_WEEK) == 1 && calWSD.get(Calendar.DAY_OF_MONTH) == 1)) {
				calMSD.set( Calendar.YEAR, iCurYear );
				calMSD.set( Calendar.MONTH, iCurMonth);
			}
			
			bFirst = false;
		}
		
		return weekCellListForThisMonth;

	}

	/**
	 *  This method is called by the clone() method.
	 */
	private Object cloneCore()
			throws CloneNotSupportedException
	{
		// super.clone already copies every field shallowly. The setters that follow re-apply
		// values, and the calls to setFinancialPeriods and setStartDate also re-sort periods and
		// recompute cached grid dates. setStartDate runs after setTimescaleType is called with the
		// original value, so the cache uses the clone's existing timescale field, which is the
		// same value.
		RPGridModel model = (RPGridModel) super.clone();
		// The period list is shared, not copied, and setFinancialPeriods sorts that shared list in
		// place.
		model.setFinancialPeriods(financialPeriods);
		model.setActionType( actionType );
		model.setDateFormatPattern( dateFormatPattern );
		model.setDecimalPrecision( decimalPrecision );
		model.setDisplayUnitType( displayUnitType );
		model.setEndDate( endDate );
		model.setErrorMessage( errorMessage );
		model.setId( id );
		model.setName( name );
		// This replaces the shallowly copied row list so that the clone and the original do not
		// share children.
		model.setRows( new ArrayList<RPGridModel>() );
		model.setStartDate( startDate );
		model.setTimescaleType( timescaleType );
		model.setTotalUsageType( totalUsageType );
		model.setUpdated( updated );
		model.setInternalIndex(internalIndex);
		return model;
	}
	
	/**
	 * Get date field.
	 * @return endDate
	 */
	public Date getEndDate()
	{
		return endDate;
	}
	
	public Calendar getEndCalendar() {
    		if (endDate == null)
    			return null;

		Calendar ret = Calendar.getInstance();
		ret.setTime( endDate );

		return ret;
	}
	
	 /**
	 * Set date field.
	 * @param endDate
	 */
	 public void setEndDate( Date endDate )
	 {
	 	this.endDate = endDate;
	 }
   
	 /**
	  * @return String value of the desired format for this model
	  */
	 public String getDateFormatPattern()
	 {
	 	return dateFormatPattern;
	 }

	 /**
	  * Set dateFormatPattern field.
	  * @param p_dateFormatPattern
	  */
	 public void setDateFormatPattern(String p_dateFormatPattern )
	 {
	 	dateFormatPattern = p_dateFormatPattern;
	 }

	 /**
	  * Set actionType
	  * @param p_actionType
	  */
	 public void setActionType( ActionType p_actionType )
	 {
        actionType = p_actionType;
    }	

	 /**
	  * @return action type
	  */	 
	 public ActionType getActionType()
	 {
		return actionType;
	 }

	 /**
	  * Set displayUnitType.
	  * @param p_dispUnitType
	  */
	 public void setDisplayUnitType( DisplayUnitType p_dispUnitType )
	 {
		 displayUnitType = p_dispUnitType;
	 }

	 /**
	  * @return A DisplayUnitType enum
	  */	 
	 public DisplayUnitType getDisplayUnitType()
	 {
	 	return displayUnitType;
	 }

	 /**
	  * Set errorMessage.
	  * @param p_errorMessage
	  */
	 public void setErrorMessage( String p_errorMessage )
	 {
	 	errorMessage = p_errorMessage;
	 }

	 /**
	  * @return the error message
	  */
	 public String getErrorMessage()
	 {
	      return errorMessage;
	 }
	 
	 /**
	  * @return the number of rows
	  */
	 public int getNumRows()
	 {
		 return rows.size();
	 }
 
	 /**
	  * Set the Grid start date for the ResPlan. The cached grid start/end for the
	  * current timescale are derived from this date as well.
	  * @param p_startDate
	  */
	 public void setStartDate( Date p_startDate )
	 { 	 
	 	startDate = p_startDate;
	 	
	 	//set the cached gridStart/end for the current timescale:
	 	if (timescaleType != TimescaleType.FINANCIAL_PERIOD) {
	 	    // Non-financial timescales ignore the cell list. The cached range runs from the start
	 	    // of the period 4 periods before startDate to NUM_TIME_PERIODS (55) periods after
	 	    // that. Each step clones, so gridStartForTimescale is never advanced in place.
	 	    gridStartForTimescale = (Calendar) getTimescaleType().rollToBeginningOfPreviousPeriod(getStartCalendar(),
            4).clone();
            Calendar cal = gridStartForTimescale;
            for (int i = 0; i < NUM_TIME_PERIODS; i++) {
                cal = (Calendar) getTimescaleType().rollToBeginningOfNextPeriod(cal).clone(); 
            }
            gridEndForTimescale = cal;
	 	} else if (p_startDate != null && financialPeriods != null && financialPeriods.size() > 0) { 
	 	    int index = findFinancialPeriodStartIndex(p_startDate, true);
            gridStartForTimescale = Calendar.getInstance();
            gridStartForTimescale.setTime(financialPeriods.get(index).getStartDate());
            CalendarUtil.rollToBeginningOfDay(gridStartForTimescale);
            // The range spans one period per cell. With 10 cells starting at period index 2,
            // endIndex is 11, reduced to size-1 when fewer periods exist. With no cells, the
            // range covers the start period only.
            int endIndex = index + Math.max(cells.size(), 1) - 1;
            if (endIndex >= financialPeriods.size()) {
                endIndex = financialPeriods.size() - 1;
            }
            gridEndForTimescale = Calendar.getInstance();
            gridEndForTimescale.setTime(financialPeriods.get(endIndex).getFinishDate());
            // The grid end is rolled to the beginning of its day, not the end, unlike the bucket
            // end dates in the spread code.
            CalendarUtil.rollToBeginningOfDay(gridEndForTimescale);
	 	}

	 }
	 
	 
	 /**
	  * @return the start date
	  */
	 public Date getStartDate()
	 {
		 return startDate;
	 }

	 /**
	  * @return the start calendar
	  */
	public Calendar getStartCalendar()
	{
		Calendar ret = Calendar.getInstance();
		// With a null start date, the current time is returned instead of null, unlike
		// getEndCalendar.
		if (startDate != null)
		  ret.setTime( startDate );

		return ret;
	}

	 /**
	  * Sets the row field
	  * @param p_rows
	  */
	 public void setRows( List<RPGridModel> p_rows )
	 {
	 		rows = p_rows;
	 }

	 /**
	  * @return list of rows
	  */
	 public List<RPGridModel> getRows()
	 {
		 return rows;
	 }

	 /**
	  * @return A list
	  */
	 public List<RPGridCell> getCells()
	 {
		 return cells;
	 }

	 /**
	  * @return a qty
	  */
	 public double getQuantity()
	 {
		return qty;
	 }

	 /**
	  * Set the time scale type
	  * @param p_type
	  */
	 public void setTimescaleType( TimescaleType p_type)
	 {
		 timescaleType = p_type;
	 }	 
	 
	 /**
	  * @return the time scale type
	  */
	 public TimescaleType getTimescaleType()
	 {
		 return timescaleType;
	 }
	 
	 /**
	  * Set the total usage type
	  * @param p_type
	  */
	 public void setTotalUsageType( TotalUsageType p_type)
	 {
		 totalUsageType = p_type;
	 }	 
	 
	 /**
	  * @return the total usage type
	  */
	 public TotalUsageType getTotalUsageType()
	 {
		 return totalUsageType;
	 }	
	
	 /**
	  * Adds the p_modelObj to the existing list of model objects
	  * @param p_modelObj
	  */
	 public void addRow( RPGridModel p_modelObj)
	 {
		 rows.add( p_modelObj ); 
	 }

	 /**
	  * Adds the p_cell to the existing list of cells
	  * @param p_cell
	  */
	 public void addCell( RPGridCell p_cell)
	 {
		 cells.add( p_cell ); 
	 }

	 /**
	  * sets the list of cells
	  */
	 public void setCells( List<RPGridCell> p_list )
	 {
		 // Copies the list, so later changes to p_list do not affect the model. The cells
		 // themselves are shared.
		 cells = new ArrayList<RPGridCell>(p_list);
	 }

	 /**
	  * Sets the cell listing to the copied list (p_list), and sets the
	  * non-zero cells to have cell action type UPDATE.
	  */
	 public void setCopiedCells( List<RPGridCell> p_list )
	 {
		 cells = new ArrayList<RPGridCell>(p_list);
		 setValuedCellsUpdated();
	 }
	 
	 /**
	  * Removes any existing rows
	  */
	 public void clear()
	 {
		 rows.clear();
	 }

	 /**
	  *	Clears all the existing cells
	  */
	 public void clearCells()
	 {
		 clearCellList(cells);
	 }

	 /**
	  * Sets the cellActionType field of all the non-zero cells to CellActionType.UPDATE 
	  */
	 public void setValuedCellsUpdated()
	 {
	 	for( RPGridCell cell : cells )
	 	{
	 		// Only non-zero cells are marked UPDATE. Zero cells keep their action type.
	 		if (cell.getDataValueDouble() != 0){
	 			cell.setCellActionType( CellActionType.UPDATE );
	 		}
	 	}
	 }	 

	 
	 /**
	  * Clears all the cells, setting the non-zero ones to CellActionType.UPDATE first.
	  */
	 public void clearUpdatedCells()
	 {

	 	for( RPGridCell cell : cells )
	 	{
	 		if (cell.getDataValueDouble() != 0){
	 			cell.setCellActionType( CellActionType.UPDATE );
	 		}
	 		// The action type is set before clear, so a cell that had a value is still sent as an
	 		// update after clearing.
	 		cell.clear();
	 	}
	 }

	 /**
	  * Clears the errorMessage field
	  */
	 public void clearErrors()
	 {
		 errorMessage = null;
	 }

	 
	 /**
	  * Clears the inputed list of cells 
	  */
	 protected static void clearCellList(List<RPGridCell> p_cellList)
	 {
		Iterator<RPGridCell> it = p_cellList.iterator();

		while (it.hasNext())
		{
			((it.next())).clear();
		}
	 }
	 
	 /**
	  * @param p_value
	  * @param p_decimalPrecision
	  * @return the formatted value as a string
	  */
	 public static String formatDouble( double p_value, int p_decimalPrecision)
	 {
		StringBuilder format = new StringBuilder( FORMAT_STRING );
		for ( int i = 0; i < p_decimalPrecision; i++)
			format.append( "0" );

		// The pattern "###,##0." followed by p_decimalPrecision zeros always shows exactly that
		// many decimals with grouping. For example, 1234.5 at precision 2 gives "1,234.50". At
		// precision 0 the pattern ends in "." and the decimal point is always shown.
		return new DecimalFormat( format.toString() ).format( p_value );
	 }	 

	/**
	 * @return the decimalPrecision
	 */
	public int getDecimalPrecision()
	{
		return decimalPrecision;
	}

	/**
	 * @param decimalPrecision the decimalPrecision to set
	 */
	public void setDecimalPrecision(int decimalPrecision)
	{
		this.decimalPrecision = decimalPrecision;
	}

	/**
	 * @return the qty
	 */
	public double getQty()
	{
		return qty;
	}

	/**
	 * @param qty the qty to set
	 */
	public void setQty(double qty)
	{
		this.qty = qty;
	}

	/**
	 * @return the updated
	 */
	public boolean isUpdated()
	{
		return updated;
	}

	/**
	 * @param updated the updated to set
	 */
	public void setUpdated( boolean updated )
	{
		this.updated = updated;
	}

	/**
	 * Returns the beginning of the week BUCKETS_PRECEDING_START weeks before the
	 * week of the given calendar.
	 * @param p_startCal - Calendar instance containing the ResPlan start date
	 * @return Calendar rolled back to the beginning of that week
	 */
	public static Calendar calcWeekStartDate ( Calendar p_startCal){
		// This calls the timescale on the passed calendar directly, so whether p_startCal is
		// changed depends on the timescale implementation.
		return TimescaleType.WEEK.rollToBeginningOfPreviousPeriod(p_startCal, BUCKETS_PRECEDING_START);
	}
	
	/**
	 * Rolls given cal forward 1 bucket type and returns the cloned rolled cal.
	 * @param currentBucketStart
	 * @param tsType
	 * @return
	 */
	public static Calendar calcNextBucketStart(Calendar currentBucketStart, TimescaleType tsType){
		// Clones before rolling so the caller's bucket start is not changed.
		Calendar cal =(Calendar)  currentBucketStart.clone();
		
		return tsType.rollToBeginningOfNextPeriod(cal);
	}
	
	/**
	 * Rolls given cal back to the end of the previous bucket and returns the cloned rolled cal.
	 * @param currentBucketStart
	 * @param tsType
	 * @return
	 */
	public static Calendar calcPreviousBucketEnd(Calendar currentBucketStart, TimescaleType tsType){
		Calendar cal =(Calendar)  currentBucketStart.clone();
		
		return tsType.rollToEndOfPreviousPeriod(cal);
	}
	
	/**
	 * Calculates the start date for the given bucket type (e.g. returns a
	 * calendar with field values of day 1 and month value being the input startDate's month.)
	 * @param startDate
	 * @param tsType
	 * @return
	 */
	public static Calendar calcBucketStart(Date startDate, TimescaleType tsType){
		 Calendar cal = Calendar.getInstance();
		 cal.setTime(startDate);
		
		return tsType.rollToBeginningOfCurrentPeriod(cal);
	}
	
	/**
	 * Calculates the end date for the given bucket type (e.g. returns a
	 * calendar rolled to the end of the input startDate's month.)
	 * @param startDate
	 * @param tsType
	 * @return
	 */
	public static Calendar calcBucketEnd(Date startDate, TimescaleType tsType){
		Calendar thisBucketCal = Calendar.getInstance();
		 thisBucketCal.setTime(startDate);
		return tsType.rollToEndOfCurrentPeriod(thisBucketCal);
	}

	/**
	 * Sets the id field.
	 * @param p_id
	 */
	public void setId( String p_id )
	{
		id = p_id;
	}

	/**
	 * @return the id
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * Sets the name field.
	 * @param p_name
	 */
	public void setName( String p_name )
	{
		name = p_name;
	}

	/**
	 * @return Whether the user has privilege to assign resources
	 */
	public boolean getResourceAssignPrivilege()
	{
		return resourceAssignPrivilege;
	}

	/**
	 * Sets flag indicating user has privilege to assign resources
	 * @param privilege
	 */
	public void setResourceAssignPrivilege( boolean privilege )
	{
		resourceAssignPrivilege = privilege;
	}

	/**
	 * @param parentWbsId the parentWbsId to set
	 */
	public void setParentWbsId( String parentWbsId )
	{
		this.parentWbsId = parentWbsId;
	}

	/**
	 * @return the parentWbsId
	 */
	public String getParentWbsId()
	{
		return parentWbsId;
	}

	/**
	 * @return the name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Copies this model by serializing and deserializing it.
	 * @return the copy, or null if the copy failed
	 */
	public Object deepClone()
	{
		try
		{
			ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream( bytesOut );
			// Transient fields, such as tree nodes, the updated flag and the cached flag, come
			// back as defaults. Every referenced object, including cells and rows, must be
			// Serializable.
			out.writeObject( this );
			ByteArrayInputStream bytesIn = new ByteArrayInputStream( bytesOut.toByteArray() );
			ObjectInputStream in = new ObjectInputStream( bytesIn );
			return in.readObject();
		}
		catch ( Exception e )
		{
			System.out.println( "exception when attempting deepClone:" + e.getMessage() );
			// Any failure yields null rather than an exception, so callers must check for null.
			return null;
		}
	}

	/**
	 * Converts a date in the internal separated format (year, month, day and optionally
	 * hour, minute, second and millisecond) to the CSV date format.
	 * @param sDate
	 * @return the CSV formatted date, "" if it cannot be parsed, or null if sDate is empty
	 */
	public static String internalFormattedStringToDate( String sDate )
	{
		if ( sDate != null && sDate.trim().length() != 0 )
		{
			try
			{
				// The expected input is year, month and day, optionally followed by hour, minute,
				// second and millisecond, separated by "$". The month is zero-based, matching
				// dateToInternalFormattedString.
				StringTokenizer st = new StringTokenizer( sDate, DATE_FIELD_SEPARATOR );
				GregorianCalendar cal = new GregorianCalendar();
				cal.set( Calendar.YEAR, Integer.parseInt( st.nextToken() ));
				cal.set( Calendar.MONTH, Integer.parseInt( st.nextToken() ));
				cal.set( Calendar.DAY_OF_MONTH, Integer.parseInt( st.nextToken() ));
				if ( st.hasMoreTokens() )
					cal.set( Calendar.HOUR_OF_DAY, Integer.parseInt( st.nextToken() ));
				else
					cal.set( Calendar.HOUR_OF_DAY, 0 );
				if ( st.hasMoreTokens() )
					cal.set( Calendar.MINUTE, Integer.parseInt( st.nextToken() ));
				else
					cal.set( Calendar.MINUTE, 0 );
				if ( st.hasMoreTokens() )
					cal.set( Calendar.SECOND, Integer.parseInt( st.nextToken() ));
				else
					cal.set( Calendar.SECOND, 0 );
				if ( st.hasMoreTokens() )
					cal.set( Calendar.MILLISECOND, Integer.parseInt( st.nextToken() ));
				else
					cal.set( Calendar.MILLISECOND, 0 );
				// CSV_DATE_FORMATTER is a shared SimpleDateFormat, which is not thread-safe.
				// Concurrent calls can corrupt each other's output.
				return CSV_DATE_FORMATTER.format( cal.getTime() );
			}
			catch ( Exception e )
			{
				return "";
			}
		}
		return null;
	}

	/**
	 * @return n zero-padded to three digits
	 */
	protected static String padThreeDigits( int n )
	{
		// Pads values 0 to 999. For example, 7 gives "1007" with the first character dropped,
		// which is "007". Values of 1000 or more lose their leading digit.
		return String.valueOf( 1000 + n ).substring( 1 );
	}

	/**
	 * @return n zero-padded to two digits
	 */
	protected static String padTwoDigits( int n )
	{
		// Pads values 0 to 99. For example, 5 gives "05".
		return String.valueOf( 100 + n ).substring( 1 );
	}

	/**
	 * Formats a date in the internal separated format
	 * (year, month, day, hour, minute, second, millisecond).
	 * @param date
	 * @return the formatted date, or "" if date is null
	 */
	public static String dateToInternalFormattedString( Date date )
	{
		if ( date == null )
			return "";

		GregorianCalendar gc = new GregorianCalendar();
		gc.setTime( date );
		StringBuilder sbDate = new StringBuilder( 32 );
		sbDate.append( gc.get( Calendar.YEAR ));
		sbDate.append( DATE_FIELD_SEPARATOR );
		// The month is written zero-based, so January appears as "00".
		sbDate.append( padTwoDigits( gc.get( Calendar.MONTH )));
		sbDate.append( DATE_FIELD_SEPARATOR );
		sbDate.append( padTwoDigits( gc.get( Calendar.DAY_OF_MONTH )));
		sbDate.append( DATE_FIELD_SEPARATOR );
		sbDate.append( padTwoDigits( gc.get( Calendar.HOUR_OF_DAY )));
		sbDate.append( DATE_FIELD_SEPARATOR );
		sbDate.append( padTwoDigits( gc.get( Calendar.MINUTE )));
		sbDate.append( DATE_FIELD_SEPARATOR );
		sbDate.append( padTwoDigits( gc.get( Calendar.SECOND )));
		sbDate.append( DATE_FIELD_SEPARATOR );
		sbDate.append( padThreeDigits( gc.get( Calendar.MILLISECOND )));
		return sbDate.toString();
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals( Object anotherObject )
	{
		if ( !( anotherObject instanceof RPGridModel ))
			return false;

		RPGridModel model = (RPGridModel) anotherObject;
		// Every comparison is joined by &&, so false is returned only when all of the listed
		// fields differ; any single matching field makes two models equal. This is much looser
		// than hashCode, which uses only id.
		if ( model.getActionType() != actionType && !model.getCells().equals( cells )
				&& model.getDecimalPrecision() != decimalPrecision
				&& model.getDisplayUnitType() != displayUnitType && !model.getEndDate().equals( endDate )
				&& !model.getErrorMessage().equals( errorMessage ) && !model.getId().equals( id )
				&& !model.getName().equals( name ) && model.getQty() != qty
				&& !model.getRows().equals( rows ) && !model.getStartDate().equals( startDate )
				&& model.getTimescaleType() != timescaleType && model.getTotalUsageType() != totalUsageType
				&& model.isUpdated() != updated )
			return false;

		return true;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		// Throws NullPointerException when id is null. Two models that compare equal can still
		// hash differently, because equals can succeed on a field other than id.
		return id.hashCode();
	}

	/**
	 * @param p_bCached the cached flag to set
	 */
	public void setCached( boolean p_bCached )
	{
		m_bCached = p_bCached;
	}

	/**
	 * @return the cached flag
	 */
	public boolean isCached()
	{
		return m_bCached;
	}

	/**
	 * Computes the grid's end column date from the ResPlan start date, rolled to the
	 * beginning of its bucket and then rolled later BUCKETS_FOLLOWING_START buckets.
	 * @param rpStartCal
	 * @param tsType
	 * @return the end date, or null for an unsupported timescale
	 */
	public static Calendar calcGridEndDate ( Calendar rpStartCal, TimescaleType tsType){
		// The input is cloned so that the caller's calendar is not changed by the rolls below.
		Calendar startCalToUse = (Calendar) rpStartCal.clone();
		if (tsType == TimescaleType.WEEK) {
	
    		// Roll to the Sunday of the start week, then forward 52 weeks: 
    		Calendar lastWeekCal = CalendarUtil.rollToSunday( startCalToUse );
            // Roll to Sunday, then add 52*7 = 364 days.
            lastWeekCal.add(Calendar.DAY_OF_MONTH,
                    BUCKETS_FOLLOWING_START * WEEK_PERIOD_DURATION );
            startCalToUse = lastWeekCal;
      
        } else if (tsType == TimescaleType.MONTH) {
            Calendar calToReturn = startCalToUse;
            calToReturn.set( Calendar.DATE, 1 );
            calToReturn.add(Calendar.MONTH,
                    BUCKETS_FOLLOWING_START);
            startCalToUse = calToReturn;
            
        } else if (tsType == TimescaleType.QUARTER) {
            Calendar calToReturn = startCalToUse;
            CalendarUtil.rollBackToBeginningOfQuarter(calToReturn);
           // A quarter bucket is 3 months, so 52 quarters is 156 months.
           calToReturn.add(Calendar.MONTH,
                    BUCKETS_FOLLOWING_START * 3);
            startCalToUse = calToReturn;
            
        } else if (tsType == TimescaleType.YEAR) {
            Calendar calToReturn = startCalToUse;
            CalendarUtil.rollBackToBeginningOfYear(calToReturn);
           calToReturn.add(Calendar.YEAR,
                    BUCKETS_FOLLOWING_START);
            startCalToUse = calToReturn;
    	} else {
    	    return null;
    	}
        return startCalToUse;
	}

	public static Calendar calcGridStartDate(Calendar rpStartCal, TimescaleType tsType) {
        return tsType.rollToBeginningOfPreviousPeriod(rpStartCal, BUCKETS_PRECEDING_START);
    }

    public void setCellDates(Date resPlanDate, TimescaleType tsType){
		if (tsType == TimescaleType.FINANCIAL_PERIOD) {
		    setFinancialPeriodCellDates(resPlanDate, true);
		    return;
		} 
		Calendar tempCal = Calendar.getInstance();
		// setCellDates is called only with resPlanDate when non-financial, so a null resPlanDate
		// reaches setTime. Each cell then receives the next bucket start, beginning 3 buckets
		// before resPlanDate.
		tempCal.setTime(resPlanDate);
		// Cells are dated sequentially from this start. The number of cells, not NUM_TIME_PERIODS,
		// decides how far the dates reach.
		tempCal = calcGridStartDate(tempCal, tsType);
		
    	for (RPGridCell gridCell : cells) {
    		gridCell.setBucketStartDate(tempCal.getTime());
    		tempCal = RPGridModel.calcNextBucketStart(tempCal, tsType);
    	}
    }

    public void setFinancialPeriodCellDates(final Date startDate, final boolean adjustIndex) {
        if (financialPeriods == null || financialPeriods.isEmpty()) {
            return;
        }
        int index = findFinancialPeriodStartIndex(startDate, adjustIndex);
        Calendar cal = Calendar.getInstance();
        // Cells are filled only while periods remain. Trailing cells beyond the last period keep
        // their previous dates and period.
        for (int i = 0; index < financialPeriods.size() && i < cells.size(); i++, index++) {
            FinancialPeriodTO period = financialPeriods.get(index);
            RPGridCell cell = cells.get(i);
            cell.setFinancialPeriod(period);
            cell.setBucketStartDate(period.getStartDate());
            cal.setTime(period.getStartDate());
            // The month start date is the first day of the period's start month at midnight.
            // Milliseconds are not reset by this call.
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1, 0, 0, 0);
            cell.setMonthStartDate(cal.getTime());
        }
    }
    
    private int findFinancialPeriodStartIndex(final Date startDate, final boolean adjustIndex) {
        Date firstStart = financialPeriods.get(0).getStartDate();
        Date lastFinish = financialPeriods.get(financialPeriods.size() - 1).getFinishDate();
        int index = 0;
        // Only a date inside the overall period range is searched. A date outside that range, or
        // past every finish, yields index 0.
        if (startDate.compareTo(firstStart) >= 0 && startDate.compareTo(lastFinish) <= 0) {
            for (; index < financialPeriods.size(); index++) {
                // The chosen period is the first one whose finish is strictly after the date, so a
                // date equal to a finish moves to the next period.
                if (financialPeriods.get(index).getFinishDate().after(startDate)) {
                    if (adjustIndex) {
                        // The index is shifted back BUCKETS_PRECEDING_START (3) periods so the
                        // grid shows earlier periods first, but never below 0. For example, a
                        // match at 5 becomes 2, and a match at 3 becomes 0, not 0 via subtraction.
                        index = index > BUCKETS_PRECEDING_START 
                                    ? index - BUCKETS_PRECEDING_START : 0;
                    }
                    break;
                }
            }
        }
        if (index >= financialPeriods.size()) {
            index = 0;
        }
        return index;
    }

    /**
	 * @param model
	 * @param p_rowTypeClass
	 * @return
	 */
	public static <T extends RPGridModel> List<T> getRowsOfTypeRecursive( RPGridModel model, Class<T> p_rowTypeClass)
	{
		List<T> ret = new ArrayList<T>();
	
		List<? extends RPGridModel> rows=  model.getRows();
		for (RPGridModel row : rows)
		{
			// Classes are matched by exact name, so subclasses of p_rowTypeClass are not returned.
			// A matching row's own children are not searched.
			if ( row.getClass().getName().equals( p_rowTypeClass.getName()))
				ret.add( (T) row );
			else
				ret.addAll(( getRowsOfTypeRecursive( row, p_rowTypeClass)));
		}

		return ret;
	}
	
	public RPGridRsrcRow getSpreadableGridRow(){
		List<? extends RPGridModel> wbsList = getRows();
		// Assumes at least one row. Either the first row is the resource row, or it is a WBS row
		// whose first child is the resource row, which is the layout cloneForBucketTypeSpread
		// builds.
		Object obj = wbsList.get(0);
		if (obj instanceof RPGridRsrcRow){
			return (RPGridRsrcRow) obj;
		} else { //Wbs row
			RPGridWbsRow wbsGridRow = (RPGridWbsRow) obj;
			List<? extends RPGridModel> wbsRsrcGridRows = wbsGridRow.getRows();
			return  (RPGridRsrcRow) wbsRsrcGridRows.get(0);
		}
	}

	/**
	 * Accepts an RpaGrid Row to be inserted into this row and returns true if it 
	 * was inserted.
	 * @param p_rsrcRow
	 * @return
	 */
	public boolean insertNewResource(RPGridRsrcRow p_rsrcRow) {
	
		boolean bExists = false;

		for ( Iterator<RPGridModel> rowIter = rows.iterator(); rowIter.hasNext(); )
		{
			RPGridModel obj = rowIter.next();
			if (!(obj instanceof RPGridRsrcRow))
				continue;
			RPGridRsrcRow existingRow = (RPGridRsrcRow) obj;

				//If row is marked for deletion then this uniqueness is OK:	
    			boolean bDeleteFlag = RowActionType.DELETE == existingRow.getRowActionType();
    			// Rows marked for deletion never count as duplicates. A new row with an empty
    			// resource id skips every check and is always inserted.
    			if (bDeleteFlag || (p_rsrcRow.getResourceId().length() <= 0)) //TODO: Handle RTAs~!
    				continue;

    			//Added unique resource restriction in case both are of null resourceType
    			//and are different roleId's:
    			boolean bHasUniquessConstraint = false;
    			bHasUniquessConstraint = p_rsrcRow.getResourceId().equals(existingRow.getResourceId());
    			if (bHasUniquessConstraint)
    				bHasUniquessConstraint = p_rsrcRow.getRoleId().equals(existingRow.getRoleId());
    			
    			//Check whether the potentially added row has a duplicate:
    			if (bHasUniquessConstraint) {
    				bExists = true;
    				break;
    		     }
   
		}
		
		if ( !bExists )
    			rows.add( 0, p_rsrcRow ); 		
	
		return !bExists;
	}
	/**
	 * inserts a {@link RPGridRsrcRow RPGridRsrcRow} to the beginning of the resource grid row list.
	 * @param row
	 * @return "Resource" or "Role" if a matching row already existed, otherwise ""
	 */
	public String pasteResource( RPGridRsrcRow row )
	{
		String result = "";
		
		int found = 0;
		for( RPGridModel model : rows ){
			if ( model instanceof RPGridRsrcRow ){
			
				RPGridRsrcRow row1 = (RPGridRsrcRow) model;
				
				boolean bDeleteFlag = RowActionType.DELETE == row1.getRowActionType();
				// This mirrors insertNewResource's skip rules, but the row is always added at the
				// end. The returned string only reports the conflict.
				if (bDeleteFlag || (row.getResourceId().length() <= 0)) //TODO: Handle RTAs~!
					continue;
				
				int sameResource = 0;
				if(row.getResourceId().equals(row1.getResourceId())){
					sameResource = 1;
					// A same-resource sibling with no role yields "Resource" when the pasted row
					// also has no role, or when a match was already found. The role check below it
					// throws if either role id is null.
					if(row1.getRoleId() == null || row1.getRoleId().equals("")){
						// equals("") runs before the null test, so a null role id on the pasted
						// row throws here.
						if(row.getRoleId().equals("") || row.getRoleId() == null || found != 0) {
							result = "Resource";
						}
						found = 1;
					}
				}
				
				// A matching role on the same resource reports "Role" on the first hit and
				// "Resource" on any later one.
				if(sameResource != 0 && !row.getRoleId().equals("") && !row1.getRoleId().equals("")) {
					if( row.getRoleId().equals(row1.getRoleId()))
					{
						if(found != 0) {
							result = "Resource";
						} else {
							result = "Role";
						}
						found = 1;
					}
				}
    		}
		}
		rows.add( 0, row );
		return result;
	}
	
	
	/**
	 * Returns true if the given resource row may be inserted/updated among the sibling rows:
	 * a row without resource must have a role, and a row with a resource must not duplicate
	 * the resource/role of a non-deleted sibling.
	 * @param rsrcRow
	 * @return
	 */
	public boolean isAllowedUpdateResourceRoleAssignment(RPGridRsrcRow rsrcRow) {
		if (rsrcRow == null){
			return true;
		}
		
		String sResourceId = rsrcRow.getResourceId().trim();
		boolean bAllowUpdated = true;
		
		// A row without a resource is allowed when it has a non-blank role. Its siblings are not
		// checked.
		if (sResourceId.length() <= 0) {

			String sRoleId = rsrcRow.getRoleId().trim();
			
			//Must have a role:
			return sRoleId.length() > 0;
			
			//Check each sibling resource row for possible violations:
		} else {
            for ( Iterator<RPGridModel> rowIter = rows.iterator(); rowIter.hasNext(); )
    		{
    			RPGridModel obj = rowIter.next();
    			if (!(obj instanceof RPGridRsrcRow))
    				continue;
    			RPGridRsrcRow existingRow = (RPGridRsrcRow) obj;
    	
    			//Skip self:
    			if (rsrcRow == existingRow) 
    				continue;
    			
     			//If row is marked for deletion then this uniqueness is OK:
    			boolean bSameResourceId = false;
    			// The id is trimmed only on the candidate's side. A sibling id with surrounding
    			// spaces never matches.
    			bSameResourceId = sResourceId.equals(existingRow.getResourceId());
    			if (bSameResourceId)
    				bSameResourceId = rsrcRow.getRoleId().equals(existingRow.getRoleId());
    			boolean bDeleteFlag = existingRow.getRowActionType() == RowActionType.DELETE;
    			
    			//Check whether the potentially added row has a duplicate:
    			if (bSameResourceId && !bDeleteFlag) {
    				bAllowUpdated = false;
    				break;
    		     }
    		}
		}

		return bAllowUpdated;
	}

	/**
	 * Rolls up dates; overridden where needed.
	 */
	public void rollupDates()
	{
		//empty implementation for now.
		//overriden where needed
	}
	

	/**
	 * Removes the WBS rows of this row that are marked for deletion, and recurses
	 * into the remaining WBS rows.
	 */
	protected void removeDeletedRows() {
	   	
		if (rows.size() <= 0)
	   		return;
	   	
		// The loop walks backwards so that removing index i does not shift rows that have not been
		// visited yet.
		for (int i = rows.size() -1; i >= 0; i--){
	   		RPGridModel row = rows.get(i);
			if (row instanceof RPGridWbsRow){ 
				if (RowActionType.DELETE == ((RPGridWbsRow) row).getRowActionType()) {
					rows.remove(i);
	   
				} else if (!(row instanceof RPGridRsrcRow)) {
	   				row.removeDeletedRows();
	   			}
			}
	   	}
	}
	
	
	/**
	 * @param p_rowTypeClass
	 * @return
	 */
	public <T extends RPGridModel> List<T> getRowsOfType( Class<T> p_rowTypeClass)
	{
		List<T> ret = new ArrayList<T>();

		for (RPGridModel row : rows)
		{
			// Matching uses exact class identity, not instanceof, and only direct children are
			// checked.
			if ( row.getClass() == p_rowTypeClass)
				ret.add( (T) row );
		}

		return ret;
	}
	
	/**
	 * Sets the exception. 
	 * @param exception The exception to set.
	 */
	public void setException(Exception exception)
	{
		m_exception = exception;
	}

	/**
	 * Gets the exception.
	 * @return Returns the exception.
	 * @see #setException(Exception)
	 */
	public Exception getException()
	{
		return m_exception;
	}
	
	/**
	 * Gets the rsrc grid row with the id - strRsrcId. This base implementation
	 * returns null.
	 * 
	 * @param strRsrcId
	 * @param iFieldId
	 * @return RPGridRsrcRow GridRsrcRow
	 */
	public RPGridRsrcRow getRsrcRowWithId(String strRsrcId, int iFieldId) {
	    return null;
	}
	
	/**
	 * Gets the rsrc grid row with the id - (strRsrcId)
	 * @param strRsrcId
	 * @return RPGridRsrcRow GridRsrcRow
	 */
	public abstract RPGridRsrcRow getRsrcRowWithId( String strRsrcId);
	
	/**
	 * @param whatIfProjectIds the whatIfProjectIds to set
	 */
	public void setWhatIfProjectIds(Set<String> whatIfProjectIds)
	{
	    this.whatIfProjectIds = whatIfProjectIds;
	}
	
    public void addNewCells(final Calendar startDate)
    {
        if (timescaleType == TimescaleType.FINANCIAL_PERIOD) {
            addNewFinancialPeriodCells(startDate);
            return;
        }
    	Calendar nextSD = (Calendar) startDate.clone();
    	List<RPGridCell> rsrcCellList = getCells();
    	// The current cell list is cleared in place before refilling. Any alias held by a caller
    	// also empties.
    	rsrcCellList.clear();
    	RPGridCell wbsGridCell;
    	for (int i = 0; i < NUM_TIME_PERIODS; i++){
    		Calendar calMsd = (Calendar) nextSD.clone();
    		// The month start keeps the time fields zeroed but not milliseconds, and is the first
    		// day of the bucket's month.
    		calMsd.set(nextSD.get(Calendar.YEAR), nextSD.get(Calendar.MONTH), 1, 0,0,0);
    		wbsGridCell = new RPGridCell();
    		wbsGridCell.setWeekStartDate(null);
    		wbsGridCell.setDataValueDouble(0d);
    		wbsGridCell.setCellType(CellType.QUANTITY);
    		wbsGridCell.setMonthStartDate(calMsd.getTime());
    		wbsGridCell.setBucketStartDate(calMsd.getTime());
    		// Set week bucket date if needed:
    		if (getTimescaleType() == TimescaleType.WEEK ){
    			wbsGridCell.setWeekStartDate(nextSD.getTime());
    			wbsGridCell.setBucketStartDate(nextSD.getTime());
    		}
    	
    		// Move to the next bucket:
    		nextSD = getTimescaleType().rollToBeginningOfNextPeriod(nextSD);
    		rsrcCellList.add(wbsGridCell);
    	}

    	// Copies the list into a new ArrayList, so the original list passed in is no longer the
    	// model's cell list.
    	setCells(rsrcCellList);
    }
    
    private void addNewFinancialPeriodCells(final Calendar startDate) {
        try {
            List<RPGridCell> cells = new ArrayList<RPGridCell>();
            for (int i = 0; i < NUM_TIME_PERIODS; i++){
                RPGridCell cell = new RPGridCell();
                // Every cell temporarily gets the same start. setFinancialPeriodCellDates then
                // assigns real periods without the 3-period back-shift.
                cell.setBucketStartDate(startDate.getTime());
                cell.setDataValueDouble(0d);
                cell.setWeekStartDate(null);
                cell.setCellType(CellType.QUANTITY);
                cells.add(cell);
            }
            setCells(cells);
            setFinancialPeriodCellDates(startDate.getTime(), false);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * @return Whether availability data is present
	 */
	public boolean getHasAvailabilityData() {
		return hasAvailabilityData;
	}

	/**
	 * @param hasAvailabilityData The hasAvailabilityData flag to set
	 */
	public void setHasAvailabilityData(boolean hasAvailabilityData) {
		this.hasAvailabilityData = hasAvailabilityData;
	}

	/**
	 * @return the gridStartForTimescale
	 */
	public Calendar getGridStartForTimescale() {
		return gridStartForTimescale;
	}

	/**
	 * @return the gridEndForTimescale
	 */
	public Calendar getGridEndForTimescale() {
		return gridEndForTimescale;
	}
	
	/**
	 * Gets the associated {@link javax.swing.tree.DefaultMutableTreeNode DefaultMutableTreeNode}.
	 * 
	 * @return The associated {@link javax.swing.tree.DefaultMutableTreeNode DefaultMutableTreeNode}.
	 */
	public Object getAssocTreeNode()
	{
		return assocTreeNode;
	}
	
	/**
	 * Set the current {@link javax.swing.tree.DefaultMutableTreeNode DefaultMutableTreeNode}.
	 * 
	 * @param treeNode	The current {@link javax.swing.tree.DefaultMutableTreeNode DefaultMutableTreeNode}.
	 */
	@SuppressWarnings("unchecked")
	public void setAssocTreeNode(Object treeNode)
	{
		assocTreeNode = treeNode;
		// assocTreeNodes is transient, so after deserialization it is null. It is recreated here
		// when needed.
		if ( assocTreeNodes == null ) assocTreeNodes = new HashSet<Object>();
		assocTreeNodes.add( treeNode );
	}
	
	@SuppressWarnings("unchecked")
	public Set<Object> getAllAssocTreeNodeSet()
	{
		return assocTreeNodes;
	}
	
	/**
	 * Sets flag indicating user has privilege to assign Resource/Role resource plan to Activity
	 * @param rolePrivilege
	 */
	public void setRoleAssignPrivilege(boolean rolePrivilege) {
		m_roleAssignPrivilege = rolePrivilege;
	}
	
	/**
	 * @return Whether the user has privileges to assign roles
	 */
	public boolean getRoleAssignPrivilege() {
		return m_roleAssignPrivilege;
	}

	/**
	 * Sets flag indicating user has privilege to edit committed assignments.
	 * @param editCommittedPrivilege
	 */
	public void setEditCommittedPrivilege(boolean editCommittedPrivilege) {
		m_editCommittedPrivilege = editCommittedPrivilege;
	}
	
	/**
	 * @return Whether the user has privileges to edit committed assignments
	 */
	public boolean getEditCommittedPrivilege() {
		return m_editCommittedPrivilege;
	}
	
	/** @return The parent portfolio Id  */
	public String getParentPortfolioId(){
		return parentPortfolioId;
	}
	
	/**
	 * Sets the portfolio Id
	 * @param id
	 */
	public void setParentPortfolioId(String id){
		parentPortfolioId = id;
	}

	
	/**
	 * Sets flag indicating parent wbs for a row is locked
	 * @param locked parent wbs locking status
	 */
	public void setWBSLocked(boolean locked) {
		m_wbsLocked = locked;
	}
	
	/**
	 * @return Whether the wbs is locked
	 */
	public boolean getWBSLocked() {
		return m_wbsLocked;
	}
	
	/**
	 * Gets the portfolio, resource, rolegroup, role, project, projectcode, withrole/resrolegroup view type 
	 */
	public String getViewType() {
		return m_viewType;
	}
	
	/**
	 * Sets the portfolio, resource, rolegroup, role, project, projectcode, withrole/resrolegroup view type 
	 */
	public void setViewType(String p_viewType) {
		m_viewType = p_viewType;
	}

	/**
	 * Adds qty to the total and to the cell of the bucket of bDate, relative to sDate.
	 * @param sDate: grid starting date
	 * @param bDate: bucket date
	 * @param qty: used amount(units) in the assignment
	 */
	public void setCellValue(Date sDate, Date bDate, double qty) {
		int index = 0;
		if(timescaleType == TimescaleType.WEEK) {
			int day = dateDiff(sDate, bDate);
			// Day 0 maps to index 0, days 1 to 7 map to index 1, and days 8 to 14 map to index 2.
			// For example, bDate 10 days after sDate gives ceil(10/7.0) = 2.
			index = (int)Math.ceil(day/7.0);
		} else if(timescaleType == TimescaleType.MONTH) {
			int mon = monthDiff(sDate, bDate);
			index = mon;
		} else if(timescaleType == TimescaleType.QUARTER) {
			int mon = monthDiff(sDate, bDate);
			index = mon/3;
		} else if(timescaleType == TimescaleType.YEAR) {
			index = yearDiff(sDate, bDate);
		} else if (timescaleType == TimescaleType.FINANCIAL_PERIOD) {
		    // For a financial period timescale, the cell whose period starts exactly on bDate
		    // receives the value. If no period matches, index stays 0 and the first cell receives
		    // it. If a cell with no period is reached first, the method returns without changing
		    // anything.
		    for (int i = 0; i < cells.size(); i++) {
		        FinancialPeriodTO period = cells.get(i).getFinancialPeriod();
		        if (period == null) {
		            return;
		        }
		        if (period.getStartDate().equals(bDate)) {
		            index = i;
		            break;
		        }
		    }
		}
		
		// The index can be negative when bDate is before sDate. In that case neither the total nor
		// any cell changes. Indexes past NUM_TIME_PERIODS still add to qty but touch no cell.
		if (index >= 0) {
		    this.qty += qty;	
			
			RPGridCell rc = null;
			// The bound is NUM_TIME_PERIODS, not cells.size(). A list shorter than 55 cells can
			// therefore throw IndexOutOfBoundsException here.
			if (index < NUM_TIME_PERIODS) {
				rc = cells.get(index);
				if (rc != null)
					rc.addDataValueDouble(qty);
			} 
		} 
	}

	/*
	 * Get number of years between two dates
	 */
	   public static int yearDiff(Date d1, Date d2) {
         Calendar cal = Calendar.getInstance();
         cal.setTime(d1);
         int y1 = cal.get(Calendar.YEAR);
      
         cal.setTime(d2);
         int y2 = cal.get(Calendar.YEAR);
      
         // Counts calendar year boundaries only. Dec 31 to Jan 1 of the next year gives 1.
         return (y2-y1);
      }
	
	   /*
	    * Get number of months between two dates
	    */
      public static int monthDiff(Date d1, Date d2) {
         Calendar cal = Calendar.getInstance();
         cal.setTime(d1);
         int m1 = cal.get(Calendar.MONTH);
         int y1 = cal.get(Calendar.YEAR);
      
         cal.setTime(d2);
         int m2 = cal.get(Calendar.MONTH);
         int y2 = cal.get(Calendar.YEAR);
      
         int yDiff = y2 - y1;
      
         // Counts calendar month boundaries crossed and ignores the day of month. For example, Jan
         // 31 to Feb 1 gives 1, and Dec 2023 to Jan 2024 gives 12*1 + (0-11) = 1.
         return (12 * yDiff + (m2 - m1));
      }
	
	/*
	 * Get number of days between two dates 
	 */
	public static int dateDiff(Date d1, Date d2) {
		long millis = d2.getTime() - d1.getTime();
        // Integer division truncates toward zero. A daylight saving shift that makes the span 23
        // hours counts as 0 days, not 1.
        return (int) (millis / (1000 * 60 * 60 * 24));
	}

    /**
     * @param forecastStartDate the forecastStartDate to set
     */
    public void setForecastStartDate(final Date forecastStartDate)
    {
        this.forecastStartDate = forecastStartDate;
    }

    /**
     * @return the forecastStartDate
     */
    public Date getForecastStartDate()
    {
        return forecastStartDate;
    }

    /**
     * @param forecastFinishDate the forecastFinishDate to set
     */
    public void setForecastFinishDate(final Date forecastFinishDate)
    {
        this.forecastFinishDate = forecastFinishDate;
    }

    /**
     * @return the forecastFinishDate
     */
    public Date getForecastFinishDate()
    {
        return forecastFinishDate;
    }

    
    
    /**
     * @param scheduledFinishDate the scheduledFinishDate to set
     */
    public void setScheduledFinishDate(final Date scheduledFinishDate)
    {
        this.scheduledFinishDate = scheduledFinishDate;
    }

    /**
     * @return the scheduledFinishDate
     */
    public Date getScheduledFinishDate()
    {
        return scheduledFinishDate;
    }
    
    public abstract boolean isFilteredOut(RPGridModel model);

    /**
     * @return the hideEmptyWbs
     */
    public boolean getHideEmptyWbs()
    {
        return hideEmptyWbs;
    }

    
    
    /**
     * @param emptyWbs the hideEmptyWbs to set
     */
    public void setHideEmptyWbs(boolean emptyWbs)
    {
        hideEmptyWbs = emptyWbs;
    }
}
