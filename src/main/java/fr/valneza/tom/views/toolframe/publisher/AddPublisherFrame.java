/*
 * Shows the new-publisher form in a fixed 350 by 600 window centred on screen.
 * setAddPublisherFrame builds a frame, keeps it in a static field for getAddPublisherFrame and
 * shows it. Each call makes a fresh frame, and earlier ones stay open until they are closed.
 */
package fr.valneza.tom.views.toolframe.publisher;

import fr.valneza.tom.views.toolframe.publisher.panel.AddPublisherPanel;

import java.awt.Image;
import java.io.IOException;
import java.util.Objects;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

public class AddPublisherFrame extends JFrame {

	private static AddPublisherFrame addPublisherFrame;
	public AddPublisherFrame() throws IOException {
		super("ValneZa - Ajouter un éditeur");

		this.setResizable(false);
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setSize(350, 600);
		this.setLocationRelativeTo(null);

		this.setContentPane(new AddPublisherPanel());
		// A missing icon resource fails here with NullPointerException before ImageIO reads
		// anything.
		Image icon = ImageIO.read(Objects.requireNonNull(AddPublisherFrame.class.getResourceAsStream("/img/icone.png")));
		this.setIconImage(icon);
	}



	/**
	 * Initialise l'interface
	 */
	public static void setAddPublisherFrame() {
		try {
			addPublisherFrame = new AddPublisherFrame();
			addPublisherFrame.setVisible(true);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}


	public static AddPublisherFrame getAddPublisherFrame() {
		return addPublisherFrame;
	}
}
