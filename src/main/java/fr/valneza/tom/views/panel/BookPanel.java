package fr.valneza.tom.views.panel;

import fr.valneza.tom.controller.BookController;
import fr.valneza.tom.model.entity.Book;
import fr.valneza.tom.util.DataHandler;
import fr.valneza.tom.views.toolframe.book.AddBookFrame;
import fr.valneza.tom.views.toolframe.book.EditBookFrame;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

public class BookPanel extends JPanel implements ActionListener, ListSelectionListener, DocumentListener {

    static ArrayList<Book> books;
    Book selectedBook;
    static DefaultTableModel tableModel;
    JTable jTable;
    JScrollPane jScrollPane;
    JButton addBtn;
    static JButton editBtn;
    static JButton delBtn;

    // search
    JLabel searchLabel;
    JTextField searchField;
    TableRowSorter<DefaultTableModel> rowSorter;

    public BookPanel() {
        books = BookController.getAllBook();

        // set layout
        setLayout(new GridBagLayout()); // set layout to gridBag

        // create search label &add it to the panel
        searchLabel = new JLabel("Rechercher");
        GridBagConstraints labelConstraints = new GridBagConstraints();
        labelConstraints.gridx = 0;
        labelConstraints.gridy = 0;
        labelConstraints.anchor = GridBagConstraints.EAST; // align the label to the right
        labelConstraints.insets = new Insets(10, 0, 10, 5); // set the top,left,bottom and right margin
        add(searchLabel, labelConstraints); // add the search label to the panel

        // create search field add it to the panel
        searchField = new JTextField();
        searchField.getDocument().addDocumentListener(this);
        GridBagConstraints searchConstraints = new GridBagConstraints();
        searchConstraints.gridx = 1; // place component in the second column
        searchConstraints.gridy = 0;
        searchConstraints.gridwidth = 1;
        searchConstraints.weightx = 1;
        searchConstraints.fill = GridBagConstraints.HORIZONTAL;
        searchConstraints.insets = new Insets(10, 0, 10, 0); // set the top,left,bottom and right margin
        add(searchField, searchConstraints); // add the search field to the panel

        // create table
        tableModel = new DefaultTableModel();
        tableModel.addColumn("Titre");
        tableModel.addColumn("Isbn");
        tableModel.addColumn("Auteur");
        tableModel.addColumn("Éditeur");
        tableModel.addColumn("Année parution");
        // Rows are added in bookList order, so model row i is DataHandler.bookList.get(i);
        // valueChanged relies on this.
        addBooksInTable();

        jTable = new JTable(tableModel);
        // Passing a null editor for Object turns off cell editing for every column.
        jTable.setDefaultEditor(Object.class, null); // make cells non-editable
        jTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // add listener to the selection model for row selection
        jTable.getSelectionModel().addListSelectionListener(this);

        // The sorter is what lets filterTable hide rows, which is why view and model indexes can
        // differ.
        rowSorter = new TableRowSorter<>(tableModel);
        jTable.setRowSorter(rowSorter);

        // add table to panel with scroll pane
        jScrollPane = new JScrollPane(jTable);
        GridBagConstraints tableConstraints = new GridBagConstraints();
        tableConstraints.gridx = 0;
        tableConstraints.gridy = 1;
        tableConstraints.gridwidth = 3;
        tableConstraints.weightx = 1;
        tableConstraints.weighty = 0.75; // increase space allocation
        tableConstraints.fill = GridBagConstraints.BOTH;
        add(jScrollPane, tableConstraints);

        // add buttons
        GridBagConstraints buttonConstraints = new GridBagConstraints();
        buttonConstraints.gridx = 0;
        buttonConstraints.gridy = 2;
        buttonConstraints.gridwidth = 1;
        buttonConstraints.weightx = 1.0/3;
        buttonConstraints.weighty = 0.25; // increase space allocation
        buttonConstraints.fill = GridBagConstraints.BOTH;
        buttonConstraints.insets = new Insets(20, 5, 5, 5); // set top margin

        editBtn = new JButton("Modifier");
        editBtn.addActionListener(this);
        add(editBtn, buttonConstraints);

        buttonConstraints.gridx = 1;
        addBtn = new JButton("Ajouter");
        addBtn.addActionListener(this);
        add(addBtn, buttonConstraints);

        buttonConstraints.gridx = 2;
        delBtn = new JButton("Supprimer");
        delBtn.addActionListener(this);
        add(delBtn, buttonConstraints);

        // Edit and delete stay disabled until a row is selected, because selectedBook is still
        // null.
        enableOption(false);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // open add frame if add btn is clicked
        if (e.getSource() == addBtn) {
            AddBookFrame.setAddBookFrame();
        }

        if (e.getSource() == delBtn) {
            // The table is reloaded right after deletion so the removed book's row disappears.
            BookController.deleteBook(selectedBook);
            refreshTable();
        }

        if (e.getSource() == editBtn) {
            EditBookFrame.setEditBookFrame(selectedBook);
        }
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // check if a row is selected
        if (!e.getValueIsAdjusting() && jTable.getSelectedRow() != -1) {
            enableOption(true);

            // convert the view index to the model index (the table can be filtered)
            int selectedRowIndex = jTable.convertRowIndexToModel(jTable.getSelectedRow());
            // This works only while the model rows match bookList one to one.
            selectedBook = DataHandler.bookList.get(selectedRowIndex);
        }
    }

    /**
     * Refresh the table by the new informations
     */
    public static void refreshTable() {
        // refreshBook also reloads authors and publishers, so a single call updates every list
        // this table reads.
        DataHandler.refreshBook();
        // All rows are removed before re-adding, otherwise every refresh would append duplicates.
        tableModel.setRowCount(0);
        addBooksInTable();
        // The rebuilt table has no selection, so edit and delete wait for a new row.
        enableOption(false);
    }

    /**
     * Add all books to Jtable vector
     */
    public static void addBooksInTable() {
        for (Book book : DataHandler.bookList) {
            // A book without an author or publisher throws NullPointerException here. The author
            // cell joins the two names with one space, e.g. "Victor Hugo".
            tableModel.addRow(new String[] {
                    book.getTitle(),
                    book.getIsbn(),
                    book.getAuthor().getFirstName() + " " + book.getAuthor().getLastName(),
                    book.getPublisher().getName(),
                    book.getPublishedAt()
            });
        }
    }

    /**
     * Filter JTable according to the search bar
     */
    private void filterTable() {
        // create case-insensitive filter on the literal search text and set to table rowSorter
        RowFilter<DefaultTableModel, Object> rowFilter = RowFilter.regexFilter("(?i)" + Pattern.quote(searchField.getText()));
        // An empty search text matches every row; special characters in the search text are
        // matched literally.
        rowSorter.setRowFilter(rowFilter);
    }

    /**
     * Active the options buttons
     * @param isActive True/False
     */
    public static void enableOption(boolean isActive) {
        // Both buttons must exist before this is called, so the constructor calls it last.
        editBtn.setEnabled(isActive);
        delBtn.setEnabled(isActive);
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        filterTable();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        filterTable();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        filterTable();
    }
}
