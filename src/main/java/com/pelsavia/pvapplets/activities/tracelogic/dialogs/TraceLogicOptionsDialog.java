/*
 * Shows a small editor for how many predecessor and successor levels trace logic follows, seeded
 * from the activity view's stored values. Constructing the dialog reads both levels from the view,
 * builds two spinners with OK and Cancel buttons, and makes the dialog visible as its last step.
 * OK writes only the changed levels back to the view and, if any changed, calls optionsChanged
 * once on each registered listener. Cancel and the window close button just dispose. Callers ask
 * getIsViewModified whether the view was written, and a listener is only notified if it was added
 * before OK is pressed.
 */
package com.pelsavia.pvapplets.activities.tracelogic.dialogs;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.activities.dialogs.TraceLogicOptionsListener;
import com.pelsavia.pvapplets.common.ui.PrimaveraButtonUI;
import com.pelsavia.pvapplets.common.widgets.PFlatButton;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Dialog for editing the trace logic predecessor and successor levels.
 */
public class TraceLogicOptionsDialog extends JDialog {

    private static final long serialVersionUID = -7014641683218037046L;

    private StringLocalizer m_localizer;

    private ActivityView m_view;

    /**
     * Levels as read from the view when the dialog opened; updateLevels compares the spinner
     * values against these to decide which fields to write. A level whose read fails stays at 0.
     */
    private int m_predLevels;

    private int m_succLevels;

    private Container m_container;

    private JSpinner m_predSpinner;

    private JSpinner m_succSpinner;

    private boolean m_viewDirty = false;

    private boolean m_canEdit = false;

    private JButton m_ok;

    /**
     * Listeners told when OK changes a level; being a set, a listener added twice is held once,
     * and the order of notification is not fixed.
     */
    private final Set<TraceLogicOptionsListener> m_listeners =
            new HashSet<TraceLogicOptionsListener>();

    /**
     * Constructor
     */
    public TraceLogicOptionsDialog(Container container,
            StringLocalizer localizer, ActivityView view, boolean canEdit) {
        m_localizer = localizer;
        m_view = view;
        m_container = container;
        m_canEdit = canEdit;
        // init ends by showing the dialog, so every field must be assigned before this call.
        init();
    }

    /**
     * Initialize the dialog
     */
    private final void init() {
        setLayout(new BorderLayout(2, 2));
        setTitle(m_localizer.getLocalString("gantt.tracelogic.options.title"));

        // Must run before the spinners are built, because their models take these levels as
        // initial values.
        populateLevels();

        JPanel optionsPanel = new JPanel();

        // Build the layout.
        FormLayout formLayout =
                new FormLayout("3dlu, pref, 3dlu, pref",
                        "3dlu, pref, 3dlu, pref");

        optionsPanel.setLayout(formLayout);

        JLabel predLabel =
                new JLabel(m_localizer
                        .getLocalString("gantt.tracelogic.options.predlevels"));
        JLabel succLabel =
                new JLabel(m_localizer
                        .getLocalString("gantt.tracelogic.options.succlevels"));

        // Each spinner allows 0 to 2000 in steps of 1, and SpinnerNumberModel throws
        // IllegalArgumentException if the stored level is outside that range, e.g. 2500. Built
        // from int arguments, the models hold Integer values, which is what updateLevels casts to.
        m_predSpinner =
                new JSpinner(new SpinnerNumberModel(m_predLevels, 0, 2000, 1));
        m_succSpinner =
                new JSpinner(new SpinnerNumberModel(m_succLevels, 0, 2000, 1));

        CellConstraints cc = new CellConstraints();

        // Columns and rows 1 and 3 are 3dlu gaps, so labels sit in column 2 and spinners in column
        // 4, with predecessors on row 2 and successors on row 4.
        optionsPanel.add(predLabel, cc.xy(2, 2));
        optionsPanel.add(m_predSpinner, cc.xy(4, 2));
        optionsPanel.add(succLabel, cc.xy(2, 4));
        optionsPanel.add(m_succSpinner, cc.xy(4, 4));

        add(optionsPanel, BorderLayout.CENTER);

        m_ok =
                new PFlatButton(m_localizer.getLocalString("global.ok"));
        JButton cancel =
                new PFlatButton(m_localizer.getLocalString("global.cancel"));
        m_ok.setUI(new PrimaveraButtonUI());
        cancel.setUI(new PrimaveraButtonUI());
        PrmSwingUtils.sizeUniformly(new JComponent[] {
                m_ok, cancel });

        // Buttons panel
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        buttonPanel.add(m_ok);
        buttonPanel.add(cancel);

        m_ok.setEnabled(m_canEdit);
        // The OK button is enabled only when m_canEdit allows editing.
        m_ok.setEnabled(m_canEdit);
        // Shared by both buttons: only OK writes the levels, and either button then disposes the
        // dialog.
        ActionListener al = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                if (evt.getSource().equals(m_ok)) {
                    updateLevels();
                }
                dispose();
            }

        };

        m_ok.addActionListener(al);
        cancel.addActionListener(al);

        add(buttonPanel, BorderLayout.SOUTH);
        // Closing from the title bar disposes without calling updateLevels, the same as Cancel.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Sized after both panels are added so the preferred size covers them, then centred over
        // the given container.
        setSize(getPreferredSize());
        setLocationRelativeTo(m_container);
        // Kept last so the dialog is fully built before it appears.
        setVisible(true);
    }

    /**
     * Populate the levels from the current view
     */
    private void populateLevels() {
        try {
            // Any exception from either read is printed and ignored, which leaves that level, and
            // any not yet read, at 0.
            m_predLevels =
                    m_view.getRawInt(ActivityViewDef.FLD_PredecessorLevels);
            m_succLevels =
                    m_view.getRawInt(ActivityViewDef.FLD_SuccessorLevels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Add a listener.
     * 
     * @param listener
     *            Listener to add
     */
    public void addOptionsListener(final TraceLogicOptionsListener listener) {
        if (!m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
    }

    /**
     * Remove a listener.
     * 
     * @param listener
     *            Listener to remove
     */
    public void removeOptionsListener(final TraceLogicOptionsListener listener) {
        // Removing a listener that was never added does nothing.
        m_listeners.remove(listener);
    }

    /**
     * Inform listeners that trace logic needs to be reloaded.
     */
    private void reloadTraceLogic() {
        // Reached only from updateLevels, after at least one level was written.
        for (TraceLogicOptionsListener listener : m_listeners) {
            listener.optionsChanged();
        }
    }

    /**
     * Write changed levels to the view and notify listeners
     */
    private void updateLevels() {
        Integer newPredLvl = (Integer) m_predSpinner.getValue();
        Integer newSuccLvl = (Integer) m_succSpinner.getValue();
        boolean isViewDirty = false;
        try {
            // Only a level that differs from the one read at open is written. For example,
            // predecessors changed from 3 to 5 with successors unchanged writes only the
            // predecessor field and still notifies listeners.
            if (newPredLvl.intValue() != m_predLevels) {
                m_view.setRawValue(ActivityViewDef.FLD_PredecessorLevels,
                        newPredLvl);
                isViewDirty = true;
                m_viewDirty = true;
            }
            if (newSuccLvl.intValue() != m_succLevels) {
                m_view.setRawValue(ActivityViewDef.FLD_SuccessorLevels,
                        newSuccLvl);
                isViewDirty = true;
                m_viewDirty = true;
            }
            // Listeners are notified once even when both levels changed. If the second write
            // throws after the first succeeded, m_viewDirty is already true but no listener is
            // told.
            if (isViewDirty) {
                reloadTraceLogic();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return the m_viewDirty
     */
    public boolean getIsViewModified() {
        // m_viewDirty is set to true once a level has been written to the view.
        return m_viewDirty;
    }
}
