/*
 * Builds a fixed 350 by 350 window, centered on screen, holding an EditAuthorPanel for the given
 * author; the static setter builds a new frame each call, refreshes the author table and shows it,
 * and the getter returns the latest frame, or null before any call.
 */
package fr.valneza.tom.views.toolframe.author;

import fr.valneza.tom.model.entity.Author;
import fr.valneza.tom.views.panel.AuthorPanel;
import fr.valneza.tom.views.toolframe.author.panel.EditAuthorPanel;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

public class EditAuthorFrame extends JFrame {
    private static EditAuthorFrame editAuthorFrame;
    public EditAuthorFrame(Author author) throws IOException {
        super("ValneZa - Modifier un auteur");
        this.setResizable(false);
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        this.setSize(350, 350);
        this.setLocationRelativeTo(null);

        // set content pane
        this.setContentPane(new EditAuthorPanel(author));

        // set logo jframe
        InputStream logo = EditAuthorFrame.class.getResourceAsStream("/img/icone.png");
        // A missing icon throws NullPointerException here; a failed read throws the IOException
        // that the setter wraps.
        this.setIconImage(ImageIO.read(Objects.requireNonNull(logo)));
    }

    public static void setEditAuthorFrame(Author author) {
        try {
            // Replaces the stored reference with a frame for this author; an IOException from the
            // icon read becomes a RuntimeException.
            editAuthorFrame = new EditAuthorFrame(author);
            AuthorPanel.refreshTable();
            editAuthorFrame.setVisible(true);
        } catch (IOException e) {throw new RuntimeException(e);}
    }

    public static EditAuthorFrame getEditAuthorFrame() {
        return editAuthorFrame;
    }
}
