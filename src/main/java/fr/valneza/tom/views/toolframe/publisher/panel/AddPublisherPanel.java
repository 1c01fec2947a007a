/*
 * Lays out six labelled text fields stacked in a single column, each label on the row above its
 * field, with a Valider button centred below. The panel listens to its own button.
 */
package fr.valneza.tom.views.toolframe.publisher.panel;

import fr.valneza.tom.controller.PublisherController;
import fr.valneza.tom.model.entity.Publisher;
import fr.valneza.tom.views.panel.PublisherPanel;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Form for a new publisher. Validating it saves the entry, disposes the window holding it and
 * refreshes the publisher table.
 */
public class AddPublisherPanel extends JPanel implements ActionListener {
	JLabel nameLabel;
	JLabel companyNameLabel;
	JLabel addressLabel;
	JLabel cityLabel;
	JLabel zipCodeLabel;
	JLabel telLabel;

	JTextField nameField;
	JTextField companyNameField;
	JTextField addressField;
	JTextField cityField;
	JTextField zipCodeField;
	JTextField telField;
	JButton validateButton;
	public AddPublisherPanel() {
		this.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		// One constraints object is reused for every component, and only the values changed before
		// each add differ, so the WEST anchor set for row 0 still holds for rows 1 to 11.
		gbc.insets = new Insets(5, 5, 5, 5);

		// Name Label
		nameLabel = new JLabel("Nom:");
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		this.add(nameLabel, gbc);

		// 20 sets the preferred width in columns, not a limit on the number of characters.
		nameField = new JTextField(20);
		gbc.gridy = 1;
		this.add(nameField, gbc);

		// Company Name Label
		companyNameLabel = new JLabel("Nom de la société:");
		gbc.gridy = 2;
		this.add(companyNameLabel, gbc);

		companyNameField = new JTextField(20);
		gbc.gridy = 3;
		this.add(companyNameField, gbc);

		// Address Label
		addressLabel = new JLabel("Adresse:");
		gbc.gridy = 4;
		this.add(addressLabel, gbc);

		addressField = new JTextField(20);
		gbc.gridy = 5;
		this.add(addressField, gbc);


		cityLabel = new JLabel("Ville:");
		gbc.gridy = 6;
		this.add(cityLabel, gbc);
		cityField = new JTextField(20);
		gbc.gridy = 7;
		this.add(cityField, gbc);

		zipCodeLabel = new JLabel("Code postal:");
		gbc.gridy = 8;
		this.add(zipCodeLabel, gbc);
		zipCodeField = new JTextField(20);
		gbc.gridy = 9;
		this.add(zipCodeField, gbc);


		telLabel = new JLabel("Téléphone:");
		gbc.gridy = 10;
		this.add(telLabel, gbc);
		telField = new JTextField(20);
		gbc.gridy = 11;
		this.add(telField, gbc);

		// Buttons Panel
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));  // gap parameter for spacing

		validateButton = new JButton("Valider");
		validateButton.addActionListener(this);
		buttonPanel.add(validateButton);

		gbc.gridx = 0;
		gbc.gridy = 12;
		// gridwidth 2 and CENTER apply only to the button row, because they are set after all the
		// fields are added.
		gbc.gridwidth = 2;
		gbc.anchor = GridBagConstraints.CENTER;
		this.add(buttonPanel, gbc);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The source check means only a click on validateButton triggers a save.
		if (e.getSource() == validateButton) {
			// Texts are passed exactly as typed, so an empty field yields an empty string rather
			// than null.
			PublisherController.addNewPublisher(new Publisher(nameField.getText(), companyNameField.getText(), addressField.getText(), cityField.getText(), zipCodeField.getText(), telField.getText()));
			// Disposes the window holding this panel, even when several are open.
			closepanel();
			// Called after the save so the refreshed table can include the new entry.
			PublisherPanel.refreshTable();

		}

	}

	/**
	 * getWindowAncestor returns null when the panel is not inside a window, and the dispose call
	 * would then throw.
	 */
	public void closepanel() {
		SwingUtilities.getWindowAncestor(this).dispose();
	}
}
