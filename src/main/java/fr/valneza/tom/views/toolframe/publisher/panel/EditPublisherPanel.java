/*
 * Mirrors the add form but pre-fills the six fields from a given Publisher and keeps that object
 * for its id. On Valider, a new Publisher carrying the original id and the current texts goes to
 * PublisherController.editPublisher. The window is then disposed, the shared publisher table
 * refreshed and PublisherPanel.enableOption called with false.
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

public class EditPublisherPanel extends JPanel implements ActionListener {
	/**
	 * Only getId is read from this object after construction, and the edited values come from the
	 * fields.
	 */
	Publisher editpublisher;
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
	public EditPublisherPanel(Publisher publisher) {
		editpublisher = publisher;
		this.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		// The same constraints object is reused, so the WEST anchor set for row 0 carries through
		// row 11.
		gbc.insets = new Insets(5, 5, 5, 5);

		// Name Label
		nameLabel = new JLabel("Nom:");
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		this.add(nameLabel, gbc);

		nameField = new JTextField(20);
		// If a getter returns null, setText leaves the field empty, and saving then stores an
		// empty string.
		nameField.setText(publisher.getName());
		gbc.gridy = 1;
		this.add(nameField, gbc);

		// Company Name Label
		companyNameLabel = new JLabel("Nom de la société:");
		gbc.gridy = 2;
		this.add(companyNameLabel, gbc);

		companyNameField = new JTextField(20);
		companyNameField.setText(publisher.getCompanyName());
		gbc.gridy = 3;
		this.add(companyNameField, gbc);

		// Address Label
		addressLabel = new JLabel("Adresse:");
		gbc.gridy = 4;
		this.add(addressLabel, gbc);

		addressField = new JTextField(20);
		addressField.setText(publisher.getAddress());
		gbc.gridy = 5;
		this.add(addressField, gbc);


		cityLabel = new JLabel("Ville:");
		gbc.gridy = 6;
		this.add(cityLabel, gbc);
		cityField = new JTextField(20);
		cityField.setText(publisher.getCity());
		gbc.gridy = 7;
		this.add(cityField, gbc);

		zipCodeLabel = new JLabel("Code postal:");
		gbc.gridy = 8;
		this.add(zipCodeLabel, gbc);
		zipCodeField = new JTextField(20);
		zipCodeField.setText(publisher.getZipCode());
		gbc.gridy = 9;
		this.add(zipCodeField, gbc);


		telLabel = new JLabel("Téléphone:");
		gbc.gridy = 10;
		this.add(telLabel, gbc);
		telField = new JTextField(20);
		telField.setText(publisher.getTel());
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
		gbc.gridwidth = 2;
		// CENTER and gridwidth 2 are set only now, so they affect the button row alone.
		gbc.anchor = GridBagConstraints.CENTER;
		this.add(buttonPanel, gbc);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == validateButton) {
			// The passed Publisher is not modified. A fresh object built from its id and the field
			// texts is sent instead.
			PublisherController.editPublisher(new Publisher(editpublisher.getId(), nameField.getText(), companyNameField.getText(), addressField.getText(), cityField.getText(), zipCodeField.getText(), telField.getText()));
			// Disposes the window holding this panel, even when several are open.
			closepanel();
			// The refresh follows the save so the table shows the edited values.
			PublisherPanel.refreshTable();
			// Runs last, after the window is disposed and the table refreshed.
			PublisherPanel.enableOption(false);
		}
	}

	/**
	 * Throws if the panel is not inside a window, since getWindowAncestor then returns null.
	 */
	public void closepanel() {
		SwingUtilities.getWindowAncestor(this).dispose();
	}
}
