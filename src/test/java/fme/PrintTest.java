package fme;

import static org.junit.Assert.*;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import org.junit.Test;

public class PrintTest
{
  // Draws the sheets of the Indicadores page through CHPrint set up as its print_page sets it.
  @Test
  public void sheetsHaveHeaderContentAndFooters() throws Exception
  {
    Fixture.abrir(Fixture.DADOS);
    Frame_Indic p = (Frame_Indic)fmeFrame.Paginas.getPage("Indic");
    try
    {
      p.print_page();
    }
    catch (java.awt.HeadlessException e)
    {
      // the print dialog needs a display; the handler is set up by then
    }
    CHPrint h = p.print_handler;
    assertEquals("Indicadores", h.header);
    assertEquals("Pág. 3", h.footer_pag);
    assertEquals(fmeFrame.title, h.footer_medida);
    assertEquals("Assoc A", h.footer_promotor);

    PageFormat pf = new PageFormat();
    int folhas = 0;
    BufferedImage first = null;
    // Sheets are drawn until NO_SUCH_PAGE. The cap of 10 stops a handler that never ends.
    while (folhas < 10)
    {
      BufferedImage img = new BufferedImage((int)pf.getWidth(), (int)pf.getHeight(), BufferedImage.TYPE_INT_RGB);
      Graphics2D g = img.createGraphics();
      g.setColor(java.awt.Color.white);
      g.fillRect(0, 0, img.getWidth(), img.getHeight());
      // Each sheet starts all white, so inked sees only what print drew.
      if (p.print(g, pf, folhas) == Printable.NO_SUCH_PAGE) break;
      if (first == null) first = img;
      folhas++;
    }
    // the page's content height over the sheet's room, scaled to 1.15 x 640
    double scale = pf.getImageableWidth()/(int)(1.15*640);
    // The default PageFormat is Letter with 1-inch margins, giving 468 x 648 imageable. scale =
    // 468/736 ≈ 0.636. Bands of 24 and 30 plus margem_y come off the height first.
    double room = (pf.getImageableHeight()-24-30-h.margem_y)/scale;
    assertEquals((int)Math.ceil(p.getSize().height/room), folhas);
    int top = (int)pf.getImageableY();
    int bottom = (int)(pf.getImageableY()+pf.getImageableHeight());
    // Header band, content and footer band must each hold ink.
    assertTrue(inked(first, top, top+20));
    assertTrue(inked(first, top+40, top+200));
    assertTrue(inked(first, bottom-30, bottom));
  }

  /**
   * Returns true if any pixel in rows y0 to y1-1 is not white. Alpha is masked off.
   */
  static boolean inked(BufferedImage img, int y0, int y1)
  {
    for (int y = y0; y < y1; y++)
      for (int x = 0; x < img.getWidth(); x++)
        if ((img.getRGB(x, y) & 0xffffff) != 0xffffff) return true;
    return false;
  }
}
