/*
 * Builds three locked dockable frames for the Gantt, calendar and PERT charts, restores their
 * layout from the current activity view, and keeps the view's comma-separated list of easy-edit
 * panel keys. The calendar and PERT contents are created on first show by listener subclasses. The
 * PERT chart is built on a background thread while a progress panel is shown. Every listener
 * starts out ignoring events until showMainFrame enables it for the frame being shown.
 * syncChartViews pushes a new Gantt model into whichever chart containers already exist.
 */
package com.pelsavia.pvapplets.activities;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockingManager;
import com.jidesoft.docking.event.DockableFrameAdapter;
import com.jidesoft.docking.event.DockableFrameEvent;
import com.jidesoft.docking.event.DockableFrameListener;
import com.pelsavia.PhoenixException;
import com.pelsavia.common.Base64Coder;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.DockableWindowType;
import com.pelsavia.pvapplets.activities.tracelogic.PertChartContainer;
import com.pelsavia.pvapplets.activities.tracelogic.PertChartHelper;
import com.pelsavia.pvapplets.common.datatransfer.ProgressPanel;
import com.pelsavia.pvapplets.gantt.ActivitiesToolbar;
import com.pelsavia.pvapplets.gantt.GanttContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.activities.DockingHelper;

import java.awt.BorderLayout;
import java.io.ByteArrayInputStream;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class ActivitiesDockingHelper implements DockingHelper
{
	/**
	 * Keys of the three main frames. showMainFrame hides every one of them before showing the
	 * requested frame.
	 */
	private static Set<String> s_mainFrameKeys = new HashSet<String>();
	static
	{
		s_mainFrameKeys.add("ganttview");
		s_mainFrameKeys.add("calendarview");
		s_mainFrameKeys.add("pertview");
	}

	GanttContext m_context;
	PertChartContainer m_pertContainer;
	ActivitiesCalendarContainer m_calendarContainer;
	ProgressPanel m_progressPanel;
	/**
	 * Set when a PERT build starts and cleared when its result is installed, so repeated tab-shown
	 * events during a build do not start a second thread.
	 */
	private boolean m_pertLoading = false;
	/**
	 * Starts at 2 and is returned by getIndex. getDockState raises it by one each time it reads a
	 * FORM panel type.
	 */
	private int m_frameIndex = 2;
	/**
	 * Initial index given to every locked frame; nothing in this class changes it.
	 */
	private int m_ganttIndex = 1;

	public ActivitiesDockingHelper(GanttContext context)
	{
		m_context = context;
		m_context.setDockingHelper(this);
		m_progressPanel = new ProgressPanel();
	}

	/**
	 * The frames must be added before getFrame can hide their title bars. Panel events are ignored
	 * while the easy-edit panels and the layout load, and the finally block turns them back on
	 * even when a PhoenixException occurs. A Base64 layout stored in the view is decoded and
	 * loaded; with no stored layout, the manager's own layout data is used.
	 */
	@Override
	public void createDockableWindows()
	{
		DockingManager manager = m_context.getDockingManager();
		manager.setFloatAllTabs(false);
		manager.setUseFrameBounds(false);
		manager.setFloatable(true);

		manager.addFrame(createGanttContainerFrame());
		manager.addFrame(createCalendarFrame());
		manager.addFrame(createPERTFrame());

		manager.getFrame("ganttview").setShowTitleBar(false);
		manager.getFrame("calendarview").setShowTitleBar(false);
		manager.getFrame("pertview").setShowTitleBar(false);

		ActivitiesContainer ganttContainer = (ActivitiesContainer) m_context.getGanttContainer();

		ganttContainer.getDockableFrameManager().setIgnorePanelEvents(true);

		ganttContainer.loadEasyEditPanelsFromView();

		try
		{
			String layoutData = ganttContainer.getCurrentView().getRawString(ActivityViewDef.FLD_DetailWindowPositions);
			if (layoutData != null)
			{
				final byte bArray[] = Base64Coder.decode(layoutData.toCharArray());
				final ByteArrayInputStream baois = new ByteArrayInputStream(bArray);
				manager.loadLayoutFrom(baois);
			}
			else
			{
				manager.loadLayoutData();
			}
			// Skipped when a PhoenixException is thrown while reading the view, which leaves the
			// frames as the loaded layout placed them.
			showMainFrame(ganttContainer.getCurrentView().getLastSelectedChart(), manager);
		}
		catch (PhoenixException e)
		{
			e.printStackTrace();
		}
		finally
		{
			ganttContainer.getDockableFrameManager().setIgnorePanelEvents(false);
		}
	}

	/**
	 * The target's listeners are enabled before showFrame, so the show event that follows reaches
	 * their showFrame handlers. Listeners on the other frames keep their current ignore setting.
	 */
	public void showMainFrame(String frameKey, DockingManager manager)
	{
		for (String s : s_mainFrameKeys)
		{
			manager.hideFrame(s);
		}
		DockableFrameListener[] listeners = manager.getFrame(frameKey).getDockableFrameListeners();

		for (DockableFrameListener l : listeners)
		{
			if (l instanceof AbstractDockableFrameListener)
			{
				((AbstractDockableFrameListener) l).setIgnoreEvent(false);
			}
		}
		manager.showFrame(frameKey);
	}

	private DockableFrame createGanttContainerFrame()
	{
		DockableFrame frame = createLockedFrame("ganttview");
		frame.getContentPane().add(m_context.getGanttContainer(), BorderLayout.CENTER);

		// Each time the Gantt frame is shown, the toolbar is reset and rebuilt with the
		// container's display and print toolbars.
		frame.addDockableFrameListener(new AbstractDockableFrameListener(true)
		{
			@Override
			protected void showFrame(DockableFrameEvent e)
			{
				ActivitiesContainer container = (ActivitiesContainer) m_context.getGanttContainer();
				ActivitiesToolbar activitiesToolbar = (ActivitiesToolbar) m_context.getActivitiesToolbar();

				activitiesToolbar.resetHiddenToolbars();
				activitiesToolbar.addToolbar("display", container.getDisplayToolbar());
				activitiesToolbar.addToolbar("print", container.getPrintToolbar());
				activitiesToolbar.showAllToolbars();
			}

		});

		return frame;
	}

	private DockableFrame createPERTFrame()
	{
		DockableFrame frame = createLockedFrame("pertview");

		frame.addDockableFrameListener(new AbstractDockableFrameListener(true)
		{
			@Override
			protected void showFrame(DockableFrameEvent e)
			{
				final DockableFrame dFrame = e.getDockableFrame();
				// Only tab-shown events build or attach the PERT chart; all other show events
				// are ignored.
				if (e.getID() != DockableFrameEvent.DOCKABLE_FRAME_TABSHOWN)
				{
					return;
				}

				// Three cases: the first show checks the memory limit and either starts a build or
				// shows an error dialog; a show during a build returns; a show after the build
				// reuses the existing container and only re-attaches it.
				if (m_pertContainer == null)
				{
					if (m_pertLoading)
					{
						return;
					}
					if (canLoadPert())
					{
						m_pertLoading = true;
						dFrame.add(m_progressPanel, BorderLayout.CENTER);
						m_progressPanel.setVisible(true);

						updateProgress(m_context.getLocalizer().getLocalString("gantt.processing.loading"), 0);

						final PertChartContainer pertContainer = new PertChartContainer(m_context);

						// Build the PERT chart off the event thread while the progress panel is shown
						Thread thread = new Thread(new Runnable()
						{
							public void run()
							{
								// init runs off the event thread. The result is published through
								// invokeLater so the field assignments and all Swing changes
								// happen on the event thread.
								pertContainer.init(m_context.getGanttContainer().getChart().getGanttModel());
								SwingUtilities.invokeLater(new Runnable()
								{
									public void run()
									{
										m_pertContainer = pertContainer;
										m_pertLoading = false;
										m_pertContainer.updateActivitiesToolbar();
										m_progressPanel.setVisible(false);
										dFrame.remove(m_progressPanel);
										dFrame.add(m_pertContainer, BorderLayout.CENTER);
										dFrame.validate();
									}
								});
							}
						});
						thread.start();
					}
					else
					{
						StringLocalizer localizer = m_context.getLocalizer();
						JOptionPane.showMessageDialog(dFrame, localizer
								.getLocalString("gantt.pert.maxactivities"), localizer
								.getLocalString("title.primavera"),
								JOptionPane.ERROR_MESSAGE);
					}

				}
				else
				{
					m_pertContainer.updateActivitiesToolbar();
					dFrame.add(m_pertContainer, BorderLayout.CENTER);
				}
			}
		});
		return frame;
	}

	/**
	 * The memory limit comes from the "max_applet_mem" property and defaults to 128 when it is
	 * absent. For example, with no property and 500 activities in the store, the result is
	 * canLoadPertChart(128, 500).
	 */
	final boolean canLoadPert()
	{
		PertChartHelper helper = new PertChartHelper();
		RemoteDataStore remoteDataStore = m_context.getRemoteDataStore();
		Integer property = (Integer) remoteDataStore.getProperty("max_applet_mem");
		if (property == null)
		{
			property = 128;
		}
		int size = remoteDataStore.getBusinessObjects(Activity.class).size();
		return helper.canLoadPertChart(property, size);
	}

	/**
	 * A locked frame can be hidden but can't be docked elsewhere or floated, and it shows no
	 * gripper or context menu.
	 */
	private DockableFrame createLockedFrame(String key)
	{
		DockableFrame frame = new DockableFrame(key);
		frame.setLayout(new BorderLayout(0, 0));

		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(16);
		frame.setShowContextMenu(false);
		frame.setShowGripper(false);
		frame.getContext().setInitIndex(m_ganttIndex);
		frame.setHidable(true);
		frame.setDockable(false);
		frame.setFloatable(false);

		return frame;
	}

	/**
	 * The calendar is updated first, so a PhoenixException while reading the PERT settings from
	 * the view still leaves the calendar with the new model. If the PERT chart is not built yet
	 * but its frame is active, the container is asked to make "pertview" visible instead.
	 */
	public void syncChartViews(GanttContainer container)
	{
		try
		{
			if (m_calendarContainer != null)
			{
				m_calendarContainer.setGanttModel(container.getGanttChart().getGanttModel());
			}
			if (m_pertContainer != null)
			{
				ActivityView view = m_context.getGanttContainer().getCurrentView();
				int toLevel = view.getRawInt(ActivityViewDef.FLD_PertCollapseToLevel);
				String columns = view.getRawString(ActivityViewDef.FLD_SelectedPertColumns);
				boolean showDriving = view.getRawBoolean(ActivityViewDef.FLD_ShowDrivingOnly);
				boolean showProgress = view.getRawBoolean(ActivityViewDef.FLD_ShowProgressPert);
				m_pertContainer.updateGanttModel(container.getGanttChart().getGanttModel(), toLevel, columns, showDriving,
						showProgress);
			}
			else
			{				
				if("pertview".equals(m_context.getDockingManager().getActiveFrameKey()))
				{
					// PERT frame is active but not loaded yet
					((ActivitiesContainer) m_context.getGanttContainer()).setChartVisible("pertview");
				}
			}

		}
		catch (PhoenixException pe)
		{
			pe.printStackTrace();
		}
	}

	/**
	 * Update progress.
	 * 
	 * @param msg To be displayed in progress panel 
	 * @param position Position of progress bar
	 */
	public void updateProgress(String msg, int position)
	{
		m_progressPanel.setText(msg);
		m_progressPanel.setPos(position);
		m_progressPanel.repaint();
	}

	/**
	 * The calendar container is created and initialised once, then reused. Every show refreshes
	 * the toolbar and adds the container to the frame's content pane again.
	 */
	private DockableFrame createCalendarFrame()
	{
		DockableFrame frame = createLockedFrame("calendarview");
		frame.addDockableFrameListener(new AbstractDockableFrameListener(true)
		{
			@Override
			protected void showFrame(DockableFrameEvent e)
			{
				if (m_calendarContainer == null)
				{
					m_calendarContainer = new ActivitiesCalendarContainer(m_context);
					m_calendarContainer.init();
				}
				m_calendarContainer.updateActivitiesToolbar();
				e.getDockableFrame().getContentPane().add(m_calendarContainer, BorderLayout.CENTER);
			}
		});
		return frame;
	}

	/**
	 * A null panel list counts as empty. The view is changed and marked dirty only when the key
	 * was not already present: "A,B" with key "C" becomes "A,B,C", while key "B" leaves it
	 * unchanged. A PhoenixException is swallowed.
	 */
	@Override
	public void addPanelToCurrentView(String key)
	{
		try
		{
			ActivitiesContainer container = (ActivitiesContainer) m_context.getGanttContainer();
			String viewList = container.getCurrentView().getEasyEditPanels();

			if (viewList == null)
			{
				viewList = "";
			}

			String updatedList = addDockToList(viewList, key);
			if (!viewList.equals(updatedList))
			{
				container.getCurrentView().setEasyEditPanels(updatedList);
				container.setViewDirty(true);
			}
		}
		catch (PhoenixException pe)
		{}
	}

	/**
	 * The frame is always removed from the docking manager first. "TraceLogic" is not kept in the
	 * panel list; removing it switches the view's ShowTraceLogic flag off and marks the view
	 * dirty.
	 */
	@Override
	public void removeDockingPanel(String key)
	{
		m_context.getDockingManager().removeFrame(key, false);
		try
		{
			ActivitiesContainer container = (ActivitiesContainer) m_context.getGanttContainer();

			if (key.equals("TraceLogic"))
			{
				container.getCurrentView().setRawValue(ActivityViewDef.FLD_ShowTraceLogic, Boolean.FALSE);
				container.setViewDirty(true);
				return;
			}

			String viewList = container.getCurrentView().getRawString(ActivityViewDef.FLD_EasyEditPanels);

			if (viewList == null)
			{
				viewList = "";
			}

			String updatedList = removeDockFromList(viewList, key);

			if (!viewList.equals(updatedList))
			{
				container.getCurrentView().setEasyEditPanels(updatedList);
				container.setViewDirty(true);
			}
		}
		catch (PhoenixException pe)
		{}
	}

	public int getDockLocation()
	{
		// 2 is returned when reading the view's panel location fails.
		int location = 2;// default
		try
		{
			ActivityView view = m_context.getGanttContainer().getCurrentView();
			location = view.getRawInt(ActivityViewDef.FLD_PanelLocation);
		}
		catch (PhoenixException pe)
		{
			pe.printStackTrace();
		}
		return location;
	}

	/**
	 * FLOATING gives 1, FORM and TABS give 4, and a null or unknown type keeps the default 4. A
	 * FORM type also raises m_frameIndex, so each call changes what getIndex returns.
	 */
	public int getDockState()
	{
		int state = 4; // default
		try
		{
			ActivityView view = m_context.getGanttContainer().getCurrentView();

			String panelType = view.getRawString(ActivityViewDef.FLD_PanelType);

			// A null panel type matches none of the types and keeps the default state.
			if (DockableWindowType.FLOATING.toString().equals(panelType))
			{
				state = 1;
			}
			else if (DockableWindowType.FORM.toString().equals(panelType))
			{
				state = 4;
				m_frameIndex++;
			}
			else if (DockableWindowType.TABS.toString().equals(panelType))
			{
				state = 4;
			}

		}
		catch (PhoenixException pe)
		{
			pe.printStackTrace();
		}
		return state;
	}

	/**
	 * Add the provided dock ID to the list of docked window locations.
	 * 
	 * @param viewList String list of panel keys
	 * @param key String ID of the panel
	 * 
	 * @return String The updated string format of the list.
	 */
	protected String addDockToList(String viewList, String key)
	{
		StringBuilder sb = new StringBuilder(viewList);
		boolean keyExists = false;

		// Entries are trimmed before being compared with the key, but the key itself is not
		// trimmed. "A, B" with key "B" counts as present; "" with key "A" gives "A" with no
		// leading comma.
		if (viewList.length() > 0)
		{
			// Avoid duplicates
			String[] panelList = viewList.split(",");

			for (String panel : panelList)
			{
				if (panel.trim().equals(key))
				{
					keyExists = true;
					break;
				}
			}
		}

		if (!keyExists)
		{
			if (viewList.length() > 0)
			{
				sb.append(",");
			}

			sb.append(key);
		}

		return sb.toString();
	}

	/**
	 * Remove the provided dock ID from the list of docked window locations.
	 * 
	 * @param viewList String list of panel keys
	 * @param key String ID of the panel
	 * 
	 * @return String The updated string format of the list.
	 */
	protected String removeDockFromList(String viewList, String key)
	{
		// Keeps every entry, untrimmed, whose trimmed text differs from the key, so all matching
		// entries are removed. Commas go only between kept entries: "A, B,A" without "A" gives "
		// B", and an empty list gives "".
		StringBuilder updatedDockList = new StringBuilder();

		if (viewList.length() > 0)
		{
			String[] panelList = viewList.split(",");

			String comma = "";

			for (String panel : panelList)
			{
				if (!panel.trim().equals(key))
				{
					updatedDockList.append(comma);
					comma = ",";
					updatedDockList.append(panel);
				}
			}
		}

		return updatedDockList.toString();
	}

	@Override
	public int getIndex()
	{
		return m_frameIndex;
	}

	/**
	 * Both shown and tab-shown events go to showFrame unless ignoring is on. Every subclass here
	 * is created with ignoring on, so nothing happens until showMainFrame calls
	 * setIgnoreEvent(false). Subclasses that need to tell the two events apart check the event ID,
	 * as the PERT listener does.
	 */
	abstract class AbstractDockableFrameListener extends DockableFrameAdapter
	{
		private boolean m_ignoreEvent = false;

		public AbstractDockableFrameListener(boolean ignoreEvent)
		{
			m_ignoreEvent = ignoreEvent;
		}

		@Override
		public void dockableFrameShown(DockableFrameEvent e)
		{
			if (!m_ignoreEvent)
			{
				showFrame(e);
			}
		}

		@Override
		public void dockableFrameTabShown(DockableFrameEvent e)
		{
			if (!m_ignoreEvent)
			{
				showFrame(e);
			}
		}

		public void setIgnoreEvent(boolean ignoreEvent)
		{
			m_ignoreEvent = ignoreEvent;
		}

		protected abstract void showFrame(DockableFrameEvent e);
	}
}
