/*
 * Builds a form with first-name and last-name fields and a Valider button, stacked in one centered
 * column. Pressing the button turns the two texts into an Author and hands it to
 * AuthorController.addNewAuthor. It then disposes the enclosing window and asks AuthorPanel to
 * reload its table, so the panel must sit inside a window when the button is pressed.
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

public class AddAuthorPanel extends JPanel implements ActionListener {

    JLabel firstNameLabel;
    JLabel lastNameLabel;
    JTextField firstNameField;
    JTextField lastNameField;
    JButton validateButton;

    public AddAuthorPanel() {
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        // One constraints object is reused for every component, so each later step only overrides
        // gridy and whatever else it needs. Every component keeps gridx 0, which gives a single
        // column with rows 0 to 4.
        gbc.insets = new Insets(5, 5, 5, 5);

        this.firstNameLabel = new JLabel("Prénom:");
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.CENTER;
        add(this.firstNameLabel, gbc);

        this.firstNameField = new JTextField(20);
        gbc.gridy = 1;
        add(this.firstNameField, gbc);

        this.lastNameLabel = new JLabel("Nom:");
        gbc.gridx = 0;
        gbc.gridy = 2;
        add(this.lastNameLabel, gbc);

        this.lastNameField = new JTextField(20);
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
            // The texts are passed as typed, so empty fields give empty names.
            Author author = new Author(this.firstNameField.getText(), this.lastNameField.getText());
            AuthorController.addNewAuthor(author);
            this.closepanel();
            AuthorPanel.refreshTable();
        }
    }

    /**
     * Disposes the window holding this panel.
     */
    public void closepanel(){
        // getWindowAncestor returns null if the panel was never added to a window, and dispose
        // would then throw NullPointerException.
        SwingUtilities.getWindowAncestor(this).dispose();
    }
}
