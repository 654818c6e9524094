package com.pelsavia.infr.admin.form;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * The model for user enter data for a choice of strings.
 *
 */

public class ChoiceField extends TextField {

/*=============================================================================
           C O N S T R U C T O R
 =============================================================================*/

    /**
     * Creates the field.
     */
    public ChoiceField() {
        super();
    } // ChoiceField()

    /**
     * Creates the field.
     */
    public ChoiceField(String value) {
        // Items do not exist yet, so the value is stored directly rather than matched
        // against the choices; it also becomes the default.
        super.setValue(value);
        defaultValue = value;
    } // ChoiceField()

/*=============================================================================
           M E M B E R S
 =============================================================================*/

    static final long serialVersionUID = -7244002395087719485L;

    /**
     * The choices of this choice field.
     *
     * @serial
     */
    String[] items;

    /**
     * The lower-case version of the choices of this choice field.
     *
     * @serial
     */
    String[] lowerItems;

    /**
     * The default value.
     *
     * @serial
     */
    String defaultValue;

/*=============================================================================
           C H O I C E S
 =============================================================================*/

    /**
     * Sets the field items.
     */
    public void setItems(List<String> items) {
        // Elements must be Strings; setItems(Object[]) casts each one.
        setItems(items.toArray());
    } // setItems()

    /**
     * Sets the field items.
     */
    public void setItems(Object[] items) {
        int itemCount = items.length;
        this.items = new String[itemCount];
        this.lowerItems = new String[itemCount];
        for (int i = 0; i < itemCount; i++) {
            String item = (String) items[i];
            this.items[i] = item;
            // Lower-case copies let setValue match input case-insensitively while still selecting
            // the original spelling.
            this.lowerItems[i] = item.toLowerCase();
            // Once set, hasBlankItem stays true even if later calls pass no blank item.
            if (item.trim().length() == 0) {
                hasBlankItem = true;
            }
        }
    } // setItems()


    /**
     * Whether there is an item which has no text.
     *
     * @serial
     */
    boolean hasBlankItem;

/*=============================================================================
           R E P R E S E N T A T I O N
 =============================================================================*/

    @Override
    public JComponent createComponent() {
        return new JComboBox<String>(items);
    } // createComponent()

    /**
     * Sets the value of this field. This implementation automatically sets
     * the closest matching choice, or some other choice when no matching
     * choice is available.
     */
    @Override
    public void setValue(String requestedValue) {
        String value;

        // A null value fails here; items must be set before any non-blank value.
        value = requestedValue.trim();
        int valueLen = value.length();
        if (valueLen == 0) {
            if (hasBlankItem) {
                selectItem("");
            } else if (defaultValue != null) {
                super.setValue(defaultValue);
            }
            return;
        }

        boolean exactMatch = false;

        // select the first item which starts with the value
        value = value.toLowerCase();
        int itemCount = lowerItems.length;
        for (int i = 0; i < itemCount; i++) {
            // Prefix match, not equality: "ye" selects "Yes". Blank items are skipped so they do
            // not match everything.
            if (lowerItems[i].length() != 0  &&  lowerItems[i].startsWith(value)) {
                exactMatch = true;
                selectItem(items[i]);
                break;
            }
        }

        if ( ! exactMatch) {
            // select the first item with the same first character
            char firstValueChar = value.charAt(0);
            for (int i = 0; i < itemCount; i++) {
                if (lowerItems[i].length() != 0) {
                    char firstItemChar = lowerItems[i].charAt(0);
                    if (firstItemChar == firstValueChar) {
                        selectItem(items[i]);
                        return;
                    }
                }
            }

            // With no match and no default, the previous value is kept.
            if (defaultValue != null) {
                super.setValue(defaultValue);
            }
        }
    } // setValue()

    /**
     * Set the specified value as the selection of this choice field.
     */
    private void selectItem(String value) {
        // The first item ever selected becomes the default used for later unmatched input.
        if (defaultValue == null) {
            // if this is the first passed in value, it becomes the default
            defaultValue = value;
        }
        super.setValue(value);
    } // selectItem()

/*=============================================================================
           C L O N E
 =============================================================================*/

    @Override
    public Object clone()
                  throws CloneNotSupportedException {
        ChoiceField clone = (ChoiceField) super.clone();
        // Rebuilds fresh arrays for the clone; items must be non-null here or cloning fails.
        clone.setItems(items);

        return clone;
    } // clone()

} // ChoiceField
