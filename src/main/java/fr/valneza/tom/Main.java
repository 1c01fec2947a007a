/*
 * Builds and shows the fixed-size login window on the Swing event thread after installing the
 * FlatLaf dark theme, with MainPanel as content and an icon read from the classpath. The created
 * frame is kept in a static field that getLoginFrame returns, which is null until the queued task
 * has run; each later call to main replaces it.
 */
package fr.valneza.tom;

import com.formdev.flatlaf.FlatLaf;
import com.formdev.flatlaf.themes.FlatMacDarkLaf;

import fr.valneza.tom.views.panel.MainPanel;

import java.io.IOException;
import java.util.Objects;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * The Main class of the application
 */
public class Main extends JFrame {

    private static Main loginFrame;

    public Main() throws IOException {
        super("ValneZa Login");

        setResizable(false);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setSize(450, 650);
        setLocationRelativeTo(null);

        setContentPane(new MainPanel());
        // requireNonNull turns a missing icon resource into a NullPointerException instead of
        // handing null to ImageIO.read.
        setIconImage(ImageIO.read(Objects.requireNonNull(Main.class.getResourceAsStream("/img/icone.png"))));
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            try {
                UIManager.setLookAndFeel( new FlatMacDarkLaf() );
                FlatLaf.updateUI();
                loginFrame = new Main();
            } catch (UnsupportedLookAndFeelException | IOException e) {
                // A theme or icon failure is rethrown unchecked, so the window is never shown.
                throw new RuntimeException(e);
            }
            loginFrame.setVisible(true);
        });
    }

    public static Main getLoginFrame() {
        return loginFrame;
    }
}
