/*
 * Presents an enumerated field as a set of radio buttons, one per entry of the field's
 * EnumTypeDef, joined in a ButtonGroup so at most one is selected. It converts between the
 * selected button and that entry's upper-cased id string. The constructor fills the button and id
 * lists in the same order, and the set and get methods depend on that pairing.
 */
package com.pelsavia.database.tools.dbmt.gui.util;

import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.tools.dbmti.actions.EnumDataEntry;
import com.pelsavia.database.tools.dbmti.actions.EnumTypeDef;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This component binding is used to display an enumeration of radio buttons.
 */
public class EnumComponentBinding extends ComponentBinding {
	private final ButtonGroup m_group = new ButtonGroup();
	private final List<JRadioButton> m_buttons = new ArrayList<JRadioButton>();
	/**
	 * Upper-cased entry ids, each at the same index as its button in m_buttons.
	 */
	private final List<String> m_ids = new ArrayList<String>();

	public EnumComponentBinding(InteractorData ieData, String field) {
		super(ieData, field);
		
		//Create one button per enumeration value
		for(EnumDataEntry entry : ((EnumTypeDef)this.getData().getDef().get(this.getFieldId()).getTypeDef()).getValues()) {
			JRadioButton button = new JRadioButton(StringLocalizer.get(entry.getNameKey()));
			button.setToolTipText(StringLocalizer.get(entry.getDescKey()));
			button.setMnemonic(this.getMnemonicFromKey(entry.getMnemonicKey()));
			m_ids.add(entry.getId().toUpperCase());
			m_buttons.add(button);
			m_group.add(button);
		}
	}

	/**
	 * Returns 0 (no mnemonic) when the key is null or when its localized text is null, empty or
	 * starts with a non-letter; for example, localized "Yes" gives 'Y' and "1st" gives 0.
	 */
	private char getMnemonicFromKey(String key) {
		if(key == null) {
			return 0;
		}
		
		String mo = StringLocalizer.get(key);
		if((mo == null) || (mo.length() == 0) || !Character.isLetter(mo.charAt(0))) {
			return 0;
		}

		return mo.charAt(0);
	}
	
	public void addChangeListener(ValueChangedListener listener) {
		final ValueChangedListener lListener = listener;
		// A ChangeEvent fires on any change to a button model, including rollover and press, so
		// the listener may run several times for one click.
		for(JRadioButton button : m_buttons) {
			button.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					lListener.onValueChanged(getFieldId());
				}
			});
		}
	}

	public JComponent[] getComponents() {
		return m_buttons.toArray(new JRadioButton[0]);
	}

	public void setComponentData(String enumData) {
		// Both sides are upper-cased, so "yes" matches a stored "YES"; with no match the current
		// selection is left as it is.
		enumData = enumData.toUpperCase();
		for(int i = 0; i < m_buttons.size(); i++) {
			if(enumData.equals(m_ids.get(i))) {
				m_buttons.get(i).setSelected(true);
			}
		}
	}

	/**
	 * Returns the id of the first selected button, or null when none is selected.
	 */
	public String getComponentData() {
		for(int i = 0; i < m_buttons.size(); i++) {
			if(m_buttons.get(i).isSelected()) {
				return m_ids.get(i);
			}
		}
		return null;
	}
}
