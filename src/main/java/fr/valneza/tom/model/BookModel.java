/*
 * Runs the SQL reads and writes for the book table, opening a fresh connection through DataBase
 * for each call and closing it at the end. Reads build Book objects that hold only author and
 * publisher ids, which BookController then swaps for the full objects. Writes return true when at
 * least one row changed. An SQLException is printed as its cause and the method returns its
 * default: an empty or partly filled list, or false.
 */
package fr.valneza.tom.model;

import fr.valneza.tom.model.entity.Author;
import fr.valneza.tom.model.entity.Book;
import fr.valneza.tom.model.entity.Publisher;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BookModel {

    /**
     * Holds the connection of the call in progress; each method replaces it through openConnexion
     * before use.
     */
    private static Connection db;
    private static void openConnexion(){db = DataBase.getConnexion();}

    public static ArrayList<Book> selectAllBook(){
        ArrayList<Book> books = new ArrayList<>();
        try {
            openConnexion();
            Statement stmt = db.createStatement();
            ResultSet rs = stmt.executeQuery("SELECT * FROM book");
            while (rs.next()){
                // Columns are read by position: 1 the id, 2 the author id, 3 the publisher id,
                // then five text columns passed in that order to the Book constructor, so this
                // relies on the table's column order.
                books.add(new Book(
                        rs.getInt(1),
                        new Author(rs.getInt(2)),
                        new Publisher(rs.getInt(3)),
                        rs.getString(4),
                        rs.getString(5),
                        rs.getString(6),
                        rs.getString(7),
                        rs.getString(8)
                ));
            }
            db.close();
        }catch (SQLException e){System.err.println(e.getCause());}
        return books;
    }

    public static boolean addNewBook(Book book){
        boolean response = false;
        // createdAt is not taken from the book but set to the current local date as text in
        // year-month-day form.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            openConnexion();
            PreparedStatement stmt = db.prepareStatement(
                    "INSERT INTO book (idAuthor, idPublisher, title, isbn13, publishedAt, resume, createdAt, imgName)" +
                            "VALUES ( ?, ?, ?, ?, ?, ?, ?, ?)");
            // The book must have a non-null author and publisher; a NullPointerException here is
            // not caught, since only SQLException is handled.
            stmt.setInt(1,book.getAuthor().getId());
            stmt.setInt(2, book.getPublisher().getId());
            stmt.setString(3,book.getTitle());
            stmt.setString(4,book.getIsbn());
            stmt.setString(5,book.getPublishedAt());
            stmt.setString(6,book.getResume());
            stmt.setString(7,dateFormat.format(date));
            stmt.setString(8,book.getImgName());
            int rs = stmt.executeUpdate();
            response = rs > 0;
            db.close();
        }catch (SQLException e){System.err.println(e.getCause());}
        return response;
    }

    public static boolean deleteBook(Book book){
        boolean response = false;
        try {
            openConnexion();
            // Only the id is read from the book; an unknown id deletes nothing and gives false.
            PreparedStatement stmt = db.prepareStatement("DELETE FROM book WHERE id = ?");
            stmt.setInt(1, book.getId());
            int rs = stmt.executeUpdate();
            response = rs > 0;
            db.close();
        }catch (SQLException e){System.err.println(e.getCause());}
        return response;
    }

    public static boolean editBook(Book book){
        boolean response = false;
        try {
            openConnexion();
            // Only these six columns are updated, so createdAt and imgName keep their stored
            // values.
            PreparedStatement stmt = db.prepareStatement("UPDATE book " +
                    "SET idAuthor = ?, idPublisher = ?, title = ?, isbn13 = ?, publishedAt = ?, resume = ? " +
                    "WHERE id = ?");
            stmt.setInt(1,book.getAuthor().getId());
            stmt.setInt(2, book.getPublisher().getId());
            stmt.setString(3,book.getTitle());
            stmt.setString(4,book.getIsbn());
            stmt.setString(5,book.getPublishedAt());
            stmt.setString(6,book.getResume());
            // The id only selects the row; if no row has it, executeUpdate returns 0 and the
            // method returns false.
            stmt.setInt(7, book.getId());
            int rs = stmt.executeUpdate();
            response = rs > 0;
            db.close();
        }catch (SQLException e){System.err.println(e.getCause());}
        return response;
    }

}
