package com.pelsavia.to.treetable.data;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.util.CalendarPool;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Renders a resource-planning grid model as CSV text. Holds per-export state in currentModel, so
 * one instance should not export two models at once.
 */
public class RPGridCSVUtil {

	// indenting is done via spaces (4)
	private static final String INDENT_CHARS = "    ";

	private static final String DEFAULT_DATE_FORMAT = "MM/dd/yyyy";
	/**
	 * Ends with a bare decimal point, so with no digits appended whole numbers format as "12." and
	 * formatDouble strips the trailing point.
	 */
	private static final String DEFAULT_DECIMAL_FORMAT = "###,##0.";
	private static final String DELIM = ",";
	private static final String ESCAPE_CHAR = "\"";
	private static final String QUOTE = "\"";
	/**
	 * Platform line separator, so output line endings depend on the host OS.
	 */
	private static final String LS = System.getProperty("line.separator");

	private static final String CSV_CHECKED = "Y";
	private static final String CSV_UNCHECKED = "N";

	protected StringLocalizer localizer = null;

	protected String wbsLabel;
	protected String roleLabel;
	protected String committedLabel;
	protected String searchCriteriaLabel;
	protected String startDateLabel;
	protected String finishDateLabel;
	protected String lifeOfProjectLabel;
	protected String availLabel;
	protected String statusLabel;
	protected SimpleDateFormat dateFormatter;
	protected DecimalFormat decimalFormat;
	protected RPGridModel currentModel;

	protected String yesLabel;
	protected String noLabel;
	protected String percentAllocationLabel;
	protected List<String> selectedColumns;

	protected RPUserSettings userSettings;

	protected String forecastStartLabel;
	protected String forecastFinishLabel;

	public RPGridCSVUtil(StringLocalizer localizer,
			RPUserSettings rpUserSettings) {
		this.localizer = localizer;
		this.userSettings = rpUserSettings;

		// Column order in every row follows this list. headerRow and the row writers must stay in
		// the same order and emit exactly one cell per recognized name, or columns shift.
		this.selectedColumns = rpUserSettings.getSelectedColumnList();

		decimalFormat = new DecimalFormat(DEFAULT_DECIMAL_FORMAT);
		// SimpleDateFormat is not thread-safe, and this instance is shared by every call on this
		// object.
		dateFormatter = new SimpleDateFormat(DEFAULT_DATE_FORMAT);

		wbsLabel = localizer
				.getLocalString("resourcePlanning.proj.wbs.rsrc.col.label");
		committedLabel = localizer
				.getLocalString("resourcePlanning.committed.reserved.label");
		roleLabel = localizer
				.getLocalString("resourcePlanning.role.col.label");
		searchCriteriaLabel = localizer
				.getLocalString("resourcePlanning.searchCriteria.col.label");
		startDateLabel = localizer
				.getLocalString("resourcePlanning.start.date.col.label");
		finishDateLabel = localizer
				.getLocalString("resourcePlanning.finish.date.col.label");
		lifeOfProjectLabel = localizer
				.getLocalString("resourcePlanning.lifeofproject.col.label");
		availLabel = localizer
				.getLocalString("resourcePlanning.avail.col.label");
		yesLabel = localizer
				.getLocalString("resourcePlanning.searchCriteria.Yes");
		noLabel = localizer.getLocalString("resourcePlanning.searchCriteria.No");
		percentAllocationLabel = localizer
				.getLocalString("resourcePlanning.col.PercentageAllocation");
		statusLabel = localizer
				.getLocalString("resourceplanning.col.status");

		forecastStartLabel = localizer
				.getLocalString("fld.Projwbs.ProjectForecastStart");
		forecastFinishLabel = localizer
				.getLocalString("resourcePlanning.col.ForecastFinishDate");
	}

	/**
	 * Returns the decimal format currently in use.
	 * 
	 * @return decimal format
	 */
	public DecimalFormat getDecimalFormat() {
		return this.decimalFormat;
	}

	/**
	 * Returns the date formatter currently in use.
	 * 
	 * @return date formatter
	 */
	public SimpleDateFormat getDateFormatter() {
		return this.dateFormatter;
	}

	/**
	 * Set the date formatter to use to format dates on the grid.
	 * 
	 * @param dateFormatter
	 *            new date formatter
	 */
	public void setDateFormatter(SimpleDateFormat dateFormatter) {
		this.dateFormatter = dateFormatter;
	}

	/**
	 * Return the StringLocalizer instance used by this object.
	 * 
	 * @return StringLocalizer
	 */
	public StringLocalizer getLocalizer() {
		return this.localizer;
	}

	/**
	 * Sets the decimal precision used on all Double values rendered in this
	 * grid.
	 * 
	 * @param precision
	 *            precision (number digits after decimal point)
	 */
	public void setDecimalPrecision(int precision) {
		// Precision 2 yields "###,##0.00". Zero or negative precision leaves the bare-point
		// pattern, giving whole numbers.
		StringBuilder format = new StringBuilder(DEFAULT_DECIMAL_FORMAT);
		for (int i = 0; i < precision; i++)
			format.append("0");
		decimalFormat = new DecimalFormat(format.toString());
	}

	/**
	 * Transforms the given model data into a comma-separated-value string.
	 * 
	 * @param model
	 *            model data to transform
	 * @return String containing comma-separated-value representation of model
	 *         data given
	 */
	public String transformModelToCSV(RPGridModel model) {
		// Stored so nested row writers can check filtering and availability against the top-level
		// model.
		currentModel = model;
		StringBuilder csv = new StringBuilder();

		// put header row
		csv.append(headerRow(model));

		// put the rows
		if (model instanceof RPGridPortfolio)
			csv.append(transformToCSV((RPGridPortfolio) model, 0));
		else if (model instanceof RPGridProject)
			csv.append(transformToCSV((RPGridProject) model, 0));
		else if (model instanceof RPGridWbsRow)
			csv.append(transformToCSV((RPGridWbsRow) model, 0));
		else if (model instanceof RPGridRsrcRow)
			csv.append(transformToCSV((RPGridRsrcRow) model, 0));

		return csv.toString();
	}

	/**
	 * Transforms the given Portfolio of data into a comma-separated-value
	 * string.
	 * 
	 * @param portfolio
	 *            portfolio to transform
	 * @param indent
	 *            leading indent level (how many times to start text with
	 *            INDENT_CHARS)
	 * @return String containing comma-separated-value representation of model
	 *         data given
	 */
	public String transformToCSV(RPGridPortfolio portfolio, int indent) {
		// Default prefix for any view type not matched below. Team views match by substring, not
		// by equality.
		String dataTypePrefix = localizer.getLocalString("lbl.portfolio.csv");
		if (portfolio.getViewType().equals("ProjectCode"))
			dataTypePrefix = localizer.getLocalString("lbl.project_code.csv");
		else if (portfolio.getViewType().equals("Resource"))
			dataTypePrefix = localizer.getLocalString("lbl.resource.csv");
		else if (portfolio.getViewType().equals("Roles"))
			dataTypePrefix = localizer.getLocalString("lbl.role.csv");
		else if (portfolio.getViewType()
				.equals("ResourceCode"))
			dataTypePrefix = localizer
					.getLocalString("lbl.resourcecode.csv");
		else if (portfolio.getViewType().indexOf(
				"ResourceTeam") > -1)
			dataTypePrefix = localizer
					.getLocalString("resourcePlanning.lbl.resourceteam.csv");
		else if (portfolio.getViewType().indexOf("RoleTeam") > -1)
			dataTypePrefix = localizer.getLocalString("lbl.roleteam.csv");

		StringBuilder csv = new StringBuilder();

		// the heading row
		csv.append(
				escapeForCSV(indentation(indent) + dataTypePrefix
						+ portfolio.getName())).append(DELIM);

		// empty cell for role col
		csv.append(DELIM);
		
		buildGroupCSVColumnData(portfolio, csv);		

		// row totals
		Iterator<RPGridCell> cellIter = portfolio.getCells().iterator();
		while (cellIter.hasNext()) {
			RPGridCell cell = cellIter.next();
			csv.append(roundAndFormatForCSV(cell.getDataValueDouble()))
					.append(DELIM);
		}

		csv.append(LS);

		// now put all child rows
		Iterator<? extends RPGridModel> projIter = portfolio.getRows()
				.iterator();
		while (projIter.hasNext()) {
			RPGridModel nextData = projIter.next();
			// Other child types are skipped silently.
			if (nextData instanceof RPGridProject)
				csv.append(transformToCSV((RPGridProject) nextData, indent + 1));
			else if (nextData instanceof RPGridPortfolio)
				csv.append(transformToCSV((RPGridPortfolio) nextData,
						indent + 1));
		}

		// append the last line separator
		csv.append(LS);

		return csv.toString();
	}

	/**
	 * Transforms the given Project of data into a comma-separated-value string.
	 * 
	 * @param project
	 *            project to transform
	 * @param indent
	 *            leading indent level (how many times to start text with
	 *            INDENT_CHARS)
	 * @return String containing comma-separated-value representation of model
	 *         data given
	 */
	public String transformToCSV(RPGridProject project, int indent) {
		String localString = this.localizer.getLocalString("lbl.project.csv");
		StringBuilder builder = new StringBuilder();
		builder.append(
				escapeForCSV(indentation(indent) + localString
						+ project.getName())).append(DELIM);
		builder.append(DELIM);
		buildGroupCSVColumnData(project, builder);		

		for (RPGridCell cell : project.getCells())
			builder.append(roundAndFormatForCSV(cell.getDataValueDouble()))
					.append(DELIM);
		builder.append(LS);
		// Resource rows are written before WBS rows, whatever their order in the project.
		for (Iterator iterator = project.getRowsOfType(RPGridRsrcRow.class)
				.iterator(); iterator.hasNext();) {
			RPGridRsrcRow row = (RPGridRsrcRow) iterator.next();
			builder.append(transformToCSV(row, indent + 1));
		}

		for (Iterator iterator = project.getRowsOfType(RPGridWbsRow.class)
				.iterator(); iterator.hasNext();) {
			RPGridWbsRow row = (RPGridWbsRow) iterator.next();
			builder.append(transformToCSV(row, indent + 1));
		}

		return builder.toString();
	}

	/**
	 * Transforms the given WBS of data into a comma-separated-value string.
	 * 
	 * @param wbs
	 *            WBS to transform
	 * @param indent
	 *            leading indent level (how many times to start text with
	 *            INDENT_CHARS)
	 * @return String containing comma-separated-value representation of model
	 *         data given
	 */
	public String transformToCSV(RPGridWbsRow wbs, int indent) {
		// Filtered-out WBS rows drop their whole subtree, including child resources.
		boolean wbsRowIsFilteredOut = currentModel.isFilteredOut(wbs);

		if (wbsRowIsFilteredOut)
			return "";

		String dataTypePrefix = localizer.getLocalString("lbl.wbs.csv");

		StringBuilder csv = new StringBuilder();

		// the heading row
		csv.append(
				escapeForCSV(indentation(indent) + dataTypePrefix
						+ wbs.getName())).append(DELIM);

		// role col
		csv.append(DELIM);
		
		buildGroupCSVColumnData(wbs, csv);		

		// row totals
		Iterator<RPGridCell> cellIter = wbs.getCells().iterator();
		while (cellIter.hasNext()) {
			RPGridCell cell = cellIter.next();
			double doubleValue = cell.getDataValueDouble();
			csv.append(roundAndFormatForCSV(doubleValue)).append(DELIM);
		}

		csv.append(LS);

		// now put all child resources
		Iterator<RPGridModel> rsrcIter = wbs.getRows().iterator();
		while (rsrcIter.hasNext()) {
			Object row = rsrcIter.next();
			if (row instanceof RPGridRsrcRow) {
				RPGridRsrcRow rsrcRow = (RPGridRsrcRow) row;
				csv.append(transformToCSV(rsrcRow, indent + 1));
			} else {
				// Any child that is not a resource row is assumed to be a WBS row, so another type
				// throws ClassCastException.
				RPGridWbsRow wbsRow = (RPGridWbsRow) row;
				csv.append(transformToCSV(wbsRow, indent + 1));
			}
		}

		return csv.toString();
	}	

	/**
	 * Writes the selected-column cells for group rows (portfolio, project, WBS). Each recognized
	 * name must add exactly one cell to match headerRow.
	 */
	private void buildGroupCSVColumnData(RPGridModel rowModel, StringBuilder csv) {
		String nextColumn = "";
		for (ListIterator<String> list = selectedColumns.listIterator(); list
				.hasNext();) {
			nextColumn = list.next();
			if (nextColumn.equalsIgnoreCase("Committed")) {
				// this field is not shown for projects or wbs
				csv.append(DELIM);
			} else if (nextColumn.equalsIgnoreCase("SearchCriteria")) {
				// this field is not shown for projects or wbs
				csv.append(DELIM);
			} else if (nextColumn.equalsIgnoreCase("StartDate")) {				
				csv.append(escapeForCSV(formatDateSafe(rowModel.getStartDate())))
						.append(DELIM);
			} else if (nextColumn.equalsIgnoreCase("FinishDate")) {				
				csv.append(escapeForCSV(formatDateSafe(rowModel.getEndDate()))).append(DELIM);
			} else if (nextColumn
					.equalsIgnoreCase("LifeOfProject")) {
				// this field is not shown for projects or wbs
				csv.append(DELIM);				
			} else if (nextColumn.equalsIgnoreCase("Usage")) {				
				csv.append(
						escapeForCSV(localizer.getLocalString("lbl.allocated")))
						.append(DELIM);
			} else if (nextColumn.equalsIgnoreCase("TotalHours")) {				
				csv.append(roundAndFormatForCSV(rowModel.getQty())).append(DELIM);				
			} else if (nextColumn
					.equalsIgnoreCase("PercentageAllocation")) {				
				// Percent allocation is left blank for group rows.
				csv.append(DELIM);
			} else if (nextColumn.equalsIgnoreCase("Status")) {	
				// this field is not shown for projects or wbs
				csv.append(DELIM);
			} else if (nextColumn.equalsIgnoreCase("ForecastStartDate")) {				
				csv.append(escapeForCSV(formatDateSafe(rowModel.getForecastStartDate()))).append(DELIM);
			} else if (nextColumn.equalsIgnoreCase("ForecastFinishDate")) {
				csv.append(escapeForCSV(formatDateSafe(rowModel.getForecastFinishDate()))).append(DELIM);
			}
		}
	}

	/**
	 * Transforms the given Resource of data into a comma-separated-value string.
	 * 
	 * @param resource
	 *            Resource to transform
	 * @param indent
	 *            leading indent level (how many times to start text with
	 *            INDENT_CHARS)
	 * @return String containing comma-separated-value representation of model
	 *         data given
	 */
	public String transformToCSV(RPGridRsrcRow resource, int indent) {
		// Filtering is checked only when the top-level model is a portfolio. Rows marked DELETE
		// are always skipped.
		boolean resourceRowIsFilteredOut = false;
		
		if (currentModel instanceof RPGridPortfolio) {
			resourceRowIsFilteredOut = ((RPGridPortfolio)currentModel).isFilteredOut(resource);
		}

		if ((resource.getRowActionType() != RowActionType.DELETE)
				&& !resourceRowIsFilteredOut) {
			// return empty string if its marked for deletion or
			// is being filtered out
		} else {
			return "";
		}

		String sResourceName = resource.getResourceName();

		StringBuilder csv = new StringBuilder();

		if (sResourceName != null && sResourceName.trim().length() > 0) {
			String dataTypePrefix = localizer.getLocalString("lbl.resource.csv");
			// the heading row
			csv.append(
					escapeForCSV(indentation(indent) + dataTypePrefix
							+ sResourceName)).append(DELIM);
		} else {
			// Just put in the delimiter.
			csv.append(DELIM);
			// Normalized to an empty string because later checks call trim() and length() on it.
			sResourceName = ""; // allow for it to be able to do string compares
								// because it may have been set to null
		}

		// role col
		String sRoleName = resource.getRoleName();
		if (sRoleName == null) {
			csv.append(DELIM);
		} else {
			csv.append(escapeForCSV(sRoleName)).append(DELIM);
		}

		// let's put the selected columns out
		String nextColumn = "";
		for (ListIterator<String> list = selectedColumns.listIterator(); list
				.hasNext();) {
			nextColumn = list.next();
			if (nextColumn.equalsIgnoreCase("Committed")) {
				csv.append(resource.getCommitted() ? CSV_CHECKED
						: CSV_UNCHECKED).append(DELIM);
			} else if (nextColumn.equalsIgnoreCase("SearchCriteria")) {
				csv.append(resource.hasSearchCriteria() ? yesLabel : noLabel)
						.append(DELIM);
			} else if (nextColumn.equalsIgnoreCase("StartDate")) {				
				csv.append(
						escapeForCSV(formatDateSafe(resource.getStartDate())))
						.append(DELIM);
			} else if (nextColumn.equalsIgnoreCase("FinishDate")) {				
				csv.append(escapeForCSV(formatDateSafe(resource.getEndDate()))).append(DELIM);
			} else if (nextColumn
					.equalsIgnoreCase("LifeOfProject")) {
				csv.append(resource.getLifeOfProject() ? CSV_CHECKED
						: CSV_UNCHECKED).append(DELIM);
			} else if (nextColumn.equalsIgnoreCase("Usage")) {
				if (currentModel.getHasAvailabilityData()
						&& sResourceName.trim().length() > 0)
					csv.append(
							escapeForCSV(localizer
									.getLocalString("lbl.available")))
							.append(DELIM);
				else
					csv.append(
							escapeForCSV(localizer
									.getLocalString("lbl.allocated")))
							.append(DELIM);
			} else if (nextColumn.equalsIgnoreCase("TotalHours")) {
				if (currentModel.getHasAvailabilityData()
						&& sResourceName.trim().length() > 0)
					csv.append(roundAndFormatForCSV(resource.getAvailable()))
							.append(DELIM);
				else
					csv.append(roundAndFormatForCSV(resource.getQty())).append(
							DELIM);
			} else if (nextColumn
					.equalsIgnoreCase("PercentageAllocation")) {
				// Relies on a non-empty value being a parseable number. Otherwise parseDouble
				// throws NumberFormatException. Zero or negative values show an empty cell.
				if ("".equalsIgnoreCase(resource.getPercentAllocation())) {
					csv.append(DELIM);
				} else if (Double.parseDouble(resource.getPercentAllocation()) > 0) {
					csv.append(
							escapeForCSV(resource.getFormattedPercentAllocation()))
							.append(DELIM);
				} else {
					csv.append(DELIM);
				}
			} else if (nextColumn.equalsIgnoreCase("Status")) {
				csv.append(escapeForCSV(resource.getStatus())).append(DELIM);
			} else if (nextColumn
					.equalsIgnoreCase("ForecastStartDate")) {
				csv.append(DELIM);
			} else if (nextColumn
					.equalsIgnoreCase("ForecastFinishDate")) {
				csv.append(DELIM);
			}
		}

		Iterator<RPGridCell> cellIter = null;

		// if we have hasAvailabilityData, then this is the first row for
		// an avail resource, so put both avail and allocated for it.
		if (currentModel.getHasAvailabilityData() && sResourceName.length() > 0) {
			cellIter = resource.getCells().iterator();
			while (cellIter.hasNext()) {
				RPGridCell cell = cellIter.next();
				if (this.userSettings.isSummaryEnabled()) {
					double doubleValue = cell.getAvailableValueDouble();
					csv.append(roundAndFormatForCSV(doubleValue)).append(DELIM);
				} else {
					// When summary is disabled, each available cell shows "---" as a placeholder.
					csv.append("---").append(DELIM);
				}
			}
			csv.append(LS);

			// now put out the allocated row
			csv.append(delimiters(2));
			for (ListIterator<String> list = selectedColumns.listIterator(); list
					.hasNext();) {
				nextColumn = list.next();
				if (nextColumn.equalsIgnoreCase("Committed")) {
					csv.append(DELIM);
				} else if (nextColumn.equalsIgnoreCase("SearchCriteria")) {
					csv.append(DELIM);
				} else if (nextColumn.equalsIgnoreCase("StartDate")) {
					csv.append(DELIM);
				} else if (nextColumn.equalsIgnoreCase("FinishDate")) {
					csv.append(DELIM);
				} else if (nextColumn
						.equalsIgnoreCase("LifeOfProject")) {
					csv.append(DELIM);
				} else if (nextColumn.equalsIgnoreCase("Usage")) {
					csv.append(
							escapeForCSV(localizer.getLocalString("lbl.allocated")))
							.append(DELIM);
				} else if (nextColumn.equalsIgnoreCase("TotalHours")) {
					csv.append(roundAndFormatForCSV(resource.getQty()))
							.append(DELIM);
				} else if (nextColumn
						.equalsIgnoreCase("PercentageAllocation")) {
					csv.append(DELIM);
				} else if (nextColumn.equalsIgnoreCase("Status")) {
					csv.append(DELIM);
				} else if (nextColumn
						.equalsIgnoreCase("ForecastStartDate")) {
					csv.append(DELIM);
				} else if (nextColumn
						.equalsIgnoreCase("ForecastFinishDate")) {
					csv.append(DELIM);
				}
			}
		}

		// now put the allocated values
		cellIter = resource.getCells().iterator();
		while (cellIter.hasNext()) {
			RPGridCell cell = cellIter.next();
			double doubleValue = cell.getDataValueDouble();
			csv.append(roundAndFormatForCSV(doubleValue)).append(DELIM);
		}
		csv.append(LS);

		return csv.toString();
	}
	
	/**
	 * Builds and returns String containing the header row.
	 * 
	 * @param model
	 *            model data to use in determining header row text
	 * @return header row String
	 */
	protected String headerRow(RPGridModel model) {
		StringBuilder csv = new StringBuilder();
		csv.append(escapeForCSV(this.wbsLabel)).append(DELIM);
		csv.append(escapeForCSV(this.roleLabel)).append(DELIM);

		// let's put the selected columns out
		Object nextColumn = "";
		for (ListIterator<String> list = selectedColumns.listIterator(); list
				.hasNext();) {
			nextColumn = list.next();
			if (((String) nextColumn)
					.equalsIgnoreCase("Committed")) {
				csv.append(escapeForCSV(this.committedLabel)).append(DELIM);
			} else if (((String) nextColumn)
					.equalsIgnoreCase("SearchCriteria")) {
				csv.append(escapeForCSV(this.searchCriteriaLabel)).append(DELIM);
			} else if (((String) nextColumn)
					.equalsIgnoreCase("StartDate")) {
				csv.append(escapeForCSV(this.startDateLabel)).append(DELIM);
			} else if (((String) nextColumn)
					.equalsIgnoreCase("FinishDate")) {
				csv.append(escapeForCSV(this.finishDateLabel)).append(DELIM);
			} else if (((String) nextColumn)
					.equalsIgnoreCase("LifeOfProject")) {
				csv.append(escapeForCSV(this.lifeOfProjectLabel)).append(DELIM);
			} else if (((String) nextColumn)
					.equalsIgnoreCase("Usage")) {
				csv.append(escapeForCSV(this.availLabel)).append(DELIM);
			} else if (((String) nextColumn)
					.equalsIgnoreCase("TotalHours")) {
				csv.append(
						escapeForCSV(model.getDisplayUnitType()
								.getUnitLocalizedString(this.localizer)))
						.append(DELIM);
			} else if (((String) nextColumn)
					.equalsIgnoreCase("PercentageAllocation")) {
				csv.append(escapeForCSV(this.percentAllocationLabel)).append(
						DELIM);
			} else if (((String) nextColumn)
					.equalsIgnoreCase("Status")) {
				csv.append(escapeForCSV(this.statusLabel)).append(
						DELIM);
			} else if (((String) nextColumn)
					.equalsIgnoreCase("ForecastStartDate")) {
				csv.append(escapeForCSV(this.forecastStartLabel)).append(
						DELIM);
			} else if (((String) nextColumn)
					.equalsIgnoreCase("ForecastFinishDate")) {
				csv.append(escapeForCSV(this.forecastFinishLabel)).append(
						DELIM);
			}
		}

		// set up date calendar
		Date gridStartDate = model.getCells().get(0)
				.getBucketStartDate();
		// A pooled Calendar must go back to the pool, and it is pushed back below. An exception
		// before that point leaves it out of the pool.
		Calendar cal = CalendarPool.getCalendarPool().pop();
		cal.setTime(gridStartDate);
		TimescaleType type = model.getTimescaleType();

		// period column headings
		if (type == TimescaleType.FINANCIAL_PERIOD) {
			List<RPGridCell> cells = model.getCells();
			// Always writes NUM_TIME_PERIODS period columns. A model with fewer cells throws
			// IndexOutOfBoundsException. The financial period name is not escaped.
			for (int i = 0; i < RPGridModel.NUM_TIME_PERIODS; i++) {
				RPGridCell cell = cells.get(i);
				if (cell.getFinancialPeriod() != null) {
					csv.append(cell.getFinancialPeriod().getName());
				}
				csv.append(DELIM);
			}
		} else {
			for (int i = 0; i < RPGridModel.NUM_TIME_PERIODS; i++) {
				csv.append(escapeForCSV(formatDateSafe(cal.getTime())))
						.append(DELIM);
				// The result is cloned, so the Calendar pushed back to the pool may not be the one
				// taken out of it.
				cal = (Calendar) type.rollToBeginningOfNextPeriod(cal).clone();
			}
		}
		CalendarPool.getCalendarPool().push(cal);

		return csv.append(LS).toString();

	}

	/**
	 * Returns a number of delimiter characters for the number of fields
	 * indicated
	 * 
	 * @param numFields
	 *            number of fields being delimited
	 * @return String containing the specified number of DELIM chars
	 */
	protected String delimiters(int numFields) {
		return repeat("" + DELIM, numFields);
	}

	/**
	 * Returns a number indentation characters for the indent amount specified
	 * 
	 * @param indentAmount
	 *            size to indent
	 * @return String containing INDENT_CHARS repeated indentAmount times
	 */
	protected String indentation(int indentAmount) {
		return repeat(INDENT_CHARS, indentAmount);
	}

	/**
	 * Return a String containing the repeatingString specified, concatenated
	 * together the number of times indicated.
	 * 
	 * @param repeatingString
	 *            string to repeat
	 * @return String containing the repeatingString repeated numTimes times
	 */
	protected String repeat(String repeatingString, int numTimes) {
		StringBuilder ret = new StringBuilder();
		for (int i = 0; i < numTimes; i++)
			ret.append(repeatingString);
		return ret.toString();
	}

	/**
	 * Escape special characters from the value given such that it may be
	 * included in a comma separated value structure. Every double quote in
	 * p_value is prepended by an ESCAPE_CHAR and the whole value is wrapped
	 * in double quotes. A null value gives an empty String.
	 * 
	 * @param p_value
	 *            value in need of CSV escaping
	 * @return String that is safe to add to a comma separated string.
	 */
	public static String escapeForCSV(String p_value) {
		// Null gives an empty, unquoted cell, which differs from an empty string, which gives "".
		if (p_value == null)
			return "";

		StringBuilder ret = new StringBuilder();
		boolean wrapWithQuotes = true;

		for (int i = 0; i < p_value.length(); i++) {
			char currentChar = p_value.charAt(i);
			// Quotes are doubled, e.g. a"b becomes "a""b". Every value is quoted, including ones
			// with no commas.
			if (currentChar == '\"') {
				ret.append(ESCAPE_CHAR);
			}
			ret.append(currentChar);
		}

		if (wrapWithQuotes == true) {
			// wrap whole thing with quotes
			ret.insert(0, QUOTE);
			ret.insert(ret.length(), QUOTE);
		}

		return ret.toString();
	}

	/**
	 * Round the double value given and format that value as a String. Return
	 * the formatted String after having been checked for CSV escaping
	 * necessities. Please see
	 * {@link RPGridCSVUtil#formatDouble(double)} and
	 * {@link RPGridCSVUtil#escapeForCSV(String)} described above.
	 * 
	 * @param p_value
	 *            double value to round and format
	 * @return rounded, formatted, and CSV escaped String value.
	 */
	public String roundAndFormatForCSV(double p_value) {
		return escapeForCSV(formatDouble(p_value));
	}

	/**
	 * Only a trailing decimal point is removed. With precision 0, 1234 gives "1,234." and then
	 * "1,234".
	 */
	public String formatDouble(double p_value) {
		String ret = decimalFormat.format(p_value);

		// if last char is the decimal point, remove it
		if (ret.charAt(ret.length() - 1) == '.')
			ret = ret.substring(0, ret.length() - 1);

		return ret;
	}
	
	/**
	 * A null date becomes an empty string, which escapeForCSV then wraps as "".
	 */
	private String formatDateSafe(Date date) {
		return date == null ? "" : dateFormatter.format(date);
	}

}
