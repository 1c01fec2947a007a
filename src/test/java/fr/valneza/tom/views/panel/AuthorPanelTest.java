/*
 * Drives add, edit and delete on the Auteur tab and, after each step, checks that the database and
 * the table agree. The table shows the last name in column 0 and the first name in column 1.
 */
package fr.valneza.tom.views.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.valneza.tom.Gui;
import fr.valneza.tom.controller.AuthorController;
import fr.valneza.tom.views.toolframe.author.AddAuthorFrame;
import fr.valneza.tom.views.toolframe.author.EditAuthorFrame;

import java.util.List;

import org.junit.jupiter.api.Test;

class AuthorPanelTest extends Gui {

    @Test
    void addEditAndDeleteAnAuthorThroughTheTab() {
        click(tab("Auteur"), "Ajouter");
        fill(AddAuthorFrame.getAddAuthorFrame(), "Honore", "Balzac");
        click(AddAuthorFrame.getAddAuthorFrame(), "Valider");
        assertEquals(List.of("Victor Hugo", "Emile Zola", "Honore Balzac"), names());
        assertEquals(List.of("Victor", "Emile", "Honore"), column(table("Auteur"), 1));

        // Row 1 is Zola, since rows follow insertion order; the edit form's two fields take the
        // first name and then the last name.
        select(table("Auteur"), 1);
        click(tab("Auteur"), "Modifier");
        fill(EditAuthorFrame.getEditAuthorFrame(), "Emile", "Zola-Aubert");
        click(EditAuthorFrame.getEditAuthorFrame(), "Valider");
        assertEquals(List.of("Victor Hugo", "Emile Zola-Aubert", "Honore Balzac"), names());
        assertEquals(List.of("Hugo", "Zola-Aubert", "Balzac"), column(table("Auteur"), 0));

        // Deleting row 0 removes Hugo and leaves two rows.
        select(table("Auteur"), 0);
        click(tab("Auteur"), "Supprimer");
        assertEquals(List.of("Emile Zola-Aubert", "Honore Balzac"), names());
        assertEquals(List.of("Emile", "Honore"), column(table("Auteur"), 1));
    }

    /**
     * Reads the authors back from the database rather than from the table, as "first last".
     */
    private static List<String> names() {
        return AuthorController.getAllAuthor().stream().map(author -> author.getFirstName() + " " + author.getLastName()).toList();
    }
}
