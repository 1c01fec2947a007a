/*
 * Shows the change-password form in a fixed 350 by 250 window centred on screen, with the
 * application icon loaded from the classpath. getChangePasswordFrame returns the frame made by the
 * latest setChangePasswordFrame call, or null before the first call.
 */
package fr.valneza.tom.views.toolframe.user;

import fr.valneza.tom.views.toolframe.user.panel.ChangePasswordPanel;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

/**
 * Each setChangePasswordFrame call builds a new frame and overwrites the static reference. Earlier
 * frames stay open.
 */
public class ChangePasswordFrame extends JFrame {
    private static ChangePasswordFrame changePasswordFrame;
    public ChangePasswordFrame() throws IOException {
        super("ValneZa - Changer le mot de passe");
        this.setResizable(false);
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        this.setSize(350, 250);
        this.setLocationRelativeTo(null);

        // set content pane
        this.setContentPane(new ChangePasswordPanel());

        // set logo jframe
        InputStream logo = ChangePasswordFrame.class.getResourceAsStream("/img/icone.png");
        this.setIconImage(ImageIO.read(Objects.requireNonNull(logo)));
    }

    public static void setChangePasswordFrame() {
        // An IOException from the icon read is rethrown unchecked, and the constructor fails
        // before the assignment, so the static reference is left unchanged.
        try {
            changePasswordFrame = new ChangePasswordFrame();
            changePasswordFrame.setVisible(true);
        } catch (IOException e) {throw new RuntimeException(e);}
    }

    public static ChangePasswordFrame getChangePasswordFrame() {
        return changePasswordFrame;
    }
}
