package com.pelsavia.pvapplets.gantt.print;

import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.gantt.print.IlvGanttPrintingController;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Document setup dialog for the scorecard that rearranges the page setup
 * sheet presented to the user when printing.
 */
public class ScorecardDocumentSetupDialog
    extends GanttDocumentSetupDialog
{
    private static final long serialVersionUID = -2690055011578242528L;

    public ScorecardDocumentSetupDialog(Dialog parent, 
                                        IlvGanttPrintingController controller, 
                                        boolean showPrintButton, 
                                        boolean showPrintPreviewButton, 
                                        GanttContext context)
    {
        super(parent, controller, showPrintButton, showPrintPreviewButton, context);
    }

    public ScorecardDocumentSetupDialog(Frame parent, 
                                        IlvGanttPrintingController controller, 
                                        boolean showPrintButton, 
                                        boolean showPrintPreviewButton, 
                                        GanttContext context)
    {
        super(parent, controller, showPrintButton, showPrintPreviewButton, context);
    }


    /**
     * Rearranges the controls of the sheet (Page Setup) panel: the print
     * date radio buttons are stacked vertically, only the fit-to-page panel
     * is kept in the print range panel, and the second section of the page
     * editor panel is hidden.
     */
    protected void modifySheetPanel(JTabbedPane tabPane)
    {

        // Tab index 2 and every child index below are fixed positions in the page setup sheet
        // built by the superclass; if that layout changes, these casts throw ClassCastException or
        // ArrayIndexOutOfBoundsException.
        JPanel ganttPageEditoPanel = (JPanel) tabPane.getComponentAt( 2 );

        // Panel for print out range
        JPanel printRangePanel = (JPanel) ((JPanel) ganttPageEditoPanel.getComponent(0)).getComponent(0);

        // Panel for print dates
        JPanel printDatePanel = (JPanel) printRangePanel.getComponent(0);

        // The radio buttons must be read into the fields before removeAll, because the lookups
        // below only work while the original children are still attached.
        m_allRadioButton = (JRadioButton)printDatePanel.getComponent(0);
        m_selectDatesRadioButton = (JRadioButton)printDatePanel.getComponent(1);
        JPanel fromToPanel  = (JPanel) printDatePanel.getComponent(2);
        
        // Children are removed and re-added in a new BorderLayout so that the two radio buttons
        // and the from/to panel stack vertically.
        printDatePanel.removeAll();
        printDatePanel.setLayout(new BorderLayout( 4, 4 ));
        printDatePanel.add(m_allRadioButton, BorderLayout.NORTH);
        printDatePanel.add(m_selectDatesRadioButton, BorderLayout.CENTER);
        printDatePanel.add(fromToPanel, BorderLayout.SOUTH);

        // Panel for Size to fit
        JPanel fitPagePanel = (JPanel) printRangePanel.getComponent(1);  

        // Everything except the fit-to-page panel is dropped from the print range panel, so after
        // this, index 0 refers to the fit-to-page panel.
        printRangePanel.removeAll();
        printRangePanel.setLayout(new BorderLayout( 4, 4 ));
        printRangePanel.add(fitPagePanel, BorderLayout.NORTH);

        JPanel fitToPanel = (JPanel) printRangePanel.getComponent(0);
        // Child 1 of the fit-to panel is assumed to be the text field that holds the fit-to value.
        m_fitToTextField  = (JTextField) fitToPanel.getComponent(1);

        // Hide the second section of the page editor panel
        Component fopPanel = ((JPanel) ganttPageEditoPanel.getComponent(0)).getComponent(1);

        // The panel is only hidden, not removed, so the superclass can still reach its controls.
        fopPanel.setVisible(false);
    }

}
