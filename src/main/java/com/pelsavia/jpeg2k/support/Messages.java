package com.pelsavia.jpeg2k.support;

import com.pelsavia.jpeg2k.JPegMain;
import com.pelsavia.jpeg2k.constants.ProductEdition;
import com.pelsavia.pr.common.datarec.DrAppPrefer;
import com.pelsavia.pr.common.datarec.DrRsrcDetail;

import java.awt.Component;
import java.awt.Cursor;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/** Shared state of the timesheet client: strings, images, flags and the main applet. */
public final class Messages {
  public static JPegMain main;
  public static ImageLoader images;
  public static ProductEdition edition = new ProductEdition("atP3e");
  public static boolean standalone, stopped, otherOs, useFileConfig, netscape, warningBanner, noClipboardAccess,
      initComplete, includeCompletedAssignments, highBandwidth, ssoLogin, bypassLogin, debug, selectionAdjusting,
      enableEditStepUdfs, allowEditSubordinateTimesheets, allowEditDocumentPath, abortRequested, useHelpLinks;
  /**
   * lineSeparator separates the lines of getSystemInfo.
   */
  public static String serverUrl = "", authMode = "native", browserType, javaVersion, lineSeparator = "\n", browserStatus;
  /** the user whose timesheet is shown (a subordinate while reviewing) and the one shown before */
  public static String currentUserName, lastUserName = "";
  public static int debugLevel;
  /** HTML colours of document and memo text */
  public static String backgroundColor = "#FFFFFF", highlightColor = "#FFFF99", textColor = "#000000";
  private static ResourceBundle bundle;
  /**
   * Number of beginWait calls not yet matched by endWait.
   */
  private static int busy;

  private Messages() {
  }

  public static void setResourceBundle(ResourceBundle b) { bundle = b; }

  public static String getString(String key) {
    try {
      // Without a bundle, or for a missing key, the key itself is returned, so untranslated keys
      // show as text.
      return bundle == null ? key : bundle.getString(key);
    } catch (MissingResourceException e) {
      log("missing string " + key);
      return key;
    }
  }

  /**
   * In MessageFormat patterns a single quote starts quoted text, so an apostrophe in a string must
   * be doubled.
   */
  public static String getString(String key, Object... args) { return MessageFormat.format(getString(key), args); }

  public static String getString(int key) { return getString(String.valueOf(key)); }

  public static String getText(String key) { return getString(key); }

  public static String format(String key, Object... args) { return getString(key, args); }

  public static char getMnemonic(String key) {
    String s = getString(key);
    // 0 means no mnemonic: the string is empty or was not found (it equals the key).
    return s.length() == 0 || s.equals(key) ? 0 : s.charAt(0);
  }

  public static DrAppPrefer getParameters() { return main == null ? null : main.getAppPrefer(); }

  public static JPegMain getTimesheetManager() { return main; }

  /** The user's own record (resource detail), with the flags that decide which preferences apply. */
  public static DrRsrcDetail getPreferences() { return getCurrentResource(); }

  /**
   * Needs main set; unlike getParameters there is no null check.
   */
  public static DrRsrcDetail getCurrentResource() { return main.getCurrentRsrcDetail(); }

  /** true while the user works on a subordinate's timesheet */
  public static boolean isReviewMode() {
    // False while either name or main is missing.
    return currentUserName != null && main != null && !currentUserName.equals(main.getStrUserName());
  }

  /** Shows a page: in the browser's named window for the applet, else in the system browser. */
  public static void openUrl(String url, String target) {
    try {
      // Any failure, such as a malformed URL, is shown to the user as an error dialog.
      if (standalone) BrowserLauncher.openURL(url);
      else main.getAppletContext().showDocument(new java.net.URL(url), target);
    } catch (Exception e) {
      showError(e);
    }
  }

  public static void openUrl(String url) { openUrl(url, "_blank"); }

  /** Version of the client, from its jar manifest; empty when unknown. */
  public static String getVersion() {
    // Null when the code is not run from a jar whose manifest gives a version.
    String v = Messages.class.getPackage().getImplementationVersion();
    return v == null ? "" : v;
  }

  /** Client version, Java, operating system, browser and server, one per line. */
  public static String getSystemInfo() {
    String[] k = {"java.version", "java.vendor", "os.name", "os.version", "os.arch"};
    StringBuilder b = new StringBuilder("Version: ").append(getVersion());
    for (String key : k) b.append(lineSeparator).append(key).append(": ").append(System.getProperty(key));
    if (browserType != null) b.append(lineSeparator).append("browser: ").append(browserType);
    return b.append(lineSeparator).append("server: ").append(serverUrl).toString();
  }

  /** Asks the user for a date, starting from the given one (today when null); null when cancelled. */
  public static java.util.Date pickDate(java.util.Date initial) {
    // No lower or upper bound; the spinner steps by day.
    javax.swing.JSpinner s = new javax.swing.JSpinner(new javax.swing.SpinnerDateModel(initial == null ? new java.util.Date() : initial, null, null, java.util.Calendar.DAY_OF_MONTH));
    s.setEditor(new javax.swing.JSpinner.DateEditor(s, ((java.text.SimpleDateFormat) java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT)).toPattern()));
    return JOptionPane.showConfirmDialog(owner(), s, getString("LBL_PICK_DATE"), JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION ? (java.util.Date) s.getValue() : null;
  }

  /** The logged-in user's resource name, read again after a change of user. */
  public static void loadUserData() { main.setUserRsrcName(); }

  /** projects of the user's timesheets, read at login */
  public static java.util.List projects = new java.util.ArrayList();

  public static void loadProjects() {
    java.util.List l = com.pelsavia.jpeg2k.controls.table.ServiceLocator.getService().getTimesheetProjects();
    // A null list is replaced by an empty one, so callers can always iterate.
    projects = l == null ? new java.util.ArrayList() : l;
  }

  /** The hours per day, week, month and year of the user's calendar, read again with the other parameters. */
  public static void loadCalendars() { main.getInitParameters(); }

  public static void reportException(Exception e) { showError(e); }

  /** Forgets the view state of the user before a change of user. */
  public static void resetSession() {
    // Kept as "" rather than null.
    lastUserName = currentUserName == null ? "" : currentUserName;
    selectionAdjusting = false;
    abortRequested = false;
  }

  public static void initialize() {
    initComplete = true;
  }

  public static void releaseResources() {
    // After this getString returns keys, and a new JModalDialogPanel throws because images is
    // null.
    images = null;
    bundle = null;
  }

  public static void setBrowserStatus(String status) { browserStatus = status; }

  public static void log(String s) {
    if (debug || debugLevel > 0) System.out.println(s);
  }

  public static void logDebug(String s) { log(s); }

  public static void debug(String s) {
    if (debug) log(s);
  }

  /** Tells the user in the status line that work is going on (the busy cursor shows it too). */
  public static void showProgress() {
    if (main != null) main.setStatus(getString("MSG_PLEASE_WAIT"));
  }

  public static void logInfo(String s) { System.out.println(s); }

  public static void logError(String s) { System.err.println(s); }

  public static void logError(Throwable t) { t.printStackTrace(); }

  public static void logError(Throwable t, String s) {
    logError(s);
    t.printStackTrace();
  }

  /**
   * A null owner makes JOptionPane use its default frame.
   */
  private static Component owner() { return main == null ? null : main.getApplicationFrame(); }

  public static void showMessage(String s) { JOptionPane.showMessageDialog(owner(), s); }

  public static void showWarning(String s) { JOptionPane.showMessageDialog(owner(), s, "", JOptionPane.WARNING_MESSAGE); }

  public static void showError(String s) { JOptionPane.showMessageDialog(owner(), s, "", JOptionPane.ERROR_MESSAGE); }

  public static void showError(Throwable t) { showError(t, "ERROR", null); }

  public static void showError(Throwable t, String title) { showError(t, title, null); }

  public static void showError(Throwable t, String title, String text) {
    logError(t);
    // A throwable with no message shows the text "null".
    JOptionPane.showMessageDialog(owner(), text == null ? String.valueOf(t.getMessage()) : text, title, JOptionPane.ERROR_MESSAGE);
  }

  public static void handleException(Exception e) { showError(e); }

  private static void cursor(boolean wait) {
    if (main != null) main.setCursor(Cursor.getPredefinedCursor(wait ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
  }

  /**
   * Nested calls are counted; the cursor changes only when the count goes from 0 to 1 and back.
   * Begin, begin, end keeps the wait cursor; the second end restores it.
   */
  public static synchronized void beginWait() {
    if (busy++ == 0) cursor(true);
  }

  public static synchronized void endWait() {
    // An extra endWait at 0 does nothing, so the count never goes negative.
    if (busy > 0 && --busy == 0) cursor(false);
  }

  public static void beginBusy() { beginWait(); }

  public static void endBusy() { endWait(); }

  /**
   * Bypasses the count; the next endWait that reaches 0 sets the default cursor again.
   */
  public static void showWaitCursor() { cursor(true); }

  public static void hideWaitCursor() { cursor(false); }
}
