package com.tf.calc.editor;

import com.tf.common.api.IDocument;
import com.tf.cvcalc.viewer.BookEditor;
import com.tf.cvcalc.view.bean.MainBean;

import java.awt.dnd.DropTargetDropEvent;
import java.beans.PropertyChangeEvent;

/**
 * Base class for the mode specific parts of the editor.
 */
abstract class EditorModeHandler {
    
    /**
     * One subclass is chosen in the CalcEditor constructor, embedded or standalone. CalcEditor
     * forwards these calls without null checks.
     */
    final CalcEditor editor;
    
    EditorModeHandler(CalcEditor editor) {
        this.editor = editor;
    }
    
    /**
     * Initializes the editor.
     */
    abstract void initialize();

    /**
     * Shuts the editor down.
     */
    abstract void shutdown();
    
    /**
     * Releases the objects which are used by the editor.
     */
    abstract void release();
    
    abstract BookEditor createHelper(MainBean mainBeans);
    
    abstract void destroyBookView();
    
    /**
     * Handles the event sent before the editor is closed.
     * @param pce
     */
    abstract void processBeforeClose(PropertyChangeEvent pce);
    
    abstract IDocument openDocument(String fileName);
    
    /**
     * On true, CalcEditor removes its window listeners and may release the opened file.
     */
    abstract boolean quit(int flag);
    
    abstract boolean canOpen();
    
    abstract void drop(DropTargetDropEvent dtde);
    
    abstract boolean isOptimizedDrawingEnabled();
    
}
