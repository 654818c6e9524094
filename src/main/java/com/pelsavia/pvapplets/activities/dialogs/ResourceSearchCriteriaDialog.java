/*
 * Builds a Swing panel where a user enters a resource request as rows of role, proficiency,
 * resource and resource code pickers, and chooses whether all or any of them must match. The
 * constructor sizes four parallel editor arrays to a row count read from the current user.
 * getCriteriaPanel then fills those arrays, and loadCriteria can write an existing SearchTemplate
 * back into the same editors, so the panel has to be built before criteria are loaded. On save,
 * SaveResourceRequestAction reads the arrays row by row into a new SearchTemplate, validates it,
 * hands it to the EditResourcePanel and disposes the owning dialog. A map from resource code id to
 * row and code type is shared by loading, the resource code picker listener and the clear
 * listener; it is used to reject a second code of the same type in another row.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.EnumInfo;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Resource;
import com.pelsavia.bo.schema.client.ResourceCode;
import com.pelsavia.bo.schema.client.Roles;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.ResourceCodeDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.Criterion;
import com.pelsavia.common.value.SearchTemplate;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.guisupport.activities.data.ResourceSearchDataLoader;
import com.pelsavia.infr.log.LogFactory;
import com.pelsavia.pvapplets.activities.gantt.EditResourcePanel;
import com.pelsavia.pvapplets.activities.gantt.commands.PicklistActionListener;
import com.pelsavia.pvapplets.activities.gantt.commands.PicklistEditorComponent;
import com.pelsavia.pvapplets.activities.gantt.commands.PicklistEditorListener;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.EnumType;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.ui.PrimaveraButtonUI;
import com.pelsavia.pvapplets.common.widgets.MouseEnterExitListener;
import com.pelsavia.pvapplets.common.widgets.PFlatButton;
import com.pelsavia.pvapplets.gantt.GanttContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.border.EmptyBorder;

public class ResourceSearchCriteriaDialog extends JPanel
{
	private static final long serialVersionUID = -1438745484906262373L;

	 /**
	  * Column positions in the header list built by getCriteriaPanel: 0 holds the row label, 1
	  * role, 2 proficiency, 3 resource and 4 resource code. Each data component goes in grid
	  * column 2*index+2, and getColumnEditor picks the editor type by these values.
	  */
	 private static final int PROFICIENT_COL_INDEX = 2;
	  private static final int RSRCCODE_COL_INDEX = 4;
	  private static final int ROLE_COL_INDEX = 1;
	  private static final int RSRC_COL_INDEX = 3;
	 
	  /**
	   * These must equal the action commands set on the two radio buttons, because loadCriteria
	   * and checkAllResources compare the selected button's command against them.
	   */
	  protected static final String ANY_CRITERIA = "anyCriteria";
	  protected static final String ALL_CRITERIA = "allCriteria";
	 
	  private StringLocalizer m_localizer;
	  private EditResourcePanel m_panel;
	  private ButtonGroup m_instructBtnGroup;
	  /**
	   * Default row count, kept when the user's staff item count cannot be parsed; every editor
	   * array is sized to this value.
	   */
	  private int m_numberOfRows = 4;
	  private PicklistEditorComponent[] m_roleList;
	  private JComboBox[] m_proficiencyList;
	  private PicklistEditorComponent[] m_resourceList;
	  private PicklistEditorComponent[] m_resourceCodeList;
	  private JDialog m_dialog = null;
	  
	  /**
	   * Keyed by resource code id, each value holds the row index (as a string) and the code type
	   * id of the code chosen in that row. The picker listener uses it to refuse a code whose type
	   * is already used in another row.
	   */
	  private Map<String, VarStore> m_resourceCodeTypeIds = new HashMap<String, VarStore>();
	  
	  private boolean m_canViewProficiency;
	  private GanttContext m_context;
	  private boolean m_canEdit;
	 
	  public ResourceSearchCriteriaDialog(EditResourcePanel panel, GanttContext context, 
	    boolean canViewProficiency, JDialog dialog, SearchTemplate criteria, boolean createNewAssignment, boolean canEdit)
	  {
	   m_context = context;
	   m_dialog = dialog;
	   m_localizer = m_context.getLocalizer();
	 
	   m_numberOfRows = 4;
	   m_panel = panel;
	   m_canEdit = canEdit;
	   // Takes the first User in the context's data store; the row count comes from that user's
	   // resource staff item count.
	   User user = m_context.getRemoteDataStore().getBusinessObjects(User.class).iterator().next();
	   try
	   {
	    // If parsing fails, the stack trace is printed and m_numberOfRows stays at 4, so the
	    // dialog still gets a usable grid.
	    m_numberOfRows = Integer.parseInt(user.getRsrcStaffItemCount());
	   }
	   catch (NumberFormatException e)
	   {
	    e.printStackTrace();
	   }
	   catch (PhoenixException e)
	   {
	    e.printStackTrace();
	   }
	   m_canViewProficiency = canViewProficiency;
	   // The arrays are only allocated here; getCriteriaPanel fills them. Proficiency entries stay
	   // null when proficiency cannot be viewed, and loadCriterion deals with that.
	   m_roleList = new PicklistEditorComponent[m_numberOfRows];
	   m_proficiencyList = new JComboBox[m_numberOfRows];
	   m_resourceList = new PicklistEditorComponent[m_numberOfRows];
	   m_resourceCodeList = new PicklistEditorComponent[m_numberOfRows];
	   initResourceRequestScreen(criteria, createNewAssignment);
	  }
	  
	  /**
	   * Lays out the panel with BorderLayout: header and match-mode radios in NORTH, the criteria
	   * grid in CENTER, and a separator over the Save/Cancel buttons in SOUTH.
	   */
	  private final void initResourceRequestScreen(SearchTemplate criteria, boolean createNewAssignment)
	  {
	    // ------ Page Header and Page Instructions ------
	    setBackground(Color.white);
	    setLayout(new BorderLayout());
	   
	    JPanel headerPanel = whitePanel();
	    JLabel headerLabel = new JLabel(m_localizer.getLocalString("editor.resourcerequest.headerlabel"));
	    Font font  = headerLabel.getFont();
	      headerLabel.setFont(font.deriveFont(Font.BOLD, font.getSize2D() + 1.0f));
	      headerLabel.setBorder(new EmptyBorder(2, 5, 2, 5));
	      headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
	      headerPanel.add(headerLabel);
	     
	    JPanel instructionPanel = new JPanel(new GridLayout(2, 2)); 
	    instructionPanel.setBackground(Color.white);
	    // Starts selected, so the button group always has a selection. createSearchTemplate and
	    // checkAllResources read getSelection() without a null check and rely on this.
	    JRadioButton allOption = new JRadioButton(m_localizer.getLocalString("editor.resourcerequest.optionall"), true);
	    allOption.setActionCommand("allCriteria");
	    allOption.setBackground(Color.white);
	    allOption.setEnabled(m_canEdit);
	    
	    JRadioButton anyOption = new JRadioButton(m_localizer.getLocalString("editor.resourcerequest.optionany"));
	    anyOption.setActionCommand("anyCriteria");
	          anyOption.setBackground(Color.white);
	          anyOption.setEnabled(m_canEdit);
	         
	          m_instructBtnGroup = new ButtonGroup();
	          m_instructBtnGroup.add(allOption);
	          m_instructBtnGroup.add(anyOption);
	         
	          JLabel instructionText = new JLabel(m_localizer.getLocalString("editor.resourcerequest.instructtext"));
	      instructionText.setBorder(new EmptyBorder(0, 10, 0, 3));
	      instructionPanel.add(instructionText);
	      instructionPanel.add(allOption);
	      // An empty cell keeps the 2x2 grid aligned, so the "any" option sits under the "all"
	      // option and next to a blank space instead of the instruction text.
	      instructionPanel.add(new JLabel());
	      instructionPanel.add(anyOption);
	   
	   JPanel topPanel = new JPanel(new BorderLayout());
	   topPanel.add(headerPanel, BorderLayout.NORTH);
	   topPanel.add(instructionPanel, BorderLayout.WEST);
	   topPanel.setBackground(Color.white);
	   add(topPanel, BorderLayout.NORTH);
	         
	          //------ Column Data: Role, Proficiency, Resource, and Resource Codes  ------
	          add(getCriteriaPanel(), BorderLayout.CENTER);
	         
	         
	          // The criteria grid was added on the line above, so the editor arrays are populated
	          // before loadCriteria writes into them; reversing these steps would dereference null
	          // array entries.
	          if (criteria != null)
	          {
	            loadCriteria(criteria);
	          }
	         
	          //------ Bottom Buttons ------
	          JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 10));
	          initButtonPanel(buttonPanel, createNewAssignment);
	         
	          // to add a horizontal gray line at the top of the buttons
	          JSeparator separator = new JSeparator();
	      separator.setBackground(new Color(0x77, 0x8b, 0xa3));
	      
	      JPanel southPanel = new JPanel(new BorderLayout());
	      southPanel.add(separator, BorderLayout.NORTH);
	      southPanel.add(buttonPanel, BorderLayout.CENTER);
	      add(southPanel, BorderLayout.SOUTH);
	         
	  }
	 
	  /**
	   * Public helper that returns a new JPanel with a white background, used for the header and
	   * the criteria grid.
	   */
	  public JPanel whitePanel() {
	    JPanel panel = new JPanel();
	    panel.setBackground(Color.white);
	    return panel;
	  }
	 
	  /**
	   * Load existing search criteria options to dialog.
	   * @param criteria a search template containing the criteria
	   */
	  private void loadCriteria(SearchTemplate criteria) {
	    // Selects the radio button whose action command matches the template's match mode, then
	    // fills the editor rows from the template's criteria.
	    Enumeration<AbstractButton> instructButtons = m_instructBtnGroup.getElements();
	    boolean matchAll = criteria.isMatchAll();
	    while (instructButtons.hasMoreElements()) {
	      AbstractButton button = instructButtons.nextElement();
	      String buttonValue = button.getModel().getActionCommand() ;
	      if ((matchAll && ALL_CRITERIA.equals(buttonValue)) ||
	        (!matchAll && ANY_CRITERIA.equals(buttonValue))) {
	        button.setSelected(true);
	        break;
	      }
	    }
	    loadCriterion(criteria);
	  }
	 
	  /**
	   * Load columns data
	   * @param template the template that is retrieved
	   */
	  private void loadCriterion(SearchTemplate template) {
	    // Loads the roles, resource codes and resources named by the template through
	    // ResourceSearchDataLoader, then writes each into the next free row of its column. Loading
	    // stops at the first exception, which is printed; rows filled before it keep their values.
	    try {
	      Criterion criterions[] = template.criteriaToArray();
	     
	      RemoteDataStore store = RemoteRequest.loadData( new ResourceSearchDataLoader( m_context.getSession(), template));

	      Set roleSet = store.getBusinessObjects(Roles.class);
	      Set resourceCodeSet = store.getBusinessObjects(ResourceCode.class);
	      Set resourceSet = store.getBusinessObjects(Resource.class);
	     
	      // Row 0 is always the primary role row. Other roles fill rows 1, 2 and so on in the
	      // order the role set iterates, while codes and resources start at row 0.
	      int roleIndex = 1; // the first row is reserved for the primary role id
	      int codeIndex = 0;
	      int resourceIndex = 0;

	      for (Iterator iterator = roleSet.iterator(); iterator.hasNext();) {
	        Roles roles = (Roles) iterator.next();
	        // Matches a loaded role to its criterion by role id. Roles with no matching criterion
	        // are skipped and do not use up a row.
	        Criterion criterion = findCriterion(criterions, roles.getRawString(RolesDef.FLD_RoleId));
	        if (criterion != null) {
	          int index = 0;
	          // A criterion whose column is PrimaryRoleId goes to row 0; any other role criterion
	          // takes the next row from roleIndex.
	          if (!SaveResourceRequestAction.PRIMARY_ROLE_ID.equals(criterion.m_columnName)) {
	            index = roleIndex;
	            roleIndex++;
	          }
	          // With proficiency hidden, getCriteriaPanel never created a combo for this row. A
	          // detached combo is made here so the setSelectedIndex call below has a target; it is
	          // not added to the panel.
	          if (!m_canViewProficiency) {
	            m_proficiencyList[index] = (JComboBox)getColumnEditor(PROFICIENT_COL_INDEX, getProficiencyValues());
	          }
	          m_roleList[index].getTextField().setText(roles.getRawString(RolesDef.FLD_RoleName));
	          // The stored proficiency is used directly as the combo index, and index 0 is the
	          // "any" entry added in getColumnEditor. For example, proficiency 2 selects the
	          // second description.
	          m_proficiencyList[index].setSelectedIndex(criterion.getProficiency());
	          m_roleList[index].setSelectedId(roles.getRawString(RolesDef.FLD_RoleId));
	   
	        }
	      }
	   
	      for (Iterator iterator = resourceCodeSet.iterator(); iterator.hasNext();) {
	        ResourceCode code = (ResourceCode) iterator.next();
	        String rawString = code.getRawString(ResourceCodeDef.FLD_ResourceCodeId);
	        // Display text is built as "<code type>: <concatenated name> - <code name>".
	        String codeLabel = code.getRawString(ResourceCodeDef.FLD_ResourceCodeType) +
	              ": " + code.getRawString(ResourceCodeDef.FLD_ResourceCodeConcatName) + " - " +
	              code.getRawString(ResourceCodeDef.FLD_ResourceCodeName);
	   
	        m_resourceCodeList[codeIndex].getTextField().setText(codeLabel);
	        m_resourceCodeList[codeIndex].setSelectedId(rawString);
	        // Records the row this code occupies and its code type, so that the picker listener
	        // can later spot a second code of the same type.
	        m_resourceCodeTypeIds.put(rawString, new VarStore(String.valueOf(codeIndex),code.getRawString(ResourceCodeDef.FLD_ResourceCodeTypeId)));
	        codeIndex++;
	      }
	   
	      for (Iterator iterator = resourceSet.iterator(); iterator.hasNext();) {
	        Resource resource = (Resource) iterator.next();
	     
	        PRequestOptions options = new PRequestOptions();
	        options.setOption(PRequestOptionItem.RESOURCE_SECURITY_FILTER_TYPE,
	          PRequestOptionItem.RSRC_FILTER_PROJECT_RSRC_OR_USER_RSRC);
	     
	        String projectId = (String)m_context.getGanttContainer().getGanttProperties().get("ProjectId");
	        if (projectId != null) {
	            options.setOption(PRequestOptionItem.RESOURCE_CURRENT_PROJECTS,new int[]{Integer.parseInt(projectId)});
	        }
	        // Shows the resource name in the picker and stores its id, which getRsrcCriterion
	        // reads back on save.
	        m_resourceList[resourceIndex].getTextField().setText(resource.getRawString(ResourceDef.FLD_ResourceName));
	        m_resourceList[resourceIndex].setSelectedId(resource.getRawString(ResourceDef.FLD_ResourceId));
	        resourceIndex++;
	      }
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	    }
	  }
	 
	  /**
	   * Look for a particular criterion
	   * @param criteria an array containing available criteria
	   * @param id the id to search for
	   * @return a criterion that has been found; null if no such criterion found
	   */
	  private Criterion findCriterion(Criterion[] criteria, String id) {
	    // Compares each criterion's m_value with the id and returns the first match, or null when
	    // none matches.
	    for (int i = 0; i < criteria.length; i++) {
	      Criterion c = criteria[i];
	      if (c.m_value.equals(id)) {
	        return c;
	      }
	    }
	    return null;
	  }
	 
	  /**
	   * Builds the panel holding the role, proficiency, resource and resource code editors.
	   */
	  private JPanel getCriteriaPanel()
	  {
	    // Entries are localization keys in the column order given by the *_COL_INDEX constants;
	    // the empty first entry is the row label column.
	    List<String> columnNames = new ArrayList<String>();
	    CellConstraints cc = new CellConstraints();
	    columnNames.add("");
	    columnNames.add("editor.resourcerequest.rolecolheader");
	    columnNames.add("fld.Assignment.AssignmentProficiency");
	    columnNames.add("lbl.Resources");
	    columnNames.add("lbl.resource_codes");
	       
	    JPanel criteriaPanel = whitePanel();
	    int numberOfColumns = columnNames.size();
	    // Hiding proficiency removes one column from the layout spec, but components keep their
	    // 2*c+2 positions, so proficiency's grid column is left empty.
	    if (!m_canViewProficiency) {
	      numberOfColumns --;
	    }
	    // For 5 columns getFormString gives pref columns at 2, 4, …, 12, so components for c =
	    // 0..4 fit at x = 2, 4, 6, 8, 10. With 4 rows, pref rows are at 2..10: the header goes in
	    // row 2 and data rows in 4, 6, 8, 10 (2*r+4).
	    String colString = getFormString(numberOfColumns);
	    String rowString = getFormString(m_numberOfRows);
	        criteriaPanel.setLayout(new FormLayout(colString, rowString));

	    // ------ Criteria Header ------
	    for (int i = 0; i < columnNames.size(); i++)
	    {
	      if (m_canViewProficiency || i != PROFICIENT_COL_INDEX) {
	        JLabel label = new JLabel( (i == 0) ? "" : m_localizer.getLocalString(columnNames.get(i)));
	        label.setHorizontalAlignment(JLabel.LEFT);
	        label.setBorder(new EmptyBorder( 0, 7, 0, 0));
	        criteriaPanel.add(label, cc.xy(2 * i + 2, 2));
	      }
	    }
	    String[] proficiencyDescriptions = getProficiencyValues();
	     
	    // ------ Add Data Components ------
	    for (int r = 0; r < m_numberOfRows; r++)
	    {
	      for (int c = 0; c < columnNames.size(); c++)
	      {
	      if (m_canViewProficiency || c != PROFICIENT_COL_INDEX) {
	          // ----- Add the label for first row ------
	          if (c == 0 ) {
	            // Only row 0 is labelled as the primary role; other rows get an empty label to
	            // keep the column aligned.
	            JLabel label1 = new JLabel((r == 0) ? m_localizer.getLocalString("fld.Assigment.PrimaryRoleName") : "");
	            label1.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
	         
	            criteriaPanel.add(label1, cc.xy(2*c + 2, 2*r + 4));
	          } else {
	            // Each cell gets a new editor, which is stored by column into the matching array
	            // at row r. Those arrays are what loadCriterion, the listeners and the save action
	            // work on.
	            JComponent criteriaComponent = getColumnEditor(c, proficiencyDescriptions);
	            switch(c) {
	              case ROLE_COL_INDEX : m_roleList[r] = (PicklistEditorComponent)criteriaComponent; break;
	              case PROFICIENT_COL_INDEX : m_proficiencyList[r] = (JComboBox)criteriaComponent; break;
	              case RSRC_COL_INDEX : m_resourceList[r] = (PicklistEditorComponent)criteriaComponent; break;
	              case RSRCCODE_COL_INDEX : m_resourceCodeList[r] = (PicklistEditorComponent)criteriaComponent; break;
	              default : break;
	            }
	            criteriaComponent.setBackground(Color.white);
	            criteriaComponent.setEnabled(m_canEdit);
	            criteriaPanel.add(criteriaComponent, cc.xy(2*c + 2, 2*r + 4));
	          }
	      }
	      }
	    }
	    return criteriaPanel;
	  }
	 
	  private String getFormString(int num) {
	    // Builds a FormLayout spec: a 3dlu margin and a pref cell, then one "2dlu, pref" pair per
	    // item, then a closing 3dlu margin. For num=2 this gives "3dlu,pref,2dlu, pref,2dlu,
	    // pref,3dlu", with pref cells at positions 2, 4 and 6.
	    StringBuilder builder = new StringBuilder("3dlu,pref,");
	    String row = "2dlu, pref,";
	    for (int i = 0; i < num; i++)
	    {
	        builder.append(row);
	    }
	    builder.append("3dlu");
	    return builder.toString();
	  }
	 
	  private String[] getProficiencyValues() {
	    // Gets the enum type of the assignment proficiency field and returns its localized
	    // descriptions through EnumType. These become the combo entries after the leading "any"
	    // item.
	    EnumInfo proficiencyInfo = EnumInfo.forName(
	     AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_AssignmentProficiency).getEnumType());
	    try {
	      proficiencyInfo.getEnumValues();
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	    }
	    EnumType profType = new EnumType(proficiencyInfo, null, null, m_localizer);
	    return profType.getEnumDescriptions();
	  }
	 
	  /**
	   * Returns a new editor for one grid column: a picklist for role, resource or resource code,
	   * a combo for proficiency, and null for the label column. The switch falls through on
	   * purpose from resource to role to resource code.
	   */
	  private JComponent getColumnEditor(int columnIndex, String[] proficiencyDescriptions)
	  {
	    String assignmentType = null;
	    String filterExpression = null;
	    PicklistActionListener actionListener = null;
	       
	    switch (columnIndex)
	    {
	      // Resource pickers exclude material resources through the filter. Control then falls
	      // through, and because assignmentType is already set, the role and resource code
	      // branches leave it alone and no code listener is attached.
	      case RSRC_COL_INDEX:
	        assignmentType = AssignmentDef.FLD_ResourceId;
	        filterExpression = ResourceDef.FLD_ResourceType + " <> '" + ResourceType.MATERIAL.toString() + "'";
	      case ROLE_COL_INDEX:
	        if (assignmentType == null) {
	          assignmentType = AssignmentDef.FLD_RoleId;
	        }
	      // Only a resource code column reaches this block with assignmentType still null, so only
	      // resource code pickers get the listener that checks code types.
	      case RSRCCODE_COL_INDEX:
	        if (assignmentType == null) {
	          assignmentType = ResourceCodeDef.FLD_ResourceCodeId;
	          actionListener = new PicklistActionListener () {
	            @Override
	            public boolean allowAssignment(PicklistEditorComponent source, ObjectIdType newValue, Map<String, Serializable> objFields) {
	              String codeTypeId = (String) objFields.get(ResourceCodeDef.FLD_ResourceCodeTypeId);
	              String index = String.valueOf(getComponentIndex(source, m_resourceCodeList));
	              String oldKey = null;
	              for (Map.Entry<String,VarStore> entry : m_resourceCodeTypeIds.entrySet()) {
	                VarStore store = entry.getValue();
	                if (store.getValue().equals(codeTypeId) && !store.getIndex().equals(index)) {
	                  JOptionPane.showMessageDialog(m_dialog, m_localizer.getLocalString("txt.assign_one_code"));
	                  return false;
	                } else if (store.getIndex().equals(index)) {
	                  oldKey = entry.getKey();
	                }
	              }
	              // Removes this row's previous code entry before adding the new one. When the row
	              // had no code, oldKey stays null, and HashMap.remove(null) changes nothing.
	              m_resourceCodeTypeIds.remove(oldKey);
	              String id = newValue.getId();
	              m_resourceCodeTypeIds.put(id, new VarStore(String.valueOf(index), codeTypeId));
	              return true;
	            }              
	          };
	        }
	    
		    // All three picklist kinds share this construction and the clear listener; they differ
		    // only in assignment type, filter and optional selection listener.
		    PicklistEditorComponent pple = new PicklistEditorComponent(m_context, assignmentType, filterExpression, 
		    		m_context.getLocalizer().getLocalString("lbl.selectresource"));
		    pple.addPickListEditorListener(new ARRFEAPicklistEditorListener());
			pple.setEnabled(m_canEdit);
			if (actionListener != null) {
				pple.addSelectionListener(actionListener);
			}
			   
		    return pple;
	   
	      case PROFICIENT_COL_INDEX:
	              // Index 0 is "any", so the selected index equals the proficiency value read back
	              // by getRoleCriterion and set by loadCriterion.
	              JComboBox combo = new JComboBox();
	              combo.addItem(m_localizer.getLocalString("lbl.any"));
	              combo.setEnabled(m_canEdit);
	              
	              for (String des : proficiencyDescriptions) {
	                combo.addItem(des);
	              }
	             
	              return combo;
	    }
	   
	    // this should never be reached
	    return null;
	  }
	 
	  /**
	   * Save is enabled only when the user can edit. Both buttons are given the same size and the
	   * hover listener. Cancel disposes the dialog without building a template.
	   */
	  private void initButtonPanel(JPanel buttonPanel, boolean createNew) {

	      JButton okButton = new PFlatButton(m_localizer.getLocalString("global.save"));
	        okButton.setUI(new PrimaveraButtonUI());
	        okButton.setEnabled(m_canEdit);
	     
	        JButton cancelButton = new PFlatButton(m_localizer.getLocalString("global.cancel"));
	        cancelButton.setUI(new PrimaveraButtonUI());
	     
	         // Make all the buttons the same size as the largest button.
	        PrmSwingUtils.sizeUniformly(new JComponent[]
	                    { okButton, cancelButton });
	     
	        buttonPanel.add(okButton);
	        buttonPanel.add(cancelButton);
	     
	        MouseEnterExitListener mouseListener = new MouseEnterExitListener();
	        mouseListener.setMouseListenerForAll(buttonPanel);

	      buttonPanel.setBackground(new Color(0xf5, 0xf7, 0xfb));
	     
	         // The save action receives createNewAssignment and passes it on to EditResourcePanel
	         // with the built template.
	         okButton.addActionListener(new SaveResourceRequestAction(createNew));
	     
	      cancelButton.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	          m_dialog.dispose();
	        }
	      });
	  }
	 
	  /**
	   * These getters return the live button group and editor arrays, not copies, so changes
	   * through them affect the dialog directly.
	   */
	  public ButtonGroup getSearchCriteriaOption()
	  {
	    return m_instructBtnGroup;
	  }
	 
	  public Component[] getRoleList()
	  {
	    return m_roleList;
	  }
	 
	  public Component[] getProficiencyList()
	  {
	    return m_proficiencyList;
	  }
	 
	  public Component[] getResourceList()
	  {
	    return m_resourceList;
	  }
	 
	  public Component[] getResourceCodeList()
	  {
	    return m_resourceCodeList;
	  }
	 
	  /**
	   * Finds a picker by reference identity and returns its row, or -1 when it is not in the
	   * array.
	   */
	  private int getComponentIndex(PicklistEditorComponent source, PicklistEditorComponent[] componentList) {
	    for (int i = 0; i < componentList.length; i++) {
	      if (componentList[i] == source) {
	        return i;
	      }
	    }
	    return -1;
	  }
	 
	  /**
	   * Returns true only in "all" mode when two or more resource rows have a selection. In that
	   * case createSearchCriteriaFromColumns shows a message and refuses to save. In "any" mode it
	   * is always false.
	   */
	  private boolean checkAllResources() {
	    boolean isAll = true;
	    if (ALL_CRITERIA.equals(m_instructBtnGroup.getSelection().getActionCommand())) {
	      int count = 0;
	      for (int i = 0; i < m_resourceList.length; i++) {
	        Object object = m_resourceList[i].getSelectedId();
	        if (object != null) {
	          ++count;
	        }
	      }
	      if (count >= 2) {
	        isAll = true;
	      } else {
	        isAll = false;
	      }
	    } else {
	      isAll = false;
	    }
	    return isAll;
	  }
	 
	  /**
	   * Drops the stored resource code type when a resource code picker is cleared.
	   */
	  private class ARRFEAPicklistEditorListener
	    implements PicklistEditorListener
	  {
	    /**
	     * Runs when a picker is cleared. For resource code pickers it removes the map entry keyed
	     * by whatever getSelectedId returns at that point, so that code's type can be used again
	     * in another row.
	     */
	    public void fieldCleared(PicklistEditorComponent component) {
	        String type = component.getAssignmentType();
	        if (type.equals(ResourceCodeDef.FLD_ResourceCodeId)) {
	          m_resourceCodeTypeIds.remove(component.getSelectedId());
	        }
	    }
	  }
	 
	  private class SaveResourceRequestAction implements ActionListener
	  {
	    /**
	     * Column names written into each Criterion; loadCriterion checks PRIMARY_ROLE_ID to put a
	     * role back into row 0.
	     */
	    public static final String ROLE_ID = "RoleId";
	    public static final String PRIMARY_ROLE_ID = "PrimaryRoleId";
	    public static final String RESOURCE_CODE_ID = "ResourceCodeId";
	    public static final String RESOURCE_ID = "ResourceId";
	    /**
	     * Set by getRoleCriterion when it reads row 0, and passed to EditResourcePanel on save.
	     */
	    private String m_primaryRoleId = null;
	    private String m_primaryRoleName = null;
	    private boolean m_createNewAssignment = false;
	   
	    public SaveResourceRequestAction(boolean createNew) {
	      m_createNewAssignment = createNew;
	    }
	   
	    /**
	     * The match mode comes from the selected radio's action command; activity dates are always
	     * turned on. Any exception is logged and turned into null, which leaves the dialog open.
	     */
	    private SearchTemplate createSearchTemplate() {
	      try
	      {
	        SearchTemplate searchTemplate = new SearchTemplate();

	        String actionCmd = getSearchCriteriaOption().getSelection().getActionCommand();
	        searchTemplate.setMatchAll(actionCmd != null && actionCmd.equalsIgnoreCase("allCriteria"));
	        searchTemplate.setActivityDates(true);
	     
	        return createSearchCriteriaFromColumns(searchTemplate, m_numberOfRows);
	      }
	      catch (Exception e) {
	        LogFactory.getLogger(SaveResourceRequestAction.class)
	                    .error("Failure creating search template", e);
	        return null;
	      }
	    }
	   
	    /**
	     * Reads each row in order and adds its role, resource and resource code criteria.
	     * Returning null stops the save: this happens when row 0 has no role, or when a resource
	     * is present while checkAllResources reports two or more resources in "all" mode.
	     */
	    private SearchTemplate createSearchCriteriaFromColumns(SearchTemplate template,
	            int numberOfRows)
	    {
	      // Template properties for the resource search
	      template.setSortResults(false);
	      template.setShowOverAllocRsrcs(false);
	      template.setShowLaborOnly(false);

	      //------ Roles, Proficiency, Resource, and Resource Codes  ------
	      for (int j = 0; j < numberOfRows; j ++)
	      {
	        // -------- Roles and Proficiency ---------
	        Criterion roleCriterion = getRoleCriterion(j);
	        if (roleCriterion != null) {
	          template.addCriterion(roleCriterion);
	        } else if (j == 0) {
	          JOptionPane.showMessageDialog(m_dialog, m_localizer.getLocalString("txt.select_primary_role"));
	          return null;
	        }
	     
	        // -------- Resource ---------
	        Criterion resourceCriterion = getRsrcCriterion(j);
	        if (resourceCriterion != null) {
	          // checkAllResources looks at every row, so it gives the same answer at each j; the
	          // first row that has a resource decides whether saving is refused.
	          if (checkAllResources()) {
	            JOptionPane.showMessageDialog(m_dialog, m_localizer.getLocalString("txt.select_one_resource"));
	            return null;
	          }
	          template.addCriterion(resourceCriterion);
	        }
	     
	        // ------- Resource Codes ---------
	        Criterion resourceCodeCriterion= getRsrcCodeCriteria(j);
	        if (resourceCodeCriterion != null) {
	          template.addCriterion(resourceCodeCriterion);
	        }
	      }
	      return template;
	    }
	   
	    /**
	     * Returns null for a row with no role, which is allowed for every row except 0.
	     * Proficiency is the combo's selected index, and it defaults to 0 ("any") when the row has
	     * no combo.
	     */
	    private Criterion getRoleCriterion(int index) {
	      String selectedId = m_roleList[index].getSelectedId();
	   
	      if ((selectedId != null) && (selectedId.length() > 0)) {
	        Criterion criterion = new Criterion();
	        criterion.m_value = selectedId;
	        criterion.m_valueLabel = m_roleList[index].getSelectedValue();

	        // ---- Process proficiency ----
	          if (m_proficiencyList[index] != null) {
	            String proficiencyId = String.valueOf(m_proficiencyList[index].getSelectedIndex()) ;
	            if (proficiencyId != null && proficiencyId.length() > 0) {
	              try {
	                criterion.m_proficiency = Integer.parseInt(proficiencyId);
	              } catch (NumberFormatException exc) {
	                criterion.m_proficiency = 0;
	              }
	            }
	          } else {
	            criterion.m_proficiency = 0;
	          }
	   
	        // Row 0 is marked as the primary role and its id and label are recorded for the save
	        // call; later rows are plain RoleId criteria.
	        if (index == 0) {
	          criterion.m_columnName = SaveResourceRequestAction.PRIMARY_ROLE_ID;
	          m_primaryRoleId = criterion.getValue();
	          m_primaryRoleName = criterion.getValueLabel();
	        } else {
	          criterion.m_columnName = SaveResourceRequestAction.ROLE_ID;
	        }
	   
	        return criterion;
	      } else {
	        return null;
	      }
	    }
	   
	    /**
	     * Returns a ResourceId criterion for the row's selected resource, or null when the picker
	     * has no id or an empty one.
	     */
	    private Criterion getRsrcCriterion(int index) {
	      String selectedId = m_resourceList[index].getSelectedId();
	   
	      if ((selectedId != null) && (selectedId.length() > 0)) {
	        Criterion criterion = new Criterion();
	        criterion.m_value = selectedId;
	        criterion.m_valueLabel = m_resourceList[index].getSelectedValue();
	        criterion.m_columnName = RESOURCE_ID;
	   
	        return criterion;
	      } else {
	        return null;
	      }
	    }
	   
	    /**
	     * Returns a ResourceCodeId criterion for the row's selected code, or null when the picker
	     * has no id or an empty one.
	     */
	    private Criterion getRsrcCodeCriteria(int index) {
	      String selectedId = m_resourceCodeList[index].getSelectedId();
	   
	      if ((selectedId != null) && (selectedId.length() > 0)) {
	        Criterion criterion = new Criterion();
	        criterion.m_value = selectedId;
	        criterion.m_valueLabel = m_resourceCodeList[index].getSelectedValue();
	        criterion.m_columnName = RESOURCE_CODE_ID;
	   
	        return criterion;
	      } else {
	        return null;
	      }
	    }
	   
	    public void actionPerformed(ActionEvent e) {
	      saveResourceRequest();
	    }
	   
	    /**
	     * A null template means validation failed or an error was logged; the dialog then stays
	     * open for correction. Otherwise the request goes to the panel and the dialog closes.
	     */
	    private void saveResourceRequest()
	    {
	      SearchTemplate rsrcRequestTemplate = createSearchTemplate();
	      if (rsrcRequestTemplate!= null) {
	        m_panel.createAssignmentResourceRequest(rsrcRequestTemplate,
	          m_primaryRoleId, m_primaryRoleName, m_createNewAssignment);
	        m_dialog.dispose();
	      }
	    }
	  }
	 
	  /**
	   * Value in m_resourceCodeTypeIds: the row index as a string and the resource code type id of
	   * the code chosen in that row.
	   */
	  private class VarStore {
	    private String m_index;
	    private String m_value;
	   
	    public VarStore(String index, String value) {
	      m_index = index;
	      m_value = value;
	    }
	   
	    public String getIndex() {
	      return m_index;
	    }
	   
	    public void setIndex(String index) {
	      m_index = index;
	    }
	   
	    public String getValue() {
	      return m_value;
	    }
	   
	    public void setValue(String value) {
	      m_value = value;
	    }
	  }
}
