/*
 * Builds the staffing analysis toolbar. It holds save, save-as, cancel and create-portfolio
 * buttons, three mutually exclusive layout toggles, a full-screen button, a scenario combo, a
 * legend and a customize link, each bound to an action built from the app and localizer. The main
 * constructor stores its arguments before calling init, because init reads those fields. The
 * protected no-argument constructor builds nothing. The combo's index 0 holds the localized
 * latest-data string and later entries are ScenarioTO objects, so index 0 stands for no scenario.
 * A user selection saves preferences and loads the scenario through the app.
 * safeSetSelectedScenario changes the selection without that side effect.
 */
package com.pelsavia.pvapplets.staffinganalysis;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.util.PaintHelper;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.HyperlinkButton;
import com.pelsavia.pvapplets.staffinganalysis.commands.CancelAction;
import com.pelsavia.pvapplets.staffinganalysis.commands.CreatePortfolioFromCheckedProjectsAction;
import com.pelsavia.pvapplets.staffinganalysis.commands.CustomizeAction;
import com.pelsavia.pvapplets.staffinganalysis.commands.FullScreenAction;
import com.pelsavia.pvapplets.staffinganalysis.commands.SaveAction;
import com.pelsavia.pvapplets.staffinganalysis.commands.SaveAsAction;
import com.pelsavia.pvapplets.staffinganalysis.commands.ShowCapacityAnalysisChartAction;
import com.pelsavia.pvapplets.staffinganalysis.commands.ShowScorecardGanttAction;
import com.pelsavia.pvapplets.staffinganalysis.commands.ShowScorecardOnlyAction;
import com.pelsavia.to.portfolios.ScenarioTO;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.plaf.basic.BasicToolBarUI;

public class StaffingAnalysisToolbar extends JToolBar {


    private static final long serialVersionUID = -4435714817108175744L;
    /**
     * Component names set with setName. The three layout names are also compared with
     * selectedLayout to choose which toggle starts selected.
     */
    public static final String SAVE = "Save";
    public static final String CANCEL = "Cancel";
    public static final String SAVE_AS = "SaveAs";
    public static final String CREATE_PORTFOLIO = "CreatePortfolio";
    public static final String FULL_SCREEN = "FullScreen";
    public static final String LAYOUT_SCORECARD_ONLY = "ScorecardOnlyLayout";
    public static final String LAYOUT_SCORECARD_AND_GANTT = "ScorecardAndGanttLayout";
    public static final String LAYOUT_CAPACITY_ANALYSIS = "CapacityAnalysisLayout";

    private AbstractButton m_saveButton;
    private AbstractButton m_cancelButton;

    protected JComboBox m_scenarioCombo;

    private StaffingAnalysisApp m_app;

    private StringLocalizer m_localizer;

    /**
     * The main constructor overwrites this, so the initial value applies only when the protected
     * constructor is used.
     */
    private String m_selectedLayout = LAYOUT_CAPACITY_ANALYSIS;

    private List<ScenarioTO> m_scenarios;

    private boolean m_canEditGlobalScenarios;

    private boolean m_isPrivateFilter;

    protected AbstractButton m_saveAsButton;

    protected HyperlinkButton m_customizeButton;

    protected AbstractButton m_createPortfolioButton;

    public StaffingAnalysisToolbar(StaffingAnalysisApp app,
            StringLocalizer localizer, String selectedLayout,
            List<ScenarioTO> scenarios, boolean canEditGlobalScenarios,
            boolean isPrivateFilter) {
        m_app = app;
        m_localizer = localizer;
        m_selectedLayout = selectedLayout;
        m_scenarios = scenarios;
        m_canEditGlobalScenarios = canEditGlobalScenarios;
        m_isPrivateFilter = isPrivateFilter;
        init();
    }
    
    protected
    StaffingAnalysisToolbar() {
    }    

    /**
     * On Windows the toolbar UI is replaced with BasicToolBarUI; a non-opaque toolbar lets
     * paintComponent's gradient show. Components are added left to right, and the horizontal glue
     * pushes the customize link to the far end.
     */
    public final void init() {
        if (System.getProperty("os.name").startsWith("Windows")) {
            this.setUI(new BasicToolBarUI());
        }

        this.setOpaque(false);
        this.setFloatable(false);
        this.setFocusable(false);
        this.setRollover(true);
        this.setBorder(new LineBorder(new Color(0x8C9AB5), 1));

        Icon saveIcon = ImageIconFactory.getInstance().getImageIcon(
                "save.gif");

        m_saveButton = ButtonFactory
                .getButton(new SaveAction(m_app, m_localizer));
        
        m_saveButton.setIcon(saveIcon);
        // Save and Cancel start disabled, and nothing in this class enables them. Callers reach
        // them through getSaveButton and getCancelButton.
        m_saveButton.setEnabled(false);
        m_saveButton.setName(SAVE);

        m_cancelButton = ButtonFactory.getButton(new CancelAction(m_app,
                m_localizer));
        m_cancelButton.setIcon(ImageIconFactory.getInstance().getImageIcon(
                "cancel_gantt.gif"));
        m_cancelButton.setEnabled(false);
        m_cancelButton.setName(CANCEL);

        m_saveAsButton = ButtonFactory.getButton(new SaveAsAction(m_app,
                m_localizer, m_canEditGlobalScenarios, m_isPrivateFilter));
        m_saveAsButton.setIcon(ImageIconFactory.getInstance().getImageIcon(
                "saveas.gif"));
        m_saveAsButton
                .setName(SAVE_AS);
        
        m_createPortfolioButton = ButtonFactory
                .getButton(new CreatePortfolioFromCheckedProjectsAction(m_app,
                        m_localizer));
        m_createPortfolioButton.setIcon(ImageIconFactory.getInstance()
                .getImageIcon("add_portfolio.gif"));
        m_createPortfolioButton.setName(CREATE_PORTFOLIO);

        // A single group shared by the three layout toggles, so selecting one clears the others.
        ButtonGroup group = new ButtonGroup();

        AbstractButton scorecardOnlyButton = createToggleButton(
                new ShowScorecardOnlyAction(m_app, m_localizer),
                LAYOUT_SCORECARD_ONLY, "user_scorecard.gif", group,
                m_selectedLayout);

        AbstractButton scorecardGanttButton = createToggleButton(
                new ShowScorecardGanttAction(m_app, m_localizer),
                LAYOUT_SCORECARD_AND_GANTT, "scorecard_gantt.gif", group,
                m_selectedLayout);

        AbstractButton capacityAnalysisButton = createToggleButton(
                new ShowCapacityAnalysisChartAction(m_app, m_localizer),
                LAYOUT_CAPACITY_ANALYSIS, "capacity_analysis.gif", group,
                m_selectedLayout);

        m_customizeButton = new HyperlinkButton(new CustomizeAction(m_app,
                m_localizer));
        m_customizeButton.setFocusable(false);
        m_customizeButton.setText(m_localizer.getLocalString("global.customize"));

        FullScreenAction fullScreenAction = new FullScreenAction(m_app,
                m_localizer);

        AbstractButton fullScreenButton = ButtonFactory
                .getButton(fullScreenAction);
        fullScreenButton.setIcon(ImageIconFactory.getInstance()
                .getImageIcon("full_screen.gif"));
        fullScreenButton.setName(FULL_SCREEN);
        // The action is given the button built from it, which can only happen after the button
        // exists.
        fullScreenAction.setButton(fullScreenButton);

        // ////////////////////////////////////////////
        // Layout components
        // ////////////////////////////////////////////

        JLabel scenarioLabel = new JLabel(
                m_localizer.getLocalString("portfolios.scenario"));

        this.add(m_saveButton);
        this.add(m_saveAsButton);
        this.add(m_cancelButton);
        this.addSeparator();
        this.add(m_createPortfolioButton);
        this.addSeparator();
        this.add(scorecardOnlyButton);
        this.add(scorecardGanttButton);
        this.add(capacityAnalysisButton);
        this.addSeparator();
		this.add(fullScreenButton);
        this.addSeparator();
        this.add(scenarioLabel);
        this.add(createScenarioCombo());
        this.addSeparator();
        this.add(createLegend());
        this.add(Box.createHorizontalGlue());
        this.add(m_customizeButton);

        UIConstants.adjustToolbarMargin(this, true);

    }

    /**
     * Builds a horizontal toolbar of vertical legend columns. The first column holds Current and
     * Forecast. Only in EPS context mode with a non-null app is a second column added. It holds
     * EPS and a blank entry with no icon, giving it two rows like the first.
     */
    private JToolBar createLegend() {
        JToolBar objJToolBarMain = new JToolBar();
        setLegendToolBarProperties(objJToolBarMain);

        JToolBar objJToolBar = new JToolBar(SwingConstants.VERTICAL);
        setLegendToolBarProperties(objJToolBar);
        objJToolBar.add(createLegendLabel("legendProgress.gif", "Current"));
        objJToolBar.add(createLegendLabel("legendForecast.gif", "Forecast"));
        objJToolBarMain.add(objJToolBar);

        if (null != m_app && "EPS".equals(m_app.m_contextMode)) {
            objJToolBar = new JToolBar(SwingConstants.VERTICAL);
            setLegendToolBarProperties(objJToolBar);
            objJToolBar.add(createLegendLabel("legendEPS.gif", "EPS"));
            objJToolBar.add(createLegendLabel(null, " "));
            objJToolBarMain.add(objJToolBar);
        }
        return objJToolBarMain;
    }

    /**
     * Legend sub-toolbars get the same Windows UI swap and non-opaque, fixed setup as the main
     * toolbar, but with rollover off.
     */
    private void setLegendToolBarProperties(JToolBar p_JToolBar) {
        if (System.getProperty("os.name").startsWith("Windows")) {
            p_JToolBar.setUI(new BasicToolBarUI());
        }

        p_JToolBar.setOpaque(false);
        p_JToolBar.setFloatable(false);
        p_JToolBar.setFocusable(false);
        p_JToolBar.setRollover(false);
    }

    /**
     * Preferred width is gap + icon width + text width; for example, a 16-pixel icon and 40-pixel
     * text give 5 + 16 + 40 = 61. With no image, the default icon width of 30 is still counted, so
     * a blank " " label gets 35 plus the width of a space.
     */
    private JLabel createLegendLabel(String img, String labelTxt) {
        JLabel label1 = new JLabel(labelTxt);

        int labelWidth = label1.getFontMetrics(label1.getFont()).stringWidth(
                labelTxt);

        int iconTextGap = 5;
        int iconWidth = 30;

        if (null != img) {
            Icon icon = ImageIconFactory.getInstance().getImageIcon(img);
            iconWidth = icon.getIconWidth();
            label1.setIcon(icon);
            label1.setHorizontalAlignment(SwingConstants.CENTER);
            label1.setIconTextGap(iconTextGap);
        }

        label1.setPreferredSize(new Dimension(iconTextGap + iconWidth
                + labelWidth, 0));

        return label1;
    }

    private JComboBox createScenarioCombo() {

        m_scenarioCombo = new JComboBox();

        m_scenarioCombo.setRenderer(new ScenarioComboItemRenderer());

        // Caps the combo at 200 by 25 pixels so it does not stretch to fill the toolbar.
        m_scenarioCombo.setMaximumSize(new Dimension(200, 25));

        m_scenarioCombo
                .addItem(m_localizer
                        .getLocalString("portfolioAnalysis.scenario.latestData"));

        for (ScenarioTO scenario : m_scenarios) {
            m_scenarioCombo.addItem(scenario);
        }

        // Added after the initial items, so filling the combo does not trigger a load. Preferences
        // are saved before each load, and index 0 loads null, meaning latest data.
        m_scenarioCombo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                m_app.saveUserPreferences();
                if (m_scenarioCombo.getSelectedIndex() == 0) {
                    m_app.loadScenario(null);
                } else {
                    m_app.loadScenario((ScenarioTO) m_scenarioCombo
                            .getSelectedItem());
                }
            }
        });

        return m_scenarioCombo;
    }

	/**
	 * A toggle starts selected only when its name equals selectedLayout. For example,
	 * "CapacityAnalysisLayout" selects only the capacity toggle, while an unmatched or null value
	 * leaves all three unselected.
	 */
	public AbstractButton createToggleButton(Action action, String name,
            String iconName, ButtonGroup group, String selectedLayout) {

        Icon icon = ImageIconFactory.getInstance().getImageIcon(iconName);
        AbstractButton button = ButtonFactory.getToggleButton(action);
        button.setName(name);
        button.setIcon(icon);
        button.setSelected(name.equals(selectedLayout));
        group.add(button);

        return button;
    }

    @Override
    public void paintComponent(Graphics g) {
        // The gradient is painted first; because the toolbar is non-opaque, super.paintComponent
        // does not fill over it.
        PaintHelper.paintGradientJComponent(g, this, PaintHelper.HORIZONTAL,
                UIConstants.TOOLBAR_GRADIENT_START_COLOR,
                UIConstants.TOOLBAR_GRADIENT_END_COLOR);

        super.paintComponent(g);
    }

    public Component getSaveButton() {
        return m_saveButton;
    }

    /**
     * The new scenario is selected only when the select flag is set; that fires the combo
     * listener, which loads it.
     */
    public void addScenario(ScenarioTO scenario, boolean select) {
        // Appended after all existing entries, so index 0 remains the latest-data string.
        m_scenarioCombo.addItem(scenario);
        if (select) {
            m_scenarioCombo.setSelectedItem(scenario);
        }
    }

    public ScenarioTO getSelectedScenario() {
        // Returns null for index 0 (latest data) and for -1 (no selection); otherwise returns the
        // selected ScenarioTO.
        if (m_scenarioCombo.getSelectedIndex() > 0) {
            return (ScenarioTO) m_scenarioCombo.getSelectedItem();
        }
        return null;
    }

    public AbstractButton getSaveAsButton() {
        return m_saveAsButton;
    }

    /**
     * Detaches every action listener, changes the selection, then re-adds the listeners in their
     * original order, so this change neither saves preferences nor loads a scenario. A null
     * scenario selects index 0.
     */
    public void safeSetSelectedScenario(ScenarioTO scenario) {

        ActionListener[] listeners = m_scenarioCombo.getActionListeners();

        for (int i = 0; i < listeners.length; i++) {
            m_scenarioCombo.removeActionListener(listeners[i]);
        }

        if (scenario == null) {
            m_scenarioCombo.setSelectedIndex(0);
        } else {
            m_scenarioCombo.setSelectedItem(scenario);
        }

        for (int i = 0; i < listeners.length; i++) {
            m_scenarioCombo.addActionListener(listeners[i]);
        }
    }

	protected
	void setCancelButton(final AbstractButton a_cancelButton) {
	    m_cancelButton = a_cancelButton;
	}
    
	protected
	void setSaveButton(final AbstractButton a_saveButton) {
	    m_saveButton = a_saveButton;
	}
    
	public 
	AbstractButton getCancelButton() {
		return m_cancelButton;
	}

    public final
    AbstractButton getCreatePortfolioButton() {
        return m_createPortfolioButton;
    }

    public final
    HyperlinkButton getCustomizeButton() {
        return m_customizeButton;
    }    

    /**
     * Shows a ScenarioTO by its name; other values, such as the latest-data string, are rendered
     * as they are.
     */
    private static class ScenarioComboItemRenderer
    extends BasicComboBoxRenderer {
        @Override
        public Component
        getListCellRendererComponent(final JList a_list,
                                     final Object a_value,
                                     final int a_index,
                                     final boolean a_isSelected,
                                     final boolean a_cellHasFocus) {
            if (a_value instanceof ScenarioTO) {
                return super.getListCellRendererComponent(
                    a_list,
                    ((ScenarioTO)a_value).getName(),
                    a_index,
                    a_isSelected,
                    a_cellHasFocus
                );
            }
            return super.getListCellRendererComponent(
                    a_list, a_value, a_index, a_isSelected, a_cellHasFocus
            );
        }
    }
}
