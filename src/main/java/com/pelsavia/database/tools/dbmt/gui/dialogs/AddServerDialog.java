/*
 * Collects a server's display name, host name and port in a modal dialog laid out as three stacked
 * rows, and writes them into an AddServerData when asked. The OK button's enablement depends on
 * all three fields: caret movement in any of them re-runs a non-empty check on name and host and
 * an integer check on the port.
 */
package com.pelsavia.database.tools.dbmt.gui.dialogs;

import com.pelsavia.database.tools.dbmt.actions.AddServerData;
import com.pelsavia.database.tools.dbmt.dbservers.mssql.MSSqlServerInfo;

import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * A dialog for getting information to add a server. Definitely a work in progress...
 */
@Deprecated
public class AddServerDialog extends SimpleDialogInteractor<AddServerData>
{
    
    private final JTextField m_hostName = new JTextField();
    private final JTextField m_name = new JTextField();
    private final JTextField m_port = new JTextField();

    public AddServerDialog(Iterable<MSSqlServerInfo> servers)
    {
       
        getRootPane().setLayout(new GridLayout(3, 1));
            getRootPane().add(m_name);
            
            addComponentDependency(getOkButton(), new JComponent[]{m_hostName, m_name, m_port });
            addValidationForComponent(getOkButton(), new NotEmptyValidator(new JTextComponent[] {m_hostName, m_name}));
            addValidationForComponent(getOkButton(), new IntegerRequiredValidator(new JTextComponent[] {m_port}));
            getRootPane().add(m_hostName);
            getRootPane().add(m_port);
    }

    @Override
    public void apply(AddServerData element)
    {
        element.m_name = m_name.getText();
        element.m_hostname = m_hostName.getText();
        // parseInt throws NumberFormatException on text the port validator rejects, such as "" or
        // " 80". This relies on OK staying disabled until the port holds a bare integer.
        element.m_port = Integer.parseInt(m_port.getText());
    }

    @Override
    public void initializeDialogData(AddServerData element)
    {
        m_hostName.setText(element.m_hostname);
        m_port.setText(Integer.toString(element.m_port));
    }

    @Override
    public boolean query() {
        // setVisible on a modal dialog blocks until the dialog is hidden, so the accept flag is
        // read only after the user has closed it.
        getDialog().setModal(true);
        getDialog().setVisible(true);
        return isAccept();
    }

}
