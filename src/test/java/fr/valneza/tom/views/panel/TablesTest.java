/*
 * Checks the first rows and a column header that the tabs show for the seeded data. It also checks
 * that each tab's search field keeps only the rows whose text contains the typed text in some
 * column, ignoring case.
 */
package fr.valneza.tom.views.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.valneza.tom.Gui;

import java.util.List;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class TablesTest extends Gui {

    @Test
    void eachTabListsItsRows() {
        assertEquals(List.of("Gallimard", "Editions Gallimard", "5 rue Gallimard", "Paris", "75007", "0149544200"), row(table("Éditeur"), 0));
        assertEquals(List.of("Hugo", "Victor"), row(table("Auteur"), 0));
        assertEquals("Nom", table("Auteur").getColumnName(0));
        assertEquals(List.of("Les Miserables", "9782070409228", "Victor Hugo", "Gallimard", "1862"), row(table("Livre"), 0));
        assertEquals(2, table("Livre").getRowCount());
    }

    @Test
    void searchKeepsTheRowsThatContainTheTextInAnyCase() {
        // "VANVES" matches only Hachette's city, "zOLA" a last name, and "victor h" the author
        // column of Les Miserables.
        search("Éditeur", "VANVES");
        assertEquals(List.of("Hachette"), column(table("Éditeur"), 0));
        search("Auteur", "zOLA");
        assertEquals(List.of("Zola"), column(table("Auteur"), 0));
        search("Livre", "victor h");
        assertEquals(List.of("Les Miserables"), column(table("Livre"), 0));
        // An empty search shows every row again.
        search("Livre", "");
        assertEquals(2, table("Livre").getRowCount());
    }

    private static void search(String tab, String text) {
        // The search field is taken to be the tab's first text field.
        edt(() -> all(tab(tab), JTextField.class).get(0).setText(text));
    }
}
