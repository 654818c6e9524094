/*
 * Builds a card where the user picks one of two database types through grouped radio buttons, with
 * the first preselected. It can also offer a precompile option, explained by three label lines.
 * The card is a vertical stack pinned to the top, and other classes in the package read the choice
 * through isOracleSelected or the package-visible button fields.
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

/**
 * <P>This class is responsible creating a GUI that will allow
 * user to choose Database type. User could choose between
 * Oracle and SqlServer
 */

public class DbTypeCard extends JPanel
{   
    /**
     * Left null when the card is built with showPrecompile false, so readers must check for null
     * before using it.
     */
    JCheckBox precompileCheckBox;
    JRadioButton oracleButton;
    JRadioButton sqlServerButton;
    
    private ResourceBundle bundle;
    /**
     * Read only by buildLayout, so it fixes the card's content at construction.
     */
    private boolean showPrecompile;
    
    /**
     * Constructor 
     */
    public DbTypeCard(ResourceBundle bundle, boolean showPrecompile)
    {
        this.bundle = bundle;
        this.showPrecompile = showPrecompile;
        buildLayout();
    }
    
    private void buildLayout()
    {
        setBorder(new EmptyBorder(20, 10, 10, 10));
        setLayout(new BorderLayout());
        
        JPanel jpnlDBType = new JPanel();
        // Rows are added top to bottom: title, type label, the two radio rows, then the optional
        // precompile block.
        jpnlDBType.setLayout(new BoxLayout(jpnlDBType, BoxLayout.Y_AXIS));

        JPanel jpnlStart = new JPanel();
        jpnlStart.setLayout(new FlowLayout(FlowLayout.LEFT));
        jpnlStart.setBorder(new EmptyBorder(0, 0, 15, 0));
        JLabel lbl = new JLabel(bundle.getString("LBL_MAIN_TITLE"));
        lbl.setFont( new Font(lbl.getFont().getName(), Font.BOLD, 16) );
        jpnlStart.add(lbl);
        jpnlDBType.add(jpnlStart);
            
        JPanel jpnlDBTypeFLow = new JPanel();
        lbl.setLabelFor(jpnlDBTypeFLow);
        jpnlDBTypeFLow.setLayout(new FlowLayout(FlowLayout.LEFT));
        jpnlDBTypeFLow.add(new JLabel(bundle.getString("LBL_DB_TYPE")));
        
        jpnlDBType.add(jpnlDBTypeFLow);

        // -- Buttons.
        oracleButton = new JRadioButton(bundle.getString("RADIO_ORACLE"));
        sqlServerButton = new JRadioButton(bundle.getString("RADIO_SQL_SERVER"));
        
        // The group makes the two buttons mutually exclusive, so once the default below is set one
        // of them stays selected.
        ButtonGroup group = new ButtonGroup();
        group.add(oracleButton);
        group.add(sqlServerButton);
        
        jpnlDBType.add( Box.createVerticalStrut(5) );
        
        JPanel jpnlOracle = new JPanel();
        jpnlOracle.setBorder(new EmptyBorder(0, 20, 0, 0));
        jpnlOracle.setLayout(new FlowLayout(FlowLayout.LEFT));
        jpnlOracle.add(oracleButton);
        jpnlDBType.add(jpnlOracle);

        JPanel jpnlSQLServer = new JPanel();
        jpnlSQLServer.setBorder(new EmptyBorder(0, 20, 0, 0));
        jpnlSQLServer.setLayout(new FlowLayout(FlowLayout.LEFT));
        
        // Preselecting this button means isOracleSelected returns true until the user picks the
        // other type.
        oracleButton.setSelected(true);
        jpnlSQLServer.add(sqlServerButton);
        jpnlDBType.add(jpnlSQLServer);

        jpnlDBType.add( Box.createVerticalStrut(25) );

        if (showPrecompile)
        {
            precompileCheckBox = new JCheckBox(bundle.getString("CHK_PRECOMPILE"));

            JPanel jpnlPrecompile = new JPanel();
            jpnlPrecompile.setLayout(new FlowLayout(FlowLayout.LEFT));
            jpnlPrecompile.add(new JLabel(bundle.getString("LBL_PRECOMPILE1")));
            jpnlDBType.add(jpnlPrecompile);
            
            jpnlPrecompile = new JPanel();
            jpnlPrecompile.setLayout(new FlowLayout(FlowLayout.LEFT));
            jpnlPrecompile.add(new JLabel(bundle.getString("LBL_PRECOMPILE2")));
            jpnlDBType.add(jpnlPrecompile);
            
            jpnlPrecompile = new JPanel();
            jpnlPrecompile.setLayout(new FlowLayout(FlowLayout.LEFT));
            jpnlPrecompile.add(new JLabel(bundle.getString("LBL_PRECOMPILE3")));
            jpnlDBType.add(jpnlPrecompile);
            
            jpnlPrecompile = new JPanel();
            jpnlPrecompile.setBorder(new EmptyBorder(0, 20, 0, 0));
            jpnlPrecompile.setLayout(new FlowLayout(FlowLayout.LEFT));
            // The option starts ticked, so it is on unless the user clears it.
            precompileCheckBox.setSelected(true);

            jpnlPrecompile.add(precompileCheckBox);
            jpnlDBType.add(jpnlPrecompile);
        }
        add(jpnlDBType, BorderLayout.NORTH);
        // The empty centre panel absorbs spare height so the stack stays at the top of the card.
        add(new JPanel(), BorderLayout.CENTER);
    }
    
    public boolean isOracleSelected()
    {
        // Reflects the group state: false means the other radio button is selected.
        return oracleButton.isSelected();
    }
}
