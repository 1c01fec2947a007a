package fr.valneza.tom.views.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.valneza.tom.Gui;
import fr.valneza.tom.controller.BookController;
import fr.valneza.tom.views.toolframe.book.EditBookFrame;

import java.util.List;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

class BookPanelTest extends Gui {

    @Test
    void editABookThroughTheTab() {
        select(table("Livre"), 1);
        click(tab("Livre"), "Modifier");
        EditBookFrame form = EditBookFrame.getEditBookFrame();
        edt(() -> all(form, JComboBox.class).get(0).setSelectedIndex(0));
        fill(form, "Germinal (poche)", "9782253004227", "Mine", "1886");
        click(form, "Valider");
        assertEquals(List.of("Germinal (poche)", "9782253004227", "Victor Hugo", "Hachette", "1886"),
                row(table("Livre"), 1));
        assertEquals("Mine", BookController.getAllBook().get(1).getResume());
    }

    @Test
    void deleteABookThroughTheTab() {
        select(table("Livre"), 0);
        click(tab("Livre"), "Supprimer");
        assertEquals(List.of("Germinal"), column(table("Livre"), 0));
        assertEquals(1, BookController.getAllBook().size());
    }
}
