/*
 * Checks that the setup login shows the dashboard and puts the schema's first user into
 * DataHandler.user. It also checks that Logout swaps the dashboard for a new login frame, and that
 * bad credentials keep the login frame open with an error label.
 */
package fr.valneza.tom.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.valneza.tom.Gui;
import fr.valneza.tom.Main;
import fr.valneza.tom.util.DataHandler;
import fr.valneza.tom.views.Dashboard;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class AuthenticationTest extends Gui {

    @Test
    void loginOpensTheDashboardWithTheUserAndLogoutGoesBackToLogin() {
        assertTrue(Dashboard.getDashboard().isShowing());
        assertEquals(1, DataHandler.user.getId());
        assertEquals("Admin ValneZa Paris 75002", DataHandler.user.getFirstName() + " " + DataHandler.user.getLastName() + " " + DataHandler.user.getCity() + " " + DataHandler.user.getZipCode());

        // Kept to prove that Logout builds a new login frame instead of showing this one again.
        Main login = Main.getLoginFrame();
        click(tab("Panel"), "Logout");
        edt(() -> {});
        assertFalse(Dashboard.getDashboard().isDisplayable());
        assertNotSame(login, Main.getLoginFrame());
        assertTrue(Main.getLoginFrame().isShowing());
    }

    @Test
    void wrongPasswordOrEmptyFieldsShowAnError() {
        closeWindows();
        // "ADMIN" differs from the real password only in case, so the check is expected to be
        // case-sensitive. Every try starts with all windows closed, so the error label is looked
        // for in a fresh frame.
        for (String[] typed : new String[][] {{"admin@valneza.fr", "ADMIN"}, {"", ""}}) {
            login(typed[0], typed[1]);
            assertTrue(Main.getLoginFrame().isShowing());
            assertTrue(all(Main.getLoginFrame(), JLabel.class).stream().anyMatch(label -> "Erreur identifiant".equals(label.getText())));
            closeWindows();
        }
    }
}
