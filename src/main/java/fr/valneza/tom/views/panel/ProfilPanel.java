/*
 * Builds the user profile screen: a scaled profile picture, two theme radio buttons, six text
 * fields prefilled from the user held in DataHandler.user, and buttons to change the password or
 * save. One GridBagConstraints object is reused for every cell, so each placement resets the
 * values it needs before adding. Saving builds a new User from the field texts and replaces
 * DataHandler.user only when UserController.editUser returns true.
 */
package fr.valneza.tom.views.panel;

import fr.valneza.tom.controller.UserController;
import fr.valneza.tom.model.entity.User;
import fr.valneza.tom.util.DataHandler;
import fr.valneza.tom.util.ThemeManager;
import fr.valneza.tom.views.toolframe.user.ChangePasswordFrame;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Objects;

import javax.imageio.ImageIO;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class ProfilPanel extends JPanel implements ActionListener {
    /**
     * Read before the constructor body runs; a missing resource makes requireNonNull throw, and a
     * failed read is the IOException the constructor must declare, since every constructor has to
     * declare a checked exception thrown by a field initializer.
     */
    BufferedImage icon = ImageIO.read(Objects.requireNonNull(ProfilPanel.class.getResourceAsStream("/img/profil.png")));
    JTextField emailField;
    JTextField firstNameField;
    JTextField lastNameField;
    JTextField addressField;
    JTextField cityField;
    JTextField zipCodeField;
    JRadioButton darkRadioButton;
    JRadioButton lightRadioButton;
    JButton saveButton;
    JButton changePasswordButton;
    JPanel infoPanel;

    public ProfilPanel() throws IOException {

        // Configurer le GridBagLayout
        setLayout(new GridBagLayout());
        // Shared by the outer cells and the info fields, so the gridwidth of 2 set for the theme
        // row is still in force when the info fields are added.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(5, 5, 5, 5);
        gbc.anchor = GridBagConstraints.NORTH;

        // Panel pour l'image de profil
        JPanel profileImagePanel = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                // Draws the image stretched to the panel's current bounds, not at its natural
                // size.
                g.drawImage(icon, 0, 0, getWidth(), getHeight(), this);
            }
        };
        profileImagePanel.setPreferredSize(new Dimension(150, 150));
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.NORTH;
        add(profileImagePanel, gbc);

        // Panel pour les boutons radio (thèmes sombre et clair)
        JPanel themePanel = new JPanel(new FlowLayout());
        darkRadioButton = new JRadioButton("Theme sombre");
        lightRadioButton = new JRadioButton("Theme clair");
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(darkRadioButton);
        buttonGroup.add(lightRadioButton);
        // setSelected fires no action event, so this only marks dark as chosen and does not call
        // ThemeManager.
        darkRadioButton.setSelected(true);
        darkRadioButton.addActionListener(e -> ThemeManager.setDarkTheme());
        lightRadioButton.addActionListener(e -> ThemeManager.setLightTheme());
        themePanel.add(darkRadioButton);
        themePanel.add(lightRadioButton);
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.NORTH;
        add(themePanel, gbc);

        // Panel pour les informations de l'utilisateur
        infoPanel = new JPanel(new GridBagLayout());
        // Reads DataHandler.user, so a user must be set before this panel is built; each field
        // starts with the stored value and is 20 columns wide.
        emailField = new JTextField(DataHandler.user.getEmail(), 20);
        firstNameField = new JTextField(DataHandler.user.getFirstName(), 20);
        lastNameField = new JTextField(DataHandler.user.getLastName(), 20);
        addressField = new JTextField(DataHandler.user.getAddress(), 20);
        cityField = new JTextField(DataHandler.user.getCity(), 20);
        zipCodeField = new JTextField(DataHandler.user.getZipCode(), 20);
        // Rows 0 to 5 of infoPanel, in order: first name, last name, address, city, zip code,
        // email.
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        infoPanel.add(firstNameField, gbc);
        gbc.gridy++;
        infoPanel.add(lastNameField, gbc);
        gbc.gridy++;
        infoPanel.add(addressField, gbc);
        gbc.gridy++;
        infoPanel.add(cityField, gbc);
        gbc.gridy++;
        infoPanel.add(zipCodeField, gbc);
        gbc.gridy++;
        infoPanel.add(emailField, gbc);
        // Resets the constraints for the outer panel, since gridy was advanced to 5 while filling
        // infoPanel.
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.NORTH;
        add(infoPanel, gbc);

        // Panel pour les boutons en bas
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        changePasswordButton = new JButton("Changer mot de passe");
        saveButton = new JButton("Sauvegarder");
        // Both buttons share actionPerformed, which tells them apart by event source.
        saveButton.addActionListener(this);
        changePasswordButton.addActionListener(this);
        buttonPanel.add(changePasswordButton);
        buttonPanel.add(saveButton);
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.NORTHEAST;
        add(buttonPanel, gbc);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if(e.getSource() == changePasswordButton) {
            ChangePasswordFrame.setChangePasswordFrame();
        }
        if(e.getSource() == saveButton) {
            // Keeps the current user's id; the other values are the raw field texts, passed in the
            // order email, first name, last name, address, city, zip code.
            User editedUser = new User(DataHandler.user.getId(), emailField.getText(), firstNameField.getText(), lastNameField.getText(), addressField.getText(), cityField.getText(), zipCodeField.getText());
            // On false, DataHandler.user keeps its old values while the fields keep the edited
            // text.
            if(UserController.editUser(editedUser)) {
                DataHandler.user = editedUser;
                infoPanel.revalidate();
                infoPanel.repaint();
            }
        }
    }
}
