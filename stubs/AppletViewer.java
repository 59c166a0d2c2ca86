// Stand-in for the applet host (a browser's Java plug-in or the old appletviewer), which JDK 17
// no longer has: it reads the APPLET tag of an HTML page, shows the applet in a Frame with a
// status line under it and does the host's part and no more.

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppletViewer extends Frame implements AppletContext {

    static final Pattern TAG = Pattern.compile("<(APPLET|PARAM)\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)\\s*=\\s*(?:\"([^\"]*)\"|([^\\s>]*))");

    Applet applet;
    Label status = new Label();
    Hashtable<String, String> params = new Hashtable<String, String>();
    boolean active;

    public static void main(String[] args) throws Exception {
        new AppletViewer(Files.readString(Paths.get(args[0])));
    }

    // Laedt das Applet aus dem Text der HTML-Seite, initialisiert und startet es
    public AppletViewer(String page) throws Exception {
        Hashtable<String, String> tag = new Hashtable<String, String>();
        Matcher t = TAG.matcher(page);
        while (t.find()) {
            Hashtable<String, String> attributes = new Hashtable<String, String>();
            Matcher a = ATTRIBUTE.matcher(t.group(2));
            while (a.find())
                attributes.put(a.group(1).toUpperCase(), a.group(2) != null ? a.group(2) : a.group(3));
            if (t.group(1).equalsIgnoreCase("APPLET"))
                tag = attributes;
            else
                params.put(attributes.get("NAME"), attributes.get("VALUE"));
        }
        String code = tag.get("CODE").replaceFirst("\\.class$", "");
        int w = Integer.parseInt(tag.get("WIDTH")), h = Integer.parseInt(tag.get("HEIGHT"));
        setTitle(code);
        applet = (Applet) Class.forName(code).getDeclaredConstructor().newInstance();
        applet.setStub(new AppletStub() {
            public boolean isActive() { return active; }
            // Both bases are null in this stub, whereas a real applet host returns the URLs of the
            // page and of the applet's code.
            public URL getDocumentBase() { return null; }
            public URL getCodeBase() { return null; }
            public String getParameter(String name) { return params.get(name); }
            public AppletContext getAppletContext() { return AppletViewer.this; }
            public void appletResize(int width, int height) { }
        });
        applet.setPreferredSize(new Dimension(w, h));
        add("Center", applet);
        add("South", status);
        applet.setVisible(false);
        pack();
        applet.setSize(w, h);
        try {
            applet.init();
            applet.setVisible(true);
        } catch (Exception e) {
            showStatus("Applet not initialized: " + e);
        }
        pack();
        setVisible(true);
        if (applet.isVisible()) {
            applet.start();
            active = true;
        }
    }

    public boolean handleEvent(Event e) {
        if (e.id != Event.WINDOW_DESTROY)
            return super.handleEvent(e);
        if (active)
            applet.stop();
        active = false;
        applet.destroy();
        dispose();
        return true;
    }

    public void showStatus(String text) {
        status.setText(text);
    }

    public AudioClip getAudioClip(URL url) { return null; }
    public Image getImage(URL url) { return null; }
    public Applet getApplet(String name) { return null; }
    /**
     * A real AppletContext returns an enumeration of the page's applets; this stub returns null.
     */
    public Enumeration<Applet> getApplets() { return null; }
    public void showDocument(URL url) { }
    public void showDocument(URL url, String target) { }
    public void setStream(String key, InputStream stream) { }
    public InputStream getStream(String key) { return null; }
    public Iterator<String> getStreamKeys() { return null; }
}
