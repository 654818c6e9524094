package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.gui.util.ComponentBinding;

import java.awt.Dimension;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * A page of a dialog or wizard: its panels and the bindings of its fields.
 */
public interface InteractorPage
{
    /**
     * Returns the binding registered for one field of this page, looked up by the field's id.
     */
    ComponentBinding getBinding(String fieldId);

    Map<String, ComponentBinding> getBindingMap();

    Map<String, JTextArea> getTextBindingMap();

    Action getNextAction();

    JPanel getContainerPanel();

    JPanel getContentPanel();

    void setPageSize(Dimension d);
}
