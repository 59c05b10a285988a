/*
 * Lays out an add/edit screen with the subclass's form on top and a titled row of save, delete,
 * reset and back buttons below, plus an optional extra button placed first. Each button's listener
 * is given this panel, and subclasses handle the clicks in onSave, onDelete, onReset and onBack.
 * Subclasses must call buildLayout before updateSaveButtonText, because the buttons are created
 * only there.
 */
package ro.ixsanix.utils.gui.table;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import unnamed.BasePanel;
import unnamed.SaveButtonListener;
import unnamed.DeleteButtonListener;
import unnamed.ResetButtonListener;
import unnamed.BackButtonListener;
import unnamed.Messages;
import unnamed.AddEditAction;

public abstract class AbstractAddEditPanel extends BasePanel {

    /**
     * Stored by setAction for subclasses and listeners to read; nothing in this class reads it.
     */
    protected AddEditAction action;

    @Override
    public void doStuff() {

    }

    public final void setAction( AddEditAction action ) {
        this.action = action;
    }

    /**
     * Shows the save caption when an object is selected (editing an existing one) and the add
     * caption when it is null. Before buildLayout has run, _saveButton is null and this throws
     * NullPointerException.
     */
    public final void updateSaveButtonText( Object selectedObject ) {
        if ( selectedObject != null ) {
            _saveButton.setText( Messages.salveaza );
        } else {
            _saveButton.setText( Messages.adauga );
        }
    }
    
    public abstract JPanel createFormPanel();

    protected final void buildLayout() {
        // The form is requested before any button exists, so createFormPanel cannot rely on the
        // button fields.
        JPanel formPanel = createFormPanel();

        // the action buttons
        JPanel buttonsPn = new JPanel( new GridBagLayout() );
        GridBagConstraints buttonsGBC = new GridBagConstraints();
        // Two pixels of space on the left and right separate neighbouring buttons.
        buttonsGBC.insets = new Insets( 0, 2, 0, 2 );
        buttonsGBC.anchor = GridBagConstraints.CENTER;
        buttonsGBC.fill = GridBagConstraints.NONE;

        buttonsGBC.weightx = 0;
        buttonsGBC.weighty = 0;
        buttonsGBC.gridheight = 1;
        buttonsGBC.gridwidth = 1;
        buttonsGBC.gridy = 0;
        buttonsGBC.gridx = 0;

        JButton extraButton;
        // A non-null extra button takes column 0 and gridx jumps by 2, leaving column 1 empty, so
        // save lands in column 2. Without one, save starts at column 0.
        if ( ( extraButton = createExtraButton() ) != null ) {
            buttonsPn.add( extraButton, buttonsGBC );
            buttonsGBC.gridx += 2;
        }

        // save button
        _saveButton = new JButton( Messages.adauga );
        _saveButton.addActionListener( new SaveButtonListener( this ) );
        buttonsPn.add( _saveButton, buttonsGBC );
        buttonsGBC.gridx++;

        // delete button
        _deleteButton = new JButton( Messages.sterge );
        _deleteButton.addActionListener( new DeleteButtonListener( this ) );
        buttonsPn.add( _deleteButton, buttonsGBC );
        buttonsGBC.gridx++;

        // reset button
        _resetButton = new JButton( "Valori initiale" );
        _resetButton.addActionListener( new ResetButtonListener( this ) );
        buttonsPn.add( _resetButton, buttonsGBC );
        buttonsGBC.gridx++;

        // back button
        _backButton = new JButton( Messages.inapoi );
        _backButton.addActionListener( new BackButtonListener( this ) );
        buttonsPn.add( _backButton, buttonsGBC );


        buttonsPn.setBorder( new TitledBorder( Messages.actiuni ) );

        // then all together
        setLayout( new GridBagLayout() );
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.insets = new Insets( 2, 0, 2, 0 );
        gbc.gridx = 0;
        gbc.gridy = 0;
        // The form gets all extra vertical space, while the button row uses weighty 0 and keeps
        // its preferred height.
        gbc.weighty = 1;
        add( formPanel, gbc );
        gbc.gridy++;
        gbc.weighty = 0;
        add( buttonsPn, gbc );

    }

    public abstract void onSave();

    public abstract void onDelete();

    public abstract void onReset();

    public abstract void onBack();

    /**
     * All four buttons stay null until buildLayout assigns them.
     */
    private JButton _deleteButton = null;
    private JButton _saveButton = null;
    private JButton _resetButton = null;
    private JButton _backButton = null;

    /**
     * May return null to leave the extra button out of the row.
     */
    public abstract JButton createExtraButton();
}
