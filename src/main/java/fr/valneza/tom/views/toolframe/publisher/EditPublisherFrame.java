/*
 * Shows the edit form for one publisher in a fixed 350 by 600 window centred on screen.
 * setEditPublisherFrame builds a frame around the given publisher, keeps it in a static field for
 * getEditPublisherFrame and shows it. A new call replaces that reference without closing the
 * earlier frame.
 */
package fr.valneza.tom.views.toolframe.publisher;

import fr.valneza.tom.model.entity.Publisher;
import fr.valneza.tom.views.toolframe.publisher.panel.EditPublisherPanel;

import java.awt.Image;
import java.io.IOException;
import java.util.Objects;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

public class EditPublisherFrame extends JFrame {

	private static EditPublisherFrame editPublisherFrame;
	public EditPublisherFrame(Publisher publisher) throws IOException {
		super("ValneZa - Modifier un éditeur");

		this.setResizable(false);
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setSize(350, 600);
		this.setLocationRelativeTo(null);

		this.setContentPane(new EditPublisherPanel(publisher));
		Image icon = ImageIO.read(Objects.requireNonNull(EditPublisherFrame.class.getResourceAsStream("/img/icone.png")));
		this.setIconImage(icon);
	}



	/**
	 * Initialise l'interface
	 */
	public static void setEditPublisherFrame(Publisher publisher) {
		try {
			editPublisherFrame = new EditPublisherFrame(publisher);
			editPublisherFrame.setVisible(true);
		} catch (IOException e) {
			// An icon read failure becomes an unchecked exception, so callers need no throws
			// clause.
			throw new RuntimeException(e);
		}
	}


	public static EditPublisherFrame getEditPublisherFrame() {
		return editPublisherFrame;
	}
}
