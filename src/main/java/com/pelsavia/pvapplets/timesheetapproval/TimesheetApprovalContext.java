package com.pelsavia.pvapplets.timesheetapproval;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.groupandsort.GroupColorManager;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;
import com.pelsavia.pvapplets.common.datatransfer.ProgressUpdatable;
import com.pelsavia.pvapplets.common.widgets.JComponentFactory;
import com.pelsavia.pvapplets.common.widgets.SendMailPanel;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JFrame;

/**
 * Context which stores information necessary across the applet and it's
 * components, do not rely on this object for anything client specific.
 *
 */
public class TimesheetApprovalContext {

	/**
	 * Reference to the applet parent container.
	 */
	private TimesheetApprovalContainer m_container;

	/**
	 * Reference to the session used by the applets, use this for all webservice
	 * communication.
	 */
	private PSessionCommands m_session;

	/**
	 * Arguments given to applet on startup, needed to pass through to
	 * components.
	 */
	private Properties m_arguments;

	/*
	 * Updateable for updating the upload/downloading progress.
	 */
	private ProgressUpdatable m_progressUpdateable;

	/**
	 * Owner frame for dialogs; stays null until setAppFrame is called.
	 */
	private JFrame m_appFrame;

	private SendMailPanel m_sendMailPanel;

	private List<Color> m_groupColors;
	
	private Map<String, String> m_periodLabels;

	/**
	 * Returns the full StringLocalizer for the current session.
	 *
	 * @return StringLocalizer representation of the session locale.
	 */
	public final StringLocalizer getLocalizer() {
		// Without a session there is no localizer, so callers get null and must check for it
		// before localizing.
		if (m_session != null) {
			return m_session.getStringLocalizer();
		}

		return null;
	}

	/**
	 * Returns the client side AppletContainer for the applet.
	 *
	 * @return Timesheet Approval applet container.
	 */
	public final TimesheetApprovalContainer getContainer() {
		return m_container;
	}

	/**
	 * Sets the reference to the client side AppletContainer for the applet.
	 *
	 * @param container
	 *            Applet Container for the Timesheet Approval applet.
	 */
	public final void setContainer(TimesheetApprovalContainer container) {
		m_container = container;
	}

	/**
	 * Gets the reference to the current web session to be used for all web
	 * service communication.
	 *
	 * @return Current web session.
	 */
	public final PSessionCommands getSession() {
		return m_session;
	}

	/**
	 * Sets the reference to the current web session to be used for all web
	 * service communication.
	 *
	 * @param session
	 *            Current web session.
	 */
	public final void setSession(PSessionCommands session) {
		m_session = session;
	}

	/**
	 * Retrieves arguments given to the applet on startup.
	 *
	 * @return arguments given to the applet.
	 */
	public Properties getArguments() {
		return m_arguments;
	}

	/**
	 * Stores a reference to arguments given to the applet on startup.
	 *
	 * @param arguments
	 *            arguments passed to applet on startup.
	 */
	public void setArguments(Properties arguments) {
		m_arguments = arguments;
	}


	/**
	 * Gets the {@link Formatter} from the session if one is available, null
	 * if no session.
	 *
	 * @return Formatter from session
	 */
	public Formatter getFormatter() {
		if (m_session != null) {
			return m_session.getFormatter();
		}
		return null;
	}

	/**
	 * Sets the {@link Formatter} on the session.
	 *
	 * @param formatter
	 *            formatter to set on an applet session.
	 */
	public void setFormatter(Formatter formatter) {
		// Only an AppletSession can take a formatter; with any other session type, or none, the
		// call does nothing.
		if (m_session != null && m_session instanceof AppletSession) {
			((AppletSession)m_session).setFormatter(formatter);
		}
	}

	public ProgressUpdatable getProgressUpdateable() {
		return m_progressUpdateable;
	}

	public void setProgressUpdateable(ProgressUpdatable progressUpdateable) {
		m_progressUpdateable = progressUpdateable;
	}

	public JFrame getAppFrame() {
		return m_appFrame;
	}

	public void setAppFrame( JFrame frame ) {
		m_appFrame = frame;
	}

	/**
	 * Built once on first request and then shared. Synchronized so that concurrent first calls
	 * cannot build two panels. Arguments and localizer are read at that moment, so setArguments
	 * and setSession must come first.
	 */
	public synchronized SendMailPanel getSendMailPanel() {
		if (m_sendMailPanel == null) {
			m_sendMailPanel = JComponentFactory.getSendMailPanel(m_arguments, getLocalizer());
		}

		return m_sendMailPanel;
	}

	/**
	 * Returns a list of colors which can be used for blocks in the time
	 * period view. These should maintain the ordering , and not be changed
	 * such that the default color for a particular week type (ex. "alert"
	 * period is always the first color in the list).
	 *
	 * @return list of available colors.
	 */
	public final List<Color> getGroupColors() {
		// Filled lazily on first call. The order of the five entries is the contract described
		// above: index 0 is the default for the first week type.
		if (m_groupColors == null) {
			m_groupColors = new ArrayList<Color>();
			m_groupColors.add(GroupColorManager.getColorObject(6));
			m_groupColors.add(GroupColorManager.getColorObject(15));
			m_groupColors.add(GroupColorManager.getColorObject(23));
			m_groupColors.add(GroupColorManager.getColorObject(8));
			m_groupColors.add(GroupColorManager.getColorObject(26));
		}
		// Returns a copy so callers can reorder or trim their list without changing the shared
		// order.
		return new ArrayList<Color>(m_groupColors);
	}

	/**
	 * Retrieves a Map of timesheet period ids to localized period labels.
	 *
	 * @return Map of timesheet period ids to localized period labels.
	 */
	public Map<String, String> getPeriodLabels() {
		// Null until setPeriodLabels is called; the map is stored as given, not copied.
		return m_periodLabels;
	}

	public void setPeriodLabels(Map<String, String> periodLabelsMap) {
		m_periodLabels = periodLabelsMap;
	}

}
