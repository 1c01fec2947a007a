/*
 * Opens a fixed-size window holding the add-book form, with its icon loaded from the classpath.
 * The most recently opened window is kept in a static field, which getAddBookFrame returns.
 */
package fr.valneza.tom.views.toolframe.book;

import fr.valneza.tom.views.toolframe.book.panel.AddBookPanel;

import java.io.IOException;
import java.util.Objects;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

public class AddBookFrame extends JFrame {

    private static AddBookFrame addBookFrame;

    public AddBookFrame() throws IOException {
        super("ValneZa - Ajouter un livre");
        this.setResizable(false);
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.setSize(350,600);
        // Called after setSize because centering on the screen uses the window's current size.
        this.setLocationRelativeTo(null);
        this.setContentPane(new AddBookPanel());
        this.setIconImage(ImageIO.read(Objects.requireNonNull(AddBookFrame.class.getResourceAsStream("/img/icone.png"))));
    }

    public static void setAddBookFrame() {
        try {
            AddBookFrame.addBookFrame = new AddBookFrame();
            AddBookFrame.addBookFrame.setVisible(true);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static AddBookFrame getAddBookFrame(){
        // Null until setAddBookFrame has run, and still the disposed frame after the user closes
        // it.
        return AddBookFrame.addBookFrame;
    }
}
