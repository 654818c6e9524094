package com.pelsavia.database.tools.dbmt.gui.util;

import com.pelsavia.database.tools.dbmti.actions.InteractorData;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * ComponentBinding for boolean values.  Binds to a JCheckBox.
 */
public class BooleanComponentBinding extends ComponentBinding {
	private final JCheckBox m_checkBox = new JCheckBox();

	/**
	 *	Creates a Boolean binding to the data item at field on the interactor
	 * 
	 * @param ieData the interactor data
	 * @param field the field to bind to
	 */
	public BooleanComponentBinding(InteractorData ieData, String field) {
		super(ieData, field);
		m_checkBox.setToolTipText(ieData.getDesc(field));
		m_checkBox.setMnemonic(ieData.getMnemonic(field));
	}

	public void addChangeListener(ValueChangedListener listener) {
		final ValueChangedListener lListener = listener;
		// Fires on every ChangeEvent of the button model, such as rollover or press, and not only
		// on a change of the selected state.
		m_checkBox.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				lListener.onValueChanged(getFieldId());
			}
		});
	}

	public JComponent[] getComponents() {
		return new JComponent[] { m_checkBox };
	}

	public void setComponentData(String bool) {
		// Any string other than a case-insensitive "true", including null, leaves the box
		// unchecked.
		m_checkBox.setSelected(Boolean.parseBoolean(bool));
	}

	public String getComponentData() {
		// Always yields "TRUE" or "FALSE"; setComponentData reads either case back, because
		// parseBoolean ignores case.
		return Boolean.toString(m_checkBox.isSelected()).toUpperCase();
	}
}
