/*
 * Maps the publisher table to Publisher objects and back with plain JDBC: one query lists every
 * row, one fetches a row by id, and three statements insert, update or delete a row. Each method
 * takes a new connection from DataBase, works through it and closes it before returning. Row
 * reading is shared through publisherMaker, so both queries depend on the same seven-column order.
 * Errors surface only as a printed cause and an empty list, null or false.
 */
package fr.valneza.tom.model;

import fr.valneza.tom.model.entity.Publisher;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class PublisherModel {

    /**
     * Holds the connection of the call in progress; openConnexion replaces it at the start of
     * every method.
     */
    private static Connection db;

    private static void openConnexion(){db = DataBase.getConnexion();}
    /**
     * Reads the current row by position: column 1 as the int id and columns 2 to 7 as strings
     * passed in that order to the Publisher constructor, so a different column order would fill
     * the wrong fields.
     */
    private static Publisher publisherMaker(ResultSet rs) throws SQLException {
        return new Publisher(
                rs.getInt(1),
                rs.getString(2),
                rs.getString(3),
                rs.getString(4),
                rs.getString(5),
                rs.getString(6),
                rs.getString(7)
        );
    }

    public static ArrayList<Publisher> selectAllpublisher(){
        ArrayList<Publisher> publishers = new ArrayList<>();
        try {
            openConnexion();
            Statement stmt = db.createStatement();
            ResultSet rs = stmt.executeQuery("SELECT * FROM publisher");
            // Every row is copied into a Publisher before the connection is closed, because
            // closing it also closes the ResultSet.
            while (rs.next())
            {
                publishers.add(publisherMaker(rs));
            }
            db.close();
        }catch (SQLException e){
            System.err.println(e.getCause());
        }
        return publishers;
    }

    /**
     * Returns null when the id is missing or the query fails.
     */
    public static Publisher getPublisherById (int id){
        Publisher publisher = null;
        try {
            openConnexion();
            PreparedStatement stmt = db.prepareStatement("SELECT * FROM publisher where id = ?");
            stmt.setInt(1,id);
            ResultSet rs = stmt.executeQuery();
            // Only the first matching row is read; with no match publisher stays null.
            if (rs.next()) {publisher = publisherMaker(rs);}
            db.close();
        }catch (SQLException e){System.err.println(e.getCause());}
        return publisher;
    }

    public static boolean addNewPublisher(Publisher publisher){
        boolean response = false;
        try {
            openConnexion();
            // The id column is left out of the insert and is not read back, so the passed object
            // keeps whatever id it had.
            PreparedStatement stmt = db.prepareStatement(
                    "INSERT INTO publisher (name, companyName, address, city, zipCode, tel) " +
                            "VALUES ( ?, ?, ?, ?, ?, ? )");
            stmt.setString(1,publisher.getName());
            stmt.setString(2, publisher.getCompanyName());
            stmt.setString(3,publisher.getAddress());
            stmt.setString(4,publisher.getCity());
            stmt.setString(5,publisher.getZipCode());
            stmt.setString(6,publisher.getTel());
            int rs = stmt.executeUpdate();
            response = rs > 0;
            db.close();
        }catch (SQLException e){System.err.println(e.getCause());}
        return response;
    }

    public static boolean editPublisher(Publisher publisher){
        boolean response = false;
        try {
            openConnexion();
            // All six text columns are overwritten together, so a field left null in the object is
            // stored as NULL.
            PreparedStatement stmt = db.prepareStatement(
                    "UPDATE publisher " +
                            "SET name = ?, companyName = ?, address = ?, city = ?, zipCode = ?, tel = ? " +
                                "WHERE id = ?");
            stmt.setString(1,publisher.getName());
            stmt.setString(2,publisher.getCompanyName());
            stmt.setString(3,publisher.getAddress());
            stmt.setString(4,publisher.getCity());
            stmt.setString(5,publisher.getZipCode());
            stmt.setString(6,publisher.getTel());
            // The id is used only in the WHERE clause; an unknown id updates nothing and the
            // method returns false.
            stmt.setInt(7,publisher.getId());
            int rs = stmt.executeUpdate();
            response = rs > 0;
            db.close();
        }catch (SQLException e){System.err.println(e.getCause());}
        return response;
    }

    public static boolean deletePublisher(Publisher publisher){
        boolean response = false;
        try {
            openConnexion();
            // Only the publisher's id is read; the other fields play no part in the delete.
            PreparedStatement stmt = db.prepareStatement("DELETE FROM publisher WHERE id = ?");
            stmt.setInt(1,publisher.getId());
            int rs = stmt.executeUpdate();
            response = rs > 0;
            db.close();
        }catch (SQLException e){System.err.println(e.getCause());}
        return response;
    }
}
