/*
 * Shows the activities of a gantt model as a PERT network. init wraps the model in a
 * GanttToPERTAdapter and an IlvSDMView, and builds a renderer chain: a link layout renderer around
 * a PertChartRenderer. It then runs a hierarchical node layout followed by a long-link layout,
 * builds the display and print toolbars and puts the view in a scroll pane. Toolbar actions call
 * back into the ZoomableGraph methods here, which swap interactors, zoom or print. Gantt row
 * selections arrive through the row mediator in syncRowSelection. updateGanttModel and
 * toggleDrivingRelationships reconfigure the shared renderer and then make the adapter redraw.
 * Except for syncRowSelection, every view method assumes init has already run.
 */
package com.pelsavia.pvapplets.activities.tracelogic;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.activities.ActivitiesDockingHelper;
import com.pelsavia.pvapplets.activities.gantt.commands.MagnifyAction;
import com.pelsavia.pvapplets.activities.gantt.commands.PanTraceLogicAction;
import com.pelsavia.pvapplets.activities.gantt.commands.PertSelectAction;
import com.pelsavia.pvapplets.activities.gantt.commands.ResetZoomTraceLogicAction;
import com.pelsavia.pvapplets.activities.gantt.commands.ToggleDrivingAction;
import com.pelsavia.pvapplets.activities.gantt.commands.TraceLogicPrintAction;
import com.pelsavia.pvapplets.activities.gantt.commands.TraceLogicPrintPreviewAction;
import com.pelsavia.pvapplets.activities.gantt.commands.TraceLogicPrintSetupAction;
import com.pelsavia.pvapplets.activities.gantt.commands.ZoomFitTraceLogicAction;
import com.pelsavia.pvapplets.activities.gantt.commands.ZoomInTraceLogicAction;
import com.pelsavia.pvapplets.activities.gantt.commands.ZoomOutTraceLogicAction;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.common.AbstractContext;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.widgets.AbstractContainer;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.CustomizableToolbar;
import com.pelsavia.pvapplets.common.widgets.SplitButton;
import com.pelsavia.pvapplets.gantt.ActivitiesToolbar;
import com.pelsavia.pvapplets.gantt.GanttContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.activities.SyncRowSelection;

import ilog.views.IlvGrapher;
import ilog.views.IlvPoint;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.graphlayout.IlvGraphLayoutException;
import ilog.views.graphlayout.hierarchical.IlvHierarchicalLayout;
import ilog.views.graphlayout.link.longlink.IlvLongLinkLayout;
import ilog.views.graphlayout.multiple.IlvMultipleLayout;
import ilog.views.interactor.IlvMagnifyInteractor;
import ilog.views.interactor.IlvPanInteractor;
import ilog.views.print.IlvManagerPrintingController;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMView;
import ilog.views.sdm.event.SDMPropertyChangeEvent;
import ilog.views.sdm.event.SDMPropertyChangeListener;
import ilog.views.sdm.renderer.graphlayout.IlvLinkLayoutRenderer;
import ilog.views.swing.IlvJScrollManagerView;
import ilog.views.util.print.IlvPrintableDocument;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Enumeration;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

/**
 * This class serves as the main container for the PertChart perspective. It
 * wraps an SDM view that handles node layout and dependency links. This class
 * contains the logic to initialize the pert chart display, add
 * zoom/pan/print toolbar capabilities, and handles tracking of the selection
 * row in the gantt chart.
 */
public class PertChartContainer extends AbstractContainer implements
		GraphExpansionListener, ZoomableGraph, SyncRowSelection {

	private static final long serialVersionUID = -6593505970041001335L;
	/**
	 * Colour of the glass pane that startExpansion installs while nodes expand.
	 */
	protected static final Color m_defaultBackground = AbstractContext
			.getDefaultBackground();

	/**
	 * The toolbars are built once in createToolBar during init and handed to the shared activities
	 * toolbar by updateActivitiesToolbar, so they are null until init runs.
	 */
	private CustomizableToolbar m_displayToolbar;
	private CustomizableToolbar m_printToolbar;
	private SplitButton m_printSplitBtn;

	private JButton m_zoomIn;
	private JButton m_zoomOut;
	private JButton m_zoomToFit;
	private JButton m_resetZoom;
	private JToggleButton m_areaZoom;
	private JToggleButton m_pan;
	private JToggleButton m_select;
	private JButton m_print;
	private JButton m_pageSetup;
	private IlvSDMView m_sdmView;
	private JButton m_printPreview;
	private JButton m_fullScreenButton;
	/**
	 * Set up in init as the starting interactor; select() rebuilds it only if it is null.
	 */
	private PertSelectionInteractor m_selectInteractor;
	/**
	 * Created on first use by pan() and magnify(), then reused each time the mode is chosen again.
	 */
	private IlvPanInteractor m_panInteractor;
	private IlvMagnifyInteractor m_magnifyInteractor;
	private GanttContext m_context;
	/**
	 * Adapter the SDM view renders; updateGanttModel swaps the gantt model inside it rather than
	 * replacing the adapter.
	 */
	private GanttToPERTAdapter m_model;
	private JButton m_showDrivingOnly;
	/**
	 * Created lazily by getPrintingController; one instance is reused by print, printPreview and
	 * printSetup.
	 */
	private IlvManagerPrintingController m_printController;
	/**
	 * Shared with the PertChartRenderer and used for the low-graphics check on each init and model
	 * update.
	 */
	private PertChartHelper m_helper;

	public PertChartContainer(GanttContext context) {
		m_context = context;
		// Registration happens before init creates the view, so syncRowSelection can be called
		// while m_sdmView is still null.
		m_context.getRowMediator().addListener(this);
		m_helper = new PertChartHelper();
	}

	public void init(IlvGanttModel model) {
		setLayout(new BorderLayout(0, 0));

		m_model = new GanttToPERTAdapter(model);
		// The listener is attached before the view is built; it reads m_sdmView only when an event
		// fires.
		m_model.addSDMPropertyChangeListener(getPropertyListener());
		m_sdmView = new IlvSDMView(m_model);
		m_sdmView.setWheelZoomingEnabled(true);
		m_selectInteractor = new PertSelectionInteractor(m_context.getRowMediator());
		m_sdmView.setInteractor(m_selectInteractor);
		// These defaults stand if reading the view throws; fields read before the failure keep
		// their values, for example toLevel stays 2 if its read fails.
		String pertCols = "";
		boolean showDrivingOnly = false, showProgress = false;
		int toLevel = 2;

		final String loading = m_context.getLocalizer().getLocalString(
				"gantt.processing.loading");
		final RemoteDataStore rds = m_context.getRemoteDataStore();

		try {
			ActivityView view = m_context.getGanttContainer().getCurrentView();
			pertCols = view
					.getRawString(ActivityViewDef.FLD_SelectedPertColumns);
			toLevel = view
					.getRawInt(ActivityViewDef.FLD_PertCollapseToLevel);
			showDrivingOnly = view
					.getRawBoolean(ActivityViewDef.FLD_ShowDrivingOnly);
			showProgress = view
					.getRawBoolean(ActivityViewDef.FLD_ShowProgressPert);
		} catch (PhoenixException pe) {
			pe.printStackTrace();
		}

		((ActivitiesDockingHelper) m_context.getDockingHelper()).updateProgress(
				loading, 10);

		// Uses the activity count and applet memory, e.g. 1000 activities with the default 128
		// memory reaches the threshold of 1000, so low-graphics mode is on.
		boolean lowGraphics = isLowGraphics(m_helper, rds);
		if (lowGraphics) {
			// The warning is queued on the event thread, so init goes on without waiting for the
			// dialog.
			showWarningMessage("gantt.pert.lowgraphics",
					JOptionPane.INFORMATION_MESSAGE);
		}

		GroupDisplayInfo[] displayInfo = ((ActivitiesContainer) m_context
				.getGanttContainer()).getGroupColumnHelper().getDisplayInfo();
		PertChartRenderer subrenderer = new PertChartRenderer(pertCols,
				toLevel, displayInfo, m_context.getLocalizer(),
				showDrivingOnly, this, showProgress, m_helper, lowGraphics);
		// With load on demand the renderer builds subgraphs as they are needed, not all at once.
		subrenderer.setLoadOnDemand(true);
		// Wrapping the node renderer lets the link layout renderer apply the graph layout set
		// below to the nodes it produces.
		IlvLinkLayoutRenderer renderer = new IlvLinkLayoutRenderer(subrenderer);
		renderer.setHierarchical(true);
		IlvLongLinkLayout linkLayout = new IlvLongLinkLayout();
		linkLayout.setGlobalLinkStyle(2);
		linkLayout.setInterGraphLinksMode(true);
		linkLayout.setHorizontalGridOffset(15.0F);
		linkLayout.setVerticalGridOffset(15.0F);
		// Restricts which sides of a node links may attach to during link routing.
		linkLayout.setNodeSideFilter(new ActivityLinkValidator());

		IlvHierarchicalLayout layout = new IlvHierarchicalLayout();
		layout.setConnectorStyle(3);
		layout.setLevelingStrategy(3);
		layout.setIntergraphConnectivityMode(true);
		layout.setGlobalLinkStyle(2);
		((ActivitiesDockingHelper) m_context.getDockingHelper()).updateProgress(
				loading, 30);

		// IlvMultipleLayout runs the hierarchical node layout first and the long-link layout
		// second, so links are routed around node positions that are already final.
		IlvMultipleLayout multiLayout = new IlvMultipleLayout(layout, linkLayout);
		renderer.setGraphLayout(multiLayout);
		m_sdmView.getSDMEngine().setRenderer(renderer);
		IlvGrapher grapher = m_sdmView.getSDMEngine().getGrapher();
		// The layout must be attached to the engine's grapher before performLayout. If layout
		// throws, the error is only printed, the 80% progress step is skipped and the graph keeps
		// whatever positions it has.
		multiLayout.attach(grapher);
		try {
			multiLayout.performLayout();
			((ActivitiesDockingHelper) m_context.getDockingHelper())
					.updateProgress(loading, 80);
		} catch (IlvGraphLayoutException ex) {
			ex.printStackTrace();
		}

		m_sdmView.setAntialiasing(false);
		m_sdmView.setKeepingAspectRatio(true);
		m_sdmView.setBackground(Color.white);

		createToolBar(showDrivingOnly);
		// Must run after the renderer is installed so the engine can map the gantt activity to its
		// node.
		setInitialSelection();

		// The scroll view is added last, so the chart appears only after layout and toolbars are
		// complete.
		IlvJScrollManagerView scrollManView = new IlvJScrollManagerView(
				m_sdmView);
		scrollManView.setVisible(true);
		add(scrollManView, BorderLayout.CENTER);
		((ActivitiesDockingHelper) m_context.getDockingHelper()).updateProgress(
				loading, 100);
	}

	/**
	 * Reads the applet memory from the store property and uses 128 when it is absent. It then
	 * compares the number of Activity business objects against the threshold from PertChartHelper.
	 */
	private boolean isLowGraphics(PertChartHelper helper, RemoteDataStore store) {
		int size = store.getBusinessObjects(Activity.class).size();
		Integer property = (Integer) store.getProperty("max_applet_mem");
		if (property == null) {
			property = 128;
		}
		return helper.isLowGraphicsMode(property, size);
	}

	private void setInitialSelection() {
		IlvActivity[] selected = m_context.getGanttContainer().getChart()
				.getSelectedActivities();
		// Only a single gantt selection is mirrored; a null array or several selected activities
		// leave the chart unselected.
		if (selected != null && selected.length == 1) {
			m_sdmView.getSDMEngine().setSelected(selected[0], true);
		}
	}

	/**
	 * Both toolbars must exist before initializeButtons, because the print split button takes
	 * m_printToolbar's mouse listener.
	 */
	private void createToolBar(boolean showDriving) {
		m_displayToolbar = new CustomizableToolbar(
				UIConstants.TOOLBAR_GRADIENT_START_COLOR,
				UIConstants.TOOLBAR_GRADIENT_END_COLOR, m_context
						.getActivitiesToolbar().getMouseListener());

		m_printToolbar = new CustomizableToolbar(
				UIConstants.TOOLBAR_GRADIENT_START_COLOR,
				UIConstants.TOOLBAR_GRADIENT_END_COLOR, m_context
						.getActivitiesToolbar().getMouseListener());

		initializeButtons(showDriving);

		m_displayToolbar.add(m_select);
		m_displayToolbar.add(m_pan);
		m_displayToolbar.add(m_areaZoom);
		m_displayToolbar.addSeparator();
		m_displayToolbar.add(m_zoomIn);
		m_displayToolbar.add(m_zoomOut);
		m_displayToolbar.add(m_zoomToFit);
		m_displayToolbar.add(m_fullScreenButton);
		m_displayToolbar.addSeparator();

		// Only want show driving only in pert
		m_displayToolbar.add(m_showDrivingOnly);
		m_displayToolbar.addSeparator();
		UIConstants.adjustToolbarMargin(m_displayToolbar, true);

		m_printToolbar.add(m_printSplitBtn);
		m_printToolbar.addSeparator();
		UIConstants.adjustToolbarMargin(m_printToolbar, true);
	}

	/**
	 * Publishes this view's toolbars into the shared activities toolbar. Hidden toolbars are reset
	 * first, and the activities-only toolbars are hidden last so they do not show beside the
	 * chart.
	 */
	public void updateActivitiesToolbar() {

		ActivitiesToolbar activitiesToolbar = (ActivitiesToolbar) m_context
				.getActivitiesToolbar();
		activitiesToolbar.resetHiddenToolbars();
		activitiesToolbar.addToolbar("display",
				m_displayToolbar);
		activitiesToolbar.addToolbar("print",
				m_printToolbar);
		activitiesToolbar.hideToolbars(ActivitiesToolbar.ACTIVITIES_ONLY_TOOLBARS);
	}

	/**
	 * Returns a PropertyChangeListener for repainting box renders on basis of
	 * column changes
	 * 
	 * @return SDMPropertyChangeListener
	 */
	private SDMPropertyChangeListener getPropertyListener() {
		// On each SDM property change, the engine's rendering-done mode is switched for the redraw
		// and restored afterwards. The object is redrawn only when the property name appears as a
		// substring of the view's semicolon-separated PERT column string, so edits to columns not
		// shown on nodes cause no redraw.
		SDMPropertyChangeListener listener = new SDMPropertyChangeListener() {

			public void propertyChanged(SDMPropertyChangeEvent evt) {
				try {
					IlvSDMEngine eng = m_sdmView.getSDMEngine();
					int old = eng.getRenderingDoneMode();
					eng.setRenderingDoneMode(2);
					String propertyName = evt.getPropertyName();
					String pertCols = m_context.getGanttContainer()
							.getCurrentView()
							.getRawString(
									ActivityViewDef.FLD_SelectedPertColumns);
					if (pertCols.indexOf(propertyName) >= 0) {
						((GanttToPERTAdapter) evt.getModel()).fireDataChanged(evt
								.getObject());
					}
					eng.setRenderingDoneMode(old);
				} catch (PhoenixException pe) {
					pe.printStackTrace();
				}
			}
		};
		return listener;
	}

	/**
	 * Each button's text is cleared. select, pan and area zoom go into one ButtonGroup so only one
	 * mode is active at a time. select starts pressed to match the selection interactor that init
	 * installs.
	 */
	private void initializeButtons(boolean showDriving) {
		m_zoomIn = (JButton) ButtonFactory
				.getToolbarButton(new ZoomInTraceLogicAction(m_context, this));
		m_zoomIn.setText("");
		m_zoomOut = (JButton) ButtonFactory
				.getToolbarButton(new ZoomOutTraceLogicAction(m_context, this));
		m_zoomOut.setText("");
		m_zoomToFit = (JButton) ButtonFactory
				.getToolbarButton(new ZoomFitTraceLogicAction(m_context, this));
		m_zoomToFit.setText("");
		m_resetZoom = (JButton) ButtonFactory
				.getToolbarButton(new ResetZoomTraceLogicAction(m_context,
						this));
		m_resetZoom.setText("");
		m_pan = (JToggleButton) ButtonFactory.getToggleButton(new PanTraceLogicAction(
				m_context, this));
		m_pan.setText("");
		m_areaZoom = (JToggleButton) ButtonFactory.getToggleButton(new MagnifyAction(m_context,
				this));
		m_areaZoom.setText("");
		m_select = (JToggleButton) ButtonFactory.getToggleButton(new PertSelectAction(m_context,
				this));
		m_select.setText("");
		m_select.setSelected(true);
		m_fullScreenButton = (JButton) ButtonFactory
				.getToolbarButton(((ActivitiesContainer) m_context
						.getGanttContainer()).getFullScreenAction());
		m_print = (JButton) ButtonFactory
				.getToolbarButton(new TraceLogicPrintAction(m_context, this));
		m_print.setText("");
		m_printPreview = (JButton) ButtonFactory
				.getToolbarButton(new TraceLogicPrintPreviewAction(m_context,
						this));
		m_printPreview.setText("");
		m_pageSetup = (JButton) ButtonFactory
				.getToolbarButton(new TraceLogicPrintSetupAction(m_context,
						this));
		m_pageSetup.setText("");
		// The split button's main action is print, and its drop menu offers print, preview and
		// page setup.
		m_printSplitBtn = new SplitButton(m_print, ((ActivitiesContainer) m_context
				.getGanttContainer()).createDropMenu(new JButton[] { m_print,
				m_printPreview, m_pageSetup }), m_printToolbar.getMouseListener());

		// Built as a plain button rather than a toggle; ToggleDrivingAction receives the current
		// showDriving value and calls toggleDrivingRelationships.
		m_showDrivingOnly = (JButton) ButtonFactory
				.getButton(new ToggleDrivingAction(m_context, showDriving, this));
		m_showDrivingOnly.setText("");

		ButtonGroup group = new ButtonGroup();
		group.add(m_select);
		group.add(m_pan);
		group.add(m_areaZoom);
	}

	/**
	 * Updates the display on the basis of property changes for the graph
	 * 
	 * @param model
	 *            the new model structure
	 * @param toLevel
	 *            the new 'zoom to level'
	 */
	public void updateGanttModel(IlvGanttModel model, int toLevel,
			String pertCols, boolean showDrivingOnly, boolean showProgress) {

		// The renderer is reconfigured before setGanttModel so the new model is drawn with the new
		// settings. clearSubGraphMap drops the subgraphs cached from the old model, and
		// low-graphics mode is recomputed without showing the warning again.
		PertChartRenderer subRenderer = getPertRenderer();

		GroupDisplayInfo[] displayInfo = ((ActivitiesContainer) m_context
				.getGanttContainer()).getGroupColumnHelper().getDisplayInfo();

		subRenderer.clearSubGraphMap();
		subRenderer.setGroupDisplayInfo(displayInfo);
		subRenderer.setDisplayColumns(pertCols);
		subRenderer.setToLevel(toLevel);
		subRenderer.setShowDrivingOnly(showDrivingOnly);
		subRenderer.setShowProgress(showProgress);
		subRenderer.setLowGraphics(isLowGraphics(m_helper,
				m_context.getRemoteDataStore()));
		m_model.setGanttModel(model);
	}

	/**
	 * Helper to return the PERT renderer used by the SDM engine
	 * 
	 * @return PertChartRenderer wrapped by the link layout renderer
	 */
	private PertChartRenderer getPertRenderer() {
		IlvLinkLayoutRenderer renderer = (IlvLinkLayoutRenderer) m_sdmView
				.getSDMEngine().getRenderer();
		return (PertChartRenderer) renderer.getFilteredRenderer();
	}

	// selects the node of the given gantt row in the pert chart, or scrolls
	// to it if it is already selected
	public void syncRowSelection(GanttTreeNode node) {
		// The gantt root has no node in the chart, and calls that arrive before init find no view.
		if (node.isRoot() || m_sdmView == null) {
			return;
		}

		Enumeration<?> enm = m_sdmView.getSDMEngine().getSelectedObjects();
		// Captured before the loop consumes the enumeration, because hasMoreElements is false once
		// the loop ends.
		boolean hasSelections = enm.hasMoreElements();
		while (enm.hasMoreElements()) {
			Object o = enm.nextElement();
			if (!(o instanceof ActivityGanttTreeNode)) {
				continue;
			}
			ActivityGanttTreeNode oldNode = (ActivityGanttTreeNode) o;
			// If the node is already selected, the view only scrolls to it and the other
			// selections are kept.
			if (oldNode.equals(node)) {
				m_sdmView.getSDMEngine().scrollToObject(node);
				return;
			}
		}
		// If the node was not selected, all current selections are cleared first, so the chart
		// ends with exactly that node selected.
		if (hasSelections) {
			m_sdmView.getManager().deSelectAll(true, true);
		}
		m_sdmView.getSDMEngine().setSelected(node, true);
	}

	/**
	 * The renderer flag is updated first, then the setting is saved to the current view and the
	 * view is marked dirty. Finally a data change on the root activity redraws the whole chart,
	 * which happens even when saving to the view fails.
	 */
	public void toggleDrivingRelationships(boolean showDrivingOnly) {
		m_showDrivingOnly.setText("");
		PertChartRenderer renderer = getPertRenderer();
		renderer.setShowDrivingOnly(showDrivingOnly);
		try {
			GanttContainer ganttContainer = m_context.getGanttContainer();
			ganttContainer.getCurrentView().setRawValue(
					ActivityViewDef.FLD_ShowDrivingOnly,
					Boolean.valueOf(showDrivingOnly));
			ganttContainer.setViewDirty(true);
		} catch (PhoenixException e) {
			e.printStackTrace();
		}
		m_model.fireDataChanged(m_model.getGanttModel().getRootActivity());
	}

	@Override
	public void endExpansion() {
		removeGlassPane();
	}

	@Override
	public void startExpansion() {
		// Covers the chart while a node expands; endExpansion removes it again.
		installGlassPane(m_defaultBackground);
	}

	@Override
	public void pan() {
		if (m_panInteractor == null) {
			m_panInteractor = new IlvPanInteractor();
		}
		m_sdmView.setInteractor(m_panInteractor);
	}

	@Override
	public void resetZoom() {
		// the reset zoom button is not added to the toolbar
	}

	@Override
	public void select() {
		if (m_selectInteractor == null) {
			m_selectInteractor = new PertSelectionInteractor(m_context.getRowMediator());
		}
		m_sdmView.setInteractor(m_selectInteractor);
	}

	@Override
	public void zoomIn() {
		// Zooms about the origin point, so the top-left stays fixed while the content scales by
		// 1.2. zoomOut's 0.8 is not the exact inverse: one zoom in then one zoom out leaves the
		// scale at 0.96 of the start.
		m_sdmView.zoom(new IlvPoint(0, 0), 1.2, 1.2, true);
	}

	@Override
	public void zoomOut() {
		m_sdmView.zoom(new IlvPoint(0, 0), 0.8, 0.8, true);
	}

	@Override
	public void zoomToFit() {
		// Fits the view transformer to the graph's bounds; the repaint shows the new scale at
		// once.
		m_sdmView.fitTransformerToContent();
		repaint();
	}

	@Override
	public void magnify() {
		if (m_magnifyInteractor == null) {
			m_magnifyInteractor = new IlvMagnifyInteractor();
			// A permanent interactor stays active after each magnify gesture instead of giving
			// control back to the previous interactor.
			m_magnifyInteractor.setPermanent(true);
		}
		m_sdmView.setInteractor(m_magnifyInteractor);
	}

	@Override
	public void print() {
		IlvManagerPrintingController controller = getPrintingController();
		IlvPrintableDocument document = controller.getDocument();
		PrinterJob job = controller.getPrinterJob();
		// The document is set both as the Printable and as the Pageable; setPageable comes last,
		// so the document's own pagination drives the job.
		job.setPrintable(document, document.getPageFormat());
		job.setPageable(document);
		// Printing runs only if the user confirms the dialog; a PrinterException is printed and
		// otherwise ignored.
		if (job.printDialog()) {
			try {
				job.print();
			} catch (PrinterException e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void printPreview() {
		IlvManagerPrintingController controller = getPrintingController();
		controller.printPreview(JOptionPane.getFrameForComponent(this));
	}

	private IlvManagerPrintingController getPrintingController() {
		if (m_printController == null) {
			m_printController = new IlvManagerPrintingController(m_sdmView);
		}
		return m_printController;
	}

	@Override
	public void printSetup() {
		IlvManagerPrintingController controller = getPrintingController();
		controller.setupDialog(JOptionPane.getFrameForComponent(this), false, false);
	}

	/**
	 * Runs through invokeLater so the dialog is shown on the event thread after the current work
	 * returns. Both the message and the title are localized keys.
	 */
	private void showWarningMessage(final String message,
			final int messageType) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				StringLocalizer localizer = m_context.getLocalizer();
				JOptionPane.showMessageDialog(PertChartContainer.this,
						localizer.getLocalString(message),
						localizer.getLocalString("title.primavera"),
						messageType);
			}
		});
	}
}
