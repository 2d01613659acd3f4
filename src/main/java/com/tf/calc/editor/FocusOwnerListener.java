/*
 * Copies a property change's new value into the editor's focusOwner, which FocusWindowListener
 * uses to restore focus; a null value clears it.
 */
package com.tf.calc.editor;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class FocusOwnerListener implements PropertyChangeListener {
    final CalcEditor editor;
    
    FocusOwnerListener(CalcEditor editor) {
        this.editor = editor;
    }
    
    public void propertyChange(PropertyChangeEvent e) {
        editor.focusOwner = (Component) e.getNewValue();
    }
    
}
