package com.pelsavia.pvapplets.common.util;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

public class TableEditModeKeyListener extends KeyAdapter {

    private JTable m_table;
    private int m_mask;

    /**
     * Constructs a TableEditModeKeyListener.  This KeyListener will control when editing
     * is allowed during key events.  Editing can be prevented during an event by
     * specifying which modifiers must not be down at the time of the key event.
     * The <code>modificationMask</code> param allows the modifiers to be specified.
     * 
     * modificationMask should be passed as a combination of bitmasks
     * available in KeyEvent such as KeyEvent.CTRL_MASK, KeyEvent.ALT_MASK, etc.
     * Merge individual bitmasks using JAVA's bitwise OR operator, <code>|</code>.
     * 
     * For further details, refer to KeyEvent.getModifers's javadocs. 
     * 
     * @param t                  The JTable
     * @param modificationMask   The modifiers which will restrict editing if they are down.
     */
    public TableEditModeKeyListener(JTable t, int modificationMask) {
        super();
        m_table = t;
        m_mask = modificationMask;
    }

    public void keyPressed(KeyEvent e) {
        // Set on every key press, so JTable decides per key whether typing starts an edit.
        m_table.putClientProperty("JTable.autoStartsEdit",
                                  Boolean.valueOf(shouldAutoStartEdit(e)));
    }

    boolean shouldAutoStartEdit(KeyEvent e) {
        // Any mask bit that is held down blocks auto-edit, e.g. CTRL_MASK stops Ctrl+C from
        // opening an editor.
        if ((e.getModifiers() & m_mask) != 0) {
            return false;
        }
        // Control characters such as Enter, Tab, Backspace and Escape never start an edit.
        if (Character.isISOControl(e.getKeyChar())) {
            return false;
        }

        int keyCode = e.getKeyCode();
        // Relies on VK_F1 to VK_F12 being consecutive codes.
        if ((keyCode >= KeyEvent.VK_F1) && (keyCode <= KeyEvent.VK_F12)) {
            return false;
        }
        
        if (keyCode == KeyEvent.VK_INSERT) {
            return false;
        }
        
        return true;
    }
}
