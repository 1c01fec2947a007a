/*
 * Drives the Éditeur tab through add, edit and delete, checking the database and the table after
 * each step. It then opens two forms of the same kind at once and checks that validating one
 * closes that one only.
 */
package fr.valneza.tom.views.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.valneza.tom.Gui;
import fr.valneza.tom.controller.PublisherController;
import fr.valneza.tom.model.entity.Publisher;
import fr.valneza.tom.views.toolframe.publisher.AddPublisherFrame;
import fr.valneza.tom.views.toolframe.publisher.EditPublisherFrame;

import java.util.List;

import org.junit.jupiter.api.Test;

class PublisherPanelTest extends Gui {

    @Test
    void addEditAndDeleteAPublisherThroughTheTab() {
        click(tab("Éditeur"), "Ajouter");
        fill(AddPublisherFrame.getAddPublisherFrame(), "Folio", "Folio SA", "1 rue Neuve", "Lyon", "69001", "0400000000");
        click(AddPublisherFrame.getAddPublisherFrame(), "Valider");
        // Id 3 relies on the next id after the two seeded publishers.
        Publisher added = PublisherController.getPublisherById(3);
        assertEquals(List.of("Folio", "Folio SA", "1 rue Neuve", "Lyon", "69001", "0400000000"),
                List.of(added.getName(), added.getCompanyName(), added.getAddress(), added.getCity(), added.getZipCode(), added.getTel()));
        assertEquals(List.of("Gallimard", "Hachette", "Folio"), column(table("Éditeur"), 0));

        select(table("Éditeur"), 1);
        click(tab("Éditeur"), "Modifier");
        // Fills only the name field, so the other fields stay as the form shows them; the Vanves
        // check below confirms the city is unchanged.
        fill(EditPublisherFrame.getEditPublisherFrame(), "Hachette Jeunesse");
        click(EditPublisherFrame.getEditPublisherFrame(), "Valider");
        assertEquals(List.of("Gallimard", "Hachette Jeunesse", "Folio"), names());
        // The table must list exactly the names from the database, in the same order.
        assertEquals(names(), column(table("Éditeur"), 0));
        assertEquals("Vanves", PublisherController.getPublisherById(2).getCity());

        select(table("Éditeur"), 0);
        click(tab("Éditeur"), "Supprimer");
        assertEquals(List.of("Hachette Jeunesse", "Folio"), names());
        assertEquals(List.of("Hachette Jeunesse", "Folio"), column(table("Éditeur"), 0));
    }

    @Test
    void validatingOneOfTwoOpenFormsClosesThatFormOnly() {
        click(tab("Éditeur"), "Ajouter");
        AddPublisherFrame first = AddPublisherFrame.getAddPublisherFrame();
        // A second add form opens; the getter now refers to it, and it has to stay open after the
        // first form is validated.
        click(tab("Éditeur"), "Ajouter");
        fill(first, "Folio");
        click(first, "Valider");
        assertFalse(first.isDisplayable());
        assertTrue(AddPublisherFrame.getAddPublisherFrame().isDisplayable());

        select(table("Éditeur"), 0);
        click(tab("Éditeur"), "Modifier");
        EditPublisherFrame gallimard = EditPublisherFrame.getEditPublisherFrame();
        // Two edit forms are open, for Gallimard and for Hachette; only Gallimard's is validated,
        // so Hachette keeps its name.
        select(table("Éditeur"), 1);
        click(tab("Éditeur"), "Modifier");
        fill(gallimard, "Gallimard Jeunesse");
        click(gallimard, "Valider");
        assertFalse(gallimard.isDisplayable());
        assertTrue(EditPublisherFrame.getEditPublisherFrame().isDisplayable());
        assertEquals(List.of("Gallimard Jeunesse", "Hachette", "Folio"), names());
    }

    private static List<String> names() {
        return PublisherController.getAllPublisher().stream().map(Publisher::getName).toList();
    }
}
