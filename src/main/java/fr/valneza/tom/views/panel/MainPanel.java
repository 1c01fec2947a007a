/*
 * Builds the login form with fixed pixel positions and paints a logo above it. Clicking the button
 * wraps the typed email and password in a new User and passes it to Authentication.login. A true
 * result closes the login frame held by Main and opens the dashboard. A false result shows a red
 * error message below the password field.
 */
package fr.valneza.tom.views.panel;

import fr.valneza.tom.Main;
import fr.valneza.tom.controller.Authentication;
import fr.valneza.tom.model.entity.User;
import fr.valneza.tom.views.Dashboard;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Objects;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class MainPanel extends JPanel implements ActionListener {

    BufferedImage logo;

    JLabel emailLabel;
    JTextField emailField;
    JLabel passwordLabel;
    JPasswordField passwordField;
    JLabel loginLabel;

    JButton loginBtn;

    // constructor
    public MainPanel() throws IOException {

        // Load resources
        logo = ImageIO.read(Objects.requireNonNull(MainPanel.class.getResourceAsStream("/img/logo.png")));

        // Set absoluteLayout
        setLayout(null);

        // Create Email Elements
        emailLabel = new JLabel();
        emailLabel.setText("Email");
        emailLabel.setBounds(69, 275, 129, 14);
        emailField = new JTextField();

        emailField.setFont(emailLabel.getFont().deriveFont(18f));
        emailField.setBounds(69, 290, 313, 59);

        // Add Email Elements
        add(emailLabel);
        add(emailField);

        // Create Password Elements
        passwordLabel = new JLabel();
        passwordLabel.setText("Mot de passe");
        passwordLabel.setBounds(69, 385, 129, 14);
        passwordField = new JPasswordField();

        // The font comes from the email label's font scaled to 18 points, the same as the email
        // field, so both fields match.
        passwordField.setFont(emailLabel.getFont().deriveFont(18f));
        passwordField.setBounds(69, 400, 313, 59);

        // Add Password Elements
        add(passwordLabel);
        add(passwordField);

        // Create Login Elements
        loginLabel = new JLabel();
        loginLabel.setBounds(75, 460, 117, 20);
        // The label starts empty and receives text only after a failed login.
        loginLabel.setText("");

        loginBtn = new JButton();
        loginBtn.setText("Connexion");
        loginBtn.setBounds(120, 538, 210, 54);
        loginBtn.addActionListener(this);

        // Add Login Elements
        add(loginLabel);
        add(loginBtn);
    }

    @Override
    public void paintComponent(Graphics g) {
        // The background is painted first so the logo is drawn over it rather than covered.
        super.paintComponent(g);
        // The logo is scaled to 365 by 167 pixels at (35, 43), which ends above the email label at
        // y 275.
        g.drawImage(logo, 35, 43, 365, 167, this);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == loginBtn) {
            // Only a true result leads to the dashboard; any other outcome stays on this form.
            if (Authentication.login(new User(emailField.getText(), passwordField.getText()))) {
                // dispose login frame
                Main.getLoginFrame().dispose();

                // create the dashboard
                Dashboard.setDashboard();
            } else {
                // Nothing in this class clears this message, so it stays visible on later attempts
                // until the frame is closed.
                loginLabel.setText("Erreur identifiant");
                loginLabel.setForeground(Color.red);
            }
        }
    }
}
