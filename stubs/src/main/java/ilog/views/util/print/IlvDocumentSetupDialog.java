// Stand-in for ILOG JViews (not served by any registry): the page setup dialog: tabs for the page format and for the header and footer, and a row of buttons.
package ilog.views.util.print;

import java.awt.*;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import javax.swing.*;

public class IlvDocumentSetupDialog extends JDialog {
    private static final String[] PAPERS = {"Document", "Letter", "Legal", "A4", "A3"};
    private static final double[][] SIZES = {null, {612, 792}, {612, 1008}, {595, 842}, {842, 1191}};
    private final IlvPrintingController controller;
    private final boolean print;
    protected final JTabbedPane tabs = new JTabbedPane();
    private final JComboBox<String> paper = new JComboBox<>(PAPERS), orientation = new JComboBox<>(new String[] {"Portrait", "Landscape"});
    private final JTextField headerText = new JTextField(20), footerText = new JTextField(20);
    private final JComboBox<String> headerSection = new JComboBox<>(new String[] {"Left", "Center", "Right"}), footerSection = new JComboBox<>(new String[] {"Left", "Center", "Right"});
    private final String[] header = new String[3], footer = new String[3];

    public IlvDocumentSetupDialog(Frame owner, IlvPrintingController controller, boolean replaceDefaultOkButton, boolean withPrintPreviewButton) { super(owner, true); this.controller = controller; print = replaceDefaultOkButton; build(withPrintPreviewButton); }
    public IlvDocumentSetupDialog(Dialog owner, IlvPrintingController controller, boolean replaceDefaultOkButton, boolean withPrintPreviewButton) { super(owner, true); this.controller = controller; print = replaceDefaultOkButton; build(withPrintPreviewButton); }
    public IlvPrintingController getPrintingController() { return controller; }
    public IlvPrintableDocument getDocument() { return controller.getDocument(); }
    private void build(boolean preview) {
        IlvPrintableDocument doc = getDocument();
        JPanel page = new JPanel(new FlowLayout(FlowLayout.LEFT));
        page.add(new JLabel("Paper")); page.add(paper); page.add(new JLabel("Orientation")); page.add(orientation);
        orientation.setSelectedIndex(doc.getPageFormat().getOrientation() == PageFormat.PORTRAIT ? 0 : 1);
        tabs.addTab("Page", page);
        copy(doc.getHeader(), header); copy(doc.getFooter(), footer);
        headerText.setText(header[1]); footerText.setText(footer[1]);
        headerSection.setSelectedIndex(1); footerSection.setSelectedIndex(1);
        headerSection.addItemListener(e -> headerText.setText(header[headerSection.getSelectedIndex()]));
        footerSection.addItemListener(e -> footerText.setText(footer[footerSection.getSelectedIndex()]));
        headerText.addCaretListener(e -> header[headerSection.getSelectedIndex()] = headerText.getText());
        footerText.addCaretListener(e -> footer[footerSection.getSelectedIndex()] = footerText.getText());
        JPanel editor = new JPanel(new GridLayout(0, 1, 2, 2)), fontButtons = new JPanel();
        // These two buttons get no listener, so clicking them does nothing and section fonts can't
        // be changed here, unlike JViews, where they open a font chooser.
        fontButtons.add(new JButton("Header font...")); fontButtons.add(new JButton("Footer font..."));
        editor.add(headerText); editor.add(new JLabel("Header")); editor.add(headerSection); editor.add(fontButtons);
        editor.add(new JLabel("Footer")); editor.add(footerSection); editor.add(footerText);
        JPanel hf = new JPanel(new BorderLayout()); hf.add(editor, BorderLayout.NORTH);
        tabs.addTab("Header/Footer", hf);
        addTabs(tabs);
        JPanel buttons = new JPanel(new BorderLayout()), row = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton ok = new JButton(print ? "Print" : "OK"), cancel = new JButton("Cancel");
        ok.addActionListener(e -> {
            if (!checkDialog()) return;
            setUpDocument(); dispose();
            if (print) try { controller.print(); } catch (java.awt.print.PrinterException x) { JOptionPane.showMessageDialog(getOwner(), x.getMessage()); }
        });
        cancel.addActionListener(e -> dispose());
        row.add(ok); row.add(cancel);
        if (preview) { JButton p = new JButton("Preview"); p.addActionListener(e -> { if (checkDialog()) { setUpDocument(); controller.printPreview(this); } }); row.add(p); }
        buttons.add(row, BorderLayout.CENTER);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(tabs, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }
    private static void copy(IlvHeaderFooter hf, String[] s) { if (hf != null) { s[0] = hf.getLeftSection(); s[1] = hf.getCenterSection(); s[2] = hf.getRightSection(); } }
    /** Lets subclasses add tabs after the page and header/footer tabs. */
    protected void addTabs(JTabbedPane tabs) {}
    protected boolean checkDialog() { return true; }
    protected void setUpDocument() {
        IlvPrintableDocument doc = getDocument();
        PageFormat pf = (PageFormat) doc.getPageFormat().clone();
        double[] size = SIZES[paper.getSelectedIndex()];
        if (size != null) { Paper p = new Paper(); p.setSize(size[0], size[1]); p.setImageableArea(36, 36, size[0] - 72, size[1] - 72); pf.setPaper(p); }
        pf.setOrientation(orientation.getSelectedIndex() == 0 ? PageFormat.PORTRAIT : PageFormat.LANDSCAPE);
        doc.setPageFormat(pf);
        IlvHeader h = new IlvHeader(header[0], header[1], header[2]);
        IlvFooter f = new IlvFooter(footer[0], footer[1], footer[2]);
        if (doc.getHeader() != null) { h.setLeftSectionFont(doc.getHeader().getLeftSectionFont()); h.setCenterSectionFont(doc.getHeader().getCenterSectionFont()); h.setRightSectionFont(doc.getHeader().getRightSectionFont()); }
        if (doc.getFooter() != null) { f.setLeftSectionFont(doc.getFooter().getLeftSectionFont()); f.setCenterSectionFont(doc.getFooter().getCenterSectionFont()); f.setRightSectionFont(doc.getFooter().getRightSectionFont()); }
        doc.setHeader(h); doc.setFooter(f);
    }
}
