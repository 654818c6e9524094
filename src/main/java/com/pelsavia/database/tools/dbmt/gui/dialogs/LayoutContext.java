/*
 * Gives layout code one view of an interactor page and its data, passing every caller id through a
 * name map before it looks up values, titles, descriptions, mnemonics or bindings. The constructor
 * fills the page's binding map with one binding per field id, made by the layout logic, and fills
 * its text-binding map with one read-only wrapped text area per text id. The getters read from
 * those maps, so they rely on construction having filled the page first. When an id has no text
 * binding, getTextArea falls back to a cache of empty text areas kept by this context and logs
 * that it did so.
 */
package com.pelsavia.database.tools.dbmt.gui.dialogs;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.gui.InteractorPage;
import com.pelsavia.database.tools.dbmt.gui.PageLayoutLogic;
import com.pelsavia.database.tools.dbmt.gui.util.ComponentBinding;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public final class LayoutContext {
	
	/**
	 * Maps caller-facing ids to the ids the data uses; an id with no entry here is passed through
	 * unchanged by getMappedId.
	 */
	private final Map<String, String> m_nameMap;
	private final InteractorPage m_page;
	private final InteractorData m_data;
	/**
	 * Fallback text areas for ids the page has no text binding for, kept so that asking twice for
	 * the same id returns the same component.
	 */
	private final Map<String, JTextArea> m_deadLetterTextAreas = new HashMap<String, JTextArea>();

	
	public LayoutContext(Map<String, String> nameMap, InteractorPage page, PageLayoutLogic logic, InteractorData model) {
		m_nameMap = nameMap;
		m_page = page;
		m_data = model;

		for(String id : model.getFieldIds())
		{
			ComponentBinding binding = logic.createBinding(model, id, page);
			page.getBindingMap().put(id, binding);
		}
		
		for(String id : model.getTextIds())
			page.getTextBindingMap().put(id, createTextField(model, id));
	}
	
	private JTextArea createTextField(InteractorData model, String id) {
		JTextArea textArea = new JTextArea();
		initializeTextArea(textArea);
		textArea.setText(model.getText(id));
		return textArea;
	}
	
	
	/**
	 * Styles a text area to read like a label: panel background, label font, not editable, two
	 * rows, wrapping at word boundaries.
	 */
	public static void initializeTextArea(JTextArea textArea) {
		textArea.setBackground(UIManager.getColor("Panel.background"));
		textArea.setEditable(false);
		textArea.setRows(2);
		textArea.setWrapStyleWord(true);
		textArea.setLineWrap(true);
		textArea.setFont(UIManager.getFont("Label.font"));
	}

	public final boolean doesFieldExist(String id) {
		String mappedId = getMappedId(id);
		return m_data.getDef().doesFieldExit(mappedId);
	}
	
	public final Object getValue(String id) throws InteractorDataError
	{
		return m_data.getValue(getMappedId(id));
	}
	
	public final String getName(String id)
	{
		return m_data.getTitle(getMappedId(id));
	}
	
	public final String getDesc(String id)
	{
		return m_data.getDesc(getMappedId(id));
	}
	
	public final ComponentBinding getBinding(String id)
	{
		return m_page.getBinding(getMappedId(id));
	}
	
	/**
	 * Unlike the other getters, the id is used as given and not passed through the name map. The
	 * error is logged only when a fallback area is first created, while the warning is logged on
	 * every fallback lookup.
	 */
	public final JTextArea getTextArea(String id) {
		JTextArea textArea = m_page.getTextBindingMap().get(id);
		
		if(textArea != null) return textArea;
		
		textArea = m_deadLetterTextAreas.get(id);
		
		if(textArea == null) {
			DBMTLogger.error(Channel.DEV, "Text are not set: " + id);
			textArea = new JTextArea();
			initializeTextArea(textArea);
			m_deadLetterTextAreas.put(id, textArea);
		}
		
		DBMTLogger.warn(Channel.DEV, "Using dead letter text area: " + id);
		return textArea;
	}
	
	public final JPanel getContentPane()
	{
		return m_page.getContentPanel();
	}
	
	public final int getFieldCount()
	{
		return m_data.getFieldCount();
	}

	/**
	 * With idMap {"host" -> "serverHost"}, "host" becomes "serverHost" while "port" stays "port".
	 */
	protected final String getMappedId(String id, Map<String, String> idMap) {
		String mappedId = idMap.get(id);
		if(mappedId == null) mappedId = id;
		return mappedId;
	}
	
	protected final String getMappedId(String id) {
		return getMappedId(id, m_nameMap);
	}
	
	/**
	 * Reverses the name map so that data keys are reported under their caller-facing names; for
	 * example, key "serverHost" comes back as "host". If two names map to the same data id, only
	 * the pair written last survives in the reversed map.
	 */
	public final Iterable<String> getAllFieldIds()
	{
		Collection<String> list = new ArrayList<String>();
		Map<String, String> swapped = new HashMap<String, String>();
		
		for(Map.Entry<String, String> entry: m_nameMap.entrySet())
			swapped.put(entry.getValue(), entry.getKey());
		
		for(String id : m_data.getDef().getKeys())
			list.add(getMappedId(id, swapped));

		return list;
	}
	
	public char getMnemonic(String id) {
		return m_data.getMnemonic(getMappedId(id, m_nameMap));
	}
      
	public Action getNextAction() {
		return m_page.getNextAction();
	}
      
}
