/*
 * Builds the edit-book form for an existing Book. The author and publisher pickers list
 * DataHandler's shared entries with the book's current ones preselected, and the title, ISBN,
 * summary and year fields start with the book's values. Picker changes update selectedAuthor and
 * selectedPublisher. On Valider, a Book with the original id, those selections and the field texts
 * goes to BookController.editBook, then the window is disposed and BookPanel reloads its table.
 */
package fr.valneza.tom.views.toolframe.book.panel;

import fr.valneza.tom.controller.BookController;
import fr.valneza.tom.model.entity.Author;
import fr.valneza.tom.model.entity.Book;
import fr.valneza.tom.model.entity.Publisher;
import fr.valneza.tom.util.DataHandler;
import fr.valneza.tom.views.panel.BookPanel;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class EditBookPanel extends JPanel implements ActionListener {

    /**
     * The book being edited; only its id and starting values are read, and it is not modified
     * here.
     */
    Book editedBook;
    JLabel authorLabel;
    JLabel publisherLabel;
    JLabel titleLabel;
    JLabel isbnLabel;
    JLabel publishedAtLabel;
    JLabel resumeLabel;
    JLabel addImageLabel;
    JComboBox<Author> authorJComboBox;
    JComboBox<Publisher> publisherJComboBox;
    JTextField titleField;
    JTextField isbnField;
    JButton selectImagebutton;
    JTextField publishedAtField;
    JTextField resumeField;
    JButton validateButton;
    Author selectedAuthor;
    Publisher selectedPublisher;

    public EditBookPanel(Book book) {
        this.editedBook = book;
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(5, 5, 5, 5);

        this.authorLabel = new JLabel("Auteur:");
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        add(this.authorLabel, gbc);

        // Finds the first author in the shared list whose id matches the book's author. The stored
        // object is the list's own instance, which the combo box also holds, so setSelectedItem
        // below finds that same object. If no id matches, selectedAuthor stays null.
        for (Author author : DataHandler.authorList) {
            if(author.getId() == this.editedBook.getAuthor().getId()){
                this.selectedAuthor = author;
                break;
            }
        }

        this.authorJComboBox = new JComboBox<>();

        for (Author author : DataHandler.authorList) {
            this.authorJComboBox.addItem(author);
        }

        // Done before the listener is attached, so the preselection does not pass through it;
        // selectedAuthor already holds this value.
        this.authorJComboBox.setSelectedItem(this.selectedAuthor);

        this.authorJComboBox.addActionListener(e -> {
            JComboBox<Author> combo = (JComboBox<Author>) e.getSource();
            this.selectedAuthor = combo.getItemAt(combo.getSelectedIndex());
        });

        gbc.gridy = 1;
        add(this.authorJComboBox, gbc);

        this.publisherLabel = new JLabel("Editeur");
        gbc.gridy = 2;
        add(this.publisherLabel, gbc);

        // The same lookup is done for the publisher, matched by id against the book's publisher.
        for (Publisher publisher : DataHandler.publisherList) {
            if(publisher.getId() == this.editedBook.getPublisher().getId()){
                this.selectedPublisher = publisher;
                break;
            }
        }

        this.publisherJComboBox = new JComboBox<>();

        for (Publisher publisher : DataHandler.publisherList) {
            this.publisherJComboBox.addItem(publisher);
        }

        // As with the author picker, the selection is set before the listener is registered.
        this.publisherJComboBox.setSelectedItem(this.selectedPublisher);

        this.publisherJComboBox.addActionListener(e -> {
            JComboBox<Publisher> combo = (JComboBox<Publisher>) e.getSource();
            this.selectedPublisher = combo.getItemAt(combo.getSelectedIndex());
        });

        gbc.gridy = 3;
        add(this.publisherJComboBox, gbc);

        this.titleLabel = new JLabel("Titre:");
        gbc.gridy = 4;
        add(this.titleLabel, gbc);

        this.titleField = new JTextField(20);
        // Each text field starts with the book's current value, so untouched fields are sent back
        // unchanged on Valider.
        this.titleField.setText(this.editedBook.getTitle());
        gbc.gridy = 5;
        add(this.titleField, gbc);

        this.isbnLabel = new JLabel("Isbn:");
        gbc.gridy = 6;
        add(this.isbnLabel, gbc);

        this.isbnField = new JTextField(20);
        this.isbnField.setText(this.editedBook.getIsbn());
        gbc.gridy = 7;
        add(this.isbnField, gbc);

        this.resumeLabel = new JLabel("Resume:");
        gbc.gridy = 8;
        add(this.resumeLabel, gbc);

        this.resumeField = new JTextField(20);
        this.resumeField.setText(this.editedBook.getResume());
        gbc.gridy = 9;
        add(this.resumeField, gbc);

        this.publishedAtLabel = new JLabel("Année de publication:");
        gbc.gridy = 10;
        add(this.publishedAtLabel, gbc);

        this.publishedAtField = new JTextField(20);
        this.publishedAtField.setText(this.editedBook.getPublishedAt());
        gbc.gridy = 11;
        add(this.publishedAtField, gbc);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
        this.validateButton = new JButton("Valider");
        this.validateButton.addActionListener(this);
        buttonPanel.add(this.validateButton);
        gbc.gridx = 0;
        // The inputs fill rows 0 to 11. GridBagLayout gives the empty rows 12 and 13 no height, so
        // the button still sits right under the year field.
        gbc.gridy = 14;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.CENTER;
        add(buttonPanel, gbc);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == this.validateButton) {
            // The Book is rebuilt from the stored id, the current picker selections and the field
            // texts read at click time, so the controller receives the full record.
            BookController.editBook(new Book(this.editedBook.getId(), this.selectedAuthor, this.selectedPublisher, this.titleField.getText(), this.isbnField.getText(), this.publishedAtField.getText(), this.resumeField.getText()));
            this.closepanel();
            BookPanel.refreshTable();
        }
    }

    /**
     * Requires the panel to sit inside a window; otherwise getWindowAncestor returns null and the
     * dispose call throws NullPointerException.
     */
    public void closepanel() {
        // Disposes the window holding this panel.
        SwingUtilities.getWindowAncestor(this).dispose();
    }
}
