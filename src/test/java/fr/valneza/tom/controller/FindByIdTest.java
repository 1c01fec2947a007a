/*
 * Checks the id lookups against the seeded rows: id 2 gives Zola and Hachette, and the absent id
 * 99 gives null rather than an exception.
 */
package fr.valneza.tom.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import fr.valneza.tom.Gui;

import org.junit.jupiter.api.Test;

class FindByIdTest extends Gui {

    @Test
    void authorAndPublisherByIdGiveTheRowOrNull() {
        assertEquals("Emile Zola", AuthorController.getAuthorById(2).toString());
        assertNull(AuthorController.getAuthorById(99));
        assertEquals("Hachette Livre", PublisherController.getPublisherById(2).getCompanyName());
        assertNull(PublisherController.getPublisherById(99));
    }
}
