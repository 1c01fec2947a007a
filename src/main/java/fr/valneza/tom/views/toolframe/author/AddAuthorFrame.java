/*
 * Builds a fixed 350 by 350 window, centered on screen, holding an AddAuthorPanel; the static
 * setter builds a new frame each call, refreshes the author table and shows it, and the getter
 * returns the latest frame, or null before any call.
 */
package fr.valneza.tom.views.toolframe.author;

import fr.valneza.tom.views.panel.AuthorPanel;
import fr.valneza.tom.views.toolframe.author.panel.AddAuthorPanel;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

public class AddAuthorFrame extends JFrame {
    private static AddAuthorFrame addAuthorFrame;
    public AddAuthorFrame() throws IOException {
        super("ValneZa - Ajouter un auteur");
        this.setResizable(false);
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        this.setSize(350, 350);
        this.setLocationRelativeTo(null);

        // set content pane
        this.setContentPane(new AddAuthorPanel());

        // set logo jframe
        InputStream logo = AddAuthorFrame.class.getResourceAsStream("/img/icone.png");
        // A missing icon throws NullPointerException here; a failed read throws the IOException
        // that the setter wraps.
        this.setIconImage(ImageIO.read(Objects.requireNonNull(logo)));
    }

    public static void setAddAuthorFrame() {
        try {
            addAuthorFrame = new AddAuthorFrame();
            AuthorPanel.refreshTable();
            addAuthorFrame.setVisible(true);
        } catch (IOException e) {throw new RuntimeException(e);}
    }

    public static AddAuthorFrame getAddAuthorFrame() {
        return addAuthorFrame;
    }
}
