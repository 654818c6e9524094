/*
 * Shows a connection form for a database query, filled in from system properties, and runs the
 * query from it. Pressing OK copies the fields back into system properties and has Blobby validate
 * them and run the query. It then records the query in a history of at most 20 and opens the
 * generated index.html in a browser. Cancel and closing the window both save the system properties
 * through Blobby and exit. For Oracle, leaving the SID field runs tnsping to fill in the host and
 * port.
 */
package com.pelsavia.infr.blobutils;

import com.pelsavia.common.util.IOCloserUtils;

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
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Iterator;
import java.util.SortedMap;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

class ConnectionFrame extends JFrame
{
    /**
     * labels and inputs are paired by index: row i shows labels[i] beside inputs[i], and focus
     * moves through inputs in this order, so the two arrays must change together.
     */
    JComponent[] labels = {new JLabel("Type:"), new JLabel("SID/Name:"), new JLabel("IP:"), new JLabel("Port:"),
                           new JLabel("UserName:"), new JLabel("Password:"), new JLabel("Encoding:"), new JLabel("Query:")};
    JComboBox dbTypeBox = new JComboBox();
    JTextField ipField = new JTextField(40);
    JTextField portField = new JTextField(40);
    JTextField sidField = new JTextField(40);
    JTextField userField = new JTextField(40);
    JPasswordField passwordField = new JPasswordField(40);
    JComboBox encodingBox = new JComboBox();
    DefaultComboBoxModel queryModel = new DefaultComboBoxModel();

    JComboBox queryBox = new JComboBox(queryModel);
    JComponent[] inputs = {dbTypeBox, sidField, ipField, portField, userField, passwordField, encodingBox, queryBox};
    JButton okButton = new JButton("OK");
    JButton cancelButton = new JButton("Cancel");
    JComponent[] buttons = {okButton, cancelButton};

    public ConnectionFrame()
    {
        setTitle("BlobViewer");
        queryBox.setEditable(true);
        // Each group is given one width before layout so the label and input columns line up; see
        // equalizeSizes.
        equalizeSizes(labels);
        equalizeSizes(inputs);
        equalizeSizes(buttons);

        String dbType = null;
        String ip = null;
        String port = null;
        String sid = null;
        String user = null;
        String password;
        dbTypeBox.addItem("Oracle");
        dbTypeBox.addItem("Sql Server");
        dbType = System.getProperty("dbType");
        // Any dbType property other than oracle selects Sql Server, and a missing one falls back
        // to oracle. The local dbType then picks the default port and decides whether the sid or
        // the database property fills the SID field.
        if (dbType != null && !dbType.equalsIgnoreCase("oracle"))
            dbTypeBox.setSelectedItem("Sql Server");
        else
        { 
            dbType = "oracle";
            dbTypeBox.setSelectedItem("oracle");
        }
        ip = System.getProperty("ip");
        if (ip != null)
            ipField.setText(ip);
        // An explicit port property wins; otherwise oracle gets 1521 and any other type 1433, the
        // same pair the type box listener sets.
        port = System.getProperty("port");
        if (port != null)
            portField.setText(port);
        else if (dbType.equalsIgnoreCase("oracle"))
            portField.setText("1521");
        else
            portField.setText("1433");
        if (dbType.equalsIgnoreCase("oracle"))
            sid = System.getProperty("sid");
        else
            sid = System.getProperty("database");
        user = System.getProperty("username");
        if (user != null)
            userField.setText(user);
        password = System.getProperty("password");
        if (password != null)
            passwordField.setText(password);
        if (sid != null)
            sidField.setText(sid);
        try
        {
            // Charset.availableCharsets is called through reflection. Any failure there leaves the
            // box with UTF-8 as its only entry.
            Class<?> charsetClass = Class.forName("java.nio.charset.Charset"); 
            Method method = charsetClass.getDeclaredMethod("availableCharsets");
            SortedMap<String, Charset> availCS = (SortedMap<String, Charset>) method.invoke(null);
            Iterator<String> it = availCS.keySet().iterator();
            while (it.hasNext())
            {
                String enc = it.next();
                encodingBox.addItem(enc);
                // UTF-8 is selected by default while the names are added; an encoding property,
                // read afterwards, overrides it.
                if (enc.equalsIgnoreCase("UTF-8"))
                    encodingBox.setSelectedItem(enc);
            }
            String enc = System.getProperty("encoding");
            if (enc != null)
                encodingBox.setSelectedItem(enc);
        }
        catch (Exception ex)
        {
            String enc = "UTF-8";
            encodingBox.addItem(enc);
            encodingBox.setSelectedItem(enc);
        }
        String[] query;
        String queries = System.getProperty("allqueries");

        if (queries != null)
        {
            // The history is stored as one semicolon-joined string, the form saveQuery writes, and
            // its first entry is selected. Without a history, the single query property is used if
            // it is set.
            query = queries.split(";");
            DefaultComboBoxModel model = (DefaultComboBoxModel)queryBox.getModel();
            for (String element : query)
                model.addElement(element);
            model.setSelectedItem(query[0]);
        }
        else
        {
          String query1 = System.getProperty("query");
          if (query1 != null)
          {
            queryModel.addElement(query1);
            queryModel.setSelectedItem(query1);
          }
        }
        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout(8, 8));
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        contentPane.add(panel, BorderLayout.CENTER);
        // Each row is centred between glue, with an 8-pixel gap below it and 10 pixels between the
        // label and the input.
        for (int index = 0; index < labels.length; ++index)
        {
            JPanel row = new JPanel();
            row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
            panel.add(row);
            panel.add(Box.createVerticalStrut(8));
            row.add(Box.createHorizontalGlue());
            row.add(labels[index]);
            row.add(Box.createHorizontalStrut(10));
            row.add(inputs[index]);
            row.add(Box.createHorizontalGlue());
            // The last input has no successor, so the focus chain set here ends at the query box.
            if (index < labels.length - 1)
            {
            	inputs[index].setNextFocusableComponent(inputs[index+1]);
            }
        }
        
        panel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

        panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.add(Box.createHorizontalGlue());
        panel.add(okButton);
        panel.add(Box.createHorizontalStrut(10));
        panel.add(cancelButton);
        panel.add(Box.createHorizontalGlue());
        contentPane.add(panel, BorderLayout.SOUTH);
        // pack sizes the frame from the preferred sizes fixed earlier by equalizeSizes.
        pack();

        okButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent ae)
            {
                try
                {
    	            // Every field is written to a system property before the Blobby calls, which
    	            // take no arguments. The SID field fills both sid and database, so either key
    	            // holds the value whichever type is chosen.
    	            System.setProperty("dbType", (String)dbTypeBox.getSelectedItem());
                    System.setProperty("ip", ipField.getText());
                    System.setProperty("port", portField.getText());
                    System.setProperty("sid", sidField.getText());
                    System.setProperty("database", sidField.getText());
                    System.setProperty("username", userField.getText());
                    System.setProperty("password", new String(passwordField.getPassword()));
                    System.setProperty("encoding", (String)encodingBox.getSelectedItem());
                    System.setProperty("query", (String)queryBox.getSelectedItem());

                    // If validation or the query throws, the rest is skipped: the query is not
                    // added to the history, no browser starts, and the message appears in an error
                    // dialog.
                    Blobby.validateSystemProperties();
                    Blobby.runQuery();
                    saveQuery((String)queryBox.getSelectedItem());
                    Runtime rt = Runtime.getRuntime();
                    File dir = Blobby.getOutputDirectory();

                    String url = "file:///" + dir.getPath() + System.getProperty("file.separator") + "index.html";
                    String cmd;

                    if (System.getProperty("os.name").indexOf("Windows") != -1)
                        cmd = "rundll32 url.dll,FileProtocolHandler ";
                    else
                        cmd = "firefox ";
                    // The command is split on spaces and the URL is appended as a separate array
                    // element, so spaces in the URL do not split it. The Windows command becomes
                    // rundll32, url.dll,FileProtocolHandler and the URL.
                    String[] cmdParts = cmd.trim().split(" ");
                    String[] cmdArray = Arrays.copyOf(cmdParts, cmdParts.length + 1);
                    cmdArray[cmdParts.length] = url;
                    Process pr = rt.exec(cmdArray);
                    // The handler does not return until the launched process exits.
                    pr.waitFor();
                }
                catch (Exception ex)
                {
                    JOptionPane.showMessageDialog(ConnectionFrame.this, ex.getMessage(), "Input error", JOptionPane.ERROR_MESSAGE);
                }
            }

            // Moves the query to the top of the model and drops any earlier copy. It keeps at most
            // 20 entries by removing the last one, then stores the whole list in the allqueries
            // property joined by semicolons. Example: history [a, b, c] and query b give [b, a,
            // c].
            private void saveQuery(String query)
            {
                int size;
                DefaultComboBoxModel model = (DefaultComboBoxModel)queryBox.getModel();
                // The loop leaves size at the first matching position, or at the model size when
                // the query is not in the list.
                for (size = 0; size < model.getSize(); ++size)
                {
                    if (query.equals(model.getElementAt(size)))
                        break;
                }
                if (size < model.getSize())
                    model.removeElementAt(size);
                model.insertElementAt(query, 0);
                model.setSelectedItem(query);
                if (model.getSize() > 20)
                    model.removeElementAt(model.getSize() - 1);
                StringBuilder saveQueries = new StringBuilder();
                String semi = "";
                for (size = 0; size < model.getSize(); ++size)
                {
                    saveQueries.append(semi);
                    saveQueries.append(model.getElementAt(size));
                    semi = ";";
                }
                System.setProperty("allqueries", saveQueries.toString());
            }
        });
        dbTypeBox.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent ae)
            {
            	// Changing the type always replaces the port with that type's default, discarding
            	// any port typed earlier.
            	if ("oracle".equalsIgnoreCase((String)dbTypeBox.getSelectedItem()))
            		portField.setText("1521"); 
            	else
            		portField.setText("1433"); 
            }
        }
        );
        sidField.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent fe)
            {
            	// Only Oracle uses the tnsping lookup. Its result has the form host:port and is
            	// split at the first colon, so db1:1521 fills in db1 and 1521.
            	if (((String)dbTypeBox.getSelectedItem()).equalsIgnoreCase("oracle"))
            	{
            		String hostip = lookupHostPort(sidField.getText());
            		if (hostip != null)
            		{
            			int colonPos = hostip.indexOf(":");
            			String host = hostip.substring(0, colonPos);
            			String port = hostip.substring(colonPos + 1);
            			ipField.setText(host);
            			portField.setText(port);
            		}
            	}
            }
        });
        cancelButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent ae)
            {
                // Cancel and closing the window both call Blobby.saveSystemProperties before
                // exiting. Values written by an earlier OK, including allqueries, are in the
                // system properties at that point.
                Blobby.saveSystemProperties();
                dispose();
                System.exit(0);
            }
        });
        addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent we)
            {
                Blobby.saveSystemProperties();
                dispose();
                System.exit(0);
            }
        });
    }

    /**
     * Runs tnsping for the given name, waits for it to finish, then scans its output for a HOST =
     * value followed by a PORT = value, each ended by ')'. A line containing (HOST = db1)(PORT =
     * 1521) gives db1:1521. It returns null if the output ends before a port is found, or if
     * running or reading fails, in which case the stack trace is printed.
     */
    String lookupHostPort(String sid)
    {
    	Process process = null;
    	BufferedReader br = null;
    	StringBuilder hostNPort = new StringBuilder(64);
    	
    	try
    	{
    		Runtime rt = Runtime.getRuntime();
    		
    		process = rt.exec("tnsping " + sid);
    		process.waitFor();
    		br = new BufferedReader(new InputStreamReader(process.getInputStream()));
    		String response = br.readLine();
    		while (response != null)
    		{
    			int hostPos = response.indexOf("HOST");
    			if (hostPos >= 0)
    			{
    				int equalPos = response.indexOf("=", hostPos + 4);
    				if (equalPos >= 0)
    				{
    					response = response.substring(equalPos + 1);
    					int rParen = response.indexOf(")");
    					if (rParen >= 0)
    					{
    						String host = response.substring(0, rParen).trim();
    						hostNPort.append(host);
    						// The rest of the line is kept from the closing parenthesis onward, so
    						// the PORT search below looks only after the host value.
    						response = response.substring(rParen);
    					}
    				}
    			}
    			if (hostNPort.length() > 0)
    			{
    				hostNPort.append(":");
       				int portPos = response.indexOf("PORT");
    				if (portPos >= 0)
    				{
    					int equalPos = response.indexOf("=", portPos + 4);
    					if (equalPos >= 0)
    					{
    						response = response.substring(equalPos + 1);
    						int rParen = response.indexOf(")");
    						if (rParen >= 0)
    						{
    							String port = response.substring(0, rParen).trim();
    							hostNPort.append(port);
    							return hostNPort.toString();
    						}
    					}
    				}
    			}
    			response = br.readLine();
    		}
    	}
    	catch (Exception ex)
    	{
    		ex.printStackTrace();
    	}
    	finally
    	{
    		// The reader is closed whether or not parsing succeeded.
    		IOCloserUtils.close(br);
    	}
    	return null;
    }

    /**
     * Clears any fixed sizes so each component reports its natural preferred size, then gives
     * every component the widest preferred width while each keeps its own height. Minimum, maximum
     * and preferred sizes are set alike so BoxLayout can neither stretch nor shrink them.
     */
    private void equalizeSizes(JComponent[] comps)
    {
       for (JComponent comp : comps)
       {
            comp.setMinimumSize(null);
            comp.setMaximumSize(null);
            comp.setPreferredSize(null);
        }
        int prefSize = 0;

        for (JComponent comp : comps)
        {
            Dimension size = comp.getPreferredSize();
            if (size.width > prefSize)
                prefSize = size.width;
        }

        for (JComponent comp : comps)
        {
            Dimension size = comp.getPreferredSize();
            size.width = prefSize;
            comp.setMinimumSize(size);
            comp.setMaximumSize(size);
            comp.setPreferredSize(size);
        }
    }
}
