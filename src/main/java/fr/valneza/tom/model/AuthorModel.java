package fr.valneza.tom.model;

import fr.valneza.tom.model.entity.Author;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * AuthorModel class: A Collection of all CRUD methods to access to the Author table in Database
 */
public class AuthorModel {

    /**
     * Shared by every method. Each call replaces it with a new connection from DataBase and closes
     * it at the end of its try block.
     */
    private static Connection db;

    private static void openConnexion(){
        db = DataBase.getConnexion();
    }

    /**
     * authorMaker method: allow the class to take an Object ResultSet and refactoring them in Author Object
     * @param rs Object from result SQL query
     * @return one row of an Author Table in database
     * @throws SQLException if there is an error with the ResultSet
     */
    private static Author authorMaker(ResultSet rs) throws SQLException {
        // Reads columns by position from SELECT *. The author table must keep id, first name and
        // last name as its first three columns, in that order.
        return new Author(rs.getInt(1),rs.getString(2),rs.getString(3));
    }

    /**
     * selectAllAuthor method: getting all the author table records and returning an ArrayList of Author Object
     * @return ArrayList of Author
     */
    public static ArrayList<Author> selectAllAuthor()
    {
        // On SQLException only the cause is printed. The rows read so far are returned, so the
        // list may be partial or empty.
        ArrayList<Author> authors = new ArrayList<>();
        try {
            openConnexion();
            Statement stmt = db.createStatement();
            ResultSet rs = stmt.executeQuery("SELECT * FROM author");
            while (rs.next()){authors.add(authorMaker(rs));}
            db.close();
        }catch (SQLException e){System.err.println(e.getCause());}
        return authors;
    }

    public static Author getAuthorById (int id){
        // Stays null when no row matches or the query fails.
        Author author = null;
        try {
            openConnexion();
            PreparedStatement stmt = db.prepareStatement("SELECT * FROM author where id = ?");
            stmt.setInt(1,id);
            ResultSet rs = stmt.executeQuery();
            if (rs.next()) {author = authorMaker(rs);}
            db.close();
        }catch (SQLException e){System.err.println(e.getCause());}
        return author;
    }

    public static boolean addNewAuthor(Author author){
        boolean response = false;
        try {
            openConnexion();
            // No id is bound, so the database assigns it. Any id already set on the Author is
            // ignored.
            PreparedStatement stmt = db.prepareStatement(
                    "INSERT INTO author (firstName, lastName) VALUES ( ?, ? )");
            stmt.setString(1,author.getFirstName());
            stmt.setString(2, author.getLastName());
            int rs = stmt.executeUpdate();
            // True only when at least one row was inserted. A caught SQLException leaves it false.
            response = rs > 0;
            db.close();
        }catch (SQLException e){System.err.println(e.getCause());}
        return response;
    }

    public static boolean editAuthor(Author author) {
        boolean response = false;
        try {
            openConnexion();
            // The row is matched by id, so an id that is not in the table gives false without any
            // error.
            PreparedStatement stmt = db.prepareStatement("UPDATE author SET firstName = ?, lastName = ? WHERE id = ?");
            stmt.setString(1,author.getFirstName());
            stmt.setString(2, author.getLastName());
            stmt.setInt(3, author.getId());
            int rs = stmt.executeUpdate();
            response = rs > 0;
            db.close();
        }catch (SQLException e){System.err.println(e.getCause());}
        return response;
    }

    public static boolean deleteAuthor(Author author) {
        boolean response = false;
        try {
            openConnexion();
            // Returns false when no row had this id.
            PreparedStatement stmt = db.prepareStatement("DELETE FROM author WHERE id = ?");
            stmt.setInt(1,author.getId());
            int rs = stmt.executeUpdate();
            response = rs > 0;
            db.close();
        }catch (SQLException e){System.err.println(e.getCause());}
        return response;
    }
}
