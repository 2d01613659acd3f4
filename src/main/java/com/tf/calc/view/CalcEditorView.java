/*
 * Combines the window, editor-view and drop-target roles into one type.
 */
package com.tf.calc.view;

import java.awt.dnd.DropTargetListener;

public interface CalcEditorView extends CalcWindow, EditorView, DropTargetListener {
}
