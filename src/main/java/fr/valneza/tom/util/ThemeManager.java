package fr.valneza.tom.util;

import com.formdev.flatlaf.themes.FlatMacDarkLaf;
import com.formdev.flatlaf.themes.FlatMacLightLaf;

import java.awt.Window;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class ThemeManager {

    /**
     * Set dark theme in all windows
     */
    public static void setDarkTheme() {

        try {
            UIManager.setLookAndFeel(new FlatMacDarkLaf());
            // Setting the look and feel only affects components created afterwards; windows
            // already open keep the old theme until their component trees are updated.
            updateUI();
        } catch (UnsupportedLookAndFeelException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set light theme in all windows
     */
    public static void setLightTheme() {
        try {
            UIManager.setLookAndFeel(new FlatMacLightLaf());
            updateUI();
        } catch (UnsupportedLookAndFeelException e) {
            e.printStackTrace();
        }
    }

    /**
     * Update UI of the application
     */
    private static void updateUI() {
        // Update UI for all opened windows
        for (Window window : Window.getWindows()) {
            // This also covers hidden and disposed windows that are still referenced.
            SwingUtilities.updateComponentTreeUI(window);
        }
    }
}
