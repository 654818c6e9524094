package com.pelsavia.scheduler.datagen;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.pelsavia.infr.db.ConnectionUtil;

//
// This class creates an instance of the job loader dialog.
//
public class JobLoaderFrame extends JFrame
{
	private static final long serialVersionUID = -4747422284594883970L;
	
	// Indices of the input fields and their labels
	private final static int SID_FIELD = 0;
	/**
	 * Each index is the previous plus one, so the order here must match the order of inputFields
	 * and labels; inserting a field means shifting every later constant.
	 */
	private final static int HOST_FIELD = SID_FIELD +1;
	private final static int USER_FIELD = HOST_FIELD +1;
	private final static int PASSWORD_FIELD = USER_FIELD +1;
	private final static int WEB_SCHEDULER_FIELD = PASSWORD_FIELD +1;
	private final static int EPS_FIELD = WEB_SCHEDULER_FIELD +1;
	private final static int ALL_AT_ONCE_FIELD = EPS_FIELD +1;
	private final static int DATA_DATE_FIELD = ALL_AT_ONCE_FIELD +1;
	private final static int OPEN_CRITICAL_FIELD = DATA_DATE_FIELD +1;
	private final static int PROGRESS_TYPE_FIELD = OPEN_CRITICAL_FIELD +1;
	private final static int EXPECTED_FINISH_FIELD = PROGRESS_TYPE_FIELD +1;
	private final static int LAG_EARLY_START_FIELD = EXPECTED_FINISH_FIELD +1;
	private final static int FLOAT_TYPE_FIELD = LAG_EARLY_START_FIELD +1;
	private final static int LAG_CALENDAR_FIELD = FLOAT_TYPE_FIELD +1;

	JButton loadButton = new JButton("Load Jobs");
	/**
	 * Entry i pairs with labels[i] and the *_FIELD constant of value i. Code below indexes this
	 * array with bare numbers, so reordering it breaks the casts.
	 */
	JComponent inputFields[] = {
		new JTextField(),
		new JTextField(),
		new JTextField(),
		new JPasswordField(),
		new JCheckBox(),
		new JTextField(),
		new JCheckBox(),
		new JTextField(),
		new JCheckBox(),
		new JComboBox<>(new Object[] {
				"Progress Override",
				"Retained Logic",
				"Actual Dates"
			}),
		new JCheckBox(),
		new JCheckBox(),
		new JComboBox<>(new Object[] {
				"Start to Start",
				"Finish to Finish",
				"Minimum"
			}),
		new JComboBox<>(new Object[] {
				"Predecessor",
				"Successor",
				"Continuous",
				"Project Default"
			})
		};
	/**
	 * Must have the same length as inputFields; layoutComponents walks labels.length and indexes
	 * inputFields with the same i.
	 */
	private JLabel[] labels = {
		new JLabel("Oracle SID"),
		new JLabel("Oracle Database IP"),
		new JLabel("Privileged User"),
		new JLabel("Privileged Password"),
		new JLabel("Web Scheduler"),
		new JLabel("EPS"),
		new JLabel("All at once"),
		new JLabel("Data Date"),
		new JLabel("Use Open Critical Flag"),
		new JLabel("Progressed Activities Use"),
		new JLabel("Use Expected Finish Flag"),
		new JLabel("Use Lag Early Start Flag"),
		new JLabel("Float Type"),
		new JLabel("Lag Calendar")
	};
	
	//
	// This method creates the JobLoaderFrame GUI window and registers listeners for
	// window events
	//	
	public JobLoaderFrame()
	{
		setTitle("Scheduling Job Loader");
		layoutComponents();

		// Set up defaults
		GregorianCalendar c = new GregorianCalendar();
		((JTextField)inputFields[2]).setText("privuser");
		((JPasswordField)inputFields[3]).setText("privuser");
		((JTextField)inputFields[7]).setText(c.get(Calendar.YEAR)
				+ "-" + (c.get(Calendar.MONTH) + 1) 
				+ "-" + c.get(Calendar.DAY_OF_MONTH) + " 00:00:00");
	
		// Registers an anonymous inner-class as the window listener. This listener
		// sets up a window closing event to close the GUI.
		addWindowListener(
				new WindowAdapter()
				{
					@Override
					public void windowClosing(WindowEvent e)
					{
						dispose();
						System.exit(0);
					}
				}
			);
		
		// Here, we register an anonymous ActionListener as the strategy to follow when
		// loadButton fires an action event. 
		
			
		loadButton.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						// Disabled before the worker starts so a second click cannot begin a
						// parallel load against the same key row.
						loadButton.setEnabled(false);
						final JButton button = loadButton;
						Runnable r = new Runnable()
							{
								public void run()
								{
									// Begin creating job services data
									loadJobs();
									
									// Swing components must be touched on the event dispatch
									// thread, so re-enabling is posted there rather than done from
									// the worker.
									SwingUtilities.invokeLater(
											new Runnable()
											{
												public void run()
												{
													// Done creating job services data.
													button.setEnabled(true);
												}
											}
										);
								}
							};
						// The load runs off the event thread so the window and progress bar keep
						// repainting during long database work.
						new Thread(r).start();
						
					} // end actionPerformed()
				}
			);
		
		pack();
	}

	
	/**
	 * This method collects all data to be loaded into the database and
	 * then does the loading.
	 */
	void loadJobs()
	{
		Connection oracleConnection = null;
		PreparedStatement keyStatement = null;             
		PreparedStatement updateStatement = null;         
		Statement statement = null;   
		ResultSet resultSet = null;
		int nextJobId = 0;                 
		int currentProjId = 0;
		int currentWbsId = 0;
		List<Integer> idList;
		ProgressFrame pl = null;
		
		try
		{
			// Connect to database
			oracleConnection = DriverManager.getConnection(
					"jdbc:oracle:thin:@(DESCRIPTION="
					+ "(ADDRESS_LIST="
					+ "(ADDRESS=(PROTOCOL=TCP)"
					+ "(HOST=" + ((JTextField)inputFields[1]).getText() + ")"
					+ "(PORT=1521)))"
					+ "(CONNECT_DATA="
					+ "(SID=" + ((JTextField)inputFields[0]).getText() + ")))",
					((JTextField)inputFields[2]).getText(),
					new String(((JPasswordField)inputFields[3]).getPassword()));
			// Everything below runs as one transaction; a failure anywhere rolls back the key
			// increment, property writes and job rows together.
			oracleConnection.setAutoCommit(false);

			// Open and show the progress monitor dialog
			pl = new ProgressFrame();
				
			pl.setVisible(true);

			// Collect project ids by recursively descending projects, this gives
			// us the list of project ids in the correct EPS order.
			idList = collectProjectIds(oracleConnection, ((JTextField)inputFields[5]).getText()); 

			// Determine number of job entries we need to load
			int entries = idList.size();
			// One unit of work per project property update plus two per job entry
			int work = entries + 2 * (((JCheckBox)inputFields[6]).isSelected() ? 1 : entries);
			int progress = 0;
			
			// Fetch the next id to use for the job id
			keyStatement = oracleConnection.prepareStatement(
					"select key_seq_num from nextkey "
					+ "where key_name = ? for update");
			keyStatement.setString(1, "jobsvc_job_id");
			resultSet = keyStatement.executeQuery();
			// The result of next() is not checked; a missing jobsvc_job_id row makes getInt throw
			// and the whole load roll back.
			resultSet.next();
			nextJobId = resultSet.getInt(1);
			resultSet.close();
			resultSet = null;
			keyStatement.close();
			keyStatement = null;
			
			// Increment the next id available for use
			updateStatement = oracleConnection.prepareStatement(
					"update nextkey set key_seq_num = key_seq_num + ? "
					+ "where key_name = ?");
			// Reserves exactly as many ids as jobs inserted below, ids nextJobId through nextJobId
			// + count - 1.
			updateStatement.setInt(1, ((JCheckBox)inputFields[6]).isSelected() ? 1 : entries);
			updateStatement.setString(2, "jobsvc_job_id");
			updateStatement.executeUpdate();
			updateStatement.close();
			updateStatement = null;
			
			// Determine minimum user id
			statement = oracleConnection.createStatement();
			resultSet = statement.executeQuery(
					"select min(user_id) from users");
			resultSet.next();
			int minimumUserId = resultSet.getInt(1);
			resultSet.close();
			resultSet = null;
			statement.close();
			statement = null;
			
			// Update progress properties
			keyStatement = oracleConnection.prepareStatement(
					"select prop_value from projprop where proj_id = ? and prop_name = 'scheduling' for update");
			// Runs once per collected project; when idList is empty no jobs' data are written and
			// the insert loop below runs zero times.
			for (int idx = 0; idx < idList.size(); idx++)
			{
				int projId = idList.get(idx).intValue();
				keyStatement.setInt(1, projId);
				resultSet = keyStatement.executeQuery();
				if (resultSet.next())
				{
					// Existing entry in projprop table
				} else {
					resultSet.close();
					resultSet = null;
					// No existing entry in projprop table, so create it
					updateStatement = oracleConnection.prepareStatement(
							"insert into projprop (proj_id, prop_name, prop_value) values (?, 'scheduling', empty_blob())" );
					updateStatement.setInt(1, projId);
					updateStatement.executeUpdate();
					updateStatement.close();
					updateStatement = null;
					// now re-query
					resultSet = keyStatement.executeQuery();
					if (resultSet.next())
					{
						// Set entry now exists in projprop table
					} else {
						resultSet.close();
						resultSet = null;
						// If the row still cannot be read back, that project is skipped and its
						// progress unit is never counted.
						continue;
					}
				}
				
				// Setup the scheduling properties string and store it in the projprop table
				String propsXML = buildScheduleProperties(projId);
				// Writing through the selected blob's stream only works because the row was
				// selected "for update" in this transaction.
				oracle.sql.BLOB bl = (oracle.sql.BLOB)resultSet.getBlob(1);
				Writer writer = new OutputStreamWriter(bl.getBinaryOutputStream(), "UTF-8");
				writer.write(propsXML);
				writer.close();
				
				// Update the progress monitor
				progress++;
				pl.setProgress((float)(progress*100.0/work));
				
				resultSet.close();
				resultSet = null;
			}
			keyStatement.close();
			keyStatement = null;
			
			// Create job svc entries
			updateStatement = oracleConnection.prepareStatement(
					"insert into jobsvc "
					+ "(job_id, seq_num, audit_flag, job_type, job_name, user_id, status_code, recur_type, submitted_date, job_data) "
					+ "values ( ?, 1, 'N', ?, ?, ?, 'JS_Pending', ?, sysdate, empty_blob())");
			boolean forWeb = ((JCheckBox)inputFields[4]).isSelected();
			for (int count = 0; count < (((JCheckBox)inputFields[6]).isSelected() ? 1 : entries); count++)
			{
				updateStatement.clearParameters();
				updateStatement.setInt(1, nextJobId + count);
				updateStatement.setString(2, forWeb ? "JT_WebSched" : "JT_Sched");
				updateStatement.setString(3, "JobLoader " + count);
				updateStatement.setInt(4, minimumUserId);
				updateStatement.setString(5, forWeb ? "RT_WebASAP" : "RT_ASAP");
				updateStatement.executeUpdate();
				
				// Update the progress monitor
				progress++;
				pl.setProgress((float)(progress*100.0/work));
			}
			updateStatement = null;
			
			// Store the data date job data in the job svc entries
			keyStatement = oracleConnection.prepareStatement(
				"select job_data from jobsvc "
				+ "where job_id >= ? and job_id < ? for update");
			// The half-open range [nextJobId, nextJobId + n) picks exactly the rows inserted
			// above.
			keyStatement.setInt(1, nextJobId);
			keyStatement.setInt(2, nextJobId + (((JCheckBox)inputFields[6]).isSelected() ? 1 : entries));
			resultSet = keyStatement.executeQuery();
			int index = 0;
			while (resultSet.next())
			{
				// Get the data needed for the data date and store it
				String xml = buildDataDateProperties(idList, ((JCheckBox)inputFields[6]).isSelected() ? -1 : index);
				oracle.sql.BLOB bl = (oracle.sql.BLOB)resultSet.getBlob(1);
				Writer writer = new OutputStreamWriter(bl.getBinaryOutputStream(), "UTF-8");
				writer.write(xml);
				writer.close();
				
				// Update the progress monitor
				progress++;
				pl.setProgress((float)(progress*100.0/work));
				
				index++;
			}
			keyStatement.close();
			keyStatement = null;
			
			// Commit this transaction
			oracleConnection.commit();
		}
		catch (Exception e)
		{
			// Rollback the current transaction
			try
			{
				if (oracleConnection != null)
					oracleConnection.rollback();
			}
			catch (SQLException e2)
			{
				// ignore
			}
		
			// The full stack trace is shown to the user after rollback; the load continues to the
			// finally block to restore the connection.
			JOptionPane.showMessageDialog(this, stackTraceOf(e));
		
		}
		finally
		{
			// Close the progress monitor dialog
			if (pl != null)
			{
				pl.setVisible(false);
				pl.dispose();
			}
		
			// Close any open transaction resources
			try
			{
				ConnectionUtil.close(resultSet);
				ConnectionUtil.close(statement);
				ConnectionUtil.close(keyStatement);
				ConnectionUtil.close(updateStatement);
				// Auto-commit is switched back on before closing so the connection is returned in
				// its default state.
				if (oracleConnection != null)
					oracleConnection.setAutoCommit(true);
				ConnectionUtil.close(oracleConnection);
			}
			catch (SQLException e2)
			{
				// ignore
			}
		}
	}

	
	/**
	 * This method generates the project ids by walking down the eps structure recursively.
	 * This insures that the correct eps order is not violated.
	 */
	public List<Integer> collectProjectIds(Connection oracleConnection, String epsString) throws SQLException
	{
		List<Integer> projectIdList = new ArrayList<>();
		PreparedStatement keyStatement = null;
		Statement statement = null;
		ResultSet resultSet = null;
		
		try
		{
			epsString = epsString.trim();
			// A blank EPS field means every top-level project, not a subtree.
			if (epsString.length() == 0)
			{
				// No eps node id was given, collect all top level parent projects
				statement = oracleConnection.createStatement();
				resultSet = statement.executeQuery("select proj_id from project where project_flag = 'Y' and orig_proj_id is null");
				while (resultSet.next())
				{
					int id = resultSet.getInt(1);
					projectIdList.add(Integer.valueOf(id));
				}
			}
			else
			{
				// Try to treat eps string as a project id
				int epsProjId = 0;
				int epsWbsId = 0;
				try
				{
					// Integer.decode also accepts hex and octal forms, e.g. "0x1F" becomes 31. Any
					// parse or lookup failure drops through to the short name lookup.
					epsProjId = Integer.decode(epsString).intValue();
					keyStatement = oracleConnection.prepareStatement(
							"select wbs_id from projwbs where proj_id = ?");
					keyStatement.setInt(1, epsProjId);
					resultSet = keyStatement.executeQuery();
					resultSet.next();
					epsWbsId = resultSet.getInt(1);
					resultSet.close();
					resultSet = null;
					keyStatement.close();
					keyStatement = null;
				}
				catch (Exception ex)
				{
					
					if (resultSet != null)
						resultSet.close();
					if (keyStatement != null)
						keyStatement.close();
					
					// Failed to treat eps string as project id, now try to treat as a project short name
					epsProjId = 0;
					epsWbsId = 0;
					String projShortName = epsString;
					keyStatement = oracleConnection.prepareStatement(
							"select w.proj_id, w.wbs_id from project p, projwbs w where p.proj_id = w.proj_id and p.proj_short_name = ?");
					keyStatement.setString(1, projShortName);
					resultSet = keyStatement.executeQuery();
					if (resultSet.next())
					{
						epsProjId = resultSet.getInt(1);
						epsWbsId = resultSet.getInt(2);
					}
					resultSet.close();
					resultSet = null;
					keyStatement.close();
					keyStatement = null;
				}
				
				// An id of 0 means no project or short name matched, and an empty list is
				// returned.
				if (epsProjId != 0)
				{
					// Use recursive descent to collect project ids in EPS order
					collectChildProjects(oracleConnection, projectIdList, epsProjId, epsWbsId);
				}
			}
			
			return projectIdList;
		} 
		finally
		{
			ConnectionUtil.close(resultSet);
			ConnectionUtil.close(statement);
		}
	}
	
	/**
	 * This method recursively descends down into the EPS structure fetching project ids in EPS order.
	 */
	public void collectChildProjects(Connection oracleConnection, List<Integer> projectIdList, int epsProjId, int epsWbsId) throws SQLException
	{
		PreparedStatement keyStatement = null;
		ResultSet resultSet = null;
		
		try
		{
			keyStatement = oracleConnection.prepareStatement(
					"Select p.proj_id, w.wbs_id, p.project_flag from project p, projwbs w where p.proj_id = w.proj_id and w.parent_wbs_id = ?");
			keyStatement.setInt(1, epsWbsId);  
			resultSet = keyStatement.executeQuery();
			
			while (resultSet.next())
			{
				int projId = resultSet.getInt(1);
				int wbsId = resultSet.getInt(2);
				String isProject = resultSet.getString(3);
				// Rows flagged "N" are EPS nodes and are descended into at once, so projects come
				// out depth-first in the order the query returns siblings.
				if ("N".equals(isProject))
				{
					// Explore children of EPS node
					collectChildProjects(oracleConnection, projectIdList, projId, wbsId);
				}
				else
				{
					// Save project id for later
					projectIdList.add(Integer.valueOf(projId));
				}
			}
			
			resultSet.close();
			resultSet = null;
			keyStatement.close();
			keyStatement = null;
		}
		finally
		{
			if (resultSet != null)
				resultSet.close();
			if (keyStatement != null)
				keyStatement.close();
		}
	}

	/**
	 * This method encodes the string that is passed and returns the encoded string 
	 */
	public String encodeProperties(String s)
	{
		StringBuilder builder = new StringBuilder(s.length() + 100);
		int seed = 0;
		// Output is the "ERPROP1" tag, one seed character, then one encoded character per
		// printable input character.
		builder.append("ERPROP1");
		int lastCh = seed + 32;
		builder.append((char)lastCh);
		int length = s.length();
		for (int index = 0; index < length; index++)
		{
			char ch = s.charAt(index);
			// Only printable ASCII characters are encoded, all others are dropped
			if (ch >= 32 && ch < 127)
			{
				// Each output depends on the previous output, so characters cannot be decoded
				// independently; the result always stays in 32..126.
				lastCh = (ch - 32 + seed + lastCh + (2 | lastCh)) % 95 + 32;
				builder.append((char)lastCh);
			}
		}

		return builder.toString();
	}
	
	/**
	 * This method builds the scheduling properties for the specified project ID
	 */
	private String buildScheduleProperties(int projId)
	{
		// Format the scheduling properties
		StringBuilder builder = new StringBuilder(128);
		
		String linkTypeStrings[] = new String [] { "FT_SS", "FT_FF", "FT_MIN" };
		String lagStrings[] = new String [] { "rcal_Predecessor", "rcal_Successor", "rcal_24Hour", "rcal_ProjDefault" };
		
		builder.append("(0||");
		builder.append("(");
		
		// getSelectedIndex indexes these arrays directly, so the combo item order must match
		// linkTypeStrings and lagStrings.
		builder.append("sched_float_type|"+linkTypeStrings[((JComboBox)inputFields[12]).getSelectedIndex()]);
		builder.append("|sched_open_critical_flag|"+(((JCheckBox)inputFields[8]).isSelected() ? "Y" : "N"));
		builder.append("|sched_calendar_on_relationship_lag|"+lagStrings[((JComboBox)inputFields[13]).getSelectedIndex()]);
		builder.append("|sched_use_expect_end_flag|"+(((JCheckBox)inputFields[10]).isSelected() ? "Y" : "N"));
		builder.append("|sched_open_critical_flag|"+(((JCheckBox)inputFields[8]).isSelected() ? "Y" : "N"));
		builder.append("|sched_lag_early_start_flag|"+(((JCheckBox)inputFields[11]).isSelected() ? "Y" : "N"));
		// Index 1 of the progress combo sets retained logic, index 0 progress override; index 2
		// sets both to N.
		builder.append("|sched_retained_logic|"+(((JComboBox)inputFields[9]).getSelectedIndex() == 1 ? "Y" : "N"));
		builder.append("|sched_progress_override|"+(((JComboBox)inputFields[9]).getSelectedIndex() == 0 ? "Y" : "N"));
		
		builder.append(")");

		builder.append("(");
		
		builder.append(")");
		builder.append(")");

		return builder.toString();
	}
	
	/**
	 * This method builds the data date properties for the project at the given index,
	 * or for all projects when the index is negative
	 */
	private String buildDataDateProperties(List<Integer> idList, int i)
	{
		StringBuilder builder = new StringBuilder(128);
		
		String dateLiteral = ((JTextField)inputFields[7]).getText();
		
		// A negative i means one job carries every project. Then idList.get(0) is the default
		// project, so idList must not be empty.
		if (i >= 0)
		{
			// Set data date for one project
			int id = idList.get(i).intValue();

			builder.append("(0||");
			builder.append("(Default Project|");
			builder.append(id);
			builder.append("|DataDate|");
			builder.append(dateLiteral);
			builder.append(")");

			builder.append("(");

			builder.append("(0||");
			builder.append("Projects()");
			builder.append("((0||");
			builder.append(id);
			builder.append("()");
			builder.append("()");
			builder.append(")");
			builder.append(")");
			builder.append(")");
			builder.append(")");
			builder.append(")");
		}
		else
		{
			// Set data dates for all projects at once
			builder.append("(0||");
			builder.append("(Default Project|");
			builder.append((idList.get(0)).intValue());
			builder.append("|DataDate|");
			builder.append(dateLiteral);
			builder.append(")");

			builder.append("(");

			builder.append("(0||");
			builder.append("Projects()");
			builder.append("(");
			for (int ii = 0; ii < idList.size(); ii++)
			{
				int id = idList.get(ii).intValue();

				builder.append("(0||");
				builder.append(id);
				builder.append("()");
				builder.append("()");
				builder.append(")");
			}
			builder.append("))");

			builder.append(")");
			builder.append(")");
		}
		
		return encodeProperties(builder.toString());
	}
	
	//
	// This method lays out the components that we have been using for the GUI.
	// The layout manager is a single column box layout.
	//
	private void layoutComponents()
	{
		Container contentPane = getContentPane();
		contentPane.setLayout(
				new BoxLayout(contentPane, BoxLayout.Y_AXIS));

		// Make sure that all the labels for the text field components is a uniform size
		// for the columnar layout that we want
	    uniformSize(labels);    
	    // Fields and labels are sized separately, so every label shares one width and every input
	    // shares another, giving aligned columns.
	    uniformSize(inputFields);

	    
	    for (int i = 0; i < labels.length; i++)
		{
	    	// layout each text field component	    	
			JPanel panel = new JPanel();
			panel.setLayout(new BorderLayout(4,4));
			panel.setBorder(
					BorderFactory.createEmptyBorder(2, 10, 2, 10));
			panel.add(labels[i], BorderLayout.WEST);
			panel.add(inputFields[i], BorderLayout.CENTER);
			contentPane.add(panel);
		}

		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout(4,4));
		panel.setBorder(
				BorderFactory.createEmptyBorder(5, 10, 5, 10));
		panel.add(loadButton, BorderLayout.CENTER);
		contentPane.add(panel);

		
		((JTextField)inputFields[0]).addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				String host = lookupHost(((JTextField)inputFields[0]).getText());
				if (host != null) {
					((JTextField)inputFields[1]).setText(host);
				}
			}
		});
	}
	
	
	//
	// This method makes all components of the specified set of components the
	// same size.
	//
	private void uniformSize(JComponent[] components)
	{
		for (int i = 0; i < components.length; i++)
		{
			components[i].setMinimumSize(null);
			components[i].setMaximumSize(null);
			components[i].setPreferredSize(null);
		}

		int maxWidth = 0;
	    for (int i = 0; i < components.length; i++)
	    {
	    	Dimension d = components[i].getPreferredSize();
			// The widest preferred width wins; heights stay per component.
			if (d.width > maxWidth)
	    		maxWidth = d.width;
	    }
	 
	    for (int i = 0; i < components.length; i++)
	    {
	    	Dimension d = components[i].getPreferredSize();
	    	d.width = maxWidth;
	    	components[i].setMinimumSize(d);
	    	components[i].setMaximumSize(d);
	    	components[i].setPreferredSize(d);
	    }
	}
	

	public static void main(String[] args)
	{

		try
		{
			// Registers the Oracle JDBC driver
			Class.forName("oracle.jdbc.driver.OracleDriver");
			
			// Show the GUI of the JobLoaderFrame
			new JobLoaderFrame().setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * given a database alias, find the host by running tnsping
	 */
	public String lookupHost(String sid)
	{
		BufferedReader reader = null;

		try
		{
			Process process = Runtime.getRuntime().exec("tnsping " + sid);
			// Output is read only after the process exits; very large output could fill the pipe
			// and stall waitFor.
			process.waitFor();
			reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line = reader.readLine();
			while (line != null)
			{
				int index = line.indexOf("HOST=");
				if (index >= 0)
				{
					// Takes text after "HOST=" up to the next ")", e.g. "(HOST=db1)(PORT=1521)"
					// gives "db1". Returns null if nothing matches.
					String hostName = line.substring(index+5);
					index = hostName.indexOf(")");
					if (index >= 0)
					{
						hostName = hostName.substring(0, index);
						return hostName;
					}
				}
				line = reader.readLine();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (reader != null)
					reader.close();
			}
			catch (IOException e)
			{
			}
		}
		return null;
	}


	/**
	 * This method generates a printable stack trace.
	 *
	 * @param e    The exception
	 *
	 * @return A printable stack trace.
	 */
	public String stackTraceOf(Exception e)
	{
		try
		{
			StringWriter stringWriter = new StringWriter();
			PrintWriter printWriter = new PrintWriter(stringWriter);
			e.printStackTrace(printWriter);
			printWriter.flush();
			return stringWriter.getBuffer().toString();
		}
		catch (Exception ee)
		{
			return "";
		}
	}


}
