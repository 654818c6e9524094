/*
 * Shows a Swing dialog that edits one WBS tree node's code, name and parent, plus its user-defined
 * field (UDF) values when the node is not a project. The constructor reads the node's Projwbs and
 * its parent's, reuses or loads a per-WBS UDF data store, and builds four cards in one CardLayout:
 * a tabbed pane, a UDF picklist, a WBS tree picklist and a date picker. One shared OK/Cancel
 * listener steers by the active card: on the tabs, OK applies edits and closes; on any other card,
 * OK copies the pick back, then both buttons return to the tabs. The UDF store's properties hold
 * the shared state: column-info markup, a name-to-value map and a label-to-type map. Editors
 * report edits through toString, which returns null when nothing changed.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.client.UserDefinedFieldType;
import com.pelsavia.bo.schema.client.UserDefinedFieldValue;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldTypeDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.util.RAGHelper;
import com.pelsavia.enm.UDFBusinessObjectType;
import com.pelsavia.enm.UDFDataType;
import com.pelsavia.guisupport.activities.data.UDFDataLoader;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.common.picklist.Picklist;
import com.pelsavia.pvapplets.common.picklist.TreePicklist;
import com.pelsavia.pvapplets.common.widgets.HyperlinkButton;
import com.pelsavia.pvapplets.common.widgets.editors.PDateTimePopup;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.tree.MutableTreeNode;

/**
 * Once the user has pressed OK and apply succeeded, getUDFDataStore hands the edited UDF store
 * back to the caller.
 */
public class ActivitiesWbsDetails extends JDialog {

	static final long			serialVersionUID			= -7940946695302622768L;

	/**
	 * Card names are registered in m_topPanel and compared with
	 * InspectableCardLayout.getActiveCard to decide what the OK button does.
	 */
	private static final String	TABBED_CARD					= "TabbedCard";

	private static final String	UDFPICK_CARD				= "UdfPickCard";

	private static final String	WBSPICK_CARD				= "WbsPickCard";

	private static final String	DATEPICK_CARD				= "DatePickCard";

	/**
	 * Store property key for a map from UDF display name to its UserDefinedFieldValue, built by
	 * fetchUDFs and extended by updateSelectedUDFs and applyUDFValueChanges.
	 */
	private final static String	NAME_TO_BO_VALUE			= "UDF_NAME_TO_BO_VALUE";

	/**
	 * Store property key for a map keyed by UserDefinedFieldType label, while readers look types
	 * up by column-info display name, so a type is found only when its label equals the display
	 * name.
	 */
	private final static String	NAME_TO_BO_TYPE				= "UDF_NAME_TO_BO_TYPE";

	/**
	 * Store property key for the column-info markup, a run of column elements parsed by
	 * getDisplayedUDFs; its order fixes the order of the UDF fields.
	 */
	private final static String	UDF_COLUMN_INFO				= "UDF_COLUMN_INFO";

	private final PSessionCommands						m_session;

	private final Properties							m_properties;

	private final ActivityGanttTreeNode					m_node;

	private final Projwbs								m_projwbs;

	/**
	 * Starts as the tree parent's WBS, is replaced by a pick on the WBS card, and apply writes its
	 * id into m_projwbs.
	 */
	private Projwbs										m_parentProjWbs;

	/**
	 * Shared cache of UDF stores keyed by WBS id; fetchUDFs adds this dialog's store so later
	 * dialogs for the same WBS skip loading.
	 */
	private final Map<String, DefaultRemoteDataStore>	m_allUdfDataStores;

	/**
	 * Stays null for projects and whenever loading fails; the UDF tab is then left empty.
	 */
	private DefaultRemoteDataStore						m_udfDataStore;

	// GUI components
	private Container									m_DetailsContainer;

	private Container									m_UDFContainer;

	private JTextField									m_wbsCode, m_wbsName, m_parentWbs;

	private JButton										m_pickParent, m_okButton;

	private final JPanel								m_topPanel;

	private final InspectableCardLayout					m_cardLayout;

	private Picklist									m_plist;

	private TreePicklist								m_wbsTree;

	private final PDateTimePopup						m_datePickPane;

	private JPanel										m_udfPanel;

	/**
	 * One editor per displayed UDF, in getDisplayedUDFs order; applyUDFValueChanges pairs them
	 * with the same map by index, so both must come from the same column info.
	 */
	private JComponent[]								m_udfFields;

	/**
	 * Set when a date field is clicked so the date card's OK knows which field to fill; cleared
	 * after filling.
	 */
	private JTextField									m_activeDateComponent	= null;

	/**
	 * True when the WBS project flag is "Y"; projects get no UDF tab, no UDF pick card and no
	 * parent picker.
	 */
	private boolean										m_isProject;

	/**
	 * Becomes true only after apply finishes without throwing.
	 */
	private boolean										m_okCompleted			= false;

	public ActivitiesWbsDetails(
			PSessionCommands session,
			Properties properties,
			ActivityGanttTreeNode node,
			Map<String, DefaultRemoteDataStore> udfDataStores)
	{

		m_session = session;

		m_properties = properties;

		m_node = node;

		m_allUdfDataStores = udfDataStores;

		m_projwbs = node.getProjwbs();

		// The node must have an ActivityGanttTreeNode parent; a node without a parent fails here.
		ActivityGanttTreeNode tn = (ActivityGanttTreeNode) node.getParent();
		m_parentProjWbs = tn.getProjwbs();

		// set the title
		String name;
		// If any read fails, the title falls back to "WBS", the node is treated as a non-project
		// and the store stays null, so fetchUDFs runs below.
		try {

			name = (String) m_projwbs.getRawValue(ProjwbsDef.FLD_Name);

			m_isProject = "Y".equalsIgnoreCase(m_projwbs.getProjectFlag());

			m_udfDataStore = m_allUdfDataStores.get(m_projwbs.getWbsId());

		} catch (PhoenixException pe) {

			name = "WBS";
			m_isProject = false;
		}

		StringLocalizer localizer = m_session.getStringLocalizer();
		String title = localizer.getFormattedLocalString("gantt.wbs.details.title", new Object[] { name });

		setTitle(title);

		// create main panel
		Container cp = getContentPane();
		cp.setLayout(new BorderLayout(4, 4));

		// Loads only when no cached store exists for this WBS id. fetchUDFs must run before
		// createTabbedPane and createUdfPickListPane, which both read m_udfDataStore.
		if (m_udfDataStore == null && m_isProject == false) {

			fetchUDFs();
		}

		m_cardLayout = new InspectableCardLayout();
		m_topPanel = new JPanel(m_cardLayout);

		JComponent tabbedPane = createTabbedPane();
		JComponent udfPickPane = (m_isProject == true) ? null : createUdfPickListPane();
		JComponent wbsPickPane = createWbsPickListPane();
		m_datePickPane = new PDateTimePopup(m_session.getFormatter().getLocale(), false);

		m_topPanel.add(tabbedPane, TABBED_CARD);
		if (m_isProject == false)
			m_topPanel.add(udfPickPane, UDFPICK_CARD);
		m_topPanel.add(wbsPickPane, WBSPICK_CARD);
		m_topPanel.add(m_datePickPane, DATEPICK_CARD);

		cp.add(m_topPanel, BorderLayout.CENTER);

		JComponent ctlPanel = createControlPane();
		cp.add(ctlPanel, BorderLayout.SOUTH);

		// Showing through InspectableCardLayout records the active name; without this call
		// getActiveCard would return null and OK would only fall into the sub-card branch and
		// return to the tabs.
		m_cardLayout.show(m_topPanel, TABBED_CARD);
		pack();
	}

	/**
	 * Returns null after Cancel or a failed apply, so the caller only sees the store once the
	 * changes have been applied.
	 */
	public DefaultRemoteDataStore getUDFDataStore() {

		return (m_okCompleted == true) ? m_udfDataStore : null;
	}

	private JComponent createTabbedPane() {

		StringLocalizer localizer = m_session.getStringLocalizer();

		JTabbedPane tabs = new JTabbedPane();

		m_DetailsContainer = createDetailsContainer();
		tabs.add(localizer.getLocalString("gantt.wbsdetails.detailstab.name"), m_DetailsContainer);

		if (m_isProject == false) {

			m_UDFContainer = createUDFsContainer();
			tabs.add(localizer.getLocalString("gantt.wbsdetails.udftab.name"), m_UDFContainer);
		}

		return tabs;
	}

	/**
	 * The picklist starts with one group listing every UDF type in the store and, as selected, the
	 * UDFs currently named in the column info.
	 */
	private JComponent createUdfPickListPane() {

		StringLocalizer localizer = m_session.getStringLocalizer();

		List<ItemGroup> available = availableGroups();
		List<Item> selected = selectedItems();
		m_plist = new Picklist(available, selected, localizer);

		return m_plist;
	}

	private JComponent createWbsPickListPane() {

		StringLocalizer localizer = m_session.getStringLocalizer();

		List<ItemGroup> available = new ArrayList<ItemGroup>();

		// The tree starts at the first child of the root; deeper levels are loaded lazily by
		// WbsItemGroup.loadChildren, which leaves out the edited node and so its whole subtree.
		ActivityGanttTreeNode ganttnode = (ActivityGanttTreeNode) m_node.getRoot().getChildAt(0);
		available.add(new WbsItemGroup(ganttnode));

		m_wbsTree = new TreePicklist(available, localizer);

		return m_wbsTree;
	}

	private JComponent createControlPane() {

		StringLocalizer localizer = m_session.getStringLocalizer();

		JPanel ctlPanel = new JPanel();
		ctlPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

		m_okButton = new JButton(localizer.getLocalString("global.ok"));
		JButton cancelButton = new JButton(localizer.getLocalString("global.cancel"));

		PrmSwingUtils.sizeUniformly(new JComponent[] { m_okButton, cancelButton });

		// Cancel and OK share this listener; ae.getSource tells them apart, and the active card
		// decides whether to close the dialog or just return to the tabs.
		ActionListener finishListener = new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent ae) {

				String active = m_cardLayout.getActiveCard();

				if (TABBED_CARD.equals(active)) {

					// Cancel on the tabs skips apply and disposes, leaving m_okCompleted false.
					if (ae.getSource().equals(m_okButton)) {
						try {

							apply();

							m_okCompleted = true;

						} catch (Exception e) {

							JOptionPane.showMessageDialog(ActivitiesWbsDetails.this, e.getMessage());
							return;
						}
					}

					dispose();

				} else {

					// On a sub-card, Cancel drops the pick and returns to the tabs; only OK copies
					// the picked value back.
					String activeCard = m_cardLayout.getActiveCard();

					if (ae.getSource().equals(m_okButton)) {

						if (UDFPICK_CARD.equals(activeCard)) {

							List<Item> items = m_plist.getSelectedItems();

							updateSelectedUDFs(items);
						} else if (WBSPICK_CARD.equals(activeCard)) {

							Item item = m_wbsTree.getSelectedItem();

							if (item != null) {

								try {

									final Projwbs wbs = ((WbsItemGroup) item).node.getProjwbs();

									// The self check is needed because the top-level node shown by
									// the tree can itself be the WBS being edited; loadChildren
									// only filters children.
									if (wbs.equals(m_projwbs)) {

										throw new PhoenixException(
												localizer.getLocalString("gantt.wbsdetails.error.selfisparent"));
									}

									// Only the text field and m_parentProjWbs change here; the
									// Projwbs itself is updated later by apply.
									m_parentWbs.setText(wbs.getName());

									m_parentProjWbs = wbs;

								} catch (PhoenixException e) {

									JOptionPane.showMessageDialog(ActivitiesWbsDetails.this, e.getMessage());
									return;
								}
							}
						} else if (DATEPICK_CARD.equals(activeCard)) {

							Date d = m_datePickPane.getDate();

							// The date card is opened only from a date field, but the null check
							// keeps OK harmless if no field is recorded.
							if (m_activeDateComponent != null) {

								try {

									m_activeDateComponent.setText(m_session.getFormatter().dateToString(d));
									m_activeDateComponent = null;

								} catch (PhoenixException pe) {

									pe.printStackTrace();
								}
							}
						}
					}

					// Every sub-card exit returns here and restores the OK label, which was
					// switched to "done" when the sub-card opened.
					m_cardLayout.show(m_topPanel, TABBED_CARD);
					m_okButton.setText(localizer.getLocalString("global.ok"));
				}

			} // actionPerformed
		};

		cancelButton.addActionListener(finishListener);
		m_okButton.addActionListener(finishListener);

		ctlPanel.setLayout(new BoxLayout(ctlPanel, BoxLayout.X_AXIS));
		ctlPanel.add(Box.createHorizontalGlue());
		ctlPanel.add(m_okButton);
		ctlPanel.add(Box.createHorizontalStrut(10));
		ctlPanel.add(cancelButton);
		ctlPanel.add(Box.createHorizontalGlue());

		return ctlPanel;
	}

	List<ItemGroup> availableGroups() {

		List<ItemGroup> itemGroups = new ArrayList<ItemGroup>();

		ItemGroup group = new AvailableUDFItemGroup();
		itemGroups.add(group);

		return itemGroups;
	}

	/**
	 * Requires m_udfDataStore to be loaded. Builds one SelectedUDFItem per column-info entry in
	 * markup order, reusing the stored value found under the display name or making an unsaved
	 * placeholder.
	 */
	List<Item> selectedItems() {

		List<Item> items = new ArrayList<Item>();

		Map<String, BusinessObject> nameToBOs = (Map<String, BusinessObject>) m_udfDataStore.getProperty(NAME_TO_BO_VALUE);

		Map<String, String> displayedUdfs = getDisplayedUDFs();

		for (Map.Entry<String, String> entry : displayedUdfs.entrySet()) {

			// for the selected list, the id is the entryKey, and displayed value is the entryValue
			Item item = new SelectedUDFItem(nameToBOs, entry.getKey(), entry.getValue());
			items.add(item);
		}

		return items;
	}

	/**
	 * Rewrites the column info from the picklist selection, re-keys matching values by their new
	 * display names, and rebuilds the UDF tab. For example, items 101 "UDF 1" and 205 "Cost"
	 * produce two column elements in that order.
	 */
	private void updateSelectedUDFs(List<Item> items) {

		// The multiplier only presizes the builder; the string grows as needed.
		StringBuilder sb = new StringBuilder(items.size() * 20);

		Map<String, String> requestedUdfs = new HashMap<String, String>();

		// <column LogicalName="UdfTypeId:101" DisplayName="UDF 1"/>
		for (Item item : items) {

			String id = item.getIdentifier();
			String name = item.getDisplayValue();

			// Rebuilds the column info in the same format getDisplayedUDFs parses. Display names
			// are inserted raw, so a name containing a double quote would not parse back.
			// requestedUdfs maps each selected id to its display name.
			sb.append("<column LogicalName=\"UdfTypeId:");
			sb.append(id);
			sb.append("\" DisplayName=\"");
			sb.append(name);
			sb.append("\"/>");

			requestedUdfs.put(id, name);
		}

		m_udfDataStore.setProperty(UDF_COLUMN_INFO, sb.toString());

		// Entries under old display names are left in the map; only values whose type id was
		// selected get an entry under the new name.
		Map<String, BusinessObject> nameToBOs = (Map<String, BusinessObject>) m_udfDataStore.getProperty(NAME_TO_BO_VALUE);

		try {

			// The raw Set cast turns the store's business-object set into a typed set without a
			// checked copy.
			Set<UserDefinedFieldValue> values = (Set<UserDefinedFieldValue>) (Set) m_udfDataStore
					.getBusinessObjects(UserDefinedFieldValue.class);

			for (UserDefinedFieldValue value : values) {

				String udfName = requestedUdfs.get(value.getUDFTypeId());

				if (udfName != null)
					nameToBOs.put(udfName, value);
			}

		} catch (PhoenixException pe) {

			pe.printStackTrace();
		}

		m_plist.resetSelectedItems(m_plist.getSelectedItems());

		// The UDF tab is rebuilt from stored values, so anything typed into the old fields but not
		// yet applied is lost.
		updateUDFContainer();
	}

	/**
	 * Loads this WBS's UDF data and sets up the three store properties that the rest of the dialog
	 * reads. Any exception is printed and swallowed, so callers must allow for a null store.
	 */
	private void fetchUDFs() {

		try {

			User userObject = m_session.getUserObject();

			boolean empty = m_allUdfDataStores.isEmpty();

			m_udfDataStore = (DefaultRemoteDataStore) RemoteRequest.loadData(new UDFDataLoader(m_properties, m_node.getProjwbs()
					.getWbsId(), empty));

			if (m_udfDataStore != null) {

				// When other stores are already cached, the UDF types are copied from the first
				// cached store into the new one.
				if (empty == false) {

					Set<UserDefinedFieldType> types = (Set<UserDefinedFieldType>) (Set) m_allUdfDataStores.values().iterator().next()
							.getBusinessObjects(UserDefinedFieldType.class);

					m_udfDataStore.addBusinessObjects(types.toArray(new UserDefinedFieldType[types.size()]));
				}

				// The column layout comes from the user object, so every WBS dialog shares the
				// same UDF columns.
				String rawValue = (String) userObject.getRawValue(UserDef.FLD_WbsUDFColumnInfo);

				m_udfDataStore.setProperty(UDF_COLUMN_INFO, rawValue);

				Map<String, String> displayedUDFs = getDisplayedUDFs();

				HashMap<String, UserDefinedFieldValue> map = new HashMap<String, UserDefinedFieldValue>();

				Set<UserDefinedFieldValue> values = (Set<UserDefinedFieldValue>) (Set) m_udfDataStore
						.getBusinessObjects(UserDefinedFieldValue.class);

				for (UserDefinedFieldValue value : values) {

					// Values whose type id is missing from the column info all go under a null
					// key, each overwriting the last, so only displayed UDFs can be found by name.
					map.put(displayedUDFs.get(value.getUDFTypeId()), value);
				}

				m_udfDataStore.setProperty(NAME_TO_BO_VALUE, map);

				HashMap<String, UserDefinedFieldType> map1 = new HashMap<String, UserDefinedFieldType>();

				Set<UserDefinedFieldType> types = (Set<UserDefinedFieldType>) (Set) m_udfDataStore
						.getBusinessObjects(UserDefinedFieldType.class);

				for (UserDefinedFieldType type : types) {

					map1.put(type.getUDFTypeLabel(), type);
				}

				m_udfDataStore.setProperty(NAME_TO_BO_TYPE, map1);

				// Cached under the WBS id; the constructor checks this cache before calling
				// fetchUDFs again.
				m_allUdfDataStores.put(m_projwbs.getWbsId(), m_udfDataStore);
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	private Container createDetailsContainer() {

		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

		StringLocalizer localizer = m_session.getStringLocalizer();

		JLabel[] labels = { new JLabel(localizer.getLocalString("gantt.wbsdetails.wbscode")),
				new JLabel(localizer.getLocalString("gantt.wbsdetails.wbsname")),
				new JLabel(localizer.getLocalString("gantt.wbsdetails.parentwbs")) };

		// The assignments inside the initializer set the fields and fill edits in the same order
		// as labels, which the loop relies on when pairing them.
		JComponent[] edits = { m_wbsCode = new JTextField(30), m_wbsName = new JTextField(30), m_parentWbs = new JTextField(30) };

		m_pickParent = new JButton(localizer.getLocalString("gantt.wbsdetails.pickparent"));

		m_pickParent.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {

				m_cardLayout.show(m_topPanel, WBSPICK_CARD);
				m_okButton.setText(localizer.getLocalString("cmd.done"));
			}
		});

		PrmSwingUtils.sizeUniformly(labels);

		PrmSwingUtils.sizeUniformly(edits);

		for (int i = 0; i < labels.length; i++) {

			labels[i].setLabelFor(edits[i]);

			panel.add(Box.createVerticalStrut(10));

			JPanel p = new JPanel();
			p.setLayout(new BorderLayout(4, 0));
			p.add(labels[i], BorderLayout.WEST);
			p.add(edits[i], BorderLayout.CENTER);

			// The parent field cannot take focus, so the parent changes only through the picker
			// button next to it.
			if (edits[i] == m_parentWbs) {

				p.add(m_pickParent, BorderLayout.EAST);

				edits[i].setFocusable(false);
			}

			// Caps each row's height at its field's preferred height so the vertical BoxLayout
			// does not stretch rows; the glue below takes the spare space.
			Dimension dp = p.getMaximumSize();
			Dimension de = edits[i].getPreferredSize();
			dp.height = de.height;
			p.setMaximumSize(dp);

			panel.add(p);
		}

		panel.add(Box.createVerticalGlue());

		try {

			m_wbsCode.setText(m_projwbs.getShortName());
			m_wbsName.setText(m_projwbs.getName());
			// Shows the stored parent name; after a pick it shows the picked WBS name.
			m_parentWbs.setText(m_projwbs.getParentWbsName());

		} catch (PhoenixException pe) {

			pe.printStackTrace();
		}

		if (m_isProject == true) {

			m_parentWbs.setEnabled(false);
			m_pickParent.setVisible(false);
		}

		return panel;
	}

	private Container createUDFsContainer() {

		StringLocalizer localizer = m_session.getStringLocalizer();

		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());

		// customize
		JPanel customizePanel = new JPanel();

		customizePanel.setLayout(new BoxLayout(customizePanel, BoxLayout.X_AXIS));

		customizePanel.add(Box.createHorizontalGlue());

		HyperlinkButton button = new HyperlinkButton(localizer.getLocalString("gantt.wbsdetails.customize"));

		button.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent ae) {

				m_cardLayout.show(m_topPanel, UDFPICK_CARD);
				m_okButton.setText(localizer.getLocalString("cmd.done"));
			}
		});

		customizePanel.add(button);

		panel.add(customizePanel, BorderLayout.NORTH);

		m_udfPanel = new JPanel();
		m_udfPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		m_udfPanel.setLayout(new BoxLayout(m_udfPanel, BoxLayout.Y_AXIS));

		// m_udfPanel must exist before this call, because updateUDFContainer fills it.
		updateUDFContainer();

		panel.add(new JScrollPane(m_udfPanel), BorderLayout.CENTER);

		return panel;
	}

	/**
	 * Clears and refills the UDF panel with one label and editor row per column-info entry; with
	 * no store the panel stays empty and m_udfFields keeps its old array.
	 */
	private void updateUDFContainer() {

		m_udfPanel.removeAll();

		if (m_udfDataStore != null) {

			Map<String, String> udfInfo = getDisplayedUDFs();

			int numUDFs = udfInfo.size();

			JLabel[] labels = new JLabel[numUDFs];

			m_udfFields = new JComponent[numUDFs];

			Map<String, BusinessObject> nameToBOValues = (Map<String, BusinessObject>) m_udfDataStore.getProperty(NAME_TO_BO_VALUE);

			Map<String, BusinessObject> nameToBOTypes = (Map<String, BusinessObject>) m_udfDataStore.getProperty(NAME_TO_BO_TYPE);

			int i = 0;

			for (String name : udfInfo.values()) {

				// <column LogicalName="UdfTypeId:101" DisplayName="UDF 1"/>
				labels[i] = new JLabel(name);

				UserDefinedFieldType type = (UserDefinedFieldType) nameToBOTypes.get(name);

				// Value may be null when the WBS has no stored value for this UDF; the editor then
				// starts empty.
				UserDefinedFieldValue value = (UserDefinedFieldValue) nameToBOValues.get(name);

				m_udfFields[i] = createUDFComponent(type, value);

				labels[i].setLabelFor(m_udfFields[i]);

				i++;
			}

			PrmSwingUtils.sizeUniformly(labels);
			PrmSwingUtils.sizeUniformly(m_udfFields);

			for (i = 0; i < numUDFs; i++) {

				m_udfPanel.add(Box.createVerticalStrut(10));

				JPanel p = new JPanel();
				p.setLayout(new BorderLayout(4, 4));
				p.add(labels[i], BorderLayout.WEST);
				p.add(m_udfFields[i], BorderLayout.CENTER);

				m_udfPanel.add(p);

				// Row height is capped at the editor's maximum height so rows keep their size
				// inside the scroll pane.
				Dimension fd = m_udfFields[i].getMaximumSize();

				Dimension pd = p.getMaximumSize();
				pd.height = fd.height;

				p.setMaximumSize(pd);
			}

			m_udfPanel.add(Box.createVerticalGlue());
		}
	}

	/**
	 * Chooses an editor by the type's data type and records the stored value as its baseline, so
	 * toString reports only edits. For example, an INTEGER field that starts at "5" reports null
	 * until it is changed to "7", and then reports "7".
	 */
	private JComponent createUDFComponent(
			final UserDefinedFieldType type,
			final UserDefinedFieldValue value)
	{

		try {

			UDFDataType udfDataType = UDFDataType.getUDFDataType((String) type.getRawValue(UserDefinedFieldTypeDef.FLD_UDFDataType));

			if (UDFDataType.INTEGER == udfDataType) {

				JInspectableTextField field = new JInspectableTextField(30);

				field.setDocument(new IntegerDocument(field.getToolkit()));

				if (value != null) {

					field.setInitialValue(value.getUDFInteger());
				}

				return field;

			} else if (UDFDataType.NUMBER == udfDataType) {

				JInspectableTextField field = new JInspectableTextField(30);

				field.setDocument(new NumberDocument(field.getToolkit()));

				if (value != null) {

					field.setInitialValue(value.getUDFNumber());
				}

				return field;

			} else if (UDFDataType.COST == udfDataType) {

				JInspectableTextField field = new JInspectableTextField(30);

				field.setDocument(new CostDocument(field.getToolkit(), m_session.getUserObject().getCurrencySymbol()));

				if (value != null) {

					field.setInitialValue(value.getUDFCost());
				}

				return field;

			} else if (UDFDataType.START_DATE == udfDataType || UDFDataType.END_DATE == udfDataType) {

				final boolean isStartDate = UDFDataType.START_DATE == udfDataType;

				// Date fields are typed into or filled from the date card; a click records the
				// field and switches cards.
				final JInspectableTextField dateField = new JInspectableTextField(30);

				if (value != null) {

					Date rawValue = (Date) value.getRawValue(isStartDate ? UserDefinedFieldValueDef.FLD_UDFStartDate
							: UserDefinedFieldValueDef.FLD_UDFEndDate);

					dateField.setInitialValue(m_session.getFormatter().dateToString(rawValue));
				}

				dateField.addMouseListener(new MouseAdapter() {

					@Override
					public void mouseClicked(MouseEvent event) {

						try {

							m_activeDateComponent = (JTextField) event.getSource();

							String td = dateField.getText();

							// Empty text leaves the picker's current date; a parse failure is
							// ignored and the card still opens.
							if (td.length() > 0) {

								Object o;

								if (isStartDate) {
									o = m_session.getFormatter().stringToBeginDate(td);
								} else {
									o = m_session.getFormatter().stringToEndDate(td);
								}

								if (o != null)
									m_datePickPane.setDate((Date) o);
							}

						} catch (PhoenixException pe) {
						}

						m_cardLayout.show(m_topPanel, DATEPICK_CARD);
						m_okButton.setText(m_session.getStringLocalizer().getLocalString("cmd.done"));
					}
				});

				return dateField;

			} else if (UDFDataType.INDICATOR == udfDataType) {

				// The combo shows one icon per raw RAG value, added in rawRagValues order, so
				// index i maps back to m_values[i] in toString.
				String[] rawRagValues = RAGHelper.getRawRagValues();

				JInspectableComboBox box = new JInspectableComboBox(rawRagValues);

				box.setRenderer(new BasicComboBoxRenderer());

				box.setBackground(Color.white);
				box.setForeground(Color.black);
				box.setBorder(BorderFactory.createLineBorder(Color.darkGray));

				String storedRagValue = (value == null) ? null : (String) value.getRawValue(UserDefinedFieldValueDef.FLD_UDFRAGType);

				int i = 0;

				for (String ragValue : rawRagValues) {

					String ragIconName = RAGHelper.getRagIconName(ragValue);
					box.addItem(new ImageIcon(getClass().getResource("/icons/" + ragIconName)));

					if (ragValue != null && ragValue.equals(storedRagValue))
						box.setInitialIndex(i);

					i++;
				}

				// With no stored value the first entry is the baseline, so leaving or reselecting
				// it counts as unchanged.
				if (storedRagValue == null)
					box.setInitialIndex(0);

				return box;
			}

			// Text, and any type not matched above, gets a plain field.
			JInspectableTextField field = new JInspectableTextField(30); // also handles the text type

			if (value != null) {

				field.setInitialValue(value.getUDFText());
			}

			return field;

		} catch (PhoenixException e) {

		}

		// If a type or value read fails, an empty plain field is used, whose toString stays null
		// until text is typed.
		return new JInspectableTextField(30);
	}

	/**
	 * Parses the column info into a type-id to display-name map kept in document order. For
	 * example, <column LogicalName="UdfTypeId:101" DisplayName="UDF 1"/> yields "101" to "UDF 1".
	 * A repeated id keeps its first position but takes the later name. The property must already
	 * be set.
	 */
	private Map<String, String> getDisplayedUDFs() {

		String property = (String) m_udfDataStore.getProperty(UDF_COLUMN_INFO);

		Map<String, String> map = new LinkedHashMap<String, String>();

		// The \s* parts also accept markup with no whitespace between the attributes.
		Pattern pattern = Pattern
				.compile("<column\\s*LogicalName=\"UdfTypeId:([^\"]*)\"\\s*DisplayName=\"([^\"]*)\"\\s*/>");
		// <column LogicalName="UdfTypeId:101" DisplayName="UDF 1"/>

		Matcher matcher = pattern.matcher(property);

		while (matcher.find()) {

			map.put(matcher.group(1), matcher.group(2));
		}

		return map;
	}

	/**
	 * CardLayout does not expose the current card, so this records the last name passed to
	 * show(Container, String); first, next and previous do not update it.
	 */
	static class InspectableCardLayout extends CardLayout {

		static final long	serialVersionUID	= -5743170155659391041L;

		private String		m_activeCard;

		@Override
		public void show(Container top, String card) {

			super.show(top, card);

			m_activeCard = card;
		}

		public String getActiveCard() {

			return m_activeCard;
		}
	}

	/**
	 * Both text checks run before any setter, so an empty code or name throws with the Projwbs
	 * untouched. An exception from applyUDFValueChanges can still leave the earlier changes
	 * applied.
	 */
	protected void apply() throws PhoenixException {

		// update the object
		String text = m_wbsCode.getText();

		if (text.length() == 0)
			throw new PhoenixException(m_session.getStringLocalizer().getLocalString("gantt.wbsdetails.error.emptycode"));

		String text1 = m_wbsName.getText();

		if (text1.length() == 0)
			throw new PhoenixException(m_session.getStringLocalizer().getLocalString("gantt.wbsdetails.error.emptyname"));

		m_projwbs.setShortName(text);

		m_projwbs.setName(text1);

		if (m_parentProjWbs != null) {

			m_projwbs.setParentWbsId(m_parentProjWbs.getWbsId());
			m_projwbs.setRawValue(ProjwbsDef.FLD_ParentWbsName, m_parentProjWbs.getName());
		}

		if (m_isProject == false) {

			// The column layout is saved to the user object before the values are written, so the
			// next dialog shows the same columns.
			m_session.getUserObject().setWbsUDFColumnInfo((String) m_udfDataStore.getProperty(UDF_COLUMN_INFO));
			applyUDFValueChanges();
		}
	}

	/**
	 * Writes each changed editor's text into the matching UserDefinedFieldValue, creating values
	 * that do not exist yet. It walks the column info in the same order updateUDFContainer used,
	 * so m_udfFields[i] lines up with the i-th entry.
	 */
	private void applyUDFValueChanges() throws PhoenixException {

		Map<String, String> displayedUDFs = getDisplayedUDFs();

		Map<String, BusinessObject> property = (Map<String, BusinessObject>) m_udfDataStore.getProperty(NAME_TO_BO_VALUE);

		Map<String, BusinessObject> property1 = (Map<String, BusinessObject>) m_udfDataStore.getProperty(NAME_TO_BO_TYPE);

		int i = 0;

		for (Map.Entry<String, String> entry : displayedUDFs.entrySet()) {

			// Incrementing i before any continue keeps the index aligned with the entries; a null
			// result means the field was not edited.
			String s = m_udfFields[i++].toString();

			if (s == null)
				continue;

			String value = entry.getValue();

			UserDefinedFieldValue value1 = (UserDefinedFieldValue) property.get(value);

			// A new value gets the type id with a leading "-", for example "101" becomes "-101",
			// is linked to this WBS, and goes into both the store and the name map so a second
			// apply updates it.
			if (value1 == null) {

				value1 = new UserDefinedFieldValue(m_session);

				value1.setUDFTypeId("-" + entry.getKey());

				// set the wbs id
				value1.setForeignKeyId(m_projwbs.getWbsId());

				// set the data type
				UserDefinedFieldType type = (UserDefinedFieldType) property1.get(value);

				if (type != null) {

					value1.setRawValue(UserDefinedFieldValueDef.FLD_UDFDataType,
							type.getRawValue(UserDefinedFieldValueDef.FLD_UDFDataType));
					value1.setRawValue(UserDefinedFieldValueDef.FLD_UDFBusinessObjectType, UDFBusinessObjectType.WBS.toString());
				}

				m_udfDataStore.addBusinessObject(value1);

				property.put(value, value1);
			}

			// The setter is chosen by the value's own data type; values matching no listed type
			// are stored as text.
			UDFDataType udfDataType = UDFDataType.getUDFDataType((String) value1
					.getRawValue(UserDefinedFieldValueDef.FLD_UDFDataType));

			if (UDFDataType.INTEGER == udfDataType) {

				value1.setUDFInteger(s);

			} else if (UDFDataType.NUMBER == udfDataType) {

				value1.setUDFNumber(s);

			} else if (UDFDataType.COST == udfDataType) {

				value1.setUDFCost(s);

			} else if (UDFDataType.START_DATE == udfDataType) {

				value1.setRawValue(UserDefinedFieldValueDef.FLD_UDFStartDate, m_session.getFormatter().stringToBeginDate(s));

			} else if (UDFDataType.END_DATE == udfDataType) {

				value1.setRawValue(UserDefinedFieldValueDef.FLD_UDFEndDate, m_session.getFormatter().stringToEndDate(s));

			} else if (UDFDataType.INDICATOR == udfDataType) {

				value1.setUDFRAGType(s);

			} else {

				value1.setUDFText(s);
			}
		}
	}

	/**
	 * Combo box whose toString returns the raw value at the selected index, or null when the
	 * selection still equals the initial index. For example, with initial index 1, selecting index
	 * 2 returns m_values[2]. A negative selection is treated as index 0.
	 */
	public static class JInspectableComboBox extends JComboBox {

		private static final long	serialVersionUID	= 257117519535581841L;

		private final String[]		m_values;

		private int					m_initialIndex		= 0;

		public JInspectableComboBox(String[] values) {

			m_values = values;
		}

		public void setInitialIndex(int index) {

			m_initialIndex = index;
			setSelectedIndex(index);
		}

		@Override
		public String toString() {

			int sel = getSelectedIndex();
			if (sel < 0)
				sel = 0;

			if (sel == m_initialIndex) {

				return null;

			} else {

				return m_values[sel];
			}
		}
	}

	/**
	 * Text field whose toString returns null while the text equals the recorded baseline. The
	 * default baseline is an empty string, so a field left empty or cleared back to empty reports
	 * no change.
	 */
	public static class JInspectableTextField extends JTextField {

		private static final long	serialVersionUID	= -7985098232958097677L;

		private String				m_initialValue		= "";

		public JInspectableTextField(int cols) {

			super(cols);
		}

		/**
		 * If initialValue is null the field shows empty text, which does not equal the null
		 * baseline, so toString then returns an empty string.
		 */
		public void setInitialValue(String initialValue) {

			m_initialValue = initialValue;
			setText(initialValue);
		}

		@Override
		public String toString() {

			String text = getText();

			if (text.equals(m_initialValue)) {

				return null;

			} else {

				return text;
			}
		}
	}

	/**
	 * Adapts a group tree node for the WBS picker. Items are identified by WBS id and shown as
	 * "code:name"; equals compares ids, while hashCode and compareTo use the display value.
	 */
	class WbsItemGroup implements ItemGroup {

		private static final long	serialVersionUID	= 7046362338564220735L;

		ActivityGanttTreeNode		node;

		public WbsItemGroup(ActivityGanttTreeNode ganttNode) {

			node = ganttNode;
		}

		@Override
		public String getDisplayValue() {

			try {

				Projwbs wbs = node.getProjwbs();

				return wbs.getShortName() + ":" + wbs.getName();

			} catch (PhoenixException pe) {

				return "";
			}
		}

		@Override
		public String getIdentifier() {

			try {

				Projwbs wbs = node.getProjwbs();

				return wbs.getWbsId();

			} catch (PhoenixException pe) {

				return "";
			}
		}

		@Override
		public boolean isSelectable() {

			return true;
		}

		@Override
		public Icon getIcon() {

			return null;
		}

		@Override
		public String[] getSearchTerms() {

			return new String[] { getDisplayValue() };
		}

		@Override
		public Map<String, Serializable> getProperties() {

			return null;
		}

		/**
		 * Only group nodes are offered, and the edited WBS is left out, so neither it nor anything
		 * below it can become its own parent.
		 */
		@Override
		public List<Item> loadChildren() {

			List<Item> children = new ArrayList<Item>();

			List<MutableTreeNode> nodeChildren = node.getChildren();

			for (MutableTreeNode child : nodeChildren) {

				ActivityGanttTreeNode ganttNode = (ActivityGanttTreeNode) child;

				if (ganttNode.isGroup() == true && ganttNode.getProjwbs().equals(m_projwbs) == false) {

					ItemGroup itm = new WbsItemGroup(ganttNode);
					children.add(itm);
				}
			}

			return children;
		}

		@Override
		public int compareTo(Item item) {

			return this.getDisplayValue().compareTo(item.getDisplayValue());
		}

		@Override
		public int hashCode() {

			return getDisplayValue().hashCode();
		}

		@Override
		public boolean equals(Object o) {

			if (o instanceof WbsItemGroup) {

				return this.getIdentifier().equals(((WbsItemGroup) o).getIdentifier());
			}

			return false;
		}

		@Override
		public String toString() {

			return this.getDisplayValue();
		}

	}

	/**
	 * The single "group" in the UDF picker; its children are rebuilt from the store's UDF types on
	 * every loadChildren call.
	 */
	class AvailableUDFItemGroup implements ItemGroup {

		private static final long	serialVersionUID	= 6350628982742940219L;

		@Override
		public String toString() {

			return getDisplayValue();
		}

		@Override
		public String getDisplayValue() {

			return m_session.getStringLocalizer().getLocalString("gantt.wbsdetails.itemgroup.name");
		}

		@Override
		public String getIdentifier() {

			return "group";
		}

		@Override
		public boolean isSelectable() {

			return true;
		}

		@Override
		public Icon getIcon() {

			return null;
		}

		@Override
		public String[] getSearchTerms() {

			return new String[] { getDisplayValue() };
		}

		@Override
		public Map<String, Serializable> getProperties() {

			return null;
		}

		@Override
		public List<Item> loadChildren() {

			List<Item> list = new ArrayList<Item>();

			Set<UserDefinedFieldType> types = (Set<UserDefinedFieldType>) (Set) m_udfDataStore
					.getBusinessObjects(UserDefinedFieldType.class);

			for (UserDefinedFieldType type : types) {

				list.add(new AvailableUDFItem(type));
			}

			return list;
		}

		@Override
		public int compareTo(Item item) {

			return getDisplayValue().compareTo(item.getDisplayValue());
		}

		@Override
		public int hashCode() {

			return getDisplayValue().hashCode();
		}

		@Override
		public boolean equals(Object o) {

			if (o instanceof AvailableUDFItemGroup) {

				return getIdentifier().equals(((AvailableUDFItemGroup) o).getIdentifier());
			}

			return false;
		}
	}

	/**
	 * Picker entry for one UDF type; its identifier is the type id that updateSelectedUDFs writes
	 * into LogicalName, and its label becomes the DisplayName.
	 */
	class AvailableUDFItem implements Item {

		private static final long			serialVersionUID	= -8674658288304055454L;

		private final UserDefinedFieldType	m_type;

		AvailableUDFItem(UserDefinedFieldType type) {

			m_type = type;
		}

		@Override
		public String toString() {

			return getDisplayValue();
		}

		@Override
		public String getDisplayValue() {

			try {

				return m_type.getUDFTypeLabel();

			} catch (PhoenixException pe) {

				return "";
			}
		}

		@Override
		public String getIdentifier() {

			try {

				return m_type.getUDFTypeId();

			} catch (PhoenixException pe) {

				// If the type id cannot be read, "0" is returned instead.
				return "0";
			}
		}

		@Override
		public boolean isSelectable() {

			return true;
		}

		@Override
		public Icon getIcon() {

			return null;
		}

		@Override
		public String[] getSearchTerms() {

			return new String[] { getDisplayValue() };
		}

		@Override
		public Map<String, Serializable> getProperties() {

			return null;
		}

		@Override
		public int compareTo(Item o) {

			return getDisplayValue().compareTo(o.getDisplayValue());
		}

		/**
		 * Equality is by display label, so two types with the same label count as the same item.
		 */
		@Override
		public boolean equals(Object o) {

			if (o instanceof AvailableUDFItem)
				return compareTo((AvailableUDFItem) o) == 0;

			return false;
		}

		@Override
		public int hashCode() {

			return getDisplayValue().hashCode();
		}
	}

	/**
	 * Selected-list entry backed by the stored value found under the display name, or by a
	 * placeholder carrying only the type id and label; the placeholder is never added to the
	 * store.
	 */
	class SelectedUDFItem implements Item {

		private static final long	serialVersionUID	= -6690740296673435033L;

		UserDefinedFieldValue		udfValue;

		SelectedUDFItem(Map<String, BusinessObject> nameToBOs, String udfId, String udfName) {

			udfValue = (UserDefinedFieldValue) nameToBOs.get(udfName);

			if (udfValue == null) {

				try {

					udfValue = new UserDefinedFieldValue(m_session);
					udfValue.setUDFTypeId(udfId);
					udfValue.setRawValue(UserDefinedFieldValueDef.FLD_UDFTypeLabel, udfName);

				} catch (PhoenixException pe) {

					pe.printStackTrace();
				}
			}
		}

		@Override
		public String toString() {

			return getDisplayValue();
		}

		@Override
		public String getDisplayValue() {

			try {

				return udfValue.getUDFTypeLabel();

			} catch (PhoenixException pe) {

				return "";
			}
		}

		@Override
		public String getIdentifier() {

			try {

				return udfValue.getUDFTypeId();

			} catch (PhoenixException pe) {

				return "";
			}
		}

		@Override
		public boolean isSelectable() {

			return true;
		}

		@Override
		public Icon getIcon() {

			return null;
		}

		@Override
		public String[] getSearchTerms() {

			return new String[] { getDisplayValue() };
		}

		@Override
		public Map<String, Serializable> getProperties() {

			return null;
		}

		@Override
		public int compareTo(Item o) {

			return getDisplayValue().compareTo(o.getDisplayValue());
		}

		@Override
		public boolean equals(Object o) {

			if (o instanceof SelectedUDFItem)
				return compareTo((SelectedUDFItem) o) == 0;

			return false;
		}

		@Override
		public int hashCode() {

			return getDisplayValue().hashCode();
		}
	}
}
