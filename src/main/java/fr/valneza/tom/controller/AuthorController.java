package fr.valneza.tom.controller;

import fr.valneza.tom.model.AuthorModel;
import fr.valneza.tom.model.entity.Author;

import java.util.ArrayList;

/**
 * Thin static pass-through to AuthorModel. Each call opens its own connection, and failures come
 * back as an empty list, null or false, never as an SQLException.
 */
public class AuthorController {
    /**
     * this method allow the link beetwen the view and database access for all methode relative to the author entity
     * @return ArrayList<Author>
     */
    public static ArrayList<Author> getAllAuthor() {
        return AuthorModel.selectAllAuthor();
    }

    public static Author getAuthorById(int id) {
        return AuthorModel.getAuthorById(id);
    }

    public static boolean addNewAuthor(Author author)
    {
        return AuthorModel.addNewAuthor(author);
    }

    public static boolean editAuthor(Author author)
    {
        return AuthorModel.editAuthor(author);
    }

    public static boolean deleteAuthor(Author author)
    {
        return AuthorModel.deleteAuthor(author);
    }
}
