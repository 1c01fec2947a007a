/*
 * Builds the add-book form: author and publisher pickers filled from DataHandler's shared lists,
 * text fields for title, ISBN, summary and publication year, a cover file chooser, and a Valider
 * button. The pickers and the chooser keep selectedAuthor, selectedPublisher and selectedImage up
 * to date as the user acts. actionPerformed reads those fields together with the texts to build a
 * Book. On Valider the cover is uploaded first, then BookController.addNewBook saves the book, the
 * window is disposed and BookPanel reloads its table.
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
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class AddBookPanel extends JPanel implements ActionListener {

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
    /**
     * Null until the chooser is approved at least once; a later cancelled dialog keeps the
     * previous file.
     */
    File selectedImage;

    public AddBookPanel() {
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(5, 5, 5, 5);

        this.authorLabel = new JLabel("Auteur:");
        gbc.gridx = 0;
        gbc.gridy = 0;
        // WEST aligns the labels, fields and pickers on the left edge of the single column, and it
        // stays in force until the button panel resets it to CENTER.
        gbc.anchor = GridBagConstraints.WEST;
        add(this.authorLabel, gbc);

        this.authorJComboBox = new JComboBox<>();

        // Adding the first item to an empty JComboBox selects it, so the read below gets index 0.
        // With an empty authorList the index is -1, getItemAt returns null, and selectedAuthor is
        // left null.
        for (Author author : DataHandler.authorList) {
            this.authorJComboBox.addItem(author);
        }

        // The first item is preselected without firing the listener
        this.selectedAuthor = this.authorJComboBox.getItemAt(this.authorJComboBox.getSelectedIndex());

        // Each later selection overwrites selectedAuthor, which actionPerformed reads when Valider
        // is pressed.
        this.authorJComboBox.addActionListener(e -> {
            JComboBox<Author> combo = (JComboBox<Author>) e.getSource();
            this.selectedAuthor = combo.getItemAt(combo.getSelectedIndex());
        });

        gbc.gridy = 1;
        add(this.authorJComboBox, gbc);

        this.publisherLabel = new JLabel("Editeur");
        gbc.gridy = 2;
        add(this.publisherLabel, gbc);

        this.publisherJComboBox = new JComboBox<>();

        for (Publisher publisher : DataHandler.publisherList) {
            this.publisherJComboBox.addItem(publisher);
        }

        // The same rule as for authors applies: the first added publisher is selected, or null is
        // stored when publisherList is empty.
        this.selectedPublisher = this.publisherJComboBox.getItemAt(this.publisherJComboBox.getSelectedIndex());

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
        gbc.gridy = 5;
        add(this.titleField, gbc);

        this.isbnLabel = new JLabel("Isbn:");
        gbc.gridy = 6;
        add(this.isbnLabel, gbc);

        this.isbnField = new JTextField(20);
        gbc.gridy = 7;
        add(this.isbnField, gbc);

        this.resumeLabel = new JLabel("Resume:");
        gbc.gridy = 8;
        add(this.resumeLabel, gbc);

        this.resumeField = new JTextField(20);
        gbc.gridy = 9;
        add(this.resumeField, gbc);

        this.publishedAtLabel = new JLabel("Année de publication:");
        gbc.gridy = 10;
        add(this.publishedAtLabel, gbc);

        this.publishedAtField = new JTextField(20);
        gbc.gridy = 11;
        add(this.publishedAtField, gbc);

        this.addImageLabel = new JLabel("Ajouter une couverture");
        gbc.gridy = 12;
        add(this.addImageLabel, gbc);

        this.selectImagebutton = new JButton("Sélectionner une image");
        gbc.gridy = 13;
        this.selectImagebutton.addActionListener(e -> {
            JFileChooser fileChooser = new JFileChooser();
            // A null parent centers the dialog on the screen rather than over the form's window.
            int returnValue = fileChooser.showOpenDialog(null);
            if (returnValue == JFileChooser.APPROVE_OPTION) {
                this.selectedImage = fileChooser.getSelectedFile();
            }
        });
        add(this.selectImagebutton, gbc);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
        this.validateButton = new JButton("Valider");
        this.validateButton.addActionListener(this);
        buttonPanel.add(this.validateButton);
        gbc.gridx = 0;
        // Rows 0 to 13 hold the labels and inputs, so the button row goes at 14.
        gbc.gridy = 14;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.CENTER;
        add(buttonPanel, gbc);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == this.validateButton) {
            try {
                // The cover, when one was chosen, is uploaded before the book is saved. If the upload
                // throws IOException the trace is printed, the book is not saved and the form stays
                // open.
                if (this.selectedImage != null) BookController.uploadCover(this.selectedImage);
                // Only the file name, not its path, is stored on the Book; with no cover chosen,
                // the name argument is null.
                BookController.addNewBook(new Book(this.selectedAuthor, this.selectedPublisher, this.titleField.getText(), this.isbnField.getText(), this.publishedAtField.getText(), this.resumeField.getText(), this.selectedImage == null ? null : this.selectedImage.getName()));
            } catch (IOException ex) {
                ex.printStackTrace();
                return;
            }
            // Reached only when both calls returned without IOException; the window is disposed
            // before BookPanel reloads its table.
            this.closepanel();
            BookPanel.refreshTable();
        }
    }

    /**
     * Disposes the window holding this panel.
     */
    public void closepanel() {
        // Requires the panel to be inside a window; otherwise getWindowAncestor returns null and
        // dispose throws NullPointerException.
        SwingUtilities.getWindowAncestor(this).dispose();
    }
}
