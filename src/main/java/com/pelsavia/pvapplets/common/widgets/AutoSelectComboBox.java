/*
 * Editable combo box that, as characters are typed in its editor, selects the first item whose
 * text begins with the typed prefix, ignoring case. When the editor gains focus, the code selects
 * all editor text and shows the popup. Losing focus and the popup closing each fire an action
 * event, and m_popupGoingVisible records whether the popup last opened or closed. The key, focus
 * and popup listeners are inner classes registered in the constructor.
 */
package com.pelsavia.pvapplets.common.widgets;

import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.JTextComponent;

public class AutoSelectComboBox extends JComboBox
   implements ActionListener
{

	private static final long serialVersionUID = -6333708516320440827L;

	class CBKeyListener extends KeyAdapter
   {
      public void keyTyped(KeyEvent e)
      {
         int keyCode = e.getKeyCode();

         if (keyCode != KeyEvent.VK_ENTER && keyCode != KeyEvent.VK_TAB)
            search(e.getKeyChar());
      }

   }


   class CBFocusListener
      implements FocusListener
   {

      public void focusGained(FocusEvent e)
      {
         m_editor.selectAll();
         showPopup();
      }

      public void focusLost(FocusEvent e)
      {
         hidePopup();
         fireActionEvent();
      }

   }


   class CBPopupMenuListener
      implements PopupMenuListener
   {

      public void popupMenuWillBecomeVisible(PopupMenuEvent e)
      {
         m_popupGoingVisible = true;
      }

      public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
      {
         m_popupGoingVisible = false;
         fireActionEvent();
      }

      public void popupMenuCanceled(PopupMenuEvent e)
      {
      }

   }


    public AutoSelectComboBox()
    {
        setEditable(true);
        addPopupMenuListener(new CBPopupMenuListener());
        m_editor = (JTextComponent) getEditor().getEditorComponent();
        m_editor.addKeyListener(new CBKeyListener());
        m_editor.addFocusListener(new CBFocusListener());
    }

    /**
     * Tests whether the popup was last about to become visible
     *  rather than hidden.
     *
     * @return <tt>true</tt> if the popup is going visible
     */
    public boolean isPopupGoingVisible()
    {
        return m_popupGoingVisible;
    }

    public JTextComponent getSelectEditor()
    {
        return m_editor;
    }

    private void search(char c)
    {
        String inputStr = m_editor.getText();
        String selStr = m_editor.getSelectedText();

        // Selected editor text is removed before the new character is appended, so typing over a
        // select-all starts a new prefix; String.replace drops every occurrence of that text, not
        // only the selected span.
        if (selStr != null)
            inputStr = inputStr.replace(m_editor.getSelectedText(), "");

        inputStr = inputStr.concat(String.valueOf(c));
        int length = inputStr.length();

        for (int i=0; i < getModel().getSize(); i++)
        {
            String itemStr = getModel().getElementAt(i).toString();

            // Example: with editor text "ab", nothing selected and 'c' typed, the prefix is "abc";
            // item "Abcde" matches and is selected, and the editor is set back to "ab". The typed
            // event is not consumed, so the editor's own handling then adds the 'c'.
            if (length <= itemStr.length() &&
                itemStr.substring(0, length).equalsIgnoreCase(inputStr))
            {
                setSelectedIndex(i);
                m_editor.setText(inputStr.substring(0, length - 1));
                // Only the first match is taken; with no match the selection and the text are left
                // as they were.
                break;
            }

        }

    }

    /**
     * Starts true, before any popup event has arrived.
     */
    private boolean m_popupGoingVisible = true;
    private JTextComponent m_editor;
}
