/*
 * Displays trace messages from a socket in a scrolling text area and lets the user choose which of
 * four channels are shown. The constructor builds the window and then starts a
 * PrmTraceSocketServer on the given port, passing this frame as its TraceReceiver. traceMsg, the
 * receiver callback, checks the channel checkboxes and appends accepted lines, keeping the view at
 * the end when the caret was already there. Menu items, accelerators and toolbar buttons route to
 * small edit helpers, and the two find commands share lastFind and searchPos to step through
 * matches. Exiting stops the server and ends the JVM.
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Monitoring utility application used to interactively display data received across a
 * socket and filter that data by channel.
 */
public class TraceViewFrame extends JFrame implements TraceReceiver {
  BorderLayout frameLayout = new BorderLayout();
  BorderLayout panelLayout = new BorderLayout();
  FlowLayout channelLayout = new FlowLayout();
  ImageIcon helpIcon;
  
  JButton clearButton = new JButton();
  JButton cutAllButton = new JButton();
  JButton findButton  = new JButton();
  JButton aboutButton = new JButton();
  
  /**
   * This is the master switch: while it is selected, traceMsg accepts every channel number,
   * including ones outside the four cases. Unchecking any single channel box clears it.
   */
  JCheckBox toggleAllBox = new JCheckBox();
  JCheckBox sqlBox = new JCheckBox();
  JCheckBox boSqlBox = new JCheckBox();
  JCheckBox jspBox = new JCheckBox();
  JCheckBox javaBox = new JCheckBox();
  JLabel monitorLabel = new JLabel();
  JLabel statusLabel = new JLabel();
  
  JMenu   editMenu = new JMenu();
  JMenu   fileMenu = new JMenu();
  JMenu   helpMenu = new JMenu();
  JMenuBar menuBar = new JMenuBar();
  JMenuItem clearItem  = new JMenuItem();
  JMenuItem copyItem   = new JMenuItem();
  JMenuItem cutItem    = new JMenuItem();
  JMenuItem cutAllItem = new JMenuItem();
  JMenuItem selectAllItem = new JMenuItem();
  JMenuItem findItem = new JMenuItem();
  JMenuItem findNextItem = new JMenuItem();
  JMenuItem exitItem   = new JMenuItem();
  JMenuItem aboutItem  = new JMenuItem();

  JPanel rootPanel;
  JPanel centerPanel = new JPanel();
  JPanel channelPanel = new JPanel();
  
  JScrollPane scrollPane = new JScrollPane();
  JTextArea textArea = new JTextArea();
  JToolBar toolBar = new JToolBar();
  
  /**
   * This is set by startServer and stays null if the server constructor throws or startServer
   * never runs, which exit checks for.
   */
  PrmTraceSocketServer socketServer;
  int port;

  /**
   * This holds the most recent search term. It stays null until a find dialog is accepted, and
   * while it is null findNext opens the dialog instead of searching.
   */
  String lastFind = null;
  /**
   * This is the offset in the lowercased text where the next search starts. It moves past each
   * match and resets to 0 when no match remains, so the following Find Next starts again from the
   * top.
   */
  int searchPos = 0;


  /*
  * Constructor, requires a port to be specified
  */
  public TraceViewFrame( int portNumber)
  {
    port = portNumber;
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try  {
      // buildUi runs before startServer so that the checkboxes and text area exist before any
      // message arrives. Because both calls share one try, a failure in buildUi skips starting the
      // server.
      buildUi();
      startServer();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  void startServer()
  {
    try {
      socketServer = new PrmTraceSocketServer( this, port);
      socketServer.startSocketServer();
    }
    catch (Exception err) {
      // A failed start is only logged, and the window stays open without receiving messages.
      System.out.println( "PrmTraceView err: " + err.getMessage());
      err.printStackTrace();
    }
  }


  public void traceMsg( String msg, int channel)
  {
    // For example, with Toggle All on, every message is shown. With it off and only 3-JSP checked,
    // a CHAN_JSP message passes and a CHAN_SQL one is dropped, as is any unlisted channel number,
    // because bChannelOk stays false.
    boolean bChannelOk = toggleAllBox.isSelected();

    if (!bChannelOk) {
      switch (channel) {
        case TracerChannel.CHAN_SQL: bChannelOk = sqlBox.isSelected(); break;
        case TracerChannel.CHAN_BOSQL: bChannelOk = boSqlBox.isSelected(); break;
        case TracerChannel.CHAN_JSP: bChannelOk = jspBox.isSelected(); break;
        case TracerChannel.CHAN_JAVA: bChannelOk = javaBox.isSelected(); break;
      }
    }

    if (bChannelOk) {
      // The caret and length are read before appending. If the caret was at the very end (say both
      // are 120), the user is following the tail, so the caret moves to the new end; otherwise it
      // stays where the user put it.
      int caretPos   = textArea.getCaretPosition();
      int len        = textArea.getDocument().getLength();

      textArea.append( msg + "\n");

      if( caretPos == len) {
        // The caret move is queued with invokeLater so it runs on the event dispatch thread after
        // the append.
        Runnable updateAComponent = new Runnable() {
          public void run() {
            textArea.setCaretPosition( textArea.getDocument().getLength());
          }
        };
        SwingUtilities.invokeLater( updateAComponent);
      }
    }
  }

  /*
  * component initialization
  */
  private void buildUi() throws Exception
  {
    // Icons are loaded from the classpath next to this class; helpIcon is kept in a field and
    // reused for aboutButton.
    helpIcon = new ImageIcon( TraceViewFrame.class.getResource( "help.gif"));

    rootPanel = (JPanel) getContentPane();
    rootPanel.setLayout(frameLayout);
    setSize(new Dimension(600, 400));
    setTitle( "Contoso Trace View");
    statusLabel.setText(" ");
    
    fileMenu.setText( "File");
    exitItem.setText( "Exit");
    exitItem.setMnemonic( KeyEvent.VK_E);
    exitItem.addActionListener( new ActionListener() { public void actionPerformed(ActionEvent e) {
      exit();
    }});
    
    helpMenu.setText( "Help");
    helpMenu.setMnemonic( KeyEvent.VK_H);
    aboutItem.setText( "About...");
    aboutItem.setMnemonic( KeyEvent.VK_A);
    aboutItem.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent e) {
      showAbout();
    }});

/*  <Setup toolbar> */
    clearButton.setText( "Clear All");
    clearButton.setIcon( new ImageIcon( TraceViewFrame.class.getResource( "newDoc.gif")));
    clearButton.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent e) {
      clearText();
    }});
    clearButton.setToolTipText( "Clear all");

    aboutButton.setIcon( helpIcon);
    aboutButton.setText( "About");
    aboutButton.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent e) {
      showAbout();
    }});
    aboutButton.setToolTipText( "About");
    centerPanel.setLayout( panelLayout);
    monitorLabel.setText( "Monitor Channels:");
    sqlBox.setSelected( true);
    sqlBox.setText( "1-SQL");
    // Changing any single channel box clears Toggle All, so traceMsg falls back to checking the
    // individual boxes.
    sqlBox.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent e) {
      toggleAllBox.setSelected( false);
    }});
    boSqlBox.setSelected( true);
    boSqlBox.setText( "2-BO SQL");
    boSqlBox.addActionListener(new ActionListener() { public void actionPerformed( ActionEvent e) {
      toggleAllBox.setSelected( false);
    }});
    jspBox.setSelected( true);
    jspBox.setText( "3-JSP");
    jspBox.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
      toggleAllBox.setSelected( false);
    }});
    javaBox.setSelected( true);
    javaBox.setText( "4-Java");
    javaBox.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
      toggleAllBox.setSelected( false);
    }});
    toggleAllBox.setSelected( true);
    toggleAllBox.setText( "Toggle All On/Off");
    // Toggle All copies its new state onto all four channel boxes. setSelected does not fire their
    // action listeners, so Toggle All is not cleared again.
    toggleAllBox.addActionListener( new ActionListener() { public void actionPerformed(ActionEvent e) {
      boolean bOn = toggleAllBox.isSelected();

      sqlBox.setSelected( bOn);
      boSqlBox.setSelected( bOn);
      jspBox.setSelected( bOn);
      javaBox.setSelected( bOn);
    }});
    channelPanel.setLayout( channelLayout);
    channelLayout.setAlignment( FlowLayout.LEFT);
    rootPanel.setPreferredSize(new Dimension(600, 300));
    scrollPane.setBorder(null);
    editMenu.setText("Edit");
    editMenu.setMnemonic(KeyEvent.VK_E);
    copyItem.setText("Copy");
    copyItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_C, KeyEvent.CTRL_MASK));
    copyItem.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
      copyText();
    }});
    cutItem.setText( "Cut");
    cutItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_X, KeyEvent.CTRL_MASK));
    cutItem.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
      cutText();
    }});
    // clearItem is added to editMenu here and again later. A Swing component has only one parent,
    // so each add moves it, and its final place is set by the last add.
    editMenu.add(clearItem);
    cutAllButton.setIcon(new ImageIcon(TraceViewFrame.class.getResource("cut.gif")));
    cutAllButton.setText("Cut All");
    cutAllButton.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent e) {
      cutAll();
    }});
    cutAllButton.setToolTipText("Cut entire contents");
    cutAllItem.setText( "Cut All");
    cutAllItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_U, KeyEvent.CTRL_MASK));
    cutAllItem.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent e) {
      cutAll();
    }});
    editMenu.add(clearItem);
    clearItem.setText( "Clear All");
    clearItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_L, KeyEvent.CTRL_MASK));
    clearItem.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
      clearText();
    }});
    editMenu.add(new JSeparator());
    selectAllItem.setText("Select All");
    selectAllItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_A, KeyEvent.CTRL_MASK));
    selectAllItem.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent e) {
      selectAllText();
    }});
    findButton.setIcon( new ImageIcon(TraceViewFrame.class.getResource("find.gif")));
    findButton.setText("Find");
    findButton.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent e) {
      showFindDialog();
    }});
    findButton.setToolTipText("Find text in sql");
    
    editMenu.add( new JSeparator ());
    findItem.setText( "Find");
    findItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_F, KeyEvent.CTRL_MASK));
    findItem.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent e) {
      showFindDialog();
    }});

    // Find Next reuses lastFind and searchPos, so Ctrl+G repeats the last search without reopening
    // the dialog.
    findNextItem.setText( "Find Next");
    findNextItem.setMnemonic( KeyEvent.VK_G);
    findNextItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_G, KeyEvent.CTRL_MASK));
    findNextItem.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent e) {
      findNext();
    }});

    fileMenu.add(exitItem);
    helpMenu.add(aboutItem);
    menuBar.add(fileMenu);
    menuBar.add(editMenu);
    menuBar.add(helpMenu);
    setJMenuBar(menuBar);
    rootPanel.add(statusLabel, BorderLayout.SOUTH);
    rootPanel.add(centerPanel, BorderLayout.CENTER);
    centerPanel.add(scrollPane, BorderLayout.CENTER);
    // The text area becomes the scroll pane's viewport view.
    scrollPane.getViewport().add(textArea, null);
    centerPanel.add(channelPanel, BorderLayout.NORTH);
    channelPanel.add(monitorLabel, null);
    channelPanel.add(sqlBox, null);
    channelPanel.add(boSqlBox, null);
    channelPanel.add(jspBox, null);
    channelPanel.add(javaBox, null);
    channelPanel.add(toggleAllBox, null);
    rootPanel.add(toolBar, BorderLayout.NORTH);
    toolBar.add(clearButton);
    toolBar.add(cutAllButton);
    toolBar.add(findButton);
    toolBar.add(aboutButton);
    // Together with the two separators added earlier, these adds give the final Edit menu order:
    // separator, separator, Cut, Copy, separator, Cut All, Clear All, Select All, separator, Find,
    // Find Next.
    editMenu.add(cutItem);
    editMenu.add(copyItem);
    editMenu.add( new JSeparator ());
    editMenu.add(cutAllItem);
    editMenu.add(clearItem);
    editMenu.add(selectAllItem);
    editMenu.add( new JSeparator ());
    editMenu.add( findItem);
    editMenu.add( findNextItem);
  }

  /*
  * file | exit action performed
  */
  public void exit()
  {
    // System.exit then ends the JVM whether or not the server had been started.
    if (socketServer != null) {
      socketServer.stopSocketServer();
    }
    System.exit(0);
  }

  /*
  * help | about action performed
  */
  public void showAbout()
  {
    AboutDialog dlg = new AboutDialog( this);

    Dimension dlgSize = dlg.getPreferredSize();
    Dimension frmSize = getSize();
    Point loc = getLocation();

    // This centers the dialog over the frame. For example, a 600x400 frame at (100,50) and a
    // 300x200 dialog give (150+100, 100+50) = (250,150).
    dlg.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    // Because the dialog is modal, setVisible blocks until it is disposed.
    dlg.setModal( true);
    dlg.setVisible( true);
  }

  /*
  * overridden so we can exit on window-close
  */
  protected void processWindowEvent( WindowEvent e)
  {
    // The superclass handles the event first, and then exit stops the server and ends the process
    // on close.
    super.processWindowEvent( e);
    if( e.getID() == WindowEvent.WINDOW_CLOSING) {
      exit();
    }
  }

  void clearText()
  {
    // Replacing the whole range with an empty string empties the area without touching the
    // clipboard, unlike cutAll.
    textArea.replaceRange( "", 0, textArea.getDocument().getLength());
    textArea.requestFocus();
  }

  void cutText()
  {
    textArea.cut();
  }

  void cutAll()
  {
    // Selecting everything first makes cut move the whole log to the clipboard and leave the area
    // empty.
    textArea.selectAll();
    textArea.cut();
  }

  void copyText()
  {
    textArea.copy();
  }

  void selectAllText()
  {
    textArea.selectAll();
  }

  void showFindDialog()
  {
    // The input is pre-filled with the previous term. Cancel returns null, which leaves lastFind
    // unchanged.
    String find = (String) JOptionPane.showInputDialog( this, "SQL", "Find", JOptionPane.QUESTION_MESSAGE, null, null, lastFind);

    if (find != null) {
      // An accepted term, even an empty one, becomes lastFind and is searched at once from the
      // current searchPos.
      lastFind = find;
      findNext();
    }
  }

  void findNext()
  {
    // With no previous search, ask for one; the dialog runs the search itself, and if the user
    // cancels, lastFind stays null.
    if( lastFind == null) {
      showFindDialog();
      return;
    }

    // Lowercasing both text and term makes the match ignore case. For example, lastFind "Select"
    // with searchPos 0 in "x select y" gives newPos 2 and sets searchPos to 8.
    String buffer = textArea.getText().toLowerCase();
    int newPos = buffer.indexOf( lastFind.toLowerCase(), searchPos);

    if( newPos >= 0) {
      searchPos = newPos + lastFind.length();
      // The start is moved to 0 first so the end can be set to searchPos even if the old selection
      // began beyond it, since the text component never lets the end fall before the start. The
      // start is then moved up to newPos.
      textArea.setSelectionStart( 0);
      textArea.setSelectionEnd( searchPos);
      textArea.setSelectionStart( newPos);
      textArea.requestFocus();
    }
    else {
      // When there is no match from searchPos onward, resetting to 0 makes the next Find Next
      // search from the top, and the current selection is left as it is.
      searchPos = 0;
    }
  }
}
