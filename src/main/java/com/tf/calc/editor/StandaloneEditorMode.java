/*
 * Implements the editor-mode hooks for the standalone calc editor. A CalcEditor2 delegate with
 * mode byte 0 is built, registered with the shared CalcApplication and tied to the keyboard focus
 * manager, while close and quit run save prompts and closeAll. initialize must run first, since
 * release, openDocument and the close paths rely on editor.delegate and the focus listener it
 * installs. The "boolean Ignorable" flag, set true only on a first blank book, lets canOpen allow
 * opening while that book is visible. shutdown and ResetTempDisposeTask keep tempDispose true only
 * until the queued task runs.
 */
package com.tf.calc.editor;

import com.tf.calc.api.CalcDocument;
import com.tf.calc.doc.Messages;
import com.tf.calc.view.BookDropHandler;
import com.tf.calc.view.BookViewPanel;
import com.tf.calc.view.DefaultViewBean;
import com.tf.calc.view.ExtendedViewBean;
import com.tf.calc.view.CalcViewManager;
import com.tf.calc.view.WindowSettings;
import com.tf.calc.view.action.NewActions;
import com.tf.calc.view.action.OpenActions;
import com.tf.calc.view.action.RecoveryActions;
import com.tf.calc.view.action.SaveActions;
import com.tf.calc.view.action.SpecialPathActions;
import com.tf.common.api.IDocument;
import com.tf.common.debug.DebugLog;
import com.tf.common.debug.DebugModule;
import com.tf.common.manager.AppManager;
import com.tf.common.security.TFAclManager;
import com.tf.cvcalc.base.util.MessageFormatter;
import com.tf.cvcalc.base.util.PathNames;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.BookRegistry;
import com.tf.cvcalc.doc.NameUtils;
import com.tf.cvcalc.doc.util.PathUtils;
import com.tf.cvcalc.view.ActiveEditors;
import com.tf.cvcalc.view.BookView;
import com.tf.cvcalc.doc.CalcApplication;
import com.tf.cvcalc.view.CloseEvent;
import com.tf.cvcalc.viewer.BookEditor;
import com.tf.cvcalc.view.ViewUtils;
import com.tf.cvcalc.view.action.CloseActions;
import com.tf.cvcalc.view.bean.MainBean;
import com.tf.io.XFile;
import com.tf.io.custom.CustomFileSystemErrors;

import java.awt.Color;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Encapsulates functions specific to the standalone editor mode.
 */
class StandaloneEditorMode extends EditorModeHandler {

	StandaloneEditorMode(CalcEditor editor) {
		super(editor);
	}

	@Override
	boolean canOpen() {
		// A static lock in SpecialPathActions refuses every open before the book view is even
		// looked at.
		if(SpecialPathActions.locked) {
			return false;
		}
		
		BookView bookView = editor.getBookView();
		// A hidden book view always permits opening, while a visible one permits it only when its
		// book is flagged ignorable. A missing flag counts as false here, the opposite default
		// from embedded mode.
		if (bookView.isVisible()) {
			Book book = bookView.getBook();
			if (book.getBoolean("boolean Ignorable", false)) {
				return true;
			} else {
				return false;
			}
		}
		return true;
	}
	
	@Override
	BookEditor createHelper(MainBean viewBean) {
		// Mode byte 0, where embedded mode uses 1.
		return new CalcEditor2(viewBean, (byte) 0);
	}
	
	@Override
	void destroyBookView() {
		if (editor.delegate != null) {
			editor.delegate.onDeactivated();
		}
		editor.getRootPane().putClientProperty("windowModifed", Boolean.FALSE);
	}
	
	@Override
	void release() {
		try {
			((BookViewPanel) editor.getBookView()).getBookController().close();
			// The focus listener is removed only if close returns normally. With no catch here,
			// unlike embedded mode, any exception propagates after the finally block has disposed
			// the delegate.
			removeFocusListener();
		} finally {
			if (editor.delegate != null) {
				editor.delegate.disposeEditor();
			}
		}
	}
	
	@Override
	void shutdown() {
		// The flag stays true only until the event thread runs the queued ResetTempDisposeTask.
		AppManager.getInstance().setProperty("tempDispose", Boolean.TRUE);
		SwingUtilities.invokeLater(new ResetTempDisposeTask(this));
	}
	
	@Override
	void drop(DropTargetDropEvent dde) {
		BookViewPanel bookView = (BookViewPanel) editor.getBookView();
		BookDropHandler dropHandler = new BookDropHandler(bookView);
		dropHandler.dropStandalone(dde);
	}
	
	@Override
	void initialize() {
		// bg color of main panel
		editor.setBackground(Color.GRAY);
		
		CalcEditor2 delegate;
		// The extended view bean is chosen when the application reports it should be used; either
		// bean is wrapped by the same CalcEditor2 type.
		if(AppManager.useExtendedView()) {
			delegate = (CalcEditor2) createHelper(new ExtendedViewBean(editor));
		} else {
			delegate = (CalcEditor2) createHelper(new DefaultViewBean(editor));
		}
		editor.delegate = delegate;
		CalcApplication app = editor.getApplication();
		// The application is registered with BookRegistry and given this editor before the
		// delegate's init runs.
		BookRegistry.setApplication(app);
		app.addEditor(editor);
		editor.delegate.init(editor, editor.startupParams);
		editor.startupParams = null;
		try {
			editor.setDropTarget(new DropTarget(editor, DnDConstants.ACTION_COPY
	    		| DnDConstants.ACTION_MOVE, editor));
			
		} catch (UnsupportedOperationException uoe) {
			DebugLog.logException(DebugModule.CALC, uoe.getMessage(), uoe);
		}
		// Paired with removeFocusListener in release. Both must use the same property name and the
		// same editor.focusOwnerListener instance for the removal to take effect.
		addFocusListener();
	}

	private void addFocusListener() {
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener(
        "permanentFocusOwner", //$NON-NLS-1$
        editor.focusOwnerListener);
	}
	
	private void removeFocusListener() {
		KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener(
				"permanentFocusOwner", editor.focusOwnerListener); //$NON-NLS-1$
	}
	
	@Override
	boolean isOptimizedDrawingEnabled() {
		return false;
	}
	
	@Override
	IDocument openDocument(String name){
		if (name != null) {
			// Unlike embedded mode, there is no OpenChecks block test before opening here.
			if (SpecialPathActions.isSpecialPath(name)) {
				SpecialPathActions.openSpecialPath(editor, name);
			} else {
				XFile f = null;
				String errString = null;
				try {
					f = new XFile(name);
				} catch (Exception e) {
					errString = e.getMessage();
				}
	
				// the custom file system may report its own error
				if (CustomFileSystemErrors.hasError()) {
					errString = CustomFileSystemErrors.getErrorMessage();
				}
				
				if (errString != null) {
					ViewUtils.showMessage(editor, errString, JOptionPane.ERROR_MESSAGE);
				} else {
					OpenActions.OPEN.open(editor, f);
				}
			}
		} else {
			// The registered book count decides the first-book case. With 0 or 1 books, the editor
			// is shown by a queued task and the book is flagged ignorable; with 2 or more, neither
			// happens.
			int bookCount = BookRegistry.getInstance().getBookCount();
			// Reuses the view's existing book instead of creating one, only giving it a new
			// document name.
			Book book = editor.getBookView().getBook();
	
			if (bookCount <= 1) {
				SwingUtilities.invokeLater(new ShowEditorTask(this));
			}
	
			book.setString("String Path", NewActions.getNewDocumentName());
	
			editor.showBook(book.getStartupParameter());
	
			ViewUtils.refreshView(editor);
	
			if (bookCount <= 1) { // first Book
				// The flag is set after showBook and refreshView, so canOpen allows a later open
				// while this book is visible.
				book.setBoolean("boolean Ignorable", true);
			}
		}

		CalcDocument doc = new CalcDocument(editor, editor.getBookView().getBook());
		editor.delegate.setDocument(doc);
		return doc;
	}
	
	@Override
	void processBeforeClose(PropertyChangeEvent event) {
		// Without "file/save" permission equal to 1, no prompt is shown and the close is never
		// cancelled here.
		if (TFAclManager.getManager(1).getPermission("file/save") == 1) { //$NON-NLS-1$
			CloseEvent handler = (CloseEvent)event;
			Book book = editor.getBookView().getBook();
			String bookPath = book.getString("String Path", null);
			boolean async = book.getBoolean("boolean ASync", true);
			
			// ASync is forced off during the prompt and save, then restored in finally to its
			// earlier value (default true), even if a dialog or save throws.
			book.setBoolean("boolean ASync", false);
			try {
				String path = PathUtils.getFileName(bookPath);
	
				// Recovered documents get a yes/no prompt only, so they cannot cancel the close.
				// The prompt shows a display name derived from the original path.
				if (ViewUtils.isRecoveredPath(path)) {
					String msg = Messages.getString("ID_MSG_DO_YOU_WANT_TO_SAVE_RECOVERED_DOCUMENT"); //$NON-NLS-1$
					String dName = NameUtils.toDisplayName(ViewUtils.getRecoveredName(PathNames.toOriginalPath(path)));
					msg = MessageFormatter.format(msg, dName);
	
					int result = ViewUtils.confirm(editor, msg, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
	
					if (result == JOptionPane.YES_OPTION) // save
						RecoveryActions.SAVE_RECOVERED.actionPerformed(null);
	
				} else if (((CalcViewManager) editor.getMainBean()).isModified()) {
					// Before showing a message to a user, check parameter 'ReadOnly'
					int result;
					// A read-only book is treated as if the user answered No, so it closes without
					// asking or saving.
					if (book.getBoolean("boolean ReadOnly", false)) {
						//if 'ReadOnly' is true, don't show a message to a user, just close
						result = JOptionPane.NO_OPTION;
					} else {
						//DO YOU WANT TO SAVE file1.xls ?
						String msg = Messages.getString("ID_MSG_DO_YOU_WANT_TO_SAVE"); //$NON-NLS-1$
						msg = MessageFormatter.format(msg, path);
		
						result = ViewUtils.confirm(editor, msg,
								JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
					}
	
					switch (result) {
					case JOptionPane.YES_OPTION:
						// Unlike embedded mode, this editor is made active before SAVE is invoked
						// with a null event.
						ActiveEditors.getInstance().setActive(editor);
						SaveActions.SAVE.actionPerformed(null);
						break;
	
					case JOptionPane.NO_OPTION:
						break;
	
					case JOptionPane.CANCEL_OPTION:
					case JOptionPane.CLOSED_OPTION:
					// Cancel, closing the dialog, or any other value cancels the close.
					default:
						handler.cancel();
						break;
					}
				}
			} finally {
				book.setBoolean("boolean ASync", async);
			}
		}
		
	}
	
	@Override
	boolean quit(int state) {
		// Quitting while in preview mode only leaves preview and returns false, so a second quit
		// is needed to close.
		if(editor.isPreviewMode()) {
			editor.setPreviewMode(false, null);
			return false;
		} 
		
		BookViewPanel bookView = (BookViewPanel) editor.getBookView();
		// A pending task on the book view blocks quitting.
		if (bookView != null && bookView.getPendingTask() != null) {
			return false;
		}
		
		// The result of closeAll is returned as is, and the static pending close event is cleared
		// either way.
		boolean ret = CloseActions.closeAll(editor);
		CloseEvent.pending = null;
		if(ret) {
			// Only a successful close records the maximized state: MAXIMIZED_BOTH gives true,
			// while a frame maximized only horizontally gives false.
			boolean maximum = editor.getFrame().getExtendedState() == Frame.MAXIMIZED_BOTH;
			WindowSettings.INSTANCE.setMaximized(maximum);
		}
		return ret;
	}
	
}
