/*
 * Lays out a label, one password field and a centred Valider button in a single column. The panel
 * handles its own button, so saving happens only on that click.
 */
package fr.valneza.tom.views.toolframe.user.panel;

import fr.valneza.tom.controller.UserController;
import fr.valneza.tom.util.DataHandler;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

/**
 * Form for the logged-in user's new password. Validating it saves the password of DataHandler.user
 * and disposes the window holding it.
 */
public class ChangePasswordPanel extends JPanel implements ActionListener {

    JLabel passwordLabel;
    JPasswordField passwordField;
    JButton validateButton;

    public ChangePasswordPanel() {
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(5, 5, 5, 5);

        this.passwordLabel = new JLabel("Nouveau mot de passe:");
        gbc.gridx = 0;
        gbc.gridy = 0;
        // Unlike the publisher forms, every row here is centred.
        gbc.anchor = GridBagConstraints.CENTER;
        add(this.passwordLabel, gbc);

        this.passwordField = new JPasswordField(20);
        gbc.gridy = 1;
        add(this.passwordField, gbc);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
        this.validateButton = new JButton("Valider");
        this.validateButton.addActionListener(this);
        buttonPanel.add(this.validateButton);
        gbc.gridy = 2;
        add(buttonPanel, gbc);
    }

    public void actionPerformed(ActionEvent e) {
        if(e.getSource() == this.validateButton){
            // getPassword gives a char array, which is turned into a String for the controller.
            // DataHandler.user must be set, or getId throws, and an empty field sends an empty
            // string.
            UserController.editPassword(DataHandler.user.getId(), new String(this.passwordField.getPassword()));
            // Disposal follows the save call, so the window closes only if editPassword returns
            // without throwing.
            this.closepanel();
        }
    }

    /**
     * Fails with NullPointerException when the panel has no window ancestor.
     */
    public void closepanel(){
        SwingUtilities.getWindowAncestor(this).dispose();
    }
}
