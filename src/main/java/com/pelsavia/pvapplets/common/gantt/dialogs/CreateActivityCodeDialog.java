/*
 * A modal dialog for entering a new activity code value and its description. The caller constructs
 * it, registers listeners with addAssignmentListener, and calls initGUI before showing it.
 * Pressing the create button validates both fields. When they pass, every listener receives an
 * ObjectIdType built from the raw text and the dialog closes; a failure shows the error message
 * and keeps the dialog open. Cancel closes it without notifying anyone.
 */
package com.pelsavia.pvapplets.common.gantt.dialogs;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.gantt.SingleAssignmentListener;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.ui.PrimaveraButtonUI;
import com.pelsavia.pvapplets.common.widgets.MouseEnterExitListener;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CreateActivityCodeDialog extends JDialog
{
    private static final long serialVersionUID = 7905614427944676112L;
    private String m_title;
    private JTextField m_codeValue;
    private JTextField m_codeDescription;
    private StringLocalizer m_localizer;
    private int m_maxCodeLength;
    /**
     * The description limit is fixed at 120 characters, while the code limit comes from the
     * constructor.
     */
    private int m_maxDescLength = 120;
    /**
     * A HashSet, so adding the same listener twice notifies it once, and the order of notification
     * is not defined.
     */
    private Set<SingleAssignmentListener> m_listeners = new HashSet<SingleAssignmentListener>();

    protected transient MouseEnterExitListener m_mouseEnterExitListener = new MouseEnterExitListener();

    public CreateActivityCodeDialog(String title, StringLocalizer localizer, int maxCodeLength)
    {
        m_maxCodeLength = maxCodeLength;
        m_title = title;
        m_localizer = localizer;
    }

    public void initGUI()
    {
        JPanel mainPanel = new JPanel(new BorderLayout(0, 0));

        JPanel txtPanel = createCodesPanel();
        mainPanel.add(txtPanel, BorderLayout.CENTER);
        mainPanel.add(createBtnPanel(), BorderLayout.SOUTH);
        this.add(mainPanel);
        // m_title is used as a localizer key, not as display text.
        setTitle(m_localizer.getLocalString(m_title));
        this.pack();
        mainPanel.setVisible(true);
        // Modality is set here, so initGUI must be called before the dialog is made visible for it
        // to block the caller.
        this.setModal(true);
    }

    private JPanel createCodesPanel()
    {
        CellConstraints cc = new CellConstraints();
        // Columns are gap, code, gap, description; rows are labels, gap, fields. That is why
        // components go in columns 2 and 4 of rows 1 and 3.
        JPanel txtPanel = new JPanel(new FormLayout("3dlu,pref,3dlu,pref", "pref,3dlu,pref"));
        m_codeValue = new JTextField(10);
        m_codeValue.setEditable(true);
        m_codeValue.setEnabled(true);
        JLabel  valueLabel = new JLabel(m_localizer.getLocalString("fld.ActivityCode.ShortName"));
        m_codeDescription = new JTextField(20);
        m_codeDescription.setEditable(true);
        m_codeDescription.setEnabled(true);
        JLabel  descLabel = new JLabel(m_localizer.getLocalString("fld.ActivityCode.ActivityCodeName"));
        txtPanel.add(valueLabel, cc.xy(2,1));
        txtPanel.add(descLabel, cc.xy(4, 1));
        txtPanel.add(m_codeValue, cc.xy(2, 3));
        txtPanel.add(m_codeDescription, cc.xy(4, 3));

        return txtPanel;
    }

    private JPanel createBtnPanel()
    {

        JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));
        JButton okBtn = new JButton(m_localizer.getLocalString("createProjectcmd.create"));
        okBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The dialog stays open when validation fails so the user can correct the input.
                if(createCodeValue())
                    dispose();
            }
        });

        okBtn.setUI(new PrimaveraButtonUI());

        JButton cancelBtn = new JButton(m_localizer.getLocalString("global.cancel"));
        cancelBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dispose();
            }
        });

        cancelBtn.setUI(new PrimaveraButtonUI());

        PrmSwingUtils.sizeUniformly(new JComponent[] { okBtn, cancelBtn });
        btnPanel.add(okBtn);
        btnPanel.add(cancelBtn);

        // add mouse entered event to highlight button
        m_mouseEnterExitListener.setMouseListenerForAll(btnPanel);

        return btnPanel;

    }
    
    
    private boolean createCodeValue()
    {
        try
        {
            String codeValue = m_codeValue.getText();
            String codeDesc = m_codeDescription.getText();
            // The code is checked before the description, so only the first failing field is
            // reported.
            validateLength(codeValue, ActivityCodeDef.FLD_ShortName);
            validateLength(codeDesc, ActivityCodeDef.FLD_ActivityCodeName);
            // The untrimmed text is passed on even though the length checks trim it. For example,
            // with a limit of 10 the code "  AB  " passes as length 2, and listeners receive it
            // with its spaces.
            ObjectIdType idType =  new ObjectIdType(codeValue, codeDesc);
            for (SingleAssignmentListener listener : m_listeners)
            {
                // Each listener gets the new value with a null second argument.
                listener.assignObject(idType, null);
            }
            return true;
        }
        catch (PhoenixException pe)
        {
            JOptionPane.showMessageDialog(
                    CreateActivityCodeDialog.this,
                    pe.getMessage(),
                    m_localizer.getLocalString("global.primavera"),
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }
       
    }

    private void validateLength(String value, String fieldName) throws PhoenixException
    {
        // Null, empty or blank input fails first; the field name is appended to
        // "fld.ActivityCode." to look up its label for the message.
        if (value == null || value.trim().length() == 0)
        {
            throw new PhoenixException(m_localizer.getFormattedLocalString(
                    "msg.pleaseentervalueforfield.param",
                    new Object[] { m_localizer.getLocalString("fld.ActivityCode." + fieldName) }));
        }
        else if (fieldName.equals(ActivityCodeDef.FLD_ShortName) && value.trim().length() > m_maxCodeLength)
        {
            throw new PhoenixException(m_localizer.getFormattedLocalString("activitycodes.msg.maxlength",
                        new Object[] { String.valueOf(m_maxCodeLength) }));
        }
        else if (fieldName.equals(ActivityCodeDef.FLD_ActivityCodeName) && value.trim().length() > m_maxDescLength)
        {
            throw new PhoenixException(m_localizer.getLocalString("activitycodes.tobig.codevaluedescription"));
        }
    }


    public void addAssignmentListener(SingleAssignmentListener listener)
    {
        m_listeners.add(listener);
    }
}
