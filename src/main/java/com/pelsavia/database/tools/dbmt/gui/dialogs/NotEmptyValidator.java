/*
 * Validator that passes only when every given text component exists and holds at least one
 * non-whitespace character; reason() returns the localized required-fields-missing message to show
 * otherwise.
 */
package com.pelsavia.database.tools.dbmt.gui.dialogs;

import com.pelsavia.database.common.locale.StringLocalizer;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.text.JTextComponent;

public class NotEmptyValidator implements DialogInteractor.Validator {
	Collection<JTextComponent> m_textComponents = new ArrayList<JTextComponent>();
	
	/**
	 * The components are copied into a list, so replacing array slots later has no effect on what
	 * is checked.
	 */
	public NotEmptyValidator(JTextComponent[] jTextComponents)
	{
		for(JTextComponent component: jTextComponents ){

			m_textComponents.add(component);
		}
	}
	
	public String reason()
	{
		return StringLocalizer.get("dbmt.interactor.addserver.requiredfieldsmissing");
	}
	
	public boolean isValid()
	{
		for(JTextComponent component:m_textComponents) {
			// A null component or null text fails, just as an empty or all-blank field does; for
			// example, "  " trims to length 0.
			if(component == null || component.getText() == null || component.getText().trim().length() == 0) {
				return false;
			}
		}
		return true;
	}
  
}
