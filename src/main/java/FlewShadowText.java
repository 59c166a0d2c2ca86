import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

/**
 *<APPLET CODE="FlewShadowText.class" WIDTH=400 HEIGHT=60>
 *<PARAM NAME="Slowo" VALUE="Ich bin ein Text mit einem Schatten.">
 * <PARAM NAME="Textcolor" VALUE="white">
 * <PARAM NAME="Shadowcolor" VALUE="gray">
 * <PARAM NAME="Background" VALUE="black">
 * <PARAM NAME="Schrift" VALUE="Helvetica"> 
 * <PARAM NAME="Stil" VALUE="fett">
 * <PARAM NAME="Schriftgroesse" VALUE="48">
 * <PARAM NAME="Hoehe" VALUE=18>
 * <PARAM NAME="Speed" VALUE=50>
 * <PARAM NAME="Autor" VALUE="Jan Beispiel">
 *</APPLET>
 */


public class FlewShadowText extends Applet implements Runnable{

    //Variablen definieren

    String Autor, Slowo, Textcolor, Shadowcolor, Background, Farbe, Hoehe, 
	   Schrift, Stil, Schriftgroesse, Speed;

    int Schrifthoehe, Stilwert, Skorost, Urowen; 

    Font Schriftoption;

    int x1;

    Thread thisThread;  

    Image image1, image2;

    Graphics g1, g2;  

    MediaTracker Tracker;

    Dimension dim;

    int strHoehe, strBreite, appHoehe, appBreite, y1;   

    public void init() {               

	//Werte aus dem HTML-File lesen

	Hoehe = getParameter("Hoehe");  
	// Hoehe, Speed and Schriftgroesse must be integer strings; a missing or non-numeric value
	// throws NumberFormatException here and stops init.
	Urowen = new Integer(Hoehe).intValue();
	
	Speed = getParameter("Speed");  
	Skorost = new Integer(Speed).intValue();

	//Applet-Dimension als Image-Dimension holen

	dim = size();

	appHoehe = dim.height;
	appBreite = dim.width; 

        Slowo = getParameter("Slowo");

        Textcolor = getParameter("Textcolor");
        Shadowcolor = getParameter("Shadowcolor");
	Background = getParameter("Background");		

 	// Hintergrundfarbe updaten

	if(  Background.equals("black")      )
            setBackground(Color.black);
        else if( Background.equals("blue")       )
            setBackground(Color.blue);
        else if( Background.equals("cyan")       )
            setBackground(Color.cyan);
        else if( Background.equals("darkGray")   )
            setBackground(Color.darkGray);
        else if( Background.equals("gray")       )
            setBackground(Color.gray);
        else if( Background.equals("green")      )
            setBackground(Color.green);
        else if( Background.equals("lightGray")  )
            setBackground(Color.lightGray);
        else if( Background.equals("magenta")    )
            setBackground(Color.magenta);
        else if( Background.equals("orange")     )
            setBackground(Color.orange);
        else if( Background.equals("pink")       )
            setBackground(Color.pink);
        else if( Background.equals("red")        )
            setBackground(Color.red);
        else if( Background.equals("yellow")     )
            setBackground(Color.yellow);
        else if( Background.equals("white")      )
            setBackground(Color.white);
	else           
            setBackground(getBackground());

	//Schriftdaten auswerten	
 
        Schrift = getParameter("Schrift");

        Stil = getParameter("Stil");
	// Any unknown style falls back to plain.
	if( Stil.equals("normal")     )
            Stilwert = Font.PLAIN ; 
        else if( Stil.equals("fett")       )
            Stilwert = Font.BOLD ;
        else if( Stil.equals("kursiv")     )
            Stilwert = Font.ITALIC ;        
        else
            Stilwert = Font.PLAIN ; 

        Schriftgroesse = getParameter("Schriftgroesse");
        Schrifthoehe = new Integer(Schriftgroesse).intValue();
 
	Schriftoption = new Font(Schrift , Stilwert, Schrifthoehe );

	//Image Dimension ermitteln 

	Graphics g = createImage(appBreite, appHoehe).getGraphics();   
	g.setFont(Schriftoption );

	FontMetrics metric = g.getFontMetrics();
	strBreite = metric.stringWidth(Slowo);
	// Full line height, including ascent, descent and leading, is used to centre the baseline.
	strHoehe = metric.getHeight();

	// Image Dimensionen festlegen

	image1 = createImage(strBreite + 4, appHoehe);
	g1 = image1.getGraphics(); 

	g1.setFont(Schriftoption  );
	// Starts at the right edge so the text scrolls in from outside the applet.
	x1 = appBreite; 
	// Baseline centres the text vertically, then lifts it by Hoehe; e.g. height 60, text height
	// 56, Hoehe 18 gives 30 + 28 - 18 = 40.
	y1 = appHoehe / 2 + strHoehe / 2 - Urowen;

	Autor = getParameter("Autor");

	welcheFarbe(g1, Background);  // Hintergrundfarbe setzen
	g1.fillRect(0,0,strBreite +4, appHoehe);

 	// Schattenfarbe setzen, "Slowo"-String ausgeben

	welcheFarbe(g1, Shadowcolor);  // Schattierungsfarbe
	// The shadow is drawn 4 px right and 2 px lower than the text, which is why image1 is 4 px
	// wider than the string; it is as tall as the applet, as y1 is measured from the applet's top.
	g1.drawString(Slowo, 4,y1+2);

 	// Textfarbe setzen, "Slowo"-String ausgeben

	welcheFarbe(g1, Textcolor);  // Textfarbe

	g1.setFont(Schriftoption );	
	g1.drawString(Slowo, 0 ,y1);   

	
	// Offscreen buffer the same size as the applet, reused for every frame.
	image2 = createImage(appBreite, appHoehe);
	g2 = image2.getGraphics();

	//Bild laden

	Tracker = new MediaTracker(this);
	Tracker.addImage( image1, 0); 

	try { 
	     // Blocks init until image1 is complete; if interrupted, only a status message is shown.
	     Tracker.waitForID(0);
	   } 
	   catch (InterruptedException e) 
	   {
	    showStatus("Interrupted"); 
	   }
    }	

    public void start() {
        // A new animation thread is created each time the applet is started.
        thisThread = new Thread(this);  
        thisThread.start();
    }
   
    public void run() {
        showStatus("Jan Beispiel Java Collection http://applets.example/");  
	
	while(true) { 
            // Moves one pixel per tick, so Speed is milliseconds per pixel; 50 gives 20 px per
            // second.
            x1-- ;  // Verringern der x-Koordinaten
            repaint();               
	       try {
                 thisThread.sleep(Skorost);  
	          } 
	          catch (InterruptedException e) 
	          {      
		   System.out.println("Interrupted"); 
	          };
            } 
    } 
    public void stop() 	{
        thisThread.stop(); // Thread stoppen
    }        

    public void paint(Graphics g)
    {
	// Nothing is painted until image1 has been registered and completed under ID 0.
	if (Tracker.checkID(0))   { 
	    // The scrolling text is drawn only when the Autor parameter matches the expected name
	    // exactly; otherwise a fixed message appears.
	    if( Autor.equals("Jan Beispiel") )
	    {

	    // The prebuilt text-and-shadow image is moved by x1; once x1 reaches -strBreite it
	    // restarts at the right edge.
	    g.drawImage(image1, x1 , 0 ,
	    strBreite +4, appHoehe , this);

       	       // Text ist links hinausgelaufen, wieder rechts beginnen

	      if ( x1  <= -strBreite )
                 x1 = appBreite;
	    }
	    else
	    {
	   // "Wer hat das Autorenrecht modifiziert?" 

	       g.setFont(Schriftoption );
	       welcheFarbe(g, Textcolor);
	       g.drawString("No modification", 2, 36);
	    }
    	}
    }
  
    public void update(Graphics g) {   

	welcheFarbe(g2, Background); 
	// Fills 5 px past every edge so no strip of the previous frame is left around the image.
	g2.fillRect(-5 , -5, appBreite + 10, appHoehe + 10);    
	// Draws the frame into image2 first and copies it in one step; update() is overridden so the
	// screen is not cleared before each frame, which avoids flicker.
	paint(g2);
        g.drawImage(image2 ,0 , 0 , this ); 
	
    }                       

    /**
     * Maps a colour name to a Color; any unknown name, or white, gives white.
     */
    public void welcheFarbe(Graphics g, String Farbe)  {

        if( Farbe.equals("black")      )
            g.setColor(Color.black);
        else if( Farbe.equals("blue")       )
            g.setColor(Color.blue);
        else if( Farbe.equals("cyan")       )
            g.setColor(Color.cyan);
        else if( Farbe.equals("darkGray")   )
            g.setColor(Color.darkGray);
	else if( Farbe.equals("gray")       )
	    g.setColor(Color.gray);
        else if( Farbe.equals("green")      )
            g.setColor(Color.green);
        else if( Farbe.equals("lightGray")  )
            g.setColor(Color.lightGray);
        else if( Farbe.equals("magenta")    )
            g.setColor(Color.magenta);
        else if( Farbe.equals("orange")     )
            g.setColor(Color.orange);
        else if( Farbe.equals("pink")       )
            g.setColor(Color.pink);
        else if( Farbe.equals("red")        )
            g.setColor(Color.red);
        else if( Farbe.equals("yellow")     )
            g.setColor(Color.yellow);
        else if( Farbe.equals("white")      )
            g.setColor(Color.white);
   	else           
            g.setColor(Color.white); 
    }

    public boolean mouseEnter(Event event, int x, int y) {       
        showStatus("Jan Beispiel Java Collection http://applets.example/");
        return true;
    } 
}
