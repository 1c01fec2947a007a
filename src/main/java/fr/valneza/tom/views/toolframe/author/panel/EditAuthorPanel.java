/*
 * Shows the same two-field name form as the add-author panel, but prefilled from the Author given
 * to the constructor. On Valider, a new Author carrying the original id and the edited texts goes
 * to AuthorController.editAuthor. After that the window is closed and the author table is
 * reloaded.
 */
package fr.valneza.tom.views.toolframe.author.panel;

import fr.valneza.tom.controller.AuthorController;
import fr.valneza.tom.model.entity.Author;
import fr.valneza.tom.views.panel.AuthorPanel;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class EditAuthorPanel extends JPanel implements ActionListener {

    /**
     * The author being edited; it is read only for its id and starting names and is never changed
     * here.
     */
    Author editAuthor;
    JLabel firstNameLabel;
    JLabel lastNameLabel;
    JTextField firstNameField;
    JTextField lastNameField;
    JButton validateButton;

    public EditAuthorPanel(Author author) {
        this.editAuthor = author;
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(5, 5, 5, 5);

        this.firstNameLabel = new JLabel("Prénom:");
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.CENTER;
        add(this.firstNameLabel, gbc);

        this.firstNameField = new JTextField(20);
        // Because the fields are filled at build time, a Valider press with no edits sends the
        // same names back.
        this.firstNameField.setText(this.editAuthor.getFirstName());
        gbc.gridy = 1;
        add(this.firstNameField, gbc);

        this.lastNameLabel = new JLabel("Nom:");
        gbc.gridx = 0;
        gbc.gridy = 2;
        add(this.lastNameLabel, gbc);

        this.lastNameField = new JTextField(20);
        this.lastNameField.setText(this.editAuthor.getLastName());
        gbc.gridy = 3;
        add(this.lastNameField, gbc);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
        this.validateButton = new JButton("Valider");
        this.validateButton.addActionListener(this);
        buttonPanel.add(this.validateButton);
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.CENTER;
        add(buttonPanel, gbc);
    }


    public void actionPerformed(ActionEvent e) {
        if(e.getSource() == this.validateButton){
            // The id comes from the stored author, while both names are read from the fields at
            // click time, so the controller receives the whole record and not just the changed
            // parts.
            AuthorController.editAuthor(new Author(this.editAuthor.getId(), this.firstNameField.getText(), this.lastNameField.getText()));
            // The frame is disposed first, then the author table is refreshed and the author
            // panel's options are turned off.
            this.closepanel();
            AuthorPanel.refreshTable();
            AuthorPanel.enableOption(false);
        }
    }

    /**
     * Disposes the window holding this panel.
     */
    public void closepanel(){
        // Requires that the panel be inside a window; otherwise getWindowAncestor returns null and
        // dispose would throw NullPointerException.
        SwingUtilities.getWindowAncestor(this).dispose();
    }
}
