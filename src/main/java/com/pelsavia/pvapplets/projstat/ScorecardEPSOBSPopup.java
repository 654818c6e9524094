/*
 * Builds the panel for choosing defaults for projects created from the Scorecard: an instruction
 * label, then a read-only field with a pick button for the parent EPS and/or the responsible
 * manager, depending on the two constructor flags. Each pick button opens a pick dialog, and the
 * chosen object's id and name are stored and the name is shown in the field. showDialog places the
 * panel in a non-modal dialog. Select validates that every enabled field has an id, disposes the
 * dialog and runs the caller's SaveClosure, which then reads the choices through the getters.
 * Cancel only disposes the dialog.
 */
package com.pelsavia.pvapplets.projstat;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.gantt.SingleAssignmentListener;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.HyperlinkButton;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialogFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.io.Serializable;
import java.util.Map;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * Popup for selecting the default parent EPS and responsible manager of projects created from the Scorecard.
 * 
 */
class ScorecardEPSOBSPopup implements Serializable
{

  private static final long serialVersionUID = -8234977225674393578L;
  private JPanel m_panel;
  private HyperlinkButton m_saveButton;
  private HyperlinkButton m_cancelButton;
  private JTextField m_responsibleManagerField;
  private JTextField m_epsTextField;
  /**
   * Counts the rows appended so far. FormLayout rows are 1-based, so this is also the index of the
   * last row, and components added right after addRow land in that row.
   */
  private int m_rowCount = 0;
  private String m_obsId;
  private String m_obsName;
  private String m_parentWbsId;
  private String m_parentWbsName;
  /**
   * These two flags decide which field rows are built and which values validate requires.
   */
  private final boolean m_initParentEPS;
  private final boolean m_initOBS;
  /**
   * Created only in showDialog and disposed by both button actions, so showDialog must run before
   * either button is clicked.
   */
  private JDialog m_dialog;
  private JComponent m_parentComponent;

  public ScorecardEPSOBSPopup(
    SaveClosure saveClosure,
    boolean initParentEPS,
    boolean initOBS,
    Properties properties,
    RemoteDataStore dataStore,
    StringLocalizer localizer)
  {
    // The flags are assigned before initPanel because createTopPanel and validate read them.
    m_initParentEPS = initParentEPS;
    m_initOBS = initOBS;
    initPanel(saveClosure, properties, dataStore, localizer);
  }

  private final void initPanel(
    SaveClosure saveClosure,
    Properties props,
    RemoteDataStore dataStore,
    StringLocalizer localizer)
  {
    m_panel = new JPanel(new BorderLayout());
    JPanel topPanel = createTopPanel(props, dataStore, localizer);
    m_panel.add(topPanel, BorderLayout.CENTER);

    m_saveButton = new HyperlinkButton(localizer.getLocalString("lbl.select"));
    m_saveButton.setBackground(Color.white);
    m_cancelButton = new HyperlinkButton(localizer.getLocalString("global.cancel"));
    m_cancelButton.setBackground(Color.white);

    // Select goes through validate before the closure runs, and Cancel never runs the closure.
    m_saveButton.addActionListener(new SaveAction(localizer, saveClosure));
    m_cancelButton.addActionListener(new CancelAction());

    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));

    PrmSwingUtils.sizeUniformly(new JComponent[] { m_saveButton, m_cancelButton });

    buttonPanel.add(m_saveButton);
    buttonPanel.add(new JLabel("|"));
    buttonPanel.add(m_cancelButton);
    buttonPanel.setBackground(Color.white);
    m_panel.add(buttonPanel, BorderLayout.SOUTH);
  }

  private JPanel createTopPanel(
    Properties props,
    RemoteDataStore dataStore,
    StringLocalizer localizer)
  {

    // Columns 2, 4 and 6 hold the label, field and button, column 8 takes the spare width, and the
    // odd columns are 5px gaps. There are no rows at first; every row is appended through addRow.
    FormLayout layout = new FormLayout("5px, pref, 5px, pref, 5px, pref, 5px, fill:pref:grow", "");
    PanelBuilder builder = new PanelBuilder(layout);
    CellConstraints cc = new CellConstraints();

    addRow(builder, "5px");
    addRow(builder, "pref");

    // After the two addRow calls m_rowCount is 2, so the instruction label sits in row 2 and spans
    // columns 2 to 8 (width 7).
    builder.add(
      new JLabel(localizer
        .getLocalString("portfolioViews.scorecard.pleaseSelectDefaultValuesForAnyCreatedProjects")),
      cc.xyw(2, m_rowCount, 7));

    addRow(builder, "5px");
    addRow(builder, "15px");

    Icon assignIcon = ImageIconFactory.getInstance().getImageIcon("AssignIcon.gif");

    // Rows 3 to 5 are spacers, which leaves m_rowCount at 5 before any field row.
    addRow(builder, "15px");
    // Each enabled field adds three rows. With both flags set, the EPS row is row 7 (rows 6 to 8)
    // and the manager row is row 10 (rows 9 to 11).
    if (m_initParentEPS)
    {
      JLabel l = new JLabel(localizer.getLocalString("fld.Projwbs.ParentWbsName"));
      m_epsTextField = new JTextField();

      HyperlinkButton button = new HyperlinkButton(
        new EPSPopupAction(props, dataStore, localizer),
        assignIcon);
      button.setName("epsButton");
      buildFieldRow(builder, cc, l, m_epsTextField, button);
    }

    if (m_initOBS)
    {
      JLabel l = new JLabel(localizer.getLocalString("fld.Projwbs.ObsId"));
      m_responsibleManagerField = new JTextField();
      l.setLabelFor(m_responsibleManagerField);
      HyperlinkButton button = new HyperlinkButton(new ResponsibleManagerAction(
        props,
        dataStore,
        localizer), assignIcon);
      button.setName("responsibleManagerButton");

      buildFieldRow(builder, cc, l, m_responsibleManagerField, button);
    }

    JPanel panel = builder.getPanel();
    panel.setBackground(UIConstants.BACKGROUND_COLOR);
    return panel;
  }

  private void buildFieldRow(
    PanelBuilder builder,
    CellConstraints cc,
    JLabel label,
    JTextField field,
    HyperlinkButton button)
  {
    // The field is not editable or focusable, so its text changes only through the setters that a
    // pick dialog calls.
    field.setEditable(false);
    field.setOpaque(true);
    field.setBackground(Color.WHITE);
    field.setFocusable(false);
    // Fixes the width at 150px and keeps the field's natural height.
    field.setPreferredSize(new Dimension(150, (int) field.getPreferredSize().getHeight()));

    addRow(builder, "5px");
    addRow(builder, "pref");
    builder.add(label, cc.xy(2, m_rowCount));
    builder.add(field, cc.xy(4, m_rowCount));
    builder.add(button, cc.xy(6, m_rowCount));

    addRow(builder, "5px");
  }

  /**
   * Appending rows only here keeps m_rowCount equal to the builder's row count, so later
   * components go into the intended row.
   */
  private void addRow(
    PanelBuilder builder,
    String rowSpecification)
  {
    builder.appendRow(rowSpecification);
    m_rowCount++;
  }

  /**
   * Stores both the id, which validate checks and getObsId returns, and the display name.
   * m_responsibleManagerField exists only when m_initOBS was true.
   */
  public void setResponsibleManager(
    String id,
    String value)
  {
    m_obsId = id;
    m_obsName = value;
    m_responsibleManagerField.setText(value);
  }

  /**
   * m_epsTextField exists only when m_initParentEPS was true, so this needs that flag.
   */
  public void setParentEPS(
    String id,
    String value)
  {
    m_parentWbsId = id;
    m_parentWbsName = value;
    m_epsTextField.setText(value);
  }

  public String getObsId()
  {
    return m_obsId;
  }

  public String getParentWbsId()
  {
    return m_parentWbsId;
  }

  /**
   * Called by Select after validation passes and after the dialog is disposed; the implementer
   * reads the chosen ids and names from the popup.
   */
  interface SaveClosure
  {
    void execute();
  }

  private class SaveAction extends AbstractAction
  {
    private static final long serialVersionUID = 3706235412210257834L;
    /**
     * Marked transient, so the localizer is left out when the action is serialized.
     */
    private final transient StringLocalizer m_localizer;

    private SaveClosure m_saveClosure;

    private SaveAction(
      StringLocalizer localizer,
      SaveClosure saveClosure)
    {
      m_localizer = localizer;
      m_saveClosure = saveClosure;
    }

    public void actionPerformed(ActionEvent e)
    {
      String message = validate(m_localizer);

      if (message != null)
      {
        // On failure the message is shown over the dialog and the dialog stays open so the user
        // can pick the missing value.
        JOptionPane.showMessageDialog(m_dialog, message);
        return;
      }

      // The dialog is disposed before the closure runs, so the closure runs with the popup already
      // closed.
      m_dialog.dispose();
      m_saveClosure.execute();
    }
  }

  /**
   * Returns the message for the first missing value, checking the EPS before the manager. It
   * returns null when each enabled field has a non-empty id. Fields whose flag is false are never
   * checked.
   */
  private String validate(StringLocalizer localizer)
  {
    if (m_initParentEPS && (m_parentWbsId == null || m_parentWbsId.length() == 0))
    {
      return localizer.getLocalString("portfolioViews.scorecard.selectParentEps");
    }

    if (m_initOBS && (m_obsId == null || m_obsId.length() == 0))
    {
      return localizer.getLocalString("portfolioViews.scorecard.selectResponsibleManager");
    }

    return null;
  }

  private class CancelAction extends AbstractAction
  {
    private static final long serialVersionUID = -8174405141483681292L;

    public void actionPerformed(ActionEvent e)
    {
      // Only closes the dialog. Ids picked before Cancel stay stored in the popup.
      m_dialog.dispose();
    }
  }

  private class EPSPopupAction extends AbstractAction
  {
    private static final long serialVersionUID = 3830577262361444196L;
    private Properties m_properties;
    private StringLocalizer m_localizer;
    private RemoteDataStore m_dataStore;

    private EPSPopupAction(
      Properties properties,
      RemoteDataStore dataStore,
      StringLocalizer localizer)
    {
      super();
      m_properties = properties;
      m_dataStore = dataStore;
      m_localizer = localizer;
    }

    /**
     * Invoked when an action occurs.
     */
    public void actionPerformed(ActionEvent e)
    {
      // The ParentWbsId field constant picks the kind of pick dialog and also routes the selection
      // back to setParentEPS. The second argument is a localization key for the title.
      displayPickDialog(ProjwbsDef.FLD_ParentWbsId, "ProjectDetails.ParentEPS", m_properties,
        m_dataStore,
        m_localizer);

    }
  }

  private class ResponsibleManagerAction extends AbstractAction
  {
    private static final long serialVersionUID = -8756249853999573626L;
    private Properties m_properties;
    private StringLocalizer m_localizer;
    private RemoteDataStore m_dataStore;

    private ResponsibleManagerAction(
      Properties properties,
      RemoteDataStore dataStore,
      StringLocalizer localizer)
    {
      super();
      m_properties = properties;
      m_dataStore = dataStore;
      m_localizer = localizer;
    }

    public void actionPerformed(ActionEvent e)
    {
      // The ObsId field constant both selects the dialog and routes the selection to
      // setResponsibleManager.
      displayPickDialog(ProjwbsDef.FLD_ObsId, "fld.Projwbs.ObsName", m_properties, m_dataStore,
        m_localizer);
    }
  }

  /**
   * dialogType is used twice: to ask PickDialogFactory for the dialog, and in the listener to
   * choose which setter gets the picked id and value.
   */
  private void displayPickDialog(
    String dialogType,
    String title,
    Properties props,
    RemoteDataStore dataStore,
    StringLocalizer localizer)
  {
    PickDialog pd = PickDialogFactory.getDialogForType(
      m_panel,
      dialogType,
      localizer.getLocalString(title),
      props,
      dataStore,
      localizer,
      null);
    pd.setLocationRelativeTo(m_panel);
    pd.setVisible(true);

    pd.addSingleAssignmentListener(new SingleAssignmentListener()
    {
      public void assignObject(
        ObjectIdType selected,
        Map<String, Serializable> responsibleManager)
      {
        // A dialog type other than the two field constants is ignored, so nothing is stored.
        if (dialogType.equals(ProjwbsDef.FLD_ParentWbsId))
        {
          setParentEPS(selected.getId(), selected.getValue());
        }
        else if (dialogType.equals(ProjwbsDef.FLD_ObsId))
        {
          setResponsibleManager(selected.getId(), selected.getValue());
        }
      }
    });
  }

  /**
   * A JOptionPane is used only to create a dialog with the given parent and title; its content
   * pane is then replaced by m_panel, so the pane's own message and buttons are not shown.
   */
  public void showDialog(
    JComponent parentComponent,
    StringLocalizer localizer)
  {
    m_parentComponent = parentComponent;
    String title = localizer.getLocalString("portfolioAnalysis.addProject");
    JOptionPane pane = new JOptionPane(title);
    m_dialog = pane.createDialog(m_parentComponent, title);

    // Non-modal, so this method returns at once. The result reaches the caller only through the
    // SaveClosure.
    m_dialog.setModal(false);
    m_dialog.setContentPane(m_panel);

    m_dialog.pack();
    m_dialog.setLocationRelativeTo(m_dialog.getParent());
    m_dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    m_dialog.setVisible(true);
  }

  public String getObsName()
  {
    return m_obsName;
  }

  public String getParentWbsName()
  {
    return m_parentWbsName;
  }

  public JPanel getPanel()
  {
    return m_panel;
  }
}
