/*
 * Refreshes shared UI state objects when the editor's window opens, is iconified or is
 * deiconified; setKongWindow attaches it to the window's dialog owner.
 */
package com.tf.calc.editor;

import com.tf.cvcalc.view.ui.IconifiedUiState;
import com.tf.cvcalc.view.ui.OpenedUiState;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class EditorWindowListener extends WindowAdapter {
    final CalcEditor editor;
    
    EditorWindowListener(CalcEditor editor) {
        this.editor = editor;
    }
    
    @Override
    public void windowOpened(WindowEvent e) {
        OpenedUiState.INSTANCE.update();
    }
    
    @Override
    public void windowIconified(WindowEvent e) {
        // Iconify and deiconify both make the same update call, which reads the new state itself.
        IconifiedUiState.INSTANCE.update();
    }
    
    @Override
    public void windowDeiconified(WindowEvent e) {
        IconifiedUiState.INSTANCE.update();
    }
}
