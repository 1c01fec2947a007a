package fr.valneza.tom.views.panel;

import fr.valneza.tom.controller.AuthorController;
import fr.valneza.tom.model.entity.Author;
import fr.valneza.tom.util.DataHandler;
import fr.valneza.tom.views.toolframe.author.AddAuthorFrame;
import fr.valneza.tom.views.toolframe.author.EditAuthorFrame;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

public class AuthorPanel extends JPanel implements ActionListener, ListSelectionListener, DocumentListener {

    Author selectedAuthor;
    /**
     * The model and the option buttons are static, so refreshTable and enableOption act on the
     * most recently constructed panel.
     */
    static DefaultTableModel tableModel;
    JTable jTable;
    JScrollPane jScrollPane;
    JButton addBtn;
    static JButton editBtn;
    static JButton delBtn;
    JLabel searchLabel;
    JTextField searchField;
    TableRowSorter<DefaultTableModel> rowSorter;

    public AuthorPanel() {
        // set the layout
        setLayout(new GridBagLayout());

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

        // create the table and the table model
        tableModel = new DefaultTableModel();
        tableModel.addColumn("Nom");
        tableModel.addColumn("Prenom");
        // Rows are added in authorList order, so model row i is authorList.get(i); valueChanged
        // relies on this.
        addAuthorInTable();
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
        tableConstraints.weighty = 0.75;
        tableConstraints.fill = GridBagConstraints.BOTH;
        add(jScrollPane, tableConstraints);

        // add buttons
        GridBagConstraints buttonConstraints = new GridBagConstraints();
        buttonConstraints.gridx = 0;
        buttonConstraints.gridy = 2;
        buttonConstraints.gridwidth = 1;
        buttonConstraints.weightx = 1.0/3;
        buttonConstraints.weighty = 0.25;
        buttonConstraints.fill = GridBagConstraints.BOTH;
        buttonConstraints.insets = new Insets(20, 5, 5, 5);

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

        // Edit and delete stay disabled until a row is selected, because selectedAuthor is still
        // null.
        enableOption(false);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // open add frame if add btn is clicked
        if (e.getSource() == addBtn) {
            AddAuthorFrame.setAddAuthorFrame();
        }

        // open edit frame if edit btn is clicked
        if (e.getSource() == editBtn) {
            EditAuthorFrame.setEditAuthorFrame(selectedAuthor);
        }

        // delete the selected author if delete btn is clicked
        if (e.getSource() == delBtn) {
            // After deletion selectedAuthor points to a removed author, so the buttons are
            // disabled until a new row is picked.
            AuthorController.deleteAuthor(selectedAuthor);
            enableOption(false);
        }

        // This runs for every button, including add and edit, which only open a frame.
        refreshTable();
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // check if a row is selected
        if (!e.getValueIsAdjusting() && jTable.getSelectedRow() != -1) {
            enableOption(true);

            // convert the view index to the model index (the table can be filtered)
            int selectedRowIndex = jTable.convertRowIndexToModel(jTable.getSelectedRow());
            // This works only while the model rows match authorList one to one.
            selectedAuthor = DataHandler.authorList.get(selectedRowIndex);
        }
    }

    /**
     * Refresh the table by the new informations
     */
    public static void refreshTable() {
        DataHandler.refreshAuthor();
        // All rows are removed before re-adding, otherwise every refresh would append duplicates.
        tableModel.setRowCount(0);
        addAuthorInTable();
        // The rebuilt table has no selection, so edit and delete wait for a new row.
        enableOption(false);
    }

    /**
     * Add all author to JTable vector
     */
    public static void addAuthorInTable() {
        for (Author author : DataHandler.authorList) {
            tableModel.addRow(new String[] {
                    author.getLastName(),
                    author.getFirstName()
            });
        }
    }

    /**
     * Filter JTable according to the search bar
     */
    public void filterTable() {
        // create case-insensitive filter on the literal search text and set to table rowSorter
        RowFilter<DefaultTableModel, Object> rowFilter = RowFilter.regexFilter("(?i)" + Pattern.quote(searchField.getText()));
        // An empty search text matches every row. Because of the quoting, typing "a.b" matches
        // only cells that contain "a.b" in any case, not "axb".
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
        // The filter is rebuilt on every keystroke, deletion and attribute change.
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
