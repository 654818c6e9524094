/*
 * Passes only when every wrapped text component holds text that parses as a Java int, and gives
 * the localized integer-required message otherwise.
 */
package com.pelsavia.database.tools.dbmt.gui.dialogs;

import com.pelsavia.database.common.locale.StringLocalizer;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.text.JTextComponent;

public class IntegerRequiredValidator implements DialogInteractor.Validator  {
	Collection<JTextComponent> m_textComponents = new ArrayList<JTextComponent>();
    
    public IntegerRequiredValidator(JTextComponent[] textComponents)
    {
        for(JTextComponent textComponent : textComponents)
        {
            m_textComponents.add(textComponent);
        }
    }

    @Override
    public boolean isValid()
    {
        for(JTextComponent comp : m_textComponents)
        {
            // A null component, null text or blank text fails before any parsing; an empty list of
            // components passes.
            if(comp == null || comp.getText() == null || comp.getText().trim().length() == 0)
            {
                return false;
            }
            // try to parse as integer
            try{
                // Text is parsed untrimmed, so " 42" fails while "-5" passes. Values beyond the
                // int range, such as "2147483648", fail with NumberFormatException.
                Integer.parseInt(comp.getText());
            } catch(NumberFormatException e){
                return false;
            }
        }
        
        return true;
    }
    
    public String reason()
    {
        return StringLocalizer.get("dbmt.interactor.addserver.portnum.intrequired");
    }
}
