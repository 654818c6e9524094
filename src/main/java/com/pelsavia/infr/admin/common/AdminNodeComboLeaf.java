package com.pelsavia.infr.admin.common;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * Use this class for the leaf nodes that accept combobox editors.
 * <p>
 * The choices are given in the XML admin file using "choice" tags, e.g.: <br>
 * 
 * <pre>
 * &nbsp;&nbsp;&nbsp;&lt;item field=&quot;MyJFrame.myStringOption&quot; encrypt=&quot;false&quot; id=&quot;preference.number&quot; type=&quot;java.lang.String&quot; desc=&quot;MyString option&quot;&gt;large&lt;/item&gt;
 * &nbsp;&nbsp;&nbsp;&lt;choices&gt;
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;choice string=&quot;small&quot;/&gt;
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;choice string=&quot;medium&quot;/&gt;
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;choice string=&quot;large&quot;/&gt;
 * &nbsp;&nbsp;&nbsp;&lt;choices&gt;
 * </pre>
 * <p>
 * A new value is matched, ignoring case, against the start of each choice,
 * then against the first character of each choice. The first matching choice
 * becomes the value; without a match the default value is restored.
 */
public class AdminNodeComboLeaf extends AdminNodeLeaf {

    static final long serialVersionUID = -7244002395087719485L;

    /**
     * The choices offered by the editor.
     */
    String[] choices;

    /**
     * Lower-case copies of the choices, used for matching.
     */
    String[] lowerChoices;

    /**
     * Handles the case of an optional string value. If one of the string
     * methods was call with an empty string but "" was one of the choices of
     * the editor, be sure to have it.
     */
    boolean hasBlankChoice;

    /**
     * The default value for the setActualValue() implementation.
     */
    String defaultValue;

    public AdminNodeComboLeaf() {
    }

    public AdminNodeComboLeaf(String strActualValue) {
        // In this constructor, choices is still null, so the value is stored without matching.
        // It also becomes the default value.
        super.setActualValue(strActualValue);
        defaultValue = strActualValue;
    }

    public void setChoices(List<String> choices)
    {
        setChoices(choices.toArray());
    }

    /**
     * Sets the choices for the editor.
     * 
     * @param choices the choices for the string to choice
     */
    public void setChoices(Object[] choices) {
        int iNumChoices = choices.length;
        this.choices = new String[iNumChoices];
        // Entries must be Strings, or the cast below throws; a null entry throws
        // NullPointerException.
        this.lowerChoices = new String[iNumChoices];

        for (int i = 0; i < iNumChoices; ++i) {
            String str = (String)choices[i];
            this.choices[i] = str;
            this.lowerChoices[i] = str.toLowerCase();
            // A choice that is blank after trimming, such as " ", makes "" an accepted value.
            if (str.trim().length() == 0) {
                hasBlankChoice = true;
            }
        }
    }

    public JComponent getCellEditor() {
        return new JComboBox<String>(choices);
    }

    /**
     * Sets the value to the first matching choice, or to the default value
     * when nothing matches.
     * 
     * @param strValue thenew value
     */
    public void setActualValue(String strValue) {
        strValue = strValue.trim();
        if (strValue.length() == 0) // set the default choice or nothing
        {
            if (hasBlankChoice) {
                applyValue("");
            } else if (defaultValue != null) {
                // A blank value restores the default once one exists; otherwise the old
                // value is kept.
                super.setActualValue(defaultValue);
            }
            return;
        }

        // First, take care about choices starting with the value
        strValue = strValue.toLowerCase();
        for (int i = 0; i < this.lowerChoices.length; ++i) {
            // Blank choices are skipped so that they never match a non-empty input.
            if (this.lowerChoices[i].length() == 0)
                continue;
            // The first prefix match in choice order wins: with small, medium, large and input
            // "m", the result is "medium".
            if (this.lowerChoices[i].startsWith(strValue)) {
                applyValue(choices[i]);
                return;
            }
        }
        // Otherwize, just take care about the starting character
        char firstChar = strValue.charAt(0);

        for (int i = 0; i < this.lowerChoices.length; ++i) {
            if (this.lowerChoices[i].length() == 0)
                continue;
            if (this.lowerChoices[i].charAt(0) == firstChar) {
                applyValue(choices[i]);
                return;
            }
        }
        // no one corresponding
        if (defaultValue != null) {
            super.setActualValue(defaultValue); // reset to the default one
        }
    }

    public Object clone() throws CloneNotSupportedException
    {
        AdminNodeComboLeaf clone = (AdminNodeComboLeaf)super.clone();
        // Gives the clone its own choice arrays instead of sharing them; hasBlankChoice stays as
        // it was copied.
        clone.setChoices(choices);
        return clone;
    }

    private void applyValue(String strValue) {
        // The first value applied becomes the default used when later input matches nothing.
        if (defaultValue == null) {
            defaultValue = strValue;
        }

        super.setActualValue(strValue);
    }
}
