/*
 * Implements the editor-mode hooks for a calc editor hosted inside another container. It builds a
 * CalcEditor2 delegate with mode byte 1, opens or creates a book, asks whether to save on close,
 * and closes the book controller on release. initialize must run before openDocument, because
 * openDocument and release use editor.delegate, which initialize assigns. The current book's
 * "boolean Ignorable" flag links the methods: a fresh blank book sets it false, a close that is
 * not cancelled sets it true, and canOpen reads it to decide whether another document may be
 * opened.
 */
package com.tf.calc.editor;

import com.tf.calc.api.CalcDocument;
import com.tf.calc.doc.Messages;
import com.tf.calc.view.BookDropHandler;
import com.tf.calc.view.BookViewPanel;
import com.tf.calc.view.DefaultViewBean;
import com.tf.calc.view.CalcViewManager;
import com.tf.calc.view.WindowSettings;
import com.tf.calc.view.action.NewActions;
import com.tf.calc.view.action.OpenActions;
import com.tf.calc.view.action.SaveActions;
import com.tf.calc.view.action.SpecialPathActions;
import com.tf.calc.view.util.OpenChecks;
import com.tf.common.api.IDocument;
import com.tf.common.debug.DebugLog;
import com.tf.common.debug.DebugModule;
import com.tf.common.manager.AppManager;
import com.tf.common.security.TFAclManager;
import com.tf.common.util.Environment;
import com.tf.cvcalc.base.util.MessageFormatter;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.BookSource;
import com.tf.cvcalc.doc.util.PathUtils;
import com.tf.cvcalc.view.ActiveEditors;
import com.tf.cvcalc.view.BookView;
import com.tf.cvcalc.view.CloseEvent;
import com.tf.cvcalc.viewer.BookEditor;
import com.tf.cvcalc.view.ViewUtils;
import com.tf.cvcalc.view.bean.MainBean;
import com.tf.io.XFile;
import com.tf.io.custom.CustomFileSystemErrors;
import com.tf.io.custom.CustomFileSystemInfo;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Encapsulates functions specific to the embedded editor mode.
 */
class EmbeddedEditorMode extends EditorModeHandler {

	EmbeddedEditorMode(CalcEditor editor) {
		super(editor);
	}
	
	@Override
	boolean canOpen() {
		BookView bookView = editor.getBookView();
		if(bookView==null) {
			return true;
		}
		Book book = bookView.getBook();
		// A missing flag defaults to true here, so a book that never had the flag set does not
		// block opening. The blank book from openDocument(null) sets it false until a close marks
		// it true.
		if (book.getBoolean("boolean Ignorable", true)) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	BookEditor createHelper(MainBean viewBean) {
		// Passes mode byte 1, where StandaloneEditorMode passes 0.
		return new CalcEditor2(viewBean, (byte) 1);
	}
	
	@Override
	void destroyBookView() {
		// The delegate stays null until initialize has run, so this guard lets deactivation be
		// called before initialization.
		if (editor.delegate != null) {
			editor.delegate.onDeactivated();
		}
	}
	
	@Override
	void release() {
		try {
			BookViewPanel bookView = (BookViewPanel) editor.getBookView();
			String documentPath = bookView.getBook().getString("String Path", null);
			// A document on the custom file system has its registered file-system info removed
			// before the controller closes.
			if(Environment.usesCustomFileSystem() && com.tf.common.util.CustomPaths.isCustomPath(documentPath)) {
				CustomFileSystemInfo.removeCustomFileSystemInfo(documentPath);
			}
			bookView.getBookController().close();
			
			// Clears the static pending close event held by CloseEvent.
			CloseEvent.pending = null;
		} catch (Exception e) {
			// Any failure, including a null book view or a failed cast, is logged rather than
			// thrown, and the finally block still disposes the delegate.
			DebugLog.logException(DebugModule.CALC, e.getMessage(), e);
		} finally {
			if (editor.delegate != null) {
				editor.delegate.disposeEditor();
			}
		}
	}
	
	public String getDocumentPath() {
		BookViewPanel bookView = (BookViewPanel) editor.getBookView();
		if (bookView != null) {
			return bookView.getBookController().getPath(false, false);
		}
		return null;
	}
	
	/**
	 * Does nothing in embedded mode, unlike StandaloneEditorMode, which toggles tempDispose here.
	 */
	@Override
	void shutdown() {
	}
	
	@Override
	void drop(DropTargetDropEvent dde) {
		BookViewPanel bookView = (BookViewPanel) editor.getBookView();
		BookDropHandler dropHandler = new BookDropHandler(bookView);
		// Embedded drops go through dropEmbedded, while standalone mode calls dropStandalone on
		// the same handler type.
		dropHandler.dropEmbedded(dde);
	}
	
	@Override
	void initialize() {
		editor.delegate = (CalcEditor2) createHelper(new DefaultViewBean(editor));
		// startupParams is handed to init once and then nulled.
		editor.delegate.init(editor, editor.startupParams);
		editor.startupParams = null;
		try {
			// If registering the drop target throws UnsupportedOperationException, it is only
			// logged, so initialization still reaches the embedded-viewer check and the
			// active-editor registration.
			editor.setDropTarget(new DropTarget(editor, DnDConstants.ACTION_COPY
	    		| DnDConstants.ACTION_MOVE, editor));
			
		} catch (UnsupportedOperationException uoe) {
			DebugLog.logException(DebugModule.CALC, uoe.getMessage(), uoe);
		}
		
		//embedded viewer
		if(AppManager.hasAppParameters()) {
			String str = (String) editor.getAppParameter("embedded-viewer"); 
			// The parameter must read "true" in any case, as parsed by Boolean.valueOf, to switch
			// the delegate to mode value 4 (1 << 2). A missing parameter or "yes" leaves the mode
			// unchanged.
			if(str!=null && Boolean.valueOf(str).equals(Boolean.TRUE))
				editor.delegate.setMode((byte) (1 << 2));
		}

		ActiveEditors.getInstance().setActive(editor);
	}
	
	@Override
	boolean isOptimizedDrawingEnabled() {
		return false;
	}
	
	@Override
	IDocument openDocument(String name){
		if(name!=null) {
			if (SpecialPathActions.isSpecialPath(name)) {
				SpecialPathActions.openSpecialPath(editor, name);
			} else if (!OpenChecks.isBlocked(editor, name)) {
				XFile f = null;
				String errString = null;
				try {
					f = new XFile(name);
				} catch (Exception e) {
					errString = e.getMessage();
				}
				
				// the custom file system may report its own error
				if (CustomFileSystemErrors.hasError()) {
					// A custom file-system error overrides any exception message, even when XFile
					// was built without throwing.
					errString = CustomFileSystemErrors.getErrorMessage();
				}		
				
				// Either error source shows an error dialog and skips the open.
				if (errString != null) {
					ViewUtils.showMessage(editor, errString, JOptionPane.ERROR_MESSAGE);
				} else {
					OpenActions.OPEN.open(editor, f);
				}
			}						
		} else {
			// With a null name, showing the view is queued on the event thread, and a blank book
			// whose Ignorable flag is false is created, so canOpen refuses further opens until a
			// close sets the flag.
			SwingUtilities.invokeLater(new ShowBookViewTask(this, editor));

			BookSource bookSource = editor.getMainBean().getBookSource();
			//no files specified. create a blank document.
			Book book = new Book(bookSource);
			book.setString("String Path", NewActions.getNewDocumentName());
			book.setBoolean("boolean Ignorable", false);
			
			editor.showBook(book.getStartupParameter());
			ViewUtils.refreshView(editor);
		}
		
		// Every path reaches here and wraps whatever book the view holds at this point, and the
		// delegate is given the same document.
		CalcDocument doc = new CalcDocument(editor, editor.getBookView().getBook());
		editor.delegate.setDocument(doc);
		return doc;
	}
	
	@Override
	void processBeforeClose(PropertyChangeEvent event) {
		CloseEvent handler = (CloseEvent)event;
		Book book = editor.getBookView().getBook();
		String bookPath = PathUtils.getFileName(book.getString("String Path", null));
		// The save prompt appears only when the view reports changes and the "file/save"
		// permission equals 1; otherwise the close goes ahead without asking.
		if (((CalcViewManager) editor.getMainBean()).isModified() && TFAclManager.getManager(1).getPermission("file/save") == 1) { //$NON-NLS-1$
			//DO YOU WANT TO SAVE file1.xls ?
			String message = Messages.getString("ID_MSG_DO_YOU_WANT_TO_SAVE"); //$NON-NLS-1$
			message = MessageFormatter.format(message, bookPath);
			
			int result = ViewUtils.confirmWithoutOwner(message,
					JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
			
			switch (result) {
			case JOptionPane.YES_OPTION:
				SaveActions.SAVE.actionPerformed(null);
				break;
				
			case JOptionPane.NO_OPTION:
				break;
			
			case JOptionPane.CANCEL_OPTION:
			case JOptionPane.CLOSED_OPTION:
			// Cancel, closing the dialog, or any other result cancels the close event.
			default:
				handler.cancel();
				break;
			}
		}
		// Only a close that was not cancelled marks the book ignorable, which lets canOpen allow
		// the next open.
		if(!handler.isCancelled()) { //if processBeforeClose is not aborted
			markIgnorable(book);
		}
	}
	
	private void markIgnorable(Book book) {
		if(book!=null)
			book.setBoolean("boolean Ignorable", true);
	}
	
	@Override
	boolean quit(int state) {
		// Always agrees to quit and resets the saved maximized flag to false, whereas standalone
		// mode records the frame's real state.
		WindowSettings.INSTANCE.setMaximized(false);
		return true;
	}
}
