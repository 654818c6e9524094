/*
 * Applet that shows a single AWT button which opens a native file dialog and reports the chosen
 * file back to the hosting page. init reads the applet parameters (language, initial file, form
 * field name, colours, size, enabled flag), lays out the button and registers the applet as its
 * listener. actionPerformed opens the dialog, stores the choice in selectedFile, and calls the
 * page's onFileSelected JavaScript function on a new thread. selectedFile holds state across
 * clicks: init seeds it from the FileName parameter, and each successful choice replaces it, so
 * the next dialog opens in the last chosen directory. init must run before any click, because it
 * creates and wires the button.
 */
package com.pelsavia.pvapplets.common.filedialog;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.pvapplets.common.PApplet;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Locale;

import javax.swing.JApplet;

import netscape.javascript.JSObject;
import netscape.security.ForbiddenTargetException;
import netscape.security.PrivilegeManager;

/**
 * The PrmFileChooser Applet is simply an interface to the AWT FileDialog dialog.
 * Clicking on a button from the applet will raise the open file dialog.
 */
public class PrmFileChooser extends JApplet implements ActionListener {
  private static final long serialVersionUID = -6096670665410167453L;
  File selectedFile = null;
  String fieldName = null;

  // default language is English
  private String m_language = "en";

  // When set, the initial file path is not used to pick the dialog's
  // starting directory.
  private boolean m_bSkipPathCheck = false;

  public void actionPerformed (ActionEvent e) {
    // Walks up the container chain to the nearest enclosing Frame, which becomes the dialog's
    // owner; c stays null if there is none.
    Component c = getParent ();
    while ((c != null) && !(c instanceof Frame)) {
      c = c.getParent ();
    }

    FileDialog fc = new FileDialog ( (Frame) c);

    // A directory path is used as the starting folder itself, and a file path contributes its
    // parent folder.
    if (!m_bSkipPathCheck && selectedFile != null) {
      if (selectedFile.isDirectory ()) {
        fc.setDirectory (selectedFile.getPath ());
      }
      else {
        fc.setDirectory (selectedFile.getParent ());
      }
    }

    fc.setModal (true);
    // The dialog is modal, so setVisible blocks until the user closes it, and only then does
    // getFile return the choice.
    fc.setVisible (true);

    String filName = fc.getFile ();

    if (filName != null) { // user hit OK, not cancel
      String dirName = fc.getDirectory ();
      // The full path is built by plain string concatenation of the dialog's directory and file
      // name.
      filName = dirName + filName;
      selectedFile = new File (filName);

      // The page receives two arguments, the FieldName parameter and the chosen path; a failure in
      // the JavaScript call is only printed.
      Runnable thread = new Runnable () {
        public void run () {
          try {
            // notify the page from a separate thread
            JSObject win = PApplet.getWindow (PrmFileChooser.this);
            Object[] args = new Object[2];
            args[0] = fieldName;
            args[1] = selectedFile.getPath ();
            win.call ("onFileSelected", args);
          }
          catch (Exception ex) {
            ex.printStackTrace ();
          }
        }
      };

      // Runs the page call on its own thread, so actionPerformed returns without waiting for it.
      new Thread (thread).start ();
    }
  }

  public void init () {
    // Only under a Netscape JVM does this ask for file access privilege; a refusal is swallowed
    // and init carries on.
    if (System.getProperty ("java.vendor").indexOf ("Netscape") != -1
        ) {
      try {
        PrivilegeManager.enablePrivilege ("UniversalFileAccess");
      }
      catch (ForbiddenTargetException e) {
      }
    }

    if (getParameter ("LANGUAGE") != null) {
      m_language = getParameter ("LANGUAGE");
    }
    StringLocalizer m_localizer = StringLocalizerFactory.getStringLocalizer (
        new Locale (m_language, "", ""));
    String temp = getParameter ("SkipPathCheck");
    // Only the exact lowercase "true" enables skipping, whereas Enabled below accepts "false" in
    // any case.
    m_bSkipPathCheck = temp != null && temp.equals ("true");

    String sFilePath = getParameter ("FileName");
    if (sFilePath == null) {
      // With no FileName, "." is used; it is normally a directory, so the dialog starts in the
      // working directory.
      sFilePath = ".";
    }
    selectedFile = new File (sFilePath);
    fieldName = getParameter ("FieldName");
    String sBGColor = getParameter ("bgcolor");

    String sButtonText = m_localizer.getLocalString ("lbl.browse");

    // support for buttons that do not respond to clicks
    String strEnabled = getParameter ("Enabled");
    boolean bEnabled = true;
    if (strEnabled != null && strEnabled.equalsIgnoreCase ("false")) {
      bEnabled = false;
    }

    int w, h;
    try {
      // A missing or non-numeric value in either parameter makes parseInt throw, which resets both
      // to 85 by 22.
      w = Integer.parseInt (getParameter ("ButtonWidth"));
      h = Integer.parseInt (getParameter ("ButtonHeight"));
    }
    catch (Exception e) {
      w = 85;
      h = 22;
    }

    Button button = null;
    button = new Button (sButtonText);
    button.setSize (w, h);

    getContentPane ().setBackground (makeColor (sBGColor));
    // A null layout is what lets the explicit setSize and setLocation place the button.
    getContentPane ().setLayout (null);
    getContentPane ().add (button);
    button.setLocation (0, 0);
    button.setEnabled (bEnabled);
    button.addActionListener (this);
  }

  /**
   * Parses hex colours by left-padding with zeros and keeping the last six digits; for example,
   * "#abc" becomes "000000abc", the kept digits are "000abc", and the result is red 0x00, green
   * 0x0a, blue 0xbc. Null or empty gives red, and a lone "#" leaves only the padding, which gives
   * black.
   */
  public static Color makeColor (String s) {
    if (s == null || s.length () == 0) {
      return Color.red;
    }

    s = s.toLowerCase ();
    if (s.charAt (0) == '#') {
      s = s.substring (1);
    }
    s = "000000" + s;
    int len = s.length ();
    String blue = s.substring (len - 2);
    String green = s.substring (len - 4, len - 2);
    String red = s.substring (len - 6, len - 4);
    int rr, gg, bb;
    try {
      rr = Integer.parseInt (red, 16);
      gg = Integer.parseInt (green, 16);
      bb = Integer.parseInt (blue, 16);
    }
    catch (NumberFormatException e) {
      // invalid numbers fall back to white
      rr = 255;
      gg = 255;
      bb = 255;
    }
    return new Color (rr, gg, bb);
  }

  /**
   * Returns the name, type and description of each parameter as a table of string triples.
   */
  public String[][] getParameterInfo () {
    String[][] pinfo = {
        {
        "FieldName", "String", "the form field name that selects the file"}, {
        "FileName", "String", "the initial file name, if there is one"}, {
        "bgcolor", "String",
        "applet background color, format #rrggbb or rrggbb"}, {
        "ButtonImage", "url", "the image that the button appears"}, {
        "ButtonText", "String", "the text that the button appears"}, {
        "ButtonWidth", "int", "button width"}, {
        "ButtonHeight", "int", "button height"}
    };

    return pinfo;
  }

  public void showFileChooser () {
    // actionPerformed never reads its event, so passing null opens the dialog the same way a click
    // does.
    actionPerformed (null);
  }
}
