package fr.valneza.tom.controller;

import fr.valneza.tom.Main;
import fr.valneza.tom.model.UserModel;
import fr.valneza.tom.model.entity.User;
import fr.valneza.tom.views.Dashboard;

/**
 *  Authentication: Provide controller class for all view component to handle Authentication of a User like login and logout
 */
public class Authentication {


    public static boolean login(User loger) {
        return UserModel.AuthUser(loger);
    }

    /**
     * Closes the dashboard, then opens a new login window by running main again, which also
     * reapplies the theme.
     */
    public static void logout() {
        Dashboard.getDashboard().dispose();
        Main.main(null);
    }
}
