/*
 * Opens a fixed-size window with an edit-book form prefilled from the given Book and loads its
 * icon from the classpath. The frame is stored in a static field that getEditBookFrame returns.
 */
package fr.valneza.tom.views.toolframe.book;

import fr.valneza.tom.model.entity.Book;
import fr.valneza.tom.views.toolframe.book.panel.EditBookPanel;

import java.io.IOException;
import java.util.Objects;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

public class EditBookFrame extends JFrame {

    /**
     * Only the latest frame is kept; opening a second edit replaces it.
     */
    private static EditBookFrame editBookFrame;

    public EditBookFrame(Book book) throws IOException {
        super("ValneZa - Modifier un livre");
        this.setResizable(false);
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.setSize(350,600);
        this.setLocationRelativeTo(null);
        this.setContentPane(new EditBookPanel(book));
        // requireNonNull throws NullPointerException when /img/icone.png is not on the classpath.
        // A read error surfaces as IOException, which setEditBookFrame rethrows unchecked.
        this.setIconImage(ImageIO.read(Objects.requireNonNull(EditBookFrame.class.getResourceAsStream("/img/icone.png"))));
    }

    public static void setEditBookFrame(Book book) {
        try {
            EditBookFrame.editBookFrame = new EditBookFrame(book);
            EditBookFrame.editBookFrame.setVisible(true);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static EditBookFrame getEditBookFrame(){
        return EditBookFrame.editBookFrame;
    }
}
