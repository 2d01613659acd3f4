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

	final CalcEditor editor2;

	EmbeddedEditorMode(CalcEditor editor) {
		super(editor);
		this.editor2 = editor;
	}
	
	@Override
	boolean canOpen() {
		BookView bookView = editor2.getBookView();
		if(bookView==null) {
			return true;
		}
		Book book = bookView.getBook();
		if (book.getBoolean("boolean Ignorable", true)) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	BookEditor createHelper(MainBean viewBean) {
		return new CalcEditor2(viewBean, (byte) 1);
	}
	
	@Override
	void destroyBookView() {
		if (CalcEditor.getDelegate(editor2) != null) {
			CalcEditor.getDelegate(editor2).onDeactivated();
		}
	}
	
	@Override
	void release() {
		try {
			BookViewPanel bookView = (BookViewPanel) editor2.getBookView();
			String documentPath = bookView.getBook().getString("String Path", null);
			if(Environment.usesCustomFileSystem() && com.tf.common.util.CustomPaths.isCustomPath(documentPath)) {
				CustomFileSystemInfo.removeCustomFileSystemInfo(documentPath);
			}
			bookView.getBookController().close();
			
			CloseEvent.pending = null;
		} catch (Exception e) {
			DebugLog.logException(DebugModule.CALC, e.getMessage(), e);
		} finally {
			if (CalcEditor.getDelegate(editor2) != null) {
				CalcEditor.getDelegate(editor2).disposeEditor();
			}
		}
	}
	
	public String getDocumentPath() {
		BookViewPanel bookView = (BookViewPanel) editor2.getBookView();
		if (bookView != null) {
			return bookView.getBookController().getPath(false, false);
		}
		return null;
	}
	
	@Override
	void shutdown() {
	}
	
	@Override
	void drop(DropTargetDropEvent dde) {
		BookViewPanel bookView = (BookViewPanel) editor2.getBookView();
		BookDropHandler dropHandler = new BookDropHandler(bookView);
		dropHandler.dropEmbedded(dde);
	}
	
	@Override
	void initialize() {
		CalcEditor view = editor2;
		
		CalcEditor2 delegate = (CalcEditor2) createHelper(new DefaultViewBean(editor2));
		CalcEditor.setDelegate(editor2, delegate);
		CalcEditor.getDelegate(editor2).init(view, CalcEditor.getStartupParams(editor2));
		CalcEditor.setStartupParams(editor2, null);
		try {
			editor2.setDropTarget(new DropTarget(editor2, DnDConstants.ACTION_COPY
	    		| DnDConstants.ACTION_MOVE, editor2));
			
		} catch (UnsupportedOperationException uoe) {
			DebugLog.logException(DebugModule.CALC, uoe.getMessage(), uoe);
		}
		
		//embedded viewer
		if(AppManager.hasAppParameters()) {
			String str = (String) editor2.getAppParameter("embedded-viewer"); 
			if(str!=null && Boolean.valueOf(str).equals(Boolean.TRUE))
				CalcEditor.getDelegate(editor2).setMode((byte) (1 << 2));
		}

		ActiveEditors.getInstance().setActive(view);
	}
	
	@Override
	boolean isOptimizedDrawingEnabled() {
		return false;
	}
	
	@Override
	IDocument openDocument(String name){
		CalcEditor view = editor2;
		
		if(name!=null) {
			if (SpecialPathActions.isSpecialPath(name)) {
				SpecialPathActions.openSpecialPath(view, name);
			} else if (!OpenChecks.isBlocked(view, name)) {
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
					ViewUtils.showMessage(editor2, errString, 0);
				} else {
					OpenActions.OPEN.open(view, f);
				}
			}						
		} else {
			SwingUtilities.invokeLater(new ShowBookViewTask(this, view));

			BookSource bookSource = (BookSource) this.editor2.getMainBean().getBookSource();
			//no files specified. create a blank document.
			Book book = new Book(bookSource);
			book.setString("String Path", NewActions.getNewDocumentName());
			book.setBoolean("boolean Ignorable", false);
			
			editor2.showBook(book.getStartupParameter());
			ViewUtils.refreshView(view);
		}
		
		CalcDocument doc = new CalcDocument(editor2, editor2.getBookView().getBook());
		CalcEditor.getDelegate(editor2).setDocument(doc);
		return doc;
	}
	
	@Override
	void processBeforeClose(PropertyChangeEvent event) {
		CloseEvent handler = (CloseEvent)event;
		Book book = editor2.getBookView().getBook();
		String bookPath = PathUtils.getFileName(book.getString("String Path", null));
		if (((CalcViewManager) editor2.getMainBean()).isModified() && TFAclManager.getManager(1).getPermission("file/save") == 1) { //$NON-NLS-1$
			//DO YOU WANT TO SAVE file1.xls ?
			String message = Messages.getString("ID_MSG_DO_YOU_WANT_TO_SAVE"); //$NON-NLS-1$
			message = MessageFormatter.format(message, bookPath);
			
			int result = ViewUtils.confirmWithoutOwner(message,
					1, 2);
			
			switch (result) {
			case JOptionPane.YES_OPTION:
				SaveActions.SAVE.actionPerformed(null);
				break;
				
			case JOptionPane.NO_OPTION:
				break;
			
			case JOptionPane.CANCEL_OPTION:
			case JOptionPane.CLOSED_OPTION:
			default:
				handler.cancel();
				break;
			}
		}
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
		WindowSettings.INSTANCE.setMaximized(false);
		return true;
	}
}
