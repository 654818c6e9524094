// Stand-in for ILOG JViews (not served by any registry): the page setup dialog of a chart document, with a tab for the printed time range and pages per band.
package ilog.views.gantt.print;

import ilog.views.util.print.IlvDocumentSetupDialog;
import java.awt.*;
import java.text.DateFormat;
import javax.swing.*;

public class IlvGanttDocumentSetupDialog extends IlvDocumentSetupDialog {
    private JRadioButton all, dates;
    private JTextField from, to, pagesPerBand;
    private JCheckBox repeatTable;
    public IlvGanttDocumentSetupDialog(Frame owner, IlvGanttPrintingController c, boolean print, boolean preview) { super(owner, c, print, preview); }
    public IlvGanttDocumentSetupDialog(Dialog owner, IlvGanttPrintingController c, boolean print, boolean preview) { super(owner, c, print, preview); }
    @Override protected void addTabs(JTabbedPane tabs) {
        IlvGanttPrintableDocument doc = (IlvGanttPrintableDocument) getDocument();
        DateFormat f = DateFormat.getDateTimeInstance();
        all = new JRadioButton("All", true); dates = new JRadioButton("Dates");
        ButtonGroup g = new ButtonGroup(); g.add(all); g.add(dates);
        from = new JTextField(f.format(doc.getStart()), 16); to = new JTextField(f.format(doc.getEnd()), 16);
        JPanel fromTo = new JPanel(new GridLayout(2, 2)); fromTo.add(new JLabel("From")); fromTo.add(from); fromTo.add(new JLabel("To")); fromTo.add(to);
        JPanel printDate = new JPanel(new FlowLayout(FlowLayout.LEFT)); printDate.add(all); printDate.add(dates); printDate.add(fromTo);
        pagesPerBand = new JTextField(String.valueOf(doc.getPagesPerBand()), 4);
        JPanel fit = new JPanel(new FlowLayout(FlowLayout.LEFT)); fit.add(new JLabel("Pages per band")); fit.add(pagesPerBand);
        JPanel range = new JPanel(new BorderLayout()); range.add(printDate, BorderLayout.NORTH); range.add(fit, BorderLayout.SOUTH);
        repeatTable = new JCheckBox("Repeat table", doc.getRepeatTable());
        JPanel options = new JPanel(new FlowLayout(FlowLayout.LEFT)); options.add(repeatTable);
        JPanel body = new JPanel(new BorderLayout()); body.add(range, BorderLayout.NORTH); body.add(options, BorderLayout.SOUTH);
        JPanel sheet = new JPanel(new BorderLayout()); sheet.add(body, BorderLayout.NORTH);
        tabs.addTab("Gantt", sheet);
    }
    @Override protected void setUpDocument() {
        super.setUpDocument();
        IlvGanttPrintableDocument doc = (IlvGanttPrintableDocument) getDocument();
        DateFormat f = DateFormat.getDateTimeInstance();
        try { if (dates.isSelected()) { doc.setStart(f.parse(from.getText())); doc.setEnd(f.parse(to.getText())); } } catch (java.text.ParseException e) { /* the range stays as it was */ }
        try { doc.setPagesPerBand(Integer.parseInt(pagesPerBand.getText().trim())); } catch (NumberFormatException e) { /* the count stays as it was */ }
        doc.setRepeatTable(repeatTable.isSelected());
    }
}
