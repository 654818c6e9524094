/*
 * Edits a database URL node through a modal dialog. buildDialog lays out a type choice with name,
 * server, port and SSL controls, and populateFields fills them by parsing the node's current
 * value. The OK handler rebuilds a URL with DatabaseURLBuilder, writes it to the folder's first
 * child and notifies the tree model. The fields oracleSelected, thinDriver and sslEnabled are
 * shared between the population code and the listeners, and configure returns true only when OK
 * was pressed.
 */
package com.pelsavia.admintool;

import com.pelsavia.common.ComponentSizer;
import com.pelsavia.common.db.DatabaseURLBuilder;
import com.pelsavia.common.db.DatabaseURLParser;
import com.pelsavia.common.util.TNSInfo;
import com.pelsavia.infr.admin.common.FolderNode;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.security.AccessControlException;
import java.sql.SQLException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Configures the URL of the database server.
 */
public class URLConfigurator  extends JDialog
					          implements AdminMain.CustomConfigurator
{
	/**
	 * Set only by the OK handler; closing the window or pressing Cancel leaves it false, and
	 * configure then returns false.
	 */
	boolean confirmed = false;
	
	JRadioButton oracleButton;
	/**
	 * Mirrors the selected radio button so the type listeners can tell a real switch from a click
	 * on the type already chosen.
	 */
	boolean oracleSelected = true;
		
	JTextField nameField;
	JTextField portField;
	JTextField serverField;
	JCheckBox sslBox;
	
	boolean thinDriver = true;

	boolean sslEnabled = false;
	
	private JRadioButton sqlServerButton;
	
	private final ResourceBundle messages;
	
	public URLConfigurator(Administratable admin, ResourceBundle bundle)
	{
		messages = bundle; 
	}
	
	@Override
	public String getMenuName()
	{
		return messages.getString("MENU_CONFIGURE");
	}
	
	@Override
	public boolean configure(JTree tree, DefaultMutableTreeNode node)
	{
		// Order matters: buildDialog creates the fields and sets defaults, then populateFields
		// overwrites them from the stored value.
		buildDialog(tree, node);
		populateFields(node);

		// Because the dialog is modal, setVisible blocks until it is disposed, so confirmed below
		// reflects the button that closed it.
		setModal(true);
 		setVisible(true);
        		
		return confirmed;
	}

    private void populateFields(DefaultMutableTreeNode node)
    {
        // Set the default values of the dialog box.
        String url = ((FolderNode)node.getUserObject()).getValueOnly().trim();
        // An empty value leaves the defaults from buildDialog: oracleButton selected and port
        // 1521.
        if (url.length() == 0)
            return;
        
        try {
            // Parsing throws SQLException when the value is not a recognised URL, and the catch
            // below then clears the fields.
            DatabaseURLParser parser = new DatabaseURLParser(url);
            oracleSelected = parser.isOracle();
            thinDriver = parser.isThin();
        	sslEnabled = parser.isSSL();
            
            oracleButton.setSelected(oracleSelected);
            sqlServerButton.setSelected(!oracleSelected);
            serverField.setText(parser.getServer());
            portField.setText(String.valueOf(parser.getPort()));
            nameField.setText(parser.getName());
        	sslBox.setSelected(sslEnabled);
        }
        catch (SQLException ex) {
            // Assume thin driver.
            oracleSelected = true;
            thinDriver = true;
        	sslEnabled = false;

            oracleButton.setSelected(oracleSelected);
            sqlServerButton.setSelected(!oracleSelected);
            serverField.setText("");
            portField.setText("");
            nameField.setText("");
        }
    }

	private void buildDialog(final JTree tree, final DefaultMutableTreeNode node)
	{
		// Closing from the title bar only disposes, so confirmed stays false.
		addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent we)
			{
				dispose();
			}
		});
		
		final URLConfigurator dialog = this;
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout(4, 4));
		
		// Add the OK AND Cancel buttons
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.add(Box.createHorizontalGlue());
		JButton ok = new JButton(messages.getString("BTN_OK"));
		ok.addActionListener(new ActionListener()
        {
			@Override
			public void actionPerformed(ActionEvent ae)
            {
                String url;
                // The URL form follows the selected type. For oracleButton, the admin.type system
                // property picks the OCI form when it equals COMPSVR and the thin form otherwise.
                // sslEnabled comes from the checkbox listener or from populateFields.
                if (oracleButton.isSelected())
                {
                    // Use the OCI URL when running as COMPSVR
                    String type = System.getProperty("admin.type");
                    if ("COMPSVR".equals(type))
                        url = DatabaseURLBuilder.getOracleOciURL(serverField.getText(), portField.getText(), nameField.getText(), sslEnabled);
                    else
                        url = DatabaseURLBuilder.getOracleThinURL(serverField.getText(), portField.getText(), nameField.getText(), sslEnabled);
                }
                else
                    url = DatabaseURLBuilder.getSqlServerURL(serverField.getText(), portField.getText(), nameField.getText(), sslEnabled); 

				((FolderNode)node.getUserObject()).getChildAt(0).setActualValue(url);
				// Indicate that the underlying data model has changed.
				DefaultTreeModel dtm = (DefaultTreeModel)tree.getModel();
				// nodeChanged makes the tree redraw the node with its new value.
				dtm.nodeChanged(node);
				dialog.dispose();
				// configure reads this flag once the modal dialog has closed.
				confirmed = true;
			}
        });
		panel.add(ok);
		panel.add(Box.createHorizontalStrut(10));
		
		JButton cancel = new JButton(messages.getString("BTN_CANCEL"));
		panel.add(cancel);
		cancel.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent ae)
			{
				// Cancel disposes without touching the node, so configure returns false.
				dispose();
			}
		});
		
		panel.add(Box.createHorizontalStrut(10));
		panel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		contentPane.add(panel, BorderLayout.SOUTH);
		// Gives OK and Cancel the same size so the button row is even.
		ComponentSizer.uniformSize(ok, cancel);
		
		// Add the components.
		JLabel typeLabel = new JLabel(messages.getString("LBL_URLCONF_TYPE"));
		JLabel serverLabel = new JLabel(messages.getString("LBL_URLCONF_SERVER"));
		JLabel portLabel = new JLabel(messages.getString("LBL_URLCONF_PORT"));
		JLabel nameLabel = new JLabel(messages.getString("LBL_URLCONF_NAME"));
	    JLabel sslLabel = new JLabel(messages.getString("LBL_URLCONF_SSL"));
		
		oracleButton = new JRadioButton(messages.getString("RADIO_ORACLE"));
		oracleButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent ae)
			{
				// Acts only on an actual switch, so clicking the type already selected keeps a
				// port the user typed; switching back to this type resets the port to 1521.
				if (!oracleSelected)
				{
					oracleSelected = true;
					portField.setText("1521");
				}
			}
		});
		
		sqlServerButton = new JRadioButton(messages.getString("RADIO_SQL_SERVER"));
		sqlServerButton.addActionListener(new ActionListener()
        {
			@Override
			public void actionPerformed(ActionEvent ae)
			{
				// Same guard as above; switching from oracle to this type sets the port to 1433.
				if (oracleSelected)
            	{
					oracleSelected = false;
					portField.setText("1433");
            	}
			}
		});
		
		serverField = new JTextField(30);
		serverField.setToolTipText(messages.getString("TT_DBHOST"));
		serverLabel.setLabelFor(serverField);
		portField = new JTextField(30);
		portField.setToolTipText(messages.getString("TT_DBPORT"));
		portLabel.setLabelFor(portField);
        portField.setText("1521");
        // Replacing the document drops the 1521 set just above, which is why the port is set again
        // further down, after the radio group is built.
        portField.setDocument(new MaxLengthDocument(5, true));                       
		nameField = new JTextField(30);
		nameField.setToolTipText(messages.getString("TT_DBNAME"));
		nameLabel.setLabelFor(nameField);
		nameField.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusLost(FocusEvent fe) {
				// The TNS lookup on leaving the name field runs only while oracle is selected and
				// the system property tested here is not true.
				if (!oracleSelected || Boolean.getBoolean("myprimavera.notns"))
					return;
				// Looks up the typed name and fills server and port only with values the lookup
				// returns; a null result keeps what the user entered.
				TNSInfo info = new TNSInfo(((JTextField)fe.getSource()).getText());
				String host = info.getTNSHost();
				if (host != null) {
					serverField.setText(host);
				}
				String port = info.getTNSPort();
				if (port != null) {
					portField.setText(port);
				}
			}
		});

        sslBox = new JCheckBox();
        sslBox.setToolTipText(messages.getString("TT_SSL"));
        sslBox.addActionListener(new ActionListener()
        {
        	@Override
        	public void actionPerformed(ActionEvent ae)
        	{
        		sslEnabled = sslBox.isSelected();
        	}
        });
        sslLabel.setLabelFor(sslBox);

        // hide the SSL option for non-thin drivers
        try
        {
			// SSL controls are hidden only when the stored value parses as a non-thin URL. An
			// empty or unparseable value throws, the exception is ignored, and the controls stay
			// visible.
			String url = ((FolderNode)node.getUserObject()).getValueOnly().trim();
            DatabaseURLParser parser = new DatabaseURLParser(url);
            if(!parser.isThin())
            {
            	sslBox.setVisible(false);
            	sslLabel.setVisible(false);
            }
        }
        catch (Exception ex) {}
		
		JPanel typePanel = new JPanel();
		typeLabel.setLabelFor(typePanel);
		typePanel.setLayout(new BoxLayout(typePanel, BoxLayout.X_AXIS));
		typePanel.add(oracleButton);
		typePanel.add(Box.createHorizontalStrut(10));
		typePanel.add(sqlServerButton);
		
		// Selects oracle by default; the ButtonGroup then keeps exactly one of the two types
		// selected.
		oracleButton.setSelected(true);
		ButtonGroup group = new ButtonGroup();
		group.add(oracleButton);
		group.add(sqlServerButton);

        portField.setText("1521"); // For Oracle

        // By putting some of the controls into arrays, we can do everything in 1 simple loop rather than
        // repeat several identical blocks of code.
        // Do not show the db type when running as COMPSVR
        String type;
        // When a security manager refuses the property read, the tool behaves as BRE, so the type
        // row is shown.
        try{
             type = System.getProperty("admin.type");
        } catch(AccessControlException ace) {
             type = "BRE";
        }      
        JComponent[] labels;
        JComponent[] ctrls;
        // labels and ctrls are parallel arrays, and entry i of each forms one row. Under COMPSVR
        // the type row is left out, giving four rows instead of five.
        if("COMPSVR".equals(type))
        {
            labels =   new JComponent[] {nameLabel, serverLabel, portLabel, sslLabel};                                                                 
            ctrls  =   new JComponent[] {nameField, serverField, portField, sslBox};    
        }
        else
        {    
            labels =   new JComponent[] {typeLabel, nameLabel, serverLabel, portLabel, sslLabel};
            ctrls  =   new JComponent[] {typePanel, nameField, serverField, portField, sslBox};  
        }    
        // Size all the labels
        ComponentSizer.uniformSize(labels);

        // Size all the text boxes
        ComponentSizer.uniformSize(ctrls);
        
        JPanel center = new JPanel();
        center.setLayout(new BoxLayout(center, BoxLayout.Y_AXIS));
        contentPane.add(center, BorderLayout.CENTER);
        
        // Each row puts the label on the left and lets its control fill the rest; the rows stack
        // vertically in center.
        for (int i = 0;i < labels.length;i++)
        {
            panel = new JPanel();
            panel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
            panel.setLayout(new BorderLayout(4, 4));
            panel.add(labels[i], BorderLayout.WEST);
            panel.add(ctrls[i], BorderLayout.CENTER);
            center.add(panel);
        }
		        
		setTitle(messages.getString("LBL_URLCONF_TITLE"));
		setLocationRelativeTo(tree);
		pack();
    }

	@Override
	public boolean isConfigurable()
	{
		return true;
	}
	
	@Override
	public AdminMain.ConfigurationType getSupportedConfigurationType()
	{
		// Offered for every configuration type, unlike the test-connection configurators, which
		// return BRE.
		return AdminMain.ConfigurationType.ALL;
	}
}
