package fr.valneza.tom.views;

import fr.valneza.tom.views.panel.DashboardPanel;

import java.io.IOException;
import java.util.Objects;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

public class Dashboard extends JFrame {

    // the dashboard instance
    private static Dashboard dashboard;
    /**
     * A missing icon resource fails with NullPointerException, while an unreadable one throws
     * IOException.
     */
    public Dashboard() throws IOException {
        // set window title
        super("ValneZa Dashboard");

        // set window properties
        setResizable(true);
        // dispose only this window when closing it
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // set window size
        setSize(900, 800);
        // set window location
        setLocationRelativeTo(null);

        // set content panel
        setContentPane(new DashboardPanel());

        // set icone
        setIconImage(ImageIO.read(Objects.requireNonNull(Dashboard.class.getResourceAsStream("/img/icone.png"))));

    }

    /**
     * Set the dashboard to visible
     */
    public static void setDashboard() {
        try {
            // Each call builds a new frame and overwrites the stored reference; a frame shown
            // earlier stays open until disposed.
            dashboard = new Dashboard();
            dashboard.setVisible(true);
        } catch (IOException e) {
            // The icon IOException is rethrown unchecked, so callers need no try block.
            throw new RuntimeException(e);
        }
    }

    /**
     * Get the dashboard
     * @return this dashboard
     */
    public static Dashboard getDashboard() {
        return dashboard;
    }
}
