/*
 * Shows trace messages that arrive over a socket in a Swing text area and filters them by channel
 * with a row of checkboxes. The constructor stores the port, builds the UI and then starts a
 * PrmTraceSocketServer with this frame as its TraceReceiver. The server delivers each message to
 * traceMsg, which appends it only when "Toggle All" or the matching channel box is selected.
 * Ticking "Toggle All" copies its state to the four channel boxes, and clicking any channel box
 * clears "Toggle All". The Exit item and closing the window both go through exit, which stops the
 * server and ends the JVM.
 */
package com.pelsavia.tracer.client;

import com.pelsavia.infr.tracer.TracerChannel;
import com.pelsavia.tracer.common.PrmTraceSocketServer;
import com.pelsavia.tracer.common.TraceReceiver;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

/**
 * Main window of the trace viewer; it also receives trace messages as the TraceReceiver handed
 * to the socket server it starts.
 */
public class PrmTraceViewFrame extends JFrame implements TraceReceiver {

	private static final long serialVersionUID = -2213548231903306742L;
	BorderLayout contentLayout = new BorderLayout();
    BorderLayout centerLayout = new BorderLayout();
    ImageIcon helpIcon;
    FlowLayout channelLayout = new FlowLayout();
    JButton clearAllButton = new JButton();
    JButton cutAllButton = new JButton();
    JButton aboutButton = new JButton();
    JCheckBox toggleAllBox = new JCheckBox();
    JCheckBox sqlCheckBox = new JCheckBox();    
    JCheckBox boSqlCheckBox = new JCheckBox();    
    JCheckBox jspCheckBox = new JCheckBox();
    JCheckBox javaCheckBox = new JCheckBox();
    JLabel channelsLabel = new JLabel();
	JLabel statusLabel = new JLabel();
    JMenu editMenu = new JMenu();
    JMenu fileMenu = new JMenu();
    JMenu helpMenu = new JMenu();
    JMenuBar menuBar = new JMenuBar();
    JMenuItem clearMenuItem = new JMenuItem();
    JMenuItem copyMenuItem = new JMenuItem();
    JMenuItem cutMenuItem = new JMenuItem();
    JMenuItem cutAllMenuItem = new JMenuItem();
    JMenuItem selectAllMenuItem = new JMenuItem();
    JMenuItem exitMenuItem = new JMenuItem();    
    JMenuItem aboutMenuItem = new JMenuItem();
    JPanel contentPanel;
    JPanel centerPanel = new JPanel();
    JPanel channelPanel = new JPanel();
    JScrollPane scrollPane = new JScrollPane();
    JTextArea textArea = new JTextArea();
    JToolBar toolBar = new JToolBar();
    
    /**
     * Stays null when PrmTraceSocketServer's constructor throws; exit checks for null before
     * stopping it.
     */
    PrmTraceSocketServer socketServer = null;
    
    int port;
    
    public PrmTraceViewFrame(int port)
    {
    	this.port = port;
    	// Turns on window event delivery so processWindowEvent sees WINDOW_CLOSING and can route
    	// it to exit.
    	enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        // buildUi must run before startServer because it selects the checkboxes; messages handled
        // earlier would find every box at its default unselected state and be dropped. If buildUi
        // throws, startServer is skipped and no messages are received.
        try {
            buildUi();
            startServer();
        }
        catch (Exception e) {
            e.printStackTrace();
        }    	
    }
    
    void startServer()
    {
    	try
    	{
    		// Any failure here is printed and swallowed, so the window still opens but may show no
    		// traces.
    		socketServer = new PrmTraceSocketServer(this, port);
    		socketServer.startSocketServer();
    	}
    	catch(Exception err)
    	{
    		System.out.println("PrmTraceView err: " + err.getMessage());
    		err.printStackTrace();
    	}
    }
    
    // Called by the socket server for each incoming trace message.
     public void traceMsg(String msg, int traceChannel)
     {
    	// "Toggle All" overrides the per-channel boxes; only when it is off does the switch below
    	// consult the box for the message's channel.
    	boolean traceOn = false;
    	traceOn = toggleAllBox.isSelected();
    	if (traceOn == false)
    	{
    		// For example, with "Toggle All" off and only 1-SQL ticked, a CHAN_SQL message is
    		// shown and a CHAN_JSP message is dropped. A channel value with no case falls through
    		// to default, leaving traceOn false, so the message is dropped.
    		switch(traceChannel)
    		{
    			case TracerChannel.CHAN_SQL:
    				traceOn = sqlCheckBox.isSelected();
    				break;
    			case TracerChannel.CHAN_BOSQL:
    				traceOn = boSqlCheckBox.isSelected();
    				break;
    			case TracerChannel.CHAN_JSP:
    				traceOn = jspCheckBox.isSelected();
    				break;
    			case TracerChannel.CHAN_JAVA:
    				traceOn = javaCheckBox.isSelected();
    				break;    				    				
    			default:
    		}
    	}
    	if (traceOn == true)
    	{    		
    		// Each message becomes one line of the text area. The append runs on whichever thread
    		// called traceMsg.
    		textArea.append(msg + "\n");

    		// Scroll to the end on the Swing thread.
    		SwingUtilities.invokeLater(new Runnable()
    				{

						public void run()
						{
							// Moving the caret to the document length brings the newest line into
							// view. It is queued after the append so the length already includes
							// the new text.
							textArea.setCaretPosition(textArea.getDocument().getLength());							
						}});
    	}
     }
     
     private void buildUi() throws Exception {

    	// Icons are resources looked up relative to this class's package.
    	helpIcon = new ImageIcon(PrmTraceViewFrame.class.getResource("help.gif"));
    	contentPanel = (JPanel) this.getContentPane();
        contentPanel.setLayout(contentLayout);
        // The frame is 600x400, while the content panel below prefers 600x300.
        this.setSize(new Dimension(600, 400));
        this.setTitle("Meridian Trace View");
        statusLabel.setText(" ");
        fileMenu.setText("File");
        fileMenu.setMnemonic(KeyEvent.VK_F);
        exitMenuItem.setText("Exit");
        exitMenuItem.setMnemonic(KeyEvent.VK_E);
        exitMenuItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                exit();
            }
        });
        helpMenu.setText("Help");
        helpMenu.setMnemonic(KeyEvent.VK_H);
        aboutMenuItem.setText("About...");
        aboutMenuItem.setMnemonic(KeyEvent.VK_A);
        aboutMenuItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {                                             
               showAbout();
            }
        });
        clearAllButton.setText("Clear All");
        clearAllButton.setIcon(new ImageIcon(PrmTraceViewFrame.class.getResource("newDoc.gif")));
        clearAllButton.addActionListener(new ActionListener()
        {           
            public void actionPerformed(ActionEvent event)
            {
                clearText();
            }
        });
        clearAllButton.setToolTipText("Clear all");
        aboutButton.setIcon(helpIcon);
        aboutButton.setText("About");
        aboutButton.addActionListener(new ActionListener()
        {
             public void actionPerformed(ActionEvent event)
             {
                 showAbout();
             }
        });
        aboutButton.setToolTipText("About");
        centerPanel.setLayout(centerLayout);
        channelsLabel.setText("Monitor Channels:");
        sqlCheckBox.setSelected(true);
        sqlCheckBox.setText("1-SQL");
        // Clicking a single channel clears "Toggle All"; otherwise a still-selected "Toggle All"
        // would keep showing the channel the user just turned off.
        sqlCheckBox.addActionListener(new ActionListener()
        {
        	public void actionPerformed(ActionEvent event)
            {        		
        		toggleAllBox.setSelected(false);
            }
        });
        
        boSqlCheckBox.setSelected(true);
        boSqlCheckBox.setText("2-BO SQL");
        boSqlCheckBox.addActionListener(new ActionListener()
        {
        	public void actionPerformed(ActionEvent event)
            {        		
        		toggleAllBox.setSelected(false);
            }
        });
        
        jspCheckBox.setSelected(true);
        jspCheckBox.setText("3-JSP");
        jspCheckBox.addActionListener(new ActionListener()
        {
        	public void actionPerformed(ActionEvent event)
            {
        		toggleAllBox.setSelected(false);
            }
        });
        
        javaCheckBox.setSelected(true);
        javaCheckBox.setText("4-Java");
        javaCheckBox.addActionListener(new ActionListener()
        {
        	public void actionPerformed(ActionEvent event)
            {
        		toggleAllBox.setSelected(false);
            }
        });
                        
        toggleAllBox.setSelected(true);
        toggleAllBox.setText("Toggle All On/Off");
        // Copies the new state to all four channel boxes, so turning it off also hides every
        // channel until one is ticked again.
        toggleAllBox.addActionListener(new ActionListener()
        {
        	public void actionPerformed(ActionEvent event)
            {
        		boolean onOff = toggleAllBox.isSelected();
        		sqlCheckBox.setSelected(onOff);
        		boSqlCheckBox.setSelected(onOff);
        		jspCheckBox.setSelected(onOff);
        		javaCheckBox.setSelected(onOff);
            }
        });
        
        channelPanel.setLayout(channelLayout);
        channelLayout.setAlignment(FlowLayout.LEFT);
        contentPanel.setPreferredSize(new Dimension(600, 300));        
        scrollPane.setBorder(null);
        editMenu.setText("Edit");
        editMenu.setMnemonic(KeyEvent.VK_E);
        copyMenuItem.setText("Copy");
        copyMenuItem.setMnemonic(KeyEvent.VK_C);
        copyMenuItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                copyText();
            }
        });
        cutMenuItem.setText("Cut");
        cutMenuItem.setMnemonic(KeyEvent.VK_T);
        cutMenuItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                cutText();
            }
        });
        // Adding a component that already has a parent moves it. This item therefore ends up where
        // the last add, further down, places it.
        editMenu.add(clearMenuItem);
        
        cutAllButton.setIcon(new ImageIcon(PrmTraceViewFrame.class.getResource("cut.gif")));
        cutAllButton.setText("Cut All");
        cutAllButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                cutAllText();
            }
        });
        cutAllButton.setToolTipText("Cut entire contents");
        cutAllMenuItem.setText("Cut All");
        cutAllMenuItem.setMnemonic(KeyEvent.VK_U);
        cutAllMenuItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                cutAllText();
            }
        });
        editMenu.add(clearMenuItem);
        
        clearMenuItem.setText("Clear All");
        clearMenuItem.setMnemonic(KeyEvent.VK_L);
        clearMenuItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {                
                clearText();
            }
        });
        editMenu.add(new JSeparator());
        selectAllMenuItem.setText("Select All");
        selectAllMenuItem.setMnemonic(KeyEvent.VK_A);
        selectAllMenuItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {             	
            	selectAllText();
            }
        });
        fileMenu.add(exitMenuItem);
        helpMenu.add(aboutMenuItem);
        menuBar.add(fileMenu);
        menuBar.add(editMenu);
        menuBar.add(helpMenu);

        // Layout: the toolbar sits at the top and the status label at the bottom. The centre holds
        // the channel row above the scrolling text area.
        this.setJMenuBar(menuBar);
        contentPanel.add(statusLabel, BorderLayout.SOUTH);
        contentPanel.add(centerPanel, BorderLayout.CENTER);
        centerPanel.add(scrollPane, BorderLayout.CENTER);
        scrollPane.getViewport().add(textArea, null);
        centerPanel.add(channelPanel, BorderLayout.NORTH);
        channelPanel.add(channelsLabel, null);
        channelPanel.add(sqlCheckBox, null);
        channelPanel.add(boSqlCheckBox, null);
        channelPanel.add(jspCheckBox, null);
        channelPanel.add(javaCheckBox, null);
        channelPanel.add(toggleAllBox, null);
        contentPanel.add(toolBar, BorderLayout.NORTH);
        toolBar.add(clearAllButton);
        toolBar.add(cutAllButton);
        toolBar.add(aboutButton);
        editMenu.add(cutMenuItem);
        editMenu.add(copyMenuItem);
        
        // separator
        editMenu.add(new JSeparator());
        editMenu.add(cutAllMenuItem);
        // This last add moves the Clear All item to this position. The resulting Edit menu order
        // is separator, Cut, Copy, separator, Cut All, Clear All, Select All.
        editMenu.add(clearMenuItem);
        editMenu.add(selectAllMenuItem);
    }

    /**
     * Shared by the Exit menu item and window closing. It stops the server if one was created,
     * then terminates the JVM with status 0.
     */
    public void exit()
    {   
    	if (socketServer != null)
    	{
    		socketServer.stopSocketServer();
    	}
    	System.exit(0);
    }
    
    /**
     * Centres the dialog over the frame. For example, a 600x400 frame at (100,50) and a 300x200
     * dialog give (250,150). Because the dialog is modal, setVisible blocks until it is closed.
     */
    public void showAbout()
    {        
        AboutDialog dialog = new AboutDialog(this);
        Dimension dialogSize = dialog.getPreferredSize();
        Dimension frameSize = this.getSize();
        Point loc = this.getLocation();
        dialog.setLocation((frameSize.width - dialogSize.width) / 2 + loc.x,
                           (frameSize.height - dialogSize.height) / 2 + loc.y);
        dialog.setModal(true);
        dialog.setVisible(true);
    }

    protected void processWindowEvent(WindowEvent event)
    {
        // The superclass handler runs first so listeners and the default close operation see the
        // event before exit ends the process.
        super.processWindowEvent(event);
        if(event.getID() == WindowEvent.WINDOW_CLOSING) {
        	exit();
        }
    }
    
    void clearText()
	{
		// Replacing the whole range with an empty string empties the area without touching the
		// clipboard, unlike cutAllText. Focus then returns to the text.
		textArea.replaceRange("", 0, textArea.getDocument().getLength());
    	textArea.requestFocus();		
	}

    void cutText()
    {
    	// Acts only on the current selection; with nothing selected, the text and clipboard are
    	// left as they are.
    	textArea.cut();
    }
    
    void cutAllText()
    {
    	// Selecting everything first makes the cut move the entire trace to the clipboard and
    	// leave the area empty.
    	textArea.selectAll();
    	textArea.cut();
    }

    void copyText()
	{		
		// Copies only the current selection and leaves the text in place.
		textArea.copy();
	}   

    void selectAllText()
	{		
		textArea.selectAll();
	}  
	
}
