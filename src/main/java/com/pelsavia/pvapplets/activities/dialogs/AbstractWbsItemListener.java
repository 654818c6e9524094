/*
 * Base item listener that stores a field name and value for subclasses handling item events.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import java.awt.event.ItemListener;

public abstract class AbstractWbsItemListener implements ItemListener {
	protected String m_field;
	protected String m_value;

	public AbstractWbsItemListener(String fieldName, String value) {
		m_field = fieldName;
		m_value = value;
	}
}
