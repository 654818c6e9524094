/*
 * Lets the user update a baseline project from its source project. The project combo is filled at
 * construction, and each project selection refills the baseline combo through the ProjectLoader.
 * Update copies the three activity checkboxes into the shared UpdateBaselineOptions, saves them,
 * and runs BaselineUpdater with file logging switched on for that run only. View Log opens the log
 * file named in the options, either as plain text or as a transformed report. runUpdate is public
 * and returns whether it succeeded, so a caller can drive an update without showing the dialog,
 * and errors are then only logged.
 */
package com.pelsavia.integration.app.updatebaseline.gui;

import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.app.common.gui.ErrorDialog;
import com.pelsavia.integration.app.common.util.StringLocalizer;
import com.pelsavia.integration.app.updatebaseline.BaselineUpdater;
import com.pelsavia.integration.app.updatebaseline.UpdateBaselineOptions;
import com.pelsavia.integration.app.updatebaseline.gui.controllers.ProjectLoader;
import com.pelsavia.integration.app.updatebaseline.gui.controllers.UpdateBaselineProjectInfo;
import com.pelsavia.integration.app.updatebaseline.util.BaselineLogger;
import com.pelsavia.integration.app.updatebaseline.util.LogFileViewer;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileReader;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Main window of the baseline tool: picks the project and the baseline (narrowed by the
 * updatebaseline.* system properties), the activity options, runs the update and shows the log.
 * Built hidden for an automatic update, where runUpdate uses the preselected pair.
 */
public class UpdateBaselineDlg extends JDialog
{
    /**
     * The loader supplies the project map and, for each project, its baseline map, and the combos
     * hold ProjectItem and BaselineProjectItem wrappers around those map values.
     */
    private ProjectLoader loader = new ProjectLoader(new UpdateBaselineProjectInfo());
    private JComboBox projectBox = new JComboBox();
    private JComboBox baselineBox = new JComboBox();
    private JCheckBox addBox;
    private JCheckBox updateBox;
    private JCheckBox deleteBox;

    public UpdateBaselineDlg(JDialog owner, boolean modal)
    {
        super(owner, modal);
        StringLocalizer loc = ApplicationContextHolder.getContext().getLocalizer();
        setTitle(ApplicationContextHolder.getContext().getApplicationName());
        // The checkboxes start from the current options, which runUpdate writes back and saves
        // before each update.
        UpdateBaselineOptions.GeneralOptionsClass options = UpdateBaselineOptions.getOptions().GeneralOptions;
        addBox = new JCheckBox(loc.getLocalString("label.addNewActivities", "Add new activities"), options.getAddNewActivities());
        updateBox = new JCheckBox(loc.getLocalString("label.updateExistingActivities", "Update existing activities"), options.getUpdateExistingActivities());
        deleteBox = new JCheckBox(loc.getLocalString("label.deleteActivities", "Delete activities not in the project"), options.getDeleteActivities());

        JPanel fields = new JPanel(new GridLayout(0, 1, 4, 4));
        fields.add(new JLabel(loc.getLocalString("label.project", "Project")));
        fields.add(projectBox);
        fields.add(new JLabel(loc.getLocalString("label.baseline", "Baseline")));
        fields.add(baselineBox);
        fields.add(addBox);
        fields.add(updateBox);
        fields.add(deleteBox);

        JButton updateButton = new JButton(loc.getLocalString("button.update", "Update Baseline"));
        JButton logButton = new JButton(loc.getLocalString("button.viewLog", "View Log"));
        JButton closeButton = new JButton(loc.getLocalString("button.close", "Close"));
        // The message reports only runUpdate's result, and the details of a failure are in the
        // log.
        updateButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                StringLocalizer loc = ApplicationContextHolder.getContext().getLocalizer();
                JOptionPane.showMessageDialog(UpdateBaselineDlg.this, runUpdate()
                    ? loc.getLocalString("txt.updateSucceeded", "The baseline was updated.")
                    : loc.getLocalString("txt.updateFailed", "The baseline update failed. See the log."));
            }
        });
        logButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                showLog();
            }
        });
        closeButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dispose();
            }
        });
        // Registered before the projects are added, so it also fires when the first added project
        // becomes the selected item, and again on each later change of selection.
        projectBox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                loadBaselines();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(updateButton);
        buttons.add(logButton);
        buttons.add(closeButton);
        JPanel top = new JPanel(new BorderLayout());
        top.add(fields, BorderLayout.NORTH);
        getContentPane().add(top, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);

        Map projects = loader.loadProjects();
        // A null map leaves the combo empty, and otherwise the items follow the map's value order.
        if (projects != null)
            for (Iterator it = projects.values().iterator(); it.hasNext();)
                projectBox.addItem(new ProjectItem((Project) it.next()));
        // Called directly so that the baselines match whichever project is selected after filling,
        // and so that the baseline combo is emptied when there are no projects.
        loadBaselines();
    }

    private void loadBaselines()
    {
        // Clearing first removes the previous project's baselines, and when no project is selected
        // the combo stays empty.
        baselineBox.removeAllItems();
        ProjectItem item = (ProjectItem) projectBox.getSelectedItem();
        Map baselines = item == null ? null : loader.loadBaselineProjects(item.getProject());
        if (baselines != null)
            for (Iterator it = baselines.values().iterator(); it.hasNext();)
                baselineBox.addItem(new BaselineProjectItem((BaselineProject) it.next()));
    }

    /**
     * Updates the selected baseline from the selected project with the chosen options.
     *
     * @return true when the update ran without errors
     */
    public boolean runUpdate()
    {
        ProjectItem project = (ProjectItem) projectBox.getSelectedItem();
        BaselineProjectItem baseline = (BaselineProjectItem) baselineBox.getSelectedItem();
        // Without both selections, nothing is changed or saved: the call logs a message and
        // returns false.
        if (project == null || baseline == null)
        {
            ApplicationContextHolder.getContext().log("No project or baseline selected.");
            return false;
        }
        UpdateBaselineOptions options = UpdateBaselineOptions.getOptions();
        options.GeneralOptions.setAddNewActivities(addBox.isSelected());
        options.GeneralOptions.setUpdateExistingActivities(updateBox.isSelected());
        options.GeneralOptions.setDeleteActivities(deleteBox.isSelected());
        // The options are saved before the update starts, so the new choices persist even when the
        // update then fails.
        options.saveOptionsFile();
        try
        {
            // File logging is switched on for this run only, and the finally block removes the
            // handlers whether the update returns true, returns false or throws.
            BaselineLogger.enableFileLogging();
            return BaselineUpdater.updateBaseline(project.getProject(), baseline.getBaselineProject());
        }
        catch (Exception e)
        {
            BaselineLogger.logError(e);
            ApplicationContextHolder.getContext().log(e);
            // The error dialog appears only when the window is visible, so a hidden automatic run
            // only logs the exception.
            if (isVisible())
                ErrorDialog.showErrorDialog(e);
            return false;
        }
        finally
        {
            BaselineLogger.removeHandlers();
        }
    }

    private void showLog()
    {
        File file = new File(UpdateBaselineOptions.getOptions().GeneralOptions.getLogFileName());
        try
        {
            // A log whose name ends in .txt is shown as plain text without first checking that it
            // exists. Any other name is shown as a transformed report only when the file exists,
            // so a missing log of another type shows nothing.
            if (file.getName().toLowerCase().endsWith(".txt"))
                LogFileViewer.showLogFile(this, file, 700, 500);
            else if (file.exists())
                LogFileViewer.showTransformedReport(this, new FileReader(file), 700, 500);
        }
        catch (Exception e)
        {
            // Failures to open or show the log are only logged, and the user sees no message.
            ApplicationContextHolder.getContext().log(e);
        }
    }
}
