/*
 * Prints a page of the form as a header line, the page's content scaled to the printable width and
 * cut into vertical slices (one slice per sheet), and a three-string footer. start takes the
 * printer's default page format, and scaleToWidth fixes the content width the scale is based on.
 * print_page hands the page itself to the job, shows the dialog and prints. print draws the sheet
 * for a given index, recomputing the scale from the PageFormat it receives.
 */
package fme;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

/**
 * Impressao de uma pagina: cabecalho, o conteudo da pagina escalado a largura da folha e
 * partido em folhas, e rodape.
 */
public class CHPrint implements Printable {

	/**
	 * Heights, in page units, reserved for the header and footer.
	 */
	static final int ALTURA_CAB = 24;
	static final int ALTURA_ROD = 30;

	Pagina_Base page;
	PrinterJob job = null;
	PageFormat pf = null;
	int largura = 0;
	/**
	 * Page units per content pixel; stays 1 until a width is set.
	 */
	double scale = 1;

	public int margem_y = 0;
	public String header = "";
	public String footer_medida = "";
	public String footer_pag = "";
	public String footer_promotor = "";

	public CHPrint(Pagina_Base _page) {
		page = _page;
	}

	public void start() {
		job = PrinterJob.getPrinterJob();
		pf = job.defaultPage();
	}

	public void scaleToWidth(int w) {
		largura = w;
		// Without start a default PageFormat is used, so the scale may differ from the real
		// format's; print recomputes it.
		if (w > 0) scale = (pf == null ? new PageFormat() : pf).getImageableWidth() / w;
	}

	public void print_page() {
		if (job == null) start();
		job.setPrintable(page, pf);
		// Cancelling the dialog prints nothing.
		if (!job.printDialog()) return;
		try {
			job.print();
		} catch (PrinterException e) {
			JOptionPane.showMessageDialog(null, "Não foi possível imprimir a página:\n"+e.getMessage(),
					"Imprimir", JOptionPane.ERROR_MESSAGE);
		}
	}

	static String s(String v) {
		return v == null ? "" : v;
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Example: an imageable width of 451 and a largura of 902 give a scale of 0.5.
		if (largura > 0) scale = pf.getImageableWidth() / largura;
		double w = pf.getImageableWidth();
		double h = pf.getImageableHeight();
		Dimension d = ((JInternalFrame)page).getSize();
		// Content height per sheet in content pixels. Example: h 698, margem_y 0 and scale 0.5
		// give (698-24-30)/0.5 = 1288.
		double slice = (h - ALTURA_CAB - ALTURA_ROD - margem_y) / scale;
		// There are no sheets when the margins leave no room, and none past the last slice that
		// starts above the content's bottom.
		if (slice <= 0 || pageIndex * slice >= d.height) return NO_SUCH_PAGE;

		Graphics2D g2 = (Graphics2D)g.create();
		g2.translate(pf.getImageableX(), pf.getImageableY());
		g2.setColor(Color.black);

		// cabecalho
		g2.setFont(new Font("Dialog", Font.BOLD, 11));
		g2.drawString(s(header), 0, 14);
		g2.drawLine(0, ALTURA_CAB - 6, (int)w, ALTURA_CAB - 6);

		// fatia pageIndex do conteudo da pagina
		Container cp = ((JInternalFrame)page).getContentPane();
		Dimension old = cp.getSize();
		// The content is widened to fill the printable width at this scale, never narrowed, and is
		// laid out again before painting.
		cp.setSize(Math.max(d.width, (int)Math.ceil(w / scale)), d.height);
		cp.doLayout();
		cp.validate();
		Graphics2D gc = (Graphics2D)g2.create();
		gc.translate(0, ALTURA_CAB + margem_y / 2);
		gc.scale(scale, scale);
		// The view is clipped to one slice, then shifted up by pageIndex slices, so sheet 2 shows
		// content from 2*slice downward.
		gc.clipRect(0, 0, (int)Math.ceil(w / scale), (int)Math.ceil(slice));
		gc.translate(0, -pageIndex * slice);
		cp.printAll(gc);
		gc.dispose();
		// The old size is put back unless the pane had never been sized.
		if (old.width > 0 && old.height > 0) cp.setSize(old);

		// rodape
		g2.setColor(Color.black);
		g2.setFont(new Font("Dialog", Font.PLAIN, 8));
		FontMetrics fm = g2.getFontMetrics();
		// The footer starts ALTURA_ROD above the bottom of the printable area.
		int y = (int)h - ALTURA_ROD;
		g2.drawLine(0, y + 4, (int)w, y + 4);
		g2.drawString(s(footer_medida), 0, y + 15);
		// The page text is right-aligned by subtracting its width.
		g2.drawString(s(footer_pag), (int)w - fm.stringWidth(s(footer_pag)), y + 15);
		g2.drawString(s(footer_promotor), 0, y + 26);
		g2.dispose();
		return PAGE_EXISTS;
	}
}
