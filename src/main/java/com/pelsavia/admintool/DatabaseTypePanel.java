/*
 * Builds a form with a bold title, a database type label and two radio buttons in one ButtonGroup,
 * with Oracle selected at first. When constructed with precompile true, it also adds three message
 * lines and a precompile checkbox that starts checked. The constructor builds the whole UI at
 * once, so callers can read the choices through isOracleSelected and isPrecompileSelected as soon
 * as the panel exists.
 */
package com.pelsavia.admintool;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

/** Panel capturing the type of database (Oracle or SQL Server) and,
 *  optionally, whether packages are to be precompiled.
 */
public class DatabaseTypePanel
    extends JPanel
{
    private static final long serialVersionUID = -2830615075939505186L;

    /**
     * Created only when precompile is true; otherwise it stays null.
     */
    JCheckBox precompileCheckBox;
    JRadioButton oracleRadio, sqlServerRadio;
    private ResourceBundle bundle;
    /**
     * Fixed at construction; decides both whether the precompile controls are built and whether
     * isPrecompileSelected can return true.
     */
    private boolean precompile;

    public DatabaseTypePanel(ResourceBundle bundle, boolean precompile)
    {
        super();

        this.bundle = bundle;
        this.precompile = precompile;

        buildUi();
    }

    /** Build the Java Swing UI. */
    private void buildUi()
    {
        setBorder(new EmptyBorder(20, 10, 10, 10));

        setLayout(new BorderLayout());

        JPanel panel = new JPanel();

        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

            // Title row; its bottom border of 15 separates it from the database type label.
            JPanel tPanel = new JPanel();
            tPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
            tPanel.setBorder(new EmptyBorder(0, 0, 15, 0));
            JLabel title =
                new JLabel(bundle.getString("LBL_MAIN_TITLE"));
            title.setFont(new Font(title.getFont().getName(), Font.BOLD, 16));
            tPanel.add(title);
            panel.add(tPanel);

        // the type of database
        {
            JPanel typePanel = new JPanel();
            title.setLabelFor(typePanel);
            typePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
            typePanel.add(new JLabel(bundle.getString("LBL_DB_TYPE")));
            panel.add(typePanel);
        } // end block

        oracleRadio = new JRadioButton(bundle.getString("RADIO_ORACLE"));
        sqlServerRadio = new JRadioButton(bundle.getString("RADIO_SQL_SERVER"));

        // Grouping the two buttons makes them mutually exclusive, so selecting one clears the
        // other.
        ButtonGroup group = new ButtonGroup();
        group.add(oracleRadio);
        group.add(sqlServerRadio);

        panel.add(Box.createVerticalStrut(5));

        {
            JPanel radioPanel = new JPanel();
            radioPanel.setBorder(new EmptyBorder(0, 20, 0, 0));
            radioPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

            radioPanel.add(oracleRadio);

            panel.add(radioPanel);
        } // end block

        {
            JPanel radioPanel = new JPanel();
            radioPanel.setBorder(new EmptyBorder(0, 20, 0, 0));
            radioPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

            // Oracle is preselected, so one of the two buttons starts selected and
            // isOracleSelected is false only after the user picks SQL Server.
            oracleRadio.setSelected(true);

            radioPanel.add(sqlServerRadio);

            panel.add(radioPanel);
        } // end block
        
        panel.add(Box.createVerticalStrut(25));

        // The three message lines appear above the checkbox in the order of their bundle keys.
        if(precompile)
        {
            precompileCheckBox = new JCheckBox(bundle.getString("CHK_PRECOMPILE"));

            {
                JPanel messagePanel = new JPanel();
                messagePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
                messagePanel.add(new JLabel(bundle.getString("LBL_PRECOMPILE1")));
                panel.add(messagePanel);
            } // end block
    
            {
                JPanel messagePanel = new JPanel();
                messagePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
                messagePanel.add(new JLabel(bundle.getString("LBL_PRECOMPILE2")));
                panel.add(messagePanel);
            } // end block
    
            {
                JPanel messagePanel = new JPanel();
                messagePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
                messagePanel.add(new JLabel(bundle.getString("LBL_PRECOMPILE3")));
                panel.add(messagePanel);
            } // end block
    
            {
                JPanel checkPanel = new JPanel();
                checkPanel.setBorder(new EmptyBorder(0, 20, 0, 0));
                checkPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    
                precompileCheckBox.setSelected(true);
    
                checkPanel.add(precompileCheckBox);
    
                panel.add(checkPanel);
            } // end block
        } // end if

        // The form keeps its preferred height at the top, and the empty pad panel fills the
        // remaining space in the center.
        add(panel, BorderLayout.NORTH);

        JPanel pad = new JPanel();
        add(pad, BorderLayout.CENTER);
    }

    public boolean isPrecompileSelected()
    {
        // The precompile check comes first and short-circuits, so the checkbox, which is null when
        // the controls were not built, is never touched in that case; otherwise the result is the
        // checkbox state, which starts checked.
        return(precompile && precompileCheckBox.isSelected());
    }

    public boolean isOracleSelected()
    {
        return(oracleRadio.isSelected());
    }
}
