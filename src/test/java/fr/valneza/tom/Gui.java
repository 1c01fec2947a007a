/*
 * Gives each GUI test a known starting state and lets it drive the windows as a user would. start
 * reloads the schema, inserts the sample rows through the controllers and logs in, so every test
 * begins on the dashboard; closeWindows disposes every window afterwards. The finders walk the
 * component tree in the order components were added. Each action that touches Swing goes through
 * edt, which blocks the test thread until the event thread has run it.
 */
package fr.valneza.tom;

import fr.valneza.tom.controller.AuthorController;
import fr.valneza.tom.controller.BookController;
import fr.valneza.tom.controller.PublisherController;
import fr.valneza.tom.model.DataBase;
import fr.valneza.tom.model.entity.Author;
import fr.valneza.tom.model.entity.Book;
import fr.valneza.tom.model.entity.Publisher;
import fr.valneza.tom.util.DataHandler;
import fr.valneza.tom.views.Dashboard;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import javax.swing.AbstractButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Base of the tests: before each one it fills the database and logs in, after it closes every
 * window. Its helpers drive the program's windows on the Swing event thread as a user would.
 */
public abstract class Gui {

    /**
     * invokeAndWait makes edt(() -> {}) wait until every event queued before it has run. The
     * checked exceptions of the wait come back wrapped in a RuntimeException, so tests need not
     * declare them.
     */
    public static void edt(Runnable task) {
        try {
            SwingUtilities.invokeAndWait(task);
        } catch (Exception e) {throw new RuntimeException(e);}
    }

    /**
     * Reloads the schema, adds two authors, two publishers and their two books, then logs in with
     * the schema's user.
     */
    @BeforeEach
    public void start() throws Exception {
        String schema = new String(Gui.class.getResourceAsStream("/schema.sql").readAllBytes(), StandardCharsets.UTF_8);
        try (Connection db = DataBase.getConnexion(); Statement stmt = db.createStatement()) {
            // Runs the schema one statement at a time and skips the blank pieces, such as the one
            // after the final semicolon.
            for (String sql : schema.split(";")) {
                if (!sql.isBlank()) stmt.execute(sql);
            }
        }
        AuthorController.addNewAuthor(new Author("Victor", "Hugo"));
        AuthorController.addNewAuthor(new Author("Emile", "Zola"));
        PublisherController.addNewPublisher(new Publisher("Gallimard", "Editions Gallimard", "5 rue Gallimard", "Paris", "75007", "0149544200"));
        PublisherController.addNewPublisher(new Publisher("Hachette", "Hachette Livre", "58 rue Bleuzen", "Vanves", "92170", "0143923000"));
        // Relies on the fresh schema numbering rows from 1 in insertion order, so Author(1) and
        // Publisher(1) are Hugo and Gallimard, and the ids 2 are Zola and Hachette.
        BookController.addNewBook(new Book(new Author(1), new Publisher(1), "Les Miserables", "9782070409228", "1862", "Roman", "miserables.png"));
        BookController.addNewBook(new Book(new Author(2), new Publisher(2), "Germinal", "9782253004226", "1885", "Roman", "germinal.png"));
        DataHandler.refreshBook();
        login("admin@valneza.fr", "admin");
    }

    public static void login(String email, String password) {
        Main.main(null);
        // Waits for whatever main queued on the event thread to run before the fields are looked
        // up.
        edt(() -> {});
        // The first two text fields get the email and the password; a JPasswordField counts here,
        // since it extends JTextField.
        fill(Main.getLoginFrame(), email, password);
        click(Main.getLoginFrame(), "Connexion");
    }

    @AfterEach
    public void closeWindows() {
        edt(() -> {
            for (Window window : Window.getWindows()) window.dispose();
        });
    }

    /**
     * Goes depth first, checking each child before its own children. Children A, a sub-panel
     * holding C, then B give A, C, B.
     */
    public static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component component : root.getComponents()) {
            if (type.isInstance(component)) found.add(type.cast(component));
            if (component instanceof Container) found.addAll(all((Container) component, type));
        }
        return found;
    }

    public static AbstractButton button(Container root, String text) {
        // Needs an exact text match and takes the first one found; with no match, orElseThrow
        // fails the test with NoSuchElementException.
        return all(root, AbstractButton.class).stream().filter(button -> text.equals(button.getText())).findFirst().orElseThrow();
    }

    public static void click(Container root, String text) {
        // doClick runs the listeners at once on the event thread, so click returns once the action
        // is done; an action that opens a modal dialog keeps it from returning.
        edt(() -> button(root, text).doClick());
    }

    /**
     * Types the values into the text fields of root, in the order they were added.
     */
    public static void fill(Container root, String... values) {
        edt(() -> {
            List<JTextField> fields = all(root, JTextField.class);
            // More values than fields throws IndexOutOfBoundsException; with fewer values, the
            // later fields keep their text.
            for (int i = 0; i < values.length; i++) fields.get(i).setText(values[i]);
        });
    }

    public static Container tab(String title) {
        JTabbedPane tabs = all(Dashboard.getDashboard().getContentPane(), JTabbedPane.class).get(0);
        return (Container) tabs.getComponentAt(tabs.indexOfTab(title));
    }

    public static JTable table(String tabTitle) {
        return all(tab(tabTitle), JTable.class).get(0);
    }

    /**
     * The cells of one column, as the table shows them once filtered.
     */
    public static List<Object> column(JTable table, int column) {
        List<Object> cells = new ArrayList<>();
        // getValueAt takes view row indices, so rows hidden by a filter are left out.
        for (int row = 0; row < table.getRowCount(); row++) cells.add(table.getValueAt(row, column));
        return cells;
    }

    public static List<Object> row(JTable table, int row) {
        return IntStream.range(0, table.getColumnCount()).mapToObj(column -> table.getValueAt(row, column)).toList();
    }

    public static void select(JTable table, int row) {
        edt(() -> table.setRowSelectionInterval(row, row));
    }
}
