package com.pelsavia.perfmon;

import com.pelsavia.PhoenixException;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * This is the main window of the performance monitor.  It is responsible for holding
 * the monitor's UI components together.
 */
public final class PerfFrame extends JFrame
	implements Pageable, Printable
{
	//
	// Data members
	//

	private static Object lock = new Object();

	ResourceBundle messages;
	PerformanceMonitor monitor;

	// The table model that holds all of the counter data
	CounterTableModel counterTableModel;

	// The chart options dialog while it is shown
	ChartOptionsDialog activeDialog;

	// The timer that records a cycle at regular intervals
	Timer refreshTimer;

	// The number of milliseconds between cycles
	private int refreshDelay = 1000;

	// The number of elapsed monitoring cycles, not incremented when suspended
	private int cycleCount;

	// The number of cycles that are charted
	private int numCycles = 7200;

	// The requested number of cycles, held while receiving
	private int pendingNumCycles = 7200;

	// The port number being monitored
	private int serverPort;

	// Whether the user is prompted when the data limit is reached
	private boolean promptAtDataLimit;

	// Whether the CSV export heads the server columns with display names
	// instead of host names
	private boolean csvUseLabels;

	// Set once the refresh timer has been started
    private boolean receiving;

	// Indicates that the general settings need to be saved
	private boolean needsSettingsSave;

    List<ServerData> servers = new ArrayList<ServerData>();
    private List<CounterLocation> counterRefs = new ArrayList<CounterLocation>();

	JMenuItem openItem;
	JMenuItem saveItem;
	JMenuItem saveAsItem;
	JMenuItem exportItem;
	JMenuItem printItem;
	JMenuItem suspendItem;
	JMenuItem removeItem;
	JMenuItem clearItem;

	JButton exportButton;
	JButton printButton;
	JButton clearButton;

	// The scrolling pane that shows the server data table
	JScrollPane tableScroll;

	// The custom panel that draws the graph
	GraphPanel graphPanel;

	// Multipage print data
	PrinterJob printerJob;
	PageFormat pageFormat;

	// The last saved / loaded settings file
	File settingsFile;

	// The last exported chart
	File exportFile;

	//
	// Methods
	//

	/**
	 * Creates a Performance Monitor main window, attaches all its UI components, and
	 * then packs it.
	 */
	public PerfFrame(PerformanceMonitor pm, ResourceBundle bundle)
	{
		messages = bundle;
		promptAtDataLimit = true;
		cycleCount = 0;

		// Initialize the window
		setTitle(messages.getString("APP_TITLE"));
		monitor = pm;

		// Create the panel that draws the chart
		graphPanel = new GraphPanel(100);

		// Build all the UI
		buildUi();

		// Pack the frame to the size of its components
		pack();
	}

	/**
	 * Discovers the port (if one hasn't already been set), configures the socket, centers
	 * the window, and sets the visible flag to true.  Then starts receiving data.
	 */
	public void startMonitoring()
		throws PhoenixException
	{
		// Load any settings that apply to the entire application
		loadGeneralSettings();

		// Try to open the client socket on the port
		monitor.setupSocket();
		serverPort = monitor.getPort();

		// Center the main window and show it
		WindowCentering.centerWindow(this);
		setVisible(true);

		// This persists a port obtained through the prompt during loadGeneralSettings.
		if (needsSettingsSave)
		{
			saveGeneralSettings();
			needsSettingsSave = false;
		}

		// Start the receiving mechanism
		startReceiving();
	}

	/**
	 * This method is called either by startMonitoring after the main window
	 * is displayed, or by applyPort when the port number is changed after 
	 * startMonitoring has completed.  It informs the user of a locking problem
	 * with the socket if applicable, otherwise it starts the refresh timer and
	 * kicks off a receive operation.
	 */
	private void startReceiving()
	{
		// If the socket could not be taken, no timer is created, and receiving stays false.
		if (monitor.isLive() == false)
		{
			// When the port was changed from the chart options dialog, the error is shown over
			// that dialog rather than behind it.
			Component owner = activeDialog != null ? activeDialog : this;
			JOptionPane.showMessageDialog(
				owner,
				messages.getString("ERR_SOCKET_IN_USE"),
				messages.getString("ERR_SOCKET_IN_USE_CAPTION"),
				JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Set up the refresh timer using the refresh delay
		refreshTimer = new Timer(refreshDelay, new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				tick();
			}
		});
		refreshTimer.start();

		// Update the receiving flag
		receiving = true;

		// Notify the monitor to start receiving
		monitor.receive();
	}

	/**
	 * Called when the refresh timer's interval elapses.  Records the current cycle for
	 * each server and then forces the chart and table to refresh themselves.
	 */
	public void tick()
	{
		int iSize = servers.size();

		// With no servers, the tick neither records anything nor advances the cycle count.
		if (iSize == 0)
		{
			return;
		}

		// Record the current cycle for each server
		for (int i = 0; i < iSize; i++)
		{
			ServerData sd = servers.get(i);
			// The cycle is recorded before the count is incremented, so the first tick records
			// cycle 0.
			sd.recordPacket(cycleCount);
		}

		// Now we can increment the cycle count
		++cycleCount;

		// Update the UI with the latest cycle
		refreshViews();
	}

	/**
	 * Loads the application-scoped settings file if there is one, or prompts for
	 * the port if there is none.
	 */
	public void loadGeneralSettings()
		throws PhoenixException
	{
		File genData;
		FileInputStream fis;
		DataInputStream dis = null;

		try
		{
			System.out.println("PerfFrame.loadGeneralSettings");

			String userDir = System.getProperty("user.home");
			genData = null;
			File perfDir = new File(
				userDir + File.separator + "Application Data" + File.separator +
				"Primavera" + File.separator + "Performance Monitor");
			if (perfDir.exists() == true)
			{
				genData = new File(perfDir, File.separator + "General Settings.dat");
			}

			// The user is prompted when the settings folder is missing, or when the file is
			// missing and no port was given. In either case the file is not read.
			if (genData == null || (genData.exists() == false && monitor.getPort() == -1))
			{
				promptForPort();
				return;
			}

			// The fields are read in the same order saveGeneralSettings writes them: port, cycles,
			// prompt flag, print-output flag, refresh delay. Both methods must change together.
			fis = new FileInputStream(genData);
			dis = new DataInputStream(fis);
			monitor.setPort(dis.readInt());
			setNumCycles(dis.readInt());
			setPromptAtDataLimit(dis.readBoolean());
			monitor.setPrintOutput(dis.readBoolean());
			setRefreshDelay(dis.readInt());
			fis.close();

			// Prompt if the saved port is still unset
			if (monitor.getPort() == -1)
			{
				promptForPort();
			}
		}
		catch (IOException ioe)
		{
			if (ioe.getMessage() != null)
				System.out.println(ioe.getMessage());
			ioe.printStackTrace();

		} finally {
			try {
				if (dis != null)
				{
					dis.close();
				}
			}
			catch (IOException ioe)
			{
				// ignore
			}
		}
	}

	/**
	 * Called when no port is known.  Continues prompting until an acceptable
	 * value is received or the user cancels the prompt.
	 */
	public void promptForPort()
		throws PhoenixException
	{
		while (true)
		{
			String strInput = (String) JOptionPane.showInputDialog(
				null,
				messages.getString("MSG_ENTER_PORT"),
				messages.getString("APP_TITLE"),
				JOptionPane.PLAIN_MESSAGE,
				null,
				null,
				"6990");

			// User cancelled the dialog box.  There's no useful way to continue.
			if (strInput == null)
			{
				// Cancelling the prompt aborts startup, because monitoring cannot run without a
				// port.
				throw new PhoenixException("Application aborted.");
			}

			int iValue = -1;
			try
			{
				iValue = Integer.parseInt(strInput);
			}
			catch (NumberFormatException e)
			{
				iValue = -1;
			}

			// Only ports 1024 through 65535 are accepted. Anything else, including non-numeric
			// input (which parses as -1), shows the range error and prompts again.
			if (iValue >= 1024 && iValue <= 65535)
			{
				monitor.setPort(iValue);
				// The port is saved later, by startMonitoring once the window is shown, not here.
				needsSettingsSave = true;
				return;
			}

			JOptionPane.showMessageDialog(
				null,
				messages.getString("ERR_PORT_RANGE"), // MSG
				messages.getString("APP_TITLE"), // Caption
				JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Saves the application settings (port, number of cycles, prompt flag, print
	 * output flag and refresh delay) to a file.
	 */
	public void saveGeneralSettings()
	{
		File genData;
		DataOutputStream dos = null;

		try
		{
			String userDir = System.getProperty("user.home");
			File perfDir = new File(
				userDir + File.separator + "Application Data" + File.separator +
				"Primavera" + File.separator + "Performance Monitor");
			if (perfDir.exists() == false)
			{
				perfDir.mkdirs();
			}

			genData = new File(perfDir, File.separator + "General Settings.dat");
			if (genData.exists() == true)
			{
				genData.delete();
			}
			FileOutputStream fos = new FileOutputStream(genData);
			dos = new DataOutputStream(fos);
			// The recorded port and the pending cycle count are stored, so values requested while
			// receiving take effect on the next run.
			dos.writeInt(getServerPort());
			dos.writeInt(getPendingNumCycles());
			dos.writeBoolean(isPromptAtDataLimit());
			dos.writeBoolean(monitor.getPrintOutput());
			dos.writeInt(getRefreshDelay());
			dos.flush();
		}
		catch (IOException ioe)
		{
			if (ioe.getMessage() != null)
				System.out.println(ioe.getMessage());
			ioe.printStackTrace();
		} finally {
			try {
				if (dos != null)
				{
					dos.close();
				}
			}
			catch (IOException ioe)
			{
				// ignore
			}
		}
	}

	/**
	 * Builds up the main panel's primary regions and all the widgets they contain.
	 */
	private void buildUi()
	{
		// Get the content pane and explicitly set the border layout
		// manager to it.
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout(4, 4));

		graphPanel.setLayout(new BorderLayout(4, 4));

		// Create the toolbar that floats at the top of the window
		JToolBar toolBar;

		// Create the Print button and add it in the toolbar
		toolBar = new JToolBar();
		PrintAction printAction = new PrintAction(
				messages.getString("MENU_PRINT"), // Text
				new ImageIcon(getClass().getResource("images/print.gif")));
		printButton = new JButton(printAction);
		printButton.setEnabled(false);
		toolBar.add(printButton);

		// Create the Export button and add it in the toolbar
		ExportAction exportAction = new ExportAction(
				messages.getString("MENU_EXPORT"), // Text
				new ImageIcon(getClass().getResource("images/exportChart.gif")));
		exportButton = new JButton(exportAction);
		exportButton.setEnabled(false);
		toolBar.add(exportButton);

		// Create the Chart Options button and add it in the toolbar
		ChartAction chartAction = new ChartAction(
				messages.getString("MENU_OPTIONS"), // Text
				new ImageIcon(getClass().getResource("images/chartOptions.gif")));
		toolBar.add(new JButton(chartAction)); // (not storing the reference to it)

		// Create the Clear All button and add it in the toolbar
		ClearAllAction clearAction = new ClearAllAction(
				messages.getString("MENU_CLEAR"), // Text
				this,
				messages,
				new ImageIcon(getClass().getResource("images/clearChart.gif")));
		clearButton = new JButton(clearAction);
		clearButton.setEnabled(false);
		toolBar.add(clearButton);

		// Add the toolbar to the top
		contentPane.add(toolBar, BorderLayout.NORTH);

		// Create a table using the model and give it an initial size, then
		// add it to a scrolling pane.
		counterTableModel = new CounterTableModel(this);
		JTable table = new JTable(counterTableModel);
		counterTableModel.installHeaderSortListener(table);
		table.setPreferredScrollableViewportSize(new Dimension(600, 80));
		tableScroll = new JScrollPane(table);
		tableScroll.setMinimumSize(new Dimension(200, 50)); // This really causes the split pane to behave well.

		// Set a custom renderer and editor for the color column
		table.setDefaultRenderer(Color.class, new ColorRenderer(true));
		configureColorEditor(table);
		configureScaleEditor(table);

		// Stack the graph and table into a split pane
		JSplitPane pane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, graphPanel, tableScroll);
		// 75% of the height goes to the graph. The minimum size on the table scroll keeps the
		// divider usable.
		pane.setDividerLocation(.75); // 75% to the graph panel
		contentPane.add(pane, BorderLayout.CENTER);

		JMenuItem menu;
		JMenuBar menuBar = new JMenuBar();

		// File
		JMenu menuFile = new JMenu(messages.getString("MENU_FILE")); // Text
		menuFile.setMnemonic(KeyEvent.VK_F);

			// File -> Settings
			JMenu menuSettings = new JMenu(messages.getString("MENU_SETTINGS")); // Text
			menuSettings.setMnemonic(KeyEvent.VK_S);

				// File -> Settings -> Open
				openItem = new JMenuItem(new OpenAction(
						messages.getString("MENU_OPEN"), // Text
						new ImageIcon(getClass().getResource("images/openFile.gif")))); // Icon
				openItem.setMnemonic(KeyEvent.VK_O);
				openItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, Event.CTRL_MASK));
				openItem.setEnabled(false); // initially disabled
				menuSettings.add(openItem);

				// File -> Settings -> Save
				saveItem = new JMenuItem(new SaveAction(
						messages.getString("MENU_SAVE"), // Text
						new ImageIcon(getClass().getResource("images/saveFile.gif")), // Icon
						false)); // Save As
				saveItem.setMnemonic(KeyEvent.VK_S);
				saveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, Event.CTRL_MASK));
				saveItem.setEnabled(false); // initially disabled
				menuSettings.add(saveItem);

				// File -> Settings -> Save As
				saveAsItem = new JMenuItem(new SaveAction(
						messages.getString("MENU_SAVEAS"), // Text
						(Icon)null, // Icon
						true)); // Save As
				saveAsItem.setMnemonic(KeyEvent.VK_A);
				saveAsItem.setEnabled(false); // initially disabled
				menuSettings.add(saveAsItem);

			menuFile.add(menuSettings);

			// File -> |
			menuFile.add(new JSeparator());

			// File -> Export chart / data
			exportItem = new JMenuItem(exportAction);
			exportItem.setMnemonic(KeyEvent.VK_E);
			exportItem.setEnabled(false); // initially disabled
			exportItem.setText(exportItem.getText() + "..."); // add ellipses
			menuFile.add(exportItem);

			// File -> |
			menuFile.add(new JSeparator());

			// File -> Page setup
		 	menuFile.add(menu = new JMenuItem(new PageSetupAction(
		 			messages.getString("MENU_PAGE_SETUP")))); // Text
		 	menu.setMnemonic(KeyEvent.VK_U);

			// File -> Print
		 	printItem = new JMenuItem(printAction);
		 	printItem.setMnemonic(KeyEvent.VK_P);
		 	printItem.setEnabled(false); // initially disabled
		 	printItem.setText(printItem.getText() + "..."); // add ellipses
		 	menuFile.add(printItem);

			// File -> |
		 	menuFile.add(new JSeparator());

			// File -> Exit
		 	menuFile.add(menu = new JMenuItem(new ExitAction(messages.getString("MENU_EXIT"))));
		 	menu.setMnemonic(KeyEvent.VK_X);

		menuBar.add(menuFile);

		// Edit
		JMenu menuEdit = new JMenu(messages.getString("MENU_EDIT")); // Text
		menuEdit.setMnemonic(KeyEvent.VK_E);

			// Edit -> Suspend
		 	suspendItem = new JMenuItem(new SuspendResumeAction(messages.getString("MENU_SUSPEND"))); // Text
		 	suspendItem.setMnemonic(KeyEvent.VK_S);
		 	suspendItem.setEnabled(false); // initially disabled
		 	menuEdit.add(suspendItem);

			// Edit -> Remove
			removeItem = new JMenuItem(new RemoveServerAction(
					messages.getString("MENU_REMOVE"))); // Text
			removeItem.setMnemonic(KeyEvent.VK_V);
			removeItem.setEnabled(false); // initially disabled
			menuEdit.add(removeItem);

		 	// Edit -> Chart Options
		 	menuEdit.add(menu = new JMenuItem(chartAction));
		 	menu.setMnemonic(KeyEvent.VK_C);
		 	menu.setText(menu.getText() + "..."); // add ellipses

			// Edit -> |
		 	menuEdit.add(new JSeparator());

			// Edit -> Clear All
		 	clearItem = new JMenuItem(clearAction);
		 	clearItem.setMnemonic(KeyEvent.VK_L);
		 	clearItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
		 	clearItem.setEnabled(false); // initially disabled
		 	menuEdit.add(clearItem);

		menuBar.add(menuEdit);

		// Help
		JMenu menuHelp = new JMenu(messages.getString("MENU_HELP")); // Text
		menuHelp.setMnemonic(KeyEvent.VK_H);

		 	menuHelp.add(menu = new JMenuItem(new SettingsAction(
		 			messages.getString("MENU_ABOUT"), // Text
		 			this)));
		 	menu.setMnemonic(KeyEvent.VK_A);
		 	menu.setText(menu.getText() + "..."); // add ellipses

		menuBar.add(menuHelp);

		setJMenuBar(menuBar);

		// Event listener to intercept close events
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent evt)
			{
				exit();
			}
		});
	}

	/**
	 * Returns the Performance Monitor.
	 */
	public PerformanceMonitor getMonitor()
	{
		return monitor;
	}

	/**
	 * Returns the number of available cycles.
	 */
	public int getNumCycles()
	{
		// The lock is static, so it is shared by every frame instance. It guards the cycle count,
		// the prompt flag and the server and counter lists.
		synchronized(lock)
		{
			return numCycles;
		}
	}

	/**
	 * Sets the number of cycles and the pending number of cycles.
	 */
	public void setNumCycles(int iNumCycles)
	{
		synchronized(lock)
		{
			numCycles = iNumCycles;
			pendingNumCycles = iNumCycles;
		}
	}

	/**
	 * Returns the pending number of cycles, which may differ from the applied
	 * value while receiving.
	 */
	public int getPendingNumCycles()
	{
		return pendingNumCycles;
	}

	/**
	 * Holds the specified value as pending while receiving; otherwise applies it as
	 * the new number of cycles.
	 * @param iTempNumCycles The desired value
	 * @return <code>true</code> if the value was held as pending; otherwise
	 * <code>false</code>
	 */
	public boolean applyNumCycles(int iTempNumCycles)
	{
		// While receiving, the new count is only stored as pending. The charted count stays the
		// same until a later setNumCycles call, such as the one applyPort makes before receiving
		// starts.
		if (receiving == true)
		{
			pendingNumCycles = iTempNumCycles;
			return true;
		}
		setNumCycles(iTempNumCycles);
		return false;
	}

	/**
	 * Returns the defined server port.
	 */
	public int getServerPort()
	{
		return serverPort;
	}

	/**
	 * Records the port and, if receiving has not started yet, applies it
	 * immediately and starts receiving.
	 * @param iTempPort The desired value
	 * @return <code>true</code> if the new value could be applied immediately; otherwise
	 * <code>false</code>
	 */
	public boolean applyPort(int iTempPort)
	{
		// The port is always recorded, even when it cannot be applied yet, so that
		// saveGeneralSettings writes the requested value.
		serverPort = iTempPort;
		if (receiving == false)
		{
			// Pending values are applied only here, before the first receive begins.
			setNumCycles(getPendingNumCycles());
			monitor.setPort(iTempPort);
			monitor.setupSocket();
			startReceiving();
			return true;
		}
		return false;
	}

	public void setCsvUseLabels(boolean useLabels)
	{
		csvUseLabels = useLabels;
	}

	public boolean isCsvUseLabels()
	{
		return csvUseLabels;
	}

	public boolean isPromptAtDataLimit()
	{
		synchronized(lock)
		{
			return promptAtDataLimit;
		}
	}

	public void setPromptAtDataLimit(boolean bPromptAtDataLimit)
	{
		synchronized(lock)
		{
			promptAtDataLimit = bPromptAtDataLimit;
		}
	}

	public void setRefreshDelay(int iDelay)
	{
		refreshDelay = iDelay;
		if (refreshTimer == null)
		{
			return;
		}
		// The timer is restarted only if it was running, so a suspended monitor stays suspended
		// with the new delay.
		boolean bRunning = refreshTimer.isRunning();
		if(bRunning) {
			refreshTimer.stop();
		}
		refreshTimer.setDelay(iDelay);
		if (bRunning) {
			refreshTimer.start();
		}
	}

	public int getRefreshDelay()
	{
		return refreshDelay;
	}

	public void addServer(ServerData serverData)
	{
		synchronized(lock)
		{
			// The new server's index equals the current list size, so the references are built
			// before the server is appended.
			int iIndex = servers.size();
			for (int i = 0; i < serverData.getCounterCount(); i++)
			{
				// There is one reference per counter, as (server index, counter index). The table
				// rows are built from this list.
				counterRefs.add(new CounterLocation(iIndex, i));
			}
			servers.add(serverData);
		}
		counterTableModel.resetRowOrder();
		tableScroll.doLayout();

		// Enable the appropriate buttons and menu items
		openItem.setEnabled(true);
		saveAsItem.setEnabled(true);
		exportButton.setEnabled(true);
		exportItem.setEnabled(true);
		printButton.setEnabled(true);
		printItem.setEnabled(true);
		suspendItem.setEnabled(true);
		clearButton.setEnabled(true);
		clearItem.setEnabled(true);
	}

	public void removeServer(ServerData serverData)
	{
		boolean enable;
		synchronized (lock)
		{
			servers.remove(serverData);
			int sdaSize = servers.size();
			// Removing a server shifts the indices of the servers after it, so every reference is
			// rebuilt from scratch.
			counterRefs.clear();

			for (int curSD = 0; curSD < sdaSize; curSD++)
			{
				serverData = servers.get(curSD);
				int iNumCounters = serverData.getCounterCount();
				for (int curCounter = 0; curCounter < iNumCounters; curCounter++)
				{

					CounterLocation cl = new CounterLocation(curSD, curCounter);
					counterRefs.add(cl);
				}
			}
			// The file, export, print, suspend and clear controls stay enabled only while at least
			// one server remains.
			enable = sdaSize > 0;
		}
		counterTableModel.resetRowOrder();
		tableScroll.doLayout();
		
		// Enable or disable the buttons and menu items accordingly
		openItem.setEnabled(enable);
		saveAsItem.setEnabled(enable);
		exportButton.setEnabled(enable);
		exportItem.setEnabled(enable);
		printButton.setEnabled(enable);
		printItem.setEnabled(enable);
		suspendItem.setEnabled(enable);
		clearButton.setEnabled(enable);
		clearItem.setEnabled(enable);
	}

	/**
	 * Reads server counter settings out of a user-selected file and applies those settings
	 * to the server whose name matches the data in the file.
	 */
	public void openSettings()
	{
		JFileChooser chooser = new JFileChooser(settingsFile);

		// Filter the view to show all files of type *.prfs
		ExtensionFileFilter filter = new ExtensionFileFilter();
		filter.addExtension("prfs");
		filter.setDescription(messages.getString("SETTINGS_FILE_TYPE"));
		chooser.setFileFilter(filter);

		int returnVal = chooser.showOpenDialog(this);
		if (returnVal != JFileChooser.APPROVE_OPTION)
		{
			return;
		}
		File selected = chooser.getSelectedFile();

		FileInputStream fis = null; // Used for reading counter data
		DataInputStream dis = null; // Used for reading counter data

		try
		{
			// Read in the server data from the specified file
			fis = new FileInputStream(selected);
			dis = new DataInputStream(fis);

			// The settings file layout is host name, address, type and id as UTF strings, then the
			// counter count. Each counter follows as name, RGB int, scale float and visibility
			// boolean. This mirrors saveSettings.
			String hostName = dis.readUTF();
			String servAddress = dis.readUTF();
			String servType = dis.readUTF();
			String servId = dis.readUTF();
			int iNumCounters = dis.readInt();
			// This object only carries the file's values for the dialog and the copy below. It is
			// not added to the monitored servers.
			ServerData serverData = new ServerData(servAddress, servId, servType, iNumCounters, 1);

			System.out.println("\r\nOPEN SETTINGS" + "  ServerName: " + hostName +
				"  ServerAddress: " + servAddress + "  NumCounters: " + iNumCounters);

			// Apply the read values to the generic server data object
			for (int i = 0; i < iNumCounters; i++)
			{
				String cName = dis.readUTF();
				int cColor = dis.readInt();
				float sFact = dis.readFloat();
				boolean cVis = dis.readBoolean();
				serverData.setCounterName(i, cName);
				serverData.setColorRgb(i, cColor);
				serverData.setScaleFactor(i, sFact);
				serverData.setVisible(i, cVis);
			}
			fis.close();

			// Prompt the user to select which properties to apply
			CounterSettingsDialog dialog = new CounterSettingsDialog(this, messages, serverData);
			WindowCentering.centerWindow(dialog);
			dialog.setVisible(true);
			if (dialog.isConfirmed() == false)
			{
				return;
			}

			// Find out if this server is already being monitored by host name, ignoring case
			boolean bServerValid = false;
			int iServerDataIndex = -1;
			// Matching is by host name, ignoring case, and the first match wins. The address and
			// id read from the file are not compared.
			for (int i = 0; i < servers.size(); i++)
			{
				ServerData cServerData = servers.get(i);
				String dName = cServerData.getHostName();
				if (dName.compareToIgnoreCase(hostName) == 0)
				{
					bServerValid = true;
					iServerDataIndex = i;
					break;
				}
			}

			if (!bServerValid)
			{
				JOptionPane.showMessageDialog(
					this,
					messages.getString("ERR_SERVER_NAMES"), // MSG
					messages.getString("ERROR_CAPTION"), // Caption
					JOptionPane.ERROR_MESSAGE);
				return;
			}

			// Apply the selected properties to the SPECIFIC server whose name matches
			ServerData sd = servers.get(iServerDataIndex);

			// Counters are matched by position. Counters beyond the shorter of the two lists are
			// ignored.
			int max = Math.min(serverData.getCounterCount(), sd.getCounterCount());
			for (int i = 0; i < max; i++)
			{
				if (dialog.titleSelected == true)
				{
					sd.setCounterName(i, serverData.getCounterName(i));
				}
				if (dialog.colorSelected == true)
				{
					sd.setColor(i, serverData.getColor(i));
				}
				if (dialog.scaleSelected == true)
				{
					sd.setScaleFactor(i, serverData.getScaleFactor(i));
				}
				if (dialog.visibleSelected == true)
				{
					sd.setVisible(i, serverData.isVisible(i));
				}
			}

			// Save becomes available for the opened file only after its settings were applied.
			settingsFile = selected;
			saveItem.setEnabled(true);
		}
		catch (IOException ioe)
		{
			if (ioe.getMessage() != null)
				System.out.println(ioe.getMessage());
			ioe.printStackTrace();

			JOptionPane.showMessageDialog(
				this,
				messages.getString("ERR_FILE_FORMAT"), // MSG
				messages.getString("ERROR_CAPTION"), // Caption
				JOptionPane.ERROR_MESSAGE);
			saveItem.setEnabled(false);

		} finally {
			try {
				if (dis != null)
				{
					dis.close();
				}
			}
			catch (IOException ioe)
			{
				// ignore
			}
		}
	}

	/**
	 * Writes server counter settings to a user-specified file.  If there is more than one
	 * server in the array, the user chooses which server's data is saved.
	 * @param toFile Indicates whether to prompt the user for the settings file's location
	 */
	public void saveSettings(boolean toFile)
	{
		// The user is prompted on Save As, or on a plain Save before any file is known.
		if (toFile == true || settingsFile == null)
		{
			String strFilename;
			File previousFile = settingsFile;
			JFileChooser chooser = new JFileChooser(settingsFile);
			chooser.setAcceptAllFileFilterUsed(false); // only use my file filter
			int returnVal;

			// Filter the view to show all files of type *.prfs
			ExtensionFileFilter filter = new ExtensionFileFilter();
			filter.addExtension("prfs");
			filter.setDescription(messages.getString("SETTINGS_FILE_TYPE"));
			chooser.setFileFilter(filter);

			// Prompt for a file name, checking to see if it needs to have an
			// extension applied and if it already exists.
			do
			{
				returnVal = chooser.showSaveDialog(this);
				if (returnVal != JFileChooser.APPROVE_OPTION) {
					settingsFile = previousFile;
					return;
				}
				settingsFile = chooser.getSelectedFile();
				strFilename = settingsFile.getAbsolutePath();
				// The .prfs extension is appended when missing, and the existence check uses the
				// adjusted name.
				if (strFilename.toLowerCase().endsWith(".prfs") == false)
				{
					strFilename += ".prfs";
					settingsFile = new File(strFilename);
				}
			}
			// Answering No to the overwrite prompt shows the chooser again. Yes, or a name that
			// does not exist yet, leaves the loop.
			while (settingsFile.exists() == true &&
				JOptionPane.showConfirmDialog(
					this, // parent
					MessageFormat.format(messages.getString("MSG_RELACE_FILE"), new String[] {strFilename}), // MSG
					messages.getString("RESUME_CAPTION"), // Caption
					JOptionPane.YES_NO_OPTION, // buttons
					JOptionPane.WARNING_MESSAGE) // icon
				== JOptionPane.NO_OPTION); // If NO, then try another name
		}

		// If still null, then this is a cancellation upstream
		if (settingsFile == null)
		{
			return;
		}

		FileOutputStream fos;
		DataOutputStream dos = null;

		try
		{
			ServerData serverData = null;

			// Reading servers.get(0) relies on at least one server being present. Save As is
			// enabled only once addServer has run.
			if (servers.size() > 1)
			{
				SaveSettingsDialog dialog = new SaveSettingsDialog(this, messages, servers);
				WindowCentering.centerWindow(dialog);
				dialog.setVisible(true);
				// Closing the selection dialog without choosing a server aborts the save.
				if (dialog.isConfirmed() == false || dialog.selectedIndex == -1)
				{
					return;
				}
				serverData = servers.get(dialog.selectedIndex);
			}
			else
			{
				serverData = servers.get(0);
			}
			fos = new FileOutputStream(settingsFile);
			dos = new DataOutputStream(fos);
			dos.writeUTF(serverData.getHostName());
			dos.writeUTF(serverData.getAddress());
			dos.writeUTF(serverData.getServerType());
			dos.writeUTF(serverData.getServerId());
			int iNumCounters = serverData.getCounterCount();
			dos.writeInt(iNumCounters);
			for (int i = 0; i < iNumCounters; i++)
			{
				dos.writeUTF(serverData.getCounterName(i));
				// The color is stored as a packed RGB int, which openSettings reads back with
				// setColorRgb.
				dos.writeInt(serverData.getColor(i).getRGB());
				dos.writeFloat(serverData.getScaleFactor(i));
				dos.writeBoolean(serverData.isVisible(i));
			}
			dos.flush();
			fos.close();
			saveItem.setEnabled(true);
		}
		catch (IOException ioe)
		{
			saveItem.setEnabled(false);
			if (ioe.getMessage() != null)
				System.out.println(ioe.getMessage());
			ioe.printStackTrace();

		} finally {
			try {
				if (dos != null)
				{
					dos.close();
				}
			}
			catch (IOException ioe)
			{
				// ignore
			}
		}
	}

	/**
	 * Obtains margins, paper size and orientation via a dialog box.
	 */
	public void printChart()
	{
		if (printerJob == null)
		{
			printerJob = PrinterJob.getPrinterJob();
		}
		if (pageFormat == null)
		{
			pageFormat = printerJob.defaultPage();
		}
		// If the user cancels the page dialog, the previous format is kept.
		pageFormat = printerJob.pageDialog(pageFormat);
	}

	/**
	 * Implements Pageable.getPageFormat to return the current format for both printable pages.
	 */
	public PageFormat getPageFormat(int nPageIndex)
		throws IndexOutOfBoundsException
	{
		// The printer job and the page format are both created lazily here, because the job may
		// ask for the format before printPages has run.
		if (pageFormat == null)
		{
			if (printerJob == null)
			{
				printerJob = PrinterJob.getPrinterJob();
			}
			pageFormat = printerJob.defaultPage();
		}
		return pageFormat;
	}

	/**
	 * Implements Pageable.getPrintable to return the PerfFrame for every page.
	 * @param nPageIndex The printable index
	 */
	public Printable getPrintable(int nPageIndex)
		throws IndexOutOfBoundsException
	{
		return this;
	}

	/**
	 * Tells the dialog how many pages are in the job.
	 */
	public int getNumberOfPages()
	{
		return 2;
	}

	/**
	 * Shows the print dialog after setting this frame as the pageable.
	 * Also assigns a default PageFormat if none has been set yet.
	 */
	public void printPages()
	{
		if (printerJob == null)
		{
			printerJob = PrinterJob.getPrinterJob();
		}
		if (pageFormat == null)
		{
			pageFormat = printerJob.defaultPage();
		}

		// The frame supplies both the page count and the painter, so the print dialog sees two
		// pages.
		printerJob.setPageable(this);
		printerJob.setJobName(messages.getString("PRINT_JOB_NAME"));
		if (printerJob.printDialog() == true)
		{
			try
			{
				printerJob.print();
			}
			catch (Exception ex)
			{
				if (ex.getMessage() != null)
					System.out.println(ex.getMessage());
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Called by the printer job to render the pages.
	 * @param g The graphics context
	 * @param pf The format of the desired page
	 * @param pi The page index to print
	 * @return NO_SUCH_PAGE if pi is greater than the last index, otherwise PAGE_EXISTS. Any pages
	 * printed should be drawn within the bounds of the ImageableWidth and
	 * ImageableHeight members of the PageFormat object.
	 */
	public int print(Graphics g, PageFormat pf, int pi)
	{
		// The job always has exactly two pages, matching getNumberOfPages: page 0 is the graph and
		// page 1 is the table.
		if (pi > 1)
		{
			return NO_SUCH_PAGE;
		}
		// After this translate, (0, 0) is the top-left corner of the printable area, and both page
		// painters draw relative to it.
		g.translate ((int) pf.getImageableX(), (int) pf.getImageableY());

		if (pi == 0)
		{
			return printGraphPage(g, pf);
		}
		else
		{
			return printTablePage(g, pf);
		}
	}

	/**
	 * Responsible for printing the graph chart.  Does not render data as values, only lines.
	 * Draws a centered title, then draws the graph in the rest of the page.
	 */
	private int printGraphPage(Graphics g, PageFormat pf)
	{
		int y = 0, iBaseline;
		Font pageFont;
		FontMetrics fm;
		String strText;
		Rectangle2D sbounds;

		// Set up the standard font for text
		pageFont = new Font("Dialog", Font.BOLD, 15);
		g.setFont(pageFont);
		g.setColor(Color.black);
		fm = g.getFontMetrics();

		y += fm.getAscent(); 
		iBaseline = y;

		// Center the title on the first line
		strText = messages.getString("PRINT_TITLE");
		sbounds = fm.getStringBounds(strText, g);
		g.drawString(strText,
			(int) ((pf.getImageableWidth() - sbounds.getWidth()) / 2),
			iBaseline);
		// The title takes its own ascent plus 18 pixels. The graph or table fills the height that
		// remains below it.
		y += 18; // and reset baseline to the beginning of the second line

		// The rectangle passed to the drawGraph method
		Rectangle rect = new Rectangle(
			0, y, // X Y
			(int) pf.getImageableWidth(), // Width
			(int) pf.getImageableHeight() - y); // Height

		graphPanel.drawGraph(g, rect, true);

		return PAGE_EXISTS;
	}

	/**
	 * Responsible for printing the data table.  Draws a centered title, then the heading
	 * and the visible rows of the table below it.
	 */
	private int printTablePage(Graphics g, PageFormat pf)
	{
		int y, iBaseline, cwDefault, cw, i;
		Font pageFont;
		FontMetrics fm, fmb;
		String strText;
		Rectangle2D sbounds;
		int iPageWidth, iPageHeight;
		int iColCount, iSlotCol;
		int iRowCount;
		int[] iCols;
		Rectangle rect;
		Rectangle cellRect;

		// The rectangle that restores the clip after a clipped cell
		iPageWidth = (int) pf.getImageableWidth();
		iPageHeight = (int) pf.getImageableHeight();
		rect = new Rectangle(0, 0, iPageWidth, iPageHeight);

		// Set up the standard font for heading text
		y = 0;
		pageFont = new Font("Dialog", Font.BOLD, 15);
		g.setFont(pageFont);
		g.setColor(Color.black);
		fm = g.getFontMetrics();

		y += fm.getAscent(); 
		iBaseline = y;

		// Center the title on the first line
		strText = messages.getString("PRINT_TITLE");
		sbounds = fm.getStringBounds(strText, g);
		g.drawString(strText, (int) ((iPageWidth - sbounds.getWidth()) / 2), iBaseline);
		y += 18; // and reset baseline to the beginning of the second line

		// Set up a smaller font for the data rows
		pageFont = new Font("Dialog", Font.PLAIN, 8);
		g.setFont(pageFont);
		fm = g.getFontMetrics();

		// Cache a font for column heads
		Font columnHeadFont = new Font("Dialog", Font.BOLD, 8);
		g.setFont(columnHeadFont);
		fmb = g.getFontMetrics();

		// Get the column layout of the table
		iColCount = counterTableModel.getColumnCount();
		iSlotCol = counterTableModel.getSlotCount();
		// The slot column is never printed, so the array holds one left edge for each of the other
		// columns. For example, with 6 model columns, 5 are printed, and each is pageWidth / 5
		// wide.
		iCols = new int[iColCount - 1]; // One column will be hidden

		// Set to zero just in case
		iCols[0] = 0;

		// Determine that width of each column in pixels and add the lefts to cols
		cwDefault = iPageWidth / (iColCount - 1); // Split total width evenly among columns

		// Make one pass for the heading and one for each data row in the table
		iRowCount = counterTableModel.getRowCount();
		// Pass 0 draws the heading row. Pass r draws model row r - 1, which is why the loop runs
		// to iRowCount inclusive.
		for (int r = 0; r < iRowCount + 1; r++)
		{
			// Skip data rows that are hidden
			if ((r > 0 && counterTableModel.isRowVisible(r - 1) == false))
			{
				continue;
			}

			i = 0; // Reset the column counters

			int iTop = y; // Each row begins at the current Y position

			g.drawLine(0, y, iPageWidth, y); // Draw a black dividing line before each row and at the end of the last row

			// Calculate the 'bottom' of the row
			if (r == 0)
			{
				g.setFont(columnHeadFont);
				y = y + fmb.getHeight();
				iBaseline = iTop + fmb.getAscent();
			}
			else
			{
				g.setFont(pageFont);
				y = y + fm.getHeight();
				iBaseline = iTop + fm.getAscent();
			}

			for (int ncol = 0; ncol < iColCount; ncol++)
			{
				// Skip the hidden column
				if (ncol == iSlotCol)
				{
					continue;
				}

				// Set the column width until we know better
				cw = cwDefault;

				// This guard stops at the last printed column, so the array is never written past
				// its end.
				if (i + 1 < iColCount - 1)
				{
					iCols[i + 1] = iCols[i] + cw;
				}

				// Set the rectangle for the cell, leaving a one-pixel border
				cellRect = new Rectangle(
					iCols[i], iTop, // X Y
					(ncol == iColCount - 1 ? iPageWidth - iCols[i] - 2 : cw - 1), // Width
					y - iTop); // Height

				// Draw all cells for the first row with gray backgrounds
				if (r == 0)
				{
					// Draw the header backgrounds
					Color clr = g.getColor();
					g.setColor(Color.lightGray);
					g.fillRect(cellRect.x, cellRect.y + 1, cellRect.width + 1, cellRect.height - 1);
					g.setColor(clr);

					// Get the header text from the model
					strText = counterTableModel.getColumnName(ncol);

					sbounds = fmb.getStringBounds(strText, g);

					// Text that will not fit with a 2-pixel margin on each side is clipped to its
					// cell and drawn left-aligned. Otherwise it is centered. The clip is then
					// restored to the full page.
					if (sbounds.getWidth() >= cellRect.width - 4)
					{
						g.setClip(cellRect);
						g.drawString(strText, iCols[i] + 1, iBaseline);
						g.setClip(rect);
					}
					else
					{
						g.drawString(strText,
							(int) (iCols[i] + (cellRect.width - sbounds.getWidth()) / 2),
							iBaseline);
					}
				}

				// Data rows
				else
				{
					// Get the class and value for this cell
					Class cc = counterTableModel.getColumnClass(ncol);
					Object cc_value = counterTableModel.getCellValue(r - 1, ncol, false);

					// Colors are drawn as rectangles filled with the specified color
					if (cc == Color.class)
					{
						Color clr = g.getColor();
						g.setColor((Color) cc_value);
						g.fillRect(iCols[i], iTop + 1, cw, y - iTop - 1);
						g.setColor(clr);
					}
					else
					{
						strText = null;
						if (cc == String.class)
						{
							strText = (String) cc_value;
						}
						else if (cc == Integer.class)
						{
							strText = ((Integer) cc_value).toString();
						}
						else if (cc == Float.class)
						{
							strText = ((Float) cc_value).toString();
						}
						if (strText != null)
						{
							sbounds = fm.getStringBounds(strText, g);
							if (sbounds.getWidth() >= cellRect.width - 4)
							{
								g.setClip(cellRect);
								g.drawString(strText, iCols[i] + 1, iBaseline);
								g.setClip(rect);
							}
							else
							{
								g.drawString(strText,
									(int) (iCols[i] + (cellRect.width - sbounds.getWidth()) / 2),
									iBaseline);
							}
						}
					}
				}

				g.drawLine(iCols[i], iTop, iCols[i], y); // Draw a black line through the full row height at the left of every column

				i++;
			}

			g.drawLine(0, iTop, 0, y);                   // Draw a black line through the full row height at the left.
			g.drawLine(1, iTop, 1, y);                   // Draw a black line through the full row height at the left again.
			g.drawLine(iPageWidth, iTop, iPageWidth, y); // Draw a black line through the full row height at the right.
			g.drawLine(iPageWidth - 1, iTop, iPageWidth - 1, y); // Draw a black line through the full row height at the right again.
		}

		g.drawLine(0, y, iPageWidth, y); // Draw a black line at the very bottom.

		return PAGE_EXISTS;
	}

	/**
	 * Opens a file chooser dialog for saving either the CSV or the JPEG features.
	 * If JPEG is selected, passes on the file name to the panel; otherwise invokes
	 * the custom code that handles the rest of the CSV process.
	 */
	public void exportData()
	{
		JFileChooser chooser = new JFileChooser(exportFile);
		chooser.setAcceptAllFileFilterUsed(false); // only use my file filter
		int returnVal;

		// Filter the view to show all files of type *.csv
		ExtensionFileFilter filterCsv = new ExtensionFileFilter();
		filterCsv.addExtension("csv");
		filterCsv.setDescription("CSV " + messages.getString("EXPORT_CSV_FILE_TYPE"));
		chooser.addChoosableFileFilter(filterCsv);

		// Filter the view to show all files of type *.jpg
		ExtensionFileFilter filterJpeg = new ExtensionFileFilter();
		filterJpeg.addExtension("jpg");
		filterJpeg.setDescription(messages.getString("EXPORT_JPEG_FILE_TYPE"));
		chooser.addChoosableFileFilter(filterJpeg);
		chooser.setApproveButtonMnemonic(KeyEvent.VK_E);

		String strFilename;
		ExtensionFileFilter filter;
		String extension; // .jpg or .csv

		// Prompt for the filename, check for correct extension, check for existense
		do
		{
			returnVal = chooser.showDialog(this, messages.getString("EXPORT_NAME"));
			if (returnVal != JFileChooser.APPROVE_OPTION) {
				return;
			}
			exportFile = chooser.getSelectedFile();
			strFilename = exportFile.getAbsolutePath();
			filter = (ExtensionFileFilter) chooser.getFileFilter();
			// The format is decided by which filter is active, through its description, not by the
			// typed file name. A name ending in .csv under the JPEG filter still gets .jpg
			// appended.
			if (filter.getDescription().indexOf(messages.getString("EXPORT_JPEG_FILE_TYPE")) != -1)
			{
				extension = ".jpg";
			}
			else
			{
				extension = ".csv";
			}
			if (strFilename.toLowerCase().endsWith(extension) == false)
			{
				strFilename += extension;
			}
			exportFile = new File(strFilename);
		}
		while (exportFile.exists() &&
			JOptionPane.showConfirmDialog(
				this, // parent
				MessageFormat.format(messages.getString("MSG_RELACE_FILE"), new String[] {strFilename}), // MSG
				messages.getString("RESUME_CAPTION"), // Caption
				JOptionPane.YES_NO_OPTION, // buttons
				JOptionPane.WARNING_MESSAGE) // icon
			== JOptionPane.NO_OPTION); // If NO, then try another name

		// Pause data collection
		suspend();

		if (filter.getDescription().indexOf(messages.getString("EXPORT_JPEG_FILE_TYPE")) != -1)
		{
			graphPanel.saveAsJPEG(strFilename);
		}
		else
		{
			exportCsv();
		}

		// Resume the receiving mechanism
		resume();
	}

	/**
	 * Creates a comma-separated-value file from the displayed data.
	 */
	public void exportCsv()
	{
		// Read all of the lists and create a CSV file
		PrintWriter pw = null;

		try
		{
			// The output is buffered in 4 KB blocks. Only a missing or unopenable file is
			// reported.
			pw = new PrintWriter(new BufferedOutputStream(new FileOutputStream(exportFile), 4096));
			// Calculate the upper bound of recorded data
			int iMaxIndex = servers.get(0).getLatestPacketId();
			int iNumServers = servers.size();
			// The host-name row is written only when more than one server is monitored. It labels
			// the first of each server's columns.
			if (iNumServers > 1)
			{
				for (int iServerDataIndex = 0; iServerDataIndex < iNumServers; iServerDataIndex++)
				{
					ServerData sd = servers.get(iServerDataIndex);
					if (sd.getLatestPacketId() > iMaxIndex)
					{
						iMaxIndex = sd.getLatestPacketId();
					}

					// print the server names as the first row
					int iNumCounters = sd.getCounterCount();
					if (iServerDataIndex != 0)
					{
						pw.print(',');
					}
					pw.print(csvUseLabels ? sd.getDisplayName() : sd.getHostName());
					// Each name is followed by one fewer comma than the server has counters. For
					// example, 3 counters give "host,," so the next server lines up with its own
					// columns.
					for (int i = 0; i < iNumCounters; i++)
					{
						if (i != iNumCounters - 1)
						{
							pw.print(',');
						}
					}
				}
				pw.println();
			}

			// Print the counter names as a "header" row
			for (int iServerDataIndex = 0; iServerDataIndex < iNumServers; iServerDataIndex++)
			{
				ServerData sd = servers.get(iServerDataIndex);
				int iNumCounters = sd.getCounterCount();
				if (iServerDataIndex != 0)
				{
					pw.print(',');
				}
				for (int i = 0; i < iNumCounters; i++)
				{
					pw.print(sd.getCounterName(i));
					if (i != iNumCounters - 1)
					{
						pw.print(',');
					}
				}
			}
			pw.println();

			// Write one row per recorded cycle
			int iValue;
			for (int j = 0; j <= iMaxIndex; j++)
			{
				for (int iServerDataIndex = 0; iServerDataIndex < iNumServers; iServerDataIndex++)
				{
					ServerData sd = servers.get(iServerDataIndex);
					int iNumCounters = sd.getCounterCount();
					if (iServerDataIndex != 0)
					{
						pw.print(',');
					}
					for (int i = 0; i < iNumCounters; i++)
					{
						iValue = sd.getValue(i, j);
						// A value of -1 is written as an empty field.
						if (iValue != -1)
						{
							pw.print(iValue);
						}
						if (i != iNumCounters - 1)
						{
							pw.print(',');
						}
					}
				}
				pw.println();
			}
			pw.flush();
		}
		catch (FileNotFoundException e)
		{
			if (e.getMessage() != null)
				System.out.println(e.getMessage());
			e.printStackTrace();

		} finally {
			if (pw != null)
			{
				pw.close();
			}
		}

		// Resume the receiving mechanism
		resume();
	}

	public void showChartOptions()
	{
		// The field refers to the dialog only while it is modal and shown, so startReceiving can
		// use it as the owner of its error message.
		activeDialog = new ChartOptionsDialog(this, messages);
		WindowCentering.centerWindow(activeDialog);
		activeDialog.setVisible(true);
		activeDialog = null;
	}

	/**
	 * Clears all recorded data and refreshes the chart and table.  If the refresh
	 * timer was running it is resumed; if it was already halted, the user is asked
	 * whether to resume.
	 */
	public void clearData()
	{
		// This reads refreshTimer without a null check, so it must only run after startReceiving
		// has created the timer.
		boolean cur_isRunning = refreshTimer.isRunning();
		if (cur_isRunning)
		{
			// Stop the refresh timer to halt any current activity
			suspend();
		}
		stopReceiving();
		// The cycle count restarts at 0 to match the cleared buffers.
		cycleCount = 0;
		refreshViews();

		// When the user had paused collection before clearing, they are asked whether to resume.
		// Answering No leaves it paused.
		if (cur_isRunning == false)
		{
			if (JOptionPane.showConfirmDialog(
					this, // parent
					messages.getString("MSG_RESUME"), // MSG
					messages.getString("RESUME_CAPTION"), // Caption
					JOptionPane.YES_NO_OPTION, // buttons
					JOptionPane.QUESTION_MESSAGE) // icon
					== JOptionPane.NO_OPTION)
			{
				return;
			}
		}

		// Resume the receiving mechanism
		resume();
	}

	/**
	 * Stops the refresh timer, clears the data and exits the application.
	 */
	public void exit()
	{
		if (refreshTimer != null)
		{
			refreshTimer.stop();
		}

		stopReceiving();

		dispose();
		// The JVM is terminated even if other non-daemon threads are still running.
		System.exit(0); // Ensure the JVM is terminated.
	}

	/**
	 * Suspends the receiving mechanism by pausing the refresh timer.
	 * Updates the UI to indicate that the refresh mechanism was stopped.
	 */
	public void suspend()
	{
		if (refreshTimer == null)
		{
			return;
		}
		// Stop the refresh timer to halt any current activity
		refreshTimer.stop();
		// The title prefix and the Resume text show the paused state. Servers can be removed only
		// while paused.
		this.setTitle(
				messages.getString("TITLE_SUSPEND_PREFIX") +
				messages.getString("APP_TITLE"));
		suspendItem.setText(messages.getString("MENU_RESUME"));
		suspendItem.setMnemonic(KeyEvent.VK_R);
		removeItem.setEnabled(true);
	}

	/**
	 * Resumes the receiving mechanism by restarting the refresh timer.
	 * Updates the UI to indicate that the refresh mechanism is running.
	 */
	public void resume()
	{
		if (refreshTimer == null)
		{
			return;
		}

		// Resume the refresh timer
		refreshTimer.start();
		this.setTitle(messages.getString("APP_TITLE"));
		suspendItem.setText(messages.getString("MENU_SUSPEND"));
		suspendItem.setMnemonic(KeyEvent.VK_S);
		removeItem.setEnabled(false);
	}

	/**
	 * This just toggles the suspend state of the refresh mechanism.
	 */
	public void toggleSuspend()
	{
		// This dereferences refreshTimer directly, so it relies on the timer having been created.
		// The suspend item is enabled only after a server has been added.
		if (refreshTimer.isRunning())
		{
			suspend();
		}
		else
		{
			resume();
		}
	}

	public void showRemoveServer()
	{
		RemoveServerDialog RSD = new RemoveServerDialog(this, messages);
		WindowCentering.centerWindow(RSD);
		RSD.setVisible(true);
	}

	/**
	 * This only empties each server's buffers. The socket and the timer are left untouched.
	 */
	public void stopReceiving()
	{
		// Clear the data buffers but continue receiving
		for (int i = 0; i < servers.size(); i++)
		{
			ServerData sd = servers.get(i);
			sd.resetData();
		}
	}

	/**
	 * Forces the table and graph views to repaint themselves.
	 */
	public void refreshViews()
	{
		graphPanel.refreshDisplay();
		tableScroll.invalidate(); // Forces the surrounding scroll panel to repaint
		tableScroll.repaint(); // Forces the table to paint itself again
	}

	public int getServerCount()
	{
		return servers.size();
	}

	public ServerData getServer(int iIndex)
	{
		return servers.get(iIndex);
	}

	public List<CounterLocation> getCounterRefs()
	{
		return counterRefs;
	}

	public List<ServerData> getServers()
	{
		return servers;
	}

	/**
	 * Replaces the default scale editor with a combo box containing 1000ths, 100ths, 10ths, 1s, 10s, 100s and 1000s.
	 * @param table The table to configure
	 */
	private void configureScaleEditor(JTable table)
	{
		// Set up the editor for the scale column.
		ScaleEditor scaleEditor = new ScaleEditor();
		// Column 3 of the table is taken to be the scale column.
		TableColumn scaleColumn = table.getColumnModel().getColumn(3);
		scaleColumn.setCellEditor(scaleEditor);
	}

	/**
	 * Sets up the custom color editor and the modal color picker dialog it opens.
	 * @param table The table to configure
	 */
	private void configureColorEditor(JTable table)
	{
		// Set up the editor for the color cells.
		final JButton button = new JButton("")
		{
			// setText is a no-op, so when ColorEditor sets the cell value as text, the button
			// still shows only its color.
			public void setText(String s) {
				// Button never shows text -- only color.
			}
		};
		button.setBackground(Color.white);
		button.setBorderPainted(false);
		button.setMargin(new Insets(0, 0, 0, 0));
		final ColorEditor colorEditor = new ColorEditor(button);
		table.setDefaultEditor(Color.class, colorEditor);

		// Set up the dialog that the button brings up.
		final JColorChooser colorChooser = new JColorChooser();
		ActionListener okListener = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
		{
				// Only the OK button stores the picked color. Cancel leaves the editor's previous
				// color.
				colorEditor.color = colorChooser.getColor();
			}
		};

		final JDialog dialog =
				JColorChooser.createDialog(button,
				messages.getString("COLOR_PICKER_CAPTION"),
				true, //modal
				colorChooser,
				okListener,
				null); // no CANCEL listener

		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				button.setBackground(colorEditor.color);
				colorChooser.setColor(colorEditor.color);

				// Without the following line, the dialog comes up in the
				// middle of the screen.
				dialog.setLocationRelativeTo(button);
				// The dialog is modal, so this call returns only after the user closes the picker.
				dialog.setVisible(true);
			}
		});
	}

	//
	// Nested classes
	//

	/**
	 * This is the custom panel that draws the line graph.
	 */
	class GraphPanel extends JPanel
	{
		//
		// Data
		//

		// The highest value plotted on the vertical scale.  Larger values
		// are clamped to it.
		private int verticalMax;

		// Holds a copy of this component's bounds
		private Rectangle cachedBounds;

		//
		// Constructors
		//

		/**
		 * Constructs a graph panel object with the given maximum value.
		 */
		public GraphPanel(int iVerticalMax)
		{
			cachedBounds = new Rectangle();
			verticalMax = iVerticalMax;
			configureLayout();
		}

		//
		// Methods
		//

		/**
		 * Sets the layout and the initial sizes of the panel.
		 */
		private void configureLayout()
		{
			setLayout(new FlowLayout());
			setPreferredSize(new Dimension(600, 500));
			setMinimumSize(new Dimension(200, 120));
		}

		/**
		 * Draws the graph within the panel's bounds.
		 */
		protected void paintComponent(Graphics g)
		{
			super.paintComponent(g);
			// The bounds are cached here for later use by saveAsJPEG.
			getBounds(cachedBounds);
			drawGraph(g, cachedBounds, false);
		}

		/**
		 * Draws and encodes what is normally the panel's screen graphics into a
		 * JPEG file.
		 */
		public void saveAsJPEG(String strFilename)
		{
			// Create a new rectangle based on the current size of the original
			Rectangle newBounds = new Rectangle(0, 0, cachedBounds.width, cachedBounds.height);

			// Create an image buffer and create a graphics context for it
			BufferedImage image = new BufferedImage(newBounds.width, newBounds.height, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image.createGraphics();

			// Fill the chart with a gray background to match the panel
			g.setColor(Color.lightGray);
			// The image starts black, so it is filled to match the panel's gray before drawing.
			g.fillRect(0, 0, newBounds.width, newBounds.height);

			// Draw the chart
			drawGraph(g, newBounds, true);

			try
			{
				OutputStream out = new FileOutputStream(strFilename);
				JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
				encoder.encode(image);
				out.close();
			}
			catch (IOException ioe)
			{
				if (ioe.getMessage() != null)
					System.out.println(ioe.getMessage());
				ioe.printStackTrace();
			}
		}

		/**
		 * Draws the graph into the given bounds, on screen, when printing or
		 * into an offscreen image.
		 */
		public void drawGraph(Graphics g, Rectangle bounds, boolean bPrint)
		{
			// With no servers the panel is left blank.
			if (servers.size() < 1)
			{
				return; // Leave the screen blank
			}

			// Use a small font to label the left edge of the panel
			Font labelFont = new Font("Dialog", Font.PLAIN, 10);
			g.setFont(labelFont);
			FontMetrics fmLabel = g.getFontMetrics();

			// Room on the left for the widest label
			int iLabelBuffer = (int) (fmLabel.getStringBounds("100", g).getWidth() + 3);

			// Loop through each of the servers' ServerData objects
			int iNumServers = servers.size();
			for (int iServerDataIndex = 0; iServerDataIndex < iNumServers; iServerDataIndex++)
			{

				// Declare variables that will be used in this pass of the loop
				int iCurrentIndex, iStartIndex,
				iMaximumWidth, iMaximumHeight, iValue,
				iPrevValue, iY1, iY2, iYPos, iSpacing, iDrawIndex;
				float fScalingFactor;
				boolean bMaxWidthReached;
				
				// Get the ServerData at this index
				ServerData sd = servers.get(iServerDataIndex);

				// Read the primary basis for all calculations from data members
				iCurrentIndex = sd.getLatestPacketId();
				
				int iNumCycles = sd.getCycles();
				int iNumCounters = sd.getCounterCount();

				// Leave room for the labels and the tick marks
				iMaximumWidth = bounds.width - 4 - 16 - iLabelBuffer;
				iMaximumHeight = bounds.height - 1;

				
				// Verify that the max data limit has not been reached
				bMaxWidthReached = false;
				iStartIndex = 0; // Always start at 0 when the panel is empty

				// Once more cycles are recorded than there are pixels of width, the graph scrolls.
				// It plots only the newest iMaximumWidth cycles, one pixel per cycle. For example,
				// with iCurrentIndex 700 and iMaximumWidth 560, drawing starts at cycle 140.
				if (iCurrentIndex > iMaximumWidth)
				{
					iStartIndex = (iCurrentIndex - iMaximumWidth);
					bMaxWidthReached = true;
				}

				// Only the first server sets the scale color. Later servers keep the color of the
				// last counter drawn.
				if (iServerDataIndex == 0)
				{
					g.setColor(Color.red);
				}

				// Graph Y-Axis labels.  The zero line is implied by the Y-Axis so we start at the top
				iYPos = iMaximumHeight + bounds.y;
				int iLabel;
				// The axis has eleven grid lines, for the values 0 to 100 in steps of 10, drawn
				// upward from the bottom. Ticks and labels are drawn only when each step is more
				// than 4 pixels high.
				iSpacing = iMaximumHeight / 10;
				if (iSpacing > 4)
				{
					iLabel = 0; // The first label is 0
					for (int i = 0; i <= 10; i++)
					{
						// Only the first server's pass draws the scale, so it is not redrawn once
						// per server. The zero line is left to the axis itself.
						if (iServerDataIndex == 0 && i != 0)
						{
							// Draw on the left if there is room
							g.drawLine(bounds.x + iLabelBuffer, iYPos, bounds.x + iLabelBuffer + 8 - 2, iYPos);

							// Draw on the right without exception
							g.drawLine(bounds.width - 8, iYPos, bounds.width - 2, iYPos);

							if (iLabel < 100)
							{
								// Draw the label left aligned (pad to 100)
								g.drawString(" " + Integer.toString(iLabel), bounds.x + 1, iYPos + fmLabel.getAscent() / 2);
							}
							else
							{
								// Draw the label left aligned (over 100)
								g.drawString(Integer.toString(iLabel), bounds.x + 1, iYPos + fmLabel.getAscent() / 2);
							}
						}
						// The position is not moved past the tenth step, so iYPos ends on the top
						// grid line that the plot clamps against.
						if (i != 10)
						{
							iYPos -= iSpacing;
						}
						iLabel += 10;
					}
				}

				if (iCurrentIndex != -1)
				{
					// Draw a line at the current index location
					iDrawIndex = iCurrentIndex - iStartIndex + 8 + iLabelBuffer;
					if (iServerDataIndex == 0 && iDrawIndex > 0)
					{
						// When printing or exporting a chart that has already scrolled, the
						// current-position marker is left out. On screen it is always drawn.
						if (bMaxWidthReached == false || (bMaxWidthReached == true && bPrint == false))
						{
							g.drawLine(iDrawIndex + bounds.x + 1, iMaximumHeight + bounds.y, iDrawIndex + bounds.x + 1, bounds.y);
							g.drawLine(iDrawIndex + bounds.x + 2, iMaximumHeight + bounds.y, iDrawIndex + bounds.x + 2, bounds.y);
						}
					}

					// Loop through all the defined counters and plot their values
					for (int iCount = 0; iCount < iNumCounters; iCount++)
					{
						if (sd.isVisible(iCount) == true)
						{
							// Retrieve the recorded values and get the scale factor
							int[] counters = sd.getCounterHistory(iCount);
							fScalingFactor = sd.getScaleFactor(iCount);

							// Use the user-defined color for this counter
							g.setColor(sd.getColor(iCount));

							// The X value starts at the left edge and increments by 1 until it reaches the end
							for (int i = iStartIndex; i <= iCurrentIndex && i < iNumCycles; i++)
							{
								// Access the numeric value and scale it in a holding varaible
								iValue = (int) (counters[i] * fScalingFactor);

								// Now it needs to be constrained to the maximum of the scale
								iValue = Math.min(iValue, verticalMax);

								if (i == iStartIndex)
								{
									// At the left edge there is no earlier point on screen, so the
									// segment starts at its own value and draws flat.
									iPrevValue = iValue; // Ensure a smooth curve at the panel's left edge
								}
								else
								{
									// Access the prior value as this serves as the start point of the line segment to be drawn
									iPrevValue = (int) (counters[i - 1] * fScalingFactor);

									// It must also be constrained to the maximum of the scale
									iPrevValue = Math.min(iPrevValue, verticalMax);
								}

								// Now adjust them to plot on the panel's Y coordinate
								iY1 = iMaximumHeight + bounds.y - 1 - (iMaximumHeight * iPrevValue / verticalMax);
								// After the label loop, iYPos holds the top grid line, which is 10
								// spacings above the bottom. Clamping to it keeps segments from
								// rising above the scale. If the labels were skipped because
								// iSpacing was 4 or less, iYPos is still the bottom line.
								iY1 = Math.max(iY1, iYPos); // Keep below the top grid line
								iY2 = iMaximumHeight + bounds.y - 1 - (iMaximumHeight * iValue / verticalMax);
								iY2 = Math.max(iY2, iYPos); // Keep below the top grid line

								// Draw the line segment.  X along the horizontal, Y along the vertical
								g.drawLine(
										i - iStartIndex + 8 + iLabelBuffer + bounds.x, iY1,
										i - iStartIndex + 1 + 8 + iLabelBuffer + bounds.x, iY2);
							}
						}
					}
				}
			}

			// Draw a border around the visible perimeter.
			if (bPrint == true)
			{
				// The black border is drawn only for printing and export. On screen the panel's
				// own edge serves instead.
				g.setColor(Color.black);
				g.drawRect(bounds.x, bounds.y, bounds.width - 1, bounds.height - 1);
			}
		}

		/**
		 * Public method to invalidate and repaint the graph panel.
		 */
		public void refreshDisplay()
		{
			invalidate();
			repaint();
		}
	}

	/**
	 * Custom renderer class for rendering colors instead of strings when the
	 * table writes data to itself. 
	 */
	static class ColorRenderer extends JLabel implements TableCellRenderer
	{
		Border plainBorder = null;
		Border selectedBorder = null;
		boolean bordered = true;

		public ColorRenderer(boolean isBordered)
		{
			bordered = isBordered;
			// A JLabel paints its background only when opaque.
			setOpaque(true); // set as MUST to show color
		}

		public Component getTableCellRendererComponent(
			JTable table, Object color,
			boolean isSelected, boolean hasFocus, int iRow, int iColumn)
		{

			// Set the background color of the label
			setBackground((Color) color);
			if (!bordered)
			{
				return this;
			}

			// Width of the matte border is 5 left/right, 2 top/bottom
			if (isSelected)
			{
				// Each border is created once, on first use, with the table's selection or
				// background color, and reused afterwards.
				if (selectedBorder == null)
				{
					selectedBorder = BorderFactory.createMatteBorder(
							2, 5, 2, 5, table.getSelectionBackground());
				}
				setBorder(selectedBorder);
			}
			else
			{
				if (plainBorder == null)
				{
					plainBorder = BorderFactory.createMatteBorder(
							2, 5, 2, 5, table.getBackground());
				}
				setBorder(plainBorder);
			}
			return this;
		}
	}

	/**
	 * This editor drops down a combo box containing all of the allowed scale values.
	 */
	static class ScaleEditor extends DefaultCellEditor {
		private float[] scales = new float[] { 0.001F, 0.01F, 0.1F, 1.0F, 10.0F, 100.0F, 1000.0F };
		public ScaleEditor() {
			super(new JComboBox());
			JComboBox cb = (JComboBox)getComponent();
			setClickCountToStart(1); // one-click to edit
			cb.setEditable(true); // allow typed values
		}
		public Object getCellEditorValue() {
			// Parse the selected item into a float, falling back to 1.0
			JComboBox cb = (JComboBox)getComponent();
			// The combo box is editable, so the selected item may be text the user typed.
			String value = (String)cb.getSelectedItem();
			try {
				return new Float(Float.parseFloat(value));
			} catch (NumberFormatException nfe) {
				// Text that does not parse as a number falls back to a scale of 1.0.
				return new Float(1.0F);
			}
		}
		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
				int i, int j) {
			// Prepare the combo box and return it.
			JComboBox cb = (JComboBox)getComponent();
			DefaultComboBoxModel dcbm = (DefaultComboBoxModel)cb.getModel();
			// The list is rebuilt on every edit, so a custom value added for one cell does not
			// carry over to the next.
			dcbm.removeAllElements();
			for (int k = 0; k < scales.length; k++) {
				cb.addItem(String.valueOf(scales[k]));
			}
			// Select the current value, adding it if it is not in the list.
			float curValue;
			try {
				curValue = Float.parseFloat(value.toString());
			} catch (NumberFormatException nfe) {
				curValue = 1.0F;
			}
			int sel = -1;
			for (int k = 0; k < scales.length; k++) {
				// Exact float equality is intended here. Each preset is parsed back from its own
				// String.valueOf form, so it matches itself.
				if (scales[k] == curValue) {
					sel = k;
					break;
				}
			}
			// A current value that is not one of the presets is appended after them, at index
			// scales.length, so it can be selected.
			if (sel < 0) {
				cb.addItem(String.valueOf(curValue));
				sel = scales.length;
			}
			cb.setSelectedIndex(sel);
			return cb;
		}
	}

	/**
	 * This is the custom editor for the color column.  The editor is a button
	 * that opens a color picker.
	 */
	static class ColorEditor extends DefaultCellEditor 
	{
		Color color = null;

		public ColorEditor(final JButton button)
		{
			super(new JCheckBox());
			// The checkbox only satisfies the constructor. The button replaces it as the component
			// the table shows.
			editorComponent = button;
			setClickCountToStart(1);

			button.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Clicking the button ends the edit, and the table then reads the value from
					// getCellEditorValue.
					fireEditingStopped();
				}
			});
		}

		protected void fireEditingStopped()
		{
			super.fireEditingStopped();
		}

		public Object getCellEditorValue()
		{
			return color;
		}

		public Component getTableCellEditorComponent(JTable table,
				Object value, boolean isSelected, int iRow, int iColumn) {
			((JButton) editorComponent).setText(value.toString());
			color = (Color) value;
			return editorComponent;
		}
	}

	//
	// Action classes
	//

	class OpenAction extends AbstractAction
	{
		OpenAction(String strMenuText, Icon ic)
		{
			super(strMenuText, ic);
		}

		public void actionPerformed(ActionEvent ae)
		{
			openSettings();
		}
	}

	class SaveAction extends AbstractAction
	{
		boolean saveAs;

		SaveAction(String strMenuText, Icon ic, boolean bSaveAs)
		{
			super(strMenuText, ic);
			saveAs = bSaveAs;
		}

		public void actionPerformed(ActionEvent ae)
		{
			saveSettings(saveAs);
		}
	}

	class ExportAction extends AbstractAction
	{
		ExportAction(String strMenuText, Icon ic)
		{
			super(strMenuText, ic);
		}

		public void actionPerformed(ActionEvent ae)
		{
			exportData();
		}
	}

	class PageSetupAction extends AbstractAction
	{
		PageSetupAction(String strMenuText)
		{
			super(strMenuText);
		}

		public void actionPerformed(ActionEvent ae)
		{
			printChart();
		}
	}

	class PrintAction extends AbstractAction
	{
		PrintAction(String strMenuText, Icon ic)
		{
			super(strMenuText, ic);
		}

		public void actionPerformed(ActionEvent ae)
		{
			printPages();
		}
	}

	class ExitAction extends AbstractAction
	{
		ExitAction(String strMenuText)
		{
			super(strMenuText);
		}

		public void actionPerformed(ActionEvent ae)
		{
			exit();
		}
	}

	class SuspendResumeAction extends AbstractAction
	{
		SuspendResumeAction(String strMenuText)
		{
			super(strMenuText);
		}

		public void actionPerformed(ActionEvent ae)
		{
			toggleSuspend();
		}
	}

	class RemoveServerAction extends AbstractAction
	{
		RemoveServerAction(String strMenuText)
		{
			super(strMenuText);
		}

		public void actionPerformed(ActionEvent ae)
		{
			showRemoveServer();
		}
	}

	class ChartAction extends AbstractAction
	{
		ChartAction(String strMenuText, Icon ic)
		{
			super(strMenuText, ic);
		}

		public void actionPerformed(ActionEvent ae)
		{
			showChartOptions();
		}
	}
}
