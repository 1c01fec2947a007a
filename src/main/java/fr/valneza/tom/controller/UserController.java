/*
 * Passes user profile and password updates straight to UserModel and returns its boolean
 * unchanged.
 */
package fr.valneza.tom.controller;

import fr.valneza.tom.model.UserModel;
import fr.valneza.tom.model.entity.User;

public class UserController {
    public static boolean editUser(User user) {
        return UserModel.editUser(user);
    }

    public static boolean editPassword(int id, String password) {
        return UserModel.editPassword(id, password);
    }
}
