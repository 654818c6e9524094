/*
 * Modal-free dialog where the user either keeps each project's own data date or applies one chosen
 * date, picks that date with a calendar popup, and toggles the schedule log. The radio choice
 * starts from the first User object's data-date preference. Pressing Schedule writes the choice
 * back to that user, disposes the dialog, then notifies each registered ScheduleListener. Options
 * forwards to the listeners' showOptions. The constructor must build components before listeners,
 * because initListeners attaches handlers to the buttons created in initComponents.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.MouseEnterExitListener;
import com.pelsavia.pvapplets.common.widgets.editors.PDateTimePopup;
import com.pelsavia.pvapplets.gantt.GanttContext;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * A dialog for displaying and modifying a Project's data date and Schedule
 * Log before scheduling.
 */

public class SchedulingDialog
  extends JDialog
{
  private static final long serialVersionUID = -9211893378960998505L;
  private PSessionCommands  m_session;
  /**
   * Starts as the caller's date and is replaced whenever a date is picked in the calendar popup;
   * getDataDate returns it regardless of which radio is selected.
   */
  private Date              m_dataDate;
  /**
   * Used only to set the check box's initial state; getShowLog reads the check box itself.
   */
  private boolean           m_showLog;
  private JButton           m_scheduleButton;
  private JButton           m_cancelButton;
  private JButton           m_optionsButton; 
  private JTextField        m_dateField;
  private JButton           m_calendarButton;
  private JCheckBox         m_showLogCheckBox;
  private GanttContext        m_context;
  private boolean           m_ok                 = false;
  /**
   * HashSet iteration gives no fixed notification order among listeners.
   */
  private Set<ScheduleListener> m_listeners = new HashSet<ScheduleListener>();
  protected transient MouseEnterExitListener m_mouseEnterExitListener = new MouseEnterExitListener();
  private JRadioButton m_useOwnDataDate;
  private JRadioButton m_useSameDataDate;
  
  public SchedulingDialog(Frame owner, PSessionCommands session,
      Date dataDate, boolean showLog,
      GanttContext context)
  {
    super(owner);
    this.m_session = session;
    this.m_dataDate = dataDate;
    this.m_showLog = showLog;
    this.m_context = context;
    initComponents();
    initListeners();
  }

  public boolean isOK()
  {
    return m_ok;
  }

  public Date getDataDate()
  {
    return m_dataDate;
  }

  public boolean getShowLog()
  {
    return m_showLogCheckBox.isSelected();
  }

  private void initComponents()
  {
    Container contentPane = getContentPane();
    
    contentPane.setLayout(new BorderLayout(4,4));
    
    StringLocalizer stringLocalizer = m_session.getStringLocalizer();
    Formatter formatter = m_session.getFormatter();
    setTitle(stringLocalizer.getLocalString("scheduling.project.title"));
    
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    panel.setBorder(BorderFactory.createEmptyBorder(6,6,6,6 ));
    
    JPanel panel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel panel2 = new JPanel();
    panel2.setLayout(new BoxLayout( panel2,BoxLayout.X_AXIS));
    panel2.add(Box.createHorizontalStrut(18));
    // Three rows: the two radio buttons and the date row (panel4, added later), indented by the
    // 18-pixel strut in panel2.
    JPanel panel3 = new JPanel(new GridLayout(3, 1));
    
    JLabel label = new JLabel (stringLocalizer.getLocalString("ProjectDetails.ProjectDataDate"));
    m_useOwnDataDate = new JRadioButton(stringLocalizer.getLocalString("scheduling.project.useowndatadate"));
    m_useSameDataDate = new JRadioButton(stringLocalizer.getLocalString("scheduling.project.apply.selected.data_date"));
    // Must run after both radio buttons exist, since it selects exactly one of them.
    selectUserDataDateOption();
    ButtonGroup group = new ButtonGroup();
    group.add(m_useOwnDataDate);
    group.add(m_useSameDataDate);
    
    panel1.add(label);
    panel3.add(m_useOwnDataDate);
    panel3.add(m_useSameDataDate);
    
    panel2.add(panel3);
    JPanel panel4 = new JPanel();
    panel4.setLayout(new BoxLayout( panel4,BoxLayout.X_AXIS));
    panel4.add(Box.createHorizontalStrut(22));
    panel4.add(new JLabel(stringLocalizer.getLocalString("ProjectDetails.ProjectDataDate")));
    panel4.add(Box.createHorizontalStrut(5));
    m_dateField = new JTextField(20);
    try
    {
      // If formatting fails, the stack trace is printed and the field stays empty.
      m_dateField.setText(formatter.dateToString(m_dataDate));
    }
    catch  (PhoenixException e)
    {
      e.printStackTrace();
    }
    // Read-only; the text only changes when a date is picked in the calendar popup.
    m_dateField.setEditable(false);
    m_dateField.setBackground(UIConstants.DISABLED_BACKGROUND);
    panel4.add(m_dateField);
    panel4.add(Box.createHorizontalStrut(5));
    m_calendarButton = new JButton(new ImageIcon(SchedulingDialog.class.getResource("/icons/select_date.gif")));
    m_calendarButton.setBorder(null);
    // The calendar is usable only while "apply selected data date" is chosen; the radio handlers
    // keep this in step.
    m_calendarButton.setEnabled(m_useSameDataDate.isSelected());
    panel4.add(m_calendarButton);
    panel4.add(Box.createHorizontalGlue());
    Dimension maximumSize = panel4.getMaximumSize();
    // Caps the row's maximum height at the text field's preferred height while keeping its maximum
    // width.
    maximumSize.height = m_dateField.getPreferredSize().height;
    panel4.setMaximumSize(maximumSize);
    
    panel.add(panel1);
    panel3.add(panel4);
    panel.add(panel2);
    
    JPanel panel5 = new JPanel();
    panel5.setLayout(new BoxLayout( panel5,BoxLayout.X_AXIS));
    m_showLogCheckBox = new JCheckBox(stringLocalizer.getLocalString("gantt.schedule.showlog"));
    m_showLogCheckBox.setSelected(m_showLog);
    panel5.add(m_showLogCheckBox);
    panel5.add(Box.createHorizontalGlue());
    panel.add(panel5);
    
    contentPane.add(panel, BorderLayout.CENTER);
    
    // The button panel
    JPanel panel6 = new JPanel(new BorderLayout(0,0));
    JPanel panel7 = new JPanel(new FlowLayout(FlowLayout.LEFT,4,4));
    JPanel panel8 = new JPanel(new FlowLayout(FlowLayout.RIGHT,4,4));
    panel6.setBorder(BorderFactory.createEmptyBorder(6,6,6,6));
    
    m_scheduleButton = (JButton)ButtonFactory.getPrimaveraButton(stringLocalizer.getLocalString("gantt.schedule.title"));
    m_cancelButton = (JButton)ButtonFactory.getPrimaveraButton(stringLocalizer.getLocalString("global.cancel"));
    m_optionsButton = (JButton)ButtonFactory.getPrimaveraButton(stringLocalizer.getLocalString("global.options"));
    // Without a JavaScript invoker in the context the Options button stays disabled.
    if(m_context.getJavascriptInvoker()==null){
        m_optionsButton.setEnabled(false);
    }
    
    // Only Schedule and Cancel are made the same size; Options keeps its own size.
    PrmSwingUtils.sizeUniformly( new JComponent[]{m_scheduleButton,m_cancelButton});
    
    panel7.add(m_optionsButton);
    panel8.add(m_scheduleButton);
    panel8.add(m_cancelButton);
    panel6.add(panel7, BorderLayout.WEST);
    panel6.add(panel8, BorderLayout.EAST);
    
    contentPane.add(panel6, BorderLayout.SOUTH);
    
    m_mouseEnterExitListener.setMouseListenerForAll(panel6);
    
    
    pack();

  }

  private void initListeners()
  {

    // Closing from the window frame behaves like Cancel: the dialog is disposed and no listener is
    // notified.
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent we)
      {
        dispose();
      }
    });
    
    m_scheduleButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
          // The preference is saved and the dialog disposed before the listeners run; the check
          // box and radio states are still readable after dispose.
          setUserDataDateOption();
          dispose();
          fireSchedule();
      }
    });
    
    m_cancelButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        dispose();
      }
    });
    
    m_optionsButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
          fireShowOptions();
      }
    });

    m_calendarButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
          final PDateTimePopup datePicker = m_context.getPDateTimePopup();
          datePicker.setDate(m_dataDate);
          datePicker.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                try{
                    // m_dataDate is updated before formatting, so it keeps the picked date even if
                    // formatting the text fails.
                    m_dataDate = datePicker.getDate();
                    m_dateField.setText(m_session.getFormatter().dateToString(m_dataDate));
                } catch  (PhoenixException pe) {
                    pe.printStackTrace();
                }
            }
          });
          datePicker.showPopup(m_calendarButton);
    
        }
    });
    
    m_useOwnDataDate.addActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            m_calendarButton.setEnabled(false);
        }
    });
    
    m_useSameDataDate.addActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            m_calendarButton.setEnabled(true);
        }
    });

  }
  
  /**
   * Writes the preference as "true" or "false" from the own-data-date radio, and only when it
   * differs from the stored value. If the store holds no User, next() throws
   * NoSuchElementException, which this catch does not handle.
   */
  private void setUserDataDateOption(){
      try{
          User user = m_context.getGanttContainer().getDataStore().getBusinessObjects(User.class).iterator().next();
          if (user.getRawBoolean(UserDef.FLD_UseExistingDataDatePref) != m_useOwnDataDate.isSelected())
          {
              user.setUseExistingDataDatePref(String.valueOf(m_useOwnDataDate.isSelected()));
          }
      } catch(PhoenixException e){
          e.printStackTrace();
      }
  }

  /**
   * A stored true selects "use own data date", false selects "apply selected data date"; a
   * PhoenixException falls back to own data date.
   */
  private void selectUserDataDateOption(){
      try{
          User user = m_context.getGanttContainer().getDataStore().getBusinessObjects(User.class).iterator().next();
          if (user.getRawBoolean(UserDef.FLD_UseExistingDataDatePref))
          {
              m_useOwnDataDate.setSelected(true);
          } else {
              m_useSameDataDate.setSelected(true);
          }
      } catch(PhoenixException e){
          // set default
          m_useOwnDataDate.setSelected(true);
      }
  }
  
  private void fireShowOptions(){
      for(ScheduleListener listener :m_listeners){
          listener.showOptions();
      }
  }
  
  /**
   * The forceReschedule argument is true exactly when "apply selected data date" is selected.
   */
  private void fireSchedule(){
      for(ScheduleListener listener :m_listeners){
          listener.schedule(getDataDate(), getShowLog(), m_useSameDataDate.isSelected());
      }
  }
 
  /**
   * Adding a listener already present has no effect.
   */
  public void addScheduleListener(ScheduleListener listener){
      if(!m_listeners.contains(listener)){
          m_listeners.add(listener);
      }
  }
  
  public void removeScheduleListener(ScheduleListener listener){
      m_listeners.remove(listener);
  }
  
  public void setVisible(boolean visible)
  {
    if (visible)
    {
      // Makes Schedule the default button each time the dialog is shown, so Enter triggers it.
      getRootPane().setDefaultButton(m_scheduleButton);
    }
    super.setVisible(visible);
  }
}
