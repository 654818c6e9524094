/*
 * Builds the content of a dialog for choosing which columns are shown and in what order. It has an
 * available list on the left and a selected list on the right, arrow buttons that move entries
 * between them or reorder the selected list, and a column of OK, Cancel, Apply, Default and Help
 * buttons. The constructor takes both JList objects from a ColsActionListener, lays out the
 * panels, wires helper listener classes that each receive this panel, sets texts and icons, and
 * ends with updateButtonStates. Those helpers reach back into the package-private buttons, lists
 * and actListener. updateButtonStates recomputes enabled states, focus and scroll-pane
 * focusability from the two lists' sizes and selections. showDialog installs the F6 and F7 list
 * key bindings, the focus traversal keys and a window focus listener before it delegates to the
 * superclass.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.constants.WindowId;
import com.pelsavia.jpeg2k.controls.ArrowIcon;
import com.pelsavia.jpeg2k.controls.IconChangeListener;
import com.pelsavia.jpeg2k.gui.model.ColsActionListener;
import com.pelsavia.jpeg2k.gui.model.FocusKeys;
import com.pelsavia.jpeg2k.support.HelpLinks;
import com.pelsavia.jpeg2k.support.MessageFormatter;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.jpeg2k.support.PMDialogPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Extends PMDialogPanel: the dialog shell comes from initDialog and getAppDialog, and this class
 * supplies the content, the WID_COLS window id and a showDialog that prepares key handling before
 * the superclass runs.
 */
public final class EditActListColsPanel
  extends PMDialogPanel
{
  private static final long serialVersionUID = 7633875057301739734L;
  
  /**
   * Supplies both lists and handles dialog events. refresh is called on it after the texts are set
   * and again whenever it is replaced. It is package-private, like the buttons and lists, so the
   * helper classes in this package can read it.
   */
  ColsActionListener actListener;
  
  /**
   * Holds the available and selected halves side by side in a one-row, two-column GridLayout, so
   * each half always gets exactly half the width.
   */
  private final JPanel listsPanel = new JPanel();
  private final JPanel availPanel = new JPanel();
  private final JPanel selPanel = new JPanel();
  /**
   * Holds the four transfer buttons, placed east of the available list, which puts them between
   * the two lists.
   */
  private final JPanel moveButtonsPanel = new JPanel();
  /**
   * Holds the up and down buttons, placed east of the selected list.
   */
  private final JPanel orderButtonsPanel = new JPanel();
  
  final JButton applyButton = new JButton();
  final JButton cancelButton = new JButton();
  final JButton defaultButton = new JButton();
  final JButton helpButton = new JButton();
  /**
   * The four transfer buttons are built from Action objects that receive this panel.
   * JButton(Action) takes its enabled state and any name or icon from the Action, and the icon is
   * later replaced by an ArrowIcon when Messages.images is present.
   */
  final JButton moveAllLeftButton = new JButton(new MoveAllLeftAction(this));
  final JButton moveAllRightButton = new JButton(new MoveAllRightAction(this));
  /**
   * Up, Down, OK, Cancel, Apply and Default share one ButtonActionListener attached in the
   * constructor. Help is given to HelpLinks instead.
   */
  final JButton moveDownButton = new JButton();
  final JButton moveLeftButton = new JButton(new MoveLeftAction(this));
  final JButton moveRightButton = new JButton(new MoveRightAction(this));
  final JButton moveUpButton = new JButton();
  final JButton okButton = new JButton();
  
  /**
   * Each scroll pane wraps one list. updateButtonStates toggles whether the pane itself can take
   * focus.
   */
  private final JScrollPane availScrollPane = new JScrollPane();
  private final JScrollPane selScrollPane = new JScrollPane();
  /**
   * Both lists are assigned only in the constructor, from actListener. Nothing in this class
   * reassigns them, not even setColsActionListener.
   */
  JList availList = null;
  JList selList = null;
  
  /**
   * Label texts are set only when Messages.images is non-null.
   */
  private final JLabel availLabel = new JLabel();
  private final JLabel selLabel = new JLabel();

 /**
  * A single ColumnIconListener instance is passed to every ArrowIcon built by this panel.
  */
 final IconChangeListener iconListener =
    new ColumnIconListener(this);

  /**
   * Creates the dialog for configuring the displayed columns.
   * @param parent parent component for dialog
   * @param title title of the dialog
   * @param listener that handles events and supplies both lists
   */
  public EditActListColsPanel(Component parent, String title,
    ColsActionListener listener)
  {
    // The lists must be fetched before any layout, because the layout code below dereferences
    // availList and selList. A listener that returns null for either list makes the constructor
    // throw a NullPointerException.
    actListener = listener;
    availList = actListener.getAvailList();
    selList = actListener.getSelList();
    
    // Layout the dialog
    EditActListColsPanel r = this;
    // Adds a 5-pixel empty border, plus 5-pixel gaps between the central lists area and the button
    // column added to EAST.
    r.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    r.setLayout(new BorderLayout(5, 5));
      r.listsPanel.setBorder(BorderFactory.createCompoundBorder(
        BorderFactory.createLineBorder(Color.GRAY),
        BorderFactory.createEmptyBorder(10, 10, 10, 10)));
      r.listsPanel.setLayout(new GridLayout(1, 2));
      r.add(r.listsPanel, BorderLayout.CENTER);
      
      //
      // Layout the available columns, arrow buttons area
      EditActListColsPanel ar = r;
        ar.listsPanel.add(ar.availPanel);
        // arS1Panel sits EAST of the available list, so the transfer buttons end up between the
        // two halves. arS2Panel stacks the label above the scroll pane.
        JPanel arS1Panel = new JPanel(new BorderLayout());  // East portion of availPanel
        JPanel arS2Panel = new JPanel(new BorderLayout(2, 2)); // Center portion
        ar.availPanel.setLayout(new BorderLayout(0, 0));
          ar.availPanel.add(arS1Panel, BorderLayout.EAST);
          ar.availPanel.add(arS2Panel, BorderLayout.CENTER);
            arS2Panel.add(ar.availScrollPane, BorderLayout.CENTER);
            arS2Panel.add(ar.availLabel, BorderLayout.NORTH);
            // Links the label to the list so assistive technology reads the label text as the
            // list's label.
            ar.availLabel.setLabelFor(ar.availList);
            // Horizontal scrolling is turned off, so entries wider than the list are clipped
            // instead of scrolled.
            ar.availScrollPane.setHorizontalScrollBarPolicy(
              JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            ar.availScrollPane.setOpaque(true);
            // This name is "no available columns". It only matters when the scroll pane itself can
            // take focus, and updateButtonStates allows that only while the available list is empty.
            ar.availScrollPane.getAccessibleContext().setAccessibleName(
              Messages.getString("CC_DLG_NO_AVAIL_COLS"));
            // The list and its scroll pane carry different accessible names. The list name applies
            // while the list has focus, and the empty-list name applies only when the pane itself
            // is focusable.
            ar.availList.getAccessibleContext().setAccessibleName(
              Messages.getString("CC_DLG_AVAIL_COLS"));
            ar.availList.getAccessibleContext().setAccessibleDescription(
              Messages.getString("AD_CC_DLG_AVAIL_COLS"));
            ar.availScrollPane.setViewportView(ar.availList);
            // The viewport background shows wherever the list does not cover it, such as below the
            // last entry. The text-area colour makes a short or empty list look like a single
            // field.
            ar.availScrollPane.getViewport().setBackground(
              UIManager.getColor("TextArea.background"));
            
          //
          // Layout the button bar between the lists
          arS1Panel.add(ar.moveButtonsPanel, BorderLayout.NORTH);
          // Uses four rows for the four transfer buttons with 10-pixel gaps. GridLayout gives all
          // four the size of the largest one, and the 20-pixel top border starts them 20 pixels
          // below the top of this half.
          ar.moveButtonsPanel.setLayout(new GridLayout(4, 1, 10, 10));
          ar.moveButtonsPanel.setBorder(BorderFactory.createEmptyBorder(
            20, 5, 0, 5));
            ar.moveButtonsPanel.add(ar.moveRightButton);
            ar.moveButtonsPanel.add(ar.moveAllRightButton);
            ar.moveButtonsPanel.add(ar.moveLeftButton);
            ar.moveButtonsPanel.add(ar.moveAllLeftButton);
            // Sets 4-pixel margins on every side, which keeps the icon-sized transfer buttons
            // compact.
            Insets i = new Insets(4, 4, 4, 4);
            ar.moveRightButton.setMargin(i);
            ar.moveAllRightButton.setMargin(i);
            ar.moveLeftButton.setMargin(i);
            ar.moveAllLeftButton.setMargin(i);
            // A CENTER text position keeps any Action-supplied text centred on the arrow icon
            // instead of beside it. The meaning is carried by the tool tip.
            ar.moveRightButton.setHorizontalTextPosition(SwingConstants.CENTER);
            ar.moveRightButton.setToolTipText(
              Messages.getString("CC_DLG_MOVE_RIGHT"));
            ar.moveAllRightButton.setHorizontalTextPosition(SwingConstants.CENTER);
            ar.moveAllRightButton.setToolTipText(
              Messages.getString("CC_DLG_MOVE_ALL_RIGHT"));
            ar.moveLeftButton.setHorizontalTextPosition(SwingConstants.CENTER);
            ar.moveLeftButton.setToolTipText(
              Messages.getString("CC_DLG_MOVE_LEFT"));
            ar.moveAllLeftButton.setHorizontalTextPosition(SwingConstants.CENTER);
            ar.moveAllLeftButton.setToolTipText(
              Messages.getString("CC_DLG_MOVE_ALL_LEFT"));
              
      //
      // Layout the selected columns and arrow button (East) area.
      EditActListColsPanel sr = r;
        // This is the second component added to listsPanel, so GridLayout places it in the
        // right-hand cell.
        sr.listsPanel.add(sr.selPanel);
        sr.selPanel.setLayout(new BorderLayout(0, 0));
        // srS1Panel sits EAST of the selected list and carries the up/down buttons at the right
        // edge of the lists area.
        JPanel srS1Panel = new JPanel(new BorderLayout());  // East portion of selPanel
        JPanel srS2Panel = new JPanel(new BorderLayout(2, 2));  // Center portion
        sr.selPanel.add(srS2Panel, BorderLayout.CENTER);
        sr.selPanel.add(srS1Panel, BorderLayout.EAST);
          srS2Panel.add(sr.selScrollPane, BorderLayout.CENTER);
          srS2Panel.add(sr.selLabel, BorderLayout.NORTH);
          // Links the label to the selected list in the same way as on the available side.
          sr.selLabel.setLabelFor(sr.selList);
          sr.selScrollPane.setHorizontalScrollBarPolicy(
            JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
          sr.selScrollPane.setOpaque(true);
          sr.selScrollPane.getViewport().setBackground(
            UIManager.getColor("TextArea.background"));
          // This is the empty-list name for the selected side. It matches updateButtonStates, which
          // makes this scroll pane focusable only while the selected list is empty.
          sr.selScrollPane.getAccessibleContext().setAccessibleName(
            Messages.getString("CC_DLG_NO_SEL_COLS"));
          sr.selList.getAccessibleContext().setAccessibleName(
            Messages.getString("CC_DLG_SEL_COLS"));
          sr.selList.getAccessibleContext().setAccessibleDescription(
            Messages.getString("AD_CC_DLG_SEL_COLS"));
          sr.selScrollPane.setViewportView(sr.selList);
        
          //
          // Layout the up/down buttons east of the selected list
          srS1Panel.add(sr.orderButtonsPanel, BorderLayout.NORTH);
          // The buttons are added before the GridLayout is set. GridLayout keeps no per-component
          // constraints, so they still fall into its two rows in add order: Up on top, then Down.
          sr.orderButtonsPanel.add(sr.moveUpButton);
          sr.orderButtonsPanel.add(sr.moveDownButton);
          i = new Insets(4, 4, 4, 4);
          sr.moveUpButton.setMargin(i);
          sr.moveDownButton.setMargin(i);
          // Two rows with 10-pixel gaps. Both buttons get the larger of the two preferred sizes.
          sr.orderButtonsPanel.setLayout(new GridLayout(2, 1, 10, 10));
          sr.orderButtonsPanel.setBorder(BorderFactory.createEmptyBorder(
            20, 5, 0, 5));
          sr.moveUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
          sr.moveUpButton.setToolTipText(
            Messages.getString("CC_DLG_MOVE_UP"));
          sr.moveDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
          sr.moveDownButton.setToolTipText(
            Messages.getString("CC_DLG_MOVE_DOWN"));

    //
    // Layout the buttons
    EditActListColsPanel br = r;
      // brS1Panel is placed NORTH in brS2Panel, so the buttons keep their preferred height at the
      // top instead of stretching over the full dialog height.
      JPanel brS1Panel = new JPanel();   // Panel with buttons in north
      JPanel brS2Panel = new JPanel();   // Panel added to "East" in "this"
      brS2Panel.setLayout(new BorderLayout());
      // Eight rows for five buttons. GridLayout still sizes all eight rows, so the preferred
      // height is 8 row heights plus 7 gaps of 4 pixels, which leaves three empty rows below Help.
      brS1Panel.setLayout(new GridLayout(8, 1, 2, 4));
      brS2Panel.add(brS1Panel, BorderLayout.NORTH);
      br.add(brS2Panel, BorderLayout.EAST);
      brS1Panel.setOpaque(false);
      brS1Panel.add(br.okButton);
      brS1Panel.add(br.cancelButton);
      brS1Panel.add(br.applyButton);
      brS1Panel.add(br.defaultButton);
      brS1Panel.add(br.helpButton);
      // LEFT alignment lines up the icons and texts of the five equal-width buttons along their
      // left edges.
      br.okButton.setHorizontalAlignment(SwingConstants.LEFT);
      br.cancelButton.setHorizontalAlignment(SwingConstants.LEFT);
      br.applyButton.setHorizontalAlignment(SwingConstants.LEFT);
      br.defaultButton.setHorizontalAlignment(SwingConstants.LEFT);
      br.helpButton.setHorizontalAlignment(SwingConstants.LEFT);

    // Set up the button listeners
    EditActListColsPanel blr = this;
    // One ButtonActionListener instance serves the six buttons below. The transfer buttons are
    // left out because their Actions drive them, and Help goes to HelpLinks.
    ButtonActionListener bal =
      new ButtonActionListener(blr);
    // Buttons listen for actions
    blr.moveUpButton.addActionListener(bal);
    blr.moveDownButton.addActionListener(bal);
    blr.okButton.addActionListener(bal);
    blr.cancelButton.addActionListener(bal);
    blr.applyButton.addActionListener(bal);
    blr.defaultButton.addActionListener(bal);
    
    // Add default button action
    MessageFormatter.bindEnterTo(blr.moveUpButton, blr.okButton);
    MessageFormatter.bindEnterTo(blr.moveRightButton, blr.okButton);
    MessageFormatter.bindEnterTo(blr.moveLeftButton, blr.okButton);
    MessageFormatter.bindEnterTo(blr.moveDownButton, blr.okButton);
    MessageFormatter.bindEnterTo(blr.moveAllRightButton, blr.okButton);
    MessageFormatter.bindEnterTo(blr.moveAllLeftButton, blr.okButton);
    MessageFormatter.bindEnterTo(blr.helpButton, blr.okButton);
    MessageFormatter.bindEnterTo(blr.defaultButton, blr.okButton);
    MessageFormatter.bindEnterTo(blr.cancelButton, blr.okButton);
    MessageFormatter.bindEnterTo(blr.applyButton, blr.okButton);

    // A single ListMouseListener instance is shared by both lists.
    ListMouseListener mouseListener =
      new ListMouseListener(blr);
    blr.availList.addMouseListener(mouseListener);
    blr.selList.addMouseListener(mouseListener);

    // Initialize the help button
    HelpLinks hl = new HelpLinks();
    // The help button gets its behaviour from HelpLinks with this page path, not from
    // ButtonActionListener.
    hl.setHelpLink(blr.helpButton, "common/window_columns.htm");
    
    // The listeners go on the selection models, so they see every selection change, whether it
    // comes from mouse, keyboard or code.
    blr.selList.getSelectionModel().addListSelectionListener(
      new SelListSelectionListener(blr));
    blr.availList.getSelectionModel().addListSelectionListener(
      new AvailListSelectionListener(blr));

    // The focus listener goes on the scroll panes, not on the lists. The scroll panes can only
    // take focus while their list is empty (see updateButtonStates).
    FieldFocusListener fl = new FieldFocusListener();
    blr.availScrollPane.addFocusListener(fl);
    blr.selScrollPane.addFocusListener(fl);

    // Get the images and text
    EditActListColsPanel fr = this;
    // Texts, mnemonics, icons and the refresh call are all skipped when Messages.images is null.
    // In that case both labels and the five right-hand buttons are left without text.
    if (Messages.images != null)
    {
      Image okicon = Messages.images.getImage("COKDONE");
      Image cancelicon = Messages.images.getImage("CCANCEL");
      Image helpicon = Messages.images.getImage("CHELP");
      Image defaulticon = Messages.images.getImage("CDEFAULT");
      Image applicon = Messages.images.getImage("CAPPLY");

      // The arrow icons are sized from the OK button's font size. For example, a 12-point font
      // gives every ArrowIcon a size of 12.
      int buttonSize = fr.okButton.getFont().getSize();

      fr.availLabel.setText(Messages.getString("CC_DLG_AVAIL_COLS"));
      fr.selLabel.setText(Messages.getString("CC_DLG_SEL_COLS"));
      fr.okButton.setText(Messages.getString("CMD_OK"));
      fr.okButton.setMnemonic(Messages.getMnemonic("CMD_OK_MNEMONIC"));
      fr.cancelButton.setText(Messages.getString("CMD_CANCEL"));
      fr.cancelButton.setMnemonic(Messages.getMnemonic("CMD_CANCEL_MNEMONIC"));
      fr.defaultButton.setText(Messages.getString("CMD_DEFAULT"));
      fr.defaultButton.setMnemonic(Messages.getMnemonic("CMD_DEFAULT_MNEMONIC"));
      fr.applyButton.setText(Messages.getString("CMD_APPLY"));
      fr.applyButton.setMnemonic(Messages.getMnemonic("CMD_APPLY_MNEMONIC"));
      fr.helpButton.setText(Messages.getString("CMD_HELP"));
      fr.helpButton.setMnemonic(Messages.getMnemonic("CMD_HELP_MNEMONIC"));
      fr.okButton.setIcon(new ImageIcon(okicon));
      fr.cancelButton.setIcon(new ImageIcon(cancelicon));
      fr.helpButton.setIcon(new ImageIcon(helpicon));
      fr.defaultButton.setIcon(new ImageIcon(defaulticon));
      fr.applyButton.setIcon(new ImageIcon(applicon));
      fr.moveUpButton.setIcon(new ArrowIcon(ArrowIcon.UP_KEY, buttonSize,
        fr.iconListener));
      fr.moveDownButton.setIcon(new ArrowIcon(ArrowIcon.DOWN_KEY, buttonSize,
        fr.iconListener));
      fr.moveLeftButton.setIcon(new ArrowIcon(ArrowIcon.LEFT_KEY, buttonSize,
        fr.iconListener));
      // The move-all icons pass an extra argument of 2 to ArrowIcon. The single-step arrows use
      // the shorter constructor.
      fr.moveAllLeftButton.setIcon(new ArrowIcon(ArrowIcon.LEFT_KEY, buttonSize,
        2, fr.iconListener));
      fr.moveRightButton.setIcon(new ArrowIcon(ArrowIcon.RIGHT_KEY, buttonSize,
        fr.iconListener));
      fr.moveAllRightButton.setIcon(new ArrowIcon(ArrowIcon.RIGHT_KEY, buttonSize,
        2, fr.iconListener));
      // refresh runs after the labels and buttons have their texts, and only in this branch.
      fr.actListener.refresh();
    }
    
    initDialog(parent, title, true);
    // The app dialog's accessible name is set after initDialog, which receives the parent and
    // title passed to this constructor.
    this.getAppDialog().getAccessibleContext().setAccessibleName(
      Messages.getString("AD_CC_DLG_DESC"));

    // Default button
    this.setDefaultButton(okButton);
    // Runs last, so the initial enabled states, focus requests and scroll-pane focusability
    // reflect the lists exactly as the listener supplied them.
    updateButtonStates();
  }


  //
  // Override of PMDialogPanel implementation.
  //
  @Override
  public final WindowId getWindowId() { return WindowId.WID_COLS; }

  
  /**
   * Binds F6 and Alt+F6 on both lists to one MoveLeftRightAction, and F7 and Alt+F7 on the
   * selected list to a MoveUpDownAction. It then gives all eleven buttons the FocusKeys traversal
   * sets. showDialog performs these same steps itself.
   */
  private void installKeyBindings()
  {
    // Key board actions bound to lists
    MoveLeftRightAction lra = new MoveLeftRightAction(this);
    MoveUpDownAction uda = new MoveUpDownAction(this);
    // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT lets the key fire while the list or anything inside it
    // has focus. The InputMap yields an action name, which the ActionMap resolves to the action
    // object.
    availList.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
      KeyStroke.getKeyStroke("F6"),
      "moveLeftRightAction");
    availList.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
      KeyStroke.getKeyStroke("alt F6"),
      "moveLeftRightAction" );
    availList.getActionMap().put("moveLeftRightAction", lra);
    
    selList.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
      KeyStroke.getKeyStroke("F6"),
      "moveLeftRightAction");
    selList.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
      KeyStroke.getKeyStroke("alt F6"),
      "moveLeftRightAction" );
    selList.getActionMap().put("moveLeftRightAction", lra);
    // Only the selected list gets F7, because only that list can be reordered.
    selList.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
      KeyStroke.getKeyStroke("F7"), "moveUpDownAction");
      selList.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
        KeyStroke.getKeyStroke("alt F7"),
        "moveUpDownAction" );
    selList.getActionMap().put("moveUpDownAction", uda);
    
    // Set focus traversal keys on all buttons
    JComponent [] allComps =
    {okButton, applyButton, cancelButton, defaultButton, helpButton,
     moveAllLeftButton, moveAllRightButton, moveDownButton, moveLeftButton,
     moveRightButton, moveUpButton};
    // Setting FORWARD and BACKWARD traversal keys on a button replaces the keys it would otherwise
    // inherit, for that button only.
    for (JComponent productFamComp : allComps)
    {
      productFamComp.setFocusTraversalKeys(
        KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
        FocusKeys.forwardKeys);
      productFamComp.setFocusTraversalKeys(
        KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
        FocusKeys.backwardKeys);
    }
  }
  
  /**
   * Attaches the button, mouse, selection and focus listeners, binds Enter and links Help. Each
   * add call appends a new listener object and does not replace listeners that are already
   * attached.
   */
  private void installListeners()
  {
    // Buttons listen for actions
    ButtonActionListener bal = new ButtonActionListener(this);
    this.moveUpButton.addActionListener(bal);
    this.moveDownButton.addActionListener(bal);
    this.okButton.addActionListener(bal);
    this.cancelButton.addActionListener(bal);
    this.applyButton.addActionListener(bal);
    this.defaultButton.addActionListener(bal);
    
    // Add default button action
    MessageFormatter.bindEnterTo(moveUpButton, okButton);
    MessageFormatter.bindEnterTo(moveRightButton, okButton);
    MessageFormatter.bindEnterTo(moveLeftButton, okButton);
    MessageFormatter.bindEnterTo(moveDownButton, okButton);
    MessageFormatter.bindEnterTo(moveAllRightButton, okButton);
    MessageFormatter.bindEnterTo(moveAllLeftButton, okButton);
    MessageFormatter.bindEnterTo(helpButton, okButton);
    MessageFormatter.bindEnterTo(defaultButton, okButton);
    MessageFormatter.bindEnterTo(cancelButton, okButton);
    MessageFormatter.bindEnterTo(applyButton, okButton);

    // Listen to mouse events on the lists
    ListMouseListener lml = new ListMouseListener(this);
    availList.addMouseListener(lml);
    selList.addMouseListener(lml);

    // Initialize the help button
    HelpLinks hl = new HelpLinks();
    hl.setHelpLink(helpButton, "common/window_columns.htm");

    selList.getSelectionModel().addListSelectionListener(
      new SelListSelectionListener(this));
    availList.getSelectionModel().addListSelectionListener(
      new AvailListSelectionListener(this));

    FieldFocusListener ffl = new FieldFocusListener();
    availScrollPane.addFocusListener(ffl);
    selScrollPane.addFocusListener(ffl);
  }

  /**
   * Updates the arrow icons to
   * match the font size of the OK button.
   */
  private void updateButtonIcons()
  {
    // Reads the font size at call time, so a call after the OK button's font changes rebuilds all
    // six arrows at the new size. For example, a 14-point font gives six new ArrowIcons of size
    // 14.
    int buttonSize = okButton.getFont().getSize();
    moveUpButton.setIcon(new ArrowIcon(ArrowIcon.UP_KEY, buttonSize,
      iconListener));
    moveDownButton.setIcon(new ArrowIcon(ArrowIcon.DOWN_KEY, buttonSize,
      iconListener));
    moveLeftButton.setIcon(new ArrowIcon(ArrowIcon.LEFT_KEY, buttonSize,
      iconListener));
    moveAllLeftButton.setIcon(new ArrowIcon(ArrowIcon.LEFT_KEY, buttonSize,
      2, iconListener));
    moveRightButton.setIcon(new ArrowIcon(ArrowIcon.RIGHT_KEY, buttonSize,
      iconListener));
    moveAllRightButton.setIcon(new ArrowIcon(ArrowIcon.RIGHT_KEY, buttonSize,
      2, iconListener));
  }
  
  /**
   * Lays out the whole content: the bordered lists area with both halves and their button columns
   * in CENTER, and the five-button column in EAST. It adds to BorderLayout regions, so this panel
   * must already have a BorderLayout, as the constructor sets one.
   */
  private void buildAvailPanel()
  {
    listsPanel.setBorder(BorderFactory.createCompoundBorder(
      BorderFactory.createLineBorder(Color.GRAY),
      BorderFactory.createEmptyBorder(10, 10, 10, 10)));
    listsPanel.setLayout(new GridLayout(1, 2));
    add(listsPanel, BorderLayout.CENTER);

    //
    // Layout the available columns, arrow buttons area
    EditActListColsPanel ar = this;
      // The available half is added first, so it takes the left cell of listsPanel.
      ar.listsPanel.add(ar.availPanel);
      JPanel arS1Panel = new JPanel(new BorderLayout());  // East portion of availPanel
      JPanel arS2Panel = new JPanel(new BorderLayout(2, 2)); // Center portion
      ar.availPanel.setLayout(new BorderLayout(0, 0));
        ar.availPanel.add(arS1Panel, BorderLayout.EAST);
        ar.availPanel.add(arS2Panel, BorderLayout.CENTER);
          arS2Panel.add(ar.availScrollPane, BorderLayout.CENTER);
          arS2Panel.add(ar.availLabel, BorderLayout.NORTH);
          ar.availLabel.setLabelFor(ar.availList);
          ar.availScrollPane.setHorizontalScrollBarPolicy(
            JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
          ar.availScrollPane.setOpaque(true);
          ar.availScrollPane.getAccessibleContext().setAccessibleName(
            Messages.getString("CC_DLG_NO_AVAIL_COLS"));
          ar.availList.getAccessibleContext().setAccessibleName(
            Messages.getString("CC_DLG_AVAIL_COLS"));
          ar.availList.getAccessibleContext().setAccessibleDescription(
            Messages.getString("AD_CC_DLG_AVAIL_COLS"));
          ar.availScrollPane.setViewportView(ar.availList);
          ar.availScrollPane.getViewport().setBackground(
            UIManager.getColor("TextArea.background"));
          
        //
        // Layout the button bar between the lists
        arS1Panel.add(ar.moveButtonsPanel, BorderLayout.NORTH);
        ar.moveButtonsPanel.setLayout(new GridLayout(4, 1, 10, 10));
        ar.moveButtonsPanel.setBorder(BorderFactory.createEmptyBorder(
          20, 5, 0, 5));
          ar.moveButtonsPanel.add(ar.moveRightButton);
          ar.moveButtonsPanel.add(ar.moveAllRightButton);
          ar.moveButtonsPanel.add(ar.moveLeftButton);
          ar.moveButtonsPanel.add(ar.moveAllLeftButton);
          Insets i = new Insets(4, 4, 4, 4);
          ar.moveRightButton.setMargin(i);
          ar.moveAllRightButton.setMargin(i);
          ar.moveLeftButton.setMargin(i);
          ar.moveAllLeftButton.setMargin(i);
          ar.moveRightButton.setHorizontalTextPosition(SwingConstants.CENTER);
          ar.moveRightButton.setToolTipText(
            Messages.getString("CC_DLG_MOVE_RIGHT"));
          ar.moveAllRightButton.setHorizontalTextPosition(SwingConstants.CENTER);
          ar.moveAllRightButton.setToolTipText(
            Messages.getString("CC_DLG_MOVE_ALL_RIGHT"));
          ar.moveLeftButton.setHorizontalTextPosition(SwingConstants.CENTER);
          ar.moveLeftButton.setToolTipText(
            Messages.getString("CC_DLG_MOVE_LEFT"));
          ar.moveAllLeftButton.setHorizontalTextPosition(SwingConstants.CENTER);
          ar.moveAllLeftButton.setToolTipText(
            Messages.getString("CC_DLG_MOVE_ALL_LEFT"));

    //
    // Layout the selected columns and arrow button (East) area.
    EditActListColsPanel sr = this;
      // The second add to listsPanel, so this half takes the right cell.
      sr.listsPanel.add(sr.selPanel);
      sr.selPanel.setLayout(new BorderLayout(0, 0));
      JPanel srS1Panel = new JPanel(new BorderLayout());  // East portion of selPanel
      JPanel srS2Panel = new JPanel(new BorderLayout(2, 2));  // Center portion
      sr.selPanel.add(srS2Panel, BorderLayout.CENTER);
      sr.selPanel.add(srS1Panel, BorderLayout.EAST);
        srS2Panel.add(sr.selScrollPane, BorderLayout.CENTER);
        srS2Panel.add(sr.selLabel, BorderLayout.NORTH);
        sr.selLabel.setLabelFor(sr.selList);
        sr.selScrollPane.setHorizontalScrollBarPolicy(
          JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        sr.selScrollPane.setOpaque(true);
        sr.selScrollPane.getViewport().setBackground(
          UIManager.getColor("TextArea.background"));
        sr.selScrollPane.getAccessibleContext().setAccessibleName(
          Messages.getString("CC_DLG_NO_SEL_COLS"));
        sr.selList.getAccessibleContext().setAccessibleName(
          Messages.getString("CC_DLG_SEL_COLS"));
        sr.selList.getAccessibleContext().setAccessibleDescription(
          Messages.getString("AD_CC_DLG_SEL_COLS"));
        sr.selScrollPane.setViewportView(sr.selList);
      
        //
        // Layout the up/down buttons east of the selected list
        srS1Panel.add(sr.orderButtonsPanel, BorderLayout.NORTH);
        sr.orderButtonsPanel.add(sr.moveUpButton);
        sr.orderButtonsPanel.add(sr.moveDownButton);
        i = new Insets(4, 4, 4, 4);
        sr.moveUpButton.setMargin(i);
        sr.moveDownButton.setMargin(i);
        sr.orderButtonsPanel.setLayout(new GridLayout(2, 1, 10, 10));
        sr.orderButtonsPanel.setBorder(BorderFactory.createEmptyBorder(
          20, 5, 0, 5));
        sr.moveUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        sr.moveUpButton.setToolTipText(
          Messages.getString("CC_DLG_MOVE_UP"));
        sr.moveDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
        sr.moveDownButton.setToolTipText(
          Messages.getString("CC_DLG_MOVE_DOWN"));

    //
    // Layout the buttons
    EditActListColsPanel br = this;
      JPanel brS1Panel = new JPanel();   // Panel with buttons in north
      JPanel brS2Panel = new JPanel();   // Panel added to "East" in "this"
      brS2Panel.setLayout(new BorderLayout());
      brS1Panel.setLayout(new GridLayout(8, 1, 2, 4));
      brS2Panel.add(brS1Panel, BorderLayout.NORTH);
      br.add(brS2Panel, BorderLayout.EAST);
      brS1Panel.setOpaque(false);
      brS1Panel.add(br.okButton);
      brS1Panel.add(br.cancelButton);
      brS1Panel.add(br.applyButton);
      brS1Panel.add(br.defaultButton);
      brS1Panel.add(br.helpButton);
      br.okButton.setHorizontalAlignment(SwingConstants.LEFT);
      br.cancelButton.setHorizontalAlignment(SwingConstants.LEFT);
      br.applyButton.setHorizontalAlignment(SwingConstants.LEFT);
      br.defaultButton.setHorizontalAlignment(SwingConstants.LEFT);
      br.helpButton.setHorizontalAlignment(SwingConstants.LEFT);
  }

  /**
   * Adds the selected-list half as the next cell of listsPanel. GridLayout fills cells in add
   * order, so the available half must already be there for this one to land on the right.
   */
  private void buildSelPanel()
  {
    //
    // Layout the selected columns and arrow button (East) area.
    EditActListColsPanel sr = this;
      listsPanel.add(selPanel);
      selPanel.setLayout(new BorderLayout(0, 0));
      JPanel srS1Panel = new JPanel(new BorderLayout());  // East portion of selPanel
      JPanel srS2Panel = new JPanel(new BorderLayout(2, 2));  // Center portion
      selPanel.add(srS2Panel, BorderLayout.CENTER);
      selPanel.add(srS1Panel, BorderLayout.EAST);
        srS2Panel.add(selScrollPane, BorderLayout.CENTER);
        srS2Panel.add(selLabel, BorderLayout.NORTH);
        selLabel.setLabelFor(selList);
        selScrollPane.setHorizontalScrollBarPolicy(
          JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        selScrollPane.setOpaque(true);
        selScrollPane.getViewport().setBackground(
          UIManager.getColor("TextArea.background"));
        selScrollPane.getAccessibleContext().setAccessibleName(
          Messages.getString("CC_DLG_NO_SEL_COLS"));
        selList.getAccessibleContext().setAccessibleName(
          Messages.getString("CC_DLG_SEL_COLS"));
        selList.getAccessibleContext().setAccessibleDescription(
          Messages.getString("AD_CC_DLG_SEL_COLS"));
        selScrollPane.setViewportView(sr.selList);
      
        //
        // Layout the up/down buttons east of the selected list
        srS1Panel.add(sr.orderButtonsPanel, BorderLayout.NORTH);
        sr.orderButtonsPanel.add(sr.moveUpButton);
        sr.orderButtonsPanel.add(sr.moveDownButton);
        Insets i = new Insets(4, 4, 4, 4);
        sr.moveUpButton.setMargin(i);
        sr.moveDownButton.setMargin(i);
        sr.orderButtonsPanel.setLayout(new GridLayout(2, 1, 10, 10));
        sr.orderButtonsPanel.setBorder(BorderFactory.createEmptyBorder(
          20, 5, 0, 5));
        sr.moveUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        sr.moveUpButton.setToolTipText(
          Messages.getString("CC_DLG_MOVE_UP"));
        sr.moveDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
        sr.moveDownButton.setToolTipText(
          Messages.getString("CC_DLG_MOVE_DOWN"));
  }

  /**
   * Adds the available-list half and the transfer buttons to listsPanel. Calling it before the
   * selected half puts it in the left cell.
   */
  private void buildAvailListPanel()
  {
    // Layout the available columns, arrow buttons area
    EditActListColsPanel ar = this;
      listsPanel.add(ar.availPanel);
      JPanel arS1Panel = new JPanel(new BorderLayout());  // East portion of availPanel
      JPanel arS2Panel = new JPanel(new BorderLayout(2, 2)); // Center portion
      ar.availPanel.setLayout(new BorderLayout(0, 0));
        ar.availPanel.add(arS1Panel, BorderLayout.EAST);
        ar.availPanel.add(arS2Panel, BorderLayout.CENTER);
          arS2Panel.add(availScrollPane, BorderLayout.CENTER);
          arS2Panel.add(availLabel, BorderLayout.NORTH);
          availLabel.setLabelFor(availList);
          availScrollPane.setHorizontalScrollBarPolicy(
            JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
          availScrollPane.setOpaque(true);
          availScrollPane.getAccessibleContext().setAccessibleName(
            Messages.getString("CC_DLG_NO_AVAIL_COLS"));
          availList.getAccessibleContext().setAccessibleName(
            Messages.getString("CC_DLG_AVAIL_COLS"));
          availList.getAccessibleContext().setAccessibleDescription(
            Messages.getString("AD_CC_DLG_AVAIL_COLS"));
          availScrollPane.setViewportView(availList);
          availScrollPane.getViewport().setBackground(
            UIManager.getColor("TextArea.background"));
          
        //
        // Layout the button bar between the lists
        arS1Panel.add(moveButtonsPanel, BorderLayout.NORTH);
        moveButtonsPanel.setLayout(new GridLayout(4, 1, 10, 10));
        moveButtonsPanel.setBorder(BorderFactory.createEmptyBorder(
          20, 5, 0, 5));
          moveButtonsPanel.add(moveRightButton);
          moveButtonsPanel.add(moveAllRightButton);
          moveButtonsPanel.add(moveLeftButton);
          moveButtonsPanel.add(moveAllLeftButton);
          Insets i = new Insets(4, 4, 4, 4);
          moveRightButton.setMargin(i);
          moveAllRightButton.setMargin(i);
          moveLeftButton.setMargin(i);
          moveAllLeftButton.setMargin(i);
          moveRightButton.setHorizontalTextPosition(SwingConstants.CENTER);
          moveRightButton.setToolTipText(
            Messages.getString("CC_DLG_MOVE_RIGHT"));
          moveAllRightButton.setHorizontalTextPosition(SwingConstants.CENTER);
          moveAllRightButton.setToolTipText(
            Messages.getString("CC_DLG_MOVE_ALL_RIGHT"));
          moveLeftButton.setHorizontalTextPosition(SwingConstants.CENTER);
          moveLeftButton.setToolTipText(
            Messages.getString("CC_DLG_MOVE_LEFT"));
          moveAllLeftButton.setHorizontalTextPosition(SwingConstants.CENTER);
          moveAllLeftButton.setToolTipText(
            Messages.getString("CC_DLG_MOVE_ALL_LEFT"));
  }

  /**
   * Builds the column of OK, Cancel, Apply, Default and Help buttons in this panel's EAST region,
   * using the same eight-row GridLayout as the constructor.
   */
  private void buildOrderButtons()
  {
    JPanel brS1Panel = new JPanel();   // Panel with buttons in north
    JPanel brS2Panel = new JPanel();   // Panel added to "East" in "this"
    brS2Panel.setLayout(new BorderLayout());
    brS1Panel.setLayout(new GridLayout(8, 1, 2, 4));
    brS2Panel.add(brS1Panel, BorderLayout.NORTH);
    add(brS2Panel, BorderLayout.EAST);
    brS1Panel.setOpaque(false);
    brS1Panel.add(okButton);
    brS1Panel.add(cancelButton);
    brS1Panel.add(applyButton);
    brS1Panel.add(defaultButton);
    brS1Panel.add(helpButton);
    okButton.setHorizontalAlignment(SwingConstants.LEFT);
    cancelButton.setHorizontalAlignment(SwingConstants.LEFT);
    applyButton.setHorizontalAlignment(SwingConstants.LEFT);
    defaultButton.setHorizontalAlignment(SwingConstants.LEFT);
    helpButton.setHorizontalAlignment(SwingConstants.LEFT);
  }

  /*
   * Installs the list key bindings, the focus traversal keys and a
   * window focus listener before showing the dialog.
   */
  @Override
  public final void showDialog()
  {
    // Key board actions bound to lists
    EditActListColsPanel kb = this;
    // Both lists share one MoveLeftRightAction instance. Only the selected list gets the
    // MoveUpDownAction.
    MoveLeftRightAction lra = new MoveLeftRightAction(kb);
    MoveUpDownAction uda = new MoveUpDownAction(kb);
    kb.availList.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
      KeyStroke.getKeyStroke("F6"), "moveLeftRightAction");
    kb.availList.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
      KeyStroke.getKeyStroke("alt F6"), "moveLeftRightAction" );
    kb.availList.getActionMap().put("moveLeftRightAction", lra);
    kb.selList.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
      KeyStroke.getKeyStroke("F6"), "moveLeftRightAction");
    kb.selList.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
      KeyStroke.getKeyStroke("alt F6"), "moveLeftRightAction" );
    kb.selList.getActionMap().put("moveLeftRightAction", lra);
    kb.selList.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
      KeyStroke.getKeyStroke("F7"), "moveUpDownAction" );
    kb.selList.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
      KeyStroke.getKeyStroke("alt F7"), "moveUpDownAction" );
    kb.selList.getActionMap().put("moveUpDownAction", uda);
    // Set focus traversal keys on all buttons
    JComponent [] allComps =
    {kb.okButton, kb.applyButton, kb.cancelButton, kb.defaultButton, kb.helpButton,
     kb.moveAllLeftButton, kb.moveAllRightButton, kb.moveDownButton, kb.moveLeftButton,
     kb.moveRightButton, kb.moveUpButton};
    // Applies the FocusKeys traversal sets to all eleven buttons. The lists keep their default
    // traversal keys.
    for (JComponent productFamComp : allComps)
    {
      productFamComp.setFocusTraversalKeys(
        KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
        FocusKeys.forwardKeys);
      productFamComp.setFocusTraversalKeys(
        KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
        FocusKeys.backwardKeys);
    }
    
    // A new WindowFocusListener is added on each call, and before super.showDialog runs.
    kb.getAppDialog().addWindowFocusListener(
      new WindowFocusListener(kb));
    super.showDialog();
  }

  /**
   * Re-applies every label and button text, mnemonic and icon from Messages, then calls refresh.
   * When Messages.images is null it returns at once and changes nothing.
   */
  private void updateTexts()
  {
    if (Messages.images == null)
      return;
      
    Image okicon = Messages.images.getImage("COKDONE");
    Image cancelicon = Messages.images.getImage("CCANCEL");
    Image helpicon = Messages.images.getImage("CHELP");
    Image defaulticon = Messages.images.getImage("CDEFAULT");
    Image applicon = Messages.images.getImage("CAPPLY");

    // The arrow sizes follow the OK button's font size at this moment, as in updateButtonIcons.
    int buttonSize = okButton.getFont().getSize();

    availLabel.setText(Messages.getString("CC_DLG_AVAIL_COLS"));
    selLabel.setText(Messages.getString("CC_DLG_SEL_COLS"));
    okButton.setText(Messages.getString("CMD_OK"));
    okButton.setMnemonic(Messages.getMnemonic("CMD_OK_MNEMONIC"));
    cancelButton.setText(Messages.getString("CMD_CANCEL"));
    cancelButton.setMnemonic(Messages.getMnemonic("CMD_CANCEL_MNEMONIC"));
    defaultButton.setText(Messages.getString("CMD_DEFAULT"));
    defaultButton.setMnemonic(Messages.getMnemonic("CMD_DEFAULT_MNEMONIC"));
    applyButton.setText(Messages.getString("CMD_APPLY"));
    applyButton.setMnemonic(Messages.getMnemonic("CMD_APPLY_MNEMONIC"));
    helpButton.setText(Messages.getString("CMD_HELP"));
    helpButton.setMnemonic(Messages.getMnemonic("CMD_HELP_MNEMONIC"));
    okButton.setIcon(new ImageIcon(okicon));
    cancelButton.setIcon(new ImageIcon(cancelicon));
    helpButton.setIcon(new ImageIcon(helpicon));
    defaultButton.setIcon(new ImageIcon(defaulticon));
    applyButton.setIcon(new ImageIcon(applicon));
    moveUpButton.setIcon(new ArrowIcon(ArrowIcon.UP_KEY, buttonSize,
      iconListener));
    moveDownButton.setIcon(new ArrowIcon(ArrowIcon.DOWN_KEY, buttonSize,
      iconListener));
    moveLeftButton.setIcon(new ArrowIcon(ArrowIcon.LEFT_KEY, buttonSize,
      iconListener));
    moveAllLeftButton.setIcon(new ArrowIcon(ArrowIcon.LEFT_KEY, buttonSize,
      2, iconListener));
    moveRightButton.setIcon(new ArrowIcon(ArrowIcon.RIGHT_KEY, buttonSize,
      iconListener));
    moveAllRightButton.setIcon(new ArrowIcon(ArrowIcon.RIGHT_KEY, buttonSize,
      2, iconListener));
    actListener.refresh();
  }

  //-------------------------------------------------------------
  // Public Methods
  //-------------------------------------------------------------

  /**
   * Sets the ColsActionListener that handles the dialog's events
   * and refreshes it.
   * @param listener the listener to set
   */
  public final void setColsActionListener(ColsActionListener listener)
  {
    // Only the listener changes. availList and selList still refer to the lists fetched from the
    // constructor's listener, and the mouse and selection listeners stay attached to those lists.
    actListener = listener;
    actListener.refresh();
  }
  
  //
  // Private Methods
  //
  
  /**
   * Resets button state to match lists'.
   */
  void updateButtonStates()
  {
    // Everything below is derived from the two list models and from the selected list's selection.
    // The available list's selection affects only Move Right.
    EditActListColsPanel dialog = this;
    boolean availListEmpty =
      dialog.availList.getModel().getSize() == 0;
    boolean selListEmpty =
      dialog.selList.getModel().getSize() == 0;
    boolean availListSelected = dialog.availList.getSelectedIndex() >= 0;
    // getSelectedIndex returns -1 when nothing is selected, hence the >= 0 test.
    boolean selListSelected = dialog.selList.getSelectedIndex() >= 0;
    // True when the selection is one block starting at index 0, so nothing can move up. Index 0
    // must be selected and every selected index must be below the selection count. {0,1,2} passes
    // because all are below 3, while {0,2} fails because 2 is not below 2.
    boolean allSelBeforeSelection = false;
    boolean allSelAfterSelection =
      dialog.selList.getSelectionModel().isSelectedIndex(
        dialog.selList.getModel().getSize() - 1);
    // getSelectedIndices returns an empty array when nothing is selected, so both block flags keep
    // their initial values and Up and Down are disabled through selListSelected.
    int [] selectedIndices = dialog.selList.getSelectedIndices();
    if (selectedIndices != null && selectedIndices.length > 0)
    {
      allSelBeforeSelection = dialog.selList.isSelectedIndex(0);
      if (allSelBeforeSelection)
      {
        for (int index : selectedIndices)
          if (index >= selectedIndices.length)
          {
            allSelBeforeSelection = false;
            break;
          }
      }
      // True when the selection is one block ending at the last index, so nothing can move down.
      // With 5 entries and {3,4} selected, sizeBefore is 3 and both indices are at least 3, so it
      // stays true. {2,4} fails because 2 is below 3.
      allSelAfterSelection = dialog.selList.isSelectedIndex(dialog.selList.getModel().getSize()-1);
      if (allSelAfterSelection)
      {
        int sizeBefore = dialog.selList.getModel().getSize() - selectedIndices.length;
        for (int index : selectedIndices)
          if (index < sizeBefore)
          {
            allSelAfterSelection = false;
            break;
          }
      }
    }
    
    // Set each comp's state and see if focus needs to be moved
    dialog.availList.setEnabled(!availListEmpty);
    // A list is disabled while it is empty. The move-all buttons need only a non-empty source
    // list, and the single-step buttons also need a selection.
    dialog.moveRightButton.setEnabled(!availListEmpty && availListSelected);
    dialog.moveAllRightButton.setEnabled(!availListEmpty);
    dialog.selList.setEnabled(!selListEmpty);
    dialog.moveLeftButton.setEnabled(!selListEmpty && selListSelected);
    dialog.moveAllLeftButton.setEnabled(!selListEmpty);
    // Move Up stays on for {0,3} in a five-entry list, because entry 3 can still rise. It turns
    // off for {0,1}.
    dialog.moveUpButton.setEnabled(!selListEmpty && !allSelBeforeSelection && selListSelected);
    // Focus is read before setEnabled, so the check sees the state from before this update. If
    // Move Down had focus and is now disabled, focus goes to Move Up.
    boolean moveDownHasFocus = dialog.moveDownButton.hasFocus();
    dialog.moveDownButton.setEnabled(
      !selListEmpty && !allSelAfterSelection && selListSelected);
    if (moveDownHasFocus && !dialog.moveDownButton.isEnabled())
      dialog.moveUpButton.requestFocus();
    // An empty list sends focus to the other list. When both lists are empty, the selected list's
    // request is made last.
    if (selListEmpty)
      dialog.availList.requestFocus();
    if (availListEmpty)
      dialog.selList.requestFocus();
    
    // The scroll pane of an empty list becomes focusable instead
    dialog.selScrollPane.setFocusable(selListEmpty);
    // A list with entries keeps its scroll pane out of focus, so tabbing lands on the list itself.
    // An empty list's pane takes focus and exposes its empty-list accessible name.
    dialog.availScrollPane.setFocusable(availListEmpty);
  } // updateButtonStates

  /**
   * Joins the toString of each selected entry in the order getSelectedIndices returns them. It
   * puts ", " between entries and " and " before the last one, so Name, Size and Date gives "Name,
   * Size and Date". A single entry yields just that entry.
   */
  static String describeSelection(final JList list)
  {
    // Get the values for the columns that are selected
    // as a list of strings. We need to know their order.
    int [] indices = list.getSelectedIndices();
    // Returns null, not an empty string, when nothing is selected. The accessible-name methods
    // pass the result straight to formatMessage.
    if (indices == null || indices.length <= 0)
      return null;
      
    List<String> strings = new ArrayList<String>();
    for (int index : indices)
    {
      // Each selected element must be non-null, because toString is called on it.
      strings.add(list.getModel().getElementAt(index).toString());
    } // for each selected index
    
    // combine the values together into a single string
    String curString = strings.get(0);
    // The builder starts from the first entry, so separators are placed only before the second and
    // later entries.
    StringBuilder builder = new StringBuilder(strings.get(0));
    for (int z = 1; z < strings.size(); z++)
    {
      String string2join = strings.get(z);
      // combine strings with separator
      boolean lastItem = z == strings.size()-1;
      curString = formatColumnJoin(curString, string2join, lastItem);
      // With two entries the loop runs once, with z=1 as the last item, giving "A and B" with no
      // comma.
      if (z == strings.size()-1)
        builder.append(" and ");
      else
        builder.append(", ");
      builder.append(strings.get(z));
    }
    // Returns the builder text, joined with the literal separators ", " and " and ".
    return builder.toString();
  }

  /**
   * Picks the "and" or comma message key by useAnd and lets Messages.format insert leftCols and
   * rightCols into that message.
   */
  private static String formatColumnJoin(final String leftCols,
    final String rightCols, boolean useAnd)
  {
    // combine strings with separator
    String message = useAnd ? "ACC_CC_DLG_COLUMN_AND" : "ACC_CC_DLG_COLUMN_COMMA";
    return Messages.format(message, leftCols, rightCols);    
  }
  /**
   * Names Move Up, Move Down and Move Left after the current selection in the selected list. Move
   * All Left gets a fixed name.
   */
  void setSelAccessibleNames()
  {
    // Computed once and reused for all three selection-dependent names. It is null when nothing is
    // selected.
    String listItems = describeSelection(selList);
    this.moveUpButton.getAccessibleContext().setAccessibleName(
      formatMessage("ACC_CC_DLG_MOVE_UP", listItems));
    this.moveDownButton.getAccessibleContext().setAccessibleName(
      formatMessage("ACC_CC_DLG_MOVE_DOWN", listItems));
    this.moveLeftButton.getAccessibleContext().setAccessibleName(
      formatMessage("ACC_CC_DLG_MOVE_LEFT", listItems));
    this.moveAllLeftButton.getAccessibleContext().setAccessibleName(
      Messages.getString("ACC_CC_DLG_MOVE_ALL_LEFT"));
  }
  
  /**
   * Wraps the single argument in an Object array for Messages.format. arg1 may be null when
   * describeSelection found no selection.
   */
  static String formatMessage(String messageKey, String arg1)
  {
    Object [] args = new Object[] {arg1};
    return Messages.format(messageKey, args);        
  }
  
  /**
   * Names Move Right after the current selection in the available list. Move All Right gets a
   * fixed name.
   */
  void setAvailAccessibleNames()
  {
    String listItems = describeSelection(availList);
    this.moveRightButton.getAccessibleContext().setAccessibleName(
      formatMessage("ACC_CC_DLG_MOVE_RIGHT", listItems));
    this.moveAllRightButton.getAccessibleContext().setAccessibleName(
      Messages.getString("ACC_CC_DLG_MOVE_ALL_RIGHT"));
  }
}
