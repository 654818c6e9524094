/*
 * Binds one field of an InteractorData to a single formatted text field, so that surrounding
 * binding code can set, read and watch the field's text. The constructor configures the text field
 * once. It keeps typed text when focus is lost and makes the caret follow every text change. It
 * applies an input mask when the field's type definition is a StringTypeDef that has one, and it
 * selects all text on focus. Every caret update, including one caused by setComponentData, is
 * reported to listeners as a change of this field id.
 */
package com.pelsavia.database.tools.dbmt.gui.util;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.actions.StringTypeDef;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.TypeDef;

import java.text.ParseException;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.DefaultCaret;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

public class TextComponentBinding extends ComponentBinding {

    private final JFormattedTextField m_text = new JFormattedTextField();

	
    public TextComponentBinding(InteractorData data, String fieldId) {
	    super(data,fieldId);
	    
	    // PERSIST keeps whatever the user typed when focus leaves, even text that does not fit the
	    // mask, instead of reverting to the last committed value.
	    m_text.setFocusLostBehavior( JFormattedTextField.PERSIST);
	    // The caret (whose events carry the text into the data) also follows text set off the
	    // event thread, as when ActionApplicationRunner lays a dialog out on the main thread.
	    ((DefaultCaret) m_text.getCaret()).setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);

        String mask = null;
        
        TypeDef typeDef = data.getDef().getTypeDef(fieldId);
        
        if ( typeDef instanceof StringTypeDef ) {
            mask = ((StringTypeDef)typeDef).getMask();
        }

        try {
            if ( mask !=null ) {
                MaskFormatter fmt = new MaskFormatter(mask);

                m_text.setFormatterFactory( new DefaultFormatterFactory(fmt));
            }
        } catch (ParseException e) {
            DBMTLogger.info(Channel.USER,
                            "Parse exception in Formatted Text Field for field " +
                             fieldId + ": " + e.toString());
        }

        m_text.addFocusListener( new SelectAllTextFocusListener(m_text));
        
        m_text.setToolTipText(data.getDesc(fieldId));
    }


    @Override
    public void addChangeListener(final ValueChangedListener listener) {

	    // Listeners are driven by caret updates rather than document edits, so a caret move with
	    // no text change is also reported as a value change.
	    m_text.addCaretListener( new CaretListener() {
            @Override
            public void caretUpdate(CaretEvent e) {
                listener.onValueChanged(getFieldId());
            }
        });
    }

    @Override
    public JComponent[] getComponents() {
        return new JComponent[] { m_text };
    }

    @Override
    public void setComponentData(String value) {
        m_text.setText(value);
    }

    @Override
    public String getComponentData() {
        return m_text.getText();
    }


}
