/*
 * Shows a Swing table of jobs read over JDBC from the jobsvc table, limited to the JT_WebSched and
 * JT_Sched types, and lets the user set every such job back to JS_Pending. The constructor reads
 * connection settings from system properties, builds the UI and loads the rows once. It then
 * starts a thread that each second queues refreshJobs on the Swing event thread. refreshJobs
 * merges the query into the table model by job id, stamping start and end times as a status moves
 * from pending to running or complete, and drops rows no longer returned. Statements run while
 * synchronized on the one shared connection, and closing the window stops the thread and closes
 * the connection.
 */
package com.pelsavia.scheduler.datagen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class JobServiceManager extends JFrame implements Runnable
{
	private static final long serialVersionUID = -7012298711639831114L;
	/**
	 * Column order is fixed, because cells are read and written by index: 0 is the id, 2 the job
	 * type, 3 the status, 4 and 5 the start and end times, and 6 an ElapsedTime.
	 */
	private final static String columnNames[] =
		 	{"JobId",
			 "JobName",
			 "JobType",
			 "Status",
			 "StartTime",
			 "EndTime",
			 "Elapsed Time"};

	/**
	 * This single JDBC connection is shared by every query and also serves as the lock around each
	 * statement.
	 */
	Connection connection = null;
	DefaultTableModel tableModel = null;

	private JButton resetButton = new JButton("Reset Job service table");
	JTable jobTable = new JTable();
	
	private String driverClassName = null;
	private String password = null;
	private String url = null;
	private String username = null;
	
	/**
	 * The polling thread is started in the constructor and is interrupted and joined when the
	 * window closes.
	 */
	Thread workerThread = null;
	
    /**
     * Order matters here: the connection and tableModel must exist before refreshJobs runs, or the
     * first refresh only prints a stack trace.
     */
    public JobServiceManager() throws Exception
    {
        super();
        
        loadConfiguration();
        
        buildUi();
        
        refreshJobs();
    	
        setTitle("Job Service Manager");

    	workerThread = new Thread(this);
    	workerThread.start();

        pack();
    }

	/**
	 * The loop ends when the interrupt lands during sleep, which throws InterruptedException. Each
	 * refresh goes through invokeLater so that the table model is only changed on the Swing event
	 * thread.
	 */
	public void run()
    {
		try
	    {
		    while(! Thread.interrupted())
		    {
		    	Thread.sleep(1000);
		    	SwingUtilities.invokeLater(new Runnable() {
		    		public void run() { refreshJobs(); }
		    	});
		    }
	    }
	    catch (InterruptedException e)
	    {
	    }
    }
	
	/**
	 * This is run from the Reset button. It sets every JT_WebSched and JT_Sched row in the
	 * database to JS_Pending, then mirrors that in the model at once: status pending, start and
	 * end emptied, and a fresh ElapsedTime so that column shows blank.
	 */
	void resetJobs()
    {
    	PreparedStatement updatePStmt = null;
    	
    	try
    	{
    		// This is the same lock that refreshJobs holds around its query.
    		synchronized(connection)
    		{
    			updatePStmt = connection.prepareStatement ("update jobsvc set status_code = ? where job_type = ? or job_type = ?");
    			
	    		updatePStmt.setString (1, "JS_Pending");
	    		updatePStmt.setString (2, "JT_WebSched");
	    		updatePStmt.setString (3, "JT_Sched");
	    		updatePStmt.execute ();

	    		final int rowCount = tableModel.getRowCount();
	    		
	    		for (int i = 0; i < rowCount; i++)
	            {
		            tableModel.setValueAt("JS_Pending", i, 3);
	            	tableModel.setValueAt(null, i, 4);
	            	tableModel.setValueAt(null, i, 5);
	            	tableModel.setValueAt(new ElapsedTime(i), i, 6);
	            }
    		}
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    	}
		finally
        {
	        try { if (updatePStmt != null) updatePStmt.close(); } catch (SQLException e) { }
        }
    }

	/**
	 * Backs the Elapsed Time column, where the table shows its toString. It keeps its row index so
	 * that each setter can repaint just its own cell.
	 */
	private class ElapsedTime
	{
		private Date startTime;
		private Date endTime;
		private int rowIndex;
		
		public ElapsedTime(int rowIndex)
        {
			this.rowIndex = rowIndex;
	        startTime = null;
	        endTime = null;
        }
		
		public void setStartTime(Date startTime)
        {
			this.startTime = startTime;
			tableModel.fireTableCellUpdated(rowIndex, 6);
        }

		public void setEndTime(Date endTime)
        {
			this.endTime = endTime;
			tableModel.fireTableCellUpdated(rowIndex, 6);
        }

		/**
		 * Shows blank until there is a start time. With an end time it shows the fixed
		 * end-minus-start gap; otherwise it shows the gap to now, which is why running rows are
		 * repainted on each refresh.
		 */
		public String toString()
        {
			if (startTime == null)
				return "";
			
			else if (endTime != null)
			{
				long delta = endTime.getTime() - startTime.getTime();
				
				// The fraction is padded to three digits, so 1050 ms shows as "1.050 seconds".
				return String.format("%d.%03d seconds", delta / 1000, delta % 1000);
			}
			else
			{
				Date now = new Date();
				long delta = now.getTime() - startTime.getTime();

				return String.format("%d.%03d seconds", delta / 1000, delta % 1000);
			}
        }
	}
	
	/**
	 * Each of jsm.driver, jsm.url, jsm.username and jsm.password must be set as a system property.
	 * A missing one throws IllegalArgumentException before any driver is loaded or connection
	 * opened.
	 */
	private void loadConfiguration() throws SQLException, ClassNotFoundException
    {
		driverClassName = System.getProperty("jsm.driver");
		if (driverClassName == null)
			throw new IllegalArgumentException("Invalid -Djsm.driver property");

		url = System.getProperty("jsm.url");
		if (url == null)
			throw new IllegalArgumentException("Invalid -Djsm.url property");

		username = System.getProperty("jsm.username");
		if (username == null)
			throw new IllegalArgumentException("Invalid -Djsm.username property");

		password = System.getProperty("jsm.password");
		if (password == null)
			throw new IllegalArgumentException("Invalid -Djsm.password property");
		
		// Loading the driver class lets DriverManager find a driver for the URL.
		Class.forName(driverClassName);

		connection = DriverManager.getConnection (url, username, password);
    }

	private void buildUi()
    {
		Container c = getContentPane();
        c.setLayout(new BorderLayout(4,4));

        // One renderer serves every column and colours whole rows by job type. JT_WebSched rows
        // get blue text on light blue and every other row gets red on pink, with a darker
        // background on the selected row.
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer()
		{
			private static final long serialVersionUID = 1411546889627630758L;
			Color lightBlueBackground = new Color(230,230,255);
			Color blueSelectedBackground = new Color(190,190,255);
			Color blueForeground = new Color(0,0,255);
			Color pinkBackground = new Color(255,230,230);
			Color pinkSelectedBackground = new Color(255,190,190);
			Color redForeground = new Color(255,0,0);

			JLabel label = new JLabel();
			
	        public Component getTableCellRendererComponent(JTable table,
	                Object value, boolean selected, boolean hasFocus, int row,
	                int column)
			{
	        	if (row >= tableModel.getRowCount())	// routine called in this state
	        		return null;

	        	if (column >= tableModel.getColumnCount())	// routine called in this state
	        		return null;

	        	int selectedRow = jobTable.getSelectedRow();

	        	// The view column is mapped to its model column, so the text comes from the right
	        	// cell even if columns are moved.
	        	Object o = tableModel.getValueAt(row, table.convertColumnIndexToModel(column));

	        	if (o != null)
	        		label.setText(o.toString());
	        	else
	        		label.setText("");

	        	// The job type is always read from model column 2, whatever column is being drawn,
	        	// so one colour applies across the row.
	        	String jobType = (String)tableModel.getValueAt(row, 2);

        		// A JLabel paints its background colour only when it is opaque.
        		label.setOpaque(true);

	        	if (jobType.equals("JT_WebSched"))
	        	{
	        		if (selectedRow == row)
	        			label.setBackground(blueSelectedBackground);
	        		else
	        			label.setBackground(lightBlueBackground);
	        		label.setForeground(blueForeground);
	        	}
	        	else
	        	{
	        		if (selectedRow == row)
	        			label.setBackground(pinkSelectedBackground);
	        		else
	        			label.setBackground(pinkBackground);
	        		label.setForeground(redForeground);
	        	}
	        	
		        return label;
			}
		};
        
        // This is a read-only model, so no cell can be edited from the table.
        tableModel = new DefaultTableModel() {
			private static final long serialVersionUID = 2959743165428221912L;
			public boolean isCellEditable(int rowIndex, int mColIndex) {
				return false;
            }
        };

        jobTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jobTable.setModel(tableModel);

        // Columns must be in the model before getColumn can find them by name to attach the
        // renderer.
        for (int i = 0; i < columnNames.length; i++)
            tableModel.addColumn( columnNames[i] );
        
        for (int i = 0; i < columnNames.length; i++)
            jobTable.getColumn(columnNames[i]).setCellRenderer(renderer);

        c.add(new JScrollPane(jobTable), BorderLayout.CENTER);
        
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));

        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(resetButton);
        buttonPanel.add(Box.createHorizontalGlue());

        c.add(buttonPanel, BorderLayout.SOUTH);
        
        // The polling thread is stopped and joined before the connection closes, so it queues no
        // new refresh afterwards. Any exception ends the handler without exiting.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we)
            {
            	try
            	{
	            	workerThread.interrupt();
	            	workerThread.join();
	            	connection.close();
	            	dispose();
	            	System.exit(0);
            	}
            	catch (Exception e)
            	{
            	}
            }
        });

        resetButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				resetJobs();
			}
        });
    }

	/**
	 * Runs on the event thread. Rows with a known id get their status change applied, unseen ids
	 * are appended, and rows whose id no longer comes back are removed. foundIt is sized to the
	 * row count taken before the query, so rows appended in this pass are never removed in it.
	 */
	private void refreshJobs()
    {
    	PreparedStatement selectPStmt = null;
    	ResultSet rs = null;
    	
    	try
    	{
	    	final int rowCount = tableModel.getRowCount();

	    	boolean [] foundIt = new boolean[rowCount];

    		synchronized(connection)
    		{
    			selectPStmt = connection.prepareStatement ("select job_id, job_name, job_type, status_code from jobsvc where job_type = ? or job_type = ? order by job_type, job_id");
	    		selectPStmt.setString (1, "JT_WebSched");
	    		selectPStmt.setString (2, "JT_Sched");
	    		rs = selectPStmt.executeQuery();

	    		while(rs.next())
	            {
		    		Integer jobId = rs.getInt(1);
		    		String jobName = rs.getString(2);
		    		String jobType = rs.getString(3);
		    		String statusCode = rs.getString(4);
		    		
		    		int i = 0;
		    		
		            for ( ; i < rowCount; i++)
		            {
		            	// This is a linear search by job id. i outlives the loop, and i reaching
		            	// rowCount means the id is new.
		            	if (((Integer)tableModel.getValueAt(i, 0)).equals(jobId))
		            	{
	            			foundIt[i] = true;
	            			
		            		String currentStatus = (String)tableModel.getValueAt(i, 3);
		            		
		            		// Only changed statuses are handled. From JS_Pending, JS_Running
		            		// stamps the start and JS_Complete stamps start and end with one
		            		// instant; from JS_Running, JS_Complete stamps the end. Any other
		            		// change only updates the status text. A job seen running and then
		            		// complete five seconds later shows about 5.000 seconds.
		            		if (! statusCode.equals(currentStatus))
		            		{
			            		ElapsedTime elapsedTime = (ElapsedTime)tableModel.getValueAt(i, 6);
			            		
		            			if (currentStatus.equals("JS_Pending"))
		            			{
				            		Date d = new Date();

			            			if (statusCode.equals("JS_Running"))
				            		{
			            				tableModel.setValueAt(d, i, 4);
			            				
			            				elapsedTime.setStartTime(d);
				            		}
			            			else if (statusCode.equals("JS_Complete"))
			            			{
			            				tableModel.setValueAt(d, i, 4);
			            				tableModel.setValueAt(d, i, 5);
			            				
			            				elapsedTime.setEndTime(d);
			            			}
		            			}
		            			else if (currentStatus.equals("JS_Running"))
			            		{
			            			if (statusCode.equals("JS_Complete"))
			            			{
					            		Date d = new Date();

			            				tableModel.setValueAt(d, i, 5);
			            				
			            				elapsedTime.setEndTime(d);
			            			}
			            		}
		            		
		            			tableModel.setValueAt(statusCode, i, 3);
		            		}
		            		else
		            		{
			            		// When the status is unchanged, the elapsed cell of every running
			            		// row is repainted so their live durations advance.
			            		refreshRunningElapsedTimes();
		            		}
		            		
		            		break;
		            	}
		            }

		            if (i >= rowCount)
		            {
		            	// A new row starts with no times, and its ElapsedTime gets the index the
		            	// row is about to take, which is the current row count.
		            	tableModel.addRow(new Object [] { jobId, jobName, jobType, statusCode, null, null, new ElapsedTime(tableModel.getRowCount()) });
		            }
	            }
	    		
	    		// remove any unused rows
	    		for (int i = rowCount - 1; i >= 0 ; --i)
	    		{
	    			// The loop walks from the end so that removing a row does not shift the
	    			// indexes still to be checked.
	    			if (! foundIt[i])
	    			{
	    				tableModel.removeRow(i);
	    			}
	    		}
    		}	
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    	}
		finally
        {
	        // The result set is closed before its statement.
	        try { if (rs != null) rs.close(); } catch (SQLException e) { }
            try { if (selectPStmt != null) selectPStmt.close(); } catch (SQLException e) { }
        }
    }
    
	/**
	 * Fires an update of column 6 for each JS_Running row, so that ElapsedTime.toString recomputes
	 * against the current time.
	 */
	private void refreshRunningElapsedTimes()
    {
		final int rowCount = tableModel.getRowCount();
		
		for (int i = 0; i < rowCount; i++)
		{
    		String currentStatus = (String)tableModel.getValueAt(i, 3);
    		
    		if (currentStatus.equals("JS_Running"))
    		{
    			tableModel.fireTableCellUpdated(i, 6);
    		}
		}
    }
    
    /**
     * Any failure during setup, such as a missing property or a failed connection, is printed and
     * no window is shown.
     */
    public static void main(String [] args)
    {
    	try
        {
	        JobServiceManager jsm = new JobServiceManager();
	        jsm.setVisible(true);
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }
    }
}
