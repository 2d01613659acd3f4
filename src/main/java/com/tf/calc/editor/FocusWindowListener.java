/*
 * On window activation it restores focus to the editor's last focus owner. On activation or
 * deactivation it sends a focusWindow event, but only when focus moves to or from outside this
 * application's windows.
 */
package com.tf.calc.editor;

import com.tf.cvcalc.base.CalcPropertyChangeEvent;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FocusWindowListener extends WindowAdapter {
    final CalcEditor editor;
    
    FocusWindowListener(CalcEditor editor) {
        this.editor = editor;
    }
    
    @Override
    public void windowActivated(WindowEvent e) {
        // Give the focus back to the last focused component.
        if(editor.focusOwner != null) {
            editor.focusOwner.requestFocusInWindow();
        }
        
        Window oppositeWindow = e.getOppositeWindow();
        // AWT gives a null opposite window when the other window belongs to another application or
        // is native, so focusWindow goes from false to true here.
        if (oppositeWindow == null) {
            editor.propertyChange(new CalcPropertyChangeEvent(editor, "focusWindow", false, true));
        }
    }
    
    @Override
    public void windowDeactivated(WindowEvent e) {
        Window oppositeWindow = e.getOppositeWindow();
        // The reverse case: losing focus to something outside the application sends focusWindow
        // going from true to false.
        if (oppositeWindow == null) {
            editor.propertyChange(new CalcPropertyChangeEvent(
                editor, "focusWindow", true, false));
        }
        
    }
}
