/*
 * init stores the window before calling setupWindow, and once the key map is filled, finishSetup
 * copies its maps into the book view. Window-system events for this window pass through
 * propertyChange, which may make the editor active, lets the subclass react and then notifies
 * registered listeners. Activation swaps the book view for a print view in the window's center,
 * and deactivation swaps it back. Teardown runs disposeEditor and then afterDispose.
 */
package com.tf.cvcalc.viewer;

import com.tf.calc.ctrl.exception.ActivationCancelledException;
import com.tf.calc.editor.CalcEditor;
import com.tf.common.abs.ProgressMonitor;
import com.tf.common.api.IDocument;
import com.tf.common.i18n.LocaleManager;
import com.tf.common.kong.*;
import com.tf.cvcalc.base.CalcEventListener;
import com.tf.cvcalc.doc.StartupParameter;
import com.tf.cvcalc.view.*;
import com.tf.cvcalc.view.bean.MainBean;
import com.tf.cvcalc.view.print.*;

import java.beans.*;
import java.util.*;
import java.util.concurrent.*;

import javax.swing.*;

/**
 * Edits the books of a window: its view parts, key map, listeners, document
 * and print preview. Subclasses set the window up.
 */
public abstract class BookEditor {
	private final MainBean viewManager;
	/**
	 * Bit flags for the execution mode. setMode also updates the view's editability, but the
	 * constructor only stores the value.
	 */
	private byte mode;
	private BookWindow window;
	/**
	 * Holds a mix of InputMap and ActionMap objects that finishSetup merges into the book view;
	 * entries of any other type are ignored.
	 */
	private final List<Object> keyMap = new ArrayList<>();
	private final List<CalcEventListener> listeners = new ArrayList<>();
	private final ViewContext viewContext = new ViewContext();
	private IDocument document;
	private Locale documentLocale = LocaleManager.getDefaultLocale();
	/**
	 * Created on first use by getThreadPool; a null value means there is no pool to shut down at
	 * disposal.
	 */
	private ExecutorService threadPool;
	/**
	 * Non-null exactly while the print preview replaces the book view.
	 */
	private PrintView printView;
	private boolean disposed;

	/**
	 * The window system reports events for all windows, so only events whose new value is this
	 * editor's own real window are forwarded.
	 */
	private final PropertyChangeListener windowSystemListener = e -> {
		if (window != null && e.getNewValue() == window.getRealWindow()) {
			propertyChange(e);
		}
	};

	protected BookEditor(MainBean viewManager, byte mode) {
		this.viewManager = viewManager;
		this.mode = mode;
	}

	public void init(BookWindow win, StartupParameter sp) {
		// Assigned before setupWindow so that subclass setup and the listener filter can already
		// reach the window.
		window = win;
		setupWindow(win, sp);
	}

	public abstract void setupWindow(BookWindow win, StartupParameter sp);

	protected abstract void handleBookChange(PropertyChangeEvent event);

	protected abstract PrintView createPrintView(BookWindow frame, PrintModel printModel, ProgressMonitor progress) throws PrintException;

	public void finishSetup() {
		JComponent view = getBookView();
		// Bindings go into the WHEN_ANCESTOR_OF_FOCUSED_COMPONENT map, so the keys fire while
		// focus is anywhere inside the book view.
		InputMap inputs = view.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		// Maps are applied in list order, so a later map overrides an earlier binding for the same
		// key. A map whose keys() is null, as with no local bindings, is skipped.
		for (Object o : keyMap) {
			if (o instanceof InputMap && ((InputMap) o).keys() != null) {
				for (KeyStroke key : ((InputMap) o).keys()) {
					inputs.put(key, ((InputMap) o).get(key));
				}
			} else if (o instanceof ActionMap && ((ActionMap) o).keys() != null) {
				for (Object key : ((ActionMap) o).keys()) {
					view.getActionMap().put(key, ((ActionMap) o).get(key));
				}
			}
		}
	}

	public MainBean getViewManager() {
		return viewManager;
	}

	public List<Object> getKeyMap() {
		return keyMap;
	}

	public BookWindow getWindow() {
		return window;
	}

	public BookView getBookView() {
		return viewManager.getMultiSheetView();
	}

	public DocumentView getActiveView() {
		return getBookView();
	}

	public ActionMap getWindowActionMap() {
		return getBookView().getActionMap();
	}

	public com.tf.cvcalc.doc.CalcApplication getApplication() {
		return com.tf.cvcalc.doc.CalcApplication.getInstance();
	}

	public String getApplicationName() {
		return "Calc";
	}

	public IDocument getDocument() {
		return document;
	}

	public void setDocument(IDocument document) {
		this.document = document;
	}

	public String getFilePath() {
		return getBookView().getBook().getString("String Path", "");
	}

	public Object getSelection() {
		return getBookView().getActiveSheet().getSelection();
	}

	public Locale getDocumentLocale() {
		return documentLocale;
	}

	public void setDocumentLocale(Locale locale) {
		documentLocale = locale;
	}

	public byte getExecutionMode() {
		return mode;
	}

	/** Sets the execution mode; the viewer mode (1 << 2) makes the book view read-only. */
	public void setMode(byte mode) {
		this.mode = mode;
		((com.tf.calc.view.MultiSheetView) getBookView()).setEditable((mode & (1 << 2)) == 0);
	}

	public JMenuBar getMenuContainer() {
		return window.getJMenuBar();
	}

	public ActionMap getDrawingContext() {
		return ((JComponent) window.getRealWindow().getKong().getFloatableComponent("Drawing")).getActionMap();
	}

	public ViewContext getViewContext() {
		return viewContext;
	}

	/**
	 * Synchronized so that concurrent first calls share one single-thread executor, which runs
	 * tasks one at a time in the order submitted.
	 */
	public synchronized ExecutorService getThreadPool() {
		if (threadPool == null) {
			threadPool = Executors.newSingleThreadExecutor();
		}
		return threadPool;
	}

	public PropertyChangeListener getWindowSystemListener() {
		return windowSystemListener;
	}

	public void registerComponent(com.tf.calc.view.dlg.DockablePanel panel) {
		window.getRealWindow().getKong().addFloatableComponent(panel.getName(), panel);
	}

	public void addListener(CalcEventListener listener) {
		listeners.add(listener);
	}

	public void removeListener(CalcEventListener listener) {
		listeners.remove(listener);
	}

	protected void firePropertyChange(PropertyChangeEvent event) {
		// Iterates over a copy so a listener can add or remove listeners during dispatch without a
		// ConcurrentModificationException.
		for (CalcEventListener listener : new ArrayList<>(listeners)) {
			listener.propertyChange(event);
		}
	}

	public void propertyChange(PropertyChangeEvent event) {
		onPropertyChange(event);
		firePropertyChange(event);
	}

	protected void onPropertyChange(PropertyChangeEvent event) {
		// A focusWindow event whose new value is TRUE makes this editor the active one; the window
		// is cast to CalcEditor, so it must be one.
		if ("focusWindow".equals(event.getPropertyName()) && Boolean.TRUE.equals(event.getNewValue())) {
			ActiveEditors.getInstance().setActive((CalcEditor) window);
		}
		handleBookChange(event);
	}

	public void onDeactivated() {
		// Stops an in-progress cell edit so the edit is not left open when the editor is
		// deactivated.
		if (getBookView().getGridView().isEditing()) {
			getBookView().getGridView().getCellEditor().stopCellEditing();
		}
	}

	public boolean isPreviewMode() {
		return printView != null;
	}

	/**
	 * Activating builds a print view from a PrintModel of the book's active sheet. A
	 * PrintException becomes an ActivationCancelledException before any component is moved.
	 * Deactivating restores the book view only if a preview is showing.
	 */
	public void setActiveState(boolean active, ProgressMonitor progress) {
		Kong kong = window.getRealWindow().getKong();
		BookView view = getBookView();
		if (active) {
			try {
				printView = createPrintView(window, new PrintModel(view.getBook()), progress);
			} catch (PrintException e) {
				throw new ActivationCancelledException(e.getMessage());
			}
			kong.remove(view);
			kong.add(printView, "CENTER");
		} else if (printView != null) {
			kong.remove(printView);
			printView = null;
			kong.add(view, "CENTER");
		}
		// Revalidating and repainting make the window lay out and draw the swapped center
		// component.
		kong.revalidate();
		kong.repaint();
	}

	public boolean isDisposed() {
		return disposed;
	}

	/**
	 * Stops window-system events, unregisters the window and lets already queued pool tasks finish
	 * while refusing new ones. Listeners are kept until afterDispose.
	 */
	public void disposeEditor() {
		KongWindow.getWindowSystem().removePropertyChangeListener(windowSystemListener);
		com.tf.cvcalc.doc.BookRegistry.getInstance().unregister(window);
		if (threadPool != null) {
			threadPool.shutdown();
		}
		keyMap.clear();
	}

	public void afterDispose() {
		disposed = true;
		listeners.clear();
	}
}
