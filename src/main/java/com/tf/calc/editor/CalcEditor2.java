/*
 * Sets up and runs the spreadsheet editor that a book window hosts: setupWindow registers the
 * window, installs key bindings, the menu bar and toolbars, puts the multi-sheet view at the
 * center of the layout and loads a book. After setup, onPropertyChange and handleBookChange react
 * to named property events by refreshing the singleton updaters for menus, toolbars and clipboard
 * actions. The editor tracks one edited document and the undo manager listening to it;
 * setEditedDocument swaps both together. setActiveState hides showing floatable panels on
 * activation and restores them on deactivation. disposeEditor releases listeners, layouts and the
 * main view, and resets book numbering once no books remain.
 */
package com.tf.calc.editor;

import com.tf.calc.doc.CommentSettings;
import com.tf.calc.view.action.EditorCleanupAction;
import com.tf.calc.view.action.CalcEditActions;
import com.tf.calc.view.action.NewActions;
import com.tf.calc.view.action.CommentDisplayAction;
import com.tf.calc.view.action.DrawingToolActions;
import com.tf.calc.view.ToolBarManager;
import com.tf.calc.view.MultiSheetView;
import com.tf.calc.view.SheetController;
import com.tf.calc.view.MainView;
import com.tf.cvcalc.doc.CalcApplication;
import com.tf.calc.view.DrawingSelection;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.DocumentToolBar;
import com.tf.calc.view.ui.SheetCommandsUpdater;
import com.tf.calc.view.ui.WindowMenuUpdater;
import com.tf.calc.view.ui.PivotToolUpdater;
import com.tf.calc.view.ui.WindowControlsUpdater;
import com.tf.calc.view.ui.AutoFilterUpdater;
import com.tf.calc.view.ui.BookCommandsUpdater;
import com.tf.calc.view.ui.PivotMenuUpdater;
import com.tf.calc.view.ui.DragEndUpdater;
import com.tf.calc.view.ui.DragEndStatusUpdater;
import com.tf.calc.view.undo.BookUndoManager;
import com.tf.calc.view.CalcViewManager;
import com.tf.calc.view.ChartSheetView;
import com.tf.calc.view.ClipboardActionUpdater;
import com.tf.common.control.ToggleMenuItem;
import com.tf.common.kong.Kong;
import com.tf.common.kong.layout.KongLayout;
import com.tf.common.kong.layout.FloatableContainer;
import com.tf.common.kong.layout.ToolBarLayout;
import com.tf.common.kong.layout.LayoutConstraint;
import com.tf.common.util.PlatformUtil;
import com.tf.cvcalc.base.util.UndoableDocument;
import com.tf.cvcalc.doc.BookRegistry;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.StartupParameter;
import com.tf.cvcalc.view.action.EditActions;
import com.tf.cvcalc.view.ViewUtils;
import com.tf.cvcalc.view.BookWindow;
import com.tf.cvcalc.view.KeyActions;
import com.tf.cvcalc.view.ViewUndoManager;
import com.tf.cvcalc.view.CommonKeys;
import com.tf.cvcalc.view.DocumentView;
import com.tf.cvcalc.view.print.PrintView;
import com.tf.cvcalc.view.ui.ContextMenuKeys;
import com.tf.cvcalc.view.ui.BookFocusPolicy;
import com.tf.drawing.DrawingActions;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

public class CalcEditor2 extends com.tf.cvcalc.viewer.BookEditor {
	/** the current undo manger */
	private ViewUndoManager undoManager;
	
	/** the default undo manager */
	private ViewUndoManager defaultUndoManager = createUndoManager();
    
    /** the model. */
    private UndoableDocument editedDocument;
    
    /** Main view component */
    private MainView mainView;
    
    /**
     * Created lazily by getPivotView; getPivotModel reads it without creating it.
     */
    private com.tf.calc.view.pivot.PivotView pivotView;
    
    /**
     * Cleared in disposeEditor when set.
     */
    private KongLayout kongLayout;
    
    /** The layout for toolbars. */
    private ToolBarLayout toolbarLayout;
    
    /**
     * Names of floatable panels hidden by setActiveState on activation, kept so deactivation can
     * show them again; null when nothing is pending.
     */
    private transient List hiddenFloatables;
	
	public CalcEditor2(com.tf.cvcalc.view.bean.MainBean manager, byte mode) {
		super(manager, mode);
	}

	/**
	 * Order matters here: key maps and the window-system listener are installed before the view is
	 * built, the toolbar is added before the sheet view fills the center, and the book is set only
	 * once both are in the layout.
	 */
	public void setupWindow(BookWindow win, StartupParameter sp) {
		CalcViewManager bookView = (CalcViewManager) getViewManager();
		MultiSheetView multiSheetView = (MultiSheetView) bookView.getMultiSheetView();

		// Ensures an undo manager exists before any edit can arrive.
		setUndoManager(getDefaultUndoManager());

		((com.tf.cvcalc.view.WindowRegistry) BookRegistry.getInstance()).register(win);
		(win.getFrame()).setFocusTraversalPolicy(BookFocusPolicy.getInstance());
		
		// Key handlers are added in this order, from the view manager down to context-menu keys.
		getKeyMap().add(bookView);
		getKeyMap().add(CommonKeys.getInstance());
		getKeyMap().add(com.tf.calc.ctrl.SheetKeyBindings.INSTANCE);
		getKeyMap().add(KeyActions.getInstance());
		getKeyMap().add(EditActions.INSTANCE);
		getKeyMap().add(CalcEditActions.INSTANCE);
		getKeyMap().add(ContextMenuKeys.getInstance());
		
		win.getRealWindow().getWindowSystem().addPropertyChangeListener(getWindowSystemListener());
		
		// initialize the window
		ViewUtils.updateWindow(win);

		// initialize main view
		mainView = new MainView((CalcWindow) win);

		// The window's layout container receives both the toolbars and the multi-sheet view.
		Kong kong = win.getRealWindow().getKong();
		addToolBar(win, kong);
		kong.add(multiSheetView, "CENTER");

		// create working book if there are no specified
		if (sp == null) {
			com.tf.cvcalc.doc.Book workingBook = bookView.getWorkingBook();
			if (workingBook == null) {
				workingBook = bookView.createBook();
				bookView.setWorkingBook(workingBook);
			}

			sp = new StartupParameter(workingBook);
			sp.put("String Path", "");
		}

		multiSheetView.setBook(sp);

		// Editor bar and sheet tabs are refreshed only after the book is set, so they reflect the
		// loaded book.
		com.tf.cvcalc.view.ui.EditorBarUpdater.INSTANCE.update();
		com.tf.cvcalc.view.ui.SheetTabUpdater.INSTANCE.update();
		
		finishSetup();
	}
	
	/**
	 * Adds the document toolbar, attaches the view manager's menu bar to the window and, outside
	 * embedded editions, installs the managed toolbars; the comment menu item is synced in each
	 * toolbar so its state matches the current comment mode.
	 */
	private final void addToolBar(BookWindow win, Container kong) {
		DocumentToolBar toolbar = new DocumentToolBar(win);
		kong.add(toolbar, new LayoutConstraint("V_AFTER", -Float.MAX_VALUE));
		updateCommentMenuItem(toolbar);
				
		// initialize menus & menubar
		CalcViewManager bookView = (CalcViewManager) getViewManager();
		JMenuBar menubar = bookView.getMenuBar();
		win.setJMenuBar(menubar);
		
		int desktopMode = BookRegistry.getInstance().getDesktopMode();
		// Native menus are installed only when native mode is on and the desktop mode equals 0.
		if (PlatformUtil.isNativeMode() && desktopMode == 0) {
			com.tf.common.manager.EnvironmentManager.getInstance().installNativeMenu((Kong)win, bookView.getMenuBar());
		}

		// The menu bar joins the key map only when it is a CalcMenuBar, so its accelerators are
		// handled.
		if (menubar instanceof com.tf.cvcalc.ctrl.CalcMenuBar) {
			getKeyMap().add((com.tf.cvcalc.ctrl.CalcMenuBar) menubar);
		}
		
		if (!com.tf.common.manager.EditionManager.isEmbedded()) {
			// initialize toolbars
			ToolBarManager toolbarContainer = bookView.getToolBarManager();
			toolbarContainer.install(kong);
			getKeyMap().add(toolbarContainer);
			updateCommentMenuItem(toolbarContainer.getToolBar());
			updateCommentMenuItem(bookView.getViewToolBar());
		}
	}
	
	/**
	 * Returns early when the same manager is already set, so listeners are notified only when it
	 * is actually replaced.
	 */
	public void setUndoManager(ViewUndoManager undoManager) { 
		if (getUndoManager() == undoManager) {
			return;
		}

		ViewUndoManager oldUndoManager = undoManager;
		this.undoManager = undoManager;
		firePropertyChange(new com.tf.cvcalc.base.CalcPropertyChangeEvent(this, "undoManagerReplaced", oldUndoManager, undoManager));
	}
	
	/**
	 * Returns the focused text component which has the permanent focus.
	 * @return Text Component
	 * @see KeyboardFocusManager#getPermanentFocusOwner
	 */
	public JTextComponent getFocusedTextComponent() {
		// Without an active view no text component can be resolved, so null is returned.
		DocumentView view = getActiveView();
		if (view == null) {
        	return null;
        }

		JTextComponent result = null;
		Component comp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner();

		// On a chart sheet the focused text component wins; otherwise the chart editor's own text
		// component is used, so a chart sheet yields a result even when focus lies elsewhere.
		if (view.isChartSheet()) {
			if (comp instanceof JTextComponent) {
				result = (JTextComponent) comp;
			} else {
				ChartSheetView chartView = (ChartSheetView) view.getChartSheetView();
				result = (JTextComponent) chartView.getEditor().getTextComponent();
			}

		} else if (comp instanceof JTextComponent) {
			result = (JTextComponent) comp;
			
			// a component editing the cell editor's document does not count
			if (((CalcViewManager) getViewManager()).getCellEditorDocument() == result.getDocument()) {
				result = null;
			}
		}
		
		return result;
	}

	/**
	 * Sets the model.
	 * 
	 * @param document
	 *            the model
	 */
	public void setEditedDocument(UndoableDocument document) {
		// Returns early for the same document, so its listener registration is not repeated.
		UndoableDocument oldDocument = getEditedDocument();
		if (oldDocument == document) {
			return;
		}
		
		// remove undoManager
		if (oldDocument != null) {
			// Must run before the undo manager is replaced, because getUndoManager still returns
			// the manager that was listening to the old document.
			oldDocument.removeUndoableEditListener(getUndoManager());
		}

		this.editedDocument = document;

		// check activation
		DocumentView view = getActiveView();
		// When the active view is itself the document, the shared default manager is used; any
		// other document gets a fresh BookUndoManager, so its history stays separate.
		if (view == document) {
			setUndoManager(getDefaultUndoManager());
		} else {
			setUndoManager(new BookUndoManager());
		}

		// add my undomanager
		document.addUndoableEditListener(getUndoManager());
	}
	
	/**
     * Updates keystrokes and controls when the active book, window or sheet
     * changes, and the edit state when editing is blocked or unblocked.
     * 
     * @param event the PropertyChangeEvent.
     */
    protected void handleBookChange(PropertyChangeEvent event) {
        // Property names are compared with ==, so only the identical String instances, such as
        // these literals, match.
        String property = event.getPropertyName();
        
        if (property == "activeBook" || property == "activeWindow") {
        	// update keystroke for the current workbook
        	com.tf.cvcalc.view.OpenBook book = getBook().getActiveBook();
        	// Key bindings are rebound only when the active book belongs to this editor's window.
        	if (book != null && book.getWindow() == getWindow()) {
        		com.tf.calc.ctrl.SheetKeyBindings.INSTANCE.bind(book);
        	}
        }

        if (property == "activeSheet" || property == "multiSheetSelectionChanged") {
        	// update keystroke
        	com.tf.calc.ctrl.SheetKeyBindings.INSTANCE.refresh();
        	SheetCommandsUpdater.INSTANCE.update();
        	com.tf.calc.ctrl.SheetControlsUpdater.INSTANCE.update();
        	com.tf.calc.ctrl.SheetSelectionUpdater.INSTANCE.update();
        }
        
        // Blocking editing disables the view and drawing tools only if the view is still editable;
        // unblocking re-enables drawing tools only when the active sheet is not protected.
        if (property == "editBlocked") {
            MultiSheetView view = (MultiSheetView) getActiveView();
            if (((Boolean)event.getNewValue()).booleanValue()) {
                if (view.isEditable()) {
                    view.setEditable(false);
                    com.tf.cvcalc.ctrl.EditBlockUpdater.INSTANCE.setEditBlocked(true);
                    com.tf.cvcalc.ctrl.EditBlockUpdater.INSTANCE.update();
                    getDrawingToolBar().setToolsEnabled(false);
                    DrawingActions.setEnabled(getDrawingContext(), false);
                }
            } else {
                view.setEditable(true);
                com.tf.cvcalc.ctrl.EditBlockUpdater.INSTANCE.setEditBlocked(false);
                com.tf.cvcalc.ctrl.EditBlockUpdater.INSTANCE.update();
                if (view.getActiveSheetView().isProtected()) {
                    getDrawingToolBar().setToolsEnabled(false);
                    DrawingActions.setEnabled(getDrawingContext(), false);
                } else {
                    getDrawingToolBar().setToolsEnabled(true);
                    DrawingActions.setEnabled(getDrawingContext(), true);
                }
            }
        }
    }
    
    @Override
    protected void onPropertyChange(PropertyChangeEvent event) {
    	// A disposed editor ignores events, so no updater touches released views.
    	if (isDisposed()) return;
    	
    	String propName = event.getPropertyName();
    	
    	// The superclass handles the event first; the updates below rely on the state it leaves.
    	super.onPropertyChange(event);
    	
    	// update controls for the active workbook or the active book is closed
		if (propName == "activeWindow" ||
			propName == "activeBook") {
			// A null new value, as when the active book closes, skips the control refresh.
			if (event.getNewValue() != null) {
				WindowControlsUpdater.INSTANCE.update();
				WindowMenuUpdater.INSTANCE.update();
				SheetCommandsUpdater.INSTANCE.update();
				BookCommandsUpdater.INSTANCE.update();
				com.tf.calc.ctrl.SheetControlsUpdater.INSTANCE.update();
	
				// set comment menu item state
				updateCommentMenuItem(getMenuContainer());
			}
			
		} else {
			// get active document
			com.tf.cvcalc.doc.SheetModel model = getBookView().getActiveSheet();
			// When no sheet is active but the event came from a sheet model, that model supplies
			// the data range.
			if (model == null && event.getSource() instanceof com.tf.cvcalc.doc.SheetModel) {
				model = (com.tf.cvcalc.doc.SheetModel) event.getSource();
			}

			CellRange dataRange = model == null ? null : model.getDataRange();

			// update autofilter property
			if (propName == "sheetAutofilter") {
				AutoFilterUpdater.INSTANCE.update();
				ClipboardActionUpdater.INSTANCE.update(getBookView());
			}

			// update clipboard property
			if (propName == "clipboardContents") {
				// A valid data range refreshes clipboard actions for the whole book view;
				// otherwise they are recomputed from the active sheet's selection.
				if (dataRange != null && dataRange.isValid()) {
					ClipboardActionUpdater.INSTANCE.update(getBookView());
				} else {
					ClipboardActionUpdater.INSTANCE.updateForSelection(getBookView(), getBookView().getActiveSheet().getSelection());
				}
			}
			
			// update Calc property
			if (ViewUtils.isPasteStateProperty(propName)) {
				ClipboardActionUpdater.INSTANCE.updateForSelection(getBookView(), getBookView().getActiveSheet().getSelection());
			}
			
			if (ViewUtils.isFormulaViewProperty(propName)) {
				// The "ShowFormulasItem" toggle mirrors the active sheet's show-formulas flag;
				// nothing happens if the menu lacks it.
				ToggleMenuItem item = (ToggleMenuItem)com.tf.cvcalc.view.EditorSupport.findComponent(getMenuContainer(), "ShowFormulasItem");
				if (item != null) {
					if (getBookView().getActiveSheet().isShowFormulas()) {
						item.setSelected(true);
					} else {
						item.setSelected(false);
					}
				}
			}
			
			if (propName == "selectionDragStarted") {
				// Compared by identity with Boolean.FALSE, so the drag-end updaters run only when
				// the event carries that constant.
				if (event.getNewValue() == Boolean.FALSE) {
					DragEndUpdater.INSTANCE.update();
					DragEndStatusUpdater.INSTANCE.update();
				}
			}
		}
		
		MultiSheetView view = (MultiSheetView)getActiveView();
		if (propName == "pivotTableActivation") {
			// In embedded editions pivot updates are skipped entirely.
			if (!com.tf.common.manager.EditionManager.isEmbedded()) {
				PivotToolUpdater.INSTANCE.update();
				PivotMenuUpdater.INSTANCE.update();
				com.tf.calc.ctrl.SheetControlsUpdater.INSTANCE.update();
				
				// The pivot panel is refreshed only while its floating container is visible and
				// the panel is undocked.
				FloatableContainer container = Kong.findFloatableContainer(view.getPivotPanel());
				if (container != null) {
					if (container.isVisible()) {
						if (!view.getPivotPanel().isDocked()) {
							view.getPivotPanel().refresh();
						}
					}
				}
			}
		}
		
		if (propName == "activeSheet") {
			com.tf.cvcalc.view.ui.ActiveSheetUpdater.INSTANCE.update();
			AutoFilterUpdater.INSTANCE.update();
			
			// update drawing toolbar
			updateDrawingToolbar();
		}
    	
    	// The window processes the close first, then the view's action control is disposed while
    	// the view still exists.
    	if (propName == "beforeBookClose") {
            getWindow().processBeforeClose(event);
            // manually dispose action before view destroy.
            view.getActionControl().dispose();
        } else if (propName == "saveSucceed") {
        	// After a successful save the undo history is dropped and the window is refreshed from
        	// the saved state.
        	getUndoManager().discardAllEdits();
        	
            ViewUtils.updateWindow(getWindow());
        }
    }
    
    /**
     * Refreshes the drawing tools when the drawing selection is active.
     */
    protected void updateDrawingToolbar() {
    	CalcViewManager bookView = (CalcViewManager) getViewManager();
    	DrawingSelection selection = bookView.getDrawingSelection();
    	// Refreshes only when a drawing selection exists and is active, using its handler and the
    	// sheet's drawing layer container.
    	if (selection != null && selection.isActive()) {
    		DrawingToolActions.refresh(
        			(com.tf.drawing.handler.DrawingHandler) bookView.getDrawingSelection().getHandler(),
        			bookView.getSheetView().getDrawingLayer().getContainer());
    	}
    }
    
    /**
     * Synchronizes the "Comment" menu item found in the given container with the
     * current comment mode.
     * 
     * @param parentComponent the container holding the menu item
     */
    public static void updateCommentMenuItem(Container parentComponent) {
    	// Static, so toolbars and menus can be synced without an editor instance; a container
    	// without "CommentItem" is left untouched.
    	ToggleMenuItem commentItem = 
    		(ToggleMenuItem) com.tf.cvcalc.view.EditorSupport.findComponent(parentComponent, "CommentItem");
    	
    	if (commentItem != null) {
	    	// Comment mode 2 checks the item, any other mode unchecks it; showAll or hideAll runs
	    	// only when the item's state actually changes, so repeated calls do not redisplay
	    	// comments.
	    	if (CommentSettings.getCommentMode() == 2) {
	    		if (!commentItem.getState()) {
	    			CommentDisplayAction.INSTANCE.showAll();
	    		}
	    		commentItem.setState(true);
	    		
	    	} else {
	    		if (commentItem.getState()) {
	    			CommentDisplayAction.INSTANCE.hideAll();
	    		}
	    		commentItem.setState(false);
	    	}
    	}
    }
    
    public BookRegistry getBook() {
    	return CalcApplication.getBookRegistry();
    }
    
	@Override
	public void onDeactivated() {
		super.onDeactivated();
		// disable drawing toolbar
		getDrawingToolBar().setToolsEnabled(false);
	}
	
	/**
	 * Looks up the floatable registered as "Drawing"; returns null when the window has no layout
	 * container.
	 */
	public com.tf.drawing.ui.DrawingToolBar getDrawingToolBar() {
		Kong kong = getWindow().getRealWindow().getKong();
		com.tf.drawing.ui.DrawingToolBar floatable = null;
		if (kong != null) {
			floatable = (com.tf.drawing.ui.DrawingToolBar)kong.getFloatableComponent("Drawing"); //NON-NLS
		}

		return floatable;
	}

	/**
	 * Returns 0 without a visible active view or focused text component, 3 when the sheet view has
	 * focus and a range selector is present or its controller is referencing, 1 when it has focus
	 * otherwise, and 2 when a text component has focus outside the sheet view.
	 */
	public int getFocusState() {
		DocumentView editingView = getActiveView();
		if (editingView != null && editingView.isVisible()) {
			JTextComponent textComp = getFocusedTextComponent();
			if (textComp == null) {
				return 0;
			}
			
			MultiSheetView activeSheetView = (MultiSheetView) editingView;
			
			if (activeSheetView.hasFocus()) {
				SheetController controller = activeSheetView.getController();
	            if (activeSheetView.getRangeSelector() != null || controller.isReferencing()) {
	            	return 3;
	            }
	            return 1;
            }
			return 2;
		}
		return 0;
	}
	
	public String getEditorId() {
		return "CALC_EDITOR";
	}
	
	/**
	 * Creates a new undo manager.
	 * @return new undo manager.
	 */
	public ViewUndoManager createUndoManager() {
		return new BookUndoManager();
	}
	
	public ViewUndoManager getUndoManager() {
		return undoManager;
	}
	
	public UndoableDocument getEditedDocument() {
		return editedDocument;
	}
	
	public ViewUndoManager getDefaultUndoManager() {
		return defaultUndoManager;
	}
	
	/**
	 * Cleanup the memory
	 */
	@Override
    public void disposeEditor() {
        // Cleanup steps sit in try so the finally block still disposes the superclass and drops
        // the document and undo managers even if a step throws.
        try {
        	// unhook action listener
        	ClipboardActionUpdater.INSTANCE.detach(getBookView());
        	
        	EditorCleanupAction.INSTANCE.release();
        	
    		com.tf.calc.view.chart.ChartManager.getInstance().disposeAll();
    		
    		if (toolbarLayout != null) {
    			toolbarLayout.clear();
    			toolbarLayout.dispose();
    		}

    		if (kongLayout != null) {
    			kongLayout.clear();
    		}
            
        } finally {
        	super.disposeEditor();
            editedDocument = null;
            defaultUndoManager = null;
    		undoManager = null;
        }
    	
        // unload main view
    	if (mainView != null) {
    		mainView.dispose();
    		mainView = null;
    	}
    	
    	// reset book number for next new book generation.
    	BookRegistry book = getBook();
    	// With no books left, numbering restarts at 1 for the next new book.
    	if (book.getBookCount() <= 0) {
    		book.setProperty("NextBookNumber", 
    				new Integer(1));
    	}
    	
    	afterDispose();
	}
	
	/**
	 * Takes care of both a activision and deactivision.
	 */
    @Override
    public void setActiveState(boolean active, com.tf.common.abs.ProgressMonitor progress) {
    	try {
    		// If the superclass cancels activation, the method returns before touching floatables
    		// or focus.
    		super.setActiveState(active, progress);
    	} catch (com.tf.calc.ctrl.exception.ActivationCancelledException e) {
    		// do nothing
    		return;
    	}
		
		com.tf.cvcalc.view.bean.MainBean manager = getViewManager();
		Kong kong = getWindow().getRealWindow()
		.getKong();

		// saving the current display state
		if (active) {
			// On activation every floatable both floatable and showing in the current layout (full
			// window or not) is recorded and hidden.
			hiddenFloatables = new ArrayList();

			for (String fc : manager.getFloatableNames()) {
				if (kong.getLayoutProperty().isFloatable(1, kong.getFullWindow() != null, fc)) {
					if (kong.getLayoutProperty().isShowing(1, kong.getFullWindow() != null, fc)) {
						hiddenFloatables.add(fc);
						kong.setFloatableComponentVisible(fc, false);
					}
				}
			}
		}
		// recover previous state
		else if (hiddenFloatables != null) {
			// On deactivation each recorded panel is shown again and the record is cleared, so a
			// second deactivation restores nothing.
			for (String fc : (List<String>) hiddenFloatables) {
				kong.setFloatableComponentVisible(fc, true);
			}

			hiddenFloatables = null;
		}
		
		// request foucus for the document control
		if (!active) {
			// Queued on the event thread so focus is requested after the current deactivation
			// finishes.
			SwingUtilities.invokeLater(new BookViewFocusTask(this));
		}
    }
    
    /**
     * @return The workbook view
     */
    public MainView getMainView() {
        return mainView;
    }
    
    /**
     * Printing uses the spreadsheet-specific print view.
     */
    protected PrintView createPrintView(BookWindow frame, com.tf.cvcalc.view.print.PrintModel printModel, com.tf.common.abs.ProgressMonitor progress) throws com.tf.cvcalc.view.print.PrintException {
    	return new com.tf.calc.view.print.CalcPrintView(frame, printModel, progress);
    }
    
    /**
     * Creates a new book named with the next new-document name and loads it into the given view.
     */
    protected void initBookPath(com.tf.cvcalc.view.bean.MainBean manager, DocumentView mainView) {
		StartupParameter aBook = new StartupParameter(manager.createBook());
		aBook.put("String Path",  NewActions.getNewDocumentName());
		mainView.setBook(aBook);
	}
    
	/**
	 * Returns null when the pivot view has not been created or has no active tab.
	 */
	public com.tf.calc.ctrl.pivot.PivotTableControl getPivotModel() {
		if (pivotView == null) {
			return null;
		}

		com.tf.calc.view.pivot.PivotTab tab = pivotView.getActiveTab();
		if (tab != null) {
			return tab.getControl();
		}

		return null;
	}
	
	/**
	 * Created and registered once on first call; later calls return the same view.
	 */
	public com.tf.calc.view.pivot.PivotView getPivotView() {
		if (pivotView == null) {
			pivotView = new com.tf.calc.view.pivot.PivotView((CalcWindow) getWindow());
			registerComponent(pivotView);
		}
		return pivotView;
	}
}
