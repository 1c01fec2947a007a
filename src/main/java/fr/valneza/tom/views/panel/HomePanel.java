package fr.valneza.tom.views.panel;

import fr.valneza.tom.controller.Authentication;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class HomePanel extends JPanel implements ActionListener {

    JButton logoutBtn;

    public HomePanel() {
        // Set layout to null to manually position components
        setLayout(null);

        // Create the logout button
        logoutBtn = new JButton("Logout");
        // With a null layout, a component without explicit bounds has zero size and never appears.
        logoutBtn.setBounds(10, 10, 130, 30); // Set position and size
        logoutBtn.addActionListener(this); // Add action listener

        // Add the button to the panel
        add(logoutBtn);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Handle the logout button action
        if (e.getSource() == logoutBtn) {
            try {
                Authentication.logout();
            } catch (Exception ex) {
                // Any logout failure is rethrown unchecked on the event thread.
                throw new RuntimeException(ex);
            }
        }
    }
}
