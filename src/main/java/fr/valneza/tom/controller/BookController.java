package fr.valneza.tom.controller;

import fr.valneza.tom.model.BookModel;
import fr.valneza.tom.model.entity.Author;
import fr.valneza.tom.model.entity.Book;
import fr.valneza.tom.model.entity.Publisher;
import fr.valneza.tom.util.AppInfos;
import fr.valneza.tom.util.DataHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

public class BookController {

    /**
     * getAllBook(): Allow the DataHandler class to have the complete List of book in database
     * @return ArrayList<Book>
     */
    public static ArrayList<Book> getAllBook() {
        // The model returns books whose author and publisher hold only an id. Each is replaced by
        // the matching full object from DataHandler's lists, so those lists must be loaded first.
        // When no id matches, the id-only object stays.
        ArrayList<Book> booksList = BookModel.selectAllBook();

        for(Book book: booksList)
        {
            // A linear scan per book, stopping at the first author with the same id.
            for(Author author: DataHandler.authorList)
            {
                if(author.getId() == book.getAuthor().getId())
                {
                    book.setAuthor(author);
                    break;
                }
            }

            for(Publisher publisher: DataHandler.publisherList)
            {
                if(publisher.getId() == book.getPublisher().getId())
                {
                    book.setPublisher(publisher);
                    break;
                }
            }
        }
        return booksList;
    }

    /**
     * addNewBoot allows you to add a new record in the book table in the database
     * @param book take a book object as parameter
     * @return Boolean
     */
    public static boolean addNewBook(Book book)
    {
        return BookModel.addNewBook(book);
    }

    /**
     * editBook() allow the update of an existing record in the database
     * @param book take a book entity in parameter
     * @return Boolean
     */
    public static boolean editBook(Book book)
    {
        return BookModel.editBook(book);
    }

    public static boolean deleteBook(Book book) {
        return BookModel.deleteBook(book);
    }

    /**
     * To use this function, you must have installed Apache HTTPClient
     * the function retrieves a file object and sends it to the API
     * @param file File object
     * @return Boolean
     * @throws IOException if there is a problem with the http request execution
     */
    public static boolean uploadCover(File file) throws IOException {
        // Sends the file as the multipart field "image", under its own file name.
        CloseableHttpClient httpClient = HttpClients.createDefault();
        HttpPost httpPost = new HttpPost(AppInfos.API_UPLOAD);
        // setting the file request
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        builder.addBinaryBody(
                "image",
                file,
                ContentType.DEFAULT_BINARY,
                file.getName());
        HttpEntity multipart = builder.build();
        httpPost.setEntity(multipart);

        // The client and the response are closed on every path, which releases the connection.
        try (httpClient; CloseableHttpResponse response = httpClient.execute(httpPost)) {
            HttpEntity responseEntity = response.getEntity();

            // The result depends only on whether the response has a body. The HTTP status code is
            // never read.
            if(responseEntity != null) return true;
            return false;
        }
    }
}
