package fr.valneza.tom.model;

import fr.valneza.tom.model.entity.User;
import fr.valneza.tom.util.DataHandler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * UserModel class: the login check and the profile and password updates on the user table in Database
 */
public class UserModel {

    private static Connection db;

    private static void openConnexion(){db = DataBase.getConnexion();}

    /**
     * Checks the email and password against the user table. On success the full logged-in user is
     * put into DataHandler.user.
     * @param user the credentials typed in the login form
     * @return Boolean
     */
    public static boolean AuthUser(User user){
        boolean response = false;
        try {
            openConnexion();
            PreparedStatement stmt = db.prepareStatement("SELECT * FROM user WHERE email = ? AND password = ?");
            stmt.setString(1, user.getEmail());
            stmt.setString(2, user.getPassword());
            ResultSet rs = stmt.executeQuery();
            if (rs.next()) {
                // Reads by column position: id, email, password, firstName, lastName, address, city, zipCode.
                DataHandler.user = new User(rs.getInt(1), rs.getString(2), rs.getString(4), rs.getString(5), rs.getString(6), rs.getString(7), rs.getString(8));
                response = true;
            }
            db.close();
        }catch (SQLException e){System.err.println(e.getCause());}
        return response;
    }

    public static boolean editUser(User user){
        boolean response = false;
        try {
            openConnexion();
            PreparedStatement stmt = db.prepareStatement(
                    "UPDATE user SET email = ?, firstName = ?, lastName = ?, address = ?, city = ?, zipCode = ? WHERE id = ?");
            stmt.setString(1, user.getEmail());
            stmt.setString(2, user.getFirstName());
            stmt.setString(3, user.getLastName());
            stmt.setString(4, user.getAddress());
            stmt.setString(5, user.getCity());
            stmt.setString(6, user.getZipCode());
            stmt.setInt(7, user.getId());
            int rs = stmt.executeUpdate();
            response = rs > 0;
            db.close();
        }catch (SQLException e){System.err.println(e.getCause());}
        return response;
    }

    public static boolean editPassword(int id, String password){
        boolean response = false;
        try {
            openConnexion();
            PreparedStatement stmt = db.prepareStatement("UPDATE user SET password = ? WHERE id = ?");
            stmt.setString(1, password);
            stmt.setInt(2, id);
            int rs = stmt.executeUpdate();
            response = rs > 0;
            db.close();
        }catch (SQLException e){System.err.println(e.getCause());}
        return response;
    }
}
