/*
 * Holds one book with its author and publisher as objects, not as ids. The id-less constructor
 * builds a book that is not saved yet, so its id stays 0; the id constructors add the id on top of
 * it, and the seven-argument one with an id passes null as the image name for a book without a
 * cover.
 */
package fr.valneza.tom.model.entity;

/**
 * Book entity: one row of the book table, with its author and publisher
 */
public class Book {
    private int id;
    private Author author;
    private Publisher publisher;
    private String title;
    private String isbn;
    private String publishedAt;
    private String resume;
    private String imgName;

    /**
     * Fills every other field through the id-less constructor first, because a this(...) call has
     * to be the constructor's first statement, and only then sets the id.
     */
    public Book(int id, Author author, Publisher publisher, String title, String isbn, String publishedAt, String resume, String imgName) {
        this(author, publisher, title, isbn, publishedAt, resume, imgName);
        this.id = id;
    }

    public Book(Author author, Publisher publisher, String title, String isbn, String publishedAt, String resume, String imgName) {
        this.author = author;
        this.publisher = publisher;
        this.title = title;
        this.isbn = isbn;
        this.publishedAt = publishedAt;
        this.resume = resume;
        this.imgName = imgName;
    }

    public Book(int id, Author author, Publisher publisher, String title, String isbn, String publishedAt, String resume) {
        this(id, author, publisher, title, isbn, publishedAt, resume, null);
    }

    public int getId() {
        return id;
    }

    public Author getAuthor() {
        return author;
    }

    /**
     * The author and the publisher are the only fields that a setter can change after
     * construction.
     */
    public void setAuthor(Author author) {
        this.author = author;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    public String getTitle() {
        return title;
    }

    public String getIsbn() {
        return isbn;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getResume() {
        return resume;
    }

    public String getImgName() {
        return imgName;
    }
}
