/*
 * Holds shared Swing styling values (colors, row and button sizes, keystrokes, borders) and
 * installs the platform look and feel with application-wide UIManager defaults. One instance sits
 * in a static field: getInstance returns it, recreating it only if the field was set to null, and
 * setInstance swaps it. initUI sets the system look and feel, picks a font size no larger than 12,
 * reads current defaults to build a map of overrides, and applies the whole map in one step at the
 * end. adjustToolbarMargin is a static helper run on a finished toolbar. DashedFocusBorder is the
 * border class behind the DASHED_FOCUS_BORDER constants.
 */
package com.pelsavia.pvapplets.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * This class consists of the Properties used for the User interface of the
 * applications.
 */
public class UIConstants
{
    /**
     * Created eagerly when the class initializes, so getInstance only has to build a new instance
     * after setInstance(null).
     */
    private static UIConstants   s_instance = new UIConstants();

    /**
     * The default row height we used for tables and trees.
     */
    public static final int      DEFAULT_HEADER_ROW_HEIGHT     = 26;
    public static final int      DEFAULT_ROW_HEIGHT            = 20;
    public static final int      DEFAULT_CELL_PADDING          = 4;

    public static final int      ROW_MARGIN                    = 2;
    public static final int      COLUMN_MARGIN                 = 1;

    /* Color for portfolio row background. */
    public static final Color    PORTFOLIO_ROW_BACKGROUND_COLOR= new Color( 0xECF3FA );
    /* Color for project row backgrounds. */
    public static final Color    PROJECT_ROW_BACKGROUND_COLOR  = new Color( 0xECF3FA );
    /* Color for WBS row background. */
    public static final Color    WBS_ROW_BACKGROUND_COLOR      = new Color( 0xECF3FA );
    /* Color for resource row backgrounds. */
    public static final Color    RESOURCE_ROW_BACKGROUND_COLOR = Color.WHITE;
    /* Color for the negative values displayed in red. */
    public static final Color    NEGATIVE_VALUE_COLOR          = new Color( 0xff0000 );

    /**
     * HEADER_GRIDLINE_COLOR is the only one of these three that initUI uses, as the line color of
     * the TableHeader.cellBorder matte border.
     */
    public static final Color    HEADER_GRIDLINE_COLOR         = new Color( 0xB7BCCA );
    public static final Color    HEADER_GRIDLINE_HIGHLIGHT_COLOR = new Color( 0xDBDFEC );
    public static final Color    HEADER_GRIDLINE_SHADOW_COLOR  = new Color( 0x9DA4B3 );
    /**
     * An RGB triple rather than a hex literal like most colors here; all three channels are equal
     * at 240.
     */
    public static final Color    DISABLED_BACKGROUND           =
            new Color( 240, 240, 240 );

    /* color of the border of the progress bars */
    public static final Color    PROGRESS_BAR_BORDER_COLOR     = new Color( 0x000000 );
    
    public static final Color    HOVER_COLOR                   = new Color( 0x0757D7 );

    /**
     * initUI applies this to the RadioButton, CheckBox, Panel and ScrollPane backgrounds.
     * OptionPane.background is given the same value as a separate literal, so changing this
     * constant does not change option panes.
     */
    public static final Color    BACKGROUND_COLOR              = new Color( 0xEFF3F8 );
    public static final Color    DIALOG_SECTION_HEADER_BACKGROUND              = new Color( 0xB8CCE4 );    

    /**
     * Start and end pair for a header gradient; the start value matches the TableHeader.background
     * literal in initUI.
     */
    public static final Color    TABLE_HEADER_GRADIENT_START_COLOR = new Color( 0xD2D9E8 );
    public static final Color    TABLE_HEADER_GRADIENT_END_COLOR = new Color( 0xFFFFFF );
    
    public static final Color    TOOLBAR_GRADIENT_START_COLOR  = new Color( 0xD2D9E8 );
    public static final Color    TOOLBAR_GRADIENT_END_COLOR    = new Color( 0xFFFFFF );
    public static final Color    TOOLBAR_BORDER_COLOR          = new Color( 0x8C9AB5 );
    
    /**
     * One shared mutable Insets object is installed as both Button.margin and ToggleButton.margin,
     * so changing its fields changes the margin everywhere it is referenced.
     */
    public static final Insets   BUTTON_MARGIN                 = new Insets( 4, 4, 4, 4 );
    
    // The CTRL and ALT modifier mask.
    public static final int                SORT_KEY_MASK       = KeyEvent.CTRL_MASK | KeyEvent.ALT_MASK;
    
    // The CTRL-ALT-A keystroke for sorting up
    public static final KeyStroke          SORT_UP_KEY_CODE    = KeyStroke
                                                                        .getKeyStroke(
                                                                                KeyEvent.VK_A,
                                                                                SORT_KEY_MASK );
    
    // The CTRL-ALT-D keystroke for sorting down
    public static final KeyStroke          SORT_DOWN_KEY_CODE  = KeyStroke
                                                                        .getKeyStroke(
                                                                                KeyEvent.VK_D,
                                                                                SORT_KEY_MASK );
    
    /**
     * Uses the extended CTRL_DOWN_MASK, while the sort keystrokes use the older CTRL_MASK;
     * KeyStroke.getKeyStroke accepts both kinds of modifier.
     */
    public static final KeyStroke          EXPAND_KEY_CODE     = KeyStroke
                                                                        .getKeyStroke(
                                                                                KeyEvent.VK_RIGHT,
                                                                                KeyEvent.CTRL_DOWN_MASK );
    public static final KeyStroke          COLLAPSE_KEY_CODE   = KeyStroke
                                                                        .getKeyStroke(
                                                                                KeyEvent.VK_LEFT,
                                                                                KeyEvent.CTRL_DOWN_MASK );

    /**
     * Its 1-pixel insets equal DashedFocusBorder.BORDER_WIDTH, so swapping this border for
     * DASHED_FOCUS_BORDER1 leaves a component's content in the same place.
     */
    public static final Border             NO_FOCUS_BORDER     = new EmptyBorder( 1, 1, 1, 1 );
    
    /**
     * Built during class initialization, so its color is the TabbedPane.focus value of whatever
     * look and feel is current then, usually before initUI has run; later look-and-feel changes do
     * not recolor it.
     */
    public static final Border             DASHED_FOCUS_BORDER1 = new DashedFocusBorder();
    /**
     * Total inset per side is 1 dashed pixel plus 1 empty pixel, or 2; DASHED_FOCUS_BORDER4 below
     * gives 1 + 4 = 5 per side.
     */
    public static final Border             DASHED_FOCUS_BORDER2 =
            BorderFactory.createCompoundBorder( new DashedFocusBorder(),
                                                BorderFactory.createEmptyBorder( 1, 1, 1, 1 ) );
    public static final Border             DASHED_FOCUS_BORDER4 =
            BorderFactory.createCompoundBorder( new DashedFocusBorder(),
                                                BorderFactory.createEmptyBorder( 4, 4, 4, 4 ) );

    public static final Color              SPOTLIGHT_COLOR             = new Color(
                                                                               255,
                                                                               255,
                                                                               100 );
    public static final Color              PROJECT_BG_COLOR            = new Color(
                                                                               0xCEDEF0 );
    public static final Color              EPS_BG_COLOR                = new Color(
                                                                               0xCEDEF0 );
    public static final Color              ACTIVITY_CODE_TYPE_COLOR    = new Color(
                                                                               0xE6F0FB );
    public static final Color              ACTIVITY_CODE_VALUE_COLOR   = new Color(
                                                                               0xFFFFFF );
    public static final Color              UNEDITABLE_CELL_COLOR       = new Color(
                                                                               0xF2F2F2 );

    public static final Color              TRACE_LOGIC_START_COLOR     = new Color(
                                                                               0xFFFFFF );
    public static final Color              TRACE_LOGIC_END_COLOR       = new Color(
                                                                               0xDBDBDB );
    public static final Color              TRACE_LOGIC_BORDER_COLOR    = new Color(
                                                                               0xC1C1C1 );
    public static final Color              TRACE_LOGIC_SEL_BORDER_COLOR= new Color(
                                                                               0x64B4EB );
    public static final Color              TRACE_LOGIC_SEL_END_COLOR   = new Color(
                                                                               0xC2E2F8 );
    public static final Color              TRACE_LOGIC_CRIT_BORDER_COLOR=new Color(
                                                                               0xFB2828 );

    /**
     * Fixed button dimensions; they are independent of the font size initUI picks.
     */
    public static final int                BUTTON_WIDTH                = 80;
    public static final int                BUTTON_HEIGHT               = 25;
    
    public static final int                COMBO_BOX_MAX_VISIBLE_ITEMS = 15;
    
    /**
     * A six-digit hex string with no prefix, unlike the other colors here, which are Color
     * objects, so callers must parse it before painting with it.
     */
    public static final String             DEFAULT_ACTV_CODE_VALUE_COLOR = "0000FF";
    public static final Color              SEPARATOR_BACKGROUND_COLOR = new Color(0x798AA4);
    
    public static final Color              PANEL_BACKGROUND_COLOR      = new Color(0xFFFFFF);
    public static final Color              BASE_SHADE_COLOR            = new Color(240, 240, 241);
    public static final Color              SEPARATOR_COLOR             = new Color(119, 139, 163);
    public static final Color              SAVE_CANCEL_BGCOLOR         = new Color(245, 247, 251);
    
    /**
     * Instances are obtained through getInstance().
     */
    private UIConstants()
    {
    }

    /**
     * Replaces the shared instance for every later getInstance call; passing null makes the next
     * getInstance create a fresh default instance.
     */
    public static synchronized void setInstance( UIConstants newInstance )
    {
        s_instance = newInstance;
    }

    /**
     * Returns the instance held in s_instance and only creates one when the field is null.
     */
    public static UIConstants getInstance()
    {
        if ( s_instance == null )
        {
            s_instance = new UIConstants();
        }
        return s_instance;
    }

    /**
     * Call before building components, because Swing components read these defaults when their UI
     * delegate is installed. Components created earlier keep their old fonts and colors.
     */
    public void initUI()
    {

        // Depends on the host platform; on platforms without a native look and feel this is the
        // cross-platform class name.
        String laf = UIManager.getSystemLookAndFeelClassName();

        // Upper bound for every font resized below. It drops only when the look and feel's menu
        // font is smaller.
        int newFontSize = 12;

        // if the system look and feel is already set,
        // do not try to initialize it again.
        if ( UIManager.getLookAndFeel().getClass().getName()
                .equals( laf ) )
        {
            // Returning here skips the entire override map as well. A second call, or any call
            // after other code has already set the system look and feel, applies none of the
            // defaults below.
            return;
        }

        // If anything in this block throws, including a missing Menu.font, the exception is
        // printed, newFontSize stays 12, and the overrides are still applied over whatever look
        // and feel is active.
        try
        {
            UIManager.setLookAndFeel( laf );
            // Menu.font acts as the reference for the platform's normal UI text size.
            Font menuFont = UIManager.getFont( "Menu.font" );
            int fontSize = menuFont.getSize();

            // Takes the smaller of the two sizes: a menu font of 11 gives newFontSize 11, while a
            // menu font of 13 leaves it at 12.
            if ( fontSize < newFontSize )
            {
                newFontSize = fontSize;
            }

            // only do this for Windows look and feel
            if ( laf.indexOf( "WindowsLookAndFeel" ) >= 0 )
            {
                // The property is put first and the look and feel is set again, so it rebuilds its
                // defaults with system font settings turned off.
                UIManager.put( "Application.useSystemFontSettings",
                               Boolean.FALSE );
                UIManager.setLookAndFeel( laf );

            }

        }
        catch ( Exception e )
        {
            // Failures are only printed; the method carries on with the overrides.
            e.printStackTrace();
        }

        // Entries are gathered here and applied in a single putAll at the end. Until then, every
        // UIManager.getColor or getFont below returns the look and feel's own value, not an
        // override placed earlier in this map. For example, TextField.inactiveBackground gets the
        // look and feel's Panel.background, not BACKGROUND_COLOR. A null value, such as resizeFont
        // returns for an absent key, removes that key from UIDefaults when applied.
        Map<String, Object> laf_changes = new HashMap<String, Object>();

        // Focus colors for several components are taken from the tabbed pane's focus color so
        // focus indicators look the same across components.
        laf_changes.put( "Slider.focus",              UIManager
                .getColor( "TabbedPane.focus" ) );
        laf_changes.put( "Spinner.font",
                         resizeFont( "Spinner.font", newFontSize ) );
        laf_changes.put( "TitledBorder.font",
                         resizeFont( "TitledBorder.font", newFontSize ) );
        laf_changes.put( "ToolTip.font",
                         resizeFont( "ToolTip.font", newFontSize ) );
        laf_changes.put( "ComboBox.background", Color.WHITE );
        laf_changes.put( "ComboBox.foreground", Color.BLACK );
        laf_changes.put( "ComboBox.font",
                         resizeFont( "ComboBox.font", newFontSize ) );

        // Initialize some UI defaults for internal frames.
        if ( UIManager.getColor( "InternalFrame.activeTitleBackground" ) == null )
        {
            // Only used when the look and feel defines no internal-frame title colors; the list
            // selection and panel backgrounds stand in for them.
            laf_changes
                    .put( "InternalFrame.activeTitleBackground", UIManager
                            .getColor( "List.selectionBackground" ) );
            laf_changes.put( "InternalFrame.inactiveTitleBackground",
                             UIManager.getColor( "Panel.background" ) );
        }

        laf_changes.put( "RadioButton.background", BACKGROUND_COLOR );
        laf_changes.put( "RadioButton.font",
                         resizeFont( "RadioButton.font", newFontSize ) );
        laf_changes
                .put( "RadioButton.focus", UIManager.getColor( "TabbedPane.focus" ) );

        /*
         * Set the background of a viewport to the same background as tables and
         * trees.
         */
        laf_changes.put( "Viewport.background", UIManager
                .getColor( "Table.background" ) );
        // Application-specific keys with no standard Swing meaning; they matter only to code that
        // looks them up by name.
        laf_changes.put("Label.paddingNorth", 10);
        laf_changes.put("Label.paddingSouth", 2);
        laf_changes.put("Label.font",
                resizeFont( "Label.font", newFontSize ));

        laf_changes.put( "CheckBox.background", BACKGROUND_COLOR );
        laf_changes
                .put( "CheckBoxMenuItem.font",
                      resizeFont( "CheckBoxMenuItem.font", newFontSize ) );
        laf_changes.put( "CheckBox.font",
                         resizeFont( "CheckBox.font", newFontSize ) );
        laf_changes
                .put( "CheckBox.focus", UIManager.getColor( "TabbedPane.focus" ) );

        laf_changes.put( "List.background", Color.WHITE );
        laf_changes.put( "List.foreground", Color.BLACK );
        laf_changes.put( "List.font",
                         resizeFont( "List.font", newFontSize ) );

        laf_changes.put( "Menu.disabledForeground", new Color( 0x748CA4 ) );
        laf_changes.put( "Menu.font",
                         resizeFont( "Menu.font", newFontSize ) );

        laf_changes.put( "MenuItem.font",
                         resizeFont( "MenuItem.font", newFontSize ) );
        laf_changes
                .put( "MenuItem.acceleratorFont",
                      resizeFont( "MenuItem.acceleratorFont", newFontSize ) );

        laf_changes.put( "Panel.background", BACKGROUND_COLOR );
        laf_changes.put( "Panel.darkShadow", UIManager
                .getColor( "controlDkShadow" ) );
        laf_changes.put( "Panel.highlight", UIManager
                .getColor( "controlHighlight" ) );
        laf_changes.put( "Panel.lightHighlight", UIManager
                .getColor( "controlLtHighlight" ) );
        laf_changes.put( "Panel.shadow", UIManager.getColor( "controlShadow" ) );

        // Header panels
        laf_changes.put( "HeaderPanel.background", UIManager
                .getColor( "Titlebar.background" ) );
        laf_changes.put( "HeaderPanel.focus", UIManager
                .getColor( "Titlebar.foreground" ) );

        // populate OptionPane defaults
        laf_changes.put( "OptionPane.font",
                         resizeFont( "OptionPane.font", newFontSize ) );
        laf_changes.put( "OptionPane.messageFont",
                         resizeFont( "OptionPane.messageFont", newFontSize ) );
        laf_changes.put( "OptionPane.buttonFont",
                         resizeFont( "OptionPane.buttonFont", newFontSize ) );
        laf_changes.put( "OptionPane.background", new Color( 0xEFF3F8) );

        laf_changes.put( "TextField.font",
                         resizeFont( "TextField.font", newFontSize ));
        // TextArea gets the label font at the new size rather than a resized copy of its own
        // default.
        laf_changes.put( "TextArea.font",
                resizeFont( "Label.font", newFontSize ));
        laf_changes.put( "PasswordField.font",
                         resizeFont( "PasswordField.font", newFontSize ));

        // Reads the look and feel's panel colors, because the Panel.background override in this
        // map is not applied yet.
        laf_changes.put( "TextField.inactiveBackground", UIManager
                .getColor( "Panel.background" ) );
        laf_changes.put( "TextField.inactiveForeground", UIManager
                .getColor( "Panel.foreground" ) );

        // -- more UI defaults for "TextPane" and "TextField" context
        laf_changes.put("TextPane.font",
        resizeFont( "TextPane.font", newFontSize ));
        
        // Also custom keys like the Label padding entries; the integers are stored autoboxed.
        laf_changes.put("TextField.paddingNorth", 0);
        laf_changes.put("TextField.paddingSouth", 0);
        laf_changes.put("TextField.marginNorth", 4);

        laf_changes
                .put( "TextField.focus", UIManager.getColor( "TabbedPane.focus" ) );

        laf_changes.put( "ToolBar.background", Color.WHITE );
        laf_changes.put( "ToolBar.foreground", new Color( 0x363636 ) );
        // Unlike most fonts here, the toolbar font keeps the look and feel's size and only becomes
        // bold.
        laf_changes.put( "ToolBar.font",
                         UIManager.getFont( "ToolBar.font" ).deriveFont(
                                 Font.BOLD ) );

        // A UIResource border, so a look and feel installed later can still replace it; the plain
        // borders put elsewhere in this map are not UIResources.
        laf_changes.put( "Table.cellBorder", new BorderUIResource.EmptyBorderUIResource( 4, 4,
                                                                        4, 4 ) );
        // A 1-pixel outer line plus an inner matte on the top and left edges only.
        laf_changes.put( "Table.editCellBorder", new CompoundBorder( BorderFactory
                .createLineBorder( new Color( 0x4D141C ), 1 ), BorderFactory
                .createMatteBorder( 1, 1, 0, 0, new Color( 0xB5B4B4 ) ) ) );

        laf_changes.put( "Table.gridColor", new Color( 0x949EB4 ) );
        laf_changes.put( "Table.focusCellBackground", new Color( 0xD7E1EE ) );
        laf_changes.put( "Table.focusCellForeground", new Color( 0x363636 ) );

        // Matte edges are top 1, left 0, bottom 1, right 1, so neighbouring header cells share one
        // vertical line instead of drawing two.
        laf_changes.put( "TableHeader.cellBorder", BorderFactory
                .createMatteBorder( 1, 0, 1, 1, HEADER_GRIDLINE_COLOR ) );

        laf_changes.put( "TableHeader.background", new Color( 0xD2D9E8 ) );
        laf_changes.put( "TableHeader.foreground", new Color( 0x000000 ) );
        // Resized first and then bolded, so the header keeps the new size with a bold style.
        laf_changes.put( "TableHeader.font",
                         resizeFont( "TableHeader.font", newFontSize )
                                 .deriveFont( Font.BOLD ) );
        laf_changes.put( "Table.font",
                         resizeFont( "Table.font", newFontSize ) );

        // Writes straight to UIManager instead of the map, so these borders exist before putAll
        // runs.
        setTableCellFocusBorder( Color.BLACK );

        // TableHeader.background here is still the look and feel's value, not the color put in the
        // map above, because the map has not been applied yet.
        Border bevel = BorderFactory.createBevelBorder( BevelBorder.RAISED,
                                                        UIManager
                                                                .getColor( "controlLtHighlight" ),
                                                        UIManager
                                                                .getColor( "TableHeader.background" ),
                                                        UIManager
                                                                .getColor( "controlDkShadow" ),
                                                        UIManager
                                                                .getColor( "TableHeader.background" ) );

        // Horizontal padding is half the font size using integer division: 12 gives 6 pixels per
        // side, 11 gives 5.
        Border hpad = BorderFactory.createEmptyBorder( 0, newFontSize / 2, 0,
                                                       newFontSize / 2 );
        laf_changes.put( "TableHeader.border", BorderFactory
                .createCompoundBorder( bevel, hpad ) );

        // The same padding object is shared with the compound header border.
        laf_changes.put( "TableCell.border", hpad );

        // apply font resize to Tabbed Pane
        laf_changes.put( "TabbedPane.font", resizeFont( "TabbedPane.font", newFontSize ) );
        laf_changes.put( "TabbedPane.selectedForeground", new Color( 0x585858 ) );

        /*
         * Tree specific
         */
        laf_changes.put( "Tree.background", Color.WHITE );

        laf_changes.put( "Tree.textForeground", Color.BLACK );
        laf_changes.put( "Tree.textBackground", Color.WHITE );

        laf_changes.put( "Tree.selectionBorderColor", new Color( 0x4D141C ) );

        // Button.margin and ToggleButton.margin below both point to the same shared BUTTON_MARGIN
        // instance.
        laf_changes.put( "Button.margin", BUTTON_MARGIN );

        laf_changes.put( "Button.buttonDarkShadow", UIManager
                .getColor( "controlDkShadow" ) );
        laf_changes.put( "Button.buttonHighlight", UIManager
                .getColor( "controlLtHighlight" ) );
        laf_changes.put( "Button.buttonShadow", UIManager
                .getColor( "controlShadow" ) );
        laf_changes.put( "Button.buttonBackground", UIManager.getColor( "control" ) );
        laf_changes.put( "Button.paddingNorth", 5);
        laf_changes.put( "Button.paddingSouth", 5);
        laf_changes.put( "Button.font",
                         resizeFont( "Button.font", newFontSize ) );
        laf_changes.put( "Button.focus", UIManager.getColor( "TabbedPane.focus" ) );

        laf_changes.put( "ToggleButton.font",
                         resizeFont( "ToggleButton.font", newFontSize ) );
        laf_changes.put( "ToggleButton.focus", UIManager
                .getColor( "TabbedPane.focus" ) );

        laf_changes.put( "ToggleButton.margin", BUTTON_MARGIN );

        /*
         * Global UI specific
         */
        laf_changes.put( "PRMMenuButton.backgound", UIManager
                .getColor( "Panel.background" ) );
        laf_changes
                .put( "PRMMenuButton.foregound", UIManager.getColor( "Panel.foreground" ) );

        laf_changes.put( "ProgressBar.background", new Color( 0xe2e9f4 ) );
        laf_changes.put( "ProgressBar.foreground", new Color( 0xa7b7cb ) );
        laf_changes.put( "ProgressBar.selectionForeground", Color.BLACK );
        laf_changes.put( "ProgressBar.border", BorderFactory.createLineBorder(
                                                                               PROGRESS_BAR_BORDER_COLOR,
                                                                               1 ) );

        // Custom key with no standard Swing meaning, available to components that look it up by
        // name.
        laf_changes.put( "PrimaveraStyle.background", new Color( 85, 115, 170 ) );

        // Always show mnemonics
        laf_changes.put( "Button.showMnemonics", Boolean.TRUE );
        
        laf_changes.put( "ScrollPane.background", BACKGROUND_COLOR );

        // All overrides take effect together here. Fonts and colors read earlier in this method
        // are therefore all pre-override values.
        UIManager.getDefaults().putAll( laf_changes );
    }

    /**
     * Returns a copy of the named default font with its style kept and its point size set to
     * newSize (promoted to float), or null if the key has no font. For example, a bold 11-point
     * TableHeader.font with newSize 12 becomes bold 12-point. A null result placed in the override
     * map removes that key.
     */
    private static Font resizeFont( String fontName, int newSize )
    {
        Font defaultFont = UIManager.getFont( fontName );
        if ( defaultFont == null )
        {
            return null;
        }
        else
        {
            return defaultFont.deriveFont( defaultFont.getStyle(),
                                           newSize );
        }
    }

    /**
     * Set a specific color for the table focus cell border.
     * 
     * @param color the color to use for focus cell border.
     */
    public void setTableCellFocusBorder( Color color )
    {
        // A single 2-pixel line border is shared by all three focus-cell keys, so focused cells
        // look the same whether or not they are selected.
        LineBorder focusCell = new LineBorder( color, 2 );
        UIManager.put( "Table.focusCellHighlightBorder", focusCell );
        UIManager.put( "Table.focusSelectedCellHighlightBorder", focusCell );
        UIManager.put( "Table.focusUnselectedCellHighlightBorder", focusCell );
    }

    /**
     * Convenience method to adjust the margin of all Toolbar components.
     * 
     * @param toolbar the toolbar to adjust margin.
     */
    public static void adjustToolbarMargin( JComponent toolbar )
    {
        // Leaves each component's focusability as it is.
        adjustToolbarMargin( toolbar, false );
    }

    /**
     * Convenience method to adjust the margin of all Toolbar components.
     * 
     * @param toolbar the toolbar to adjust margin.
     * @param setFocusable flag indicating if all components of the toolbar
     *   must be made non focusable or not.
     */
    public static void adjustToolbarMargin( JComponent toolbar,
                                                        boolean setFocusable )
    {
        // Only direct children are handled; components nested inside child containers are not
        // changed.
        Component[] child = toolbar.getComponents();
        Insets margin = new Insets( 2, 2, 2, 2 );
        Border border = BorderFactory.createEmptyBorder( 4, 4, 4, 4 );
        
        // The desktop property is absent (null) outside Windows, and in that case the code assumes
        // a theme is active and uses margins.
        Boolean xpThemeActive = (Boolean) Toolkit.getDefaultToolkit()
                .getDesktopProperty( "win.xpstyle.themeActive" );
        boolean isThemeActive = true;
        if ( xpThemeActive != null )
        {
            isThemeActive = xpThemeActive.booleanValue();
        }
        JComponent comp;
        for ( int i = 0; i < child.length; i++ )
        {
            // Each child must be a JComponent, otherwise this cast throws ClassCastException, for
            // example with a plain AWT Component in the toolbar.
            comp = ((JComponent) child[ i ]);
            // Non-opaque children let the toolbar's own background show through them.
            comp.setOpaque( false );
            if( setFocusable )
            {
                comp.setFocusable( false );
            }
            if ( child[ i ] instanceof AbstractButton )
            {
                // Themed buttons get 2-pixel margins. Unthemed ones instead get a 4-pixel empty
                // border, which replaces the button's border entirely.
                if ( isThemeActive )
                    ((AbstractButton) child[ i ]).setMargin( margin );
                else
                    // use empty border if not using XP style
                    // as otherwise the margin border would result to a
                    // drawn border
                    ((AbstractButton) child[ i ]).setBorder( border );

            }
        }
    }

    /**
     * Static inner class for a 1 pixel border drawn as a dashed rectangle.
     */
    public static class DashedFocusBorder extends LineBorder
    {
        /**
         * Fixed serialization id for this Serializable border subclass.
         */
        private static final long  serialVersionUID = -6166417027928196820L;
        /**
         * Passed to LineBorder as the thickness, so getBorderInsets reports 1 pixel on each side.
         */
        public static final int BORDER_WIDTH = 1;

        /**
         * Creates a dashed focus border of 1 pixel in the
         * tabbed pane focus color.
         */
        public DashedFocusBorder()
        {
            // The focus color is read once, when the border is constructed; later changes to that
            // default do not affect borders already built.
            this(UIManager.getColor( "TabbedPane.focus" ));
        }

        /**
         * Creates a dashed focus border of the specified color,
         * and width of 1.
         * @param color the color of the border
         */
        public DashedFocusBorder(Color color)
        {
            // LineBorder stores the color in its protected lineColor field, which paintBorder
            // reads.
            super( color, BORDER_WIDTH );
        }

        /**
         * Paints the border for the specified component
         * with the specified position and size.
         * @param c the component for which this border is being painted
         * @param g the paint graphics
         * @param x the x position of the painted border
         * @param y the y position of the painted border
         * @param width the width of the painted border
         * @param height the height of the painted border
         */
        @Override
        public void paintBorder( Component c, Graphics g, int x, int y,
                                 int width, int height )
        {
            // The Graphics object is also used for the rest of the component's painting, so its
            // color is saved here and restored after drawing.
            Color oldColor = g.getColor();
            g.setColor( lineColor );
            // Draws only a dashed outline of the full bounds. The solid line LineBorder would
            // paint is never drawn, because this override does not call super.
            BasicGraphicsUtils.drawDashedRect( g, x, y, width, height );
            g.setColor( oldColor );
        }

    }
}
