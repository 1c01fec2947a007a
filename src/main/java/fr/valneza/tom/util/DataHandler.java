/*
 * Holds shared author, publisher and book lists, each loaded from its controller when the class is
 * first used, plus a shared User field; panels read these lists and call the refresh methods to
 * reload them.
 */
package fr.valneza.tom.util;

import fr.valneza.tom.controller.AuthorController;
import fr.valneza.tom.controller.BookController;
import fr.valneza.tom.controller.PublisherController;
import fr.valneza.tom.model.entity.Author;
import fr.valneza.tom.model.entity.Book;
import fr.valneza.tom.model.entity.Publisher;
import fr.valneza.tom.model.entity.User;

import java.util.ArrayList;

public class DataHandler {
    public static ArrayList<Author> authorList = AuthorController.getAllAuthor();
    public static ArrayList<Publisher> publisherList = PublisherController.getAllPublisher();
    public static ArrayList<Book> bookList = BookController.getAllBook();
    public static User user;

    public static void refreshAuthor() {
        // Clearing also empties the old list object, so any code still holding that reference sees
        // an empty list; the field then points to the newly loaded list.
        authorList.clear();
        authorList = AuthorController.getAllAuthor();
    }

    public static void refreshPublisher() {
        publisherList.clear();
        publisherList = PublisherController.getAllPublisher();
    }

    public static void refreshBook() {
        // Authors and publishers are reloaded before books, so one call refreshes all three lists.
        refreshAuthor();
        refreshPublisher();
        bookList.clear();
        bookList = BookController.getAllBook();
    }
}
