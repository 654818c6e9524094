/*
 * Callback interface receiving a GroupSelectionEvent with a group's selected flag.
 */
package com.pelsavia.pvapplets.hogs;

import java.util.EventListener;

public interface GroupSelectionListener extends EventListener {
    
    public void valueChanged(GroupSelectionEvent se);
}
