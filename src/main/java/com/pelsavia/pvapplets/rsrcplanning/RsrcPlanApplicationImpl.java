/*
 * Builds and runs the resource-planning spreadsheet from a map of string parameters, and routes
 * grid commands from the page to action objects. The parameter constructor copies the map, picks
 * the localizer from LANGUAGE/COUNTRY/VARIANT and then calls init. init reads the formats, locale
 * and mode, resets the shared RsrcPlanContext, and builds the panel, toolbar and frame only when
 * both a planning type and an id are given. The grid model lives in RsrcPlanContext and the tree
 * table lives in m_panel, so the command methods need a loaded init to have run. Results go back
 * to the page through JavaScript callbacks, which are sent only when an applet is set.
 */
package com.pelsavia.pvapplets.rsrcplanning;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.common.i18n.LocaleUtil;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.pvapplets.common.JSThread;
import com.pelsavia.pvapplets.common.datatransfer.ProgressWindow;
import com.pelsavia.pvapplets.common.util.PaintHelper;
import com.pelsavia.pvapplets.rsrcplanning.exceptions.PrmLOPNoScheduledFinishException;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractPanel;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.Mode;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.PortfolioPanel;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.ProjectPanel;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.RsrcPlanFrame;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.RsrcPlanPopupMenu;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.RsrcPlanSyncDialog;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.RsrcPlanSyncListener;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.RsrcPlanToolbar;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.AssignResourceAction;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.AssignResourceBySearchAction;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.AssignRoleAction;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.FullScreenAction;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.InsertProjectAction;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.SaveLOPWorksheetAction;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.SaveWorksheetAction;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.SplitAssignmentAction;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.SummarizeAction;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.SyncCriteriaAction;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.SynchronizeForecastDatesAction;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.UpdateAssignmentAction;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.UpdateResourceStatusAction;
import com.pelsavia.to.treetable.data.ActionType;
import com.pelsavia.to.treetable.data.RPGridFilterByContext;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPGridProject;
import com.pelsavia.to.treetable.data.RPGridUtil;
import com.pelsavia.to.treetable.data.RPUserSettings;
import com.pelsavia.to.treetable.data.TimescaleType;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;

public class RsrcPlanApplicationImpl implements RsrcPlanApplication {
	/**
	 * Page callback names: GRID_UPDATED gets "true" or "false" from setGridUpdated, and
	 * CSV_GENERATED is called after an export that returns no error message.
	 */
	public static final String GRID_UPDATED_JS_FUNCTION = "CB_gridTableUpdated";
	public static final String CSV_GENERATED_JS_FUNCTION = "CB_csvGenerated";

	// fixed columns added to the selected column count
	private static final int FIXED_COLUMN_COUNT = 2;

	/**
	 * Created once in the no-arg constructor; init fills its selected columns from the
	 * "SelectedColumns" parameter, and getSelectedColumnCount adds the fixed columns to that list.
	 */
	private final RPUserSettings m_userSettings;
	private StringLocalizer m_localizer;
	/**
	 * The parameter constructor replaces this with its own copy, so later changes to the caller's
	 * map are not seen by getParameter.
	 */
	private Map<String, String> m_parameters;
	private RsrcPlanApplet m_applet;
	protected RsrcPlanFrame m_window;
	protected RsrcPlanPopupMenu m_popupMenu;
	protected RsrcPlanToolbar m_toolbar;

	private final JPanel m_contentPane = new JPanel();
	/**
	 * Set by a case-sensitive comparison with "true"; getParameter returns null for an absent key,
	 * and calling equals on null throws, so init needs "whatif_project" to be present.
	 */
	private boolean m_isWhatIfProject;

	// Format variables
	private int m_decimalPlaces;
	private NumberFormat m_numberFormat;
	private DateFormat m_dateFormat;

	private ProgressWindow m_progWin;
	private JLabel m_legend;
	private AbstractPanel m_panel;

	/**
	 * Holds the row last stored through setCopiedRow; it stays null until that is called.
	 */
	private RPGridModel m_copiedRow;

	/**
	 * PROJECT only when the planning type equals "Project" ignoring case; any other value,
	 * including null, gives PORTFOLIO.
	 */
	private Mode m_mode;
	private String m_calendarFormat;
	private String m_showMinutes;
	private Locale m_requestorLocale;

	protected boolean m_onAssignClose = false;

	/**
	 * Registers this instance with the factory before anything else and sets defaults: a
	 * default-locale localizer and an empty parameter map. init is not called here, so no panel or
	 * window exists yet.
	 */
	public RsrcPlanApplicationImpl() {
		RsrcPlanApplicationFactory.setInstance(this);
		m_userSettings = new RPUserSettings();
		m_localizer = StringLocalizerFactory.getStringLocalizer(Locale.getDefault());
		m_parameters = new HashMap<String, String>();
	}

	/**
	 * Chaining to this() registers the instance and creates the user settings first. new Locale
	 * throws on a null argument, so LANGUAGE, COUNTRY and VARIANT must all be supplied.
	 */
	public RsrcPlanApplicationImpl(Map<String, String> params) {
		this();
		m_parameters = new HashMap<String, String>(params);

		// set up localization
		Locale locale = new Locale(getParameter("LANGUAGE"), getParameter("COUNTRY"), getParameter("VARIANT"));
		m_localizer = StringLocalizerFactory.getStringLocalizer(locale);

		init();
	}

	public RsrcPlanApplet getApplet() {
		return m_applet;
	}

	public void setApplet(RsrcPlanApplet applet) {
		m_applet = applet;
	}

	private String getParameter(String paramName) {
		return m_parameters.get(paramName);
	}

	/**
	 * Integer.parseInt throws NumberFormatException when "groupingsize" or "decimalplaces" is
	 * absent or not numeric, so both must be valid integers before any of the loading below takes
	 * place.
	 */
	public void init() {
		String rpType = getParameter("resourceplanningtype");
		String rpId = getParameter("resourceplanningid");
		m_isWhatIfProject = getParameter("whatif_project").equals("true");
		m_calendarFormat = getParameter("timeformat");
		m_showMinutes = getParameter("showminutes");

		String decimals = getParameter("decimalplaces");
		String decimalSeperator = getParameter("decimalsymbol");
		String groupingSeperator = getParameter("groupingsymbol");

		int groupingSize = Integer.parseInt(getParameter("groupingsize"));
		m_decimalPlaces = Integer.parseInt(decimals);
		m_numberFormat = RPGridUtil.getInstance().createNumberFormat(m_decimalPlaces, decimalSeperator, groupingSeperator, groupingSize);
		String dateFormat = getParameter("dateformat");
		m_dateFormat = RPGridUtil.getInstance().createDateFormat(dateFormat);
		m_userSettings.setSelectedColumns(getParameter("SelectedColumns"));

		String reqLocale = getParameter("RequestorLocale");
		// The applet's own locale is the default; it is replaced only when "RequestorLocale" is
		// given and parses to a non-null locale.
		m_requestorLocale = m_localizer.getLocale();
		if (reqLocale != null) {
			m_requestorLocale = LocaleUtil.getInstance().parseLocale(reqLocale);
			// check to see if the locale is valid; if not, use the applets local
			if (m_requestorLocale == null) {
				m_requestorLocale = m_localizer.getLocale();
			}
		}

		// Setup the view type based on the resource planning type
		if ("Project".equalsIgnoreCase(rpType)) {
			m_mode = Mode.PROJECT;
		} else {
			m_mode = Mode.PORTFOLIO;
		}

		// The context singleton is set up for this mode before the panel is built, and its grid
		// model is cleared to null. The check after m_panel.init() reads the model back, so the
		// panel's init must store a new one; no model from an earlier load remains.
		RsrcPlanContext.setInstance(m_mode);
		RsrcPlanContext.getInstance().setServletURL(getParameter("servleturl"));
		RsrcPlanContext.getInstance().setImageUrlPrefix(getParameter("ImageContext"));
		RsrcPlanContext.getInstance().setGridModel(null);

		// With a blank type or id nothing below runs: no progress window, panel, toolbar or frame
		// is created, so methods that call m_panel.getTreeTable() would fail.
		if (isLoadable(rpType, rpId)) {
			createProgressWindow();
			openProgressWindow(getLocalizer().getLocalString("msg.loading_data"));

			// resource planning date parameter
			String sResPlanDate = getParameter("resourceplanningdate");

			if (m_mode == Mode.PROJECT) {
				m_panel = new ProjectPanel(rpId);
			} else {
				m_panel = new PortfolioPanel(rpId, rpType);
			}

			GregorianCalendar projStartCal = new GregorianCalendar();
			projStartCal.setTime(RPGridUtil.getInstance().internalFormattedStringToDate(sResPlanDate));

			m_panel.init();

			// A load error is shown once and then cleared on the model, so a later check does not
			// report it again.
			if (RsrcPlanContext.getInstance().getGridModel().getErrorMessage() != null) {
				showMessage(RsrcPlanContext.getInstance().getGridModel().getErrorMessage());
				RsrcPlanContext.getInstance().getGridModel().setErrorMessage(null);
			}

			readyComponent();
		}
	}

	public Mode getMode() {
		return m_mode;
	}

	/**
	 * Both values must be non-null and non-blank after trimming; for example an id of "  " trims
	 * to "" and makes the result false.
	 */
	private boolean isLoadable(String sResPlanType, String sResPlanId) {
		return ((sResPlanId != null) && (sResPlanId.trim().length() > 0) && (sResPlanType != null) && (sResPlanType.trim().length() > 0));
	}

	private void createProgressWindow() {
		m_progWin = new ProgressWindow(getLocalizer().getLocalString("lbl.loading_data"));
		// The range 0 to 3 fits the callers: openProgressWindow resets to 0, saves move to 1 when
		// they start and to 3 when they finish.
		m_progWin.setRange(0, 3);
	}

	public StringLocalizer getLocalizer() {
		return m_localizer;
	}

	/**
	 * Does nothing when init never created the window, which happens when the planning type or id
	 * is blank.
	 */
	public void openProgressWindow(final String message) {
		if (m_progWin != null) {
			m_progWin.setVisible(true);
			m_progWin.setPos(0);
			m_progWin.setTitle(message);
			m_progWin.setText(message);
		}
	}

	public void showMessage(final String msg) {
		showMessageWithCallback(msg, null);
	}

	/**
	 * The dialog runs on a new thread so the caller is not blocked. showMessageDialog is modal and
	 * blocks that thread until the user dismisses it, so the JavaScript callback fires only after
	 * the message is closed. The parent is the applet's container, or null when no applet is set.
	 */
	public void showMessageWithCallback(final String msg, final String callback) {
		Thread msgThread = new Thread() {
			public void run() {
				if (m_applet == null) {
					// When running in standalone mode, null is specified as a parent component
					JOptionPane.showMessageDialog(null, msg);
				} else {
					JOptionPane.showMessageDialog(m_applet.getParent(), msg);
				}

				if (callback != null) {
					callJSMethod(callback, null);
				}
			}
		};

		msgThread.start();
	}

	/**
	 * Nothing is sent when no applet is set. The thread is a daemon, so a pending callback does
	 * not keep the JVM running.
	 */
	public void callJSMethod(String jsMethodName, Object[] params) {
		if (m_applet != null) {
			final Thread thread = new JSThread(m_applet, jsMethodName, params, 1);
			thread.setPriority(java.lang.Thread.NORM_PRIORITY);
			thread.setDaemon(true);
			thread.start();
		}
	}

	/**
	 * Layout: toolbar at the north, panel in the center, and a focusable 1x1 label with no text at
	 * the south. m_toolbar has to be created before createToolbar, which adds it to the box.
	 */
	protected void readyComponent() {
		m_contentPane.setOpaque(true);
		m_contentPane.setLayout(new BorderLayout());
		m_toolbar = new RsrcPlanToolbar();
		m_popupMenu = new RsrcPlanPopupMenu();
		m_contentPane.add(createToolbar(), BorderLayout.NORTH);
		m_contentPane.add(m_panel, BorderLayout.CENTER);

		// Create our application window.
		m_window = new RsrcPlanFrame(getLocalizer().getLocalString("lbl.rpspreadsheet"));

		JLabel hiddenLabel = new JLabel();
		hiddenLabel.setMaximumSize(new Dimension(1, 1));
		hiddenLabel.setFocusable(true);
		m_contentPane.add(hiddenLabel, BorderLayout.SOUTH);

		// The cast holds because getIcon returns an ImageIcon on every path. Closing the progress
		// window here ends the loading display that init opened.
		ImageIcon rsrcIcn = (ImageIcon) getIcon("resource.gif");
		m_window.setIconImage(rsrcIcn.getImage());
		closeProgressWindow();
	}

	/**
	 * The legend starts hidden. The horizontal glue pushes it to the far right, past the toolbar.
	 */
	public Component createToolbar() {
		m_legend = new JLabel(getLocalizer().getLocalString("lbl.rp_assign_outside_spreasheet"));
		m_legend.setIcon(getIcon("padlock.gif"));
		m_legend.setOpaque(false);
		m_legend.setVisible(false);

		final Box box = new Box(BoxLayout.X_AXIS) {
			@Override
			public void paintComponent(Graphics g) {
				// Fill background with a gradient
				PaintHelper.paintGradientJComponent(g, this, PaintHelper.HORIZONTAL);
				super.paintComponent(g);
			}
		};

		box.add(m_toolbar);
		box.add(Box.createHorizontalGlue());
		box.add(m_legend);
		return box;
	}

	/**
	 * Looks in the classpath under /icons/ first. If that fails, it builds a URL from the
	 * context's image prefix plus the name. A malformed URL gives an empty ImageIcon instead of an
	 * exception.
	 */
	public Icon getIcon(String iconName) {
		try {
			URL resource = RsrcPlanApplicationImpl.class.getResource("/icons/" + iconName);
			if (resource == null) {
				// If no location found to load the image, attempt to get the image using URL.
				return new ImageIcon(new URL(RsrcPlanContext.getInstance().getImagerUrlPrefix() + iconName));
			} else {
				return new ImageIcon(resource);
			}
		} catch (MalformedURLException e) {
			return new ImageIcon();
		}
	}

	public void closeProgressWindow() {
		if (m_progWin != null) {
			m_progWin.setVisible(false);
		}
	}

	public RPUserSettings getUserSettings() {	
		return m_userSettings;
	}

	/**
	 * For example, three selected columns plus the two fixed ones gives 5.
	 */
	public int getSelectedColumnCount() {
		return getUserSettings().getSelectedColumnList().size() + FIXED_COLUMN_COUNT;
	}

	/**
	 * Unlike showMessage, this shows the modal dialog on the calling thread and blocks it until
	 * the dialog is dismissed; the parent is the applet, which may be null.
	 */
	public void blockingError(String msg) {
		JOptionPane.showMessageDialog(m_applet, msg);
	}

	public void error(String message) {
		showMessageWithCallback(message, null);
	}

	public JPanel getContentPane() {
		return m_contentPane;
	}

	public RPGridModel getCopiedRow() {
		return m_copiedRow;
	}

	public NumberFormat getNumberFormat() {
		return m_numberFormat;
	}

	public RsrcPlanToolbar getToolbar() {
		return m_toolbar;
	}

	public Component getLegend() {
		return m_legend;
	}

	public RsrcPlanFrame getWindow() {
		return m_window;
	}

	public void setCopiedRow(RPGridModel row) {
		m_copiedRow = row;
	}

	public DateFormat getDateFormat() {
		return m_dateFormat;
	}

	public String getCalendarFormat() {
		return m_calendarFormat;
	}

	public Locale getRequestorLocale() {
		return m_requestorLocale;
	}

	public String getShowMinutes() {
		return m_showMinutes;
	}

	/**
	 * Stores the flag on the shared grid model, then sends it to the page as the string "true" or
	 * "false".
	 */
	public void setGridUpdated(boolean updated) {
		RsrcPlanContext.getInstance().getGridModel().setUpdated(updated);
		callJSMethod(GRID_UPDATED_JS_FUNCTION, new Object[] { String.valueOf(updated) });
	}

	public void updateProgressWindow(long progress, String message) {
		if (m_progWin != null) {
			m_progWin.setPos(progress);
			m_progWin.setText(message);
		}
	}

	public int getDecimalPlaces() {
		return m_decimalPlaces;
	}

	/**
	 * Sends the filter context to the servlet URL and keeps the object that comes back. A
	 * non-blank error message on it gives false and a dialog on the calling thread. Any exception
	 * also gives false, without a message.
	 */
	public boolean saveFilterByContext(String userId, String id, String type, String name) {
		boolean success = true;

		RPGridFilterByContext filterCtx = new RPGridFilterByContext();
		filterCtx.setUserId(userId);
		filterCtx.setId(id);
		filterCtx.setType(type);
		filterCtx.setName(name);

		try {
			filterCtx = new RsrcPlanSerializer<RPGridFilterByContext>(RsrcPlanContext.getInstance().getServletUrl()).serializeAndUpdate(filterCtx);
			String errorMsg = filterCtx.getErrorMsg();

			if ((errorMsg != null) && (errorMsg.trim().length() > 0)) {
				success = false;
				JOptionPane.showMessageDialog(null, errorMsg);
			}
		} catch (Exception e) {
			success = false;
		}

		return success;
	}

	/**
	 * Marks the shared grid model with the EXPORT action before it is sent. The model returned by
	 * the server goes only into the local variable; the context keeps the original. A non-blank
	 * error message is shown; otherwise the page's CSV callback is called.
	 */
	public void exportToExcel() {
		try {
			RPGridModel model = RsrcPlanContext.getInstance().getGridModel();
			model.setActionType(ActionType.EXPORT);

			model = new RsrcPlanSerializer<RPGridModel>(RsrcPlanContext.getInstance().getServletUrl()).serializeAndUpdate(model);
			String errorMsg = model.getErrorMessage();

			if ((errorMsg != null) && (errorMsg.trim().length() > 0)) {
				showMessage(errorMsg);
			} else {
				callJSMethod(CSV_GENERATED_JS_FUNCTION, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			showMessage(m_localizer.getLocalString("resourcePlanning.error.export"));
		}
	}

	/**
	 * Creates a fresh FullScreenAction and switches it to window mode; no other state here
	 * changes.
	 */
	public void setFullScreen() {
		FullScreenAction action = new FullScreenAction();
		action.setWindowMode(true);
	}

	/*
	 * Save the Actual units/costs or the Forecast Dates and the Forecast units/costs to Level of Effort actual units/cost and planned units/costs
	 */
	public void saveLOPWorksheet(String callbackFunction) {
		// The model is captured when the dialog opens, so the listener acts on that model even if
		// the context changes before the user chooses. Passing true tells the dialog the timescale
		// is financial periods.
		final RPGridModel model = RsrcPlanContext.getInstance().getGridModel();
		TimescaleType type = model.getTimescaleType();

		final RsrcPlanSyncDialog synchronizeDatesDialog = new RsrcPlanSyncDialog(getLocalizer(), getLocalizer().getLocalString("resourceplanning.synchronize.dialogtitle"),
				type == TimescaleType.FINANCIAL_PERIOD);

		RsrcPlanSyncListener listener = new RsrcPlanSyncListener() {
			// "LOP" needs a project model with a scheduled finish date, and "Forecast" needs one
			// with a forecast start date. When a date is missing, a formatted message is shown.
			// Any other option, or a non-project model, does no work, but the progress window is
			// still opened and closed.
			public void selectionMade(String option) {
				String saveMsg = m_localizer.getLocalString("lbl.lopsaving");

				try {
					synchronizeDatesDialog.closeWindow();
					openProgressWindow(saveMsg);
					updateProgressWindow(1, saveMsg);
					if ("LOP".equals(option)) {
						if (model instanceof RPGridProject) {
							Date scheduledFinish = model.getScheduledFinishDate();

							if (scheduledFinish == null) {
								showMessage(m_localizer.getFormattedLocalString("txt.resource_planning_no_psfd_save_error", new Object[] { model.getName() }));
							} else {
								SaveLOPWorksheetAction action = new SaveLOPWorksheetAction();
								action.setRsrcPlanApplication(RsrcPlanApplicationImpl.this);
								action.setTreeTable(m_panel.getTreeTable());
								action.saveLOPWorksheet();
								callJSMethod("CB_refresh", null);
							}
						}
					} else if ("Forecast".equals(option)) {
						if (model instanceof RPGridProject) {
							Date forecastStart = model.getForecastStartDate();
							if (forecastStart == null) {
								showMessage(m_localizer.getFormattedLocalString("resourcePlanning.error.noForecastDate", new Object[] { model.getName() }));
							} else {
								SynchronizeForecastDatesAction action = new SynchronizeForecastDatesAction();
								action.setTreeTable(m_panel.getTreeTable());
								action.synchronizeForecastDates();
								callJSMethod("CB_refresh", null);
							}
						}
					}

				} catch (PrmLOPNoScheduledFinishException lop) {
					callJSMethod("CB_noScheduledFinishDate", null);
					return;
				} catch (Exception e) {
					// an already synchronized project is not reported as an error
					if (!"Project is synchronized".equals(e.getMessage())) {
						blockingError(e.getMessage());
					}
					return;
				} finally {
					if (synchronizeDatesDialog.isShowing()) {
						synchronizeDatesDialog.closeWindow();
					}
					updateProgressWindow(3, saveMsg);
					closeProgressWindow();
				}
			}

		};

		synchronizeDatesDialog.addListener(listener);
		synchronizeDatesDialog.showDialog(m_panel);
	}

	public boolean isWhatIfProject() {
		return m_isWhatIfProject;
	}

	/**
	 * Tells the tree table's model that rows 0 through the row count changed. If the panel or
	 * table is not built yet, the NullPointerException is caught and nothing happens.
	 */
	public void invalidate() {
		try {
			TreeTable treeTable = m_panel.getTreeTable();
			((AbstractTableModel) treeTable.getModel()).fireTableRowsUpdated(0, treeTable.getRowCount());
		} catch (NullPointerException npe) {
			/*
			 * The panel or tree table may not be initialized yet; in that case there is nothing to refresh.
			 */
			return;
		}
	}

	@Override
	public void insertProject(String filter) {
		InsertProjectAction ipa = new InsertProjectAction();
		ipa.setTreeTable(m_panel.getTreeTable());
		ipa.setRsrcPlanApplication(this);
		ipa.insertProject(filter);
	}

	/**
	 * The callback is sent only when a name is given and the save did not throw. On failure, a
	 * localized error is shown instead. Either way, finally moves the progress to 3 and closes the
	 * window.
	 */
	public void saveWorkSheet(String callbackFunction) {
		String saveMsg = m_localizer.getLocalString("lbl.saving");

		try {
			openProgressWindow(saveMsg);
			updateProgressWindow(1, saveMsg);

			SaveWorksheetAction action = new SaveWorksheetAction();
			action.setRsrcPlanApplication(RsrcPlanApplicationImpl.this);
			action.setTreeTable(m_panel.getTreeTable());
			action.saveWorkSheet();

			if (callbackFunction != null) {
				callJSMethod(callbackFunction, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			showMessage(m_localizer.getLocalString("resourcePlanning.error.save"));
		} finally {
			updateProgressWindow(3, saveMsg);
			closeProgressWindow();
		}
	}

	@Override
	public void splitAssignmentRow(String projId, String resourceId, String resourceName, String roleId, String roleName,
			String resourceType, String startDate,String endDate,String percent) {
		// Delegates the split to a new action bound to the current tree table; every argument is
		// passed through as a string.
		SplitAssignmentAction splitAction = new SplitAssignmentAction();
        splitAction.setTreeTable(m_panel.getTreeTable());

        splitAction.splitAssignment(projId, resourceId, resourceName, roleId, roleName, resourceType, startDate, endDate, percent);
	}

	public void summarize() {
		SummarizeAction action = new SummarizeAction();
		action.setRsrcPlanApplication(RsrcPlanApplicationImpl.this);
		action.setLocalizer(m_localizer);
		action.execute();

	}

	// apply the search criteria flag to the tree table
	public void syncHasCriteria(boolean bHasCriteria) {
		SyncCriteriaAction action = new SyncCriteriaAction();
		action.setTreeTable(m_panel.getTreeTable());
		action.setRsrcPlanApplication(this);
		action.execute(bHasCriteria);
	}

	/**
	 * A false result from the action is reported as a duplicate resource. After that message is
	 * dismissed, the page's "showAssignResourceWindow" is called; on success,
	 * "closeAssignmentWindow" is called instead.
	 */
	public void updateAssignment(String valueId, String displayValue, String resType, boolean respreadValues) {
		UpdateAssignmentAction action = new UpdateAssignmentAction();
		action.setTreeTable(m_panel.getTreeTable());
		action.setApplication(this);
		boolean bUpdateSuccess = action.execute(valueId, displayValue, resType, respreadValues);

		if (!bUpdateSuccess) {
			String sMsg = getLocalizer().getLocalString("resourcePlanning.error.duplicateResource");
			showMessageWithCallback(sMsg, "showAssignResourceWindow");
		} else {
			callJSMethod("closeAssignmentWindow", null);
		}
	}

	public void updateRsrcStatus(String valueId, String displayValue) {
		UpdateResourceStatusAction ursa = new UpdateResourceStatusAction();
		ursa.setTreeTable(m_panel.getTreeTable());
		ursa.setRsrcPlanApplication(this);
		ursa.execute(valueId, displayValue);
	}

	/**
	 * Like the other command methods, this builds a new action for each call and binds it to the
	 * current tree table and this application before delegating, so no action state carries over
	 * between calls.
	 */
	public void insertResource(String strResource, String strResourceId, String sResourceType, String startDate, String endDate, String requestedUnits,
			String hasSearchCriteria) {
		AssignResourceAction rsrcRoleAction = new AssignResourceAction();
		rsrcRoleAction.setTreeTable(m_panel.getTreeTable());
		rsrcRoleAction.setRsrcPlanApplication(this);
		rsrcRoleAction.insertResource(strResource, strResourceId, sResourceType, startDate, endDate, requestedUnits, hasSearchCriteria);
	}

	public void assignResourcefromSearchCriteria(String strResourceName, String ResourceId, String sResourceType, String wbsResourceId) {
		AssignResourceBySearchAction action = new AssignResourceBySearchAction();
		action.setLocalizer(m_localizer);
		action.setRsrcPlanApplication(this);
		action.setTreeTable(m_panel.getTreeTable());

		action.execute(strResourceName, ResourceId, sResourceType, wbsResourceId);
	}

	public void insertRole(String strRole, String strRoleId, String startDate, String endDate, String requestedUnits) {
		AssignRoleAction roleAction = new AssignRoleAction();
		roleAction.setTreeTable(m_panel.getTreeTable());
		roleAction.setRsrcPlanApplication(this);
		roleAction.insertRole(strRole, strRoleId, startDate, endDate, requestedUnits);
	}

	public RsrcPlanPopupMenu getPopupMenu() {
		return m_popupMenu;
	}

	public void setPopupMenu(RsrcPlanPopupMenu popupMenu) {
		this.m_popupMenu = popupMenu;
	}

}
