/*
 * Runs the staffing analysis preferences dialog and adds a Default button beside Apply and Close.
 * The handler listens to the tabbed pane and shows Default only while the columns tab is selected.
 * Pressing Default restores that tab's defaults. initListeners dereferences m_defaultButton, so
 * initButtonPanel must run before it.
 */
package com.pelsavia.pvapplets.staffinganalysis;

import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.preferences.PreferenceHandler;
import com.pelsavia.pvapplets.common.ui.PrimaveraButtonUI;
import com.pelsavia.pvapplets.common.widgets.PFlatButton;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class StaffingAnalysisPreferenceHandler extends PreferenceHandler
        implements ChangeListener {

    protected JLabel m_defaultSeparator;
    protected JButton m_defaultButton;

    public
    StaffingAnalysisPreferenceHandler(final StaffingAnalysisPrefTabsFactory a_factory,
                                                final String a_title,
                                                final StringLocalizer a_localizer) {
        super(a_factory, a_title, a_localizer);
    }
    
    protected
    StaffingAnalysisPreferenceHandler() {
    }    

    /**
     * Builds Apply in m_okButton and Close in m_cancelButton, plus Default, all with localized
     * labels and the same button UI. The three are passed together to sizeUniformly. The separator
     * label is created but not added to the panel. The enter/exit mouse listener is set on the
     * panel after all three buttons are in it.
     */
    protected void
    initButtonPanel(final JPanel a_buttonPanel) {
        // OK Button
        m_okButton = new PFlatButton(getLocalizer().
                getLocalString("global.apply"));
        m_okButton.setUI(new PrimaveraButtonUI());

        // Cancel Button
        m_cancelButton = new PFlatButton(getLocalizer().
                getLocalString("global.close"));
        m_cancelButton.setUI(new PrimaveraButtonUI());

        // Default Button
        m_defaultSeparator = new JLabel("|");
        m_defaultButton = new PFlatButton(getLocalizer().
                getLocalString("global.default"));
        m_defaultButton.setUI(new PrimaveraButtonUI());

        // Uniform sizing
        PrmSwingUtils.sizeUniformly(
                new JComponent[] {m_okButton, m_cancelButton, m_defaultButton}
        );

        // Add to button panel
        a_buttonPanel.add(m_okButton);
        a_buttonPanel.add(m_cancelButton);
        a_buttonPanel.add(m_defaultButton);

        // Mouseovers
        m_mouseEnterExitListener.setMouseListenerForAll(a_buttonPanel);
        a_buttonPanel.setBackground(Color.white);
    }

    /**
     * Registers this handler for tab selection changes, so stateChanged can toggle the Default
     * button.
     */
    @Override
    protected void
    initGUI() {
        super.initGUI();
        getTabbedPane().addChangeListener(this);
    }
    
    @Override
    protected void
    initListeners() {
        super.initListeners();
        m_defaultButton.addActionListener(new DefaultAction());
    }
    
    @Override
    public void
    stateChanged(final ChangeEvent a_evt) {
        toggleDefaultButton(getTabbedPane());
    }
    
    /**
     * Visible only at COLUMNS_TAB_INDEX (0). For example, selecting the group tab at index 1 hides
     * it.
     */
    protected void
    toggleDefaultButton(final JTabbedPane a_tabbedPane) {
        boolean defaultVisible = false;
        if (a_tabbedPane.getSelectedIndex() == 
                StaffingAnalysisPrefTabsFactory.COLUMNS_TAB_INDEX) {
            defaultVisible = true;        
        }
        m_defaultButton.setVisible(defaultVisible);
    }

    /**
     * Looks up the base class's tab list by COLUMNS_TAB_INDEX and casts it to ColumnsTab. This
     * works only while the factory adds ColumnsTab first.
     */
    private class DefaultAction
    extends AbstractAction {
        @Override
        public void
        actionPerformed(final ActionEvent a_evt) {
            ColumnsTab columnsTab = (ColumnsTab)getTabs().
                    get(StaffingAnalysisPrefTabsFactory.COLUMNS_TAB_INDEX);
            columnsTab.restoreDefaults();
        }
    };    
}
