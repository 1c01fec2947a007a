package fr.valneza.tom.views.panel;

import java.awt.CardLayout;
import java.io.IOException;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class DashboardPanel extends JPanel {

    // create JTabbedPane
    JTabbedPane tabbedPane;

    // create tabs
    HomePanel homePanel = new HomePanel();
    /**
     * Field initializers run before the constructor body, so every tab is built and its table
     * filled when the dashboard is created.
     */
    PublisherPanel publisherPanel = new PublisherPanel();
    AuthorPanel authorPanel = new AuthorPanel();
    BookPanel bookPanel = new BookPanel();
    ProfilPanel profilPanel = new ProfilPanel();

    // constructor
    public DashboardPanel() throws IOException {
        // set layout
        setLayout(new CardLayout());

        // set tabbedPane
        tabbedPane = new JTabbedPane();

        // Add tabs to the tabbedPane
        tabbedPane.addTab("Panel", homePanel);
        // Tabs appear in the order they are added, and the first tab added is selected at start.
        tabbedPane.addTab("Éditeur", publisherPanel);
        tabbedPane.addTab("Auteur", authorPanel);
        tabbedPane.addTab("Livre", bookPanel);
        tabbedPane.addTab("Profile", profilPanel);

        // add the tabbedPane to this panel
        add(tabbedPane);
    }
}
