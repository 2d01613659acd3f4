/*
 * Swing editor component that hosts a spreadsheet book view inside a Kong window. Most public
 * accessors forward to a CalcEditor2 delegate and return null, an empty string, 0, false or the
 * default locale while that delegate is unset. Opening, quitting, dropping, initializing,
 * releasing and shutting down go to an EditorModeHandler that the constructor picks (embedded or
 * standalone). showBook loads a StartupParameter into the book view, fixes row heights, selects
 * the active sheet, sets the undo target and the drawing toolbar's editability, and queues
 * EditorOpenTask on the event thread. setKongWindow keeps the two window listeners attached to the
 * current window's dialog owner; dispose releases the handler, drops the delegate and saves the
 * layout.
 */
package com.tf.calc.editor;

import com.tf.calc.ctrl.permission.PermissionState;
import com.tf.calc.ctrl.pivot.PivotTableControl;
import com.tf.calc.doc.CalcDocument;
import com.tf.calc.doc.PathHandler;
import com.tf.calc.view.AlternateActionMap;
import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcEditorView;
import com.tf.calc.view.MainView;
import com.tf.calc.view.WindowSettings;
import com.tf.calc.view.CalcViewFactory;
import com.tf.calc.view.DefaultActionMap;
import com.tf.calc.view.GridView;
import com.tf.calc.view.action.NewActions;
import com.tf.calc.view.filter.CalcExportFilterFactory;
import com.tf.calc.view.filter.CalcImportFilterFactory;
import com.tf.calc.view.pivot.PivotView;
import com.tf.calc.view.ui.DrawingUiState;
import com.tf.calc.view.undo.CalcUndoableEdit;
import com.tf.calc.view.util.EditorViewUtil;
import com.tf.common.abs.ProgressMonitor;
import com.tf.common.api.IApplication;
import com.tf.common.api.IDocument;
import com.tf.common.debug.DebugLog;
import com.tf.common.debug.DebugModule;
import com.tf.common.font.FontManager;
import com.tf.common.i18n.LocaleManager;
import com.tf.common.kong.Kong;
import com.tf.common.kong.KongWindow;
import com.tf.common.kong.layout.DockingLayout;
import com.tf.common.kong.layout.FloatableComponentFactory;
import com.tf.common.kong.layout.FloatableContainerFactory;
import com.tf.common.manager.AppManager;
import com.tf.common.manager.EditionManager;
import com.tf.common.security.TFAclManager;
import com.tf.common.swing.SwingUtil;
import com.tf.common.util.PlatformUtil;
import com.tf.common.util.ShortcutUtil;
import com.tf.cvcalc.base.CalcEventListener;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.base.format.FormatDefaults;
import com.tf.cvcalc.base.formula.FormulaErrorNames;
import com.tf.cvcalc.base.formula.FormulaLogicalNames;
import com.tf.cvcalc.base.util.UndoableDocument;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.CalcApplication;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.RangeList;
import com.tf.cvcalc.doc.SheetModel;
import com.tf.cvcalc.doc.SheetRefUtil;
import com.tf.cvcalc.doc.StartupParameter;
import com.tf.cvcalc.view.BookView;
import com.tf.cvcalc.view.ViewUndoManager;
import com.tf.cvcalc.viewer.BookEditor;
import com.tf.cvcalc.view.EditorSupport;
import com.tf.cvcalc.view.ViewContext;
import com.tf.cvcalc.view.bean.MainBean;
import com.tf.cvcalc.view.ui.ReservedActions;
import com.tf.drawing.ui.DrawingToolBar;
import com.tf.io.XFUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

public class CalcEditor extends Kong implements CalcEditorView, IApplication {
    
    /**
     * Both listeners live for the editor's lifetime so setKongWindow and quit can remove the same
     * instances they added.
     */
    private WindowListener editorWindowListener = new EditorWindowListener(this);
    private WindowListener focusWindowListener = new FocusWindowListener(this);
    
    /**
     * Last component that had focus, written by FocusOwnerListener and read by FocusWindowListener
     * to restore focus when the window is activated again.
     */
    Component focusOwner;
    PropertyChangeListener focusOwnerListener = new FocusOwnerListener(this);
    /**
     * Set by EditorOpenTask so that the WindowOpened event fires on the first run only.
     */
    boolean opened;
    
    CalcEditor2 delegate;
    
    StartupParameter startupParams;
    
    /**
     * Chosen once in the constructor and never reassigned, so the methods that forward to it do no
     * null check.
     */
    private EditorModeHandler platformHandler;

    public Object getSelection() {
        if (delegate != null) {
            return delegate.getSelection();
        }
        return null;
    }
    
    static {
        // Runs once per class load: registers the import and export filter factories on the shared
        // application object.
        CalcApplication app = CalcViewFactory.getApplication();
        app.setProperty("importFilterFactory", new CalcImportFilterFactory());
        app.setProperty("exportFilterFactory", new CalcExportFilterFactory());
        // Error and logical formula names are loaded for the formula locale only if nothing loaded
        // them yet, so a second editor class load skips the resource reads.
        if (!FormulaErrorNames.isLoaded()) {
            Locale l = LocaleManager.getFormulaLocale();
            FormulaErrorNames.load(l, "/com/tf/calc/view/resources/ErrorNames.txt");
            FormulaLogicalNames.load(l, "/com/tf/calc/view/resources/LogicalNames.txt");
        }        
    }
    
    /**
     * Creates an instance.
     */
    public CalcEditor() {
        // Passes a null startup parameter, so startupParams stays null.
        this(null);
    }

    /**
     * Shows a new empty book in place of the current one.
     */
    public void clear() {
        // Builds a startup parameter for the main bean's empty book, names it with a new-document
        // name and flags it Ignorable, then shows it; EditorSupport.afterClear runs only after
        // showBook has finished.
        Book book = getMainBean().getEmptyBook();
        StartupParameter sp = new StartupParameter(book);
        sp.put("String Path", NewActions.getNewDocumentName());
        sp.put("boolean Ignorable", true);
        showBook(sp);
        
        EditorSupport.afterClear(this);

    }
    
    /**
     * Creates an instance with the {@link StartupParameter}
     * 
     * @param sp
     *            StartupParameter
     * 
     */
    public CalcEditor(StartupParameter sp) {
        startupParams = sp;
        
        setLayout(new DockingLayout());

        if (EditionManager.isEmbedded()) {
            // Embedded editions get EmbeddedEditorMode; everything else gets StandaloneEditorMode.
            platformHandler = new EmbeddedEditorMode(this);
        } else {
            platformHandler = new StandaloneEditorMode(this);
        }

    }
    
    public void addListener(CalcEventListener listener) {
        if (delegate != null) {
            delegate.addListener(listener);
        }
    }
    
    public CalcUndoableEdit createUndoableEdit(String editName) {
        // The edit bundles its name with the book view's undo source, the current document and
        // that document's current undo state.
        CalcBookView bookView = (CalcBookView) getBookView();
        CalcDocument doc = getBookModel();
        return new CalcUndoableEdit(editName, bookView.getUndoSource(), getBookModel(), doc.getEditContext().getUndoState());
    }

    public void destoryBookView() {
        platformHandler.destroyBookView();
    }
    
    public ActionMap getWindowActionMap() {
        if (delegate != null) {
            return delegate.getWindowActionMap();
        }
        return null;
    }
    
    public final CalcDocument getBookModel() {
        Book b = getBook();
        // No book gives null; otherwise the Book's document is cast to CalcDocument.
        if (b == null) {
            return null;
        }
        return (CalcDocument) b.getDocument();
    }
    
    public CalcApplication getApplication() {
        if (delegate != null) {
            return delegate.getApplication();
        }
        return null;
    }

    public String getApplicationName() {
        if (delegate != null) {
            return delegate.getApplicationName();
        }
        return "";
    }

    public Book getBook() {
        if (delegate != null) {
            return delegate.getBookView().getBook();
        }
        return null;
    }

    public BookView getBookView() {
        if (delegate != null) {
            return delegate.getBookView();
        }
        return null;
    }

    public MainBean getMainBean() {
        if (delegate != null) {
            // The main bean is the delegate's view manager.
            return delegate.getViewManager();
        }
        return null;
    }
    
    public boolean isPreviewMode() {
        if (delegate != null) {
            return delegate.isPreviewMode();
        }
        return false;
    }
    
    public void propertyChange(PropertyChangeEvent pce) {
        if (delegate != null) {
            delegate.propertyChange(pce);
        }
    }
    
    public void removeListener(CalcEventListener listener) {
        if (delegate != null) {
            delegate.removeListener(listener);
        }
    }
    
    public void setPreviewMode(boolean preview, ProgressMonitor progress) {
        if (delegate != null) {
            // The preview flag is passed to the delegate as its active state, together with the
            // progress monitor.
            delegate.setActiveState(preview, progress);
        }
    }
    
    public void processBeforeClose(PropertyChangeEvent pce) {
        platformHandler.processBeforeClose(pce);
    }
    
    /**
     * Shows the book of the given startup parameter.
     * 
     * @param sp startup parameter holding the book
     */
    public void showBook(StartupParameter sp) {

        // A path that is not untitled is handed to PathHandler before the layout is refreshed; a
        // null path is passed to isUntitledPath as is.
        String path = sp.getString("String Path", null);
        if (!EditorViewUtil.isUntitledPath(path)) {
        	PathHandler.handleOpenedPath(path);
        }
        EditorViewUtil.refreshLayout(this);
        
        Book book = sp.getBook();

        CalcBookView bookView = (CalcBookView) getBookView();
        // The whole startup parameter goes to the book view; applyAutoRowHeights below reads the
        // book back through getBook, so it must follow this call.
        bookView.setBook(sp);
        
        if (!bookView.isVisible()) {
            bookView.setVisible(true);
        }
        applyAutoRowHeights();
        
        // applyAutoRowHeights puts the active sheet index back as it found it, so this selects the
        // sheet the book recorded as active.
        bookView.selectSheet(book.getActiveSheetIndex());
        // Validating the parent lays out the container again after the book view's contents and
        // visibility changed.
        bookView.getParent().validate();

        // The book view becomes the edited document that undo works on.
        setActiveUndoSupported(bookView);
        bookView.requestFocus();
        // Only untitled books get the default font and number format applied.
        if(EditorViewUtil.isUntitledPath(sp.getString("String Path", null))) {
            bookView.applyDefaultStyle(FontManager.getDefaultFont(), 
                    FormatDefaults.getDefaultFormat());

        }
        // Sending sizeChanged lets the delegate react to the new book's dimensions.
        propertyChange(new CalcPropertyChangeEvent(this, "sizeChanged", null, null));
        
        DrawingToolBar drawingToolBar = delegate.getDrawingToolBar();
        
        // Three cases: edit mode 1 with permission makes the drawing toolbar editable; no
        // permission sends protectionPermission and makes it read-only; permission with any other
        // mode leaves the toolbar as it was. Both changing cases refresh the drawing UI state.
        if (getApplication().getEditMode() == 1 && PermissionState.hasPermission()) {
            drawingToolBar.setEditable(true);
            DrawingUiState.INSTANCE.update();
        } else if(!PermissionState.hasPermission()) {
            propertyChange(new CalcPropertyChangeEvent(this,
                    "protectionPermission", null, null));
            drawingToolBar.setEditable(false);
            DrawingUiState.INSTANCE.update();
        }
        
        EditorSupport.afterShowBook(this);
        // The parameter is marked Active only after afterShowBook has run.
        sp.put("Active", true);
        
        // Queued rather than run now, so the open events and focus requests happen after the
        // current event finishes.
        SwingUtilities.invokeLater(new EditorOpenTask(this));
    }
    
    /**
     * Passes the auto row height range of every sheet that has one to the
     * grid view, then restores the active sheet index.
     */
    private void applyAutoRowHeights() {
        Book book = getBook();
        int activeSheetIndex = book.getActiveSheetIndex();
        
        // A single range list is reused for every sheet: columns 0 through getMaxColumn, with only
        // the sheet reference and row bounds overwritten each pass.
        RangeList rm = new RangeList();
        rm.add(new CellRange(0, 0, 0, book.getMaxColumn()));
        for (int si = 0, scount = book.getSheetCount(); si < scount; si++) {
            SheetModel sheet = book.getSheet(si);
            // Sheets whose auto row end is -1 are skipped. Example: sheet 2 with auto rows 5 to 20
            // sends rows 5 to 20, all columns, with sheet 2's reference to applyRowHeights.
            if (sheet.getAutoRowEnd() > -1) {
                rm.setSheet(SheetRefUtil.getSheetRef(book, si));
                rm.get(0).setFirstRow(sheet.getAutoRowStart());
                rm.get(0).setLastRow(sheet.getAutoRowEnd());
                ((GridView) getBookView().getGridView()).applyRowHeights(rm);
            }
        }
        
        // Writes back the index saved before the loop, so showBook selects the sheet that was
        // active before row heights were applied.
        book.setActiveSheetIndex(activeSheetIndex);
    }

    public Window getWindow() {
        // getWindow and getFrame both return the frame that SwingUtil finds for this component.
        return SwingUtil.getFrame(this);
    }

    public int getInputMode() {
        if (delegate != null) {
            // The delegate's focus state is reported as the input mode; 0 without a delegate.
            return delegate.getFocusState();
        }
        return 0;
    }
    
    public void dispose() {
        super.dispose();
        
        // The handler is released before the delegate is cleared; from then on every getter that
        // forwards to the delegate returns its fallback value.
        platformHandler.release();
        
        delegate = null;
        
        // Layout properties are saved last, after the super class and the handler have been
        // disposed.
        saveLayoutProperty();
    }
    
    private void logActionListeners(ActionMap am) {
        Object[] keys = am.allKeys();
        PropertyChangeListener[] listeners = null;
        AbstractAction action = null;
        int count = 0;
        for (int i = 0; i < keys.length; ++i) {
            action = (AbstractAction) am.get(keys[i]);
            listeners = action.getPropertyChangeListeners();
            count = 0;
            if (listeners != null) {
                count = listeners.length;
            }
            
            if (count != 0) {
                DebugLog.log(DebugModule.CALC, action.getValue(Action.NAME) + ", " + count);
            }
        }
    }

    public void shutdownHandler() {
        platformHandler.shutdown();
    }
    
    public ViewContext getViewContext() {
        if (delegate != null) {
            return delegate.getViewContext();
        }
        return null;
    }
    
    public ViewUndoManager createDefaultUndoManager() {
        if (delegate != null) {
            return delegate.createUndoManager();
        }
        return null;
    }
    
    public void setActiveUndoManager(ViewUndoManager undoManager) {
        if (delegate != null) {
            delegate.setUndoManager(undoManager);
        }
    }
    
    public ViewUndoManager getActiveUndoManager() {
        if (delegate != null) {
            return delegate.getUndoManager();
        }
        return null;
    }
    
    public ViewUndoManager getDefaultUndoManager() {
        if (delegate != null) {
            return delegate.getDefaultUndoManager();
        }
        return null;
    }
    
    public JTextComponent getActiveTextComponent() {
        if (delegate != null) {
            return delegate.getFocusedTextComponent();
        }
        return null;
    }

    public void setActiveUndoSupported(UndoableDocument support) {
        if (delegate != null) {
            delegate.setEditedDocument(support);
        }
    }
    
    public UndoableDocument getActiveUndoSupported() {
        if (delegate != null) {
            return delegate.getEditedDocument();
        }
        return null;
    }
    
    public DrawingToolBar getDrawingManager() {
        if (delegate != null) {
            return delegate.getDrawingToolBar();
        }
        return null;
    }

    public String getApplicationID() {
        if (delegate != null) {
            return delegate.getEditorId();
        }
        return "";
    }
    
    public boolean isSelectionSupported() {
        return true;
    }
    
    public void clearSelection() {
        CalcBookView bookView = (CalcBookView) getBookView();
        if (bookView != null) {
            // Resets the selection controller only when a book view exists.
            bookView.getSelectionController().reset(false, true);
        }
    }
    
    public BookEditor createHelper(MainBean mainBeans) {
        return platformHandler.createHelper(mainBeans);
    }
    
    public byte getExecutionMode() {
        if (delegate != null) {
            return delegate.getExecutionMode();
        }
        return 0;
    }
    
    public Locale getDocumentLocale() {
        if (delegate != null) {
            return delegate.getDocumentLocale();
        }
        // Without a delegate the locale falls back to LocaleManager's default locale.
        return LocaleManager.getDefaultLocale();
    }
    
    public void setDocumentLocale(Locale locale) {
        if (delegate != null) {
            delegate.setDocumentLocale(locale);
        }
    }
    
    public MainView getCalcView() {
        if (delegate != null) {
            return delegate.getMainView();
        }
        return null;
    }
    
    public String getFilePath() {
        if (delegate != null) {
            return delegate.getFilePath();
        }
        return "";
    }
    
    public IDocument getDocument() {
        if (delegate != null) {
            return delegate.getDocument();
        }
        return null;
    }
    
    public IDocument open(String fileName) {
        return platformHandler.openDocument(fileName);
    }
    
    public IDocument open(File file) {
        // Opens by absolute path, so relative files resolve against the working directory.
        return open(file.getAbsolutePath());
    }
    
    public boolean quit(int reason) {
        // The startup parameter is read before the handler quits; it is needed below to decide
        // whether the file is released.
        StartupParameter sp = getBook().getStartupParameter();
        
        // Cleanup runs only when the handler agrees to quit; a false result leaves the listeners
        // and file untouched.
        boolean result = platformHandler.quit(reason);
        
        if (result) {
            Window w = getKongWindow().getDialogOwner();
            if (w != null) {
                w.removeWindowListener(editorWindowListener);
                w.removeWindowListener(focusWindowListener);
                
                boolean opened = sp.getBoolean("Opened File", false);
                String path = sp.getString("String Path", null);
                boolean readonly = sp.getBoolean("boolean ReadOnly", false);
                // The file is released only when it was opened from disk, has a path and is not
                // read-only; an opened read-only file is left alone.
                if (opened && path != null && !readonly) {
                    try {
                        XFUtil.releaseFile(this, path);
                    } catch (IOException ioe) {
                        // An IOException during release is only logged, so quit still returns the
                        // handler's result.
                        DebugLog.logException(DebugModule.CALC, ioe.getMessage(), ioe);
                    }
                }
            }
        }
        
        return result;
    }
    
    public boolean canOpen() {
        return platformHandler.canOpen();
    }
    
    public int getType() {
        return 1;
    }
    
    public ExecutorService getThreadPool() {
        if (delegate != null) {
            return delegate.getThreadPool();
        }
        return null;
    }
    
    public void dragEnter(DropTargetDragEvent dtde) {
        // do nothing
    }

    public void dragExit(DropTargetEvent dte) {
        // do nothing
    }

    public void dragOver(DropTargetDragEvent dtde) {
        // do nothing
    }

    public void drop(DropTargetDropEvent dtde) {
        platformHandler.drop(dtde);
    }

    public void dropActionChanged(DropTargetDragEvent dtde) {
        // do nothing
    }
    
    protected void init() {
        // Initialization is left entirely to the mode handler.
        platformHandler.initialize();
    }

    public Container getContentContainer() {
        // Returns the content pane of the Kong window's root pane.
        return getKongWindow().getRootPane().getContentPane();
    }

    /**
     * Sets the given title to the title bar of the Spreadsheet Editor.
     */
    public void setTitle(String aTitle) {
        setDocumentTitle(aTitle);
    }

    @Override
    public void updateUI() {
        super.updateUI();

        // This code resets all the accelerator keys by keystrokes for the default actions
        // in editor.
        Map<KeyStroke, Object> bindings = CalcApplication.getInstance().getKeyBindings();
        // Each binding's value is turned into an action name with toString before it is looked up.
        for (KeyStroke keyStroke : bindings.keySet()) {
            String actionName = bindings.get(keyStroke).toString();
            // Reserved actions are skipped when the platform checks apply.
            if(PlatformUtil.isSystemMenuPlatform() && ShortcutUtil.isSystemShortcutEnabled() && ReservedActions.NAMES.indexOf(actionName) > -1) {
                continue;
            }
            
            // The name is looked up in the map that getDefaultActionMap picks; bindings with no
            // matching action are ignored.
            Action action = getDefaultActionMap().get(actionName);
            if (action != null) {
                // The key is only assigned when the ACL grants permission 1.
                if (TFAclManager.getManager(1).getPermission(actionName) != 1) {
                    continue;
                }

                action.putValue(Action.ACCELERATOR_KEY, keyStroke);
            }
        }
    }

    protected ActionMap getDefaultActionMap() {
        // Alternate mode uses AlternateActionMap; otherwise DefaultActionMap.
        return (EditionManager.isAlternateMode()) ? AlternateActionMap.MAP : DefaultActionMap.MAP;
    }

    public boolean isOptimizedDrawingEnabled() {
        return platformHandler.isOptimizedDrawingEnabled();
    }

    public Frame getFrame() {
        return SwingUtil.getFrame(this);
    }
    
    public KongWindow getRealWindow() {
        return getKongWindow();
    }
        
    @Override
    protected void setKongWindow(KongWindow rw) {
        // Listeners come off the old window's dialog owner before the super call and go onto the
        // new one after, so each listener is registered on one owner at a time; passing null only
        // detaches.
        KongWindow oldWindow = getKongWindow();
        if (oldWindow != null) {
            Window w = oldWindow.getDialogOwner();
            w.removeWindowListener(editorWindowListener);
            w.removeWindowListener(focusWindowListener);
        }

        super.setKongWindow(rw);

        if (rw != null) {
            Window w = rw.getDialogOwner();
            w.addWindowListener(editorWindowListener);
            w.addWindowListener(focusWindowListener);
        }

    }
    
    public boolean isEditor() {
        return true;
    }
    
    protected void onFullModeChanged(boolean fullMode) {
        // Before a delegate exists a full-mode change is ignored; afterwards the layout is
        // refreshed.
        if (delegate == null) {
            return;
        }
        
        EditorViewUtil.refreshLayout(this);
    }
    
    public PivotTableControl getPivotController() {
        return delegate.getPivotModel();
    }

    public PivotView getPivotView() {
        return delegate.getPivotView();
    }
    
    public void setUISelected(String uiId, boolean selected) {
        super.setUISelected(uiId, selected);
        
        // Full mode means a full window is present; it is stored with each toolbar state.
        boolean fullMode = getFullWindow() != null;
        // For the Standard, Formatting, Drawing, Picture and PivotToolbar ids, the matching menu
        // item is looked up by name in the menu bar and the selected flag is recorded under that
        // toolbar name; any other id gets only the super class handling.
        if (uiId.equals("Standard")) {
            AbstractButton  menuItem = (AbstractButton) EditorSupport.findComponent(getJMenuBar(), "StandardMenuItem");
            menuItem.setSelected(false);
            
            getLayoutProperty().setToolBarState(1, fullMode, "Standard", selected);
        } else if (uiId.equals("Formatting")) {
            AbstractButton  menuItem = (AbstractButton) EditorSupport.findComponent(getJMenuBar(), "FormatMenuItem");
            menuItem.setSelected(false);
            
            getLayoutProperty().setToolBarState(1, fullMode, "Formatting", selected);
        } else if (uiId.equals("Drawing")) {
            AbstractButton  menuItem = (AbstractButton) EditorSupport.findComponent(getJMenuBar(), "DrawingMenuItem");
            menuItem.setSelected(false);
            
            getLayoutProperty().setToolBarState(1, fullMode, "Drawing", selected);
        } else if (uiId.equals("Picture")) {
            AbstractButton  menuItem = (AbstractButton) EditorSupport.findComponent(getJMenuBar(), "PictureMenuItem");
            menuItem.setSelected(false);
            
            getLayoutProperty().setToolBarState(1, fullMode, "Picture", selected);
        } else if (uiId.equals("PivotToolbar")) {
            AbstractButton  menuItem = (AbstractButton) EditorSupport.findComponent(getJMenuBar(), "PivotMenuItem");
            menuItem.setSelected(false);
            
            getLayoutProperty().setToolBarState(1, fullMode, "PivotToolbar", selected);
        }
    }
    
    protected FloatableComponentFactory getFloatableComponentFactory() {
        return new EditorFloatableComponentFactory(this);
    }
    
    protected FloatableContainerFactory getFloatableContainerFactory() {
        return new EditorFloatableContainerFactory(this);
    }
    
    public JComponent getDefaultFocusOwner() {
        // The book view takes the default focus; null when no delegate is set.
        return getBookView();
    }

    /**
     * Starts the editor in a window: arguments name=value are app parameters,
     * another one is a file to open.
     */
    public static void main(String[] args) {
        String file = null;
        // An argument with '=' after its first character is split at the first '=' into an app
        // parameter, so "lang=en" sets key lang to en. Any other argument, including "=x" whose
        // '=' is at index 0, becomes the file, and the last one wins.
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (eq > 0) {
                AppManager.getInstance().setAppParameter(arg.substring(0, eq), arg.substring(eq + 1));
            } else {
                file = arg;
            }
        }
        // The copy is effectively final, so the lambda can capture it.
        String fileName = file;
        // The editor is built on the event dispatch thread.
        SwingUtilities.invokeLater(() -> start(fileName));
    }

    /**
     * Shows a new editor in a window of its own, with the file or a new book.
     */
    public static CalcEditor start(String fileName) {
        // The window is maximized when the saved settings say so and is shown before the file is
        // opened; with no file argument, fileName is null and is passed on to open as is.
        CalcEditor editor = new CalcEditor();
        KongWindow window = new KongWindow(editor);
        if (WindowSettings.INSTANCE.isMaximized()) {
            window.setExtendedState(Frame.MAXIMIZED_BOTH);
        }
        window.setVisible(true);
        editor.open(fileName);
        return editor;
    }

}
