/*
 * Shows the publishers from DataHandler.publisherList in a read-only, sortable table with a live
 * text filter and buttons to edit, add or delete. After each rebuild, model row i comes from list
 * element i, so a selected view row is mapped back through the sorter to pick the Publisher. The
 * model and the edit and delete buttons are static, rewritten by each constructor, so other
 * classes can call refreshTable and enableOption. Every button press ends with refreshTable.
 */
package fr.valneza.tom.views.panel;

import fr.valneza.tom.controller.PublisherController;
import fr.valneza.tom.model.entity.Publisher;
import fr.valneza.tom.util.DataHandler;
import fr.valneza.tom.views.toolframe.publisher.AddPublisherFrame;
import fr.valneza.tom.views.toolframe.publisher.EditPublisherFrame;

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

public class PublisherPanel extends JPanel implements ActionListener, ListSelectionListener, DocumentListener {
    /**
     * Set by the last valid selection and kept after the table is rebuilt or the row deleted.
     */
    Publisher selectedPublisher;
    /**
     * Static and only usable once a PublisherPanel has been constructed.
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

    public PublisherPanel() {
        setLayout(new GridBagLayout());

        // init label
        searchLabel = new JLabel("Rechercher");

        GridBagConstraints labelConstraints = new GridBagConstraints();
        labelConstraints.gridx = 0;
        labelConstraints.gridy = 0;
        labelConstraints.anchor = GridBagConstraints.EAST;
        labelConstraints.insets = new Insets(10, 0, 10, 5);
        add(searchLabel, labelConstraints);

        // init field
        searchField = new JTextField();
        searchField.getDocument().addDocumentListener(this);

        GridBagConstraints searchConstraints = new GridBagConstraints();
        searchConstraints.gridx = 1;
        searchConstraints.gridy = 0;
        searchConstraints.gridwidth = 1;
        searchConstraints.weightx = 1.0;
        searchConstraints.fill = GridBagConstraints.HORIZONTAL;
        searchConstraints.insets = new Insets(10, 0, 10, 0);
        add(searchField, searchConstraints);

        // Modèle de la JTable
        tableModel = new DefaultTableModel();
        tableModel.addColumn("Nom");
        tableModel.addColumn("Entreprise");
        tableModel.addColumn("Adresse");
        tableModel.addColumn("Ville");
        tableModel.addColumn("Code Postale");
        tableModel.addColumn("Téléphone");

        // Ajouter les éditeurs à la table
        addPublisherInTable();

        // jtable
        // Création de la JTable et désactivation de l'édition
        jTable = new JTable(tableModel);
        // DefaultTableModel reports Object as every column's class, so removing the Object editor
        // leaves no cell editable.
        jTable.setDefaultEditor(Object.class, null);
        // jtable select and editing mode
        jTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jTable.getSelectionModel().addListSelectionListener(this);

        // jTable search
        rowSorter = new TableRowSorter<>(tableModel);
        jTable.setRowSorter(rowSorter);

        // Création du scrollpane avec la JTable
        jScrollPane = new JScrollPane(jTable);
        GridBagConstraints tableConstraints = new GridBagConstraints();
        tableConstraints.gridx = 0;
        tableConstraints.gridy = 1;
        tableConstraints.gridwidth = 3;
        tableConstraints.weightx = 1.0;
        tableConstraints.weighty = 0.75;
        tableConstraints.fill = GridBagConstraints.BOTH;
        add(jScrollPane, tableConstraints);

        // Reused for the three buttons, which differ only in gridx; each takes a third of the
        // width and a 0.25 share of spare height against the table's 0.75.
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

        // Nothing is selected yet; this must run after both buttons exist.
        enableOption(false);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if(e.getSource() == editBtn) {
            // The frame gets the current selectedPublisher; refreshTable below runs as soon as
            // this call returns.
            EditPublisherFrame.setEditPublisherFrame(selectedPublisher);
        }

        if (e.getSource() == addBtn) {
            AddPublisherFrame.setAddPublisherFrame();
        }

        if(e.getSource() == delBtn) {
            PublisherController.deletePublisher(selectedPublisher);
            enableOption(false);
        }
        // Runs for every button, so the table is reloaded and the selection cleared after each
        // press.
        refreshTable();
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Skips intermediate events while a selection is being made and the event fired when it is
        // cleared, where getSelectedRow is -1.
        if (!e.getValueIsAdjusting() && jTable.getSelectedRow() != -1) {
            enableOption(true);
            // Index de la vue converti en index du modèle (tri / filtre)
            int selectedRowIndex = jTable.convertRowIndexToModel(jTable.getSelectedRow());
            // Example: with a filter showing only model rows 3 and 7, view row 1 converts to model
            // row 7, which is publisherList.get(7).
            selectedPublisher = DataHandler.publisherList.get(selectedRowIndex);
        }
    }

    /**
     * Needs a constructed PublisherPanel for the static model and buttons; the list is refreshed
     * before the rows are rebuilt so each row index matches the new list.
     */
    public static void refreshTable() {
        // Mettre à jour la liste des éditeurs
        DataHandler.refreshPublisher();

        // Supprimer toutes les lignes de la table
        tableModel.setRowCount(0);

        // Re-remplir la table avec les éditeurs de la nouvelle liste
        addPublisherInTable();
        // The rebuilt table has no selection, so edit and delete wait for a new row.
        enableOption(false);
    }

    /**
     * Appends without clearing; callers empty the model first, as refreshTable does, so model row
     * i stays list element i.
     */
    public static void addPublisherInTable() {
        for (Publisher publisher : DataHandler.publisherList) {
            tableModel.addRow(new String[]{publisher.getName(), publisher.getCompanyName(), publisher.getAddress(), publisher.getCity(), publisher.getZipCode(), publisher.getTel()});
        }
    }

    private void filterTable() {
        // Pattern.quote makes the text literal and (?i) ignores case; a row is kept if any cell
        // contains the text, so "par" keeps a row whose city is "Paris", and empty text keeps
        // every row.
        RowFilter<DefaultTableModel, Object> rowFilter = RowFilter.regexFilter("(?i)" + Pattern.quote(searchField.getText()));
        rowSorter.setRowFilter(rowFilter);
    }

    /**
     * Only edit and delete depend on a selection; add stays enabled.
     */
    public static void enableOption(boolean isActive) {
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

    /**
     * Attribute changes also refilter, though the text is the same.
     */
    @Override
    public void changedUpdate(DocumentEvent e) {
        filterTable();
    }
}
