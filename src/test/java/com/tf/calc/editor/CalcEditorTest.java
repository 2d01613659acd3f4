/*
 * End-to-end tests that start real editors on the Swing event thread and drive them through
 * actions, typed values, window events and drops. Each test gets a temporary user.home with no
 * saved layout. Afterwards all windows are disposed and the app parameters the tests set are
 * cleared. Helpers wrap each call in invokeAndWait plus one queue drain. answer() clicks the next
 * option dialog from a background thread, so modal prompts do not block a test.
 */
package com.tf.calc.editor;

import static org.junit.Assert.*;

import com.tf.calc.api.CalcDocument;
import com.tf.calc.view.*;
import com.tf.common.kong.*;
import com.tf.common.manager.AppManager;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.doc.*;
import com.tf.io.XFUtil;
import com.tf.io.custom.CustomFileSystemInfo;

import java.awt.*;
import java.awt.datatransfer.*;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;

import javax.swing.*;

import org.junit.*;

/** Tests through the editor as CalcEditor.main starts it. */
public class CalcEditorTest {
	/**
	 * Points user.home at a temp folder and deletes the saved layout, so toolbar states from
	 * earlier tests do not leak in; within one test the layout still carries from one editor to
	 * the next.
	 */
	@Before
	public void home() {
		System.setProperty("user.home", System.getProperty("java.io.tmpdir") + "/calc-test-home");
		new File(System.getProperty("user.home"), ".tfcalc/layout.properties").delete();
	}

	@After
	public void closeAll() throws Exception {
		// Kong panes are disposed before their windows so floating toolbar windows go too; then
		// the four parameters the tests set are reset.
		edt(() -> {
			for (Window w : Window.getWindows()) {
				if (w.isDisplayable() && w instanceof KongWindow) {
					((KongWindow) w).getKong().dispose();
				}
				w.dispose();
			}
			for (String p : new String[] {"embedded", "embedded-viewer", "denied", "custom-fs"}) {
				AppManager.getInstance().setAppParameter(p, null);
			}
		});
	}

	static <T> T edt(Callable<T> c) throws Exception {
		FutureTask<T> task = new FutureTask<>(c);
		SwingUtilities.invokeAndWait(task);
		// The empty second call runs after any work the task queued with invokeLater, so callers
		// see its effects.
		SwingUtilities.invokeAndWait(() -> { });
		// Rethrows, wrapped, any exception thrown on the event thread, which fails the test.
		return task.get();
	}

	static CalcEditor start(String file) throws Exception {
		return edt(() -> CalcEditor.start(file));
	}

	static void edt(Runnable r) throws Exception {
		edt(() -> {
			r.run();
			return null;
		});
	}

	static void type(CalcEditor e, String text) throws Exception {
		// Commits text to A1 through the table-model path a finished cell edit uses, so it is
		// parsed and applied through view.edit.
		edt(() -> e.getBookView().getGridView().setValueAt(text, 0, 0));
	}

	static void run(String action) throws Exception {
		// Actions are fired with a null event, so they must not depend on one.
		edt(() -> DefaultActionMap.MAP.get(action).actionPerformed(null));
	}

	static boolean close(CalcEditor e) throws Exception {
		edt(() -> e.getFrame().dispatchEvent(new WindowEvent(e.getFrame(), WindowEvent.WINDOW_CLOSING)));
		// True when the frame was disposed, false when the close was cancelled.
		return !e.getFrame().isDisplayable();
	}

	static String[] answer(String button) {
		// Must be called before the step that shows the dialog, because that step blocks in
		// invokeAndWait until the modal dialog closes; the thread fills the array later.
		String[] message = new String[1];
		new Thread(() -> {
			// Polls up to 100 times, 50 ms apart (about 5 seconds), and stops once a dialog has
			// been found.
			for (int i = 0; i < 100 && message[0] == null; i++) {
				for (Window w : Window.getWindows()) {
					JOptionPane pane = w.isShowing() && w instanceof JDialog ? find(((JDialog) w).getContentPane(), JOptionPane.class, null) : null;
					if (pane != null) {
						message[0] = pane.getMessage().toString();
						// The click is queued on the event thread, where the open modal dialog's
						// event loop runs it.
						SwingUtilities.invokeLater(find(pane, AbstractButton.class, button)::doClick);
					}
				}
				java.util.concurrent.locks.LockSupport.parkNanos(50000000L);
			}
		}).start();
		return message;
	}

	static <T> T find(Container c, Class<T> type, String text) {
		for (Component child : c.getComponents()) {
			// Text matching casts to AbstractButton, so a text is only meant to be given with
			// button types.
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
				return type.cast(child);
			}
			T found = child instanceof Container ? find((Container) child, type, text) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static File csv(String text) throws Exception {
		File f = File.createTempFile("book", ".csv");
		// The .recovered sibling, which one test writes, is cleaned up along with the file.
		new File(f + ".recovered").deleteOnExit();
		f.deleteOnExit();
		return Files.write(f.toPath(), text.getBytes("UTF-8")).toFile();
	}

	static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}

	static void drop(CalcEditor e, File f) throws Exception {
		// Answers every flavor with the file list; the event uses drop and source actions 1, which
		// is DnDConstants.ACTION_COPY.
		Transferable files = new StringSelection("") {
			public Object getTransferData(DataFlavor flavor) {
				return Arrays.asList(f);
			}
		};
		edt(() -> e.drop(new DropTargetDropEvent(e.getDropTarget().getDropTargetContext(), new Point(), 1, 1) {
			public Transferable getTransferable() {
				return files;
			}
		}));
	}
	/**
	 * A fresh start shows the File menu, three visible toolbars and an empty untitled Book1 whose
	 * data range is null.
	 */
	@Test
	public void startShowsMenusToolbarsAndEmptyBook1() throws Exception {
		CalcEditor e = start(null);
		assertTrue(e.isShowing() && e.getBookView().getGridView().isShowing());
		assertEquals("File", e.getJMenuBar().getMenu(0).getText());
		assertTrue(e.isFloatableComponentVisible("Standard") && e.isFloatableComponentVisible("Formatting") && e.isFloatableComponentVisible("Drawing"));
		assertEquals("Book1", e.getFilePath());
		assertNull(e.getBookView().getActiveSheet().getDataRange());
	}

	@Test
	public void openReadsValuesAndLocksTheFile() throws Exception {
		// One CSV row holding a number, a string, a boolean, an error value that is not a String,
		// and a quoted field containing a comma.
		File f = csv("1.5,abc,TRUE,#DIV/0!,\"x,y\"\n");
		CalcEditor e = start(f.getPath());
		SheetModel s = e.getBookView().getActiveSheet();
		assertEquals(Arrays.asList(1.5, "abc", true, "x,y"), Arrays.asList(s.getValue(0, 0), s.getValue(0, 1), s.getValue(0, 2), s.getValue(0, 4)));
		assertEquals("#DIV/0!", s.getValue(0, 3).toString());
		assertFalse(s.getValue(0, 3) instanceof String);
		assertTrue(e.getFrame().getTitle().startsWith(f.getName()));
		// The first editor holds the file lock, so a second open of the same file is read-only.
		CalcEditor second = start(f.getPath());
		assertTrue(second.getBookView().getBook().getBoolean("boolean ReadOnly", false));
		assertTrue(close(second) && close(e));
		// Once both editors close, the lock can be taken again.
		assertTrue(XFUtil.lockFile(this, f.getAbsolutePath()));
		// Opening a missing path shows a message naming it and leaves the untitled book in place.
		String[] message = answer("OK");
		CalcEditor missing = start(null);
		edt(() -> missing.open("/no/such.csv"));
		assertTrue(message[0].contains("/no/such.csv") && missing.getFilePath().startsWith("Book"));
	}

	/**
	 * New numbers the next untitled book; after the editor closes, a new start is Book1 again.
	 */
	@Test
	public void newBooksCountUpAndRestartAtOne() throws Exception {
		CalcEditor e = start(null);
		run("New");
		assertEquals("Book2", e.getFilePath());
		assertTrue(close(e));
		assertEquals("Book1", start(null).getFilePath());
	}

	/**
	 * Typing "42" stores 42.0 and marks the book modified; Undo and Redo replay it. An edit from
	 * createUndoableEdit, made before a direct setValue, undoes that change back to 42.0.
	 */
	@Test
	public void editUndoRedo() throws Exception {
		CalcEditor e = start(null);
		SheetModel s = e.getBookView().getActiveSheet();
		type(e, "42");
		assertTrue(s.getValue(0, 0).equals(42.0) && e.getBookView().getBook().isModified());
		run("Undo");
		assertNull(s.getValue(0, 0));
		run("Redo");
		javax.swing.undo.UndoableEdit edit = e.createUndoableEdit("Clear");
		s.setValue(0, 0, null);
		edit.undo();
		assertEquals(42.0, s.getValue(0, 0));
	}

	/**
	 * The typed "a,b" is saved quoted and 1e20 as "1.0E20"; saving also clears modified and the
	 * undo history.
	 */
	@Test
	public void saveWritesTheFileAndClearsModified() throws Exception {
		File f = csv("1,1e20\n");
		CalcEditor e = start(f.getPath());
		type(e, "a,b");
		run("Save");
		// Waits for a task on the editor's thread pool and then for the event queue before reading
		// the file.
		e.getThreadPool().submit(() -> { }).get();
		edt(() -> { });
		assertEquals("\"a,b\",1.0E20\n", read(f));
		assertFalse(e.getBookView().getBook().isModified() || e.getActiveUndoManager().canUndo());
	}

	@Test
	public void closeAsksToSaveModifiedAndRecoveredButNotReadOnlyBooks() throws Exception {
		File f = csv("1\n");
		CalcEditor e = start(f.getPath());
		CalcEditor readOnly = start(f.getPath());
		type(readOnly, "2");
		// The read-only copy closes without a prompt despite its edit.
		assertTrue(close(readOnly));
		type(e, "2");
		String[] message = answer("Cancel");
		// Cancel keeps the modified editor open, and the prompt names the file.
		assertFalse(close(e));
		assertTrue(message[0].contains(f.getName()));
		// No closes without writing, so the file still holds 1.
		answer("No");
		assertTrue(close(e));
		assertEquals("1\n", read(f));
		CalcEditor yes = start(f.getPath());
		type(yes, "3");
		// Yes saves before closing.
		answer("Yes");
		assertTrue(close(yes));
		assertEquals("3\n", read(f));
		// A .recovered file opened as a book blocks canOpen and prompts on close with a message
		// about recovery; Yes writes its contents into the original file.
		File recovered = Files.write(new File(f.getPath() + ".recovered").toPath(), "7\n".getBytes("UTF-8")).toFile();
		CalcEditor r = start(recovered.getPath());
		assertFalse(r.canOpen());
		message = answer("Yes");
		assertTrue(close(r) && message[0].contains("recovered"));
		assertEquals("7\n", read(f));
	}

	@Test
	public void droppedFileOpensInTheEditor() throws Exception {
		File f = csv("5\n");
		CalcEditor e = start(null);
		drop(e, f);
		assertEquals(f.getAbsolutePath(), e.getFilePath());
	}

	@Test
	public void toolbarsHideFloatAndKeepTheirLayout() throws Exception {
		CalcEditor e = start(null);
		run("Standard");
		edt(() -> e.setFloating("Drawing", true));
		run("PivotPanel");
		assertTrue(e.getPivotView().isDocked() && !e.isFloatableComponentVisible("Standard"));
		assertTrue(close(e));
		CalcEditor next = start(null);
		assertFalse(next.isFloatableComponentVisible("Standard"));
		assertTrue(Kong.findFloatableContainer((Component) next.getFloatableComponent("Drawing")) instanceof Window);
	}

	@Test
	public void fullScreenKeepsItsOwnToolbarStates() throws Exception {
		CalcEditor e = start(null);
		run("FullScreen");
		run("Formatting");
		assertTrue(e.getFullWindow() != null && !e.isFloatableComponentVisible("Formatting"));
		run("FullScreen");
		assertTrue(e.getFullWindow() == null && e.isFloatableComponentVisible("Formatting"));
	}

	@Test
	public void printPreviewShowsTheCellsAndHidesTheToolbars() throws Exception {
		CalcEditor e = start(null);
		run("PrintPreview");
		assertFalse("nothing to print", e.isPreviewMode());
		type(e, "9");
		run("PrintPreview");
		assertTrue(e.isPreviewMode() && !e.getBookView().isShowing() && !e.isFloatableComponentVisible("Standard"));
		assertFalse(edt(() -> e.quit(0)));
		assertTrue(!e.isPreviewMode() && e.getBookView().isShowing() && e.isFloatableComponentVisible("Standard"));
	}

	@Test
	public void keyBindingsAreTheMenuAcceleratorsTheAclAllows() throws Exception {
		assertEquals(KeyStroke.getKeyStroke("ctrl S"), start(null).getJMenuBar().getMenu(0).getItem(2).getAccelerator());
		AppManager.getInstance().setAppParameter("denied", "Save");
		DefaultActionMap.MAP.get("Save").putValue(Action.ACCELERATOR_KEY, null);
		assertNull(start(null).getJMenuBar().getMenu(0).getItem(2).getAccelerator());
	}

	@Test
	public void propertyChangesSyncTheControls() throws Exception {
		CalcEditor e = start(null);
		MultiSheetView view = (MultiSheetView) e.getBookView();
		Component tool = ((Container) e.getFloatableComponent("Drawing")).getComponent(1);
		edt(() -> {
			e.propertyChange(new CalcPropertyChangeEvent(e, "editBlocked", false, true));
			assertFalse(view.isEditable() || tool.isEnabled());
			e.propertyChange(new CalcPropertyChangeEvent(e, "editBlocked", true, false));
			assertTrue(view.isEditable() && tool.isEnabled());
			view.getActiveSheet().setProtected(true);
			e.propertyChange(new CalcPropertyChangeEvent(e, "editBlocked", true, false));
			assertFalse(tool.isEnabled() || view.getGridView().isCellEditable(0, 0));
			view.getActiveSheet().setProtected(false);
		});
		// Comments and ShowFormulas tick items 5 and 6 of the third menu.
		run("Comments");
		run("ShowFormulas");
		JMenu menu = e.getJMenuBar().getMenu(2);
		assertTrue(menu.getItem(5).isSelected() && menu.getItem(6).isSelected());
		type(e, "1");
		run("Copy");
		// A clipboardContents event enables Paste after Copy, and Cut on a protected sheet leaves
		// the value in place.
		edt(() -> e.propertyChange(new CalcPropertyChangeEvent(e, "clipboardContents", null, null)));
		assertTrue(DefaultActionMap.MAP.get("Paste").isEnabled());
		edt(() -> view.getActiveSheet().setProtected(true));
		run("Cut");
		assertEquals(1.0, view.getActiveSheet().getValue(0, 0));
	}

	@Test
	public void hostApi() throws Exception {
		CalcEditor e = start(null);
		assertTrue(e.getDocument() instanceof CalcDocument && e.canOpen());
		type(e, "1");
		assertFalse(e.canOpen());
		assertEquals(0, ((CellRange) e.getSelection()).getFirstRow());
	}

	/**
	 * Starts an editor in embedded mode, as a viewer when the second parameter is "true".
	 */
	static CalcEditor startEmbedded(String viewer) throws Exception {
		AppManager.getInstance().setAppParameter("embedded", "true");
		AppManager.getInstance().setAppParameter("embedded-viewer", viewer);
		return start(null);
	}

	@Test
	public void embeddedStartHasMenusButNoToolbars() throws Exception {
		CalcEditor e = startEmbedded(null);
		assertTrue(e.getJMenuBar() != null && !e.isFloatableComponentVisible("Standard") && !e.canOpen());
		assertTrue(((MultiSheetView) e.getBookView()).isEditable() && close(e));
		assertFalse(((MultiSheetView) startEmbedded("true").getBookView()).isEditable());
	}

	@Test
	public void embeddedOpenIsBlockedWhereTheAclDenies() throws Exception {
		CalcEditor e = startEmbedded(null);
		AppManager.getInstance().setAppParameter("denied", "file/open");
		String[] message = answer("OK");
		edt(() -> e.open(csv("1\n").getPath()));
		assertTrue(message[0].contains("not permitted") && e.getFilePath().startsWith("Book"));
	}

	@Test
	public void embeddedCloseAsksWithoutOwnerAndMarksTheBookIgnorable() throws Exception {
		CalcEditor e = startEmbedded(null);
		type(e, "1");
		com.tf.cvcalc.doc.Book book = e.getBookView().getBook();
		answer("Cancel");
		run("Close");
		assertTrue(e.isShowing() && !book.getBoolean("boolean Ignorable", false));
		answer("No");
		run("Close");
		assertTrue(book.getBoolean("boolean Ignorable", false) && !e.isShowing());
	}

	@Test
	public void embeddedReleaseForgetsTheCustomFileAndDropOpens() throws Exception {
		File f = csv("4\n");
		AppManager.getInstance().setAppParameter("custom-fs", f.getParent());
		CalcEditor e = startEmbedded(null);
		edt(() -> e.open("custom:" + f.getName()));
		assertTrue(e.getBookView().getActiveSheet().getValue(0, 0).equals(4.0) && CustomFileSystemInfo.contains("custom:" + f.getName()));
		assertTrue(close(e) && !CustomFileSystemInfo.contains("custom:" + f.getName()));
		CalcEditor other = startEmbedded(null);
		drop(other, f);
		assertEquals(f.getAbsolutePath(), other.getFilePath());
	}
}
