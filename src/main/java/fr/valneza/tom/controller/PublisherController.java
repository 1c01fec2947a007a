package fr.valneza.tom.controller;

import fr.valneza.tom.model.PublisherModel;
import fr.valneza.tom.model.entity.Publisher;

import java.util.ArrayList;

/**
 * Thin static pass-through to PublisherModel. Errors show up as an empty list, null or false.
 */
public class PublisherController {
    /**
     * getAllPublisher(): link the view and database table
     * @return ArrayList<Publisher>
     */
    public static ArrayList<Publisher> getAllPublisher()
    {
       return  PublisherModel.selectAllpublisher();
    }

    public static Publisher getPublisherById(int id)
    {
        // Returns null when no row has this id or when the query fails.
        return PublisherModel.getPublisherById(id);
    }

    /**
     * addNewPublisher(): add new record into the database tab
     * @param publisher provide an Object Publisher
     * @return Boolean
     */
    public static boolean addNewPublisher(Publisher publisher)
    {
        return PublisherModel.addNewPublisher(publisher);
    }

    /**
     * editPublisher(): update an existing record in database
     * @param publisher provide an Object publisher For Update the table with this
     * @return Boolean
     */
    public static boolean editPublisher(Publisher publisher)
    {
        return PublisherModel.editPublisher(publisher);
    }

    public static boolean deletePublisher(Publisher publisher)
    {
        return PublisherModel.deletePublisher(publisher);
    }

}
