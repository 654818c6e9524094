/*
 * Leaf that limits its value to a list of choices, matching typed text case-insensitively first by
 * prefix, then by first letter, then falling back to a default value.
 */
package com.pelsavia.infr.admin.common;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class ChoiceNode extends StringLeaf
{
	// Instance variables
	// =========================================================================
	String choices[];     // Choices provided
	String lowerChoices[];// Lowercase choices provided
	/**
	 * Set when any choice is blank after trimming; this lets empty input select that blank choice.
	 */
	boolean hasBlankChoice;
	String defaultValue;  // Default value provided
	
	
	// Method: Constructor
	// =========================================================================
	public ChoiceNode() 
	{
	}
	
	public ChoiceNode(String strActualValue) 
	{
		// Bypasses the matching in setActualValue, so it works before any choices are set, and
		// records the value as the default.
		super.setActualValue(strActualValue);
		defaultValue = strActualValue;
	}

	
	// Method: setChoices()
	// =========================================================================
	public void setChoices(List<String> choices) 
	{
        setChoices(choices.toArray());
    }
	
	public void setChoices(Object[] choices)
	{
		// Convert Objects back to Strings
		int iNumChoices = choices.length;
		this.choices = new String[iNumChoices];
		this.lowerChoices = new String[iNumChoices];
		for (int i = 0; i < iNumChoices; i++)
		{
			String str = (String) choices[i];
			this.choices[i] = str;
			// Lowercased copies are used for matching; each element must be a String or the cast
			// throws ClassCastException.
			this.lowerChoices[i] = str.toLowerCase();
			if (str.trim().length() == 0)
				hasBlankChoice = true;
		}
	}

	
	// Method: getCellEditor()
	// =========================================================================
	public JComponent getCellEditor()
	{
		return new JComboBox<>(choices);	
	}
	
	
	// Method: setActualValue()
	// =========================================================================
	public void setActualValue(String strValue)
	{
		// Non-blank input needs setChoices first, since lowerChoices is otherwise null. With
		// choices {"Yes","No"}, " n " becomes "n" and matches "No" by prefix; "nah" fails the
		// prefix test but matches "No" by first letter; "x" falls back to the default. Blank
		// choices are skipped in both scans.
		strValue = strValue.trim();
		if (strValue.length() == 0)
		{
			if (hasBlankChoice)
				applyChoice("");
			else if (defaultValue != null)
				super.setActualValue(defaultValue);
			return;
		}
		
		// Try to auto-complete
		strValue = strValue.toLowerCase();
		for (int i = 0; i < lowerChoices.length; i++)
		{
			if (lowerChoices[i].length() != 0 && lowerChoices[i].startsWith(strValue))
			{
				applyChoice(choices[i]);
				return;
			}
		}
		
		// Still need a match ; use the first character only
		char firstChar = strValue.charAt(0);
		for (int i = 0; i < lowerChoices.length; i++)
		{
			if (lowerChoices[i].length() != 0 && 
				lowerChoices[i].charAt(0) == firstChar)
			{
				applyChoice(choices[i]);
				return;
			}
		}
		
		// Use default value
		if (defaultValue != null)
			super.setActualValue(defaultValue);
	}
	
	
	// Method: clone()
	// =========================================================================
	public Object clone() throws CloneNotSupportedException
	{
		ChoiceNode clone = (ChoiceNode) super.clone();
		// super.clone shares the arrays, so rebuilding them gives the clone its own copies.
		clone.setChoices(choices);
		return clone;
	}

	
	// Method: applyChoice()
	// =========================================================================
	private void applyChoice(String strValue)
	{
		// With no default yet, the first applied choice becomes the default for later unmatched
		// input.
		if (defaultValue == null)
			defaultValue = strValue;

		super.setActualValue(strValue);
	}
}
