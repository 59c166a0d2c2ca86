/*
 * Tests the applet through the AppletViewer host by loading FlewShadowText.html, optionally with
 * one PARAM value or APPLET attribute rewritten, and then reading or setting the applet's fields
 * directly. open builds the viewer and applet into the shared fields, frame renders one picture on
 * the event thread and collects its colours, and waitFor polls a condition and then asserts it.
 * The After method close sends a window-closing event; tests that open several pages call close
 * themselves between openings, which leaves viewer null so the later After call returns at once.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;

public class FlewShadowTextTest {

    static final String CREDIT = "Jan Beispiel Java Collection http://applets.example/";

    AppletViewer viewer;
    FlewShadowText applet;

    // Laedt FlewShadowText.html, mit einem geaenderten PARAM oder APPLET-Attribut, wenn name nicht null ist
    void open(String name, String value) throws Exception {
        // The path is relative, so the tests must run in the folder that holds
        // FlewShadowText.html.
        String page = Files.readString(Paths.get("FlewShadowText.html"));
        if (name != null)
            page = page.replaceFirst("(NAME=\"" + name + "\" VALUE=|" + name + "=)\"?[^\">]*\"?", "$1\"" + value + "\"");
        viewer = new AppletViewer(page);
        applet = (FlewShadowText) viewer.applet;
    }

    // Schliesst das Fenster erst, wenn der Thread sein erstes showStatus hinter sich hat: Thread.stop
    // mitten in der Arbeit des Label-Peers hinterliesse dessen Sperre und legte AWT still
    @After
    public void close() throws InterruptedException {
        if (viewer == null)
            return;
        // When init failed, as in the Speed test, thisThread stays null and this wait would fail
        // its assertion.
        if (applet.thisThread != null)
            waitFor(() -> applet.x1 < applet.appBreite);
        viewer.dispatchEvent(new WindowEvent(viewer, WindowEvent.WINDOW_CLOSING));
        viewer = null;
    }

    /**
     * Polls every 10 ms at most 1000 times, about ten seconds, then asserts once more so a
     * condition never met fails the test.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++)
            Thread.sleep(10);
        assertTrue(condition.getAsBoolean());
    }

    // Zeichnet ein Bild des Applets ueber update, wie AWT nach repaint, und gibt seine Farben zurueck
    Set<Color> frame() throws Exception {
        // The image is sized by appBreite and appHoehe rather than by the component, and
        // TYPE_INT_RGB has no alpha, so each pixel becomes an opaque Color.
        BufferedImage shot = new BufferedImage(applet.appBreite, applet.appHoehe, BufferedImage.TYPE_INT_RGB);
        // invokeAndWait makes the drawing finish before the pixels are read.
        EventQueue.invokeAndWait(() -> applet.update(shot.getGraphics()));
        // A set keeps only distinct colours, so tests can check whether a colour appears but not
        // where.
        Set<Color> found = new HashSet<Color>();
        for (int x = 0; x < shot.getWidth(); x++)
            for (int y = 0; y < shot.getHeight(); y++)
                found.add(new Color(shot.getRGB(x, y)));
        return found;
    }

    @Test
    public void textScrollsInFromTheRightAndComesBackAfterLeaving() throws Exception {
        open(null, null);
        waitFor(() -> applet.x1 < applet.appBreite);
        // Setting x1 by hand makes the picture independent of how far the animation has got.
        applet.x1 = 0;
        Set<Color> drawn = frame();
        assertTrue(drawn.contains(Color.white) && drawn.contains(Color.gray) && drawn.contains(Color.black));
        // With x1 at minus strBreite, the test expects the thread to bring x1 back above 0.
        applet.x1 = -applet.strBreite;
        waitFor(() -> applet.x1 > 0);
        // open overwrites viewer and applet, so the first window is closed before the second page
        // is opened.
        close();
        // In einem hohen Applet steht die Grundlinie weit unten; Text und Schatten muessen trotzdem erscheinen
        open("HEIGHT", "200");
        waitFor(() -> applet.x1 < applet.appBreite);
        applet.x1 = 0;
        drawn = frame();
        assertTrue(drawn.contains(Color.white) && drawn.contains(Color.gray));
    }

    @Test
    public void anotherAutorShowsNoModificationWithoutShadow() throws Exception {
        open("Autor", "Hans Anders");
        Set<Color> drawn = frame();
        assertTrue(drawn.contains(Color.white));
        assertFalse(drawn.contains(Color.gray));
    }

    @Test
    public void creditIsShownAfterStartAndWhenTheMouseEnters() throws Exception {
        open(null, null);
        // Clearing the status afterwards lets the next assertion show that the mouse event alone
        // wrote the credit again.
        waitFor(() -> CREDIT.equals(viewer.status.getText()));
        viewer.showStatus("");
        // dispatchEvent runs on the test thread, and the assertion follows without waiting.
        applet.dispatchEvent(new MouseEvent(applet, MouseEvent.MOUSE_ENTERED, 0, 0, 10, 10, 0, false));
        assertEquals(CREDIT, viewer.status.getText());
    }

    @Test
    public void closingTheWindowEndsTheAnimation() throws Exception {
        open(null, null);
        // The thread is kept before close, because the test needs it afterwards to join.
        Thread animation = applet.thisThread;
        close();
        animation.join(10000);
        assertFalse(animation.isAlive());
    }

    @Test
    public void speedThatIsNoNumberLeavesTheAppletUninitialized() throws Exception {
        open("Speed", "fast");
        // The viewer catches the exception from init and writes it to the status line; it then
        // leaves the applet hidden and never calls start.
        assertTrue(viewer.status.getText().contains("NumberFormatException"));
        assertNull(applet.Tracker);
        assertNull(applet.thisThread);
    }

    @Test
    public void welcheFarbeGivesTheNamedColourOrWhite() throws Exception {
        open(null, null);
        // The 1x1 image only supplies a Graphics whose current colour can be read back.
        Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
        applet.welcheFarbe(g, "orange");
        assertEquals(Color.orange, g.getColor());
        // Color has no constant named purple, and the test expects white for such a name.
        applet.welcheFarbe(g, "purple");
        assertEquals(Color.white, g.getColor());
    }

    @Test
    public void stilChoosesTheFontStyle() throws Exception {
        String[] stil = { "normal", "fett", "kursiv", "schraeg" };
        // The two arrays run in parallel, so "schraeg" is expected to give PLAIN.
        int[] style = { Font.PLAIN, Font.BOLD, Font.ITALIC, Font.PLAIN };
        for (int i = 0; i < stil.length; i++) {
            open("Stil", stil[i]);
            assertEquals(stil[i], style[i], applet.Schriftoption.getStyle());
            close();
        }
    }

    @Test
    public void backgroundSetsTheAppletsBackground() throws Exception {
        open("Background", "blue");
        assertEquals(Color.blue, applet.getBackground());
    }
}
