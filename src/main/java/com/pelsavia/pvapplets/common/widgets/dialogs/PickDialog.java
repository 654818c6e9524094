/*
 * Implements a modal-style picker that shows business objects as a tree and hands the user's
 * choice to registered listeners. getInstance finds the owning window, and init must then run.
 * init builds root groups from a static object set (initGroupings), wraps them in a TreePicklist
 * (generateTreeList) and lays out the search field and buttons (initGUI). The OK button or a
 * double-click sets m_okClicked and notifies listeners. Single-selection mode notifies
 * SingleAssignmentListener with getValue and getProperties, and other modes notify
 * AssignmentListener with getValues. Typing in the search field restarts a two-second timer. When
 * the timer fires, a background thread filters or loads matches and posts a flat result tree back
 * on the event thread.
 */
package com.pelsavia.pvapplets.common.widgets.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.pvapplets.common.gantt.AssignmentListener;
import com.pelsavia.pvapplets.common.gantt.SingleAssignmentListener;
import com.pelsavia.pvapplets.common.picklist.PicklistSelectionChangedEvent;
import com.pelsavia.pvapplets.common.picklist.PicklistSelectionChangedListener;
import com.pelsavia.pvapplets.common.picklist.TreePicklist;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.ui.PrimaveraButtonUI;
import com.pelsavia.pvapplets.common.widgets.MouseEnterExitListener;
import com.pelsavia.pvapplets.common.widgets.PFlatButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.tree.TreeSelectionModel;

/**
 * Dialog for picking objects of a given type.
 */
public class PickDialog extends JDialog {
	private static final long serialVersionUID = 2679933418823215791L;
	
    public static final String SHOW_EPS = "showEPS";
    public static final String AUX_FILTER_PROPERTY = "auxFilter";
    
	protected TreePicklist m_tree;
	/**
	 * Holds the root groups built by initGroupings, one per root object. The tree is built over
	 * this list, and resetAvailableList restores it after a search.
	 */
	protected final List<ItemGroup> m_groups = new ArrayList<ItemGroup>();
	protected JButton m_ok;
	protected JButton m_cancel;
	protected JTextField m_search;
	/**
	 * Gates getValue, getValues and getProperties, all of which return null until OK or a
	 * double-click sets it. setVisible clears it again when a hidden dialog is shown.
	 */
	private boolean m_okClicked = false;
    /**
     * When true, root groups get null instead of m_staticBOS, and search calls loadOnDemand
     * instead of scanning m_staticBOS.
     */
    protected boolean m_loadOnDemand = true;
    protected JPanel m_mainPanel;
    /**
     * Source set for findRootBOs and for the non-on-demand prefix search. If it is null, no root
     * groups are built.
     */
    protected Set<? extends BusinessObject> m_staticBOS = null;
    protected String[] m_searchBOFields;
    protected String[] m_loadBOFields;
    protected String m_idField;
    protected String m_parentField;
    protected String m_seqField;
    protected String m_shortValueField = null;
    protected String m_valueField;
    protected boolean m_isFlatList = false;
    protected String m_boTreeType;
    protected String m_auxFilter;
    protected transient StringLocalizer m_localizer = null;
    protected RemoteDataStore m_dataStore;
    protected Properties m_properties;
    protected String m_displayValue = "";
    protected String m_typeIdField;
    protected String m_typeId;
    /**
     * Selects which objects count as roots in findRootBOs: those with this id, or those with no
     * parent when it is null.
     */
    protected String m_rootValue;
    protected boolean m_supportMultipleSelection = false;
    /**
     * When false, OK labels its button "global.assign" and leaves the dialog open, so the user can
     * assign repeatedly.
     */
    protected boolean m_disposeOnOk = true;
    
    protected boolean m_displaySearch = true;
    protected transient MouseEnterExitListener m_mouseEnterExitListener = new MouseEnterExitListener();
    /**
     * Hash sets ignore duplicate registrations, and they notify listeners in no fixed order.
     */
    private final Set<SingleAssignmentListener> m_listeners = new HashSet<SingleAssignmentListener>();
    private final Set<AssignmentListener> m_assignListeners = new HashSet<AssignmentListener>();

    protected PickDialog(Dialog parentComponent) {
        super(parentComponent);
    }

    protected PickDialog(Frame parentComponent) {
        super(parentComponent);
    }
    
    /**
     * Only the parent is used here; the other arguments are not stored, so init must still be
     * called with them. The dialog is positioned relative to the parent.
     */
    protected PickDialog(Dialog parentComponent, String forFieldType,
            String displayValue, Properties properties,
            RemoteDataStore dataStore, StringLocalizer localizer) {
        super(parentComponent);
        setLocationRelativeTo((Component) parentComponent);
    }

    protected PickDialog(Frame parentComponent, String forFieldType,
            String displayValue, Properties properties,
            RemoteDataStore dataStore, StringLocalizer localizer) {
        super(parentComponent);
        setLocationRelativeTo((Component) parentComponent);
    }
    
    /**
     * Walks up the parent chain until it reaches a Frame or Dialog. It returns null when the chain
     * ends first, for example for a component not yet added to a window.
     */
    protected static Window getWindowForComponent(Component parentComponent) {
        if (parentComponent == null)
            return null;
        if ((parentComponent instanceof Frame)
                || (parentComponent instanceof Dialog))
            return (Window) parentComponent;
        return getWindowForComponent(parentComponent.getParent());
    }

    /**
     * Picks the constructor matching the owner's type. When there is no parent or no enclosing
     * Frame or Dialog, it falls back to an ownerless dialog.
     */
    public static PickDialog getInstance(JComponent parentComponent,
            String forFieldType, String displayValue, Properties properties,
            RemoteDataStore dataStore, StringLocalizer localizer) {
        if (parentComponent != null) {
            java.awt.Window c = getWindowForComponent(parentComponent);
            if (c instanceof Dialog)
                return new PickDialog((Dialog) c, forFieldType, displayValue,
                        properties, dataStore, localizer);
            else if (c instanceof Frame)
                return new PickDialog((Frame) c, forFieldType, displayValue,
                        properties, dataStore, localizer);
        }

        return new PickDialog((Frame) null, forFieldType, displayValue,
                properties, dataStore, localizer);
    }

    /**
	 * Initializes the dialog.
	 * @param fieldType The field type for which this dialog is being displayed.
	 * @param displayValue A text string representing the object being edited.
	 * @param properties The properties used for loading data.
	 * @param dataStore The RemoteDataStore object.
	 * @param localizer The string localizer which is used for I18N of the strings.
	 */
	public void init(String fieldType, String displayValue, 
            Properties properties, RemoteDataStore dataStore, 
            StringLocalizer localizer) {
		// Splits the field type on colons. For example, "Project:5" gives code[0] "Project", used
		// as the title when displayValue is empty, and m_typeId "5".
		String[] code = fieldType.split(":");
		m_displayValue = displayValue;
		m_localizer = localizer;
		m_dataStore = dataStore;
		m_properties = properties;

        String titleSearchName;
        if (m_displayValue != null
                && m_displayValue.length() > 0) {
            titleSearchName = m_displayValue;
        } else {
            titleSearchName = code[0];
        }

        if (code.length > 1) {
			m_typeId = code[1];
		}
		// setTitle formats through m_localizer, so the localizer must be assigned before this
		// call.
		setTitle(titleSearchName);
		if (m_dataStore == null) {
			// Datastore cannot be null.
			throw new RuntimeException("Datastore cannot be null");
		}
			
		// Initialize the process below.
		initTree(fieldType, m_dataStore);
		// The order matters: groups must exist before generateTreeList wraps them, and initGUI
		// lays out the m_tree that generateTreeList creates.
		initGroupings();
		generateTreeList(m_supportMultipleSelection);
		initGUI();
	}

    @Override
    public  void setTitle(String title){
        super.setTitle(m_localizer.getFormattedLocalString("global.select.option", new Object[] {title}));
    }
	/**
	 * Creates the GUI components of this dialog.
	 */
	protected void initGUI() {
		// Adds the search panel at the top, the tree in the centre and the buttons at the bottom,
		// then packs the dialog.
		Container cp = getContentPane();
		cp.setLayout(new BorderLayout(4, 4));
		m_mainPanel = new JPanel(new BorderLayout(4, 4));
		cp.add(m_mainPanel, BorderLayout.CENTER);
		m_mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		// The search field is created even when it is hidden, because initSearchHandler and
		// resetAvailableList always use it.
		m_search = new JTextField(20);
	    if (m_displaySearch) {
            m_mainPanel.add(createSearchPanel(), BorderLayout.NORTH);
	    }
		Dimension d = m_tree.getPreferredSize();
		// Widens the tree by a quarter; for example, a preferred width of 400 becomes 500.
		d.width = d.width * 5 / 4;
		m_tree.setPreferredSize(d);
		m_mainPanel.add(m_tree, BorderLayout.CENTER);
		initButtonPanel(m_mainPanel);
		pack();
		m_search.setForeground(Color.DARK_GRAY);
		initSearchHandler();
        m_mouseEnterExitListener.setMouseListenerForAll(m_mainPanel);
        if (m_displaySearch) {
            m_search.requestFocusInWindow();
        }
        else {
            // With no search field shown, focus goes to the always-enabled close button, since OK
            // starts out disabled.
            m_cancel.requestFocusInWindow();
        }
	}

	protected JPanel createSearchPanel() {
        JPanel p = new JPanel(new BorderLayout(0, 0));
        p.add(m_search, BorderLayout.CENTER);
        return p;
    }
	
	/**
	 * Creates the button panel with the necessary buttons.
	 * @param mainPanel The panel to which the button panel will be added.
	 */
	protected void initButtonPanel(JPanel mainPanel) {
		JPanel p = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));
		createOkCancelBtns();
		p.setBorder(BorderFactory.createEmptyBorder());
		p.add(m_ok);
		p.add(m_cancel);
		mainPanel.add(p, BorderLayout.SOUTH);
	}
	
    protected JButton createPVButton(String btnName, boolean enabled) {
        JButton btn = new PFlatButton(m_localizer.getLocalString(btnName));
        btn.setUI(new PrimaveraButtonUI());
        btn.setEnabled(enabled);
        return btn;
    }

	/**
	 * Create the OK and Cancel buttons.
	 */
	protected void createOkCancelBtns() {
		// OK starts disabled until the selection listener sees a selectable item. Its label is
		// read from m_disposeOnOk here, so setDisposeOnOk must be called before init to change it.
		m_ok = createPVButton(m_disposeOnOk ? "global.ok":"global.assign", false);
		m_cancel = createPVButton("global.close", true);
		initButtonListeners();
        PrmSwingUtils.sizeUniformly(new JComponent[] { m_ok, m_cancel });
	}
	
	protected void initButtonListeners() {
		m_cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				dispose();
			}
		});
		m_ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// The flag is set before createAssignment because the value getters return null
				// until m_okClicked is true.
				if (event.getSource().equals(m_ok)) {
					m_okClicked = true;
					createAssignment();
				}
				if (m_disposeOnOk){
				    dispose();
				}
			}
		});
	}
	
	public void addSingleAssignmentListener(SingleAssignmentListener listener){
	    if (! m_listeners.contains(listener)){
	        m_listeners.add(listener);
	    }
	}
	
	public void removeSingleAssignmentListener(SingleAssignmentListener listener){
	    m_listeners.remove(listener);
	}
	
	public void addAssignmentListener(AssignmentListener listener){
	    if (! m_assignListeners.contains(listener)){
	        m_assignListeners.add(listener);
	    }
	}
	
	public void removeAssignmentListener(AssignmentListener listener){
	    m_assignListeners.remove(listener);
	}
	
	/**
	 * Chooses the listener set by the tree's selection mode. In single mode, getValue is cast to
	 * ObjectIdType, which holds because single mode returns a single id or null.
	 */
	private void createAssignment(){
	    if (m_tree.getSelectionMode() == TreeSelectionModel.SINGLE_TREE_SELECTION){
            for (SingleAssignmentListener listener : m_listeners) {
                listener.assignObject((ObjectIdType)getValue(), getProperties());
            }
	    }
	    else{
            for (AssignmentListener listener : m_assignListeners) {
                listener.assignObjects(getValues());
            }
	    }
	}
	
	/**
	 * Adds to the search field a listener which gets activated 
	 * whenever the search text changes.
	 */
	protected void initSearchHandler() {
		Document doc = m_search.getDocument();
		doc.addDocumentListener(
            new SearchHandler(doc, m_loadBOFields, m_searchBOFields)
        );
	}
	
	/**
	 * Sets the visibility of the dialog.
	 * @param b The visibility of the dialog.
	 */
	public void setVisible(boolean b) {
		// The flag is reset only on a hidden-to-shown transition, so a reopened dialog does not
		// report the previous OK's choice.
		if (b && !super.isVisible()) {
			// Reset the ok flag.
			m_okClicked = false;
		}
		if (!b) {
			m_mouseEnterExitListener.resetLastComponent();
		}
		super.setVisible(b);
	}

	/**
	 * Resets the available list.
	 */
	public void resetAvailableList() {
		m_search.setText("");
		// Restores the full root groups in their configured tree or flat form, replacing any
		// search results.
		m_tree.setAvailableItems((List<Item>)(List<?>)m_groups, m_isFlatList);
	}
	
	/**
	 * Returns the object selected from this dialog.
	 * @return The object selected from this dialog.
	 */
	public Object getValue() {
		if (m_okClicked) {
		    // In multi-select mode, the result is an array of ids for the selected items, skipping
		    // null and unselectable items. For example, two selectable items and one EPS-only item
		    // give an array of two.
		    if (m_tree.getSelectionMode() != TreeSelectionModel.SINGLE_TREE_SELECTION){
		        List<ObjectIdType> ids = new ArrayList<ObjectIdType>();
		        List<Item> items = m_tree.getSelectedItems();
		        for (Item item:items){
                    if (item!=null && item.isSelectable()) {
                        ids.add(new ObjectIdType(item.getIdentifier(), item.getDisplayValue()));
                    }
		        }
		        return ids.toArray(new ObjectIdType[ids.size()]);
		    }
		    else{
                Item i = m_tree.getSelectedItem();
                if (i != null){
                    return new ObjectIdType(i.getIdentifier(), i.getDisplayValue());
                }
		    }
		}
		return null;
	}
	
	/**
	 * Unlike getValue, includes every selected item without checking isSelectable. Null item
	 * properties are replaced by an empty map, so each key has a non-null value.
	 */
	public Map<ObjectIdType, Map<String, Serializable>> getValues() {
	    if (m_okClicked) {
	        Map<ObjectIdType, Map<String, Serializable>> selItems = new
	            HashMap<ObjectIdType, Map<String, Serializable>>();
	        List<Item> items = m_tree.getSelectedItems();
	        for (Item item:items){
	            Map<String, Serializable> props = item.getProperties();
	            if (props == null){
	                props = new HashMap<String, Serializable>();
	            }
	            selItems.put(new ObjectIdType(item.getIdentifier(), item.getDisplayValue()), props);
	        }
	        return selItems;
	    }
	    return null;
	}
    
	/**
	 * Returns properties only in single-selection mode and only after OK; in every other case it
	 * returns null.
	 */
	public Map<String, Serializable> getProperties() {
        if (m_okClicked) {
            if (m_tree.getSelectionMode() == TreeSelectionModel.SINGLE_TREE_SELECTION){
                Item i = m_tree.getSelectedItem();
                if (i != null){
                    return i.getProperties();
                }
            }
        }
        return null;
    }
    
	/**
	 * An empty hook called first in init; the arguments are the field type and datastore.
	 */
	protected void initTree(String string, RemoteDataStore dataStore) {
	}
	
	public void initGroupings() {
        // A null filter is passed on as an empty string.
        String auxFilter = "";
        if (m_auxFilter != null){
            auxFilter = m_auxFilter;
        }
        try {
            Set<? extends BusinessObject> rootBOs =
	            findRootBOs(m_staticBOS, m_parentField,
				m_idField, m_typeIdField,
				m_typeId, m_rootValue);
		    for (BusinessObject bo : rootBOs) {
                // Each root object becomes one group; the hook getItemGroup lets a subclass supply
                // its own group type.
                m_groups.add(getItemGroup(this, m_loadOnDemand ? null
                        : m_staticBOS, bo, m_idField, m_parentField,
                        m_shortValueField, m_valueField, m_loadBOFields,
                        m_seqField, auxFilter));
			}
		} catch (PhoenixException pe) {
			// On failure, the groups added so far are kept and the tree shows only those.
			pe.printStackTrace();
		}
	}
	
	protected ObjectIdItemGroup getItemGroup(PickDialog pickDialog,
            Set<? extends BusinessObject> bos, BusinessObject bo,
            String idField, String parentField, String shortValueField,
            String valueField, String[] loadFields, String seqField,
            String auxFilter) {
        return new ObjectIdItemGroup(pickDialog, bos, bo,
                idField, parentField, shortValueField,
                valueField, loadFields, seqField, auxFilter);
    }

    public void generateTreeList(boolean supportMultipleSelection) {
		// The picker starts in its default selection mode and switches to discontiguous mode only
		// when multiple selection is requested.
		m_tree = new TreePicklist((List<Item>)(List<?>)m_groups, m_localizer, m_isFlatList);
		if (supportMultipleSelection){
		    m_tree.setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		}
        m_tree.addPicklistSelectionChangedListener(new PicklistSelectionChangedListener() {
			
			public void selectionChanged(PicklistSelectionChangedEvent event) {
                // The first selectable item in the selection decides the outcome. A mouse event
                // with two or more clicks sets m_okClicked, notifies listeners and may dispose.
                // Any other selection only enables OK. If no selected item is selectable, OK is
                // disabled.
                List<Item> allSelItems = m_tree.getSelectedItems();
                for (Item item:allSelItems){
    				if (item.isSelectable()){
    				    Object sourceEvent = event.getSource();
    				    if (sourceEvent instanceof MouseEvent){
    				        MouseEvent mouseEvt = (MouseEvent)sourceEvent;
    				        if (mouseEvt.getClickCount() >= 2){
    				            m_okClicked = true;
    				            createAssignment();
    		                    if (m_disposeOnOk){
    		                        dispose();
    		                    }
    				            return;
    				        }
    				    }
    				    m_ok.setEnabled(true);
    				    return;
    				}
                }
				m_ok.setEnabled(false);
			}
		});
	}
	
	public List<ItemGroup> getGroups() {
        // Returns the dialog's own list, not a copy.
        return m_groups ;
    }

    protected Set<? extends BusinessObject> findRootBOs(Set<? extends BusinessObject> bos,
	    String parentField,
            String idField,
            String typeIdField,
            String typeId,
            String rootValue) throws PhoenixException {
        // A LinkedHashSet keeps roots in the order the input set yields them and drops duplicates.
        Set<BusinessObject> roots = new LinkedHashSet<BusinessObject>();
        if (bos != null) {
            for (BusinessObject bo : bos) {
                // An empty typeIdField disables the type filter; otherwise the object's value must
                // equal typeId.
                boolean isCorrectTypeId = (typeIdField.length() == 0
						   || bo.getValue(typeIdField).equals(typeId));
                if (isCorrectTypeId) {
                    // An empty parentField makes every type-matching object a root. Otherwise,
                    // with rootValue null, roots are objects whose raw parent is null. With
                    // rootValue "R1", only the object whose id is "R1" qualifies.
                    if (parentField.length() == 0
                            || (rootValue == null && bo.getRawValue(parentField) == null)
                            || (rootValue != null && rootValue.equals(bo.getValue(idField)))) {
                        roots.add(bo);
			    }
			}
		    }
		}
        return roots;
	}

    public void setDisposeOnOk(boolean disposeOnOk) {
        m_disposeOnOk = disposeOnOk;
    }
    
    /**
     * Loads the children of parentId once per datastore and caches them. The cache is a map from
     * parent id to child set, stored under the type's simple name plus "Hierarchy" and marked
     * transient. Any exception gives an empty set.
     */
    protected <T extends BusinessObject> Set<T> loadBOWithParent(
            Class<T> type, 
            String parentId, 
            String idField,
            String parentIdField,
            String[] loadFields,
            String auxFilter) {
        
        try {
            RemoteDataStore ds = m_dataStore;
            HashMap<String, Set<T>> allBos = null;
            if (ds != null) {
                // When there is no datastore, a fresh map is used for each call, so nothing is
                // cached.
                allBos = (HashMap<String, Set<T>>)ds.getProperty(
                                type.getSimpleName() + "Hierarchy");
            }

            Set<T> bos = null;
            if (allBos == null) {
                allBos = new HashMap<String, Set<T>>();                
                if (ds != null) {
                    String hierProp = type.getSimpleName() + "Hierarchy";
                    ds.setProperty(hierProp, allBos);
                    ds.setTransientProperty(hierProp, true);
                }
            }
            else {
                bos = allBos.get(parentId);
            }

            // A cache miss loads the children only when a parent field is known. Otherwise the
            // method returns null, not an empty set.
            if (bos == null && parentIdField != null) {
                PickerDataLoader dl = 
                    new PickerDataLoader(m_properties, type, idField, 
                                         parentIdField, loadFields, parentId,
                                         auxFilter);
                RemoteDataStore pds = RemoteRequest.loadData(dl);
                if (pds != null) {
                    bos = pds.getBusinessObjects(type);
                    // Results are cached only when the load returned a datastore, so a null reply
                    // is retried on the next call.
                    allBos.put(parentId, bos);
                }
            }
            return bos;
        }
        catch (Exception e) {
            return Collections.emptySet();
        }
    }
	
	/**
	 * Handles search requests.
	 */
	public class SearchHandler implements ActionListener,
		Runnable,
		DocumentListener {
		protected final Document m_document;
		protected final String[] m_searchFields;
		protected final String[] m_loadFields;
		/**
		 * Search results are shown as a flat list instead of a tree.
		 */
		protected boolean m_flatSearchList = true;
		
		/**
		 * A two-second timer with this handler as its listener. The constructor makes it one-shot,
		 * so each search runs once, two seconds after the last edit.
		 */
		private final Timer timer = new Timer(2000, this);
		
		/**
		 * Constructor.
		 * @param d The document to search.
		 */
		public SearchHandler(Document d, 
		                     String[] loadFields, 
		                     String[] searchFields) {
			m_document = d;
            m_loadFields = loadFields;
            m_searchFields = searchFields;
            timer.setRepeats(false);
		}
		
		public void changedUpdate(DocumentEvent e) {
			modified();
		}
		
		public void insertUpdate(DocumentEvent e) {
		    modified();
		}
		
		public void removeUpdate(DocumentEvent e) {
		    modified();
		}

        /**
         * Swing timers fire on the event thread, so the search moves to a new thread to keep the
         * UI responsive; its tree updates come back through invokeLater.
         */
        public void actionPerformed(ActionEvent e) {
            Thread t = new Thread(this);
            t.start();
        }
				
		public void run() {
            try {
                // The text is trimmed and lowercased, so "  Ab " searches for "ab".
                String searchString = m_document.getText(0, m_document.getLength()).trim().toLowerCase();
                if (searchString.length() == 0) {
                    // An empty query restores the full group list on the event thread.
                    SwingUtilities.invokeLater(new Runnable(){
						public void run() {
                            resetAvailableList();
						}
                	});
                }
                else {
                    Set<BusinessObject> results = null;
                    if (!m_loadOnDemand) {
                        results = new HashSet<BusinessObject>();
                        // Performs a case-insensitive prefix match on each search field. "Abc"
                        // matches "ab" but "cab" does not. An object matching several fields is
                        // kept once, because results is a set.
                        for (BusinessObject bo : m_staticBOS) {
                            for (String field : m_searchFields) {
                                String val = bo.getValue(field);
                                if (val!=null && val.toLowerCase().startsWith(searchString)) {
                                    results.add(bo);
                                }
                            }
                        }
                    }
                    else {
                        // This hook returns an empty set here, so on-demand dialogs show no
                        // matches unless a subclass overrides it.
                        results = (Set<BusinessObject>) loadOnDemand(searchString);
                    }
                    List<ItemGroup> searchGroups = createSearchGroup(results);
                    SwingUtilities.invokeLater(new Runnable(){
                        public void run() {
                            m_tree.setAvailableItems(searchGroups, m_flatSearchList);
                        }});
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        protected Set<? extends BusinessObject> loadOnDemand(String searchString) throws RemoteDataException {
            return new HashSet<BusinessObject>();
        }
        
        protected List<ItemGroup> createSearchGroup(Set<BusinessObject> boSet) {
            // Each result becomes its own group, and the whole result set is passed as that
            // group's object set.
            List<ItemGroup> searchGroups = new ArrayList<ItemGroup>();
            if (boSet != null) {
                List<ItemGroup> searchGroups2 = new ArrayList<ItemGroup>();
                for(BusinessObject bo : boSet) {
                    ItemGroup ig = createItemGroup(boSet, bo);
                    searchGroups.add(ig);
                }
                searchGroups.addAll(searchGroups2);
            }
            return searchGroups;
        }
        
        protected ItemGroup createItemGroup(Set<BusinessObject> boSet, BusinessObject bo) {
            // Uses the outer dialog's field names with an empty filter.
            ItemGroup ig = new ObjectIdItemGroup(PickDialog.this, 
                                                 boSet, bo, m_idField, 
                                                 m_parentField, 
                                                 m_shortValueField,
                                                 m_valueField, m_loadBOFields,
                                                 m_seqField, "");
            return ig;
        }
        
		// Start a timer which will fire after n seconds and start searching.
        // If a previous timer exists, restart it to prevent it from firing.
        private void modified() {
            timer.stop();
            timer.start();
        }					
	}		
}
