/*
 * Checks the Profile tab. Saving writes the edited fields, and a password change affects the next
 * login. The two theme buttons install FlatLaf's light and dark looks.
 */
package fr.valneza.tom.views.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.formdev.flatlaf.themes.FlatMacDarkLaf;
import com.formdev.flatlaf.themes.FlatMacLightLaf;

import fr.valneza.tom.Gui;
import fr.valneza.tom.controller.Authentication;
import fr.valneza.tom.model.entity.User;
import fr.valneza.tom.util.DataHandler;
import fr.valneza.tom.views.toolframe.user.ChangePasswordFrame;

import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

class ProfilPanelTest extends Gui {

    @Test
    void saveWritesTheEditedFieldsToTheDatabase() {
        // The profile fields are filled in the order first name, last name, address, city, zip
        // code, email.
        fill(tab("Profile"), "Jeanne", "Durand", "2 place Bellecour", "Lyon", "69002", "jeanne@valneza.fr");
        click(tab("Profile"), "Sauvegarder");
        // Cleared so that the checks below can only see the user this new login loads.
        DataHandler.user = null;
        // Uses the new email with the old password, because the profile update leaves the password
        // column alone.
        assertTrue(Authentication.login(new User("jeanne@valneza.fr", "admin")));
        User saved = DataHandler.user;
        assertEquals("1 Jeanne Durand 2 place Bellecour Lyon 69002", saved.getId() + " " + saved.getFirstName() + " " + saved.getLastName()
                + " " + saved.getAddress() + " " + saved.getCity() + " " + saved.getZipCode());
    }

    @Test
    void changePasswordSavesTheNewPasswordForTheNextLogin() {
        click(tab("Profile"), "Changer mot de passe");
        ChangePasswordFrame form = ChangePasswordFrame.getChangePasswordFrame();
        // Fills only the form's first text field.
        fill(form, "n0uveau");
        click(form, "Valider");
        assertFalse(form.isDisplayable());
        assertFalse(Authentication.login(new User("admin@valneza.fr", "admin")));
        assertTrue(Authentication.login(new User("admin@valneza.fr", "n0uveau")));
    }

    @Test
    void themeButtonsSwitchBetweenLightAndDark() {
        click(tab("Profile"), "Theme clair");
        assertInstanceOf(FlatMacLightLaf.class, UIManager.getLookAndFeel());
        click(tab("Profile"), "Theme sombre");
        assertInstanceOf(FlatMacDarkLaf.class, UIManager.getLookAndFeel());
    }
}
