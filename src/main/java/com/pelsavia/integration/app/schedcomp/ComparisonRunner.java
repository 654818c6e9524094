/*
 * Runs a fixed sequence of comparators between a current project and a compare project on a
 * background thread, with a modal progress dialog on screen, and streams each result into a report
 * file. compare opens a writer for the chosen format, sets up the dialog, starts a
 * ComparisonWorker and shows the dialog; it then waits for the worker and closes the writer. The
 * worker shares the project fields, the dialog and the comparator array with the runner. It may
 * replace both projects after a re-login, and it clears each array slot as it takes the
 * comparator. After the loop it adds a summary of the sections that found nothing.
 */
package com.pelsavia.integration.app.schedcomp;

import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.common.gui.ErrorDialog;
import com.pelsavia.integration.app.schedcomp.compare2.ComparisonBase;
import com.pelsavia.integration.app.schedcomp.comparators.ActivityCodeAddedComparison;
import com.pelsavia.integration.app.schedcomp.comparators.ActivityCodeComparison;
import com.pelsavia.integration.app.schedcomp.comparators.ActivityCodeDeletedComparator;
import com.pelsavia.integration.app.schedcomp.comparators.ActivityComparator;
import com.pelsavia.integration.app.schedcomp.comparators.ActivityConstraintsComparator;
import com.pelsavia.integration.app.schedcomp.comparators.ActivityCostsComparator;
import com.pelsavia.integration.app.schedcomp.comparators.ActivityDatesComparator;
import com.pelsavia.integration.app.schedcomp.comparators.ActivityDurationComparator;
import com.pelsavia.integration.app.schedcomp.comparators.ActivityExpenseAddedComparison;
import com.pelsavia.integration.app.schedcomp.comparators.ActivityExpenseComparator;
import com.pelsavia.integration.app.schedcomp.comparators.ActivityExpenseDeletedComparator;
import com.pelsavia.integration.app.schedcomp.comparators.ActivityNotesAddedComparison;
import com.pelsavia.integration.app.schedcomp.comparators.ActivityNotesComparison;
import com.pelsavia.integration.app.schedcomp.comparators.ActivityNotesDeletedComparator;
import com.pelsavia.integration.app.schedcomp.comparators.ActivityPercentCompleteComparator;
import com.pelsavia.integration.app.schedcomp.comparators.ActivityStepAddedComparison;
import com.pelsavia.integration.app.schedcomp.comparators.ActivityStepsComparison;
import com.pelsavia.integration.app.schedcomp.comparators.ActivityStepsDeletedComparison;
import com.pelsavia.integration.app.schedcomp.comparators.ActivityUnitsComparator;
import com.pelsavia.integration.app.schedcomp.comparators.PredecessorDeletedComparator;
import com.pelsavia.integration.app.schedcomp.comparators.PredecessorRelationshipAddedComparator;
import com.pelsavia.integration.app.schedcomp.comparators.ProjectActivityAddedComparator;
import com.pelsavia.integration.app.schedcomp.comparators.ProjectActivityDeletedComparator;
import com.pelsavia.integration.app.schedcomp.comparators.ProjectComparison;
import com.pelsavia.integration.app.schedcomp.comparators.ProjectExpensesComparison;
import com.pelsavia.integration.app.schedcomp.comparators.ProjectScheduleOptionsComparator;
import com.pelsavia.integration.app.schedcomp.comparators.RelationshipGeneralComparison;
import com.pelsavia.integration.app.schedcomp.comparators.ResourceAssignmentAddedComparator;
import com.pelsavia.integration.app.schedcomp.comparators.ResourceAssignmentComparator;
import com.pelsavia.integration.app.schedcomp.comparators.ResourceAssignmentDeletedComparator;
import com.pelsavia.integration.app.schedcomp.comparators.SRAAddedComparator;
import com.pelsavia.integration.app.schedcomp.comparators.SraDeletedComparator;
import com.pelsavia.integration.app.schedcomp.comparators.WBSAddedComparator;
import com.pelsavia.integration.app.schedcomp.comparators.WBSDeletedComparator;
import com.pelsavia.integration.app.schedcomp.comparators.WbsStructureComparator;
import com.pelsavia.integration.app.schedcomp.exceptions.ComparisonStateException;
import com.pelsavia.integration.app.schedcomp.compare.ComparisonProgressDialog;
import com.pelsavia.integration.app.schedcomp.diff.DiffTable;
import com.pelsavia.integration.app.schedcomp.diff.DiffTableMap;
import com.pelsavia.integration.app.schedcomp.diff.report.CsvDiffWriter;
import com.pelsavia.integration.app.schedcomp.diff.report.DiffWriter;
import com.pelsavia.integration.app.schedcomp.diff.report.HtmlDiffWriter;
import com.pelsavia.integration.app.schedcomp.diff.report.TextDiffWriter;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"deprecation","unchecked"})
public class ComparisonRunner
{
    // Held as BusinessObject but always set from a Project in the constructor, and the worker
    // casts it back to Project for the login check.
    BusinessObject currentProject;
    BusinessObject compareProject;
    // Created in compare; the worker reads it for cancellation and progress, so compare must run
    // before the worker starts.
    ComparisonProgressDialog progressDialog;
    ComparisonOptions options;
    // Thirty-five comparators, run in this order; the array length is also the progress maximum.
    // The worker sets each slot to null after taking it, so after a run every processed slot holds
    // null.
    ComparisonBase[] comparators =
    {
        new ProjectComparison(),
        new ProjectScheduleOptionsComparator(),
        new ProjectExpensesComparison(),
        new ActivityComparator(),
        new ActivityConstraintsComparator(),
        new ActivityCostsComparator(),
        new ActivityDatesComparator(),
        new ActivityDurationComparator(),
        new ActivityExpenseComparator(),
        new ActivityNotesComparison(),
        new ActivityPercentCompleteComparator(),
        new ActivityStepsComparison(),
        new ActivityUnitsComparator(),
        new ActivityCodeComparison(),
        new ProjectActivityAddedComparator(),
        new ProjectActivityDeletedComparator(),
        new ActivityExpenseAddedComparison(),
        new ActivityExpenseDeletedComparator(),
        new ActivityNotesAddedComparison(),
        new ActivityNotesDeletedComparator(),
        new ActivityStepAddedComparison(),
        new ActivityStepsDeletedComparison(),
        new ActivityCodeAddedComparison(),
        new ActivityCodeDeletedComparator(),
        new RelationshipGeneralComparison(),
        new PredecessorRelationshipAddedComparator(),
        new PredecessorDeletedComparator(),
        new SRAAddedComparator(),
        new SraDeletedComparator(),
        new ResourceAssignmentComparator(),
        new ResourceAssignmentAddedComparator(),
        new ResourceAssignmentDeletedComparator(),
        new WbsStructureComparator(),
        new WBSAddedComparator(),
        new WBSDeletedComparator()
    };
    public ComparisonRunner(Project currentProject, BusinessObject compareProject)
    {
        this.currentProject = currentProject;
        this.compareProject = compareProject;
    }

    // Picks the writer by format: "HTML" and "TXT" get their own writers, and any other value
    // falls back to CSV. The format must be non-null because equals is called on it.
    public void compare(ComparisonOptions opts) throws IOException
    {
        this.options = opts;
        DiffWriter reportWriter;
        if(opts.getFormat().equals("HTML"))
        {
            reportWriter = new HtmlDiffWriter();
            reportWriter.open(opts.getReportFileName());
        }
        else if(opts.getFormat().equals("TXT"))
        {
            reportWriter = new TextDiffWriter(opts.getSeparator(), opts.getOutputDir());
            reportWriter.open(opts.getReportFileName());
        }
        else
        {
            reportWriter = new CsvDiffWriter();
            reportWriter.open(opts.getReportFileName());
        }
        // The range 0 to comparators.length matches the worker's progress steps. Each loop pass
        // advances exactly once, whether the comparator ran, was skipped or failed re-login, so 35
        // comparators fill the bar in 35 steps.
        progressDialog = new ComparisonProgressDialog();
        progressDialog.setProgressMinimum(0);
        progressDialog.setProgressMaximum(comparators.length);
        progressDialog.setLocationRelativeTo(AppContextHolder.getInstance().getApplicationFrame());
        progressDialog.setModal(true);
        // The worker starts before show because a modal dialog's show returns only when the dialog
        // closes. The worker disposes the dialog at the end of its run unless the user cancelled.
        ComparisonWorker worker = new ComparisonWorker(reportWriter);
        worker.setPriority(Thread.MAX_PRIORITY);
        worker.start();
        progressDialog.setRepaintSuppressed(true);
        progressDialog.show();
        // Reached once the dialog has closed. If the flag is still set, the loop blocks until the
        // worker has set completedCount to 1 or has died. This also covers a cancel, where the
        // worker may still be finishing its current comparator.
        if (progressDialog.isRepaintSuppressed())
        {
            // wait until the worker has finished all comparisons
            while(worker.completedCount == 0 && worker.isAlive())
            {
                try
                {
                    // An interrupt is swallowed and the loop joins again until the worker has set
                    // completedCount or has ended.
                    worker.join();
                }
                catch (InterruptedException ie)
                {
                }
            }
        }
        // Closed only after the wait, because the worker writes comparator results and the summary
        // into this same writer.
        reportWriter.close();
    }

    // Runs the comparisons off the calling thread. noDataMessages collects localized texts for
    // sections without differences, and completedCount flips from 0 to 1 as the last step of run.
    class ComparisonWorker extends Thread
    {
        List noDataMessages = new ArrayList();
        DiffWriter reportWriter;
        public int completedCount = 0;
        ComparisonWorker(DiffWriter reportWriter)
        {
            this.reportWriter = reportWriter;
        }

        @Override
        public void run()
        {
        int i = 0;
        // Cancellation is checked before each comparator, so a cancel lets the current comparator
        // finish and then stops the loop.
        for (; i < comparators.length && progressDialog.isCancelled() == false; i++)
        {
            // When the session for the current project no longer verifies, the worker logs in
            // again and reloads both projects through the new session, with only Id and Name. A
            // baseline stays a baseline and anything else is reloaded as a Project.
            if (!AppContextHolder.getInstance().verifyLogin((Project)ComparisonRunner.this.currentProject))
            {
                try
                {
                    AppContextHolder.getInstance().relogin();
                    ComparisonRunner.this.currentProject = Project.load(AppContextHolder.getInstance().getSession(),
                            new String[]
                            {
                                "Id", "Name"
                            }, currentProject.getObjectId());

                    if(ComparisonRunner.this.compareProject instanceof BaselineProject)
                    {
                        ComparisonRunner.this.compareProject = BaselineProject.load(AppContextHolder.getInstance().getSession(),
                                new String[]
                                {
                                    "Id", "Name"
                                }, compareProject.getObjectId());
                    }
                    else
                    {
                        ComparisonRunner.this.compareProject = Project.load(AppContextHolder.getInstance().getSession(),
                                new String[]
                                {
                                    "Id", "Name"
                                }, compareProject.getObjectId());
                    }
                }
                catch (Exception e)
                {
                    AppContextHolder.getInstance().log(e);
                    ComparisonRunner.this.progressDialog.advanceProgress(1);
                    continue;
                }
            }
            // Clearing the slot drops the array's reference, so once this pass ends the comparator
            // and the objects it loaded can be reclaimed by the System.gc call below.
            ComparisonBase comparator = comparators[i];
            comparators[i] = null;
            comparator.setGroupingRequested(ComparisonRunner.this.options.isGroup());
            // With grouping requested every comparator runs; otherwise only those whose detail key
            // is selected. For example, with grouping off and the key unselected, nothing runs but
            // progress still advances.
            if(comparator.isGroupingRequested() || ComparisonRunner.this.options.isSelected(comparator.getDetailKey()))
            {
                // A new ScheduleComparison for each comparator, built on the possibly reloaded
                // projects, so one comparator's results never reach the next.
                com.pelsavia.integration.app.schedcomp.hierarchy.ScheduleComparison CompareImpl = new com.pelsavia.integration.app.schedcomp.hierarchy.ScheduleComparison(ComparisonRunner.this.currentProject, ComparisonRunner.this.compareProject);
                // The detail key is both the localization key and its fallback text.
                ComparisonRunner.this.progressDialog.setMessage(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.checking", "Checking ") + " " + AppContextHolder.getInstance().getLocalizer().getLocalString(comparator.getDetailKey(), comparator.getDetailKey()));
                try
                {
                    String[] classes = comparator.getKeyPaths();
                    int compared = 1;
                    // Each key path is queried with its related fields and fields. The first false
                    // result sets compared to 0 and stops; the comparator then gets no objects and
                    // produces neither a report nor a no-data message. An empty key-path list
                    // leaves compared at 1.
                    for (int x = 0; x < classes.length; x++)
                    {
                        String[] relatedFields = comparator.getRelatedFields(classes[x]);
                        String[] fields = comparator.getFieldsFor(classes[x]);
                        if (CompareImpl.compareType(classes[x], relatedFields, fields) == false)
                        {
                            compared = 0;
                            break;
                        }
                    }
                    if (compared == 1)
                    {
                        comparator.setLeftObjects(CompareImpl.getLeftResults());
                        comparator.setRightObjects(CompareImpl.getRightResults());
                        comparator.compare();
                        // When compare finds nothing to report, the text for detailKey + ".nodata"
                        // is queued for the summary; a key "x" looks up "x.nodata" and falls back
                        // to that key itself.
                        if(comparator.isGroupActive() == false)
                        {
                            String detailKey = comparator.getDetailKey();
                            String noKey = detailKey + ".nodata";
                            String noDataMsg = AppContextHolder.getInstance().getLocalizer().getLocalString(noKey, noKey);
                            noDataMessages.add(noDataMsg);
                        }
                        else
                        {
                            try
                            {
                                // A failure while writing one section is shown in an error dialog,
                                // and the loop goes on with the next comparator.
                                reportWriter.writeAll(comparator.getReportBuilder());
                            }
                            catch (Exception e)
                            {
                                ErrorDialog dlg = new ErrorDialog();
                                dlg.setException(e);
                                dlg.setLocationRelativeTo(null);
                                dlg.show();
                            }
                        }
                    }
                }
                catch (Throwable t)
                {
                    ErrorDialog dlg = new ErrorDialog();
                    dlg.setException(t);
                    dlg.setLocationRelativeTo(null);
                    dlg.show();
                }
            }
            ComparisonRunner.this.progressDialog.advanceProgress(1);
            System.gc();
        }
        // The summary is written even after a cancel and holds the messages gathered up to that
        // point.
        writeSummaryReport();
        if(progressDialog.isCancelled() == false)
        {
            progressDialog.dispose();
        }
        // Set last, after every write, so the wait loop in compare can close the writer only once
        // the worker has finished with it.
        this.completedCount = 1;
        }
        /**
         * Each queued message goes into reportBuilder through addTable with the same localized
         * title, which also serves as the section text. Each entry is a PLAIN section with one
         * header and one row holding the message. A ComparisonStateException for a message is
         * logged and that message is left out. Nothing is written when no message was queued.
         */
        private void writeSummaryReport()
        {
            DiffTableMap reportBuilder = new DiffTableMap();
            for(int i = 0; i < noDataMessages.size(); i++)
            {
                try
                {
                    String title = AppContextHolder.getInstance().getLocalizer().getLocalString("txt.nodiff", "No changes have been reported in the following sections");
                    String message = AppContextHolder.getInstance().getLocalizer().getLocalString("txt.nodiff", "No changes have been reported in the following sections");
                    String section = AppContextHolder.getInstance().getLocalizer().getLocalString("txt.section", "Section Detail");
                    String detail = (String)noDataMessages.get(i);
                    DiffTable.Section sectn = reportBuilder.addTable(title, title).addSection(message, DiffTable.SectionKind.PLAIN);
                    sectn.addHeader(section);
                    sectn.addRow().setValue(section, detail);
                }
                catch(ComparisonStateException x)
                {
                    AppContextHolder.getInstance().log(x);
                }
            }
            try
            {
                if(noDataMessages.size() > 0)
                {
                    reportWriter.writeAll(reportBuilder);
                }
            }
            catch (Exception e)
            {
                ErrorDialog dlg = new ErrorDialog();
                dlg.setException(e);
                dlg.setLocationRelativeTo(null);
                dlg.show();
            }
        }
    }
}
