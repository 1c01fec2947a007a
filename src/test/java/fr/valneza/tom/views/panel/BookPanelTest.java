/*
 * Drives the Livre tab's add, edit and delete forms and checks both the table rows and the books
 * read back through BookController; a table row reads title, ISBN, author, publisher and year. The
 * cover test listens on the host and port of AppInfos.API_UPLOAD and picks a temporary file in the
 * real file chooser. It then checks that saving the book posts the file as the multipart "image"
 * part, keeps only the file name and closes the connection.
 */
package fr.valneza.tom.views.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.valneza.tom.Gui;
import fr.valneza.tom.controller.BookController;
import fr.valneza.tom.util.AppInfos;
import fr.valneza.tom.views.toolframe.book.AddBookFrame;
import fr.valneza.tom.views.toolframe.book.EditBookFrame;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class BookPanelTest extends Gui {

    @Test
    void addABookWithItsCoverUploadsTheCoverAndSavesTheBook() throws Exception {
        // The file need not be a real image, because only its name and its bytes are checked in
        // the request.
        Path cover = Files.writeString(Files.createTempFile("cover", ".png"), "cover bytes");
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        URI api = URI.create(AppInfos.API_UPLOAD);
        // The port is bound before the form is used, so the upload cannot reach it before the
        // listener exists.
        ServerSocket server = new ServerSocket(api.getPort(), 1, InetAddress.getByName(api.getHost()));
        // Answers one upload, then waits for the program to close the connection.
        CompletableFuture<Boolean> closed = CompletableFuture.supplyAsync(() -> {
            try (Socket socket = server.accept()) {
                InputStream in = socket.getInputStream();
                // Reads one byte at a time until the blank line that ends the headers.
                String head = "";
                while (!head.endsWith("\r\n\r\n")) head += (char) in.read();
                // Each byte was cast to one char, so encoding with ISO-8859-1 gives back exactly
                // the bytes received.
                received.writeBytes(head.getBytes(StandardCharsets.ISO_8859_1));
                // Takes the digits of the Content-Length header, matched in any case and across
                // lines, and reads exactly that many body bytes; without that header the whole
                // head is left, and parseInt throws.
                received.write(in.readNBytes(Integer.parseInt(head.replaceAll("(?si).*content-length: *(\\d+).*", "$1"))));
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\nOK".getBytes());
                socket.setSoTimeout(3000);
                // True only if the program closes the connection within 3 seconds; a timeout comes
                // back as an exception from join.
                return in.read() == -1;
            } catch (IOException e) {throw new UncheckedIOException(e);}
        });
        try {
            click(tab("Livre"), "Ajouter");
            AddBookFrame form = AddBookFrame.getAddBookFrame();
            // Sets the second combo box to its second item, which the expected row shows as
            // Hachette; the author combo stays on Victor Hugo.
            edt(() -> all(form, JComboBox.class).get(1).setSelectedIndex(1));
            fill(form, "Quatrevingt-treize", "9782253010883", "Revolution", "1874");
            // Queued with invokeLater rather than edt, so that the test thread is not held while
            // the chooser dialog is open and can look for it.
            SwingUtilities.invokeLater(() -> button(form, "Sélectionner une image").doClick());
            JFileChooser chooser = null;
            // Polls every 100 ms, for about 10 seconds at most; if no chooser shows, picker stays
            // null and the edt call below fails.
            for (int tries = 0; chooser == null && tries < 100; tries++) {
                Thread.sleep(100);
                chooser = Arrays.stream(Window.getWindows()).filter(Window::isShowing)
                        .flatMap(window -> all(window, JFileChooser.class).stream()).findFirst().orElse(null);
            }
            // A final copy is needed, because the lambda cannot capture chooser, which the loop
            // reassigns.
            JFileChooser picker = chooser;
            edt(() -> {
                picker.setSelectedFile(cover.toFile());
                picker.approveSelection();
            });
            edt(() -> {});
            click(form, "Valider");
            assertTrue(closed.join());
        } finally {
            server.close();
        }
        // The new book is row 2, after the two seeded books; only the file name is stored, not the
        // temporary path.
        assertEquals(List.of("Quatrevingt-treize", "9782253010883", "Victor Hugo", "Hachette", "1874"), row(table("Livre"), 2));
        assertEquals(cover.getFileName().toString(), BookController.getAllBook().get(2).getImgName());
        String upload = received.toString(StandardCharsets.ISO_8859_1);
        assertTrue(upload.startsWith("POST " + api.getPath() + " "));
        assertTrue(upload.contains("name=\"image\"; filename=\"" + cover.getFileName() + "\""));
        assertTrue(upload.contains("cover bytes"));
    }

    @Test
    void addABookWithoutACoverSavesItWithNoImage() {
        click(tab("Livre"), "Ajouter");
        AddBookFrame form = AddBookFrame.getAddBookFrame();
        // The combos are left untouched, so their first items, Victor Hugo and Gallimard, are
        // saved.
        fill(form, "Les Contemplations", "9782070401925", "Poemes", "1856");
        click(form, "Valider");
        assertFalse(form.isDisplayable());
        assertEquals(List.of("Les Contemplations", "9782070401925", "Victor Hugo", "Gallimard", "1856"), row(table("Livre"), 2));
        assertNull(BookController.getAllBook().get(2).getImgName());
    }

    @Test
    void editABookThroughTheTab() {
        select(table("Livre"), 1);
        click(tab("Livre"), "Modifier");
        EditBookFrame form = EditBookFrame.getEditBookFrame();
        // Sets the author combo to its first item, Victor Hugo; the publisher stays Hachette.
        edt(() -> all(form, JComboBox.class).get(0).setSelectedIndex(0));
        fill(form, "Germinal (poche)", "9782253004227", "Mine", "1886");
        click(form, "Valider");
        assertEquals(List.of("Germinal (poche)", "9782253004227", "Victor Hugo", "Hachette", "1886"),
                row(table("Livre"), 1));
        assertEquals("Mine", BookController.getAllBook().get(1).getResume());
    }

    @Test
    void deleteABookThroughTheTab() {
        select(table("Livre"), 0);
        click(tab("Livre"), "Supprimer");
        assertEquals(List.of("Germinal"), column(table("Livre"), 0));
        assertEquals(1, BookController.getAllBook().size());
    }
}
