package com.pelsavia.jpeg2k.constants;

import com.pelsavia.jpeg2k.AppPreferences;
import com.pelsavia.jpeg2k.PreferenceListener;
import com.pelsavia.jpeg2k.support.Messages;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

/** Settings of the timesheet client: view state, window bounds, table layouts and colours. */
public final class AppSettings {
  public static boolean tabsVisible = true, rememberForm = true, rememberView = true, resizeColumns, jumpFocusEnabled = true,
      showTooltips = true;
  public static String lastForm, initialView, style;
  /**
   * -99 is the value before a timesheet is set, and again after Session.close.
   */
  public static int timesheetId = -99;
  /** number pattern of unit quantities, and the abbreviation of the time unit they are given per */
  public static String unitsFormat = "0.##", timeUnit = "h";
  /** how times follow dates: tfDontShowTime, tf12Hour or tf24Hour */
  public static String timeFormat = "tfDontShowTime";

  /**
   * The one instance behind getInstance, getColors, getColorTheme, getTableLayouts and the other
   * accessors.
   */
  private static final AppSettings instance = new AppSettings();
  private static AppPreferences preferences;
  private static final List<PreferenceListener> listeners = new ArrayList<PreferenceListener>();
  /**
   * Session values keyed by WindowId, TabId or a string; they override stored preferences, are
   * written back by collectPreferences and are cleared when the session closes.
   */
  private final Map<Object, Object> values = new HashMap<Object, Object>();

  public static AppSettings getInstance() { return instance; }

  public static AppSettings getColorTheme() { return instance; }

  public static AppSettings getToolTipFormatter() { return instance; }

  /** Tooltip of a day cell: the full date. */
  public String getToolTip(com.pelsavia.jpeg2k.support.DateFormatter day) { return day.formatFull(); }

  /**
   * Loaded once. The first load also fills lastForm, initialView and tabsVisible; tabsVisible
   * keeps true when nothing is stored.
   */
  public static synchronized AppPreferences getPreferences() {
    if (preferences == null) {
      preferences = new AppPreferences();
      lastForm = preferences.get("LAST_FORM");
      initialView = preferences.get("INITIAL_VIEW");
      if (preferences.get("TABS_VISIBLE") != null) tabsVisible = Boolean.parseBoolean(preferences.get("TABS_VISIBLE"));
    }
    return preferences;
  }

  /** Copies the current settings into the preferences to be saved. */
  public static void collectPreferences() {
    AppPreferences p = getPreferences();
    p.put("LAST_FORM", lastForm);
    p.put("INITIAL_VIEW", initialView);
    p.put("TABS_VISIBLE", String.valueOf(tabsVisible));
    // Rectangles are stored as "x,y,width,height", for example "10,20,800,600". Other values are
    // stored by toString, so TableLayout and FieldConfig must read that text back with parse.
    for (Map.Entry<Object, Object> e : instance.values.entrySet()) {
      Object v = e.getValue();
      p.put(e.getKey().toString(), v instanceof Rectangle ? bounds((Rectangle) v) : v == null ? null : v.toString());
    }
  }

  private static String bounds(Rectangle r) { return r.x + "," + r.y + "," + r.width + "," + r.height; }

  /** Pattern of the dates the user types and reads. */
  public static String getDateFormatPattern() {
    // Follows the default locale's short date style; the cast expects a SimpleDateFormat.
    return ((java.text.SimpleDateFormat) java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT)).toPattern();
  }

  private static Session session;

  public static Session getSession() { return prepareSession(); }

  /** The settings session of the user now logged in, made when there is none. */
  public static synchronized Session prepareSession() {
    if (session == null) session = new Session();
    return session;
  }

  /** The settings of one logged-in user: saved and dropped at close, so the next user starts from his own. */
  public static class Session {
    private boolean active;

    public boolean isActive() { return active; }

    public void activate() { active = true; }

    public void close() {
      // Order matters: values are copied and saved before they are cleared. A failed save is
      // logged and the close goes on.
      collectPreferences();
      try {
        getPreferences().save();
      } catch (Exception e) {
        Messages.logError(e);
      }
      instance.values.clear();
      timesheetId = -99;
      active = false;
      // The shared session is cleared only if it is still this one, so closing an older session
      // keeps a newer one.
      synchronized (AppSettings.class) {
        if (session == this) session = null;
      }
    }
  }

  public static void setStyle(String s) { style = s; }

  public static void addPreferenceListener(PreferenceListener l) {
    // Duplicates are ignored, so each listener is told once per change.
    if (!listeners.contains(l)) listeners.add(l);
  }

  public static void removePreferenceListener(PreferenceListener l) { listeners.remove(l); }

  /** Tells the listeners about the changed preferences. */
  public static void firePreferencesChanged() {
    AppPreferences p = getPreferences();
    // Iterates over a copy, so listeners may add or remove themselves while being told.
    for (PreferenceListener l : new ArrayList<PreferenceListener>(listeners)) l.applicationPreferencesChanged(p);
    // Changed keys are reset only after every listener has seen them.
    p.changedKeys.clear();
  }

  public Rectangle getWindowBounds(WindowId id) {
    Object r = values.get(id);
    // A session value wins. Otherwise the stored "x,y,width,height" text is parsed; a malformed
    // value throws.
    if (r == null && getPreferences().get(id.name()) != null) {
      String[] p = getPreferences().get(id.name()).split(",");
      r = new Rectangle(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3]));
    }
    return (Rectangle) r;
  }

  public void setWindowBounds(WindowId id, Rectangle r) { values.put(id, r); }

  public TableLayout getTableLayout(TabId id) {
    Object t = values.get(id);
    // A session value wins; otherwise the stored text is parsed, and a malformed value throws.
    if (t == null && getPreferences().get(id.name()) != null) t = TableLayout.parse(getPreferences().get(id.name()));
    return (TableLayout) t;
  }

  public void putTableLayout(TabId id, TableLayout t) { values.put(id, t); }

  public static AppSettings getTableLayouts() { return instance; }

  public TableLayout getLayout(TabId id) { return getTableLayout(id); }

  /** Columns of the timesheet's activity side, kept with the other settings. */
  public static FieldConfig getFieldConfig() {
    FieldConfig f = (FieldConfig) instance.values.get("FIELD_CONFIG");
    if (f == null) {
      String s = getPreferences().get("FIELD_CONFIG");
      // The parsed or default config is cached in the session values, so later changes to it are
      // saved with them.
      instance.values.put("FIELD_CONFIG", f = s == null ? new FieldConfig() : FieldConfig.parse(s));
    }
    return f;
  }

  /** whether completed assignments are shown too */
  public boolean isShowAllTasks() { return Messages.includeCompletedAssignments; }

  public static AppSettings getColors() { return instance; }

  public Color getBackground() { return getBackgroundColor(); }

  public Color getBackgroundColor() { return color("COLOR_BACKGROUND", UIManager.getColor("Table.background")); }

  public Color getOverheadColor() { return color("COLOR_OVERHEAD", Color.gray); }

  public Color getReadOnlyColor() { return color("COLOR_READONLY", new Color(236, 236, 236)); }

  public Color getNonworkDayColor() { return color("COLOR_NONWORK_DAY", new Color(224, 224, 240)); }

  public Color getNonworkRsrcColor() { return color("COLOR_NONWORK_RSRC", new Color(240, 224, 224)); }

  public Color getOverLimitColor() { return color("COLOR_OVER_LIMIT", Color.red); }

  /** A colour chosen by the user (kept as RGB), else the default. */
  private Color color(String key, Color def) {
    // A key present in the session values wins even when its value is null, which then gives the
    // default.
    Object v = values.containsKey(key) ? values.get(key) : getPreferences().get(key);
    return v == null ? def : new Color(Integer.parseInt(v.toString()));
  }

  /**
   * Alpha is masked off: opaque red is stored as "16711680".
   */
  public void setColor(String key, Color c) { values.put(key, String.valueOf(c.getRGB() & 0xFFFFFF)); }

  public static FontSettings getFontSettings() { return new FontSettings(); }

  /** Look-and-feel fonts scaled to the system menu font size. */
  public static class FontSettings {
    public Map createDefaults(int sysFontSize) {
      Map m = new HashMap();
      for (Object key : UIManager.getDefaults().keySet().toArray()) {
        Font f = UIManager.getFont(key);
        // Keeps each font's family and style and makes sysFontSize its point size. FontUIResource
        // marks it as a look-and-feel default.
        if (f != null && key.toString().endsWith(".font")) m.put(key, new FontUIResource(f.deriveFont((float) sysFontSize)));
      }
      return m;
    }
  }
}
