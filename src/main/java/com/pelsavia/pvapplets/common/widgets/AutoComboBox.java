/*
 * Editable combo box that lets typed keys jump to items by first letter, cycling through every
 * item that starts with the same letter on repeated presses, and that moves the selection with Up
 * and Down, wrapping around, once the popup is open. A single key listener is attached to both the
 * combo and its editor; it consumes pressed and typed events and does its work on release.
 * m_currentChar and m_charCount remember the last letter and which of its matches is selected.
 * m_stopAction is true only while this code changes the selection, and isStopAction exposes it.
 */
package com.pelsavia.pvapplets.common.widgets;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

public class AutoComboBox extends JComboBox 
{
	private static final long serialVersionUID = 6019646012567275161L;

    public AutoComboBox()
    {
        // The letter starts as 'a', so typing 'a' first takes the increment path in search.
        m_currentChar = 'a';

        // Set 'm_charCount' to -1 so when incremented below, the first index
        //  will correspond to the correct combo box item.
        m_charCount = -1;

        setEditable(true);

        CBKeyListener cbKeyListener = new CBKeyListener();

        addKeyListener(cbKeyListener);
        m_editor = (JTextComponent) getEditor().getEditorComponent();
        // The listener also goes on the editor because in an editable combo the key events reach
        // the editor text component.
        m_editor.addKeyListener(cbKeyListener);
    }

    private void search(char c)
    {
        List<Integer> keyIndices = new ArrayList<Integer>();

        // Matching ignores case: the key and each item's first character are both lowercased.
        char currentChar = Character.toLowerCase(c);

        // Example: with items "apple", "Avocado", "banana", typing a, a, a selects indices 0, 1,
        // then 0 again, because the count reaches 2, which is not below the two matches, and is
        // reset below.
        if (currentChar == m_currentChar)
            m_charCount++;
        else
        {
            m_currentChar = currentChar;
            m_charCount = 0;
        }

        for (int i=0; i < getModel().getSize(); i++)
        {
            String itemStr = getModel().getElementAt(i).toString();

            if (Character.toLowerCase(itemStr.charAt(0)) == m_currentChar)
                keyIndices.add(i);
        } 

        // With no match the count also falls back to 0, and because keyIndices is empty the
        // current selection stays.
        if (m_charCount >= keyIndices.size())
            m_charCount = 0;

        // The flag is raised around setSelectedIndex so the action events it fires can be told
        // apart through isStopAction.
        m_stopAction = true;

        if (keyIndices.size() > 0)
            setSelectedIndex(keyIndices.get(m_charCount).intValue());

        // Nothing is selected when, for example, no item has ever matched; the text then stays.
        Object selectedItem = getSelectedItem();
        if (selectedItem != null)
            m_editor.setText(selectedItem.toString());

        m_stopAction = false;
    }

    private boolean m_stopAction = false;

    public boolean isStopAction()
    {
        return m_stopAction;
    }

    private char m_currentChar;
    private int m_charCount;
    private JTextComponent m_editor;

    private class CBKeyListener extends KeyAdapter
    {
        public void keyPressed(KeyEvent e)
        {
            // Consuming the event stops the default editing and key bindings from acting on it, so
            // the text only changes through search and the arrow-key branches.
            e.consume();
        }

        public void keyTyped(KeyEvent e)
        {
            e.consume();
        }

        public void keyReleased(KeyEvent e)
        {
            int keyCode = e.getKeyCode();

            if (keyCode == KeyEvent.VK_DOWN)
            {
                if (!isPopupVisible())
                    showPopup();
                else
                {
                    // Set 'm_charCount' to -1 so the correct item will be selected when the
                    //  user returns to typing.
                    m_charCount = -1;

                    m_stopAction = true;

                    int selectedIndex = getSelectedIndex();

                    // Down from the last item wraps to index 0; with nothing selected (-1) it also
                    // goes to index 0.
                    if (selectedIndex >= (getModel().getSize() - 1))
                        setSelectedIndex(0);
                    else
                        setSelectedIndex(selectedIndex + 1);

                    m_stopAction = false;
                }
            }
            else if (keyCode == KeyEvent.VK_UP)
            {
                if (!isPopupVisible())
                    showPopup();
                else
                {
                    // Set 'm_charCount' to -1 so the correct item will be selected when the
                    //  user returns to typing.
                    m_charCount = -1;

                    m_stopAction = true;

                    int selectedIndex = getSelectedIndex();

                    // Up from index 0 or from no selection (-1) wraps to the last item.
                    if ((selectedIndex - 1) < 0)
                        setSelectedIndex(getModel().getSize() - 1);
                    else
                        setSelectedIndex(selectedIndex - 1);

                    m_stopAction = false;
                }
            } 
            else if (keyCode != KeyEvent.VK_ENTER &&
                     keyCode != KeyEvent.VK_TAB   &&
                     keyCode != KeyEvent.VK_ESCAPE)
            {
                // Every other released key reaches search with its key character.
                search(e.getKeyChar());
            }
        }
    }
}
