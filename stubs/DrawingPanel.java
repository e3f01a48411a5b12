import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * Stand-in for the DrawingPanel of the Building Java Programs teaching
 * materials, written from BillBoard's calls: a Swing window with a drawing
 * area of a set size and the mouse presses in it.
 * 
 * Drawing goes onto an off-screen image that the window repaints on a timer,
 * so a program that draws and then waits in a loop is still shown.
 */
public class DrawingPanel {

	BufferedImage image;
	JFrame frame;
	JPanel canvas;

	volatile boolean buttonDown = false;	// True while the mouse button is held
	volatile boolean pressWaiting = false;	// A press not yet reported by mousePressed
	volatile int mouseX = 0;
	volatile int mouseY = 0;

	public DrawingPanel(int width, int height, String title) {

		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);

		canvas = new JPanel() {
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				g.drawImage(image, 0, 0, null);
			}
		};
		canvas.setPreferredSize(new Dimension(width, height));
		canvas.setBackground(Color.WHITE);
		canvas.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				mouseX = e.getX();
				mouseY = e.getY();
				buttonDown = true;
				pressWaiting = true;
			}

			public void mouseReleased(MouseEvent e) {
				buttonDown = false;
			}
		});

		frame = new JFrame(title);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setResizable(false);
		frame.add(canvas);
		frame.pack();
		frame.setVisible(true);

		new Timer(100, e -> canvas.repaint()).start();
	}

	public Graphics getGraphics() {
		return image.createGraphics();
	}

	public void setBackground(Color color) {
		canvas.setBackground(color);
	}

	/**
	 * @return true while the button is held, and once for a press that was
	 *         released before this was asked
	 */
	public boolean mousePressed() {
		if (pressWaiting) {
			pressWaiting = false;
			return true;
		}
		return buttonDown;
	}

	public int getMouseX() {
		return mouseX;
	}

	public int getMouseY() {
		return mouseY;
	}

	public void close() {
		frame.dispose();
	}
}
